package es.cylenia.core.browser.utils;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

/**
 *Gestiona m&eacute;todos de acceso a sistema de archivos en navegadores con JVM de Netscape.
 */
public class SIABrowserUtilsN extends SIABrowserUtils {

  
    /**
     *Escribe un texto en un archivo con la codificación indicada.
     *@param sFile Nombre del archivo. Se puede indicar una ruta completa
     *dependiendo de los privilegios del applet
     *@param text Texto a escribir
     *@param base64 Indica si el texto debe pasar a BASE64 antes de ser escrito
     */
    public void writeToFile (String sFile, String text, boolean base64) throws SIAException {
        SIALogger.println (3, "writeToFile(String sFile, String text, boolean base64)");
		netscape.security.PrivilegeManager.enablePrivilege("UniversalFileAccess");     
        SIAUtils.writeToFile(sFile, text,base64);
    }
    
    public void writeToFile (String sFile, byte [] text) throws SIAException {
        SIALogger.println (3, "writeToFile(String sFile, String text, boolean base64)");
        netscape.security.PrivilegeManager.enablePrivilege("UniversalFileAccess");     
        SIAUtils.writeToFile(sFile, text);
    }

    public void createFolder (String nombreRuta, String nombreCarpeta) throws SIAException {

        netscape.security.PrivilegeManager.enablePrivilege("UniversalFileAccess");     
        SIAUtils.createFolder(nombreRuta, nombreCarpeta);
    }
    /**
     *Lee un texto de un archivo con la codificación indicada.
     *@param sFile Nombre del archivo. Se puede indicar una ruta completa
     *dependiendo de los privilegios del applet
     *@param encoding Código de página de destino
     *@param unBase64 Indica si el texto está codificado en BASE64
     */
    public final String readFromFile (String sFile, String encoding, boolean unBase64) throws SIAException {
        SIALogger.println (3, "");
        netscape.security.PrivilegeManager.enablePrivilege("UniversalFileAccess");
        return SIAUtils.readFromFile(sFile,encoding,unBase64);
    }

    /**
     *Lee un texto de un archivo en su codificación por defecto.
     *@param sFile Nombre del archivo. Se puede indicar una ruta completa
     *dependiendo de los privilegios del applet
     *@param unBase64 Indica si el texto está codificado en BASE64
     */
    public final byte[] readFromFile (String sFile, boolean unBase64) throws SIAException {
        SIALogger.println (3, "");
        netscape.security.PrivilegeManager.enablePrivilege("UniversalFileAccess");
        return SIAUtils.readFromFile(sFile,unBase64);
    }

}
