package ip2.gdoc.sgife.cliente.sgife.port;

import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.sgife.cliente.sgife.axis.CosasAFirmar;
import ip2.gdoc.sgife.cliente.sgife.axis.Firmante;
import ip2.gdoc.sgife.cliente.sgife.axis.FirmarPort_PortType;
import ip2.gdoc.sgife.cliente.sgife.axis.FirmarSStub;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoOfflineHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder;

import java.net.URL;
import java.rmi.RemoteException;

/**
 * Implementación del port del BusEfirma. <br>
 * <p>
 * Esta clase permite interactuar con
 * https://<i>host:port</i>/BusEfirma/Firmar?wsdl
 * </p>
 */

public class Firmar implements FirmarPort_PortType {
	/** Servicio del BusEfirma */
	private FirmarPort_PortType firmar;

	/**
	 * Construye un port para el servicio Firmar. <br>
	 * Crea un stub a partir de la url definida para conectarse a él.
	 * 
	 * @param urlBusEfirma
	 *            url del BusEfirma en formato URL
	 * @throws GdocWSException  Error al crear el stub del servicio
	 */
	public Firmar(URL urlBusEfirma) throws GdocWSException {
		// Any exception while building the stub is wrapped in GdocWSException. Unlike Consultar,
		// this port keeps no auditor and writes no audit entries.
		try {
			firmar = new FirmarSStub(urlBusEfirma, null);
		} catch (Exception e) {
			throw new GdocWSException("Error al crear el stub del servicio Firmar", e);
		}
	}

	/**
	 * The signed document and status come back in the documentofirmado and resultado holders. The
	 * call itself returns nothing.
	 */
	public void firmar(CosasAFirmar paramFirma, Firmante userBus, DocumentoHolder documentofirmado,
			TresultadoHolder resultado) throws RemoteException {
		firmar.firmar(paramFirma, userBus, documentofirmado, resultado);
	}

	public void firmarOffline(CosasAFirmar paramFirma, Firmante userBus, String userCert,
			DocumentoOfflineHolder documentofirmado, TresultadoHolder resultado) throws RemoteException {
		firmar.firmarOffline(paramFirma, userBus, userCert, documentofirmado, resultado);
	}

	/**
	 * Same as firmarOffline plus algoritmoHash, which is passed through as given without checking.
	 */
	public void firmarOfflineAlg(CosasAFirmar paramFirma, Firmante userBus, String userCert, String algoritmoHash,
			DocumentoOfflineHolder documentofirmado, TresultadoHolder resultado) throws RemoteException {
		firmar.firmarOfflineAlg(paramFirma, userBus, userCert, algoritmoHash, documentofirmado, resultado);
	}

	public String reducirYSellar(Firmante userBus, String uuid) throws RemoteException {
		return firmar.reducirYSellar(userBus, uuid);
	}

	/**
	 * The only signing call here that takes raw bytes and returns bytes directly instead of
	 * filling holders.
	 */
	public byte[] firmarXPC(Firmante userBus, byte[] documento, String catFirma, String cargoOpersonaFirmante,
			String uuid, String institucion, String tipoRepresentacion, String observacionesFirma)
			throws RemoteException {
		return firmar.firmarXPC(userBus, documento, catFirma, cargoOpersonaFirmante, uuid, institucion,
				tipoRepresentacion, observacionesFirma);
	}

}
