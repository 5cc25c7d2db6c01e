package ip2.comun.serviciosweb.control;

import ip2.comun.excepciones.negocio.ExcepcionIP2;
import ip2.comun.excepciones.negocio.GestorExcepciones;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;

import org.apache.axis.AxisFault;
import org.apache.axis.MessageContext;
import org.apache.axis.handlers.BasicHandler;

/**
 * SOLO PARA USO INTERNO DE CAD. Clase de control.
 * <p>
 * Este Handler se encarga de gestionar la información asociada a la identificación de las subaplicaciones
 * que llega en la cabecera SOAP, cuando el mecanismo de subaplicaciones está configurado.
 * </p>
 */
public class SubaplicacionesHandler extends BasicHandler {
	
	/**
	* Constructor.
	*/
	public SubaplicacionesHandler() {
		super();
	}

	@Override
	public void invoke(MessageContext msgContext) throws AxisFault {
		try {
			// Does nothing unless the subapplication mechanism is configured.
			if (SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado()) 
				WebServicesHelper.gestionarDatosSubaplicacionCabeceraSOAP(msgContext);
		} catch (ExcepcionIP2 exIP2) {
			// Only ExcepcionIP2 is converted to an AxisFault; other exceptions propagate
			// unchanged.
			throw new AxisFault(GestorExcepciones.procesarExcepcion(exIP2));
		}
	}

}
