package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Value type of the signature service. Its members follow the order its serializer reads and
 * writes them; the serializer builds instances through the no-argument constructor.
 */
public class SignatureValueType implements Serializable {
  protected String id;
  protected byte[] _value;
  
  public SignatureValueType() {
  }
  
  public SignatureValueType(String id, byte[] _value) {
    this.id = id;
    this._value = _value;
  }
  
  public String getId() {
    return id;
  }
  
  public void setId(String id) {
    this.id = id;
  }
  
  public byte[] get_value() {
    return _value;
  }
  
  public void set_value(byte[] _value) {
    this._value = _value;
  }
}
