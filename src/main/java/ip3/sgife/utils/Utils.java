package ip3.sgife.utils;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Utils {

	/**
	 * Compara camparando el contenido de 2 arrays de caraceres.
	 * Si son "iguales" devuelve true
	 * false en cualquier otro caso
	 * 
	 * @param arg1
	 * @param arg2
	 * @return boolean
	 */
	public static boolean compareCharArrays(char[] arg1, char[] arg2) {
		boolean ret = false;
		// Two nulls are equal; a single null is not.
		if ((arg1 == null) && (arg2 == null)) {
			ret = true;
		} else {
			if ((arg1 != null) && (arg2 != null)) {
			  if (arg1.length == arg2.length) {
			  	ret = true;
			  	// The loop goes on after a mismatch, so the time depends only on the length.
			  	for (int i = 0; i < arg1.length; i++) {
			  		if (arg1[i] != arg2[i]) {
			  			ret = false;
			  		}
			  	}
			  } 
			} 
		}
	  
		return ret;
	}
	
	
	/**
	 * Dada una String comprueba que solo tiene caracteres invisbles:
	 * \n \r \t
	 * @param cadena a comprobar
	 * @return <strong>true</strong> si solo hay caracteres invisibles
	 * o <strong>false</strong> en otro caso.
	 */
	public static boolean hashOnlyInvisibleChars (String cadena){
		boolean ret =true;
		// Spaces count as visible. An empty string returns true, and null throws.
		char [] chars = cadena.toCharArray();
		for (int i=0;i<chars.length;i++){
			switch (chars[i]) {
			case '\n':
				break;
			case '\r':
				break;
			case '\t':
				break;
			default:
				ret = false;
				// Setting i past the end stops the loop.
				i = chars.length + 1; //salir del for
				break;
			}
		}
		return ret;
	}
	
	/** 
	 * Returns an ImageIcon, or null if the path was invalid. 
	 * @param path.  La ruta a seguir WARNING: usa el '/' como separador
	 * @return Image obtenida por el path
	 */
	public static ImageIcon createImageIcon(String path) {
	  // Without a leading '/', path is resolved relative to this class's package.
	  URL imgURL = Utils.class.getResource(path);    
	  if (imgURL != null) {
	      return new ImageIcon(imgURL);
	  } else {
	      System.err.println("Couldn't find file: " + path);
	      return null;
	  }
	}
	
	
	
	/**
	 * Devuelve un array de String donde su primera
	 * posiciòn contiene el fichero y la segunda su extensiòn
	 * @param nameFile
	 * @return String[]
	 */
	public static String [] getFileAndExt(String nameFile){
		String [] ret = new String[2];
				 
		// Splits at the last dot anywhere in the string. "a.tar.gz" gives "a.tar" and "gz",
		// ".profile" gives "" and "profile", and "name" gives "name" and null.
		int index = nameFile.lastIndexOf(".");
		if (index != -1) {
			ret[0] = nameFile.substring(0, index);
			ret[1] = nameFile.substring(index + 1);
		} else {
			ret[0] = nameFile;
			ret[1] = null;
		}
		return ret;
	}
	
	/**
	 * Devuelve true si el elemento contiene el atributo id
	 * @param element
	 * @return boolean
	 */
	public static boolean isID (Element element) {
		boolean ret  =false;
		 NamedNodeMap namedNodeMap = element.getAttributes();
		 Attr attr = null;
		 for (int j = 0; j < namedNodeMap.getLength(); j++) {
		   attr = (Attr) namedNodeMap.item(j);
		   // Matches any spelling, such as "ID" or "Id".
		   if (attr.getName().equalsIgnoreCase("id")) {
		   	ret = true;
		   	break;
		   }
		 }
		 
		 return ret;
	}
	
	/**
	 * Devuelve el nombre del primer atributo id del elemento, o null si no tiene.
	 * @param element
	 * @return String
	 */
	public static String getID (Element element) {
		String ret  =null;
		 NamedNodeMap namedNodeMap = element.getAttributes();
		 Attr attr = null;
		 for (int j = 0; j < namedNodeMap.getLength(); j++) {
		   attr = (Attr) namedNodeMap.item(j);
		   if (attr.getName().equalsIgnoreCase("id")) {
		   	// The name is returned as spelled so that getAttributeNode can find it.
		   	ret = attr.getName();
		   	break;
		   }
		 }
		 
		 return ret;
	}
	
	
	public static byte[] toByteArray(long value) {
		// ByteBuffer is big-endian, so 1 becomes seven zero bytes followed by 1.
		ByteBuffer bb = ByteBuffer.allocate(8);
		return bb.putLong(value).array();
	}
	
	
	/**
	 * Dado un fichero devuelve sus bytes
	 * @param path
	 * @return
	 * @throws Exception
	 */
	 public static byte[] getBytes(String path) throws Exception{
	 	File file = new File (path);
	  FileInputStream fiStream = new FileInputStream(file);
	  try {
	   byte [] data = new byte[fiStream.available()];
	   fiStream.read(data);
	   return data;
	  } finally {
	   // The stream is closed even when the read throws.
	   fiStream.close();
	  }
	 } 
	
	/**
	 * Recorre ele y todos sus elementos descendientes y marca el primer
	 * atributo id de cada uno como atributo de tipo ID, para que en XERCES
	 * se puedan obtener los elementos por su ID.
	 * @param ele
	 */
	public static void getIds(Element ele) {
		NodeList lista = ele.getChildNodes();
		
		String aux = getID(ele);
		if (aux != null) {
		 Attr at = ele.getAttributeNode(aux);
		 // Marking the attribute as an ID lets getElementById find the element.
		 ele.setIdAttributeNode(at, true);
		}
		Element auxEle = null;
		if ((lista != null) && (lista.getLength() > 0)) {
			for (int i = 0; i < lista.getLength(); i++) {
				if (lista.item(i) instanceof Element) {
					auxEle = (Element) lista.item(i);
					getIds(auxEle);					
				}
			}

		} else {
			return ;
		}
	}

	/**
	 * Esto hace ordenado por arbol
	 *  @param ele
	 * @param list
	 * @return
	 */
	public static ArrayList<String> getOrderedIds(Element ele, ArrayList<String> list) {
		ArrayList<String> ret = null;
		if (list == null) {
			ret = new ArrayList<String>();

		} else {
			ret = list;
		}
		NodeList lista = ele.getChildNodes();

		String aux = getID(ele);
		if (aux != null) {
			Attr at = ele.getAttributeNode(aux);
			ele.setIdAttributeNode(at, true);
      // Pre-order, so an element's id comes before its descendants' ids. The list passed in is
      // appended to and returned.
      ret.add(at.getValue());
		}
		Element auxEle = null;
		if ((lista != null) && (lista.getLength() > 0)) {
			for (int i = 0; i < lista.getLength(); i++) {
				if (lista.item(i) instanceof Element) {
					auxEle = (Element) lista.item(i);
					ret = getOrderedIds(auxEle, ret);					
				}
			}

		} else {
			return ret;
		}
		return ret;
	}

	
	/**
	 * Imprime los ids de un fichero xml de prueba en orden de arbol.
	 * @param args
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.xml.parsers.DocumentBuilderFactory builderFactory = javax.xml.parsers.DocumentBuilderFactory
					.newInstance();
			builderFactory.setNamespaceAware(true);
			javax.xml.parsers.DocumentBuilder builder = builderFactory.newDocumentBuilder();
			org.w3c.dom.Document doc = builder.parse("C:\\00java\\SimpleCrypto_2\\note3.xml");
			ArrayList<String> lista = getOrderedIds(doc.getDocumentElement(), null);
			
			System.out.println("_______________________________");
			for (int i=0;i<lista.size();i++){
				System.out.println(lista.get(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Devuelve prefx seguido del primer número de tres cifras (000, 001, ...)
	 * con el que el nombre resultante no está en lista
	 * @param lista de String que validan como nodos xml
	 * @param numberOfSignatures no se usa
	 * @param prefx presunto ID
	 * @return
	 */
	 public static String checkCollision(ArrayList<String> lista, int numberOfSignatures, String prefx) {
	 	// numberOfSignatures is not used. Suffixes start at 000: with "S000" and "S001" in lista,
	 	// prefx "S" gives "S002". After 999 the suffix grows to four digits.
	 	String ret =prefx;
	 	boolean sigue = true;
	 	int acum = 0;
	 	String aux = null;
	 	while (sigue) {
	 		aux = ret + getInteger(acum, 3);
	 		if (lista.contains(aux)) {
	 			acum++;
	 		} else {
	 			sigue =false;
	 			ret = aux;
	 		}
	 		
	 	}
	 	
	 	
	 	
	 	return ret;
	 }

	 public static String getInteger(int number, int pos) {
	 	String ret = null;
	 	// Pads with zeros to pos digits, so 7 with 3 gives "007". Longer numbers such as 1234 are
	 	// left unchanged.
	 	ret = Integer.toString(number);
	  while (ret.length() < pos) {
	  	ret = "0" + ret;
	  }
	  
	 	return ret;
	 }
  
public static org.w3c.dom.Element genElement(String nameSpace,
                                              String prefix,
                                              String TagName,
                                              org.w3c.dom.Document d) {
    org.w3c.dom.Element ret = null;
    if (nameSpace == null) {
      // Without a namespace a plain DOM Level 1 element is created, and prefix is ignored.
      ret = d.createElement(TagName);
    } else {
      if (prefix == null) {
        ret = d.createElementNS(nameSpace, TagName);
      } else {
        ret = d.createElementNS(nameSpace, prefix + ":" + TagName);
      }
    }
    return ret;
  }
/**
 * Dado un fichero xml en binario devuelve el org.w3c.dom.Document correspondiente
 * Usando Xerces
 * @param binDoc
 * @param validarDoc
 * @return
 * @throws Exception
 */
 public static org.w3c.dom.Document byteArrayToDocumentXerces(byte [] binDoc, boolean validarDoc) throws Exception {
 	org.w3c.dom.Document doc = null;
  javax.xml.parsers.DocumentBuilderFactory dbf =  new org.apache.xerces.jaxp.DocumentBuilderFactoryImpl();
  dbf.setValidating(validarDoc);
  dbf.setNamespaceAware(true);
  // no resolver entidades externas del documento
  dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
  dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
  javax.xml.parsers.DocumentBuilder db = dbf.newDocumentBuilder();
  // Parsing happens only when the builder is the Xerces implementation.
  if (db instanceof org.apache.xerces.jaxp.DocumentBuilderImpl) {
    InputSource entradaXML =  new InputSource(new java.io.ByteArrayInputStream(binDoc));
    doc = db.parse(entradaXML);
  }

	 // IDs are registered so that getElementById works on the returned document.
	 getIds(doc.getDocumentElement());

  return doc;
} 

  
 public static  DocumentBuilderFactory getXercesDocumentBuilderFactory (){
	 // Returns a new, unconfigured Xerces factory on every call, without the JAXP lookup.
	 DocumentBuilderFactory dbf = new org.apache.xerces.jaxp.DocumentBuilderFactoryImpl();

	 return dbf;
 }
}
