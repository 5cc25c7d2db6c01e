/*
 * Holds the first three arguments of FirmarPort.firmarAlg (paramFirma, firmante and algoritmo) as
 * one Serializable bean. The no-arg constructor and setters let it be filled field by field, while
 * the three-argument constructor builds it in one step.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class FirmarPort_FirmarAlg_RequestStruct implements Serializable {
	protected CosasAFirmar paramFirma;
	protected Firmante firmante;
	protected String algoritmo;

	public FirmarPort_FirmarAlg_RequestStruct() {
	}

	public FirmarPort_FirmarAlg_RequestStruct(CosasAFirmar paramFirma,
			Firmante firmante, String algoritmo) {
		this.paramFirma = paramFirma;
		this.firmante = firmante;
		this.algoritmo = algoritmo;
	}

	public CosasAFirmar getParamFirma() {
		return paramFirma;
	}

	public void setParamFirma(CosasAFirmar paramFirma) {
		this.paramFirma = paramFirma;
	}

	public Firmante getFirmante() {
		return firmante;
	}

	public void setFirmante(Firmante firmante) {
		this.firmante = firmante;
	}

	public String getAlgoritmo() {
		return algoritmo;
	}

	public void setAlgoritmo(String algoritmo) {
		this.algoritmo = algoritmo;
	}
}
