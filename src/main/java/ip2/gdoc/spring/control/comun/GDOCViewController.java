/*
 * Base for document-viewer controllers: it builds a viewer model from a request and a document
 * list, stores it per user in the fracc context, and later reads it back to send one of four
 * renditions of the chosen document. A request goes from obtenerRespuesta or
 * obtenerDatosDocumentoRespuesta to obtenerModeloVisorSeleccionado, which returns a single model
 * or picks side A or B of a double one. It then goes to the per-rendition method, which loads
 * missing bytes through DocumentoService, and finally to one of the two response writers. The
 * model must already be in the context under its key; the variants taking a delay poll for it
 * first. Subclasses supply document selection and SGIFE parameters.
 */
package ip2.gdoc.spring.control.comun;

import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.comun.trazas.negocio.Traza;
import ip2.fracc.core.contexto.ContextoFraccHelper;
import ip2.gdoc.core.beans.VisualizaDocumento;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.spring.modelo.comun.Documento;
import ip2.gdoc.spring.modelo.interfaces.comun.GDOCRequestBean;
import ip2.gdoc.spring.modelo.visor.ModeloPantallaVisor;
import ip2.gdoc.spring.modelo.visordoble.ModeloPantallaVisorDoble;
import ip2.gdoc.spring.service.documento.DocumentoService;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Random;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * Abstract because the chosen document and the SGIFE identity depend on the concrete viewer; every
 * retrieval path below calls getIdentidad, and crearModeloPantallaVisor calls getDocumento.
 */
public abstract class GDOCViewController {

	/* *********************************************************************************************************** */
	/*                                                                                                             */
	/* 'Constantes' */
	/*                                                                                                             */
	/* *********************************************************************************************************** */

	protected static final String NO_HEMOS_PODIDO_OBTENER_EL_ORIGINAL_DEL_DOCUMENTO = "No hemos podido obtener el original del documento";
	protected static final String CLAVE_DEL_MODELO_ALMACENADO_EN_EL_CONTEXTO_DE_FRACC = "claveModeloEnContexto";
	protected static final String NO_HEMOS_ENCONTRADO_EL_MODELO_EN_EL_CONTEXTO = "No hemos encontrado el modelo en el contexto";
	protected static final String ERROR_AL_OBTENER_EL_MODELO_DEL_VISOR_ASOCIADO = "Error al obtener el modelo del visor asociado: ";

	/**
	 * VisorA and VisorB below are the only side names obtenerModeloVisorSeleccionado accepts,
	 * compared without case, when the stored model is a ModeloPantallaVisorDoble.
	 */
	protected final static String VISOR = "VISOR";
	protected final static String IDDOC = "IDDOC";

	protected final static String CODIGO_ERROR_GENERICO_FRACC_WEB = "FRACC.WEB.FUN.000";


	 /**
     * Nombre del visor de documentos B
     */
    protected final static String VISOR_B_NOMBRE = "VisorB";

    /**
     * Nombre del visor de documentos A
     */
    protected final static String VISOR_A_NOMBRE = "VisorA";

    
    protected final static String RETARDO = "RETARDO";
    /**
     * Kept as a string because esperaContexto parses its delay from text; if passed there it
     * allows up to 5000 ms, that is 500 polls of 10 ms.
     */
    protected final static String RETARDO_POR_DEFECTO = "5000";
    
	/* *********************************************************************************************************** */
	/*                                                                                                             */
	/* Atributos y Accesores */
	/*                                                                                                             */
	/* *********************************************************************************************************** */

	private Traza traza = new Traza(getClass());

	/* *********************************************************************************************************** */
	/*                                                                                                             */
	/* Objeto ModeloPantallaVisor */
	/*                                                                                                             */
	/* *********************************************************************************************************** */

	protected ModeloPantallaVisor crearModeloPantallaVisor(GDOCRequestBean requestBean,
			List<Documento> documentos, String visor) throws GestorDocException {

		// A fresh model is built on each call; nothing here reads or writes the fracc context, so
		// the caller decides whether and under which key to store it.
		ModeloPantallaVisor modeloVisor = new ModeloPantallaVisor();

		// Which document is shown is left to the subclass, which gets the full list, the ordered
		// ids, the requested id and the viewer side.
		Documento documento = getDocumento(documentos, requestBean.getListaIdDocumentos(), requestBean.getIdDoc(), visor);

		modeloVisor.setDocumento(documento);
		modeloVisor.setListaDocumentos(documentos);
		modeloVisor.setSufijoNegocio(requestBean.getSufijoNegocio());
		modeloVisor.setListaIndicadoresDeFirma(requestBean.getListaIndicadoresDeFirma());
		// Position is the index of idDoc in the request's id list, so it is -1 when the id is
		// absent and 0 when the list is null.
		modeloVisor.setPosicionDelDocumentoEnLaSerie(getPosicionDelDocumentoEnLaSerie(requestBean.getListaIdDocumentos(), requestBean.getIdDoc()));
		modeloVisor.setListaIdDocumentos(requestBean.getListaIdDocumentos());
		modeloVisor.setCerradaFirma(requestBean.getCerradaFirma());

		return modeloVisor;
	}

	protected ModeloPantallaVisor obtenerModeloDelContextoFracc(String claveModeloEnContextoFracc) throws GestorDocException {

		// Plain cast of whatever is stored under the key: returns null when nothing is stored, and
		// a ModeloPantallaVisorDoble stored there fails with ClassCastException instead of being
		// split into its sides.
		return (ModeloPantallaVisor) ContextoFraccHelper.getAtributo(claveModeloEnContextoFracc);

	}

	/* *********************************************************************************************************** */
	/*                                                                                                             */
	/* ResponseEntity */
	/*                                                                                                             */
	/* *********************************************************************************************************** */

	protected ResponseEntity<byte[]> crearObjetoRespuesta(byte[] doc, String nombreDoc, String tipoMimeDoc, String contentDisposition) throws GestorDocException {

		try {

			// Builds a Spring ResponseEntity with status 200 and the bytes as body, for handlers
			// that return the entity instead of writing to the servlet response.
			HttpHeaders headers = new HttpHeaders();

			// En caso de que tipoMimeDoc sea nulo o vacio, la respuesta se
			// crea sin ContentType.
			if (!StringUtils.isEmpty(tipoMimeDoc)) {
				// A malformed MIME string makes parseMediaType throw, which the catch below wraps
				// in GestorDocException.
				headers.setContentType(MediaType.parseMediaType(tipoMimeDoc));
			}

			// Spring writes this as Content-Disposition: form-data with name set to the
			// contentDisposition argument and filename set to nombreDoc; obtenerRespuesta passes
			// its tipoRespuesta here.
			headers.setContentDispositionFormData(contentDisposition, nombreDoc);

			ResponseEntity<byte[]> respuesta = new ResponseEntity<byte[]>(doc, headers, HttpStatus.OK);

			return respuesta;

		} catch (Exception e) {

			// Any failure while building the headers or the entity surfaces only as this
			// GestorDocException, with the cause attached.
			throw new GestorDocException("No podemos crear el objeto ResponseEntity", e);
		}

	}

	/**
	 * Writes the document straight to the servlet response, displayed inline and with caching
	 * disabled, instead of returning a ResponseEntity.
	 */
	protected void crearObjetoRespuestaObtenerDocumento(HttpServletResponse response, byte[] doc, String nombreDoc, String tipoMimeDoc) throws GestorDocException {

		try {

			// Buffering the bytes first gives the exact size for Content-Length; a null doc makes
			// write throw, and the catch turns that into GestorDocException.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(doc);

			// Se eliminan del nombre los caracteres que romperian la cabecera
			String nombreCabecera = StringUtils.replaceChars(nombreDoc, "\"\r\n", "'__");

			// Quotes are replaced by apostrophes and CR or LF by underscores above, so a name like
			// a"b<LF>c becomes a'b_c and cannot end the quoted value or start a new header line.
			response.addHeader("Content-Disposition", "inline;filename=\"" + nombreCabecera + "\"");
			response.setHeader("Cache-Control", "no-cache, no-store, must-revalidate");
			response.setHeader("Pragma", "no-cache");
			// Expires set to 0 sends the epoch date, an already expired response, matching the
			// no-cache and no-store headers set just before.
			response.setDateHeader("Expires", 0);
			response.setContentType(tipoMimeDoc);
			// Headers and length must be set before the body is written, since writing to the
			// output stream can commit the response.
			response.setContentLength(out.size());

			response.getOutputStream().write(out.toByteArray());

			response.getOutputStream().flush();

		} catch (Exception e) {

			throw new GestorDocException("No podemos crear el objeto Response del documento", e);
		}

	}

	/**
	 * Always throws; the retrieval methods call it when a rendition is still null after the lazy
	 * load, naming the SGIFE id in the message.
	 */
	protected void lanzaExcepcionPorDocumentoNulo(String idSgife) throws GestorDocException {

		throw new GestorDocException("No se puede obtener el byte[] de este documento (" + idSgife + ")");

	}

	/* *********************************************************************************************************** */
	/*                                                                                                             */
	/* Helpers */
	/*                                                                                                             */
	/* *********************************************************************************************************** */

	// Clave para poder guardar en sesion (fracc) al modelo.
	protected String crearClaveParaAlmacenarEnContexto(ModeloPantallaVisor modeloVisor) throws GestorDocException {

		// La clave se forma con el idUsuario y con el identificador del documento
		long idUsuario = ContextoFraccHelper.getUsuario().getIdentificador();
		// Example: user 42 and document id D1 give GDOC-42-D1; including the user id keeps each
		// user's models apart in the shared context.
		String claveModeloEnContextoFracc = "GDOC-" + idUsuario + "-"
				+ modeloVisor.getDocumento().getIdentificacion().getIdDocumento();

		return claveModeloEnContextoFracc;
	}

	// Clave para poder guardar en sesion (fracc) al modelo.
	protected String crearClaveParaAlmacenarEnContexto(String idModelo) {

		// La clave se forma con el id usuario y el idModelo
		long idUsuario = ContextoFraccHelper.getUsuario().getIdentificador();
		// Example: user 42 and model id M7 give GDOC-VD42-M7; the VD prefix, with no hyphen before
		// the user id, keeps these keys apart from the per-document keys above.
		String claveModeloEnContextoFracc = "GDOC-VD" + idUsuario + "-" + idModelo;

		return claveModeloEnContextoFracc;
	}

	/**
	 * Example: ids [a, b, c] and id b give 1; an absent id gives -1 from indexOf, and a null list
	 * gives 0, the same value as the first position.
	 */
	protected int getPosicionDelDocumentoEnLaSerie(List<String> listaIdDocumentos, String idDocumento) {

		int posicionEnSerieDocumentos = 0;

		if (listaIdDocumentos != null) {
			posicionEnSerieDocumentos = listaIdDocumentos.indexOf(idDocumento);
		}

		return posicionEnSerieDocumentos;
	}

	/* *********************************************************************************************************** */
	/*                                                                                                             */
	/* Negocio */
	/*                                                                                                             */
	/* *********************************************************************************************************** */

	protected ModeloPantallaVisor obtenerModeloVisorSeleccionado(String claveModeloEnContextoFracc, String visor) throws Exception {

		// Stays null, and is returned as null, when the stored object is neither a single nor a
		// double model.
		ModeloPantallaVisor modeloVisor = null;

		// Obtenemos el objeto almacenado en contexto y que puede ser un modelo
		// directo o doble (peticiones de doble visor).
		Serializable modeloEnContexto = (Serializable) ContextoFraccHelper.getAtributo(claveModeloEnContextoFracc);

		// Si el atributo es nulo, debemos lanzar una excepcion.
		if (modeloEnContexto == null) {
			// A missing model is an error here; this variant does not wait, unlike the overload
			// that takes a delay.
			throw (new GestorDocException(NO_HEMOS_ENCONTRADO_EL_MODELO_EN_EL_CONTEXTO));
		}

		// Si el objeto en contexto es un modelo ModeloPantallaVisor, se dejará
		// inalterado. Si es el modelo ModeloPantallaVisorDoble, se seleccionara
		// el modelo de los que lo componen, el asociado al visor seleccionado
		if (modeloEnContexto instanceof ModeloPantallaVisor) {
			modeloVisor = (ModeloPantallaVisor) modeloEnContexto;

		} else if (modeloEnContexto instanceof ModeloPantallaVisorDoble) {
			ModeloPantallaVisorDoble modeloVisorDoble = (ModeloPantallaVisorDoble) modeloEnContexto;

			// Side names are compared without case, so visora selects side A; any other value, or
			// a null side inside the double model, falls to the exception below.
			modeloVisor = StringUtils.equalsIgnoreCase(visor, VISOR_A_NOMBRE) ? modeloVisorDoble.getVisorA()
					: StringUtils.equalsIgnoreCase(visor, VISOR_B_NOMBRE) ? modeloVisorDoble.getVisorB() : null;

			// VISOR no identificado: lanzo excepcion
			if (modeloVisor == null) {
				throw (new GestorDocException(ERROR_AL_OBTENER_EL_MODELO_DEL_VISOR_ASOCIADO + visor));
			}

		}

		return modeloVisor;

	}


	/// Espera dentro del codigo
	public void retardo(int iMiliseconds)
	{
		// Zero or negative values skip the sleep, so callers can pass a computed delay without
		// checking it.
		boolean aplicaRetardo = (iMiliseconds>0);
		
		if (aplicaRetardo)
		{
			try 
			{
				// If the thread is interrupted the sleep ends early and the exception is caught
				// and ignored, so the caller simply polls again.
				Thread.sleep(iMiliseconds);
			}
			catch (Exception e)
			{
				// no hago nada
			}
		}
	}
	
	
	
	/// Espera de un atributo de contexto de fracc con la espera maxima indicada
	public void esperaContexto(String sAtributo, String sRetardo)
	{
		// Returns once the attribute is present or the wait runs out; it never throws, so callers
		// must still check the attribute after it returns.
		try
		{
			Object oAtributo = ContextoFraccHelper.getAtributo(sAtributo);
			
			
			Random rRand = new Random();
			rRand.nextInt();
			
			if (oAtributo==null)
			{
				
				// A null or blank delay means no waiting at all, only the single lookup above.
				boolean bAplicaRetardo=((sRetardo!=null)&&(!sRetardo.trim().equals("")));
				
				if (bAplicaRetardo)
				{
					int iRetardoMax=20000; // Espera maxima
					// A non-numeric delay makes parseInt throw; the outer catch ends the method
					// without any polling.
					iRetardoMax= Integer.parseInt(sRetardo.trim());
					// The wait is clamped to 0..20000 ms; for example 30000 becomes 20000 and -5
					// becomes 0, which lets the loop run no times.
					if (iRetardoMax>20000) iRetardoMax=20000;
					if (iRetardoMax<0) iRetardoMax=0;
										
					int iCont=0;
					int iRetardo=10;

					// Polls every 10 ms while the elapsed estimate iCont*10 is below the maximum;
					// with 5000 that allows up to 500 lookups, and real time runs longer because
					// of sleep and lookup overhead.
					while ((oAtributo==null)&&(iCont*iRetardo<iRetardoMax))
					{
						
						// Consulto
						iCont++;
						retardo(iRetardo);
						oAtributo = ContextoFraccHelper.getAtributo(sAtributo);	                    
										
					}							
				}
			}
		}
		catch(Exception e)
		{
			// No hago nada
		}
	}
	
	/// Espera de un atributo de contexto de fracc con la espera maxima indicada
	public void esperaContexto(String sAtributo, int iRetardo)
	{
		// Converts the int to text so both overloads share the same parsing and clamping rules.
		esperaContexto(sAtributo, ""+iRetardo);
	}
	
	
	/**
	 * Same selection as the two-argument overload, but it first gives another request time to
	 * store the model under the key, as far as sRetardo allows.
	 */
	protected ModeloPantallaVisor obtenerModeloVisorSeleccionado(String claveModeloEnContextoFracc, String visor, String sRetardo) throws Exception {

		ModeloPantallaVisor modeloVisor = null;
		
		// Waits before the lookup; the lookup below still throws if the model has not appeared
		// when the wait ends.
		esperaContexto(claveModeloEnContextoFracc,sRetardo);
		
		// Obtenemos el objeto almacenado en contexto y que puede ser un modelo
		// directo o doble (peticiones de doble visor).
		Serializable modeloEnContexto = (Serializable) ContextoFraccHelper.getAtributo(claveModeloEnContextoFracc);

		// Si el atributo es nulo, debemos lanzar una excepcion.
		if (modeloEnContexto == null) {
			throw (new GestorDocException(NO_HEMOS_ENCONTRADO_EL_MODELO_EN_EL_CONTEXTO));
		}

		// Si el objeto en contexto es un modelo ModeloPantallaVisor, se dejará
		// inalterado. Si es el modelo ModeloPantallaVisorDoble, se seleccionara
		// el modelo de los que lo componen, el asociado al visor seleccionado
		if (modeloEnContexto instanceof ModeloPantallaVisor) {
			modeloVisor = (ModeloPantallaVisor) modeloEnContexto;

		} else if (modeloEnContexto instanceof ModeloPantallaVisorDoble) {
			ModeloPantallaVisorDoble modeloVisorDoble = (ModeloPantallaVisorDoble) modeloEnContexto;

			modeloVisor = StringUtils.equalsIgnoreCase(visor, VISOR_A_NOMBRE) ? modeloVisorDoble.getVisorA()
					: StringUtils.equalsIgnoreCase(visor, VISOR_B_NOMBRE) ? modeloVisorDoble.getVisorB() : null;

			// VISOR no identificado: lanzo excepcion
			if (modeloVisor == null) {
				throw (new GestorDocException(ERROR_AL_OBTENER_EL_MODELO_DEL_VISOR_ASOCIADO + visor));
			}

		}

		return modeloVisor;

	}

	
	// Codigo comun para obtener la respuesta segun la peticion:
	// descarga, copia, original o transformado.
	protected VisualizaDocumento obtenerDatosDocumentoRespuesta(String peticion, String claveModeloEnContextoFracc, String visor,String sRetardo) throws Exception {

		// The model must come before the identity, since getIdentidad receives the selected
		// model's document.
		ModeloPantallaVisor modeloVisor = obtenerModeloVisorSeleccionado(claveModeloEnContextoFracc, visor,sRetardo);

		IParametrosSGIFE parametrosSGIFE = getIdentidad(modeloVisor.getDocumento());

		// Only the exact lowercase values descarga, copia, original and transformado are handled;
		// any other request, including null, returns null.
		if ("descarga".equals(peticion)) {

			return obtenerDatosDocumentoRespuestaDescarga(modeloVisor, parametrosSGIFE);

		} 
		else if ("copia".equals(peticion)) 
		{
			return obtenerDatosDocumentoRespuestaCopia(modeloVisor, parametrosSGIFE);
		}
		else if ("original".equals(peticion)) 
		{

			return obtenerDatosDocumentoRespuestaOriginal(modeloVisor, parametrosSGIFE);

		} 
		else if ("transformado".equals(peticion)) {

			return obtenerDatosDocumentoRespuestaTransformado(modeloVisor, parametrosSGIFE);

		}
		
		return null;
		
	}
	
	protected ResponseEntity<byte[]> obtenerRespuesta(String peticion, String tipoRespuesta, String claveModeloEnContextoFracc, String visor) throws Exception {

		ResponseEntity<byte[]> respuesta = null;

		try {

			// Uses the overload without waiting, so the model must already be in the context.
			VisualizaDocumento visualizaDocumento = obtenerDatosDocumentoRespuesta(peticion, claveModeloEnContextoFracc, visor);

			respuesta = crearObjetoRespuesta(visualizaDocumento.getDocumento(), visualizaDocumento.getNomDoc(), visualizaDocumento.getTipoMime(), tipoRespuesta);

			return respuesta;

		} catch (Exception e) {

			// Every failure on this path, from the lookup, the load or the response building, is
			// rewrapped with the request name.
			throw new GestorDocException("No hemos podido obtener el objeto respuesta sobre la petición " + peticion + " del documento", e);

		}

	}

	/**
	 * Same dispatch as the delayed overload above, without the wait for the model.
	 */
	protected VisualizaDocumento obtenerDatosDocumentoRespuesta(String peticion, String claveModeloEnContextoFracc, String visor) throws Exception {

		ModeloPantallaVisor modeloVisor = obtenerModeloVisorSeleccionado(claveModeloEnContextoFracc, visor);

		IParametrosSGIFE parametrosSGIFE = getIdentidad(modeloVisor.getDocumento());

		if ("descarga".equals(peticion)) {

			return obtenerDatosDocumentoRespuestaDescarga(modeloVisor, parametrosSGIFE);

		} else if ("copia".equals(peticion)) {

			return obtenerDatosDocumentoRespuestaCopia(modeloVisor, parametrosSGIFE);

		} else if ("original".equals(peticion)) {

			return obtenerDatosDocumentoRespuestaOriginal(modeloVisor, parametrosSGIFE);

		} else if ("transformado".equals(peticion)) {

			return obtenerDatosDocumentoRespuestaTransformado(modeloVisor, parametrosSGIFE);

		}
		
		return null;

	}

	/**
	 * Lazy load: DocumentoService is only built and called when the download bytes are missing,
	 * and it fills them into this Documento, so a later call on the same model object finds them
	 * set.
	 */
	protected VisualizaDocumento obtenerDatosDocumentoRespuestaDescarga(ModeloPantallaVisor modeloVisor, IParametrosSGIFE parametrosSGIFE) throws Exception {

		VisualizaDocumento visualizaDocumento = new VisualizaDocumento();

		byte[] doc;
		String idSgife = modeloVisor.getDocumento().getIdentificacion().getIdSgife();
		Documento documento = modeloVisor.getDocumento();

		if (documento.getContenido().getDescarga() == null) {

			try {

				DocumentoService documentoService = new DocumentoService(parametrosSGIFE);
				documentoService.completarDocumentoDescarga(documento);

			} catch (Exception e) {

				// A service failure is wrapped here; if the service returns without setting the
				// bytes, the null check below throws instead.
				throw new GestorDocException(NO_HEMOS_PODIDO_OBTENER_EL_ORIGINAL_DEL_DOCUMENTO, e);
			}

		}

		doc = documento.getContenido().getDescarga();

		if (doc == null) {

			this.lanzaExcepcionPorDocumentoNulo(idSgife);

		}

		// Name and MIME type come from the download fields of the same content, so they match the
		// bytes returned.
		visualizaDocumento.setDocumento(doc);
		visualizaDocumento.setNomDoc(documento.getContenido().getNombreFicheroDescarga());
		visualizaDocumento.setTipoMime(documento.getContenido().getTipoMimeDescarga());

		return visualizaDocumento;

	}
	
	
	/**
	 * Same lazy-load pattern as the download, using the copy fields and completarDocumentoCopia.
	 */
	protected VisualizaDocumento obtenerDatosDocumentoRespuestaCopia(ModeloPantallaVisor modeloVisor, IParametrosSGIFE parametrosSGIFE) throws Exception {

		VisualizaDocumento visualizaDocumento = new VisualizaDocumento();

		byte[] doc;
		String idSgife = modeloVisor.getDocumento().getIdentificacion().getIdSgife();
		Documento documento = modeloVisor.getDocumento();

		if (documento.getContenido().getCopia() == null) {

			try {

				DocumentoService documentoService = new DocumentoService(parametrosSGIFE);
				documentoService.completarDocumentoCopia(documento);

			} catch (Exception e) {

				throw new GestorDocException(NO_HEMOS_PODIDO_OBTENER_EL_ORIGINAL_DEL_DOCUMENTO, e);
			}

		}

		doc = documento.getContenido().getCopia();

		if (doc == null) {

			this.lanzaExcepcionPorDocumentoNulo(idSgife);

		}

		visualizaDocumento.setDocumento(doc);
		visualizaDocumento.setNomDoc(documento.getContenido().getNombreFicheroCopia());
		visualizaDocumento.setTipoMime(documento.getContenido().getTipoMimeCopia());

		return visualizaDocumento;

	}


	/**
	 * Unlike the other renditions, a DocumentoService failure here is not wrapped and propagates
	 * as thrown; only a null result afterwards goes through lanzaExcepcionPorDocumentoNulo.
	 */
	protected VisualizaDocumento obtenerDatosDocumentoRespuestaOriginal(ModeloPantallaVisor modeloVisor, IParametrosSGIFE parametrosSGIFE) throws Exception {

		VisualizaDocumento visualizaDocumento = new VisualizaDocumento();

		byte[] doc;
		String idSgife = modeloVisor.getDocumento().getIdentificacion().getIdSgife();
		Documento documento = modeloVisor.getDocumento();

		if (documento.getContenido().getOriginal() == null) {

			DocumentoService documentoService = new DocumentoService(parametrosSGIFE);
			documentoService.completarDocumentoOriginal(documento);

		}

		doc = documento.getContenido().getOriginal();

		if (doc == null) {

			this.lanzaExcepcionPorDocumentoNulo(idSgife);

		}

		visualizaDocumento.setDocumento(doc);
		visualizaDocumento.setNomDoc(documento.getContenido().getNombreFicheroOriginal());
		visualizaDocumento.setTipoMime(documento.getContenido().getTipoMimeOriginal());

		return visualizaDocumento;

	}

	/**
	 * Loads the PDF representation through completarDocumentoPDF only when the transformed bytes
	 * are still missing, then returns them with their own name and MIME type.
	 */
	protected VisualizaDocumento obtenerDatosDocumentoRespuestaTransformado(ModeloPantallaVisor modeloVisor, IParametrosSGIFE parametrosSGIFE) throws Exception {

		VisualizaDocumento visualizaDocumento = new VisualizaDocumento();

		byte[] doc;
		Documento documento = modeloVisor.getDocumento();
		String idSgife = modeloVisor.getDocumento().getIdentificacion().getIdSgife();

		// Si la representacion PDF no esta cargada en el modelo, se obtiene del SGIFE
		if (documento.getContenido().getTransformado() == null) {

			try {

				DocumentoService documentoService = new DocumentoService(parametrosSGIFE);

				documentoService.completarDocumentoPDF(documento);

			} catch (Exception e) {

				throw new GestorDocException("No hemos podido obtener la representación PDF del documento", e);
			}

		}

		doc = documento.getContenido().getTransformado();

		if (doc == null) {

			this.lanzaExcepcionPorDocumentoNulo(idSgife);

		}

		visualizaDocumento.setDocumento(doc);
		visualizaDocumento.setNomDoc(documento.getContenido().getNombreFicheroTransformado());
		visualizaDocumento.setTipoMime(documento.getContenido().getTipoMimeTransformado());

		return visualizaDocumento;

	}

	/* *********************************************************************************************************** */
	/*                                                                                                             */
	/* Métodos a implementar por los especialistas */
	/*                                                                                                             */
	/* *********************************************************************************************************** */

	public abstract Documento getDocumento(List<Documento> documentos, List<String> listaIdDocumentos, String idDoc, String visor) throws GestorDocException;

	/**
	 * Supplies the SGIFE parameters that each retrieval method hands to DocumentoService when it
	 * has to load a rendition.
	 */
	public abstract IParametrosSGIFE getIdentidad(Documento documento) throws GestorDocException;

}
