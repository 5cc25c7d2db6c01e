/*
 * Holds the input values for a compose-sign-and-store request as a plain Serializable bean. It has
 * a no-argument constructor plus a constructor that sets all twelve fields, and a getter and
 * setter for each field that read or write the field directly without validation.
 */
package es.cylenia.cliente.CompiladoWS;

import java.math.BigInteger;

public class ParametrosEntradaComponerFirmaYAlmacenarENI  implements java.io.Serializable 
{
	/**
	 * Fields are protected, so subclasses can reach them without going through the accessors.
	 */
	protected AutenticacionSGIFE autenticacion;
    protected BigInteger idDocSgife;
    /**
     * Stored by reference. The setter, the full constructor and the getter all share the caller's
     * array, so later changes to that array are visible through this object.
     */
    protected byte[] hashFirmado;
    /**
     * A Boolean object that can be null, unlike archivar, which is a primitive.
     */
    protected Boolean almacenarIncondicional;
    /**
     * Primitive boolean: it is false unless set and can never be null.
     */
    protected boolean archivar;
    protected String reto;
    protected String respuesta;
    protected String BOE_CA;
    protected String posicionFirma;
    protected TipoMetadatos metadatosENI;
    protected TipoMetadatosAdicionales metadatosAdicionales;
    protected String infoAdicionalPDFA;

    /**
     * Leaves every reference field null and archivar false, so values must be filled in afterwards
     * through the setters.
     */
    public ParametrosEntradaComponerFirmaYAlmacenarENI() 
    {}

    /**
     * Assigns each argument as given, without null checks or copies, in the same order as the
     * field declarations.
     */
    public ParametrosEntradaComponerFirmaYAlmacenarENI(
           AutenticacionSGIFE autenticacion,
           BigInteger idDocSgife,
           byte[] hashFirmado,
           Boolean almacenarIncondicional,
           boolean archivar,
           String reto,
           String respuesta,
           String BOE_CA,
           String posicionFirma,
           TipoMetadatos metadatosENI,
           TipoMetadatosAdicionales metadatosAdicionales,
           String infoAdicionalPDFA) 
    {
           this.autenticacion = autenticacion;
           this.idDocSgife = idDocSgife;
           this.hashFirmado = hashFirmado;
           this.almacenarIncondicional = almacenarIncondicional;
           this.archivar = archivar;
           this.reto = reto;
           this.respuesta = respuesta;
           this.BOE_CA = BOE_CA;
           this.posicionFirma = posicionFirma;
           this.metadatosENI = metadatosENI;
           this.metadatosAdicionales = metadatosAdicionales;
           this.infoAdicionalPDFA = infoAdicionalPDFA;
    }
	
	public AutenticacionSGIFE getAutenticacion() {
		return autenticacion;
	}

	public void setAutenticacion(AutenticacionSGIFE autenticacion) {
		this.autenticacion = autenticacion;
	}

	public BigInteger getIdDocSgife() {
		return idDocSgife;
	}

	public void setIdDocSgife(BigInteger idDocSgife) {
		this.idDocSgife = idDocSgife;
	}

	public byte[] getHashFirmado() {
		return hashFirmado;
	}

	public void setHashFirmado(byte[] hashFirmado) {
		this.hashFirmado = hashFirmado;
	}

	public Boolean getAlmacenarIncondicional() {
		return almacenarIncondicional;
	}

	public void setAlmacenarIncondicional(Boolean almacenarIncondicional) {
		this.almacenarIncondicional = almacenarIncondicional;
	}

	/**
	 * Uses the is prefix because archivar is a primitive boolean.
	 */
	public boolean isArchivar() {
		return archivar;
	}

	public void setArchivar(boolean archivar) {
		this.archivar = archivar;
	}

	public String getReto() {
		return reto;
	}

	public void setReto(String reto) {
		this.reto = reto;
	}

	public String getRespuesta() {
		return respuesta;
	}

	public void setRespuesta(String respuesta) {
		this.respuesta = respuesta;
	}

	public String getBOE_CA() {
		return BOE_CA;
	}

	public void setBOE_CA(String BOE_CA) {
		this.BOE_CA = BOE_CA;
	}

	public String getPosicionFirma() {
		return posicionFirma;
	}

	public void setPosicionFirma(String posicionFirma) {
		this.posicionFirma = posicionFirma;
	}

	public TipoMetadatos getMetadatosENI() {
		return metadatosENI;
	}

	public void setMetadatosENI(TipoMetadatos metadatosENI) {
		this.metadatosENI = metadatosENI;
	}

	public TipoMetadatosAdicionales getMetadatosAdicionales() {
		return metadatosAdicionales;
	}

	public void setMetadatosAdicionales(TipoMetadatosAdicionales metadatosAdicionales) {
		this.metadatosAdicionales = metadatosAdicionales;
	}

	public String getInfoAdicionalPDFA() {
		return infoAdicionalPDFA;
	}

	public void setInfoAdicionalPDFA(String infoAdicionalPDFA) {
		this.infoAdicionalPDFA = infoAdicionalPDFA;
	}

}
