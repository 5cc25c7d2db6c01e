/*
 * Converts the obtenerPDFSincrono request struct to and from SOAP-encoded XML for the JAX-RPC
 * runtime. initialize must run first. It looks up, in the type mapping registry, the member
 * serializers for the Firmante, string and boolean members, and both directions delegate to them.
 * doDeserialize walks the struct's child elements by name and fills a fresh instance through its
 * setters. When a member comes back as a pending deserialization state rather than a value, the
 * instance is handed to the runtime with a builder so that member can be set later.
 * doSerializeInstance writes the six members in a fixed order.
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

import javax.xml.namespace.QName;

public class ConsultarPort_obtenerPDFSincrono_RequestStruct_SOAPSerializer
        extends ObjectSerializerBase
        implements Initializable
{

    public ConsultarPort_obtenerPDFSincrono_RequestStruct_SOAPSerializer(QName type,
            boolean encodeType,
            boolean isNullable,
            String encodingStyle)
    {
        super(type,encodeType,isNullable,encodingStyle);
    }

    /**
     * Each serializer is looked up by the SOAP encoding URI, the Java class and the XML type name.
     * Until this runs, the three serializer fields are null, and both serializing and
     * deserializing would fail on them.
     */
    public void initialize(InternalTypeMappingRegistry registry)
            throws Exception
    {
        firmanteSerializer = (CombinedSerializer) registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                es.cylenia.cliente.CompiladoWS.Firmante.class,FIRMANTE_TYPE_QNAME);
        stringSerializer = (CombinedSerializer) registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                java.lang.String.class,STRING_TYPE_QNAME);
        booleanSerializer = (CombinedSerializer) registry.getSerializer(
                "http://schemas.xmlsoap.org/soap/encoding/",
                boolean.class,BOOLEAN_TYPE_QNAME);
    }

    public Object doDeserialize(SOAPDeserializationState state,
            XMLReader reader,
            SOAPDeserializationContext context)
            throws Exception
    {
        ConsultarPort_obtenerPDFSincrono_RequestStruct instance = new ConsultarPort_obtenerPDFSincrono_RequestStruct();
        ConsultarPort_obtenerPDFSincrono_RequestStruct_SOAPBuilder memberStateBuilder = null;
        boolean memberStateFound = true;
        // Moves the reader from the struct's start tag to its first child element, or to its end
        // tag if the struct is empty.
        reader.nextElementContent();
        // Reads at most six children, one per member, matched by name so they may arrive in any
        // order. A name seen twice is deserialized again and its setter overwrites the earlier
        // value. A seventh child is left unread, so the end-tag check after the loop fails.
        for(int i = 0;i < 6;++i)
        {
            QName elemName = reader.getName();
            // State 2 is the reader's end-tag state, reached early when fewer than six members are
            // present; missing members keep whatever value the new instance started with.
            if(reader.getState() == 2)
                break;
            if(elemName.equals(FIRMANTE_QNAME))
            {
                Object memberValue = firmanteSerializer.deserialize(FIRMANTE_QNAME,reader,context);
                // A SOAPDeserializationState comes back instead of a value when the member refers
                // to an element not yet read. registerWithMemberState records the instance, this
                // member's index and the builder so the value is set once it is available, and the
                // state it returns replaces the one passed in.
                if(memberValue instanceof SOAPDeserializationState)
                {
                    // One builder is shared by every pending member of this instance and is
                    // created only for the first of them.
                    if(memberStateBuilder == null)
                        memberStateBuilder = new ConsultarPort_obtenerPDFSincrono_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(instance,state,memberValue,FIRMANTE_INDEX,memberStateBuilder);
                    // Once any member is pending, the method returns the state instead of the
                    // instance.
                    memberStateFound = false;
                    reader.nextElementContent();
                } else
                {
                    instance.setFirmante((es.cylenia.cliente.CompiladoWS.Firmante)memberValue);
                    reader.nextElementContent();
                }
            } else
            if(elemName.equals(LOCALIZADOR_QNAME))
            {
                Object memberValue = stringSerializer.deserialize(LOCALIZADOR_QNAME,reader,context);
                if(memberValue instanceof SOAPDeserializationState)
                {
                    if(memberStateBuilder == null)
                        memberStateBuilder = new ConsultarPort_obtenerPDFSincrono_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(instance,state,memberValue,LOCALIZADOR_INDEX,memberStateBuilder);
                    memberStateFound = false;
                    reader.nextElementContent();
                } else
                {
                    instance.setLocalizador((java.lang.String)memberValue);
                    reader.nextElementContent();
                }
            } else
            if(elemName.equals(UUID_QNAME))
            {
                Object memberValue = stringSerializer.deserialize(UUID_QNAME,reader,context);
                if(memberValue instanceof SOAPDeserializationState)
                {
                    if(memberStateBuilder == null)
                        memberStateBuilder = new ConsultarPort_obtenerPDFSincrono_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(instance,state,memberValue,UUID_INDEX,memberStateBuilder);
                    memberStateFound = false;
                    reader.nextElementContent();
                } else
                {
                    instance.setUuid((java.lang.String)memberValue);
                    reader.nextElementContent();
                }
            } else
            if(elemName.equals(ID_QNAME))
            {
                Object memberValue = stringSerializer.deserialize(ID_QNAME,reader,context);
                if(memberValue instanceof SOAPDeserializationState)
                {
                    if(memberStateBuilder == null)
                        memberStateBuilder = new ConsultarPort_obtenerPDFSincrono_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(instance,state,memberValue,ID_INDEX,memberStateBuilder);
                    memberStateFound = false;
                    reader.nextElementContent();
                } else
                {
                    instance.setId((java.lang.String)memberValue);
                    reader.nextElementContent();
                }
            } else
            if(elemName.equals(TIPOPDF_QNAME))
            {
                Object memberValue = stringSerializer.deserialize(TIPOPDF_QNAME,reader,context);
                if(memberValue instanceof SOAPDeserializationState)
                {
                    if(memberStateBuilder == null)
                        memberStateBuilder = new ConsultarPort_obtenerPDFSincrono_RequestStruct_SOAPBuilder();
                    state = registerWithMemberState(instance,state,memberValue,TIPOPDF_INDEX,memberStateBuilder);
                    memberStateFound = false;
                    reader.nextElementContent();
                } else
                {
                    instance.setTipoPDF((java.lang.String)memberValue);
                    reader.nextElementContent();
                }
            } else
            if(elemName.equals(ALMACENARPDF_QNAME))
            {
                // The result is cast to Boolean and unboxed into the primitive almacenarPDF
                // property.
                Object memberValue = booleanSerializer.deserialize(ALMACENARPDF_QNAME,reader,context);
                instance.setAlmacenarPDF(((java.lang.Boolean)memberValue).booleanValue());
                reader.nextElementContent();
            } else
            {
                // Any other child name aborts deserialization; the exception carries the
                // almacenarPDF name as the expected one together with the name actually found.
                throw new DeserializationException("soap.unexpectedElementName",new Object[] {
                        ALMACENARPDF_QNAME,elemName
                });
            }
        }

        // Requires the reader to sit on the struct's end tag, so children left over after six
        // iterations cause a failure here.
        XMLReaderUtil.verifyReaderState(reader,2);
        // Returns the filled instance when every member was resolved in place, otherwise the state
        // through which the runtime completes it. For example, if only firmante is a forward
        // reference, the other five members are set directly and the state is returned.
        return memberStateFound ? ((Object) (instance)) : ((Object) (state));
    }

    public void doSerializeAttributes(Object obj,
            XMLWriter writer,
            SOAPSerializationContext context)
            throws Exception
    {
        // No attributes are written for this struct; the cast only fails if obj is of another
        // type.
        ConsultarPort_obtenerPDFSincrono_RequestStruct instance = (ConsultarPort_obtenerPDFSincrono_RequestStruct)obj;

    }

    public void doSerializeInstance(Object obj,
            XMLWriter writer,
            SOAPSerializationContext context)
            throws Exception
    {
        ConsultarPort_obtenerPDFSincrono_RequestStruct instance = (ConsultarPort_obtenerPDFSincrono_RequestStruct)obj;
        // Members are written in the fixed order firmante, localizador, uuid, id, tipoPDF,
        // almacenarPDF, each under its unqualified element name.
        firmanteSerializer.serialize(instance.getFirmante(),FIRMANTE_QNAME,null,writer,context);
        stringSerializer.serialize(instance.getLocalizador(),LOCALIZADOR_QNAME,null,writer,context);
        stringSerializer.serialize(instance.getUuid(),UUID_QNAME,null,writer,context);
        stringSerializer.serialize(instance.getId(),ID_QNAME,null,writer,context);
        stringSerializer.serialize(instance.getTipoPDF(),TIPOPDF_QNAME,null,writer,context);
        // The primitive flag is boxed because the member serializer takes an Object.
        booleanSerializer.serialize(new Boolean(instance.isAlmacenarPDF()),ALMACENARPDF_QNAME,null,writer,context);
    }

    /**
     * Member element names have an empty namespace, so children are matched and written as
     * unqualified local names.
     */
    private static final QName FIRMANTE_QNAME = new QName("","firmante");
    private static final QName FIRMANTE_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl","Firmante");
    private CombinedSerializer firmanteSerializer;
    private static final QName LOCALIZADOR_QNAME = new QName("","localizador");
    private static final QName STRING_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer stringSerializer;
    private static final QName UUID_QNAME = new QName("","uuid");
    private static final QName ID_QNAME = new QName("","id");
    private static final QName TIPOPDF_QNAME = new QName("","tipoPDF");
    private static final QName ALMACENARPDF_QNAME = new QName("","almacenarPDF");
    private static final QName BOOLEAN_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BOOLEAN;
    private CombinedSerializer booleanSerializer;
    /**
     * Member positions passed to registerWithMemberState to identify which member a pending value
     * belongs to.
     */
    private static final int FIRMANTE_INDEX = 0;
    private static final int LOCALIZADOR_INDEX = 1;
    private static final int UUID_INDEX = 2;
    private static final int ID_INDEX = 3;
    private static final int TIPOPDF_INDEX = 4;
    private static final int ALMACENARPDF_INDEX = 5;
}
