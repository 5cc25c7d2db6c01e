package ip2.comun.config.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;

import java.util.Properties;

/**
 * Contiene un conjunto de parámetros de configuración para un componente
 * o un módulo. La forma de recuperar los parámetros (ficheros, base de
 * datos, etc), está implementado por una clase derivada de esta.
 * 
 */
public abstract class OrigenParametros {
    private static final String ESTA_CLASE = OrigenParametros.class.getName();

    /**
     * Tiempo de refresco por defecto de los parametros. Para que 
     * se refresquen se tendrá en cuenta el tiempo desde la ultima 
     * carga y este refresco.<br>
     * Para poder parametrizarlo se puede utilizar la propiedad 
     * interna config.tiempoRefresco 
     */
    public static final long TIEMPO_REFRESCO_DEFECTO = 10 * 60 * 1000;

    private Properties propsInternas = null;

    private Properties parametros = null;

    /**
     * Zero means never loaded, so the first check always finds the data expired.
     */
    private long ultimaCarga = 0;

    /**
     * Milliseconds. The default is 10 * 60 * 1000 = 600000, ten minutes. The constructor overrides
     * it from fracc.config.tiempoRefresco.
     */
    private long tiempoRefresco = TIEMPO_REFRESCO_DEFECTO;

    private String fuente = "";

    protected OrigenParametros(String fuente) throws ExcepcionTecnicaAccesoRecursos {
        //Obtenemos el tiempo de refresco por defecto
    	String tiempoRefresco = FraccConfigProperties.getDato(
                    "config",
                    "tiempoRefresco");

        // The value must be a whole number of milliseconds, or Long.parseLong throws
        // NumberFormatException out of the constructor. Surrounding spaces are already trimmed.
        if (tiempoRefresco != null) { 
        	setTiempoRefresco(Long.parseLong(tiempoRefresco));
        }

        this.parametros = new Properties();
        this.setFuente(fuente);

        // fracc.config.* settings plus every key under fracc.config.fuente.<fuente>. Each
        // fracc.config key read there must exist in the file.
        setPropsInternas(FraccConfigProperties.getConfiguracionComponente("config", fuente));
    }

    /**
     * Devuelve el tiempo en milisegundos que indica cuándo fue la úlima
     * carga de parámetros.
     * @return
     * @uml.property name="ultimaCarga"
     */
    protected long getUltimaCarga() {
        return this.ultimaCarga;
    }

    /**
     * Devuelve el tiempo en milisegundos que indica el tiempo que se
     * deja pasar antes de volver a recargar los parámetros.
     * @return
     * @uml.property name="tiempoRefresco"
     */
    protected long getTiempoRefresco() {
        return this.tiempoRefresco;
    }

    /**
     * Synchronized so an update does not interleave with a reload running on the same object.
     */
    protected synchronized void setUltimaCarga(long newUltimaCarga) {
        this.ultimaCarga = newUltimaCarga;
    }

    protected synchronized void setTiempoRefresco(long newTiempoRefresco) {
        this.tiempoRefresco = newTiempoRefresco;
    }

    /**
     * Comprueba si los parrámetros están actualizados, y los refresca
     * si no lo están
     * @throws Exception
     */
    protected abstract void comprueba() throws Exception;

    /**
     * Realiza la carga real de los parámetros desde el origen.
     * @throws Exception
     */
    protected abstract void carga() throws Exception;

    /**
     * Devuelve el valor de un parámetro de la fuente de parámetros.
     * @param nombre Clave de búsqueda del parámetro
     * @return Valor del parámetro
     * @see java.util.Properties#getProperty(java.lang.String)
     * @uml.property name="parametro"
     */
    public synchronized String getParametro(String nombre) throws ExcepcionTecnicaAccesoRecursos {
        // Realizamos la comprobación del refresco de los parametros
        try {
            // May reload before the read. Because the method is synchronized, a reload and a read
            // on the same object never overlap. Any failure is wrapped as FRACC.REC.TEC.010.
            comprueba();
        } catch (Exception e) {
        	throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.010", ESTA_CLASE, "getParametro()", e, "Error al realizar la comprobación del refresco de los parámetros");
        }
        
        // An unknown name gives null.
        return this.getParametros().getProperty(nombre);
    }

    /**
     * Reloads unconditionally, whatever time has passed since the last load.
     */
    protected synchronized void refresca() throws ExcepcionTecnicaAccesoRecursos {
        try {
            carga();
        } catch (Exception e) {
        	throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.010", ESTA_CLASE, "refresca()", e, "Error al realizar el refresco de los parámetros");
        }
    }

    /**
     * Permite establecer una fuente de parametros
     */
    protected void setPropsInternas(Properties propsInternas) {
        this.propsInternas = propsInternas;
    }
    /**
     * Permite obtener una fuente de parametros
     */
    protected Properties getPropsInternas() {
        return this.propsInternas;
    }
	
	public void setParametros(Properties parametros) {
		this.parametros = parametros;
	}
	public Properties getParametros() {
		return this.parametros;
	}

	public void setFuente(String fuente) {
		this.fuente = fuente;
	}
	public String getFuente() {
		return this.fuente;
	}
}
