package ip2.comun.utilidades.formateo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Fecha {

  /************************************************************/
  /* Nombre:     "formatearFecha"                                 */
  /* Parámetros: "String fecha"                                   */
  /*             fecha <- Es la fecha en formato aaaammdd         */
  /* Descripción: Se obtiene la fecha formateada como dd/mm/aaaa  */
  /************************************************************/
	public static String formatearFecha(String fecha){
	  // Splits aaaammdd by position, and everything from index 6 becomes the day. Input shorter
	  // than 6 characters is returned unchanged; null gives "".
	  StringBuffer fechaFmt = new StringBuffer();

	  if (fecha != null) {
		  try {
			  String anyo = fecha.substring(0, 4);
			  String mes = fecha.substring(4, 6);
			  String dia = fecha.substring(6, fecha.length());

			  fechaFmt.append(dia).append("/").append(mes).append("/").append(anyo);
		  } catch(Exception ex) {
			  fechaFmt = new StringBuffer(fecha);
		  }
	  }

	  return fechaFmt.toString();
  }


  /************************************************************/
  /* Nombre:     "desformatearFecha"                              */
  /* Parámetros: "String fecha"                                   */
  /*             fecha <- Es la fecha formateada como dd/mm/aaaa  */
  /* Descripción: Se obtiene la fecha formateada como aaaammdd   */
  /************************************************************/
  public static String desformatearFecha(String fecha) {
	// Reorders dd/mm/aaaa around its first two slashes. Parts are not zero-padded, so a one-digit
	// day or month gives a shorter result. Input with no slash is returned unchanged; null gives
	// "".
	String fechaDfmt = "";

	if (fecha != null) {
		int fin = fecha.indexOf("/");
		String fechaOriginal = fecha;

		// Si no esta en el formato definido se devuelve la fecha pasada.
		if (fin != -1) {
			try {
				String dia = fecha.substring(0, fin);
				fecha = fecha.substring(fin + 1, fecha.length());
				fin = fecha.indexOf("/");

				String mes = fecha.substring(0, fin);
				String anyo = fecha.substring(fin + 1, fecha.length());

				fechaDfmt = anyo + mes + dia;
			} catch (Exception ex) {
				fechaDfmt = fechaOriginal;
			}
		} else {
			fechaDfmt = fecha;
		}
	}
	return fechaDfmt;
  }

  /************************************************************/
  /* Nombre:     "formatearFecha"                                 */
  /* Parámetros: "Date fecha"                                     */
  /*             fecha <- Es la fecha a formatear                 */
  /* Descripción: Se obtiene la fecha formateada como dd/mm/aaaa  */
  /************************************************************/
  public static String formatearFecha(Date fecha) {

		// A new SimpleDateFormat is built on each call because instances are not thread-safe. It
		// uses the default time zone and throws on a null Date.
		SimpleDateFormat formateaFecha =
			new SimpleDateFormat("dd/MM/yyyy");

		return formateaFecha.format(fecha);

  }

  /************************************************************/
  /* Nombre:     "desformatearFecha"                              */
  /* Parámetros: "Date fecha"                                     */
  /*             fecha <- Es la fecha a formatear                 */
  /* Descripción: Se obtiene la fecha formateada como aaaammdd    */
  /************************************************************/
  public static String desformatearFecha(Date fecha) {

		// Uses the same per-call formatter and gives the aaaammdd form that formatearFecha(String)
		// reads.
		SimpleDateFormat formateaFecha =
			new SimpleDateFormat("yyyyMMdd");

		return formateaFecha.format(fecha);

  }


  /************************************************************/
  /* Nombre:     "formatearFechaInversa"                          */
  /* Parámetros: "String cadenaFecha"                             */
  /*             cadenaFecha <- Es la fecha en formato ddmmaaaa   */
  /* Descripción: Se obtiene la fecha formateada como dd/mm/aaaa  */
  /************************************************************/

  public static String formatearFechaInversa(String cadenaFecha) {
  	

	// Splits ddmmaaaa by position, and the year is everything from index 4. Input shorter than 4
	// characters is returned unchanged; null gives "".
	String fechaFmt = "";

      if (cadenaFecha != null) {
          try {
              String dia = cadenaFecha.substring(0, 2);
              String mes = cadenaFecha.substring(2, 4);
              String anyo = cadenaFecha.substring(4, cadenaFecha.length());

              fechaFmt = dia + "/" + mes + "/" + anyo;
          } catch (Exception ex) {
              fechaFmt = cadenaFecha;
          }
      }

      return fechaFmt;
  }
  

  /************************************************************/
  /* Nombre:     "desformatearFechaInversa"                       */
  /* Parámetros: "String cadenaFecha"                             */
  /*             cadenaFecha <- Es la fecha formateada como       */
  /*                            dd/mm/aaaa                        */
  /* Descripción: Se obtiene la fecha formateada como ddmmaaaa    */
  /************************************************************/
  public static String desformatearFechaInversa(String cadenaFecha) {
      // Reorders dd/mm/aaaa into ddmmaaaa around the first two slashes, without zero-padding.
      // Input with no slash is returned unchanged.
      String fechaDfmt = "";

      if (cadenaFecha != null) {
          int fin = cadenaFecha.indexOf("/");
          String cadenaOriginal = cadenaFecha;

          // Si no esta en el formato definido se devuelve la cadena pasada.
          if (fin != -1) {
              try {
                  String dia = cadenaFecha.substring(0, fin);
                  cadenaFecha = cadenaFecha.substring(fin + 1, cadenaFecha.length());
                  fin = cadenaFecha.indexOf("/");

                  String mes = cadenaFecha.substring(0, fin);
                  String anyo = cadenaFecha.substring(fin + 1, cadenaFecha.length());

                  fechaDfmt = dia + mes + anyo;
              } catch (Exception ex) {
                  fechaDfmt = cadenaOriginal;
              }
          } else {
              fechaDfmt = cadenaFecha;
          }
      }

      return fechaDfmt;
  }
  


  /************************************************************/
  /* Nombre:     "formatearFechaHora"                             */
  /* Parámetros: "String fecha"                                   */
  /*             fecha <- Es la fecha en formato aaaammddhhmmss   */
  /* Descripción: Se obtiene la fecha formateada como             */
  /*              dd/mm/aaaa hh:mm:ss                             */
  /************************************************************/
	public static String formatearFechaHora(String fecha){
	  // Needs the 14 characters of aaaammddhhmmss. Characters past 14 are ignored, and shorter
	  // input is returned unchanged.
	  StringBuffer fechaFmt = new StringBuffer();

	  if (fecha != null) {
		  try {
			  String anyo = fecha.substring(0, 4);
			  String mes = fecha.substring(4, 6);
			  String dia = fecha.substring(6, 8);
			  String horas = fecha.substring(8,  10);
			  String minutos = fecha.substring(10, 12);
			  String segundos = fecha.substring(12, 14);

			  fechaFmt.append(dia).append("/").append(mes).append("/").append(anyo).
				append(" ").append(horas).append(":").append(minutos).append(":").append(segundos);
		  } catch(Exception ex) {
			  fechaFmt = new StringBuffer(fecha);
		  }
	  }

	  return fechaFmt.toString();
  }


  /************************************************************/
  /* Nombre:     "desformatearFechaHora"                          */
  /* Parámetros: "String fecha"                                   */
  /*             fecha <- Es la fecha formateada como             */
  /*                      dd/mm/aaaa [hh:mm:ss]                   */
  /* Descripción: Se obtiene la fecha formateada como aaaammdd    */
  /*              hhmmss                                          */
  /************************************************************/
  public static String desformatearFechaHora(String fecha) {
    // On any parse failure the original input is returned, not a partial result.
    StringBuffer fechaDfmt = new StringBuffer();
    
    String aux = fecha;

	if (aux != null) {
		int fin = aux.indexOf("/");

		// Si no esta en el formato definido se devuelve la fecha pasada.
		if (fin != -1) {
			try {
				String dia = aux.substring(0, fin);
				aux = aux.substring(fin + 1, aux.length());
				fin = aux.indexOf("/");

				String mes = aux.substring(0, fin);
				aux = aux.substring(fin + 1, aux.length());

				// The year is the first four characters after the second slash, so any text after
				// it is read only as a time.
				fechaDfmt.append(aux.substring(0,4)).append(mes).append(dia);
				
				// "aaaa hh:mm:ss" leaves 13 characters here, so a time is parsed only when more
				// than 8 remain. The colons are dropped, and the seconds are everything after the
				// second colon.
				if (aux.length() > 8) { //Si hay hora
					fin = aux.indexOf(" ");
		
					aux = aux.substring(fin + 1, aux.length());
					fin = aux.indexOf(":");
					
					fechaDfmt.append(aux.substring(0, fin));
					aux = aux.substring(fin + 1, aux.length());
					
					fin = aux.indexOf(":");
					fechaDfmt.append(aux.substring(0, fin));
					fechaDfmt.append(aux.substring(fin + 1));
				}

			} catch (Exception ex) {
				fechaDfmt = new StringBuffer(fecha);
			}
		} else {
			fechaDfmt = new StringBuffer(fecha);
		}
	}
	return fechaDfmt.toString();
  }

  /************************************************************/
  /* Nombre:     "formatearFechaHora"                             */
  /* Parámetros: "Date fecha"                                     */
  /*             fecha <- Es la fecha a formatear                 */
  /* Descripción: Se obtiene la fecha formateada como             */
  /*              dd/mm/aaaa hh:mm:ss                             */
  /************************************************************/
  public static String formatearFechaHora(Date fecha) {

		SimpleDateFormat formateaFecha =
			new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

		// HH is the 24-hour clock, so afternoon hours read 13 to 23.
		return formateaFecha.format(fecha);

  }

  /************************************************************/
  /* Nombre:     "desformatearFechaHora"                          */
  /* Parámetros: "Date fecha"                                     */
  /*             fecha <- Es la fecha a formatear                 */
  /* Descripción: Se obtiene la fecha formateada como             */
  /*              aaaammddhhmmss                                  */
  /************************************************************/
  public static String desformatearFechaHora(Date fecha) {

		SimpleDateFormat formateaFecha =
			new SimpleDateFormat("yyyyMMddHHmmss");

		// The output matches the aaaammddhhmmss input of formatearFechaHora(String).
		return formateaFecha.format(fecha);

  }
	
}
