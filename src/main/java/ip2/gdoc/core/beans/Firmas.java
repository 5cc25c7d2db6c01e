/*
 * Holds a document's signature data: the raw signature bytes, XML and HTML renderings, short
 * descriptions, and two flags. The constructors set contieneFirmas once from the bytes and XML
 * passed in, and later setters change the texts but leave that flag as it was. firmaValida starts
 * false and changes only through its setter, and toString joins the short descriptions into lines.
 */
package ip2.gdoc.core.beans;

import java.io.Serializable;

/**
 * Contiene la información de los datos de firma de un documento
 *
 */

public class Firmas implements Serializable {

    /**
     * Kept by reference as given, and getFirmasOriginales returns the same array, so changes made
     * through either side are shared.
     */
    private byte[] firmasOriginales;
    private String firmasXML = "";
    private String firmasHTML = "";
    private String[] descripcionesCortas;
    private boolean contieneFirmas = false;
    private boolean firmaValida = false;


    public Firmas() {

    }

    public Firmas(byte[] firmas) {
        firmasOriginales = firmas;
        firmasXML = "";
        firmasHTML = "";
        this.contieneFirmas = !(firmasOriginales == null || firmasXML.equals(""));
    }

    public Firmas(byte[] firmasOriginales, String firmasXML, String firmasHTML) {
        this.firmasOriginales = firmasOriginales;
        this.firmasXML = firmasXML;
        this.firmasHTML = firmasHTML;
        // True only when the bytes are non-null and firmasXML is non-empty. A null firmasXML with
        // non-null bytes throws NullPointerException here, while null bytes short-circuit before
        // the equals call.
        this.contieneFirmas = !(firmasOriginales == null || firmasXML.equals(""));
    }

    public Firmas(byte[] firmasOriginales, String firmasXML, String firmasHTML, String[] descripcionesCortas) {
        this.firmasOriginales = firmasOriginales;
        this.firmasXML = firmasXML;
        this.firmasHTML = firmasHTML;
        this.descripcionesCortas = descripcionesCortas;
        this.contieneFirmas = !(firmasOriginales == null || firmasXML.equals(""));

    }

    /**
     * @return Returns the firmasOriginales.
     */
    public byte[] getFirmasOriginales() {
        return firmasOriginales;
    }

    /**
     * @param firmasXML The firmasXML to set.
     */
    public void setFirmasXML(String firmasXML) {
        this.firmasXML = firmasXML;
    }

    /**
     * @return Returns the firmasXML.
     */
    public String getFirmasXML() {
        return firmasXML;
    }

    /**
     * @return Returns the firmasHTML.
     */
    public String getFirmasHTML() {
        return firmasHTML;
    }

    /**
     * @param firmasHTML The firmasHTML to set.
     */
    public void setFirmasHTML(String firmasHTML) {
        this.firmasHTML = firmasHTML;
    }

    /**
     * @return Returns the descripcionesCortas.
     */
    public String[] getDescripcionesCortas() {
        return descripcionesCortas;
    }

    public String toString() {
        StringBuffer stb = new StringBuffer("");
        // With no descriptions the result is the empty string. Otherwise each one is followed by
        // CRLF, e.g. {"A","B"} gives "A\r\nB\r\n", and a null entry is appended as "null".
        if (descripcionesCortas != null) {
            for (String des : descripcionesCortas) {
                stb.append(des).append("\r\n");
            }
        }
        return stb.toString();
    }

    public boolean contieneFirmas() {
        return contieneFirmas;
    }

    public boolean isFirmaValida() {
        return firmaValida;
    }

    public void setFirmaValida(boolean firmaValida) {
        this.firmaValida = firmaValida;
    }
}
