/*
 * Models an XML signature: an optional id, the SignedInfoType that was signed, a
 * SignatureValueType with the signature bytes, key information as a raw SOAPElement, and any
 * number of extra object elements as a SOAPElement array. The constructor and setters keep
 * references as given, without copying or validation.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class SignatureType implements Serializable {
  protected String id;
  protected SignedInfoType signedInfo;
  protected SignatureValueType signatureValue;
  /**
   * Left as an untyped SOAP element, so no key structure is interpreted here.
   */
  protected javax.xml.soap.SOAPElement keyInfo;
  /**
   * The array is stored and returned by reference. A null array and an empty array remain distinct
   * values.
   */
  protected javax.xml.soap.SOAPElement[] object;
  
  public SignatureType() {
  }
  
  public SignatureType(String id, SignedInfoType signedInfo, SignatureValueType signatureValue, javax.xml.soap.SOAPElement keyInfo, javax.xml.soap.SOAPElement[] object) {
    this.id = id;
    this.signedInfo = signedInfo;
    this.signatureValue = signatureValue;
    this.keyInfo = keyInfo;
    this.object = object;
  }
  
  public String getId() {
    return id;
  }
  
  public void setId(String id) {
    this.id = id;
  }
  
  public SignedInfoType getSignedInfo() {
    return signedInfo;
  }
  
  public void setSignedInfo(SignedInfoType signedInfo) {
    this.signedInfo = signedInfo;
  }
  
  public SignatureValueType getSignatureValue() {
    return signatureValue;
  }
  
  public void setSignatureValue(SignatureValueType signatureValue) {
    this.signatureValue = signatureValue;
  }
  
  public javax.xml.soap.SOAPElement getKeyInfo() {
    return keyInfo;
  }
  
  public void setKeyInfo(javax.xml.soap.SOAPElement keyInfo) {
    this.keyInfo = keyInfo;
  }
  
  public javax.xml.soap.SOAPElement[] getObject() {
    return object;
  }
  
  public void setObject(javax.xml.soap.SOAPElement[] object) {
    this.object = object;
  }
}
