/*
 * Exports query results to a file through a writer class loaded by name as Exportador plus the
 * upper-cased format. Callers set format, version, destination and queries through constructors
 * and setters, then call one export method, which validates that state, builds the writer, opens a
 * document, adds the content and closes it. For Consulta queries a consultor translates each query
 * and supplies metadata, from which column titles, formats, hidden flags and amount and area flags
 * are derived before the SQL runs on a DAOOracle connection. Raw SQL, superstructure and in-memory
 * MDB exports follow their own paths.
 */
package ip2.comun.exportador.accesobd;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.bdgenerico.accesobd.BDGenerico;
import ip2.comun.consultores.negocio.ConsultorGenerico;
import ip2.comun.consultores.negocio.ConsultorSuperEstructural;
import ip2.comun.consultores.negocio.IConsultorSPCE;
import ip2.comun.consultores.negocio.utilidades.ParserDenominaciones;
import ip2.comun.consultores.negocio.utilidades.Utilidades;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.negocio.metadatos.MetaPropiedad;
import ip2.comun.estructuras.negocio.metadatos.MetaTabla;
import ip2.comun.estructuras.negocio.metadatos.TOPreparedStatement;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.exportador.negocio.ExportadorNegocio;
import ip2.comun.exportador.negocio.TOConsultaSPCE;
import ip2.comun.exportador.negocio.TOConsultaSql;
import ip2.comun.informes.negocio.Informe;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.SQL;

import java.lang.reflect.Constructor;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Clase que exporta un conjunto de consultas a un fichero dado
 */

public class ExportadorDatos extends DAOOracle {
   /**
    * Message code attached to most validation and wrapping errors raised here; SQL errors use a
    * database code and writer creation uses FRACC.EXP.FUN.001.
    */
   private static final String IDMEN_FRACC_EXP = "FRACC.EXP.FUN.000";

   /**
    * Default mode, passed by exportar() and by the SQL, SPCE and MDB exports; obtenerExportador
    * only treats the writer specially when EXPORTACION_A_TRAVES_DE_JR is given.
    */
   public final static int EXPORTACION_A_TRAVES_DE_FRACC = 0;
   /**
    * With this mode obtenerExportador casts the writer to ExportadorJR and hands it the dynamic
    * report and preview flag, so the format must resolve to that class or a subclass; otherwise
    * the cast fails and is reported as FRACC.EXP.FUN.001.
    */
   public final static int EXPORTACION_A_TRAVES_DE_JR = 1;

   /**
    * Passed to the writer as its path; exportar and exportarViaObjetoInforme accept null only
    * while preview is on, and the other exports always require it.
    */
   private String ficheroDestino; //Destino de la exportación
   /**
    * Raw list whose element type depends on the export method: Consulta for exportar and
    * completarMetaDatos, TOConsultaSql for exportarSql and TOConsultaSPCE for
    * exportarConsultasSPCE; a wrong element type fails at the cast inside the loop.
    */
   private ArrayList listaConsultas; // Listado de consultas a  exportar
   /**
    * Stored upper-cased by setFormato, so it forms the writer class suffix directly; for example
    * "pdf" gives ExportadorPDF.
    */
   private String formato; //Formato de exportación
   /**
    * Set by the StringBuffer constructor, which also fixes formato to JR; within this class it is
    * read only by its getter.
    */
   private String formatoViaJR; //Formato intermedio de exportación en caso de utilizar JR
   private String version; // Versión del fichero de exportación
   /**
    * When non-empty, replaces the titles derived from metadata in the Consulta exports; it is used
    * as given, with no check against the number of columns.
    */
   private ArrayList<String> listaColumnas;
   /**
    * A non-empty value lets exportar and completarMetaDatos use the named consultor instead of
    * BDGenerico and skips their second metadata fetch; exportarConsultasSPCE passes it to
    * translation and stamps it on each query.
    */
   private String superEst;
   /**
    * Resolved through Utilidades.obtenerConsultor in the Consulta paths, but loaded as a class
    * name implementing IConsultorSPCE in exportarConsultasSPCE.
    */
   private String consultor;
   /**
    * Reached only through its getter and setter; exportarConsultasSPCE takes scale values from
    * each TOConsultaSPCE instead.
    */
   private String tipoEscala;
   private String escala;
   /**
    * Handed to an ExportadorJR writer only when obtenerExportador runs in JR mode.
    */
   private Informe informeDinamico;
   /**
    * Also handed to the JR writer; when true, exportar and exportarViaObjetoInforme accept a
    * missing destination. It is unboxed in those checks, so a null value makes them throw
    * NullPointerException.
    */
   private Boolean previsualizarInforme = false;

    /**
    * Separador usado cuando se proceda a la exportación a CSV
    */
   private char separadorColumnasCSV = ';';

   //Constructores
   public ExportadorDatos() throws ExcepcionTecnica {
   }

   /**
    * Passes the data source name to the DAOOracle base constructor; the other constructors rely on
    * its no-argument constructor.
    */
   public ExportadorDatos(String nombreDataSource) throws ExcepcionTecnica {
      super(nombreDataSource);
   }

   public ExportadorDatos(String formatoFichero, String version, String ficheroDestino, ArrayList consultas) throws ExcepcionTecnica {
      // setFormato upper-cases and normalises the value and throws NullPointerException on null,
      // so a format is required here.
      this.setFormato(formatoFichero);
      this.setVersion(version);
      this.setFicheroDestino(ficheroDestino);
      this.setListaConsultas(consultas);
   }

   public ExportadorDatos(StringBuffer formatoFichero, String version, String ficheroDestino, ArrayList consultas) throws ExcepcionTecnica {
      // This overload is what selects JR: the caller's format is kept aside and the writer format
      // is fixed to "jr", stored as JR so obtenerExportador loads ExportadorJR.
      this.setFormatoViaJR(formatoFichero.toString());
      this.setFormato("jr");
      this.setVersion(version);
      this.setFicheroDestino(ficheroDestino);
      // A null list is allowed here, which fits exportarViaObjetoInforme, the one export that does
      // not require queries.
      if (consultas != null) {
         this.setListaConsultas(consultas);
      }
   }

   public ExportadorDatos(String formatoFichero, String version, String ficheroDestino, Consulta consulta, ArrayList<String> titulosColumnas) throws ExcepcionTecnica {
      this.setFormato(formatoFichero);
      this.setVersion(version);
      this.setFicheroDestino(ficheroDestino);
      // Wraps the single query in a one-element list so exportar iterates it like any query set,
      // and keeps the caller's titles to override the derived ones.
      ArrayList lista = new ArrayList();
      lista.add(consulta);
      this.setListaConsultas(lista);
      this.setListaColumnas(titulosColumnas);
   }

   /**
    * Only format, version and destination are kept; the data map is read by
    * exportarColeccionAAccess, which receives it as its own argument.
    */
   public ExportadorDatos(String formatoFichero, String version, String ficheroDestino, HashMap<String, Collection<? extends Object>> datosExportacion) throws ExcepcionTecnica {
      this.setFormato(formatoFichero);
      this.setVersion(version);
      this.setFicheroDestino(ficheroDestino);
   }

   //Getters and Setters

   public String getFicheroDestino() {
      return ficheroDestino;
   }

   public void setFicheroDestino(String newFicheroDestino) {
      this.ficheroDestino = newFicheroDestino;
   }

   public ArrayList getListaConsultas() {
      return listaConsultas;
   }

   public void setListaConsultas(ArrayList newListaConsultas) {
      this.listaConsultas = newListaConsultas;
   }

   public String getFormato() {
      return formato;
   }

   public void setFormato(String newFormato) {
      // Any value starting with mdb, in any case, becomes MDB; "mdb-vista" picks a comma separator
      // and every other mdb variant a semicolon, so "MDB" gives MDB with ';'. Other values only
      // change case.
      if (newFormato.toLowerCase().startsWith("mdb")) {
         char separadorCSV = newFormato.toLowerCase().equals("mdb-vista") ? ',' : ';';
         newFormato = "mdb";
         this.setSeparadorColumnasCSV(separadorCSV);
      }
      this.formato = newFormato.toUpperCase();
   }

   /**
    * Recuperar la version
    */
   public String getVersion() {
      return version;
   }

   /**
    * Establecer la version
    */
   public void setVersion(String newVersion) {
      this.version = newVersion;
   }

   public ArrayList<String> getListaColumnas() {
      return listaColumnas;
   }

   public void setListaColumnas(ArrayList<String> newListaColumnas) {
      this.listaColumnas = newListaColumnas;
   }

   /**
    * Package prefix that obtenerExportador joins with Exportador and the format to load the writer
    * class by name.
    */
   private String getPaquete() {
      return "ip2.comun.exportador.accesobd.";
   }

   /**
    * Metodo encargado de exportar un conjunto de consultas al formato
    * y a las versiones de un determinado fichero
    *
    * @throws ExcepcionTecnica
    * @throws ExcepcionFuncional
    */
   public void exportar() throws ExcepcionTecnica, ExcepcionFuncional {
      // Default entry point: exports the Consulta list without handing JR report settings to the
      // writer.
      this.exportar(EXPORTACION_A_TRAVES_DE_FRACC);
   }

   /**
    * Metodo encargado de exportar un conjunto de consultas al formato
    * y a las versiones de un determinado fichero. Se podra indicar a traves de que sistema se
    * realiza la exportacion
    *
    * @throws ExcepcionTecnica
    * @throws ExcepcionFuncional
    */
   public void exportar(int indicadorExportacionJR) throws ExcepcionTecnica, ExcepcionFuncional {
      final String METODO = "exportar()";
      ExportadorGenerico exp;
      // Checks run in order and stop at the first failure: format, then destination unless
      // previewing, then a non-empty query list.
      if (this.getFormato() == null) {
         throw new ExcepcionFuncional(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, "No se ha indicado un formato");
      } else if (this.getFicheroDestino() == null && !this.previsualizarInforme) {
         throw new ExcepcionFuncional(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, "No se ha indicado un fichero destino");
      } else if (this.getListaConsultas() == null || this.getListaConsultas().isEmpty()) {
         throw new ExcepcionFuncional(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, "No se ha indicado la lista de consultas");
      }
      // crear el exportador y crear el documento
      exp = this.obtenerExportador(indicadorExportacionJR);

      // The writer is built before any query work, so an unknown format fails before consultors
      // are touched; failures opening the document are wrapped with the common message code.
      try {
         exp.nuevoDocumento();
      } catch (Exception e) {
         throw new ExcepcionTecnica(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, e, "Error al iniciar un nuevo documento.");
      }
      // añadir las consultas
      boolean usaSuperestructura = this.superEst != null && !this.superEst.equals("");
      ConsultorGenerico consultorG;

      // BDGenerico is used unless both a superstructure and a consultor name are set; for example
      // superEst "X" with an empty consultor still uses BDGenerico.
      if (!usaSuperestructura || (this.consultor == null || this.consultor.equals(""))) {
         //Se llama al consultor generico con acceso a la bd generica
         consultorG = new BDGenerico();
      } else {
          //Se llama al consultor demandado
          consultorG = Utilidades.obtenerConsultor(this.consultor);
      }

      Consulta cons = null;
      MetaDatos metaDatos = null;
      // Each query goes through translation, structure, denomination and key-column steps before
      // it is run and written; cons and metaDatos are reassigned at each step while the list
      // entries stay as they are.
      for (Iterator it = this.getListaConsultas().iterator(); it.hasNext();) {
         cons = (Consulta)it.next();
         // A star or an empty output means the fields are not yet known, so the query is
         // translated first to learn which generic tables it targets before its structure is
         // requested.
         boolean completarSalida = (cons.getSalida().getCampos().contains("*") || cons.getSalida().getCampos().isEmpty()); //Hay que obtener los campos de salida

         if (completarSalida) {
            /* Hay que traducir la consulta para saber que tablas de la base genérica son las destino */
            cons = consultorG.traducirConsulta(cons);
         }
         // Metadata is fetched before the final translation so the denomination and key-column
         // steps below work from it.
         metaDatos = consultorG.obtenerEstructura(cons);
         if (cons.isCompletarDenominaciones()) { //Esto se cumplira si en la consulta existe una denominacion o se estan trayendo todos los valores
            ParserDenominaciones.completarDenominaciones(cons, metaDatos);
         }

         {
            /* Se comprueba que estén todos las columnas clave. Si no lo están, se meten para que el usuario lo vea seleccionándolo de forma automática. */
            AbstractList salida = cons.getSalida().getCampos();
            // Only the first table of the query's table list is checked for keys; an empty table
            // list makes next() throw NoSuchElementException.
            String tabla = cons.getTablas().getCampos().iterator().next();
            MetaPropiedad prop = null;
            // Key properties of that table missing from the output are appended to the output list
            // itself, so the caller's Consulta changes and those keys are run and exported,
            // subject to isCampoNoMostrable later.
            for (Iterator itP = metaDatos.devolverPropiedadesOrdenadas(false).iterator(); itP.hasNext();) {
               prop = (MetaPropiedad)itP.next();
               if (!salida.contains(prop.getCodigo()) && prop.getCodigoTabla().equalsIgnoreCase(tabla) && prop.isClave()) {
                  salida.add(prop.getCodigo());
               }
            }
         }

         /* Hay que traducir la consulta para que las tablas origen se correspondan
         con las tablas destino de la base generica */
         cons = consultorG.traducirConsulta(cons);
         // After the final translation the metadata is refetched only when denominations are being
         // completed and no superstructure is in use; otherwise the earlier structure is reused.
         if (cons.isCompletarDenominaciones() && !usaSuperestructura) {
            metaDatos = consultorG.obtenerEstructura(cons);
         }

         // No scaling on this path: escalar is false and both scale values are null.
         this.agregarConsulta(cons, metaDatos, exp, false, null, null);
      }
      // crear el documento final
      exp.cerrarDocumento();
   }

   /**
    * Metodo encargado de exportar un conjunto de consultas al formato
    * y a las versiones de un determinado fichero. Se podra indicar a traves de que sistema se
    * realiza la exportacion
    *
    * @throws ExcepcionTecnica
    * @throws ExcepcionFuncional
    */
   public void exportarViaObjetoInforme(int indicadorExportacionJR) throws ExcepcionTecnica, ExcepcionFuncional {
      final String METODO = "exportarViaObjetoInforme()";
      // The writer is cast to ExportadorJR, so the format must resolve to that class; the report
      // and preview settings reach it only when the indicator is EXPORTACION_A_TRAVES_DE_JR.
      ExportadorJR exp;
      // Unlike exportar, no query list is required, because the writer's parameterless
      // agregarConsulta is called instead of running queries from the list.
      if (this.getFormato() == null) {
         throw new ExcepcionFuncional(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, "No se ha indicado un formato");
      } else if (this.getFicheroDestino() == null && !this.previsualizarInforme) {
         throw new ExcepcionFuncional(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, "No se ha indicado un fichero destino");
      }
      // crear el exportador y crear el documento
      exp = (ExportadorJR)this.obtenerExportador(indicadorExportacionJR);

      try {
         exp.nuevoDocumento();
      } catch (Exception e) {
         throw new ExcepcionTecnica(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, e, "Error al iniciar un nuevo documento.");
      }
      // añadir las consultas
      exp.agregarConsulta();
      // crear el documento final
      exp.cerrarDocumento();
   }

   /**
    * Metodo encargado de exportar un conjunto de consultas SQL al formato
    * y a las versiones de un determinado fichero
    *
    * @throws ExcepcionTecnica
    * @throws ExcepcionFuncional
    */
   public void exportarSql() throws ExcepcionTecnica, ExcepcionFuncional {
      final String METODO = "exportarSql()";
      ExportadorGenerico exp;
      // Same checks as exportar, except that a missing destination is always rejected.
      if (this.getFormato() == null) {
         throw new ExcepcionFuncional(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, "No se ha indicado un formato");
      } else if (this.getFicheroDestino() == null) {
         throw new ExcepcionFuncional(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, "No se ha indicado un fichero destino");
      } else if (this.getListaConsultas() == null || this.getListaConsultas().isEmpty()) {
         throw new ExcepcionFuncional(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, "No se ha indicado la lista de consultas");
      }
      // crear el exportador y crear el documento
      exp = this.obtenerExportador(EXPORTACION_A_TRAVES_DE_FRACC);

      try {
         exp.nuevoDocumento();
      } catch (Exception e) {
         throw new ExcepcionTecnica(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, e, "Error al iniciar un nuevo documento.");
      }
      // añadir las consultas
      TOConsultaSql consultaSql = null;
      // Each element must be a TOConsultaSql; its SQL runs as given, with titles and flags read
      // from the result set rather than from metadata.
      for (Iterator it = this.getListaConsultas().iterator(); it.hasNext();) {
         consultaSql = (TOConsultaSql)it.next();
         this.agregarConsulta(consultaSql, exp);
      }

      // crear el documento final
      exp.cerrarDocumento();
   }

   /**
    * Metodo encargado de exportar un conjunto de consultas SPCE al formato
    * y a las versiones de un determinado fichero
    *
    * @throws ExcepcionTecnica
    * @throws ExcepcionFuncional
    */
   public void exportarConsultasSPCE() throws ExcepcionTecnica, ExcepcionFuncional {
      final String METODO = "exportarConsultasSPCE()";
      ExportadorGenerico exp;
      if (this.getFormato() == null) {
         throw new ExcepcionFuncional(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, "No se ha indicado un formato");
      } else if (this.getFicheroDestino() == null) {
         throw new ExcepcionFuncional(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, "No se ha indicado un fichero destino");
      } else if (this.getListaConsultas() == null || this.getListaConsultas().isEmpty()) {
         throw new ExcepcionFuncional(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, "No se ha indicado la lista de consultas");
      }
      // crear el exportador y crear el documento
      exp = this.obtenerExportador(EXPORTACION_A_TRAVES_DE_FRACC);
      // The document is opened before the consultor is loaded, so a bad consultor class fails
      // after the document has been started.
      try {
         exp.nuevoDocumento();
      } catch (Exception e) {
         throw new ExcepcionTecnica(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, e, "Error al iniciar un nuevo documento.");
      }
      //Se crea el consultor
      IConsultorSPCE consultorSPCE;
      try {
         // consultor must name a class implementing IConsultorSPCE with a public no-argument
         // constructor; any failure, including a wrong type rejected by asSubclass, becomes
         // FRACC.REC.TEC.011 carrying the class name.
         Class tipoConsultor = Class.forName(this.consultor, false, ExportadorDatos.class.getClassLoader()).asSubclass(IConsultorSPCE.class);
         Class[] tipos = new Class[]{
         };
         Object[] argumentos = new Object[]{
         };
         Constructor con = tipoConsultor.getConstructor(tipos);
         consultorSPCE = (IConsultorSPCE)con.newInstance(argumentos);
      } catch (Exception e) {
         String[] atrs = {this.consultor};
         throw new ExcepcionTecnica("FRACC.REC.TEC.011", atrs, ExportadorDatos.class.getName(), METODO, e, "");
      }
      // añadir las consultas
      Consulta cons = null;
      TOConsultaSPCE consultaSpce = null;
      ConsultorSuperEstructural consultorSE = new ConsultorSuperEstructural();
      MetaDatos metaDatos = null;
      for (Iterator it = this.getListaConsultas().iterator(); it.hasNext();) {
         consultaSpce = (TOConsultaSPCE)it.next();
         // Translation receives the superstructure code plus the query's date range and date
         // attribute, and returns the query that is run.
         cons = consultaSpce.getConsulta();
         /* Se traduce la consulta */
         cons = consultorSPCE.traducirConsulta(cons, this.superEst, consultaSpce.getFechaInicial(), consultaSpce.getFechaFinal(),
                 consultaSpce.getAtributoFechas());
         // The superstructure code is stamped on the translated query before
         // ConsultorSuperEstructural reads its structure.
         cons.setCodigoSE(this.superEst);
         metaDatos = consultorSE.obtenerEstructura(cons);

         // The only path that asks for scaling, using the scale type and value of each individual
         // query.
         this.agregarConsulta(cons, metaDatos, exp, true, consultaSpce.getTipoEscala(), consultaSpce.getEscala());
      }
      // crear el documento final
      exp.cerrarDocumento();
   }

    /**
    * Metodo encargado de exportar una coleccion de datos a un fichero de Access
    *
    * @param ficheroDestino
    * @param formato
    * @param datosExportacion
    *
    * @throws ExcepcionFuncional
    */
   public void exportarColeccionAAccess(String ficheroDestino, String formato, HashMap<String, Collection<? extends Object>> datosExportacion) throws ExcepcionFuncional {
      final String METODO = "exportarColeccionesAAccess()";
      ExportadorGenerico exp;
      // Validation uses this object's format and destination, not the parameters of the same
      // names; ficheroDestino only becomes the message argument of a wrapped error. The format
      // must be exactly MDB, which setFormato produces for any mdb variant.
      if (this.getFormato() == null) {
         throw new ExcepcionFuncional(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, "No se ha indicado un formato");
      } else if (!"MDB".equals(this.getFormato())) {
         throw new ExcepcionFuncional(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, "El formato proporcionado no es válido. Esta exportación sólo acepta el formato MDB");
      } else if (this.getFicheroDestino() == null) {
         throw new ExcepcionFuncional(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, "No se ha indicado un fichero destino");
      } else if (datosExportacion == null || datosExportacion.isEmpty()) {
         throw new ExcepcionFuncional(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, "No se han indicado datos a exportar");
      }

      // Technical errors from opening, filling or closing the document are rewrapped as functional
      // ones; the functional error obtenerExportador raises for an unknown format passes through
      // as is.
      try {
         // crear el exportador y crear el documento
         exp = this.obtenerExportador(EXPORTACION_A_TRAVES_DE_FRACC);

         try {
            exp.nuevoDocumento();
         } catch (Exception e) {
            throw new ExcepcionTecnica(IDMEN_FRACC_EXP, ExportadorNegocio.class.getName(), METODO, e, "Error al iniciar un nuevo documento.");
         }
         // añadir las consultas
         exp.agregarConsultas(datosExportacion);
         // crear el documento final
         exp.cerrarDocumento();
      } catch (ExcepcionTecnica et) {
         Object[] args = {ficheroDestino};

         throw new ExcepcionFuncional(IDMEN_FRACC_EXP, ExportadorNegocio.class.getName(), METODO, args, et, "");
      }
   }

   /**
    * Metodo privado encargado de cargar una consulta sql dada en el fichero dado.
    *
    * @param cons
    * @param metaDatos
    * @param exp       ExportadorGenerico usado para exportar
    * @param escalar
    * @param tipoEscala
    * @param escala
    *
    * @throws ExcepcionTecnica
    */

   private void agregarConsulta(Consulta cons, MetaDatos metaDatos, ExportadorGenerico exp, boolean escalar, String tipoEscala, String escala) throws ExcepcionTecnica {
      final String METODO = "agregarConsulta()";
      ConsultaSQL consultaSQL = null;
      ArrayList<String> titulosColumnas = null;
      ArrayList<String> titulosColumnasSinTabla = null;
      ArrayList<String> formatosColumnas = null;
      ArrayList<Boolean> importesColumnas = null;
      ArrayList<Boolean> superficiesColunas = null;

      // Columns are the output fields followed by the aggregation fields, and every per-column
      // list built below follows that order, so index i always describes the same column.
      consultaSQL = new ConsultaSQL();
      consultaSQL.setSql(cons.getSQL());
      consultaSQL.setColumnasIniciales(new ArrayList());
      consultaSQL.getColumnasIniciales().addAll(cons.getSalida().getCampos());
      consultaSQL.getColumnasIniciales().addAll(cons.getAgregacion().getCampos());
      // The capacity is only a sizing hint; the list starts empty and is filled by indexed inserts
      // in the loop.
      consultaSQL.setColumnasNoMostrables(new ArrayList(consultaSQL.getColumnasIniciales().size()));
      titulosColumnas = new ArrayList();
      titulosColumnasSinTabla = new ArrayList();
      formatosColumnas = new ArrayList();
      importesColumnas = new ArrayList();
      superficiesColunas = new ArrayList();
      String campo = null;

      //Le pasamos al metodo consultaSql la descripcion
      consultaSQL.setDescripcion(metaDatos.getDescripcion());

      // Titles repeated across tables get the table description. Example: two fields titled
      // Importe from tables described Ventas then Compras; the second finds the first at j=0 and
      // becomes Importe (Compras), while the first is renamed Importe (Ventas). The lookup list
      // still holds Importe at index 0, so a third Importe matches there too.
      for (Iterator it = consultaSQL.getColumnasIniciales().iterator(); it.hasNext();) {
         campo = (String)it.next();
         StringBuffer titulo = new StringBuffer(metaDatos.getPropiedades().get(campo).getDenominacionParaInformes());
         int j = titulosColumnasSinTabla.indexOf(titulo.toString());
         if (j >= 0) {
            String codTb = metaDatos.getPropiedades().get(campo).getCodigoTabla();
            titulo.append(" (").append(((MetaTabla)metaDatos.getTablas().get(codTb)).getDescripcion()).append(')');
            codTb = metaDatos.getPropiedades().get(consultaSQL.getColumnasIniciales().get(j)).getCodigoTabla();
            String tit = titulosColumnas.get(j);
            String codTbDesc = ((MetaTabla)metaDatos.getTablas().get(codTb)).getDescripcion();
            // The earlier title is suffixed only once, so a later duplicate does not append the
            // same description again.
            if (tit.indexOf(codTbDesc) == -1) {
               titulosColumnas.set(j, new StringBuffer(tit).append(" (").append(codTbDesc).append(")").toString());
            }
         }
         titulosColumnas.add(titulo.toString());
         titulosColumnasSinTabla.add(titulo.toString());
         formatosColumnas.add(String.valueOf(metaDatos.getPropiedades().get(campo).getFormato()));
         // Inserts at the field's first position in the column list; for distinct fields that
         // equals the loop position, keeping the flags aligned with the columns.
         consultaSQL.getColumnasNoMostrables().add(consultaSQL.getColumnasIniciales().indexOf(campo), isCampoNoMostrable(cons, metaDatos.getPropiedades().get(campo)));
      }
      // Caller-provided titles take precedence over derived ones.
      if (this.listaColumnas != null && !this.listaColumnas.isEmpty()) {
         consultaSQL.setTitulosColumnas(this.listaColumnas);
      } else {
         consultaSQL.setTitulosColumnas(titulosColumnas);
      }

      // Amount and area flags come from the same metadata properties, one per column in column
      // order.
      for (Iterator it1 = consultaSQL.getColumnasIniciales().iterator(); it1.hasNext();) {
         campo = (String)it1.next();
         boolean importe = metaDatos.getPropiedades().get(campo).isImporte();
         boolean superficie = metaDatos.getPropiedades().get(campo).isSuperficie();
         importesColumnas.add(importe);
         superficiesColunas.add(superficie);
      }
      consultaSQL.setImporteColumnas(importesColumnas);
      consultaSQL.setSuperficieColumnas(superficiesColunas);

      consultaSQL.setTipoEscala(tipoEscala);
      consultaSQL.setEscala(escala);
      consultaSQL.setEscalar(escalar);

      PreparedStatement stmt = null;
      ResultSet rs = null;
      // The connection is obtained before the try, so a failure there leaves nothing to release;
      // once obtained, the finally block releases the result set, statement and connection in that
      // order whatever the outcome.
      Connection conexion = getConexion();
      TOPreparedStatement tops = null;
      try {
         tops = consultaSQL.getSql();
         Traza.debug("FRACC.EXP", ExportadorDatos.class, "agregarConsulta()", tops.toString());
         stmt = tops.getPreparedStatement(conexion);
         rs = stmt.executeQuery();
         consultaSQL.setResultSet(rs);
         // Identifiers and formats are filled while every column is still present; only then are
         // the columns flagged as not displayable removed, and the trimmed query goes to the
         // writer.
         consultaSQL.cubreIdentificadoresYFormatos(rs, formatosColumnas);
         consultaSQL.eliminarCamposNoMostrables();
         /* ejecuta los exportadores pasándoles el resultado de la consulta. */
         exp.agregarConsulta(consultaSQL);
      } catch (SQLException sqle) {
         String[] atrs = {
         consultaSQL.getSql().getSql().toString()};
         // SQL errors keep the database error code when SQL.getCodigoErrorOracle finds one,
         // otherwise FRACC.DAO.TEC.017, with the SQL text as message argument.
         String cod = SQL.getCodigoErrorOracle(sqle);
         cod = cod == null ? "FRACC.DAO.TEC.017" : cod;
         throw new ExcepcionTecnica(cod, atrs, ExportadorDatos.class.getName(), METODO, sqle, "");
      } catch (Exception e) {
         // Any other failure, including one thrown by the writer, is wrapped under the common
         // message code.
         throw new ExcepcionTecnica(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, e, "");
      } finally {
         liberarResultSet(rs);
         liberarStatement(stmt);
         liberarConexion(conexion);
      }
   }
   /**
    * Builds and runs a ConsultaSQL with the same column, title, format and flag logic as the
    * metadata-based agregarConsulta, but sets no description or scaling and calls no writer; the
    * filled object is returned.
    */
   public ConsultaSQL rellenarConsulta(Consulta cons, MetaDatos metaDatos) throws ExcepcionTecnica {
      final String METODO = "rellenarConsulta()";
      // The error wrappers here also carry the query and metadata as call arguments.
      final Object[] ARGS =
            new Object[]{cons, metaDatos};
      ConsultaSQL consultaSQL = null;
      ArrayList<String> titulosColumnas = null;
      ArrayList<String> titulosColumnasSinTabla = null;
      ArrayList<String> formatosColumnas = null;
      ArrayList<Boolean> importesColumnas = null;
      ArrayList<Boolean> superficiesColunas = null;

      consultaSQL = new ConsultaSQL();
      consultaSQL.setSql(cons.getSQL());
      consultaSQL.setColumnasIniciales(new ArrayList());
      consultaSQL.getColumnasIniciales().addAll(cons.getSalida().getCampos());
      consultaSQL.getColumnasIniciales().addAll(cons.getAgregacion().getCampos());
      consultaSQL.setColumnasNoMostrables(new ArrayList(consultaSQL.getColumnasIniciales().size()));
      titulosColumnas = new ArrayList();
      titulosColumnasSinTabla = new ArrayList();
      formatosColumnas = new ArrayList();
      importesColumnas = new ArrayList();
      superficiesColunas = new ArrayList();
      String campo = null;
      for (Iterator it = consultaSQL.getColumnasIniciales().iterator(); it.hasNext();) {
         campo = (String)it.next();
         StringBuffer titulo = new StringBuffer(metaDatos.getPropiedades().get(campo).getDenominacionParaInformes());
         int j = titulosColumnasSinTabla.indexOf(titulo.toString());
         if (j >= 0) {
            String codTb = metaDatos.getPropiedades().get(campo).getCodigoTabla();
            titulo.append(" (").append(((MetaTabla)metaDatos.getTablas().get(codTb)).getDescripcion()).append(')');
            codTb = metaDatos.getPropiedades().get(consultaSQL.getColumnasIniciales().get(j)).getCodigoTabla();
            String tit = titulosColumnas.get(j);
            String codTbDesc = ((MetaTabla)metaDatos.getTablas().get(codTb)).getDescripcion();
            if (tit.indexOf(codTbDesc) == -1) {
               titulosColumnas.set(j, new StringBuffer(tit).append(" (").append(codTbDesc).append(")").toString());
            }
         }
         titulosColumnas.add(titulo.toString());
         titulosColumnasSinTabla.add(titulo.toString());
         formatosColumnas.add(String.valueOf(metaDatos.getPropiedades().get(campo).getFormato()));
         consultaSQL.getColumnasNoMostrables().add(consultaSQL.getColumnasIniciales().indexOf(campo), isCampoNoMostrable(cons, metaDatos.getPropiedades().get(campo)));
      }
      if (this.listaColumnas != null && !this.listaColumnas.isEmpty()) {
         consultaSQL.setTitulosColumnas(this.listaColumnas);
      } else {
         consultaSQL.setTitulosColumnas(titulosColumnas);
      }

      for (Iterator it1 = consultaSQL.getColumnasIniciales().iterator(); it1.hasNext();) {
         campo = (String)it1.next();
         boolean importe = metaDatos.getPropiedades().get(campo).isImporte();
         boolean superficie = metaDatos.getPropiedades().get(campo).isSuperficie();
         importesColumnas.add(importe);
         superficiesColunas.add(superficie);
      }
      consultaSQL.setImporteColumnas(importesColumnas);
      consultaSQL.setSuperficieColumnas(superficiesColunas);

      PreparedStatement stmt = null;
      ResultSet rs = null;
      // As in agregarConsulta, the finally block releases the result set, statement and connection
      // before the object is returned.
      Connection conexion = getConexion();
      TOPreparedStatement tops = null;
      try {
         tops = consultaSQL.getSql();
         Traza.debug("FRACC.EXP", ExportadorDatos.class, "rellenarConsulta()", tops.toString());
         stmt = tops.getPreparedStatement(conexion);
         rs = stmt.executeQuery();
         consultaSQL.setResultSet(rs);
         consultaSQL.cubreIdentificadoresYFormatos(rs, formatosColumnas);
         consultaSQL.eliminarCamposNoMostrables();
      } catch (SQLException sqle) {
         String[] atrs = {
         consultaSQL.getSql().getSql().toString()};
         String cod = SQL.getCodigoErrorOracle(sqle);
         cod = cod == null ? "FRACC.DAO.TEC.017" : cod;
         throw new ExcepcionTecnica(cod, atrs, ExportadorDatos.class.getName(), METODO, ARGS, sqle, "");
      } catch (Exception e) {
         throw new ExcepcionTecnica(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, ARGS, e, "");
      } finally {
         liberarResultSet(rs);
         liberarStatement(stmt);
         liberarConexion(conexion);
      }
      return consultaSQL;
   }
   /**
    * Metodo privado encargado de cargar una consulta sql dada en el fichero dado.
    *
    * @param consultaSql
    * @param exp ExportadorGenerico usado para exportar
    *
    * @throws ExcepcionTecnica
    * @throws ExcepcionFuncional
    */
   private void agregarConsulta(TOConsultaSql consultaSql, ExportadorGenerico exp) throws ExcepcionTecnica, ExcepcionFuncional {
      final String METODO = "agregarConsulta()";
      final Object[] ARGS =
            new Object[]{consultaSql, exp};
      // Raw SQL path: no metadata is used; titles, amount and area flags, and initial and hidden
      // columns are all derived from the result set.
      ConsultaSQL consulta = new ConsultaSQL();
      consulta.setSql(consultaSql.getSql());
      PreparedStatement stmt = null;
      ResultSet rs = null;
      Connection conex = null;
      try {
         //Se obtiene la conexion a la BD dado con el DataSource
         conex =
               this.getConexion();
         TOPreparedStatement tops = consulta.getSql();
         Traza.debug("FRACC.EXP", ExportadorDatos.class, "agregarConsulta()", tops.toString());
         // Uses the basic prepared statement of the TOPreparedStatement rather than the
         // getPreparedStatement used by the metadata paths.
         stmt = tops.getPreparedStatementBasica(conex);
         rs = stmt.executeQuery();
         consulta.setResultSet(rs);
         // Column formats come from the caller's TOConsultaSql; everything else below is read from
         // the same result set.
         consulta.cubreIdentificadoresYFormatos(rs, consultaSql.getFormatoColumnasSalida());
         consulta.cubreTitulosColumnas(rs);
         consulta.inicializaImporteColumnas(rs);
         consulta.inicializaSuperficieColumnas(rs);
         consulta.cubreColumnasInicialesYOcultas(rs);
         /* ejecuta los exportadores pasándoles el resultado de la consulta. */
         exp.agregarConsulta(consulta);
      } catch (SQLException e) {
         // Only SQLException is wrapped here; other failures, including ones from the writer,
         // propagate as they are, while the finally block still releases the resources.
         throw new ExcepcionTecnica(IDMEN_FRACC_EXP, ExportadorDatos.class.getName(), METODO, ARGS, e, "Ocurrió un problema desconocido al agregar consulta.");
      } finally {
         liberarResultSet(rs);
         liberarStatement(stmt);
         liberarConexion(conex);
      }
   }

   /**
    * completar denominaciones
    */
   public void completarMetaDatos() throws ExcepcionTecnica, ExcepcionFuncional {
      // Runs the same consultor choice, translations and denomination completion as exportar,
      // without adding key columns, running SQL or writing anything.
      boolean usaSuperestructura = this.superEst != null && !this.superEst.equals("");
      ConsultorGenerico consultorG;

      if (!usaSuperestructura || (this.consultor == null || this.consultor.equals(""))) {
         //Se llama al consultor generico con acceso a la bd generica
         consultorG = new BDGenerico();
      } else {
          //Se llama al consultor demandado
          consultorG = Utilidades.obtenerConsultor(this.consultor);
      }

      Consulta cons = null;
      MetaDatos metaDatos = null;
      // The list must be non-null and hold Consulta elements.
      for (Iterator it = this.getListaConsultas().iterator(); it.hasNext();) {
         cons = (Consulta)it.next();
         boolean completarSalida = (cons.getSalida().getCampos().contains("*") || cons.getSalida().getCampos().isEmpty());

         if (completarSalida) {
            // For star or empty outputs, denomination completion is switched off before
            // translation, which exportar does not do, so ParserDenominaciones is skipped unless
            // translation sets the flag again.
            cons.setCompletarDenominaciones(false);
            //Hay que traducir la consulta para saber que tablas de la base genérica son las destino
            cons = consultorG.traducirConsulta(cons);
         }
         metaDatos = consultorG.obtenerEstructura(cons);
         if (cons.isCompletarDenominaciones()) { //Esto se cumplira si en la consulta existe una denominacion o se estan trayendo todos los valores
            ParserDenominaciones.completarDenominaciones(cons, metaDatos);
         }
         //Hay que traducir la consulta para que las tablas origen se correspondan
         //con las tablas destino de la base generica
         cons = consultorG.traducirConsulta(cons);
         // Same refetch rule as exportar: only with denomination completion and no superstructure.
         if (cons.isCompletarDenominaciones() && !usaSuperestructura) {
            metaDatos = consultorG.obtenerEstructura(cons);
         }
      }
   }

   /**
    * Proporciona el exportador
    *
    * @param indicadorExportacionJR
    * @return
    * @throws ExcepcionTecnica
    * @throws ExcepcionFuncional
    */
   private ExportadorGenerico obtenerExportador(int indicadorExportacionJR) throws ExcepcionTecnica, ExcepcionFuncional {
      final String METODO = "obtenerExportador()";
      ExportadorGenerico exp = null;
      // Loads the writer by name from this package, for example format CSV gives ExportadorCSV;
      // any failure, including a missing class or a failed JR cast, becomes FRACC.EXP.FUN.001 with
      // the format as argument.
      try {
         // crear el exportador
         Class nombreClaseExportador = Class.forName(this.getPaquete() + "Exportador" + this.getFormato());
         // Only the MDB writer takes a constructor argument, the separator as a one-character
         // string such as ";"; the other writers need a public no-argument constructor.
         if (this.getFormato().toLowerCase().equals("mdb")) {
            exp = (ExportadorGenerico)nombreClaseExportador.getConstructor(new Class[]{
            String.class}).newInstance(new Object[]{
            (String.valueOf(this.getSeparadorColumnasCSV()))});
         } else {
            exp = (ExportadorGenerico)nombreClaseExportador.newInstance();
         }
         /** Exportación a través de JR */
         if (indicadorExportacionJR == EXPORTACION_A_TRAVES_DE_JR) {
            ((ExportadorJR)exp).setInformeDinamico(this.informeDinamico);
            ((ExportadorJR)exp).setPrevisualizarInforme(this.previsualizarInforme);
         }
      } catch (Exception e) {
         throw new ExcepcionFuncional("FRACC.EXP.FUN.001", new String[]{
         this.getFormato()}, ExportadorDatos.class.getName(), METODO, e, "");
      }

      // Path, version and format are set on each writer after construction, before callers open
      // the document.
      exp.setPath(this.getFicheroDestino());
      exp.setVersion(this.getVersion());
      exp.setFormato(this.getFormato());
      return exp;
   }

   public String getSuperEst() {
      return superEst;
   }

   public void setSuperEst(String superEst) {
      this.superEst = superEst;
   }

   public String getConsultor() {
      return consultor;
   }

   public void setConsultor(String consultor) {
      this.consultor = consultor;
   }

   public void setTipoEscala(String tipoEscala) {
      this.tipoEscala = tipoEscala;
   }

   public String getTipoEscala() {
      return tipoEscala;
   }

   public void setEscala(String escala) {
      this.escala = escala;
   }

   public String getEscala() {
      return escala;
   }

   public void setFormatoViaJR(String formatoViaJR) {
      this.formatoViaJR = formatoViaJR;
   }

   public String getFormatoViaJR() {
      return this.formatoViaJR;
   }

   public void setInformeDinamico(Informe informeDinamico) {
      this.informeDinamico = informeDinamico;
   }

   public Informe getInformeDinamico() {
      return this.informeDinamico;
   }

   public void setPrevisualizarInforme(Boolean previsualizarInforme) {
      this.previsualizarInforme = previsualizarInforme;
   }

    /**
    * Establece el separador de columnas que se usar&aacute; en la exportación a CSV
    *
    * @param separadorColumnasCSV
    */
   public void setSeparadorColumnasCSV(char separadorColumnasCSV) {
      this.separadorColumnasCSV = separadorColumnasCSV;
   }

    /**
    * Recupera el separador de columnas que se usar&aacute; en la exportación a CSV
    *
    * @return
    */
   public char getSeparadorColumnasCSV() {
      return separadorColumnasCSV;
   }

    /**
    * Determina si un campo es mostrable o no
    *
    * @param cons
    * @param prop
    * @return
    */
   private Boolean isCampoNoMostrable(Consulta cons, MetaPropiedad prop) {
      // A column is hidden when its property is not consultable or falls outside the original
      // output selection, unless a denomination brought it in. With listed fields, only those are
      // shown; with a leading star, every consultable property; with an empty original output,
      // those consultable by default.
      final boolean salidaOriginalTraeCampos = !cons.getSalidaOriginal().isEmpty() && !"*".equals(cons.getSalidaOriginal().get(0));
      final boolean campoVieneEnSalida = cons.getSalidaOriginal().contains(prop.getCodigo());
      final boolean salidaTraeAsterisco = !cons.getSalidaOriginal().isEmpty() && "*".equals(cons.getSalidaOriginal().get(0));
      final boolean incluidoPorDenominacion = cons.getSalidaIncluidaPorDenominacionl().contains(prop.getCodigo());

      // Example: original output [A, B] and consultable property C not listed:
      // salidaOriginalTraeCampos is true, campoVieneEnSalida false, so the inner test fails and C
      // is hidden, while A in the same query is shown.
      final boolean esNoMostrable = !prop.isConsultable() || !((salidaOriginalTraeCampos && campoVieneEnSalida) ||
            (!salidaOriginalTraeCampos && salidaTraeAsterisco && prop.isConsultable()) || (!salidaOriginalTraeCampos &&
            !salidaTraeAsterisco && prop.isConsultablePorDefecto()));

      // Inclusion through a denomination overrides both reasons for hiding, including a property
      // that is not consultable.
      return esNoMostrable && !incluidoPorDenominacion;
   }
}
