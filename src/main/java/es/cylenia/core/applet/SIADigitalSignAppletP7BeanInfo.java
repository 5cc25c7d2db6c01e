package es.cylenia.core.applet;

import java.beans.SimpleBeanInfo;

/**
 * <p>
 * Informaci&oacute;n de bean del applet de firma PKCS#7/CMS.
 * </p>
 *
 */
public final class SIADigitalSignAppletP7BeanInfo extends SimpleBeanInfo {

	/**
	 * Constructor privado.
	 */
	private SIADigitalSignAppletP7BeanInfo() {
		super();
	}
}
