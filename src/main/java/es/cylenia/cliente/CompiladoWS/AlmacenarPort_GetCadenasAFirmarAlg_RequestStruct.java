package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Plain data holder for the GetCadenasAFirmarAlg request. It carries an ids array and an algoritmo
 * string, and no field is validated.
 */
public class  AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct  implements Serializable {
	
	protected  Firmante  firmante;
	/**
	 * Unlike the single-id request, this request carries several ids.
	 */
	protected  String[]  ids;
	protected  String  papelFirmante;
	protected  String  lugar;
	protected  String  acuerdo;
	protected  String  certUsuario;
	protected  String[]  idsAFirmar;
	/**
	 * A primitive, so it defaults to false and can never be null, unlike every other field.
	 */
	protected  boolean  firmaEnSerie;
	protected  String  posicion;
	protected  String  estandarYVersionFirma;
	/**
	 * Accepted as a free-form string; this class places no limits on its value.
	 */
	protected  String  algoritmo;
	
	/**
	 * Leaves every reference field null and firmaEnSerie false. Setter-based population depends on
	 * this constructor.
	 */
	public AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct() {
	}
	
	/**
	 * Arguments are stored as given: arrays are not copied and nulls are not rejected.
	 */
	public AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct(
		 Firmante  firmante,
		 String[]  ids,
		 String  papelFirmante,
		 String  lugar,
		 String  acuerdo,
		 String  certUsuario,
		 String[]  idsAFirmar,
		 boolean  firmaEnSerie,
		 String  posicion,
		 String  estandarYVersionFirma,
		 String  algoritmo) {
		this.firmante = firmante;
		this.ids = ids;
		this.papelFirmante = papelFirmante;
		this.lugar = lugar;
		this.acuerdo = acuerdo;
		this.certUsuario = certUsuario;
		this.idsAFirmar = idsAFirmar;
		this.firmaEnSerie = firmaEnSerie;
		this.posicion = posicion;
		this.estandarYVersionFirma = estandarYVersionFirma;
		this.algoritmo = algoritmo;
	}
	
	
	/**
	 * Gets the firmante value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @return firmante
	 */
	public  Firmante  getFirmante() {
		return firmante;
	}
	
	
	/**
	 * Sets the firmante value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @param firmante
	 */
	public void setFirmante( Firmante  firmante) {
		this.firmante = firmante;
	}
	
	
	/**
	 * Gets the ids value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @return ids
	 */
	public  String[]  getIds() {
		// Returns the stored array itself, so changes made by the caller show up in this struct.
		return ids;
	}
	
	
	/**
	 * Sets the ids value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @param ids
	 */
	public void setIds( String[]  ids) {
		// Keeps a reference to the caller's array rather than a copy.
		this.ids = ids;
	}
	
	
	/**
	 * Gets the papelFirmante value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @return papelFirmante
	 */
	public  String  getPapelFirmante() {
		return papelFirmante;
	}
	
	
	/**
	 * Sets the papelFirmante value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @param papelFirmante
	 */
	public void setPapelFirmante( String  papelFirmante) {
		this.papelFirmante = papelFirmante;
	}
	
	
	/**
	 * Gets the lugar value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @return lugar
	 */
	public  String  getLugar() {
		return lugar;
	}
	
	
	/**
	 * Sets the lugar value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @param lugar
	 */
	public void setLugar( String  lugar) {
		this.lugar = lugar;
	}
	
	
	/**
	 * Gets the acuerdo value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @return acuerdo
	 */
	public  String  getAcuerdo() {
		return acuerdo;
	}
	
	
	/**
	 * Sets the acuerdo value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @param acuerdo
	 */
	public void setAcuerdo( String  acuerdo) {
		this.acuerdo = acuerdo;
	}
	
	
	/**
	 * Gets the certUsuario value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @return certUsuario
	 */
	public  String  getCertUsuario() {
		return certUsuario;
	}
	
	
	/**
	 * Sets the certUsuario value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @param certUsuario
	 */
	public void setCertUsuario( String  certUsuario) {
		this.certUsuario = certUsuario;
	}
	
	
	/**
	 * Gets the idsAFirmar value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @return idsAFirmar
	 */
	public  String[]  getIdsAFirmar() {
		// Returns the stored array itself, not a copy.
		return idsAFirmar;
	}
	
	
	/**
	 * Sets the idsAFirmar value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @param idsAFirmar
	 */
	public void setIdsAFirmar( String[]  idsAFirmar) {
		this.idsAFirmar = idsAFirmar;
	}
	
	
	/**
	 * Gets the firmaEnSerie value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @return firmaEnSerie
	 */
	public boolean isFirmaEnSerie() {
		// Follows the "is" prefix for boolean getters; the request serializer reads this flag
		// through the same naming pattern.
		return firmaEnSerie;
	}
	
	
	/**
	 * Sets the firmaEnSerie value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @param firmaEnSerie
	 */
	public void setFirmaEnSerie(boolean firmaEnSerie) {
		this.firmaEnSerie = firmaEnSerie;
	}
	
	
	/**
	 * Gets the posicion value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @return posicion
	 */
	public  String  getPosicion() {
		return posicion;
	}
	
	
	/**
	 * Sets the posicion value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @param posicion
	 */
	public void setPosicion( String  posicion) {
		this.posicion = posicion;
	}
	
	
	/**
	 * Gets the estandarYVersionFirma value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @return estandarYVersionFirma
	 */
	public  String  getEstandarYVersionFirma() {
		return estandarYVersionFirma;
	}
	
	
	/**
	 * Sets the estandarYVersionFirma value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @param estandarYVersionFirma
	 */
	public void setEstandarYVersionFirma( String  estandarYVersionFirma) {
		this.estandarYVersionFirma = estandarYVersionFirma;
	}
	
	
	/**
	 * Gets the algoritmo value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @return algoritmo
	 */
	public  String  getAlgoritmo() {
		return algoritmo;
	}
	
	
	/**
	 * Sets the algoritmo value for this AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct.
	 * 
	 * @param algoritmo
	 */
	public void setAlgoritmo( String  algoritmo) {
		this.algoritmo = algoritmo;
	}
	
	
	
}
