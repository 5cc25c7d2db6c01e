/*
 * Maps a list of repeated aplicacion child elements; saveConfig stores each one under the
 * enclosing service's id.
 */
package es.mellelin.keystore.manager.xmlbean;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * &lt;sistemasinformacion&gt;: aplicaciones de un servicio con sus claves propias.
 */
public class SistemasInformacionXMLBean {

	/**
	 * May be null; saveConfig skips a sistemasinformacion whose list is null.
	 */
	private List<AplicacionXMLBean> aplicacion;

	/**
	 * Each aplicacion child element becomes one entry, in document order.
	 */
	@XmlElement(name="aplicacion")
	public List<AplicacionXMLBean> getAplicacion() {
		return aplicacion;
	}

	public void setAplicacion(final List<AplicacionXMLBean> aplicacion) {
		this.aplicacion = aplicacion;
	}

	@Override
	public int hashCode() {
		// Reflection-based, so two beans have equal hashes and compare equal exactly when their
		// lists are equal.
		return HashCodeBuilder.reflectionHashCode(this, false);
	}

	@Override
	public boolean equals(final Object other) {
		return EqualsBuilder.reflectionEquals(this, other, false);
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
}
