/*
 * Helpers that reshape text: replacing substrings, padding, stripping leading characters,
 * collapsing spaces, folding accents for search text, dropping a URL parameter, and turning
 * strings into lists and back. Most of them build on sustituirCadena, which replaces every
 * occurrence and is reused for quote doubling and separator escaping. toList and fromList are a
 * pair. fromList doubles any separator inside an element before joining. toList hides doubled
 * separators behind the SEP marker, splits, then restores them. All methods are static and keep no
 * state besides SEP.
 */
package ip2.comun.utilidades.formateo;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.StringTokenizer;

public class Cadena {
	
   /**
    * Marker that toList puts in place of each doubled separator so that StringTokenizer does not
    * split there. Any text in the input equal to this marker comes back as a separator.
    */
   private static final String SEP = "NHSKIRHXCFZZZSQW1047";

   /************************************************************************/
   /* Nombre:     "sustituirCadena"                                        */
   /* Parámetros: "String cadena", "String valorAnt", "String valorNuevo"  */
   /*             cadena     <- Es la cadena en la que se sustituye el     */
   /*                           valorAnt por valorNuevo.                   */
   /*             valorAnt   <- Es el valor que se sustituye por valorNuevo*/
   /*             valorNuevo <- Es el valor que sustituye al valorAnt      */
   /* Descripci¢n: Sustituye el VAlor Anterior por el valor Nuevo en la    */
   /*              cadena indicada.                                        */
   /************************************************************************/

    public static String sustituirCadena(String cadena, String valorAnt, String valorNuevo) {
    	int index=0;

        String cadenaSustituida=cadena;

        // Only the first match is handled here; the rest of the string is handled by recursion, so
        // every non-overlapping match is replaced left to right and the new text is never
        // rescanned. Example: "a'b'c" with "'" to "''" gives "a''b''c". Needs a non-null cadena
        // and a non-empty valorAnt.
        index=cadena.indexOf(valorAnt);

        if (index != -1)
        {
            StringBuilder b = new StringBuilder("");
            b.append(cadena.substring(0,index)).append(valorNuevo).
            	append(sustituirCadena(cadena.substring(index+valorAnt.length()),valorAnt,valorNuevo));
            cadenaSustituida = b.toString();
        }
        return cadenaSustituida;
    }


  /***************************************************************************/
  /* Descripción: Igual que el método sustituirCadena.                       */
  /***************************************************************************/
  	public static String sustituirCaracter(String cadena, String valorAnt, String valorNuevo) {
  		return sustituirCadena(cadena, valorAnt, valorNuevo);
  	}

	/************************************************************************/
  /* Nombre:     "padString"                                              */
  /* Parámetros: "String cadena", "int longTot","char caracter",          */
  /*             "String direcc"                                          */
  /*             cadena     <- Es la cadena en la que se van a añadir     */
  /*                           caracteres al principio o al final         */
  /*             longTot    <- La longitud total que se quiere obtener    */
  /*             caracter   <- El caracter que se quiere añdir            */
  /*             direcc     <- La dirección, IZQ si se quiere añadir por  */
  /*                           la izquierda, cualquier otro valor para    */
  /*                           añadir por la derecha.                     */
  /* Descripción: Rellena los datos de la cadena con caracteres para      */
  /*              llegar a la cadena total que se ha indicado             */
  /************************************************************************/


  public static String padString(String cadena, int longTot, char caracter, String direcc) {
  	int i = 0;
  	StringBuilder pad = new StringBuilder("");
  	String resultado = null;
  	
  	// One pad character is added for each position short of longTot. Input already that long or
  	// longer is returned unchanged. Example: "7", 3, '0', "IZQ" gives "007".
  	for(i=(cadena == null ? 0 : cadena.length());i<longTot;i++) {
  		pad.append(caracter);
  	}
  	
  	resultado = pad.toString();
  	
  	// A null cadena returns only the padding, longTot characters long. Any direcc other than
  	// exactly "IZQ" pads on the right.
  	if(cadena != null) {
  		resultado = direcc.compareTo("IZQ") == 0? pad.append(cadena).toString(): pad.insert(0,cadena).toString();
	}
 	
 	return resultado;
  }

  /**
   * Each leading match moves the cut one place right, and the first other character stops the
   * loop. Example: "00120" with '0' gives "120", and "000" gives "".
   */
  public static String quitaCharIzq(String cadena, char caracter) {
	String cadenaDest = cadena;
	
	if(cadena!=null) {
	    for(int i=0; i<cadena.length(); i++) {
		  if(cadena.charAt(i)==caracter)
			cadenaDest=cadena.substring(i+1,cadena.length());
		  else {
			break;
		  }
		}
	    if(cadenaDest.length()==0)
	    	return "";
	}
	else {
		return null;
	}
	return cadenaDest;
  }



  public static String formatearOrganoGestor(String cadenaOG) {
	  String orgFmt = "";
	  String admin = "C";

	  // Codes of 11 or more characters, or 7 characters with 'A' at index 4, are split after the
	  // fourth character ("1234A56" gives "1234 A56"). Otherwise a leading "A" is set apart, and
	  // then the next two characters, then three, then the rest: "1234567" gives "12 345 67" and
	  // "A12345" gives "A 12 345".
	  if( cadenaOG.length() >= 11 || (cadenaOG.length()==7 && cadenaOG.substring(4,5).equals("A"))) {
		  orgFmt = cadenaOG.substring(0, 4) + " " +
		           cadenaOG.substring(4, cadenaOG.length());
		  return orgFmt;
	  }

	  //Si empieza por A
	  if(cadenaOG.substring(0, 1).equals("A")) {
		  admin="A";
		  orgFmt = orgFmt + cadenaOG.substring(0, 1) + " ";
		  cadenaOG = cadenaOG.substring(1, cadenaOG.length());
	  }

      if (cadenaOG.length()>0) {
          orgFmt = orgFmt + cadenaOG.substring(0, 2);
          cadenaOG = cadenaOG.substring(2, cadenaOG.length());
          if(cadenaOG.length()>0) {
              if(!"A".equals(admin) && cadenaOG.length() >= 3) {
                  orgFmt = orgFmt + " " + cadenaOG.substring(0, 3) + " " +
                           cadenaOG.substring(3, cadenaOG.length());
              }
              else {
            	  orgFmt = orgFmt + " " + cadenaOG.substring(0, cadenaOG.length());
              }
          }
      }

      return orgFmt;

	}



	/**
	 * Each character is lowercased before the check, so "Á" is folded as well. Only the five acute
	 * vowels are replaced; other letters pass through. Quotes are doubled and the result
	 * uppercased, so "Ángel's" gives "ANGEL''S". Null gives "".
	 */
	public static String formatearTextoBusqueda(String cadena) {
      String texto = "";
      String sinTilde = "";
      char letra;
     
      
      if(cadena != null) {
	      for(int i = 0; i < cadena.length(); i++) {
	          letra = cadena.substring(i, i+1).toLowerCase().charAt(0);
	
	          if("áéíóú".indexOf(letra, 0) >= 0) {
	              switch(letra) {
	                  case 'á':
	                      sinTilde = "a";
	                      break;
	                  case 'é':
	                      sinTilde = "e";
	                      break;
	                  case 'í':
	                      sinTilde = "i";
	                      break;
	                  case 'ó':
	                      sinTilde = "o";
	                      break;
	                  case 'ú':
	                      sinTilde = "u";
	                      break;
	              }
	              texto = texto + sinTilde;
	          }
	          else
	              texto += letra;
	      }
      }
      
      texto=sustituirCadena(texto,"'","''");
      texto=texto.toUpperCase();
      return texto;
  }



  public static String trim(String cadena) {
      String ret = cadena;
      String ch = null;
      // Input made only of whitespace becomes "" through String.trim, while null and "" come back
      // unchanged. Otherwise only ' ' is trimmed at both ends and inner runs of spaces are
      // collapsed: "  a   b " gives "a b".
      if( cadena != null && cadena.trim().equals("") ) {
          ret = cadena.trim();
          
      } else if (cadena!=null && !cadena.equals("")) {


        ch = ret.substring(0, 1);

        // These loops cannot run out of characters, because input holding no non-space character
        // was handled by the first branch.
        while (ch.compareTo(" ") == 0) {
          ret = ret.substring(1, ret.length());
          ch = ret.substring(0, 1);
        }

        ch = ret.substring(ret.length() - 1, ret.length());

        while (ch.compareTo(" ") == 0) {
          ret = ret.substring(0, ret.length() - 1);
          ch = ret.substring(ret.length() - 1, ret.length());
        }
        // Each pass removes one space from the first double space, so a run of n spaces takes n-1
        // passes.
        while (ret.indexOf("  ") != -1) {
        	ret=ret.substring(0,ret.indexOf("  "))+ret.substring(ret.indexOf("  ")+1,ret.length());
        }
      }
      return ret;
  }


  /**
   * Null becomes "", so callers always get a non-null, trimmed string.
   */
  public static final String formatearNulo(String cadena) {
    String cadenaFormateada = "";

    if (cadena != null) {
		cadenaFormateada = cadena.trim();
    }
    return cadenaFormateada;
  }
  
  
  
  public static String parsearSQL(String cadena) {
	  return SQL.parsearSQL(cadena);
  }
  
  
  
	/**
	 * Removes the first "&param=value" pair and keeps the parameters after it: "x?a=1&b=2&c=3"
	 * without "b" gives "x?a=1&c=3". A parameter right after '?' has no '&' before it and stays.
	 */
	public static String quitarParamUrl(String url, String param) {
		String urlNew = url;
		if (url != null && param != null) {
			String strParam = "&" + param + "=";
			int posParam = url.indexOf(strParam);
			if (posParam != -1) {
				String urlDesdeParam = url.substring(posParam + strParam.length(), url.length());
				urlNew = url.substring(0, posParam);
				// With no later '&', the removed parameter was the last one, and everything from
				// its '&' onward is dropped. Otherwise the text from that next '&' is appended,
				// keeping the '&'.
				int posAmp = urlDesdeParam.indexOf("&");
				if (posAmp != -1) {
					urlNew += urlDesdeParam.substring(posAmp, urlDesdeParam.length());
				}
			} 
		}
		return urlNew;
	}

  
  /**
   * Función que permite separar una cadena con los delimitadores y asignar cada una de las
   * partes a un elemento de una lista.
   *
   * @param cadena
   * 			cadena
   * @param delimitadores
   * 			delimitadores
   * @param mostrarDelimitadores
   * 			mostrarDelimitadores
   * @return la lista de elementos obtenidos
   */
  public static AbstractList dividirString(String cadena, String delimitadores, boolean mostrarDelimitadores) {
		AbstractList collRegistros = new ArrayList();

		// When mostrarDelimitadores is false, each token becomes one element and adjacent
		// delimiters add no empty element. When it is true, delimiters come back as tokens and the
		// loop consumes them, so with "," "a,b" gives [a, b] and a doubled delimiter joins its
		// neighbours: "a,,b" gives the single element "a,b".
		StringTokenizer stCadena = new StringTokenizer(cadena, delimitadores, mostrarDelimitadores);
		String valor = "";
		String campo2 = "";
		boolean saltar = false;

		while (stCadena.hasMoreTokens()) {
			String campo = "";
			// saltar is set when the look-ahead below already read the next field into valor, so
			// that field is reused instead of reading a new token.
			if (saltar) {
				campo = valor;
			} else {
				campo = stCadena.nextToken();
			}

			if (mostrarDelimitadores) {
				if (stCadena.hasMoreTokens())
					stCadena.nextToken();
				for (int i = 0; i < stCadena.countTokens(); i++) {
					if (stCadena.hasMoreTokens())
						valor = stCadena.nextToken();
					if (delimitadores.indexOf(valor) != -1) {
						if (stCadena.hasMoreTokens())
							campo2 = stCadena.nextToken();
						campo = campo + valor + campo2;
						saltar = false;
						if (stCadena.hasMoreTokens())
							stCadena.nextToken();
					} else {
						saltar = true;
						if (!stCadena.hasMoreTokens()) {
							collRegistros.add(campo);
							collRegistros.add(valor);
						}
						break;
					}
				}
				// Skips a field that the last-token case above has already added.
				if (!collRegistros.contains(campo))
					collRegistros.add(campo);
			} else {
				collRegistros.add(campo);
			}
		}

		return collRegistros;

	}
	

	public static final ArrayList<String> toList(String cadena, String separador) {
		String aux = null;
		String dobleSep = separador + separador;
		ArrayList<String> lista = new ArrayList<String>();
		
		// Example with ";": "a;;b;c" becomes "a" SEP "b;c", splits into two tokens, and gives
		// [a;b, c]. Null gives an empty list. StringTokenizer returns no empty tokens and treats
		// each character of separador as a delimiter.
		aux = sustituirCadena((cadena == null ? "" : cadena), dobleSep, SEP);
		StringTokenizer st = new StringTokenizer(aux, separador, false);
		String token = null;
		while (st.hasMoreTokens()) {
			token = st.nextToken();
			token = sustituirCadena(token, SEP, separador);
			lista.add(token);
		}
		
		return lista;
	}
	
	/**
	 * Inverse of toList: [a;b, c] with ";" gives "a;;b;c". A null or empty collection gives "".
	 */
	public static final String fromList(Collection<String> lista, String separador) {
		StringBuffer sb = new StringBuffer("");
		
		if (lista != null && !lista.isEmpty()) {
			for (String cadena : lista) {
				sb.append(Cadena.sustituirCadena(cadena, separador, separador + separador)).
					append(separador);
			}
			//Borramos el último separador.
			sb.delete(sb.length() - separador.length(), sb.length());
		}
		return sb.toString();
	}
	
	public static final boolean contieneCaracter(String cadena, String caracteres) {
		boolean resultado = false;
		
		if(cadena != null && caracteres != null) {
			char[] lista = caracteres.toCharArray();
			for(int i = 0; i < lista.length; i++) {
				if(cadena.indexOf(lista[i]) != -1) {
					return (resultado = true);
				}
			}
		}
		return resultado;
	}
	
	public static final String addBlancosDecha(String cadena, int longitudTotal) {
		return addCaracterDerecha(cadena, " ", longitudTotal);
	}
	
	/**
	 * caracter is appended once per missing position, so a longer caracter overshoots the length
	 * ("ab", "xy", 4 gives "abxyxy"). Null counts as "".
	 */
	public static final String addCaracterDerecha(String cadena, String caracter, int longitudTotal) {
		StringBuffer sb = null;
		int longitudCadena = 0;
		
		if (cadena == null) {
			sb = new StringBuffer("");
		} else {
			longitudCadena = cadena.length();
			sb = new StringBuffer(cadena);
		}
				
		for (int i = longitudCadena; i < longitudTotal; i++) {
			sb.append(caracter);
		}
		return sb.toString();
	}
	
	/**
	 * Same counting, but inserting at the front: "5", "0", 3 gives "005".
	 */
	public static final String addCaracterIzquierda(String cadena, String caracter, int longitudTotal) {
		StringBuffer sb = null;
		int longitudCadena = 0;
		
		if (cadena == null) {
			sb = new StringBuffer("");
		} else {
			longitudCadena = cadena.length();
			sb = new StringBuffer(cadena);
		}
				
		for (int i = longitudCadena; i < longitudTotal; i++) {
			sb.insert(0, caracter);
		}
		return sb.toString();
	}
}
