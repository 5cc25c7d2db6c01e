/*
 * Describes a report column's data type as a pair of a Java class and an integer type code, and
 * offers eight shared constants built from those pairs. equals and hashCode both use the class
 * name and the code, so an instance created elsewhere with the same pair matches the matching
 * constant. The is... methods test only the code and never look at the class.
 */
package ip2.comun.informes.negocio;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Encapsula toda la información relativa al tipo de dato de cada columna de cara a su tratamiento en los informes.
 *
 */
@SuppressWarnings("unchecked")
public class TipoDatoColumna implements Serializable {

    /**
     * The codes are grouped by hundreds: 100 to 103 are numeric kinds and amounts, 200 and 201 are
     * text, and 300 and 301 are dates.
     */
    public static final int TIPO_NUMERICO = 100;
    public static final int TIPO_NUMERICO_ENTERO = 101;
    public static final int TIPO_NUMERICO_DECIMAL = 102;
    public static final int TIPO_IMPORTE = 103;
    public static final int TIPO_CADENA_TEXTO_VARIABLE = 200;
    public static final int TIPO_CADENA_TEXTO_FIJO = 201;
    public static final int TIPO_FECHA = 300;
    public static final int TIPO_TIMESTAMP = 301;

    /**
     * Each group shares one class: BigDecimal for the four numeric kinds, String for text and Date
     * for dates. Only the code tells NUMERICO_ENTERO apart from IMPORTE.
     */
    public static final TipoDatoColumna NUMERICO = new TipoDatoColumna(BigDecimal.class, TIPO_NUMERICO);
    public static final TipoDatoColumna NUMERICO_ENTERO = new TipoDatoColumna(BigDecimal.class, TIPO_NUMERICO_ENTERO);
    public static final TipoDatoColumna NUMERICO_DECIMAL = new TipoDatoColumna(BigDecimal.class, TIPO_NUMERICO_DECIMAL);
    public static final TipoDatoColumna IMPORTE = new TipoDatoColumna(BigDecimal.class, TIPO_IMPORTE);
    public static final TipoDatoColumna CADENA_TEXTO_VARIABLE = new TipoDatoColumna(String.class, TIPO_CADENA_TEXTO_VARIABLE);
    public static final TipoDatoColumna CADENA_TEXTO_FIJO = new TipoDatoColumna(String.class, TIPO_CADENA_TEXTO_FIJO);
    public static final TipoDatoColumna FECHA = new TipoDatoColumna(Date.class, TIPO_FECHA);
    public static final TipoDatoColumna TIMESTAMP = new TipoDatoColumna(Date.class, TIPO_TIMESTAMP);

    private Class clase;
    /**
     * The code is boxed, and the int constructor and setTipo autobox into it; getTipo unboxes it
     * again.
     */
    private Integer tipo;

    /**
     * Leaves both fields null until setClase and setTipo are called.
     */
    protected TipoDatoColumna(){}

    public TipoDatoColumna(Class clase, int tipo){
        this.clase = clase;
        this.tipo = tipo;
    }

    /**
     * Compara dos objetos TipoDatoColumna teniendo en cuenta tanto la clase a la que pertenecen como los indicadores de tipo que puedan tener.
     * El objeto TipoDatoColumna proporcionado debe ser del mismo tipo que el que realiza la comparación.
     * SOLO PARA USO FRACC.
     * @param {@link TipoDatoColumna} otroTipoDatoColumna {@link TipoDatoColumna}
     * @return {@link boolean}
     */
    @Override
    public boolean equals(Object otroTipoDatoColumna) {
        boolean isEquals = false;
        if(otroTipoDatoColumna instanceof TipoDatoColumna){
            TipoDatoColumna tipoDatoColumna = (TipoDatoColumna) otroTipoDatoColumna;
            // Class names are compared rather than Class objects. For example, new
            // TipoDatoColumna(BigDecimal.class, 103) equals IMPORTE but not NUMERICO, which has
            // code 100.
            isEquals = ((getClase().getName()).equals((tipoDatoColumna.getClase()).getName())) && (getTipo() == tipoDatoColumna.getTipo());
        }
        return isEquals;
    }

    @Override
    public int hashCode() {
        int nombre = (clase == null) ? 0 : clase.getName().hashCode();
        int valorTipo = (tipo == null) ? 0 : tipo.intValue();
        // Uses the same two inputs as equals, so equal objects always hash alike; a null field
        // counts as 0.
        return 31 * nombre + valorTipo;
    }

    public void setClase(Class clase) {
        this.clase = clase;
    }

    public Class getClase() {
        return clase;
    }

    public String getNombreClase(){
        return clase.getName();
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public int getTipo() {
        return tipo;
    }

    /**
     * Covers codes 100 to 102 only, so IMPORTE (103) is not numeric here even though it also uses
     * BigDecimal.
     */
    public Boolean isNumerico(){
        return (getTipo() == TIPO_NUMERICO || getTipo() == TIPO_NUMERICO_ENTERO || getTipo() == TIPO_NUMERICO_DECIMAL);
    }

    public Boolean isNumericoEntero(){
        return (getTipo() == TIPO_NUMERICO_ENTERO);
    }

    public Boolean isNumericoDecimal(){
        return (getTipo() == TIPO_NUMERICO_DECIMAL);
    }

    public Boolean isImporte(){
        return (getTipo() == TIPO_IMPORTE);
    }

    public Boolean isFecha(){
        return (getTipo() == TIPO_FECHA);
    }

    public Boolean isFechaYHora(){
        return (getTipo() == TIPO_TIMESTAMP);
    }

    public Boolean isCadenaTextoVariable(){
        return (getTipo() == TIPO_CADENA_TEXTO_VARIABLE);
    }

    public Boolean isCadenaTextoFijo(){
        return (getTipo() == TIPO_CADENA_TEXTO_FIJO);
    }

    // Métodos heredados de Object

    /**
     * @return {@link String}
     */
    @Override
    public String toString(){
        // The reflective part lists the clase and tipo fields, wrapped in braces after the class
        // name.
        return new StringBuffer("{").append(getClass().getName()).append(" >>> [").append(ToStringBuilder.reflectionToString(this)).append("]}").toString();
    }

}
