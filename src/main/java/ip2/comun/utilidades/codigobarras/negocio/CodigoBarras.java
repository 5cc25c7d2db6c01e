package ip2.comun.utilidades.codigobarras.negocio;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;

import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.sourceforge.barbecue.Barcode;
import net.sourceforge.barbecue.BarcodeException;
import net.sourceforge.barbecue.BarcodeFactory;
import net.sourceforge.barbecue.BarcodeImageHandler;
import net.sourceforge.barbecue.linear.ean.UCCEAN128Barcode;
import net.sourceforge.barbecue.output.OutputException;

import org.apache.commons.io.IOUtils;

/**
 * Utilidad para crear un código de barras.
 */
public class CodigoBarras {

	// valores de referencia para el código de barras
	private static final String ESTA_CLASE = CodigoBarras.class.getName();
	/**
	 * Single message code shared by every ExcepcionFuncional raised in this class.
	 */
	private static final String CODIGO_MENSAJE_EXCEPCION = "FRACC.CDB.FUN.001";

	/**
	 * Configuration parameter holding the directory where obtenerImagen(int) builds its file name.
	 */
	private static final String PARAMETRO_GLOBAL_DIR_TEMPORAL_CODIGO_BARRAS = "DIR_TEMPORAL_CODBAR"; 
	
	// Tipos de códigos de barras.
	public static final int BARCODE_2OF7 = 100;
	public static final int BARCODE_3OF9 = 101;
	public static final int BARCODE_BOOKLAND = 102;
	public static final int BARCODE_CODABAR = 103;
	public static final int BARCODE_CODE128 = 104;
	public static final int BARCODE_CODE128A = 105;
	public static final int BARCODE_CODE128B = 106;
	public static final int BARCODE_CODE128C = 107;
	public static final int BARCODE_CODE39 = 108;
	public static final int BARCODE_EAN128 = 109;
	public static final int BARCODE_EAN13 = 110;
	public static final int BARCODE_GTIN = 111;
	public static final int BARCODE_INT2OF5 = 112;
	public static final int BARCODE_MONARCH = 113;
	public static final int BARCODE_NW7 = 114;
	public static final int BARCODE_PDF417 = 115;
	public static final int BARCODE_SCC14 = 116;
	public static final int BARCODE_SHIPMENT_ID_NUM = 117;
	public static final int BARCODE_UCCEAN128_SSCC = 118;
	public static final int BARCODE_STD2OF5 = 119;
	public static final int BARCODE_UCC_EAN128 = 120;
	public static final int BARCODE_UPCA = 121;
	public static final int BARCODE_USD3 = 122;
	public static final int BARCODE_USD4 = 123;
	public static final int BARCODE_USPS = 124;

	// Constantes de los tipos de imágenes soportados.
	public static final int FORMATO_IMAGEN_JPG = 200;
	public static final int FORMATO_IMAGEN_GIF = 201;
	public static final int FORMATO_IMAGEN_PNG = 202;
	
	private int tipo;
	/**
	 * Converted with "" + texto before encoding, so null becomes the text "null" and any other
	 * object is encoded through its toString().
	 */
	private Object texto = null;	
	private String idAplicacion = null;
	/**
	 * No constructor sets this, only setDigitoControl. It is read only for the types that pass a
	 * check-digit flag: 3OF9, CODE39, INT2OF5, STD2OF5, USD3 and both UCC/EAN-128 variants.
	 */
	private boolean digitoControl = false;
	private boolean mostrarTexto = false;
	private String etiqueta = null;
	/**
	 * A value of zero or below leaves the library's bar width and height untouched, because only
	 * values above zero are applied.
	 */
	private int anchura = 0;
	private int altura = 0;

	/**
	 * Constructor.
	 * 
	 * @param tipo tipo de código de barras a crear.
	 * @param texto información a mostrar en el código de barras.
	 */
	public CodigoBarras(int tipo, Object texto) {
		this.tipo = tipo;
		this.texto = texto;
	}
	
	/**
	 * Constructor.
	 * 
	 * @param tipo tipo de código de barras a crear.
	 * @param texto información a mostrar en el código de barras.
	 * @param idAplicacion identificador de la aplicación (para códigos EAN128).
	 * @param etiqueta etiqueta a mostrar en el código de barras 
	 * (al pie del código de barras o lo largo del mismo).
	 */
	public CodigoBarras(int tipo, Object texto, String idAplicacion, String etiqueta) {
		this(tipo, texto);		
		this.idAplicacion = idAplicacion;
		this.etiqueta = etiqueta;		
	}
	
	/**
	 * Constructor.
	 * 
	 * @param tipo tipo de código de barras a crear.
	 * @param texto información a mostrar en el código de barras.
	 * @param idAplicacion identificador de la aplicación (para códigos EAN128).
	 * @param etiqueta etiqueta a mostrar en el código de barras (al pie del código de barras o lo largo del mismo).	 
	 * @param mostrarTexto <b>true</b> si se mostrará el valor del texto en el código de barras.
	 * @param anchura
	 * @param altura	 
	 */
	public CodigoBarras(int tipo, Object texto, String idAplicacion, String etiqueta,
			boolean mostrarTexto, int anchura, int altura) {
		this(tipo, texto, idAplicacion, etiqueta);
		this.mostrarTexto = mostrarTexto;
		this.anchura = anchura;
		this.altura = altura;
	}

	/**
	 * Devuelve la imagen que representa el código de barras en la plataforma 
	 * jse de Java. 
	 * 
	 * @return BufferedImage
	 * @throws ExcepcionFuncional
	 */
	public BufferedImage obtenerImagenAWT() throws ExcepcionFuncional {
	    final String metodo = "obtenerImagen()";	
		
		BufferedImage imagenResultante = null;
		
		try {
			// generamos el código de barras con el tipo y contenido deseado.
			Barcode barcode = obtenerCodigoDeBarras();
			// Builds the image in memory only; no file or directory parameter is involved.
			imagenResultante = BarcodeImageHandler.getImage(barcode);
		} catch (OutputException e) {		
			StringBuffer info = new StringBuffer("No se ha podido generar la imagen del código de barras. ");
			throw new ExcepcionFuncional(CODIGO_MENSAJE_EXCEPCION, ESTA_CLASE, metodo, e, info.toString());			
		} 				
		return imagenResultante;
	}

	/**
	 * Genera la imagen del código de barras en disco. El fichero generado incluirá 
	 * como primer criterio de NOMBRACIÓN EL PARÁMETRO GLOBAL %DIR_TEMPORAL_CODBAR%.
	 * 
	 * @param formato
	 * @return la imagen del código de barras en una determinada ruta
	 * @throws ExcepcionFuncional si algo va mal durante la obtención de la imagen.
	 */
	public File obtenerImagen(int formato) throws ExcepcionFuncional {
		final String METODO = "obtenerImagen()";
		Object[] argumentos = {new Integer(formato)};
		StringBuffer rutaYNombreFicheroResultante = new StringBuffer("");

		try {
			String ruta = null;
			ComponenteConfiguracion config = ComponenteConfiguracion.getInstancia();
			ruta = config.getParametro(PARAMETRO_GLOBAL_DIR_TEMPORAL_CODIGO_BARRAS);
			// Only a missing parameter is rejected. An empty value still passes and produces a
			// path starting with "/".
			if (ruta == null) {
				StringBuffer info = new StringBuffer("No se definió el parámetro global ")
					 	.append(PARAMETRO_GLOBAL_DIR_TEMPORAL_CODIGO_BARRAS)
					 	.append(" y no se podrá dejar el fichero resultante en ningún directorio.");
				
				throw new ExcepcionFuncional(
							CODIGO_MENSAJE_EXCEPCION, 
							ESTA_CLASE, 
							"obtenerImagen()", 
							info.toString());		
			}
			// File name is "<ruta>/codigo-de-barras-<millis>-<random digits><ext>". For example,
			// Math.random() = 0.4821 gives "04821", and with PNG the name ends in "-04821.png".
			// Very small randoms print in scientific form, so 1.0E-4 becomes "10E-4". The
			// millisecond count plus the random part keeps names from colliding between calls.
			rutaYNombreFicheroResultante
				.append(ruta)
				.append("/")
				.append("codigo-de-barras-") // cabecera del fichero
				.append(System.currentTimeMillis()) // fecha y tiempo en milisegundos.
				.append("-") // separador
				.append(new Double(Math.random()).toString().replaceAll("\\.", "")) // número aleatorio (criterio de unicidad unido al milisegundo).
				.append(getExtensionFormato(formato));	
		} catch (ExcepcionTecnicaAccesoRecursos e) {
			StringBuffer info = new StringBuffer("Ocurrió un problema al tratar de acceder al parámetro global ")
				.append(PARAMETRO_GLOBAL_DIR_TEMPORAL_CODIGO_BARRAS)
				.append(" y no se podrá dejar el fichero resultante en ningún directorio.");
			
			throw new ExcepcionFuncional(
					CODIGO_MENSAJE_EXCEPCION, 
					ESTA_CLASE, 
					"obtenerImagen()", 
					info.toString());		
		}
		// The file is written only after the path has been fully built; any configuration failure
		// above aborts before anything touches the disk.
		return obtenerImagen(formato, rutaYNombreFicheroResultante.toString());
	}
	
	/**
	 * Genera la imagen del código de barras.
	 * 
	 * @param formato
	 * @param rutaYNombreFicheroResultante
	 * @return File
	 * @throws ExcepcionFuncional
	 */
	public File obtenerImagen(int formato, String rutaYNombreFicheroResultante) throws ExcepcionFuncional {
	    final String metodo = "obtenerImagen()";	
	    Object[] argumentos = {new Integer(formato), rutaYNombreFicheroResultante};	 
		
		File imagenResultante = null;
		
		// generamos el código de barras con el tipo y contenido deseado.
		Barcode barcode = obtenerCodigoDeBarras();
		BufferedOutputStream os = null;
		try {
			// obtenemos un manejador para escribir el contenido.
			os = new BufferedOutputStream(new FileOutputStream(rutaYNombreFicheroResultante));
			// según el formato pedido obtenermos la imagen del código de barras
			switch (formato) {
			case FORMATO_IMAGEN_JPG:
				BarcodeImageHandler.writeJPEG(barcode, os);
				break;
			case FORMATO_IMAGEN_GIF:
				BarcodeImageHandler.writeGIF(barcode, os);
				break;
			case FORMATO_IMAGEN_PNG:
				BarcodeImageHandler.writePNG(barcode, os);
				break;
			// An unknown format writes nothing through the stream.
			default:
				break;
			}
			os.close();
			imagenResultante = new File(rutaYNombreFicheroResultante);
			// Only a format the switch did not write through the stream is saved here, as JPEG.
			if (formato != FORMATO_IMAGEN_JPG && formato != FORMATO_IMAGEN_GIF && formato != FORMATO_IMAGEN_PNG) {
				BarcodeImageHandler.saveJPEG(barcode, imagenResultante);
			}
		} catch (OutputException | IOException e) {		
			StringBuffer info = new StringBuffer("No se ha podido generar la imagen del código de barras. ");
			throw new ExcepcionFuncional(CODIGO_MENSAJE_EXCEPCION, ESTA_CLASE, metodo, argumentos, e, info.toString());			
		} finally {
			// el fichero ya se cerró o no se pudo cerrar; no hay nada más que hacer.
			IOUtils.closeQuietly(os);
		}
		return imagenResultante;
	}
	
	/**
	 * Devuelve la extensión de un fichero según el formato de imagen definido.
	 * @param formato formato de imagen deseado.
	 * @return 'jpg' incluyendo punto para el formato JPG, 'gif' incluyendo punto para el formato GIF, 'png' incluyendo punto para el formato PNG y '' en cualquier otro caso.
	 */
	private String getExtensionFormato(int formato) {
		// Unknown formats map to "", matching the write switch in obtenerImagen.
		String extension = "";
		switch (formato) {
		case FORMATO_IMAGEN_JPG:
			extension = ".jpg";
			break;
		case FORMATO_IMAGEN_GIF:
			extension = ".gif";
			break;
		case FORMATO_IMAGEN_PNG:
			extension = ".png";
			break;
		default:
			break;
		}		
		return extension;
	}
	
		
	/**
	 * Obtiene un código de barras en función de los datos 
	 * @return Barcode un código de barras 
	 * @throws ExcepcionFuncional
	 */
	private Barcode obtenerCodigoDeBarras() throws ExcepcionFuncional {
		final String metodo = "obtenerCodigoDeBarras()";	
		// el código de barras generado por la factoría.
		Barcode barcode = null;
		// el contenido del código de barras.
		String text = "" + this.texto;
		try {
			// dependiendo del tipo de código de barras se utilizará
			// el patrón "factory" para obtenerlo ya en el formato deseado.	
			switch (tipo) {
			case BARCODE_2OF7:
				barcode = BarcodeFactory.create2of7(text);
				break;
			case BARCODE_3OF9:
				barcode = BarcodeFactory.create3of9(text, this.isDigitoControl());
				break;
			case BARCODE_BOOKLAND:
				barcode = BarcodeFactory.createBookland(text);
				break;
			case BARCODE_CODABAR:
				barcode = BarcodeFactory.createCodabar(text);
				break;
			case BARCODE_CODE128:
				barcode = BarcodeFactory.createCode128(text);
			break;
			case BARCODE_CODE128A:
				barcode = BarcodeFactory.createCode128A(text);
				break;
			case BARCODE_CODE128B:
				barcode = BarcodeFactory.createCode128B(text);
				break;
			case BARCODE_CODE128C:
				barcode = BarcodeFactory.createCode128C(text);
				break;
			case BARCODE_CODE39:
				barcode = BarcodeFactory.createCode39(text, this.isDigitoControl());
				break;
			case BARCODE_EAN128:
				barcode = BarcodeFactory.createEAN128(text);
				break;
			case BARCODE_EAN13:
				barcode = BarcodeFactory.createEAN13(text);
				break;
			case BARCODE_GTIN:
				barcode = BarcodeFactory.createGlobalTradeItemNumber(text);
				break;
			case BARCODE_INT2OF5:
				barcode = BarcodeFactory.createInt2of5(text, this.isDigitoControl());
				break;
			case BARCODE_MONARCH:
				barcode = BarcodeFactory.createMonarch(text);
				break;
			case BARCODE_NW7:
				barcode = BarcodeFactory.createNW7(text);
				break;
			case BARCODE_PDF417:
				barcode = BarcodeFactory.createPDF417(text);
				break;
			case BARCODE_SCC14:
				barcode = BarcodeFactory.createSCC14ShippingCode(text);
				break;
			case BARCODE_SHIPMENT_ID_NUM:
				barcode = BarcodeFactory.createShipmentIdentificationNumber(text);
				break;				
			case BARCODE_UCCEAN128_SSCC:
				// SSCC always uses application identifier "00", regardless of idAplicacion.
				barcode = new UCCEAN128Barcode("00", text, this.isDigitoControl());
				break;
			case BARCODE_STD2OF5:
				barcode = BarcodeFactory.createStd2of5(text, this.isDigitoControl());
				break;	
			case BARCODE_UCC_EAN128:
				// Application identifier comes from idAplicacion, set only by the four- or
				// seven-argument constructor or by setIdAplicacion.
				barcode = new UCCEAN128Barcode(getIdAplicacion(), text, this.isDigitoControl());
				break;
			case BARCODE_UPCA:
				barcode = BarcodeFactory.createUPCA(text);
				break;
			case BARCODE_USD3:
				barcode = BarcodeFactory.createUSD3(text, this.isDigitoControl());
				break;
			case BARCODE_USD4:
				barcode = BarcodeFactory.createUSD4(text);
				break;
			case BARCODE_USPS:
				barcode = BarcodeFactory.createUSPS(text);
				break;
				
			default:
				break;
			}
			// se pone una anchura personalizada de línea,
			if (getAnchura() > 0) {
				barcode.setBarWidth(getAnchura());
			}
			// se pone una altura personalizada de línea,
			if (getAltura() > 0) {
				barcode.setBarHeight(getAltura());
			}
			// si nos han suministrado una etiqueta, la dibujamos en el código de barras
			if (getEtiqueta() != null && !"".equals(getEtiqueta().trim())) {
				barcode.setLabel(getEtiqueta());
			}
			// si debemos de dibujar el valor del códio de barras, así lo indicamos.
			barcode.setDrawingText(isMostrarTexto());
		} catch (BarcodeException e) {
			// The encoded text is passed as a message argument so the failing value appears in the
			// exception.
			String[] atribs = { text };
			StringBuffer info = new StringBuffer("No se ha podido generar el código de barras. ");
			throw new ExcepcionFuncional(CODIGO_MENSAJE_EXCEPCION, atribs, ESTA_CLASE, "obtenerCodigoDeBarras()", e, info.toString());
		}
		return barcode;	
	}
	
	// Definición de getter y setters
	
	/**
	 * @param tipo
	 *            the tipo to set
	 */
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
	/**
	 * @return the tipo
	 */
	public int getTipo() {
		return tipo;
	}
	/**
	 * @param texto
	 *            the texto to set
	 */
	public void setTexto(Object texto) {
		this.texto = texto;
	}
	/**
	 * @return the texto
	 */
	public Object getTexto() {
		return texto;
	}
	/**
	 * @param idAplicacion
	 *            the idAplicacion to set
	 */
	public void setIdAplicacion(String idAplicacion) {
		this.idAplicacion = idAplicacion;
	}
	/**
	 * @return the idAplicacion
	 */
	public String getIdAplicacion() {
		return idAplicacion;
	}
	/**
	 * @param digitoControl
	 *            the digitoControl to set
	 */
	public void setDigitoControl(boolean digitoControl) {
		this.digitoControl = digitoControl;
	}
	/**
	 * @return the digitoControl
	 */
	public boolean isDigitoControl() {
		return digitoControl;
	}
	/**
	 * @param etiqueta
	 *            the etiqueta to set
	 */
	public void setEtiqueta(String etiqueta) {
		this.etiqueta = etiqueta;
	}
	/**
	 * @return the etiqueta
	 */
	public String getEtiqueta() {
		return etiqueta;
	}
	
	/**
	 * @param mostrarTexto
	 *            the mostrarTexto to set
	 */
	public void setMostrarTexto(boolean mostrarTexto) {
		this.mostrarTexto = mostrarTexto;
	}
	/**
	 * @return the mostrarTexto
	 */
	public boolean isMostrarTexto() {
		return mostrarTexto;
	}
	
	/**
	 * @param anchura
	 *            the anchura to set
	 */
	public void setAnchura(int anchura) {
		this.anchura = anchura;
	}
	/**
	 * @return the anchura
	 */
	public int getAnchura() {
		return anchura;
	}
	/**
	 * @param height
	 *            the altura to set
	 */
	public void seAltura(int height) {
		this.altura = height;
	}
	/**
	 * @return the altura
	 */
	public int getAltura() {
		return altura;
	}
	

}
