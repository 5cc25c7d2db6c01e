/*
 * Builds a report through ControladorInformesDinamicos from an Informe that must be set with
 * setInformeDinamico before either agregarConsulta runs, since both dereference it. nuevoDocumento
 * and cerrarDocumento do nothing, so all output happens inside agregarConsulta. That method either
 * opens a preview or writes a file into the directory named by the DIR_EXPORT configuration
 * parameter. A per-instance counter is used only to build a default title.
 */
package ip2.comun.exportador.accesobd;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.informes.negocio.ControladorInformesDinamicos;
import ip2.comun.informes.negocio.Informe;
import ip2.comun.informes.negocio.Texto;
import ip2.comun.trazas.negocio.Traza;

public class ExportadorJR extends ExportadorGenerico {

    /**
     * Counts calls to both agregarConsulta methods on this instance and is never reset, so a third
     * call with no description yields the title "Consulta nº 3".
     */
    private int numConsulta = 0;
    private Informe informeDinamico;

    /**
     * Flag para indicar que el informe que se genera se previsualiza en lugar
     * de guardarlo en fichero.
     */
    private java.lang.Boolean previsualizarInforme = Boolean.FALSE;

    @Override
    public void nuevoDocumento() throws ExcepcionTecnica {}

    /** agregar una consulta. */
    @Override
    public void agregarConsulta(final ConsultaSQL consulta) throws ExcepcionTecnica {
        // Incremented before the title is built, so the fallback numbering starts at 1.
        numConsulta++;
        Traza.entradaMetodo("FRACC.GIN", ExportadorJR.class, "agregarConsulta()");
        try {
            // Obtener consulta SQL y preparar sentencia
            consulta.procesaTitulosColumnas();

            //---------------------------
            // Si no existe título, le creo uno automático.
            StringBuffer literalTitulo = null;
            if (consulta.getDescripcion() != null) {
                literalTitulo = new StringBuffer(consulta.getDescripcion());
            } else {
                literalTitulo = new StringBuffer("Consulta nº ");
                literalTitulo.append(numConsulta);
            }
            // The title is replaced only when its literal is null or empty, keeping the existing
            // style; a non-empty title, including one set by an earlier call, is left as it is.
            if (this.informeDinamico.getTitulo().getLiteral() == null || (this.informeDinamico.getTitulo().getLiteral() != null && "".equals(informeDinamico.getTitulo().getLiteral()))) {
                Texto titulo = new Texto(literalTitulo.toString(), this.informeDinamico.getTitulo().getEstilo());
                this.informeDinamico.setTitulo(titulo);
            }

            //----------------------------

            //Generar el informe dinámico
            ControladorInformesDinamicos cid = new ControladorInformesDinamicos(this.informeDinamico);
            // The Boolean is unboxed here, so it must not have been set to null.
            if (this.previsualizarInforme) {
                cid.previsualizarInforme();
            } else {
                // This overload passes the name from getNombre, while the no-argument overload
                // uses getNombreFicheroConExtension.
                cid.generarInformeAFichero(new StringBuffer(ComponenteConfiguracion.getInstancia().getParametro("DIR_EXPORT")),
                        this.informeDinamico.getFicheroResultante().getNombre());
            }

        } catch (final ExcepcionFuncional ef) {
            // Functional errors from report generation are rethrown as ExcepcionTecnica carrying
            // the consulta; the no-argument overload lets ExcepcionFuncional propagate instead.
            final StringBuffer info = new StringBuffer("Se produjo un problema al tratar de generar el informe");
            throw new ExcepcionTecnica("FRACC.EXP.FUN.000", ExportadorJR.class.getName(), "agregarConsulta()", new Object[]{ consulta }, ef, info.toString());
        }
    }
    
    
    
    /** agregar una consulta. */
    public void agregarConsulta() throws ExcepcionTecnica, ExcepcionFuncional  {
        // Unlike the ConsultaSQL overload, this one neither processes column titles nor sets a
        // default title, so the report uses whatever title the Informe already has.
        numConsulta++;
        Traza.entradaMetodo("FRACC.GIN", ExportadorJR.class, "agregarConsulta()");
        //Generar el informe dinámico
        ControladorInformesDinamicos cid = new ControladorInformesDinamicos(this.informeDinamico);
        if (this.previsualizarInforme) {
            cid.previsualizarInforme();
        } else {
            cid.generarInformeAFichero(new StringBuffer(ComponenteConfiguracion.getInstancia().getParametro("DIR_EXPORT")),
                    this.informeDinamico.getFicheroResultante().getNombreFicheroConExtension());
        }
    }

    /** cerrar */
    @Override
    public void cerrarDocumento() throws ExcepcionTecnica {
    }

    //-------------------------------------------------------------------------
    //-- Métodos de acceso
    //------------------------------------------------------------------------

    public void setInformeDinamico(final Informe informeDinamico) {
        this.informeDinamico = informeDinamico;
    }

    public Informe getInformeDinamico() {
        return informeDinamico;
    }

    /**
     * The default FALSE writes a file; TRUE makes agregarConsulta preview instead.
     */
    public void setPrevisualizarInforme(final java.lang.Boolean previsualizarInforme) {
        this.previsualizarInforme = previsualizarInforme;
    }
}
