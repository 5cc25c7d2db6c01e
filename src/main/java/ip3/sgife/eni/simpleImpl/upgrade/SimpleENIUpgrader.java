/*
 * Upgrades the signatures inside an ENI electronic-document DOM in place. It finds the documento
 * element, parses it into an EniDocumento and goes through its signatures, choosing CAdES, PAdES
 * or XAdES upgrading from the signature's storage format, its signature type and the content type.
 * Each successful result replaces the matching FirmaBase64, DatosXML or ValorBinario element.
 * Signatures held as embedded XML or as references only raise a flag; after the loop, one
 * whole-document XAdES upgrade runs and replaces the root. The document and grade are shared
 * through the doc and gradoAdES fields, set by upgrade(doc, grado) or update().
 */
package ip3.sgife.eni.simpleImpl.upgrade;

import ip3.sgife.eni.core.EniContenido;
import ip3.sgife.eni.core.EniDocumento;
import ip3.sgife.eni.core.EniFirmas;
import ip3.sgife.eni.core.NameSpaces;
import ip3.sgife.eni.core.ParserException;
import ip3.sgife.eni.core.firmas.EniFirma;
import ip3.sgife.eni.core.firmas.FirmaConCertificado;
import ip3.sgife.eni.core.firmas.TipoFirma;
import ip3.sgife.eni.core.upgrade.AbstractENIUpgrader;
import ip3.sgife.eni.core.upgrade.AbstractUpgrader;
import ip3.sgife.eni.core.upgrade.UpgradeResultBean;
import ip3.sgife.utils.Base64Coder;
import ip3.sgife.utils.ExtractDocumentUtils;

import java.util.Vector;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class SimpleENIUpgrader implements AbstractENIUpgrader {
	
	/**
	 * Target document; upgrade() changes it in place rather than copying it.
	 */
	Document doc = null;
	
	String gradoAdES = null;

	public SimpleENIUpgrader() {
		
	}
	
    /**
     * Stores both values before delegating, so a later no-argument upgrade() works on the same
     * document and grade.
     */
    public UpgradeResultBean upgrade(Document doc, String grado){
    	
    	this.doc = doc;
    	this.gradoAdES = grado;
    	
    	return this.upgrade();
    }

    
    public void update( Document doc, String grado){
    	this.doc = doc;
    	this.gradoAdES = grado;
    }
    
    /**
     * Returns the bean from the last upgrade call made, since each call overwrites
     * upgradeResultBean. Earlier failures are therefore hidden by a later success. If the document
     * has no signatures, it returns null.
     */
    public UpgradeResultBean upgrade() {
    	AbstractUpgrader upgrader = null;
    	UpgradeResultBean upgradeResultBean = null;
    	
    	Document document = this.doc;
    	String grado = this.gradoAdES;
    	
    	try {
	        Element root = document.getDocumentElement();
	        Element eniDocEle = null;
	        // The root itself is used when it is an ENI documento element; otherwise the first
	        // such descendant is searched for.
	        if (root.getNamespaceURI()!=null && 
	        		root.getNamespaceURI().equals("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e") && 
	        		root.getLocalName().equals("documento")){
	            eniDocEle = root;
	        }
	        if (eniDocEle == null){
	            eniDocEle = NameSpaces.getfirstElement(root, "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e", "documento");
	        }
	        
	        EniDocumento eniDocumento = new EniDocumento();
	        // Parse errors surface as ParserException and are handled by the first catch below.
	        eniDocumento.parse(eniDocEle, document);
	        
	        EniFirmas eniFirmas = eniDocumento.getFirmas();
	        
	
	        Vector<EniFirma> firmas = eniFirmas.getFirmas();
	        
	        String b64str = null;
	        Element eleSustituto = null;
	        Element eleSustituido = null;
	        
	        TipoFirma tf = null;
	        boolean existenXMLSignatures = false;
	        	
	        EniContenido eniContenido = eniDocumento.getContenido();
	        
	        for(EniFirma eniFirma : firmas){
	        	tf = eniFirma.getTipoFirma();
	        	
	            FirmaConCertificado firmaConCertificado =
	                    eniFirma.getEniContenidoFirma().getFirmaConCertificado();
	            
	            int tiporef = firmaConCertificado.getFormatoFirma(); 
			
				// The content type belongs to the document, not the signature, so it is the same
				// on every pass of the loop.
				int tipocontenido = eniDocumento.getContenido().getType();
							
				switch( tiporef ) {
				// Base64 signature stored inside the signature element. upgradeFirmaBinaria sends
				// TF04 and TF05 to CAdES and TF06 to PAdES; any other type gets a failed bean
				// without calling the service.
				case FirmaConCertificado.FORMATO_BINARIO64 :

                b64str = firmaConCertificado.getFirmaB64();
            
                				upgradeResultBean = upgradeFirmaBinaria(eniFirma, b64str, grado);
                    
                				// The element is replaced only on success, so a failed upgrade
                				// leaves the original signature untouched.
                				if (upgradeResultBean.isResultado())
                					{
                						b64str = upgradeResultBean.getDatos();
                        
                						Element ele = firmaConCertificado.getElementoXML();
											
                						// Uses the first FirmaBase64 found at any depth under the
                						// signature element. If none exists, changeNodesText
                						// fails, and the outer catch marks the result false.
                						eleSustituido = getElement(ele, "http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma", "FirmaBase64");
                       
                						changeNodesText(ele, eleSustituido, b64str);
                            
                							
                					}
					
					break;
					
				// The signature lives in the document content, so the signature type and content
				// type decide where it is read from and written back to.
				case FirmaConCertificado.FORMATO_REFERENCIA :
				
					switch( tf ) {
					
            		// TF02 and TF03 follow exactly the same steps.
            		case TF02:
            			
            			switch( tipocontenido ) {
            			case EniContenido.TIPO_XML:
            				// No CDATA means the XML content sits in the DOM as elements; that
            				// case waits for the single whole-document upgrade after the loop.
            				if ( eniContenido.getCdata() == null) {
            					existenXMLSignatures = true;
            					
            					
            				} else {
                
                
            					b64str = eniDocumento.getContenido().getCdata();
                    
                				upgradeResultBean = upgradeFirmaXAdESCDATA(b64str, grado, eniDocumento.getEncoding());
                    
                				if (upgradeResultBean.isResultado())
                					{
                						// The service returns Base64; it is decoded into text
                						// using the encoding the XML declares, then written back
                						// as the new CDATA of DatosXML.
                						b64str = xmlAmpliado(upgradeResultBean.getDatos());
                        
                						Element ele = eniContenido.getElementoXML();
											
                						eleSustituido = getElement(ele, "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/contenido", "DatosXML");
                       
                						changeNodesCDATA(ele, eleSustituido, b64str);
                            
                							
                					}
            					}
            				break;
            			
            			// Referenced content cannot be upgraded piece by piece here, so it is left
            			// to the whole-document upgrade.
            			case EniContenido.TIPO_REFERENCIA:
        					existenXMLSignatures = true;
        					
        					
        					
        					break;
        				}
            			
            			
            			break;
					
            		case TF03:
				
            			switch( tipocontenido ) {
            			case EniContenido.TIPO_XML:
            				if ( eniContenido.getCdata() == null) {
            					existenXMLSignatures = true;
            					
            					
            				} else {
                
                
            					b64str = eniDocumento.getContenido().getCdata();
                    
                				upgradeResultBean = upgradeFirmaXAdESCDATA(b64str, grado, eniDocumento.getEncoding());
                    
                				if (upgradeResultBean.isResultado())
                					{
                						b64str = xmlAmpliado(upgradeResultBean.getDatos());
                        
                						Element ele = eniContenido.getElementoXML();
											
                						eleSustituido = getElement(ele, "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/contenido", "DatosXML");
                       
                						changeNodesCDATA(ele, eleSustituido, b64str);
                            
                							
                					}
            					}
            				break;
            			
            			case EniContenido.TIPO_REFERENCIA:
        					existenXMLSignatures = true;
        					
        					
        					
        					break;
        				}
            			
				
            				
            			break;
					
            		// For TF05 the binary content value is itself the signature. It goes through
            		// upgradeFirmaBinaria (CAdES) and the result is written back to ValorBinario.
            		case TF05:
            			
                		b64str = eniContenido.getValorBinario();
                		
        				upgradeResultBean = upgradeFirmaBinaria(eniFirma, b64str, grado);
                        
        				if (upgradeResultBean.isResultado())
        					{
        						b64str = upgradeResultBean.getDatos();
                                
        						Element ele = eniContenido.getElementoXML();
        									
        						eleSustituido = getElement(ele, "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/contenido", "ValorBinario");
                               
        						changeNodesText(ele, eleSustituido, b64str);
                                    
        							
        					}
            					
            				break;

            		// Same steps as TF05, but upgradeFirmaBinaria sends TF06 to the PAdES
            		// upgrader.
            		case TF06:
            			b64str = eniContenido.getValorBinario();
            			
        				upgradeResultBean = upgradeFirmaBinaria(eniFirma, b64str, grado);
                        
        				if (upgradeResultBean.isResultado())
        					{
        						b64str = upgradeResultBean.getDatos();
                                
        						Element ele  = eniContenido.getElementoXML();
        									
        						eleSustituido = getElement(ele, "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/contenido", "ValorBinario");
                               
        						changeNodesText(ele, eleSustituido, b64str);
                                    
        							
        					}
				
            			break;
            		}
				
					break;

				// A native XML signature is also deferred to the whole-document upgrade.
				case FirmaConCertificado.FORMATO_SIGNATURE :
					existenXMLSignatures = true;
					break;

				}
	      
	        }
			
			
			// Runs at most once, however many signatures set the flag.
			if ( existenXMLSignatures ){
				upgradeResultBean = upgradeFirmaXAdESCDATA(document, grado);
				if (upgradeResultBean.isResultado()) {
					// The service answers with the whole document, its XAdES signatures upgraded:
					// it takes the place of the root that was sent.
					byte[] xml = Base64Coder.decode(upgradeResultBean.getDatos());
					String enc = ExtractDocumentUtils.getXMLEncoding(xml);
					Document ampliado = ExtractDocumentUtils.extractCDATA2DOM(new String(xml, enc), enc);
					// importNode with deep=true is needed because ampliado belongs to another
					// Document. Replacing the root detaches the elements that eniDocumento and
					// earlier edits pointed to.
					document.replaceChild(document.importNode(ampliado.getDocumentElement(), true), root);
				}
			}
			
	        
    	}catch(ParserException pe){
    		pe.printStackTrace();
    		// Only the latest bean is marked failed, and it stays null if no upgrade call was
    		// reached. Replacements already made before the exception stay in the DOM.
    		if (upgradeResultBean != null) upgradeResultBean.setResultado(false);
        } catch (Exception e) {
			e.printStackTrace();
			if (upgradeResultBean != null) upgradeResultBean.setResultado(false);
		}
        
		return upgradeResultBean;
    	
    }

    /**
     * The upgraded XML the service returns in Base64, as text read in the encoding it declares.
     */
    private static String xmlAmpliado(String b64) throws java.io.UnsupportedEncodingException {
    	byte[] xml = Base64Coder.decode(b64);
    	// An undeclared or unknown encoding makes this throw UnsupportedEncodingException; the
    	// caller's catch handles it.
    	return new String(xml, ExtractDocumentUtils.getXMLEncoding(xml));
    }

    /**
     * Always uses CAdES, whatever the signature type.
     */
    public static UpgradeResultBean upgradeFirmaBinaria(String b64Data, String grado) {
    	UpgradeResultBean ret = null;
    	SimpleCAdESUpgrader upgrader = new SimpleCAdESUpgrader();
    	ret = upgrader.upgrade(b64Data, grado);
    	
    	return ret;
    }

    /**
     * The CDATA text is first parsed into its own Document with the given encoding, so the XAdES
     * upgrader never touches the ENI document.
     */
    public static UpgradeResultBean upgradeFirmaXAdESCDATA(String cData, String grado, String encoding) {
    	UpgradeResultBean ret = null;
    	SimpleXAdESUpgrader upgrader = new SimpleXAdESUpgrader();
    	Document doc = ExtractDocumentUtils.extractCDATA2DOM(cData, encoding);
    	ret = upgrader.upgrade(doc, grado);
    	
    	return ret;
    }
    
    /**
     * Hands the whole ENI document to the XAdES upgrader; used for the deferred whole-document
     * upgrade.
     */
    public static UpgradeResultBean upgradeFirmaXAdESCDATA(Document docEni, String grado) {
    	UpgradeResultBean ret = null;
    	SimpleXAdESUpgrader upgrader = new SimpleXAdESUpgrader();
    	ret = upgrader.upgrade(docEni, grado);
    	
    	return ret;
    }
    


    /**
     * Searches descendants of ele at any depth in document order and returns the first match. It
     * does not check ele itself, and returns null when ele is null or nothing matches.
     */
    public static Element getElement(Element ele, String urlNS, String tagName){

        Element retElement = null;

        if( ele != null){
            NodeList lista = ele.getElementsByTagNameNS(urlNS, tagName);
            if(lista != null && 0 < lista.getLength()){
                retElement = (Element)lista.item(0);
            }
        }
        return retElement;
    }
    
    
    /**
     * A shallow clone keeps the element's name, namespace and attributes but no children, so
     * callers can add the new content to an empty copy.
     */
    public static Element cloneAttrs(Element element){
    	
    	Element eleRet = null;
    	eleRet = (Element) element.cloneNode(false);
		Document doc = element.getOwnerDocument();
    	eleRet = (Element) doc.adoptNode(eleRet);
		
    	return eleRet;
    	
    } 


    
    /**
     * The copy holds only the new text, so every old child of eleSustituido is dropped. parent
     * must be the direct parent of eleSustituido, or replaceChild throws a DOMException.
     */
    public static void changeNodesText(Element parent, Element eleSustituido, String b64str) {
        
        Element eleSustituto = null;
        
        eleSustituto = cloneAttrs(eleSustituido);
        
		Document doc = eleSustituido.getOwnerDocument();
		
        Text text = doc.createTextNode(b64str);
                
        eleSustituto.appendChild(text);
        
        parent = (Element) parent.replaceChild(eleSustituto, eleSustituido);
        
    }    
   
    
    /**
     * Same as changeNodesText, but the new content goes into a CDATA section, which keeps the XML
     * text as characters instead of parsing it.
     */
    public static void changeNodesCDATA(Element parent, Element eleSustituido, String cDataStr) {
        
        Element eleSustituto = null;
        
        eleSustituto = cloneAttrs(eleSustituido);
        
		Document doc = eleSustituido.getOwnerDocument();
		
		CDATASection text = doc.createCDATASection(cDataStr);
                
        eleSustituto.appendChild(text);
        
        parent = (Element) parent.replaceChild(eleSustituto, eleSustituido);
        
    }
    
    

    /**
     * The bean starts as failed, so any type other than TF04, TF05 or TF06 returns resultado false
     * without calling the service. TF04 and TF05 both go to CAdES.
     */
    public static UpgradeResultBean upgradeFirmaBinaria(EniFirma eniFirma, String b64Str, String grado) {
    	UpgradeResultBean ret = new UpgradeResultBean();
    	SimpleCAdESUpgrader upgrader;
    	SimplePAdESUpgrader upgraderPAdES;
    	
    	ret.setResultado(false);
    	
        switch(eniFirma.getTipoFirma()) {

	        case TF04 :
				
	        	
	        	upgrader = new SimpleCAdESUpgrader();
	    		
	    		ret = upgrader.upgrade(b64Str, grado);

	            break;
	            
	        case TF05:

            	upgrader = new SimpleCAdESUpgrader();
	    		
	    		ret = upgrader.upgrade(b64Str, grado);
            	
	            break;

	        case TF06:
	        	upgraderPAdES = new SimplePAdESUpgrader();
	        	
	        	ret = upgraderPAdES.upgrade(b64Str, grado);
	        	break;

			default:
				
	    }
    
        return ret;
    }

}
