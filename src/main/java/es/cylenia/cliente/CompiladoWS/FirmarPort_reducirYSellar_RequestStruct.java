/*
 * Holds the two inputs of the reducirYSellar call, a Firmante and an id string, as a serializable
 * bean that the request serializer fills through its setters and reads through its getters.
 */
package es.cylenia.cliente.CompiladoWS;

public class FirmarPort_reducirYSellar_RequestStruct implements java.io.Serializable {
	protected Firmante firmante;
	protected String id;

	public FirmarPort_reducirYSellar_RequestStruct() {
	}

	public FirmarPort_reducirYSellar_RequestStruct(Firmante firmante,
			String id) {
		this.firmante = firmante;
		this.id = id;
	}

	public Firmante getFirmante() {
		return firmante;
	}

	public void setFirmante(Firmante firmante) {
		this.firmante = firmante;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
