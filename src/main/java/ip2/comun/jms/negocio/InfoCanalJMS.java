package ip2.comun.jms.negocio;

import ip2.comun.jms.negocio.utilidades.TOConfigCanalJMS;

import java.util.Collection;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Entidad que almacena datos descriptivos de los canales JMS para poder facilitar su gesti\u00f3n 
 * por medio de utilidades proporcionadas al efecto.
 *  
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class InfoCanalJMS {

	private static final String CLAVE_TEXTO_EN_BUNDLE_CANAL_OPERATIVO = "fracc.clases.jms.canalOperativo"; 
	private static final String CLAVE_TEXTO_EN_BUNDLE_CANAL_NO_OPERATIVO = "fracc.clases.jms.canalNoOperativo";
	
	private TOConfigCanalJMS configuracionCanal; 
	private Collection mensajes;
	
	private InfoCanalJMS() {
		super();
	}
	/**
	 * Constructor protected.
	 * @param configCanal objeto <code>TOConfigCanalJMS</code> con la informaci\u00f3n de configuraci\u00f3n del canal.
	 */
	protected InfoCanalJMS(TOConfigCanalJMS configCanal) {
		super();
		configuracionCanal = configCanal;
	}
	
	/**
	 * Constructor protected.
	 * @param configCanal objeto <code>TOConfigCanalJMS</code> con la informaci\u00f3n de configuraci\u00f3n del canal.
	 * @param mensajes colecci\u00f3n con los mensajes existentes en el canal.
	 */
	protected InfoCanalJMS(TOConfigCanalJMS configCanal, Collection mensajes) {
		super();
		configuracionCanal = configCanal;		
		this.mensajes = mensajes;		
	}

	/**
	 * Devuelve un <code>String</code> informando sobre el tipo del canal 
	 * (cola o topic).
	 * @return String informando del tipo de canal actual.
	 */
	public String getTipoCanal() {
		return configuracionCanal.getTipo();
	}
	
	/**
	 * Devuelve un <code>String</code> informando sobre el nombre del canal.
	 * @return String informando del nombre del canal actual.
	 */
	public String getNombre() {
		return configuracionCanal.getNombre();
	}
	
	/**
	 * Devuelve un <code>String</code> informando sobre la localizaci\u00f3n del canal.
	 * @return String informando de la localizaci\u00f3n del canal actual.
	 */
	public String getLocation() {
		return configuracionCanal.getLocation();
	}	
	
	/**
	 * Devuelve la colecci\u00f3n con los mensajes existentes en el canal en 
	 * el momento en el que se realiz\u00f3 la consulta. Si no se estableci\u00f3
	 * ser\u00e1 <code>null</code>.
	 * @return Collection con los mensajes existentes en el canal.
	 */
	public Collection getMensajes() {
		return mensajes;
	}
	
	/**
	 * M\u00e9todo para establecer la colecci\u00f3n con los mensajes del canal.
	 * @param mensajes colecci\u00f3n con los mensajes existentes en el canal.
	 */
	protected void setMensajes(Collection mensajes) {
		this.mensajes = mensajes;		
	}
	/**
	 * Devuelve el n\u00famero de mensajes existentes en el canal  obtenidos cuando se realiz\u00f3 la consulta.
	 * @return Integer indicando el n\u00famero de mensajes existentes en el canal.
	 */	
	public Integer getNumMensajesEnCanal() {
		Integer numMensajes = null;
		if (mensajes != null) numMensajes = Integer.valueOf(mensajes.size());
		return numMensajes;
	}	
	
	public String toString() {
		return new StringBuffer("{").append(getClass().getName()).append(" >>> [").
				append(ToStringBuilder.reflectionToString(this)).append("]}").toString();
	}	

}
