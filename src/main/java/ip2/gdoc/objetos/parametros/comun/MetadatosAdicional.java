/*
 * One additional metadata entry, a name paired with a string value, both replaceable.
 */
package ip2.gdoc.objetos.parametros.comun;

import java.io.Serializable;

public interface MetadatosAdicional extends Serializable {

	public String getNombre();

	public void setNombre(String nombre);

	public String getValor();

	public void setValor(String valor);

}
