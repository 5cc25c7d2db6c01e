/*
 * Loads a set of validation switches from the classpath resource /config/gestordocant.properties
 * when constructed, with one String field per key of the same name. Values are kept as raw strings
 * and never parsed here, so callers compare them themselves. Loading failures of any kind surface
 * as GestorDocException from the constructor, and the setters let callers override any value after
 * loading.
 */
package ip2.gdoc.core.beans;

import ip2.gdoc.core.excepciones.GestorDocException;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

/**
 * Valores de validación leídos del fichero /config/gestordocant.properties.
 */

public class Validaciones  implements Serializable {
    
    /**
     * "false" is the value only until the constructor runs: every field is reassigned from the
     * file, and a key absent from the file leaves its field null instead.
     */
    private String validarNIF ="false";
    private String validarApli ="false";
    private String validarApliCon ="false";
    private String validarImpuesto ="false";
    private String validarIngreso ="false";
    private String validarDes ="false";
    private String validarSIGNO ="false";
    private String validarSeccion ="false";
    private String validarOfiCon ="false";
    private String validarOrdinal ="false";
    private String validarALTA="false";
    private String validarFirma="false";
    private String validarEpigrafes="false";
    private String validarReintegros="false";
    private String validarNEI="false";
    private String validarErrores="false";
    private String validarRechazos="false";
    private String validarAsientosDirectos="false";

    /**
     * Reads the file on every construction with no caching, so each new instance reflects the
     * resource as found at that moment.
     */
    public Validaciones() throws GestorDocException {
        try {
               Properties propsVisor = new Properties();
               // getResourceAsStream returns null when the resource is not on the classpath.
               // Properties.load then throws NullPointerException, which the outer catch turns
               // into GestorDocException.
               InputStream in = this.getClass().getResourceAsStream("/config/gestordocant.properties");
               try {
                   propsVisor.load(in);
               } finally {
                   if (in != null) {
                       in.close();
                   }
               }
               // getProperty returns null for a missing key, e.g. a file without validarNIF makes
               // getValidarNIF return null rather than "false".
               validarNIF= propsVisor.getProperty("validarNIF");
               validarApli= propsVisor.getProperty("validarApli");
               validarApliCon= propsVisor.getProperty("validarApliCon");
               validarImpuesto= propsVisor.getProperty("validarImpuesto");
               validarIngreso= propsVisor.getProperty("validarIngreso");
               validarDes= propsVisor.getProperty("validarDes");
               validarSIGNO= propsVisor.getProperty("validarSIGNO");
               validarSeccion= propsVisor.getProperty("validarSeccion");
               validarOfiCon= propsVisor.getProperty("validarOfiCon");
               validarOrdinal= propsVisor.getProperty("validarOrdinal");
               validarALTA= propsVisor.getProperty("validarALTA");
            // Values are taken as written, with no parsing or case change, so "TRUE" and "true"
            // stay different strings.
            validarFirma =propsVisor.getProperty("validarFirma");
            validarEpigrafes = propsVisor.getProperty("validarEpigrafes");
            validarReintegros = propsVisor.getProperty("validarReintegros");
            validarNEI = propsVisor.getProperty("validarNEI");
            validarErrores = propsVisor.getProperty("validarErrores");
            validarRechazos = propsVisor.getProperty("validarRechazos");
            validarAsientosDirectos =propsVisor.getProperty("validarAsientosDirectos");
        } catch (Exception e) {
                throw new GestorDocException("Error al leer el fichero de propiedades /config/gestordocant.properties ", e);
        }
    }
    
    /**
     * Getters return whatever the constructor or a later setter stored, possibly null.
     */
    public String getValidarNIF() {
        return validarNIF;
    }

    /**
     * Setters change only this instance, and the properties file is not written back.
     */
    public void setValidarNIF(String validarNIF) {
        this.validarNIF = validarNIF;
    }

    public String getValidarApli() {
        return validarApli;
    }

    public void setValidarApli(String validarApli) {
        this.validarApli = validarApli;
    }

    public String getValidarApliCon() {
        return validarApliCon;
    }

    public void setValidarApliCon(String validarApliCon) {
        this.validarApliCon = validarApliCon;
    }

    public String getValidarImpuesto() {
        return validarImpuesto;
    }

    public void setValidarImpuesto(String validarImpuesto) {
        this.validarImpuesto = validarImpuesto;
    }

    public String getValidarIngreso() {
        return validarIngreso;
    }

    public void setValidarIngreso(String validarIngreso) {
        this.validarIngreso = validarIngreso;
    }

    public String getValidarDes() {
        return validarDes;
    }

    public void setValidarDes(String validarDes) {
        this.validarDes = validarDes;
    }

    public String getValidarSIGNO() {
        return validarSIGNO;
    }

    public void setValidarSIGNO(String validarSIGNO) {
        this.validarSIGNO = validarSIGNO;
    }

    public String getValidarSeccion() {
        return validarSeccion;
    }

    public void setValidarSeccion(String validarSeccion) {
        this.validarSeccion = validarSeccion;
    }

    public String getValidarOfiCon() {
        return validarOfiCon;
    }

    public void setValidarOfiCon(String validarOfiCon) {
        this.validarOfiCon = validarOfiCon;
    }

    public String getValidarOrdinal() {
        return validarOrdinal;
    }

    public void setValidarOrdinal(String validarOrdinal) {
        this.validarOrdinal = validarOrdinal;
    }

    public String getValidarALTA() {
        return validarALTA;
    }

    public void setValidarALTA(String validarALTA) {
        this.validarALTA = validarALTA;
    }

    public String getValidarFirma() {
        return validarFirma;
    }

    public void setValidarFirma(String validarFirma) {
        this.validarFirma = validarFirma;
    }

    public String getValidarEpigrafes() {
        return validarEpigrafes;
    }

    public void setValidarEpigrafes(String validarEpigrafes) {
        this.validarEpigrafes = validarEpigrafes;
    }
    
    public String getValidarReintegros() {
        return validarReintegros;
    }

    public void setValidarReintegros(String validarReintegros) {
        this.validarReintegros = validarReintegros;
    }

    public String getValidarNEI() {
        return validarNEI;
    }

    public void setValidarNEI(String validarNEI) {
        this.validarNEI = validarNEI;
    }

    public String getValidarErrores() {
        return validarErrores;
    }

    public void setValidarErrores(String validarErrores) {
        this.validarErrores = validarErrores;
    }

    public String getValidarRechazos() {
        return validarRechazos;
    }

    public void setValidarRechazos(String validarRechazos) {
        this.validarRechazos = validarRechazos;
    }

    public String getValidarAsientosDirectos() {
        return validarAsientosDirectos;
    }

    /**
     * Like the other setters, this accepts any string, including null, with no check.
     */
    public void setValidarAsientosDirectos(String validarAsientosDirectos) {
        this.validarAsientosDirectos = validarAsientosDirectos;
    }
}
