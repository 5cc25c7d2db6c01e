/*
 * Defines a checked-type subclass of ExcepcionFuncional that adds no fields or behaviour, so its
 * own type is what lets a catch block or handler tell this case apart from other functional
 * exceptions. Constructors that take a ready Mensaje pass every argument straight to the matching
 * ExcepcionFuncional constructor. Constructors that take a message code first build a Mensaje from
 * it, plus its attributes when given, and then chain with this(...) to the Mensaje form of this
 * class.
 */
package ip2.comun.excepciones.negocio;

import ip2.comun.mensajes.negocio.Mensaje;

import java.io.Serializable;

/**
 * <p>Excepci&oacute;n funcional que proporciona soporte de mensajes para usuario</p>
 * <p>Implementa la interfaz Serializable</p>
 *
 * @see ExcepcionIP2
 * @see ExcepcionFuncional
 * @see Mensaje
 */
@SuppressWarnings("serial")
public class ExcepcionFuncionalAplicacionDesactivada extends ExcepcionFuncional implements Serializable {

    /**
     * Base form: the message, the throwing class and method names and the extra info all go
     * unchanged to ExcepcionFuncional.
     */
    public ExcepcionFuncionalAplicacionDesactivada(Mensaje mensaje, String claseEx, String metodoEx, String infoAdicional) {
        super(mensaje, claseEx, metodoEx, infoAdicional);
    }

    /**
     * This overload and the next differ only in the fourth parameter (Object[] or Throwable), so a
     * bare null there is ambiguous and will not compile without a cast.
     */
    public ExcepcionFuncionalAplicacionDesactivada(Mensaje mensaje, String claseEx, String metodoEx, Object argumentosMetodoEx[], String infoAdicional) {
        super(mensaje, claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    public ExcepcionFuncionalAplicacionDesactivada(Mensaje mensaje, String claseEx, String metodoEx, Throwable excepcionEncapsulada, String infoAdicional) {
        super(mensaje, claseEx, metodoEx, excepcionEncapsulada, infoAdicional);
    }

    public ExcepcionFuncionalAplicacionDesactivada(Mensaje mensaje, String claseEx, String metodoEx, Object argumentosMetodoEx[], Throwable excepcionEncapsulada, String infoAdicional) {
        super(mensaje, claseEx, metodoEx, argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
    }

    /**
     * A new Mensaje is built from the code alone and handed to the four-argument Mensaje
     * constructor above, so the instance still ends up as this subclass.
     */
    public ExcepcionFuncionalAplicacionDesactivada(String codigo, String claseEx, String metodoEx, String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, infoAdicional);
    }

    /**
     * Same as the previous constructor, but the attribute array is also passed to the Mensaje
     * being created.
     */
    public ExcepcionFuncionalAplicacionDesactivada(String codigo, String[] atributosMensaje, String claseEx, String metodoEx, String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, infoAdicional);
    }

    public ExcepcionFuncionalAplicacionDesactivada(String codigo, String claseEx, String metodoEx, Object argumentosMetodoEx[], String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    public ExcepcionFuncionalAplicacionDesactivada(String codigo, String[] atributosMensaje, String claseEx, String metodoEx, Object argumentosMetodoEx[], String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

    public ExcepcionFuncionalAplicacionDesactivada(String codigo, String claseEx, String metodoEx, Throwable excepcionEncapsulada, String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, excepcionEncapsulada, infoAdicional);
    }

    public ExcepcionFuncionalAplicacionDesactivada(String codigo, String[] atributosMensaje, String claseEx, String metodoEx, Throwable excepcionEncapsulada, String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, excepcionEncapsulada, infoAdicional);
    }

    public ExcepcionFuncionalAplicacionDesactivada(String codigo, String claseEx, String metodoEx, Object argumentosMetodoEx[], Throwable excepcionEncapsulada, String infoAdicional) {
        this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
    }

    /**
     * Widest form: the code and its attributes become the Mensaje, and the method arguments and
     * the wrapped Throwable are passed on unchanged.
     */
    public ExcepcionFuncionalAplicacionDesactivada(String codigo, String[] atributosMensaje, String claseEx, String metodoEx, Object argumentosMetodoEx[], Throwable excepcionEncapsulada, String infoAdicional) {
        this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
    }

}
