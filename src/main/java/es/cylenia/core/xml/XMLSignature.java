/*
 * Empty placeholder class with only a no-argument constructor.
 */
package es.cylenia.core.xml;

public class XMLSignature{

	public XMLSignature () {
	}

}
