package ip2.comun.seguridad.negocio;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import java.util.Base64;

class GenCifDcf
{

	// Atributos.
	/**
	 * Objeto que posibilita aplicar el algoritmo de cifrado / descifrado de datos.
	 * Almacena el cifrador.
	 */
	private Cipher cif = null;
	/**
	 * Objeto que posibilita almacenar la clave de cifrado / descifrado de datos.
	 */
	private SecretKey clvCif = null;
	/**
	 * Instancia de tipo java.text.SimpleDateFormat que posibilita
	 * transformar una fecha <code>Date</code> al formato especificado por
	 * la cadena que contenga el campo <code>vTipForFec</code>.
	 */
	private SimpleDateFormat vForFecs = null;
	/**
	 * Cadena que especifica el formato con el que se quiere trabajar con
	 * las fechas para utilizarlas como claves en los mecanismos
	 * de cifrado / descifrado.
	 */
	private String vTipForFec = "dd/MM/yy";
	/**
	 * Vector de inicialización para el modo CBC.
	 */
	private IvParameterSpec vecIni = null;
	/**
	 * Número máximo de bytes que se desea obtener en el array de bytes que resulta
	 * de la operación para obtener un cifrado determinado.
	 */
	private int numMaxBytsDat = 16; // Entero arbitrario para cumplir el requisito de poder tener
									// tamaño de bloque 8. <code>2 * 8</code>.

	public GenCifDcf()
	{
		// Vector de inicialización de 8 bytes (valor de ejemplo).
		byte[] sal =
		{
				0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
		};
		try
		{
			cif = Cipher.getInstance("DES/CBC/NoPadding", "SunJCE");
		}
		catch (NoSuchPaddingException nSPE)
		{
			nSPE.printStackTrace();
		}
		catch (NoSuchProviderException nSPE)
		{
			nSPE.printStackTrace();
		}
		catch (NoSuchAlgorithmException nSAE)
		{
			nSAE.printStackTrace();
		}
		this.vForFecs = new SimpleDateFormat(vTipForFec);
		vecIni = new IvParameterSpec(sal);
	}

	/**
	 * Cifra el texto usando como clave la fecha indicada y devuelve el resultado en Base64.
	 */
	public String cifrar(String pTxt, Date pDate)
	{
		String clv = null;
		byte[] vTxtByts = new byte[numMaxBytsDat];
		byte[] vTxtCifByts = null;
		String vTxtCifB64 = null;

		clv = this.vForFecs.format(pDate);
		clvCif = new SecretKeySpec(clv.getBytes(), "DES");

		try
		{
			cif.init(Cipher.ENCRYPT_MODE, clvCif, vecIni);
		}
		catch (InvalidAlgorithmParameterException iAPE)
		{
			iAPE.printStackTrace();
		}
		catch (InvalidKeyException iKE)
		{
			iKE.printStackTrace();
		}

		byte[] bytesTxt = pTxt.getBytes();
		if (bytesTxt.length > vTxtByts.length)
		{
			vTxtByts = new byte[(bytesTxt.length + 7) / 8 * 8];
		}
		System.arraycopy(bytesTxt, 0, vTxtByts, 0, bytesTxt.length);

		try
		{
			vTxtCifByts = cif.doFinal(vTxtByts);
		}
		catch (BadPaddingException bPE)
		{
			bPE.printStackTrace();
		}
		catch (IllegalBlockSizeException iBSE)
		{
			iBSE.printStackTrace();
		}

		vTxtCifB64 = Base64.getMimeEncoder(76, new byte[] { '\n' }).encodeToString(vTxtCifByts);
		return vTxtCifB64;
	}

	/**
	 * Descifra el texto en Base64 usando como clave la fecha indicada.
	 */
	public String descifrar(String pTxtCifB64, Date pDate)
	{
		String clv = null;
		byte[] vTxtByts = null;
		byte[] vTxtCifByts = null;

		try
		{
			vTxtCifByts = Base64.getMimeDecoder().decode(pTxtCifB64);
		}
		catch (IllegalArgumentException iOE)
		{
			iOE.printStackTrace();
			return "";
		}

		clv = this.vForFecs.format(pDate);

		clvCif = new SecretKeySpec(clv.getBytes(), "DES");

		try
		{
			cif.init(Cipher.DECRYPT_MODE, clvCif, vecIni);
		}
		catch (InvalidAlgorithmParameterException iAPE)
		{
			iAPE.printStackTrace();
		}
		catch (InvalidKeyException iKE)
		{
			iKE.printStackTrace();
		}

		try
		{
			vTxtByts = cif.doFinal(vTxtCifByts);
		}
		catch (BadPaddingException bPE)
		{
			bPE.printStackTrace();
		}
		catch (IllegalBlockSizeException iBSE)
		{
			iBSE.printStackTrace();
		}
		if (vTxtByts == null)
		{
			return "";
		}
		else
		{
			int fin = vTxtByts.length;
			while (fin > 0 && vTxtByts[fin - 1] == 0)
			{
				fin--;
			}
			return new String(vTxtByts, 0, fin);
		}

	}
}
