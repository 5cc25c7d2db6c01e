/*
 * Verifies signatures embedded in PDF files. Locally, iText reads the PDF's signature fields,
 * checks each one with the Bouncy Castle provider and combines the results with AND. Remotely, the
 * whole PDF is sent as the signature of a DSS verify request to the @firma DSSAfirmaVerify
 * service, and UtilsVerificar parses the XML reply. The boolean remote overload runs the local
 * check first, only to print its outcome, and always invokes with the application id. The
 * result-returning overload skips the local check and uses serviceProperties if they were set
 * through the setter.
 */
package ip3.sgife.eni.simpleImpl.veri;

import cades.Afirma2SGIFE;

import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfPKCS7;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfString;

import es.gob.afirma.afirma5ServiceInvoker.Afirma5ServiceInvokerFacade;

import ip3.sgife.eni.core.veri.AbstractPAdESVerificator;
import ip3.sgife.eni.core.veri.SignatureValidationResult;
import ip3.sgife.eni.core.veri.VerificationException;
import ip3.sgife.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.Security;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;

public class SimplePAdESVerificator implements AbstractPAdESVerificator {

    /**
     * Chunk size in bytes used when copying each signed revision out of the PDF.
     */
    public static final int BUFFER_SIZE = 8192;
    /**
     * Null unless set, and read only by the result-returning remote overload to choose the
     * invokeService variant.
     */
    private Properties serviceProperties=null;
    
    /**
     * Returns true only if the PDF has at least one signature and every signature verifies; with
     * no signature fields the loop never runs and false is returned. IO and security exceptions
     * are printed, and the value reached so far is returned instead of a VerificationException.
     */
    @Override
    public boolean localVerifyAttachedSignature(byte[] datosYfirma) throws VerificationException {

        boolean ret = false;

        try {
            PdfReader reader = new PdfReader(datosYfirma);
            AcroFields af = reader.getAcroFields();

            byte[] firmaBytes = null;
            String strFirma = null;
            byte[] contentBytes = null;
            String strContent = null;
            ArrayList lista = af.getSignatureNames();

            for (int i = 0; i < lista.size(); i++) {
                String name = (String) lista.get(i);
                System.out.println(name);

                //codigo para verificar con itext
                Security.addProvider(new BouncyCastleProvider());

                // Registering the provider on each pass does no harm, because Security.addProvider
                // does nothing and returns -1 when a provider of that name is already installed.
                // verifySignature then builds the PKCS#7 object with the BC provider named here,
                // which is why the registration must come first.
                PdfPKCS7 pKCS7 = af.verifySignature(name, "BC");

                InputStream inputStream = af.extractRevision(name);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                byte[] buffer = new byte[BUFFER_SIZE];

                int n = 0;
                // Copies the revision's bytes in BUFFER_SIZE chunks until read returns -1 at the
                // end of the stream.
                while ((n = inputStream.read(buffer)) > 0) {
                    baos.write(buffer, 0, n);
                }
                baos.close();
                inputStream.close();

                PdfDictionary dictionary = af.getSignatureDictionary(name);
                PdfString contens = (PdfString) dictionary.get(PdfName.CONTENTS);
                firmaBytes = contens.getOriginalBytes();
                contentBytes = baos.toByteArray();

                // A signature passes when its PKCS#7 check succeeds and it either has a revision
                // number below the signature count or covers the whole document. E.g. with 2
                // signatures, one at revision 1 skips the coverage test, while one at revision 2
                // must cover the whole file.
                boolean verified = pKCS7.verify()
                        && (af.getRevision(name) < lista.size() || af.signatureCoversWholeDocument(name));
                // The first signature sets ret and each later one is ANDed into it, so a single
                // failure makes the result false: true, false, true gives false.
                ret = (i == 0) ? verified : (ret && verified);

                //fin de codigo itext 

            }
        } catch (IOException iOException) {
            iOException.printStackTrace();
        } catch (SignatureException se) {
            se.printStackTrace();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return ret;

    }

    /**
     * The local check only prints its outcome. The returned value comes from
     * parseVerificationAfirmaReport on the service reply, which is also appended to buffer with a
     * newline. On any exception, false is returned and the exception text is appended instead.
     */
    @Override
    public boolean remoteVerifyAttachedSignature(byte[] datosYfirma, StringBuffer buffer) {
        
        boolean ret = false;

        byte[] resultado = null;
        try {
            //reenviarlo a @firma
            //definir valores para el envio
            boolean b = localVerifyAttachedSignature(datosYfirma);
          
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
     
            // The whole PDF is passed as the signature with null data, since the signed content
            // lives inside the PDF.
            String xmlInput = AfirmaRequestGenerator.genDSSVerifyRequest(datosYfirma, null, false);
           
            
            // This overload ignores serviceProperties and identifies the call by the application
            // id alone.
            String xmlOutput = Afirma5ServiceInvokerFacade.getInstance().invokeService(xmlInput, "DSSAfirmaVerify", "verify",app);

            resultado = xmlOutput.getBytes();

            ret = UtilsVerificar.parseVerificationAfirmaReport(xmlOutput);
            
            buffer.append(xmlOutput).append("\n");
            
        } catch (Exception e) {
            e.printStackTrace();
            buffer.append(e.toString()).append("\n");
        }
        return ret;
        
        
        }
    
    /**
     * Unlike the boolean overload, this one runs no local check, honours serviceProperties and
     * parses the UTF-8 bytes of the reply into a SignatureValidationResult. Any exception is
     * printed and null is returned.
     */
    @Override
    public SignatureValidationResult remoteVerifyAttachedSignature(byte[] datosYfirma) {
        
        SignatureValidationResult ret = null;

        byte[] resultado = null;
        try {
            //reenviarlo a @firma
            //definir valores para el envio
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
     
            String xmlInput = AfirmaRequestGenerator.genDSSVerifyRequest(datosYfirma, null, false);
           
             
            String xmlOutput = null;
            if (serviceProperties!=null){
                    xmlOutput = Afirma5ServiceInvokerFacade.getInstance().invokeService(xmlInput, "DSSAfirmaVerify", "verify", getServiceProperties());
            }else 
            {
                    xmlOutput = Afirma5ServiceInvokerFacade.getInstance().invokeService(xmlInput, "DSSAfirmaVerify", "verify", app);
            }

            resultado = xmlOutput.getBytes();

            ret = UtilsVerificar.getResult(xmlOutput.getBytes("UTF-8"));
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
        
        
        }
     /**
      * Manual run that registers Bouncy Castle, loads a PDF and prints the local result. It then
      * verifies remotely without service properties, hands the PDF and the report logs to
      * Afirma2SGIFE, and prints the result's message and logs.
      */
     @SuppressWarnings("empty-statement")
     public static void main(String[] args){
         try{
       Security.addProvider(new BouncyCastleProvider());
       
     System.out.println("Logger");

     System.out.println("Apenders");
     
    System.out.println("appenders end");
    
    SimplePAdESVerificator verificator = 
         new SimplePAdESVerificator(); 

    byte[] data = Utils.getBytes("C:\\Users\\exampleuser\\Downloads\\padesnose.pdf");
      //LOCAL
      System.out.println("LOCAL:"+verificator.localVerifyAttachedSignature(data));
      //REMOTE
      SignatureValidationResult result=verificator.remoteVerifyAttachedSignature(data);
      
      // The logs are turned into bytes with the platform default charset before they are passed
      // on.
      Afirma2SGIFE afirma2SGIFE=
      new Afirma2SGIFE(data,result.getLogs().getBytes());
      afirma2SGIFE.transform2SGIFEReport();
      String msg=result.getMessage();
      System.out.println("msg:"+msg);
      
      String logs=result.getLogs();
      System.out.println("Logs:"+logs);
    }
   catch(Exception e){
      e.printStackTrace();
   }
   
   
   }

    //--------------------getters y setters------------------------------//

    public Properties getServiceProperties() {
        return serviceProperties;
    }

    /**
     * Affects only the result-returning remote overload, because the boolean one never reads these
     * properties.
     */
    public void setServiceProperties(Properties serviceProperties) {
        this.serviceProperties = serviceProperties;
    }

  
   }
