package ip2.comun.serviciosweb.negocio;

import ip2.comun.excepciones.negocio.GestorExcepciones;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;

/**
 * Ésta es una excepción genérica que se lanza sin hacer envoltura ninguna en servicios web, de manera que tanto el emisor como el receptor
 * puedan serializarla y entenderla.
 * <p>
 * Es posible crear una instancia de esta excepción a partir de una existente, con lo que aquella será capaz de conservar los datos de esta
 * última. La idea es usar esta clase para <i>adaptar</i> cualquier tipo de excepción a una manera comprensible para el protocolo SOAP.
 * 
 */
public class ExcepcionWebServices extends AxisFault implements Serializable {
	/*
	 * Namespace de las cabeceras del mensaje SOAP1.2.
	 */
	private static final String SOAP_1_2_NAMESPACE_ENVELOPE_URI    = "http://www.w3.org/2003/05/soap-envelope";
	/*
	 * En SOAP 1.2, indica que ha habido un error en la estructura del mensaje. No tiene nada que ver con el emisor o receptor, aunque se
	 * supone que puede comprobar la estructura del mensaje que había enviado al ser él el que redactó el mensaje SOAP.
	 */
	private static final String SOAP_1_2_FAULT_CODE_SENDER         = "Sender";
	/*
	 * En SOAP 1.2, indica que ha habido un error al procesar el mensaje. Los datos no están en el formato correcto para ser procesados por
	 * el nodo destinatario.
	 */
	private static final String SOAP_1_2_FAULT_CODE_RECEIVER       = "Receiver";
	/*
	 * Namespace de las cabeceras del mensaje SOAP1.1.
	 */
	private static final String SOAP_1_1_NAMESPACE_ENVELOPE_URI    = "http://schemas.xmlsoap.org/soap/envelope/";
	/*
	 * En SOAP 1.1, indica que ha habido un error en la estructura del mensaje. No tiene nada que ver con el emisor o receptor, aunque se
	 * supone que puede comprobar la estructura del mensaje que había enviado al ser él el que redactó el mensaje SOAP.
	 */
	private static final String SOAP_1_1_FAULT_CODE_CLIENT         = "Client";
	/*
	 * En SOAP 1.1, indica que ha habido un error al procesar el mensaje. Se supone que el emisor del mensaje no podrá comprobar si realmente
	 * había un error en lo que él envió, sino que se debió a algún error en el servidor (pe. problemas con la BD).
	 */
	private static final String SOAP_1_1_FAULT_CODE_SERVER         = "Server";
    /**
     * This field is null only after the no-argument constructor. Every other constructor fills it
     * from GestorExcepciones before building the fault code and reason.
     */
    private DatosExcepcionProcesada datosExcepcionProcesada = null;
	/**
	 * Constructor sin parámetros de la clase.
	 */
	public ExcepcionWebServices() {
	    /*
	     * Para que esté disponible y poder construir instancias de ésta excepción cuando se utiliza como objeto transferido en el protocolo
	     * SOAP.
	     */
	}

    /**
     * Constructor con parámetros de la clase.
     * <p>
     * 
     * @param codigoErrorRetorno Código de error que se le pasará al receptor del mensaje SOAP. Se sumará al que el mapeador devuelva. Si
     * es nulo no se tomará en cuenta.
     * @param mensajeRetorno Mensaje que se le pasará al receptor del mensaje SOAP. Si es nulo se tomará el del mapeador.
     * @param excepcion La excepción sobre la que se creará esta excepción.
     * @param esErrorDeEmisor Para indicar si el error es del emisor del mensaje SOAP o el receptor.
     */
	public ExcepcionWebServices(String codigoErrorRetorno, String mensajeRetorno, Exception excepcion, Boolean esErrorDeEmisor) {
		/*
		 * Crear la excepción a partir de otra ya lanzada, o procesar esta misma si no se proporciona ninguna.
		 */
	    if (excepcion != null) {
	        this.makeFault(excepcion); // Guarda la traza de pila asociada a la excepción que se lanzó.
	        this.datosExcepcionProcesada = GestorExcepciones.procesarExcepcionServicioWeb(excepcion);
	    } else {
            // With no exception to wrap, this instance itself goes to the mapper. The code,
            // message and trace for these constructors therefore come from however
            // ExcepcionWebServices is mapped.
            this.datosExcepcionProcesada = GestorExcepciones.procesarExcepcionServicioWeb(this);
	    }
		// esErrorDeEmisor is unboxed here, so a null Boolean throws NullPointerException. Only the
		// SOAP 1.1 codes are used: true gives "Client" and false gives "Server".
		StringBuilder faultCode = new StringBuilder(esErrorDeEmisor ? ExcepcionWebServices.SOAP_1_1_FAULT_CODE_CLIENT : ExcepcionWebServices.SOAP_1_1_FAULT_CODE_SERVER);
		// Worked example: with codigoErrorRetorno "APP" and mapper code "001", the fault code
		// becomes "Server.APP001", or "Client.APP001" for a sender error. A null
		// codigoErrorRetorno gives "Server.001". The two codes are joined with no separator, and a
		// null mapper code would be appended as the text "null".
		faultCode.append(".").append(codigoErrorRetorno == null ? "" : codigoErrorRetorno).append(this.datosExcepcionProcesada.getCodigo());
		// These setters run after makeFault, so the code, reason and detail set from here on
		// replace whatever makeFault derived from the wrapped exception.
		this.setFaultCode(new QName(ExcepcionWebServices.SOAP_1_1_NAMESPACE_ENVELOPE_URI, faultCode.toString()));
		// Any non-null mensajeRetorno, even an empty one, takes priority over the mapper message.
		this.setFaultReason(mensajeRetorno == null ? this.datosExcepcionProcesada.getMensaje() : mensajeRetorno);
        // The existing comment on makeFault says it stores the wrapped exception's stack trace.
        // Replacing the detail with an empty string keeps that trace out of the SOAP message
        // unless adjuntarTrazaPilaLlamadas adds it back before the exception is thrown.
        this.setFaultDetailString("");
	}
    
    /**
     * Constructor de la excepción. Creará una de error de servidor (de SOAP 1.1). Y le asignará el código y mensaje definidos por defecto.
     * Si se ha definido algún mapeo de excepciones para esta, se devolverá el código y mensaje indicados en la configuración.
     * <p>
     * 
     * @param excepcion Excepción procesada.
     */
	public ExcepcionWebServices(Exception excepcion) {
		this(null, null, excepcion, Boolean.FALSE);
	}

    /**
     * Constructor de la excepción. Creará una de error de cliente o de servidor (de SOAP 1.1) según el parámetro. Y le asignará el código y
     * mensaje definidos por defecto. Si se ha definido algún mapeo de excepciones para esta, se devolverá el código y mensaje indicados en
     * la configuración.
     * <p>
     * 
     * @param excepcion Excepción procesada.
     * @param esErrorDeEmisor Para indicar si el error es del emisor del mensaje SOAP o el receptor.
     */
    public ExcepcionWebServices(Exception excepcion, Boolean esErrorDeEmisor) {
        this(null, null, excepcion, esErrorDeEmisor);
    }

    /**
     * Constructor de la excepción. Creará una de error de servidor (de SOAP 1.1). Y le asignará el código dado pero el mensaje definido por
     * defecto. Si se ha definido algún mapeo de excepciones para esta, se devolverá el código y mensaje indicados en la configuración.
     * <p>
     * 
     * @param codigoErrorRetorno Código de error que se le pasará al receptor del mensaje SOAP. Se sumará al que el mapeador devuelva. Si
     * es nulo no se tomará en cuenta.
     * @param excepcion Excepción procesada.
     */
	public ExcepcionWebServices(String codigoErrorRetorno, Exception excepcion) {
		this(codigoErrorRetorno, null, excepcion, Boolean.FALSE);
	}

    /**
     * Constructor de la excepción. Creará una de error de cliente o de servidor (de SOAP 1.1), según el parámetro. Y le asignará el código
     * dado pero el mensaje definido por defecto. Si se ha definido algún mapeo de excepciones para esta, se devolverá el código y mensaje
     * indicados en la configuración.
     * <p>
     * 
     * @param codigoErrorRetorno Código de error que se le pasará al receptor del mensaje SOAP. Se sumará al que el mapeador devuelva. Si
     * es nulo no se tomará en cuenta.
     * @param excepcion Excepción procesada.
     * @param esErrorDeEmisor Para indicar si el error es del emisor del mensaje SOAP o el receptor.
     */
    public ExcepcionWebServices(String codigoErrorRetorno, Exception excepcion, Boolean esErrorDeEmisor) {
        this(codigoErrorRetorno, null, excepcion, esErrorDeEmisor);
    }

    /**
     * Constructor de la excepción. Creará una de error de servidor (de SOAP 1.1). Y le asignará el código y mensaje dados. Si no se cumple
     * ninguno, se dejan los que tenía definidos por defecto. Si se ha definido algún mapeo de excepciones para esta, se devolverá el código
     * y mensaje indicados en la configuración.
     * <p>
     * 
     * @param codigoErrorRetorno Código de error que se le pasará al receptor del mensaje SOAP. Se sumará al que el mapeador devuelva. Si
     * es nulo no se tomará en cuenta.
     * @param mensajeRetorno Mensaje que se le pasará al receptor del mensaje SOAP. Si es nulo se tomará el del mapeador.
     * @param excepcion Excepción procesada.
     */
	public ExcepcionWebServices(String codigoErrorRetorno, String mensajeRetorno, Exception excepcion) {
		this(codigoErrorRetorno, mensajeRetorno, excepcion, Boolean.FALSE);
	}

    /**
     * Constructor de la excepción. Creará una de error de servidor (de SOAP 1.1). Y le asignará el código y mensaje dados. Si no se cumple
     * ninguno, se dejan los que tenía definidos por defecto. Si se ha definido algún mapeo de excepciones para esta, se devolverá el código
     * y mensaje indicados en la configuración.
     * <p>
     * 
     * @param codigoErrorRetorno Código de error que se le pasará al receptor del mensaje SOAP. Se sumará al que el mapeador devuelva. Si
     * es nulo no se tomará en cuenta.
     * @param mensajeRetorno Mensaje que se le pasará al receptor del mensaje SOAP. Si es nulo se tomará el del mapeador.
     */
    public ExcepcionWebServices(String codigoErrorRetorno, String mensajeRetorno) {
        this(codigoErrorRetorno, mensajeRetorno, null, Boolean.FALSE);
    }

    /**
     * Constructor de la excepción. Creará una de error de cliente o de servidor (de SOAP 1.1), según el parámetro. Y le asignará el código y
     * mensaje dados. Si no se cumple ninguno, se dejan los que tenía definidos por defecto. Si se ha definido algún mapeo de excepciones
     * para esta, se devolverá el código y mensaje indicados en la configuración.
     * <p>
     * 
     * @param codigoErrorRetorno Código de error que se le pasará al receptor del mensaje SOAP. Se sumará al que el mapeador devuelva. Si
     * es nulo no se tomará en cuenta.
     * @param mensajeRetorno Mensaje que se le pasará al receptor del mensaje SOAP. Si es nulo se tomará el del mapeador.
     * @param esErrorDeEmisor Para indicar si el error es del emisor del mensaje SOAP o el receptor.
     */
    public ExcepcionWebServices(String codigoErrorRetorno, String mensajeRetorno, Boolean esErrorDeEmisor) {
        this(codigoErrorRetorno, mensajeRetorno, null, esErrorDeEmisor);
    }

    /**
     * Permite adjuntar de forma explícita la traza de pila de la excepción procesada, ya como texto, en los detalles de esta excepción
     * antes de lanzarla.
     */
    public void adjuntarTrazaPilaLlamadas() {
        // This call needs datosExcepcionProcesada to be set. After the no-argument constructor the
        // field is still null, and this line throws NullPointerException. Each call adds another
        // detail entry on top of the empty string set by the constructor.
        this.addFaultDetailString(this.datosExcepcionProcesada.getTrazaPilaLlamadas());
    }
}
