package es.cylenia.cliente.SGIFE;

import es.cylenia.cliente.CompiladoWS.DatosUUID;
import es.cylenia.cliente.CompiladoWS.InfoOriginal;
import es.cylenia.cliente.CompiladoWS.Uuid;
import es.cylenia.cliente.impl.VisualizarComun;
import es.cylenia.comunes.GenericException;
import es.cylenia.comunes.SGIFEException;
import es.cylenia.comunes.VisualizacionInfo;
import es.cylenia.core.exceptions.SIAException;

/**
 * Most methods turn GenericException into SGIFEException. The P7 methods throw SIAException, and
 * obtenerRetoRespuestabyId and obtenerOriginal let GenericException through.
 */
public final class Visualizar extends VisualizarComun {

	/**
	 * Instanciamos un Objeto vacío (constructor por defecto).
	 */
	public Visualizar() {
		super();
	}

	/**
	 * Instanciamos un Objeto con los datos de usuario.
	 *
	 * @param _usuario the _usuario
	 * @param _password the _password
	 * @param _entidad the _entidad
	 * @param _aplicacion the _aplicacion
	 */
	public Visualizar(final String _usuario, final String _password, final String _entidad, final String _aplicacion) {
		super(_usuario, _password, _entidad, _aplicacion);
	}

	/**
	 * 
	 * @param _usuario the _usuario
	 * @param _password the _password
	 * @param _entidad the _entidad
	 * @param _aplicacion the _aplicacion
	 * @param rutaLogFinal the semilla
	 */
	public Visualizar (final String _usuario, final String _password, final String _entidad, final String _aplicacion, final String rutaLogFinal)  {
		// rutaLogFinal is forwarded as the fifth constructor argument.
		super(_usuario, _password, _entidad, _aplicacion, rutaLogFinal);
	}

	/**
	 * Añade la url del servicio en caso de no querer acogerte al fichero por defecto.
	 *
	 * @param url Codebase, host, contexto... del servicio web.
	 */
	@Override
	public void establecerURLServicio(String url) {
		super.establecerURLServicio(url);
	}

	/**
	 * Metodo que recibe un XML firmado y devuelve un resumen textual de todas
	 * las firmas que contenga dicho documento. Este metodo obtiene el XML
	 * resultado y lo transforma mediante una hoja de estilos situada en la
	 * propia clase Visualizar.
	 *
	 * @param xmlSignature the xml signature
	 * 
	 * @return the byte[]
	 * @throws SGIFEException the sGIFE exception
	 */
	@Override
	public byte[] obtenerHtmlFirmas(final byte[] xmlSignature) throws SGIFEException {
		try {
			return super.obtenerHtmlFirmas(xmlSignature);
		} catch (GenericException e) {
			// The GenericException is kept as the cause of the new SGIFEException.
			throw new SGIFEException(e);
		}
	}

	/**
	 * Metodo que recibe un XML firmado y devuelve un resumen textual de todas
	 * las firmas que contenga dicho documento. Este metodo obtiene el XML
	 * resultado y lo transforma mediante una hoja de estilos situada en la
	 * propia clase Visualizar.
	 *
	 * @param xmlSignature the xml signature
	 * @param rutaP12 the ruta P12
	 * @param rutaCAIni the ruta caini
	 * @return the byte[]
	 * @throws SGIFEException the sGIFE exception
	 */
	@Override
	public byte[] obtenerHtmlFirmasMap(final byte[] xmlSignature, final String rutaP12, final String rutaCAIni) throws SGIFEException {
		try {
			return super.obtenerHtmlFirmasMap(xmlSignature, rutaP12, rutaCAIni);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	}

	/**
	 * Metodo que recibe un XML firmado y devuelve un resumen textual de todas
	 * las firmas que contenga dicho documento. Este metodo la hoja de estilos
	 * con la cual se transforma lo recibe mediante parametros.
	 *
	 * @param xmlSignature the xml signature
	 * @param xslt the xslt
	 * 
	 * @return the byte[]
	 * @throws SGIFEException the sGIFE exception
	 */
	@Override
	public byte[] obtenerHtmlFirmas(final byte[] xmlSignature, final String xslt) throws SGIFEException {
		try {
			return super.obtenerHtmlFirmas(xmlSignature, xslt);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}

	}

	/**
	 * Metodo que devuelve la cadena con la hoja de estilos en memoria por
	 * defecto.
	 *
	 * @return the string
	 */
	@Override
	public String obtenerHojaEstiloPorDefecto() {
		return super.obtenerHojaEstiloPorDefecto();
	}

	/**
	 * Metodo que recibe un XML firmado y devuelve un informe de todas las
	 * firmas que contenga dicho documento. Este metodo obtiene el XML resultado
	 * y lo transforma mediante una hoja de estilos situada en el sistema de
	 * ficheros.
	 *
	 * @param xmlSignature the xml signature
	 * 
	 * @return the byte[]
	 * @throws SGIFEException the sGIFE exception
	 */
	@Override
	public byte[] obtenerXmlFirmas(final byte[] xmlSignature) throws SGIFEException {
		try {
			return super.obtenerXmlFirmas(xmlSignature);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	}

	/**
	 * Metodo que recibe un XML firmado y devuelve un informe de todas las
	 * firmas que contenga dicho documento. Este metodo obtiene el XML resultado
	 * y lo transforma mediante una hoja de estilos situada en el sistema de
	 * ficheros.
	 *
	 * @param xmlSignature the xml signature
	 * @param rutaP12 the ruta P12
	 * @param rutaCAIni the ruta caini
	 * @return the byte[]
	 * @throws SGIFEException the sGIFE exception
	 */
	public byte[] obtenerXmlFirmasMap(final byte[] xmlSignature, final String rutaP12, final String rutaCAIni)
			throws SGIFEException {
		try {
			// The superclass takes two extra arguments; this form always passes false and an empty
			// string for them.
			return super.obtenerXmlFirmasMap(xmlSignature, rutaP12, false, "", rutaCAIni);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	}

	/**
	 * Metodo para obtener la info de las firmas.
	 *
	 * @param xmlSignature the xml signature
	 * 
	 * @return the contenido xml signature
	 * @throws SGIFEException the sGIFE exception
	 */
	@Override
	public VisualizacionInfo obtenerContenidoXmlSignature(final byte[] xmlSignature) throws SGIFEException {
		try {
			return super.obtenerContenidoXmlSignature(xmlSignature);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	}

	/**
	 * Recibimos el id de sgife del documento a firmado del que queremos obtener
	 * sus firmas en xml.
	 *
	 * @param idSgifeRetorno the id sgife retorno
	 * 
	 * @return the xml firmas servicio
	 * @throws SGIFEException the sGIFE exception
	 */
	@Override
	public byte[] obtenerXmlFirmasServicio(final String idSgifeRetorno) throws SGIFEException {

		try {
			return super.obtenerXmlFirmasServicio(idSgifeRetorno);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	}

	/**
	 * Obtiene el XML de las firmas validas a partir de un idSgife.
	 * 
	 * @param idSgifeRetorno
	 *            the id sgife retorno
	 * 
	 * @return the byte[]
	 * @throws SGIFEException
	 *             the sGIFE exception
	 */
	public byte[] obtenerFirmas(final String idSgifeRetorno) throws SGIFEException {

		try {
			// Calls obtenerXmlFirmasValidasServicio, not obtenerXmlFirmasServicio, so the result
			// covers only the signatures the service reports as valid.
			return super.obtenerXmlFirmasValidasServicio(idSgifeRetorno);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	}

	/**
	 * Obtener id by uuid.
	 *
	 * @param uuid the uuid
	 * @param entidad the entidad (no se usa)
	 * @return the datos uuid
	 * @throws SGIFEException the sGIFE exception
	 */
	public DatosUUID obtenerIdByUUID(final String uuid, String entidad) throws SGIFEException {

		try {
			return super.obtenerIdByUUID(uuid);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	}


	/**
	 * Metodo para recuperar UUID by idSGIFE.
	 *
	 * @param id the id
	 * @return the uuid by id
	 * @throws SGIFEException the sGIFE exception
	 */
	public Uuid obtenerUUIDById(final String id) throws SGIFEException {

		try {
			// The second argument is always true in this form.
			return super.obtenerUUIDById(id, true);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	}

	/**
	 * Obtiene el XML de las firmas validas a partir del documento.
	 * 
	 * @param documento
	 *            the documento
	 * 
	 * @return the byte[]
	 * @throws SGIFEException
	 *             the sGIFE exception
	 */
	public byte[] obtenerFirmas(final byte[] documento) throws SGIFEException {

		try {
			// Same as obtenerFirmas(String), but the whole document is sent instead of an id.
			return super.obtenerXmlFirmasValidasServicio(documento);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	}

	/**
	 * Recibimos TODO el documento firmado.
	 *
	 * @param documento the documento
	 * 
	 * @return the xml firmas servicio
	 * @throws SGIFEException the sGIFE exception
	 */
	@Override
	public byte[] obtenerXmlFirmasServicio(final byte[] documento) throws SGIFEException {
		try {
			return super.obtenerXmlFirmasServicio(documento);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	}

	/**
	 * Metodo para obtener el mapeo el XML de las firmas a partir de un
	 * idSgife.
	 *
	 * @param idSgifeRetorno the id sgife retorno
	 * 
	 * @return the xml firmas servicio map
	 * @throws SGIFEException the sGIFE exception
	 */
	public byte[] obtenerXmlFirmasServicioMap(final String idSgifeRetorno) throws SGIFEException {

		try {
			// The superclass flag is always true here; the byte[] overload below passes true as
			// well.
			return super.obtenerXmlFirmasServicioMap(idSgifeRetorno, true);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	}


	/**
	 * Metodo para obtener el mapeo el XML de las firmas.
	 *
	 * @param documento the documento
	 * 
	 * @return the xml firmas servicio map
	 * @throws SGIFEException the sGIFE exception
	 */
	public byte[] obtenerXmlFirmasServicioMap(final byte[] documento) throws SGIFEException {

		try {
			return super.obtenerXmlFirmasServicioMap(documento, true);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	}

	/**
	 * Metodo que recibe un id de SGIFE y devuelve las firmas en un HTML. Este
	 * metodo obtiene el XML resultado y lo transforma mediante una hoja de
	 * estilos situada en el servicio.
	 *
	 * @param idSgifeRetorno the id sgife retorno
	 * 
	 * @return the html firmas servicio
	 * @throws SGIFEException the sGIFE exception
	 */
	@Override
	public byte[] obtenerHtmlFirmasServicio(final String idSgifeRetorno) throws SGIFEException {

		try {
			return super.obtenerHtmlFirmasServicio(idSgifeRetorno);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	}


	/**
	 * Metodo que recibe un XML y devuelve las firmas en un HTML. Este metodo
	 * obtiene el XML resultado y lo transforma mediante una hoja de estilos
	 * situada en el servicio.
	 *
	 * @param xmlSignature the xml signature
	 * 
	 * @return the byte[]
	 * @throws SGIFEException the sGIFE exception
	 */
	@Override
	public byte[] obtenerHtmlFirmasServicio(final byte[] xmlSignature) throws SGIFEException {

		try {
			return super.obtenerHtmlFirmasServicio(xmlSignature);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	}


	/**
	 * Metodo que recibe el identificador y devuelve el HTML de las firmas.
	 *
	 * @param idDocumento the id documento
	 * 
	 * @return the byte[]
	 * @throws SGIFEException the sGIFE exception
	 */
	public byte[] obtenerHtmlFirmasServicioMap(final String idDocumento) throws SGIFEException {

		try {
			// The flag is fixed to true, matching the other Map forms that take an id.
			return super.obtenerHtmlFirmasServicioMap(idDocumento, true);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	}


	/**
	 * Metodo que recibe el XML y devuelve el HTML de las firmas.Este metodo
	 * obtiene el XML resultado y lo transforma mediante una hoja de estilos
	 * situada en el servicio.
	 *
	 * @param xmlSignature the xml signature
	 * 
	 * @return the html firmas servicio map
	 * @throws SGIFEException the sGIFE exception
	 */
	public byte[] obtenerHtmlFirmasServicioMap(final byte[] xmlSignature) throws SGIFEException {

		try {
			return super.obtenerHtmlFirmasServicioMap(xmlSignature, true);
		} catch (GenericException e) {
			throw new SGIFEException(e);
		}
	}

	/**
	 * Lee info p7info.
	 *
	 * @param p7xml the p7xml
	 * 
	 * @return the byte[]
	 * @throws SIAException the sIA exception
	 */
	@Override
	public byte[] obtenerP7Info(final byte[] p7xml) throws SIAException {
		return super.obtenerP7Info(p7xml);
	}

	/**
	 * Obtiene el tipo de firma de un documento.
	 *
	 * @param doc the doc
	 * @return int tipo de firma.
	 */
	@Override
	public int tipoFirma(byte[] doc) {
		return super.tipoFirma(doc);
	}

	/**
	 * Obtener p7 info map.
	 *
	 * @param p7xml the p7xml
	 * @param rutaP12 the ruta P12
	 * @return the byte[]
	 * @throws SIAException the sIA exception
	 */
	public byte[] obtenerP7InfoMap(final byte[] p7xml, final String rutaP12) throws SIAException {
		// Like obtenerXmlFirmasMap, this fixes the two extra superclass arguments to false and an
		// empty string.
		return super.obtenerP7InfoMap(p7xml, rutaP12, false, "");
	}

	/**
	 * Obtener HTML de la informacion de firma para PDF Adjunto.
	 *
	 * @param p7xml the p7xml
	 * @param rutaP12 the ruta P12
	 * @return the byte[]
	 * @throws SIAException the sIA exception
	 */
	public byte[] obtenerHtmlP7InfoMap(final byte[] p7xml, final String rutaP12) throws SIAException {
		// Uses the same fixed false and empty-string arguments as obtenerP7InfoMap.
		return super.obtenerHtmlP7InfoMap(p7xml, rutaP12, false, "");
	}

	/**
	 * Lee el contenido empaquetado en un P7.
	 * 
	 * @param p7xml
	 *            the p7xml
	 * 
	 * @return the VisualizacionInfo
	 * @throws SIAException
	 *             the sIA exception
	 */
	@Override
	public VisualizacionInfo obtenerP7Contenido(final byte[] p7xml) throws SIAException {
		return super.obtenerP7Contenido(p7xml);
	}

	/**
	 * Metodo para recuperar el reto la respuesta (la version que incluya este servicio) y el id SGIFE 
	 * asociado a un uuid.
	 *
	 * @param uuid the uuid
	 * @return the datos uuid
	 * @throws GenericException the generic exception
	 */
	@Override
	public DatosUUID obtenerRetoRespuestabyId(final String uuid) throws GenericException {
		DatosUUID ret = null;
		// The returned value is whatever the superclass gives; the initial null is always
		// overwritten.
		ret = super.obtenerRetoRespuestabyId(uuid);
		return ret;
	}

	/**
	 * Metodo para obtener el original de un documento.
	 *
	 * @param idDocumento the id documento
	 * @return the original
	 * @throws GenericException the generic exception
	 */
	@Override
	public InfoOriginal obtenerOriginal(final String idDocumento) throws GenericException {
		return super.obtenerOriginal(idDocumento);
	}

}
