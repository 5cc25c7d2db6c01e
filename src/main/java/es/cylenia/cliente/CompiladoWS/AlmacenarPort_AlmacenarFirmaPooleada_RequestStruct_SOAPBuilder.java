/*
 * Helps finish a request struct whose reference-typed members arrive after its own element has
 * been read. The serializer passes the partly filled instance in through setInstance. It later
 * hands each pending member to setMember with its index, and setMember stores the value on that
 * instance. Only indexes 0 to 2 (documento, otrosdatos, firmante) are accepted.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct_SOAPBuilder
  implements SOAPInstanceBuilder
{
  private AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct instance;
  private Documento[] documento;
  private Otrosdatos[] otrosdatos;
  private Firmante firmante;
  private boolean validarSoloIntegridad;
  private boolean archivarDocumento;
  private boolean repositorio;
  /**
   * These indexes must match the ones the serializer passes to registerWithMemberState, or a value
   * reaches the wrong setter.
   */
  private static final int DOCUMENTO_INDEX = 0;
  private static final int OTROSDATOS_INDEX = 1;
  private static final int FIRMANTE_INDEX = 2;
  private static final int VALIDARSOLOINTEGRIDAD_INDEX = 3;
  private static final int ARCHIVARDOCUMENTO_INDEX = 4;
  private static final int REPOSITORIO_INDEX = 5;

  public void setDocumento(Documento[] documento)
  {
    this.documento = documento;
  }

  public void setOtrosdatos(Otrosdatos[] otrosdatos)
  {
    this.otrosdatos = otrosdatos;
  }

  public void setFirmante(Firmante firmante)
  {
    this.firmante = firmante;
  }

  public void setValidarSoloIntegridad(boolean validarSoloIntegridad)
  {
    this.validarSoloIntegridad = validarSoloIntegridad;
  }

  public void setArchivarDocumento(boolean archivarDocumento)
  {
    this.archivarDocumento = archivarDocumento;
  }

  public void setRepositorio(boolean repositorio)
  {
    this.repositorio = repositorio;
  }

  /**
   * Gives the same gate value for the three reference members. The boolean indexes 3 to 5, and any
   * other index, throw IllegalArgumentException.
   */
  public int memberGateType(int memberIndex)
  {
    switch (memberIndex)
    {
    case DOCUMENTO_INDEX:
      return 6;
    case OTROSDATOS_INDEX:
      return 6;
    case FIRMANTE_INDEX:
      return 6;
    }
    throw new IllegalArgumentException();
  }

  public void construct()
  {
  }

  /**
   * Writes through the instance field, so setInstance must be called first. Unchecked exceptions,
   * such as a ClassCastException for a wrong value type, are rethrown unchanged; checked ones are
   * wrapped in DeserializationException.
   */
  public void setMember(int index, Object memberValue)
  {
    try
    {
      switch (index)
      {
      case DOCUMENTO_INDEX:
        this.instance.setDocumento((Documento[])memberValue);
        break;
      case OTROSDATOS_INDEX:
        this.instance.setOtrosdatos((Otrosdatos[])memberValue);
        break;
      case FIRMANTE_INDEX:
        this.instance.setFirmante((Firmante)memberValue);
        break;
      default:
        throw new IllegalArgumentException();
      }

    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new DeserializationException(new LocalizableExceptionAdapter(e));
    }
  }

  public void initialize()
  {
  }

  public void setInstance(Object instance)
  {
    this.instance = ((AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct)instance);
  }

  public Object getInstance()
  {
    return this.instance;
  }
}
