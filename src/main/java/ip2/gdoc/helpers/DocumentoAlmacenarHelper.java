/*
 * Maps each DocumentoGDOC to a DocumentoAAlmacenar in list order, carrying over only its content,
 * physical name and MIME type; a null list yields null.
 */
package ip2.gdoc.helpers;

import es.cylenia.comunes.DocumentoAAlmacenar;

import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;

import java.util.List;

public class DocumentoAlmacenarHelper {

	public static DocumentoAAlmacenar[] create(List<DocumentoGDOC> documentos) throws Exception {
		DocumentoAAlmacenar[] arrayDocAlmacenar = null;
		int i = 0;
		if (documentos != null) {
			arrayDocAlmacenar = new DocumentoAAlmacenar[documentos.size()];
			for (DocumentoGDOC doc : documentos) {
				// The remaining constructor arguments get empty strings and TRUE.
				arrayDocAlmacenar[i] = new DocumentoAAlmacenar(doc.getContenido(), 
						new String[]{""}, "", "", "", Boolean.TRUE, "", 
						doc.getNombreFisico(), doc.getTipoMime());
				i ++;
			}
		}
		return arrayDocAlmacenar;
	}

}
