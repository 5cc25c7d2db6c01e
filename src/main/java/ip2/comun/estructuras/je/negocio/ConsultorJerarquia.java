package ip2.comun.estructuras.je.negocio;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.estructuras.accesobd.OperadorAccesoBD;
import ip2.comun.estructuras.je.accesobd.JerarquiaAccesoBD;
import ip2.comun.estructuras.je.accesobd.TOJerarquia;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.negocio.metadatos.MetaPropiedad;
import ip2.comun.estructuras.negocio.metadatos.Tablas;
import ip2.comun.estructuras.se.negocio.ConsultorSuperEstructura;
import ip2.comun.estructuras.utilidades.Utilidades;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Builds metadata and queries for a hierarchy. Only properties of the pivot table stay consultable
 * and orderable.
 */
public class ConsultorJerarquia
{

	/**
	 * Para permitir realizar trazas
	 */
	private static final Traza traza = new Traza (ConsultorJerarquia.class);

	/**
	 * Nombre calificado de esta clase
	 */
	private static final String ESTA_CLASE = ConsultorJerarquia.class.getName ();

	/**
	 * Changes the given query in place and returns that same object. je and md may be null, in
	 * which case they are loaded here. The first entry of the query's tables is taken as the
	 * pivot, so the list must not be empty; an empty list throws NoSuchElementException, which is
	 * not caught here.
	 */
	public Consulta traducirConsulta (Consulta consulta, MetaDatos md, TOJerarquia je) throws ExcepcionFuncional
	{
		try
		{
			// Primero hay que obtener la propiedad pivote
			String pivote = consulta.getTablas ().getCampos ().iterator ().next ();
			// The hierarchy is resolved before the metadata because toMetaDatos needs it.
			if (je == null)
			{
				// A continuacion, obtener la jerarquia
				JerarquiaAccesoBD dao = new JerarquiaAccesoBD ();
				je = dao.obtenerJerarquia (consulta.getCodigoSE (), pivote, consulta.getTablas ());
			}
			if (md == null)
			{
				// Obtener los metadatos
				md = ConsultorJerarquia.toMetaDatos (je, consulta.isCompletarDenominaciones ());
			}
			// Inspeccionar la propiedades utilizadas. Suponemos que van a ser las de la tabla pivote
			// Propiedades utilizadas
			ArrayList listaPropiedades = new ArrayList ();
			Utilidades.addAllSinRepetidos (listaPropiedades, consulta.getFiltro ().inspeccionarPropiedadesUtilizadas ());
			Utilidades.addAllSinRepetidos (listaPropiedades, Utilidades.inspeccionarPropiedadesEnFiltroSQL (consulta.getFiltroSQL ()));
			Utilidades.addAllSinRepetidos (listaPropiedades, Utilidades.inspeccionarPropiedadesEnFiltroSQL (consulta.getJoins ()));
			// Lista de tablas: primero la pivote
			consulta.getTablas ().getCampos ().clear ();
			// The pivot was read before the clear, so it is re-added here as the first table and
			// the others follow it.
			consulta.getTablas ().getCampos ().add (pivote);

			// Tablas
			Utilidades.addAllSinRepetidos (consulta.getTablas ().getCampos (), consulta.inspeccionarTablasUtilizadas ());

			// A aniadir todas las tablas relacionadas
			String tb = null;
			String join = null;
			// A join is added only when its table is already in the query and the join text is
			// non-empty. Joins are combined with AND, e.g. existing "A.X=B.X" plus "C.Y=A.Y" gives
			// "A.X=B.X AND C.Y=A.Y". Join text already present as a substring is not appended
			// again. Hashtable order is unspecified, so the order of the joins may vary.
			for (Iterator it = je.getTablasRelacionadasJoins ().keySet ().iterator (); it.hasNext ();)
			{
				tb = (String) it.next ();
				join = (String) je.getTablasRelacionadasJoins ().get (tb);
				// Si la tabla esta en la lista y hay un join
				if (consulta.getTablas ().getCampos ().contains (tb) && null != join && join.length () > 0)
				{
					// Si no hay joins definidos...
					if (null == consulta.getJoins () || 0 == consulta.getJoins ().length ())
					{
						consulta.setJoins (join);
					}
					// Si lo hay y no se ha aniadido ya...
					else if (consulta.getJoins ().indexOf (join) == -1)
					{
						consulta.setJoins (consulta.getJoins () + " AND " + join);
					}
				}
			}

			// Con todas las tablas concatenadas ya puede procesarse
			consulta.setSelectDistinct (true);
			// DISTINCT is set before procesa so that the processed query carries it.
			consulta.procesa (md);
		}
		catch (ExcepcionTecnica et)
		{
			// Only ExcepcionTecnica is converted. Runtime exceptions pass through unchanged.
			throw new ExcepcionFuncional ("FRACC.BDG.FUN.001", ESTA_CLASE, "traducirConsulta", et, "");
		}
		return consulta;
	}

	/**
	 * Loads the hierarchy for the given pivot and delegates to the overload that receives it
	 * already loaded.
	 */
	public MetaDatos ejecutarConsulta (Consulta consulta, String pivote, String nombre, BeanGenerico datos) throws ExcepcionFuncional
	{
		try
		{
			JerarquiaAccesoBD dao = new JerarquiaAccesoBD ();
			TOJerarquia je = dao.obtenerJerarquia (consulta.getCodigoSE (), pivote, consulta.getTablas ());
			return ejecutarConsulta (consulta, je, nombre, datos);
		}
		catch (ExcepcionTecnica et)
		{
			throw new ExcepcionFuncional ("FRACC.BDG.FUN.001", ESTA_CLASE, "ejecutarConsulta", et, "");
		}
	}

	/**
	 * je must not be null. toMetaDatos uses it before traducirConsulta could load it. The metadata
	 * built here is passed on so traducirConsulta does not build it again.
	 */
	public MetaDatos ejecutarConsulta (Consulta consulta, TOJerarquia je, String nombre, BeanGenerico datos) throws ExcepcionFuncional
	{
		traza.entradaMetodo ("", "ejecutarConsulta");
		try
		{
			// Se obtienen los metadatos, ahora con las propiedad pivote
			MetaDatos md = ConsultorJerarquia.toMetaDatos (je, consulta.isCompletarDenominaciones ());
			// Traducir la jerarquia
			consulta = traducirConsulta (consulta, md, je);
			// Procesamiento de la consulta
			OperadorAccesoBD dao = new OperadorAccesoBD ();
			dao.ejecutarConsulta (consulta, md, nombre, datos);
			// The exit trace is written only on success.
			traza.salidaMetodo ("", "ejecutarConsulta");
			return md;
		}
		catch (ExcepcionTecnica et)
		{
			throw new ExcepcionFuncional ("FRACC.BDG.FUN.001", ESTA_CLASE, "ejecutarConsulta", et, "");
		}
	}

	public MetaDatos obtenerMetaDatos (String codigo, String pivote, Tablas listaTablas, boolean completarDenominaciones) throws ExcepcionFuncional
	{
		try
		{
			JerarquiaAccesoBD dao = new JerarquiaAccesoBD ();
			return toMetaDatos (dao.obtenerJerarquia (codigo, pivote, listaTablas), completarDenominaciones);
		}
		catch (ExcepcionTecnica et)
		{
			throw new ExcepcionFuncional ("FRACC.BDG.FUN.001", ESTA_CLASE, "obtenerMetaDatos()", et, "");
		}
	}

	/**
	 * je and its superstructure must be non-null, as must every property's table code. Properties
	 * are changed in place. For example, with pivot "T1", a property of table "T2" that was not
	 * included through a denomination becomes neither consultable nor orderable. Its filterable
	 * flag is left unchanged.
	 */
	public static MetaDatos toMetaDatos (TOJerarquia je, boolean completarDenominaciones) throws ExcepcionTecnica
	{
		// A continuacion, procedemos a construir los metadatos con la superestructura obtenida
		MetaDatos md = ConsultorSuperEstructura.toMetaDatos (je.getSuperEstructura (), completarDenominaciones);
		md.setDescripcion (je.getSuperEstructura ().getDescripcion ());

		// A continuacion, adaptar los metadatos para que solo sean consultables y ordenables las propiedades de la tabla pivote
		MetaPropiedad propiedad = null;
		for (Iterator it = md.getPropiedades ().values ().iterator (); it.hasNext ();)
		{
			propiedad = (MetaPropiedad) it.next ();
			// Marcar como no consultable ni ordenable
			// Solo en caso de que la tabla no sea del pivote, y no sea una sumada porque tuviera denominaciones
			if (!propiedad.getCodigoTabla ().equals (je.getCodigoTablaPivote ()) && !propiedad.isIncluidaPorDenominacion ())
			{
				propiedad.setConsultable (false);
				propiedad.setOrdenable (false);
			}
		}

		return md;
	}

}
