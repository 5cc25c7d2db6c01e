/*
 * Holds the same four string fields as FormRevisionSimple in the visor package (document,
 * revision, revision description and viewer identifiers) in a serializable bean. It has plain
 * getters and setters and no validation, so unset fields remain null.
 */
package ip2.gdoc.spring.modelo.visordoble;

import java.io.Serializable;

public class FormRevision implements Serializable {


    /**
     * An explicit serial version id keeps serialized instances compatible while the field set is
     * unchanged.
     */
    private static final long serialVersionUID = 5596920626954614069L;
    private String idDoc;
    private String idRevision;
    private String descRevision;
    private String idVisor;

    public String getIdDoc() {
        return idDoc;
    }


    public void setIdDoc(String idDoc) {
        this.idDoc = idDoc;
    }


    public String getIdRevision() {
        return idRevision;
    }


    public void setIdRevision(String idRevision) {
        this.idRevision = idRevision;
    }


    public String getDescRevision() {
        return descRevision;
    }


    public void setDescRevision(String descRevision) {
        this.descRevision = descRevision;
    }


    public String getIdVisor() {
        return idVisor;
    }


    public void setIdVisor(String idVisor) {
        this.idVisor = idVisor;
    }


   
}
