package es.cylenia.core.xml.schemas;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Validates XML bytes against schemas keyed by namespace. One Xerces parser is kept and reused
 * across calls to valido. The getters return the results of the last parse that completed.
 */
public final class SchemaValidator
{
  /** Localización del esquemas **/
  private static final String localizacionEsquemas ="http://apache.org/xml/properties/schema/external-schemaLocation";
  /** Ruta de la propiedad que determina la validación del XML con su correspondiente esquema*/
  public static final String validacion = "http://xml.org/sax/features/validation";
  /** Ruta de la propiedad que determina la validación de esquemas*/
  public static final String valiacionEsquema = "http://apache.org/xml/features/validation/schema";
  /** Ruta de la propiedad que determina la comprobación completa de los esquemas*/
  public static final String validacionFullEsquema= "http://apache.org/xml/features/validation/schema-full-checking";
  private transient HashMap rutaEsquemas = null;
  private transient ArrayList rutaFeatures = null;
  private transient SAXParser parser = null;
  private transient ArrayList errores = null;
  private transient ArrayList fatalErrores = null;
  private transient ArrayList warning = null;
  /** XSLT que elimina el DTD de un documento XML. */
  public static final String xsltQuitarDTD = "<?xml version='1.0' encoding='utf-8'?>\n" +
		  							"<xsl:stylesheet version=\"1.0\" " + 
		  							"xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">\n" +  
		  							" <xsl:output method=\"xml\" />\n" +  
		  							" <xsl:template match=\"@*|*\">\n" +  
		  							" <xsl:copy>\n" +  
		  							" <xsl:apply-templates select=\"@*|node()\"/> \n" +  
		  							" </xsl:copy>\n" +  
		  							" </xsl:template>\n" +  
		  							" </xsl:stylesheet>\n";	
  /**
   * Package-private. It starts with SAX validation and schema validation switched on and no
   * schemas registered.
   */
  SchemaValidator()
  {
    parser = new SAXParser();
    rutaEsquemas = new HashMap();
    rutaFeatures = new ArrayList();
    errores = new ArrayList();
    fatalErrores = new ArrayList();
    warning = new ArrayList();
    rutaFeatures.add(validacion) ;
    rutaFeatures.add(valiacionEsquema) ;
  }
  /**
   * This also removes the two default features. Features are only ever switched on, so any feature
   * already set on the reused parser stays on after this.
   */
  public void resetFeatures()
  {
    rutaFeatures.clear();
  }
  public void addFeature(String sFeature)
  {
    rutaFeatures.add(sFeature);
  }
  public void resetEsquemas()
  {
    rutaEsquemas.clear();
  }
  /**
   * Registering a second path for the same namespace replaces the first one.
   */
  public void addEsquema(String nameSpace,String sRutaEsquema)
  {
    rutaEsquemas.put(nameSpace,sRutaEsquema);
  }

  /**
   * A read failure is logged and rethrown unchanged.
   */
  public boolean valido(String rutaXml,String elementoDiscriminado) throws SIAException {
	byte[] docXML;
	try{
		docXML = SIAUtils.readFromFile(rutaXml, false);
	}catch(SIAException e){
		SIALogger.println(3,"Problema al leer fichero "+ rutaXml + " - Descripción: " + e.getDescription());
		throw e;
	}
	return valido(docXML,elementoDiscriminado);
  }  
  
  /**
   * Returns true unless a counted error or a fatal error was reported. Warnings never affect the
   * result.
   */
  public boolean valido(byte[] ddocXML,String elementoDiscriminado) throws SIAException
  {
	boolean retorno = false;
	ByteArrayInputStream baisDocXML = null;
	byte[] b_xsltQuitarDTD = null;
	byte[] docXML = ddocXML;
	try
    {
    //activar las caracteristicas
		for (int i = 0 ; i< rutaFeatures.size();i++)
		{
			// An unrecognised feature name makes setFeature throw a SAXException, which is
			// reported as code 420.
			parser.setFeature((String)rutaFeatures.get(i), true);
	    }
		//no resolver entidades externas del documento
		desactivarEntidadesExternas(parser);
		
		// Builds the space-separated namespace/location pairs that the schemaLocation property
		// expects. For example, two entries give "ns1 a.xsd ns2 b.xsd ", in HashMap iteration
		// order. With no schemas registered the value is "".
		String sEsquemas = "";
		String clave = null;
		Iterator iEsquemas = rutaEsquemas.keySet().iterator();
		while (iEsquemas.hasNext())
		{
			clave = (String)iEsquemas.next();
			sEsquemas = sEsquemas +clave+" " + rutaEsquemas.get(clave)+ " " ;
		}
		//Especificar donde se encuentran los esquemas
		parser.setProperty(localizacionEsquemas,sEsquemas);
		//creando el manejador de errores
      Validator handler = new Validator();
      handler.setElementoDiscriminado(elementoDiscriminado);
      //establecer el manejador de errores
      parser.setErrorHandler(handler);
      
      // Preparar el StyleSheet que elimina el DTD del documento a validar.
      b_xsltQuitarDTD = xsltQuitarDTD.getBytes();

      // Aplicar el StyleSheet que elimina el DTD del documento a validar.
		try {
			// The DOCTYPE is stripped before parsing, so the validating parser does not check the
			// document against a DTD. The identity stylesheet also drops comments and processing
			// instructions, because its template matches only attributes and elements. If the
			// transformation fails, the original bytes are validated.
			docXML = SchemaValidator.aplicarXSLT(docXML, b_xsltQuitarDTD);
		} catch (TransformerException e) {
			SIALogger.println(3,"Problema al eliminar el DTD del documento (si lo tiene). Descripción: "+ 
			e.getMessage() + ". Error al eliminar el DOCTYPE del documento.");
			//A pesar de todo continuaremos intentando validar el documento.
		}
      baisDocXML = new ByteArrayInputStream(docXML);
	  InputSource isDocXML = new InputSource(baisDocXML);
      //parsear en documento
      parser.parse(isDocXML);	
      // The lists are replaced only after a parse that did not throw. If parsing throws, the
      // getters still return the previous call's results.
      errores = handler.getErrores();
      fatalErrores = handler.getFatalErrores();
      warning = handler.getWarning();
      retorno = !handler.validationError ;
    }
    catch (IOException e)
    {
		SIALogger.println(3,"No se ha podido parsear el documento XML. Descripción: "+e.getMessage());
    	throw new SIAException(e,"420","No se ha podido parsear el documento XML");
    }
	catch (SAXException e)
	{
		SIALogger.println(3,"No se ha podido parsear el documento XML. Descripción: "+e.getMessage());
		e.printStackTrace();
		throw new SIAException(e,"420","No se ha podido parsear el documento XML");
		
	}finally{
		if ( null != baisDocXML ){
			try{
				baisDocXML.close();
			}catch(IOException e){}
		}
	}
    return retorno;
  }
  /**
   * @return the errores
   */
  public ArrayList getErrores () {
    return errores;
  }
  /**
   * @return the fatalErrores
   */
  public ArrayList getFatalErrores () {
    return fatalErrores;
  }
  /**
   * @return the warning
   */
  public ArrayList getWarning () {
    return warning;
  }
  /**
   * Warnings are not counted.
   */
  public int getNumeroErroresTotales()
  {
	  return (errores.size() + fatalErrores.size());
  }
  /**
   * Records each problem as "line:column -> message", for example "12:5 -> ...".
   */
  private static class Validator extends DefaultHandler
  {
    boolean validationError = false;
    private ArrayList _errores = new ArrayList();
    private ArrayList _fatalErrores = new ArrayList();
    private ArrayList _warning = new ArrayList();
    private String _elementoDiscriminado = null;
    public void setElementoDiscriminado(String elemento)
    {
    	_elementoDiscriminado = elemento;
    }
    /**
     * An error whose message contains the discriminated element name is neither counted nor
     * recorded. A null or empty name keeps every error.
     */
    public void error(SAXParseException exception) throws SAXException
    {
    	String mensajeErrorValidacion = exception.getMessage();
    	if ("".equals(_elementoDiscriminado) || _elementoDiscriminado == null  || mensajeErrorValidacion.indexOf(_elementoDiscriminado)<0)
    	{
    		validationError = true;
    		_errores.add(exception.getLineNumber()+":"+ exception.getColumnNumber()+" -> "+exception.getMessage());
    	}
    }
    /**
     * Fatal errors always count, whatever the discriminated element.
     */
    public void fatalError(SAXParseException exception) throws SAXException
    {
    	validationError = true;
    	_fatalErrores.add(exception.getLineNumber()+":"+ exception.getColumnNumber()+" -> "+exception.getMessage());
    }
    public void warning(SAXParseException exception) throws SAXException
    {
    	_warning.add(exception.getLineNumber()+":"+exception.getColumnNumber()+" -> "+exception.getMessage());
    }
    /**
     * Retorna la variable _errores.
     * @return ArrayList la variable _errores.
     */
    public final ArrayList getErrores() {
      return _errores;
    }
    /**
     * Retorna la variable _fatalErrores.
     * @return ArrayList la variable _fatalErrores.
     */
    public final ArrayList getFatalErrores() {
      return _fatalErrores;
    }
    /**
     * Retorna la variable _warning.
     * @return ArrayList la variable _warning.
     */
    public final ArrayList getWarning() {
      return _warning;
    }
  }
  
  
  /**
   * Aplicamos un StyleSheet al documento XML.
   *  
   * @param xml El documento XML a transformar.
   * @param xslt El xslt aplicado.
   * @return Retorna el documento tras la transformación.
   * @throws TransformerConfigurationException Si ocurre algún error en la transformación.
   * @throws TransformerException Si ocurre algún error en la transformación.
   */
  public static byte[] aplicarXSLT(byte[] xml, byte[] xslt) throws TransformerConfigurationException, TransformerException {

    // Create transformer factory
    TransformerFactory tFactory = TransformerFactory.newInstance();

    // Setup the XSL Stylesheet
    StreamSource streamXslt = new StreamSource(new ByteArrayInputStream(xslt));
    // The input is parsed through a reader with external entities disabled, not through a reader
    // the transformer would create itself.
    SAXParser lectorXml = new SAXParser();
    try {
      desactivarEntidadesExternas(lectorXml);
    } catch (SAXException e) {
      throw new TransformerException(e);
    }
    SAXSource streamXml = new SAXSource(lectorXml, new InputSource(new ByteArrayInputStream(xml)));

    // Generate the transformer.
    Transformer transformer = tFactory.newTransformer(streamXslt);

    // Perform the transformation, sending the output to a byte array.
    ByteArrayOutputStream baosHtml = new ByteArrayOutputStream();
    StreamResult streamHtml = new StreamResult(baosHtml);
    transformer.transform(streamXml, streamHtml);
    byte[] byteHtml = baosHtml.toByteArray();

    // Retornar el documento resultante.
    return byteHtml;
}

  /**
   * Turns off external general entities, external parameter entities and loading of an external
   * DTD, so no entity or DTD outside the input bytes is fetched.
   */
  private static void desactivarEntidadesExternas(XMLReader reader) throws SAXException {
    reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
    reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
  }
  
}
