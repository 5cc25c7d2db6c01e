/*
 * Wraps SGIFE document operations, keyed by an ENI identifier or by an ENI document object, behind
 * methods that rethrow any caught exception as GestorDocException. Most methods build a fresh
 * EntradaGDOC from the stored parametrosSGIFE, fill in either the identifier or the file content,
 * construct the matching service object with it, and read one field from the RespuestaGDOC its
 * getRespuesta returns. The parameters object set in the constructor is the only instance state,
 * so no call depends on an earlier one. obtenerDocumentoDescargaByIdEni and validarByIdENI first
 * call obtenerDocumentoByIdENI to fetch the content, which adds that request before their own
 * work.
 */
package ip2.gdoc.sgife;

import es.cylenia.comunes.ElResultadoValidacion;

import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.helpers.EntradaGDOCHelper;
import ip2.gdoc.sgife.servicios.ObtenerDocumentoENIServiceImpl;
import ip2.gdoc.sgife.servicios.ObtenerFirmasOriginalesENIServiceImpl;
import ip2.gdoc.sgife.servicios.ObtenerFirmasOriginalesXMLByFicheroServiceImpl;
import ip2.gdoc.sgife.servicios.ObtenerNumFirmasENIServiceImpl;
import ip2.gdoc.sgife.servicios.ValidarDocumentoENIServiceImpl;
import ip2.gdoc.spring.modelo.comun.Documento;

public class GDOCSgifeByIdEniService {

	/**
	 * Passed to EntradaGDOCHelper.create on every remote call and to GDOCSgifeByFicheroService; it
	 * is assigned only in the constructor.
	 */
	private IParametrosSGIFE parametrosSGIFE;

	public GDOCSgifeByIdEniService(IParametrosSGIFE parametrosSGIFE) throws GestorDocException {
		try {
			this.parametrosSGIFE = parametrosSGIFE;
		} catch (Exception e) {
			throw new GestorDocException("Error al instanciar los parametros de SGIFE", e);
		}
	}

	public int obtenerNumFirmasByIdENI(String idEni) throws GestorDocException {
		
		// Stays zero when getRespuesta gives null, so a zero result does not by itself mean the
		// document has no signatures.
		int numFirmas = 0;
		try {
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			// Only the ENI identifier is set on the input's document, so the count is looked up by
			// identifier rather than by content.
			paramGDOC.getDocumento().setIdENI(idEni);

			ObtenerNumFirmasENIServiceImpl obtenerNumFirmasENIService =new ObtenerNumFirmasENIServiceImpl(paramGDOC);

			RespuestaGDOC respuestaGDOC = obtenerNumFirmasENIService.getRespuesta();

			if(respuestaGDOC != null) {
				numFirmas = respuestaGDOC.getNumFirmas();
			}

		} catch (Exception e) {
			throw new GestorDocException("Error obteniendo las firmas del XML", e);
		}

		return numFirmas;
	}

	public int obtenerNumFirmasByDocumentoENI(Documento docEni) throws GestorDocException {
		
		int numFirmas = 0;
		try {

			// No service call is made here; the count comes from the object itself, and a null
			// docEni or null getFirmas() ends in the catch and is rethrown as GestorDocException.
			numFirmas = docEni.getFirmas().getNumFirmas();

		} catch (Exception e) {
			throw new GestorDocException("Error obteniendo las firmas del documento ENI", e);
		}

		return numFirmas;

	}

	public byte[] obtenerFirmasOriginalesXMLByDocumentoENI(Documento docEni) throws GestorDocException {

		try {
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			// The file bytes of the caller's ENI document are sent instead of an identifier, so
			// signatures are extracted from content the caller already holds.
			paramGDOC.getDocumento().setContenido(docEni.getContenido().getFichero());

			ObtenerFirmasOriginalesXMLByFicheroServiceImpl obtenerFirmasOriginalesXMLByFicheroServiceImpl =new ObtenerFirmasOriginalesXMLByFicheroServiceImpl(paramGDOC);

			RespuestaGDOC respuestaGDOC = obtenerFirmasOriginalesXMLByFicheroServiceImpl.getRespuesta();

			return respuestaGDOC.getFirmasOriginales();

		} catch (Exception e) {
			throw new GestorDocException("Error al obtenerFirmasOriginalesXML", e);
		}

	}

	public byte[] obtenerFirmasOriginalesXMLByIdENI(String idEni) throws GestorDocException {

		try {
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			paramGDOC.getDocumento().setIdENI(idEni);

			ObtenerFirmasOriginalesENIServiceImpl obtenerFirmasOriginalesENIServiceImpl = new ObtenerFirmasOriginalesENIServiceImpl(paramGDOC);

			RespuestaGDOC respuestaGDOC = obtenerFirmasOriginalesENIServiceImpl.getRespuesta();

			return respuestaGDOC.getFirmasOriginales();

		} catch (Exception e) {
			throw new GestorDocException("Error al obtenerFirmasOriginalesXML", e);
		}

	}

	public DocumentoGDOC obtenerDocumentoENI(String idEni) throws GestorDocException {

		// Remains null and is returned as such when getRespuesta gives no response.
		DocumentoGDOC doc = null;
		try {
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			paramGDOC.getDocumento().setIdENI(idEni);

			ObtenerDocumentoENIServiceImpl obtenerDocumentoENIService = 
					new ObtenerDocumentoENIServiceImpl(paramGDOC);

			RespuestaGDOC respuestaGDOC = obtenerDocumentoENIService.getRespuesta();

			if(respuestaGDOC != null) {
				doc = respuestaGDOC.getDocumento() ;
			}

		} catch(GdocWSException e) {
			throw new GestorDocException("Error obteniendo el documento en SGIFE", e);
		}catch (Exception e) {
			throw new GestorDocException("Error obteniendo el documento", e);
		}

		return doc;

	}

	public byte[] obtenerDocumentoByIdENI(String idEni) throws GestorDocException {

		byte[] doc = null;
		try {
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			paramGDOC.getDocumento().setIdENI(idEni);

			ObtenerDocumentoENIServiceImpl obtenerDocumentoENIService = 
					new ObtenerDocumentoENIServiceImpl(paramGDOC);

			RespuestaGDOC respuestaGDOC = obtenerDocumentoENIService.getRespuesta();

			if(respuestaGDOC != null) {
				// Returns just the content bytes of the document that obtenerDocumentoENI returns
				// whole; null when there is no response.
				doc = respuestaGDOC.getDocumento().getContenido();
			}

		} catch(GdocWSException e) {
			throw new GestorDocException("Error obteniendo el documento en SGIFE", e);

		}catch (Exception e) {

			throw new GestorDocException("Error obteniendo el documento", e);
		}

		return doc;

	}

	public byte[] obtenerDocumentoDescargaByIdEni(String idEni) throws GestorDocException {

		byte[] doc = null;
		try {
			byte[] documentoDescarga;
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			// The input is built here only to read the configured download format; none of it is
			// sent to a service.
			String formatoDescarga  = paramGDOC.getParametrosAplicacion().getFormatoDescarga();
			documentoDescarga = obtenerDocumentoByIdENI(idEni);
			GDOCSgifeByFicheroService gdocSgifeByFicheroService = new GDOCSgifeByFicheroService(parametrosSGIFE);
			// A new GDOCSgifeByFicheroService is made per call with the same parameters, and its
			// reducirDocumentoXADES result for the fetched bytes and format is returned.
			doc = gdocSgifeByFicheroService.reducirDocumentoXADES(documentoDescarga, formatoDescarga);
			
		} catch (Exception e) {

			throw new GestorDocException("Error obteniendo el documento para descarga", e);
		}

		return doc;

	}

	public ElResultadoValidacion[]  validarByIdENI(String idEni) throws GestorDocException {

		try {
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			paramGDOC.getDocumento().setIdENI(idEni);
			// Both identifier and fetched content are set, so validation needs two service
			// requests; a fetch failure arrives as GestorDocException and is wrapped again with
			// the validation message.
			paramGDOC.getDocumento().setContenido(obtenerDocumentoByIdENI(idEni));

			ValidarDocumentoENIServiceImpl validarDocumentoENIService = new ValidarDocumentoENIServiceImpl(paramGDOC);

			RespuestaGDOC respuestaGDOC = validarDocumentoENIService.getRespuesta();

			return respuestaGDOC.getResultadoValidacion();

		} catch (Exception e) {
			throw new GestorDocException("Error al validar por idEni", e);
		}
	}

}
