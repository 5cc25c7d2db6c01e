/*
 * Holds the target DocumentoNew2 while SOAP deserialization resolves members that refer to
 * elements read later. The caller supplies the target object through setInstance and asks
 * memberGateType how a pending member index is handled. It then calls setMember with the index and
 * the resolved value, which is written straight onto that target object. Eight object-valued
 * members have indices handled here; indices 4, 8 and 9 (tipoxades, firma and correcta) are
 * rejected by both switch methods.
 */
package es.cylenia.cliente.CompiladoWS;

public class DocumentoNew2_SOAPBuilder implements com.sun.xml.rpc.encoding.SOAPInstanceBuilder
{
  /**
   * Target object that setMember writes to; setInstance must come before setMember, or setMember
   * fails with a NullPointerException.
   */
  private DocumentoNew2 _instance;
  private es.cylenia.cliente.CompiladoWS.Comprimido comprimido;
  private java.lang.String datosbase64;
  private java.lang.String tipomime;
  private java.lang.String tipomimeContinente;
  private java.lang.Integer tipoxades;
  private java.lang.String nombre;
  private java.lang.String encoding;
  private java.lang.String descripcion;
  private java.lang.Boolean firma;
  private java.lang.Boolean correcta;
  private java.lang.String p7OriginalBase64;
  /**
   * Member indices in element order; this type has no datoExtra member, so p7OriginalBase64 takes
   * index 10.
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
  private static final int myP7ORIGINALBASE64_INDEX = 10;
  
  public void setComprimido(es.cylenia.cliente.CompiladoWS.Comprimido value)
  {
    comprimido = value;
  }
  
  public void setDatosbase64(java.lang.String value)
  {
    datosbase64 = value;
  }
  
  public void setTipomime(java.lang.String value)
  {
    tipomime = value;
  }
  
  public void setTipomimeContinente(java.lang.String value)
  {
    tipomimeContinente = value;
  }
  
  public void setTipoxades(java.lang.Integer value)
  {
    tipoxades = value;
  }
  
  public void setNombre(java.lang.String value)
  {
    nombre = value;
  }
  
  public void setEncoding(java.lang.String value)
  {
    encoding = value;
  }
  
  public void setDescripcion(java.lang.String value)
  {
    descripcion = value;
  }
  
  public void setFirma(java.lang.Boolean value)
  {
    firma = value;
  }
  
  public void setCorrecta(java.lang.Boolean value)
  {
    correcta = value;
  }
  
  public void setP7OriginalBase64(java.lang.String value)
  {
    p7OriginalBase64 = value;
  }
  
  /**
   * Returns the same gate value 6 for each of the eight object members. Indices 4, 8 and 9, and
   * any out-of-range index, throw IllegalArgumentException.
   */
  public int memberGateType(int memberIndex)
  {
    switch( memberIndex )
    {
      case myCOMPRIMIDO_INDEX:
        return 6;
      case myDATOSBASE64_INDEX:
        return 6;
      case myTIPOMIME_INDEX:
        return 6;
      case myTIPOMIMECONTINENTE_INDEX:
        return 6;
      case myNOMBRE_INDEX:
        return 6;
      case myENCODING_INDEX:
        return 6;
      case myDESCRIPCION_INDEX:
        return 6;
      case myP7ORIGINALBASE64_INDEX:
        return 6;
      default:
        throw new IllegalArgumentException();
    }
  }
  
  /**
   * Empty because members are written directly to the instance given to setInstance, so nothing
   * needs building here.
   */
  public void construct(){}
  
  /**
   * Example: setMember(10, s) calls setP7OriginalBase64(s) on the target, while setMember(4, v)
   * reaches the default case and throws.
   */
  public void setMember(int index, Object value)
  {
    try
    {
      switch( index )
      {
        case myCOMPRIMIDO_INDEX:
          _instance.setComprimido((es.cylenia.cliente.CompiladoWS.Comprimido)value);
          return;
        case myDATOSBASE64_INDEX:
          _instance.setDatosbase64((java.lang.String)value);
          return;
        case myTIPOMIME_INDEX:
          _instance.setTipomime((java.lang.String)value);
          return;
        case myTIPOMIMECONTINENTE_INDEX:
          _instance.setTipomimeContinente((java.lang.String)value);
          return;
        case myNOMBRE_INDEX:
          _instance.setNombre((java.lang.String)value);
          return;
        case myENCODING_INDEX:
          _instance.setEncoding((java.lang.String)value);
          return;
        case myDESCRIPCION_INDEX:
          _instance.setDescripcion((java.lang.String)value);
          return;
        case myP7ORIGINALBASE64_INDEX:
          _instance.setP7OriginalBase64((java.lang.String)value);
          return;
        default:
          throw new IllegalArgumentException();
      }
    }
    catch(RuntimeException e)
    {
      // Unchecked exceptions are rethrown unchanged, so only checked exceptions are wrapped below.
      // These include the IllegalArgumentException for an unhandled index and a ClassCastException
      // from a value of the wrong type.
      throw e;
    }
    catch(java.lang.Exception e)
    {
      // A checked exception from a setter is wrapped in a DeserializationException.
      throw new com.sun.xml.rpc.encoding.DeserializationException(new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(e));
    }
  }
  
  public void initialize(){}
  
  public void setInstance(Object instance)
  {
    // The cast throws ClassCastException for any object that is not a DocumentoNew2; null is
    // stored as is.
    _instance = (DocumentoNew2)instance;
  }
  
  public Object getInstance()
  {
    return _instance;
  }
}
