/*
 * Maps one "fila" element into a plain bean of optional text fields plus a list of "objeto"
 * strings. Every element is optional, so any tag missing from the XML leaves its field null. The
 * accessors only read and assign the fields, with no checks or copying.
 */
package ip2.gdoc.core.configuracion.jaxb.visor;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "fila")
public class Fila implements Serializable {

    /**
     * Because required is false, a missing tag leaves the field null instead of making the read
     * fail; the same holds for every annotated field here.
     */
    @Element(required = false)
    private String codtpdoc;

    @Element(required = false)
    private String namespace;

    @Element(required = false)
    private String directorio;

    @Element(required = false)
    private String esquema;

    @Element(required = false)
    private String plantilla;

    @Element(required = false)
    private String css;

    /**
     * The list is not inline, so Simple XML expects a wrapper element named after the field, with
     * each string in its own "objeto" child. If the wrapper is absent, the field stays null rather
     * than becoming an empty list.
     */
    @ElementList(entry = "objeto", required = false)
    private List<String> objetos;

    @Element(required = false)
    private String clave;

    public void setCodtpdoc(String codtpdoc) {
        this.codtpdoc = codtpdoc;
    }

    public String getCodtpdoc() {
        return codtpdoc;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setDirectorio(String directorio) {
        this.directorio = directorio;
    }

    public String getDirectorio() {
        return directorio;
    }

    public void setEsquema(String esquema) {
        this.esquema = esquema;
    }

    public String getEsquema() {
        return esquema;
    }

    public void setPlantilla(String plantilla) {
        this.plantilla = plantilla;
    }

    public String getPlantilla() {
        return plantilla;
    }

    public void setCss(String css) {
        this.css = css;
    }

    public String getCss() {
        return css;
    }

    public void setObjetos(List<String> objetos) {
        this.objetos = objetos;
    }

    public List<String> getObjetos() {
        return objetos;
    }

    public void setClave(String clave) {
        this.clave = clave;
    }

    public String getClave() {
        return clave;
    }

}
