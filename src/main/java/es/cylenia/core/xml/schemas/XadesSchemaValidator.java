/*
 * Validates an XML document against bundled XAdES, XMLDSig, Facturae and Facturae extension
 * schemas, resolving each schema's classpath URL once in the static block. validateSchemas parses
 * the bytes to find the root element's local name, registers every namespace-URL pair on a fresh
 * SchemaValidator and runs it, treating validation messages that contain the root name as
 * ignorable. It then removes any error or fatal error mentioning TimeStampValidationData or
 * OCSPValues, logs what remains plus the warnings, and throws SIAException code 420 with the first
 * remaining problem when the document still fails.
 */
package es.cylenia.core.xml.schemas;

import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.xml.utils.SIAXMLUtils;

import java.util.ArrayList;

import org.w3c.dom.Document;

/**
 * Clase para hacer una validación completa contra esquemas XAdES, XMLDSig, etc. de
 * un documento XML.
 */
public final class XadesSchemaValidator{
	/**
	 * Each schema has three fields: its target namespace, its resource path inside the classpath,
	 * and the resolved URL string, which stays null until the static block sets it.
	 */
	private static String namespaceEsquemaXAdES_1_2_2 = "http://uri.etsi.org/01903/v1.2.2#";
	private static String nombreFicheroEsquemaXAdES_1_2_2 = "es/cylenia/core/xml/schemas/xades_schema_1.2.2.xsd";
	private static String urlFicheroEsquemaXAdES_1_2_2 = null;

	private static String namespaceEsquemaXAdES_1_3_2 = "http://uri.etsi.org/01903/v1.3.2#";
	private static String nombreFicheroEsquemaXAdES_1_3_2 = "es/cylenia/core/xml/schemas/xades_schema_1.3.2.xsd";
	private static String urlFicheroEsquemaXAdES_1_3_2 = null;

	private static String namespaceEsquemaXAdES_1_4_1 = "http://uri.etsi.org/01903/v1.4.1#";
	private static String nombreFicheroEsquemaXAdES_1_4_1 = "es/cylenia/core/xml/schemas/xades_schema_1.4.1.xsd";
	private static String urlFicheroEsquemaXAdES_1_4_1 = null;

	private static String namespaceEsquemaXMLDSig = "http://www.w3.org/2000/09/xmldsig#";
	private static String nombreFicheroEsquemaXMLDSig = "es/cylenia/core/xml/schemas/xmldsig-core-schema.xsd";
	private static String urlFicheroEsquemaXMLDSig = null;

	private static String namespaceEsquemaFacturae30 = "http://www.facturae.es/Facturae/2007/v3.0/Facturae";
	private static String nombreFicheroEsquemaFacturae30 = "es/cylenia/core/xml/schemas/Facturaev30.xsd";
	private static String urlFicheroEsquemaFacturae30 = null;
	
	private static String namespaceEsquemaFacturae31 = "http://www.facturae.es/Facturae/2007/v3.1/Facturae";
	private static String nombreFicheroEsquemaFacturae31 = "es/cylenia/core/xml/schemas/Facturaev31.xsd";
	private static String urlFicheroEsquemaFacturae31 = null;

	private static String namespaceEsquemaFacturae32 = "http://www.facturae.es/Facturae/2009/v3.2/Facturae";
	private static String nombreFicheroEsquemaFacturae32 = "es/cylenia/core/xml/schemas/Facturaev32.xsd";
	private static String urlFicheroEsquemaFacturae32 = null;

	private static String namespaceEsquemaFacturae321 = "http://www.facturae.es/Facturae/2014/v3.2.1/Facturae";
	private static String nombreFicheroEsquemaFacturae321 = "es/cylenia/core/xml/schemas/Facturaev321.xsd";
	private static String urlFicheroEsquemaFacturae321 = null;
	
	private static String namespaceEsquemaFeExtCorreos10 = "http://www.facturae.es/Facturae/Extensions/Correos";
	private static String nombreFicheroEsquemaFeExtCorreos10 = "es/cylenia/core/xml/schemas/fe_extension_correos_10.xsd";
	private static String urlFicheroEsquemaFeExtCorreos10 = null;

	private static String namespaceEsquemaFeExtUtilities = "http://www.facturae.es/Facturae/Extensions/Utilities";
	private static String nombreFicheroEsquemaFeExtUtilities = "es/cylenia/core/xml/schemas/fe_extension_utilities.xsd";
	private static String urlFicheroEsquemaFeExtUtilities = null;

	private static String namespaceEsquemaFeExtTurismo16 = "http://www.facturae.es/Facturae/Extensions/ST";
	private static String nombreFicheroEsquemaFeExtTurismo16 = "es/cylenia/core/xml/schemas/fe_extension_turismo_16.xsd";
	private static String urlFicheroEsquemaFeExtTurismo16 = null;
	
	static{
		try{
			// getResource returns null for a missing resource, so toString then throws
			// NullPointerException; the catch below treats that as failure for all eleven schemas,
			// nulling even URLs that were already resolved.
			urlFicheroEsquemaXAdES_1_2_2 = XadesSchemaValidator.class.getClassLoader().getResource(nombreFicheroEsquemaXAdES_1_2_2).toString();
			urlFicheroEsquemaXAdES_1_3_2 = XadesSchemaValidator.class.getClassLoader().getResource(nombreFicheroEsquemaXAdES_1_3_2).toString();
			urlFicheroEsquemaXAdES_1_4_1 = XadesSchemaValidator.class.getClassLoader().getResource(nombreFicheroEsquemaXAdES_1_4_1).toString();
			urlFicheroEsquemaXMLDSig = XadesSchemaValidator.class.getClassLoader().getResource(nombreFicheroEsquemaXMLDSig).toString();
			urlFicheroEsquemaFacturae30 = XadesSchemaValidator.class.getClassLoader().getResource(nombreFicheroEsquemaFacturae30).toString();
			urlFicheroEsquemaFacturae31 = XadesSchemaValidator.class.getClassLoader().getResource(nombreFicheroEsquemaFacturae31).toString();
			urlFicheroEsquemaFacturae32 = XadesSchemaValidator.class.getClassLoader().getResource(nombreFicheroEsquemaFacturae32).toString();
			urlFicheroEsquemaFacturae321 = XadesSchemaValidator.class.getClassLoader().getResource(nombreFicheroEsquemaFacturae321).toString();
			urlFicheroEsquemaFeExtCorreos10 = XadesSchemaValidator.class.getClassLoader().getResource(nombreFicheroEsquemaFeExtCorreos10).toString();
			urlFicheroEsquemaFeExtUtilities = XadesSchemaValidator.class.getClassLoader().getResource(nombreFicheroEsquemaFeExtUtilities).toString();
			urlFicheroEsquemaFeExtTurismo16 = XadesSchemaValidator.class.getClassLoader().getResource(nombreFicheroEsquemaFeExtTurismo16).toString();
		}catch(RuntimeException e){
			SIALogger.println(1, "Problema al intentar localizar esquemas en el CLASSPATH. " +
					"No se podrán validar esquemas.");
			urlFicheroEsquemaXAdES_1_2_2 = null;
			urlFicheroEsquemaXAdES_1_3_2 = null;
			urlFicheroEsquemaXAdES_1_4_1 = null;
			urlFicheroEsquemaXMLDSig = null;
			urlFicheroEsquemaFacturae30 = null;
			urlFicheroEsquemaFacturae31 = null;
			urlFicheroEsquemaFacturae32 = null;
			urlFicheroEsquemaFacturae321 = null;
			urlFicheroEsquemaFeExtCorreos10 = null;
			urlFicheroEsquemaFeExtUtilities = null;
			urlFicheroEsquemaFeExtTurismo16 = null;
		}
	}
	
	/**
	 * Este método valida contra esquemas XAdES el documento XML.
	 * @param docXML El documento XML.
	 * @throws SIAException Si ocurre algún problema en la validación o 
	 * el resultado de validar contra esquemas XAdES.
	 */
	public static void validateSchemas(byte[] docXML) throws SIAException{
		// Null or zero-length input is rejected before any parsing, with the same 420 code used
		// for schema failures.
		if(docXML == null || docXML.length <= 0){
			throw new SIAException("420","Se ha intentado validar contra el esquema XAdES un documento XML vacío o null");
		}
		// If the static block failed, every URL is null, so this check stops validation before
		// null schema locations reach the parser.
		if(urlFicheroEsquemaXAdES_1_2_2 == null ||
				urlFicheroEsquemaXAdES_1_3_2 == null ||
				urlFicheroEsquemaXMLDSig == null){
			throw new SIAException("420","No se han encontrado los esquemas en el sistema.");
		}
		Document doc = SIAXMLUtils.byteArrayToDocument(docXML, false);
		// The root's local name becomes the discriminated element: in SchemaValidator's handler,
		// any non-fatal error whose message contains it as a substring is neither recorded nor
		// counted, so with a root named Facturae every such message mentioning Facturae is
		// dropped.
		String nombreNodoRaiz = doc.getDocumentElement().getLocalName();
		
		// A new validator per call keeps error lists and parser settings separate between
		// documents; its constructor enables the SAX validation and schema validation features,
		// and addEsquema maps each namespace to its URL for the external schemaLocation property.
		SchemaValidator validator = new SchemaValidator();
		validator.addEsquema(namespaceEsquemaXAdES_1_2_2, urlFicheroEsquemaXAdES_1_2_2);
		validator.addEsquema(namespaceEsquemaXAdES_1_3_2, urlFicheroEsquemaXAdES_1_3_2);
		validator.addEsquema(namespaceEsquemaXAdES_1_4_1, urlFicheroEsquemaXAdES_1_4_1);
		validator.addEsquema(namespaceEsquemaXMLDSig, urlFicheroEsquemaXMLDSig);
		validator.addEsquema(namespaceEsquemaFacturae30, urlFicheroEsquemaFacturae30);
		validator.addEsquema(namespaceEsquemaFacturae31, urlFicheroEsquemaFacturae31);
		validator.addEsquema(namespaceEsquemaFacturae32, urlFicheroEsquemaFacturae32);
		validator.addEsquema(namespaceEsquemaFacturae321, urlFicheroEsquemaFacturae321);
		validator.addEsquema(namespaceEsquemaFeExtCorreos10, urlFicheroEsquemaFeExtCorreos10);
		validator.addEsquema(namespaceEsquemaFeExtUtilities, urlFicheroEsquemaFeExtUtilities);
		validator.addEsquema(namespaceEsquemaFeExtTurismo16, urlFicheroEsquemaFeExtTurismo16);

		boolean esquemaOK = false;
		try {
			esquemaOK = validator.valido(docXML, nombreNodoRaiz);
		}catch(SIAException e){
			// The exception is tolerated only when its message names TimeStampValidationData or
			// OCSPValues; in that case valido never reached the point where it copies the
			// handler's lists, so the validator's own lists stay empty and esquemaOK stays false
			// until the reconsideration below turns it true.
			SIALogger.println(1, "Se ha producido una excepción al validar los esquemas. Código: " + e.getErrorCode() + " - Detalles: " + e.getDescription());
			// Echemos una excepción sólo en caso de que no se trate de dos posibles errores
			// de validación muy típicos y que no impiden continuar con el proceso de validación.
			if(!(e.getMessage().contains("TimeStampValidationData") || e.getMessage().contains("OCSPValues"))){
				throw e;
			}
		}
		
		// fatalError below holds the validator's ordinary errors and error holds its fatal errors,
		// so primerProblema is taken from the ordinary errors first.
		String primerProblema = null;
		// Errores.
		ArrayList fatalError = validator.getErrores();
		// Si tenemos errores y uno de ellos es el típico de TimeStampValidationData o de OCSPValues.
		// Esto no impedirá continuar el proceso. Estos mensajes se descartan y no
		// se registrarán como error.
		if(fatalError != null){
			// Walking from the end lets remove(i) shift only entries already visited; for
			// [OCSPValues message, other] index 1 is kept and index 0 removed with nothing
			// skipped. Removal edits the validator's own list, since getErrores returns it
			// directly.
			for (int i=fatalError.size()-1; i>=0; i--){
				if(((String)fatalError.get(i)).contains("TimeStampValidationData") || ((String)fatalError.get(i)).contains("OCSPValues")){
					fatalError.remove(i);
				}
			}
		}
		// Each entry is formatted by the handler as line:column -> message, which is what
		// primerProblema carries into the exception text.
		if(fatalError != null && fatalError.size() > 0){
			SIALogger.println(3, "Errores graves encontrados al validar esquemas:");
			for(int i = 0 ; i < fatalError.size(); i++){
				if(primerProblema == null){
					primerProblema = (String)fatalError.get(i);
				}
				SIALogger.println(3, "Error grave: " + (String)fatalError.get(i));
			}
		}
		// Fatal errors always set the handler's failure flag and are not filtered by the root
		// name, so only the same two messages are removed here.
		ArrayList error = validator.getFatalErrores();
		if(error != null){
			for (int i=error.size()-1; i>=0; i--){
				if(((String)error.get(i)).contains("TimeStampValidationData") || ((String)error.get(i)).contains("OCSPValues")){
					error.remove(i);
				}
			}
		}
		if(error != null && error.size() > 0){
			SIALogger.println(3, "Errores encontrados al validar esquemas:");
			for(int i = 0 ; i < error.size(); i++){
				if(primerProblema == null){
					primerProblema = (String)error.get(i);
				}
				SIALogger.println(3, "Error: " + (String)error.get(i));
			}
		}
		// Warnings are logged only and never influence esquemaOK.
		ArrayList warn = validator.getWarning();
		if(warn != null && warn.size() > 0){
			SIALogger.println(3, "Avisos encontrados al validar esquemas:");
			for(int i = 0 ; i < warn.size(); i++){
				SIALogger.println(3, "Aviso: " + (String)warn.get(i));
			}
		}
		// Si la validación no ha sido correcta, se reconsidera: el esquema del XML solo es
		// incorrecto si quedan errores o errores graves tras descartar los típicos.
		if(!esquemaOK){
			// A false result from valido is overridden when filtering emptied both lists; a
			// document whose only error mentioned OCSPValues ends with both lists empty and is
			// accepted. A true result is kept without consulting the lists.
			esquemaOK = true;
			if(fatalError != null && fatalError.size() > 0){
				esquemaOK = false;
			}
			if(error != null && error.size() > 0){
				esquemaOK = false;
			}
		}
		if(!esquemaOK){
			SIALogger.println(3, "El documento NO cumple alguno de los esquemas validados.");
			// Reaching here means at least one list is non-empty, so primerProblema is never null
			// in this message.
			throw new SIAException("420","Primer problema encontrado: " + primerProblema);
		}else{
			SIALogger.println(3, "El documento cumple los esquemas.");
		}
		
	}

}
