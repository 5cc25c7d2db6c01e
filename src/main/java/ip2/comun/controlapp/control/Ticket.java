package ip2.comun.controlapp.control;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Ticket
    implements
        Serializable {

    private String identificador;
    private String nombre;
    private String accion;
    private int estadoAccion;
    private int estadoTicket;

    /*
      * Estados posibles del Ticket.
      */
    static public final int ESTADO_HABILITADO = 1;
    static public final int ESTADO_DESHABILITADO = 2;
    static public final int ESTADO_RESETEADO = 0;

    /*
     * Estados posibles: Activado, Bloqueado y Desbloqueado.
     */

    static public final int ESTADO_ACTIVADO = 0;
    static public final int ESTADO_BLOQUEADO = 1;
    static public final int ESTADO_DESBLOQUEADO = 2;

    /** Constructor */
    public Ticket() {
    }

    /** Constructor con el identificador, el nombre y el estado del ticket */
    public Ticket(String identificador, String nombre, int estadoTicket) {
        this.setIdentificador(identificador);
        this.setEstadoTicket(estadoTicket);
        this.setNombre(nombre);
    }

    /** Devuelve el nombre del ticket */
    public synchronized String getNombre() {
        return nombre;
    }

    /**
     * Establece el nombre del ticket.
     */
    public synchronized void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * Devuelve el estado de la acción asociada al ticket
     */
    public synchronized int getEstadoAccion() {
        return estadoAccion;
    }

    /**
    * Establece el estado de la acción asociada al ticket
    */
    public synchronized void setEstadoAccion(int estadoAccion) {
        this.estadoAccion = estadoAccion;
    }

    /**
    * Establece el identificador del ticket.
    */
    public synchronized void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    /**
    * Obtiene el identificador del ticket.
    */
    public synchronized String getIdentificador() {
        return identificador;
    }

    /**
    * Establece la acción a ejecutar del ticket.
    */
    public synchronized void setAccion(String accion) {
        this.accion = accion;
    }

    /**
    * Obtiene la acción a ejecutar del ticket.
    */
    public synchronized String getAccion() {
        return accion;
    }

    /**
    * Establece el estado del ticket.
    */
    public synchronized void setEstadoTicket(int estadoTicket) {
        this.estadoTicket= estadoTicket;
    }

    /**
     * Obtiene el estado del ticket.
     */
    public synchronized int getEstadoTicket() {
        return estadoTicket;
    }

    private String getStrEstadoTicket() {

        String strEstadoTicket = null;

        switch (this.getEstadoTicket()) {
        case ESTADO_ACTIVADO:
            strEstadoTicket = "Activo";
            break;
        case ESTADO_BLOQUEADO:
            strEstadoTicket = "Bloqueado";
            break;
        case ESTADO_DESBLOQUEADO:
            strEstadoTicket = "Desbloqueado";
            break;
        default:
            strEstadoTicket = "Desconocido o incorrecto";
        }

        return strEstadoTicket;
    }

    public String toString() {
        return new StringBuffer("{").
            append(getClass().getName()).
            append(" >>> [").
            append(ToStringBuilder.reflectionToString(this)).
            append("]}").
            toString();
    }
}
