/*
 * Models one reference of an XML signature: an optional id, a target URI, a type URI, the
 * transform list, the digest method as a raw SOAPElement and the digest bytes. The constructor and
 * setters store each value as given, with no checks or copies. The array returned by
 * getDigestValue is therefore the stored array, and changes made to it show through.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class ReferenceType implements Serializable {
  protected String id;
  /**
   * The field name is in capitals, so its accessors are getURI and setURI.
   */
  protected java.net.URI URI;
  protected java.net.URI type;
  protected TransformsType transforms;
  /**
   * Kept as an untyped SOAP element, so its content is not modelled by any class here.
   */
  protected javax.xml.soap.SOAPElement digestMethod;
  /**
   * Raw digest bytes, held by reference.
   */
  protected byte[] digestValue;
  
  public ReferenceType() {
  }
  
  public ReferenceType(String id, java.net.URI URI, java.net.URI type, TransformsType transforms, javax.xml.soap.SOAPElement digestMethod, byte[] digestValue) {
    this.id = id;
    this.URI = URI;
    this.type = type;
    this.transforms = transforms;
    this.digestMethod = digestMethod;
    this.digestValue = digestValue;
  }
  
  public String getId() {
    return id;
  }
  
  public void setId(String id) {
    this.id = id;
  }
  
  public java.net.URI getURI() {
    return URI;
  }
  
  public void setURI(java.net.URI URI) {
    this.URI = URI;
  }
  
  public java.net.URI getType() {
    return type;
  }
  
  public void setType(java.net.URI type) {
    this.type = type;
  }
  
  public TransformsType getTransforms() {
    return transforms;
  }
  
  public void setTransforms(TransformsType transforms) {
    this.transforms = transforms;
  }
  
  public javax.xml.soap.SOAPElement getDigestMethod() {
    return digestMethod;
  }
  
  public void setDigestMethod(javax.xml.soap.SOAPElement digestMethod) {
    this.digestMethod = digestMethod;
  }
  
  public byte[] getDigestValue() {
    return digestValue;
  }
  
  public void setDigestValue(byte[] digestValue) {
    this.digestValue = digestValue;
  }
}
