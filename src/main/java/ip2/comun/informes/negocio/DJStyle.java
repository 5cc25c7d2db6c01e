/*
 * Wraps a DynamicJasper Style so that code in this package can create it from a blank named style
 * and reach it through getStyle, while outside callers can only change its font, clone it or print
 * it. setFont keeps its own clone of the given font rather than the caller's object, and null
 * clears the font. clone copies the wrapped Style and builds a new wrapper around the copy, and
 * toString lists the style's name, alignment, font, colours, borders, padding and other layout
 * fields.
 */
package ip2.comun.informes.negocio;

import ar.com.fdvs.dj.domain.Style;
import ar.com.fdvs.dj.domain.constants.Font;

import ip2.comun.trazas.negocio.Traza;

import java.io.Serializable;

public class DJStyle implements Serializable, Cloneable {

    private Style style;

    /**
     * Protected, so instances come from subclasses, this package or createBlankStyle.
     */
    protected DJStyle(Style style) {
        this.style = style;
    }

    /**
     * Starting point for package code, which then adjusts the wrapped Style through getStyle.
     */
    protected static DJStyle createBlankStyle(String nombre) {
        return new DJStyle(Style.createBlankStyle(nombre));
    }

    protected Style getStyle() {
        return this.style;
    }

    public void setFont(Font font) {
        if (font != null) {
            // A clone is stored, so the style never holds the Font object the caller keeps using.
            this.style.setFont((Font)font.clone());
        } else {
            this.style.setFont (null);
        }
    }

    public Object clone () {

           Style styleClonado = null;

           try {

            // Style.clone is declared to throw CloneNotSupportedException, so the copy is taken
            // inside try and a failure is logged under the FRACC.GIN code.
            styleClonado = (Style)this.style.clone ();

           } catch (CloneNotSupportedException cnsEx) {
                    Traza.error("FRACC.GIN",
                                DJStyle.class,
                                "clone()",
                    		       "Problema al clonar estilos de jasper reports",
                                cnsEx);
           }

           styleClonado.setFont (this.style.getFont ());

           return new DJStyle(styleClonado);

    }


    public String toString( ) {

           // Output has the form {className >>> [name=..., ..., transparency=...]}; the border,
           // borderColor and backgroundColor entries carry no equals sign.
           StringBuilder tos = new StringBuilder("{").append(this.getClass ().getName ()).append(" >>> [");

           tos.append("name=").append(this.style.getName()).append(", ");
           tos.append("parentStyleName=").append(this.style.getParentStyleName()).append(", ");
           tos.append("horizontalAlign=").append(this.style.getHorizontalAlign()).append(", ");
           tos.append("verticalAlign=").append(this.style.getVerticalAlign()).append(", ");
           tos.append("font=").append(this.style.getFont()).append(", ");
           tos.append("textColor=").append(this.style.getTextColor()).append(", ");
           tos.append("border").append(this.style.getBorder()).append(", ");
           tos.append("borderColor").append(this.style.getBorderColor()).append(", ");
           tos.append("backgroundColor").append(this.style.getBackgroundColor()).append(", ");
           tos.append("borderBottom=").append(this.style.getBorderBottom()).append(", ");
           tos.append("borderLeft=").append(this.style.getBorderLeft()).append(", ");
           tos.append("borderRight=").append(this.style.getBorderRight()).append(", ");
           tos.append("borderTop=").append(this.style.getBorderTop()).append(", ");
           tos.append("padding=").append(this.style.getPadding()).append(", ");
           tos.append("paddingLeft=").append(this.style.getPaddingLeft()).append(", ");
           tos.append("paddingRight=").append(this.style.getPaddingRight()).append(", ");
           tos.append("pattern=").append(this.style.getPattern()).append(", ");
           tos.append("radius=").append(this.style.getRadius()).append(", ");
           tos.append("rotation=").append(this.style.getRotation()).append(", ");
           tos.append("streching=").append(this.style.getStreching()).append(", ");
           tos.append("transparency=").append(this.style.getTransparency()).append("]}");

           return tos.toString ();

    }


}
