package ip2.comun.procesosasincronos.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaJMS;
import ip2.comun.jms.negocio.EjecutorAccionesJMS;
import ip2.comun.jms.negocio.GestorJMS;
import ip2.comun.jms.negocio.IEmisorJMS;
import ip2.comun.jms.negocio.MensajeJMS;
import ip2.comun.trazas.negocio.Traza;

public class ReceptorMensajesJMS {

	String nombreProcesoAsincrono;
	String canalJMS;
	

	/**
	 * Constructor que permite definir una instancia de ReceptorMensajesJMS con
	 * el nombre del proceso que se encarga de leer y ejecutar para un canal
	 * 
	 * @param nombreProcesoAsincrono
	 * @param canalJMS
	 */
	public ReceptorMensajesJMS(String nombreProcesoAsincrono, String canalJMS) {
		this.nombreProcesoAsincrono = nombreProcesoAsincrono;
		this.canalJMS = canalJMS;

	}

	public void procesarMensajes(Object[] mensajeRecibido) {
		String metodo = "procesarMensajes" ;
		String prueba = "String";
		
		
		try{
			Object objetoRecibido = mensajeRecibido[1];
			
			String idMensajeRecibido = (String)mensajeRecibido[0];
			
			
			StringBuffer info = new StringBuffer("Se recibió un mensaje en el canal JMS asociado a ").append(nombreProcesoAsincrono)
																								.append(" con el identificador de mensaje ").append(idMensajeRecibido);
			Traza.debug("FRACC.JMS", ReceptorMensajesJMS.class, "procesarMensajes", info.toString());

			Object mensajeFRACC = null;
			if (objetoRecibido instanceof MensajeJMS) {
				mensajeFRACC = ((MensajeJMS)objetoRecibido).getMensaje();
			}
			else {
				mensajeFRACC = objetoRecibido; 
			}
			
			// Mensaje de control "#islsnrup#": se responde "#isUP#" por la cola de control.
			if (mensajeFRACC.equals("#islsnrup#")) {
				IEmisorJMS jms = GestorJMS.crearEmisor("ColaControl");
				MensajeJMS mensajeRespuesta= new MensajeJMS("#isUP#");
				jms.enviarMensaje(mensajeRespuesta, (String)mensajeRecibido[0]);
				
			}
			else {
	
					EjecutorAccionesJMS ejecutor = new EjecutorAccionesJMS();
					ejecutor.ejecutarAccionJMS(canalJMS, mensajeRecibido);				
			}

		} catch (ExcepcionTecnicaJMS etJMS) {
			// Si ocurre una excepción al procesar un mensaje de control, no procede contarlo.
			Traza.warn("FRACC.JMS", ReceptorMensajesJMS.class, "procesarMensajes", "Ocurrió un fallo al dar respuesta a un mensaje de control. El error fue "+etJMS.getInformacionCompleta(), etJMS);
		} catch (Throwable t){
			Traza.warn("FRACC.JMS", ReceptorMensajesJMS.class, "procesarMensajes", "Ocurrió un fallo al recibir un mensaje. El error fue "+t.getMessage(), t);
		}

		
	}



}
