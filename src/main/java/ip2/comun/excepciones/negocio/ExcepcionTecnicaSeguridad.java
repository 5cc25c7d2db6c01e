/*
 * Declares an ExcepcionTecnica subtype whose only members are constructors, giving handlers a
 * separate type to catch. The constructors come in two tiers. Four receive a Mensaje and pass all
 * arguments as they are to the ExcepcionTecnica constructor of the same signature. Eight receive a
 * code string and, optionally, message attributes, create the Mensaje from them and chain via
 * this(...) to the Mensaje tier, so no logic lives anywhere but the superclass.
 */
package ip2.comun.excepciones.negocio;

import ip2.comun.mensajes.negocio.Mensaje;

import java.io.Serializable;

public class ExcepcionTecnicaSeguridad extends ExcepcionTecnica implements Serializable {
    /**
     * The base form has a message, the raising class and method names, and additional information.
     * It records no argument array and no cause.
     */
    public ExcepcionTecnicaSeguridad(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, infoAdicional);
    }

    public ExcepcionTecnicaSeguridad(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    public ExcepcionTecnicaSeguridad(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final Throwable exs, final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, exs, infoAdicional);
    }

    /**
     * This is the fullest Mensaje form, recording both the method arguments and the underlying
     * Throwable, and every code-based overload with both of these routes here.
     */
    public ExcepcionTecnicaSeguridad(final Mensaje mensaje, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final Throwable exs, final String infoAdicional) {
        super(mensaje, claseEx, metodoEx, argumentosMetodoEx, exs, infoAdicional);
    }

    public ExcepcionTecnicaSeguridad(final String codigo, final String claseEx, final String metodoEx,
            final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, infoAdicional);
    }

    /**
     * The code plus attributes become new Mensaje(codigo, atributosMensaje), which then follows
     * the base form. Dropping the array gives the code-only overload, whose parameters are one
     * position earlier.
     */
    public ExcepcionTecnicaSeguridad(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, infoAdicional);
    }

    public ExcepcionTecnicaSeguridad(final String codigo, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    public ExcepcionTecnicaSeguridad(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final Object[] argumentosMetodoEx, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    /**
     * A literal null for exs is ambiguous here with the Object[] overload above, so the call does
     * not compile unless it is cast to Throwable.
     */
    public ExcepcionTecnicaSeguridad(final String codigo, final String claseEx, final String metodoEx,
            final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, exs, infoAdicional);
    }

    public ExcepcionTecnicaSeguridad(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, exs, infoAdicional);
    }

    public ExcepcionTecnicaSeguridad(final String codigo, final String claseEx, final String metodoEx,
            final Object[] argumentosMetodoEx, final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx, exs, infoAdicional);
    }

    /**
     * Example: ("S9", {"usr"}, "Login", "validar", new Object[]{"usr"}, cause, "denied") builds
     * new Mensaje("S9", {"usr"}). It then forwards the message, names, array, cause and text
     * unchanged to the widest superclass constructor.
     */
    public ExcepcionTecnicaSeguridad(final String codigo, final String[] atributosMensaje, final String claseEx,
            final String metodoEx, final Object[] argumentosMetodoEx, final Throwable exs, final String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, exs, infoAdicional);
    }
}
