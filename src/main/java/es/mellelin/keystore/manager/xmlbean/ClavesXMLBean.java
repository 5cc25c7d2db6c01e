package es.mellelin.keystore.manager.xmlbean;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * <claves>
        <!-- Opcional -->
        <esteganografia>...</esteganografia>

        <!-- De defecto -->
        <defecto digest="SHA1"
            private="/opt/claves/de_defecto_private.bin"
            public="/opt/claves/de_defecto_public.bin"
            publicsign="/opt/claves/de_defecto_public_sign.bin"/>

        <!-- Clave de servicio particular -->
        <servicio idservicio="AT01">
            <defecto digest="SHA1"
                private="/ATdefecto_private"
                public="/ATdefecto_public"
                publicsign="/ATdefecto_public_sign"/>

            <!-- Si no viene por defecto se busca de la lista, sino se coge el de defecto -->
            <sistemasinformacion>
                <aplicacion
                    idAplicacion="0001"
                    idUnidadOrganica="012345"
                    idOficina="012345"
                    idConsejeria="012345"
                    consejeria="Nombre de la consejeria especifica"
                    descripcion="Ground control to Major Tom"
                    privado="/ATdefecto_private"
                    publico="/ATdefecto_public"
                    algoritmo="SHA1"
                    publicValidacionFirma="/ATdefecto_public_sign"
                    autorId="NOMBRE" />
            </sistemasinformacion>
        </servicio>
    </claves>
 */
@XmlRootElement(name="claves")
public class ClavesXMLBean {
	/**
	 * Fields carry no JAXB annotations; the mapping comes from the annotated getters. Every
	 * element is optional, so an absent one leaves its field null.
	 */
	private String esteganografia;
	private AplicacionXMLBean defecto;
	private List<ServicioXMLBean> servicio;

	/**
	 * @return the esteganografia
	 */
	@XmlElement(required = false, name="esteganografia")
	public String getEsteganografia() {
		return this.esteganografia;
	}

	/**
	 * @param esteganografia the esteganografia to set
	 */
	public void setEsteganografia(final String esteganografia) {
		this.esteganografia = esteganografia;
	}

	/**
	 * @return the defecto
	 */
	@XmlElement(required = false, name="defecto")
	public AplicacionXMLBean getDefecto() {
		return this.defecto;
	}

	/**
	 * @param defecto the defecto to set
	 */
	public void setDefecto(final AplicacionXMLBean defecto) {
		// This is the <defecto> directly under <claves>, separate from each service's own
		// <defecto>.
		this.defecto = defecto;
	}

	/**
	 * @return the servicio
	 */
	@XmlElement(required = false, name="servicio")
	public List<ServicioXMLBean> getServicio() {
		// Holds one entry per repeated <servicio> element, in document order.
		return this.servicio;
	}

	/**
	 * @param servicio the servicio to set
	 */
	public void setServicio(final List<ServicioXMLBean> servicio) {
		this.servicio = servicio;
	}

	/**
	 * hashCode, equals and toString all reflect over every field, so a new field changes all
	 * three. The false argument leaves transient fields out.
	 */
	@Override
	public int hashCode() {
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
