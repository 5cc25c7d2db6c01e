package ip2.comun.informes.negocio;

import ar.com.fdvs.dj.domain.constants.Page;

import ip2.comun.informes.vista.Constantes;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Encapsula una página.
 * Comprende el tamaño, la orientación y los márgenes.
 */
public class Pagina implements Serializable{

    /**
     * Constantes de la clase
     */
    public static final Integer MARGEN_POR_DEFECTO = 20;
    /**
     * These constants are shared mutable instances. Setters called on them (margins, size,
     * orientation) affect every user. The getPagina factories below return fresh copies instead.
     */
    public static final Pagina A3_VERTICAL = new Pagina(Constantes.A3_V);
    public static final Pagina A3_HORIZONTAL = new Pagina(Constantes.A3_H);
    public static final Pagina A4_VERTICAL =  new Pagina(Constantes.A4_V);
    public static final Pagina A4_HORIZONTAL = new Pagina(Constantes.A4_H);
    public static final Pagina A5_VERTICAL = new Pagina(Constantes.A5_V);
    public static final Pagina A5_HORIZONTAL = new Pagina(Constantes.A5_H);
    public static final Pagina LIBRE = new Pagina(Constantes.LI);

    /**
     * Encapsula la página DynamicJasper
     */
    private Page page = null;
    /**
     * Margins are kept in points, as the millimetre getters convert from points. A null margin set
     * later makes those getters and getAnchoSinMargenes throw NullPointerException on unboxing.
     */
    private Integer margenSuperior = MARGEN_POR_DEFECTO;
    private Integer margenInferior = MARGEN_POR_DEFECTO;
    private Integer margenDerecho = MARGEN_POR_DEFECTO;
    private Integer margenIzquierdo = MARGEN_POR_DEFECTO;
    private Integer tamanioPagina = null;

    /**
     * Constructor.
     */
    private Pagina(){
        setMargenesPorDefecto();
    }

    /**
     * Constructor. Asigna el tipo de página y la orientación.
     *
     * @param tipoPagina
     */
    private Pagina(int tipoPagina){
        // The code is stored as given. Only 100 to 105 select a predefined size. Any other code,
        // including 999 for LIBRE, takes the default branch.
        this.tamanioPagina = tipoPagina;
        switch(tipoPagina){
            case Constantes.A3_V:
                // Page takes (height, width, portrait). Each horizontal case swaps the height and
                // width of its vertical pair and sets portrait to false.
                this.page = new Page(1191, 842, true);
                break;
            case Constantes.A3_H:
                this.page = new Page(842, 1191, false);
                break;
            case Constantes.A4_V:
                this.page = new Page(842, 595, true);
                break;
            case Constantes.A4_H:
                this.page = new Page(595, 842, false);
                break;
            case Constantes.A5_V:
                this.page = new Page(595, 420, true);
                break;
            case Constantes.A5_H:
                this.page = new Page(420, 595, false);
                break;
            default:
                // Free-size default: 1123 points high by 794 wide, portrait.
                this.page = new Page(1123, 794, true);
                break;
        }
    }

    /**
     * Constructor.
     * Permite crear una página con valores propios.
     *
     * @param alto
     * @param ancho
     * @param orientacionVertical
     */
    public Pagina(Integer alto, Integer ancho, Boolean orientacionVertical){
        // Null arguments are rejected before any Page is built. The size code is then set to 999,
        // the same code as LIBRE.
        DevHelper.comprobarArgumentosNulos(new String[]{"alto","ancho","orientacionVertical"},
                new Object[]{alto,ancho,orientacionVertical}, "new Pagina()");
        this.page = new Page(alto,ancho,orientacionVertical);
        this.tamanioPagina = Constantes.LI;
    }

    /**
     * Ancho página en puntos.
     *
     * @return the ancho
     */
    public int getAncho(){
        return this.page.getWidth();
    }

    /**
     * Alto página en puntos.
     *
     * @return the alto
     */
    public int getAlto(){
        return this.page.getHeight();
    }

    /**
     * Alto página en milímetros
     *
     * @return the alto
     */
    public int getAltoMm(){
        // The result is rounded to the nearest whole millimetre, so a value set through setAltoMm
        // may not read back exactly.
        return Long.valueOf(Math.round(this.getAlto() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS.doubleValue())).intValue();
    }

    /**
     * Ancho página en milímetros.
     *
     * @return the ancho
     */
    public int getAnchoMm(){
        return Long.valueOf(Math.round(this.getAncho() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS.doubleValue())).intValue();
    }

    /**
     * Alto de la página en milímetros.
     *
     * @param altoMm the alto to set
     */
    public void setAltoMm(Integer altoMm){
        // A null argument throws NullPointerException on unboxing. The millimetres are converted
        // to points and rounded to a whole point.
        this.page.setHeight(Long.valueOf(Math.round(altoMm.intValue() * Constantes.CONVERSOR_MILIMETROS_A_PUNTOS.doubleValue())).intValue());
    }

    /**
     * Establece el ancho de la página en milímetros.
     *
     * @param anchoMm the ancho to set
     */
    public void setAnchoMm(Integer anchoMm){
        this.page.setWidth(Long.valueOf(Math.round(anchoMm.intValue() * Constantes.CONVERSOR_MILIMETROS_A_PUNTOS.doubleValue())).intValue());
    }

    /**
     * Margen superior de la página en milímetros.
     */
    public Integer getMargenSuperiorMm(){
        return Long.valueOf(Math.round(this.getMargenSuperior().intValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS.doubleValue())).intValue();
    }

    /**
     * Margen derecho de la página en milímetros.
     */
    public Integer getMargenDerechoMm(){
        return Long.valueOf(Math.round(this.getMargenDerecho().intValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS.doubleValue())).intValue();
    }

    /**
     * Margen inferior de la página en milímetros.
     */
    public Integer getMargenInferiorMm(){
        return Long.valueOf(Math.round(this.getMargenInferior().intValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS.doubleValue())).intValue();
    }

    /**
     * Margen izquierdo de la página en milímetros.
     */
    public Integer getMargenIzquierdoMm(){
        return Long.valueOf(Math.round(this.getMargenIzquierdo().intValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS.doubleValue())).intValue();
    }

    /**
     * Se obtiene el tipo de página.
     *
     * @return the tipoPagina
     */
    public int getTamanioPagina(){
        // Auto-unboxing: if null was stored through setTamanioPagina, this throws
        // NullPointerException.
        return this.tamanioPagina;
    }

    /**
     * @param tamanioPagina the tamanioPagina to set
     */
    protected void setTamanioPagina(Integer tamanioPagina){
        this.tamanioPagina = tamanioPagina;
    }

    protected Page getPage(){
        return page;
    }

    /**
     * Ancho sin la suma de los márgenes.
     */
    public int getAnchoSinMargenes(){
        // Result is in points. For example, A4 vertical gives 595 - 20 - 20 = 555. Wide enough
        // margins make it negative.
        return this.getPage().getWidth() - this.getMargenIzquierdo().intValue() - this.getMargenDerecho().intValue();
    }

    /**
     * @param margenSuperior the margenSuperior to set
     */
    public void setMargenSuperior(Integer margenSuperior){
        this.margenSuperior = margenSuperior;
    }

    /**
     * @return the margenSuperior
     */
    public Integer getMargenSuperior(){
        return this.margenSuperior;
    }

    /**
     * @param margenInferior the margenInferior to set
     */
    public void setMargenInferior(Integer margenInferior){
        this.margenInferior = margenInferior;
    }

    /**
     * @return the margenInferior
     */
    public Integer getMargenInferior(){
        return this.margenInferior;
    }

    /**
     * @param margenDerecho the margenDerecho to set
     */
    public void setMargenDerecho(Integer margenDerecho){
        this.margenDerecho = margenDerecho;
    }

    /**
     * @return the margenDerecho
     */
    public Integer getMargenDerecho(){
        return this.margenDerecho;
    }

    /**
     * @param margenIzquierdo the margenIzquierdo to set
     */
    public void setMargenIzquierdo(Integer margenIzquierdo){
        this.margenIzquierdo = margenIzquierdo;
    }

    /**
     * @return the margenIzquierdo
     */
    public Integer getMargenIzquierdo(){
        return this.margenIzquierdo;
    }

    /**
     * Permite establecer los márgenes (de la página del informe).
     *
     * @param margenSuperior
     * @param margenDerecho
     * @param margenInferior
     * @param margenIzquierdo
     */
    public void setMargenes(Integer margenSuperior, Integer margenDerecho, Integer margenInferior, Integer margenIzquierdo){
        // Arguments run clockwise from the top (top, right, bottom, left), not in the order the
        // fields are declared.
        this.setMargenSuperior(margenSuperior);
        this.setMargenDerecho(margenDerecho);
        this.setMargenInferior(margenInferior);
        this.setMargenIzquierdo(margenIzquierdo);
    }

    /**
     * Provee fácil acceso a la página A3 vertical
     *
     * @return - Página lista para usar.
     */
    public static Pagina getPaginaA3Vertical(){
        // A new instance on each call, so callers can change it without touching A3_VERTICAL.
        return new Pagina(Constantes.A3_V);
    }

    /**
     * Provee fácil acceso a la página A3 horizontal
     *
     * @return - Página lista para usar.
     */
    public static Pagina getPaginaA3Horizontal(){
        return new Pagina(Constantes.A3_H);
    }

    /**
     * Provee fácil acceso a la página vertical A4
     *
     * @return - Página lista para usar.
     */
    public static Pagina getPaginaA4Vertical(){
        return new Pagina(Constantes.A4_V);
    }

    /**
     * Provee fácil acceso a la página horizontal A4.
     *
     * @return - Página lista para usar.
     */
    public static Pagina getPaginaA4Horizontal(){
        return new Pagina(Constantes.A4_H);
    }

    /**
     * Provee fácil acceso a la página vertical A5.
     *
     * @return - Página lista para usar.
     */
    public static Pagina getPaginaA5Vertical(){
        return new Pagina(Constantes.A5_V);
    }

    /**
     * Provee fácil acceso a la página horizontal A5
     *
     * @return - Página lista para usar.
     */
    public static Pagina getPaginaA5Horizontal(){
        return new Pagina(Constantes.A5_H);
    }

    /**
     * Indica si la página tiene orientación vertical.
     */
    public Boolean isOrientacionVertical(){
        return this.page.isOrientationPortrait();
    }

    /**
     * Establece la orientación vertical de la página.
     */
    public void setOrientacionVertical(Boolean isOrientacionVertical){
        this.page.setOrientationPortrait(isOrientacionVertical);
    }

    /**
     * Se establece el margen por defecto.
     */
    private void setMargenesPorDefecto(){
        this.margenSuperior = MARGEN_POR_DEFECTO;
        this.margenInferior = MARGEN_POR_DEFECTO;
        this.margenDerecho = MARGEN_POR_DEFECTO;
        this.margenIzquierdo = MARGEN_POR_DEFECTO;
    }

    /**
     * Se visualiza el objeto para realizar la depuración.
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString(){
        return new StringBuffer("{").append(this.getClass().getName()).append(" >>> [")
                .append(ToStringBuilder.reflectionToString(this)).append("]}").toString();
    }
}
