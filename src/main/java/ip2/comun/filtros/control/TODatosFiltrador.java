package ip2.comun.filtros.control;

import ip2.comun.bdgenerico.accesobd.MetaSentencia;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.utilidades.formateo.Booleano;
import ip2.comun.utilidades.formateo.vista.FormateadorFechas;
import ip2.comun.utilidades.http.UtilidadesHTTP;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

// * Objeto Transferible con los datos configurados de un Filtrador
// * Puede construirse a partir de una HttpServletRequest
public class TODatosFiltrador {

	// ***********************************
	// ** Atributos
	// ***********************************

	// * Constantes
	/** Nombre del UseBean */
	public static String NOMBRE_USEBEAN			= "datosFiltrador";

	// * Datos del Filtrador tabla/vista
	// Tabla
	private String tabla = null;
	// Salida
	private String salida = null;
	// Salida Oculta
	private String salidaOculta = null;
	// Filtro
	private String filtro = null;
	// FiltroSQL
	private String filtroSql = null;
	// Orden
	private String orden = null;
	// Joins
	private String joins = null;
	// Denominaciones
	private boolean mostrarDenominaciones = false;

	// * Datos del Filtrador SPCE
	// Super-estructura (Codigo)
	private String superEstructura = null;
	// Clase del consultor
	private String consultor = null;
	// Fecha 1
	private Date fecha1 = null;
	// Fecha 2
	private Date fecha2 = null;
	// Tipo de Fecha (ATRFECHA).
	private String atributoFechas =  null;
	// Tipo de denominaciones a mostrar: (N)o mostrar, (S)olo Ordenamiento(S), (T)odas
	private String tipoDenominacionesChequeadas = null;
	// Distribucion (DIST)
	private String distribucion = null;
	// Agregacion (SALIDA)
	private String agregacion = null;
	// Tipo de Escala (TIPOESCALA)
	private String tipoEscala = null;
	// Escala (ESCALA)
	private String escala = null;
	// Sumarizar
	private boolean sumarizar = false;

	// * Datos de los atributos no identificados
	// Version
	private String version = null;
	// Formato
	private String formato = null;
	// Params SQL
	private String sqlParameter = null;
	// Sentencia SQL
	private String sql = null;
	// Parametros SQL
	private String datosParamSql = null;
	// Tipos de Datos Parametros SQL
	private String tiposDatosParamSql = null;

	// ***********************************
	// ** Metodos
	// ***********************************

	// * Constructores
	/**
	* Constructor vacio (sin parametros)
	*/
	public TODatosFiltrador() {
	}

	/**
	 * Constructor de parsing
	 * @param req HttpServletRequest
	 * @throws ExcepcionFuncional
	 */
	public TODatosFiltrador(HttpServletRequest req) throws ExcepcionFuncional {
		this.sqlParameter = req.getParameter("SQL");
		this.sql = UtilidadesHTTP.urlDecode(((this.sqlParameter!=null)?this.sqlParameter:""));
		this.datosParamSql = req.getParameter("DATPARAMSQL");
		this.tiposDatosParamSql = req.getParameter("TIPDATPARAMSQL");
		this.tabla = req.getParameter("TABLA");
		this.salida = req.getParameter("SALIDA");
		this.salidaOculta = req.getParameter("SALIDA_OCULTA");
		this.filtro = req.getParameter("FILTRO");
		this.filtroSql = req.getParameter("FILTROSQL");
		this.superEstructura = req.getParameter("SUPER");
		this.consultor = req.getParameter("CONSULTOR");
		this.orden = req.getParameter("ORDEN");
		this.joins = req.getParameter("JOINS");
		this.mostrarDenominaciones = ((req.getParameter("MDEN") != null && req.getParameter("MDEN").toString().equals("1"))?true:false);
		// Concatenar filtros
		this.filtro = MetaSentencia.concatenarFiltros(filtro, req.getParameter("FILTRO2"));
		// Obtener campos
		this.distribucion = UtilidadesHTTP.leerParametroRequest(req, "DIST", "");
		this.agregacion = UtilidadesHTTP.leerParametroRequest(req, "SALIDA", "");
		FormateadorFechas formatF = new FormateadorFechas();
		this.fecha1 = formatF.parsearFecha(UtilidadesHTTP.leerParametroRequest(req, "FECHA1", ""));
		this.fecha2 = formatF.parsearFecha(UtilidadesHTTP.leerParametroRequest(req, "FECHA2", ""));
		this.atributoFechas =  UtilidadesHTTP.leerParametroRequest(req, "ATRFECHA", ((fecha1 == null && fecha2 == null)?"":null));
		this.tipoDenominacionesChequeadas = UtilidadesHTTP.leerParametroRequest(req, "DEN", "N");
		this.tipoEscala = UtilidadesHTTP.leerParametroRequest(req, "TIPOESCALA", "I");
		this.escala = UtilidadesHTTP.leerParametroRequest(req, "ESCALA", (("I".equals(this.tipoEscala))?"0.2":"1"));
		this.sumarizar = Booleano.desformatearBoolean(UtilidadesHTTP.leerParametroRequest(req, "SUMARIZAR", "1"));
		// * Atributos de control (no identificados)
		this.formato = req.getParameter("FORMATO");
		this.version = req.getParameter("VERSION");
	}

	// * Get/Set
	/**
	 * Setter de tabla
	 * @param tabla El valor de tabla a establecer.
	 */
	public void setTabla(String tabla) {
		this.tabla = tabla;
	}

	/**
	 * Getter de tabla
	 * @return El valor de tabla obtenido.
	 */
	public String getTabla() {
		return tabla;
	}

	/**
	 * Setter de salida
	 * @param salida El valor de salida a establecer.
	 */
	public void setSalida(String salida) {
		this.salida = salida;
	}

	/**
	 * Getter de salida
	 * @return El valor de salida obtenido.
	 */
	public String getSalida() {
		return salida;
	}

	/**
	 * Setter de salidaOculta
	 * @param salidaOculta El valor de salidaOculta a establecer.
	 */
	public void setSalidaOculta(String salidaOculta) {
		this.salidaOculta = salidaOculta;
	}

	/**
	 * Getter de salidaOculta
	 * @return El valor de salidaOculta obtenido.
	 */
	public String getSalidaOculta() {
		return salidaOculta;
	}

	/**
	 * Setter de filtro
	 * @param filtro El valor de filtro a establecer.
	 */
	public void setFiltro(String filtro) {
		this.filtro = filtro;
	}

	/**
	 * Getter de filtro
	 * @return El valor de filtro obtenido.
	 */
	public String getFiltro() {
		return filtro;
	}

	/**
	 * Setter de filtroSql
	 * @param filtroSql El valor de filtroSql a establecer.
	 */
	public void setFiltroSql(String filtroSql) {
		this.filtroSql = filtroSql;
	}

	/**
	 * Getter de filtroSql
	 * @return El valor de filtroSql obtenido.
	 */
	public String getFiltroSql() {
		return filtroSql;
	}

	/**
	 * Setter de orden
	 * @param orden El valor de orden a establecer.
	 */
	public void setOrden(String orden) {
		this.orden = orden;
	}

	/**
	 * Getter de orden
	 * @return El valor de orden obtenido.
	 */
	public String getOrden() {
		return orden;
	}

	/**
	 * Setter de joins
	 * @param joins El valor de joins a establecer.
	 */
	public void setJoins(String joins) {
		this.joins = joins;
	}

	/**
	 * Getter de joins
	 * @return El valor de joins obtenido.
	 */
	public String getJoins() {
		return joins;
	}

	/**
	 * Setter de mostrarDenominaciones
	 * @param mostrarDenominaciones El valor de mostrarDenominaciones a establecer.
	 */
	public void setMostrarDenominaciones(boolean mostrarDenominaciones) {
		this.mostrarDenominaciones = mostrarDenominaciones;
	}

	/**
	 * Getter de mostrarDenominaciones
	 * @return El valor de mostrarDenominaciones obtenido.
	 */
	public boolean isMostrarDenominaciones() {
		return mostrarDenominaciones;
	}

	/**
	 * Setter de superEstructura
	 * @param superEstructura El valor de superEstructura a establecer.
	 */
	public void setSuperEstructura(String superEstructura) {
		this.superEstructura = superEstructura;
	}

	/**
	 * Getter de superEstructura
	 * @return El valor de superEstructura obtenido.
	 */
	public String getSuperEstructura() {
		return superEstructura;
	}

	/**
	 * Setter de consultor
	 * @param consultor El valor de consultor a establecer.
	 */
	public void setConsultor(String consultor) {
		this.consultor = consultor;
	}

	/**
	 * Getter de consultor
	 * @return El valor de consultor obtenido.
	 */
	public String getConsultor() {
		return consultor;
	}

	/**
	 * Setter de fecha1
	 * @param fecha1 El valor de fecha1 a establecer.
	 */
	public void setFecha1(Date fecha1) {
		this.fecha1 = fecha1;
	}

	/**
	 * Getter de fecha1
	 * @return El valor de fecha1 obtenido.
	 */
	public Date getFecha1() {
		return fecha1;
	}

	/**
	 * Setter de fecha2
	 * @param fecha2 El valor de fecha2 a establecer.
	 */
	public void setFecha2(Date fecha2) {
		this.fecha2 = fecha2;
	}

	/**
	 * Getter de fecha2
	 * @return El valor de fecha2 obtenido.
	 */
	public Date getFecha2() {
		return fecha2;
	}

	/**
	 * Setter de atributoFechas
	 * @param atributoFechas El valor de atributoFechas a establecer.
	 */
	public void setAtributoFechas(String atributoFechas) {
		this.atributoFechas = atributoFechas;
	}

	/**
	 * Getter de atributoFechas
	 * @return El valor de atributoFechas obtenido.
	 */
	public String getAtributoFechas() {
		return atributoFechas;
	}

	/**
	 * Setter de tipoDenominacionesChequeadas
	 * @param tipoDenominacionesChequeadas El valor de tipoDenominacionesChequeadas a establecer.
	 */
	public void setTipoDenominacionesChequeadas(String tipoDenominacionesChequeadas) {
		this.tipoDenominacionesChequeadas = tipoDenominacionesChequeadas;
	}

	/**
	 * Getter de tipoDenominacionesChequeadas
	 * @return El valor de tipoDenominacionesChequeadas obtenido.
	 */
	public String getTipoDenominacionesChequeadas() {
		return tipoDenominacionesChequeadas;
	}

	/**
	 * Setter de distribucion
	 * @param distribucion El valor de distribucion a establecer.
	 */
	public void setDistribucion(String distribucion) {
		this.distribucion = distribucion;
	}

	/**
	 * Getter de distribucion
	 * @return El valor de distribucion obtenido.
	 */
	public String getDistribucion() {
		return distribucion;
	}

	/**
	 * Setter de agregacion
	 * @param agregacion El valor de agregacion a establecer.
	 */
	public void setAgregacion(String agregacion) {
		this.agregacion = agregacion;
	}

	/**
	 * Getter de agregacion
	 * @return El valor de agregacion obtenido.
	 */
	public String getAgregacion() {
		return agregacion;
	}

	/**
	 * Setter de tipoEscala
	 * @param tipoEscala El valor de tipoEscala a establecer.
	 */
	public void setTipoEscala(String tipoEscala) {
		this.tipoEscala = tipoEscala;
	}

	/**
	 * Getter de tipoEscala
	 * @return El valor de tipoEscala obtenido.
	 */
	public String getTipoEscala() {
		return tipoEscala;
	}

	/**
	 * Setter de escala
	 * @param escala El valor de escala a establecer.
	 */
	public void setEscala(String escala) {
		this.escala = escala;
	}

	/**
	 * Getter de escala
	 * @return El valor de escala obtenido.
	 */
	public String getEscala() {
		return escala;
	}

	/**
	 * Setter de sumarizar
	 * @param sumarizar El valor de sumarizar a establecer.
	 */
	public void setSumarizar(boolean sumarizar) {
		this.sumarizar = sumarizar;
	}

	/**
	 * Getter de sumarizar
	 * @return El valor de sumarizar obtenido.
	 */
	public boolean isSumarizar() {
		return sumarizar;
	}

	/**
	 * Getter de sqlParameter
	 * @return El valor de sqlParameter obtenido.
	 */
	public String getSqlParameter() {
		return sqlParameter;
	}

	/**
	 * Getter de sql
	 * @return El valor de sql obtenido.
	 */
	public String getSql() {
		return sql;
	}

	/**
	 * Getter de datosParamSql
	 * @return El valor de datosParamSql obtenido.
	 */
	public String getDatosParamSql() {
		return datosParamSql;
	}

	/**
	 * Getter de tiposDatosParamSql
	 * @return El valor de tiposDatosParamSql obtenido.
	 */
	public String getTiposDatosParamSql() {
		return tiposDatosParamSql;
	}

	/**
	 * Getter de version
	 * @return El valor de version obtenido.
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Getter de formato
	 * @return El valor de formato obtenido.
	 */
	public String getFormato() {
		return formato;
	}
}
