/*
 * Maps the signing SDK's error codes to Spanish descriptions. The static initializer copies a
 * literal table of code and description pairs into a private HashMap once, when the class is
 * initialized. After that, getDescription is the only reader. Codes are three-digit strings
 * compared exactly, so callers must pass the same zero-padded form that the table uses. An unknown
 * code still gets a message built from the code itself, so the returned text is never null.
 */
package es.cylenia.core.exceptions;

import java.util.HashMap;
import java.util.Map;

/**
 * Tabla de c&oacute;digos de error del SDK de firma con su descripci&oacute;n.
 */
public class SIAError {

	/** Error general no tipificado. */
	public static final String CODIGO_899 = "899";

	/**
	 * The map is keyed by the code string with its leading zeros kept. Only the static block below
	 * writes to it, so its contents are fixed once class initialization ends.
	 */
	private static final Map<String, String> DESCRIPCIONES = new HashMap<String, String>();

	static {
		// Each row is a two-element array with the code first and the description second, and
		// several codes may share one description, as 528 and 565 do. Non-ASCII letters are
		// written as Unicode escapes so that the text does not depend on the encoding of the
		// source file.
		String[][] tabla = {
			{"000", "Operaci\u00f3n realizada correctamente"},
			{"021", "No se encontr\u00f3 el certificado del servidor OCSP"},
			{"023", "Error en la consulta OCSP del certificado"},
			{"055", "La firma XML no es v\u00e1lida"},
			{"100", "Error al codificar la URL"},
			{"101", "Error al codificar en base64"},
			{"102", "Error al descodificar base64"},
			{"103", "Error al cifrar el documento"},
			{"104", "Error al leer el fichero de configuraci\u00f3n"},
			{"105", "El documento XML no tiene el formato esperado"},
			{"110", "Par\u00e1metros de entrada incorrectos"},
			{"111", "El fichero est\u00e1 vac\u00edo"},
			{"112", "Codificaci\u00f3n del fichero no soportada"},
			{"113", "Error al escribir el fichero"},
			{"120", "No se pudo crear la carpeta"},
			{"200", "No se encontr\u00f3 el almac\u00e9n de certificados"},
			{"201", "Operaci\u00f3n cancelada por el usuario"},
			{"202", "Error al usar el almac\u00e9n de certificados"},
			{"210", "Error criptogr\u00e1fico"},
			{"211", "Error al obtener el certificado"},
			{"212", "El proveedor criptogr\u00e1fico no est\u00e1 disponible"},
			{"213", "Clave o certificado no v\u00e1lidos"},
			{"214", "Error al leer el certificado"},
			{"215", "Error al obtener el sello de tiempo de la TSA"},
			{"216", "Error en el sello de tiempo"},
			{"220", "Error al acceder al perfil del navegador"},
			{"221", "Error al acceder a las credenciales"},
			{"222", "El usuario no ha iniciado sesi\u00f3n"},
			{"230", "Error al firmar con la clave del almac\u00e9n"},
			{"240", "La firma PKCS#7 no es v\u00e1lida"},
			{"241", "La firma no se verifica"},
			{"243", "No se pudo determinar el nodo a firmar"},
			{"251", "Error al obtener el certificado del emisor"},
			{"300", "Error al procesar la firma CAdES"},
			{"301", "El contenido de la firma CAdES es nulo"},
			{"302", "La firma CAdES no tiene firmantes"},
			{"303", "No se ha especificado el algoritmo de firma"},
			{"304", "No se ha especificado el algoritmo de huella digital"},
			{"305", "La firma CAdES no es v\u00e1lida"},
			{"306", "La firma CAdES no se verifica"},
			{"340", "Error en el formato de la firma"},
			{"342", "La huella digital del contenido no coincide"},
			{"400", "Error de lectura o escritura"},
			{"404", "Error al procesar el documento XML"},
			{"405", "No se encontr\u00f3 el nodo en el documento XML"},
			{"406", "Error al serializar el documento XML"},
			{"410", "Error en la estructura de la firma XAdES"},
			{"420", "El documento XML no es v\u00e1lido seg\u00fan su esquema"},
			{"441", "Error al componer la firma offline"},
			{"442", "Error al unir el hash firmado en la firma offline"},
			{"443", "El esqueleto o el hash firmado es nulo"},
			{"445", "Error al descodificar el certificado del firmante"},
			{"500", "Error al validar el certificado"},
			{"501", "Error al obtener el certificado de la CA"},
			{"502", "Certificado corrupto"},
			{"510", "Certificado revocado"},
			{"511", "Certificado no v\u00e1lido"},
			{"512", "Certificado emitido por una CA que no es de confianza"},
			{"513", "Se ha excedido el n\u00famero de certificados de la cadena de certificaci\u00f3n"},
			{"514", "El certificado todav\u00eda no es v\u00e1lido"},
			{"515", "Certificado caducado"},
			{"516", "Error al verificar la cadena de certificaci\u00f3n"},
			{"517", "La fecha del sello es posterior a la caducidad del sello previo"},
			{"520", "Certificado no revocado seg\u00fan una CRL caducada en su periodo de gracia"},
			{"521", "Certificado revocado seg\u00fan una CRL caducada en su periodo de gracia"},
			{"522", "La firma de la CRL no es v\u00e1lida"},
			{"523", "La CRL est\u00e1 caducada fuera del periodo de gracia"},
			{"524", "No se pudo obtener la CRL"},
			{"525", "El certificado no tiene punto de distribuci\u00f3n de CRL"},
			{"526", "Error al leer la CRL"},
			{"527", "La CRL no est\u00e1 firmada por la CA"},
			{"528", "El certificado no tiene servidor OCSP"},
			{"529", "Error al leer la CRL de la cach\u00e9 de revocaci\u00f3n"},
			{"530", "Error al conectar con el directorio LDAP"},
			{"540", "La cadena de certificaci\u00f3n del almac\u00e9n est\u00e1 incompleta"},
			{"560", "Error en la validaci\u00f3n OCSP"},
			{"561", "Error de comunicaci\u00f3n con el servidor OCSP"},
			{"562", "Error al construir o leer la petici\u00f3n OCSP"},
			{"563", "Error interno en la consulta OCSP"},
			{"564", "Estado de revocaci\u00f3n del certificado no conocido"},
			{"565", "El certificado no tiene servidor OCSP"},
			{"566", "Error al codificar el certificado para la cach\u00e9 de revocaci\u00f3n"},
			{"601", "Error en la ejecuci\u00f3n de los hilos"},
			{"695", "Error en la validaci\u00f3n"},
			{"696", "Error al comprimir o descomprimir"},
			{"697", "El documento no contiene una firma reconocida"},
			{"698", "El documento no es XML"},
			{"699", "El documento XML no contiene una firma reconocida"},
			{"704", "Error en la firma"},
			{"706", "Autorizaci\u00f3n incompleta: faltan sistema o token"},
			{"707", "Token no v\u00e1lido"},
			{"708", "Error en el almacenamiento"},
			{"898", "Error en el fechado"},
			{"899", "Error general"},
			{"900", "Error devuelto por la pasarela del MAP"},
			{"901", "Error en la invocaci\u00f3n a la pasarela del MAP"},
			{"902", "Error en el acceso al servicio del MAP"},
			{"905", "Error en la validaci\u00f3n del certificado"},
			{"920", "La fecha del sello es anterior al inicio de validez del certificado de la TSA"},
			{"921", "La fecha del sello es posterior a la caducidad del certificado de la TSA"},
			{"997", "Error en la librer\u00eda nativa"},
			{"999", "Error desconocido"},
		};
		// Rows are inserted in table order, so if a code appeared twice, the later row would
		// replace the earlier one in the map.
		for (String[] fila : tabla) {
			// A row with fewer than two elements would throw here and make class initialization
			// fail, so every row must keep the code and description pair.
			DESCRIPCIONES.put(fila[0], fila[1]);
		}
	}

	/** Descripci&oacute;n del c&oacute;digo; un c&oacute;digo fuera de la tabla se devuelve tal cual. */
	public static String getDescription(String code) {
		// The lookup is an exact string match: "241" finds "La firma no se verifica", while "0241"
		// or "241 " find nothing. A null code also finds nothing, because HashMap accepts null
		// keys.
		String d = DESCRIPCIONES.get(code);
		// The fallback keeps the code visible in the message: an unlisted "777" yields "Error
		// 777", and a null code yields "Error null".
		return d != null ? d : "Error " + code;
	}
}
