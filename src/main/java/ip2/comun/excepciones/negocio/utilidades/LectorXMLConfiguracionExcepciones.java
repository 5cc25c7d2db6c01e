/*
 * Loads the exception-management configuration from an XML resource on the classpath and caches
 * the result in static state. dameConfiguracion returns the cached TOXMLExcepciones. It rebuilds
 * the configuration when no reader exists or when 24 hours have passed since the reader was
 * created, using a double-checked lock on the class. Parsing uses a Xerces SAX parser with
 * ManejadorXMLConfigExcepcion as content handler, followed by that handler's structural check. If
 * loading fails, the reader is cleared so that the next call tries again.
 */
package ip2.comun.excepciones.negocio.utilidades;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.accesobd.TOXMLExcepciones;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaXML;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.io.IOUtils;
import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;


public class LectorXMLConfiguracionExcepciones {
    private static final String ESTA_CLASE = LectorXMLConfiguracionExcepciones.class.getName();
    
    /**
     * The instance serves only as a marker that the cache is valid; its expiry is held in the
     * static fechaCaducidad.
     */
    private static volatile LectorXMLConfiguracionExcepciones lector = null;
    
    private static volatile Date fechaCaducidad;
    
    private static volatile TOXMLExcepciones voConfigXML = null;

    private static final String NOMBRE_RUTA_FICHERO_CONFIGURACION_POR_DEFECTO = "/config/config-gestionexcepciones.xml";
    
    /**
     * The constructor overwrites the shared expiry with the current time plus
     * HORAS_VIDA_LECTORXML_CONFIG_EXCEPCIONES hours.
     */
    private LectorXMLConfiguracionExcepciones() {
        fechaCaducidad = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(fechaCaducidad);
        cal.add(Calendar.HOUR, Constantes.HORAS_VIDA_LECTORXML_CONFIG_EXCEPCIONES);
        fechaCaducidad = cal.getTime();
    }
    
    public static TOXMLExcepciones dameConfiguracion() throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaXML {
        // This unlocked check is the fast path, and the check repeated inside the lock stops
        // several threads that found the cache expired from each parsing the file.
        if (lector==null || lector.estaCaducado()) {
            try {
                synchronized (LectorXMLConfiguracionExcepciones.class) {
                    if (lector==null || lector.estaCaducado()) {
                        // The new configuration is written before the new reader. A thread that
                        // sees the new volatile lector therefore also sees the new voConfigXML. If
                        // parsing throws, lector is never replaced.
                        voConfigXML = obtenerConfiguracionXML();
                        lector = new LectorXMLConfiguracionExcepciones();
                    }
                }
            } catch (ExcepcionTecnicaAccesoRecursos etAR) {
                // Clearing the reader makes the next call try to parse again instead of serving
                // the old configuration as still valid.
                lector = null;
                throw etAR;
            } catch (ExcepcionTecnicaXML etXML) {
                lector = null;
                throw etXML;
            }
        }
        return voConfigXML;
    }
    
    
    private static TOXMLExcepciones obtenerConfiguracionXML() throws ExcepcionTecnicaXML, ExcepcionTecnicaAccesoRecursos {
        String nombreRutaFicheroXML = null;
        
        try {
            // A null value, an empty value or a failed lookup all fall back to the default path.
            nombreRutaFicheroXML = FraccConfigProperties.getDato("gestionExcepciones", "ficheroConfiguracion");
            if(nombreRutaFicheroXML==null || "".equals(nombreRutaFicheroXML)) {
                nombreRutaFicheroXML = NOMBRE_RUTA_FICHERO_CONFIGURACION_POR_DEFECTO;
            }
        } catch (ExcepcionTecnicaAccesoRecursos etAR) {
            nombreRutaFicheroXML = NOMBRE_RUTA_FICHERO_CONFIGURACION_POR_DEFECTO;
        }
        
        ManejadorXMLConfigExcepcion manejadorXML = new ManejadorXMLConfigExcepcion();
        
        XMLReader parser = new SAXParser();
        parser.setContentHandler(manejadorXML);
        
        InputStream in=null;
        try {
            ClassLoader cl=LectorXMLConfiguracionExcepciones.class.getClassLoader();
            // ClassLoader resource names take no leading slash, so
            // "/config/config-gestionexcepciones.xml" is looked up as
            // "config/config-gestionexcepciones.xml".
            in=cl.getResourceAsStream(nombreRutaFicheroXML.startsWith("/") ? nombreRutaFicheroXML.substring(1) : nombreRutaFicheroXML);
            
            if(in==null) {
                String[] atributos = {nombreRutaFicheroXML};
                throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.015", atributos, ESTA_CLASE, "buscaTextosEnFichero", "No se pudo localizar el fichero de configuraci\u00f3n "+nombreRutaFicheroXML);
            }
            parser.parse( new InputSource(in) );
            
            // XML that parses without SAX errors can still fail the handler's structural checks.
            // This call also runs the final checks, so it must come after parse.
            if (!manejadorXML.estaBienFormadoXml()) {
                String[] atributos = {nombreRutaFicheroXML};
                throw new ExcepcionTecnicaXML("FRACC.XML.TEC.001", atributos, ESTA_CLASE, "obtenerConfiguracionXML", "El fichero de configuraci\u00f3n "+nombreRutaFicheroXML+" est\u00e1 mal formado y no cumple las normas sint\u00e1cticas establecidas. No pudo ser analizado por el Gestor de Excepciones. Los errores encontrados son: " + manejadorXML.getErroresParseo());
            }

            TOXMLExcepciones voConfigXML = manejadorXML.getConfiguracionExcepciones();
            return voConfigXML;
        } catch (SAXException saxEx) {
            String[] atributos = {nombreRutaFicheroXML};
            throw new ExcepcionTecnicaXML("FRACC.XML.TEC.001", atributos, ESTA_CLASE, "obtenerConfiguracionXML", saxEx, "El fichero de configuraci\u00f3n "+nombreRutaFicheroXML+" est\u00e1 mal formado y no pudo ser analizado por el Gestor de Excepciones");
        } catch (IOException ioEx) {
            String[] atributos = {nombreRutaFicheroXML};
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.016", atributos, ESTA_CLASE, "obtenerConfiguracionXML", ioEx, "No se pudo leer el fichero "+nombreRutaFicheroXML);
        } finally {
            // El contenido ya se ha leído o el error ya se ha notificado.
            IOUtils.closeQuietly(in);
        }
    }
    
    /**
     * This returns true only once the current time is strictly after the expiry. A null expiry
     * counts as not expired.
     */
    private boolean estaCaducado() {
        if(fechaCaducidad!=null) {
            if( fechaCaducidad.before(new Date()) ) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
