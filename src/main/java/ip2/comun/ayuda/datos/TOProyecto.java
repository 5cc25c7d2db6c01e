/*
 * Describes a project with its footer and menu resource codes and an optional menu, timestamped
 * when built or reset with resetTime.
 */
package ip2.comun.ayuda.datos;

public class TOProyecto {
	private String CODPRY    = null;
	private String DESPRY	 = null;
	private String CODRECPIE = null;
	private String CODRECMENU = null;
	private TOMenu menu = null;
	private long time = 0;

	public TOProyecto(String CODPRY, String DESPRY, String CODRECPIE, String CODRECMENU, TOMenu menu) {
		// Delegating first means the timestamp is taken before the menu is attached.
		this(CODPRY, DESPRY,CODRECPIE,CODRECMENU);
		this.menu = menu;
	}

	public TOProyecto(String CODPRY, String DESPRY, String CODRECPIE, String CODRECMENU) {
		this.CODPRY = CODPRY;
		this.DESPRY = DESPRY;
		this.CODRECPIE = CODRECPIE;
		this.CODRECMENU = CODRECMENU;
		this.resetTime();
	}

	public void resetTime() {
		time = System.currentTimeMillis();
	}

	/**
	 * Only CODPRY matters, compared ignoring case, so records for "p1" and "P1" with different
	 * menus or descriptions are equal and act as one key in hashed collections.
	 */
	public boolean equals(Object otroTOProyecto) {
		// Comprobar que el objeto es del mismo tipo
		if ( !(otroTOProyecto instanceof TOProyecto))return false;

		TOProyecto _toProyecto = (TOProyecto)otroTOProyecto;
		if (!this.CODPRY.equalsIgnoreCase(_toProyecto.getCODPRY())) return false;

		return true;
	 }

	public int hashCode() {
		// Consistente con equals: CODPRY sin distinguir mayusculas
		return TOBody.hashIgnoreCase(CODPRY);
	}

	public String getCODPRY() {
		return CODPRY;
	}

	public String getDESPRY() {
		return DESPRY;
	}

	public TOMenu getMenu() {
		return menu;
	}

	public long getTime() {
		return time;
	}

	public String getCODRECMENU() {
		return CODRECMENU;
	}

	public String getCODRECPIE() {
		return CODRECPIE;
	}

	/** Set de menu. No actualizo el time.
	 */
	public void setMenu(TOMenu menu) {
		this.menu = menu;
	}

}
