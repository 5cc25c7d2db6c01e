/*
 * Provides a distinct ExcepcionTecnica subtype that adds nothing but constructors, so callers may
 * catch it separately from its siblings. Four constructors take a prepared Mensaje and forward
 * each argument, unaltered, to the same-shaped ExcepcionTecnica constructor. The remaining eight
 * take a message code, alone or with a String[] of attributes, build a Mensaje and delegate
 * through this(...) to the first four. Each construction path finishes in one superclass call, so
 * behaviour lives entirely in ExcepcionTecnica.
 */
package ip2.comun.excepciones.negocio;

import ip2.comun.mensajes.negocio.Mensaje;

import java.io.Serializable;

public class ExcepcionTecnicaSubaplicaciones extends ExcepcionTecnica implements Serializable {
    /**
     * Base Mensaje form with the origin class, method and free text. The three overloads after it
     * add method arguments, a cause, or both, in that parameter order.
     */
    public ExcepcionTecnicaSubaplicaciones(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, infoAdicional);
    }

    public ExcepcionTecnicaSubaplicaciones(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    public ExcepcionTecnicaSubaplicaciones(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final Throwable exs, final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, exs, infoAdicional);
    }

    /**
     * Both argumentosMetodoEx and exs precede infoAdicional. The widest code-based constructors
     * build their Mensaje and land here.
     */
    public ExcepcionTecnicaSubaplicaciones(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final Throwable exs, final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, argumentosMetodoEx, exs, infoAdicional);
    }

    public ExcepcionTecnicaSubaplicaciones(final String codigo, final String claseEx, final String metodoEx,
            final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, infoAdicional);
    }

    /**
     * Passing an attributes array selects new Mensaje(codigo, atributosMensaje) rather than the
     * code-only Mensaje.
     */
    public ExcepcionTecnicaSubaplicaciones(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, infoAdicional);
    }

    /**
     * A literal null as the first argument matches both this overload and its Mensaje counterpart,
     * and a literal null for argumentosMetodoEx also matches the Throwable overload. Cast such
     * nulls to choose one.
     */
    public ExcepcionTecnicaSubaplicaciones(final String codigo, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    public ExcepcionTecnicaSubaplicaciones(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final Object[] argumentosMetodoEx, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    public ExcepcionTecnicaSubaplicaciones(final String codigo, final String claseEx, final String metodoEx,
            final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, exs, infoAdicional);
    }

    public ExcepcionTecnicaSubaplicaciones(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, exs, infoAdicional);
    }

    /**
     * Example: ("A3", "Modulo", "cargar", new Object[]{"id"}, cause, "load") creates new
     * Mensaje("A3") with no attributes. It then calls the widest Mensaje constructor with the same
     * remaining arguments.
     */
    public ExcepcionTecnicaSubaplicaciones(final String codigo, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx, exs, infoAdicional);
    }

    public ExcepcionTecnicaSubaplicaciones(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final Object[] argumentosMetodoEx, final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, exs, infoAdicional);
    }
}
