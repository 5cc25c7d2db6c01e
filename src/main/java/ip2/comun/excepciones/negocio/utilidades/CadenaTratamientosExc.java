/*
 * Runs an ordered chain of exception treatments against a single exception and records which ones
 * failed. Each chain entry is a two-element array holding a treatment definition and the object
 * that carries it out. ejecutarTratamientosExc runs the entries in insertion order and removes
 * each successful entry's configuration from the exception's configuration. An ExcepcionTecnica
 * from a treatment is logged, recorded, and then the chain continues. Callers read the outcome
 * afterwards through huboProblemasDeEjecucionDeTratamientos and
 * getProblemasDeEjecucionDeTratamientos.
 */
package ip2.comun.excepciones.negocio.utilidades;

import ip2.comun.excepciones.accesobd.TOConfExcepcion;
import ip2.comun.excepciones.accesobd.TOTratamientoExc;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;

import java.util.Iterator;
import java.util.LinkedList;

public class CadenaTratamientosExc {

    /**
     * Each element must be an Object[] with a TOTratamientoExc at index 0 and an ITratamientoExc
     * at index 1. Any other shape fails with ClassCastException when the chain runs.
     */
    private LinkedList listaTratamientos = new LinkedList();

    /**
     * Once a failure sets this flag, nothing in this class sets it back to false.
     */
    private boolean problemasEnTratamiento = false;

    /**
     * For each failure this gets the treatment name, then its description, then a run of spaces as
     * a separator.
     */
    private StringBuffer tratamientosFallidos = new StringBuffer("");

    private Traza traza = new Traza(CadenaTratamientosExc.class);

    public void ejecutarTratamientosExc(Throwable excepcion, TOConfExcepcion confExcepcion){
        String nombreTratamiento = "";
        Iterator tratamientos = listaTratamientos.iterator();
        while (tratamientos.hasNext()) {
            Object[] datosTratamiento = (Object[])tratamientos.next();
            TOTratamientoExc toDefTrat = (TOTratamientoExc)datosTratamiento[0];
            ITratamientoExc tratamiento = (ITratamientoExc)datosTratamiento[1];
            
            nombreTratamiento = toDefTrat.getNombre();

            try {
                tratamiento.ejecutar(excepcion, toDefTrat.getAtributos(), confExcepcion);
                // The configuration is removed only after the treatment succeeds, so a failed
                // treatment's entry stays in confExcepcion.
                confExcepcion.borraConfTratamiento(toDefTrat);
            } catch (ExcepcionTecnica exTec) {
                this.traza.error("FRACC.GEX", "procesarTratamientosExc()", "Problema grave. Fall\u00f3 el tratamiento de excepciones -> "+nombreTratamiento, exTec);

                this.problemasEnTratamiento = true;
                this.tratamientosFallidos.append(nombreTratamiento).append("Descripci\u00f3n problema: ").append(exTec.getInformacionCompleta()).append("      ");
            }
        }
    }

    /**
     * The array is stored as given: its shape is not checked and duplicates are allowed.
     */
    public void addTratamientoExc(Object[] datosTratamiento){
        this.listaTratamientos.add(datosTratamiento);
    }
    
    public boolean isTratamientoEnCadenado(TOTratamientoExc tratamiento){
        // Cada elemento de la cadena es {TOTratamientoExc, ITratamientoExc}
        Iterator tratamientos = this.listaTratamientos.iterator();
        while (tratamientos.hasNext()) {
            Object[] datosTratamiento = (Object[])tratamientos.next();
            // Matching uses equals on the definition at index 0, and entries whose slot is null
            // are skipped.
            if (datosTratamiento[0] != null && datosTratamiento[0].equals(tratamiento)) {
                return true;
            }
        }
        return false;
    }

    public boolean huboProblemasDeEjecucionDeTratamientos(){
        return this.problemasEnTratamiento;
    }

    public String getProblemasDeEjecucionDeTratamientos(){
        return this.tratamientosFallidos.toString();
    }
}
