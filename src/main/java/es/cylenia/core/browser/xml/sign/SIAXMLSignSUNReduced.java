/*
 * Created by SIAXMLSignReduced.getDefault for the Sun code; its constructor only writes a log
 * line.
 */
package es.cylenia.core.browser.xml.sign;

import es.cylenia.core.utils.SIALogger;

public class SIAXMLSignSUNReduced extends SIAXMLSignReduced {


    public SIAXMLSignSUNReduced() {
        SIALogger.println(3, "Contructor de SIAXMLSignSUNReduced");
    }
}
