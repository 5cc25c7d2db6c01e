package es.cylenia.core.applet;

import java.beans.SimpleBeanInfo;

/**
 * <p>
 * Informaci&oacute;n de bean del applet de firma XMLDsig.
 * </p>
 *
 */
public class SIADigitalSignAppletXMLBeanInfo extends SimpleBeanInfo {
}
