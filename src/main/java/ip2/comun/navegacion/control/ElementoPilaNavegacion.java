package ip2.comun.navegacion.control;

import ip2.comun.utilidades.http.UtilidadesHTTP;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Contiene informaci√≥n que permite recrear cualquier request.
 * Entidad del modelo lView
 */
public final class ElementoPilaNavegacion implements Comparator, Serializable {

	/**
	 * El identificador de la pantalla lView. Junto con la acci√≥n de control y el estado
	 * identifica un paso de control.
	 */
	private long idpag = -1;
	/**
	 * La acci√≥n de control
	 */
	private String accion = null;
	/**
	 * El estado
	 */	
	private int estado = -1;
	/**
	 * Par√°metros
	 */
	private Hashtable parametros = null;
	
	
	// Mascara de bits
	// Si el elemento tiene definido idpag entonces caso |= 1.
	// Si el elemento tiene definido accion entonces caso |= 2.
	// Si el elemento tiene definido estado entonces caso |= 4.
	private static final short MASCARA_BIT_IDPAG = 1;
	private static final short MASCARA_BIT_ACCION = 2;
	private static final short MASCARA_BIT_ESTADO = 4;
	

	// Posibles casos.
	private static final short CASO_NADA                    =                             0;
	/**
	 * Only these combinations are handled in equals. Any other mix, such as idpag with estado (5)
	 * or estado alone (4), falls to default and never matches.
	 */
	private static final short CASO_IDPAG                   =                             MASCARA_BIT_IDPAG;
	private static final short CASO_ACCION                  =                             MASCARA_BIT_ACCION;
	private static final short CASO_IDPAG_ACCION            =                             MASCARA_BIT_IDPAG | MASCARA_BIT_ACCION;
	private static final short CASO_ACCION_ESTADO           =                             MASCARA_BIT_ACCION | MASCARA_BIT_ESTADO;
	private static final short CASO_IDPAG_ACCION_ESTADO     =                             MASCARA_BIT_IDPAG | MASCARA_BIT_ACCION |
																						   MASCARA_BIT_ESTADO;

	
	// Por defecto el elemento no tiene definido ninguno de sus campos de identidad.
	// Este atributo indica cu√°les de ellos lo tienen (cu√°l es su caso).
	private short caso = CASO_NADA;
	


	/**
	 * Obtener un reflejo de este objeto en una URL con la ACCION, el ESTADO y los par√°metros.
	 * @return String Los pares NOMBRE-VALOR de los par√°metros correctamente encoded
	 */
	public String toURL(){
		// Each key holds a String[] and every value becomes its own pair, so x=[1,2] adds
		// &x=1&x=2. Only the values go through urlEncode; names, ACCION and ESTADO are appended as
		// they are. A null accion prints as "null". Key order follows the Hashtable enumeration,
		// not the order the parameters were added.
		StringBuffer sb = new StringBuffer();
		sb.append("ServletAccion?");
		sb.append("ACCION=").append(getAccion()).append("&ESTADO=").append(getEstado());			
	
		if(getParametros() != null) {	
			Enumeration en=getParametros().keys();
			while(en.hasMoreElements()){
				String clave=(String)en.nextElement();
				String[] valores = (String[]) parametros.get(clave);
				for (int i = 0; i < valores.length; i++) {
					sb.append("&").append(clave).append("=").append(UtilidadesHTTP.urlEncode(valores[i]));
				}
			
			}
		}
		return sb.toString();
	}

	public String toString() {
		return new StringBuffer("{")
			.append(getClass().getName())
			.append(" >>> [")
			.append(ToStringBuilder.reflectionToString(this))
			.append("]}")
			.toString();
	}


	//////////////////////////////////////////////////
	//
	// Implementacion del metodo compare
	//
	//////////////////////////////////////////////////
	
	public int compare(Object obj1, Object obj2) {
		return 0;
	}

	

	//////////////////////////////////////////////////
	//
	// Implementacion del metodo equals
	//
	//////////////////////////////////////////////////
	
	
	
	public boolean equals(Object obj) {
				
		// Stack.search calls key.equals(stacked), so this is the search key and ep is the element
		// on the stack. Only fields defined in both are compared. With no field in common, the
		// first element checked matches. idpag matches when the stacked id is strictly lower: key
		// 5 matches stacked 4 but not 5.
		ElementoPilaNavegacion ep = (ElementoPilaNavegacion)obj;

		// Solo se comparan los campos definidos en ambos elementos
		switch ( ep.caso & caso ) {
			case CASO_NADA: 
				return true;
			case CASO_IDPAG: 
				return ep.getIdpag() < idpag;
			case CASO_ACCION: 
				return ep.getAccion().equals(accion);
			case CASO_IDPAG_ACCION: 
				return ep.getIdpag() < idpag && ep.getAccion().equals(accion);
			case CASO_ACCION_ESTADO:
				return ep.getEstado() == estado && ep.getAccion().equals(accion);
			case CASO_IDPAG_ACCION_ESTADO:				
				return ep.getIdpag() < idpag && ep.getEstado() == estado && ep.getAccion().equals(accion);
			default:
				return false;
			}

	}
	
	

	// ********************************* GETTERS & SETTERS **************************************************** //

	public long getIdpag() { return idpag; }
	/**
	 * -1 means "undefined". Setting it clears the idpag bit, so equals ignores idpag.
	 */
	public void setIdpag( long newIdpag) { 
		idpag = newIdpag;
		if ( idpag == -1 )
			caso = (short) (caso & ~MASCARA_BIT_IDPAG);
		else 
			caso |= MASCARA_BIT_IDPAG;
	}


	public String getAccion() {	return accion; }
	/**
	 * null clears the accion bit in the same way.
	 */
	public void setAccion(String newAccion) { 
		accion = newAccion;
		if ( newAccion == null )
			caso = (short) (caso & ~MASCARA_BIT_ACCION);
		else 
			caso |= MASCARA_BIT_ACCION;
	}

	public int getEstado() { return estado; }
	/**
	 * -1 clears the estado bit in the same way.
	 */
	public void setEstado(int newEstado) { 
		estado = newEstado;
		if ( estado == -1 )
			caso = (short) (caso & ~MASCARA_BIT_ESTADO);
		else 
			caso |= MASCARA_BIT_ESTADO;
	}

	public Hashtable getParametros() { return parametros; }
	/**
	 * Parameters are not part of the identity and never change caso.
	 */
	public void setParametros(Hashtable newParametros) { parametros = newParametros; }

}
