package ip2.comun.estructuras.utilidades;

import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.negocio.metadatos.MetaPropiedad;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.exportador.accesobd.ConsultaSQL;
import ip2.comun.exportador.accesobd.ExportadorDatos;
import ip2.comun.informes.negocio.Columna;
import ip2.comun.informes.negocio.DJHelper;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.parser.CCJSqlParserManager;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.Select;

/**
 * Clase encargada de obtener informaci\u00f3n a partir de un objeto Consulta:
 * <ul>
 * <li>Cl\u00e1usula where.
 * <li>Valores necesarios para reemplazar los par\u00e1metros del PreparedStatement.
 * <li>Columnas para un informe.
 * <li>Descripci\u00f3n del filtro o consulta para un informe.
 * </ul>
 * 
 * La cl\u00e1usula where, y los valores de sus par\u00e1metros se pueden obtener por separado, u obtener directamente el
 * PreparedStatement.
 * 
 */
public class MetaEstructuraHelper {

  /**
   * This is the message id for every ExcepcionFuncional thrown by this class.
   */
  private static String IDMEN_EXC_CON = "FRACC.CON";
  public static final int CONSULTOR_TIPO_GENERICO = 0;
  public static final int CONSULTOR_TIPO_SPCE = 1;
  
  private int tipoConsultor = CONSULTOR_TIPO_GENERICO;

  private Consulta consulta;
  private MetaDatos metaDatos;
  private String consultor;
  
  /**
   * 
   * @param consulta
   * @param consultor el nombre completo de la clase Consultor a utilizar para obtener el MetaDatos.
   */
  public MetaEstructuraHelper(Consulta consulta, String consultor) {
    this.consulta = consulta;
    // This call also sets tipoConsultor from the consulta, so consulta must be assigned first.
    // Every later choice between the generic and SPCE paths depends on that type.
    this.consultor = this.getConsultor(consultor);
  }
  
  public String getConsultor(){
    return this.consultor;
  }

  /**
   * Obtiene la clausula where generada para la consulta especificada.
   * 
   * El texto devuelto no incluye la palabra "WHERE" al principio.
   * 
   * @return
   */
  public String getClausulaWhere() {
    return getClausulaWhere(Boolean.FALSE);
  }

  /**
   * Obtiene la clausula where generada para la consulta especificada.
   * 
   * Si el par\u00e1metro indica <code>true</code>, el texto devuelto incluir\u00e1 la palabra "WHERE" al principio.
   * 
   * @return
   */
  public String getClausulaWhere(Boolean incluirPalabraWhere) {
    // The clause comes from the SQL without column aliases. A parse failure surfaces as an
    // unchecked IllegalStateException.
    return getWhere(this.getSQL(), incluirPalabraWhere);
  }

  /**
   * Obtiene los valores necesarios para reemplazar los n\u00fameros incluidos en el PreparedStatement, por par\u00e1metros.
   * 
   * @return
   */
  public ArrayList<String> getValoresParametrosSQL() {
    ArrayList<String> valores = new ArrayList<String>();
    valores = consulta.getSQL().getDatos();
    return valores;
  }
  
	public LinkedList getParametrosParaInforme(){
		return ip2.comun.exportador.utilidades.Utilidades.getValoresParametrosFromConsulta(this.consulta);
	}

  /**
   * Obtiene el metaformato de cada valor necesario para reemplazar los n\u00fameros incluidos en el PreparedStatement, por
   * par\u00e1metros.
   * 
   * @return
   */
  public ArrayList<String> getFormatosMEParametrosSQL() {
    return consulta.getSQL().getFormatos();
  }

  /**
   * Obtiene el PreparedStatement de la consulta especificada.
   * 
   * @param conexion
   * @return
   * @throws ExcepcionFuncional
   */
  public PreparedStatement getPreparedStatement(Connection conexion) throws ExcepcionFuncional {
    PreparedStatement ps = null;
    try {
      // Technical failures are rethrown as ExcepcionFuncional with the FRACC.CON message id.
      ps = consulta.getSQLSimple().getPreparedStatement(conexion);
    } catch (ExcepcionTecnica et) {
      throw new ExcepcionFuncional(MetaEstructuraHelper.IDMEN_EXC_CON, MetaEstructuraHelper.class.getName(),
          "getPreparedStatement()", et,
          "Ocurri\u00f3 un error al ejecutar la consulta creada a partir de la informaci\u00f3n proporcionada por el filtrador.");
    }
    return ps;
  }

  /**
   * Obtiene la sentencia SQL sin nombres de columnas con alias.
   * 
   * @return
   */
  public String getSQL() {
    return consulta.getSQLSimple().getSql().toString();
  }

  /**
   * Obtiene la sentencia SQL con nombres de columnas con alias.
   * 
   * @return
   */
  public String getSQLConAlias() {
    return consulta.getSQL().getSql().toString();
  }

  /**
   * Obtiene las columnas a mostrar en un informe.
   * 
   * @return
   * @throws ExcepcionFuncional
   */
  public LinkedHashMap<String, Columna> getColumnasInforme() throws ExcepcionFuncional {
    LinkedHashMap<String, Columna> columnas = new LinkedHashMap<String, Columna>();
    // A type that is neither generic nor SPCE yields an empty map.
    if (this.isConsultorGenerico()) {
      columnas = crearColumnasConsultorGenerico();
    } else if (this.isConsultorSPCE()) {
      columnas = crearColumnasConsultorSPCE();
    }
    return columnas;
  }

  /**
   * Obtiene el filtro traducido.
   * 
   * Si el filtro tiene al menos una condici\u00f3n, lo devuelve traducido. En caso contrario, devuelve una
   * cadena vac\u00eda.
   * 
   * @return
   * @throws ExcepcionFuncional
   */
  public String getDescripcionFiltro() throws ExcepcionFuncional {
    String descripcion = "";
    // A missing filter or a filter with no conditions yields "".
    if ((this.getConsulta().getFiltro() != null) && (this.getConsulta().getFiltro().getCondiciones().size() > 0)) {
      descripcion = DJHelper.traduceFiltro(this.getConsulta().getFiltro(), this.getMetaDatos());
    }
    return descripcion;
  }

  /**
   * Obtiene la descripci\u00f3n de la consulta.
   * 
   * La descripci\u00f3n es la de los metadatos de la consulta, o bien una cadena vac\u00eda si no hubiera descripci\u00f3n.
   * @return
   * @throws ExcepcionFuncional
   */
  public String getDescripcionConsulta() throws ExcepcionFuncional {
    String descripcion = "";
    // Null and empty descriptions both yield "".
    if ((this.getMetaDatos().getDescripcion() != null) && (!"".equals(this.getMetaDatos().getDescripcion()))) {
      descripcion = this.getMetaDatos().getDescripcion();
    }
    return descripcion;
  }

  /**
   * Changing the type after construction changes which columns are built. It does not change an
   * already cached MetaDatos or the stored consultor name.
   */
  public void setTipoConsultor(int tipoFiltro) {
    this.tipoConsultor = tipoFiltro;
  }

  public int getTipoConsultor() {
    return tipoConsultor;
  }

  public Consulta getConsulta() {
    return consulta;
  }

  /*
   * utilidades privadas que apoyan en la funcionalidad de MetaEstructuraHelper
   */

  /**
   * Extrae la clausula where de una sentencia select.
   * 
   * @param sentenciaSelect
   * @param incluirPalabraWhere
   * @return
   */
  private static String getWhere(String sentenciaSelect, Boolean incluirPalabraWhere) {
    DevHelper.comprobarArgumentosNulos(new String[] {
        "sentenciaSelect", "incluirPalabraWhere"
    }, new Object[] {
        sentenciaSelect, incluirPalabraWhere
    }, "getWhere()");

    StringBuilder where = new StringBuilder("");
    // Parsear el select
    CCJSqlParserManager parserManager = new CCJSqlParserManager();
    PlainSelect plainSelect = null;
    try {
      // Only a single plain SELECT is accepted. Any other statement form fails one of the casts
      // instead of raising the IllegalStateException below.
      plainSelect = (PlainSelect) ((Select) parserManager.parse(new StringReader(sentenciaSelect))).getSelectBody();
    } catch (JSQLParserException e) {
      throw new IllegalStateException(new StringBuffer("La sentencia proporcionada no pudo ser tratada: ").append(
          sentenciaSelect).toString(), e);
    }

    // Obtener la clausula where
    if (plainSelect.getWhere() != null) {
      where = where.append(incluirPalabraWhere.booleanValue() ? "WHERE " : "").append(plainSelect.getWhere().toString());
    }
    // A statement without WHERE yields "", even when incluirPalabraWhere is true.
    return where.toString().trim();
  }

  /**
   * Obtiene la ConsultaSQL generada por ExportadorDatos para la consulta.
   * 
   * @return
   * @throws ExcepcionFuncional
   */
  private ConsultaSQL getConsultaSQL() throws ExcepcionFuncional {
    // The ConsultaSQL is rebuilt on every call and is not cached.
    ConsultaSQL consultaSQL = null;
    try {
      ArrayList consultas = new ArrayList<Consulta>();
      consultas.add(consulta);

      // Se usa ExportadorDatos para rellenar la ConsultaSQL
      ExportadorDatos expDatos = new ExportadorDatos("", "", "", consultas);
      expDatos.setSuperEst(consulta.getCodigoSE());
      expDatos.setConsultor(this.consultor);
      consultaSQL = expDatos.rellenarConsulta(consulta, this.getMetaDatos());
    } catch (ExcepcionTecnica et) {
      throw new ExcepcionFuncional(MetaEstructuraHelper.IDMEN_EXC_CON, MetaEstructuraHelper.class.getName(),
          "getConsultaSQL()", et, "Ocurri\u00f3 un error al intentar acceder a base datos.");
    }
    return consultaSQL;
  }

  /**
   * Crea las columnas mostrables del informe para el consultor gen\u00e9rico.
   * 
   * @return
   * @throws ExcepcionFuncional
   */
  private LinkedHashMap<String, Columna> crearColumnasConsultorGenerico() throws ExcepcionFuncional {
    ArrayList consultas = new ArrayList<Consulta>();
    consultas.add(consulta);
    ConsultaSQL consultaSQL = null;
    try {
      // Se usa ExportadorDatos para rellenar la ConsultaSQL
      ExportadorDatos expDatos = new ExportadorDatos("", "", "", consultas);
      expDatos.setSuperEst(consulta.getCodigoSE());
      expDatos.setConsultor(this.consultor);
      consultaSQL = expDatos.rellenarConsulta(consulta, this.getMetaDatos());
    } catch (ExcepcionTecnica et) {
      throw new ExcepcionFuncional(MetaEstructuraHelper.IDMEN_EXC_CON, MetaEstructuraHelper.class.getName(),
          "crearColumnasFPSS()", et, "Ocurri\u00f3 un error al intentar acceder a base datos.");
    }
    LinkedHashMap<String, Columna> columnas = new LinkedHashMap<String, Columna>();
    // columnasNoMostrables is a list parallel to columnasIniciales. indexOf returns the first
    // match, so a repeated column takes the flag of its first occurrence.
    for (Iterator it = consultaSQL.getColumnasIniciales().iterator(); it.hasNext();) {
      String tablaPuntoCampo = (String) it.next();
      // De las columnas unicamente se usarin las marcadas como mostrables
      if (!consultaSQL.getColumnasNoMostrables().get(consultaSQL.getColumnasIniciales().indexOf(
          tablaPuntoCampo)).booleanValue()) {
        // Every shown column must be a key in the metadata properties, or getAlias fails on null.
        // Entries are keyed by alias, so a repeated alias keeps its first position but takes the
        // later value.
        MetaPropiedad metaPropiedad = this.getMetaDatos().getPropiedades().get(tablaPuntoCampo);
        columnas.put(metaPropiedad.getAlias(), DJHelper.getColumnaInformeFromMetaPropiedad(metaPropiedad));
      }
    }
    return columnas;
  }

  /**
   * Crea las columnas del informe para el consultor SPCE.
   * 
   * @return
   * @throws ExcepcionFuncional
   */
  private LinkedHashMap<String, Columna> crearColumnasConsultorSPCE() throws ExcepcionFuncional {
    LinkedList<MetaPropiedad> listaPropiedades = new LinkedList<MetaPropiedad>();
    // Unlike the generic path, SPCE keeps every initial column, with no visibility filter.
    for (Iterator it = getConsultaSQL().getColumnasIniciales().iterator(); it.hasNext();) {
      String columna = (String) it.next();
      listaPropiedades.add(this.getMetaDatos().getPropiedades().get(columna));
    }
    LinkedHashMap<String, Columna> columnas = new LinkedHashMap<String, Columna>();
    for (Iterator itc = listaPropiedades.iterator(); itc.hasNext();) {
      MetaPropiedad mp = (MetaPropiedad) itc.next();
      columnas.put(mp.getAlias(), DJHelper.getColumnaInformeFromMetaPropiedad(mp));
    }
    return columnas;
  }

  /**
   * Determina el tipo de consultor a utilizar.
   * 
   * @return
   */
  private int calcularTipoConsultor() {
    int tipo = CONSULTOR_TIPO_GENERICO;
    // Any aggregation function forces the SPCE type.
    if (this.consulta != null && this.consulta.isAplicarFuncionAgregacion()) { // utilizar SPCE
      tipo = CONSULTOR_TIPO_SPCE;
    }
    return tipo;
  }

  private Boolean isConsultorGenerico() {
    return (this.tipoConsultor == CONSULTOR_TIPO_GENERICO);
  }

  private Boolean isConsultorSPCE() {
    return (this.tipoConsultor == CONSULTOR_TIPO_SPCE);
  }

  /**
   * The metadata is loaded once and cached. The consultor type at the first call decides which
   * preparation is used. Later type changes do not reload it unless setMetaDatos replaces it.
   */
  protected MetaDatos getMetaDatos() throws ExcepcionFuncional {
    if (this.metaDatos == null) {
      if (this.isConsultorGenerico()) {
        this.metaDatos = Utilidades.prepararConsulta(this.consulta, this.consultor);
      } else {
        this.metaDatos = Utilidades.prepararConsultaSPCE(this.consulta, this.consultor);
      }
    }
    return this.metaDatos;
  }

  /**
   * Calcula el tipo de consultor y devuelve el nombre de la clase a utilizar.
   * 
   * Si no se desea establecer un consultor, el objeto consultor admite valores: "" | <code>null</code>.
   * 
   * @param consultor
   * @return
   */
  private String getConsultor(String consultor) {
    this.tipoConsultor = this.calcularTipoConsultor();

    String consult = consultor;
    // Según la función de agragación especificada, corresponde utilizar el consultor SPCE
    if (this.isConsultorSPCE()) {
      // An SPCE consultor given as null or "" falls back to ConsultorGroupBy. A generic consultor
      // is kept as given, including null or "".
      consult = (consult == null || "".equals(consult)) ? "ip2.comun.consultores.negocio.ConsultorGroupBy" : consult;
    }
    return consult;
  }

  /**
   * @param metaDatos the metaDatos to set
   */
  public void setMetaDatos(MetaDatos metaDatos) {
    this.metaDatos = metaDatos;
  }

}
