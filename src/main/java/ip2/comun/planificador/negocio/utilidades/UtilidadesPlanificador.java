package ip2.comun.planificador.negocio.utilidades;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.planificador.accesobd.PlanificadorAccesoBD;
import ip2.comun.planificador.control.DatosConfPlanificadores;
import ip2.comun.planificador.control.TODatosConf;
import ip2.comun.subaplicaciones.negocio.Esquema;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Properties;

/**
 * Static helpers that read planner instance settings from DatosConfPlanificadores and from the
 * application configuration file. There is no state and no caching; every call repeats the lookup.
 */
public class UtilidadesPlanificador {

    /**
     * Devuelve el prefijo de las tablas asociadas a la instancia pasada como parámetro.
     * @param instancia Instancia de la que se desean conocer el prefijo de tablas.
     * @return Prefijo de las tablas asociadas a la instancia pasada como parámetro. Devolverá null si no hay asociación o si la instancia es null.
     */
    public static String getPrefijoTablasAsociadoAInstancia(String instancia) {
        DevHelper.comprobarArgumentosNulos(new String[]{"instancia"}, new Object[]{instancia},
                                           "getPrefijoTablasAsociadoAInstancia()");
        String prefijoTablas = null;
        // Looks up the instance name in the shared configuration registry. A name with no entry
        // leaves the result null rather than throwing.
        TODatosConf datosConfPlanif = (TODatosConf)DatosConfPlanificadores.getInstancia().get(instancia);
        if (datosConfPlanif != null) {
            prefijoTablas = datosConfPlanif.getPrefijoTablas();
        }

        return prefijoTablas;
    }

    /**
     * Devuelve el datasource asociado a la instancia pasada como parámetro.
     * @param instancia Instancia de la que se desea conocer el datasource.
     * @return Datasource asociado a la instancia pasada como parámetro. Devolverá null si no hay asociación o si la instancia es null.
     */
    public static String getDatasourceAsociadoAInstancia(String instancia) {
        DevHelper.comprobarArgumentosNulos(new String[]{"instancia"}, new Object[]{instancia},
                                           "getDatasourceAsociadoAInstancia()");
        String datasourceAsociado = null;
        // Same lookup as the table prefix. An unknown instance gives a null datasource.
        TODatosConf datosConfPlanif = (TODatosConf)DatosConfPlanificadores.getInstancia().get(instancia);
        if (datosConfPlanif != null) {
            datasourceAsociado = datosConfPlanif.getDatasourceLocation();
        }
        return datasourceAsociado;
    }

    /**
     * Devuelve el esquema asociado a la instancia pasada como parámetro.
     * @param instancia Instancia de la que se desea conoce el esquema. Puede ser null.
     * @return Esquema asociado a la instancia pasada como parámetro. Devuelve null si no se pudo obtener información de esquema para la instancia.
     * @exception ExcepcionTecnicaAccesoRecursos En caso de no poder hacer uso del fichero de configuración de propiedades de la aplicación.
     */
    public static Esquema getEsquemaAsociadoAInstancia(String instancia) throws ExcepcionTecnicaAccesoRecursos {
        DevHelper.comprobarArgumentosNulos(new String[]{"instancia"}, new Object[]{instancia},
                                           "getEsquemaAsociadoAInstancia()");
        // The schema id comes from the "esquema" entry of the instance in the application
        // configuration. When that entry is null, no Esquema is built and null is returned.
        String idEsquema = FraccConfigProperties.getDato("planificador.instancia", instancia, "esquema");
        Esquema esquema = null;
        if (idEsquema != null) {
            esquema = new Esquema(idEsquema);
        }       
        return esquema;
    }

    /**
     * Devuelve un dato del fichero de configuración (propiedades de la aplicación) asociado a la instancia pasada como parámetro.
     * @param instancia Instancia a la que está asociado el fichero.
     * @param clave Información a obtener de la instancia.
     * @return Información especificada con la clave en la instancia especificada.
     * @exception ExcepcionTecnica En caso de que se produzca un problema a la hora de acceder al recurso de fichero de configuración.
     */
    public static String getDatoConfigFromInstancia(String instancia, String clave)
            throws ExcepcionTecnica {
        // Only the key is put in the exception arguments; the instance appears in the message text
        // instead.
        String metodo = "getDatoFromInstanciaAsociadaSubaplicacion()";
        Object[] args = new Object[]{clave};
        String fichero = null;
        String dato = null;
        
        try {
            // The instance's "ficheroConfiguracion" entry names a resource, which is then looked
            // up on the class path.
            fichero = FraccConfigProperties.getDato("planificador.instancia", instancia, "ficheroConfiguracion");
            // A missing or empty file name stops here with ExcepcionTecnica. That exception is not an
            // IOException, so it passes the catch below unchanged.
            if (fichero == null || "".equals(fichero)) {
                StringBuffer info = new StringBuffer();
                info.append("No se ha podido obtener el fichero asociado a la instancia con la que se trabajará. ").
                        append("Sin fichero no es posible averiguar el prefijo de tabalas a utilizar y ").
                        append("no se podrá almacenar la información de la planificación. ").
                        append("La instancia de la que no se pudo obtener fichero es: ").
                        append(instancia);
                throw new ExcepcionTecnica("FRACC.REC.TEC.000",
                                           PlanificadorAccesoBD.class.getName(),
                                           metodo, args, info.toString());
            } else {
                // Obtener el fichero de propiedades de los accesos al planificador
                // asociado a la instancia del planificador usada
                Properties ficheroProps = new Properties();
    			// A name without a leading "/" resolves against this class's package. For example,
    			// "x.properties" is looked for under ip2/comun/planificador/negocio/utilidades/.
    			// The file is read again on every call.
    			InputStream entrada = UtilidadesPlanificador.class.getResourceAsStream(fichero);
    			if (entrada == null) {
    			    throw new IOException("No se encontró el recurso: " + fichero);
    			}
    			try {
    			    ficheroProps.load(entrada);
    			} finally {
    			    entrada.close();
    			}
    			
    			// A key absent from the file returns null.
    			dato = ficheroProps.getProperty(clave);
            }
            
        } catch (IOException e) {
            StringBuffer info = new StringBuffer();
            info.append("Ocurrió un problema al cargar el fichero de propiedades del planificador y no se podrá ").
                    append("averiguar el prefijo de tabalas a utilizar, por lo que no se podrá almacenar la información ").
                    append("de la planificación. ").
                    append("El fichero para el que ocurrió el problema fue: ").
                    append(fichero).
                    append("La instancia a la que está asociado ese fichero es: ").
                    append(instancia);
            // The IOException is kept as the cause, and the file and instance names are added to
            // the message.
            throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.000",
                                       UtilidadesPlanificador.class.getName(),
                                       metodo, args, e, info.toString());
        }

        return dato;
    }

    /**
     * Devuelve la clave de la instancia por defecto, obtenida del fichero de propiedades de la aplicación.
     */
    public static String getInstanciaPorDefecto() throws ExcepcionTecnicaAccesoRecursos {
        // Reads "instanciaPorDefecto" under the "planificador" prefix.
        return FraccConfigProperties.getDato("planificador", "instanciaPorDefecto");
    }

    /**
     * Devuelve la lista de instancias definidas en el fichero de propiedades de la aplicación.
     */
    public static Collection<String> getListaInstanciasDefinidas()
            throws ExcepcionTecnicaAccesoRecursos {
        // The instance list lives under a different prefix, "fracc.planificador.instancias", from
        // the single-value entries above.
        return FraccConfigProperties.getNombresDeLista("fracc.planificador.instancias");
    }

}
