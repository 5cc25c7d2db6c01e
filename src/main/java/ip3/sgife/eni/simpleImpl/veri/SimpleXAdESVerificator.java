package ip3.sgife.eni.simpleImpl.veri;

import es.gob.afirma.afirma5ServiceInvoker.Afirma5ServiceInvokerFacade;
import es.gob.afirma.signature.SigningException;
import es.gob.afirma.signature.xades.XadesSigner;
import es.gob.afirma.transformers.TransformersFacade;

import ip3.sgife.eni.core.veri.AbstractXAdESVerificator;
import ip3.sgife.eni.core.veri.SignatureValidationResult;
import ip3.sgife.eni.core.veri.VerificationException;
import ip3.sgife.utils.ExtractDocumentUtils;
import ip3.sgife.utils.Utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.security.Security;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.Scanner;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * <p>
 * Implementación simple para el verificado de firmas XAdES
 * mediante un cliente PKI.
 * </p>
 * @see AbstractXAdESVerificator
 */
public class SimpleXAdESVerificator implements AbstractXAdESVerificator {
	
	/** Propiedades para la invocación al servicio. */
	private Properties serviceProperties = null;
	
	/**
	 * Verifica una firma Electrónica.	 
	 * @param doc el documento firmado.
	 * @return true es firma válida.
	 */
	public boolean localVerify(Document doc) {
		// Stays false when XadesSigner throws SigningException, so a signature that cannot be
		// processed is reported the same way as an invalid one.
		boolean ret = false;
		
		try {
			XadesSigner signer = new XadesSigner();
			// The DOM is serialized to UTF-8 first, so the signature is checked against this
			// serialization rather than the bytes the document was parsed from.
			byte[] docBytes = ExtractDocumentUtils.DOM2byteArray(doc, "UTF-8"); 
			ret = signer.verifySignature(docBytes);
		} catch (SigningException signingException) {
		}
		return ret;
	}
	
	/**
	 * Verifica una firma electrónica.
	 * @param docBytes los bytes del documento firmado.
	 * @return true en firma válida
	 */
	public boolean localVerify(byte[] docBytes) {
		// Returns false on SigningException as well, so callers cannot tell a rejected signature
		// from one that could not be processed.
		boolean ret = false;
		
		try {
			XadesSigner signer = new XadesSigner();
			ret = signer.verifySignature(docBytes);
		} catch (SigningException signingException) {
		}
		return ret;
	}	
	
	/**
	 * Verificado remoto de la firma
	 * @param docBytes los bytes del documento firmado.
	 * @param buffer log del proceso de verificación
	 * @return true en firma válida
	 */
	public boolean remoteVerify(byte[] docBytes, StringBuffer buffer) {
		// Any exception is printed and yields false, and nothing is appended to buffer in that
		// case.
		boolean ret = false;
		try {
			String app="meh.igae.sge.SGIFECert";
		     
			Map<String, Object> inParams = new HashMap<String, Object>();
			// The same application name is used to invoke the service when no service properties
			// are set.
			inParams.put("dss:OptionalInputs/dss:ClaimedIdentity/dss:Name", app);  //IMPORTANTE EL NOMBRE DE LA APP

			inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:IncludeCertificateValues", Boolean.TRUE.toString());
			inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:IncludeRevocationValues", Boolean.TRUE.toString());
			inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:ReportDetailLevel", "urn:oasis:names:tc:dss:1.0:reportdetail:allDetails");
			inParams.put("dss:OptionalInputs/dss:ReturnProcessingDetails", "");

			inParams.put("dss:OptionalInputs/afxp:ReturnReadableCertificateInfo", "");
			inParams.put("dss:OptionalInputs/afxp:IgnoreGracePeriod","true");
			inParams.put("dss:OptionalInputs/afxp:AdditionalReportOption/afxp:IncludeProperties/afxp:IncludeProperty@Type","urn:afirma:dss:1.0:profile:XSS:SignatureProperty:SignatureTimeStamp");

			// WhichDocument and Document@ID carry the same value so that the signature pointer
			// refers to the single input document below.
			inParams.put("dss:SignatureObject/dss:SignaturePtr@WhichDocument", "1299585056969008");
			inParams.put("dss:InputDocuments/dss:Document@ID", "1299585056969008");  
			//Base 64 del xml firmado 
			String strContenido = new String(org.bouncycastle.util.encoders.Base64.encode(docBytes));

			// The whole signed file goes in Base64, which grows the payload by a third: 3 input
			// bytes become 4 characters.
			inParams.put("dss:InputDocuments/dss:Document/dss:Base64XML", strContenido );
		            
			String xmlInput = TransformersFacade.getInstance().generateXml(inParams, "DSSAfirmaVerify", "1_0");
			String xmlOutput = null;
			// Explicit service properties take precedence; with none set, the call is made with
			// the application name instead.
			if (serviceProperties != null) {  
				xmlOutput = Afirma5ServiceInvokerFacade.getInstance().invokeService(xmlInput, "DSSAfirmaVerify", "verify", getServiceProperties());
			} else {
				xmlOutput = Afirma5ServiceInvokerFacade.getInstance().invokeService(xmlInput, "DSSAfirmaVerify", "verify", app);
			}
			boolean debug = false;
			// The response is written to a file only when debug is set; write errors are swallowed
			// so they never change the result.
			if (debug) {
				BufferedWriter writer = null;
				try
				{
				    writer = new BufferedWriter( new FileWriter( "D:\\redmine\\afirmaout.xml"));
				    writer.write( xmlOutput);

				}
				catch ( IOException e)
				{
				}
				finally
				{
				    try
				    {
				        if ( writer != null)
				        writer.close( );
				    }
				    catch ( IOException e)
				    {
				    }
				}
			}//end if
			// The verdict comes only from ResultMajor in the response; a null response throws
			// here, before anything is logged to buffer.
			ret=UtilsVerificar.parseVerificationAfirmaReport(xmlOutput);
			buffer.append(xmlOutput).append("\n");
					
		} catch(Exception e) {
			e.printStackTrace();
		}
		return ret;
	}	

	public static void main(String[] args) {
		try {
			// The BouncyCastle provider is registered before any verification runs.
			Security.addProvider(new BouncyCastleProvider());
			
			String filen = "D:\\redmine\\pades20";
			filen = "D:\\confPYF\\aragon\\1452513639181.xml";
			filen = "D:\\bde\\bdeA.xsig";
			
			filen = "D:\\doc\\testEPES1.xml";
			filen="D:\\doc\\005752017000071768_2_17-017179_XADESASGIFEPYF.xsig";
			filen="D:\\redmine\\1731\\fichero_UTF8_3firmas_bueno.xml";
			filen = "D:\\redmine\\firmaUsuario.xml";
			filen= "D:\\doc\\29155613.xml";
			filen = "D:\\redmine\\81550e3d-0f12-49c4-aa47-f002d686d8c4.xml";
			filen = "D:/workspaces/workspaceluna/SignatureDetect/src/test/resources/xades_a.xml";
			filen = "D://doc//38057894";
			filen = "D://pro//muestra_NO_VALIDA.xsig.txt";
			// Only this last assignment is read; the earlier ones are overwritten.
			filen="D://doc//41025398";
		    File file = new File(filen);
		    
			DocumentBuilderFactory factory =
			DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(file);	
			SimpleXAdESVerificator verificator = new SimpleXAdESVerificator();
			// The same file is verified locally from its DOM and then remotely from its raw bytes.
			verificator.localVerifyDOMSignature(doc);
			
			byte[] b = Utils.getBytes(file.getPath());
			StringBuffer buffer = new StringBuffer();
			verificator.remoteVerifySignature(b);
		 
		} catch (Exception e) {
		e.printStackTrace();
		}
	}
	
	/**
	 * Tomamos el xpath de un elemento.
	 * (Para escoger la referencia que queremos de un documento TST).
	 * @param elt el elemento.
	 * @return la ruta del elemento.
	 */
	public static String getElementXpath(Element elt) {
	    String path = "";
	    try {
	        // Builds the path from the element up to the root by prefixing each step; the loop
	        // ends when the parent is the Document, whose cast to Element throws and is caught,
	        // returning the path built so far.
	        for (; elt != null; elt = (Element)elt.getParentNode()) {
	        // idx is always at least 1, so every step carries a predicate: for b, the only child
	        // of a, the result is "/a[1]/b[1]".
	        int idx = getElementIdx(elt);
	        String xname = elt.getTagName().toString();
	        if (idx >= 1) xname += "[" + idx + "]";
	        path = "/" + xname + path;
	        }
	    } catch (Exception ee) {
	        ;
	    }
	    return path;
	}
	/**
	 * Tomamos el indice del elemento. (Para las rutas de los atributos id=
	 * @param elt el elemento.
	 * @return el indice del elemento.
	 */
	public static int getElementIdx(Element elt) {
		// Counts matching element siblings before elt, starting at 1; non-element siblings such
		// as whitespace text are skipped.
		int count = 1;
		try {
			for (
					Node sib = elt.getPreviousSibling();
					sib != null;
					sib = sib.getPreviousSibling()) {
					if (sib instanceof Element && ((Element)sib).getTagName().equals(elt.getTagName()))
					count++;
					}
			} catch (Exception ee) { ; }
		return count;
	}
	
	/**
	 * Verifica una firma XAdES.	 
	 * @param doc firma XAdES.
	 * @return true en caso de firma ok
	 */
	@Override
	public boolean localVerifyDOMSignature(Document doc)
			throws VerificationException {
		// localVerify reports failures as false, so this method never throws VerificationException
		// itself.
		return localVerify(doc);
	}
	
	/**
	 * Verificado remoto de la firma
	 * @param signatureBytes los bytes del documento firmado.
	 * @param buffer log del proceso de verificación
	 * @return true en firma válida
	 */
	@Override
	public boolean remoteVerifySignature(byte[] signatureBytes,
			StringBuffer buffer) {
		boolean ret = false;
		ret = remoteVerify(signatureBytes, buffer);
		return ret;
	}
	/**
	 * Lee el contenido a verificar 
	 * @param is el flujo de entrada.
	 * @return el contenido entre marcas de inicio y fin, o cadena vacía si no hay contenido.
	 */
	
	public static String getString( InputStream is )
    {
		StringBuffer buffer = new StringBuffer();
		buffer.append("***** INICIO CONTENIDO  REFERENCIA ************");
		buffer.append("\n");
	    try
        {
			// The "\\A" delimiter makes next() return the whole stream as one token; an empty
			// stream throws NoSuchElementException and yields "", with no markers.
			Scanner s = new Scanner(is).useDelimiter("\\A");
			buffer.append(s.next());

        } 
        catch (NoSuchElementException e)
        {
            return "";
        } 
        buffer.append("\n");
        buffer.append("***** FINAL CONTENIDO  REFERENCIA ************");
        return buffer.toString();
    }
			
	@Override
	public SignatureValidationResult remoteVerifySignature(byte[] signatureBytes) {
		// Stays null if any exception occurs before getResult, so callers must check for null.
		SignatureValidationResult ret = null;
		try {
			String app="meh.igae.sge.SGIFECert";
		     
			Map<String, Object> inParams = new HashMap<String, Object>();
			inParams.put("dss:OptionalInputs/dss:ClaimedIdentity/dss:Name", app);  //IMPORTANTE EL NOMBRE DE LA APP

			inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:IncludeCertificateValues", Boolean.TRUE.toString());
			inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:IncludeRevocationValues", Boolean.TRUE.toString());
			inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:ReportDetailLevel", "urn:oasis:names:tc:dss:1.0:reportdetail:allDetails");
			inParams.put("dss:OptionalInputs/dss:ReturnProcessingDetails", "");

			inParams.put("dss:OptionalInputs/afxp:ReturnReadableCertificateInfo", "");
			inParams.put("dss:OptionalInputs/afxp:IgnoreGracePeriod","true");
			inParams.put("dss:OptionalInputs/afxp:AdditionalReportOption/afxp:IncludeProperties/afxp:IncludeProperty@Type","urn:afirma:dss:1.0:profile:XSS:SignatureProperty:SignatureTimeStamp");

			inParams.put("dss:SignatureObject/dss:SignaturePtr@WhichDocument", "1299585056969008");
			inParams.put("dss:InputDocuments/dss:Document@ID", "1299585056969008");  

			//Base 64 del xml firmado 
			String strContenido = new String(org.bouncycastle.util.encoders.Base64.encode(signatureBytes));

			inParams.put("dss:InputDocuments/dss:Document/dss:Base64XML", strContenido );
		            
			String xmlInput= AfirmaRequestGenerator.genDSSVerifyRequest(signatureBytes, null,true);
			String xmlOutput = null;
			if (serviceProperties != null) {  
				xmlOutput = Afirma5ServiceInvokerFacade.getInstance().invokeService(xmlInput, "DSSAfirmaVerify", "verify", getServiceProperties());
			} else {
				xmlOutput = Afirma5ServiceInvokerFacade.getInstance().invokeService(xmlInput, "DSSAfirmaVerify", "verify", app);
			}
			
			// With debug set, every response is printed and written to a file; write failures are
			// swallowed.
			boolean debug = true;
			if (debug) {
				System.out.println("R E S U L T A D O");
				System.out.println(xmlOutput);
	
				BufferedWriter writer = null;
				try
				{
				    writer = new BufferedWriter( new FileWriter( "D:\\redmine\\afirmaout.xml"));
				    writer.write( xmlOutput);
	
				}
				catch ( IOException e)
				{
				}
				finally
				{
				    try
				    {
				        if ( writer != null)
				        writer.close( );
				    }
				    catch ( IOException e)
				    {
				    }
				}
			}
			// The response is re-encoded as UTF-8, matching the UTF-8 decoding getResult uses for
			// the logs.
			ret=UtilsVerificar.getResult(xmlOutput.getBytes("UTF-8"));
		} catch(Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * @return the serviceProperties
	 */
	public Properties getServiceProperties() {
		return serviceProperties;
	}

	/**
	 * @param serviceProperties the serviceProperties to set
	 */
	public void setServiceProperties(Properties serviceProperties) {
		// Setting null makes later remote calls fall back to the application name.
		this.serviceProperties = serviceProperties;
	}
}
