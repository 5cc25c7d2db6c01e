/*
 * Converts between Date values and text using two formatters fixed at construction, one for a date
 * pattern and one for a date-time pattern, each with the default or a given locale. Parsing picks
 * the formatter by the length of the input, and formatting picks it by a flag. A third path reads
 * compact digit strings in year-month-day order and writes them out in the display patterns.
 * Failures in any of these steps come back as null rather than as exceptions.
 */
package ip2.comun.utilidades.formateo.vista;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormateadorFechas {
	private final static String FORMATO_FECHA = "dd/MM/yyyy";
	private final static String FORMATO_FECHA_INTERNO = "yyyyMMdd";
	private final static String FORMATO_FECHA_HORA = "dd/MM/yyyy HH:mm:ss";
	private final static String FORMATO_FECHA_HORA_INTERNO = "yyyyMMddHHmmss";
	
	//Cadenas de formateo de fecha
  	private final String formatoFecha;
	private final String formatoFechaHora;
  
	//Formateadores
  	private final SimpleDateFormat sdfFecha;
	private final SimpleDateFormat sdfFechaHora;
  
	public FormateadorFechas() {      
	  	//Asignamos las cadenas de formateo por defecto
	  	formatoFecha = FORMATO_FECHA;
	  	formatoFechaHora = FORMATO_FECHA_HORA;
	  	//Inicializamos los formateadores
		sdfFecha = new SimpleDateFormat(formatoFecha);
		sdfFechaHora = new SimpleDateFormat(formatoFechaHora);
  	}
  
	public FormateadorFechas(Locale locale) {		
	  	//Asignamos las cadenas de formateo por defecto
	  	formatoFecha = FORMATO_FECHA;
	  	formatoFechaHora = FORMATO_FECHA_HORA;
	  	//Inicializamos los formateadores
	    sdfFecha = new SimpleDateFormat(formatoFecha, locale);
	    sdfFechaHora = new SimpleDateFormat(formatoFechaHora, locale);
  	}   
  
	public FormateadorFechas(String formatoFecha, String formatoFechaHora) {
	  	//Asignamos los valores de las cadenas de formateo
	  	this.formatoFecha = formatoFecha;
	  	this.formatoFechaHora = formatoFechaHora;
		//Inicializamos los formateadores
	  	sdfFecha = new SimpleDateFormat(formatoFecha);
	  	sdfFechaHora = new SimpleDateFormat(formatoFechaHora);
	}
	
    public FormateadorFechas(String formatoFecha, String formatoFechaHora, Locale locale) {
	  	//Asignamos los valores de las cadenas de formateo
	  	this.formatoFecha = formatoFecha;
    	this.formatoFechaHora = formatoFechaHora;
    	//Inicializamos los formateadores
	  	sdfFecha = new SimpleDateFormat(formatoFecha, locale);
		sdfFechaHora = new SimpleDateFormat(formatoFechaHora, locale);
  	}
  
	/**
	 * The trimmed length chooses the pattern. The date pattern produces exactly 10 characters, so
	 * anything longer goes to the date-time formatter. The untrimmed text is what gets parsed. A
	 * null argument or unparseable text is caught and gives null.
	 */
	public Date parsearFecha(String fecha) {
	  	Date fechaFormateada;
	  	try {
	  		if(fecha.trim().length() > 10) 
	  			fechaFormateada = new Date(sdfFechaHora.parse(fecha).getTime());
	  		else
	  			fechaFormateada = new Date(sdfFecha.parse(fecha).getTime());  
	  	} catch (Exception ex){
	  		fechaFormateada = null;
	  	}
	  	return fechaFormateada;
	}
  
	/**
	 * A null date makes the formatter throw; that is caught and returned as null.
	 */
	public String formatearFecha(Date fecha, boolean fechaHora) {
	  	String fechaFormateada;
	  	try {
	  		if(fechaHora)
	  			fechaFormateada = sdfFechaHora.format(fecha);
	  		else
	  			fechaFormateada = sdfFecha.format(fecha);
	  	} catch (Exception ex){
	  		fechaFormateada = null;
	  	}
	  	return fechaFormateada;
	}

	
	/**
	 * Input is in the compact form. More than 8 characters selects the 14-digit date-time pattern;
	 * otherwise the 8-digit date pattern is used. The parsed value is then written with this
	 * instance's date or date-time formatter, as the flag says. Null or malformed input gives
	 * null.
	 */
	public String formatearFecha(String cadena, boolean fechaHora) {
	  	String fechaFormateada;
	  	try {
	  		SimpleDateFormat sdf = new SimpleDateFormat(cadena.length() > 8 ? FORMATO_FECHA_HORA_INTERNO : FORMATO_FECHA_INTERNO);
	  		if(fechaHora)
    			fechaFormateada = sdfFechaHora.format(sdf.parse(cadena));
    		else
    			fechaFormateada = sdfFecha.format(sdf.parse(cadena));
	  	} catch (Exception ex){
	  		fechaFormateada = null;
	  	}
	  	return fechaFormateada;
	}
    
    public static Timestamp obtenerFechaActual() {
    	return new Timestamp(System.currentTimeMillis());
    }
}
