package ip2.comun.ayuda.datos;

public class TOBody extends TORecurso {
	/**
	 * Time in milliseconds of creation or of the last resetTime.
	 */
	private long time = 0;

	public TOBody(TORecurso toRecurso) {
	      super(toRecurso);
	      this.resetTime();
	}

	public void resetTime() {
		time = System.currentTimeMillis();
	}

	/**
	 * Equality compares CODPRY and CODREC, ignoring case. The time is not compared.
	 */
	public boolean equals(Object otroTOBody) {
		if ( ! (otroTOBody instanceof TOBody)) return false;
	    TOBody _toBody = (TOBody)otroTOBody;

		if (!this.getCODPRY().equalsIgnoreCase(_toBody.getCODPRY())) return false;
		if (!this.getCODREC().equalsIgnoreCase(_toBody.getCODREC())) return false;
		return true;
	}

	public long getTime() {
		return time;
	}
}
