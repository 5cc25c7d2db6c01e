package es.cylenia.core.utils;


import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.ini.FicheroIni;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.Security;
import java.util.UUID;

import org.apache.xml.security.utils.Base64;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/** 
 * Clase: SIAUtils <br>
 * Descripción: Clase con metodos auxiliares <br>
 */
public final class SIAUtils {
	/**
	 * Constructor inaccesible
	 */
	private SIAUtils() {
	}

	/** 
	 * Descripción: Funcion utilizada para Leer el contenido de un <br>
	 * InputStream y pasarlo como array de bytes.<br>
	 * @param is InputStream del cual se quiere extraer la información binaria
	 * @return Array de bytes con el contenido en binario almacenado en el InputStream
	 */
	public static byte[] readInputStream(InputStream is) {
		int intbyte = 0;
		ByteArrayOutputStream readed = null;

		try {
			readed = new ByteArrayOutputStream(is.available());

			do {
				intbyte = is.read();
				if (intbyte >= 0)
					readed.write(intbyte);
			} while (intbyte >= 0);

			return (readed.toByteArray());
		} catch (IOException e) {
			return null;
		}
	}
	
	/** 
	 * Descripción: Funcion utilizada para Leer el contenido de un <br>
	 * InputStream y pasarlo como cadena de texto.<br>
	 * @param is InputStream del cual se quiere extraer la información
	 * @return Cadena con el contenido almacenado en el InputStream
	 */
	public static String readInputStreamm(InputStream is) {
		int intbyte = 0;
		ByteArrayOutputStream readed = null;

		try {
			readed = new ByteArrayOutputStream(is.available());

			do {
				intbyte = is.read();
				if (intbyte >= 0)
					readed.write(intbyte);
			} while (intbyte >= 0);

			return readed.toString();
		} catch (IOException e) {
			return null;
		}
	}

	/** 
	 * Descripción: Funcion utilizada para Leer el contenido de un <br>
	 * InputStream y pasarlo como array de bytes dado un tamaño.<br>
	 * @param is InputStream del cual se quiere extraer la información binaria
	 * @param size Tamaño máximo que se va a utilizar para leer el InputStream
	 * @return Array de bytes con el contenido en binario almacenado en el InputStream
	 */
	public static byte[] readInputStream(InputStream is, int size) {
		int intbyte = 0;
		byte[] ba = new byte[0];
		byte[] baux = null;

		if (size <= 0) {
			return ba;
		}

		byte[] readed = new byte[size];

		try {
			while ((intbyte = is.read(readed)) != -1 && intbyte != 0) {
				baux = new byte[ba.length + intbyte];
				System.arraycopy(ba, 0, baux, 0, ba.length);
				System.arraycopy(readed, 0, baux, ba.length, intbyte);
				ba = new byte[baux.length];
				System.arraycopy(baux, 0, ba, 0, baux.length);
			}
		} catch (IOException e) {
		}

		return ba;
	}

	/** 
	 * Descripción: Funcion utilizada para Leer el contenido de un fichero
	 * y pasarlo a base64 StandaLone.
	 * @param sFile Ruta del fichero
	 * @param encoding Codificación con la que se cargará en memoria el contenido 
	 * del fichero.
	 * @param base64 Indica si se desean codificar en base64 los datos del fichero.
	 * @return Cadena con el contenido del fichero en formato base 64 StandaLone
	 * @throws  SIAException En caso de error
	 */
	public static String readFromFile(String sFile, String encoding,
			boolean base64) throws SIAException {
		String toOut = "";
		String codificacion;
		String text = "";
		BufferedInputStream fich = null;
		byte[] out;

		try {
			// establecemos la entrada
			fich = new BufferedInputStream(new FileInputStream(sFile));

			out = readInputStream(fich, fich.available());

			if (0 == out.length) {
				throw new SIAException("111");
			}

			codificacion = getEnconding(new String(out));

			SIALogger.println(3,
					"Codificacion lectura fichero-->"
							+ (codificacion == null ? "sin codificar"
									: codificacion));

			if (base64) {
				if (encoding == null) {
					if (codificacion == null || codificacion.equals("")) {
						toOut = new String(codificarBase64(out));
					} else {
						toOut = new String(codificarBase64(out), codificacion);
					}
				} else {
					toOut = new String(codificarBase64(out), encoding);
				}
			} else {
				if (encoding == null) {
					if (codificacion == null || codificacion.equals("")) {
						toOut = new String(out);
					} else {
						toOut = new String(out, codificacion);
					}
				} else {
					toOut = new String(out, encoding);
				}
			}
		} catch (UnsupportedEncodingException e) {
			throw new SIAException(e, "112");
		} catch (SIAException e) {
			throw e;
		} catch (IOException e) {
			throw new SIAException(e, "110");
		} finally {
			try {
				if (fich != null) {
					fich.close();
				}
			} catch (Exception e) {
			}
		}

		return toOut;
	}

	/** 
	 * Descripción: Funcion utilizada para Leer el contenido de un fichero
	 * y pasarlo como array de bytes.
	 * @param sFile Ruta del fichero
	 * @param base64 Indica si se desean codificar en base64 los datos del fichero.
	 * @return Array de bytes con el contenido del fichero
	 * @throws  SIAException En caso de error
	 */
	public static byte[] readFromFile(String sFile, boolean base64)
			throws SIAException {
		byte[] out = null;
		BufferedInputStream fich = null;

		try {
			// establecemos la entrada
			fich = new BufferedInputStream(new FileInputStream(sFile));

			out = readInputStream(fich, fich.available());

			if (0 == out.length) {
				throw new SIAException("111");
			}

			if (base64) {
				out = codificarBase64(out);
			}
		} catch (IOException e) {
			throw new SIAException("110");
		} finally {
			try {
				if (null != fich) {
					fich.close();
				}
			} catch (Exception e) {
			}
		}

		return out;
	}

	/** 
	 * Descripción: Funcion utilizada para escribir el contenido de un <br>
	 * texto en un fichero con una codificación indicada<br>
	 * que esta en base64 StandaLone.
	 * @param sFile Ruta del fichero a generar
	 * @param text Contenido a escribir en el fichero
	 * @param encoding Codificación a utilizar al pasar el texto a bytes
	 * @param base64 Indica si el contenido está en base64 y se debe descodificar antes de escribirlo.
	 * @throws  SIAException En caso de error
	 */
	public static void writeToFile(String sFile, String text, String encoding,
			boolean base64) throws SIAException {
		writeToFile(sFile, text, base64, encoding, false);
	}

	/** 
	 * Descripción: Funcion utilizada para escribir el contenido de un <br>
	 * texto en un fichero.
	 * @param sFile Ruta del fichero a generar
	 * @param text Contenido a escribir en el fichero
	 * @param base64 Indica si el contenido está en base64 y se debe descodificar antes de escribirlo.
	 * @throws  SIAException En caso de error
	 */
	public static void writeToFile(String sFile, String text, boolean base64)
			throws SIAException {
		writeToFile(sFile, text, base64, false);
	}
	
	public static void createFolder(String path, String nameFolder) throws SIAException{
		File f = new File(path);
		if(f.isDirectory()){
			SIALogger.println(3, "Path es un directorio->" + path);
			File fDirectory = new File(path + nameFolder);
			SIALogger.println(3, "Crear path completo in file" + path + nameFolder);
			boolean crea = fDirectory.mkdirs();
			if(crea){
				SIALogger.println(3, "Carpeta creada con exito-->" + path + nameFolder);
			}else{
				SIALogger.println(3, "Carpeta creada sin exito-->" + path + nameFolder);
				throw new SIAException("120");
			}
		}else{
			throw new SIAException("120");
		}
	}

	/** 
	 * Descripción: Funcion utilizada para escribir el contenido de un <br>
	 * texto en un fichero.
	 * @param sFile Ruta del fichero a generar
	 * @param text Contenido a escribir en el fichero
	 * @param base64 Indica si el contenido está en base64 y se debe descodificar antes de escribirlo.
	 * @param append Indica si se debe añadir al final del fichero o se debe sobreescribir
	 * @throws  SIAException En caso de error
	 */
	public static void writeToFile(String sFile, String text, boolean base64,
			boolean append) throws SIAException {
		byte[] in = null;
		BufferedOutputStream fos = null;

		try {
			if (base64) {
				in = decodificarBase64(text.getBytes());
			} else {
				in = text.getBytes();
			}

			fos = new BufferedOutputStream(new FileOutputStream(sFile, append));
			fos.write(in);
		} catch (IOException e) {
			throw new SIAException(e, "113");
		} finally {
			try {
				if (null != fos) {
					fos.close();
				}
			} catch (Exception e) {
			}
		}
	}

	/** 
	 * Descripción: Funcion utilizada para escribir el contenido de un <br>
	 * texto en un fichero.
	 * @param sFile Ruta del fichero a generar
	 * @param text Contenido a escribir en el fichero
	 * @param base64 Indica si el contenido está en base64 y se debe descodificar antes de escribirlo.
	 * @param codificacion Codificación a utilizar al pasar el texto a bytes
	 * @param append Indica si se debe añadir al final del fichero o se debe sobreescribir
	 * @throws  SIAException En caso de error
	 */
	public static void writeToFile(String sFile, String text, boolean base64,
			String codificacion, boolean append) throws SIAException {
		byte[] in = null;
		BufferedOutputStream fos = null;

		try {
			if (base64) {
				if (codificacion == null) {
					in = decodificarBase64(text.getBytes());
				} else {
					in = decodificarBase64(text.getBytes(codificacion));
				}
			} else {
				if (codificacion == null) {
					in = text.getBytes();
				} else {
					in = text.getBytes(codificacion);
				}
			}

			fos = new BufferedOutputStream(new FileOutputStream(sFile, append));
			fos.write(in);
		} catch (IOException e) {
			throw new SIAException(e, "113");
		} finally {
			try {
				if (null != fos) {
					fos.close();
				}
			} catch (Exception e) {
			}
		}
	}

	/** 
	 * Descripción: Funcion utilizada para escribir el contenido de un <br>
	 * array de bytes en un fichero indicado.
	 * @param sFile Ruta del fichero a generar
	 * @param text Contenido a escribir en el fichero
	 * @param base64 Indica si el contenido está en base64 y se debe descodificar antes de escribirlo.
	 * @param append Indica si se debe añadir al final del fichero o se debe sobreescribir
	 * @throws  SIAException En caso de error
	 */
	public static void writeToFile(String sFile, byte[] text, boolean base64,
			boolean append) throws SIAException {
		byte[] in = null;
		BufferedOutputStream fos = null;

		try {
			if (base64) {
				in = decodificarBase64(text);
			} else {
				in = text;
			}

			// establecemos la salida
			fos = new BufferedOutputStream(new FileOutputStream(sFile, append));

			fos.write(in);
		} catch (IOException e) {
			throw new SIAException(e, "113");
		} finally {
			try {
				if (null != fos) {
					fos.close();
				}
			} catch (Exception e) {
			}
		}
	}

	/** 
	 * Descripción: Funcion utilizada para escribir el contenido de un <br>
	 * array de bytes en un fichero indicado.
	 * @param sFile Ruta del fichero a generar
	 * @param bToWrite Contenido a escribir en el fichero
	 * @throws  SIAException En caso de error
	 */
	public static void writeToFile(String sFile, byte[] bToWrite)
			throws SIAException {
		writeToFile(sFile, bToWrite, false);
	}

	/** 
	 * Descripción: Funcion utilizada para escribir el contenido de un <br>
	 * array de bytes en un fichero indicado.
	 * @param sFile Ruta del fichero a generar
	 * @param bToWrite Contenido a escribir en el fichero
	 * @param append Indica si se debe añadir al final del fichero o se debe sobreescribir
	 * @throws  SIAException En caso de error
	 */
	public static void writeToFile(String sFile, byte[] bToWrite,
			boolean append) throws SIAException {
		BufferedOutputStream fos = null;

		try {
			// establecemos la salida
			fos = new BufferedOutputStream(new FileOutputStream(sFile, append));

			fos.write(bToWrite);
		} catch (IOException e) {
			throw new SIAException(e, "113");
		} finally {
			if (null != fos) {
				try {
					fos.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/** 
	 * Descripción: Funcion utilizada para escribir el contenido de un <br>
	 * array de bytes en un fichero indicado.
	 * @param sFile Ruta del fichero a generar
	 * @param bToWrite Contenido a escribir en el fichero
	 * @param append Indica si se debe añadir al final del fichero o se debe sobreescribir
	 * @param base64 Indica si el contenido está en base64 y se debe descodificar antes de escribirlo.
	 * @throws  SIAException En caso de error
	 */
	public static void writeToFile2(String sFile, byte[] bToWrite,
			boolean append, boolean base64) throws SIAException {
		BufferedOutputStream fos = null;

		try {
			// establecemos la salida
			fos = new BufferedOutputStream(new FileOutputStream(sFile, append));

			if (base64) {
				fos.write(decodificarBase64(bToWrite));
			} else {
				fos.write(bToWrite);
			}
		} catch (IOException e) {
			throw new SIAException(e, "113");
		} finally {
			if (null != fos) {
				try {
					fos.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/** 
	 * Descripción: Funcion utilizada para codificar en base 64 <br>
	 * StandaLone un array de bytes.
	 * @param byDatoEntrada Datos a codificar en base64
	 * @return Cadena con el array de bytes indicado codificado en base 64
	 * @throws  SIAException En caso de error
	 */
	public static String codificarBase64String(byte[] byDatoEntrada)
			throws SIAException {
		if (byDatoEntrada == null) {
			return "";
		}

		byte[] bytes = codificarBase64(byDatoEntrada);

		if (bytes != null) {
			return new String(bytes);
		}

		return "";
	}

	/** 
	 * Descripción: Funcion utilizada para codificar en base 64 <br>
	 * StandaLone un array de bytes
	 * @param byDatoEntrada Datos a codificar en base64
	 * @return Array de bytes con el array de bytes indicado codificado en base 64
	 * @throws  SIAException En caso de error
	 */
	public static byte[] codificarBase64(byte[] byDatoEntrada)
			throws SIAException {
		if (byDatoEntrada == null) {
			return new byte[0];
		}

		ByteArrayOutputStream bytearrayoutputstream = null;
		Base64OutputStream base64outputstream = null;

		try {
			bytearrayoutputstream = new ByteArrayOutputStream();
			base64outputstream = new Base64OutputStream(bytearrayoutputstream);
			base64outputstream.write(byDatoEntrada);
			base64outputstream.flush();
		} catch (IOException e) {
			throw new SIAException(e, "101");
		} finally {
			try {
				if (null != bytearrayoutputstream) {
					bytearrayoutputstream.close();
				}
			} catch (Exception e) {
			}
			
			try {
				if (null != base64outputstream) {
					base64outputstream.close();
				}
			} catch (Exception e) {
			}
		}

		return bytearrayoutputstream.toByteArray();
	}

	/** 
	 * Descripción: Funcion utilizada para decodificar en base 64 <br>
	 * StandaLone una cadena de texto.
	 * @param datoEntrada Datos en base64 a descodificar
	 * @return Array de bytes con los datos descodificados
	 * @throws  SIAException En caso de error
	 */
	public static byte[] decodificarBase64(String datoEntrada)
			throws SIAException {
		if (null == datoEntrada) {
			return new byte[0];
		}

		return decodificarBase64(datoEntrada.replaceAll("\\s", "").getBytes());

	}

	/** 
	 * Descripción: Funcion utilizada para decodificar en base 64 <br>
	 * StandaLone un array de bytes.
	 * @param byDatoEntrada Datos en base64 a descodificar
	 * @return Array de bytes con los datos descodificados
	 * @throws  SIAException En caso de error
	 */
	public static byte[] decodificarBase64conExcepcion(byte[] byDatoEntrada) throws SIAException{
		if(byDatoEntrada == null)
            return new byte[0];
        byte buffer[];
        ByteArrayOutputStream bytearrayoutputstream = null;
        buffer = new byte[1024];
        int i = 0;
        Base64InputStream base64inputstream = null;
        try {
        	base64inputstream = new Base64InputStream (new ByteArrayInputStream(byDatoEntrada));
            for(bytearrayoutputstream = new ByteArrayOutputStream(); (i = base64inputstream.read(buffer)) > 0;)
                bytearrayoutputstream.write(buffer, 0, i);
        }catch(Base64Exception e){
        	SIALogger.println(2,"Error->" + e.getMessage());
        	throw new SIAException(e,"102","Error Base64Exception al descodificar base64");
        }catch(IOException e){
        	SIALogger.println(2,"Error->" + e.getMessage());
        	throw new SIAException(e,"102","Error IOException al descodificar base 64");
        }finally{
        	try{
	        	if (null != bytearrayoutputstream){	        		
	        		bytearrayoutputstream.close();
	        	}
        	}catch (Exception e) {
			}
        	try{
	        	if (null != base64inputstream){	        		
	        		base64inputstream.close();
	        	}
        	}catch (Exception e) {
			}
        }	
        
        return bytearrayoutputstream.toByteArray();
	}
	
	/** 
	 * Descripción: Funcion utilizada para decodificar en base 64 <br>
	 * StandaLone un array de bytes.
	 * @param byDatoEntrada Datos en base64 a descodificar
	 * @return Array de bytes con los datos descodificados
	 * @throws  SIAException En caso de error
	 */
	public static byte[] decodificarBase64(byte[] byDatoEntrada)
			throws SIAException {
		if (byDatoEntrada == null) {
			return new byte[0];
		}

		byte buffer[];
		ByteArrayOutputStream bytearrayoutputstream = null;
		buffer = new byte[1024];

		int i = 0;
		Base64InputStream base64inputstream = null;

		try {
			base64inputstream = new Base64InputStream(new ByteArrayInputStream(
					byDatoEntrada));

			for (bytearrayoutputstream = new ByteArrayOutputStream(); (i = base64inputstream
					.read(buffer)) > 0;) {
				bytearrayoutputstream.write(buffer, 0, i);
			}
		} catch (Base64Exception e) {
			// Un base64 mal formado no es error: se devuelve lo descodificado hasta ese punto
			SIALogger.println(2, "Error->" + e.getMessage());
		} catch (IOException e) {
			SIALogger.println(2, "Error->" + e.getMessage());
			throw new SIAException(e, "102");
		} finally {
			try {
				if (null != bytearrayoutputstream) {
					bytearrayoutputstream.close();
				}
			} catch (Exception e) {
			}
			
			try {
				if (null != base64inputstream) {
					base64inputstream.close();
				}
			} catch (Exception e) {
			}
		}

		return bytearrayoutputstream.toByteArray();

	}

	public static byte[] base64EncodeOneLine(byte[] byDatoEntrada)
			throws SIAException {
		if (byDatoEntrada == null) {
			return new byte[0];
		}

		byte[] enBase64 = codificarBase64(byDatoEntrada);
		byte[] retorno = null;
		byte[] contTmp = new byte[enBase64.length];
		int in2 = 0;
		int in = 0;

		int limite = enBase64.length;
		for (in = 0; in < limite; in++) {
			byte dato = enBase64[in];
			// skip
			if (dato == 13 || dato == 10) {
				continue;
			}
			contTmp[in2] = dato;
			in2++;
		}

		retorno = new byte[in2];
		System.arraycopy(contTmp, 0, retorno, 0, in2);

		return retorno;
	}

	/**
	 * Descripción: Elimina los retornos de carro y saltos de línea de una cadena
	 * @param cadena Cadena original
	 * @return Cadena sin retornos de carro ni saltos de línea
	 */
	public static String eliminaRetornoCarros(String cadena) {
		byte[] retorno = null;
		byte[] contTmp = cadena.getBytes();
		int in2 = 0;
		int in = 0;

		int limite = contTmp.length;
		for (in = 0; in < limite; in++) {
			byte dato = contTmp[in];
			// skip
			if (dato == 13 || dato == 10) {
				continue;
			}
			contTmp[in2] = dato;
			in2++;
		}

		retorno = new byte[in2];
		System.arraycopy(contTmp, 0, retorno, 0, in2);

		return new String(retorno);
	}

	public static String base64EncodeOneLineString(byte[] byDatoEntrada)
			throws SIAException {
		if (byDatoEntrada == null) {
			return "";
		}

		byte[] enBase64 = codificarBase64(byDatoEntrada);
		byte[] retorno = null;
		byte[] contTmp = new byte[enBase64.length];
		int in2 = 0;
		int in = 0;

		int limite = enBase64.length;
		for (in = 0; in < limite; in++) {
			byte dato = enBase64[in];
			// skip
			if (dato == 13 || dato == 10) {
				continue;
			}
			contTmp[in2] = dato;
			in2++;
		}

		retorno = new byte[in2];
		System.arraycopy(contTmp, 0, retorno, 0, in2);

		return new String(retorno);
	}

	public static String getInterString(String chain, String iniChain,
			String endChain) {
		int posIni = 0;
		int posFin = 0;

		if (chain == null) {
			return null;
		}

		if ((iniChain != null) && (iniChain.length() != 0)) {
			posIni = chain.indexOf(iniChain);
			if (posIni == -1) {
				return null;
			}
			posIni += iniChain.length();
		} else {
			posIni = 0;
		}

		if ((endChain != null) && (endChain.length() != 0)) {
			posFin = chain.indexOf(endChain, posIni);
			if (posFin == -1) {
				return null;
			}
		} else {
			posFin = chain.length();
		}

		return posIni <= posFin ? chain.substring(posIni, posFin) : "";
	}

	public static synchronized String getIniValue(String iniPath,
			String section, String field, String defaultValue)
			throws SIAException {
		String valor = defaultValue;

		try {
			FicheroIni iFile = null;
			iFile = new FicheroIni(iniPath);
			valor = iFile.getString(section, field, defaultValue);

			if (valor.equalsIgnoreCase(defaultValue)) {
				valor = iFile.getString(Base64.encode(section.getBytes("UTF-8")), field, defaultValue);
			}

			if (valor.equalsIgnoreCase(defaultValue)) {
				valor = iFile.getString(Base64.encode(section.getBytes()), field, defaultValue);
			}

			if (valor.equalsIgnoreCase(defaultValue)) {
				// Último intento: la sección sin acentos
				String codAcentos = "áàäéèëíìïóòöúùüñÁÀÄÉÈËÍÌÏÓÒÖÚÙÜÑçÇ";
				String codSinAcentos = "aaaeeeiiiooouuunAAAEEEIIIOOOUUUNcC";

				String section2 = section;

				for (int i = 0; i < codAcentos.length(); i++)
					section2 = section2.replace(codAcentos.charAt(i),
							codSinAcentos.charAt(i));

				valor = iFile.getString(section2, field, defaultValue);
			}
		} catch (Exception e) {
			return defaultValue;
		}

		return valor;
	}

	/** 
	 * Descripción: Obtiene la versión del SIA
	 * @return cadena con el texto de la version
	 */
	public static String getSIAVersion() {
		return getSIAVersion(SIAUtils.class.getPackage());
	}

	/** 
	 * Descripción: Obtiene la versión del paquete especificado por nombre
	 * @param sPackage Cadena con el nombre del paquete
	 * @return Cadena con el texto de la versión
	 */
	public static String getSIAVersion(String sPackage) {
		Package pp = Package.getPackage(sPackage);
		return getSIAVersion(pp);
	}

	/** 
	 * Descripción: Obtiene la versión del paquete especificado
	 * @param pp Package
	 * @return Cadena con el texto de la version
	 */
	public static String getSIAVersion(Package pp) {
		if (pp != null) {
			return "Componente: " + pp.getImplementationTitle()
					+ " Implementación: " + pp.getImplementationVersion()
					+ " Especificación: " + pp.getSpecificationVersion();
		}

		return "";
	}

	/** 
	 * Descripción: Hace el padding por la izquierda de una cadena hasta
	 * completar una longitud fija
	 * @param fuente Cadena original
	 * @param longitud Longitud definitiva de la cadena
	 * @param caracterRelleno Caracter a usar en el rellenado a la izquierda
	 * @return Cadena con el padding a la izquierda hasta
	 * completar la longitud definitiva 
	 */
	public static String padLeft(String fuente, int longitud,
			char caracterRelleno) {
		if ((null == fuente) || (longitud < 1) || ('\u0000' == caracterRelleno)) {
			return null;
		}

		StringBuffer temp = new StringBuffer(longitud);

		for (int i = 0; i < (longitud - fuente.length()); i++) {
			temp.append(caracterRelleno);
		}

		temp.append(fuente);

		return temp.toString();
	}

	/** 
	 * Descripción: Hace el padding por la derecha de una cadena hasta
	 * completar una longitud fija
	 * @param fuente Cadena original
	 * @param longitud Longitud definitiva de la cadena
	 * @param caracterRelleno Caracter a usar en el rellenado a la derecha
	 * @return Cadena con el padding por la derecha hasta 
	 * completar la longitud definitiva 
	 */
	public static String padRight(String fuente, int longitud,
			char caracterRelleno) {
		if ((null == fuente) || (longitud < 1) || ('\u0000' == caracterRelleno)) {
			return null;
		}

		StringBuffer temp = new StringBuffer(longitud);

		temp.append(fuente);

		for (int i = 0; i < (longitud - fuente.length()); i++) {
			temp.append(caracterRelleno);
		}

		return temp.toString();
	}

	public static boolean masVersion14() {
		// Version de la JVM
		String version = System.getProperty("java.version");
		String uno4 = "1.4";
		// Positivo -> La version es inferior a 1.4
		int comp = uno4.compareTo(version.substring(0, Math.min(3, version.length())));
		if (comp > 0) {
			SIALogger.println(3,
					"La versión de JVM es inferior a 1.4");
			return false;
		}
		return true;
	}
	
	/** 
	 * Descripción: Obtiene el contenido de un fichero y lo codifica en Base 64<br>
	 * @param rutaFichero ruta del fichero<br>
	 * @return	Contenido del fichero codificado en Base 64<br>
	 */
	public static String codificarFicheroBase64(String rutaFichero){
		String base64 = null;
		try{
			base64 = new String(SIAUtils.readFromFile(rutaFichero,true));
			String codificacion = getEnconding(base64);
			if(!(codificacion == null || codificacion.equals(""))){
				base64 = SIAUtils.readFromFile(rutaFichero,codificacion,true);
			}
		}catch (SIAException e) {
			SIALogger.println(2, "Problema al leer fichero y codificarlo en Base64");
			SIALogger.println(1, e);
			return e.getErrorCode() + "#" + e.getDescription ();
		}
		return "000" + "#" + base64;
	}
	
	/** 
	 * Descripción: Convierte un array de bytes determinado en otro con un tamaño determinado<br>
	 * @param 	cadena: array de bytes inicial<br>
	 * @param 	longitud: longitud del array final<br>
	 * @return	Array de bytes con el tamaño deseado<br>
	 */
	public static byte[] subArrayByte(byte[] cadena, int longitud) {
		byte[] retorno = new byte[longitud];
		
		if(cadena != null && longitud <= cadena.length){
			retorno = new byte[longitud];
			for(int i = 0; i < longitud ; i++){
				retorno[i] = cadena[i];
			}
		}
		else if(cadena != null && longitud > cadena.length){
			retorno = cadena;
		}else{
			retorno = new byte[] {};
		}
		return retorno;
	}
	
	/** 
	 * Descripción: Obtiene el enconding de un fichero dado un String<br>
	 * @param 	xml: String con el fichero a comprobar<br>
	 * @return	Encoding del fichero<br>
	 */
	public static String getEnconding(String xml){
		if(xml.length() >= 200){
			xml = xml.substring(0,100);
		}
		int inicio = xml.indexOf("encoding");
		if(inicio == -1 || inicio + 9 >= xml.length()){
			return "";
		}
		char inicioCod = xml.charAt(inicio + 9);
		String encoding = "";
		for(int contador = inicio + 10; (contador < xml.length() && !(inicioCod == xml.charAt(contador))); contador++){
			encoding = encoding + xml.charAt(contador) + "";
		}
		if(inicio + 10 + encoding.length() >= xml.length()){
			return "";
		}
		return encoding;
	}
	
	/** 
	 * Descripción: Obtiene el enconding de un fichero dado un array de bytes<br>
	 * @param 	xml: Array de bytes del fichero a comprobar<br>
	 * @return	Encoding del fichero<br>
	 */
	public static String getEnconding(byte[] xml){
		return getEnconding(new String(xml));
	}
	
	/** 
	 * Descripción: Codifica un array de bytes en Base 64<br>
	 * @param 	original: Array de bytes<br>
	 * @return	String codificado en Base 64<br>
	 */
	public static String codificarEnBase64(byte[] original){
		try{
			return "000#" + new String(SIAUtils.codificarBase64(original));
		}catch (SIAException e) {
			SIALogger.println(2, "Problema al codificar en Base64");
			SIALogger.println(1, e);
			return e.getErrorCode() + "#" + e.getDescription ();
		}
	}
	
	/** 
	 * Descripción: Codifica un String en Base 64<br>
	 * @param 	original: String<br>
	 * @return	String codificado en Base 64<br>
	 */
	public static String codificarEnBase64(String original){
		try{
			String codificacion = getEnconding(original);
			String sRespuesta = null;
			if(codificacion == null || codificacion.equals("")){
				sRespuesta = new String(SIAUtils.codificarBase64(original.getBytes()));
			}else{
				sRespuesta = new String(SIAUtils.codificarBase64(original.getBytes(codificacion)));
			}
			return "000#" + sRespuesta;
		}catch (SIAException e) {
			SIALogger.println(2, "Problema al codificar en Base64");
			SIALogger.println(1, e);
			return e.getErrorCode() + "#" + e.getDescription ();
		} catch (UnsupportedEncodingException e) {
			SIALogger.println (2, "Problema al codificar en Base64");
			SIALogger.println (1, e);
			return "001" + "#" + e.getMessage();
		}
	}
	
	/** 
	 * Descripción: Codifica un String en Base 64<br>
	 * @param 	original: String<br>
	 * @return	String codificado en Base 64<br>
	 */
	public static String codificarEnBase64Servicio(String original){
		try{
			String codificacion = getEnconding(original);
			String sRespuesta = null;
			if(codificacion == null || codificacion.equals("")){
				sRespuesta = new String(SIAUtils.codificarBase64(original.getBytes()));
			}else{
				sRespuesta = new String(SIAUtils.codificarBase64(original.getBytes(codificacion)));
			}
			return sRespuesta;
		}catch (SIAException e) {
			SIALogger.println(2, "Problema al codificar en Base64");
			SIALogger.println(1, e);
			return "";
		} catch (UnsupportedEncodingException e) {
			SIALogger.println (2, "Problema al codificar en Base64");
			SIALogger.println (1, e);
			return "";
		}
	}
	
	/** 
	 * Descripción: Decodifica un String en Base 64<br>
	 * @param 	base64: Cadena en Base 64<br>
	 * @return	String decodificado<br>
	 */
	public static String decodificarEnBase64(String base64){
		try{
			byte[] previo = decodificarBase64(base64.getBytes());
			String codificacion = getEnconding(new String(previo));
			byte[] decodificado = null;
			if(codificacion == null || codificacion.equals("")){
				decodificado = SIAUtils.decodificarBase64(base64.getBytes());
				return "000" + "#" + new String(decodificado);
			}else{
				decodificado = SIAUtils.decodificarBase64(base64.getBytes(codificacion));
				return "000" + "#" + new String(decodificado,codificacion);
			}
		} catch (SIAException e) {
			SIALogger.println (2, "Problema al decodificar Base64");
			SIALogger.println (1, e);
			return e.getErrorCode() + "#" + e.getDescription ();
		} catch (UnsupportedEncodingException e) {
			SIALogger.println (2, "Problema al decodificar en Base64");
			SIALogger.println (1, e);
			return "001" + "#" + e.getMessage();
		} 
	}
	
	/** 
	 * Descripción: Decodifica un String en Base 64<br>
	 * @param 	base64: Cadena en Base 64<br>
	 * @return	String decodificado<br>
	 */
	public static String decodificarEnBase64Servicio(String base64){
		try{
			byte[] previo = decodificarBase64(base64.getBytes());
			String codificacion = getEnconding(new String(previo));
			byte[] decodificado = null;
			if(codificacion == null || codificacion.equals("")){
				decodificado = SIAUtils.decodificarBase64(base64.getBytes());
				return new String(decodificado);
			}else{
				decodificado = SIAUtils.decodificarBase64(base64.getBytes(codificacion));
				return new String(decodificado,codificacion);
			}
		} catch (SIAException e) {
			SIALogger.println (2, "Problema al decodificar Base64");
			SIALogger.println (1, e);
			return null;
		} catch (UnsupportedEncodingException e) {
			SIALogger.println (2, "Problema al decodificar en Base64");
			SIALogger.println (1, e);
			return null;
		} 
	}
	
	/** 
	 * Descripción: Decodifica en Base 64<br>
	 * @param 	byteBase64: Array de bytes en Base 64<br>
	 * @return	Array de bytes decodificado<br>
	 */
	public static byte[] decodificarEnBase64(byte[] byteBase64){
		byte[] decodificado = null;
		try{
			decodificado = SIAUtils.decodificarBase64(byteBase64);
			return decodificado;
		} catch (SIAException e) {
			SIALogger.println (2, "Problema al decodificar Base64");
			SIALogger.println (1, e);
			return null;
		}
	}
	
	/** 
	 * Descripción: Decodifica un String en Base 64 y lo guarda en el fichero indicado<br>
	 * @param 	base64: Cadena en Base 64<br>
	 * @param  	rutaFicheroDecodificado: ruta del fichero donde guardar los datos descodificados<br>
	 * @return	Código y descripción del resultado de la operación<br>
	 */
	public static String decodificarEnBase64(String base64, String rutaFicheroDecodificado){
		try{
			byte[] previo = decodificarBase64(base64.getBytes());
			String codificacion = getEnconding(new String(previo));
			SIALogger.println (3, "encoding->" + codificacion);
			byte[] decodificado = null;
			if(codificacion == null || codificacion.equals("")){
				decodificado = SIAUtils.decodificarBase64(base64.getBytes());
			}else{
				decodificado = SIAUtils.decodificarBase64(base64.getBytes(codificacion));
			}
			SIALogger.println (3, "Previo a guardar");
			SIAUtils.writeToFile(rutaFicheroDecodificado, decodificado);
			SIALogger.println (2, "Datos guardados en fichero " + rutaFicheroDecodificado );
			return "000" + "#" + "Operación completada correctamente";
		} catch (SIAException e) {
			SIALogger.println (2, "Problema al decodificar Base64 o al guardar en fichero.");
			SIALogger.println (1, e);
			return e.getErrorCode() + "#" + e.getDescription ();
		} catch (UnsupportedEncodingException e) {
			SIALogger.println (2, "Problema al decodificar en Base64");
			SIALogger.println (1, e);
			return "001" + "#" + e.getMessage();
		} 
	}
		
	/** 
	 * Descripción: Elimina y vuelve a añadir Bouncy Castle a los proveedores de Security,
	 * en la posición 10 si hay más de 10 proveedores o al final en otro caso
	 */	
	public static void addProviders() {
		int num = Security.getProviders().length;
		Security.removeProvider("BC");
		
		if (num > 10)
			Security.insertProviderAt(new BouncyCastleProvider(), 10);
		else
			Security.addProvider(new BouncyCastleProvider());
	}
	
	/** 
	 * Descripción: generador de ID
	 * @return ID
	 */	
	public static synchronized String generateTransacctionId() {
		return UUID.randomUUID().toString();
	}
	

	/** 
	 * Descripción: Comprueba si una firma es un XAdES para @firma
	 * @param sign firma que vamos a comprobar
	 * @return resultado de la comprobación de si es o no un XAdES
	 */	
	public static boolean isXAdESforAfirma(byte[] sign){
		if (new String(sign).contains("http://uri.etsi.org/01903/v1.4.1#")){
			return true;
		}else{
		if ((new String(sign).contains("http://uri.etsi.org/01903/v1.3.2#\"")) && ((!new String(sign).contains("ArchiveTimeStamp")))){
			return true;
		}else return false;
	}

	}

}
