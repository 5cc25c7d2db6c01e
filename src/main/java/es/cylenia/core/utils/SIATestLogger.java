package es.cylenia.core.utils;

import es.cylenia.core.exceptions.SIAException;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * File-only variant of SIALogger, with no console switch. Its defaults and format differ: level
 * LEV_ERR, wider columns, no milliseconds, and its own level labels.
 */
public final class SIATestLogger {
   
   private static final int MAX_LEN = 1024;
   
   // Propiedades de la clase
   public final static String P_LOG_FILE = "SIALogFile";
   public final static String P_LOG_LEVEL = "SIALogLevel";
   
   // Niveles posibles
   public final static int LEV_NON = 0;
   public final static int LEV_ERR = 1;
   public final static int LEV_INF = 2;
   public final static int LEV_DEB = 3;
   
   // Descripcciones de los niveles
   private static final String LEV_NON_DESC = "NON"; // ninguno
   /**
    * These labels are written into each line as they stand.
    */
   private static final String LEV_ERR_DESC = "Nivel2"; // error
   private static final String LEV_INF_DESC = "Nivel1"; // informacion
   private static final String LEV_DEB_DESC = "Nive0"; // debug
   
   // Nivel de traza global y reparto de las trazas por diferentes flujos
   private static int levelLog = LEV_ERR;
   private static boolean printDate = true;
   private static String logFileName = "SIASdk.log";
   
   private final static String SIACLASS = "SIALogger";
   private final static String LINE_SEP = "\n";
   private final static int ANCHO_CLASE = 40;
   private final static int ANCHO_METODO = 30;
   
   private SIATestLogger(){ }
   
   /* Establece el valor de las propiedades
    */
   public static synchronized void setProperty(String propDesc, String propValue){
      if ((propDesc==null)||(propValue==null)) return;
      if (SIATestLogger.P_LOG_LEVEL.equals(propDesc))
         try{levelLog = Integer.parseInt(propValue);}
         catch (NumberFormatException nfe){}
      else
      if (SIALogger.P_PRINT_DATE.equals(propDesc)){
         if ("1".equals(propValue)) printDate = true;
         else if ("0".equals(propValue)) printDate = false;
      }
      else
      if (SIALogger.P_LOG_FILE.equals(propDesc)){
      	logFileName = propValue;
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


    /** Llamada para Strings, con posibilidad de configurar indice de pila */
    public static void println(int level, String msg, int indicePila){
    	String clase = "Clase no identificada";
    	String metodo = "método no identificado";
    	try{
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
           
         if (printDate){
            Date miDate = null;
            GregorianCalendar oCalendario = null;
            DateFormat sal= new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            oCalendario = new GregorianCalendar();
            miDate = oCalendario.getTime();
            String ahora = sal.format(miDate);
            if (msg instanceof String)
                printTrace("["+ahora + "] [" + SIALogger.recortaRellenaIzquierda(logClass, ANCHO_CLASE, ' ') +
                           "] [" + SIALogger.recortaRellenaIzquierda(metodo, ANCHO_METODO, ' ') +
                           "] [" + levelDesc + "] " + msg);
            else
            if ((SIAUtils.masVersion14()) && (msg instanceof StackTraceElement[]))
               printTrace((StackTraceElement[])msg);
         }
         else{
            if (msg instanceof String)
                printTrace("[" + SIALogger.recortaRellenaIzquierda(logClass, ANCHO_CLASE, ' ') +
                           "] [" + SIALogger.recortaRellenaIzquierda(metodo, ANCHO_METODO, ' ') +
                           "] [" + levelDesc + "] " + msg);
            else
            if ((SIAUtils.masVersion14()) && (msg instanceof StackTraceElement[]))
               printTrace((StackTraceElement[])msg);
         }
      }
   }

   private static void printTrace(String str){
      // Every trace goes to the file. The lock is the class object.
      try{  synchronized(SIATestLogger.class){
               SIAUtils.writeToFile(logFileName, str+LINE_SEP, false, true);
            }
      }
      catch (SIAException siae){
         synchronized (System.out){
            System.out.println("["+new Date().toString()+"] ["+SIACLASS+"] [println] Exception: " + siae.getMessage());
            System.out.println("["+new Date().toString()+"] ["+SIACLASS+"] [println] " + str);
         }
      }
   }
   
   private static void printTrace(StackTraceElement[] str){
      // A null array writes nothing.
      if (null != str)
      	try{
            synchronized (SIATestLogger.class){
         	   for (int i=0; i<str.length; i++)
      	      	SIAUtils.writeToFile(logFileName, str[i].toString() + LINE_SEP, false, true);
            }
   		} catch (SIAException siae) {
            synchronized (System.out){
            	System.out.println("["+new Date().toString()+"] ["+SIACLASS+"] [println] Exception: " + siae.getMessage());
            	// Each frame is printed on its own line.
            	for (int i=0; i<str.length; i++)
            	   System.out.println("["+new Date().toString()+"] ["+SIACLASS+"] [println] " + str[i].toString());
            }
   		}
   }
   
   /** Devuelve el nivel de log (configurado en System.getProperty("SIALogLevel") */
   public static int getLevel(){
      int _levelLog = LEV_NON;
      // This reads the system property named by SIALogger's key, not this class's levelLog.
      try{_levelLog = Integer.parseInt(System.getProperty(SIALogger.P_LOG_LEVEL));}
      catch (NumberFormatException nfe){}
      return _levelLog;
   }
   
   /** Formatea para caber en 'longitud' caracteres, truncando por el centro si hace falta */
   public static String recortaRellenaIzquierda(String fuente, int longitud, char caracterRelleno){
      if ((null == fuente) || (1 > longitud) || (0 == fuente.length()))
         return "";
      else if (fuente.length()>longitud){
         StringBuffer temp = new StringBuffer(longitud);
         if (longitud < 6) return fuente; // para q cupla el truncado
         temp.append(fuente.substring(0,(longitud/2)-3));
         temp.append("...").append(fuente.substring(fuente.length()-(longitud/2)));
         return temp.toString();
      }else
         return SIAUtils.padLeft(fuente, longitud, caracterRelleno);
   }

   /** Mensaje de traza desde una clase */
   public static void iniMetodo(){
   	// The call goes through SIALogger, so SIALogger's level and outputs apply, not this class's.
   	// Index 2 is the caller of iniMetodo.
   	SIALogger.println(LEV_DEB, "Inicio de método", LEV_INF);
   }

   /** Mensaje de traza final de metodo desde una clase */
   public static void finMetodo()
   {
   	SIALogger.println(LEV_DEB, "Final de método", LEV_INF);
   }

}
