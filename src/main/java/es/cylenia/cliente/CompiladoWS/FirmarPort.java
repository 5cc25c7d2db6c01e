/*
 * Remote interface of the signing port. Each operation takes a Firmante and may throw
 * RemoteException. The TresultadoHolder parameters are JAX-RPC holders, through which a call also
 * hands back a Tresultado alongside its main return value.
 */
package es.cylenia.cliente.CompiladoWS;

import es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface FirmarPort extends Remote {
	public Documento firmar(CosasAFirmar paramFirma, Firmante firmante,
			TresultadoHolder em_resultado) throws RemoteException;

	public Documento firmarAlg(CosasAFirmar paramFirma, Firmante firmante,
			java.lang.String algoritmo, TresultadoHolder em_resultado)
			throws RemoteException;

	public DocumentoOffline firmarOffline(CosasAFirmar paramFirma,
			Firmante firmante, java.lang.String algoritmo,
			TresultadoHolder em_resultado) throws RemoteException;

	public DocumentoOffline firmarOfflineAlg(CosasAFirmar paramFirma,
			Firmante firmante, java.lang.String algoritmo,
			TresultadoHolder em_resultado, java.lang.String algoritmoCliente)
			throws RemoteException;

	public java.lang.String reducirYSellar(Firmante firmante,
			java.lang.String documento) throws RemoteException;

	/**
	 * Takes and returns raw bytes, unlike firmar, which takes a CosasAFirmar and returns a
	 * Documento.
	 */
	public byte[] firmarXPC(Firmante firmante, byte[] documento,
			java.lang.String arg1, java.lang.String arg2,
			java.lang.String arg3, java.lang.String arg4,
			java.lang.String arg5, java.lang.String arg6)
			throws RemoteException;

}
