package ip2.comun.planificador.negocio;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaPlanificador;
import ip2.comun.planificador.accesobd.PlanificadorAccesoBD;
import ip2.comun.planificador.control.DatosConfPlanificadores;
import ip2.comun.planificador.control.TODatosConf;
import ip2.comun.subaplicaciones.negocio.SubaplicacionesHelper;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.util.Properties;

import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.impl.StdSchedulerFactory;

/**
 * Builds Planificador objects around Quartz schedulers taken from a single StdSchedulerFactory.
 * The constructor decides where the factory's configuration comes from: the Quartz default, a
 * named instance loaded at startup, or an explicit Properties object.
 */
public class PlanificadorFactory
{
	private static final String ESTA_CLASE = PlanificadorFactory.class.getName();

	private StdSchedulerFactory factoria;

	/**
	 * Constructor principal de la factoría. A través del StdSchedulerFactory construye
	 * las distintas instancias del objeto Planificador.
	 */
	public PlanificadorFactory()
	{
		// With no properties given, Quartz looks up its own default configuration when the first
		// scheduler is requested.
		this.factoria = new StdSchedulerFactory();
	}

	/**
	 * Constructor principal de la factoría para arrancar un nuevo planificador cuya configuración se base
	 * en el fichero de configuración identificado por su nombre.
	 * 
	 * @param nombreInstanciaEnFraccConfig nombre del identificador de la configuración del planificador.
	 * 
	 * @throws ExcepcionTecnicaPlanificador
	 *  si no se cargó configuración para ese nombre o Quartz no pudo crear la factoría
	 */
	public PlanificadorFactory( String nombreInstanciaEnFraccConfig )
		throws ExcepcionTecnicaPlanificador
	{
		DevHelper.comprobarArgumentosNulos(
			new String[]{ "nombreInstanciaEnFraccConfig" } ,
			new Object[]{ nombreInstanciaEnFraccConfig } ,
			"new PlanificadorFactory()");

		try{
			// Buscar en los datos de configuración cargados si existe una instancia con el
			// nombre insertado
			TODatosConf datosConfPlanif = (TODatosConf) DatosConfPlanificadores.getInstancia().get(nombreInstanciaEnFraccConfig);
			// A null entry means this instance's configuration failed to load when the service
			// started. The cause is in the WARN logs written at that time, not here.
			if (datosConfPlanif == null) {
				throw new ExcepcionTecnicaPlanificador( "FRACC.PLA.TEC.061" ,
						ESTA_CLASE ,
						"PlanificadorFactory(String)" ,
						new Object[]{ nombreInstanciaEnFraccConfig } ,
						"La configuración asociada a esta instancia no se pudo cargar cuando se levantó el servicio. Consulte las trazas tipo WARN ocurridas entonces para saber la causa que ahora impide usar el planificador.");
			}

			// Quartz checks the properties at this point, so a bad configuration fails in the
			// constructor rather than in getPlanificador.
			this.factoria = new StdSchedulerFactory( datosConfPlanif.getFicheroPropiedades() );
		}
		catch(SchedulerException e){
			String[] atribs = new String[]{ ".properties" };
			throw new ExcepcionTecnicaPlanificador( "FRACC.PLA.TEC.059" ,
					atribs ,
					ESTA_CLASE ,
					"PlanificadorFactory(String)" ,
					new Object[]{ nombreInstanciaEnFraccConfig } ,
					e ,
					"Quartz Scheduler propagó un problema al realizar esta operación");
		}
	}

	/**
	 * Constructor principal de la factoría para arrancar un nuevo planificador cuya configuración se base
	 * en el fichero de propiedades indicado.
	 * 
	 * @param ficheroPropiedades objeto Properties con las propiedades para configurar la instancia. Consultar la 
	 * API de Quartz para ver que configuración se puede usar. Mediante
	 * ip2.comun.planificador.control.DatosConfPlanificadores y TODatosConf se puede conseguir
	 * un objeto Properties ya inicializado.
	 * 
	 * @throws ExcepcionTecnicaPlanificador
	 */
	public PlanificadorFactory( Properties ficheroPropiedades )
		throws ExcepcionTecnicaPlanificador
	{
		// A null Properties object throws an unchecked IllegalArgumentException, not
		// ExcepcionTecnicaPlanificador.
		if( ficheroPropiedades == null )
		{
			throw new IllegalArgumentException
				( "El argumento <ficheroPropiedades> del constructor " +
					ESTA_CLASE + ".getPlanificador(Properties) es nulo" );
		}

		try{
			this.factoria = new StdSchedulerFactory( ficheroPropiedades );
		}catch(SchedulerException e){
			String[] atribs = new String[]{ ".properties" };
			throw new ExcepcionTecnicaPlanificador( "FRACC.PLA.TEC.059" ,
					atribs ,
					ESTA_CLASE ,
					"PlanificadorFactory(Properties)" ,
					e ,
					"Quartz Scheduler propagó un problema al realizar esta operación");
		}
	}

	/**
	 * Carga la instancia del planificador principal.
	 */
	public Planificador getPlanificador()
		throws ExcepcionTecnicaPlanificador
	{
		try{
			// The object is created only for its constructor's work and then discarded. Its
			// ExcepcionTecnica is reported below as a schema-change failure, and it runs before
			// the scheduler is obtained.
			new PlanificadorAccesoBD();
			// StdSchedulerFactory returns the scheduler already created under the configured name,
			// and creates it only the first time.
			Scheduler scheduler = this.factoria.getScheduler();
			Planificador planificador = new Planificador();
			planificador.setScheduler( scheduler );
			return planificador;
		}
		catch(SchedulerException schEx){
			throw new ExcepcionTecnicaPlanificador( "FRACC.PLA.TEC.001" ,
					ESTA_CLASE ,
					"getPlanificador()" ,
					schEx.getUnderlyingException() ,
					schEx.getMessage());
		} catch (ExcepcionTecnica et) {
			throw new ExcepcionTecnicaPlanificador( "FRACC.PLA.TEC.001" ,
					ESTA_CLASE ,
					"getPlanificador()" ,
					et ,
					"Ocurrió un problema al hacer el cambio de esquema asociado a la instancia del planificador");
		}
	}

	/**
	 * Carga y devuelve la instancia del planificador cuyo nombre se pasa como parametro. 
	 * 
	 * @param nombrePlanificador el id del planificador como se haya declarado en la configuración
	 * 
	 * @throws ExcepcionTecnicaPlanificador cuando no se obtiene una instancia con ese nombre
	 */
	public Planificador getPlanificador( String nombrePlanificador ) throws ExcepcionTecnicaPlanificador
	{
		// The public overload always looks up by name and never takes the factory's default
		// scheduler.
		return getPlanificador( nombrePlanificador , Boolean.FALSE );
	}


	/**
	 * Carga y devuelve la instancia del planificador cuyo nombre se pasa como parametro. 
	 * 
	 * @param nombrePlanificador el id del planificador como se haya declarado en la configuración
	 * 
	 * @param isMomentoArranque si es true se obtiene el planificador por defecto de la factoría,
	 * en otro caso se busca por su nombre
	 * 
	 * @throws ExcepcionTecnicaPlanificador cuando no se obtuvo una instancia con ese nombre
	 * o hubo un fallo al crear el planificador
	 */
	protected Planificador getPlanificador( String nombrePlanificador , Boolean isMomentoArranque )
		throws ExcepcionTecnicaPlanificador
	{
		final String NOMBRE_METODO = "getPlanificador()";

		// ARGS and ATRIBS are built once so that every error below reports the same name and flag.
		final Object[] ARGS = new Object[]{ nombrePlanificador , isMomentoArranque };

		final String[] ATRIBS = new String[]{ nombrePlanificador };

		DevHelper.comprobarArgumentosNulos(
			new String[]{ "nombrePlanificador" } ,
			new Object[]{ nombrePlanificador } ,
			"getPlanificador()");

		try{
			// La instancia del objeto para el acceso a base de datos y realizar un cambio de esquema
			if(SubaplicacionesHelper.hayAlgunaSubaplicacionMultiesquema()) {
				new PlanificadorAccesoBD( nombrePlanificador );
			}

			Scheduler scheduler = null;
			// The Boolean is unboxed here. A null value throws NullPointerException, which the
			// final catch wraps as FRACC.PLA.TEC.001.
			if( isMomentoArranque )
				// Planificador por defecto de la factoría
				scheduler = this.factoria.getScheduler();
			else
			{
				// Como nueva instancia, el planificador ya debe estar identificado por su nombre
				scheduler = this.factoria.getScheduler( nombrePlanificador );
			}

			Planificador planificador = new Planificador();
			if( scheduler == null )
			{
				String[] atributos = new String[]{ nombrePlanificador };
				StringBuffer info = new StringBuffer( "No se ha podido localizar una instancia asociada al planificador con nombre " ).
					append( nombrePlanificador ).
					append( ". Quizá no esté declarada en el fichero de configuración " ).
					append( FraccConfigProperties.getRutaNombre() ).
					append( ", o no tenga asociado fichero de configuración de la instancia (planificador*.properties o similar)" ).
					append( ", o no se haya activado el servicio de planificación de tareas en el fichero de configuración." );

				// The caller never sees this FRACC.PLA.TEC.000 directly. The
				// ExcepcionTecnicaPlanificador catch below rewraps it as FRACC.PLA.TEC.001 with
				// this one as the cause.
				throw new ExcepcionTecnicaPlanificador( "FRACC.PLA.TEC.000" ,
					atributos ,
					ESTA_CLASE ,
					NOMBRE_METODO ,
					info.toString() );
			}
			planificador.setScheduler( scheduler );
			return planificador;
		}
		catch(SchedulerException e){
			throw new ExcepcionTecnicaPlanificador( "FRACC.PLA.TEC.001" ,
					ATRIBS ,
					ESTA_CLASE ,
					"getPlanificador(String)" ,
					ARGS ,
					e ,
					"Quartz Scheduler propagó un problema al realizar esta operación");
		}
		catch( ExcepcionTecnicaPlanificador etPlan )
		{
			throw new ExcepcionTecnicaPlanificador( "FRACC.PLA.TEC.001" ,
					ATRIBS ,
					ESTA_CLASE ,
					NOMBRE_METODO ,
					ARGS , 
					etPlan ,
					"Ocurrió un problema al iniciar alguna de las instancias del planificador.");
		} catch (ExcepcionTecnica et) {
			throw new ExcepcionTecnicaPlanificador( "FRACC.PLA.TEC.001" ,
					ATRIBS ,
					ESTA_CLASE ,
					NOMBRE_METODO ,
					ARGS ,
					et ,
					new StringBuilder("Ocurrió un problema al hacer el cambio de esquema asociado a la instancia del planificador, quizá porque no se pudo ")
					.append("obtener el datasource asociado a la instancia ").append(nombrePlanificador).append(" en el fichero de configuración de FRACC, ")
					.append("por lo que no se pudo instanciar el planificador de forma correcta.").toString());
		} catch (Exception ex) {
			// This catches everything not handled above, including runtime exceptions from the
			// configuration lookups.
			throw new ExcepcionTecnicaPlanificador( "FRACC.PLA.TEC.001" ,
					ATRIBS ,
					ESTA_CLASE ,
					NOMBRE_METODO ,
					ARGS , 
					ex ,
					"Ocurrió un problema al instanciar alguna de las instancias del planificador");
		}
	}
}
