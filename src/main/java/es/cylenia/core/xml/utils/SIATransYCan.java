package es.cylenia.core.xml.utils;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Manejador de Namespace.
 */
public class SIATransYCan extends DefaultHandler {

}
