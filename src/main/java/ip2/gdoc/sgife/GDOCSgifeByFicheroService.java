package ip2.gdoc.sgife;

import es.cylenia.cliente.CompiladoWS.InfoOriginal;
import es.cylenia.comunes.ElResultadoValidacion;

import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.core.utilidades.EniFileUtils;
import ip2.gdoc.core.utilidades.TipoMimeUtils;
import ip2.gdoc.objetos.parametros.comun.Metadatos;
import ip2.gdoc.objetos.parametros.comun.ParametrosFirma;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.helpers.DocumentoGDOCHelper;
import ip2.gdoc.sgife.helpers.EntradaGDOCHelper;
import ip2.gdoc.sgife.servicios.AlmacenarDocumentoByFicheroServiceImpl;
import ip2.gdoc.sgife.servicios.AlmacenarSerieDocumentosByFicheroServiceImpl;
import ip2.gdoc.sgife.servicios.AltaDocumentoPregeneradoENIServiceImpl;
import ip2.gdoc.sgife.servicios.FirmarDocumentoServidorByFicheroServiceImpl;
import ip2.gdoc.sgife.servicios.ObtenerDocumentoENIByFicheroServiceImpl;
import ip2.gdoc.sgife.servicios.ObtenerDocumentoOriginalByFicheroServiceImpl;
import ip2.gdoc.sgife.servicios.ObtenerFirmasOriginalesXMLByFicheroServiceImpl;
import ip2.gdoc.sgife.servicios.ObtenerNumFirmasByFicheroServiceImpl;
import ip2.gdoc.sgife.servicios.ReducirDocumentoXADESByFicheroServiceImpl;
import ip2.gdoc.sgife.servicios.ValidarDocumentoByFicheroServiceImpl;
import ip2.gdoc.sgife.servicios.ValidarDocumentoEnServicioByFicheroServiceImpl;
import ip2.gdoc.spring.modelo.comun.Documento;

import java.util.List;

import org.apache.axis.AxisFault;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Clase que contiene los metodos para realizar acciones sobre ficheros mediante los servicios de SGIFE 
 *
 */
public class GDOCSgifeByFicheroService  {

	/**
	 * Every method builds its request from these parameters through EntradaGDOCHelper.
	 */
	IParametrosSGIFE parametrosSGIFE;
	
	public GDOCSgifeByFicheroService(IParametrosSGIFE parametrosSGIFE) throws GestorDocException {
		try {
			this.parametrosSGIFE=parametrosSGIFE;
		} catch (Exception e) {
			throw new GestorDocException("Error al instanciar los parametros de SGIFE", e);
		} 
	}

	/**
	 * Comprueba si el fichero es ENI y devuelve su idENI.
	 * Si no es ENI no se llama al WS y se devuelve null.
	 * @param fichero
	 * @return String idENI. Null en caso de que no se encuentre el idENI
	 * @throws GestorDocException
	 */
	public String esDocumentoENIByFichero(byte[]fichero) throws GestorDocException {
		String idEni=null;
		try {
			// Content that EniFileUtils does not recognise as ENI never reaches the web service.
			// The method returns null for it.
			if (EniFileUtils.esENI(fichero)){
				EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
				paramGDOC.getDocumento().setContenido(fichero);
				RespuestaGDOC respuestaGDOC = new ObtenerDocumentoENIByFicheroServiceImpl(paramGDOC).getRespuesta();
		
				// A null response means null is returned. A non-null response is expected to carry
				// a document.
				if (respuestaGDOC != null) {
					idEni=(respuestaGDOC.getDocumento().getIdENI());
				}
			}
		    return idEni;
		} catch (Exception e) {
			throw new GestorDocException("Error al comprobar si el documento es ENI", e);
		} 
	}

	/**
	 * Obtiene los datos del documento ENI para el fichero que recibe. el documento debe ser un ENI.
	 * @param fichero
	 * @return byte[] documento ENI. Null si no puede obtener el documento o no es ENI.
	 * @throws GestorDocException
	 */
	public byte[] obtenerDocumentoENIByFichero(byte[]fichero) throws GestorDocException {
		byte[] documentoENI=null;
		try {
			// The same ENI check as esDocumentoENIByFichero applies, so non-ENI content returns
			// null without a service call.
			if (EniFileUtils.esENI(fichero)){
				EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
				paramGDOC.getDocumento().setContenido(fichero);
				RespuestaGDOC respuestaGDOC = new ObtenerDocumentoENIByFicheroServiceImpl(paramGDOC).getRespuesta();
		
				if (respuestaGDOC != null) {
					documentoENI=(respuestaGDOC.getDocumento().getContenido());
				}
			}
		    return documentoENI;
		} catch (Exception e) {
			throw new GestorDocException("Error al obtener el documento ENI", e);
		} 
	}
	
	/**
	 * Obtiene los metadatos del documento ENI para el fichero que recibe. el documento debe ser un ENI.
	 * @param fichero
	 * @return Metadatos del documento ENI. Null si no puede obtener el documento o no es ENI.
	 * @throws GestorDocException
	 */
	public Metadatos obtenerMetadatosENIByFichero(byte[]fichero) throws GestorDocException {
		Metadatos metadatosENI=null;
		try {
			// The same ENI check applies here, so non-ENI content returns null without a service
			// call.
			if (EniFileUtils.esENI(fichero)){
				EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
				paramGDOC.getDocumento().setContenido(fichero);
				RespuestaGDOC respuestaGDOC = new ObtenerDocumentoENIByFicheroServiceImpl(paramGDOC).getRespuesta();
		
				if (respuestaGDOC != null) {
					metadatosENI=(respuestaGDOC.getDocumento().getMetadatos());
				}
			}
		    return metadatosENI;
		} catch (Exception e) {
			throw new GestorDocException("Error al obtener Metadatos ENI", e);
		} 
	}

	public byte[] obtenerFirmasOriginalesXMLByFichero(byte[]fichero) throws GestorDocException {
		try {
			// No ENI check is made here; any content is sent to the service. Every exception,
			// runtime ones included, reaches the caller as GestorDocException.
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			paramGDOC.getDocumento().setContenido(fichero);
			RespuestaGDOC respuestaGDOC = new ObtenerFirmasOriginalesXMLByFicheroServiceImpl(paramGDOC).getRespuesta();
			return respuestaGDOC.getFirmasOriginales();
		} catch (Exception e) {
			throw new GestorDocException("Error al comprobar si existe documento", e);
		} 
	}
	
	public ElResultadoValidacion[] validarByFichero(byte[]fichero) throws GestorDocException {
		try {
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			paramGDOC.getDocumento().setContenido(fichero);
			RespuestaGDOC respuestaGDOC = new ValidarDocumentoByFicheroServiceImpl(paramGDOC).getRespuesta();
			return respuestaGDOC.getResultadoValidacion();
		} catch (Exception e) {
			throw new GestorDocException("Error al validar por fichero", e);
		} 
	}
	
	public int obtenerNumFirmasByFichero(byte[]fichero) throws GestorDocException {
		int numFirmas =0 ;
		try {
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			paramGDOC.getDocumento().setContenido(fichero);
			RespuestaGDOC respuestaGDOC = new ObtenerNumFirmasByFicheroServiceImpl(paramGDOC).getRespuesta();
			// When there is no response the count stays 0, and callers treat that as an unsigned
			// document.
			if (respuestaGDOC != null) 
				numFirmas=respuestaGDOC.getNumFirmas(); 
			return numFirmas;
		} catch (Exception e) {
			throw new GestorDocException("Error obteniendo las firmas del XML", e);
		} 
	}
		
	public byte[] reducirDocumentoXADES(byte[]fichero,String formatoDescarga) throws GestorDocException {
		byte[] doc=null;
		try {
			// The download format is passed to the helper, so it shapes the request before the
			// content is set.
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE, formatoDescarga);
			paramGDOC.getDocumento().setContenido(fichero);
			RespuestaGDOC respuestaGDOC = new ReducirDocumentoXADESByFicheroServiceImpl(paramGDOC).getRespuesta();
			if (respuestaGDOC != null) 
				doc=respuestaGDOC.getDocumentoRespuesta().getContenido(); 
			return doc;
		} catch (Exception e) {
			throw new GestorDocException("Error reduciendo el documento", e);
		} 
	}
	
	public byte[] firmarDocumentoServidor(byte[]fichero,String nombreFichero,String informacionAdicional) throws GestorDocException {
		byte[] doc=null;
		try {
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			paramGDOC.getDocumento().setContenido(fichero);
			paramGDOC.getDocumento().setNombreFisico(nombreFichero);
			paramGDOC.setParametrosFirma(new ParametrosFirma());
			paramGDOC.getParametrosFirma().setInformacionAdicional(informacionAdicional);
			// Signed input needs two extra service calls before signing: one to count the
			// signatures and one to fetch the original signature XML. Both must be set on the
			// document before the signing request is built. A failure in either is already a
			// GestorDocException and is wrapped again by the catch below.
			if (obtenerNumFirmasByFichero(fichero)>0){
				paramGDOC.getDocumento().setEsFirmado(true);
				paramGDOC.getDocumento().setFirmasOriginalesXML(obtenerFirmasOriginalesXMLByFichero(fichero));
			}
		
			RespuestaGDOC respuestaGDOC = new FirmarDocumentoServidorByFicheroServiceImpl(paramGDOC).getRespuesta();
			if (respuestaGDOC != null) 
				doc=respuestaGDOC.getDocumento().getContenido(); 
			return doc;
		} catch (Exception e) {
			throw new GestorDocException("Error reduciendo el documento", e);
		} 
	}
	
	public String[] almacenarDocumento(byte[]fichero,String nombreFichero)
	throws GestorDocException {
		String[]resultado=null;
		try {

			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			paramGDOC.getDocumento().setContenido(fichero);
			paramGDOC.getDocumento().setNombreFisico(nombreFichero);
			if (!StringUtils.equalsIgnoreCase(paramGDOC.getParametrosAplicacion().getTipoAlmacenaje(), "TODOS")) {
				paramGDOC.getDocumento().setTipoValidoSGIFE(esDocValidoSGIFE(fichero));
			}
			
			// a los ficheros xsig y xml no se les asigna tipo MIME
			if(! "xsig".equalsIgnoreCase(FilenameUtils.getExtension(nombreFichero))
					&&
					! "xml".equalsIgnoreCase(FilenameUtils.getExtension(nombreFichero))){
				// The extension comparison ignores case, so "DOC.XSIG" also goes without a MIME
				// type. The extension alone decides the type; the content is not inspected.
				paramGDOC.getDocumento().setTipoMime(TipoMimeUtils.obtenerContentType(FilenameUtils.getExtension(nombreFichero)));
			}
			
	
			RespuestaGDOC respuestaGDOC = new AlmacenarDocumentoByFicheroServiceImpl(paramGDOC).getRespuesta();
	
			if (respuestaGDOC != null) {
				// Only the first storage result is read. The array layout is [0] id, [1] code, [2]
				// locator, [3] description. A null response gives null, not an empty array.
				resultado=new String[4];
				resultado[0]=respuestaGDOC.getResultadosAlmacenamiento().get(0).getId();
				resultado[1]=respuestaGDOC.getResultadosAlmacenamiento().get(0).getCodigo();
				resultado[2]=respuestaGDOC.getResultadosAlmacenamiento().get(0).getLocalizador();
				resultado[3]=respuestaGDOC.getResultadosAlmacenamiento().get(0).getDescripcion();
			}
			return resultado;
		} catch (Exception e) {
			throw new GestorDocException("Se ha producido un error al almacenar el documento: "
					+ getErrorSgifeFromExcepton(e), e);
		} 
	
	}
	public String[] almacenarDocumento(byte[]fichero,String nombreFichero,String sPosicionFirma)
			throws GestorDocException {
				String[]resultado=null;
				try {
		
					EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
					paramGDOC.getDocumento().setContenido(fichero);
					paramGDOC.getDocumento().setNombreFisico(nombreFichero);
					if (!StringUtils.equalsIgnoreCase(paramGDOC.getParametrosAplicacion().getTipoAlmacenaje(), "TODOS")) {
						paramGDOC.getDocumento().setTipoValidoSGIFE(esDocValidoSGIFE(fichero));
					}

					// A null, empty or whitespace-only position leaves the signature parameters
					// created by the helper untouched. Otherwise they are replaced by a new object
					// holding only this position and the standard code.
					if (sPosicionFirma != null && ! sPosicionFirma.trim().equals("")) {
						ParametrosFirma parametrosFirma = new ParametrosFirma();
						parametrosFirma.setPosicionFirma(sPosicionFirma);
						parametrosFirma.setEstandarYVersionFirma("X132");

						paramGDOC.setParametrosFirma(parametrosFirma);
					}
					
					// a los ficheros xsig y xml no se les asigna tipo MIME
					if(! "xsig".equalsIgnoreCase(FilenameUtils.getExtension(nombreFichero))
							&&
							! "xml".equalsIgnoreCase(FilenameUtils.getExtension(nombreFichero))){
						paramGDOC.getDocumento().setTipoMime(TipoMimeUtils.obtenerContentType(FilenameUtils.getExtension(nombreFichero)));
					}
					
			
					RespuestaGDOC respuestaGDOC = new AlmacenarDocumentoByFicheroServiceImpl(paramGDOC).getRespuesta();
		
					if (respuestaGDOC != null) {
						resultado=new String[4];
						resultado[0]=respuestaGDOC.getResultadosAlmacenamiento().get(0).getId();
						resultado[1]=respuestaGDOC.getResultadosAlmacenamiento().get(0).getCodigo();
						resultado[2]=respuestaGDOC.getResultadosAlmacenamiento().get(0).getLocalizador();
						resultado[3]=respuestaGDOC.getResultadosAlmacenamiento().get(0).getDescripcion();
					}
					return resultado;
				} catch (Exception e) {
					throw new GestorDocException("Se ha producido un error al almacenar el documento: "
							+ getErrorSgifeFromExcepton(e), e);
				} 
			
			}
	/**
	 * Almacena el documento en SGIFE sin validaciones.
	 * @param fichero
	 * @param nombreFichero
	 * @return id del documento almacenado
	 * @throws GestorDocException
	 */
	public String almacenarDocumentoSinValidaciones(byte[]fichero,String nombreFichero) throws GestorDocException {
		String resultado=null;
		try {
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			paramGDOC.getDocumento().setContenido(fichero);
			paramGDOC.getDocumento().setNombreFisico(nombreFichero);
			
			// a los ficheros xsig y xml no se les asigna tipo MIME
			if(! "xsig".equalsIgnoreCase(FilenameUtils.getExtension(nombreFichero))
					&&
					! "xml".equalsIgnoreCase(FilenameUtils.getExtension(nombreFichero))){
				paramGDOC.getDocumento().setTipoMime(TipoMimeUtils.obtenerContentType(FilenameUtils.getExtension(nombreFichero)));
			}
				
			// This uses almacenarSinValidaciones instead of getRespuesta. Only the id of the first
			// storage result is returned.
			RespuestaGDOC respuestaGDOC = new AlmacenarDocumentoByFicheroServiceImpl(paramGDOC)
					.almacenarSinValidaciones();
			if (respuestaGDOC != null) {
				resultado=respuestaGDOC.getResultadosAlmacenamiento().get(0).getId();
			}
			return resultado;
		} catch (Exception e) {
			throw new GestorDocException("Se ha producido un error al almacenar el documento: "
					+ getErrorSgifeFromExcepton(e), e);
		} 
	}

	
	
	/**
	 * Metodo que nos almacena un documento pregenerado en eni.
	 * @param fichero
	 * @param nombreFichero
	 * @return String[] con la siguiente posición retornada por almacenar documento pregenerado ENI
	 *  				[0] idSGIFE
	 *  				[1] codResultado
	 *  				[2] localizador
	 *  				[3] desResultado
	 *  				[4] idEni
	 * @throws GestorDocException
	 */
	public String[] almacenarDocumentoENI(byte[]fichero,String nombreFichero)
	throws GestorDocException {
		String[]resultado=null;
		try {
			
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			paramGDOC.getDocumento().setContenido(fichero);
			paramGDOC.getDocumento().setNombreFisico(nombreFichero);
			RespuestaGDOC respuestaGDOC = new AltaDocumentoPregeneradoENIServiceImpl(paramGDOC).getRespuesta();
	
				if (respuestaGDOC != null) {
					// This array has five slots, unlike the four-slot arrays of
					// almacenarDocumento. The fifth slot holds idENI.
					resultado=new String[5];
					resultado[0]=respuestaGDOC.getIdSGIFE();
					resultado[1]=respuestaGDOC.getCodResultadoAlmacenamiento();
					resultado[2]=respuestaGDOC.getLocalizador();
					resultado[3]=respuestaGDOC.getDesResultadoAlmacenamiento();
					resultado[4]=respuestaGDOC.getIdENI();
				}
				return resultado;
		} catch (Exception e) {
			// The cause is logged as a warning before being rethrown. "null" is logged when there
			// is no cause.
			Traza.warn("GDOCENI", GDOCSgifeByIdEniService.class, "almacenarDocumentoENI", e.getCause() + "");
			throw new GestorDocException(
					"Se ha producido un error al almacenar documento ENI: "
							+ getErrorSgifeFromExcepton(e), e);
		} 
	}


	public String esDocValidoSGIFE(byte[]fichero) throws GestorDocException {
		String resultado=null;
		try {

			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			paramGDOC.getDocumento().setContenido(fichero);
			// This costs an extra round trip to count signatures. The validation request goes out
			// flagged as signed only when that count is above zero.
			paramGDOC.getDocumento().setEsFirmado(obtenerNumFirmasByFichero(fichero)>0);
			RespuestaGDOC respuestaGDOC = new ValidarDocumentoEnServicioByFicheroServiceImpl(
					paramGDOC).getRespuesta();
			if (respuestaGDOC != null) {
					resultado=respuestaGDOC.getTipoValidoSGIFE();
			}
			return resultado;
		} catch (Exception e) {
			throw new GestorDocException("No podemos validar el documento", e);
		} 
	}

	public InfoOriginal obtenerInfoOriginal(byte[]fichero)  throws GestorDocException {
		InfoOriginal resultado=null;
		try {

			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			paramGDOC.getDocumento().setContenido(fichero);
			RespuestaGDOC respuestaGDOC = new ObtenerDocumentoOriginalByFicheroServiceImpl(
					paramGDOC).getRespuesta();
			if (respuestaGDOC != null) {
					resultado=respuestaGDOC.getInfoOriginal();
			}
			return resultado;
		} catch (Exception e) {
			throw new GestorDocException("No podemos validar el documento", e);
		} 
	}

	public String[][] almacenarSerieDocumentos(List<Documento> documentos)  throws GestorDocException {
		String[][]resultado=null;
		try {

			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			paramGDOC.setDocumentos(DocumentoGDOCHelper.create(documentos));
			RespuestaGDOC respuestaGDOC = new AlmacenarSerieDocumentosByFicheroServiceImpl(
					paramGDOC).getRespuesta();
			if (respuestaGDOC != null) {
					// There is one row per storage result, in the order the service returns them,
					// each with the same four columns as almacenarDocumento. An empty result list
					// gives a zero-length array; a null response gives null.
					resultado=new String[respuestaGDOC.getResultadosAlmacenamiento().size()][4];
					for(int i=0;i<respuestaGDOC.getResultadosAlmacenamiento().size();i++ ){
						resultado[i][0]=respuestaGDOC.getResultadosAlmacenamiento().get(i).getId();
						resultado[i][1]=respuestaGDOC.getResultadosAlmacenamiento().get(i).getCodigo();
						resultado[i][2]=respuestaGDOC.getResultadosAlmacenamiento().get(i).getLocalizador();
						resultado[i][3]=respuestaGDOC.getResultadosAlmacenamiento().get(i).getDescripcion();
					}
			}
			return resultado;
		} catch (Exception e) {
			throw new GestorDocException("No podemos almacenar la serie de documentos", e);
		} 
	}

	/**
	 * Obtiene el texto error real controlado por Sgife para mostrar al usuario
	 * @param e
	 * @return texto mostrable al usuario con tag del error
	 */
	private String getErrorSgifeFromExcepton(Exception e) {

		String mensaje = e.getMessage();

		// Only the direct cause is checked for AxisFault. A fault wrapped more deeply adds nothing
		// to the message.
		if (e.getCause() instanceof AxisFault) {
			mensaje += this.extraerErrorSgife((AxisFault) e.getCause());
		}

		return mensaje;

	}

	/**
	 * Parsea la parte del mensaje que contiene el error generado por Sgife de los que mostramos al usuario
	 * @param cause
	 * @return texto del error de Sgife
	 */
	private String extraerErrorSgife(AxisFault cause) {

		String cadenaExcepcion = "No se ha podido obtener el información detallada del error";

		// The fault string is cut only when it carries the "###" marker. Otherwise the caller gets
		// the fixed fallback text.
		if (StringUtils.contains(cause.getFaultString(), "###")) {

			cadenaExcepcion = cause.getFaultString().substring(getIndiceComienzo(cause), getIndiceFin(cause));

		}

		return cadenaExcepcion;

	}

	/**
	 * Devuelve el indice de fin para parsear el mensaje
	 * @param cause
	 * @return indice
	 */
	private int getIndiceFin(AxisFault cause) {
		// The end index is the last ")" in the fault string, and substring excludes it. In the
		// example above the result is "Fichero no valido (E12", without the closing parenthesis.
		// With no ")" after the marker the text runs to the end of the fault string.
		return StringUtils.lastIndexOf(cause.getFaultString(), ")") >= getIndiceComienzo(cause) ? StringUtils.lastIndexOf(cause.getFaultString(), ")") : StringUtils.length(cause.getFaultString());
	}

	/**
	 * Devuelve el indice de comienzo para parsear el mensaje (justo tras la marca "###")
	 * @param cause
	 * @return indice
	 */
	private int getIndiceComienzo(AxisFault cause) {
		// The start index skips the three marker characters. For the fault string "Error
		// ###Fichero no valido (E12)", "###" is at index 6, so the text starts at index 9.
		return StringUtils.indexOf(cause.getFaultString(), "###") + 3;
	}
	

}
