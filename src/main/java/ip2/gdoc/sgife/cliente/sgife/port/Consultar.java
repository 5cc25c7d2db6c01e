/*
 * Gives callers the Consultar service interface by holding an Axis stub built from the given URL
 * and forwarding every method to it with the same arguments. Results come back either as return
 * values or through the holder parameters that the stub fills. Two methods, consultar and
 * obtenerIdentificadores, also record their call with the shared AuditorSgife: auditor.inicio runs
 * before the remote call and auditor.fin after it. All other methods pass straight through without
 * auditing. The constructor must succeed before any method is used, since every method relies on
 * the stub field it sets.
 */
package ip2.gdoc.sgife.cliente.sgife.port;

import ip2.gdoc.auditoria.AuditorSgife;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.sgife.cliente.sgife.axis.ConsultarPort_PortType;
import ip2.gdoc.sgife.cliente.sgife.axis.ConsultarSStub;
import ip2.gdoc.sgife.cliente.sgife.axis.Documento;
import ip2.gdoc.sgife.cliente.sgife.axis.Firmante;
import ip2.gdoc.sgife.cliente.sgife.axis.Identificadores;
import ip2.gdoc.sgife.cliente.sgife.axis.InfoDocConversion;
import ip2.gdoc.sgife.cliente.sgife.axis.RespuestaConsultarAccesoVisorPDF;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoDatosAppHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoNew2Holder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoNewEstFirmasHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoNewHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Date;

import javax.xml.rpc.holders.BooleanHolder;

/**
 * Implementación del port del BusEfirma. <br>
 * <p>
 * Esta clase permite interactuar con
 * https://<i>host:port</i>/BusEfirma/Consultar?wsdl
 * </p>
 */
public class Consultar implements ConsultarPort_PortType {
	/** Servicio del BusEfirma */
	private ConsultarPort_PortType consultar;

	/** Auditor del servicio de firmas */
	private AuditorSgife auditor;

	/**
	 * Construye un port para el servicio Consultar. <br>
	 * Crea un stub a partir de la url definida para conectarse a él y un
	 * auditor.
	 * 
	 * @param urlBusEfirma
	 *            url del BusEfirma en formato URL
	 * @throws GdocWSException Error al crear el stub del servicio
	 */
	public Consultar(URL urlBusEfirma) throws GdocWSException {
		// One try covers both the stub and the auditor. If either constructor throws, the
		// exception comes back as a GdocWSException with the original as its cause, so no
		// half-built port is handed to the caller.
		try {
			// The stub is kept under the ConsultarPort_PortType interface type, so every method
			// below reaches the service only through that interface.
			consultar = new ConsultarSStub(urlBusEfirma, null);
			auditor = new AuditorSgife("Consultar", "S");
		} catch (Exception e) {
			throw new GdocWSException("Error al crear el stub del servicio Consultar", e);
		}
	}

	/**
	 * This method is audited. Both the start and the end record use the UUID as their key, so the
	 * two records for one call can be matched. The DocumentoHolder and TresultadoHolder are filled
	 * by the stub and not read here.
	 */
	public void consultar(String UUID, int nivel, Firmante userBus, boolean perfilB, DocumentoHolder Documento,
			TresultadoHolder resultado) throws RemoteException {
		auditor.inicio("consultar", UUID);

		// If the remote call throws a RemoteException, the exception propagates unchanged and the
		// auditor.fin line below does not run.
		consultar.consultar(UUID, nivel, userBus, perfilB, Documento, resultado);

		auditor.fin("consultar", UUID);
	}

	/**
	 * This method and the ones that follow, except obtenerIdentificadores, are not audited. Each
	 * one is a one-line delegation whose outputs arrive in the holders that the caller supplies.
	 */
	public void consultarReduciendoXadesXL(String UUID, Firmante userBus, boolean perfilB,
			DocumentoNewHolder Documento, TresultadoHolder resultado) throws RemoteException {
		consultar.consultarReduciendoXadesXL(UUID, userBus, perfilB, Documento, resultado);
	}

	public void consultarReduciendoXadesBes(String UUID, Firmante userBus, boolean perfilB,
			DocumentoNewHolder Documento, TresultadoHolder resultado) throws RemoteException {
		consultar.consultarReduciendoXadesBes(UUID, userBus, perfilB, Documento, resultado);
	}

	public String testMap(String endPoint, String UIDG) throws RemoteException {
		return consultar.testMap(endPoint, UIDG);
	}

	public void consultarInfoConDatosAplicacion(String UUID, int nivel, Firmante userBus, boolean perfilB,
			DocumentoDatosAppHolder Documento, TresultadoHolder resultado) throws RemoteException {
		consultar.consultarInfoConDatosAplicacion(UUID, nivel, userBus, perfilB, Documento, resultado);
	}

	public void consultarInfoExtra(String UUID, int nivel, Firmante userBus, boolean perfilB,
			DocumentoNewHolder Documento, TresultadoHolder resultado) throws RemoteException {
		consultar.consultarInfoExtra(UUID, nivel, userBus, perfilB, Documento, resultado);
	}

	public void consultarEstructuraFirmasContenido(String uuid, String usuarioAplicacion,
			DocumentoNewEstFirmasHolder documento, TresultadoHolder resultado) throws RemoteException {
		consultar.consultarEstructuraFirmasContenido(uuid, usuarioAplicacion, documento, resultado);
	}

	public void consultarInfoExtra2(String UUID, int nivel, Firmante userBus, boolean perfilB,
			DocumentoNew2Holder Documento, TresultadoHolder resultado) throws RemoteException {
		consultar.consultarInfoExtra2(UUID, nivel, userBus, perfilB, Documento, resultado);
	}

	/**
	 * The existence answer comes back in the BooleanHolder, while the call status comes back
	 * separately in the TresultadoHolder.
	 */
	public void existeDocumento(String UUID, Firmante userBus, boolean perfilB, BooleanHolder datosBoolean,
			TresultadoHolder resultado) throws RemoteException {
		consultar.existeDocumento(UUID, userBus, perfilB, datosBoolean, resultado);
	}

	public Documento obtenerDocumentobyIDRepositorio(String idRepositorio, String uidAplicacion, String perfilAcceso)
			throws RemoteException {
		return consultar.obtenerDocumentobyIDRepositorio(idRepositorio, uidAplicacion, perfilAcceso);
	}

	/**
	 * The byte array that the stub returns is handed back as it is, with no copy or check in this
	 * wrapper.
	 */
	public byte[] obtenerPDFTransformado(Firmante userBus, String uuid, String perfilAcceso, String ipCliente,
			String tipoPDF, String localizador) throws RemoteException {
		return consultar.obtenerPDFTransformado(userBus, uuid, perfilAcceso, ipCliente, tipoPDF,localizador);
	}

	public byte[] obtenerPDFSincrono(Firmante userBus, String uuid, String perfilAcceso, String ipCliente,
			String tipoPDF, boolean indLocal) throws RemoteException {
		return consultar.obtenerPDFSincrono(userBus, uuid, perfilAcceso, ipCliente, tipoPDF, indLocal);
	}

	public String falloAccesoVisor(String localizador, String firma) throws RemoteException {
		return consultar.falloAccesoVisor(localizador, firma);
	}

	public String obtenerUUIDAplic(Firmante userBus, String perfilAcceso) throws RemoteException {
		return consultar.obtenerUUIDAplic(userBus, perfilAcceso);
	}

	/**
	 * The date range and the filters are passed through without any checks, and the array the
	 * service returns is returned directly.
	 */
	public RespuestaConsultarAccesoVisorPDF[] consultarAccesoVisorPDF(Firmante userBus, String localizador,
			Date fechaDesde, Date fechaHasta, String cliente, String nombUsuario) throws RemoteException {
		return consultar.consultarAccesoVisorPDF(userBus, localizador, fechaDesde, fechaHasta, cliente, nombUsuario);
	}

	public String obtenerLocalizador(Firmante userBus, String perfilAcceso) throws RemoteException {
		return consultar.obtenerLocalizador(userBus, perfilAcceso);
	}

	/**
	 * This method is audited like consultar, but the Identificadores input object is the audit key
	 * instead of a UUID string.
	 */
	public Identificadores obtenerIdentificadores(Firmante userBus, Identificadores identificadoresIn)
			throws RemoteException {
		auditor.inicio("obtenerIdentificadores", identificadoresIn);

		// The result is kept in a local variable so that auditor.fin can run after the remote call
		// has returned and before the value goes back to the caller.
		Identificadores identificadoresOut = consultar.obtenerIdentificadores(userBus, identificadoresIn);

		auditor.fin("obtenerIdentificadores", identificadoresIn);

		return identificadoresOut;
	}

	public String obtenerUUIDByLocalizador(Firmante userBus, String localizador) throws RemoteException {
		return consultar.obtenerUUIDByLocalizador(userBus, localizador);
	}

	public InfoDocConversion[] obtenerInfoConversion(Firmante userBus, Date fechaDesde, Date fechaHasta, String UUID,
			String estadoConversion) throws RemoteException {
		return consultar.obtenerInfoConversion(userBus, fechaDesde, fechaHasta, UUID, estadoConversion);
	}

	public String modificarEstadoDoc(Firmante userBus, String UUID, String estado) throws RemoteException {
		return consultar.modificarEstadoDoc(userBus, UUID, estado);
	}

	public String obtenerLocalizadorByUUID(Firmante userBus, String UUID) throws RemoteException {
		return consultar.obtenerLocalizadorByUUID(userBus, UUID);
	}

	public String obtenerSIDocEni(String UUID) throws RemoteException {
		return consultar.obtenerSIDocEni(UUID);
	}

	public String obtenerSIDoc(String UUID) throws RemoteException {
		return consultar.obtenerSIDoc(UUID);
	}

	public int obtenerNumeroFirmas(Firmante userBus, String UUID) throws RemoteException {
		return consultar.obtenerNumeroFirmas(userBus, UUID);
	}

	/**
	 * The int situacion is forwarded unchanged. This wrapper does not check or map the value.
	 */
	public String obtenerSI(int situacion) throws RemoteException {
		return consultar.obtenerSI(situacion);
	}
}
