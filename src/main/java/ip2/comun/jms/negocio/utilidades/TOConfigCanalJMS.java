package ip2.comun.jms.negocio.utilidades;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Clase TOConfigCanalJMS que almacena la configuraci&oacute;n de cada canal JMS.
 */
public class TOConfigCanalJMS {

    /** nombre. */
    private String nombre = "";
    /** location. */
    private String location = "";
    /** tipo. */
    private String tipo = "";
    /** accionJMS. */
    private String accionJMS = "";
    /** nombreSubaplicacion, nulo si no hay informacion de subaplicacion. */
    private String nombreSubaplicacion = null;

    /**
     * Establece el nombre de la cola.
     * @param nombre
     */
    public void setNombre(final String nombre) {
        this.nombre = nombre;
    }

    /**
     * Obtiene el nombre de la cola.
     * @return nombre
     */
    public String getNombre() {
        return this.nombre;
    }

    /**
     * Establece la localizaci&oacute;n de la cola.
     * @param location
     */
    public void setLocation(final String location) {
        this.location = location;
    }

    /**
     * Obtiene la localizaci&oacute;n de la cola..
     * @return location
     */
    public String getLocation() {
        return this.location;
    }

    /**
     * Establece el tipo de la cola.
     * @param tipo
     */
    public void setTipo(final String tipo) {
        this.tipo = tipo;
    }

    /**
     * Obtiene el tipo de la cola.
     * @return tipo
     */
    public String getTipo() {
        return this.tipo;
    }

    /**
     * Establece la acci&oacute;n de la cola.
     * @param accionJMS
     */
    public void setAccionJMS(final String accionJMS) {
        this.accionJMS = accionJMS;
    }

    /**
     * Obtiene la acci&oacute;n de la cola.
     * @return accionJMS
     */
    public String getAccionJMS() {
        return this.accionJMS;
    }

    /**
     * Establece la subaplicación de la cola.
     * @param nombreSubaplicacion
     *            Nombre de subaplicacion, nulo si no hay informacion de subaplicacion.
     */
    public void setNombreSubaplicacion(final String nombreSubaplicacion) {
        // Null means the channel has no subaplicacion. ConfiguracionJMS leaves it null unless the
        // subaplicaciones mechanism is configured.
        this.nombreSubaplicacion = nombreSubaplicacion;
    }

    /**
     * Obtiene la subaplicación de la cola.
     * @return nombreSubaplicacion
     */
    public String getNombreSubaplicacion() {
        return this.nombreSubaplicacion;
    }

    /**
     * Establece la configuración de la cola.
     * @param toConfigCanal
     */
    public void setConfiguracion(final TOConfigCanalJMS toConfigCanal) {
        // Copies each field from the given channel, so later changes to either object do not touch
        // the other's references. A null argument throws NullPointerException.
        this.nombre = toConfigCanal.getNombre();
        this.location = toConfigCanal.getLocation();
        this.tipo = toConfigCanal.getTipo();
        this.accionJMS = toConfigCanal.getAccionJMS();
        this.nombreSubaplicacion = toConfigCanal.getNombreSubaplicacion();
    }

    /**
     * {@inheritDoc} <br>
     * M&eacute;todo toString <br>
     */
    @Override
    public String toString() {
        // For example it produces "{ip2.comun.jms.negocio.utilidades.TOConfigCanalJMS >>> [...]}",
        // where the brackets hold the reflection dump of every field.
        return new StringBuffer("{").append(getClass().getName()).append(" >>> ").append("[").append(
                ToStringBuilder.reflectionToString(this)).append("]").append("}").toString();
    }
}
