package ip2.comun.procesosasincronos.negocio;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionIP2;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaProcesosAsincronos;
import ip2.comun.jms.control.IAccionJMS;
import ip2.comun.jms.negocio.MensajeJMS;
import ip2.comun.procesosasincronos.negocio.utilidades.Constantes;
import ip2.comun.trazas.negocio.Traza;

/**
 * Clase que ejecuta, cada uno en un thread aparte, los procesos asíncronos recibidos por JMS.
 * 
 * El canal debe configurarse en el fichero de propiedades de FRACC en el apartado de Procesos Asíncronos.
 *
 */
public class ReceptorProcesosAsincronosJMS implements IAccionJMS {

	private static final Traza traza = new Traza(ReceptorProcesosAsincronosJMS.class);

    
	public ReceptorProcesosAsincronosJMS() {
		super();
	}

	
	/**
	 * Método que se va a ejecutar al recibir un mensaje en este canal jms.
	 * <pre>
	 * <b>pre:</b> <em>Precondiciones</em>
	 *    Existe un canal JMS recibiendo los mensajes de solicitud del proceso asíncrono.
	 *    <br>    
	 *    Se ha definido para este canal JMS que la clase ReceptorProcesosAsincronosJMS atienda sus mensajes.
	 * <b>post:</b> <em>Postcondiciones</em>
	 *    <br>
	 *    Se inicia un hilo que ejecuta el proceso asíncrono recibido.
	 * </pre>
	 * @param idMensaje
	 * @param mensaje
	 */
	
	public void ejecutar(String idMensaje, Object mensaje) throws ExcepcionIP2 {

		final String NOMBRE_METODO = "ejecutar()";
		traza.entradaMetodo("FRACC.PRA", NOMBRE_METODO);

        Object objetoRecibido = ((MensajeJMS)mensaje).getMensaje();
        
		if( !(objetoRecibido instanceof ProcesoAsincrono) ) {
			
			StringBuilder info = new StringBuilder("Se recibió un objeto que no es un proceso asíncrono en ");
			if( ((MensajeJMS)mensaje).getContextoEnvio().getCanalJMS() != null ) {
				info.append(" el canal JMS ").append(((MensajeJMS)mensaje).getContextoEnvio().getCanalJMS());
			} else {
				info.append(" un canal JMS ");
			}
			info.append(" asociado a procesos asíncronos.");
			
			Traza.warn("FRACC.PRA", ReceptorProcesosAsincronosJMS.class, NOMBRE_METODO, info.toString());
			throw new ExcepcionTecnicaProcesosAsincronos("FRACC.PRA.FUN.001", ReceptorProcesosAsincronosJMS.class.getName(), NOMBRE_METODO, new Object[]{idMensaje, mensaje}, info.toString());
		}
		
		// Monitorizar hilos para evitar sobrecarga...
		ProcesoAsincrono proceso = (ProcesoAsincrono)  objetoRecibido;
		proceso.setContexto(((MensajeJMS)mensaje).getContextoEnvio());
		int numMaxProcesosEnParalelo = Constantes.CONFIG_NUN_MAX_PROCESOS_EN_PARALELO_POR_DEFECTO;
		try{
			numMaxProcesosEnParalelo = Integer.parseInt(FraccConfigProperties.getDato("procesosAsincronos.proceso", proceso.getNombreProceso(), "numMaxProcesosEnParalelo"));
		}catch ( Exception e ){
		    StringBuffer info = new StringBuffer("No se configuró, o se hizo incorrectamente, el dato ");
		    info.append(FraccConfigProperties.getClave("procesosAsincronos.proceso", proceso.getNombreProceso(), "numMaxProcesosEnParalelo")).append(" en el fichero ");
		    Traza.warn("FRACC.PRA", ReceptorProcesosAsincronosJMS.class, NOMBRE_METODO, info.toString());			
		}
		while( ThreadEjecucionProcesosAsincronos.getNumeroHilos(proceso.getNombreProceso()) >= numMaxProcesosEnParalelo ) {
			try {
				traza.warn("FRACC.PRA", NOMBRE_METODO, "Bloqueando receptor durante unos segundos porque se ha llegado al límite de hilos en paralelo para los procesos asíncronos " + proceso.getNombreProceso());
				Thread.sleep(10000L);
			} catch (InterruptedException ie) {
				traza.warn("FRACC.PRA", NOMBRE_METODO, "Ocurrió una excepción al pausar la ejecución del thread actual, el cual está asociado al proceso asíncrono " + proceso.getNombreProceso());
				Thread.currentThread().interrupt();
				throw new ExcepcionTecnicaProcesosAsincronos("FRACC.PRA.FUN.001", ReceptorProcesosAsincronosJMS.class.getName(), NOMBRE_METODO, new Object[]{idMensaje, mensaje}, "Interrumpida la espera del receptor para el proceso asíncrono " + proceso.getNombreProceso());
			}
		}
		
		// Inicia un nuevo thread para que realice la tarea...
		ThreadEjecucionProcesosAsincronos hilo = new ThreadEjecucionProcesosAsincronos(proceso);
		hilo.start();
		traza.debug("FRACC.PRA", NOMBRE_METODO, "Iniciado hilo de ejecución para el proceso asíncrono: " + proceso.toString());

		traza.salidaMetodo("FRACC.PRA", NOMBRE_METODO);

	}

	public String getCanalRespuesta() {
		return "";
	}
}
