/*
 * Holds the shared constant values for notifications: the status strings of a notification and of
 * its per-user delivery, the receiver kinds, a scheduler group name, the keys under which a
 * scheduled task's data is stored, two flags for whether a user reply is expected, and the
 * internal/external type and process/user codes.
 */
package ip2.comun.notificaciones.negocio.utilidades;

public interface Constantes
{
	// Estados de la Notificacion:
	public static final String ESTADO_NOTIF_PLANIFICADA 	= "PLANIFICADA";
    public static final String ESTADO_NOTIF_PROCESADA 		= "PROCESADA";     
    /**
     * Unlike its neighbours, the stored value carries the NOTIF_ prefix, so code comparing
     * statuses must use this constant rather than the bare word FALLIDA.
     */
    public static final String ESTADO_NOTIF_FALLIDA 		= "NOTIF_FALLIDA";            
    public static final String ESTADO_NOTIF_REENVIADA 		= "REENVIADA"; 
    public static final String ESTADO_NOTIF_CONFIRMADA 		= "CONFIRMADA";
    public static final String ESTADO_NOTIF_ENTREGADA 		= "ENTREGADA";
    public static final String ESTADO_NOTIF_FINALIZADA 		= "FINALIZADA";
    public static final String ESTADO_NOTIF_CANCELADA 		= "CANCELADA";
    
    // Estados de la Notificacion para el Usuario:
    public static final String ESTADO_NOTIF_USU_ENVIADA 	= "ENVIADA";
    public static final String ESTADO_NOTIF_USU_LEIDA 		= "LEIDA";
    public static final String ESTADO_NOTIF_USU_ACEPTADA 	= "ACEPTADA";
    public static final String ESTADO_NOTIF_USU_RECHAZADA	= "RECHAZADA";
    public static final String ESTADO_NOTIF_USU_CADUCADA	= "CADUCADA";
        
	public static final String RECEPTOR_TIPO_USUARIO 		= "USUARIO";
	public static final String RECEPTOR_TIPO_LIST_DIST 		= "LIST_DIST";
	public static final String GRUPO_PLANIFICADOR_NOTIFICACIONES = "NOTIFICACIONES_FRACC";
	
	// Claves para obtener los datos de una tarea planificada:
	public static final String DATO_TAREA_AVISO				= "DATO_TAREA_AVISO";
	/**
	 * Each of these keys has a value equal to its own constant name.
	 */
	public static final String DATO_TAREA_RECEPTORES		= "DATO_TAREA_RECEPTORES";
    public static final String DATO_TAREA_ID_NOTIFICACION	= "DATO_TAREA_ID_NOTIFICACION";
    
    /**
     * The pair is true and false, so a call site passing either states by name whether a user
     * reply is expected.
     */
    public static final boolean NOTIF_CON_RESPUESTA_DEL_USUARIO = true;
    public static final boolean NOTIF_SIN_RESPUESTA_DEL_USUARIO = false;
    
    public static final String TIPO_NOTIF_INTERNA = "INTERNA";
    public static final String TIPO_NOTIF_EXTERNA = "EXTERNA";
    
    /**
     * Integer codes 0 and 1 tell a process notification from a user notification.
     */
    public static final int NOTIFICACION_PROCESO = 0;
    public static final int NOTIFICACION_USUARIO = 1;
    
}
