/*
 * Converts TipoMetadatos objects to and from literal XML for the JAX-RPC runtime. The registry
 * first calls initialize, which fetches one serializer per field type: string, dateTime, boolean
 * and the two service enumerations. doSerialize and doDeserialize then hand every child element to
 * those shared serializers. Both directions use one fixed element order: versionNTI,
 * identificador, organo (which may repeat), fechaCaptura, origenCiudadanoAdministracion,
 * estadoElaboracion, tipoDocumental and id. Every child is optional, so a field that doSerialize
 * leaves out because it is null is read back as null.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

public class TipoMetadatos_LiteralSerializer extends LiteralObjectSerializerBase
        implements Initializable {
    /**
     * Element names use an empty namespace URI, so children are matched unqualified; among the
     * names built here, only the two enumeration type names below carry the service namespace.
     */
    private static final javax.xml.namespace.QName VERSION_NTI_QNAME = new javax.xml.namespace.QName(
            "", "versionNTI");
    private static final javax.xml.namespace.QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * One serializer covers four elements: versionNTI, identificador, every organo and id. It
     * stays null until initialize assigns it.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
    private static final javax.xml.namespace.QName IDENTIFICADOR_QNAME = new javax.xml.namespace.QName(
            "", "identificador");
    private static final javax.xml.namespace.QName ORGANO_QNAME = new javax.xml.namespace.QName(
            "", "organo");
    private static final javax.xml.namespace.QName FECHA_CAPTURA_QNAME = new javax.xml.namespace.QName(
            "", "fechaCaptura");
    private static final javax.xml.namespace.QName DATE_TIME_TYPE_QNAME = SchemaConstants.QNAME_TYPE_DATE_TIME;
    private com.sun.xml.rpc.encoding.CombinedSerializer calendarSerializer;
    private static final javax.xml.namespace.QName ORIGEN_CIUDADANO_ADMINISTRACION_QNAME = new javax.xml.namespace.QName(
            "", "origenCiudadanoAdministracion");
    private static final javax.xml.namespace.QName BOOLEAN_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
    /**
     * The flag is registered as java.lang.Boolean rather than the primitive, which lets an absent
     * element leave the field null.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer booleanSerializer;
    private static final javax.xml.namespace.QName ESTADO_ELABORACION_QNAME = new javax.xml.namespace.QName(
            "", "estadoElaboracion");
    /**
     * The enumeration type names are qualified by the service namespace, unlike the element names,
     * and initialize looks the serializers up under exactly these names.
     */
    private static final javax.xml.namespace.QName TIPO_ESTADO_ELABORACION_TYPE_QNAME = new javax.xml.namespace.QName(
            "http://www.servicios-eni.es/servicios-eni.wsdl",
            "TipoEstadoElaboracion");
    private com.sun.xml.rpc.encoding.CombinedSerializer tipoEstadoElaboracionSerializer;
    private static final javax.xml.namespace.QName TIPO_DOCUMENTAL_QNAME = new javax.xml.namespace.QName(
            "", "tipoDocumental");
    private static final javax.xml.namespace.QName ENUM_TIPO_DOCUMENTAL_TYPE_QNAME = new javax.xml.namespace.QName(
            "http://www.servicios-eni.es/servicios-eni.wsdl",
            "EnumTipoDocumental");
    private com.sun.xml.rpc.encoding.CombinedSerializer enumTipoDocumentalSerializer;
    private static final javax.xml.namespace.QName ID_QNAME = new javax.xml.namespace.QName(
            "", "id");

    /**
     * Same as the three-argument form with encodeType set to false.
     */
    public TipoMetadatos_LiteralSerializer(javax.xml.namespace.QName type,
            java.lang.String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public TipoMetadatos_LiteralSerializer(javax.xml.namespace.QName type,
            java.lang.String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Must run before any serialize or deserialize call, because it fills all five serializer
     * fields. Each lookup uses the empty encoding string, the Java class and the XML type name.
     * Each result is cast to CombinedSerializer, so a registry entry of another kind raises
     * ClassCastException.
     */
    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry)
            throws java.lang.Exception {
        stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
                "", java.lang.String.class, STRING_TYPE_QNAME);
        calendarSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
                "", java.util.Calendar.class, DATE_TIME_TYPE_QNAME);
        booleanSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
                "", java.lang.Boolean.class, BOOLEAN_TYPE_QNAME);
        tipoEstadoElaboracionSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
                "", es.cylenia.cliente.CompiladoWS.TipoEstadoElaboracion.class,
                TIPO_ESTADO_ELABORACION_TYPE_QNAME);
        enumTipoDocumentalSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
                "", es.cylenia.cliente.CompiladoWS.EnumTipoDocumental.class,
                ENUM_TIPO_DOCUMENTAL_TYPE_QNAME);
    }

    /**
     * Each step checks only whether the current element is a start tag (state 1) with the expected
     * name; if not, the field stays null and the next step sees the same element. Example:
     * children identificador, organo A, organo B and id leave versionNTI null, set identificador,
     * collect organo as {A, B}, skip the four middle fields, set id and end on the closing tag. An
     * out-of-order element, such as versionNTI after identificador, is never consumed, so the
     * final state check rejects it.
     */
    public java.lang.Object doDeserialize(
            com.sun.xml.rpc.streaming.XMLReader reader,
            com.sun.xml.rpc.encoding.SOAPDeserializationContext context)
            throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.TipoMetadatos instance = new es.cylenia.cliente.CompiladoWS.TipoMetadatos();
        java.lang.Object member = null;
        javax.xml.namespace.QName elementName = null;
        // Moves from the enclosing start tag to the first child, or to the end tag when there are
        // no children.
        reader.nextElementContent();
        elementName = reader.getName();
        if (((reader.getState() == 1) && elementName.equals(VERSION_NTI_QNAME))) {
            member = stringSerializer.deserialize(VERSION_NTI_QNAME,
                    reader, context);
            // A present element that decodes to null is rejected rather than stored, so a present
            // element always yields a non-null field.
            if (member == null) {
                throw new com.sun.xml.rpc.encoding.DeserializationException(
                        "literal.unexpectedNull");
            }
            instance.setVersionNTI((java.lang.String) member);
            // Steps past the consumed element so that the next step's getName sees the following
            // sibling; every branch below repeats this.
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (((reader.getState() == 1) && elementName.equals(IDENTIFICADOR_QNAME))) {
            member = stringSerializer.deserialize(IDENTIFICADOR_QNAME,
                    reader, context);
            if (member == null) {
                throw new com.sun.xml.rpc.encoding.DeserializationException(
                        "literal.unexpectedNull");
            }
            instance.setIdentificador((java.lang.String) member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (((reader.getState() == 1) && elementName.equals(ORGANO_QNAME))) {
            // organo may repeat: the loop keeps consuming while the next start tag is still
            // organo, so consecutive organo elements become one array. organo elements separated
            // by another element are not gathered together.
            java.util.List values = new java.util.ArrayList();
            do {
                member = stringSerializer.deserialize(ORGANO_QNAME,
                        reader, context);
                if (member == null) {
                    throw new com.sun.xml.rpc.encoding.DeserializationException(
                            "literal.unexpectedNull");
                }
                values.add(member);
                reader.nextElementContent();
                elementName = reader.getName();
            } while (((reader.getState() == 1) && elementName.equals(ORGANO_QNAME)));
            // toArray fills the presized String array and returns it, giving a String[] of exactly
            // the collected count, for example 2 for organo A and B.
            member = new java.lang.String[values.size()];
            member = (java.lang.String[]) values.toArray((java.lang.Object[]) member);
            instance.setOrgano((java.lang.String[]) member);
        } else {
            // If the element after identificador is not organo, organo stays null and the reader
            // must be on a later start element (state 1), such as fechaCaptura, or on the end tag
            // (state 2). Any other state raises expectedElementName.
            if ((reader.getState() != 2) && (reader.getState() != 1)) {
                throw new com.sun.xml.rpc.encoding.DeserializationException(
                        "literal.expectedElementName",
                        reader.getName().toString());
            }
        }
        elementName = reader.getName();
        if (((reader.getState() == 1) && elementName.equals(FECHA_CAPTURA_QNAME))) {
            member = calendarSerializer.deserialize(FECHA_CAPTURA_QNAME,
                    reader, context);
            if (member == null) {
                throw new com.sun.xml.rpc.encoding.DeserializationException(
                        "literal.unexpectedNull");
            }
            instance.setFechaCaptura((java.util.Calendar) member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (((reader.getState() == 1) && elementName.equals(ORIGEN_CIUDADANO_ADMINISTRACION_QNAME))) {
            member = booleanSerializer.deserialize(ORIGEN_CIUDADANO_ADMINISTRACION_QNAME,
                    reader, context);
            if (member == null) {
                throw new com.sun.xml.rpc.encoding.DeserializationException(
                        "literal.unexpectedNull");
            }
            instance.setOrigenCiudadanoAdministracion((java.lang.Boolean) member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (((reader.getState() == 1) && elementName.equals(ESTADO_ELABORACION_QNAME))) {
            member = tipoEstadoElaboracionSerializer.deserialize(ESTADO_ELABORACION_QNAME,
                    reader, context);
            if (member == null) {
                throw new com.sun.xml.rpc.encoding.DeserializationException(
                        "literal.unexpectedNull");
            }
            instance.setEstadoElaboracion((es.cylenia.cliente.CompiladoWS.TipoEstadoElaboracion) member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (((reader.getState() == 1) && elementName.equals(TIPO_DOCUMENTAL_QNAME))) {
            member = enumTipoDocumentalSerializer.deserialize(TIPO_DOCUMENTAL_QNAME,
                    reader, context);
            if (member == null) {
                throw new com.sun.xml.rpc.encoding.DeserializationException(
                        "literal.unexpectedNull");
            }
            instance.setTipoDocumental((es.cylenia.cliente.CompiladoWS.EnumTipoDocumental) member);
            reader.nextElementContent();
        }
        elementName = reader.getName();
        if (((reader.getState() == 1) && elementName.equals(ID_QNAME))) {
            member = stringSerializer.deserialize(ID_QNAME, reader,
                    context);
            if (member == null) {
                throw new com.sun.xml.rpc.encoding.DeserializationException(
                        "literal.unexpectedNull");
            }
            instance.setId((java.lang.String) member);
            reader.nextElementContent();
        }
        // Requires the reader to be on the closing tag of TipoMetadatos. A leftover child, whether
        // unknown or out of order, leaves the reader on a start tag and this check fails.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, 2);
        return instance;
    }

    /**
     * Writes no attributes; all data goes into the child elements written by doSerialize.
     */
    public void doSerializeAttributes(java.lang.Object obj,
            com.sun.xml.rpc.streaming.XMLWriter writer,
            com.sun.xml.rpc.encoding.SOAPSerializationContext context)
            throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.TipoMetadatos instance = (es.cylenia.cliente.CompiladoWS.TipoMetadatos) obj;
    }

    /**
     * Writes each non-null field as a child element in the order doDeserialize expects, so the
     * output reads back field for field. A null field produces no element at all.
     */
    public void doSerialize(java.lang.Object obj,
            com.sun.xml.rpc.streaming.XMLWriter writer,
            com.sun.xml.rpc.encoding.SOAPSerializationContext context)
            throws java.lang.Exception {
        es.cylenia.cliente.CompiladoWS.TipoMetadatos instance = (es.cylenia.cliente.CompiladoWS.TipoMetadatos) obj;
        if (instance.getVersionNTI() != null) {
            stringSerializer.serialize(instance.getVersionNTI(), VERSION_NTI_QNAME,
                    null, writer, context);
        }
        if (instance.getIdentificador() != null) {
            stringSerializer.serialize(instance.getIdentificador(), IDENTIFICADOR_QNAME,
                    null, writer, context);
        }
        // Each array entry becomes its own organo element. An empty array writes nothing, so it
        // reads back as a null organo rather than an empty array.
        if (instance.getOrgano() != null) {
            for (int i = 0; i < instance.getOrgano().length; ++i) {
                stringSerializer.serialize(instance.getOrgano()[i], ORGANO_QNAME, null,
                        writer, context);
            }
        }
        if (instance.getFechaCaptura() != null) {
            calendarSerializer.serialize(instance.getFechaCaptura(),
                    FECHA_CAPTURA_QNAME, null, writer, context);
        }
        if (instance.getOrigenCiudadanoAdministracion() != null) {
            booleanSerializer.serialize(instance.getOrigenCiudadanoAdministracion(),
                    ORIGEN_CIUDADANO_ADMINISTRACION_QNAME, null, writer, context);
        }
        if (instance.getEstadoElaboracion() != null) {
            tipoEstadoElaboracionSerializer.serialize(instance.getEstadoElaboracion(),
                    ESTADO_ELABORACION_QNAME, null, writer, context);
        }
        if (instance.getTipoDocumental() != null) {
            enumTipoDocumentalSerializer.serialize(instance.getTipoDocumental(),
                    TIPO_DOCUMENTAL_QNAME, null, writer, context);
        }
        if (instance.getId() != null) {
            stringSerializer.serialize(instance.getId(), ID_QNAME, null, writer, context);
        }
    }
}
