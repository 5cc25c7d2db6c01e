/*
 * Converts DocumentoDatosApp objects to and from SOAP-encoded XML by passing each of its twelve
 * members to the serializer for that member's type. initialize must run first, because it fetches
 * those member serializers from the type mapping registry into the instance fields that the other
 * methods use. doDeserialize walks the child elements in one fixed order. It sets each member on
 * the new object when its value is ready, and registers the member with a
 * DocumentoDatosApp_SOAPBuilder when the member serializer returns a deserialization state
 * instead. doSerializeInstance writes the members with the same element names and in the same
 * order that doDeserialize expects.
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

import javax.xml.namespace.QName;

public class DocumentoDatosApp_SOAPSerializer extends ObjectSerializerBase implements Initializable
{
  /**
   * Member element names use an empty namespace URI, so each child element is matched by local
   * name alone, as with an unqualified comprimido element.
   */
  private static final QName ns1_comprimido_QNAME = new QName( "", "comprimido" );
  /**
   * Schema type under which the Comprimido serializer is looked up; the ArrayString type below
   * uses the same namespace.
   */
  private static final QName ns3_comprimido_TYPE_QNAME = new QName( "http://www.servicios-firma.es/servicios-firma.wsdl", "comprimido" );
  /**
   * Set by initialize and null until then, so serializing or deserializing before initialize ends
   * in a NullPointerException.
   */
  private CombinedSerializer ns3_myns3_comprimido__Comprimido_SOAPSerializer;
  private static final QName ns1_datosbase64_QNAME = new QName( "", "datosbase64" );
  /**
   * The XML Schema string type covers seven members: datosbase64, tipomime, tipomimeContinente,
   * nombre, encoding, descripcion and p7originalBase64. All seven are handled by the one
   * serializer below.
   */
  private static final QName ns2_string_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
  private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
  private static final QName ns1_tipomime_QNAME = new QName( "", "tipomime" );
  private static final QName ns1_tipomimeContinente_QNAME = new QName( "", "tipomimeContinente" );
  private static final QName ns1_tipoxades_QNAME = new QName( "", "tipoxades" );
  private static final QName ns2_int_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_INT;
  private CombinedSerializer ns2_myns2__int__java_lang_Integer_Int_Serializer;
  private static final QName ns1_nombre_QNAME = new QName( "", "nombre" );
  private static final QName ns1_encoding_QNAME = new QName( "", "encoding" );
  private static final QName ns1_descripcion_QNAME = new QName( "", "descripcion" );
  private static final QName ns1_firma_QNAME = new QName( "", "firma" );
  /**
   * The boolean type covers the two members firma and correcta.
   */
  private static final QName ns2_boolean_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BOOLEAN;
  private CombinedSerializer ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer;
  private static final QName ns1_correcta_QNAME = new QName( "", "correcta" );
  private static final QName ns1_datoExtra_QNAME = new QName( "", "datoExtra" );
  private static final QName ns3_ArrayString_TYPE_QNAME = new QName( "http://www.servicios-firma.es/servicios-firma.wsdl", "ArrayString" );
  /**
   * Serializer for the datoExtra member, fetched for String[] under the ArrayString schema type
   * rather than the plain string type.
   */
  private CombinedSerializer ns3_myns3_ArrayString__StringArray_SOAPSerializer1;
  private static final QName ns1_p7originalBase64_QNAME = new QName( "", "p7originalBase64" );
  /**
   * Member positions passed to registerWithMemberState, so a pending value can be tied to its
   * member. They follow the element order of doDeserialize and doSerializeInstance, from
   * comprimido at 0 to p7originalBase64 at 11.
   */
  private static final int myCOMPRIMIDO_INDEX = 0;
  private static final int myDATOSBASE64_INDEX = 1;
  private static final int myTIPOMIME_INDEX = 2;
  private static final int myTIPOMIMECONTINENTE_INDEX = 3;
  private static final int myTIPOXADES_INDEX = 4;
  private static final int myNOMBRE_INDEX = 5;
  private static final int myENCODING_INDEX = 6;
  private static final int myDESCRIPCION_INDEX = 7;
  private static final int myFIRMA_INDEX = 8;
  private static final int myCORRECTA_INDEX = 9;
  private static final int myDATOEXTRA_INDEX = 10;
  private static final int myP7ORIGINALBASE64_INDEX = 11;
  
  public DocumentoDatosApp_SOAPSerializer( QName type, boolean encodeType, boolean isNullable, String encodingStyle )
  {
    super( type, encodeType, isNullable, encodingStyle );
  }
  
  /**
   * Looks up every member serializer under the SOAP encoding style by Java class and schema type.
   * Any exception from the registry or from the cast propagates to the caller, leaving later
   * fields unset.
   */
  public void initialize( InternalTypeMappingRegistry registry )
    throws Exception
  {
    ns3_myns3_comprimido__Comprimido_SOAPSerializer = (CombinedSerializer)registry.getSerializer( "http://schemas.xmlsoap.org/soap/encoding/", es.cylenia.cliente.CompiladoWS.Comprimido.class, ns3_comprimido_TYPE_QNAME );
    ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer)registry.getSerializer( "http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME );
    ns2_myns2__int__java_lang_Integer_Int_Serializer = (CombinedSerializer)registry.getSerializer( "http://schemas.xmlsoap.org/soap/encoding/", java.lang.Integer.class, ns2_int_TYPE_QNAME );
    ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer = (CombinedSerializer)registry.getSerializer( "http://schemas.xmlsoap.org/soap/encoding/", java.lang.Boolean.class, ns2_boolean_TYPE_QNAME );
    ns3_myns3_ArrayString__StringArray_SOAPSerializer1 = (CombinedSerializer)registry.getSerializer( "http://schemas.xmlsoap.org/soap/encoding/", java.lang.String[].class, ns3_ArrayString_TYPE_QNAME );
  }
  
  public Object doDeserialize( SOAPDeserializationState state, XMLReader reader, SOAPDeserializationContext context )
    throws Exception
  {
    // The object is created up front so that ready members can be set on it at once, and pending
    // members can be attached to it once their references resolve.
    DocumentoDatosApp instance = new DocumentoDatosApp();
    Object member = null;
    QName elementName;
    // Created lazily, only when the first member comes back unresolved, and then reused for every
    // later unresolved member of this element.
    DocumentoDatosApp_SOAPBuilder memberBuilder = null;
    // Stays true only if every member read was set directly; one pending member makes the method
    // return the state instead of the instance.
    boolean isComplete = true;
    
    // Moves the reader from the outer start tag to the first child, or to the outer end tag when
    // there are no children.
    reader.nextElementContent();
    elementName = reader.getName();
    // Each member block runs only when the reader is on a start tag with that member's name, so an
    // absent member is skipped and left unset, and the next block tests the same element. Members
    // must arrive in this order: an element out of place matches no later block and is rejected by
    // the end-of-element check.
    if( ( reader.getState() == XMLReader.START ) && elementName.equals( ns1_comprimido_QNAME ) )
    {
      // The member serializer returns either the finished value or a SOAPDeserializationState when
      // the value refers to an element that is not yet available, as with multi-reference SOAP
      // encoding.
      member = ns3_myns3_comprimido__Comprimido_SOAPSerializer.deserialize( ns1_comprimido_QNAME, reader, context );
      if( member instanceof SOAPDeserializationState )
      {
        if( memberBuilder == null )
          memberBuilder = new DocumentoDatosApp_SOAPBuilder();
        
        // Registers the instance with the member's state so the builder can set member 0 once the
        // referenced value is ready. The returned state replaces the local one and is what this
        // method hands back.
        state = registerWithMemberState( instance, state, member, myCOMPRIMIDO_INDEX, memberBuilder );
        isComplete = false;
      }
      else
      {
        instance.setComprimido( (es.cylenia.cliente.CompiladoWS.Comprimido)member );
      }
      // Moves past the member just read so that the next block sees the following sibling.
      reader.nextElementContent();
    }
    
    elementName = reader.getName();
    if( ( reader.getState() == XMLReader.START ) && elementName.equals( ns1_datosbase64_QNAME ) )
    {
      member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize( ns1_datosbase64_QNAME, reader, context );
      if( member instanceof SOAPDeserializationState )
      {
        if( memberBuilder == null )
          memberBuilder = new DocumentoDatosApp_SOAPBuilder();
        
        state = registerWithMemberState( instance, state, member, myDATOSBASE64_INDEX, memberBuilder );
        isComplete = false;
      }
      else
      {
        instance.setDatosbase64( (java.lang.String)member );
      }
      reader.nextElementContent();
    }
    
    elementName = reader.getName();
    if( ( reader.getState() == XMLReader.START ) && elementName.equals( ns1_tipomime_QNAME ) )
    {
      member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize( ns1_tipomime_QNAME, reader, context );
      if( member instanceof SOAPDeserializationState )
      {
        if( memberBuilder == null )
          memberBuilder = new DocumentoDatosApp_SOAPBuilder();
        
        state = registerWithMemberState( instance, state, member, myTIPOMIME_INDEX, memberBuilder );
        isComplete = false;
      }
      else
      {
        instance.setTipomime( (java.lang.String)member );
      }
      reader.nextElementContent();
    }
    
    elementName = reader.getName();
    if( ( reader.getState() == XMLReader.START ) && elementName.equals( ns1_tipomimeContinente_QNAME ) )
    {
      member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize( ns1_tipomimeContinente_QNAME, reader, context );
      if( member instanceof SOAPDeserializationState )
      {
        if( memberBuilder == null )
          memberBuilder = new DocumentoDatosApp_SOAPBuilder();
        
        state = registerWithMemberState( instance, state, member, myTIPOMIMECONTINENTE_INDEX, memberBuilder );
        isComplete = false;
      }
      else
      {
        instance.setTipomimeContinente( (java.lang.String)member );
      }
      reader.nextElementContent();
    }
    
    elementName = reader.getName();
    if( ( reader.getState() == XMLReader.START ) && elementName.equals( ns1_tipoxades_QNAME ) )
    {
      // The Integer result is assigned directly to the instance; this block has no pending-state
      // branch.
      member = ns2_myns2__int__java_lang_Integer_Int_Serializer.deserialize( ns1_tipoxades_QNAME, reader, context );
      instance.setTipoxades( (java.lang.Integer)member );
      reader.nextElementContent();
    }
    
    elementName = reader.getName();
    if( ( reader.getState() == XMLReader.START ) && elementName.equals( ns1_nombre_QNAME ) )
    {
      member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize( ns1_nombre_QNAME, reader, context );
      if( member instanceof SOAPDeserializationState )
      {
        if( memberBuilder == null )
          memberBuilder = new DocumentoDatosApp_SOAPBuilder();
        
        state = registerWithMemberState( instance, state, member, myNOMBRE_INDEX, memberBuilder );
        isComplete = false;
      }
      else
      {
        instance.setNombre( (java.lang.String)member );
      }
      reader.nextElementContent();
    }
    
    elementName = reader.getName();
    if( ( reader.getState() == XMLReader.START ) && elementName.equals( ns1_encoding_QNAME ) )
    {
      member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize( ns1_encoding_QNAME, reader, context );
      if( member instanceof SOAPDeserializationState )
      {
        if( memberBuilder == null )
          memberBuilder = new DocumentoDatosApp_SOAPBuilder();
        
        state = registerWithMemberState( instance, state, member, myENCODING_INDEX, memberBuilder );
        isComplete = false;
      }
      else
      {
        instance.setEncoding( (java.lang.String)member );
      }
      reader.nextElementContent();
    }
    
    elementName = reader.getName();
    if( ( reader.getState() == XMLReader.START ) && elementName.equals( ns1_descripcion_QNAME ) )
    {
      member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize( ns1_descripcion_QNAME, reader, context );
      if( member instanceof SOAPDeserializationState )
      {
        if( memberBuilder == null )
          memberBuilder = new DocumentoDatosApp_SOAPBuilder();
        
        state = registerWithMemberState( instance, state, member, myDESCRIPCION_INDEX, memberBuilder );
        isComplete = false;
      }
      else
      {
        instance.setDescripcion( (java.lang.String)member );
      }
      reader.nextElementContent();
    }
    
    elementName = reader.getName();
    if( ( reader.getState() == XMLReader.START ) && elementName.equals( ns1_firma_QNAME ) )
    {
      // As with tipoxades, the Boolean result is assigned directly, with no pending-state branch.
      member = ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer.deserialize( ns1_firma_QNAME, reader, context );
      instance.setFirma( (java.lang.Boolean)member );
      reader.nextElementContent();
    }
    
    elementName = reader.getName();
    if( ( reader.getState() == XMLReader.START ) && elementName.equals( ns1_correcta_QNAME ) )
    {
      member = ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer.deserialize( ns1_correcta_QNAME, reader, context );
      instance.setCorrecta( (java.lang.Boolean)member );
      reader.nextElementContent();
    }
    
    elementName = reader.getName();
    if( ( reader.getState() == XMLReader.START ) && elementName.equals( ns1_datoExtra_QNAME ) )
    {
      // datoExtra is read as a String[] through the ArrayString serializer. If that value is
      // pending, it is registered under index 10.
      member = ns3_myns3_ArrayString__StringArray_SOAPSerializer1.deserialize( ns1_datoExtra_QNAME, reader, context );
      if( member instanceof SOAPDeserializationState )
      {
        if( memberBuilder == null )
          memberBuilder = new DocumentoDatosApp_SOAPBuilder();
        
        state = registerWithMemberState( instance, state, member, myDATOEXTRA_INDEX, memberBuilder );
        isComplete = false;
      }
      else
      {
        instance.setDatoExtra( (java.lang.String[])member );
      }
      reader.nextElementContent();
    }
    
    elementName = reader.getName();
    if( ( reader.getState() == XMLReader.START ) && elementName.equals( ns1_p7originalBase64_QNAME ) )
    {
      member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize( ns1_p7originalBase64_QNAME, reader, context );
      if( member instanceof SOAPDeserializationState )
      {
        if( memberBuilder == null )
          memberBuilder = new DocumentoDatosApp_SOAPBuilder();
        
        state = registerWithMemberState( instance, state, member, myP7ORIGINALBASE64_INDEX, memberBuilder );
        isComplete = false;
      }
      else
      {
        instance.setP7OriginalBase64( (java.lang.String)member );
      }
      reader.nextElementContent();
    }
    
    // After the last optional member, the reader must be on this element's closing tag; any unread
    // or misordered child makes this check throw.
    XMLReaderUtil.verifyReaderState( reader, XMLReader.END );
    
    // Example: if only datosbase64 came back pending, isComplete is false and the state is
    // returned so the object can be completed once that reference resolves. If every member was
    // ready, the filled instance is returned.
    return isComplete?instance:state;
  }
  
  /**
   * Writes no attributes for this type; all members are written as child elements by
   * doSerializeInstance.
   */
  public void doSerializeAttributes( Object obj, XMLWriter writer, SOAPSerializationContext context )
    throws Exception
  {
    DocumentoDatosApp instance = (DocumentoDatosApp)obj;
    
  }
  
  /**
   * Writes one child element per member, under its unqualified name, in exactly the order that
   * doDeserialize reads them. Reordering these calls would break reading the output back.
   */
  public void doSerializeInstance( Object obj, XMLWriter writer, SOAPSerializationContext context )
    throws Exception
  {
    DocumentoDatosApp instance = (DocumentoDatosApp)obj;
    
    // Member values, including nulls, go to the member serializers unchanged; how a null is
    // written is up to those serializers.
    ns3_myns3_comprimido__Comprimido_SOAPSerializer.serialize( instance.getComprimido(), ns1_comprimido_QNAME, null, writer, context );
    ns2_myns2_string__java_lang_String_String_Serializer.serialize( instance.getDatosbase64(), ns1_datosbase64_QNAME, null, writer, context );
    ns2_myns2_string__java_lang_String_String_Serializer.serialize( instance.getTipomime(), ns1_tipomime_QNAME, null, writer, context );
    ns2_myns2_string__java_lang_String_String_Serializer.serialize( instance.getTipomimeContinente(), ns1_tipomimeContinente_QNAME, null, writer, context );
    ns2_myns2__int__java_lang_Integer_Int_Serializer.serialize( instance.getTipoxades(), ns1_tipoxades_QNAME, null, writer, context );
    ns2_myns2_string__java_lang_String_String_Serializer.serialize( instance.getNombre(), ns1_nombre_QNAME, null, writer, context );
    ns2_myns2_string__java_lang_String_String_Serializer.serialize( instance.getEncoding(), ns1_encoding_QNAME, null, writer, context );
    ns2_myns2_string__java_lang_String_String_Serializer.serialize( instance.getDescripcion(), ns1_descripcion_QNAME, null, writer, context );
    ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer.serialize( instance.getFirma(), ns1_firma_QNAME, null, writer, context );
    ns2_myns2__boolean__java_lang_Boolean_Boolean_Serializer.serialize( instance.getCorrecta(), ns1_correcta_QNAME, null, writer, context );
    ns3_myns3_ArrayString__StringArray_SOAPSerializer1.serialize( instance.getDatoExtra(), ns1_datoExtra_QNAME, null, writer, context );
    ns2_myns2_string__java_lang_String_String_Serializer.serialize( instance.getP7OriginalBase64(), ns1_p7originalBase64_QNAME, null, writer, context );
  }
}
