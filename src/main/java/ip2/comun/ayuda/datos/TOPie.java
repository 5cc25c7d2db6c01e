/*
 * A resource copy that serves a footer: getStream renders the referencias inherited through the
 * copy constructor as <PIE> XML via toXMLPie and encodes it in ISO-8859-1, the encoding that XML
 * declares.
 */
package ip2.comun.ayuda.datos;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class TOPie extends TORecurso implements TOAyudaWriter{
	private long time = 0;
	//proyecto que usará el pie
	private String CODPRYPET = null;
	//recurso que usará el pie
	private String CODRECPET = null;

	public TOPie(TORecurso toRecurso) {
		super(toRecurso);
	    this.resetTime();
	}

	/**
	 * Only records the current time; the value is read back through getTime.
	 */
	public void resetTime() {
		time = System.currentTimeMillis();
	}

	/** * @see ip2.comun.ayuda.datos.TOAyudaWriter#getStream()
	  */
	 public InputStream getStream() throws Exception{

		String xml = toXMLPie();
		return new ByteArrayInputStream(xml.getBytes("ISO-8859-1"));

	 }

	public long getTime() {
		return time;
	}

	public void setCODRECPET(String CODRECPET) {
		this.CODRECPET = CODRECPET;
	}

	public String getCODRECPET() {
		return CODRECPET;
	}

	public void setCODPRYPET(String CODPRYPET) {
		this.CODPRYPET = CODPRYPET;
	}

	public String getCODPRYPET() {
		return CODPRYPET;
	}
}
