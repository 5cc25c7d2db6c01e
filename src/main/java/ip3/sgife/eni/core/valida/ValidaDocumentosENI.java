/*
 * Validates a parsed ENI XML document. The whole DOM is first checked against schemas. Then each
 * ENI documento element is parsed, required to hold at least one firma, and each of its signatures
 * is sent by content type (XML, binary or referenced) to a helper that picks a verification path
 * by signature type. The helpers build a standalone DOM from the relevant nodes, from CDATA text
 * or from base64 data, and pass it to the XAdES, CAdES or PAdES verifiers from the injected
 * AbstractGeneralVerificator, locally and, when validaRemoto is set, remotely. validaDocumentos
 * stores the document being checked in a field, so the helpers only work within that call. Every
 * remote call shares one StringBuffer, and one static DocumentBuilder serves every instance.
 */
package ip3.sgife.eni.core.valida;

import ip3.sgife.eni.core.EniContenido;
import ip3.sgife.eni.core.EniDocumento;
import ip3.sgife.eni.core.EniFirmas;
import ip3.sgife.eni.core.EniFormatsInt;
import ip3.sgife.eni.core.ParserException;
import ip3.sgife.eni.core.firmas.EniFirma;
import ip3.sgife.eni.core.firmas.FirmaConCertificado;
import ip3.sgife.eni.core.veri.AbstractGeneralVerificator;
import ip3.sgife.eni.core.veri.VerificationException;
import ip3.sgife.utils.Base64Coder;
import ip3.sgife.utils.ExtractDocumentUtils;
import ip3.sgife.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ValidaDocumentosENI {

	Logger logger = Logger.getLogger(ValidaDocumentosENI.class); 
	/**
	 * Set by validaDocumentos to the document under check. The helpers resolve Id references and
	 * run whole-document enveloped checks against it, so they depend on that call having set it
	 * first.
	 */
	Document doc = null;
	private byte[] contentBytes = null;
	/**
	 * Static, so it is created once, lazily, and then shared by every instance. Whichever of
	 * getEmptyDocument or getDocument builds it first fixes whether it is namespace-aware for all
	 * later users.
	 */
	static DocumentBuilder builder;
	AbstractGeneralVerificator verificador = null;					// Empleado para la verificacion remota y local de las firmas

	/**
	 * The same instance is passed to every remote verification call this object makes and is never
	 * reset here, so whatever the verifiers write into it accumulates across documents and calls.
	 */
	StringBuffer buffer = new StringBuffer();
	/**
	 * Decides whether a content's format name is accepted. validaDocumentos consults it once per
	 * signature and throws when it refuses.
	 */
	EniFormatsInt eniFormatsResolver = null;
	
	
	/**
	 * The verificator is dereferenced for the debug log, so a null verificator fails right here
	 * with a NullPointerException. efi is only stored.
	 */
	public ValidaDocumentosENI(AbstractGeneralVerificator verificator, EniFormatsInt efi){
		this.verificador = verificator;
		eniFormatsResolver = efi;
		logger.debug("Creado con Verificador " + verificator.getClass().getCanonicalName());
	}
	
	/**
	 * Returns true only when every dispatched signature of every ENI document verified. Schema
	 * errors, a documento with no firma, parser errors and unsupported formats are thrown as
	 * EniValidationException. Verifier problems propagate as VerificationException.
	 */
	public boolean validaDocumentos(Document doc, boolean validaRemoto) throws EniValidationException, VerificationException{
		this.doc = doc;
		// Runs on the document element before schema validation and before any helper resolves
		// references with getElementById.
		Utils.getIds(doc.getDocumentElement());
		// Starts true, so a document without ENI documento elements passes. Each signature result
		// is then ANDed into it and it is never reset to true.
		boolean ret = true;

		EniDocumento eniDocumento = null;
		EniContenido contenido = null;
		EniFirmas firmas = null;
		
		logger.info("INICIAMOS VALIDACION "); 

		ValidaSchemas valSchemas = new ValidaSchemas();
		
		//Validamos el Schema principal
		logger.info("Validando Schemas...... "); 
		String resultadoVAL = null;

		// Validar Schema global
		try{
			// A schema failure ends the whole call with an exception instead of returning false,
			// so no ENI-level checks run on an invalid document.
			valSchemas.validaDocLocalLSResource(doc);
			logger.info("OK. Validado correcto"); 
			resultadoVAL = "Validacion correcta.";
		}catch(SAXException e){
			EniValidationException eniValidationException = new EniValidationException(e.getMessage());
			logger.info("KO. Error en la validaci\u00c3\u00b3n. " + e.getMessage()); 
			throw (eniValidationException);
		}
		logger.info("Validamos Documento ENI ......."); 
		
		//Obtenemos el documento ENI
		NodeList listadocs = doc.getElementsByTagNameNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e", "documento");
		NodeList firmaList = null;
		String idDoc = null;

		if (listadocs == null){
			logger.info("NO EXISTE NIGUN DOCUMENTO ENI A COMPROBAR!!!!! "); 
			return ret;
		}

		
		Element elementDoc = null;
		logger.info("Existen " + listadocs.getLength() + " Documentos ENI."); 
		// getElementsByTagNameNS searches all descendants, so every documento element is validated
		// in document order, nested ones included. With zero matches the loop is skipped and the
		// initial true is returned.
		for (int i = 0; i < listadocs.getLength(); i++){

			//Comenzamos a validar el contenido
			firmaList = null;
			elementDoc = (Element)listadocs.item(i);
			// The Id value is used only in log lines, error messages and as the tag of a wrapped
			// parse failure.
			idDoc = elementDoc.getAttribute("Id");
			logger.info("Documento ENI:" + i + "  Id:" + idDoc ); 
			
			// This search also covers descendants, so a firma anywhere under this documento
			// satisfies the at-least-one rule checked next.
			firmaList = elementDoc.getElementsByTagNameNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/firma", "firma");

			 if ((firmaList == null) || (firmaList.getLength() <= 0)){
				// Todo documento ENI debe contener al menos una firma
				if (idDoc == null){
					logger.error("Documento sin nombre no contiene al menos una firma");
					throw new EniValidationException("Documento sin nombre no contiene al menos una firma");
				}else{
					logger.error("El documento " + idDoc + " no contiene al menos una firma.");
					throw new EniValidationException("El documento " + idDoc + " no contiene al menos una firma.");
				}
			}

			// Obtenemos el parser del ENI para este documento
			eniDocumento = new EniDocumento();
			// The input document's encoding is carried over so that CDATA content can later be
			// re-parsed with the same encoding in the XML content helpers.
			eniDocumento.setEncoding(this.doc.getInputEncoding());
			try{
				logger.info("Iniciamos el parseo......"); 
				
				// A ParserException from parsing or from reading its results is caught below and
				// rethrown as EniValidationException tagged with idDoc, which stops validation of
				// all remaining documents.
				eniDocumento.parse(elementDoc, doc);
				contenido = eniDocumento.getContenido();
				firmas = eniDocumento.getFirmas();
				Vector<EniFirma> vFirmas = firmas.getFirmas();
				logger.info("Contiene Firmas " + vFirmas.size() + "ENI");
				String ref = null;
				
				int firmaIndex = 0;
				for (EniFirma eniFirma : vFirmas){
					logger.info("Firma: " + firmaIndex++);
					// The format check depends only on the content, yet it sits inside the loop.
					// An unsupported format therefore throws on the first signature, and a
					// document whose parsed signature list is empty never reaches it.
					if (!eniFormatsResolver.isSupported(contenido.getNombreFormato())){
						throw new EniValidationException("El nombre de formato " + contenido.getNombreFormato() + " no est\u00e1 soportado por el ENI");
					}
					
					// A content type matching none of the three cases leaves ret unchanged, so
					// that signature neither adds a failure nor is verified.
					switch(contenido.getType()){
						case EniContenido.TIPO_XML:{		// Contenido XML
							// The helper call comes before "&& ret" so it still runs after an
							// earlier failure. For example, per-signature results true, false,
							// true make ret true, false, false, and all three signatures get
							// verified and logged.
							ret = validaXMLContent(eniDocumento, eniFirma, elementDoc, validaRemoto) && ret;
							break;
						}
						case EniContenido.TIPO_BINARIO:{		// Contenido binario
							ret = validaBinaryContent(eniDocumento, eniFirma, elementDoc, validaRemoto) && ret;
							break;
						}
						case EniContenido.TIPO_REFERENCIA:{		// Contenido referenciado
							ret = validaReferenceContent(eniDocumento, eniFirma, elementDoc, validaRemoto) && ret;
							break;
						}
					}
				}
			}catch(ParserException e){
				ret = false;
				logger.error("Error en el parseo ENI. " + e.getMessage()); 
				throw new EniValidationException(idDoc, e);
			}
			// ret carries over between documents. After one failing document, every later document
			// logs the failure line even if its own signatures passed.
			if(ret){
				logger.info("OK. Validacion ENI correcta");
			}else{
				logger.info("KO. Error en la validaci\u00c3\u00b3n");
			}
		}
		return ret;
	}
	
	
	/**
	 * Verifies one signature over base64 binary content. The signature type decides which verifier
	 * runs and whether the content is the signed data, the signed structure itself or part of a
	 * copied XML tree. It returns false for TF01 and for failed checks, and throws for
	 * combinations it rejects.
	 */
	private boolean validaBinaryContent(EniDocumento eniDocumento, EniFirma eniFirma, Element eniDocNode, boolean validaRemoto) throws VerificationException{
		logger.info("Validando contenido binario para firma tipo:" + eniFirma.getTipoFirma());
		boolean ret = false;
		// The content value is decoded before the switch, so it is decoded for every signature
		// type, including those that never read it.
		byte[] datos = Base64Coder.decode(eniDocumento.getContenido().getValorBinario());
		FirmaConCertificado firmaConCertificado = eniFirma.getEniContenidoFirma().getFirmaConCertificado();
		// Null-tolerant read: with no FirmaConCertificado or no FirmaBase64 this stays null. TF04
		// rejects that, while TF05 and TF06 then use the content bytes themselves.
		String base64Str = firmaConCertificado == null ? null : firmaConCertificado.getFirmaB64();
		// TF01 only logs and leaves ret false, so a CSV signature always makes the binary result
		// false.
		switch(eniFirma.getTipoFirma()){
			case TF01:{		// Firma CSV
				logger.error("No se valida CSV!!!");
				break;
			}
			case TF02:{		// XAdES detached sobre el nodo del contenido binario
				if (firmaConCertificado.getSignature() == null){
					throw new VerificationException("La firma XAdES de un contenido binario debe incluir la XML Signature");
				}
				// importNode with deep=true copies the whole documento subtree into a fresh
				// document, leaving the input DOM untouched, so the verifier sees content and
				// signature as one standalone tree.
				Document auxDoc = getEmptyDocument();
				auxDoc.appendChild(auxDoc.importNode(eniDocNode, true));
				ret = verificador.getXAdESVerificator().localVerifyDOMSignature(auxDoc);
				// The remote check runs only after the local one succeeded, and receives the
				// copied tree serialised as UTF-8 bytes.
				if (validaRemoto && ret){
					ret = verificador.getXAdESVerificator().remoteVerifySignature(ExtractDocumentUtils.DOM2byteArray(auxDoc, "UTF-8"), buffer);
				}
				break;
			}
			case TF03:{		// XAdES enveloped
				throw new VerificationException("Una firma XAdES enveloped no puede firmar un contenido binario");
			}
			case TF04:{		// CAdES Detached: el contenido binario son los datos firmados
				if (base64Str == null){
					throw new VerificationException("La firma CAdES detached debe ir en FirmaBase64");
				}
				byte[] firma = Base64Coder.decode(base64Str);
				// The decoded content is passed as the signed data and the decoded FirmaBase64 as
				// the detached signature. The remote call repeats the pair only if this returns
				// true.
				ret = verificador.getCAdESVerificator().localVerifyDetachedSignature(datos, firma);
				if (validaRemoto && ret){
					ret = verificador.getCAdESVerificator().remoteVerifyDetachedSignature(datos, firma, buffer);
				}
				break;
			}
			case TF05:{		// CAdES Attached: la firma está en FirmaBase64 o es el propio contenido
				// Example: with FirmaBase64 present, its decoded bytes are verified as the
				// attached signature and the content bytes are ignored; without it, the content
				// bytes themselves are verified.
				byte[] firma = base64Str != null ? Base64Coder.decode(base64Str) : datos;
				ret = verificador.getCAdESVerificator().localVerifyAttachedSignature(firma);
				if (validaRemoto && ret){
					ret = verificador.getCAdESVerificator().remoteVerifyAttachedSignature(firma, buffer);
				}
				break;
			}
			case TF06:{		// PAdES: el PDF firmado está en FirmaBase64 o es el propio contenido
				// Same choice as TF05, with the bytes treated as a signed PDF: FirmaBase64 wins
				// when present, otherwise the binary content is used.
				byte[] pdf = base64Str != null ? Base64Coder.decode(base64Str) : datos;
				ret = verificador.getPAdESVerificator().localVerifyAttachedSignature(pdf);
				if (validaRemoto && ret){
					ret = verificador.getPAdESVerificator().remoteVerifyAttachedSignature(pdf, buffer);
				}
				break;
			}
		}
		if (ret){
			logger.info("OK. Validaci\u00c3\u00b3n correcta");
		}else{
			logger.error("KO. Error validando el contenido binario");
		}
		return ret;
	}

	// validaXMLContent verifica en local el XAdES extraido del CDATA, igual que
	// validaXMLContentNEW
	private boolean validaXMLContent(EniDocumento eniDocumento, EniFirma eniFirma, Element eniDocNode, boolean validaRemoto) throws VerificationException{
		// Verifies one signature over XML content, choosing the DOM to verify from the signature
		// type and from where the signature sits. For TF02 that is a copy of the whole documento,
		// a DOM parsed from CDATA, a rebuilt ENI document or the contenido subtree. For TF03 it is
		// the CDATA DOM or the entire input document. TF01 and the CAdES/PAdES types only log and
		// return false.
		logger.info("Validando contenido XML para firma tipo:" + eniFirma.getTipoFirma());
		boolean ret = false;

		EniContenido contenido = eniDocumento.getContenido();
		contenido.getNombreFormato();
		
		Document auxDoc = null;
		String auxStr = null;

		// Takes the first contenido element under this documento. item(0) yields null when there
		// is none, and that value is what the position comparison below receives.
		Element contentNode = (Element)(eniDocNode.getElementsByTagNameNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/contenido", "contenido")).item(0);
		FirmaConCertificado firmaConCertificado = eniFirma.getEniContenidoFirma().getFirmaConCertificado();
		
		Element auxElement = null;
		switch(eniFirma.getTipoFirma()){
		
			case TF01:{		// Firma CSV
				// No puede ser XML
				logger.error("No se valida CSV!!!");
				break;
			}
			case TF02:{		// Firma XAdES directa o por referencia
				
				// An embedded Signature is checked either remotely or locally, never both. With
				// validaRemoto set, only the remote verifier runs on the serialised copy.
				if (firmaConCertificado.getSignature() != null){
					logger.info("Firma XMLdSIG directa");
					auxDoc = getEmptyDocument();
					auxElement = (Element)auxDoc.importNode(eniDocNode, true);
					auxDoc.appendChild(auxElement);
					if (validaRemoto){
						logger.info("Validacion remota");
						byte[] data = ExtractDocumentUtils.DOM2byteArray(auxDoc, "UTF-8");
						ret = verificador.getXAdESVerificator().remoteVerifySignature(data, buffer);
						logger.info("OK. Firma verificada correctamente.");
					}else{
						logger.info("Validacion local");
						ret = verificador.getXAdESVerificator().localVerifyDOMSignature(auxDoc);
						logger.info("OK. Firma verificada correctamente.");
					}
					
				}else if (firmaConCertificado.getReferencia() != null){
					logger.info("Firma ENI por referencia. Id elemento contenedor Firmas XadES: " + firmaConCertificado.getReferencia());
					auxDoc = getEmptyDocument();
					// A second EniDocumento is assembled from this document's metadata and
					// content, so a detached signature can be re-attached to a standalone copy. A
					// ParserException from copying the metadata surfaces as VerificationException.
					EniDocumento auxEniDocumento = new EniDocumento();
					try{
						auxEniDocumento.setMetadatos(eniDocumento.getMetadatos());
					}catch(ParserException parserException){
						throw (new VerificationException(parserException.getMessage()));
					}
					auxEniDocumento.setContenido(contenido);
					
					auxStr = firmaConCertificado.getReferencia();
					// The reference is resolved against the whole input doc, not just this
					// documento. A null result is read as the signature being inside the CDATA
					// content instead of being a node.
					auxElement = doc.getElementById(auxStr);
					
					if (auxElement == null){		//No es un nodo signature.... intentamos analizar si recibimos el nodo CDATA con la firma XAdES
						logger.info("No es un nodo signature.... Tratamos de interpretar como CDATA");
						if (contenido.getCdata() != null){	//Tiene contenido CDATA. Podra ser un XAdES (Igual que si fuera un Binario pero con llave CDATA 
							logger.info("Tratamos de cargar el contenido CDATA como un documento XML.");
							logger.debug("CDATA: " + contenido.getCdata());
							logger.debug("ENCODING ENI: " + eniDocumento.getEncoding());
							// The CDATA text is re-parsed into its own DOM with the input
							// document's encoding, and that DOM replaces the empty auxDoc created
							// above.
							auxDoc = ExtractDocumentUtils.extractCDATA2DOM(contenido.getCdata(), eniDocumento.getEncoding());
							logger.info("Documento XML extraido desde el CDATA. Tratamos de verificar el XAdES en local.");
							ret = verificador.getXAdESVerificator().localVerifyDOMSignature(auxDoc);
							if (ret){
								logger.info("OK. Validaci\u00c3\u00b3n local correcta.");
							}else{
								logger.error("KO. No ha pasado la validaci\u00c3\u00b3n local.");
							}
							// The remote check is reached only when the local one passed, so a
							// local failure leaves ret false without a remote call.
							if (validaRemoto && ret){
								logger.info("Validamos en remoto la firma Xades");
								byte[] data = ExtractDocumentUtils.DOM2byteArray(auxDoc, "UTF-8");
								ret = verificador.getXAdESVerificator().remoteVerifySignature(data, buffer);
								if (ret){
									logger.info("OK. Validaci\u00c3\u00b3n remota del XAdES correcta.");
								}else{
									logger.error("KO. No se ha verificado la firma XAdes correctamente en REMOTO. ");							
								}
							}
						}else{		// No tiene ningun contenido CDATA
							logger.error("ERROR. No hay contenido CDATA." );
							ret = false;
						}
					}else{			//Es un nodo XMLSignature.... Analizamos la relacion con el contenido.
						logger.info("El elemento referenciado contiene una XML signature. Detectamos la posici\u00c3\u00b3n relativa contenido-firma");
						// The comparison result selects the tree. 2 rebuilds a detached ENI
						// document, 1 and 0 verify the contenido subtree alone, and any other
						// value only logs and leaves ret false.
						int result = ExtractDocumentUtils.compare(contentNode, auxElement);
						switch(result){
							case 2:{													// El contexto es un XAdES Detached
								logger.info("Es XAdES Detached");
								// The signature is copied into auxDoc, but the shared EniFirma is
								// changed in place. From here on it holds that Signature element
								// and no reference, and this state stays on the parsed
								// eniDocumento after the call.
								eniFirma.getEniContenidoFirma().getFirmaConCertificado().setSignature((Element)auxDoc.importNode(auxElement, true));
								eniFirma.getEniContenidoFirma().getFirmaConCertificado().setReferencia(null);
								EniFirmas firmas = new EniFirmas();
								firmas.addFirma(eniFirma);
								auxEniDocumento.setFirmas(firmas);
								// auxEniDocumento, carrying the original metadata, the content and
								// only this one signature, is written into auxDoc before
								// verification. The verified tree is therefore a rebuilt document,
								// not a copy of the input.
								auxEniDocumento.appendTo(auxDoc, null);
								ret = verificador.getXAdESVerificator().localVerifyDOMSignature(auxDoc);
								if (ret){
									logger.info("OK. Validaci\u00c3\u00b3n local de la firma XML Correcta");
								}else{
									logger.error("KO. No se ha pasado la validaci\u00c3\u00b3n local");
								}
								if (validaRemoto && ret){
									logger.info("Validaci\u00c3\u00b3n remota de la firma XML.");
									byte[] data = ExtractDocumentUtils.DOM2byteArray(auxDoc, "UTF-8");
									ret = verificador.getXAdESVerificator().remoteVerifySignature(data, buffer);
									if (ret){
										logger.info("OK. Validaci\u00c3\u00b3n remota correcta de la firma XML");
									}else{
										logger.error("KO. NO superada la validaci\u00c3\u00b3n remota de la firma XML.");
									}
								}
								break;
							}
							case 1:{		// Firma embebida dentro del contenido
								logger.info("Firma incluida dentro del contenido");
								// Only the contenido subtree is copied, because the signature lies
								// inside it. The surrounding ENI metadata and firmas are left out
								// of the verified tree.
								auxElement = (Element)auxDoc.importNode(contentNode, true);
								auxDoc.appendChild(auxElement);
								ret = verificador.getXAdESVerificator().localVerifyDOMSignature(auxDoc);
								if (ret){
									logger.info("OK. Validaci\u00c3\u00b3n local de la firma XML Correcta");
								}else{
									logger.error("KO. No se ha pasado la validaci\u00c3\u00b3n local");
								}
								if (validaRemoto && ret){
									byte[] data = ExtractDocumentUtils.DOM2byteArray(auxDoc, "UTF-8");
									ret = verificador.getXAdESVerificator().remoteVerifySignature(data, buffer);
									if (ret){
										logger.info("OK. Validaci\u00c3\u00b3n remota correcta de la firma XML");
									}else{
										logger.error("KO. NO superada la validaci\u00c3\u00b3n remota de la firma XML.");
									}
								}
								break;
							}
							case 0:{		//Tiene las ids desordenadas. firmas enlazada de otro modo
								logger.info("Firma incluida dentro del contenido, pero en "
										+ " la firma ENI la referencia no apunta a un nodo Signature sino al contenido");
								// Handled exactly like case 1: the contenido subtree alone is
								// copied and verified, whatever node the reference named.
								auxElement = (Element)auxDoc.importNode(contentNode, true);
								auxDoc.appendChild(auxElement);
								ret = verificador.getXAdESVerificator().localVerifyDOMSignature(auxDoc);
								if (ret){
									logger.info("OK. Validaci\u00c3\u00b3n local de la firma XML Correcta");
								}else{
									logger.error("KO. No se ha pasado la validaci\u00c3\u00b3n local");
								}
								if (validaRemoto && ret){
									byte[] data = ExtractDocumentUtils.DOM2byteArray(auxDoc, "UTF-8");
									ret = verificador.getXAdESVerificator().remoteVerifySignature(data, buffer);
									if (ret){
										logger.info("OK. Validaci\u00c3\u00b3n remota correcta de la firma XML");
									}else{
										logger.error("KO. NO superada la validaci\u00c3\u00b3n remota de la firma XML.");
									}
								}
								break;
							}
							default: {
								logger.error("Posici\u00c3\u00b3n relativa entre contenido y firma XML no v\u00c3\u00a1lida!!!!!");
								break;
							}
						}
					}
				}
				break;
			}
			case TF03:{		// XAdES enveloped
				// This empty document is replaced in both branches below.
				auxDoc = getEmptyDocument();
				
				if (contenido.getCdata() != null){	//Tiene contenido CDATA: se carga como documento XML
					logger.info("Firma XML incluida en un CDATA.");
					// As in the TF02 CDATA path, the text is re-parsed with the input encoding.
					// Local verification runs first and the remote check follows only on success.
					auxDoc = ExtractDocumentUtils.extractCDATA2DOM(contenido.getCdata(), eniDocumento.getEncoding());
					ret = verificador.getXAdESVerificator().localVerifyDOMSignature(auxDoc);
					if (ret){
						logger.info("OK. Validaci\u00c3\u00b3n local de la firma XML Correcta");
					}else{
						logger.error("KO. No se ha pasado la validaci\u00c3\u00b3n local");
					}
					if (validaRemoto && ret){
						byte[] data = ExtractDocumentUtils.DOM2byteArray(auxDoc, "UTF-8");
						ret = verificador.getXAdESVerificator().remoteVerifySignature(data, buffer);
						if (ret){
							logger.info("OK. Validaci\u00c3\u00b3n remota correcta de la firma XML");
						}else{
							logger.error("KO. NO superada la validaci\u00c3\u00b3n remota de la firma XML.");
						}
					}
					break;
				}else{	// En tal caso se trata de un XAdES enveloped por lo que validaremos todo el documento XML.
					logger.info("Validamos todo el documento XML al ser XAdES Enveloped.");
					// Without CDATA, the entire input document, including any other ENI documents
					// it holds, is handed unchanged to the verifier.
					auxDoc = doc;
					ret = verificador.getXAdESVerificator().localVerifyDOMSignature(auxDoc);
					if (ret){
						logger.info("OK. Validaci\u00c3\u00b3n local de la firma XML Correcta");
					}else{
						logger.error("KO. No se ha pasado la validaci\u00c3\u00b3n local");
					}
					if (validaRemoto && ret){
						byte[] data = ExtractDocumentUtils.DOM2byteArray(auxDoc, "UTF-8");
						ret = verificador.getXAdESVerificator().remoteVerifySignature(data, buffer);
						if (ret){
							logger.info("OK. Validaci\u00c3\u00b3n remota correcta de la firma XML");
						}else{
							logger.error("KO. NO superada la validaci\u00c3\u00b3n remota de la firma XML.");
						}
					}
					break;
				}
			}
			// CAdES and PAdES signature types are not accepted over XML content here. They only
			// log and return false.
			case TF04:{		// CAdES Detached
				logger.error("No se admite este formato binario de firma. Deber\u00c3\u00ada ser XML ");
				break;
			}
			case TF05:{		// CAdES Attached
				logger.error("No se admite este formato binario de firma. Deber\u00c3\u00ada ser XML ");
			}
			case TF06:{		// PAdES
				logger.error("No se admite este formato binario de firma. Deber\u00c3\u00ada ser XML ");
				break;
			}
		}

		return ret;
	}

	/**
	 * Follows the same decision tree as validaXMLContent, with two differences. adoptNode moves
	 * nodes out of the input doc instead of copying them. In the CDATA reference branch and the
	 * whole-document enveloped branch, the remote check runs even after a local failure.
	 */
	private boolean validaXMLContentNEW(EniDocumento eniDocumento, EniFirma eniFirma, Element eniDocNode, boolean validaRemoto) throws VerificationException{
		logger.info("Validando contenido XML para firma tipo:" + eniFirma.getTipoFirma());
		boolean ret = false;

		EniContenido contenido = eniDocumento.getContenido();
		contenido.getNombreFormato();
		
		Document auxDoc = null;
		String auxStr = null;

		Element contentNode = (Element)(eniDocNode.getElementsByTagNameNS("http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/contenido", "contenido")).item(0);
		FirmaConCertificado firmaConCertificado = eniFirma.getEniContenidoFirma().getFirmaConCertificado();
		
		Element auxElement = null;
		switch(eniFirma.getTipoFirma()){
		
			case TF01:{		// Firma CSV
				// No puede ser XML
				logger.error("No se valida CSV!!!");
				break;
			}
			case TF02:{		// Firma XAdES directa o por referencia
								
				if (firmaConCertificado.getSignature() != null){
					logger.info("Firma XMLdSIG directa");
					auxDoc = getEmptyDocument();
					// adoptNode detaches the documento element from the input doc and moves it
					// into auxDoc. Later lookups in doc, and later signatures of the same
					// document, no longer find it there.
					auxElement = (Element)auxDoc.adoptNode(eniDocNode);
					auxDoc.appendChild(auxElement);
					if (validaRemoto){
						logger.info("Validacion remota");
						byte[] data = ExtractDocumentUtils.DOM2byteArray(auxDoc, "UTF-8");
						ret = verificador.getXAdESVerificator().remoteVerifySignature(data, buffer);
						logger.info("OK. Firma verificada correctamente.");
					}else{
						logger.info("Validacion local");
						ret = verificador.getXAdESVerificator().localVerifyDOMSignature(auxDoc);
						logger.info("OK. Firma verificada correctamente.");
					}
					
				}else if (firmaConCertificado.getReferencia() != null){
					logger.info("Firma ENI por referencia. Id elemento contenedor Firmas XadES: " + firmaConCertificado.getReferencia());
					auxDoc = getEmptyDocument();
					EniDocumento auxEniDocumento = new EniDocumento();
					try{
						auxEniDocumento.setMetadatos(eniDocumento.getMetadatos());
					}catch(ParserException parserException){
						throw (new VerificationException(parserException.getMessage()));
					}
					auxEniDocumento.setContenido(contenido);
					
					auxStr = firmaConCertificado.getReferencia();
					// The Id lookup runs on the input doc. It can miss elements already moved out
					// by an earlier adoptNode.
					auxElement = doc.getElementById(auxStr);
										
					//Analizaremos si el contenido del CDATA es una firma o un contenido. Esto lo detectaremos
					// porque el valor de la referencia es una firma y no el contenido
					if (auxElement == null){		//No es un nodo signature.... intentamos analizar si recibimos el nodo CDATA con la firma XAdES
						logger.info("No es un nodo signature.... Tratamos de interpretar como CDATA");
						if (contenido.getCdata() != null){	//Tiene contenido CDATA. Podra ser un XAdES (Igual que si fuera un Binario pero con llave CDATA 
							logger.info("Tratamos de cargar el contenido CDATA como un documento XML.");
							logger.debug("CDATA: " + contenido.getCdata());
							logger.debug("ENCODING ENI: " + eniDocumento.getEncoding());
							auxDoc = ExtractDocumentUtils.extractCDATA2DOM(contenido.getCdata(), eniDocumento.getEncoding());
							logger.info("Documento XML extraido desde el CDATA. Tratamos de verificar el XAdES en local.");
							ret = verificador.getXAdESVerificator().localVerifyDOMSignature(auxDoc);
							if (ret){
								logger.info("OK. Validaci\u00c3\u00b3n local correcta.");
							}else{
								logger.error("KO. No ha pasado la validaci\u00c3\u00b3n local.");
							}
							// Here the remote check runs whatever the local result was, and its
							// outcome overwrites ret. Example: local false, remote true gives
							// true.
							if (validaRemoto){
								logger.info("Validamos en remoto la firma Xades");
								byte[] data = ExtractDocumentUtils.DOM2byteArray(auxDoc, "UTF-8");
								ret = verificador.getXAdESVerificator().remoteVerifySignature(data, buffer);
								if (ret){
									logger.info("OK. Validaci\u00c3\u00b3n remota del XAdES correcta.");
								}else{
									logger.error("KO. No se ha verificado la firma XAdes correctamente en REMOTO. ");							
								}
							}
						}else{		// No tiene ningun contenido CDATA
							logger.error("ERROR. No hay contenido CDATA." );
							ret = false;
						}
					}else{			//Es un nodo XMLSignature.... Analizamos la relacion con el contenido.
						logger.info("El elemento referenciado contiene una XML signature. Detectamos la posici\u00c3\u00b3n relativa contenido-firma");
						int result = ExtractDocumentUtils.compare(contentNode, auxElement);
						switch(result){
							case 2:{													// El contexto es un XAdES Detached
								logger.info("Es XAdES Detached");
								// Unlike the copying variant, the original Signature node from the
								// input doc, not an imported copy, is stored on the EniFirma
								// before the rebuilt document is written.
								eniFirma.getEniContenidoFirma().getFirmaConCertificado().setSignature(auxElement);
								eniFirma.getEniContenidoFirma().getFirmaConCertificado().setReferencia(null);
								EniFirmas firmas = new EniFirmas();
								firmas.addFirma(eniFirma);
								auxEniDocumento.setFirmas(firmas);
								auxEniDocumento.appendTo(auxDoc, null);
								ret = verificador.getXAdESVerificator().localVerifyDOMSignature(auxDoc);
								if (ret){
									logger.info("OK. Validaci\u00c3\u00b3n local de la firma XML Correcta");
								}else{
									logger.error("KO. No se ha pasado la validaci\u00c3\u00b3n local");
								}
								if (validaRemoto && ret){
									logger.info("Validaci\u00c3\u00b3n remota de la firma XML.");
									byte[] data = ExtractDocumentUtils.DOM2byteArray(auxDoc, "UTF-8");
									ret = verificador.getXAdESVerificator().remoteVerifySignature(data, buffer);
									if (ret){
										logger.info("OK. Validaci\u00c3\u00b3n remota correcta de la firma XML");
									}else{
										logger.error("KO. NO superada la validaci\u00c3\u00b3n remota de la firma XML.");
									}
								}
								break;
							}
							case 1:{		// Firma embebida dentro del contenido
								logger.info("Firma incluida dentro del contenido");
								// The contenido subtree is moved, not copied, out of the input doc
								// into auxDoc.
								auxElement = (Element)auxDoc.adoptNode(contentNode);
								auxDoc.appendChild(auxElement);
								ret = verificador.getXAdESVerificator().localVerifyDOMSignature(auxDoc);
								if (ret){
									logger.info("OK. Validaci\u00c3\u00b3n local de la firma XML Correcta");
								}else{
									logger.error("KO. No se ha pasado la validaci\u00c3\u00b3n local");
								}
								if (validaRemoto && ret){
									byte[] data = ExtractDocumentUtils.DOM2byteArray(auxDoc, "UTF-8");
									ret = verificador.getXAdESVerificator().remoteVerifySignature(data, buffer);
									if (ret){
										logger.info("OK. Validaci\u00c3\u00b3n remota correcta de la firma XML");
									}else{
										logger.error("KO. NO superada la validaci\u00c3\u00b3n remota de la firma XML.");
									}
								}
								break;
							}
							case 0:{		//Tiene las ids desordenadas. firmas enlazada de otro modo
								logger.info("Firma incluida dentro del contenido, pero en "
										+ " la firma ENI la referencia no apunta a un nodo Signature sino al contenido");
								auxElement = (Element)auxDoc.adoptNode(contentNode);
								auxDoc.appendChild(auxElement);
								ret = verificador.getXAdESVerificator().localVerifyDOMSignature(auxDoc);
								if (ret){
									logger.info("OK. Validaci\u00c3\u00b3n local de la firma XML Correcta");
								}else{
									logger.error("KO. No se ha pasado la validaci\u00c3\u00b3n local");
								}
								if (validaRemoto && ret){
									byte[] data = ExtractDocumentUtils.DOM2byteArray(auxDoc, "UTF-8");
									ret = verificador.getXAdESVerificator().remoteVerifySignature(data, buffer);
									if (ret){
										logger.info("OK. Validaci\u00c3\u00b3n remota correcta de la firma XML");
									}else{
										logger.error("KO. NO superada la validaci\u00c3\u00b3n remota de la firma XML.");
									}
								}
								break;
							}
							default: {
								logger.error("Posici\u00c3\u00b3n relativa entre contenido y firma XML no v\u00c3\u00a1lida!!!!!");
								break;
							}
						}
					}
				}
				break;
			}
			case TF03:{		// XAdES enveloped
				auxDoc = getEmptyDocument();
				
				if (contenido.getCdata() != null){	//Tiene contenido CDATA: se carga como documento XML
					logger.info("Firma XML incluida en un CDATA.");
					
					auxDoc = ExtractDocumentUtils.extractCDATA2DOM(contenido.getCdata(), eniDocumento.getEncoding());
					ret = verificador.getXAdESVerificator().localVerifyDOMSignature(auxDoc);
					if (ret){
						logger.info("OK. Validaci\u00c3\u00b3n local de la firma XML Correcta");
					}else{
						logger.error("KO. No se ha pasado la validaci\u00c3\u00b3n local");
					}
					if (validaRemoto && ret){
						byte[] data = ExtractDocumentUtils.DOM2byteArray(auxDoc, "UTF-8");
						ret = verificador.getXAdESVerificator().remoteVerifySignature(data, buffer);
						if (ret){
							logger.info("OK. Validaci\u00c3\u00b3n remota correcta de la firma XML");
						}else{
							logger.error("KO. NO superada la validaci\u00c3\u00b3n remota de la firma XML.");
						}
					}
					break;
				}else{	// En tal caso se trata de un XAdES enveloped por lo que validaremos todo el documento XML.
					logger.info("Validamos todo el documento XML al ser XAdES Enveloped.");
					auxDoc = doc;
					ret = verificador.getXAdESVerificator().localVerifyDOMSignature(auxDoc);
					if (ret){
						logger.info("OK. Validaci\u00c3\u00b3n local de la firma XML Correcta");
					}else{
						logger.error("KO. No se ha pasado la validaci\u00c3\u00b3n local");
					}
					// The remote result overwrites ret even when the local check of the whole
					// document failed.
					if (validaRemoto){
						byte[] data = ExtractDocumentUtils.DOM2byteArray(auxDoc, "UTF-8");
						ret = verificador.getXAdESVerificator().remoteVerifySignature(data, buffer);
						if (ret){
							logger.info("OK. Validaci\u00c3\u00b3n remota correcta de la firma XML");
						}else{
							logger.error("KO. NO superada la validaci\u00c3\u00b3n remota de la firma XML.");
						}
					}
					break;
				}
			}
			case TF04:{		// CAdES Detached
				logger.error("No se admite este formato binario de firma. Deber\u00c3\u00ada ser XML ");
				break;
			}
			case TF05:{		// CAdES Attached
				logger.error("No se admite este formato binario de firma. Deber\u00c3\u00ada ser XML ");
			}
			case TF06:{		// PAdES
				logger.error("No se admite este formato binario de firma. Deber\u00c3\u00ada ser XML ");
				break;
			}
		}

		return ret;
	}
	
	
	/**
	 * Verifies one signature whose content is given by reference to an element Id. For the XAdES
	 * types, only local verification is done and validaRemoto is ignored. For the CAdES attached
	 * and PAdES types, the FirmaBase64 data is verified locally and then, on success, remotely.
	 * TF01 returns false and TF04 throws.
	 */
	private boolean validaReferenceContent(EniDocumento eniDocumento, EniFirma eniFirma, Element eniDocNode, boolean validaRemoto) throws VerificationException{
		logger.info("Validando contenido referenciado");
		boolean ret = false;

		EniContenido contenido = eniDocumento.getContenido();
		contenido.getNombreFormato();
		
		// Id of the element that holds the referenced content. Only the TF02 branch resolves it.
		String ref = contenido.getReferencia();
		Element elementCont = null;
		Element elementFirma = null;
		String refFirma = null;
		
		Document auxDoc = null;
		FirmaConCertificado firmaConCertificado = eniFirma.getEniContenidoFirma().getFirmaConCertificado();

		
		logger.info("Tipo firma: " + eniFirma.getTipoFirma());
		
		String base64Str = null;
		switch(eniFirma.getTipoFirma()){
		
			case TF01:{		// Firma CSV
				// No puede ser XML
				logger.error("NO SE VALIDA ESTE TIPO DE FIRMA");
				break;
			}
			case TF02:{		// Firma XAdES directa o por referencia
				// A missing content element is an error (thrown), not a false result.
				elementCont = doc.getElementById(ref);
				if (elementCont == null){
					logger.error("No existe el nodo con el contenido");
					throw new VerificationException("No existe el nodo con el contenido");
				}
				auxDoc = getEmptyDocument();
				// With an embedded signature, copies of the referenced content and of the
				// signature are appended to auxDoc, content first.
				if (firmaConCertificado.getSignature() != null){
					logger.info("Existe XML Signature.");	// Por defecto es detached 
					
					elementCont = (Element)auxDoc.importNode(elementCont, true);
					auxDoc.appendChild(elementCont);

					elementFirma = firmaConCertificado.getSignature();
					elementFirma = (Element)auxDoc.importNode(elementFirma, true);
					auxDoc.appendChild(elementFirma);
					
					ret = verificador.getXAdESVerificator().localVerifyDOMSignature(auxDoc);
				}else if (firmaConCertificado.getReferencia() != null){							//Contiene referencia a la firma XAdESXML
					logger.info("Firma ENI por referencia: " + firmaConCertificado.getReferencia());
					refFirma = firmaConCertificado.getReferencia();
					// The signature reference, like the content reference, is resolved against the
					// whole input document. An Id that matches nothing throws.
					elementFirma = doc.getElementById(refFirma);
					if (elementFirma == null){
						logger.error("NO EXISTE EL ELEMENTO REFERENCIADO!!");
						throw new VerificationException("NO EXISTE EL ELEMENTO REFERENCIADO!!");
					}
					
					//Analizamos ahora la relacion entre ambos elementos
					int rel = ExtractDocumentUtils.compare(elementCont, elementFirma);
					switch(rel){
						case -1:{								// La firma envuelve al contenido
							logger.error("Error, Firma enveloping no soportada!!1");
							throw new VerificationException("Error, Firma enveloping no soportada!!1");
						}
						case 1:{							// El contenido envuelve a la firma
							logger.info("Firma XML Enveloped");
							elementCont = (Element)auxDoc.importNode(elementCont, true);
							auxDoc.appendChild(elementCont);
							break;
						}
						case 2: {						//Firma y contenido van separados
							logger.info("Firma XML detached!!");
							elementCont = (Element)auxDoc.importNode(elementCont, true);
							auxDoc.appendChild(elementCont);
							elementFirma = (Element)auxDoc.importNode(elementFirma, true);
							auxDoc.appendChild(elementFirma);
							break;
						}
						default: {
							logger.error("Posici\u00c3\u00b3n relativa err\u00c3\u00b3nea");
							break;
						}
					}
					// Local verification only. The result of this call alone decides ret for the
					// reference path.
					ret = ret = verificador.getXAdESVerificator().localVerifyDOMSignature(auxDoc);
				}else{
					logger.error("Deber\u00c3\u00ada tratarse binary o nulo");
					throw new VerificationException("Deber\u00eda tratarse binary o nulo");
				}
				break;
			}
			case TF03:{		// XAdES enveloped
				// Enveloped signatures are verified against the complete input document rather
				// than the referenced content element.
				auxDoc = doc;
				ret = verificador.getXAdESVerificator().localVerifyDOMSignature(auxDoc);
				break;
			}
			case TF04:{		// CAdES Detached
				logger.error("No es posible formato CAdES Detached!!!");
				throw new VerificationException ("No es posible formato CAdES Detached!!!");
			}
			case TF05:{		// CAdES Attached
				logger.info("Cargamos el contenido CAdES Attached en base64.");
				// The FirmaBase64 text is decoded once for the local call and again for the remote
				// call. The remote call happens only when the local one passed.
				base64Str = eniFirma.getEniContenidoFirma().getFirmaConCertificado().getFirmaB64();
				ret = verificador.getCAdESVerificator().localVerifyAttachedSignature(Base64Coder.decode(base64Str));
				if (ret){
					logger.info("OK. Validaci\u00c3\u00b3n local correcta.");
				}else{
					logger.error("KO. Validaci\u00c3\u00b3n local fallida");
				}
				if (validaRemoto && ret){
					ret = verificador.getCAdESVerificator().remoteVerifyAttachedSignature(Base64Coder.decode(base64Str), buffer);
					if (ret){
						logger.info("OK. Validaci\u00c3\u00b3n remota correcta.");
					}else{
						logger.error("KO. Validaci\u00c3\u00b3n remota fallida");
					}
				}
				
				
				break;
			}
			case TF06:{		// PAdES
				logger.info("Cargamos el contenido PAdES en base64.");
				base64Str = eniFirma.getEniContenidoFirma().getFirmaConCertificado().getFirmaB64();
				// Same pattern as TF05 with the PAdES verifier. Only the remote outcome gets its
				// own log line; the local result is reported by the summary after the switch.
				ret = verificador.getPAdESVerificator().localVerifyAttachedSignature(Base64Coder.decode(base64Str));
				if (validaRemoto && ret){
					ret = verificador.getPAdESVerificator().remoteVerifyAttachedSignature(Base64Coder.decode(base64Str), buffer);
					if (ret){
						logger.info("OK. Validaci\u00c3\u00b3n remota correcta.");
					}else{
						logger.error("KO. Validaci\u00c3\u00b3n remota fallida");
					}
				}
				break;
			}
		}
		if (ret){
			logger.info("OK. Validaci\u00c3\u00b3n correcta");
		}else{
			logger.error("Error validando referencia");
		}
		return ret;
	}

	/**
	 * Return an empty document
	 * @return a new empty document
	 */
	private Document getEmptyDocument() {
		// Creates the shared builder on first use as namespace-aware and returns a new empty
		// document from it. A ParserConfigurationException prints its stack trace and terminates
		// the JVM with status -1 instead of returning.
		Document doc = null;
		if (builder == null) {
			DocumentBuilderFactory factory = Utils.getXercesDocumentBuilderFactory();
			factory.setNamespaceAware(true);
			try {
				builder = factory.newDocumentBuilder();
				doc = builder.newDocument();
			}
			catch (ParserConfigurationException parserConfigurationException) {
				parserConfigurationException.printStackTrace();
				System.exit(-1);
			}
		} else {
			doc = builder.newDocument();
		}
		return doc;
	}

	/**
	 * Parses the given bytes with a non-namespace-aware builder with external general and
	 * parameter entities switched off. Building and parsing happen only while the shared builder
	 * is still null, so once any builder exists this returns null. Any configuration, parse or I/O
	 * error terminates the JVM with status -1.
	 */
	private Document getDocument(byte[] datos) {
		Document doc = null;
		if (builder == null) {
			DocumentBuilderFactory factory = Utils.getXercesDocumentBuilderFactory();
			factory.setNamespaceAware(false);
			try {
				// No se resuelven entidades externas
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				builder = factory.newDocumentBuilder();
				doc = builder.parse(new ByteArrayInputStream(datos));
			} catch (ParserConfigurationException parserConfigurationException) {
				parserConfigurationException.printStackTrace();
				System.exit(-1);
			}catch (SAXException sAXException) {
				sAXException.printStackTrace();
				System.exit(-1);
			}
			catch (IOException iOException) {
				iOException.printStackTrace();
				System.exit(-1);
			}
		}
		return doc;
	}



	/**
	 * Parses one file from a fixed path with a namespace-aware builder and prints a fresh, empty
	 * StringBuffer. No ValidaDocumentosENI is created and no validation runs. Exceptions are only
	 * printed.
	 */
	public static void main(String[] args){
		try{
			DocumentBuilderFactory factory = Utils.getXercesDocumentBuilderFactory();
			factory.setNamespaceAware(true);
			DocumentBuilder builder=factory.newDocumentBuilder();
			
			File file = new File("D:/00java/dravoRa/correctos/aa1.eni");
			System.out.println("Verificando " + file.getName());
			builder.parse(file);
			StringBuffer buffer = new StringBuffer();
			System.out.println(buffer.toString());
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Returns the array last passed to setContentBytes, as the same reference, or null if it was
	 * never set. No other method of this class reads or writes it.
	 */
	public byte[] getContentBytes() {
		return contentBytes;
	}

	public void setContentBytes(byte[] contentBytes) {
		this.contentBytes = contentBytes;
	}
}
