package ip2.comun.consultores.negocio;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.estructuras.accesobd.OperadorAccesoBD;
import ip2.comun.estructuras.je.negocio.ConsultorJerarquia;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

/**
 * Consultor para consultas a entidades jerárquicas.
 */
public class ConsultorJerarquico implements ConsultorGenerico {

    private static final String ESTA_CLASE = ConsultorJerarquico.class.getName();

    /**
     * Ejecuta la consulta.
     * @param consulta La consulta lógica.
     * @param nombreEntidad El nombre de la entidad a consultar.
     * @param bean El bean de estado.
     * @return Estructura con los resultados de la consulta.
     * @throws ExcepcionFuncional Si hay error en la ejecución.
     */
    @Override
    public MetaDatos ejecutarConsulta(Consulta consulta, String nombreEntidad, BeanGenerico bean) throws ExcepcionFuncional {
        final ConsultorJerarquia neg = new ConsultorJerarquia();
        // The first element of the tablas fields is passed as the table. An empty set throws
        // NoSuchElementException, and a non-String element throws ClassCastException.
        return neg.ejecutarConsulta(consulta, consulta.getTablas().getCampos().iterator().next(), nombreEntidad, bean);
    }

    /**
     * Obtiene la estructura de la consulta.
     * @param consulta La consulta lógica.
     * @return Estructura con los resultados de la consulta.
     * @throws ExcepcionFuncional Si hay error en la ejecución.
     */
    @Override
    public MetaDatos obtenerEstructura(Consulta consulta) throws ExcepcionFuncional {
        final ConsultorJerarquia neg = new ConsultorJerarquia();
        // Same choice of first table as in ejecutarConsulta, with the same failure when the set is
        // empty.
        return neg.obtenerMetaDatos(consulta.getCodigoSE(), consulta.getTablas().getCampos().iterator().next(), consulta.getTablas(), consulta.isCompletarDenominaciones());
    }

    /**
     * Obtiene la estructura de la consulta y traducir la consulta.
     * @param consulta La consulta lógica.
     * @param traducirConsulta Hay que traducir la consulta.
     * @return Estructura con los resultados de la consulta.
     * @throws ExcepcionFuncional Si hay error en la ejecución.
     */
    public MetaDatos obtenerEstructura(Consulta consulta, Boolean traducirConsulta) throws ExcepcionFuncional {
        final ConsultorJerarquia neg = new ConsultorJerarquia();
        MetaDatos md = null;

        // traducirConsulta is unboxed, so null throws NullPointerException. Both branches load the
        // same metadata.
        if (!traducirConsulta) {
            md = neg.obtenerMetaDatos(consulta.getCodigoSE(), consulta.getTablas().getCampos().iterator().next(), consulta.getTablas(), consulta.isCompletarDenominaciones());
        } else {
            md = neg.obtenerMetaDatos(consulta.getCodigoSE(), 
                    consulta.getTablas().getCampos().iterator().next(), consulta.getTablas(), consulta.isCompletarDenominaciones());
            // Only md is returned. Reassigning the parameter is not visible to the caller, who
            // sees the translation only if the object is changed in place.
            consulta = neg.traducirConsulta(consulta, md, null);
        }

        return md;
    }

    /**
     * Traduce la consulta (pero no la analiza).
     * @param consulta La consulta a traducir.
     * @return La consulta traducida.
     * @throws ExcepcionFuncional Si hay problemas.
     */
    @Override
    public Consulta traducirConsulta(Consulta consulta) throws ExcepcionFuncional {
        final ConsultorJerarquia neg = new ConsultorJerarquia();
        final MetaDatos md = neg.obtenerMetaDatos(consulta.getCodigoSE(), consulta.getTablas().getCampos().iterator().next(), consulta.getTablas(), consulta.isCompletarDenominaciones());
        // The third argument is always null on this path.
        consulta = neg.traducirConsulta(consulta, md, null);
        return consulta;
    }

    /**
     * Contar el número de registros que alberga un objeto <code>Consulta</code>.
     * @param consulta La consulta lógica.
     * @return El número total de registros de la consulta.
     * @throws ExcepcionFuncional Si hay error en la ejecución.
     */
    @Override
    public long contarRegistros(Consulta consulta) throws ExcepcionFuncional {
        try {
            ConsultorJerarquia neg = new ConsultorJerarquia();
            MetaDatos md = neg.obtenerMetaDatos(
                    consulta.getCodigoSE(),
                    consulta.getTablas().getCampos().iterator().next(),
                    consulta.getTablas(),
                    consulta.isCompletarDenominaciones());
            // The consulta has to be processed against its metadata before the count is run.
            consulta.procesa(md);
            OperadorAccesoBD dao = new OperadorAccesoBD();
            return dao.contarRegistros(consulta);
        } catch (ExcepcionTecnica et) {
            throw new ExcepcionFuncional("FRACC.BDG.FUN.001", ESTA_CLASE,
                    "contarRegistros", et, "");
        }
    }
}
