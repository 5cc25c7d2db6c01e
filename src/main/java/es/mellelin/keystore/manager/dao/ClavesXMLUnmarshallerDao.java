package es.mellelin.keystore.manager.dao;

import es.mellelin.keystore.manager.xmlbean.ClavesXMLBean;

import java.io.File;

import javax.xml.bind.JAXBException;

/**
 * Lectura del fichero XML de claves.
 */
public interface ClavesXMLUnmarshallerDao {

	ClavesXMLBean unmarshal(File fichero) throws JAXBException;
}
