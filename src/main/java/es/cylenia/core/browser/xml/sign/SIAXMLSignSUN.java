/*
 * Sun JVM variant created by SIAXMLSign.getDefault; it declares no members.
 */
package es.cylenia.core.browser.xml.sign;

public class SIAXMLSignSUN extends SIAXMLSign {

    


}
