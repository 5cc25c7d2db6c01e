/*
 * Empty subclass of SIAXMLSign that declares no members of its own.
 */
package es.cylenia.core.browser.xml.sign;

public class SIAXMLSignIEReduced extends SIAXMLSign {

}
