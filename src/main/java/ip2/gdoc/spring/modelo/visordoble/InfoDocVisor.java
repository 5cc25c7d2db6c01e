/*
 * Describes one document for the double viewer: two numeric identifiers, the file and document
 * names, a description, and the revision's identifier and description. Each field has a getter and
 * setter that store values unchanged.
 */
package ip2.gdoc.spring.modelo.visordoble;

import java.io.Serializable;

/**
 * Esta clase contiene datos necesarios para soportar las vistas requeridas por el DobleVisor.
 */
public class InfoDocVisor implements Serializable {

    
    private static final long serialVersionUID = 1L;
    /**
     * The two identifiers are primitive longs, so an unset one reads 0 rather than null. The
     * revision identifier below is a String and reads null when unset.
     */
    private long idDocumento;
    private long idSgife;
    private String nombreFichero;
    private String nombreDocumento;
    private String descDocumento;
    private String idRevision;
    private String desRevision;
        
    public long getIdDocumento() {
        return idDocumento;
    }
    public void setIdDocumento(long idDocumento) {
        this.idDocumento = idDocumento;
    }
    public long getIdSgife() {
        return idSgife;
    }
    public void setIdSgife(long idSgife) {
        this.idSgife = idSgife;
    }
    public String getNombreFichero() {
        return nombreFichero;
    }
    public void setNombreFichero(String nombreFichero) {
        this.nombreFichero = nombreFichero;
    }
    public String getNombreDocumento() {
        return nombreDocumento;
    }
    public void setNombreDocumento(String nombreDocumento) {
        this.nombreDocumento = nombreDocumento;
    }
    public String getDescDocumento() {
        return descDocumento;
    }
    public void setDescDocumento(String descDocumento) {
        this.descDocumento = descDocumento;
    }
    /**
     * This property is named desRevision, unlike descRevision in the other beans of this package,
     * so code that copies values between them by property name will not match it.
     */
    public String getDesRevision() {
        return desRevision;
    }
    public void setDesRevision(String desRevision) {
        this.desRevision = desRevision;
    }
    public String getIdRevision() {
        return idRevision;
    }
    public void setIdRevision(String idRevision) {
        this.idRevision = idRevision;
    }
       
    

}
