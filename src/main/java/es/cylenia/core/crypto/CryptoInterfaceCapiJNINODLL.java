/*
 * Signs data with private keys from the Windows personal certificate store (WINDOWS-MY) and looks
 * up issuers in the Windows root store (WINDOWS-ROOT), all through the standard Java KeyStore,
 * Signature and CertificateFactory APIs. init must run first: it loads the store into ks and fills
 * the inherited listaCerts map with one entry per currently valid key entry, keyed
 * "subjectDN#issuerDN#SERIALHEX". A user picks one of those keys in a Swing window built on the
 * event dispatch thread, while the calling thread polls until the window closes. The chosen key is
 * then passed as the user argument to cryptHash or getCertUser. Batch mode hands back the last
 * choice without opening the window again.
 */
package es.cylenia.core.crypto;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIACertificateData;
import es.cylenia.core.utils.SIALogger;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.DefaultListModel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Firmador a bajo nivel que utiliza el almacén de certificados de Windows
 * (WINDOWS-MY / WINDOWS-ROOT).
 */

public class CryptoInterfaceCapiJNINODLL extends CryptoInterface{

	/**
	 * Window built by the most recent DoSelector run; SIASelectCertificateWindowJNI reads its
	 * visibility, error and selectedAlias once invokeAndWait has returned.
	 */
	protected SelectorJFrame selectorJFrame = null;
    /**
     * Personal store loaded by init; listing, signing and certificate lookup all read it, so init
     * has to run before any of them.
     */
    private KeyStore ks = null;
    private boolean batch = false;
    /**
     * Last key returned by the selection window; in batch mode seleccionarCertificado returns it
     * without opening the window.
     */
    private String certBatch = null;
    
    /**
	 * <b>init</b>: Carga el almacén de certificados personales de Windows
	 * y obtiene la lista de certificados disponibles.<br></br>
	 * @exception SIAException
	 */

	@Override
	public void init(String keyS, String pwdKeyS) throws SIAException {
		SIALogger.println(3, "Inicializando Crypto Interface");
		try {
			// The Windows store needs no stream or password, so load(null, null) reads the live
			// store. If loading fails, the stack trace is printed and ks is either null or not
			// loaded; either way obtenerCertificados then fails and reports code 997.
			ks = KeyStore.getInstance("WINDOWS-MY");
			ks.load(null, null);
			SIALogger.println(3, "Cargado el keystore");
		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Fills listaCerts, which the selection window, signing and getCertUser all depend on.
		obtenerCertificados(null);
		
		
	}
	
	@Override
	public String seleccionarCertificado(String keystore, boolean showOnlyCN) throws SIAException {
		return seleccionarCertificado(keystore, showOnlyCN, null, null);
	}
	
    /**
     * Returns the listaCerts key chosen in the window. The four branches differ only in whether
     * the header text and the dni are forwarded, and empty strings count as absent. Each result is
     * also stored in certBatch. An SIAException passes through unchanged, a runtime error becomes
     * code 997, and any other throwable becomes 202 with only its message kept.
     */
    @Override
    public String seleccionarCertificado(
    		String keystore, 
    		boolean showOnlyCN,
            String mensajeFrame, 
            String dni) throws SIAException{
    	// Batch mode returns the previous choice even when it is still null, so a selection has to
    	// be made before activarModoBatch.
    	if(batch){
    		return certBatch;
    	}
    	SIALogger.println(3, "Mensaje que llega: " + (mensajeFrame!=null?mensajeFrame:"[VACIO]"));
        
    	try{            
    		if(mensajeFrame!=null && mensajeFrame.length()>0 && dni!=null && dni.length()>0){
    		    SIALogger.println(3, "... seleccionarCertificadoConMensajeYDNI_JNI");
    			certBatch = SIASelectCertificateWindowJNI(mensajeFrame, dni);     		
    			return certBatch;
    		} 
    		else if(dni!=null && dni.length()>0){
    		    SIALogger.println(3, "... seleccionarCertificadoConDNI_JNI");
    			certBatch = SIASelectCertificateWindowJNI(null, dni);
    			return certBatch;
    		} 
    		else if (mensajeFrame!=null && mensajeFrame.length()>0) {
    		    SIALogger.println(3, "... seleccionarCertificadoConMensaje_JNI");
    			certBatch = SIASelectCertificateWindowJNI(mensajeFrame, null);
    			return certBatch;
    		}
    		else { 
    		    SIALogger.println(3, "... seleccionarCertificado_JNI");
                certBatch = SIASelectCertificateWindowJNI(null, null);
                return certBatch;
            }
    	}catch(SIAException sre){
    		throw sre;
    	}catch(RuntimeException e){
    		SIALogger.println(1, e);
            throw new SIAException(e, "997");
        }catch(Throwable t){
    	        throw new SIAException(new Exception(t.getMessage()),
                "202");
    	}
    }
    
    /**
	 * <b>crypt</b>: Sin implementar, devuelve siempre null.<br></br>
	 */
    @Override
    public byte[] crypt(
    		byte[] clearText, 
    		byte[][] certsDestino,
    		boolean base64) throws SIAException{
		return null;
    }
    
    
    /**
     * Returns one SIACertificateData (DN and expiry text) for each key entry that is valid now,
     * and rebuilds listaCerts with the same certificates. Expired and not-yet-valid certificates
     * are skipped silently. Any other per-alias failure is logged and the loop moves on to the
     * next alias.
     */
    @Override
    public ArrayList obtenerCertificados(String keystore) throws SIAException {
        
    	SIALogger.println(3, "Obtener certificados");
       	ArrayList list = new ArrayList();
        
       	try {
	       	    SIALogger.println(3, "Numero de certificados encontrados inicialmente: " + ks.size());
                try{
                    // If _fixAliases fails, the failure is logged and listing continues with the
                    // aliases as they are.
                    _fixAliases(ks); 
                }catch(Exception e){
                    SIALogger.println(1, "No se ha podido aplicar fixAliases: " + e.getMessage());
                }
                
                Enumeration aliases = ks.aliases();
	            Object tmp = null;
	            String alias = null;
	            String dnUser = null;
	            String dnIssuer = null;
	            String snumber = null;
	            // A new map is built on each call, so entries from an earlier listing do not
	            // survive.
	            listaCerts = new Hashtable();
	            CertEntry entry = null;
	            SIACertificateData data = null;
	            X509Certificate cert = null;
	            
	            while ( aliases.hasMoreElements() ) {
	            	tmp = aliases.nextElement();
	            	SIALogger.println(3, "Cert actual: " + tmp);
	                
	                if ( tmp != null ) {
	                    alias = (String)tmp;
	                    entry = new CertEntry();
	                    entry.setAlias(alias);
	                    try{
		                    // A non-X.509 entry fails this cast and is logged by the catch below,
		                    // like any other problem with a single alias.
		                    cert = (X509Certificate)ks.getCertificate(alias);
	                    
	                    
		                    dnUser = cert.getSubjectX500Principal().getName("RFC1779");
		                    dnIssuer = cert.getIssuerDN().getName();
		                    // The serial is written in hex and upper-cased later: serial 255
		                    // becomes "ff", then "FF" in the key.
		                    snumber = cert.getSerialNumber().toString(16);
	                    
		                     
		                    // Only entries that hold a private key are offered; certificate-only
		                    // entries are dropped here.
		                    if (ks.isKeyEntry(alias)) {
			                    try{
			                        // Solo se incluyen los certificados vigentes
			                        cert.checkValidity();
			                        data = new SIACertificateData();
			                        data.setDN(dnUser);
			                        data.setfechaCad(cert.getNotAfter().toString());
			                     
			                        entry.setEntry(true);
			                        list.add(data);
			                        
			                        // For subject "CN=A", issuer "CN=B" and serial 255, the key is
			                        // "CN=A#CN=B#FF". Two aliases with the same subject, issuer
			                        // and serial share one map entry, while list still receives
			                        // both data objects.
			                        listaCerts.put(dnUser + "#" + dnIssuer + "#" + snumber.toUpperCase() , entry);
			                        
			                    }
			                    catch (java.security.cert.CertificateExpiredException cee){
			                        // certificado caducado: se ignora
			                    }
			                    catch (java.security.cert.CertificateNotYetValidException cnye) 
			                    {                          
			                    	// certificado aún no válido: se ignora
			                    }
		                    }
	                    }
	                    catch(Exception e){
	                        SIALogger.println(1, "Problema al tratar el certificado: " + tmp);	
	                        SIALogger.println(1, e.getMessage());
	                    }
	                }     
	            }             

			}catch(java.lang.RuntimeException rte){
	           SIALogger.println(1, rte);
	           throw new SIAException(rte, "997");
	        }catch(Throwable t){
	           throw new SIAException(new Exception(t.getMessage()), "997");
	        }

	        
	        return list;    
		
    }    
	
	
	
	
	
	/**
	 * The String overloads convert text with getBytes(), which uses the platform default charset,
	 * so the signed bytes for non-ASCII text depend on the machine.
	 */
	public byte[] cryptHash(String keystore, String cadenaObjetivo, String user)
			throws SIAException{
            try{
	    	// The two-argument signer falls back to SHA1withRSA.
	    	return SIACryptHashJNI(user, cadenaObjetivo.getBytes());
            }catch(java.lang.RuntimeException rte){
                SIALogger.println(1, rte);
                throw new SIAException(rte, "997");
             }catch(Throwable t){
                 throw new SIAException(new Exception(t.getMessage()), "202");
             }
	}	
	
	/**
	 * On runtime failures this overload also logs a hint to check the Windows protected storage
	 * service, then rethrows as 997.
	 */
	@Override
	public byte[] cryptHash(String keystore, byte[] cadenaObjetivo, String user)
			throws SIAException {
	    try{
	        return SIACryptHashJNI(user, cadenaObjetivo);    
	    }catch(java.lang.RuntimeException rte){
            SIALogger.println(1, rte);
            SIALogger.println(2, 
                "Compruebe que el servicio 'Almacenamiento Protegido' esté iniciado");    
            throw new SIAException(rte, "997");
         }catch(Throwable t){
                 throw new SIAException(new Exception(t.getMessage()), "202");
         }
	}
	
	public byte[] cryptHash(String keystore, String cadenaObjetivo, String user, 
	        String algoritmo)throws SIAException {
	    try{
	        return SIACryptHashJNI(user, cadenaObjetivo.getBytes(), algoritmo);
	    }catch(java.lang.RuntimeException rte){
            SIALogger.println(1, rte);
            throw new SIAException(rte, "997");
         }catch(Throwable t){
        	   throw new SIAException(new Exception(t.getMessage()), "202");
        	}		
	}
	
	@Override
	public byte[] cryptHash(String keystore, byte[] cadenaObjetivo, String user, 
	        String algoritmo) throws SIAException {
	    try{
	        return SIACryptHashJNI(user, cadenaObjetivo, algoritmo);    
	    }catch(java.lang.RuntimeException rte){
            SIALogger.println(1, rte);
            SIALogger.println(2, 
                "Compruebe que el servicio 'Almacenamiento Protegido' esté iniciado");    
            throw new SIAException(rte, "997");
         }catch(Throwable t){
        	  throw new SIAException(new Exception(t.getMessage()), "202");
        	}	
	}
	
	/**
	 * Returns the DER encoding of the certificate whose key equals user, or else of the first key
	 * that contains it.
	 */
	@Override
	public byte[] getCertUser(String keystore, String user) throws SIAException {
		SIALogger.println(3, "");
	    try{
	        return SIAGetX509JNI(user);
	    }catch (java.lang.RuntimeException rte){
            SIALogger.println(1, rte);
            throw new SIAException(rte, "997");
        }catch (Throwable t){
        	   throw new SIAException(new Exception(t.getMessage()), "202");
        	}
	}
	
    /**
     * Looks for the issuer only in WINDOWS-ROOT and returns null when no subject there matches.
     */
    @Override
    public byte[] getCertCA(String keystore, byte[] cert) throws SIAException {
        SIALogger.println(3, "en getCertCA...");
        try{
            return SIAGetX509CAJNI(cert);
        }catch (java.lang.RuntimeException rte){
            SIALogger.println(1, rte);
            throw new SIAException(rte, "997");
        }catch (Throwable t){
        	SIALogger.println(1, "ERROR " + t.getClass().getName() + " "+ t.getMessage());
            throw new SIAException(new Exception(t.getMessage()), "202");
        }        
    }
    
	/**
	 * Checks the certificate's validity against the current time before walking the chain, so an
	 * expired certificate fails without any store lookup. Failures are reported as 512, except an
	 * SIAException, which passes through unchanged.
	 */
	@Override
	public final void certVerifyChain(byte[] cert) throws SIAException{
	    SIALogger.println(3, "certVerifyChain...");
        try{
            CertificateFactory f = CertificateFactory.getInstance("X509");  
            X509Certificate x509Cert = (X509Certificate)f.generateCertificate(new ByteArrayInputStream(cert));   	      
            x509Cert.checkValidity(new Date());
            SIALogger.println(3, "Validez chequeada correctamente.");
                        
            SIACertVerifyChainJNI(cert);
               
        }catch(SIAException e2){
            SIALogger.println(1, e2);
            throw e2;
        }catch (java.lang.RuntimeException e){
        	    SIALogger.println(3, "e" + e.getMessage());
            SIALogger.println(1, e);
            throw new SIAException(e, "512");
        }catch (Throwable t){
        	    SIALogger.println(3, "t" + t.getClass().getName() + " " + t.getMessage());
        	    throw new SIAException(new Exception(t.getMessage()), "512" );
        }
	}
	
	@Override
	public void activarModoBatch() throws SIAException {
		batch = true;	
	}
	@Override
	public void desactivarModoBatch() throws SIAException {
		batch = false;		
	}
	 
	/**
	 * Does nothing, so ks and listaCerts stay loaded.
	 */
	@Override
	public void close(){
	}
	
	/**
	 * Selector de Certificados Mediante ventana
	 */
	
	protected String SIASelectCertificateWindowJNI(
			String mensajeFrame, 
			String dni) throws SIAException, Exception {
		
		// invokeAndWait creates and fills the window on the event dispatch thread before the
		// polling loop starts. The calling thread therefore must not be that dispatch thread,
		// because invokeAndWait refuses to run from it.
		DoSelector doSelector = new DoSelector(mensajeFrame, dni);
		
		try {
			SwingUtilities.invokeAndWait(doSelector);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
        // Espera a que el usuario cierre la ventana de selección
        while ( selectorJFrame.isVisible() ) {
            // Polls once a second, so the method can return up to a second after the window
            // closes.
            Thread.sleep(1000);
        }   
        
		// DoSelector sets error "200" when no certificate passes its filter.
		if ( selectorJFrame.getError() != null ){
			throw new SIAException(selectorJFrame.getError());
		}
		
        // Pressing Cancel leaves this null. So does closing the frame, because a JFrame hides on
        // close by default.
        if ( selectorJFrame.selectedAlias == null ){
            throw new SIAException("No se ha seleccionado ningún certificado");
        }
        
        // The value is the list item text, which is the full listaCerts key, so later lookups with
        // it find an exact match.
        StringBuffer buff = new StringBuffer();
        buff.append(selectorJFrame.selectedAlias);
        
        return buff.toString();
      
	}
 
	
	/**
	 * Only run is used: it is handed to invokeAndWait as a Runnable and so executes on the event
	 * dispatch thread, without starting a separate thread.
	 */
	private class DoSelector extends Thread{
			
		private String mensaje = null;
		private String dni = null;
		
		public DoSelector(String mensaje, String dni) {
			this.mensaje = mensaje;
			this.dni = dni;
		}
		
		@Override
		public void run() {
			// A new frame is built for each selection, which replaces the one the polling loop
			// watches.
			selectorJFrame = new SelectorJFrame();
            selectorJFrame.selectedAlias = null;
			selectorJFrame.setTextoCabecera(mensaje);
			
			// The frame is shown before it is filled. When nothing matches, it is hidden again
			// within this same run, so the polling loop sees it closed at once.
			selectorJFrame.setVisible(true);
			
		    Hashtable entries = new Hashtable();
		    Enumeration certKeys = listaCerts.keys();
		    
		    CertEntry ce = null;
		    String dn = null; 
		    String aux = null;
		    
		    SIALogger.println(3, "Recorro los certificados");
		    
		    while(certKeys.hasMoreElements()){
		        
		        dn = (String)certKeys.nextElement();
		        ce = (CertEntry)listaCerts.get(dn);

		        // Every entry that obtenerCertificados stores has isEntry set, so the else branch
		        // only logs.
		        if(ce.isEntry()){
		        	SIALogger.println(3, dn + " ES clave");
		            // Example: for key "CN=NIF ABC#CN=B#FF" and dni "ABC", "NIF" is found at index
		            // 3, and the tail "NIF ABC#CN=B#FF" contains "ABC", so the entry is kept. The
		            // tail runs to the end of the key, so a match in the issuer or serial part
		            // also counts. Keys without "NIF" are always excluded when a dni is given.
		            if(dni != null){
		                int index = dn.indexOf("NIF");
		                if(index != -1){
		                    aux = dn.substring(index);
		                    if(aux.indexOf(dni)!=-1)
		                        entries.put(dn, ce.getAlias());
		                }
		            }
		            else{
		                entries.put(dn, ce.getAlias());
		            }
		        }
		        else{
		        	SIALogger.println(3, "- - -");	
		        }
		    }
		    SIALogger.println(3, "Actualizo los certificados");
		    // No certificate matched: the window closes and error 200 ends the selection with an
		    // exception.
		    if(entries.size()==0){
		        selectorJFrame.setVisible(false);
		        selectorJFrame.setError("200");
		    }else{
	
			      selectorJFrame.refreshCertificates(entries);
		    }
		}
		
	}
	

    private class SelectorJFrame extends javax.swing.JFrame {
    	
        public SelectorJFrame() {   
            setName("SELECTOR");
            setTitle("SELECTOR");
            initComponents();
         
        }
        /**
         * Written on the event dispatch thread by the button handlers and read by the polling
         * thread after the frame is hidden.
         */
        public String selectedAlias = null;
        private javax.swing.JButton jButtonAceptar;
        private javax.swing.JButton jButtonCancelar;
        private javax.swing.JLabel jLabel1;
        private javax.swing.JList jList1;
        private javax.swing.JScrollPane jScrollPane1;
        private javax.swing.JTextField jTextField1;
        private String error = null;
        
        /**
         * Inicializa todos los componentes que componen esta
         * ventana
         */
        private void initComponents() {
        	
        	SIALogger.println(3, "Inicializando componentes del frame");
        	
            jScrollPane1 = new javax.swing.JScrollPane();
            jList1 = new javax.swing.JList();
            jLabel1 = new javax.swing.JLabel();
            jTextField1 = new javax.swing.JTextField();
            // Read-only field that shows the currently selected key.
            jTextField1.setEditable(false);
            jTextField1.setEnabled(false);
            jButtonAceptar = new javax.swing.JButton();
            jButtonCancelar = new javax.swing.JButton();
          
            jList1.addMouseListener(new MouseAdapter(){
                @Override
                public void mouseClicked(MouseEvent evt) {
                	jList1MouseClicked();
                }
            });
          
            
            
            jScrollPane1.setViewportView(jList1);
            
            jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12));  
            jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
            jTextField1.setText("");
            
            
            
            jButtonAceptar.setFont(new java.awt.Font("Tahoma", 1, 12));
            jButtonAceptar.setText("Aceptar");
            jButtonAceptar.addActionListener(new ActionListener(){
            	@Override
            	public void actionPerformed(ActionEvent evt) {
            		jButtonAceptarActionPerformed();
            	}
            });
            jButtonCancelar.setFont(new java.awt.Font("Tahoma", 1, 12)); 
            jButtonCancelar.setText("Cancelar");
            jButtonCancelar.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					jButtonCancelarActionPerformed();					
				}
			});
            
            
            setName("SelectorCertificados");
                        
            // Layout: the header label at the top, the list with the selection field in the
            // centre, and the buttons at the bottom.
            setSize(800, 200);
            
            BorderLayout borderLayout = new BorderLayout(0,0);
            
            setLayout(borderLayout);
            
            add(jLabel1, BorderLayout.PAGE_START);
            
            JPanel jp = new JPanel(new BorderLayout(0,0));
            
            
            
            jScrollPane1.setSize(400, 400);
            

            jp.add(jScrollPane1, BorderLayout.CENTER);
            jp.add(jTextField1, BorderLayout.PAGE_END);
            
            add(jp, BorderLayout.CENTER);
            
            JPanel jPanel = new JPanel(new FlowLayout());
            jPanel.add(jButtonAceptar);
            jPanel.add(jButtonCancelar);
            
            add(jPanel, BorderLayout.PAGE_END);
            
            SIALogger.println(3, "Fin inicializando componentes del frame");
         
        }
        
       
        
        /**
         * The list shows the keys of ht; its values are not used. The order follows the Hashtable
         * enumeration, which is unspecified. Index 0 is preselected, so Accept without a click
         * returns the first key shown.
         */
        public void refreshCertificates(Hashtable ht){ 
            
            DefaultListModel defaultListModel = new DefaultListModel();
            
            Enumeration enum1 = ht.keys();
            
            while (enum1.hasMoreElements())
                defaultListModel.addElement(enum1.nextElement());
            
            jList1.setModel(defaultListModel);
            
            jList1.setSelectedIndex(0);
           
            jTextField1.setText((String)jList1.getSelectedValue());
         
        }
        
        public void jButtonCancelarActionPerformed(){
            selectedAlias = null;
            setVisible(false);  
        }
        
        public void jList1MouseClicked(){
            String cert = (String)jList1.getSelectedValue();
            jTextField1.setText(cert);        
            
        }
        
        /**
         * Stores the selected list item, which is a listaCerts key, or null when nothing is
         * selected.
         */
        public void jButtonAceptarActionPerformed(){
            setVisible(false);
            String cert = (String)jList1.getSelectedValue();
            selectedAlias = cert;           
        }
        
        /**
         * A null header leaves the label empty.
         */
        public void setTextoCabecera(String t){
        	if(t != null)
        		jLabel1.setText(t);
        		
        }
        public void setError(String error){
        	this.error = error;
        }
        public String getError(){
        	return this.error;
        }
     
    }		
	
    /**
     * Looks up the entry by exact key first, then by the first key that contains dnUser. For
     * example, "CN=A" matches "CN=A#CN=B#FF". With several matching keys, which one wins depends
     * on the unspecified Hashtable order. The private key is fetched with a null password and
     * signs the data with the given algorithm, for example SHA1withRSA.
     */
    protected byte[] SIACryptHashJNI(String dnUser, byte[] bDataToSign, String algoritmo) throws SIAException {
    		    	
		try{		  
			CertEntry certEntry = (CertEntry)listaCerts.get(dnUser);
			
			SIALogger.println(3, "Cargando certificado: " + dnUser);

			// Si no hay coincidencia exacta se busca una clave que contenga el DN
			if(certEntry == null){			    
			    Enumeration keys = listaCerts.keys();
			    String key = null;
			    while(keys.hasMoreElements()){
			        key = (String)keys.nextElement();
			        if(key.indexOf(dnUser) != -1){
			            certEntry = (CertEntry)listaCerts.get(key);			            
			            break;
			        }
			    }			   
			}
			
			if(certEntry==null){
				throw new SIAException("500", "Imposible obtener certificado");
			}
			
			String alias = certEntry.getAlias();
				SIALogger.println(3, "Alias: " + alias);

		    PrivateKey privateKey = (PrivateKey) ks.getKey(alias, null);
		    Signature signature = Signature.getInstance(algoritmo);
		    

		    signature.initSign(privateKey);
		    signature.update(bDataToSign);
		    return signature.sign();
		    
		    
		}catch (SignatureException se) {
            se.printStackTrace();
            throw new SIAException("202");                   
        }catch (Exception e) {
            // All remaining failures are reported only as code 202, without the cause.
            throw new SIAException("202");
        }

    }

    protected byte[] SIACryptHashJNI(String dnUser, byte[] bDataToSign) 
    	throws SIAException {
        
        return SIACryptHashJNI(dnUser, bDataToSign, "SHA1withRSA");        
        
    }
    
    /**
     * Uses the same exact-then-substring lookup as the signer and returns the certificate from ks.
     */
    protected byte[] SIAGetX509JNI(String dnUser) throws SIAException {
    	try {
    			SIALogger.println(3, dnUser);
    			
				CertEntry certEntry = (CertEntry)listaCerts.get(dnUser);
				if(certEntry == null){		    
				    Enumeration keys = listaCerts.keys();
				    String key = null;
				    while(keys.hasMoreElements()){
				        key = (String)keys.nextElement();
				        if(key.indexOf(dnUser) != -1){
				            certEntry = (CertEntry)listaCerts.get(key);				            
				            break;
				        }
				    }				   
				}			
				if(certEntry==null){
					throw new SIAException("500", "Imposible obtener certificado");
				}
				
				String alias = certEntry.getAlias();
				SIALogger.println(3, "alias: " + alias);
				
				X509Certificate cert = (X509Certificate)ks.getCertificate(alias);
				return cert.getEncoded();	
    	}
		catch (Exception e) {
		    e.printStackTrace();
			    throw new SIAException("500", "Imposible extraer certificado");
		}
    }
    
    /**
     * Parses the DER bytes and returns the first WINDOWS-ROOT certificate whose subject name
     * string equals the issuer name string. The loop stops on a match, so tmp holds that
     * certificate.
     */
    protected byte[] SIAGetX509CAJNI(byte[] cert) throws SIAException {
    	try{
    			CertificateFactory f = CertificateFactory.getInstance("X509");  
    			X509Certificate x509Cert = (X509Certificate)f.generateCertificate
    				(new ByteArrayInputStream(cert));
    	
    			String issuer = x509Cert.getIssuerDN().getName();
    			System.out.println("Busco " + issuer);

    			// The root store is opened again on every call.
    			KeyStore kCA = KeyStore.getInstance("WINDOWS-ROOT");
    			kCA.load(null, null); 
    			
    			Enumeration e = kCA.aliases();
    			X509Certificate tmp = null;
    			boolean encontrado = false;    		    	
    			while(e.hasMoreElements() && !encontrado){    		    	
    			    tmp = (X509Certificate) kCA.getCertificate((String)e.nextElement());
    				if(issuer.equals(tmp.getSubjectDN().getName())){ 
    				  	encontrado = true;
    		   		}
    			}
    			if(encontrado)
    			    return tmp.getEncoded();
    			else{
    			    System.out.println("No se ha encontrado la CA.");
    			    return null;
    			}    		    
    		    }    		
    	catch (Exception e){
    			e.printStackTrace();
    			throw new SIAException("500");
    	}
    }

    /**
     * Walks the chain upward, verifying each certificate with its parent's public key. Each parent
     * comes from SIAGetX509CAJNI, so only certificates present in WINDOWS-ROOT can be found as
     * parents.
     */
    protected void SIACertVerifyChainJNI(byte[] cert) throws Exception {
    	
    	boolean sigue = true;
    	byte[] padre = null;
    	
	CertificateFactory f = null;	
	X509Certificate xCer1 = null;											
	X509Certificate xCerCA = null;	

    	PublicKey publicKey = null;
    	
    	padre = SIAGetX509CAJNI(cert);
    	
	f = CertificateFactory.getInstance("X509");  
	xCer1 = (X509Certificate)f.generateCertificate
	(new ByteArrayInputStream(cert));																
	xCerCA = (X509Certificate)f.generateCertificate
	(new ByteArrayInputStream(padre));
	
    	// Recorre la cadena hasta llegar al certificado raíz autofirmado
    	while(sigue){
    		try{
				publicKey = xCerCA.getPublicKey();	
				xCer1.verify(publicKey);
				// Trace for leaf L issued by self-signed root R: L is verified with R's key and
				// differs from R. The parent of R is R itself, so the next pass verifies R with
				// its own key, finds xCer1 equal to xCerCA and stops. Any verification or lookup
				// error ends the walk with an SIAException with an empty code.
				if(xCer1.equals(xCerCA)){
				        	sigue = false;
				}																		
				padre = SIAGetX509CAJNI(padre);
   
				xCer1 = xCerCA;
				xCerCA = (X509Certificate)f.generateCertificate
				(new ByteArrayInputStream(padre)); 
			}catch(Exception e){
				throw new SIAException(e,"");
			}
    	}	
    }
}
