/*
 * Stores and reads notifications across five tables: the main notification row, its receptors, its
 * link to users, its general state history and a per-user state history. Writes only ever insert
 * state rows and never update one in place. Queries that need a current state therefore pick the
 * row whose change date is the greatest for that notification, or for that notification and user.
 * Each reader rebuilds a Notificacion from the joined row, fetches its notice again through
 * AvisosAccesoBD and creates a new listener from a stored class name. Public methods take and
 * release their own connection; the private helpers and the two-argument insert work on a
 * connection the caller passes in.
 */
package ip2.comun.notificaciones.accesobd;

import ip2.comun.accesodatos.accesobd.DAOBD;
import ip2.comun.avisos.accesobd.AvisosAccesoBD;
import ip2.comun.avisos.negocio.Aviso;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.listasdistribucion.negocio.ListaDistribucion;
import ip2.comun.notificaciones.negocio.ComparadorEstados;
import ip2.comun.notificaciones.negocio.EstadoNotificacion;
import ip2.comun.notificaciones.negocio.GestorNotificaciones;
import ip2.comun.notificaciones.negocio.ListenerNotificacion;
import ip2.comun.notificaciones.negocio.Notificacion;
import ip2.comun.seguridad.accesobd.UsuariosAccesoBD;
import ip2.comun.seguridad.negocio.Usuario;
import ip2.comun.trazas.negocio.Traza;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Esta clase es responsable del acceso a la base de datos para el almacenamiento y la recuperación de la información asociada a notificaciones.
 *
 */
public class NotificacionAccesoBD extends DAOBD
{
    /** Nombre de esta clase */
    private static final String ESTA_CLASE = NotificacionAccesoBD.class.getName();
	
    /** Objeto responsable de la traza */
    private Traza traza = new Traza(NotificacionAccesoBD.class);
    
    /** String usado para indicar que una notificación requiere respuesta del usuario */
    private static final String STR_TIPO_NOTIF_CON_RESPUESTA_DEL_USUARIO = "CON RESPUESTA";
    
    /** String usado para indicar que una notificación no requiere respuesta del usuario */
    private static final String STR_TIPO_NOTIF_SIN_RESPUESTA_DEL_USUARIO = "SIN RESPUESTA";
    
    /** Nombre de la tabla de notificaciones */
    private static final String TABLA_NOTIFICACIONES= "TBNOTF";
    /** Nombre del campo identificador de notificación */
    private static final String CAMPO_ID_NOTIF = "IDNOTF";
    /** Nombre del campo tipo de notificación */
    private static final String CAMPO_TIPO_NOTIF = "IDTPNOTF";
    /** Nombre del campo identificador de aviso de notificación */
    private static final String CAMPO_ID_AVISO = "IDAVISO";
    /** Nombre del campo asunto para notificación */
    private static final String CAMPO_ASUNTO = "ASUNTO";
    /** Nombre del campo detalle para notificación */
    private static final String CAMPO_DETALLE = "DETALLE";
    /** Nombre del campo indicador de notificación con respuesta del usuario */
    private static final String CAMPO_TIPO_RESPUESTA_USU = "TPRESPUSU";
    /** Nombre del campo fecha de caducidad de notificación */
    private static final String CAMPO_FEC_CADUCIDAD = "FECCADUCIDAD";
    /** Nombre del campo antelación aviso de caducidad de notificación */
    private static final String CAMPO_ANTELACION_AVISO_CADUCIDAD = "ANTELACIONAVISOCADUCIDAD";
    /** Nombre del campo módulo emisor de notificación */
    private static final String CAMPO_MODULO_EMISOR = "MODULOEMISOR";
    /** Nombre del campo información embebida en módulo emisor */
    private static final String CAMPO_INFO_MODULO_EMISOR = "INFOMODULOEMISOR";
    /** Nombre del campo listener de notificación */
    private static final String CAMPO_LISTENER_NOTIF = "LISTENERNOTF";
    /** Nombre del campo número de reenvíos de la notificación */
    private static final String CAMPO_NUMERO_REENVIOS = "NUMREENVIOS";
    
    /** Nombre de la tabla de notificaciones de usuarios */
    private static final String TABLA_NOTIFICACIONES_USUARIOS = "TBNOTFUSU";
    /** Nombre del campo identificativo de usuario */
    private static final String CAMPO_ID_USU = "IDUSU";
    /** Nombre del campo número de avisos para una notificación a un usuario */
    private static final String CAMPO_NUMERO_AVISOS = "NUMAVISOS";
    
    /** Nombre de la tabla de receptores de una notificación */
    private static final String TABLA_RECEPTORES_NOTIF = "TBRECEPTORESNOTF";
    /** Nombre del campo identificativo del receptor */
    private static final String CAMPO_ID_RECEPTOR = "IDRECEPTOR";
    /** Nombre del campo tipo de receptor */
    private static final String CAMPO_TIPO_RECEPTOR = "TPRECEPTOR";
    
    /** Nombre de la tabla de cambio de estado de notificaciones */
    private static final String TABLA_CAMBIO_ESTADO_NOTIF = "TBCAMBESTNOTF";
    /** Nombre del campo identificativo de estado */
    private static final String CAMPO_ID_ESTADO = "IDEST";
    /** Nombre del campo fecha de cambio de estado */
    private static final String CAMPO_FECHA_CAMBIO_ESTADO = "FECCAMBEST";
    /** Nombre del campo comentario del cambio de estado */
    private static final String CAMPO_COMENTARIO = "COMEN";
    
    /** Nombre de la tabla de cambio de estado de notificación para un usuario */
    private static final String TABLA_CAMBIO_ESTADO_NOTIF_USU = "TBCAMBESTNOTFUSU";
    
    /** Sentencia para seleccionar los receptores de una notificación. */
    private static final String SENTENCIA_SELECT_RECEPTORES_NOTIFICACION = new StringBuffer("SELECT * ")
                                                                                       .append(" FROM ")
                                                                                       .append(TABLA_RECEPTORES_NOTIF)
                                                                                       .append(" WHERE ")
                                                                                       .append(CAMPO_ID_NOTIF)
                                                                                       .append("=?")
                                                                                       .toString();
    
    /** Sentencia para obtener las notificaciones emitidas por un módulo. */
    private static final String SENTENCIA_SELECT_NOTIFICACIONES_DEL_MOD_EMISOR = new StringBuffer("SELECT ")
                                                                                         .append("N.").append(CAMPO_ID_NOTIF).append(", ")
                                                                                         .append("N.").append(CAMPO_TIPO_NOTIF).append(", ")
                                                                                         .append("N.").append(CAMPO_ASUNTO).append(", ")
                                                                                         .append("N.").append(CAMPO_DETALLE).append(", ")
                                                                                         .append("N.").append(CAMPO_TIPO_RESPUESTA_USU).append(", ")
                                                                                         .append("N.").append(CAMPO_FEC_CADUCIDAD).append(", ")
                                                                                         .append("N.").append(CAMPO_ANTELACION_AVISO_CADUCIDAD).append(", ")
                                                                                         .append("N.").append(CAMPO_ID_AVISO).append(", ")
                                                                                    .append("N.").append(CAMPO_MODULO_EMISOR).append(", ")
                                                                                    .append("N.").append(CAMPO_INFO_MODULO_EMISOR).append(", ")
                                                                                    .append("N.").append(CAMPO_LISTENER_NOTIF).append(", ")
                                                                                       .append("N.").append(CAMPO_NUMERO_REENVIOS).append(", ")
                                                                                       .append("E.").append(CAMPO_ID_ESTADO).append(", ")
                                                                                       .append("E.").append(CAMPO_FECHA_CAMBIO_ESTADO).append(", ")
                                                                                       .append("E.").append(CAMPO_COMENTARIO)
                                                                                       .append(" FROM ")
                                                                                       .append(TABLA_NOTIFICACIONES)
                                                                                       .append(" N, ")
                                                                                       .append(TABLA_CAMBIO_ESTADO_NOTIF)
                                                                                       .append(" E")
                                                                                       .append(" WHERE ")
                                                                                       .append("N.").append(CAMPO_ID_NOTIF)
                                                                                       .append("= ")
                                                                                       .append("E.").append(CAMPO_ID_NOTIF)
                                                                                       .append(" AND ")
                                                                                       .append("N.").append(CAMPO_MODULO_EMISOR)
                                                                                       .append("=? AND ")
                                                                                       .append("E.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                       .append("=")
                                                                                       .append("(SELECT ")
                                                                                       .append("MAX(")
                                                                                       .append("C.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                       .append(") ")
                                                                                       .append(" FROM ")
                                                                                       .append(TABLA_CAMBIO_ESTADO_NOTIF)
                                                                                       .append(" C ")
                                                                                       .append(" WHERE ")
                                                                                       .append("C.").append(CAMPO_ID_NOTIF)
                                                                                       .append(" = ")
                                                                                       .append("N.").append(CAMPO_ID_NOTIF)
                                                                                       .append(")")
                                                                                       .toString();
    
    /** Sentencia para obtener todas las notificaciones que estén en un determinado estado. */
    private static final String SENTENCIA_SELECT_NOTIFICACIONES_CON_ESTADO = new StringBuffer("SELECT ")
                                                                                       .append("N.").append(CAMPO_ID_NOTIF)
                                                                                       .append(", ")
                                                                                       .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                       .append(", ")
                                                                                       .append("N.").append(CAMPO_ASUNTO)
                                                                                       .append(", ")
                                                                                       .append("N.").append(CAMPO_DETALLE)
                                                                                       .append(", ")
                                                                                       .append("N.").append(CAMPO_TIPO_RESPUESTA_USU)
                                                                                       .append(", ")
                                                                                       .append("N.").append(CAMPO_FEC_CADUCIDAD)
                                                                                       .append(", ")
                                                                                       .append("N.").append(CAMPO_ANTELACION_AVISO_CADUCIDAD)
                                                                                       .append(", ")
                                                                                       .append("N.").append(CAMPO_ID_AVISO)
                                                                                       .append(", ")
                                                                                   .append("N.").append(CAMPO_MODULO_EMISOR)
                                                                                   .append(", ")
                                                                                   .append("N.").append(CAMPO_INFO_MODULO_EMISOR)
                                                                                   .append(", ")
                                                                                   .append("N.").append(CAMPO_LISTENER_NOTIF)
                                                                                       .append(", ")
                                                                                       .append("N.").append(CAMPO_NUMERO_REENVIOS)
                                                                                       .append(", ")
                                                                                       .append("E.").append(CAMPO_ID_ESTADO)
                                                                                       .append(", ")
                                                                                       .append("E.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                       .append(", ")
                                                                                       .append("E.").append(CAMPO_COMENTARIO)
                                                                                       .append(" FROM ")
                                                                                       .append(TABLA_NOTIFICACIONES)
                                                                                       .append(" N, ")
                                                                                       .append(TABLA_CAMBIO_ESTADO_NOTIF)
                                                                                       .append(" E")
                                                                                       .append(" WHERE ")
                                                                                       .append("N.").append(CAMPO_ID_NOTIF)
                                                                                       .append("= ")
                                                                                       .append("E.").append(CAMPO_ID_NOTIF)
                                                                                       .append(" AND ")
                                                                                       .append("E.").append(CAMPO_ID_ESTADO)
                                                                                       .append("=? AND ")
                                                                                       .append("E.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                       .append("=")
                                                                                       .append("(SELECT ")
                                                                                       .append("MAX(")
                                                                                       .append("C.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                       .append(") ")
                                                                                       .append(" FROM ")
                                                                                       .append(TABLA_CAMBIO_ESTADO_NOTIF)
                                                                                       .append(" C ")
                                                                                       .append(" WHERE ")
                                                                                       .append("C.").append(CAMPO_ID_NOTIF)
                                                                                       .append(" = ")
                                                                                       .append("N.").append(CAMPO_ID_NOTIF)
                                                                                       .append(")")
                                                                                       .toString();
    
    /** Sentencia para obtener todas las notificaciones pertenecientes al módulo emisor indicado que estén en un determinado estado. */
    private static final String SENTENCIA_SELECT_NOTIFICACIONES_CON_ESTADO_Y_MODULO_EMISOR = new StringBuffer("SELECT ")
                                                                                           .append("N.").append(CAMPO_ID_NOTIF)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_ASUNTO)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_DETALLE)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_TIPO_RESPUESTA_USU)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_FEC_CADUCIDAD)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_ANTELACION_AVISO_CADUCIDAD)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_ID_AVISO)
                                                                                           .append(", ")
                                                                                       .append("N.").append(CAMPO_MODULO_EMISOR)
                                                                                       .append(", ")
                                                                                       .append("N.").append(CAMPO_INFO_MODULO_EMISOR)
                                                                                       .append(", ")
                                                                                       .append("N.").append(CAMPO_LISTENER_NOTIF)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_NUMERO_REENVIOS)
                                                                                           .append(", ")
                                                                                           .append("E.").append(CAMPO_ID_ESTADO)
                                                                                           .append(", ")
                                                                                           .append("E.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                           .append(", ")
                                                                                           .append("E.").append(CAMPO_COMENTARIO)
                                                                                           .append(" FROM ")
                                                                                           .append(TABLA_NOTIFICACIONES)
                                                                                           .append(" N, ")
                                                                                           .append(TABLA_CAMBIO_ESTADO_NOTIF)
                                                                                           .append(" E")
                                                                                           .append(" WHERE ")
                                                                                           .append("N.").append(CAMPO_ID_NOTIF)
                                                                                           .append(" = ")
                                                                                           .append("E.").append(CAMPO_ID_NOTIF)
                                                                                           .append(" AND ")
                                                                                           .append("E.").append(CAMPO_ID_ESTADO)
                                                                                           .append("=? AND ")
                                                                                           .append("N.").append(CAMPO_MODULO_EMISOR)
                                                                                           .append("=? AND ")
                                                                                           .append("E.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                           .append("=")
                                                                                           .append("(SELECT ")
                                                                                           .append("MAX(")
                                                                                           .append("C.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                           .append(") ")
                                                                                           .append(" FROM ")
                                                                                           .append(TABLA_CAMBIO_ESTADO_NOTIF)
                                                                                           .append(" C ")
                                                                                           .append(" WHERE ")
                                                                                           .append("C.").append(CAMPO_ID_NOTIF)
                                                                                           .append(" = ")
                                                                                           .append("N.").append(CAMPO_ID_NOTIF)
                                                                                           .append(")")
                                                                                           .toString();
    
    /** Sentencia para obtener todas las notificaciones que estén en un determinado estado y de un determinado tipo. */
    private static final String SENTENCIA_SELECT_NOTIFICACIONES_CON_ESTADO_Y_TIPONOTIF = new StringBuffer("SELECT ")
                                                                                           .append("N.").append(CAMPO_ID_NOTIF)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_ASUNTO)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_DETALLE)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_TIPO_RESPUESTA_USU)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_FEC_CADUCIDAD)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_ANTELACION_AVISO_CADUCIDAD)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_ID_AVISO)
                                                                                           .append(", ")
                                                                                       .append("N.").append(CAMPO_MODULO_EMISOR)
                                                                                       .append(", ")
                                                                                       .append("N.").append(CAMPO_INFO_MODULO_EMISOR)
                                                                                       .append(", ")
                                                                                       .append("N.").append(CAMPO_LISTENER_NOTIF)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_NUMERO_REENVIOS)
                                                                                           .append(", ")
                                                                                           .append("E.").append(CAMPO_ID_ESTADO)
                                                                                           .append(", ")
                                                                                           .append("E.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                           .append(", ")
                                                                                           .append("E.").append(CAMPO_COMENTARIO)
                                                                                           .append(" FROM ")
                                                                                           .append(TABLA_NOTIFICACIONES)
                                                                                           .append(" N, ")
                                                                                           .append(TABLA_CAMBIO_ESTADO_NOTIF)
                                                                                           .append(" E")
                                                                                           .append(" WHERE ")
                                                                                           .append("N.").append(CAMPO_ID_NOTIF)
                                                                                           .append(" = ")
                                                                                           .append("E.").append(CAMPO_ID_NOTIF)
                                                                                           .append(" AND ")
                                                                                           .append("E.").append(CAMPO_ID_ESTADO)
                                                                                           .append("=? AND ")
                                                                                           .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                           .append("=? AND ")
                                                                                           .append("E.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                           .append("=")
                                                                                           .append("(SELECT ")
                                                                                           .append("MAX(")
                                                                                           .append("C.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                           .append(") ")
                                                                                           .append(" FROM ")
                                                                                           .append(TABLA_CAMBIO_ESTADO_NOTIF)
                                                                                           .append(" C ")
                                                                                           .append(" WHERE ")
                                                                                           .append("C.").append(CAMPO_ID_NOTIF)
                                                                                           .append(" = ")
                                                                                           .append("N.").append(CAMPO_ID_NOTIF)
                                                                                           .append(")")
                                                                                           .toString();

    /** Sentencia para obtener todas las notificaciones que estén en un determinado estado y que se respondan de acuerdo al valor del
     *  parámetro indicado para "tipo de respuesta del usuario". */
    private static final String SENTENCIA_SELECT_NOTIFICACIONES_CON_ESTADO_Y_TIPORESPUSU = new StringBuffer("SELECT ")
                                                                                           .append("N.").append(CAMPO_ID_NOTIF)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_ASUNTO)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_DETALLE)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_TIPO_RESPUESTA_USU)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_FEC_CADUCIDAD)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_ANTELACION_AVISO_CADUCIDAD)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_ID_AVISO)
                                                                                           .append(", ")
                                                                                       .append("N.").append(CAMPO_MODULO_EMISOR)
                                                                                       .append(", ")
                                                                                       .append("N.").append(CAMPO_INFO_MODULO_EMISOR)
                                                                                       .append(", ")
                                                                                           .append("N.").append(CAMPO_LISTENER_NOTIF)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_NUMERO_REENVIOS)
                                                                                           .append(", ")
                                                                                           .append("E.").append(CAMPO_ID_ESTADO)
                                                                                           .append(", ")
                                                                                           .append("E.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                           .append(", ")
                                                                                           .append("E.").append(CAMPO_COMENTARIO)
                                                                                           .append(" FROM ")
                                                                                           .append(TABLA_NOTIFICACIONES)
                                                                                           .append(" N, ")
                                                                                           .append(TABLA_CAMBIO_ESTADO_NOTIF)
                                                                                           .append(" E")
                                                                                           .append(" WHERE ")
                                                                                           .append("N.").append(CAMPO_ID_NOTIF)
                                                                                           .append(" = ")
                                                                                           .append("E.").append(CAMPO_ID_NOTIF)
                                                                                           .append(" AND ")
                                                                                           .append("E.").append(CAMPO_ID_ESTADO)
                                                                                           .append("=? AND ")
                                                                                           .append("N.").append(CAMPO_TIPO_RESPUESTA_USU)
                                                                                           .append("=? AND ")
                                                                                           .append("E.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                           .append("=")
                                                                                           .append("(SELECT ")
                                                                                           .append("MAX(")
                                                                                           .append("C.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                           .append(") ")
                                                                                           .append(" FROM ")
                                                                                           .append(TABLA_CAMBIO_ESTADO_NOTIF)
                                                                                           .append(" C ")
                                                                                           .append(" WHERE ")
                                                                                           .append("C.").append(CAMPO_ID_NOTIF)
                                                                                           .append(" = ")
                                                                                           .append("N.").append(CAMPO_ID_NOTIF)
                                                                                           .append(")")
                                                                                           .toString();

    /** Sentencia para obtener todas las notificaciones que estén a algún usuario en un determinado estado. */
    private static final String SENTENCIA_SELECT_NOTIFICACIONES_PARA_ALGUN_USU_CON_ESTADO = new StringBuffer("SELECT ")
                                                                                               .append("DISTINCT(N.").append(CAMPO_ID_NOTIF)
                                                                                               .append("), ")
                                                                                               .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_ASUNTO)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_DETALLE)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_TIPO_RESPUESTA_USU)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_FEC_CADUCIDAD)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_ANTELACION_AVISO_CADUCIDAD)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_ID_AVISO)
                                                                                               .append(", ")
                                                                                           .append("N.").append(CAMPO_MODULO_EMISOR)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_INFO_MODULO_EMISOR)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_LISTENER_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_NUMERO_REENVIOS)
                                                                                               .append(", ")
                                                                                               .append("U.").append(CAMPO_ID_ESTADO)
                                                                                               .append(", ")
                                                                                               .append("U.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append(" FROM ")
                                                                                               .append(TABLA_NOTIFICACIONES)
                                                                                               .append(" N, ")
                                                                                               .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                                               .append(" U")
                                                                                               .append(" WHERE ")
                                                                                               .append("N.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" = ")
                                                                                               .append("U.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" AND ")
                                                                                               .append("U.").append(CAMPO_ID_ESTADO)
                                                                                               .append("=? AND ")
                                                                                               .append("U.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append("=")
                                                                                               .append("(SELECT ")
                                                                                               .append("MAX(")
                                                                                               .append("C.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append(") ")
                                                                                               .append(" FROM ")
                                                                                               .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                                               .append(" C ")
                                                                                               .append(" WHERE ")
                                                                                               .append("C.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" = ")
                                                                                               .append("N.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" AND ")
                                                                                               .append("C.").append(CAMPO_ID_USU)
                                                                                               .append(" = ")
                                                                                               .append("U.").append(CAMPO_ID_USU)
                                                                                               .append(")")
                                                                                               .toString();

    /** Sentencia para obtener todas las notificaciones a algún usuario en un determinado estado y de un determinado tipo. */
    private static final String SENTENCIA_SELECT_NOTIFICACIONES_PARA_ALGUN_USU_CON_ESTADO_Y_TIPONOTIF = new StringBuffer("SELECT ")
                                                                                               .append("DISTINCT(N.").append(CAMPO_ID_NOTIF)
                                                                                               .append("), ")
                                                                                               .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_ASUNTO)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_DETALLE)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_TIPO_RESPUESTA_USU)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_FEC_CADUCIDAD)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_ANTELACION_AVISO_CADUCIDAD)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_ID_AVISO)
                                                                                               .append(", ")
                                                                                           .append("N.").append(CAMPO_MODULO_EMISOR)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_INFO_MODULO_EMISOR)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_LISTENER_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_NUMERO_REENVIOS)
                                                                                               .append(", ")
                                                                                               .append("U.").append(CAMPO_ID_ESTADO)
                                                                                               .append(", ")
                                                                                               .append("U.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append(" FROM ")
                                                                                               .append(TABLA_NOTIFICACIONES)
                                                                                               .append(" N, ")
                                                                                               .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                                               .append(" U")
                                                                                               .append(" WHERE ")
                                                                                               .append("N.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" = ")
                                                                                               .append("U.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" AND ")
                                                                                               .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                               .append("=? AND ")
                                                                                               .append("U.").append(CAMPO_ID_ESTADO)
                                                                                               .append("=? AND ")
                                                                                               .append("U.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append("=")
                                                                                               .append("(SELECT ")
                                                                                               .append("MAX(")
                                                                                               .append("C.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append(") ")
                                                                                               .append(" FROM ")
                                                                                               .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                                               .append(" C ")
                                                                                               .append(" WHERE ")
                                                                                               .append("C.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" = ")
                                                                                               .append("N.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" AND ")
                                                                                               .append("C.").append(CAMPO_ID_USU)
                                                                                               .append(" = ")
                                                                                               .append("U.").append(CAMPO_ID_USU)
                                                                                               .append(")")
                                                                                               .toString();

    /** Sentencia para obtener todas las notificaciones a algún usuario y en un determinado estado que se responden
     *  de acuerdo al valor del parámetro indicado para "tipo de respuesta del usuario". */
    private static final String SENTENCIA_SELECT_NOTIFICACIONES_PARA_ALGUN_USU_CON_ESTADO_Y_TIPORESPUSU = new StringBuffer("SELECT ")
                                                                                               .append("DISTINCT(N.").append(CAMPO_ID_NOTIF)
                                                                                               .append("), ")
                                                                                               .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_ASUNTO)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_DETALLE)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_TIPO_RESPUESTA_USU)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_FEC_CADUCIDAD)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_ANTELACION_AVISO_CADUCIDAD)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_ID_AVISO)
                                                                                               .append(", ")
                                                                                           .append("N.").append(CAMPO_MODULO_EMISOR)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_INFO_MODULO_EMISOR)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_LISTENER_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_NUMERO_REENVIOS)
                                                                                               .append(", ")
                                                                                               .append("U.").append(CAMPO_ID_ESTADO)
                                                                                               .append(", ")
                                                                                               .append("U.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append(" FROM ")
                                                                                               .append(TABLA_NOTIFICACIONES)
                                                                                               .append(" N, ")
                                                                                               .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                                               .append(" U")
                                                                                               .append(" WHERE ")
                                                                                               .append("N.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" = ")
                                                                                               .append("U.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" AND ")
                                                                                               .append("N.").append(CAMPO_TIPO_RESPUESTA_USU)
                                                                                               .append("=? AND ")
                                                                                               .append("U.").append(CAMPO_ID_ESTADO)
                                                                                               .append("=? AND ")
                                                                                               .append("U.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append("=")
                                                                                               .append("(SELECT ")
                                                                                               .append("MAX(")
                                                                                               .append("C.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append(") ")
                                                                                               .append(" FROM ")
                                                                                               .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                                               .append(" C ")
                                                                                               .append(" WHERE ")
                                                                                               .append("C.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" = ")
                                                                                               .append("N.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" AND ")
                                                                                               .append("C.").append(CAMPO_ID_USU)
                                                                                               .append(" = ")
                                                                                               .append("U.").append(CAMPO_ID_USU)
                                                                                               .append(")")
                                                                                               .toString();

    /** Sentencia para obtener todas las notificaciones a un usuario en un determinado estado. */
    private static final String SENTENCIA_SELECT_NOTIFICACIONES_USUARIO_CON_ESTADO = new StringBuffer("SELECT ")
                                                                                               .append("N.").append(CAMPO_ID_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_ASUNTO)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_DETALLE)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_TIPO_RESPUESTA_USU)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_FEC_CADUCIDAD)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_ANTELACION_AVISO_CADUCIDAD)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_ID_AVISO)
                                                                                               .append(", ")
                                                                                           .append("N.").append(CAMPO_MODULO_EMISOR)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_INFO_MODULO_EMISOR)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_LISTENER_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_NUMERO_REENVIOS)
                                                                                               .append(", ")
                                                                                               .append("U.").append(CAMPO_ID_ESTADO)
                                                                                               .append(", ")
                                                                                               .append("U.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append(", ")
                                                                                               .append("U.").append(CAMPO_COMENTARIO)
                                                                                               .append(" FROM ")
                                                                                               .append(TABLA_NOTIFICACIONES)
                                                                                               .append(" N, ")
                                                                                               .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                                               .append(" U")
                                                                                               .append(" WHERE ")
                                                                                               .append("N.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" = ")
                                                                                               .append("U.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" AND ")
                                                                                               .append("U.").append(CAMPO_ID_USU)
                                                                                               .append("=? AND ")
                                                                                               .append("U.").append(CAMPO_ID_ESTADO)
                                                                                               .append("=? AND ")
                                                                                               .append("U.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append("=")
                                                                                               .append("(SELECT ")
                                                                                               .append("MAX(")
                                                                                               .append("C.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append(") ")
                                                                                               .append(" FROM ")
                                                                                               .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                                               .append(" C ")
                                                                                               .append(" WHERE ")
                                                                                               .append("C.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" = ")
                                                                                               .append("N.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" AND ")
                                                                                               .append("C.").append(CAMPO_ID_USU)
                                                                                               .append(" = ")
                                                                                               .append("U.").append(CAMPO_ID_USU)
                                                                                               .append(")")
                                                                                               .toString();
    
    /** Sentencia para obtener todas las notificaciones a un usuario en un determinado estado y de un determinado tipo. */
    private static final String SENTENCIA_SELECT_NOTIFICACIONES_USUARIO_CON_ESTADO_Y_TIPONOTIF = new StringBuffer("SELECT ")
                                                                                               .append("N.").append(CAMPO_ID_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_ASUNTO)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_DETALLE)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_TIPO_RESPUESTA_USU)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_FEC_CADUCIDAD)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_ANTELACION_AVISO_CADUCIDAD)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_ID_AVISO)
                                                                                               .append(", ")
                                                                                           .append("N.").append(CAMPO_MODULO_EMISOR)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_INFO_MODULO_EMISOR)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_LISTENER_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_NUMERO_REENVIOS)
                                                                                               .append(", ")
                                                                                               .append("U.").append(CAMPO_ID_ESTADO)
                                                                                               .append(", ")
                                                                                               .append("U.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append(", ")
                                                                                               .append("U.").append(CAMPO_COMENTARIO)
                                                                                               .append(" FROM ")
                                                                                               .append(TABLA_NOTIFICACIONES)
                                                                                               .append(" N, ")
                                                                                               .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                                               .append(" U")
                                                                                               .append(" WHERE ")
                                                                                               .append("N.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" = ")
                                                                                               .append("U.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" AND ")
                                                                                               .append("U.").append(CAMPO_ID_USU)
                                                                                               .append("=? AND ")
                                                                                               .append("U.").append(CAMPO_ID_ESTADO)
                                                                                               .append("=? AND ")
                                                                                               .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                               .append("=? AND ")
                                                                                               .append("U.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append("=")
                                                                                               .append("(SELECT ")
                                                                                               .append("MAX(")
                                                                                               .append("C.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append(") ")
                                                                                               .append(" FROM ")
                                                                                               .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                                               .append(" C ")
                                                                                               .append(" WHERE ")
                                                                                               .append("C.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" = ")
                                                                                               .append("N.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" AND ")
                                                                                               .append("C.").append(CAMPO_ID_USU)
                                                                                               .append(" = ")
                                                                                               .append("U.").append(CAMPO_ID_USU)
                                                                                               .append(")")
                                                                                               .toString();

    /** Sentencia para obtener todas las notificaciones a un usuario en un determinado estado que se responden
     *  de acuerdo al valor del parámetro indicado para "tipo de respuesta del usuario". */
    private static final String SENTENCIA_SELECT_NOTIFICACIONES_USUARIO_CON_ESTADO_Y_TIPORESPUSU = new StringBuffer("SELECT ")
                                                                                               .append("N.").append(CAMPO_ID_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_ASUNTO)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_DETALLE)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_TIPO_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_TIPO_RESPUESTA_USU)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_FEC_CADUCIDAD)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_ANTELACION_AVISO_CADUCIDAD)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_ID_AVISO)
                                                                                               .append(", ")
                                                                                           .append("N.").append(CAMPO_MODULO_EMISOR)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_INFO_MODULO_EMISOR)
                                                                                           .append(", ")
                                                                                           .append("N.").append(CAMPO_LISTENER_NOTIF)
                                                                                               .append(", ")
                                                                                               .append("N.").append(CAMPO_NUMERO_REENVIOS)
                                                                                               .append(", ")
                                                                                               .append("U.").append(CAMPO_ID_ESTADO)
                                                                                               .append(", ")
                                                                                               .append("U.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append(", ")
                                                                                               .append("U.").append(CAMPO_COMENTARIO)
                                                                                               .append(" FROM ")
                                                                                               .append(TABLA_NOTIFICACIONES)
                                                                                               .append(" N, ")
                                                                                               .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                                               .append(" U")
                                                                                               .append(" WHERE ")
                                                                                               .append("N.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" = ")
                                                                                               .append("U.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" AND ")
                                                                                               .append("U.").append(CAMPO_ID_USU)
                                                                                               .append("=? AND ")
                                                                                               .append("U.").append(CAMPO_ID_ESTADO)
                                                                                               .append("=? AND ")
                                                                                               .append("N.").append(CAMPO_TIPO_RESPUESTA_USU)
                                                                                               .append("=? AND ")
                                                                                               .append("U.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append("=")
                                                                                               .append("(SELECT ")
                                                                                               .append("MAX(")
                                                                                               .append("C.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append(") ")
                                                                                               .append(" FROM ")
                                                                                               .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                                               .append(" C ")
                                                                                               .append(" WHERE ")
                                                                                               .append("C.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" = ")
                                                                                               .append("N.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" AND ")
                                                                                               .append("C.").append(CAMPO_ID_USU)
                                                                                               .append(" = ")
                                                                                               .append("U.").append(CAMPO_ID_USU)
                                                                                               .append(")")
                                                                                               .toString();

    /** Sentencia para obtener todos los estados por los que haya pasado una notificación. */
    private static final String SENTENCIA_SELECT_ESTADOS_NOTIFICACION = new StringBuffer("SELECT ")
                                                                        .append(CAMPO_ID_NOTIF)
                                                                        .append(", ")
                                                                        .append(CAMPO_ID_ESTADO)
                                                                        .append(", ")
                                                                        .append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                        .append(", ")
                                                                        .append(CAMPO_COMENTARIO)
                                                                        .append(" FROM ")
                                                                        .append(TABLA_CAMBIO_ESTADO_NOTIF)
                                                                        .append(" WHERE ")
                                                                        .append(CAMPO_ID_NOTIF)
                                                                        .append("= ? ")
                                                                        .append(" ORDER BY ")
                                                                        .append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                        .toString();
    
    /** Sentencia para obtener todos los estados por los que haya pasado una notificación para un usuario concreto. */
    private static final String SENTENCIA_SELECT_ESTADOS_NOTIF_USU = new StringBuffer("SELECT ")
                                                                    .append(CAMPO_ID_NOTIF)
                                                                        .append(", ")
                                                                    .append(CAMPO_ID_USU)
                                                                        .append(", ")
                                                                    .append(CAMPO_ID_ESTADO)
                                                                        .append(", ")
                                                                    .append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                        .append(", ")
                                                                    .append(CAMPO_COMENTARIO)
                                                                    .append(" FROM ")
                                                                    .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                    .append(" WHERE ")
                                                                        .append(CAMPO_ID_NOTIF).append("= ? AND ")
                                                                        .append(CAMPO_ID_USU).append("= ?")
                                                                    .toString();
    
    /** Sentencia para verificar si una notificación queda en algún estado que indique que no ha sido finalizada completamente. */
    private static final String SENTENCIA_SELECT_NOTIF_FINALIZADA = new StringBuffer("SELECT ")
                                                    .append(" DISTINCT(")
                                                    .append(CAMPO_ID_ESTADO).append(") ")
                                                    .append(" FROM ")
                                                    .append(TABLA_NOTIFICACIONES)
                                                    .append(" N, ")
                                                    .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                    .append(" E")
                                                    .append(" WHERE ")
                                                    .append("N.").append(CAMPO_ID_NOTIF)
                                                    .append("= ? AND ")
                                                    .append("N.").append(CAMPO_ID_NOTIF)
                                                    .append("= ")
                                                    .append("E.").append(CAMPO_ID_NOTIF)
                                                    .append(" AND ")
                                                    .append("N.").append(CAMPO_TIPO_RESPUESTA_USU)
                                                    .append("= ? AND ")
                                                    .append("E.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                    .append("=(SELECT MAX(C.").append(CAMPO_FECHA_CAMBIO_ESTADO).append(")")
                                                    .append(" FROM ").append(TABLA_CAMBIO_ESTADO_NOTIF_USU).append(" C")
                                                    .append(" WHERE C.").append(CAMPO_ID_NOTIF).append(" = E.").append(CAMPO_ID_NOTIF)
                                                    .append(" AND C.").append(CAMPO_ID_USU).append(" = E.").append(CAMPO_ID_USU)
                                                    .append(")")
                                                    .toString();
        
    /** Sentencia para obtener la información correspondiente a una notificación basándose en su identificador. */
    private static final String SENTENCIA_SELECT_NOTIFICACION = new StringBuffer("SELECT ")
                                                                    .append("N.").append(CAMPO_ID_NOTIF).append(", ")
                                                                    .append("N.").append(CAMPO_TIPO_NOTIF).append(", ")
                                                                    .append("N.").append(CAMPO_ASUNTO).append(", ")
                                                                    .append("N.").append(CAMPO_DETALLE).append(", ")
                                                                    .append("N.").append(CAMPO_TIPO_RESPUESTA_USU).append(", ")
                                                                    .append("N.").append(CAMPO_FEC_CADUCIDAD).append(", ")
                                                                    .append("N.").append(CAMPO_ANTELACION_AVISO_CADUCIDAD).append(", ")
                                                                    .append("N.").append(CAMPO_ID_AVISO).append(", ")
                                                                    .append("N.").append(CAMPO_MODULO_EMISOR).append(", ")
                                                                    .append("N.").append(CAMPO_INFO_MODULO_EMISOR).append(", ")
                                                                    .append("N.").append(CAMPO_LISTENER_NOTIF).append(", ")
                                                                    .append("N.").append(CAMPO_NUMERO_REENVIOS).append(", ")
                                                                    .append("E.").append(CAMPO_ID_ESTADO).append(", ")
                                                                    .append("E.").append(CAMPO_FECHA_CAMBIO_ESTADO).append(", ")
                                                                    .append("E.").append(CAMPO_COMENTARIO)
                                                                    .append(" FROM ")
                                                                    .append(TABLA_NOTIFICACIONES).append(" N, ")
                                                                    .append(TABLA_CAMBIO_ESTADO_NOTIF).append(" E")
                                                                    .append(" WHERE ")
                                                                    .append("N.").append(CAMPO_ID_NOTIF).append("=? AND ")
                                                                    .append("N.").append(CAMPO_ID_NOTIF).append("= ")
                                                                    .append("E.").append(CAMPO_ID_NOTIF).append(" AND ")
                                                                    .append("E.").append(CAMPO_FECHA_CAMBIO_ESTADO).append("=")
                                                                    .append("(SELECT ")
                                                                    .append("MAX(").append(CAMPO_FECHA_CAMBIO_ESTADO).append(") ")
                                                                    .append(" FROM ")
                                                                    .append(TABLA_CAMBIO_ESTADO_NOTIF).append(" WHERE ")
                                                                    .append(CAMPO_ID_NOTIF).append(" = ?)")
                                                                    .toString();

    /** Sentencia para obtener los identificadores de usuarios con pendientes notificaciones con respuesta. */
    private static final String SENTENCIA_SELECT_USU_PENDIENTES_NOTIF_CON_RESPUESTA = new StringBuffer("SELECT ")
                                                                                           .append("U.").append(CAMPO_ID_USU)
                                                                                           .append(" FROM ")
                                                                                           .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                                           .append(" U")
                                                                                           .append(" WHERE ")
                                                                                           .append("U.").append(CAMPO_ID_NOTIF)
                                                                                           .append("=? AND")
                                                                                           .append(" (")
                                                                                           .append("U.").append(CAMPO_ID_ESTADO)
                                                                                           .append("=? OR ")
                                                                                           .append("U.").append(CAMPO_ID_ESTADO)
                                                                                           .append("=?)")
                                                                                           .append(" AND ")
                                                                                           .append("U.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                           .append("=")
                                                                                           .append("(SELECT ")
                                                                                           .append("MAX(C.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                           .append(") ")
                                                                                           .append(" FROM ")
                                                                                           .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                                           .append(" C")
                                                                                           .append(" WHERE ")
                                                                                           .append("C.").append(CAMPO_ID_USU)
                                                                                           .append(" = ")
                                                                                           .append("U.").append(CAMPO_ID_USU)
                                                                                           .append(" AND ")
                                                                                           .append("C.").append(CAMPO_ID_NOTIF)
                                                                                           .append(" = ")
                                                                                           .append("U.").append(CAMPO_ID_NOTIF)
                                                                                           .append(")")
                                                                                           .toString();

    /** Sentencia para obtener los identificadores de usuarios con notificaciones a las que están en un estado especificado. */
    private static final String SENTENCIA_SELECT_USU_CON_NOTIF_EN_ESTADO = new StringBuffer("SELECT ")
                                                                                           .append("U.").append(CAMPO_ID_USU)
                                                                                           .append(" FROM ")
                                                                                           .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                                           .append(" U")
                                                                                           .append(" WHERE ")
                                                                                           .append("U.").append(CAMPO_ID_NOTIF)
                                                                                           .append("=? AND ")
                                                                                           .append("U.").append(CAMPO_ID_ESTADO)
                                                                                           .append("=? AND ")
                                                                                           .append("U.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                           .append("=")
                                                                                           .append("(SELECT ")
                                                                                           .append("MAX(C.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                           .append(") ")
                                                                                           .append(" FROM ")
                                                                                           .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                                           .append(" C")
                                                                                           .append(" WHERE ")
                                                                                           .append("C.").append(CAMPO_ID_USU)
                                                                                           .append(" = ")
                                                                                           .append("U.").append(CAMPO_ID_USU)
                                                                                           .append(" AND ")
                                                                                           .append("C.").append(CAMPO_ID_NOTIF)
                                                                                           .append(" = ")
                                                                                           .append("U.").append(CAMPO_ID_NOTIF)
                                                                                           .append(")")
                                                                                           .toString();
    
    /** Sentencia para obtener los identificadores de usuarios con pendientes notificaciones sin respuesta. */
    private static final String SENTENCIA_SELECT_USU_PENDIENTES_NOTIF_SIN_RESPUESTA = new StringBuffer("SELECT ")
                                                                                               .append("U.").append(CAMPO_ID_USU)
                                                                                               .append(" FROM ")
                                                                                               .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                                               .append(" U")
                                                                                               .append(" WHERE ")
                                                                                               .append("U.").append(CAMPO_ID_NOTIF)
                                                                                               .append("=? AND")
                                                                                               .append(" U.").append(CAMPO_ID_ESTADO)
                                                                                               .append("=?")
                                                                                               .append(" AND ")
                                                                                               .append("U.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append("=")
                                                                                               .append("(SELECT ")
                                                                                               .append("MAX(C.").append(CAMPO_FECHA_CAMBIO_ESTADO)
                                                                                               .append(") ")
                                                                                               .append(" FROM ")
                                                                                               .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                                               .append(" C")
                                                                                               .append(" WHERE ")
                                                                                               .append("C.").append(CAMPO_ID_USU)
                                                                                               .append(" = ")
                                                                                               .append("U.").append(CAMPO_ID_USU)
                                                                                               .append(" AND ")
                                                                                               .append("C.").append(CAMPO_ID_NOTIF)
                                                                                               .append(" = ")
                                                                                               .append("U.").append(CAMPO_ID_NOTIF)
                                                                                               .append(")")
                                                                                               .toString();
    
    /** Sentencia para insertar los datos de una notificación. */
    private static final String SENTENCIA_INSERT_NOTIFICACION = new StringBuffer("INSERT INTO ")
                                                                      .append(TABLA_NOTIFICACIONES)
                                                                      .append(" (")
                                                                      .append(CAMPO_ID_NOTIF).append(", ")
                                                                      .append(CAMPO_ID_AVISO).append(", ")
                                                                      .append(CAMPO_TIPO_NOTIF).append(", ")
                                                                      .append(CAMPO_ASUNTO).append(", ")
                                                                      .append(CAMPO_DETALLE).append(", ")
                                                                      .append(CAMPO_TIPO_RESPUESTA_USU).append(", ")
                                                                      .append(CAMPO_FEC_CADUCIDAD).append(", ")
                                                                      .append(CAMPO_ANTELACION_AVISO_CADUCIDAD).append(", ")
                                                                      .append(CAMPO_MODULO_EMISOR).append(", ")
                                                                      .append(CAMPO_INFO_MODULO_EMISOR).append(", ")
                                                                      .append(CAMPO_LISTENER_NOTIF).append(", ")
                                                                      .append(CAMPO_NUMERO_REENVIOS)
                                                                      .append(") VALUES ")
                                                                      .append(" (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ")
                                                                      .toString();
        
    /** Sentencia para insertar un registro en la tabla que asocia notificaciones con usuarios.*/
    private static final String SENTENCIA_INSERT_NOTIF_USUARIO = new StringBuffer("INSERT INTO ")
                                                                          .append(TABLA_NOTIFICACIONES_USUARIOS)
                                                                          .append(" (")
                                                                          .append(CAMPO_ID_NOTIF).append(", ")
                                                                          .append(CAMPO_ID_USU)
                                                                          .append(") VALUES ")
                                                                          .append(" (?, ?) ")
                                                                          .toString();

    /** Sentencia usada para almacenar los receptores de una notificacion. */
    private static final String SENTENCIA_INSERT_RECEPTOR_NOTIF = new StringBuffer("INSERT INTO ")
                                                                       .append(TABLA_RECEPTORES_NOTIF)
                                                                       .append(" (")
                                                                       .append(CAMPO_ID_NOTIF).append(", ")
                                                                       .append(CAMPO_ID_RECEPTOR).append(", ")
                                                                       .append(CAMPO_TIPO_RECEPTOR)
                                                                       .append(") VALUES ")
                                                                       .append(" (?, ?, ?) ")
                                                                       .toString();

    /** Sentencia para establecer el cambio de estado de una notificación. */
    private static final String SENTENCIA_INSERT_CAMBIO_ESTADO_NOTIF = new StringBuffer("INSERT INTO ")
                                                                              .append(TABLA_CAMBIO_ESTADO_NOTIF)
                                                                              .append(" (")
                                                                              .append(CAMPO_ID_NOTIF).append(", ")
                                                                              .append(CAMPO_ID_ESTADO).append(", ")
                                                                              .append(CAMPO_FECHA_CAMBIO_ESTADO).append(", ")
                                                                              .append(CAMPO_COMENTARIO)
                                                                              .append(") VALUES ")
                                                                              .append(" (?, ?, ")
                                                                              .append("SYSDATE")
                                                                              .append(", ?) ")
                                                                              .toString();

    /** Sentencia para establecer el cambio de estado de una notificación para un usuario. */
    private static final String SENTENCIA_INSERT_CAMBIO_ESTADO_NOTIF_USU = new StringBuffer("INSERT INTO ")
                                                                              .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                              .append(" (")
                                                                              .append(CAMPO_ID_NOTIF).append(", ")
                                                                              .append(CAMPO_ID_USU).append(", ")
                                                                              .append(CAMPO_ID_ESTADO).append(", ")
                                                                              .append(CAMPO_FECHA_CAMBIO_ESTADO).append(", ")
                                                                              .append(CAMPO_COMENTARIO)
                                                                              .append(") VALUES ")
                                                                              .append(" (?, ?, ?, ")
                                                                              .append("SYSDATE")
                                                                              .append(", ?) ")
                                                                              .toString();

    /** Sentencia para incrementar el número de avisos de una notificación */
    private static final String SENTENCIA_UPDATE_INCREMENTAR_AVISOS = new StringBuffer("UPDATE ")
                                                                              .append(TABLA_NOTIFICACIONES_USUARIOS)
                                                                              .append(" SET ")
                                                                              .append(CAMPO_NUMERO_AVISOS)
                                                                              .append("= (")
                                                                              .append("SELECT ")
                                                                              .append(CAMPO_NUMERO_AVISOS)
                                                                              .append(" + 1 ")
                                                                              .append(" FROM ")
                                                                              .append(TABLA_NOTIFICACIONES_USUARIOS)
                                                                              .append(" WHERE ")
                                                                              .append(CAMPO_ID_NOTIF)
                                                                              .append("= ? AND ")
                                                                              .append(CAMPO_ID_USU)
                                                                              .append("= ?)")
                                                                              .append(" WHERE ")
                                                                              .append(CAMPO_ID_NOTIF)
                                                                              .append("= ? AND ")
                                                                              .append(CAMPO_ID_USU)
                                                                              .append("= ?")
                                                                              .toString();
    
    /** Sentencia para borrar los datos asociados a los cambios de estado de una notificación. Usada cuando la creación de la notificación falla */
    private static final String SENTENCIA_DELETE_ESTADOS_NOTIFICACION = new StringBuffer("DELETE FROM ")
                                                                       .append(TABLA_CAMBIO_ESTADO_NOTIF)
                                                                       .append(" WHERE ")
                                                                       .append(CAMPO_ID_NOTIF)
                                                                       .append("=?")
                                                                       .toString(); 
    
    /** Sentencia para borrar los datos asociados a una notificación. Usada cuando la creación de la notificación falla */
    private static final String SENTENCIA_DELETE_NOTIFICACION = new StringBuffer("DELETE FROM ")
                                                                       .append(TABLA_NOTIFICACIONES)
                                                                       .append(" WHERE ")
                                                                       .append(CAMPO_ID_NOTIF)
                                                                       .append("=?")
                                                                       .toString();
    
    /** Sentencia para borrar los datos que asocian una notificación y los usuarios a los que ha sido dirigida. Usada cuando la creación de la notificación falla */
    private static final String SENTENCIA_DELETE_NOTIFICACION_A_USUARIOS = new StringBuffer("DELETE FROM ")
                                                                       .append(TABLA_NOTIFICACIONES_USUARIOS)
                                                                       .append(" WHERE ")
                                                                       .append(CAMPO_ID_NOTIF)
                                                                       .append("=?")
                                                                       .toString();
    
    /** Sentencia para borrar los receptores de una notificación. Usada cuando la creación de la notificación falla */
    private static final String SENTENCIA_DELETE_RECEPTORES_NOTIFICACION = new StringBuffer("DELETE FROM ")
                                                                       .append(TABLA_RECEPTORES_NOTIF)
                                                                       .append(" WHERE ")
                                                                       .append(CAMPO_ID_NOTIF)
                                                                       .append("=?")
                                                                       .toString();
    
    /** Sentencia para borrar los datos asociados a los cambios de estado de una notificación para usuarios. Usada cuando la creación de la notificación falla */
    private static final String SENTENCIA_DELETE_ESTADOS_NOTIFICACION_A_USUARIOS = new StringBuffer("DELETE FROM ")
                                                                       .append(TABLA_CAMBIO_ESTADO_NOTIF_USU)
                                                                       .append(" WHERE ")
                                                                       .append(CAMPO_ID_NOTIF)
                                                                       .append("=?")
                                                                       .toString();
    /**
     * Crea un objeto NotificacionAccesoBD nuevo.
     * 
     * @throws ExcepcionTecnicaJNDI si se ha producido algún error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si no se han podido acceder a algún recurso
     */
    public NotificacionAccesoBD() throws ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
    }
    
    /**
     * Inserta una nueva notificación.
     * 
     * @param notificacion información básica de la notificación
     * 
     * @return el identificador asignado a la notificación insertada
     * 
     * @throws ExcepcionTecnicaBDR si se produce cualquier error SQL al insertar los datos.
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     */
    public int insertarNotificacion(Notificacion notificacion) throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI
    {
        // Takes a connection from the DAOBD base class. The two-argument overload does all the
        // work on this connection and does not release it, so releasing it stays the job of this
        // method.
        Connection conexion = getConexion();
        
        // Declared outside the try so the value set inside is still visible after the finally
        // block. If the insert throws, the exception leaves the method before the return is
        // reached, and the variable is never read.
        int idNotificacion;
        try
        {
            // Delegates to the overload that accepts a connection. That overload binds the twelve
            // columns of TBNOTF and then makes sure the notice row exists. The identifier it
            // returns is the one the notification object already carries; no database sequence is
            // involved.
            idNotificacion = insertarNotificacion(notificacion, conexion);
        }
        finally
        {
            // The connection taken above is handed back whether or not the insert succeeds.
            liberarConexion(conexion);
        }
        
        // Equal to notificacion.getIdentificador(): a notification built with identifier 15 makes
        // this return 15.
        return (idNotificacion);
    }
    
    /**
     * Inserta una nueva notificación usando la conexión indicada.
     * 
     * @param notificacion información básica de la notificación
     * @param conexion una conexión con la base de datos
     * 
     * @return el identificador asignado a la notificación insertada
     * 
     * @throws ExcepcionTecnicaBDR si se produce cualquier error SQL al insertar los datos.
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     */
    public int insertarNotificacion(Notificacion notificacion, final Connection conexion) 
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI
    {
        // Starts as null so the finally block can always pass it to liberarPreparedStatement, even
        // when preparing the statement itself fails.
        PreparedStatement sentencia = null;
        try
        {
            // The statement is prepared on the caller's connection. This overload never releases
            // that connection, so it can run inside whatever transaction the caller has opened.
            sentencia = getPreparedStatement(conexion, SENTENCIA_INSERT_NOTIFICACION);

            // Parameter 1 is IDNOTF. The identifier is taken from the notification, not generated
            // here, so the caller must supply a value not yet in TBNOTF. The int is widened to
            // long for setLong, so 15 binds as 15L.
            sentencia.setLong(1, new Integer(notificacion.getIdentificador()).longValue());
            // Parameter 2, IDAVISO, holds only the notice identifier. The notice's own data live
            // in the table handled by AvisosAccesoBD below, and each method in this class that
            // rebuilds a notification looks the notice up again by this identifier.
            sentencia.setString(2, notificacion.getAviso().getIdentificador());
            // The type is stored exactly as given. The type-filtered queries later compare it by
            // equality with the text their callers pass, so spelling and case must match what
            // those callers use.
            sentencia.setString(3, notificacion.getTipo());
            sentencia.setString(4, notificacion.getAsunto());
            // The detail is stored through toString(), so whatever object getDetalle returns is
            // flattened to plain text. The readers pass that stored string back to the
            // Notificacion constructor.
            sentencia.setString(5, notificacion.getDetalle().toString());
            // TPRESPUSU holds one of two marker strings rather than a boolean. Readers get the
            // flag back by comparing the column with CON RESPUESTA, so any other stored value
            // reads back as false. The filtered queries bind the same two strings.
            sentencia.setString(6, notificacion.isConRespuestaDelUsuario() ? STR_TIPO_NOTIF_CON_RESPUESTA_DEL_USUARIO
                                                                           : STR_TIPO_NOTIF_SIN_RESPUESTA_DEL_USUARIO);
            
            // Expiry date and warning lead time are written as a pair. Without an expiry date both
            // columns are written as NULL, so a lead time set on a notification that has no date
            // is not kept.
            if (notificacion.getFechaCaducidad() == null)
            {
                // setNull needs the SQL type. DATE and NUMERIC match the kind of value the other
                // branch binds to the same two parameters.
                sentencia.setNull(7, Types.DATE);
                sentencia.setNull(8, Types.NUMERIC);
            }
            else
            {
                // The java.util.Date is wrapped in a Timestamp so that the time of day survives.
                // Readers reverse this with getTimestamp followed by new Date(getTime()), which
                // gives back the same milliseconds.
                sentencia.setTimestamp(7, new Timestamp(notificacion.getFechaCaducidad().getTime()));
                // The lead time is stored as a number. When the column is NULL, because no expiry
                // was set, getLong returns 0 on reading, and that 0 is what readers put back on
                // the notification.
                sentencia.setLong(8, notificacion.getAntelacionAvisoCaducidad());
            }
            
            // The issuing module and its embedded information are also written as a pair. When no
            // module is set both columns are NULL, even if the object carried module information.
            if (notificacion.getModuloEmisor() == null)
            {
                sentencia.setNull(9, Types.VARCHAR);
                sentencia.setNull(10, Types.VARCHAR);
            }
            else
            {
                // The module is later matched by equality in getNotificacionesDelModulo and in the
                // state-and-module query, so the exact text stored here is the filter key for
                // those lookups.
                sentencia.setString(9, notificacion.getModuloEmisor());
                sentencia.setString(10, notificacion.getInfoModuloEmisor());
            }
            
            // A notification without a listener gets NULL in LISTENERNOTF. Every reader checks for
            // that NULL before trying to build a listener.
            if (notificacion.getListener() == null)
            {
                sentencia.setNull(11, Types.VARCHAR);
            }
            else
            {
                // Only the listener's fully qualified class name is stored. Readers create a new
                // instance from that name through GestorNotificaciones.instanciarListener, so no
                // field values held inside the listener object are written.
                sentencia.setString(11, notificacion.getListener().getClass().getName());
            }
            
            // The counter is set explicitly instead of relying on a table default. Readers narrow
            // the stored value back to int when rebuilding the notification.
            sentencia.setLong(12, new Long(0)); // Inicialmente el número de reenvios es 0
            
            // The TBNOTF row is written first. The notice lookup and creation come afterwards, so
            // an error in that step is raised after this insert has already run on the caller's
            // connection.
            sentencia.executeUpdate();
            // The notice the notification names (AVISONOTIF by default) is stored with it, as getNotificacion reads it back
            AvisosAccesoBD avisosDAO = new AvisosAccesoBD();
            // The notice is created only when getAviso finds nothing for its identifier. Several
            // notifications can therefore share one notice row, and an existing notice is never
            // overwritten with this notification's copy.
            if (avisosDAO.getAviso(notificacion.getAviso().getIdentificador()) == null)
                avisosDAO.crearAviso(notificacion.getAviso());
        }
        catch (ExcepcionTecnicaAccesoRecursos etAR)
        {
            // The notice step can raise ExcepcionTecnicaAccesoRecursos, which this method does not
            // declare. It is wrapped in an ExcepcionTecnicaBDR under the same code used for SQL
            // errors, with the insert statement as attribute and the original exception as cause.
            throw new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", new String[] { SENTENCIA_INSERT_NOTIFICACION }, ESTA_CLASE, "insertarNotificacion()",
                    new Object[] { notificacion, conexion }, etAR, "No se pudo guardar el aviso de la notificación");
        }
        catch (SQLException sqlEx)
        {
            // The exception carries the failing SQL text and the call arguments, including the
            // connection, so the context of the failure can be read from it. The message also
            // names the data source location that DAOBD reports.
            final String atributos[] = { SENTENCIA_INSERT_NOTIFICACION };
            final Object args[] = { notificacion, conexion };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_INSERT_NOTIFICACION);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());
            
            // FRACC.DAO.TEC.017 is the code for every SQL failure in this class. The method name
            // and the SQL text passed with it are what tell the failures apart in the log.
            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "insertarNotificacion()", args,
                    sqlEx, info.toString()));
        }
        finally
        {
            // The statement is released on success and failure alike. The connection is left open
            // because it belongs to the caller.
            liberarPreparedStatement(sentencia);
        }
        
        // Returns the identifier read from the notification, the same value bound to parameter 1
        // above.
        return (notificacion.getIdentificador());
    }
    
    /**
     * Almacena en la base de datos los receptores especificados para una determinada notificación.
     * 
     * @param idNotificacion identificador de la notificación
     * @param receptores una colección de receptores de la notificación
     * 
     * @return el número de receptores de la notificación
     * 
     * @throws ExcepcionTecnicaBDR si se produce uno error al recuperar la información de la base de datos
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     */
    public int almacenarReceptoresNotificacion(int idNotificacion, final Collection receptores) 
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI
    {    
        // Starts as null so the finally block can release it whatever happens.
        PreparedStatement sentencia = null;
        // Unlike the two-argument insertarNotificacion, this method takes its own connection and
        // releases it in the finally block. Every receptor row is inserted through this one
        // connection and one prepared statement.
        Connection conexion = getConexion();
        // A local transaction opened through DAOBD groups all the receptor inserts. They are
        // committed together at the end, or rolled back together if any insert fails, so no
        // partial receptor list is left behind.
        iniciarTransaccionLocal();
        try
        {
            // One prepared statement is created and reused for every receptor.
            // insertarReceptorNotificacion only rebinds its three parameters and executes, so the
            // SQL is not prepared again for each element.
            sentencia = getPreparedStatement(conexion, SENTENCIA_INSERT_RECEPTOR_NOTIF);
            
            // Elements are handled in the collection's iteration order. An empty collection
            // inserts nothing, commits an empty transaction and returns 0.
            Iterator it = receptores.iterator();
            while (it.hasNext())
            {
                // The collection is untyped, so each element is classified by its runtime class
                // below. User receptors may arrive as Long or as Usuario; distribution lists may
                // arrive as String or as ListaDistribucion.
                Object receptor = it.next();
                
                // Both start as empty strings. An element of any other class matches no branch and
                // is still inserted, with empty identifier and empty type; getReceptores raises an
                // invalid receptor type exception when it reads such a row back.
                String idReceptor = "";
                String tipoReceptor = "";
                if (receptor instanceof Long)
                {
                    // A Long is taken as a user identifier. Long 42 is stored as the text "42" in
                    // IDRECEPTOR with type USUARIO.
                    idReceptor = ((Long) receptor).toString();
                    tipoReceptor = "USUARIO";
                }
               
                else if (receptor instanceof Usuario)
                {
                    // A Usuario contributes only its numeric identifier, turned into decimal text.
                    // A user with identifier 7 is therefore stored exactly like Long 7 and reads
                    // back the same way.
                    idReceptor = new Long(((Usuario) receptor).getIdentificador()).toString();
                    tipoReceptor = "USUARIO";
                }
                
                else if (receptor instanceof java.lang.String)
                {
                    // A plain String is taken as a distribution list identifier and stored
                    // unchanged with type LIST_DIST. A string that looks numeric is still treated
                    // as a list, never as a user.
                    idReceptor = (String) receptor;
                    tipoReceptor = "LIST_DIST";
                }
                
                else if (receptor instanceof ListaDistribucion)
                {
                    // A ListaDistribucion contributes its identifier string. It is stored exactly
                    // as a String receptor with the same identifier would be, so getReceptores
                    // cannot tell the two apart.
                    idReceptor = ((ListaDistribucion) receptor).getIdentificador();
                    tipoReceptor = "LIST_DIST";
                }
                // Each element produces one row. The loop does no duplicate check, so an element
                // repeated in the collection leads to a repeated insert; any rejection by the
                // database comes back as an ExcepcionTecnicaBDR and triggers the rollback below.
                insertarReceptorNotificacion(idNotificacion, idReceptor, tipoReceptor, conexion, sentencia);
            }
            
            // Reached only after every insert has succeeded, and commits the whole batch at once.
            commitTransaccionLocal();
        }
        catch (ExcepcionTecnicaBDR etBDR)
        {
            // SQL failures arrive here already wrapped by insertarReceptorNotificacion. The rows
            // inserted before the failure are undone, and the original exception is rethrown
            // unchanged so the caller sees which receptor failed.
            rollbackTransaccionLocal();
            
            throw (etBDR);
        }
        catch (ExcepcionTecnicaJNDI etJNDI)
        {
            // A JNDI failure also rolls back the rows inserted so far before it is rethrown
            // unchanged.
            rollbackTransaccionLocal();
            
            throw (etJNDI);
        }
        finally
        {
            // The statement is released first and then the connection, on every path out of the
            // try.
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
        
        // The count is the collection's size, not the number of recognised receptors. An element
        // of an unrecognised class is counted too, since it still produced an insert. Example:
        // three elements give 3 even if one of them was of another class.
        return (receptores.size());
    }
    
    /**
     * Inserta en la base de datos un receptor de una determinada notificación.
     * 
     * @param idNotificacion identificador de la notificación
     * @param idReceptor identificador del receptor
     * @param tipoReceptor tipo del receptor
     * @param conexion conexión a base de datos en la cual se ejecuta
     * @param sentencia sentencia preparada de inserción de receptores
     * 
     * @throws ExcepcionTecnicaBDR si se produce cualquier error SQL al insertar los datos.
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     */
    private void insertarReceptorNotificacion(int idNotificacion, final String idReceptor, 
                                              final String tipoReceptor, Connection conexion,
                                              PreparedStatement sentencia)
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI
    {    
        try
        {
            // Parameter order follows the INSERT column list: notification, receptor identifier,
            // receptor type. All three are bound on each call, so the values of the previous
            // receptor on the shared statement are always overwritten.
            sentencia.setLong(1, new Integer(idNotificacion).longValue());
            sentencia.setString(2, idReceptor);
            sentencia.setString(3, tipoReceptor);
            
            // Runs once per receptor. Neither the statement nor the connection is released here,
            // because both belong to almacenarReceptoresNotificacion and are reused for the next
            // element.
            sentencia.executeUpdate();
        }
        catch (SQLException sqlEx)
        {
            // The error context names the receptor that failed, so the exception shows which
            // element of the batch stopped it. The caller then rolls back the whole batch.
            final String atributos[] = { SENTENCIA_INSERT_RECEPTOR_NOTIF };
            final Object args[] = { new Integer(idNotificacion), idReceptor, tipoReceptor, conexion, sentencia };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_INSERT_RECEPTOR_NOTIF);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());
            
            // Thrown as ExcepcionTecnicaBDR, the type almacenarReceptoresNotificacion catches to
            // roll back.
            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "insertarReceptorNotificacion()", args,
                    sqlEx, info.toString()));
        }
    }
    
    /**
     * Asocia una notificación a un usuario.
     * 
     * @param idNotificacion identificador de la notificación accedida
     * @param idUsuario el identificador de un usuario receptor
     * 
     * @throws ExcepcionTecnicaBDR si se produce cualquier error SQL al insertar los datos.
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     */
    public void asociarNotificacionUsuario(int idNotificacion, long idUsuario) throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI
    {
        PreparedStatement sentencia = null;
        Connection conexion = null;
        
        try
        {
            // The connection is taken inside the try here, so the finally block also runs when
            // getting the connection fails.
            conexion = getConexion();
            // Inserts one (IDNOTF, IDUSU) row into TBNOTFUSU. NUMAVISOS is not in the column list,
            // so its starting value comes from the table definition; incrementarNumeroAvisos later
            // adds to it.
            sentencia = getPreparedStatement(conexion, SENTENCIA_INSERT_NOTIF_USUARIO);
            
            // Both keys are bound as longs: the int notification identifier is widened, and the
            // Long built from the user identifier is unboxed by setLong with no change in value.
            sentencia.setLong(1, new Integer(idNotificacion).longValue());
            sentencia.setLong(2, new Long(idUsuario));
            
            // There is no existence check first. Linking the same pair twice tries a second
            // insert, and any rejection by the database arrives as the SQLException handled below.
            sentencia.executeUpdate();
        }
        catch (SQLException sqlEx)
        {
            // The exception records both identifiers, boxed, but not the connection, so the
            // failing pair can be read from it.
            final String atributos[] = { SENTENCIA_INSERT_NOTIF_USUARIO };
            final Object args[] = { new Integer(idNotificacion), new Long(idUsuario) };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_INSERT_NOTIF_USUARIO);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, 
                                           "asociarNotificacionUsuario()", args, sqlEx, info.toString()));
        }
        finally
        {
            // No local transaction is opened here. The single insert stands on its own, and both
            // resources are released whatever the outcome.
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
    }
    
    /**
     * Almacena un nuevo estado para la notificación indicada.
     * 
     * @param idNotificacion información básica de la notificación
     * @param estado el identificador del estado
     * @param comentarioCambioEstado indicación del motivo del cambio de estado
     * 
     * @throws ExcepcionTecnicaBDR si se produce cualquier error SQL al insertar los datos.
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     */
    public void cambiarEstado(int idNotificacion, final String estado, final String comentarioCambioEstado) 
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI
    {
        PreparedStatement sentencia = null;
        Connection conexion = null;
        
        try
        {
            // Each state change takes its own connection and runs a single insert. Nothing is
            // updated, so the general history in TBCAMBESTNOTF only grows, one row per call.
            conexion = getConexion();
            // The INSERT writes SYSDATE into the change-date column. The time therefore comes from
            // the database server's clock at insert time, not from the application. Readers take
            // the row with the greatest of these dates as the current state.
            sentencia = getPreparedStatement(conexion, SENTENCIA_INSERT_CAMBIO_ESTADO_NOTIF);
            
            // Parameter 1 is the notification, 2 the state and 3 the comment. The date is not a
            // parameter, because SYSDATE fills it.
            sentencia.setLong(1, new Integer(idNotificacion).longValue());
            // The state is stored as plain text. Readers compare it with literals such as
            // PLANIFICADA, ENVIADA, LEIDA and CADUCADA, so spelling and case must match those
            // literals exactly.
            sentencia.setString(2, estado);
            // The comment may be null. Readers copy it into the rebuilt state only when the column
            // is not NULL.
            sentencia.setString(3, comentarioCambioEstado);
            
            // Two changes for the same notification that get the same SYSDATE value share the
            // greatest date. The greatest-date subqueries then match both rows, and readers handle
            // that as described where they loop over results.
            sentencia.executeUpdate();
            
        }
        catch (SQLException sqlEx)
        {
            // The comment is kept among the arguments, so the change that failed can be rebuilt
            // from the exception.
            final String atributos[] = { SENTENCIA_INSERT_CAMBIO_ESTADO_NOTIF };
            final Object args[] = { new Integer(idNotificacion), estado, comentarioCambioEstado };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_INSERT_CAMBIO_ESTADO_NOTIF);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "cambiarEstado()", args,
                    sqlEx, info.toString()));
        }
        finally
        {
            // Released whatever the outcome. On success the insert has already run by the time
            // this block executes.
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
    }
    
    /**
     * Almacena un nuevo estado para la notificación indicada, para un usuario receptor.
     * 
     * @param idNotificacion información básica de la notificación
     * @param idUsuario el identificador del usuario receptor
     * @param estado el identificador del estado
     * @param comentarioCambioEstado indicación del motivo del cambio de estado
     * 
     * @throws ExcepcionTecnicaBDR si se produce cualquier error SQL al insertar los datos.
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     */
    public void cambiarEstado(int idNotificacion, long idUsuario, final String estado, final String comentarioCambioEstado) 
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI
    {
        PreparedStatement sentencia = null;
        Connection conexion = null;
        
        try
        {
            // Per-user states go into a separate history table keyed by notification and user.
            // That table is independent of the general history written by the other overload.
            conexion = getConexion();
            // SYSDATE again supplies the date. The per-user queries take the current state of each
            // (IDNOTF, IDUSU) pair to be the row with the greatest date for that pair.
            sentencia = getPreparedStatement(conexion, SENTENCIA_INSERT_CAMBIO_ESTADO_NOTIF_USU);
            
            // Parameter order is notification, user, state, comment, following the INSERT column
            // list. The date column is filled by SYSDATE.
            sentencia.setLong(1, new Integer(idNotificacion).longValue());
            sentencia.setLong(2, new Long(idUsuario));
            // isNotificacionFinalizada and getUsuariosConNotificacionPendiente look for ENVIADA,
            // LEIDA and CADUCADA in this table, so those exact strings decide whether a user still
            // counts as pending.
            sentencia.setString(3, estado);
            sentencia.setString(4, comentarioCambioEstado);
            
            // Nothing checks that the user was linked to the notification through
            // asociarNotificacionUsuario first; this insert stands alone.
            sentencia.executeUpdate();
            
        }
        catch (SQLException sqlEx)
        {
            // The exception records notification, user, state and comment.
            final String atributos[] = { SENTENCIA_INSERT_CAMBIO_ESTADO_NOTIF_USU };
            final Object args[] = { new Integer(idNotificacion), new Long(idUsuario), estado, comentarioCambioEstado };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_INSERT_CAMBIO_ESTADO_NOTIF_USU);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            // The method name matches the other overload; the SQL text in the attributes shows
            // which table the failed insert was for.
            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "cambiarEstado()", args,
                    sqlEx, info.toString()));
        }
        finally
        {
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
    }
    
    /**
     * Obtiene los datos de una notificación.
     * 
     * @param idNotificacion información básica de la notificación
     * 
     * @return un objeto notificación con su información,
     *           null si no se encuentra la notificación
     *           <br/><br/>
     * 
     * @throws ExcepcionTecnicaBDR si se produce cualquier error SQL al recuperar los datos.
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public Notificacion getNotificacion(int idNotificacion) 
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        // Stays null when no row matches, and that null is how a missing notification is reported
        // to the caller.
        Notificacion notificacion = null;
        
        try
        {
            conexion = getConexion();
            // The query joins the notification with its general state history. It keeps only the
            // state row whose change date equals the greatest date recorded for that identifier,
            // so a notification normally yields one row carrying its current state.
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_NOTIFICACION);
            
            // The identifier is bound twice. Parameter 1 filters TBNOTF, and parameter 2 feeds the
            // MAX subquery over TBCAMBESTNOTF, which does not refer to the outer row. Both must
            // hold the same value for the join to return the current state.
            sentencia.setLong(1, new Integer(idNotificacion).longValue());
            // Example: notification 15 with states dated 10:00 and 10:05 gives 10:05 from the
            // subquery, so only that state row joins. A notification with no state rows yields no
            // row at all, and this method then returns null.
            sentencia.setLong(2, new Integer(idNotificacion).longValue());
            
            resultado = sentencia.executeQuery();
            
            // If two state rows share the greatest date, both are returned. Each pass of the loop
            // builds a new notification and replaces the previous one, so the last row read
            // decides the result.
            while (resultado.next())
            {
                // A new notices DAO is created for each row, and the notice is fetched by the
                // stored IDAVISO, so every row costs one extra lookup through AvisosAccesoBD.
                AvisosAccesoBD avisosDAO = new AvisosAccesoBD();
                Aviso aviso = avisosDAO.getAviso(resultado.getString(CAMPO_ID_AVISO));
                
                // The stored identifier is read as long and narrowed to int, keeping the low 32
                // bits. The response flag becomes true only when TPRESPUSU holds exactly CON
                // RESPUESTA.
                notificacion = new Notificacion(new Long(resultado.getLong(CAMPO_ID_NOTIF)).intValue(), 
                                                resultado.getString(CAMPO_ASUNTO), 
                                                resultado.getString(CAMPO_DETALLE), 
                                                resultado.getString(CAMPO_TIPO_NOTIF), 
                                                resultado.getString(CAMPO_TIPO_RESPUESTA_USU).equals(STR_TIPO_NOTIF_CON_RESPUESTA_DEL_USUARIO), 
                                                aviso);
                
                // A NULL class name means no listener was stored. Otherwise a new instance of the
                // named class is created, so the rebuilt notification gets a new listener, not the
                // object that was registered at insert time.
                String nombreClaseListener = resultado.getString(CAMPO_LISTENER_NOTIF);
                if (nombreClaseListener != null)
                {
                    // The column is read again here instead of reusing the variable above; both
                    // reads give the same value.
                    ListenerNotificacion listener = GestorNotificaciones.instanciarListener(resultado.getString(CAMPO_LISTENER_NOTIF));
                    notificacion.setListener(listener);
                }
                
                // A NULL expiry date leaves the notification's expiry unset. A stored date is
                // turned back from Timestamp into Date with the same milliseconds.
                Timestamp fechaCaducidad = resultado.getTimestamp(CAMPO_FEC_CADUCIDAD);
                if (fechaCaducidad != null)
                {
                    notificacion.setFechaCaducidad(new Date(fechaCaducidad.getTime()));
                }
                
                // Read without a check, because getLong returns 0 for a NULL column. Notifications
                // stored without expiry therefore come back with lead time 0.
                notificacion.setAntelacionAvisoCaducidad(resultado.getLong(CAMPO_ANTELACION_AVISO_CADUCIDAD));
                
                // Module and module information are set only when not NULL. Otherwise the values
                // the constructor left in the notification stay in place.
                String moduloEmisor = resultado.getString(CAMPO_MODULO_EMISOR);
                if (moduloEmisor != null)
                {
                    notificacion.setModuloEmisor(moduloEmisor);
                }
                
                String infoModuloEmisor = resultado.getString(CAMPO_INFO_MODULO_EMISOR);
                if (infoModuloEmisor != null)
                {
                    notificacion.setInfoModuloEmisor(infoModuloEmisor);
                }
                
                // The resend counter, written as 0 at insert, is read as long and narrowed to int.
                notificacion.setNumeroReenvios(new Long(resultado.getLong(CAMPO_NUMERO_REENVIOS)).intValue());
                
                // The current state is rebuilt from the joined state row. The first constructor
                // argument is 0 here, while states read from the per-user history use 1. The date
                // is read as a Timestamp so its time of day is kept.
                EstadoNotificacion estadoActual = new EstadoNotificacion(
                        0, resultado.getString(CAMPO_ID_ESTADO), 
                        new Date(resultado.getTimestamp(CAMPO_FECHA_CAMBIO_ESTADO).getTime()));
                
                // A NULL comment leaves the state's change information unset.
                String infoCambioEstado = resultado.getString(CAMPO_COMENTARIO);
                if (infoCambioEstado != null)
                {
                    estadoActual.setInformacionCambioEstado(infoCambioEstado);
                }
                
                // Only the current state is attached here; the full history is read separately
                // through getEstados.
                notificacion.setEstadoActual(estadoActual);
            }
        }
        catch (SQLException sqlEx)
        {
            // The exception records only the identifier.
            final String atribs[] = { SENTENCIA_SELECT_NOTIFICACION };
            final Object args[] = { new Integer(idNotificacion) };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_NOTIFICACION);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "getNotificacion()", args,
                    sqlEx, info.toString()));
        }
        finally
        {
            // Result set, statement and connection are released in reverse order of acquisition,
            // also when mapping a row throws.
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
            
        // null when the loop never ran, that is, when no notification row joined a current state
        // row.
        return (notificacion);
    }
    
    /**
     * Obtiene las notificaciones que están a un determinado estado y que están enviadas a algún usuario.<br/><br/>
     * 
     * @param estado el identificador del estado de las notificaciones
     * 
     * @return una colección posiblemente vacía de notificaciones que están a un determinado estado y que están 
     *         enviadas a algún usuario
     *           <br/><br/>
     * 
     * @throws ExcepcionTecnicaBDR si se produce cualquier error SQL al recuperar los datos.
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public Collection getNotificacionesParaAlgunUsuarioConEstado(final String estado) 
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        // Filled in result order. The method returns this list empty, never null, when nothing
        // matches.
        ArrayList listaNotificaciones = new ArrayList();
        
        try
        {
            conexion = getConexion();
            // This query works on the per-user state table. For each user of each notification it
            // keeps the row with that user's greatest change date. It returns a notification when
            // that current state equals the parameter for at least one user.
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_NOTIFICACIONES_PARA_ALGUN_USU_CON_ESTADO);
            
            // Single parameter: the state. Example: notification 15 with user 1 now LEIDA and user
            // 2 now ENVIADA is returned for ENVIADA and for LEIDA, but not for a state user 1 held
            // earlier and has since left.
            sentencia.setString(1, estado);
            
            resultado = sentencia.executeQuery();
            
            // SQL DISTINCT applies to the whole selected row, not only to the identifier in
            // parentheses. A notification therefore appears once per distinct pair of state and
            // change date among its matching users; two users who reached the state at different
            // times give two entries.
            while (resultado.next())
            {
                // One notices DAO and one notice lookup per row, as in getNotificacion.
                AvisosAccesoBD avisosDAO = new AvisosAccesoBD();
                Aviso aviso = avisosDAO.getAviso(resultado.getString(CAMPO_ID_AVISO));
                
                // Built from the same columns as in getNotificacion; only the state columns come
                // from the per-user table instead of the general history.
                Notificacion notificacion = new Notificacion(new Long(resultado.getLong(CAMPO_ID_NOTIF)).intValue(), 
                        resultado.getString(CAMPO_ASUNTO), 
                        resultado.getString(CAMPO_DETALLE), 
                        resultado.getString(CAMPO_TIPO_NOTIF), 
                        resultado.getString(CAMPO_TIPO_RESPUESTA_USU).equals(STR_TIPO_NOTIF_CON_RESPUESTA_DEL_USUARIO), 
                        aviso);

                
                // A NULL name means no listener. Otherwise a new instance of the stored class is
                // made for each row, so two entries for the same notification get two separate
                // listener objects.
                String nombreClaseListener = resultado.getString(CAMPO_LISTENER_NOTIF);
                if (nombreClaseListener != null)
                {
                    ListenerNotificacion listener = GestorNotificaciones.instanciarListener(resultado.getString(CAMPO_LISTENER_NOTIF));
                    notificacion.setListener(listener);
                }
                
                // NULL leaves the expiry unset; otherwise the Timestamp's milliseconds become the
                // Date.
                Timestamp fechaCaducidad = resultado.getTimestamp(CAMPO_FEC_CADUCIDAD);
                if (fechaCaducidad != null)
                {
                    notificacion.setFechaCaducidad(new Date(fechaCaducidad.getTime()));
                }
                
                // 0 when the column is NULL, since getLong maps SQL NULL to 0.
                notificacion.setAntelacionAvisoCaducidad(resultado.getLong(CAMPO_ANTELACION_AVISO_CADUCIDAD));
               
                // Module and module information are copied only when present in the row.
                String moduloEmisor = resultado.getString(CAMPO_MODULO_EMISOR);
                if (moduloEmisor != null)
                {
                    notificacion.setModuloEmisor(moduloEmisor);
                }
                
                String infoModuloEmisor = resultado.getString(CAMPO_INFO_MODULO_EMISOR);
                if (infoModuloEmisor != null)
                {
                    notificacion.setInfoModuloEmisor(infoModuloEmisor);
                }
                
                // Narrowed from long to int, as in the other readers.
                notificacion.setNumeroReenvios(new Long(resultado.getLong(CAMPO_NUMERO_REENVIOS)).intValue());
               
                // This query selects no comment column, so the state built here never carries
                // change information. It holds the matching user's state and date, not the
                // notification's general state.
                EstadoNotificacion estadoActual = new EstadoNotificacion(
                        0, resultado.getString(CAMPO_ID_ESTADO),
                        new Date(resultado.getTimestamp(CAMPO_FECHA_CAMBIO_ESTADO).getTime()));
                notificacion.setEstadoActual(estadoActual);
                
                listaNotificaciones.add(notificacion);
            }
        }
        catch (SQLException sqlEx)
        {
            // Only the state is recorded in the exception.
            final String atribs[] = { SENTENCIA_SELECT_NOTIFICACIONES_PARA_ALGUN_USU_CON_ESTADO };
            final Object args[] = { estado};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_NOTIFICACIONES_PARA_ALGUN_USU_CON_ESTADO);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "getNotificacionesParaAlgunUsuarioConEstado()", 
                    args, sqlEx, info.toString()));
        }
        finally
        {
            // Released in reverse order of acquisition on every path.
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
            
        // Possibly empty, with one entry per returned row, so a notification may appear more than
        // once.
        return (listaNotificaciones);
    }
    
    /**
     * Obtiene las notificaciones que están a un determinado estado, son de un determinado tipo y que están enviadas a algún usuario.<br/><br/>
     * 
     * @param estado el identificador del estado de las notificaciones
     * @param tipoNotificacion el tipo de las notificaciones
     * 
     * @return una colección posiblemente vacía de notificaciones que están a un determinado estado y que están 
     *         enviadas a algún usuario y son de un determinado tipo
     *           <br/><br/>
     * 
     * @throws ExcepcionTecnicaBDR si se produce cualquier error SQL al recuperar los datos.
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public Collection getNotificacionesParaAlgunUsuarioConEstado(final String estado, final String tipoNotificacion) 
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        ArrayList listaNotificaciones = new ArrayList();
        
        try
        {
            conexion = getConexion();
            // Same per-user current-state query as the one-argument overload, with an extra
            // equality filter on the notification type.
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_NOTIFICACIONES_PARA_ALGUN_USU_CON_ESTADO_Y_TIPONOTIF);
            
            // La sentencia filtra primero por tipo de notificación y después por estado
            sentencia.setString(1, tipoNotificacion);
            // Swapping the two parameters would still run, but each value would then be compared
            // against the other column.
            sentencia.setString(2, estado);
            
            resultado = sentencia.executeQuery();
            
            // Entries can repeat once per distinct state date among users, as in the one-argument
            // overload, because DISTINCT covers the whole row.
            while (resultado.next())
            {
                // One notice lookup per row, through a DAO created for that row.
                AvisosAccesoBD avisosDAO = new AvisosAccesoBD();
                Aviso aviso = avisosDAO.getAviso(resultado.getString(CAMPO_ID_AVISO));
                
                // The type read back here always equals tipoNotificacion, because the WHERE clause
                // filtered on it.
                Notificacion notificacion = new Notificacion(new Long(resultado.getLong(CAMPO_ID_NOTIF)).intValue(), 
                        resultado.getString(CAMPO_ASUNTO), 
                        resultado.getString(CAMPO_DETALLE), 
                        resultado.getString(CAMPO_TIPO_NOTIF), 
                        resultado.getString(CAMPO_TIPO_RESPUESTA_USU).equals(STR_TIPO_NOTIF_CON_RESPUESTA_DEL_USUARIO), 
                        aviso);

                
                // A new listener instance per row when a class name is stored.
                String nombreClaseListener = resultado.getString(CAMPO_LISTENER_NOTIF);
                if (nombreClaseListener != null)
                {
                    ListenerNotificacion listener = GestorNotificaciones.instanciarListener(resultado.getString(CAMPO_LISTENER_NOTIF));
                    notificacion.setListener(listener);
                }
                
                // Expiry is converted only when present.
                Timestamp fechaCaducidad = resultado.getTimestamp(CAMPO_FEC_CADUCIDAD);
                if (fechaCaducidad != null)
                {
                    notificacion.setFechaCaducidad(new Date(fechaCaducidad.getTime()));
                }
                
                // 0 for notifications stored without expiry.
                notificacion.setAntelacionAvisoCaducidad(resultado.getLong(CAMPO_ANTELACION_AVISO_CADUCIDAD));
               
                // Module fields are set only when not NULL.
                String moduloEmisor = resultado.getString(CAMPO_MODULO_EMISOR);
                if (moduloEmisor != null)
                {
                    notificacion.setModuloEmisor(moduloEmisor);
                }
                
                String infoModuloEmisor = resultado.getString(CAMPO_INFO_MODULO_EMISOR);
                if (infoModuloEmisor != null)
                {
                    notificacion.setInfoModuloEmisor(infoModuloEmisor);
                }
                
                // Narrowed from long to int.
                notificacion.setNumeroReenvios(new Long(resultado.getLong(CAMPO_NUMERO_REENVIOS)).intValue());
               
                // No comment column in this query, so the state carries only its identifier and
                // date, taken from the matching user's row.
                EstadoNotificacion estadoActual = new EstadoNotificacion(
                        0, resultado.getString(CAMPO_ID_ESTADO),
                        new Date(resultado.getTimestamp(CAMPO_FECHA_CAMBIO_ESTADO).getTime()));
                notificacion.setEstadoActual(estadoActual);
                
                listaNotificaciones.add(notificacion);
            }
        }
        catch (SQLException sqlEx)
        {
            final String atribs[] = { SENTENCIA_SELECT_NOTIFICACIONES_PARA_ALGUN_USU_CON_ESTADO_Y_TIPONOTIF };
            // Arguments are recorded in signature order, estado then tipoNotificacion, which is
            // the reverse of the binding order above.
            final Object args[] = { estado, tipoNotificacion };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_NOTIFICACIONES_PARA_ALGUN_USU_CON_ESTADO_Y_TIPONOTIF);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "getNotificacionesParaAlgunUsuarioConEstado()", 
                    args, sqlEx, info.toString()));
        }
        finally
        {
            // Resources are released on every path.
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
            
        // Possibly empty list of the notifications found.
        return (listaNotificaciones);
    }
    
    /**
     * Obtiene las notificaciones que están a un determinado estado, se responden de acuerdo al valor de conRespuestaUsuario
     * y que están enviadas a algún usuario.<br/><br/>
     * 
     * @param estado el identificador del estado de las notificaciones
     * @param isConRespuestaUsuario tipo de respuesta requerida de la notificación por parte del usuario
     * 
     * @return una colección posiblemente vacía de notificaciones que están a un determinado estado, se responden
     *         de acuerdo al valor de conRespuestaUsuario y que están enviadas a algún usuario
     *           <br/><br/>
     * 
     * @throws ExcepcionTecnicaBDR si se produce cualquier error SQL al recuperar los datos.
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public Collection getNotificacionesParaAlgunUsuarioConEstado(final String estado, boolean isConRespuestaUsuario) 
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        ArrayList listaNotificaciones = new ArrayList();
        
        try
        {
            conexion = getConexion();
            // Per-user current-state query filtered by the response marker in TPRESPUSU instead of
            // by type.
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_NOTIFICACIONES_PARA_ALGUN_USU_CON_ESTADO_Y_TIPORESPUSU);
            
            // The boolean becomes the stored marker text: true binds CON RESPUESTA and false binds
            // SIN RESPUESTA. The marker is parameter 1 and the state parameter 2, following the
            // order of this query's WHERE clause.
            sentencia.setString(1, isConRespuestaUsuario?STR_TIPO_NOTIF_CON_RESPUESTA_DEL_USUARIO:STR_TIPO_NOTIF_SIN_RESPUESTA_DEL_USUARIO);
            sentencia.setString(2, estado);
            
            // Entries can repeat for one notification when its users reached the state at
            // different times, since DISTINCT covers the whole row.
            resultado = sentencia.executeQuery();
            
            while (resultado.next())
            {
                // One notice lookup per row.
                AvisosAccesoBD avisosDAO = new AvisosAccesoBD();
                Aviso aviso = avisosDAO.getAviso(resultado.getString(CAMPO_ID_AVISO));
                
                // Each returned row already passed the marker filter, so the flag computed here
                // from TPRESPUSU equals isConRespuestaUsuario.
                Notificacion notificacion = new Notificacion(new Long(resultado.getLong(CAMPO_ID_NOTIF)).intValue(), 
                        resultado.getString(CAMPO_ASUNTO), 
                        resultado.getString(CAMPO_DETALLE), 
                        resultado.getString(CAMPO_TIPO_NOTIF), 
                        resultado.getString(CAMPO_TIPO_RESPUESTA_USU).equals(STR_TIPO_NOTIF_CON_RESPUESTA_DEL_USUARIO), 
                        aviso);

                
                // A stored class name leads to a new listener instance for this row.
                String nombreClaseListener = resultado.getString(CAMPO_LISTENER_NOTIF);
                if (nombreClaseListener != null)
                {
                    ListenerNotificacion listener = GestorNotificaciones.instanciarListener(resultado.getString(CAMPO_LISTENER_NOTIF));
                    notificacion.setListener(listener);
                }
                
                // Expiry is converted back only when stored.
                Timestamp fechaCaducidad = resultado.getTimestamp(CAMPO_FEC_CADUCIDAD);
                if (fechaCaducidad != null)
                {
                    notificacion.setFechaCaducidad(new Date(fechaCaducidad.getTime()));
                }
                
                // 0 when no lead time was stored.
                notificacion.setAntelacionAvisoCaducidad(resultado.getLong(CAMPO_ANTELACION_AVISO_CADUCIDAD));
               
                // Module fields are copied only when present.
                String moduloEmisor = resultado.getString(CAMPO_MODULO_EMISOR);
                if (moduloEmisor != null)
                {
                    notificacion.setModuloEmisor(moduloEmisor);
                }
                
                String infoModuloEmisor = resultado.getString(CAMPO_INFO_MODULO_EMISOR);
                if (infoModuloEmisor != null)
                {
                    notificacion.setInfoModuloEmisor(infoModuloEmisor);
                }
                
                // Narrowed from long to int.
                notificacion.setNumeroReenvios(new Long(resultado.getLong(CAMPO_NUMERO_REENVIOS)).intValue());
               
                // As in the other any-user variants, no comment is selected, so the state has only
                // identifier and date.
                EstadoNotificacion estadoActual = new EstadoNotificacion(
                        0, resultado.getString(CAMPO_ID_ESTADO),
                        new Date(resultado.getTimestamp(CAMPO_FECHA_CAMBIO_ESTADO).getTime()));
                notificacion.setEstadoActual(estadoActual);
                
                listaNotificaciones.add(notificacion);
            }
        }
        catch (SQLException sqlEx)
        {
            final String atribs[] = { SENTENCIA_SELECT_NOTIFICACIONES_PARA_ALGUN_USU_CON_ESTADO_Y_TIPORESPUSU };
            // The boolean is autoboxed into the argument array.
            final Object args[] = { estado, isConRespuestaUsuario};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_NOTIFICACIONES_PARA_ALGUN_USU_CON_ESTADO_Y_TIPORESPUSU);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "getNotificacionesParaAlgunUsuarioConEstado()", 
                    args, sqlEx, info.toString()));
        }
        finally
        {
            // Resources are released on every path.
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
            
        // Possibly empty list, never null.
        return (listaNotificaciones);
    }
    
    /**
     * Recupera todas las notificaciones a un usuario que estén en un determinado estado.<br/><br/>
     *
     * @param idUsuario identificador del usuario.
     * @param estado el identificador del estado de la notificación
     * 
     * @return una colección posiblemente vacía de notificaciones a un usuario en un determinado estado
     *          <br/><br/>
     * 
     * @throws ExcepcionTecnicaBDR si se produce cualquier error SQL al recuperar los datos.
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public Collection getNotificacionesAUsuarioConEstado(long idUsuario, final String estado) 
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        ArrayList listaNotificaciones = new ArrayList();
        
        try
        {
            conexion = getConexion();
            // Limited to one user. The query joins the notification with that user's per-user
            // states and keeps the row with the greatest date for the pair. The notification is
            // returned only when that current state equals the parameter.
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_NOTIFICACIONES_USUARIO_CON_ESTADO);
            
            // Parameter 1 is the user and parameter 2 the state. Example: user 3, whose states for
            // notification 15 were ENVIADA and then LEIDA, matches LEIDA only.
            sentencia.setLong(1, new Long(idUsuario));
            sentencia.setString(2, estado);
            
            resultado = sentencia.executeQuery();
            
            // No DISTINCT is used. For one user and one notification the subquery yields a single
            // date, so each notification normally appears once, and twice only if two of that
            // user's states share the date.
            while (resultado.next())
            {
                // One notice lookup per row through a new DAO.
                AvisosAccesoBD avisosDAO = new AvisosAccesoBD();
                Aviso aviso = avisosDAO.getAviso(resultado.getString(CAMPO_ID_AVISO));
                
                // The response flag is true only for the exact CON RESPUESTA marker.
                Notificacion notificacion = new Notificacion(new Long(resultado.getLong(CAMPO_ID_NOTIF)).intValue(), 
                        resultado.getString(CAMPO_ASUNTO), 
                        resultado.getString(CAMPO_DETALLE), 
                        resultado.getString(CAMPO_TIPO_NOTIF), 
                        resultado.getString(CAMPO_TIPO_RESPUESTA_USU).equals(STR_TIPO_NOTIF_CON_RESPUESTA_DEL_USUARIO), 
                        aviso);

                
                // New listener instance when a class name is stored.
                String nombreClaseListener = resultado.getString(CAMPO_LISTENER_NOTIF);
                if (nombreClaseListener != null)
                {
                    ListenerNotificacion listener = GestorNotificaciones.instanciarListener(resultado.getString(CAMPO_LISTENER_NOTIF));
                    notificacion.setListener(listener);
                }
                
                // Expiry is restored only when present.
                Timestamp fechaCaducidad = resultado.getTimestamp(CAMPO_FEC_CADUCIDAD);
                if (fechaCaducidad != null)
                {
                    notificacion.setFechaCaducidad(new Date(fechaCaducidad.getTime()));
                }
                
                // 0 when the column is NULL.
                notificacion.setAntelacionAvisoCaducidad(resultado.getLong(CAMPO_ANTELACION_AVISO_CADUCIDAD));
               
                // Module and its information are copied only when not NULL.
                String moduloEmisor = resultado.getString(CAMPO_MODULO_EMISOR);
                if (moduloEmisor != null)
                {
                    notificacion.setModuloEmisor(moduloEmisor);
                }
                
                String infoModuloEmisor = resultado.getString(CAMPO_INFO_MODULO_EMISOR);
                if (infoModuloEmisor != null)
                {
                    notificacion.setInfoModuloEmisor(infoModuloEmisor);
                }
                
                // Narrowed from long to int.
                notificacion.setNumeroReenvios(new Long(resultado.getLong(CAMPO_NUMERO_REENVIOS)).intValue());
                
                // This query does select COMEN, so unlike the any-user variants the state can
                // carry the comment written with this user's state change.
                EstadoNotificacion estadoActual = new EstadoNotificacion(
                        0, resultado.getString(CAMPO_ID_ESTADO),
                        new Date(resultado.getTimestamp(CAMPO_FECHA_CAMBIO_ESTADO).getTime()));
                
                // A NULL comment leaves the change information unset.
                String infoCambioEstado = resultado.getString(CAMPO_COMENTARIO);
                if (infoCambioEstado != null)
                {
                    estadoActual.setInformacionCambioEstado(infoCambioEstado);
                }
                
                notificacion.setEstadoActual(estadoActual);
                
                listaNotificaciones.add(notificacion);
            }
        }
        catch (SQLException sqlEx)
        {
            final String atribs[] = { SENTENCIA_SELECT_NOTIFICACIONES_USUARIO_CON_ESTADO };
            // User and state are recorded in the exception.
            final Object args[] = { new Long(idUsuario), estado};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_NOTIFICACIONES_USUARIO_CON_ESTADO);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "getNotificacionesAUsuarioConEstado()", 
                    args, sqlEx, info.toString()));
        }
        finally
        {
            // Resources are released on every path.
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
            
        // Possibly empty list of this user's notifications in the state.
        return (listaNotificaciones);
    }
    
    /**
     * Recupera todas las notificaciones de un tipo, a un usuario, que estén en un determinado estado.<br/><br/>
     *
     * @param idUsuario identificador del usuario.
     * @param estado el identificador del estado de la notificación
     * @param tipoNotificacion el tipo de la notificación
     * 
     * @return una colección posiblemente vacía de notificaciones a un usuario en un determinado estado
     *          <br/><br/>
     * 
     * @throws ExcepcionTecnicaBDR si se produce cualquier error SQL al recuperar los datos.
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public Collection getNotificacionesAUsuarioConEstado(long idUsuario, final String estado, final String tipoNotificacion) 
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        ArrayList listaNotificaciones = new ArrayList();
        
        try
        {
            conexion = getConexion();
            // Same as the two-argument user query, plus an equality filter on the type column.
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_NOTIFICACIONES_USUARIO_CON_ESTADO_Y_TIPONOTIF);
            
            // Binding order is user, state and then type, following the WHERE clause.
            sentencia.setLong(1, new Long(idUsuario));
            sentencia.setString(2, estado);
            sentencia.setString(3, tipoNotificacion);
            
            resultado = sentencia.executeQuery();
            
            // Each notification normally appears once, as in the two-argument overload, because
            // the subquery is limited to this user.
            while (resultado.next())
            {
                // One notice lookup per row.
                AvisosAccesoBD avisosDAO = new AvisosAccesoBD();
                Aviso aviso = avisosDAO.getAviso(resultado.getString(CAMPO_ID_AVISO));
                
                // The type read back equals tipoNotificacion for every row, because of the filter.
                Notificacion notificacion = new Notificacion(new Long(resultado.getLong(CAMPO_ID_NOTIF)).intValue(), 
                        resultado.getString(CAMPO_ASUNTO), 
                        resultado.getString(CAMPO_DETALLE), 
                        resultado.getString(CAMPO_TIPO_NOTIF), 
                        resultado.getString(CAMPO_TIPO_RESPUESTA_USU).equals(STR_TIPO_NOTIF_CON_RESPUESTA_DEL_USUARIO), 
                        aviso);

                
                // New listener instance when a class name is stored.
                String nombreClaseListener = resultado.getString(CAMPO_LISTENER_NOTIF);
                if (nombreClaseListener != null)
                {
                    ListenerNotificacion listener = GestorNotificaciones.instanciarListener(resultado.getString(CAMPO_LISTENER_NOTIF));
                    notificacion.setListener(listener);
                }
                
                // Expiry is restored only when present.
                Timestamp fechaCaducidad = resultado.getTimestamp(CAMPO_FEC_CADUCIDAD);
                if (fechaCaducidad != null)
                {
                    notificacion.setFechaCaducidad(new Date(fechaCaducidad.getTime()));
                }
                
                // 0 for notifications without expiry.
                notificacion.setAntelacionAvisoCaducidad(resultado.getLong(CAMPO_ANTELACION_AVISO_CADUCIDAD));
               
                // Module fields are set only when present.
                String moduloEmisor = resultado.getString(CAMPO_MODULO_EMISOR);
                if (moduloEmisor != null)
                {
                    notificacion.setModuloEmisor(moduloEmisor);
                }
                
                String infoModuloEmisor = resultado.getString(CAMPO_INFO_MODULO_EMISOR);
                if (infoModuloEmisor != null)
                {
                    notificacion.setInfoModuloEmisor(infoModuloEmisor);
                }
                
                // Narrowed from long to int.
                notificacion.setNumeroReenvios(new Long(resultado.getLong(CAMPO_NUMERO_REENVIOS)).intValue());
                
                // State and date come from the user's current per-user row.
                EstadoNotificacion estadoActual = new EstadoNotificacion(
                        0, resultado.getString(CAMPO_ID_ESTADO),
                        new Date(resultado.getTimestamp(CAMPO_FECHA_CAMBIO_ESTADO).getTime()));
                
                // The per-user comment is copied only when not NULL.
                String infoCambioEstado = resultado.getString(CAMPO_COMENTARIO);
                if (infoCambioEstado != null)
                {
                    estadoActual.setInformacionCambioEstado(infoCambioEstado);
                }
                
                notificacion.setEstadoActual(estadoActual);
                
                listaNotificaciones.add(notificacion);
            }
        }
        catch (SQLException sqlEx)
        {
            final String atribs[] = { SENTENCIA_SELECT_NOTIFICACIONES_USUARIO_CON_ESTADO_Y_TIPONOTIF };
            // Arguments are recorded in signature order.
            final Object args[] = { new Long(idUsuario), estado, tipoNotificacion };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_NOTIFICACIONES_USUARIO_CON_ESTADO_Y_TIPONOTIF);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "getNotificacionesAUsuarioConEstado()", 
                    args, sqlEx, info.toString()));
        }
        finally
        {
            // Resources are released on every path.
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
            
        // Possibly empty list.
        return (listaNotificaciones);
    }

    /**
     * Recupera todas las notificaciones a un usuario que requieran del mismo una determinada respuesta y que estén en un determinado estado.<br/><br/>
     *
     * @param idUsuario identificador del usuario.
     * @param estado el identificador del estado de la notificación
     * @param isConRespuestaUsuario tipo de respuesta requerida de la notificación por parte del usuario
     * 
     * @return una colección posiblemente vacía de notificaciones a un usuario que requieran del mismo una
     *         determinada respuesta y que estén en un determinado estado.
     *          <br/><br/>
     * 
     * @throws ExcepcionTecnicaBDR si se produce cualquier error SQL al recuperar los datos.
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public Collection getNotificacionesAUsuarioConEstado(long idUsuario, final String estado, boolean isConRespuestaUsuario) 
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        ArrayList listaNotificaciones = new ArrayList();
        
        try
        {
            conexion = getConexion();
            // User query with the response-marker filter in place of a type filter.
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_NOTIFICACIONES_USUARIO_CON_ESTADO_Y_TIPORESPUSU);
            
            // Binding order is user, state, marker; the marker is computed from the boolean just
            // below.
            sentencia.setLong(1, new Long(idUsuario));
            sentencia.setString(2, estado);
            // true binds CON RESPUESTA and false binds SIN RESPUESTA, the two values
            // insertarNotificacion writes.
            sentencia.setString(3, isConRespuestaUsuario?STR_TIPO_NOTIF_CON_RESPUESTA_DEL_USUARIO:STR_TIPO_NOTIF_SIN_RESPUESTA_DEL_USUARIO);
            
            resultado = sentencia.executeQuery();
            
            // At most one entry per notification unless two of the user's states share the
            // greatest date.
            while (resultado.next())
            {
                // One notice lookup per row.
                AvisosAccesoBD avisosDAO = new AvisosAccesoBD();
                Aviso aviso = avisosDAO.getAviso(resultado.getString(CAMPO_ID_AVISO));
                
                // The flag rebuilt here equals isConRespuestaUsuario for every row, because of the
                // filter.
                Notificacion notificacion = new Notificacion(new Long(resultado.getLong(CAMPO_ID_NOTIF)).intValue(), 
                        resultado.getString(CAMPO_ASUNTO), 
                        resultado.getString(CAMPO_DETALLE), 
                        resultado.getString(CAMPO_TIPO_NOTIF), 
                        resultado.getString(CAMPO_TIPO_RESPUESTA_USU).equals(STR_TIPO_NOTIF_CON_RESPUESTA_DEL_USUARIO), 
                        aviso);

                
                // New listener instance when a class name is stored.
                String nombreClaseListener = resultado.getString(CAMPO_LISTENER_NOTIF);
                if (nombreClaseListener != null)
                {
                    ListenerNotificacion listener = GestorNotificaciones.instanciarListener(resultado.getString(CAMPO_LISTENER_NOTIF));
                    notificacion.setListener(listener);
                }
                
                // Expiry is restored only when present.
                Timestamp fechaCaducidad = resultado.getTimestamp(CAMPO_FEC_CADUCIDAD);
                if (fechaCaducidad != null)
                {
                    notificacion.setFechaCaducidad(new Date(fechaCaducidad.getTime()));
                }
                
                // 0 for notifications without expiry.
                notificacion.setAntelacionAvisoCaducidad(resultado.getLong(CAMPO_ANTELACION_AVISO_CADUCIDAD));
               
                // Module fields are set only when not NULL.
                String moduloEmisor = resultado.getString(CAMPO_MODULO_EMISOR);
                if (moduloEmisor != null)
                {
                    notificacion.setModuloEmisor(moduloEmisor);
                }
                
                String infoModuloEmisor = resultado.getString(CAMPO_INFO_MODULO_EMISOR);
                if (infoModuloEmisor != null)
                {
                    notificacion.setInfoModuloEmisor(infoModuloEmisor);
                }
                
                // Narrowed from long to int.
                notificacion.setNumeroReenvios(new Long(resultado.getLong(CAMPO_NUMERO_REENVIOS)).intValue());
                
                // State and date come from this user's current row.
                EstadoNotificacion estadoActual = new EstadoNotificacion(
                        0, resultado.getString(CAMPO_ID_ESTADO),
                        new Date(resultado.getTimestamp(CAMPO_FECHA_CAMBIO_ESTADO).getTime()));
                
                // The per-user comment is copied only when present.
                String infoCambioEstado = resultado.getString(CAMPO_COMENTARIO);
                if (infoCambioEstado != null)
                {
                    estadoActual.setInformacionCambioEstado(infoCambioEstado);
                }
                
                notificacion.setEstadoActual(estadoActual);
                
                listaNotificaciones.add(notificacion);
            }
        }
        catch (SQLException sqlEx)
        {
            final String atribs[] = { SENTENCIA_SELECT_NOTIFICACIONES_USUARIO_CON_ESTADO_Y_TIPORESPUSU };
            // The boolean is autoboxed into the arguments.
            final Object args[] = { new Long(idUsuario), estado, isConRespuestaUsuario };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_NOTIFICACIONES_USUARIO_CON_ESTADO_Y_TIPORESPUSU);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "getNotificacionesAUsuarioConEstado()", 
                    args, sqlEx, info.toString()));
        }
        finally
        {
            // Resources are released on every path.
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
            
        // Possibly empty list.
        return (listaNotificaciones);
    }
    
    /**
     * Recupera todas las notificaciones que estén en un un determinado estado.<br/><br/>
     *
     * @param estado el identificador del estado de las notificaciones
     * 
     * @return una colección posiblemente vacía de notificaciones que estén en un determinado estado
     *          <br/><br/>
     * 
     * @throws ExcepcionTecnicaBDR si se produce cualquier error SQL al recuperar los datos.
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public Collection getNotificacionesConEstado(final String estado) 
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        ArrayList listaNotificaciones = new ArrayList();
        
        try
        {
            conexion = getConexion();
            // Works on the general state history. Returns notifications whose latest general
            // state, the TBCAMBESTNOTF row with the greatest change date, equals the parameter.
            // Per-user states play no part.
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_NOTIFICACIONES_CON_ESTADO);
            
            // Example: a notification with general states PLANIFICADA and then ENVIADA is returned
            // for ENVIADA and not for PLANIFICADA.
            sentencia.setString(1, estado);
            
            resultado = sentencia.executeQuery();
            
            // One row per notification, unless two of its general states share the greatest date.
            while (resultado.next())
            {
                // One notice lookup per row.
                AvisosAccesoBD avisosDAO = new AvisosAccesoBD();
                Aviso aviso = avisosDAO.getAviso(resultado.getString(CAMPO_ID_AVISO));
                
                // The response flag is true only for the exact CON RESPUESTA marker.
                Notificacion notificacion = new Notificacion(new Long(resultado.getLong(CAMPO_ID_NOTIF)).intValue(), 
                        resultado.getString(CAMPO_ASUNTO), 
                        resultado.getString(CAMPO_DETALLE), 
                        resultado.getString(CAMPO_TIPO_NOTIF), 
                        resultado.getString(CAMPO_TIPO_RESPUESTA_USU).equals(STR_TIPO_NOTIF_CON_RESPUESTA_DEL_USUARIO), 
                        aviso);

                
                // New listener instance when a class name is stored.
                String nombreClaseListener = resultado.getString(CAMPO_LISTENER_NOTIF);
                if (nombreClaseListener != null)
                {
                    ListenerNotificacion listener = GestorNotificaciones.instanciarListener(resultado.getString(CAMPO_LISTENER_NOTIF));
                    notificacion.setListener(listener);
                }
                
                // Expiry is restored only when present.
                Timestamp fechaCaducidad = resultado.getTimestamp(CAMPO_FEC_CADUCIDAD);
                if (fechaCaducidad != null)
                {
                    notificacion.setFechaCaducidad(new Date(fechaCaducidad.getTime()));
                }
                
                // 0 when the column is NULL.
                notificacion.setAntelacionAvisoCaducidad(resultado.getLong(CAMPO_ANTELACION_AVISO_CADUCIDAD));
               
                // Module fields are set only when not NULL.
                String moduloEmisor = resultado.getString(CAMPO_MODULO_EMISOR);
                if (moduloEmisor != null)
                {
                    notificacion.setModuloEmisor(moduloEmisor);
                }
                
                String infoModuloEmisor = resultado.getString(CAMPO_INFO_MODULO_EMISOR);
                if (infoModuloEmisor != null)
                {
                    notificacion.setInfoModuloEmisor(infoModuloEmisor);
                }
                
                // Narrowed from long to int.
                notificacion.setNumeroReenvios(new Long(resultado.getLong(CAMPO_NUMERO_REENVIOS)).intValue());
                
                // State, date and comment all come from the general history row, not from any
                // user's row.
                EstadoNotificacion estadoActual = new EstadoNotificacion(
                        0, resultado.getString(CAMPO_ID_ESTADO),
                        new Date(resultado.getTimestamp(CAMPO_FECHA_CAMBIO_ESTADO).getTime()));
                
                // Comment is copied only when present.
                String infoCambioEstado = resultado.getString(CAMPO_COMENTARIO);
                if (infoCambioEstado != null)
                {
                    estadoActual.setInformacionCambioEstado(infoCambioEstado);
                }
                
                notificacion.setEstadoActual(estadoActual);
                
                listaNotificaciones.add(notificacion);
            }
        }
        catch (SQLException sqlEx)
        {
            final String atribs[] = { SENTENCIA_SELECT_NOTIFICACIONES_CON_ESTADO };
            // Only the state is recorded.
            final Object args[] = { estado};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_NOTIFICACIONES_CON_ESTADO);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "getNotificacionesConEstado()", 
                    args, sqlEx, info.toString()));
        }
        finally
        {
            // Resources are released on every path.
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
            
        // Possibly empty list, never null.
        return (listaNotificaciones);
    }
    
    /**
     * Recupera todas las notificaciones que se responden de acuerdo al valor de conRespuestaUsuario
     * y que estén en un un determinado estado.<br/><br/>
     *
     * @param estado el identificador del estado de las notificaciones
     * @param isConRespuestaUsuario tipo de respuesta requerida de la notificación por parte del usuario
     * 
     * @return una colección posiblemente vacía de notificaciones que se responden de acuerdo al valor de
     *         conRespuestaUsuario y estén en un un determinado estado
     *          <br/><br/>
     * 
     * @throws ExcepcionTecnicaBDR si se produce cualquier error SQL al recuperar los datos.
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public Collection getNotificacionesConEstado(final String estado, boolean isConRespuestaUsuario) 
    throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        ArrayList listaNotificaciones = new ArrayList();
        
        try
        {
            conexion = getConexion();
            // General current-state query with the response-marker filter.
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_NOTIFICACIONES_CON_ESTADO_Y_TIPORESPUSU);
            
            // Here the state is parameter 1 and the marker parameter 2, the opposite order from
            // the any-user variant with the same arguments. Each follows its own query's WHERE
            // clause, so the binding order cannot be copied from one to the other.
            sentencia.setString(1, estado);
            sentencia.setString(2, isConRespuestaUsuario?STR_TIPO_NOTIF_CON_RESPUESTA_DEL_USUARIO:STR_TIPO_NOTIF_SIN_RESPUESTA_DEL_USUARIO);
            
            resultado = sentencia.executeQuery();
            
            // One row per notification unless its latest general states share a date.
            while (resultado.next())
            {
                // One notice lookup per row.
                AvisosAccesoBD avisosDAO = new AvisosAccesoBD();
                Aviso aviso = avisosDAO.getAviso(resultado.getString(CAMPO_ID_AVISO));
                
                // The flag rebuilt here equals isConRespuestaUsuario, because of the filter.
                Notificacion notificacion = new Notificacion(new Long(resultado.getLong(CAMPO_ID_NOTIF)).intValue(), 
                        resultado.getString(CAMPO_ASUNTO), 
                        resultado.getString(CAMPO_DETALLE), 
                        resultado.getString(CAMPO_TIPO_NOTIF), 
                        resultado.getString(CAMPO_TIPO_RESPUESTA_USU).equals(STR_TIPO_NOTIF_CON_RESPUESTA_DEL_USUARIO), 
                        aviso);

                
                // New listener instance when a class name is stored.
                String nombreClaseListener = resultado.getString(CAMPO_LISTENER_NOTIF);
                if (nombreClaseListener != null)
                {
                    ListenerNotificacion listener = GestorNotificaciones.instanciarListener(resultado.getString(CAMPO_LISTENER_NOTIF));
                    notificacion.setListener(listener);
                }
                
                // Expiry is restored only when present.
                Timestamp fechaCaducidad = resultado.getTimestamp(CAMPO_FEC_CADUCIDAD);
                if (fechaCaducidad != null)
                {
                    notificacion.setFechaCaducidad(new Date(fechaCaducidad.getTime()));
                }
                
                // 0 for notifications without expiry.
                notificacion.setAntelacionAvisoCaducidad(resultado.getLong(CAMPO_ANTELACION_AVISO_CADUCIDAD));
               
                // Module fields are set only when not NULL.
                String moduloEmisor = resultado.getString(CAMPO_MODULO_EMISOR);
                if (moduloEmisor != null)
                {
                    notificacion.setModuloEmisor(moduloEmisor);
                }
                
                String infoModuloEmisor = resultado.getString(CAMPO_INFO_MODULO_EMISOR);
                if (infoModuloEmisor != null)
                {
                    notificacion.setInfoModuloEmisor(infoModuloEmisor);
                }
                
                // Narrowed from long to int.
                notificacion.setNumeroReenvios(new Long(resultado.getLong(CAMPO_NUMERO_REENVIOS)).intValue());
                
                // Built from the general history row.
                EstadoNotificacion estadoActual = new EstadoNotificacion(
                        0, resultado.getString(CAMPO_ID_ESTADO),
                        new Date(resultado.getTimestamp(CAMPO_FECHA_CAMBIO_ESTADO).getTime()));
                
                // Comment is copied only when present.
                String infoCambioEstado = resultado.getString(CAMPO_COMENTARIO);
                if (infoCambioEstado != null)
                {
                    estadoActual.setInformacionCambioEstado(infoCambioEstado);
                }
                
                notificacion.setEstadoActual(estadoActual);
                
                listaNotificaciones.add(notificacion);
            }
        }
        catch (SQLException sqlEx)
        {
            final String atribs[] = { SENTENCIA_SELECT_NOTIFICACIONES_CON_ESTADO_Y_TIPORESPUSU };
            // The boolean is autoboxed into the arguments.
            final Object args[] = { estado, isConRespuestaUsuario };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_NOTIFICACIONES_CON_ESTADO_Y_TIPORESPUSU);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "getNotificacionesConEstado()", 
                    args, sqlEx, info.toString()));
        }
        finally
        {
            // Resources are released on every path.
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
            
        // Possibly empty list.
        return (listaNotificaciones);
    }
    
    /**
     * Recupera todas las notificaciones de un determinado módulo que estén en un un determinado estado.<br/><br/>
     *
     * @param estado el identificador del estado de las notificaciones
     * @param moduloEmisor información resumida del módulo emisor de la notificación
     * 
     * @return una colección posiblemente vacía de notificaciones de un determinado módulo que estén en 
     *         un determinado estado.
     *          <br/><br/>
     * 
     * @throws ExcepcionTecnicaBDR si se produce cualquier error SQL al recuperar los datos.
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public Collection getNotificacionesConEstado(final String estado, final StringBuffer moduloEmisor) 
    throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        ArrayList listaNotificaciones = new ArrayList();
        
        try
        {
            conexion = getConexion();
            // General current-state query filtered by issuing module. The StringBuffer parameter
            // type is what separates this overload from the String one, which filters by
            // notification type instead.
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_NOTIFICACIONES_CON_ESTADO_Y_MODULO_EMISOR);
            
            sentencia.setString(1, estado);
            // The buffer's current text is bound. A call with new StringBuffer("X") filters on
            // module X, while passing the same text as a String would pick the type overload.
            sentencia.setString(2, moduloEmisor.toString());
            
            resultado = sentencia.executeQuery();
            
            // One row per notification of the module in the state, unless its latest general
            // states share a date.
            while (resultado.next())
            {
                // One notice lookup per row.
                AvisosAccesoBD avisosDAO = new AvisosAccesoBD();
                Aviso aviso = avisosDAO.getAviso(resultado.getString(CAMPO_ID_AVISO));
                
                // The response flag is true only for the exact CON RESPUESTA marker.
                Notificacion notificacion = new Notificacion(new Long(resultado.getLong(CAMPO_ID_NOTIF)).intValue(), 
                        resultado.getString(CAMPO_ASUNTO), 
                        resultado.getString(CAMPO_DETALLE), 
                        resultado.getString(CAMPO_TIPO_NOTIF), 
                        resultado.getString(CAMPO_TIPO_RESPUESTA_USU).equals(STR_TIPO_NOTIF_CON_RESPUESTA_DEL_USUARIO), 
                        aviso);

                
                // New listener instance when a class name is stored.
                String nombreClaseListener = resultado.getString(CAMPO_LISTENER_NOTIF);
                if (nombreClaseListener != null)
                {
                    ListenerNotificacion listener = GestorNotificaciones.instanciarListener(resultado.getString(CAMPO_LISTENER_NOTIF));
                    notificacion.setListener(listener);
                }
                
                // Expiry is restored only when present.
                Timestamp fechaCaducidad = resultado.getTimestamp(CAMPO_FEC_CADUCIDAD);
                if (fechaCaducidad != null)
                {
                    notificacion.setFechaCaducidad(new Date(fechaCaducidad.getTime()));
                }
                
                // 0 for notifications without expiry.
                notificacion.setAntelacionAvisoCaducidad(resultado.getLong(CAMPO_ANTELACION_AVISO_CADUCIDAD));
               
                // Taken from the argument, not from the column; the WHERE clause makes them equal
                // for every returned row.
                notificacion.setModuloEmisor(moduloEmisor.toString());
                
                // The module information still comes from the row and is set only when present.
                String infoModuloEmisor = resultado.getString(CAMPO_INFO_MODULO_EMISOR);
                if (infoModuloEmisor != null)
                {
                    notificacion.setInfoModuloEmisor(infoModuloEmisor);
                }
                
                // Narrowed from long to int.
                notificacion.setNumeroReenvios(new Long(resultado.getLong(CAMPO_NUMERO_REENVIOS)).intValue());
                
                // Built from the general history row.
                EstadoNotificacion estadoActual = new EstadoNotificacion(
                        0, resultado.getString(CAMPO_ID_ESTADO),
                        new Date(resultado.getTimestamp(CAMPO_FECHA_CAMBIO_ESTADO).getTime()));
                
                // Comment is copied only when present.
                String infoCambioEstado = resultado.getString(CAMPO_COMENTARIO);
                if (infoCambioEstado != null)
                {
                    estadoActual.setInformacionCambioEstado(infoCambioEstado);
                }
                
                notificacion.setEstadoActual(estadoActual);
                
                listaNotificaciones.add(notificacion);
            }
        }
        catch (SQLException sqlEx)
        {
            final String atribs[] = { SENTENCIA_SELECT_NOTIFICACIONES_CON_ESTADO_Y_MODULO_EMISOR };
            // The buffer object itself goes into the exception arguments.
            final Object args[] = { estado, moduloEmisor };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_NOTIFICACIONES_CON_ESTADO_Y_MODULO_EMISOR);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "getNotificacionesConEstado()", 
                    args, sqlEx, info.toString()));
        }
        finally
        {
            // Resources are released on every path.
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
            
        // Possibly empty list.
        return (listaNotificaciones);
    }

    /**
     * Recupera todas las notificaciones de un tipo que estén en un determinado estado.<br/><br/>
     *
     * @param estado el identificador del estado de las notificaciones
     * @param tipoNotificacion el tipo de las notificaciones
     * 
     * @return una colección posiblemente vacía de notificaciones de un tipo que estén en un determinado estado.
     *          <br/><br/>
     * 
     * @throws ExcepcionTecnicaBDR si se produce cualquier error SQL al recuperar los datos.
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public Collection getNotificacionesConEstado(final String estado, final String tipoNotificacion) 
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        ArrayList listaNotificaciones = new ArrayList();
        
        try
        {
            conexion = getConexion();
            // General current-state query filtered by notification type.
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_NOTIFICACIONES_CON_ESTADO_Y_TIPONOTIF);
            
            // State first and type second, as the WHERE clause reads.
            sentencia.setString(1, estado);
            sentencia.setString(2, tipoNotificacion);
            
            resultado = sentencia.executeQuery();
            
            // One row per notification unless its latest general states share a date.
            while (resultado.next())
            {
                // One notice lookup per row.
                AvisosAccesoBD avisosDAO = new AvisosAccesoBD();
                Aviso aviso = avisosDAO.getAviso(resultado.getString(CAMPO_ID_AVISO));
                
                // The type read back equals tipoNotificacion, because of the filter.
                Notificacion notificacion = new Notificacion(new Long(resultado.getLong(CAMPO_ID_NOTIF)).intValue(), 
                        resultado.getString(CAMPO_ASUNTO), 
                        resultado.getString(CAMPO_DETALLE), 
                        resultado.getString(CAMPO_TIPO_NOTIF), 
                        resultado.getString(CAMPO_TIPO_RESPUESTA_USU).equals(STR_TIPO_NOTIF_CON_RESPUESTA_DEL_USUARIO), 
                        aviso);

                
                // New listener instance when a class name is stored.
                String nombreClaseListener = resultado.getString(CAMPO_LISTENER_NOTIF);
                if (nombreClaseListener != null)
                {
                    ListenerNotificacion listener = GestorNotificaciones.instanciarListener(resultado.getString(CAMPO_LISTENER_NOTIF));
                    notificacion.setListener(listener);
                }
                
                // Expiry is restored only when present.
                Timestamp fechaCaducidad = resultado.getTimestamp(CAMPO_FEC_CADUCIDAD);
                if (fechaCaducidad != null)
                {
                    notificacion.setFechaCaducidad(new Date(fechaCaducidad.getTime()));
                }
                
                // 0 when the column is NULL.
                notificacion.setAntelacionAvisoCaducidad(resultado.getLong(CAMPO_ANTELACION_AVISO_CADUCIDAD));
               
                // Module fields are set only when not NULL.
                String moduloEmisor = resultado.getString(CAMPO_MODULO_EMISOR);
                if (moduloEmisor != null)
                {
                    notificacion.setModuloEmisor(moduloEmisor);
                }
                
                String infoModuloEmisor = resultado.getString(CAMPO_INFO_MODULO_EMISOR);
                if (infoModuloEmisor != null)
                {
                    notificacion.setInfoModuloEmisor(infoModuloEmisor);
                }
                
                // Narrowed from long to int.
                notificacion.setNumeroReenvios(new Long(resultado.getLong(CAMPO_NUMERO_REENVIOS)).intValue());
                
                // Built from the general history row.
                EstadoNotificacion estadoActual = new EstadoNotificacion(
                        0, resultado.getString(CAMPO_ID_ESTADO),
                        new Date(resultado.getTimestamp(CAMPO_FECHA_CAMBIO_ESTADO).getTime()));
                
                // Comment is copied only when present.
                String infoCambioEstado = resultado.getString(CAMPO_COMENTARIO);
                if (infoCambioEstado != null)
                {
                    estadoActual.setInformacionCambioEstado(infoCambioEstado);
                }
                
                notificacion.setEstadoActual(estadoActual);
                
                listaNotificaciones.add(notificacion);
            }
        }
        catch (SQLException sqlEx)
        {
            final String atribs[] = { SENTENCIA_SELECT_NOTIFICACIONES_CON_ESTADO_Y_TIPONOTIF };
            // Arguments are recorded in binding order.
            final Object args[] = { estado, tipoNotificacion };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_NOTIFICACIONES_CON_ESTADO_Y_TIPONOTIF);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "getNotificacionesConEstado()", 
                    args, sqlEx, info.toString()));
        }
        finally
        {
            // Resources are released on every path.
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
            
        // Possibly empty list.
        return (listaNotificaciones);
    }
    
    /**
     * Recupera todas las notificaciones enviadas desde un determinado módulo.<br/><br/>
     *
     * @param moduloEmisor el módulo emisor de las notificaciones
     * 
     * @return una colección posiblemente vacía de notificaciones enviadas desde un determinado módulo.
     *          <br/><br/>
     * 
     * @throws ExcepcionTecnicaBDR si se produce cualquier error SQL al recuperar los datos.
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public Collection getNotificacionesDelModulo(final String moduloEmisor) 
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        ArrayList listaNotificaciones = new ArrayList();
        
        try
        {
            conexion = getConexion();
            // Returns every notification of the module with its current general state, whatever
            // that state is. There is no state filter, only the greatest-date join.
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_NOTIFICACIONES_DEL_MOD_EMISOR);
            
            // Single parameter: the module name, compared by equality with MODULOEMISOR.
            // Notifications stored without a module have NULL there and are never returned.
            sentencia.setString(1, moduloEmisor);
            
            resultado = sentencia.executeQuery();
            
            // A notification with no general state rows does not join and is left out.
            while (resultado.next())
            {
                // One notice lookup per row.
                AvisosAccesoBD avisosDAO = new AvisosAccesoBD();
                Aviso aviso = avisosDAO.getAviso(resultado.getString(CAMPO_ID_AVISO));
                
                // The response flag is true only for the exact CON RESPUESTA marker.
                Notificacion notificacion = new Notificacion(new Long(resultado.getLong(CAMPO_ID_NOTIF)).intValue(), 
                        resultado.getString(CAMPO_ASUNTO), 
                        resultado.getString(CAMPO_DETALLE), 
                        resultado.getString(CAMPO_TIPO_NOTIF), 
                        resultado.getString(CAMPO_TIPO_RESPUESTA_USU).equals(STR_TIPO_NOTIF_CON_RESPUESTA_DEL_USUARIO), 
                        aviso);

                
                // New listener instance when a class name is stored.
                String nombreClaseListener = resultado.getString(CAMPO_LISTENER_NOTIF);
                if (nombreClaseListener != null)
                {
                    ListenerNotificacion listener = GestorNotificaciones.instanciarListener(resultado.getString(CAMPO_LISTENER_NOTIF));
                    notificacion.setListener(listener);
                }
                
                // Expiry is restored only when present.
                Timestamp fechaCaducidad = resultado.getTimestamp(CAMPO_FEC_CADUCIDAD);
                if (fechaCaducidad != null)
                {
                    notificacion.setFechaCaducidad(new Date(fechaCaducidad.getTime()));
                }
                
                // 0 for notifications without expiry.
                notificacion.setAntelacionAvisoCaducidad(resultado.getLong(CAMPO_ANTELACION_AVISO_CADUCIDAD));
               
                // Set from the argument, which equals the column for every row.
                notificacion.setModuloEmisor(moduloEmisor);
                
                // Module information comes from the row and is set only when present.
                String infoModuloEmisor = resultado.getString(CAMPO_INFO_MODULO_EMISOR);
                if (infoModuloEmisor != null)
                {
                    notificacion.setInfoModuloEmisor(infoModuloEmisor);
                }
                
                // Narrowed from long to int.
                notificacion.setNumeroReenvios(new Long(resultado.getLong(CAMPO_NUMERO_REENVIOS)).intValue());
                
                // Built from the latest general history row.
                EstadoNotificacion estadoActual = new EstadoNotificacion(
                        0, resultado.getString(CAMPO_ID_ESTADO),
                        new Date(resultado.getTimestamp(CAMPO_FECHA_CAMBIO_ESTADO).getTime()));
                
                // Comment is copied only when present.
                String infoCambioEstado = resultado.getString(CAMPO_COMENTARIO);
                if (infoCambioEstado != null)
                {
                    estadoActual.setInformacionCambioEstado(infoCambioEstado);
                }
                
                notificacion.setEstadoActual(estadoActual);
                
                listaNotificaciones.add(notificacion);
            }
        }
        catch (SQLException sqlEx)
        {
            final String atribs[] = { SENTENCIA_SELECT_NOTIFICACIONES_DEL_MOD_EMISOR };
            // Only the module is recorded.
            final Object args[] = { moduloEmisor };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_NOTIFICACIONES_DEL_MOD_EMISOR);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "getNotificacionesDelModulo()", 
                    args, sqlEx, info.toString()));
        }
        finally
        {
            // Resources are released on every path.
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
            
        // Possibly empty list.
        return (listaNotificaciones);
    }
    
    /**
     * Verifica si una notificación dada se ha guardado para su envío diferido.<br/><br/>
     * 
     * @param idNotificacion el identificador de la notificación dada
     * 
     * @return true si y sólo si la notificación especificada es diferida.
     * 
     * @throws ExcepcionTecnicaBDR si ocurre cualquier error de SQL al recuperar los datos.
     * @throws ExcepcionTecnicaJNDI si ocurre cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public boolean isNotificacionDiferida(int idNotificacion) throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos 
    {  
        boolean notificacionDiferida = false;
        // Reads the whole general state history. A notification that does not exist gives an empty
        // set and therefore false.
        Collection estados = getEstados(idNotificacion);
        
        // Deferred means the history holds exactly one state and that state is PLANIFICADA.
        // Example: {PLANIFICADA} gives true; {PLANIFICADA, ENVIADA} gives false because the size
        // is 2, even though the first state matches.
        if (estados.size() == 1 )
        {
            // The loop runs at most once, since the size was checked to be 1.
            Iterator it = estados.iterator();
            while (it.hasNext())
            {
                EstadoNotificacion estado = (EstadoNotificacion) it.next();
                // Exact, case-sensitive comparison with the literal.
                if (estado.getEstado().equals("PLANIFICADA"))
                {
                    notificacionDiferida = true;
                }
            }
        }
        return (notificacionDiferida);
    }
    
    /**
     * Obtiene el estado actual en el que está una notificación dada.<br/><br/>
     * 
     * @param idNotificacion el identificador de la notificación dada
     * 
     * @return el estado actual de la notificación dada.
     * 
     * @throws ExcepcionTecnicaBDR si ocurre cualquier error de SQL al recuperar los datos.
     * @throws ExcepcionTecnicaJNDI si ocurre cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public EstadoNotificacion getEstadoActual(int idNotificacion) throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        // Builds the general history ordered by ComparadorEstados and takes its greatest element.
        // The notification needs at least one state row, because TreeSet.last throws
        // NoSuchElementException on an empty set.
        TreeSet estados = getEstados(idNotificacion);
        // The notification queries pick the greatest change date in SQL, whereas this method
        // relies on the comparator's ordering of the states read.
        return ((EstadoNotificacion) estados.last());
    }
    
    /**
     * Obtiene el estado actual de una notificación para un determinado usuario.<br/><br/>
     * 
     * @param idNotificacion identificador de la notificación dada
     * @param idUsuario identificador de usuario
     * 
     * @return el estado actual de la notificación dada.
     * 
     * @throws ExcepcionTecnicaBDR si ocurre cualquier error de SQL al recuperar los datos.
     * @throws ExcepcionTecnicaJNDI si ocurre cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public EstadoNotificacion getEstadoActual(int idNotificacion, long idUsuario) throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        // Same approach on the per-user history of this notification and user. The pair needs at
        // least one state row, otherwise last() throws NoSuchElementException.
        TreeSet estados = getEstados(idNotificacion, idUsuario);
        // The greatest element under ComparadorEstados is returned as the user's current state.
        return ((EstadoNotificacion) estados.last());
    }
    
    /**
     * Obtiene el historial de estados de una notificación dada.<br/><br/>
     * 
     * @param idNotificacion el identificador de la notificación dada
     * 
     * @return una colección posiblemente vacía, ordenada por fecha-hora, de valores EstadoNotificacion
     *         almacenados en la base de datos.
     * 
     * @throws ExcepcionTecnicaBDR si ocurre cualquier error de SQL al recuperar los datos.
     * @throws ExcepcionTecnicaJNDI si ocurre cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public TreeSet getEstados(int idNotificacion) throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        // The TreeSet orders its elements with ComparadorEstados and drops any element the
        // comparator reports equal to one already present. Two history rows it considers equal
        // therefore leave only the first one read.
        TreeSet listaEstados = new TreeSet(new ComparadorEstados());
        
        try
        {
            conexion = getConexion();
            // The SQL returns rows ordered by change date, but the returned order is the
            // comparator's, since the set sorts them again.
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_ESTADOS_NOTIFICACION);
            
            // Only the notification identifier is bound, widened to long.
            sentencia.setLong(1, new Integer(idNotificacion).longValue());
            
            resultado = sentencia.executeQuery();
            
            while (resultado.next())
            {
                // The first constructor argument is 0 for general-history states; the per-user
                // overload passes 1. The time of day is kept through getTimestamp.
                EstadoNotificacion estado = new EstadoNotificacion(0,
                                                                resultado.getString(CAMPO_ID_ESTADO),
                                                                new Date(resultado.getTimestamp(CAMPO_FECHA_CAMBIO_ESTADO).getTime()));
                
                // Comment is copied only when present.
                String infoCambioEstado = resultado.getString(CAMPO_COMENTARIO);
                if (infoCambioEstado != null)
                {
                    estado.setInformacionCambioEstado(infoCambioEstado);
                }
                
                // add returns false and keeps the existing element when the comparator finds an
                // equal one.
                listaEstados.add(estado);
            }
        }
        catch (SQLException sqlEx)
        {
            final String atribs[] = { SENTENCIA_SELECT_ESTADOS_NOTIFICACION };
            // Only the identifier is recorded.
            final Object args[] = { new Integer(idNotificacion)};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_ESTADOS_NOTIFICACION);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "getEstados()", 
                    args, sqlEx, info.toString()));
        }
        finally
        {
            // Resources are released on every path.
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
        
        // Empty set when the notification has no state rows; callers that use last() need at least
        // one.
        return(listaEstados);
    }
    
    /**
     * Obtiene el historial de varios estados de una notificación para un determinado usuario.<br/><br/>
     * Si ha habido más de un estado para el usuario, el estado más reciente es el que debe considerarse el actual.<br/><br/>
     * 
     * @param idNotificacion identificador de la notificación dada
     * @param idUsuario identificador de usuario
     * 
     * @return una colección posiblemente vacía, ordenada por fecha-hora, de valores EstadoNotificacion
     *         almacenados en la base de datos.
     * 
     * @throws ExcepcionTecnicaBDR si ocurre cualquier error de SQL al recuperar los datos.
     * @throws ExcepcionTecnicaJNDI si ocurre cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public TreeSet getEstados(int idNotificacion, long idUsuario) throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        // Same ordering and duplicate rules as the general history set.
        TreeSet listaEstados = new TreeSet(new ComparadorEstados());
        boolean resultadoAdd = false;
        
        try
        {
            conexion = getConexion();
            // This query has no ORDER BY; the order comes entirely from the TreeSet's comparator.
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_ESTADOS_NOTIF_USU);
            
            // Parameter 1 is the notification and parameter 2 the user; only rows for this exact
            // pair are read.
            sentencia.setLong(1, new Integer(idNotificacion).longValue());
            sentencia.setLong(2, new Long(idUsuario));
            
            resultado = sentencia.executeQuery();
            
            while (resultado.next())
            {
                // States from the per-user table are built with 1 as the first constructor
                // argument.
                EstadoNotificacion estado = new EstadoNotificacion(1, resultado.getString(CAMPO_ID_ESTADO),
                                                                new Date(resultado.getTimestamp(CAMPO_FECHA_CAMBIO_ESTADO).getTime()));
                
                // Comment is copied only when present.
                String infoCambioEstado = resultado.getString(CAMPO_COMENTARIO);
                if (infoCambioEstado != null)
                {
                    estado.setInformacionCambioEstado(infoCambioEstado);
                }
                
                // false when the comparator judged the new state equal to one already in the set,
                // which is then not added.
                resultadoAdd = listaEstados.add(estado);
            }
        }
        catch (SQLException sqlEx)
        {
            final String atribs[] = { SENTENCIA_SELECT_ESTADOS_NOTIF_USU };
            // Both identifiers are recorded.
            final Object args[] = { new Integer(idNotificacion), new Long(idUsuario)};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_ESTADOS_NOTIF_USU);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "getEstados()", 
                    args, sqlEx, info.toString()));
        }
        finally
        {
            // Resources are released on every path.
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
        
        // Empty set when the pair has no state rows.
        return(listaEstados);
    }
    
    /**
     * Verifica si una notificación está finalizada, es decir, si no le queda ningún usuario que tenga asociado el estado
     * ENVIADA, LEIDA (si la notificación requiere respuesta del usuario) o CADUCADA.
     * 
     * @param notificacion la notificación asociada
     * @return true si ninguno de los usuarios destinarios tienen la notificación en los estados ENVIADA, LEIDA
     *         o CADUCADA, false en otro caso.
     * 
     * @throws ExcepcionTecnicaBDR si ocurre cualquier error de SQL al recuperar los datos.
     * @throws ExcepcionTecnicaJNDI si ocurre cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public boolean isNotificacionFinalizada(final Notificacion notificacion) throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        // Starts as true. A notification with no per-user state rows, or whose stored marker
        // differs from the object's flag so that the filter removes every row, counts as finished.
        boolean notificacionFinalizada = true;
        
        try
        {
            conexion = getConexion();
            // The query returns the distinct current states among all users of the notification,
            // each user's current state being the row with that user's greatest change date, for
            // notifications whose TPRESPUSU equals the marker bound below.
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_NOTIF_FINALIZADA);

            // Parameter 1 is the identifier and parameter 2 the marker derived from the object's
            // flag. The same flag also chooses which states count as blocking in the loop.
            sentencia.setLong(1, new Integer(notificacion.getIdentificador()).longValue());
            sentencia.setString(2, notificacion.isConRespuestaDelUsuario() ? STR_TIPO_NOTIF_CON_RESPUESTA_DEL_USUARIO
                                                                                : STR_TIPO_NOTIF_SIN_RESPUESTA_DEL_USUARIO);
            
            resultado = sentencia.executeQuery();
            
            // Example: users whose current states are LEIDA and CADUCADA give two distinct rows;
            // CADUCADA blocks in both modes, so the result is false.
            while (resultado.next())
            {
                String estado = resultado.getString(CAMPO_ID_ESTADO);
                
                // With response, ENVIADA, LEIDA and CADUCADA all keep the notification open.
                // Without response only ENVIADA and CADUCADA do, so a user who has merely read it
                // no longer blocks it. Example: current states {LEIDA} give false with response
                // and true without.
                if (notificacion.isConRespuestaDelUsuario())
                {
                if (estado.equals("CADUCADA") || estado.equals("ENVIADA") || estado.equals("LEIDA"))
                {
                    notificacionFinalizada = false;
                    // One blocking state is enough, so the loop stops at the first one found.
                    break;
                }
                }
                else
                {
                    // In this branch LEIDA is not checked, so only the other two states keep the
                    // notification open.
                    if (estado.equals("CADUCADA") || estado.equals("ENVIADA"))
                    {
                        notificacionFinalizada = false;
                        break;
                    }
                }
            }
        }
        catch (SQLException sqlEx)
        {
            final String atribs[] = { SENTENCIA_SELECT_NOTIF_FINALIZADA };
            // The notification object goes into the arguments.
            final Object args[] = { notificacion };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_SELECT_NOTIF_FINALIZADA);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());
           
            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "isNotificacionFinalizada()", 
                    args, sqlEx, info.toString()));
        }
        finally
        {
            // Resources are released on every path.
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
        
        // true unless some user's current state blocked completion.
        return(notificacionFinalizada);
    }
    
    /**
     * Recupera los receptores de una notificación.<br/><br/>
     * Un receptor puede identificar a un usuario o a una lista de distribución.
     * 
     * @param idNotificacion información básica de la notificación
     * 
     * @return un objeto colección con los identificadores de los receptores de la notificación.
     * 
     * @throws ExcepcionTecnicaBDR si se produce uno error al recuperar la información de la base de datos
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public Collection getReceptores(int idNotificacion) throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {    
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        // Mixed-type list: String for distribution lists and Integer for users.
        ArrayList listaReceptores = new ArrayList();
        
        try
        {
            conexion = getConexion();
            // Reads every receptor row of the notification; there is no ordering clause.
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_RECEPTORES_NOTIFICACION);
            
            sentencia.setLong(1, new Integer(idNotificacion).longValue());
            
            resultado = sentencia.executeQuery();
            
            while (resultado.next())
            {
                // The type column decides how IDRECEPTOR is read. It is compared exactly with the
                // two literals almacenarReceptoresNotificacion writes.
                String tipoReceptor = resultado.getString(CAMPO_TIPO_RECEPTOR);
                if (tipoReceptor.equals("LIST_DIST"))
                {
                    // List identifiers come back unchanged as strings.
                    listaReceptores.add(resultado.getString(CAMPO_ID_RECEPTOR));
                }
                else if (tipoReceptor.equals("USUARIO"))
                {
                    // User identifiers are parsed into Integer, even when they were written from a
                    // Long or a Usuario's long identifier. "42" becomes Integer 42; text that is
                    // not an int, such as a value above 2147483647, makes the Integer constructor
                    // throw NumberFormatException.
                    listaReceptores.add(new Integer(resultado.getString(CAMPO_ID_RECEPTOR)));
                }
                else
                {
                    // Any other stored type, including the empty type written for a receptor of
                    // unrecognised class, stops the read. The exception carries the type found and
                    // the identifier.
                    final String atribs[] = { tipoReceptor, new Integer(idNotificacion).toString() };
                    final Object args[] = { new Integer(idNotificacion) };

                    // This ExcepcionTecnicaBDR is not an SQLException, so it passes the catch
                    // below and leaves the method directly, after the finally block has released
                    // the resources.
                    throw (new ExcepcionTecnicaBDR("FRACC.NOT.TEC.002", atribs, ESTA_CLASE, "getReceptores()", 
                            args, "Valor de tipo de receptor no válido"));
                }
            }
        }
        catch (SQLException sqlEx)
        {
            // SQL failures record the identifier and the query.
            final String atribs[] = { SENTENCIA_SELECT_RECEPTORES_NOTIFICACION };
            final Object args[] = { new Integer(idNotificacion) };
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <"); 
            info.append(SENTENCIA_SELECT_RECEPTORES_NOTIFICACION);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());
           
            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE,
                    "getReceptores()", args, sqlEx, info.toString()));
        }
        finally
        {
            // Resources are released on every path.
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
            
        // Possibly empty list, in the order the rows arrived.
        return (listaReceptores);
    }
    
    /**
     * Recupera los usuarios con una notificación en un estado determinado.
     * 
     * @param idNotificacion información básica de la notificación
     * @param estado el estado buscado
     * 
     * @return un objeto colección con los usuarios receptores de la notificación en el estado pedido.
     * 
     * @throws ExcepcionTecnicaBDR si se produce uno error al recuperar la información de la base de datos
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public Collection getUsuariosConNotificacionEnEstado(int idNotificacion, final String estado)
    throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {    
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        ArrayList listaUsuarios = new ArrayList();
        
        try
        {
            conexion = getConexion();
            // Selects the users whose current per-user state for the notification, the row with
            // the greatest change date for that user, equals the requested state.
            sentencia = getPreparedStatement(conexion, SENTENCIA_SELECT_USU_CON_NOTIF_EN_ESTADO);

            // Notification first and then the state.
            sentencia.setLong(1, new Integer(idNotificacion).longValue());
            sentencia.setString(2, estado);

            resultado = sentencia.executeQuery();
            // One users DAO serves the whole loop.
            UsuariosAccesoBD usuariosDAO = new UsuariosAccesoBD();
            while (resultado.next())
            {
                // Each row costs a separate getUsuario lookup, so the list holds Usuario objects
                // in the order the rows arrive. If two of a user's latest states share a date,
                // that user can appear twice.
                long idUsuario = resultado.getLong(CAMPO_ID_USU);
                listaUsuarios.add(usuariosDAO.getUsuario(idUsuario));
            }
        }
        catch (SQLException sqlEx)
        {
            final String atribs[] = { SENTENCIA_SELECT_USU_CON_NOTIF_EN_ESTADO };
            // Both arguments are recorded.
            final Object args[] = { new Integer(idNotificacion), estado};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <"); 
            info.append(SENTENCIA_SELECT_USU_CON_NOTIF_EN_ESTADO);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE,
                    "getUsuariosConNotificacionEnEstado()", args, sqlEx, info.toString()));
        }
        finally
        {
            // Resources are released on every path.
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
            
        // Possibly empty list of users.
        return (listaUsuarios);
    }
    
    /**
     * Recupera los usuarios con una notificación pendiente (esta información se puede recuperar en el sentido de si hay
     * pendiente alguna respuesta de los usuarios, o bien en el sentido de aquellos destinatarios en estado de SIN RESPUESTA para
     * los que se puede marcar como "operación pendiente").
     * 
     * @param idNotificacion información básica de la notificación
     * @param conRespuestaDelUsuario "true" si se desea consultar si hay pendiente una respuesta de algún
     *                               usuario a la notificación indicada
     *                               
     * @return un objeto colección con los usuarios receptores de la notificación con operación pendiente o
     *               con información de pendiente de respuesta por parte de algún usuario según el valor indicado
     *               por "conRespuestaDelUsuario".
     * 
     * @throws ExcepcionTecnicaBDR si se produce uno error al recuperar la información de la base de datos
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
         */
    public Collection getUsuariosConNotificacionPendiente(int idNotificacion, final boolean conRespuestaDelUsuario)
    throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {    
        Connection conexion = null;
        ResultSet resultado = null;
        PreparedStatement sentencia = null;
        ArrayList listaUsuarios = new ArrayList();
        // Holds the SQL actually chosen, so the error message reports the statement that failed.
        // It stays empty until one of the branches below picks a query.
        String strSentencia = "";
        
        try
        {
            conexion = getConexion();
            
            // With response, pending means the user's current state is ENVIADA or LEIDA, because a
            // read notification still awaits an answer. Without response only ENVIADA counts.
            // Example: a user now LEIDA is returned when conRespuestaDelUsuario is true and not
            // when it is false.
            if (conRespuestaDelUsuario)
            {
               strSentencia = SENTENCIA_SELECT_USU_PENDIENTES_NOTIF_CON_RESPUESTA;
               sentencia = getPreparedStatement(conexion, strSentencia);

               // Parameters are the notification and then the two states tried with OR.
               sentencia.setLong(1, new Integer(idNotificacion).longValue());
               sentencia.setString(2, "ENVIADA");
               sentencia.setString(3, "LEIDA");
            }
            else
            {
                strSentencia = SENTENCIA_SELECT_USU_PENDIENTES_NOTIF_SIN_RESPUESTA;
                sentencia = getPreparedStatement(conexion, strSentencia);

                // Notification first and then the single ENVIADA state.
                sentencia.setLong(1, new Integer(idNotificacion).longValue());
                sentencia.setString(2, "ENVIADA");
            }
            
            resultado = sentencia.executeQuery();
            // One users DAO serves the whole loop.
            UsuariosAccesoBD usuariosDAO = new UsuariosAccesoBD();
            while (resultado.next())
            {
                long idUsuario = resultado.getLong(CAMPO_ID_USU);
                // One getUsuario lookup per matching user.
                listaUsuarios.add(usuariosDAO.getUsuario(idUsuario));
            }
        }
        catch (SQLException sqlEx)
        {
            final String atribs[] = { strSentencia };
            // The flag is autoboxed into the arguments.
            final Object args[] = { new Integer(idNotificacion), conRespuestaDelUsuario};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <"); 
            info.append(strSentencia);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE,
                    "getUsuariosConNotificacionPendiente()", args, sqlEx, info.toString()));
        }
        finally
        {
            // Resources are released on every path.
            liberarResultSet(resultado);
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
            
        // Possibly empty list.
        return (listaUsuarios);
    }
    
    /**
     * Incrementa en una unidad el número de avisos para una notificación dirigida a un determinado usuario.<br/><br/>
     * 
     * @param idNotificacion identificador de la notificación
     * @param idUsuario identificador del receptor
     * 
     * @throws ExcepcionTecnicaBDR si se produce cualquier error SQL al actualizar los datos.
     * @throws ExcepcionTecnicaJNDI si se produce cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    public void incrementarNumeroAvisos(int idNotificacion, long idUsuario) throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos 
    {
        Connection conexion = null;
        PreparedStatement sentencia = null;
        
        try
        {
            conexion = getConexion();
            // A single UPDATE whose new value comes from a scalar subquery that reads the current
            // NUMAVISOS of the same row and adds one.
            sentencia = getPreparedStatement(conexion, SENTENCIA_UPDATE_INCREMENTAR_AVISOS);
            
            // The pair is bound twice: parameters 1 and 2 feed the subquery, and 3 and 4 select
            // the row to update, so all four must describe the same notification and user.
            // Example: a row holding 2 becomes 3.
            sentencia.setLong(1, new Integer(idNotificacion).longValue());
            sentencia.setLong(2, new Long(idUsuario));
            sentencia.setLong(3, new Integer(idNotificacion).longValue());
            sentencia.setLong(4, new Long(idUsuario));
           
            // No row for the pair means zero rows updated and no error. A NULL counter stays NULL,
            // since NULL + 1 is NULL in SQL, so the count only moves once the column holds a
            // number.
            sentencia.executeUpdate();
        }
        catch (SQLException sqlEx)
        {
            final String atributos[] = { SENTENCIA_UPDATE_INCREMENTAR_AVISOS };
            // Both identifiers are recorded.
            final Object args[] = { new Integer(idNotificacion), new Long(idUsuario)};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_UPDATE_INCREMENTAR_AVISOS);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "incrementarNumeroAvisos()", args,
                    sqlEx, info.toString()));
        }
        finally
        {
            // Statement and connection are released on every path.
            liberarPreparedStatement(sentencia);
            liberarConexion(conexion);
        }
    }
    
    /**
     * Borra los datos de una notificación y asociados a su aviso. Se utiliza cuando al incluir
     * una nueva notificación con caducidad, la notificación se ha almacenado en la base de datos,
     * y posteriormente podría haber ocurrido a continuación, un error en la planificación de las
     * tareas planificadas a diferir.<br/><br/>
     * 
     * @param idNotificacion identificador de la notificación recién insertada
     * @param idAviso el identificador del aviso recién insertado en este caso.
     * @param usuariosAvisados los usuarios que reciben el aviso si existía.
     * @param existiaAviso indica si había o no aviso previo.
     */
    public void borrarDatosNotificacionYAviso(int idNotificacion, String idAviso, Collection usuariosAvisados, boolean existiaAviso)
    {
        final String metodo = "borrarDatosNotificacionYAviso()";
        Connection conexion = null;
        // The message is prepared up front; it is completed and logged only if a rollback fails.
        StringBuffer info = new StringBuffer("Se produjo un problema al tratar de borrar los datos de una notificaci\u00f3n. ");
        info.append("El borrado de la notificaci\u00f3n ha sido necesario porque al intentar crear una notificaci\u00f3n con caducidad ");
        info.append("fall\u00f3 la planificaci\u00f3n de la tarea encargada del env\u00edo de la misma. ");
        info.append("Es posible que haya inconsistencia en los datos que no pudieron ser borrados.");
        
        try
        {
            // The transaction is opened before the connection is taken. Every delete below runs on
            // that connection, so they commit or roll back together.
            iniciarTransaccionLocal();
            conexion = getConexion();
            
            // The general state history, the per-user states, the user links and the receptors are
            // cleared in that order. The TBNOTF row goes last, after every other table keyed by
            // its identifier has been emptied.
            borrarEstadosNotificacion(idNotificacion, conexion);
            borrarEstadosNotificacionAUsuarios(idNotificacion, conexion);
            borrarNotificacionAUsuarios(idNotificacion, conexion);
            borrarReceptoresNotificacion(idNotificacion, conexion);
            borrarNotificacion(idNotificacion, conexion);
            
            // Notice cleanup uses the same connection, so it falls inside the same transaction.
            AvisosAccesoBD avisosDAO = new AvisosAccesoBD();
            
            // Si existía aviso vamos a borrar el aviso de la notificación que acabamos de borrar
            if (existiaAviso)
            {
                // Vamos a borrar sólo el aviso que hemos insertado previamente como asociado a la nueva notificación
                if ((usuariosAvisados != null) && (usuariosAvisados.size() > 0))
                {
                    // When the notice existed before this notification, only the rows linking it
                    // to the listed users are removed, and the notice itself stays. A null or
                    // empty collection removes nothing here.
                    avisosDAO.borrarAvisosAAlgunosUsuarios(idAviso, usuariosAvisados, conexion);
                }
                
            }
            else
            {
                // Si no existía aviso previo, lo que vamos a hacer es eliminar el aviso completo
                avisosDAO.borrarAvisosAUsuarios(idAviso, conexion);
                // A notice created for this notification alone is removed completely: its per-user
                // rows first, then the notice row.
                avisosDAO.borrarAviso(idAviso, conexion);
            }
            
            // Reached only when every delete succeeded.
            commitTransaccionLocal();
        }
        catch (ExcepcionTecnicaJNDI etJNDI)
        {
            // The method declares no checked exceptions. Each technical failure ends here with a
            // rollback attempt, and the method then returns normally.
            try
            {
                rollbackTransaccionLocal();
            }
            catch (ExcepcionTecnica et)
            {
                // A trace is written only when the rollback itself throws. The message names the
                // class and full information of the exception that caused the rollback, and the
                // rollback exception is passed as the cause.
                info.append(" Se produjo otro error al hacer el rollback necesario tras la excepción capturada. ");
                info.append("La excepción ocurrida al hacer el rollback fue ");
                info.append(etJNDI.getNombreClaseExcepcion()).append(" y su información asociada es ");
                info.append(etJNDI.getInformacionCompleta());
                
                traza.error("FRACC.NOT", metodo, info.toString(), et);
            }
            
        }
        catch (ExcepcionTecnicaBDR etBDR)
        {
            try
            {
                // Same handling for SQL failures: roll back, then trace only if the rollback
                // throws.
                rollbackTransaccionLocal();
            }
            catch (ExcepcionTecnica et)
            {
                info.append(" Se produjo otro error al hacer el rollback necesario tras la excepción capturada. ");
                info.append("La excepción ocurrida al hacer el rollback fue ");
                info.append(etBDR.getNombreClaseExcepcion()).append(" y su información asociada es ");
                info.append(etBDR.getInformacionCompleta());
                
                traza.error("FRACC.NOT", metodo, info.toString(), et);
            }
        }
        catch (ExcepcionTecnicaAccesoRecursos etAR)
        {
            try
            {
                // Failures while creating the notices DAO or using it are also rolled back here.
                rollbackTransaccionLocal();
            }
            catch (ExcepcionTecnica et)
            {
                info.append(" Se produjo otro error al hacer el rollback necesario tras la excepción capturada. ");
                info.append("La excepción ocurrida al hacer el rollback fue ");
                info.append(etAR.getNombreClaseExcepcion()).append(" y su información asociada es ");
                info.append(etAR.getInformacionCompleta());
                
                traza.error("FRACC.NOT", metodo, info.toString(), et);
            }
        }
        finally
        {
            // The connection is released on every path, including after a failed rollback.
            liberarConexion(conexion);
        }
    }
    
    /**
     * Borra los datos de una notificación diferida. Se utiliza cuando al incluir
     * una nueva notificación a diferir, la notificación se ha almacenado en la base de datos,
     * y posteriormente podría haber ocurrido a continuación, un error en la planificación de las
     * tareas planificadas a diferir.<br/><br/>
     * 
     * @param idNotificacion identificador de la notificación recién insertada
     */
    public void borrarDatosNotificacionDiferida(int idNotificacion)
    {
        // The message is only logged if a rollback fails.
        StringBuffer info = new StringBuffer("Se produjo un problema al tratar de borrar los datos de una notificaci\u00f3n. ");
        info.append("El borrado de la notificaci\u00f3n ha sido necesario por que al intentar crear una notificaci\u00f3n diferida ");
        info.append("fall\u00f3 la planificaci\u00f3n de la tarea encargada del env\u00edo de la misma. ");
        info.append("Es posible que haya incosistencia en los datos que no pudieron ser borrados.");
        
        Connection conexion = null;
        try
        {
            // Transaction first and then the connection, as in borrarDatosNotificacionYAviso.
            iniciarTransaccionLocal();
            conexion = getConexion();
            
            // Only the general state history and the TBNOTF row are deleted, history first.
            // Receptors, user links, per-user states and notices are left as they are.
            borrarEstadosNotificacion(idNotificacion, conexion);
            borrarNotificacion(idNotificacion, conexion);
            
            // Both deletes are committed together.
            commitTransaccionLocal();
        }
        catch (ExcepcionTecnicaJNDI etJNDI)
        {
            // Same recovery as the other cleanup method: roll back, return normally, and trace
            // only a failed rollback.
            try
            {
                rollbackTransaccionLocal();
            }
            catch (ExcepcionTecnica et)
            {
                info.append(" Se produjo otro error al hacer el rollback necesario tras la excepción capturada. ");
                info.append("La excepción ocurrida al hacer el rollback fue ");
                info.append(etJNDI.getNombreClaseExcepcion()).append(" y su información asociada es ");
                info.append(etJNDI.getInformacionCompleta());
                
                traza.error("FRACC.NOT", "borrarDatosNotificacionDiferida()", info.toString(), et);
            }
            
        }
        catch (ExcepcionTecnicaBDR etBDR)
        {
            try
            {
                // SQL failures are rolled back the same way.
                rollbackTransaccionLocal();
            }
            catch (ExcepcionTecnica et)
            {
                info.append(" Se produjo otro error al hacer el rollback necesario tras la excepción capturada. ");
                info.append("La excepción ocurrida al hacer el rollback fue ");
                info.append(etBDR.getNombreClaseExcepcion()).append(" y su información asociada es ");
                info.append(etBDR.getInformacionCompleta());
                
                traza.error("FRACC.NOT", "borrarDatosNotificacionDiferida()", info.toString(), et);
            }
        }
        catch (ExcepcionTecnicaAccesoRecursos etAR)
        {
            try
            {
                // Resource access failures are rolled back the same way.
                rollbackTransaccionLocal();
            }
            catch (ExcepcionTecnica et)
            {
                info.append(" Se produjo otro error al hacer el rollback necesario tras la excepción capturada. ");
                info.append("La excepción ocurrida al hacer el rollback fue ");
                info.append(etAR.getNombreClaseExcepcion()).append(" y su información asociada es ");
                info.append(etAR.getInformacionCompleta());
                
                traza.error("FRACC.NOT", "borrarDatosNotificacionDiferida()", info.toString(), et);
            }
        }
        finally
        {
            // The connection is released on every path.
            liberarConexion(conexion);
        }
    }
    
    /**
     * Borra los datos de los cambios de estados de una notificación.
     * 
     * @param idNotificacion identificador de la notificación a borrar
     * @param conexion conexión a base de datos en la cual se ejecuta
     * 
     * @throws ExcepcionTecnicaBDR si ocurre cualquier error de SQL al eliminar los datos.
     * @throws ExcepcionTecnicaJNDI si ocurre cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    private void borrarEstadosNotificacion(int idNotificacion, Connection conexion)
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        PreparedStatement sentencia = null;

        try
        {
            // Runs on the caller's connection inside its transaction; only the statement is
            // released here.
            sentencia = getPreparedStatement(conexion, SENTENCIA_DELETE_ESTADOS_NOTIFICACION);
            
            sentencia.setLong(1, new Integer(idNotificacion).longValue());

            // Deletes every general state row of the notification. The affected row count is
            // ignored, so deleting nothing is not an error.
            sentencia.executeUpdate();
        }
        catch (SQLException sqlEx)
        {
            final String atributos[] = { SENTENCIA_DELETE_ESTADOS_NOTIFICACION };
            final Object args[] = { new Integer(idNotificacion), conexion};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_DELETE_ESTADOS_NOTIFICACION);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            // Thrown as ExcepcionTecnicaBDR, which the cleanup methods catch in order to roll
            // back.
            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "borrarEstadosNotificacion()", args,
                    sqlEx, info.toString()));
        }
        finally
        {
            liberarPreparedStatement(sentencia);
        }
    }
    
    /**
     * Borra los datos asociados a una notificación.
     * 
     * @param idNotificacion identificador de la notificación a borrar
     * @param conexion conexión a base de datos en la cual se ejecuta
     * 
     * @throws ExcepcionTecnicaBDR si ocurre cualquier error de SQL al eliminar los datos.
     * @throws ExcepcionTecnicaJNDI si ocurre cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    private void borrarNotificacion(int idNotificacion, Connection conexion)
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        PreparedStatement sentencia = null;

        try
        {
            // Runs on the caller's connection. Its callers call it after the dependent tables have
            // been cleared.
            sentencia = getPreparedStatement(conexion, SENTENCIA_DELETE_NOTIFICACION);
            
            sentencia.setLong(1, new Integer(idNotificacion).longValue());

            // Deletes the single TBNOTF row, if present; a missing row is not an error.
            sentencia.executeUpdate();
        }
        catch (SQLException sqlEx)
        {
            final String atributos[] = { SENTENCIA_DELETE_NOTIFICACION };
            final Object args[] = { new Integer(idNotificacion), conexion};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_DELETE_NOTIFICACION);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            // Thrown as ExcepcionTecnicaBDR for the caller's rollback.
            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "borrarNotificacion()", args,
                    sqlEx, info.toString()));
        }
        finally
        {
            liberarPreparedStatement(sentencia);
        }
    }
    
    /**
     * Borra los datos que asocian una notificación y los usuarios a los que ha sido dirigida.
     * 
     * @param idNotificacion identificador de la notificación a borrar
     * @param conexion conexión a base de datos en la cual se ejecuta
     * 
     * @throws ExcepcionTecnicaBDR si ocurre cualquier error de SQL al eliminar los datos.
     * @throws ExcepcionTecnicaJNDI si ocurre cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    private void borrarNotificacionAUsuarios(int idNotificacion, Connection conexion)
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        PreparedStatement sentencia = null;

        try
        {
            // Runs on the caller's connection; only the statement is released here.
            sentencia = getPreparedStatement(conexion, SENTENCIA_DELETE_NOTIFICACION_A_USUARIOS);
            
            sentencia.setLong(1, new Integer(idNotificacion).longValue());

            // Removes every user link of the notification, together with any NUMAVISOS counters on
            // those rows.
            sentencia.executeUpdate();
        }
        catch (SQLException sqlEx)
        {
            final String atributos[] = { SENTENCIA_DELETE_NOTIFICACION_A_USUARIOS };
            final Object args[] = { new Integer(idNotificacion), conexion};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_DELETE_NOTIFICACION_A_USUARIOS);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            // Thrown as ExcepcionTecnicaBDR for the caller's rollback.
            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "borrarNotificacionAUsuarios()", args,
                    sqlEx, info.toString()));
        }
        finally
        {
            liberarPreparedStatement(sentencia);
        }
    }
    
    /**
     * Borra los receptores de una notificación.
     * 
     * @param idNotificacion identificador de la notificación a borrar
     * @param conexion conexión a base de datos en la cual se ejecuta
     * 
     * @throws ExcepcionTecnicaBDR si ocurre cualquier error de SQL al eliminar los datos.
     * @throws ExcepcionTecnicaJNDI si ocurre cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    private void borrarReceptoresNotificacion(int idNotificacion, Connection conexion)
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        PreparedStatement sentencia = null;

        try
        {
            // Runs on the caller's connection; only the statement is released here.
            sentencia = getPreparedStatement(conexion, SENTENCIA_DELETE_RECEPTORES_NOTIFICACION);
            
            sentencia.setLong(1, new Integer(idNotificacion).longValue());

            // Removes all receptor rows, users and lists alike; zero rows is not an error.
            sentencia.executeUpdate();
        }
        catch (SQLException sqlEx)
        {
            final String atributos[] = { SENTENCIA_DELETE_RECEPTORES_NOTIFICACION };
            final Object args[] = { new Integer(idNotificacion), conexion};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_DELETE_RECEPTORES_NOTIFICACION);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            // Thrown as ExcepcionTecnicaBDR for the caller's rollback.
            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atributos, ESTA_CLASE, "borrarReceptoresNotificacion()", args,
                    sqlEx, info.toString()));
        }
        finally
        {
            liberarPreparedStatement(sentencia);
        }
    }
    
    /**
     * Borra los datos asociados a los cambios de estados de una notificación para usuarios.
     * 
     * @param idNotificacion identificador de la notificación a borrar
     * @param conexion conexión a base de datos en la cual se ejecuta
     * 
     * @throws ExcepcionTecnicaBDR si ocurre cualquier error de SQL al eliminar los datos.
     * @throws ExcepcionTecnicaJNDI si ocurre cualquier error al acceder al nombre JNDI
     * @throws ExcepcionTecnicaAccesoRecursos si hay algún error al usar el ClassLoader para dar
     *         acceso a clases que no son directamente conocidas
     */
    private void borrarEstadosNotificacionAUsuarios(int idNotificacion, Connection conexion)
        throws ExcepcionTecnicaBDR, ExcepcionTecnicaJNDI, ExcepcionTecnicaAccesoRecursos
    {
        PreparedStatement sentencia = null;

        try
        {
            // Runs on the caller's connection; only the statement is released here.
            sentencia = getPreparedStatement(conexion, SENTENCIA_DELETE_ESTADOS_NOTIFICACION_A_USUARIOS);
            
            sentencia.setLong(1, new Integer(idNotificacion).longValue());

            // Removes the per-user state history of every user of the notification.
            sentencia.executeUpdate();
        }
        catch (SQLException sqlEx)
        {
            final String atribs[] = { SENTENCIA_DELETE_ESTADOS_NOTIFICACION_A_USUARIOS };
            final Object args[] = { new Integer(idNotificacion), conexion};
            StringBuffer info = new StringBuffer("No se pudo ejecutar la sentencia <");
            info.append(SENTENCIA_DELETE_ESTADOS_NOTIFICACION_A_USUARIOS);
            info.append("> en la base de datos accedida desde el datasource ");
            info.append(getLocationDataSource());

            // Thrown as ExcepcionTecnicaBDR for the caller's rollback.
            throw (new ExcepcionTecnicaBDR("FRACC.DAO.TEC.017", atribs, ESTA_CLASE, "borrarEstadosNotificacionAUsuarios()", args,
                    sqlEx, info.toString()));
        }
        finally
        {
            liberarPreparedStatement(sentencia);
        }
    }
}
