package ip3.sgife.eni.core.gen;

import ip3.sgife.eni.core.EniContenido;
import ip3.sgife.eni.core.EniDocumento;
import ip3.sgife.eni.core.EniMetadatos;
import ip3.sgife.eni.core.ParserException;
import ip3.sgife.eni.core.firmas.EniContenidoFirma;
import ip3.sgife.eni.core.firmas.EniFirma;
import ip3.sgife.eni.core.firmas.FirmaConCertificado;
import ip3.sgife.eni.core.firmas.TipoFirma;
import ip3.sgife.eni.core.gen.sign.AbstractCAdESSigner;
import ip3.sgife.eni.core.gen.sign.AbstractGeneralSigner;
import ip3.sgife.eni.core.gen.sign.AbstractXAdESSigner;
import ip3.sgife.utils.Base64Coder;
import ip3.sgife.utils.Utils;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Generates an ENI signed Document.
 *  
 */

public class EniGenerator2 {
	
	Document doc = null;
	Element enidoc_loc = null;		//where the eni:documento  node will be inserted
	Element data_loc = null;			//where the data will be inserted
	Element firma_loc = null;		// where the eni:signature  node or text signature will be inserted
	String idDocENI = null;
	Element enidocNode = null; //eni:documento node of the Document
	EniMetadatos metadatosENI = null;
	EniContenido contenidoENI = null;
	EniDocumento documentoENI = null;
	
	/**
	 * Signature policy data passed to every XAdES sign call. spHashValue is the Base64 digest of
	 * the policy document computed with spHashAlg, so the value, the algorithm and the document at
	 * spSPURI must change together.
	 */
	private static final String spIdentifier = "urn:oid:2.16.724.1.3.1.1.2.1.9";
	private static final String spDesc = "Política de firma electrónica para la Administración General del Estado";
	private static final String spHashAlg = "http://www.w3.org/2000/09/xmldsig#sha1";
	private static final String spHashValue = "G7roucf600+f03r/o0bAOQ6WAs0=";
	private static final String spSPURI = "https://sede.060.gob.es/politica_de_firma_anexo_1.pdf";
	
	/**
	 * Constructs an ENI signed document using the Document passed as argument to produce it.
	 * If locations of eni, data or signature are not null, the document that contains them must be d.
	 * Each element can be assign null independently. 
	 * @param d	Document from which the signature will be generated.
	 * @param loc_eni	Node that will contain the ENI document.
	 * @param loc_data	Node that will contain the textual data if it exists.
	 * @param loc_firma	Node that will contain the signature.
	 * @throws GenerationException 
	 */
	
	public EniGenerator2(Document d, Element loc_eni, Element loc_data, Element loc_firma) throws GenerationException {
		// With a null d nothing is stored and the generator behaves like the no-argument one, so
		// init builds its own Document.
		if (d != null) {
			doc = d;
			Utils.getIds(doc.getDocumentElement());
			if (loc_eni != null) {
				// DOM can't append a node from another Document to d without importing it first. A
				// location in a foreign document is therefore rejected here instead of failing
				// during generation.
				if (!(loc_eni.getOwnerDocument()).equals(d)) {
					throw new GenerationException(GenerationException.EXC_NO_MISMO_DOC_ENIDOC);
				} else enidoc_loc = loc_eni;
			}
			if (loc_data != null) {
				if (!(loc_data.getOwnerDocument()).equals(d)) {
					throw new GenerationException(GenerationException.EXC_NO_MISMO_DOC_DATOS);
				} else data_loc = loc_data;
			}
			if (loc_firma != null) {
				if (!(loc_firma.getOwnerDocument()).equals(d)) {
					throw new GenerationException(GenerationException.EXC_NO_MISMO_DOC_FIRMA);
				} else firma_loc = loc_firma;
			}
		}
	}
	
	/**
	 * Constructs an ENI signed document using the Document passed as argument to produce it. <br>
	 * If the location of the eni document is specified, it must belong to d. 
	 * @param d
	 * @param loc_eni
	 */
	public EniGenerator2 (Document d, Element loc_eni) throws GenerationException {
		if (d != null) { 
			doc = d;
			Utils.getIds(doc.getDocumentElement());
			if (loc_eni != null) {
				if (!(loc_eni.getOwnerDocument()).equals(d)) {
					throw new GenerationException(GenerationException.EXC_NO_MISMO_DOC_ENIDOC);
				} else enidoc_loc = loc_eni;
			}
		}
	}
	
	/**
	 * Constructs a generator without a Document; a new empty document holding the ENI document
	 * is created when init is called.
	 * 
	 */
	
	public EniGenerator2() throws GenerationException {
	}
	
	/**
	 * Initializes the ENI document creating the objects necessary to generators.
	 * The ENI document can be placed outside a document or inside a parent document. 
	 * @param idDoc	String that represents de ENI document id. It is optional (it can be null)
	 * @param metadatos	ENI Metadatos object
	 * @param contenido ENI Contenido object
	 * @throws GenerationException
	 * @throws ParserException 
	 */
	public void init(String idDoc, EniMetadatos metadatos, EniContenido contenido) throws GenerationException, ParserException {
		idDocENI = idDoc;
		// Metadata and content are both mandatory, however the ENI document is built.
		if (metadatos == null) throw new GenerationException(GenerationException.EXC_METADATOS_NULOS);
		else metadatosENI = metadatos;
		if (contenido == null) throw new GenerationException(GenerationException.EXC_CONTENIDO_NULO);
		else contenidoENI = contenido;
		
		// Without a Document a new one is built. With a caller Document, enidoc_loc is mandatory,
		// so a generator made by the constructor taking only d still needs a location.
		if (doc == null) {
			DocumentBuilderFactory factory = null;
			DocumentBuilder builder = null;
			try {
				factory = DocumentBuilderFactory.newInstance();
				// Namespace awareness is required because later steps match nodes with
				// getNamespaceURI, getLocalName and getElementsByTagNameNS. These give null or no
				// match for nodes built without namespaces.
				factory.setNamespaceAware(true);
				builder = factory.newDocumentBuilder();
				doc = builder.newDocument();
				
				// Generation of the inner ENI document
				documentoENI = new EniDocumento();
				if (idDocENI != null) documentoENI.setIdDoc(idDocENI);
				contenidoENI = contenido;
				documentoENI.setContenido(contenido);
				documentoENI.setMetadatos(metadatos);
				enidocNode = (Element) documentoENI.appendTo(doc, null);
			} catch (ParserConfigurationException e) {
				throw new GenerationException(e);
			} 
		}
		else {
			//there is a Document. Has eni:document node?
			if (enidoc_loc == null) {
				//the insertion place is required
				throw new GenerationException (GenerationException.EXC_NO_INSERTION_PLACE_ENI_DOCUMENT);
			} else { //we have got a eni:document node or a node
					String uri = enidoc_loc.getNamespaceURI();
					String lName = enidoc_loc.getLocalName();
					// If the location is itself an eni:documento, it is parsed and reused. Any
					// other element gets a new eni:documento appended as its child.
					if ((uri != null) && 
						lName.equals("documento")&&
						uri.equals("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e")
					) { 	// an eni:documento element	
							enidocNode = enidoc_loc;
							
							//we analyse the structure
							documentoENI = new EniDocumento();
							// In this branch the metadatos argument is only stored in
							// metadatosENI; the document keeps the metadata parsed from the
							// element.
							documentoENI.parse(enidocNode,doc);
							
							//the parsed document must not already have a content
							if (contenido != null) {
								// Content can't be added to an eni:documento that already has
								// some.
								if (documentoENI.getContenido() != null) throw new GenerationException(GenerationException.EXC_YA_EXISTE_CONTENIDO);
								else documentoENI.setContenido(contenido);
								}
								else if (documentoENI.getContenido() == null) throw new GenerationException(GenerationException.EXC_CONTENIDO_NULO);
					}
					else { 
						//we have to create the eni:documento element inside this node
						if (contenido == null) throw new GenerationException(GenerationException.EXC_CONTENIDO_NULO);
						else {
							documentoENI = new EniDocumento();
							if (idDocENI != null) documentoENI.setIdDoc(idDocENI);
							documentoENI.setMetadatos(metadatos);
							documentoENI.setContenido(contenido);
							enidocNode = (Element) documentoENI.appendTo(doc, enidoc_loc); //appends the created node in this place
						}
					}
				}
			}			
	}
	
	/**
	 * Generates the signature and places it in the corresponding node.
	 * The sign is done over the document passed to constructor, with the type of signature specified in the signature object.
	 * @param firma Signature object to use
	 * @param signer referred general signer that will do the operation
	 * @return	Document with the signature applied
	 * @throws GenerationException if the signature object has no signature content
	 */

	public Document gen(EniFirma firma, AbstractGeneralSigner signer) throws GenerationException {
		// Precondition: firma is not null and init has run, because enidocNode is used below to
		// find eni:firmas.
		EniContenidoFirma eniContenidoFirma = firma.getEniContenidoFirma();
		FirmaConCertificado firmaConCertificado = null;
		boolean firmaCompleta = false;
		if (eniContenidoFirma != null) {
			firmaConCertificado = eniContenidoFirma.getFirmaConCertificado();
			if (firmaConCertificado != null) {
				int formatoFirma = firmaConCertificado.getFormatoFirma();
				switch (formatoFirma) {
				// Format 0 carries a Base64 signature, 1 a reference to an element and 2 an
				// XMLDSig signature. If any of these is already present, there is nothing to sign.
				case FirmaConCertificado.FORMATO_BINARIO64: { //b64
					if (firmaConCertificado.getFirmaB64() != null) firmaCompleta = true;
					break; }
				case FirmaConCertificado.FORMATO_REFERENCIA: {
					String ref = firmaConCertificado.getReferencia();
					if (firmaConCertificado.getReferencia() != null) {
						// getElementById only finds attributes the DOM knows to be of ID type, so
						// the loop below also accepts any ENI contenido element whose Id attribute
						// equals the reference; the last match wins.
						Element ele = doc.getElementById(ref);
						NodeList lista = doc.getElementsByTagNameNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/contenido", "contenido");
						Element elemento = null;
						for (int i = 0; i < lista.getLength();i++) {
							elemento = (Element) lista.item(i);
							if (elemento.getAttribute("Id").equals(ref)) ele = elemento;
						}
						// A reference that resolves to an element counts as an already complete
						// signature, and nothing is signed.
						if (ele != null) firmaCompleta = true;
					}
					break; } //base64 identificado por la referencia
				case FirmaConCertificado.FORMATO_SIGNATURE: {
						if (firmaConCertificado.getSignature() != null) firmaCompleta = true;
						//TODO comprobar si la firma esta contenida en el Document actual  
						break;
						}
				default: break;
				}
				
				// locate the eni:firmas node or create it
				Element firmas = null;
				// Only the first eni:firmas under the ENI document is used. If there is none, one
				// is created with prefix enids and appended as the last child.
				NodeList list = enidocNode.getElementsByTagNameNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma", "firmas");
				if ((list != null) && (list.getLength() > 0)) firmas = (Element) list.item(0); //only one eni:firmas.
				else {
						firmas = doc.createElementNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma","enids:firmas");
						enidocNode.appendChild(firmas);
				}
				
				if (firmaCompleta){ // we insert the signature in its place. 
					firma.appendTo(doc, firmas);
				} else {
					//It has to be a signature making operation
					//first: looks for the element to put the signature in it
					byte[] contentBytes = null;
					byte[] firmaBytes = null;
					String auxContent = null,auxFirma=null;
					// Picks where a newly made signature goes. Formats 0 and 2 always use
					// eni:firmas. Format 1 keeps the location from the constructor or the
					// three-argument gen, or uses eni:firmas when none was given. Any other
					// format keeps a caller location unless it is an
					// eni:firmas element, in which case the one found above replaces it.
					switch (firma.getEniContenidoFirma().getFirmaConCertificado().getFormatoFirma()) {
					case FirmaConCertificado.FORMATO_BINARIO64:{
						firma_loc = firmas;
						break;
					}
					case FirmaConCertificado.FORMATO_REFERENCIA: {
						if (firma_loc == null) firma_loc = firmas;
						break;}
					case FirmaConCertificado.FORMATO_SIGNATURE: {
						firma_loc = firmas;
						break; }
					default: {
						if (firma_loc != null) {
							if ((firma_loc.getNamespaceURI() != null) && 
							(firma_loc.getLocalName().equals("firmas")) && 
							(firma_loc.getNamespaceURI().equals("http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma"))) {
								firma_loc = firmas;
							}	
						} else {
							firma_loc = firmas;
						}
					}
					}
					
					//we already have the firma_loc to put the signature
					//now: which type of signature do we need? 
					String[] referenciasXMLdSig = null;
					// Only TF02 to TF06 are handled. For any other type, TF01 included, only the
					// eni:firmas created above may have been added before the Document is
					// returned.
					TipoFirma tipoFirma = firma.getTipoFirma();
					TipoFirma tipoFirmaDefecto = TipoFirma.TF01;
					if (tipoFirma == TipoFirma.TF02) { // xadessigner
						
						AbstractXAdESSigner xAdESSigner = signer.getXAdESSigner();
						referenciasXMLdSig = new String[1];
						// The XAdES signature covers the content: by its referencia when the
						// content is a reference, otherwise by its id.
						if (contenidoENI.getType() == EniContenido.TIPO_REFERENCIA) referenciasXMLdSig[0] = contenidoENI.getReferencia();
						else referenciasXMLdSig[0] = contenidoENI.getId();
						
						switch (contenidoENI.getType()) {
						case EniContenido.TIPO_XML: { //cdata
							// Content given as CDATA is not signed here; the eni:firma is appended
							// as it is.
							if (contenidoENI.getCdata() != null) {
								firma.appendTo(doc, firmas);
								break;
							}
							// Inside eni:firmas, a fresh eni:firma with an empty
							// FirmaConCertificado is appended, and the signature goes into that
							// FirmaConCertificado element. Anywhere else, the eni:firma only
							// references the signature placed at firma_loc.
							if ((firma_loc.getNamespaceURI() != null) && 
								(firma_loc.getLocalName().equals("firmas")) && 
								(firma_loc.getNamespaceURI().equals("http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma"))) {
									//firma_loc is an eni:firmas node: a new eni:firma is created inside it
									EniContenidoFirma nuevoContenidoFirma = new EniContenidoFirma();
									FirmaConCertificado fcCertificado = new FirmaConCertificado();
									fcCertificado.setSignature(null);
									nuevoContenidoFirma.setFirmaConCertificado(fcCertificado);
									firma.setEniContenidoFirma(nuevoContenidoFirma);
									Element ele = (Element) firma.appendTo(doc, firma_loc);
									ele = (Element) ele.getElementsByTagNameNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma", "ContenidoFirma").item(0);
									firma_loc = (Element) ele.getElementsByTagNameNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma", "FirmaConCertificado").item(0);
							} else {
								//the signature refers to the XMLDSig signature by its id
								EniContenidoFirma ecf = firma.getEniContenidoFirma();
								ecf.getFirmaConCertificado();
								// "signature1" must match the id passed to xAdESSigner.sign below,
								// because this eni:firma points at the XMLDSig signature only by
								// that id.
								firmaConCertificado.setReferencia("signature1");
								ecf.setFirmaConCertificado(firmaConCertificado);
								firma.setEniContenidoFirma(ecf);
								firma.appendTo(doc, firmas);
							}
							try {
								// The signer returns the Document to continue with. doc is
								// replaced by it, and that is what gen returns.
								doc = xAdESSigner.sign(referenciasXMLdSig, doc, firma_loc,"signature1", spDesc,
																			spIdentifier, spSPURI, 
																			spHashValue, spHashAlg);
									
							} catch (Exception e) { //just in case to signing exception 
								throw new GenerationException(e);
							}
							break;
							}
						case EniContenido.TIPO_BINARIO: { //binary
							// For binary and referenced content, the eni:firma is appended first
							// and the signature is placed inside its FirmaConCertificado element.
							firma_loc = (Element) firma.appendTo(doc, firmas);
							firma_loc = (Element) firma_loc.getElementsByTagNameNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma", "FirmaConCertificado").item(0);
							try {
								doc = xAdESSigner.sign(referenciasXMLdSig, 
										doc,
										firma_loc,
										"signature1",
										spDesc, spIdentifier, spSPURI, spHashValue, spHashAlg); //signature id
							} catch (Exception e) {
								throw new GenerationException(e);
							}
							break; }
						case EniContenido.TIPO_REFERENCIA: { //case reference
							firma_loc = (Element) firma.appendTo(doc, firmas);
							firma_loc = (Element) firma_loc.getElementsByTagNameNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma", "FirmaConCertificado").item(0);
							try {
								doc = xAdESSigner.sign(referenciasXMLdSig, 
										doc,
										firma_loc,
										"signature1",
										spDesc, spIdentifier, spSPURI, spHashValue, spHashAlg); //signature id
							} catch (Exception e) {
								throw new GenerationException(e);
							}
							break; }
						default: throw new GenerationException(GenerationException.EXC_INCOMPATIBILIDAD_CONTENIDO_FIRMA);
						}
					}
					if (tipoFirma == TipoFirma.TF03) { // xadessigner
						AbstractXAdESSigner xAdESSigner = signer.getXAdESSigner();
						referenciasXMLdSig = new String[1];
						referenciasXMLdSig[0] = "";
						switch (contenidoENI.getType()) {
						case EniContenido.TIPO_XML: {//cdata
							if (contenidoENI.getCdata() != null) {
								firma.appendTo(doc, firmas); //CDATA
								break;
							} else {
								if ((firma_loc.getNamespaceURI() != null) && 
									(firma_loc.getLocalName().equals("firmas")) && 
									(firma_loc.getNamespaceURI().equals("http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma"))) {
										//firma_loc is an eni:firmas node: a new eni:firma is created inside it
										EniContenidoFirma nuevoContenidoFirma = new EniContenidoFirma();
										FirmaConCertificado fcCertificado = new FirmaConCertificado();
										fcCertificado.setSignature(null); //TODO
										nuevoContenidoFirma.setFirmaConCertificado(fcCertificado);
										firma.setEniContenidoFirma(nuevoContenidoFirma);
										Element ele = (Element) firma.appendTo(doc, firma_loc);
										ele = (Element) ele.getElementsByTagNameNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma", "ContenidoFirma").item(0);
										firma_loc = (Element) ele.getElementsByTagNameNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma", "FirmaConCertificado").item(0);
									} else {
										//the signature refers to the XMLDSig signature by its id
										EniContenidoFirma ecf = firma.getEniContenidoFirma();
										ecf.getFirmaConCertificado();
										// As in TF02, this reference and the id given to sign must
										// stay the same string "signature1".
										firmaConCertificado.setReferencia("signature1");
										ecf.setFirmaConCertificado(firmaConCertificado);
										firma.setEniContenidoFirma(ecf);
										firma.appendTo(doc, firmas);
									}
									try {
										doc = xAdESSigner.sign(referenciasXMLdSig, doc, firma_loc,"signature1", spDesc, spIdentifier, spSPURI, spHashValue, spHashAlg);
									} catch (Exception e) { //just in case to signing exception 
										throw new GenerationException(e);
									}
									
									break;
								}
						}
						// Binary content can't take a TF03 signature.
						case EniContenido.TIPO_BINARIO: {
							throw new GenerationException(GenerationException.EXC_INCOMPATIBILIDAD_CONTENIDO_FIRMA);
						}
						case EniContenido.TIPO_REFERENCIA: { //case reference
							firma_loc = (Element) firma.appendTo(doc, firmas);
							firma_loc = (Element) firma_loc.getElementsByTagNameNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma", "FirmaConCertificado").item(0);
							try {
								doc = xAdESSigner.sign(referenciasXMLdSig, doc, firma_loc,"signature1", spDesc, spIdentifier, spSPURI, spHashValue, spHashAlg);
							} catch (Exception e) {
								throw new GenerationException(e);
							}
							break; }
						default: throw new GenerationException(GenerationException.EXC_INCOMPATIBILIDAD_CONTENIDO_FIRMA);
						}
					}
					// CAdES detached accepts only binary content.
					if (tipoFirma == TipoFirma.TF04) { //CAdES detached
						AbstractCAdESSigner cAdESSigner = signer.getCAdESSigner(); 
						
						switch (contenidoENI.getType()) {
						case EniContenido.TIPO_XML: {//cdata
							throw new GenerationException(GenerationException.EXC_INCOMPATIBILIDAD_CONTENIDO_FIRMA);
						}
						case EniContenido.TIPO_BINARIO: { //binary content
							
							contenidoENI.getValorBinario();
							auxContent = contenidoENI.getValorBinario();
							if (auxContent == null)  throw new GenerationException (GenerationException.EXC_CONTENIDO_NULO);
							// valorBinario is Base64 text. The signer gets the decoded bytes and
							// its result is encoded to Base64 again; for example, 300 signature
							// bytes become 400 characters.
							contentBytes = Base64Coder.decode(auxContent);
							firmaBytes = cAdESSigner.signDetachedSignature(contentBytes);
							auxFirma = new String(Base64Coder.encode(firmaBytes));
						
							firma.getEniContenidoFirma().getFirmaConCertificado().setFirmaB64(auxFirma);
							firma.appendTo(doc, firmas);
							break;
							} 
						case EniContenido.TIPO_REFERENCIA: {
							throw new GenerationException(GenerationException.EXC_INCOMPATIBILIDAD_CONTENIDO_FIRMA);
						}
						default: throw new GenerationException(GenerationException.EXC_INCOMPATIBILIDAD_CONTENIDO_FIRMA);
						} 
					} //if TF04  
					// TF05 and TF06 make no signature here. Binary content just gets the eni:firma
					// appended, and referenced content gets nothing.
					if (tipoFirma == TipoFirma.TF05) {
						switch (contenidoENI.getType()) {
						case EniContenido.TIPO_XML: {
							throw new GenerationException(GenerationException.EXC_INCOMPATIBILIDAD_CONTENIDO_FIRMA);
						}
						case EniContenido.TIPO_BINARIO: {
							firma.appendTo(doc, firmas);
							break;
						}
						case EniContenido.TIPO_REFERENCIA: {break;} //no hay nada que hacer
						default: throw new GenerationException(GenerationException.EXC_INCOMPATIBILIDAD_CONTENIDO_FIRMA);
						} //endswitch
						
					} 
					if (tipoFirma == TipoFirma.TF06) { //PAdES
						signer.getPAdESSigner();
						
						
						switch (contenidoENI.getType()) {
						case EniContenido.TIPO_XML: {//cdata
							throw new GenerationException(GenerationException.EXC_INCOMPATIBILIDAD_CONTENIDO_FIRMA);
						}
						case EniContenido.TIPO_BINARIO: {
							firma.appendTo(doc, firmas);
							break; }
						case EniContenido.TIPO_REFERENCIA: {break;} //no hay que hacer nada
						default: throw new GenerationException(GenerationException.EXC_INCOMPATIBILIDAD_CONTENIDO_FIRMA);
						} //endswitch
					}
				} //endif
				return doc;
			}
		}
		// Reached when firma has no EniContenidoFirma or no FirmaConCertificado.
		throw new GenerationException(GenerationException.EXC_OBJETO_FIRMA_NO_VALIDO);
	}
	
	/**
	 * Generates the signature and places it in the corresponding node.
	 * The sign is done over the document passed to constructor, with the type of signature specified in the signature object.
	 * @param firma Signature object to use
	 * @param signatureParentNode Node that will contain its signature
	 * @param signer referred general signer that will do the signing operation
	 * @return Document with the signature applied
	 * @throws GenerationException
	 */
	@SuppressWarnings("unused")
	public Document gen(EniFirma firma, Element signatureParentNode, AbstractGeneralSigner signer) throws GenerationException {
		// firma_loc is a field, so this location stays set for later gen calls on the same
		// generator.
		firma_loc = signatureParentNode;
		return gen(firma,signer);
	}
	
	public static void main(String [] args) {
	}

}
