/*
 * Gives ExcepcionTecnica a distinct subtype that adds no fields or methods of its own, so code can
 * throw and catch it apart from its sibling types. Its twelve constructors form two tiers: four
 * take a ready Mensaje and hand every argument unchanged to the matching ExcepcionTecnica
 * constructor. The other eight take a message code, optionally with message attributes, build the
 * Mensaje from it and then reach one of those four through this(...).
 */
package ip2.comun.excepciones.negocio;

import ip2.comun.mensajes.negocio.Mensaje;

import java.io.Serializable;

public class ExcepcionTecnicaPlanificador extends ExcepcionTecnica implements Serializable {
    /**
     * Base form of the Mensaje tier: the built message, the class and method names and the free
     * text go straight to the superclass. The next three constructors add the call's arguments, a
     * cause, or both.
     */
    public ExcepcionTecnicaPlanificador(final Mensaje mensaje, final String claseEx, final String metodoEx, final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, infoAdicional);
    }

    /**
     * A bare null passed as argumentosMetodoEx also fits the Throwable overload below, so such a
     * call does not compile until the null is cast to Object[] or Throwable.
     */
    public ExcepcionTecnicaPlanificador(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    public ExcepcionTecnicaPlanificador(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final Throwable exs, final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, exs, infoAdicional);
    }

    public ExcepcionTecnicaPlanificador(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final Throwable exs, final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, argumentosMetodoEx, exs, infoAdicional);
    }

    /**
     * Code-only form: the code becomes new Mensaje(codigo), with no attributes, before delegating
     * to the first constructor.
     */
    public ExcepcionTecnicaPlanificador(final String codigo, final String claseEx, final String metodoEx,
            final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, infoAdicional);
    }

    public ExcepcionTecnicaPlanificador(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, infoAdicional);
    }

    public ExcepcionTecnicaPlanificador(final String codigo, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    public ExcepcionTecnicaPlanificador(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final Object[] argumentosMetodoEx, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    public ExcepcionTecnicaPlanificador(final String codigo, final String claseEx, final String metodoEx,
            final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, exs, infoAdicional);
    }

    /**
     * Worked trace: ("E1", {"x"}, "Clase", "metodo", cause, "info") becomes new Mensaje("E1",
     * {"x"}), then super(thatMensaje, "Clase", "metodo", cause, "info"), so the cause reaches
     * ExcepcionTecnica untouched.
     */
    public ExcepcionTecnicaPlanificador(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, exs, infoAdicional);
    }

    public ExcepcionTecnicaPlanificador(final String codigo, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx, exs, infoAdicional);
    }

    public ExcepcionTecnicaPlanificador(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final Object[] argumentosMetodoEx, final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, exs, infoAdicional);
    }

}
