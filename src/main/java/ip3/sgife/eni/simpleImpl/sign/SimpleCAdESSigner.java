/*
 * Produces CAdES signatures over the bytes from getDatos() with the key from getPke(), through the
 * CadesSigner library class, always using SHA1withRSA. Both signing methods first check whether
 * the input already parses as CMS SignedData. If it does, they counter-sign it; otherwise they
 * create a new signature. The attached path adds four signature policy properties, while the
 * detached path passes the extra properties as they are.
 */
package ip3.sgife.eni.simpleImpl.sign;

import es.gob.afirma.signature.cades.CadesSigner;

import ip3.sgife.eni.core.gen.sign.AbstractCAdESSigner;

import java.util.Properties;

import org.bouncycastle.cms.CMSSignedData;

/**
 * Implementación de un firmador simple.
 */
public class SimpleCAdESSigner extends AbstractCAdESSigner {
	
	
	
    @Override
    public byte[] getDetachedSignature() {
        byte result[] = null;
        try {
           CadesSigner cs = new CadesSigner();
           result = null;
            Properties extraParams = this.getExtraProperties();
            byte datos[] = this.getDatos();
            // Input that is already CMS signed data is counter-signed rather than signed again;
            // other input gets a new signature in "explicit mode".
            if(isCMS()) {
                result = cs.counterSign(datos,"SHA1withRSA",this.getPke(),extraParams);
            } else {
                result = cs.sign(
                        datos,
                       "SHA1withRSA",
                       "explicit mode",
                        this.getPke(),
                        extraParams
                        );
            }
            
        } catch (Exception e) {
            // Every failure, checked or not, reaches the caller as an unchecked RuntimeException
            // wrapping the cause.
            throw new RuntimeException(e);
        } 
        return result;
    }

    @Override
    protected byte[] getAttachedSignature() {
        byte result[] = null;
        try {
            CadesSigner cs = new CadesSigner();
            Properties extraParams = this.getExtraProperties();
            // The four policy entries are put into the Properties from getExtraProperties before
            // either branch uses them, replacing any values under the same keys.
            extraParams.put("cades.policyDigestValue","G7roucf600+f03r/o0bAOQ6WAs0=");
            extraParams.put("cades.policyIdentifier","2.16.724.1.3.1.1.2.1.9");
            extraParams.put("cades.policyAlgorithm","1.3.14.3.2.26");
            extraParams.put("cades.policyQualifier","https://sede.060.gob.es/politica_de_firma_anexo_1.pdf");
           if(isCMS()) {
                result = cs.counterSign(getDatos(),"SHA1withRSA",this.getPke(), extraParams);
           } else {
                result = cs.sign(
                       getDatos(),
                       "SHA1withRSA",
                       "CAdES",
                        this.getPke(),
                        extraParams
                        );
            
           }
            
        } catch (Exception e) {
            throw new RuntimeException(e);
        } 
        return result;
    }

    /**
     * True only when getDatos() is non-null, parses as CMS SignedData and yields non-null signer
     * infos; null data or any parse exception gives false.
     */
    private boolean isCMS() {
        boolean ret = false;
        if(this.getDatos()!=null) {
            try{
                CMSSignedData cMSSignedData = new CMSSignedData(this.getDatos());
                if(cMSSignedData.getSignerInfos() != null) {
                    ret = true;
                }else {
                    ret = false;
                }
            }catch(Exception e) {
                ret = false;
            }
            
        }
        return ret;
    }
    
}
