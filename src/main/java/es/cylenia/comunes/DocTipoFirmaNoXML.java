package es.cylenia.comunes;

import java.util.Base64;

/**
 * DocTipoFirmaNoXML.java
 *
 * Documento XML que envuelve un documento no XML para firmarlo con XAdES: el contenido va en
 * Base64 dentro de un nodo con atributo Id, que es el que referencia la firma.<br>
 * <br>
 * Formato:<br>
 * &lt;SISTEMANoXML&gt;&lt;documento Id="id" nombre="..." codificacion="base64"&gt;...&lt;/documento&gt;&lt;/SISTEMANoXML&gt;
 */
public final class DocTipoFirmaNoXML {

	public static final String NOMBRE_NODO_RAIZ = NombresSistema.SISTEMA + "NoXML";
	public static final String NOMBRE_NODO_DOCUMENTO = "documento";

	private DocTipoFirmaNoXML() {
	}

	/**
	 * @param id identificador del nodo que se firma.
	 * @param datos contenido del documento.
	 * @param nombre nombre del documento.
	 * @param codificacion codificaci&oacute;n del contenido (base64).
	 * @return el documento XML.
	 */
	public static String generaDocTipoFirmaNoXML(String id, byte[] datos, String nombre, String codificacion) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + NOMBRE_NODO_RAIZ + "><" + NOMBRE_NODO_DOCUMENTO
				+ " Id=\"" + escapar(id) + "\" nombre=\"" + escapar(nombre) + "\" codificacion=\""
				+ escapar(codificacion) + "\">" + Base64.getEncoder().encodeToString(datos == null ? new byte[0] : datos)
				+ "</" + NOMBRE_NODO_DOCUMENTO + "></" + NOMBRE_NODO_RAIZ + ">";
	}

	private static String escapar(String s) {
		if (s == null) {
			return "";
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
