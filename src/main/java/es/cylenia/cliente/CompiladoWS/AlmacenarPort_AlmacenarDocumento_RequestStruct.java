/*
 * Serializable bean carrying the almacenarDocumento request members. The no-argument constructor
 * and setters let a SOAP deserializer fill it member by member, and the full constructor builds it
 * in one step. Values are stored as given, with no copying or validation, so null members are
 * kept.
 */
package es.cylenia.cliente.CompiladoWS;

public class AlmacenarPort_AlmacenarDocumento_RequestStruct implements java.io.Serializable {
    protected Documento documento;
    protected Otrosdatos otrosdatos;
    protected Firmante firmante;
    /**
     * A primitive, so an instance from the no-argument constructor holds false until set.
     */
    protected boolean repositorio;

    public AlmacenarPort_AlmacenarDocumento_RequestStruct() {
    }

    public AlmacenarPort_AlmacenarDocumento_RequestStruct(
        Documento documento,
        Otrosdatos otrosdatos,
        Firmante firmante,
        boolean repositorio) {
        this.documento = documento;
        this.otrosdatos = otrosdatos;
        this.firmante = firmante;
        this.repositorio = repositorio;
    }

    public es.cylenia.cliente.CompiladoWS.Documento getDocumento() {
        return documento;
    }

    public void setDocumento(es.cylenia.cliente.CompiladoWS.Documento documento) {
        this.documento = documento;
    }

    public es.cylenia.cliente.CompiladoWS.Otrosdatos getOtrosdatos() {
        return otrosdatos;
    }

    public void setOtrosdatos(es.cylenia.cliente.CompiladoWS.Otrosdatos otrosdatos) {
        this.otrosdatos = otrosdatos;
    }

    public es.cylenia.cliente.CompiladoWS.Firmante getFirmante() {
        return firmante;
    }

    public void setFirmante(es.cylenia.cliente.CompiladoWS.Firmante firmante) {
        this.firmante = firmante;
    }

    public boolean isRepositorio() {
        return repositorio;
    }

    public void setRepositorio(boolean repositorio) {
        this.repositorio = repositorio;
    }

}
