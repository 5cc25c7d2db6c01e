/*
 * Remote administration port where every call takes AutenticacionSGIFE credentials, returns a
 * String and may throw RemoteException. It declares paired alta/baja permission calls over
 * document and system lists, ENI variants taking TipoListaDocumentosENI, and a read/write pair for
 * additional PDF/A information keyed by a document id.
 */
package es.cylenia.cliente.CompiladoWS;


public interface AdminPort extends java.rmi.Remote {
	public String altaPermisos(AutenticacionSGIFE autenticacion, TipoListaDocumentos
            documentos, TipoListaSistemas sistemas) throws java.rmi.RemoteException;

	public String bajaPermisos(AutenticacionSGIFE autenticacion, TipoListaDocumentos
            documentos, TipoListaSistemas sistemas) throws java.rmi.RemoteException;

	public String altaPermisosENI(AutenticacionSGIFE autenticacion, TipoListaDocumentosENI
            documentos, TipoListaSistemas sistemas) throws java.rmi.RemoteException;

	public String bajaPermisosENI(AutenticacionSGIFE autenticacion, TipoListaDocumentosENI
			  documentos, TipoListaSistemas sistemas) throws java.rmi.RemoteException;

	public String consultarInfoAdicionalPDFA(AutenticacionSGIFE autenticacion, String
			  IdDocumento) throws java.rmi.RemoteException;

	public String establecerInfoAdicionalPDFA(AutenticacionSGIFE autenticacion, String
			  IdDocumento, String informacionAdicional) throws java.rmi.RemoteException;
}
