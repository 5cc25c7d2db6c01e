package ip2.comun.planificador.control;

import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaPlanificador;
import ip2.comun.mensajes.negocio.ListaMensajes;
import ip2.comun.mensajes.negocio.Mensaje;
import ip2.comun.planificador.accesobd.PlanificadorAccesoBD;
import ip2.comun.planificador.accesobd.TOCalendariosBD;
import ip2.comun.planificador.accesobd.TOTareasBD;
import ip2.comun.planificador.negocio.DetalleTarea;
import ip2.comun.planificador.negocio.Disparador;
import ip2.comun.planificador.negocio.DisparadorCron;
import ip2.comun.planificador.negocio.DisparadorSimple;
import ip2.comun.planificador.negocio.GestorPlanificador;
import ip2.comun.planificador.negocio.Planificador;
import ip2.comun.planificador.negocio.PlanificadorFactory;
import ip2.comun.planificador.negocio.utilidades.Constantes;
import ip2.comun.planificador.negocio.utilidades.UtilidadesPlanificador;
import ip2.comun.planificador.vista.ConstantesJSTL;
import ip2.comun.planificador.vista.PlanificadorBean;
import ip2.comun.subaplicaciones.negocio.Subaplicacion;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.vista.FormateadorFechas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PlanificacionAccion implements IAccion
{
	    /** 
		 * Nombre de la clase.
		 * <br><b>P.rec.CAPA:DEFINICION</b>   
		 */
	    private static final String ESTA_CLASE = PlanificacionAccion.class.getName();
		
		/**
		 * Estado de presentación de la página de planificación.
		 * <br><b>P.rec.CAPA:ACCION</b>
		 */
		private static final int E_PRESENTACION_PAGINA_PLANIFICACION = 0;
		
		/**
		 * Estado de planificación de una tarea con su disparador.
		 * <br><b>P.rec.CAPA:ACCION</b>
		 */
		private static final int E_PLANIFICACION_TAREA_DISP = 1;
		
		
		/**
		 * Estado de planificación de un disparador solo.
		 * <br><b>P.rec.CAPA:ACCION</b>
		 */
		private static final int E_PLANIFICACION_SOLO_DISP = 2;
		
		/**
		 * Estado de arranque de los planificadores.
		 * <br><b>P.rec.CAPA:ACCION</b>
		 */
		private static final int E_PLANIFICACION_LEVANTAR_PLANFICADORES = 3;
		
		private Traza traza = new Traza(PlanificacionAccion.class);
		
    @Override
	public void ejecutar(HttpServletRequest request, HttpServletResponse response, int estado) throws Throwable 
	{ 
		
        String metodo	= "ejecutar()"; 
		Object [] args 	= {String.valueOf(estado)}; 
		
		Disparador disparador 				= null;
		DetalleTarea detTarea 				= null;
		Planificador planificador 			= null;
		TOTareasBD toTareas					= null;
		TOCalendariosBD toCalendarios 		= null;
		ListaMensajes listaMens 			= null;
		ArrayList<Subaplicacion> subaplicaciones = null;
		BeanGenerico bean					= new BeanGenerico();
		
		PlanificadorBean planifBean = new PlanificadorBean();
		String instanciaPlanificador = null;
		
		
		if ( estado != E_PLANIFICACION_LEVANTAR_PLANFICADORES )
		{
			instanciaPlanificador = UtilidadesPlanificador.getInstanciaPorDefecto();
			planifBean.setNombreInstancia(UtilidadesPlanificador.getInstanciaPorDefecto());
			// Mirar si se ha definido alguna instancia
			if ( instanciaPlanificador == null )
			{
				throw new ExcepcionFuncional("FRACC.PLA.TEC.061"
											, ESTA_CLASE, metodo, args, String.valueOf("No se encontró la configuración necesaria para obtener la instancia del planificador a utilizar."));
			}
			// Mirar si tiene un datasource y, por tanto, posibilidad de usar BD
			String datasource = UtilidadesPlanificador.getDatasourceAsociadoAInstancia(instanciaPlanificador);
			if ( datasource == null )
			{
				StringBuffer info = new StringBuffer(); 
				info.append("No se encontró datasource asociado a la instancia ")
					.append(instanciaPlanificador)
					.append(" y no podrán planificarse tareas.");
					
				throw new ExcepcionFuncional("FRACC.PLA.TEC.062"
						, ESTA_CLASE, metodo, args, info.toString());
			}
			traza.debug("FRACC.PLA", metodo, new StringBuffer("Se está usando la instancia ").append(instanciaPlanificador).toString());
			// Se crean los accesos a BD para las tareas de cada instancia definida.
			HashMap<String,TOTareasBD> tareasPorInstancia = new HashMap<String,TOTareasBD>();
			for (String instanciaPlanif : UtilidadesPlanificador.getListaInstanciasDefinidas())
			{
				PlanificadorAccesoBD tareasBD = new PlanificadorAccesoBD(instanciaPlanif);
				toTareas = tareasBD.getDetallesTareasBD();
				tareasPorInstancia.put(instanciaPlanif, toTareas);
			}
			toTareas = tareasPorInstancia.get(instanciaPlanificador);
			toCalendarios = new PlanificadorAccesoBD(instanciaPlanificador).getCalendariosBD();
		    // Se meten los TOs en el bean
			planifBean.setListaTareasEnBD(tareasPorInstancia);
		}
	    
		try
		{
			PlanificadorFactory factoriaPlanif;	
			switch(estado)
			{
				
				case E_PRESENTACION_PAGINA_PLANIFICACION:
				{
					factoriaPlanif = new PlanificadorFactory(instanciaPlanificador);
					planificador = factoriaPlanif.getPlanificador();
					llenarBeanConListaTareas(bean, toTareas);
					llenarBeanConListaCalendarios(bean, toCalendarios);
					request.setAttribute("beanPlanificador", planifBean);
					break;
				}

				case E_PLANIFICACION_SOLO_DISP:
				{					
					listaMens = new ListaMensajes(5);
					llenarBeanConListaTareas(bean, toTareas);
					llenarBeanConListaCalendarios(bean, toCalendarios);
					instanciaPlanificador = getNombreInstanciaFromRequest(request);
					planifBean.setNombreInstancia(instanciaPlanificador);
					disparador = crearDisparadorDesdeRequest(request);
					subaplicaciones = getSubaplicacionesFromRequest(request);
					agregarCalendario(request, disparador);
					factoriaPlanif = new PlanificadorFactory(instanciaPlanificador);
					planificador = factoriaPlanif.getPlanificador(instanciaPlanificador);
					Date fecD = planificarTarea(planificador, null, disparador, subaplicaciones);
					String[] atrbs = new String[1];
			    	atrbs[0] = planificador.getNombrePlanificador();
			    	listaMens.addMensaje(new Mensaje("FRACC.PLA.MEW.002", atrbs));
			    	// Se añade también la fecha del primer lanzamiento
			    	FormateadorFechas ffD = new FormateadorFechas();
			    	String [] atributs = {	ffD.formatearFecha(fecD, true) }; 
			    	listaMens.addMensaje(new Mensaje("FRACC.PLA.MEW.003", atributs));
			    	listaMens.almacenarEnBean(bean);
			    	request.setAttribute("beanPlanificador", planifBean);
					break;
				}
				
				case E_PLANIFICACION_TAREA_DISP:
				{	
					listaMens = new ListaMensajes(5);
					llenarBeanConListaTareas(bean, toTareas);
					llenarBeanConListaCalendarios(bean, toCalendarios);
					instanciaPlanificador = getNombreInstanciaFromRequest(request);
					planifBean.setNombreInstancia(instanciaPlanificador);
					detTarea = crearDetalleTareaDesdeRequest(request, new PlanificadorAccesoBD(instanciaPlanificador).getDetallesTareasBD());
					disparador = crearDisparadorDesdeRequest(request);
					subaplicaciones = getSubaplicacionesFromRequest(request);
					agregarCalendario(request, disparador);
					factoriaPlanif = new PlanificadorFactory(instanciaPlanificador);
					planificador = factoriaPlanif.getPlanificador(instanciaPlanificador);
					Date fecDD = planificarTarea(planificador, detTarea, disparador, subaplicaciones);
					FormateadorFechas ffDD = new FormateadorFechas();	
					String [] atributos = new String[1];
			    	atributos[0] = ffDD.formatearFecha(fecDD, true);   	
			    	listaMens.addMensaje(new Mensaje("FRACC.PLA.MEW.003", atributos));
			    	String[] atribs = new String[1];
			    	atribs[0] = planificador.getNombrePlanificador();
			    	listaMens.addMensaje(new Mensaje("FRACC.PLA.MEW.001", atribs));
			    	listaMens.almacenarEnBean(bean);
			    	request.setAttribute("beanPlanificador", planifBean);
 		    		break;
				}
				
				case E_PLANIFICACION_LEVANTAR_PLANFICADORES:
				{
					String resultado = GestorPlanificador.levantarPlanificadores();
					planifBean.setResultadoInicioServicio(resultado);
					request.setAttribute("beanPlanificador", planifBean);
					break;
				}
				
				default:
				{
					StringBuffer info = new StringBuffer(); 
					info.append("El estado ")
						.append(String.valueOf(estado))
						.append("no existe para esta acción");
					throw new ExcepcionFuncional("FRACC.CAP.FUN.000"
												, ESTA_CLASE, metodo, args, String.valueOf(info.toString()));
				}
			}
		}
		catch (Throwable t)
		{
			throw t;
		}
		finally
		{
			request.setAttribute("Bean", bean);
			request.setAttribute("Constantes", new ConstantesJSTL());
		}
		
	}
	
	private void llenarBeanConListaTareas(BeanGenerico bean, TOTareasBD listaTareas)
	{
		if (listaTareas != null)
		{
			bean.crearLista("LISTA_TAREAS");
			Iterator iterator = listaTareas.iterator();
			int fila = 1;
			while(iterator.hasNext())
			{
				DetalleTarea detalleTarea = (DetalleTarea)iterator.next();
				String nombreTarea = detalleTarea.getNombre();
				String grupoTarea = detalleTarea.getGrupo();
				Class claseTarea = detalleTarea.getClaseTarea();
			
				bean.nuevoElemLista("LISTA_TAREAS");
				bean.setValorLista("LISTA_TAREAS", fila, "CLASE_TAREAS", claseTarea.getName());
				bean.setValorLista("LISTA_TAREAS", fila, "NOMBRE_TAREA", nombreTarea);
				bean.setValorLista("LISTA_TAREAS", fila, "GRUPO_TAREA", grupoTarea);
				fila++;
			}
		}
	}
	
	private void llenarBeanConListaCalendarios(BeanGenerico bean, TOCalendariosBD listaCalendarios)
	{
		if (listaCalendarios != null)
		{
			bean.crearLista("LISTA_CALENDARIOS");
			Iterator iterator = listaCalendarios.iterator();
			int fila = 1;
			while(iterator.hasNext())
			{
				String nombreCalendario = (String)iterator.next();
				bean.nuevoElemLista("LISTA_CALENDARIOS");
				bean.setValorLista("LISTA_CALENDARIOS", fila, "NOMBRE_CLAENDARIO", nombreCalendario);
				fila++;
			}
		}
	}

	/**
	 * Planifica la tarea, teniendo en cuenta que se podría estar reutilizando una ya creada (con el DetalleTarea)
	 * y que podría haberse indicado alguna subaplicación.<BR>
	 * <br><b>P.rec.CAPA:NEGOCIO</b>
	 * @param planificador
	 * @param detTarea
	 * @param disparador
	 * @param subaplicaciones
	 * @return La fecha de la próxima planificación.
	 * @throws ExcepcionTecnicaPlanificador
	 */
	private Date planificarTarea
		( Planificador planificador, DetalleTarea detTarea, Disparador disparador, ArrayList<Subaplicacion> subaplicaciones)
		throws ExcepcionTecnicaPlanificador
	{
		Date fechaProximaPlanificacion = null;
		if ( detTarea == null && subaplicaciones.size() == 0 )
		{
			fechaProximaPlanificacion = planificador.planificarTarea(disparador);
		}
		else if ( detTarea == null && subaplicaciones.size() > 0 )
		{
			fechaProximaPlanificacion = planificador.planificarTarea(disparador, subaplicaciones);
		}
		else if ( detTarea != null && subaplicaciones.size() == 0 )
		{
			fechaProximaPlanificacion = planificador.planificarTarea(detTarea, disparador);
		}
		else if ( detTarea != null && subaplicaciones.size() > 0 )
		{
			fechaProximaPlanificacion = planificador.planificarTarea(detTarea, disparador, subaplicaciones);
		}
		else
		{
			throw new IllegalArgumentException("El sistema está en un estado que impide seguir procesando operaciones");
		}
		
		return fechaProximaPlanificacion;
	}
	
	/**
	 * Crea el disparador conveniente según la información que se le ha pasado desde la peticion (request).
	 * <br><b>P.rec.CAPA:NEGOCIO</b>
	 * @param request
	 * @throws ExcepcionTecnicaPlanificador
	 */
	private Disparador crearDisparadorDesdeRequest(HttpServletRequest request) throws ExcepcionTecnicaPlanificador
	{		
		String tipoDisp = request.getParameter("TIPO_DISPARADOR");		
		
		Disparador disparador 				= null;
		String tipoDisparadorAtribsExcepcion = "disparador";
		
		// Pueden que no haya tarea...
		
		String nombreTarea 					= null;
		String grupoTarea 					= null;
		if (request.getParameter("ORIGEN_TAREA").equalsIgnoreCase("bd"))
		{
			String dato = request.getParameter("CLASE_TAREA_EN_BD").trim(); // Formato "nombre#grupo"
			nombreTarea = dato.substring(0, dato.indexOf("#")).trim();
			grupoTarea = dato.substring(dato.indexOf("#")+1).trim();
		}
		
		String nombreDisp 					= request.getParameter("NOMBRE_DISPARADOR");
		String grupoDisp 					= "";
		if ("1".equals(request.getParameter("GRUPO_DISPARADOR_DEFECTO")) ) // se ha marcado el grupo por defecto
		{
			grupoDisp = "DEFAULT";
		}
		else
		{
			grupoDisp = request.getParameter("GRUPO_DISPARADOR").trim();
		}
		
		Date fechaInicio					= parsearFecha(request.getParameter("MOMENTO_INICIO"), true);
		Date fechaFin 						= parsearFecha(request.getParameter("MOMENTO_FIN"), false);
		
		int accionSiDisparoFallido = 0;
		
		// Según el tipo seleccionado se crea un disparador u otro distinto
		
		if (tipoDisp.equalsIgnoreCase("Simple"))
		{
			tipoDisparadorAtribsExcepcion = "disparador simple";
			
			int numRepeticiones = 0;
			if ( request.getParameter("NUM_REPETICIONES") != null && !request.getParameter("NUM_REPETICIONES").trim().equalsIgnoreCase("") )
				numRepeticiones = Integer.parseInt(request.getParameter("NUM_REPETICIONES").trim());
			long intervaloRepeticiones = 0;
			if ( request.getParameter("INTERVALO_REPETICIONES") != null && !request.getParameter("INTERVALO_REPETICIONES").trim().equalsIgnoreCase("") )
				intervaloRepeticiones = Long.parseLong(request.getParameter("INTERVALO_REPETICIONES").trim());
			
           if ( nombreTarea != null && grupoTarea != null )
           {
               disparador = new DisparadorSimple( nombreDisp, grupoDisp, nombreTarea, grupoTarea, fechaInicio, fechaFin, numRepeticiones, intervaloRepeticiones);
           }
           else
           {
               disparador = new DisparadorSimple(nombreDisp, grupoDisp, fechaInicio, fechaFin, numRepeticiones, intervaloRepeticiones);
           }
            
            try
			{	// Se coge la acción en caso de lanzamiento fallido; si no es válida se usa la automática.
				accionSiDisparoFallido = Constantes.AccionLazamientoFallidoDisparadorSimple.valueOf(request.getParameter("MISFIRE_SIMPLE")).getValor();
			}
			catch (Exception e)
			{
				accionSiDisparoFallido = Constantes.AccionLazamientoFallidoDisparadorSimple.ACCION_LANZAMIENTO_FALLIDO_COMPORTAMIENTO_AUTOMATICO.getValor();
			}
		}
		else if (tipoDisp.equalsIgnoreCase("Cron"))
		{
			tipoDisparadorAtribsExcepcion = "disparador Cron";	
			String expresionCron 		 	= request.getParameter("EXPRESION_CRON");
			
			DisparadorCron disparadorCron = null;
			
			if ( nombreTarea != null && grupoTarea != null )
			{
				disparadorCron = new DisparadorCron(nombreDisp, grupoDisp, nombreTarea, grupoTarea, fechaInicio, fechaFin, expresionCron);
			}
			else
			{
	    	   disparadorCron = new DisparadorCron(nombreDisp, grupoDisp, expresionCron);
	    	   if ( fechaInicio != null )
	    		   disparadorCron.setMomentoInicio(fechaInicio);
	    	   if ( fechaFin != null )
	    		   disparadorCron.setMomentoFin(fechaFin);
			}
			
			try
			{	// Se coge la acción en caso de lanzamiento fallido; si no es válida se usa la automática.
				accionSiDisparoFallido = Constantes.AccionLazamientoFallidoDisparadorCron.valueOf(request.getParameter("MISFIRE_CRON")).getValor();
			}
			catch (Exception e)
			{
				accionSiDisparoFallido = Constantes.AccionLazamientoFallidoDisparadorCron.ACCION_LANZAMIENTO_FALLIDO_COMPORTAMIENTO_AUTOMATICO.getValor();
			}
			disparador = disparadorCron;
		}
		// Se añade la acción a la que se ha llegado para los tipos mencionados.
		disparador.setAccionLanzamientoFallido(accionSiDisparoFallido);
		
		return disparador;
	}
	
	/**
	 * Obtiene el nombre de la instancia enviado en la petición (request).
	 * <br><b>P.rec.CAPA:NEGOCIO</b>
	 * @param request
	 * @return El nombre de la instancia.
	 */
	private String getNombreInstanciaFromRequest(HttpServletRequest request) throws ExcepcionFuncional
	{
		String nombreInstancia = request.getParameter("NOMBRE_INSTANCIA");
		
		if ( nombreInstancia == null )
		{
			throw new ExcepcionFuncional("FRACC.CAP.FUN.000"
					, ESTA_CLASE, "almacenarEnBeanNombreInstancia()", "Por alguna razón no se pudo obtener la instancia de la petición, lo cual no permite planificar la tarea.");
		}
		
		return nombreInstancia;
	}
	
	/**
	 * Crea el objeto DetalleTarea usando los datos que lleva en el request.<br>
	 * Para tareas añadidas desde la aplicación:<br><br>
	 * 	- Obtiene de la petición el nombre de la clase que implementa la tarea. <br>
	 * 	- Se carga con <b>loadClass</b> la clase, que se tiene que haber definido previamente en la aplicación.<br>
	 *  - Permite decidir el nombre y grupo de la tarea (usa el grupo por defecto si así se ha indicado).<br><br>
	 *  
	 * Para tareas de la base de datos: <br> <br>
	 *  - El usuario ha seleccionado ya la tarea con la que va a trabajar, de entre las disponibles en la BD. <br> 
	 *  - El nombre y el grupo de la tarea llegan en la misma cadena separados por '#', y con ellos se busca el detalle.<br><br>
	 *
	 * En ambos casos se asignan la durabilidad y la descripción (opcional).
	 * <br><b>P.rec.CAPA:NEGOCIO</b>
	 * @param request
	 * @param toTareas
	 * @throws ExcepcionFuncional
	 */
	private DetalleTarea crearDetalleTareaDesdeRequest(HttpServletRequest request, TOTareasBD toTareas) throws ExcepcionFuncional
	{
		String nombreTarea = "";
		String grupoTarea = "";
		DetalleTarea detTarea = null;
		if (request.getParameter("ORIGEN_TAREA").equalsIgnoreCase("nueva"))
		{
			String nombreClaseTarea 					= request.getParameter("CLASE_TAREA_NUEVA").trim();
			ClassLoader cl = PlanificacionAccion.class.getClassLoader();
			Class claseTarea 							= null;
			try
			{
				claseTarea = cl.loadClass(nombreClaseTarea); // Sin comprobar que sea o herede de Tarea
			}
			catch (ClassNotFoundException e)
			{
				String [] atributos = {nombreClaseTarea};
				throw new ExcepcionFuncional(	 "FRACC.PLA.FUN.000"
												,atributos, ESTA_CLASE, "crearDetalleTareaDesdeRequest()"
												,e, "");
			}
			nombreTarea 								= request.getParameter("NOMBRE_TAREA");
			
			if ("1".equals(request.getParameter("GRUPO_TAREA_DEFECTO")))
			{
				grupoTarea = "DEFAULT";
			}
			else
			{
				grupoTarea = request.getParameter("GRUPO_TAREA").trim();
			}
			
	    	detTarea = new DetalleTarea(nombreTarea, grupoTarea, claseTarea);
		}
		else if (request.getParameter("ORIGEN_TAREA").equalsIgnoreCase("bd"))
		{
			String dato = request.getParameter("CLASE_TAREA_EN_BD");
			nombreTarea = dato.substring(0, dato.indexOf("#")).trim();
			grupoTarea = dato.substring(dato.indexOf("#")+1).trim();
			detTarea = toTareas.getDetalleTarea(nombreTarea, grupoTarea);
		}
		else
		{
			String [] atribs = {"a", "tarea"};
			throw new ExcepcionFuncional(  "FRACC.PLA.FUN.001"
												,atribs, ESTA_CLASE, "crearDetalleTareaDesdeRequest()"
												,"");
		}
		
		if (detTarea != null)
		{
			boolean esTareaDuradera = Boolean.valueOf(request.getParameter("TAREA_DURADERA"));
			// Las cosas que se pueden modificar de una tarea son:
			
			// - durabilidad
			detTarea.setDurabilidad(esTareaDuradera);
			// - descripción
			String descripRequest = request.getParameter("DESCRIPCION_TAREA");
			detTarea.setDescripcion(descripRequest == null ? "" : descripRequest);
		}
		return detTarea;
	}
	
	/**
	 * Obtiene un <b>ArrayList<Subaplicacion></b> compuesto por las subaplicaciones (SIN REPETIR) a las que se quiere asociar la tarea planificada.
	 * <br><b>P.rec.CAPA:NEGOCIO</b>
	 * @return El <b>ArrayList<Subaplicacion></b> de subaplicaciones para las que se planificará la tarea.
	 * @see DetalleTarea
	 */
	private ArrayList<Subaplicacion> getSubaplicacionesFromRequest(HttpServletRequest request) throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaPlanificador
	{
		ArrayList<Subaplicacion> subaplicaciones = new ArrayList<Subaplicacion>();
		
		if ( SubaplicacionesHelper.isMecanismoSubaplicacionesConfigurado() )
		{
			String[] nombresSubaplicaciones = request.getParameterValues("SUBAPLICACIONES");
			if ( nombresSubaplicaciones == null )
			{
				throw new ExcepcionTecnicaPlanificador("FRACC.PLA.FUN.001", PlanificacionAccion.class.getName(), "getSubaplicacionesFromRequest()",
														"No se ha indicado ninguna subaplicación." );
			}
			
			subaplicaciones.addAll(SubaplicacionesHelper.getSubaplicacionesSinRepeticion( Arrays.asList(nombresSubaplicaciones)  ) );
		}
		return subaplicaciones;
	}
	
	private Date parsearFecha(String fec, boolean fechaInicio)
	{
		FormateadorFechas ff = new FormateadorFechas();
		Date fecha = null;
		if ( fec == null || fec.trim().length() == 0 )
		{
			if ( fechaInicio ) // La fecha de inicio es obligatoria, de ahí que se ponga hoy...
			{
				fecha = new Date();
			}
			// Si no es momento de inicio, se deja en null.
		}
		else
		{
			fecha = ff.parsearFecha(fec);
		}
		
		return fecha;
	}
	
	/**
	 * Asocia el calendario seleccionado (si existe) al disparador.
	 * Si no se ha cogido ninguno, o se ha elegido la opción <i>[Ninguno]</i>, no se asigna calendario.
	 *<br><b>P.rec.CAPA:???</b>
	 * @param request
	 * @param disparador
	 */
	private void agregarCalendario( HttpServletRequest request, Disparador disparador )
	{
		String nombreCalendario = request.getParameter("CALENDARIOS");
		if (!(nombreCalendario.equalsIgnoreCase("[Ninguno]") 
				|| nombreCalendario.equalsIgnoreCase("")))
			disparador.setNombreCalendario(nombreCalendario);
	}
}
