/*
 * Implements the CryptoInterface operations by handing each one to a native NSS routine over JNI.
 * First loadCryptoApiLibrary loads the native library from a "sia" folder under the user home.
 * Then init finds the Mozilla/Firefox profile directory that holds a lock file and passes that
 * path to SIAInitJNI. The signing, selection, listing, hashing, certificate lookup, chain
 * verification and batch-mode wrappers each call one native method and turn its failures into
 * SIAException with a numeric code. Non-runtime throwables are wrapped by message only, so their
 * stack trace is lost.
 */
package es.cylenia.core.crypto;

import es.cylenia.core.certificates.SIAX509;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.ini.FicheroIni;
import es.cylenia.core.utils.ini.Seccion;

import iaik.x509.X509Certificate;

import java.io.File;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;

/**
 * CryptoInterface utilizando la implementación de system Nss, por JNI
 */
public final class CryptoInterfaceNssJNI extends CryptoInterface {
	
	/**
	 * The body is empty, so a call only triggers the class initialisation that any static method
	 * call causes.
	 */
	public static void inicializa(){}

	/**
	 * Cargar la librería nativa
	 */
	@SuppressWarnings("removal")
	public static void loadCryptoApiLibrary(String library) {
		SIALogger.println(3,"");
		// The anonymous PrivilegedAction below reads the library name through this final copy.
		final String flibrary = library;
		// The load runs inside doPrivileged, so callers higher on the stack with fewer permissions
		// do not limit the permission check of System.load.
		AccessController.doPrivileged(
				new PrivilegedAction() {
					public Object run() {
						String path = "";
						try {
							SIALogger.println(2,"Cargando '"+flibrary+"'...");
							// System.load needs an absolute path, built as userHome, separator,
							// "sia", separator, library name; a library "libnss.so" resolves to
							// <userHome>/sia/libnss.so.
							path = userHome+separator+"sia"+separator+flibrary;
							System.load(path);
							SIALogger.println(2,"Librería '"+path+"' cargada.");
						} catch(Throwable th) {
							SIALogger.println(1,"ERROR cargando la librería dinámica '"+path+"'");
							th.printStackTrace();
						}
						return null;
					}
				}
		);
	}

	
	/**
	 * Localiza el perfil de Mozilla/Firefox en uso e inicializa NSS con él
	 * @param keyStore Keystore
	 * @param pwdKeyStore  Password Keystore
	 * @throws SIAException excepcion */
	public void init(String keyStore, String pwdKeyStore) throws SIAException {
		
		try {

			/**obtenermos el userHome para saber donde se encuentra el usuario actual'*/
			/**---------------------WINDOWS---------------------------------------------------*/
			String un = System.getProperty("user.name");
			System.out.println("user.name=" + un);

			// The home folder is derived from the temp directory: the path is cut just before the
			// first, case-insensitive match of up to five leading characters of the user name, and
			// the full user name is appended.
			String luserHome = System.getProperty("java.io.tmpdir");
			System.out.println("java.io.tmpdir=" + luserHome);
			try {
				/**Si estamos en win bastara hacer lo siguiente*/
				int c = luserHome.toUpperCase().indexOf(un.toUpperCase().substring(0, Math.min(5,un.length())));
			    luserHome = luserHome.substring(0, c) + un + File.separator;
			    System.out.println("Nuevo userhome: " + luserHome );
			} catch(Exception e) {

				/**Si estamos en UNIX/Linux*/
				System.out.println("Entorno UNIX");
				luserHome = System.getProperty("user.home") + File.separator ;
				System.out.println("Nuevo userhome por Exception: " + luserHome );
			}

			String fullUserAgent = System.getProperty("user.Agent");
			String almacenMozilla = null;
			// A missing user.Agent property counts as Firefox, which selects the "firefox"
			// subfolder and the profiles.ini search.
			boolean isFirefox = (fullUserAgent==null)? true : (fullUserAgent.indexOf("Firefox")>=0);
			SIALogger.println(3,"userAgent --> " + fullUserAgent);
			String mozillaFirefox = (isFirefox)? "firefox" + File.separator : "";
			String rutaPerfiles = null;

			// Only an os.name equal to "Linux", ignoring case, uses ~/.mozilla; any other value
			// takes the Windows folder search.
			if (System.getProperty("os.name").equalsIgnoreCase("Linux"))
				rutaPerfiles = luserHome + ".mozilla" + File.separator + mozillaFirefox;
			else{
				/**estamos en WINDOWS*/
				String datosPrograma = luserHome + "Datos de programa";
				System.out.println("Datos-->"+datosPrograma);
				File fDatosPrograma = new File(datosPrograma);
				// Application data folders are tried in order ("Datos de programa", "Application
				// Data", "AppData/Roaming"), and the first one that exists wins. If none exists,
				// init fails with code "200" before any profile is read.
				if(!fDatosPrograma.exists()) {
					datosPrograma = luserHome + "Application Data";
					fDatosPrograma = new File(datosPrograma);
					if(!fDatosPrograma.exists()) {
						datosPrograma = luserHome + "AppData/Roaming";
						fDatosPrograma = new File(datosPrograma);
						if(!fDatosPrograma.exists()) {
							throw new SIAException("200", "No se encontró carpeta de perfiles de Firefox."); //$NON-NLS-1$
						}
					}
				}
				rutaPerfiles = datosPrograma + File.separator + "Mozilla" + File.separator + mozillaFirefox;
			}
			String perfilesIni = null;

			boolean encontradoPerfilActual = false;
			// Sections of profiles.ini are visited in their enumeration order. The search stops at
			// the first profile whose directory contains "parent.lock" or "lock", ignoring case,
			// so an open browser profile is preferred.
			if (isFirefox){
				perfilesIni = rutaPerfiles+ "profiles.ini";
				SIALogger.println(3,"Perfiles ini --> " + perfilesIni);

				FicheroIni ini = new FicheroIni(perfilesIni);
				SIALogger.println(3,"Encontrado fichero de perfiles");
				Enumeration secciones = ini.getSectionNames();
				SIALogger.println(3,"Secciones --> " + secciones);
				String ruta = null;
				int i = 0;
				Seccion seccion;
				SIALogger.println(3,"Buscando perfilll");
				while(secciones.hasMoreElements() && !encontradoPerfilActual){
					seccion = (Seccion)secciones.nextElement();
					ruta = seccion.devolverValorParametro("Path");
					if (ruta != null) {
						// A Path is treated as absolute when it starts with the separator or has
						// ":" plus separator at index 1, such as "C:\..."; otherwise it is
						// relative to rutaPerfiles.
						if (ruta.startsWith(File.separator) || ruta.startsWith(":"+File.separator, 1)){
							almacenMozilla = ruta;
						}else{
							almacenMozilla = rutaPerfiles + ruta;
						}
						try{
							File dir = new File(almacenMozilla);
							// list() returns null for a missing directory. The resulting
							// NullPointerException is caught below for this profile only, and the
							// loop moves on to the next section.
							String[] listaFicheros = dir.list();
							for (int j = 0; j < listaFicheros.length; j++) {
								if ("parent.lock".equalsIgnoreCase(listaFicheros[j]) || "lock".equalsIgnoreCase(listaFicheros[j])) {
									encontradoPerfilActual = true;
									SIALogger.println(3,"Encontrado perfil usado --> " + almacenMozilla);
									break;
								}
							}
						}catch(RuntimeException e){
							SIALogger.println(3,"Problema comprobando uno de los perfiles...");
						}
					}
					i++;
				}
			}else{
				File dir;
				String[] listaFicheros;
				String[] listaDirectoriosPerfiles;
				// In the non-Firefox branch, one catch covers the whole scan, so an error in any
				// profile, such as an empty subdirectory making listFiles()[0] throw, ends the
				// search for all of them.
				try{
					String profilesString = "profiles";
					if (System.getProperty("os.name").equalsIgnoreCase("Linux"))
						profilesString = "";
					// On Linux the profile directories are listed straight under rutaPerfiles;
					// elsewhere they are listed under its "profiles" subfolder.
					dir = new File(rutaPerfiles+profilesString);
					listaDirectoriosPerfiles = dir.list();
					File subDir, dirPerfilFinal;
					for (int x = 0; x < listaDirectoriosPerfiles.length; x++) {
						almacenMozilla = rutaPerfiles +profilesString+ File.separator + listaDirectoriosPerfiles[x];
						subDir = new File(almacenMozilla);
						// Subdirectories named "firefox" are skipped. In each other one, only the
						// first entry of its listing is checked for a lock file.
						if (subDir.isDirectory() && !subDir.getName().equals("firefox")){
							//En este punto estamos en el perfil del usuario/perfil
			        		dirPerfilFinal = subDir.listFiles()[0];
			            	almacenMozilla = almacenMozilla + File.separator + subDir.list()[0];

			            	listaFicheros = dirPerfilFinal.list();
			            	for (int j = 0; j < listaFicheros.length; j++) {
			            		if ("parent.lock".equalsIgnoreCase(listaFicheros[j]) || "lock".equalsIgnoreCase(listaFicheros[j])) {
			            			encontradoPerfilActual = true;
			            			SIALogger.println(3,"Encontrado perfil usado --> " + almacenMozilla);
			            			break;
			            		}
			            	}
			            	// Leaves the outer loop at the first locked profile, so almacenMozilla
			            	// keeps that path and not a later one.
			            	if (encontradoPerfilActual) break;
						}
					}
				}catch(RuntimeException e){
					SIALogger.println(3,"Problema comprobando uno de los perfiles...");
				}
			}
			// almacenMozilla can still hold the last path tried, so the flag, not the path,
			// decides whether a profile was found.
			if (!encontradoPerfilActual) throw new SIAException("220", "No se localizó el perfil de mozilla/firefox usado por el usuario");
			SIALogger.println(3,"Perfil usado actualmente por Firefox: " + almacenMozilla);

			SIALogger.println(3,"Pre initi en -->"+almacenMozilla);
			// The native side gets the chosen profile directory as its certificate store location.
			SIAInitJNI(almacenMozilla);

		} catch(SIAException esiaex) {
			SIALogger.println(3,"Recibida SIAException al inicializar objeto criptográfico. " + esiaex.getDescription());
			SIALogger.println(1,esiaex);
			throw esiaex;
		} catch(RuntimeException re) {
			SIALogger.println(1,re);
			throw new SIAException(re,"200");
		} catch(Throwable t) {
			SIAException se=new SIAException(new Exception(t.getMessage()), "200");
			SIALogger.println(3,"Excepción al inicializar NSS: " + t.getMessage());
			throw se;
		}
	}
	
	/**
	 * firma.
	 * @param keystore keystore
	 * @param cadenaObjetivo objetivo
	 * @param cn  CN
	 * @param authAttr atributos
	 * @return  bytes
	 * @throws SIAException If an error occurs
	 */
	public byte[] firmarDatos(String keystore, byte[] cadenaObjetivo, String cn, boolean authAttr) throws SIAException {
		SIALogger.println(3,"");
		try {
			// The boolean is passed to the native signer as an int mode: 1 when authenticated
			// attributes are requested, 0 otherwise.
			if (authAttr)
				return SIASignJNI(keystore,cn,cadenaObjetivo,1);
			else
				return SIASignJNI(keystore,cn,cadenaObjetivo,0);
		} catch (SIAException e) {
			throw e;
		} catch (RuntimeException re) {
			SIALogger.println(1,re);
			throw new SIAException(re,"997");
		} catch ( Throwable t ) {
			throw new SIAException(new Exception(t.getMessage()), "202");
		}
	}

	/**
	 * select.
	 * @param keystore  keystore
	 * @param showOnlyCN si solo se mustra el CN
	 * @return  devuelve String
	 * @throws SIAException Alguna excepcion SIA
	 */
	public String seleccionarCertificado(String keystore, boolean showOnlyCN) throws SIAException {
		SIALogger.println(3,"Vamos a buscar el certificado ... ");
		// Delegates with no message and no DNI, which reaches the native selector with both set to
		// null.
		return seleccionarCertificado(keystore,showOnlyCN,null,null);
	}
	

	/**
	 * select.
	 * @param keystore Keystore
	 * @param showOnlyCN show solo CN
	 * @param mensajeFrame el mensaje
	 * @return Cert
	 * @throws SIAException excepcion
	 * @param dni DNI o NIF */
	public String seleccionarCertificado(String keystore, boolean showOnlyCN, String mensajeFrame, String dni) throws SIAException {
		SIALogger.println(3,"Mensaje que llega: " + ((mensajeFrame!=null)?mensajeFrame:"[VACIO]"));
		SIALogger.println(3,"Keystore:"+keystore+"@");
		SIALogger.println(3,"Show only CN:"+showOnlyCN+"@");
		try {


			// Null and empty strings are both passed to the native selector as null. For example,
			// mensajeFrame "" with dni "12345678Z" calls the selector with (keystore, showOnlyCN,
			// null, "12345678Z"). The four branches differ only in their logging.
			if (mensajeFrame==null || mensajeFrame.length()<=0) {

				if (dni==null || dni.length()<=0) {
					SIALogger.println(3,"... seleccionarCertificado_JNI");
					return SIASelectCertificateWindowJNI(keystore,showOnlyCN, null, null);
				} else {
					SIALogger.println(3,"... seleccionarCertificadoConDNI_JNI");
					SIALogger.println(3,"DNI: " + dni);
					return SIASelectCertificateWindowJNI(keystore,showOnlyCN, null, dni);
				}

			} else if (dni==null || dni.length()<=0) {
				SIALogger.println(3,"... seleccionarCertificadoConMensaje_JNI");
				return SIASelectCertificateWindowJNI(keystore,showOnlyCN,mensajeFrame,null);
			} else {
				SIALogger.println(3,"... seleccionarCertificadoConMensajeYDNI_JNI");
				SIALogger.println(3,"DNI: " + dni);
				SIALogger.println(3,"MENSAJE: " + mensajeFrame);
				return SIASelectCertificateWindowJNI(keystore,showOnlyCN,mensajeFrame,dni);
			}

		} catch (SIAException se) {
			throw se;
		} catch (RuntimeException re) {
			SIALogger.println(1,re);
			throw new SIAException(re,"997");
		} catch ( Throwable t ) {
			throw new SIAException(new Exception(t.getMessage()), "202");
		}
	}

	public String[] seleccionarCertificados(String keystore, boolean showOnlyCN, String mensajeFrame) throws SIAException {
			return null;
	}

	/**
	 * cryptt
	 * @param clearText texto
	 * @param certsDestino cert
	 * @param base64 base64
	 * @return bytes
	 * @throws SIAException excepcion
	 */
	public byte[] crypt(byte[] clearText, byte[][] certsDestino, boolean base64) throws SIAException {
			return null;
		}

	/**
	 * obtener certificado.
	 * @param keystore Keystore
	 * @return lista de certificados
	 * @throws SIAException excepcion SIA */
	public ArrayList obtenerCertificados(String keystore) throws SIAException {
		SIALogger.println(3,"");
		try {
			// The native listing declares no checked exceptions, so only runtime errors and other
			// throwables are mapped, both to code "997".
			return SIAAvailableCertificatesJNI(keystore);
		} catch (RuntimeException re) {
			SIALogger.println(1,re);
			throw new SIAException(re,"997");
		} catch ( Throwable t ) {
			throw new SIAException(new Exception(t.getMessage()), "997");
		}
	}

	/**
	 *hash
	 * @param keystore Keystore
	 * @param cadenaObjetivo objetivo
	 * @param user  Usuario
	 * @return bytes
	 * @throws SIAException  excepcion */
	public byte[] cryptHash(String keystore, String cadenaObjetivo, String user) throws SIAException {
		SIALogger.println(3,"");
		// getBytes() uses the platform default charset, so the same text can produce different
		// bytes, and therefore a different result, on systems with different default encodings.
		return cryptHash(keystore,cadenaObjetivo.getBytes(),user);
	}

	/**
	 * cryptt
	 * @param keystore Keystore
	 * @param cadenaObjetivo objetivo
	 * @param user usuario
	 * @return bytes
	 * @throws SIAException excepcion */
	public byte[] cryptHash(String keystore, byte[] cadenaObjetivo, String user) throws SIAException {
		SIALogger.println(3,"");
		try {
			// The native method takes the user before the data, an order different from this
			// method's parameters.
			return SIACryptHashJNI(keystore,user,cadenaObjetivo);
		} catch (RuntimeException re) {
			SIALogger.println(1,re);
			// On a runtime failure, a hint about the protected storage service is logged before
			// the error is wrapped as "997".
			SIALogger.println(2,"Compruebe que el servicio 'Almacenamiento Protegido' esté iniciado");
			throw new SIAException(re,"997");
		} catch ( Throwable t ) {
			throw new SIAException(new Exception(t.getMessage()), "202");
		}
	}

	
	public byte[] cryptHash(String keystore, String cadenaObjetivo, String user,String algoritmo) throws SIAException {
		SIALogger.println(3,"");
		// Converts with the platform default charset, then uses the overload that passes the
		// algorithm name through unchanged.
		return cryptHash(keystore,cadenaObjetivo.getBytes(),user, algoritmo);
	}

	/**
	 * cryptt
	 * @param keystore Keystore
	 * @param cadenaObjetivo objetivo
	 * @param user usuario
	 * @param algoritmo algoritmo
	 * @return bytes
	 * @throws SIAException excepcion */
	public byte[] cryptHash(String keystore, byte[] cadenaObjetivo, String user, String algoritmo) throws SIAException {
		SIALogger.println(3,"");
		try {
			// The algorithm string goes to the native overload as is; the native code decides
			// which names it accepts.
			return SIACryptHashJNI(keystore,user,cadenaObjetivo,algoritmo);
		} catch (RuntimeException re) {
			SIALogger.println(1,re);
			SIALogger.println(2,"Compruebe que el servicio 'Almacenamiento Protegido' esté iniciado");
			throw new SIAException(re,"997");
		} catch ( Throwable t ) {
			throw new SIAException(new Exception(t.getMessage()), "202");
		}
	}

	/**
	 * return cert user.
	 * @param keystore Keys
	 * @param user Usuario
	 * @return Cert
	 * @throws SIAException Excepcion */
	public byte[] getCertUser(String keystore, String user) throws SIAException {
		SIALogger.println(3,"");
		try {
			// Returns the certificate bytes exactly as the native lookup gives them for that user.
			return SIAGetX509JNI(keystore, user);
		} catch (RuntimeException re) {
			SIALogger.println(1,re);
			throw new SIAException(re,"997");
		} catch ( Throwable t ) {
			throw new SIAException(new Exception(t.getMessage()), "202");
		}

	}
	
	/**
	 * Obtiene el certificado de la CA emisora.
	 * @param keystore Keystore
	 * @param cert certificado
	 * @return datos del certificado de la CA
	 * @throws SIAException excepcion
	 */
	public byte[] getCertCA(String keystore, byte[] cert) throws SIAException {
		SIALogger.println(3,"");
		try {
			SIALogger.println(3,"keystore->"+keystore);
			// A null cert fails here with a NullPointerException, which the runtime branch maps to
			// "997" before any native call.
			SIALogger.println(3,"cert long->"+cert.length);
			byte[] datos = SIAGetX509CAJNI(keystore, cert);
			SIALogger.println(3,"Obtiene cert");
			return datos;
		} catch (RuntimeException re) {
			SIALogger.println(1,re);
			throw new SIAException(re,"997");
		} catch ( Throwable t ) {
			throw new SIAException(new Exception(t.getMessage()), "202");
		}

	}	
	
	/**
	 * Verifica la validez y la cadena del certificado.
	 * @param cert certificado
	 * @throws SIAException excepcion
	 */
	public void certVerifyChain(byte[] cert) throws SIAException {
		SIALogger.println(3,"");
		try {
			//Probando la validador de SIA primero
			SIAX509 s509 = new SIAX509("");
			s509.checkValidity(cert,new Date());
			s509=null;
			
			SIACertVerifyChainJNI(cert);
			
		} catch (SIAException se) {
			SIALogger.println(1,se);
			throw se;
		} catch (RuntimeException re) {
			SIALogger.println(1,re);
			throw new SIAException(re,"512");
		} catch ( Throwable t ) {
			// For non-runtime failures, the certificate is parsed to add its subject DN to the
			// "512" error. If it cannot be parsed, the CertificateException falls back to a plain
			// "512" without the DN.
			try {
			X509Certificate oCertificado = new X509Certificate(cert);
			throw new SIAException(new Exception(t.getMessage()), "512","DN: " + oCertificado.getSubjectDN().toString());
			} catch (CertificateException ce) {
				throw new SIAException(new Exception(t.getMessage()), "512");
			}
		}	
	}
	
	public void activarModoBatch() throws SIAException {
		SIALogger.println(3,"");
		try {
			// Non-runtime failures here are wrapped using toString(), which keeps the throwable's
			// class name, while desactivarModoBatch keeps only the message.
			SIABatchModeOnJNI();
		} catch (RuntimeException re) {
			SIALogger.println(1,re);
			SIALogger.println(2,"Problema usando almacén de navegador.");
			throw new SIAException(re,"997");
		} catch ( Throwable t ) {
			throw new SIAException(new Exception(t.toString()), "997");
		}	
	}
	
	public void desactivarModoBatch() throws SIAException {
		SIALogger.println(3,"");
		try {
			// Counterpart of activarModoBatch with the same error mapping; both map every failure
			// to "997".
			SIABatchModeOffJNI();
		} catch (RuntimeException re) {
			SIALogger.println(1,re);
			SIALogger.println(2,"Problema usando almacén de navegador.");
			throw new SIAException(re,"997");
		} catch ( Throwable t ) {
			throw new SIAException(new Exception(t.getMessage()), "997");
		}	
		
	}

	public void close() {
		return;
	}

	/**Firmar JNI */
	protected static native byte[] SIASignJNI(String keystore, String cn, byte[] cadenaObjetivo, int modo) throws SIAException, Exception;

	/**Select certificate JNI */
	protected static native String SIASelectCertificateWindowJNI(String keystore, boolean showOnlyCN, String mensajeFrame, String dni) throws SIAException, Exception;
	
	/**Obtiene certificados JNI */
	protected static native ArrayList SIAAvailableCertificatesJNI(String keystore);
	
	/**Crypt HASH JNI */
	protected static native byte[] SIACryptHashJNI(String keystore, String user, byte[] cadenaObjetivo);

	/**
	 * Overload that also passes an algorithm name; activarModoBatch and desactivarModoBatch share
	 * the batch flag through the two native calls below.
	 */
	protected static native byte[] SIACryptHashJNI(String keystore, String user, byte[] cadenaObjetivo, String algoritmo);

	
	/**Cert user JNI */
	protected static native byte[] SIAGetX509JNI(String keystore, String user);
	
	/**Cert CA JNI */
	protected static native byte[] SIAGetX509CAJNI(String keystore, byte[] cert);
	
	/**Invocado desde JAVA. Verifica el certificado, ayudandose de las herramientas nativas */
	protected static native void SIACertVerifyChainJNI(byte[] cert) throws SIAException;
	
	/**Inicializa objetos de la DLL */
	protected static native void SIAInitJNI(String rutaAlmacen) throws SIAException;

	/**
	 * Takes no arguments and declares no checked exceptions, so its wrapper can only see runtime
	 * errors or other throwables.
	 */
	protected static native void SIABatchModeOnJNI();

	/**
	 * Has the same signature shape as SIABatchModeOnJNI and is called only from
	 * desactivarModoBatch.
	 */
	protected static native void SIABatchModeOffJNI();
}
