package ip2.comun.jms.negocio;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Clase que comprende la declaración de la estructura de datos de mensajes JMS que se usan para invocar a servicios.
 * <br/><br/>
 *
 */
public class TOMensajeJMSInvocacionServicio implements Serializable{

	/**
	 * Variable privada que almacena el nombre del servicio al cual se quiere llamar.
	 */
	private String servicio;
	/**
	 * Variable privada que contiene los atributos que serán de entrada del servicio invocado.
	 */
  private Collection atributosServicio;

  /**
   * Constructor por defecto de la clase, el cual crea un objeto vacío que permitirá usar los métodos <i><b>set</b></i> para añadir información cuando sea necesario.
   */
  public TOMensajeJMSInvocacionServicio(){
  }
  
  /**
   * Constructor que asigna un valor a la variable "servicio", el cual contendrá el nombre del servicio que se quiere llamar.
   * @param servicio <i>Cadena que representa el nombre del servicio que se quiere llamar.</i>
   * @throws <i>IllegalArgumentException Cuando el argumento del método es nulo.</i>
   */
  public TOMensajeJMSInvocacionServicio(String servicio){
  	if(servicio == null) 
  		throw new IllegalArgumentException("El argumento del método era nulo.");
  	setServicio(servicio);
  }
  
  /**
   * Constructor que asigna un valor a las variables de <i>Nombre del servicio</i> y la colección de <i>Atributos (entrada) del servicio</i>.
   * @param servicio <i>Cadena que representa el nombre del servicio que se quiere llamar.</i>
   * @param atributosServicio <i>Colección que contiene los atributos de entrada del servicio.</i>
   * @throws <i>IllegalArgumentException cuando alguno de los argumentos del método es nulo.</i>
   */
  public TOMensajeJMSInvocacionServicio(String servicio, Collection atributosServicio){
  	if((servicio == null) || (atributosServicio == null)) 
  		throw new IllegalArgumentException("Alguno de los argumentos del método era nulo.");
  	setServicio(servicio);
  	setAtributosServicio(atributosServicio);
  	
  }
  
  /**
   * Método utilizado para asignar un valor a la variable nombre servicio.
   * @param servicio <i>Atributo que contendrá el nombre del servicio que se desea llamar</i>.
   */
  public void setServicio(String servicio){
    this.servicio = servicio;
  }
  
  /**
   * Método que obtiene el valor de la variable del nombre servicio.
   * @return <i>Cadena de caracteres que representa el nombre del servicio.</i>
   */
  public String getServicio(){
    return servicio;
  }
  
  /**
   * Método utilizado para asignar un valor a la colección de atributos de entrada del servicio.
   * @param atributosServicio <i>Atributo que contendrá los atributos de entrada del servicio que se invocará.</i>
   */
  public void setAtributosServicio(Collection atributosServicio){
    this.atributosServicio = atributosServicio;
  }
  
  /**
   * Método que obtiene el valor de la variable de los atributos de entrada del servicio.
   * @return <i>Colección que contiene los atributos de entrada del servicio.</i>
   */
  public Collection getAtributosServicio(){
    return atributosServicio;
  }
  
  /**
   * Método que añade un atributo a la colección de atributos independiente del tipo de atributo.
   * @param atributo <i>Objeto genérico que representa un atributo de servicio.</i>
   */
  public void addAtributoServicio(Object atributo){
  	if(this.getAtributosServicio() == null)
  		setAtributosServicio(new ArrayList());
  	this.getAtributosServicio().add(atributo);
  }
  
  /**
   * Método que genera una representación en cadena del mensaje de invocación de servicio.
   * @return Cadena que contiene la valoración textual de los valores de este objeto.
   */
  @Override
  public String toString(){
		StringBuffer salida = new StringBuffer("{")
			.append(this.getClass().getName())
			.append(" >>> [")
			.append(ToStringBuilder.reflectionToString(this))
			.append("]}");

		return salida.toString();
	}
  
}
