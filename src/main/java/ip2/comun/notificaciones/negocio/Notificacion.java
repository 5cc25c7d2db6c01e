package ip2.comun.notificaciones.negocio;

import ip2.comun.avisos.negocio.Aviso;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.notificaciones.negocio.utilidades.Constantes;
import ip2.comun.trazas.negocio.Traza;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>Esta clase representa un objeto notificación, la entidad básica del framework
 * de notificaciones de la plataforma.</p>
 */
public class Notificacion implements Constantes {


    /**
     * <p>Traza utilizada por esta clase.</p>
     */
    private Traza traza = new Traza(Notificacion.class);


    /**
     * <p>Esta constante representa el nombre de esta clase.</p>
     */
    private static final String ESTA_CLASE = Notificacion.class.getName();


    /**
     * <p>El identificador de esta notificación.</p>
     */
    private int identificador;


    /**
     * <p>El asunto de la notificación.</p>
     */
    private String asunto = "";


    /**
     * <p>El detalle de la notificación, es decir, información específica que se
     * puede adjuntar a cada notificación.</p>
     */
    private Object detalle = new String("");


    /**
     * <p>El tipo de notificación.</p>
     */
    private String tipo;


    /**
     * <p>Contiene la fecha en la que esta notificación caduca.</p>
     */
    private Date fechaCaducidad;


    /**
     * <p>Indica la cantidad de antelación en milisegundos con la que el usuario ha de
     * visualizar un aviso de caducidad en el sistema.</p>
     */
    private long antelacionAvisoCaducidad = 0;


    /**
     * <p>Indica el módulo emisor de la notificación, que es el módulo que ha provocado
     * su creación.</p>
     */
    private String moduloEmisor = "";


    /**
     * <p>Indica información relativa al módulo emisor de la notificación.</p>
     */
    private String infoModuloEmisor = "";


    /**
     * <p>Indica si esta notificación necesita respuesta por parte del usuario o
     * no.</p>
     */
    private boolean conRespuestaDelUsuario = false;


    /**
     * <p>Indica el aviso asignado a esta notificación, es decir, el mensaje a cerca de
     * la llegada de la notificación en sí.</p>
     */
    private Aviso aviso;


    /**
     * <p>Indica el listener de notificaciones al que hay que informar cuando cambia el
     * estado de la notificación.</p>
     */
    private ListenerNotificacion listener = null;


    /**
     * <p>Indica el número de veces que se ha producido una llamada para el reenvío de la notificación.</p>
     */
    private int numeroReenvios = 0;


    /**
     * <p>Indica el estado actual de la Notificacion.</p>
     */
    private EstadoNotificacion estadoActual;


    /**
     * <p>Constructor privado para evitar que se cree una notificación por medio del constructor por
     * defecto (sin argumentos).</p>
     */
    private Notificacion() {}


    /**
     * <p>Constructor que crea un objeto Notificacion especificando todos sus datos.</p>
     * <p style="color:orange">Todo lo referente al asunto y el detalle de la notificación
     * el en modo expreso, es decir, se le indica el asunto y el detalle concreto.</p>
     * &nbsp;
     * @param identificador El identificador de esta notificación.
     * @param asunto El asunto de la notificación.
     * @param detalle El detalle de la notificación, es decir, información específica que se
     *                puede adjuntar a cada notificación.
     * @param tipo El tipo de notificación.
     * @param fechaCaducidad La fecha en la que esta notificación caduca.
     * @param antelacionAvisoCaducidad La cantidad de antelación en milisegundos con la que
     *                                 el usuario ha de visualizar un aviso de caducidad en el
     *                                 sistema.
     * @param moduloEmisor El módulo emisor de la notificación, que es el módulo que ha
     *                     provocado su creación.
     * @param infoModuloEmisor Información relativa al módulo emisor de la notificación.
     * @param conRespuestaDelUsuario Si esta notificación necesita respuesta por parte del
     *                               usuario o no.
     * @param aviso El aviso asignado a esta notificación, es decir, el mensaje a cerca de la
     *              llegada de la notificación en sí.
     * @param listener El listener de notificaciones al que hay que informar cuando cambia el
     *                 estado de la notificación.
     * @exception ExcepcionFuncional Si el aviso tiene una fecha límite de aparición posterior
     *                               a la fecha de caducidad.
     */
    public Notificacion(int identificador,
                        String asunto,
                        Object detalle,
                        String tipo,
                        Date fechaCaducidad,
                        long antelacionAvisoCaducidad,
                        String moduloEmisor,
                        String infoModuloEmisor,
                        boolean conRespuestaDelUsuario,
                        Aviso aviso,
                        ListenerNotificacion listener) throws ExcepcionFuncional {

        // Valida las posibles entradas nulas para este constructor.
        validarNulos(new Object[] {asunto,
                                   detalle,
                                   tipo,
                                   fechaCaducidad,
                                   moduloEmisor,
                                   infoModuloEmisor,
                                   aviso,
                                   listener}, "Notificacion()", true);

        // Valida la congruencia entre la fecha de caducidad de la notificación con sus avisos.
        Object[] args = {new Integer(identificador),
                         asunto,
                         detalle,
                         tipo,
                         fechaCaducidad,
                         new Long(antelacionAvisoCaducidad),
                         moduloEmisor,
                         infoModuloEmisor,
                         new Boolean(conRespuestaDelUsuario),
                         aviso,
                         listener};
        // Runs after validarNulos, so aviso and fechaCaducidad are non-null when the limit date is
        // compared. The args array only travels into the exception as context. Since this runs
        // before any setter, a rejected call throws before any field is assigned.
        validarCongruenciaFechasCaducidad(aviso, fechaCaducidad, args, "new Notificacion()");

        this.setIdentificador(identificador);
        this.setAsunto(asunto);
        this.setDetalle(detalle);
        this.setTipo(tipo);
        this.setFechaCaducidad(fechaCaducidad);
        this.setAntelacionAvisoCaducidad(antelacionAvisoCaducidad);
        this.setModuloEmisor(moduloEmisor);
        this.setInfoModuloEmisor(infoModuloEmisor);
        this.setConRespuestaDelUsuario(conRespuestaDelUsuario);
        this.setAviso(aviso);
        this.setListener(listener);
        // The field already starts at 0. All constructors still set it, so a new notification
        // never reports resends.
        this.setNumeroReenvios(0);
    }


    /**
     * <p>Constructor que crea un objeto Notificacion especificando todos sus datos,
     * pudiendo expresar la cantidad de previo aviso que se desea enviar al
     * usuario, no como milisegundos, sino en días.</p>
     * &nbsp;
     * @param identificador El identificador de esta notificación.
     * @param asunto El asunto de la notificación.
     * @param detalle El detalle de la notificación, es decir, información específica que se
     *                puede adjuntar a cada notificación.
     * @param tipo El tipo de notificación.
     * @param fechaCaducidad La fecha en la que esta notificación caduca.
     * @param diasAntelacionAvisoCaducidad La cantidad de antelación en días con la que el usuario
     *                                     ha de visualizar un aviso de caducidad en el sistema.
     * @param moduloEmisor El módulo emisor de la notificación, que es el módulo que ha
     *                     provocado su creación.
     * @param infoModuloEmisor Información relativa al módulo emisor de la notificación.
     * @param conRespuestaDelUsuario Si esta notificación necesita respuesta por parte del
     *                               usuario o no.
     * @param aviso El aviso asignado a esta notificación, es decir, el mensaje a cerca de la
     *              llegada de la notificación en sí.
     * @param listener El listener de notificaciones al que hay que informar cuando cambia el
     *                 estado de la notificación.
     * @exception ExcepcionFuncional Si el aviso tiene una fecha límite de aparición posterior
     *                               a la fecha de caducidad.
     */
    public Notificacion(int identificador,
                        String asunto,
                        Object detalle,
                        String tipo,
                        Date fechaCaducidad,
                        int diasAntelacionAvisoCaducidad,
                        String moduloEmisor,
                        String infoModuloEmisor,
                        boolean conRespuestaDelUsuario,
                        Aviso aviso,
                        ListenerNotificacion listener) throws ExcepcionFuncional {

        // The int type of the advance is what selects this constructor over the milliseconds one:
        // a literal 5 means five days here, while 5L goes to the long constructor and means five
        // milliseconds. One day is 24 * 60 * 60 * 1000 = 86,400,000 ms, so 3 days become
        // 259,200,000 ms.
        this(identificador,
             asunto,
             detalle,
             tipo,
             fechaCaducidad,
             diasAntelacionAvisoCaducidad * 24L * 60 * 60 * 1000,
             moduloEmisor,
             infoModuloEmisor,
             conRespuestaDelUsuario,
             aviso,
             listener);
    }


    /**
     * <p>Constructor que crea un objeto Notificacion especificando todos sus datos
     * salvo el identificador, que se genera automáticamente.</p>
     * <p style="color:orange">Todo lo referente al asunto y el detalle de la notificación
     * el en modo expreso, es decir, se le indica el asunto y el detalle concreto.</p>
     * &nbsp;
     * @param asunto El asunto de la notificación.
     * @param detalle El detalle de la notificación, es decir, información específica que se
     *                puede adjuntar a cada notificación.
     * @param tipo El tipo de notificación.
     * @param fechaCaducidad La fecha en la que esta notificación caduca.
     * @param antelacionAvisoCaducidad La cantidad de antelación en milisegundos con la que
     *                                 el usuario ha de visualizar un aviso de caducidad en el
     *                                 sistema.
     * @param moduloEmisor El módulo emisor de la notificación, que es el módulo que ha
     *                     provocado su creación.
     * @param infoModuloEmisor Información relativa al módulo emisor de la notificación.
     * @param conRespuestaDelUsuario Si esta notificación necesita respuesta por parte del
     *                               usuario o no.
     * @param aviso El aviso asignado a esta notificación, es decir, el mensaje a cerca de la
     *              llegada de la notificación en sí.
     * @param listener El listener de notificaciones al que hay que informar cuando cambia el
     *                 estado de la notificación.
     * @exception ExcepcionFuncional Si el aviso tiene una fecha límite de aparición posterior
     *                               a la fecha de caducidad.
     */
    public Notificacion(String asunto,
                        String detalle,
                        String tipo,
                        Date fechaCaducidad,
                        long antelacionAvisoCaducidad,
                        String moduloEmisor,
                        String infoModuloEmisor,
                        boolean conRespuestaDelUsuario,
                        Aviso aviso,
                        ListenerNotificacion listener) throws ExcepcionFuncional {

        // Valida las posibles entradas nulas para este constructor.
        validarNulos(new Object[] {asunto,
                                   detalle,
                                   tipo,
                                   fechaCaducidad,
                                   moduloEmisor,
                                   infoModuloEmisor,
                                   aviso,
                                   listener}, "Notificacion()", true);

        // Valida la congruencia entre la fecha de caducidad de la notificación con sus avisos.
        Object[] args = {asunto,
                         detalle,
                         tipo,
                         fechaCaducidad,
                         new Long(antelacionAvisoCaducidad),
                         moduloEmisor,
                         infoModuloEmisor,
                         new Boolean(conRespuestaDelUsuario),
                         aviso,
                         listener};
        validarCongruenciaFechasCaducidad(aviso, fechaCaducidad, args, "new Notificacion()");

        // A fresh identifier is generated for each notification. See getIdentificadorUnico for its
        // form.
        this.setIdentificador(Notificacion.getIdentificadorUnico());
        this.setAsunto(asunto);
        this.setDetalle(detalle);
        this.setTipo(tipo);
        this.setFechaCaducidad(fechaCaducidad);
        this.setAntelacionAvisoCaducidad(antelacionAvisoCaducidad);
        this.setModuloEmisor(moduloEmisor);
        this.setInfoModuloEmisor(infoModuloEmisor);
        this.setConRespuestaDelUsuario(conRespuestaDelUsuario);
        this.setAviso(aviso);
        this.setListener(listener);
        this.setNumeroReenvios(0);
    }


    /**
     * <p>Constructor que crea un objeto Notificacion especificando todos sus datos
     * salvo el identificador, que se genera automáticamente, pudiendo expresar la
     * cantidad de previo aviso que se desea enviar al usuario, no como milisegundos,
     * sino en días.</p>
     * &nbsp;
     * @param asunto El asunto de la notificación.
     * @param detalle El detalle de la notificación, es decir, información específica que se
     *                puede adjuntar a cada notificación.
     * @param tipo El tipo de notificación.
     * @param fechaCaducidad La fecha en la que esta notificación caduca.
     * @param diasAntelacionAvisoCaducidad La cantidad de antelación en días con la que el usuario
     *                                     ha de visualizar un aviso de caducidad en el sistema.
     * @param moduloEmisor El módulo emisor de la notificación, que es el módulo que ha
     *                     provocado su creación.
     * @param infoModuloEmisor Información relativa al módulo emisor de la notificación.
     * @param conRespuestaDelUsuario Si esta notificación necesita respuesta por parte del
     *                               usuario o no.
     * @param aviso El aviso asignado a esta notificación, es decir, el mensaje a cerca de la
     *              llegada de la notificación en sí.
     * @param listener El listener de notificaciones al que hay que informar cuando cambia el
     *                 estado de la notificación.
     * @exception ExcepcionFuncional Si el aviso tiene una fecha límite de aparición posterior
     *                               a la fecha de caducidad.
     */
    public Notificacion(String asunto,
                        String detalle,
                        String tipo,
                        Date fechaCaducidad,
                        int diasAntelacionAvisoCaducidad,
                        String moduloEmisor,
                        String infoModuloEmisor,
                        boolean conRespuestaDelUsuario,
                        Aviso aviso,
                        ListenerNotificacion listener) throws ExcepcionFuncional {

        // Same conversion as the days constructor with an identifier: 2 days become 172,800,000
        // ms. An int advance resolves to this constructor and a long one to the milliseconds
        // constructor, so the argument's type decides the unit.
        this(asunto,
             detalle,
             tipo,
             fechaCaducidad,
             diasAntelacionAvisoCaducidad * 24L * 60 * 60 * 1000,
             moduloEmisor,
             infoModuloEmisor,
             conRespuestaDelUsuario,
             aviso,
             listener);
    }


    /**
     * <p>Constructor que crea un objeto Notificacion que no caduca. El identificador
     * se genera automáticamente y la antelación del aviso de caducidad es "0".</p>
     * <p style="color:orange">Todo lo referente al asunto y el detalle de la notificación
     * el en modo expreso, es decir, se le indica el asunto y el detalle concreto.</p>
     * &nbsp;
     * @param asunto EL asunto de la notificación.
     * @param detalle El detalle de la notificación, es decir, información específica que se
     *                puede adjuntar a cada notificación.
     * @param tipo El tipo de notificación.
     * @param moduloEmisor El módulo emisor de la notificación, que es el módulo que ha
     *                     provocado su creación.
     * @param infoModuloEmisor Información relativa al módulo emisor de la notificación.
     * @param conRespuestaDelUsuario Si esta notificación necesita respuesta por parte del
     *                               usuario o no.
     * @param aviso El aviso asignado a esta notificación, es decir, el mensaje a cerca de la
     *              llegada de la notificación en sí.
     * @param listener El listener de notificaciones al que hay que informar cuando cambia el
     *                 estado de la notificación.
     */
    public Notificacion(String asunto,
                        String detalle,
                        String tipo,
                        String moduloEmisor,
                        String infoModuloEmisor,
                        boolean conRespuestaDelUsuario,
                        Aviso aviso,
                        ListenerNotificacion listener) {

        // Valida las posibles entradas nulas para este constructor.
        validarNulos(new Object[] {asunto,
                                   detalle,
                                   tipo,
                                   moduloEmisor,
                                   infoModuloEmisor,
                                   aviso,
                                   listener}, "Notificacion()", true);

        // This constructor takes no expiry date, so fechaCaducidad stays null and no congruence
        // check is made. The aviso's limit date is not compared with anything.
        this.setIdentificador(Notificacion.getIdentificadorUnico());
        this.setAsunto(asunto);
        this.setDetalle(detalle);
        this.setTipo(tipo);
        this.setModuloEmisor(moduloEmisor);
        this.setInfoModuloEmisor(infoModuloEmisor);
        this.setConRespuestaDelUsuario(conRespuestaDelUsuario);
        this.setAviso(aviso);
        this.setListener(listener);
        // Set explicitly to 0, because there is no expiry date to count an advance from.
        this.setAntelacionAvisoCaducidad(0);
        this.setNumeroReenvios(0);
    }


    /**
     * <p>Constructor que crea un objeto Notificacion que no caduca, indicando su
     * identificador, asunto, detalle, tipo, si necesita respuesta del usuario y el
     * aviso que va a recibir el usuario con la aparición de esta notificación en su
     * buzón. El número de reenvíos se inicia a "0".</p>
     * <p style="color:orange">Todo lo referente al asunto y el detalle de la notificación
     * el en modo expreso, es decir, se le indica el asunto y el detalle concreto.</p>
     * &nbsp;
     * @param identificador El identificador de esta notificación.
     * @param asunto El asunto de la notificación.
     * @param detalle El detalle de la notificación.
     * @param tipo El tipo de notificación.
     * @param conRespuestaDelUsuario Si esta notificación necesita respuesta por parte del
     *                               usuario o no.
     * @param aviso El aviso asignado a esta notificación, es decir, el mensaje a cerca de la
     *              llegada de la notificación en sí.
     */
    public Notificacion(int identificador,
                        String asunto,
                        String detalle,
                        String tipo,
                        boolean conRespuestaDelUsuario,
                        Aviso aviso) {

        // Valida las posibles entradas nulas para este constructor.
        validarNulos(new Object[] {asunto,
                                   detalle,
                                   tipo,
                                   aviso}, "Notificacion()", true);

        // Conserva los demás valores por defecto.
        this.setIdentificador(identificador);
        // The listener stays null, moduloEmisor and infoModuloEmisor stay empty, and
        // fechaCaducidad stays null, so this notification never expires and has no one to inform
        // of state changes.
        this.setAsunto(asunto);
        this.setDetalle(detalle);
        this.setTipo(tipo);
        this.setConRespuestaDelUsuario(conRespuestaDelUsuario);
        this.setAviso(aviso);
        this.setNumeroReenvios(0);
    }


    /**
     * <p>Constructor que crea un objeto Notificacion sin necesidad de proveerle el
     * "módulo emisor", el "listener", la "fecha de caducidad" ni el aviso. Este
     * constructor crea los siguientes valores por defecto:</p>
     * <ol>
     *      <li>Identificador generado automáticamente.</li>
     *      <li>Módulo emisor "vacío".</li>
     *      <li>Sin listener.</li>
     *      <li>Número de reenvíos a "0".</li>
     *      <li>Sin fecha de caducidad -> Nunca caduca.</li>
     *      <li>Aviso por defecto.</li>
     * </ol>
     * <p style="color:orange">Todo lo referente al asunto y el detalle de la notificación
     * el en modo expreso, es decir, se le indica el asunto y el detalle concreto.</p>
     * &nbsp;
     * @param asunto El asunto de la notificación.
     * @param detalle El detalle de la notificación.
     * @param tipo El tipo de notificación.
     * @param conRespuestaDelUsuario Si esta notificación necesita respuesta por parte del
     *                               usuario o no.
     */
    public Notificacion(String asunto, String detalle, String tipo, boolean conRespuestaDelUsuario) {

        // Valida las posibles entradas nulas para este constructor.
        validarNulos(new Object[] {asunto,
                                   detalle,
                                   tipo}, "Notificacion()", true);

        // Conserva los demás valores por defecto.
        this.setIdentificador(Notificacion.getIdentificadorUnico());
        // The identifier is generated. The listener stays null, the emitter fields stay empty and
        // the expiry date stays null.
        this.setAsunto(asunto);
        this.setDetalle(detalle);
        this.setTipo(tipo);
        this.setConRespuestaDelUsuario(conRespuestaDelUsuario);
        // Only the aviso is filled with a default here. The listener is left unset.
        this.setAviso(Notificacion.crearAvisoPorDefecto());
        this.setNumeroReenvios(0);
    }


    /**
     * <p>Constructor que crea un objeto Notificacion especificando todos sus datos,
     * pudiendo expresar la cantidad de previo aviso que se desea enviar al
     * usuario en milisegundos y utilizando el aviso por defecto.</p>
     * <p style="color:orange">Todo lo referente al asunto y el detalle de la notificación
     * el en modo expreso, es decir, se le indica el asunto y el detalle concreto.</p>
     * &nbsp;
     * @param identificador El identificador de esta notificación.
     * @param asunto El asunto de la notificación.
     * @param detalle El detalle de la notificación, es decir, información específica que se
     *                puede adjuntar a cada notificación.
     * @param tipo El tipo de notificación.
     * @param fechaCaducidad La fecha en la que esta notificación caduca.
     * @param antelacionAvisoCaducidad La cantidad de antelación en milisegundos con la que
     *                                 el usuario ha de visualizar un aviso de caducidad en el
     *                                 sistema.
     * @param moduloEmisor El módulo emisor de la notificación, que es el módulo que ha
     *                     provocado su creación.
     * @param infoModuloEmisor Información relativa al módulo emisor de la notificación.
     * @param conRespuestaDelUsuario Si esta notificación necesita respuesta por parte del
     *                               usuario o no.
     * @param listener El listener de notificaciones al que hay que informar cuando cambia el
     *                 estado de la notificación.
     * @exception ExcepcionFuncional Si el aviso tiene una fecha límite de aparición posterior
     *                               a la fecha de caducidad.
     */
    public Notificacion(int identificador,
                        String asunto,
                        Object detalle,
                        String tipo,
                        Date fechaCaducidad,
                        long antelacionAvisoCaducidad,
                        String moduloEmisor,
                        String infoModuloEmisor,
                        boolean conRespuestaDelUsuario,
                        ListenerNotificacion listener) throws ExcepcionFuncional {

        // antelacionAvisoCaducidad is a long here, so this delegates to the milliseconds
        // constructor. The default aviso goes through the same null and date checks as an explicit
        // one.
        this(identificador,
             asunto,
             detalle,
             tipo,
             fechaCaducidad,
             antelacionAvisoCaducidad,
             moduloEmisor,
             infoModuloEmisor,
             conRespuestaDelUsuario,
             Notificacion.crearAvisoPorDefecto(),
             listener);
    }


    /**
     * <p>Constructor que crea un objeto Notificacion especificando todos sus datos,
     * pudiendo expresar la cantidad de previo aviso que se desea enviar al
     * usuario en días y utilizando el aviso por defecto.</p>
     * <p style="color:orange">Todo lo referente al asunto y el detalle de la notificación
     * el en modo expreso, es decir, se le indica el asunto y el detalle concreto.</p>
     * &nbsp;
     * @param identificador El identificador de esta notificación.
     * @param asunto El asunto de la notificación.
     * @param detalle El detalle de la notificación, es decir, información específica que se
     *                puede adjuntar a cada notificación.
     * @param tipo El tipo de notificación.
     * @param fechaCaducidad La fecha en la que esta notificación caduca.
     * @param diasAntelacionAvisoCaducidad La cantidad de antelación en días con la que el usuario
     *                                     ha de visualizar un aviso de caducidad en el sistema.
     * @param moduloEmisor El módulo emisor de la notificación, que es el módulo que ha
     *                     provocado su creación.
     * @param infoModuloEmisor Información relativa al módulo emisor de la notificación.
     * @param conRespuestaDelUsuario Si esta notificación necesita respuesta por parte del
     *                               usuario o no.
     * @param listener El listener de notificaciones al que hay que informar cuando cambia el
     *                 estado de la notificación.
     * @exception ExcepcionFuncional Si el aviso tiene una fecha límite de aparición posterior
     *                               a la fecha de caducidad.
     */
    public Notificacion(int identificador,
                        String asunto,
                        Object detalle,
                        String tipo,
                        Date fechaCaducidad,
                        int diasAntelacionAvisoCaducidad,
                        String moduloEmisor,
                        String infoModuloEmisor,
                        boolean conRespuestaDelUsuario,
                        ListenerNotificacion listener) throws ExcepcionFuncional {

        // The advance is an int here, so this call resolves to the days constructor, which
        // converts it to milliseconds before any validation runs.
        this(identificador,
             asunto,
             detalle,
             tipo,
             fechaCaducidad,
             diasAntelacionAvisoCaducidad,
             moduloEmisor,
             infoModuloEmisor,
             conRespuestaDelUsuario,
             Notificacion.crearAvisoPorDefecto(),
             listener);
    }


    /**
     * <p>Constructor que crea un objeto Notificacion con identificador generado
     * automáticamente, antelación del aviso de caducidad en milisegundos y un aviso
     * por defecto.</p>
     * <p style="color:orange">Todo lo referente al asunto y el detalle de la notificación
     * el en modo expreso, es decir, se le indica el asunto y el detalle concreto.</p>
     * &nbsp;
     * @param asunto El asunto de la notificación.
     * @param detalle El detalle de la notificación, es decir, información específica que se
     *                puede adjuntar a cada notificación.
     * @param tipo El tipo de notificación.
     * @param fechaCaducidad La fecha en la que esta notificación caduca.
     * @param antelacionAvisoCaducidad La cantidad de antelación en milisegundos con la que
     *                                 el usuario ha de visualizar un aviso de caducidad en el
     *                                 sistema.
     * @param moduloEmisor El módulo emisor de la notificación, que es el módulo que ha
     *                     provocado su creación.
     * @param infoModuloEmisor Información relativa al módulo emisor de la notificación.
     * @param conRespuestaDelUsuario Si esta notificación necesita respuesta por parte del
     *                               usuario o no.
     * @param listener El listener de notificaciones al que hay que informar cuando cambia el
     *                 estado de la notificación.
     * @exception ExcepcionFuncional Si el aviso tiene una fecha límite de aparición posterior
     *                               a la fecha de caducidad.
     */
    public Notificacion(String asunto,
                        String detalle,
                        String tipo,
                        Date fechaCaducidad,
                        long antelacionAvisoCaducidad,
                        String moduloEmisor,
                        String infoModuloEmisor,
                        boolean conRespuestaDelUsuario,
                        ListenerNotificacion listener) throws ExcepcionFuncional {

        // The long advance resolves this call to the milliseconds constructor that generates the
        // identifier. The default aviso is checked like an explicit one.
        this(asunto,
             detalle,
             tipo,
             fechaCaducidad,
             antelacionAvisoCaducidad,
             moduloEmisor,
             infoModuloEmisor,
             conRespuestaDelUsuario,
             Notificacion.crearAvisoPorDefecto(),
             listener);
    }


    /**
     * <p>Constructor que crea un objeto Notificacion con identificador generado
     * automáticamente, antelación del aviso de caducidad en días y un aviso
     * por defecto.</p>
     * <p style="color:orange">Todo lo referente al asunto y el detalle de la notificación
     * el en modo expreso, es decir, se le indica el asunto y el detalle concreto.</p>
     * &nbsp;
     * @param asunto El asunto de la notificación.
     * @param detalle El detalle de la notificación, es decir, información específica que se
     *                puede adjuntar a cada notificación.
     * @param tipo El tipo de notificación.
     * @param fechaCaducidad La fecha en la que esta notificación caduca.
     * @param diasAntelacionAvisoCaducidad La cantidad de antelación en días con la que el usuario
     *                                     ha de visualizar un aviso de caducidad en el sistema.
     * @param moduloEmisor El módulo emisor de la notificación, que es el módulo que ha
     *                     provocado su creación.
     * @param infoModuloEmisor Información relativa al módulo emisor de la notificación.
     * @param conRespuestaDelUsuario Si esta notificación necesita respuesta por parte del
     *                               usuario o no.
     * @param listener El listener de notificaciones al que hay que informar cuando cambia el
     *                 estado de la notificación.
     * @exception ExcepcionFuncional Si el aviso tiene una fecha límite de aparición posterior
     *                               a la fecha de caducidad.
     */
    public Notificacion(String asunto,
                        String detalle,
                        String tipo,
                        Date fechaCaducidad,
                        int diasAntelacionAvisoCaducidad,
                        String moduloEmisor,
                        String infoModuloEmisor,
                        boolean conRespuestaDelUsuario,
                        ListenerNotificacion listener) throws ExcepcionFuncional {

        // The int advance resolves this call to the days constructor without identifier, which
        // converts to milliseconds and then generates the identifier.
        this(asunto,
             detalle,
             tipo,
             fechaCaducidad,
             diasAntelacionAvisoCaducidad,
             moduloEmisor,
             infoModuloEmisor,
             conRespuestaDelUsuario,
             Notificacion.crearAvisoPorDefecto(),
             listener);
    }


    /**
     * <p>Constructor similar al anterior para una notificación que no caduca
     * nunca, con identificador generado automáticamente y un aviso por defecto.</p>
     * <p style="color:orange">Todo lo referente al asunto y el detalle de la notificación
     * el en modo expreso, es decir, se le indica el asunto y el detalle concreto.</p>
     * &nbsp;
     * @param asunto El asunto de la notificación.
     * @param detalle El detalle de la notificación, es decir, información específica que se
     *                puede adjuntar a cada notificación.
     * @param tipo El tipo de notificación.
     * @param moduloEmisor El módulo emisor de la notificación, que es el módulo que ha
     *                     provocado su creación.
     * @param infoModuloEmisor Información relativa al módulo emisor de la notificación.
     * @param conRespuestaDelUsuario Si esta notificación necesita respuesta por parte del
     *                               usuario o no.
     * @param listener El listener de notificaciones al que hay que informar cuando cambia el
     *                 estado de la notificación.
     */
    public Notificacion(String asunto,
                        String detalle,
                        String tipo,
                        String moduloEmisor,
                        String infoModuloEmisor,
                        boolean conRespuestaDelUsuario,
                        ListenerNotificacion listener) {

        // Delegates to the constructor without expiry date, so no date congruence check takes
        // place for the default aviso.
        this(asunto,
             detalle,
             tipo,
             moduloEmisor,
             infoModuloEmisor,
             conRespuestaDelUsuario,
             Notificacion.crearAvisoPorDefecto(),
             listener);
    }


    /**
     * <p>Constructor que crea un objeto Notificacion que no caduca nunca,
     * especificando su identificador, asunto, detalle, tipo y si necesita
     * respuesta del usuario, con un aviso por defecto.</p>
     * <p style="color:orange">Todo lo referente al asunto y el detalle de la notificación
     * el en modo expreso, es decir, se le indica el asunto y el detalle concreto.</p>
     * &nbsp;
     * @param identificador La identificador de esta notificación.
     * @param asunto El asunto de la notificación.
     * @param detalle El detalle de la notificación.
     * @param tipo El tipo de notificación.
     * @param conRespuestaDelUsuario Si esta notificación necesita respuesta por parte del usuario o no.
     */
    public Notificacion(int identificador, String asunto, String detalle, String tipo, boolean conRespuestaDelUsuario) {

        // Delegates with the default aviso. The listener, emitter and expiry date keep their field
        // defaults, so the notification never expires.
        this(identificador,
             asunto,
             detalle,
             tipo,
             conRespuestaDelUsuario,
             Notificacion.crearAvisoPorDefecto());
    }


    /**
     * <p>Asigna un identificador a esta Notificacion.</p>
     * @param identificador El identificador.
     */
    public void setIdentificador(int identificador) {

        this.identificador = identificador;
    }


    /**
     * <p>Obtiene el identificador de esta Notificacion.</p>
     * @return El identificador.
     */
    public int getIdentificador() {

        return this.identificador;
    }


    /**
     * <p>Asigna el asunto de esta Notificacion.</p>
     * @param asunto El asunto.
     */
    public void setAsunto(String asunto) {

        this.asunto = asunto;
    }


    /**
     * <p>Obtiene el asunto de esta Notificacion.</p>
     * @return El asunto.
     */
    public String getAsunto() {

        return this.asunto;
    }


    /**
     * <p>El detalle de esta Notificacion.</p>
     * @param detalle El detalle.
     */
    public void setDetalle(Object detalle) {

        // detalle is typed as Object here. The constructors that generate the identifier accept
        // only a String. toStringResumido prints the value through its toString.
        this.detalle = detalle;
    }


    /**
     * <p>Obtiene el detalle de esta Notificacion.</p>
     * @return El detalle como un objeto.
     */
    public Object getDetalle() {

        return this.detalle;
    }


    /**
     * <p>Asigna la fecha de caducidad de esta Notificacion.</p>
     * @param fechaCaducidad La fecha de caducidad.
     */
    public void setFechaCaducidad(Date fechaCaducidad) {

        // The check that the aviso's limit date does not fall after the expiry date runs only in
        // the constructors. This setter does not repeat it. A null date means the notification
        // never expires.
        this.fechaCaducidad = fechaCaducidad;
    }


    /**
     * <p>Obtiene la fecha de caducidad de esta Notificacion.</p>
     * @return La fecha de caducidad.
     */
    public Date getFechaCaducidad() {

        return this.fechaCaducidad;
    }


    /**
     * <p>Asigna el tipo de esta Notificacion.</p>
     * @param tipo El tipo.
     */
    public void setTipo(String tipo) {

        this.tipo = tipo;
    }


    /**
     * <p>Obtiene el tipo de esta Notificacion.</p>
     * @return El tipo.
     */
    public String getTipo() {

        return this.tipo;
    }


    /**
     * <p>Asigna el aviso de esta Notificacion.</p>
     * @param aviso El aviso.
     */
    public void setAviso(Aviso aviso) {

        // Like setFechaCaducidad, this setter skips the constructor's date congruence check
        // between the new aviso and the current expiry date.
        this.aviso = aviso;
    }


    /**
     * <p>Obtiene el aviso de esta Notificacion.</p>
     * @return El aviso.
     */
    public Aviso getAviso() {

        return this.aviso;
    }


    /**
     * <p>Asigna si esta Notificacion necesita o no de una respuesta por parte del
     * usuario.</p>
     * @param conRespuestaDelUsuario "true" cuando necesita respuesta y "false" en otro caso.
     */
    public void setConRespuestaDelUsuario(boolean conRespuestaDelUsuario) {

        this.conRespuestaDelUsuario = conRespuestaDelUsuario;
    }


    /**
     * <p>Obtiene si esta Notificacion necesita o no de una respuesta por parte del
     * usuario.</p>
     * @return "true" cuando necesita respuesta y "false" en otro caso.
     */
    public boolean isConRespuestaDelUsuario() {

        return this.conRespuestaDelUsuario;
    }


    /**
     * <p>Asigna el listener de esta Notificacion.</p>
     * @param listener El listener.
     */
    public void setListener(ListenerNotificacion listener) {

        this.listener = listener;
    }


    /**
     * <p>Obtiene el listener de esta Notificacion.</p>
     * @return El listener.
     */
    public ListenerNotificacion getListener() {

        return this.listener;
    }


    /**
     * <p>Asigna el tiempo con el que hay que avisarle al usuario, en mls, la
     * caducidad de esta Notificacion.</p>
     * @param antelacionAvisoCaducidad El momento en milisegundos.
     */
    public void setAntelacionAvisoCaducidad(long antelacionAvisoCaducidad) {

        this.antelacionAvisoCaducidad = antelacionAvisoCaducidad;
    }


    /**
     * <p>Obtiene el tiempo con el que hay que avisarle al usuario, en mls, la
     * caducidad de esta Notificacion.</p>
     * @return El momento en milisegundos.
     */
    public long getAntelacionAvisoCaducidad() {

        return this.antelacionAvisoCaducidad;
    }


    /**
     * <p>Asigna el número de reenvíos de esta Notificacion.</p>
     * @param numeroReenvios El número de reenvíos de esta notificación.
     */
    public void setNumeroReenvios(int numeroReenvios) {

        // toStringResumido reports this count only when it is above zero.
        this.numeroReenvios = numeroReenvios;
    }


    /**
     * <p>Indica el número de veces que se ha producido una llamada para el reenvío de la notificación.</p>
     * @return El número de reenvíos de esta notificación.
     */
    public int getNumeroReenvios() {

        return this.numeroReenvios;
    }


    /**
     * <p>Asigna el módulo emisor de esta Notificacion.</p>
     * @param moduloEmisor El módulo emisor de esta notificación.
     */
    public void setModuloEmisor(String moduloEmisor) {

        this.moduloEmisor = moduloEmisor;
    }


    /**
     * <p>Obtiene el módulo emisor de esta Notificacion.</p>
     * @return El módulo emisor de esta notificación.
     */
    public String getModuloEmisor() {

        return this.moduloEmisor;
    }


    /**
     * <p>Asigna la información relativa al módulo emisor de esta Notificacion.</p>
     * @param infoModuloEmisor La información relativa al módulo emisor de esta notificación.
     */
    public void setInfoModuloEmisor(String infoModuloEmisor) {

        this.infoModuloEmisor = infoModuloEmisor;
    }


    /**
     * <p>Obtiene la información relativa al módulo emisor de esta Notificacion.</p>
     * @return La información relativa al módulo emisor de esta notificación.
     */
    public String getInfoModuloEmisor() {

        return this.infoModuloEmisor;
    }


    /**
     * <p>Asigna el estado actual de esta Notificacion.</p>
     * @param estadoActual El estado actual.
     */
    public void setEstadoActual(EstadoNotificacion estadoActual) {

        // This setter is the only place in this class where estadoActual is assigned. The
        // isProceso methods depend on it.
        this.estadoActual = estadoActual;
    }


    /**
     * <p>Obtiene el estado actual de esta Notificacion.</p>
     * @return El estado actual de la notificación.
     */
    public EstadoNotificacion getEstadoActual() {

        return this.estadoActual;
    }

    /** Último identificador generado, para que dos notificaciones del mismo segundo no lo compartan. */
    private static int ultimoIdentificador = 0;

    /**
     * Genera un identificador para una notificación.
     *
     * @return El ID generado: los segundos transcurridos desde el 1 de enero de 1970 (fecha y hora
     *         actuales), o el siguiente al último generado si éste ya los alcanzó.
     */
    public static synchronized int getIdentificadorUnico() {

        // Segundos desde 1970: diez dígitos, que caben en un int y en la columna IDNOTF NUMBER(10)
        // hasta 2038. En el mismo segundo se dan valores consecutivos.
        int ahora = (int) (new Date().getTime() / 1000);
        ultimoIdentificador = (ahora > ultimoIdentificador) ? ahora : ultimoIdentificador + 1;
        return ultimoIdentificador;
    }

    /**
     * <p>Indica si el proceso de la notificación está cerrado o no.</p>
     * @return "true" si la notificación ha sido cancelada o finalizada y "false" en otro caso.
     */
    public boolean isProcesoNotificacionCerrado() {

        // No constructor in this class assigns estadoActual, so setEstadoActual must be called
        // before this method. States are matched as exact, case-sensitive strings. Any other
        // value, PLANIFICADA included, counts as not closed.
        return (this.getEstadoActual().getEstado().equals("CANCELADA") ||
                this.getEstadoActual().getEstado().equals("FINALIZADA"));
    }


    /**
     * <p>Indica si el proceso de la notificación está planificado o no.</p>
     * @return "true" si la notificación se encuentra planificada y "false" en otro caso.
     */
    public boolean isProcesoNotificacionPlanificado() {

        // Same precondition on estadoActual as isProcesoNotificacionCerrado. Only the exact string
        // PLANIFICADA returns true.
        return (this.getEstadoActual().getEstado().equals("PLANIFICADA"));
    }


    /**
     * <p>Muestra la información de la clase que hay en todos sus miembros.</p>
     */
    @Override
    public String toString() {

        // reflectionToString lists every field of this object, including the trace, the listener
        // and the aviso, each printed through its own toString.
        return new StringBuffer("{").append(this.getClass().getName()).
               append(" >>> [").append(ToStringBuilder.reflectionToString(this)).append("]}").toString();
    }


    /**
     * <p>Indica una serie de valores informativos relativos a la notificación.</p>
     * @return Un String con la información indicada anteriormente sobre la notificación.
     */
    public String toStringResumido() {

        StringBuffer info = new StringBuffer("NOTIFICACION >> ");

        info.append("Id = ").append(this.getIdentificador()).append(". ");
        info.append("Asunto = ").append(this.getAsunto()).append(". ");
        info.append("Detalle = ").append(this.getDetalle()).append(". ");
        info.append("Tipo de notificación = ").append(this.getTipo()).append(". ");
        // The resend count appears only once it is above zero. A count of 1 prints "vez", and any
        // higher count prints "veces".
        if (this.getNumeroReenvios() > 0) {

            info.append("Reenviada = ").append(this.getNumeroReenvios()).append(this.getNumeroReenvios() == 1? " vez. " : " veces. ");
        }
        info.append("Necesita repuesta del usuario = ").append(this.isConRespuestaDelUsuario()).append(". ");
        // A null expiry date is what the constructors without a date leave behind, and it means
        // the notification never expires. In that case the date is omitted. When present, only
        // day, month and year are shown.
        if (this.getFechaCaducidad() != null) {

            info.append("Fecha de caducidad = ").append(new SimpleDateFormat("dd-MM-yyyy").format(this.getFechaCaducidad()).toString()).append(". ");
        }
        // moduloEmisor starts as the empty string, and the constructors without an emitter leave
        // it so. An empty value omits the line. setModuloEmisor must not receive null, because
        // equals is called on the value here.
        if (!this.getModuloEmisor().equals("")) {

            info.append("Modulo emisor = ").append(this.getModuloEmisor()).append(". ");
        }
        // estadoActual stays null until setEstadoActual is called. The summary skips the state in
        // that case, unlike the isProceso methods, which call getEstado directly.
        if (this.getEstadoActual() != null) {

            info.append("Estado actual = ").append(this.getEstadoActual().getEstado()).append(". ");
        }

        return info.toString();
    }


    /**
     * <p>Crea un aviso por defecto para que pueda ser utilizado en caso de que no se
     * proporcione alguno.</p>
     * &nbsp;
     * @return Un objeto de aviso por defecto.
     */
    private static Aviso crearAvisoPorDefecto() {

        // A new Aviso is built on each call, so notifications that take the default never share
        // one instance.
        return new Aviso("AVISONOTIF", "AVISO DE NOTIFICACIÓN", "Tiene una notificación pendiente de ser leída.", 1);
    }


    /**
     * <p>Valida si alguno de los argumentos suministrados como entradas es nulo,
     * en cuyo caso lanza una excepción de tipo "IllegalArgumentException".</p>
     * <p>Muy útil para realizar las comprobaciones previas en el procesamiento
     * de métodos de una clase.</p>
     * @param argumentos Los argumentos a validar.
     * @param nombreMiembroClase El nombre del miembro al que pertenecen dichos argumentos.
     * @param isConstructor Verdadero si es un constructor, falso si no lo es.
     */
    private void validarNulos(Object[] argumentos, String nombreMiembroClase, boolean isConstructor) {

        // The message names only the member and its kind, e.g. "Alguno de los argumentos
        // proporcionados al constructor Notificacion() es nulo.", so every constructor reports the
        // same text.
        StringBuffer mensaje = new StringBuffer("");
        mensaje.append("Alguno de los argumentos proporcionados al ");
        mensaje.append((isConstructor?"constructor ":"método "));
        mensaje.append(nombreMiembroClase).append(" es nulo.");

        // The loop stops at the first null. The message does not say which position was null. An
        // empty array always passes.
        for (int i = 0; i < argumentos.length; i++) {

            if (argumentos[i] == null) {

                throw new IllegalArgumentException(mensaje.toString());
            }
        }
    }


    /**
     * <p> Valida la congruencia entre las fechas de caducidad especificadas para
     * la notificación con sus avisos.</p>
     *
     * @param aviso El aviso de la notificación.
     * @param fechaCaducidad La fecha de caducidad de la notificación.
     * @param args Los argumentos del contructor
     * @param metodo El nombre del método en el que se produce la llamada.
     *
     * @exception ExcepcionFuncional    Si el aviso tiene una fecha límite de aparición posterior
     *                                  a la fecha de caducidad.
     */
    private void validarCongruenciaFechasCaducidad(Aviso aviso,
                                                   Date fechaCaducidad,
                                                   Object[] args,
                                                   String metodo)
            throws ExcepcionFuncional {

        // A null limit date means the aviso has no limit and always passes. The comparison is
        // strict: a limit date equal to the expiry date is accepted, and only a later one is
        // rejected.
        if (aviso.getFechaLimiteAparicion() != null &&
            aviso.getFechaLimiteAparicion().after(fechaCaducidad)) {

            throw new ExcepcionFuncional("FRACC.NOT.FUN.002",
                                         ESTA_CLASE,
                                         metodo,
                                         args,
                                         "El aviso tiene una fecha límite de aparición superior a la fecha de caducidad, por lo que nunca se enviaría.");
        }

    }
}
