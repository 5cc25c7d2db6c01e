/*
 * Turns a set of analysis request parameters into an executable query and its presentation
 * metadata. procesarConsulta must run first: it builds a Consulta, loads the consultor class named
 * by the caller via reflection, has it translate the query, and stores the resulting metadata and
 * parameter values. getSQL then needs that state to fill a ConsultaSQL with the SQL, the column
 * order, titles, formats, hidden flags and amount/area flags. getListaPropiedadesME reads the
 * ConsultaSQL that getSQL builds, and the description getters read the metadata, so each needs the
 * earlier step.
 */
package ip2.comun.exportador.control;

import ip2.comun.consultores.negocio.ConsultorSuperEstructural;
import ip2.comun.consultores.negocio.IConsultorSPCE;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.negocio.metadatos.MetaPropiedad;
import ip2.comun.estructuras.negocio.metadatos.MetaTabla;
import ip2.comun.estructuras.negocio.metadatos.TOPreparedStatement;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.exportador.accesobd.ConsultaSQL;
import ip2.comun.exportador.negocio.TOConsultaSPCE;
import ip2.comun.exportador.utilidades.Utilidades;
import ip2.comun.informes.negocio.DJHelper;
import ip2.comun.utilidades.http.UtilidadesHTTP;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;

import javax.servlet.http.HttpServletRequest;

public class SpceHelper {

    private String distribucion;

    private String filtro;

    private String agregacion;

    private String filtroSql;

    private String superEst;

    private String den;

    private boolean sumarizar;

    private Date fecha1;

    private Date fecha2;

    private String escala;

    private String tipoEscala;

    private String atributoFechas;

    private Consulta consulta;

    private MetaDatos metaDatos;

    private LinkedList parametros;

    private TOConsultaSPCE consultaSPCE;

    private ConsultaSQL consultaSQL;

    public SpceHelper() {
    }

    public SpceHelper(String distribucion, String filtro, String agregacion, String filtroSql, String superEst,
                      String den, boolean sumarizar, Date fecha1, Date fecha2, String escala, String tipoEscala,
                      String atributoFechas) {
        this.distribucion = distribucion;
        this.filtro = filtro;
        this.agregacion = agregacion;
        this.filtroSql = filtroSql;
        this.superEst = superEst;
        this.den = den;
        this.sumarizar = sumarizar;
        this.fecha1 = fecha1;
        this.fecha2 = fecha2;
        this.escala = escala;
        this.tipoEscala = tipoEscala;
        this.atributoFechas = atributoFechas;

    }

    public void procesarConsulta(HttpServletRequest req) throws ExcepcionTecnica, ExcepcionFuncional {
        // The third argument names the consultor class to use as the default value for the
        // "CONSULTOR" request parameter.
        procesarConsulta(UtilidadesHTTP.leerParametroRequest(req, "CONSULTOR",
                                                             "ip2.comun.consultores.negocio.ConsultorGroupBy"));
    }

    public void procesarConsulta(String consultor) throws ExcepcionTecnica, ExcepcionFuncional {
        final String METODO = "procesaConsulta()";
        
        consulta =
                new Consulta("", distribucion, filtro, "", agregacion, "",
                             filtroSql);
        consulta.setCodigoSE(superEst);
        // den must be non-null here; only the exact value "T" turns on completion of
        // denominations.
        consulta.setCompletarDenominaciones(den.equals("T"));
        consulta.setAplicarFuncionAgregacion(sumarizar);
        consultaSPCE = new TOConsultaSPCE(consulta, fecha1, fecha2, atributoFechas);
        consultaSPCE.setTipoEscala(tipoEscala);
        consultaSPCE.setEscala(escala);

        IConsultorSPCE consultorSPCE;

        try {
            // The class is loaded without running its static initialisation, and asSubclass fails
            // if it does not implement IConsultorSPCE; that failure, a missing public no-argument
            // constructor, or a failing constructor are all caught below and turned into one
            // ExcepcionTecnica.
            Class tipoConsultor = Class.forName(consultor, false, SpceHelper.class.getClassLoader())
                                       .asSubclass(IConsultorSPCE.class);
            Class[] tipos = new Class[] {  };
            Object[] argumentos = new Object[] {  };
            Constructor con = tipoConsultor.getConstructor(tipos);
            consultorSPCE = (IConsultorSPCE) con.newInstance(argumentos);
        } catch (Exception e) {
            throw new ExcepcionTecnica("FRACC.REC.TEC.011",
                                       SpceHelper.class.getName(),
                                       METODO,
                                       e,
                                       "No se pudo obtener el consultor proporcionado en la request");

        }

        ConsultorSuperEstructural consultorSE = new ConsultorSuperEstructural();

        // The translated query is used only to obtain the metadata; getSQL and the parameter list
        // below still work from the untranslated consulta.
        Consulta consultaTraducida =
            consultorSPCE.traducirConsulta(consultaSPCE.getConsulta(),
                                           superEst,
                                           consultaSPCE.getFechaInicial(),
                                           consultaSPCE.getFechaFinal(),
                                           consultaSPCE.getAtributoFechas());
        consultaTraducida.setCodigoSE(superEst);

        metaDatos = consultorSE.obtenerEstructura(consultaTraducida);
        // These parameter values come from the untranslated query, the same one whose SQL getSQL
        // returns.
        parametros = Utilidades.getValoresParametrosFromConsulta(consulta);
    }

    public String getSQL() throws ExcepcionTecnica {
        consultaSQL = null;
        ArrayList titulosColumnas = null;
        ArrayList titulosColumnasSinTabla = null;
        ArrayList formatosColumnas = null;
        ArrayList importesColumnas = null;
        ArrayList superficiesColunas = null;
        consultaSQL = new ConsultaSQL();

        consultaSQL.setSql(consulta.getSQL());


        consultaSQL.setColumnasIniciales(new ArrayList());
        // Column order is every output field followed by every aggregation field; the titles,
        // formats and flag lists below are kept parallel to this order.
        consultaSQL.getColumnasIniciales().addAll(consulta.getSalida().getCampos());
        consultaSQL.getColumnasIniciales().addAll(consulta.getAgregacion().getCampos());

        // The size given is only an initial capacity, so the list starts empty and is filled in
        // the loop below.
        consultaSQL.setColumnasNoMostrables(new ArrayList(consultaSQL.getColumnasIniciales().size()));


        titulosColumnas = new ArrayList();
        titulosColumnasSinTabla = new ArrayList();
        formatosColumnas = new ArrayList();
        importesColumnas = new ArrayList();
        superficiesColunas = new ArrayList();
        Iterator it;
        String campo = null;

        consultaSQL.setDescripcion(metaDatos.getDescripcion());


        it = consultaSQL.getColumnasIniciales().iterator();
        while (it.hasNext()) {
            campo = (String) it.next();
            StringBuffer titulo =
                new StringBuffer(metaDatos.getPropiedades().get(campo).getDenominacionAbreviada());
            // A repeated abbreviated title is made unique by adding the table description to both
            // columns, e.g. two "Importe" fields from tables A and B become "Importe (A)" and
            // "Importe (B)". A third from C finds the first entry at j=0, gets "Importe (C)", and
            // leaves the first unchanged because it already contains "A".
            int j = titulosColumnasSinTabla.indexOf(titulo.toString());
            if (j >= 0) {
                String codTb = metaDatos.getPropiedades().get(campo).getCodigoTabla();
                titulo.append(" (").append(((MetaTabla) metaDatos.getTablas().get(codTb)).getDescripcion()).append(")");
                // j indexes the earlier column in columnasIniciales as well, which holds because
                // both title lists are filled in the same order as that list.
                codTb = metaDatos.getPropiedades().get(consultaSQL.getColumnasIniciales().get(j)).getCodigoTabla();
                String tit = (String) titulosColumnas.get(j);
                String codTbDesc = ((MetaTabla) metaDatos.getTablas().get(codTb)).getDescripcion();
                if (tit.indexOf(codTbDesc) == -1) {
                    titulosColumnas.set(j,
                                        new StringBuffer(tit).append(" (").append(codTbDesc).append(")").toString());
                }
            }
            titulosColumnas.add(titulo.toString());
            // The stored value already carries any table suffix added above, so indexOf keeps
            // matching only the first, plain occurrence of a title.
            titulosColumnasSinTabla.add(titulo.toString());
            formatosColumnas.add(String.valueOf(metaDatos.getPropiedades().get(campo).getFormato()));
            // For distinct field names indexOf equals the number of flags already added, so this
            // appends; a repeated field name inserts at the position of its first occurrence
            // instead.
            consultaSQL.getColumnasNoMostrables().add(consultaSQL.getColumnasIniciales().indexOf(campo),
                                               new Boolean(consulta.getSalidaOculta().getCampos().contains(campo)));
        }

        consultaSQL.setTitulosColumnas(titulosColumnas);

        it = consultaSQL.getColumnasIniciales().iterator();
        while (it.hasNext()) {
            campo = (String) it.next();
            boolean importe =
                metaDatos.getPropiedades().get(campo).isImporte();
            boolean superficie =
                metaDatos.getPropiedades().get(campo).isSuperficie();
            importesColumnas.add(Boolean.valueOf(importe));
            superficiesColunas.add(Boolean.valueOf(superficie));
        }
        consultaSQL.setImporteColumnas(importesColumnas);
        consultaSQL.setSuperficieColumnas(superficiesColunas);


        consultaSQL.setTipoEscala(consultaSPCE.getTipoEscala());
        consultaSQL.setEscala(consultaSPCE.getEscala());
        // Scaling is always switched on, with the scale type and scale taken from the values given
        // at construction.
        consultaSQL.setEscalar(true);

        TOPreparedStatement tops = consultaSQL.getSql();
        // Returns only the SQL text; the full ConsultaSQL stays available through getConsultaSQL.
        return tops.getSql().toString();
    }

    /**
     * Requires getSQL to have run, since it walks consultaSQL's column list; entries follow the
     * same column order as the titles.
     */
    public LinkedList<MetaPropiedad> getListaPropiedadesME() {
        LinkedList<MetaPropiedad> listaPropiedades = new LinkedList<MetaPropiedad>();
        Iterator it = consultaSQL.getColumnasIniciales().iterator();
        while (it.hasNext()) {
            String columna = (String) it.next();
            listaPropiedades.add(metaDatos.getPropiedades().get(columna));
        }
        return listaPropiedades;
    }

    public LinkedList getParametros() {
        return parametros;
    }

    public ConsultaSQL getConsultaSQL() {
        return consultaSQL;
    }

    public MetaDatos getMetaDatos() {
        return metaDatos;
    }

    public String getDescripcionConsulta() {
        return metaDatos.getDescripcion();
    }

    /**
     * An empty string is returned when no filter was given or it is blank; otherwise the filter is
     * translated into readable text against the metadata, so procesarConsulta must have run first.
     */
    public String getDescripcionFiltro() {
        String subtitulo = "";

        if (filtro != null && ! "".equals(filtro.trim())) {
            subtitulo = DJHelper.traduceFiltro(filtro, metaDatos);
        }
        return subtitulo;
    }
}
