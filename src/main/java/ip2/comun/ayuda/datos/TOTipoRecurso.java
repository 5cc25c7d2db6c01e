/*
 * Holds four string fields describing a resource type, set together by the four-argument
 * constructor or one at a time through setters. TORecurso keeps one through setTiporecursoto, and
 * its copy constructor shares the same instance.
 */
package ip2.comun.ayuda.datos;

/** Clase que representa el tipo de recurso especificado.
 */
public class TOTipoRecurso {
	private String CODTPREC = null;
	private String DESTPREC = null;
	private String TPCNTDO  = null;
	private String INDRECBD = null;

	/** Default constructor
	  */
	public TOTipoRecurso() {
		// Leaves all four fields null until the setters are called.
		super();
	}


	/**
	 * Stores the arguments as given with no checks, so any of them may be null.
	 */
	public TOTipoRecurso(String CODTPREC, String DESTPREC, String TPCNTDO, String INDRECBD) {
		this.CODTPREC = CODTPREC;
		this.DESTPREC = DESTPREC;
		this.TPCNTDO  = TPCNTDO;
		this.INDRECBD = INDRECBD;
	}



	public void setCODTPREC(String CODTPREC) {
		this.CODTPREC = CODTPREC;
	}

	public String getCODTPREC() {
		return CODTPREC;
	}

	public void setDESTPREC(String DESTPREC) {
		this.DESTPREC = DESTPREC;
	}

	public String getDESTPREC() {
		return DESTPREC;
	}

	public void setTPCNTDO(String TPCNTDO) {
		this.TPCNTDO = TPCNTDO;
	}

	public String getTPCNTDO() {
		return TPCNTDO;
	}

	public void setINDRECBD(String INDRECBD) {
		this.INDRECBD = INDRECBD;
	}

	public String getINDRECBD() {
		return INDRECBD;
	}
}
