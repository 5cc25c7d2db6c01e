/*
 * Static converters between DocumentoGDOC lists, ResultadoAlmacenamiento arrays and plain arrays
 * or lists; each returns null for null input and keeps element order and size.
 */
package ip2.gdoc.helpers;

import es.cylenia.comunes.ResultadoAlmacenamiento;

import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;

import java.util.ArrayList;
import java.util.List;

public class FirmarYalmacenarHelper {

	/**
	 * Index i of the result holds the SGIFE id of document i, so it lines up with getHashFirmados
	 * for the same list.
	 */
	public static String[] getIdDocs(List<DocumentoGDOC> documentos) {
		String[] idDocs = null;
		if (documentos != null) {
			idDocs = new String[documentos.size()];
			for (int i = 0; i < documentos.size(); i ++) {
				idDocs[i] = documentos.get(i).getIdSGIFE();
			}			
		}
		return idDocs;
	}

	public static String[] getHashFirmados(List<DocumentoGDOC> documentos) {
		String[] hash = null;
		if (documentos != null) {
			hash = new String[documentos.size()];
			for (int i = 0; i < documentos.size(); i ++) {
				hash[i] = documentos.get(i).getHashDocumento();
			}			
		}
		return hash;
	}

	public static List<ResultadoAlmacenamiento> getListaResultados(
			ResultadoAlmacenamiento[] resultadosAlmacenamiento) {
		List<ResultadoAlmacenamiento> listaResultados = null;
		if (resultadosAlmacenamiento != null) {
			listaResultados = new ArrayList<ResultadoAlmacenamiento>();
			// Entries are copied one by one, including any null elements.
			for (int i = 0; i < resultadosAlmacenamiento.length; i ++) {
				listaResultados.add(resultadosAlmacenamiento[i]);
			}
		}
		return listaResultados;
	}

}
