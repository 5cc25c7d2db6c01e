/*
 * Parses and formats numbers and money amounts for a locale chosen at construction, Spanish of
 * Spain by default. A second locale with the EURO variant is used only for currency output. The
 * text overloads convert plain decimal strings to BigDecimal and delegate to the Number overloads.
 * Null or empty input formats to an empty string and parses to null. Each call builds a fresh
 * NumberFormat, so no formatter state is kept between calls.
 */
package ip2.comun.utilidades.formateo.vista;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

public class FormateadorNumeros {
	//Numero de decimales para importes
	private static final int NUM_DECIMALES_IMPORTE= 2;

	//Locale de formateo
  	private final Locale idioma;
  	private final Locale moneda;
  	
  	public FormateadorNumeros() {		
	  	//Inicializamos los locales
	    idioma = new Locale("es", "ES");
	    moneda = new Locale("es", "ES" , "EURO");
  	}
	
  	public FormateadorNumeros(String lenguaje, String pais) {		
	  	//Inicializamos los locales
	    idioma = new Locale(lenguaje, pais);
	    moneda = new Locale(lenguaje, pais ,"EURO");
  	}	

  	/**
  	 * The whole string must be consumed: the parse position has to end at the string's length,
  	 * otherwise the result is null. With the default locale, "1.234,5" parses fully to 1234.5,
  	 * while "12abc" stops after two characters and yields null.
  	 */
  	public Number parsearNumero(String cadena) {
  	  	Number n;
		if(cadena != null && !cadena.equals("")) {
	  	    NumberFormat nf = NumberFormat.getInstance(idioma);
		  	nf.setParseIntegerOnly(false);
		  	ParsePosition p = new ParsePosition(0);
		  	n = nf.parse(cadena, p);
		  	return ((p.getIndex() == cadena.length()) ? n : null);
		} else {
			n = null;
		}
  	  	return n;
	}

    public Number parsearImporte(String cadenaImporte) {
    	return parsearNumero(cadenaImporte);
    }
  
  	public String formatearNumero(Number numero, boolean marcarMiles) {
  	  	String numeroFormateado;
    	if(numero!=null) {
    		int index = numero.toString().indexOf(".");
    		// The maximum fraction digits is the length from the point to the end, counting the
    		// point itself. For "3.25" the point is at 1 and the length is 4, so up to 3 digits
    		// are allowed. Text without a point gives 0.
    		index= (index==-1)?0:(numero.toString().length()-(index));
    		NumberFormat nf = NumberFormat.getInstance(idioma);
    		nf.setGroupingUsed(marcarMiles);
    		nf.setMaximumFractionDigits(index);
   	  		numeroFormateado = nf.format(numero);
    	} else {
    		numeroFormateado = "";
    	}
  	  	return numeroFormateado;
	}
	  
    public String formatearNumero(String cadena, boolean marcarMiles) {
      	String numeroFormateado;
      	if(cadena!=null && !cadena.equals("")) {
      		// The text must be in plain decimal notation with a dot. Anything else makes the
      		// BigDecimal constructor throw NumberFormatException, which is not caught here.
      		BigDecimal numero = new BigDecimal(cadena);
      		numeroFormateado = formatearNumero(numero, marcarMiles);
      	} else {
      		numeroFormateado = "";
        }
      	return numeroFormateado;
    }	
  
  	public String formatearImporte(Number importe, boolean euros ) {
  	  	String importeFormateado;
  		NumberFormat formateadorMoneda;
    	if(importe!=null) {
    		// When euros is true, the currency formatter of the EURO-variant locale is used.
    		// Otherwise the plain locale formatter is pinned to exactly two decimals.
    		if(euros) {
    			formateadorMoneda = NumberFormat.getCurrencyInstance(moneda);
    	  		importeFormateado = formateadorMoneda.format(importe);
    		} else {
    			NumberFormat nf = NumberFormat.getInstance(idioma);
    			((DecimalFormat)nf).setMinimumFractionDigits(NUM_DECIMALES_IMPORTE);
    			((DecimalFormat)nf).setMaximumFractionDigits(NUM_DECIMALES_IMPORTE);
    	  		importeFormateado = nf.format(importe);    			
    		}
    	} else {
    		importeFormateado = "";
    	}
  	  	return importeFormateado;
	}
	  
    public String formatearImporte(String cadena, boolean euros) {
      	String importeFormateado;
      	if(cadena!=null && !cadena.equals("")) {
      		BigDecimal importe = new BigDecimal(cadena);
      		importeFormateado = formatearImporte(importe, euros);
      	} else {
      		importeFormateado = "";
        }
      	return importeFormateado;
    }	
    
  	public String formatearNumero(Number numero, boolean marcarMiles, int numDecimales, boolean truncar) {
  	  	String numeroFormateado;
  	  	int decimal=0;
    	if(numero!=null) {
    		int index = numero.toString().indexOf(".");
    		// Here the count excludes the point, so "1.23456" gives 5. That count is kept only
    		// when it exceeds numDecimales and truncar is false. Otherwise exactly numDecimales
    		// digits are shown, and the formatter rounds the excess rather than cutting it. With
    		// numDecimales 2, "1.23456" prints 1,23456 when truncar is false and 1,23 when it is
    		// true.
    		index= (index==-1)?0:(numero.toString().length()-(index)-1);
    		if(((index>numDecimales) & (!truncar)))
    			decimal = index;
    		else
    			decimal = numDecimales;
    		NumberFormat nf = NumberFormat.getInstance(idioma);
    		nf.setGroupingUsed(marcarMiles);
    		nf.setMinimumFractionDigits(decimal);
    		nf.setMaximumFractionDigits(decimal);
   	  		numeroFormateado = nf.format(numero);
    	} else {
    		numeroFormateado = "";
    	}
  	  	return numeroFormateado;
	}
	  
    public String formatearNumero(String cadena, boolean marcarMiles, int numDecimales, boolean truncar) {
      	String numeroFormateado;
      	if(cadena!=null && !cadena.equals("")) {
      		BigDecimal numero = new BigDecimal(cadena);
      		numeroFormateado = formatearNumero(numero, marcarMiles, numDecimales, truncar);
      	} else {
      		numeroFormateado = "";
        }
      	return numeroFormateado;
    }	
    
}
