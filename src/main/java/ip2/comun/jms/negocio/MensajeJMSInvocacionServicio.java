package ip2.comun.jms.negocio;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Clase que encapsula el mensaje enviado por el emisor JMS para solicitar
 * la ejecuci\u00f3n de un servicio. Los atributos del servicio contenidos en
 * {@link #atributosServicio} deben especificarse en el method signature 
 * indicado con la propiedad {@link #servicio} de la instancia de 
 * <code>MensajeJMSInvocacionServicio</code>. y los argumentos de este
 * <code>Collection</code> deben estar en el orden correcto y coincidir en 
 * cantidad y formato con lo definido para los de la signatura del m\u00e9todo.
 * <p>
 * <strong>ATENCI\u00d3N: los atributos (argumentos) del
 * m\u00e9todo deben enviarse en la misma orden en la que se definen en la 
 * signatura del m\u00e9todo.</strong>
 */
public class MensajeJMSInvocacionServicio extends MensajeJMS {

	private String servicio;
	private Collection atributosServicio;
	
	public MensajeJMSInvocacionServicio() {
		super();
	}
	
	/**
	 * Constructor que crea un objeto <code>MensajeJMSInvocacionServicio</code> 
	 * instanciado con el par\u00e1metro de entrada <code>servicio</code>.
	 * @param servicio con el method signature del servicio que debe invocarse.
	 */	
	public MensajeJMSInvocacionServicio(String servicio) {
		super();
		if (servicio == null) throw new IllegalArgumentException("El argumento del método era nulo.");
		this.setServicio(servicio);
	}	
	
	/**
	 * Constructor que crea un objeto <code>MensajeJMSInvocacionServicio</code> 
	 * instanciado con los par\u00e1metros de entrada.
	 * @param servicio con el method signature del servicio que debe invocarse.
	 * @param atributosServicio es una colecci\u00f3n que contiene
	 * 		                    los valores de los atributos (argumentos) del
	 *                          m\u00e9todo a ejecutar.
	 */
	public MensajeJMSInvocacionServicio(String servicio, Collection atributosServicio) {
		super();
		if (servicio == null || atributosServicio == null) {
			throw new IllegalArgumentException("Alguno de los argumentos del método era nulo.");
		}
		this.setServicio(servicio);
		this.setAtributosServicio(atributosServicio);
	}
	
	public void setServicio(String servicio) {
		this.servicio = servicio;
	}

	public String getServicio() {
		return servicio;
	}

	public void setAtributosServicio(Collection atributosServicio) {
		this.atributosServicio = atributosServicio;
	}

	public Collection getAtributosServicio() {
		return atributosServicio;
	}
	
	public void addAtributoServicio(Object atributo) {
		if (this.getAtributosServicio() == null) {
			this.setAtributosServicio(new ArrayList());
		}
		this.getAtributosServicio().add(atributo);
	}

	public String toString() {
		return new StringBuffer("{").append(getClass().getName()).append(" >>> [").
						append(ToStringBuilder.reflectionToString(this)).append("]}").toString();
	}		
}
