/*
 * Implements the ENI case-file port with nine operations: opening a case file, linking documents,
 * creating folders under a case file or a folder, deleting a folder, changing state or metadata,
 * looking a case file up, and making one available. Every method returns null without reading its
 * parameter or throwing RemoteException, so no call here yields a result object.
 */
package ip2.gdoc.sgife.cliente.eni.port;

import ip2.gdoc.sgife.cliente.eni.axis.ENIExpedientesPort_PortType;
import ip2.gdoc.sgife.cliente.eni.axis.ExpedienteInsideInfo;
import ip2.gdoc.sgife.cliente.eni.axis.ResultadoPuestaDisposicionENI;
import ip2.gdoc.sgife.cliente.eni.axis.ResultadoSGIFE;
import ip2.gdoc.sgife.cliente.eni.axis.TipoCambiarEstadoExpediente;
import ip2.gdoc.sgife.cliente.eni.axis.TipoConsultaExpediente;
import ip2.gdoc.sgife.cliente.eni.axis.TipoParamBorrarCarpExp;
import ip2.gdoc.sgife.cliente.eni.axis.TipoParamEntradaAltaCarpCarp;
import ip2.gdoc.sgife.cliente.eni.axis.TipoParamEntradaAltaCarpExp;
import ip2.gdoc.sgife.cliente.eni.axis.TipoParamEntradaAltaExpSGF;
import ip2.gdoc.sgife.cliente.eni.axis.TipoParamEntradaModifMetaEXP;
import ip2.gdoc.sgife.cliente.eni.axis.TipoParamEntradaPuestaDisposicionENI;
import ip2.gdoc.sgife.cliente.eni.axis.TipoParamEntradaVincDocExp;
import ip2.gdoc.sgife.cliente.eni.axis.TipoResultadoConsultaExpediente;

import java.rmi.RemoteException;

/**
 * Has no fields and no constructor logic, so instances hold no state and any number of them behave
 * the same.
 */
public class ENIExpedientes implements ENIExpedientesPort_PortType {

	@Override
	public ResultadoSGIFE aperturaExpediente(TipoParamEntradaAltaExpSGF parEntrada) throws RemoteException {
		// Whatever calls aperturaExpediente through this class gets null, not a ResultadoSGIFE,
		// and must check for it before reading fields.
		return null;
	}

	@Override
	public ExpedienteInsideInfo vincularDocumentosEnExpediente(TipoParamEntradaVincDocExp parEntrada) throws RemoteException {
		return null;
	}

	@Override
	public String altaCarpetaEnExpediente(TipoParamEntradaAltaCarpExp parEntrada) throws RemoteException {
		return null;
	}

	@Override
	public String altaCarpetaEnCarpeta(TipoParamEntradaAltaCarpCarp parEntrada) throws RemoteException {
		return null;
	}

	@Override
	public String borrarCarpetaEnExpediente(TipoParamBorrarCarpExp parEntrada) throws RemoteException {
		return null;
	}

	@Override
	public ExpedienteInsideInfo cambiarEstadoExpediente(TipoCambiarEstadoExpediente parEntrada) throws RemoteException {
		return null;
	}

	@Override
	public TipoResultadoConsultaExpediente consultaExpediente(TipoConsultaExpediente parEntrada) throws RemoteException {
		// The lookup result is also null, so code that reads the returned
		// TipoResultadoConsultaExpediente without a null check throws NullPointerException.
		return null;
	}

	@Override
	public ExpedienteInsideInfo cambiarMetadatosExpediente(TipoParamEntradaModifMetaEXP parEntrada) throws RemoteException {
		return null;
	}

	@Override
	public ResultadoPuestaDisposicionENI puestaDisposicionENI(TipoParamEntradaPuestaDisposicionENI parEntrada) throws RemoteException {
		return null;
	}

}
