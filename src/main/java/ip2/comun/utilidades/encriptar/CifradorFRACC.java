package ip2.comun.utilidades.encriptar;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.http.UtilidadesHTTP;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.jasypt.encryption.pbe.StandardPBEStringEncryptor;

/**
 * Clase <code>CifradorFRACC </code>
 * 
 * Proporciona la funcionalidad de cifrado y descifrado de informacion.
 * 
 * Internamente utiliza StandardPBEStringEncryptor con el algoritmo 
 * PBEWithSHAAnd3-KeyTripleDES-CBC proporcionado por BouncyCastleProvider, 
 * o PBEWithMD5AndDES si esta configurado el nivel de seguridad bajo.
 * 
 * El resultado cifrado es devuelto codificado en Base64 o hexadecimal 
 * segun el tipo de salida configurado.
 *
 */
public class CifradorFRACC 
{
	
	/**
	 * Tipos de salida de la cadena cifrada.
	 */
	public static enum TipoSalidaCifrado
	{
		/** Tipo por defecto. En este caso obtengo el parametro de seguridad.cifrado. 
		 * Si no coge el parametro por defecto base64 */
		DEFECTO_FRACC("base64"),
		/** Cadena en Base64 */
		BASE64("base64"),
		/** Cadena Hexadecimal */
		HEXADECIMAL("hexadecimal");
		
		private String valor = null;
		
		private TipoSalidaCifrado(String valor)
		{
			this.valor = valor;
		}

		public String getValor()
		{
			return valor;
		}
	}

	private StandardPBEStringEncryptor cifrador;
	private final String ALGORITMO_CIFRADO = "PBEWithSHAAnd3-KeyTripleDES-CBC";
	private final String ALGORITMO_CIFRADO_BAJA_SEGURIDAD = "PBEWithMD5AndDES";

	/**
	 * Constructor con el tipo de salida por defecto.
	 * 
	 * @param password
	 * 		contrasena de la que se obtiene la clave para el cifrado 
	 * de la informacion.
	 */
	public CifradorFRACC(String password)
	{
		this (password, TipoSalidaCifrado.DEFECTO_FRACC.name());
	}


	/**
	 * Constructor principal de la clase.
	 * 
	 * @param password
	 * 		contrasena de la que se obtiene la clave para el cifrado 
	 * de la informacion.
	 * @param tipoSalida
	 * 		Tipo de codificacion usada para la salida de la cadena cifrada.
	 */
	private CifradorFRACC(String password, String tipoSalida)
	{
		TipoSalidaCifrado tipo = null;
		try {
			tipo = TipoSalidaCifrado.valueOf(tipoSalida);
		} catch (IllegalArgumentException  iae) {
			throw new IllegalArgumentException("Valor incorrecto para el tipo de salida:" + tipoSalida); 
		}

		 
		if(tipo == null) 
		{
			throw new IllegalArgumentException("Valor incorrecto para el tipo de salida:" + tipoSalida);
		}
		
		if (tipo.compareTo(TipoSalidaCifrado.DEFECTO_FRACC) == 0)
		{
			try
			{
				String valorConfigTipoSalida = 
					FraccConfigProperties.getDato ("seguridad.cifrado", 
													"tipoCodificacionSalidaCadenaCifrada");
				tipoSalida = (valorConfigTipoSalida != null && !"".equals (valorConfigTipoSalida)) ?
								valorConfigTipoSalida : TipoSalidaCifrado.DEFECTO_FRACC.getValor();
				tipo = TipoSalidaCifrado.valueOf(tipoSalida.toUpperCase());
			}
			catch (ExcepcionTecnicaAccesoRecursos etar)
			{
				// Si no hay parametro lanzo una excepcion en estado.
			    throw new IllegalStateException(
                		"Se ha producido una excepci\u00f3n al acceder a la base de datos para " +
				"obtener el valor para el tipo de salida en el cifrado:" + tipoSalida); 
			}
			catch (IllegalArgumentException iae)
			{
				throw new IllegalArgumentException("Valor incorrecto para el tipo de salida:" + tipoSalida);
			}
		}
		

		cifrador  = new StandardPBEStringEncryptor();
		cifrador.setPassword(password);
		cifrador.setProviderName(BouncyCastleProvider.PROVIDER_NAME);
		cifrador.setStringOutputType(tipo.getValor ());
		
		// SI EXISTE PARAMETRIZADO EL USO DE ESTABLECER UN NIVEL DE
		// SEGURIDAD BAJO CARGA LA CLASE DE TIPO SALT ASOCIADA.
		Boolean cifradoSeguridadBaja = Boolean.FALSE;
		
		try
		{
			cifradoSeguridadBaja = Boolean.valueOf (FraccConfigProperties.getDato (
					"seguridad.cifrado", "nivelBajo"));
		}
		catch (ExcepcionTecnicaAccesoRecursos etar)
		{
			Traza.warn ("FRACC.CIF", getClass(),
					"new CifradorFRACC()",
					"Problemas al acceder al fichero de propiedades de FRACC", etar);
		}
		
		if (cifradoSeguridadBaja)
		{
			cifrador.setSaltGenerator (new GeneradorSaltSeguridadBaja());
			cifrador.setAlgorithm (ALGORITMO_CIFRADO_BAJA_SEGURIDAD);
		}
		else
		{
			cifrador.setAlgorithm (ALGORITMO_CIFRADO);
		}
		
	}

	/**
	 * Metodo para cifrar.
	 * 
	 * @param cadena
	 *            Cadena que se quiere cifrar.
	 *            
	 * @return Cadena cifrada.
	 */
	public String encrypt (String cadena)
	{
		return cifrador.encrypt(cadena);
	}

	/**
	 * Metodo para descifrar.
	 * 
	 * @param cadena
	 *            Cadena que se quiere descifrar.
	 *            
	 * @return Cadena descifrada.
	 */
	public String decrypt(String cadena)
	{
		return (cadena == null || "".equals(cadena))?"":cifrador.decrypt(cadena);
	}

	/**
	 * M&eacute;todo est&aacute;tico para descifrar.
	 * 
	 * @param cadena
	 *            Cadena que se quiere descifrar.
	 *            
	 * @param password
	 *            Clave para el cifrado de la cadena.
	 *            
	 * @return Cadena descifrada.
	 */
	public static String decrypt (String cadena,String password)
	{
		if (password != null && password.trim().length() != 0)
		{
			CifradorFRACC cifr = new CifradorFRACC(password);
			return cifr.decrypt(cadena);
		}
		
		return null;
	}

	/**
	 * M&eacute;todo est&aacute;tico para cifrar.
	 * 
	 * @param cadena
	 *            Cadena que se quiere cifrar.
	 *            
	 * @param password
	 *            Clave para el cifrado de la cadena.
	 *            
	 * @return Cadena cifrada.
	 */
	public static String encrypt (String cadena,String password)
	{
		return encrypt (cadena,password,false);
	}

	/**
	 * M&eacute;todo est&aacute;tico para cifrar.
	 * 
	 * @param cadena
	 *            Cadena que se quiere cifrar.
	 *            
	 * @param password
	 *            Clave para el cifrado de la cadena.
	 *            
	 * @param esurl
	 *            boolean para crear una url con esa cadena.
	 *            
	 * @return Cadena cifrada.
	 */
	public static String encrypt (String cadena,String password, boolean esurl)
	{
		CifradorFRACC cifr = new CifradorFRACC(password);
		return (esurl ? UtilidadesHTTP.urlEncode(cifr.encrypt(cadena)) : cifr.encrypt(cadena));
	}
}
