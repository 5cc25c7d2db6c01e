/*
 * Holds the result of an SGIFE query as a plain serializable bean: a big-integer document id, a
 * TipoDocumento, a TipoMetadatosAdicionales block and an XML payload kept as raw bytes.
 * ResultadoConsultaSGIFE_LiteralSerializer fills it through the no-argument constructor and
 * setters when reading a SOAP response, and reads it back through the getters when writing.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;
import java.math.BigInteger;

public class ResultadoConsultaSGIFE implements Serializable {

	protected BigInteger idDocSgife;
	protected TipoDocumento documento;
	protected TipoMetadatosAdicionales metadatosAdicionales;
	/**
	 * Raw bytes, not text; the serializer maps them to and from xsd:base64Binary, and the getter
	 * and setter hand over the same array reference.
	 */
	protected byte[] XMLdocENI;
	
	public ResultadoConsultaSGIFE() {}
	
	public ResultadoConsultaSGIFE(
			BigInteger idDocSgife,
			TipoDocumento documento,
			TipoMetadatosAdicionales metadatosAdicionales,
			byte[] XMLdocENI) {
		this.idDocSgife = idDocSgife;
		this.documento = documento;
		this.metadatosAdicionales = metadatosAdicionales;
		this.XMLdocENI = XMLdocENI;
	}

	public BigInteger getIdDocSgife() { return idDocSgife; }
	public void setIdDocSgife(BigInteger idDocSgife) { this.idDocSgife = idDocSgife; }

	public TipoDocumento getDocumento() { return documento; }
	public void setDocumento(TipoDocumento documento) { this.documento = documento; }

	public TipoMetadatosAdicionales getMetadatosAdicionales() { return metadatosAdicionales; }
	public void setMetadatosAdicionales(TipoMetadatosAdicionales metadatosAdicionales) { this.metadatosAdicionales = metadatosAdicionales; }

	public byte[] getXMLdocENI() { return XMLdocENI; }
	public void setXMLdocENI(byte[] XMLdocENI) { this.XMLdocENI = XMLdocENI; }

}
