/*
 * Asks the @firma DSSAfirmaVerify verify operation to upgrade a Base64 PAdES signature to the
 * grade the caller requests, and copies the parsed reply into an UpgradeResultBean. Unlike the
 * CAdES upgrader, it builds the request from a map of path/value pairs through TransformersFacade.
 * The target grade, input data and optional service properties flow from the caller through the
 * request, the service call and the response parsing. As with the CAdES upgrader, update()
 * followed by upgrade() is an alternative to the two-argument call, and exceptions are printed
 * rather than rethrown. A main method runs one upgrade on a local PDF.
 */
package ip3.sgife.eni.simpleImpl.upgrade;

import es.gob.afirma.afirma5ServiceInvoker.Afirma5ServiceInvokerFacade;
import es.gob.afirma.transformers.TransformersFacade;

import ip3.sgife.eni.core.upgrade.AbstractPAdESUpgrader;
import ip3.sgife.eni.core.upgrade.UpgradeResultBean;
import ip3.sgife.utils.Utils;

import java.io.File;
import java.security.Security;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.axis.encoding.Base64;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class SimplePAdESUpgrader implements AbstractPAdESUpgrader {

	String b64Data = null;
	String grado = null;
	/**
	 * When non-null, used to configure the service call instead of the application id.
	 */
	private Properties serviceProperties = null;
	public SimplePAdESUpgrader() {
				
	}
	


    /**
     * The request asks for a verification report with certificate and revocation values at full
     * detail, signature timestamp properties, and an updated signature of type grado. The reply's
     * ResultMajor must equal the Success URN for resultado to be true.
     */
    public UpgradeResultBean upgrade(String b64Data, String grado) {
    	
    	UpgradeResultBean ret = new UpgradeResultBean();
    	
    	try {
    		
    		String app = "APP_ID_PLACEHOLDER";
    		Map<String, Object> inParams = new HashMap<String, Object>();
    		inParams.put("dss:OptionalInputs/dss:ClaimedIdentity/dss:Name", app);
    		inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:IncludeCertificateValues", Boolean.TRUE.toString());
    		inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:IncludeRevocationValues", Boolean.TRUE.toString());
    		inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:ReportDetailLevel" , "urn:oasis:names:tc:dss:1.0:reportdetail:allDetails");
    		inParams.put("dss:OptionalInputs/dss:ReturnProcessingDetails", "");
    		inParams.put("dss:OptionalInputs/afxp:ReturnReadableCertificateInfo", "");
    		inParams.put("dss:OptionalInputs/afxp:AdditionalReportOption/afxp:IncludeProperties/afxp:IncludeProperty@Type", "urn:afirma:dss:1.0:profile:XSS:SignatureProperty:SignatureTimeStamp");
    		// Here the grade argument itself is the requested form, unlike the CAdES request,
    		// which is built elsewhere.
    		inParams.put("dss:OptionalInputs/dss:ReturnUpdatedSignature@Type", grado);
    		
    		// The signature pointer's WhichDocument must match the input document's ID, so the
    		// service knows the signature to upgrade is inside that document.
    		inParams.put("dss:SignatureObject/dss:SignaturePtr@WhichDocument", "1299585056969008");
    		inParams.put("dss:InputDocuments/dss:Document@ID", "1299585056969008");
    		String strContenido = b64Data;

    		inParams.put("dss:InputDocuments/dss:Document/dss:Base64Data", b64Data);
    		
    		// Request and reply both use service DSSAfirmaVerify at version "1_0", so the
    		// generated XML and the parsed keys match the same schema.
    		String xmlInput = TransformersFacade.getInstance().generateXml(inParams, "DSSAfirmaVerify", "1_0");
    		String xmlOutput = null;
    		if( serviceProperties != null){
    			xmlOutput = Afirma5ServiceInvokerFacade.getInstance().invokeService(xmlInput, "DSSAfirmaVerify", "verify", getServiceProperties());
    		}else{
    			xmlOutput = Afirma5ServiceInvokerFacade.getInstance().invokeService(xmlInput, "DSSAfirmaVerify", "verify", app);
    		}
    		
    		
    		Map<String, Object> propertiesResult = TransformersFacade.getInstance().parseResponse(xmlOutput, "DSSAfirmaVerify", "1_0");
    		
    		Set<String> keys = propertiesResult.keySet();
    		Iterator<String> iter = keys.iterator();
    		String key = null;
    		while( iter.hasNext()){
    			key = iter.next();
    			// Keys are matched case-insensitively, and each one fills a different field, so
    			// iteration order does not matter.
    			if (key.equalsIgnoreCase("dss:Result/dss:ResultMajor")){
    				String str = ( String ) propertiesResult.get( key );
    				// A null ResultMajor value throws here, and the catch below returns the bean
    				// with no result set.
    				if( str.equalsIgnoreCase( "urn:oasis:names:tc:dss:1.0:resultmajor:Success" ) ) 
    					{ ret.setResultado( true );
    					} 
    				else if( str.equalsIgnoreCase( "urn:afirma:dss:1.0:profile:XSS:resultmajor:InvalidSignature" ) )
    					{ ret.setResultado( false );
    					}
    				else 
    					{ ret.setResultado( false );
    					}
    				
    			}else if (key.equalsIgnoreCase("dss:OptionalOutputs/dss:UpdatedSignature/dss:SignatureObject/dss:Base64Signature"))
    				{
    					// The upgraded PDF signature comes back in Base64.
    					ret.setDatos((String)propertiesResult.get(key)); 
    				}
    			else if (key.equalsIgnoreCase("dss:Result/dss:ResultMessage")) 
    				{
    						ret.setMessage((String)propertiesResult.get(key));   
    				}
    			else if (key.equalsIgnoreCase("dss:OptionalOutputs/dss:SignatureType")) 
    				{
    						ret.setFormato_firma((String)propertiesResult.get(key));   
    				}
    			else if (key.equalsIgnoreCase("dss:OptionalOutputs/ades:SignatureForm")) 
    				{
    						ret.setPerfil_AdES((String)propertiesResult.get(key));   
    				}	
    		}
    		
    	} catch (Exception e) {
    		// Failures are swallowed, so callers must check isResultado().
    		e.printStackTrace();
    	}

    	return ret;
    }

        
    public UpgradeResultBean  upgrade() {
    	// Passes nulls if update() was never called.
    	return upgrade(this.b64Data, this.grado);
    }
    
    public void update(String b64Data, String grado) {
    	this.b64Data = b64Data;
    	this.grado = grado;
    }


	public Properties getServiceProperties() {
		return serviceProperties;
	}


	public void setServiceProperties(Properties serviceProperties) {
		this.serviceProperties = serviceProperties;
	}
    
	/**
	 * Manual run: reads a PDF, Base64-encodes it with Axis, requests the PAdES LTV form and prints
	 * the result, message and data. No service properties are set, so the call uses the
	 * application id.
	 */
	public static void main(String args[]){
		try {
			// Registers BouncyCastle as a JCA provider before any service call in this process.
			Security.addProvider(new BouncyCastleProvider());

			final File f = new File("D:/workspaces/workspaceluna/WLS_Test/src/test/resources/in/PADES_INCORRECTO.pdf");
			System.out.println("Verificando fichero: " + f.getAbsolutePath());

			SimplePAdESUpgrader upgrade = new SimplePAdESUpgrader();
			byte[] b = Utils.getBytes(f.getPath());
			
			// The LTV form URN sent here becomes the ReturnUpdatedSignature type in the request.
			UpgradeResultBean result = upgrade.upgrade(new String(Base64.encode(b)), "urn:afirma:dss:1.0:profile:XSS:PAdES:1.1.2:forms:LTV");
			
			System.out.println(new String("---" + result.isResultado()));
			System.out.println(new String("---" + result.getMessage()));
			System.out.println(new String("---" + result.getDatos()));
			
	 		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
    
}
