package ip2.comun.excepciones.accesobd;

import ip2.comun.excepciones.negocio.ExcepcionIP2;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Clase que encapsula la configuración del mecanismo de gestión de excepciones definida
 * en el fichero XML del proyecto concreto. Esta definición contiene los tipos de excepciones 
 * y los tratamientos que se deben realizar sobre cada tipo de ellas en caso de que se produzcan.
 * Esos tratamientos pueden ser por defecto o propios, funcionando los primeros como caso por defecto
 * que se realiza en el caso de que la excepción sea de un tipo que no tiene configurado ningún tratamiento.
 * 
 *
 * 
 */
public class TOXMLExcepciones {

	
	/* Nombre de esta clase para utilizar en los parámetros de las ExcepcionTecnicaAccesoRecursos lanzadas por esta clase*/
	private static final String ESTA_CLASE = TOXMLExcepciones.class.getName();
	
	/** Tabla Hash (clave-valor) de los parámetros de configuración generales. Aquí se tiene
	* la lista de parámetros generales de configuración. */
	HashMap parametrosGenerales = new HashMap();
	/** Lista en forma de LinkedList de las definiciones de tratamiento de la excepción. */
	private LinkedList tratamientos;
	/** Lista en forma de LinkedList de parejas de la configuración de tratamiento para el tipo
	* de excepción que se almacena. */
	private LinkedList excepciones;
	
	
	/**
	* Constructor vacío.
	*/
	public TOXMLExcepciones() {
		this.tratamientos = new LinkedList();
		this.excepciones = new LinkedList();
	}
	
	/**
	* Añade la definicion de tratamiento, que recibe como argumento, a la lista de valores por defecto de las
	* configuraciones de excepción recibidas.
	* @param defTratamiento Definición básica del tratamiento.
	*/
	public void addDefTratamiento(TOTratamientoExc defTratamiento){
		this.tratamientos.add(defTratamiento);
	}

	/**
	* Añade la configuración de la excepción que recibe como argumento a la lista de configuraciones
	* de excepciones.
	* @param confExcepcion Configuración de tipo de excepción.
	*/
	public void addConfExcepcion(TOConfExcepcion confExcepcion){
		this.excepciones.add(confExcepcion);
	}

	/**
	* Devuelve la configuración de la excepción concreta que se pasa o null si no existe configuración 
	* para ninguno de sus tratamientos.
	* Este método está implementado de tal forma que si el tipo de excepción (el término Java que identifica
	* a la excepción) no tiene configurado ningún tratamiento (ni por defecto) entonces sube por la jerarquía de
	* clases buscando recursivamente entre las clases padre (Aunque se define la regla nemotécnica "descendente",
	* el término clase padre se referencia como superclase en Java). Si se llega a la propia excepción IP2
	* (ExcepcionIP2) o a una clase sin superclase distinta de Object se devuelve "null" indicando que no hay ninguna
	* configuración definida.
	* @param tipoExcepcion Nombre del tipo de la excepción del que se desea obtener sus tratamientos e información
	* de configuración.
	* @return Objeto configuración de la excepción con todas las definiciones de sus tratamientos sin información
	* valores por defecto.
	* @exception ExcepcionTecnicaAccesoRecursos: Se produce una excepcion al intentar acceder al tipo de excepcion.
	*/
	public TOConfExcepcion getConfExcepcion(String tipoExcepcion) throws ExcepcionTecnicaAccesoRecursos{

		// Lista en la que almacenaremos las configuraciones de los tratamientos
		LinkedList listaConfTrats = new LinkedList();
		// Objeto para manejar las definiciones y configuraciones de los tratamientos.
		TOTratamientoExc toConfigTrat = null;
		// Objeto para manejar la configuración de la excepción
		TOConfExcepcion toConfigExcep = null;
		
		// Only treatments listed among the default definitions are searched, so a treatment
		// configured for an exception but missing from that list is never returned. The result
		// follows the order of the default definitions.
		Iterator it = this.tratamientos.iterator();
		// Recorremos la lista de definiciones de tratamientos
		while(it.hasNext()){
			// Tomamos el siguiente tratamiento de la lista
			TOTratamientoExc toDefinicionTrat = (TOTratamientoExc)it.next();

			try{
				// Each lookup may walk up the class hierarchy, so one call can load several
				// classes per treatment.
				toConfigTrat = this.getConfTratamiento(toDefinicionTrat.getNombre(), tipoExcepcion);
			} catch (ExcepcionTecnicaAccesoRecursos etAR){
				// Se ha producido una excepcion al intentar acceder al tipo de excepcion.
				// La relanzamos.
				throw etAR;
			}
					
			// Si encontramos la configuración de ese tratamiento para el tipo de excepción pedido la metemos en la lista
			if ( toConfigTrat != null) {
				// The treatment object from the exception entry is added, not the default
				// definition, so the default's attributes and activation are not merged in.
				listaConfTrats.add(toConfigTrat);
			}
		}
		// Si no se encuentra ninguna que configuración devolveremos null.
		if (listaConfTrats.size() == 0)
			toConfigExcep = null;
		else
			toConfigExcep = new TOConfExcepcion(tipoExcepcion,listaConfTrats);
			
		// This is null only when no default treatment is found anywhere in the hierarchy.
		return toConfigExcep;
	}
	
	
	/**
	 * Método que busca la configuración de un tratamiento por su nombre para el tipo de excepción
	 * que se introduce como argumento. Si no está configurado para la excepción (y la excepción no es
	 * la excepción por defecto) entonces busca la configuración en las superclases hasta que encuentra
	 * el tratamiento configurado. Si no la encuentra y el tipo es la excepción por defecto,
	 * o si el tipo de excepción corresponde con la clase Object de Java) entonces devuelve null.
	 * @param nombreTratamiento Nombre del tratamiento a obtener configuración.
	 * @param tipoExcepcion Nombre clase excepción que causó el tratamiento.
	 * @return Definición del tratamiento (configurado) o null si no se encuentra.
	 * @exception ExcepcionTecnicaAccesoRecursos No se pudo acceder al tipo de excepción.
	 */
	private TOTratamientoExc getConfTratamiento(String nombreTratamiento, String tipoExcepcion) throws ExcepcionTecnicaAccesoRecursos{
	
		TOTratamientoExc toConfigTrat = null;
		// Iniciamos el iterador para recorrer la lista de las definiciones de excepcion
		Iterator it = this.excepciones.iterator();
		boolean encontrado = false;
		// Types are compared ignoring case, and only the first entry for a type is examined; later
		// duplicates for the same type are ignored.
		outer: while (it.hasNext()){
			TOConfExcepcion toConfigEx = (TOConfExcepcion) it.next();
			// Si lo encontramos iniciamos su iterador para recorrer su lista de tratamientos
			if (tipoExcepcion.equalsIgnoreCase(toConfigEx.getTipoExcepcion())){
				Iterator itTrats = toConfigEx.getConfTratamientos().iterator();
				// Recorremos la lista de tratamientos de la excepcion encontrada
				while(itTrats.hasNext()){
					TOTratamientoExc toCfgTrat = (TOTratamientoExc) itTrats.next();
					// Si lo encontramos lo guardamos y salimos de los dos bucles
					if (toCfgTrat.getNombre().equalsIgnoreCase(nombreTratamiento)){
						encontrado = true;
						toConfigTrat = toCfgTrat;
						break outer;
					}
				}
				// Sólo se examina la primera configuración del tipo de excepción
				break;
			}
		}
		// Si el tratamiento no está asignado para el tipo de excepción (y el tipo de excepción no es 
		// el tipo por defecto), entonces se busca ese mismo tratamiento para la
		// superclase de la excepción (llamada recursiva) hasta llegar a la clase padre de la excepcion IP2. Si no encontrase nada
		// entonces se devolvería null (en el return)
		if (!encontrado && !"Tipo_Excepcion_por_defecto".equals(tipoExcepcion)){
			// "Tipo_Excepcion_por_defecto" is not a Java class, so it is excluded here to keep
			// Class.forName from failing with ClassNotFoundException.
			try {
				// The type must be a fully qualified name loadable by Class.forName, which also
				// initializes the class. An unknown name becomes FRACC.REC.TEC.011.
				Class superClase = Class.forName(tipoExcepcion).getSuperclass();
				// The search stops after checking ExcepcionIP2 itself or a class whose superclass
				// is Object. For C extends B extends ExcepcionIP2, the lookup visits C, B and
				// ExcepcionIP2. For java.lang.RuntimeException, it visits RuntimeException,
				// Exception and Throwable.
				if (tipoExcepcion.equalsIgnoreCase(ExcepcionIP2.class.getName()) ||
					superClase.getName().equalsIgnoreCase(Object.class.getName()) ) 
					return toConfigTrat;
				// Llamada para buscar en la superclase
				return this.getConfTratamiento(nombreTratamiento,superClase.getName());
			} catch(ClassNotFoundException cnfEx){
				// The reported method is getConfExcepcion, the public entry point, even though the
				// failure happens in this helper.
				String atributos[] = new String[1];
				atributos[0] = tipoExcepcion;
				Object argumentos[] = new Object[1];
				argumentos[0] = tipoExcepcion;
				throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.011", 
					atributos, ESTA_CLASE, "getConfExcepcion", argumentos, cnfEx,"");
			}
		}
		
		return toConfigTrat;	
	}
	

	
	/**
	* Devuelve la lista de definicion de tratamientos por defecto de la configuración de las 
	* excepciones.
	* @return Conjunto o lista de defiiciones de tratamientos.
	*/
	public LinkedList getDefTratamientos(){
		// This returns the live list of default definitions.
		return this.tratamientos;
	}
	
	/**
	* Devuelve la definición de tratamiento por defecto si se localiza entre los configurados.
	* Si no se encuentra entre los tratamientos definidos entonces devuelve <code>null<code>.
	* @param nombreTratamiento Nombre del tratamiento buscado.
	* @return Objeto TOTratamientoExc con la definición del tratamiento o <code>null</code> si no 
	* se encuentra entre los tratamientos por defecto definidos.
	*/
	public TOTratamientoExc getTratamiento(String nombreTratamiento){
		// This returns the first default definition whose name matches ignoring case, or null if
		// none does.
		TOTratamientoExc tratamientoBuscado = null;
		
		Iterator it = this.tratamientos.iterator();
		// Recorremos la lista de definiciones de tratamiento
		while(it.hasNext()){
			TOTratamientoExc toDefinicionTrat = (TOTratamientoExc)it.next();
			// Si lo encontramos lo guardamos
			if (toDefinicionTrat.getNombre().equalsIgnoreCase(nombreTratamiento)){
				tratamientoBuscado = toDefinicionTrat;
				break; // salimos del bucle while
			}
		}
		return tratamientoBuscado;
	}


	
	/**
	* Asigna los parámetros generales que recibe como argumento a la configuración general
	* de tratamiento de excepciones. Se puede incluir cualquier lista de parámetros considerados
	* generales (o globales) para ajustar el funcionamiento de este mecanismo. El parámetro "JSPErrores"
	* almacena el nombre de la página de redirección de errores por defecto.
	* @param parametrosGenerales Conjunto de parámetros de configuración (información) del mecanismo de tratamiento de excepciones.
	*/
	public void setParametrosGenerales(HashMap parametrosGenerales){
		// The map is stored by reference. crearTOConfExcepcionPorDefecto reads "JSPErrores" from
		// it, so a null map makes that call throw NullPointerException.
		this.parametrosGenerales = parametrosGenerales;
	}
	
	/**
	* Devuelve todos los parámetros generales recogidos de la configuración general
	* del mecanismo de excepciones. Se puede obtener el parámetro concreto utilizando el
	* método get del objeto HashMap.
	* @return HashMap con todos los pares clave valor de la configuración general del mecanismo.
	*/
	public HashMap getParametrosGenerales(){
		return this.parametrosGenerales;
	}
	
}
