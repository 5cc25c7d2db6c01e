package es.cylenia.comunes.tokenSG;

import es.cylenia.cliente.token.CompiladoWS.PublicTokenSoap_Stub;
import es.cylenia.cliente.token.CompiladoWS.PublicToken_Impl;
import es.cylenia.cliente.token.CompiladoWS.Registrado;
import es.cylenia.cliente.token.CompiladoWS.RegistradoResponse;
import es.cylenia.comunes.BBDD.Oracle;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

/************************************************************************************************************************************************************
'
' Descripción: El objeto nos permite validar un token contra el microservicio de Tokens de SiaGen
' Nota: Se leen las constantes USUCLITOKEN/PWDCLITOKEN (usuario y contraseña de acceso al servicio del token) y
'  URLCLITOKEN (URL del servicio web de tokens SiaGen)
'
*************************************************************************************************************************************************************/
public final class ValTokenSG {

	private static String usuAdm="USRTOKENS";
	private static String pwdAdm="<PASSWORD>";
	private static String urlServicioTokens="https://tokens-central.example/webtokenser/publictoken.asmx";

	static {
	   SIALogger.println(3,"TOKEN: Inicio ValTokenSG" );

		// Recogemos el usuario, la contraseña y la URL de consulta de tokens
		try {
			Oracle o = new Oracle();
			Properties constBD=o.getConstantesBD();
			if (constBD.getProperty("USUCLITOKEN")!=null){
				usuAdm=constBD.getProperty("USUCLITOKEN");
				SIALogger.println(2,"TOKEN: Usuario para consulta de tokens --> " + usuAdm);
			}
			if (constBD.getProperty("PWDCLITOKEN")!=null){
				pwdAdm=constBD.getProperty("PWDCLITOKEN");
				// Only the presence of the password is logged here, not its value.
				SIALogger.println(2,"TOKEN: Se dispone de la contraseña para el usuario " + usuAdm);
			}

			if (constBD.getProperty("URLCLITOKEN")!=null){
				urlServicioTokens=constBD.getProperty("URLCLITOKEN");
				SIALogger.println(2,"TOKEN: URL configurada para servicio de tokens: " + urlServicioTokens);
			}
		} catch (RuntimeException e) {
			// Any runtime failure reading the constants keeps the defaults declared above.
			SIALogger.println(1,"TOKEN: Problema para obtener usuario y contraseña de consulta de tokens.");
		}

	}

	/**
	 * Static initializers run in textual order, so USUCLITOKEN, PWDCLITOKEN and URLCLITOKEN are
	 * already loaded before this stub is created and redirected. Moving these fields above that
	 * block would leave the default endpoint.
	 */
	static final PublicToken_Impl protoproxy = new PublicToken_Impl();
    static final PublicTokenSoap_Stub proxy = (PublicTokenSoap_Stub)protoproxy.getPublicTokenSoap();
    static {
    	if (ValTokenSG.urlServicioTokens!=null){
           	proxy._setProperty("javax.xml.rpc.service.endpoint.address",
        	         ValTokenSG.urlServicioTokens);
    	}
    }

	private ValTokenSG(){
		super();
	}

	/*****************************************************************************************************************************************************
	' Descripción: Dado el usuario ya obtenido del token y el usuario del sistema, valida si coinciden
	' Parámetros: sistema: usuario del sistema
	'			 usuario: usuario asociado al token
	' Respuesta True o False según la comprobación se haya producido con éxito o no.
	*****************************************************************************************************************************************************/

	public static boolean valUsuSis(String token, String sistema, int servicio, Oracle ora, String aplicacion, String usuario) {
		boolean respuesta=false;
		try {
			respuesta = (usuario.trim().equalsIgnoreCase(sistema.trim()));
		} catch (Exception e) {
			SIALogger.println(1,"TOKEN: valUsuSis() - Exception: " + e.getMessage());
			respuesta=false;
		}
		return respuesta;
	}


	/**
	 * Resolves the user through the token service on every call. Any failure gives false.
	 */
	public static boolean valUsuSis(String token, String sistema, int servicio) {
		boolean respuesta=false;
		String usu="";
		try {
			usu = obtUsuToken (token);
			respuesta = (usu.trim().equalsIgnoreCase(sistema.trim()));
		} catch (Exception e) {
			SIALogger.println(1,"TOKEN: valUsuSis() - Exception: " + e.getMessage());
			respuesta=false;
		}
		return respuesta;
	}

	/*****************************************************************************************************************************************************
	' Descripción: Dado un token y el usuario del sistema, valida si el mismo le pertenece
	' Parámetros: token: token del usuario
	'			 sistema: usuario del sistema
	'			 servicio: entero correspondiente al servicio de la aplicación que quiere utilizar el servicio
	' Respuesta 0#<usuario> El token pertenece al usuario del sistema.
	' 			2#Mensaje error: Error parametrizacion de tokens
	'			1#<usuario> El token no pertenece al usuario del sistema.
	'			3#Mensaje error: El token no es válido.
	*****************************************************************************************************************************************************/
	public static String valUsuSisStr (String token, String sistema, int servicio) {
		boolean res;
		String respuesta="";
		String usu="";

		try {
			try {
				usu = obtUsuToken (token);
			} catch (SIAException sx) {
				if (sx.getErrorCode()!= null && sx.getErrorCode().equalsIgnoreCase("TOKEN000")){
					// Only error code TOKEN000 maps to "2#". Other lookup failures map to "3#"
					// plus the message, or a fixed text.
					return "2#" + sx.getDescription();
				} else {
					SIALogger.println(1,"TOKEN: valUsuSisStr() - Exception: " + sx.getMessage());
					if (sx.getMessage()!=null && sx.getMessage().length()>0) return "3#" + sx.getMessage().trim();
					else return "3#Error al intentar validar el token del usuario";
				}
			}
			res = usu.trim().equalsIgnoreCase(sistema.trim());
			if (res) respuesta = "0#"+usu;
			else respuesta = "1#"+usu;
		} catch (Exception e) {
			SIALogger.println(3,"TOKEN: valUsuSisStr() - Exception: " + e.getMessage());
			if (e.getMessage()!=null && e.getMessage().length()>0) respuesta="3#" + e.getMessage().trim();
			else respuesta="3#Error al validar a un usuario";
		}
		return respuesta;
	}


	/********************************************************************************************************************************************************
	' Descripción: Dado un token, devuelve el nombre del usuario asociado al mismo al que pertenece
	' Parámetros: ptoken: token del usuario, opcionalmente precedido de "0#"
	' Respuesta Usuario del token
	'
	*********************************************************************************************************************************************\*********/
	public static String obtUsuToken(String ptoken) throws SIAException{
		String token=ptoken;
		String descErr="";
		String tiempo="30000";
		String usuToken="";

		try {

			if (token!=null){

				String cabRes=token.substring(0,1);

				if (token.startsWith("0#")) token=token.substring(2);

				Registrado usu = new Registrado();
				usu.setId(token);
				usu.setTiempo(tiempo);
				usu.setUsuarioServicio(usuAdm);
				usu.setPasswordUsuarioServicio(pwdAdm);

				SIALogger.println(3,"TOKEN: Llamando al servicio de validacion de token");

				RegistradoResponse usuRes = proxy.registrado(usu);

				usuToken = usuRes.getRegistradoResult();

				// A null reply is turned into a 707 error here instead of failing on the substring
				// below.
				if (usuToken==null){
					SIALogger.println(2,"TOKEN: El servicio de validacion de token devuelve null");
					descErr="El servicio de validacion de token devuelve null";
				}
				else {

					SIALogger.println(3,"TOKEN: Usuario: " + usuToken);

					// Parseamos el resultado
					cabRes=usuToken.substring(0,1);

					// Replies have the form "<code>#<text>". "0" means valid, and the user starts
					// at index 2, so "0#ABC" gives "ABC". Otherwise the text from index 2 is the
					// error. An empty reply throws on substring and is wrapped as 707.
					if (cabRes.equalsIgnoreCase("0")) {
						SIALogger.println(3,"TOKEN: Token validado correctamente.");
						usuToken = usuToken.substring(2);
					} else {
						SIALogger.println(2,"TOKEN: Token no válido.");
						descErr=usuToken.substring(2);
					}

				}

			} else {
				SIALogger.println(2,"TOKEN: Token nulo.");
				descErr = "Se ha pasado un token vacío.";
			}

			if (0<descErr.length()) throw new SIAException("707", descErr);

			return usuToken;
		} catch (SIAException sx){
			// SIAExceptions raised above are logged and rethrown unchanged. Anything else is
			// wrapped with code 707.
			SIALogger.println(1,"ERROR TOKEN1: " + sx.getMessage());
			throw sx;
		} catch (Exception e) {
			SIALogger.println(3,"ERROR TOKEN2: " + e.getMessage());
			throw new SIAException(e, "707");
		}
	}

	/********************************************************************************************************************************************************
	' Descripción: Dado un token, devuelve el nombre del usuario asociado al mismo al que pertenece. Primero busca en la BBDD algún token almacenado válido
	' en la fecha actual; si no lo hay, consulta el servicio web y guarda el token validado en la BBDD.
	' Parámetros: ptoken: token del usuario, opcionalmente precedido de "0#"
	' Respuesta Usuario del token
	'
	*********************************************************************************************************************************************\*********/
	public static String obtUsuToken(String ptoken, Oracle ora, String claveAplicacion, String claveSistema) throws SIAException{
		String token=ptoken;
		String descErr="";
		String tiempo="30000";
		String usuToken="";

		try {

			// A null token gives code 707 with a fixed message. An empty string fails at the
			// substring below and is wrapped as 707.
			if (token!=null){

				String cabRes=token.substring(0,1);

				if (token.startsWith("0#")) token=token.substring(2);

				Date fechaActual = new Date();
				// 1000*60*60*24 = 86,400,000 ms, which fits in an int. fechaTomorrow is therefore
				// exactly 24 hours after now, not the next midnight.
				Date fechaTomorrow = new Date(fechaActual.getTime() + (1000 * 60 * 60 * 24));
				String usuarioToken ="";

				// Damos formato de fecha
				Calendar cal = Calendar.getInstance();
				cal.setTime(fechaActual);
				// Fields are not zero-padded, and the month is shifted by one because
				// Calendar.MONTH starts at 0. For example, day 5 of the third month at 9:07:03
				// gives "5/3/<year> 9:7:3". The calendar uses the default time zone.
				String fecha = cal.get(Calendar.DAY_OF_MONTH) + "/" + (1+cal.get(Calendar.MONTH)) + "/" + cal.get(Calendar.YEAR) + " " + cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE) + ":" + cal.get(Calendar.SECOND);
				cal.setTime(fechaTomorrow);
				String fecha1 = cal.get(Calendar.DAY_OF_MONTH) + "/" + (1+cal.get(Calendar.MONTH)) + "/" + cal.get(Calendar.YEAR) + " " + cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE) + ":" + cal.get(Calendar.SECOND);

				SIALogger.println(3,"TOKEN: Buscando token en BBDD.");
				// The stored-token lookup runs first. A non-empty user found for this token at the
				// current time is returned at once, and the web service is not called.
				usuarioToken = ora.tokenValidoEnFechas(token,fecha);

				SIALogger.println(3,"TOKEN: Usuario en BBDD: " + usuarioToken);

				// A null result here would throw and be reported as 707.
				if (!usuarioToken.equals("")){
					return usuarioToken ;
				}

				SIALogger.println(3,"TOKEN: No está en BBDD. Consultamos en servicio web.");
				Registrado usu = new Registrado();
				usu.setId(token);
				usu.setTiempo(tiempo);
				usu.setUsuarioServicio(usuAdm);
				usu.setPasswordUsuarioServicio(pwdAdm);


				RegistradoResponse usuRes = proxy.registrado(usu);

				usuToken = usuRes.getRegistradoResult();

				if (usuToken==null){
					SIALogger.println(2,"TOKEN: El servicio de validacion de token devuelve null");
					descErr="El servicio de validacion de token devuelve null";
				}
				else {

					SIALogger.println(3,"TOKEN: Usuario: " + usuToken);

					// Parseamos el resultado
					cabRes=usuToken.substring(0,1);

					if (cabRes.equalsIgnoreCase("0")) {
						SIALogger.println(2,"TOKEN: Token validado correctamente.");
						usuToken = usuToken.substring(2);
						SIALogger.println(3,"TOKEN: Añade token en bbdd");
						// Only tokens the service accepted are stored, with the current time and
						// the time 24 hours later, in that order. If storing fails, the exception
						// is wrapped as 707, so the call fails even though the service accepted
						// the token.
						ora.anadirToken(claveAplicacion,claveSistema,token,fecha,fecha1,"N",usuToken);

					} else {
						descErr=usuToken.substring(2);
						SIALogger.println(2,"TOKEN: Token no válido: " + descErr);
					}

				}

			} else {
				descErr = "Se ha pasado un token vacío.";
				SIALogger.println(3,"TOKEN: Token nulo.");
			}

			if (0<descErr.length()) throw new SIAException("707", descErr);

			return usuToken;
		} catch (SIAException sx){
			SIALogger.println(1,"ERROR TOKEN1: " + sx.getMessage());
			throw sx;
		} catch (Exception e) {
			SIALogger.println(3,"ERROR TOKEN2: " + e.getMessage());
			throw new SIAException(e, "707");
		}
	}

}
