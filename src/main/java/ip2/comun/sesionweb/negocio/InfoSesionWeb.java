package ip2.comun.sesionweb.negocio;

import ip2.comun.utilidades.traduccion.BundleTextosTraducidos;

import java.util.Date;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
  * <p>Title: InfoSesionWeb</p>
  * <p>Description: Información necesaria para una sesión web. Actualmente contiene
  * los datos que se almacenan/utilizan en el caso de uso de
  * Informar sobre Sesiones Web. Los datos que se registran son:
  * - Id Sesión Web, -> El idSesionWeb, inicializado al crear un objeto.
  * - ID Usuario,
  * - Login Usuario,
  * - TimeStamp Login,
  * - Número de peticiones durante su vida,
  * - TimeStamp Última Petición,
  * - Descripción Estado Actual (Activada, Invalidada, Pasivada ó Timeout) y
  * - TimeStamp Logout.
  * El almacén más habitual es en memoria y no se usará para este componente
  * el acceso a base de datos.
  */
public class InfoSesionWeb {

	/** Constante para estado/descripción de la información de la
	  * sesión indicando que la sesión está activa. */
	public static final int   ESTADO_SESION_ACTIVADA = 0;

	/** Constante para estado/descripción de la información de la
	  * sesión indicando que la sesión ha sido invalidada (sessionDestroyed)
	  * por el usuario/programador. */
	public static final int   ESTADO_SESION_INVALIDADA = 1;

	/** Constante para estado/descripción de la información de la
	  * sesión indicando que la sesión ha llegado al timeout. */
	public static final int   ESTADO_SESION_TIMEOUT = 2;

	/** Constante para estado/descripción de la información de la
	  * sesión indicando que la sesión ha sido pasivada. */
	public static final int   ESTADO_SESION_PASIVADA = 3;

	//**************************************************************************
	//******************************************************* ELEMENTOS PRIVADOS
	//**************************************************************************

	/** ID sesión web  */
	private String idSesionWeb;

	/** Usuario que ha entrado en la aplicación a través de esta sesión web. */
	private String IdUsuario;

	/** Login del usuario que ha entrado en la aplicación a través de esta sesión web. */
	private String loginUsuario;

	/** TimeStamp del inicio (Login) de esta sesión web. */
	private Date  timeStampLogin;

	/** TimeStamp de la última petición a la aplicación web procesada por el
	  * servidor a través de esta sesión web. */
	private Date  timeStampUltimaPeticion;

	/** Número de peticiones HTTP realizadas, y procesadas por el servidor,
	  * que se han realizado a través de esta sesión web. */
	private long  numPeticionesSesion;

	/** Estado actual de la sesión ó su descripción. */
	private int   estadoActual;

	/** TimeStamp del logout (destrucción) de esta sesión web. */
	private Date  timeStampLogout;


	//**************************************************************************
	//********************************************************** CONSTRUCTORES
	//**************************************************************************

    /**
      * Constructor por defecto.
      */
    public InfoSesionWeb() {
    }


	/**
	  * Constructor completo mediante un objeto de tipo HttpSession. Inicializa
	  * el contenido del objeto a través de los datos obtenidos mediante
	  * getId(), getCreationTime(), getLastAccessedTime() del objeto
	  * HttpSession pasado.
	  * Necesario para crear el objeto correcto de información de la sesión
	  * a partir de la sesión obtenida en el método sessionCreated en el
	  * listener SesionWebListener.
	  * @param  sesion
	  * @param  estado
	  */
	public InfoSesionWeb (HttpSession sesion,
						  int estado) {
		// Id and times come from the session itself; creation and last-access times are epoch
		// milliseconds wrapped in Date. The request count starts at 0, and user id and login stay
		// null until the listener sees those attributes.
		setIdSesionWeb (sesion.getId());
		setEstadoActual (estado);
		setTimeStampLogin (new Date (sesion.getCreationTime()));
		setTimeStampUltimaPeticion (new Date (sesion.getLastAccessedTime()));
	}


	/**
	  * Constructor completo mediante ID sesión web y time stamp.
	  * @param  idSesionWeb
	  * @param  timeStampLogin
	  */
	public InfoSesionWeb (String idSesionWeb, Date  timeStampLogin) {
		// This constructor leaves the state at 0, which equals ESTADO_SESION_ACTIVADA. The last
		// request time and the user fields stay null.
		setIdSesionWeb (idSesionWeb);
		setTimeStampLogin (timeStampLogin);
	}


	//**************************************************************************
	//**************************************************************** GETTERS AND SETTER
	//**************************************************************************

	public String getIdSesionWeb() {
		return idSesionWeb;
	}

	public void setIdSesionWeb(String idSesionWeb) {
		this.idSesionWeb = idSesionWeb;
	}

	public String getIdUsuario() {
		return IdUsuario;
	}

	public void setIdUsuario(String IdUsuario) {
		this.IdUsuario = IdUsuario;
	}

	public String getLoginUsuario() {
		return loginUsuario;
	}

	public void setLoginUsuario(String loginUsuario) {
		this.loginUsuario = loginUsuario;
	}

	public Date getTimeStampLogin() {
		return timeStampLogin;
	}

	public void setTimeStampLogin(Date timeStampLogin) {
		this.timeStampLogin = timeStampLogin;
	}

	public Date getTimeStampUltimaPeticion() {
		return timeStampUltimaPeticion;
	}

	public void setTimeStampUltimaPeticion(Date timeStampUltimaPeticion) {
		this.timeStampUltimaPeticion = timeStampUltimaPeticion;
	}

	public long getNumPeticionesSesion() {
		return numPeticionesSesion;
	}

	public void setNumPeticionesSesion(long numPeticionesSesion) {
		this.numPeticionesSesion = numPeticionesSesion;
	}

	/** Incrementa el número de peticiones */
	public void incNumPeticionesSesion() {
		// The filter adds one per request that reaches it with a listed session. A long leaves
		// ample room for long-lived sessions.
		this.numPeticionesSesion += 1;
	}

	public int getEstadoActual() {
		return estadoActual;
	}

	/**
	 * The result is the number followed by the translated text in brackets. For example, TIMEOUT
	 * gives "2 (" + the "fracc.clases.infoSesionWeb.estadoTimeout" text from FRACCBundle + ")".
	 */
	public String getDescripcionEstadoActual() {
		StringBuffer info = new StringBuffer ("");
		switch (estadoActual) {
			case ESTADO_SESION_ACTIVADA:
				info.append (ESTADO_SESION_ACTIVADA).append (" (");
				info.append (BundleTextosTraducidos.getTexto ("FRACCBundle",
							 								  "fracc.clases.infoSesionWeb.estadoActiva"));
				info.append (")");
				break;
			case ESTADO_SESION_INVALIDADA:
				info.append (ESTADO_SESION_INVALIDADA).append (" (");
				info.append (BundleTextosTraducidos.getTexto ("FRACCBundle",
							 								  "fracc.clases.infoSesionWeb.estadoInvalida"));
				info.append (")");
				break;
			case ESTADO_SESION_TIMEOUT:
				info.append (ESTADO_SESION_TIMEOUT).append (" (");
				info.append (BundleTextosTraducidos.getTexto ("FRACCBundle",
				 							  "fracc.clases.infoSesionWeb.estadoTimeout"));
				info.append (")");
				break;
			case ESTADO_SESION_PASIVADA:
				info.append (ESTADO_SESION_PASIVADA).append (" (");
				info.append (BundleTextosTraducidos.getTexto ("FRACCBundle",
							 								  "fracc.clases.infoSesionWeb.estadoPasivada"));
				info.append (")");
				break;
			// A state outside the four constants produces an empty string.
			default:
				break;
		}
		return info.toString();
	}

	/**
	 * No range check: any int is stored, and values other than 0 to 3 give an empty description.
	 */
	public void setEstadoActual(int estadoActual) {
		this.estadoActual = estadoActual;
	}

	public Date getTimeStampLogout() {
		return timeStampLogout;
	}

	public void setTimeStampLogout(Date timeStampLogout) {
		this.timeStampLogout = timeStampLogout;
	}


    //**************************************************************************
	//***************************************************** MÉTODOS IMPLEMENTACIÓN
	//**************************************************************************

    /**
      * Representación textual del objeto.
      * @return  Cadena no vacía.
      */
	@Override
	public String toString() {
		// The reflection output lists every field, user id and login included. The surrounding
		// braces and class name mean the result is never empty.
		return new StringBuffer ("{").append(this.getClass().getName()).
                                      append(" >>> [").
                                      append(ToStringBuilder.reflectionToString(this)).
                                      append("]}").toString();
	}


}
