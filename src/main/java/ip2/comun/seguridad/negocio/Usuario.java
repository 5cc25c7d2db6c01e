package ip2.comun.seguridad.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionFuncionalSeguridad;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.seguridad.accesobd.UsuariosAccesoBD;

import java.io.Serializable;
import java.util.Locale;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Clase que representa un usuario de la aplicación. En ella están representados los atributos que
 * forman los datos personales de todo usuario en el sistema.
 */
public class Usuario implements Serializable
{

	// Atributos.
	/**
	 * Constante que indica que se trata de un tipo de acceso desde el interior.
	 */
	public static final int USUARIO_TIPO_ACCESO_INTERNO = 100;
	public static final int USUARIO_TIPO_ACCESO_INTERNO_WEBPUB = 200;

	/**
	 * Constante que indica que se trata de un tipo de acceso desde el exterior.
	 */
	public static final int USUARIO_TIPO_ACCESO_EXTERNO = 300;

	/**
	 * Constante que indica que se trata de un tipo de acceso desde el exterior y ocultando sus datos. Se le debe asignar
	 * el usuario anómino por defecto.
	 */
	public static final int USUARIO_TIPO_ACCESO_ANONIMO_CON_CERTIFICADO = 400;

	/**
	 * Constante que indica que se trata de un tipo de acceso desde el exterior y ocultando sus datos. Se le debe asignar
	 * el usuario anómino por defecto.
	 */
	public static final int USUARIO_TIPO_ACCESO_ANONIMO_SIN_CERTIFICADO = 500;

	/**
	 * Constante que indica que se trata de un tipo de acceso desconocido.
	 */
	public static final int USUARIO_TIPO_ACCESO_DESCONOCIDO = 666;

	/**
	 * Constante que guarda el login que caracteriza el usuario anónimo con certificado.
	 */
	public static final String LOGIN_USUARIO_ANONIMO_CON_CERTIFICADO = "UG.AA.CC";
	/**
	 * Constante que guarda el login que caracteriza el usuario anónimo sin certificado.
	 */
	public static final String LOGIN_USUARIO_ANONIMO_SIN_CERTIFICADO = "UG.AA.SC";

	/**
	 * Atributo que contiene el identificativo del usuario.
	 */
	private long identificador = Long.MIN_VALUE;

	/**
	 * Identificador de referencia del usuario.
	 */
	private String login;

	/**
	 * Nombre del usuario.
	 */
	private String nombre;

	/**
	 * Primer apellido del usuario.
	 */
	private String apellido1;

	/**
	 * Segundo apellido del usuario.
	 */
	private String apellido2;

	/**
	 * Correo electrónico del usuario.
	 */
	private String email;

	/**
	 * Atributo que almacena el documento nacional de identidad del
	 * usuario.
	 */
	private String dni;

	/**
	 * Atributo que almacena el dni del usuario que ha efectuado el acceso por el protocolo https
	 * desde el exterior. Puede ser nulo.
	 */
	private String dniCertificado;

	/**
	 * Atributo que contiene dígitos que forman parte del identificador en el sistema del usuario.
	 */
	private String codigoNumericoLogin;

	/**
	 * Atributo que contiene los caracteres literales que forman parte del identificador en el
	 * sistema del usuario.
	 */
	private String acronimoDependencia;

	/**
	 * Atributo que contiene el identificador literal de la dependencia asociada al usuario.
	 */
	private String dependencia;

	/**
	 * Atributo que almacena el nombre completo del usuario.
	 */
	private String nombreCompleto;

	/**
	 * Atributo que almacena la dirección postal del usuario.
	 */
	private DireccionPostal direccionPostal;

	/**
	 * Atributo que almacena la dirección IP desde la que se ha conectado el usuario.
	 */
	private String direccionIP;

	/**
	 * Atributo que almacena el teléfono del usuario.
	 */
	private String telefono;

	/**
	 * Atributo que almacena el tipo de acceso con el que se ha identificado el usuario.
	 */
	private Integer tipoAcceso;

	/**
	 * Atributo que almacena el cargo del usuario.
	 */
	private String cargo;

	/**
	 * Atributo que indica si el usuario es de origen interno o externo.
	 */
	private Boolean interno = null;

	/**
	 * Atributo que almacena la configuración regional del usuario.
	 */
	private Locale locale = null;

	// Constructores.
	/**
	 * Constructor sin parámetros, accesible para las clases hijas.
	 */
	protected Usuario()
	{
	}

	/**
	 * Método constructor de esta clase.
	 *
	 * @param pId
	 *            Identificador en la base datos del usuario.
	 * @param pLogin
	 *            Cadena que indica el identificador objetual del usuario de
	 *            dentro de la aplicación.
	 * @param pNombreCompleto
	 *            Cadena con el nombre completo y apellidos, por ese
	 *            orden, del usuario de el
	 *            sistema de información.
	 * @param pEmail
	 *            Cadena que indica, a modo de información suplementaria, el
	 *            email de la cuenta de usuario del
	 *            mismo.
	 */
	public Usuario(long pId, String pLogin, String pNombreCompleto, String pEmail)
	{
		this.setIdentificador(pId);
		if (pLogin != null)
			this.setLogin(pLogin);
		if (pNombreCompleto != null)
			this.setNombreCompleto(pNombreCompleto);
		if (pEmail != null)
			this.setEmail(pEmail);
	}

	/**
	 * Método constructor de esta clase.
	 *
	 * @param pId
	 *            Identificador en la base datos del usuario.
	 * @param pLogin
	 *            Cadena que indica el identificador objetual del usuario de
	 *            dentro de la aplicación.
	 * @param pNombreCompleto
	 *            Cadena con el nombre completo y apellidos, por ese
	 *            orden, del usuario de el
	 *            sistema de información.
	 * @param pDepartamento
	 *            Cadena con la dependencia o unidad donde se trabaja.
	 * @param pEmail
	 *            Cadena que indica, a modo de información suplementaria, el
	 *            email de la cuenta de usuario del
	 *            mismo.
	 */
	public Usuario(long pId, String pLogin, String pNombreCompleto, String pDepartamento, String pEmail)
	{
		this.setIdentificador(pId);
		if (pLogin != null)
			this.setLogin(pLogin);
		if (pNombreCompleto != null)
			this.setNombreCompleto(pNombreCompleto);
		if (pDepartamento != null)
			this.setDependencia(pDepartamento);
		if (pEmail != null)
			this.setEmail(pEmail);
	}

	/**
	 * Método constructor de esta clase.
	 *
	 * @param pLogin
	 *            Cadena que indica el identificador objetual del usuario de
	 *            dentro de la aplicación.
	 * @param pNombreCompleto
	 *            Cadena con el nombre completo y apellidos, por ese
	 *            orden, del usuario de el
	 *            sistema de información.
	 * @param pDepartamento
	 *            Cadena con la dependencia o unidad donde se trabaja.
	 * @param pEmail
	 *            Cadena que indica, a modo de información suplementaria, el
	 *            email de la cuenta de usuario del
	 *            mismo.
	 */
	public Usuario(String pLogin, String pNombreCompleto, String pDepartamento, String pEmail)
	{
		if (pLogin != null)
			this.setLogin(pLogin);
		if (pNombreCompleto != null)
			this.setNombreCompleto(pNombreCompleto);
		if (pDepartamento != null)
			this.setDependencia(pDepartamento);
		if (pEmail != null)
			this.setEmail(pEmail);
	}

	/**
	 * Constructor a partir del identificador.
	 *
	 * @param pId
	 *            Identificador en la base de datos del usuario.
	 */
	public Usuario(long pId)
	{
		this.setIdentificador(pId);
	}

	/**
	 * Constructor a partir del login.
	 *
	 * @param pLogin
	 *            Identificador objetual del usuario.
	 */
	public Usuario(String pLogin)
	{
		this.setLogin(pLogin);
	}

	/**
	 * Método de asignación del valor del campo composicional
	 * <code>Usuario.id</code>.
	 *
	 * @param pIdentificador
	 *            Nuevo Identificador
	 */
	public void setIdentificador(long pIdentificador)
	{
		this.identificador = pIdentificador;
	}

	/**
	 * Método para el acceso al campo composicional
	 * <code>Usuario.id<code>.
	 *
	 * @return long
	 *         identificador del usuario
	 */
	public long getIdentificador()
	{
		return this.identificador;
	}

	/**
	 * Método para asignar el valor del campo
	 * <code>Usuario.login<code>.
	 *
	 * @param pLogin
	 *            Identificador objetual del posible usuario
	 *            implicado.
	 */
	public void setLogin(String pLogin)
	{
		this.login = pLogin;
	}

	/**
	 * Método de asignación del valor del campo composicional origen en el
	 * atributo de esta clase
	 * <code>Usuario.login<code>.
	 *
	 * @param pAcronimoDependencia
	 *            Cadena que guarda los caracteres en la base de datos junto con
	 *            los dígitos que se le "pegan" detrás.
	 * @param pCodigoNumericoLogin
	 *            Cadena que contiene los dígitos que se pegan a los literales
	 *            formando el identificador objetual de usuario.
	 */
	public void setLogin(String pAcronimoDependencia, String pCodigoNumericoLogin)
	{
		this.login = new StringBuilder(pAcronimoDependencia.trim()).append(pCodigoNumericoLogin.trim())
				.toString();
	}

	/**
	 * Método para obtener el valor del campo
	 * <code>Usuario.login<code>. Si no está informado, se compone a partir del acrónimo de la
	 * dependencia y el código numérico.
	 *
	 * @return String Identificador objetual del usuario en la aplicación.
	 */
	public String getLogin()
	{
		if (this.login == null && this.acronimoDependencia != null && !"".equals(this.acronimoDependencia.trim()) && this.codigoNumericoLogin != null
				&& !"".equals(this.codigoNumericoLogin.trim()))
			this.setLogin(this.acronimoDependencia, this.codigoNumericoLogin);
		return this.login;
	}

	/**
	 * Método de asignación del valor del campo
	 * <code>Usuario.nombre<code>.
	 *
	 * @param pNombre
	 *            Nombre correspondiente al nombre de perfil personal.
	 */
	public void setNombre(String pNombre)
	{
		this.nombre = pNombre;
	}

	/**
	 * Método para obtener el valor del campo
	 * <code>Usuario.nombre<code>.
	 *
	 * @return String Nombre del perfil de usuario.
	 */
	public String getNombre()
	{
		return this.nombre;
	}

	/**
	 * Método de asignación del valor del campo
	 * <code>Usuario.apellido1<code>.
	 *
	 * @param pApellido1
	 *            Apellido que proporciona el perfil de usuario como primer
	 *            apellido.
	 */
	public void setApellido1(String pApellido1)
	{
		this.apellido1 = pApellido1;
	}

	/**
	 * Método para obtener el valor del campo
	 * <code>Usuario.apellido1<code>.
	 *
	 * @return String el primer apellido del usuario
	 */
	public String getApellido1()
	{
		return this.apellido1;
	}

	/**
	 * Método de asignación del valor del campo
	 * <code>Usuario.apellido2<code>.
	 *
	 * @param pApellido2
	 *            Apellido que proporciona el perfil de usuario como segundo
	 *            apellido.
	 */
	public void setApellido2(String pApellido2)
	{
		this.apellido2 = pApellido2;
	}

	/**
	 * Método para obtener el valor del campo
	 * <code>Usuario.apellido2<code>.
	 *
	 * @return String el segundo apellido del usuario
	 */
	public String getApellido2()
	{
		return this.apellido2;
	}

	/**
	 * Método de asignación del valor del campo
	 * <code>Usuario.telefono<code>.
	 *
	 * @param pTelefono
	 *            Teléfono principal proporcionado por el usuario.
	 */
	public void setTelefono(String pTelefono)
	{
		this.telefono = pTelefono;
	}

	/**
	 * Método para obtener el valor del campo
	 * <code>Usuario.telefono<code>.
	 *
	 * @return String
	 *         teléfono del usuario
	 */
	public String getTelefono()
	{
		return this.telefono;
	}

	/**
	 * Método de asignación del campo
	 * <code>Usuario.nombreCompleto<code>.
	 *
	 * @param pNombreCompleto
	 *            Nombre completo y apellidos del usuario.
	 */
	public void setNombreCompleto(String pNombreCompleto)
	{
		this.nombreCompleto = pNombreCompleto;
	}

	/**
	 * Método para obtener el nombre completo del usuario.
	 *
	 * @return String Conjunto de caracteres que representan el nombre completo
	 *         del usuario.
	 */
	public String getNombreCompleto()
	{
		return this.nombreCompleto;
	}

	/**
	 * Método de asignación del campo
	 * <code>Usuario.email</code>.
	 *
	 * @param pEmail
	 *            Correo electrónico del usuario.
	 */
	public void setEmail(String pEmail)
	{
		this.email = pEmail;
	}

	/**
	 * Método para obtener el correo electrónico del usuario.
	 *
	 * @return String Correo electrónico del usuario.
	 */
	public String getEmail()
	{
		return this.email;
	}

	/**
	 * Método que determina si dos usuarios son iguales comparando sus identificadores.
	 *
	 * @param obj
	 *            Objeto con el que hacer la equiparación.
	 * @return boolean indicando si ambos usuarios tienen el mismo identificador.
	 */
	public boolean equals(Object obj)
	{
		if (!(obj instanceof Usuario))
			return false;
		Usuario usuario = (Usuario) obj;
		return (this.getIdentificador() == usuario.getIdentificador());
	}

	/**
	 * Método que calcula el código hash de un usuario.
	 *
	 * @return El código hash del usuario
	 */
	public int hashCode()
	{
		return ((Long) this.getIdentificador()).hashCode();
	}

	/**
	 * Método de asignación del valor del campo composicional
	 * <code>Usuario.dependencia</code>.
	 *
	 * @param pDepartamento
	 *            Departamento al que pertenece el usuario.
	 */
	public void setDepartamento(String pDepartamento)
	{
		this.dependencia = pDepartamento;
	}

	/**
	 * Método para el acceso al campo composicional
	 * <code>Usuario.dependencia</code>.
	 *
	 * @return String Cadena con el departamento al que pertenece el usuario.
	 */
	public String getDepartamento()
	{
		return this.dependencia;
	}

	/**
	 * Método de asignación del valor del campo
	 * <code>Usuario.dni<code>.
	 *
	 * @param pDni
	 *            Documento nacional de identidad o similar (por ejemplo NIE) del
	 *            usuario, proporcionados por éste, y si
	 *            proceden.
	 */
	public void setDni(String pDni)
	{
		this.dni = pDni;
	}

	/**
	 * Método para obtener el valor del campo
	 * <code>Usuario.dni<code>.
	 *
	 * @return String El documento nacional de identidad del usuario o similar o
	 *         null en caso de no estar informado.
	 */
	public String getDni()
	{
		return this.dni;
	}

	/**
	 * Método de asignación del valor del campo composicional
	 * <code>Usuario.direccionPostal</code>.
	 *
	 * @param pDireccionPostal
	 *            Instancia de la clase <code>DireccionPostal</code> que configura o proporciona
	 *            los datos propios de domicilio o
	 *            dirección postal.
	 */
	public void setDireccionPostal(DireccionPostal pDireccionPostal)
	{
		this.direccionPostal = pDireccionPostal;
	}

	/**
	 * Método para el acceso al campo composicional
	 * <code>Usuario.direccionPostal</code>.
	 *
	 * @return DireccionPostal Instancia de la clase <code>DireccionPostal</code> que proporciona
	 *         los datos propios de domicilio o
	 *         dirección postal.
	 */
	public DireccionPostal getDireccionPostal()
	{
		return this.direccionPostal;
	}

	/**
	 * Método de asignación del valor del campo composicional
	 * <code>Usuario.dependencia</code>.
	 *
	 * @param pDependencia
	 *            Cadena con el identificador de la dependencia o grupo de
	 *            adscripción del usuario.
	 */
	public void setDependencia(String pDependencia)
	{
		this.dependencia = pDependencia;
	}

	/**
	 * Método para el acceso al campo composicional
	 * <code>Usuario.dependencia</code>.
	 *
	 * @return String Cadena que representa la dependencia donde se presta
	 *         servicio el usuario.
	 */
	public String getDependencia()
	{
		return this.dependencia;
	}

	/**
	 * Método de asignación del valor del campo composicional
	 * <code>Usuario.direccionIP<code>.
	 *
	 * @param pDireccionIP
	 *            Dirección IP desde la que accede el usuario.
	 */
	public void setDireccionIP(String pDireccionIP)
	{
		this.direccionIP = pDireccionIP;
	}

	/**
	 * Método para el acceso al campo composicional
	 * <code>Usuario.direccionIP<code>.
	 *
	 * @return String Dirección IP con la que
	 *         accedió el usuario.
	 */
	public String getDireccionIP()
	{
		return this.direccionIP;
	}

	/**
	 * Método de asignación del valor del campo
	 * <code>Usuario.dniCertificado<code>. También asigna el campo <code>dni</code>.
	 *
	 * @param pCertificadoDNI
	 *            El documento nacional de identidad o NIE asociado al certificado
	 *            digital con el que accede el usuario.
	 */
	protected void setDniCertificado(String pCertificadoDNI)
	{
		this.dniCertificado = pCertificadoDNI;
		this.dni = pCertificadoDNI;
	}

	/**
	 * Método para obtener el valor del campo
	 * <code>Usuario.dniCertificado<code>.
	 *
	 * @return String El documento nacional de identidad asociado al certificado o
	 *         null en caso de no estar informado.
	 */
	protected String getDniCertificado()
	{
		return this.dniCertificado;
	}

	/**
	 * Método de asignación del valor del campo
	 * <code>Usuario.tipoAcceso</code>.
	 *
	 * @param pTipoAcceso
	 *            Tipo de acceso con el que se ha identificado el usuario.
	 */
	public void setTipoAcceso(Integer pTipoAcceso)
	{
		this.tipoAcceso = pTipoAcceso;
	}

	/**
	 * Método para obtener el valor del campo
	 * <code>Usuario.tipoAcceso</code>.
	 *
	 * @return Integer Tipo de acceso con el que se ha identificado el usuario.
	 */
	public Integer getTipoAcceso()
	{
		return this.tipoAcceso;
	}

	/**
	 * Método de asignación del valor del campo composicional
	 * <code>Usuario.cargo<code>.
	 *
	 * @param pCargo
	 *            Cargo del usuario si procede.
	 */
	public void setCargo(String pCargo)
	{
		this.cargo = pCargo;
	}

	/**
	 * Método para el acceso al campo composicional
	 * <code>Usuario.cargo<code>.
	 *
	 * @return String Cargo del usuario.
	 */
	public String getCargo()
	{
		return this.cargo;
	}

	/**
	 * Método para obtener la descripción textual del campo
	 * <code>Usuario.tipoAcceso</code>.
	 *
	 * @return String Descripción del tipo de acceso del usuario.
	 */
	public String getTipoAccesoTraducido()
	{
		String tipoAccesoTraducido = null;
		if (tipoAcceso == null)
			tipoAccesoTraducido = "Sin datos";
		else
			if (tipoAcceso.intValue() == USUARIO_TIPO_ACCESO_ANONIMO_CON_CERTIFICADO)
				tipoAccesoTraducido = "Usuario no registrado usando certificado.";
			else
				if (tipoAcceso.intValue() == USUARIO_TIPO_ACCESO_INTERNO)
					tipoAccesoTraducido = "Usuario interno registrado accediendo desde intranet.";
				else
					if (tipoAcceso.intValue() == USUARIO_TIPO_ACCESO_INTERNO_WEBPUB)
						tipoAccesoTraducido = "Usuario interno registrado accediendo desde WEBPUB.";
					else
						if (tipoAcceso.intValue() == USUARIO_TIPO_ACCESO_EXTERNO)
							tipoAccesoTraducido = "Usuario externo registrado accediendo desde WEBPUB.";
						else
							if (tipoAcceso.intValue() == USUARIO_TIPO_ACCESO_DESCONOCIDO)
								tipoAccesoTraducido = "Usuario desconocido.";
							else
								tipoAccesoTraducido = "Acceso no identificado por explotación";
		return tipoAccesoTraducido;
	}

	/**
	 * Método que determinar si el usuario identificado por un id de usuario existe para poder ser
	 * utilizado desde las excepciones funcionales.
	 *
	 * @param pIdUsuario
	 *            Identificador para el usuario en el contexto de la aplicación.
	 * @return El usuario en caso de existir.
	 * @throws ExcepcionFuncional
	 *             Si el usuario no existe o no puede consultarse.
	 */
	public static Usuario validarUsuario(Long pIdUsuario) throws ExcepcionFuncional
	{
		Usuario usuario = null;
		final String METODO = "validarUsuario()";
		Object[] ARGS =
		{
				pIdUsuario
		};
		try
		{
			if (pIdUsuario != null)
			{
				UsuariosAccesoBD usuariosDAO = new UsuariosAccesoBD();
				usuario = usuariosDAO.getUsuario(pIdUsuario.longValue());
			}
		}
		catch (ExcepcionTecnicaJNDI etJNDI)
		{
			throw new ExcepcionFuncional("FRACC.CAP.FUN.001", Usuario.class.getName(), "validarUsuario()", ARGS,
					etJNDI, new StringBuffer().append("Ocurrió un problema al obtener el datasource al acceder a base de ").append(
							"datos para buscar el usuario: ").append(pIdUsuario).toString());
		}
		catch (ExcepcionTecnicaBDR etBDR)
		{
			throw new ExcepcionFuncional("FRACC.CAP.FUN.001", Usuario.class.getName(), "validarUsuario()", ARGS,
					etBDR, new StringBuffer().append("Ocurrió un problema al acceder a base de datos para buscar el ").append(
							"usuario: ").append(pIdUsuario).toString());
		}
		catch (ExcepcionTecnicaAccesoRecursos etAR)
		{
			throw new ExcepcionFuncional("FRACC.CAP.FUN.001", Usuario.class.getName(), "validarUsuario()", ARGS,
					etAR, new StringBuffer().append("Ocurrió un problema al obtener la configuración necesaria para acceder").append(
							" a base de").append("datos para buscar el usuario: ").append(pIdUsuario).toString());
		}

		if (usuario == null)
		{
			String[] atribs =
			{
					String.valueOf(pIdUsuario)
			};
			throw new ExcepcionFuncionalSeguridad("FRACC.SEG.FUN.002", atribs, Usuario.class.getName(),
					"validarUsuario()", ARGS, new StringBuffer().append("No existe el usuario: ").append(
							pIdUsuario).toString());

		}
		return usuario;
	}

	/**
	 * Método que determinar si el usuario identificado por un login existe para poder ser
	 * utilizado desde las excepciones funcionales.
	 *
	 * @param pLoginUsuario
	 *            Login del usuario en el contexto de la aplicación.
	 * @return El usuario en caso de existir.
	 * @throws ExcepcionFuncional
	 *             Si el usuario no existe o no puede consultarse.
	 */
	public static Usuario validarUsuario(String pLoginUsuario) throws ExcepcionFuncional
	{
		Usuario usuario = null;
		final String METODO = "validarUsuario()";
		Object[] ARGS =
		{
				pLoginUsuario
		};
		try
		{
			if (pLoginUsuario != null)
			{
				UsuariosAccesoBD usuariosDAO = new UsuariosAccesoBD();
				usuario = usuariosDAO.getUsuario(pLoginUsuario);
			}
		}
		catch (ExcepcionTecnicaJNDI etJNDI)
		{
			throw new ExcepcionFuncional("FRACC.CAP.FUN.001", Usuario.class.getName(), "validarUsuario()", ARGS,
					etJNDI, new StringBuffer().append("Ocurrió un problema al obtener el datasource al acceder a base de ").append(
							"datos para buscar el usuario: ").append(pLoginUsuario).toString());
		}
		catch (ExcepcionTecnicaBDR etBDR)
		{
			throw new ExcepcionFuncional("FRACC.CAP.FUN.001", Usuario.class.getName(), "validarUsuario()", ARGS,
					etBDR, new StringBuffer().append("Ocurrió un problema al acceder a base de datos para buscar el ").append(
							"usuario: ").append(pLoginUsuario).toString());
		}
		catch (ExcepcionTecnicaAccesoRecursos etAR)
		{
			throw new ExcepcionFuncional("FRACC.CAP.FUN.001", Usuario.class.getName(), "validarUsuario()", ARGS,
					etAR, new StringBuffer().append("Ocurrió un problema al obtener la configuración necesaria para acceder").append(
							" a base de").append("datos para buscar el usuario: ").append(pLoginUsuario).toString());
		}

		if (usuario == null)
		{
			String[] atribs =
			{
					pLoginUsuario
			};
			throw new ExcepcionFuncionalSeguridad("FRACC.SEG.FUN.002", atribs, Usuario.class.getName(),
					"validarUsuario()", ARGS, new StringBuffer().append("No existe el usuario: ").append(
							pLoginUsuario).toString());

		}
		return usuario;
	}

	/**
	 * Método que actualiza los valores de los atributos del usuario original incorporando los datos
	 * del usuario proporcionado como parámetro. No se sobrecargan datos de los ya existentes. Los
	 * existentes tiene prioridad sobre los nuevos.
	 *
	 * @param pUsuario
	 *            Usuario que contiene los valores a incorporar.
	 */
	protected void incorporarDatos(Usuario pUsuario)
	{
		if (this.getAcronimoDependencia() == null && pUsuario.getAcronimoDependencia() != null)
			this.setAcronimoDependencia(pUsuario.getAcronimoDependencia());

		if (this.getApellido1() == null && pUsuario.getApellido1() != null)
			this.setApellido1(pUsuario.getApellido1());

		if (this.getApellido2() == null && pUsuario.getApellido2() != null)
			this.setApellido2(pUsuario.getApellido2());

		if (this.getCargo() == null && pUsuario.getCargo() != null)
			this.setCargo(pUsuario.getCargo());

		if (this.getCodigoNumericoLogin() == null && pUsuario.getCodigoNumericoLogin() != null)
			this.setCodigoNumericoLogin(pUsuario.getCodigoNumericoLogin());

		if (this.getDependencia() == null && pUsuario.getDependencia() != null)
			this.setDependencia(pUsuario.getDependencia());

		if (this.getDireccionIP() == null && pUsuario.getDireccionIP() != null)
			this.setDireccionIP(pUsuario.getDireccionIP());

		if (this.getDireccionPostal() == null && pUsuario.getDireccionPostal() != null)
			this.setDireccionPostal(pUsuario.getDireccionPostal());

		if (this.getDni() == null && pUsuario.getDni() != null)
			this.setDni(pUsuario.getDni());

		if (this.getDniCertificado() == null && pUsuario.getDniCertificado() != null)
			this.setDniCertificado(pUsuario.getDniCertificado());

		if (this.getEmail() == null && pUsuario.getEmail() != null)
			this.setEmail(pUsuario.getEmail());

		if (this.getLogin() == null && pUsuario.getLogin() != null)
			this.setLogin(pUsuario.getLogin());

		if (this.getNombre() == null && pUsuario.getNombre() != null)
			this.setNombre(pUsuario.getNombre());

		if (this.getNombreCompleto() == null && pUsuario.getNombreCompleto() != null)
			this.setNombreCompleto(pUsuario.getNombreCompleto());

		if (this.getTelefono() == null && pUsuario.getTelefono() != null)
			this.setTelefono(pUsuario.getTelefono());

		if (this.getInterno() == null && pUsuario.getInterno() != null)
			this.setInterno(pUsuario.getInterno());
	}

	/**
	 * Asigna el login y el identificador fijos de los usuarios anónimos según el tipo de acceso.
	 */
	protected void obtenerIdentificacionSegunTipoAcceso()
	{
		switch (this.getTipoAcceso())
		{
			case USUARIO_TIPO_ACCESO_ANONIMO_CON_CERTIFICADO:

				this.setLogin(LOGIN_USUARIO_ANONIMO_CON_CERTIFICADO);
				this.setIdentificador(-1000L);
				break;

			case USUARIO_TIPO_ACCESO_ANONIMO_SIN_CERTIFICADO:

				this.setLogin(LOGIN_USUARIO_ANONIMO_SIN_CERTIFICADO);
				this.setIdentificador(-2000L);
				break;

			default:
				break;
		}
	}

	/**
	 * Método de asignación del valor del campo composicional
	 * <code>Usuario.codigoNumericoLogin</code>.
	 *
	 * @param pCodigoNumericoLogin
	 *            Dígitos que forman parte del login del usuario.
	 */
	public void setCodigoNumericoLogin(String pCodigoNumericoLogin)
	{
		this.codigoNumericoLogin = pCodigoNumericoLogin;
	}

	/**
	 * Método para el acceso al campo de esta instancia del bean
	 * <code>Usuario.codigoNumericoLogin</code>.
	 *
	 * @return String Dígitos que forman parte del login del usuario.
	 */
	public String getCodigoNumericoLogin()
	{
		return this.codigoNumericoLogin;
	}

	/**
	 * Método de asignación del valor del campo composicional
	 * <code>Usuario.acronimoDependencia</code>.
	 *
	 * @param pAcronimoDependencia
	 *            Parte del identificador objetual del usuario que contiene los
	 *            caracteres literales.
	 */
	public void setAcronimoDependencia(String pAcronimoDependencia)
	{
		this.acronimoDependencia = pAcronimoDependencia;
	}

	/**
	 * Método para el acceso al campo de esta instancia del bean
	 * <code>Usuario.acronimoDependencia</code>.
	 *
	 * @return String Parte literal del login del usuario.
	 */
	public String getAcronimoDependencia()
	{
		return this.acronimoDependencia;
	}

	/**
	 * Método de asignación del valor del campo
	 * <code>Usuario.interno<code>.
	 *
	 * @param pInterno
	 *            Atributo que indica si el usuario es de origen interno o externo.
	 */
	public void setInterno(Boolean pInterno)
	{
		this.interno = pInterno;
	}

	/**
	 * Método que comprueba que el usuario es interno.
	 * 
	 * @return Boolean - Si el usuario es interno /NO es interno.
	 */
	public Boolean isInterno()
	{
		return this.interno;
	}

	/**
	 * Método que devuelve el valor del campo
	 * <code>Usuario.interno<code>.
	 *
	 * @return Boolean - Si el usuario es interno /NO es interno.
	 */
	public Boolean getInterno()
	{
		return this.interno;
	}

	/**
	 * Método de asignación del valor del campo
	 * <code>Usuario.locale<code>.
	 *
	 * @param pLocale
	 *            Atributo que almacena la configuración regional del usuario.
	 */
	public void setLocale(Locale pLocale)
	{
		this.locale = pLocale;
	}

	/**
	 * Método que devuelve el valor del campo
	 * <code>Usuario.locale<code>.
	 *
	 * @return Locale - La configuración regional del usuario.
	 */
	public Locale getLocale()
	{
		return this.locale;
	}

	/**
	 * Devuelve el objeto en formato cadena.
	 *
	 * @return String con la reproducción como cadena del objeto.
	 */
	public String toString()
	{
		return (new StringBuffer()).append("{").append(this.getClass().getName()).append(" >>> [").append(
				ToStringBuilder.reflectionToString(this)).append("]}")
				.toString();
	}
}// Usuario
