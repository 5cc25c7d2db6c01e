package ip2.gdoc.transformacion.transform.tcn.pdf.impl;

import ip2.comun.visordocumentos.negocio.GestionDocumentoAntNegocio;
import ip2.comun.visordocumentos.negocio.TODocumentoEdicion;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.transformacion.transform.tcn.xml.impl.TransformTcnXml;
import ip2.gdoc.transformacion.transform.xml.pdf.impl.TransformXml;
import ip3.sgife.utils.ExtractDocumentUtils;

import java.nio.charset.Charset;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Genera el documento imprimible (PDF) de un Telcon a partir de su tipo y de los campos del
 * formulario del editor: los campos dan el texto Telcon (GestionDocumentoAntNegocio, cabecera de
 * VERSION, COE, NID, TIPOENV y NUMENV), que se pasa a XML (TransformTcnXml) con el tipo en la
 * cabecera; se le anaden los campos del formulario y el XML resultante se presenta en PDF con su
 * plantilla (TransformXml).
 */
public class TransformTcn {

	/**
	 * @param tipoDocumento	tipo del documento (TPDOC)
	 * @param parametros	campos del formulario con un solo valor
	 * @param parametrosMultiples	campos del formulario con varios valores (String[])
	 * @return el PDF del documento
	 */
	public byte[] convertir(String tipoDocumento, Map parametros, Map parametrosMultiples) throws GestorDocException {
		Hashtable uni = parametros == null ? new Hashtable() : new Hashtable(parametros);
		TODocumentoEdicion doc = new TODocumentoEdicion();
		doc.setStrVersion((String) uni.get("VERSION"));
		doc.setStrCOE((String) uni.get("COE"));
		doc.setStrNumdoc((String) uni.get("NID"));
		doc.setStrTipEnv((String) uni.get("TIPOENV"));
		doc.setStrNumEnv((String) uni.get("NUMENV"));
		byte[] telcon = new GestionDocumentoAntNegocio().guardarDatosPlantilla(doc, uni,
				parametrosMultiples == null ? new Hashtable() : new Hashtable(parametrosMultiples));
		byte[] xmlTcn = new TransformTcnXml().transformar(telcon);
		Charset codificacion = Charset.forName(ExtractDocumentUtils.getXMLEncoding(xmlTcn));
		String xml = StringUtils.replaceOnce(new String(xmlTcn, codificacion), "<cabecera>",
				"<cabecera>\r\n<tipodoc>" + StringEscapeUtils.escapeXml10(tipoDocumento) + "</tipodoc>");

		StringBuilder formulario = new StringBuilder("<formulario>\r\n");
		if (parametros != null) {
			for (Object o : new TreeMap(parametros).entrySet()) {
				Map.Entry e = (Map.Entry) o;
				anadirCampo(formulario, e.getKey(), e.getValue());
			}
		}
		if (parametrosMultiples != null) {
			for (Object o : new TreeMap(parametrosMultiples).entrySet()) {
				Map.Entry e = (Map.Entry) o;
				if (e.getValue() instanceof Object[]) {
					for (Object valor : (Object[]) e.getValue()) {
						anadirCampo(formulario, e.getKey(), valor);
					}
				} else {
					anadirCampo(formulario, e.getKey(), e.getValue());
				}
			}
		}
		formulario.append("</formulario>\r\n");

		int fin = xml.lastIndexOf("</telcon>");
		xml = xml.substring(0, fin) + formulario + xml.substring(fin);
		return new TransformXml().transformar(xml.getBytes(codificacion));
	}

	private static void anadirCampo(StringBuilder formulario, Object nombre, Object valor) {
		formulario.append("<campo nombre=\"").append(StringEscapeUtils.escapeXml10(String.valueOf(nombre))).append("\">")
				.append(StringEscapeUtils.escapeXml10(valor == null ? "" : String.valueOf(valor))).append("</campo>\r\n");
	}
}
