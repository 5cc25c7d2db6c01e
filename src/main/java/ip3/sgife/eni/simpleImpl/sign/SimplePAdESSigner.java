/*
 * Produces a PAdES signature over the bytes from getDatos() with the key from getPke(), passing
 * SHA1withRSA and the extra properties to the PadesSigner library class.
 */
package ip3.sgife.eni.simpleImpl.sign;

import es.gob.afirma.signature.pades.PadesSigner;

import ip3.sgife.eni.core.gen.sign.AbstractPAdESSigner;

import java.util.Properties;

/**
 * Implementación de un firmador simple.
 */
public class SimplePAdESSigner extends AbstractPAdESSigner {


    @Override
    protected byte[] getAttachedSignature() {
        byte result[] = null;
        try {
            PadesSigner padesSigner = new PadesSigner();
            Properties extraParams = this.getExtraProperties();
           
            byte datos[] = this.getDatos();
            this.getPke();
            result = padesSigner.sign(datos, "SHA1withRSA","PAdES",this.getPke(),extraParams);
        } catch (Exception e) {
            // Failures are printed and then rethrown as IllegalStateException, keeping the cause.
            e.printStackTrace();
            throw new IllegalStateException("Error al generar la firma PAdES", e);
        }
        return result;
    }
}
