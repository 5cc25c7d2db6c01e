package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * Clase con los parámetros de entrada
 */
public class ParametrosEntradaAltaConvENI_SGF implements Serializable {
	/** Autenticación */
	protected AutenticacionSGIFE autenticacion;
	/** Identificador */
	protected String identificador;
	/** Nombre documento */
	protected String nombreDoc;
	/** Asociado a expediente */
	protected TipoDocumentoAsociadoAExpediente asociadoAExpediente;
	/** Metadatos Obligatorios */
	protected TipoMetadatos metadatosObligatorios;
	/** Metadatos Adicionales */
	protected TipoMetadatosAdicionales metadatosAdicionales;
	/** Firma servidor */
	protected String firmaServidor;
	/** Almacenar incondicional */
	protected Boolean almacenarIncondicional;
	/** Tipo resultado */
	protected EnumTipoResultado tipoResultado;
	
	/** Reto */
	protected String reto;
	/** Respuesta */
	protected String respuesta;
	/** BOE_CA */
	protected String BOE_CA;
	/** Posición de la firma */
	protected String posicionFirma;
	/** Información adicional PDF/A */
	protected String infoAdicionalPDFA;
	
	
	/**
	 * Constructor vacío
	 */
	public ParametrosEntradaAltaConvENI_SGF() {		
	}	


	/**
	 * Constructor con todos los datos
	 * @param autenticacion
	 * @param identificador
	 * @param nombreDoc
	 * @param asociadoAExpediente
	 * @param metadatosObligatorios
	 * @param metadatosAdicionales
	 * @param firmaServidor
	 * @param almacenarIncondicional
	 * @param tipoResultado
	 * @param reto
	 * @param respuesta
	 * @param BOE_CA
	 * @param posicionFirma
	 * @param infoAdicionalPDFA
	 */
	public ParametrosEntradaAltaConvENI_SGF(
			AutenticacionSGIFE autenticacion, String identificador,
			String nombreDoc,			
			TipoDocumentoAsociadoAExpediente asociadoAExpediente,
			TipoMetadatos metadatosObligatorios,
			TipoMetadatosAdicionales metadatosAdicionales,
			String firmaServidor,
			Boolean almacenarIncondicional,
			EnumTipoResultado tipoResultado,
			String reto,
			String respuesta,
			String BOE_CA, 
			String posicionFirma,
			String infoAdicionalPDFA) {
		
		// Every argument is stored as given, with no validation or copying, and any of them may be
		// null. The argument order follows the field declarations, so swapping two of the many
		// String parameters still compiles without warning.
		this.autenticacion = autenticacion;
		this.identificador = identificador;
		this.nombreDoc = nombreDoc;		
		this.asociadoAExpediente = asociadoAExpediente;
		this.metadatosObligatorios = metadatosObligatorios;
		this.metadatosAdicionales = metadatosAdicionales;
		this.firmaServidor = firmaServidor;
		// This is kept as a Boolean object, so null (not supplied) stays distinct from false.
		this.almacenarIncondicional = almacenarIncondicional;
		this.tipoResultado = tipoResultado;
		this.reto = reto;
		this.respuesta = respuesta;
		this.BOE_CA = BOE_CA;
		this.posicionFirma = posicionFirma;
		this.infoAdicionalPDFA = infoAdicionalPDFA;
	}

	/**
	 * @return the autenticacion
	 */
	public AutenticacionSGIFE getAutenticacion() {
		// The getters return the stored reference itself. A caller holding a mutable member such
		// as the authentication can change this holder's contents through it.
		return autenticacion;
	}

	/**
	 * @param autenticacion the autenticacion to set
	 */
	public void setAutenticacion(AutenticacionSGIFE autenticacion) {
		this.autenticacion = autenticacion;
	}

	/**
	 * @return the identificador
	 */
	public String getIdentificador() {
		return identificador;
	}

	/**
	 * @param identificador the identificador to set
	 */
	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

	/**
	 * @return the nombreDoc
	 */
	public String getNombreDoc() {
		return nombreDoc;
	}

	/**
	 * @param nombreDoc the nombreDoc to set
	 */
	public void setNombreDoc(String nombreDoc) {
		this.nombreDoc = nombreDoc;
	}

	/**
	 * @return the asociadoAExpediente
	 */
	public TipoDocumentoAsociadoAExpediente getAsociadoAExpediente() {
		return asociadoAExpediente;
	}

	/**
	 * @param asociadoAExpediente the asociadoAExpediente to set
	 */
	public void setAsociadoAExpediente(TipoDocumentoAsociadoAExpediente asociadoAExpediente) {
		this.asociadoAExpediente = asociadoAExpediente;
	}

	/**
	 * @return the metadatosObligatorios
	 */
	public TipoMetadatos getMetadatosObligatorios() {
		return metadatosObligatorios;
	}

	/**
	 * @param metadatosObligatorios the metadatosObligatorios to set
	 */
	public void setMetadatosObligatorios(TipoMetadatos metadatosObligatorios) {
		this.metadatosObligatorios = metadatosObligatorios;
	}

	/**
	 * @return the metadatosAdicionales
	 */
	public TipoMetadatosAdicionales getMetadatosAdicionales() {
		return metadatosAdicionales;
	}

	/**
	 * @param metadatosAdicionales the metadatosAdicionales to set
	 */
	public void setMetadatosAdicionales(TipoMetadatosAdicionales metadatosAdicionales) {
		this.metadatosAdicionales = metadatosAdicionales;
	}


	/**
	 * @return the firmaServidor
	 */
	public String getFirmaServidor() {
		return firmaServidor;
	}


	/**
	 * @param firmaServidor the firmaServidor to set
	 */
	public void setFirmaServidor(String firmaServidor) {
		this.firmaServidor = firmaServidor;
	}


	/**
	 * @return the almacenarIncondicional
	 */
	public Boolean getAlmacenarIncondicional() {
		return almacenarIncondicional;
	}


	/**
	 * @param almacenarIncondicional the almacenarIncondicional to set
	 */
	public void setAlmacenarIncondicional(Boolean almacenarIncondicional) {
		// Null is accepted and stored, so code that reads this value must check for null before
		// unboxing it.
		this.almacenarIncondicional = almacenarIncondicional;
	}


	/**
	 * @return the tipoResultado
	 */
	public EnumTipoResultado getTipoResultado() {
		return tipoResultado;
	}


	/**
	 * @param tipoResultado the tipoResultado to set
	 */
	public void setTipoResultado(EnumTipoResultado tipoResultado) {
		this.tipoResultado = tipoResultado;
	}


	/**
	 * @return the reto
	 */
	public String getReto() {
		return reto;
	}


	/**
	 * @param reto the reto to set
	 */
	public void setReto(String reto) {
		this.reto = reto;
	}


	/**
	 * @return the respuesta
	 */
	public String getRespuesta() {
		return respuesta;
	}


	/**
	 * @param respuesta the respuesta to set
	 */
	public void setRespuesta(String respuesta) {
		this.respuesta = respuesta;
	}


	/**
	 * @return the bOE_CA
	 */
	public String getBOE_CA() {
		return BOE_CA;
	}


	/**
	 * @param bOE_CA the bOE_CA to set
	 */
	public void setBOE_CA(String bOE_CA) {
		// The parameter is spelled bOE_CA, which differs in case from the field, so this bare
		// assignment writes the field. If the parameter were renamed to BOE_CA, this line would
		// assign the parameter to itself and the setter would have no effect.
		BOE_CA = bOE_CA;
	}


	/**
	 * @return the posicionFirma
	 */
	public String getPosicionFirma() {
		return posicionFirma;
	}


	/**
	 * @param posicionFirma the posicionFirma to set
	 */
	public void setPosicionFirma(String posicionFirma) {
		this.posicionFirma = posicionFirma;
	}


	/**
	 * @return the infoAdicionalPDFA
	 */
	public String getInfoAdicionalPDFA() {
		return infoAdicionalPDFA;
	}


	/**
	 * @param infoAdicionalPDFA the infoAdicionalPDFA to set
	 */
	public void setInfoAdicionalPDFA(String infoAdicionalPDFA) {
		this.infoAdicionalPDFA = infoAdicionalPDFA;
	}	
}
