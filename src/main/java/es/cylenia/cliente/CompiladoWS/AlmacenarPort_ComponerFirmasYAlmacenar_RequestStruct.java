/*
 * Serializable data holder for the ComponerFirmasYAlmacenar request: one Firmante, two string
 * arrays, an archive flag, and the reto and respuesta strings. The no-argument constructor leaves
 * every reference null and archivarDocumento false.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct implements Serializable {
    protected Firmante firmante;
    protected String[] ids;
    protected String[] hashsFirmados;
    protected boolean archivarDocumento;
    protected String reto;
    protected String respuesta;

    public AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct() {
    }

    public AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct(Firmante firmante, String[] ids, String[] hashsFirmados, boolean archivarDocumento, String reto, String respuesta) {
        this.firmante = firmante;
        // Arrays are kept by reference, not copied. Changes the caller makes afterwards show
        // through the getters, and the getters hand out those same arrays.
        this.ids = ids;
        this.hashsFirmados = hashsFirmados;
        this.archivarDocumento = archivarDocumento;
        this.reto = reto;
        this.respuesta = respuesta;
    }

    public Firmante getFirmante() {
        return firmante;
    }

    public void setFirmante(Firmante firmante) {
        this.firmante = firmante;
    }

    public String[] getIds() {
        return ids;
    }

    public void setIds(String[] ids) {
        this.ids = ids;
    }

    public String[] getHashsFirmados() {
        return hashsFirmados;
    }

    public void setHashsFirmados(String[] hashsFirmados) {
        this.hashsFirmados = hashsFirmados;
    }

    public boolean isArchivarDocumento() {
        return archivarDocumento;
    }

    public void setArchivarDocumento(boolean archivarDocumento) {
        this.archivarDocumento = archivarDocumento;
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
}
