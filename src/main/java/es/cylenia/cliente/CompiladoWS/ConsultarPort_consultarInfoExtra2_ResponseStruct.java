/*
 * Holds the consultarInfoExtra2 result as two members, a DocumentoNew2 and a Tresultado. The
 * no-argument constructor lets deserialization create it empty and fill it through the setters.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ConsultarPort_consultarInfoExtra2_ResponseStruct implements Serializable{
	
	 public ConsultarPort_consultarInfoExtra2_ResponseStruct() {}

	    /**
	     * Stores both references as given, with no copies and no null checks.
	     */
	    public ConsultarPort_consultarInfoExtra2_ResponseStruct(
	DocumentoNew2 documento,
	es.cylenia.cliente.CompiladoWS.Tresultado resultado) {

	this.documento = documento;
	this.resultado = resultado;
	}

	public DocumentoNew2 getDocumento() {
	return this.documento;
	}

	public void setDocumento(DocumentoNew2 documento) {
	this.documento = documento;
	}

	public es.cylenia.cliente.CompiladoWS.Tresultado getResultado() {
	return this.resultado;
	}

	public void setResultado(es.cylenia.cliente.CompiladoWS.Tresultado resultado) {
	this.resultado = resultado;
	}

	protected DocumentoNew2 documento;
	protected es.cylenia.cliente.CompiladoWS.Tresultado resultado;
}
