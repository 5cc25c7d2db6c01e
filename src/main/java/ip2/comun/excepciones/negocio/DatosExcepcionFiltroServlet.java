package ip2.comun.excepciones.negocio;

/**
 * <p>Identifica los datos de la excepci&oacute;n producida por un filtro.</p>
 *
 */
public class DatosExcepcionFiltroServlet {

   /**
	* Clase que lanza la excepci&oacute;n
	*/
	private String clase;

   /**
	* Excepci&oacute;n lanzada
	*/
	private Throwable excepcion;

   /**
	* Constructor de la clase
	*
	* @param clase Nombre de la clase que lanza la excepci&oacute;n,
	* @param excepcion Excepci&oacute;n lanzada
	*/
	public DatosExcepcionFiltroServlet (String clase, Throwable excepcion) {
  		// Both values go through the public setters, may be null and are not checked. The class is
  		// not final, so a subclass that overrides a setter has its override run here, before the
  		// subclass's own fields are initialised.
  		this.setClase(clase);
  		this.setExcepcion(excepcion);
    }

   /**
	* Establece el parametro que define el nombre de la clase. <br/>
	* Valor de cadena que identifica el nombre de la clase actual ejecutada
	*
	* @param clase Nombre de la clase
	*/
	public void setClase(String clase) {
	   this.clase = clase;
	}

   /**
	* Recupera el nombre de la clase que lanz&oacute; la excepci&oacute;n
	*
	* @return Nombre de la clase
	*/
    public String getClase() {
	   return this.clase;
	}

   /**
	* Establece el parametro que define la excepci&oacute;n
	*
	* @param excepcion excepci&oacute;n lanzada
	*/
	public void setExcepcion(Throwable excepcion) {
	   this.excepcion = excepcion;
	}

   /**
	* Recupera excepci&oacute;n lanzada
	*
	* @return Excepcion capturada
	*/
    public Throwable getExcepcion() {
	   return this.excepcion;
	}

}
