/*
 * Exists as an ExcepcionTecnica subtype with constructors only, letting handlers distinguish it by
 * type. Four constructors take a Mensaje and forward everything unchanged to the ExcepcionTecnica
 * constructor with matching parameters. Eight take a message code, with an optional String[] of
 * attributes, turn it into a new Mensaje and chain through this(...) into those four. No field,
 * override or extra step is added, so what the exception stores or prints is decided by the
 * superclass.
 */
package ip2.comun.excepciones.negocio;

import ip2.comun.mensajes.negocio.Mensaje;

import java.io.Serializable;

public class ExcepcionTecnicaWeb extends ExcepcionTecnica implements Serializable {
    /**
     * Minimal form: message, origin class and method, and additional text. No argument array and
     * no cause are recorded.
     */
    public ExcepcionTecnicaWeb(final Mensaje mensaje, final String claseEx, final String metodoEx, final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, infoAdicional);
    }

    public ExcepcionTecnicaWeb(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    /**
     * Adds the causing Throwable. A bare null here clashes with the Object[] overload above and
     * must be cast.
     */
    public ExcepcionTecnicaWeb(final Mensaje mensaje, final String claseEx, final String metodoEx, final Throwable exs,
            final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, exs, infoAdicional);
    }

    public ExcepcionTecnicaWeb(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final Throwable exs, final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, argumentosMetodoEx, exs, infoAdicional);
    }

    /**
     * The code becomes new Mensaje(codigo), without attributes, before reaching the minimal
     * Mensaje form.
     */
    public ExcepcionTecnicaWeb(final String codigo, final String claseEx, final String metodoEx, final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, infoAdicional);
    }

    public ExcepcionTecnicaWeb(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
            final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, infoAdicional);
    }

    public ExcepcionTecnicaWeb(final String codigo, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    /**
     * Example: ("W4", {"page"}, "Ctrl", "mostrar", new Object[]{42}, "render") builds new
     * Mensaje("W4", {"page"}). The call then continues with the names, {42} and "render" into the
     * argument-array Mensaje constructor, without a cause.
     */
    public ExcepcionTecnicaWeb(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    public ExcepcionTecnicaWeb(final String codigo, final String claseEx, final String metodoEx, final Throwable exs,
            final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, exs, infoAdicional);
    }

    public ExcepcionTecnicaWeb(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
            final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, exs, infoAdicional);
    }

    public ExcepcionTecnicaWeb(final String codigo, final String claseEx, final String metodoEx, final Object[] argumentosMetodoEx,
            final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx, exs, infoAdicional);
    }

    public ExcepcionTecnicaWeb(final String codigo, final String[] atributosMensaje, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, exs, infoAdicional);
    }
}
