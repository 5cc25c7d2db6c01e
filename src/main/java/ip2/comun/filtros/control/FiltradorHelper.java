package ip2.comun.filtros.control;

import ip2.comun.consultores.negocio.IConsultorSPCE;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.utilidades.MetaEstructuraHelper;
import ip2.comun.estructuras.utilidades.Utilidades;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.exportador.control.SpceHelper;
import ip2.comun.exportador.negocio.TOConsultaSPCE;

import java.lang.reflect.Constructor;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

// * Clase controller de utilidades para el filtrado
public class FiltradorHelper
{

	// ***************************************
	// ** Atributos
	// ***************************************

	private static final String IDMEN_EXC_FIL = "FRACC.FIL.FUN.001";

	// Cache de campos de la Request HTTP
	private TODatosFiltrador toDatosFiltrador = null;
	// Helper de MetaEstructura de Consulta
	private MetaEstructuraHelper meHelper = null;
	// DatosFiltrados
	private MetaDatos metaDatos;

	// ***************************************
	// ** Metodos
	// ***************************************

	/**
	* Constructor
	* 	@param request HttpServletRequest con los datos para construir la consulta
	*/
	public FiltradorHelper(HttpServletRequest request) throws ExcepcionFuncional
	{
		// Cargar TODatosFiltrador
		toDatosFiltrador = new TODatosFiltrador(request);
		// Construir el Helper de MetaEstructura de Consultas basado en la "consulta" construida segun los datos recibidos en la request.
		meHelper = new MetaEstructuraHelper(construirConsulta(), toDatosFiltrador.getConsultor());
		// Guardar el metadatos
		meHelper.setMetaDatos(metaDatos);
	}

	/**
	* Devuelve el objeto consulta asociado al helper
	* @return consulta
	*/
	public Consulta getConsulta()
	{
		return meHelper.getConsulta();
	}

	/**
	* Devuelve el nombre del consultor asociado al helper
	* @return consultor
	*/
	public String getConsultor()
	{
		return meHelper.getConsultor();
	}

	/**
	* Devuelve la clausula WHERE asociada a la consulta como string listo para usar en el PreparedStatement.
	* @return String con la clausula where
	*/
	public String getClausulaWhere()
	{
		return meHelper.getClausulaWhere();
	}

	/**
	* Devuelve la clausula WHERE asociada a la consulta como string listo para usar en el PreparedStatement.
	* @param incluirPalabraWhere indica si se debe incluir o no la palabra where
	* @return String con la clausula where
	*/
	public String getClausulaWhere(Boolean incluirPalabraWhere)
	{
		return meHelper.getClausulaWhere(incluirPalabraWhere);
	}

	/**
	* Devuelve la lista de valores de los parametros de la sentencia preparada
	* @return lista de String con los valores de los parametros.
	*/
	public ArrayList<String> getValoresParametrosSQL()
	{
		return meHelper.getValoresParametrosSQL();
	}

	/**
	* Devuelve la lista de formatos de las MEs de los parametros de la sentencia preparada
	* @return lista de String con los formatos de las MEs utilizadas para filtrar.
	*/
	public ArrayList<String> getFormatosMEParametrosSQL()
	{
		return meHelper.getFormatosMEParametrosSQL();
	}

	/**
	* Devuelve el PreparedStatement generado en base a la consulta configurada en el helper.
	* @param conexion Connection
	* @return PreparedStatement.
	*/
	public PreparedStatement getPreparedStatement(Connection conexion) throws ExcepcionFuncional
	{
		return meHelper.getPreparedStatement(conexion);
	}

	/**
	* Devuelve el SQL final que podria ejecutarse una vez generada la
	* SQLSTMT en base a los filtros y ordenamientos de la consulta
	* y las valores concretos de los parametros en el PreparedStatement.
	* No utilizar para generar los statement contra la BD. Solo para mostrar el query. Para el SQL orientado a PreparedStatement, ver {@link #getPreparedStatement(Connection)}.
	* @return SQL.
	*/
	public String getSQL()
	{
		return meHelper.getSQL();
	}

	/**
	* Devuelve el SQL final que podria ejecutarse una vez generada la
	* SQLSTMT en base a los filtros y ordenamientos de la consulta
	* y las valores concretos de los parametros en el PreparedStatement.
	* Si bien el SQL estar completo, las agregaciones y columnas aparecen 
	* por su alias para que resulte facil ubicarlos en las correspondientes columnas. 
	* No utilizar para generar los statement contra la BD. Solo para mostrar el query. 
	* Para el SQL orientado a PreparedStatement, ver {@link #getPreparedStatement(Connection)}.
	* @return SQL.
	*/
	public String getSQLConAlias()
	{
		return meHelper.getSQLConAlias();
	}

	// ##################################
	// # Metodos Privados
	// ##################################

	/**
	 * Construye la consulta segun los datos de la request: por tabla (FPSS) o por super-estructura (SPCE).
	 * @return Consulta construida, o null si no hay tabla ni super-estructura
	 * @throws ExcepcionFuncional
	 */
	private Consulta construirConsulta() throws ExcepcionFuncional
	{
		Consulta consulta = null;
		if (toDatosFiltrador.getTabla() != null && !"".equals(toDatosFiltrador.getTabla()))
		{
			consulta = this.getConsultaFPSS();
		}
		else if (toDatosFiltrador.getSuperEstructura() != null && !"".equals(toDatosFiltrador.getSuperEstructura()))
		{
			consulta = this.getConsultaSPCE();
		}
		return consulta;
	}

	/**
	 * Construye la consulta sobre una tabla/vista y prepara sus metadatos.
	 * @return Consulta construida
	 * @throws ExcepcionFuncional
	 */
	private Consulta getConsultaFPSS() throws ExcepcionFuncional
	{
		Consulta consulta = null;
		try
		{
			if (toDatosFiltrador.getSalidaOculta() != null && !"".equals(toDatosFiltrador.getSalidaOculta()))
				consulta = new Consulta(toDatosFiltrador.getTabla(), toDatosFiltrador.getSalida(), toDatosFiltrador.getSalidaOculta(), toDatosFiltrador.getFiltro(), toDatosFiltrador.getOrden(), "", toDatosFiltrador.getJoins(), toDatosFiltrador.getFiltroSql());
			else
				consulta = new Consulta(toDatosFiltrador.getTabla(), toDatosFiltrador.getSalida(), toDatosFiltrador.getFiltro(), toDatosFiltrador.getOrden(), "", toDatosFiltrador.getJoins(), toDatosFiltrador.getFiltroSql());
			// Setear SupEstr y denominaciones
			consulta.setCodigoSE(toDatosFiltrador.getSuperEstructura());
			consulta.setCompletarDenominaciones(toDatosFiltrador.isMostrarDenominaciones());
			metaDatos = Utilidades.prepararConsulta(consulta, toDatosFiltrador.getConsultor());
		}
		catch (ExcepcionTecnica et)
		{
			throw new ExcepcionFuncional(IDMEN_EXC_FIL, MetaEstructuraHelper.class.getName(), "getConsultaFPSS()",et,"Ocurrió un error al crear la consulta en base a los datos recibidos en la petición HTTP.");
		}
		return consulta;
	}

	/**
	 * Construye la consulta sobre una super-estructura y la traduce con el consultor indicado.
	 * @return Consulta traducida
	 * @throws ExcepcionFuncional
	 */
	private Consulta getConsultaSPCE() throws ExcepcionFuncional
	{
		Consulta consultaTraducida = null;
		try
		{
			// Construir una consulta a partir de los datos de la request
			Consulta consulta = new Consulta("", toDatosFiltrador.getDistribucion(), toDatosFiltrador.getFiltro(), "", toDatosFiltrador.getAgregacion(), "", toDatosFiltrador.getFiltroSql());
			// Setear SupEstr
			consulta.setCodigoSE(toDatosFiltrador.getSuperEstructura());
				// Establecer si hay que completar denominaciones
			consulta.setCompletarDenominaciones(("T".equals(toDatosFiltrador.getTipoDenominacionesChequeadas()))?true:false);
			consulta.setAplicarFuncionAgregacion(toDatosFiltrador.isSumarizar());
			// Traduccion de la consulta
			TOConsultaSPCE consultaSPCE = new TOConsultaSPCE(consulta, toDatosFiltrador.getFecha1(), toDatosFiltrador.getFecha2(), toDatosFiltrador.getAtributoFechas());
			consultaSPCE.setTipoEscala(toDatosFiltrador.getTipoEscala());
			consultaSPCE.setEscala(toDatosFiltrador.getEscala());
			IConsultorSPCE consultorSPCE;
			try
			{
				Class tipoConsultor = Class.forName((toDatosFiltrador.getConsultor() != null && !"".equals(toDatosFiltrador.getConsultor()))?toDatosFiltrador.getConsultor():"ip2.comun.consultores.negocio.ConsultorGroupBy", false, FiltradorHelper.class.getClassLoader()).asSubclass(IConsultorSPCE.class);
				Class tipos[] = new Class[0];
				Object argumentos[] = new Object[0];
				Constructor con = tipoConsultor.getConstructor(tipos);
				consultorSPCE = (IConsultorSPCE) con.newInstance(argumentos);
			}
			catch(Exception e)
			{
				throw new ExcepcionFuncional(IDMEN_EXC_FIL, SpceHelper.class.getName(), "getConsultaSPCE()",e,"No se pudo instanciar el consultor proporcionado en la request.");
			}
			// Obtener la consulta traducida
			consultaTraducida = consultaSPCE.getConsulta();
			consultaTraducida = consultorSPCE.traducirConsulta(consultaTraducida, toDatosFiltrador.getSuperEstructura(), consultaSPCE.getFechaInicial(), consultaSPCE.getFechaFinal(), consultaSPCE.getAtributoFechas());
			consultaTraducida.setCodigoSE(toDatosFiltrador.getSuperEstructura());
		}
		catch (ExcepcionTecnica et)
		{
			throw new ExcepcionFuncional(IDMEN_EXC_FIL, MetaEstructuraHelper.class.getName(), "getConsultaSPCE()",et,"Ocurrió un error al crear la consulta en base a los datos recibidos en la petición HTTP.");
		}
		return consultaTraducida;
	}

	// ***************************************
	// ** Setters/Getters
	// ***************************************

	/**
	 * Setea el valor del atributo toDatosFiltrador
	 * @param toDatosFiltrador ToDatosFiltrador
	 */
	public void setToDatosFiltrador(TODatosFiltrador toDatosFiltrador) {
		this.toDatosFiltrador = toDatosFiltrador;
	}

	/**
	 * Retorna el valor del atributo toDatosFiltrador
	 * @return ToDatosFiltrador
	 */
	public TODatosFiltrador getToDatosFiltrador() {
		return toDatosFiltrador;
	}

	/* Retorna el valor del atributo MetaEstructuraHelper
	 * 		@return MetaEstructuraHelper
	 */
	public MetaEstructuraHelper getMeHelper() {
		return meHelper;
	}

	/**
	* Retorna el valor del atributo metaDatos
	* @return metaDatos
	*/
	public MetaDatos getMetaDatos() {
		return metaDatos;
	}
}
