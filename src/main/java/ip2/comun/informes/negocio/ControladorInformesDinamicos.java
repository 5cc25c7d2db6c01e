package ip2.comun.informes.negocio;

import ar.com.fdvs.dj.core.DynamicJasperHelper;
import ar.com.fdvs.dj.core.FontHelper;
import ar.com.fdvs.dj.core.layout.ClassicLayoutManager;
import ar.com.fdvs.dj.domain.CustomExpression;
import ar.com.fdvs.dj.domain.DJQuery;
import ar.com.fdvs.dj.domain.DynamicReport;
import ar.com.fdvs.dj.domain.builders.ColumnBuilder;
import ar.com.fdvs.dj.domain.builders.ColumnBuilderException;
import ar.com.fdvs.dj.domain.builders.FastReportBuilder;
import ar.com.fdvs.dj.domain.entities.columns.AbstractColumn;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.estructuras.utilidades.MetaEstructuraHelper;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.informes.accesobd.DAOJasper;
import ip2.comun.informes.accesobd.IOrigenDatos;
import ip2.comun.informes.accesobd.OrigenDatos;
import ip2.comun.informes.accesobd.OrigenDatosBD;
import ip2.comun.informes.accesobd.OrigenDatosBeanCollection;
import ip2.comun.informes.accesobd.OrigenDatosMapCollection;
import ip2.comun.informes.accesobd.OrigenDatosMetaEstructura;
import ip2.comun.informes.accesobd.OrigenDatosVacio;
import ip2.comun.informes.accesobd.PlantillasInformesAccesoBD;
import ip2.comun.informes.control.InformesDinamicosHelper;
import ip2.comun.informes.negocio.utilidades.GestorDelimiteds;
import ip2.comun.informes.negocio.utilidades.GestorPdfs;
import ip2.comun.informes.negocio.utilidades.GestorRtfs;
import ip2.comun.informes.vista.Constantes;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.traduccion.BundleTextosTraducidos;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.export.JExcelApiExporter;
import net.sf.jasperreports.engine.export.JRCsvExporter;
import net.sf.jasperreports.engine.export.JRCsvExporterParameter;
import net.sf.jasperreports.engine.export.JRHtmlExporter;
import net.sf.jasperreports.engine.export.JRHtmlExporterParameter;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRPdfExporterParameter;
import net.sf.jasperreports.engine.export.JRRtfExporter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;
import net.sf.jasperreports.engine.export.JRXmlExporter;
import net.sf.jasperreports.view.JasperViewer;

import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * <p>
 * Clase Controladora en el proceso de crear informes.</p>
 */
public class ControladorInformesDinamicos {

    /**
     * <p>
     * Parámetro de configuración con el directorio raíz que se antepone a las rutas de informes.</p>
     *
     */
    public static final String PARAMETRO_DIR_RAIZ_RUTA_INFORMES = "DIR_RAIZ_REC_INF";
    /**
     * <p>
     * Constante para solicitar la ruta de las plantillas JRXML de usuario.</p>
     *
     */
    public static final int RUTA_PLANTILLAS_JRXML_DE_USUARIOS = 0;
    /**
     * <p>
     * Constante para solicitar la ruta de las plantillas JRXML de la aplicación o de los componentes de FRACC.</p>
     *
     */
    public static final int RUTA_PLANTILLAS_JRXML_DE_APLICACION = 1;
    /**
     * <p>
     * Constante para solicitar la ruta de las plantillas compiladas.</p>
     *
     */
    public static final int RUTA_PLANTILLAS_COMPILADAS = 2;
    /**
     * <p>
     * Constante para solicitar la ruta de las plantillas temporales.</p>
     *
     */
    public static final int RUTA_PLANTILLAS_TEMPORALES = 3;
    /**
     * <p>
     * Constante para solicitar la ruta de los informes generados.</p>
     *
     */
    public static final int RUTA_INFORMES_GENERADOS = 4;
    /**
     * <p>
     * Constante para solicitar la ruta en la que se ubican las imágenes.</p>
     *
     */
    public static final int RUTA_IMAGENES = 5;
    private Informe informe = null;
    private FastReportBuilder reportBuilder = null;
    private DynamicReport dynamicReport = null;
    /**
     * Once construirInforme has run, the same DynamicReport is refilled on every later generation
     * call on this controller. Changes made to informe after the first build (titles, columns,
     * format-dependent pagination) are not picked up.
     */
    private Boolean informeYaConstruido = Boolean.FALSE;
    /**
     * Starts at 30 and only grows: aniadirColumnas measures every column header and keeps the
     * largest height. validarAltoInforme, run from the constructor, may already have raised it.
     */
    private int altoCabeceraColumnas = 30;
    private static final String FORMATO_FECHA_INTERNO = "yyyyMMdd";
    private static final String FORMATO_FECHA_HORA_INTERNO = "yyyyMMddHHmmss";

    /**
     * <p>
     * Constructor.</p>
     *
     * @param informe El informe sobre el cual se trabajará.
     * @throws ExcepcionFuncional Cuando la suma del alto de los elementos del informe supera el alto de la página.
     */
    public ControladorInformesDinamicos(Informe informe) throws ExcepcionFuncional {
        // A null informe fails with IllegalArgumentException, not ExcepcionFuncional.
        if (informe==null) {
            StringBuffer info = new StringBuffer("El informe proporcionado a ").append(ControladorInformesDinamicos.class.getName()).
                    append(" vale null y no podrá instanciarse el controlador de informes.");
            throw new IllegalArgumentException(info.toString());
        }
        this.informe = informe;

        if (this.informe.isProcesablePorDynamicJasper()) {
            if (informe.getTabla()!=null &&
                    informe.getTabla().getColumnas()!=null &&
                    informe.getTabla().getColumnas().size()>0 &&
                    informe.getPagina()!=null) {
                // Column widths are fitted to the printable width before the height check.
                // getAltoCabeceraColumnas wraps header text according to each column's width, so
                // validating first would measure the headers with the wrong widths.
                DJHelper.setAnchoColumnas(informe.getTabla().getColumnas(), informe.getPagina().getAnchoSinMargenes(), Boolean.FALSE);
            }

            // The height check only applies when the target format depends on page dimensions.
            // Otherwise a report taller than the page is accepted.
            if (informe.getFicheroResultante()!=null && informe.getFicheroResultante().isDependienteDeDimensionesPagina()) {
                validarAltoInforme();
            }
        }

    }

    /**
     *<p>
     * Genera el informe en el fichero proporcionado en su constructor con la configuración especificada.</p>
     *
     * @throws ExcepcionFuncional Cuando ocurre un problema en la generación del informe, como que faltan parámetros o falla la consulta, por ejemplo.
     */
    public void generarInformeAFichero() throws ExcepcionFuncional {
        // Null for all three keeps whatever format, name and path informe already has.
        generarInformeAFichero(null, null, null);
    }

    /**
     * <p>
     * Genera el informe en el fichero proporcionado en su constructor con el formato especificado.</p>
     *
     * @param formato El formato al que se convertirá el informe resultante.
     * @throws ExcepcionFuncional Cuando ocurre un problema en la generación del informe, como que faltan parámetros o falla la consulta, por ejemplo.
     */
    public void generarInformeAFichero(int formato) throws ExcepcionFuncional {
        this.generarInformeAFichero(traducirFormatoInforme(formato), null, null);
    }

    /**
     * <p>
     * Genera el informe con el formato especificado en los ficheros indicados en el constructor, sustituyendo
     * el fichero y la extensión por la indicada.</p>
     *
     * @param formato El formato al que se convertirá el informe resultante.
     * @throws ExcepcionFuncional Cuando ocurre un problema en la generación del informe, como que faltan parámetros o falla la consulta, por ejemplo.
     */
    public void generarInformeAFichero(String formato) throws ExcepcionFuncional {
        this.generarInformeAFichero(formato, null, null);
    }

    /**
     * <p>
     * Genera el informe en el fichero proporcionado en su constructor con el formato especificado,
     * sustituyendo el fichero por el nuevo nombre.</p>
     *
     * @param formato El formato al que se convertirá el informe resultante.
     * @param nombreFicheroResultante Nombre con el que se va a almacenar el informe generado. Si es nulo, se guardará en el fichero indicado al instanciar la clase.
     * @throws ExcepcionFuncional Cuando ocurre un problema en la generación del informe, como que faltan parámetros o falla la consulta, por ejemplo.
     */
    public void generarInformeAFichero(int formato, String nombreFicheroResultante) throws ExcepcionFuncional {
        this.generarInformeAFichero(traducirFormatoInforme(formato), null, nombreFicheroResultante);
    }

    /**
     * <p>
     * Genera el informe en el fichero proporcionado en su constructor con el formato especificado,
     * sustituyendo la ruta anterior por la nueva.</p>
     *
     * @param formato El formato al que se convertirá el informe resultante.
     * @param ruta La ruta en que se va a almacenar el informe generado. Si es nulo, se guardará en la ruta indicada al instanciar la clase.
     * @param nombreFicheroResultante Nombre con el que se va a almacenar el informe generado. Si es nulo, se guardará en el fichero indicado al instanciar la clase.
     * @throws ExcepcionFuncional Cuando ocurre un problema en la generación del informe, como que faltan parámetros o falla la consulta, por ejemplo.
     */
    public void generarInformeAFichero(int formato, StringBuffer ruta, String nombreFicheroResultante) throws ExcepcionFuncional {
        // ruta must not be null: toString is called on it before delegating.
        this.generarInformeAFichero(traducirFormatoInforme(formato), ruta.toString(), nombreFicheroResultante);
    }

    /**
     * <p>
     * Genera el informe en el fichero proporcionado en su constructor con el formato especificado,
     * sustituyendo la ruta anterior por la nueva.</p>
     *
     * @param ruta La ruta en que se va a almacenar el informe generado. Si es nulo, se guardará en la ruta indicada al instanciar la clase.
     * @param nombreFicheroResultante Nombre con el que se va a almacenar el informe generado. Si es nulo, se guardará en el fichero indicado al instanciar la clase.
     * @throws ExcepcionFuncional Cuando ocurre un problema en la generación del informe, como que faltan parámetros o falla la consulta, por ejemplo.
     */
    public void generarInformeAFichero(StringBuffer ruta, String nombreFicheroResultante) throws ExcepcionFuncional {
        // ruta must not be null here either.
        this.generarInformeAFichero(null, ruta.toString(), nombreFicheroResultante);
    }

    /**
     * <p>
     * Genera el informe en el fichero proporcionado en su constructor con el formato especificado,
     * sustituyendo la ruta anterior por la nueva.</p>
     *
     * @param formato El formato al que se convertirá el informe resultante.
     * @param ruta La ruta en que se va a almacenar el informe generado. Si es nulo, se guardará en la ruta indicada al instanciar la clase.
     * @throws ExcepcionFuncional Cuando ocurre un problema en la generación del informe, como que faltan parámetros o falla la consulta, por ejemplo.
     */
    public void generarInformeAFichero(int formato, StringBuffer ruta) throws ExcepcionFuncional {
        // ruta must not be null here either.
        this.generarInformeAFichero(traducirFormatoInforme(formato), ruta.toString(), null);
    }

    /**
     * <p>
     * Previsualiza el informe dado en su constructor.</p>
     *
     * @throws ExcepcionFuncional Cuando ocurre un problema en la generación del informe, como que faltan parámetros o falla la consulta, por ejemplo.
     */
    public void previsualizarInforme() throws ExcepcionFuncional {
        //generamos el informe añadiendo los parámetros y los datos a presentar
        JasperPrint jrPrint = construirInformeYAniadirDatos();

        //aplicamos el viewer
        JasperViewer.viewReport(jrPrint, false);
    }

    /**
     * <p>
     * Método principal de generación de informes. Se puede indicar con exactitud todos
     * los parámetros que interesen a la hora de generar informes.</p>
     *
     * @param formato El formato al que se convertirá el informe resultante.
     * @param ruta La ruta en que se va a almacenar el informe generado. Si es nulo, se guardará en la ruta indicada al instanciar la clase.
     * @param nombreFicheroResultante Nombre con el que se va a almacenar el informe generado. Si es nulo, se guardará en el fichero indicado al instanciar la clase.
     * @throws ExcepcionFuncional Cuando ocurre un problema en la generación del informe, como que faltan parámetros o falla la consulta, por ejemplo.
     */
    public void generarInformeAFichero(String formato, String ruta, String nombreFicheroResultante) throws ExcepcionFuncional {
        //permitimos especificar un fichero destino diferente
        if (this.informe.getFicheroResultante() == null) {
            FicheroResultante ficheroResultante = new FicheroResultante();
            if (formato != null) {
                ficheroResultante.setFormato(formato);
            }
            if (nombreFicheroResultante != null) {
                ficheroResultante.setNombre(nombreFicheroResultante);
            }
            if (ruta != null) {
                ficheroResultante.setRuta(ruta);
            }
            this.informe.setFicheroResultante(ficheroResultante);
        } else {
            if (formato != null) {
                this.informe.getFicheroResultante().setFormato(formato);
            }
            if (nombreFicheroResultante != null) {
                this.informe.getFicheroResultante().setNombre(nombreFicheroResultante);
            }
            if (ruta != null) {
                this.informe.getFicheroResultante().setRuta(ruta);
            }
        }

        // The default page is set before building, so the DynamicJasper path never reaches the A4
        // fallback in setValoresPagina.
        if (this.informe.isProcesablePorDynamicJasper() && this.informe.getPagina()==null) {
            this.informe.setPagina(Informe.getInformePorDefecto().getPagina());
        }

        //generamos el informe añadiendo los parámetros y los datos a presentar
        JasperPrint jrPrint = construirInformeYAniadirDatos();
        //y se exporta a fichero
        FicheroResultante ficheroResultante = this.informe.getFicheroResultante();
        // Creating a FicheroResultante here only protects the format lookup; the new object is not
        // stored on informe.
        if (ficheroResultante==null) {
            ficheroResultante = new FicheroResultante();
        }
        // The format string must be non-null and one of the six known literals, otherwise
        // traducirFormatoInforme throws.
        exportarJrXml(jrPrint, traducirFormatoInforme(ficheroResultante.getFormato()), ficheroResultante.getFichero().getAbsolutePath());

        Traza.debug("FRACC.GIN", ControladorInformesDinamicos.class, "generarInformeAFichero()",
                new StringBuilder("Fichero generado: ").append(this.informe.getFicheroResultante().getFichero().getAbsolutePath()).toString());
    }

    /**
     * <p>Genera el informe resultante a un stream con el formato indicado.</p>
     * Se usarán las propiedades del informe y los datos obtenidos de su origen de datos.
     * @param formato El formato en que se desea obtener el informe.
     * @return OutputStream con el informe generado.
     * @throws ExcepcionFuncional Cuando ocurre un problema en la generación del informe, como que faltan parámetros o falla la consulta, por ejemplo.
     * */
    public OutputStream generarInformeAStream(int formato) throws ExcepcionFuncional {
        return generarInformeAStream(traducirFormatoInforme(formato));
    }

    /**
     * <p>Genera el informe resultante a un stream con el formato del fichero resultante del informe.</p>
     * Se usarán las propiedades del informe y los datos obtenidos de su origen de datos.
     * @return OutputStream con el informe generado.
     * @throws ExcepcionFuncional Cuando ocurre un problema en la generación del informe, como que faltan parámetros o falla la consulta, por ejemplo.
     * */
    public OutputStream generarInformeAStream() throws ExcepcionFuncional {
        return generarInformeAStream(null);
    }

    /**
     * <p>Genera el informe resultante a un stream con el formato indicado.</p>
     * Se usarán las propiedades del informe y los datos obtenidos de su origen de datos.
     * @param formato El formato en que se desea obtener el informe.
     * @return OutputStream con el informe generado.
     * @throws ExcepcionFuncional Cuando ocurre un problema en la generación del informe, como que faltan parámetros o falla la consulta, por ejemplo.
     * */
    public OutputStream generarInformeAStream(String formato) throws ExcepcionFuncional {
        // A new FicheroResultante is created when none is set: with the given format, or with the
        // defaults when no format is given.
        if (this.informe.getFicheroResultante() == null) {
            this.informe.setFicheroResultante(formato != null ? new FicheroResultante(traducirFormatoInforme(formato)) : new FicheroResultante());
        } else if (formato != null) {
            this.informe.getFicheroResultante().setFormato(formato);
        }

        // The default page is set before building, so the DynamicJasper path never reaches the A4
        // fallback in setValoresPagina.
        if (this.informe.isProcesablePorDynamicJasper() && this.informe.getPagina()==null) {
            this.informe.setPagina(Informe.getInformePorDefecto().getPagina());
        }

        //generamos el informe añadiendo los parámetros y los datos a presentar
        JasperPrint jrPrint = construirInformeYAniadirDatos();
        //y se exporta a stream

        FicheroResultante ficheroResultante = this.informe.getFicheroResultante();

        // The whole report is held in memory; the returned stream is a ByteArrayOutputStream.
        return exportarJrXml(jrPrint, traducirFormatoInforme(ficheroResultante.getFormato()));
    }

    /**
     * <p>
     * Devuelve la ruta solicitada leída del fichero de configuración de FRACC.</p>
     *
     * @param tipoRuta Un valor de los definidos como constantes de esta clase, como
     *                       {@link #RUTA_PLANTILLAS_JRXML_DE_USUARIOS},
     *                       {@link #RUTA_PLANTILLAS_JRXML_DE_APLICACION},
     *                       {@link #RUTA_PLANTILLAS_COMPILADAS},
     *                       {@link #RUTA_PLANTILLAS_TEMPORALES},
     *                       {@link #RUTA_INFORMES_GENERADOS},
     *                       {@link #RUTA_IMAGENES}.
     * @return La ruta solicitada.
     * @throws ExcepcionFuncional Si no se tiene configurada la clave correspondiente a la ruta solicitada o no se puede acceder a la configuración.
     */
    public static String getRuta(int tipoRuta) throws ExcepcionFuncional {
        final String NOMBRE_METODO = "getRuta()";
        final Object[] ARGS = {tipoRuta};
        StringBuffer ruta = null;
        String propiedadFraccConfig = null;
        String problema = null;
        //Esta propiedad, si aparece, se antepone a cualquier otra ruta.
        try {
            // The root directory is prepended with no separator. A root ending in "/" and a key
            // value "informes" give root + "informes/".
            String directoriRaizInformes = ComponenteConfiguracion.getInstancia().getParametro(PARAMETRO_DIR_RAIZ_RUTA_INFORMES);
            switch (tipoRuta) {
                case RUTA_PLANTILLAS_JRXML_DE_USUARIOS:
                    propiedadFraccConfig = FraccConfigProperties.getClave("informes.jasperreports", "plantillas.usuarios.ubicacion");
                    problema = "ubicadas las plantillas JRXML";
                    break;
                case RUTA_PLANTILLAS_JRXML_DE_APLICACION:
                    propiedadFraccConfig = FraccConfigProperties.getClave("informes.jasperreports", "plantillas.aplicacion.ubicacion");
                    problema = "ubicadas las plantillas JRXML";
                    break;
                // Compiled and temporary templates read the same configuration key, so both
                // resolve to the same directory.
                case RUTA_PLANTILLAS_COMPILADAS:
                    propiedadFraccConfig = FraccConfigProperties.getClave("informes.jasperreports", "plantillas.temporales.ubicacion");
                    problema = "ubicadas las plantillas compiladas";
                    break;
                case RUTA_PLANTILLAS_TEMPORALES:
                    propiedadFraccConfig = FraccConfigProperties.getClave("informes.jasperreports", "plantillas.temporales.ubicacion");
                    problema = "ubicadas las plantillas temporales";
                    break;
                case RUTA_INFORMES_GENERADOS:
                    propiedadFraccConfig = FraccConfigProperties.getClave("informes.jasperreports", "ficherosResultantes.ubicacion");
                    problema = "ubicados los informes resultantes";
                    break;
                case RUTA_IMAGENES:
                    propiedadFraccConfig = FraccConfigProperties.getClave("informes.jasperreports", "imagenes.ubicacion");
                    problema = "ubicadas las imágenes";
                    break;
                default:
                    break;
            }

            // A missing key is a functional error; a configuration access failure is rewrapped at
            // 444 with the same code.
            if (FraccConfigProperties.getDato(propiedadFraccConfig) == null) {
                StringBuffer info = new StringBuffer("No se ha configurado en ").append(FraccConfigProperties.getRutaNombre()).append(" la ruta en que están ").append(problema).
                        append(" y que debería estar recogida en la propiedad ").append(propiedadFraccConfig);
                throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(), NOMBRE_METODO, ARGS,
                        info.toString());
            }

            ruta = new StringBuffer();
            if (directoriRaizInformes!= null) {
                ruta.append(directoriRaizInformes);
            }

            ruta.append(FraccConfigProperties.getDato(propiedadFraccConfig));

        } catch (ExcepcionTecnicaAccesoRecursos etAR) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(), NOMBRE_METODO, ARGS,
                    etAR, "Error al obtener alguna de las rutas necesarias para generar informes.");
        }

        // Callers rely on the trailing "/" to append file names directly.
        if (!ruta.toString().endsWith("/")) {
            ruta.append("/");
        }

        return ruta.toString();
    }

    /**
     * <p>
     * Devuelve la ruta leída del fichero de configuración de FRACC
     * para la localización de las imágenes de uso en la generación de informes.</p>
     *
     * @return La ruta solicitada.
     * @throws ExcepcionFuncional Si no se tiene configurada la clave correspondiente a la ruta solicitada.
     */
    public static String getRutaImagenes() throws ExcepcionFuncional {
        return getRuta(RUTA_IMAGENES);
    }

    /**
     * <p>
     * Devuelve la ruta de los informes generados leída del fichero de configuración de FRACC.</p>
     *
     * @return La ruta solicitada.
     * @throws ExcepcionFuncional Si no se tiene configurada la clave correspondiente a la ruta solicitada.
     */
    public static String getRutaInformesGenerados() throws ExcepcionFuncional {
        return getRuta(RUTA_INFORMES_GENERADOS);
    }

    /**
     * <p>
     * Traduce los números identificativos del tipo de formato en Strings.</p>
     *
     * @param formato El formato numérico que se quiere traducir a literal: 0 (pdf), 1 (xml), 2 (html), 3 (rtf), 4 (xls) o 5 (csv).
     * @return El literal del formato solicitado.
     */
    public static String traducirFormatoInforme(int formato) {
        String formatoTraducido = null;

        // Codes 0-5 must stay in step with the String overload and with the switches in
        // exportarJrXml and fusionarFicherosInformes. Any other code throws
        // IllegalArgumentException.
        switch (formato) {
            case FicheroResultante.FORMATO_PDF:
                formatoTraducido = "pdf";
                break;
            case FicheroResultante.FORMATO_XML:
                formatoTraducido = "xml";
                break;
            case FicheroResultante.FORMATO_HTML:
                formatoTraducido = "html";
                break;
            case FicheroResultante.FORMATO_RTF:
                formatoTraducido = "rtf";
                break;
            case FicheroResultante.FORMATO_XLS:
                formatoTraducido = "xls";
                break;
            case FicheroResultante.FORMATO_CSV:
                formatoTraducido = "csv";
                break;
            default:
                throw new IllegalArgumentException("Formato no válido");

        }
        return formatoTraducido;
    }

    /**
     * <p>
     * Traduce las extensiones de los Strings en números identificativos del tipo de formato.</p>
     *
     * @param formato El formato literal del que se quiere obtener su número.
     * @return formatoTraducido 0 (pdf), 1 (xml), 2 (html), 3 (rtf), 4 (xls) o 5 (csv).
     */
    public static int traducirFormatoInforme(String formato) {
        int formatoTraducido = Integer.MAX_VALUE;

        // Matching ignores case; a null formato throws NullPointerException on toLowerCase.
        if ("pdf".equals(formato.toLowerCase())) {
            formatoTraducido = FicheroResultante.FORMATO_PDF;
        } else if ("xml".equals(formato.toLowerCase())) {
            formatoTraducido = FicheroResultante.FORMATO_XML;
        } else if ("html".equals(formato.toLowerCase())) {
            formatoTraducido = FicheroResultante.FORMATO_HTML;
        } else if ("xls".equals(formato.toLowerCase())) {
            formatoTraducido = FicheroResultante.FORMATO_XLS;
        } else if ("rtf".equals(formato.toLowerCase())) {
            formatoTraducido = FicheroResultante.FORMATO_RTF;
        } else if ("csv".equals(formato.toLowerCase())) {
            formatoTraducido = FicheroResultante.FORMATO_CSV;
        } else {
            throw new IllegalArgumentException("Formato no válido");
        }
        return formatoTraducido;
    }

    /**
     * <p>
     * Fusiona una lista de ficheros en uno, a partir del formato indicado</p>
     *
     * @param nombresFicherosSinExtension Nombres de los ficheros resultantes. Se busca en el directorio de resultantes.
     * @param formato El formato al que se convertirá el informe resultante
     * @return Nombre del fichero de la fusión resultante
     * @throws ExcepcionFuncional Si no se pueden obtener las rutas o falla la fusión.
     */
    public static String fusionarFicherosInformes(List<String> nombresFicherosSinExtension, String formato) throws ExcepcionFuncional {

        // A unique name that already carries the extension, so the five-argument fusionarFicherosInformes adds nothing to it.
        String nombreFicheroUnico = InformesDinamicosHelper.getNombreFicheroUnico("InformeFusionadoFRACC", new StringBuffer(".").append(formato).toString());

        StringBuffer rutaDestinoPorDefecto = new StringBuffer(ControladorInformesDinamicos.getRutaInformesGenerados());
        StringBuffer rutaOrigenPorDefecto = new StringBuffer(ControladorInformesDinamicos.getRutaInformesGenerados());

        return fusionarFicherosInformes(rutaOrigenPorDefecto, nombresFicherosSinExtension, formato, rutaDestinoPorDefecto, nombreFicheroUnico);

    }

    /**
     * <p>
     * Fusiona una lista de ficheros en uno, a partir del formato indicado</p>
     *
     * @param nombresFicherosSinExtension Nombres de los ficheros resultantes. Se busca en el directorio de resultantes.
     * @param formato El formato al que se convertirá el informe resultante
     * @param nombreFicheroResultante Nombre del fichero donde se guardará el resultado.
     * @return Nombre del fichero de la fusión resultante
     * @throws ExcepcionFuncional Si no se pueden obtener las rutas o falla la fusión.
     */
    public static String fusionarFicherosInformes(List<String> nombresFicherosSinExtension, String formato, String nombreFicheroResultante) throws ExcepcionFuncional {

        StringBuffer rutaDestinoPorDefecto = new StringBuffer(ControladorInformesDinamicos.getRutaInformesGenerados());
        StringBuffer rutaOrigenPorDefecto = new StringBuffer(ControladorInformesDinamicos.getRutaInformesGenerados());

        return fusionarFicherosInformes(rutaOrigenPorDefecto, nombresFicherosSinExtension, formato, rutaDestinoPorDefecto, nombreFicheroResultante);
    }

    /**
     * Fusiona una lista de ficheros en uno, a partir del formato indicado
     *
     * @param nombresFicherosSinExtension Nombres de los ficheros resultantes. Se busca en el directorio de resultantes.
     * @param formato El formato al que se convertirá el informe resultante
     * @param rutaDestinoFicheroResultante Ruta del fichero de la fusión resultante.
     * @param nombreFicheroResultante Nombre del fichero de la fusión resultante.
     * @return Nombre del fichero de la fusión resultante.
     * @throws ExcepcionFuncional Si no se pueden obtener las rutas o falla la fusión.
     */
    public static String fusionarFicherosInformes(List<String> nombresFicherosSinExtension, String formato, StringBuffer rutaDestinoFicheroResultante,
            String nombreFicheroResultante) throws ExcepcionFuncional {


        StringBuffer rutaOrigenPorDefecto = new StringBuffer(ControladorInformesDinamicos.getRutaInformesGenerados());

        return fusionarFicherosInformes(rutaOrigenPorDefecto, nombresFicherosSinExtension, formato,
                rutaDestinoFicheroResultante, nombreFicheroResultante);

    }

    /**
     * Fusiona una lista de ficheros en uno, a partir del formato indicado
     *
     * @param rutaFicherosOrigen Ruta de los ficheros que se combinarán.
     * @param nombresFicherosSinExtension Nombres de los ficheros resultantes. Se busca en el directorio indicado
     * @param formato El formato al que se convertirá el informe resultante
     * @return Nombre del fichero de la fusión resultante
     * @throws ExcepcionFuncional Si no se pueden obtener las rutas o falla la fusión.
     */
    public static String fusionarFicherosInformes(StringBuffer rutaFicherosOrigen, List<String> nombresFicherosSinExtension, String formato) throws ExcepcionFuncional {

        String nombreFicheroUnico = InformesDinamicosHelper.getNombreFicheroUnico("InformeFusionadoFRACC", new StringBuffer(".").append(formato).toString());

        StringBuffer rutaDestinoPorDefecto = new StringBuffer(ControladorInformesDinamicos.getRuta(RUTA_INFORMES_GENERADOS));


        return fusionarFicherosInformes(rutaFicherosOrigen, nombresFicherosSinExtension, formato, rutaDestinoPorDefecto, nombreFicheroUnico);
    }

    /**
     * <p>
     * Fusiona una lista de ficheros en uno, a partir del formato indicado</p>
     *
     * @param rutaFicherosOrigen Ruta de los ficheros mezclados. La extensión del fichero será la del formato indicado.
     * @param nombresFicherosSinExtension Nombres de los ficheros resultantes. La extensión del fichero será la del formato indicado.
     * @param formato El formato al que se convertirá el informe resultante
     * @param nombreFicheroResultante Nombre del fichero de la fusión resultante.
     * @return Nombre del fichero de la fusión resultante
     * @throws ExcepcionFuncional Si no se pueden obtener las rutas o falla la fusión.
     */
    public static String fusionarFicherosInformes(StringBuffer rutaFicherosOrigen, List<String> nombresFicherosSinExtension, String formato, String nombreFicheroResultante) throws ExcepcionFuncional {


        StringBuffer rutaDestinoPorDefecto = new StringBuffer(ControladorInformesDinamicos.getRutaInformesGenerados());


        return fusionarFicherosInformes(rutaFicherosOrigen, nombresFicherosSinExtension, formato, rutaDestinoPorDefecto, nombreFicheroResultante);

    }

    /**
     * <p>
     * Fusiona una lista de ficheros en uno, a partir del formato indicado</p>
     *
     * @param rutaFicherosOrigen Ruta de los ficheros mezclados. La extensión del fichero será la del formato indicado.
     * @param formato El formato al que se convertirá el informe resultante
     * @param nombresFicherosSinExtension Nombres de los ficheros resultantes. La extensión del fichero será la del formato indicado.
     * @param rutaDestinoFicheroResultante Ruta del fichero de la fusión resultante.
     * @param nombreFicheroResultante Nombre del fichero de la fusión resultante.
     * @return Ruta y nombre del fichero de la fusión resultante.
     * @throws ExcepcionFuncional Si falla la fusión de los ficheros.
     */
    public static String fusionarFicherosInformes(StringBuffer rutaFicherosOrigen, List<String> nombresFicherosSinExtension, String formato, StringBuffer rutaDestinoFicheroResultante, String nombreFicheroResultante) throws ExcepcionFuncional {

        final String NOMBRE_METODO = "fusionarFicherosInformes()";
        final Object[] ARGS = {rutaFicherosOrigen, nombresFicherosSinExtension, formato, rutaDestinoFicheroResultante, nombreFicheroResultante};

        // append works in place, so the StringBuffer passed by the caller is extended with the
        // file name (and maybe the extension). Callers that reuse that buffer see it changed.
        StringBuffer rutaYNombreFicheroResultante = rutaDestinoFicheroResultante.append(nombreFicheroResultante);

        String extension = new StringBuffer(".").append(formato).toString();

        // The extension is added only when missing. With formato "pdf", "total" becomes
        // "total.pdf", and "total.pdf" is left as is.
        if (!nombreFicheroResultante.endsWith(extension)) {
            rutaYNombreFicheroResultante.append(extension);
        }

        ArrayList<String> rutasYNombresFicheros = new ArrayList<String>();

        for (String nombreFichero : nombresFicherosSinExtension) {
            // Source paths are built as ruta + name + "." + formato with no separator added.
            // rutaFicherosOrigen must therefore end in "/", as getRuta guarantees.
            rutasYNombresFicheros.add(new StringBuffer(rutaFicherosOrigen).append(nombreFichero).append(".").append(formato).toString());
        }

        // An unknown formato throws IllegalArgumentException here, before any file is touched.
        int constanteFormato = traducirFormatoInforme(formato);

        try {
            // Only csv (5), rtf (3) and pdf (0) are concatenated. For xml, html and xls nothing is
            // written, yet the target path is still returned.
            switch (constanteFormato) {
                case FicheroResultante.FORMATO_CSV:
                    GestorDelimiteds.concatenarDelimiteds(rutasYNombresFicheros.toArray(new String[0]), rutaYNombreFicheroResultante.toString());
                    break;
                case FicheroResultante.FORMATO_RTF:
                    GestorRtfs.concatenarRtfs(rutasYNombresFicheros.toArray(new String[0]), rutaYNombreFicheroResultante.toString());
                    break;
                case FicheroResultante.FORMATO_PDF:
                    GestorPdfs.concatenarPdfs(rutasYNombresFicheros.toArray(new String[0]), rutaYNombreFicheroResultante.toString());
                    break;
                default:
                    //los demás formatos no se fusionan
                    break;
            }
        } catch (ExcepcionTecnica et) {
            StringBuffer info = new StringBuffer("");
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(), NOMBRE_METODO, ARGS,
                    et, info.toString());
        }

        return rutaYNombreFicheroResultante.toString();
    }

    private JasperPrint construirInformeYAniadirDatos() throws ExcepcionFuncional {
        JasperPrint jasperPrint = null;
        if (informe.isProcesablePorJasperReports()) {
            // Templates processed by JasperReports are recompiled from their JRXML on every
            // generation.
            JasperReport jasperReport = compilarInforme(informe.getPlantillaOrigen().getRutaYNombre());
            jasperPrint = aniadirDatos(jasperReport);
        } else {
            // The table is completed and widths refitted on every call, even though the
            // DynamicReport is built only once.
            completarTablaInformeFromOrigenDatos(informe);
            if (!informeYaConstruido) {
                dynamicReport = construirInforme();
            }
            jasperPrint = aniadirDatos(dynamicReport);
            // The JRXML is saved after filling, so a template is stored only for a report that
            // filled successfully.
            if (informe.isAlmacenableComoPlantilla()) {
                guardarPlantilla(dynamicReport);
            }
        }
        return jasperPrint;
    }

    /**
     * <p>
     * Construye la tabla del informe a partir de la estructura de tabla almacenada en el origen de datos.</p>
     *
     * @param informe Informe que se está procesando.
     */
    protected static void completarTablaInformeFromOrigenDatos(Informe informe) throws ExcepcionFuncional {

        // The table is only derived from the data origin when the caller gave no columns. Columns
        // that were supplied explicitly are kept untouched.
        if (informe.getTabla() == null || (informe.getTabla() != null && informe.getTabla().getColumnas() == null)
                || (informe.getTabla() != null && informe.getTabla().getColumnas().size() == 0)) {
            if (informe.getOrigenDatos() instanceof OrigenDatosMetaEstructura) {
                completarTablaInformeFromME(informe);
            } else if (informe.getOrigenDatos() instanceof OrigenDatosBD) {
                completarTablaInformeFromSQL(informe);
            } else if (informe.getOrigenDatos() != null && (informe.getOrigenDatos() instanceof OrigenDatosBeanCollection
                    || informe.getOrigenDatos() instanceof OrigenDatosMapCollection)) {
                completarTablaInformeFromCollection(informe);
            }
        }

        // Widths are fitted to the page again on every generation, including for columns that were
        // just derived.
        if (informe.getTabla() != null && informe.getTabla().getColumnas() != null && informe.getTabla().getColumnas().size() > 0 && informe.getPagina() != null) {
            DJHelper.setAnchoColumnas(informe.getTabla().getColumnas(), informe.getPagina().getAnchoSinMargenes(), Boolean.FALSE);
        }
    }

    /**
     * <p>
     * Construye la tabla del informe a partir de la estructura SQL almacenada en el origen de datos.</p>
     *
     * @param informe Informe que se está procesando.
     * @throws ExcepcionFuncional Si ocurre algún problema al acceder a los datos.
     */
    protected static void completarTablaInformeFromSQL(Informe informe) throws ExcepcionFuncional {
        final String NOMBRE_METODO = "completarTablaInformeFromSQL()";

        DAOJasper daoJasper = null;

        try {
            if (informe.getOrigenDatos() instanceof OrigenDatosBD && (informe.getTabla() == null || (informe.getTabla() != null && informe.getTabla().getColumnas() == null)
                    || (informe.getTabla() != null && informe.getTabla().getColumnas().size() == 0))) {
                OrigenDatosBD origenDatos = (OrigenDatosBD) informe.getOrigenDatos();
                daoJasper = new DAOJasper(origenDatos.isValidacionExistenciaDatosActivada());
                // The query is run here only to read column metadata. The finally block releases
                // the DAO whether or not this succeeds.
                ResultSet resultSet = daoJasper.getResultSet(origenDatos.getSentenciaSQL().toString(), origenDatos.getValoresParametros());
                ResultSetMetaData rsmd = resultSet.getMetaData();

                // The page must exist before 764 and 768 read it.
                if (informe.getPagina() == null) {
                    informe.setPagina(Informe.getInformePorDefecto().getPagina());
                }
                // More than 7 columns switches the page to landscape before widths are computed,
                // so the division uses the wider printable width.
                if (rsmd.getColumnCount() > 7) {
                    informe.getPagina().setOrientacionVertical(Boolean.FALSE);
                }

                // Integer division gives every column the same width and drops the remainder: 800
                // points over 6 columns gives 133 each. A result set with zero columns would throw
                // ArithmeticException.
                Integer anchoColumna = informe.getPagina().getAnchoSinMargenes() / rsmd.getColumnCount();
                LinkedHashMap<String, Columna> columnas = new LinkedHashMap<String, Columna>();
                for (int i = 1; i <= rsmd.getColumnCount(); i++) {
                    Columna columna = new Columna(rsmd.getColumnName(i));
                    columna.setAnchoPuntos(anchoColumna);
                    columna.setTipoDato(getTipoDatoFromTypes(rsmd.getColumnType(i)));
                    //las columnas se indexan por su etiqueta (label)
                    columnas.put(rsmd.getColumnLabel(i), columna);
                }

                informe.setTabla(new Tabla(columnas));
            }
        } catch (ExcepcionTecnicaBDR etBDR) {
            ExcepcionFuncional ef = new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "completarTablaInformeFromSQL()", etBDR, "Ocurrió un problema con la base de datos.");
            // The underlying database exception is attached under this key so callers can tell a
            // "no data" query outcome from other failures.
            ef.propagarDatoAdicional("fracc-excepcion-no-hay-datos-consulta-informe", etBDR);
            throw ef;
        } catch (ExcepcionTecnicaJNDI etJNDI) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "completarTablaInformeFromSQL()", etJNDI, "Ocurrió un problema al recuperar el datasource a través de JNDI");
        } catch (ExcepcionTecnicaAccesoRecursos etAR) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "completarTablaInformeFromSQL()", etAR, "Ocurrió un problema al acceder al fichero de configuración de FRACC para obtener los datos necesarios para acceder a los datos");
        } catch (SQLException sqlEx) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "completarTablaInformeFromSQL()", sqlEx, "Ocurrió un problema al acceder al fichero de configuración de FRACC para obtener los datos necesarios para acceder a los datos");
        } finally {
            if (daoJasper != null) {
                daoJasper.liberarRecursos();
            }
        }
    }

    /**
     * <p>
     * Obtiene el tipo de dato equivalente para FRACC según el tipo de dato al uso de SQL. Si no lo encuentra
     * establece Cadena de Texto de longitud variable.</p>
     *
     * @param columnType Entero que identifica el tipo de dato.
     * @return Objeto TipoDatoColumna normalizado de FRACC
     */
    private static TipoDatoColumna getTipoDatoFromTypes(int columnType) {
        TipoDatoColumna tipoDato = null;
        // Types not listed here (BIGINT, BOOLEAN, BLOB and others) become variable-length text.
        // TINYINT and NUMERIC map to plain numeric, and TIME is treated as a timestamp.
        switch (columnType) {
            case java.sql.Types.TINYINT:
                tipoDato = TipoDatoColumna.NUMERICO;
                break;

            case java.sql.Types.SMALLINT:
                tipoDato = TipoDatoColumna.NUMERICO_ENTERO;
                break;

            case java.sql.Types.INTEGER:
                tipoDato = TipoDatoColumna.NUMERICO_ENTERO;
                break;

            case java.sql.Types.FLOAT:
                tipoDato = TipoDatoColumna.NUMERICO_DECIMAL;
                break;

            case java.sql.Types.REAL:
                tipoDato = TipoDatoColumna.NUMERICO_DECIMAL;
                break;

            case java.sql.Types.DOUBLE:
                tipoDato = TipoDatoColumna.NUMERICO_DECIMAL;
                break;

            case java.sql.Types.NUMERIC:
                tipoDato = TipoDatoColumna.NUMERICO;
                break;

            case java.sql.Types.DECIMAL:
                tipoDato = TipoDatoColumna.NUMERICO_DECIMAL;
                break;

            case java.sql.Types.CHAR:
                tipoDato = TipoDatoColumna.CADENA_TEXTO_FIJO;
                break;

            case java.sql.Types.VARCHAR:
                tipoDato = TipoDatoColumna.CADENA_TEXTO_VARIABLE;
                break;

            case java.sql.Types.LONGVARCHAR:
                tipoDato = TipoDatoColumna.CADENA_TEXTO_VARIABLE;
                break;

            case java.sql.Types.DATE:
                tipoDato = TipoDatoColumna.FECHA;
                break;

            case java.sql.Types.TIME:
                tipoDato = TipoDatoColumna.TIMESTAMP;
                break;

            case java.sql.Types.TIMESTAMP:
                tipoDato = TipoDatoColumna.TIMESTAMP;
                break;

            default:
                tipoDato = TipoDatoColumna.CADENA_TEXTO_VARIABLE;
                break;
        }
        return tipoDato;
    }

    /**
     * <p>
     * Construye la tabla del informe a partir de la metaestructura almacenada en el origen de datos.</p>
     *
     * @param informe Informe que se está procesando.
     */
    protected static void completarTablaInformeFromME(Informe informe) throws ExcepcionFuncional {
        final String NOMBRE_METODO = "completarTablaInformeFromME()";

        if (informe.getOrigenDatos() instanceof OrigenDatosMetaEstructura && (informe.getTabla() == null || (informe.getTabla() != null && informe.getTabla().getColumnas() == null)
                || (informe.getTabla() != null && informe.getTabla().getColumnas().size() == 0))) {
            OrigenDatosMetaEstructura origenDatos = (OrigenDatosMetaEstructura) informe.getOrigenDatos();
            MetaEstructuraHelper meHelper = new MetaEstructuraHelper(origenDatos.getConsulta(), origenDatos.getConsultor());
            informe.setTabla(new Tabla(meHelper.getColumnasInforme()));

            // Unlike the SQL and collection paths, this one does not create a default page.
            // informe must already have a Pagina when there are more than 7 columns.
            if (informe.getTabla().getColumnas().size() > 7) {
                informe.getPagina().setOrientacionVertical(Boolean.FALSE);
            }
        }
    }

    /**
     * <p>
     * Construye la tabla del informe a partir de la colección almacenada en el origen de datos.</p>
     *
     * @param informe Informe que se está procesando.
     */
    protected static void completarTablaInformeFromCollection(Informe informe) throws ExcepcionFuncional {
        final String NOMBRE_METODO = "completarTablaInformeFromCollection()";

        final Object[] ARGS = {informe};

        try {
            LinkedHashMap<String, TipoDatoColumna> nombreYTipoColumnas = new LinkedHashMap<String, TipoDatoColumna>();

            if (informe.getOrigenDatos() instanceof OrigenDatosMapCollection) {
                // An empty collection is rejected here, because column names and types are taken
                // from its first record.
                if (((OrigenDatosMapCollection) informe.getOrigenDatos()).getColeccionDatos().size() == 0) {
                    throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                            "completarTablaInformeFromCollection()", ARGS, "No se puede generar un informe con una colección de datos vacia");
                }
                if (((OrigenDatosMapCollection) informe.getOrigenDatos()).getColeccionDatos().iterator().hasNext()) {
                    //obtenemos el primer rgistro para recoger el nombre de las columnas
                    //suponemos que todos los registros son iguales
                    Object dataItem = ((OrigenDatosMapCollection) informe.getOrigenDatos()).getColeccionDatos().iterator().next();
                    for (Iterator it = ((Map) dataItem).keySet().iterator(); it.hasNext();) {
                        String clave = (String) it.next();
                        nombreYTipoColumnas.put(clave, DJHelper.getTipoDatoFromClass(((Map) dataItem).get(clave).getClass()));
                    }
                }
            } else {
                if (((OrigenDatosBeanCollection) informe.getOrigenDatos()).getColeccionDatos().size() == 0) {
                    throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                            "completarTablaInformeFromCollection()", ARGS, "No se puede generar un informe con una colección de datos vacia");
                }
                if (((OrigenDatosBeanCollection) informe.getOrigenDatos()).getColeccionDatos().iterator().hasNext()) {
                    //obtenemos el primer rgistro para recoger el nombre de las columnas
                    //suponemos que todos los registros son iguales
                    Object dataItem = ((OrigenDatosBeanCollection) informe.getOrigenDatos()).getColeccionDatos().iterator().next();
                    // Columns come from the first bean's readable properties. Each type is taken
                    // from the declared property type, not from the value.
                    BeanInfo beanInfo = Introspector.getBeanInfo(dataItem.getClass());

                    for (PropertyDescriptor propertyDescriptor : beanInfo.getPropertyDescriptors()) {
                        //se salta la propiedad class, que corresponde a la clase Java
                        if (!"class".equals(propertyDescriptor.getName())) {
                            nombreYTipoColumnas.put(propertyDescriptor.getName(), DJHelper.getTipoDatoFromClass(propertyDescriptor.getPropertyType()));
                        }
                    }
                }
            }
            if (informe.getPagina() == null) {
                informe.setPagina(Informe.getInformePorDefecto().getPagina());
            }

            // Same integer split as the SQL path. A first record with no keys or properties gives
            // a zero divisor.
            Integer anchoColumna = informe.getPagina().getAnchoSinMargenes() / nombreYTipoColumnas.size();
            LinkedHashMap<String, Columna> columnas = new LinkedHashMap<String, Columna>();
            for (String nombreColumna : nombreYTipoColumnas.keySet()) {
                Columna columna = new Columna(nombreColumna, nombreYTipoColumnas.get(nombreColumna));
                columna.setAnchoPuntos(anchoColumna);
                columnas.put(nombreColumna, columna);
            }

            informe.setTabla(new Tabla(columnas));

        } catch (IntrospectionException inEx) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "completarTablaInformeFromCollection()", ARGS, inEx, "Error al inspeccionar el bean de la colección");
        }
    }

    /**
     * <p>
     * Compila la plantilla solicitada.</p>
     *
     * @param rutaYNombreFicheroPlantilla La ruta y el nombre del fichero JRXML de la plantilla.
     * @return El JasperReport resultante.
     * @throws ExcepcionFuncional Si ocurre algún problema al acceder a la plantilla o al compilar.
     */
    private JasperReport compilarInforme(String rutaYNombreFicheroPlantilla) throws ExcepcionFuncional {
        final String NOMBRE_METODO = "compilarInforme()";
        final Object[] ARGS = {rutaYNombreFicheroPlantilla};

        JasperReport jasperReport = null;

        try {
            File ficheroJrxml = new File(rutaYNombreFicheroPlantilla);
            // The template is reported as missing only when the path does not exist at all. An
            // existing directory passes this check and fails later in compileReport as a
            // JRException.
            if (!ficheroJrxml.isFile() && !ficheroJrxml.exists()) {
                StringBuffer info = new StringBuffer("No se ha encontrado una plantilla en la ruta y el nombre del fichero proporcionados (").append(rutaYNombreFicheroPlantilla).append(")");
                // FUN.003 separates a missing template from the FUN.001 used for compilation
                // errors.
                throw new ExcepcionFuncional("FRACC.GIN.FUN.003", ControladorInformesDinamicos.class.getName(), NOMBRE_METODO, ARGS,
                        info.toString());
            }
            jasperReport = JasperCompileManager.compileReport(ficheroJrxml.getPath());
        } catch (JRException jrEx) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(), NOMBRE_METODO, ARGS,
                    jrEx, "Error en la compilación del XML");
        }
        return jasperReport;
    }

    private void compilarInforme(String nombreInformeEntrada, String rutaYNombreFicheroCompilado) throws ExcepcionFuncional {
        final String NOMBRE_METODO = "compilarInforme()";

        final Object[] ARGS = {nombreInformeEntrada, rutaYNombreFicheroCompilado};

        try {
            JasperCompileManager.compileReportToFile(nombreInformeEntrada, rutaYNombreFicheroCompilado);
        } catch (JRException jrEx) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(), NOMBRE_METODO, ARGS,
                    jrEx, "Error en la compilación del XML");
        }
    }

    /**
     * <p>
     * Añade los datos al informe para poder generar informes a partir de OrigenDatos.</p>
     *
     * @param report El reporte JasperReports o DynamicJasper.
     * @return JasperPrint resultante.
     * @throws ExcepcionFuncional Si ocurre algún problema a la hora de acceder a los datos o a la generación del informe.
     */
    private JasperPrint aniadirDatos(Object report) throws ExcepcionFuncional {
        final String NOMBRE_METODO = "aniadirDatos()";
        final Object[] ARGS = {report};

        JasperPrint jasperPrint = null;
        DAOJasper dao = null;
        IOrigenDatos origenDatos = null;
        //Se gestiona el origen de datos.
        try {
            // A missing origin is replaced by an empty one and stored back on informe. This gives
            // later steps a parameter map to write into.
            if (informe.getOrigenDatos() == null) {
                origenDatos = new OrigenDatosVacio();
                informe.setOrigenDatos(origenDatos);
            }
            // The query runs only while the origin has no JRDataSource yet. At 1100 the data
            // source is cleared after a fill, so every later generation re-executes the SQL
            // instead of reading an already consumed ResultSet.
            if (informe.getOrigenDatos() instanceof OrigenDatosBD && informe.getOrigenDatos().getJRDataSource() == null) {
                dao = new DAOJasper(((OrigenDatosBD) informe.getOrigenDatos()).isValidacionExistenciaDatosActivada());
                if (((OrigenDatosBD) informe.getOrigenDatos()).getSentenciaSQL() != null) {
                    ResultSet resultsetInforme = dao.getResultSet(((OrigenDatosBD) informe.getOrigenDatos()).getSentenciaSQL().toString(), ((OrigenDatosBD) informe.getOrigenDatos()).getValoresParametros());
                    // The new origin wraps the fresh ResultSet and carries over the SQL, its
                    // parameter values, the Jasper SQL and the parameter map. This keeps the
                    // values stored at 1057-1061 on the origin that is actually filled.
                    origenDatos = new OrigenDatosBD(resultsetInforme, ((OrigenDatosBD) informe.getOrigenDatos()).getSentenciaSQL(),
                            ((OrigenDatosBD) informe.getOrigenDatos()).getValoresParametros(), ((OrigenDatosBD) informe.getOrigenDatos()).getSentenciaJasperSQL(),
                            informe.getOrigenDatos().getParametros());
                } else {
                    origenDatos = informe.getOrigenDatos();
                }
                informe.setOrigenDatos(origenDatos);
            } else {
                origenDatos = informe.getOrigenDatos();
            }

        } catch (ExcepcionTecnicaBDR etBDR) {
            ExcepcionFuncional ef = new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "aniadirDatos()", ARGS, etBDR, "Ocurrió un problema con la base de datos.");
            ef.propagarDatoAdicional("fracc-excepcion-no-hay-datos-consulta-informe", etBDR);
            throw ef;
        } catch (ExcepcionTecnicaJNDI etJNDI) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "aniadirDatos()", ARGS, etJNDI, "Ocurrió un problema al recuperar el datasource a través de JNDI");
        } catch (ExcepcionTecnicaAccesoRecursos etAR) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "aniadirDatos()", ARGS, etAR, "Ocurrió un problema al acceder al fichero de configuración de FRACC para obtener los datos necesarios para acceder a los datos");
        }

        //Resource budle del sistema
        Locale localeAplicable = informe.getLocale();
        // Throws MissingResourceException if no "config.i18n.informes" bundle can be resolved for
        // this locale or the default one.
        ResourceBundle bundle = ResourceBundle.getBundle("config.i18n.informes", localeAplicable);
        // These are the JasperReports built-in parameter names for the resource bundle and locale.
        // They must be spelled exactly so for $R{} keys and locale-aware formatting in the
        // template to use them.
        informe.getOrigenDatos().getParametros().put("REPORT_RESOURCE_BUNDLE", bundle);
        informe.getOrigenDatos().getParametros().put("REPORT_LOCALE", localeAplicable);

        //hacemos que el informe tenga la fecha/hora de generación incluida:
        informe.getOrigenDatos().getParametros().put("FECHA_EJECUCION", new Date());

        Traza.debug("FRACC.GIN", ControladorInformesDinamicos.class, "aniadirDatos()",
                new StringBuilder("El informe a generar usará el bundle ").append("config.i18n.informes").append(" y el LOCALE ").append(localeAplicable).toString());

        //generamos el informe
        try {
            // The casts only check that report matches the processing mode. A mismatch fails here
            // with ClassCastException, before anything is filled.
            if (informe.isProcesablePorJasperReports()) {
                JasperReport jasperReport = (JasperReport) report;
            } else {
                DynamicReport dynamicReport = (DynamicReport) report;
            }

            Traza.debug("FRACC.GIN", ControladorInformesDinamicos.class, "aniadirDatos()",
                    "Jasper Reports va a iniciar la ejecución del informe.");

            if (informe.isProcesablePorJasperReports()) {
                if (informe.getOrigenDatos() instanceof OrigenDatosBD && ((OrigenDatosBD) informe.getOrigenDatos()).getSentenciaJasperSQL() != null) {
                    jasperPrint = JasperFillManager.fillReport((JasperReport) report, informe.getOrigenDatos().getParametros(), origenDatos.getJRDataSource());
                } else if (informe.isProcesablePorJasperReports() && informe.getOrigenDatos() instanceof OrigenDatosBD && ((OrigenDatosBD) informe.getOrigenDatos()).getSentenciaJasperSQL() == null) {
                    //es SQL, pero la conexión ya está realizada.
                    jasperPrint = JasperFillManager.fillReport((JasperReport) report, informe.getOrigenDatos().getParametros(), dao.getConnection());
                } else {
                    jasperPrint = JasperFillManager.fillReport((JasperReport) report, informe.getOrigenDatos().getParametros(), origenDatos.getJRDataSource());
                }
            } else {

                // For DynamicJasper the Jasper SQL is attached as the report's own "sql" query.
                if (informe.getOrigenDatos() instanceof OrigenDatosBD && ((OrigenDatosBD) informe.getOrigenDatos()).getSentenciaJasperSQL() != null) {
                    ((DynamicReport) report).setQuery(new DJQuery(((OrigenDatosBD) informe.getOrigenDatos()).getSentenciaJasperSQL().toString(), "sql"));
                }
                jasperPrint = DynamicJasperHelper.generateJasperPrint((DynamicReport) report, new ClassicLayoutManager(), origenDatos.getJRDataSource(), informe.getOrigenDatos().getParametros());
            }


            Traza.debug("FRACC.GIN", ControladorInformesDinamicos.class, "aniadirDatos()",
                    "Jasper Reports ha finalizado la ejecución del informe.");
            //se liberan los recursos de BD y se descarta el origen de datos ya consumido
            if (dao != null) {
                // The consumed JRDataSource is dropped together with the DAO resources. A later
                // call on the same informe therefore builds a new one at 1026.
                dao.liberarRecursos();
                ((OrigenDatos) origenDatos).setJrDataSource(null);

            }

        } catch (JRException jrEx) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "aniadirDatos()", ARGS, jrEx, "JasperReports propagó un error al generar el informe.");
        } finally {
            if (dao != null) {
                dao.liberarRecursos();
            }

        }
        return jasperPrint;
    }

    /**
     * <p>
     * Exporta el informe ya rellenado al fichero indicado según el formato solicitado.</p>
     *
     * @param informeRelleno El informe ya rellenado.
     * @param formato El formato de exportación del fichero resultante (ver traducirFormatoInforme).
     * @param nombreInformeResultante El nombre del fichero del informe resultante.
     * @throws ExcepcionFuncional Si ocurre algún problema durante la exportación a fichero debido al formato requerido.
     */
    private void exportarJrXml(JasperPrint informeRelleno, int formato, StringBuffer nombreInformeResultante) throws ExcepcionFuncional {
        // Joins the name under the generated-reports directory.
        StringBuffer rutaYNombreInformeResultante = new StringBuffer(getRutaInformesGenerados()).append("/").append(nombreInformeResultante);

        this.exportarJrXml(informeRelleno, formato, rutaYNombreInformeResultante.toString());
    }

    /**
     * <p>
     * Exporta el informe ya rellenado al fichero indicado según el formato solicitado.</p>
     *
     * @param informeRelleno El informe ya rellenado.
     * @param formato El formato de exportación del fichero resultante (ver traducirFormatoInforme).
     * @param rutaYNombreInformeResultante El nombre del fichero del informe resultante indicando su ruta.
     * @throws ExcepcionFuncional Si ocurre algún problema durante la exportación a fichero debido al formato requerido.
     */
    private void exportarJrXml(JasperPrint informeRelleno, int formato, String rutaYNombreInformeResultante) throws ExcepcionFuncional {
        final String NOMBRE_METODO = "exportarJrXml()";
        final Object[] ARGS = {informeRelleno, formato, rutaYNombreInformeResultante};

        File ficheroResultante = null;

        try {
            ficheroResultante = new File(rutaYNombreInformeResultante);

            JRExporter exportador;
            switch (formato) {
                case FicheroResultante.FORMATO_PDF:
                    exportador = new JRPdfExporter();
                    // Forces line-break measurement in PDF so that wrapped text is laid out the
                    // way it was measured at fill time.
                    exportador.setParameter(JRPdfExporterParameter.FORCE_LINEBREAK_POLICY, Boolean.TRUE);
                    break;

                case FicheroResultante.FORMATO_XML:
                    exportador = new JRXmlExporter();
                    break;

                case FicheroResultante.FORMATO_HTML:
                    exportador = new JRHtmlExporter();
                    // HTML images are written to the result file's own directory. This needs a
                    // FicheroResultante with a ruta.
                    exportador.setParameter(JRHtmlExporterParameter.IMAGES_DIR, new File(this.informe.getFicheroResultante().getRuta().toString()));
                    exportador.setParameter(JRHtmlExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_ROWS, Boolean.TRUE);
                    exportador.setParameter(JRHtmlExporterParameter.IS_USING_IMAGES_TO_ALIGN, Boolean.TRUE);
                    break;

                case FicheroResultante.FORMATO_RTF:
                    exportador = new JRRtfExporter();
                    break;

                case FicheroResultante.FORMATO_XLS:
                    exportador = new JExcelApiExporter();
                    exportador.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET, Boolean.FALSE);
                    exportador.setParameter(JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_ROWS, Boolean.TRUE);
                    exportador.setParameter(JRXlsExporterParameter.IS_WHITE_PAGE_BACKGROUND, Boolean.FALSE);
                    exportador.setParameter(JRXlsExporterParameter.IS_DETECT_CELL_TYPE, Boolean.TRUE);
                    exportador.setParameter(JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_COLUMNS, Boolean.TRUE);
                    exportador.setParameter(JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_ROWS, Boolean.TRUE);
                    // The sheet name may throw ExcepcionTecnicaAccesoRecursos. Like any other
                    // Throwable raised in this block, it is wrapped as an ExcepcionFuncional at
                    // 1207.
                    exportador.setParameter(JRXlsExporterParameter.SHEET_NAMES, new String[] {getTituloHojaXLS()});
                    exportador.setParameter(JRXlsExporterParameter.IS_COLLAPSE_ROW_SPAN, Boolean.TRUE);
                    exportador.setParameter(JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_ROWS, Boolean.TRUE);
                    // Rows per sheet stay below the 65,536-row limit of the XLS format. Longer
                    // reports continue on further sheets.
                    exportador.setParameter(JRXlsExporterParameter.MAXIMUM_ROWS_PER_SHEET, 65000);
                    break;

                case FicheroResultante.FORMATO_CSV:
                    exportador = new JRCsvExporter();
                    String delimitadorCamposCSV = getDelimitadorCamposCSV();
                    // The field delimiter comes from configuration, or ";" if it is not
                    // configured.
                    exportador.setParameter(JRCsvExporterParameter.FIELD_DELIMITER, delimitadorCamposCSV);
                    break;
                default:
                    throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                            "exportarJrXml()", ARGS, "Formato no reconocido.");
            }

            exportador.setParameter(JRExporterParameter.JASPER_PRINT, informeRelleno);
            // Output encoding for the text-based exporters.
            exportador.setParameter(JRExporterParameter.CHARACTER_ENCODING, "windows-1252");
            exportador.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, ficheroResultante.toString());

            exportador.exportReport();
        } catch (JRException jrEx) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "exportarJrXml()", ARGS, jrEx, "Se produjo un error al utilizar el componente de generación de informes (JasperReports)");
        } catch (JRRuntimeException jrREx) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "exportarJrXml()", ARGS, jrREx, "Se produjo un error al utilizar el componente de generación de informes (JasperReports)");
        } catch (Throwable t) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "exportarJrXml()", ARGS, t, "Se produjo un error no controlado durante la generación de informes (JasperReports)");

        }
    }

    public static String getDelimitadorCamposCSV() {
        String delimitadorCamposCSVPorDefecto =";";
        String delimitadorCamposCSV = null;

        try {
            // A configuration access error is ignored and treated like a missing key, so the call
            // always returns a delimiter.
            delimitadorCamposCSV = FraccConfigProperties.getDato("informes.jasperreports", "csv.delimitador.campos");
        } catch (ExcepcionTecnicaAccesoRecursos e) {
            //se usará el delimitador por defecto
        }
        if (delimitadorCamposCSV == null) delimitadorCamposCSV = delimitadorCamposCSVPorDefecto;
        return delimitadorCamposCSV;
    }

    /**
     * <p>
     * Exporta el informe a un stream según el formato solicitado.</p>
     *
     * @param informeRelleno El informe ya rellenado.
     * @param formato El formato de exportación (ver traducirFormatoInforme).
     * @return ByteArrayOutputStream resultante
     * @throws ExcepcionFuncional Si ocurre algún problema durante la exportación a fichero debido al formato requerido.
     */
    private OutputStream exportarJrXml(JasperPrint informeRelleno, int formato) throws ExcepcionFuncional {
        final String NOMBRE_METODO = "exportarJrXml()";
        final Object[] ARGS = {informeRelleno, formato};

        ByteArrayOutputStream streamInformeResultante = new ByteArrayOutputStream();

        try {
            switch (formato) {
                case FicheroResultante.FORMATO_PDF:
                    JRPdfExporter exportadorPDF = new JRPdfExporter();
                    exportadorPDF.setParameter(JRExporterParameter.JASPER_PRINT, informeRelleno);
                    exportadorPDF.setParameter(JRExporterParameter.OUTPUT_STREAM, streamInformeResultante);
                    exportadorPDF.setParameter(JRPdfExporterParameter.FORCE_LINEBREAK_POLICY, Boolean.TRUE);
                    exportadorPDF.exportReport();
                    break;

                case FicheroResultante.FORMATO_XML:
                    JasperExportManager.exportReportToXmlStream(informeRelleno, streamInformeResultante);
                    break;

                case FicheroResultante.FORMATO_HTML:
                    JRHtmlExporter exportadorHTML = new JRHtmlExporter();
                    exportadorHTML.setParameter(JRExporterParameter.JASPER_PRINT, informeRelleno);
                    exportadorHTML.setParameter(JRExporterParameter.OUTPUT_STREAM, streamInformeResultante);
                    exportadorHTML.exportReport();
                    break;

                case FicheroResultante.FORMATO_RTF:
                    JRRtfExporter exportadorRTF = new JRRtfExporter();
                    exportadorRTF.setParameter(JRExporterParameter.JASPER_PRINT, informeRelleno);
                    exportadorRTF.setParameter(JRExporterParameter.OUTPUT_STREAM, streamInformeResultante);

                    exportadorRTF.exportReport();
                    break;

                case FicheroResultante.FORMATO_XLS:
                    JExcelApiExporter exportadorXLS = new JExcelApiExporter();
                    exportadorXLS.setParameter(JRExporterParameter.JASPER_PRINT, informeRelleno);
                    exportadorXLS.setParameter(JRExporterParameter.OUTPUT_STREAM, streamInformeResultante);
                    // Same sheet options as the file export, but with no row limit per sheet.
                    exportadorXLS.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET, Boolean.FALSE);
                    exportadorXLS.setParameter(JRXlsExporterParameter.IS_WHITE_PAGE_BACKGROUND, Boolean.FALSE);
                    exportadorXLS.setParameter(JRXlsExporterParameter.IS_DETECT_CELL_TYPE, Boolean.TRUE);
                    exportadorXLS.setParameter(JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_COLUMNS, Boolean.TRUE);
                    exportadorXLS.setParameter(JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_ROWS, Boolean.TRUE);
                    exportadorXLS.setParameter(JRXlsExporterParameter.SHEET_NAMES, new String[] {getTituloHojaXLS()});
                    exportadorXLS.setParameter(JRXlsExporterParameter.IS_COLLAPSE_ROW_SPAN, Boolean.TRUE);
                    exportadorXLS.exportReport();

                    break;

                case FicheroResultante.FORMATO_CSV:
                    JRCsvExporter exportadorCSV = new JRCsvExporter();
                    exportadorCSV.setParameter(JRExporterParameter.JASPER_PRINT, informeRelleno);
                    exportadorCSV.setParameter(JRExporterParameter.OUTPUT_STREAM, streamInformeResultante);
                    // Unlike the file export, the stream export sets no delimiter or encoding for
                    // CSV, so the exporter's own defaults apply.
                    exportadorCSV.exportReport();

                    break;
                default:
                    throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                            "exportarJrXml()", ARGS, "Formato no reconocido.");
            }
        } catch (JRException jrEx) {
            // formato is valid here because it matched a case of the switch.
            StringBuffer info = new StringBuffer("JasperReports propagó un error al exportar al formato ").append(traducirFormatoInforme(formato));

            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "exportarJrXml()", ARGS, jrEx, info.toString());
        } catch (Throwable t) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "exportarJrXml()", ARGS, t, "Se produjo un error no controlado durante la generación de informes (JasperReports)");

        }

        return streamInformeResultante;
    }


    /**
     * Devuelve el título de la hoja cuando el informe se exporta a xls.
     * Si el informe posee título el título de la hoja será el título del informe, recortado a 30 caracteres.
     * Si no tiene estableceremos un estándar buscando el texto en el bundle,
     * obteniendo primero el prefijo y concatenando el parámetro APLICACION.
     * @return El título de la hoja.
     */
    private String getTituloHojaXLS() throws ExcepcionTecnicaAccesoRecursos {

        String tituloHoja = null;

        if (informe.getTitulo()!=null && informe.getTitulo().getLiteral()!=null && !("".equals(informe.getTitulo().getLiteral()))) {
            // Sheet names are limited to 31 characters in Excel, so titles are cut to 30: a
            // 45-character title keeps its first 30.
            tituloHoja = informe.getTitulo().getLiteral().substring(0, informe.getTitulo().getLiteral().length() > 30 ? 30 : informe.getTitulo().getLiteral().length());
        } else {
            // With no title, the name is the translated prefix, a space and the APLICACION
            // parameter.
            tituloHoja = new StringBuilder(BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.clases.ControladorInformesDinamicos.prefijoTituloHojaExportacionXLS")).append(" ").
                    append(ComponenteConfiguracion.getInstancia().getParametro("APLICACION")).toString();
        }

        return tituloHoja;
    }

    /**
     * <p>
     * Construye el informe a través del componente DynamicJasper.</p>
     *
     * @return El DynamicReport resultante.
     * @throws ExcepcionFuncional Cuando ocurre un problema de configuración del informe. Lo más habitual es que sea provocado por un error en la
     * configuración de las columnas.
     */
    private DynamicReport construirInforme() throws ExcepcionFuncional {
        final String NOMBRE_METODO = "construirInforme()";

        // The margin of 20 is only a starting value; setValoresPagina replaces it with the page's
        // own margins.
        inicializarReportBuilder(20);

        //si existe plantilla origen, se utiliza
        if (informe.getPlantillaOrigen() != null) {
            reportBuilder.setTemplateFile(informe.getPlantillaOrigen().getRutaYNombre());
        }

        //valores de página
        setValoresPagina(informe, reportBuilder);

        aniadirImagen(informe, reportBuilder);

        // CSV output leaves out title, subtitle, headers and footers, so the file holds only
        // column headers and data rows. This line needs a FicheroResultante with a format already
        // set.
        if (!("csv".equals(informe.getFicheroResultante().getFormato()))) {
            aniadirTituloSubtitulo(informe, reportBuilder);
            aniadirAutotextos(informe, reportBuilder);
        }


        //columnas
        if (informe.getTabla() != null && informe.getTabla().getColumnas() != null && informe.getTabla().getNumColumnasMostrables() > 0) {
            // Totals must be resolved before the columns are added. aniadirColumnas reads each
            // column's OperacionTotalizadora and the shared total style decided here.
            Estilo estiloOperacionesTotalizadoras = procesarOperacionesTotalizadoras(informe, reportBuilder);
            aniadirColumnas(informe, reportBuilder, estiloOperacionesTotalizadoras);
        }

        pintarFilasImpares(informe, reportBuilder);

        //en CSV y XLS se ignora la paginación para que no se inserten saltos
        //de página entre datos o entre la tabla y la fila de totales
        if (informe.getFicheroResultante().getFormato().equals(traducirFormatoInforme(FicheroResultante.FORMATO_CSV)) ||
                informe.getFicheroResultante().getFormato().equals(traducirFormatoInforme(FicheroResultante.FORMATO_XLS))) {
            reportBuilder.setIgnorePagination(true);
        }

        // The flag is set before build(). If build throws, the next call will not try to build
        // again.
        informeYaConstruido = Boolean.TRUE;

        return reportBuilder.build();
    }

    private String getTrazaColumnas() {
        StringBuilder sb = new StringBuilder("");
        for (Map.Entry entradaColumna : informe.getTabla().getColumnas().entrySet()) {
            sb.append(Traza.RETORNO_CARRO).append(entradaColumna.getKey()).append(" -> ").append(entradaColumna.getValue().toString());
        }
        return sb.toString();
    }

    /**
     * <p>
     * Establece la máscara para mostrar el dato solicitado, dependiendo de su tipo.</p>
     *
     * @param columna Columna para la que se tiene que procesar el patrón.
     * @return Patrón en formato de cadena.
     */
    private String procesarPatrones(Columna columna) {
        String patron = "{0}";

        if (columna.getEstiloDetalleColumna() != null && columna.getEstiloDetalleColumna().getPatronDato() != null) {
            // The column's own pattern always wins. Otherwise the type code picks one: 100, 102
            // and 103 get two decimals, 101 grouped integers, 300 a date, 301 a date with time,
            // and the rest the value as is.
            patron = columna.getEstiloDetalleColumna().getPatronDato();
        } else {
            switch (columna.getTipoDato().getTipo()) {
                case TipoDatoColumna.TIPO_NUMERICO:
                case TipoDatoColumna.TIPO_NUMERICO_DECIMAL:
                case TipoDatoColumna.TIPO_IMPORTE:
                    patron = "###,##0.00";
                    break;
                case TipoDatoColumna.TIPO_NUMERICO_ENTERO:
                    patron = "###,###";
                    break;
                case TipoDatoColumna.TIPO_CADENA_TEXTO_VARIABLE:
                case TipoDatoColumna.TIPO_CADENA_TEXTO_FIJO:
                    patron = "{0}";
                    break;
                case TipoDatoColumna.TIPO_FECHA:
                    patron = "dd/MM/yyyy";
                    break;
                case TipoDatoColumna.TIPO_TIMESTAMP:
                    patron = "dd/MM/yyyy H:mm";
                    break;
                default:
                    patron = "{0}";
            }
        }
        return patron;
    }

    /**
     * <p>
     * Establece los valores de página del informe generado a partir del componente DynamicJasper.</p>
     *
     * @param informe El informe sobre el cual se construirá el FastReportBuilder a partir del cual se parametrizará la página del informe.
     * @param reportBuilder El FastReportBuilder sobre el que se inserta la definición de página suministrada mediante informe.pagina.
     */
    private void setValoresPagina(Informe informe, FastReportBuilder reportBuilder) {
        if (informe.getPagina() == null) {
            // Fallback for paths that reach the build without a page: A4 landscape.
            informe.setPagina(Pagina.getPaginaA4Horizontal());
        }

        reportBuilder.setPageSizeAndOrientation(informe.getPagina().getPage());
        reportBuilder.setMargins(informe.getPagina().getMargenSuperior(),
                informe.getPagina().getMargenDerecho(),
                informe.getPagina().getMargenInferior(),
                informe.getPagina().getMargenIzquierdo());
    }

    private void aniadirImagen(Informe informe, FastReportBuilder reportBuilder) throws ExcepcionFuncional {
        // Reports generated from the query component never get a banner image. Otherwise the same
        // image goes on the first page and on the following pages.
        if (!informe.isGeneradoDesdeComponenteConsultas() && informe.getImagen() != null &&
                informe.getImagen().getFicheroImagen() != null) {
            // getRuta ends in "/", so the image sub-path is appended directly.
            StringBuffer rutaImagen = new StringBuffer(ControladorInformesDinamicos.getRuta(RUTA_IMAGENES)).append(informe.getImagen().getFicheroImagenConSubruta());
            reportBuilder.addFirstPageImageBanner(rutaImagen.toString(), informe.getImagen().getAncho(), informe.getImagen().getAlto(), informe.getImagen().getAlineacion()).
                    addImageBanner(rutaImagen.toString(), informe.getImagen().getAncho(), informe.getImagen().getAlto(), informe.getImagen().getAlineacion());
        }

    }

    /**
     * <p>
     * Genera el título y el subtítulo del informe mediante el componente DynamicJasper.</p>
     *
     * @param informe El informe sobre el cual se construirá el FastReportBuilder a partir del cual se parametrizará el título y el subtítulo del informe.
     * @param reportBuilder El FastReportBuilder sobre el que se inserta el Título / Subtítulo suministrados mediante informe.Titulo / informe.Subtitulo.
     */
    private void aniadirTituloSubtitulo(Informe informe, FastReportBuilder reportBuilder) {
        Estilo estiloTitulo, estiloSubtitulo;

        if (informe.getTitulo() != null && informe.getTitulo().getLiteral() != null) {
            //si el estilo de la clase TituloSubtitulo no está vacío, clonamos y obtenemos lo que queremos
            estiloTitulo = getEstiloAplicable(informe.getTitulo().getEstilo(), 1);
            // Only writes the resolved style to the trace; the return value is not used.
            estiloTitulo.getTrazaEstilo("TITULO");

            reportBuilder.setTitle(informe.getTitulo().getLiteral()).
                    setTitleStyle(estiloTitulo.getStyle()).
                    setTitleHeight(DJHelper.getAltoSegunEstilo(informe.getTitulo().getLiteral(), estiloTitulo, informe.getPagina().getAnchoSinMargenes()));
        }

        if (informe.getSubtitulo() != null && informe.getSubtitulo().getLiteral() != null) {
            //si el estilo de la clase TituloSubtitulo no está vacío, clonamos y obtenemos lo que queremos
            estiloSubtitulo = getEstiloAplicable(informe.getSubtitulo().getEstilo(), 2);
            estiloSubtitulo.getTrazaEstilo("SUBTITULO");
            reportBuilder.setSubtitle(informe.getSubtitulo().getLiteral()).
                    setSubtitleStyle(estiloSubtitulo.getStyle()).
                    setSubtitleHeight(DJHelper.getAltoSegunEstilo(informe.getSubtitulo().getLiteral(), estiloSubtitulo, informe.getPagina().getAnchoSinMargenes()));
        }
    }

    /**
     * <p>
     * Genera las cabeceras y los pies del informe mediante el componente DynamicJasper.</p>
     *
     * @param informe El informe sobre el cual se construirá el FastReportBuilder a partir del cual se parametrizará las cabeceras y los pies del informe.
     * @param reportBuilder El FastReportBuilder sobre el que se insertan las cabeceras y los pies suministrados mediante informe.cabeceras {@link AutoTexto}
     * / informe.pies.
     */
    private void aniadirAutotextos(Informe informe, FastReportBuilder reportBuilder) {
        for (Cabecera cabecera : informe.getCabeceras()) {
            //guardamos el estilo por defecto si viniera vacío
            if (cabecera.getEstilo() == null) {
                // A header with no style gets the shared default instance itself, not a clone. The
                // informe's Cabecera keeps that reference afterwards.
                cabecera.setEstilo(Estilo.ESTILO_CABECERA_INFORME_POR_DEFECTO);
            }
            reportBuilder.addAutoText(cabecera.getAutoText());
        }

        for (Pie pie : informe.getPies()) {
            //guardamos el estilo por defecto si viniera vacío
            if (pie.getEstilo() == null) {
                // Same as for headers: pies with no style share the default instance.
                pie.setEstilo(Estilo.ESTILO_PIE_INFORME_POR_DEFECTO);
            }
            reportBuilder.addAutoText(pie.getAutoText());
        }
    }

    /**
     * <p>
     * Procesa las operaciones totalizadoras de la tabla: aplica las totalizaciones generales solicitadas en el informe
     * (todos los importes, todos los numéricos o recuento de registros) y establece la leyenda y el estilo de los totales.</p>
     *
     * @param informe El informe cuyas columnas se totalizan.
     * @param reportBuilder El FastReportBuilder sobre el que se establece la leyenda de los totales.
     * @return Estilo final obtenido teniendo en cuenta que debe haber un estilo por defecto para las operaciones totalizadoras.
     */
    private Estilo procesarOperacionesTotalizadoras(Informe informe, FastReportBuilder reportBuilder) {
        Estilo estiloOperacionesTotalizadoras = Estilo.ESTILO_OPERACION_TOTALIZADORA_POR_DEFECTO;

        //se establecen totalizaciones si se informa que debe establecerse en todas las columnas importe o numéricás o de recuento
        Boolean hayTotalizaciones = informe.getTabla().hayOperacionesTotalizadoras();

        // The "all amounts" and "all numerics" flags take precedence. The record count is only
        // applied when neither flag is set.
        if (informe.getTotalizacionTodosLosImportes() || informe.getTotalizacionTodosLosNumericos()) {
            for (Map.Entry<String, Columna> entradaColumnas : informe.getTabla().getColumnas().entrySet()) {
                if (informe.getTotalizacionTodosLosImportes() && entradaColumnas.getValue().getTipoDato().equals(TipoDatoColumna.IMPORTE)) {
                    entradaColumnas.getValue().setOperacionTotalizadora(OperacionTotalizadora.SUMA);
                    hayTotalizaciones = Boolean.TRUE;
                }

                if (informe.getTotalizacionTodosLosNumericos() &&
                        (entradaColumnas.getValue().getTipoDato().equals(TipoDatoColumna.IMPORTE) ||
                        entradaColumnas.getValue().getTipoDato().equals(TipoDatoColumna.NUMERICO) ||
                        entradaColumnas.getValue().getTipoDato().equals(TipoDatoColumna.NUMERICO_DECIMAL) ||
                        entradaColumnas.getValue().getTipoDato().equals(TipoDatoColumna.NUMERICO_ENTERO)
                        )) {
                    entradaColumnas.getValue().setOperacionTotalizadora(OperacionTotalizadora.SUMA);
                    hayTotalizaciones = Boolean.TRUE;
                }

            }
        } else {
            if (informe.getRecuentoRegistros()) {
                //el recuento se pone en la primera columna
                ((Columna) ((Map.Entry) informe.getTabla().getColumnas().entrySet().iterator().next()).getValue()).setOperacionTotalizadora(OperacionTotalizadora.RECUENTO);
                hayTotalizaciones = Boolean.TRUE;
            }
        }

        //se establece leyenda de totalización
        if (hayTotalizaciones) {
            String leyenda = "";

            OperacionTotalizadora operacionTotalizadoraHomogenea = (OperacionTotalizadora) DJHelper.getObjetoHomogeneo(informe.getTabla().getColumnas(), 121,
                    OperacionTotalizadora.NINGUNA);
            // A single operation shared by all columns selects its translated legend. Otherwise
            // the table's own legend is used, and failing that the generic bundle text.
            if (operacionTotalizadoraHomogenea != null) {
                leyenda = BundleTextosTraducidos.getTexto("FRACCBundle", Constantes.CLAVES_PARA_TRADUCCION.get(OperacionTotalizadora.getNombreOperacion(operacionTotalizadoraHomogenea)));
            } else if (informe.getTabla().getLeyendaOperacionesTotalizadoras() != null) {
                leyenda = informe.getTabla().getLeyendaOperacionesTotalizadoras().getLiteral();
            } else {
                leyenda = BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.clases.ControladorInformesDinamicos.leyendaOperacionTotalizadora");
            }

            //si hay un estilo en común para las leyendas de operaciones totalizadoras, las representamos todas con él.
            estiloOperacionesTotalizadoras = (Estilo) DJHelper.getObjetoHomogeneo(informe.getTabla().getColumnas(), 300);
            if (estiloOperacionesTotalizadoras == null && informe.getTabla().getLeyendaOperacionesTotalizadoras() != null) {
                estiloOperacionesTotalizadoras = getEstiloAplicable(informe.getTabla().getLeyendaOperacionesTotalizadoras().getEstilo(), 8);
            } else if (estiloOperacionesTotalizadoras == null && informe.getTabla().getLeyendaOperacionesTotalizadoras() == null) {
                estiloOperacionesTotalizadoras = Estilo.ESTILO_OPERACION_TOTALIZADORA_POR_DEFECTO;
            }

            //ponemos la leyenda en la primera columna si esta no tiene operación totalizadora.
            if (((Columna) ((Map.Entry) informe.getTabla().getColumnas().entrySet().iterator().next()).getValue()).getOperacionTotalizadora().equals(OperacionTotalizadora.NINGUNA)) {
                reportBuilder.setGrandTotalLegend(leyenda);
                reportBuilder.setGrandTotalLegendStyle(estiloOperacionesTotalizadoras.getStyle());
            } else {
                reportBuilder.setGrandTotalLegend("");
            }
            //establecemos una altura variable para las variables de totalización:
            reportBuilder.setGlobalFooterVariableHeight(DJHelper.getAltoSegunEstilo("M", estiloOperacionesTotalizadoras, 100) * 2);

        }

        return estiloOperacionesTotalizadoras;
    }

    /**
     * <p>
     * Añade las columnas al FastReportBuilder a partir del informe proporcionado.</p>
     *
     * @param informe Informe en el que se encuentran las columnas.
     * @param reportBuilder El FastReportBuilder sobre el que se insertan las columnas suministradas en informe.tabla.
     * @param estiloOperacionesTotalizadoras El estilo definido para las columnas de operaciones totalizadoras.
     * @throws ExcepcionFuncional En el caso de que ocurra algún error en la definición de las columnas.
     */
    private void aniadirColumnas(Informe informe, FastReportBuilder reportBuilder, Estilo estiloOperacionesTotalizadoras) throws ExcepcionFuncional {
        final String NOMBRE_METODO = "aniadirColumnas()";
        try {
            for (Iterator itCol = informe.getTabla().getColumnasMostrables().entrySet().iterator(); itCol.hasNext();) {
                Map.Entry entradaColumnas = (Map.Entry) itCol.next();
                String nombreCampoEnBD = (String) entradaColumnas.getKey();

                //recogemos la columna
                Columna columna = (Columna) entradaColumnas.getValue();

                altoCabeceraColumnas = getAltoCabeceraColumnas(columna, columna.getEstiloCabeceraColumna(), altoCabeceraColumnas);

                String patron = procesarPatrones(columna);

                ColumnBuilder cb = ColumnBuilder.getNew();
                // 'R' and 'F' columns hold dates stored as text. They are shown through
                // FormateaFechaExpression and not as a bean property. The calculation expression
                // gives totals the raw field value.
                if ('R' == columna.getTipoDatoME() || 'F' == columna.getTipoDatoME()) {
                    CustomExpression ce;
                    try {
                        // Requires the column to have a detail style; its pattern becomes the
                        // output date pattern.
                        String formato = columna.getEstiloDetalleColumna().getPatronDato();
                        ce = new FormateaFechaExpression(nombreCampoEnBD, columna.getTipoDatoME(), formato);
                    } catch (ExcepcionTecnica et) {
                        throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                                NOMBRE_METODO, et, "Ocurrió un problema al añadir alguna columna al informe.");
                    }
                    cb.setCustomExpression(ce);
                    try {
                        cb.setCustomExpressionForCalculation(new EstableceNombreColumna(nombreCampoEnBD));
                    } catch (ExcepcionTecnica et) {
                        throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                                NOMBRE_METODO, et, "Ocurrió un problema al añadir alguna columna al informe.");
                    }
                } else {
                    cb.setColumnProperty(nombreCampoEnBD, columna.getTipoDato().getClase().getName());
                }
                cb.setTitle(columna.getTextoCabeceraColumna().getLiteral()).
                        setWidth(columna.getAnchoPuntos()).
                        setHeaderStyle(columna.getEstiloCabeceraColumna().getStyle()).
                        setStyle(columna.getEstiloDetalleColumna().getStyle()).
                        setPattern(patron).
                        setFixedWidth(columna.isAnchoAjustableALongitudDato());

                AbstractColumn col = cb.build();

                // The column is named after its field so that global footer variables and custom
                // expressions refer to the same field.
                col.setName(nombreCampoEnBD);

                //totalización (si hubiera)
                if (informe.getTabla().hayOperacionesTotalizadoras() && !(OperacionTotalizadora.NINGUNA.equals(columna.getOperacionTotalizadora()))) {
                    //determinamos el estilo de la operación totalizadora:
                    //si no tiene uno propio se usa el común
                    if (columna.getEstiloOperacionTotalizadora() == null && estiloOperacionesTotalizadoras != null) {
                        columna.setEstiloOperacionTotalizadora(estiloOperacionesTotalizadoras);
                    } else if (estiloOperacionesTotalizadoras == null) {
                        columna.setEstiloOperacionTotalizadora(Estilo.ESTILO_OPERACION_TOTALIZADORA_POR_DEFECTO);
                    }

                    // Total patterns by operation code: 0, 6 and 8 use two decimals; 1 and 2 use
                    // grouped integers; 3-5 reuse the detail pattern; 7 reuses it unless it is the
                    // plain "{0}".
                    switch (columna.getOperacionTotalizadora().getValor()) {
                        case OperacionTotalizadora.VALOR_OPERACION_TOTALIZADORA_PROMEDIO:
                            columna.getEstiloOperacionTotalizadora().setPatronDato("###,##0.00");
                            break;
                        case OperacionTotalizadora.VALOR_OPERACION_TOTALIZADORA_RECUENTO:
                        case OperacionTotalizadora.VALOR_OPERACION_TOTALIZADORA_RECUENTO_DISTINTOS:
                            columna.getEstiloOperacionTotalizadora().setPatronDato("###,###");
                            break;
                        case OperacionTotalizadora.VALOR_OPERACION_TOTALIZADORA_PRIMERO:
                        case OperacionTotalizadora.VALOR_OPERACION_TOTALIZADORA_MAXIMO:
                        case OperacionTotalizadora.VALOR_OPERACION_TOTALIZADORA_MINIMO:
                            columna.getEstiloOperacionTotalizadora().setPatronDato(columna.getEstiloDetalleColumna().getPatronDato());
                            break;
                        case OperacionTotalizadora.VALOR_OPERACION_TOTALIZADORA_DESVIACION_ESTANDAR:
                            columna.getEstiloOperacionTotalizadora().setPatronDato("###,##0.00");
                            break;
                        case OperacionTotalizadora.VALOR_OPERACION_TOTALIZADORA_SUMA:
                            //si el detalle no tiene patrón numérico se usa uno de enteros
                            if ("{0}".equals(columna.getEstiloDetalleColumna().getPatronDato())) {
                                columna.getEstiloOperacionTotalizadora().setPatronDato("###,###");
                            } else {
                                columna.getEstiloOperacionTotalizadora().setPatronDato(columna.getEstiloDetalleColumna().getPatronDato());
                            }
                            break;
                        case OperacionTotalizadora.VALOR_OPERACION_TOTALIZADORA_VARIANZA:
                            columna.getEstiloOperacionTotalizadora().setPatronDato("###,##0.00");
                            break;
                        default:
                            break;
                    }

                    reportBuilder.addGlobalFooterVariable(col, columna.getOperacionTotalizadora().getDjCalculation(), columna.getEstiloOperacionTotalizadora().getStyle());
                }

                //los campos de fecha formateados se declaran como String en el origen de datos
                if ('R' == columna.getTipoDatoME() || 'F' == columna.getTipoDatoME()) {
                    // Date-as-text fields no longer come in through setColumnProperty, so they
                    // must be declared as String fields or the data source value would not reach
                    // the expression.
                    reportBuilder.addField(nombreCampoEnBD, String.class.getName());
                }

                reportBuilder.addColumn(col);
            }

            // A single header height for all columns: the largest one required by any header.
            reportBuilder.setHeaderHeight(altoCabeceraColumnas);
        } catch (ColumnBuilderException cbEx) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "aniadirColumnas()", cbEx, "Ocurrió un problema al añadir alguna columna al informe.");
        }
    }

    /**
     * <p>
     * Si procede, establece el color de fondo utilizado por el informe en las filas impares. Si no se indica
     * informe.colorDeFondoFilasImpares, se usa el estilo por defecto.</p>
     *
     * @param informe Informe con los parámetros del color de fondo a utilizar en las líneas impares.
     * @param reportBuilder FastReportBuilder sobre el que se aplica el color de fondo en las líneas impares.
     */
    private void pintarFilasImpares(Informe informe, FastReportBuilder reportBuilder) {
        // A given color yields a fresh style with only that background. Without one, a clone of
        // the default odd-row style is used.
        if (informe.existeColorDeFondoFilasImpares()) {
            reportBuilder.setPrintBackgroundOnOddRows(true);
            //se comprueba si existe un color indicado. Si no existe mantenemos el estilo por defecto
            Estilo estiloFilasImpares = null;
            if (informe.getColorDeFondoFilasImpares() != null) {
                estiloFilasImpares = new Estilo();
                estiloFilasImpares.setColorDeFondo(informe.getColorDeFondoFilasImpares());
            } else {
                estiloFilasImpares = DJHelper.clonarEstilo(Estilo.ESTILO_FILAS_IMPARES_POR_DEFECTO);
            }
            reportBuilder.setOddRowBackgroundStyle(estiloFilasImpares.getStyle());
            estiloFilasImpares.getTrazaEstilo("LINEAS IMPARES");
        } else {
            reportBuilder.setPrintBackgroundOnOddRows(Boolean.FALSE);
        }
    }

    /**
     * <p>
     * Devuelve el alto más adecuado para la cabecera de la columna</p>
     *
     * @param columna Columna proporcionada
     * @param estiloCabeceraColumnasAplicable Estilo aplicable a la cabecera de las columnas.
     * @param altoActualCabeceraColumnas Alto actual de las cabeceras de las columnas.
     * @return El alto más adeacuado para las cabeceras de columna.
     */
    private int getAltoCabeceraColumnas(Columna columna, Estilo estiloCabeceraColumnasAplicable, int altoActualCabeceraColumnas) {
        Fuente fuenteAUtilizar;
        Integer paddingAUtilizar;
        int altoAconsejadoParaColumna;

        fuenteAUtilizar = estiloCabeceraColumnasAplicable.getFuente();

        // A header style with no font or padding falls back to the default column-header font and
        // 2 points of padding.
        if (fuenteAUtilizar == null) {
            fuenteAUtilizar = Estilo.ESTILO_CABECERA_COLUMNA_POR_DEFECTO.getFuente();
        }
        paddingAUtilizar = estiloCabeceraColumnasAplicable.getPadding();
        if (paddingAUtilizar == null) {
            paddingAUtilizar = 2;
        }

        // Worked example: M width 8, line height 10, padding 2, column 100 wide and header text
        // 200 wide. Usable width is 100-4=96, lines = 200/96+1 = 3 and the gap is 10/2=5, so
        // height = 3*10 + 2*5 + 4 = 44.
        int anchoCaracter = ar.com.fdvs.dj.core.FontHelper.getWidthFor(fuenteAUtilizar.getFont(), "M");
        int altoCaracter = ar.com.fdvs.dj.core.FontHelper.getHeightFor(fuenteAUtilizar.getFont());
        int espacioEntreLineas = altoCaracter / 2;

        int anchoLiteralCabecera = ar.com.fdvs.dj.core.FontHelper.getWidthFor(fuenteAUtilizar.getFont(),
                columna.getTextoCabeceraColumna().getLiteral());

        int numeroDeLineas = 0;
        // When the padded column is narrower than one "M", the text is assumed to wrap one "M" per
        // line. This also keeps the divisor at 1767 positive.
        if (columna.getAnchoPuntos() - paddingAUtilizar * 2 < anchoCaracter) {
            numeroDeLineas = anchoLiteralCabecera / anchoCaracter + 1;
        } else {
            numeroDeLineas = anchoLiteralCabecera / (columna.getAnchoPuntos() - paddingAUtilizar * 2) + 1;
        }

        altoAconsejadoParaColumna = (numeroDeLineas * altoCaracter) + (numeroDeLineas - 1) * espacioEntreLineas + paddingAUtilizar * 2;

        // The result never shrinks, so across all columns it ends up as the maximum required
        // header height.
        return altoActualCabeceraColumnas < altoAconsejadoParaColumna ? altoAconsejadoParaColumna : altoActualCabeceraColumnas;
    }

    /**
     * <p>
     * Crea el FastReportBuilder que será utilizado para la generación de informes a partir del componente DynamicJasper.</p>
     *
     * @param margen El margen por defecto aplicable al informe.
     */
    private void inicializarReportBuilder(Integer margen) {
        reportBuilder = new FastReportBuilder();
        // Keeps the full text of text elements in the filled report, so exporters such as CSV and
        // XLS get values that were truncated on screen.
        reportBuilder.setProperty("net.sf.jasperreports.print.keep.full.text", "true");

        Locale localeAplicable = informe.getLocale();

        reportBuilder.setReportLocale(localeAplicable).
                setResourceBundle("config.i18n.informes");
        // Detail rows are never split across pages, and there is one column of records per page at
        // full page width.
        reportBuilder.setLeftMargin(margen).
                setRightMargin(margen).
                setTopMargin(margen).
                setBottomMargin(margen)
                .setAllowDetailSplit(false).
                setColumnsPerPage(1).
                setUseFullPageWidth(true).
                setWhenNoData(BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.clases.ControladorInformesDinamicos.textoSiNoHayDatos"), Estilo.ESTILO_INFORME_SIN_DATOS_POR_DEFECTO.getStyle());
    }

    /**
     * <p>
     * Obtiene el estilo aplicable</p>
     *
     * @param estiloProporcionado El estilo proporcionado por el cliente del componente.
     * @param tipoDato Este parámetro se usa como criterio para definir el estilo en caso de que el proporcionado sea nulo.
     * @return Estilo definitivo
     */
    private Estilo getEstiloAplicable(Estilo estiloProporcionado, int tipoDato) {
        Estilo estiloAplicable = Estilo.crearEstiloEnBlanco();
        // Provided styles are cloned so the report never changes the caller's object. A style
        // still holding only default formats is treated as absent.
        if (estiloProporcionado != null && !estiloProporcionado.isEstiloConFormatosPorDefecto()) {
            estiloAplicable = estiloProporcionado.clonar();
        } else {
            // tipoDato picks the default: 1 title, 2 subtitle, 8 totals; see
            // crearEstiloPorDefecto.
            estiloAplicable = crearEstiloPorDefecto(tipoDato).clonar();
        }

        return estiloAplicable;
    }

    private Estilo crearEstiloPorDefecto(int tipoDato) {
        Estilo estilo = Estilo.crearEstiloEnBlanco();

        // Defaults are cloned, so the shared Estilo constants are never modified. Code 5 and
        // unknown codes use the general default.
        switch (tipoDato) {
            case 0:
                estilo = DJHelper.clonarEstilo(Estilo.ESTILO_CABECERA_INFORME_POR_DEFECTO);
                break;
            case 1:
                estilo = DJHelper.clonarEstilo(Estilo.ESTILO_TITULO_POR_DEFECTO);
                break;
            case 2:
                estilo = DJHelper.clonarEstilo(Estilo.ESTILO_SUBTITULO_POR_DEFECTO);
                break;
            case 3:
                estilo = DJHelper.clonarEstilo(Estilo.ESTILO_CABECERA_COLUMNA_POR_DEFECTO);
                break;
            case 4:
                estilo = DJHelper.clonarEstilo(Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO);
                break;
            case 6:
                estilo = DJHelper.clonarEstilo(Estilo.ESTILO_PIE_INFORME_POR_DEFECTO);
                break;
            case 7:
                estilo = DJHelper.clonarEstilo(Estilo.ESTILO_FILAS_IMPARES_POR_DEFECTO);
                break;
            case 8:
                estilo = DJHelper.clonarEstilo(Estilo.ESTILO_OPERACION_TOTALIZADORA_POR_DEFECTO);
                break;
            default:
                estilo = DJHelper.clonarEstilo(Estilo.ESTILO_GENERAL_POR_DEFECTO);
        }

        return estilo;
    }

    private void guardarPlantilla(DynamicReport dynamicReport) throws ExcepcionFuncional {
        final String NOMBRE_METODO = "guardarPlantilla()";

        try {
            // Closing the dom4j writer also closes this file stream. The template row is inserted
            // only after the JRXML has been written.
            FileOutputStream jrxmlResultante = new FileOutputStream(informe.getPlantillaDestino().getRutaYNombre());
            try {
                // The same windows-1252 encoding used for exports is declared in the generated JRXML.
                DynamicJasperHelper.generateJRXML(dynamicReport, new ClassicLayoutManager(), informe.getOrigenDatos().getParametros(), "windows-1252", jrxmlResultante);
                OutputFormat format = OutputFormat.createPrettyPrint();
                format.setEncoding("windows-1252");
                XMLWriter writer = new XMLWriter(jrxmlResultante, format);
                writer.close();
            } finally {
                jrxmlResultante.close();
            }
            PlantillasInformesAccesoBD daoPlantillas = new PlantillasInformesAccesoBD();
            daoPlantillas.insertarPlantilla(informe.getPlantillaDestino());

        } catch (IOException ioEx) {
            StringBuffer info = new StringBuffer("Problemas al trabajar con el fichero: ");
            info.append(informe.getPlantillaDestino().getRutaYNombre()).append(".");
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "guardarPlantilla()", ioEx, info.toString());
        } catch (JRException jrEx) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "guardarPlantilla()", jrEx, "Error al generar el JRXML.");
        } catch (ExcepcionTecnicaJNDI etJNDI) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "guardarPlantilla()", etJNDI, "Ocurrió un problema al recuperar el datasource a través de JNDI");
        } catch (ExcepcionTecnicaBDR etBDR) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "guardarPlantilla()", etBDR, "Ocurrió un problema al acceder a los datos");
        } catch (ExcepcionTecnicaAccesoRecursos etAR) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", ControladorInformesDinamicos.class.getName(),
                    "guardarPlantilla()", etAR, "Ocurrió un problema al acceder al fichero de configuración de FRACC para obtener los datos necesarios para acceder a los datos");

        }
    }

    /**
     * <p>
     * Comprueba que todos los elementos que conforman el informe y el alto del mismo se ajustan al tamaño de página suministrado.</p>
     */
    private void validarAltoInforme() throws ExcepcionFuncional {
        final String NOMBRE_METODO = "validarAltoInforme()";
        final int ESPACIO_INTER_ELEMENTOS = 5;

        // With no page, the default page is assigned and no height check is made at all. The sum
        // is only computed for a page the caller supplied.
        if (informe.getPagina() == null) {
            informe.setPagina(Informe.getInformePorDefecto().getPagina());
        } else {
            int alto = 0;

            //los márgenes
            alto = alto + informe.getPagina().getMargenSuperior() + informe.getPagina().getMargenInferior();
            //el banner
            alto += (informe.getImagen() == null) ? 0 : informe.getImagen().getAlto() + ESPACIO_INTER_ELEMENTOS;
            //cabeceras
            for (Iterator itCab = informe.getCabeceras().iterator(); itCab.hasNext();) {
                AutoTexto cabecera = (AutoTexto) itCab.next();
                int altoAutoTexto = cabecera.getAutoText().getHeight();
                alto = alto + altoAutoTexto + ESPACIO_INTER_ELEMENTOS;
            }
            //el titulo
            alto += (informe.getTitulo() != null && informe.getTitulo().getLiteral() != null && informe.getTitulo().getEstilo() != null) ? DJHelper.getAltoSegunEstilo(informe.getTitulo().getLiteral(), informe.getTitulo().getEstilo(), informe.getPagina().getAnchoSinMargenes()) + ESPACIO_INTER_ELEMENTOS : 0;
            //el subtitulo
            alto += (informe.getSubtitulo() != null && informe.getSubtitulo().getLiteral() != null && informe.getSubtitulo().getEstilo() != null) ? DJHelper.getAltoSegunEstilo(informe.getSubtitulo().getLiteral(), informe.getSubtitulo().getEstilo(), informe.getPagina().getAnchoSinMargenes()) + ESPACIO_INTER_ELEMENTOS : 0;
            // The table or its column map may still be null here, when the columns are derived
            // later from the data origin.
            if (informe.getTabla() != null && informe.getTabla().getColumnas() != null) {
                for (Iterator itCol = informe.getTabla().getColumnas().entrySet().iterator(); itCol.hasNext();) {
                    Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();

                    // This writes the instance field. The maximum header height found here is the
                    // starting value that aniadirColumnas keeps or raises before setHeaderHeight.
                    altoCabeceraColumnas = getAltoCabeceraColumnas(columna, columna.getEstiloCabeceraColumna(), altoCabeceraColumnas);
                }
                // The detail allowance is the table's maximum detail height multiplied by 5
                // points. For example: margins 20+20, a 50 pt image (+5), one 15 pt cabecera (+5),
                // a 30 pt title (+5), header 30, detail maximum 12 (12*5=60), totals 15 (+5) and
                // one 15 pt pie (+5) add up to 280, which is then compared with the page height.
                alto = alto + altoCabeceraColumnas + ((informe.getTabla().getAltoMaximoDetalleColumnas()) * ESPACIO_INTER_ELEMENTOS) + informe.getTabla().getAltoMaximoOperacionTotalizadoraColumnas() + ESPACIO_INTER_ELEMENTOS;
            }
            //pies
            for (Iterator itPie = informe.getPies().iterator(); itPie.hasNext();) {
                AutoTexto pie = (AutoTexto) itPie.next();
                int altoAutoTexto = pie.getAutoText().getHeight();
                alto = alto + altoAutoTexto + ESPACIO_INTER_ELEMENTOS;
            }

            if (alto > informe.getPagina().getAlto()) {
                String info = "Superado el alto del informe, que estaba establecido en " +
                        informe.getPagina().getAlto() + " y la suma total del alto de todos los elementos del mismo supone " + alto;
                throw new ExcepcionFuncional("FRACC.GIN.FUN.002", ControladorInformesDinamicos.class.getName(), NOMBRE_METODO, info);
            }
        }
    }

    /**
     * <p>
     * Clase que formatea las fechas almacenadas como cadena en BD según el patrón solicitado.</p>
     */
    public class FormateaFechaExpression implements CustomExpression {

        private final String campo;
        private final char tipoDatoME;
        private final String formato;

        public FormateaFechaExpression(String campo, char tipoDatoME, String formato) throws ExcepcionTecnica {
            this.campo = campo;
            this.tipoDatoME = tipoDatoME;
            this.formato = formato;
        }

        @Override
        public Object evaluate(Map fields, Map variables, Map parameters) {
            String valor = (String) fields.get(campo);

            Object resultado;

            // A null field stays null; an empty string is returned as is.
            if (valor == null) {
                resultado = null;
            } else {
                resultado = transformarCadenaSegunPatron(valor);

            }

            return resultado;
        }

        @Override
        public String getClassName() {
            return String.class.getName();
        }

        private String transformarCadenaSegunPatron(String valor) {
            String resultado = valor;
            if (valor != null && !valor.equals("")) {
                //primero transformamos la cadena a fecha
                SimpleDateFormat sdf = null;
                // 'F' values are parsed as yyyyMMdd; any other type ('R') as yyyyMMddHHmmss.
                if (tipoDatoME == 'F') {
                    // A new SimpleDateFormat is created on each call because instances are not
                    // thread-safe, and fills may evaluate expressions concurrently.
                    sdf = new SimpleDateFormat(FORMATO_FECHA_INTERNO);
                } else {
                    sdf = new SimpleDateFormat(FORMATO_FECHA_HORA_INTERNO);
                }
                try {
                    // parse reads from the start of the string and may ignore trailing characters,
                    // so a longer value that starts with a valid date is still converted.
                    Date fecha = sdf.parse(valor);

                    //Ahora transformamos la fecha según el patrón solicitado.
                    SimpleDateFormat desf = new SimpleDateFormat(formato);
                    resultado = String.valueOf(desf.format(fecha));
                } catch (ParseException e) {
                    //a pesar de la excepción se considera que es una cadena cualquiera.
                }
            }
            return resultado;
        }
    }

    public class EstableceNombreColumna implements CustomExpression {

        private final String campo;

        public EstableceNombreColumna(String campo) throws ExcepcionTecnica {
            this.campo = campo;
        }

        @Override
        public Object evaluate(Map fields, Map variables, Map parameters) {
            // Returns the raw field value for calculations.
            return fields.get(campo);
        }

        @Override
        public String getClassName() {
            // Declared class reported to DynamicJasper for calculation variables.
            return String.class.getName();
        }
    }
}
