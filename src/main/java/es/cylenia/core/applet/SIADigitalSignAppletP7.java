package es.cylenia.core.applet;

import es.cylenia.core.browser.cms.pkcs7.sign.SIAP7Sign;
import es.cylenia.core.browser.utils.SIABrowserUtils;
import es.cylenia.core.exceptions.SIAError;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.LocalURLEncoder;
import es.cylenia.core.utils.SIALogger;

import java.applet.Applet;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;
import netscape.security.PrivilegeManager;

/**
 * <p>
 * Clase que implementa un applet para realizar firmas digitales con el equipo del
 * usuario usando PKCS#7/CMS.
 * </p>
 *
 */
public final class SIADigitalSignAppletP7 extends Applet {
	/**
	 * Identificador de la serializaci&oacute;n de la clase.
	 */
	private static final long serialVersionUID = -209850399833619903L;
	//Atributos

	/**
	 * Clase de firmas.
	 */
	private transient SIAP7Sign sdig;

	/**
	 * Utilidades.
	 */
	private transient SIABrowserUtils sutils;

	//Metodos

	/**
	 * Metodo de inicializacion del Applet. Se llama cuando el Applet se ha
	 * cargado por primera vez.
	 */
	@Override
	public void init() {
		try {
			String javaVendor = null;
			String javaHome = null;
			String userHome = null;
			String javaRuntimeName = null;
			String javaRuntimeVersion = null;
			String javaVmName = null;
			String javaVmVersion = null;
			// En Netscape se solicitan privilegios de acceso a ficheros.
			String vendor = System.getProperty("java.vendor");
			if (vendor.indexOf("Nets") != -1) {
				PrivilegeManager.enablePrivilege("UniversalFileRead");
				PrivilegeManager.enablePrivilege("UniversalFileAccess");
			}
			// Obtenemos los detalles de JRE y JVM
	        javaVendor = System.getProperty("java.vendor");
	        javaHome = System.getProperty("java.home");
	        userHome = System.getProperty("java.io.tmpdir");
	        javaRuntimeName = System.getProperty("java.runtime.name");
	        javaRuntimeVersion = System.getProperty("java.runtime.version");
	        javaVmName = System.getProperty("java.vm.name");
	        javaVmVersion = System.getProperty("java.vm.version");

	        SIALogger.println(3,"************************************************************");
			if (javaRuntimeName != null || javaRuntimeVersion != null) {
	        	SIALogger.println(3,"JRE '" + javaRuntimeName + "' v" + javaRuntimeVersion);
			}
			if (javaVmName != null || javaVmVersion != null) {
	        	SIALogger.println(3,"JVM '" + javaVmName + "' v" + javaVmVersion);
			}
	        if (javaVendor != null) {
				SIALogger.println(3,"java.vendor '" + javaVendor + "'");
		    }
	        if (javaHome != null) {
				SIALogger.println(3,"java.home '" + javaHome + "'");
		    }
	        if (userHome != null) {
				SIALogger.println(3,"user home '" + userHome + "'");
		    }
			SIALogger.println(3,"************************************************************");

			// Obtenemos los parametros
			String sFuncJS = getParameter("FuncJS");
			String propDebug = getParameter("Debug");

			if (propDebug == null) {
				SIALogger.setProperty("SIALogLevel", String.valueOf(1));
			} else {
				SIALogger.setProperty("SIALogLevel", propDebug);
			}

			SIALogger.setProperty("SIALogsToConsole", String.valueOf(1));
			SIALogger.setProperty("SIALogsToFile", String.valueOf(0));
			SIALogger.setProperty("SIAPrintDate", String.valueOf(0));

			// Capturamos el navegador.
			sdig = SIAP7Sign.getDefault(this);
			sutils = SIABrowserUtils.getDefault(sdig.getBrowser());
			if (sFuncJS != null && !"".equals(sFuncJS)) {
				JSObject oJavaScript = JSObject.getWindow(this);
				oJavaScript.eval(sFuncJS);
			}
		} catch (JSException e) {
			SIALogger.println(1,"Error al hacer el init del applet: '" + e.getMessage() + "'");
			e.printStackTrace();
		} catch (RuntimeException e) {
			SIALogger.println(1,"Error al hacer el init del applet: '" + e.getMessage() + "'");
			e.printStackTrace();
		} catch (Exception e) {
			SIALogger.println(1,"Error al hacer el init del applet: '" + e.getMessage() + "'");
			e.printStackTrace();
		}
	}

	/**
	 * Firma el mensaje pasado como par&aacute;metro y devuelve el valor de la firma
	 * concatenado al valor de retorno de {@link es.cylenia.core.exceptions.SIAError
	 * SIAError}.
	 *
	 * @param lmessage
	 *            [in] Mensaje que se va a firmar.
	 * @param showOnlyCN
	 *            [in] Indica si se muestra solo el CN.
	 * @param authAttr
	 *            [in] Indica si se agregan o no los atributos autenticados.
	 * @return String con el valor de la firma base 64 concatenado (con "#") con
	 *         el <i>error-code</i> (ver {@link es.cylenia.core.exceptions.SIAError
	 *         SIAError}).
	 */
	public String sign(String lmessage, boolean showOnlyCN, boolean authAttr) {
		if (sdig == null) {
			return "999#" + SIAError.getDescription("999");
		}
		try {
			String message = lmessage;
			SIALogger.println(2,"Firmando datos...");
			if (message == null) {
				message = "";
			}
			byte[] sResultado = sdig.sign(message, showOnlyCN, authAttr);
			SIALogger.println(2,"Datos firmados.");
			return "000#" + new String(sResultado);
		} catch (SIAException e) {
			SIALogger.println(1,e);
			return e.getErrorCode() + "#" + e.getDescription();
		}
	}

	/**
	 * Firma el mensaje pasado como par&aacute;metro y devuelve el valor de la firma
	 * concatenado al valor de retorno de {@link es.cylenia.core.exceptions.SIAError
	 * SIAError}.
	 *
	 *
	 * @param sFile
	 *            [in] Fichero que se va a firmar.
	 * @param base64
	 *            [in] Indica si el fichero est&aacute; o no en base
	 *            64.
	 * @param showOnlyCN
	 *            [in] Indica si se muestra solo el CN.
	 * @param authAttr
	 *            [in] Indica si se agregan o no los atributos autenticados.
	 * @return String con el valor de la firma base 64 concatenado (con "#") con
	 *         el <i>error-code</i> (ver {@link es.cylenia.core.exceptions.SIAError
	 *         SIAError}.
	 */
	public String signFile(String sFile, boolean base64, boolean showOnlyCN, boolean authAttr) {
		if (sdig == null || sutils == null) {
			return "999#" + SIAError.getDescription("999");
		}
		try {
			SIALogger.println(2,"Firmando el fichero: " + sFile);
			byte[] cont = readFromFile(sFile, base64);
			cont = sign(cont, showOnlyCN, authAttr);
			SIALogger.println(2,"Fichero firmado.");
			return "000#" + new String(cont);
		} catch (SIAException e) {
			if ("".equals(e.getStack())) {
				SIALogger.println(1,"SIAException: " + e.getDescription());
			} else {
				SIALogger.println(1,"SIAException: " + e.getStack());
			}
			return e.getErrorCode() + "#" + e.getDescription();
		}
	}

	/**
	 * Escribe el fichero con el contenido especificado.
	 *
	 *
	 * @param sFile
	 *            [in] Fichero que se va a escribir.
	 * @param text
	 *            [in] Contenido a escribir.
	 * @param base64
	 *            [in] Indica si la informaci&oacute;n a almacenar debe estar
	 *            codificada en base 64.
	 * @return String con el valor <i>000</i> o "#" concatenado con el
	 *         <i>error-code</i> (ver {@link es.cylenia.core.exceptions.SIAError
	 *         SIAError}.
	 */
	public String writeToFile(String sFile, String text, boolean base64) {
		if (sutils == null) {
			return "999#" + SIAError.getDescription("999");
		}
		try {
			SIALogger.println(2,"Escribiendo datos en el fichero '" + sFile + "'");
			sutils.writeToFile(sFile, text, base64);
			SIALogger.println(2,"Datos escritos.");
			String desc = SIAError.getDescription("000");
			return "000#" + desc;
		} catch (SIAException e) {
			SIALogger.println(1,"SIAException: " + e.getStack());
			return e.getErrorCode() + "#" + e.getDescription();
		}
	}

	/**
	 * Lee el fichero con el contenido especificado y devuelve su contenido.
	 *
	 *
	 * @param sFile
	 *            [in] Fichero que se va a leer.
	 * @return Contenido obtenido.
	 */
	public String readFromFile(String sFile) {
		if (sutils == null) {
			return "999#" + SIAError.getDescription("999");
		}
		try {
			SIALogger.println(2,"Leyendo datos del fichero '" + sFile + "'");
			String ret = sutils.readFromFile(sFile, null, false);
			SIALogger.println(2,"Datos leidos.");
			return "000#" + ret;
		} catch (SIAException e) {
			SIALogger.println(1,"SIAException: " + e.getStack());
			return e.getErrorCode() + "#" + e.getDescription();
		}
	}

	/**
	 * Lee el fichero con el contenido especificado, con la codificaci&oacute;n
	 * indicada y devuelve su contenido.
	 *
	 *
	 * @param sFile
	 *            [in] Nombre del fichero que se va a leer.
	 * @param encoding
	 *            [in] C&oacute;dificaci&oacute;n en la que viene el fichero.
	 * @param base64
	 *            [in] Indica si el fichero de salida debe estar codificado en
	 *            base 64.
	 * @return Contenido obtenido
	 */
	public String readFromFileCod(String sFile, String encoding, boolean base64) {
		if (sutils == null) {
			return "999#" + SIAError.getDescription("999");
		}
		try {
			SIALogger.println(2,"Leyendo datos del fichero '" + sFile + "' con codificaci\u00f3n.");
			String ret = sutils.readFromFile(sFile, encoding, base64);
			SIALogger.println(2,"Datos leidos.");
			return "000#" + ret;
		} catch (SIAException e) {
			SIALogger.println(1,"SIAException: " + e.getStack());
			return e.getErrorCode() + "#" + e.getDescription();
		}
	}

	/**
	 * Realiza un URLEncoding del String con utf8.
	 *
	 * @param str [in] String que se va a codificar.
	 * @return String con la codificaci&oacute;n UTF-8 y el <i>error-code</i>
	 *         (ver {@link es.cylenia.core.exceptions.SIAError SIAError}.
	 */
	public String getURLEncode(String str) {
		try {
			SIALogger.println(2,"Realizando URLEncode.");
			String encodestr = LocalURLEncoder.encode(str, "UTF-8");
			SIALogger.println(2,"URLEncode realizado.");
			return "000#" + encodestr;
		} catch (Exception e) {
			SIALogger.println(1,e);
			return "100#" + SIAError.getDescription("100");
		}
	}

	/**
	 * Firma el mensaje binario pasado como par&aacute;metro.
	 *
	 * @param message
	 *            [in] Mensaje que se va a firmar.
	 * @param showOnlyCN
	 *            [in] Indica si se muestra solo el CN.
	 * @param authAttr
	 *            [in] Indica si se agregan o no los atributos autenticados.
	 * @return Firma obtenida.
	 * @throws SIAException
	 *             Cuando se produce alg&uacute;n error.
	 */
	protected byte[] sign(byte[] message, boolean showOnlyCN, boolean authAttr) throws SIAException {
		SIALogger.println(3,"Firmando datos binarios...");
		return sdig.sign(message, showOnlyCN, authAttr);
	}



	/**
	 * Lee el fichero con el contenido especificado y devuelve su contenido en
	 * binario.
	 *
	 *
	 * @param sFile
	 *            [in] Fichero que se va a leer.
	 * @param base64
	 *            [in] Indica si el fichero de salida debe estar codificado en
	 *            base 64.
	 * @return Contenido binario obtenido.
	 * @throws SIAException
	 *             Cuando se produce alg&uacute;n error.
	 */
	protected byte[] readFromFile(String sFile, boolean base64) throws SIAException {
		SIALogger.println(3,"Leyendo fichero binario...");
		return sutils.readFromFile(sFile, base64);
	}
}
