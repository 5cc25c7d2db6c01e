/*
 * Spring component that supplies SGIFE connection settings by extending ParametrosSGIFE. Each of
 * its three constructors only forwards its arguments to the matching superclass constructor, so
 * all settings loading happens in ParametrosSGIFE. GestionDocSGIFENegocio's no-argument
 * constructor builds one through the no-argument form.
 */
package ip2.comun.sgife.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.gdoc.sgife.conexion.GestorDocumentosSeguridad;
import ip2.gdoc.sgife.conexion.ParametrosSGIFE;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * Clase utilitaria para configurar los parametros necesarios para el comunicar
 * con SGIFE.
 */
@Component
@Deprecated
public class ParametrosSGIFENegocio extends ParametrosSGIFE {


  /**
   * Spring's injection constructor, receiving the bean qualified as gestorSeguridadApp; with
   * required set to false, Spring can fall back to another constructor when that bean cannot be
   * resolved.
   */
  @Autowired(required = false)
  public ParametrosSGIFENegocio(
      @Qualifier("gestorSeguridadApp")
	  GestorDocumentosSeguridad gestorSeguridadApp)
          throws ExcepcionTecnica {
    super(gestorSeguridadApp);
  }
  
  /**
   * Constructor
   */
  public ParametrosSGIFENegocio(String token) throws ExcepcionTecnica {
    super(token);
  }

  /**
   * Constructor
   */
  public ParametrosSGIFENegocio() throws ExcepcionTecnica {
    super();
  }
}
