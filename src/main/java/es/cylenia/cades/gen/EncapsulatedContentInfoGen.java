package es.cylenia.cades.gen;

/**
 * Generador del EncapsulatedContentInfo (id-data) de una firma CAdES: los bytes a encapsular.
 */
public class EncapsulatedContentInfoGen {

	private byte[] contenido;

	public void setContentBytes(byte[] contenido) {
		this.contenido = contenido;
	}

	public byte[] getContentBytes() {
		return contenido;
	}
}
