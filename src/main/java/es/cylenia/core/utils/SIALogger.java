/*
 * Process-wide static trace logger. Each public println overload takes a reporting class and
 * method from the stack of a newly built exception and passes them to the private println. That
 * method clamps the level, drops messages above the global levelLog and builds one line from the
 * thread suffix, an optional timestamp, fixed-width class and method columns and a level tag.
 * printTrace then sends the line to the console, the file or both. All settings are shared static
 * fields changed through setProperty, which locks the class object, the same lock that file writes
 * hold.
 */
package es.cylenia.core.utils;

import es.cylenia.core.exceptions.SIAException;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public final class SIALogger {
   
   // Flags para el modo debug
   private static final boolean debugConsole = false; // Modo Debug por Consola, privado para que se invoque directamente en el código
   /**
    * Only console output is cut: a longer line is shortened to this many characters and followed
    * by " ....". The file always receives the whole line.
    */
   private static final int MAX_LEN = 1024;
   
   // Propiedades de la clase
   public final static String P_LOG_FILE = "SIALogFile";
   public final static String P_LOG_LEVEL = "SIALogLevel";
   public final static String P_LOGS_TO_CONSOLE = "SIALogsToConsole";
   public final static String P_LOGS_TO_FILE = "SIALogsToFile";
   public final static String P_PRINT_DATE = "SIAPrintDate";
   
   // Niveles posibles
   public final static int LEV_NON = 0;
   public final static int LEV_ERR = 1;
   public final static int LEV_INF = 2;
   public final static int LEV_DEB = 3;
   
   // Descripcciones de los niveles
   private static final String LEV_NON_DESC = "NON"; // ninguno
   private static final String LEV_ERR_DESC = "ERR"; // error
   private static final String LEV_INF_DESC = "INF"; // informacion
   private static final String LEV_DEB_DESC = "DEB"; // debug
   
   // Nivel de traza global y reparto de las trazas por diferentes flujos
   private static int levelLog = LEV_DEB;
   /**
    * By default output goes to the console only, and setProperty can change this.
    */
   private static boolean toConsole= true;
   private static boolean toFile = false;
   private static boolean printDate = true;
   private static String logFileName = "SIASdk.log";
   
   private final static String SIACLASS = "SIALogger";
   private final static String LINE_SEP = "\n";
   /**
    * The class column keeps its rightmost characters through formatea. The method column is
    * shortened in the middle through recortaRellenaIzquierda.
    */
   private final static int ANCHO_CLASE = 30;
   private final static int ANCHO_METODO = 20;
   
   private SIALogger(){ }
   
   /* Establece el valor de las propiedades
    */
   public static synchronized void setProperty(String propDesc, String propValue){
      // A null name or value is ignored and all settings stay as they were.
      if ((propDesc==null)||(propValue==null)) return;
      // Any integer is accepted and non-numeric text leaves the level unchanged. For example, 0
      // lets only level-0 messages through, and a negative value silences everything because
      // clamped message levels are never below 0.
      if (SIALogger.P_LOG_LEVEL.equals(propDesc))
         try{levelLog = Integer.parseInt(propValue);}
         catch (NumberFormatException nfe){}
      else
      // booleanas, true para =1, false para =0, cualquier otra se ignora
      if (SIALogger.P_LOGS_TO_CONSOLE.equals(propDesc)){
         if ("1".equals(propValue)) toConsole = true;
         else if ("0".equals(propValue)) toConsole = false;
      }
      else
      if (propDesc.equals(SIALogger.P_LOGS_TO_FILE)){
	      // Turning the file on also turns the console off, while "0" leaves the console
	      // untouched. To log to both, set SIALogsToConsole to "1" after this property.
	      if ("1".equals(propValue)){
	         toFile = true;
	         toConsole = false;
	      }
	      else if ("0".equals(propValue)){
	         toFile = false;
	      }
      }
      else
      if (SIALogger.P_PRINT_DATE.equals(propDesc)){
         if ("1".equals(propValue)) printDate = true;
         else if ("0".equals(propValue)) printDate = false;
      }
      else
      if (SIALogger.P_LOG_FILE.equals(propDesc)){
      	// printTrace synchronizes on the class while writing, so this change waits for any write
      	// in progress.
      	logFileName = propValue;
      }
   }
   
   /** Skeleton para SIAException */
   public static void println(int level, SIAException ex){
      String clase = "Clase no identificada";
   	String metodo = "método no identificado";
   	try{
   	   // Stack element 1 is reported as the calling class and method. If the lookup throws
   	   // IOException, the placeholder names above are kept.
   	   int indiceClase = 1;
   		IOException epila = new IOException();
   		ElementosDePila elems[] = ElementosDePila.getElementosPila(epila);
   		clase = elems[indiceClase].getClassName();
   		metodo = elems[indiceClase].getMethodName();
   	} catch(IOException ioE){}
      
      if (null != ex){
         println(clase, metodo, level, "Excepción en el método. Código: '" + ex.getErrorCode() + "'. Descripción: '" + ex.getDescription() + "'.");
         // The stored stack of the SIAException is logged only when the global level is debug, and
         // at the same level as the header line.
         if (levelLog >= LEV_DEB)
            println(clase, metodo, level, "Pila de la excepción: '" + ex.getStack());
      }
   }
   
   /** Skeleton para Exception */
   public static void println(int level, Exception ex){
   	String clase = "Clase no identificada";
   	String metodo = "método no identificado";
   	try{
   		int indiceClase = 1;
   		Exception epila = new Exception();
   		ElementosDePila elems[] = ElementosDePila.getElementosPila(epila);
   		clase = elems[indiceClase].getClassName();
   		metodo = elems[indiceClase].getMethodName();
   	} catch(IOException ioE){}

      if (null != ex){
         // A null or empty message falls back to the exception's toString.
         if ((null != ex.getMessage()) && (0 < ex.getMessage().length()))
            println(clase, metodo, level, "Excepción de tipo " + ex.getClass().getName() + " - mensaje: " + ex.getMessage());
         else
            println(clase, metodo, level, "Excepción sin mensaje. Información disponible: " + ex.toString());
         if (levelLog >= LEV_DEB){
            println(clase, metodo, level, "Pila de la excepción capturada:");
            // If masVersion14 returns true, the frames go through the internal println as
            // StackTraceElement[] and are printed one per line with no prefix. Otherwise
            // printStackTrace writes them to standard error, outside the console and file routing.
            if (SIAUtils.masVersion14()) println(clase, metodo, level, ex.getStackTrace());
            else ex.printStackTrace();
         }
      }
   }

   /** Skeleton para String */
   public static void println(int level, String msg){
   	String clase = "Clase no identificada";
   	String metodo = "método no identificado";
   	try{
   		int indiceClase = 1;
   		IOException epila = new IOException();
   		ElementosDePila elems[] = ElementosDePila.getElementosPila(epila);
   		clase = elems[indiceClase].getClassName();
   		metodo = elems[indiceClase].getMethodName();
   	} catch(IOException ioE){}
    
   	println(clase, metodo, level, msg);
   }
   
   public static void println(int level, String msg, String idt){
   	String clase = "Clase no identificada";
   	String metodo = "método no identificado";
   	try{
   	   int indiceClase = 1;
   		IOException epila = new IOException();
   		ElementosDePila elems[] = ElementosDePila.getElementosPila(epila);
   		clase = elems[indiceClase].getClassName();
   		metodo = elems[indiceClase].getMethodName();
   	} catch(IOException ioE){}
    
   	// The string built here is "[T" + idt + "]" followed by msg. For example, idt "7" and msg "ok"
   	// give "[T7]ok".
   	String msgT = "[T" + idt + "]".concat(msg);
   	println(clase, metodo, level, msgT);
   }


    /** Llamada para Strings, con posibilidad de configurar indice de pila */
    public static void println(int level, String msg, int indicePila){
    	String clase = "Clase no identificada";
    	String metodo = "método no identificado";
    	try{
    	    // The caller chooses the stack index, and each higher index names a frame one step
    	    // further up from the caller.
    	    int indiceClase = indicePila;
    		IOException epila = new IOException();
    		ElementosDePila elems[] = ElementosDePila.getElementosPila(epila);
    		clase = elems[indiceClase].getClassName();
    		metodo = elems[indiceClase].getMethodName();
    	} catch(IOException ioE){}
      
    	println(clase, metodo, level, msg);
    }

   /**********************************************************************/
   /** Metodo de impresion de las trazas finales (interno). Recibe la clase y el metodo y
     * esta llamada la ejecuta solo cuya "level" sea menor o igual que "levelLog", el nivel del log */
   private static void println(String logClass, 
                               String metodo,
                               int level, 
                               Object msg){               
      
      // Out-of-range levels are clamped before filtering. With levelLog at 2, a level of -1
      // becomes 1 and is printed, while a level of 9 becomes 3 and is dropped.
      int levelMsg = -1;
      String levelDesc = "";
      // Acotamos los esteremos
      if (level<0) levelMsg = LEV_ERR;
      else
      if (level>LEV_DEB) levelMsg = LEV_DEB;
      else
      levelMsg = level;
      // Imprimimos siempre y cuando levelMsg sea menor o igual a 'levelLog'
      if (levelMsg <= levelLog){
         switch(levelMsg){
            case LEV_NON : levelDesc = LEV_NON_DESC; break;
            case LEV_ERR : levelDesc = LEV_ERR_DESC; break;
            case LEV_INF : levelDesc = LEV_INF_DESC; break;
            case LEV_DEB : levelDesc = LEV_DEB_DESC; break;
            default      : levelDesc = LEV_INF_DESC;
         }
		   // Obtenemos el identificador del hilo(thread)
		   String hilo=Thread.currentThread().getName();
		   // Only the last five characters of the thread name are kept. "main" stays as it is, and
		   // "Thread-12" becomes "ad-12".
		   if (hilo.length()>5) hilo = hilo.substring(hilo.length()-5);
         if (printDate){
            Date miDate = null;
            GregorianCalendar oCalendario = null;
            // A new formatter is built on every call, so concurrent callers never share a
            // SimpleDateFormat instance.
            DateFormat sal= new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS");
            oCalendario = new GregorianCalendar();
            miDate = oCalendario.getTime();
            String ahora = sal.format(miDate);
            // A typical line has the form "main [dd/MM/yyyy HH:mm:ss.SSS] [class] [method] [INF]
            // text", with the class padded or cut to 30 characters and the method to 20. A stack
            // array is printed frame by frame with no prefix.
            if (msg instanceof String)
                printTrace(hilo + " " + "[" + ahora + "] [" + formatea(logClass, ANCHO_CLASE, ' ') +
                           "] [" + recortaRellenaIzquierda(metodo, ANCHO_METODO, ' ') +
                           "] [" + levelDesc + "] " + msg);
            else
            if (SIAUtils.masVersion14() && msg instanceof StackTraceElement[])
               printTrace((StackTraceElement[])msg);
         }
         else{
            // This builds the same layout without the timestamp.
            if (msg instanceof String)
                printTrace(hilo + " " + "[" + formatea(logClass, ANCHO_CLASE, ' ') +
                           "] [" + recortaRellenaIzquierda(metodo, ANCHO_METODO, ' ') +
                           "] [" + levelDesc + "] " + msg);
            else
            if (SIAUtils.masVersion14() && msg instanceof StackTraceElement[])
               printTrace((StackTraceElement[])msg);
         }
      }
   }

   private static void printTrace(String str){
      // The System.out lock keeps this line from interleaving with other writers that lock
      // System.out in this class. A null string is printed as "null".
      if (toConsole){
         synchronized (System.out){
            if ((str==null) || (str.length()<=MAX_LEN)) System.out.println(str);
            else System.out.println(str.substring(0,MAX_LEN)+" ....");
         }
      }
      if (toFile){
         // The file write holds the class lock, which setProperty also holds, so the file name
         // cannot change in the middle of a write.
         try{  synchronized(SIALogger.class){
                  SIAUtils.writeToFile(logFileName, str+LINE_SEP, false, true);
               }
         }
         catch (SIAException siae){
            // If the write fails, the error and the lost line go to standard output even when
            // console logging is off.
            synchronized (System.out){
               System.out.println("["+new Date().toString()+"] ["+SIALogger.SIACLASS+"] [println] Exception: " + siae.getMessage());
               System.out.println("["+new Date().toString()+"] ["+SIALogger.SIACLASS+"] [println] " + str);
            }
         }
      }
   }
   
   private static void printTrace(StackTraceElement[] str){
      if (null != str){
      	if (toConsole){
            synchronized (System.out){
               // The whole trace is printed while the lock is held, so its frames stay together in
               // the output.
               for (int i=0; i<str.length; i++)
                  System.out.println(str[i].toString());
            }
      	}
      	if (toFile){
      		try{
               synchronized (SIALogger.class){
            	   // Each frame is a separate writeToFile call, and all of them are made under one
            	   // lock. If one call fails, the loop stops and the fallback below prints the
            	   // whole trace.
            	   for (int i=0; i<str.length; i++)
         	      	SIAUtils.writeToFile(logFileName, str[i].toString() + LINE_SEP, false, true);
               }
      		} catch (SIAException siae) {
               synchronized (System.out){
               	System.out.println("["+new Date().toString()+"] ["+SIALogger.SIACLASS+"] [println] Exception: " + siae.getMessage());
               	// Each frame is printed on its own line.
               	for (int i=0; i<str.length; i++)
               	   System.out.println("["+new Date().toString()+"] ["+SIALogger.SIACLASS+"] [println] " + str[i].toString());
               }
      		}
      	}
      }
   }
   
   /** Devuelve el nivel de log (configurado en System.getProperty("SIALogLevel") */
   public static int getLevel(){
      int _levelLog = LEV_NON;
      // This reads the system property and does not read levelLog, so setProperty has no effect on
      // it. An absent or non-numeric property makes parseInt throw NumberFormatException, and the
      // method then returns LEV_NON.
      try{_levelLog = Integer.parseInt(System.getProperty(SIALogger.P_LOG_LEVEL));}
      catch (NumberFormatException nfe){}
      return _levelLog;
   }
   
   /** Formatea para caber en 'longitud' caracteres, truncando por el centro si hace falta */
   public static String recortaRellenaIzquierda(String fuente, int longitud, char caracterRelleno){
      // A null or empty source, or a width below 1, gives an empty string.
      if ((null == fuente) || (1 > longitud) || (0 == fuente.length()))
         return "";
      else if (fuente.length()>longitud){
         StringBuffer temp = new StringBuffer(longitud);
         // When the width is under 6, a longer source is returned whole and uncut.
         if (longitud < 6) return fuente; // para q cupla el truncado
         // This keeps longitud/2-3 leading characters, then "...", then the last longitud/2
         // characters. For a width of 20 and a 25-character name, that is 7 + 3 + 10 = 20
         // characters.
         temp.append(fuente.substring(0,(longitud/2)-3));
         temp.append("...").append(fuente.substring(fuente.length()-(longitud/2)));
         return temp.toString();
      }else
         return SIAUtils.padLeft(fuente, longitud, caracterRelleno);
   }
    
   /** Devuelve una cadena rellenada a la izquierda con caracteres 'caracterRelleno' o truncada por la izquierda de tamaño 'longitud'
     * Formateo las clases de modo que pierdo primero la parte izquierda */
   public static String formatea(String fuente, int longitud, char caracterRelleno){
      if (fuente==null) return "";
      // A source longer than the width keeps its end. With a width of 30, a 40-character class
      // name becomes ".." followed by its last 28 characters.
      if (fuente.length() <= longitud)
         return SIAUtils.padLeft(fuente, longitud, caracterRelleno);
      else{
         StringBuffer temp = new StringBuffer(longitud);
         temp.append(".." + fuente.substring(fuente.length()-longitud+2) );
         return temp.toString();
      }
   }

   /** Mensaje de traza desde una clase */
   public static void iniMetodo(){
   	// The stack index 2 is one frame deeper than the default, which steps past iniMetodo itself so
   	// its caller is reported. The message is logged at debug level.
   	println(LEV_DEB, "Inicio de método", LEV_INF);
   }

   /** Mensaje de traza final de metodo desde una clase */
   public static void finMetodo()
   {
   	// As in iniMetodo, index 2 makes the trace name the caller of finMetodo.
   	println(LEV_DEB, "Final de método", LEV_INF);
   }

}
