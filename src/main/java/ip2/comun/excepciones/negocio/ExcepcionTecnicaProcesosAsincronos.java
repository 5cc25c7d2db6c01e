/*
 * Supplies an ExcepcionTecnica subtype with no state or behaviour beyond construction, so callers
 * can catch it on its own. Four constructors accept an already built Mensaje and forward every
 * argument unchanged to the ExcepcionTecnica constructor with the same shape. Eight more accept a
 * code string, with or without a String[] of message attributes, wrap it in a new Mensaje and
 * chain via this(...) into the Mensaje tier. Every path therefore ends in exactly one of four
 * superclass constructors.
 */
package ip2.comun.excepciones.negocio;

import ip2.comun.mensajes.negocio.Mensaje;

import java.io.Serializable;

public class ExcepcionTecnicaProcesosAsincronos extends ExcepcionTecnica implements Serializable {

    /**
     * The simplest form carries only the message, where it was raised (claseEx, metodoEx) and
     * extra text. It has no argument array and no cause.
     */
    public ExcepcionTecnicaProcesosAsincronos(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, infoAdicional);
    }

    public ExcepcionTecnicaProcesosAsincronos(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    public ExcepcionTecnicaProcesosAsincronos(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final Throwable exs, final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, exs, infoAdicional);
    }

    /**
     * The widest Mensaje form both records the failing method's arguments and chains the causing
     * Throwable. The code-based constructors taking both end here.
     */
    public ExcepcionTecnicaProcesosAsincronos(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final Throwable exs, final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, argumentosMetodoEx, exs, infoAdicional);
    }

    /**
     * With only a code, the Mensaje is built through its single-argument constructor. Attributes
     * are needed only when the message text expects placeholders to be filled, and the next
     * overload accepts them.
     */
    public ExcepcionTecnicaProcesosAsincronos(final String codigo, final String claseEx, final String metodoEx,
            final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, infoAdicional);
    }

    /**
     * The String[] in second position is what separates this overload from the code-only one. Here
     * claseEx shifts to third position, so argument order differs between the two.
     */
    public ExcepcionTecnicaProcesosAsincronos(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, infoAdicional);
    }

    public ExcepcionTecnicaProcesosAsincronos(final String codigo, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    public ExcepcionTecnicaProcesosAsincronos(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final Object[] argumentosMetodoEx, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    public ExcepcionTecnicaProcesosAsincronos(final String codigo, final String claseEx, final String metodoEx,
            final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, exs, infoAdicional);
    }

    public ExcepcionTecnicaProcesosAsincronos(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, exs, infoAdicional);
    }

    public ExcepcionTecnicaProcesosAsincronos(final String codigo, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx, exs, infoAdicional);
    }

    /**
     * Example: ("E2", {"a","b"}, "Cola", "enviar", new Object[]{7}, cause, "retry") builds new
     * Mensaje("E2", {"a","b"}). It then passes the message, the names, {7}, cause and "retry" to
     * the widest Mensaje constructor.
     */
    public ExcepcionTecnicaProcesosAsincronos(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final Object[] argumentosMetodoEx, final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, exs, infoAdicional);
    }
}
