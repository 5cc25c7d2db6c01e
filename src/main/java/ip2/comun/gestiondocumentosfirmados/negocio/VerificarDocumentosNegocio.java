/*
 * Checks whether documents are electronically signed and verifies their signatures through
 * DocumentoFirmadoNegocio and GestionFirmadosNegocio, both created lazily and kept in fields
 * reused across calls. A document counts as signed when the signed-check returns non-null, and
 * only then are its signatures read. Each verification scans the signatures in order and stops at
 * the first entry containing "Documento inválido" or "ERROR:". The byte-array verification turns
 * any problem into a thrown functional error, while the path-based ones report the problem in the
 * first slot of the returned pair alongside the content. All failures use code FRACC.GDF.FUN.002.
 */
package ip2.comun.gestiondocumentosfirmados.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.sgife.negocio.DocumentoFirmadoNegocio;
import ip2.comun.sgife.negocio.GestionFirmadosNegocio;
import ip2.comun.sgife.utilidades.DatosFicheroNegocio;

import java.io.IOException;
import java.io.InputStream;

public class VerificarDocumentosNegocio
{

    private static final String ESTA_CLASE = VerificarDocumentosNegocio.class
            .getName();

    /**
     * Both helpers are protected and only created when null, so a subclass may supply its own
     * instances.
     */
    protected DocumentoFirmadoNegocio docfir = null;
    
    protected GestionFirmadosNegocio gesFirm = null;

    // Comprobar si un documento está firmado electronicamente
    public boolean esDocFirmado(byte[] doc) throws ExcepcionFuncional
    {
        String metodo = "esDocFirmado(byte[] doc)";

        try
        {
            if (docfir == null)
                docfir = new DocumentoFirmadoNegocio();

            String rtdoc = docfir.esDocFirmado(doc);

            // Any non-null id from esDocFirmado counts as signed. Its value is not inspected
            // here.
            if (rtdoc != null)
                return true;
            else
                return false;
        }
        catch (ExcepcionTecnica et)
        {
            throw new ExcepcionFuncional("FRACC.GDF.FUN.002", ESTA_CLASE,
                    metodo, et, "");
        }
    }

    // Comprobar si un documento está firmado electronicamente
    public boolean esDocFirmado(String path) throws ExcepcionFuncional
    {
        String metodo = "esDocFirmado(String path)";

        try
        {
            if (docfir == null)
                docfir = new DocumentoFirmadoNegocio();

            // Paths go through esFichFirmado rather than esDocFirmado, and the same non-null rule
            // decides the answer.
            String rtpath = docfir.esFichFirmado(path);

            if (rtpath != null)
                return true;
            else
                return false;
        }
        catch (ExcepcionTecnica et)
        {
            throw new ExcepcionFuncional("FRACC.GDF.FUN.002", ESTA_CLASE,
                    metodo, et, "");
        }
    }

    // Dado un documento firmado, verificar la firma y recuperar las firmas
    public String[][] verificarDocumento(byte[] doc) throws ExcepcionFuncional
    {
        String metodo = "verificarDocumento(byte[] doc)";
        String mensaje = "";
        // Stays null when the document is not signed, but that case always throws below, so null
        // is never returned for an unsigned document.
        String[][] firmas = (String[][]) null;

        try
        {
            if (docfir == null)
                docfir = new DocumentoFirmadoNegocio();

            String bytes = docfir.esDocFirmado(doc);
            
            if (bytes != null) { // está firmado correctamente
                if (gesFirm == null)
    				gesFirm = new GestionFirmadosNegocio();
    			
                // The loop inspects only the first column of each row for error markers, and the
                // rows are returned unchanged when none is found.
                firmas = gesFirm.obtenerFirmas(doc);
    			
    			// Si se indica que el documento es invalido es porque el doc ha sido modificado
    			for (int i=0; i < firmas.length; i++) {
    				if (firmas[i][0].indexOf("Documento inválido") != -1) {
    					mensaje = "La firma del documento ha sido alterada.";
    					break;
    				} else if (firmas[i][0].indexOf("ERROR:") != -1) {
    					// Adding 6, the length of "ERROR:", keeps only the text after the marker,
    					// so "X ERROR: CRL caducada" yields " CRL caducada".
    					mensaje = firmas[i][0].substring(firmas[i][0].indexOf("ERROR:")+6,firmas[i][0].length());
    					// Se añade el aviso de que puede haber problemas de red
    					if (mensaje.indexOf("Certificado no validado") != -1) {
    						mensaje += "\nPuede haber problemas de red.\nIntente el envio pasado un rato.";
    					}
    					// Problemas con la lista de certificados revocados. Hay que contactar con el administrador
    					if (mensaje.indexOf("CRL caducada") != -1) {
    						// This replaces the whole message, including any network hint added
    						// above, so when both phrases appear the CRL text wins.
    						mensaje = "No se ha podido validar el estado del certificado\ndebido a que la lista de certificados revocados está caducada\nConsulte con su administrador.";
    					}
    					break;
    				} 
    			}
    			
            } else {
                mensaje = "El oficio no está firmado correctamente.";
            }
        }
        catch (Exception e)
        {
            // Catching Exception here also wraps ExcepcionTecnica and runtime errors from the
            // helpers with the same code.
            throw new ExcepcionFuncional("FRACC.GDF.FUN.002", ESTA_CLASE,
                    metodo, e, "");
        }
		
        // Si se ha detectado algún problema se lanza la excepción con el mensaje
		if (mensaje.compareTo("") != 0) {
			// Thrown outside the try block so that this error, which carries the message, is not
			// caught and rewrapped by the handler above.
			Object[] args = {mensaje};
			throw new ExcepcionFuncional("FRACC.GDF.FUN.002", ESTA_CLASE,
                    metodo, args, mensaje);
		}
		
        // Reached only when the document is signed and no row contains either marker.
        return firmas;
    }

    // Dado un documento firmado, verificar la firma y recuperar el contenido
    public String[] verificarDocumento(String pathFichFir, String dirTemp)
            throws ExcepcionFuncional
    {
        String metodo = "verificarDocumento(String pathFichFir, String dirTemp)";
        // Slot 0 holds the verification message and defaults to success. Slot 1 holds what
        // obtenerContenido returns for dirTemp, or the input path when the file is unsigned.
        String[] resultado = new String[2];
        resultado[0] = "Verificación correcta";
        InputStream is = null;
        try
        {
            if (docfir == null)
                docfir = new DocumentoFirmadoNegocio();

            String bfich = docfir.esFichFirmado(pathFichFir);
            if (bfich != null) { 
                if (gesFirm == null)
    				gesFirm = new GestionFirmadosNegocio();
    			
    			String[][] firmas = gesFirm.obtenerFirmas(pathFichFir);
    			for (int i=0; i < firmas.length; i++) { 
    				// Si se indica que el documento es invalido es porque el doc 
    				// se ha modificado una vez firmado.
    				if (firmas[i][0].indexOf("Documento inválido") != -1) {
    					resultado[0] = firmas[i][0];
    					break;
    				} else if (firmas[i][0].indexOf("ERROR:") != -1) {
    					// Signature problems are reported in slot 0 rather than thrown, and the
    					// content is still extracted afterwards.
    					resultado[0] = firmas[i][0].substring(firmas[i][0].indexOf("ERROR:")+6,firmas[i][0].length());
    					break;
    				} 
    			}
                
                if (gesFirm == null)
                    gesFirm = new GestionFirmadosNegocio();

                resultado[1] = gesFirm.obtenerContenido(pathFichFir, dirTemp);
                return resultado;
            }
            else
            {
                // An unsigned file is not an error: the caller gets this message and its own path
                // back.
                resultado[0] = "El documento no está firmado correctamente.";
                resultado[1] = pathFichFir;
            }
        }
        catch (ExcepcionTecnica et)
        {
            // Both handlers wrap with the same code, and this separate branch only keeps technical
            // errors from reaching the generic one.
            throw new ExcepcionFuncional("FRACC.GDF.FUN.002", ESTA_CLASE,
                    metodo, et, "");
        }
        catch (Exception e)
        {
            throw new ExcepcionFuncional("FRACC.GDF.FUN.002", ESTA_CLASE,
                    metodo, e, "");
        }
        finally
        {
            if (is != null)
            {
                try
                {
                    is.close();
                }
                catch (IOException ioe)
                {
                    throw new ExcepcionFuncional("FRACC.GDF.FUN.002",
                            ESTA_CLASE, metodo, ioe, "");
                }
            }
        }

        return resultado;
    }

    // Dado un documento firmado, verificar la firma y recuperar el contenido
    public String[] verificarDocumento(String pathFichFir)
            throws ExcepcionFuncional
    {
        String metodo = "verificarDocumento(String pathFichFir)";
        String[] resultado = new String[2];
        resultado[0] = "Verificación correcta";
        try
        {
            if (docfir == null)
                docfir = new DocumentoFirmadoNegocio();

            String bfich = docfir.esFichFirmado(pathFichFir);
            if (bfich != null) { 
                if (gesFirm == null)
    				gesFirm = new GestionFirmadosNegocio();
    			
    			String[][] firmas = gesFirm.obtenerFirmas(pathFichFir);
    			for (int i=0; i < firmas.length; i++) { 
    				// Si se indica que el documento es invalido es porque el doc 
    				// se ha modificado una vez firmado.
    				if (firmas[i][0].indexOf("Documento inválido") != -1) {
    					resultado[0] = firmas[i][0];
    					break;
    				} else if (firmas[i][0].indexOf("ERROR:") != -1) {
    					resultado[0] = firmas[i][0].substring(firmas[i][0].indexOf("ERROR:")+6,firmas[i][0].length());
    					break;
    				} 
    			}
    			
                if (gesFirm == null)
                    gesFirm = new GestionFirmadosNegocio();

                // The content bytes become a String using the platform default charset.
                resultado[1] = new String(gesFirm.obtenerContenido(pathFichFir));
                return resultado;
            }
            else
            {
                resultado[0] = "El documento no está firmado correctamente.";
                // An unsigned file still returns its raw bytes as text, read directly from the
                // path.
                resultado[1] = new String(DatosFicheroNegocio
                        .obtenerArrayDoc(pathFichFir));
            }
        }
        catch (Exception e)
        {
            // Any failure, including the reads above, is wrapped with code FRACC.GDF.FUN.002.
            throw new ExcepcionFuncional("FRACC.GDF.FUN.002", ESTA_CLASE,
                    metodo, e, "");
        }
        return resultado;
    }
}
