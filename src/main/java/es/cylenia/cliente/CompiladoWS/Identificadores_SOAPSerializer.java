/*
 * Serializer using SOAP encoding rather than literal encoding for Identificadores; it reads and
 * writes the four string members idENI, idSgife, localizador and uuid in that order. On reading,
 * each member is optional, but the order matters. The string serializer may return a
 * SOAPDeserializationState instead of a value, meaning the member is a reference that is not
 * resolved yet. Such members are registered with an Identificadores_SOAPBuilder under their index,
 * and the method then returns the state instead of the object. initialize must run first to fetch
 * the string serializer.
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

public class Identificadores_SOAPSerializer extends ObjectSerializerBase
    implements Initializable
{

    private static final QName IDENI_QNAME;
    private static final QName STRING_TYPE_QNAME;
    private CombinedSerializer stringSerializer;
    private static final QName IDSGIFE_QNAME;
    private static final QName LOCALIZADOR_QNAME;
    private static final QName UUID_QNAME;
    /**
     * Member indexes passed to registerWithMemberState; they must agree with the switch cases in
     * Identificadores_SOAPBuilder.
     */
    private static final int IDENI_INDEX = 0;
    private static final int IDSGIFE_INDEX = 1;
    private static final int LOCALIZADOR_INDEX = 2;
    private static final int UUID_INDEX = 3;

    public Identificadores_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle)
    {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(InternalTypeMappingRegistry internaltypemappingregistry)
        throws Exception
    {
        // Looked up under the SOAP encoding style, which fits the reference handling in
        // doDeserialize.
        stringSerializer = (CombinedSerializer)internaltypemappingregistry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState soapdeserializationstate, XMLReader xmlreader, SOAPDeserializationContext soapdeserializationcontext)
        throws Exception
    {
        Identificadores identificadores = new Identificadores();
        // Created lazily, so input that is fully inline never allocates a builder; one builder is
        // shared by all unresolved members of this object.
        Identificadores_SOAPBuilder identificadores_soapbuilder = null;
        // false once any member is still an unresolved reference
        boolean isComplete = true;
        xmlreader.nextElementContent();
        QName qname = xmlreader.getName();
        // A member whose start tag is not next is skipped and its field stays null; for example,
        // input holding only localizador and uuid sets just those two. An element out of order,
        // such as idENI after uuid, is consumed by no branch, so verifyReaderState at the end
        // throws.
        if(xmlreader.getState() == 1 && qname.equals(IDENI_QNAME))
        {
            Object member = stringSerializer.deserialize(IDENI_QNAME, xmlreader, soapdeserializationcontext);
            if(member instanceof SOAPDeserializationState)
            {
                if(identificadores_soapbuilder == null)
                    identificadores_soapbuilder = new Identificadores_SOAPBuilder();
                // The returned state replaces the parameter, and it is what this method returns
                // once isComplete is false.
                soapdeserializationstate = registerWithMemberState(identificadores, soapdeserializationstate, member, IDENI_INDEX, identificadores_soapbuilder);
                isComplete = false;
            } else
            {
                identificadores.setIdENI((String)member);
            }
            // The reader is advanced only inside the branch, so a skipped member leaves it on the
            // same tag for the next check.
            xmlreader.nextElementContent();
        }
        // Read again because the branch above may have moved the reader.
        qname = xmlreader.getName();
        if(xmlreader.getState() == 1 && qname.equals(IDSGIFE_QNAME))
        {
            Object member = stringSerializer.deserialize(IDSGIFE_QNAME, xmlreader, soapdeserializationcontext);
            if(member instanceof SOAPDeserializationState)
            {
                if(identificadores_soapbuilder == null)
                    identificadores_soapbuilder = new Identificadores_SOAPBuilder();
                soapdeserializationstate = registerWithMemberState(identificadores, soapdeserializationstate, member, IDSGIFE_INDEX, identificadores_soapbuilder);
                isComplete = false;
            } else
            {
                identificadores.setIdSgife((String)member);
            }
            xmlreader.nextElementContent();
        }
        qname = xmlreader.getName();
        if(xmlreader.getState() == 1 && qname.equals(LOCALIZADOR_QNAME))
        {
            Object member = stringSerializer.deserialize(LOCALIZADOR_QNAME, xmlreader, soapdeserializationcontext);
            if(member instanceof SOAPDeserializationState)
            {
                if(identificadores_soapbuilder == null)
                    identificadores_soapbuilder = new Identificadores_SOAPBuilder();
                soapdeserializationstate = registerWithMemberState(identificadores, soapdeserializationstate, member, LOCALIZADOR_INDEX, identificadores_soapbuilder);
                isComplete = false;
            } else
            {
                identificadores.setLocalizador((String)member);
            }
            xmlreader.nextElementContent();
        }
        qname = xmlreader.getName();
        if(xmlreader.getState() == 1 && qname.equals(UUID_QNAME))
        {
            Object member = stringSerializer.deserialize(UUID_QNAME, xmlreader, soapdeserializationcontext);
            if(member instanceof SOAPDeserializationState)
            {
                if(identificadores_soapbuilder == null)
                    identificadores_soapbuilder = new Identificadores_SOAPBuilder();
                soapdeserializationstate = registerWithMemberState(identificadores, soapdeserializationstate, member, UUID_INDEX, identificadores_soapbuilder);
                isComplete = false;
            } else
            {
                identificadores.setUuid((String)member);
            }
            xmlreader.nextElementContent();
        }
        // The reader must now be on the end tag; any leftover element fails here.
        XMLReaderUtil.verifyReaderState(xmlreader, 2);
        // With no unresolved member the finished object is returned; otherwise the caller gets the
        // state, and the object is completed later through the builder.
        return isComplete ? ((Object) (identificadores)) : ((Object) (soapdeserializationstate));
    }

    public void doSerializeAttributes(Object obj, XMLWriter xmlwriter, SOAPSerializationContext soapserializationcontext)
        throws Exception
    {
        // Writes no attributes; the cast only fails for an object that is not an Identificadores.
        Identificadores identificadores = (Identificadores)obj;
    }

    public void doSerializeInstance(Object obj, XMLWriter xmlwriter, SOAPSerializationContext soapserializationcontext)
        throws Exception
    {
        Identificadores identificadores = (Identificadores)obj;
        // All four members are written every time, nulls included, with no null check here, unlike
        // Formato_LiteralSerializer; what a null produces is up to stringSerializer.
        stringSerializer.serialize(identificadores.getIdENI(), IDENI_QNAME, null, xmlwriter, soapserializationcontext);
        stringSerializer.serialize(identificadores.getIdSgife(), IDSGIFE_QNAME, null, xmlwriter, soapserializationcontext);
        stringSerializer.serialize(identificadores.getLocalizador(), LOCALIZADOR_QNAME, null, xmlwriter, soapserializationcontext);
        stringSerializer.serialize(identificadores.getUuid(), UUID_QNAME, null, xmlwriter, soapserializationcontext);
    }

    static 
    {
        // Unqualified element names (empty namespace URI) that doDeserialize matches against and
        // doSerializeInstance writes.
        IDENI_QNAME = new QName("", "idENI");
        STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
        IDSGIFE_QNAME = new QName("", "idSgife");
        LOCALIZADOR_QNAME = new QName("", "localizador");
        UUID_QNAME = new QName("", "uuid");
    }
}
