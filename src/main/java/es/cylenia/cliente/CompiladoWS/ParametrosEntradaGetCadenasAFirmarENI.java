package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * Plain holder whose fields take arrays of document ids and ids to sign. None of the members check
 * for null, and any field may be left null.
 */
public class ParametrosEntradaGetCadenasAFirmarENI implements Serializable
{
	
	protected AutenticacionSGIFE autenticacion;
	protected BigInteger[] idsDocSgife;
	protected String rolFirmante;
	protected String lugar;
	protected EnumAcuerdos acuerdo;
	protected byte[] certificado;	
	protected String[] idsAFirmar;
	protected EnumTipoVersFirma estandarYVersionFirma;
	

	
    public ParametrosEntradaGetCadenasAFirmarENI()
    {
    }

    /**
     * The arrays are stored as passed, without copying. Later changes the caller makes to them
     * show through in this object.
     */
    public ParametrosEntradaGetCadenasAFirmarENI(
            AutenticacionSGIFE autenticacion,
            BigInteger[] idsDocSgife,
            String rolFirmante,
            String lugar,
            EnumAcuerdos acuerdo,
            byte[] certificado,
            String[] idsAFirmar,
            EnumTipoVersFirma estandarYVersionFirma) {
           this.autenticacion = autenticacion;
           this.idsDocSgife = idsDocSgife;
           this.rolFirmante = rolFirmante;
           this.lugar = lugar;
           this.acuerdo = acuerdo;
           this.certificado = certificado;
           this.idsAFirmar = idsAFirmar;
           this.estandarYVersionFirma = estandarYVersionFirma;
    }

    /**
	 * @return the autenticacion
	 */
	public AutenticacionSGIFE getAutenticacion() {
		return autenticacion;
	}

	/**
	 * @param autenticacion the autenticacion to set
	 */
	public void setAutenticacion(AutenticacionSGIFE autenticacion) {
		this.autenticacion = autenticacion;
	}

	/**
	 * @return the idsDocSgife
	 */
	public BigInteger[] getIdsDocSgife() {
		// Returns the stored array itself, so a change to its elements alters this object.
		return idsDocSgife;
	}

	/**
	 * @param idsDocSgife the idsDocSgife to set
	 */
	public void setIdsDocSgife(BigInteger[] idsDocSgife) {
		// Keeps the caller's array reference; a null or empty array is accepted as is.
		this.idsDocSgife = idsDocSgife;
	}

	/**
	 * @return the rolFirmante
	 */
	public String getRolFirmante() {
		return rolFirmante;
	}

	/**
	 * @param rolFirmante the rolFirmante to set
	 */
	public void setRolFirmante(String rolFirmante) {
		this.rolFirmante = rolFirmante;
	}

	/**
	 * @return the lugar
	 */
	public String getLugar() {
		return lugar;
	}

	/**
	 * @param lugar the lugar to set
	 */
	public void setLugar(String lugar) {
		this.lugar = lugar;
	}

	/**
	 * @return the acuerdo
	 */
	public EnumAcuerdos getAcuerdo() {
		return acuerdo;
	}

	/**
	 * @param acuerdo the acuerdo to set
	 */
	public void setAcuerdo(EnumAcuerdos acuerdo) {
		this.acuerdo = acuerdo;
	}

	
	/**
	 * @return the certificado
	 */
	public byte[] getCertificado() {
		return certificado;
	}

	/**
	 * @param certificado the certificado to set
	 */
	public void setCertificado(byte[] certificado) {
		this.certificado = certificado;
	}

	/**
	 * @return the idsAFirmar
	 */
	public String[] getIdsAFirmar() {
		// Returns the stored array itself, so a change to its elements alters this object.
		return idsAFirmar;
	}

	/**
	 * @param idsAFirmar the idsAFirmar to set
	 */
	public void setIdsAFirmar(String[] idsAFirmar) {
		this.idsAFirmar = idsAFirmar;
	}

	/**
	 * @return the estandarYVersionFirma
	 */
	public EnumTipoVersFirma getEstandarYVersionFirma() {
		return estandarYVersionFirma;
	}

	/**
	 * @param estandarYVersionFirma the estandarYVersionFirma to set
	 */
	public void setEstandarYVersionFirma(EnumTipoVersFirma estandarYVersionFirma) {
		this.estandarYVersionFirma = estandarYVersionFirma;
	}

	
}
