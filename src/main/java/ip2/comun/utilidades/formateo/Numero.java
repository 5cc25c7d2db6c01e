/*
 * Converts digit strings between storage form and a display form that uses ',' for decimals and
 * '.' for thousands. Amounts are stored with the last two digits as cents. formateaImporte turns
 * "123456" into "1.234,56". desformateaImporte reverses this, fills in missing decimals, and trims
 * leading zeros through quitaCerosIzqImporte. formateaNumero and desformateaNumero handle general
 * numbers with up to four decimals.
 */
package ip2.comun.utilidades.formateo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class Numero {
  /************************************************************/
  /* Nombre:     "quitaCerosIzq"                                  */
  /* Parámetros: "String cadena"                                  */
  /*             cadena     <- Cadena numérica de la que se quieren */
  /*                           eliminar ceros                    */
  /* Devuelve:   cadena con los ceros eliminados.                 */
  /*             Si cadena es null, se devuelve null.             */
  /*             Si cadena es no nula y con menos de 1 byte,      */
  /*             se devuelve un cadena vacía ("").                */
  /************************************************************/
  public static String quitaCerosIzq(String cadena) {
	if(cadena!=null) {
		int longitud=cadena.length();
		// Example: "007" gives "7", and an all-zero "0000" gives "0" instead of the "" returned by
		// quitaCharIzq.
		String cadenaDest = Cadena.quitaCharIzq(cadena,'0');
	    if(longitud>0 && cadenaDest.length()<=0)
	    	return "0";
	    else
	    	return cadenaDest;
	}
	else {
		return null;
	}
  }

  /************************************************************/
  /* Nombre:     "quitaCerosIzqImporte"                           */
  /* Parámetros: "String cadenaImporte"                           */
  /*             cadenaImporte <- Cadena de importe con 2         */
  /*                              decimales, sin puntos ni coma.  */
  /* Devuelve:   Importe sin ceros al principio, conservando al   */
  /*             menos los 3 últimos caracteres.                  */
  /*             Si cadenaImporte es null, se devuelve null.      */
  /************************************************************/
  public static String quitaCerosIzqImporte(String cadenaImporte) {
	String impDest = cadenaImporte;
	
	if(cadenaImporte!=null) {
		// Only the first length-3 characters are scanned, so the last three always stay: "000050"
		// gives "050" and "0001234" gives "1234".
		int longitud=cadenaImporte.length()-3;
	    for(int i=0; i<longitud; i++) {
		  if(cadenaImporte.charAt(i)=='0') {
			impDest=cadenaImporte.substring(i+1,cadenaImporte.length());
		  }
		  else {
			break;
		  }
		}
	    if(longitud>0 && impDest.length()<=0)
	    	return "0";
	    else
	    	return impDest;
	}
	else {
		return null;
	}
  }


  public static String formateaImporte(String cadenaImporte){
    String valor = null;
	if (cadenaImporte == null || cadenaImporte.equals(""))
		valor="";
	else {
		int longitud = cadenaImporte.length();

		if( longitud >= 3 ) {

			int longitudEntero = longitud - 2;
			String entero = "";
			// A '.' goes before each digit that starts a group of three counted from the right of
			// the integer part: for integer part "1234", the dot lands before position 1.
			for (int i = 0; i < longitudEntero; i++) {
			  if( (i != 0) && ((longitudEntero - i) % 3) == 0 )
				entero += ".";
			  entero += (String.valueOf (cadenaImporte.charAt (i)));
			}

			String decimal = cadenaImporte.substring(longitud-2, longitud);

			valor = entero + "," + decimal;
		}
		else if(longitud == 2) {
			valor = "0,"+cadenaImporte;
		}
		else {
			valor = "0,0"+cadenaImporte;
		}
	}
    return valor;
  }
	
  public static String desformateaImporte(String cadenaImporte) {
	cadenaImporte=(cadenaImporte==null ? null : Cadena.sustituirCadena(cadenaImporte,".",""));
	
	if(cadenaImporte==null || cadenaImporte.equals(""))
		return "";
	else {
		String value = cadenaImporte;
		// Missing decimals are filled with zeros: "12" gives "1200" and "1.234,5" gives "123450".
		// A leading comma gets a zero first, so ",5" gives "050".
		int posDec=cadenaImporte.indexOf(",");
		if(posDec==-1) {
			value=value + "00";
		}
		else {
			if(posDec==0) {
				value="0"+value;
				posDec++;
			}
			if(value.substring(posDec+1,value.length()).length()==1)
				value=Cadena.sustituirCadena(value,",","")+"0";
			else if(value.substring(posDec+1,value.length()).length()==0)
				value=Cadena.sustituirCadena(value,",","")+"00";
			else {
				value=Cadena.sustituirCadena(value,",","");
			}
		}
		value=quitaCerosIzqImporte(value);
		return value;
	}
  }

	public static String formateaNumero(String cadena) {
		String retorno = null;
		if(cadena == null || cadena.equals(""))
			return cadena;
		else {
			DecimalFormatSymbols unusualSymbols = new DecimalFormatSymbols();
			unusualSymbols.setDecimalSeparator(',');
			unusualSymbols.setGroupingSeparator('.');
			// Input is parsed with new Double, so it must use '.' as its decimal point, and text
			// that is not a number throws NumberFormatException. Groups of three are added and at
			// most four decimals kept: "1234567.891" gives "1.234.567,891".
			String pattern = "###,###,###.####";

			DecimalFormat formatter = new DecimalFormat(pattern,unusualSymbols);
      
			retorno = formatter.format(new Double(cadena));

			return retorno;
		}

	}
	
	public static String desformateaNumero(String cadena) {
		String decimal = null;
		if(cadena == null || cadena.equals(""))
			return cadena;
		else {
			// Every '.' before the comma counts as a thousands separator and is removed: "1.234,5"
			// gives "1234.5", and "1.5" gives "15".
			int sepMiles = cadena.indexOf(".");
			int sepDecimales = cadena.indexOf(",");

			String entero = "";
			if(sepDecimales != -1) {
				entero = cadena.substring(0, sepDecimales);
				decimal = cadena.substring(sepDecimales + 1);
			} else {
				entero = cadena;
			}

			while(entero.indexOf(".") != -1) {
				entero = entero.substring(0,entero.indexOf(".")) + entero.substring(entero.indexOf(".")+1);
			}

			if(decimal == null)
				return entero;
			else
				return    entero + "." + decimal;

		}
	}



}
