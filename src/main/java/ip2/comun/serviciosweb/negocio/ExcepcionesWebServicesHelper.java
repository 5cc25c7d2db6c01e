package ip2.comun.serviciosweb.negocio;

import org.apache.axis.AxisFault;

/**
 * Esta clase proporciona una serie de métodos para lanzar excepciones del tipo <code>AxisFault</code>, para que el entorno de servicios
 * web sea capaz de convertirlas a SOAP y serializarlas en caso de ser lanzadas en un servicio.
 * <p>
 * Al lanzarse la excepción, puede indicarse o no que se adjunte la traza de pila asociada a ésta.
 * <p>
 *  
 */
public class ExcepcionesWebServicesHelper {
	/**
	 * Constructor de la clase.
	 */
	private ExcepcionesWebServicesHelper() {
		// Para que no se pueda instanciar.
	}
	
	/**
	 * 1. Construye una excepción del tipo <code>ExcepcionWebServices</code> a partir de la recibida.
	 * <p>
	 * 2. Genera el código y mensaje que la excepción resultante devolverá según lo que tenga definido el mapeador
	 * <p>
	 * 3. Lanza la excepción de servicios web resultante.
	 * <p> 
	 * 
	 * @param excepcion Excepción.
     * @param enviarTrazaPilaACliente Indica si adjuntar o no la traza de pila asociada a la excepción que se produjo en el flujo del
     * servicio. Ésta se podrá leer en el mensaje SOAP que recibe el cliente del servicio.
	 */
	public static void lanzarExcepcionServicioWeb(Exception excepcion, boolean enviarTrazaPilaACliente) throws AxisFault {
		// ExcepcionWebServices(Exception) fixes esErrorDeEmisor to FALSE, so this overload always
		// produces a "Server" fault code.
		ExcepcionesWebServicesHelper.lanzarExcepcion(new ExcepcionWebServices(excepcion), enviarTrazaPilaACliente);
	}

    /**
     * 1. Construye una excepción del tipo <code>ExcepcionWebServices</code> a partir de la recibida.
     * <p>
     * 2. Genera el código y mensaje que la excepción resultante devolverá según lo que tenga definido el mapeador
     * <p>
     * 3. Lanza la excepción de servicios web resultante.
     * <p> 
     * 
     * @param excepcion Excepción.
     * @param esErrorDeEmisor Para indicar si el error es del emisor del mensaje SOAP o el receptor.
     * @param enviarTrazaPilaACliente Indica si adjuntar o no la traza de pila asociada a la excepción que se produjo en el flujo del
     * servicio. Ésta se podrá leer en el mensaje SOAP que recibe el cliente del servicio. 
     */
    public static void lanzarExcepcionServicioWeb(Exception excepcion, Boolean esErrorDeEmisor, boolean enviarTrazaPilaACliente) throws AxisFault {
        // A null esErrorDeEmisor reaches the constructor and fails there when it is unboxed,
        // before anything is thrown to the client.
        ExcepcionesWebServicesHelper.lanzarExcepcion(new ExcepcionWebServices(excepcion, esErrorDeEmisor), enviarTrazaPilaACliente);
    }

	/**
	 * 1. Completa el código de error recibido con el generado desde la excepción.
	 * <p>
	 * 2. Toma el mensaje de la excepción procesada para mapear el código y mensaje que tiene asociado. Los toma del mapeador (se supone que
	 * ya están definidas todas sin que necesiten fijarse directamente como códigos y mensajes).
	 * <p>
	 * 3. Con todos esos datos construye una excepción del tipo <code>ExcepcionWebServices</code>, que es la lanzada por el entorno de
	 * servicios web.
	 * <p> 
	 * 
	 * @param codigoErrorRetorno Código de error que se le pasará al receptor del mensaje SOAP. Se sumará al que el mapeador devuelva. Si es
	 * nulo no se tomará en cuenta.
	 * @param excepcion Excepción.
     * @param enviarTrazaPilaACliente Indica si adjuntar o no la traza de pila asociada a la excepción que se produjo en el flujo del
     * servicio. Ésta se podrá leer en el mensaje SOAP que recibe el cliente del servicio.
	 */
	public static void lanzarExcepcionServicioWeb(String codigoErrorRetorno, Exception excepcion, boolean enviarTrazaPilaACliente) throws AxisFault {
		// The constructor fixes esErrorDeEmisor to FALSE. The given code goes between "Server."
		// and the mapper code, e.g. "Server.APP001".
		ExcepcionesWebServicesHelper.lanzarExcepcion(new ExcepcionWebServices(codigoErrorRetorno, excepcion), enviarTrazaPilaACliente);
	}
	
    /**
     * 1. Completa el código de error recibido con el generado desde la excepción.
     * <p>
     * 2. Toma el mensaje de la excepción procesada para mapear el código y mensaje que tiene asociado. Los toma del mapeador (se supone que
     * ya están definidas todas sin que necesiten fijarse directamente como códigos y mensajes).
     * <p>
     * 3. Con todos esos datos construye una excepción del tipo <code>ExcepcionWebServices</code>, que es la lanzada por el entorno de
     * servicios web.
     * <p> 
     * 
     * @param codigoErrorRetorno Código de error que se le pasará al receptor del mensaje SOAP. Se sumará al que el mapeador devuelva. Si es
     * nulo no se tomará en cuenta.
     * @param excepcion Excepción.
     * @param esErrorDeEmisor Para indicar si el error es del emisor del mensaje SOAP o el receptor.
     * @param enviarTrazaPilaACliente Indica si adjuntar o no la traza de pila asociada a la excepción que se produjo en el flujo del
     * servicio. Ésta se podrá leer en el mensaje SOAP que recibe el cliente del servicio.
     */
    public static void lanzarExcepcionServicioWeb(String codigoErrorRetorno, Exception excepcion, Boolean esErrorDeEmisor, boolean enviarTrazaPilaACliente) throws AxisFault {
        ExcepcionesWebServicesHelper.lanzarExcepcion(new ExcepcionWebServices(codigoErrorRetorno, excepcion, esErrorDeEmisor), enviarTrazaPilaACliente);
    }
	
	/**
	 * Toma el código y mensaje recibidos y los pasa a la excepción que lanza.
	 * <p> 
	 * 
	 * @param codigoErrorRetorno Código de error que se le pasará al receptor del mensaje SOAP.
	 * @param mensajeRetorno Mensaje que se le pasará al receptor del mensaje SOAP.
     * @param enviarTrazaPilaACliente Indica si adjuntar o no la traza de pila asociada a la excepción que se produjo en el flujo del
     * servicio. Ésta se podrá leer en el mensaje SOAP que recibe el cliente del servicio.
	 */
	public static void lanzarExcepcionServicioWeb(String codigoErrorRetorno, String mensajeRetorno, boolean enviarTrazaPilaACliente) throws AxisFault {
		// No exception is wrapped here, so the mapper processes the new ExcepcionWebServices. If
		// the trace is requested, it is the one the mapper derives from that instance.
		ExcepcionesWebServicesHelper.lanzarExcepcion(new ExcepcionWebServices(codigoErrorRetorno, mensajeRetorno), enviarTrazaPilaACliente);
	}

	/**
	 * Toma el código y mensaje recibidos y los pasa a la excepción que lanza.
	 * <p> 
	 * 
	 * @param codigoErrorRetorno Código de error que se le pasará al receptor del mensaje SOAP.
	 * @param mensajeRetorno Mensaje que se le pasará al receptor del mensaje SOAP.
     * @param esErrorDeEmisor Para indicar si el error es del emisor del mensaje SOAP o el receptor.
     * @param enviarTrazaPilaACliente Indica si adjuntar o no la traza de pila asociada a la excepción que se produjo en el flujo del
     * servicio. Ésta se podrá leer en el mensaje SOAP que recibe el cliente del servicio.
	 */
	public static void lanzarExcepcionServicioWeb(String codigoErrorRetorno, String mensajeRetorno, Boolean esErrorDeEmisor, boolean enviarTrazaPilaACliente) throws AxisFault {
		ExcepcionesWebServicesHelper.lanzarExcepcion(new ExcepcionWebServices(codigoErrorRetorno, mensajeRetorno, esErrorDeEmisor), enviarTrazaPilaACliente);
	}

	/**
	 * 1. Completa el código de error recibido con el generado desde la excepción.
	 * <p>
	 * 2. Toma el mensaje recibido y lo pasa directamente como mensaje de error en el objeto de excepción (si no es nulo, tiene prioridad
	 * sobre el dado por el mapeador).
	 * <p>
	 * 3. Con todos esos datos construye una excepción del tipo <code>ExcepcionWebServices</code>, que es la lanzada por el entorno de
	 * servicios web.
	 * <p> 
	 * 
	 * @param codigoErrorRetorno Código de error que se le pasará al receptor del mensaje SOAP. Se sumará al que el mapeador devuelva. Si es
	 * nulo no se tomará en cuenta.
	 * @param mensajeRetorno Mensaje que se le pasará al receptor del mensaje SOAP.
	 * @param excepcion Excepción.
     * @param enviarTrazaPilaACliente Indica si adjuntar o no la traza de pila asociada a la excepción que se produjo en el flujo del
     * servicio. Ésta se podrá leer en el mensaje SOAP que recibe el cliente del servicio.
	 */
	public static void lanzarExcepcionServicioWeb(String codigoErrorRetorno, String mensajeRetorno, Exception excepcion, boolean enviarTrazaPilaACliente) throws AxisFault {
		// A null excepcion is accepted. The constructor then processes itself instead, just as in
		// the overloads that take only a code and a message.
		ExcepcionesWebServicesHelper.lanzarExcepcion(new ExcepcionWebServices(codigoErrorRetorno, mensajeRetorno, excepcion), enviarTrazaPilaACliente);
	}

    /**
     * 1. Completa el código de error recibido con el generado desde la excepción.
     * <p>
     * 2. Toma el mensaje recibido y lo pasa directamente como mensaje de error en el objeto de excepción (si no es nulo, tiene prioridad
     * sobre el dado por el mapeador).
     * <p>
     * 3. Con todos esos datos construye una excepción del tipo <code>ExcepcionWebServices</code>, que es la lanzada por el entorno de
     * servicios web.
     * <p> 
     * 
     * @param codigoErrorRetorno Código de error que se le pasará al receptor del mensaje SOAP. Se sumará al que el mapeador devuelva. Si
     * es nulo no se tomará en cuenta.
     * @param mensajeRetorno Mensaje que se le pasará al receptor del mensaje SOAP.
     * @param excepcion Excepción.
     * @param esErrorDeEmisor Para indicar si el error es del emisor del mensaje SOAP o el receptor.
     * @param enviarTrazaPilaACliente Indica si adjuntar o no la traza de pila asociada a la excepción que se produjo en el flujo del
     * servicio. Ésta se podrá leer en el mensaje SOAP que recibe el cliente del servicio.
     */
    public static void lanzarExcepcionServicioWeb(String codigoErrorRetorno, String mensajeRetorno, Exception excepcion, Boolean esErrorDeEmisor, boolean enviarTrazaPilaACliente) throws AxisFault {
        ExcepcionesWebServicesHelper.lanzarExcepcion(new ExcepcionWebServices(codigoErrorRetorno, mensajeRetorno, excepcion, esErrorDeEmisor), enviarTrazaPilaACliente);
    }
	
	/**
	 * 1. Toma el mensaje de la excepción procesada para mapear el código y mensaje que tiene asociado. Los toma del mapeador (se supone que
	 * ya están definidas todas sin que necesiten fijarse directamente como códigos y mensajes).
	 * <p>
	 * 2. Con todos esos datos construye una excepción del tipo <code>ExcepcionWebServices</code>, que es la lanzada por el entorno de
	 * servicios web.
	 * <p> 
	 * 
	 * @param excepcion Excepción.
	 */
	public static void lanzarExcepcionServicioWeb(Exception excepcion) throws AxisFault {
		// Boolean.FALSE rather than false selects the (Exception, Boolean) overload, where the
		// value means esErrorDeEmisor, so the fault is a "Server" one. That overload then goes on
		// without the stack trace. A primitive false would bind to the (Exception, boolean)
		// overload instead, where it means enviarTrazaPilaACliente.
		ExcepcionesWebServicesHelper.lanzarExcepcionServicioWeb(excepcion, Boolean.FALSE);
	}

    /**
     * 1. Toma el mensaje de la excepción procesada para mapear el código y mensaje que tiene asociado. Los toma del mapeador (se supone que
     * ya están definidas todas sin que necesiten fijarse directamente como códigos y mensajes).
     * <p>
     * 2. Con todos esos datos construye una excepción del tipo <code>ExcepcionWebServices</code>, que es la lanzada por el entorno de
     * servicios web.
     * <p> 
     * 
     * @param excepcion Excepción.
     * @param esErrorDeEmisor Para indicar si el error es del emisor del mensaje SOAP o el receptor.
     */
    public static void lanzarExcepcionServicioWeb(Exception excepcion, Boolean esErrorDeEmisor) throws AxisFault {
        // booleanValue() yields a primitive, which matches the enviarTrazaPilaACliente parameter
        // directly. None of the overloads without a trace flag ever attach the stack trace.
        ExcepcionesWebServicesHelper.lanzarExcepcionServicioWeb(excepcion, esErrorDeEmisor, Boolean.FALSE.booleanValue());
    }

	/**
	 * 1. Completa el código de error recibido con el generado desde la excepción.
	 * <p>
	 * 2. Toma el mensaje de la excepción procesada para mapear el código y mensaje que tiene asociado. Los toma del mapeador (se supone que
	 * ya están definidas todas sin que necesiten fijarse directamente como códigos y mensajes).
	 * <p>
	 * 3. Con todos esos datos construye una excepción del tipo <code>ExcepcionWebServices</code>, que es la lanzada por el entorno de
	 * servicios web.
	 * <p> 
     * 
	 * @param codigoErrorRetorno Código de error que se le pasará al receptor del mensaje SOAP. Se sumará al que el mapeador devuelva. Si
	 * es nulo no se tomará en cuenta.
	 * @param excepcion Excepción.
	 */
	public static void lanzarExcepcionServicioWeb(String codigoErrorRetorno, Exception excepcion) throws AxisFault {
		// Boolean.FALSE selects the overload whose third parameter is esErrorDeEmisor, giving a
		// "Server" fault. A primitive false would pick the one whose third parameter is
		// enviarTrazaPilaACliente.
		ExcepcionesWebServicesHelper.lanzarExcepcionServicioWeb(codigoErrorRetorno, excepcion, Boolean.FALSE);
	}
	
	/**
     * 1. Completa el código de error recibido con el generado desde la excepción.
     * <p>
     * 2. Toma el mensaje de la excepción procesada para mapear el código y mensaje que tiene asociado. Los toma del mapeador (se supone que
     * ya están definidas todas sin que necesiten fijarse directamente como códigos y mensajes).
     * <p>
     * 3. Con todos esos datos construye una excepción del tipo <code>ExcepcionWebServices</code>, que es la lanzada por el entorno de
     * servicios web.
     * <p> 
     * 
     * @param codigoErrorRetorno Código de error que se le pasará al receptor del mensaje SOAP. Se sumará al que el mapeador devuelva. Si
     * es nulo no se tomará en cuenta.
     * @param excepcion Excepción.
     * @param esErrorDeEmisor Para indicar si el error es del emisor del mensaje SOAP o el receptor.
     */
    public static void lanzarExcepcionServicioWeb(String codigoErrorRetorno, Exception excepcion, Boolean esErrorDeEmisor) throws AxisFault {
        // The primitive false fills the trace flag, so this shortcut sends the fault code and
        // message without a stack trace.
        ExcepcionesWebServicesHelper.lanzarExcepcionServicioWeb(codigoErrorRetorno, excepcion, esErrorDeEmisor, Boolean.FALSE.booleanValue());
    }
	
	/**
	 * Toma el código y mensaje recibidos y los pasa a la excepción que lanza.
	 * <p> 
	 * 
	 * @param codigoErrorRetorno Código de error que se le pasará al receptor del mensaje SOAP.
	 * @param mensajeRetorno Mensaje que se le pasará al receptor del mensaje SOAP.
	 */
	public static void lanzarExcepcionServicioWeb(String codigoErrorRetorno, String mensajeRetorno) throws AxisFault {
		// As with the other shortcuts, the boxed Boolean.FALSE binds to esErrorDeEmisor, not to
		// the trace flag. The primitive overload with the same shape would read it as
		// enviarTrazaPilaACliente.
		ExcepcionesWebServicesHelper.lanzarExcepcionServicioWeb(codigoErrorRetorno, mensajeRetorno, Boolean.FALSE);
	}
	
	/**
     * Toma el código y mensaje recibidos y los pasa a la excepción que lanza.
     * <p> 
     * 
     * @param codigoErrorRetorno Código de error que se le pasará al receptor del mensaje SOAP.
     * @param mensajeRetorno Mensaje que se le pasará al receptor del mensaje SOAP.
     * @param esErrorDeEmisor Para indicar si el error es del emisor del mensaje SOAP o el receptor.
     */
    public static void lanzarExcepcionServicioWeb(String codigoErrorRetorno, String mensajeRetorno, Boolean esErrorDeEmisor) throws AxisFault {
        // The primitive false fills the trace flag. No exception is wrapped, so the mapper works
        // on the new ExcepcionWebServices itself.
        ExcepcionesWebServicesHelper.lanzarExcepcionServicioWeb(codigoErrorRetorno, mensajeRetorno, esErrorDeEmisor, Boolean.FALSE.booleanValue());
    }
	
	/**
	 * 1. Completa el código de error recibido con el generado desde la excepción.
	 * <p>
	 * 2. Toma el mensaje recibido y lo pasa directamente como mensaje de error en el objeto de excepción (si no es nulo, tiene prioridad sobre el dado por el mapeador).
	 * <p> 
	 * 
	 * @param codigoErrorRetorno Código de error que se le pasará al receptor del mensaje SOAP. Se sumará al que el mapeador devuelva. Si es nulo no se tomará en cuenta.
	 * @param mensajeRetorno Mensaje que se le pasará al receptor del mensaje SOAP. Si es nulo se tomará el del mapeador.
	 * @param excepcion Excepción.
	 */
	public static void lanzarExcepcionServicioWeb(String codigoErrorRetorno, String mensajeRetorno, Exception excepcion) throws AxisFault {
		// The boxed Boolean.FALSE picks the four-argument overload ending in esErrorDeEmisor. A
		// primitive false would reach the one ending in enviarTrazaPilaACliente.
		ExcepcionesWebServicesHelper.lanzarExcepcionServicioWeb(codigoErrorRetorno, mensajeRetorno, excepcion, Boolean.FALSE);
	}
	
	/**
     * 1. Completa el código de error recibido con el generado desde la excepción.
     * <p>
     * 2. Toma el mensaje recibido y lo pasa directamente como mensaje de error en el objeto de excepción (si no es nulo, tiene prioridad sobre el dado por el mapeador).
     * <p> 
     * 
     * @param codigoErrorRetorno Código de error que se le pasará al receptor del mensaje SOAP. Se sumará al que el mapeador devuelva. Si es nulo no se tomará en cuenta.
     * @param mensajeRetorno Mensaje que se le pasará al receptor del mensaje SOAP. Si es nulo se tomará el del mapeador.
     * @param excepcion Excepción.
     * @param esErrorDeEmisor Para indicar si el error es del emisor del mensaje SOAP o el receptor.
     */
    public static void lanzarExcepcionServicioWeb(String codigoErrorRetorno, String mensajeRetorno, Exception excepcion, Boolean esErrorDeEmisor) throws AxisFault {
        // The primitive false fills the trace flag. The sender/receiver choice passes through
        // unchanged and must not be null.
        ExcepcionesWebServicesHelper.lanzarExcepcionServicioWeb(codigoErrorRetorno, mensajeRetorno, excepcion, esErrorDeEmisor, Boolean.FALSE.booleanValue());
    }
	
	/**
	 * Lanza la excepción de servicios web proporcionada. Si se marca así el parámetro, adjuntará también la traza de pila asociada a la
     * excepción que se produjo en el flujo del servicio. Ésta se podrá leer en el mensaje SOAP que recibe el cliente del servicio.
	 * <p>
	 * 
	 * @param ews Excepción de servicios web proporcionada. Es la excepción que se lanza finalmente.
     * @param enviarTrazaPilaACliente Indica si adjuntar o no la traza de pila asociada a la excepción que se produjo en el flujo del
     * servicio.
	 */
	private static void lanzarExcepcion(ExcepcionWebServices ews, Boolean enviarTrazaPilaACliente) throws ExcepcionWebServices{
	    // The flag is unboxed here. Every caller passes an autoboxed primitive, so it is never
	    // null. When the flag is false, the fault detail stays as the constructor left it, an
	    // empty string.
	    if (enviarTrazaPilaACliente){
	        ews.adjuntarTrazaPilaLlamadas();
	    }
		// Every public method ends here, so none of them ever returns normally. The AxisFault they
		// declare covers ExcepcionWebServices, which is a subclass of it.
		throw ews;
	}
}
