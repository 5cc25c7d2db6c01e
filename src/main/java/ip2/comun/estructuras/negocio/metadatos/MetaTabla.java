/*
 * Serializable holder of one table's metadata: a code, a description, four procedure names and
 * three validation expression strings. Each is a plain String with a getter and a setter, and no
 * method checks or transforms it, so null and empty values are stored and returned unchanged.
 */
package ip2.comun.estructuras.negocio.metadatos;

import java.io.Serializable;

/**
 * Neither equals nor hashCode is overridden, so two instances with the same codigo are still
 * distinct keys in a collection.
 */
public class MetaTabla implements Serializable{
    private String codigo;
    private String descripcion;
    /**
     * The four procedure fields are independent: setting one never touches the others, and nothing
     * here requires any of them to be set before use.
     */
    private String procedimientoAlta;
    private String procedimientoBaja;
    private String procedimientoModificacion;
    private String procedimientoConsulta;
    /**
     * Held exactly as set and never parsed in this class, with one string each for Altas, Bajas
     * and Modificaciones.
     */
    private String validacionPIRAltas;
    private String validacionPIRBajas;
    private String validacionPIRModificaciones;

    public String getCodigo() {
        return codigo;
    }
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
    public String getDescripcion() {
        return descripcion;
    }
    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
    public String getProcedimientoAlta() {
        return procedimientoAlta;
    }
    public void setProcedimientoAlta(String procedimientoAlta) {
        this.procedimientoAlta = procedimientoAlta;
    }
    public String getProcedimientoBaja() {
        return procedimientoBaja;
    }
    public void setProcedimientoBaja(String procedimientoBaja) {
        this.procedimientoBaja = procedimientoBaja;
    }
    public String getProcedimientoModificacion() {
        return procedimientoModificacion;
    }
    public void setProcedimientoModificacion(String procedimientoModificacion) {
        this.procedimientoModificacion = procedimientoModificacion;
    }
    public String getProcedimientoConsulta() {
        return procedimientoConsulta;
    }
    public void setProcedimientoConsulta(String procedimientoConsulta) {
        this.procedimientoConsulta = procedimientoConsulta;
    }

    public void setValidacionPIRAltas(String validacionPIRAltas) {
        this.validacionPIRAltas = validacionPIRAltas;
    }

    public String getValidacionPIRAltas() {
        return validacionPIRAltas;
    }

    public void setValidacionPIRBajas(String validacionPIRBajas) {
        this.validacionPIRBajas = validacionPIRBajas;
    }

    public String getValidacionPIRBajas() {
        return validacionPIRBajas;
    }

    public void setValidacionPIRModificaciones(String validacionPIRModificaciones) {
        this.validacionPIRModificaciones = validacionPIRModificaciones;
    }

    public String getValidacionPIRModificaciones() {
        return validacionPIRModificaciones;
    }
}
