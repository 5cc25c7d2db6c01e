/*
 * Converts ResultadoInvalido objects to and from SOAP-encoded XML for the JAX-RPC runtime.
 * initialize must run first, since it looks up the String and Datos serializers from the registry,
 * and both member serializer fields stay null until then. Reading walks five optional child
 * elements in a fixed order and sets each one found on a new ResultadoInvalido. When a child's
 * value is not yet available, that member is registered with a ResultadoInvalido_SOAPBuilder under
 * its index constant, and the deserialization state is returned in place of the object. Writing
 * emits the same five elements in the same order.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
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

public class ResultadoInvalido_SOAPSerializer extends ObjectSerializerBase implements Initializable {
  private static final QName ns1_resumenes_fallan_QNAME;
  private static final QName ns2_string_TYPE_QNAME; 
  /**
   * Delegate for the four String members; set only by initialize.
   */
  private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
  private static final QName ns1_certificados_fallan_crl_QNAME; 
  private static final QName ns1_certificados_fallan_fecha_QNAME; 
  private static final QName ns1_problema_incompleta_QNAME; 
  private static final QName ns1_estructura_firmas_QNAME; 			 // Java type: Datos	Literal representation of field estructura_firmas
  private static final QName ns3_datos_TYPE_QNAME;
  /**
   * Delegate for the estructura_firmas member, a Datos value; set only by initialize.
   */
  private CombinedSerializer ns3_myDatos_SOAPSerializer;
  /**
   * Slot numbers passed to registerWithMemberState so the builder knows which member a pending
   * value belongs to; they follow the element order of doDeserialize, 0 to 4.
   */
  private static final int myRESUMENES_FALLAN_INDEX = 0;
  private static final int myCERTIFICADOS_FALLAN_CRL_INDEX = 1;
  private static final int myCERTIFICADOS_FALLAN_FECHA_INDEX = 2;
  private static final int myPROBLEMA_INCOMPLETA_INDEX = 3;
  private static final int myESTRUCTURA_FIRMAS_INDEX = 4;

  
  public ResultadoInvalido_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
    super(type, encodeType, isNullable, encodingStyle);
  }
  
  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    // Each lookup uses the SOAP encoding style and pairs a Java class with its schema type; the
    // casts require the registry to return CombinedSerializer implementations.
    ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME);
    ns3_myDatos_SOAPSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Datos.class, ns3_datos_TYPE_QNAME);
  }
  
  /**
   * Returns the finished ResultadoInvalido when every member was read directly, or else the
   * SOAPDeserializationState through which the runtime completes it later. Each child is optional,
   * but order matters: each check runs once, in sequence, so an element out of place is not
   * matched and the final END check rejects it. For example, input holding only
   * problema_incompleta passes the first three checks untouched and sets just that field.
   */
  public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
	ResultadoInvalido instance = new ResultadoInvalido();
    Object member = null;
    ResultadoInvalido_SOAPBuilder builder = null;
    // Cleared as soon as any member comes back pending, which switches the return value to state.
    boolean isComplete = true;
    
    // Moves from the wrapper start tag to the first child, or to the wrapper end tag when there
    // are no children.
    reader.nextElementContent();
        
    QName elementName = reader.getName();
    if (reader.getState() == XMLReader.START && elementName.equals(ns1_resumenes_fallan_QNAME)) { 
      member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_resumenes_fallan_QNAME, reader, context);
      // A state object instead of a String means the value is not resolved yet; the builder is
      // created lazily and shared by every pending member.
      if (member instanceof SOAPDeserializationState) {
          if (builder == null) {
            builder = new ResultadoInvalido_SOAPBuilder();
          }

          // registerWithMemberState may return a different state, so its result replaces the local
          // state that is finally returned.
          state = registerWithMemberState(instance, state, member, myRESUMENES_FALLAN_INDEX, builder);
          isComplete = false;
        } else {
          instance.setResumenes_fallan((java.lang.String)member);
        }
      // Advances past this child so the next check sees the following element.
      reader.nextElementContent();
    } 
    elementName = reader.getName();
    if (reader.getState() == XMLReader.START && elementName.equals(ns1_certificados_fallan_crl_QNAME)) { 
      member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_certificados_fallan_crl_QNAME, reader, context);
      if (member instanceof SOAPDeserializationState) {
          if (builder == null) {
            builder = new ResultadoInvalido_SOAPBuilder();
          }

          state = registerWithMemberState(instance, state, member, myCERTIFICADOS_FALLAN_CRL_INDEX, builder);
          isComplete = false;
        } else {
          instance.setCertificados_fallan_crl((java.lang.String)member);
        }
      reader.nextElementContent();
    } 
    elementName = reader.getName();
    if (reader.getState() == XMLReader.START && elementName.equals(ns1_certificados_fallan_fecha_QNAME)) { 
      member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_certificados_fallan_fecha_QNAME, reader, context);
      if (member instanceof SOAPDeserializationState) {
          if (builder == null) {
            builder = new ResultadoInvalido_SOAPBuilder();
          }
          state = registerWithMemberState(instance, state, member, myCERTIFICADOS_FALLAN_FECHA_INDEX, builder);
          isComplete = false;
        } else {
          instance.setCertificados_fallan_fecha((java.lang.String)member);
        }
      reader.nextElementContent();
    } 
    
    elementName = reader.getName();
    if (reader.getState() == XMLReader.START && elementName.equals(ns1_problema_incompleta_QNAME)) { 
      member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_problema_incompleta_QNAME, reader, context);
      if (member instanceof SOAPDeserializationState) {
          if (builder == null) {
            builder = new ResultadoInvalido_SOAPBuilder();
          }

          state = registerWithMemberState(instance, state, member, myPROBLEMA_INCOMPLETA_INDEX, builder);
          isComplete = false;
        } else {
          instance.setProblema_incompleta((java.lang.String)member);
        }
      reader.nextElementContent();
    } 
    
    elementName = reader.getName();
    if (reader.getState() == XMLReader.START && elementName.equals(ns1_estructura_firmas_QNAME)) { 
      // Unlike the four text members, this one is read through the Datos serializer.
      member = ns3_myDatos_SOAPSerializer.deserialize(ns1_estructura_firmas_QNAME, reader, context);
      if (member instanceof SOAPDeserializationState) {
          if (builder == null) {
            builder = new ResultadoInvalido_SOAPBuilder();
          }
          state = registerWithMemberState(instance, state, member, myESTRUCTURA_FIRMAS_INDEX, builder);
          isComplete = false;
        } else {
          instance.setEstructura_firmas((Datos)member);
        }
      reader.nextElementContent();
    } 
    
    // After the five checks the reader must be at the wrapper's end tag; any leftover or
    // misordered child fails here.
    XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
    return isComplete ? instance : state;
  }
  
  /**
   * The type has no XML attributes, so nothing is written.
   */
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
	 ResultadoInvalido instance = (ResultadoInvalido)obj;
  }
  
  /**
   * Writes all five members unconditionally, in the same order that doDeserialize reads them.
   */
  public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    ResultadoInvalido instance = (ResultadoInvalido)obj;
    
    ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getResumenes_fallan(), ns1_resumenes_fallan_QNAME, null, writer, context);
    ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getCertificados_fallan_crl(), ns1_certificados_fallan_crl_QNAME, null, writer, context);
    ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getCertificados_fallan_fecha(), ns1_certificados_fallan_fecha_QNAME, null, writer, context);
    ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getProblema_incompleta(), ns1_problema_incompleta_QNAME, null, writer, context);
    ns3_myDatos_SOAPSerializer.serialize(instance.getEstructura_firmas(), ns1_estructura_firmas_QNAME, null, writer, context);
  }
  
  static {
    // Member element names are unqualified, with an empty namespace, while the Datos type QName
    // uses the service's own namespace.
    ns1_resumenes_fallan_QNAME = new QName("", "resumenes_fallan");
    ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    
    ns1_certificados_fallan_crl_QNAME = new QName("", "certificados_fallan_crl");
    ns1_certificados_fallan_fecha_QNAME = new QName("", "certificados_fallan_fecha");
    ns1_problema_incompleta_QNAME = new QName("", "problema_incompleta");
    ns1_estructura_firmas_QNAME = new QName("", "estructura_firmas");
    ns3_datos_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl","datos");
  }
}
