/*
 * Models a report table as an ordered map of named Columna objects and runs bulk operations across
 * those columns. Constructors check their arguments, then either fill in the missing header,
 * detail and totals styles or overwrite them on every column. The style and border setters walk
 * every column in map order. Some replace a whole Estilo; others create a blank one where it is
 * missing and then change only its font, colours or borders. Width, count and height queries sum,
 * count or take the maximum over the columns, split by whether a column's width adjusts to the
 * data length or whether it is excluded from the report. The map of visible columns is built on
 * first request and kept in the instance afterwards.
 */
package ip2.comun.informes.negocio;

import ip2.comun.utilidades.desarrollo.DevHelper;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Serializable, so the column map, the cached visible-column map and the legend all belong to its
 * serialized form. The suppressed unchecked warnings come from the raw Iterator and Map.Entry
 * casts used in every loop below.
 */
@SuppressWarnings("unchecked")
public class Tabla implements Serializable {

    /**
     * Columns keyed by name; LinkedHashMap keeps insertion order, and every loop, sum and maximum
     * in this class walks the columns in that order. It stays null when the protected constructor
     * is used, and then every query answers 0, false or an empty map, and every setter does
     * nothing.
     */
    private LinkedHashMap<String, Columna> columnas = null;
    /**
     * Built lazily by getColumnasMostrables and never reset, so it shows the columns and exclusion
     * flags as they were at the first call.
     */
    private LinkedHashMap<String, Columna> columnasMostrables = null;
    /**
     * Legend for the totals row; it is set only by the four-argument constructor or by its setter,
     * and is otherwise null.
     */
    private Texto leyendaOperacionesTotalizadoras = null;

    /**
     * Keeps any styles the columns already carry and only fills in the missing header, detail and
     * totals styles with the shared defaults. The other public constructors instead overwrite all
     * three styles on every column.
     */
    public Tabla(final LinkedHashMap<String, Columna> columnas) {
        // Names and values go in as parallel arrays, so both must keep the same length and the
        // same order.
        DevHelper.comprobarArgumentosNulos(new String[]{"columnas"},
                new Object[]{columnas}, "new Tabla()");
        this.columnas = columnas;
        // Runs after the field is assigned because completarEstilosColumnas reads this.columnas
        // directly and, unlike the other loops, does not guard against null.
        this.completarEstilosColumnas();
    }

    /**
     * Replaces every column's header and detail style with the given ones and its totals style
     * with the default totals constant, discarding whatever the columns carried before.
     */
    public Tabla(final LinkedHashMap<String, Columna> columnas,
            final Estilo estiloCabeceraColumnas, final Estilo estiloDetalleColumnas) {
        DevHelper.comprobarArgumentosNulos(new String[]{"columnas", "estiloCabeceraColumna", "estiloDetalleColumnas"},
                new Object[]{columnas, estiloCabeceraColumnas, estiloDetalleColumnas}, "new Tabla()");
        this.columnas = columnas;
        // Header first, then detail, then totals; the default constant goes into the totals slot
        // because this constructor takes no totals style.
        this.setEstilosColumnas(estiloCabeceraColumnas, estiloDetalleColumnas,
                Estilo.ESTILO_OPERACION_TOTALIZADORA_POR_DEFECTO);
        // Called after the styles have been handed to the columns, with the same two objects that
        // were passed to them.
        Estilo.setTransparenciaPorDefectoEstilosColumnas(estiloCabeceraColumnas, estiloDetalleColumnas);
    }

    /**
     * Same as the three-argument constructor plus the totals legend, which is also included in the
     * null-argument check here.
     */
    public Tabla(final LinkedHashMap<String, Columna> columnas,
            final Estilo estiloCabeceraColumnas,
            final Estilo estiloDetalleColumnas,
            final Texto leyendaOperacionesTotalizadoras) {
        DevHelper.comprobarArgumentosNulos(new String[]{"columnas", "estiloCabeceraColumna", "estiloDetalleColumnas", "leyendaOperacionesTotalizadoras"},
                new Object[]{columnas, estiloCabeceraColumnas, estiloDetalleColumnas, leyendaOperacionesTotalizadoras}, "new Tabla()");
        this.columnas = columnas;
        this.leyendaOperacionesTotalizadoras = leyendaOperacionesTotalizadoras;
        this.setEstilosColumnas(estiloCabeceraColumnas, estiloDetalleColumnas,
                Estilo.ESTILO_OPERACION_TOTALIZADORA_POR_DEFECTO);
        Estilo.setTransparenciaPorDefectoEstilosColumnas(estiloCabeceraColumnas, estiloDetalleColumnas);
    }

    /**
     * Takes no column map, so columnas stays null and every query in this class answers 0, false
     * or an empty map for such an instance.
     */
    protected Tabla(final Estilo estiloPorDefectoCabeceraColumnas,
            final Estilo estiloPorDefectoDetalleColumnas,
            final Estilo estiloPorDefectoOperacionTotalizadoraColumnas) {
        this.setEstilosColumnas(estiloPorDefectoCabeceraColumnas, estiloPorDefectoDetalleColumnas,
                estiloPorDefectoOperacionTotalizadoraColumnas);
    }

    /**
     * Counts every column, visible or excluded; getNumColumnasMostrables skips the excluded ones.
     */
    public int getNumColumnas() {
        return columnas == null ? 0 : columnas.size();
    }

    /**
     * Recomputed on each call instead of being read from the cached visible map, so it follows
     * exclusion flags changed after getColumnasMostrables was first called.
     */
    protected int getNumColumnasMostrables() {
        int numColumnasMostrables = 0;
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                if (!((Columna) ((Map.Entry) itCol.next()).getValue()).isIndicadorExclusionDeInforme()) {
                    numColumnasMostrables++;
                }
            }
        }
        return numColumnasMostrables;
    }

    /**
     * The instance wrappers pass this table's columns to static helpers that can also be called
     * with another map; a null map gives 0.
     */
    public int getAnchoTotalColumnasConAnchoAjustableALongitudDato() {
        return getAnchoTotalColumnasConAnchoAjustableALongitudDato(columnas);
    }

    /**
     * Sums getAnchoPuntos over the columns whose width adjusts to the data length. Example: widths
     * 100 (adjustable), 50 and 30 (fixed) give 100 here and 80 from the fixed-width sum below. For
     * this table's own columns the two add up to getAnchoTablaPixels, 180.
     */
    protected static int getAnchoTotalColumnasConAnchoAjustableALongitudDato(LinkedHashMap columnas) {
        int anchoReservado = 0;
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Map.Entry entradaColumnas = (Map.Entry) itCol.next();
                Columna columna = (Columna) entradaColumnas.getValue();
                if (columna.isAnchoAjustableALongitudDato()) {
                    anchoReservado += columna.getAnchoPuntos();
                }
            }
        }
        return anchoReservado;
    }

    public int getAnchoColumnasSinAnchoAjustableALongitudDato() {
        return getAnchoColumnasSinAnchoAjustableALongitudDato(columnas);
    }

    /**
     * Complement of the adjustable sum: adds the width of every column whose width does not adjust
     * to the data length.
     */
    protected static int getAnchoColumnasSinAnchoAjustableALongitudDato(LinkedHashMap columnas) {
        int anchoColumnasSinAnchoAjustableALongitudDato = 0;
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Map.Entry entradaColumnas = (Map.Entry) itCol.next();
                Columna columna = (Columna) entradaColumnas.getValue();
                if (!columna.isAnchoAjustableALongitudDato()) {
                    anchoColumnasSinAnchoAjustableALongitudDato += columna.getAnchoPuntos();
                }
            }
        }
        return anchoColumnasSinAnchoAjustableALongitudDato;
    }

    public int getNumColumnasSinAnchoAjustableALongitudDato() {
        return getNumColumnasSinAnchoAjustableALongitudDato(columnas);
    }

    /**
     * Both count wrappers go through one private helper and pick the group to count with
     * Boolean.FALSE or Boolean.TRUE.
     */
    protected static int getNumColumnasSinAnchoAjustableALongitudDato(LinkedHashMap columnas) {
        return getNumColumnasSegunAnchoAjustableALongitudDato(columnas, Boolean.FALSE);
    }

    public int getNumColumnasConAnchoAjustableALongitudDato() {
        return getNumColumnasConAnchoAjustableALongitudDato(columnas);
    }

    protected static int getNumColumnasConAnchoAjustableALongitudDato(LinkedHashMap columnas) {
        return getNumColumnasSegunAnchoAjustableALongitudDato(columnas, Boolean.TRUE);
    }

    /**
     * Adds up every column's width, excluded columns included, because it walks columnas rather
     * than the visible map.
     */
    protected int getAnchoTablaPixels() {
        int anchoTablaPixels = 0;
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                anchoTablaPixels += ((Columna) ((Map.Entry) itCol.next()).getValue()).getAnchoPuntos();
            }
        }
        return anchoTablaPixels;
    }

    /**
     * Height of the header band: the tallest header across all columns, measured from each
     * column's real header literal, its header style and its width; 0 with no columns. Every
     * column needs a non-null header text, since getLiteral is called on it.
     */
    protected int getAltoMaximoCabeceraColumnas() {
        //Cabeceras
        int maxAlto = 0;
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                int alto = DJHelper.getAltoSegunEstilo(columna.getTextoCabeceraColumna().getLiteral(),
                        columna.getEstiloCabeceraColumna(), columna.getAnchoPuntos());
                if (alto > maxAlto) {
                    maxAlto = alto;
                }
            }
        }
        return maxAlto;
    }

    protected int getAltoMaximoOperacionTotalizadoraColumnas() {
        //Operación totalizadora
        int maxAlto = 0;
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                // Totals cells are measured with the fixed string "9", so the height depends only
                // on each column's totals style and width, not on any totals value.
                int alto = DJHelper.getAltoSegunEstilo("9",
                        columna.getEstiloOperacionTotalizadora(), columna.getAnchoPuntos());
                if (alto > maxAlto) {
                    maxAlto = alto;
                }
            }
        }
        return maxAlto;
    }

    protected int getAltoMaximoDetalleColumnas() {
        //Detalle
        int maxAlto = 0;
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                // Same fixed "9" measurement as the totals band, this time with each column's
                // detail style and width.
                int alto = DJHelper.getAltoSegunEstilo("9",
                        columna.getEstiloDetalleColumna(), columna.getAnchoPuntos());
                if (alto > maxAlto) {
                    maxAlto = alto;
                }
            }
        }
        return maxAlto;
    }

    /**
     * The condition holds exactly when the flag matches the column's width-adjustable setting.
     * Example: one adjustable and two fixed columns give 1 for TRUE and 2 for FALSE. The Boolean
     * is unboxed, so it must not be null; both callers pass a constant.
     */
    private static int getNumColumnasSegunAnchoAjustableALongitudDato(LinkedHashMap columnas, final Boolean contarColumnasConAnchoAjustableALongitudDato) {
        int numColumnas = 0;
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Map.Entry entradaColumnas = (Map.Entry) itCol.next();
                Columna columna = (Columna) entradaColumnas.getValue();
                if ((contarColumnasConAnchoAjustableALongitudDato && columna.isAnchoAjustableALongitudDato())
                        || (!contarColumnasConAnchoAjustableALongitudDato && !columna.isAnchoAjustableALongitudDato())) {
                    numColumnas++;
                }
            }
        }
        return numColumnas;
    }

    /**
     * Returns the field itself, so callers that add or remove entries change this table directly.
     * The cached visible map is not rebuilt after such changes.
     */
    public LinkedHashMap<String, Columna> getColumnas() {
        return columnas;
    }

    /**
     * Stops at the first column whose totals operation is anything other than NINGUNA, excluded
     * columns included. Every column's operation must be non-null, since equals is called on it.
     */
    public Boolean hayOperacionesTotalizadoras() {
        Boolean operacionesTotalizadoras = Boolean.FALSE;
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            Columna columna;
            while (itCol.hasNext()) {
                columna = ((Columna) ((Map.Entry) itCol.next()).getValue());
                if (!columna.getOperacionTotalizadora().equals(OperacionTotalizadora.NINGUNA)) {
                    operacionesTotalizadoras = Boolean.TRUE;
                    break;
                }
            }
        }
        return operacionesTotalizadoras;
    }

    public void setLeyendaOperacionesTotalizadoras(Texto leyendaOperacionesTotalizadoras) {
        this.leyendaOperacionesTotalizadoras = leyendaOperacionesTotalizadoras;
    }

    public Texto getLeyendaOperacionesTotalizadoras() {
        return leyendaOperacionesTotalizadoras;
    }

    // <editor-fold defaultstate="collapsed" desc="Métodos Bordes">
    public void setBordeTabla(Borde borde, Colour colorDeBorde) {
        // Applies one border to all sides of both the header and detail styles of every column,
        // creating a blank style first where a column has none. The totals style is left
        // untouched.
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                if (columna.getEstiloCabeceraColumna() == null) {
                    columna.setEstiloCabeceraColumna(Estilo.crearEstiloEnBlanco());
                }
                // setBorde is called together with each of the four side setters, so the general
                // border and every single side carry the same value.
                columna.getEstiloCabeceraColumna().setBorde(borde);
                columna.getEstiloCabeceraColumna().setBordeDerecho(borde);
                columna.getEstiloCabeceraColumna().setBordeInferior(borde);
                columna.getEstiloCabeceraColumna().setBordeIzquierdo(borde);
                columna.getEstiloCabeceraColumna().setBordeSuperior(borde);
                columna.getEstiloCabeceraColumna().setColorDeBorde(colorDeBorde);
                if (columna.getEstiloDetalleColumna() == null) {
                    columna.setEstiloDetalleColumna(Estilo.crearEstiloEnBlanco());
                }
                columna.getEstiloDetalleColumna().setBorde(borde);
                columna.getEstiloDetalleColumna().setBordeDerecho(borde);
                columna.getEstiloDetalleColumna().setBordeInferior(borde);
                columna.getEstiloDetalleColumna().setBordeIzquierdo(borde);
                columna.getEstiloDetalleColumna().setBordeSuperior(borde);
                columna.getEstiloDetalleColumna().setColorDeBorde(colorDeBorde);
            }
        }
    }

    /**
     * Header-only version of setBordeTabla; detail and totals styles are not touched.
     */
    public void setBordeCabecera(Borde borde, Colour colorDeBorde) {
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                if (columna.getEstiloCabeceraColumna() == null) {
                    columna.setEstiloCabeceraColumna(Estilo.crearEstiloEnBlanco());
                }
                columna.getEstiloCabeceraColumna().setBorde(borde);
                columna.getEstiloCabeceraColumna().setBordeDerecho(borde);
                columna.getEstiloCabeceraColumna().setBordeInferior(borde);
                columna.getEstiloCabeceraColumna().setBordeIzquierdo(borde);
                columna.getEstiloCabeceraColumna().setBordeSuperior(borde);
                columna.getEstiloCabeceraColumna().setColorDeBorde(colorDeBorde);
            }
        }
    }

    /**
     * borrarBorde runs first, so the four sides are set on a style whose border was just cleared.
     * Unlike the single-border variant, setBorde is not called.
     */
    public void setBordeCabecera(Borde bordeSuperior, Borde bordeDerecho, Borde bordeInferior, Borde bordeIzquierdo, Colour colorDeBorde) {
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                if (columna.getEstiloCabeceraColumna() == null) {
                    columna.setEstiloCabeceraColumna(Estilo.crearEstiloEnBlanco());
                }
                columna.getEstiloCabeceraColumna().borrarBorde();
                columna.getEstiloCabeceraColumna().setBordeDerecho(bordeDerecho);
                columna.getEstiloCabeceraColumna().setBordeInferior(bordeInferior);
                columna.getEstiloCabeceraColumna().setBordeIzquierdo(bordeIzquierdo);
                columna.getEstiloCabeceraColumna().setBordeSuperior(bordeSuperior);
                columna.getEstiloCabeceraColumna().setColorDeBorde(colorDeBorde);
            }
        }
    }

    /**
     * Detail-only counterpart of the single-border header method; header and totals styles are not
     * touched.
     */
    public void setBordeDetalle(Borde borde, Colour colorDeBorde) {
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                if (columna.getEstiloDetalleColumna() == null) {
                    columna.setEstiloDetalleColumna(Estilo.crearEstiloEnBlanco());
                }
                columna.getEstiloDetalleColumna().setBorde(borde);
                columna.getEstiloDetalleColumna().setBordeDerecho(borde);
                columna.getEstiloDetalleColumna().setBordeInferior(borde);
                columna.getEstiloDetalleColumna().setBordeIzquierdo(borde);
                columna.getEstiloDetalleColumna().setBordeSuperior(borde);
                columna.getEstiloDetalleColumna().setColorDeBorde(colorDeBorde);
            }
        }
    }

    /**
     * Same clear-then-set order as the four-sided header variant, applied to each detail style.
     */
    public void setBordeDetalle(Borde bordeSuperior, Borde bordeDerecho, Borde bordeInferior, Borde bordeIzquierdo, Colour colorDeBorde) {
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                if (columna.getEstiloDetalleColumna() == null) {
                    columna.setEstiloDetalleColumna(Estilo.crearEstiloEnBlanco());
                }
                columna.getEstiloDetalleColumna().borrarBorde();
                columna.getEstiloDetalleColumna().setBordeDerecho(bordeDerecho);
                columna.getEstiloDetalleColumna().setBordeInferior(bordeInferior);
                columna.getEstiloDetalleColumna().setBordeIzquierdo(bordeIzquierdo);
                columna.getEstiloDetalleColumna().setBordeSuperior(bordeSuperior);
                columna.getEstiloDetalleColumna().setColorDeBorde(colorDeBorde);
            }
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Métodos Estilos">
    // Globales
    public void setEstilosColumnas(Estilo estiloCabeceraColumnas,
            Estilo estiloDetalleColumnas,
            Estilo estiloOperacionTotalizadoraColumnas) {
        // The arguments are typed Estilo, so the whole-style overloads are chosen rather than the
        // Fuente ones. Each call passes its argument straight to every column's setter, null
        // included.
        this.setEstiloCabeceraColumnas(estiloCabeceraColumnas);
        this.setEstiloDetalleColumnas(estiloDetalleColumnas);
        this.setEstiloOperacionTotalizadoraColumnas(estiloOperacionTotalizadoraColumnas);
    }

    // Cabecera
    public void setEstiloCabeceraColumnas(Estilo estilo) {
        // Hands every column the given object itself. The Fuente overloads below instead edit each
        // column's existing style in place.
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                columna.setEstiloCabeceraColumna(estilo);
            }
        }
    }

    // Cabecera
    protected void setEstiloCabeceraColumnas(Fuente fuente) {
        // Creates a blank style only where a column has none, then sets just the font, leaving the
        // colours and borders of existing styles as they were.
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                if (columna.getEstiloCabeceraColumna() == null) {
                    columna.setEstiloCabeceraColumna(Estilo.crearEstiloEnBlanco());
                }
                columna.getEstiloCabeceraColumna().setFuente(fuente);
            }
        }
    }

    public void setEstiloCabeceraColumnas(Fuente fuente, Colour colorDeTexto) {
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                if (columna.getEstiloCabeceraColumna() == null) {
                    columna.setEstiloCabeceraColumna(Estilo.crearEstiloEnBlanco());
                }
                columna.getEstiloCabeceraColumna().setFuente(fuente);
                columna.getEstiloCabeceraColumna().setColorDeTexto(colorDeTexto);
            }
        }
    }

    /**
     * Text colour comes before background colour in this variant.
     */
    public void setEstiloCabeceraColumnas(Fuente fuente, Colour colorDeTexto, Colour colorDeFondo) {
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                if (columna.getEstiloCabeceraColumna() == null) {
                    columna.setEstiloCabeceraColumna(Estilo.crearEstiloEnBlanco());
                }
                columna.getEstiloCabeceraColumna().setFuente(fuente);
                columna.getEstiloCabeceraColumna().setColorDeTexto(colorDeTexto);
                columna.getEstiloCabeceraColumna().setColorDeFondo(colorDeFondo);
            }
        }
    }

    // Detalle
    protected void setEstiloDetalleColumnas(Estilo estilo) {
        // Protected, unlike the public header and totals whole-style setters; setEstilosColumnas
        // reaches it from within this class.
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                columna.setEstiloDetalleColumna(estilo);
            }
        }
    }

    public void setEstiloDetalleColumnas(Fuente fuente) {
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                if (columna.getEstiloDetalleColumna() == null) {
                    columna.setEstiloDetalleColumna(Estilo.crearEstiloEnBlanco());
                }
                columna.getEstiloDetalleColumna().setFuente(fuente);
            }
        }
    }

    public void setEstiloDetalleColumnas(Fuente fuente, Colour colorDeTexto) {
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                if (columna.getEstiloDetalleColumna() == null) {
                    columna.setEstiloDetalleColumna(Estilo.crearEstiloEnBlanco());
                }
                columna.getEstiloDetalleColumna().setFuente(fuente);
                columna.getEstiloDetalleColumna().setColorDeTexto(colorDeTexto);
            }
        }
    }

    /**
     * Here the background colour comes before the text colour, the reverse of the header and
     * totals three-argument variants; callers must pass them in this order.
     */
    public void setEstiloDetalleColumnas(Fuente fuente, Colour colorDeFondo, Colour colorDeTexto) {
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                if (columna.getEstiloDetalleColumna() == null) {
                    columna.setEstiloDetalleColumna(Estilo.crearEstiloEnBlanco());
                }
                columna.getEstiloDetalleColumna().setFuente(fuente);
                columna.getEstiloDetalleColumna().setColorDeTexto(colorDeTexto);
                columna.getEstiloDetalleColumna().setColorDeFondo(colorDeFondo);
            }
        }
    }

    // Operación totalizadora
    public void setEstiloOperacionTotalizadoraColumnas(Estilo estilo) {
        // Replaces the whole totals style on every column with the given object.
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                columna.setEstiloOperacionTotalizadora(estilo);
            }
        }
    }

    // Operación totalizadora
    protected void setEstiloOperacionTotalizadoraColumnas(Fuente fuente) {
        // Creates a blank totals style for columns without one, then changes only its font.
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                if (columna.getEstiloOperacionTotalizadora() == null) {
                    columna.setEstiloOperacionTotalizadora(Estilo.crearEstiloEnBlanco());
                }
                columna.getEstiloOperacionTotalizadora().setFuente(fuente);
            }
        }
    }

    public void setEstiloOperacionTotalizadoraColumnas(Fuente fuente, Colour colorDeTexto) {
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                if (columna.getEstiloOperacionTotalizadora() == null) {
                    columna.setEstiloOperacionTotalizadora(Estilo.crearEstiloEnBlanco());
                }
                columna.getEstiloOperacionTotalizadora().setFuente(fuente);
                columna.getEstiloOperacionTotalizadora().setColorDeTexto(colorDeTexto);
            }
        }
    }

    public void setEstiloOperacionTotalizadoraColumnas(Fuente fuente, Colour colorDeTexto, Colour colorDeFondo) {
        if (columnas != null) {
            Iterator itCol = columnas.entrySet().iterator();
            while (itCol.hasNext()) {
                Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
                if (columna.getEstiloOperacionTotalizadora() == null) {
                    columna.setEstiloOperacionTotalizadora(Estilo.crearEstiloEnBlanco());
                }
                columna.getEstiloOperacionTotalizadora().setFuente(fuente);
                columna.getEstiloOperacionTotalizadora().setColorDeTexto(colorDeTexto);
                columna.getEstiloOperacionTotalizadora().setColorDeFondo(colorDeFondo);
            }
        }
    }
    // </editor-fold>

    public LinkedHashMap<String, Columna> getColumnasMostrables() {
        // Built only on the first call; later calls return the same map even if columns were
        // added, removed or re-flagged in the meantime. Keys and order follow columnas, with
        // excluded columns left out. With no column map it caches an empty map, and callers
        // receive the cached map itself.
        if (columnasMostrables == null) {
            columnasMostrables = new LinkedHashMap<String, Columna>();
            if (columnas != null) {
                Iterator itCol = columnas.entrySet().iterator();
                while (itCol.hasNext()) {
                    Map.Entry entradaColumnas = (Map.Entry) itCol.next();
                    Columna columna = (Columna) entradaColumnas.getValue();
                    if (!columna.isIndicadorExclusionDeInforme()) {
                        columnasMostrables.put((String) entradaColumnas.getKey(), columna);
                    }
                }
            }
        }
        return columnasMostrables;
    }

    /**
     * Fills in only the missing styles, using the shared default constants; a column that already
     * has a style keeps it.
     */
    private void completarEstilosColumnas() {
        Iterator itCol = columnas.entrySet().iterator();
        while (itCol.hasNext()) {
            Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
            if (columna.getEstiloCabeceraColumna() == null) {
                columna.setEstiloCabeceraColumna(Estilo.ESTILO_CABECERA_COLUMNA_POR_DEFECTO);
            }
            if (columna.getEstiloDetalleColumna() == null) {
                columna.setEstiloDetalleColumna(Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO);
            }
            if (columna.getEstiloOperacionTotalizadora() == null) {
                columna.setEstiloOperacionTotalizadora(Estilo.ESTILO_OPERACION_TOTALIZADORA_POR_DEFECTO);
            }
        }
    }

    /**
     * Prefixes the class name to a reflection dump of all fields, so the columns, the cached
     * visible map and the legend appear through their own toString output.
     */
    @Override
    public String toString() {
        return new StringBuffer("{")
                .append(this.getClass().getName())
                .append(" >>> [")
                .append(ToStringBuilder.reflectionToString(this))
                .append("]}").toString();
    }
}
