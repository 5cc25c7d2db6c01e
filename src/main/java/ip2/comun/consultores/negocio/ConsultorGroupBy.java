package ip2.comun.consultores.negocio;

import ip2.comun.consultores.negocio.utilidades.ParserDenominaciones;
import ip2.comun.consultores.negocio.utilidades.ParserFechas;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.se.negocio.ConsultorSuperEstructura;
import ip2.comun.estructuras.utilidades.Utilidades;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.trazas.negocio.Traza;

import java.util.Date;
import java.util.List;

/**
 * Consultor para consultas GROUP BY de súper estructuras que pueden
 * intervenir en una consulta (SPCE).
 */
public class ConsultorGroupBy implements IConsultorSPCE {

    /** El nombre de esta clase. */
    private static final String ESTA_CLASE = ConsultorGroupBy.class.getName();

    /** Trazas. */
    private Traza traza = new Traza(ConsultorGroupBy.class);

    /**
     * Traducir la consulta.
     * @param consulta La consulta lógica.
     * @param codigoSE Súper estructura.
     * @param fechaInicial Fecha inicial.
     * @param fechaFinal Fecha final.
     * @param atributoFechas Campo con el atributo fecha.
     * @return La consulta traducida.
     * @throws ExcepcionFuncional Si hay error.
     */
    @Override
    public Consulta traducirConsulta(Consulta consulta, String codigoSE, Date fechaInicial, Date fechaFinal, String atributoFechas) throws ExcepcionFuncional {
        // Any failure, including an ExcepcionFuncional thrown by the overload below, is wrapped
        // again with the same code.
        try {
            // Primero obtenemos metadatos
            final ConsultorSuperEstructural neg = new ConsultorSuperEstructural();
            // Must run before obtenerEstructura, which reads the code of the super-structure from
            // the consulta itself. The caller's consulta is changed here.
            consulta.setCodigoSE(codigoSE);
            final MetaDatos md = neg.obtenerEstructura(consulta);

            // Traducir la consulta
            consulta = this.traducirConsulta(consulta, md, fechaInicial, fechaFinal, atributoFechas);

            // Runs only after translation, so processing sees the added order fields, dates and
            // tables.
            consulta.procesa(md);
            return consulta;
        } catch (Exception e) {
            throw new ExcepcionFuncional("FRACC.BDG.FUN.001", ESTA_CLASE,
                    "traducirConsulta", e, "");
        }
    }

    /**
     * Traducir la consulta.
     * @param consulta La consulta lógica.
     * @param md Los metadatos.
     * @param fechaInicial Fecha inicial.
     * @param fechaFinal Fecha final.
     * @param atributoFechas El campo fecha.
     * @return La consulta traducida.
     * @throws ExcepcionFuncional Si hay error.
     */
    public Consulta traducirConsulta(Consulta consulta, MetaDatos md, Date fechaInicial, Date fechaFinal, String atributoFechas) throws ExcepcionFuncional {
        try {
            // Para las consultas agrupadas, la cláusula ORDER BY
            // tiene los campos ordenables del GROUP BY

            // Obtener un vector con los campos ordenables.
            final List orden = md.devolverPropiedadesOrdenables(true, false);

            // Quedarse solo con los campos de la agregación
            orden.retainAll(consulta.getAgregacion().getCampos());

            // The fields are added after any order fields already set. Nothing is checked for
            // duplicates.
            consulta.getOrden().getCampos().addAll(orden);

            // Poner el modo OBLIGATORIO del GROUPBY
            consulta.getSalida().setTratarComoGroupBy(true);

            // Completar fechas
            if (fechaInicial != null || fechaFinal != null) {
                // Runs when at least one date is given, so the other date may reach the parser as
                // null.
                ParserFechas.completarFechas(consulta, md, fechaInicial, fechaFinal, atributoFechas);
            }

            // Completar las denominaciones
            if (consulta.isCompletarDenominaciones()) {
                ParserDenominaciones.completarDenominaciones(consulta, md);
            }

            // Añadir al grupo de tablas de la consulta las tablas utilizadas
            // en la agrupación, filtro, ordenación y salida.
            Utilidades.addAllSinRepetidos(consulta.getTablas().getCampos(), consulta.inspeccionarTablasUtilizadas());

            return consulta;

        } catch (Exception e) {
            throw new ExcepcionFuncional("FRACC.BDG.FUN.001", ESTA_CLASE,
                    "traducirConsulta", e, "");
        }
    }

    /**
     * Ejecutar consulta GROUP BY sobre SPCE.
     * @param consulta La consulta lógica.
     * @param codigoSE Súper estructura.
     * @param fechaInicial Fecha inicial.
     * @param fechaFinal Fecha final.
     * @param atributoFechas Campo de la tabla con las fechas.
     * @param bean El bean de estado.
     * @return Estructura con los resultados de la consulta.
     * @throws ExcepcionFuncional Si hay error en la ejecución.
     */
    @Override
    public MetaDatos ejecutarConsulta(Consulta consulta, String codigoSE, Date
            fechaInicial, Date fechaFinal, String atributoFechas, BeanGenerico bean)
            throws ExcepcionFuncional {
        traza.entradaMetodo("", "ejecutarConsulta");

        try {
            // Primero obtenemos metadatos y, después, la traducción.
            final ConsultorSuperEstructura neg = new ConsultorSuperEstructura();
            // The metadata uses the codigoSE parameter directly. Unlike traducirConsulta, this
            // path does not store codigoSE in the consulta.
            final MetaDatos md = neg.obtenerMetaDatos(codigoSE, consulta.getTablas(), consulta.isCompletarDenominaciones());

            // Traducir la consulta
            consulta = this.traducirConsulta(consulta, md, fechaInicial, fechaFinal, atributoFechas);

            // Ejecutar consulta pasando la source "SPCE" del consultor
            neg.ejecutarConsulta(consulta, md, "SPCE", bean);

            // The exit trace is written only on success. On failure, the exception below leaves
            // without it.
            traza.salidaMetodo("", "ejecutarConsulta");
            return md;
        } catch (Exception e) {
            // The consulta travels as an argument of the exception so the error carries the query
            // that failed.
            final Object[] args = {consulta};
            throw new ExcepcionFuncional("FRACC.BDG.FUN.001",
                    ESTA_CLASE, "obtenerEstructura", args, e, "");
        }
    }
}
