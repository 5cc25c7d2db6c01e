/*
 * Gives callers the VisualizarPort interface by holding a VisualizarSStub built from the given URL
 * and forwarding each method to it with identical arguments. No method adds logic, auditing or
 * checks. Results are delivered through the holder parameters (DatosHolder, DatosUUIDHolder,
 * UuidHolder and TresultadoHolder) or, for obtenerOriginal, as a return value. The constructor has
 * to succeed before any method can be used.
 */
package ip2.gdoc.sgife.cliente.sgife.port;

import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.sgife.cliente.sgife.axis.CosasAFirmar;
import ip2.gdoc.sgife.cliente.sgife.axis.Firmante;
import ip2.gdoc.sgife.cliente.sgife.axis.InfoOriginal;
import ip2.gdoc.sgife.cliente.sgife.axis.VisualizarPort;
import ip2.gdoc.sgife.cliente.sgife.axis.VisualizarSStub;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.DatosHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.DatosUUIDHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.UuidHolder;

import java.net.URL;
import java.rmi.RemoteException;

/**
 * Implementación del port del BusEfirma. <br>
 * <p>
 * Esta clase permite interactuar con
 * https://<i>host:port</i>/BusEfirma/Visualizar?wsdl
 * </p>
 */
public class Visualizar implements VisualizarPort {
	/** Servicio del BusEfirma */
	private VisualizarPort visualizar;

	/**
	 * Construye un port para el servicio Visualizar. <br>
	 * Crea un stub a partir de la url definida para conectarse a él.
	 * 
	 * @param urlBusEfirma
	 *            url del BusEfirma en formato URL
	 * @throws GdocWSException  Error al crear el stub del servicio
	 */
	public Visualizar(URL urlBusEfirma) throws GdocWSException {
		// Any exception raised while the stub is built is wrapped in a GdocWSException that
		// carries the original cause. Callers therefore deal with a single checked exception type
		// when they create the port.
		try {
			// Like the other ports, this one passes null as the second argument to the stub
			// constructor. The stub is stored under the VisualizarPort interface type.
			visualizar = new VisualizarSStub(urlBusEfirma, null);
		} catch (Exception e) {
			throw new GdocWSException("Error al crear el stub del servicio Visualizar", e);
		}
	}

	/**
	 * The document is identified by UUID and tipoPDF. The output is written into the caller's
	 * DatosHolder and the status into the TresultadoHolder, and a RemoteException propagates
	 * unchanged.
	 */
	public void visualizar(String UUID, String tipoPDF, Firmante userBus, boolean perfilB, DatosHolder visualiza,
			TresultadoHolder resultado) throws RemoteException {
		visualizar.visualizar(UUID, tipoPDF, userBus, perfilB, visualiza, resultado);
	}

	/**
	 * The UUID, the usuario and the caller identity are passed through as given, and the reply is
	 * filled into the DatosUUIDHolder.
	 */
	public void obtenerRetoRespuestabyId(String UUID, String usuario, Firmante userBus, boolean perfilB,
			DatosUUIDHolder datosUUID, TresultadoHolder resultado) throws RemoteException {
		visualizar.obtenerRetoRespuestabyId(UUID, usuario, userBus, perfilB, datosUUID, resultado);
	}

	public void obtenerUUID(String UUID, String usuario, Firmante userBus, boolean perfilB, UuidHolder datos,
			TresultadoHolder resultado) throws RemoteException {
		visualizar.obtenerUUID(UUID, usuario, userBus, perfilB, datos, resultado);
	}

	public void visualizarMap(String UUID, Firmante userBus, boolean perfilB, DatosHolder visualiza,
			TresultadoHolder resultado) throws RemoteException {
		visualizar.visualizarMap(UUID, userBus, perfilB, visualiza, resultado);
	}

	public void validaVisualiza(String UUID, Firmante userBus, boolean perfilB, DatosHolder visualiza,
			TresultadoHolder resultado) throws RemoteException {
		visualizar.validaVisualiza(UUID, userBus, perfilB, visualiza, resultado);
	}

	/**
	 * This method and the two after it take a CosasAFirmar object instead of a UUID, but they fill
	 * the same DatosHolder and TresultadoHolder pair.
	 */
	public void visualizarDoc(CosasAFirmar doc, Firmante userBus, boolean perfilB, DatosHolder visualiza,
			TresultadoHolder resultado) throws RemoteException {
		visualizar.visualizarDoc(doc, userBus, perfilB, visualiza, resultado);
	}

	public void validaVisualizaDoc(CosasAFirmar doc, Firmante userBus, boolean perfilB, DatosHolder visualiza,
			TresultadoHolder resultado) throws RemoteException {
		visualizar.validaVisualizaDoc(doc, userBus, perfilB, visualiza, resultado);
	}

	public void visualizarDocMap(CosasAFirmar doc, Firmante userBus, boolean perfilB, DatosHolder visualiza,
			TresultadoHolder resultado) throws RemoteException {
		visualizar.visualizarDocMap(doc, userBus, perfilB, visualiza, resultado);
	}

	/**
	 * This is the one method in this port that returns its result directly instead of through a
	 * holder.
	 */
	public InfoOriginal obtenerOriginal(Firmante userBus, String perfilAcceso) throws RemoteException {
		return visualizar.obtenerOriginal(userBus, perfilAcceso);
	}
}
