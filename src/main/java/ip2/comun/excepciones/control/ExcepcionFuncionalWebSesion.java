package ip2.comun.excepciones.control;

import ip2.comun.mensajes.negocio.Mensaje;

import java.io.Serializable;

/**
 * <p>Excepci&oacute;n funcional que proporciona soporte de mensajes para usuario</p>
 * <p>Implementa la interfaz Serializable</p>
 *
 * @see ExcepcionIP2
 * @see Mensaje
 */
@SuppressWarnings("serial")
public class ExcepcionFuncionalWebSesion extends ExcepcionFuncionalWeb implements Serializable {

   /**
    * <p>Contructor inicializador de la excepci&oacute;n funcional</p>
    *
    * @param mensaje Mensaje de tipo Mensaje para el usuario
    * @param claseEx Nombre de la clase en que se lanza la excepci&oacute;n
    * @param metodoEx Nombre del m&eacute;todo en que se lanza la excepci&oacute;n
    * @param infoAdicional Informaci&oacute;n adicional de la excepci&oacute;n
    *
    * @see ip2.comun.mensajes.negocio.Mensaje
    */
    public ExcepcionFuncionalWebSesion(Mensaje mensaje, String claseEx, String metodoEx, String infoAdicional) {
        // This type adds no state or behaviour to ExcepcionFuncionalWeb, so only its class sets it
        // apart. A catch for ExcepcionFuncionalWeb or ExcepcionFuncional also takes it, so a catch
        // for this class must come before those. It is unrelated to
        // ExcepcionFuncionalWebSeguridad, so a catch for that sibling does not take this one, and
        // the reverse also holds.
        super(mensaje, claseEx, metodoEx, infoAdicional);
    }

   /**
    * <p>Contructor inicializador de la excepci&oacute;n funcional</p>
    *
    * @param mensaje Mensaje de tipo Mensaje para el usuario
    * @param claseEx Nombre de la clase en que se lanza la excepci&oacute;n
    * @param metodoEx Nombre del m&eacute;todo en que se lanza la excepci&oacute;n
    * @param argumentosMetodoEx Argumentos del m&eacute;todo en que se lanza la excepci&oacute;n
    * @param infoAdicional Informaci&oacute;n adicional de la excepci&oacute;n
    *
    * @see ip2.comun.mensajes.negocio.Mensaje
    */
    public ExcepcionFuncionalWebSesion(Mensaje mensaje, String claseEx, String metodoEx, Object argumentosMetodoEx[], String infoAdicional) {
        // A bare null as the fourth argument matches both this overload and the Throwable one.
        // Object[] and Throwable are unrelated, so that call does not compile; cast the null, for
        // example (Object[]) null.
        super(mensaje, claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

   /**
    * <p>Contructor inicializador de la excepci&oacute;n funcional</p>
    *
    * @param mensaje Mensaje de tipo Mensaje para el usuario
    * @param claseEx Nombre de la clase en que se lanza la excepci&oacute;n
    * @param metodoEx Nombre del m&eacute;todo en que se lanza la excepci&oacute;n
    * @param excepcionEncapsulada Excepci&oacute;n (Throwable) encapsulada por la excepci&oacute;n funcional
    * @param infoAdicional Informaci&oacute;n adicional de la excepci&oacute;n
    *
    * @see ip2.comun.mensajes.negocio.Mensaje
    */
    public ExcepcionFuncionalWebSesion(Mensaje mensaje, String claseEx, String metodoEx, Throwable excepcionEncapsulada, String infoAdicional) {
        // The static type of the fourth argument picks this overload over the Object[] one. A
        // Throwable held in a variable typed Object matches neither, and the call does not
        // compile.
        super(mensaje, claseEx, metodoEx, excepcionEncapsulada, infoAdicional);
    }

   /**
    * <p>Contructor inicializador de la excepci&oacute;n funcional</p>
    *
    * @param mensaje Mensaje de tipo Mensaje para el usuario
    * @param claseEx Nombre de la clase en que se lanza la excepci&oacute;n
    * @param metodoEx Nombre del m&eacute;todo en que se lanza la excepci&oacute;n
    * @param argumentosMetodoEx Argumentos del m&eacute;todo en que se lanza la excepci&oacute;n
    * @param excepcionEncapsulada Excepci&oacute;n (Throwable) encapsulada por la excepci&oacute;n funcional
    * @param infoAdicional Informaci&oacute;n adicional de la excepci&oacute;n
    *
    * @see ip2.comun.mensajes.negocio.Mensaje
    */
    public ExcepcionFuncionalWebSesion(Mensaje mensaje, String claseEx, String metodoEx, Object argumentosMetodoEx[], Throwable excepcionEncapsulada, String infoAdicional) {
        // The argument array, the wrapped Throwable and infoAdicional go to ExcepcionFuncionalWeb
        // unchanged, and nothing here checks them for null.
        super(mensaje, claseEx, metodoEx, argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
    }

   /**
    * <p>Constructor completo de la excepci&oacute;n funcional</p>
    *
    * @param codigo C&oacute;digo del mensaje
    * @param claseEx Nombre de la clase en que se lanza la excepci&oacute;n
    * @param metodoEx Nombre del m&eacute;todo en que se lanza la excepci&oacute;n
    * @param infoAdicional Informaci&oacute;n adicional del objeto
    *
    * @see ip2.comun.mensajes.negocio.Mensaje
    */
    public ExcepcionFuncionalWebSesion(String codigo, String claseEx, String metodoEx, String infoAdicional) {
      // The Mensaje is built inside the call because this(...) must be the first statement. It
      // exists before any superclass constructor runs, so an exception from the Mensaje
      // constructor escapes this one. A bare null first argument matches both this overload and
      // the Mensaje one, and it does not compile without a cast.
      this(new Mensaje(codigo), claseEx, metodoEx, infoAdicional);
    }

   /**
    * <p>Constructor completo de la excepci&oacute;n funcional</p>
    *
    * @param codigo C&oacute;digo del mensaje
    * @param atributosMensaje Atributos del mensaje
    * @param claseEx Nombre de la clase en que se lanza la excepci&oacute;n
    * @param metodoEx Nombre del m&eacute;todo en que se lanza la excepci&oacute;n
    * @param infoAdicional Informaci&oacute;n adicional del objeto
    *
    * @see ip2.comun.mensajes.negocio.Mensaje
    */
    public ExcepcionFuncionalWebSesion(String codigo, String[] atributosMensaje, String claseEx, String metodoEx, String infoAdicional) {
      // codigo and atributosMensaje only feed the two-argument Mensaje constructor; this class
      // keeps neither in a field of its own.
      this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, infoAdicional);
    }

   /**
    * <p>Contructor inicializador de la excepci&oacute;n funcional</p>
    *
    * @param codigo C&oacute;digo del mensaje
    * @param claseEx Nombre de la clase en que se lanza la excepci&oacute;n
    * @param metodoEx Nombre del m&eacute;todo en que se lanza la excepci&oacute;n
    * @param argumentosMetodoEx Argumentos del m&eacute;todo en que se lanza la excepci&oacute;n
    * @param infoAdicional Informaci&oacute;n adicional de la excepci&oacute;n
    *
    * @see ip2.comun.mensajes.negocio.Mensaje
    */
    public ExcepcionFuncionalWebSesion(String codigo, String claseEx, String metodoEx, Object argumentosMetodoEx[], String infoAdicional) {
      // This lands on this class's Mensaje and Object[] overload, so the object built is of this
      // subtype. The null-literal rule for the fourth argument applies here too.
      this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

   /**
    * <p>Contructor inicializador de la excepci&oacute;n funcional</p>
    *
    * @param codigo C&oacute;digo del mensaje
    * @param atributosMensaje Atributos del mensaje
    * @param claseEx Nombre de la clase en que se lanza la excepci&oacute;n
    * @param metodoEx Nombre del m&eacute;todo en que se lanza la excepci&oacute;n
    * @param argumentosMetodoEx Argumentos del m&eacute;todo en que se lanza la excepci&oacute;n
    * @param infoAdicional Informaci&oacute;n adicional de la excepci&oacute;n
    *
    * @see ip2.comun.mensajes.negocio.Mensaje
    */
    public ExcepcionFuncionalWebSesion(String codigo, String[] atributosMensaje, String claseEx, String metodoEx, Object argumentosMetodoEx[], String infoAdicional) {
      this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, infoAdicional);
    }

   /**
    * <p>Contructor inicializador de la excepci&oacute;n funcional</p>
    *
    * @param codigo C&oacute;digo del mensaje
    * @param claseEx Nombre de la clase en que se lanza la excepci&oacute;n
    * @param metodoEx Nombre del m&eacute;todo en que se lanza la excepci&oacute;n
    * @param excepcionEncapsulada Excepci&oacute;n (Throwable) encapsulada por la excepci&oacute;n funcional
    * @param infoAdicional Informaci&oacute;n adicional de la excepci&oacute;n
    *
    * @see ip2.comun.mensajes.negocio.Mensaje
    */
    public ExcepcionFuncionalWebSesion(String codigo, String claseEx, String metodoEx, Throwable excepcionEncapsulada, String infoAdicional) {
      // This lands on the Mensaje and Throwable overload. As with the Mensaje forms, the static
      // type of the fourth argument decides which codigo variant runs.
      this(new Mensaje(codigo), claseEx, metodoEx, excepcionEncapsulada, infoAdicional);
    }

   /**
    * <p>Contructor inicializador de la excepci&oacute;n funcional</p>
    *
    * @param codigo C&oacute;digo del mensaje
    * @param atributosMensaje Atributos del mensaje
    * @param claseEx Nombre de la clase en que se lanza la excepci&oacute;n
    * @param metodoEx Nombre del m&eacute;todo en que se lanza la excepci&oacute;n
    * @param excepcionEncapsulada Excepci&oacute;n (Throwable) encapsulada por la excepci&oacute;n funcional
    * @param infoAdicional Informaci&oacute;n adicional de la excepci&oacute;n
    *
    * @see ip2.comun.mensajes.negocio.Mensaje
    */
    public ExcepcionFuncionalWebSesion(String codigo, String[] atributosMensaje, String claseEx, String metodoEx, Throwable excepcionEncapsulada, String infoAdicional) {
      this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, excepcionEncapsulada, infoAdicional);
    }

   /**
    * <p>Contructor inicializador de la excepci&oacute;n funcional</p>
    *
    * @param codigo C&oacute;digo del mensaje
    * @param claseEx Nombre de la clase en que se lanza la excepci&oacute;n
    * @param metodoEx Nombre del m&eacute;todo en que se lanza la excepci&oacute;n
    * @param argumentosMetodoEx Argumentos del m&eacute;todo en que se lanza la excepci&oacute;n
    * @param excepcionEncapsulada Excepci&oacute;n (Throwable) encapsulada por la excepci&oacute;n funcional
    * @param infoAdicional Informaci&oacute;n adicional de la excepci&oacute;n
    *
    * @see ip2.comun.mensajes.negocio.Mensaje
    */
    public ExcepcionFuncionalWebSesion(String codigo, String claseEx, String metodoEx, Object argumentosMetodoEx[], Throwable excepcionEncapsulada, String infoAdicional) {
      this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
    }

   /**
    * <p>Contructor inicializador de la excepci&oacute;n funcional</p>
    *
    * @param codigo C&oacute;digo del mensaje
    * @param atributosMensaje Atributos del mensaje
    * @param claseEx Nombre de la clase en que se lanza la excepci&oacute;n
    * @param metodoEx Nombre del m&eacute;todo en que se lanza la excepci&oacute;n
    * @param argumentosMetodoEx Argumentos del m&eacute;todo en que se lanza la excepci&oacute;n
    * @param excepcionEncapsulada Excepci&oacute;n (Throwable) encapsulada por la excepci&oacute;n funcional
    * @param infoAdicional Informaci&oacute;n adicional de la excepci&oacute;n
    *
    * @see ip2.comun.mensajes.negocio.Mensaje
    */
    public ExcepcionFuncionalWebSesion(String codigo, String[] atributosMensaje, String claseEx, String metodoEx, Object argumentosMetodoEx[], Throwable excepcionEncapsulada, String infoAdicional) {
      // Each codigo constructor differs from its Mensaje counterpart only in how the Mensaje is
      // built. Any change to argument handling therefore belongs in the Mensaje overloads, which
      // every codigo path reaches.
      this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
    }

}
