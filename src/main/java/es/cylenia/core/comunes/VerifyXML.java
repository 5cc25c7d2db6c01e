/*
 * Verifies XMLDSig and XAdES signatures held in a byte array. The public verifyDoc* entry points
 * parse the document, try one whole-document signature-value check, decide which Signature
 * elements to verify, and pass each to a per-node verifier. A node verifier checks the references
 * and SignatureValue. verificarEtsi then walks the qualifying properties: archive, reference and
 * signature timestamps, data-object timestamps, SigningTime and SigningCertificate. Timestamp
 * walkers return a control date, and later certificate checks use that date instead of the current
 * time. Certificates are validated either through an ordered criteria list, where validar is tried
 * entry by entry until one accepts, or against certificates, CRLs and OCSP responses embedded in
 * XAdES-XL and higher documents; errors surface as SIAException carrying a string code.
 */
package es.cylenia.core.comunes;

import com.entrust.toolkit.security.provider.Initializer;

import es.cylenia.Map2.integracion.informacion.OrdenValidacion;
import es.cylenia.Map2.integracion.operaciones.LecturaCriteriosValidacionInterfaz;
import es.cylenia.Map2.integracion.util.ListaObjetos;
import es.cylenia.Map2.prueba.ValidarCertificadoMAPUsuPwd;
import es.cylenia.Map2.prueba.ValidarCertificadoMAPWSSecurity;
import es.cylenia.PasarelaMap.integracion.InformacionValidacionCertificado;
import es.cylenia.PasarelaMap.prueba.ValidarCertificadoIGAE;
import es.cylenia.cms.ocsp.OCSP;
import es.cylenia.cms.ocsp.OCSPException;
import es.cylenia.cms.ocsp.OCSPImplements;
import es.cylenia.core.certificates.SIAX509Extend;
import es.cylenia.core.certificates.SIAX509ExtendOCSP;
import es.cylenia.core.cms.ts.SGIFETSBC;
import es.cylenia.core.cms.ts.SIATS;
import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.signpol.SignaturePolicyI;
import es.cylenia.core.signpol.SignaturePolicyImpl;
import es.cylenia.core.signpol.bean.SPInfo;
import es.cylenia.core.signpol.binding.xml.XMLRules;
import es.cylenia.core.utils.LocalURLEncoder;
import es.cylenia.core.utils.SIACryptoUtils;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.core.xml.utils.SIAXMLNames;
import es.cylenia.core.xml.utils.SIAXMLUtils;
import es.cylenia.core.xml.utils.SIAXadesUtils;

import iaik.utils.Util;
import iaik.x509.X509CRL;
import iaik.x509.X509Certificate;

import ip3.sgife.eni.simpleImpl.veri.SimpleXAdESVerificator;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CRLException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xml.security.Init;
import org.apache.xml.security.algorithms.SignatureAlgorithm;
import org.apache.xml.security.c14n.CanonicalizationException;
import org.apache.xml.security.exceptions.Base64DecodingException;
import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.keys.KeyInfo;
import org.apache.xml.security.signature.Reference;
import org.apache.xml.security.signature.ReferenceNotInitializedException;
import org.apache.xml.security.signature.SignedInfo;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.signature.XMLSignatureException;
import org.apache.xml.security.signature.XMLSignatureInput;
import org.apache.xml.security.transforms.InvalidTransformException;
import org.apache.xml.security.transforms.TransformationException;
import org.apache.xml.security.transforms.Transforms;
import org.apache.xml.security.utils.XMLUtils;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.NamespaceSupport;

/**
 * La clase <i>VerifyXML</i> implementa la verificación de documentos XML firmados
 * en formato XMLDSig y XAdES.
 * <ul>
 * <li>Verificación XMLDSig (referencias y valor de la firma).</li>
 * <li>Verificación de las propiedades XAdES (SigningTime, SigningCertificate, sellos de tiempo).</li>
 * <li>Validación de los certificados (CRL, OCSP o servicios externos según los criterios configurados).</li>
 * <li>Soporta XAdES-BES/EPES, XAdES-T, XAdES-C, XAdES-X, XAdES-X-L y XAdES-A.</li>
 * </ul>
 */
public final class VerifyXML
{
	/**
	 * Constante con un mensaje para la excepción lanzada
	 */
	private static final String ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID = ". Error en la verificación del nodo 'Signature' Id=";

	/** Registrar los proveedores de seguridad.*/
	static {
        /* Inicializa integración ENTRUST PKIX */
		Initializer.getInstance().setProviders(1);
        Util.setEncoding(Util. ISO8859_1); // Necesario para correcto tratamiento base64

        /* Inicializa XML security */
		Init.init();

		// addProvider appends Bouncy Castle after the providers already installed, so lookups that
		// name no provider still prefer those. verifyOnlySignatureValue asks for Bouncy Castle by
		// name only when the default verification returns false.
		Security.addProvider(new BouncyCastleProvider());
	}

	/**
	 * Ini section whose Valor, read with default false, tells SGIFETSBC.verifyTS whether to check
	 * the timestamp type. The flag is re-read for every stamp. The legacy
	 * verificarNodosMultiplesTS overload spells the same key as a literal.
	 */
	private static final String VALIDA_TIPO_SELLO = "VALIDA_TIPO_SELLO";
	/**
	 * Ini section read with default true by both archive-stamp walkers. When true, a stamp whose
	 * TSA certificate expired before the date of the stamp processed just before it is rejected
	 * with code 517.
	 */
	private static final String VALIDA_FECHA_ARCHIVADOS = "VALIDA_FECHA_ARCHIVADOS";
	/**
	 * Prefix placed before a subject DN in the descriptions of several certificate errors, such as
	 * 512, 514, 515 and 510.
	 */
	private static final String DN = "DN: ";

	/**
	 * Realizar la Verificación XML de un documento.
	 * @param bDocXMLVerif docXML a validar en formato de bytes
	 * @param fichIniCA Path del fichero de configuración de CA. Si vale NULL no verifica el certificado
	 * @param servidor booelan con valor TRUE si se trata de un servidor, FALSE en otro caso.
	 * @param crypto interfaz criptográfico
	 * @throws SIAException si falla al realizar la verificación.
	 * 
	 * @deprecated {@link #verifyDocXML(byte[],String, boolean, CryptoInterface,boolean, String, X509Certificate)}
	 */
	public void verifyDocXMLDEPRECADO (byte[] bDocXMLVerif, String fichIniCA, boolean servidor, CryptoInterface crypto) throws SIAException {
		Document docVerificar = null;
		ArrayList nodosSignature = null;
	  	ArrayList vIdsFirmas = null;

		try {
			// The DOM built here feeds the first signature-value check and the node search, while
			// the fallback verifier below receives the original bytes.
			docVerificar = SIAXMLUtils.byteArrayToDocument(bDocXMLVerif, false);

			boolean signaturesValuesCorrectos = false;

			// A true result is only a shortcut. It is passed to every node verifier, where
			// verifyOnlySignatureValue returns true without recomputing the signature; references
			// and XAdES properties are still checked node by node.
			try {
				signaturesValuesCorrectos = es.cylenia.core.comunes.ValidatorSignatureValue.validate(docVerificar);

			} catch (Exception e) {
				// si esto falla seguimos, se captura para que prosiga el flujo
				signaturesValuesCorrectos=false;
			}

			// The second verifier runs only when the first returned false or threw. An exception
			// from it leaves the flag false, so each node's signature value is then computed
			// individually.
			if(!signaturesValuesCorrectos){
	            try{
	            	//se usa la verificación por librería de terceros
	    			ip3.sgife.eni.simpleImpl.veri.SimpleXAdESVerificator verificator = new ip3.sgife.eni.simpleImpl.veri.SimpleXAdESVerificator();
	    			signaturesValuesCorrectos=verificator.localVerify(bDocXMLVerif);
	    			}catch (Exception e){
	    			// si esto falla seguimos, se captura para que prosiga el flujo
					e.printStackTrace();
					signaturesValuesCorrectos=false;
					}
			}

			//Obtenemos los nodos Signature
			nodosSignature = SIAXMLUtils.getNodesByName(docVerificar, "Signature");
			// The Signature elements found here include nested counter-signatures. An empty result
			// ends verification with code 400.
			if ( nodosSignature.size() <= 0){
				throw new SIAException("400", "No hay ningún nodo Signature.");
			}

			//Se ordenan los Id de las firmas en orden inverso.
			Hashtable htNodosSignature = SIAXMLUtils.getHtByIdVNodes(nodosSignature);
			// The Hashtable keyed by Id collapses signatures that share an Id. A size mismatch
			// with the node list is therefore reported as a duplicate, and verification stops
			// before any signature is checked.
			if ( htNodosSignature.size() != nodosSignature.size()){
				throw new SIAException("400", "Hay más de un Signature con el mismo Id.");
			}

			vIdsFirmas = new ArrayList(htNodosSignature.keySet());
			// Ids are ordered as strings, not as numbers. Example: Sig-1, Sig-10 and Sig-2 sort to
			// Sig-1, Sig-10, Sig-2; after the reverse they are verified as Sig-2, Sig-10, Sig-1.
			Collections.sort(vIdsFirmas);
			Collections.reverse(vIdsFirmas);

			// Signatures are verified in that order, and the first failure propagates, so the
			// remaining ones are not checked.
			for (int i=0, vIdsSize=vIdsFirmas.size(); i<vIdsSize; ++i){
				Element sigElement = (Element) htNodosSignature.get(vIdsFirmas.get(i));
				SIALogger.println(3, "Verificando: "+ sigElement.getAttribute("Id"));
				verifySignatureNodeDEPRECADO(sigElement, fichIniCA, servidor, crypto, signaturesValuesCorrectos);
			}

		} catch (SIAException e){
			throw e;
		} catch (RuntimeException e){
			// Runtime errors from parsing or DOM access are wrapped as code 400, so callers only
			// have to handle SIAException.
			throw new SIAException(e, "400");
		} finally {
			// Clearing runs on both success and failure. The lists are local, so this only
			// releases their contents early.
			if (null!=nodosSignature)
				nodosSignature.clear();

			if (null!=vIdsFirmas)
				vIdsFirmas.clear();
		}
	}
	/**
	 * Realizar la Verificación XML de un documento verificando únicamente el nodo Signature
	 * que queda último tras ordenar los Id de las firmas en orden inverso.
	 * @param bDocXMLVerif docXML a validar en formato de bytes
	 * @param fichIniCA El path de la constante INI_CERTS_FILE
	 * @param servidor Booleano que indicará el tipo de Log o error a generar en la verificación.
	 * @param crypto
	 * @param verificaCRL Booleano que indicará si se realizan las funciones de validacion de CRL
	 * @param sistema
	 * @param certSystem
	 * @throws SIAException si falla al realizar la verficiación.
	 */
	  public void verifyDocXMLUltimo(byte[] bDocXMLVerif, String fichIniCA, boolean servidor, CryptoInterface crypto, boolean verificaCRL, String sistema,X509Certificate certSystem) throws SIAException {
		  Document docVerificar = null;
		  ArrayList nodosSignature = null;
		  ArrayList vIdsFirmas = null;

		  try {
			  // Parsing and the two signature-value attempts match verifyDocXMLDEPRECADO; only the
			  // choice of which Signature to verify differs.
			  docVerificar = SIAXMLUtils.byteArrayToDocument(bDocXMLVerif, false);

			  boolean signaturesValuesCorrectos=false;
			  try {
				  signaturesValuesCorrectos = ValidatorSignatureValue.validate(docVerificar);
			  }catch (Exception e){ //si esto falla seguimos
				  signaturesValuesCorrectos=false;
			  }

			  if(!signaturesValuesCorrectos){

			  try{
				  SimpleXAdESVerificator verificator = new SimpleXAdESVerificator();
				  signaturesValuesCorrectos=verificator.localVerify(bDocXMLVerif);
			  }catch (Exception e){
			    //si esto falla seguimos
				 e.printStackTrace();
				 signaturesValuesCorrectos=false;
			  }
			  }


			  //Obtenemos los nodos Signature
			  nodosSignature = SIAXMLUtils.getNodesByName(docVerificar, "Signature");
			  if ( nodosSignature.size() <= 0){
				  throw new SIAException("400", "No hay ningún nodo Signature.");
			  }

			  //Se ordenan los Id de las firmas en orden inverso.
			  Hashtable htNodosSignature = SIAXMLUtils.getHtByIdVNodes(nodosSignature);
			  if ( htNodosSignature.size() != nodosSignature.size()){
				  throw new SIAException("400", "Hay más de un Signature con el mismo Id.");
			  }

			  vIdsFirmas = new ArrayList(htNodosSignature.keySet());
			  Collections.sort(vIdsFirmas);
			  Collections.reverse(vIdsFirmas);

			  // The size test only guards the index, since an empty list was already rejected
			  // above.
			  if ( vIdsFirmas.size() > 0){
				  // After the reverse sort, the last entry is the Id that is smallest in string
				  // order. Example: Ids SigA, SigB and SigC reverse to SigC, SigB, SigA, so only
				  // SigA is verified. The others are only parsed and checked for duplicate Ids.
				  Element sigElement = (Element) htNodosSignature.get(vIdsFirmas.get(vIdsFirmas.size()-1));

				  boolean esConfiable = false;
				  // A Signature whose parent's node name contains CounterSignature is never
				  // offered to esXAdESAConfiable, so it always gets the complete check.
				  if(sigElement.getParentNode().getNodeName().indexOf("CounterSignature")==-1){
					  esConfiable=this.esXAdESAConfiable(sigElement, certSystem, fichIniCA);
				  }

				  // Trusted archive signatures go to verifySignatureNodeTS, which validates only
				  // the newest ArchiveTimeStamp. Every other signature goes through
				  // verifySignatureNode and the full XAdES walk.
				  if(esConfiable){
					  SIALogger.println(3, "Compruebo signature sellado por SGIFE: "+ sigElement.getAttribute("Id"));
					  verifySignatureNodeTS(sigElement, fichIniCA, servidor, crypto, verificaCRL, sistema,certSystem, signaturesValuesCorrectos);
				  }else{
					  SIALogger.println(3, "Compruebo signature NO sellado por SGIFE: "+ sigElement.getAttribute("Id"));
					  this.verifySignatureNode(sigElement, fichIniCA, servidor, crypto, verificaCRL, sistema, certSystem, signaturesValuesCorrectos);
				  }
			  }
		  } catch (SIAException e){
			  throw e;
		  } catch (RuntimeException e){
			  throw new SIAException(e, "400");
		  }
	  }


	/**
	 * Realizar la Verificación XML de un documento.
	 * @param bDocXMLVerif docXML a validar en formato de bytes
	 * @param fichIniCA El path de la constante INI_CERTS_FILE
	 * @param servidor Booleando que indicará el tipo de Log o error a generar en la verificación.
	 * @param crypto
	 * @param verificaCRL Booleano que indicará si se realizan las funciones de validacion de CRL
	 * @param sistema
	 * @param certSystem
	 * @throws SIAException si falla al realizar la verificación.
	 *<p>
	 * Las firmas XAdES-A selladas con el certificado del sistema (o con uno de los certificados
	 * antiguos configurados) se verifican a partir de su último ArchiveTimeStamp. El resto de nodos
	 * Signature (incluidas sus contrafirmas) se verifican por completo.
	 *</p>
	 */
	public void verifyDocXML(byte[] bDocXMLVerif, String fichIniCA, boolean servidor, CryptoInterface crypto, boolean verificaCRL, String sistema,X509Certificate certSystem) throws SIAException {
		Document docVerificar = null;

		// Collects the Signature elements that still need the full check: those found under
		// non-trusted top-level signatures. They are verified only after every trusted signature
		// has been handled.
		ArrayList nodosSignatureNoSgife=new ArrayList();
		ArrayList nodosSignature1=new ArrayList();

		ArrayList auxNodeSigs=null;
	  	ArrayList vIdsFirmas = null;

		try {
			// Same parse and signature-value shortcut as the other entry points. An exception from
			// either attempt is printed and counts as false.
			docVerificar = SIAXMLUtils.byteArrayToDocument(bDocXMLVerif, false);

			boolean signaturesValuesCorrectos = false;

			try {
			signaturesValuesCorrectos = ValidatorSignatureValue.validate(docVerificar);
			} catch (Exception e) {
				// si esto falla seguimos, se captura para que prosiga el flujo
				e.printStackTrace();
				signaturesValuesCorrectos=false;
			}

			if(!signaturesValuesCorrectos){

            try{
    			SimpleXAdESVerificator verificator = new SimpleXAdESVerificator();
    			signaturesValuesCorrectos=verificator.localVerify(bDocXMLVerif);
    			}catch (Exception e){
    			// si esto falla seguimos, se captura para que prosiga el flujo
				e.printStackTrace();
				signaturesValuesCorrectos=false;
				}
			}

			//Obtenemos los nodos Signature
			nodosSignature1 = SIAXMLUtils.getNodesByName(docVerificar, "Signature");
			// A null or empty result ends verification with code 400 in the else branch at the end
			// of this block.
			if ( nodosSignature1!=null && nodosSignature1.size() > 0){
				Element auxElementSig=null;
				boolean esConfiable = false;
				// Single-name array in the form that the getNodesByName overload used in the
				// collection step expects.
				String []nombreSignature=new String[1];
				nombreSignature[0]="Signature";
				for( int i =0;i<nodosSignature1.size();i++){
					auxElementSig=(Element)nodosSignature1.get(i);

					SPInfo spInfo = null;
					String spidStr = null;
					SIALogger.println(3, "Se va a ver si es EPES");
					// The signature policy is looked up only to produce log output. spInfo is not
					// used by any later check in this method.
					Element spElement = SIAXadesUtils.getSignaturePolicy(auxElementSig);
					if (spElement != null){
						SIALogger.println(3, "Es EPES");
						// The policy identifier is the trimmed text of the first Identifier
						// element below the SignaturePolicy element.
						spidStr = SIAXMLUtils.getFirtsElementByLocalName(spElement, "Identifier").getTextContent().trim();
					}
					if ( spidStr != null){
						SIALogger.println(3, "Se trata de una firma EPES generada basándose en las reglas de la politica de firma: " + spidStr);
						SignaturePolicyI sp = new SignaturePolicyImpl();
						spInfo = sp.getSPInfo(spidStr, 0, true);
						if(spInfo == null){
							SIALogger.println(2, "La politica de firma no esta soportada.");
						}
						SIALogger.println(3, "Se ha obtenido la información de la politica de firma: " + spInfo.getDescription());

					}

					// Counter-signatures are skipped as top-level entries; in this method they are
					// reached only through the signature that encloses them.
					if(auxElementSig.getParentNode().getNodeName().indexOf("CounterSignature")==-1){
						// esConfiable is reassigned for each top-level signature, so one trusted
						// signature does not change how the next is treated.
						esConfiable=this.esXAdESAConfiable(auxElementSig, certSystem, fichIniCA);

						if(esConfiable){
							SIALogger.println(3, "Compruebo signature sellado por SGIFE: "+ auxElementSig.getAttribute("Id"));
							// Trusted archive signatures are verified immediately inside this
							// loop, before any of the queued non-trusted ones.
							this.verifySignatureNodeTS(auxElementSig, fichIniCA, servidor, crypto, verificaCRL, sistema,certSystem, signaturesValuesCorrectos);
						}else{

							// The Signature elements that getNodesByName finds under this
							// non-trusted signature are queued for the full check below.
							auxNodeSigs=SIAXMLUtils.getNodesByName(auxElementSig, nombreSignature);
							if(auxNodeSigs!=null){
								for( int j=0;j<auxNodeSigs.size();j++){
									nodosSignatureNoSgife.add(auxNodeSigs.get(j));
								}
							}
						}
					}
				}
			} else {
				throw new SIAException("400", "No hay ningún nodo Signature.");
			}



			// Queued signatures follow the same rules as in verifyDocXMLDEPRECADO: duplicate Ids
			// give 400, and verification runs in descending string order of Id.
			if ( nodosSignatureNoSgife.size() > 0){
				SIALogger.println(3, "Nº de nodos Signature que no son XAdES A o que no están firmados por SGIFE son: " + nodosSignatureNoSgife.size());

				//Se ordenan los Id de las firmas en orden inverso.
				Hashtable htNodosSignature = SIAXMLUtils.getHtByIdVNodes(nodosSignatureNoSgife);
				if ( htNodosSignature.size() != nodosSignatureNoSgife.size()){
					throw new SIAException("400", "Hay más de un Signature con el mismo Id.");
				}

				vIdsFirmas = new ArrayList(htNodosSignature.keySet());
				Collections.sort(vIdsFirmas);
				Collections.reverse(vIdsFirmas);

				for (int i=0, vIdsSize=vIdsFirmas.size(); i<vIdsSize; ++i){
					Element sigElement = (Element) htNodosSignature.get(vIdsFirmas.get(i));
					SIALogger.println(3, "Compruebo signature NO sellado por SGIFE: "+ sigElement.getAttribute("Id"));
					this.verifySignatureNode(sigElement, fichIniCA, servidor, crypto, verificaCRL,sistema,certSystem, signaturesValuesCorrectos);
				}
			}
			return;

		} catch (SIAException e){
			throw e;
		} catch (RuntimeException e){
			throw new SIAException(e, "400");
		}
	}


	/**
	 * Verifica un nodo Signature.
	 * @param sigElement nodo Signature a verificar
	 * @param iniCA El path de la constante INI_CERTS_FILE
	 * @param servidor Booleando que indicará el tipo de Log o error a generar en la verificación.
	 * @param crypto
	 * @param signaturesValuesCorrectos si el valor de las firmas ya se ha validado previamente
	 * @throws SIAException si falla al realizar la verificación.
	 * 
	 * @deprecated {@link #verifySignatureNode(Element, String, boolean, CryptoInterface, boolean, String, X509Certificate, boolean)}
	 */
	private void verifySignatureNodeDEPRECADO(Element sigElement, String iniCA, boolean servidor, CryptoInterface crypto, boolean signaturesValuesCorrectos) throws SIAException {

		boolean blnVerif = false;
		String idSignature = null;
		boolean lanzaExcep = true;

		try {
			//Obtenemos la Firma
			XMLSignature signature = new XMLSignature(sigElement, "");
			X509Certificate certFirma = null;
			idSignature = SIAXMLUtils.getAttrValue(sigElement, "Id");
			SIALogger.println(3, "Verificando firma con Id: '" + idSignature + "'");

			//Verificamos cada una de las referencias de la firma.
			boolean refOK = true;
			// Every Reference in SignedInfo is checked before the key is examined. The branch
			// depends on the form of the URI, and the first mismatch throws code 241.
			int len = signature.getSignedInfo().getLength();
			int j = 0;
			for (j = 0; j < len; j++){
				Reference ref = signature.getSignedInfo().item(j);
				// A reference whose URI attribute is the empty string is verified by the library's
				// Reference.verify.
				if ("".equals(ref.getURI())){
					SIALogger.println(3, "'Reference' desconocido - comprobando autoverificación: " + ref.getURI());
					try{
						refOK = ref.verify();
					} catch (RuntimeException e){
						e.printStackTrace();
					} catch (Exception e){
						e.printStackTrace();
					}
					if (!refOK){
						throw new SIAException("241", "Signature: " + idSignature + " 'Reference' no verificado: '" + ref.getURI() + "'");
					} else {
						SIALogger.println(3, "'Reference' correcto!!!! " + ref.getURI());
					}
				} else if (ref.getURI().startsWith("#xpointer")){
					// For #xpointer URIs the digest is recomputed here. The target element is
					// canonicalized with inclusive C14N, the reference's own Transforms are
					// applied if present, and the result is hashed under the JCE name of its
					// DigestMethod. That hash is then compared byte by byte with DigestValue.
					Element toCan = SIAXMLUtils.getFirstElementByXpathOrId(signature.getSignedInfo().item(j).getElement(), ref.getURI());
					byte[] bObjToHash = SIAXadesUtils.getCanonicalizedC14NElement(toCan);
					Transforms trs = signature.getSignedInfo().item(j).getTransforms();
					if (trs != null){
						XMLSignatureInput objToHashTrans = trs.performTransforms(new XMLSignatureInput(bObjToHash));
						bObjToHash = objToHashTrans.getBytes();
					}
					byte [] bObjHashed = SIACryptoUtils.realizarHash(new ByteArrayInputStream(bObjToHash), ref.getMessageDigestAlgorithm().getAlgorithm().getAlgorithm());
					byte [] bDigest = ref.getDigestValue();
					refOK = compare(bObjHashed, bDigest);
					if (!refOK){ 	throw new SIAException("241", "Signature: " + idSignature + " 'Reference' no verificado: '" + ref.getURI() + "'"); }
					else { SIALogger.println(3, "'Reference' correcto!!!! " + ref.getURI()); }
				}	else if (ref.getURI().charAt(0) == '#'){
					// Plain #Id references are left to Reference.verify, which dereferences and
					// digests them inside the library.
					refOK = ref.verify();
					if (!refOK) {
						throw new SIAException("241", "Signature: " + idSignature + " 'Reference' no verificado: '" + ref.getURI() + "'");
					}
				}	else if (ref.getURI().length() == 0){
					refOK = ref.verify();
					if (!refOK){
						throw new SIAException("241", "Signature: " + idSignature + " 'Reference' no verificado: '" + ref.getURI() + "'");
					}
				}	else	{ // referencia a fichero o directorio local
					if (ref.getURI().startsWith("file://")){
						byte[] bMyDigest = getHashFileOrDir(ref.getURI());
						byte[] bDigest = ref.getDigestValue();
						refOK = compare( bMyDigest, bDigest);

						if (!refOK){
							throw new SIAException("241", "Signature: " + idSignature + " 'Reference' no verificado: '" + ref.getURI() + "'");
						}
						else { SIALogger.println(3, "'Reference' correcto!!!! " + ref.getURI()); }
					}
				}
			}

			java.security.cert.X509Certificate cert = null;

			//Obtenemos el certificado.
			KeyInfo kInfo = signature.getKeyInfo();
			// Without KeyInfo neither a certificate nor a key can be found, so the node fails with
			// 400 and the Signature Id.
			if ( kInfo == null ){
				throw new SIAException("400", "No se encuentra información de la clave, no se puede realizar la verificación." + (idSignature == null ? "" : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature));
			}
			if (kInfo.containsX509Data()){
				SIALogger.println(3, "Tenemos datos X509 en el elemento 'KeyInfo' 0.");
			}
			// A certificate in KeyInfo is preferred. A bare public key is used for the signature
			// value only when no certificate is present.
			cert = signature.getKeyInfo().getX509Certificate();

			if (null == cert){
				SIALogger.println(3, "No hay certificado, buscamos la clave pública.");

				PublicKey publicK = signature.getKeyInfo().getPublicKey();

				if ( publicK == null ){
					throw new SIAException("400", "No se encuentra la clave pública, no se puede realizar la verificación." + (idSignature == null ? "" : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature));
				} else {
					SIALogger.println(3, "Verificando la firma con la clave pública.");

					blnVerif = verifyOnlySignatureValue(signature, publicK, signaturesValuesCorrectos);
					SIALogger.println(3, "Resultado de la verificación: " + blnVerif);
				}
			} else {
				// The JCA certificate is re-encoded into the IAIK class, which the XAdES checks in
				// verificarEtsi work with.
				certFirma = new X509Certificate(cert.getEncoded());

				SIALogger.println(3, "Intentamos la verificación con el certificado.");
				blnVerif = verifyOnlySignatureValue(signature, cert, signaturesValuesCorrectos);

				SIALogger.println(3, "Resultado de la verificación: " + blnVerif);
			}

			// A false result covers both a wrong signature value and an algorithm the fallback
			// path does not handle; either way the node fails with 241.
			if ( !blnVerif ){
				SIALogger.println(1, "La verificación NO ES CORRECTA.");

				throw new SIAException("241", "'Signature' no verificado: Id=" + idSignature);
			}

			//Se ejecuta la validación de las propiedades XAdES embebidas.
			verificarEtsi(sigElement, iniCA, servidor, certFirma);
			// Outside server mode, the client's crypto object checks the chain. Its code 512 is
			// rethrown with the subject DN added; any other code passes through unchanged.
			if (!servidor){
				if (null != crypto){
					try {
						crypto.certVerifyChain(cert.getEncoded());
					} catch (SIAException e){
						if ("512".equals(e.getErrorCode())){
							SIALogger.println(3, "Certificado no confiable. " + DN + cert.getSubjectDN().getName());
							throw new SIAException(e,"512", DN + cert.getSubjectDN().getName());
						}
						throw e;
					}
				}
			}

			if (!servidor){
				// Revocation here is driven by the ini file, not by the criteria list.
				// getCertValSort returns a comma-separated order that defaults to 1, where token 1
				// means CRL distribution points and token 2 means OCSP.
				if (null != iniCA){
					SIAX509Extend verif = new SIAX509Extend(iniCA);
					boolean revocado = true;
					boolean finValidacion = false;

					X509Certificate iCert = new X509Certificate(cert.getEncoded());
					String ordenValidacion;
					if((ordenValidacion = verif.getCertValSort())==null){
						ordenValidacion = "1";
					}
					SIALogger.println(3, "ORden de validacion de certificados-->"+ordenValidacion);
					// Example: with order 2,1, OCSP is tried first. If no OCSP URL can be found
					// and a token remains, the CRL step runs next. The loop stops as soon as a
					// step sets finValidacion.
					StringTokenizer str = new StringTokenizer(ordenValidacion,",");
					boolean obtieneDistribution=true;
					String token;
					String distribution;
					while(str.hasMoreTokens()&&!finValidacion){
						token=str.nextToken();
						if(token.equals("2")){
							SIALogger.println(3, "Validacion por OCSP");
							distribution = null;
							//buscamos el OCSP
							try {
								distribution = verif.getOCSPUrl(iCert);
							}catch(SIAException e){
								distribution=null;
								// A failed OCSP URL lookup ends verification only when it is the
								// last configured step.
								if(!str.hasMoreTokens())
									throw e;
							}
							//verificamos con el OCSP
							if(distribution!=null){
								SIAX509ExtendOCSP s509Ocsp= new SIAX509ExtendOCSP(iniCA);
							try{
								s509Ocsp.verifyOCSPRevocation(iCert,new Date());
								revocado=false;
								finValidacion=true;
							}catch(SIAException e){
								revocado=true;
								// Code 564 from the OCSP check leaves finValidacion false, so the
								// next configured step is tried. Any other code ends verification.
								if(e.getErrorCode().equals("564")){
									finValidacion=false;
								}
								else
									throw e;
							}
							}else if(!str.hasMoreTokens()){
								throw new SIAException("565");
							}
						}else if(token.equals("1")){
							//verificamos con CDP
							SIALogger.println(3, "Validacion por CDP");
								SIALogger.println(3, "Comprobando revocación con CRL para: " + iCert.getSubjectDN().getName());
								X509CRL[] crl=null;

								try {
									crl = verif.getCRL(iCert);
								} catch(SIAException e){
									// A failure fetching CRLs is fatal only when no step follows;
									// otherwise the CRL comparison is skipped.
									obtieneDistribution=false;
									if(!str.hasMoreTokens()){
										SIALogger.println(3,"throw e;");
										throw e;
										}
								}
								if(obtieneDistribution){
									try{
								// certIsNotInCRL returning false means the certificate is listed.
								// This is reported as 510 with the DN and the decimal serial
								// number, while code 524 from the check lets the loop move to the
								// next step.
								revocado = !verif.certIsNotInCRL(iCert, crl, new Date());
								finValidacion=!revocado;
								if (revocado)
									throw new SIAException("510","DN:" + iCert.getSubjectDN().getName() + " e ID:"+ iCert.getSerialNumber().toString( 10 ).toUpperCase());
								}catch(SIAException e){
									if(e.getErrorCode().equals("524"))
									finValidacion=false;
									else
									throw e;
								}
							}
						}
						else{
							// Tokens other than 1 and 2 are logged and skipped.
							SIALogger.println(3, "Validacion desconocida");
						}
					}
				}
			}
			SIALogger.println(3, "La firma es correcta.");
		}catch (SIAException e){
			SIALogger.println(3, "Excepción en el método: '" + (e.getDescription()==null?"":e.getDescription()+"'"));

			throw e;
		}catch (CertificateEncodingException e){
			SIALogger.println(3, e);

			// Each checked library exception is mapped to code 400, with the Signature Id appended
			// when it is known.
			throw new SIAException("400", idSignature == null ? null : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature);
		}catch (ReferenceNotInitializedException e){
			SIALogger.println(3, e);

			throw new SIAException("400", idSignature == null ? null : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature);
		}catch (IOException e){
			SIALogger.println(3, e);

			throw new SIAException("400", ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID);
		}catch (XMLSecurityException e){
			SIALogger.println(3, e);

			throw new SIAException("400", idSignature == null ? null : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature);
		}catch (CertificateException e){
			SIALogger.println(3, e);

			throw new SIAException("400", idSignature == null ? null : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature);
		}catch (RuntimeException e){
			SIALogger.println(3, e);

			throw new SIAException("400", idSignature == null ? null : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature);
		}
	}

	/**
	 * Verifica un nodo Signature.
	 * @param sigElement nodo Signature a verificar
	 * @param iniCA Path del fichero de configuración de CA.
	 * @param servidor booelan con valor TRUE si se trata de un servidor, FALSE en otro caso.
	 * @param crypto interfaz criptográfico
	 * @param verificaCRL Booleano que indicará si se realizan las funciones de validacion de CRL
	 * @param sistema
	 * @param certSystem
	 * @param signaturesValuesCorrectos si el valor de las firmas ya se ha validado previamente
	 * @throws SIAException si falla al realizar la verificación.
	 */
	private void verifySignatureNode(Element sigElement, String iniCA, boolean servidor, CryptoInterface crypto, boolean verificaCRL,String sistema,X509Certificate certSystem, boolean signaturesValuesCorrectos) throws SIAException {

		boolean blnVerif = false;
		String idSignature = null;
		boolean lanzaExcep = true;

		try {
			XMLSignature signature = new XMLSignature(sigElement, "");
			X509Certificate certFirma = null;
			idSignature = SIAXMLUtils.getAttrValue(sigElement, "Id");
			SIALogger.println(3, "Verificando firma con Id: '" + idSignature + "'");

			// References are checked first with lanzaExcep true, so any mismatch throws 241 before
			// the key is read.
			verifyReferences(idSignature, lanzaExcep, signature);


			java.security.cert.X509Certificate cert = null;

			//Obtenemos el certificado.
			KeyInfo kInfo = signature.getKeyInfo();
			if ( kInfo == null ){
				throw new SIAException("400", "No se encuentra información de la clave, no se puede realizar la verificación." + (idSignature == null ? "" : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature));
			}
			if (kInfo.containsX509Data()){
				SIALogger.println(3, "Tenemos datos X509 en el elemento 'KeyInfo' 2.");
			}
			cert = signature.getKeyInfo().getX509Certificate();

			//Se comprueba que el fichero CA.ini se puede leer
			if(verificaCRL){
				try {
					SIAUtils.readFromFile(iniCA, false);
				} catch (SIAException e) {
					throw new SIAException("055");
				}
			}

			// The ordered criteria list is loaded once per signature and passed to every
			// certificate check in verificarEtsi. Its order is the order in which validar tries
			// the criteria.
			LecturaCriteriosValidacionInterfaz lt=LecturaCriteriosValidacionInterfaz.getInstancia(servidor, null);
			ListaObjetos prioridades=lt.obtenerListaValidaciones();
			// Without a certificate, the signature value is checked with the bare public key and
			// certFirma stays null for the XAdES step.
			if (null == cert){

				SIALogger.println(3, "No hay certificado, buscamos la clave pública.");

				PublicKey publicK = signature.getKeyInfo().getPublicKey();

				if ( publicK == null ){
					throw new SIAException("400", "No se encuentra la clave pública, no se puede realizar la verificación." + (idSignature == null ? "" : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature));
				} else {
					SIALogger.println(3, "Verificando la firma con la clave pública.");

					blnVerif = verifyOnlySignatureValue(signature, publicK, signaturesValuesCorrectos);
					SIALogger.println(3, "Resultado de la verificación: " + blnVerif);
				}
			} else {
				certFirma = new X509Certificate(cert.getEncoded());

				SIALogger.println(3, "Intentamos la verificación con el certificado "+cert.getSubjectDN().getName());
				blnVerif = verifyOnlySignatureValue(signature, cert, signaturesValuesCorrectos);

				SIALogger.println(3, "Resultado de la verificación: " + blnVerif);
			}

			if ( !blnVerif ){
				SIALogger.println(1, "La verificación NO ES CORRECTA.");

				throw new SIAException("241", "'Signature' no verificado: Id=" + idSignature);
			}
			SIALogger.println(3, "La verificación  ES CORRECTA.");

			//Se ejecuta la validación de las propiedades XAdES embebidas.
			verificarEtsi(sigElement, iniCA, prioridades, servidor, certFirma, certSystem, verificaCRL,  crypto, sistema,false);
			if (!servidor){
				// This client-side chain check runs after the XAdES checks, so a timestamp failure
				// is reported before an untrusted chain. A 512 result is rethrown with the subject
				// DN.
				if (null != crypto){
					try {
						SIALogger.println(3, "Comprueba el certificdo contra el objeto criptografico");

						crypto.certVerifyChain(cert.getEncoded());
					} catch (SIAException e){
						if ("512".equals(e.getErrorCode())){
							SIALogger.println(3, "Certificado no confiable. " + DN + cert.getSubjectDN().getName());
							e.printStackTrace();
							SIALogger.println(3, "mensaje->"+e.getDescription());
							throw new SIAException(e,"512", DN + cert.getSubjectDN().getName());
						}
						throw e;
					}
				}
			}
			SIALogger.println(3, "La firma es correcta.");
		}catch (SIAException e){
			// SIAException keeps its original code; the two log lines only add detail.
			SIALogger.println(1, "Excepción en el método: '" + (e.getDescription()==null?"":e.getDescription()+"'"));
			SIALogger.println(1, "Excepción en el método: '" + e.getMessage() + " codigo:"+e.getErrorCode());

			throw e;
		}catch (CertificateEncodingException e){
			SIALogger.println(1, e);

			throw new SIAException("400", idSignature == null ? null : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature);
		}catch (ReferenceNotInitializedException e){
			SIALogger.println(1, e);

			throw new SIAException("400", idSignature == null ? null : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature);
		}catch (IOException e){
			SIALogger.println(1, e);

			throw new SIAException("400", idSignature == null ? null : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature);
		}catch (XMLSecurityException e){
			SIALogger.println(1, e);

			throw new SIAException("400", idSignature == null ? null : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature);
		}catch (CertificateException e){
			SIALogger.println(1, e);

			throw new SIAException("400", idSignature == null ? null : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature);
		}catch (RuntimeException e){
			// Unexpected runtime errors are printed and reduced to code 400 with the Signature Id.
			SIALogger.println(1, e);
			e.printStackTrace();
			throw new SIAException("400", idSignature == null ? null : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature);
		}
	}

	/**
	 * Verifica todas las referencias de la firma.
	 */
	private void verifyReferences(String idSignature, boolean lanzaExcep, XMLSignature signature) throws XMLSecurityException, ReferenceNotInitializedException, SIAException, XMLSignatureException, InvalidTransformException, TransformationException, IOException, CanonicalizationException, Base64DecodingException {
		boolean refOK = true;
		int len = signature.getSignedInfo().getLength();
		int j = 0;
		for (j = 0; j < len; j++){
			Reference ref = signature.getSignedInfo().item(j);
			if ("".equals(ref.getURI())){
				SIALogger.println(3, "'Reference' desconocido - comprobando autoverificación: " + ref.getURI());
				refOK = ref.verify();
				if (!refOK){
					throw new SIAException("241", "Signature: " + idSignature + " 'Reference' no verificado: '" + ref.getURI() + "'");
				} else {
					SIALogger.println(3, "'Reference' correcto!!!! " + ref.getURI());
				}

			} else if (ref.getURI().startsWith("#xpointer")){
				// Same hand-computed digest as in the deprecated node verifier. The XPointer is
				// resolved from the Reference element, the target is canonicalized, the Transforms
				// are applied, the result is hashed with the DigestMethod and compared with
				// DigestValue.
				Element toCan = SIAXMLUtils.getFirstElementByXpathOrId(signature.getSignedInfo().item(j).getElement(), ref.getURI());
				byte[] bObjToHash = SIAXadesUtils.getCanonicalizedC14NElement(toCan);

				Transforms trs = signature.getSignedInfo().item(j).getTransforms();
				if (trs != null){
					XMLSignatureInput objToHashTrans = trs.performTransforms(new XMLSignatureInput(bObjToHash));
					bObjToHash = objToHashTrans.getBytes();
				}
				byte [] bObjHashed = SIACryptoUtils.realizarHash(new ByteArrayInputStream(bObjToHash), ref.getMessageDigestAlgorithm().getAlgorithm().getAlgorithm());
				byte [] bDigest = ref.getDigestValue();
				refOK = compare(bObjHashed, bDigest);
				if (!refOK){
					throw new SIAException("241", "Signature: " + idSignature + " 'Reference' no verificado: '" + ref.getURI() + "'");
				} else {
					SIALogger.println(3, "'Reference' correcto!!!! " + ref.getURI());
				}
			} else if (ref.getURI().charAt(0) == '#'){
				SIALogger.println(3, "Verificando 'Reference', id: '"
								+ ref.getId() + "' URI: '" + ref.getURI() + "'");
				refOK = ref.verify();
				if (refOK){
					SIALogger.println(3, "'Reference' correcto!!!! " + ref.getURI());
				}
				else {
					// lanzaExcep false would only log a failed fragment reference and continue.
					// Every caller in this class passes true.
					if (lanzaExcep){
						throw new SIAException("241", "Signature: " + idSignature + " 'Reference' no verificado: '" + ref.getURI() + "'");
					} else {
						SIALogger.println(3, "INCORRECTO!!  Reference: '" + ref.getURI() + "'");
					}
				}
			} else if (ref.getURI().length() == 0){
				refOK = ref.verify();
				if (!refOK){
					throw new SIAException("241", "Signature: " + idSignature + " 'Reference' no verificado: '" + ref.getURI() + "'");
				}
				else {
					SIALogger.println(3, "'Reference' correcto!!!! " + ref.getURI());
				}
			} else { // referencia a fichero o directorio local
				if (ref.getURI().startsWith("file://")){
					// A missing file yields a null digest, compare then returns false, and the
					// reference fails with 241.
					byte[] bMyDigest = getHashFileOrDir(ref.getURI());
					byte[] bDigest = ref.getDigestValue();
					refOK = compare( bMyDigest, bDigest);

					if (!refOK){
						throw new SIAException("241", "Signature: " + idSignature + " 'Reference' no verificado: '" + ref.getURI() + "'");
					}
					else {
						SIALogger.println(3, "'Reference' correcto!!!! " + ref.getURI());
					}
				}
			}
		}
	}
	/**
	 * realizar la comprobación del signingTime<b>
	 * <li>
	 * el signingTime es >= inicio fecha validez certificado
	 * </li>
	 * <li>
	 * el signingTime es <= fin fecha validez certificado
	 * </li>
	 * <li>
	 * el signingTime es <= Actual
	 * </li>
	 *
	 * @param certFirma certificado de firma
	 * @param signingTime elemento SigningTime
	 */
	private void verifySigningTime(X509Certificate certFirma, Element signingTime) throws SIAException {
		// Only the calendar day matters. The yyyy-MM-dd pattern parses the leading date of the
		// xsd:dateTime text and ignores the rest, and both certificate dates are truncated the
		// same way by format followed by parse. Example: a SigningTime at 23:59 on the day a
		// certificate becomes valid at 10:00 is accepted, because both become midnight of that
		// day.
		DateFormat sal = new SimpleDateFormat("yyyy-MM-dd");
		Date dateActual = new Date(System.currentTimeMillis());
		try{
			Node txt = signingTime.getFirstChild();
			Date signDate = sal.parse(txt.getNodeValue());
			Date after =sal.parse(sal.format(certFirma.getNotAfter()));
			Date before=sal.parse(sal.format(certFirma.getNotBefore()));

			// The order of the checks decides the code: a day before the start of validity gives
			// 542, a day after the end gives 541.
			if (signDate.before(before))
				throw new SIAException ("542", "Fecha de Sellado:"+ txt.getNodeValue()+"|| Fecha Inicio Validez:" +sal.format(certFirma.getNotBefore()));
			if (signDate.after(after))
				throw new SIAException ("541", "Fecha de Sellado:"+ txt.getNodeValue()+"|| Fecha Fin Validez:" +sal.format(certFirma.getNotAfter()));
			// The current time is not truncated, so only a SigningTime on a later calendar day
			// than today fails with 543.
			if (signDate.after(dateActual))
				throw new SIAException ("543", "Fecha de Sellado:"+ txt.getNodeValue() + "|| Fecha Actual:" + sal.format(dateActual));
		}catch(ParseException e){
			e.printStackTrace();
		}
	}

	/** Verifica las propiedades XAdES de la firma aplicando los criterios de validación indicados. */
	private void verificarEtsi(Element eleSignature,String iniCA, ListaObjetos prioridades, boolean servidor, X509Certificate certFirma, X509Certificate certSystem, boolean verificaCRL, CryptoInterface crypto,String sistema, boolean onlyTheLast) throws SIAException{

		// certInternos becomes true only for XAdES-XL and higher on the full path. From then on
		// every certificate check uses the embedded CertificateValues and RevocationValues instead
		// of the criteria list.
		boolean certInternos = false;
		ArrayList elesTS = null;

		try{
			int xadesType = SIAXadesUtils.getSignatureType(eleSignature);
			Element spElement = SIAXadesUtils.getSignaturePolicy(eleSignature);
			//Elemento de XML para politica de firma
			XMLRules xmlRules = null;

			// Plain XMLDSig has no XAdES properties. The condition reduces to not server and not
			// verificaCRL, in which case nothing is checked; otherwise the signer certificate goes
			// through the criteria list with the current date.
			if (xadesType <= SIAXadesUtils.XMLDSIG){
				//XML DSIG BASICO
				if (!servidor && (servidor || !verificaCRL)){
					return;
				}
				else
				{
				verifyOnlineCertificate(iniCA, prioridades,servidor, certFirma,  certSystem, crypto,  sistema, new Date());
				}
				return;
			}
			Element eleObj = null;
			// Only the first Object child that holds QualifyingProperties is used. If there is
			// none, the check fails with 410 for any XAdES type.
			if (eleSignature.hasChildNodes()){
				NodeList listaHijosSignature = eleSignature.getChildNodes();
				int len = listaHijosSignature.getLength();
				for (int i = 0; i < len; i++){

					if (listaHijosSignature.item(i).getNodeType() == Node.ELEMENT_NODE){
						Element eleHijo = (Element) listaHijosSignature.item(i);

						String nombreLocal = SIAXMLUtils.getNodeLocalName(eleHijo);

						if ("Object".equals(nombreLocal)){
							if ( null != SIAXMLUtils.getFirtsChildByLocalName(eleHijo, "QualifyingProperties")){
								eleObj = eleHijo;
								break;
							}
						}
					}
				}
			}

			if (null == eleObj) {
				throw new SIAException("410", "El elemento Object no existe o no se encuentra el adecuado");
			}

			Element eleQP = SIAXMLUtils.getFirtsChildByLocalName(eleObj, "QualifyingProperties");
			if (null == eleQP){
				throw new SIAException("410", "Error al buscar elemento: QualifyingProperties");
			}

			//Se obtienen todas las partes a validar:
			Date fechaControl = new Date();

			X509Certificate[] todosCertificados = null;
			X509CRL[] todasCrls = null;
			OCSP[] todasOCSPRes = null;

			// Types above EPES must carry UnsignedProperties with UnsignedSignatureProperties;
			// otherwise the check stops with 410.
			if (xadesType > SIAXadesUtils.XADES_EPES){
				Element eleUP = SIAXMLUtils.getFirtsChildByLocalName(eleQP, "UnsignedProperties");
				if (null == eleUP){
					throw new SIAException("410", "Error al buscar elemento: UnsignedProperties");
				}

				Element eleUSP = SIAXMLUtils.getFirtsChildByLocalName(eleUP, "UnsignedSignatureProperties");
				if (null == eleUSP){
					throw new SIAException("410", "Error al buscar elemento: UnsignedSignatureProperties");
				}

				// With onlyTheLast, only the last ArchiveTimeStamp in document order is processed.
				// Otherwise every one is verified, from the last to the first.
				if (xadesType >= SIAXadesUtils.XADES_A){
					if (onlyTheLast)
					fechaControl = verificarNodoATS(prioridades, eleUSP, iniCA, true, "ArchiveTimeStamp", false, null, null, null, null, verificaCRL,false, "Certificado Sellado ArchiveTimeStamp.", crypto, xadesType,sistema,certSystem,servidor);
					else
					fechaControl = verificarNodosMultiplesTS(prioridades, eleUSP, iniCA, true, "ArchiveTimeStamp", false, null, null, null, null, verificaCRL,false, "Certificado Sellado ArchiveTimeStamp.", crypto, xadesType,sistema,certSystem,servidor);
				}

				// onlyTheLast skips the rest of this block and the final certificate validation. A
				// trusted archive signature is therefore checked only through its newest archive
				// stamp.
				if (!onlyTheLast){
					//Verificar RefOnlyTimeStamp.
					Element eleRefOnlyTimeStampToVerif = SIAXMLUtils.getFirtsChildByLocalName(eleUSP, "RefsOnlyTimeStamp");
					// The RefsOnlyTimeStamp is verified before the embedded values are loaded, so
					// its TSA certificate goes through the criteria list rather than the embedded
					// CRLs and OCSP responses.
					if ( eleRefOnlyTimeStampToVerif != null)
					fechaControl = verificarNodosMultiplesTS(prioridades, eleUSP, iniCA, true, SIAXMLUtils.getNodeLocalName(eleRefOnlyTimeStampToVerif), true, todosCertificados, todasCrls, todasOCSPRes, null, verificaCRL,false, "Certificado Sellado RefOnlyTimeStamp.", crypto, xadesType,sistema,certSystem,servidor);

					//Se valida el nodo tipo 'SigAndRefsTimeStamp'

					if (xadesType >= SIAXadesUtils.XADES_X){
						Element eleRefToVerif = null;
						eleRefToVerif = SIAXMLUtils.getFirtsChildByLocalName(eleUSP, "SigAndRefsTimeStamp");

						//Si no existe SigAndRefTimeStamp se usa RefsOnlyTimeStamp.
						if (eleRefToVerif == null)	{
							eleRefToVerif = SIAXMLUtils.getFirtsChildByLocalName(eleUSP, "RefsOnlyTimeStamp");
						}

						if (xadesType >= SIAXadesUtils.XADES_XL){
							certInternos = true;
							// Embedded values are loaded once and reused for the
							// SignatureTimeStamp and signer checks. A failure reading CRLs or OCSP
							// responses leaves that array null instead of stopping; a failure
							// reading certificates propagates.
							todosCertificados = getCertificates(eleUSP);
							try {
								todasCrls = getCRLs(eleUSP);
							}catch(Exception e){}
							try {
								todasOCSPRes = getOCSPs(eleUSP);
							}catch(Exception e){}

							if ( null != eleRefToVerif){
								Element eleComCertRefs = SIAXMLUtils.getFirtsChildByLocalName(eleUSP, "CompleteCertificateRefs");
								Element eleComRevRefs = SIAXMLUtils.getFirtsChildByLocalName(eleUSP, "CompleteRevocationRefs");
								SIALogger.println(3,"No aplica criterios de validación ya se ha validado los certificados previamente");
								// verificarReferenciasYValores receives the complete references
								// and embedded values before the timestamp that covers them is
								// checked.
								verificarReferenciasYValores(eleComCertRefs, eleComRevRefs, todosCertificados, todasCrls, todasOCSPRes);

								// A RefsOnlyTimeStamp fallback is not verified again here, because
								// the earlier step already handled it.
								if ( eleRefToVerif.getLocalName().equals("SigAndRefsTimeStamp")){
								fechaControl = verificarNodosMultiplesTS(prioridades, eleUSP, iniCA, true, SIAXMLUtils.getNodeLocalName(eleRefToVerif), true, todosCertificados, todasCrls, todasOCSPRes, null, verificaCRL,false, "Certificado Sellado SignAndRefTimeStamp.", crypto, xadesType,sistema,certSystem,servidor);
								}
							}
						}
						else{
							if (xadesType == SIAXadesUtils.XADES_XL)
							SIALogger.println(3,"Validando XADES_X_L");

							if ( eleRefToVerif.getLocalName().equals("SigAndRefsTimeStamp")){
								fechaControl = verificarNodosMultiplesTS(prioridades, eleUSP, iniCA, true, SIAXMLUtils.getNodeLocalName(eleRefToVerif), true, null, null, null, null, verificaCRL,false, "Certificado Sellado SignAndRefTimeStamp.", crypto, xadesType,sistema,certSystem,servidor);
								}
						}
					}

					if ( null != SIAXMLUtils.getFirtsChildByLocalName(eleUSP, "SignatureTimeStamp")){
						elesTS = SIAXMLUtils.getNodesChildsByLocalName(eleUSP, "SignatureTimeStamp");
						byte[] bToTS = null;

						if (elesTS.size() > 0){
							// The SignatureTimeStamp input is the canonicalized SignatureValue
							// element. It is computed once and shared by every SignatureTimeStamp.
							bToTS = SIAXadesUtils.searchAndCanoni(eleSignature, "SignatureValue", null, true, true, null);
						}

						int size = elesTS.size();
						for (int i=0; i<size; ++i){
							Element unSTS = (Element) elesTS.get(i);
							//DENTRO DEL SIGNATURE TIME STAMP TAN SÓLO SE SOPORTA UN CANONICALIZATION METHOD
							Element eleCan = SIAXMLUtils.getFirtsChildByLocalName(unSTS, "CanonicalizationMethod");
							String tipoCan = null;

							if(eleCan!=null)
							tipoCan = eleCan.getAttribute("Algorithm");

							// A missing CanonicalizationMethod is accepted. A present one must be
							// inclusive or exclusive C14N, with or without comments; anything else
							// fails with 410.
							if ( null != tipoCan
									&& !"http://www.w3.org/TR/2001/REC-xml-c14n-20010315".equals(tipoCan)
									&& !"http://www.w3.org/TR/2001/REC-xml-c14n-20010315#WithComments".equals(tipoCan)
									&& !"http://www.w3.org/2001/10/xml-exc-c14n#".equals(tipoCan)
									&& !"http://www.w3.org/2001/10/xml-exc-c14n#WithComments".equals(tipoCan))
								throw new SIAException("410", "Transformación no reconocida: " + tipoCan);

							Element eleTSVal = SIAXMLUtils.getFirtsElementByLocalName(unSTS, "EncapsulatedTimeStamp");
							// Only EncapsulatedTimeStamp is verified. An XMLTimeStamp fails with
							// 410, and a stamp with neither element is passed over.
							if ( null == eleTSVal){
								eleTSVal = SIAXMLUtils.getFirtsElementByLocalName(unSTS, "XMLTimeStamp");
								if ( null != eleTSVal){
									throw new SIAException("410", "No existe implementación para verificar TimeStamp tipo XMLTimeStamp.");
								}

							}else{
								String stsVal = eleTSVal.getFirstChild().getNodeValue();
								if ( null != stsVal){
									SIALogger.println(3, "Verificando SignatureTimeStamp ID: " + SIAXMLUtils.getAttrValue(unSTS, "Id"));
									byte [] bSTSVal = SIAUtils.decodificarBase64(stsVal.getBytes());

									SGIFETSBC tsVerifBC = new SGIFETSBC();
									boolean validaTipoSello = new Boolean(SIAUtils.getIniValue(iniCA, VALIDA_TIPO_SELLO, "Valor", "false")).booleanValue();

									//validaTipoSello indica si se verifica el tipo de sello
									tsVerifBC.verifyTS(bToTS, bSTSVal, iniCA, validaTipoSello,verificaCRL);

									SIATS tsVerif = new SIATS(bSTSVal);
									X509Certificate[] certsSTS = tsVerif.getAllCertificates();
									X509Certificate certSTS = tsVerif.getTSACertificate();
									// The else below binds to the inner if. With verificaCRL
									// false, the TSA certificate is not validated here at all.
									// With it true, the embedded values are used once loaded;
									// otherwise the certificate goes through the client chain
									// check and the criteria list.
									if (verificaCRL)
									if (certInternos){
										SIALogger.println(3, "Tenemos todos los certificados disponibles, verificamos contra ellos.");
										verificarCert(certSTS, certsSTS, todosCertificados, todasCrls, todasOCSPRes, fechaControl, iniCA);
									} else {
										SIALogger.println(3, "No tenemos todos los certificados disponibles, verificamos 'on line'.");
									SIAX509Extend verCert = new SIAX509Extend(iniCA);
									if (!servidor){
										if (null != crypto){
											try {
												SIALogger.println(3,"Validacion ONLIN certificado");
												crypto.certVerifyChain(certSTS.getEncoded());
											} catch (CertificateEncodingException e){
												throw new SIAException("502");
											}
										}
									}
									verifyCadenaCompleta(prioridades,crypto,sistema,fechaControl, certSTS, certSystem,verCert, iniCA, servidor);
									}
								}
							}
						}
					}else{
						SIALogger.println(3, "Verificando parte XAdES-BES del documento.");
					}

					// The SigningTime day and the SigningCertificate are checked for every type
					// from BES upward that reaches this block.
					if (xadesType >= SIAXadesUtils.XADES_BES){
						//SE VALIDA CONTENIDO DENTRO DEL XADES BES.
						Element eleSP = SIAXMLUtils.getFirtsChildByLocalName(eleQP, "SignedProperties");
						Element eleSSP = null;
						if ( eleSP != null){
							eleSSP = SIAXMLUtils.getFirtsChildByLocalName(eleSP, "SignedSignatureProperties");
						}
						Element eleSigning = null;
						if ( eleSSP != null){
							eleSigning = SIAXMLUtils.getFirtsChildByLocalName(eleSSP, "SigningTime");
						}

						if (eleSigning != null){
							verifySigningTime(certFirma, eleSigning);
						}

						if(eleSSP!=null){
							Element eleSC = SIAXMLUtils.getFirtsChildByLocalName(eleSSP, "SigningCertificate");
							if(eleSC!=null){
								SIALogger.println(3, "Disponemos de datos firmados acerca del certificado, por lo tanto los verificamos ....");
								X509Certificate []certUserMas=new X509Certificate[1];certUserMas[0]=certFirma;
								// The single-element array lets the SigningCertificate be matched
								// by the same routine that handles the complete certificate
								// references.
								verificarReferenciasYValores(eleSC, null, certUserMas, null, null);
								SIALogger.println(3, "Los datos del certificado son correctos!!");
							}
						}


					}
				}
			}

			//Validación de los sellos de datos y del certificado de firma:
			if(!onlyTheLast)
			if (((servidor&&xadesType>SIAXadesUtils.XMLDSIG)||(!servidor && verificaCRL&& xadesType>SIAXadesUtils.XMLDSIG))){
				if (xadesType >= SIAXadesUtils.XADES_BES){
					//SE VALIDA CONTENIDO DENTRO DEL XADES BES.
					Element eleSP = SIAXMLUtils.getFirtsChildByLocalName(eleQP, "SignedProperties");
					Element eleSSP = null;
					if ( eleSP != null){
						eleSSP = SIAXMLUtils.getFirtsChildByLocalName(eleSP, "SignedSignatureProperties");
					}
					Element eleSigning = null;
					if ( eleSSP != null){
						eleSigning = SIAXMLUtils.getFirtsChildByLocalName(eleSSP, "SigningTime");
					}

					if (eleSigning != null){
						verifySigningTime(certFirma, eleSigning);
					}

					if ( eleSP != null){
						Element eleDOP = SIAXMLUtils.getFirtsChildByLocalName(eleSP, "SignedDataObjectProperties");
						if ( eleDOP != null){
							// eleADOTS holds IndividualDataObjectsTimeStamp and goes to
							// verifyIndividualDataObject; eleIDOTS below holds
							// AllDataObjectsTimeStamp.
							Element eleADOTS = SIAXMLUtils.getFirtsChildByLocalName(eleDOP, "IndividualDataObjectsTimeStamp");
							if (eleADOTS != null){
								verifyIndividualDataObject(eleSignature,iniCA, prioridades, servidor, verificaCRL, crypto, sistema, fechaControl, eleDOP, eleADOTS,certSystem);
							}
						}
						if ( eleDOP != null){
							Element eleIDOTS = SIAXMLUtils.getFirtsChildByLocalName(eleDOP, "AllDataObjectsTimeStamp");
							if (eleIDOTS != null){
								SIALogger.println(3, "Verify IndividualDataObjectsTimeStamp");
								verifyAllDataObject(iniCA, prioridades, servidor, verificaCRL, crypto, sistema, fechaControl, eleIDOTS,certSystem);
							}
						}
					}

				}


				// With embedded values, the signer certificate is checked offline at fechaControl.
				// Otherwise it goes through the client chain check and the criteria list, unless
				// CRL checking is off, in which case the method only logs.
				if (certInternos){
					SIALogger.println(3, "Tenemos todos los certificados, verificamos el de la firma con ellos.");
					verificarCert(certFirma, null, todosCertificados, todasCrls, todasOCSPRes, fechaControl, iniCA);

					}else{
					if(!verificaCRL)
						SIALogger.println(1, "NO SE VALIDAN LAS CRLS PORQUE SE PASO Fichero CA.ini a null (como parámetro).");
					else
						verifyOnlineFechaControl(iniCA,prioridades,servidor,  certFirma,  certSystem, crypto,   sistema, fechaControl);
					}
			}
		} catch (SIAException e){
			throw e;
		} catch (RuntimeException e){
			e.printStackTrace();
			// Runtime errors anywhere in the property walk become 410, while SIAException codes
			// from nested checks pass through unchanged.
			throw new SIAException(e, "410");
		} finally {
			if (null != elesTS)
				elesTS.clear();
		}
	}
	private void verifyOnlineFechaControl(String iniCA, ListaObjetos prioridades, boolean servidor, X509Certificate certFirma, X509Certificate certSystem, CryptoInterface crypto,  String sistema, Date fechaControl)throws SIAException {


		// Outside server mode, the client's crypto object must accept the chain first; an encoding
		// failure gives code 502.
		if (!servidor){
			if (null != crypto){
				try {
					crypto.certVerifyChain(certFirma.getEncoded());
				} catch (CertificateEncodingException e){
					throw new SIAException("502");
				}
			}
		}

			int i = 0;
			OrdenValidacion orden=new OrdenValidacion();
			boolean sigue = true;
			boolean ultimo = false;
			try
			{
			// The SIAX509Extend instance is created only to prove that the CA ini file is usable.
			// Any failure stops here with the exception class and message in the description.
			@SuppressWarnings("unused")
			SIAX509Extend verCert = new SIAX509Extend(iniCA);
			}catch(Exception e)
			{
				SIALogger.println(1, "Error: "+ e.getClass().getName()+ " "+e.getMessage());
				throw new SIAException(e,"Certificado Firma."+e.getClass().getName()+ " "+e.getMessage());
			}

				// Criteria are tried in list order until validar returns true, and ultimo marks
				// the last entry so that its failure always throws. Example with MWSS then S: if
				// MWSS fails with an unlisted code it returns false and S is tried, and the loop
				// ends if S succeeds. An empty list performs no validation.
				while (i < prioridades.size()&& sigue)
				{
					if (i==prioridades.size()-1)
					{
						ultimo = true;
					}
					orden=(OrdenValidacion)prioridades.get(i);
					sigue = !validar(orden, certFirma, certSystem,  fechaControl,crypto,sistema, iniCA, ultimo,  servidor );
					i++;
				}
	}
	public void verifyOnlineCertificate(String fichIniCA, ListaObjetos prioridades, boolean servidor,
			X509Certificate certFirma,  X509Certificate certSystem, CryptoInterface crypto, String sistema, Date fecha) throws SIAException
	{
		// Same as verifyOnlineFechaControl without the ini check, using the date given by the
		// caller. verificarEtsi passes the current time for plain XMLDSig.
		SIALogger.println(3, "No tenemos certificados, verificamos el de la firma 'on line'.");
		if (!servidor){
			if (null != crypto){
				try {
					crypto.certVerifyChain(certFirma.getEncoded());
				} catch (CertificateEncodingException e){
					throw new SIAException("502");
				}
			}
		}
		int i = 0;
		OrdenValidacion orden=new OrdenValidacion();
		boolean sigue = true;
		boolean ultimo = false;
		while (i < prioridades.size()&& sigue)
		{
			if (i==prioridades.size()-1)
			{
				ultimo = true;
			}
			orden=(OrdenValidacion)prioridades.get(i);
			sigue = !validar(orden, certFirma, certSystem,  fecha,crypto,sistema, fichIniCA, ultimo,  servidor );
			i++;
		}
	}
	/**
	 * Verificar un AllDataObjectsTimeStamp<b>
	 * <li>
	 * Se valida el TimeStamp con los datos definidos en los Include.
	 * </li>
	 * <li>
	 * Se valida la cadena de certificación del sello si se verifican las CRL.
	 * </li>
	 * @param eleIDOTS elemento AllDataObjectsTimeStamp
	 */
	private void verifyAllDataObject(String iniCA, ListaObjetos prioridades, boolean servidor, boolean verificaCRL, CryptoInterface crypto,String sistema, Date fechaControl,Element eleIDOTS, X509Certificate certSystem)throws SIAException{
		//Buscar Transformación usada.
		Element eleCan = SIAXMLUtils.getFirtsChildByLocalName(eleIDOTS, "CanonicalizationMethod");
		String tipoCan = null;
		if ( eleCan != null){
			eleCan.getAttribute("Algorithm");
		}

		// Only EncapsulatedTimeStamp is verified. XMLTimeStamp fails with 410, and a stamp with
		// neither element is skipped.
		Element eleTSVal = SIAXMLUtils.getFirtsElementByLocalName(eleIDOTS, "EncapsulatedTimeStamp");
		if ( null == eleTSVal){
			eleTSVal = SIAXMLUtils.getFirtsElementByLocalName(eleIDOTS, "XMLTimeStamp");
			if ( null != eleTSVal){
				throw new SIAException("410", "No existe implementación para verificar TimeStamp tipo XMLTimeStamp.");
			}
		}else{
			String stsVal = eleTSVal.getFirstChild().getNodeValue();
			if ( null != stsVal){
				SIALogger.println(3, "Verificando SignatureTimeStamp ID: " + SIAXMLUtils.getAttrValue(eleIDOTS, "Id"));

				byte [] bSTSVal = SIAUtils.decodificarBase64(stsVal.getBytes());

				// The bytes the token must cover are the Include targets, concatenated by
				// getBytesIncludes in list order.
				ArrayList vElemsRef = SIAXMLUtils.getNodesByLocalName(eleIDOTS, "Include");
				byte[] bIncToVerif = getBytesIncludes(vElemsRef, tipoCan);

				SGIFETSBC tsVerifBC = new SGIFETSBC();
				boolean validaTipoSello = new Boolean(SIAUtils.getIniValue(iniCA, VALIDA_TIPO_SELLO, "Valor", "false")).booleanValue();
				//validaTipoSello indica si se verifica el tipo de sello
				tsVerifBC.verifyTS(bIncToVerif, bSTSVal, iniCA, validaTipoSello,verificaCRL);

				SIATS tsVerif = new SIATS(bSTSVal);
				X509Certificate certSTS = tsVerif.getTSACertificate();
				// The TSA certificate is validated only when CRLs are in scope, through the client
				// chain check and the criteria list at fechaControl.
				if (verificaCRL)
				{
					SIALogger.println(3, "No tenemos todos los certificados disponibles, verificamos 'on line'.");
					SIAX509Extend verCert = new SIAX509Extend(iniCA);
					if (!servidor){
						if (null != crypto){
							try {
								crypto.certVerifyChain(certSTS.getEncoded());
							} catch (CertificateEncodingException e){
								throw new SIAException("502");
							}
						}
					}
					verifyCadenaCompleta(prioridades,crypto,sistema,fechaControl, certSTS,certSystem,verCert, iniCA,servidor);
				}
			}
		}
	}
	/**
	 * Verificar un IndividualDataObjectsTimeStamp<b>
	 * <li>
	 * Se valida el TimeStamp con las referencias del SignedInfo indicadas en los Include
	 * y la transformación de canonicalización.
	 * </li>
	 * <li>
	 * Se valida la cadena de certificación del sello si se verifican las CRL.
	 * </li>
	 * @param eleSignature Ele de Signature
	 *
	 */
	private void verifyIndividualDataObject(Element eleSignature, String iniCA, ListaObjetos prioridades,boolean servidor, boolean verificaCRL, CryptoInterface crypto, String sistema, Date fechaControl, Element eleDOP, Element eleADOTS, X509Certificate certSystem)throws SIAException{
		//Buscar Transformación usada.
		Element eleCan = SIAXMLUtils.getFirtsChildByLocalName(eleADOTS, "CanonicalizationMethod");

		String tipoCan = null;
		boolean includes=false;
		// Every Include must carry a URI attribute. One without it makes the whole stamp unusable
		// and fails with code 410.
		ArrayList includesElements=SIAXMLUtils.getNodesByLocalName(eleADOTS,"Include");
		if(includesElements!=null&&includesElements.size()>0)
			includes=true;

		List<String> urisInclude=new ArrayList<String>();
		if(includes){
			Node nodoInclude;
			for(int i=0;i<includesElements.size();i++ ){
				nodoInclude=(Node)includesElements.get(i);
				try{
				String uri=nodoInclude.getAttributes().getNamedItem("URI").getNodeValue();
				urisInclude.add(uri);
				}catch(Exception e)
				{
					throw new SIAException("410", "Nodo IndividualDataObjectsTimeStamp no comprensible para SGIFE, ya que se encontró un Include que no tiene URI.");
				}
			}
		}

		if ( eleCan != null)
			tipoCan = eleCan.getAttribute("Algorithm");

		// Same canonicalization whitelist as for SignatureTimeStamp. No CanonicalizationMethod
		// element means tipoCan stays null.
		if ( null != tipoCan
				&& !"http://www.w3.org/TR/2001/REC-xml-c14n-20010315".equals(tipoCan)
				&& !"http://www.w3.org/TR/2001/REC-xml-c14n-20010315#WithComments".equals(tipoCan)
				&& !"http://www.w3.org/2001/10/xml-exc-c14n#".equals(tipoCan)
				&& !"http://www.w3.org/2001/10/xml-exc-c14n#WithComments".equals(tipoCan))
			throw new SIAException("410", "Transformación no reconocida: " + tipoCan);

		// The token is taken from the first EncapsulatedTimeStamp found anywhere under
		// SignedDataObjectProperties.
		Element eleTSVal = SIAXMLUtils.getFirtsElementByLocalName(eleDOP, "EncapsulatedTimeStamp");
		if ( null == eleTSVal){
			eleTSVal = SIAXMLUtils.getFirtsElementByLocalName(eleDOP, "XMLTimeStamp");
			if ( null != eleTSVal){
				throw new SIAException("410", "No existe implementación para verificar TimeStamp tipo XMLTimeStamp.");
			}
		}else{
			String stsVal = eleTSVal.getFirstChild().getNodeValue();
			if ( null != stsVal){
				SIALogger.println(3, "Verificando SignatureTimeStamp ID: " + SIAXMLUtils.getAttrValue(eleDOP, "Id"));

				byte [] bSTSVal = SIAUtils.decodificarBase64(stsVal.getBytes());

				//Se quitan las referencias a SignedProperties y, si hay Include, las no incluidas
				String[] str = es.cylenia.core.xml.utils.SIAXMLNames.NodeToIndividualandAllSigned;
				// Candidate References come from SignedInfo and are limited to the element names
				// in NodeToIndividualandAllSigned.
				ArrayList vElemsRefAux = SIAXMLUtils.getNodesByName(SIAXMLUtils.getFirtsElementByLocalName(eleSignature, "SignedInfo"), str);
				Element nodoRef;
				// Walking backwards keeps the remaining indexes valid after remove. References
				// typed SignedProperties are dropped. When Includes are present, other References
				// stay only if their Id matches an Include URI; example: Include URI #Ref-1 keeps
				// Reference Id Ref-1 and drops Id Ref-2.
				for(int i=vElemsRefAux.size()-1;i>=0;i--) {
					nodoRef = (Element)vElemsRefAux.get(i);
					String type = nodoRef.getAttribute("Type");
					if ( type.endsWith("SignedProperties") )
						vElemsRefAux.remove(i);

					if(includes&&!type.endsWith("SignedProperties")){

						String idInclude= new String(nodoRef.getAttribute("Id"));
						//se comprueba que esta en la lista comprobando antes si lleva o no #
						if(!cadenaEnLista(idInclude,urisInclude))
							{
							vElemsRefAux.remove(i);
							}
					}
				}
				// For Reference nodes, getBytesNoIncludes takes each Reference's content after its
				// transforms, so the stamp is checked over the referenced data rather than the
				// Reference elements.
				byte[] bIncToVerif = getBytesNoIncludes (vElemsRefAux, tipoCan);
				SGIFETSBC tsVerifBC = new SGIFETSBC();
				boolean validaTipoSello = new Boolean(SIAUtils.getIniValue(iniCA, VALIDA_TIPO_SELLO, "Valor", "false")).booleanValue();

				//validaTipoSello indica si se verifica el tipo de sello
				tsVerifBC.verifyTS(bIncToVerif, bSTSVal, iniCA, validaTipoSello, verificaCRL);

				SIATS tsVerif = new SIATS(bSTSVal);
				X509Certificate certSTS = tsVerif.getTSACertificate();
				if (verificaCRL)
				{
					SIALogger.println(3, "No tenemos todos los certificados disponibles, verificamos 'on line'.");
					SIAX509Extend verCert = new SIAX509Extend(iniCA);
					if (!servidor){
						if (null != crypto){
							try {
								crypto.certVerifyChain(certSTS.getEncoded());
							} catch (CertificateEncodingException e){
								throw new SIAException("502");
							}
						}
					}
					verifyCadenaCompleta(prioridades,crypto,sistema,fechaControl, certSTS, certSystem,verCert, iniCA,servidor);
				}
			}
		}
	}
	/**Busca en la lista de URIs el Id que se pasa como parámetro, ignorando un '#' inicial.
	 *
	 * @param idInclude Id buscado
	 * @param urisInclude lista de URIs
	 * @return true si el Id está en la lista
	 */
	private boolean cadenaEnLista(String idInclude,List<String> urisInclude){
		String comprobar;
		// Only one leading # is stripped, and the match is exact and case-sensitive. An empty URI
		// stays empty and matches only an empty Id.
		for(int i=0;i<urisInclude.size();i++){
			comprobar=urisInclude.get(i);
			if (comprobar.length()>0 && comprobar.charAt(0) == '#'){
				comprobar=comprobar.substring(1, comprobar.length());
			}
			if (comprobar.equals(idInclude))
				return true;
		}
		return false;
	}
	/** Valida el certificado aplicando por orden los criterios de validación hasta que uno lo acepte.
	 * @param prioridades Objeto lista de ordenes
	 * @param crypto
	 * @param fechaControl Fecha en la que se intenta verificar la cadena
	 * @param certTSA
	 * @param verCert
	 * @param fichIniCA
	 */
	private void verifyCadenaCompleta(ListaObjetos prioridades,CryptoInterface crypto,String sistema, Date fechaControl, X509Certificate certTSA,X509Certificate certSystem,SIAX509Extend verCert, String fichIniCA, boolean esServidor)throws SIAException{
		int i = 0;
		OrdenValidacion orden=new OrdenValidacion();
		boolean sigue = true;
		boolean ultimo = false;
			// Same priority loop as verifyOnlineFechaControl, applied here to a TSA certificate at
			// the stamp's control date.
			while (i < prioridades.size()&& sigue)
			{
				if (i==prioridades.size()-1)
				{
					ultimo = true;
				}
				orden=(OrdenValidacion)prioridades.get(i);
				sigue = !validar(orden, certTSA, certSystem,  fechaControl, crypto,sistema, fichIniCA, ultimo,  esServidor);
				i++;
			}
	}

	/** Verifica las propiedades XAdES de la firma validando los certificados con CRLs. */
	private void verificarEtsi(Element eleSignature,String fichIniCA, boolean servidor,X509Certificate certFirma) throws SIAException{

		boolean certInternos = false;
		ArrayList elesTS = null;

		try{
			int xadesType = SIAXadesUtils.getSignatureType(eleSignature);
			// This variant checks certificates only in server mode. There, plain XMLDSig is
			// validated with CRLs as of now; otherwise nothing is done.
			if (xadesType <= SIAXadesUtils.XMLDSIG){
				//XML DSIG BASICO
				if (servidor){
					SIALogger.println(3, "No tenemos certificados, verificamos el de la firma 'on line'.");
					SIAX509Extend verCert = new SIAX509Extend(fichIniCA);
					verCert.verifyChainWithCRLs(certFirma, new Date());
				}
				return;
			}

			Element eleObj = null;

			if (eleSignature.hasChildNodes()){
				NodeList listaHijosSignature = eleSignature.getChildNodes();
				int len = listaHijosSignature.getLength();
				for (int i = 0; i < len; i++){

					if (listaHijosSignature.item(i).getNodeType() == Node.ELEMENT_NODE){
						Element eleHijo = (Element) listaHijosSignature.item(i);

						String nombreLocal = SIAXMLUtils.getNodeLocalName(eleHijo);

						if ("Object".equals(nombreLocal)){
							if ( null != SIAXMLUtils.getFirtsChildByLocalName(eleHijo, "QualifyingProperties")){
								eleObj = eleHijo;
								break;
							}
						}
					}
				}
			}

			if (null == eleObj) {
				throw new SIAException("410", "El elemento Object no existe o no se encuentra el adecuado");
			}

			Element eleQP = SIAXMLUtils.getFirtsChildByLocalName(eleObj, "QualifyingProperties");
			if (null == eleQP){
				throw new SIAException("410", "Error al buscar elemento: QualifyingProperties");
			}

			//Se obtienen todas las partes a validar:
			Date fechaControl = new Date();

			X509Certificate[] todosCertificados = null;
			X509CRL[] todasCrls = null;
			OCSP[] todasOCSPRes = null;

			// Unsigned and signed properties are read only above BES and in server mode. The final
			// signer check is also server-only, so a client run ends once QualifyingProperties has
			// been located.
			if (xadesType > SIAXadesUtils.XADES_BES && servidor){
				Element eleUP = SIAXMLUtils.getFirtsChildByLocalName(eleQP, "UnsignedProperties");
				if (null == eleUP){
					throw new SIAException("410", "Error al buscar elemento: UnsignedProperties");
				}

				Element eleUSP = SIAXMLUtils.getFirtsChildByLocalName(eleUP, "UnsignedSignatureProperties");
				if (null == eleUSP){
					throw new SIAException("410", "Error al buscar elemento: UnsignedSignatureProperties");
				}

				if (xadesType >= SIAXadesUtils.XADES_A){
					// The legacy overload of verificarNodosMultiplesTS checks every archive stamp
					// against CRLs only, without the criteria list.
					fechaControl = verificarNodosMultiplesTS(eleUSP, fichIniCA, true, "ArchiveTimeStamp", false, null, null, null, null, xadesType);
				}

				//Se valida el nodo tipo 'SigAndRefsTimeStamp'
				if (xadesType >= SIAXadesUtils.XADES_X){
					Element eleRefToVerif = null;

					eleRefToVerif = SIAXMLUtils.getFirtsChildByLocalName(eleUSP, "SigAndRefsTimeStamp");

					//Si no existe SigAndRefTimeStamp se usa RefsOnlyTimeStamp.
					if (eleRefToVerif == null)	{
						eleRefToVerif = SIAXMLUtils.getFirtsChildByLocalName(eleUSP, "RefsOnlyTimeStamp");
					}

					if (xadesType >= SIAXadesUtils.XADES_XL){
						certInternos = true;
						// Above X-L the embedded certificates, CRLs and OCSP responses are read
						// once. Missing CRLs or OCSP responses only leave that array null.
						todosCertificados = getCertificates(eleUSP);
						try {
							todasCrls = getCRLs(eleUSP);
							SIALogger.println(3, "Recuperadas las CRLs contenidas en el documento.");
						}catch(Exception e){
							//No tiene CRL's
						}
						try {
							todasOCSPRes = getOCSPs(eleUSP);
							SIALogger.println(3, "Recuperadas las respuestas OCSP contenidas en el documento.");
						}catch(Exception e){
							//No tiene respuestas OCSP
						}

						if ( null != eleRefToVerif){
							// ultimoOnLine false means that even the newest reference stamp is
							// validated against the embedded values. This happens before the
							// complete references are matched.
							fechaControl = verificarNodosMultiplesTS(eleUSP, fichIniCA, false, SIAXMLUtils.getNodeLocalName(eleRefToVerif), true, todosCertificados, todasCrls,
									todasOCSPRes, null, xadesType);
							Element eleComCertRefs = SIAXMLUtils.getFirtsChildByLocalName(eleUSP, "CompleteCertificateRefs");
							Element eleComRevRefs = SIAXMLUtils.getFirtsChildByLocalName(eleUSP, "CompleteRevocationRefs");
							verificarReferenciasYValores(eleComCertRefs, eleComRevRefs, todosCertificados, todasCrls, todasOCSPRes);
						}
					}
					else{
						if (xadesType == SIAXadesUtils.XADES_XL)
						SIALogger.println(3,"Validando XADES_X_L");

						// Below X-L the reference stamp is verified with online CRLs.
						fechaControl = verificarNodosMultiplesTS(eleUSP, fichIniCA, false, SIAXMLUtils.getNodeLocalName(eleRefToVerif), true, null, null, null, null, xadesType);
					}
				}

				if ( null != SIAXMLUtils.getFirtsChildByLocalName(eleUSP, "SignatureTimeStamp")){
					elesTS = SIAXMLUtils.getNodesChildsByLocalName(eleUSP, "SignatureTimeStamp");
					byte[] bToTS = null;

					if (elesTS.size() > 0){
						bToTS = SIAXadesUtils.searchAndCanoni(eleSignature, "SignatureValue", null, true, true, null);
					}

					int size = elesTS.size();
					for (int i=0; i<size; ++i){
						Element unSTS = (Element) elesTS.get(i);
						//DENTRO DEL SIGNATURE TIME STAMP TAN SÓLO SE SOPORTA UN CANONICALIZATION METHOD
						Element eleCan = SIAXMLUtils.getFirtsChildByLocalName(unSTS, "CanonicalizationMethod");
						// In this variant, only inclusive C14N without comments is accepted for
						// SignatureTimeStamp.
						String tipoCan = eleCan.getAttribute("Algorithm");
						if ( null != tipoCan
								&& !"http://www.w3.org/TR/2001/REC-xml-c14n-20010315".equals(tipoCan))
							throw new SIAException("410", "Transformación no reconocida: " + tipoCan);

						Element eleTSVal = SIAXMLUtils.getFirtsElementByLocalName(unSTS, "EncapsulatedTimeStamp");
						if ( null == eleTSVal){
							eleTSVal = SIAXMLUtils.getFirtsElementByLocalName(unSTS, "XMLTimeStamp");
							if ( null != eleTSVal){
								throw new SIAException("410", "No existe implementación para verificar TimeStamp tipo XMLTimeStamp.");
							}

						}else{
							String stsVal = eleTSVal.getFirstChild().getNodeValue();
							if ( null != stsVal){
								SIALogger.println(3, "Verificando SignatureTimeStamp ID: " + SIAXMLUtils.getAttrValue(unSTS, "Id"));
								byte [] bSTSVal = SIAUtils.decodificarBase64(stsVal.getBytes());

								SGIFETSBC tsVerifBC = new SGIFETSBC();

								boolean validaTipoSello = new Boolean(SIAUtils.getIniValue(fichIniCA, VALIDA_TIPO_SELLO, "Valor", "false")).booleanValue();
								// The last argument is true only when an ini path is given and is
								// not empty.
								tsVerifBC.verifyTS(bToTS, bSTSVal, fichIniCA, validaTipoSello, !(fichIniCA==null || fichIniCA.equals("")));

								SIATS tsVerif = new SIATS(bSTSVal);
								X509Certificate[] certsSTS = tsVerif.getAllCertificates();
								X509Certificate certSTS = tsVerif.getTSACertificate();
								if (certInternos){
									SIALogger.println(3, "Tenemos todos los certificados disponibles, verificamos contra ellos.");
									verificarCert(certSTS, certsSTS, todosCertificados, todasCrls, todasOCSPRes, fechaControl, fichIniCA);
								} else {
									SIALogger.println(3, "No tenemos todos los certificados disponibles, verificamos 'on line'.");
									SIAX509Extend verCert = new SIAX509Extend(fichIniCA);
									// Without embedded values, the TSA chain is checked online
									// with CRLs at the control date.
									verCert.verifyChainWithCRLs(certSTS, fechaControl);
								}
							}
						}
					}
				}else{
					SIALogger.println(3, "Verificando parte XAdES-BES del documento.");
				}

				if (xadesType >= SIAXadesUtils.XADES_BES){
					//SE VALIDA CONTENIDO DENTRO DEL XADES BES.
					Element eleSP = SIAXMLUtils.getFirtsChildByLocalName(eleQP, "SignedProperties");
					Element eleSSP = null;
					if ( eleSP != null){
						eleSSP = SIAXMLUtils.getFirtsChildByLocalName(eleSP, "SignedSignatureProperties");
					}

					if(eleSSP!=null){
						Element eleSC = SIAXMLUtils.getFirtsChildByLocalName(eleSSP, "SigningCertificate");
						if(eleSC!=null){
							SIALogger.println(3, "Disponemos de datos firmados acerca del certificado, por lo tanto los verificamos ....");
							X509Certificate []certUserMas=new X509Certificate[1];certUserMas[0]=certFirma;
							verificarReferenciasYValores(eleSC, null, certUserMas, null, null);
							SIALogger.println(3, "Los datos del certificado son correctos!!");
						}
					}
				}
			}

			//Validación del certificado de firma:
			if (servidor){
				if (certInternos){
					SIALogger.println(3, "Tenemos todos los certificados, verificamos el de la firma con ellos.");
					// The signer certificate is checked with embedded values when present,
					// otherwise online with CRLs at the control date. A null ini path only logs.
					verificarCert(certFirma, null, todosCertificados, todasCrls, todasOCSPRes, fechaControl, fichIniCA);
				} else {
					if(fichIniCA==null)
						SIALogger.println(1, "NO SE VALIDAN LAS CRLS PORQUE SE PASO Fichero CA.ini a null (como parámetro).");
					else{
					SIALogger.println(3, "No tenemos certificados, verificamos el de la firma 'on line'.");
					SIAX509Extend verCert = new SIAX509Extend(fichIniCA);
					verCert.verifyChainWithCRLs(certFirma, fechaControl);
					}
				}
			}
		} catch (SIAException e){
			throw e;
		} catch (RuntimeException e){
			throw new SIAException(e, "410");
		} finally {
			if (null != elesTS)
				elesTS.clear();
		}
	}

	private void verificarCert(X509Certificate cert, X509Certificate[] cadenaCert, X509Certificate[] certificados, X509CRL[] crls, OCSP[] ocsps, Date fechaControl, String fichIniCA) throws SIAException {


		try {
			X509Certificate [] cadenaCompleta;
			// The chain is built from the stamp's own certificates unless they are only the
			// certificate itself; in that case the document's embedded certificates are used.
			// Example: a token carrying just its TSA certificate falls back to CertificateValues.
			if (cadenaCert != null){

				if((!(cadenaCert.length == 1) || ( !cert.equals( cadenaCert[0]))))
				cadenaCompleta = SIAX509Extend.getVerificateCertChain(cert, cadenaCert, true);
				else
				cadenaCompleta = SIAX509Extend.getVerificateCertChain(cert, certificados, true);

			}else{
			cadenaCompleta = SIAX509Extend.getVerificateCertChain(cert, certificados, true);
			}

			// Every chain member is checked at fechaControl: not yet valid gives 514, and expired
			// gives 515 with the decimal serial number.
			for (int i=0; i< cadenaCompleta.length; ++i){
				try {
					cadenaCompleta[i].checkValidity(fechaControl);
				}	catch (CertificateNotYetValidException e){
					SIALogger.println(1, "Error, el certificado todavía no es válido");
					throw new SIAException(e, "514", DN + cadenaCompleta[i].getSubjectDN().toString() + ". Fecha en la que comenzará a ser válido: '"
						+ cadenaCompleta[i].getNotBefore() + "'");
				}	catch (CertificateExpiredException e){
					SIALogger.println(1, "Error, el certificado ya no es válido");
					throw new SIAException(e, "515", DN + cadenaCompleta[i].getSubjectDN().toString() + ". Fecha en la que caducó: '"
						+ cadenaCompleta[i].getNotAfter() + "' e ID:" + cadenaCompleta[i].getSerialNumber().toString( 10 ).toUpperCase() + "'");
				}
				// CRLs are those issued by the member's issuer as found in the chain. With none of
				// these and no OCSP responses at all, the check stops with 564.
				X509Certificate cerCAAct = SIAX509Extend.getCertCA(cadenaCompleta[i], cadenaCompleta);

				X509CRL[] crlsAct = SIAX509Extend.getCRLs(cerCAAct, crls);
				SIAX509Extend verifExtend = new SIAX509Extend(fichIniCA);

				if ((crlsAct == null || crlsAct.length < 1) && (ocsps == null || ocsps.length < 1)){
					throw new SIAException("564", "No se dispone de CRLs ni de respuestas OCSP.");
				}

				if (crlsAct != null && crlsAct.length > 0){
					SIALogger.println(3, "Verificando CRL del certificado: " + cert.getSubjectDN());
					boolean valido = verifExtend.certIsNotInCRL(cadenaCompleta[i], crlsAct, fechaControl);

					if (!valido){
						throw new SIAException ("510", "DN:" + cadenaCompleta[i].getSubjectDN().getName() + "e ID:" + cadenaCompleta[i].getSerialNumber().toString( 10 ).toUpperCase() );
					}
				}

				// OCSP is consulted only when some response covers the certificate. Without such a
				// response, a matching CRL must already have been checked, or the result is 564.
				if (ocsps != null && ocsps.length > 0){
					if (SIAX509Extend.certificadoEnAlgunOCSP(cadenaCompleta[i], cerCAAct, ocsps)){
						verifExtend.validarCertEnListaOCSP(cadenaCompleta[i], cerCAAct, ocsps, fechaControl, false);
					}	else if (crlsAct == null || crlsAct.length < 1){
						throw new SIAException("564", "No se dispone de CRLs ni de respuestas OCSP para validar el certificado.");
					}
				}
			}
		} catch (SIAException e){
			throw e;
		}
	}
	// No realiza ninguna verificación.
	private void verificarReferenciasYValores(Element eleComCertRefs, Element eleComRevRefs, X509Certificate[] certificados, X509CRL[] crls, OCSP[] ocsps) throws SIAException {
	}

	/**
	 * Verifies every stamp of one kind under UnsignedSignatureProperties, walking from the last in
	 * document order to the first. Returns the date of the last one processed, which is the first
	 * in document order unless fechaValidacion overrides it.
	 */
	private Date verificarNodosMultiplesTS(ListaObjetos prioridades, Element eleUSP, String iniCA, boolean ultimeOnLine, String tipoTS, boolean verifCert, X509Certificate[] certificados, X509CRL[] crls, OCSP[] ocsps, Date fechaValidacion, boolean verificaCRL,  boolean onLine, String tipoSellado, CryptoInterface crypto, int xadesType, String sistema, X509Certificate certSystem,boolean esServidor
			)throws SIAException{
		Date fechaControl = null;

		ArrayList vElemsATS = null;
		ArrayList vElemsRef = null;
		ArrayList vElemsRefAux=null;

		boolean validaFechaArchivados = true;

		boolean validaTipoSello = false;

		SIALogger.iniMetodo();
		try{
			SIALogger.println(3, "Realizando verificación TS tipo:"+tipoTS);
			vElemsATS = SIAXMLUtils.getNodesChildsByLocalName(eleUSP, tipoTS);
			// Example with stamps A then B in document order: B is handled first and sets
			// fechaControl to its date. A is then rejected with 517 if its TSA certificate expired
			// before B's date.
			for (int i=vElemsATS.size()-1; i>=0; --i){
				Node nATS = (Node) vElemsATS.get(i);
				Element eleATS = null;
				if (nATS.getNodeType() != Node.ELEMENT_NODE){
					throw new SIAException("410", "Error en la estructura. Nodo: " + tipoTS);
				}
				eleATS = (Element) nATS;

				Element eleCan = SIAXMLUtils.getFirtsChildByLocalName(eleATS, "CanonicalizationMethod");
				String tipoCan = null;
				if(eleCan!=null){
				 // A stamp without CanonicalizationMethod is treated as inclusive C14N without
				 // comments.
				 tipoCan = eleCan.getAttribute("Algorithm");
				}else{
				//Si no viene CanonicalizationMethod -->c14n
				 tipoCan="http://www.w3.org/TR/2001/REC-xml-c14n-20010315";
				}

				String idATS = SIAXMLUtils.getAttrValue(eleATS, "Id");

					if(idATS!=null&&idATS.equals("")){
					}

				SIALogger.println(3,"Verificando " + tipoTS + " " + (null!=idATS?" Id: " + idATS:""));

				vElemsRef = SIAXMLUtils.getNodesByLocalName(eleATS, "Include");

				byte[] bIncToVerif;
				//Si no tiene incluidas las referencias se calculan desde la firma.
				String []str= new String[0] ;
				// Without Include elements, the covered nodes are recomputed from the signature.
				// The tipoSellado label selects the node-name list, so it must equal one of these
				// strings exactly or the list stays empty.
				if(vElemsRef.isEmpty()){
				if ("Certificado Sellado ArchiveTimeStamp.".equals(tipoSellado)){
					str = es.cylenia.core.xml.utils.SIAXMLNames.NodeToArchive;
				}else if ("Certificado Sellado SignAndRefTimeStamp.".equals(tipoSellado)){
					str = es.cylenia.core.xml.utils.SIAXMLNames.NodeToSignAndRef;
				}else if ("Certificado Sellado SignatureTimeStamp.".equals(tipoSellado)){
					str = es.cylenia.core.xml.utils.SIAXMLNames.NodeToTimeStamp;
				}else if ("Certificado Sellado RefOnlyTimeStamp.".equals(tipoSellado)){
					str = es.cylenia.core.xml.utils.SIAXMLNames.NodeToRefOnlyTimeStamp;
				}

				Element padreSign = SIAXMLUtils.getParent(eleUSP, "Signature");
				vElemsRef = SIAXMLUtils.getNodesByNames(padreSign,str,"CounterSignature",tipoSellado);
				boolean xades141= false;
				 // xades141 is true when the text form of the last collected node names
				 // TimeStampValidationData. For archive stamps, that node is then removed as well.
				 xades141=vElemsRef.get(vElemsRef.size()-1).toString().contains("TimeStampValidationData");

				 if ("Certificado Sellado ArchiveTimeStamp.".equals(tipoSellado)){
						//Se quitan los ArchiveTimeStamp posteriores al actual
						for(int j=i;j<vElemsATS.size();j++){
							vElemsRef.remove(vElemsRef.size()-1);
						}
						 if(xades141){
							 vElemsRef.remove(vElemsRef.size()-1);
				}
							//Se añaden los Object no referenciados desde el SignedInfo.
							ArrayList objetos = SIAXMLUtils.getNodesChildsByLocalName(padreSign,"Object");
							// Three parent steps lead from UnsignedSignatureProperties through
							// UnsignedProperties and QualifyingProperties to the enclosing Object,
							// which is excluded. Every other Object not targeted by any SignedInfo
							// Reference URI is appended to the covered nodes.
							Node objActual = eleUSP.getParentNode().getParentNode().getParentNode();
							for(int z = 0; z < objetos.size(); z++){
								Node obj = (Node)objetos.get(z);
								if(obj instanceof Element && !objActual.equals(obj)){
									boolean referenciado = false;
									Element sInfo = SIAXMLUtils.getFirtsChildByLocalName(padreSign, "SignedInfo");
									ArrayList referencias = SIAXMLUtils.getNodesByLocalName(sInfo, "Reference");
									for(int j = 0; j < referencias.size(); j++){
										Node ref = (Node)referencias.get(j);
										if(ref instanceof Element){
											String uri = ((Element)ref).getAttribute("URI");
											boolean uriVacia = false;
											if(uri == null){
												uriVacia = true;
											}else if(uri.trim().equals("")){
												uriVacia = true;
											}
											if(!uriVacia){
												Element uriRef = SIAXMLUtils.getFirstElementByXpathOrId(padreSign, uri);
												if(obj.equals(uriRef)){
													referenciado = true;
													break;
												}
											}
										}
									}
									if(!referenciado){
										vElemsRef.add(obj);
									}
								}
							}
						}

						// Nodes without an Id are addressed by relative XPointer inside
						// getBytesNoIncludes, so the order of vElemsRef matters.
						bIncToVerif = getBytesNoIncludes(vElemsRef, tipoCan);
				}else{
					Element qualify = SIAXMLUtils.getParent(eleATS, "QualifyingProperties");
					String versionXades = "http://uri.etsi.org/01903/v1.2.2#";
					// With Includes, the input depends on the XAdES namespace. For 1.3.2, the
					// bytes of the nodes in the distributed list come first and the Include
					// targets follow; for any other namespace only the Include targets are hashed.
					// For kinds other than archive and SigAndRefs, str stays the empty array in
					// the 1.3.2 case.
					if( "http://uri.etsi.org/01903/v1.3.2#".equals(qualify.getNamespaceURI())){
						versionXades = "http://uri.etsi.org/01903/v1.3.2#";
					}else if ( "http://uri.etsi.org/01903/v1.2.2#".equals(qualify.getNamespaceURI())){
						versionXades = "http://uri.etsi.org/01903/v1.2.2#";
					}else{
						versionXades = qualify.getNamespaceURI();
					}
					if ( "http://uri.etsi.org/01903/v1.3.2#".equals(versionXades)){

						if ("Certificado Sellado ArchiveTimeStamp.".equals(tipoSellado)){
							str = es.cylenia.core.xml.utils.SIAXMLNames.NodeToArchiveDistribuided;
						}else if ("Certificado Sellado SignAndRefTimeStamp.".equals(tipoSellado)){
							str = es.cylenia.core.xml.utils.SIAXMLNames.NodeToSignAndRefDistribuided;
						}
					vElemsRefAux = SIAXMLUtils.getNodesByName(SIAXMLUtils.getParent(eleUSP, "Signature"),str);

					bIncToVerif = SIAXMLUtils.appendBytes(getBytesNoIncludes(vElemsRefAux, tipoCan),getBytesIncludes(vElemsRef, tipoCan));
					}else{
						bIncToVerif = getBytesIncludes(vElemsRef, tipoCan);
					}
				}

				Element eleETS = SIAXMLUtils.getFirtsChildByLocalName(eleATS, "EncapsulatedTimeStamp");
				// The token text is collected from all text children of EncapsulatedTimeStamp
				// before Base64 decoding.
				String elTS = XMLUtils.getFullTextChildrenFromElement(eleETS);
				byte [] bTS = SIAUtils.decodificarBase64(elTS.getBytes());

				SGIFETSBC tsVerifBC = new SGIFETSBC();

				validaTipoSello = new Boolean(SIAUtils.getIniValue(iniCA, VALIDA_TIPO_SELLO, "Valor", "false")).booleanValue();
				tsVerifBC.verifyTS(bIncToVerif, bTS, iniCA, validaTipoSello,verificaCRL);

				SIATS tsVerif = new SIATS(bTS);
				X509Certificate[] certsTSA = tsVerif.getAllCertificates();
				X509Certificate certTSA = tsVerif.getTSACertificate();
				boolean cadenaVerificada = false;
				X509Certificate[] cadenaCompleta = null;
				// A token carrying more than one certificate has its chain built from those
				// certificates, and cadenaVerificada records this for the later checks.
				if(certsTSA.length>1){
				SIALogger.println(3,"El TimeStamp contiene toda la cadena de certificación.");
				cadenaCompleta=SIAX509Extend.getVerificateCertChain(certTSA,certsTSA, true);
				cadenaVerificada=true;

				}

				// A fixed fechaValidacion from the caller overrides every stamp date, and then no
				// expiry comparison between stamps is made.
				if (fechaValidacion != null){
					fechaControl = fechaValidacion;
				}else{
					//Se comprueba que el certificado del sello no caducó antes de la fecha del sello posterior.
					X509Certificate cert = tsVerif.getTSACertificate();
					String valor = SIAUtils.getIniValue(iniCA, VALIDA_FECHA_ARCHIVADOS, "Valor", "true");
					validaFechaArchivados = new Boolean(valor).booleanValue();

					if(fechaControl != null && validaFechaArchivados){
						if(cert.getNotAfter().before(fechaControl))
						{
							throw new SIAException("517","Fecha Sellado:"+ fechaControl+" es posterior a la fecha Caducidad del sello previo:"+ cert.getNotAfter());
						}
					}
					fechaControl = tsVerif.getDateTS();
				}

				boolean procesado = false;
				// Only the first stamp processed, which is the last in document order, is
				// validated online. Older stamps fall to the !procesado branch.
				if (i == vElemsATS.size()-1){
					SIALogger.println(3,"Solamente verificamos la cadena de certificación y CRL´s en el último ATS");
					SIAX509Extend verCert = new SIAX509Extend(iniCA);

					// For XAdES-A, a SigAndRefsTimeStamp run stops at its first stamp. break
					// leaves the loop after the token check, without certificate validation and
					// without processing older stamps.
					if (xadesType == SIAXadesUtils.XADES_A){
						if (tipoTS.equals("SigAndRefsTimeStamp")){
							procesado = false;
							break;
						}
					}

					if(ultimeOnLine){
						procesado = true;
						SIALogger.println(3,"Último TimeStamp, se verifica la cadena de certificación y las CRLs 'on line'.");
						// Clearing cadenaVerificada makes the else branch the one taken whenever
						// CRLs are verified. The TSA certificate itself then goes through the
						// client chain check and the criteria list at the stamp date.
						cadenaVerificada=false;
						if(cadenaVerificada&&verificaCRL)
							{
								for (int ii=0; ii< cadenaCompleta.length; ++ii)
								{
									int iii = 0;
									OrdenValidacion orden=new OrdenValidacion();
									boolean sigue = true;
									boolean ultimo = false;
									while (iii < prioridades.size()&& sigue)
									{
										if (iii==prioridades.size()-1)
										{
											ultimo = true;
										}
										orden=(OrdenValidacion)prioridades.get(iii);
										sigue = !validar(orden, cadenaCompleta[ii], certSystem,  fechaControl,crypto,sistema, iniCA, ultimo,  esServidor);
										iii++;
									}
								}
						}
					   else if(verificaCRL)
							{
								SIALogger.println(3,"La cadena no esta verificada");
							{
						   	 boolean sigue = true;
				 	 	  		 int iii = 0;
				 	 	  	if (null != crypto){
											try {
												crypto.certVerifyChain(certTSA.getEncoded());
											} catch (CertificateEncodingException e){
												throw new SIAException("502");
											}
										 }
							OrdenValidacion orden=new OrdenValidacion();
							boolean ultimo = false;
							while (iii < prioridades.size()&& sigue)
				 	 	  		{
								if (iii==prioridades.size()-1)
								{
									ultimo = true;
								}
								orden=(OrdenValidacion)prioridades.get(iii);
								sigue = !validar(orden, certTSA, certSystem,  fechaControl,crypto,sistema, iniCA, ultimo,  esServidor);

				 	 	iii++;	}
							}
							}
					}
				}
				if(!procesado){
					// Older stamps are validated only when verifCert is set. Without embedded
					// certificates they go through the criteria list, on the chain if one was
					// built and otherwise on the TSA certificate; with embedded certificates they
					// go through verificarCert.
					if(verifCert){
						SIAX509Extend verCert = new SIAX509Extend(iniCA);
					if(certificados==null)
						{
							if(cadenaVerificada&&verificaCRL)
							{
								for (int ii=0; ii< cadenaCompleta.length; ++ii)
								{
									int iii = 0;
									OrdenValidacion orden=new OrdenValidacion();
									boolean sigue = true;
									boolean ultimo = false;
									while (iii < prioridades.size()&& sigue)
									{
										if (iii==prioridades.size()-1)
										{
											ultimo = true;
										}
										orden=(OrdenValidacion)prioridades.get(iii);
										sigue = !validar(orden, cadenaCompleta[ii], certSystem,  fechaControl,crypto,sistema, iniCA, ultimo,  esServidor);
										iii++;
									}
								}
							}
							else if(verificaCRL)
							{
							int iii = 0;
									boolean ultimo = false;
							   	 	  		 OrdenValidacion orden=new OrdenValidacion();
							   	 	  		 boolean sigue = true;
							   	 	  		while (iii < prioridades.size()&& sigue)
							   	 	  		{
									if (iii==prioridades.size()-1)
									{
										ultimo = true;
									}
									orden=(OrdenValidacion)prioridades.get(iii);
									sigue = !validar(orden, certTSA, certSystem,  fechaControl,crypto,sistema, iniCA, ultimo,  esServidor);
						 	  		 iii++;}
							}
						}else {
							if(cadenaVerificada)
								verificarCert(certTSA, null, cadenaCompleta, crls, ocsps, fechaControl, iniCA);
							else
							verificarCert(certTSA, null, certificados, crls, ocsps, fechaControl, iniCA);
						}
					}
				}
			}
			SIALogger.println(3,"Verificado TS tipo:"+tipoTS);
		} catch (SIAException e){
			e.printStackTrace();
			// The rethrown error keeps its code and gets the sealing label prepended to its
			// description. Example: a 517 from an archive stamp reads Certificado Sellado
			// ArchiveTimeStamp. followed by the original text.
			throw new SIAException(e, e.getErrorCode(), tipoSellado +  e.getDescription());
		} catch (RuntimeException e){
			e.printStackTrace();
			SIALogger.println(1, "Excepción en el método: '" + (e.getMessage() != null ? e.getMessage():"'"));
			throw new SIAException(e, "410");
		} finally {
			if (null != vElemsATS)
				vElemsATS.clear();
			if (null != vElemsRef)
				vElemsRef.clear();
		}
		return fechaControl;
	}

	/**
	 * Single-stamp form of the walker above. Only the last stamp of the kind in document order is
	 * checked, always as the online one when ultimoOnLine is set, and its date is returned.
	 */
	private Date verificarNodoATS(ListaObjetos prioridades, Element eleUSP, String iniCA, boolean ultimoOnLine, String tipoTS, boolean verifCert, X509Certificate[] certificados, X509CRL[] crls, OCSP[] ocsps, Date fechaValidacion, boolean verificaCRL, boolean onLine, String tipoSellado, CryptoInterface crypto, int xadesType, String sistema, X509Certificate certSystem, boolean esServidor)throws SIAException{
		Date fechaControl = null;

		ArrayList vElemsATS = null;
		ArrayList vElemsRef = null;
		ArrayList vElemsRefAux=null;
		boolean validaFechaArchivados = true;
		boolean validaTipoSello = false;
		try{
			SIALogger.println(3, "Realizando verificación TS tipo:"+tipoTS);
			vElemsATS = SIAXMLUtils.getNodesChildsByLocalName(eleUSP, tipoTS);

			// An empty stamp list makes this index invalid, and the resulting runtime error is
			// turned into 410 below.
			Node nATS = (Node) vElemsATS.get(vElemsATS.size()-1);
			Element eleATS = null;
			if (nATS.getNodeType() != Node.ELEMENT_NODE){
				throw new SIAException("410", "Error en la estructura. Nodo: " + tipoTS);
			}
			eleATS = (Element) nATS;
			Element eleCan = SIAXMLUtils.getFirtsChildByLocalName(eleATS, "CanonicalizationMethod");
			String tipoCan =null;
			if(eleCan!=null){
			 tipoCan = eleCan.getAttribute("Algorithm");
			}else{
			//Si no viene CanonicalizationMethod -->c14n
			 tipoCan="http://www.w3.org/TR/2001/REC-xml-c14n-20010315";
			}

			String idATS = SIAXMLUtils.getAttrValue(eleATS, "Id");


				if(idATS!=null&&idATS.equals("")){
				}
			SIALogger.println(3,"Verificando " + tipoTS + " " + (null!=idATS?" Id: " + idATS:""));

			vElemsRef = SIAXMLUtils.getNodesByLocalName(eleATS, "Include");
			byte[] bIncToVerif;
			String []str= new String[0] ;
			if(vElemsRef.isEmpty()){
			if ("Certificado Sellado ArchiveTimeStamp.".equals(tipoSellado)){
				str = es.cylenia.core.xml.utils.SIAXMLNames.NodeToArchive;
			}else if ("Certificado Sellado SignAndRefTimeStamp.".equals(tipoSellado)){
				str = es.cylenia.core.xml.utils.SIAXMLNames.NodeToSignAndRef;
			}else if ("Certificado Sellado SignatureTimeStamp.".equals(tipoSellado)){
				str = es.cylenia.core.xml.utils.SIAXMLNames.NodeToTimeStamp;
			}else if ("Certificado Sellado RefOnlyTimeStamp.".equals(tipoSellado)){
				str = es.cylenia.core.xml.utils.SIAXMLNames.NodeToRefOnlyTimeStamp;
			}

			Element padreSign = SIAXMLUtils.getParent(eleUSP, "Signature");
			vElemsRef = SIAXMLUtils.getNodesByNames(padreSign,str,"CounterSignature",tipoSellado);

			if ("Certificado Sellado ArchiveTimeStamp.".equals(tipoSellado)){
					// Only the current stamp, the last node, is removed because no later archive
					// stamp is considered. Unlike the multi-stamp walker, no
					// TimeStampValidationData node is dropped.
					vElemsRef.remove(vElemsRef.size()-1);
					ArrayList objetos = SIAXMLUtils.getNodesChildsByLocalName(padreSign,"Object");
					Node objActual = eleUSP.getParentNode().getParentNode().getParentNode();
					for(int z = 0; z < objetos.size(); z++){
						Node obj = (Node)objetos.get(z);
						if(obj instanceof Element && !objActual.equals(obj)){
							boolean referenciado = false;
							Element sInfo = SIAXMLUtils.getFirtsChildByLocalName(padreSign, "SignedInfo");
							ArrayList referencias = SIAXMLUtils.getNodesByLocalName(sInfo, "Reference");
							for(int j = 0; j < referencias.size(); j++){
								Node ref = (Node)referencias.get(j);
								if(ref instanceof Element){
									String uri = ((Element)ref).getAttribute("URI");
									boolean uriVacia = false;
									if(uri == null){
										uriVacia = true;
									}else if(uri.trim().equals("")){
										uriVacia = true;
									}
									if(!uriVacia){
										Element uriRef = SIAXMLUtils.getFirstElementByXpathOrId(padreSign, uri);
										if(obj.equals(uriRef)){
											referenciado = true;
											break;
										}
									}
								}
							}
							if(!referenciado){
								vElemsRef.add(obj);
							}
						}
					}
			}
				bIncToVerif = getBytesNoIncludes(vElemsRef, tipoCan);
			}else{
				Element qualify = SIAXMLUtils.getParent(eleATS, "QualifyingProperties");
				String versionXades = "http://uri.etsi.org/01903/v1.2.2#";
				if( "http://uri.etsi.org/01903/v1.3.2#".equals(qualify.getNamespaceURI())){
					versionXades = "http://uri.etsi.org/01903/v1.3.2#";
				}else if ( "http://uri.etsi.org/01903/v1.2.2#".equals(qualify.getNamespaceURI())){
					versionXades = "http://uri.etsi.org/01903/v1.2.2#";
				}else{
					versionXades = qualify.getNamespaceURI();
				}
				if ( "http://uri.etsi.org/01903/v1.3.2#".equals(versionXades)){

					if ("Certificado Sellado ArchiveTimeStamp.".equals(tipoSellado)){
						str = es.cylenia.core.xml.utils.SIAXMLNames.NodeToArchiveDistribuided;
					}else if ("Certificado Sellado SignAndRefTimeStamp.".equals(tipoSellado)){
						str = es.cylenia.core.xml.utils.SIAXMLNames.NodeToSignAndRefDistribuided;
					}
				vElemsRefAux = SIAXMLUtils.getNodesByName(SIAXMLUtils.getParent(eleUSP, "Signature"),str);

				bIncToVerif = SIAXMLUtils.appendBytes(getBytesNoIncludes(vElemsRefAux, tipoCan),getBytesIncludes(vElemsRef, tipoCan));
			}
			else{
				bIncToVerif = getBytesIncludes(vElemsRef, tipoCan);
			}
			}
			Element eleETS = SIAXMLUtils.getFirtsChildByLocalName(eleATS, "EncapsulatedTimeStamp");
			String elTS = XMLUtils.getFullTextChildrenFromElement(eleETS);
			byte [] bTS = SIAUtils.decodificarBase64(elTS.getBytes());

			SGIFETSBC tsVerifBC = new SGIFETSBC();
			validaTipoSello = new Boolean(SIAUtils.getIniValue(iniCA, VALIDA_TIPO_SELLO, "Valor", "false")).booleanValue();

			//validaTipoSello indica si se verifica el tipo de sello
			tsVerifBC.verifyTS(bIncToVerif, bTS, iniCA, validaTipoSello,verificaCRL);

			SIATS tsVerif = new SIATS(bTS);
			X509Certificate[] certsTSA = tsVerif.getAllCertificates();
			X509Certificate certTSA = tsVerif.getTSACertificate();

			boolean cadenaVerificada = false;
			X509Certificate[] cadenaCompleta = null;
			if(certsTSA.length>1){
			SIALogger.println(3, "El TimeStamp contiene toda la cadena de certificación.");
			cadenaCompleta=SIAX509Extend.getVerificateCertChain(certTSA,certsTSA, true);
			cadenaVerificada=true;
			}

			if (fechaValidacion != null){
				fechaControl = fechaValidacion;
			}else{
				//Se comprueba que el certificado del sello no caducó antes de la fecha de control.
				X509Certificate cert = tsVerif.getTSACertificate();
				String valor = SIAUtils.getIniValue(iniCA, VALIDA_FECHA_ARCHIVADOS, "Valor", "true");
				validaFechaArchivados = new Boolean(valor).booleanValue();
				// fechaControl is still null at this point, so the method records the stamp's own
				// date without an expiry comparison.
				if(fechaControl != null && validaFechaArchivados){
					Date fechaCaducidadTS = cert.getNotAfter();

					if(cert.getNotAfter().before(fechaControl))
					{
						throw new SIAException("517","Fecha Sellado:"+ fechaControl+" es posterior a la fecha Caducidad del sello previo:"+ cert.getNotAfter());
					}
				}
				fechaControl = tsVerif.getDateTS();

			}
			boolean procesado = false;
			SIALogger.println(3, "Solamente verificamos la cadena de certificación y CRL´s en el último ATS");
			SIAX509Extend verCert = new SIAX509Extend(iniCA);

			if (xadesType == SIAXadesUtils.XADES_A){
				if (tipoTS.equals("SigAndRefsTimeStamp")){
					procesado = false;
				}
			}
			if(ultimoOnLine){
				procesado = true;
				SIALogger.println(3, "Último TimeStamp, se verifica la cadena de certificación y las CRLs 'on line'.");
				// As in the multi-stamp walker, the TSA certificate alone goes through the client
				// chain check and the criteria list.
				cadenaVerificada=false;
					if(cadenaVerificada&&verificaCRL)
					{
						for (int ii=0; ii< cadenaCompleta.length; ++ii)
						{
							int iii = 0;
							boolean ultimo = false;
					 		   OrdenValidacion orden=new OrdenValidacion();
					 		   boolean sigue = true;
		 						while (iii < prioridades.size()&& sigue)
								{
									if (iii==prioridades.size()-1)
									{
										ultimo = true;
									}
									orden=(OrdenValidacion)prioridades.get(iii);
									sigue = !validar(orden, cadenaCompleta[ii], certSystem,  fechaControl,crypto,sistema, iniCA, ultimo,  esServidor);

									iii++;
								}
						}
					}else if(verificaCRL){
						boolean sigue = true;
		    	 	  			int iii = 0;
						if (null != crypto)
						{
							try
							{
								crypto.certVerifyChain(certTSA.getEncoded());
							} catch (CertificateEncodingException e){
								throw new SIAException("502");
							}
						}
						OrdenValidacion orden=new OrdenValidacion();
						boolean ultimo = false;
						while (iii < prioridades.size()&& sigue)
		    	 	  			{
								if (iii==prioridades.size()-1)
								{
									ultimo = true;
								}
								orden=(OrdenValidacion)prioridades.get(iii);
								sigue = !validar(orden, certTSA, certSystem,  fechaControl,crypto,sistema, iniCA, ultimo,  esServidor);

		    	 	  			iii++;
		    	 	  			}
					}
			}
			if(!procesado){
				if(verifCert){
					verCert = new SIAX509Extend(iniCA);
				if(certificados==null)
					{
						if(cadenaVerificada&&verificaCRL)
						{
							for (int ii=0; ii< cadenaCompleta.length; ++ii)
							{
								int iii = 0;
								OrdenValidacion orden=new OrdenValidacion();
								boolean sigue = true;
								boolean ultimo = false;
								while (iii < prioridades.size()&& sigue)
								{
									if (iii==prioridades.size()-1)
									{
										ultimo = true;
									}
									orden=(OrdenValidacion)prioridades.get(iii);
									sigue = !validar(orden, cadenaCompleta[ii], certSystem,  fechaControl,crypto,sistema, iniCA, ultimo,  esServidor);
									iii++;
								}
							}
						}else if(verificaCRL){
							int iii = 0;
							boolean ultimo = false;
					   	 	  		OrdenValidacion orden=new OrdenValidacion();
					   	 	  		boolean sigue = true;
					   	 	  		while (iii < prioridades.size()&& sigue)
					   	 	  		{
							if (iii==prioridades.size()-1)
							{
								ultimo = true;
							}
							orden=(OrdenValidacion)prioridades.get(iii);
							sigue = !validar(orden, certTSA, certSystem,  fechaControl,crypto,sistema, iniCA, ultimo,  esServidor);
				 	 		 iii++;}
						}
					}else {
							if(cadenaVerificada)
								verificarCert(certTSA, null, cadenaCompleta, crls, ocsps, fechaControl, iniCA);
							else
								verificarCert(certTSA, null, certificados, crls, ocsps, fechaControl, iniCA);
					}
				}
			}
		 SIALogger.println(3,"Verificado TS tipo:"+tipoTS);
		}catch (SIAException e){
			// Wraps the error with the label prefix as the multi-stamp walker does, but without
			// printing the stack trace.
			throw new SIAException(e, e.getErrorCode(), tipoSellado +  e.getDescription());
		} catch (RuntimeException e){
			e.printStackTrace();
			SIALogger.println(1, "Excepción en el método: '" + (e.getMessage() != null ? e.getMessage():"'"));
			throw new SIAException(e, "410");
		} finally {
			if (null != vElemsATS)
				vElemsATS.clear();
			if (null != vElemsRef)
				vElemsRef.clear();
		}
		return fechaControl;

	}
	/**
	 * Older walker used by the CRL-only verificarEtsi. Only Include elements supply the input
	 * bytes, and certificates are checked with CRLs through SIAX509Extend instead of the criteria
	 * list.
	 */
	private Date verificarNodosMultiplesTS(Element eleUSP, String iniCA, boolean ultimoOnLine, String tipoTS, boolean verifCert,
				X509Certificate[] certificados, X509CRL[] crls, OCSP[] ocsps,
				Date fechaValidacion, int xadesType) throws SIAException{
		Date fechaControl = null;

		ArrayList vElemsATS = null;
		ArrayList vElemsRef = null;

		try{
			SIALogger.println(3, "Realizando verificación TS tipo:"+tipoTS);
			vElemsATS = SIAXMLUtils.getNodesChildsByLocalName(eleUSP, tipoTS);

			for (int i=vElemsATS.size()-1; i>=0; --i){
				Node nATS = (Node) vElemsATS.get(i);
				Element eleATS = null;
				if (nATS.getNodeType() != Node.ELEMENT_NODE){
					throw new SIAException("410", "Error en la estructura. Nodo: " + tipoTS);
				}
				eleATS = (Element) nATS;

				Element eleCan = SIAXMLUtils.getFirtsChildByLocalName(eleATS, "CanonicalizationMethod");
				// CanonicalizationMethod is required here; without it the runtime error becomes
				// 410.
				String tipoCan = eleCan.getAttribute("Algorithm");

				String idATS = SIAXMLUtils.getAttrValue(eleATS, "Id");
				SIALogger.println(3,"Verificando " + tipoTS + " " + (null!=idATS?" Id: " + idATS:""));


				vElemsRef = SIAXMLUtils.getNodesByLocalName(eleATS, "Include");

				byte[] bIncToVerif = getBytesIncludes(vElemsRef, tipoCan);

				Element eleETS = SIAXMLUtils.getFirtsChildByLocalName(eleATS, "EncapsulatedTimeStamp");
				String elTS = XMLUtils.getFullTextChildrenFromElement(eleETS);
				byte [] bTS = SIAUtils.decodificarBase64(elTS.getBytes());


				SGIFETSBC tsVerifBC = new SGIFETSBC();
				boolean validaTipoSello = new Boolean(SIAUtils.getIniValue(iniCA, "VALIDA_TIPO_SELLO", "Valor", "false")).booleanValue();

				//validaTipoSello indica si se verifica el tipo de sello
				tsVerifBC.verifyTS(bIncToVerif, bTS, iniCA, validaTipoSello,verifCert);

				SIATS tsVerif = new SIATS(bTS);
				X509Certificate[] certsTSA = tsVerif.getAllCertificates();
				X509Certificate certTSA = tsVerif.getTSACertificate();
				boolean cadenaVerificada = false;
				X509Certificate[] cadenaCompleta = null;
				if(certsTSA.length>1){
				cadenaCompleta=SIAX509Extend.getVerificateCertChain(certTSA,certsTSA, true);
				cadenaVerificada=true;

				}

				if (fechaValidacion != null){
					fechaControl = fechaValidacion;
				}else{
					// Each stamp simply sets fechaControl to its own date. The returned date is
					// therefore that of the first stamp in document order, with no expiry
					// comparison between stamps.
					fechaControl = tsVerif.getDateTS();
				}

				boolean procesado = false;
				if (i == vElemsATS.size()-1){
					SIAX509Extend verCert = new SIAX509Extend(iniCA);
					if(ultimoOnLine){
						procesado = true;
						SIALogger.println(3, "Último TimeStamp, se verifica la cadena de certificación y las CRLs 'on line'.");
						// With a chain taken from the token, each member's validity at the stamp
						// date is checked, and the CRL fetched for that member is searched for the
						// TSA certificate. Otherwise verifyChainWithCRLs checks the whole chain.
						if(cadenaVerificada){
							for (int ii=0; ii< cadenaCompleta.length; ++ii){
								verCert.checkValidity(cadenaCompleta[ii], fechaControl);
								X509CRL[] laCrl = verCert.getCRL(cadenaCompleta[ii]);
								boolean valido = verCert.certIsNotInCRL(certTSA, laCrl, fechaControl);
								if (!valido) throw new SIAException ("510",DN + cadenaCompleta[ii].getSubjectDN().getName()+"e ID:" + cadenaCompleta[ii].getSerialNumber().toString( 10 ).toUpperCase() );
							}
						}else
							verCert.verifyChainWithCRLs(certTSA, fechaControl);
					}
				}
				if(!procesado)
					if(verifCert){
						SIAX509Extend verCert = new SIAX509Extend(iniCA);

					// Older stamps use the same CRL checks when no embedded certificates were
					// given, or verificarCert when they were.
					if(certificados==null){
							if(cadenaVerificada){
								for (int ii=0; ii< cadenaCompleta.length; ++ii){
									verCert.checkValidity(cadenaCompleta[ii], fechaControl);
									X509CRL[] laCrl = verCert.getCRL(cadenaCompleta[ii]);
									boolean valido = verCert.certIsNotInCRL(certTSA, laCrl, fechaControl);
									if (!valido) throw new SIAException ("510",DN + cadenaCompleta[ii].getSubjectDN().getName()+" e ID:" + cadenaCompleta[ii].getSerialNumber().toString( 10 ).toUpperCase() );
								}
							}else
								verCert.verifyChainWithCRLs(certTSA, fechaControl);
					}else {
							if(cadenaVerificada)
								verificarCert(certTSA, null, cadenaCompleta, crls, ocsps, fechaControl, iniCA);
							else
								verificarCert(certTSA, null, certificados, crls, ocsps, fechaControl, iniCA);
					}
				}
			}

			SIALogger.println(3,"Verificado TS tipo:"+tipoTS);
		}catch (SIAException e){
			throw e;
		} catch (RuntimeException e){
			SIALogger.println(1, "Excepción en el método: '" + (e.getMessage() != null ? e.getMessage():"'"));
			throw new SIAException(e, "410");
		} finally {
			if (null != vElemsATS)
				vElemsATS.clear();
			if (null != vElemsRef)
				vElemsRef.clear();
		}
		return fechaControl;

	}

	private X509Certificate []getCertificates(Element eleUSP) throws SIAException{
		ArrayList vElemsCert = null;
		try{

			// Certificates keep the order of the EncapsulatedX509Certificate elements. A parse
			// failure of any one of them gives 410.
			Element eleCertVal = SIAXMLUtils.getFirtsChildByLocalName(eleUSP, "CertificateValues");
			vElemsCert = SIAXMLUtils.getNodesByLocalName(eleCertVal, "EncapsulatedX509Certificate");
			X509Certificate [] certsReturn = new X509Certificate[vElemsCert.size()];
			for (int i=0, vEleSize=vElemsCert.size(); i<vEleSize; ++i){
				Element eleUnCert = (Element) vElemsCert.get(i);
				String certB64 = XMLUtils.getFullTextChildrenFromElement(eleUnCert);
				certsReturn[i] = new X509Certificate(SIAUtils.decodificarBase64(certB64.getBytes()));
			}

			return certsReturn;

		} catch (CertificateException e){
			throw new SIAException(e, "410");
		}catch (SIAException e){
			throw e;
		} finally {
			if (null != vElemsCert)
				vElemsCert.clear();
		}
	}

	private X509CRL[] getCRLs(Element eleUSP) throws SIAException{
		X509CRL [] crlsReturn=null;
		ArrayList vElemsCRL = null;
		try{
			Element eleRevVal = SIAXMLUtils.getFirtsChildByLocalName(eleUSP, "RevocationValues");
			Element eleCRLVal = SIAXMLUtils.getFirtsChildByLocalName(eleRevVal, "CRLValues");
			// An absent list returns null. An unparsable CRL gives 564, which the XL callers catch
			// and ignore, leaving them with no CRLs.
			vElemsCRL = SIAXMLUtils.getNodesByLocalName(eleCRLVal, "EncapsulatedCRLValue");
			if(vElemsCRL == null) return null;
			crlsReturn = new X509CRL[vElemsCRL.size()];
			int j = 0;
			for (int i=0, vSize=vElemsCRL.size(); i<vSize; ++i){
				Element eleUnaCRL = (Element) vElemsCRL.get(i);
				String crlB64 = XMLUtils.getFullTextChildrenFromElement(eleUnaCRL);
				crlsReturn[j] = new X509CRL(SIAUtils.decodificarBase64(crlB64.getBytes()));

				j++;
			}
		} catch (CRLException e){
			throw new SIAException(e, "564");
		}catch (SIAException e){
			throw e;
		} finally {
			if (null != vElemsCRL)
				vElemsCRL.clear();
		}
	return crlsReturn;
	}

	private OCSP[] getOCSPs(Element eleUSP) throws SIAException{
		OCSP[] ocspsReturn = null;
		List<OCSP> ocspsReturnList = new ArrayList<OCSP>();

		ArrayList vElemsOCSP = null;
		try{
			// Responses are gathered from RevocationValues/OCSPValues and from each
			// TimeStampValidationData element. An empty result returns null rather than an empty
			// array; verificarCert treats both the same.
			Element eleRevVal = SIAXMLUtils.getFirtsChildByLocalName(eleUSP, "RevocationValues");
			Element eleOCSPVal = SIAXMLUtils.getFirtsChildByLocalName(eleRevVal, "OCSPValues");
			vElemsOCSP = SIAXMLUtils.getNodesByLocalName(eleOCSPVal, "EncapsulatedOCSPValue");

			int vSize = vElemsOCSP.size();
			for (int i=0; i < vSize; ++i){
				Element eleUnOCSP = (Element) vElemsOCSP.get(i);
				String ocspResB64 = XMLUtils.getFullTextChildrenFromElement(eleUnOCSP);
				// OCSP.getInstance builds each response through the named implementation class.
				// Reflection failures map to 563 and parse failures to 564.
				ocspsReturnList.add(OCSP.getInstance(OCSPImplements.class.getName(), SIAUtils.decodificarBase64(ocspResB64.getBytes())));
			}

			ArrayList elementosTSVD = SIAXMLUtils.getNodesByLocalName(eleUSP, "TimeStampValidationData");
			int vEleSize = elementosTSVD.size();
			for (int i=0; i <vEleSize; ++i){
				Element tsdv = (Element) elementosTSVD.get(i);
				eleRevVal = SIAXMLUtils.getFirtsChildByLocalName(tsdv, "RevocationValues");
				vElemsOCSP = SIAXMLUtils.getNodesByLocalName(eleOCSPVal, "EncapsulatedOCSPValue");

				int vSize1 = vElemsOCSP.size();
				for (int j=0; j <vSize1; ++j){
					Element eleUnOCSP = (Element) vElemsOCSP.get(j);
					String ocspResB64 = XMLUtils.getFullTextChildrenFromElement(eleUnOCSP);
					ocspsReturnList.add(OCSP.getInstance(OCSPImplements.class.getName(), SIAUtils.decodificarBase64(ocspResB64.getBytes())));
				}
			}

			ocspsReturn = new OCSP[ocspsReturnList.size()];
			if(ocspsReturnList.size()==0) return null;

			for (int j=0; j <ocspsReturnList.size(); ++j){
				ocspsReturn[j]=ocspsReturnList.get(j);
			}

		} catch (OCSPException e) {
			throw new SIAException(e, "564");
		} catch (ClassNotFoundException e) {
			SIALogger.println(1, e);
			throw new SIAException(e, "563");
		} catch (InstantiationException e) {
			SIALogger.println(1, e);
			throw new SIAException(e, "563");
		} catch (IllegalAccessException e) {
			SIALogger.println(1, e);
			throw new SIAException(e, "563");
		}catch (SIAException e){
			throw e;
		}finally {
			if (null != vElemsOCSP)
				vElemsOCSP.clear();
		}
		return ocspsReturn;
	}

	//Devuelve concatenados los bytes canonicalizados de los elementos referenciados por los Include
	private static byte[] getBytesIncludes(ArrayList vDeIncludes, String canMethod) throws SIAException{
		byte[] bReturn = null;
		try{
			// Each Include contributes one byte block, appended in list order; an empty list
			// returns null.
			for(int i = 0, vSize = vDeIncludes.size(); i < vSize; ++i){

				Element eleUnInc = (Element) vDeIncludes.get(i);
				String uri=SIAXMLUtils.getAttrValue(eleUnInc, "URI");

				byte[] bTemp=null;
				boolean referenciado=false;

				// referencedData true means the Include points at a ds:Reference, and the data
				// that Reference points to is hashed instead of the Reference element.
				if(eleUnInc.hasAttribute("referencedData")){
					referenciado = Boolean.valueOf(eleUnInc.getAttribute("referencedData")).booleanValue();
				}

				if(referenciado){
					Element elementoReferenciado;
					// An #xpointer(...) URI is resolved relative to the Include element; any other
					// URI is looked up from the document root.
					if(uri.startsWith("#xpointer(")&&uri.endsWith(")")){
					 elementoReferenciado = SIAXMLUtils.getFirstElementByXpathOrId(eleUnInc, uri);
					}else{
					 elementoReferenciado = SIAXMLUtils.getFirstElementByXpathOrId(eleUnInc.getOwnerDocument().getDocumentElement(),uri);
					}
					if(!elementoReferenciado.getAttribute("URI").startsWith("#xpointer")){
					// The Reference's grandparent is taken as the Signature. The matching
					// Reference in its SignedInfo yields its data after transforms.
					XMLSignature signature = new XMLSignature((Element)elementoReferenciado.getParentNode().getParentNode(),"");
					SignedInfo listaRefs = signature.getSignedInfo();
					Reference unRef;
					for (int j=0; j< listaRefs.getLength(); ++j){
						unRef = listaRefs.item(j);
						if(unRef.getElement().equals(elementoReferenciado)){
							bTemp = unRef.getContentsAfterTransformation().getBytes();
						}
					}
				 }else{
					 // A Reference whose URI is an XPointer is resolved here and canonicalized
					 // with inclusive C14N, regardless of canMethod.
					 elementoReferenciado = SIAXMLUtils.getFirstElementByXpathOrId(elementoReferenciado,elementoReferenciado.getAttribute("URI"));
					 bTemp = SIAXadesUtils.getCanonicalizedC14NElement(elementoReferenciado);
					}
				}else{
					if(uri.startsWith("#xpointer(")&&uri.endsWith(")")){
						// Ordinary Includes are canonicalized with the stamp's own method by
						// searchAndTransform.
						bTemp = searchAndTransform(eleUnInc, uri, canMethod);
						}else{
							bTemp = searchAndTransform(eleUnInc.getOwnerDocument().getDocumentElement(),uri, canMethod);
						}
					}
				bReturn=SIAXMLUtils.appendBytes(bReturn,bTemp);
			}

		}catch (SIAException e){
			throw e;
		}catch (RuntimeException e){
			throw new SIAException(e, "410", "Error al componer estructura 'Include'");
		}catch (XMLSignatureException e){
			throw new SIAException(e, "410", "Error al componer estructura 'Include'");
		}catch (XMLSecurityException e){
			throw new SIAException(e, "410", "Error al componer estructura 'Include'");
		}catch (IOException e){
			throw new SIAException(e, "410", "Error al componer estructura 'Include'");
		}

		return bReturn;
	}
	/**
	 * Devuelve concatenados los bytes canonicalizados de los nodos de la lista.
	 * Si falla, se reintenta con {@link #getBytesNoIncludes2(ArrayList, String)}.
	 */
	static byte[] getBytesNoIncludes(ArrayList vNode, String canMethod) throws SIAException{
		byte[] bReturn = null;
		try{
			for(int i = 0, vSize = vNode.size(); i < vSize; ++i){
					Element eleUnInc = (Element) vNode.get(i);
					Element eleUnIncAnterior=eleUnInc;
					if(i==0){
					 eleUnIncAnterior = (Element) vNode.get(i);
					}else 	eleUnIncAnterior = (Element) vNode.get(i-1);

					// An element without an Id is addressed by a relative XPointer
					// ../prefix:LocalName[n], resolved from the element itself. n depends on
					// whether the previous list entry has the same local name.
					int contador =1 ;

					String uri=SIAXMLUtils.getAttrValue(eleUnInc, "Id");
					String nombreNodoXpointer="";
					if(uri==null){
						//Sin Id: se construye una expresión XPointer relativa al nodo
						if((eleUnIncAnterior.getLocalName().equals( eleUnInc.getLocalName() ) && contador !=0))
							contador++;
						else contador=1;
					// Prefixes are looked up in the declarations collected from the enclosing
					// Signature, with CounterSignature and Object passed as boundary names. No
					// prefix is used when none is declared for the namespace.
					NamespaceSupport ns=SIAXMLUtils.getNameSpacesNode(SIAXMLUtils.getParent(eleUnInc,"Signature"),new String[]{"CounterSignature","Object"});
					String prefix="";// por defecto prefijo vacío
					if(ns.getPrefix(eleUnInc.getNamespaceURI())!=null)
							prefix=ns.getPrefix(eleUnInc.getNamespaceURI()) +":";
					String rutaXPath="../"+prefix+eleUnInc.getLocalName()+"["+contador+"]";
					 try {
						 // The prefixed name is URL-encoded here. searchAndTransform's retry works
						 // on this encoded form.
						 rutaXPath= LocalURLEncoder.encode(rutaXPath,  "UTF-8" );
						 } catch(UnsupportedEncodingException e) {
						 SIALogger.println(1,"Problema al realizar el URLEncode de la expresión XPath: " + rutaXPath);
						}
					 uri="#xpointer(" +rutaXPath+")";
					 nombreNodoXpointer=eleUnInc.getLocalName();
					}else{
						 nombreNodoXpointer="";
					}

						byte[] bTemp=null;
						boolean referenciado=false;

						// Reference elements contribute the data they point at after their
						// transforms, located through an XMLSignature built on their grandparent.
						referenciado = ("Reference").equals(eleUnInc.getLocalName());

						if(referenciado){
							Element elementoReferenciado;
							elementoReferenciado=eleUnInc;

						if(!elementoReferenciado.getAttribute("URI").startsWith("#xpointer")){
						XMLSignature signature = new XMLSignature((Element)elementoReferenciado.getParentNode().getParentNode(),"");
						SignedInfo listaRefs = signature.getSignedInfo();
						Reference unRef;
						for (int j=0; j< listaRefs.getLength(); ++j){
							unRef = listaRefs.item(j);
							if(unRef.getElement().equals(elementoReferenciado)){
								bTemp = unRef.getContentsAfterTransformation().getBytes();
							}
						}
					 }else{
						 elementoReferenciado = SIAXMLUtils.getFirstElementByXpathOrId(elementoReferenciado,elementoReferenciado.getAttribute("URI"));
						 bTemp = SIAXadesUtils.getCanonicalizedC14NElement(elementoReferenciado);
					 }
					}else{
						if(uri.startsWith("#xpointer(")&&uri.endsWith(")")){
							bTemp = searchAndTransform(eleUnInc, uri, canMethod);
							}else{
								bTemp = searchAndTransform(eleUnInc.getOwnerDocument().getDocumentElement(),uri, canMethod);
							}
						}

						bReturn=SIAXMLUtils.appendBytes(bReturn,bTemp);
			}

		}catch (SIAException e) {
			// Any failure restarts the whole list in getBytesNoIncludes2, which differs only in
			// its namespace boundary; errors raised there are final.
			return getBytesNoIncludes2(vNode, canMethod);
		}catch (RuntimeException e){
			return getBytesNoIncludes2(vNode, canMethod);
		}catch (XMLSignatureException e){
			return getBytesNoIncludes2(vNode, canMethod);
		}catch (XMLSecurityException e){
			return getBytesNoIncludes2(vNode, canMethod);
		}catch (IOException e){
			return getBytesNoIncludes2(vNode, canMethod);
		}
		return bReturn;
	}
	/**
	 * Devuelve concatenados los bytes canonicalizados de los nodos de la lista,
	 * resolviendo los espacios de nombres solo con CounterSignature como frontera.
	 */
	private static byte[] getBytesNoIncludes2(ArrayList vNode, String canMethod) throws SIAException{
		byte[] bReturn = null;
		try{
			for(int i = 0, vSize = vNode.size(); i < vSize; ++i){
					Element eleUnInc = (Element) vNode.get(i);
					Element eleUnIncAnterior=eleUnInc;
					if(i==0){
					 eleUnIncAnterior = (Element) vNode.get(i);
					}else 	eleUnIncAnterior = (Element) vNode.get(i-1);

					int contador =1 ;

					String uri=SIAXMLUtils.getAttrValue(eleUnInc, "Id");
					String nombreNodoXpointer="";
					if(uri==null){
						//Sin Id: se construye una expresión XPointer relativa al nodo
						if((eleUnIncAnterior.getLocalName().equals( eleUnInc.getLocalName() ) && contador !=0))
							contador++;
						else contador=1;
					// Only CounterSignature bounds the namespace search here, so declarations
					// excluded at Object boundaries in the first attempt are also considered.
					NamespaceSupport ns=SIAXMLUtils.getNameSpacesNode(SIAXMLUtils.getParent(eleUnInc,"Signature"),new String[]{"CounterSignature"});
					String prefix="";// por defecto prefijo vacío
					if(ns.getPrefix(eleUnInc.getNamespaceURI())!=null)
							prefix=ns.getPrefix(eleUnInc.getNamespaceURI()) +":";
					String rutaXPath="../"+prefix+eleUnInc.getLocalName()+"["+contador+"]";
					 try {
						 rutaXPath= LocalURLEncoder.encode(rutaXPath,  "UTF-8" );
						 } catch(UnsupportedEncodingException e) {
						 SIALogger.println(1,"Problema al realizar el URLEncode de la expresión XPath: " + rutaXPath);
						}
					 uri="#xpointer(" +rutaXPath+")";
					 nombreNodoXpointer=eleUnInc.getLocalName();
					}else{
						 nombreNodoXpointer="";
					}

						byte[] bTemp=null;
						boolean referenciado=false;

						referenciado = ("Reference").equals(eleUnInc.getLocalName());

						if(referenciado){
							Element elementoReferenciado;
							elementoReferenciado=eleUnInc;

						if(!elementoReferenciado.getAttribute("URI").startsWith("#xpointer")){
						XMLSignature signature = new XMLSignature((Element)elementoReferenciado.getParentNode().getParentNode(),"");
						SignedInfo listaRefs = signature.getSignedInfo();
						Reference unRef;
						for (int j=0; j< listaRefs.getLength(); ++j){
							unRef = listaRefs.item(j);
							if(unRef.getElement().equals(elementoReferenciado)){
								bTemp = unRef.getContentsAfterTransformation().getBytes();
							}
						}
					 }else{
						 elementoReferenciado = SIAXMLUtils.getFirstElementByXpathOrId(elementoReferenciado,elementoReferenciado.getAttribute("URI"));
						 bTemp = SIAXadesUtils.getCanonicalizedC14NElement(elementoReferenciado);
					 }
					}else{
						if(uri.startsWith("#xpointer(")&&uri.endsWith(")")){
							bTemp = searchAndTransform(eleUnInc, uri, canMethod);
							}else{
								bTemp = searchAndTransform(eleUnInc.getOwnerDocument().getDocumentElement(),uri, canMethod);
							}
						}

						bReturn=SIAXMLUtils.appendBytes(bReturn,bTemp);
			}

		}
		catch (SIAException e){
			throw e;
		}catch (RuntimeException e){
			throw new SIAException(e, "410", "Error al componer estructura 'Include'");
		}catch (XMLSignatureException e){
			throw new SIAException(e, "410", "Error al componer estructura 'Include'");
		}catch (XMLSecurityException e){
			throw new SIAException(e, "410", "Error al componer estructura 'Include'");
		}catch (IOException e){
			throw new SIAException(e, "410", "Error al componer estructura 'Include'");
		}
		return bReturn;
	}

	/**
	 * Writes the document in UTF-8, indented by four spaces and with an XML declaration. Any
	 * exception is discarded.
	 */
	private static void printDocument(Document doc, OutputStream out) {
		try {
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,"no");
			transformer.setOutputProperty(OutputKeys.METHOD,"xml");
			transformer.setOutputProperty(OutputKeys.INDENT,"yes");
			transformer.setOutputProperty(OutputKeys.ENCODING,"UTF-8");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
			transformer.transform(new DOMSource(doc), new StreamResult(new OutputStreamWriter(out,"UTF-8")));
		} catch (Exception e) {
		}
   }
	/**Busca el elemento por XPointer o Id y lo devuelve con la transformación de canonicalización indicada.
	 * Si la búsqueda falla, se reintenta cambiando el prefijo de espacio de nombres (ds, ns1 ... ns4).
	 */
	private static byte[] searchAndTransform(Element eleDoc, String uriXPointerOrId, String trans) throws SIAException {
		byte[] bReturn = null;
		try{
			Element eleToCan = SIAXMLUtils.getFirstElementByXpathOrId(eleDoc, uriXPointerOrId);
			// Inclusive C14N without comments uses getCanonicalizedC14NElement. The other three
			// accepted methods are passed by URI to getCanonicalizedC14NElementOriginal. Anything
			// else is 410, which the retry below does not catch.
			if (null != trans){
				if ("http://www.w3.org/TR/2001/REC-xml-c14n-20010315".equals(trans)){
					bReturn = SIAXadesUtils.getCanonicalizedC14NElement(eleToCan);
				}else{
					if (
							"http://www.w3.org/TR/2001/REC-xml-c14n-20010315#WithComments".equals(trans) ||
							"http://www.w3.org/2001/10/xml-exc-c14n#".equals(trans) ||
							"http://www.w3.org/2001/10/xml-exc-c14n#WithComments".equals(trans)
							){
						bReturn = SIAXadesUtils.getCanonicalizedC14NElementOriginal(eleToCan, trans);
					}else{
						throw new SIAException("410", "Transformación no reconocida: " + trans);
					}
				}
			} else {
				try
				{
					// With no method the element is serialized plainly: UTF-8, with whitespace and
					// empty attributes kept, and with comments, doctype and XML declaration
					// dropped.
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					OutputFormat format=new OutputFormat(eleToCan.getOwnerDocument());
					format.setPreserveSpace(true);
					format.setEncoding("UTF-8");
					format.setOmitDocumentType(true);
					format.setOmitXMLDeclaration(true);
					format.setPreserveEmptyAttributes(true);
					format.setOmitComments(true);

					XMLSerializer serial=new XMLSerializer(baos, format);
					serial.asDOMSerializer();
					serial.serialize(eleToCan);
					bReturn = baos.toByteArray();
				}
				catch(IOException  e )
				{
				e.printStackTrace();
				}
			}
		} catch (RuntimeException e){
			e.printStackTrace();
			String uriXPointerOrId2=null;
			// On a runtime failure, the encoded prefix before S is stepped from ds to ns1, ns2,
			// ns3 and ns4, and the lookup is retried. Each test reads the original URI, so at most
			// one replacement applies per call, and a URI with none of these prefixes or already
			// at ns4 ends with 410. Example: a URI containing ds%3ASignedProperties is retried
			// with ns1%3ASignedProperties.
			if(uriXPointerOrId.contains("ds%3AS"))
			{
			uriXPointerOrId2 = uriXPointerOrId.replace("ds%3AS","ns1%3AS");
			}
			if(uriXPointerOrId.contains("ns1%3AS"))
			{
				uriXPointerOrId2 = uriXPointerOrId.replace("ns1%3AS","ns2%3AS");
			}
			if(uriXPointerOrId.contains("ns2%3AS"))
			{
				uriXPointerOrId2 = uriXPointerOrId.replace("ns2%3AS","ns3%3AS");
			}
			if(uriXPointerOrId.contains("ns3%3AS"))
			{
				uriXPointerOrId2 = uriXPointerOrId.replace("ns3%3AS","ns4%3AS");
			}
			if(	uriXPointerOrId2 == null 	)
			{
			throw new SIAException(e, "410", "Error al componer estructura 'Include'");
			}
			return searchAndTransform(eleDoc,uriXPointerOrId2,trans);

		}
		return bReturn;
	}

	/**Realiza la transformación de canonicalización del elemento.*/
	private static byte[] transform(Element eleDoc, String trans) throws SIAException {
		// Makes the same canonicalization choice as searchAndTransform on an element already at
		// hand. With a null method it returns null instead of serializing.
		byte[] bReturn = null;
		try{
			Element eleToCan = eleDoc;
			if (null != trans){
				if ("http://www.w3.org/TR/2001/REC-xml-c14n-20010315".equals(trans)){
					bReturn = SIAXadesUtils.getCanonicalizedC14NElement(eleToCan);
				}else{
					if (
							"http://www.w3.org/TR/2001/REC-xml-c14n-20010315#WithComments".equals(trans) ||
							"http://www.w3.org/2001/10/xml-exc-c14n#".equals(trans) ||
							"http://www.w3.org/2001/10/xml-exc-c14n#WithComments".equals(trans)
							){
						bReturn = SIAXadesUtils.getCanonicalizedC14NElementOriginal(eleToCan, trans);
					}else{
						throw new SIAException("410", "Transformación no reconocida: " + trans);
					}
				}
			}
		} catch (RuntimeException e){
			throw new SIAException(e, "410", "Error al componer estructura 'Include'");
		}
		return bReturn;
	}

	private boolean verifyOnlySignatureValue(XMLSignature signature, java.security.cert.X509Certificate cert, boolean signaturesValuesCorrectos)
			throws RuntimeException, XMLSecurityException {

		return verifyOnlySignatureValue(signature, cert.getPublicKey(), signaturesValuesCorrectos);
	}

	private boolean verifyOnlySignatureValue(XMLSignature signature, Key pk, boolean signaturesValuesCorrectos) throws XMLSecurityException{

		// When the earlier whole-document check succeeded, the value is accepted without computing
		// anything.
		if(signaturesValuesCorrectos) return true;

		// The SignatureMethod element selects the algorithm, and the canonicalized SignedInfo
		// bytes are what the signature value is checked over.
		SignatureAlgorithm sa = new SignatureAlgorithm(signature.getSignedInfo().getSignatureMethodElement(),signature.getBaseURI());
			SIALogger.println(3, "PublicKey = " + pk);
			sa.initVerify(pk);
			byte[] inputBytes = signature.getSignedInfo().getCanonicalizedOctetStream();
			sa.update(inputBytes);

			byte sigBytes[] = signature.getSignatureValue();
			boolean verify = false;

			verify = sa.verify(sigBytes);
			//Si falla con el proveedor por defecto, se reintenta con Bouncy Castle.
			if(!verify){
				String alg = sa.getAlgorithmURI();
				SIALogger.println(3,"No valida con el proveedor por defecto. Pruebo con bouncy castle con el algoritmo: '"+alg+"'");

				// Only the four RSA URIs are retried, each mapped to its JCA name. For other
				// algorithms the first result stands, and a retry that throws returns false.
				if(alg.equalsIgnoreCase("http://www.w3.org/2000/09/xmldsig#rsa-sha1")){
					try {
						Signature signature2= Signature
								.getInstance("SHA1withRSA", new BouncyCastleProvider().getName());
						signature2.initVerify((PublicKey) pk);
						signature2.update(inputBytes);
						verify =signature2.verify(sigBytes);
					} catch (Exception e) {
						e.printStackTrace();
						return false;
					}
				}
				if(alg.equalsIgnoreCase("http://www.w3.org/2001/04/xmldsig-more#rsa-sha256")){
					try {
						Signature signature2= Signature
								.getInstance("SHA256withRSA", new BouncyCastleProvider().getName());
						signature2.initVerify((PublicKey) pk);
						signature2.update(inputBytes);
						verify =signature2.verify(sigBytes);
					} catch (Exception e) {
						e.printStackTrace();
						return false;
					}
				}

				if(alg.equalsIgnoreCase("http://www.w3.org/2001/04/xmldsig-more#rsa-sha512")){
					try {
						Signature signature2= Signature
								.getInstance("SHA512withRSA", new BouncyCastleProvider().getName());
						signature2.initVerify((PublicKey) pk);
						signature2.update(inputBytes);
						verify =signature2.verify(sigBytes);
					} catch (Exception e) {
						e.printStackTrace();
						return false;
					}
				}

				if(alg.equalsIgnoreCase("http://www.w3.org/2001/04/xmldsig-more#rsa-sha384")){
					try {
						Signature signature2= Signature
								.getInstance("SHA384withRSA", new BouncyCastleProvider().getName());
						signature2.initVerify((PublicKey) pk);
						signature2.update(inputBytes);
						verify =signature2.verify(sigBytes);
					} catch (Exception e) {
						e.printStackTrace();
						return false;
					}
				}
			}
		return verify;
	}

	private byte[] getHashFileOrDir(String uriRefFile) throws SIAException {
		String sFileODir = uriRefFile.substring("file://".length());
		 byte[] bObjHash = null;

		 File fFileODir = new File(sFileODir);



		if (!fFileODir.exists()){
			sFileODir = sFileODir.substring(1);
			fFileODir = new File(sFileODir);
		}
		if (fFileODir.isDirectory()){
			//Para un directorio se calcula el hash de su ruta y del número de ficheros.
			ArrayList vFich = new ArrayList();
			SIAXadesUtils.getDirNameFiles(fFileODir, vFich);
			int numFich = vFich.size();

			// A directory's digest covers only its path and its file count, not the file contents.
			// Example: a path docs holding 3 files hashes the bytes of docs3.
			byte[] bDeDir = (sFileODir+numFich).getBytes();
			bObjHash = SIACryptoUtils.realizarHash(bDeDir, "SHA");

			vFich.clear();
		} else {
			//Hash del contenido del fichero.
			BufferedInputStream fFileToHash = null;
			try{
				fFileToHash = new BufferedInputStream(new FileInputStream(sFileODir));
				// A read failure leaves the digest null, which compare reports as a mismatch.
				bObjHash = SIACryptoUtils.realizarHash(fFileToHash, "SHA");
			} catch (IOException e){
			} finally {
				if (null != fFileToHash) try {fFileToHash.close();} catch(IOException e1){}
			}
		}

		return bObjHash;
	}
	/**Compara dos arrays de bytes, siempre que ambos estén inicializados.
	 *
	 * @param original
	 * @param copia
	 * @return true si son iguales
	 */
	private boolean compare(byte [] original, byte[] copia){
		if (null == original || null == copia) return false;
		if (original.length != copia.length) return false;
		// Walks from the last byte and stops at the first difference.
		for(int i = original.length - 1; i >= 0; --i){
			if ( original[i] != copia[i]) return false;
		}
		return true;
	}

	private void verifySignatureNodeTS(Element sigElement, String iniCA, boolean servidor, CryptoInterface crypto,boolean verificaCRL, String sistema,X509Certificate certSystem, boolean signaturesValuesCorrectos) throws SIAException {

		boolean blnVerif = false;
		String idSignature = null;
		boolean lanzaExcep = true;

		try {
			// Same reference, key and signature-value steps as verifySignatureNode. onlyTheLast
			// true limits the XAdES check to the newest ArchiveTimeStamp, and the signer gets no
			// client-side chain check.
			XMLSignature signature = new XMLSignature(sigElement, "");
			X509Certificate certFirma = null;
			idSignature = SIAXMLUtils.getAttrValue(sigElement, "Id");
			SIALogger.println(3, "Verificando firma con Id: '" + idSignature + "'");

			verifyReferences(idSignature, lanzaExcep, signature);


			//Obtenemos el certificado.
			KeyInfo kInfo = signature.getKeyInfo();
			if ( kInfo == null ){
				throw new SIAException("400", "No se encuentra información de la clave, no se puede realizar la verificación." + (idSignature == null ? "" : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature));
			}
			if (kInfo.containsX509Data()){
				SIALogger.println(3, "Tenemos datos X509 en el elemento 'KeyInfo' 3.");
			}
			java.security.cert.X509Certificate cert = signature.getKeyInfo().getX509Certificate();

			//Se comprueba que el fichero CA.ini se puede leer
			if(verificaCRL){
				try {
					SIAUtils.readFromFile(iniCA, false);
				} catch (SIAException e) {
					throw new SIAException("055");
				}
			}

			//Se leen los criterios de validación de certificados
			LecturaCriteriosValidacionInterfaz lt=LecturaCriteriosValidacionInterfaz.getInstancia(servidor, null);
			ListaObjetos prioridades=lt.obtenerListaValidaciones();

			if (null == cert){

				SIALogger.println(3, "No hay certificado, buscamos la clave pública.");

				PublicKey publicK = signature.getKeyInfo().getPublicKey();

				if ( publicK == null ){
					throw new SIAException("400", "No se encuentra la clave pública, no se puede realizar la verificación." + (idSignature == null ? "" : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature));
				} else {
					SIALogger.println(3, "Verificando la firma con la clave pública.");

					blnVerif = verifyOnlySignatureValue(signature, publicK, signaturesValuesCorrectos);
					SIALogger.println(3, "Resultado de la verificación: " + blnVerif);
				}
			} else {
				certFirma = new X509Certificate(cert.getEncoded());

				SIALogger.println(3, "Intentamos la verificación con el certificado.");
				blnVerif = verifyOnlySignatureValue(signature, cert, signaturesValuesCorrectos);

				SIALogger.println(3, "Resultado de la verificación: " + blnVerif);
			}

			if ( !blnVerif ){
				SIALogger.println(1, "La verificación NO ES CORRECTA.");

				throw new SIAException("241", "'Signature' no verificado: Id=" + idSignature);
			}

			//Se ejecuta la validación de las propiedades XAdES, solo del último sello de archivo.
			verificarEtsi(sigElement, iniCA, prioridades, servidor, certFirma, certSystem, verificaCRL,  crypto, sistema,true);
			SIALogger.println(3, "La firma es correcta.");
		}catch (SIAException e){
			SIALogger.println(1, "Excepción en el método: '" + (e.getDescription()==null?"":e.getDescription()+"'"));
			SIALogger.println(1, "Excepción en el método: '" + e.getMessage() + " codigo:"+e.getErrorCode());

			throw e;
		}catch (CertificateEncodingException e){
			SIALogger.println(1, e);

			throw new SIAException("400", idSignature == null ? null : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature);
		}catch (ReferenceNotInitializedException e){
			SIALogger.println(1, e);

			throw new SIAException("400", idSignature == null ? null : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature);
		}catch (IOException e){
			SIALogger.println(1, e);

			throw new SIAException("400", idSignature == null ? null : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature);
		}catch (XMLSecurityException e){
			SIALogger.println(1, e);

			throw new SIAException("400", idSignature == null ? null : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature);
		}catch (CertificateException e){
			SIALogger.println(1, e);

			throw new SIAException("400", idSignature == null ? null : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature);
		}catch (RuntimeException e){
			SIALogger.println(1, e);
			e.printStackTrace();
			throw new SIAException("400", idSignature == null ? null : ERROR_EN_LA_VERIFICACION_DEL_NODO_SIGNATURE_ID + idSignature);
		}
	}

	private boolean esXAdESAConfiable(Element auxElementSig, X509Certificate certSystem, String rutaCAIni) {
		// Without a system certificate, no signature is treated as a trusted archive signature.
		if (certSystem == null) return false;
		try {
			int xadesType = SIAXadesUtils.getSignatureType(auxElementSig);
			if (xadesType < SIAXadesUtils.XADES_A)	return false; //solo obtenemos Cert de TimeStamp en XAdES A

			// The last entry of the returned archive-stamp list is the one judged.
			ArrayList nodosArchiveTS = SIAXMLUtils.getNodesByName(auxElementSig,new String[] { "ArchiveTimeStamp" });
			if (nodosArchiveTS == null || nodosArchiveTS.size() == 0){
				return false;
			}

			Node nATS = (Node) nodosArchiveTS.get(nodosArchiveTS.size() - 1);
			Element eleATS = null;
			if (nATS.getNodeType() == Node.ELEMENT_NODE) {
				eleATS = (Element) nATS;
			} else {
				return false;
			}

			Element eleETS = SIAXMLUtils.getFirtsChildByLocalName(eleATS, "EncapsulatedTimeStamp");
			String elTS = XMLUtils.getFullTextChildrenFromElement(eleETS);
			byte[] bTS = null;

			//Se decodifica el valor del timestamp.
			bTS = SIAUtils.decodificarBase64(elTS.getBytes());

			//Se obtiene el certificado de la respuesta del TSA.
			SIATS siats = new SIATS(bTS);
			X509Certificate tsCert = siats.getTSACertificate();
			SIALogger.println(3,"En esXAdESAConfiable: tsACErt"+tsCert.getSubjectDN().getName());

			//calculamos el hash del certificado que ha generado el sello
			byte[] b = tsCert.getEncoded();
			// The TSA certificate is identified by the Base64 text of its SHA-1 digest. The same
			// digester is reset and reused for the system certificate.
			MessageDigest digester = MessageDigest.getInstance("SHA1");
			b = digester.digest(b);
			String str = SIAUtils.codificarBase64String(b);
			SIALogger.println(3,"En esXAdESAConfiable: hash TS: "+str);

			//Tambien calculamos el hash del certificado del sistema.
			//Si coinciden, el sello se generó con el certificado actual.
			byte[] b1 = certSystem.getEncoded();
			digester.reset();
			b1 = digester.digest(b1);
			String strAux = SIAUtils.codificarBase64String(b1);

			int nCer=1;
			// Ini entries CERT_ANTIGUO_CONF1, CERT_ANTIGUO_CONF2 and so on hold digests in the
			// same Base64 form, and the scan stops at the first missing or empty entry. Example:
			// with CONF1 set and CONF2 empty, only CONF1 is compared, even if CONF3 exists.
			String certAnt=SIAUtils.getIniValue(rutaCAIni, "CERT_ANTIGUO_CONF"+nCer, "Valor", "");
			while (certAnt!=null&&!certAnt.equals("")){
				if(str.equals(certAnt)){
					SIALogger.println(3, "Sellado con certificado CONFIABLE SGIFE. "+nCer);
					return true;
				}
				certAnt=SIAUtils.getIniValue(rutaCAIni, "CERT_ANTIGUO_CONF"+(++nCer), "Valor", "");
			}

			if (str.equals(strAux)){
				SIALogger.println(3, "Sellado con el certificado nuevo SGIFE. CONFIABLE.");
				return true;

			}
		} catch (Exception e) {
			SIALogger.println(1, e.getMessage());
			return false;
		}
		return false;
	}

	private boolean validar(OrdenValidacion orden, X509Certificate certFirma, X509Certificate certSystem, Date fecha, CryptoInterface crypto,  String sistema, String fichIniCA, boolean ultimo, boolean esServidor) throws SIAException {
		// A certificate with the same SHA-1 digest as certSystem is accepted without any further
		// check.
		if (certSystem != null) {
			try {
				byte[] b = certFirma.getEncoded();
				MessageDigest digester = MessageDigest.getInstance("SHA1");
				b = digester.digest(b);
				String str = SIAUtils.codificarBase64String(b);
				byte[] b1 = certSystem.getEncoded();
				digester.reset();
				b1 = digester.digest(b1);
				String strAux = SIAUtils.codificarBase64String(b1);
				if (str.equals(strAux)) {
					SIALogger.println(3, "El certificado es el de SGIFE. NO es necesario validar.");
					return true;
				}
			} catch (Exception e) {
				SIALogger.println(1, e.getMessage());
			}
		}
		SIALogger.println(3, "El certificado NO es el de SGIFE. Validamos.");

		String tipoVal = orden.getId();
		SIALogger.println(3, "Tipo de validacion: " + tipoVal);
		boolean lanzarE = false;
		try {
			// The criterion Id selects the check. S validates the chain with CRLs through
			// SIAX509Extend; IC, IUP, SIVUP, SIVCER and SSV call the service at the entry's
			// endpoint; MWSS and MWSUP use the two other service clients. An unknown Id returns
			// false, so the caller moves on to the next entry.
			if (tipoVal.equals("S")) {
				SIALogger.println(3, "Aplica Validación Sgife");
				SIAX509Extend verCert = new SIAX509Extend(fichIniCA);
				verCert.verifyChainWithCRLs(certFirma, fecha, crypto, sistema, esServidor);
				SIALogger.println(3, "Exito Validación Sgife");
				return true;
			} else if (tipoVal.equals("IC") || tipoVal.equals("IUP") || tipoVal.equals("SIVUP") || tipoVal.equals("SIVCER") || tipoVal.equals("SSV")) {
				SIALogger.println(3,"Aplica Validación IGAE al servicio -> "+ orden.getEndPoint());
				ValidarCertificadoIGAE pp = new ValidarCertificadoIGAE(
						orden.getEndPoint(), certFirma.getSubjectDN()
								.getName(), certFirma.getSerialNumber()
								.toString(10).toUpperCase());
				InformacionValidacionCertificado val = pp.validarCertificado(SIAUtils
						.codificarBase64String(
								certFirma.toByteArray()).toString(), sistema);
				// Returning from validaCert without an exception counts as acceptance by the
				// service.
				val.validaCert();
				SIALogger.println(3, "Exito Validación IGAE");
				return true;
			}
			else if (tipoVal.equals("MWSS"))
			{
				SIALogger.println(3,"Aplica Validación Map WSS al servicio -> "+ orden.getEndPoint());
				ValidarCertificadoMAPWSSecurity pp = new ValidarCertificadoMAPWSSecurity(certFirma.getSubjectDN().getName(),certFirma.getSerialNumber().toString(10).toUpperCase());
				InformacionValidacionCertificado val = pp.validarCertificado(SIAUtils.codificarBase64String(certFirma.toByteArray()).toString(), orden, fichIniCA);
				val.validaCert();
				SIALogger.println(3, "Exito Validación Map WSS");
				return true;
			}
			else if (orden.getId().equals("MWSUP"))
			{
				SIALogger.println(3,"Aplica Validación Map Usuario pwd al servicio -> "+ orden.getEndPoint());
				ValidarCertificadoMAPUsuPwd pp = new ValidarCertificadoMAPUsuPwd(certFirma.getSubjectDN().getName(),certFirma.getSerialNumber().toString(10).toUpperCase());
				InformacionValidacionCertificado val = pp.validarCertificado(SIAUtils.codificarBase64String(certFirma.toByteArray()).toString(), orden, fichIniCA);
				val.validaCert();
				SIALogger.println(3, "Exito Validación Map UP");
				return true;
			}
		} catch (SIAException e) {
			try {
				SIALogger.println(1, "La validación por " + orden.getId()+ "provoca  el error:" + e.getDescription());
				// Failure handling: the last criterion always throws. Otherwise codes 903, 904,
				// 905, 241, 510, 512, 514, 515 and 522 throw, and any other code throws for S but
				// returns false for the rest. Every throw passes through the inner catch, which
				// prefixes Certificado Firma. to the description.
				lanzarE = ultimo;
				if (lanzarE)
					throw e;
				else {
					SIALogger.println(1, "Codigo Error Valicacion "+ orden.getId() + " ->"+ e.getErrorCode());
					if (!(e.getErrorCode().equals("903")
							|| e.getErrorCode().equals("904")
							|| e.getErrorCode().equals("905")
							|| e.getErrorCode().equals("241")
							|| e.getErrorCode().equals("510")
							|| e.getErrorCode().equals("512")
							|| e.getErrorCode().equals("514")
							|| e.getErrorCode().equals("515") ||
							e.getErrorCode().equals("522")
							)){
						if (orden.getId().equals("S"))
							throw e;
						else
							return false;
					}
					else
						throw e;
				}
			} catch (SIAException e1) {
				throw new SIAException(e1, e1.getErrorCode(),
						"Certificado Firma." + e1.getDescription());
			}
		}
		return false;
	}
}
