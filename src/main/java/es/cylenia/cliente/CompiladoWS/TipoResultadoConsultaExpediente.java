/*
 * Result bean for an expediente query, holding a BigInteger identifier, two flags and a byte array
 * called XMLexpENI. It only stores and returns values and does no validation.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;
import java.math.BigInteger;

public class TipoResultadoConsultaExpediente implements Serializable {
    protected BigInteger idExpSgife;
    /**
     * With the no-argument constructor, both boolean fields start false and the object fields
     * start null.
     */
    protected boolean respuestaDiferida;
    protected byte[] XMLexpENI;
    protected boolean contieneMetadatosAdicionales;

    public TipoResultadoConsultaExpediente() {
    }

    public TipoResultadoConsultaExpediente(
            BigInteger idExpSgife,
            boolean respuestaDiferida,
            byte[] XMLexpENI,
            boolean contieneMetadatosAdicionales) {
        this.idExpSgife = idExpSgife;
        this.respuestaDiferida = respuestaDiferida;
        this.XMLexpENI = XMLexpENI;
        this.contieneMetadatosAdicionales = contieneMetadatosAdicionales;
    }

    public BigInteger getIdExpSgife() {
        return idExpSgife;
    }

    public void setIdExpSgife(BigInteger idExpSgife) {
        this.idExpSgife = idExpSgife;
    }

    public boolean isRespuestaDiferida() {
        return respuestaDiferida;
    }

    public void setRespuestaDiferida(boolean respuestaDiferida) {
        this.respuestaDiferida = respuestaDiferida;
    }

    /**
     * Returns the stored array itself, not a copy, so changes the caller makes to it show up in
     * this object.
     */
    public byte[] getXMLexpENI() {
        return XMLexpENI;
    }

    public void setXMLexpENI(byte[] XMLexpENI) {
        this.XMLexpENI = XMLexpENI;
    }

    public boolean isContieneMetadatosAdicionales() {
        return contieneMetadatosAdicionales;
    }

    public void setContieneMetadatosAdicionales(boolean contieneMetadatosAdicionales) {
        this.contieneMetadatosAdicionales = contieneMetadatosAdicionales;
    }

}
