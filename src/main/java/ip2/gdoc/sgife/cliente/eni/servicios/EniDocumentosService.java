/*
 * Builds an ENI documents client from the ENI URL held in the application parameters and hands it
 * out through a getter; the auditor field is never assigned in this class.
 */
package ip2.gdoc.sgife.cliente.eni.servicios;

import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.comun.ParametrosAplicacion;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.sgife.SgifeService;
import ip2.gdoc.sgife.cliente.eni.port.ENIDocumentos;

import java.net.URL;

public abstract class EniDocumentosService  implements SgifeService {
	/**
	 * Cliente sgife
	 */
	ENIDocumentos 			docEniCliente;
	/**
	 * Clase de auditoria
	 */
	protected Auditor auditor;

	public EniDocumentosService(EntradaGDOC paramGDOC) throws GdocWSException {
		try {
			ParametrosAplicacion paramSGIFE = paramGDOC.getParametrosAplicacion();
			docEniCliente= new ENIDocumentos(new URL(paramSGIFE.getUrlENI()));
		} catch (Exception ex) {
			// Any failure is wrapped in GdocWSException, so no half-built service escapes: a null
			// paramGDOC, null parameters, or a null or malformed URL string.
			throw new GdocWSException("Error al instanciar las clases de SGIFE ",ex);
		}
	}

	public ENIDocumentos getENIDocumentos() {
		return docEniCliente;
	}

}
