package es.cylenia.comunes;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 
 * Métodos para comprimir y descomprimir documentación usando zip.
 *
 */
public final class Comprimir {
	/** Constructor por defecto */
	private Comprimir() {
	}
	
	/** Límite para aplicar compresión: 4 KB */
	public static final transient int LIMITE_COMPRESION = 4096;
	
	/** Tamaño del buffer */
	private static final transient int BUFFER = 2048; 

	
	/**
	 * 
	 * Crea un fichero zip con el contenido de la cadena de entrada e introduce el resultado en un array de bytes.
	 * @param entrada Cadena de entrada
	 * @return Fichero zip con el contenido de la cadena de entrada
	 * @throws SIAException Excepción producida en la compresión
	 */
	public static byte[] compressString(String entrada) throws SIAException {
		if (entrada == null) return new byte[0];
		
		return compress(entrada.getBytes(Charset.forName("UTF-8")));
	}

	
	/**
	 * 
	 * Crea un fichero zip con el contenido del array de entrada y lo devuelve en otro array de bytes.
	 * @param entrada Array de entrada
	 * @return Fichero zip con el contenido del array de entrada
	 * @throws SIAException Excepción producida en la compresión
	 */
	public static byte[] compress(byte[] entrada) throws SIAException {
		byte[] salida = zipByteArray(entrada);

		return salida;
	}

	/**
	 * 
	 * Crea un fichero zip con el contenido de la cadena de entrada e introduce el resultado codificado en base 64 en otra cadena.
	 * @param entrada Cadena de entrada
	 * @return Cadena de entrada comprimida y codificada en base 64
	 * @throws SIAException Excepción producida en la compresión
	 */
	public static String compressStringtoB64(String entrada) throws SIAException {
		if (entrada == null) return "";

		String res = null;
		byte[] intermedio = compressString(entrada);
		res = SIAUtils.codificarBase64String(intermedio);
		return res;
	}

	/**
	 * 
	 * Crea un fichero zip con el contenido del array de entrada y lo devuelve codificado en base 64 en una cadena.
	 * @param entrada Array de entrada
	 * @return Fichero zip con el contenido del array de entrada, codificado en base 64
	 * @throws SIAException Excepción producida en la compresión
	 */
	public static String compresstoB64(byte[] entrada) throws SIAException {
		if (entrada == null) return "";

		String res = null;
		byte[] intermedio = compress(entrada);
		res = SIAUtils.codificarBase64String(intermedio);
		return res;
	}

	/**
	 * 
	 * Descomprime un fichero zip y devuelve el contenido en un array de bytes.
	 * @param entrada Fichero zip
	 * @return Contenido del fichero zip
	 * @throws SIAException Excepción producida en la descompresión
	 */
	public static byte[] expand(byte[] entrada) throws SIAException {
		byte[] salida = unzipBytes(entrada);
		return salida;
	}

	/**
	 * 
	 * Descomprime un fichero zip, codificado en base 64, y devuelve el contenido en una cadena.
	 * @param entrada Fichero zip
	 * @return Contenido del fichero zip
	 * @throws SIAException Excepción producida en la descompresión
	 */
	public static String expandB64toString(String entrada) throws SIAException {
		if (entrada == null) return "";

		String contenido = null;
		byte[] intermedio = expand(SIAUtils.decodificarBase64(entrada));
		contenido = new String(intermedio == null ? new byte[0] : intermedio, Charset.forName("UTF-8"));
		return contenido;
	}

	/**
	 * 
	 * Descomprime un fichero zip, codificado en base 64, y devuelve el contenido en un array de bytes.
	 * @param entrada Fichero zip
	 * @return Contenido del fichero zip
	 * @throws SIAException Excepción producida en la descompresión
	 */
	public static byte[] expandB64(String entrada) throws SIAException {
		if (entrada == null) return new byte[0];

		byte[] contenido = expand(SIAUtils.decodificarBase64(entrada));
		return contenido;
	}
	
	
	/////////////////////////////
	/////////LLAMADAS DESDE CLIENTE
	/////////////////////////////
	
	/** 
	 * Incluir el documento en el mensaje de envio de forma comprimida o no (codificado en base  64), si supera el tamaño límite para compresión atendiendo al tipo de datos
	 * 
	 * @param docu Datos a firmar por el agente
	 * @param doc Documento a concatenar al mensaje
	 * @throws SIAException 
	 * 
	 * */
	public static void clienteComprimeDocumentoEnviar(byte[] docu, es.cylenia.cliente.CompiladoWS.Documento doc) throws SIAException {
		
		if ( docu.length > LIMITE_COMPRESION ) {
			doc.setDatosbase64(compresstoB64(docu));
			doc.setComprimido(es.cylenia.cliente.CompiladoWS.Comprimido.zip);
		}
		else {
			String b64 = SIAUtils.codificarBase64String(docu);
			doc.setDatosbase64(b64);
			doc.setComprimido(es.cylenia.cliente.CompiladoWS.Comprimido.nada);
		}
	}

	/** 
	 * Descomprimir y/o decodificar el documento recibido desde el servicio
	 * 
	 * @param doc Documento
	 * @return Datos a firmar por el agente
	 * @throws SIAException 
	 * 
	 * */
	public static byte[] clienteDescomprimirDocumentoRecibido(es.cylenia.cliente.CompiladoWS.Documento doc) throws SIAException {
		byte[] documento = null;
		String datosB64 = doc.getDatosbase64();
		if ( datosB64 != null ) {			
			if ( es.cylenia.cliente.CompiladoWS.Comprimido.zip == doc.getComprimido() ) {
				documento = expandB64(datosB64);
			}
			else {
				documento = SIAUtils.decodificarBase64(datosB64);
			}
				
		}		
		return documento;
	}

	/** 
	 * Descomprimir y/o decodificar el documento recibido desde el servicio
	 * 
	 * @param doc DocumentoDatosApp
	 * @return Datos a firmar por el agente
	 * @throws SIAException 
	 * 
	 * */
	public static byte[] clienteDescomprimirDocumentoRecibido(es.cylenia.cliente.CompiladoWS.DocumentoDatosApp doc) throws SIAException {
		byte[] documento = null;
		String datosB64 = doc.getDatosbase64();
		if ( datosB64 != null ) {			
			if ( es.cylenia.cliente.CompiladoWS.Comprimido.zip == doc.getComprimido() ) {
				documento = expandB64(datosB64);
			}
			else {
				documento = SIAUtils.decodificarBase64(datosB64);
			}
				
		}		
		return documento;
	}

	/** 
	 * Descomprimir y/o decodificar el documento recibido desde el servicio
	 * 
	 * @param doc DocumentoNewEstFirmas
	 * @return Datos a firmar por el agente
	 * @throws SIAException 
	 * 
	 * */
	public static byte[] clienteDescomprimirDocumentoRecibido(es.cylenia.cliente.CompiladoWS.DocumentoNewEstFirmas doc) throws SIAException {
		byte[] documento = null;
		String datosB64 = doc.getDatosbase64();
		if ( datosB64 != null ) {			
			if ( es.cylenia.cliente.CompiladoWS.Comprimido.zip == doc.getComprimido() ) {
				documento = expandB64(datosB64);
			}
			else {
				documento = SIAUtils.decodificarBase64(datosB64);
			}
				
		}		
		return documento;
	}

	/** 
	 * Descomprimir y/o decodificar el documento recibido desde el servicio
	 * 
	 * @param doc DocumentoOffline
	 * @return Datos a firmar por el agente
	 * @throws SIAException 
	 * 
	 * */
	public static byte[] clienteDescomprimirDocumentoRecibido(es.cylenia.cliente.CompiladoWS.DocumentoOffline doc) throws SIAException {
		byte[] documento = null;
		String datosB64 = doc.getDatosbase64();
		if ( datosB64 != null ) {			
			if ( es.cylenia.cliente.CompiladoWS.Comprimido.zip == doc.getComprimido() ) {
				documento = expandB64(datosB64);
			}
			else {
				documento = SIAUtils.decodificarBase64(datosB64);
			}
				
		}		
		return documento;
	}

	/** 
	 * Descomprimir y/o decodificar el documento recibido desde el servicio
	 * 
	 * @param doc DocumentoNew
	 * @return Datos a firmar por el agente
	 * @throws SIAException 
	 * 
	 * */
	public static byte[] clienteDescomprimirDocumentoRecibido(es.cylenia.cliente.CompiladoWS.DocumentoNew doc) throws SIAException {
		byte[] documento = null;
		
		String datosB64 = doc.getDatosbase64();
		if ( datosB64 != null ) {			
			if ( es.cylenia.cliente.CompiladoWS.Comprimido.zip == doc.getComprimido() ) {
				documento = expandB64(datosB64);
			}
			else {
				documento = SIAUtils.decodificarBase64(datosB64);
			}
				
		}		
		return documento;
	}

	/** 
	 * Descomprimir y/o decodificar el documento recibido desde el servicio
	 * 
	 * @param doc DocumentoNew2
	 * @return Datos a firmar por el agente
	 * @throws SIAException 
	 * 
	 * */
	public static byte[] clienteDescomprimirDocumentoRecibido(es.cylenia.cliente.CompiladoWS.DocumentoNew2 doc) throws SIAException {
		byte[] documento = null;
		
		String datosB64 = doc.getDatosbase64();
		if ( datosB64 != null ) {			
			if ( es.cylenia.cliente.CompiladoWS.Comprimido.zip == doc.getComprimido() ) {
				documento = expandB64(datosB64);
			}
			else {
				documento = SIAUtils.decodificarBase64(datosB64);
			}
				
		}		
		return documento;
	}



	///////////////////////////
	/////////LLAMADAS DESDE SERVIDOR
	///////////////////////////

	/** 
	 * Codificar y/o comprimir los datos del documento en base 64
	 * 
	 * @param docu Datos
	 * @param doc Estructura con los datos del documento a devolver
	 * @throws SIAException 
	 * 
	 * */
	public static void servidorComprimeDocumentoDevolver(byte[] docu, es.cylenia.servicio.CompiladoWS.Documento doc) throws SIAException {
		
		if ( docu.length > LIMITE_COMPRESION ) {
			doc.setDatosbase64(compresstoB64(docu));
			doc.setComprimido(es.cylenia.servicio.CompiladoWS.Comprimido.zip);
		}
		else {
			doc.setDatosbase64(SIAUtils.codificarBase64String(docu));
			doc.setComprimido(es.cylenia.servicio.CompiladoWS.Comprimido.nada);
		}
		
	}
	/** 
	 * Codificar y/o comprimir los datos del documento en base 64
	 * 
	 * @param docu Datos
	 * @param doc Estructura con los datos del documento a devolver
	 * @throws SIAException 
	 * 
	 * */
	public static void servidorComprimeDocumentoDevolver(byte[] docu, es.cylenia.servicio.CompiladoWS.DocumentoNewEstFirmas doc) throws SIAException {
		
		SIALogger.println(3, "Comprobar si se necesita comprimir");
		// Si supera el límite del tamaño se comprime, sino se codifica en base 64
		if ( docu.length > LIMITE_COMPRESION ) {
			doc.setDatosbase64(compresstoB64(docu));
			doc.setComprimido(es.cylenia.servicio.CompiladoWS.Comprimido.zip);
		}
		else {
			doc.setDatosbase64(SIAUtils.codificarBase64String(docu));
			doc.setComprimido(es.cylenia.servicio.CompiladoWS.Comprimido.nada);
		}
	}
	/** 
	 * Codificar y/o comprimir los datos del documento en base 64
	 * 
	 * @param docu Datos
	 * @param doc Estructura con los datos del documento a devolver
	 * @throws SIAException 
	 * 
	 * */
	public static void servidorComprimeDocumentoDevolver(byte[] docu, es.cylenia.servicio.CompiladoWS.DocumentoOffline doc) throws SIAException {
		
		if ( docu.length > LIMITE_COMPRESION ) {
			doc.setDatosbase64(compresstoB64(docu));
			doc.setComprimido(es.cylenia.servicio.CompiladoWS.Comprimido.zip);
		}
		else {
			doc.setDatosbase64(SIAUtils.codificarBase64String(docu));
			doc.setComprimido(es.cylenia.servicio.CompiladoWS.Comprimido.nada);
		}
	}
	/** 
	 * Codificar y/o comprimir los datos del documento en base 64
	 * 
	 * @param docu Datos
	 * @param doc Estructura con los datos del documento a devolver
	 * @throws SIAException 
	 * 
	 * */	
	public static void servidorComprimeDocumentoDevolver(byte[] docu, es.cylenia.servicio.CompiladoWS.DocumentoNew doc) throws SIAException {
		
		if ( docu.length > LIMITE_COMPRESION ) {
			doc.setDatosbase64(compresstoB64(docu));
			doc.setComprimido(es.cylenia.servicio.CompiladoWS.Comprimido.zip);
		}
		else {
			doc.setDatosbase64(SIAUtils.codificarBase64String(docu));
			doc.setComprimido(es.cylenia.servicio.CompiladoWS.Comprimido.nada);
		}
	}
	/** 
	 * Codificar y/o comprimir los datos del documento en base 64
	 * 
	 * @param docu Datos
	 * @param doc Estructura con los datos del documento a devolver
	 * @throws SIAException 
	 * 
	 * */
	public static void servidorComprimeDocumentoDevolver(byte[] docu, es.cylenia.servicio.CompiladoWS.DocumentoNew2 doc) throws SIAException {
		
		if ( docu.length > LIMITE_COMPRESION ) {
			doc.setDatosbase64(compresstoB64(docu));
			doc.setComprimido(es.cylenia.servicio.CompiladoWS.Comprimido.zip);
		}
		else {
			doc.setDatosbase64(SIAUtils.codificarBase64String(docu));
			doc.setComprimido(es.cylenia.servicio.CompiladoWS.Comprimido.nada);
		}
	}

	/** 
	 * Descomprimir y/o decodificar el documento recibido desde el cliente
	 * 
	 * @param doc Estructura de datos con la información del documento
	 * @return Datos del documento
	 * @throws SIAException 
	 * 
	 * */
	public static byte[] servidorDescomprimirDocumentoRecibido(es.cylenia.servicio.CompiladoWS.Documento doc) throws SIAException {
		byte[] documento = null;
		if ( es.cylenia.servicio.CompiladoWS.Comprimido.zip == doc.getComprimido() ) {
			
			documento = expandB64(doc.getDatosbase64());
		}
		else {
			documento = SIAUtils.decodificarBase64(doc.getDatosbase64());
		}
		return documento;
	}
/** 
 * Descomprimir y/o decodificar el documento recibido desde el cliente
 * 
 * @param doc Estructura de datos con la información del documento
 * @return Datos del documento
 * @throws SIAException 
 * 
 * */
public static byte[] servidorDescomprimirDocumentoRecibido(es.cylenia.servicio.CompiladoWS.DocumentoNew2 doc) throws SIAException {
	byte[] documento = null;

	String datosB64 = doc.getDatosbase64();
	if ( datosB64 != null ) {			
		if ( es.cylenia.servicio.CompiladoWS.Comprimido.zip == doc.getComprimido() ) {
			documento = expandB64(datosB64);
		}
		else {
			documento = SIAUtils.decodificarBase64(datosB64);
		}
			
	}		
	return documento;
	
}

	
	/**
	 * 
	 * Crea un fichero zip con el contenido del array de entrada y lo devuelve en otro array de bytes.
	 * @param datos1 Array de bytes con el contenido a comprimir
	 * @return Array de bytes con el resultado de la compresión
	 * @throws SIAException Excepción producida en la compresión
	 */
	public static byte[] zipByteArray(byte[] datos1) throws SIAException {
		byte[] salida = null;
		// Si el contenido es nulo devolveremos contenido vacío
		if (datos1 == null) {
			return new byte[0];
		}
	
		ByteArrayOutputStream dest = new ByteArrayOutputStream();
		ZipOutputStream salida_zip = null;
		ZipEntry entry1 = null;
		try {
			salida_zip = new ZipOutputStream(new BufferedOutputStream(dest));
			
			salida_zip.setMethod(ZipOutputStream.DEFLATED);
			entry1 = new ZipEntry("datos");
			salida_zip.putNextEntry(entry1);
			
			int count = datos1.length; //Se obtiene el contenido del fichero a escribir en el fichero zip
			salida_zip.write(datos1, 0, count);
			salida_zip.close();
			salida_zip = null;
			
		} catch (Exception e) {
			SIALogger
					.println(
							1,
							"Error al comprimir contenido de mensaje SOAP. Descripci\u00f3n: "
									+ e.getMessage());
			throw new SIAException(e, "696");
		} finally {
			// cerrar streams de salida
			try {
				dest.close();
			} catch (IOException e1) {
			}
			try {
				if (null != salida_zip) {
					salida_zip.close();
					salida_zip = null;
				}
			} catch (IOException e1) {
			}
		}
		salida = dest.toByteArray();
	
		
		return salida;
	}

	/**
	 * 
	 * Descomprime un fichero zip y devuelve el contenido en un array de bytes.
	 * @param zip_bytes Array de bytes que contiene el fichero zip
	 * @return Array de bytes con el contenido del fichero zip
	 * @throws SIAException Excepción producida en la descompresión
	 */
	public static byte[] unzipBytes(byte[] zip_bytes) throws SIAException {
		byte[] datos_fich = null;	
		
		if (zip_bytes == null) {
			return new byte[0];
		}

		ZipInputStream zis_file = null;
		BufferedOutputStream dest = null;
		ByteArrayOutputStream bos = null;
		ByteArrayInputStream bais_zip = null;
		
		ZipEntry entrada_zip;
	
		try {
			bais_zip = new ByteArrayInputStream(zip_bytes);
			zis_file = new ZipInputStream(new BufferedInputStream(bais_zip));
			
			entrada_zip = zis_file.getNextEntry(); 
			if (null != entrada_zip) {
				int count;
				byte data[] = new byte[BUFFER];
				// extraer fichero zip
				bos = new ByteArrayOutputStream();
				dest = new BufferedOutputStream(bos, BUFFER);
			
				while ((count = zis_file.read(data, 0, BUFFER)) != -1) {
					dest.write(data, 0, count);
				}
				dest.flush();
				datos_fich = bos.toByteArray();
			}
		} catch (Exception e) {
			SIALogger.println(1, "Error al expandir contenido de mensaje SOAP. Descripci\u00f3n: " + e.getMessage());
			throw new SIAException(e, "696");
		} finally {
			try {
				if (null != dest) {
					dest.close();
					dest = null;
				}
			}catch(IOException e) { }
			try {
				if (null != zis_file) {
					zis_file.close();
					zis_file = null;
				}
			} catch (IOException e) {}
			try {
				if (null != bos) {
					bos.close();
					bos = null;
				}
			} catch (IOException e) { }
			try {
				if (null != bais_zip) {
					bais_zip.close();
					bais_zip = null;
				}
			}catch(IOException e) {}
		}
		return datos_fich;
	}


}
