/*
 * Plain serializable holder for the ComponerFirmasYAlmacenar response, carrying one String array
 * that the getter and setter pass by reference without copying.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct implements Serializable {

    protected String[] idsDocsFirmados;

    public AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct() {
    }

    public AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct(String[] idsDocsFirmados) {
        this.idsDocsFirmados = idsDocsFirmados;
    }

    public String[] getIdsDocsFirmados() {
        return idsDocsFirmados;
    }

    public void setIdsDocsFirmados(String[] idsDocsFirmados) {
        this.idsDocsFirmados = idsDocsFirmados;
    }
}
