package ip2.comun.excepciones.accesobd;

import java.util.Hashtable;

/**
 * Clase que contiene la definición de un tratamiento de una excepción concreta. 
 * Estos tratamientos definen el conjunto de acciones que se deben realizar cuando
 * se detecta una excepción IP2.
 * 
 * La definición incluye el nombre del tratamiento que se debe ejecutar, el valor lógico
 * que indica si el tratamiento se debe ejecutar o no y una lista (en forma de Hashtable)
 * con los atributos de información necesarios para poder realizarlo.
 * 
 * 
 * 
 */
public class TOTratamientoExc {
	
	/** Nombre del tratamiento. Se utiliza para poder referenciar al tratamiento y realizar las tareas
	* asociadas al mismo. Es necesario que sea único para cada tipo de tratamiento (aunque no para 
	* cada tipo de excepción, por defecto).
	*/
	private String nombre;
	/** Nombre de la clase que ejecuta el tratamiento. */
	private String clase;
	/** Indicador de la activación del tratamiento (true->activado, false->desactivado) */
	private boolean activado;
	/** Atributos con la información necesaria para realizar el tratamiento. Son pares
	* clave-valor, siendo la clave el nombre de la variable y el valor, lógicamente
	* el valor que esta variable adquiere en el caso del tratamiento.
	*/
	private Hashtable atributos;
	
	/**
	* Constructor vacío.
	*/
	public TOTratamientoExc() {
	}
	
	/**
	* Constructor que recibe sólo el nombre y su estado.
	* @param nombre Nombre del tratamiento.
	* @param activado Estado de activación del tratamiento.
	*/
	public TOTratamientoExc(String nombre, boolean activado) {
		// Constructors without an activado parameter leave it at Java's default of false.
		this.setNombre(nombre);
		this.activado = activado;
	}
	
	/**
	* Constructor que recibe el nombre del tratamiento y el nombre de la clase que lo implementa.
	* @param nombre Nombre del tratamiento.
	* @param clase Nombre de la clase que ejecuta el tratamiento.
	* @param activado Estado de activación del tratamiento.
	*/
	public TOTratamientoExc(String nombre, String clase, boolean activado) {
		// Unlike the other constructors, this one assigns fields directly. No attribute table is
		// involved, so getAtributos returns null.
		this.nombre = nombre;
		this.clase = clase;
		this.activado = activado;
	}

	/**
	* Constructor que recibe el nombre del tratamiento, el nombre de la clase que lo implementa y la lista
	* de atributos.
	* @param nombre Nombre del tratamiento.
	* @param clase Nombre de la clase que ejecuta el tratamiento.
	* @param atributos Lista de atributos para el tratamiento.
	* @param activado Estado de activación del tratamiento.
	*/
	public TOTratamientoExc(String nombre, String clase, Hashtable atributos, boolean activado) {
		// activado is set before setAtributos, so an "ejecutar" value of "no" overrides a true
		// argument. With the order reversed, the argument would win.
		this.setNombre(nombre);
		this.setClase(clase);
		this.activado = activado;
		this.setAtributos(atributos);
	}

	/**
	* Constructor que recibe el nombre del tratamiento, el nombre de la clase que lo implementa y la lista
	* de atributos.
	* Se tomará el activado por defecto a true.
	* @param nombre Nombre del tratamiento.
	* @param clase Nombre de la clase que ejecuta el tratamiento.
	* @param atributos Lista de atributos para el tratamiento.
	*/
	public TOTratamientoExc(String nombre, String clase, Hashtable atributos) {
		this.setNombre(nombre);
		this.setClase(clase);
		// This defaults to true, but setAtributos still clears it when "ejecutar" is "no".
		this.activado = true;
		this.setAtributos(atributos);
	}

	/**
	* Constructor que recibe sólo la lista de atributos (nombre, clase, ejecucion, pares clave-valor ...)
	* @param atributos Lista de atributos.
	*/
	public TOTratamientoExc(Hashtable atributos) {
		// Activation starts false and setAtributos can only clear it, so this constructor always
		// yields a deactivated treatment.
		this.setAtributos(atributos);
	}
	
	/**
	* Constructor que recibe el nombre del tratamiento y la lista de atributos. 
	* El estado de activación no se fija (queda desactivado por defecto).
	* @param nombre Nombre del tratamiento.
	* @param atributos Lista de atributos.
	*/
	public TOTratamientoExc(String nombre, Hashtable atributos) {
		// As above, this constructor always yields a deactivated treatment.
		// crearTOConfExcepcionPorDefecto uses it for its redirect treatment.
		this.setNombre(nombre);
		this.setAtributos(atributos);
	}
	
	/**
	* Constructor que recibe el nombre del tratamiento y la lista de atributos y el active. 
	* @param nombre Nombre del tratamiento.
	* @param atributos Lista de atributos.
	* @param activado Activado del tratamiento.
	*/
	public TOTratamientoExc(String nombre, Hashtable atributos, boolean activado) {
		this.setNombre(nombre);
		this.activado = activado;
		this.setAtributos(atributos);
	}
	
	/**
	* Constructor que recibe sólo la lista de atributos (nombre, clase, ejecucion, pares clave-valor ...)
	* pero establece el active al valor que se pasa.
	* @param atributos Lista de atributos.
	* @param activado Activado del tratamiento.
	*/
	public TOTratamientoExc(Hashtable atributos, boolean activado) {
		this.activado = activado;
		this.setAtributos(atributos);
	}
	
	/**
	 * Asigna el nombre del tratamiento que recibe como argumento
	 * al concreto tratamiento sobre el que se ejecuta.
	 * @param nombre Nombre del tratamiento.
	* */
	public void setNombre(String nombre){
		this.nombre = nombre;
	}

	
	/**
	* Asigna la clase que implementa el tratamiento al argumento que recibe el método.
	* @param clase Nombre de la clase que implementa el tratamiento.
	* */
	public void setClase(String clase){
		this.clase = clase;
	}

	/**
	* Recibe una lista de atributos y configura los valores del tratamiento a partir de la información recibida.
	* Concretamente se encarga de asignar el nombre y la clase si aparecen. En el caso de que exista
	* el atributo ejecutar con valor "no" (sin distinguir mayúsculas), el tratamiento se fija como desactivado;
	* en cualquier otro caso la activación no se modifica.
	* @param atributos Lista de atributos con información para realizar el tratamiento.
	*/
	public void setAtributos(Hashtable atributos){
		// The table is kept by reference, not copied, and a null table throws
		// NullPointerException. Its "nombre" and "clase" entries replace any name or class set
		// earlier by a constructor, and both values must be Strings.
		this.atributos = atributos;
		// Establecemos sus valores una vez asignados
		if (atributos.containsKey("nombre"))
			setNombre((String) atributos.get("nombre"));
		// Only "no", in any case, changes activation. "si" or any other value leaves it as it was,
		// so the attributes can never activate a treatment.
		if (atributos.containsKey("clase"))
			setClase((String) atributos.get("clase"));
		// Comprobamos si se debe ejecutar o no
		if (atributos.containsKey("ejecutar"))
			if (((String) atributos.get("ejecutar")).equalsIgnoreCase("no"))
				this.activado = false;
	}

	/**
	* Activa el tratamiento (asigna su campo estado a activado).
	*/
	public void activar(){
		this.activado = true;
	}
	
	/**
	* Desactiva el tratamiento(asigna su campo estado a desactivado).
	*/
	public void desactivar(){
		this.activado = false;
	}

	/**
	* Indica si el tratamiento está activado o no.
	* @return Estado de activación del tratamiento.
	*/
	public boolean isActivado(){
		return this.activado;
	}
	
	
	/**
	* Calcula el estado del active y lo establece. El tratamiento queda activado sólo si el argumento
	* es "activado" (sin distinguir mayúsculas); cualquier otro valor lo deja desactivado.
	* @param activacion Estado de activación del tratamiento.
	*/
	public void calcularActivacion(String activacion){
		// For example, "ACTIVADO" gives true and "si" gives false. A null argument throws
		// NullPointerException.
		this.activado = activacion.equalsIgnoreCase("activado");
	}
	
	/**
	* Devuelve el nombre del tratamiento al que hace referencia.
	* @return Nombre del tratamiento.
	*/
	public String getNombre(){
		return this.nombre;
	}
	
	/**
	* Devuelve el nombre de la clase que implementa el tratamiento.
	* @return Nombre de la clase que implementa el tratamiento.
	*/
	public String getClase(){
		return this.clase;
	}

	/**
	* Devuelve la lista de atributos (nombre, clase, ejecucion pares clave-valor ...)
	* @return Lista de atributos para realizar el tratamiento.
	*/
	public Hashtable getAtributos(){
		return this.atributos;
	}
	
	/**
	* Crea la definición de tratamiento por defecto: el tratamiento "redireccion" desactivado.
	* @return Objeto con el tratamiento por defecto creado.
	*/
	public static TOTratamientoExc crearTODefTratamientoPorDefecto(){
		Hashtable ht = new Hashtable();
		ht.put("nombre","redireccion");
		// The result has no class and null attributes, so reading its attributes, as
		// getUrlRedirect does, fails.
		TOTratamientoExc toDefTrat = new TOTratamientoExc("redireccion",false);
		return toDefTrat;
	}

}// TOTratamientoExc
