package es.cylenia.core.browser.common;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.dialog.SIAMessageBox;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Frame;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;

/**
 * <p>
 * Fachada l&oacute;gica para poder acceder desde el navegador del usuario a
 * funcionalidad criptogr&aacute;fica de dicho sistema.
 * </p>
 * 
 */
public class SIACryptoApiLoader {	

	    /** M&oacute;dulo DLL. */
	    private final static transient String DLL = "dll";
	    
	    /**
	     * Extension for shared libraries, chosen when the system is Linux.
	     */
	    private final static transient String SO = "so";
	    
	    /** M&oacute;dulo GLADE. */
	    private final static transient String GLADE = "glade";
	    
	    /** Path base de la instalaci&oacute;n de la SIA. */
	    private static transient String pathSia;
	    
	    /** Path base donde residir&aacute;n las libs de la SIA. */
		private static transient String libSia;
		
		/** Applet SIA. */
		protected static transient Applet siaapplet;
		
		/** Identificador del Navegador que utiliza esta m&aacute;quina. */
		protected static transient int navegador;
		
		/** Directorio del usuario donde se instalan los componentes. */
		protected static transient String userHome;
		
		/** Directorio de instalaci&oacute;n de la JVM. */
		protected static transient String javaHome;
		
		/** Caracter separador de rutas de fichero del sistema operativo. */
		protected static transient String separator;
		
		/** Directorio de extensiones de la JVM. */
		protected static transient String javaExtDir;
		
		/** Implementaci&oacute;n de algoritmos criptogr&aacute;ficos. */
		protected static transient CryptoInterface crypt = null;
		
		public static final String PROPERTY_SIAJAR = "SIA.LIB.JAR";
		
		public static final String PROPERTY_SIADLL = "SIA.LIB.DLL";
		
		/**
		 * Separador del nombre de las dll en la lista del fichero de properties
		 */
		public static final String SEP_PROP_SIA = "#";
		
		static {
			
			String vendor=""; 
			boolean api=false;
			try {
				
				// When java.api is "true", vendor and browser checks are skipped and the Internet
				// Explorer branch is always taken.
				if (System.getProperty("java.api") != null) {
					api=System.getProperty("java.api").equals("true");
				}
				
				javaHome = System.getProperty("java.home");
				// Libraries are installed under the user's home directory, for example "/home/u" +
				// "/sia/" gives "/home/u/sia/".
				userHome = System.getProperty("user.home");
			    System.out.println("El directorio de instalación ES: " + userHome);
				
				separator = System.getProperty("file.separator");
				javaExtDir = javaHome+separator+"lib"+separator+"ext"+separator;
				pathSia = separator+"sia"+separator;
				// Resource paths always use "/", while pathSia uses the platform separator because
				// it builds a file path.
				libSia = "/sia/lib/";
				
				boolean procesoInstalacionCorrecto = true;
				String listaDlls = null;
				
				vendor = System.getProperty("java.vendor");
				
				String sVer = System.getProperty("java.version");
				// Only the first three characters are parsed, so "1.5.0_22" gives 1.5 and "1.6.0"
				// gives 1.6; a library list is only set below 1.6. A version string shorter than
				// three characters throws here and is handled by the RuntimeException catch.
				double ver = new Double(sVer.substring(0, 3)).doubleValue();
								
				System.out.println("Máquina Virtual: " + vendor);
				
				if (!api) {
					// Versión JAVA Sun Microsystems Inc
					if (vendor.indexOf("Sun")==-1 && vendor.indexOf("Oracle")==-1 &&
							vendor.indexOf("Blackdown Java")==-1) {
						System.out.println("JVM no soportada..");	
						navegador=-1;
					} else {						
						// Versión Java de Sun					
						String libPath = System.getProperty("java.library.path");
						String userAgent = System.getProperty("user.Agent");
						String thisAppletContext = System.getProperty("this.applet.context");
						System.out.println("LibPath: " + libPath);	
						System.out.println("userAgent: " + userAgent);
						System.out.println("thisAppletContext: " + thisAppletContext);
						
						// The order of checks matters: Internet Explorer is tested before Chrome,
						// and Chrome before Firefox. The short-name library path is only tried
						// when all of these fail.
						if (isContextIE(thisAppletContext) || isUserAgentIE(userAgent) || libPath.indexOf("Internet Explorer")>=0) {
							navegador = CryptoInterface.SUN_IE;
							// Copiar ficheros del jar de Explorer	
							if (ver<1.6)
								listaDlls = "SIACryptoApiWindows";
							System.out.println("Navegador Internet Explorer.");
						} else if(isUserAgentChrome(userAgent)){
							if (ver<1.6)
								listaDlls = "SIACryptoApiWindows";
							navegador = CryptoInterface.CHROME;
							System.out.println("Navegador Chrome.");
							
						} else if(isContextFirefox(thisAppletContext) || isUserAgentFirefox(userAgent) || libPath.indexOf("Mozilla")>=0 || 
									libPath.indexOf("Firefox")>=0 || libPath.indexOf("mozilla")>=0 || libPath.indexOf("firefox")>=0) {
												// La JVM es SUN Y El NAVEGADOR ES FIREFOX
												String nombreSO = System.getProperty("os.name");
												// The match is exact (ignoring case), so any other
												// Unix name falls into the unsupported branch.
												if (nombreSO.equalsIgnoreCase("Linux")){
													// LINUX
													System.out.println("Detectado SO Linux.");
													navegador = CryptoInterface.SUN_MOZ_LIN;
													System.out.println("Navegador Firefox con JVM de Sun (Linux).");
												} else if(nombreSO.startsWith("Windows")){
													// WINDOWS
													System.out.println("Detectado SO Windows.");
													navegador = CryptoInterface.SUN_MOZ_WIN;
													// Copiar ficheros del jar de Firefox
													if (ver<1.6)
														listaDlls = "SIANssApiWindows";
													System.out.println("Navegador Firefox con JVM de Sun (Windows).");
												} else {
													System.out.println("Sistema Operativo no soportado.");	
													navegador=-1;
												}							
									
									
						} else if(libPath.indexOf("\\ARCHIV~1\\INTERN~1;")>=0){
							navegador = CryptoInterface.SUN_IE;
							// Copiar ficheros del jar de Explorer	
							if (ver<1.6)
								listaDlls = "SIACryptoApiWindows";
							System.out.println("Navegador Internet Explorer con JVM de Sun. (detectado nombre corto)");
							
						} else {
							System.out.println("navegador NO ENCONTRADO..");
							navegador = -1;
						}
						
						
					}
				} else {
					navegador = CryptoInterface.SUN_IE;
					// Copiar ficheros del jar de Explorer
					if (ver<1.6)
						listaDlls = "SIACryptoApiWindows";
					System.out.println("Navegador Internet Explorer con JVM de Sun.");
				}

				System.out.println("Lista de dlls: " + listaDlls);
				
				if(null!=listaDlls) {
					String extensionLibrerias = DLL;
					
					// The .so extension is only used when os.name is exactly "Linux". Every other
					// system gets .dll.
					if(System.getProperty("os.name").equalsIgnoreCase("Linux"))
						extensionLibrerias = SO;
					
					// Se recorren todas las librerías que se recogen en listaDLls
					StringTokenizer stk = new StringTokenizer(listaDlls, SEP_PROP_SIA);
					while (stk.hasMoreTokens()) {
						String ficha = stk.nextToken();
						// Once one library fails, the remaining tokens are skipped, and the flag
						// stays false for the rest of the list.
						if(procesoInstalacionCorrecto)
							procesoInstalacionCorrecto &= downloadLibrary(ficha, userHome + pathSia, extensionLibrerias);
					}
				}
				
				SIALogger.println(3, 
					      "procesoinsta -> " + procesoInstalacionCorrecto);
				// When no list was set, the flag is still true, so the crypto object is created
				// without installing anything.
				if (procesoInstalacionCorrecto)
				{
					// Instanciacion(fabrica) del objeto crypto para que no arranque con null.
					crypt = CryptoInterface.getDefault(navegador);
					// Comprobamos existencia de instancia
					if (null == crypt) {
						throw new SIAException("999");
					} else {
						SIALogger.println(3, "Llamamos al init de la instancia de CryptoInterface creada.");
						try
						{
							crypt.init("", "");
							SIALogger.println(3, "Init completado");
							SIALogger.println(3, "'Instanciado' elemento CryptoInterface, del tipo: "+
									crypt.toString());
						}
						catch (SIAException e)
						{
							SIALogger.println(3, "Problema al inicializar objeto criptográfico. " +
									"Código: "+e.getErrorCode()+" - Detalles: "+e.getDescription());
							throw e;
						}
					}
				}
			} catch (RuntimeException e) {
				SIALogger.println(1, "ERROR: Excepción inesperada, " + e.getMessage());
				e.printStackTrace();
			} catch (SIAException e) {
				SIALogger.println(1, "ERROR: Excepción al inicializar: " + e.getDescription());
				e.printStackTrace();
				throw new RuntimeException(e.getMessage());
			}
		}
	

		/**
		 * Instala y carga la librer&iacute;a indicada en el directorio dado,
		 * vaciando antes las librer&iacute;as incompatibles que existan.
		 * @param lib nombre de la librer&iacute;a.
		 * @param dirApp directorio de instalaci&oacute;n.
		 * @param ext extensi&oacute;n de la librer&iacute;a.
		 * @return true si la instalaci&oacute;n ha sido correcta, false en caso contrario.
		 */
		protected static synchronized boolean downloadLibrary(String lib, String dirApp, String ext){
						
			boolean comprobadasIncompatibles = false;
			
			System.out.println("Descargando libreria " +lib+" en "+dirApp);
			
			// Antes de nada se solicitan los permisos necesarios.
			try
			{
				if (navegador == CryptoInterface.MSJVM_IE)
				{
					PolicyEngine.assertPermission(PermissionID.SYSTEM);
					PolicyEngine.assertPermission(PermissionID.FILEIO);
					PolicyEngine.assertPermission(PermissionID.USERFILEIO);
					PolicyEngine.assertPermission(PermissionID.PROPERTY);
				}
			}
			catch (Exception e)
			{
				SIALogger.println(1, "Excepción de seguridad: " + e.getMessage());
				e.printStackTrace();
				// Si no tenemos permisos de ejecucion no podemos comprobar si existe el fichero y lo instalamos.
				return false;
			}
			try {
				String dir = dirApp;
				boolean reiniciar = false;
				// Vaciamos librerías incompatibles que puedan existir ocupando versiones antiguas.
				//Marcamos como se han comprobado para hacerlo solo una vez.
				if(!comprobadasIncompatibles)
				{
					comprobadasIncompatibles = true;
					String [] incompatibles = {"sgifecryptocore.jar","siavalcryptocore.jar","scc.jar"};
					for (int i=0; i<incompatibles.length; i++)
					{
						String fullPathLib = javaExtDir+incompatibles[i];
						File fichLibIncompatible = new File(fullPathLib);
						// An emptied file is 0 or 1 bytes long, so it is not emptied again and
						// does not ask for a second restart.
						if (fichLibIncompatible.exists() 
								&& fichLibIncompatible.length() > 1) // Si ya está vacía la tamaño es 1 o 0.
						{
							try
							{
								SIALogger.println(3, "Vaciamos componente antiguo.");
								SIAUtils.writeToFile(fullPathLib, new byte[0]);
								reiniciar = true; // Dado que vamos a vaciar una librería ya usada hay que reiniciar aunque luego no se utilice.
							}
							catch (RuntimeException e)
							{
								SIALogger.println(1, 
										"No se pudo vaciar librería posiblemente incompatible: "+fullPathLib);
								SIALogger.println(1, "Problema encontrado: "+e.getMessage());
							}
						}						
					}
				}
				// The restart dialog blocks this thread for an hour before false is returned, so
				// the initialiser does not go on to create crypt.
				if (reiniciar)
				{
					mostrarMensajeReinicio();
					return false;
				}
				
				File fich = new File(dir);
				if (!fich.exists()) {
					fich.mkdirs();
				}
				// Only dll, so and glade extensions are installed. Any other extension returns
				// true without copying anything.
				if (DLL.equalsIgnoreCase(ext) || SO.equalsIgnoreCase(ext) || GLADE.equalsIgnoreCase(ext)){
					SIALogger.println(2, "El componente '" + lib + "." + ext + "' se va a instalar.");
					if(installLibrary(dir, lib, "sia", libSia, ext)){
						return true;
					}
					// Si la librería no existe o no se ha podido instalar informaremos de ello.
						SIALogger.println(1, "Error instalando componente '" + lib + "." + ext + "'");
						mostrarMensajeError("No se ha podido instalar un componente criptográfico.");
						return false;
				}
				return true;
			}catch(Throwable t){
				SIALogger.println(1, "ERROR. Problema instalando/cargando componente. Información: " + t.toString());
				mostrarMensajeError("Se han producido problemas al instalar/actualizar \n componentes criptográficos.");
				return false;
			}
			
			
			
		}
		
		private static void mostrarMensajeReinicio()
		{
			Frame f = new Frame();
			SIAMessageBox mbox = null;
			String mes1 = "Se ha instalado/actualizado un componente criptográfico.";
			String mes2 = "Es necesario que cierre todas las";
			String mes3 = "instancias del navegador.";
			mbox = new SIAMessageBox (f, mes1, mes2, mes3);
			mbox.setTitle ("Necesario reiniciar navegador");
			mbox.visualizar();
			try
			{
				SIALogger.println(2, 
						"No seguimos ejecución. Esperamos reinicio de navegador.");
				// The wait is 3600000 ms, that is 60 minutes. An interrupt ends it early without
				// any message.
				Thread.sleep(3600000);
			}
			catch (InterruptedException e){}
		}
		
		private static void mostrarMensajeError(String mensajeParametro)
		{
		
			Frame f = new Frame();
			SIAMessageBox mbox = null;
			String mes1 = mensajeParametro;
			String mes2 = "Compruebe la consola Java para ver más detalles";
			String mes3 = "del problema. El Applet puede no funcionar correctamente";
			mbox = new SIAMessageBox (f, mes1, mes2, mes3);
			mbox.setTitle ("Atención");
			mbox.visualizar();
		}
		

	/**
	 * Instala la librer&iacute;a en la ruta indicada.
	 * 
	 * @param dir
	 *            Directorio donde se va a instalar.
	 * @return true si se ha instalado correctamente.
	 */
	private static boolean installLibrary(String dir, String lib, String inext, String inPath, String outext) {

		InputStream iStream = null;
		DataInputStream dis = null;

		BufferedOutputStream fos = null;
		DataOutputStream dos = null;
		boolean ret = false;
		SIACryptoApiLoader cloader = null;
		System.out.println("Instalando libreria: " + dir + "; " + lib + ";" + inext + ";" + inPath + ";" + outext);
		String nombreLibGenerado;
		if(!DLL.equalsIgnoreCase(outext) && !SO.equalsIgnoreCase(outext)) {
			nombreLibGenerado = lib + "." + outext;
		}else{	
			// Native libraries get a new name on every install, for example
			// "SIACryptoApiWindows_123456789.dll". The copy therefore never writes over a file
			// from an earlier run that may still be loaded.
			nombreLibGenerado = lib + "_" + System.currentTimeMillis() + "." + outext;
		}
		String rutaCompletaVariable = dir + nombreLibGenerado;

		System.out.println("nombre: " + nombreLibGenerado);
		
		try {
			cloader = new SIACryptoApiLoader();
			// The leading "/" in inPath makes the lookup absolute from the classpath root. For
			// example, "/sia/lib/" + "SIACryptoApiWindows" + ".sia" is looked up.
			iStream = cloader.getClass().getResourceAsStream(inPath + lib + "." + inext);
			if (iStream != null) {
				System.out.println("Existe el componente");
			} else {
				SIALogger.println(1, "No existe el componente '"
								+ inPath + lib + "." + inext
								+ "' dentro del fichero descargado.");
				return false;
			}
			
			dis = new DataInputStream(iStream);

			fos = new BufferedOutputStream(new FileOutputStream(rutaCompletaVariable));
			dos = new DataOutputStream(fos);
			boolean salir = false;
			while (!salir) {
				try {
					byte bTemp = dis.readByte();
					dos.writeByte(bTemp);
				} catch (EOFException eof) {
					salir = true;
				}
			}
			
			dos.flush();
			ret = true;
		} catch (RuntimeException e) {
			SIALogger.println(1, "No se ha podido instalar el componente: "+lib+"."+outext);
			SIALogger.println(3, e.getMessage());
			e.printStackTrace();
			ret = false;
		} catch (IOException e) {
			SIALogger.println(1, "No se ha podido instalar el componente: "+lib+"."+outext);
			e.printStackTrace();
			ret = false;
		} finally {
			if (null != iStream) {
				try {
					iStream.close();
				} catch (IOException e) {
				}
			}
			if (null != dis) {
				try {
					dis.close();
				} catch (IOException e) {
				}
			}
			try {
				if (null != fos)
					fos.close();
			} catch (IOException e) {
			}
			try {
				if (null != dos)
					dos.close();
			} catch (IOException e) {
			}
		}
		// The load runs even when the copy failed. An UnsatisfiedLinkError is an Error, so it is
		// not caught here and reaches the caller's Throwable handler.
		try{
			if(DLL.equalsIgnoreCase(outext) || SO.equalsIgnoreCase(outext)){
				System.out.println("Antes de cargar la libreria" +rutaCompletaVariable);
				SIALogger.println(3, 
							"Cargando librería "+rutaCompletaVariable);
				System.load(rutaCompletaVariable);
				System.out.println("Libreria cargada");
			}
		}catch(RuntimeException e){
			SIALogger.println(3, 
						"Problema al cargar la librería: "+rutaCompletaVariable);
			return false;
		}

		// Borrado fichero con viejo nombre
		System.out.println("Borrando las librerias antiguas");
		// Removes earlier copies of the same library, meaning names starting with lib + "_" other
		// than the one just written. The folder exists because the caller creates it before
		// installing.
		File carpetaLibrerias = new File(dir);
		File[] listaFicheros = carpetaLibrerias.listFiles();
		for (int i = 0; i < listaFicheros.length; i++) {
			if(listaFicheros[i] != null && listaFicheros[i].getName().startsWith(lib + "_") && 
					!listaFicheros[i].getName().equals(nombreLibGenerado)) {
				try {
					// The result of delete() is ignored. A locked file stays and is tried again on
					// a later install.
					listaFicheros[i].delete();
					SIALogger.println(3, 
						      "Se descarta el fichero: "+listaFicheros[i].getName());
				} catch (RuntimeException e) {
					// Si no podemos borrar, para evitar problemas con ficheros bloqueados en
					// Windows, dejamos los antiguos en el equipo.
				}
			}
		}

		return ret;
	}

	
	/**
	 * Devuelve el navegador en el que se ejecuta el componente.
	 * 
	 * @return Identificador del navegador.
	 */
	public final int getBrowser() {
		// Values set by the initialiser are -1 (unsupported), 2 (Internet Explorer), 3 (Firefox on
		// Windows), 5 (Firefox on Linux) and 7 (Chrome).
		return navegador;
	}
	
    /** Devuelve el frame que contiene este applet. Para ello recorre recursivamente
     * hacia arriba los componentes que lo contienen hasta que alcanza un Frame.
     * @return Frame que contiene el applet.
     */
    protected final Frame getParentFrame() {
        // siaapplet must be set before this is called. Returns null when no ancestor is a Frame.
        Component iter = siaapplet;
        while ((iter = iter.getParent()) != null) {
            if (iter instanceof java.awt.Frame) {
                return (Frame)iter;
            }
        }
        return null;
    }
    
    /**
     * Devuelve si el Applet se esta ejecutando bajo FireFox.
     */
    private static boolean isContextFirefox(final String thisAppletContext){
    	
    	if((thisAppletContext==null) || (thisAppletContext.equals(""))) {
        	
        	return false;
        }
    	
    	// The match is by prefix, so any context class name starting with this string counts as
    	// Firefox.
    	if (thisAppletContext.startsWith("sun.plugin.viewer.context.WNetscape6")){
    		SIALogger.println(3, "Detectado Firefox por contexto de Applet 1.");
			return true;
    	}else{
    		return false;
    	}
    }
    /**
     * Devuelve si el Applet se esta ejecutando bajo Internet Explorer.
     */
    private static boolean isUserAgentIE(final String userAgent)
    {
        if ((userAgent != null) && (!userAgent.equals("")))
        {
            final String lowerUserAgent = userAgent.toLowerCase();
            
            final boolean foundMSIE = (lowerUserAgent.indexOf("msie") != -1);
            
            final boolean foundFirefox = (lowerUserAgent.indexOf("firefox") != -1);
            
            // Un UserAgent que contenga "MSIE" y "Firefox" no se considera Internet Explorer.
            if (foundMSIE && !foundFirefox)
            {
                SIALogger.println(3, "Detectado Internet Explorer por userAgent");
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Devuelve si el Applet se esta ejecutando bajo FireFox.
     */
    private static boolean isUserAgentFirefox(final String userAgent)
    {
        if ((userAgent != null) && (!userAgent.equals("")))
        {
            final String lowerUserAgent = userAgent.toLowerCase();
            
            final boolean foundMSIE = (lowerUserAgent.indexOf("msie") != -1);
            
            final boolean foundFirefox = (lowerUserAgent.indexOf("firefox") != -1);
            
            if (!foundMSIE && foundFirefox)
            {
                SIALogger.println(3, "Detectado Firefox por userAgent");
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Devuelve si el Applet se esta ejecutando bajo Chrome.
     */
    private static boolean isUserAgentChrome(final String userAgent)
    {
        if ((userAgent != null) && (!userAgent.equals("")))
        {
            final String lowerUserAgent = userAgent.toLowerCase();
            
            final boolean foundMSIE = (lowerUserAgent.indexOf("msie") != -1);
            
            final boolean foundChrome = (lowerUserAgent.indexOf("chrome") != -1);
            
            // Any user agent that also contains "msie" is left to the Internet Explorer checks.
            if (!foundMSIE && foundChrome)
            {
                SIALogger.println(3, "Detectado Chrome por userAgent");
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Devuelve si el Applet se esta ejecutando bajo Internet Explorer
     */
    private static boolean isContextIE(final String thisAppletContext)
    {
    	if ((thisAppletContext==null) || (thisAppletContext.equals("")))
       	{
        	return false;
        }

    	// Two plugin context prefixes are accepted. Either one marks Internet Explorer.
    	if (thisAppletContext.startsWith("sun.plugin.ocx.ActiveXApplet"))
    	{
    		SIALogger.println(3, "Detectado Internet Explorer por contexto de Applet 1.");
			return true;
    	}
    	else if (thisAppletContext.startsWith("sun.plugin.viewer.context.IExplorerAppletContext"))
        {
            SIALogger.println(3, "Detectado Internet Explorer por contexto de Applet 2.");
            return true;
        }
    	else
    	{
    		return false;
    	}
    }
}
