/*
 * Checked exception carrying only a message, declared by the local verification methods.
 */
package ip3.sgife.eni.core.veri;

public class VerificationException  extends Exception{

	
	public VerificationException(String mensaje){
		super(mensaje);
	}
}
