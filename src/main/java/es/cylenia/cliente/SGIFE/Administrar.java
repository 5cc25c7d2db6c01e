package es.cylenia.cliente.SGIFE;

import es.cylenia.cliente.CompiladoWS.TipoListaDocumentos;
import es.cylenia.cliente.CompiladoWS.TipoListaDocumentosENI;
import es.cylenia.cliente.CompiladoWS.TipoListaSistemas;
import es.cylenia.cliente.impl.AdministracionComun;
import es.cylenia.comunes.SGIFEException;

/**
 * Final facade over AdministracionComun. Every method passes its arguments to the superclass
 * unchanged, so results and SGIFEException come from there.
 */
public final class Administrar extends AdministracionComun { 
	
	public Administrar() {
		super();
	}

	/**
	 * Contructor del servicio de administracion
	 * @param sistema, sistema que realiza las peticiones
	 * @param token, token de acceso del sistema
	 */
	public Administrar(final String sistema, final String token) {
		// The sistema and token given here are used by the superclass in the requests it makes.
		super(sistema, token);
	}

	/**
	 * Metodo que permite establecer una URL al cliente
	 * @param url, URL al servicio web
	 */
	public void establecerURLServicio(final String url) {
		super.establecerURLServicio(url);
	}

	/**
	 * Método que da de alta los permisos de un documento para un grupo de sistemas
	 * @param documentos
	 * @param sistemas
	 * @return
	 * @throws SGIFEException
	 */
	public String altaPermisos(final TipoListaDocumentos documentos, final TipoListaSistemas sistemas)
	throws SGIFEException {
		return super.altaPermisos(documentos, sistemas);
	}

	/**
	 * Método que da de baja a los permisos de un documento para un grupo de sistemas
	 * @param documentos
	 * @param sistemas
	 * @return
	 * @throws SGIFEException
	 */
	public String bajaPermisos(final TipoListaDocumentos documentos, final TipoListaSistemas sistemas)
	throws SGIFEException {
		return super.bajaPermisos(documentos, sistemas);
	}

	/**
	 * The ENI variants differ only in taking a TipoListaDocumentosENI list instead of
	 * TipoListaDocumentos.
	 */
	public String altaPermisosENI(final TipoListaDocumentosENI documentos, final TipoListaSistemas sistemas) 
	throws SGIFEException {
		return super.altaPermisosENI(documentos, sistemas);
	}

	public String bajaPermisosENI(final TipoListaDocumentosENI documentos, final TipoListaSistemas sistemas) 
	throws SGIFEException {
		return super.bajaPermisosENI(documentos, sistemas);
	}
	
	public String consultarInfoAdicionalPDFA(final String identificador) throws SGIFEException {
		return super.consultarInfoAdicionalPDFA(identificador);
	}
	
	/**
	 * This method returns nothing, so failures surface only as SGIFEException.
	 */
	public void establecerInfoAdicionalPDFA(final String identificador, final String infoAdicionalPDFA) 
	throws SGIFEException {
		super.establecerInfoAdicionalPDFA(identificador, infoAdicionalPDFA);
	}
}
