package ip2.comun.serviciosweb.control;

import ip2.comun.excepciones.negocio.ExcepcionIP2;
import ip2.comun.excepciones.negocio.GestorExcepciones;

import javax.servlet.http.HttpServletRequest;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;
import org.apache.axis.handlers.BasicHandler;

/**
 * SOLO PARA USO INTERNO DE CAD. Clase de control.
 * <p>
 * Handler Axis que valida los datos de autenticación enviados en la cabecera HTTP. En las peticiones
 * internas de Axis, en cambio, añade el indicador de petición interna a la cabecera SOAP.
 * </p>
 */
public class FRACCHttpHandler extends BasicHandler {

    /**
     * Constructor.
     */
    public FRACCHttpHandler() {
        super();
    }

    @Override
    public void invoke(MessageContext msgContext) throws AxisFault {
    	HttpServletRequest httpRequest = WebServicesHelper.getRequestFromContext(msgContext);
        try {
	        // Internal Axis requests skip HTTP validation but get an indicator in the SOAP header.
	        // FRACCGlobalHandler calls isPeticionInternaAxis on the message context to skip
	        // authentication for them.
	        if (WebServicesHelper.isPeticionInternaAxis(httpRequest)) {
	    		/* En el caso de las peticiones internas de Axis a los servicios web, no hay que validar
	    		 * nada, pero hay que añadir el indicador a la cabecera SOAP */     	
					// Añadimos el indicador a la cabecera SOAP
	        		WebServicesHelper.addIndicadorPeticionAxisCabeceraSOAP(msgContext.getMessage());
	    	} else { // El origen de la petición no es interno de Axis
	            // Procesamiento de datos de autenticación en cabeceras HTTP
		        WebServicesHelper.validarDatosEnCabeceraHTTP(msgContext);
	    	}
        } catch (ExcepcionIP2 exIP2) {
            // Only ExcepcionIP2 is converted to an AxisFault through GestorExcepciones; other
            // exceptions propagate unchanged.
            throw new AxisFault(GestorExcepciones.procesarExcepcion(exIP2));
        }
    }
}
