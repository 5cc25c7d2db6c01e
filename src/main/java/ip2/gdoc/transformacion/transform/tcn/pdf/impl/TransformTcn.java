package ip2.gdoc.transformacion.transform.tcn.pdf.impl;

import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.transformacion.transform.tcn.xml.impl.TransformTcnXml;
import ip2.gdoc.transformacion.transform.xml.pdf.impl.TransformXml;

import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Genera el documento imprimible (PDF) de un Telcon: el texto Telcon se pasa a XML
 * (TransformTcnXml), se le anaden los campos del formulario y el XML resultante se presenta en
 * PDF con su plantilla (TransformXml).
 */
public class TransformTcn {

	/**
	 * @param documento	texto del Telcon
	 * @param parametros	campos del formulario con un solo valor
	 * @param parametrosMultiples	campos del formulario con varios valores (String[])
	 * @return el PDF del documento
	 */
	public byte[] convertir(String documento, Map parametros, Map parametrosMultiples) throws GestorDocException {
		String xml = new String(new TransformTcnXml().transformar(documento.getBytes()));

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
		return new TransformXml().transformar(xml.getBytes());
	}

	private static void anadirCampo(StringBuilder formulario, Object nombre, Object valor) {
		formulario.append("<campo nombre=\"").append(StringEscapeUtils.escapeXml10(String.valueOf(nombre))).append("\">")
				.append(StringEscapeUtils.escapeXml10(valor == null ? "" : String.valueOf(valor))).append("</campo>\r\n");
	}
}
