/*
 * Builds the JAX-RPC type-mapping registry that a SOAP client uses to turn this package's Java
 * classes into SOAP 1.1 encoded XML and back again. getRegistry starts from the library's standard
 * registry and takes its SOAP encoding mapping. For each custom type it builds a serializer, wraps
 * it in a ReferenceableSerializerImpl and passes it to registerSerializer, which installs that one
 * object as both serializer and deserializer. Operation wrapper structs are keyed by QNames in the
 * binding namespace of their port. Schema-level types, simple-valued types and arrays are keyed in
 * the servicios-firma.wsdl namespace. The locals name, itemQName, elementType and customSerializer
 * are reused from block to block, so each block must assign every one of them that it reads before
 * its register call.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.ObjectArraySerializer;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.SimpleMultiTypeSerializer;
import com.sun.xml.rpc.encoding.SimpleTypeSerializer;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;
import com.sun.xml.rpc.encoding.simpletype.XSDBase64BinaryEncoder;
import com.sun.xml.rpc.encoding.soap.SOAPConstants;
import com.sun.xml.rpc.soap.SOAPVersion;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

/**
 * Has no fields, so any instance works the same way; all the work happens inside getRegistry,
 * which builds fresh serializer objects on every call.
 */
public class ServiciosFirma_SerializerRegistry implements SerializerConstants {

    /**
     * Registers every type in one straight run and then returns the registry. Later entries reuse
     * the locals of earlier ones, so any block moved or copied must set its own name before
     * building its serializer.
     */
    public TypeMappingRegistry getRegistry() {
        // Starting from the standard registry means built-in XSD and SOAP types such as strings
        // and numbers already have serializers, so only the service-specific types are added
        // below.
        TypeMappingRegistry registry = 
            BasicService.createStandardTypeMappingRegistry();

        registry.getTypeMapping("http://www.w3.org/2002/06/soap-encoding");
        // Every registration in this method goes into this one mapping, keyed by the SOAP 1.1
        // encoding URI. Each serializer below also declares URI_ENCODING as its encoding style, so
        // a type added here with a different style would not match the mapping it sits in.
        TypeMapping mapping = registry.getTypeMapping(SOAPConstants.URI_ENCODING);
        registry.getTypeMapping("");

        // static type ConsultarPort_obtenerSI_RequestStruct
        QName name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerSI");
        // Wrapper for the obtenerSI request in the consultar binding namespace; for operation
        // structs the local name equals the operation name. The two flags are the library's
        // encodeType and isNullable: false leaves out the xsi:type attribute on the wrapper
        // element, and true allows a null value. Its reply is registered near the end under
        // obtenerSIResponse.
        CombinedSerializer customSerializer = 
            new ConsultarPort_obtenerSI_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        // Wrapping must come after the inner serializer is built and before registration, because
        // the mapping keeps whatever object customSerializer holds at the register call. False
        // here keeps operation wrappers serialized inline rather than as multi-reference values.
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        // The key is the pair of Java class and XML QName. Outgoing calls look the serializer up
        // from the class, and incoming messages look the deserializer up from the element's type
        // name. Both sides must therefore match the server's schema exactly, including letter
        // case.
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerSI_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type JustificarPort_justificar_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/JustificanteS/binding",
                "justificar");
        // Request wrapper for justificar in the JustificanteS binding namespace, with the same
        // false/true flags as the other operation structs. The matching justificarResponse wrapper
        // is registered further down.
        customSerializer = 
            new JustificarPort_justificar_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        // Same wrapping rule as for every operation struct: inline, not multi-ref, so the first
        // flag stays false to match the inner serializer.
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             JustificarPort_justificar_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type FecharPort_fechar_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/fecharS/binding",
                "fechar");
        // Request wrapper for fechar in the fecharS binding namespace. Its response counterpart,
        // fecharResponse, appears later in this method.
        customSerializer = 
            new FecharPort_fechar_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             FecharPort_fechar_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_modificarEstadoDoc_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "modificarEstadoDocResponse");
        // Response wrapper for modificarEstadoDoc. Reply structs take the operation name plus the
        // suffix Response as their local name; the request struct, keyed by plain
        // modificarEstadoDoc, is registered further down.
        customSerializer = 
            new ConsultarPort_modificarEstadoDoc_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_modificarEstadoDoc_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type DocumentoNewEstFirmas
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "documentoNewEstFirmas");
        // Schema types in the servicios-firma.wsdl namespace are built with true/true instead:
        // xsi:type is written and null is allowed. Note that the local name starts with a
        // lower-case d while the Java class does not, so the QName has to follow the schema
        // spelling, not the class name.
        customSerializer = 
            new DocumentoNewEstFirmas_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        // True here lets this schema type be written as a multi-reference value with an id and
        // href in SOAP encoding. Every schema-level type and array in this method uses true; every
        // operation wrapper uses false.
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             DocumentoNewEstFirmas.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerNumeroFirmas_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerNumeroFirmasResponse");
        // Response wrapper for obtenerNumeroFirmas in the consultar namespace. It is registered
        // just before its own request struct, which shows that the order of blocks carries no
        // meaning beyond the shared locals.
        customSerializer = 
            new ConsultarPort_obtenerNumeroFirmas_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerNumeroFirmas_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerNumeroFirmas_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerNumeroFirmas");
        // Request wrapper for obtenerNumeroFirmas; it is the pair to the response wrapper just
        // above and is keyed by the bare operation name.
        customSerializer = 
            new ConsultarPort_obtenerNumeroFirmas_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerNumeroFirmas_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type FirmarPort_FirmarAlg_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/Firmar/binding",
                "FirmarAlgResponse");
        // Response wrapper for FirmarAlg in the Firmar binding namespace, whose path segment is
        // capitalised, unlike consultar and almacenar. QName comparison is case-sensitive, so the
        // spelling must stay exactly as the server declares it.
        customSerializer = 
            new FirmarPort_FirmarAlg_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             FirmarPort_FirmarAlg_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type DatosExtra
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "datosExtra");
        // Schema type datosExtra: lower-case local name, Java class DatosExtra. The true/true
        // flags follow the schema-type pattern.
        customSerializer = 
            new DatosExtra_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             DatosExtra.class,
             name, 
             customSerializer);
          
        // static array type Ids
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "ids");
        // Array items are written as elements named item with an empty namespace, so each entry is
        // unqualified no matter which namespace the array type itself uses.
        QName itemQName = 
            new QName("", "item");
        // One-dimensional SOAP-encoded array of xsd:string: the rank is 1 and the null dimensions
        // leave the length open, so arrays of any length, including zero, use this serializer. The
        // element class String must match the element type QName given just before it.
        customSerializer = 
            new ObjectArraySerializer(name, 
                                      true, 
                                      true, 
                                      SOAPConstants.URI_ENCODING,
                                      itemQName,
                                      SchemaConstants.QNAME_TYPE_STRING,
                                      String.class,
                                      1,
                                      null,
                                      SOAPVersion.SOAP_11);
        // Arrays are wrapped as referenceable, like the other schema types, so an array may be
        // sent as a multi-ref value.
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        // This is the first pairing of String[] with an XML name, here ids. A second pairing, with
        // ArrayString, is added near the end; the two keys differ by QName, so both entries sit in
        // the mapping side by side.
        registerSerializer
            (mapping, 
             String[].class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_falloAccesoVisor_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "falloAccesoVisorResponse");
        // Response wrapper for falloAccesoVisor; the request half, keyed by the bare name
        // falloAccesoVisor, is registered later.
        customSerializer = 
            new ConsultarPort_falloAccesoVisor_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_falloAccesoVisor_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type FirmarPort_FirmarOfflineAlg_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/Firmar/binding",
                "FirmarOfflineAlg");
        // Request wrapper for FirmarOfflineAlg in the Firmar namespace. The response wrapper
        // FirmarOfflineAlgResponse follows a few blocks later.
        customSerializer = 
            new FirmarPort_FirmarOfflineAlg_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             FirmarPort_FirmarOfflineAlg_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type MatrizRespuesta
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "MatrizRespuesta");
        // Schema type MatrizRespuesta, registered with the usual schema-type flags. Unlike several
        // other schema types, its local name keeps the capital letter of the class.
        customSerializer = 
            new MatrizRespuesta_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             MatrizRespuesta.class,
             name, 
             customSerializer);
          
        // static type VisualizarPort_visualizarDoc_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/VisualizarS/binding",
                "visualizarDocResponse");
        // Response wrapper for visualizarDoc in the VisualizarS binding namespace; the request
        // wrapper comes later under the bare name visualizarDoc.
        customSerializer = 
            new VisualizarPort_visualizarDoc_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             VisualizarPort_visualizarDoc_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerPDFTransformado_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerPDFTransformadoResponse");
        // Response wrapper for obtenerPDFTransformado (consultar namespace); its request is keyed
        // by obtenerPDFTransformado further down.
        customSerializer = 
            new ConsultarPort_obtenerPDFTransformado_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerPDFTransformado_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerPDFSincrono_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerPDFSincronoResponse");
        // Response wrapper for obtenerPDFSincrono; the matching request wrapper is registered near
        // the end of the method.
        customSerializer = 
            new ConsultarPort_obtenerPDFSincrono_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerPDFSincrono_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "ObtenerDocumentobyIDRepositorio");
        // Request wrapper for ObtenerDocumentobyIDRepositorio. Its capital O and lower-case "by"
        // are part of the QName and must match the server exactly; the response uses the same
        // spelling plus Response.
        customSerializer = 
            new ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type VisualizarPort_obtenerUUID_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/VisualizarS/binding",
                "obtenerUUIDResponse");
        // Response wrapper for the VisualizarS operation obtenerUUID, keyed as obtenerUUIDResponse
        // in the VisualizarS namespace.
        customSerializer = 
            new VisualizarPort_obtenerUUID_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             VisualizarPort_obtenerUUID_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_modificarEstadoDoc_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "modificarEstadoDoc");
        // Request wrapper for modificarEstadoDoc, completing the pair whose response was
        // registered near the top.
        customSerializer = 
            new ConsultarPort_modificarEstadoDoc_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_modificarEstadoDoc_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type FirmarPort_reducirYSellar_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/Firmar/binding",
                "reducirYSellar");
        // Request wrapper for reducirYSellar under the Firmar namespace; reducirYSellarResponse is
        // registered later.
        customSerializer = 
            new FirmarPort_reducirYSellar_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             FirmarPort_reducirYSellar_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_GetCadenasAFirmar_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "GetCadenasAFirmar");
        // Request wrapper for GetCadenasAFirmar in the almacenar binding namespace. Watch the
        // plural: GetCadenaAFirmar, without the s, is a separate operation with its own wrappers
        // below.
        customSerializer = 
            new AlmacenarPort_GetCadenasAFirmar_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_GetCadenasAFirmar_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type VisualizarPort_visualizarDocMap_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/VisualizarS/binding",
                "visualizarDocMap");
        // Request wrapper for visualizarDocMap in the VisualizarS namespace; its response wrapper
        // appears further down.
        customSerializer = 
            new VisualizarPort_visualizarDocMap_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             VisualizarPort_visualizarDocMap_RequestStruct.class,
             name, 
             customSerializer);
          
        // static array type Tresultados
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "Tresultados");
        // item is assigned again even though it already holds the same value. A new block that
        // skips this step would silently inherit whatever the previous block left in itemQName.
        itemQName = 
            new QName("", "item");
        // Element type of the array. This QName must match the one under which Tresultado itself
        // is registered, which happens a few blocks later; the array refers to it only by QName.
        QName elementType = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "Tresultado");
        // Array of Tresultado objects with rank 1 and open length, named Tresultados. The element
        // class Tresultado.class and the element QName must describe the same type.
        customSerializer = 
            new ObjectArraySerializer(name, 
                                      true, 
                                      true, 
                                      SOAPConstants.URI_ENCODING,
                                      itemQName,
                                      elementType,
                                      Tresultado.class,
                                      1,
                                      null,
                                      SOAPVersion.SOAP_11);
        // Referenceable wrapper with the same true flag used for every array here.
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        // The Java key is the array class Tresultado[], not the element class, so a plain
        // Tresultado value is looked up through its own separate entry.
        registerSerializer
            (mapping, 
             Tresultado[].class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerInfoConversion_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerInfoConversion");
        // Request wrapper for obtenerInfoConversion; its response, obtenerInfoConversionResponse,
        // is registered further on.
        customSerializer = 
            new ConsultarPort_obtenerInfoConversion_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerInfoConversion_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type FirmarPort_Firmar_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/Firmar/binding",
                "FirmarResponse");
        // Response wrapper for Firmar in the Firmar namespace. The local name FirmarResponse is
        // distinct from FirmarAlgResponse and FirmarOfflineResponse, which belong to other
        // operations.
        customSerializer = 
            new FirmarPort_Firmar_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             FirmarPort_Firmar_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_consultarInfoExtra2_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "consultarInfoExtra2");
        // Request wrapper for consultarInfoExtra2, which is a separate operation from
        // consultarInfoExtra; the two have their own pairs of wrappers.
        customSerializer = 
            new ConsultarPort_consultarInfoExtra2_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_consultarInfoExtra2_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type VisualizarPort_visualizar_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/VisualizarS/binding",
                "visualizarResponse");
        // Response wrapper for visualizar in the VisualizarS namespace, distinct from
        // visualizarDoc and visualizarMap.
        customSerializer = 
            new VisualizarPort_visualizar_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             VisualizarPort_visualizar_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_existeDocumento_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "existeDocumentoResponse");
        // Response wrapper for existeDocumento; the request half is registered near the end.
        customSerializer = 
            new ConsultarPort_existeDocumento_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_existeDocumento_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static array type Otrosdatoss
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "otrosdatoss");
        // Reset to the unqualified item name before this array is built; the element name is not
        // carried over from the previous array block.
        itemQName = 
            new QName("", "item");
        // The element type is otrosdatos, all lower-case, while the array type name ends in a
        // doubled s. Both spellings must match the schema.
        elementType = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "otrosdatos");
        // Array of Otrosdatos beans, one-dimensional and of open length; the element bean type
        // itself is registered later.
        customSerializer = 
            new ObjectArraySerializer(name, 
                                      true, 
                                      true, 
                                      SOAPConstants.URI_ENCODING,
                                      itemQName,
                                      elementType,
                                      Otrosdatos.class,
                                      1,
                                      null,
                                      SOAPVersion.SOAP_11);
        // Referenceable like the other arrays, so repeated arrays can be sent once and pointed to
        // by href.
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        // Key class Otrosdatos[]; the element class Otrosdatos gets its own entry, keyed by the
        // otrosdatos QName.
        registerSerializer
            (mapping, 
             Otrosdatos[].class,
             name, 
             customSerializer);
          
        // static type ResultadoValidacion
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "resultadoValidacion");
        // Schema type resultadoValidacion, with a lower-case local name and the class
        // ResultadoValidacion; the resultadosValidacion array below points at this QName.
        customSerializer = 
            new ResultadoValidacion_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ResultadoValidacion.class,
             name, 
             customSerializer);
          
        // static type Tresultado
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "Tresultado");
        // Schema type Tresultado. This is the QName the earlier Tresultados array names as its
        // element type, so the two strings must stay identical.
        customSerializer = 
            new Tresultado_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             Tresultado.class,
             name, 
             customSerializer);
          
        // static type Comprimido
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "comprimido");
        // Comprimido is written as a simple value rather than a struct: SimpleTypeSerializer turns
        // the object to and from element text through Comprimido_Encoder, using the same true/true
        // flags as the other schema types.
        customSerializer = 
            new SimpleTypeSerializer(name, 
                                     true, 
                                     true, 
                                     SOAPConstants.URI_ENCODING,            
                                     Comprimido_Encoder.getInstance());
        // Even simple-valued types are wrapped as referenceable, matching the true flag on the
        // inner serializer.
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             Comprimido.class,
             name, 
             customSerializer);
          
        // static type ValidarPort_ValidarConEstFirmasId_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/validar/binding",
                "ValidarConEstFirmasId");
        // Request wrapper for ValidarConEstFirmasId in the validar binding namespace; the
        // response, ValidarConEstFirmasIdResponse, is registered later.
        customSerializer = 
            new ValidarPort_ValidarConEstFirmasId_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ValidarPort_ValidarConEstFirmasId_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type Firmante
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "Firmante");
        // Schema type Firmante, keeping the capital F in both the class name and the QName.
        customSerializer = 
            new Firmante_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             Firmante.class,
             name, 
             customSerializer);
          
        // static array type ResultadosValidacion
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "resultadosValidacion");
        // Unqualified item element name for the entries of the resultadosValidacion array.
        itemQName = 
            new QName("", "item");
        // Points at the resultadoValidacion QName registered just above, so the elements of this
        // array use the same XML type as a single ResultadoValidacion.
        elementType = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "resultadoValidacion");
        // Array of ResultadoValidacion with rank 1 and no fixed dimensions.
        customSerializer = 
            new ObjectArraySerializer(name, 
                                      true, 
                                      true, 
                                      SOAPConstants.URI_ENCODING,
                                      itemQName,
                                      elementType,
                                      ResultadoValidacion.class,
                                      1,
                                      null,
                                      SOAPVersion.SOAP_11);
        // Wrapped as referenceable, like every array registered here.
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        // Keyed by ResultadoValidacion[], leaving the single-element entry above untouched.
        registerSerializer
            (mapping, 
             ResultadoValidacion[].class,
             name, 
             customSerializer);
          
        // static type FirmarPort_firmarXPC_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/Firmar/binding",
                "firmarXPCResponse");
        // Response wrapper for firmarXPC. The lower-case f here contrasts with Firmar and
        // FirmarAlg in the same Firmar namespace.
        customSerializer = 
            new FirmarPort_firmarXPC_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             FirmarPort_firmarXPC_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarFirmaPooleada");
        // Request wrapper for AlmacenarFirmaPooleada in the almacenar namespace, distinct from the
        // Loc and Correcta variants registered elsewhere.
        customSerializer = 
            new AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_falloAccesoVisor_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "falloAccesoVisor");
        // Request wrapper for falloAccesoVisor, pairing with the response wrapper registered
        // earlier.
        customSerializer = 
            new ConsultarPort_falloAccesoVisor_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_falloAccesoVisor_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type FirmarPort_FirmarOfflineAlg_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/Firmar/binding",
                "FirmarOfflineAlgResponse");
        // Response wrapper for FirmarOfflineAlg, pairing with the request registered earlier in
        // the Firmar namespace.
        customSerializer = 
            new FirmarPort_FirmarOfflineAlg_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             FirmarPort_FirmarOfflineAlg_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_archivarFirmasSI_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "archivarFirmasSI");
        // Request wrapper for archivarFirmasSI; archivarFirmasSIResponse follows later.
        customSerializer = 
            new AlmacenarPort_archivarFirmasSI_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_archivarFirmasSI_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerIdentificadores_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerIdentificadoresResponse");
        // Response wrapper for obtenerIdentificadores. Its payload type is not named here; only
        // the wrapper struct is mapped.
        customSerializer = 
            new ConsultarPort_obtenerIdentificadores_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerIdentificadores_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarFirmaExplicitaLoc");
        // Request wrapper for AlmacenarFirmaExplicitaLoc, whose response wrapper is registered
        // further down.
        customSerializer = 
            new AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct.class,
             name, 
             customSerializer);
          
        // static array type RespuestasConsultarAccesoVisorPDF
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "respuestasConsultarAccesoVisorPDF");
        // Unqualified item name again for the entries of respuestasConsultarAccesoVisorPDF.
        itemQName = 
            new QName("", "item");
        // Element type QName of respuestaConsultarAccesoVisorPDF; the bean under this same QName
        // is registered later in the method.
        elementType = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "respuestaConsultarAccesoVisorPDF");
        // Array of RespuestaConsultarAccesoVisorPDF with rank 1 and open length; the array name is
        // the element name with an added s.
        customSerializer = 
            new ObjectArraySerializer(name, 
                                      true, 
                                      true, 
                                      SOAPConstants.URI_ENCODING,
                                      itemQName,
                                      elementType,
                                      RespuestaConsultarAccesoVisorPDF.class,
                                      1,
                                      null,
                                      SOAPVersion.SOAP_11);
        // Referenceable wrapper with the same true flag used for all arrays.
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        // Array class key; the single RespuestaConsultarAccesoVisorPDF bean has its own entry.
        registerSerializer
            (mapping, 
             RespuestaConsultarAccesoVisorPDF[].class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "GetCadenasAFirmarAlgResponse");
        // Response wrapper for GetCadenasAFirmarAlg, the algorithm-taking form of
        // GetCadenasAFirmar; its request is registered near the end.
        customSerializer = 
            new AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarPDFTransformado_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarPDFTransformado");
        // Request wrapper for AlmacenarPDFTransformado; the response wrapper is registered later.
        customSerializer = 
            new AlmacenarPort_AlmacenarPDFTransformado_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarPDFTransformado_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type CosasAFirmar
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "CosasAFirmar");
        // Schema type CosasAFirmar, keeping its capitalised local name.
        customSerializer = 
            new CosasAFirmar_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             CosasAFirmar.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_testMap_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "testMapResponse");
        // Response wrapper for testMap in the consultar namespace; the request wrapper testMap
        // comes right after a few other blocks.
        customSerializer = 
            new ConsultarPort_testMap_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_testMap_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerInfoConversion_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerInfoConversionResponse");
        // Response wrapper for obtenerInfoConversion, completing the pair begun earlier.
        customSerializer = 
            new ConsultarPort_obtenerInfoConversion_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerInfoConversion_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type RegistrarPort_registrar_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/RegistrarS/binding",
                "registrarResponse");
        // Response wrapper for registrar in the RegistrarS binding namespace, which no other
        // operation here uses.
        customSerializer = 
            new RegistrarPort_registrar_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             RegistrarPort_registrar_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_testMap_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "testMap");
        // Request wrapper for testMap, pairing with testMapResponse above.
        customSerializer = 
            new ConsultarPort_testMap_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_testMap_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerLocalizadorByUUID_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerLocalizadorByUUID");
        // Request wrapper for obtenerLocalizadorByUUID. Its inverse, obtenerUUIDByLocalizador, is
        // a separate operation with its own wrappers.
        customSerializer = 
            new ConsultarPort_obtenerLocalizadorByUUID_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerLocalizadorByUUID_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type JustificanteServicioLoc
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "JustificanteServicioLoc");
        // Schema type JustificanteServicioLoc. The JustificantesServicioLoc array below names this
        // QName as its element type.
        customSerializer = 
            new JustificanteServicioLoc_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             JustificanteServicioLoc.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "ComponerFirmasYAlmacenar");
        // Request wrapper for ComponerFirmasYAlmacenar (plural Firmas). ComponerFirmaYAlmacenar,
        // singular, is a different operation registered separately.
        customSerializer = 
            new AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_RecuperarInterface_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "RecuperarInterfaceResponse");
        // Response wrapper for RecuperarInterface; the request half comes near the end.
        customSerializer = 
            new AlmacenarPort_RecuperarInterface_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_RecuperarInterface_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type Uuid
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "Uuid");
        // Schema type Uuid, whose local name keeps the capital U of the class.
        customSerializer = 
            new Uuid_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             Uuid.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "ObtenerDocumentobyIDRepositorioResponse");
        // Response wrapper for ObtenerDocumentobyIDRepositorio, spelled exactly like its request
        // plus Response.
        customSerializer = 
            new ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_consultarInfoExtra2_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "consultarInfoExtra2Response");
        // Response wrapper for consultarInfoExtra2, pairing with the request registered earlier.
        customSerializer = 
            new ConsultarPort_consultarInfoExtra2_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_consultarInfoExtra2_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_establecerUUIDAplic_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "establecerUUIDAplicResponse");
        // Response wrapper for establecerUUIDAplic in the almacenar namespace; its request comes
        // later.
        customSerializer = 
            new AlmacenarPort_establecerUUIDAplic_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_establecerUUIDAplic_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerSIDocEni_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerSIDocEni");
        // Request wrapper for obtenerSIDocEni, one of three related names here: obtenerSI,
        // obtenerSIDoc and obtenerSIDocEni, each with separate wrappers.
        customSerializer = 
            new ConsultarPort_obtenerSIDocEni_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerSIDocEni_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ValidarPort_ValidarConEstFirmas_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/validar/binding",
                "ValidarConEstFirmas");
        // Request wrapper for ValidarConEstFirmas in the validar namespace, distinct from its Id
        // and Sec variants.
        customSerializer = 
            new ValidarPort_ValidarConEstFirmas_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ValidarPort_ValidarConEstFirmas_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type TSerieParalelo
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "TSerieParalelo");
        // TSerieParalelo is also a simple-valued type: its encoder converts between the object and
        // element text, and no bean serializer is involved.
        customSerializer = 
            new SimpleTypeSerializer(name, 
                                     true, 
                                     true, 
                                     SOAPConstants.URI_ENCODING,            
                                     TSerieParalelo_Encoder.getInstance());
        // Referenceable with true, consistent with the inner simple-type serializer's flags.
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             TSerieParalelo.class,
             name, 
             customSerializer);
          
        // static type FecharPort_fechar_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/fecharS/binding",
                "fecharResponse");
        // Response wrapper for fechar, completing the fecharS binding pair.
        customSerializer = 
            new FecharPort_fechar_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             FecharPort_fechar_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarFirmaPooleadaLoc");
        // Request wrapper for AlmacenarFirmaPooleadaLoc; its response wrapper is registered near
        // the end.
        customSerializer = 
            new AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_completarDocumentos_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "completarDocumentos");
        // Request wrapper for completarDocumentos in the almacenar namespace, built the same way
        // as the other operation structs.
        customSerializer = 
            new AlmacenarPort_completarDocumentos_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_completarDocumentos_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "ComponerFirmasYAlmacenarResponse");
        // Response wrapper for ComponerFirmasYAlmacenar, pairing with the plural-Firmas request
        // above.
        customSerializer = 
            new AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "consultarEstructuraFirmasContenido");
        // Request wrapper for consultarEstructuraFirmasContenido; the response wrapper follows
        // much later.
        customSerializer = 
            new ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "GetCadenaAFirmarAlgResponse");
        // Response wrapper for GetCadenaAFirmarAlg, the singular Cadena form; its request appears
        // in the next few blocks.
        customSerializer = 
            new AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_consultarInfoExtra_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "consultarInfoExtraResponse");
        // Response wrapper for consultarInfoExtra, without the trailing 2.
        customSerializer = 
            new ConsultarPort_consultarInfoExtra_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_consultarInfoExtra_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "GetCadenaAFirmarAlg");
        // Request wrapper for GetCadenaAFirmarAlg, pairing with the response just above.
        customSerializer = 
            new AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerPDFTransformado_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerPDFTransformado");
        // Request wrapper for obtenerPDFTransformado, pairing with its earlier response.
        customSerializer = 
            new ConsultarPort_obtenerPDFTransformado_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerPDFTransformado_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type RespuestaConsultarAccesoVisorPDF
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "respuestaConsultarAccesoVisorPDF");
        // Schema type respuestaConsultarAccesoVisorPDF. This is the QName that the array
        // registered earlier names as its element type.
        customSerializer = 
            new RespuestaConsultarAccesoVisorPDF_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             RespuestaConsultarAccesoVisorPDF.class,
             name, 
             customSerializer);
          
        // static type byte[]

        name = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
        // byte[] uses a SimpleMultiTypeSerializer built around the base64 encoder. It writes the
        // xsd:base64Binary name given first, and the QName array lists all the XML types it
        // accepts: the XSD base64Binary and the two SOAP-encoding base64 names.
        customSerializer = new SimpleMultiTypeSerializer(
                                                        name,
                                                        true,
                                                        true,
                                                        SOAPConstants.URI_ENCODING,
                                                        XSDBase64BinaryEncoder.getInstance(),
                                                        new QName[] 
                                                        { SchemaConstants.QNAME_TYPE_BASE64_BINARY,
          SOAPConstants.QNAME_TYPE_BASE64_BINARY,
          SOAPConstants.QNAME_TYPE_BASE64 });

        // The byte[] serializer is wrapped as referenceable, so large binary content can be sent
        // once and pointed to by reference.
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        // Registered only under the XSD base64Binary name. The other two accepted QNames are
        // recognised by the serializer itself, not by extra entries in the mapping.
        registerSerializer
            (mapping,
             byte[].class,
             name,
             customSerializer);

        // static type ValidarPort_ValidarConEstFirmasSec_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/validar/binding",
                "ValidarConEstFirmasSecResponse");
        // Response wrapper for ValidarConEstFirmasSec; the Sec request is registered later.
        customSerializer = 
            new ValidarPort_ValidarConEstFirmasSec_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ValidarPort_ValidarConEstFirmasSec_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerIdentificadores_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerIdentificadores");
        // Request wrapper for obtenerIdentificadores, pairing with the response registered
        // earlier.
        customSerializer = 
            new ConsultarPort_obtenerIdentificadores_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerIdentificadores_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type VisualizarPort_obtenerRetoRespuestabyId_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/VisualizarS/binding",
                "obtenerRetoRespuestabyId");
        // Request wrapper for obtenerRetoRespuestabyId in the VisualizarS namespace; note the
        // lower-case "by", which must match the server.
        customSerializer = 
            new VisualizarPort_obtenerRetoRespuestabyId_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             VisualizarPort_obtenerRetoRespuestabyId_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type VisualizarPort_validaVisualiza_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/VisualizarS/binding",
                "validaVisualizaResponse");
        // Response wrapper for validaVisualiza, separate from validaVisualizaDoc.
        customSerializer = 
            new VisualizarPort_validaVisualiza_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             VisualizarPort_validaVisualiza_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ValidarPort_Validar_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/validar/binding",
                "ValidarResponse");
        // Response wrapper for Validar, the plain form among the validar operations.
        customSerializer = 
            new ValidarPort_Validar_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ValidarPort_Validar_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_consultarReduciendoXadesBes_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "consultarReduciendoXadesBes");
        // Request wrapper for consultarReduciendoXadesBes; the XadesXL form has its own pair.
        customSerializer = 
            new ConsultarPort_consultarReduciendoXadesBes_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_consultarReduciendoXadesBes_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type MatrizDatosExtra
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "MatrizDatosExtra");
        // Schema type MatrizDatosExtra, separate from the datosExtra type registered near the top.
        customSerializer = 
            new MatrizDatosExtra_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             MatrizDatosExtra.class,
             name, 
             customSerializer);
          
        // static type ResultadoInvalido
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "resultadoInvalido");
        // Schema type resultadoInvalido, with a lower-case local name.
        customSerializer = 
            new ResultadoInvalido_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ResultadoInvalido.class,
             name, 
             customSerializer);
          
        // static type DocumentoDatosApp
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "documentoDatosApp");
        // Schema type documentoDatosApp, lower-case in XML and DocumentoDatosApp in Java.
        customSerializer = 
            new DocumentoDatosApp_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             DocumentoDatosApp.class,
             name, 
             customSerializer);
          
        // static type Otrosdatos
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "otrosdatos");
        // Schema type otrosdatos. This is the QName the otrosdatoss array uses for its elements.
        customSerializer = 
            new Otrosdatos_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             Otrosdatos.class,
             name, 
             customSerializer);
          
        // static type BuscarPort_buscar_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "buscarResponse");
        // Response wrapper for buscar. Although the class prefix is BuscarPort, the QName sits in
        // the consultar binding namespace, so a port's name alone does not tell which namespace
        // applies.
        customSerializer = 
            new BuscarPort_buscar_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             BuscarPort_buscar_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static array type InfoConversion
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "InfoConversion");
        // Unqualified item name for the InfoConversion array entries.
        itemQName = 
            new QName("", "item");
        // Element type InfoDocConversion, registered as its own bean a little further down.
        elementType = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "InfoDocConversion");
        // The array QName InfoConversion carries no plural suffix, unlike the other arrays; it
        // holds InfoDocConversion elements with rank 1 and open length.
        customSerializer = 
            new ObjectArraySerializer(name, 
                                      true, 
                                      true, 
                                      SOAPConstants.URI_ENCODING,
                                      itemQName,
                                      elementType,
                                      InfoDocConversion.class,
                                      1,
                                      null,
                                      SOAPVersion.SOAP_11);
        // Referenceable wrapper as for every array.
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        // Keyed by InfoDocConversion[], while the array's XML name is InfoConversion.
        registerSerializer
            (mapping, 
             InfoDocConversion[].class,
             name, 
             customSerializer);
          
        // static type VisualizarPort_obtenerOriginal_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/VisualizarS/binding",
                "obtenerOriginalResponse");
        // Response wrapper for obtenerOriginal in the VisualizarS namespace; the request wrapper
        // is registered later.
        customSerializer = 
            new VisualizarPort_obtenerOriginal_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             VisualizarPort_obtenerOriginal_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarFirmaExplicitaLocResponse");
        // Response wrapper for AlmacenarFirmaExplicitaLoc, completing the pair.
        customSerializer = 
            new AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type VisualizarPort_validaVisualizaDoc_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/VisualizarS/binding",
                "validaVisualizaDocResponse");
        // Response wrapper for validaVisualizaDoc; its request comes near the end.
        customSerializer = 
            new VisualizarPort_validaVisualizaDoc_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             VisualizarPort_validaVisualizaDoc_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type BuscarPort_buscar_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "buscar");
        // Request wrapper for buscar, also in the consultar namespace like its response.
        customSerializer = 
            new BuscarPort_buscar_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             BuscarPort_buscar_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type InfoOriginal
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "InfoOriginal");
        // Schema type InfoOriginal, capitalised like its class.
        customSerializer = 
            new InfoOriginal_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             InfoOriginal.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarPDFTransformadoResponse");
        // Response wrapper for AlmacenarPDFTransformado, pairing with the earlier request.
        customSerializer = 
            new AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_GetCadenaAFirmar_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "GetCadenaAFirmarResponse");
        // Response wrapper for GetCadenaAFirmar, the singular form without Alg.
        customSerializer = 
            new AlmacenarPort_GetCadenaAFirmar_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_GetCadenaAFirmar_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type InfoDocConversion
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "InfoDocConversion");
        // Schema type InfoDocConversion, the element type named by the InfoConversion array above.
        customSerializer = 
            new InfoDocConversion_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             InfoDocConversion.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_comprobarCaducidadSellos_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "comprobarCaducidadSellos");
        // Request wrapper for comprobarCaducidadSellos in the almacenar namespace, using the usual
        // operation-struct flags.
        customSerializer = 
            new AlmacenarPort_comprobarCaducidadSellos_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_comprobarCaducidadSellos_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_GetCadenaAFirmar_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "GetCadenaAFirmar");
        // Request wrapper for GetCadenaAFirmar, pairing with the response above.
        customSerializer = 
            new AlmacenarPort_GetCadenaAFirmar_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_GetCadenaAFirmar_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type VisualizarPort_visualizarDoc_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/VisualizarS/binding",
                "visualizarDoc");
        // Request wrapper for visualizarDoc, pairing with the response registered early on.
        customSerializer = 
            new VisualizarPort_visualizarDoc_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             VisualizarPort_visualizarDoc_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type DocumentoNew2
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "documentoNew2");
        // Schema type documentoNew2, separate from documentoNew and documentoNewEstFirmas.
        customSerializer = 
            new DocumentoNew2_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             DocumentoNew2.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerLocalizador_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerLocalizadorResponse");
        // Response wrapper for obtenerLocalizador; the ByUUID form has its own pair.
        customSerializer = 
            new ConsultarPort_obtenerLocalizador_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerLocalizador_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ValidarPort_Validar_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/validar/binding",
                "Validar");
        // Request wrapper for Validar in the validar namespace.
        customSerializer = 
            new ValidarPort_Validar_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ValidarPort_Validar_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarFirmaCorrectaValidaUltima");
        // Request wrapper for AlmacenarFirmaCorrectaValidaUltima; its response follows a few
        // blocks later.
        customSerializer = 
            new AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarFirmaCorrectaPooleada");
        // Request wrapper for AlmacenarFirmaCorrectaPooleada, distinct from AlmacenarFirmaPooleada
        // without Correcta.
        customSerializer = 
            new AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerLocalizadorByUUIDResponse");
        // Response wrapper for obtenerLocalizadorByUUID, pairing with its earlier request.
        customSerializer = 
            new ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type FirmarPort_reducirYSellar_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/Firmar/binding",
                "reducirYSellarResponse");
        // Response wrapper for reducirYSellar in the Firmar namespace.
        customSerializer = 
            new FirmarPort_reducirYSellar_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             FirmarPort_reducirYSellar_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerUUIDByLocalizador_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerUUIDByLocalizador");
        // Request wrapper for obtenerUUIDByLocalizador, here with a capital B, unlike
        // obtenerRetoRespuestabyId.
        customSerializer = 
            new ConsultarPort_obtenerUUIDByLocalizador_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerUUIDByLocalizador_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarFirmaCorrectaValidaUltimaResponse");
        // Response wrapper for AlmacenarFirmaCorrectaValidaUltima.
        customSerializer = 
            new AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ValidarPort_ValidarSec_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/validar/binding",
                "ValidarSec");
        // Request wrapper for ValidarSec; the response comes near the end.
        customSerializer = 
            new ValidarPort_ValidarSec_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ValidarPort_ValidarSec_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ValidarPort_ValidarBatch_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/validar/binding",
                "ValidarBatchResponse");
        // Response wrapper for ValidarBatch; its request is registered later.
        customSerializer = 
            new ValidarPort_ValidarBatch_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ValidarPort_ValidarBatch_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type FirmarPort_firmarXPC_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/Firmar/binding",
                "firmarXPC");
        // Request wrapper for firmarXPC, pairing with the response above.
        customSerializer = 
            new FirmarPort_firmarXPC_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             FirmarPort_firmarXPC_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_BorrarInterfaceMotivo_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "BorrarInterfaceMotivo");
        // Request wrapper for BorrarInterfaceMotivo, separate from the plain BorrarInterface
        // operation.
        customSerializer = 
            new AlmacenarPort_BorrarInterfaceMotivo_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_BorrarInterfaceMotivo_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerUUIDByLocalizadorResponse");
        // Response wrapper for obtenerUUIDByLocalizador.
        customSerializer = 
            new ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "ComponerFirmaYAlmacenarResponse");
        // Response wrapper for ComponerFirmaYAlmacenar, the singular form; its request is
        // registered later.
        customSerializer = 
            new AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type MatrizIdes
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "MatrizIdes");
        // Schema type MatrizIdes, capitalised in both Java and XML.
        customSerializer = 
            new MatrizIdes_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             MatrizIdes.class,
             name, 
             customSerializer);
          
        // static type FirmarPort_Firmar_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/Firmar/binding",
                "Firmar");
        // Request wrapper for Firmar, pairing with FirmarResponse registered earlier.
        customSerializer = 
            new FirmarPort_Firmar_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             FirmarPort_Firmar_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarFirmaLocResponse");
        // Response wrapper for AlmacenarFirmaLoc; its request is near the end.
        customSerializer = 
            new AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type JustificarPort_justificar_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/JustificanteS/binding",
                "justificarResponse");
        // Response wrapper for justificar, the only other JustificanteS binding entry besides its
        // request.
        customSerializer = 
            new JustificarPort_justificar_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             JustificarPort_justificar_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarFirmaCorrectaPooleadaResponse");
        // Response wrapper for AlmacenarFirmaCorrectaPooleada.
        customSerializer = 
            new AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type VisualizarPort_visualizarMap_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/VisualizarS/binding",
                "visualizarMap");
        // Request wrapper for visualizarMap; visualizarMapResponse is registered later.
        customSerializer = 
            new VisualizarPort_visualizarMap_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             VisualizarPort_visualizarMap_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/VisualizarS/binding",
                "obtenerRetoRespuestabyIdResponse");
        // Response wrapper for obtenerRetoRespuestabyId, spelled with the same lower-case "by".
        customSerializer = 
            new VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_consultar_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "consultar");
        // Request wrapper for consultar, the plain operation whose name is also the binding's path
        // segment.
        customSerializer = 
            new ConsultarPort_consultar_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_consultar_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type VisualizarPort_obtenerOriginal_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/VisualizarS/binding",
                "obtenerOriginal");
        // Request wrapper for obtenerOriginal.
        customSerializer = 
            new VisualizarPort_obtenerOriginal_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             VisualizarPort_obtenerOriginal_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type DatosUUID
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "datosUUID");
        // Schema type datosUUID, lower-case d in XML.
        customSerializer = 
            new DatosUUID_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             DatosUUID.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "BorrarInterfaceMotivoResponse");
        // Response wrapper for BorrarInterfaceMotivo.
        customSerializer = 
            new AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type Datos
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "datos");
        // Schema type datos, lower-case in XML with the Java class Datos.
        customSerializer = 
            new Datos_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             Datos.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerSIDocEni_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerSIDocEniResponse");
        // Response wrapper for obtenerSIDocEni.
        customSerializer = 
            new ConsultarPort_obtenerSIDocEni_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerSIDocEni_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static array type Documentos
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "documentos");
        // Unqualified item element name for the documentos array entries.
        itemQName = 
            new QName("", "item");
        // Element type documento; the Documento bean itself is registered further down under this
        // same QName.
        elementType = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "documento");
        // Array of Documento with rank 1 and open length, named documentos in XML.
        customSerializer = 
            new ObjectArraySerializer(name, 
                                      true, 
                                      true, 
                                      SOAPConstants.URI_ENCODING,
                                      itemQName,
                                      elementType,
                                      Documento.class,
                                      1,
                                      null,
                                      SOAPVersion.SOAP_11);
        // Referenceable like every array.
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        // Keyed by Documento[]; a single Documento uses its own entry.
        registerSerializer
            (mapping, 
             Documento[].class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "consultarInfoConDatosAplicacion");
        // Request wrapper for consultarInfoConDatosAplicacion; its response comes near the end.
        customSerializer = 
            new ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ValidarPort_ValidarConEstFirmasId_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/validar/binding",
                "ValidarConEstFirmasIdResponse");
        // Response wrapper for ValidarConEstFirmasId.
        customSerializer = 
            new ValidarPort_ValidarConEstFirmasId_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ValidarPort_ValidarConEstFirmasId_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_GetCadenasAFirmar_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "GetCadenasAFirmarResponse");
        // Response wrapper for GetCadenasAFirmar, the plural form without Alg.
        customSerializer = 
            new AlmacenarPort_GetCadenasAFirmar_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_GetCadenasAFirmar_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ValidarPort_ValidarConEstFirmasSec_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/validar/binding",
                "ValidarConEstFirmasSec");
        // Request wrapper for ValidarConEstFirmasSec.
        customSerializer = 
            new ValidarPort_ValidarConEstFirmasSec_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ValidarPort_ValidarConEstFirmasSec_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarFirma_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarFirmaResponse");
        // Response wrapper for AlmacenarFirma, the base form among the AlmacenarFirma variants.
        customSerializer = 
            new AlmacenarPort_AlmacenarFirma_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarFirma_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type VisualizarPort_visualizarDocMap_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/VisualizarS/binding",
                "visualizarDocMapResponse");
        // Response wrapper for visualizarDocMap.
        customSerializer = 
            new VisualizarPort_visualizarDocMap_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             VisualizarPort_visualizarDocMap_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_consultarAccesoVisorPDF_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "consultarAccesoVisorPDF");
        // Request wrapper for consultarAccesoVisorPDF; its reply, registered later, travels
        // alongside the respuestasConsultarAccesoVisorPDF array type.
        customSerializer = 
            new ConsultarPort_consultarAccesoVisorPDF_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_consultarAccesoVisorPDF_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_consultarInfoExtra_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "consultarInfoExtra");
        // Request wrapper for consultarInfoExtra, pairing with the response above.
        customSerializer = 
            new ConsultarPort_consultarInfoExtra_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_consultarInfoExtra_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type FirmarPort_FirmarOffline_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/Firmar/binding",
                "FirmarOffline");
        // Request wrapper for FirmarOffline, without Alg; the response comes last of all.
        customSerializer = 
            new FirmarPort_FirmarOffline_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             FirmarPort_FirmarOffline_RequestStruct.class,
             name, 
             customSerializer);
          
        // static array type JustificantesServicio
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "JustificantesServicio");
        // Item element name for the JustificantesServicio array.
        itemQName = 
            new QName("", "item");
        // Element type JustificanteServicio; the bean under this QName is registered a few blocks
        // later.
        elementType = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "JustificanteServicio");
        // Array of JustificanteServicio with rank 1 and open length.
        customSerializer = 
            new ObjectArraySerializer(name, 
                                      true, 
                                      true, 
                                      SOAPConstants.URI_ENCODING,
                                      itemQName,
                                      elementType,
                                      JustificanteServicio.class,
                                      1,
                                      null,
                                      SOAPVersion.SOAP_11);
        // Referenceable wrapper as for the other arrays.
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        // Keyed by JustificanteServicio[].
        registerSerializer
            (mapping, 
             JustificanteServicio[].class,
             name, 
             customSerializer);
          
        // static array type JustificantesServicioLoc
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "JustificantesServicioLoc");
        // Item element name for the JustificantesServicioLoc array.
        itemQName = 
            new QName("", "item");
        // Element type JustificanteServicioLoc, matching the QName registered for that bean
        // earlier.
        elementType = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "JustificanteServicioLoc");
        // Array of JustificanteServicioLoc with rank 1 and open length; it is separate from the
        // JustificantesServicio array above.
        customSerializer = 
            new ObjectArraySerializer(name, 
                                      true, 
                                      true, 
                                      SOAPConstants.URI_ENCODING,
                                      itemQName,
                                      elementType,
                                      JustificanteServicioLoc.class,
                                      1,
                                      null,
                                      SOAPVersion.SOAP_11);
        // Referenceable wrapper for the Loc array.
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        // Keyed by JustificanteServicioLoc[].
        registerSerializer
            (mapping, 
             JustificanteServicioLoc[].class,
             name, 
             customSerializer);
          
        // static type VisualizarPort_visualizar_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/VisualizarS/binding",
                "visualizar");
        // Request wrapper for visualizar.
        customSerializer = 
            new VisualizarPort_visualizar_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             VisualizarPort_visualizar_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerSI_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerSIResponse");
        // Response wrapper for obtenerSI, completing the pair whose request opened this method.
        customSerializer = 
            new ConsultarPort_obtenerSI_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerSI_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type JustificanteServicio
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "JustificanteServicio");
        // Schema type JustificanteServicio. This is the element QName the JustificantesServicio
        // array refers to.
        customSerializer = 
            new JustificanteServicio_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             JustificanteServicio.class,
             name, 
             customSerializer);
          
        // static type TipoFirma

        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "TipoFirma");
        // TipoFirma is the third simple-valued type, converted to and from text by
        // TipoFirma_Encoder.
        customSerializer = 
            new SimpleTypeSerializer(name, 
                                     true, 
                                     true, 
                                     SOAPConstants.URI_ENCODING,            
                                     TipoFirma_Encoder.getInstance());
        // Referenceable with the true flag, like the other simple types.
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             TipoFirma.class,
             name, 
             customSerializer);
          
        // static type ValidarPort_ValidarConEstFirmas_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/validar/binding",
                "ValidarConEstFirmasResponse");
        // Response wrapper for ValidarConEstFirmas.
        customSerializer = 
            new ValidarPort_ValidarConEstFirmas_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ValidarPort_ValidarConEstFirmas_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_archivarFirmasSI_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "archivarFirmasSIResponse");
        // Response wrapper for archivarFirmasSI.
        customSerializer = 
            new AlmacenarPort_archivarFirmasSI_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_archivarFirmasSI_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_RecuperarInterface_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "RecuperarInterface");
        // Request wrapper for RecuperarInterface.
        customSerializer = 
            new AlmacenarPort_RecuperarInterface_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_RecuperarInterface_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "ComponerFirmaYAlmacenar");
        // Request wrapper for ComponerFirmaYAlmacenar, the singular form.
        customSerializer = 
            new AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarFirmaCorrecta");
        // Request wrapper for AlmacenarFirmaCorrecta; its response comes near the end.
        customSerializer = 
            new AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type MatrizSistemas
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "MatrizSistemas");
        // Schema type MatrizSistemas.
        customSerializer = 
            new MatrizSistemas_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             MatrizSistemas.class,
             name, 
             customSerializer);
          
        // static type VisualizarPort_visualizarMap_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/VisualizarS/binding",
                "visualizarMapResponse");
        // Response wrapper for visualizarMap.
        customSerializer = 
            new VisualizarPort_visualizarMap_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             VisualizarPort_visualizarMap_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type VisualizarPort_validaVisualizaDoc_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/VisualizarS/binding",
                "validaVisualizaDoc");
        // Request wrapper for validaVisualizaDoc.
        customSerializer = 
            new VisualizarPort_validaVisualizaDoc_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             VisualizarPort_validaVisualizaDoc_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_establecerUUIDAplic_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "establecerUUIDAplic");
        // Request wrapper for establecerUUIDAplic.
        customSerializer = 
            new AlmacenarPort_establecerUUIDAplic_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_establecerUUIDAplic_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type RegistrarPort_registrar_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/RegistrarS/binding",
                "registrar");
        // Request wrapper for registrar in the RegistrarS namespace.
        customSerializer = 
            new RegistrarPort_registrar_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             RegistrarPort_registrar_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type Identificadores
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "Identificadores");
        // Schema type Identificadores, capitalised in XML as in Java.
        customSerializer = 
            new Identificadores_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             Identificadores.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerLocalizador_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerLocalizador");
        // Request wrapper for obtenerLocalizador.
        customSerializer = 
            new ConsultarPort_obtenerLocalizador_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerLocalizador_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type Documento
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "documento");
        // Schema type documento, the QName used as the element type of the documentos array.
        customSerializer = 
            new Documento_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             Documento.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_reselladoSistema_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "reselladoSistema");
        // Request wrapper for reselladoSistema in the almacenar namespace, built the same way as
        // the other operation structs.
        customSerializer = 
            new AlmacenarPort_reselladoSistema_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_reselladoSistema_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_BorrarInterface_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "BorrarInterfaceResponse");
        // Response wrapper for BorrarInterface; its request is registered later.
        customSerializer = 
            new AlmacenarPort_BorrarInterface_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_BorrarInterface_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerUUIDAplic_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerUUIDAplicResponse");
        // Response wrapper for obtenerUUIDAplic in the consultar namespace; establecerUUIDAplic
        // belongs to almacenar instead.
        customSerializer = 
            new ConsultarPort_obtenerUUIDAplic_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerUUIDAplic_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type DocumentoNew
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "documentoNew");
        // Schema type documentoNew, the base of the documentoNew* family.
        customSerializer = 
            new DocumentoNew_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             DocumentoNew.class,
             name, 
             customSerializer);
          
        // static array type ArrayString
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "ArrayString");
        // Item element name for ArrayString.
        itemQName = 
            new QName("", "item");
        // Second string array, of the same shape as ids (xsd:string elements, rank 1, open
        // length), but under the ArrayString QName.
        customSerializer = 
            new ObjectArraySerializer(name, 
                                      true, 
                                      true, 
                                      SOAPConstants.URI_ENCODING,
                                      itemQName,
                                      SchemaConstants.QNAME_TYPE_STRING,
                                      String.class,
                                      1,
                                      null,
                                      SOAPVersion.SOAP_11);
        // Referenceable wrapper, the same as for the ids array.
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        // Registers a second pair for String[], this time with ArrayString. Because the key is the
        // pair, the ids entry made earlier is a different key and stays in the mapping.
        registerSerializer
            (mapping, 
             String[].class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarDocumento_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarDocumentoResponse");
        // Response wrapper for AlmacenarDocumento.
        customSerializer = 
            new AlmacenarPort_AlmacenarDocumento_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarDocumento_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerSIDoc_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerSIDocResponse");
        // Response wrapper for obtenerSIDoc; its request follows immediately.
        customSerializer = 
            new ConsultarPort_obtenerSIDoc_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerSIDoc_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerSIDoc_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerSIDoc");
        // Request wrapper for obtenerSIDoc.
        customSerializer = 
            new ConsultarPort_obtenerSIDoc_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerSIDoc_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_consultarReduciendoXadesBes_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "consultarReduciendoXadesBesResponse");
        // Response wrapper for consultarReduciendoXadesBes.
        customSerializer = 
            new ConsultarPort_consultarReduciendoXadesBes_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_consultarReduciendoXadesBes_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerUUIDAplic_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerUUIDAplic");
        // Request wrapper for obtenerUUIDAplic.
        customSerializer = 
            new ConsultarPort_obtenerUUIDAplic_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerUUIDAplic_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type VisualizarPort_validaVisualiza_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/VisualizarS/binding",
                "validaVisualiza");
        // Request wrapper for validaVisualiza.
        customSerializer = 
            new VisualizarPort_validaVisualiza_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             VisualizarPort_validaVisualiza_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "consultarEstructuraFirmasContenidoResponse");
        // Response wrapper for consultarEstructuraFirmasContenido.
        customSerializer = 
            new ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ValidarPort_ValidarSec_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/validar/binding",
                "ValidarSecResponse");
        // Response wrapper for ValidarSec.
        customSerializer = 
            new ValidarPort_ValidarSec_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ValidarPort_ValidarSec_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ValidarPort_ValidarBatch_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/validar/binding",
                "ValidarBatch");
        // Request wrapper for ValidarBatch.
        customSerializer = 
            new ValidarPort_ValidarBatch_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ValidarPort_ValidarBatch_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_consultarReduciendoXadesXL_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "consultarReduciendoXadesXLResponse");
        // Response wrapper for consultarReduciendoXadesXL; its request follows a few blocks later.
        customSerializer = 
            new ConsultarPort_consultarReduciendoXadesXL_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_consultarReduciendoXadesXL_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarFirmaPooleadaResponse");
        // Response wrapper for AlmacenarFirmaPooleada.
        customSerializer = 
            new AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_BorrarInterface_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "BorrarInterface");
        // Request wrapper for BorrarInterface.
        customSerializer = 
            new AlmacenarPort_BorrarInterface_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_BorrarInterface_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_obtenerPDFSincrono_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "obtenerPDFSincrono");
        // Request wrapper for obtenerPDFSincrono.
        customSerializer = 
            new ConsultarPort_obtenerPDFSincrono_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_obtenerPDFSincrono_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_consultarAccesoVisorPDF_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "consultarAccesoVisorPDFResponse");
        // Response wrapper for consultarAccesoVisorPDF.
        customSerializer = 
            new ConsultarPort_consultarAccesoVisorPDF_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_consultarAccesoVisorPDF_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type VisualizarPort_obtenerUUID_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/VisualizarS/binding",
                "obtenerUUID");
        // Request wrapper for obtenerUUID in the VisualizarS namespace.
        customSerializer = 
            new VisualizarPort_obtenerUUID_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             VisualizarPort_obtenerUUID_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarFirmaPooleadaLocResponse");
        // Response wrapper for AlmacenarFirmaPooleadaLoc.
        customSerializer = 
            new AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarDocumento_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarDocumento");
        // Request wrapper for AlmacenarDocumento.
        customSerializer = 
            new AlmacenarPort_AlmacenarDocumento_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarDocumento_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarFirmaLoc_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarFirmaLoc");
        // Request wrapper for AlmacenarFirmaLoc.
        customSerializer = 
            new AlmacenarPort_AlmacenarFirmaLoc_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarFirmaLoc_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "consultarInfoConDatosAplicacionResponse");
        // Response wrapper for consultarInfoConDatosAplicacion.
        customSerializer = 
            new ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type DocumentoOffline
        name = 
            new QName("http://www.servicios-firma.es/servicios-firma.wsdl",
                "documentoOffline");
        // Schema type documentoOffline, with a lower-case d in XML.
        customSerializer = 
            new DocumentoOffline_SOAPSerializer
            (name, true, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(true, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             DocumentoOffline.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarFirmaCorrectaResponse");
        // Response wrapper for AlmacenarFirmaCorrecta.
        customSerializer = 
            new AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_existeDocumento_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "existeDocumento");
        // Request wrapper for existeDocumento.
        customSerializer = 
            new ConsultarPort_existeDocumento_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_existeDocumento_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_consultarReduciendoXadesXL_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "consultarReduciendoXadesXL");
        // Request wrapper for consultarReduciendoXadesXL.
        customSerializer = 
            new ConsultarPort_consultarReduciendoXadesXL_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_consultarReduciendoXadesXL_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type ConsultarPort_consultar_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/consultar/binding",
                "consultarResponse");
        // Response wrapper for consultar.
        customSerializer = 
            new ConsultarPort_consultar_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             ConsultarPort_consultar_ResponseStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "GetCadenasAFirmarAlg");
        // Request wrapper for GetCadenasAFirmarAlg.
        customSerializer = 
            new AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type AlmacenarPort_AlmacenarFirma_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/almacenar/binding",
                "AlmacenarFirma");
        // Request wrapper for AlmacenarFirma.
        customSerializer = 
            new AlmacenarPort_AlmacenarFirma_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             AlmacenarPort_AlmacenarFirma_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type FirmarPort_FirmarAlg_RequestStruct
        name = 
            new QName("http://www.servicios-firma.es/Firmar/binding",
                "FirmarAlg");
        // Request wrapper for FirmarAlg in the Firmar namespace.
        customSerializer = 
            new FirmarPort_FirmarAlg_RequestStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             FirmarPort_FirmarAlg_RequestStruct.class,
             name, 
             customSerializer);
          
        // static type FirmarPort_FirmarOffline_ResponseStruct
        name = 
            new QName("http://www.servicios-firma.es/Firmar/binding",
                "FirmarOfflineResponse");
        // Response wrapper for FirmarOffline, the last entry added to the mapping.
        customSerializer = 
            new FirmarPort_FirmarOffline_ResponseStruct_SOAPSerializer
            (name, false, true, SOAPConstants.URI_ENCODING);
        customSerializer = 
            new ReferenceableSerializerImpl(false, customSerializer, SOAPVersion.SOAP_11);
        registerSerializer
            (mapping, 
             FirmarPort_FirmarOffline_ResponseStruct.class,
             name, 
             customSerializer);
          
        // The registry is returned only after every entry is in place; the caller gets the
        // standard registry with all the mappings above added to its SOAP encoding mapping.
        return registry;
    }

    /**
     * Shared by every block in getRegistry. It takes a Serializer but must be given an object that
     * is also a Deserializer, because the same instance is used for both directions.
     */
    private static void registerSerializer(
                 TypeMapping mapping, 
                 Class javaType, 
                 QName xmlType, 
                 Serializer ser) {
         // Each singleton factory hands out the one given instance, so serializing and
         // deserializing share that object. The cast throws ClassCastException if ser does not
         // also implement Deserializer; every call above passes a ReferenceableSerializerImpl
         // built around a CombinedSerializer.
         mapping.register(javaType, xmlType,
                          new SingletonSerializerFactory(ser),
                          new SingletonDeserializerFactory((Deserializer)ser));
    }

}
