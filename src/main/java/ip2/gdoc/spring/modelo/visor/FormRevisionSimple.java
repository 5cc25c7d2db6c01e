/*
 * Holds four string values (document, revision, revision description and viewer identifiers) in a
 * serializable bean with a getter and setter for each. Nothing is validated or defaulted, so unset
 * fields stay null.
 */
package ip2.gdoc.spring.modelo.visor;

import java.io.Serializable;

public class FormRevisionSimple implements Serializable {

    /**
     * An explicit serial version id keeps serialized instances readable while the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 6889258612215359057L;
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
