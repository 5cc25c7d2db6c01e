/*
 * Database access facade with two families of entry points. Metadata-driven calls built from
 * MetaSentencia or Consulta load table metadata through ConsultorMetaEstructura, translate or
 * process the statement with it and hand it to OperadorAccesoBD. Raw-SQL calls go straight to
 * OperadorBD. Each call creates its own helper instances, so nothing is shared between calls; the
 * metadata path rethrows technical errors as ExcepcionFuncional with a message code, while the
 * raw-SQL methods let ExcepcionTecnica through.
 */
package ip2.comun.bdgenerico.accesobd;

import ip2.comun.consultores.negocio.ConsultorGenerico;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.estructuras.accesobd.OperadorAccesoBD;
import ip2.comun.estructuras.me.negocio.ConsultorMetaEstructura;
import ip2.comun.estructuras.negocio.metadatos.Actualizacion;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class BDGenerico implements ConsultorGenerico {
    
    private static final String ESTA_CLASE = BDGenerico.class.getName();
    
     
    /**
     * The MetaSentencia overloads call this and discard the MetaDatos it returns, handing back the
     * bean instead.
     */
    public MetaDatos ejecutarConsulta(Consulta consulta, String nombreConsulta, BeanGenerico bean)
            throws ExcepcionFuncional {
        ConsultorMetaEstructura neg = new ConsultorMetaEstructura();
        return neg.ejecutarConsulta(consulta, nombreConsulta, bean);
    }
    
    public MetaDatos obtenerEstructura(Consulta consulta) throws ExcepcionFuncional {
        return obtenerEstructura(consulta, Boolean.FALSE);
    }
    
    
    /**
     * With false, metadata is built from the table list alone; with true, the whole Consulta
     * object is handed over instead.
     */
    public MetaDatos obtenerEstructura(Consulta consulta, Boolean traducirConsulta) throws ExcepcionFuncional {
        MetaDatos md = null;
        ConsultorMetaEstructura neg = new ConsultorMetaEstructura();
        if (!traducirConsulta) {
            md = neg.obtenerMetaDatos(consulta.getTablas());
        } else {
            md = neg.obtenerMetaDatos(consulta);
        }
        return md;
    }
    
    
    /**
     * Metadata for the query's tables must be loaded first because the consultor's translation
     * takes it as input; the translated Consulta is returned in place of the one passed in.
     */
    public Consulta traducirConsulta(Consulta consulta) throws ExcepcionFuncional {
        ConsultorMetaEstructura neg = new ConsultorMetaEstructura();
        MetaDatos md = neg.obtenerMetaDatos(consulta.getTablas());
        consulta = neg.traducirConsulta(consulta, md);
        return consulta;
    }
    
    /**
     * Rows are counted on the translated query; a technical failure is rethrown with code
     * FRACC.BDG.FUN.001.
     */
    public long contarRegistros(Consulta consulta) throws ExcepcionFuncional {
        try {
            consulta = this.traducirConsulta(consulta);
            OperadorAccesoBD dao = new OperadorAccesoBD();
            return dao.contarRegistros(consulta);
        } catch (ExcepcionTecnica et) {
            throw new ExcepcionFuncional("FRACC.BDG.FUN.001", ESTA_CLASE, "traducirSentencia", et, "");
        }
    }
    
    public BeanGenerico ejecutarConsulta(MetaSentencia consulta, String nombreConsulta)
            throws ExcepcionFuncional {
        return ejecutarConsulta(consulta, nombreConsulta, new BeanGenerico());
    }
    
    /**
     * Wraps the sentence in a Consulta and runs it against the caller's bean; that same bean
     * instance is returned.
     */
    public BeanGenerico ejecutarConsulta(MetaSentencia sentencia, String nombreConsulta, BeanGenerico bean)
            throws ExcepcionFuncional {
        
        try {
            Consulta consulta = new Consulta(sentencia);
            ejecutarConsulta(consulta, nombreConsulta, bean);
            return bean;
        } catch (ExcepcionTecnica et) {
            throw new ExcepcionFuncional("FRACC.BDG.FUN.001", ESTA_CLASE, "ejecutarActualizacion", et, "");
        }
    }
    
    
    public BeanGenerico ejecutarConsultas(Hashtable consultas) throws ExcepcionFuncional {
        return ejecutarConsultas(consultas, new BeanGenerico());
    }
    
    
    /**
     * Every entry runs into one shared bean, in Hashtable key order, which is not insertion order.
     * If a later query throws, results from earlier ones stay in the bean.
     */
    public BeanGenerico ejecutarConsultas(Hashtable consultas, BeanGenerico bean) throws ExcepcionFuncional {

        String nombreCons = null;
        MetaSentencia cons = null;
        Iterator it = consultas.keySet().iterator();
        while (it.hasNext()) {
            nombreCons = (String)it.next();
            cons = (MetaSentencia)consultas.get(nombreCons);
            this.ejecutarConsulta(cons, nombreCons, bean);
        }
        
        return bean;
    }
    
    /**
     * Metadata is loaded and applied with procesa before the DAO runs the update. A null user code
     * is passed as null; any other value must parse as an integer.
     */
    public int ejecutarActualizacion(MetaSentencia sentencia) throws ExcepcionFuncional {
        try {
            Actualizacion actualizacion = new Actualizacion(sentencia);
            ConsultorMetaEstructura neg = new ConsultorMetaEstructura();
            MetaDatos md = neg.obtenerMetaDatos(actualizacion.getTablas());
            actualizacion.procesa(md);
            OperadorAccesoBD dao = new OperadorAccesoBD();
            return dao.ejecutarActualizacion(actualizacion, sentencia.isLogHabilitado(), (sentencia.getUsuario() == null ? null : Integer.valueOf(sentencia.getUsuario())));
        } catch (ExcepcionTecnica et) {
            String codigoMensaje = "FRACC.BDG.FUN.001";
            // ORA-00001 is Oracle's unique-constraint violation, so a duplicate key gets its own
            // code FRACC.BDG.FUN.002.
            if (et.getExcepcionEncapsulada().getMessage().startsWith("ORA-00001")) {
                codigoMensaje = "FRACC.BDG.FUN.002";
            }
            throw new ExcepcionFuncional(codigoMensaje, ESTA_CLASE, "ejecutarActualizacion", et, "");
        }
    }
    
    
    /**
     * Each entry is processed against its own table metadata, then all go to the DAO in one call
     * under their original names. The log flag and user code sent come from the last sentence
     * enumerated, and every user code must parse as an integer. Unlike the single update, every
     * technical error maps to FUN.001.
     */
    public Hashtable ejecutarActualizaciones(Hashtable actualizaciones) throws ExcepcionFuncional {
        
        try {

            boolean generarLog = false;
            Integer codUsuario = null;
            
            String nombreAct = null;
            MetaSentencia sentencia = null;
            Actualizacion actualizacion = null;
            MetaDatos md = null;
            Hashtable actualizacionesTraducidas = new Hashtable();
            Enumeration en = actualizaciones.keys();
            while (en.hasMoreElements()) {
                nombreAct = (String)en.nextElement();
                sentencia = (MetaSentencia)actualizaciones.get(nombreAct);
                generarLog = sentencia.isLogHabilitado();
                codUsuario = Integer.valueOf(sentencia.getUsuario());
                actualizacion = new Actualizacion(sentencia);
                ConsultorMetaEstructura neg = new ConsultorMetaEstructura();
                md = neg.obtenerMetaDatos(actualizacion.getTablas());
                actualizacion.procesa(md);
                actualizacionesTraducidas.put(nombreAct, actualizacion);
            }
            
            OperadorAccesoBD dao = new OperadorAccesoBD();
            return dao.ejecutarActualizaciones(actualizacionesTraducidas, sentencia.isLogHabilitado(), Integer.valueOf(sentencia.getUsuario()));
        } catch (ExcepcionTecnica et) {
            throw new ExcepcionFuncional("FRACC.BDG.FUN.001", ESTA_CLASE, "ejecutarActualizaciones", et, "");
        }
    }
    
    
    
     
  
    
     public BeanGenerico ejecutarConsulta(String consultaSql, 
                                          String nombreConsulta)
     throws ExcepcionTecnica {
     	
     	return ejecutarConsulta(consultaSql, nombreConsulta, new BeanGenerico());
     
     }
  
  
    /**
     * A null bean is replaced by a new one, and the method returns the reference OperadorBD gives
     * back rather than the argument.
     */
    public BeanGenerico ejecutarConsulta(String consultaSql, 
                                          String nombreConsulta,
                                          BeanGenerico bean)
    throws ExcepcionTecnica {
        
        if (bean == null) {
            bean = new BeanGenerico();
        }
    
        OperadorBD operador = new OperadorBD();
        bean = operador.ejecutarConsulta(consultaSql, 
                                         nombreConsulta,
                                         bean);
        
        return bean;
    
    }
    
    

        
    public BeanGenerico ejecutarConsulta(String consultaSql, 
                                          String nombreConsulta,
                                          Vector listaCampos)
    throws ExcepcionTecnica {
        
        return ejecutarConsulta(consultaSql, 
                                nombreConsulta,
                                listaCampos,
                                new BeanGenerico());
    }
    
    
    /**
     * Same as the overload without a field list; the list is forwarded unchanged.
     */
    public BeanGenerico ejecutarConsulta(String consultaSql, 
                                          String nombreConsulta,
                                          Vector listaCampos,
                                          BeanGenerico bean)
    throws ExcepcionTecnica {
    
        if (bean == null) {
            bean = new BeanGenerico();
        }
    
        OperadorBD operador = new OperadorBD();
        bean = operador.ejecutarConsulta(consultaSql,
                                         nombreConsulta,
                                         listaCampos,
                                         bean);
        
        return bean;
        
    }
    
    
    /**
     * No metadata lookup or translation happens here; the result is OperadorBD's count of updated
     * rows.
     */
    public int ejecutarActualizacion (String actualizacionSql, String maxRegistrosActualizables)
     throws ExcepcionTecnica {
        OperadorBD operador = new OperadorBD();
        int numRegActualizados = operador.ejecutarActualizacion(actualizacionSql, maxRegistrosActualizables);
        return numRegActualizados;
    }
    

    public int ejecutarActualizacion (String actualizacionSql,
                                       String maxRegistrosActualizables,
                                       boolean indLog,
                                       String tipoAccion,
                                       String codigotabla,
                                       String codigoUsuario)
     throws ExcepcionTecnica {
        OperadorBD operador = new OperadorBD();
        int numRegActualizados = operador.ejecutarActualizacion(actualizacionSql, 
                                                                maxRegistrosActualizables,
                                                                indLog,
                                                                tipoAccion,
                                                                codigotabla,
                                                                codigoUsuario);
        return numRegActualizados;
    }
    
        
    
    
    /**
     * The whole table goes to OperadorBD in one call, and its result table is returned as is.
     */
    public Hashtable ejecutarActualizacionesSQL(Hashtable actualizaciones) 
    throws ExcepcionTecnica {        
        
        OperadorBD operador = new OperadorBD();
        
        return operador.ejecutarActualizaciones(actualizaciones);

    }  
    

   
}
