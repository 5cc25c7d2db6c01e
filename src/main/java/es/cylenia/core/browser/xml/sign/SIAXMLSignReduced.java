/*
 * Same selection as SIAXMLSign.getDefault, but for the reduced signing classes, keyed on the
 * inherited navegador code. The Sun code loads SIAXMLSignSUNReduced and the Microsoft code loads
 * SIAXMLSignIEReduced. Any other code returns null after logging at level 1. Every caught
 * exception is also logged and gives null, so a null result means either an unknown browser or a
 * failed load.
 */
package es.cylenia.core.browser.xml.sign;

import es.cylenia.core.browser.common.SIACryptoApiLoader;
import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.utils.SIALogger;

import java.applet.Applet;

public abstract class SIAXMLSignReduced extends SIACryptoApiLoader {

    public static SIAXMLSignReduced getDefault(Applet ap) {

        Class instancia = null;
        try {
            if (navegador == CryptoInterface.SUN_IE) {
                SIALogger.println(2, "Navegador con JVM de SUN");
                instancia = Class.forName("es.cylenia.core.browser.xml.sign.SIAXMLSignSUNReduced");
            }else
            if (navegador == CryptoInterface.MSJVM_IE) {
                SIALogger.println(2, "Navegador con JVM de Microsoft");
                instancia = Class.forName("es.cylenia.core.browser.xml.sign.SIAXMLSignIEReduced");
            }else{
                SIALogger.println(1, "Navegador no reconocido...");
                return null;
            }
            // instancia is set in both branches that reach this line, and newInstance runs the
            // public constructor, so for the Sun code SIAXMLSignSUNReduced logs its creation.
            return (SIAXMLSignReduced) instancia.newInstance();
        } catch (ClassNotFoundException ex) {
            SIALogger.println(1, "ERROR: Clase no encontrada: " + ex.getMessage());
        } catch (InstantiationException ex) {
            SIALogger.println(1, "ERROR: Fallo en la 'instanciación': " + ex.getMessage());
        } catch (IllegalAccessException ex) {
            SIALogger.println(1, "ERROR: Acceso ilegal a la clase: " + ex.getMessage());
        }catch(Exception e){
            SIALogger.println(1, "ERROR: Excepción inesperada, "+e.getMessage());
        }
        return null;
    }
}
