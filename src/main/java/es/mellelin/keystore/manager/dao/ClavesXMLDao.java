package es.mellelin.keystore.manager.dao;

import es.mellelin.keystore.manager.xmlbean.ClavesXMLBean;

/**
 * Grabación de la configuración de claves leída del XML.
 */
public interface ClavesXMLDao {

	void saveConfig(ClavesXMLBean claves);
}
