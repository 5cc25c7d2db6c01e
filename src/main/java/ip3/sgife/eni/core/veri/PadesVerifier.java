package ip3.sgife.eni.core.veri;

public class PadesVerifier {

	byte[] bytes = null;
	
	/**
	 * Constructor que recibe los bytes de la firma PAdES
	 * @param bytes
	 */
	public PadesVerifier(byte[] bytes){
		this.bytes = bytes;
	}
	
	/**
	 * Verificación de la firma PAdES; de momento devuelve siempre false
	 * @return boolean
	 */
	public boolean verify() {
		boolean ret=false;
		
		return ret;
	}
	
}
