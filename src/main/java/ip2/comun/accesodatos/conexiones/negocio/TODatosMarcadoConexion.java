package ip2.comun.accesodatos.conexiones.negocio;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * Esta clase representa un objeto de transferencia para facilitar el 
 * marcado de conexiones por operaciones en un use case.
 * 
 */
public class TODatosMarcadoConexion 
implements Serializable {
	
	// Atributo que indica si está activado
	// el servicio de marcado de conexiones  
	private Boolean servicioActivado = Boolean.FALSE;
	
	// Atributo que especifica el tipo
	// de operación invocada en el use case
	private TIPO_OPERACION tipoOperacion;
	
	// Atributo que contiene la lista con los
	// tipos de operaciones invocadas en el use case
	private ArrayList<TIPO_OPERACION> tiposOperacionInvocadas;
	
	// Elemento identificativo de la operación
	private String identificador;
	
	// Identifica y describe mediante palabras clave
	// lo que hace un use case
	private String operacion;
	
	// Identifica el método invocado en el use case
	private String metodo;
	
	/**
	 * Enumerado que especifica el tipo de operación
	 */
	public static enum TIPO_OPERACION {
		
		/**
		 * The ids do not follow declaration order, and OPERACION_INTERNA is 6 although it is
		 * declared first. getTipoOperacionAAuditar ranks types with its own if-chain and does not
		 * use the id or the ordinal. Keep the ids stable, because getOperacion prints them as a
		 * prefix.
		 */
		OPERACION_INTERNA ( 6 ),
		PETICION_WEB ( 1 ),
		SERVICIO_WEB ( 2 ),
		TAREA_PLANIFICADA ( 3 ),
		JMS ( 4 ),
		PROCESO_ASINCRONO ( 5 );
		
		// Valor del id asignado
		private int id;
		
		private TIPO_OPERACION(int id) {
			this.id = id;
		}
		
		/**
		 * Devuelve el valor del id
		 * @return El valor del id
		 */
		public int getId() {
			return id;
		}
		
	}
	
	/**
	 * @param tipoOperacion Tipo de operación invocada
	 * @param identificador Elemento identificativo de la operación
	 * @param operacion Identifica y describe mediante palabras clave
	 * lo que hace un use case
	 */
	public TODatosMarcadoConexion(TIPO_OPERACION tipoOperacion, 
			                      String identificador, 
			                      String operacion) {
		
		// The method is left null. The operation text and type are still set through the same path
		// as in the full constructor.
		this(tipoOperacion, identificador, operacion, null);
	}
	
	/**
	 * @param tipoOperacion Tipo de operación invocada
	 * @param identificador Elemento identificativo de la operación
	 * @param operacion  Identifica y describe mediante palabras clave
	 * lo que hace un use case
	 * @param metodo Método invocado en un use case
	 */
	public TODatosMarcadoConexion(TIPO_OPERACION tipoOperacion,
			                      String identificador,
			                      String operacion,
			                      String metodo) {
		
		super();
		
		// Leo el fichero de configuración para obtener el flag de activación
		// del servicio de marcado de conexiones 
		try {

			// new Boolean(String) is true only for "true" in any letter case. Any other value,
			// including null, gives false.
			servicioActivado = new Boolean(FraccConfigProperties.getDato("componentes.marcadoConexiones", "levantarServicio"));
			
		}catch (ExcepcionTecnicaAccesoRecursos e) {
			// A failure to read the configuration turns the service off instead of failing
			// construction.
			servicioActivado = Boolean.FALSE;
		}
		
		// The list must exist before setTipoOperacion, which appends to it. Moving this line below
		// would throw NullPointerException.
		tiposOperacionInvocadas = new ArrayList<TIPO_OPERACION>();
		
		// The type is stored in the field and also added to the list that getTipoOperacion ranks.
		setTipoOperacion(tipoOperacion);
		setIdentificador(identificador);
		setOperacion(operacion);
		setMetodo(metodo);
	}
	
	/**
	 * Devuelve la operación invocada mediante 
	 * palabras clave (precedida por el id del tipo de operación)
	 * @return La operación invocada mediante 
	 * palabras clave (precedida por el id del tipo de operación)
	 */
	public String getOperacion() {
	
		// Example: with type PETICION_WEB and text "alta" this returns "[1] alta". A null text
		// gives "[1] null". If the object was built with a null type, the prefix is "[6]".
		return "[" + getTipoOperacion().getId() + "] " + operacion;
	}
	
	/**
	 * @param operacion Establece la operación invocada mediante palabras clave
	 */
	private void setOperacion(String operacion) {

		this.operacion = operacion;
	}

	/**
	 * @return El método invocado
	 */
	public String getMetodo() {
	
		return metodo;
	}

	/**
	 * @param metodo Establece el método invocado
	 */
	public void setMetodo(String metodo) {
	
		this.metodo = metodo;
	}

	/**
	 * Devuelve el elemento identificativo de la operación
	 * @return El elemento identificativo de la operación
	 */
	public String getIdentificador() {
	
		return identificador;
	}
	
	/**
	 * @param identificador Establece el elemento identificativo de la operación
	 */
	private void setIdentificador(String identificador) {
	
		this.identificador = identificador;
	}
	
	/**
	 * Devuelve el tipo de operación asociado al objeto de datos
	 */
	public TIPO_OPERACION getTipoOperacion() {

		// This returns the highest-ranked type in the list, not the field set by setTipoOperacion.
		return getTipoOperacionAAuditar();
	}

	/**
	 * Establece el tipo de operación asociado al objeto de datos
	 * @param tipoOperacion Tipo de Operación invocada
	 */
	private void setTipoOperacion(TIPO_OPERACION tipoOperacion) {

		this.tipoOperacion = tipoOperacion;
		// Duplicates and null are appended as given. Neither changes the result of the contains
		// checks in the ranking.
		aniadirTipoInvocado(tipoOperacion);
	}
	
	/**
	 * Devuelve el tipo de operación en la lista que va a ser auditado.
	 * <p> Esta situación se da cuando en un use case se invocan
	 * una serie de operaciones, siendo necesario obtener el tipo de
	 * operación de mayor relevancia entre los datos reflejados en la lista.
	 * @return El tipo de operación en la lista que va a ser auditado
	 */
	private TIPO_OPERACION getTipoOperacionAAuditar() {

		// The ranking from high to low is PROCESO_ASINCRONO, JMS, TAREA_PLANIFICADA, SERVICIO_WEB,
		// PETICION_WEB. An empty list, or one holding only null or OPERACION_INTERNA, falls
		// through to OPERACION_INTERNA.
		if (tiposOperacionInvocadas.contains(TIPO_OPERACION.PROCESO_ASINCRONO)) {
			return (TIPO_OPERACION.PROCESO_ASINCRONO);
		}else if (tiposOperacionInvocadas.contains(TIPO_OPERACION.JMS)) {
			return (TIPO_OPERACION.JMS);
		}else if (tiposOperacionInvocadas.contains(TIPO_OPERACION.TAREA_PLANIFICADA)) {
			return (TIPO_OPERACION.TAREA_PLANIFICADA);
		}else if (tiposOperacionInvocadas.contains(TIPO_OPERACION.SERVICIO_WEB)) {
			return (TIPO_OPERACION.SERVICIO_WEB);
		}else if (tiposOperacionInvocadas.contains(TIPO_OPERACION.PETICION_WEB)) {
			return (TIPO_OPERACION.PETICION_WEB);
		}else {
			return (TIPO_OPERACION.OPERACION_INTERNA);
		}		
	}

	/**
	 * Añade el tipo de operación a la lista de tipos
	 * @param tipoOperacion Tipo de Operación invocada
	 */
	private void aniadirTipoInvocado(TIPO_OPERACION tipoOperacion) {
		
		tiposOperacionInvocadas.add(tipoOperacion);
	}
	
	/**
	 * Devuelve si está activado el servicio de marcado de conexiones
	 * @return <code>true</code> si está activado, <code>false</code> en caso contrario
	 */
	public boolean isServicioActivado() {
		
		// This is never null, because both constructor branches and the field initialiser assign a
		// non-null Boolean.
		return servicioActivado.booleanValue();
	}
}
