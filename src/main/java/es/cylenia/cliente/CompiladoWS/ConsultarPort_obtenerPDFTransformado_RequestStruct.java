/*
 * Serializable data holder for the obtenerPDFTransformado request: a Firmante plus five strings,
 * localizador, uuid, id, tipoPDF and token. The no-argument constructor leaves every field at null
 * so the setters can fill them later, as the SOAP builder does. The six-argument constructor
 * assigns all of them at once. The fields are protected, so subclasses can reach them directly.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ConsultarPort_obtenerPDFTransformado_RequestStruct
        implements Serializable
{

    public ConsultarPort_obtenerPDFTransformado_RequestStruct()
    {
    }

    /**
     * Arguments are stored as given, with no checks; any of them may be null.
     */
    public ConsultarPort_obtenerPDFTransformado_RequestStruct(Firmante firmante,
            String localizador,
            String uuid,
            String id,
            String tipoPDF,
            String token)
    {
        this.firmante = firmante;
        this.localizador = localizador;
        this.uuid = uuid;
        this.id = id;
        this.tipoPDF = tipoPDF;
        this.token = token;
    }

    public Firmante getFirmante()
    {
        return firmante;
    }

    public void setFirmante(Firmante firmante)
    {
        this.firmante = firmante;
    }

    public String getLocalizador()
    {
        return localizador;
    }

    public void setLocalizador(String localizador)
    {
        this.localizador = localizador;
    }

    public String getUuid()
    {
        return uuid;
    }

    public void setUuid(String uuid)
    {
        this.uuid = uuid;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getTipoPDF()
    {
        return tipoPDF;
    }

    public void setTipoPDF(String tipoPDF)
    {
        this.tipoPDF = tipoPDF;
    }

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    protected Firmante firmante;
    protected String localizador;
    protected String uuid;
    protected String id;
    protected String tipoPDF;
    protected String token;
}
