/*
 * Checked exception for ENI generation failures, carrying either a message or a wrapped cause. The
 * static strings are the Spanish messages callers pass to the message constructor. GenPrefirmado
 * throws it with EXC_FIRMA_NULA when a document has no ds:Signature. It also uses inline texts for
 * signatures without a certificate and for failed validation.
 */
package ip3.sgife.eni.core.gen;

public class GenerationException extends Exception {

			/**
			 * These three messages cover an insertion element that does not belong to the loaded
			 * XML document: one for the ENI document, one for the content data, and one for an
			 * external signature. Their text tells the caller that the test compares objects at
			 * run time.
			 */
			public static String EXC_NO_MISMO_DOC_ENIDOC = 
					"El elemento de insercion para el documento ENI, no parece pertenecer al documento XML cargado. Tenga presente que la comprobacion " +
					"se hace entre objetos durante la ejecucion. Asegurese que el elemento se extrae directamente del documento pasado como argumento";	
			public static String EXC_NO_MISMO_DOC_DATOS = 
					"El elemento de insercion para los datos de contenido, no parece pertenecer al documento XML cargado. Tenga presente que la comprobacion " +
							"se hace entre objetos durante la ejecucion. Asegurese que el elemento se extrae directamente del documento pasado como argumento";
			
			public static String EXC_NO_MISMO_DOC_FIRMA = 
					"El elemento de insercion para la firma externa al documento ENI, no parece pertenecer al documento XML cargado. Tenga presente que la comprobacion " +
							"se hace entre objetos durante la ejecucion. Asegurese que el elemento se extrae directamente del documento pasado como argumento";
			
			public static String EXC_METADATOS_NULOS          = "Metadatos no puede ser nulo, al menos los obligatorios deben estar contemplados.";
			public static String EXC_CONTENIDO_NULO 		  = "El contenido no puede ser nulo.";
			public static String EXC_NO_INSERTION_PLACE_ENI_DOCUMENT ="No de ha especificado el nodo de insercion para el documento ENI.";
			public static String EXC_YA_EXISTE_CONTENIDO ="El nodo de insercion especificado para documento ENI, es un documento ENI y ya tiene contenido";
			public static String EXC_INCOMPATIBILIDAD_CONTENIDO_FIRMA = "Incompatibilidad entre contenido y firma.";
			/**
			 * GenPrefirmado.check() throws with this message when the document contains no
			 * ds:Signature element at all.
			 */
			public static String EXC_FIRMA_NULA = "No se ha especificado la modalidad de firma";			
			public static String EXC_OBJETO_FIRMA_NO_VALIDO="El objeto firma pasado como argumento no es v\u00c3\u00a1lido";
			
			public GenerationException(String msg){
					super(msg);
			}
			/**
			 * The cause becomes the exception's cause, and Throwable derives the message from the
			 * cause's toString().
			 */
			public GenerationException(Exception e){
						super(e);
			}
}
