/*
 * Wraps the AlmacenarSStub client stub behind the AlmacenarPort_PortType interface, so callers can
 * get a working client from just an endpoint URL. The constructor builds one stub and stores it.
 * Every interface method then forwards its arguments to that stub, in the same order and
 * unchanged, and returns whatever the stub returns. A failure while building the stub becomes a
 * GdocWSException, while a RemoteException from any call reaches the caller unwrapped. The void
 * operations report their results through the holder arguments: the stub fills them, and the
 * caller reads their value fields after the call returns.
 */
package ip2.gdoc.sgife.cliente.sgife.port;

import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.sgife.cliente.sgife.axis.AlmacenarPort_PortType;
import ip2.gdoc.sgife.cliente.sgife.axis.AlmacenarSStub;
import ip2.gdoc.sgife.cliente.sgife.axis.Documento;
import ip2.gdoc.sgife.cliente.sgife.axis.Firmante;
import ip2.gdoc.sgife.cliente.sgife.axis.Otrosdatos;
import ip2.gdoc.sgife.cliente.sgife.axis.Tresultado;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.IdsHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificanteServicioHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificanteServicioLocHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificantesServicioHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificantesServicioLocHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadosHolder;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Calendar;

import javax.xml.rpc.holders.StringHolder;

/**
 * Implements the same interface it delegates to, so an instance can be used anywhere an
 * AlmacenarPort_PortType is expected.
 */
public class Almacenar implements AlmacenarPort_PortType{

    /**
     * The target of every forwarded call; it is assigned only in the constructor, so one instance
     * always talks to the endpoint it was built with.
     */
    private AlmacenarPort_PortType almacenar;

    public Almacenar(URL url) throws GdocWSException
    {
        try
        {
            // The stub is created once here and reused by every method below; the second
            // constructor argument is passed as null.
            almacenar = new AlmacenarSStub(url, null);
        } catch (Exception e)
        {
            // Catches any exception, checked or runtime, and rethrows it wrapped with the original
            // as cause, so no half-built instance is ever returned.
            throw new GdocWSException("Error al crear el stub del servicio Almacenar", e);
        }
    }

    @Override
    public String[] componerFirmasYAlmacenar(Firmante firmante, String[] ids, String[] hashsFirmados, boolean archivarDocumento, String reto, String respuesta) throws RemoteException {
        return almacenar.componerFirmasYAlmacenar(firmante, ids, hashsFirmados, archivarDocumento, reto, respuesta);
    }

    @Override
    public String[] getCadenasAFirmar(Firmante firmante, String[] ids, String papelFirmante, String lugar, String acuerdo, String certUsuario, String[] idsAFirmar, boolean firmaEnSerie, String posicion, String estandarYVersionFirma) throws RemoteException {
        return almacenar.getCadenasAFirmar(firmante, ids, papelFirmante, lugar, acuerdo, certUsuario, idsAFirmar, firmaEnSerie, posicion, estandarYVersionFirma);
    }

    @Override
    public String[] getCadenasAFirmarAlg(Firmante firmante, String[] ids, String papelFirmante, String lugar, String acuerdo, String certUsuario, String[] idsAFirmar, boolean firmaEnSerie, String posicion, String estandarYVersionFirma, String algoritmo) throws RemoteException {
        return almacenar.getCadenasAFirmarAlg(firmante, ids, papelFirmante, lugar, acuerdo, certUsuario, idsAFirmar, firmaEnSerie, posicion, estandarYVersionFirma, algoritmo);
    }

    @Override
    public String componerFirmaYAlmacenar(Firmante firmante, String id, String hashFirmado, boolean archivarDocumento, String reto, String respuesta) throws RemoteException {
        return almacenar.componerFirmaYAlmacenar(firmante, id, hashFirmado, archivarDocumento, reto, respuesta);
    }

    @Override
    public String getCadenaAFirmar(Firmante firmante, String id, String papelFirmante, String lugar, String acuerdo, String certUsuario, String[] idsAFirmar, boolean firmaEnSerie, String posicion, String estandarYVersionFirma) throws RemoteException {
        return almacenar.getCadenaAFirmar(firmante, id, papelFirmante, lugar, acuerdo, certUsuario, idsAFirmar, firmaEnSerie, posicion, estandarYVersionFirma);
    }

    @Override
    public String getCadenaAFirmarAlg(Firmante firmante, String id, String papelFirmante, String lugar, String acuerdo, String certUsuario, String[] idsAFirmar, boolean firmaEnSerie, String posicion, String estandarYVersionFirma, String algoritmo) throws RemoteException {
        return almacenar.getCadenaAFirmarAlg(firmante, id, papelFirmante, lugar, acuerdo, certUsuario, idsAFirmar, firmaEnSerie, posicion, estandarYVersionFirma, algoritmo);
    }

    @Override
    public void almacenarFirma(Documento documento, Otrosdatos otrosdatos, Firmante firmante, boolean validarSoloIntegridad, boolean archivarDocumento, boolean repositorio, JustificanteServicioHolder justificante, StringHolder ID, TresultadoHolder resultado) throws RemoteException {
        almacenar.almacenarFirma(documento, otrosdatos, firmante, validarSoloIntegridad, archivarDocumento, repositorio, justificante, ID, resultado);
    }

    @Override
    public void almacenarFirmaLoc(Documento documento, Otrosdatos otrosdatos, Firmante firmante, boolean validarSoloIntegridad, boolean archivarDocumento, boolean repositorio, JustificanteServicioLocHolder justificanteLoc, StringHolder ID, TresultadoHolder resultado) throws RemoteException {
        almacenar.almacenarFirmaLoc(documento, otrosdatos, firmante, validarSoloIntegridad, archivarDocumento, repositorio, justificanteLoc, ID, resultado);
    }

    @Override
    public void almacenarFirmaExplicitaLoc(Documento documento, byte[] firma, Otrosdatos otrosdatos, Firmante firmante, boolean validarSoloIntegridad, boolean archivarDocumento, JustificanteServicioLocHolder justificanteLoc, StringHolder ID, TresultadoHolder resultado) throws RemoteException {
        almacenar.almacenarFirmaExplicitaLoc(documento, firma, otrosdatos, firmante, validarSoloIntegridad, archivarDocumento, justificanteLoc, ID, resultado);
    }

    @Override
    public void almacenarFirmaPooleada(Documento[] documento, Otrosdatos[] otrosdatos, Firmante firmante, boolean validarSoloIntegridad, boolean archivarDocumento, boolean repositorio, JustificantesServicioHolder justificante, IdsHolder ID, TresultadosHolder resultado) throws RemoteException {
        almacenar.almacenarFirmaPooleada(documento, otrosdatos, firmante, validarSoloIntegridad, archivarDocumento, repositorio, justificante, ID, resultado);
    }

    @Override
    public void almacenarFirmaPooleadaLoc(Documento[] documento, Otrosdatos[] otrosdatos, Firmante firmante, boolean validarSoloIntegridad, boolean archivarDocumento, boolean repositorio, JustificantesServicioLocHolder justificanteLoc, IdsHolder ID, TresultadosHolder resultado) throws RemoteException {
        almacenar.almacenarFirmaPooleadaLoc(documento, otrosdatos, firmante, validarSoloIntegridad, archivarDocumento, repositorio, justificanteLoc, ID, resultado);
    }

    @Override
    public void almacenarFirmaCorrecta(Documento documento, Otrosdatos otrosdatos, Firmante firmante, boolean validarSoloIntegridad, boolean archivarDocumento, boolean repositorio, JustificanteServicioHolder justificante, StringHolder ID, TresultadoHolder resultado) throws RemoteException {
        almacenar.almacenarFirmaCorrecta(documento, otrosdatos, firmante, validarSoloIntegridad, archivarDocumento, repositorio, justificante, ID, resultado);
    }

    @Override
    public void almacenarFirmaCorrectaValidaUltima(Documento documento, Otrosdatos otrosdatos, Firmante firmante, boolean validarSoloIntegridad, boolean archivarDocumento, boolean repositorio, JustificanteServicioHolder justificante, StringHolder ID, TresultadoHolder resultado) throws RemoteException {
        almacenar.almacenarFirmaCorrectaValidaUltima(documento, otrosdatos, firmante, validarSoloIntegridad, archivarDocumento, repositorio, justificante, ID, resultado);
    }

    @Override
    public void almacenarFirmaCorrectaPooleada(Documento[] documento, Otrosdatos[] otrosdatos, Firmante firmante, boolean validarSoloIntegridad, boolean archivarDocumento, boolean repositorio, JustificantesServicioHolder justificante, IdsHolder ID, TresultadosHolder resultado) throws RemoteException {
        almacenar.almacenarFirmaCorrectaPooleada(documento, otrosdatos, firmante, validarSoloIntegridad, archivarDocumento, repositorio, justificante, ID, resultado);
    }

    @Override
    public Tresultado borrarInterface(String id, Firmante firmante, boolean repositorio) throws RemoteException {
        return almacenar.borrarInterface(id, firmante, repositorio);
    }

    @Override
    public Tresultado borrarInterfaceMotivo(String id, Firmante firmante, String motivo, boolean repositorio) throws RemoteException {
        return almacenar.borrarInterfaceMotivo(id, firmante, motivo, repositorio);
    }

    @Override
    public Tresultado recuperarInterface(String id, Firmante firmante, boolean repositorio) throws RemoteException {
        return almacenar.recuperarInterface(id, firmante, repositorio);
    }

    @Override
    public Tresultado archivarFirmasSI(String si, Firmante firmante) throws RemoteException {
        return almacenar.archivarFirmasSI(si, firmante);
    }

    @Override
    public void almacenarDocumento(Documento documento, Otrosdatos otrosdatos, Firmante firmante, boolean repositorio, StringHolder ID, TresultadoHolder resultado) throws RemoteException {
        almacenar.almacenarDocumento(documento, otrosdatos, firmante, repositorio, ID, resultado);
    }

    @Override
    public String almacenarPDFTransformado(String uuid, byte[] pdf, byte[] pdfA, String hash, String maquina, String error) throws RemoteException {
        return almacenar.almacenarPDFTransformado(uuid, pdf, pdfA, hash, maquina, error);
    }

    @Override
    public String establecerUUIDAplic(Firmante firmante, String id, String uuidAplic) throws RemoteException {
        return almacenar.establecerUUIDAplic(firmante, id, uuidAplic);
    }

    @Override
    public void reselladoSistema(Firmante firmante, String sistema, Calendar fechaInicio, Calendar fechaFin) throws RemoteException {
        almacenar.reselladoSistema(firmante, sistema, fechaInicio, fechaFin);
    }

    @Override
    public void completarDocumentos(Firmante firmante) throws RemoteException {
        almacenar.completarDocumentos(firmante);
    }

    @Override
    public void comprobarCaducidadSellos(Firmante firmante) throws RemoteException {
        almacenar.comprobarCaducidadSellos(firmante);
    }
    
}
