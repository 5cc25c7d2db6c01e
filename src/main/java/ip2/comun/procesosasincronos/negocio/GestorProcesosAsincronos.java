package ip2.comun.procesosasincronos.negocio;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.jms.negocio.EmisorJMS;
import ip2.comun.jms.negocio.GestorJMS;
import ip2.comun.jms.negocio.MensajeJMS;
import ip2.comun.planificador.negocio.DatosTarea;
import ip2.comun.planificador.negocio.DetalleTarea;
import ip2.comun.planificador.negocio.DisparadorSimple;
import ip2.comun.planificador.negocio.Planificador;
import ip2.comun.planificador.negocio.PlanificadorFactory;
import ip2.comun.trazas.negocio.Traza;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * Gestor de los procesos asíncronos: registra un proceso y lo envía a su
 * canal JMS para que se ejecute, o lo planifica para más tarde.
 */
public class GestorProcesosAsincronos {

	private static final String ESTA_CLASE = GestorProcesosAsincronos.class.getName();

	/** Identificador de las trazas de los procesos asíncronos. */
	protected static final String ID_TRAZA = "FRACC.PRA";

	/** Creador de nueva instancia. */
	public GestorProcesosAsincronos() {
	}

	/**
	 * Inicia un proceso asíncrono: lo verifica y lo almacena en estado
	 * planificado; si tiene fecha de planificación futura lo planifica y, si
	 * no, lo envía ya a su canal JMS.
	 * 
	 * @param proceso el proceso a iniciar
	 * @return el identificador asignado al proceso
	 * @throws ExcepcionFuncional si el proceso no es válido o no se pudo almacenar, planificar o enviar
	 */
	public Long iniciarProcesoAsincrono(ProcesoAsincrono proceso) throws ExcepcionFuncional {
		Traza.entradaMetodo(ID_TRAZA, GestorProcesosAsincronos.class, "iniciarProcesoAsincrono()");
		proceso.verificar();
		proceso.setFechaSolicitud(new Date());
		proceso.setEstado("P");
		Long id = proceso.persistir(true);
		if (proceso.getFechaPlanificacion() != null && proceso.getFechaPlanificacion().after(new Date())) {
			planificarProcesoAsincrono(proceso);
		} else {
			enviarSolicitudProcesoAsincrono(proceso);
		}
		return id;
	}

	/**
	 * Planifica el envío de un proceso asíncrono para su fecha de
	 * planificación, en la instancia del planificador configurada para el
	 * proceso (o en la instancia por defecto).
	 * 
	 * @param proceso el proceso a planificar
	 * @throws ExcepcionFuncional si no se pudo planificar
	 */
	protected static void planificarProcesoAsincrono(ProcesoAsincrono proceso) throws ExcepcionFuncional {
		String metodo = "planificarProcesoAsincrono()";
		try {
			String instancia = FraccConfigProperties.getDato("procesosAsincronos.proceso", proceso.getNombreProceso(), "instanciaPlanificador");
			if (instancia == null || "".equals(instancia))
				instancia = FraccConfigProperties.getDato("fracc.planificador.instanciaPorDefecto");
			Planificador planificador = new PlanificadorFactory(instancia).getPlanificador(instancia);

			String nombre = proceso.getNombreProceso() + "_" + proceso.getId();
			DetalleTarea detalle = new DetalleTarea(nombre, proceso.getNombreProceso(), ProcesoAsincronoTarea.class);
			DatosTarea datos = new DatosTarea();
			datos.put("ProcesoAsincrono", proceso);
			detalle.setDatosTarea(datos);
			planificador.planificarTarea(detalle, new DisparadorSimple(nombre, proceso.getNombreProceso(), proceso.getFechaPlanificacion()));
			Traza.debug(ID_TRAZA, GestorProcesosAsincronos.class, metodo,
					"Planificado el proceso asíncrono " + proceso.getInfoIdentificacion() + " para " + proceso.getFechaPlanificacion());
		} catch (ExcepcionTecnica et) {
			throw new ExcepcionFuncional("FRACC.PRA.FUN.002", ESTA_CLASE, metodo, new Object[] {proceso}, et,
					"No se pudo planificar el proceso asíncrono " + proceso.getInfoIdentificacion());
		}
	}

	/**
	 * Envía un proceso asíncrono al canal JMS de su configuración; con
	 * subaplicaciones se envía una solicitud por cada una.
	 * 
	 * @param proceso el proceso a enviar
	 * @throws ExcepcionFuncional si no se pudo enviar
	 */
	public static void enviarSolicitudProcesoAsincrono(ProcesoAsincrono proceso) throws ExcepcionFuncional {
		String metodo = "enviarSolicitudProcesoAsincrono()";
		String canal = proceso.getCanalComunicacion();
		try {
			EmisorJMS emisor = GestorJMS.crearEmisor(canal);
			Collection<String> subaplicaciones = proceso.getListaNombresSubaplicacion();
			if (subaplicaciones == null || subaplicaciones.isEmpty()) {
				emisor.enviarMensaje(new MensajeJMS(proceso));
			} else {
				for (Iterator<String> it = subaplicaciones.iterator(); it.hasNext();) {
					MensajeJMS mensaje = new MensajeJMS(proceso);
					mensaje.getContextoEnvio().getDatosEnvio().put("INDICADOR-MENSAJES-JMS-USADOS-PARA-PROCESOS-ASINCRONOS", Boolean.TRUE);
					mensaje.getContextoEnvio().getDatosEnvio().put("fracc.procesos.asincronos.contexto-jms.subaplicacion", it.next());
					emisor.enviarMensaje(mensaje);
				}
			}
			Traza.debug(ID_TRAZA, GestorProcesosAsincronos.class, metodo,
					"Enviado el proceso asíncrono " + proceso.getInfoIdentificacion() + " al canal " + canal);
		} catch (ExcepcionTecnica et) {
			throw new ExcepcionFuncional("FRACC.PRA.FUN.003", new String[] {canal}, ESTA_CLASE, metodo, new Object[] {proceso}, et,
					"No se pudo enviar el proceso asíncrono " + proceso.getInfoIdentificacion() + " al canal " + canal);
		}
	}
}
