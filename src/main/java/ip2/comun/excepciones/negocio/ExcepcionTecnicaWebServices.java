/*
 * Adds an ExcepcionTecnica subtype consisting only of constructors, so it can be thrown and caught
 * under its own type. Four constructors take a built Mensaje and forward all parameters untouched
 * to the ExcepcionTecnica constructor of identical shape. Eight constructors take a code string,
 * with or without message attributes, create a Mensaje and delegate via this(...) to those four.
 * Every constructor thus ends in one superclass call, and any change to stored data belongs in
 * ExcepcionTecnica.
 */
package ip2.comun.excepciones.negocio;

import ip2.comun.mensajes.negocio.Mensaje;

import java.io.Serializable;

public class ExcepcionTecnicaWebServices extends ExcepcionTecnica implements Serializable {
    /**
     * Base form: message plus the raising class, method and extra text, with no arguments or cause
     * recorded.
     */
    public ExcepcionTecnicaWebServices(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, infoAdicional);
    }

    public ExcepcionTecnicaWebServices(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    /**
     * This form chains the cause without method arguments. A literal null for exs also fits the
     * Object[] overload above and needs a cast.
     */
    public ExcepcionTecnicaWebServices(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final Throwable exs, final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, exs, infoAdicional);
    }

    public ExcepcionTecnicaWebServices(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final Throwable exs, final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, argumentosMetodoEx, exs, infoAdicional);
    }

    /**
     * A code without attributes yields new Mensaje(codigo). The attributes overload next uses the
     * two-argument Mensaje constructor instead.
     */
    public ExcepcionTecnicaWebServices(final String codigo, final String claseEx, final String metodoEx,
            final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, infoAdicional);
    }

    public ExcepcionTecnicaWebServices(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, infoAdicional);
    }

    public ExcepcionTecnicaWebServices(final String codigo, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    public ExcepcionTecnicaWebServices(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final Object[] argumentosMetodoEx, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    public ExcepcionTecnicaWebServices(final String codigo, final String claseEx, final String metodoEx, final Throwable exs,
            final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, exs, infoAdicional);
    }

    /**
     * The attributes array comes second, pushing claseEx to third position. Swapping the two
     * code-based shapes by mistake changes which Mensaje constructor runs.
     */
    public ExcepcionTecnicaWebServices(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, exs, infoAdicional);
    }

    public ExcepcionTecnicaWebServices(final String codigo, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx, exs, infoAdicional);
    }

    /**
     * Example: ("WS1", {"op"}, "Cliente", "invocar", new Object[]{"req"}, cause, "timeout") builds
     * new Mensaje("WS1", {"op"}). It then passes the message, names, array, cause and text to the
     * widest superclass constructor.
     */
    public ExcepcionTecnicaWebServices(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final Object[] argumentosMetodoEx, final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, exs, infoAdicional);
    }
}
