package ip2.comun.navegacion.control;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaWeb;
import ip2.comun.trazas.negocio.Traza;

import java.io.Serializable;
import java.util.EmptyStackException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

/**
 * Pila de navegación. 
 * Guarda los elementos (acción, estado y parámetros) de las peticiones por las que ha pasado el usuario.
 */
public class PilaNavegacion extends Stack implements Serializable {

    /**
     * El nombre de esta clase
     */
    private static final String ESTA_CLASE = PilaNavegacion.class.getName();

    /**
     * Máximo número de entradas en la pila de navegacion. 
     */
    int maxEntradasPila = MAX_ENTRADAS_PILA_DEFECTO;
    
    /**
     * Contador para generar los identificadores de página. 
     */
    private static long contador = 0;

    /**
     * Constante para el máximo numero de entradas por defecto en la pila de navegacion. 
     */
    private static final int MAX_ENTRADAS_PILA_DEFECTO = 20;

    
    /**
     * Constructor por defecto. Establece que se emplea el número máximo de entradas
     * por defecto.
     */
    public PilaNavegacion() { }


    /**
     * Constructor para establecer un valor de máximo numero de entradas en la pila de navegacion. .
     * @param maxEntradas int Número máximo de entradas
     */
    public PilaNavegacion( int maxEntradas ) {
        // 0 makes every apilar fail. A negative value never equals size(), so no limit applies.
        maxEntradasPila = maxEntradas;
    }

	
    /**
     * Apila un elemento construido a partir de la petición.
     * @param req la peticion http
     * @return long el idpag del elemento apilado
     * @throws ExcepcionTecnicaWeb si la pila está llena o la petición no trae la acción
     */
    public long apilar(  HttpServletRequest req )
              throws ExcepcionTecnicaWeb { 
	
		// Se controla el número máximo de entradas en la pila
		if(this.size() == maxEntradasPila)
			throw new ExcepcionTecnicaWeb("FRACC.NAV.TEC.001", ESTA_CLASE, "apilar", 	
										  "Se han superado el n\u00famero m\u00e1ximo de entradas en la pila");

		// The element is built after the full-stack check, so a push rejected for a full stack
		// uses no id. A push rejected for a missing ACCION has already consumed one.
		ElementoPilaNavegacion elem = construirElementoPila(req);
		if ( elem.getAccion() == null )
			throw new ExcepcionTecnicaWeb("FRACC.NAV.TEC.001", ESTA_CLASE, "apilar", 	
					"No se ha recibido la acci\u00f3n en la Request HTTP");

		// Every element pushed here has accion, estado (0 if absent) and idpag set, so all three
		// bits of caso are on.
		super.push( elem );
		
		return elem.getIdpag();
	}

    
    /**
     * Desapila un elemento y lo devuelve. Se podrá utilizar el elemento accion, estado.
     * Estos parámetros permitirán discriminarlo.
     * @param accion parametro de accion
     * @param estado int con el estado de la ejecucion
     * @param idpag identificador de página
     * @return ElementoPilaNavegacion el elemento de la ejecucion
     */
	public ElementoPilaNavegacion desapilar(String accion, int estado, long idpag){		
		// A -1 or null argument leaves that field undefined, so it takes no part in the match.
		ElementoPilaNavegacion elem = new ElementoPilaNavegacion();
		elem.setIdpag(idpag);
		elem.setAccion(accion);
		elem.setEstado(estado);
		return desapilar(elem);
	}
	
    
    /**
     * Desapila un elemento y lo devuelve. Se podrá utilizar el elemento idpag.
     * @param idpag identificador de página
     * @return ElementoPilaNavegacion el elemento de la ejecucion
     */
	public ElementoPilaNavegacion desapilar(long idpag){		
		// idpag -1 gives a key with no fields, which matches the top element.
		ElementoPilaNavegacion elem = new ElementoPilaNavegacion();
		elem.setIdpag(idpag);
		return desapilar(elem);
	}

	
    /**
     * Desapila un elemento y lo devuelve.
     * @param accion accion a ejecutar
     * @return ElementoPilaNavegacion el elemento de la ejecucion
     */
	public ElementoPilaNavegacion desapilar(String accion){		
		// Matches the topmost element with the same accion, whatever its estado or idpag.
		ElementoPilaNavegacion elem = new ElementoPilaNavegacion();
		elem.setAccion(accion);
		return desapilar(elem);
	}


	/**
	 * Añade al elemento cima los parámetros de la lista que están presentes en la petición.
	 * Los parámetros de la lista que no están en la petición se eliminan del elemento.
	 * @param req La peticion HTTP
	 * @param lista Lista de parametros separados por comas
	 * @param idpag identificador de página
	 * @throws ExcepcionTecnicaWeb si ocurre algún problema.
	 */
    public void agregarParametrosACima( HttpServletRequest req, 
										String lista,
										long idpag)
				throws ExcepcionTecnicaWeb {
		
		String nombreParametro = null;
		StringTokenizer st = null;
		Integer memParamsEst = null;
		
		// Se busca el elemento con idpag menor que idpag+1
		idpag = idpag == -1 ? -1 : idpag + 1;
		
		// Memoria de la acción y estado del elemento a recuperar
		String memParamsAcc = req.getParameter("MEMPARAMSACC");
		String memParamsEstStr = req.getParameter("MEMPARAMSEST");
						
		// EL ELEMENTO DE LA PILA PARA LA ACCION Y ESTADO CONCRETO
		ElementoPilaNavegacion elemPila = null;
		
		// idpag was raised by one because stacked ids must be strictly lower than the key. Asking
		// for 4 gives key 5, which matches the topmost element with id 4 or less.
		if(memParamsAcc != null && memParamsEstStr != null){

			// Desapilar el elemento con la accion y estado que vienen en los parametros
			try {
				// If this is not an integer, ExcepcionTecnicaWeb is thrown before anything is
				// popped.
				memParamsEst = new Integer(req.getParameter("MEMPARAMSEST"));			
			}catch( NumberFormatException nfEx){
				Object[] args = new Object[]{req, lista, new Long(idpag)};
                throw new ExcepcionTecnicaWeb("FRACC.NAV.TEC.003", ESTA_CLASE, "agregarParametrosACima()" , 
											  args, nfEx, "El par\u00e1metro MEMPARAMSEST no se defini\u00f3 correctamente (no contiene un entero)");
			}  
	
			elemPila = desapilar(memParamsAcc, memParamsEst.intValue(),  idpag);			
			
		} else {
			// Only idpag takes part here. With -1 the top element is taken.
			elemPila = desapilar(idpag);
		}
		
		// No match leaves the stack unchanged. Otherwise the element and everything above it have
		// been popped. Pushing it back below leaves it on top with the newer entries gone, so the
		// size check is not needed.
		if(elemPila == null) return;
		
		// Recorrer la relación de parámetros que se indica
		st = new StringTokenizer(lista, ",", false);
			
		// Names are trimmed. An empty list changes no parameter, but the element is still pushed
		// back.
		while(st.hasMoreTokens()) {
			nombreParametro = st.nextToken().trim();
			
			if (elemPila.getParametros() == null){
				elemPila.setParametros(new Hashtable());	
			}

			// Si el parámetro no se encuentra en la request se elimina de los parámetros del elemento
			String[] valor = req.getParameterValues(nombreParametro);
			// A name present in the request replaces the whole String[]. An absent name removes
			// the entry.
			if (valor == null)
				elemPila.getParametros().remove(nombreParametro);
			else
				elemPila.getParametros().put(nombreParametro, valor);
			
			
		}//end while
		
		// El elemento con todos los parámetros definitivos, se anhade a la pila
		push(elemPila);

            
	}//end agregarParametrosACima

    
    /**
     * Vacía la pila
     */
    public void vaciar() {
    	super.clear();
    }
    
   
    /**
     * Convierte el objeto en el formato en el que debe aparecer.
     * @return String el valor de la pila
     */
    public String toString() {
    	StringBuffer sb=new StringBuffer("{")
    						.append(getClass().getName())
    						.append(" >>> [");
    	
    	ElementoPilaNavegacion el = null;
    	
    	// elements() runs from the bottom of the stack to the top.
    	Enumeration en=this.elements();	
    	while (en.hasMoreElements()) {
    		el=(ElementoPilaNavegacion)en.nextElement();
    		sb.append(el.toString()).append(", ");
    	}
    	// Drops the trailing ", " left by the last element.
    	if(size()>0) sb.delete(sb.length()-2, sb.length());
    	
    	sb.append("]}");
    	
    	return sb.toString();
    }


	/**
	 * Si el parametro es falso se devuelve el toString del objeto. 
	 * @param resumen true si solo el resumen
	 * @return String el valor de la pila 
	 */
	public String toString(boolean resumen) {
		if (resumen) {
			StringBuffer cadena=new StringBuffer("");
			ElementoPilaNavegacion el = null;
			Enumeration en=this.elements();	
			while (en.hasMoreElements()) {
				el=(ElementoPilaNavegacion)en.nextElement();
				// Listed oldest first, bottom to top.
				cadena.append("ID=").append(el.getIdpag())
				.append(" | AC=").append(el.getAccion())
				.append(" | ES=").append(el.getEstado())
				.append("  >  ");
			}
			return cadena.toString();	
		} else   
			return this.toString();
    	
	}

	
	/**
	 * Representación de la pila dibujada como una pila. 
	 * @return String el valor de la pila 
	 */
	public String toStringComoPila() {
		StringBuffer cadena=new StringBuffer("");
		ElementoPilaNavegacion el = null;
		
		cadena.append(Traza.RETORNO_CARRO);
		cadena.append("|                                 |");
		
		Enumeration en=this.elements();	
		while (en.hasMoreElements()) {
			el=(ElementoPilaNavegacion)en.nextElement();

			cadena.append(Traza.RETORNO_CARRO);
			cadena.append("|---------------------------------|");
			cadena.append(Traza.RETORNO_CARRO);
			
			StringBuffer relleno = new StringBuffer("");
			// Pads accion to 10 characters: "ver" gets 7 spaces, and 10 or more characters get
			// none. This needs a non-null accion, which apilar ensures.
			for(int i=0; i<10-el.getAccion().length();i++) {
				relleno.append(" ");
			}
					
			// One-digit ids and estados get an extra space to keep the right border aligned.
			cadena.append("|  ID=").append(el.getIdpag())
			.append(new Long(el.getIdpag()).toString().length()==1?"  ":" ").append("\u00b7").append("  AC=").append(el.getAccion())
			.append(relleno).append("\u00b7").append("  ES=").append(el.getEstado())
			.append(new Integer(el.getEstado()).toString().length()==1?"  |":" |");
						
		}

		cadena.append(Traza.RETORNO_CARRO);
		cadena.append("|---------------------------------|");
		cadena.append(Traza.RETORNO_CARRO);

		return cadena.toString();
	}

	
	// ****************************************************** GETTERS & SETTERS ****************************************************** //
	
    /**
     * Devuelve el nÃºmero mÃ¡ximo de pÃ¡ginas que puede absorber la pila de navegaciÃ³n
     * @return int el nÃºmero mÃ¡ximo de pÃ¡ginas que puede absorber la pila de navegaciÃ³n
     */
    public int getMaxEntradasPila(){ return maxEntradasPila; }
	
	
	// ****************************************************** METHODS ****************************************************** //

    /**
     * Identificar las pantallas lView. La primera pantalla lView tendrÃ¡ el id = 0.
     * @return id long el id
     */
    private static synchronized long siguienteIdentificador() {
        // The counter is static, so all stacks in the JVM share it: one stack's ids rise but can
        // skip values. Static fields are not serialized, so the counter restarts at 0 in a new JVM
        // while a restored stack may still hold ids it will hand out again.
        return contador++;
    }

 
    /**
     * Construir un elemento de la pila a partir de la petición. Los parámetros ACCION y ESTADO
     * definen la acción y el estado del elemento; el resto se guardan como parámetros del elemento.
     * @param req la peticion HTTP
     * @return elem el elemento de la pila
     */
	private static final ElementoPilaNavegacion construirElementoPila( HttpServletRequest req ) {
		ElementoPilaNavegacion elem = new ElementoPilaNavegacion();
		Hashtable params = new Hashtable();

		// Recorrer los pares nombre-valor de la request y 
        // almacenarlos en una Hashtable que será el valor elem
		for (Enumeration en = req.getParameterNames(); en.hasMoreElements();) {
			// For a repeated ACCION or ESTADO, getParameter gives the first value. A non-numeric
			// ESTADO throws NumberFormatException out of apilar. Every other parameter keeps all
			// of its values.
			String nombre = (String)en.nextElement();

			// Nombre del atributo ACCION de la request
			if ("ACCION".equals(nombre))
				elem.setAccion(req.getParameter("ACCION"));

			// Nombre del atributo ESTADO de la request
			else if ("ESTADO".equals(nombre))
				elem.setEstado( Integer.parseInt( req.getParameter("ESTADO")) );

			// En otro caso un parametro cualquiera
			else
				params.put(nombre, req.getParameterValues(nombre));
		}
		// With no other parameters, parametros stays null.
		if(params.size() > 0) elem.setParametros(params);
		// Obtenemos un identificador para identificar el punto del historial en el cual estamos
		elem.setIdpag(siguienteIdentificador());
		// Si no tiene un estado vale 0.
		if(elem.getEstado() == -1)	elem.setEstado(0);

		return elem;
	}

   /**
     * Busca el elemento elem y desapila todos los elementos hasta él, incluido.
     * @param elem el elemento de la pila navegacion
     * @return ElementoPilaNavegacion el elemento de la pila de navegacion buscado
     */
	private ElementoPilaNavegacion desapilar( ElementoPilaNavegacion elem ){
		
		ElementoPilaNavegacion elementoDesapilado = null;
				
		// An empty stack returns null without searching.
		if ( empty() ) return null;
	
		// Obtener la posición en la que está el elemento
		int indice=search(elem);
	
		// Si ese elemento está en la pila, desapilar todos los elementos que están por encima de él.
		// El elemento superior de la pila tiene un numero indice de 1.
		// Si el numero es -1, el elemento no esta en la estructura de datos.
		if(indice != (-1)){
			// search() scans from the top and calls elem.equals(stacked), so the fields defined in
			// elem decide the match. indice 1 is the top: with indice 3, two elements are popped
			// and the third is returned.
			try {
				for( int i = 1; i < indice; i++ ) {
					pop();
				}
				// Desapilar el elemento
				elementoDesapilado = (ElementoPilaNavegacion) pop();
			} catch( EmptyStackException ese ) {
				// En caso de que la pila se vacie se devuelve un elemento null
			}
		}
		
		return elementoDesapilado;
	}


}// end class
