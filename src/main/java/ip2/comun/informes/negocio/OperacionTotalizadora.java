/*
 * Wraps a DynamicJasper DJCalculation so that report code can name a totaling operation with a
 * string and get back an object, or the reverse. Ten shared constants each hold one calculation;
 * getOperacion maps a symbolic name to one of those constants, and getNombreOperacion with
 * toString maps an instance back to its name. Equality and hashing rely only on the integer from
 * the calculation's getValue, so instances built separately still match the shared constants.
 * getValor gives a third numbering of its own, from 0 to 9, for the same ten calculations.
 */
package ip2.comun.informes.negocio;

import ar.com.fdvs.dj.domain.DJCalculation;

import java.io.Serializable;

/**
 * Define el conjunto de operaciones que utiliza el sub-framework de informes.
 *
 * En esta implementación se explicitan con nombre simbólico las operaciones deseadas.
 *
 * NOTA: únicamente se definen operaciones implementadas por DynamicJasper.
 *
 */
public class OperacionTotalizadora implements Serializable{

    /**
     * Objetos constantes que encapsulan las implementaciones de DynamicJasper. 
     */
    public static final OperacionTotalizadora SUMA = new OperacionTotalizadora(DJCalculation.SUM);
    /**
     * Each shared constant is the object that getOperacion hands back for its name, so the same
     * instance is reused rather than a new one being created per lookup.
     */
    public static final OperacionTotalizadora PROMEDIO = new OperacionTotalizadora(DJCalculation.AVERAGE);
    public static final OperacionTotalizadora RECUENTO = new OperacionTotalizadora(DJCalculation.COUNT);
    public static final OperacionTotalizadora MAXIMO = new OperacionTotalizadora(DJCalculation.HIGHEST);
    public static final OperacionTotalizadora MINIMO = new OperacionTotalizadora(DJCalculation.LOWEST);
    public static final OperacionTotalizadora DESVIACION_ESTANDAR = new OperacionTotalizadora(DJCalculation.STANDARD_DEVIATION);
    public static final OperacionTotalizadora VARIANZA = new OperacionTotalizadora(DJCalculation.VARIANCE);
    public static final OperacionTotalizadora RECUENTO_DISTINTOS = new OperacionTotalizadora(DJCalculation.DISTINCT_COUNT);
    public static final OperacionTotalizadora PRIMERO = new OperacionTotalizadora(DJCalculation.FIRST);
    public static final OperacionTotalizadora NINGUNA = new OperacionTotalizadora(DJCalculation.NOTHING);

    /**
     * These strings are the only names that getOperacion recognises, and they are exactly what
     * getNombreOperacion and toString return. Matching is exact and case-sensitive, so "Suma" does
     * not resolve to SUMA.
     */
    public static final String NOMBRE_OPERACION_TOTALIZADORA_SUMA = "SUMA";
    public static final String NOMBRE_OPERACION_TOTALIZADORA_PROMEDIO = "PROMEDIO";
    public static final String NOMBRE_OPERACION_TOTALIZADORA_RECUENTO = "RECUENTO";
    public static final String NOMBRE_OPERACION_TOTALIZADORA_MAXIMO = "MAXIMO";
    public static final String NOMBRE_OPERACION_TOTALIZADORA_MINIMO = "MINIMO";
    public static final String NOMBRE_OPERACION_TOTALIZADORA_DESVIACION_ESTANDAR = "DESVIACION_ESTANDAR";
    public static final String NOMBRE_OPERACION_TOTALIZADORA_VARIANZA = "VARIANZA";
    public static final String NOMBRE_OPERACION_TOTALIZADORA_RECUENTO_DISTINTOS = "RECUENTO_DISTINTOS";
    public static final String NOMBRE_OPERACION_TOTALIZADORA_PRIMERO = "PRIMERO";
    public static final String NOMBRE_OPERACION_TOTALIZADORA_NINGUNA = "NINGUNA";

    /**
     * This numbering belongs to the class and is separate from DJCalculation's values; getValor
     * returns it. The ten codes run from 0 to 9 with no repeats, one per supported calculation.
     */
    protected static final int VALOR_OPERACION_TOTALIZADORA_PROMEDIO = 0;
    protected static final int VALOR_OPERACION_TOTALIZADORA_RECUENTO = 1;
    protected static final int VALOR_OPERACION_TOTALIZADORA_RECUENTO_DISTINTOS = 2;
    protected static final int VALOR_OPERACION_TOTALIZADORA_PRIMERO = 3;
    protected static final int VALOR_OPERACION_TOTALIZADORA_MAXIMO = 4;
    protected static final int VALOR_OPERACION_TOTALIZADORA_MINIMO = 5;
    protected static final int VALOR_OPERACION_TOTALIZADORA_DESVIACION_ESTANDAR = 6;
    protected static final int VALOR_OPERACION_TOTALIZADORA_SUMA = 7;
    protected static final int VALOR_OPERACION_TOTALIZADORA_VARIANZA = 8;
    protected static final int VALOR_OPERACION_TOTALIZADORA_NINGUNA = 9;

    /**
     * The wrapped calculation is the object's entire state. equals, hashCode and getValor
     * dereference it, so it must be non-null before any of them is called.
     */
    private DJCalculation djCalculation;

    /**
     * Constructor privado sin operación.
     */
    private OperacionTotalizadora(){}

    /**
     * Constructor
     * @param djCalculation
     */
    protected OperacionTotalizadora(DJCalculation djCalculation){
        // Stores the given calculation reference as is, with no check; the shared constants are
        // built through this constructor.
        this.djCalculation = djCalculation;
    }

    /**
     * Constructor.
     * @param nombreOperacion nombre de alguna operación definida en la clase.
     */
    public OperacionTotalizadora(String nombreOperacion){
        // Resolves the name through getOperacion and copies that constant's calculation reference.
        // An unknown or null name therefore yields the NOTHING calculation. For example, new
        // OperacionTotalizadora("MAXIMO") equals MAXIMO, while new OperacionTotalizadora("max")
        // equals NINGUNA.
        this.djCalculation = getOperacion(nombreOperacion).getDjCalculation();
    }


    /**
     * Si se compara contra otra operación totalizadora, se consideran iguales si el valor de la constante
     * del framework DynamicJasper de ambas es igual.
     *
     * @param otraOperacionTotalizadora - Cualquier objeto a comparar. Si no es una instancia de OperacionTotalizadora devolverá 'false'
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object otraOperacionTotalizadora){
        // Starts as false so that null or any object of another type is reported unequal;
        // instanceof is false for null.
        boolean isEquals = false;
        if( otraOperacionTotalizadora instanceof OperacionTotalizadora ){
            OperacionTotalizadora operacionTotalizadora = (OperacionTotalizadora)otraOperacionTotalizadora;
            // Compares by getValue rather than by reference. Two distinct instances both holding
            // SUM are therefore equal, which is what lets objects from the String constructor
            // match the constants.
            isEquals = getDjCalculation().getValue() == operacionTotalizadora.getDjCalculation().getValue();
        }
        return isEquals;
    }

    /**
     * Coherente con equals: depende únicamente del valor de la constante de DynamicJasper.
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode(){
        // Returns the same integer that equals compares, so any two equal operations share a hash
        // code.
        return getDjCalculation().getValue();
    }

    /**
     * Permite la actualización del objeto DJCalculation
     *
     * @param djCalculation the djCalculation to set
     */
    protected void setDjCalculation(DJCalculation djCalculation){
        // Because equals and hashCode derive from this field, changing it while the object sits in
        // a hash-based collection leaves it filed under its old hash.
        this.djCalculation = djCalculation;
    }

    /**
     * @return the djCalculation
     */
    protected DJCalculation getDjCalculation(){
        return this.djCalculation;
    }


    /**
     * Devuelve un valor entero único que representa esta operación.
     *
     * @return un entero que identifica unívocamente a cada tipo de operación, reconocibles por DJCalculation.
     */
    protected int getValor(){
        // The starting value is replaced on every branch that returns, since the final else throws
        // instead of falling through.
        int valor = Integer.MAX_VALUE;
        // Each branch matches by getValue, as equals does, so any calculation carrying the same
        // value maps to the same code. For example, SUMA gives 7 and PROMEDIO gives 0.
        if(this.djCalculation.getValue() == DJCalculation.AVERAGE.getValue() ){
            valor = OperacionTotalizadora.VALOR_OPERACION_TOTALIZADORA_PROMEDIO;
        }else if(this.djCalculation.getValue() == DJCalculation.COUNT.getValue() ){
            valor = OperacionTotalizadora.VALOR_OPERACION_TOTALIZADORA_RECUENTO;
        }else if(this.djCalculation.getValue() == DJCalculation.DISTINCT_COUNT.getValue() ){
            valor = OperacionTotalizadora.VALOR_OPERACION_TOTALIZADORA_RECUENTO_DISTINTOS;
        }else if(this.djCalculation.getValue() == DJCalculation.FIRST.getValue() ){
            valor = OperacionTotalizadora.VALOR_OPERACION_TOTALIZADORA_PRIMERO;
        }else if(this.djCalculation.getValue() == DJCalculation.HIGHEST.getValue() ){
            valor = OperacionTotalizadora.VALOR_OPERACION_TOTALIZADORA_MAXIMO;
        }else if(this.djCalculation.getValue() == DJCalculation.LOWEST.getValue() ){
            valor = OperacionTotalizadora.VALOR_OPERACION_TOTALIZADORA_MINIMO;
        }else if(this.djCalculation.getValue() == DJCalculation.STANDARD_DEVIATION.getValue() ){
            valor = OperacionTotalizadora.VALOR_OPERACION_TOTALIZADORA_DESVIACION_ESTANDAR;
        }else if(this.djCalculation.getValue() == DJCalculation.SUM.getValue() ){
            valor = OperacionTotalizadora.VALOR_OPERACION_TOTALIZADORA_SUMA;
        }else if(this.djCalculation.getValue() == DJCalculation.VARIANCE.getValue() ){
            valor = OperacionTotalizadora.VALOR_OPERACION_TOTALIZADORA_VARIANZA;
        }else if(this.djCalculation.getValue() == DJCalculation.NOTHING.getValue() ){
            valor = OperacionTotalizadora.VALOR_OPERACION_TOTALIZADORA_NINGUNA;
        }else{
            // A calculation whose value matches none of the ten supported ones ends here, with the
            // offending value in the exception message.
            throw new IllegalArgumentException("Operación no soportada: " + this.djCalculation.getValue());
        }
        return valor;
    }

    /**
     * Obtiene el nombre simbólico de una operación; si no se reconoce devuelve el de NINGUNA.
     *
     * @param operacionTotalizadora
     * @return el nombre simbólico de la operación
     */
    public static String getNombreOperacion(OperacionTotalizadora operacionTotalizadora) {
        // The empty starting value never reaches the caller, because every branch below assigns a
        // name.
        String nombreOperacion = "";
        // Matches with DJCalculation.equals rather than by getValue, which is how equals and
        // getValor match. A null argument fails on this first call to getDjCalculation.
        if(DJCalculation.SUM.equals(operacionTotalizadora.getDjCalculation())) {
            nombreOperacion = NOMBRE_OPERACION_TOTALIZADORA_SUMA;
        }else if(DJCalculation.AVERAGE.equals(operacionTotalizadora.getDjCalculation())) {
            nombreOperacion = NOMBRE_OPERACION_TOTALIZADORA_PROMEDIO;
        }else if(DJCalculation.COUNT.equals(operacionTotalizadora.getDjCalculation())) {
            nombreOperacion = NOMBRE_OPERACION_TOTALIZADORA_RECUENTO;
        }else if(DJCalculation.HIGHEST.equals(operacionTotalizadora.getDjCalculation())) {
            nombreOperacion = NOMBRE_OPERACION_TOTALIZADORA_MAXIMO;
        }else if(DJCalculation.LOWEST.equals(operacionTotalizadora.getDjCalculation())) {
            nombreOperacion = NOMBRE_OPERACION_TOTALIZADORA_MINIMO;
        }else if(DJCalculation.STANDARD_DEVIATION.equals(operacionTotalizadora.getDjCalculation())) {
            nombreOperacion = NOMBRE_OPERACION_TOTALIZADORA_DESVIACION_ESTANDAR;
        }else if(DJCalculation.VARIANCE.equals(operacionTotalizadora.getDjCalculation())) {
            nombreOperacion = NOMBRE_OPERACION_TOTALIZADORA_VARIANZA;
        }else if(DJCalculation.DISTINCT_COUNT.equals(operacionTotalizadora.getDjCalculation())) {
            nombreOperacion = NOMBRE_OPERACION_TOTALIZADORA_RECUENTO_DISTINTOS;
        }else if(DJCalculation.FIRST.equals(operacionTotalizadora.getDjCalculation())) {
            nombreOperacion = NOMBRE_OPERACION_TOTALIZADORA_PRIMERO;
        }else if(DJCalculation.NOTHING.equals(operacionTotalizadora.getDjCalculation())) {
            nombreOperacion = NOMBRE_OPERACION_TOTALIZADORA_NINGUNA;
        }else{
            // Any calculation not listed above is given the name of NINGUNA, so callers cannot
            // tell it apart from NOTHING by name alone.
            nombreOperacion = NOMBRE_OPERACION_TOTALIZADORA_NINGUNA;
        }
        return nombreOperacion;
    }


    /**
     * Obtiene la operación correspondiente a un nombre simbólico; si no se reconoce devuelve NINGUNA.
     *
     * @param nombreOperacion
     * @return la operación correspondiente
     */
    public static OperacionTotalizadora getOperacion(String nombreOperacion) {
        // Defaults to NINGUNA, so a null or unrecognised name needs no separate check:
        // "SUMA".equals(null) is false, and the chain ends on NINGUNA.
        OperacionTotalizadora operacion = NINGUNA;
        // Calling equals on the constant instead of the argument is what keeps a null name from
        // throwing here.
        if(NOMBRE_OPERACION_TOTALIZADORA_SUMA.equals(nombreOperacion)){
            // Returns the shared constant itself, so callers of getOperacion("SUMA") all receive
            // the same instance.
            operacion = SUMA;
        }else if(NOMBRE_OPERACION_TOTALIZADORA_PROMEDIO.equals(nombreOperacion)){
            operacion = PROMEDIO;
        }else if(NOMBRE_OPERACION_TOTALIZADORA_RECUENTO.equals(nombreOperacion)){
            operacion = RECUENTO;
        }else if(NOMBRE_OPERACION_TOTALIZADORA_MAXIMO.equals(nombreOperacion)){
            operacion = MAXIMO;
        }else if(NOMBRE_OPERACION_TOTALIZADORA_MINIMO.equals(nombreOperacion)){
            operacion = MINIMO;
        }else if(NOMBRE_OPERACION_TOTALIZADORA_DESVIACION_ESTANDAR.equals(nombreOperacion)){
            operacion = DESVIACION_ESTANDAR;
        }else if(NOMBRE_OPERACION_TOTALIZADORA_VARIANZA.equals(nombreOperacion)){
            operacion = VARIANZA;
        }else if(NOMBRE_OPERACION_TOTALIZADORA_RECUENTO_DISTINTOS.equals(nombreOperacion)){
            operacion = RECUENTO_DISTINTOS;
        }else if(NOMBRE_OPERACION_TOTALIZADORA_PRIMERO.equals(nombreOperacion)){
            operacion = PRIMERO;
        }else if(NOMBRE_OPERACION_TOTALIZADORA_NINGUNA.equals(nombreOperacion)){
            operacion = NINGUNA;
        }else{
            operacion = NINGUNA;
        }
        return operacion;
    }


    /**
     * Se visualiza el nombre simbólico de la operación.
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString(){
        // Delegates to the name lookup, so SUMA prints "SUMA" and any unrecognised calculation
        // prints "NINGUNA".
        return OperacionTotalizadora.getNombreOperacion(this);
    }
}
