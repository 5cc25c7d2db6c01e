package fracc.standin;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.visordocumentos.negocio.IGestionDocumento;
import ip2.comun.visordocumentos.negocio.TODocumentoEdicion;

import org.apache.commons.io.IOUtils;

/**
 * Stand-in for the host application that uses the form-document editors (VER_DOC_ED_ANT, VER_DOC_ED_NOTCN), named
 * in /config/gestordocant.properties: the form documents are files of the folder DIR_DOCUMENTOS_APLICACION, as in
 * DocumentoNegocioAplicacion. A new document is named after its type and the time it is saved; a printed one is
 * written beside it as "&lt;id&gt;.pdf".
 */
public class GestionDocumentoAplicacion implements IGestionDocumento {

	public TODocumentoEdicion nuevoDoc(String tipoDoc) {
		TODocumentoEdicion to = new TODocumentoEdicion();
		to.setStrTipoDoc(tipoDoc);
		return to;
	}

	public TODocumentoEdicion visualizarDocParaModificar(String idDoc) throws ExcepcionTecnica {
		TODocumentoEdicion to = new TODocumentoEdicion();
		to.setDocumento(DocumentoNegocioAplicacion.leer(idDoc));
		return to;
	}

	public String[] guardarDocumento(TODocumentoEdicion toDocEd) throws ExcepcionTecnica {
		if (toDocEd.getStrIdDocumento() == null || toDocEd.getStrIdDocumento().isEmpty()) {
			toDocEd.setStrIdDocumento(toDocEd.getStrTipoDoc() + "-" + System.currentTimeMillis());
		}
		DocumentoNegocioAplicacion.escribir(toDocEd.getStrIdDocumento(), toDocEd.getDocumento());
		return new String[0];
	}

	public void imprimirDocumento(TODocumentoEdicion toDocEd) throws ExcepcionTecnica {
		String id = toDocEd.getStrIdDocumento() == null || toDocEd.getStrIdDocumento().isEmpty() ? toDocEd.getStrTipoDoc() : toDocEd.getStrIdDocumento();
		try {
			DocumentoNegocioAplicacion.escribir(id + ".pdf", IOUtils.toByteArray(toDocEd.getIsDocumento()));
		} catch (java.io.IOException e) {
			throw new ExcepcionTecnica("SGIFE.TEC.002", GestionDocumentoAplicacion.class.getName(), "imprimirDocumento", e, "No se puede imprimir " + id);
		}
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
