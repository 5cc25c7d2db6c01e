package ip2.gdoc.sgife.servicios;

import es.cylenia.comunes.ResultadoAlmacenamiento;
import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.AlmacenarService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlmacenarDocumentoByFicheroServiceImpl  extends AlmacenarService{
   
	private static final Logger log = LoggerFactory.getLogger(AlmacenarDocumentoByFicheroServiceImpl.class);

    /**
     * The input this instance serves, also passed to the superclass; every method reads its bytes,
     * file name, MIME type and parameters from here, so an instance is bound to the single input
     * given at construction.
     */
    EntradaGDOC paramGDOC;

    /**
     * Records the start and end of the public entry points under this class's name.
     */
    private Auditor auditor;

    
    public AlmacenarDocumentoByFicheroServiceImpl(EntradaGDOC paramGDOC) throws GdocWSException {
    	super(paramGDOC);
		
		this.paramGDOC= paramGDOC;
		
		this.auditor = new Auditor("AlmacenarDocumentoByFicheroServiceImpl");
        
    }
    
    @Override
    public RespuestaGDOC getRespuesta() throws Exception{
    	auditor.inicio("getRespuesta", paramGDOC);
    	RespuestaGDOC respuestaGDOC;
		try {
			String tipoAlmacenaje = paramGDOC.getParametrosAplicacion().getTipoAlmacenaje();
			String formatoAlmacenaje = paramGDOC.getParametrosAplicacion().getFormatoAlmacenaje();
			String tipoMime = paramGDOC.getDocumento().getTipoMime();
			String nombreFichero = paramGDOC.getDocumento().getNombreFisico();
			String tipoValidoSGIFE = paramGDOC.getDocumento().getTipoValidoSGIFE();
			byte[] doc = paramGDOC.getDocumento().getContenido();
			
			ResultadoAlmacenamiento resultadoAlmacenamiento;
			if(StringUtils.equalsIgnoreCase(tipoAlmacenaje, "TODOS")){
				resultadoAlmacenamiento = almacenarDocumentoIncondicional(doc, nombreFichero, tipoMime, formatoAlmacenaje);
				
			} else {
				resultadoAlmacenamiento = almacenarDocumentoConValidaciones(doc, nombreFichero, tipoMime, tipoValidoSGIFE, tipoAlmacenaje, formatoAlmacenaje);
			}
			
			// The response always carries a one-element list, because each path either yields
			// exactly one ResultadoAlmacenamiento or throws.
			respuestaGDOC = new RespuestaGDOC();
			List<ResultadoAlmacenamiento> listResultados = new ArrayList<ResultadoAlmacenamiento> ();
			listResultados.add(resultadoAlmacenamiento);
			respuestaGDOC.setResultadosAlmacenamiento(listResultados);
			
		} catch (SGIFEException se) {
			// SGIFEException failures are reported with their description; any other failure falls
			// to the second branch and is wrapped with its message, keeping the original as cause.
			StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(se.getDescription());
			Traza.warn("GDOC", this.getClass(), "almacenarDocumentoIncondicional", info.toString());
			throw new GdocWSException("Error SGIFE al almacenar: " + se.getDescription(), se);
		} catch(Exception e){
			StringBuilder info = new StringBuilder("Error SGIFE al getRespuesta").append(":::").append(e.getMessage());
			Traza.warn("GDOC", this.getClass(), "almacenarDocumentoIncondicional", info.toString());
			throw new GdocWSException("No podemos almacenar Documento. " + e.getMessage(), e);
		}
		// Skipped when an exception propagates, so the audit records an end only for successful
		// calls.
		auditor.fin("getRespuesta()", paramGDOC);

		return respuestaGDOC;
    }
    
    /**
     * No almacena con metadatos
     */
    public RespuestaGDOC almacenarSinValidaciones() throws Exception{
    	// Stores the document as given, with no check of storage type, format or validation code.
    	// The audit start is logged before any work, so a failed call still leaves an inicio
    	// record.
    	auditor.inicio("almacenarSinValidaciones", paramGDOC);
    	RespuestaGDOC respuestaGDOC = new RespuestaGDOC();
    	ResultadoAlmacenamiento resultadoAlmacenamiento = new ResultadoAlmacenamiento();
    	List<ResultadoAlmacenamiento > listResultados = new ArrayList<ResultadoAlmacenamiento > ();
    	try {
			String tipoMime = paramGDOC.getDocumento().getTipoMime();
			String nombreFichero = paramGDOC.getDocumento().getNombreFisico();
			byte[] doc = paramGDOC.getDocumento().getContenido();
			
			// Sin metadatos
			String[] arrayMetadatos = {""};
			// Only the bytes, file name and MIME type are real inputs here; the other positional
			// arguments are blank strings and Boolean.TRUE. The returned string becomes the id,
			// and no codigo is set on this path, unlike the other stores.
			String idDocumento = guardarDocXml(doc, arrayMetadatos, "", "", "", Boolean.TRUE, "", nombreFichero, tipoMime);
			resultadoAlmacenamiento.setId(idDocumento);
			listResultados.add(resultadoAlmacenamiento);
				respuestaGDOC .setResultadosAlmacenamiento(listResultados);
		} catch (SGIFEException se) {
			StringBuilder info = new StringBuilder("Error SGIFE al almacenarSinValidaciones").append(":::").append(se.getDescription());
			Traza.warn("GDOC", this.getClass(), "almacenarDocumentoIncondicional", info.toString());
			throw new GdocWSException("Error SGIFE al almacenar: " + se.getDescription(), se);
		} catch(Exception e){
			StringBuilder info = new StringBuilder("Error SGIFE al almacenarSinValidaciones").append(":::").append(e.getMessage());
			Traza.warn("GDOC", this.getClass(), "almacenarDocumentoIncondicional", info.toString());
			throw new GdocWSException("No podemos almacenar Documento. " + e.getMessage(), e);
		}
		auditor.fin("almacenarSinValidaciones()", paramGDOC);
		return respuestaGDOC;
    }

    /**
     * Almacena el documento sin tener en cuenta ningun tipo de validacion
     */
    private ResultadoAlmacenamiento almacenarDocumentoIncondicional(byte[] doc, String nombreFichero, String tipoMime, String formatoAlmacenaje) throws Exception {

		// The signature position is the only request parameter this path forwards; it stays an
		// empty string when the signature parameters or their position are absent.
		String sPosicionFirma = "";
    	if (paramGDOC != null && paramGDOC.getParametrosFirma() != null && paramGDOC.getParametrosFirma().getPosicionFirma() != null){
            sPosicionFirma = paramGDOC.getParametrosFirma().getPosicionFirma();
    	}
    	
		String[] arrayMetadatos = {""};
		String valor = "";
		ResultadoAlmacenamiento resultadoAlmacenamiento;
		
		try {
			// Only XADES-X-L goes through guardarUnoIncondicional, which returns a plain string.
			// Any other format, including null, uses archivarUnoIncondicionalLoc, which returns a
			// ResultadoAlmacenamiento directly.
			if (StringUtils.equalsIgnoreCase(formatoAlmacenaje, "XADES-X-L")) {
				valor = guardarUnoIncondicional(doc, arrayMetadatos, sPosicionFirma, "", "", Boolean.TRUE, "", nombreFichero, tipoMime, "", "");
				resultadoAlmacenamiento = new ResultadoAlmacenamiento();
				// El resultado viene con el formato codigo#id
				if(valor != null && StringUtils.contains(valor, "#")){
					// The reply is split at the first '#': "200#ABC" gives codigo "200" and id
					// "ABC", and "1#2#3" gives codigo "1" with id "2#3".
					resultadoAlmacenamiento.setId(StringUtils.substringAfter(valor, "#"));
					resultadoAlmacenamiento.setCodigo(StringUtils.substringBefore(valor, "#"));
				}
				else{
					// A null reply, or one without '#', is treated as a failure; the Exception
					// thrown here is caught just below and becomes a GdocWSException.
					log.error("Error al almacenarDocumento {} en el m\u00e9todo guardarUnoIncondicional (TODOS) formato: {} con resultado: {}", nombreFichero, formatoAlmacenaje, valor);
					throw new Exception("No podemos almacenar Documento. Error al almacenarDocumento guardarUnoIncondicional(TODOS," + formatoAlmacenaje + "): " + valor);
				}
			} else {
					resultadoAlmacenamiento = archivarUnoIncondicionalLoc(doc, arrayMetadatos, sPosicionFirma, "", "", Boolean.TRUE, "", nombreFichero, tipoMime, "", "");
					log.info("Resultado al almacenarDocumento archivarUnoIncondicionalLoc(TODOS),{},{} : {}", nombreFichero, formatoAlmacenaje, resultadoAlmacenamiento.toString());
			}

		} catch (SGIFEException se) {
			// The description of an SGIFEException is kept. Other failures, including the one
			// thrown above for a reply without '#', are wrapped with their message.
			StringBuilder info = new StringBuilder("Error SGIFE al almacenar el fichero ").append(nombreFichero).append(":::").append(se.getDescription());
			Traza.warn("GDOC", this.getClass(), "almacenarDocumentoIncondicional", info.toString());
			throw new GdocWSException("Error SGIFE al almacenar incondicional: " + se.getDescription(), se);
		} catch(Exception e){
			StringBuilder info = new StringBuilder("Error SGIFE al almacenar el fichero ").append(nombreFichero).append(":::").append(e.getMessage());
			Traza.warn("GDOC", this.getClass(), "almacenarDocumentoIncondicional", info.toString());
			throw new GdocWSException("No podemos almacenar Documento. " + e.getMessage(), e);
		}
		
		return resultadoAlmacenamiento;
	}
    
    /**
     * Almacena validando el tipo de documento
     */
    private ResultadoAlmacenamiento almacenarDocumentoConValidaciones(byte[] doc, String nombreFichero, String tipoMime, String resultadoValidacion, String tipoAlmacenaje, String formatoAlmacenaje) throws Exception {
		// resultadoValidacion receives the document's tipoValidoSGIFE from getRespuesta. The
		// branches below map it, together with tipoAlmacenaje, either to one storage call or to a
		// rejection.
		String[] arrayMetadatos = {""};
		String id = "";
		ResultadoAlmacenamiento resultadoAlmacenamiento;
		
		try {
			// Si se ha validado correctamente la firma
			if(StringUtils.equalsIgnoreCase(resultadoValidacion, "000")){ 
				
				// For code "000", XADES-X-L uses guardarUno and every other format uses
				// archivarUno. Both return an id string that is stored as is, with "000" copied
				// into codigo.
				if(StringUtils.equalsIgnoreCase(formatoAlmacenaje, "XADES-X-L")) {
					id = guardarUno(doc, arrayMetadatos, "", "", "", Boolean.TRUE, "",
									nombreFichero, tipoMime, "", "");				} 
					else {
					id = archivarUno(doc, arrayMetadatos, "", "", "", Boolean.TRUE, "",
									nombreFichero, tipoMime, "", "");					}
				resultadoAlmacenamiento = new ResultadoAlmacenamiento();
				resultadoAlmacenamiento.setId(id);
				resultadoAlmacenamiento.setCodigo(resultadoValidacion);
			}
			
			// Si se ha validado correctamente el tipo de firma pero se encuentra revocado o caducado el certificado y es el tipo de almacenaje que queremos
			else if ((StringUtils.equalsIgnoreCase(resultadoValidacion, "510") && StringUtils.equalsIgnoreCase(tipoAlmacenaje, "REVOCADOS")) || 
					 (StringUtils.equalsIgnoreCase(resultadoValidacion, "515") && StringUtils.equalsIgnoreCase(tipoAlmacenaje, "CADUCADOS"))) {
	
				// Revoked or expired codes are stored only when tipoAlmacenaje names that exact
				// case: "510" with "REVOCADOS" or "515" with "CADUCADOS". For example, "510" with
				// "CADUCADOS" falls through to the rejection below.
				resultadoAlmacenamiento = almacenarDocumentoSinValidarCert(doc, nombreFichero, resultadoValidacion, tipoMime, formatoAlmacenaje);
			}
			else if (StringUtils.equalsIgnoreCase(resultadoValidacion, "406") || StringUtils.equalsIgnoreCase(resultadoValidacion, "698")) {
				// Codes "406" and "698" are routed here whatever tipoAlmacenaje is; the helper
				// itself rejects them unless the type is "NOFIRMADOS".
				resultadoAlmacenamiento = almacenarDocumentoNoFirmado(doc, nombreFichero, resultadoValidacion, tipoMime, tipoAlmacenaje, formatoAlmacenaje);
			}
			else { 
				// Any other code, including null, ends in rejection; the Exception is caught just
				// below and wrapped in a GdocWSException.
				log.error("Error al almacenar Documento {} con tipoAlmacenaje {} y formato {} con resultado {}", nombreFichero, tipoAlmacenaje, formatoAlmacenaje, resultadoValidacion);
				throw new Exception("No podemos almacenar Documento. Error al almacenarDocumento (" + tipoAlmacenaje + "," + formatoAlmacenaje + "): " + resultadoValidacion);
			}
			
		} catch (SGIFEException se) {
			StringBuilder info = new StringBuilder("Error SGIFE al almacenar con validaciones  el fichero ").append(nombreFichero).append(":::").append(se.getDescription());
			Traza.warn("GDOC", this.getClass(), "almacenarDocumentoConValidaciones", info.toString());
			throw new GdocWSException("Error SGIFE al almacenar con validaciones: " + se.getDescription(), se);
		} catch (Exception e){
			StringBuilder info = new StringBuilder("Error SGIFE al almacenar con validaciones  el fichero ").append(nombreFichero).append(":::").append(e.getMessage());
			Traza.warn("GDOC", this.getClass(), "almacenarDocumentoConValidaciones", info.toString());
			throw new GdocWSException("No podemos almacenar Documento. " + e.getMessage(), e);
		}
		
		return resultadoAlmacenamiento;
	}
    
    
    /**
     * Almacena documento no firmado
     */
    private ResultadoAlmacenamiento almacenarDocumentoNoFirmado(byte[] doc, String nombreFichero, String tipo, String tipoMime, String tipoAlmacenaje, String formatoAlmacenaje) throws Exception {		
    	
		
		String id = null;
		
		try {
			// The unsigned path runs only for tipoAlmacenaje "NOFIRMADOS" in any case. For
			// example, "406" with "CADUCADOS" throws here, and the throw is caught by this
			// method's own generic catch.
			if(!StringUtils.equalsIgnoreCase(tipoAlmacenaje, "NOFIRMADOS")){
				log.error("GDOCSgife {}: {}", "almacenarDocumento(documento," + nombreFichero + ")", 
						  "Error al almacenarDocumento guardarDocXml(" + tipoAlmacenaje + "," + formatoAlmacenaje + "): "+ tipo);
				throw new Exception("No podemos almacenar Documento. Error al almacenarDocumento guardarDocXml(" + tipoAlmacenaje + "," + formatoAlmacenaje + "): "+ tipo);
			}
			String[] arrayMetadatos = {""};
			// The document is stored through guardarDocXml whatever formatoAlmacenaje is; the
			// format only appears in log and error messages.
			id = guardarDocXml(doc, arrayMetadatos, "", "", "", Boolean.TRUE, "", nombreFichero, tipoMime);
			
			ResultadoAlmacenamiento resultadoAlmacenamiento = new ResultadoAlmacenamiento();
			resultadoAlmacenamiento.setId(id);
			// The validation code is returned as codigo, so the response shows which of the two
			// codes led here.
			resultadoAlmacenamiento.setCodigo(tipo);
			
			return resultadoAlmacenamiento;

		} catch (SGIFEException se) {
			StringBuilder info = new StringBuilder("Error SGIFE al almacenar no firmado el fichero ").append(nombreFichero).append(":").
					append("tipoAlmacenaje:").append(tipoAlmacenaje).append("::formatoAlmaenaje:").append(formatoAlmacenaje).append("::tipo:").append(tipo).append(":::").append(se.getDescription());
			Traza.warn("GDOC", this.getClass(), "almacenarDocumentoNoFirmado", info.toString());
			throw new GdocWSException("Error SGIFE al almacenar no firmado: " + se.getDescription(), se);
		}catch(Exception e){
			StringBuilder info = new StringBuilder("Error SGIFE al almacenar no firmado el fichero ").append(nombreFichero).append(":").
					append("tipoAlmacenaje:").append(tipoAlmacenaje).append("::formatoAlmacenaje:").append(formatoAlmacenaje).append("::tipo:").append(tipo).append(":::").append(e.getMessage());
			Traza.warn("GDOC", this.getClass(), "almacenarDocumentoConValidaciones", info.toString());
			// Unlike the other branch, this one replaces the cause's message with a fixed text
			// naming type, format and code, while the original failure stays attached as the
			// cause.
			throw new GdocWSException("No podemos almacenar Documento. Error al almacenarDocumento guardarDocXml(" + tipoAlmacenaje + "," + formatoAlmacenaje + "): "+ tipo, e);
		
		}

	}	
    
    
    /**
     * Almacena el documento sin validar el certificado. Si el documento esta firmado. Se hace cuando el 
     * tipo de almacenaje indicado es revocados o caducados y se quieren almacenar el resto incondicionalmente.
     */
    private ResultadoAlmacenamiento almacenarDocumentoSinValidarCert(byte[] doc, String nombreFichero, String tipo, String tipoMime, String formatoAlmacenaje) throws Exception {  	    	
		
    	String[] arrayMetadatos=  {""};
		
		String id = "";
		
		try {			
				
			// XADES-X-L uses guardarUnoNoValidaCerts and every other format uses
			// archivarUnoNoValidaCerts. Both get the same blank arguments as the validated "000"
			// path, and the returned id is used as returned.
			if (StringUtils.equalsIgnoreCase(formatoAlmacenaje, "XADES-X-L")) {
				id = guardarUnoNoValidaCerts(doc, arrayMetadatos, "", "", "", Boolean.TRUE, "", nombreFichero, tipoMime, "","");
			}
			else {
				id = archivarUnoNoValidaCerts(doc, arrayMetadatos, "", "", "", Boolean.TRUE, "", nombreFichero, tipoMime, "","");
			}
			
			ResultadoAlmacenamiento resultadoAlmacenamiento = new ResultadoAlmacenamiento();
			resultadoAlmacenamiento.setId(id);
			// codigo becomes "510" or "515", whichever code admitted the document here.
			resultadoAlmacenamiento.setCodigo(tipo);
			
			return resultadoAlmacenamiento;

		} catch (SGIFEException se) {
			StringBuilder info = new StringBuilder("Error SGIFE al almacenar sin validar el certificado (REVOCADOS o CADUCADOS) el fichero ").append(nombreFichero).append(
		                                       "::formatoAlmacenaje").append(formatoAlmacenaje).append("::tipo").append(tipo).append(":::").append(se.getDescription());
			Traza.warn("GDOC", this.getClass(), "almacenarDocumentoSinValidarCert", info.toString());
			throw new GdocWSException("Error SGIFE al almacenar sin validar certificado: " + se.getDescription(), se);
		} catch(Exception e){
			StringBuilder info = new StringBuilder("Error SGIFE al almacenar sin validar el certificado (REVOCADOS o CADUCADOS) el fichero ").append(nombreFichero).append(
                                                   "::formatoAlmacenaje").append(formatoAlmacenaje).append("::tipo").append(tipo).append(":::").append(e.getMessage());
			Traza.warn("GDOC", this.getClass(), "almacenarDocumentoSinValidarCert", info.toString());
			// As in the unsigned path, the generic branch reports a fixed message naming format
			// and code, keeping the original failure as the cause.
			throw new GdocWSException("No podemos almacenar Documento. Error al almacenarDocumento REVOCADOS o CADUCADOS (" + formatoAlmacenaje + "): "+ tipo, e);
		}
	}
}
