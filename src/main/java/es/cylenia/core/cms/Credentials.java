package es.cylenia.core.cms;

import com.entrust.toolkit.User;
import com.entrust.toolkit.credentials.CredentialReader;
import com.entrust.toolkit.credentials.FilenameProfileReader;
import com.entrust.toolkit.credentials.PKCS12Reader;
import com.entrust.toolkit.exceptions.UserBadPasswordException;
import com.entrust.toolkit.exceptions.UserFatalException;
import com.entrust.toolkit.exceptions.UserNotLoggedInException;
import com.entrust.toolkit.security.provider.Initializer;
import com.entrust.toolkit.util.SecureStringBuffer;

import es.cylenia.core.certificates.SIAX509;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import iaik.pkcs.PKCSParsingException;
import iaik.utils.Util;
import iaik.x509.X509Certificate;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.Hashtable;

/**
 * Holds at most one logged-in Entrust User per instance, and subclasses read user directly. Login
 * does nothing while a user is held, and logout clears it.
 */
public class Credentials
{

	/** Almacen de las credenciales. */
	protected transient User user = null;

	/**
	 * Runs once when the class loads, before any login. It sets ISO-8859-1 as the default
	 * encoding, which is the encoding login expects for passwords.
	 */
	static
	{
		// Inicializamos los proveedores y la codificación por defecto de caracteres.
		Initializer.getInstance().setProviders(1);
		Util.setEncoding(Util.ISO8859_1);
	}

	/**
	 * Realiza el login con un fichero PKCS#12.
	 * @see #login(String, String, String, boolean)
	 * @param pkcs12Path Path del fichero PKCS12.
	 * @param pkcs12Password Password del fichero PKCS12.
	 * @throws SIAException
	 */
	public final void loginPKCS12(String pkcs12Path, String pkcs12Password) throws SIAException
	{
		SIALogger.println(3, "Haciendo login a un PKCS#12 '" + pkcs12Path + "'");
		this.login(pkcs12Path, pkcs12Password, null, true);
		return;
	}

	/**
	 * Realiza el login (EPF OFF-LINE).
	 * @see #login(String, String, String, boolean)
	 * @param epfPath Path del fichero epf y bd.
	 * @param epfPassword Password del epf.
	 * @throws SIAException
	 */
	public final void loginEPF(String epfPath, String epfPassword) throws SIAException
	{
		SIALogger.println(2, "Haciendo login a epf off-line: '" + epfPath + "'");
		this.login(epfPath, epfPassword, null, false);
		return;
	}

	/**
	 * Realiza el login (EPF ON-LINE).
	 * @see #login(String, String, String, boolean)
	 * @param epfPath Path del fichero epf y bd.
	 * @param epfPassword Password del epf.
	 * @param entrustIniPath Path del fichero ini de Entrust.
	 * @throws SIAException
	 */
	public final void loginEPF(String epfPath, String epfPassword, String entrustIniPath)
			throws SIAException
	{
		SIALogger.println(2, "Haciendo login a epf on-line: '" + epfPath + "'");
		this.login(epfPath, epfPassword, entrustIniPath, false);
		return;
	}

	/**
	 * Realiza el login. Si se indica ruta ini de entrust, el login se hara on-line.<br/>
	 * profilePassword debe estar codificado en ISO-8859-1 (por defecto).
	 * @param profileName Ruta del fichero epf.
	 * @param profilePassword Contraseña epf.
	 * @param fileIni Ruta del fichero ini de Entrust.
	 * @param bPKCS12 true si se trata de fichero PKCS#12, false si se trata de fichero epf.
	 * @throws SIAException
	 */
	private void login(String profileName, String profilePassword, String fileIni, boolean bPKCS12)
			throws SIAException
	{
		SecureStringBuffer password = null;
		CredentialReader credReader = null;
		FileInputStream p12file = null;
		// Si el login ya esta realizado, se sale.
		if (this.user != null) return;
		// Because of the early return above, a second login with other credentials is ignored
		// until logout.
		try
		{
			SIALogger.println(3, "");

			// Se genera el SecureStringBuffer con la contraseña.
			password = new SecureStringBuffer(profilePassword);
			// Se genera un objeto, CredentialReader, que contiene los datos del fichero epf.
			if (bPKCS12)
			{
				// The file is opened here, so a missing PKCS#12 file surfaces as
				// FileNotFoundException and maps to code 110.
				p12file = new FileInputStream(profileName);
				SIALogger.println(3, "Es un PKCS#12.");
				credReader = new PKCS12Reader(p12file);
				SIALogger.println(3, "Credenciales son nulas:" + (credReader == null));
			}
			else
			{
				SIALogger.println(3, "No es un PKCS#12.");
				credReader = new FilenameProfileReader(profileName);
			}
			SIALogger.println(3, "Creado el objeto lector de credenciales. Se procede con el Login...");
			// Hacemos la identificación al perfil.
			if ((fileIni != null) && (!"".equals(fileIni.trim())))
			{
				SIALogger.println(3, "Login al perfil con ini ...");
				this.user = new User(profileName, password, fileIni);
			}
			else
			{
				SIALogger.println(3, "Login al perfil sin ini ...");
				this.user = new User();
				this.user.login(credReader, password);
			}
			SIALogger.println(2, "El login se ha realizado correctamente.");
			if (p12file != null)
			{
				try
				{
					p12file.close();
				}
				catch (IOException e1)
				{
				}
			}
		}
		catch (FileNotFoundException e1)
		{
			// Every failure path resets user to null so that a later attempt is not skipped by the
			// early return. Codes used: 110 missing file, 221 bad password, 220 fatal user error,
			// 999 anything else.
			this.user = null;
			SIALogger.println(1, e1);
			throw new SIAException(e1, "110");
		}
		catch (UserBadPasswordException ubpex)
		{
			this.user = null;
			SIALogger.println(1, ubpex);
			throw new SIAException(ubpex, "221");
		}
		catch (UserFatalException e)
		{
			this.user = null;
			SIALogger.println(1, e);
			throw new SIAException(e, "220");
		}
		catch (CertificateException ce)
		{
			this.user = null;
			throw new SIAException(ce, "999");
		}
		catch (PKCSParsingException pke)
		{
			SIALogger.println(3, pke.getMessage());
			this.user = null;
			throw new SIAException(pke, "999", null);
		}
		catch (IOException ioe)
		{
			this.user = null;
			throw new SIAException(ioe, "999", null);
		}
		catch (RuntimeException ex)
		{
			this.user = null;
			throw new SIAException(ex, "999");
		}
		finally
		{
			if (p12file != null)
			{
				try
				{
					p12file.close();
				}
				catch (IOException e1)
				{
				}
			}
		}
		return;
	}

	/**
	 * Desconecta al usuario.
	 * @throws SIAException
	 */
	public final void logout() throws SIAException
	{
		// Si no hay login realizado, se sale.
		if (this.user == null) return;
		try
		{
			SIALogger.println(3, "Se va hacer logout.");
			this.user.logout();
			SIALogger.println(2, "Logout realizado.");
		}
		catch (UserNotLoggedInException e)
		{
			SIALogger.println(1, e);
			throw new SIAException(e, "222");
		}
		catch (Exception e)
		{
			SIALogger.println(1, e);
			throw new SIAException(e, "999");
		}
		finally
		{
			// Cleared even when user.logout() throws, so the instance can log in again afterwards.
			this.user = null;
		}
		return;
	}

	/**
	 * Devueve los datos del certificado utilizado en el login.
	 * @see SIAX509#getCertificateInfo(X509Certificate)
	 * @return Hashtable con los datos del certificado.
	 * @throws SIAException
	 */
	public final Hashtable getCertificateInfo() throws SIAException
	{
		Hashtable tabla = null;
		X509Certificate x509cert = null;
		SIAX509 x509 = new SIAX509("");
		try
		{
			SIALogger.println(3, "");
			// Requires a prior login. With user null this throws NullPointerException, which the
			// last catch wraps as code 999.
			x509cert = this.user.getVerificationCertificate();
			tabla = x509.getCertificateInfo(x509cert);
			SIALogger.println(2, "Los datos del certificado se han recogido correctamente.");
			return tabla;
		}
		catch (UserNotLoggedInException ex)
		{
			SIALogger.println(1, ex);
			throw new SIAException(ex, "222");
		}
		catch (SIAException ex2)
		{
			SIALogger.println(1, ex2);
			// Rethrown unchanged so the code set by SIAX509 is kept instead of being replaced by
			// 999.
			throw ex2;
		}
		catch (Exception ex3)
		{
			SIALogger.println(1, ex3);
			throw new SIAException(ex3, "999");
		}

	}

	/**
	 * Manual entry point that attempts a PKCS#12 login and prints any failure.
	 */
	public static void main(String[] args)
	{
		Credentials cd = new Credentials();

		try
		{
			cd.loginPKCS12("c:\\certs\\ini\\p12_servicios.xml", "1234");
		}
		catch (SIAException e)
		{
			SIALogger.println(3, e.getMessage());
			e.printStackTrace();
		}
	}

}
