package ip2.gdoc.sgife.cliente.sgife.port;

import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.sgife.cliente.sgife.axis.Documento;
import ip2.gdoc.sgife.cliente.sgife.axis.Firmante;
import ip2.gdoc.sgife.cliente.sgife.axis.ValidarPort_PortType;
import ip2.gdoc.sgife.cliente.sgife.axis.ValidarSStub;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.ResultadoValidacionHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.ResultadosValidacionHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadosHolder;

import java.net.URL;
import java.rmi.RemoteException;

/**
 * Implementación del port del BusEfirma. <br>
 * <p>
 * Esta clase permite interactuar con
 * https://<i>host:port</i>/BusEfirma/Validar?wsdl
 * </p>
 */
public class Validar implements ValidarPort_PortType {

	/** Servicio del BusEfirma */
	private ValidarPort_PortType validar;

	/**
	 * Construye un port para el servicio Validar. <br>
	 * Crea un stub a partir de la url definida para conectarse a él.
	 * 
	 * @param urlBusEfirma
	 *            url del BusEfirma en formato URL
	 * @throws GdocWSException  Error al crear el stub del servicio
	 */
	public Validar(URL urlBusEfirma) throws GdocWSException {
		// Any exception while building the stub is wrapped in GdocWSException, so callers see one
		// failure type at construction.
		try {
			validar = new ValidarSStub(urlBusEfirma, null);
		} catch (Exception e) {
			throw new GdocWSException("Error al crear el stub del servicio Validar", e);
		}
	}

	/**
	 * Every method in this port forwards unchanged. Outcomes are read from the holders rather than
	 * a return value, and RemoteException is not caught.
	 */
	public void validar(Documento documento, ResultadoValidacionHolder validado, TresultadoHolder resultado)
			throws RemoteException {
		validar.validar(documento, validado, resultado);
	}

	public void validarSec(Documento documento, Firmante userBus, ResultadoValidacionHolder validado,
			TresultadoHolder resultado) throws RemoteException {
		validar.validarSec(documento, userBus, validado, resultado);
	}

	/**
	 * Batch form: the array is passed as given, and results come back in the plural holders
	 * validados and resultados.
	 */
	public void validarBatch(Documento[] documentos, Firmante userBus, ResultadosValidacionHolder validados,
			TresultadosHolder resultados) throws RemoteException {
		validar.validarBatch(documentos, userBus, validados, resultados);
	}

	public void validarConEstFirmas(Documento documento, ResultadoValidacionHolder validado, TresultadoHolder resultado)
			throws RemoteException {
		validar.validarConEstFirmas(documento, validado, resultado);
	}

	public void validarConEstFirmasSec(Documento documento, Firmante userBus, ResultadoValidacionHolder validado,
			TresultadoHolder resultado) throws RemoteException {
		validar.validarConEstFirmasSec(documento, userBus, validado, resultado);
	}

	/**
	 * Identifies the document by UUID instead of sending a Documento. Otherwise it fills the same
	 * holders as validarConEstFirmas.
	 */
	public void validarConEstFirmasId(String UUID, Firmante userBus, boolean perfilB,
			ResultadoValidacionHolder validado, TresultadoHolder resultado) throws RemoteException {
		validar.validarConEstFirmasId(UUID, userBus, perfilB, validado, resultado);
	}
}
