/*
 * Converts a BuscarPort_buscar_RequestStruct to and from SOAP-encoded XML with fourteen child
 * elements. initialize must run first: it fetches from the type mapping registry the serializers
 * for strings, MatrizSistemas, DatosExtra, Firmante and primitive boolean, and every member is
 * then read or written by delegating to one of them. Reading accepts the child elements in any
 * order and fills the instance through its setters. When a member's value cannot be produced yet,
 * that member is recorded against the deserialization state together with a builder, and the state
 * is returned instead of the instance. Writing emits all fourteen elements in one fixed order.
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

public class BuscarPort_buscar_RequestStruct_SOAPSerializer
  extends ObjectSerializerBase
  implements Initializable
{
  /**
   * Element names use an empty namespace URI, so the children are unqualified, and doDeserialize
   * compares incoming names against these QNames exactly.
   */
  private static final QName userloginQName = new QName("", "userlogin");
  private static final QName stringTypeQName = SchemaConstants.QNAME_TYPE_STRING;
  /**
   * Shared by the ten string members (userlogin, oficina, DN, Ethernet, IP, TipoMime, TipoFechado,
   * TipoFirma, TipoContenedor, Fecha); it stays null until initialize assigns it.
   */
  private CombinedSerializer stringSerializer;
  private static final QName oficinaQName = new QName("", "oficina");
  private static final QName dnQName = new QName("", "DN");
  private static final QName ethernetQName = new QName("", "Ethernet");
  private static final QName ipQName = new QName("", "IP");
  private static final QName tipoMimeQName = new QName("", "TipoMime");
  private static final QName tipoFechadoQName = new QName("", "TipoFechado");
  private static final QName tipoFirmaQName = new QName("", "TipoFirma");
  private static final QName tipoContenedorQName = new QName("", "TipoContenedor");
  private static final QName sistemasQName = new QName("", "sistemas");
  /**
   * The complex member types are named in the service namespace; these type QNames serve only as
   * lookup keys in initialize.
   */
  private static final QName matrizSistemasTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "MatrizSistemas");
  private CombinedSerializer matrizSistemasSerializer;
  private static final QName datoExtraQName = new QName("", "DatoExtra");
  private static final QName datosExtraTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "datosExtra");
  private CombinedSerializer datosExtraSerializer;
  private static final QName fechaQName = new QName("", "Fecha");
  private static final QName firmanteQName = new QName("", "firmante");
  private static final QName firmanteTypeQName = new QName("http://www.servicios-firma.es/servicios-firma.wsdl", "Firmante");
  private CombinedSerializer firmanteSerializer;
  private static final QName repositorioQName = new QName("", "repositorio");
  private static final QName booleanTypeQName = SchemaConstants.QNAME_TYPE_BOOLEAN;
  private CombinedSerializer booleanSerializer;
  /**
   * Positions 0 to 13 identify each member; doDeserialize passes the same numbers as literals to
   * registerWithMemberState, so any change here must be mirrored there.
   */
  private static final int userloginIndex = 0;
  private static final int oficinaIndex = 1;
  private static final int dnIndex = 2;
  private static final int ethernetIndex = 3;
  private static final int ipIndex = 4;
  private static final int tipoMimeIndex = 5;
  private static final int tipoFechadoIndex = 6;
  private static final int tipoFirmaIndex = 7;
  private static final int tipoContenedorIndex = 8;
  private static final int sistemasIndex = 9;
  private static final int datoExtraIndex = 10;
  private static final int fechaIndex = 11;
  private static final int firmanteIndex = 12;
  private static final int repositorioIndex = 13;
  
  /**
   * All four arguments go unchanged to ObjectSerializerBase, which decides how the struct's own
   * element is typed and whether null is allowed.
   */
  public BuscarPort_buscar_RequestStruct_SOAPSerializer(QName type, boolean encodeType, boolean isNullable, String encodingStyle)
  {
    super(type, encodeType, isNullable, encodingStyle);
  }
  
  /**
   * Every serializer is requested for the SOAP encoding style; the serialize and deserialize
   * methods dereference these fields, so this must have run before either is used.
   */
  public void initialize(InternalTypeMappingRegistry registry)
    throws Exception
  {
    this.stringSerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", String.class, stringTypeQName));
    
    this.matrizSistemasSerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", MatrizSistemas.class, matrizSistemasTypeQName));
    
    this.datosExtraSerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", DatosExtra.class, datosExtraTypeQName));
    
    this.firmanteSerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Firmante.class, firmanteTypeQName));
    
    // Boolean.TYPE selects the serializer for primitive boolean, matching the primitive value
    // exchanged through setRepositorio and isRepositorio.
    this.booleanSerializer = ((CombinedSerializer)registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", Boolean.TYPE, booleanTypeQName));
  }
  
    public Object doDeserialize(SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    // The instance is created before any member is read, so finished members can be set on it even
    // if some other member is still pending.
    BuscarPort_buscar_RequestStruct instance = new BuscarPort_buscar_RequestStruct();
    Object member = null;
    // The builder is created lazily, only when the first pending member appears, and that one
    // builder is then reused for all later pending members of this instance.
    BuscarPort_buscar_RequestStruct_SOAPBuilder builder = null;
    
    // Becomes false as soon as any member is deferred, which switches the return value from the
    // instance to the state.
    boolean isComplete = true;
    
    // Moves from the struct's start tag to its first child, or to its end if it has no children.
    reader.nextElementContent();
    // One element is consumed per pass, so at most fourteen children are read. A repeated element
    // uses up a pass and overwrites the earlier value through the same setter.
    for (int i = 0; i < 14; i++)
    {
      QName elementName = reader.getName();
      // State 2 is the same state verifyReaderState requires after the loop; meeting it early
      // means fewer than fourteen children were sent, and the members not sent keep their
      // defaults.
      if (reader.getState() == 2) {
        break;
      }
      if (elementName.equals(userloginQName))
      {
        // Every member follows the same pattern: its serializer either returns the finished value,
        // which is set directly, or returns a SOAPDeserializationState when the value is not yet
        // available.
        member = this.stringSerializer.deserialize(userloginQName, reader, context);
        if ((member instanceof SOAPDeserializationState))
        {
          if (builder == null) {
            builder = new BuscarPort_buscar_RequestStruct_SOAPBuilder();
          }
          // The pending member is registered under its index (0 for userlogin) with the builder,
          // and the state returned here replaces the caller's state and becomes the method's
          // result.
          state = registerWithMemberState(instance, state, member, 0, builder);
          

          isComplete = false;
        }
        else
        {
          instance.setUserlogin((String)member);
        }
        // Advances past the member just read so that the next pass sees the following sibling or
        // the end.
        reader.nextElementContent();
      }
      else if (elementName.equals(oficinaQName))
      {
        member = this.stringSerializer.deserialize(oficinaQName, reader, context);
        if ((member instanceof SOAPDeserializationState))
        {
          if (builder == null) {
            builder = new BuscarPort_buscar_RequestStruct_SOAPBuilder();
          }
          state = registerWithMemberState(instance, state, member, 1, builder);
          
          isComplete = false;
        }
        else
        {
          instance.setOficina((String)member);
        }
        reader.nextElementContent();
      }
      else if (elementName.equals(dnQName))
      {
        member = this.stringSerializer.deserialize(dnQName, reader, context);
        if ((member instanceof SOAPDeserializationState))
        {
          if (builder == null) {
            builder = new BuscarPort_buscar_RequestStruct_SOAPBuilder();
          }
          state = registerWithMemberState(instance, state, member, 2, builder);
          
          isComplete = false;
        }
        else
        {
          instance.setDN((String)member);
        }
        reader.nextElementContent();
      }
      else if (elementName.equals(ethernetQName))
      {
        member = this.stringSerializer.deserialize(ethernetQName, reader, context);
        if ((member instanceof SOAPDeserializationState))
        {
          if (builder == null) {
            builder = new BuscarPort_buscar_RequestStruct_SOAPBuilder();
          }
          state = registerWithMemberState(instance, state, member, 3, builder);
          
          isComplete = false;
        }
        else
        {
          instance.setEthernet((String)member);
        }
        reader.nextElementContent();
      }
      else if (elementName.equals(ipQName))
      {
        member = this.stringSerializer.deserialize(ipQName, reader, context);
        if ((member instanceof SOAPDeserializationState))
        {
          if (builder == null) {
            builder = new BuscarPort_buscar_RequestStruct_SOAPBuilder();
          }
          state = registerWithMemberState(instance, state, member, 4, builder);
          
          isComplete = false;
        }
        else
        {
          instance.setIP((String)member);
        }
        reader.nextElementContent();
      }
      else if (elementName.equals(tipoMimeQName))
      {
        member = this.stringSerializer.deserialize(tipoMimeQName, reader, context);
        if ((member instanceof SOAPDeserializationState))
        {
          if (builder == null) {
            builder = new BuscarPort_buscar_RequestStruct_SOAPBuilder();
          }
          state = registerWithMemberState(instance, state, member, 5, builder);
          
          isComplete = false;
        }
        else
        {
          instance.setTipoMime((String)member);
        }
        reader.nextElementContent();
      }
      else if (elementName.equals(tipoFechadoQName))
      {
        member = this.stringSerializer.deserialize(tipoFechadoQName, reader, context);
        if ((member instanceof SOAPDeserializationState))
        {
          if (builder == null) {
            builder = new BuscarPort_buscar_RequestStruct_SOAPBuilder();
          }
          state = registerWithMemberState(instance, state, member, 6, builder);
          
          isComplete = false;
        }
        else
        {
          instance.setTipoFechado((String)member);
        }
        reader.nextElementContent();
      }
      else if (elementName.equals(tipoFirmaQName))
      {
        member = this.stringSerializer.deserialize(tipoFirmaQName, reader, context);
        if ((member instanceof SOAPDeserializationState))
        {
          if (builder == null) {
            builder = new BuscarPort_buscar_RequestStruct_SOAPBuilder();
          }
          state = registerWithMemberState(instance, state, member, 7, builder);
          
          isComplete = false;
        }
        else
        {
          instance.setTipoFirma((String)member);
        }
        reader.nextElementContent();
      }
      else if (elementName.equals(tipoContenedorQName))
      {
        member = this.stringSerializer.deserialize(tipoContenedorQName, reader, context);
        if ((member instanceof SOAPDeserializationState))
        {
          if (builder == null) {
            builder = new BuscarPort_buscar_RequestStruct_SOAPBuilder();
          }
          state = registerWithMemberState(instance, state, member, 8, builder);
          
          isComplete = false;
        }
        else
        {
          instance.setTipoContenedor((String)member);
        }
        reader.nextElementContent();
      }
      else if (elementName.equals(sistemasQName))
      {
        member = this.matrizSistemasSerializer.deserialize(sistemasQName, reader, context);
        if ((member instanceof SOAPDeserializationState))
        {
          if (builder == null) {
            builder = new BuscarPort_buscar_RequestStruct_SOAPBuilder();
          }
          state = registerWithMemberState(instance, state, member, 9, builder);
          
          isComplete = false;
        }
        else
        {
          instance.setSistemas((MatrizSistemas)member);
        }
        reader.nextElementContent();
      }
      else if (elementName.equals(datoExtraQName))
      {
        member = this.datosExtraSerializer.deserialize(datoExtraQName, reader, context);
        if ((member instanceof SOAPDeserializationState))
        {
          if (builder == null) {
            builder = new BuscarPort_buscar_RequestStruct_SOAPBuilder();
          }
          state = registerWithMemberState(instance, state, member, 10, builder);
          
          isComplete = false;
        }
        else
        {
          instance.setDatoExtra((DatosExtra)member);
        }
        reader.nextElementContent();
      }
      else if (elementName.equals(fechaQName))
      {
        member = this.stringSerializer.deserialize(fechaQName, reader, context);
        if ((member instanceof SOAPDeserializationState))
        {
          if (builder == null) {
            builder = new BuscarPort_buscar_RequestStruct_SOAPBuilder();
          }
          state = registerWithMemberState(instance, state, member, 11, builder);
          
          isComplete = false;
        }
        else
        {
          instance.setFecha((String)member);
        }
        reader.nextElementContent();
      }
      else if (elementName.equals(firmanteQName))
      {
        member = this.firmanteSerializer.deserialize(firmanteQName, reader, context);
        if ((member instanceof SOAPDeserializationState))
        {
          if (builder == null) {
            builder = new BuscarPort_buscar_RequestStruct_SOAPBuilder();
          }
          state = registerWithMemberState(instance, state, member, 12, builder);
          
          isComplete = false;
        }
        else
        {
          instance.setFirmante((Firmante)member);
        }
        reader.nextElementContent();
      }
      else
      {
        // Any name not matched above reaches this branch, so an unknown element is reported as if
        // repositorio had been expected.
        if (!elementName.equals(repositorioQName)) {
          throw new DeserializationException("soap.unexpectedElementName", new Object[] { repositorioQName, elementName });
        }
        // Unlike the other members, this one is never deferred: its result is set at once.
        member = this.booleanSerializer.deserialize(repositorioQName, reader, context);
        

        // The Boolean returned by the serializer is unboxed before it is stored in the primitive
        // field.
        instance.setRepositorio(((Boolean)member).booleanValue());
        reader.nextElementContent();
      }
    }
    // Requires the reader to be at state 2 after the loop; with a fifteenth child still present,
    // the loop has already ended and this check fails.
    XMLReaderUtil.verifyReaderState(reader, 2);
    // Returns the populated instance when every member was set directly; otherwise it returns the
    // state, through which the deferred members are completed later.
    return isComplete ? instance : state;
  }
  
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    // Writes no attributes; the cast only checks that the object is a
    // BuscarPort_buscar_RequestStruct.
    BuscarPort_buscar_RequestStruct instance = (BuscarPort_buscar_RequestStruct)obj;
  }
  
  
  public void doSerializeInstance(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    BuscarPort_buscar_RequestStruct instance = (BuscarPort_buscar_RequestStruct)obj;
    

    // Elements are written in index order, 0 through 13, each through the serializer matching its
    // declared type, with null passed as the third argument for every member.
    this.stringSerializer.serialize(instance.getUserlogin(), userloginQName, null, writer, context);
    

    this.stringSerializer.serialize(instance.getOficina(), oficinaQName, null, writer, context);
    

    this.stringSerializer.serialize(instance.getDN(), dnQName, null, writer, context);
    

    this.stringSerializer.serialize(instance.getEthernet(), ethernetQName, null, writer, context);
    

    this.stringSerializer.serialize(instance.getIP(), ipQName, null, writer, context);
    

    this.stringSerializer.serialize(instance.getTipoMime(), tipoMimeQName, null, writer, context);
    

    this.stringSerializer.serialize(instance.getTipoFechado(), tipoFechadoQName, null, writer, context);
    

    this.stringSerializer.serialize(instance.getTipoFirma(), tipoFirmaQName, null, writer, context);
    

    this.stringSerializer.serialize(instance.getTipoContenedor(), tipoContenedorQName, null, writer, context);
    

    this.matrizSistemasSerializer.serialize(instance.getSistemas(), sistemasQName, null, writer, context);
    

    this.datosExtraSerializer.serialize(instance.getDatoExtra(), datoExtraQName, null, writer, context);
    

    this.stringSerializer.serialize(instance.getFecha(), fechaQName, null, writer, context);
    

    this.firmanteSerializer.serialize(instance.getFirmante(), firmanteQName, null, writer, context);
    

    // The primitive flag is boxed so that it can pass through the shared CombinedSerializer
    // interface.
    this.booleanSerializer.serialize(Boolean.valueOf(instance.isRepositorio()), repositorioQName, null, writer, context);
  }
}
