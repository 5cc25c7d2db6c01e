package ip2.comun.informes.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaInformes;
import ip2.comun.informes.accesobd.TOParamInformes;
import ip2.comun.informes.negocio.utilidades.GestorDelimiteds;
import ip2.comun.informes.negocio.utilidades.GestorPdfs;
import ip2.comun.informes.negocio.utilidades.GestorRtfs;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.http.UtilidadesHTTP;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Clase Controladora que permite la ejecución,
 * generación, visualización e impresión de informes.
 * Permite obtener informes en distintos formatos:
 * PDF, XLS, etc.
 */

public class ControladorInformes {

     /* Declaración de atributos estáticos de la clase
      * ============================================ */

     private static final String ESTA_CLASE = ControladorInformes.class.getName();

     /* Declaración de atributos de la clase
      * ================================== */

     /**
      * Datos paramétricos propios del servicio de informes
      * referentes al módulo o aplicación
      */
     private TOParamInformes datosParamInformes;

     /**
      * Traza de ejecución
      */
     private Traza traza = new Traza(ControladorInformes.class);


    /**
      * Constructor de la clase
      *
      * @throws ExcepcionTecnicaInformes Si ocurren errores en la ejecución del constructor
      */
     public ControladorInformes()
     throws ExcepcionTecnicaInformes {

            this.datosParamInformes = new TOParamInformes ();

     }


    /**
     * The map is turned into the "&name=value" string that the String overload appends as is. The
     * map is read through entrySet(), so it must not be null.
     */
    public String construirURLInforme(String nombreInforme,String formato,HashMap paramsEjecucionInforme,String nombreUsuario)throws ExcepcionTecnicaInformes
	{
    		return this.construirURLInforme(nombreInforme,formato,this.getParametrosEjecucionInforme(paramsEjecucionInforme),nombreUsuario);
     }

     /**
      * This delegates just like the four-argument overload, but it writes the report to a server
      * file named nombreFichInformeResultado.
      */
     public String construirURLInforme(String nombreInforme,String formato,HashMap paramsEjecucionInforme,String nombreFichInformeResultado,String nombreUsuario)throws ExcepcionTecnicaInformes
	{
    		return this.construirURLInforme(nombreInforme,formato,this.getParametrosEjecucionInforme(paramsEjecucionInforme),nombreFichInformeResultado,nombreUsuario);
    }

     /**
      * This takes the access key from the caller instead of the configured one. The result has no
      * desformat parameter.
      */
     public String construirURLInformeConClave(String clave,String nombreInforme,HashMap paramsEjecucionInforme,String nombreUsuario)throws ExcepcionTecnicaInformes
	{
    		return this.construirURLInformeConClave(clave,nombreInforme,this.getParametrosEjecucionInforme(paramsEjecucionInforme),nombreUsuario);
    }

     public String construirURLInformeConClave(String clave,String nombreInforme,HashMap paramsEjecucionInforme,String nombreFichInformeResultado,String nombreUsuario)throws ExcepcionTecnicaInformes
	{
    		return this.construirURLInformeConClave(clave,nombreInforme,this.getParametrosEjecucionInforme(paramsEjecucionInforme),nombreFichInformeResultado,nombreUsuario);
    }

     /**
      * Construye la URL con la que el servidor de informes muestra el informe
      * generado (en el aire)
      *
      * @param nombreInforme Solo el nombre del informe, sin extensión
      * @param formato Indica directamente mediante constantes el formato deseado
      * @param paramsEjecucionInforme
      * @param nombreUsuario
      *
      * @return String URL del informe a mostrar
     */
     public String construirURLInforme(String nombreInforme,String formato,
					String paramsEjecucionInforme,String nombreUsuario)
     throws ExcepcionTecnicaInformes {

    	 // Each piece after the key begins with its own "&". Only the common URL and the key go in
    	 // with nothing between them.
    	 StringBuffer   url = new StringBuffer ();

    	 //1º.- Concatenar los distintos parámetros de la URL:
         // url base común a todos los informes:
         // http://Name:Port/cgi-bin/getemb60r.exe
         // Parámetro clave:
         // ?P_AUTH_CODE=valor_clave_acceso
         // Parámetro con el nombre del informe:
         // &REPORT=nombre_informe.rdf
         // Parámetro con el tipo de informe:
         // &DESFORMAT=nombre_formato_informe
         // Parámetros con los valores de ejecución del informe (no obligatorios):
         // &nombre_parametro1=valor_parametro1&...
         // Parámetro que define si el informe se va a mostrar en local (en el
         // navegador web) o si se almacena en el servidor de informes y se permite
         // posteriormente descargarlo, para esto, se debe incluir un parámetro
         // con el nombre del fichero que tendrá el informe en el servidor.
         // &DESTYPE=nombre_tipo_destino
         // Parámetro para identificar el usuario de aplicación:
         // &P_USER=nombre_usuario

    	 //	Montar URL INFORME
         url.append (this.datosParamInformes.getUrlComun () );
         // The key is appended without encoding. It is masked with ocultarClave before any trace.
         url.append (this.datosParamInformes.getClave ());
    	 url.append (this.getParamNombreInforme(nombreInforme)); // nomInforme
    	 url.append (this.getParamFormato (formato) );           // tipo formato
    	 // This text is appended verbatim. It must already be in the encoded "&name=value" form
    	 // that getParametrosEjecucionInforme builds, or be empty.
    	 url.append (paramsEjecucionInforme);                    // parametros
         // "localfile" pairs with no desname: the report goes back in the response rather than to
         // a named file.
         url.append (this.getParamTipoDestino ("localfile"));    // nomFichTemporal de informe (en el aire)
         url.append (this.getParamNombreUsuario(nombreUsuario));

         // 2º.- Se valida la la URL antes de devolverla:
         try {
                validarUrl (url.toString ());
                // The key is replaced by "****" before logging, so the trace never shows it. An
                // empty key leaves the URL unchanged.
                traza.debug ("", "construirURLInforme() - en el aire"," URL -->"+ocultarClave(url.toString (), this.datosParamInformes.getClave ()));

         } catch (ExcepcionTecnicaInformes etInf) {
                  throw etInf;
         }
         return url.toString ();

    }



    /**
      * Construye la URL con la que se genera el informe en un fichero
      * del servidor de informes.
      *
      * @param nombreInforme Solo el nombre del informe, sin extensión
      * @param formato Indica directamente mediante constantes el formato deseado
      * @param paramsEjecucionInforme
      * @param nombreFichInformeResultado El path del informe generado
      * solo si se especifica un nombre de fichero en el parámetro DESNAME
      * @param nombreUsuario
      *
      * @return String URL del informe a generar
     */
   public String construirURLInforme(String nombreInforme,String formato,
					String paramsEjecucionInforme,
                    String nombreFichInformeResultado,String nombreUsuario)
   throws ExcepcionTecnicaInformes {


    	 StringBuffer   url = new StringBuffer ();

    	 //	Montar URL INFORME
         url.append (this.datosParamInformes.getUrlComun () );
         url.append (this.datosParamInformes.getClave ());
         url.append (this.getParamNombreInforme(nombreInforme));		// nomInforme
    	 url.append (this.getParamFormato(formato) );            		// tipo formato
    	 url.append (paramsEjecucionInforme);                    		// parametros
         // "file" is used together with the desname that is added last, so the server keeps the
         // output under that name.
         url.append (this.getParamTipoDestino ("file"));         		// devolver informe generado
         url.append (this.getParamNombreUsuario(nombreUsuario));
         // Only the file-destination variants add desname.
         url.append (this.getParamNombreInformeResultado(nombreFichInformeResultado));

         // 2º.- Se valida la URL antes de devolverla:
         try {
                validarUrl (url.toString ());
                traza.debug ("", "construirURLInforme() - a fichero"," URL -->"+ocultarClave(url.toString (), this.datosParamInformes.getClave ()));

         } catch (ExcepcionTecnicaInformes etInf) {
                  throw etInf;
         }
         return url.toString ();
    }


   public String construirURLInformeConClave (String clave, String nombreInforme,
           								  String paramsEjecucionInforme,String nombreUsuario)
   throws ExcepcionTecnicaInformes {


   	 StringBuffer   url = new StringBuffer ();

   	 //	Montar URL INFORME
             url.append (this.datosParamInformes.getUrlComun());
             // The caller's key is followed by "&" here. The configured key in the other variants
             // has no such separator.
             url.append (clave).append("&");
             url.append (this.getParamNombreInforme(nombreInforme));
   	 url.append (paramsEjecucionInforme);
             url.append (this.getParamTipoDestino("localfile"));
             url.append (this.getParamNombreUsuario(nombreUsuario));

             // 2º.- Se valida la la URL antes de devolverla:
         try {
                validarUrl (url.toString ());
                // The key masked in the trace is the one passed in, not the configured one.
                traza.debug ("", "construirURLInformeConClave() - en el aire"," URL -->"+ocultarClave(url.toString (), clave));

         } catch (ExcepcionTecnicaInformes etInf) {
                  throw etInf;
         }
         return url.toString ();

   }



    /**
      * Construye la URL con la que se genera el informe en un fichero
      * del servidor de informes, usando la clave que se le pasa.
      *
      * @param clave Parámetro con la clave de acceso al servidor de informes
      * @param nombreInforme Solo el nombre del informe, sin extensión
      * @param paramsEjecucionInforme
      * @param nombreFichInformeResultado El path del informe generado
      * solo si se especifica un nombre de fichero en el parámetro DESNAME
      * @param nombreUsuario
      *
      * @return String URL del informe a generar
     */
   public String construirURLInformeConClave (String clave, String nombreInforme,String paramsEjecucionInforme,
                    String nombreFichInformeResultado,String nombreUsuario)
   throws ExcepcionTecnicaInformes {


   	 StringBuffer   url = new StringBuffer ();

   	 //	Montar URL INFORME
         url.append (this.datosParamInformes.getUrlComun());
         url.append (clave).append("&");
         url.append (this.getParamNombreInforme(nombreInforme));		// nomInforme
         url.append (paramsEjecucionInforme);                    		// parametros
         url.append (this.getParamTipoDestino("file"));         		// devolver informe generado
         url.append (this.getParamNombreUsuario(nombreUsuario));
         url.append (this.getParamNombreInformeResultado(nombreFichInformeResultado));

         // 2º.- Se valida la la URL antes de devolverla:
         try {
                validarUrl (url.toString ());
                traza.debug ("", "construirURLInformeConClave() - a fichero"," URL -->"+ocultarClave(url.toString (), clave));

         } catch (ExcepcionTecnicaInformes etInf) {
                  throw etInf;
         }
         return url.toString ();
   }


 /**
 * Método encargado de crear un nombre único de un fichero
 * utilizando un sufijo constituido por un número aleatorio
 * y el día, hora, minuto y segundo en el que se solicita
 * la invocación del método, situado entre el nombre del
 * fichero y la extensión del mismo
 *
 * @param	nombreFichero  	Nombre del fichero para el que se quere crear
 * 							un nombre distinto a cualquier otro
 * @param 	extension 		String con la extensión del nombre del fichero
 *							a crear, Debe de tener el punto por delante
 *
 * @return 	String 			Nombre va compuesto de:
 *							directorio temporal + nombreFichero + '-' +
 *							numero aleatorio + '-' + día +
 *							hora + minuto + segundo + extensión.
*/
public String creaNombreUnicoFichero (String nombreFichero, String extension)
throws ExcepcionTecnicaInformes
{
//1º.- Declaración de variables:
  String nombre = "";
  String rutaTemp = null;	// ruta al directorio temporal
  String ahora = null;		// para obtener la fecha y hora actual
  String num = null;		// número aleatorio
  String numAleatorio = null;

//2º.- Se obtiene la hora actual y el número aleatorio:
  //el SimpleDateFormat devuelve la fecha actual en el formato
  //que le pasemos como parametro
  ahora 		= new SimpleDateFormat("ddHHmmss").format(new Date ());

  // The suffix only differs by this random part within a second. Example: 0.123456789 gives
  // "0.123456789" and keeps "123456789". Below 0.001, Double.toString uses forms like "1.0E-4",
  // which leave "0E-4".
  num 			= Double.toString (Math.random ());     // número aleatorio de tipo double
  numAleatorio 	= num.substring (num.indexOf(".")+1);    // (solo la parte decimal del número)


//3º.- Se obtiene la ruta al directorio temporal de ficheros por defecto
  rutaTemp = this.datosParamInformes.getDirTemporal();

//4º.- Se monta el nombre del fichero, partiendo del parámetro que se le pasa:
  nombre = new StringBuffer (rutaTemp).append ("/").append(nombreFichero)
           .append ("-").append(numAleatorio).append ("-").append(ahora)
           .append (extension).toString ();


  // This returns a full path such as "/tmp/listado-123456789-05140709.pdf" for "listado" and
  // ".pdf". No file is created.
  return nombre;

}//Fin creaNombreUnicoFichero



/**
 * Método que se encarga de fusionar todos los informes
 * que se le pasan en cada una de las URL, en  un único
 * fichero del mismo formato que el de los informes pasados.
 *
 * Para ello se necesita el nombre de los ficheros a
 * fusionar, que deberían de ser informes del mismo tipo,
 * conseguidos al ejecutar cada una de las URL de la lista
 * que se le pasa. El fichero resultante de la fusión se
 * guarda con un nombre único en el lugar donde se guardan
 * los ficheros temporales.
 *
 * @param	urlsInformes  Lista de URLs de Informes a fusionarse
 * @param	nombresFicheros  Nombres con los que se guardan para poder fusionar
 * @param	formato
 *
 * @return	String	Nombre del fichero resultado de fusionar los ficheros
 * 					pasados, con un nombre concreto y formato dado por el
 *					tercer parametro.
*/
public String fusionarInformes(String [] urlsInformes, String[] nombresFicheros,String formato)
throws ExcepcionTecnica	{

//1º.- Declaración de variables:
  String nombreFicheroFusion = null;

//2º.- Se recorre la lista de URL de informes y generar cada uno con
  //el formato que se le haya especificado en la URL correspondiente:
  this.ejecutarUrlsFusionInformes(urlsInformes);

//3º.- Se realiza el proceso de fusión:

  nombreFicheroFusion = this.fusionarInformesEjecutados(urlsInformes, nombresFicheros, formato);

  //4º.- Devolver el nombre del informe resultante de la fusión:
  return nombreFicheroFusion;

} //Fin fusionarInformes



   /**
 * Método que se encarga de generar los informes en el servidor de informes,
 * ejecutando cada una de las URL que se le pasan, de modo que se les pueda
 * fusionar más tarde.
 *
 * @param	urlsInformes  Lista de URLs de Informes a fusionarse
*/public void ejecutarUrlsFusionInformes(String [] urlsInformes)
throws ExcepcionTecnica	{

//1º.- Se recorre la lista de URL de informes y generar cada uno con
  //el formato que se le haya especificado en la URL correspondiente:
  try {
       // The URLs run one after another. The first failure stops the loop, and reports already
       // generated stay on the server. The merge never runs in that case.
       for (int i=0; i<urlsInformes.length; i++)
           ejecutarUrl(urlsInformes[i]);

  } catch (ExcepcionTecnicaInformes etInf) {
           throw etInf;
  }



}//Fin ejecutarUrlsFusionInformes



   /**
 * Método que se encarga de fusionar todos los informes
 * ya ejecutados, lo que significa que deben de estar
 * generados cuando se llame a este método.
 *
 * @param	nombresFicheros  Nombres con los que se guardan para poder fusionar
 * @param	formato
 *
 * @return	String	Nombre del fichero resultado de fusionar los ficheros
 * 					pasados, con un nombre concreto y formato dado por el
 *					segundo parametro.
*/
public String fusionarInformesEjecutados(String[] nombresFicheros,
                                         String formato)
throws ExcepcionTecnica	{

//1º.- Declaración de variables:
  StringBuffer nombreFicheroResultante = null;
  String numAleatorio = null; 	// número aleatorio
  String ahora = null;			// fecha actual

  //Obtención del nombre del fichero resultante de la fusión de ficheros
  nombreFicheroResultante = new StringBuffer(datosParamInformes.getDirTemporal());

  // This uses the same random-plus-ddHHmmss suffix as creaNombreUnicoFichero, so concurrent merges
  // get different names.
  numAleatorio = Double.toString (Math.random ());     // número aleatorio
  ahora = new SimpleDateFormat("ddHHmmss").format(new Date ());

  // This gives e.g. "<dirTemporal>/FusionInformes-123456789-05140709", with the extension added by
  // the matched format below.
  nombreFicheroResultante.append("/FusionInformes-")
                         .append(numAleatorio.substring(numAleatorio.indexOf(".")+1))
                         .append ("-").append(ahora);

  // The format is matched ignoring case. At most one branch matches. An unmatched format writes
  // nothing and returns the name without an extension. A null format throws NullPointerException.
  try {
         //2º.- Se realiza el proceso de concatenar todos los informes
         //según el formato indicado.

         if (formato.equalsIgnoreCase("rtf")){
              nombreFicheroResultante.append(".rtf");
              GestorRtfs.concatenarRtfs(nombresFicheros, nombreFicheroResultante.toString());
         }

         if (formato.equalsIgnoreCase("delimited")){
              // "delimited", SPREADSHEET and ENHANCEDSPREADSHEET all go through the delimited
              // concatenation and get ".xls".
              nombreFicheroResultante.append(".xls");
              GestorDelimiteds.concatenarDelimiteds(nombresFicheros, nombreFicheroResultante.toString());
         }

         if (formato.equalsIgnoreCase("pdf")){
              nombreFicheroResultante.append(".pdf");
              GestorPdfs.concatenarPdfs(nombresFicheros, nombreFicheroResultante.toString());
         }

         if (formato.equalsIgnoreCase("SPREADSHEET")){
              nombreFicheroResultante.append(".xls");
              GestorDelimiteds.concatenarDelimiteds(nombresFicheros, nombreFicheroResultante.toString());
         }

         if (formato.equalsIgnoreCase("ENHANCEDSPREADSHEET")){
              nombreFicheroResultante.append(".xls");
              GestorDelimiteds.concatenarDelimiteds(nombresFicheros, nombreFicheroResultante.toString());
         }

  } catch (ExcepcionTecnica et) {
           throw et;
  }


//3º.- Devolver el nombre del informe resultante de la fusión:
  return nombreFicheroResultante.toString();

} //fin fusionarInformesEjecutados



/**
 * The URL list is not read here. The merge works only on the file names, which must already exist.
 */
public String fusionarInformesEjecutados(String [] urlsInformes,
				String[] nombresFicheros, String formato)
		throws ExcepcionTecnica	{

	  //Se realiza el proceso de fusión:
	  return this.fusionarInformesEjecutados(nombresFicheros, formato);

	}




   /* Debe de ser privado
    * ===================
    */

    private void generarInforme(String urlInforme)
    throws ExcepcionTecnica {

            try {
        	   // ExcepcionTecnicaInformes leaves this method as its declared ExcepcionTecnica.
        	   this.ejecutarUrl (urlInforme);

            } catch (ExcepcionTecnicaInformes etInf) {
                     throw etInf;

            }
    }


   /**
	    * Comprueba que el formato de la URL sea completo y válido
	    *
	    * @param strUrl URL a validar
	    *
	    * @exception ExcepcionTecnicaInformes
	    */
   private static void validarUrl(String strUrl)
	 throws ExcepcionTecnicaInformes {

	      URL url = null;

	      // A null or empty URL is rejected with TEC.003 before parsing. This keeps TEC.002 for
	      // malformed text only.
	      if ( strUrl == null  ||  strUrl.compareTo ("") == 0 ) {
	    	  throw new ExcepcionTecnicaInformes (
	                   "FRACC.GIN.TEC.003",
	                   ControladorInformes.ESTA_CLASE,
	                   "ejecutarURL",
	                   "La URL está vacía o vale null");
	      }


	      try {
	              // Only the syntax is checked. No connection is opened.
	              url = new URL (strUrl);

	      } catch (MalformedURLException muEx) {
	              String[] args = { strUrl };
	              throw new ExcepcionTecnicaInformes (
	                       "FRACC.GIN.TEC.002",
	                        ControladorInformes.ESTA_CLASE,
	                        "validarUrl()",
	                        args,
	                        muEx,
	                        "La URL no es válida porque está mal formada");
	      }


   }// fin validarUrl()


	 /**
	    * Ejecuta la URL que se le pasa abriendo una conexión HTTP
	    * y obteniendo la respuesta.
	    *
	    * @param strUrl URL a ejecutar
	    *
	    * @exception ExcepcionTecnicaInformes
	    */
	   private static void ejecutarUrl(String strUrl)
	 throws ExcepcionTecnicaInformes {

	     HttpURLConnection conexionUrl = null;
	     URL url = null;
	     String mensajeRespuesta;
	     int    codigoRespuesta;


	     if ( strUrl == null  ||  strUrl.compareTo ("") == 0 ) {
	     	  throw new ExcepcionTecnicaInformes (
	                 	 "FRACC.GIN.TEC.003",
	                 	  ControladorInformes.ESTA_CLASE,
	                      "ejecutarURL",
	                      "La URL está vacía o vale null");
	     }

	     try {
	          url = new URL (strUrl);
	     } catch (MalformedURLException muEx) {
	              String[] atribs = { strUrl };

	              throw new ExcepcionTecnicaInformes (
	                              "FRACC.GIN.TEC.002",
	                              atribs,
	                              ControladorInformes.ESTA_CLASE,
	                      	  	  "ejecutarURL",
	                      	  	  muEx,
	                              "La URL no es válida porque está mal formada");
	     }

	     try {
	              // The cast assumes an http or https URL. Any other protocol makes the cast throw
	              // ClassCastException, which is not wrapped.
	              conexionUrl = (HttpURLConnection)(url.openConnection ());
	              // The defaults "" and -1 mean no response was read. The error below reports
	              // these values if reading fails.
	              mensajeRespuesta = "";
	              codigoRespuesta  = -1;

	     } catch (IOException ioEx) {
	              throw new ExcepcionTecnicaInformes (
	                              "FRACC.GIN.TEC.008",
	                              ControladorInformes.ESTA_CLASE,
	                              "ejecutarURL",
	                              ioEx,
	                              "No se pudo abrir la conexión");
	     }

	     try {
	              // The point of this request is the report generation on the server. The response
	              // body is not read.
	              conexionUrl.connect ();

	             mensajeRespuesta = conexionUrl.getResponseMessage ();
	            codigoRespuesta  = conexionUrl.getResponseCode ();

	     } catch (IOException ioEx) {
	              String[] atribs = { strUrl, String.valueOf (codigoRespuesta), mensajeRespuesta };

	             throw new ExcepcionTecnicaInformes (
	                         "FRACC.GIN.TEC.008",
	                         atribs,
	                         ControladorInformes.ESTA_CLASE,
	                         "ejecutarURL",
	                         ioEx,
	                         "Falló la obtención del mensaje o del código HTTP de respuesta");
	     } finally {
	              conexionUrl.disconnect ();
	     }

	     if (codigoRespuesta >= HttpURLConnection.HTTP_BAD_REQUEST) {
	              throw new ExcepcionTecnicaInformes (
	                         "FRACC.GIN.TEC.008",
	                         ControladorInformes.ESTA_CLASE,
	                         "ejecutarURL",
	                         "El servidor de informes respondió con el código HTTP "
	                         + codigoRespuesta + " " + mensajeRespuesta);
	     }

   }// fin ejecutarUrl()


   /**
    * Devuelve la URL con la clave de acceso oculta, para poder trazarla
    */
   private static String ocultarClave(String url, String clave) {
	     // Without this guard, replacing an empty string would insert "****" between every
	     // character of the URL.
	     if (clave == null || clave.length() == 0) {
	          return url;
	     }
	     // Every occurrence of the key text is masked, including any matching text in other
	     // parameters.
	     return url.replace(clave, "****");
   }



    /* Métodos
     * =======
     */

     /**
	  * Devuelve la parte de la URL que designa el formato de salida de los informes
	  *
	  * @param formato Devuelve la cadena completa con los parámetros del formato
	  *
	  *
	**/

  	 private String getParamFormato (String formato) {

 			// For example, "pdf" gives "&desformat=pdf&outputimageformat=gif", "rtf" gives
 			// "...=rtf&outputimageformat=bmp", and "delimited" gives only "&desformat=delimited".
 			StringBuffer paramFormato = new StringBuffer ("&");

 			paramFormato.append ("desformat").append ("=").append (UtilidadesHTTP.urlEncode(formato));

 			// These comparisons are case-sensitive, unlike the merge's. "PDF" gets bmp, and
 			// "DELIMITED" still gets outputimageformat.
 			if (formato.compareTo ("delimited") != 0) {
 				paramFormato.append ("&").append ("outputimageformat").append ("=");

 				if ( (formato.compareTo ("pdf")                 != 0) &&
 					(formato.compareTo ("SPREADSHEET")         != 0) &&
 					(formato.compareTo ("ENHANCEDSPREADSHEET") != 0) ) {

 					paramFormato.append ("bmp");

 				} else {
 							paramFormato.append ("gif");
 				}
 			}

 			return paramFormato.toString ();
 	}



   /**
	* Devuelve la parte de la URL que designa el tipo de destino de salida de los informes
	*
	* @param tipoDestino Devuelve la cadena completa con los parámetros del tipo destino
	*
	*/
    private String getParamTipoDestino (String tipoDestino) {

	     StringBuffer paramTipo = new StringBuffer ("&");

         // The value is not encoded. Callers here only pass the literals "file" and "localfile".
         paramTipo.append ("destype").append ("=").append (tipoDestino);

         return paramTipo.toString ();
	}



      /**
 	  * Devuelve la parte de la URL que designa el nombre del informe de salida de los informes
 	  *
 	  * @param nombreInforme Devuelve la cadena completa con los parámetros del nombre del informe
 	  *
 	  *
 	**/
   	private String getParamNombreInforme (String nombreInforme) {

		 StringBuffer paramNombreInforme = new StringBuffer ("");

		 // ".rdf" is added before encoding, so "ventas" becomes "&report=ventas.rdf".
		 paramNombreInforme.append ("&").append ("report").append ("=").append (UtilidadesHTTP.urlEncode(nombreInforme + ".rdf"));

		return paramNombreInforme.toString ();
	}


     /**
 	  * Devuelve la parte de la URL que designa el nombre del informe resultado de salida de los informes
 	  *
 	  * @param nomFichInformeResultado Devuelve la cadena completa con los parámetros del nombre del informe
 	  *
 	  *
 	**/
  	private String getParamNombreInformeResultado (String nomFichInformeResultado) {

		StringBuffer paramNombreInformeResult = new StringBuffer ("");

		// The result file name is encoded as one value, so path separators cannot break the query.
		paramNombreInformeResult.append ("&").append ("desname").append ("=")
								.append (UtilidadesHTTP.urlEncode(nomFichInformeResultado));

		return paramNombreInformeResult.toString ();
	 }



 /**
 	  * Devuelve la parte de la URL que designa el nombre del usuario
 	  *
 	  * @param usuario Devuelve la cadena completa con los parámetros del nombre del usuario
 	  *
 	  *
 	**/
   	private String getParamNombreUsuario (String usuario) {

		StringBuffer paramUsuario = new StringBuffer ("");

		paramUsuario.append ("&").append ("P_USER").append ("=").append (UtilidadesHTTP.urlEncode(usuario));

		return paramUsuario.toString ();
	}




	 /**
 	  * Devuelve la parte de la URL con los parámetros de ejecución del informe
 	  *
 	  * @param paramsEjecucionInforme HashMap que pasado como argumento a la función
 	  * devuelve una cadena con los argumentos en la forma: &param=valor&param2=valor2&...
 	  *
 	  *
 	**/
	private String getParametrosEjecucionInforme (HashMap paramsEjecucionInforme) {

			StringBuffer paramsUrl = new StringBuffer ("");

			// HashMap has no defined iteration order, so the order of parameters in the URL may
			// vary. An empty map gives "".
			Iterator it = paramsEjecucionInforme.entrySet().iterator();

			while (it.hasNext()) {

				Map.Entry entrada = (Map.Entry)it.next();

				// Keys pass through String.valueOf, so a null key becomes "null". Values must be
				// Strings, or the cast throws ClassCastException. For example, {P_ID="7"} gives
				// "&P_ID=7".
				paramsUrl.append ("&").append(UtilidadesHTTP.urlEncode(String.valueOf(entrada.getKey ()))).append ("=")
				.append (UtilidadesHTTP.urlEncode(((String) (paramsEjecucionInforme.get (entrada.getKey () ) ) ) ) );
			}

			return paramsUrl.toString();
	}



} ///Fin ControladorInformes
