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

/** 
* Serializer for 'visualizarMap.RequestStruct'
**/
public class VisualizarPort_visualizarMap_RequestStruct_SOAPSerializer  extends ObjectSerializerBase implements Initializable {   
          /**
           * Qualified name of the member element
           */
          private static final QName idQName =
          new QName("", "id");
          
          /**
           * Qualified name of the simple type of the member
           */
          private static final QName stringTypeQName =
          SchemaConstants.QNAME_TYPE_STRING;
          
          /**
           * Serializer for the member of simple type
           */
          private CombinedSerializer  stringSerializer;        

          /**
           * Qualified name of the member element
           */
          private static final QName firmanteQName =
          new QName("", "firmante");
          
          /**
           * Qualified name of the complex type of the member
           */
          private static final QName firmanteTypeQName =
          new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");

          /**
           * Serializer for the member of complex type
           */
          private CombinedSerializer firmanteSerializer;

          /**
           * Qualified name of the member element
           */
          private static final QName repositorioQName =
          new QName("", "repositorio");
          
          /**
           * Qualified name of the simple type of the member
           */
          private static final QName booleanTypeQName =
          SchemaConstants.QNAME_TYPE_BOOLEAN;
          
          /**
           * Serializer for the member of simple type
           */
          private CombinedSerializer  booleanSerializer;
          

          /**
           * Constructor. Creates a new serializer instance.
           * @param type Qualified name of the serialized representation
           * @param encodeType Flag to generate type attribute in XML encoding or not
           * @param isNullable True if the serialized value can be null
           * @param encodingStyle XML encoding style
           */
          public VisualizarPort_visualizarMap_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
          super(type, encodeType, isNullable, encodingStyle);
          }
          
          /**
           * Initializes member serializers.
           */
          public void initialize(InternalTypeMappingRegistry registry) throws Exception {
          // Must run before any serialize or deserialize call, because all three member
          // serializers stay null until then.
          stringSerializer = (CombinedSerializer) registry.getSerializer(
          "http://schemas.xmlsoap.org/soap/encoding/",
          java.lang.String.class,
          stringTypeQName);
            firmanteSerializer = (CombinedSerializer) registry.getSerializer(
          "http://schemas.xmlsoap.org/soap/encoding/",
          Firmante.class,
          firmanteTypeQName);
            booleanSerializer = (CombinedSerializer) registry.getSerializer(
          "http://schemas.xmlsoap.org/soap/encoding/",
          boolean.class,
          booleanTypeQName);  
          }
      
      
           
        
        
          
          /**
          * Deserializes this object from the underlying XML stream.
          */
          public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
                    
                            // Members whose elements are missing keep their defaults: null for id
                            // and firmante, false for repositorio.
                            VisualizarPort_visualizarMap_RequestStruct instance = new VisualizarPort_visualizarMap_RequestStruct();
                            Object child_0;      Object child_1;        VisualizarPort_visualizarMap_RequestStruct_SOAPBuilder instanceBuilder = null;    

          
          
                          // Deserialize all the members
              boolean expectChildren = true;
              // Moves from the struct's start tag to its first child, or to its end tag when it is
              // empty.
              reader.nextElementContent();
              // At most three children are read, matched by name in any order. A duplicate
              // overwrites the earlier value and uses up a pass, so anything left after three
              // passes fails the END check below.
              for (int i = 0; i < 3; i++) {
                    // Check if we are done
                  QName currentName = reader.getName();
                  if (reader.getState() == XMLReader.END) {
                     break;
                  }
                            
                  // Deserialize member: id
              if (currentName.equals(idQName)) {
                      child_0 = stringSerializer.deserialize(idQName, reader, context);                
                      // Even the string member can come back as a deserialization state. It is
                      // then deferred through ID_INDEX, and the state is returned instead of the
                      // instance.
                      if (child_0 instanceof SOAPDeserializationState) {
                    if (instanceBuilder == null)
                    instanceBuilder = new VisualizarPort_visualizarMap_RequestStruct_SOAPBuilder();
                            state = registerWithMemberState(instance, state, child_0, ID_INDEX, instanceBuilder);
                            expectChildren = false;
                        } else {
                            instance.setId((java.lang.String) child_0);
                        }
                        reader.nextElementContent();
                    }
                                // Deserialize member: firmante
              else if (currentName.equals(firmanteQName)) {
                      child_1 = firmanteSerializer.deserialize(firmanteQName, reader, context);            
                      // Deferred like id, but under FIRMANTE_INDEX so the builder later calls
                      // setFirmante.
                      if (child_1 instanceof SOAPDeserializationState) {
                    if (instanceBuilder == null)
                    instanceBuilder = new VisualizarPort_visualizarMap_RequestStruct_SOAPBuilder();
                            state = registerWithMemberState(instance, state, child_1, FIRMANTE_INDEX, instanceBuilder);
                            expectChildren = false;
                        } else {
                            instance.setFirmante((Firmante) child_1);
                        }
                        reader.nextElementContent();
                    }
                                // Deserialize member: repositorio
              else  if (currentName.equals(repositorioQName)) {
                      // repositorio must come back as an immediate Boolean. A null result throws
                      // NullPointerException when it is unboxed on the next line.
                      Object tmp_2 = booleanSerializer.deserialize(repositorioQName, reader, context);
                      instance.setRepositorio(((Boolean) tmp_2).booleanValue());
                          reader.nextElementContent();
                    }
                                
                              // Member element does not match any member of the type
                              else {
                // Any child not named id, firmante or repositorio aborts the request.
                throw new DeserializationException("soap.unexpectedElementName",new Object[] {  repositorioQName,  currentName });   }
                                }
                                // Throws unless the reader is on the struct's end tag, so trailing
                                // children are rejected.
                                XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
                                // The finished instance is returned only when neither id nor
                                // firmante was deferred.
                                return expectChildren ? (Object) instance : state;        
          }
        
          
          /**
          * The type has no attributes to serialize.
          */
          public void doSerializeAttributes(Object arg, XMLWriter writer, SOAPSerializationContext context) throws Exception {
                    VisualizarPort_visualizarMap_RequestStruct instance = (VisualizarPort_visualizarMap_RequestStruct) arg;
          }
          
          /**
          * Serializes this object into the underlying XML stream.
          */
          public void doSerializeInstance(Object arg, XMLWriter writer, SOAPSerializationContext context) throws Exception {
                // Writes id, firmante, repositorio in that order. repositorio is always written,
                // because a primitive boolean cannot be null.
                VisualizarPort_visualizarMap_RequestStruct instance = (VisualizarPort_visualizarMap_RequestStruct) arg;
                                // Serialize member: id
              stringSerializer.serialize(instance.getId(), idQName, null, writer, context);        
                                                            // Serialize member: firmante
              firmanteSerializer.serialize(instance.getFirmante(), firmanteQName, null, writer, context);        
                                                            // Serialize member: repositorio
              booleanSerializer.serialize(new Boolean(instance.isRepositorio()), repositorioQName, null, writer, context);       
                                  
          }
        
          // Constant values used to index members by order
          private static final int ID_INDEX = 0;
          /**
           * These must equal the builder's ID_INDEX and FIRMANTE_INDEX (0 and 1), because the
           * builder chooses the setter from this number.
           */
          private static final int FIRMANTE_INDEX = 1;
          private static final int REPOSITORIO_INDEX = 2;
    
}
