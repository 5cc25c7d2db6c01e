/*
 * Builds the JAX-RPC type-mapping registry a client uses to turn Java objects into XML and back,
 * for the types of a web service namespace and of the XML Signature namespace. getRegistry starts
 * from the runtime's standard registry and takes one type mapping from it. It then adds one entry
 * per schema type, pairing a Java class and a qualified XML name with an object that acts as both
 * serializer and deserializer. Complex types get their own generated literal serializer.
 * Enumerations and built-in simple types get a text encoder wrapped in
 * LiteralSimpleTypeSerializer, and several signature types stay raw SOAP elements. Every entry is
 * written through registerSerializer, so all registrations share the same factory wrapping.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.SerializerConstants;
import com.sun.xml.rpc.encoding.SingletonDeserializerFactory;
import com.sun.xml.rpc.encoding.SingletonSerializerFactory;
import com.sun.xml.rpc.encoding.literal.LiteralFragmentSerializer;
import com.sun.xml.rpc.encoding.literal.LiteralSimpleTypeSerializer;
import com.sun.xml.rpc.encoding.simpletype.XSDAnyURIEncoder;
import com.sun.xml.rpc.encoding.simpletype.XSDBase64BinaryEncoder;
import com.sun.xml.rpc.encoding.simpletype.XSDHexBinaryEncoder;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import java.net.URI;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;
import javax.xml.soap.SOAPElement;

/**
 * Has no fields, so each call to getRegistry starts again from createStandardTypeMappingRegistry,
 * and nothing is shared between instances or between calls; the caller owns the registry it gets
 * back.
 */
public class ServiciosEni_SerializerRegistry
    implements SerializerConstants
{
    
    /**
     * Every block below follows one pattern: assign qName, build cSer, then call
     * registerSerializer. The two locals are reused from block to block. A block that assigned
     * only one of them would, with no error, register the previous block's serializer under a new
     * name, or the new serializer under the previous name.
     */
    public TypeMappingRegistry getRegistry() {
        // Starts from the runtime's standard registry rather than an empty one, so the mappings it
        // already holds stay available next to the entries added below.
        TypeMappingRegistry registry = BasicService.createStandardTypeMappingRegistry();
        registry.getTypeMapping("http://www.w3.org/2002/06/soap-encoding");
        registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
        // Every registration in this method goes into this single mapping, the one the registry
        // holds under an empty encoding-style key, and every serializer added to it is a literal
        // one.
        TypeMapping mapping = registry.getTypeMapping("");
        // qName holds the XML type name of the current block, and cSer holds the serializer for
        // it. cSer is typed CombinedSerializer so that the same object can be given to both the
        // serializer factory and the deserializer factory in registerSerializer.
        QName qName;
        CombinedSerializer cSer;
        
        // SalidaGetCadenasAFirmarENI
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "SalidaGetCadenasAFirmarENI");
        // Generated serializers are built with the QName they are registered under, then an empty
        // string, then false, in that order; every complex type of the service namespace below
        // uses the same three-argument call.
        cSer = new SalidaGetCadenasAFirmarENI_LiteralSerializer(qName, "", false);
        // Binds the class and the XML name in both directions. The one serializer object writes
        // SalidaGetCadenasAFirmarENI instances as this type, and through the deserializer factory
        // it reads the type back into that class.
        registerSerializer(mapping, SalidaGetCadenasAFirmarENI.class, qName, cSer);
        
        // TipoParamEntradaAltaExpSGF
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParamEntradaAltaExpSGF");
        cSer = new TipoParamEntradaAltaExpSGF_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoParamEntradaAltaExpSGF.class, qName, cSer);
        
        // SalidaComponerFirmasYAlmacenarENI
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "SalidaComponerFirmasYAlmacenarENI");
        cSer = new SalidaComponerFirmasYAlmacenarENI_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, SalidaComponerFirmasYAlmacenarENI.class, qName, cSer);
        
        // SellosAAA
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "SellosAAA");
        cSer = new SellosAAA_LiteralSerializer(qName, "", false);
        // SellosAAA and SelloAAA, registered further down, are two distinct schema types with
        // their own classes and serializers. Registering the plural one does nothing for the
        // singular one, and the same holds for the other singular and plural pairs in this method.
        registerSerializer(mapping, SellosAAA.class, qName, cSer);
        
        // parametrosEntradaConsultarVersiones_SGF
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultarVersiones_SGF");
        // The XML local name starts with a lowercase letter while the Java class starts with an
        // uppercase one. QName comparison is case-sensitive, so the local part must keep the
        // schema's spelling exactly, or elements of this type would not match this entry.
        cSer = new ParametrosEntradaConsultarVersiones_SGF_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ParametrosEntradaConsultarVersiones_SGF.class, qName, cSer);
        
        // DocumentoPregeneradoENI
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "DocumentoPregeneradoENI");
        // DocumentoPregeneradoENI and DocumentoPregenerado differ only by a suffix but are
        // separate XML names, so each needs its own class, its own serializer and its own entry.
        cSer = new DocumentoPregeneradoENI_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, DocumentoPregeneradoENI.class, qName, cSer);
        
        // anyURI
        qName = SchemaConstants.QNAME_TYPE_ANY_URI;
        // Built-in simple types reuse the runtime's encoders instead of generated serializers. The
        // QName is the schema constant rather than a name in the service namespace, and the
        // constructor takes the name, an empty string and the encoder.
        cSer = new LiteralSimpleTypeSerializer(
            SchemaConstants.QNAME_TYPE_ANY_URI, 
            "", 
            XSDAnyURIEncoder.getInstance());
        // Pairs java.net.URI with the anyURI schema type, so the text of that type is read into
        // URI objects instead of plain strings, and URI objects are written back as text.
        registerSerializer(mapping, URI.class, qName, cSer);
        
        // SalidaGetCadenaAFirmarENI
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "SalidaGetCadenaAFirmarENI");
        cSer = new SalidaGetCadenaAFirmarENI_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, SalidaGetCadenaAFirmarENI.class, qName, cSer);
        
        // DatosContenido
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "DatosContenido");
        cSer = new DatosContenido_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, DatosContenido.class, qName, cSer);
        
        // DocumentoPregenerado
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "DocumentoPregenerado");
        cSer = new DocumentoPregenerado_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, DocumentoPregenerado.class, qName, cSer);
        
        // TipoEstadoElaboracion
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoEstadoElaboracion");
        cSer = new TipoEstadoElaboracion_LiteralSerializer(qName, "", false);
        // TipoEstadoElaboracion, EstadoElaboracion and EnumEstadoElaboracion are three separate
        // entries. The first two are complex types with generated serializers, while the Enum one,
        // the last block of this method, is a simple type handled through an encoder.
        registerSerializer(mapping, TipoEstadoElaboracion.class, qName, cSer);
        
        // parametrosEntradaConsultaTiposFirma
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultaTiposFirma");
        cSer = new ParametrosEntradaConsultaTiposFirma_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ParametrosEntradaConsultaTiposFirma.class, qName, cSer);
        
        // ExpedienteInsideInfo
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ExpedienteInsideInfo");
        cSer = new ExpedienteInsideInfo_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ExpedienteInsideInfo.class, qName, cSer);
        
        // ClaseFirma
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ClaseFirma");
        cSer = new ClaseFirma_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ClaseFirma.class, qName, cSer);
        
        // ResultadoConsultarMetadatos
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ResultadoConsultarMetadatos");
        cSer = new ResultadoConsultarMetadatos_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ResultadoConsultarMetadatos.class, qName, cSer);
        
        // ResultadoConsultaIDENI
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ResultadoConsultaIDENI");
        cSer = new ResultadoConsultaIDENI_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ResultadoConsultaIDENI.class, qName, cSer);
        
        // parametrosEntradaAltaConvENI_SGF
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaAltaConvENI_SGF");
        cSer = new ParametrosEntradaAltaConvENI_SGF_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ParametrosEntradaAltaConvENI_SGF.class, qName, cSer);
        
        // VersionDocumento
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "VersionDocumento");
        cSer = new VersionDocumento_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, VersionDocumento.class, qName, cSer);
        
        // SelloAAA
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "SelloAAA");
        cSer = new SelloAAA_LiteralSerializer(qName, "", false);
        // Singular counterpart of SellosAAA; it keeps its own QName, class and serializer.
        registerSerializer(mapping, SelloAAA.class, qName, cSer);
        
        // DigestMethodType
        qName = new QName("http://www.w3.org/2000/09/xmldsig#", "DigestMethodType");
        // Some XML Signature types here are not bound to generated classes.
        // LiteralFragmentSerializer keeps such an element as a SOAPElement tree, read and built
        // through the javax.xml.soap element API. Its constructor takes the boolean before the
        // empty string, the reverse of the generated serializers' order.
        cSer = new LiteralFragmentSerializer(qName, false, "");
        // SOAPElement.class is registered here and again for SignatureMethodType,
        // CanonicalizationMethodType, anyType, TransformType, ObjectType and KeyInfoType. Only the
        // XML name tells these seven entries apart.
        registerSerializer(mapping, SOAPElement.class, qName, cSer);
        
        // parametrosEntradaExtraerInfoDocInside
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaExtraerInfoDocInside");
        cSer = new ParametrosEntradaExtraerInfoDocInside_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ParametrosEntradaExtraerInfoDocInside.class, qName, cSer);
        
        // AutenticacionSGIFE
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
        cSer = new AutenticacionSGIFE_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, AutenticacionSGIFE.class, qName, cSer);
        
        // TipoResultadoValidacionDocumentoInside
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoResultadoValidacionDocumentoInside");
        cSer = new TipoResultadoValidacionDocumentoInside_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoResultadoValidacionDocumentoInside.class, qName, cSer);
        
        // TipoCambiarEstadoExpediente
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoCambiarEstadoExpediente");
        cSer = new TipoCambiarEstadoExpediente_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoCambiarEstadoExpediente.class, qName, cSer);
        
        // Formatos
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "Formatos");
        cSer = new Formatos_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, Formatos.class, qName, cSer);
        
        // EnumTipoVersFirma
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumTipoVersFirma");
        // Enumerations use LiteralSimpleTypeSerializer with a generated encoder. The encoder is
        // obtained through its static getInstance and converts between EnumTipoVersFirma values
        // and the element's text. The serializer is built from qName, an empty string and that
        // encoder.
        cSer = new LiteralSimpleTypeSerializer(
            qName, 
            "", 
            EnumTipoVersFirma_Encoder.getInstance());
        // The class is written fully qualified, but it names the type in this same package, which
        // is the class the short name would resolve to, since no import brings in another
        // EnumTipoVersFirma.
        registerSerializer(mapping, es.cylenia.cliente.CompiladoWS.EnumTipoVersFirma.class, qName, cSer);
        
        // parametrosSalidaValidarDocumentoEniFile
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosSalidaValidarDocumentoEniFile");
        cSer = new ParametrosSalidaValidarDocumentoEniFile_LiteralSerializer(qName, "", false);
        // parametrosSalidaValidarDocumentoEniFile and parametrosEntradaValidarDocumentoEniFile are
        // separate types registered in separate blocks, and neither entry serves the other.
        registerSerializer(mapping, ParametrosSalidaValidarDocumentoEniFile.class, qName, cSer);
        
        // TipoMetadatosAdicionales
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatosAdicionales");
        cSer = new TipoMetadatosAdicionales_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoMetadatosAdicionales.class, qName, cSer);
        
        // SignedInfoType
        qName = new QName("http://www.w3.org/2000/09/xmldsig#", "SignedInfoType");
        cSer = new SignedInfoType_LiteralSerializer(qName, "", false);
        // SignedInfoType, ReferenceType, TransformsType, SignatureType and SignatureValueType come
        // from the XML Signature namespace yet have generated classes and serializers, unlike the
        // seven types mapped to SOAPElement fragments.
        registerSerializer(mapping, SignedInfoType.class, qName, cSer);
        
        // ResultadoConsultaSGIFE
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ResultadoConsultaSGIFE");
        cSer = new ResultadoConsultaSGIFE_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ResultadoConsultaSGIFE.class, qName, cSer);
        
        // TipoOpcionValidacionDocumento
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoOpcionValidacionDocumento");
        cSer = new LiteralSimpleTypeSerializer(
            qName, 
            "", 
            TipoOpcionValidacionDocumento_Encoder.getInstance());
        // Also a simple type handled through an encoder, though its name has no Enum prefix; it is
        // registered under the short class name.
        registerSerializer(mapping, TipoOpcionValidacionDocumento.class, qName, cSer);
        
        // TiposFirma
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TiposFirma");
        cSer = new TiposFirma_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TiposFirma.class, qName, cSer);
        
        // parametrosEntradaModificarDocumento_SGF
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaModificarDocumento_SGF");
        cSer = new ParametrosEntradaModificarDocumento_SGF_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ParametrosEntradaModificarDocumento_SGF.class, qName, cSer);
        
        // TipoContenido
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoContenido");
        cSer = new TipoContenido_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoContenido.class, qName, cSer);
        
        // base64Binary
        qName = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
        // base64Binary is a schema built-in, so the name comes from SchemaConstants and the
        // runtime's base64 encoder does the conversion.
        cSer = new LiteralSimpleTypeSerializer(
            SchemaConstants.QNAME_TYPE_BASE64_BINARY, 
            "", 
            XSDBase64BinaryEncoder.getInstance());
        // byte[] is registered twice: here for base64Binary, and below for hexBinary. The two
        // entries share the Java class and differ only in XML name and encoder. For example, a
        // one-byte array holding 16 is written as "EA==" under this type and as "10" under
        // hexBinary.
        registerSerializer(mapping, byte[].class, qName, cSer);
        
        // ContenidoFirma
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ContenidoFirma");
        cSer = new ContenidoFirma_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ContenidoFirma.class, qName, cSer);
        
        // TipoParamEntradaAltaCarpCarp
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParamEntradaAltaCarpCarp");
        cSer = new TipoParamEntradaAltaCarpCarp_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoParamEntradaAltaCarpCarp.class, qName, cSer);
        
        // parametrosEntradaComponerFirmasYAlmacenarENI
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaComponerFirmasYAlmacenarENI");
        cSer = new ParametrosEntradaComponerFirmasYAlmacenarENI_LiteralSerializer(qName, "", false);
        // parametrosEntradaComponerFirmasYAlmacenarENI and
        // parametrosEntradaComponerFirmaYAlmacenarENI, registered later, differ by one letter.
        // Each QName must stay paired with its own class, because swapping them would attach a
        // serializer to a name of the other type.
        registerSerializer(mapping, ParametrosEntradaComponerFirmasYAlmacenarENI.class, qName, cSer);
        
        // ResultadoPuestaDisposicionENI
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ResultadoPuestaDisposicionENI");
        cSer = new ResultadoPuestaDisposicionENI_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ResultadoPuestaDisposicionENI.class, qName, cSer);
        
        // parametrosEntradaConsultarSellosAAA
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultarSellosAAA");
        cSer = new ParametrosEntradaConsultarSellosAAA_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ParametrosEntradaConsultarSellosAAA.class, qName, cSer);
        
        // TipoParamEntradaModifMetaEXP
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParamEntradaModifMetaEXP");
        cSer = new TipoParamEntradaModifMetaEXP_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoParamEntradaModifMetaEXP.class, qName, cSer);
        
        // TipoMetadatos
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatos");
        cSer = new TipoMetadatos_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoMetadatos.class, qName, cSer);
        
        // SignatureMethodType
        qName = new QName("http://www.w3.org/2000/09/xmldsig#", "SignatureMethodType");
        // Another raw-fragment entry for SOAPElement. The same QName object is given to the
        // fragment serializer and to registerSerializer, which keeps the serializer's type name
        // and the mapping key identical.
        cSer = new LiteralFragmentSerializer(qName, false, "");
        registerSerializer(mapping, SOAPElement.class, qName, cSer);
        
        // Firmas
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "Firmas");
        cSer = new Firmas_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, Firmas.class, qName, cSer);
        
        // TipoMetadatoAdicional
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatoAdicional");
        cSer = new TipoMetadatoAdicional_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoMetadatoAdicional.class, qName, cSer);
        
        // EnumTipoFirma
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumTipoFirma");
        cSer = new LiteralSimpleTypeSerializer(
            qName, 
            "", 
            EnumTipoFirma_Encoder.getInstance());
        // Built with the same encoder-based pattern as the other Enum types: the encoder comes
        // from EnumTipoFirma_Encoder.getInstance, and the class is named fully qualified within
        // this package.
        registerSerializer(mapping, es.cylenia.cliente.CompiladoWS.EnumTipoFirma.class, qName, cSer);
        
        // CanonicalizationMethodType
        qName = new QName("http://www.w3.org/2000/09/xmldsig#", "CanonicalizationMethodType");
        cSer = new LiteralFragmentSerializer(qName, false, "");
        // CanonicalizationMethodType is kept as a SOAPElement fragment too, so code that needs its
        // contents walks the element tree instead of calling typed accessors.
        registerSerializer(mapping, SOAPElement.class, qName, cSer);
        
        // EnumAcuerdos
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumAcuerdos");
        cSer = new LiteralSimpleTypeSerializer(
            qName, 
            "", 
            EnumAcuerdos_Encoder.getInstance());
        registerSerializer(mapping, es.cylenia.cliente.CompiladoWS.EnumAcuerdos.class, qName, cSer);
        
        // FirmaConCertificado
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "FirmaConCertificado");
        cSer = new FirmaConCertificado_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, FirmaConCertificado.class, qName, cSer);
        
        // ReferenceType
        qName = new QName("http://www.w3.org/2000/09/xmldsig#", "ReferenceType");
        cSer = new ReferenceType_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ReferenceType.class, qName, cSer);
        
        // parametrosEntradaComponerFirmaYAlmacenarENI
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaComponerFirmaYAlmacenarENI");
        cSer = new ParametrosEntradaComponerFirmaYAlmacenarENI_LiteralSerializer(qName, "", false);
        // Singular counterpart of the ComponerFirmasYAlmacenarENI request type registered earlier,
        // with its own class and serializer.
        registerSerializer(mapping, ParametrosEntradaComponerFirmaYAlmacenarENI.class, qName, cSer);
        
        // parametrosEntradaConsultarDocumento_SGF
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultarDocumento_SGF");
        cSer = new ParametrosEntradaConsultarDocumento_SGF_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ParametrosEntradaConsultarDocumento_SGF.class, qName, cSer);
        
        // TipoParametrosEntradaConsultarMetadatos
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParametrosEntradaConsultarMetadatos");
        cSer = new TipoParametrosEntradaConsultarMetadatos_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoParametrosEntradaConsultarMetadatos.class, qName, cSer);
        
        // TipoVersionInside
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoVersionInside");
        cSer = new TipoVersionInside_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoVersionInside.class, qName, cSer);
        
        // EstadoElaboracion
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EstadoElaboracion");
        cSer = new EstadoElaboracion_LiteralSerializer(qName, "", false);
        // EstadoElaboracion and EstadosElaboracion, registered later, are separate schema types.
        // The same singular and plural split appears for VersionDocumento and VersionesDocumento,
        // ClaseDocumento and ClasesDocumento, and Formato and Formatos.
        registerSerializer(mapping, EstadoElaboracion.class, qName, cSer);
        
        // parametrosEntradaAltaDocumentoPregeneradoENI_SGF
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaAltaDocumentoPregeneradoENI_SGF");
        cSer = new ParametrosEntradaAltaDocumentoPregeneradoENI_SGF_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ParametrosEntradaAltaDocumentoPregeneradoENI_SGF.class, qName, cSer);
        
        // TipoParametrosEntradaObtenerIdentificadorENI
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParametrosEntradaObtenerIdentificadorENI");
        cSer = new TipoParametrosEntradaObtenerIdentificadorENI_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoParametrosEntradaObtenerIdentificadorENI.class, qName, cSer);
        
        // parametrosEntradaValidarDocumentoEniFile
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaValidarDocumentoEniFile");
        cSer = new ParametrosEntradaValidarDocumentoEniFile_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ParametrosEntradaValidarDocumentoEniFile.class, qName, cSer);
        
        // TipoDocumentoAsociadoAExpediente
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoDocumentoAsociadoAExpediente");
        cSer = new TipoDocumentoAsociadoAExpediente_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoDocumentoAsociadoAExpediente.class, qName, cSer);
        
        // anyType
        qName = SchemaConstants.QNAME_TYPE_URTYPE;
        cSer = new LiteralFragmentSerializer(SchemaConstants.QNAME_TYPE_URTYPE, false, "");
        // The schema's ur-type is handled as a raw fragment as well. The SchemaConstants name
        // serves both as the registered key and as the serializer's own type name, so anything
        // typed this way comes back as a SOAPElement.
        registerSerializer(mapping, SOAPElement.class, qName, cSer);
        
        // TipoOpcionesValidacionDocumentoInside
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoOpcionesValidacionDocumentoInside");
        cSer = new TipoOpcionesValidacionDocumentoInside_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoOpcionesValidacionDocumentoInside.class, qName, cSer);
        
        // ClaseDocumento
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ClaseDocumento");
        cSer = new ClaseDocumento_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ClaseDocumento.class, qName, cSer);
        
        // TipoConsultaExpediente
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoConsultaExpediente");
        cSer = new TipoConsultaExpediente_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoConsultaExpediente.class, qName, cSer);
        
        // TipoParamBorrarCarpExp
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParamBorrarCarpExp");
        cSer = new TipoParamBorrarCarpExp_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoParamBorrarCarpExp.class, qName, cSer);
        
        // EnumEstadoExpediente
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumEstadoExpediente");
        cSer = new LiteralSimpleTypeSerializer(
            qName, 
            "", 
            EnumEstadoExpediente_Encoder.getInstance());
        registerSerializer(mapping, es.cylenia.cliente.CompiladoWS.EnumEstadoExpediente.class, qName, cSer);
        
        // TipoResultadoValidacionDetalleDocumentoInside
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoResultadoValidacionDetalleDocumentoInside");
        cSer = new TipoResultadoValidacionDetalleDocumentoInside_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoResultadoValidacionDetalleDocumentoInside.class, qName, cSer);
        
        // CSV
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "CSV");
        cSer = new CSV_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, CSV.class, qName, cSer);
        
        // parametrosEntradaAltaDocENI_SGF
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaAltaDocENI_SGF");
        cSer = new ParametrosEntradaAltaDocENI_SGF_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ParametrosEntradaAltaDocENI_SGF.class, qName, cSer);
        
        // parametrosEntradaGetCadenasAFirmarENI
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaGetCadenasAFirmarENI");
        cSer = new ParametrosEntradaGetCadenasAFirmarENI_LiteralSerializer(qName, "", false);
        // Three request types share the GetCadena stem: this one,
        // parametrosEntradaGetCadenaAFirmarAlgENI and parametrosEntradaGetCadenaAFirmarENI further
        // down. Each has its own QName and class, so an object of one class is always written
        // under that class's own type name.
        registerSerializer(mapping, ParametrosEntradaGetCadenasAFirmarENI.class, qName, cSer);
        
        // TransformsType
        qName = new QName("http://www.w3.org/2000/09/xmldsig#", "TransformsType");
        cSer = new TransformsType_LiteralSerializer(qName, "", false);
        // TransformsType has a generated serializer, while TransformType, differing only by the
        // letter s, is registered further down as a SOAPElement fragment; the two names must not
        // be swapped.
        registerSerializer(mapping, TransformsType.class, qName, cSer);
        
        // TipoFirmasElectronicas
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoFirmasElectronicas");
        cSer = new TipoFirmasElectronicas_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoFirmasElectronicas.class, qName, cSer);
        
        // EnumTipoDocumental
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumTipoDocumental");
        cSer = new LiteralSimpleTypeSerializer(
            qName, 
            "", 
            EnumTipoDocumental_Encoder.getInstance());
        registerSerializer(mapping, es.cylenia.cliente.CompiladoWS.EnumTipoDocumental.class, qName, cSer);
        
        // TipoDocumento
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoDocumento");
        cSer = new TipoDocumento_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoDocumento.class, qName, cSer);
        
        // hexBinary
        qName = SchemaConstants.QNAME_TYPE_HEX_BINARY;
        // The second byte[] entry. The runtime's hex encoder writes each byte as two hexadecimal
        // digits, so the same array is written as twice as many characters as it has bytes.
        cSer = new LiteralSimpleTypeSerializer(
            SchemaConstants.QNAME_TYPE_HEX_BINARY, 
            "", 
            XSDHexBinaryEncoder.getInstance());
        // Shares byte[] with the base64Binary entry, so only the XML name decides whether a byte
        // array is written as base64 or as hexadecimal text.
        registerSerializer(mapping, byte[].class, qName, cSer);
        
        // ResultadoSGIFE
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ResultadoSGIFE");
        cSer = new ResultadoSGIFE_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ResultadoSGIFE.class, qName, cSer);
        
        // EnumTipoResultado
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumTipoResultado");
        cSer = new LiteralSimpleTypeSerializer(
            qName, 
            "", 
            EnumTipoResultado_Encoder.getInstance());
        registerSerializer(mapping, es.cylenia.cliente.CompiladoWS.EnumTipoResultado.class, qName, cSer);
        
        // parametrosEntradaConsultaTiposDocumento
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultaTiposDocumento");
        cSer = new ParametrosEntradaConsultaTiposDocumento_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ParametrosEntradaConsultaTiposDocumento.class, qName, cSer);
        
        // parametrosEntradaConsultaEstadosElaboracion
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultaEstadosElaboracion");
        cSer = new ParametrosEntradaConsultaEstadosElaboracion_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ParametrosEntradaConsultaEstadosElaboracion.class, qName, cSer);
        
        // TipoDocumentoValidacionInside
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoDocumentoValidacionInside");
        cSer = new TipoDocumentoValidacionInside_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoDocumentoValidacionInside.class, qName, cSer);
        
        // TipoParamEntradaVincDocExp
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParamEntradaVincDocExp");
        cSer = new TipoParamEntradaVincDocExp_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoParamEntradaVincDocExp.class, qName, cSer);
        
        // parametrosEntradaConsultaFormatos
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultaFormatos");
        cSer = new ParametrosEntradaConsultaFormatos_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ParametrosEntradaConsultaFormatos.class, qName, cSer);
        
        // TipoParamEntradaPuestaDisposicionENI
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParamEntradaPuestaDisposicionENI");
        cSer = new TipoParamEntradaPuestaDisposicionENI_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoParamEntradaPuestaDisposicionENI.class, qName, cSer);
        
        // TransformType
        qName = new QName("http://www.w3.org/2000/09/xmldsig#", "TransformType");
        cSer = new LiteralFragmentSerializer(qName, false, "");
        // TransformType stays a SOAPElement fragment, unlike TransformsType above, which has a
        // generated class.
        registerSerializer(mapping, SOAPElement.class, qName, cSer);
        
        // TipoMetadatosExp
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatosExp");
        cSer = new TipoMetadatosExp_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoMetadatosExp.class, qName, cSer);
        
        // VersionesDocumento
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "VersionesDocumento");
        cSer = new VersionesDocumento_LiteralSerializer(qName, "", false);
        // Plural counterpart of VersionDocumento, with a separate class and serializer.
        registerSerializer(mapping, VersionesDocumento.class, qName, cSer);
        
        // parametrosEntradaGetCadenaAFirmarAlgENI
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaGetCadenaAFirmarAlgENI");
        cSer = new ParametrosEntradaGetCadenaAFirmarAlgENI_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ParametrosEntradaGetCadenaAFirmarAlgENI.class, qName, cSer);
        
        // TipoResultadoConsultaExpediente
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoResultadoConsultaExpediente");
        cSer = new TipoResultadoConsultaExpediente_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoResultadoConsultaExpediente.class, qName, cSer);
        
        // ObjectType
        qName = new QName("http://www.w3.org/2000/09/xmldsig#", "ObjectType");
        cSer = new LiteralFragmentSerializer(qName, false, "");
        // ObjectType is another raw fragment, so whatever it wraps stays an untyped element tree.
        registerSerializer(mapping, SOAPElement.class, qName, cSer);
        
        // EstadosElaboracion
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EstadosElaboracion");
        cSer = new EstadosElaboracion_LiteralSerializer(qName, "", false);
        // Plural counterpart of EstadoElaboracion; the two entries are independent.
        registerSerializer(mapping, EstadosElaboracion.class, qName, cSer);
        
        // ClasesDocumento
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "ClasesDocumento");
        cSer = new ClasesDocumento_LiteralSerializer(qName, "", false);
        // Plural counterpart of ClaseDocumento; the two entries are independent.
        registerSerializer(mapping, ClasesDocumento.class, qName, cSer);
        
        // WSCredentialInside
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "WSCredentialInside");
        cSer = new WSCredentialInside_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, WSCredentialInside.class, qName, cSer);
        
        // SignatureType
        qName = new QName("http://www.w3.org/2000/09/xmldsig#", "SignatureType");
        cSer = new SignatureType_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, SignatureType.class, qName, cSer);
        
        // KeyInfoType
        qName = new QName("http://www.w3.org/2000/09/xmldsig#", "KeyInfoType");
        cSer = new LiteralFragmentSerializer(qName, false, "");
        // KeyInfoType is the last of the seven SOAPElement fragment entries, again told apart from
        // the others only by its XML Signature name.
        registerSerializer(mapping, SOAPElement.class, qName, cSer);
        
        // TipoParamEntradaAltaCarpExp
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoParamEntradaAltaCarpExp");
        cSer = new TipoParamEntradaAltaCarpExp_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, TipoParamEntradaAltaCarpExp.class, qName, cSer);
        
        // parametrosEntradaConsultarContenido_SGF
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaConsultarContenido_SGF");
        cSer = new ParametrosEntradaConsultarContenido_SGF_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ParametrosEntradaConsultarContenido_SGF.class, qName, cSer);
        
        // Formato
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "Formato");
        cSer = new Formato_LiteralSerializer(qName, "", false);
        // Singular counterpart of Formatos, registered earlier; it keeps its own entry.
        registerSerializer(mapping, Formato.class, qName, cSer);
        
        // SignatureValueType
        qName = new QName("http://www.w3.org/2000/09/xmldsig#", "SignatureValueType");
        cSer = new SignatureValueType_LiteralSerializer(qName, "", false);
        // SignatureValueType is the last XML Signature type in this method with a generated
        // serializer.
        registerSerializer(mapping, SignatureValueType.class, qName, cSer);
        
        // parametrosEntradaGetCadenaAFirmarENI
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "parametrosEntradaGetCadenaAFirmarENI");
        cSer = new ParametrosEntradaGetCadenaAFirmarENI_LiteralSerializer(qName, "", false);
        registerSerializer(mapping, ParametrosEntradaGetCadenaAFirmarENI.class, qName, cSer);
        
        // EnumEstadoElaboracion
        qName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "EnumEstadoElaboracion");
        cSer = new LiteralSimpleTypeSerializer(
            qName, 
            "", 
            EnumEstadoElaboracion_Encoder.getInstance());
        // Last Enum simple type. After this block the mapping holds every entry this method adds,
        // and nothing else is registered before the registry is returned.
        registerSerializer(mapping, es.cylenia.cliente.CompiladoWS.EnumEstadoElaboracion.class, qName, cSer);
        
        // Returns the whole registry rather than only the mapping that was filled, so the caller
        // still reaches the standard mappings alongside these entries.
        return registry;
    }
    
    /**
     * Takes the serializer typed as Serializer but also uses it as a deserializer, so the object
     * passed in must implement both interfaces, or the cast below throws ClassCastException when
     * the entry is registered. Every call in getRegistry passes a CombinedSerializer.
     */
    private static void registerSerializer(
        TypeMapping mapping, 
        java.lang.Class javaType, 
        QName xmlType,
        Serializer ser) {
        // Wraps the one object in both a SingletonSerializerFactory and a
        // SingletonDeserializerFactory, so the mapping hands out that same instance both for
        // writing and for reading this pair of Java class and XML name.
        mapping.register(javaType, xmlType, new SingletonSerializerFactory(ser),
            new SingletonDeserializerFactory((Deserializer) ser));
    }
    
}
