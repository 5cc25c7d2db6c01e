/*
 * Wraps the SGIFE operations that address a stored document by its SGIFE id behind plain Java
 * methods. Most methods build a fresh request through entrada (EntradaGDOCHelper.create from the
 * shared parametrosSGIFE, plus the id), add any settings the call needs, pass it to one
 * ...ServiceImpl and read a single field from the RespuestaGDOC it returns. A null response gives
 * null, or 0 for the signature count, rather than an error. Any exception, including one thrown
 * while building the request, is rethrown as GestorDocException with a message naming the
 * operation. The batch methods send several documents in one request and match the results to the
 * caller's arrays by position.
 */
package ip2.gdoc.sgife;

import es.cylenia.cliente.CompiladoWS.InfoOriginal;
import es.cylenia.comunes.ElResultadoValidacion;
import es.cylenia.comunes.ResultadoAlmacenamiento;
import es.cylenia.comunes.ResultadoCadenaAFirmar;

import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.comun.visordocumentos.negocio.TOReemplazaDocumento;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.objetos.parametros.comun.Metadatos;
import ip2.gdoc.objetos.parametros.comun.ParametrosFirma;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.helpers.DocumentoGDOCHelper;
import ip2.gdoc.sgife.helpers.EntradaGDOCHelper;
import ip2.gdoc.sgife.servicios.BorrarDocumentoByIdentificadorServiceImpl;
import ip2.gdoc.sgife.servicios.ConsultaInfoAdicionalPDFAByIdentificadorServiceImpl;
import ip2.gdoc.sgife.servicios.EstableceInfoAdicionalPDFAByIdentificadorServiceImpl;
import ip2.gdoc.sgife.servicios.ExisteDocumentoByIdentificadorServiceImpl;
import ip2.gdoc.sgife.servicios.FirmarAlmacenarByIdentificadorServiceImpl;
import ip2.gdoc.sgife.servicios.FirmarAlmacenarSerieByIdentificadorServiceImpl;
import ip2.gdoc.sgife.servicios.ObtenerDocumentoByIdentificadorServiceImpl;
import ip2.gdoc.sgife.servicios.ObtenerDocumentoOriginalByIdentificadorServiceImpl;
import ip2.gdoc.sgife.servicios.ObtenerFirmasOriginalesXMLByIdentificadorServiceImpl;
import ip2.gdoc.sgife.servicios.ObtenerHashDocumentoByIdentificadorServiceImpl;
import ip2.gdoc.sgife.servicios.ObtenerHashDocumentoSerieByIdentificadorServiceImpl;
import ip2.gdoc.sgife.servicios.ObtenerIdentificadorENIServiceImpl;
import ip2.gdoc.sgife.servicios.ObtenerMetadatosENIByIdentificadorServiceImpl;
import ip2.gdoc.sgife.servicios.ObtenerNumFirmasByIdentificadorServiceImpl;
import ip2.gdoc.sgife.servicios.ObtenerPDFByIdentificadorServiceImpl;
import ip2.gdoc.sgife.servicios.ObtenerPDFSincronoByIdentificadorServiceImpl;
import ip2.gdoc.sgife.servicios.RecuperarDocumentoByIdentificadorServiceImpl;
import ip2.gdoc.sgife.servicios.ValidarDocumentoByIdentificadorServiceImpl;
import ip2.gdoc.sgife.servicios.ValidarDocumentoEnServicioByIdentificadorServiceImpl;

import java.util.List;

import org.apache.axis.AxisFault;
import org.apache.commons.lang3.StringUtils;

/**
 * Clase que contiene los metodos para realizar acciones sobre documentos almacenados en SGIFE,
 * identificados por su id SGIFE, mediante los servicios de SGIFE.
 */
public class GDOCSgifeByIdSgifeService {

	/**
	 * Every method builds its request from these parameters through EntradaGDOCHelper.
	 */
	IParametrosSGIFE parametrosSGIFE;

	/** Inicio del texto del fallo con el que el servicio responde que el documento no existe. */
	private static final String NO_EXISTE = "111###";

	/**
	 * Only keeps the parameters object; nothing is checked or contacted here, so any problem with
	 * them can only show once a method builds a request.
	 */
	public GDOCSgifeByIdSgifeService(IParametrosSGIFE parametrosSGIFE) throws GestorDocException {
		this.parametrosSGIFE = parametrosSGIFE;
	}

	/**
	 * Builds a new EntradaGDOC on each call, so operations on the same instance share no request
	 * state; the id is written directly onto the documento that EntradaGDOCHelper.create supplies.
	 */
	private EntradaGDOC entrada(String idSgife) throws GestorDocException {
		EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
		paramGDOC.getDocumento().setIdSGIFE(idSgife);
		return paramGDOC;
	}

	public void borrarDocumento(String idSgife) throws GestorDocException {
		try {
			// The response is fetched only so that the call runs; its content is ignored, so
			// success means no exception was thrown.
			new BorrarDocumentoByIdentificadorServiceImpl(entrada(idSgife)).getRespuesta();
		} catch (Exception e) {
			throw new GestorDocException("No podemos borrar el documento", e);
		}
	}

	public void recuperar(String idSgife) throws GestorDocException {
		try {
			// As in borrarDocumento, success is shown only by the absence of an exception.
			new RecuperarDocumentoByIdentificadorServiceImpl(entrada(idSgife)).getRespuesta();
		} catch (Exception e) {
			throw new GestorDocException("No podemos recuperar el documento", e);
		}
	}

	/**
	 * @return el idENI del documento, o null si no es un documento ENI (el servicio ENI responde
	 *         que no existe: codigo 111)
	 */
	public String esDocumentoENIByIdentificador(String idSgife) throws GestorDocException {
		try {
			RespuestaGDOC respuestaGDOC = new ObtenerIdentificadorENIServiceImpl(entrada(idSgife)).getRespuesta();
			return respuestaGDOC == null ? null : respuestaGDOC.getIdENI();
		} catch (Exception e) {
			// Walks the whole cause chain so the AxisFault is recognised even when other
			// exceptions wrap it; a fault whose text starts with NO_EXISTE means the document is
			// not ENI and becomes a null result instead of an error.
			for (Throwable t = e; t != null; t = t.getCause()) {
				if (t instanceof AxisFault && StringUtils.startsWith(((AxisFault) t).getFaultString(), NO_EXISTE)) {
					return null;
				}
			}
			// Any other failure, including an AxisFault with a different text, is still reported
			// as an error.
			throw new GestorDocException("Error al comprobar si el documento es ENI", e);
		}
	}

	public boolean existeDocumento(String idSgife) throws GestorDocException {
		try {
			RespuestaGDOC respuestaGDOC = new ExisteDocumentoByIdentificadorServiceImpl(entrada(idSgife)).getRespuesta();
			// Existence depends only on whether a response object comes back, and none of its
			// fields are read; a service failure raises GestorDocException rather than returning
			// false.
			return respuestaGDOC != null;
		} catch (Exception e) {
			throw new GestorDocException("Error al comprobar si existe documento", e);
		}
	}

	public TOReemplazaDocumento firmarYalmacenar(String idSgife, String hashFdo, String idDoc, Number idUsuario,
			String nombreFichero, Object lock, String posicion) throws GestorDocException {
		try {
			EntradaGDOC paramGDOC = entrada(idSgife);
			paramGDOC.getDocumento().setHashDocumento(hashFdo);
			// With no position, no ParametrosFirma is attached, so the request keeps whatever
			// signature settings the created request already has.
			if (posicion != null) {
				ParametrosFirma parametrosFirma = new ParametrosFirma();
				parametrosFirma.setPosicionFirma(posicion);
				paramGDOC.setParametrosFirma(parametrosFirma);
			}
			RespuestaGDOC respuestaGDOC = new FirmarAlmacenarByIdentificadorServiceImpl(paramGDOC).getRespuesta();
			TOReemplazaDocumento resultado = null;
			// idDoc, nombreFichero, idUsuario and lock are never sent to the service; they are
			// only copied into the result next to the returned id, storage code and locator. A
			// failure in Long.valueOf is wrapped like any service error, and a null response
			// returns null.
			if (respuestaGDOC != null) {
				resultado = new TOReemplazaDocumento(idDoc, Long.valueOf(respuestaGDOC.getIdSGIFE()),
						respuestaGDOC.getCodResultadoAlmacenamiento(), respuestaGDOC.getLocalizador(), nombreFichero, idUsuario, lock);
			}
			return resultado;
		} catch (Exception e) {
			throw new GestorDocException("No podemos firmar el documento", e);
		}
	}

	public TOReemplazaDocumento[] firmarYalmacenarVarios(String[] idsDocSGIFE, String[] hashFdos, String[] idsDoc,
			Number idUsuario, String[] nombresFichero, Object lock) throws GestorDocException {
		try {
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			// The four arrays go to DocumentoGDOCHelper.create together, so they are expected to
			// describe the same documents index by index.
			paramGDOC.setDocumentos(DocumentoGDOCHelper.create(idsDocSGIFE, hashFdos, idsDoc, nombresFichero));
			RespuestaGDOC respuestaGDOC = new FirmarAlmacenarSerieByIdentificadorServiceImpl(paramGDOC).getRespuesta();
			TOReemplazaDocumento[] resultado = null;
			// A null response or a null results list gives a null array, not an empty one.
			if (respuestaGDOC != null && respuestaGDOC.getResultadosAlmacenamiento() != null) {
				List<ResultadoAlmacenamiento> resultados = respuestaGDOC.getResultadosAlmacenamiento();
				resultado = new TOReemplazaDocumento[resultados.size()];
				// Results are matched to idsDoc and nombresFichero by position, so the service
				// must return them in request order and no more than the arrays hold. For example,
				// three results with two idsDoc entries throw ArrayIndexOutOfBoundsException at i
				// = 2, which is reported as GestorDocException.
				for (int i = 0; i < resultados.size(); i++) {
					resultado[i] = new TOReemplazaDocumento(idsDoc[i], Long.valueOf(resultados.get(i).getId()),
							resultados.get(i).getCodigo(), resultados.get(i).getLocalizador(), nombresFichero[i], idUsuario, lock);
				}
			}
			return resultado;
		} catch (Exception e) {
			throw new GestorDocException("No podemos firmar los documentos", e);
		}
	}

	public byte[] obtenerCopiaElectronicaByIdentificador(String idSgife) throws GestorDocException {
		try {
			RespuestaGDOC respuestaGDOC = new ObtenerPDFByIdentificadorServiceImpl(entrada(idSgife)).getRespuesta();
			// The content is read from documentoRespuesta, whereas obtenerDocumentoByIdentificador
			// reads documento.
			return respuestaGDOC == null ? null : respuestaGDOC.getDocumentoRespuesta().getContenido();
		} catch (Exception e) {
			throw new GestorDocException("No podemos obtener la copia electronica del documento", e);
		}
	}

	public byte[] obtenerCopiaElectronicaSincrona(String idSgife, boolean almacenar) throws GestorDocException {
		try {
			EntradaGDOC paramGDOC = entrada(idSgife);
			// The flag is set on this call's own parametrosAplicacion, so it affects only this
			// request.
			paramGDOC.getParametrosAplicacion().setAlmacenarCopiasElectronicas(almacenar);
			RespuestaGDOC respuestaGDOC = new ObtenerPDFSincronoByIdentificadorServiceImpl(paramGDOC).getRespuesta();
			return respuestaGDOC == null ? null : respuestaGDOC.getDocumentoRespuesta().getContenido();
		} catch (Exception e) {
			throw new GestorDocException("No podemos obtener la copia electronica del documento", e);
		}
	}

	public InfoOriginal obtenerDatosSgifeDoc(String idSgife) throws GestorDocException {
		try {
			RespuestaGDOC respuestaGDOC = new ObtenerDocumentoOriginalByIdentificadorServiceImpl(entrada(idSgife)).getRespuesta();
			return respuestaGDOC == null ? null : respuestaGDOC.getInfoOriginal();
		} catch (Exception e) {
			throw new GestorDocException("No podemos obtener el original del documento", e);
		}
	}

	public byte[] obtenerDocumentoByIdentificador(String idSgife) throws GestorDocException {
		try {
			RespuestaGDOC respuestaGDOC = new ObtenerDocumentoByIdentificadorServiceImpl(entrada(idSgife)).getRespuesta();
			return respuestaGDOC == null ? null : respuestaGDOC.getDocumento().getContenido();
		} catch (Exception e) {
			throw new GestorDocException("Error obteniendo el documento", e);
		}
	}

	/**
	 * El documento reducido al formato de descarga configurado (FORMA_DESCARGA_SGIFE).
	 */
	public byte[] obtenerDocumentoDescargaByIdentificador(String idSgife) throws GestorDocException {
		try {
			// A separate request object is built only to read the configured download format; it
			// is never sent.
			String formatoDescarga = EntradaGDOCHelper.create(parametrosSGIFE).getParametrosAplicacion().getFormatoDescarga();
			// Can be null when the service gives no response; the value goes unchanged to
			// reducirDocumentoXADES.
			byte[] documento = obtenerDocumentoByIdentificador(idSgife);
			// A new GDOCSgifeByFicheroService is built on each call with the same parameters; a
			// GestorDocException from the nested calls gets wrapped a second time here.
			return new GDOCSgifeByFicheroService(parametrosSGIFE).reducirDocumentoXADES(documento, formatoDescarga);
		} catch (Exception e) {
			throw new GestorDocException("Error obteniendo el documento para descarga", e);
		}
	}

	public byte[] obtenerFirmasOriginalesXMLByIdentificador(String idSgife) throws GestorDocException {
		try {
			RespuestaGDOC respuestaGDOC = new ObtenerFirmasOriginalesXMLByIdentificadorServiceImpl(entrada(idSgife)).getRespuesta();
			return respuestaGDOC == null ? null : respuestaGDOC.getFirmasOriginales();
		} catch (Exception e) {
			throw new GestorDocException("Error al obtenerFirmasOriginalesXML", e);
		}
	}

	public String obtenerHashDocumento(String idSgife, String rol, String idCertificado, String estandarYVersionFirma,
			String posicion) throws GestorDocException {
		try {
			EntradaGDOC paramGDOC = entrada(idSgife);
			// parametrosFirma fills rol, certificate, signature standard and position, and
			// replaces any ParametrosFirma the created request had.
			paramGDOC.setParametrosFirma(parametrosFirma(rol, idCertificado, estandarYVersionFirma, posicion));
			RespuestaGDOC respuestaGDOC = new ObtenerHashDocumentoByIdentificadorServiceImpl(paramGDOC).getRespuesta();
			// Only the first hash in the list is returned; an empty list throws
			// IndexOutOfBoundsException, which is reported as GestorDocException.
			return respuestaGDOC == null ? null : respuestaGDOC.getResultadosCadenaAFirmar().get(0).getHashAFirmar();
		} catch (Exception e) {
			throw new GestorDocException("No podemos obtener el Hash del Documento", e);
		}
	}

	public String[] obtenerHashDocumentos(String[] idsSgife, String rol, String idCertificado, String estandarYVersionFirma)
			throws GestorDocException {
		try {
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			paramGDOC.setDocumentos(DocumentoGDOCHelper.create(idsSgife));
			// Batch hashing sends no signature position.
			paramGDOC.setParametrosFirma(parametrosFirma(rol, idCertificado, estandarYVersionFirma, null));
			RespuestaGDOC respuestaGDOC = new ObtenerHashDocumentoSerieByIdentificadorServiceImpl(paramGDOC).getRespuesta();
			String[] resultado = null;
			if (respuestaGDOC != null && respuestaGDOC.getResultadosCadenaAFirmar() != null) {
				List<ResultadoCadenaAFirmar> cadenas = respuestaGDOC.getResultadosCadenaAFirmar();
				resultado = new String[cadenas.size()];
				// Hashes are returned in the order the service gives them, with no check of their
				// count or order against idsSgife.
				for (int i = 0; i < cadenas.size(); i++) {
					resultado[i] = cadenas.get(i).getHashAFirmar();
				}
			}
			return resultado;
		} catch (Exception e) {
			throw new GestorDocException("No podemos obtener los Hash de los Documentos", e);
		}
	}

	/**
	 * Every field is assigned even when its argument is null. rol is carried in
	 * informacionAdicional and idCertificado in certificadoBase64.
	 */
	private static ParametrosFirma parametrosFirma(String rol, String idCertificado, String estandarYVersionFirma, String posicion) {
		ParametrosFirma parametrosFirma = new ParametrosFirma();
		parametrosFirma.setInformacionAdicional(rol);
		parametrosFirma.setCertificadoBase64(idCertificado);
		parametrosFirma.setEstandarYVersionFirma(estandarYVersionFirma);
		parametrosFirma.setPosicionFirma(posicion);
		return parametrosFirma;
	}

	public Metadatos obtenerMetadatos(String idSgife) throws GestorDocException {
		try {
			RespuestaGDOC respuestaGDOC = new ObtenerMetadatosENIByIdentificadorServiceImpl(entrada(idSgife)).getRespuesta();
			// Metadatos come from the documento field, the same field
			// obtenerDocumentoByIdentificador reads its content from.
			return respuestaGDOC == null ? null : respuestaGDOC.getDocumento().getMetadatos();
		} catch (Exception e) {
			throw new GestorDocException("Error al obtener Metadatos", e);
		}
	}

	public int obtenerNumFirmasByIdentificador(String idSgife) throws GestorDocException {
		try {
			RespuestaGDOC respuestaGDOC = new ObtenerNumFirmasByIdentificadorServiceImpl(entrada(idSgife)).getRespuesta();
			// A missing response counts as zero signatures rather than as an error.
			return respuestaGDOC == null ? 0 : respuestaGDOC.getNumFirmas();
		} catch (Exception e) {
			throw new GestorDocException("Error obteniendo las firmas del documento", e);
		}
	}

	public ElResultadoValidacion[] validarByIdentificador(String idSgife) throws GestorDocException {
		try {
			// Uses the plain validation service; validarDocumentoByIdentificador calls the
			// in-service variant and reads the same resultadoValidacion field.
			RespuestaGDOC respuestaGDOC = new ValidarDocumentoByIdentificadorServiceImpl(entrada(idSgife)).getRespuesta();
			return respuestaGDOC == null ? null : respuestaGDOC.getResultadoValidacion();
		} catch (Exception e) {
			throw new GestorDocException("Error al validar por identificador", e);
		}
	}

	public ElResultadoValidacion[] validarDocumentoByIdentificador(String idSgife) throws GestorDocException {
		try {
			RespuestaGDOC respuestaGDOC = new ValidarDocumentoEnServicioByIdentificadorServiceImpl(entrada(idSgife)).getRespuesta();
			return respuestaGDOC == null ? null : respuestaGDOC.getResultadoValidacion();
		} catch (Exception e) {
			throw new GestorDocException("Error al validar en servicio por identificador", e);
		}
	}

	public String consultarInfoAdicionalParaCopiaImprimible(String idSgife) throws GestorDocException {
		try {
			RespuestaGDOC respuestaGDOC = new ConsultaInfoAdicionalPDFAByIdentificadorServiceImpl(entrada(idSgife)).getRespuesta();
			return respuestaGDOC == null ? null : respuestaGDOC.getInfoAdicional();
		} catch (Exception e) {
			throw new GestorDocException("No podemos consultar la informacion adicional de la copia imprimible", e);
		}
	}

	public void establecerInfoAdicionalParaCopiaImprimible(String idSgife, String infoAdicional) throws GestorDocException {
		try {
			EntradaGDOC paramGDOC = entrada(idSgife);
			ParametrosFirma parametrosFirma = new ParametrosFirma();
			// The additional information travels in ParametrosFirma.informacionAdicional, the same
			// field that parametrosFirma fills with rol.
			parametrosFirma.setInformacionAdicional(infoAdicional);
			paramGDOC.setParametrosFirma(parametrosFirma);
			// The response is ignored; success means only that no exception was thrown.
			new EstableceInfoAdicionalPDFAByIdentificadorServiceImpl(paramGDOC).getRespuesta();
		} catch (Exception e) {
			throw new GestorDocException("No podemos establecer la informacion adicional de la copia imprimible", e);
		}
	}
}
