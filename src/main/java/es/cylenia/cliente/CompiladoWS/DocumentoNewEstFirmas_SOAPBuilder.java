/*
 * Holds a DocumentoNewEstFirmas under construction while its member values that arrived as
 * references are resolved. setInstance must supply the object first. setMember then takes a member
 * index and value, casts the value and writes it straight onto that object through its setter.
 * memberGateType and setMember handle only the Comprimido and String members; the Integer and
 * Boolean indices 5, 9 and 10 fall through to IllegalArgumentException.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class DocumentoNewEstFirmas_SOAPBuilder implements SOAPInstanceBuilder
{
  private DocumentoNewEstFirmas _instance;
  private Comprimido comprimido;
  private String datosbase64;
  private String estFirmasbase64;
  private String tipomime;
  private String tipomimeContinente;
  private Integer tipoxades;
  private String nombre;
  private String encoding;
  private String descripcion;
  private Boolean firma;
  private Boolean correcta;
  private String p7OriginalBase64;
  /**
   * This is the member numbering. A serializer that registers pending members with this builder
   * must use the same values.
   */
  private static final int COMPRIMIDO_INDEX = 0;
  private static final int DATOSBASE64_INDEX = 1;
  private static final int ESTFIRMASBASE64_INDEX = 2;
  private static final int TIPOMIME_INDEX = 3;
  private static final int TIPOMIMECONTINENTE_INDEX = 4;
  private static final int TIPOXADES_INDEX = 5;
  private static final int NOMBRE_INDEX = 6;
  private static final int ENCODING_INDEX = 7;
  private static final int DESCRIPCION_INDEX = 8;
  private static final int FIRMA_INDEX = 9;
  private static final int CORRECTA_INDEX = 10;
  private static final int P7ORIGINALBASE64_INDEX = 11;

  public void setComprimido(Comprimido comprimido)
  {
    this.comprimido = comprimido;
  }

  public void setDatosbase64(String datosbase64) {
    this.datosbase64 = datosbase64;
  }

  public void setEstFirmasbase64(String estFirmasbase64) {
    this.estFirmasbase64 = estFirmasbase64;
  }

  public void setTipomime(String tipomime) {
    this.tipomime = tipomime;
  }

  public void setTipomimeContinente(String tipomimeContinente) {
    this.tipomimeContinente = tipomimeContinente;
  }

  public void setTipoxades(Integer tipoxades) {
    this.tipoxades = tipoxades;
  }

  public void setNombre(String nombre) {
    this.nombre = nombre;
  }

  public void setEncoding(String encoding) {
    this.encoding = encoding;
  }

  public void setDescripcion(String descripcion) {
    this.descripcion = descripcion;
  }

  public void setFirma(Boolean firma) {
    this.firma = firma;
  }

  public void setCorrecta(Boolean correcta) {
    this.correcta = correcta;
  }

  public void setP7OriginalBase64(String p7OriginalBase64) {
    this.p7OriginalBase64 = p7OriginalBase64;
  }

  /**
   * Returns 6 for each handled member index; the indices for tipoxades, firma and correcta reach
   * the throw instead.
   */
  public int memberGateType(int memberIndex)
  {
    switch (memberIndex)
    {
    case COMPRIMIDO_INDEX:
      return 6;
    case DATOSBASE64_INDEX:
      return 6;
    case ESTFIRMASBASE64_INDEX:
      return 6;
    case TIPOMIME_INDEX:
      return 6;
    case TIPOMIMECONTINENTE_INDEX:
      return 6;

    case NOMBRE_INDEX:
      return 6;
    case ENCODING_INDEX:
      return 6;
    case DESCRIPCION_INDEX:
      return 6;

    case P7ORIGINALBASE64_INDEX:
      return 6;
    }

    throw new IllegalArgumentException();
  }

  /**
   * Does nothing, because members are written directly onto the instance given to setInstance.
   */
  public void construct()
  {  }

  /**
   * Runtime exceptions pass through unchanged. These include a ClassCastException for a value of
   * the wrong type, an IllegalArgumentException for an unhandled index, or a NullPointerException
   * if setInstance has not run. Any other exception is wrapped in a DeserializationException.
   */
  public void setMember(int index, Object memberValue)
  {
    try
    {
      switch (index)
      {
      case COMPRIMIDO_INDEX:
        this._instance.setComprimido((Comprimido)memberValue);
        break;
      case DATOSBASE64_INDEX:
        this._instance.setDatosbase64((String)memberValue);
        break;
      case ESTFIRMASBASE64_INDEX:
        this._instance.setEstFirmasbase64((String)memberValue);
        break;
      case TIPOMIME_INDEX:
        this._instance.setTipomime((String)memberValue);
        break;
      case TIPOMIMECONTINENTE_INDEX:
        this._instance.setTipomimeContinente((String)memberValue);
        break;

      case NOMBRE_INDEX:
        this._instance.setNombre((String)memberValue);
        break;
      case ENCODING_INDEX:
        this._instance.setEncoding((String)memberValue);
        break;
      case DESCRIPCION_INDEX:
        this._instance.setDescripcion((String)memberValue);
        break;

      case P7ORIGINALBASE64_INDEX:
        this._instance.setP7OriginalBase64((String)memberValue);
        break;
      default:
        throw new IllegalArgumentException();
      }
      return;
    } catch (RuntimeException r) {
      throw r; } catch (Exception e) {
      throw new DeserializationException(
        new LocalizableExceptionAdapter(e));
    }
  }

  public void initialize()
  {
  }

  /**
   * Must be called with a DocumentoNewEstFirmas before setMember; any other type fails the cast.
   */
  public void setInstance(Object instance)
  {
    this._instance = ((DocumentoNewEstFirmas)instance);
  }

  /**
   * Returns the object stored by setInstance, carrying whatever members setMember has written so
   * far.
   */
  public Object getInstance() {
    return this._instance;
  }
}
