/*
 * Simple XML mapping for one element with seven optional text fields, each with a getter and
 * setter, that toArrayJS renders as a JavaScript object literal. Each value is passed through
 * escapeJS before being wrapped in single quotes.
 */
package ip2.gdoc.core.configuracion.jaxb.comunes;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class Descuento implements Serializable {

	@Element(required = false)
	private String codsec;

	@Element(required = false)
	private String codorg;

	@Element(required = false)
	private String codeco;

	@Element(required = false)
	private String codigo;

	@Element(required = false)
	private String descripcion;

	@Element(required = false)
	private String importe;

	@Element(required = false)
	private String cuentaPgcp;

	public void setCodsec(String codsec) {
		this.codsec = codsec;
	}

	public String getCodsec() {
		return this.codsec;
	}

	public void setCodorg(String codorg) {
		this.codorg = codorg;
	}

	public String getCodorg() {
		return this.codorg;
	}

	public void setCodeco(String codeco) {
		this.codeco = codeco;
	}

	public String getCodeco() {
		return this.codeco;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigo() {
		return this.codigo;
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

	public String getCuentaPgcp() {
		return cuentaPgcp;
	}

	public void setCuentaPgcp(String cuentaPgcp) {
		this.cuentaPgcp = cuentaPgcp;
	}

	/**
	 * Appends one key:'value' pair per non-null field in a fixed order and skips null ones, so an
	 * all-null object yields {}; for example codsec A and importe 5 give {codsec:'A',importe:'5'}.
	 */
	public String toArrayJS() {
		String array = "{";
		if (null != codsec)
			array = array + "codsec:'" + escapeJS(codsec) + "',";
		if (null != codorg)
			array = array + "codorg:'" + escapeJS(codorg) + "',";
		if (null != codeco)
			array = array + "codeco:'" + escapeJS(codeco) + "',";
		if (null != codigo)
			array = array + "codigo:'" + escapeJS(codigo) + "',";
		if (null != descripcion)
			array = array + "descripcion:'" + escapeJS(descripcion) + "',";
		// The first five pairs end with a comma but importe does not, so cuentaPgcp adds its own
		// leading comma only when importe was written.
		if (null != importe)
			array = array + "importe:'" + escapeJS(importe) + "'";
		if (null != cuentaPgcp)
			array = array + (null != importe ? "," : "") + "cuentaPgcp:'" + escapeJS(cuentaPgcp) + "'";
		array = array + "}";
		return array;
	}

	// Escapes a value for use inside a single-quoted JavaScript string
	private static String escapeJS(String value) {
		// Backslashes are doubled before quotes are escaped so the backslashes inserted for quotes
		// are not doubled again: it's becomes it\'s.
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

}
