package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Holds the single string returned by GetCadenaAFirmar. The no-argument constructor lets a
 * deserializer create it empty and then fill it through the setter.
 */
public class  AlmacenarPort_GetCadenaAFirmar_ResponseStruct  implements Serializable {
	protected String cadenaAFirmar;
	
	public AlmacenarPort_GetCadenaAFirmar_ResponseStruct() {
	}
	
	public AlmacenarPort_GetCadenaAFirmar_ResponseStruct(
		String cadenaAFirmar) {
		this.cadenaAFirmar = cadenaAFirmar;
	}
	
	
	/**
	 * Gets the cadenaAFirmar value for this AlmacenarPort_GetCadenaAFirmar_ResponseStruct.
	 * 
	 * @return cadenaAFirmar
	 */
	public String getCadenaAFirmar() {
		return cadenaAFirmar;
	}
	
	
	/**
	 * Sets the cadenaAFirmar value for this AlmacenarPort_GetCadenaAFirmar_ResponseStruct.
	 * 
	 * @param cadenaAFirmar
	 */
	public void setCadenaAFirmar(String cadenaAFirmar) {
		this.cadenaAFirmar = cadenaAFirmar;
	}
	
	
}
