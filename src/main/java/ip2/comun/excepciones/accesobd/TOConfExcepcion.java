package ip2.comun.excepciones.accesobd;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaXML;
import ip2.comun.excepciones.negocio.utilidades.LectorXMLConfiguracionExcepciones;
import ip2.comun.trazas.negocio.Traza;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Clase que encapsula la configuración (obtenida del fichero XML) de una excepción en concreto.
 * En esta clase se tienen definiciones de los tratamientos que es necesario ejecutar
 * en el mecanismo de gestión de excepciones por cada tipo de excepción concreto.
 * 
 *
 */
public class TOConfExcepcion {
	
	
	/* Nombre de esta clase para utilizar en los parámetros de las ExcepcionTecnica lanzadas por esta clase*/
	private static final String ESTA_CLASE = TOConfExcepcion.class.getName();
	
	/** Nombre del tipo de excepción (el nombre de la excepción, como elemento XML). */
	private String tipoExcepcion;
	/** Lista en forma de LinkedList de las definiciones de tratamiento de la excepción.*/
	private LinkedList configuracionTratamientos;
	
	/**
	* Constructor vacío.
	*/
	public TOConfExcepcion() {
		this.configuracionTratamientos = new LinkedList();
	}
	
	/**
	* Constructor que recibe el tipo de la excepción.
	* La configuracion de los tratamientos debe pasarse utilizando el método addConfTratamiento.
	* @param tipoExcepcion Tipo de la excepción (nombre del elemento XML).
	*/
	public TOConfExcepcion(String tipoExcepcion) {
		this.tipoExcepcion = tipoExcepcion;
		this.configuracionTratamientos = new LinkedList();
	}

	
	/**
	* Constructor que recibe el tipo de la excepción y la lista de configuración de tratamientos.
	* @param tipoExcepcion Tipo de la excepción (nombre del elemento XML).
	* @param configuracionTratamientos Lista de definición y configuración de tratamientos.
	*/
	public TOConfExcepcion(String tipoExcepcion, LinkedList configuracionTratamientos){
		this.tipoExcepcion = tipoExcepcion;
		// The list is kept as given, not copied, so later changes to it by the caller show up
		// here.
		this.configuracionTratamientos = configuracionTratamientos;
	}
	
	/**
	* Añade la configuracion del tratamiento que recibe como parámetro a la lista que se mantiene en la excepción.
	* @param configTratamiento Objeto de configuración de tratamiento a añadir.
	*/
	public void addConfTratamiento(TOTratamientoExc configTratamiento){
		// There is no duplicate check: a second treatment with the same name is appended, and
		// lookups by name return the first one.
		this.configuracionTratamientos.add(configTratamiento);
	}
	

	/**
	* Borra la configuracion de tratamiento que recibe como parámetro de la lista que se mantiene en la definición.
	* El borrado se efectúa utilizando como criterio en nombre del tratamiento.
	* Si se encuentra alguna definición de tratamiento con el mismo nombre se borrará y devuelve "true".
	* Si no se encuentra ninguna no efectúa ninguna operación y devuelve false.
	* @param configTratamiento Configuración de tratamiento a borrar.
	* @return Devuelve "true" si encuentra (y borra)
	* la configuración de tratamiento.
	*  y "false" si no encuentra ninguna configuración de tratamiento con
	* el mismo nombre que el objeto que se pasa como argumento.
	*/
	public boolean borraConfTratamiento(TOTratamientoExc configTratamiento){
		// The sentinel is only read when a match was found. indexOf compares with equals, which
		// TOTratamientoExc does not override, so it finds this same object. Only the first
		// case-insensitive name match is removed.
		int indiceTratamientoBuscado = Integer.MIN_VALUE;
		boolean encontrado = false;
		Iterator it = configuracionTratamientos.iterator();
		while(it.hasNext()){
			TOTratamientoExc tratamiento = (TOTratamientoExc) it.next();
			if (tratamiento.getNombre().equalsIgnoreCase(configTratamiento.getNombre())){
				encontrado = true;
				indiceTratamientoBuscado = configuracionTratamientos.indexOf(tratamiento);
				break;
			}
		}
		if (encontrado)
			configuracionTratamientos.remove(indiceTratamientoBuscado) ;
		return encontrado;
	}

	
	/**
	* Asigna el tipo de la excepción que recibe como argumento.
	* @param tipoExcepcion Tipo de excepción definido en el XML.
	*/
	public void setTipoExcepcion(String tipoExcepcion){
		this.tipoExcepcion = tipoExcepcion;
	}

	/**
	* Devuelve el tipo de la excepción.
	* @return Tipo de la excepción definido en el fichero XML.
	*/
	public String getTipoExcepcion(){
		return this.tipoExcepcion;
	}

	/**
	* Devuelve la configuración de los tratamientos de la excepción.
	* @return El conjunto o lista de configuraciones de tratamiento de la excepción.
	*/
	public LinkedList getConfTratamientos(){
		// This returns the live list; changes made through it alter this configuration.
		return this.configuracionTratamientos;
	}
	
	/**
	* Devuelve el tratamiento con el nombre que recibe como argumento o
	* <code>null<code> en el caso que no se encuentre configurado.
	* @param nombreTratamiento Nombre del tratamiento buscado.
	* @return Objeto TOTratamientoExc con la configuración del tratamiento o <code>null</code> si no no existe.
	*/
	public TOTratamientoExc getConfTratamiento(String nombreTratamiento){
		
		Iterator it = this.configuracionTratamientos.iterator();
		// Buscamos en la lista el tratamiento pedido
		while (it.hasNext()){
			TOTratamientoExc toConf = (TOTratamientoExc) it.next();
			// Names match ignoring case, so "Redireccion" finds "redireccion". Every listed
			// treatment needs a non-null name.
			if (toConf.getNombre().equalsIgnoreCase(nombreTratamiento))	
				return toConf; // Si lo encontramos se devuelve
		}
		// En el caso de que no se haya encontrado el tratamiento se devuelve null.
		return null;

	}

	/**
	* Obtiene la URL de redireccion configurada para el tratamiento "redireccion".
	* Si el tipo de tratamiento no existe se lanzará la excepcion NullPointerException.
	* @return Cadena con el nombre del recurso en el que redirigir el control en el caso de que se haya configurado
	* para el tratamiento concreto.
	*/
	
	public String getUrlRedirect(){
		String url = null;
		
		// This throws NullPointerException when no "redireccion" treatment exists or when that
		// treatment was built without attributes. It returns null when the attributes have no
		// "url" key.
		TOTratamientoExc toConf = this.getConfTratamiento("redireccion");

		Hashtable atribTrat = toConf.getAtributos();
		url = (String) atribTrat.get("url");
		return url;
	}


	/**
	 * Develve el TOConfExcepcion por defecto. 
	 * @return El TOConfExcepcion por defecto.
	 * @exception ExcepcionTecnicaXML Error al leer del fichero XML de configuración de excepciones.
	 */
	public static TOConfExcepcion crearTOConfExcepcionPorDefecto() throws ExcepcionTecnicaXML, 
			ExcepcionTecnicaAccesoRecursos{
		
		// The default configuration holds a single "redireccion" treatment built with the (nombre,
		// atributos) constructor. That constructor never sets activation to true, so this
		// treatment is deactivated.
		Hashtable atributos = new Hashtable();
		// This type name is the same literal TOXMLExcepciones checks to stop its superclass
		// search. Changing one requires changing the other.
		TOConfExcepcion toConfEx = new TOConfExcepcion("Tipo_Excepcion_por_defecto");
		TOTratamientoExc toConfTrat;
		
		// Generamos la url por defecto. Esta URl se almacena en el XML como parámetro general.
		// Si no existe utilizamos una por defecto.
		String urlRedirectPorDefecto = (String)LectorXMLConfiguracionExcepciones.dameConfiguracion().getParametrosGenerales().get("JSPErrores");
		if (urlRedirectPorDefecto == null) {
			StringBuffer info = new StringBuffer("No se ha definido en la configuración de las excepciones el parámetro general que recoge ");
			info.append("la página de errores por defecto, o no el nombre utilizado para el mismo no es el correcto. ");
			info.append("El nombre de este parámetro debe ser '");
			info.append("JSPErrores");
			info.append("'. Se tratará de utilizar la JSP 'Errores.jsp' que pudiera no existir.");			
			// A missing JSPErrores parameter is logged as fatal but not thrown. The
			// ExcepcionTecnica is built only to attach to the log entry, and execution goes on
			// with "Errores.jsp".
			Traza.fatal("FRACC.GEX",TOConfExcepcion.class,"crearTOConfExcepcionPorDefecto()",
				info.toString(), new ExcepcionTecnica("FRACC.GEX.TEC.004",ESTA_CLASE,"crearTOConfExcepcionPorDefecto()",info.toString()));
			urlRedirectPorDefecto = "Errores.jsp";
		}
		atributos.put("url",urlRedirectPorDefecto);
		toConfTrat =  new TOTratamientoExc("redireccion",atributos);
		toConfEx.addConfTratamiento(toConfTrat);
		
		return toConfEx;
	}
	
}// TOConfExcepcion
