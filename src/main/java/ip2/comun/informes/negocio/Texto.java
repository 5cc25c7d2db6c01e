package ip2.comun.informes.negocio;

import ip2.comun.utilidades.desarrollo.DevHelper;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Encapsula todos los datos necesarios para representar un texto en un informe.
 *
 */
public class Texto implements Serializable {

    private String literal = null;
    private Estilo estilo = null;
    private Integer posicionHorizontal = null;
    private Integer posicionVertical = null;

    /**
     * Construye un objeto Texto con el literal indicado. El estilo asignado será el que se utilice por defecto en el resto de elementos que formen parte del informe.
     * @param {@link String} literal {@link String}
     */
    public Texto(String literal){
        // Each name in the first array pairs with the value at the same index in the second, so
        // both arrays must keep the same order.
        DevHelper.comprobarArgumentosNulos(new String[]{"literal"}, new Object[]{literal}, "new Texto()");
        this.literal = literal;
    }

    /**
     * Construye un objeto Texto con el estilo indicado. El literal se asignará en tiempo de ejecución teniendo en cuenta los datos de los datasource que se utilicen en el informe.
     * @param {@link Estilo} estilo {@link Estilo}
     */
    public Texto(Estilo estilo){
        // Built this way, the literal stays null, so getLiteral returns null.
        DevHelper.comprobarArgumentosNulos(new String[]{"estilo"}, new Object[]{estilo}, "new Texto()");
        this.estilo = estilo;
    }

    /**
     * Construye un objeto Texto con el literal y estilo indicados.
     * @param {@link String} literal {@link String}
     * @param {@link Estilo} estilo {@link Estilo}
     */
    public Texto(String literal, Estilo estilo){
        DevHelper.comprobarArgumentosNulos(new String[]{"literal", "estilo"}, new Object[]{literal, estilo}, "new Texto()");
        this.literal = literal;
        this.estilo = estilo;
    }

    /**
     * Construye un objeto Texto con el literal y estilo indicados. La posición en X e Y se indicarán en las coordenadas especificadas en el DynamicReport.
     * @param {@link String} literal {@link String}
     * @param {@link Estilo} estilo {@link Estilo}
     * @param {@link Integer} posicionHorizontal {@link Integer} La posición en X
     * @param {@link Integer} posicionVertical. {@link Integer} La posición en Y.
     */
    public Texto(String literal, Estilo estilo, Integer posicionHorizontal, Integer posicionVertical){
        // This is the only constructor that sets both positions. In every other case they stay
        // null unless the protected setters assign them.
        DevHelper.comprobarArgumentosNulos(new String[]{"literal", "estilo", "posicionHorizontal", "posicionVertical"}, new Object[]{literal, estilo, posicionHorizontal, posicionVertical}, "new Texto()");
        this.literal = literal;
        this.estilo = estilo;
        this.posicionHorizontal = posicionHorizontal;
        this.posicionVertical = posicionVertical;
    }

    public String getLiteral() {
        return literal;
    }

    public Estilo getEstilo() {
        return estilo;
    }

    /**
     * The constructors keep the Estilo instance they receive, while this setter keeps what
     * DJHelper.clonarEstilo returns, so later changes to the caller's object do not reach this
     * text.
     */
    public void setEstilo(Estilo estilo) {
        // Guarda una copia del estilo proporcionado en lugar de la instancia original
        Estilo estiloClonado = DJHelper.clonarEstilo(estilo);
        this.estilo = estiloClonado;
    }

    public Integer getPosicionHorizontal() {
        return posicionHorizontal;
    }

    public Integer getPosicionVertical() {
        return posicionVertical;
    }

    protected void setPosicionHorizontal(Integer posicionHorizontal) {
        this.posicionHorizontal = posicionHorizontal;
    }

    protected void setPosicionVertical(Integer posicionVertical) {
        this.posicionVertical = posicionVertical;
    }

 // Métodos heredados de Object

    /**
     * @return {@link String}
     */
    @Override
    public String toString(){
        // The output has the form "{class name >>> [reflection dump of all fields]}".
        return new StringBuffer("{").append(getClass().getName()).append(" >>> [").append(ToStringBuilder.reflectionToString(this)).append("]}").toString();
    }

}
