/*
 * Microsoft JVM variant created by SIAXMLSign.getDefault; it declares no members.
 */
package es.cylenia.core.browser.xml.sign;

public class SIAXMLSignIE extends SIAXMLSign {

}
