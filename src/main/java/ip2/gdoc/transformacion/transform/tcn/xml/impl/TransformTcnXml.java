/*
 * Converts a CRLF-separated fixed-column text record into a telcon XML document encoded in
 * Windows-1252. The first eight lines fill the header elements. From the ninth line on, each line
 * longer than 19 characters is cut by column into three parts: a code that CodIgaeIRIS resolves to
 * element names, a row number, and a value that ends at '#'. Values without a row number are
 * written directly into detalle. Values with a row number are grouped by tag and row and written
 * as row blocks after them, and any failure is rethrown as GestorDocException.
 */
package ip2.gdoc.transformacion.transform.tcn.xml.impl;

import ip2.gdoc.core.configuracion.GestorCfg;
import ip2.gdoc.core.configuracion.jaxb.visor.CodIgaeIRIS;
import ip2.gdoc.core.configuracion.jaxb.visor.FilaIgaeIRIS;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.transformacion.transform.Transformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementación del interface Transformer para la generación del XML con la sintaxis para los registros de entrada
 * del servicio comunicador de telcones. 
 */
public class TransformTcnXml implements Transformer {

	private static final Logger log = LoggerFactory.getLogger(TransformTcnXml.class);

	public TransformTcnXml() throws GestorDocException {
		GestorCfg.getInstance();
	}

	@Override
    public byte[] transformar(byte[] ficheroEntrada) throws GestorDocException {
		byte[] resultado = null;
		try {
			CodIgaeIRIS codigosIGAE = GestorCfg.getCodIgaeIRIS();
			final String strSalto = "\r\n";
			// The bytes are decoded with the platform default charset.
			String strDoc = new String(ficheroEntrada);
			StringBuilder xml = new StringBuilder();
			// StringUtils.split treats CR and LF each as separators and drops empty tokens, so
			// blank lines disappear and the indices below shift.
			String[] lineas = StringUtils.split(strDoc, strSalto);
			
			
			xml.append("<?xml version=\"1.0\" encoding=\"Windows-1252\"?>").append(strSalto);
			xml.append("<telcon>").append(strSalto);
			xml.append("<cabecera>").append(strSalto);
			// At least nine lines are required, because index 8 is read below; shorter input fails
			// and is wrapped in GestorDocException.
			xml.append("<version>").append(lineas[0].trim()).append("</version>").append(strSalto);
			xml.append("<coe>").append(lineas[1].trim()).append("</coe>").append(strSalto);
			xml.append("<tipoenv>").append(lineas[2].trim()).append("</tipoenv>").append(strSalto);
			xml.append("<numenv>").append(lineas[3].trim()).append("</numenv>").append(strSalto);
			xml.append("<fecgen>").append(lineas[4].trim()).append("</fecgen>").append(strSalto);
			xml.append("<numdocstpcon>").append(lineas[5].trim()).append("</numdocstpcon>").append(strSalto);
			xml.append("<numdocstpproy>").append(lineas[6].trim()).append("</numdocstpproy>").append(strSalto);
			xml.append("<numdocstpterce>").append(lineas[7].trim()).append("</numdocstpterce>").append(strSalto);
			if (lineas[8].length()>19)
				xml.append("<nid>").append(lineas[8].substring(7,20)).append("</nid>").append(strSalto);
			xml.append("</cabecera>").append(strSalto);
			xml.append("<detalle>").append(strSalto);
			
			
			String[] detalle = ArrayUtils.subarray(lineas, 8, lineas.length);
			List lineasMultiples = null;
			for(int i=0; i < detalle.length; i++) {
				String linea = detalle[i];
				if (linea.length()>19) {
					
					// For a line with '0012' in columns 20-23, '  3' in 24-26 and 'X&Y#' from 27,
					// codigae is 0012, fila is 3 and valor is X&amp;Y; a line without '#' or
					// shorter than 27 throws.
					String codigae = linea.substring(20,24);
					String fila = linea.substring(24,27).trim();
					String valor = StringEscapeUtils.escapeXml10(linea.substring(27,linea.indexOf("#")));
					
					FilaIgaeIRIS filaIGAE = codigosIGAE.getFila(codigae); 
					
					if (StringUtils.isBlank(fila)) {
						xml.append("<").append(filaIGAE.getNomcamp()).append(">").append(valor).append("</").append(filaIGAE.getNomcamp()).append(">").append(strSalto);
					} else {
						// Each entry is encoded as tag@<numfila>n</numfila><campo>v</campo>. The
						// tag is recovered before '@', the row between the numfila tags, and the
						// field after '</numfila>'.
						String lineaMultiple = filaIGAE.getNomtag() + "@" + 
							   "<numfila>" + fila + "</numfila>" +
						       "<"+filaIGAE.getNomcamp()+">" + valor + "</"+filaIGAE.getNomcamp()+">";
						if (lineasMultiples == null) lineasMultiples = new ArrayList();
						lineasMultiples.add(lineaMultiple);
					}
				}
			}
			
			if (lineasMultiples != null) {
				Collections.sort(lineasMultiples);
				// nodos maps each tag to a map from row number to that row's list of field
				// strings.
				HashMap nodos = new HashMap();
				Iterator iter = lineasMultiples.iterator();
				while (iter.hasNext()) {
					String linea = (String)iter.next();
					String nodo = StringUtils.substringBefore(linea, "@");
					String numFila = StringUtils.substringBetween(linea, "<numfila>","</numfila>");
					
					if (!nodos.containsKey(nodo)) {
						HashMap filas = new HashMap();
						List campos = new ArrayList();
						
						campos.add(StringUtils.substringAfter(linea, "</numfila>"));
						filas.put(numFila,campos);
						nodos.put(nodo,filas);
					} else {
						HashMap filas = (HashMap)nodos.get(nodo);
						if (!filas.containsKey(numFila)) {
							List campos = new ArrayList();
							
							campos.add(StringUtils.substringAfter(linea, "</numfila>"));
							filas.put(numFila,campos);
						} else {
							List campos = (List)filas.get(numFila);
							campos.add(StringUtils.substringAfter(linea, "</numfila>"));
							
						}
					}
				}
				if (nodos != null ) {
					// nodos is a HashMap, so the tag blocks come out in no defined order, even
					// though the list was sorted.
					Iterator iter2 = nodos.entrySet().iterator();
					while (iter2.hasNext()) {
						Map.Entry nodo = (Map.Entry)iter2.next();
						
						xml.append("<").append(nodo.getKey()).append(">").append(strSalto);
						
						HashMap hsmFilas = (HashMap)nodo.getValue();
						// The TreeMap orders row keys as strings, so row "10" is written before
						// row "2".
						Map mapOrdenadoFilas = new TreeMap(hsmFilas);
						
						Iterator iter3 = mapOrdenadoFilas.entrySet().iterator();
						while (iter3.hasNext()) {
							Map.Entry  fila = (Map.Entry)iter3.next();
							xml.append("<row"+" id=\"").append(fila.getKey()).append("\">").append(strSalto);
							List camposFila = (List)fila.getValue();
							// Fields in a row are sorted as whole strings, which orders them by
							// element name.
							Collections.sort(camposFila);
							
							Iterator iter4 = camposFila.iterator();
							while (iter4.hasNext()) {
								String campo = (String)iter4.next();
								xml.append(campo).append(strSalto);
							}
							xml.append("</row>").append(strSalto);
						}
						xml.append("</").append(nodo.getKey()).append(">").append(strSalto);
					}
				}
			}
			xml.append("</detalle>").append(strSalto);
			xml.append("</telcon>").append(strSalto);
			
			// The encoding matches the Windows-1252 declared in the prolog.
			resultado = xml.toString().getBytes("Windows-1252"); 
			return resultado;
		} catch (Exception e) {
			throw new GestorDocException("Error al generar XML del Telcon", e);
		}
	}
}
