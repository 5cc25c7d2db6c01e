/*
 * A resource copy used as a body, identified by project and resource code compared without regard
 * to case, and stamped with the time of its creation or of the last resetTime call.
 */
package ip2.comun.ayuda.datos;

public class TOBody extends TORecurso {
	private long time = 0;

	public TOBody(TORecurso toRecurso) {
	      super(toRecurso);
	      this.resetTime();
	}

	public void resetTime() {
		time = System.currentTimeMillis();
	}

	public boolean equals(Object otroTOBody) {
		if ( ! (otroTOBody instanceof TOBody)) return false;
	    TOBody _toBody = (TOBody)otroTOBody;

		if (!this.getCODPRY().equalsIgnoreCase(_toBody.getCODPRY())) return false;
		if (!this.getCODREC().equalsIgnoreCase(_toBody.getCODREC())) return false;
		return true;
	}

	public int hashCode() {
		return 31 * hashIgnoreCase(this.getCODPRY()) + hashIgnoreCase(this.getCODREC());
	}

	static int hashIgnoreCase(String s) {
		if (s == null) return 0;
		int h = 0;
		for (int i = 0; i < s.length(); i++) {
			// Upper- then lower-casing each char mirrors equalsIgnoreCase, so "Ab" and "aB" hash
			// alike, as equals requires.
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
		}
		return h;
	}

	public long getTime() {
		return time;
	}
}
