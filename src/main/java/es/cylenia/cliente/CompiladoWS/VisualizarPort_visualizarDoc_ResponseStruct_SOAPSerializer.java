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

import javax.xml.namespace.QName;

/** 
* Serializer for 'visualizarDoc.ResponseStruct'
**/
public class VisualizarPort_visualizarDoc_ResponseStruct_SOAPSerializer  extends ObjectSerializerBase implements Initializable {   
          /**
           * Qualified name of the member element
           */
          private static final QName visualizaQName =
          new QName("", "visualiza");
          
          /**
           * Qualified name of the complex type of the member
           */
          private static final QName datosTypeQName =
          new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "datos");

          /**
           * Serializer for the member of complex type
           */
          private CombinedSerializer datosSerializer;

          /**
           * Qualified name of the member element
           */
          private static final QName resultadoQName =
          new QName("", "resultado");
          
          /**
           * Qualified name of the complex type of the member
           */
          private static final QName tresultadoTypeQName =
          new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");

          /**
           * Serializer for the member of complex type
           */
          private CombinedSerializer tresultadoSerializer;
          

          /**
           * Constructor. Creates a new serializer instance.
           * @param type Qualified name of the serialized representation
           * @param encodeType Flag to generate type attribute in XML encoding or not
           * @param isNullable True if the serialized value can be null
           * @param encodingStyle XML encoding style
           */
          public VisualizarPort_visualizarDoc_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
          super(type, encodeType, isNullable, encodingStyle);
          }
          
          /**
           * Initializes member serializers.
           */
          public void initialize(InternalTypeMappingRegistry registry) throws Exception {
          // Must run before use, because both member serializers stay null until then.
          datosSerializer = (CombinedSerializer) registry.getSerializer(
          "http://schemas.xmlsoap.org/soap/encoding/",
          Datos.class,
          datosTypeQName);
            tresultadoSerializer = (CombinedSerializer) registry.getSerializer(
          "http://schemas.xmlsoap.org/soap/encoding/",
          Tresultado.class,
          tresultadoTypeQName);  
          }
      
      
           
          
          /**
           * The empty body accepts the response element whatever its name. Only the member names
           * inside it are checked.
           */
          protected void verifyName(com.sun.xml.rpc.streaming.XMLReader reader, QName expectedName) throws Exception {
              // element name is not verified
          }

          /**
          * Deserializes this object from the underlying XML stream.
          */
          public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
              
                      // Members whose elements are absent from the message stay null.
                      VisualizarPort_visualizarDoc_ResponseStruct instance = new VisualizarPort_visualizarDoc_ResponseStruct();
            Object child_0;    Object child_1;VisualizarPort_visualizarDoc_ResponseStruct_SOAPBuilder instanceBuilder = null;    

            
            
            // Deserialize all the members
            boolean expectChildren = true;
            // Moves from the response's start tag to its first child, or to its end tag when there
            // are no children.
            reader.nextElementContent();
            // At most two children are read, matched by name in any order. A duplicate overwrites
            // the first value and uses up a pass, so any element after it is left unread and fails
            // the END check below.
            for (int i = 0; i < 2; i++) {
                // Check if we are done
                QName currentName = reader.getName();
                if (reader.getState() == XMLReader.END) {
                    break;
                }
                            
                // Deserialize member: visualiza
        if (currentName.equals(visualizaQName)) {
                    child_0 = datosSerializer.deserialize(visualizaQName, reader, context);            
                    // A deserialization state means visualiza cannot be completed yet. The builder
                    // is registered under VISUALIZA_INDEX to set it later, and the state is
                    // returned instead of the instance.
                    if (child_0 instanceof SOAPDeserializationState) {
                if (instanceBuilder == null)
                instanceBuilder = new VisualizarPort_visualizarDoc_ResponseStruct_SOAPBuilder();
                        state =  registerWithMemberState(instance, state, child_0, VISUALIZA_INDEX, instanceBuilder);
                        expectChildren = false;
                    } else {
                        instance.setVisualiza((Datos) child_0);
                    }
                    reader.nextElementContent();
                }
                            // Deserialize member: resultado
        else  if (currentName.equals(resultadoQName)) {
                    child_1 = tresultadoSerializer.deserialize(resultadoQName, reader, context);            
                    // Deferred like visualiza, but under RESULTADO_INDEX so the builder later
                    // calls setResultado.
                    if (child_1 instanceof SOAPDeserializationState) {
                if (instanceBuilder == null)
                instanceBuilder = new VisualizarPort_visualizarDoc_ResponseStruct_SOAPBuilder();
                        state =  registerWithMemberState(instance, state, child_1, RESULTADO_INDEX, instanceBuilder);
                        expectChildren = false;
                    } else {
                        instance.setResultado((Tresultado) child_1);
                    }
                    reader.nextElementContent();
                }
                            
                // Member element does not match any member of the type
                else {
                   // Any child name other than visualiza or resultado aborts the response.
                   throw new DeserializationException("soap.unexpectedElementName",new Object[] {  resultadoQName,  currentName });   }
            }
            // Throws unless the reader is on the response's end tag, so extra children are
            // rejected.
            XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
            // The instance is returned only if neither member was deferred.
            return expectChildren ? (Object) instance : state;        
          }
              
          
          /**
          * The type has no attributes to serialize.
          */
          public void doSerializeAttributes(Object arg, XMLWriter writer, SOAPSerializationContext context) throws Exception {
                    VisualizarPort_visualizarDoc_ResponseStruct instance = (VisualizarPort_visualizarDoc_ResponseStruct) arg;
          }
          
          /**
          * Serializes this object into the underlying XML stream.
          */
          public void doSerializeInstance(Object arg, XMLWriter writer, SOAPSerializationContext context) throws Exception {
                // Writes visualiza before resultado, under the same element names the reader
                // dispatches on.
                VisualizarPort_visualizarDoc_ResponseStruct instance = (VisualizarPort_visualizarDoc_ResponseStruct) arg;
    
           // Serialize member: visualiza
          datosSerializer.serialize(instance.getVisualiza(), visualizaQName, null, writer, context);        
                     // Serialize member: resultado
          tresultadoSerializer.serialize(instance.getResultado(), resultadoQName, null, writer, context);        
                  
          }
        
          // Constant values used to index members by order
          private static final int VISUALIZA_INDEX = 0;
            /**
             * These must equal the builder's VISUALIZA_INDEX and RESULTADO_INDEX (0 and 1),
             * because the builder picks the setter by this number.
             */
            private static final int RESULTADO_INDEX = 1;
    
}
