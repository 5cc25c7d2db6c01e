/*
 * Serializable holder for the response's single string idDocFirmado. The no-argument constructor
 * leaves it null, while the other constructor and the setter replace it.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct implements Serializable {
    protected String idDocFirmado;

    public AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct() {
    }

    public AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct(String idDocFirmado) {
        this.idDocFirmado = idDocFirmado;
    }

    public String getIdDocFirmado() {
        return idDocFirmado;
    }

    public void setIdDocFirmado(String idDocFirmado) {
        this.idDocFirmado = idDocFirmado;
    }
}
