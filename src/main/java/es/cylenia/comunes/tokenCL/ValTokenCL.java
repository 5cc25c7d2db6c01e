package es.cylenia.comunes.tokenCL;

import es.cylenia.cliente.tokencli.CompiladoWS.Dni;
import es.cylenia.cliente.tokencli.CompiladoWS.DniResponse;
import es.cylenia.cliente.tokencli.CompiladoWS.NombreCompleto;
import es.cylenia.cliente.tokencli.CompiladoWS.NombreCompletoResponse;
import es.cylenia.cliente.tokencli.CompiladoWS.TokenSoap_Stub;
import es.cylenia.cliente.tokencli.CompiladoWS.Token_Impl;
import es.cylenia.cliente.tokencli.CompiladoWS.Usuario;
import es.cylenia.cliente.tokencli.CompiladoWS.UsuarioEntorno;
import es.cylenia.cliente.tokencli.CompiladoWS.UsuarioEntornoResponse;
import es.cylenia.cliente.tokencli.CompiladoWS.UsuarioResponse;
import es.cylenia.comunes.BBDD.Oracle;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import java.util.Properties;

/************************************************************************************************************************************************************
'
' Descripción: El objeto nos permite validar un token contra el microservicio eTokenCli.
' Nota: Se leen las constantes USUCLITOKENC (usuario de consulta de tokens) y URLCLITOKENC (URL del servicio de tokens)
'
*************************************************************************************************************************************************************/
public final class ValTokenCL {

	private static String usuAdm="USRTOKENS";
	private static String urlServicioTokens="http://tokens.example/tokenc/token.asmx";


	static {
		// Recogemos el usuario y la URL de consulta de tokens
		try {
			Oracle o = new Oracle();
			Properties constBD=o.getConstantesBD();
			if (constBD.getProperty("USUCLITOKENC")!=null){
				usuAdm=constBD.getProperty("USUCLITOKENC");
				SIALogger.println(2,"TOKENcli: Usuario para consulta de tokens --> " + usuAdm);
			}
			if (constBD.getProperty("URLCLITOKENC")!=null) urlServicioTokens=constBD.getProperty("URLCLITOKENC");
		} catch (RuntimeException e) {
			// Only a RuntimeException is caught here. On such a failure the defaults declared
			// above stay in use.
			SIALogger.println(2,"TOKENcli: Problema para obtener usuario y contraseña de consulta de tokens.");
		}
	}



	/**
	 * Static initializers run in textual order, so the block above has already replaced the
	 * default URL with the database constants before this stub is built and pointed at it. Moving
	 * these fields above that block would leave the stub on the default address.
	 */
	static final Token_Impl protoproxy = new Token_Impl();
    static final TokenSoap_Stub proxy = (TokenSoap_Stub)protoproxy.getTokenSoap();
    static {
    	if (ValTokenCL.urlServicioTokens!=null){
           	// The endpoint is fixed once, when the class loads. A changed URLCLITOKENC value takes
           	// effect only when the class is loaded again.
           	proxy._setProperty("javax.xml.rpc.service.endpoint.address",
        	         ValTokenCL.urlServicioTokens);
            SIALogger.println(2, "Establecida la siguiente URL para servicio de tokens cli: " + ValTokenCL.urlServicioTokens);
    	}
    }

	private ValTokenCL(){
		super();
	}

	/*****************************************************************************************************************************************************
	' Descripción: Dado un token y el usuario del sistema, valida si el mismo le pertenece
	' Parámetros: token: token del usuario
	'			 sistema: usuario del sistema
	'			 servicio: entero correspondiente al servicio de la aplicación que quiere utilizar el servicio
	' Respuesta True o False según la comprobación se haya producido con éxito o no.
	*****************************************************************************************************************************************************/
	public static boolean valUsuSis(String token, String sistema, int servicio) {
		boolean respuesta=false;
		String usu="";
		try {
			usu = obtUsuToken (token);
			// This is true only when the user resolved from the token equals sistema, ignoring
			// case and surrounding blanks. An invalid token, a service failure or a null sistema
			// all give false.
			return (usu.trim().equalsIgnoreCase(sistema.trim()));
		} catch (Exception e) {
			SIALogger.println(3,"TOKEN: valUsuSis() - Exception: " + e.getMessage());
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
				// Only error code TOKEN000 maps to "2#" plus the exception's description. Every
				// other lookup failure maps to "3#" plus its message, or a fixed text when the
				// message is null or empty.
				if (sx.getErrorCode()!= null && sx.getErrorCode().equalsIgnoreCase("TOKEN000")){
					return "2#" + sx.getDescription();
				} else {
					SIALogger.println(3,"TOKEN: valUsuSisStr() - Exception: " + sx.getMessage());
					if (sx.getMessage()!=null && sx.getMessage().length()>0) return "3#" + sx.getMessage().trim();
					else return "3#Error al intentar validar el token del usuario";
				}
			}
			// The match ignores case and surrounding blanks. The user is returned untrimmed, after
			// "0#" on a match and after "1#" otherwise.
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

	/*****************************************************************************************************************************************************
	' Descripción: Dado un token, devuelve el nombre del usuario asociado al mismo al que pertenece
	' Parámetros: ptoken: token del usuario, opcionalmente precedido de "0#"
	' Respuesta Usuario del token
	'
	*****************************************************************************************************************************************************/
	public static String obtUsuToken(String ptoken) throws SIAException{

		SIALogger.println(3,"TOKEN: Obteniendo el usuario del token.");

		String token=ptoken;
		String descErr="";
		String tiempo="30000";
		String usuToken="";

		try {

			// A null token is reported as code 707 with a fixed message. An empty string fails at
			// the substring below and is also wrapped as 707.
			if (token!=null){

				String cabRes=token.substring(0,1);

				// A leading "0#" header is stripped, so "0#XYZ" is sent to the service as "XYZ".
				if (token.startsWith("0#")) token=token.substring(2);

				Usuario usu = new Usuario();
				usu.setId(token);
				usu.setTiempo(tiempo);
				usu.setUsuarioServicio(usuAdm);

				UsuarioResponse usuRes = proxy.usuario(usu);

				usuToken = usuRes.getUsuarioResult();

				// Parseamos el resultado
				cabRes=usuToken.substring(0,1);

				// Replies have the form "<code>#<text>". A first character of "0" means success,
				// and the user starts at index 2, so "0#ABC" gives "ABC". Any other code means the
				// text from index 2 is the error description. An empty reply throws on substring
				// and surfaces as SIAException 707.
				if (cabRes.equalsIgnoreCase("0")) {
					SIALogger.println(3,"TOKEN: Token validado correctamente.");
					usuToken = usuToken.substring(2);
				} else {
					SIALogger.println(2,"TOKEN: Token no válido.");
					descErr=usuToken.substring(2);
				}

			} else {
				SIALogger.println(2,"TOKEN: Token no válido.");
				descErr = "Se ha pasado un token vacío.";
			}

			if (0<descErr.length()) throw new SIAException("707", descErr);

			return usuToken;
		} catch (SIAException sx){
			throw sx;
		} catch (Exception e) {
			throw new SIAException(e, "707");
		}
	}

	/**
	 * Returns the full name for the token, parsing the "<code>#<text>" reply as obtUsuToken does.
	 * Every failure leaves as SIAException 707.
	 */
	public static String obtNombreCompletoToken(String ptoken) throws SIAException{
		String token=ptoken;
		String descErr="";
		String tiempo="30000";
		String nombre="";

		try {

			if (token!=null){

				String cabRes;

				if (token.startsWith("0#")) token=token.substring(2);

				NombreCompleto n = new NombreCompleto();
				n.setId(token);
				n.setTiempo(tiempo);
				n.setUsuarioServicio(usuAdm);

				NombreCompletoResponse nRes = proxy.nombreCompleto(n);

				nombre = nRes.getNombreCompletoResult();

				// Parseamos el resultado
				cabRes=nombre.substring(0,1);

				if (cabRes.equalsIgnoreCase("0")) {
					nombre = nombre.substring(2);

					SIALogger.println(2,"TOKEN: Nombre devuelto correctamente. " + nombre );
				} else {
					descErr=nombre.substring(2);
					SIALogger.println(2,"TOKEN: Nombre no devuelto " + descErr  );
					throw new SIAException("707", descErr);
				}

			} else {
				SIALogger.println(2,"TOKEN: Token no válido.");
				throw new SIAException("707", "Se ha pasado un token vacío.");
			}
			return nombre;
		} catch (Exception e) {
			throw new SIAException(e, "707");
		}
	}

	/**
	 * Returns the environment user for the token, parsing the same "<code>#<text>" reply. Every
	 * failure leaves as SIAException 707.
	 */
	public static String obtEntornoUsuarioToken(String ptoken) throws SIAException{
		String token=ptoken;
		String descErr="";
		String tiempo="30000";
		String usuEnt="";

		try {

			if (token!=null){

				String cabRes;

				if (token.startsWith("0#")) token=token.substring(2);

				UsuarioEntorno u = new UsuarioEntorno();
				u.setId(token);
				u.setTiempo(tiempo);
				u.setUsuarioServicio(usuAdm);

				UsuarioEntornoResponse uRes = proxy.usuarioEntorno(u);

				usuEnt = uRes.getUsuarioEntornoResult();

				// Parseamos el resultado
				cabRes=usuEnt.substring(0,1);

				if (cabRes.equalsIgnoreCase("0")) {
					usuEnt = usuEnt.substring(2);

					SIALogger.println(2,"TOKEN: Entorno usuario devuelto correctamente. " + usuEnt );
				} else {
					descErr=usuEnt.substring(2);
					SIALogger.println(2,"TOKEN: Entorno usuario no devuelto " + descErr  );
					throw new SIAException("707", descErr);
				}

			} else {
				SIALogger.println(2,"TOKEN: Token no válido.");
				throw new SIAException("707", "Se ha pasado un token vacío.");
			}
			return usuEnt;
		} catch (Exception e) {
			throw new SIAException(e, "707");
		}
	}

	/**
	 * Returns the DNI result for the token. An error reply is thrown with the service text as
	 * description and code 707.
	 */
	public static String obtDniToken (String pToken) throws SIAException {

		String tiempo="30000";
		String respuesta="";
		String token=pToken;


		try {

			if (token!=null){

				String cabRes=token.substring(0,1);

				if (token.startsWith("0#")) token=token.substring(2);

				Dni t = new Dni();
				t.setId(token);
				t.setTiempo(tiempo);
				t.setUsuarioServicio(usuAdm);

				// Nos conectamos al servicio de tokens
				DniResponse dni= proxy.dni(t);

					respuesta = dni.getDniResult();

				// Parseamos el resultado
				cabRes=respuesta.substring(0,1);

				if (cabRes.equalsIgnoreCase("0")) {
					SIALogger.println(2,"TOKEN: Token validado correctamente.");
					respuesta = respuesta.substring(2);
				} else {
					SIALogger.println(2,"TOKEN: Token no válido.");
					throw new SIAException("707",respuesta.substring(2) );
				}

			} else {
				SIALogger.println(2,"TOKEN: Token no válido.");
				throw new SIAException("707","Se ha pasado un token vacío.");
			}
			return respuesta;

		} catch (SIAException sx) {
			throw sx;
		} catch (Exception e) {

			throw new SIAException(e, "707");
		}
	}

}
