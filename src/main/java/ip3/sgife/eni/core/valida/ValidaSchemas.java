package ip3.sgife.eni.core.valida;

import ip3.sgife.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.apache.log4j.Logger;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ValidaSchemas {
	
	/**
	 * Constante para indicar el lenguaje del esquema 
	 */
	static final String JAXP_SCHEMA_LANGUAGE =
        "http://java.sun.com/xml/jaxp/properties/schemaLanguage";

    /**
     * Espacio de nombres del lenguaje XML Schema del W3C
     */
    static final String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";
    
    //Log
	static Logger logger = Logger.getLogger(ValidaSchemas.class);
	
	/**
	 * Validación del esquema del Documento XML del ENI para el Documento Electrónico
	 * @param xmlDocumnetoEni
	 * @return boolean
	 * @throws SAXException
	 */
	public static boolean validaDocLocalLSResource(Document xmlDocumnetoEni) throws SAXException {
			
		logger.info(">> SOLO SE VALIDAN LOS ESQUEMAS ASOCIADOS AL ENI! Otros esquemas como XAdES o esquemas particulares no se validan.");
		
		try {
			logger.info(new StringBuilder("Cargamos la factoria de Esquemas ").append(SchemaFactory.class.getCanonicalName()).toString());
			
			SchemaFactory factory = SchemaFactory.newInstance(W3C_XML_SCHEMA);
			System.out.println(new StringBuilder("Clase factoria ").append(factory.getClass().getCanonicalName()).toString());
			//es el metodo que resgistra el resolutor personalizado
			ENIResourceResolver resolver = new ENIResourceResolver(xmlDocumnetoEni.getImplementation());
			factory.setResourceResolver(resolver);
			ClassLoader loader = ValidaSchemas.class.getClassLoader();
			logger.debug("CArgamos el esquema de Documento ENI");
			InputStream inputStream = loader.getResourceAsStream("xsd/documentoEni.xsd");
			
	        Schema schema;
	        try {
	        	schema = factory.newSchema(new StreamSource(inputStream));
	        } finally {
	        	if (inputStream != null) inputStream.close();
	        }
			
		    //declaramos el validador
	  		logger.debug("Cargamos el validador asociado al esquema");
			Validator validator = schema.newValidator();
			DOMSource domSource = null;
			//parseamos documentos presentes en el nodo eni/documentos/documento
			NodeList lista = xmlDocumnetoEni.getElementsByTagNameNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e", "documento");
			//inicializamos la cuenta de nodos
			int longitud=0; 
			if (lista!=null && lista.getLength()>0){
				longitud = lista.getLength();
				logger.debug(new StringBuilder("Cargada la lista de nodos Documento ENI : ").append(longitud).append("  nodos").toString());
				Element element = null;
				for (int i=0; i<longitud; i++){
					element = (Element) lista.item(i);
					logger.info(new StringBuilder("validando elemento eni doc: ").append(element.getAttribute("Id")).toString());
					domSource = new DOMSource(element);
					//validamos el elemento aportado formado por parte del documento
					DOMResult result = new DOMResult();
					try {
						validator.validate(domSource, result);
						logger.info(new StringBuilder("Elemento Documento ENI: ").append(
								element.getAttribute("Id"))
								.append(" Validado OK").toString());
		
					} catch (SAXException saxEx) {
						//error en tiempo de validación
						logger.error(new StringBuilder("Nodo Documento Id").append(
								element.getAttribute("Id"))
								.append(" no v\u00c3\u00a1lido, terminamos la validaci\u00c3\u00b3n").toString(), saxEx);
						throw saxEx;
					}
				}
				return true;
			} else {
				logger.fatal("No existen elementos con el nombre  documento");
			}
			throw new SAXException("No existen nodos v\u00e1lidos documento ENI.");
		} catch (IOException e) {
			// excepción al intentar leer el contenido 
			e.printStackTrace();
		}
		return true;
	}
	

	/**
	 * Validación de los nodos QualifyingProperties contra el esquema XAdES 1.2.2
	 * @param xmlDocumnetoEni
	 * @return boolean
	 * @throws SAXException
	 */
	public static boolean validaXades122(Document xmlDocumnetoEni) throws SAXException {
		
		try {
			logger.debug(new StringBuilder("Cargamos la factoria de Esquemas ").append(SchemaFactory.class.getCanonicalName()).toString());
			
			SchemaFactory factory = SchemaFactory.newInstance(W3C_XML_SCHEMA);
			//es el metodo que resgistra el resolutor personalizado
			ENIResourceResolver resolver = new ENIResourceResolver(xmlDocumnetoEni.getImplementation());
			factory.setResourceResolver(resolver);
			ClassLoader loader = ValidaSchemas.class.getClassLoader();
			logger.debug("Cargamos el esquema de Xades 1.2.2");
			InputStream inputStream = loader.getResourceAsStream("xsd/XAdES_1.2.2.xsd");
			
	        Schema schema;
	        try {
	        	schema = factory.newSchema(new StreamSource(inputStream));
	        } finally {
	        	if (inputStream != null) inputStream.close();
	        }
			
		    //declaramos el validador
	  		logger.debug("Cargamos el validador asociado al esquema");
			Validator validator = schema.newValidator();
			DOMSource domSource = null;
			//buscamos los nodos QualifyingProperties de XAdES 1.2.2
			NodeList lista = xmlDocumnetoEni.getElementsByTagNameNS("http://uri.etsi.org/01903/v1.2.2#", "QualifyingProperties");
			//inicializamos la cuenta de nodos
			int longitud=0; 
			if (lista!=null && lista.getLength()>0){
				longitud = lista.getLength();
				logger.info(new StringBuilder("Cargada la lista de QualifyingProperties : ").append(longitud).append("  nodos").toString());
				Element element = null;
				for (int i=0; i<longitud; i++){
					element = (Element) lista.item(i);
					Utils.getIds(element);

					logger.info("validando elemento QualifyingProperties ");
					domSource = new DOMSource(element);
					//validamos el elemento aportado formado por parte del documento
					DOMResult result = new DOMResult();
					try {
						validator.validate(domSource, result);
						logger.info("Elemento QualifyingProperties con contenido XAdes Correcto. ");
					} catch (SAXException saxEx) {
						//error en tiempo de validación
						logger.error("Nodo QualifyingProperties "+ " no v\u00c3\u00a1lido, terminamos la validaci\u00c3\u00b3n", saxEx);
						throw saxEx;
					} catch (DOMException domEx) {
						domEx.printStackTrace();
					}
				}
				return true;
			} else {
				logger.info("No existen nodos QualifyingProperties ");
			}
		} catch (IOException e) {
			// excepción al intentar leer el contenido 
			e.printStackTrace();
		}
		return true;
	}
	/**
	 * Validación de los nodos QualifyingProperties contra el esquema XAdES 1.3.2
	 * @param xmlDocumnetoEni
	 * @return boolean
	 * @throws SAXException
	 */
	public static boolean validaXades132(Document xmlDocumnetoEni) throws SAXException {
		
		try {
			logger.debug(new StringBuilder("Cargamos la factoria de Esquemas ").append(SchemaFactory.class.getCanonicalName()).toString());
			
			SchemaFactory factory = SchemaFactory.newInstance(W3C_XML_SCHEMA);
			//es el metodo que resgistra el resolutor personalizado
			ENIResourceResolver resolver = new ENIResourceResolver(xmlDocumnetoEni.getImplementation());
			factory.setResourceResolver(resolver);
			ClassLoader loader = ValidaSchemas.class.getClassLoader();
			logger.debug("CArgamos el esquema de Xades 1.3.2");
			InputStream inputStream = loader.getResourceAsStream("xsd/XAdES_1.3.2.xsd");
			
	        Schema schema;
	        try {
	        	schema = factory.newSchema(new StreamSource(inputStream));
	        } finally {
	        	if (inputStream != null) inputStream.close();
	        }
			
		    //declaramos el validador
	  		logger.debug("Cargamos el validador asociado al esquema");
			Validator validator = schema.newValidator();
			DOMSource domSource = null;
			//buscamos los nodos QualifyingProperties de XAdES 1.3.2
			NodeList lista = xmlDocumnetoEni.getElementsByTagNameNS("http://uri.etsi.org/01903/v1.3.2#", "QualifyingProperties");
			//inicializamos la cuenta de nodos
			int longitud=0; 
			if (lista!=null && lista.getLength()>0){
				longitud = lista.getLength();
				logger.debug(new StringBuilder("Cargada la lista de QualifyingProperties : ").append(longitud).append("  nodos").toString());
				Element element = null;
				for (int i=0; i<longitud; i++){
					element = (Element) lista.item(i);
					logger.info("validando elemento QualifyingProperties ");
					domSource = new DOMSource(element);
					//validamos el elemento aportado formado por parte del documento
					DOMResult result = new DOMResult();
					try {
						validator.validate(domSource, result);
						logger.info("Elemento QualifyingProperties con contenido XAdes Correcto. ");
					} catch (SAXException saxEx) {
						//error en tiempo de validación
						logger.error("Nodo QualifyingProperties "+ " no v\u00c3\u00a1lido, terminamos la validaci\u00c3\u00b3n", saxEx);
						throw saxEx;
					}
				}
				return true;
			} else {
				logger.info("No existen nodos QualifyingProperties ");
			}
		} catch (IOException e) {
			// excepción al intentar leer el contenido 
			e.printStackTrace();
		}
		return true;
	}
	
	public static void main(String[] args) {
		try {
			File file = new File("C:\\basura\\usuario\\AGE_XAdES_EPES_InternallyDetached2.xml");
			DocumentBuilderFactory factory = Utils.getXercesDocumentBuilderFactory();
		    factory.setNamespaceAware(true);
		    DocumentBuilder builder = factory.newDocumentBuilder();
		    Document doc = builder.parse( file );
		    
			boolean  result = false;
	        result = validaXades132(doc);
	        if (result){
	        	System.out.println("Resultado Correcto Xades1.3.2");
	        }    
		}catch(Exception e) {
		      e.printStackTrace();
		}
	}

}
