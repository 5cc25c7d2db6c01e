/*
 * Sends a Base64 signature to the @firma DSSAfirmaVerify service's verify operation, asking for an
 * upgraded signature, and copies the parsed response into an UpgradeResultBean. It can be called
 * in one step with data and grade, or by calling update() and then the no-argument upgrade(). When
 * service properties are set they configure the call; otherwise the application id string is
 * passed instead. Any exception is printed and swallowed, and the bean is returned holding only
 * the fields set before the failure.
 */
package ip3.sgife.eni.simpleImpl.upgrade;

import es.gob.afirma.afirma5ServiceInvoker.Afirma5ServiceInvokerFacade;
import es.gob.afirma.transformers.TransformersFacade;

import ip3.sgife.eni.core.upgrade.AbstractCAdESUpgrader;
import ip3.sgife.eni.core.upgrade.UpgradeResultBean;
import ip3.sgife.eni.simpleImpl.veri.AfirmaRequestGenerator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class SimpleCAdESUpgrader implements AbstractCAdESUpgrader {

	/**
	 * Input kept by update() for the no-argument upgrade(); both stay null until update() is
	 * called.
	 */
	String b64Data = null;
	String grado = null;
	/**
	 * When non-null, this is handed to the service invoker in place of the application id.
	 */
	private Properties serviceProperties = null;
	public SimpleCAdESUpgrader() {
	}
	


    /**
     * Builds the request with AfirmaRequestGenerator from the data and grade, passing null and
     * false for its other two arguments. It then invokes the service, parses the reply and walks
     * the resulting flat map. resultado is set to true only when ResultMajor equals the Success
     * URN. If the reply has no ResultMajor key, resultado keeps whatever the bean starts with.
     */
    public UpgradeResultBean upgrade(String b64Data, String grado) {
    	
    	UpgradeResultBean ret = new UpgradeResultBean();
    	
    	try {
    		long time = System.currentTimeMillis();
    		
    		String app = "APP_ID_PLACEHOLDER";
    		Map<String, Object> inParams = new HashMap<String, Object>();
    		inParams.put("dss:OptionalInputs/dss:ClaimedIdentity/dss:Name", app);
    		inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:IncludeCertificateValues", Boolean.TRUE.toString());
    		inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:IncludeRevocationValues", Boolean.TRUE.toString());
    		inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:ReportDetailLevel" , "urn:oasis:names:tc:dss:1.0:reportdetail:allDetails");
    		inParams.put("dss:OptionalInputs/dss:ReturnProcessingDetails", "");
    		inParams.put("dss:OptionalInputs/afxp:ReturnReadableCertificateInfo", "");
    		inParams.put("dss:OptionalInputs/afxp:AdditionalReportOption/afxp:IncludeProperties/afxp:IncludeProperty@Type", "urn:afirma:dss:1.0:profile:XSS:SignatureProperty:SignatureTimeStamp");
    		inParams.put("dss:OptionalInputs/dss:ReturnUpdatedSignature@Type", "urn:oasis:names:tc:dss:1.0:profiles:AdES:forms:ES-A");
    		
    		inParams.put("dss:SignatureObject/dss:SignaturePtr@WhichDocument", "1299585056969008");
    		inParams.put("dss:InputDocuments/dss:Document@ID", "1299585056969008");
    		String strContenido = b64Data;

    		inParams.put("dss:InputDocuments/dss:Document/dss:Base64Data", b64Data);
    		

    		String xmlInput = AfirmaRequestGenerator.genDSSUpgradeRequest(b64Data, null, grado, false);
    		
    		String xmlOutput = null;
    		// Picks the invoker overload: configured properties when present, otherwise the bare
    		// application id.
    		if( serviceProperties != null){
    			xmlOutput = Afirma5ServiceInvokerFacade.getInstance().invokeService(xmlInput, "DSSAfirmaVerify", "verify", getServiceProperties());
    		}else{
    			xmlOutput = Afirma5ServiceInvokerFacade.getInstance().invokeService(xmlInput, "DSSAfirmaVerify", "verify", app);
    		}
    		time = System.currentTimeMillis() - time;
    		
    		// The reply is flattened into a map keyed by slash-separated element paths, with "1_0"
    		// as the response version.
    		Map<String, Object> propertiesResult = TransformersFacade.getInstance().parseResponse(xmlOutput, "DSSAfirmaVerify", "1_0");
    		
    		Set<String> keys = propertiesResult.keySet();
    		Iterator<String> iter = keys.iterator();
    		String key = null;
    		// Keys are compared case-insensitively, and each one fills a different bean field, so
    		// the order in which the map is iterated does not change the outcome.
    		while( iter.hasNext()){
    			key = iter.next();
    			if (key.equalsIgnoreCase("dss:Result/dss:ResultMajor")){
    				String str = ( String ) propertiesResult.get( key );
    				// If ResultMajor maps to null, this comparison throws, and the outer catch
    				// returns the bean with no result set.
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
    					// The upgraded signature comes back as Base64; callers write it back into
    					// their document.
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
    		// Failures are not rethrown, so a caller must look at isResultado() to find out
    		// whether the upgrade worked.
    		e.printStackTrace();
    	}

    	return ret;
    }

        
    public UpgradeResultBean  upgrade() {
    	// If update() was never called, both arguments are null.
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
    
    
}
