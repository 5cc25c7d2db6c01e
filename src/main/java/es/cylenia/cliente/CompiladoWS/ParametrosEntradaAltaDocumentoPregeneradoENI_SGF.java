/*
 * Plain Serializable bean that holds the parameters for registering a pregenerated document:
 * authentication, the DocumentoPregenerado itself, an optional name, expediente link and flags,
 * the result type and several string options. Unlike ParametrosEntradaAltaDocENI_SGF it holds a
 * DocumentoPregenerado and has no metadatosAdicionales. It can be filled field by field through
 * setters or all at once through the twelve-argument constructor, and it does no validation.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ParametrosEntradaAltaDocumentoPregeneradoENI_SGF
    implements Serializable
{

    protected AutenticacionSGIFE autenticacion;
    protected DocumentoPregenerado documento;
    protected String nombreDoc;
    protected TipoDocumentoAsociadoAExpediente asociadoAExpediente;
    protected String firmaServidor;
    /**
     * Boolean wrapper rather than boolean, so an unset value stays null and stays distinct from
     * false.
     */
    protected Boolean almacenarIncondicional;
    protected EnumTipoResultado tipoResultado;
    protected String reto;
    protected String respuesta;
    protected String BOE_CA;
    protected String posicionFirma;
    protected String infoAdicionalPDFA;

    /**
     * Leaves every field null; callers then fill it through the setters.
     */
    public ParametrosEntradaAltaDocumentoPregeneradoENI_SGF()
    {
    }

    /**
     * Arguments are assigned purely by position to the twelve fields. Seven of them are Strings
     * (nombreDoc, firmaServidor, reto, respuesta, BOE_CA, posicionFirma, infoAdicionalPDFA), so
     * swapping two of them still compiles and silently stores values in the wrong fields.
     */
    public ParametrosEntradaAltaDocumentoPregeneradoENI_SGF(AutenticacionSGIFE autenticacion, DocumentoPregenerado documento, String nombreDoc, TipoDocumentoAsociadoAExpediente asociadoAExpediente, String firmaServidor, Boolean almacenarIncondicional, EnumTipoResultado tipoResultado, String reto, String respuesta, String BOE_CA, String posicionFirma, String infoAdicionalPDFA)
    {
        this.autenticacion = autenticacion;
        this.documento = documento;
        this.nombreDoc = nombreDoc;
        this.asociadoAExpediente = asociadoAExpediente;
        this.firmaServidor = firmaServidor;
        this.almacenarIncondicional = almacenarIncondicional;
        this.tipoResultado = tipoResultado;
        this.reto = reto;
        this.respuesta = respuesta;
        this.BOE_CA = BOE_CA;
        this.posicionFirma = posicionFirma;
        this.infoAdicionalPDFA = infoAdicionalPDFA;
    }

    public AutenticacionSGIFE getAutenticacion()
    {
        return autenticacion;
    }

    /**
     * Setters store the given reference as is, including null, without checks or copying.
     */
    public void setAutenticacion(AutenticacionSGIFE value)
    {
        autenticacion = value;
    }

    public DocumentoPregenerado getDocumento()
    {
        return documento;
    }

    public void setDocumento(DocumentoPregenerado value)
    {
        documento = value;
    }

    public String getNombreDoc()
    {
        return nombreDoc;
    }

    public void setNombreDoc(String value)
    {
        nombreDoc = value;
    }

    public TipoDocumentoAsociadoAExpediente getAsociadoAExpediente()
    {
        return asociadoAExpediente;
    }

    public void setAsociadoAExpediente(TipoDocumentoAsociadoAExpediente value)
    {
        asociadoAExpediente = value;
    }

    public String getFirmaServidor()
    {
        return firmaServidor;
    }

    public void setFirmaServidor(String value)
    {
        firmaServidor = value;
    }

    public Boolean getAlmacenarIncondicional()
    {
        return almacenarIncondicional;
    }

    public void setAlmacenarIncondicional(Boolean value)
    {
        almacenarIncondicional = value;
    }

    public EnumTipoResultado getTipoResultado()
    {
        return tipoResultado;
    }

    public void setTipoResultado(EnumTipoResultado value)
    {
        tipoResultado = value;
    }

    public String getReto()
    {
        return reto;
    }

    public void setReto(String value)
    {
        reto = value;
    }

    public String getRespuesta()
    {
        return respuesta;
    }

    public void setRespuesta(String value)
    {
        respuesta = value;
    }

    public String getBOE_CA()
    {
        return BOE_CA;
    }

    public void setBOE_CA(String value)
    {
        BOE_CA = value;
    }

    public String getPosicionFirma()
    {
        return posicionFirma;
    }

    public void setPosicionFirma(String value)
    {
        posicionFirma = value;
    }

    public String getInfoAdicionalPDFA()
    {
        return infoAdicionalPDFA;
    }

    public void setInfoAdicionalPDFA(String value)
    {
        infoAdicionalPDFA = value;
    }
}
