/*
 * Converts AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct to and from SOAP-encoded XML with three
 * child elements: justificanteLoc, ID and resultado. Each child is handled by a member serializer
 * taken from the type mapping registry, so initialize must run before either direction is used.
 * Reading builds the struct one member at a time. If any member comes back as a pending reference,
 * the method returns the deserialization state instead, with the companion builder registered to
 * set that member later. Writing emits the three elements in a fixed order and no attributes.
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

public class AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct_SOAPSerializer
    extends ObjectSerializerBase implements Initializable {

    // Member and type QNames
    private static final QName JUSTIFICANTELOC_QNAME = new QName("", "justificanteLoc");
    /**
     * The justificanteLoc and resultado members use type names in the service's WSDL namespace,
     * while ID uses the XML Schema string type.
     */
    private static final QName JUSTIFICANTESERVICIOLOC_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "JustificanteServicioLoc");
    private CombinedSerializer justificanteServicioLocSerializer;
    private static final QName ID_QNAME = new QName("", "ID");
    private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;
    private static final QName RESULTADO_QNAME = new QName("", "resultado");
    private static final QName TRESULTADO_TYPE_QNAME =
        new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Tresultado");
    private CombinedSerializer tresultadoSerializer;

    // Member indexes
    private static final int JUSTIFICANTELOC_INDEX = 0;
    private static final int ID_INDEX = 1;
    private static final int RESULTADO_INDEX = 2;

    /**
     * Constructor
     */
    public AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct_SOAPSerializer(
        QName type,
        boolean encodeType,
        boolean isNullable,
        String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Initialize internal member serializers
     */
    public void initialize(InternalTypeMappingRegistry registry)
        throws Exception {
        
        // Each lookup is keyed by the SOAP encoding namespace, the Java class and the XML type
        // name. The casts assume the registry returns CombinedSerializer instances.
        justificanteServicioLocSerializer =
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                JustificanteServicioLoc.class,
                JUSTIFICANTESERVICIOLOC_TYPE_QNAME);
        stringSerializer =
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                String.class,
                STRING_TYPE_QNAME);
        tresultadoSerializer =
            (CombinedSerializer)registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                Tresultado.class,
                TRESULTADO_TYPE_QNAME);
    }

    /**
     * Method to deserialize the object
     */
    public Object doDeserialize(SOAPDeserializationState state,
                                XMLReader reader,
                                SOAPDeserializationContext context)
        throws Exception {
        
        // The struct is created up front so that members available at once are set directly. The
        // builder is created only when the first pending member appears, so a response whose
        // members all resolve immediately never allocates one.
        AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct instance =
            new AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct();
        AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct_SOAPBuilder builder = null;
        Object member;
        boolean isComplete = true;
        QName elementName;

        // Pass through the outer element. State machine will proceed to the next START.
        reader.nextElementContent(); 
        // The loop runs at most three times, once per child element. Each pass tests all three
        // names, so members may arrive in any order, and a repeated name overwrites the earlier
        // value. Example: justificanteLoc, ID and resultado take passes 0, 1 and 2, after which
        // the reader sits on the closing tag. A fourth child would be left unread and would fail
        // the state check below.
        for(int memberIndex = 0; memberIndex < 3; memberIndex++){
            elementName = reader.getName();
            // Check for end element
            if(reader.getState() == 2) {
                // No more elements
                break;
            }
            // Check if the element name is expected
            if(elementName.equals(JUSTIFICANTELOC_QNAME)) {
                member = justificanteServicioLocSerializer.deserialize(
                    JUSTIFICANTELOC_QNAME, reader, context);
                // A pending member leaves the instance incomplete.
                if(member instanceof SOAPDeserializationState){
                    if(builder == null){
                        builder = new AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct_SOAPBuilder();
                    }
                    // The returned state replaces the local state, so later pending members
                    // register against it, and it becomes the result when isComplete is false.
                    state = registerWithMemberState(instance, state, member, JUSTIFICANTELOC_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setJustificanteLoc(
                        (JustificanteServicioLoc)member);
                }
                // Moves past this member's end tag to the next sibling's start tag or to the outer
                // end tag, which the next pass tests.
                reader.nextElementContent(); 
                continue;
            }
            // Check if the element name is expected
            if(elementName.equals(ID_QNAME)) {
                member = stringSerializer.deserialize(
                    ID_QNAME, reader, context);
                // A pending member leaves the instance incomplete.
                if(member instanceof SOAPDeserializationState){
                    if(builder == null){
                        builder = new AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, ID_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setID(
                        (String)member);
                }
                reader.nextElementContent(); 
                continue;
            }
            // Check if the element name is expected
            if(elementName.equals(RESULTADO_QNAME)) {
                member = tresultadoSerializer.deserialize(
                    RESULTADO_QNAME, reader, context);
                // A pending member leaves the instance incomplete.
                if(member instanceof SOAPDeserializationState){
                    if(builder == null){
                        builder = new AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member, RESULTADO_INDEX, builder);
                    isComplete = false;
                } else {
                    instance.setResultado(
                        (Tresultado)member);
                }
                reader.nextElementContent(); 
                continue;
            }
            // Unknown element
            throw new DeserializationException(
                "soap.unexpectedElementName",
                new Object[] {
                    RESULTADO_QNAME,
                    elementName});
        }
        // Ensure reader ends in the END state for the expected element.
        XMLReaderUtil.verifyReaderState(reader, 2);
        // The finished struct is returned only when every member was set directly. Otherwise the
        // caller receives the state, through which the builder sets the pending members once they
        // resolve.
        return isComplete ? (Object)instance : (Object)state;

    }

    /**
     * Method for serializing member attributes.
     */
    public void doSerializeAttributes(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {

        // Only casts the object, so an object of another type fails here with ClassCastException;
        // no attributes are written.
        AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct instance =
          (AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct) obj;

    }

    /**
     * Method for serializing member elements.
     */
    public void doSerializeInstance(
        Object obj,
        XMLWriter writer,
        SOAPSerializationContext context)
        throws Exception {

        AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct instance =
          (AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct) obj;

        // Elements are written in the order justificanteLoc, ID, resultado, with no explicit type
        // name passed. Reading accepts any order.
        justificanteServicioLocSerializer.serialize(instance.getJustificanteLoc(),
            JUSTIFICANTELOC_QNAME, null, 
            writer, context);
        stringSerializer.serialize(instance.getID(),
            ID_QNAME, null, 
            writer, context);
        tresultadoSerializer.serialize(instance.getResultado(),
            RESULTADO_QNAME, null, 
            writer, context);
    }

    /**
     * Method to verify the deserialized element.
     */
    protected void verifyName(XMLReader reader, QName expectedName)
        throws Exception {
        // No check required.
    }
}
