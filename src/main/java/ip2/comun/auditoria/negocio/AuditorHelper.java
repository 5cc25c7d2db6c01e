package ip2.comun.auditoria.negocio;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.serviciosweb.control.WebServicesHelper;
import ip2.comun.trazas.negocio.Traza;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.http.HttpSession;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.transport.http.AxisHttpSession;

/**
* La clase AuditorHelper proporciona los métodos de ayuda para que la clase
* auditora realice su labor.
*
*/
public class AuditorHelper {
	/* *************** CONSTANTES ENUMERADOS *************** */
	/** Sirve para indicar que se trata del nombre y apellidos del usuario */
	protected static final int TIPO_DATO_NOMBRE_COMPLETO = 0;

	/** Sirve para indicar que se trata del número del D.N.I del usuario */
	protected static final int TIPO_DATO_DNI = 1;


	/* *************** CONSTANTES AUDITORIA PLANTILLA APPENDER BD *************** */
	/** Indica el nombre de la clase log de auditoria */
	private static final String NOMBRE_CLASE_LOG_AUDITOR = "log4j.logger.ip2.comun.auditoria.negocio.Auditor";

	/** Indica el nombre del appender de auditoria a BD */
	private static final String NOMBRE_APPENDER_AUDITORIA_BD = "AUDITORIA_FRACC_BD";

	/** Indica el appender a para auditoria a BD */
	private static final String APPENDER_BD = "log4j.appender".concat(".")
											.concat(NOMBRE_APPENDER_AUDITORIA_BD);

	/** Clave para obtener la plantilla a devolver por el appender a BD */
	private static final String CLAVE_PROP_PLANTILLA_BD = APPENDER_BD.concat(".layout");

	/** Clave para obtener la sentencia SQL de inserción en la BD */
	private static final String CLAVE_PROP_SQL = APPENDER_BD.concat(".sql");

	/** Valor de la clase java implementada para generar la sentencia SQL */
	private static final String VALOR_APPENDER_BD = "ip2.comun.auditoria.accesobd.JDBCAppenderFRACC";


	/* *************** CONSTANTES AUDITORIA PLANTILLA APPENDER FICHERO *************** */
	/** Indica el nombre del appender de auditoria a fichero */
	private static final String NOMBRE_APPENDER_AUDITORIA_FICHERO = "AUDITORIA_FRACC_FICHERO";

	/** Indica la clave del categoria de mensaje de auditoría a fichero */
	private static final String APPENDER_FICHERO = "log4j.appender".concat(".")
											.concat(NOMBRE_APPENDER_AUDITORIA_FICHERO);

	/** Clave para obtener la plantilla a devolver por el appender a fichero */
	private static final String CLAVE_PROP_PLANTILLA_FICHERO = APPENDER_FICHERO.concat(".layout");

	/** Clave para obtener el tamaño máximo del fichero de log */
	private static final String CLAVE_PROP_PLANTILLA_MAXIMO_TAMAÑO_FICHERO = APPENDER_FICHERO.concat(".MaxFileSize");

	/** Clave para obtener el índice máximo de backup del fichero de log */
	private static final String CLAVE_PROP_PLANTILLA_INDICE_MAXIMO_BACKUP = APPENDER_FICHERO.concat(".MaxBackupIndex");

	/** Clave para obtener el patrón del mensaje a insertar en el fichero */
	private static final String CLAVE_PROP_PATRON_DE_CONVERSION = CLAVE_PROP_PLANTILLA_FICHERO.concat(".ConversionPattern");

	/** Clave para obtener la ruta del fichero */
	private static final String CLAVE_PROP_RUTA_FICHERO = APPENDER_FICHERO.concat(".File");

	/** Valor de la clase java implementada para generar la auditoría a fichero */
	private static final String VALOR_APPENDER_FICHERO = "org.apache.log4j.RollingFileAppender";

	/** Valor de la clase java implementada para generar la plantilla del mensaje de auditoría al fichero */
	private static final String VALOR_PLANTILLA_PATRON_AUDITORIA_FICHERO = "org.apache.log4j.PatternLayout";

	/** Valor por defecto para el tamaño máximo del fichero de log */
	private static final String VALOR_DEFECTO_MAXIMO_TAMAÑO_FICHERO = "1024KB";

	/** Valor por defecto para el índice máximo de backup del fichero de log */
	private static final String VALOR_DEFECTO_INDICE_MAXIMO_BACKUP = "10";


	/**
	* Método de ayuda para recuperar toda la información relativa al servicio
	* web a partir del objeto de contexto y del objeto mensaje
	*
	* @param contexto objeto MessageContext
	* @param mensaje objeto de tipo Message
	* @return una instancia de la clase DatosAuditoria con la información del
	*     servicio web
	*
	*/
	public static DatosAuditoria getInformacionServicioWeb(MessageContext contexto, Message mensaje) {
		StringBuilder contenidoMensajeSOAP = new StringBuilder("");
		HttpSession sesion = ((AxisHttpSession) contexto.getSession()).getRep();

		// Obtenemos, en caso de existir, la fecha en la que se comenzó a
		// procesar esta operación del servicio web
		Date fechaInicioEjecucion = (Date) sesion.getAttribute("fracc-fecha-inicio-operacion-servicio-web");

		long duracion = 0;
		// Si la fecha de inicio de ejecución es nula, la establecemos
		if (fechaInicioEjecucion == null) {
			sesion.setAttribute("fracc-fecha-inicio-operacion-servicio-web", new Date());
		} // fin del if
		else {
			// Calculamos cuánto tiempo ha estado procesándose
			// esta operación
			duracion = new Date().getTime() - fechaInicioEjecucion.getTime();
		} // fin del else

		// Obtenemos el mensaje SOAP
		try {
			contenidoMensajeSOAP.append(mensaje.getSOAPPartAsString());
		} // fin del try
		catch(AxisFault af) {
			contenidoMensajeSOAP.append("No se pudo obtener el mensaje SOAP asociado a la petición");
		} // fin del catch
		// Preparamos el objeto con los datos de auditoría
		DatosAuditoria datosAuditoria = null;
		// Si estamos realizando una auditoría de "inicio", la
		// duración será cero
		if (duracion == 0) {
			datosAuditoria = new DatosAuditoria(
					WebServicesHelper.getNombreServicio(contexto),
					WebServicesHelper.getOperacionInvocada(contexto),
					contenidoMensajeSOAP, sesion.getId(),
						new StringBuilder("Inicio de operación en servicio web"));
		} // fin del if
		else {
			datosAuditoria = new DatosAuditoria(
					WebServicesHelper.getNombreServicio(contexto),
					WebServicesHelper.getOperacionInvocada(contexto),
					contenidoMensajeSOAP, duracion, sesion.getId(),
						new StringBuilder("Fin de operación en servicio web"));
		} // fin del else
		return datosAuditoria;
	} // fin del método getInformacionServicioWeb


	/**
	* Añade las propiedades necesarias para el correcto funcionamiento del
	* sistema de auditoría.
	*
	* @param propTrazas propiedades del sistema de trazas
	*
	*/
	public static void aniadirPropiedades(Properties propTrazas) {
		StringBuilder logger = new StringBuilder("INFO");
		// Comprobamos si debemos añadir las propiedades necesarios para la
		// auditoría a fichero
		if (Auditor.isAlmacenDelTipo("fichero")) {
			propTrazas = aniadirPropiedadesAuditoriaAFichero(propTrazas);
			if (propTrazas.containsKey(APPENDER_FICHERO)) {
				logger.append(", ").append(NOMBRE_APPENDER_AUDITORIA_FICHERO);
			} // fin del if
		} // fin del if
		// Comprobamos si debemos añadir las propiedades necesarios para la
		// auditoría a BD
		if (Auditor.isAlmacenDelTipo("bd")) {
			logger.append(", ").append(NOMBRE_APPENDER_AUDITORIA_BD);
			propTrazas = aniadirPropiedadesAuditoriaABD(propTrazas);
		} // fin del if
		// Incluimos la línea de la clase log de la FRACC.AUD
		propTrazas.put(NOMBRE_CLASE_LOG_AUDITOR, logger.toString());
	} // fin del método aniadirPropiedades


	/**
	* Método de ayuda para generar el patrón necesario para el correcto
	* funcionamiento del sistema de auditoría
	* @return String con la plantilla que debe de utilizar el Layout del Logger
	*     para mostrar las trazas de las auditorías
	*
	*/
	protected static String generarPatronLogger() {
		StringBuilder patron = new StringBuilder();
			// añadimos línea de auditoría
			patron
				.append("%X{fecha} - Servidor:[").append(getNombreAbreviadoServidor()).append("] - [%X{acronimoAplicacion}]")
				.append(" - - %X{tipoPeticionAuditada} - %X{eventoAuditado} - Id. Sesión: %X{idSesionWeb}")
				.append(" - Tiempo ejec. operación: %X{duracionEjecucion} - Token: %X{token}")
				.append(" - Info. adicional: %m").append("%n");
			// Compruebo si hay que mostrar información de peticiones web
			if (Auditor.isActivadaAuditoriaPeticionesWeb()) {
				// añadimos los datos del usuario
				patron
					.append(" DATOS USUARIO:  ").append("%n")
					.append("   Login: ").append("%X{loginUsuario}").append(" - ")
					.append("IP: ").append("%X{ipUsuario}").append(" - ")
					.append("Tipo Acceso: ").append("%X{tipoAccesoUsuario}");
				// Compruebo si hay que mostrar información adicional del cliente
				if (Auditor.isDatosAdicionalesAuditables()) {
					patron.append(generarPatronDatosAdicionalesUsuario())
						.append("%n");
				} // fin del if
				else {
					patron
					.append("%n");
				} // fin del else
				// Añadimos los datos de la petición web
				patron
					.append(" PETICION WEB:  ").append("%n")
					.append("   Acción: ").append("%X{accion}").append(" - ")
					.append("Estado: ").append("%X{estado}");
				// Compruebo si hay que mostrar las partes de la petición web
				if (Auditor.isParametrosPeticionAuditables()) {
					patron
						.append(generarPatronPeticionesWeb());
				} // fin del if
				patron.append("%n");
			} // fin del if
			// Compruebo si hay que mostrar información de servicios web
			if (Auditor.isServicioActivado()) {
				patron
					.append(generarPatronServiciosWeb())
					.append("%n");
			} // fin del if
		patron.append("%n");
		return patron.toString();
	} // fin del método generarPatronLogger


	protected static StringBuilder generarPatronDatosAdicionalesUsuario() {
		StringBuilder patron = new StringBuilder("");
		patron
			.append("Nombre: ").append("%X{nombreCompletoUsuario}").append(" - ")
			.append("Departamento: ").append("%X{departamentoUsuario}").append(" - ")
			.append("D.N.I.: ").append("%X{dniUsuario}").append(" - ");
		return patron;
	} // fin del método generarPatronDatosAdicionalesUsuario


	protected static StringBuilder generarPatronServiciosWeb() {
		StringBuilder patron = new StringBuilder("");
		patron
			.append(" SERVICIO WEB: ").append("%n")
			.append("   Nombre: ").append("%X{nombreServicioWeb}").append(" - ")
			.append("Operación: ").append("%X{operacionServicioWeb}").append(" - ")
			.append("MensajeSOAP: ").append("%X{mensajeSOAP}");
		return patron;
	} // fin del método generarPatronServiciosWeb


	protected static StringBuilder generarPatronPeticionesWeb() {
		return new StringBuilder(" - Parámetros: ").append("%X{parametrosPeticionWeb}");
	} // fin del método generarPatronPeticionesWeb


	/**
	* Método de ayuda aniadir las propiedades necesarias para el correcto
	* funcionamiento de la auditoria en BD a las propiedades ya
	* utilizadas por las trazas
	*
	* @param propTrazas el objeto de tipo Propiedades con las carga inicial de las
	*    propiedades para las trazas;
	* @return un objeto de tipo Propiedades con las propiedades
	*     correspondientes de la auditoria en BD
	*
	*/
	protected static Properties aniadirPropiedadesAuditoriaABD(Properties propTrazas) {
		StringBuilder sql = new StringBuilder();
			sql.append("INSERT INTO TBAUDITORIA (ACRON_APLI , TP_PET, EVT_AUDIT , FEC_EVT , TOKEN, LOGIN_USU , ID_SES_WEB , IP_USU , NOM_APE_USU , DPT_USU , DNI_USU , TP_AC_USU , ACC , EST , DUR_EJC , PMT_PET_WEB , NOM_SER_WEB , OP_SER_WEB , MEN_SOAP, INF_ADC, ACRON_SERV)")
				.append(" VALUES (").append(" '%X{acronimoAplicacion}',")
				.append(" '%X{tipoPeticionAuditada}',")
				.append(" '%X{eventoAuditado}',")
				.append(" TO_TIMESTAMP('%X{fecha}','yyyy-MM-dd HH24:MI:SS,FF4'),")
				.append(" '%X{token}', ")
				.append(" SUBSTR('%X{loginUsuario}',1,8),")
				.append(" '%X{idSesionWeb}',")
				.append(" '%X{ipUsuario}',")
				.append(" '%X{nombreCompletoUsuarioSQL}',")
				.append(" '%X{departamentoUsuarioSQL}',")
				.append(" '%X{dniUsuario}',")
				.append(" '%X{tipoAccesoUsuario}',")
				.append(" '%X{accion}',")
				.append(" '%X{estado}',")
				.append(" '%X{duracionEjecucion}',")
				.append(" '%X{parametrosPeticionWebSQL}',")
				.append(" '%X{nombreServicioWeb}',")
				.append(" '%X{operacionServicioWeb}',")
				.append(" '%X{mensajeSOAPSQL}',")
				.append(" '%m',")
				.append(" '").append(getNombreAbreviadoServidor()).append("')");
			// añadimos las propiedades para la auditoria BD
			propTrazas.put(APPENDER_BD, VALOR_APPENDER_BD);
			propTrazas.put(CLAVE_PROP_PLANTILLA_BD, VALOR_PLANTILLA_PATRON_AUDITORIA_FICHERO);
			propTrazas.put(CLAVE_PROP_SQL, sql.toString());
		return propTrazas;
	} // fin del método aniadirPropiedadesAuditoriaABD


	/**
	* Método de ayuda aniadir las propiedades necesarias para el correcto
	* funcionamiento de la auditoria en fichero a las propiedades ya
	* utilizadas por las trazas
	*
	* @param propTrazas el objeto de tipo Propiedades con las carga inicial de las
	*    propiedades para las trazas;
	* @return un objeto de tipo Propiedades con las propiedades
	*     correspondientes de la auditoria en fichero
	*
	*/
	protected static Properties aniadirPropiedadesAuditoriaAFichero(Properties propTrazas) {
		// Comprobamos si podemos añadir las propiedades necesarias para crear
		// el almacén en un fichero; para ello, obtenemos el valor de la ruta
		String rutaFichero = null;
		try {
			rutaFichero = FraccConfigProperties.getDato("auditoria", "almacenFichero.rutaNombreFichero");
		} // fin del try
		catch (ExcepcionTecnicaAccesoRecursos e) {
			Traza.warn("FRACC.AUD", Auditor.class, "aniadirPropiedadesAuditoriaAFichero()",
					new StringBuilder("No se ha podido obtener el valor para la clave: ")
						.append(CLAVE_PROP_RUTA_FICHERO)
						.append(" por lo que no se podrá llevar a cabo la auditoría a fichero").toString());
		} // fin del catch
		// Comprobamos si ha devuelto un valor para la ruta
		if (rutaFichero == null || "".equals(rutaFichero)) {
			// No tenemos un valor para la ruta por lo que no podemos realizar
			// la auditoría a fichero
			Traza.warn("FRACC.AUD", Auditor.class, "aniadirPropiedadesAuditoriaAFichero()",
					"No se podrá realizar la auditoría al no haberse establecido ruta y nombre para el fichero de log.");
				Auditor.setServicioActivado(Boolean.FALSE);
		} // fin del if
		else {
			// Añadimos el resto de propiedades necesarias para generar la
			// auditoría a fichero
			propTrazas.put(APPENDER_FICHERO, VALOR_APPENDER_FICHERO);
			propTrazas.put(CLAVE_PROP_PLANTILLA_FICHERO, VALOR_PLANTILLA_PATRON_AUDITORIA_FICHERO);
			propTrazas.put(CLAVE_PROP_PATRON_DE_CONVERSION, generarPatronLogger());
			propTrazas.put(CLAVE_PROP_RUTA_FICHERO, rutaFichero);
			// Obtenemos el valor para establecer cuántos ficheros de backup se
			// pueden mantener en el servidor
			String numMaximoFicheros = null;
			try {
				numMaximoFicheros = FraccConfigProperties.getDato("auditoria", "almacenFichero.numeroMaximoFicherosBackup");
			} // fin del try
			catch (ExcepcionTecnicaAccesoRecursos e) {
				Traza.warn("FRACC.AUD", Auditor.class, "aniadirPropiedadesAuditoriaAFichero()",
						new StringBuilder("No se ha podido obtener el valor para la clave: ")
							.append(CLAVE_PROP_PLANTILLA_INDICE_MAXIMO_BACKUP)
							.append(" por lo que se tomará el valor por defecto").toString());
			} // fin del catch
			// Comprobamos si ha devuelto un valor
			if (numMaximoFicheros == null || "".equals(numMaximoFicheros)) {
				numMaximoFicheros = VALOR_DEFECTO_INDICE_MAXIMO_BACKUP;
			} // fin del if
			// añadimos el valor obtenido al objeto Properties
			propTrazas.put(CLAVE_PROP_PLANTILLA_INDICE_MAXIMO_BACKUP, numMaximoFicheros);
			// Obtenemos el valor para el tamaño máximo de los ficheros
			String tamanioMaximoFichero = null;
			try {
				tamanioMaximoFichero = FraccConfigProperties.getDato("auditoria", "almacenFichero.tamanioMaximoFicheros");
			} // fin del try
			catch (ExcepcionTecnicaAccesoRecursos e) {
				Traza.warn("FRACC.AUD", Auditor.class, "aniadirPropiedadesAuditoriaAFichero()",
						new StringBuilder("No se ha podido obtener el valor para la clave: ")
							.append(CLAVE_PROP_PLANTILLA_MAXIMO_TAMAÑO_FICHERO)
							.append(" por lo que se tomará el valor por defecto").toString());
			} // fin del catch
			// Comprobamos si ha devuelto un valor
			if (tamanioMaximoFichero == null || "".equals(tamanioMaximoFichero)) {
				tamanioMaximoFichero = VALOR_DEFECTO_MAXIMO_TAMAÑO_FICHERO;
			} // fin del if
			// añadimos el valor del tamaño máximo de los ficheros
			propTrazas.put(CLAVE_PROP_PLANTILLA_MAXIMO_TAMAÑO_FICHERO, tamanioMaximoFichero);
		} // fin del else
		return propTrazas;
	} // fin del método aniadirPropiedadesAuditoriaAFichero


	/**
	* Método auxiliar para devolver un dato en cumplimiento con la LOPD.
	* El método devolverá el nombre completo o el DNI del usuario en
	* cumplimiento con la LOPD para almacenar en cada uno de los soportes.
	*
	* @param dato String con el dato del nombre/apellido del usuario
	* @param tipoDato int con el tipo de dato que queremos recuperado
	*
	* @return String con el nombre completo o el DNI del usuario
	*
	*/
	protected static String getDatoSegunConfLOPD(String dato, int tipoDato) {
		String datoLOPD = dato;
		if (Auditor.isActivadoRespetoLOPD() && dato != null) {
			// Si cumple con la LOPD, conservamos la primera palabra y
			// abreviamos el resto a su inicial
			StringBuffer datoAux = null;
			switch (tipoDato) {
				case TIPO_DATO_NOMBRE_COMPLETO:
					int finPrimera = dato.indexOf(" ") != -1 ? dato.indexOf(" ")+1 : dato.length();
					datoAux = new StringBuffer(dato.substring(0, finPrimera));
					StringTokenizer st = new StringTokenizer(dato.substring(finPrimera), " ");
					while (st.hasMoreElements()) {
						String palabra = (String) st.nextElement();
						datoAux.append(palabra.substring(0, 1)).append(". ");
					} // fin del while
					break;
				case TIPO_DATO_DNI:
					// Si cumple con la LOPD, devolvemos los cuatro primeros
					// caracteres seguidos de asteriscos
					datoAux = new StringBuffer(dato.substring(0, Math.min(4, dato.length())));
					for (int i=4; i<dato.length(); i++) {
						datoAux.append("*");
					} // fin del for
					break;
				default:
					break;
			} // fin del switch
			datoLOPD = datoAux.toString();
		} // fin del if
		return datoLOPD;
	} // fin del método getDatoSegunConfLOPD


	/**
	* Obtiene el nombre correspondiente al servidor que procesa la petición.
	*
	* @return nombre del servidor donde se está procesando esta petición de
	*     auditoria.
	*
	*/
	public static final String getNombreServidor() {
		String nombreServidor = "";
		try {
			nombreServidor = InetAddress.getLocalHost().getHostName();
		} // fin del try
		catch (UnknownHostException e) {
			// No hay forma de identificar el servidor, devolvemos una constante
			Traza.warn("FRACC.AUD", AuditorHelper.class, "getNombreServidor",
					"No se ha podido obtener el nombre del servidor");
			return "X-servidor-no-identificado-X";
		} // fin del catch
		return nombreServidor;
	} // fin del método getNombreServidor


	/**
	* Obtiene la versión abreviada del nombre correspondiente al servidor que
	* procesa la petición.
	* <p>
	* El nombre se forma con el primer carácter del nombre seguido del último
	* carácter anterior al primer punto, o del último del nombre si no lo tiene.
	*
	* @return nombre del servidor donde se está procesando esta petición de
	*     auditoria en formato de 2 caracteres.
	*
	*/
	public static final String getNombreAbreviadoServidor() {
		String nombre = getNombreServidor();
		int ultimoCarater = nombre.indexOf('.') != -1
								? nombre.indexOf('.')
								: nombre.length();
		return (nombre.substring(0, 1)).concat(nombre.substring(ultimoCarater-1, ultimoCarater));
	} // fin del método getNombreAbreviadoServidor
} // fin de la clase AuditorHelper
