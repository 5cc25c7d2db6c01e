package ip2.comun.informes.accesobd;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaXML;

import java.io.IOException;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.xerces.parsers.DOMParser;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Manejador de todos los XMLs que son objeto de parseo dentro de la fracción
 * de informes. Centraliza para ello la operativa de gestión de los objetos
 * necesarios para realizar el parseo de los XMLs relativos a JasperReports.
 */
public class ManejadorXMLJR {

    // Constantes privadas.

    /** Tipo de plantilla. Estándar. */
    private static final int PLANTILLA_ESTANDAR = 0;

    /** Tipo de plantilla. Aplicación. */
    private static final int PLANTILLA_APLICACION = 1;

    /** Tipo de plantilla. Usuario. */
    private static final int PLANTILLA_USUARIO = 2;

    /** Tipo de plantilla. Temporal. */
    private static final int PLANTILLA_FORMATEADA = 3;

    /**
     * Constructor protegido.
     */
    protected ManejadorXMLJR() throws ExcepcionTecnica {
    }

    /**
     * Parsea el fichero XML jrxml. Tomará para ello la ruta de las
     * plantillas del fichero de configuración de la fracción.
     * 
     * @throws ExcepcionTecnicaAccesoRecursos
     *             Si se produce algún problema en el parseo al obtener los
     *             ficheros.
     */
    protected static void parsearFichero(String nombreFichero)
        throws ExcepcionTecnicaXML, ExcepcionTecnicaAccesoRecursos {
        final String NOMBRE_METODO = "parsearFichero()";
        final Object[] ARGS = new Object[] {nombreFichero};
        String rutaYNombre = null; // La ruta y el nombre
        DOMParser parser = null;

        parser = new DOMParser();

        try {
            // parsearFichero always uses PLANTILLA_ESTANDAR, so templates are read from
            // plantillas.aplicacion.ubicacion.
            rutaYNombre = getRutaYNombrePlantilla(nombreFichero,
                    PLANTILLA_ESTANDAR);
            // No se resuelven entidades ni DTD externos.
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // The features must be set before parse to take effect. A path starting with "/" is
            // resolved from the classpath root; otherwise it is resolved relative to this class's
            // package.
            parser.parse(new InputSource(ManejadorXMLJR.class
                    .getResourceAsStream(rutaYNombre)));
        }
        catch (final IOException ioEx) {
            final StringBuffer info = new StringBuffer(
                    "Ocurrió un problema al acceder al fichero ").append(
                    rutaYNombre);
            // I/O and parse failures share the code FRACC.GIN.FUN.001 and differ only in exception
            // type.
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.GIN.FUN.001",
                    ManejadorXMLJR.class.getName(), NOMBRE_METODO, ARGS, ioEx,
                    info.toString());
        }
        catch (final SAXException saxEx) {
            final StringBuffer info = new StringBuffer(
                    "Ocurrió un problema al parsear el fichero ").append(
                    rutaYNombre);
            throw new ExcepcionTecnicaXML("FRACC.GIN.FUN.001",
                    ManejadorXMLJR.class.getName(), NOMBRE_METODO, ARGS,
                    saxEx, info.toString());
        }
    }

    /**
     * Construye la ruta y el nombre del fichero que representa a la plantilla
     * de informes de JasperReport que debe utilizarse, tomando el path del
     * fichero de configuración de la fracción.
     * 
     * @param nombreFichero
     *            El nombre de la plantilla.
     * @param tipoPlantilla
     *            El tipo de la plantilla.
     * @return La ruta y el nombre de la plantilla a usar.
     * @throws ExcepcionTecnicaAccesoRecursos
     *             Si la ubicación de las plantillas no ha sido definida en
     *             la configuración de la fracción.
     */
    private static String getRutaYNombrePlantilla(String nombreFichero,
            int tipoPlantilla) throws ExcepcionTecnicaAccesoRecursos {
        String constante = null;
        String ubicacion = null; // La ubicación de la plantilla en el sistema.

        // ESTANDAR, APLICACION and any unknown value all map to plantillas.aplicacion.ubicacion.
        // The keys are read from the section informes.jasperreports.
        switch (tipoPlantilla) {
            case PLANTILLA_ESTANDAR:
                constante = "plantillas.aplicacion.ubicacion";
                break;
            case PLANTILLA_APLICACION:
                constante = "plantillas.aplicacion.ubicacion";
                break;
            case PLANTILLA_USUARIO:
                constante = "plantillas.usuarios.ubicacion";
                break;
            case PLANTILLA_FORMATEADA:
                constante = "plantillas.temporales.ubicacion";
                break;
            default:
                constante = "plantillas.aplicacion.ubicacion";
        }

        // Se obtiene el dato.
        ubicacion = FraccConfigProperties
                .getDato(
                        "informes.jasperreports",
                        constante);

        // This check is needed because new StringBuffer(null) would throw NullPointerException.
        // With ubicacion "/plantillas" and name "factura", the result is
        // "/plantillas/factura.jrxml".
        if (ubicacion == null) {
            throw new ExcepcionTecnicaAccesoRecursos(
                    "FRACC.GIN.FUN.001", ManejadorXMLJR.class.getName(),
                    "getRutaYNombrePlantilla()", new Object[] {nombreFichero,
                            Integer.valueOf(tipoPlantilla)},
                    "Algunas de las rutas que deben estar en el fichero de configuración de FRACC no se ha encontrado.");
        }

        // Creación de la ruta y el nombre de la plantilla.
        return new StringBuffer(ubicacion).append("/").append(nombreFichero)
                .append(".jrxml").toString();
    }

    public String toString() {
        final StringBuffer buff = new StringBuffer(256);

        buff.append("{").append(this.getClass().getName()).append(" >>> [");
        buff.append(ToStringBuilder.reflectionToString(this));
        buff.append("]}");

        return buff.toString();
    }

}
