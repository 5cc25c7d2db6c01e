package ip3.sgife.eni.core.valida;

/**
 * Contenido extraído de un documento ENI y la extensión que le corresponde.
 */
public class ENIContentExtracted {

	private byte[] b = null;
	private String extension = null;

	public byte[] getB() {
		return b;
	}

	public void setB(byte[] b) {
		this.b = b;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
