/*
 * Holds the settings shared by the external time-stamp clients: the server address, an application
 * identifier and a client keystore. Each subclass implements getTimeStampResponse and reads the
 * address and identifier through getServ and getApp. getFactory turns the keystore settings into a
 * TLS socket factory that presents the client key to the server.
 */
package es.cylenia.core.cms.ts;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public abstract class TSAExterno {
	
	private String serv = null;
	/**
	 * The constructor always assigns this field, so this initial value is replaced even when the
	 * argument is null.
	 */
	private String app = "<app-id>";
	
	/**
	 * Path of the keystore file, opened with FileInputStream; kst is the KeyStore type and ksp the
	 * password.
	 */
	private String ks = null;
	private String kst = null;
	private String ksp = null;
	
	public TSAExterno(String url, String ks, String kst, String ksp, String app){
		this.ks=ks;
		this.kst=kst;
		this.ksp=ksp;
		serv=url;
		this.app=app;
	}
	
	public abstract byte[] getTimeStampResponse(byte[] entrada) throws Exception;
	
	public String getServ(){
		return serv;
	}
	public String getApp(){
		return app;
	}
	
	public SSLSocketFactory getFactory() throws Exception{
		
		// All three settings must be non-null, or the method throws before any file is opened.
		if(ks!=null && kst!=null && ksp!=null){
			KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("SunX509");
			KeyStore keyStore = KeyStore.getInstance(kst);
			InputStream keyInput = new FileInputStream(ks);
			try {
				keyStore.load(keyInput, ksp.toCharArray());
			} finally {
				// The stream is closed in finally, so a wrong password or a corrupt file does not
				// leave the file open.
				keyInput.close();
			}
			// The store password also unlocks the private keys, so key entries protected by a
			// different password make this init fail.
			keyManagerFactory.init(keyStore, ksp.toCharArray());
			SSLContext context = SSLContext.getInstance("TLS");
			// Server certificates are checked against the JVM's default trust store
			context.init(keyManagerFactory.getKeyManagers(), null, new SecureRandom());
			return context.getSocketFactory();
		}else throw new Exception("Keystore nulo.");
		
	}
}
