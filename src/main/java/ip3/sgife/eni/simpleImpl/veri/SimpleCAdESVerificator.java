/*
 * Verifies CAdES (CMS) signatures in two ways. Locally, CadesSigner answers true or false and any
 * failure is wrapped in a VerificationException. Remotely, a DSS verify request built by
 * AfirmaRequestGenerator goes to the @firma DSSAfirmaVerify service, and UtilsVerificar turns the
 * XML reply into a SignatureValidationResult. Both result-returning remote methods first run the
 * local check on a fresh instance and only print its outcome. The one shared state is
 * serviceProperties: if it was set beforehand through setServiceProperties, the remote calls pass
 * it to the service facade, otherwise they pass only the application id. The StringBuffer
 * overloads call the result-returning remote methods and reduce the result to a boolean.
 */
package ip3.sgife.eni.simpleImpl.veri;

import es.gob.afirma.afirma5ServiceInvoker.Afirma5ServiceInvokerFacade;
import es.gob.afirma.signature.cades.CadesSigner;

import ip3.sgife.eni.core.veri.AbstractCAdESVerificator;
import ip3.sgife.eni.core.veri.SignatureValidationResult;
import ip3.sgife.eni.core.veri.VerificationException;
import ip3.sgife.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.bouncycastle.cms.CMSProcessable;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.util.encoders.Base64;

public class SimpleCAdESVerificator implements AbstractCAdESVerificator {

    byte[] data = null;

    /**
     * Root logger, read only by main to print the configured appenders.
     */
    private static Logger LOGGER = Logger.getRootLogger(); 
    
    /**
     * Null until setServiceProperties is called, and its presence decides which invokeService
     * overload the remote methods use.
     */
    private Properties serviceProperties=null;
    
    /**
     * Passes the signature first and the data second to CadesSigner.verifySignature. Any
     * exception, checked or not, becomes a VerificationException that carries only the original
     * message, so the cause and its stack trace do not reach the caller.
     */
    @Override
    public boolean localVerifyDetachedSignature(byte[] datos, byte[] firma) throws VerificationException {
        boolean ret = false;
        
        CadesSigner cadesSigner = new CadesSigner();  
        try{
            ret = cadesSigner.verifySignature(firma,datos);         
        }
        catch (Exception ex) {
         VerificationException ve = new VerificationException(ex.getMessage());
          
         throw ve;
        }
        return ret;
    }

    /**
     * An attached signature carries its own content, so the same array is given to CadesSigner as
     * both signature and data. Failures are rethrown as VerificationException with the localized
     * message.
     */
    @Override
    public boolean localVerifyAttachedSignature(byte[] datosYfirma)throws VerificationException {
     
        boolean ret = false;
         
        CadesSigner cadesSigner = new CadesSigner(); 
        try{
            ret = cadesSigner.verifySignature(datosYfirma,datosYfirma);           
        }
        catch (Exception ex) {
         VerificationException ve = new VerificationException(ex.getLocalizedMessage());
         throw ve;
        }
        return ret;
        
    }
   /**
    * Manual run that lists the root logger's appenders, reads a signature file and extracts its
    * content. It then configures the service through properties and runs the local check and then
    * the remote attached check.
    */
   public static void main(String[] args){
    try{       
     System.out.println("Logger");

     System.out.println("Apenders");
     Enumeration enum1 = LOGGER.getAllAppenders();
     while (enum1.hasMoreElements()){
        Object object = enum1.nextElement();
        System.out.println(object.toString());
     }
    System.out.println("appenders end");
    
    SimpleCAdESVerificator verificator = 
         new SimpleCAdESVerificator(); 

     
     byte[] data = Utils.getBytes("C:/basura/aveceltibera.csig");
   
     verificator.extractData(data) ;
         
    String app = "<app-id>";
            
    // Keys other than applicationName and the security.usertoken ones carry the application id as
    // a prefix, e.g. <app-id>.callTimeout set to 20000.
    Properties config = new Properties();
            config.setProperty(app + ".securityMode", "false");
            config.setProperty("applicationName", app);
            config.setProperty("security.usertoken.user", "<usertoken-user>");
            config.setProperty("security.usertoken.password", "<password>");
            config.setProperty("security.usertoken.passwordType", "clear");
            
            // The authorization settings name a PKCS12 keystore file and its passwords, and
            // authorizationMethod itself is set to BinarySecurityToken further down.
            config.setProperty(app + "." + "authorizationMethod" + "." + "userKeystore", "certificadoSello.pfx");
            config.setProperty(app + "." + "authorizationMethod" + "." + "userKeystorePassword", "<password>");
            config.setProperty(app + "." + "authorizationMethod" + "." + "password", "<password>");
            config.setProperty(app + "." + "authorizationMethod" + "." + "userKeystoreType", "PKCS12");
            config.setProperty(app + "." + "authorizationMethod" + "." + "user", "<usertoken-user>");
            config.setProperty(app + "." + "endPoint", "des-afirma.redsara.es");
            config.setProperty(app + "." + "servicePath", "allaria/services");
            config.setProperty(app + "." + "authorizationMethod","BinarySecurityToken");
            
            config.setProperty(app + "." + "callTimeout", "20000");
            config.setProperty(app + "." + "appId", "<app-id>");
     
     
    // Setting the properties here makes the remote call below use the Properties overload of
    // invokeService instead of the bare application id.
    verificator.setServiceProperties(config);
          
   
    if (verificator.localVerifyAttachedSignature(data))
        System.out.println("VALIDATION OK");
    else
        System.out.println("KO  KO  KO");
     
    verificator.remoteVerifyAttachedSignature(data);
     
  
    }
   catch(Exception e){
      e.printStackTrace();
   }
   
   
   }
    @Override
    public void update(byte[] datos, byte[] firma, StringBuffer buffer) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void update(byte[] datosYfirma, StringBuffer buffer) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void remoteVerify() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Parses the bytes as CMS SignedData, prints the content-type OID and copies out the
     * encapsulated content exactly as it was signed. It expects a signature that embeds its
     * content, and parse errors from Bouncy Castle propagate to the caller.
     */
    @Override
    public byte[] extractData(byte[] cmsData) throws Exception {

        byte[] ret=null;
        CMSSignedData cmssd = new CMSSignedData(cmsData);
        String idCt = cmssd.getSignedContentTypeOID();
        System.out.println("OID content " + idCt);
        CMSProcessable cmsp = cmssd.getSignedContent();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        cmsp.write(baos);
        ret = baos.toByteArray();
        return ret;
    }

  
   
    /**
     * Returns null whenever any step fails, including the local check, because every exception is
     * printed and swallowed. The StringBuffer overload maps that null to false.
     */
    @Override 
    public SignatureValidationResult remoteVerifyDetachedSignature(byte[] datos, byte[] firma ) {
        

        SignatureValidationResult ret = null;
      byte[] resultado = null;
        try {
            //reenviarlo a @firma
            //definir valores para el envio
            SimpleCAdESVerificator verificator =new SimpleCAdESVerificator();                 
            boolean b = verificator.localVerifyDetachedSignature(datos,firma);
          
            if(b) {
                System.out.println("Firma OK");
            } else {
                System.out.println("Error en la firma");
            }
            String app="<app-id>";
            
            //dummy
            Map<String, Object> inParams = new HashMap<>();
            inParams.put("dss:OptionalInputs/dss:ClaimedIdentity/dss:Name", app);            
            inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:IncludeCertificateValues", Boolean.TRUE.toString());
            inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:IncludeRevocationValues", Boolean.TRUE.toString());
            inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:ReportDetailLevel", "urn:oasis:names:tc:dss:1.0:reportdetail:allDetails");
            inParams.put("dss:OptionalInputs/dss:ReturnProcessingDetails", "");

            inParams.put("dss:OptionalInputs/afxp:ReturnReadableCertificateInfo","");
            inParams.put("dss:OptionalInputs/afxp:AdditionalReportOption/afxp:IncludeProperties/afxp:IncludeProperty@Type", "urn:afirma:dss:1.0:profile:XSS:SignatureProperty:SignatureTimeStamp");
            inParams.put("dss:SignatureObject/dss:SignaturePtr@WhichDocument", "1299585056969008");
            inParams.put("dss:InputDocuments/dss:Document@ID", "1299585056969008");
            
            String strContenido = new String(Base64.encode(datos));
            String strFirma = new String(Base64.encode(firma));
         
            inParams.put("dss:InputDocuments/dss:Document/dss:Base64Data",strContenido);
            inParams.put("dss:SignatureObject/dss:Base64Signature",strFirma);
     
            // Builds the DSS verify request from the signature, given first, and the detached
            // data, given second. This XML string is what is sent to the service.
            String xmlInput = AfirmaRequestGenerator.genDSSVerifyRequest(firma, datos, false);
        
             
            String xmlOutput = null;
            // The overload depends on whether properties were set: with them the facade gets the
            // full configuration, and without them it gets only the application id string.
            if (serviceProperties!=null){
                    xmlOutput = Afirma5ServiceInvokerFacade.getInstance().invokeService(xmlInput, "DSSAfirmaVerify", "verify", getServiceProperties());
            }else 
            {
                    xmlOutput = Afirma5ServiceInvokerFacade.getInstance().invokeService(xmlInput, "DSSAfirmaVerify", "verify", app);
            }

            // The XML reply is encoded as UTF-8 before parsing, whatever the platform default
            // charset is.
            resultado = xmlOutput.getBytes("UTF-8");
            ret = UtilsVerificar.getResult(resultado);
          
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

  
    /**
     * Follows the detached variant with a single array: the local check, a request built with null
     * as the data argument, the invocation chosen by serviceProperties and the UTF-8 parse. Any
     * failure yields null.
     */
    @Override
    public SignatureValidationResult remoteVerifyAttachedSignature(byte[] datosYfirma) {

        SignatureValidationResult resultado = null;
   
        try {
 
            SimpleCAdESVerificator verificator =new SimpleCAdESVerificator();                 
            boolean b = verificator.localVerifyAttachedSignature(datosYfirma);
          
            if(b) {
                System.out.println("Firma OK");
            } else {
                System.out.println("Error en la firma");
            }
            String app="<app-id>";
            
            //dummy
            Map<String, Object> inParams = new HashMap<>();
            inParams.put("dss:OptionalInputs/dss:ClaimedIdentity/dss:Name", app);            
            inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:IncludeCertificateValues", Boolean.TRUE.toString());
            inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:IncludeRevocationValues", Boolean.TRUE.toString());
            inParams.put("dss:OptionalInputs/vr:ReturnVerificationReport/vr:ReportOptions/vr:ReportDetailLevel", "urn:oasis:names:tc:dss:1.0:reportdetail:allDetails");
            inParams.put("dss:OptionalInputs/dss:ReturnProcessingDetails", "");

            inParams.put("dss:OptionalInputs/afxp:ReturnReadableCertificateInfo","");
            inParams.put("dss:OptionalInputs/afxp:AdditionalReportOption/afxp:IncludeProperties/afxp:IncludeProperty@Type", "urn:afirma:dss:1.0:profile:XSS:SignatureProperty:SignatureTimeStamp");
            inParams.put("dss:SignatureObject/dss:SignaturePtr@WhichDocument", "1299585056969008");
            inParams.put("dss:InputDocuments/dss:Document@ID", "1299585056969008");
            
            String strContenido = new String(Base64.encode(datosYfirma));           
            inParams.put("dss:SignatureObject/dss:Base64Signature",strContenido);
        
            // Passes null as the data argument because the content travels inside the signature
            // itself.
            String xmlInput = AfirmaRequestGenerator.genDSSVerifyRequest(datosYfirma, null, false);
           
            
            String xmlOutput = null;
            if (serviceProperties!=null){
                    xmlOutput = Afirma5ServiceInvokerFacade.getInstance().invokeService(xmlInput, "DSSAfirmaVerify", "verify", getServiceProperties());
            }else 
            {
                    xmlOutput = Afirma5ServiceInvokerFacade.getInstance().invokeService(xmlInput, "DSSAfirmaVerify", "verify", app);
            }
            
              resultado = UtilsVerificar.getResult(xmlOutput.getBytes("UTF-8"));
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultado;
    }

    /**
     * Delegates to the result-returning overload. A null result gives false and leaves buffer
     * untouched; otherwise the result's logs are appended before its validity flag is returned.
     */
    @Override
    public boolean remoteVerifyDetachedSignature(byte[] datos, byte[] firma, StringBuffer buffer) {
        
        SignatureValidationResult sigValRes  = remoteVerifyDetachedSignature(datos, firma);
        if (sigValRes == null) {
            return false;
        }
        buffer.append(sigValRes.getLogs());
        return  (sigValRes.isValid());
    }

    /**
     * Works like the detached wrapper but appends the result's message instead of its logs, so
     * callers get different text in buffer for the two signature forms.
     */
    @Override
    public boolean remoteVerifyAttachedSignature(byte[] datosYfirma, StringBuffer buffer) {
        
        SignatureValidationResult  sigValRes = remoteVerifyAttachedSignature(datosYfirma);
        if (sigValRes == null) {
            return false;
        }
        
        buffer.append(sigValRes.getMessage());
        
        return (sigValRes.isValid());
    }

    public Properties getServiceProperties() {
        return serviceProperties;
    }

    /**
     * Must be called before a remote method for the properties to take effect. Passing null brings
     * back the invocation by application id only.
     */
    public void setServiceProperties(Properties serviceProperties) {
        this.serviceProperties = serviceProperties;
    }
    
}
