package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

/**
 * Receives members of a request struct whose values resolve later and writes them into the
 * instance given to setInstance. The index values match the *_INDEX constants.
 */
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
   * Index 7 (firmaEnSerie) falls through to the exception, as does any index outside 0..10. The
   * serializer never defers that boolean member.
   */
  public int memberGateType(int index)
  {
    switch (index) {
    case 0:
      return 6;
    case 1:
      return 6;
    case 2:
      return 6;
    case 3:
      return 6;
    case 4:
      return 6;
    case 5:
      return 6;
    case 6:
      return 6;
    case 7:
      break;
    case 8:
      return 6;
    case 9:
      return 6;
    case 10:
      return 6;
    }

    throw new IllegalArgumentException();
  }

  public void construct()
  {
  }

  /**
   * setInstance must be called first, otherwise _instance is null here. Checked exceptions are
   * wrapped in DeserializationException. Runtime ones, including a ClassCastException from a
   * member of the wrong type, pass through unchanged.
   */
  public void setMember(int index, Object member) {
    try {
      switch (index) {
      case 0:
        this._instance.setFirmante((Firmante)member);

        break;
      case 1:
        this._instance.setIds((String[])member);

        break;
      case 2:
        this._instance.setPapelFirmante((String)member);

        break;
      case 3:
        this._instance.setLugar((String)member);

        break;
      case 4:
        this._instance.setAcuerdo((String)member);

        break;
      case 5:
        this._instance.setCertUsuario((String)member);

        break;
      case 6:
        this._instance.setIdsAFirmar((String[])member);

        break;
      case 8:
        this._instance.setPosicion((String)member);

        break;
      case 9:
        this._instance.setEstandarYVersionFirma((String)member);

        break;
      case 10:
        this._instance.setAlgoritmo((String)member);

        break;
      // Index 7 is rejected here too, matching memberGateType.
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

  public void setInstance(Object instance)
  {
    this._instance = ((AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct)instance);
  }

  public Object getInstance() {
    return this._instance;
  }
}
