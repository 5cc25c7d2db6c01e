/*
 * JAXB binding for one service entry. Its id comes from the required idservicio attribute, its
 * default key settings from the defecto element, and its application list from sistemasinformacion
 * elements. The annotations sit on the getters, so JAXB reads and writes values through these
 * accessors.
 */
package es.mellelin.keystore.manager.xmlbean;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@XmlRootElement
public class ServicioXMLBean {
	private String idServicio;
	private AplicacionXMLBean defecto;
	/**
	 * Each repeated sistemasinformacion element becomes one entry of this list.
	 */
	private List<SistemasInformacionXMLBean> sistemasInformacion;

	/**
	 * @return the idServicio
	 */
	@XmlAttribute(required = true, name="idservicio")
	public String getIdServicio() {
		return idServicio;
	}
	/**
	 * @param idServicio the idServicio to set
	 */
	public void setIdServicio(final String idServicio) {
		this.idServicio = idServicio;
	}

	/**
	 * @return the defecto
	 */
	@XmlElement(required = true, name="defecto")
	public AplicacionXMLBean getDefecto() {
		return defecto;
	}
	/**
	 * @param defecto the defecto to set
	 */
	public void setDefecto(final AplicacionXMLBean defecto) {
		this.defecto = defecto;
	}
	/**
	 * @return the sistemasInformacion
	 */
	@XmlElement(required = true, name="sistemasinformacion")
	public List<SistemasInformacionXMLBean> getSistemasInformacion() {
		return sistemasInformacion;
	}
	/**
	 * @param sistemasInformacion the sistemasInformacion to set
	 */
	public void setSistemasInformacion(final List<SistemasInformacionXMLBean> sistemasInformacion) {
		this.sistemasInformacion = sistemasInformacion;
	}

	@Override
	public int hashCode() {
		// Hash built by reflection over the non-transient fields, matching the fields that equals
		// compares.
		return HashCodeBuilder.reflectionHashCode(this, false);
	}

	@Override
	public boolean equals(final Object other) {
		// Two instances are equal only if every non-transient field, including both lists, is
		// equal.
		return EqualsBuilder.reflectionEquals(this, other, false);
	}

	@Override
	public String toString() {
		// Multi-line reflective dump of the fields, useful for logging a parsed configuration.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
}
