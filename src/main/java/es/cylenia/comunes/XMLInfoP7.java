/*
 * Builds the signature-information XML for a form and returns it as bytes. generaXMLInfoP7 hands
 * the work to the inherited generaDocXMLHashtable. generaXMLInfoP7Map asks the configured
 * certificate services, in priority order, for details on the signer's certificate. It then
 * assembles Informacion/Firma/Firmante/Certificado from the form entries, the service answer and
 * an optional validation status, and serializes the result as UTF-8. An SIAException anywhere in
 * that build gives an empty byte array instead of XML.
 */
package es.cylenia.comunes;

import es.cylenia.Map2.integracion.informacion.OrdenValidacion;
import es.cylenia.Map2.integracion.operaciones.LecturaCriteriosValidacionInterfaz;
import es.cylenia.Map2.integracion.util.ListaObjetos;
import es.cylenia.Map2.prueba.ValidarCertificadoMAPUsuPwd;
import es.cylenia.Map2.prueba.ValidarCertificadoMAPWSSecurity;
import es.cylenia.PasarelaMap.integracion.InformacionValidacionCertificado;
import es.cylenia.PasarelaMap.prueba.ValidarCertificadoIGAE;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.core.xml.utils.SIAXMLUtils;

import iaik.x509.X509Certificate;

import java.util.Hashtable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public final class XMLInfoP7 extends DocTipoFormulario {

	/**
	 * The class is never instantiated; its methods are static.
	 */
	private XMLInfoP7(){}
	/** Elemento xml */
	private static final transient String BLOQUE = "informacion";
	
	/**
	 * M&eacute;todo que genera el P7 con la informaci&oacute;n del
	 * firmante y del certificado.
	 * 
	 * @param idFormulario
	 *            el identificador del formulario.
	 * @param entradas
	 *            las entradas del formulario.
	 * @return byte[] el P7 con la informaci&oacute;n del formulario.
	 */
	public static byte[] generaXMLInfoP7(String idFormulario,
			Hashtable entradas) {
		// The root element name is the system name with "InfoP7" appended.
		String raiz = NombresSistema.SISTEMA + "InfoP7";
		return generaDocXMLHashtable(idFormulario, entradas, raiz, BLOQUE);
	}
	
	/**
	 * M&eacute;todo que genera el P7 con la informaci&oacute;n del
	 * firmante y del certificado.
	 * 
	 * @param idFormulario
	 *            el identificador del formulario.
	 * @param entradas
	 *            las entradas del formulario.
	 * @return byte[] el P7 con la informaci&oacute;n del formulario.
	 */
	public static byte[] generaXMLInfoP7Map(
			String idFormulario,
			Hashtable entradas,
			X509Certificate cert,
			String fichIniCA,
			Boolean valida,
			String textoValidacion, 
			String si
			 ) {
	
		try {
			 LecturaCriteriosValidacionInterfaz lt = LecturaCriteriosValidacionInterfaz.getInstancia(true, null);
			 ListaObjetos prioridades = lt.obtenerListaValidaciones();
			 OrdenValidacion orden= new OrdenValidacion();
			 // sigue only turns false when the last entry fails, at which point j already reaches
			 // the list size, so the loop ends through break or through the index limit.
			 boolean sigue = true;
			 
			 /*Inicializa param info*/
			 InformacionValidacionCertificado  val = new InformacionValidacionCertificado (
					 cert.getSubjectDN().getName(),
					 cert.getSerialNumber().toString(10).toUpperCase()
					 );
			 
		     // elemPrimario is created here but only attached to docInfo at the very end, after
		     // all children are in place.
		     Document docInfo = SIAXMLUtils.crearDocument();
		     Element elemPrimario = docInfo.createElement("Informacion");
		     Element elemFirma = elemPrimario.getOwnerDocument().createElement("Firma");
		     
		     // Each service gets the certificate's encoded bytes as a Base64 string.
		     String certi = SIAUtils.codificarBase64String(cert.toByteArray()).toString();
		     
		     // Tries the configured services in priority order. The first success stops the
		     // loop, so later entries do not replace val. A
		     // failing entry is logged and skipped; if all fail, val keeps the default built from
		     // the subject DN and decimal serial.
		     for (int j = 0; j < prioridades.size() && sigue; j++) {
		    	 try {
						orden = (OrdenValidacion)prioridades.get(j);
						String tipoVal = orden.getId();
						
						// An entry whose id is "IC" or "IUP" is sent to the IGAE validator at its
						// endpoint with si. An id that matches no branch is passed over without
						// touching val, and a null id raises an exception that the catch below
						// logs.
						if(tipoVal.equals("IC")|| tipoVal.equals("IUP")){
							SIALogger.println(3, "Invoca al servicio IGAE para obtener informacion");
							ValidarCertificadoIGAE validador = new ValidarCertificadoIGAE(orden.getEndPoint(),cert.getSubjectDN().getName(),
									 cert.getSerialNumber().toString(10).toUpperCase());
							val = validador.obtenerInfoCertificado(certi, si);
							SIALogger.println(3, "Exito Invoca al servicio IGAE para obtener informacion");
							 
							// break leaves the for loop, not only the if chain, so this answer is
							// final.
							break;						
						}else if(tipoVal.equals("MWSS")){
							SIALogger.println(3, "Invoca al servicio Map WSS para obtener informacion -> " + orden.getEndPoint());
						  ValidarCertificadoMAPWSSecurity validador = new ValidarCertificadoMAPWSSecurity(cert.getSubjectDN().getName(), cert.getSerialNumber().toString(10).toUpperCase());
						 val = validador.obtenerInfoCertificado(certi, orden,fichIniCA);
						 SIALogger.println(3, "Exito invoca Map WSS para obtener informacion");
						 break;
						}else if(tipoVal.equals("MWSUP")){
							SIALogger.println(3, "Invoca servicio Map Usuario pwd para obtener info -> " + orden.getEndPoint());
						  ValidarCertificadoMAPUsuPwd validador = new ValidarCertificadoMAPUsuPwd(cert.getSubjectDN().getName(),cert.getSerialNumber().toString(10).toUpperCase());
						 val = validador.obtenerInfoCertificado(certi, orden,fichIniCA);
						 SIALogger.println(3, "Exito invoca Map WSS para obtener info");
						 break;
						}
					} catch (Exception e) {
						// If the cast to OrdenValidacion fails, orden still holds the previous
						// entry, so this log shows that entry's id.
						SIALogger.println(3, "Problema al  Invoca al servicio "+ orden.getId() + " para obtener informacion");
						if (j==(prioridades.size()-1))
							sigue = false;
						SIALogger.println(1, "Problema de conectividad con el servicio" + orden.getId());
					}
				}/*Fin bucle*/
		     
		     //firma
		     elemFirma.setAttribute("Id", idFormulario);
		     // The status text is added only when valida is non-null and true, and a null
		     // textoValidacion is written as empty text.
		     if (valida !=null && valida.booleanValue()) {
			     Node elemValidacionEstadoFirma = elemPrimario.getOwnerDocument().createElement("ValidacionEstadoFirma");
			     Text textoValidacionEstadoFirma = elemPrimario.getOwnerDocument().createTextNode(textoValidacion == null ? "" : textoValidacion);
			     elemValidacionEstadoFirma.appendChild(textoValidacionEstadoFirma);
			     elemFirma.appendChild(elemValidacionEstadoFirma);
		     }
		     
		     //firmante
		     Element elemFirmante = elemPrimario.getOwnerDocument().createElement("Firmante");
		     //certificado
		     Element elemCertificado = elemPrimario.getOwnerDocument().createElement("Certificado");
		     
		     //según SGFE
		     Element elemSgifeInfo = elemPrimario.getOwnerDocument().createElement("SGIFEInfoCertificado");
		     // The four attributes are read from entradas by fixed keys and cast to String. A
		     // value of another type throws ClassCastException, which the SIAException handler
		     // below does not catch.
		     elemSgifeInfo.setAttribute("DN",(String) entradas.get("DN"));
		     elemSgifeInfo.setAttribute("EmisorDN",(String) entradas.get("EmisorDN"));
		     elemSgifeInfo.setAttribute("ValidoDesde",(String) entradas.get("ValidoDesde"));
		     elemSgifeInfo.setAttribute("ValidoHasta",(String) entradas.get("ValidoHasta"));
		     elemCertificado.appendChild(elemSgifeInfo);
		     
		     //info MAP
		     Element elemInfoMapCertificado = elemPrimario.getOwnerDocument().createElement("MAPInfoCertificado"); 
		     // val can be null if a service returned null. The returned element belongs to another
		     // document, so it is deep-imported, and MAPInfoCertificado is appended even when it
		     // is left empty.
		     if(val != null && val.getInfoCertificado() != null)
		     {
			    Element infoCerti = val.getInfoCertificado();
			    elemInfoMapCertificado.appendChild(elemInfoMapCertificado.getOwnerDocument().importNode(infoCerti, true));
		     }
		     elemCertificado.appendChild(elemInfoMapCertificado);
		     
		     //validar
		     if (valida !=null && valida.booleanValue() && val != null && val.getValidacionEstado()!= null) 
		     	{
		    	 	// This uses the same valida test as the Firma block, so a validation state is
		    	 	// never written when status text is not requested.
		    	 	elemCertificado.appendChild(elemPrimario.getOwnerDocument().importNode(val.getValidacionEstado(),true));
		     	}
		     
		     elemFirmante.appendChild(elemCertificado);
		     elemFirma.appendChild(elemFirmante);
		     elemPrimario.appendChild(elemFirma);
		     
		    
		     docInfo.appendChild(elemPrimario);
			 SIALogger.println(3, "Antes de hacer el binario");

		    // The output is always encoded as UTF-8, whatever encoding the entries arrived in.
		    return SIAXMLUtils.docToBinary(docInfo, "UTF-8");
		    
		} catch (SIAException e) {
			SIALogger.println(	1,	"Problema al recoger informaci\u00f3n de certificados. Informaci\u00f3n adicional: "
										+ e.getMessage());
			
			 // The result is a zero-length array, not null, so callers must check its length.
			 return "".getBytes();
		}
	}

	
}
