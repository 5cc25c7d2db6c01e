/*
 * Binds a content element that holds raw bytes and the name of their format, written in that
 * element order.
 */
package es.mellelin.sgife.eni.expedientes.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Contenido (visualización del índice): valor binario y nombre de formato.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TipoContenido", namespace = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/contenido", propOrder = {
    "valorBinario",
    "nombreFormato"
})
public class TipoContenido {

    // JAXB writes byte[] as base64Binary text and decodes it back into bytes; an absent element
    // leaves the field null.
    @XmlElement(name = "ValorBinario")
    protected byte[] valorBinario;
    // Required in the schema, while ValorBinario is not.
    @XmlElement(name = "NombreFormato", required = true)
    protected String nombreFormato;

    public byte[] getValorBinario() {
        return valorBinario;
    }

    public void setValorBinario(byte[] value) {
        this.valorBinario = value;
    }

    public String getNombreFormato() {
        return nombreFormato;
    }

    public void setNombreFormato(String value) {
        this.nombreFormato = value;
    }
}
