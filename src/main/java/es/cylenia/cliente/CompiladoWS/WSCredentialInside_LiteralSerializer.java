/*
 * Maps a credential element to WSCredentialInside and back in literal style, with exactly two
 * required string children: idaplicacion followed by password. initialize must run before either
 * direction, because both children use the one string serializer it looks up. Reading is strict
 * about order and presence: a missing, misplaced or null child raises DeserializationException.
 * Writing raises SerializationException when either property is null.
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

import javax.xml.namespace.QName;

public class WSCredentialInside_LiteralSerializer extends LiteralObjectSerializerBase implements Initializable {
    private static final QName ns1_idaplicacion_QNAME = new QName("", "idaplicacion");
    private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Shared by both children and null until initialize runs.
     */
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final QName ns1_password_QNAME = new QName("", "password");

    public WSCredentialInside_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    /**
     * The two-argument constructor reaches here with encodeType false. The second argument to the
     * base class is the literal true whichever constructor is used.
     */
    public WSCredentialInside_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry) throws Exception {
        // One lookup serves both children, since both are typed as xsd:string.
        this.ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer)registry.getSerializer("", String.class, ns2_string_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context) throws Exception {
        WSCredentialInside instance = new WSCredentialInside();
         Object member = null;
         reader.nextElementContent();
        QName elementName = reader.getName();
         // Each child is checked twice: the reader must be in state 1, and the name must match.
         // Because the ifs are nested, the throws at the end report failures of the first child.
         // For idaplicacion then password, both setters run and the reader must then reach state
         // 2. With the children swapped, the name check fails and the error names idaplicacion as
         // expected.
         if (reader.getState() == 1) {
            if (elementName.equals(ns1_idaplicacion_QNAME)) {
                member = this.ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_idaplicacion_QNAME, reader, context);
                // A null result is refused, since both properties are required.
                if (member == null) {
                     throw new DeserializationException("literal.unexpectedNull");
                 }

                instance.setIdaplicacion((String)member);
               reader.nextElementContent();
                 elementName = reader.getName();
               if (reader.getState() == 1) {
                    if (elementName.equals(ns1_password_QNAME)) {
                        member = this.ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_password_QNAME, reader, context);
                         if (member == null) {
                             throw new DeserializationException("literal.unexpectedNull");
                          }

                         instance.setPassword((String)member);
                         reader.nextElementContent();
                        // No further children are allowed: anything after password leaves the
                        // reader out of state 2 and fails here.
                        XMLReaderUtil.verifyReaderState(reader, 2);
                        return instance;
                     }

                    throw new DeserializationException("literal.unexpectedElementName", new Object[]{ns1_password_QNAME, reader.getName()});
                 }

                 // Reached when the reader, after idaplicacion, is not in state 1, for example
                 // when the element ends without a password child.
                 throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
              }

              throw new DeserializationException("literal.unexpectedElementName", new Object[]{ns1_idaplicacion_QNAME, reader.getName()});
          }

          // Reached when the first item inside the element is not in state 1, such as an empty
          // credential element.
          throw new DeserializationException("literal.expectedElementName", reader.getName().toString());
   }

      /**
       * No attributes are written.
       */
      public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
          WSCredentialInside instance = (WSCredentialInside)obj;
       }

        public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
            WSCredentialInside instance = (WSCredentialInside)obj;
            // Each null check comes right before its write. A null password is therefore detected
            // only after idaplicacion has already been sent to the writer.
            if (instance.getIdaplicacion() == null) {
                throw new SerializationException("literal.unexpectedNull");
            }

            this.ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getIdaplicacion(), ns1_idaplicacion_QNAME, null, writer, context);
            if (instance.getPassword() == null) {
               throw new SerializationException("literal.unexpectedNull");
             }

             this.ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getPassword(), ns1_password_QNAME, null, writer, context);
        }
}
