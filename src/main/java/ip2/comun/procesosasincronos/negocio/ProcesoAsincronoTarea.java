package ip2.comun.procesosasincronos.negocio;

import ip2.comun.excepciones.negocio.ExcepcionIP2;
import ip2.comun.planificador.negocio.ContextoEjecucionTarea;
import ip2.comun.planificador.negocio.DatosTarea;
import ip2.comun.planificador.negocio.Tarea;
import ip2.comun.trazas.negocio.Traza;

import java.util.Date;

/**
* Funcionalidad común que se aplica a todos los procesos asincronos
* 
* 
* 
*/

public class ProcesoAsincronoTarea extends Tarea {

	private static final Traza traza = new Traza(ProcesoAsincronoTarea.class);

	/**
	 * 
	 * @param ctx
	 * @throws ExcepcionIP2
	 */

	public void ejecutar(ContextoEjecucionTarea ctx)
			throws ExcepcionIP2
	{
		traza.entradaMetodo("FRACC.PRA", "ejecutar()");
		
		DatosTarea datos=ctx.getDetalleTarea().getDatosTarea();
		
		// Recoge el proceso del "datosTarea"... y lo envía para que sea ejecutado de forma asíncrona...
		Object objProceso = datos.get("ProcesoAsincrono");
		if( objProceso == null ) {
			objProceso = datos.get("Extraccion");
		} 
		ProcesoAsincrono proceso = (ProcesoAsincrono) objProceso;
		
				
		traza.debug("FRACC.PRA", "ejecutar()", "Ejecutando tarea planificada del proceos asíncrono con identificador " + proceso.getInfoIdentificacion() + " a las " + new Date());
		
		
		// Envía los datos del proceso para que se ejecute asíncronamente...
		GestorProcesosAsincronos.enviarSolicitudProcesoAsincrono(proceso);
		traza.salidaMetodo("FRACC.PRA", "ejecutar()");
	}


}
