/*
 * Converts the eleven-member signing request struct to and from SOAP-encoded XML, using one member
 * serializer per field type. initialize must fetch those serializers from the type mapping
 * registry before any call to doSerializeInstance or doDeserialize. Writing emits the elements in
 * fixed index order. Reading matches child elements by name in any order and sets each field on a
 * new struct. When a member's value is not yet available, reading registers it with the companion
 * builder under its index and returns the deserialization state instead of the struct, so the
 * struct is completed later through the builder's setMember.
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

public class AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct_SOAPSerializer extends ObjectSerializerBase
  implements Initializable
{
  /**
   * Element names use an empty namespace. The Firmante and ids type names use the service WSDL
   * namespace, and the string and boolean members use the standard XML Schema type names.
   */
  private static final QName FIRMANTE_QNAME = new QName("", "firmante");
  private static final QName FIRMANTE_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
  private CombinedSerializer firmanteSerializer;
  private static final QName IDS_QNAME = new QName("", "ids");
  private static final QName IDS_TYPE_QNAME = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "ids");
  private CombinedSerializer idsSerializer;
  private static final QName PAPEL_FIRMANTE_QNAME = new QName("", "papelFirmante");
  private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
  private CombinedSerializer stringSerializer;
  private static final QName LUGAR_QNAME = new QName("", "lugar");
  private static final QName ACUERDO_QNAME = new QName("", "acuerdo");
  private static final QName CERT_USUARIO_QNAME = new QName("", "certUsuario");
  private static final QName IDS_A_FIRMAR_QNAME = new QName("", "idsAFirmar");
  private static final QName FIRMA_EN_SERIE_QNAME = new QName("", "firmaEnSerie");
  private static final QName BOOLEAN_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
  private CombinedSerializer booleanSerializer;
  private static final QName POSICION_QNAME = new QName("", "posicion");
  private static final QName ESTANDAR_Y_VERSION_FIRMA_QNAME = new QName("", "estandarYVersionFirma");
  private static final QName ALGORITMO_QNAME = new QName("", "algoritmo");
  /**
   * These values must match the builder's constants, because the index passed to
   * registerWithMemberState is the one the builder's setMember switches on.
   */
  private static final int FIRMANTE_INDEX = 0;
  private static final int IDS_INDEX = 1;
  private static final int PAPEL_FIRMANTE_INDEX = 2;
  private static final int LUGAR_INDEX = 3;
  private static final int ACUERDO_INDEX = 4;
  private static final int CERT_USUARIO_INDEX = 5;
  private static final int IDS_A_FIRMAR_INDEX = 6;
  private static final int FIRMA_EN_SERIE_INDEX = 7;
  private static final int POSICION_INDEX = 8;
  private static final int ESTANDAR_Y_VERSION_FIRMA_INDEX = 9;
  private static final int ALGORITMO_INDEX = 10;

  public AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle)
  {
    super(type, encodeType, isNullable, encodingStyle);
  }

  /**
   * Until this method runs, all four serializer fields are null, and any serialize or deserialize
   * call throws NullPointerException. Every lookup uses the SOAP encoding URI. The String[]
   * serializer fetched under the ids type name also serves idsAFirmar, and the single string
   * serializer serves all six string members.
   */
  public void initialize(InternalTypeMappingRegistry registry) throws Exception {
    this.firmanteSerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, FIRMANTE_TYPE_QNAME));

    this.idsSerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String[].class, IDS_TYPE_QNAME));

    this.stringSerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, STRING_TYPE_QNAME));

    this.booleanSerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Boolean.TYPE, BOOLEAN_TYPE_QNAME));
  }

  /**
   * Starts from an empty struct, so a member that never appears stays null, and firmaEnSerie stays
   * false. For example, with children lugar then firmante: pass 0 sets lugar, pass 1 sets
   * firmante, pass 2 sees reader state 2 and leaves, and the struct is returned.
   */
  public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context) throws Exception
  {
    AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct instance = new AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct();
    AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct_SOAPBuilder builder = null;
    boolean isComplete = true;

    // Moves from the struct's own start tag to its first child, so that the first getName in the
    // loop sees a member element.
    reader.nextElementContent();

    // The bound of 11 equals the number of members, and each pass reads one child. A repeated
    // element calls its setter again, overwriting the earlier value, and uses up a pass. If a
    // twelfth child is still unread after the loop, the check at the end runs while the reader is
    // not at state 2.
    for (int ii = 0; ii < 11; ++ii)
    {
      QName elementName = reader.getName();

      // Leaves the loop early when the reader reaches state 2, which is the same state
      // verifyReaderState requires after the loop.
      if (reader.getState() == 2)
      {
        break;
      }if (elementName.equals(FIRMANTE_QNAME))
      {
        // The member serializer returns a SOAPDeserializationState instead of a value when the
        // element's value is not yet resolved. In that case one builder is created lazily and
        // shared by every pending member, the member is registered under its index, the returned
        // state replaces state, and isComplete becomes false. Otherwise the value is cast and set
        // directly.
        Object member = this.firmanteSerializer.deserialize(FIRMANTE_QNAME, reader, context);

        if ((member instanceof SOAPDeserializationState))
        {
          if (builder == null) {
            builder = new AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct_SOAPBuilder();
          }
          state = registerWithMemberState(instance, state, member, FIRMANTE_INDEX, builder);

          isComplete = false;
        }
        else
        {
          instance.setFirmante((Firmante)member);
        }

        // Advances past the element just read to the next sibling or the closing tag; without this
        // step the next pass would see the same element again.
        reader.nextElementContent(); } else {
        if (elementName.equals(IDS_QNAME))
        {
          Object member = this.idsSerializer.deserialize(IDS_QNAME, reader, context);

          if ((member instanceof SOAPDeserializationState))
          {
            if (builder == null) {
              builder = new AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct_SOAPBuilder();
            }
            state = registerWithMemberState(instance, state, member, IDS_INDEX, builder);

            isComplete = false;
          }
          else
          {
            instance.setIds((String[])member);
          }

          reader.nextElementContent();
        }
        else if (elementName.equals(PAPEL_FIRMANTE_QNAME))
        {
          Object member = this.stringSerializer.deserialize(PAPEL_FIRMANTE_QNAME, reader, context);

          if ((member instanceof SOAPDeserializationState))
          {
            if (builder == null) {
              builder = new AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct_SOAPBuilder();
            }
            state = registerWithMemberState(instance, state, member, PAPEL_FIRMANTE_INDEX, builder);

            isComplete = false;
          }
          else
          {
            instance.setPapelFirmante((String)member);
          }

          reader.nextElementContent();
        }
        else if (elementName.equals(LUGAR_QNAME))
        {
          Object member = this.stringSerializer.deserialize(LUGAR_QNAME, reader, context);

          if ((member instanceof SOAPDeserializationState))
          {
            if (builder == null) {
              builder = new AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct_SOAPBuilder();
            }
            state = registerWithMemberState(instance, state, member, LUGAR_INDEX, builder);

            isComplete = false;
          }
          else
          {
            instance.setLugar((String)member);
          }

          reader.nextElementContent();
        }
        else if (elementName.equals(ACUERDO_QNAME))
        {
          Object member = this.stringSerializer.deserialize(ACUERDO_QNAME, reader, context);

          if ((member instanceof SOAPDeserializationState))
          {
            if (builder == null) {
              builder = new AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct_SOAPBuilder();
            }
            state = registerWithMemberState(instance, state, member, ACUERDO_INDEX, builder);

            isComplete = false;
          }
          else
          {
            instance.setAcuerdo((String)member);
          }

          reader.nextElementContent();
        }
        else if (elementName.equals(CERT_USUARIO_QNAME))
        {
          Object member = this.stringSerializer.deserialize(CERT_USUARIO_QNAME, reader, context);

          if ((member instanceof SOAPDeserializationState))
          {
            if (builder == null) {
              builder = new AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct_SOAPBuilder();
            }
            state = registerWithMemberState(instance, state, member, CERT_USUARIO_INDEX, builder);

            isComplete = false;
          }
          else
          {
            instance.setCertUsuario((String)member);
          }

          reader.nextElementContent();
        }
        else if (elementName.equals(IDS_A_FIRMAR_QNAME))
        {
          // Reuses the ids serializer, because both members are String arrays of the same schema
          // type.
          Object member = this.idsSerializer.deserialize(IDS_A_FIRMAR_QNAME, reader, context);

          if ((member instanceof SOAPDeserializationState))
          {
            if (builder == null) {
              builder = new AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct_SOAPBuilder();
            }
            state = registerWithMemberState(instance, state, member, IDS_A_FIRMAR_INDEX, builder);

            isComplete = false;
          }
          else
          {
            instance.setIdsAFirmar((String[])member);
          }

          reader.nextElementContent();
        }
        else if (elementName.equals(FIRMA_EN_SERIE_QNAME))
        {
          // This member gets no pending check: the result is cast to Boolean and unboxed at once,
          // so firmaEnSerie never goes through the builder, whose switches have no entry for index
          // 7.
          Object member = this.booleanSerializer.deserialize(FIRMA_EN_SERIE_QNAME, reader, context);

          instance.setFirmaEnSerie(((Boolean)member).booleanValue());

          reader.nextElementContent();
        }
        else if (elementName.equals(POSICION_QNAME))
        {
          Object member = this.stringSerializer.deserialize(POSICION_QNAME, reader, context);

          if ((member instanceof SOAPDeserializationState))
          {
            if (builder == null) {
              builder = new AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct_SOAPBuilder();
            }
            state = registerWithMemberState(instance, state, member, POSICION_INDEX, builder);

            isComplete = false;
          }
          else
          {
            instance.setPosicion((String)member);
          }

          reader.nextElementContent();
        }
        else if (elementName.equals(ESTANDAR_Y_VERSION_FIRMA_QNAME))
        {
          Object member = this.stringSerializer.deserialize(ESTANDAR_Y_VERSION_FIRMA_QNAME, reader, context);

          if ((member instanceof SOAPDeserializationState))
          {
            if (builder == null) {
              builder = new AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct_SOAPBuilder();
            }
            state = registerWithMemberState(instance, state, member, ESTANDAR_Y_VERSION_FIRMA_INDEX, builder);

            isComplete = false;
          }
          else
          {
            instance.setEstandarYVersionFirma((String)member);
          }

          reader.nextElementContent();
        }
        else if (elementName.equals(ALGORITMO_QNAME))
        {
          Object member = this.stringSerializer.deserialize(ALGORITMO_QNAME, reader, context);

          if ((member instanceof SOAPDeserializationState))
          {
            if (builder == null) {
              builder = new AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct_SOAPBuilder();
            }
            state = registerWithMemberState(instance, state, member, ALGORITMO_INDEX, builder);

            isComplete = false;
          }
          else
          {
            instance.setAlgoritmo((String)member);
          }

          reader.nextElementContent();
        }
        else {
          // A child whose name matches none of the eleven members ends deserialization here, and
          // the unexpected name is passed along in the exception.
          throw new DeserializationException("soap.unexpectedElementName", new Object[] { ALGORITMO_QNAME, elementName });
        }
      }
    }

    XMLReaderUtil.verifyReaderState(reader, 2);

    // Returns the struct only when every member was available. For example, if only firmante was
    // pending, isComplete is false and the state is returned even though the other ten fields were
    // set; the caller obtains the struct after the builder fills firmante.
    return isComplete ? instance : state;
  }

  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct instance = (AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct)obj;
  }

  /**
   * Writes all eleven members in index order 0 to 10 under their unqualified names, using the same
   * serializers that initialize fetched. The reader matches elements by name, so it does not
   * depend on this order.
   */
  public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context) throws Exception {
    AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct instance = (AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct)obj;

    this.firmanteSerializer.serialize(instance.getFirmante(), FIRMANTE_QNAME, null, writer, context);

    this.idsSerializer.serialize(instance.getIds(), IDS_QNAME, null, writer, context);

    this.stringSerializer.serialize(instance.getPapelFirmante(), PAPEL_FIRMANTE_QNAME, null, writer, context);

    this.stringSerializer.serialize(instance.getLugar(), LUGAR_QNAME, null, writer, context);

    this.stringSerializer.serialize(instance.getAcuerdo(), ACUERDO_QNAME, null, writer, context);

    this.stringSerializer.serialize(instance.getCertUsuario(), CERT_USUARIO_QNAME, null, writer, context);

    this.idsSerializer.serialize(instance.getIdsAFirmar(), IDS_A_FIRMAR_QNAME, null, writer, context);

    // Boxes the primitive flag, because the boolean serializer takes an Object.
    this.booleanSerializer.serialize(new Boolean(instance.isFirmaEnSerie()), FIRMA_EN_SERIE_QNAME, null, writer, context);

    this.stringSerializer.serialize(instance.getPosicion(), POSICION_QNAME, null, writer, context);

    this.stringSerializer.serialize(instance.getEstandarYVersionFirma(), ESTANDAR_Y_VERSION_FIRMA_QNAME, null, writer, context);

    this.stringSerializer.serialize(instance.getAlgoritmo(), ALGORITMO_QNAME, null, writer, context);
  }
}
