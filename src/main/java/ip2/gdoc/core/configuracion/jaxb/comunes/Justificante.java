/*
 * Simple XML mapping for one document entry with five optional text fields, codigo1, codigo2,
 * descripcion, importe and numeroRCF, each with a getter and setter; Justificantes holds a list of
 * them.
 */
package ip2.gdoc.core.configuracion.jaxb.comunes;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
@SuppressWarnings("PMD.DataClass")
public class Justificante implements Serializable {

	/**
	 * No field is required or checked, so any may be null, and importe stays text rather than a
	 * number.
	 */
	@Element(required = false)
	private String codigo1;
	
	@Element(required = false)
	private String codigo2;
	
	@Element(required = false)
	private String descripcion;
	
	@Element(required = false)
	private String importe;
	
	@Element(required = false)
	private String numeroRCF;

	public void setCodigo1(String codigo1) {
		this.codigo1 = codigo1;
	}

	public String getCodigo1() {
		return this.codigo1;
	}

	public void setCodigo2(String codigo2) {
		this.codigo2 = codigo2;
	}

	public String getCodigo2() {
		return this.codigo2;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDescripcion() {
		return this.descripcion;
	}

	public void setImporte(String importe) {
		this.importe = importe;
	}

	public String getImporte() {
		return this.importe;
	}

	public void setNumeroRCF(String numeroRCF) {
		this.numeroRCF = numeroRCF;
	}

	public String getNumeroRCF() {
		return this.numeroRCF;
	}
	
}
