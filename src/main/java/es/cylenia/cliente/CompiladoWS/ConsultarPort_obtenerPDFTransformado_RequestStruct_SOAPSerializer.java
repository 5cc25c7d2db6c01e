/*
 * Converts the six-member obtenerPDFTransformado request struct to and from SOAP-encoded XML,
 * building on the JAX-RPC ObjectSerializerBase. initialize must run before any other call, because
 * both directions use the Firmante and string serializers it looks up in the registry. Serializing
 * writes the members in a fixed order. Deserializing matches each child element by name, in any
 * order. When a nested serializer hands back a SOAPDeserializationState instead of a value, that
 * member is passed to a ConsultarPort_obtenerPDFTransformado_RequestStruct_SOAPBuilder through
 * registerWithMemberState, and the pending state is returned instead of the instance.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class ConsultarPort_obtenerPDFTransformado_RequestStruct_SOAPSerializer extends ObjectSerializerBase implements Initializable {
  /**
   * Element names carry an empty namespace, so the child elements are matched unqualified; the
   * type QName is used only to look up the nested serializer.
   */
  private static final QName firmanteQName;
  
  private static final QName firmanteTypeQName;
  
  /**
   * Set in initialize and null until then; used for the firmante member in both directions.
   */
  private CombinedSerializer firmanteSerializer;
  
  private static final QName localizadorQName;
  
  private static final QName stringTypeQName;
  
  /**
   * One string serializer is shared by all five String members (localizador, uuid, id, tipoPDF and
   * token).
   */
  private CombinedSerializer stringSerializer;
  
  private static final QName uuidQName;
  
  private static final QName idQName;
  
  private static final QName tipoPDFQName;
  
  private static final QName tokenQName;
  
  /**
   * These indexes tell registerWithMemberState which member a pending value belongs to, so they
   * must stay in step with the member builder's own indexes.
   */
  private static final int FIRMANTE_INDEX = 0;
  
  private static final int LOCALIZADOR_INDEX = 1;
  
  private static final int UUID_INDEX = 2;
  
  private static final int ID_INDEX = 3;
  
  private static final int TIPOPDF_INDEX = 4;
  
  private static final int TOKEN_INDEX = 5;
  
  public ConsultarPort_obtenerPDFTransformado_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
    super(type, encodeType, isNullable, encodingStyle);
  }
  
  /**
   * Both lookups use the SOAP encoding style with the Java class and the XML type, and the results
   * are cast to CombinedSerializer, so a registry entry of another kind fails here rather than
   * during a call.
   */
  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    this.firmanteSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, firmanteTypeQName);
    this.stringSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, stringTypeQName);
  }
  
  public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
    ConsultarPort_obtenerPDFTransformado_RequestStruct instance = new ConsultarPort_obtenerPDFTransformado_RequestStruct();
    ConsultarPort_obtenerPDFTransformado_RequestStruct_SOAPBuilder memberStateBuilder = null;
    // Stays true until some member is deferred; it decides whether the finished instance or the
    // pending state is returned.
    boolean noMemberToValidate = true;
    // Steps from the struct's start tag onto its first child, or onto its end tag if the struct is
    // empty.
    reader.nextElementContent();
    // The loop runs at most six times, one pass per member, so a repeated element also takes up a
    // pass; any element left after six passes is caught by the final state check.
    for (int i = 0; i < 6; i++) {
      QName elementName = reader.getName();
      // State 2 is the struct's closing tag, and reaching it ends the loop early, so members
      // absent from the XML stay null on the instance.
      if (reader.getState() == 2)
        break; 
      if (elementName.equals(firmanteQName)) {
        Object member = this.firmanteSerializer.deserialize(firmanteQName, reader, context);
        // A SOAPDeserializationState means the value is not resolved yet. The builder is created
        // only once and is shared by every deferred member. For example, a deferred uuid is
        // registered under index 2, and the method then returns the state.
        if (member instanceof SOAPDeserializationState) {
          if (memberStateBuilder == null)
            memberStateBuilder = new ConsultarPort_obtenerPDFTransformado_RequestStruct_SOAPBuilder(); 
          state = registerWithMemberState(instance, state, member, FIRMANTE_INDEX, memberStateBuilder);
          noMemberToValidate = false;
        } else {
          instance.setFirmante((Firmante)member);
        } 
        // Moves past the member just read onto the next sibling or the closing tag, ready for the
        // next pass.
        reader.nextElementContent();
        continue;
      } 
      if (elementName.equals(localizadorQName)) {
        Object object = this.stringSerializer.deserialize(localizadorQName, reader, context);
        if (object instanceof SOAPDeserializationState) {
          if (memberStateBuilder == null)
            memberStateBuilder = new ConsultarPort_obtenerPDFTransformado_RequestStruct_SOAPBuilder(); 
          state = registerWithMemberState(instance, state, object, LOCALIZADOR_INDEX, memberStateBuilder);
          noMemberToValidate = false;
        } else {
          instance.setLocalizador((String)object);
        } 
        reader.nextElementContent();
        continue;
      } 
      if (elementName.equals(uuidQName)) {
        Object member = this.stringSerializer.deserialize(uuidQName, reader, context);
        if (member instanceof SOAPDeserializationState) {
          if (memberStateBuilder == null)
            memberStateBuilder = new ConsultarPort_obtenerPDFTransformado_RequestStruct_SOAPBuilder(); 
          state = registerWithMemberState(instance, state, member, UUID_INDEX, memberStateBuilder);
          noMemberToValidate = false;
        } else {
          instance.setUuid((String)member);
        } 
        reader.nextElementContent();
        continue;
      } 
      if (elementName.equals(idQName)) {
        Object member = this.stringSerializer.deserialize(idQName, reader, context);
        if (member instanceof SOAPDeserializationState) {
          if (memberStateBuilder == null)
            memberStateBuilder = new ConsultarPort_obtenerPDFTransformado_RequestStruct_SOAPBuilder(); 
          state = registerWithMemberState(instance, state, member, ID_INDEX, memberStateBuilder);
          noMemberToValidate = false;
        } else {
          instance.setId((String)member);
        } 
        reader.nextElementContent();
        continue;
      } 
      if (elementName.equals(tipoPDFQName)) {
        Object member = this.stringSerializer.deserialize(tipoPDFQName, reader, context);
        if (member instanceof SOAPDeserializationState) {
          if (memberStateBuilder == null)
            memberStateBuilder = new ConsultarPort_obtenerPDFTransformado_RequestStruct_SOAPBuilder(); 
          state = registerWithMemberState(instance, state, member, TIPOPDF_INDEX, memberStateBuilder);
          noMemberToValidate = false;
        } else {
          instance.setTipoPDF((String)member);
        } 
        reader.nextElementContent();
        continue;
      } 
      if (elementName.equals(tokenQName)) {
        Object member = this.stringSerializer.deserialize(tokenQName, reader, context);
        if (member instanceof SOAPDeserializationState) {
          if (memberStateBuilder == null)
            memberStateBuilder = new ConsultarPort_obtenerPDFTransformado_RequestStruct_SOAPBuilder(); 
          state = registerWithMemberState(instance, state, member, TOKEN_INDEX, memberStateBuilder);
          noMemberToValidate = false;
        } else {
          instance.setToken((String)member);
        } 
        reader.nextElementContent();
        continue;
      } 
      // Any element whose name matches none of the six members stops deserialization with an
      // exception.
      throw new DeserializationException("soap.unexpectedElementName", new Object[] { tokenQName, elementName });
    } 
    // Requires the reader to end on the closing tag, which rejects extra elements left after six
    // passes.
    XMLReaderUtil.verifyReaderState(reader, 2);
    return noMemberToValidate ? instance : state;
  }
  
  /**
   * Writes no attributes; the cast still throws ClassCastException if obj is of another type.
   */
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    ConsultarPort_obtenerPDFTransformado_RequestStruct instance = (ConsultarPort_obtenerPDFTransformado_RequestStruct)obj;
  }
  
  public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    ConsultarPort_obtenerPDFTransformado_RequestStruct instance = (ConsultarPort_obtenerPDFTransformado_RequestStruct)obj;
    // A null member is passed straight to the nested serializer, which decides how to write it;
    // the order here fixes the element order on the wire.
    this.firmanteSerializer.serialize(instance.getFirmante(), firmanteQName, null, writer, context);
    this.stringSerializer.serialize(instance.getLocalizador(), localizadorQName, null, writer, context);
    this.stringSerializer.serialize(instance.getUuid(), uuidQName, null, writer, context);
    this.stringSerializer.serialize(instance.getId(), idQName, null, writer, context);
    this.stringSerializer.serialize(instance.getTipoPDF(), tipoPDFQName, null, writer, context);
    this.stringSerializer.serialize(instance.getToken(), tokenQName, null, writer, context);
  }
  
  static {
    firmanteQName = new QName("", "firmante");
    firmanteTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
    localizadorQName = new QName("", "localizador");
    stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
    uuidQName = new QName("", "uuid");
    idQName = new QName("", "id");
    tipoPDFQName = new QName("", "tipoPDF");
    tokenQName = new QName("", "token");
  }
}
