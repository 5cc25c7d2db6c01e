package ip2.comun.consultores.negocio;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.estructuras.accesobd.OperadorAccesoBD;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.se.negocio.ConsultorSuperEstructura;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

/**
 * Consultor para consultas a superestructuras.
 */
public class ConsultorSuperEstructural implements ConsultorGenerico {

    private static final String ESTA_CLASE = ConsultorSuperEstructural.class.getName();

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
        final ConsultorSuperEstructura neg = new ConsultorSuperEstructura();
        // nombreEntidad is passed straight through, and the code of the super-structure is not set
        // here.
        return neg.ejecutarConsulta(consulta, nombreEntidad, bean);
    }

    /**
     * Obtiene la estructura de la consulta.
     * @param consulta La consulta lógica.
     * @return Estructura con los resultados de la consulta.
     * @throws ExcepcionFuncional Si hay error en la ejecución.
     */
    @Override
    public MetaDatos obtenerEstructura(Consulta consulta) throws ExcepcionFuncional {
        final ConsultorSuperEstructura neg = new ConsultorSuperEstructura();
        return neg.obtenerMetaDatos(consulta.getCodigoSE(), consulta.getTablas(), consulta.isCompletarDenominaciones());
    }

    /**
     * Obtiene la estructura de la consulta y traducir la consulta.
     * @param consulta La consulta lógica.
     * @param traducirConsulta Hay que traducir la consulta.
     * @return Estructura con los resultados de la consulta.
     * @throws ExcepcionFuncional Si hay error en la ejecución.
     */
    public MetaDatos obtenerEstructura(Consulta consulta, Boolean traducirConsulta) throws ExcepcionFuncional {
        final ConsultorSuperEstructura neg = new ConsultorSuperEstructura();
        final MetaDatos md = neg.obtenerMetaDatos(consulta.getCodigoSE(), consulta.getTablas(), consulta.isCompletarDenominaciones());

        // Comparing the Boolean with true unboxes it, so null throws NullPointerException.
        if (traducirConsulta == true) {
            // Only md is returned. The caller sees the translation only if neg.traducirConsulta
            // changes the passed object in place.
            consulta = neg.traducirConsulta(consulta, md);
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
        final ConsultorSuperEstructura neg = new ConsultorSuperEstructura();
        final MetaDatos md = neg.obtenerMetaDatos(consulta.getCodigoSE(), consulta.getTablas(), consulta.isCompletarDenominaciones());
        // Each call loads the metadata again; nothing is cached between calls.
        consulta = neg.traducirConsulta(consulta, md);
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
            ConsultorSuperEstructura neg = new ConsultorSuperEstructura();
            MetaDatos md = neg.obtenerMetaDatos(
                    consulta.getCodigoSE(),
                    consulta.getTablas(),
                    consulta.isCompletarDenominaciones());
            // The consulta is processed against the metadata first, so the count runs on the
            // translated structure.
            consulta.procesa(md);
            OperadorAccesoBD dao = new OperadorAccesoBD();
            return dao.contarRegistros(consulta);
        } catch (ExcepcionTecnica et) {
            throw new ExcepcionFuncional("FRACC.BDG.FUN.001", ESTA_CLASE,
                    "contarRegistros", et, "");
        }
    }
}
