/*
 * Asks the DSSAfirmaVerify service to upgrade an XML signature to a requested form and packs the
 * answer into an UpgradeResultBean. The DOM is serialized to UTF-8, Base64-encoded and placed with
 * the target form in a path-keyed parameter map. TransformersFacade turns that map into request
 * XML and later parses the response back into a map, and Afirma5ServiceInvokerFacade sends the
 * request. The response keys are then walked to set the outcome, upgraded signature, message,
 * signature type and AdES form. Callers either pass doc and grado directly or store them first
 * with update and then call upgrade().
 */
package ip3.sgife.eni.simpleImpl.upgrade;

import es.gob.afirma.afirma5ServiceInvoker.Afirma5ServiceInvokerFacade;
import es.gob.afirma.transformers.TransformersFacade;

import ip3.sgife.eni.core.upgrade.AbstractXAdESUpgrader;
import ip3.sgife.eni.core.upgrade.UpgradeResultBean;
import ip3.sgife.utils.ExtractDocumentUtils;
import ip3.sgife.utils.Utils;

import java.io.File;
import java.security.Security;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;
import org.w3c.dom.Document;

public class SimpleXAdESUpgrader implements AbstractXAdESUpgrader{
	
	/**
	 * Document and form kept by update for the no-argument upgrade(); both stay null until update
	 * is called, and upgrade() passes them on as they are.
	 */
	Document doc = null;
	String grado = null;
	
	/**
	 * When null, upgrade invokes the service with only the application id; once set, these
	 * properties are given to the invoker instead.
	 */
	private Properties serviceProperties = null; 
	
	@Override
	public UpgradeResultBean upgrade (Document doc, String grado) {
		UpgradeResultBean ret = new UpgradeResultBean();
		try {
			String app = "your-afirma-app-id";
        	 
			 Map<String, Object> inParams = new HashMap<String, Object>();
			 inParams.put("dss:OptionalInputs/dss:ClaimedIdentity/dss:Name", app);
		        inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:IncludeCertificateValues", Boolean.TRUE.toString());
		        inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:IncludeRevocationValues", Boolean.TRUE.toString());
		        inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:ReportDetailLevel", "urn:oasis:names:tc:dss:1.0:reportdetail:allDetails");
		        inParams.put("dss:OptionalInputs/dss:ReturnProcessingDetails", "");
		        inParams.put("dss:OptionalInputs/afxp:ReturnReadableCertificateInfo", "");
			        
			 inParams.put("dss:OptionalInputs/afxp:AdditionalReportOption/afxp:IncludeProperties/afxp:IncludeProperty@Type", "urn:afirma:dss:1.0:profile:XSS:SignatureProperty:SignatureTimeStamp");
			  // grado is the form the service must return, for example
			  // urn:oasis:names:tc:dss:1.0:profiles:AdES:forms:ES-A as main uses.
			  inParams.put("dss:OptionalInputs/dss:ReturnUpdatedSignature@Type", grado);         
			  inParams.put("dss:OptionalInputs/afxp:IgnoreGracePeriod", "true");
			  // SignaturePtr WhichDocument must equal the input Document ID so that the service
			  // looks for the signature inside the XML sent below.
			  inParams.put("dss:SignatureObject/dss:SignaturePtr@WhichDocument", "1299585056969008");
			  inParams.put("dss:InputDocuments/dss:Document@ID", "1299585056969008");
			  
			  
			  
			  // The whole DOM goes as the input document; the encoding name fixes the bytes that
			  // are Base64-encoded.
			  String  strContenido = new String (Base64.encode(ExtractDocumentUtils.DOM2byteArray(doc, "UTF-8")));
			  inParams.put("dss:InputDocuments/dss:Document/dss:Base64XML", strContenido);

			  // Generate XML        
			  String xmlInput = TransformersFacade.getInstance().generateXml(inParams, "DSSAfirmaVerify", "1_0");

			  String xmlOutput = null;
				 
			  if ( serviceProperties == null )
				  xmlOutput = Afirma5ServiceInvokerFacade.getInstance().invokeService(xmlInput, "DSSAfirmaVerify", "verify", app);
			  else 
				  xmlOutput = Afirma5ServiceInvokerFacade.getInstance().invokeService(xmlInput, "DSSAfirmaVerify", "verify", this.getServiceProperties());
				
				      
			  Map<String, Object> propertiesResult = TransformersFacade.getInstance().parseResponse(xmlOutput, "DSSAfirmaVerify", "1_0");
			  String key = null;
			  Set<String> keys = propertiesResult.keySet();
			  Iterator<String> iter = keys.iterator();
			  boolean isWarning = false;
			  // isWarning is set inside this same loop, so the [Warning] prefix on the message is
			  // added only when the ResultMajor key comes before the ResultMessage key in the
			  // map's iteration order.
			  while(iter.hasNext()){
				  key = iter.next();
				  
				  if(key.equalsIgnoreCase(SimpleVerifierConstants.KEY_RESULT)) {
					  String str = (String)propertiesResult.get(key);
					  // A ResultMajor other than Success or Warning, InvalidSignature included,
					  // leaves resultado false; a null value throws here and is handled by the
					  // catch block.
					  if(str.equalsIgnoreCase(SimpleVerifierConstants.SUCCESS))
						  ret.setResultado(true);
					  else if(str.equalsIgnoreCase(SimpleVerifierConstants.ERROR))
						  ret.setResultado(false);
					  else if(str.equalsIgnoreCase(SimpleVerifierConstants.WARNING)) {
						  ret.setResultado(true);
						  isWarning = true;
					  }
					  else {
						  ret.setResultado(false);
					  }
				  }
				  else if (key.equalsIgnoreCase(SimpleVerifierConstants.KEY_RESULT_DATA_64XML)) {
					  ret.setDatos((String)propertiesResult.get(key));
				  } else if (key.equalsIgnoreCase(SimpleVerifierConstants.RESULT_MESSAGE)) {
					  ret.setMessage((String)propertiesResult.get(key));
					  if (isWarning) {
						  ret.setMessage("[Warning] " + ret.getMessage());
					  }
				  } else if (key.equalsIgnoreCase(SimpleVerifierConstants.SIGNATURE_TYPE)) {
					  ret.setFormato_firma((String)propertiesResult.get(key));
				  } else if (key.equalsIgnoreCase(SimpleVerifierConstants.SIGNATURE_FORM)) {
					  ret.setPerfil_AdES((String)propertiesResult.get(key));
				  } else if ( key.equalsIgnoreCase("dss:OptionalOutputs/dss:UpdatedSignature/dss:SignatureObject/ds:Signature")){
					  // The inline signature is encoded as UTF-8 and then Base64-encoded,
					  // so datos is Base64 whichever output key filled it. If both keys are
					  // present, the one visited last wins.
					  byte bFirma[] = ((String)propertiesResult.get(key)).getBytes("UTF-8");
					  ret.setDatos(new String(org.apache.axis.encoding.Base64.encode(bFirma)));
				  }
			  }

			  
			  // Without an upgraded signature the call counts as failed even after Success; a null
			  // message shows up as the text null after the prefix.
			  if(ret.getDatos()==null) {
				  ret.setResultado(false);
				  ret.setMessage("Problemas en la ampliacion: "+ret.getMessage());
			  }
			  // A Warning stays successful only when the message starts with the prefixed
			  // signers/counter-signers text; any other warning, or one whose prefix was not
			  // added, sets resultado to false, while a null message skips this check.
			  if (isWarning && ret.getMessage()!=null && !ret.getMessage().startsWith("[Warning] Los firmantes/contra-firmantes:")) {
				  ret.setResultado(false);
			  }
		} catch(Exception e) {
			e.printStackTrace();
			ret.setResultado(false);
			ret.setMessage("Problemas en la ampliacion, el servicio no ha funcionado: "+e.getMessage());
		}
		
		return ret;
	}
	
	@Override
	public UpgradeResultBean upgrade() {
		// Uses the document and form stored by update, so update must be called first.
		return upgrade(doc, grado);
	}
	
	@Override
	public void update(Document doc, String grado){
		this.doc = doc;
		this.grado = grado;
	}

	public Properties getServiceProperties() {
		return serviceProperties;
	}

	public void setServiceProperties(Properties serviceProperties) {
		this.serviceProperties = serviceProperties;
	}
	
	public static void main(String[] args) {
		try {
			// Registers Bouncy Castle as a JCE provider, then parses the file namespace-aware and
			// requests an ES-A upgrade.
			Security.addProvider(new BouncyCastleProvider());
			
			File file = new File("D:\\doc\\no_se_amplia");
			 DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			 factory.setNamespaceAware(true);
			    DocumentBuilder builder; 
				builder = factory.newDocumentBuilder();
				Document doc = builder.parse(file);
				
		
				
			SimpleXAdESUpgrader upgrade = new SimpleXAdESUpgrader();
			byte b[] = Utils.getBytes(file.getPath());
			
			
			StringBuffer sB=new StringBuffer();
			upgrade.upgrade(doc, "urn:oasis:names:tc:dss:1.0:profiles:AdES:forms:ES-A");

			

			
			} catch (Exception e) {
					e.printStackTrace();
			}

	}
}
