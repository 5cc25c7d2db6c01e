package ip2.gdoc.sgife.conexion;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Título: GestorSeguridadApp
 * <p>
 * Descripción: Implementación de la clase {@link GestorDocumentosSeguridad} para 
 * el usuario de aplicaciones.
 * </p>
 */
public class GestorSeguridadApp extends GestorDocumentosSeguridadToken{

	private final static Logger log = LoggerFactory.getLogger(GestorSeguridadApp.class);
    /**
     * This concrete class uses all the configuration-based defaults inherited from
     * GestorDocumentosSeguridadToken without overriding any of them.
     */
    public GestorSeguridadApp() {
        super();
        log.info("GDOCSEC {} {} {}", GestorSeguridadApp.class, "GestorSeguridadApp()", "Instancia de GestorSeguridadApp del Gestor de Documentos");
    }
}
