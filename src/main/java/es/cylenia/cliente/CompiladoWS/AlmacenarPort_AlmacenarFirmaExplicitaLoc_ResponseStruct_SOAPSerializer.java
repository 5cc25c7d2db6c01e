/*
 * Converts the response struct to and from SOAP-encoded XML with three child elements:
 * justificanteLoc, ID and resultado. initialize must run first, fetching one member serializer per
 * child from the type mapping registry. doSerializeInstance then writes the children in a fixed
 * order, and doDeserialize reads them by name in any order. When a member's value cannot be
 * produced yet, its pending state is tied to a builder from the companion class so the member is
 * filled in later, and deserialization returns that state instead of the struct.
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

public class AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct_SOAPSerializer
    extends ObjectSerializerBase implements Initializable {
    public AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Each lookup uses the SOAP encoding style URI with the Java class and the schema type. Until
     * this runs, the three serializer fields are null and any serialize or deserialize call throws
     * NullPointerException.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        justificanteServicioLocSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", JustificanteServicioLoc.class, JUSTIFICANTE_SERVICIO_LOC_TYPE_QNAME);
        stringSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
        tresultadoSerializer = (CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Tresultado.class, TRESULTADO_TYPE_QNAME);
    }

    /**
     * Starts on the struct's own element. The first nextElementContent moves to the first child,
     * or straight to END for an empty struct, which then yields a struct whose members are all
     * null.
     */
    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception {
        AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct instance = new AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct();
        Object member = null;
        QName elementName;
        AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct_SOAPBuilder memberState = null;
        boolean isComplete = true;
        reader.nextElementContent();
        // Reading stops after three children, and each branch advances past the element it
        // consumed. A repeated element overwrites the earlier value and uses up one of the three
        // passes. A fourth child is left for the END check below, which then fails.
        for (int memberIndex = 0; memberIndex < 3; memberIndex++) {
            elementName = reader.getName();
            if (reader.getState() == XMLReader.END) {
                break;
            }
            if (elementName.equals(JUSTIFICANTE_LOC_QNAME)) {
                member = justificanteServicioLocSerializer.deserialize
                      (JUSTIFICANTE_LOC_QNAME, reader, context);
                // A SOAPDeserializationState here means the member is not yet complete. One
                // builder is shared by all pending members, and the returned state replaces the
                // caller's so the struct can be finished later.
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                      memberState = new AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(
                        instance, state, member, JUSTIFICANTE_LOC_INDEX, memberState);
                    isComplete = false;
                } else {
                    instance.setJustificanteLoc((JustificanteServicioLoc)member);
                }
                reader.nextElementContent();
                continue;
            } else if (elementName.equals(ID_QNAME)) {
                member = stringSerializer.deserialize
                      (ID_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                      memberState = new AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(
                        instance, state, member, ID_INDEX, memberState);
                    isComplete = false;
                } else {
                    instance.setID((String)member);
                }
                reader.nextElementContent();
                continue;
            } else if (elementName.equals(RESULTADO_QNAME)) {
                member = tresultadoSerializer.deserialize
                      (RESULTADO_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                      memberState = new AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(
                        instance, state, member, RESULTADO_INDEX, memberState);
                    isComplete = false;
                } else {
                    instance.setResultado((Tresultado)member);
                }
                reader.nextElementContent();
                continue;
            }
            // Reached only when the name matches none of the three children.
            throw new DeserializationException(
                "soap.unexpectedElementName",
                new Object[]{RESULTADO_QNAME, elementName});
        }
        // Requires the reader to sit on the struct's END tag after the loop.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // Example: if only resultado was pending, isComplete is false and the caller receives the
        // state, not the partly filled instance.
        return isComplete ? (Object)instance : (Object)state;
    }

    /**
     * No-op override, so the struct's own element name is not checked.
     */
    protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
    }

    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct instance = (AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct)obj;
    }

    /**
     * Children are written in this order. Each member is passed as-is, null included, to its
     * serializer under an unqualified element name.
     */
    public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct instance = (AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct)obj;
        justificanteServicioLocSerializer.serialize(instance.getJustificanteLoc(),
            JUSTIFICANTE_LOC_QNAME, null, writer, context);
        stringSerializer.serialize(instance.getID(),
            ID_QNAME, null, writer, context);
        tresultadoSerializer.serialize(instance.getResultado(),
            RESULTADO_QNAME, null, writer, context);
    }

    /**
     * Element names use the empty namespace, while the complex type names use the service's WSDL
     * namespace.
     */
    private static final QName JUSTIFICANTE_LOC_QNAME = new QName("", "justificanteLoc");
    private static final QName JUSTIFICANTE_SERVICIO_LOC_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "JustificanteServicioLoc");
    private CombinedSerializer justificanteServicioLocSerializer;
    private static final QName ID_QNAME = new QName("", "ID");
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;
    private static final QName RESULTADO_QNAME = new QName("", "resultado");
    private static final QName TRESULTADO_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private CombinedSerializer tresultadoSerializer;
    private static final int JUSTIFICANTE_LOC_INDEX = 0;
    private static final int ID_INDEX = 1;
    private static final int RESULTADO_INDEX = 2;
}
