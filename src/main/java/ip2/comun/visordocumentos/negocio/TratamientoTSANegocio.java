/*
 * Turns the contents of a fixed-width transfer file into an XML string of TRANSFERENCIA elements.
 * getXMLFicherosTSA decodes the bytes, writes the XML header and the TRANSFERENCIAS root, and
 * picks a parser by bank code: "9000" goes to agregarTransferenciasXMLBcoEs, any other code to
 * agregarTransferenciasXMLBcoPriv. Both parsers split the text into lines, read fields by fixed
 * column offsets with substring, and pass free text through textoXML. Any exception during parsing
 * is rethrown as ExcepcionFuncional, so callers get either a complete XML string or that
 * exception.
 */
package ip2.comun.visordocumentos.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.utilidades.formateo.vista.FormateadorNumeros;

import org.apache.commons.lang3.StringUtils;

public class TratamientoTSANegocio { 
	
	/** Nombre de esta clase, para el entorno de trazas */
	private static final String NOMBRE_CLASE = 
		TratamientoTSANegocio.class.getName();

	/**
	 * Genera el XML de transferencias a partir del contenido de un fichero TSA.
	 * 
	 * @param ficheroTSA
	 * @param sCodBanco
	 * @return
	 * @throws ExcepcionFuncional
	 * 
	 */
	public String getXMLFicherosTSA(byte[] ficheroTSA, String sCodBanco) throws ExcepcionFuncional  {
		StringBuffer sbXML = new StringBuffer("");
		try {
			// WINDOWS-1252 is a single-byte encoding, so each char is one byte of the file and the
			// column offsets used by the parsers line up with byte positions; it also matches the
			// encoding declared in the header below.
			String strFicheroTSA = new String(ficheroTSA, "WINDOWS-1252");
			
			String cabecera = new String("<?xml version=\"1.0\" encoding=\"WINDOWS-1252\"?>");
			String raiz = "<TRANSFERENCIAS descripcion=\"TRANSFERENCIAS DEL BCO DE ESP.\" " +
				"fecha=\"16/11/2012\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
				"xsi:schemaLocation=\"http://www.pap.minhap.gob.es/ficherosxsd/Transferencias Transferencias.xsd\">";
			sbXML.append(cabecera);
			sbXML.append(raiz);
			
			// Empty content, or content longer than 10,000,000 chars, is not parsed and yields
			// only the header plus an empty root element, with no exception. A null sCodBanco
			// throws NullPointerException here, which the catch below wraps.
			if (strFicheroTSA.length() > 0 && strFicheroTSA.length() <= 10000000) {
				if (sCodBanco.equals("9000")){
					sbXML.append(agregarTransferenciasXMLBcoEs(strFicheroTSA));	
				}else{
					sbXML.append(agregarTransferenciasXMLBcoPriv(strFicheroTSA));
				}				
			}
			
			sbXML.append("</TRANSFERENCIAS>");
							
		} catch (Exception e) {
			// The raw bytes and the bank code are passed as the exception arguments.
			Object [] aobj = {ficheroTSA, sCodBanco};
			
			throw new ExcepcionFuncional ("SIC.ORD.ORD.EFU.030", 
					NOMBRE_CLASE, "getXMLFicherosTSA", aobj,
					e, "");
		}
		
		return sbXML.toString();
	}
	

	public String agregarTransferenciasXMLBcoEs(String fichero) throws ExcepcionFuncional {
		StringBuffer sbImporte = null;	
		boolean bSEPA = false;	
		StringBuffer sbXML = new StringBuffer("");	
		try {
				String strSalto = new String("\r\n");
				// StringUtils.split treats each of '\r' and '\n' as a separator and drops empty
				// tokens, so CRLF and LF endings both work and blank lines are skipped.
				String[] lineas = StringUtils.split(fichero, strSalto);		
				String linea = "";
				int i = 0;
				int k = 0;
				
				//Comprobamos si el fichero es SEPA. Entonces ya no sirven registros tipo 2 y por tanto no sirve el primer loop
				for (i = 0; i < lineas.length; i++){	
					linea = lineas[i];
					// The first "01" line switches to the SEPA loop and ends this one; any
					// transfers already built from earlier "2" lines stay in the output.
					if (linea.startsWith("01")){
						bSEPA = true;
						break;
					} else if (linea.startsWith("2")){		
						sbXML.append("<TRANSFERENCIA>");
						// A "2" record must be at least 445 chars long, since the NIF is read up
						// to column 445; a shorter line throws StringIndexOutOfBoundsException,
						// which becomes ExcepcionFuncional.
						sbXML.append("<NUMTRANSF>").append(linea.substring(30,35).trim()).append("</NUMTRANSF>"); 
						sbImporte = new StringBuffer();
						// The amount is the integer columns, a dot and two decimal columns; for
						// example "0000000012345" and "67" give "0000000012345.67".
						sbImporte.append(linea.substring(57,70).trim()).append(".").append(linea.substring(70,72).trim());
						FormateadorNumeros format = new FormateadorNumeros();
						sbXML.append("<IMPORTE>").append(format.formatearNumero(sbImporte.toString(), true)).append("</IMPORTE>"); 
						// Each transfer gets two IMPORTE elements: the formatted amount first,
						// then the raw string.
						sbXML.append("<IMPORTE>").append(sbImporte.toString()).append("</IMPORTE>"); 
						// Angle brackets are turned into spaces before escaping, so textoXML only
						// has to escape ampersands and quotes in these fields.
						sbXML.append("<NOMBRE>").append(textoXML(linea.substring(72,180).trim().replace('<',' ').replace('>',' '))).append("</NOMBRE>"); 
						sbXML.append("<NIF>").append(linea.substring(433,445).trim()).append("</NIF>"); 			
						sbXML.append("<C.C.C>").append(linea.substring(36,56).trim()).append("</C.C.C>");
						sbXML.append("<TIPOTRANSF>").append(linea.substring(432,433).trim()).append("</TIPOTRANSF>");
						sbXML.append("<CONCEPTO>").append(textoXML(linea.substring(288,360).trim().replace('<',' ').replace('>',' '))).append("</CONCEPTO>");
						sbXML.append("<PORCUENTA>").append(textoXML(linea.substring(360,432).trim().replace('<',' ').replace('>',' '))).append("</PORCUENTA>");
						sbXML.append("</TRANSFERENCIA>");
						k++;
					}				
					
				}
				// One SEPA transfer spans several records: "002" opens the element, "003" adds
				// PORCUENTA, and "004" adds NIF and closes it. This flag records whether an
				// element is still open.
				boolean bTransferenciaAbierta = false; 
				if(bSEPA){
					linea = "";
					i = 0;
					k = 0;
					for (i = 0; i < lineas.length; i++){	
						linea = lineas[i];
						if (linea.startsWith("03SCT34145002")){
							// A new "002" while one is still open closes the previous element
							// first, so a missing "004" never produces nested TRANSFERENCIA
							// elements.
							if (bTransferenciaAbierta){
								sbXML.append("</TRANSFERENCIA>");
							}
							sbXML.append("<TRANSFERENCIA>");
							bTransferenciaAbierta = true;
							sbXML.append("<NUMTRANSF>").append(linea.substring(572,579).trim()).append("</NUMTRANSF>"); 
							sbImporte = new StringBuffer();
							// Unlike the other parsers, these columns are not trimmed; "000001500"
							// and "00" give "000001500.00".
							sbImporte.append(linea.substring(83,92)).append(".").append(linea.substring(92,94));
							FormateadorNumeros format = new FormateadorNumeros();
							sbXML.append("<IMPORTE>").append(format.formatearNumero(sbImporte.toString(), true)).append("</IMPORTE>"); 
							sbXML.append("<IMPORTE>").append(sbImporte.toString()).append("</IMPORTE>"); 
							sbXML.append("<NOMBRE>").append(textoXML(linea.substring(106,176).trim().replace('<',' ').replace('>',' '))).append("</NOMBRE>");
							String strIban = linea.substring(49,83).trim();
							sbXML.append("<IBAN>").append(formatIBAN(strIban)).append("</IBAN>");		
							sbXML.append("<CONCEPTO>").append(textoXML(linea.substring(318,458).trim().replace('<',' ').replace('>',' '))).append("</CONCEPTO>");	
						} else if (linea.startsWith("03SCT34145003")){
							sbXML.append("<PORCUENTA>").append(textoXML(linea.substring(191,261).trim().replace('<',' ').replace('>',' '))).append("</PORCUENTA>");
						} else if (linea.startsWith("03SCT34145004")){
							// The NIF comes from columns 50-85 unless that range is blank, in
							// which case columns 121-156 are used.
							if (linea.substring(50,85).trim().equals("")){
								sbXML.append("<NIF>").append(textoXML(linea.substring(121,156).trim().replace('<',' ').replace('>',' '))).append("</NIF>");
							} else {
								sbXML.append("<NIF>").append(textoXML(linea.substring(50,85).trim().replace('<',' ').replace('>',' '))).append("</NIF>");
							}							
							sbXML.append("</TRANSFERENCIA>");	
							bTransferenciaAbierta = false;
						} else if (linea.startsWith("04SCT")){
							// Totals records close any open transfer first, so TOTALES-SEPA and
							// TOTALES always sit outside a TRANSFERENCIA element.
							if (bTransferenciaAbierta){
								sbXML.append("</TRANSFERENCIA>");
								bTransferenciaAbierta = false;
							}
							sbXML.append("<TOTALES-SEPA>");
							sbXML.append("<IMPORTE>").append(linea.substring(5,20)).append(".").append(linea.substring(20,22)).append("</IMPORTE>");
							sbXML.append("<NUMREG>").append(linea.substring(22,30).trim()).append("</NUMREG>");
							sbXML.append("<TOTREG>").append(linea.substring(30,40).trim()).append("</TOTREG>");
							sbXML.append("<TOTCLAVES>").append(linea.substring(40,52).trim()).append("</TOTCLAVES>");
							sbXML.append("</TOTALES-SEPA>");		
						} else if (linea.startsWith("99ORD")){
							if (bTransferenciaAbierta){
								sbXML.append("</TRANSFERENCIA>");
								bTransferenciaAbierta = false;
							}
							sbXML.append("<TOTALES>");
							sbXML.append("<IMPORTE>").append(linea.substring(5,20)).append(".").append(linea.substring(20,22)).append("</IMPORTE>");
							sbXML.append("<NUMREG>").append(linea.substring(22,30).trim()).append("</NUMREG>");
							sbXML.append("<TOTREG>").append(linea.substring(30,40).trim()).append("</TOTREG>");
							sbXML.append("<TOTCLAVES>").append(linea.substring(40,52).trim()).append("</TOTCLAVES>");
							sbXML.append("</TOTALES>");
						} 
					}
				}		
		} catch (Exception exTec) {			
			throw new ExcepcionFuncional 	(
				"SIC.ORD.ORD.EFU.032", NOMBRE_CLASE, "agregarTransferenciasXML",
				exTec, "Error al incluir transferencias en el fichero xml");
		}
		
		return sbXML.toString();
	}
	
	/**
	 * Replaces each of the five XML special characters with its entity, e.g. "A&B" becomes
	 * "A&amp;B"; a null argument throws NullPointerException.
	 */
	private String textoXML(String texto) {
		StringBuilder sb = new StringBuilder(texto.length());
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Groups the value into blocks of 4. For "ABCDEFGHIJ" (10 chars) the loop runs for i=0 and 4,
	 * giving "ABCD EFGH ", and the tail is substring((9/4)*4 = 8) = "IJ", so the result is "ABCD
	 * EFGH IJ". A value of 4 chars or fewer is returned whole, and a blank value returns "ERROR
	 * C.C.C.".
	 */
	private String formatIBAN (String cuenta) {
		String ret = "";
		if (StringUtils.isNotBlank(cuenta)) {
			// Agrupa la cuenta en bloques de 4 caracteres separados por espacios
			for (int i = 0; i < cuenta.length() - 4; i=i+4) {
				ret += cuenta.substring(i,i+4) + " ";
			}
			ret += cuenta.substring(((cuenta.length() - 1) / 4) * 4);
			
		}else {
			ret = "ERROR C.C.C.";
		}
		return ret.trim();
	}
	
	/**
	 * Only lines starting "06" are read. The field code in columns 26-29 selects the content:
	 * "010" starts a transfer with its amount, NIF and account, "011" adds the name and "016" adds
	 * the concept. Any other code is ignored.
	 */
	public String agregarTransferenciasXMLBcoPriv(String fichero) throws ExcepcionFuncional {
		StringBuffer sbImporte = null;
		StringBuffer sbXML = new StringBuffer("");
		try {
				String strSalto = new String("\r\n");
				String[] lineas = StringUtils.split(fichero, strSalto);		
				String linea = "";
				int iNumTransferencia  = 0;
				boolean bTransferenciaAbierta = false;
				
				for (int i = 0; i < lineas.length; i++){	
					linea = lineas[i];
					if(linea.startsWith("06")){
						
						String numDato = linea.substring(26,29).trim();
						
						if(numDato.equals("010")){
							if (bTransferenciaAbierta){
								sbXML.append("</TRANSFERENCIA>");
							}
							sbXML.append("<TRANSFERENCIA>");
							bTransferenciaAbierta = true;
							iNumTransferencia ++;
							// NUMTRANSF here is a running counter (1, 2, 3...) rather than a value
							// read from the file.
							sbXML.append("<NUMTRANSF>").append(String.valueOf(iNumTransferencia)).append("</NUMTRANSF>");
							sbImporte = new StringBuffer();
							// The amount is columns 29-39, a dot and columns 39-41, e.g. "1500"
							// and "25" give "1500.25".
							sbImporte.append(linea.substring(29,39).trim()).append(".").append(linea.substring(39,41).trim());
							FormateadorNumeros format = new FormateadorNumeros();
							sbXML.append("<IMPORTE>").append(format.formatearNumero(sbImporte.toString(), true)).append("</IMPORTE>"); 
							sbXML.append("<IMPORTE>").append(sbImporte.toString()).append("</IMPORTE>"); 
									
							sbXML.append("<NIF>").append(textoXML(linea.substring(14,26).trim())).append("</NIF>"); 			
							sbXML.append("<C.C.C>").append(textoXML(linea.substring(41,61).trim())).append("</C.C.C>");
						}
						
						if(numDato.equals("011")){ //NOMBRE
							sbXML.append("<NOMBRE>").append(textoXML(linea.substring(29,65).trim())).append("</NOMBRE>");
						}
						
						if(numDato.equals("016")){ //CONCEPTO
							sbXML.append("<CONCEPTO>").append(textoXML(linea.substring(29,65).trim())).append("</CONCEPTO>");
						}
	
					}				
				}
				// The last transfer has no following "010" line to close it, so it is closed here
				// after the loop.
				if (bTransferenciaAbierta){
					sbXML.append("</TRANSFERENCIA>");
				}
		} catch (Exception exTec) {			
			throw new ExcepcionFuncional 	(
				"SIC.ORD.ORD.EFU.032", NOMBRE_CLASE, "agregarTransferenciasXML",
				exTec, "Error al incluir transferencias en el fichero xml");
		}
		
		return sbXML.toString();
	}
	
}
