package ip2.gdoc.sgife.servicios;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.servicios.api.ConsultarService;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * Objeto que obtiene el numero de firmas a partir del contenido de un fichero
 * 
 *
 */
public class ObtenerNumFirmasByFicheroServiceImpl extends
		ConsultarService {
	EntradaGDOC paramGDOC;
	private Auditor auditor;

	public ObtenerNumFirmasByFicheroServiceImpl(EntradaGDOC paramGDOC)
			throws GdocWSException {
		super(paramGDOC);
		this.paramGDOC = paramGDOC;
		auditor = new Auditor ("ObtenerNumFirmasByFicheroServiceImpl");
	}

	@Override
	public RespuestaGDOC getRespuesta() throws Exception {
		auditor.inicio ("getRespuesta()", paramGDOC);

		RespuestaGDOC respuestaGDOC = null; 
			try{
				// The bytes are turned into text with the platform default charset, so the marker
				// search depends on that encoding.
				String strFichero = new String (paramGDOC.getDocumento().getContenido());
				// The response always exists, even when zero signatures are counted. Input of 10
				// characters or fewer skips the check, which also keeps substring(0, 11) in range.
				respuestaGDOC = new RespuestaGDOC ();
				// Solo se cuentan firmas en ficheros XML que contengan algun SignatureValue
				if ((strFichero.length() > 10) && 
					(StringUtils.contains(strFichero.substring(0, 11), "<?xml")) && 
					(StringUtils.contains(strFichero,"SignatureValue>"))) {
					
					respuestaGDOC.setDocumentoOriginal (paramGDOC.getDocumento().getContenido());
					// Each closing tag with the marker text is counted once. Only in this branch is the
					// original content returned.
					respuestaGDOC.setNumFirmas((int) Pattern.compile("</[^<>]*SignatureValue>").matcher(strFichero).results().count());
				} else {
					// Non-XML or unsigned content gives zero, not an error.
					respuestaGDOC.setNumFirmas(0);
				}
					
			} catch (Exception e){
				StringBuilder info =
					new StringBuilder("Error SGIFE al getRespuesta")
					.append(":::").append(e.getMessage());
				Traza.warn("GDOC", this.getClass(), "obtenerFirmasFichero", info.toString());
				throw new GdocWSException("No podemos saber si es un documento firmado. " + e.getMessage(), e);
			} 
		auditor.fin ("getRespuesta()", paramGDOC);
		return respuestaGDOC;
	}

}
