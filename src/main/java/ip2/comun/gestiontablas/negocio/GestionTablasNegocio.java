package ip2.comun.gestiontablas.negocio;

import ip2.comun.bdgenerico.accesobd.BDGenerico;
import ip2.comun.consultores.negocio.ConsultorGenerico;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.filtros.utilidades.Utilidades;

import java.util.Collection;
import java.util.Iterator;

/**
 * Entidad  de negocio  que posee  métodos generales  para obtener  información de  las tablas  de la
 * fracci&oacute;n independientemente de las tuplas concretas de cada una de ellas.
 * 
 */
public class GestionTablasNegocio {

  // Constantes privadas

  /** &Eacute;sta clase. Usado en los bloques de captura como dato informativo. */
  private static final String ESTA_CLASE = GestionTablasNegocio.class.getName();

  /**
   *  Obtiene una lista de las diferentes tablas de las cuales s&oacute;lo los c&oacute;digos y las descripciones
   * abreviadas. Permite proporcionar un filtro para incluir tablas o no en el resultado.
   * 
   */
  public BeanGenerico obtenerListaTablas(final Collection listaTipos, final Collection listaTablas,
      final Collection listaRestricciones) throws ExcepcionFuncional {
    BeanGenerico salida = null; // La lista obtenida como resultado.
    StringBuffer sentencia = null; // La sentencia BD para la consulta.
    StringBuffer filtro = null; // El filtro que restringe el conjunto de tablas.
    Iterator iterador = null; // Iterador para recorrer las listas de parámetros.

    // Se construye el filtro para la consulta.
    filtro = new StringBuffer();
    // Codes are OR-ed inside one parenthesised group, and the three groups are joined with AND. A
    // table must match one listed code and one listed type, and must be none of the restricted
    // codes. A null or empty collection adds no condition. Elements are cast to String.
    if (listaTablas != null && !listaTablas.isEmpty()) {
      filtro.append("(");
      iterador = listaTablas.iterator();
      while (iterador.hasNext()) {
        // A value such as O'X is written as 'O''X'. A null element is appended as the text null,
        // giving CODTB='null'.
        filtro.append("TBTABLAS.CODTB='").append(escaparLiteral((String) iterador.next())).append("'");
        if (iterador.hasNext()) {
          filtro.append(" OR ");
        }
      }
      filtro.append(")");
    } // if (listaTablas != null && !listaTablas.isEmpty())
    if (listaTipos != null && !listaTipos.isEmpty()) {
      // AND is added only after an earlier group, so the filter never starts with it.
      if (filtro.length() > 0) {
        filtro.append(" AND ");
      }
      filtro.append("(");
      iterador = listaTipos.iterator();
      while (iterador.hasNext()) {
        filtro.append("TBTABLAS.INDTPGESTB='").append(escaparLiteral((String) iterador.next())).append("'");
        if (iterador.hasNext()) {
          filtro.append(" OR ");
        }
      }
      filtro.append(")");
    } // if (listaTipos != null && !listaTipos.isEmpty())
    if (listaRestricciones != null && !listaRestricciones.isEmpty()) {
      if (filtro.length() > 0) {
        filtro.append(" AND ");
      }
      filtro.append("(");
      iterador = listaRestricciones.iterator();
      while (iterador.hasNext()) {
        // Exclusions must all hold: {A,B} gives (TBTABLAS.CODTB<>'A' AND TBTABLAS.CODTB<>'B').
        filtro.append("TBTABLAS.CODTB<>'").append(escaparLiteral((String) iterador.next())).append("'");
        if (iterador.hasNext()) {
          filtro.append(" AND ");
        }
      }
      filtro.append(")");
    } // if (listaRestricciones != null && !listaRestricciones.isEmpty())

    // Se construye la sentencia.
    sentencia = new StringBuffer();
    // The quoted aliases keep the exact case ID and DESC in the result columns.
    sentencia.append("SELECT TBTABLAS.CODTB \"ID\",TBTABLAS.DENAB \"DESC\" FROM TBTABLAS");
    // Se incluye o no filtrado dependiendo de que sea necesario.
    if (filtro.length() > 0) {
      // With no filter the query returns every table, ordered by DENAB.
      sentencia.append(" WHERE ");
    }
    sentencia.append(filtro).append(" ORDER BY TBTABLAS.DENAB");

    try {
      // Ejecución de la consulta.
      BDGenerico bd = new BDGenerico();
      salida = bd.ejecutarConsulta(sentencia.toString(), "TTBs");
    } catch (final ExcepcionTecnica et) {
      // Database errors reach the caller only as ExcepcionFuncional with code FRACC.GTB.FUN.001.
      throw new ExcepcionFuncional("FRACC.GTB.FUN.001", ESTA_CLASE, "obtenerListaTablas", et, "");
    }

    return salida;
  }

  /**
   *  Obtiene  el contenido  de  una SE  definida,  de acuerdo  con los  criterios  expuestos en  una
   * consulta Consulta. Se permite la posibilidad de utilizar una clase consultora propia para realizar
   * esta tarea.
   * 
   */
  public void obtenerListado(final Consulta consulta, final String nombreConsulta,
      final String claseConsultor, final BeanGenerico bean) throws ExcepcionFuncional {
    ConsultorGenerico consultor; // El consultor a emplear en la operación.
    boolean usaSuperestructura;

    try {
      // A null or empty superstructure code means claseConsultor is ignored and BDGenerico is
      // used. A null consulta fails with NullPointerException, which the ExcepcionTecnica handler
      // does not wrap.
      usaSuperestructura = (consulta.getCodigoSE() != null) && !(consulta.getCodigoSE().equals(""));
      if (usaSuperestructura && (claseConsultor != null) && !(claseConsultor.equals(""))) {
        consultor = Utilidades.obtenerConsultor(claseConsultor);
      } else {
        consultor = new BDGenerico();
      }

      // Ejecución de la consulta.
      consultor.ejecutarConsulta(consulta, nombreConsulta, bean);

    } catch (final ExcepcionTecnica et) {
      final Object[] ARGS =
          new Object[] {consulta, nombreConsulta, claseConsultor, bean};
      throw new ExcepcionFuncional("FRACC.BDG.FUN.001", ESTA_CLASE, "ejecutarSentencia", ARGS, et, "");
    }
  }

  /**
   * Duplica las comillas simples de un valor para incluirlo como literal SQL.
   */
  private static String escaparLiteral(final String valor) {
    // Null passes through unchanged.
    return valor == null ? null : valor.replace("'", "''");
  }
}
