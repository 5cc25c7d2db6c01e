/*
 * Reads and writes the fechar request body under SOAP encoding. initialize fetches the serializers
 * for boolean, Documento and Firmante from the registry. doSerializeInstance writes the three
 * child elements in a fixed order, and doDeserialize reads up to three children in any order,
 * matching them by element name. When a Documento or Firmante child returns a pending
 * deserialization state, the struct is registered with a
 * FecharPort_fechar_RequestStruct_SOAPBuilder and the state is returned in place of the struct.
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

public class FecharPort_fechar_RequestStruct_SOAPSerializer extends ObjectSerializerBase
  implements Initializable
{
  
  public FecharPort_fechar_RequestStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, java.lang.String encodingStyle) {
    super(type, encodeType, isNullable, encodingStyle);
  }
  
  /**
   * Must run before any serialization or deserialization, because the three member serializer
   * fields stay null until this method sets them.
   */
  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    
    ns2_myns2__boolean__boolean_Boolean_Serializer = (CombinedSerializer)
      registry.getSerializer(
      "http://schemas.xmlsoap.org/soap/encoding/",
      boolean.class,
      ns2_boolean_TYPE_QNAME);
    
    
    ns3_myDocumento_SOAPSerializer = (CombinedSerializer)
      registry.getSerializer(
      "http://schemas.xmlsoap.org/soap/encoding/",
      es.cylenia.cliente.CompiladoWS.Documento.class,
      ns3_documento_TYPE_QNAME);
    
    
    ns3_myFirmante_SOAPSerializer = (CombinedSerializer)
      registry.getSerializer(
      "http://schemas.xmlsoap.org/soap/encoding/",
      es.cylenia.cliente.CompiladoWS.Firmante.class,
      ns3_Firmante_TYPE_QNAME);
  }
  
  public Object doDeserialize(SOAPDeserializationState state, XMLReader reader,
                               SOAPDeserializationContext context)
    throws Exception {
    es.cylenia.cliente.CompiladoWS.FecharPort_fechar_RequestStruct instance = new es.cylenia.cliente.CompiladoWS.FecharPort_fechar_RequestStruct();
    Object member;
    QName elementName;
    FecharPort_fechar_RequestStruct_SOAPBuilder builder = null;
    boolean isComplete = true;
    
    // Moves from the struct's start tag to its first child element, or to its end tag if there are
    // no children.
    reader.nextElementContent();
    
    // At most three children are read; a repeated name uses up another pass and overwrites the
    // earlier value, and a fourth child leaves the reader on a start tag, so verifyReaderState
    // below then throws.
    for (int memberIndex = 0; memberIndex < 3; memberIndex++) {
      elementName = reader.getName();
      // reader state 2: end of the enclosing element
      if (reader.getState() == 2)
        break;
      
      if (elementName.equals(ns1_usarEntidadExterna_QNAME)) {
        
        // The boolean serializer's result is unboxed at once, so this member is never deferred
        // through the builder.
        member = ns2_myns2__boolean__boolean_Boolean_Serializer.deserialize(ns1_usarEntidadExterna_QNAME, reader, context);
        
        instance.setUsarEntidadExterna(((Boolean)member).booleanValue());
        
        
        
        // Moves past this member to the next sibling or to the enclosing end tag, which the next
        // pass of the loop tests for.
        reader.nextElementContent();
        
      }
      else if (elementName.equals(ns1_docAFechar_QNAME)) {
        
        member = ns3_myDocumento_SOAPSerializer.deserialize(ns1_docAFechar_QNAME, reader, context);
        
        // A state here means the Documento is not yet complete; registerWithMemberState links it
        // so that the builder's setMember(1, value) fills docAFechar later, and returns the state
        // that now stands for this struct.
        if (member instanceof SOAPDeserializationState) {
          // One builder is created lazily and shared by both members that can be deferred.
          if (builder == null) {
            builder = new FecharPort_fechar_RequestStruct_SOAPBuilder();
          }
          
          state = registerWithMemberState(instance, state, member, myDOCAFECHAR_INDEX, builder);
          // Once any member is deferred, the method returns the state instead of the instance.
          isComplete = false;
          
        } else {
          
          instance.setDocAFechar((Documento)member);
        }
        
        
        
        reader.nextElementContent();
        
      }
      else if (elementName.equals(ns1_firmante_QNAME)) {
        
        member = ns3_myFirmante_SOAPSerializer.deserialize(ns1_firmante_QNAME, reader, context);
        
        if (member instanceof SOAPDeserializationState) {
          if (builder == null) {
            builder = new FecharPort_fechar_RequestStruct_SOAPBuilder();
          }
          
          state = registerWithMemberState(instance, state, member, myFIRMANTE_INDEX, builder);
          isComplete = false;
          
        } else {
          
          instance.setFirmante((Firmante)member);
        }
        
        
        
        reader.nextElementContent();
        
      }
      else {
        // An unknown child name is an error; the message pairs the firmante QName with the name
        // that was found.
        throw new DeserializationException("soap.unexpectedElementName", new Object [] {ns1_firmante_QNAME, elementName});
      }
      
    }
    // After the loop the reader must be on the enclosing end tag, otherwise this call throws.
    XMLReaderUtil.verifyReaderState(reader, 2);
    return (isComplete ? instance : state);
  }
  public void doSerializeAttributes(Object obj, XMLWriter writer,
                                     SOAPSerializationContext context) throws Exception {
    FecharPort_fechar_RequestStruct instance = (FecharPort_fechar_RequestStruct)obj;
  }
  
  /**
   * Writes usarEntidadExterna, docAFechar and firmante in that fixed order; the boolean is boxed
   * before it is handed to its serializer.
   */
  public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    FecharPort_fechar_RequestStruct instance = (FecharPort_fechar_RequestStruct)obj;
    
    ns2_myns2__boolean__boolean_Boolean_Serializer.serialize(new Boolean(instance.isUsarEntidadExterna()), 
                                                             ns1_usarEntidadExterna_QNAME, 
                                                             null, 
                                                             writer, 
                                                             context);
    
    
    ns3_myDocumento_SOAPSerializer.serialize(instance.getDocAFechar(), 
                                             ns1_docAFechar_QNAME, 
                                             null, 
                                             writer, 
                                             context);
    
    
    ns3_myFirmante_SOAPSerializer.serialize(instance.getFirmante(), 
                                            ns1_firmante_QNAME, 
                                            null, 
                                            writer, 
                                            context);
    
  }
  
  /**
   * These element names have an empty namespace, so all three children are unqualified elements,
   * both when written and when compared in doDeserialize.
   */
  private static final javax.xml.namespace.QName ns1_usarEntidadExterna_QNAME = new QName("", "usarEntidadExterna");
  private static final QName ns2_boolean_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
  private CombinedSerializer ns2_myns2__boolean__boolean_Boolean_Serializer;
  private static final javax.xml.namespace.QName ns1_docAFechar_QNAME = new QName("", "docAFechar");
  private static final QName ns3_documento_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "documento");
  private CombinedSerializer ns3_myDocumento_SOAPSerializer;
  private static final javax.xml.namespace.QName ns1_firmante_QNAME = new QName("", "firmante");
  private static final QName ns3_Firmante_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
  private CombinedSerializer ns3_myFirmante_SOAPSerializer;
  
  // Member variable indices
  private static final int myUSARENTIDADEXTERNA_INDEX = 0;
  /**
   * These values are passed to registerWithMemberState and must match the indices that
   * FecharPort_fechar_RequestStruct_SOAPBuilder switches on in setMember.
   */
  private static final int myDOCAFECHAR_INDEX = 1;
  private static final int myFIRMANTE_INDEX = 2;
}
