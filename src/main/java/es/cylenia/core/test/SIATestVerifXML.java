/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package es.cylenia.core.test;

public class SIATestVerifXML {



}
