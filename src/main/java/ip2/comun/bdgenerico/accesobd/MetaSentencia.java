/*
 * Mutable description of a SQL statement held as delimited strings: tables, value fields,
 * conditions, orderings, aggregation, joins and a free SQL filter. It also carries an action type,
 * a row limit, a logging flag and a user code. The constructor sets the five core values, fills
 * aggregation, joins and filter with empty strings, and sets the row limit to "500". The AsList
 * methods split the strings with Cadena.toList, and concatenarFiltros merges two filter strings.
 */
package ip2.comun.bdgenerico.accesobd;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.utilidades.formateo.Cadena;

import java.util.ArrayList;

import org.apache.commons.lang.builder.ToStringBuilder;

public class MetaSentencia {
    
    /**
     * Action type codes for tipoAccion; the constructor stores whatever string it receives without
     * checking it against them.
     */
    public final static String TIPO_ACCION_ALTA                = "A";
    public final static String TIPO_ACCION_MODIFICACION        = "M";
    public final static String TIPO_ACCION_ALTA_MODIFICACION   = "AM";
    public final static String TIPO_ACCION_BAJA                = "B";
    public final static String TIPO_ACCION_CONSULTA            = "C";
    
   /**
    * Not referenced in this class. The constructor's default row limit is the literal "500", so
    * changing this constant alone leaves that default unchanged.
    */
   public final static int MAX_REGISTROS_A_DEVOLVER = 500;
   
   public final static String MAX_REGISTROS_UNO = "1";
   
   public final static String MAX_REGISTROS_AL_MENOS_UNO = "1N";
   
   public final static String MAX_REGISTROS_CERO_O_MAS = "0N";
   
    private String tipoAccion;

    private String tablas;
    private String camposValor;
    private String condiciones;
   
    private String ordenamientos;

    private String agregacion;

    private String joins;

    private String filtroSql;

    private String maxRegistros;

    /**
     * Both flags start false; BDGenerico forwards logHabilitado to the DAO with each update.
     */
    private boolean logHabilitado = false;

    private boolean selectDistinct = false;

    /**
     * Read back through getUsuario, not a getCodUsuario; BDGenerico parses it with
     * Integer.valueOf.
     */
    private String codUsuario;
    
    private String codSuperEstructura;
    
    public MetaSentencia(String tablas, String camposValor, String condiciones, String ordenamientos, String tipoAccion) 
    throws ExcepcionTecnica {
        super();
        this.tablas       = tablas;
        this.camposValor  = camposValor;
        this.condiciones  = condiciones;
        this.ordenamientos= ordenamientos;
        setAgregacion("");
        setTipoAccion(tipoAccion);
        setJoins("");
        setFiltroSql("");
        setMaxRegistros("500");
    }


    public final String getTablas()
    {
        return tablas;
    }

    public final void setTablas(String newTablas)
    {
        tablas = newTablas;
    }

    /**
     * Tables and orderings are split on commas, while value fields, conditions and aggregation are
     * split on "|".
     */
    public final ArrayList getTablasAsList() {
        return Cadena.toList(this.tablas, ",");
    }

    public final String getCamposValor()
    {
        return camposValor;
    }
    
    public final void setCamposValor(String newCamposValor)
    {
        camposValor = newCamposValor;
    }


    public final ArrayList getCamposValorAsList() {
        return Cadena.toList(this.camposValor, "|");
    }



    public final String getCondiciones()
    {
        return condiciones;
    }

    public final void setCondiciones(String newCondiciones)
    {
        condiciones = newCondiciones;
    }

    public final ArrayList getCondicionesAsList() {
        return Cadena.toList(this.condiciones, "|");
    }


    public final String getOrdenamientos()
    {
        return ordenamientos;
    }
    
    public final ArrayList getOrdenamientosAsList() {
        return Cadena.toList(this.ordenamientos, ",");
    }

   
    public final void setOrdenamientos(String newOrdenamientos)
    {
        ordenamientos = newOrdenamientos;
    }

    public final String getAgregacion()
    {
        return agregacion;
    }


    public final ArrayList getAgregacionAsList() {
        return Cadena.toList(this.agregacion, "|");
    }

    public final void setAgregacion(String newAgregacion)
    {
        agregacion = newAgregacion;
    }

    public String getJoins() {
        return joins;
    }

    public final void setJoins(String newJoins) {
        joins = newJoins;
    }

    public final String getFiltroSql()
    {
        return filtroSql;
    }

    public final void setFiltroSql(String newFiltroSql)
    {
        filtroSql = newFiltroSql;
    }

    public final String getTipoAccion()
    {
        return tipoAccion;
    }

    public final void setTipoAccion(String newTipoAccion)
    {
        tipoAccion = newTipoAccion;
    }

    public final String getMaxRegistros()
    {
        return maxRegistros;
    }

    public final void setMaxRegistros(String newMaxRegistros)
    {
        maxRegistros = newMaxRegistros;
    }

    public final boolean isLogHabilitado() {
        return logHabilitado;
    }

    public final void setLogHabilitado(boolean newLog) {
        logHabilitado = newLog;
    }

    public boolean isSelectDistinct() {
        return selectDistinct;
    }

    public void setSelectDistinct(boolean selectDistinct) {
        this.selectDistinct = selectDistinct;
    }


    public final String getUsuario() {
        return codUsuario;
    }

    public final void setCodUsuario(String newCodUsuario) {
        codUsuario = newCodUsuario;
    }
    
    
    public String getCodSuperEstructura() {
		return codSuperEstructura;
	}

	public void setCodSuperEstructura(String newCodSuperEstructura) {
		this.codSuperEstructura = newCodSuperEstructura;
	}

	/**
	 * Reflection lists every field with its value, wrapped as {class name >>> [...]}.
	 */
	public String toString() {
      return (new StringBuffer())
        .append("{").append(this.getClass().getName()).append(" >>> [")
        .append(ToStringBuilder.reflectionToString(this))
        .append("]}")
        .toString();
    }
    
    /**
     * Joins the non-empty filters with "|", the separator getCondicionesAsList splits on, and
     * skips null and "" so no stray separator appears. For example, ("a=1", "b=2") gives
     * "a=1|b=2", (null, "b=2") gives "b=2", and two empty inputs give "".
     */
    public final static String concatenarFiltros(String filtro1, String filtro2) {
        StringBuffer filtroSb = new StringBuffer();
        
        if (filtro1 != null && !filtro1.equals("")) {
            filtroSb.append(filtro1);
        }
        
        if (filtro2 != null && !filtro2.equals("")) {
            if (filtroSb.length() > 0)
                filtroSb.append("|");
            filtroSb.append(filtro2);
        }
        
        return filtroSb.toString();
    }
    
    
}
