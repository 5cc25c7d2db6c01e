/*
 * JAXB mapping of the tipoMetadatos type in the expediente metadatos namespace, with seven child
 * elements written in propOrder sequence plus an Id attribute. Single values use plain getters and
 * setters. The repeated Organo and Interesado elements are live lists created on first access and
 * have no setter, so callers add to the returned list. Estado holds an EnumeracionEstados as
 * element text through the nested Estado class.
 */
package es.mellelin.sgife.eni.expedientes.bean;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Metadatos obligatorios del expediente ENI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tipoMetadatos", namespace = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/expediente-e/metadatos", propOrder = {
    "versionNTI",
    "identificador",
    "organo",
    "fechaAperturaExpediente",
    "clasificacion",
    "estado",
    "interesado"
})
public class TipoMetadatos {

    @XmlElement(name = "VersionNTI", required = true)
    protected String versionNTI;
    @XmlElement(name = "Identificador", required = true)
    protected String identificador;
    // One Organo element is written per list entry. Although the element is marked required, an
    // empty list writes no Organo element at all.
    @XmlElement(name = "Organo", required = true)
    protected List<String> organo;
    // Marshalled with the dateTime schema type, so the calendar's lexical form becomes the element
    // text.
    @XmlElement(name = "FechaAperturaExpediente", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar fechaAperturaExpediente;
    @XmlElement(name = "Clasificacion", required = true)
    protected String clasificacion;
    @XmlElement(name = "Estado", required = true)
    protected TipoMetadatos.Estado estado;
    // This element is optional and repeatable: a null or empty list writes no Interesado elements.
    @XmlElement(name = "Interesado")
    protected List<String> interesado;
    // Whitespace is collapsed on reading, and XmlID lets other elements reference these metadatos
    // by this value.
    @XmlAttribute(name = "Id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;

    public String getVersionNTI() {
        return versionNTI;
    }

    public void setVersionNTI(String value) {
        this.versionNTI = value;
    }

    public String getIdentificador() {
        return identificador;
    }

    public void setIdentificador(String value) {
        this.identificador = value;
    }

    public List<String> getOrgano() {
        // The stored list itself is returned, so additions go straight into the bean and into the
        // marshalled output.
        if (organo == null) {
            organo = new ArrayList<String>();
        }
        return this.organo;
    }

    public XMLGregorianCalendar getFechaAperturaExpediente() {
        return fechaAperturaExpediente;
    }

    public void setFechaAperturaExpediente(XMLGregorianCalendar value) {
        this.fechaAperturaExpediente = value;
    }

    public String getClasificacion() {
        return clasificacion;
    }

    public void setClasificacion(String value) {
        this.clasificacion = value;
    }

    /**
     * Se crea al pedirlo, para poder asignar su valor directamente.
     */
    public TipoMetadatos.Estado getEstado() {
        // After any call, the field is non-null, so an Estado element is written even if setValue
        // was never used.
        if (estado == null) {
            estado = new TipoMetadatos.Estado();
        }
        return estado;
    }

    public void setEstado(TipoMetadatos.Estado value) {
        this.estado = value;
    }

    public List<String> getInteresado() {
        // Created on first access like organo, so callers can always add to the returned list.
        if (interesado == null) {
            interesado = new ArrayList<String>();
        }
        return this.interesado;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    /**
     * Estado del expediente.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class Estado {

        // XmlValue puts the enum directly in the Estado element's text, with no child element.
        @XmlValue
        protected EnumeracionEstados value;

        public EnumeracionEstados getValue() {
            return value;
        }

        public void setValue(EnumeracionEstados value) {
            this.value = value;
        }
    }
}
