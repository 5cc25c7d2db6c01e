/*
 * Groups two single-viewer models, visorA and visorB, with settings shared by both sides of the
 * double viewer: a business suffix, a page title, application info text, a flag for showing the
 * first info field and an application data map. Besides its accessors,
 * copiarModeloPantallaVisorDoble builds a new instance from another instance's fields.
 */
package ip2.gdoc.spring.modelo.visordoble;

import ip2.gdoc.spring.modelo.visor.ModeloPantallaVisor;

import java.io.Serializable;
import java.util.Map;

/*
 * Clase que contiene todos los datos necesarios para soportar las vistas requeridas por el DobleVisor.
 */
public class ModeloPantallaVisorDoble implements Serializable {

    private static final long serialVersionUID = 1L;
    
    // Variables de visor
    private ModeloPantallaVisor visorA;
    /**
     * Each side holds its own ModeloPantallaVisor reference with its own document, list and
     * position. Nothing here prevents both sides from pointing to the same instance.
     */
    private ModeloPantallaVisor visorB;
    
    // comunes a ambos visores
    private String sufijoNegocio;
    private String tituloPaginaDobleVisor;
    private String infoApp;
    /**
     * A boxed Boolean, so it may be null as well as true or false. Unboxing a null value into a
     * boolean throws NullPointerException.
     */
    private Boolean mostrarInfo1Documentos;
    
    private Map<Serializable, Serializable> datosApp;
    
    public ModeloPantallaVisor getVisorA() {
        return visorA;
    }
    public void setVisorA(ModeloPantallaVisor visorA) {
        this.visorA = visorA;
    }
    public ModeloPantallaVisor getVisorB() {
        return visorB;
    }
    public void setVisorB(ModeloPantallaVisor visorB) {
        this.visorB = visorB;
    }
    public String getSufijoNegocio() {
        return sufijoNegocio;
    }
    public void setSufijoNegocio(String sufijoNegocio) {
        this.sufijoNegocio = sufijoNegocio;
    }
    public String getTituloPaginaDobleVisor() {
        return tituloPaginaDobleVisor;
    }
    public void setTituloPaginaDobleVisor(String tituloPaginaDobleVisor) {
        this.tituloPaginaDobleVisor = tituloPaginaDobleVisor;
    }
    public Map<Serializable, Serializable> getDatosApp() {
        return datosApp;
    }
    public void setDatosApp(Map<Serializable, Serializable> datosApp) {
        this.datosApp = datosApp;
    }
    public String getInfoApp() {
        return infoApp;
    }
    public void setInfoApp(String infoApp) {
        this.infoApp = infoApp;
    }
    public Boolean getMostrarInfo1Documentos() {
        return mostrarInfo1Documentos;
    }
    public void setMostrarInfo1Documentos(Boolean mostrarInfo1Documentos) {
        this.mostrarInfo1Documentos = mostrarInfo1Documentos;
    }
    /**
     * Se hace una copia del modelo del visor doble 
     * @param modeloPantallaVisorDoble : <code>ModeloPantallaVisorDoble</code>.
     * @return <code>ModeloPantallaVisorDoble</code>.
     */
    public ModeloPantallaVisorDoble copiarModeloPantallaVisorDoble(ModeloPantallaVisorDoble modeloPantallaVisorDoble) {
                
        // The copy is shallow: it creates a new outer object but stores the same visorA, visorB
        // and datosApp references, so changing a visor model or the map through the copy also
        // changes the source. The method reads only its argument and ignores the instance it is
        // called on. A null argument throws NullPointerException at the first getter.
        ModeloPantallaVisorDoble mPVD = new ModeloPantallaVisorDoble();
                
        mPVD.setDatosApp(modeloPantallaVisorDoble.getDatosApp());
        mPVD.setInfoApp(modeloPantallaVisorDoble.getInfoApp());
        mPVD.setMostrarInfo1Documentos(modeloPantallaVisorDoble.getMostrarInfo1Documentos());
        mPVD.setSufijoNegocio(modeloPantallaVisorDoble.getSufijoNegocio());
        mPVD.setTituloPaginaDobleVisor(modeloPantallaVisorDoble.getTituloPaginaDobleVisor());
        mPVD.setVisorA(modeloPantallaVisorDoble.getVisorA());
        mPVD.setVisorB(modeloPantallaVisorDoble.getVisorB());
        
        return mPVD;
     
    }
    
}
