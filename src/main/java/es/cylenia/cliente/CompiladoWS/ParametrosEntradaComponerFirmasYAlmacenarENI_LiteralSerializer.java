/*
 * Converts ParametrosEntradaComponerFirmasYAlmacenarENI to and from literal XML as a fixed
 * sequence of unqualified child elements, built on the JAX-RPC literal serializer base. initialize
 * must run first: it fetches one delegate serializer per member type from the type mapping
 * registry, and both doDeserialize and doSerialize pass every child element to those delegates.
 * The element order is autenticacion, idsDocSgife, hashsFirmado, almacenarIncondicional, archivar,
 * reto, respuesta, BOE_CA, posicionFirma, metadatosENI, metadatosAdicionales, infoAdicionalPDFA.
 * Only autenticacion and archivar are required. Reading and writing walk that same order, so a
 * change to the order in one method needs the same change in the other.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.SerializationException;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Each instance holds its own delegate references, which stay null until initialize fills them;
 * the QName constants are shared and set once in the static block.
 */
public class ParametrosEntradaComponerFirmasYAlmacenarENI_LiteralSerializer extends LiteralObjectSerializerBase
    implements Initializable {

    /**
     * Element QNames have an empty namespace, so they match unqualified children. Complex member
     * types are named in the service's WSDL namespace, and simple types come from the XML Schema
     * constants.
     */
    private static final QName autenticacionQName;
    private static final QName autenticacionSgifeTypeQName;
    private CombinedSerializer autenticacionSgifeSerializer;
    private static final QName idsDocSgifeQName;
    private static final QName integerTypeQName;
    private CombinedSerializer integerSerializer;
    private static final QName hashsFirmadoQName;
    private static final QName base64BinaryTypeQName;
    private CombinedSerializer base64BinarySerializer;
    private static final QName almacenarIncondicionalQName;
    private static final QName booleanTypeQName;
    /**
     * Two delegates serve the same schema boolean type: this one reads and writes the optional
     * Boolean almacenarIncondicional, and booleanPrimitiveSerializer handles the required
     * primitive archivar.
     */
    private CombinedSerializer booleanObjectSerializer;
    private static final QName archivarQName;
    private CombinedSerializer booleanPrimitiveSerializer;
    private static final QName retoQName;
    private static final QName stringTypeQName;
    /**
     * Shared by all five string members: reto, respuesta, BOE_CA, posicionFirma and
     * infoAdicionalPDFA.
     */
    private CombinedSerializer stringSerializer;
    private static final QName respuestaQName;
    private static final QName boeCaQName;
    private static final QName posicionFirmaQName;
    private static final QName metadatosEniQName;
    private static final QName tipoMetadatosTypeQName;
    private CombinedSerializer tipoMetadatosSerializer;
    private static final QName metadatosAdicionalesQName;
    private static final QName tipoMetadatosAdicionalesTypeQName;
    private CombinedSerializer tipoMetadatosAdicionalesSerializer;
    private static final QName infoAdicionalPdfaQName;

    public ParametrosEntradaComponerFirmasYAlmacenarENI_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public ParametrosEntradaComponerFirmasYAlmacenarENI_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Must run before any serialize or deserialize call, because every delegate field is null
     * until then. Each lookup passes an empty encoding style, the Java class and the schema type
     * QName, and the result is cast to CombinedSerializer so the two-way deserialize and serialize
     * calls are available.
     */
    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        this.autenticacionSgifeSerializer = (CombinedSerializer)registry.getSerializer("", AutenticacionSGIFE.class, autenticacionSgifeTypeQName);
        this.integerSerializer = (CombinedSerializer)registry.getSerializer("", BigInteger.class, integerTypeQName);
        this.base64BinarySerializer = (CombinedSerializer)registry.getSerializer("", byte[].class, base64BinaryTypeQName);
        this.booleanObjectSerializer = (CombinedSerializer)registry.getSerializer("", Boolean.class, booleanTypeQName);
        this.booleanPrimitiveSerializer = (CombinedSerializer)registry.getSerializer("", Boolean.TYPE, booleanTypeQName);
        this.stringSerializer = (CombinedSerializer)registry.getSerializer("", String.class, stringTypeQName);
        this.tipoMetadatosSerializer = (CombinedSerializer)registry.getSerializer("", TipoMetadatos.class, tipoMetadatosTypeQName);
        this.tipoMetadatosAdicionalesSerializer = (CombinedSerializer)registry.getSerializer("", TipoMetadatosAdicionales.class, tipoMetadatosAdicionalesTypeQName);
    }

    /**
     * Reads the children in schema order in a single forward pass with no backtracking. After each
     * consumed member, nextElementContent advances the reader. State 1 means the reader is on an
     * element start and state 2 means it is on an end tag. Out-of-order input fails: reto placed
     * before archivar stops at the archivar check with unexpectedElementName, and reto placed
     * after infoAdicionalPDFA fails the final verifyReaderState.
     */
    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        ParametrosEntradaComponerFirmasYAlmacenarENI instance = new ParametrosEntradaComponerFirmasYAlmacenarENI();
        Object member = null;
        QName elementName = null;
        // Moves from the wrapper's start tag to its first child. An empty wrapper leaves the
        // reader on the end tag, which is rejected just below because autenticacion is required.
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() != 1) {
            throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
        } else if (!elementName.equals(autenticacionQName)) {
            throw new DeserializationException("literal.unexpectedElementName", new Object[]{autenticacionQName, reader.getName()});
        } else {
            // The delegate consumes the whole autenticacion element, and a null result is rejected
            // rather than stored.
            member = this.autenticacionSgifeSerializer.deserialize(autenticacionQName, reader, context);
            if (member == null) {
                throw new DeserializationException("literal.unexpectedNull");
            } else {
                instance.setAutenticacion((AutenticacionSGIFE)member);
                // Steps past the consumed element so that the next check sees the following
                // sibling.
                reader.nextElementContent();
                // idsDocSgife may repeat zero or more times, and consecutive matching elements are
                // collected until another name or the end tag appears. If none are present the
                // setter is never called, so the field keeps whatever the no-argument constructor
                // gave it.
                if (reader.getState() == 1 && reader.getName().equals(idsDocSgifeQName)) {
                    ArrayList values = new ArrayList();
                    for(; reader.getState() == 1 && reader.getName().equals(idsDocSgifeQName); reader.nextElementContent()) {
                        Object value = this.integerSerializer.deserialize(idsDocSgifeQName, reader, context);
                        if (value == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }

                        values.add(value);
                    }

                    // toArray fills a BigInteger array sized to the list, so the cast below
                    // succeeds; three idsDocSgife elements yield a BigInteger[3].
                    member = new BigInteger[values.size()];
                    member = values.toArray((Object[])member);
                    instance.setIdsDocSgife((BigInteger[])member);
                } else if (reader.getState() != 1 && reader.getState() != 2) {
                    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                }

                // Follows the same zero-or-more pattern as idsDocSgife. Each hashsFirmado element
                // is decoded from base64 into one byte[], and the result is an array of byte
                // arrays in document order; when the sequence is absent, the setter is skipped.
                if (reader.getState() != 1 || !reader.getName().equals(hashsFirmadoQName)) {
                    if (reader.getState() != 1 && reader.getState() != 2) {
                        throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                    }
                } else {
                    ArrayList values = new ArrayList();

                    while(reader.getState() == 1 && reader.getName().equals(hashsFirmadoQName)) {
                        Object value = this.base64BinarySerializer.deserialize(hashsFirmadoQName, reader, context);
                        if (value == null) {
                            throw new DeserializationException("literal.unexpectedNull");
                        }

                        values.add(value);
                        reader.nextElementContent();
                    }

                    member = new byte[values.size()][];
                    member = values.toArray((Object[])member);
                    instance.setHashsFirmado((byte[][])member);
                }

                // almacenarIncondicional is optional and read at most once. A second one falls
                // through to the archivar check and fails there as an unexpected element name.
                if (reader.getState() == 1 && reader.getName().equals(almacenarIncondicionalQName)) {
                    member = this.booleanObjectSerializer.deserialize(almacenarIncondicionalQName, reader, context);
                    if (member == null) {
                        throw new DeserializationException("literal.unexpectedNull");
                    }

                    instance.setAlmacenarIncondicional((Boolean)member);
                    reader.nextElementContent();
                }

                // archivar is required. An end tag here fails with expectedElementName, and any
                // other element fails with unexpectedElementName, which reports archivar as the
                // expected name.
                if (reader.getState() != 1) {
                    throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
                } else if (!reader.getName().equals(archivarQName)) {
                    throw new DeserializationException("literal.unexpectedElementName", new Object[]{archivarQName, reader.getName()});
                } else {
                    member = this.booleanPrimitiveSerializer.deserialize(archivarQName, reader, context);
                    if (member == null) {
                        throw new DeserializationException("literal.unexpectedNull");
                    } else {
                        instance.setArchivar((Boolean)member);
                        reader.nextElementContent();
                        // The four optional strings are each read at most once, and only in this
                        // order: reto, respuesta, BOE_CA, posicionFirma. A skipped one cannot
                        // appear later.
                        if (reader.getState() == 1 && reader.getName().equals(retoQName)) {
                            member = this.stringSerializer.deserialize(retoQName, reader, context);
                            if (member == null) {
                                throw new DeserializationException("literal.unexpectedNull");
                            }

                            instance.setReto((String)member);
                            reader.nextElementContent();
                        }

                        if (reader.getState() == 1 && reader.getName().equals(respuestaQName)) {
                            member = this.stringSerializer.deserialize(respuestaQName, reader, context);
                            if (member == null) {
                                throw new DeserializationException("literal.unexpectedNull");
                            }

                            instance.setRespuesta((String)member);
                            reader.nextElementContent();
                        }

                        if (reader.getState() == 1 && reader.getName().equals(boeCaQName)) {
                            member = this.stringSerializer.deserialize(boeCaQName, reader, context);
                            if (member == null) {
                                throw new DeserializationException("literal.unexpectedNull");
                            }

                            instance.setBOE_CA((String)member);
                            reader.nextElementContent();
                        }

                        if (reader.getState() == 1 && reader.getName().equals(posicionFirmaQName)) {
                            member = this.stringSerializer.deserialize(posicionFirmaQName, reader, context);
                            if (member == null) {
                                throw new DeserializationException("literal.unexpectedNull");
                            }

                            instance.setPosicionFirma((String)member);
                            reader.nextElementContent();
                        }

                        // Collects consecutive metadatosENI elements, each decoded by the
                        // TipoMetadatos delegate, into one array in document order.
                        if (reader.getState() == 1 && reader.getName().equals(metadatosEniQName)) {
                            ArrayList values = new ArrayList();

                            while(reader.getState() == 1 && reader.getName().equals(metadatosEniQName)) {
                                Object value = this.tipoMetadatosSerializer.deserialize(metadatosEniQName, reader, context);
                                if (value == null) {
                                    throw new DeserializationException("literal.unexpectedNull");
                                }

                                values.add(value);
                                reader.nextElementContent();
                            }

                            member = new TipoMetadatos[values.size()];
                            member = values.toArray((Object[])member);
                            instance.setMetadatosENI((TipoMetadatos[])member);
                        } else {
                            // An absent metadatosENI sequence still sets a zero-length array,
                            // unlike idsDocSgife and hashsFirmado, whose setters are skipped when
                            // absent.
                            instance.setMetadatosENI(new TipoMetadatos[0]);
                        }

                        // Uses the same collection pattern as metadatosENI, with the
                        // TipoMetadatosAdicionales delegate.
                        if (reader.getState() == 1 && reader.getName().equals(metadatosAdicionalesQName)) {
                            ArrayList values = new ArrayList();

                            while(reader.getState() == 1 && reader.getName().equals(metadatosAdicionalesQName)) {
                                Object value = this.tipoMetadatosAdicionalesSerializer.deserialize(metadatosAdicionalesQName, reader, context);
                                if (value == null) {
                                    throw new DeserializationException("literal.unexpectedNull");
                                }

                                values.add(value);
                                reader.nextElementContent();
                            }

                            member = new TipoMetadatosAdicionales[values.size()];
                            member = values.toArray((Object[])member);
                            instance.setMetadatosAdicionales((TipoMetadatosAdicionales[])member);
                        } else {
                            // Uses the same zero-length default as metadatosENI, so this member is
                            // never left at the constructor's value after deserialization.
                            instance.setMetadatosAdicionales(new TipoMetadatosAdicionales[0]);
                        }

                        if (reader.getState() == 1 && reader.getName().equals(infoAdicionalPdfaQName)) {
                            member = this.stringSerializer.deserialize(infoAdicionalPdfaQName, reader, context);
                            if (member == null) {
                                throw new DeserializationException("literal.unexpectedNull");
                            }

                            instance.setInfoAdicionalPDFA((String)member);
                            reader.nextElementContent();
                        }

                        // After the last optional member the reader must be on the wrapper's end
                        // tag. Any leftover or out-of-order child, such as a second
                        // infoAdicionalPDFA, makes this check fail.
                        XMLReaderUtil.verifyReaderState(reader, 2);
                        return instance;
                    }
                }
            }
        }
    }

    /**
     * Writes no attributes; every member goes out as a child element in doSerialize.
     */
    public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ParametrosEntradaComponerFirmasYAlmacenarENI instance = (ParametrosEntradaComponerFirmasYAlmacenarENI)obj;
    }

    /**
     * Writes members in the order doDeserialize expects. A null autenticacion throws
     * SerializationException before anything is written. Null optional members are skipped, and a
     * null array writes no elements, just like an empty one.
     */
    public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
        ParametrosEntradaComponerFirmasYAlmacenarENI instance = (ParametrosEntradaComponerFirmasYAlmacenarENI)obj;
        if (instance.getAutenticacion() == null) {
            throw new SerializationException("literal.unexpectedNull");
        } else {
            this.autenticacionSgifeSerializer.serialize(instance.getAutenticacion(), autenticacionQName, null, writer, context);
            // Loop index reused by all four array loops below.
            int i;
            if (instance.getIdsDocSgife() != null) {
                // Each array entry becomes its own sibling element, so a BigInteger[2] writes two
                // idsDocSgife elements in a row.
                for(i = 0; i < instance.getIdsDocSgife().length; ++i) {
                    this.integerSerializer.serialize(instance.getIdsDocSgife()[i], idsDocSgifeQName, null, writer, context);
                }
            }

            if (instance.getHashsFirmado() != null) {
                for(i = 0; i < instance.getHashsFirmado().length; ++i) {
                    this.base64BinarySerializer.serialize(instance.getHashsFirmado()[i], hashsFirmadoQName, null, writer, context);
                }
            }

            if (instance.getAlmacenarIncondicional() != null) {
                this.booleanObjectSerializer.serialize(instance.getAlmacenarIncondicional(), almacenarIncondicionalQName, null, writer, context);
            }

            if (new Boolean(instance.isArchivar()) == null) {
                throw new SerializationException("literal.unexpectedNull");
            } else {
                // archivar is a primitive, so it is always written, boxed for the delegate; false
                // also produces an archivar element.
                this.booleanPrimitiveSerializer.serialize(new Boolean(instance.isArchivar()), archivarQName, null, writer, context);
                // The optional strings are written in the same fixed order in which doDeserialize
                // reads them.
                if (instance.getReto() != null) {
                    this.stringSerializer.serialize(instance.getReto(), retoQName, null, writer, context);
                }

                if (instance.getRespuesta() != null) {
                    this.stringSerializer.serialize(instance.getRespuesta(), respuestaQName, null, writer, context);
                }

                if (instance.getBOE_CA() != null) {
                    this.stringSerializer.serialize(instance.getBOE_CA(), boeCaQName, null, writer, context);
                }

                if (instance.getPosicionFirma() != null) {
                    this.stringSerializer.serialize(instance.getPosicionFirma(), posicionFirmaQName, null, writer, context);
                }

                // A zero-length metadatosENI array writes nothing, and reading that back yields a
                // zero-length array again through the empty-array default in doDeserialize.
                if (instance.getMetadatosENI() != null) {
                    for(i = 0; i < instance.getMetadatosENI().length; ++i) {
                        this.tipoMetadatosSerializer.serialize(instance.getMetadatosENI()[i], metadatosEniQName, null, writer, context);
                    }
                }

                if (instance.getMetadatosAdicionales() != null) {
                    for(i = 0; i < instance.getMetadatosAdicionales().length; ++i) {
                        this.tipoMetadatosAdicionalesSerializer.serialize(instance.getMetadatosAdicionales()[i], metadatosAdicionalesQName, null, writer, context);
                    }
                }

                // infoAdicionalPDFA is last, so it must be written just before the wrapper's end
                // tag that doDeserialize verifies.
                if (instance.getInfoAdicionalPDFA() != null) {
                    this.stringSerializer.serialize(instance.getInfoAdicionalPDFA(), infoAdicionalPdfaQName, null, writer, context);
                }

            }
        }
    }

    static {
        // doDeserialize compares names with equals, so spelling and case must match the XML
        // exactly; for example, BOE_CA and infoAdicionalPDFA keep their upper-case parts.
        autenticacionQName = new QName("", "autenticacion");
        autenticacionSgifeTypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "AutenticacionSGIFE");
        idsDocSgifeQName = new QName("", "idsDocSgife");
        integerTypeQName = SchemaConstants.QNAME_TYPE_INTEGER;
        hashsFirmadoQName = new QName("", "hashsFirmado");
        base64BinaryTypeQName = SchemaConstants.QNAME_TYPE_BASE64_BINARY;
        almacenarIncondicionalQName = new QName("", "almacenarIncondicional");
        booleanTypeQName = SchemaConstants.QNAME_TYPE_BOOLEAN;
        archivarQName = new QName("", "archivar");
        retoQName = new QName("", "reto");
        stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
        respuestaQName = new QName("", "respuesta");
        boeCaQName = new QName("", "BOE_CA");
        posicionFirmaQName = new QName("", "posicionFirma");
        metadatosEniQName = new QName("", "metadatosENI");
        tipoMetadatosTypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatos");
        metadatosAdicionalesQName = new QName("", "metadatosAdicionales");
        tipoMetadatosAdicionalesTypeQName = new QName("http://www.servicios-eni.es/servicios-eni.wsdl", "TipoMetadatosAdicionales");
        infoAdicionalPdfaQName = new QName("", "infoAdicionalPDFA");
    }
}
