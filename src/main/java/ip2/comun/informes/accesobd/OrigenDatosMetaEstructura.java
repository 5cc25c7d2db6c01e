/*
 * Wraps a Consulta as a database report source: each full constructor turns the query's SQL into
 * both plain SQL and JasperSQL form, takes the parameter values from the query, then builds the
 * name-to-value parameter map. The parent state must be filled in that order, because the map is
 * built from the JasperSQL text and the value list. The row count is got by running a count of the
 * same query.
 */
package ip2.comun.informes.accesobd;

import ip2.comun.bdgenerico.accesobd.BDGenerico;
import ip2.comun.estructuras.accesobd.OperadorAccesoBD;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.exportador.utilidades.Utilidades;
import ip2.comun.trazas.negocio.Traza;

public class OrigenDatosMetaEstructura extends OrigenDatosBD {
    private Consulta consulta;
    private String consultor;
    private MetaDatos metaDatos;

    public OrigenDatosMetaEstructura(Consulta consulta, String consultor, Boolean validacionExistenciaDatosActivada) {
        super(validacionExistenciaDatosActivada);
        // Must run before construirHashMapParametros, which reads the JasperSQL text this sets; a
        // query mixing ? and $P{} placeholders throws IllegalArgumentException here.
        traducirSegunTipoSentencia(consulta.getSQL().getSql());
        this.setValoresParametros(Utilidades.getValoresParametrosFromConsulta(consulta));
        // Values are matched by position: "a = ? AND b = ?" becomes "a = $P{param0} AND b =
        // $P{param1}", giving {param0=first value, param1=second value}. The list needs at least
        // as many values as placeholders, or get(i-1) throws.
        this.setParametros(this.construirHashMapParametros());
        this.consulta = consulta;
        this.consultor = consultor;
    } // FIN: OrigenDatosMetaEstructura

    public OrigenDatosMetaEstructura(Consulta consulta, String consultor, MetaDatos metaDatos, Boolean validacionExistenciaDatosActivada) {
        super(validacionExistenciaDatosActivada);
        traducirSegunTipoSentencia(consulta.getSQL().getSql());
        this.setValoresParametros(Utilidades.getValoresParametrosFromConsulta(consulta));
        this.setParametros(this.construirHashMapParametros());
        this.consulta = consulta;
        this.consultor = consultor;
        this.metaDatos = metaDatos;
    } // FIN: OrigenDatosMetaEstructura

    public OrigenDatosMetaEstructura(Consulta consulta, String consultor) {
        this(consulta, consultor, Boolean.FALSE);
    } // FIN: OrigenDatosMetaEstructura

    public OrigenDatosMetaEstructura(Consulta consulta, Boolean validacionExistenciaDatosActivada) {
        // When no consultor is given, the class name of BDGenerico is used; metaDatos stays null
        // in these shortened constructors.
        this(consulta, BDGenerico.class.getName(), validacionExistenciaDatosActivada);
    } // FIN: OrigenDatosMetaEstructura

    public OrigenDatosMetaEstructura(Consulta consulta) {
        this(consulta, BDGenerico.class.getName(), Boolean.FALSE);
    } // FIN: OrigenDatosMetaEstructura

    public Consulta getConsulta() {
        return consulta;
    } // FIN: getConsulta

    public String getConsultor() {
        return consultor;
    } // FIN: getConsultor

    public MetaDatos getMetaDatos() {
        return metaDatos;
    } // FIN: getMetaDatos

    @Override
    public Long getNumeroFilasInforme() {
        // Stays null if counting fails, so callers must accept a missing row count.
        Long registros = null;
        try {
            registros = new OperadorAccesoBD().contarRegistros(this.getConsulta());
        } catch (ExcepcionTecnica e) {
            Traza.warn("FRACC.GIN", OrigenDatosMetaEstructura.class,
                               "getNumeroRegistros", "Se ha producido un error al obtener el número de registros del informe. " +
                               "Esto no afectará al funcionamiento de la aplicación");
        } // FIN: try - catch

        return registros;
    } // FIN: getNumeroFilasInforme
} // FIN: OrigenDatosMetaEstructura
