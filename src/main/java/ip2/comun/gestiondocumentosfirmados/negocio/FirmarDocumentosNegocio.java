/*
 * Signs a document on the server by delegating to FirmaServidorNegocio, turning a null
 * extra-information string into an empty one and rewrapping technical failures as a functional
 * error with code FRACC.GDF.FUN.001.
 */
package ip2.comun.gestiondocumentosfirmados.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.sgife.negocio.FirmaServidorNegocio;

public class FirmarDocumentosNegocio {
	
	private static final String ESTA_CLASE = FirmarDocumentosNegocio.class.getName();

	public byte[] firmarDocumentoServidor(byte[] baAcuseRecibo, String nombreFich, String informacionAdicional) throws ExcepcionFuncional {
		
		String metodo = "firmarDocumentoServidor(byte[] baAcuseRecibo, String nombreFich, String informacionAdicional)";
		
		try {			
			if (informacionAdicional == null)
				informacionAdicional = "";
		
		// A new signer is built on every call, and nothing is kept between calls.
		FirmaServidorNegocio css = new FirmaServidorNegocio();
		byte[] baAcuseFirmado = css.firmarDocumentoEnSGIFE(baAcuseRecibo, nombreFich, informacionAdicional);
		
		return baAcuseFirmado;
		
		} catch (ExcepcionTecnica et) {
			throw new ExcepcionFuncional("FRACC.GDF.FUN.001", ESTA_CLASE, metodo, et, "");
		}
	}
}
