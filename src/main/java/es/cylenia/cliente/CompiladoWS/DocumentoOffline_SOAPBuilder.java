/*
 * Holds a DocumentoOffline whose members could not all be set while it was being deserialized. The
 * SOAP runtime hands the object over through setInstance, then calls setMember with a member index
 * and the resolved value, and the value goes to the matching setter on that object. memberGateType
 * returns 6 for each index it lists and rejects any other index. getInstance returns the object
 * being filled.
 */
package es.cylenia.cliente.CompiladoWS;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter;

public class DocumentoOffline_SOAPBuilder implements SOAPInstanceBuilder {

    /**
     * Must be set through setInstance before setMember is called; otherwise setMember throws a
     * NullPointerException, which is rethrown unwrapped.
     */
    private DocumentoOffline instance;

    /**
     * These fields are filled only by the public setters of this class; setMember writes to
     * instance, not to them.
     */
    private Comprimido comprimido;
    private String datosbase64;
    private String tipomime;
    private Integer tipoxades;
    private String nombre;
    private String encoding;
    private String descripcion;
    private String hash;
    private String esqueletoFirma;
    private String p7OriginalBase64;
    /**
     * Positions accepted by memberGateType and setMember; any value not listed in a switch is
     * rejected with IllegalArgumentException.
     */
    private static final int COMPRIMIDO_INDEX = 0;

    private static final int DATOSBASE64_INDEX = 1;

    private static final int TIPOMIME_INDEX = 2;

    private static final int TIPOXADES_INDEX = 3;

    private static final int NOMBRE_INDEX = 4;

    private static final int ENCODING_INDEX = 5;

    private static final int DESCRIPCION_INDEX = 6;

    private static final int HASH_INDEX = 7;

    private static final int ESQUELETOFIRMA_INDEX = 8;

    private static final int P7ORIGINALBASE64_INDEX = 9;

    public void setComprimido(Comprimido value) {
        this.comprimido = value;
    }

    public void setDatosbase64(String value) {
        this.datosbase64 = value;
    }

    public void setTipomime(String value) {
        this.tipomime = value;
    }

    public void setTipoxades(Integer value) {
        this.tipoxades = value;
    }

    public void setNombre(String value) {
        this.nombre = value;
    }

    public void setEncoding(String value) {
        this.encoding = value;
    }

    public void setDescripcion(String value) {
        this.descripcion = value;
    }

    public void setHash(String value) {
        this.hash = value;
    }

    public void setEsqueletoFirma(String value) {
        this.esqueletoFirma = value;
    }

    public void setP7OriginalBase64(String value) {
        this.p7OriginalBase64 = value;
    }

    /**
     * Each index listed in this switch yields the same gate value, 6; any unlisted index throws.
     */
    public int memberGateType(int memberIndex) {
        switch (memberIndex) {
            case COMPRIMIDO_INDEX:
                return 6;
            case DATOSBASE64_INDEX:
                return 6;
            case TIPOMIME_INDEX:
                return 6;
            case NOMBRE_INDEX:
                return 6;
            case ENCODING_INDEX:
                return 6;
            case DESCRIPCION_INDEX:
                return 6;
            case HASH_INDEX:
                return 6;
            case ESQUELETOFIRMA_INDEX:
                return 6;
            case P7ORIGINALBASE64_INDEX:
                return 6;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void construct() {

    }

    /**
     * Routes a resolved value to the setter for its index; the cast throws ClassCastException if
     * the value has the wrong type.
     */
    public void setMember(int memberIndex, Object member) {
        try {
        switch (memberIndex) {
            case COMPRIMIDO_INDEX:
                instance.setComprimido((Comprimido) member);
                return;
            case DATOSBASE64_INDEX:
                instance.setDatosbase64((String) member);
                return;
            case TIPOMIME_INDEX:
                instance.setTipomime((String) member);
                return;
            case NOMBRE_INDEX:
                instance.setNombre((String) member);
                return;
            case ENCODING_INDEX:
                instance.setEncoding((String) member);
                return;
            case DESCRIPCION_INDEX:
                instance.setDescripcion((String) member);
                return;
            case HASH_INDEX:
                instance.setHash((String) member);
                return;
            case ESQUELETOFIRMA_INDEX:
                instance.setEsqueletoFirma((String) member);
                return;
            case P7ORIGINALBASE64_INDEX:
                instance.setP7OriginalBase64((String) member);
                return;
            default:
                throw new IllegalArgumentException();
        }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeserializationException(
                new LocalizableExceptionAdapter(e));
        }
    }

    public void initialize() {

    }

    /**
     * Throws ClassCastException unless the object is a DocumentoOffline.
     */
    public void setInstance(Object o) {
        instance = (DocumentoOffline)o;
    }

    public Object getInstance() {
        return (Object)instance;
    }
}
