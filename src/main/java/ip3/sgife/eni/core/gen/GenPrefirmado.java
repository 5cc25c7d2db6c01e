/*
 * Validates every XML Signature in a parsed DOM document and then builds a new ENI document whose
 * content is that XML and whose signature list points at those signatures. check() must run first.
 * It builds the SignatureTree stored in tree, which generaDocumentoENI dereferences. It also
 * validates each signature with the public key of its first embedded X509Certificate. While doing
 * so it sets the shared flags and the per-node detached marks. generaDocumentoENI reads those
 * fields to choose between CDATA text of the whole document and the document's root element as XML
 * content.
 */
package ip3.sgife.eni.core.gen;

import ip3.sgife.eni.core.EniContenido;
import ip3.sgife.eni.core.EniDocumento;
import ip3.sgife.eni.core.EniFirmas;
import ip3.sgife.eni.core.EniMetadatos;
import ip3.sgife.eni.core.ParserException;
import ip3.sgife.eni.core.firmas.EniFirma;
import ip3.sgife.eni.core.firmas.TipoFirma;
import ip3.sgife.eni.core.gen.auxiliary.SignatureTree;
import ip3.sgife.eni.core.veri.VerificationException;
import ip3.sgife.utils.Base58;
import ip3.sgife.utils.ExtractDocumentUtils;
import ip3.sgife.utils.NodeListENI;
import ip3.sgife.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.Vector;

import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.jcp.xml.dsig.internal.dom.DOMSubTreeData;
import org.jcp.xml.dsig.internal.dom.XMLDSigRI;
import org.apache.log4j.Logger;
import org.bouncycastle.util.encoders.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GenPrefirmado {

	Logger logger = Logger.getLogger(GenPrefirmado.class);
	
	/**
	 * Null until check() assigns the map built by SignatureTree.getMapaSignatures(doc).
	 * generaDocumentoENI calls it directly, so it needs a prior check().
	 */
	public SignatureTree tree = null;
	
	/**
	 * Source document; lookups use getElementsByTagNameNS, so it must come from a namespace-aware
	 * parse, as main does. The inclusive-canonicalization branch of generaDocumentoENI reassigns
	 * it, and the change persists for later calls.
	 */
	Document doc = null;

	boolean isEnveloped = false;
	/**
	 * Set only when a validated reference has an empty URI and dereferences to a whole Document
	 * node. It selects the first CDATA branch of generaDocumentoENI.
	 */
	boolean isSignedRoot = false;
	/**
	 * Set when a validated signature uses inclusive Canonical XML 1.0, with or without comments.
	 * check() resets isEnveloped and isSignedRoot but not this flag or the next.
	 */
	boolean isCanonicalizedAllNameSpaces=false;
	/**
	 * Holds the last signature found with inclusive canonicalization, so with several such
	 * signatures the later one in loop order wins.
	 */
	Element elementSignatureAllCanonicalized = null;
	
			public GenPrefirmado(Document doc){
				this.doc = doc;
			}
			/**
			 * Throws GenerationException when there is no signature, when a signature has no
			 * certificate, or when any signature in the first loop fails to validate. Returns
			 * false if a signature fails in the second loop. Otherwise it returns true, since the
			 * second loop runs at least once and ends on a successful validation.
			 */
			public boolean check() throws GenerationException,Exception{
				
						boolean ret = false;
						logger.info("Chequeamos las Signatures XML existentes");
						NodeList listaSignatureNodes = doc.getElementsByTagNameNS(XMLSignature.XMLNS,"Signature");
						Element docElement =doc.getDocumentElement();
						Utils.getIds(docElement);
						
						// DOM's getElementsByTagNameNS returns a list rather than null, so in
						// practice the length test decides. A document with no ds:Signature fails
						// with EXC_FIRMA_NULA.
						if ((listaSignatureNodes == null) || 
							(listaSignatureNodes.getLength() == 0)) {
						
									throw new GenerationException(GenerationException.EXC_FIRMA_NULA);
						}
						this.tree = SignatureTree.getMapaSignatures(doc);
				
						Vector<SignatureTree> cabeceras = tree.getSignaturesHijas();
						
						
						Element element = null;
						DOMValidateContext domvc = null;
						
						// The XMLDSigRI provider is given explicitly because the cast to
						// DOMSubTreeData below expects dereferenced data produced by that
						// implementation.
						XMLSignatureFactory signatureFactory = XMLSignatureFactory.getInstance("DOM",new XMLDSigRI());
						System.out.println("factory " + signatureFactory.getClass().getCanonicalName());
						XMLSignature xMLSignature = null;
		
						Element certificateElement = null;
						NodeList auxNodeList = null;
						String auxStr = null;
						CertificateFactory factory = CertificateFactory.getInstance("X509");
						X509Certificate cert;    
						
						// Reset on each call so that results from an earlier document do not carry
						// over.
						isEnveloped = false;
						isSignedRoot = false;
						
						ByteArrayInputStream bais = null;
		
						for (int z=0;z<cabeceras.size();z++){ //Bucle de cabeceras
								// Every listed signature starts as non-detached; only case 2 of
								// the comparison below marks it detached.
								cabeceras.get(z).setDetached(false);
								element = cabeceras.get(z).getSignatureElement();
								
								// Only the first X509Certificate in the signature supplies the
								// validation key; the key is fixed in the context instead of being
								// selected from KeyInfo.
								auxNodeList = element.getElementsByTagNameNS(XMLSignature.XMLNS,("X509Certificate"));
								if ((auxNodeList == null) ||
									(auxNodeList.getLength() == 0)) {
										throw new GenerationException("El fichero no contiene Certificados en su firma");
								}
								certificateElement =(Element) auxNodeList.item(0);
								auxStr = (certificateElement.getFirstChild()).getNodeValue();
								// Decode certificate text
								bais = new ByteArrayInputStream(Base64.decode(auxStr));
								cert = (X509Certificate)factory.
										generateCertificate(bais);
								logger.info("subject: "+ cert.getSubjectDN().toString());
								Key key = cert.getPublicKey();
		
								
								domvc = new DOMValidateContext(key, cabeceras.get(z).getSignatureElement());
								// With reference caching on, each Reference keeps its dereferenced
								// data after validate(). Without it, getDereferencedData() below
								// returns null and every reference takes the "no data" branch.
								domvc.setProperty("javax.xml.crypto.dsig.cacheReference", Boolean.TRUE);
								xMLSignature = signatureFactory.unmarshalXMLSignature(domvc);
								logger.info("Validamos la XML signature");
								// validate() checks the signature value and every reference
								// digest; both must pass for true.
								ret = xMLSignature.validate(domvc);
							
								if (ret)
									logger.info("Signature OK.");
						        DOMSubTreeData dOMSubTreeData = null;
						        Node node = null;
						        System.out.println("Base URI "+domvc.getBaseURI());
						        
								if (ret) {
										//recuperamos las referencias y chequeamos para ver..
										 System.out.println("OK firma " + element.getAttribute("Id"));
					            		 List references = xMLSignature.getSignedInfo().getReferences();
					            		 int j;
					            		 Reference ref = null;
					            		 //canonicalizacion
					            		 logger.info("Chequeamos los algoritmos de canonicalizacion");
					            		 // Only these two exact algorithm URIs count. Exclusive
					            		 // canonicalization and Canonical XML 1.1 leave the flag
					            		 // unchanged.
					            		 if (xMLSignature.getSignedInfo().getCanonicalizationMethod().getAlgorithm().equals("http://www.w3.org/TR/2001/REC-xml-c14n-20010315") ||
					            			 xMLSignature.getSignedInfo().getCanonicalizationMethod().getAlgorithm().equals("http://www.w3.org/TR/2001/REC-xml-c14n-20010315#WithComments")){
					            			 	isCanonicalizedAllNameSpaces=true; 
					            			 	elementSignatureAllCanonicalized=element;
						            		}
					            		 	logger.info("Repasamos las referencias de la firma");
						            		for(j=0; j<references.size(); j++) {
						            			ref = (Reference)references.get(j);
					                    	 
						                    	 // XAdES SignedProperties references are skipped, so
						                    	 // only references to signed data are classified. A
						                    	 // reference without a Type counts as data.
						                    	 if (ref.getType()==null || !ref.getType().equalsIgnoreCase("http://uri.etsi.org/01903#SignedProperties")) {
					                    		 		 dOMSubTreeData = 
						                    	 					(DOMSubTreeData)ref.
						                    	 						getDereferencedData();	
						                    	 		 if (dOMSubTreeData != null){
								                    	 		node = dOMSubTreeData.getRoot();
					                    	 		  
								                    	 		// A Document root means the reference selected the
								                    	 		// whole document. Only the empty-URI form also marks
								                    	 		// the signature as covering the root and records it
								                    	 		// in the tree.
								                    	 		if (node instanceof Document){
								                    	 			isEnveloped = true;
								                    	 			cabeceras.get(z).setDetached(false);
								                    	 			if (ref.getURI().equals("")){
								                    	 				isSignedRoot = true;
								                    	 				cabeceras.get(z).setSignedRoot(true);
								                    	 				tree.setSignatureSobreRoot(element);
								                    	 			}
								                    	 		}
								                    	 		else{
								                    	 			
									                    	 		// The switch acts on two of the result codes: -1
									                    	 		// marks the signature as lying inside the signed
									                    	 		// element, and 2 marks it detached. A detached node
									                    	 		// later gets TF02 instead of TF03 in getENIFirma.
									                    	 		// The other codes only log.
									                    	 		int value = ExtractDocumentUtils.compare(element,(Element)node);
									                    	 		switch(value) {
														                case -3: // Documentos diferentes
														                	logger.info("Documentos diferentes");
														                    break;
														                case -1: 	isEnveloped = true; 
															                		cabeceras.get(z).setDetached(false);
														               				logger.info("El nodo signature " +
															                       		"es hijo de lo firmado " +
															                       		"Enveloped");
													                    break;
														                case 0: // Same documents
														                 logger.info("Same documents");
														                 break;
														                case 1: //La firma es toda
														                	logger.info("El nodo signature " +
														                			"es padre de lo firmado " +
														                			"Enveloping");        
														                    break;
														                case 2:	
														                	logger.info("Firma DETACHED");  
														                	cabeceras.get(z).setDetached(true);
						                                                	break;
															             default:;
									                    			}
								                    	 		}
						                    	 		}
						                    	 		else{
						                    	 			System.out.println("La referencia no tiene Datos.");
						                    	 		}
						                    	 }//fin if tipo de referencia
								                }//fin for referencias
								}//fin if ret
								else {
										// Unlike the second loop, a failure here aborts with an
										// exception instead of returning false.
										logger.error("Error al validar una de las firmas XAdES");
										throw new GenerationException("Al menos una de las Firmas Xades no se ha validado correctamente.");
								}
						}//fin bucle de cabeceras
						
						// Se validan todas las firmas del documento
						for (int i=0;i<listaSignatureNodes.getLength();i++){
								// Second pass over every ds:Signature element in the document,
								// including any that getSignaturesHijas did not list. It repeats
								// the same certificate and key extraction, but it only validates
								// and does not classify references.
								element = (Element)listaSignatureNodes.item(i);
								
								auxNodeList = element.getElementsByTagNameNS(XMLSignature.XMLNS,("X509Certificate"));
								if ((auxNodeList == null) ||
									(auxNodeList.getLength() == 0)) {
										throw new GenerationException("El fichero no contiene Certificados en su firma");
								}
								certificateElement =(Element) auxNodeList.item(0);
								auxStr = (certificateElement.getFirstChild()).getNodeValue();
								bais = new ByteArrayInputStream(Base64.decode(auxStr));
								cert = (X509Certificate)factory.
										generateCertificate(bais);
								logger.info("subject: "+ cert.getSubjectDN().toString());
								Key key = cert.getPublicKey();
								
								domvc = new DOMValidateContext(key, element);
								domvc.setProperty("javax.xml.crypto.dsig.cacheReference", Boolean.TRUE);
								xMLSignature = signatureFactory.unmarshalXMLSignature(domvc);
								logger.info("Validamos la XML signature");
								ret = xMLSignature.validate(domvc);
								
								if (ret)
									logger.info("Signature OK.");
								else {
									logger.error("Error Validando XML signature " + element.getAttribute("Id"));
									// Stops at the first failing signature; the remaining ones are
									// not validated.
									return false;
								}
								System.out.println("Base URI "+domvc.getBaseURI());
						}
						return ret; 
			}
			/**
			 * Uses the tree and flags from check(). Priority is a root-covering signature first,
			 * then inclusive canonicalization, then plain XML content. Every branch appends the
			 * assembled EniDocumento to a fresh namespace-aware document, which is returned.
			 */
			public Document generaDocumentoENI(String idDocENI,String idDatosXML,EniMetadatos eniMetadatos,String nombreFormato) throws ParserException,VerificationException,Exception{
					Document ret = null;
					Element elementoInsercion =null;
					EniContenido contenido = null;
					
					// One ENI signature is added per tree node in depth order, and each one
					// references the same idDatosXML.
					Vector<SignatureTree> listaenProfundidad =tree.getSignatureTreeProfundidad();
					
					EniFirmas eniFirmas = new EniFirmas();
					EniFirma eniFirma = null;
					for (int i=0;i<listaenProfundidad.size();i++){
								eniFirma = getENIFirma(listaenProfundidad.elementAt(i),idDatosXML);
								eniFirmas.addFirma(eniFirma);
					}
					logger.debug("anadidas firmas ENI");
					EniDocumento documento = new EniDocumento();
					

					documento.setMetadatos(eniMetadatos);					

					documento.setIdDoc(idDocENI);
					
					documento.setFirmas(eniFirmas);
					
					try{
								DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
								factory.setNamespaceAware(true);
								DocumentBuilder builder = factory.newDocumentBuilder();
										ret = builder.newDocument();
								
					}
					catch (Exception ex){
								ex.printStackTrace();
					}
					if (isSignedRoot && tree.getSignatureSobreRoot()!=null ){
									//En este caso todo el documento XML es el contenido ENI
						
								logger.debug("Es enveloped contra todo el documento usamos un CDATA");
								GenContenido genContenido = new GenContenido(nombreFormato);
								// The whole source document is serialized and wrapped as CDATA,
								// and the content carries idDatosXML as its Id so the signature
								// references resolve to it.
								contenido = genContenido.getCDATAContent(ExtractDocumentUtils.DOM2String(this.doc,ret.getInputEncoding()));
								contenido.setId(idDatosXML);
								documento.setContenido(contenido);
								
								//insertar documento en root
								documento.appendTo(ret,null);
					}
					else if(isCanonicalizedAllNameSpaces  && elementSignatureAllCanonicalized!=null){
								logger.debug("Es con canonicalizacion de todos los namespaces. Usamos CDATA");
								
								//En este caso el contenido a firmar es todo el documento
								//por lo tanto se utiliza un CDATA.
								//Cambiamos el doccumento para que sea el de la firma
								//que esta firme todo
								this.doc = elementSignatureAllCanonicalized.getOwnerDocument();
								// The document becomes the owner of the inclusively canonicalized
								// signature's element. It is then serialized with its own input
								// encoding and stored as CDATA under idDatosXML.
								GenContenido genContenido = new GenContenido(nombreFormato);
								logger.debug("Incializamos GenContent con el noombre de formato: "+nombreFormato);
								contenido = genContenido.getCDATAContent(ExtractDocumentUtils.DOM2String(this.doc,this.doc.getInputEncoding()));
								contenido.setId(idDatosXML);
								logger.debug("Generamos contenido CADATA ");
								documento.setContenido(contenido);
								
								//insertar documento dentro del doc XML
								documento.appendTo(ret,null);
								logger.debug("insertamos el documento dentro del doc XML");
					}
					else{
								GenContenido genContenido = new GenContenido(nombreFormato);
								// The root element is passed as a one-element node set, so the
								// content is the XML tree itself rather than a text copy.
								HashSet<Node> nodos = new HashSet<Node>();
								nodos.add(this.doc.getDocumentElement());
								NodeListENI nodeListENI = new NodeListENI(nodos);
								contenido = genContenido.getXMLContent(nodeListENI);
								documento.setContenido(contenido);
								documento.appendTo(ret,null);
					}
					return ret;
			}
	
			/**
			 * The parameter shadows the tree field and is a single node. A detached node yields
			 * TF02, any other TF03. The reference is built from the signature's Id attribute,
			 * which DOM returns as an empty string when the attribute is absent.
			 */
			private EniFirma getENIFirma(SignatureTree tree,String idDatosXML){
					EniFirma ret = null;
					Element element  =tree.getSignatureElement();
					String idSignature= element.getAttribute("Id"); 
					GenFirma genFirma = null;
					if (tree.isDetached())
							genFirma =new GenFirma(TipoFirma.TF02);
					else 
							genFirma =new GenFirma(TipoFirma.TF03);
					genFirma.setRef(idDatosXML);
					ret = genFirma.genRefFirma(idSignature);
					// Each ENI signature gets a fresh identifier of the form FIRMA_ENI_ followed
					// by a random Base58 string.
					ret.setId("FIRMA_ENI_"+genRandomUUIDBase58());
					return ret;
			}
			public void genENIXadES2(EniMetadatos eniMetadatos,String idDoc,boolean isDetached) throws GenerationException{
											try {
													logger.info("Chequeamos las Signatures XML existentes");
													NodeList listaSignatureNodes = doc.getElementsByTagNameNS(XMLSignature.XMLNS,"Signature");
													

													if ((listaSignatureNodes == null) || 
														(listaSignatureNodes.getLength() == 0)) {
												
																throw new GenerationException(GenerationException.EXC_FIRMA_NULA);
													}
													Element firma=null;
					
													Element certificateElement =null;
													NodeList auxNodeList = null;
													String auxStr = null;
													CertificateFactory factory = CertificateFactory.getInstance("X509");
													ByteArrayInputStream bais = null;
					
													String idSignature = null;
													EniFirmas eniFirmas = new EniFirmas();
													
									}catch (GenerationException e) {throw e;
									}catch (Exception e) {e.printStackTrace();}
									
			 }
			/**
			 * Runs the full flow once. generaDocumentoENI is only called when check() returns
			 * true, and its result is written as UTF-8.
			 */
			public static void main(String[] args){
						DocumentBuilderFactory factory = null;
						factory = DocumentBuilderFactory.newInstance();
						factory.setNamespaceAware(true);
						Document doc=null;
						DocumentBuilder builder=null;
						try {
							builder = factory.newDocumentBuilder();
							doc = builder.parse("d:/basura/jb.xml");
							GenPrefirmado genPrefirmado = new GenPrefirmado(doc);
							EniMetadatos eniMetadatos   = EniMetadatos.getTestMetadatos();
							String idDocENI = "idDocENI";
							String idDatosXML = "idDatos";
							if (genPrefirmado.check()){								
								Document ret = genPrefirmado.generaDocumentoENI(idDocENI, idDatosXML, eniMetadatos, "XML");
								ExtractDocumentUtils.DOM2File(ret.getDocumentElement(),"UTF-8","correctos/jb2.xml");								
							}
							else{
								
								System.out.println("Han existido problemas en la validaci\u00c3\u00b3n del XML");
							}

						} catch (Exception ex){
								ex.printStackTrace();
						}
			}
			
			 /**
			  * Turns a random UUID into 16 raw bytes and Base58-encodes them. The 36-character
			  * UUID text loses its four dashes, leaving 32 hex digits.
			  */
			 public static String genRandomUUIDBase58(){
							String ret =null;
							byte b;
							UUID uuid = UUID.randomUUID();
							ret = uuid.toString();
							
							ret = ret.replaceAll("-", "");
						    ByteArrayOutputStream baos = new ByteArrayOutputStream();
						    while (ret.length()>0){
						          // Each pass reads two hex digits, so 32 digits give 16 bytes.
						          // For example "ff" parses to 255, the cast wraps it to -1, and
						          // write() stores the low eight bits 0xff.
						          b = (byte)Integer.parseInt(ret.substring(0,2),16);
						          baos.write(b);
						          ret=ret.substring(2);
						          
						    }
						    ret = Base58.encode(baos.toByteArray());
						    return ret;
			  
			  
		  }

}
