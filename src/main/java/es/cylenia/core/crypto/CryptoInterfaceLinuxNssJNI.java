package es.cylenia.core.crypto;

import es.cylenia.core.dialogjss.DialogCallbackHandler;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIACertificateData;
import es.cylenia.core.utils.SIALogger;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.security.AccessController;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PrivilegedAction;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.security.auth.Subject;
import javax.security.auth.x500.X500Principal;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import java.security.AuthProvider;

public class CryptoInterfaceLinuxNssJNI extends CryptoInterface {

	/** Patron de exprecion regular para los perfiles */
	private static final String PATRON_PROFILE = ".+\\.default";
	
	/** Objeto que representa al keystore nativo */
	private KeyStore keyStore = null;
	
	private AuthProvider _pk11provider = null;
    
	/** Objeto que muestra el selector de certificados */
	private SelectorJFrame selectorJFrame = null;
	
	/** TRUE si se esta ejecutando en modo Batch, false en otro caso */
	private boolean batch = false;
	
	/** Almacen del certificado seleccionado mientras se trabaja en modo Batch */
	private String certBatch = null;
	
	private static String ruta = null;
	
	//--------------------------------------------------------------------------------------------------------------
    
	/**
     * <p>Inicializa la librería de criptografía a partir de la instalación de
	 * Firefox y del perfil del usuario en su directorio 'home'.
     */
    public void init ( String keystore, String pwdKeyStore ) throws SIAException {
    	
    	// Obtener el directorio 'home' del usuario
    	userHome = System.getProperty("user.home");

    	// Inicializamos el proveedor
    	initProvider(chequeaDirectorioFirefoxLinux());
    	
        // Arrancamos el keystore
        initKeystore();
        
        // Carga inicial de la lista de certificados
        obtenerCertificados(null);
        
        // Inicializamos la ventana
        selectorJFrame = new SelectorJFrame();
        
       
    }
    
    /**
     *  Seleccionar Certificado sin controlar solo certificados de Persona Física
     */
    public String seleccionarCertificado ( String keystore, boolean showOnlyCN ) 
    	throws SIAException {
    	
    	return seleccionarCertificado(keystore, showOnlyCN, null, null);
    }
    
    /**
     * <p>Selecciona un certificado del 'keystore' dado.
     * @param keystore Contiene el lugar de donde se cargará el keystore cuyos objetos se van a listar.
     * @param showOnlyCN Contiene la bandera que nos indica si mostrados el Nombre Común del certificado o no.
     * @param mensajeFrame Mensaje a mostrar en el selector de certificados.
     * @param dni Identificador de la Persona Física. Si se aporta solo se muestran los certificados
     * cuyo NIF lo contenga. Si no se aporta se mostrarán todos los certificados.
     * @return String: Contiene la clave del certificado seleccionado por el usuario.
     * @throws SIAException
     */
    public String seleccionarCertificado ( 	String keystore, boolean showOnlyCN, String mensajeFrame, String dni ) 
    	throws SIAException {
    	
    	// Control del modo Batch
    	if ( batch ) {
    		
    		return certBatch;
    	}
    	
    	SIALogger.println(3, "Mensaje Frame: " + ( (mensajeFrame != null) ? mensajeFrame : "[VACIO]"));
    	SIALogger.println(3, "DNI: " + dni );
    	
    	// Seleccionar el certificado
    	try {
    		
	    	// Buscamos si se deben filtrar los certificados según el parametro DNI.
	    	if ( mensajeFrame != null && mensajeFrame.length() > 0 && dni != null && dni.length() > 0 ) {

	    			SIALogger.println(3, "... seleccionarCertificadoConMensajeYDNI_JNI" );
	    			certBatch = SIASelectCertificateWindowJNI(mensajeFrame, dni);

	    	} else if ( dni != null && dni.length() > 0 ) {
	    		
	    		SIALogger.println(3, "... seleccionarCertificadoConDNI_JNI" );
	    		certBatch = SIASelectCertificateWindowJNI(null, dni);

	    	} else if ( mensajeFrame != null && mensajeFrame.length() > 0 ) {

	    		SIALogger.println(3, "... seleccionarCertificadoConMensaje_JNI" );
	    		certBatch = SIASelectCertificateWindowJNI(mensajeFrame, null);

	    	} else {

	    		SIALogger.println(3, "... seleccionarCertificado_JNI" );
	    		certBatch = SIASelectCertificateWindowJNI(null, null);
	    	}
	    	return certBatch;
    	} catch ( SIAException sie ) {
    		throw sie;
    	} catch ( RuntimeException re ) {
    		SIALogger.println(1, re);
    		throw new SIAException(re, "997");
    	} catch ( Throwable th ) {
    		throw new SIAException(new Exception(th.getMessage()), "202");
    	}
    }
    
    /**
     * <p>Cifrado de datos. No está soportado por esta implementación.
     * 
     * <p>@param clearText Datos a cifrar.
     * <p>@param certsDestino Certificados destino.
     * <p>@param base64 Indica si el resultado se codifica en base64.
     * <p>@return Siempre 'null'.
     */ 
    public byte[] crypt ( 	byte[] clearText,
    						byte[][] certsDestino, boolean base64 ) throws SIAException {
    	
    	return null;
    }
    
	public ArrayList obtenerCertificados ( String keystore ) throws SIAException {
		SIALogger.println(3, "Obtener certificados");
        ArrayList list = new ArrayList();
        
        try {
			
	        try {
	        	_fixAliases(keyStore);
			} catch ( Exception e ) {
				SIALogger.println(1, "No se ha podido aplicar fixAliases: " + e.getMessage() );
			}

	        // Rellenamos el conjunto con todos los objetos del keystore
	        Enumeration aliases = keyStore.aliases();

	        
	        
	        String alias = null, dnUser = null, dnIssuer = null, snumber = null;
	        listaCerts = new Hashtable();
	        CertEntry entry = null;
	        SIACertificateData data = null;
	       
	        while ( aliases.hasMoreElements() ) {

	            alias = (String)aliases.nextElement();
	            entry = new CertEntry();
	            entry.setAlias(alias);
	            X509Certificate cert = (X509Certificate)keyStore.getCertificate(alias);
	            dnUser = cert.getSubjectX500Principal().getName();
	            dnIssuer =  cert.getIssuerDN().getName();
	            snumber = cert.getSerialNumber().toString(16);
	            System.out.println(System.getProperty("file.encoding"));

	            if ( keyStore.isKeyEntry(alias) ) {
	            
	                try {
	                    cert.checkValidity();
	                    data = new SIACertificateData();
	                    data.setDN(dnUser);
	                    data.setfechaCad(cert.getNotAfter().toString());
	                    entry.setEntry(true);
	                    list.add(data );

	                    listaCerts.put(dnUser +"#" +dnIssuer +"#" +snumber.toUpperCase(), entry );
	                    System.out.println("Poniendo: " + dnUser + " " + (entry.isEntry() ? "Es Clave privada" : "--" ));
	            	}catch ( CertificateExpiredException cee ) {} 
	                catch ( CertificateNotYetValidException cnye ) {}
	            }
	        }
			return list;
		} catch ( RuntimeException re ) {
			SIALogger.println(1, re);
			throw new SIAException(re, "997" );
		} catch ( Throwable th ) {
			throw new SIAException(new Exception(th.getMessage()), "997");
		}
	}
	
	/**
	 * Cifra un hash  con clave privada del certificado y lo devuelve 
	 */  
	public byte[] cryptHash( String keystore, String cadenaObjetivo, String user ) throws SIAException {
		return cryptHash(keystore, cadenaObjetivo.getBytes(), user);
	}
	
	/**
	 * Cifra un hash  con clave privada del certificado y lo devuelve 
	 */  
	public byte[] cryptHash( String keystore, byte[] cadenaObjetivo, String signerProfile ) throws SIAException {
		return cryptHash(keystore, cadenaObjetivo, signerProfile, "SHA1withRSA");
	}
	
	/**
	 * Cifra un hash  con clave privada del certificado y lo devuelve 
	 */  
	public byte[] cryptHash( String keystore, byte[] cadenaObjetivo, String user, String algoritmo ) throws SIAException {
		try {
			return SIACryptHashJNI (user, cadenaObjetivo, algoritmo );
		}  catch ( RuntimeException re ) {
			SIALogger.println(1, re);
			SIALogger.println(1, "Compruebe que el servicio 'Almacenamiento Protegido' esté iniciado" );
			throw new SIAException(re, "997" );
		}  catch ( Throwable th ) {
			throw new SIAException(new Exception(th.getMessage()), "202" );
		}
	}

	
	/**
	 * Obtiene el certificado del usuario indicado en codificación binaria.
	 * @param keystore No se utiliza
	 * @param user Clave o parte del DN del certificado del usuario
	 * @return el certificado del usuario
	 */
	public byte[] getCertUser(String keystore, String user) throws SIAException {
		SIALogger.println(3, "Vamos a obtener el certificado del usuario" );
	
		try {
			return SIAGetX509JNI (user);
		}  catch ( RuntimeException re ) {
			SIALogger.println(1, re);
			throw new SIAException(re, "997" );
		}  catch ( Throwable th ) {
			throw new SIAException(new Exception(th.getMessage()), "202" );
		}
	}

	/**
	 * Obtiene el certificado de autoridad de certificación que dio el certificado de usuario 
	 */
	public byte[] getCertCA(String keystore , byte[] cert) throws SIAException {
		try {
			byte[] datos = SIAGetX509CAJNI (cert);
			return datos;
		} catch ( RuntimeException re ) {
			SIALogger.println(1, re);
			throw new SIAException(re, "997" );
		}  catch ( Throwable th ) {
			throw new SIAException(new Exception(th.getMessage()), "202" );
		}
	}

	
	/**
	 * Comprueba la fecha de validez del certificado y verifica su cadena de certificación.
	 */
	public final void certVerifyChain(byte[] cert) throws SIAException {
		SIALogger.println(3, "certVerifyChain..." );
		try {
			
			// Comprobar fecha de validez
			CertificateFactory f = CertificateFactory.getInstance("X509");
			X509Certificate x509Cert = (X509Certificate)f.generateCertificate(new ByteArrayInputStream(cert));
			x509Cert.checkValidity( new Date() );
			
			SIALogger.println(3, "Validez chequeada correctamente." );
			
			// OK
			SIACertVerifyChainJNI (cert);
		} catch ( SIAException sie ) {
			SIALogger.println(1, sie);
			throw sie;
		} catch ( RuntimeException re ) {
			SIALogger.println(3, "e" + re.getMessage());
			SIALogger.println(1, re);
			throw new SIAException(re, "512" );
		} catch ( Throwable th ) {
			SIALogger.println(3, "t" + th.getClass().getName() + " " + th.getMessage());
			throw new SIAException(new Exception(th.getMessage()), "512" );
		}
		
	}   

	/**
	 * Activa el modo Batch que usaremos el certificado que se pase sin mostrar las ventanas 
	 * @throws SIAException
	 */
	public void activarModoBatch() throws SIAException {
		batch = true;
	}

	/**
	 * Desactivar el modo Batch que anulara el certificado a utilizar 
	 * @throws SIAException
	 */
	public void desactivarModoBatch() throws SIAException {
		batch = false;
	}
	
	/**
	 * Permite cerrar el CryptoInterface liberando todos los recursos que
	 * aún estuvieran pendientes
	 */
	public void close() {
		
	}
	
	// ---------------------------------------------------------------------------------------------
	// Internal methods
	// ---------------------------------------------------------------------------------------------
	
	/**
	 * Crea y registra el proveedor PKCS11 sobre la librería NSS de Firefox.
	 */
	private final void initProvider ( String firefoxHome ) throws SIAException { 
		
		// set up a new provider dynamically (a cert9.db profile is an NSS sql: database)
	    String perfil = chequeaDirectorioUserLinux(userHome);
	    String configName = "name = NSS\n"
	                + "nssLibraryDirectory = " + firefoxHome + ""
	                + "\n" +
	                "nssSecmodDirectory = " + (new File(perfil, "cert9.db").exists() ? "sql:" : "") + perfil
	                + "\n" +
	                "nssDbMode = readOnly"
	                + "\n" +
	                "nssModule = keystore"
	                + "\n" + "\r";
	    
	    System.out.println(configName);
	    
	    ByteArrayInputStream bais = new ByteArrayInputStream(configName.getBytes());

        try {

			_pk11provider = (AuthProvider) Security.getProvider("SunPKCS11").configure("--" + configName);

			// add the new provider
			Security.addProvider(_pk11provider);
			_pk11provider.login(new Subject(), new DialogCallbackHandler());
			
        } catch ( Throwable e ) {
        	// Imposible inicializar el Proveedor PKCS11
            throw new SIAException("212", "Imposible inicializar el Proveedor PKCS11.");
        }
	        
	}
	
	/**
	 * Carga el keystore PKCS11 del proveedor.
	 */
	private final void initKeystore () {
		try {
			
			// Inicializar el keystore
			keyStore = KeyStore.getInstance("PKCS11", _pk11provider);
			keyStore.load(null, null);
		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Obtiene el directorio de instalación de Firefox a partir de "which firefox".
	 */
	private final String chequeaDirectorioFirefoxLinux () {

		AccessController.doPrivileged(new PrivilegedAction() {
			public Object run() {
				try {
					Process p = Runtime.getRuntime().exec("which firefox");
					
					String CurLine = "";
					System.out.println("Enter a line of text (type 'quit' to exit): ");
					InputStreamReader converter = new InputStreamReader(p.getInputStream());
					BufferedReader in = new BufferedReader(converter);
					if ( !CurLine.equals("quit") ) {
						CurLine = in.readLine();
						p.destroy();
					}
					
					ruta = CurLine;
					File file = new File(ruta);
					ruta = file.getCanonicalFile().getParent();

				} catch ( Exception e ) {
					e.printStackTrace();
				}
				return null;
			}
		});
		return ruta;
	}
	
	/**
	 * Busca el directorio del perfil por defecto de Firefox del usuario.
	 */
	private final String chequeaDirectorioUserLinux(String userDiString) {

		
        	File dirBase = new File(userDiString, ".mozilla/firefox");
			if ( dirBase.exists() ) {
				
				// Buscar el directorio del perfil
				File files[] = dirBase.listFiles();
				for ( int i = 0; i < files.length; i++ ) {
					if ( files[i].getName().matches(PATRON_PROFILE) ) {
						
						   
					        return files[i].getAbsolutePath();
					}
				}
			}
			return null;
	}
	
	
	
	/**
	 * <p>Muestra el selector y devuelve el certificado elegido.
	 * @param meFrame: Mensaje informativo para el usuario en el momento de elegir un certificado.
	 * @param dni: Indica el DNI del firmante. Solo se muestran los certificados cuyo NIF lo contenga.
	 * <br>Si no se especifica ningún DNI se mostrarán todos los certificados.
	 * @return String: Contiene la clave del certificado seleccionado por el usuario.
	 * @throws SIAException
	 * @throws Exception 
	 */
	protected String SIASelectCertificateWindowJNI ( String meFrame, String dni ) throws SIAException, Exception {
		if (selectorJFrame==null) {
			throw new SIAException ("Error. La ventana no se ha inicializado.");
		}

		selectorJFrame.selectedAlias = null;
		selectorJFrame.setVisible(true);
		
		// Si se proporciona mensaje lo establecemos
		selectorJFrame.setTextoCabecera(meFrame);
					
		// Creamos la aHashtable con los certificados a mostrar
		Hashtable ht2 = new Hashtable();
		Enumeration keys = listaCerts.keys();
		CertEntry ce = null;
		String dn = null, aux = null;
		
		// Refrescamos la lista de certificados
		while ( keys.hasMoreElements() ) {
			dn = (String)keys.nextElement();
			ce = (CertEntry)listaCerts.get(dn);
			
			if ( ce.isEntry() ) {
				SIALogger.println(3, dn + " ES clave");

				if (dni != null) {
					int index = dn.indexOf("NIF");

					if ( index != -1 ) {

						aux = dn.substring(index);

						if ( aux.indexOf(dni) != -1 ) {
							ht2.put(dn, ce.getAlias());
						}
					}
				} else {
					ht2.put(dn, ce.getAlias());
				}
			} else {
				SIALogger.println(3, "- - -");
			}
		}
		selectorJFrame.refreshCertificates( ht2 );

		if ( ht2.size() == 0 ) {

			throw new SIAException("200");
		}

		// Esperamos a que el usuario cierre el selector
		while ( selectorJFrame.isVisible() ) {
			try {
				Thread.sleep(1000);
			} catch ( Exception e ) {
				SIALogger.println(3, "Desdurmiendo... " + e.getMessage());
			}
		}
		if ( selectorJFrame.selectedAlias == null ) {
			throw new SIAException("201");
		}
		SIALogger.println(3, "Seleccionado el certificado ...");
		StringBuffer buff = new StringBuffer();
		buff.append(selectorJFrame.selectedAlias);
		return buff.toString();
		
	}
	
	/**
	 * <p>Firma los datos con la clave privada del certificado.
	 * @param dnUser: Contiene el DN del certificado que hará el cifrado.
	 * @param bDataToSign: Datos a cifrar
	 * @param algoritmo: Algoritmo de firma.
	 * @return byte[]: Contiene la firma.
	 */
	protected byte[] SIACryptHashJNI( String dnUser, byte[] bDataToSign, String algoritmo ) throws SIAException {
		try {
			// Buscamos el Alias del certificado que nos pasan
			CertEntry certEntry = (CertEntry)listaCerts.get(dnUser);
			SIALogger.println(3, "Cargando certificado: " + dnUser);

			if ( certEntry == null ) {

				// Buscamos hasta encontrar
				Enumeration keys = listaCerts.keys();
				String key = null;
				while ( keys.hasMoreElements() ) {
					key = (String)keys.nextElement();

					if ( key.indexOf(dnUser) != -1 ) {
						certEntry = (CertEntry)listaCerts.get(key);
						break;
					}
				}
			}
			if ( certEntry == null ) throw new SIAException("500", "Imposible obtener certificado" );

			// Aquí tenemos el certificado deseado
			// CONTENEDOR 'KeyStore'
			String alias = certEntry.getAlias();

			SIALogger.println(3, "Alias: " + alias);

			PrivateKey privateKey = (PrivateKey)keyStore.getKey(alias, null);

			Signature signature = Signature.getInstance(algoritmo);
			signature.initSign(privateKey);
			signature.update(bDataToSign);

			return signature.sign();
		} catch ( SignatureException se ) {
			
			throw new SIAException("202");
		} catch ( Exception e ) {
			
			throw new SIAException("202");
		}
	}
	
	/**
	 * Obtiene el certificado del usuario en codificación binaria.
	 */
	protected byte[] SIAGetX509JNI( String dnUser ) throws SIAException {
		try {
			
			SIALogger.println(3, dnUser );
			// Buscamos el Alias del certificado que nos pasan
			CertEntry certEntry = (CertEntry)listaCerts.get(dnUser);

			if ( certEntry == null ) {

				// Buscamos hasta encontrar
				Enumeration keys = listaCerts.keys();
				String key = null;
				while ( keys.hasMoreElements() ) {
					key = (String)keys.nextElement();

					if ( key.indexOf(dnUser) != -1 ) {
						certEntry = (CertEntry)listaCerts.get(key);
						break;
					}
				}
			}
			if ( certEntry == null ) throw new SIAException("500", "Imposible obtener certificado" );

			// Aquí tenemos el certificado deseado
			// CONTENEDOR 'KeyStore'
			String alias = certEntry.getAlias();
			
			SIALogger.println(3, "alias: " + alias );

			X509Certificate cert = (X509Certificate)keyStore.getCertificate( alias );

			return cert.getEncoded();

		} catch ( Exception e ) {
			
			e.printStackTrace();
			throw new SIAException( "500", "Imposible extraer certificado");
		}
	}
		
	/**
	 * <p>Obtiene el certificado del emisor del certificado dado.
	 * @param cert: Contiene el certificado cuyo emisor se buscará.
	 * @return byte[]: Contiene el certificado del emisor en codificación binaria.
	 */
	protected byte[] SIAGetX509CAJNI( byte[] cert ) throws SIAException {
		try {
			
			CertificateFactory f = CertificateFactory.getInstance("X509");
			X509Certificate x509Cert = (X509Certificate)f.generateCertificate(new ByteArrayInputStream(cert));
	
			// Aqui llego pues tengo el certificado 
			X500Principal issuer = x509Cert.getIssuerX500Principal();
 		
			// Rescatamos del almacén el certificado cuyo sujeto es el emisor
			Certificate certCA = buscarPorSujeto(keyStore, issuer);
	
			return certCA.getEncoded();

		} catch ( Exception e ) {

			throw new SIAException( "500");
		}
	}
	
	/**
	 * <p>Realiza la validación de la cadena completa de certificación dado el certificado .
	 * @param cert: Contiene el certificado con cuya cadena se va trabajar.
	 * @throws Exception: Devuelve una excepción si el certificado no es válido.
	 */
	protected void SIACertVerifyChainJNI( byte[] cert ) throws Exception {
		boolean sigue = true;
		PublicKey publicKey = null;
		byte[] padre = SIAGetX509CAJNI( cert ); // Nos bajamos el certificado CA (el padre)

		CertificateFactory f = CertificateFactory.getInstance("X509");
		X509Certificate xCer1 = (X509Certificate)f.generateCertificate(new ByteArrayInputStream(cert));
		X509Certificate xCerCA = (X509Certificate)f.generateCertificate(new ByteArrayInputStream(padre));
	
		while ( sigue ) {
			try {
				
				publicKey = xCerCA.getPublicKey();
				xCer1.verify(publicKey);
				if ( xCer1 == xCerCA ) {

					sigue = false;
				}
				padre = SIAGetX509CAJNI(padre);
				xCer1 = xCerCA; // Hijo = padre
				xCerCA = (X509Certificate)f.generateCertificate(new ByteArrayInputStream(padre));
			} catch ( Exception e ) {
			
				throw new SIAException(e, ""); 
			}
		}
	}
	
	//--------------------------------------------------------------------------------------------------------------
	
	private class SelectorJFrame extends JFrame {
		public String selectedAlias = null;
		private JButton jButtonAceptar;
		private JButton jButtonCancelar;
		private JLabel jLabel1;
		private JList jList1;
		private JScrollPane jScrollPane1;
		private JTextField jTextField1;
	
		public SelectorJFrame() {
			super();
			setName("SELECTOR");
			setTitle("SELECTOR");
			initComponents();
		}

		/** This method is called from within the constructor to
		 * initialize the form.
		 */
		private void initComponents() {
			jScrollPane1 = new JScrollPane();
			jList1 = new JList();
			jLabel1 = new JLabel();
			jTextField1 = new JTextField();
			jTextField1.setEditable(false);
			jTextField1.setEnabled(false);
			jButtonAceptar = new JButton();
			jButtonCancelar = new JButton();


			jList1.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent evt) {
					jList1MouseClicked();
				}
			});

			jScrollPane1.setViewportView(jList1);

			jLabel1.setFont(new Font("Tahoma", 1, 12));
			jLabel1.setHorizontalAlignment(SwingConstants.CENTER);

			jTextField1.setText("");

			jButtonAceptar.setFont(new Font("Tahoma", 1, 12));
			jButtonAceptar.setText("Aceptar");
			jButtonAceptar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					jButtonAceptarActionPerformed();
				}
			});

			jButtonCancelar.setFont(new Font("Tahoma", 1, 12));
			jButtonCancelar.setText("Cancelar");
			jButtonCancelar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					jButtonCancelarActionPerformed();
				}
			});

	        this.setName("SelectorCertificados");
	        this.setSize(800,200);
	        BorderLayout borderLayout = new BorderLayout(0, 0);
	        this.setLayout(borderLayout);
	        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
	        this.addWindowListener(new WindowAdapter() {
	        	public void windowClosing(WindowEvent evt) {
	        		jButtonCancelarActionPerformed();
	        	}
	        });

		    this.add(jLabel1, BorderLayout.PAGE_START );

		    JPanel jp = new JPanel( new BorderLayout(0, 0) );
		    jScrollPane1.setSize(400, 400);
		    jp.add( jScrollPane1, BorderLayout.CENTER );
		    jp.add( jTextField1, BorderLayout.PAGE_END );
		    this.add( jp, BorderLayout.CENTER );

		    JPanel jPanel = new JPanel( new FlowLayout() );
		    jPanel.add( jButtonAceptar );
		    jPanel.add( jButtonCancelar );
		    this.add( jPanel, BorderLayout.PAGE_END );
		    
		}
		
		// metodo para refrescar la lista de certificados
		public void refreshCertificates (Hashtable ht) {
			DefaultListModel defaultListModel = new DefaultListModel();
			Enumeration keys = ht.keys();

			while (keys.hasMoreElements()) {
				defaultListModel.addElement(keys.nextElement());
			}
			jList1.setModel(defaultListModel);
			jList1.setSelectedIndex(0);

			jTextField1.setText( (String) jList1.getSelectedValue() );
			selectedAlias = jTextField1.getText();
		}
	
		public void jButtonCancelarActionPerformed() {
			selectedAlias = null;
			setVisible(false);
		}

		public void jList1MouseClicked() {
			
			String cert =  (String)jList1.getSelectedValue();			
		    jTextField1.setText(cert);
		    selectedAlias = cert;
		}

		public void jButtonAceptarActionPerformed() {
			setVisible(false);
		}

		/**
		 * <p>Método para establecer el texto del mensaje del selector de certificados.
		 * @param t: mensaje mostrado. Si es null se mantiene el texto actual.
		 */
		public void setTextoCabecera( String t ){
			
			if ( t != null ) {
				jLabel1.setText(t);
			}
		}
	}
	
}
