/*
 * Holds the outcome of one certificate validation: four integer indicators with their messages,
 * the subject DN and id, the response XML and two DOM elements, plus optional extra certificate
 * data. The validation client fills it through the setters, and callers then run validaCert,
 * validaConfianza or validaRevocaciones, which either log the four messages joined by "." or throw
 * a SIAException whose code depends on the indicator values. revocado answers the revocation
 * question without throwing. The indicator fields are public, so they can also be written
 * directly, bypassing the setters.
 */
package es.cylenia.PasarelaMap.integracion;

import es.cylenia.Map2.integracion.informacion.InformacionCertificado;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import java.io.Serializable;

import org.w3c.dom.Element;

public class InformacionValidacionCertificado implements Serializable {
    /**
     * Extra certificate information; stays null unless setIc is called.
     */
    private InformacionCertificado ic = null;

    /**
     * Result indicators read by the check methods; validaCert treats 0 in all four as a correct
     * certificate.
     */
    public int valido;
    public int cadenaValida;
    public int validezSimple;
    public int estadoCertificado;
    /**
     * Texts paired with the indicators; every check joins them in this order with "." for logs and
     * exception messages.
     */
    public String msjValido;
    public String msjCadenaValida;
    public String msjValidezSimple;
    public String msjEstadoCertificado;
    /**
     * Not touched by the constructor, so it stays null until setTipoUsuarioCert is called.
     */
    public String tipoUsuarioCert;

    public Element infoCertificado;
    public Element validacionEstado;
    public String dn;
    public String id;
    public String xml;

    /**
     * The four messages and the XML start as "" so the joined texts never show "null". The int
     * indicators keep their default 0, so a freshly built object passes validaCert until real
     * values are set.
     */
    public InformacionValidacionCertificado(String dn, String id) {
        setMsjCadenaValida("");
        setMsjEstadoCertificado("");
        setMsjValidezSimple("");
        setMsjValido("");

        setDn(dn);
        setId(id);
        setXml("");
    }

    public String getDn() {
        return dn;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCadenaValida() {
        return cadenaValida;
    }

    public void setCadenaValida(int cadenaValida) {
        this.cadenaValida = cadenaValida;
    }

    public int getEstadoCertificado() {
        return estadoCertificado;
    }

    public void setEstadoCertificado(int estadoCertificado) {
        this.estadoCertificado = estadoCertificado;
    }

    public String getMsjCadenaValida() {
        return msjCadenaValida;
    }

    public void setMsjCadenaValida(String msjCadenaValida) {
        this.msjCadenaValida = msjCadenaValida;
    }

    public String getMsjEstadoCertificado() {
        return msjEstadoCertificado;
    }

    public void setMsjEstadoCertificado(String msjEstadoCertificado) {
        this.msjEstadoCertificado = msjEstadoCertificado;
    }

    public String getMsjValidezSimple() {
        return msjValidezSimple;
    }

    public void setMsjValidezSimple(String msjValidezSimple) {
        this.msjValidezSimple = msjValidezSimple;
    }

    public String getMsjValido() {
        return msjValido;
    }

    public void setMsjValido(String msjValido) {
        this.msjValido = msjValido;
    }

    public int getValidezSimple() {
        return validezSimple;
    }

    public void setValidezSimple(int validezSimple) {
        this.validezSimple = validezSimple;
    }

    public int getValido() {
        return valido;
    }

    public void setValido(int valido) {
        this.valido = valido;
    }

    /**
     * Looks only at validezSimple: 1 throws "515", 4 throws "512", any other non-zero value throws
     * "905" (for example 2 gives "905"), and 0 just logs.
     */
    public void validaConfianza() throws SIAException {
        SIALogger.println(3, "Valicacion de Confianza");
        // Cualquier validez simple distinta de 0 genera excepcion
        if (getValidezSimple() != 0) {
            switch (getValidezSimple()) {
            case 1:
                throw new SIAException("515", getMsjValido() + "." + getMsjCadenaValida() + "."
                        + getMsjValidezSimple() + "." + getMsjEstadoCertificado()
                        + " al validar el certificado:" + dn + " con id:" + id);
            case 4:
                throw new SIAException("512", getMsjValido() + "." + getMsjCadenaValida() + "."
                        + getMsjValidezSimple() + "." + getMsjEstadoCertificado()
                        + " al validar el certificado:" + dn + " con id:" + id);
            default:
                throw new SIAException("905", getMsjValido() + "." + getMsjCadenaValida() + "."
                        + getMsjValidezSimple() + "." + getMsjEstadoCertificado()
                        + " al validar el certificado:" + dn + " con id:" + id);
            }
        }

        // Reached only when validezSimple is 0.
        SIALogger.println(3, getMsjValido() + "." + getMsjCadenaValida() + "."
                + getMsjValidezSimple() + "." + getMsjEstadoCertificado());
    }

    /**
     * True only for estadoCertificado 1 together with valido 3, which is exactly the case in which
     * validaRevocaciones throws. For example, estado 1 with valido 0 returns false.
     */
    public boolean revocado() {
        if ((getEstadoCertificado() == 1)
                && (getValido() == 3)) {
            return true;
        }
        return false;
    }
    /**
     * Throws "510" under the same condition as revocado; otherwise it only logs the messages.
     */
    public void validaRevocaciones() throws SIAException {
        SIALogger.println(3, "Valicacion de Revocaciones");
        if ((getEstadoCertificado() == 1) && (getValido() == 3)) {
            throw new SIAException("510", getMsjValido() + "." + getMsjCadenaValida() + "."
                    + getMsjValidezSimple() + "." + getMsjEstadoCertificado()
                    + " al validar el certificado:" + dn + " con id:" + id);

        }

        SIALogger.println(3, getMsjValido() + "." + getMsjCadenaValida() + "."
                + getMsjValidezSimple() + "." + getMsjEstadoCertificado());
    }

    /**
     * Checks valido first, then cadenaValida, validezSimple and estadoCertificado in that order,
     * so the first decisive indicator chooses the error code.
     */
    public void validaCert() throws SIAException {
        // Validamos el resultado: todos los indicadores a 0 significan certificado correcto
        if ((getValido() == 0)
                && (getCadenaValida() == 0)
                && (getValidezSimple() == 0)
                && (getEstadoCertificado() == 0)) {

            // All four indicators are 0 here; nothing is thrown.
            SIALogger.println(3, getMsjValido() + "." + getMsjCadenaValida() + "."
                    + getMsjValidezSimple() + "." + getMsjEstadoCertificado());

        } else { // Generamos excepcion

            // valido 1 or 4 gives "905", 2 gives "512" and 3 gives "510", whatever the other
            // indicators hold.
            switch (getValido()) {
            case 1:
                throw new SIAException("905", getMsjValido() + "." + getMsjCadenaValida() + "."
                        + getMsjValidezSimple() + "." + getMsjEstadoCertificado()
                        + " al validar el certificado:" + dn + " con id:" + id);
            case 2:
                throw new SIAException("512", getMsjValido() + "." + getMsjCadenaValida() + "."
                        + getMsjValidezSimple() + "." + getMsjEstadoCertificado()
                        + " al validar el certificado:" + dn + " con id:" + id);
            case 3:
                throw new SIAException("510", getMsjValido() + "." + getMsjCadenaValida() + "."
                        + getMsjValidezSimple() + "." + getMsjEstadoCertificado()
                        + " al validar el certificado:" + dn + " con id:" + id);

            case 4:
                throw new SIAException("905", getMsjValido() + "." + getMsjCadenaValida() + "."
                        + getMsjValidezSimple() + "." + getMsjEstadoCertificado()
                        + " al validar el certificado:" + dn + " con id:" + id);

            // Covers valido 0, negative values and values above 4; the decision passes to the
            // remaining indicators.
            default:

                // Any non-zero cadenaValida ends in "905" regardless of the two later indicators.
                switch (getCadenaValida()) {
                case 0:
                    // Same mapping as validaConfianza: 1 gives "515", 4 gives "512", other
                    // non-zero values give "905".
                    switch (getValidezSimple()) {
                    case 0:
                        // Example: valido 0, cadenaValida 0, validezSimple 0, estado 1 throws
                        // "510"; estado 2 throws "905".
                        switch (getEstadoCertificado()) {
                        case 0:
                            // Reached only when valido is outside 0 to 4 and the other three are 0
                            // (for example valido 5); the method then returns without throwing or
                            // logging.
                            break;
                        case 1:
                            throw new SIAException("510", getMsjValido() + "."
                                    + getMsjCadenaValida() + "." + getMsjValidezSimple() + "."
                                    + getMsjEstadoCertificado() + " al validar el certificado:" + dn
                                    + " con id:" + id);
                        default:
                            throw new SIAException("905", getMsjValido() + "."
                                    + getMsjCadenaValida() + "." + getMsjValidezSimple() + "."
                                    + getMsjEstadoCertificado() + " al validar el certificado:" + dn
                                    + " con id:" + id);

                        }
                        // Leaves the validezSimple switch after the estado 0 case.
                        break;
                    case 1:
                        throw new SIAException("515", getMsjValido() + "." + getMsjCadenaValida()
                                + "." + getMsjValidezSimple() + "." + getMsjEstadoCertificado()
                                + " al validar el certificado:" + dn + " con id:" + id);
                    case 4:
                        throw new SIAException("512", getMsjValido() + "." + getMsjCadenaValida()
                                + "." + getMsjValidezSimple() + "." + getMsjEstadoCertificado()
                                + " al validar el certificado:" + dn + " con id:" + id);
                    default:
                        throw new SIAException("905", getMsjValido() + "." + getMsjCadenaValida()
                                + "." + getMsjValidezSimple() + "." + getMsjEstadoCertificado()
                                + " al validar el certificado:" + dn + " con id:" + id);
                    }
                    // Leaves the cadenaValida switch; in this branch it follows only the estado 0
                    // path above.
                    break;
                default: // Se supone que sera una cadena NO valida.
                    throw new SIAException("905", getMsjValido() + "." + getMsjCadenaValida() + "."
                            + getMsjValidezSimple() + "." + getMsjEstadoCertificado()
                            + " al validar el certificado:" + dn + " con id:" + id);
                }
            }
        }
    }

    /**
     * DOM element with the certificate data; null unless set, since the constructor does not
     * assign it.
     */
    public Element getInfoCertificado() {
        return infoCertificado;
    }

    public void setInfoCertificado(Element infoCertificado) {
        this.infoCertificado = infoCertificado;
    }

    /**
     * DOM element with the validation state; null unless set.
     */
    public Element getValidacionEstado() {
        return validacionEstado;
    }

    public void setValidacionEstado(Element validacionEstado) {
        this.validacionEstado = validacionEstado;
    }

    /**
     * Starts as "" from the constructor and holds whatever XML the caller stores with setXml.
     */
    public String getXml() {
        return xml;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }


    /**
     * Sets the public tipoUsuarioCert field directly; no check methods read it.
     */
    public void setTipoUsuarioCert(String c) {
        tipoUsuarioCert = c;
    }

    public String getTipoUsuarioCert() {
        return tipoUsuarioCert;
    }

	/**
	 * Returns null unless setIc has been called.
	 */
	public InformacionCertificado getIc() {
		return ic;
	}

	public void setIc(InformacionCertificado ic) {
		this.ic = ic;
	}

}
