/*
 * Adds detached signing: the data is stored first, then the subclass's getDetachedSignature
 * produces the result.
 */
package ip3.sgife.eni.core.gen.sign;

/** 
 * Clase base para las firmas CAdES 
 */ 
public abstract class AbstractCAdESSigner extends AbstractBinarySigner {
	
	public byte[] signDetachedSignature(byte[] datos) {
		setDatos(datos);
		byte b[] = getDetachedSignature();
		return b;
	}
	
	public abstract byte[] getDetachedSignature();
	
}
