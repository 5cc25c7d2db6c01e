/*
 * Holds a request struct while SOAP deserialization waits for members that are not yet resolved,
 * and later writes each such member into it by index. The serializer for this struct creates one
 * builder only when a member comes back as a pending deserialization state, and passes the
 * member's index to registerWithMemberState. After setInstance has stored the target object,
 * setMember writes each late value into it. The index numbers here must stay equal to the
 * serializer's, so the two files have to be changed together.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct_SOAPBuilder
  implements SOAPInstanceBuilder
{
  private AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct _instance;
  private Firmante firmante;
  private String[] ids;
  private String papelFirmante;
  private String lugar;
  private String acuerdo;
  private String certUsuario;
  private String[] idsAFirmar;
  private boolean firmaEnSerie;
  private String posicion;
  private String estandarYVersionFirma;
  private String algoritmo;
  /**
   * Indices 0 to 10 follow the order in which the serializer writes the elements. Each value
   * equals the serializer's constant of the same name, because that number is the one registered
   * there and the one setMember receives here.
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

  public void setFirmante(Firmante firmante)
  {
    this.firmante = firmante;
  }

  public void setIds(String[] ids) {
    this.ids = ids;
  }

  public void setPapelFirmante(String papelFirmante) {
    this.papelFirmante = papelFirmante;
  }

  public void setLugar(String lugar) {
    this.lugar = lugar;
  }

  public void setAcuerdo(String acuerdo) {
    this.acuerdo = acuerdo;
  }

  public void setCertUsuario(String certUsuario) {
    this.certUsuario = certUsuario;
  }

  public void setIdsAFirmar(String[] idsAFirmar) {
    this.idsAFirmar = idsAFirmar;
  }

  public void setFirmaEnSerie(boolean firmaEnSerie) {
    this.firmaEnSerie = firmaEnSerie;
  }

  public void setPosicion(String posicion) {
    this.posicion = posicion;
  }

  public void setEstandarYVersionFirma(String estandarYVersionFirma) {
    this.estandarYVersionFirma = estandarYVersionFirma;
  }

  public void setAlgoritmo(String algoritmo) {
    this.algoritmo = algoritmo;
  }

  /**
   * Returns the same gate code 6 for every member that can be pending. Index 7, the boolean
   * firmaEnSerie, breaks out of the switch and reaches the exception, as does any index outside 0
   * to 10. The serializer never registers index 7, because it sets that field directly.
   */
  public int memberGateType(int index)
  {
    switch (index) {
    case FIRMANTE_INDEX:
      return 6;
    case IDS_INDEX:
      return 6;
    case PAPEL_FIRMANTE_INDEX:
      return 6;
    case LUGAR_INDEX:
      return 6;
    case ACUERDO_INDEX:
      return 6;
    case CERT_USUARIO_INDEX:
      return 6;
    case IDS_A_FIRMAR_INDEX:
      return 6;
    case FIRMA_EN_SERIE_INDEX:
      break;
    case POSICION_INDEX:
      return 6;
    case ESTANDAR_Y_VERSION_FIRMA_INDEX:
      return 6;
    case ALGORITMO_INDEX:
      return 6;
    }

    throw new IllegalArgumentException();
  }

  public void construct()
  {
  }

  /**
   * setInstance must have been called first, otherwise _instance is null and the call throws
   * NullPointerException. Each member is cast to its field's type, so a wrong type fails with
   * ClassCastException. Index 7 has no case and falls to default. Runtime exceptions are rethrown
   * unchanged; any other exception is wrapped in a DeserializationException.
   */
  public void setMember(int index, Object member) {
    try {
      switch (index) {
      case FIRMANTE_INDEX:
        this._instance.setFirmante((Firmante)member);

        break;
      case IDS_INDEX:
        this._instance.setIds((String[])member);

        break;
      case PAPEL_FIRMANTE_INDEX:
        this._instance.setPapelFirmante((String)member);

        break;
      case LUGAR_INDEX:
        this._instance.setLugar((String)member);

        break;
      case ACUERDO_INDEX:
        this._instance.setAcuerdo((String)member);

        break;
      case CERT_USUARIO_INDEX:
        this._instance.setCertUsuario((String)member);

        break;
      case IDS_A_FIRMAR_INDEX:
        this._instance.setIdsAFirmar((String[])member);

        break;
      case POSICION_INDEX:
        this._instance.setPosicion((String)member);

        break;
      case ESTANDAR_Y_VERSION_FIRMA_INDEX:
        this._instance.setEstandarYVersionFirma((String)member);

        break;
      case ALGORITMO_INDEX:
        this._instance.setAlgoritmo((String)member);

        break;
      default:
        throw new IllegalArgumentException(); } return;
    } catch (RuntimeException e) {
      throw e; } catch (Exception e) {
      throw new DeserializationException(new LocalizableExceptionAdapter(e));
    }
  }

  public void initialize()
  {
  }

  /**
   * Stores the caller's object itself rather than a copy, so setMember changes that object.
   * Anything other than the request struct fails the cast.
   */
  public void setInstance(Object instance)
  {
    this._instance = ((AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct)instance);
  }

  public Object getInstance() {
    return this._instance;
  }
}
