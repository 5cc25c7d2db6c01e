package ip3.sgife.eni.simpleImpl.sign.xades;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Kit básico para la manipulación de elementos del documento.
 */
public class Utils {

        /**
         * One builder per thread, since a DocumentBuilder may not be used by two threads at once.
         */
        private static final ThreadLocal<DocumentBuilder> threadBuilder = new ThreadLocal<DocumentBuilder>();

        /**
         * Devuelve un DocumentBuilder para leer/escribir documentos
         * @return DocumentBuilder necesario para crear documentos, o null si no se ha podido crear
         */
        public static DocumentBuilder getDocumentBuilder() {
            // When creation fails, null is returned and the next call tries again.
            DocumentBuilder local = threadBuilder.get();
            if(local == null){
                try{
                    DocumentBuilderFactory builderFactory=  DocumentBuilderFactory.newInstance();
                    // Namespace awareness keeps namespace URIs and prefixes on parsed documents.
                    builderFactory.setNamespaceAware(true);
                    // Sin entidades ni DTD externas; si el parser no lo admite se sigue sin ello
                    try{
                        builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                        builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                    }
                    catch(ParserConfigurationException pce){
                        pce.printStackTrace();
                    }
                    local = builderFactory.newDocumentBuilder();
                    threadBuilder.set(local);
                }
                catch(Exception e){
                    e.printStackTrace();

                }
            }
            return local;
        }

        /**
	 * Genera un elemento teniendo presente si
	 * <UL>
	 * 		<LI>lleva prefijo
	 * 		<LI>lleva el namespace
	 * </UL>
	 * @param nameSpace El namespace al cual pertenece el elemento
	 * @param prefix El prefijo
	 * @param TagName El nombre del elemento
	 * @param doc El documento donde se genera el elemento
	 * @return Nodo que simboliza al elemento.
	 */
	public static Element genElement(String nameSpace,String prefix,String TagName,Document doc){
		Element ret=null;
		// Without a namespace a DOM Level 1 element is made, with no namespace URI or local name.
		if (nameSpace==null){
			ret=doc.createElement(TagName);
		}
		else{
			// Without a prefix the element sits unprefixed in the namespace, relying on a default
			// namespace declaration when serialized.
			if (prefix==null){
				ret=doc.createElementNS(nameSpace, TagName);
			}
			else{
                            ret=doc.createElementNS(nameSpace, prefix+":"+TagName);
			}
		}
		return ret;
	}
}
