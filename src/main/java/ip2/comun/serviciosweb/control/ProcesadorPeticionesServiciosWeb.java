package ip2.comun.serviciosweb.control;

import ip2.comun.excepciones.control.ExcepcionFuncionalWebSeguridad;

import java.util.HashMap;

/**
 * SOLO PARA USO INTERNO DE CAD. Clase de control.<br>
 * Clase que almacena las peticiones en curso al servicio web, identificadas por usuario,
 * por token o por IP. Esta clase es un singleton, ya que desde cualquier punto que se instancie, 
 * debe tener la misma información.
 */
public class ProcesadorPeticionesServiciosWeb {
	
	/** Atributo estático para almacenar los identificadores y sus correspondientes
	 * peticiones.
	 */
	private static HashMap listaUsuarios = null;
	/** Singleton instance */
	private static ProcesadorPeticionesServiciosWeb peticionesUsuarios = null;
	
	/** Nº máximo de peticiones a procesar simultáneamente en el servicio web. */
	private static int numMaxPeticiones = 0;
	
	/** Indicador del criterio de limitación seguido. Por defecto, limitación de peticiones por usuario. */
	private static String criterioLimitacion = "USUARIO";
	
	/** Indicador de si el limitador está activado. Por defecto, no está activado. */
	private static Boolean limitadorActivado = Boolean.FALSE;
	
	/* Tipo de peticiones reconocidas */
	/** Tipo de petición: Petición hecha por usuario */
	public static final int TIPO_PETICION_USUARIO = 0;
	/** Tipo de petición: Petición hecha por token */
	public static final int TIPO_PETICION_TOKEN = 1;
	/** Tipo de petición: Petición hecha por IP */
	public static final int TIPO_PETICION_IP = 2;	
		
	/**
	 * Metodo Constructor
	 */
	private ProcesadorPeticionesServiciosWeb() {		
		// The map exists only after the first getInstancia call. sumarPeticion and restarPeticion
		// rely on their callers having called getInstancia first.
		listaUsuarios = new HashMap();
	}
	
	/**
	 * Método que devuelve el singleton de la clase.
	 * @return ProcesadorPeticionesServiciosWeb instancia del singleton de la clase
	 */
	private static synchronized ProcesadorPeticionesServiciosWeb getInstancia() {
	    // The first call only creates the instance. A later call turns the limiter on if a
	    // positive maximum and a criterion are set. It never turns the limiter off, and the next
	    // such call undoes a desactivarLimitador.
	    if (peticionesUsuarios == null) {
	    	peticionesUsuarios = new ProcesadorPeticionesServiciosWeb();	
	    } else if (numMaxPeticiones > 0 && criterioLimitacion != null) { // También se activa el limitador si se ha inicializado posteriormente
	    	// Se activa el limitador
	    	limitadorActivado = Boolean.TRUE;
	    }
	    return peticionesUsuarios;
	}
	
	/**
	 * Método que inicializa el Nº máximo de peticiones a procesar.
	 * @param numMaxPeticiones Contiene el valor del nº máximo de peticiones a procesar.
	 */
	public static synchronized void setNumMaxPeticiones(int numMaxPeticiones) {
		// getInstancia runs before the new value is stored, so activation happens on the following
		// call, not this one. For example, setNumMaxPeticiones(5) on a fresh class leaves the
		// limiter off; a later setCriterioLimitacion or getNumMaxPeticiones turns it on.
		getInstancia();
		ProcesadorPeticionesServiciosWeb.numMaxPeticiones = numMaxPeticiones;
	}
	
	/**
	 * Método que inicializa el criterio de limitación de peticiones.
	 * @param criterio Contiene el criterio de limitación de peticiones.
	 */
	public static synchronized void setCriterioLimitacion(String criterio) {
		getInstancia();
		criterioLimitacion = criterio;
	}
	
	/**
	 * Método que indica si el criterio de limitación es por usuario.
	 * @return Boolean con el valor true si es por usuario,
	 * en caso contrario false.
	 */
	public static synchronized Boolean isCriterioLimitacionPorUsuario() {
		// The comparison ignores case, so "usuario" also matches. A null criterion set through
		// setCriterioLimitacion raises NullPointerException here.
		return Boolean.valueOf(criterioLimitacion.equalsIgnoreCase("USUARIO"));
	}
	
	/**
	 * Método que indica si el limitador de peticiones está activado.
	 * @return Boolean que indica si está activado el limitador, en caso contrario
	 * false.
	 */
	public static synchronized Boolean isLimitadorActivado() {
		return limitadorActivado;
	}	
	
	/**
	 * Método que establece a false el indicador de limitador activo.
	 */
	public static synchronized void desactivarLimitador() {
		limitadorActivado = Boolean.FALSE;
	}	
	
	/**
	 * Método que establece a true el indicador de limitador activo.
	 */
	public static synchronized void activarLimitador() {
		limitadorActivado = Boolean.TRUE;
	}
		
	/**
	 * Método que procesa una nueva petición realizada al servicio web.
	 * @param dato con el dato para obtener la petición.
	 * @param tipo con el tipo de petición
	 * @return int con el número de peticiones tras la suma de la petición.
	 * @exception ExcepcionFuncionalWebSeguridad si se alcanza el número máximo de
	 * peticiones configurado.
	 */
	protected static synchronized int procesarPeticion(String dato, int tipo) throws ExcepcionFuncionalWebSeguridad {
		int numPeticiones = 0;
		// With the limiter off, nothing is counted and 0 is returned. A request counted while the
		// limiter was on and released after it was turned off keeps its count.
		if (limitadorActivado.booleanValue()) {
			getInstancia();
			numPeticiones = sumarPeticion(getIdentificador(dato, tipo));
		}
		return numPeticiones;
	}
	
	/**
	 * Método que elimina una petición procesada que estaba almacenada.
	 * @param dato con el dato para obtener la petición
	 * @param tipo con el tipo de petición
	 * @return int con el número de peticiones tras la resta de la petición.
	 * @exception ExcepcionFuncionalWebSeguridad si se produce algún otro error.
	 */
	protected static synchronized int eliminarPeticionProcesada(String dato, int tipo) throws ExcepcionFuncionalWebSeguridad {
		int numPeticiones = 0;
		if (limitadorActivado.booleanValue()) {
			getInstancia();
			numPeticiones = restarPeticion(getIdentificador(dato, tipo));
		}	    		
		return numPeticiones;
	}
	
	
	/**
	 * Método que devuelve el número máximo de peticiones configurado.
	 * @return int con el número de peticiones.
	 */
	protected static synchronized int getNumMaxPeticiones() {
		getInstancia();
		return numMaxPeticiones;
	}
	
	/**
	 * Método que procesa una nueva petición realizada al servicio web.
	 * @param identificador con el identificador para obtener la petición.
	 * @return int con el número de peticiones tras la suma de la petición.
	 * @exception ExcepcionFuncionalWebSeguridad si se alcanza el número máximo de
	 * peticiones configurado.
	 */
	private static synchronized int sumarPeticion(String identificador) throws ExcepcionFuncionalWebSeguridad {
		// Counts are kept per identifier. A new identifier is stored as 1, 1 is returned and
		// the maximum is not checked. Otherwise a stored n becomes n+1 and is rejected when n+1 >
		// maximum. With a maximum of 3, stored 2 moves to 3 and stored 3 is rejected, so at most 3
		// requests are in progress at once.
		int numPeticiones = 0;
		// Si está el usuario en la lista, se suma el valor
		if (listaUsuarios.containsKey(identificador)) {
			// Sumamos una petición mas al usuario
			numPeticiones = ((Integer)listaUsuarios.get(identificador)).intValue() + 1;
			/* Si se ha alcanzado el nº máximo se rechaza la petición. Si el valor almacenado era 0,
			 * se trata como un error de contabilización. */
			if (numPeticiones > getNumMaxPeticiones()) {
				// A stored 0 can only come from restarPeticion. It reaches this branch only when
				// the maximum is 0 or less.
				if (((Integer)listaUsuarios.get(identificador)).intValue() == 0) {
					// Se ha producido un error y no se ha podido sumar la petición
					StringBuffer info = new StringBuffer("Se produjo un error al contabilizar la petición ");
					info.append(getDatoFromIdentificador(identificador)).append(". Puede que este error impida que se sigan procesando peticiones.");
				    // Se lanza la excepción para que el usuario sea notificado del error
				    throw new ExcepcionFuncionalWebSeguridad("FRACC.WES.FUN.000", 
										    			ProcesadorPeticionesServiciosWeb.class.getName(),
										    			"sumarPeticion()",
										    			new Object[] {identificador},
										    			info.toString());	
				} else {
					StringBuffer info = new StringBuffer("Se ha superado el número máximo ");
					info.append("de peticiones no finalizadas ").append(getDatoFromIdentificador(identificador)).append(" y no se procesarán más hasta que no finalicen las ya iniciadas.");
					info.append("El número de peticiones máximas es de ").append(getNumMaxPeticiones()).append(".");
					// Se lanza la excepción para que el usuario tenga constancia del mensaje
					throw new ExcepcionFuncionalWebSeguridad("FRACC.WES.FUN.000", 
										    			ProcesadorPeticionesServiciosWeb.class.getName(),
										    			"sumarPeticion()",
										    			new Object[] {identificador},
										    			info.toString());
				}
			}
			// En caso contrario, sustituimos la información
			listaUsuarios.put(identificador, numPeticiones);
		} else { // Si no está el usuario, lo añadimos con el valor 1
			listaUsuarios.put(identificador,1);
			numPeticiones = 1;
		}
		
		return numPeticiones;
	}
	
	/**
	 * Método que resta una petición procesada.
	 * @param identificador con el identificador para obtener la petición.
	 * @return int con el número de peticiones tras la resta de la petición.
	 * @exception ExcepcionFuncionalWebSeguridad si se produce algún otro error.
	 */
	private static synchronized int restarPeticion(String identificador) throws ExcepcionFuncionalWebSeguridad {
		// A stored 0 would become -1, so an exception is thrown and the map is left unchanged. An
		// unknown identifier is registered with 0, and 0 is returned.
		int numPeticiones = 0;
		// Si está el usuario en la lista, se resta el valor
		if (listaUsuarios.containsKey(identificador)) {
			// Restamos una petición al usuario
			numPeticiones = ((Integer)listaUsuarios.get(identificador)).intValue() - 1;
			if (numPeticiones == -1) {
				// Se ha producido un error al contabilizar la petición
				StringBuffer info = new StringBuffer("Se produjo un error al contabilizar la petición ");
				info.append(getDatoFromIdentificador(identificador)).append(". Puede que este error impida que se sigan procesando peticiones.");
			    // Se lanza la excepción para que el usuario sea notificado del error
			    throw new ExcepcionFuncionalWebSeguridad("FRACC.WES.FUN.000", 
									    			ProcesadorPeticionesServiciosWeb.class.getName(),
									    			"sumarPeticion()",
									        			new Object[] {identificador},
									        			info.toString());	
			}
			// En caso en que haya bajado 1 petición la sustituimos
			listaUsuarios.put(identificador, numPeticiones);
		} else { // Si no está registrado, se añade con el valor 0
			listaUsuarios.put(identificador,0);
		}
		return numPeticiones;
	}
	
	/**
	 * Método que devuelve el identificador en función del tipo de peticion y
	 * el dato que se recibe postfijado al identificador.
	 * @param dato con el dato a utilzar para el identificador
	 * @param tipo con el tipo de petición
	 * @return Identificador requerido
	 */
	private static synchronized String getIdentificador(String dato, int tipo) {
		// The identifier is a two-character prefix followed directly by the data, with no
		// separator: user "juan" gives "USjuan" and a null dato gives "USnull". An unknown tipo
		// raises IllegalStateException, which is unchecked.
		String identificador = null;
		String prefijo="ER";
		if (tipo == TIPO_PETICION_USUARIO) prefijo = "US"; 
		else if (tipo == TIPO_PETICION_TOKEN) prefijo = "TK";
		else if (tipo == TIPO_PETICION_IP) prefijo = "IP";
		// Tipo de petición no reconocido
		if ("ER".equals(prefijo)) {
			throw new IllegalStateException(new StringBuilder("El tipo de petición no está soportado por ").append(ProcesadorPeticionesServiciosWeb.class.getName()).toString());
		}
		identificador = new StringBuffer(prefijo).append(dato).toString();
		return identificador;
	}
	
	/**
	 * Método que devuelve una descripción legible del identificador para los mensajes.
	 * @param identificador con el identificador de la petición
	 * @return descripción del tipo y el dato del identificador
	 */
	private static synchronized String getDatoFromIdentificador(String identificador) {
		String prefijo="ER";
		String preposicionArticulo = "ER";
		// Se obtiene el tipo identificado
		preposicionArticulo = (identificador.startsWith("TK") ? "del" : (identificador.startsWith("US") ? "del" : (identificador.startsWith("IP") ? "de la" : "ER")));
		prefijo = (identificador.startsWith("TK") ? "token" : (identificador.startsWith("US") ? "usuario" : (identificador.startsWith("IP") ? "dirección IP" : "ER")));

		// Tipo de petición no reconocido
		if ("ER".equals(prefijo)) {
			throw new IllegalStateException(new StringBuilder("El tipo de petición no está soportado por ").append(ProcesadorPeticionesServiciosWeb.class.getName()).toString());
		}

		// The two-character prefix is dropped and the rest of the identifier is quoted:
		// "USjuan" gives del usuario 'juan'.
		return new StringBuffer(preposicionArticulo).append(" ").append(prefijo).append(" ").append("'").append(identificador.substring(2, identificador.length())).append("'").toString();
	}	
}
