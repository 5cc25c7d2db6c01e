package es.mellelin.sgife.eni.expedientes.bean;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

import org.w3c.dom.Element;

/**
 * Firmas del índice del expediente (enids:firmas); cada enids:firma se guarda como elemento DOM
 * para conservar intacta la firma XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", namespace = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma")
public class Firmas {

    @XmlAnyElement
    protected List<Element> firma;

    public List<Element> getFirma() {
        if (firma == null) {
            firma = new ArrayList<Element>();
        }
        return this.firma;
    }
}
