/*
 * Lists the document types, each pairing a name equal to its constant with a numeric code from 0
 * to 2.
 */
package ip2.gdoc.spring.modelo.comun;

public enum TiposDocumento {
	NO_CONOCIDO ("NO_CONOCIDO",0),
	ENI ("ENI",1),
	SGIFE ("SGIFE",2);
	
	private String nombreTipo;
	private int codigoTipo;
	
     TiposDocumento(String nombre, int codigo) {
        nombreTipo = nombre;
        codigoTipo = codigo;
    }


	public String getNombreTipo() {
		return nombreTipo;
	}


	public int getCodigoTipo() {
		return codigoTipo;
	}
	

	
}
