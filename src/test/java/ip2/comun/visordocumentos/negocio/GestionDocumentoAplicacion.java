package ip2.comun.visordocumentos.negocio;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The host application's IGestionDocumento named in /config/gestordocant.properties, as the README's
 * example: form documents kept in memory by the test (DOCUMENTOS).
 */
public class GestionDocumentoAplicacion implements IGestionDocumento {

	public static final Map<String, byte[]> DOCUMENTOS = new ConcurrentHashMap<String, byte[]>();

	public TODocumentoEdicion nuevoDoc(String tipoDoc) {
		TODocumentoEdicion to = new TODocumentoEdicion();
		to.setStrTipoDoc(tipoDoc);
		return to;
	}

	public TODocumentoEdicion visualizarDocParaModificar(String idDoc) {
		TODocumentoEdicion to = new TODocumentoEdicion();
		to.setDocumento(DOCUMENTOS.get(idDoc));
		return to;
	}

	public String[] guardarDocumento(TODocumentoEdicion toDocEd) {
		DOCUMENTOS.put(toDocEd.getStrIdDocumento(), toDocEd.getDocumento());
		return new String[0];
	}

	public void imprimirDocumento(TODocumentoEdicion toDocEd) {
	}

	public Object[] validarCampo(String tipoValidacion, String idDoc, String tipoDoc, String seccion, String valor1,
			String valor2, String valor3, String valor4, String valor5, String valor6) {
		boolean valido = !"EJERCICIO".equals(tipoValidacion) || valor1 != null && valor1.matches("\\d{4}");
		return new Object[] { Boolean.valueOf(valido), valido ? "" : "El ejercicio ha de tener cuatro cifras" };
	}

	public String getUrlVisor(TODocumentoEdicion toDocEd, String sufijoNegocio) {
		return null;
	}
}
