/*
 * Parses a claves XML file into a ClavesXMLBean with JAXB.
 */
package es.mellelin.keystore.manager.dao.impl;

import es.mellelin.keystore.manager.dao.ClavesXMLUnmarshallerDao;
import es.mellelin.keystore.manager.xmlbean.ClavesXMLBean;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Lee el fichero &lt;claves&gt; con JAXB.
 */
public class ClavesXMLUnmarshallerDaoImpl implements ClavesXMLUnmarshallerDao {

	/**
	 * Built once per instance and shared by every unmarshal call.
	 */
	private final JAXBContext contexto;

	private ClavesXMLUnmarshallerDaoImpl() throws JAXBException {
		contexto = JAXBContext.newInstance(ClavesXMLBean.class);
	}

	public static ClavesXMLUnmarshallerDao getInstance() throws JAXBException {
		return new ClavesXMLUnmarshallerDaoImpl();
	}

	@Override
	public ClavesXMLBean unmarshal(final File fichero) throws JAXBException {
		// A new Unmarshaller is made for each call because unmarshallers are not thread-safe;
		// parse errors arrive as JAXBException.
		return (ClavesXMLBean) contexto.createUnmarshaller().unmarshal(fichero);
	}
}
