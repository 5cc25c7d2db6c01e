package es.cylenia.core.browser.utils;

import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;

/**
 *Factor&iacute;a para gesti&oacute;n de m&eacute;todos de acceso a sistema de archivos en applet de navegadores.
 */
public abstract class SIABrowserUtils {

    protected static final String SIACLASS = "SIABrowserUtils";

    /**
     *Retorna una instancia concreta para el navegador actual
     */
    public static SIABrowserUtils getDefault (int navegador) {
        Class instancia = null;
        try {
            if (navegador == CryptoInterface.SUN_IE)
                instancia = Class.forName("es.cylenia.core.browser.utils.SIABrowserUtilsSUN");
            else if (navegador == CryptoInterface.CHROME)
                instancia = Class.forName("es.cylenia.core.browser.utils.SIABrowserUtilsSUN");
            else if (navegador == CryptoInterface.SUN_MOZ_WIN)
                instancia = Class.forName("es.cylenia.core.browser.utils.SIABrowserUtilsSUN");
            
            else if (navegador == CryptoInterface.SUN_MOZ_LIN)
                instancia = Class.forName("es.cylenia.core.browser.utils.SIABrowserUtilsSUN");
            else if (navegador == CryptoInterface.MSJVM_IE) 
                instancia = Class.forName("es.cylenia.core.browser.utils.SIABrowserUtilsIE");
            else if (navegador == CryptoInterface.NES4)
                instancia = Class.forName("es.cylenia.core.browser.utils.SIABrowserUtilsN");
            if (null == instancia)
                return null;
            return (SIABrowserUtils) instancia.newInstance();
        } catch (InstantiationException ex) {
        } catch (IllegalAccessException ex) {
        } catch (ClassNotFoundException ex) {
        }
        return null;
    }

    /**
     *Escribe un texto en un archivo con la codificación indicada.
     *@param sFile Nombre del archivo. Se puede indicar una ruta completa
     *dependiendo de los privilegios del applet
     *@param text Texto a escribir
     *@param base64 Indica si el texto debe pasar a BASE64 antes de ser escrito
     */
    public abstract void writeToFile (String sFile, String text, boolean base64) throws SIAException;

    /**
     *Crea carpeta definida en una ruta conocida.
     *@param nombreRuta Nombre de la ruta completa de la carpeta a crear.
     *@param nombreCarpeta Nombre de la carpeta.
     */
  public abstract void createFolder(String nombreRuta,String nombreCarpeta ) throws SIAException;
    /**
     *Escribe un texto en un archivo en su codificación por defecto.
     *@param sFile Nombre del archivo. Se puede indicar una ruta completa
     *dependiendo de los privilegios del applet
     *@param text Texto a escribir
     */
    public abstract void writeToFile (String sFile, byte [] text) throws SIAException;


    /**
     *Lee un texto de un archivo con la codificación indicada.
     *@param sFile Nombre del archivo. Se puede indicar una ruta completa
     *dependiendo de los privilegios del applet
     *@param encoding Código de página de destino
     *@param unBase64 Indica si el texto está codificado en BASE64
     */
    public abstract String readFromFile (String sFile, String encoding, boolean unBase64) throws SIAException;

    /**
     *Lee un texto de un archivo en su codificación por defecto.
     *@param sFile Nombre del archivo. Se puede indicar una ruta completa
     *dependiendo de los privilegios del applet
     *@param unBase64 Indica si el texto está codificado en BASE64
     */
    public abstract byte[] readFromFile (String sFile, boolean unBase64) throws SIAException;


}
