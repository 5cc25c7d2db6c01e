package ip2.gdoc.sgife;

import es.cylenia.cliente.CompiladoWS.InfoOriginal;
import es.cylenia.comunes.ElResultadoValidacion;

import ip2.comun.visordocumentos.negocio.TOReemplazaDocumento;
import ip2.comun.visordocumentos.negocio.TOVisualizaDocumento;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;
import ip2.gdoc.objetos.parametros.comun.Metadatos;
import ip2.gdoc.objetos.parametros.comun.ParametrosFirma;
import ip2.gdoc.sgife.cliente.sgife.axis.Identificadores;
import ip2.gdoc.spring.modelo.comun.Documento;

import java.math.BigInteger;

/**
 * Interfaz que contiene las operaciones del servicio GDOC
 */
public interface GDOCSgifeService {
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Identificadores								 		  |
	 |													 	  |
	 |--------------------------------------------------------*/	
	
	/**
	 * Dado un objeto Identificadores (de AxisSGIFE) con un localizador y/o un identificador y/o un guid y un nombre de organización, 
	 * el método devuelve si localizador el objeto Identificadores con los otros valores, o bien null si ninguno de los anteriores se ha 
	 * podido completar. En todo caso, el localizador debe estar completo.
	 * @param ids
	 * @return El objeto con todos los identificadores del documento o null si no se encuentra
	 * @throws GestorDocException
	 */	
	public Identificadores obtenerIdentificadores(Identificadores ids) throws GestorDocException;
	
	
	/**
	 * Dado un objeto Documento con un localizador y/o un identificador y/o un guid y un nombre de organización, el método devuelve si localizador 
	 * el objeto Documento con los otros valores, o bien null si ninguno de los anteriores se ha podido completar. En todo caso, el localizador debe 
	 * estar completo.
	 * @param doc
	 * @return El objeto con todos los identificadores del documento o null si no se encuentra
	 * @throws GestorDocException
	 */	
	public Identificadores obtenerIdentificadores(Documento doc) throws GestorDocException;
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Comprobación de ENI							 		  |
	 |													 	  |
	 |--------------------------------------------------------*/	
	
	/**
	 * <p>
	 * Comprueba cual es el nivel de validez según lo definido en el ENI.
	 * </p>
	 * <p>
	 * Versión basada en Identificador.
	 * </p>
	 * @param class_Id		Identificador del Documento.
	 * @return 				String con el nivel de validez según lo definido en el ENI: no válido, válido con imagen estampada, o 
	 * 						válido con imagen non estampada.
	 * @throws GestorDocException
	 */
	public String esDocumentoENI(String class_Id) throws GestorDocException;
	
	
	/**
	 * <p>
	 * Comprueba cual es el nivel de validez según lo definido en el ENI.
	 * </p>
	 * <p>
	 * Versión basada en Buffer.
	 * </p>
	 * @param coFile		Array de bytes con el documento.
	 * @return 				String con el nivel de validez según lo definido en el ENI: no válido, válido con imagen estampada, o 
	 * 						válido con imagen non estampada.
	 * @throws GestorDocException
	 */
	public String esDocumentoENI(byte[] coFile) throws GestorDocException;
	
	
	/**
	 * <p>
	 * Comprueba cual es el nivel de validez según lo definido en el ENI.
	 * </p>
	 * <p>
	 * Versión con objeto Documento.
	 * </p>
	 * @param doc			Objeto Documento.
	 * @return 				String con el nivel de validez según lo definido en el ENI: no válido, válido con imagen estampada, o 
	 * 						válido con imagen non estampada.
	 * @throws GestorDocException
	 */
	public String esDocumentoENI(Documento doc) throws GestorDocException;
	
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Consulta de existencia						 		  |
	 |													 	  |
	 |--------------------------------------------------------*/
	
	/**
	 * <p>
	 * Comprueba si existe un documento.
	 * </p>
	 * @param class_Id		Identificador del Documento.
	 * @return 				true si el documento se obtiene correctamente, false si no se obtiene.
	 * @throws GestorDocException
	 */
	public boolean existeDocumento(String class_Id) throws GestorDocException;
	
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Firmas originales							 		  |
	 |													 	  |
	 |--------------------------------------------------------*/
	
	/**
	 * Devuelve el buffer con las firmas originales al Dublín Core (pero en ENI).
	 * @param buffer
	 * @return
	 * @throws GestorDocException
	 */
	public byte[] obtenerFirmasOriginalesXMLByFichero(byte[] buffer) throws GestorDocException;
	
	
	/**
	 * Devuelve el buffer con las firmas originales al Dublín Core (pero en ENI).
	 * @param id	Identificador del documento.
	 * @return
	 * @throws GestorDocException
	 */
	public byte[] obtenerFirmasOriginalesXMLByIdentificador(String id) throws GestorDocException;
	
	
	/**
	 * Dado un objeto Documento, busca un documento con los datos que contiene y devuelve el buffer con las firmas originales al 
	 * Dublín Core (pero en ENI).
	 * @param doc		Objeto Documento con un localizador y/o un identificador y/o un guid y un nombre de organización
	 * @return El buffer con las firmas del documento
	 * @throws GestorDocException
	 */
	public byte[] obtenerFirmasOriginalesXMLByDocumento(Documento doc) throws GestorDocException;
	
	
	/**
	 * Dado un buffer con un documento, obtiene las firmas y las valida.
	 * @param buffer
	 * @throws GestorDocException
	 */
	public ElResultadoValidacion[] validar(byte[] buffer) throws GestorDocException;
	
	
	/**
	 * Valida las firmas del documento con el identificador indicado
	 * @param id
	 * @return
	 * @throws GestorDocException
	 */
	public ElResultadoValidacion[] validar(String id) throws GestorDocException;
	
	
	/**
	 * Dado un objeto Documento, busca un documento con los datos que contiene y valida sus firmas.
	 * @param doc		Objeto Documento con un localizador y/o un identificador y/o un guid y un nombre de organización
	 * @return Los resultados de la validación de las firmas del documento
	 * @throws GestorDocException
	 */
	public ElResultadoValidacion[] validarByDocumento(Documento doc) throws GestorDocException;
	
	
	/**
	 * Obtiene los identificadores de las firma originales al Dublín Core (pero en ENI) del buffer con el documento y las valida.
	 * @param id	Identificador del documento.
	 * @return
	 * @throws GestorDocException
	 */
	public ElResultadoValidacion[] validarByIdentificador(String id) throws GestorDocException;
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Documentos firmados						 		      |
	 |													 	  |
	 |--------------------------------------------------------*/	
	
	/**
	 * Comprueba si el documento cuyo buffer le llega como argumento está firmado o no. La comprobación no depende del modelo ENI ni necesita localizador 
	 * para buscar y se hace localmente. El método detecta las firmas tanto si están al DOC como si están al Dublín Core, aunque en el segundo caso, 
	 * deben ser firmas sobre el fichero.
	 * @param buffer
	 * @return true si el documento está firmado, false en cualquier otro caso
	 * @throws GestorDocException
	 */
	public boolean esDocFirmado(byte[] buffer) throws GestorDocException;
	
	
	/**
	 * Comprueba si el documento cuyo Id le llega como argumento está firmado o no. La comprobación no depende del modelo ENI ni necesita localizador ni
	 * para buscar ni para devolver el resultado. El método detecta las firmas 	tanto si están al DOC como si están al Dublín Core, aunque en el 
	 * segundo caso, deben ser firmas sobre el fichero.
	 * @param id	Identificador del documento.
	 * @return true si el documento está firmado, false en cualquier otro caso
	 * @throws GestorDocException
	 */
	public boolean esDocFirmado(String id) throws GestorDocException;
	
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Firmas del documento							 		  |
	 |													 	  |
	 |--------------------------------------------------------*/
	
	/**
	 * Dado un identificador de un documento, obtiene el número de firmas que contiene. 
	 * @param id	Identificador del documento.
	 * @return El número de firmas del documento
	 * @throws GestorDocException
	 */
	public int obtenerNumFirmas(String id) throws GestorDocException;
	
	
	/**
	 * Dado un objeto Documento, busca un documento con los datos que contiene y devuelve su número de firmas.
	 * @param doc		Objeto Documento con un localizador y/o un identificador y/o un guid y un nombre de organización
	 * @return El número de firmas del documento
	 * @throws GestorDocException
	 */
	public int obtenerNumFirmas(Documento doc) throws GestorDocException;
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Documento original y descarga				 		  |
	 |													 	  |
	 |--------------------------------------------------------*/	
	
	
	/**
	 * Dado un identificador de All o del Dublín Core, obtiene el buffer con el documento que contiene. En el caso de que el documento del fichero (el original) 
	 * se encuentre dentro de su firma externa, se extrae y se devuelve. En el caso de que tenga firma interna, se desenvuelve y se obtiene su contenido.
	 * @param id
	 * @return
	 * @throws GestorDocException
	 */
	public byte[] obtenerOriginal(String id) throws GestorDocException;
	
	
	/**
	 * Dado un identificador de All o del Dublín Core, obtiene el buffer con el documento que contiene. En el caso de que el documento del fichero (el original) 
	 * se encuentre dentro de su firma externa, se extrae y se devuelve. En el caso de que tenga firma interna, se desenvuelve y se obtiene su contenido. A 
	 * diferencia del método obtenerOriginal, si el documento estaba firmado con un tipo de firmas que no sea XADES, en el buffer devuelto habrá desaparecido 
	 * toda la información relativa a las marcas.
	 * @param id
	 * @return
	 * @throws GestorDocException
	 */
	public byte[] extraerOriginal(String id) throws GestorDocException;
	
	
	/**
	 * Devuelve un objeto com la información del documento (nombre, tipo mime, tamaño y extensión).
	 * @param id		Identificador del documento.
	 * @return
	 * @throws GestorDocException
	 */
	public InfoOriginal obtenerDatosSgifeDoc(String id) throws GestorDocException;
	
	
	/**
	 * Dado un objeto Documento, busca un documento con los datos que contiene y devuelve un objeto con su información.
	 * @param doc		Objeto Documento con un localizador y/o un identificador y/o un guid y un nombre de organización
	 * @return La información del documento
	 * @throws GestorDocException
	 */
	public InfoOriginal obtenerDatosSgifeDoc(Documento doc) throws GestorDocException;
	
	
	/**
	 * Devuelve un objeto com la información del buffer.
	 * @param buffer
	 * @return
	 * @throws GestorDocException
	 */
	public InfoOriginal obtenerDatosSgifeDoc(byte[] buffer) throws GestorDocException;
	
	
	/**
	 * Devuelve el nombre del fichero original.
	 * @param id
	 * @return
	 * @throws GestorDocException
	 */
	public String obtenerNombreOriginal(String id) throws GestorDocException;
	
	
	/**
	 * Devuelve el tipo mime del fichero original.
	 * @param id
	 * @return
	 * @throws GestorDocException
	 */
	public String obtenerTipoMIMEOriginal(String id) throws GestorDocException;
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Obtener documento							 		  |
	 |													 	  |
	 |--------------------------------------------------------*/		
	
	/**
	 * Dado un identificador de All o del Dublín Core, obtiene el documento que contiene.
	 * @param id
	 * @return
	 * @throws GestorDocException
	 */
	public DocumentoGDOC obtenerDocumentoENI(String id) throws GestorDocException;
	
	
	/**
	 * Obtiene el buffer con el documento cuyo identificador se pasa como argumento. En el caso de que no tenga localizador asociado pero tenga prevista una 
	 * representación PDF, ésta se generará.
	 * @param class_Id
	 * @return
	 * @throws GestorDocException
	 */
	public byte[] obtenerDocumento(String class_Id) throws GestorDocException;
	
	
	/**
	 * Dado un objeto Documento, busca un documento con los datos que contiene y devuelve el buffer. En el caso de que el documento no tenga localizador 
	 * asociado pero tenga prevista una representación PDF, ésta se generará
	 * @param doc		Objeto Documento con un localizador y/o un identificador y/o un guid y un nombre de organización
	 * @return El buffer con el documento
	 * @throws GestorDocException
	 */
	public byte[] obtenerDocumento(Documento doc) throws GestorDocException;
	
	
	/**
	 * Obtiene el buffer con el documento cuyo identificador se pasa como argumento. Además comprueba si el documento se puede descargar ó no y 
	 * devuelve ó no dicho buffer.
	 * @param class_Id
	 * @return
	 * @throws GestorDocException
	 */
	public byte[] obtenerDocumentoDescarga(String class_Id) throws GestorDocException;
	
	
	/**
	 * Dado un objeto Documento con un localizador y/o un identificador y/o un guid y un nombre de organización, busca un documento con los datos que 
	 * contiene y devuelve el buffer. Además comprueba si el documento se puede descargar ó no y devuelve ó no dicho buffer.
	 * @param doc
	 * @return
	 * @throws GestorDocException
	 */
	public byte[] obtenerDocumentoDescarga(Documento doc) throws GestorDocException;
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Reducir											 	  |
	 |													 	  |
	 |--------------------------------------------------------*/
	
	/**
	 * Dado un buffer con un documento, lo reduce a nivel de firma del nivel indicado y lo devuelve.
	 * @param buffer
	 * @param nivelMenorQue
	 * @return
	 * @throws GestorDocException
	 */
	public byte[] reducirDocumentoXADES(byte[] buffer, String nivelMenorQue) throws GestorDocException;
	
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Obtener localizador							 		  |
	 |													 	  |
	 |--------------------------------------------------------*/
	
	/**
	 * Obtiene el localizador asociado al documento con identificador igual al pasado como argumento.
	 * @param class_Id
	 * @return
	 * @throws GestorDocException
	 */
	public String obtenerLocalizador(String class_Id) throws GestorDocException;
	
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Permisos sobre el documento				 		      |
	 |													 	  |
	 |--------------------------------------------------------*/
	
	/**
	 * Comprueba si el usuario y la organización actuales, especificados por los parámetros de entrada, poseen permisos de lectura sobre el documento con el 
	 * identificador pasado como argumento. El método devuelve true si se dispone de permisos y false si no.
	 * @param class_Id
	 * @return
	 * @throws GestorDocException
	 */
	public boolean tengoPermisosDocumento(String class_Id) throws GestorDocException;
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | PDF												 	  |
	 |													 	  |
	 |--------------------------------------------------------*/	
	
	/**
	 * Obtiene los bytes de la representación PDF del documento al cual pertenece el localizador, tras comprobar que el usuario actual posee permisos de 
	 * lectura sobre el documento. El método permite limitar el número de páginas a convertir a PDF, siendo estas las primeras al principio y al final. 
	 * Si no se especifican páginas o se especifica cero, el parámetro de limitación que se introduce se ignora y se obtiene del sistema.
	 * @param localizador
	 * @param limitarPaginas
	 * @return
	 * @throws GestorDocException
	 */
	public byte[] obtenerRepresentacionPDFbyLocalizador(String localizador, String limitarPaginas) throws GestorDocException;
	
	
	/**
	 * Obtiene los bytes de la representación PDF del documento al cual pertenece el identificador, tras comprobar que el usuario actual posee permisos de 
	 * lectura sobre el documento. El método permite limitar el número de páginas a convertir a PDF, siendo estas las primeras al principio y al final. 
	 * Si no se especifican páginas o se especifica cero, el parámetro de limitación que se introduce se ignora y se obtiene del sistema.
	 * @param id
	 * @param limitarPaginas
	 * @return
	 * @throws GestorDocException
	 */
	public byte[] obtenerRepresentacionPDFbyId(String id, String limitarPaginas) throws GestorDocException;
	
	
	/**
	 * Obtiene los bytes de la representación PDF del documento al cual pertenece el identificador. A diferencia del resto de PDF, éstos, para las 
	 * conversiones (PDF o copias oficiales), se obtienen mediante el servidor de stampas. En el caso de la secuencia de caracteres de las copias impresas, 
	 * unas posibles marcas para dicha secuencia, obtenidas a partir del sello asociado, remplazan el texto de las mismas existentes en el documento original.
	 * @param id
	 * @param esCopiaImprimible	Indica si es una copia imprimible o una normal
	 * @return
	 * @throws GestorDocException
	 */
	public byte[] obtenerRepresentacionPDFSincronobyId(String id, boolean esCopiaImprimible) throws GestorDocException;
	
	
	/**
	 * Obtiene los bytes de la representación PDF del documento al cual pertenece el objeto Documento, tras comprobar que el usuario actual posee permisos de 
	 * lectura sobre el documento. A diferencia del resto de PDF, éstos, para las conversiones (PDF o copias oficiales), se obtienen mediante el servidor de 
	 * stampas. En el caso de la secuencia de caracteres de las copias impresas, unas posibles marcas para dicha secuencia, obtenidas a partir del sello 
	 * asociado, remplazan el texto de las mismas existentes en el documento original.
	 * @param doc
	 * @param esCopiaImprimible	Indica si es una copia imprimible o una normal
	 * @return
	 * @throws GestorDocException
	 */
	public byte[] obtenerRepresentacionPDFSincrono(Documento doc, boolean esCopiaImprimible) throws GestorDocException;
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Helper											 	  |
	 |													 	  |
	 |--------------------------------------------------------*/	
	
	/**
	 * Comprueba si el documento contenido en el buffer es válido para SGIFE.
	 * @param buffer
	 * @return	String con el resultado de la comprobación.
	 * @throws GestorDocException
	 */
	public String esDocValidoSGIFE(byte[] buffer) throws GestorDocException;
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Lote de documentos								 	  |
	 |													 	  |
	 |--------------------------------------------------------*/	
	
	/**
	 * Dado un array de objetos TOVisualizaDocumento, el método almacena los documentos y devuelve sus identificadores.
	 * @param arrayParams
	 * @return	Array de los Identificadores de los documentos.
	 * @throws GestorDocException
	 */
	public String[][] almacenarSerieDocumentos(TOVisualizaDocumento[] arrayParams) throws GestorDocException;
	
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Borrar documento									  |
	 |													 	  |
	 |--------------------------------------------------------*/	
	
	/**
	 * Establece una fecha límite de borrado para el documento, y eliminará del gestor documental todas sus versiones. Los documentos con este atributo, 
	 * no aparecerán en ninguna consulta.
	 * @param class_id	Identificador del documento.
	 * @throws GestorDocException
	 */
	public void borrarDocumento(String class_id) throws GestorDocException;
	
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Firmar											 	  |
	 |													 	  |
	 |--------------------------------------------------------*/	
	
	/**
	 * Obtiene desde el gestor el documento almacenado bajo el identificador, lo firma como especifican los datos de entrada y lo almacena como un documento nuevo.
	 * @param class_id 			Identificador del documento.
	 * @param nombre 			Nombre del documento.
	 * @param localizador		Localizador del documento.
	 * @param nivelFirma		Nivel de firma: bien si es interna, bien si es externa.
	 * @param tipoFirma			Indica el tipo de firma que se desea generar.
	 * @param aplicacion		Aplicación que ha solicitado la firma.
	 * @param justificante 		NO SE UTILIZA, SE MANTIENE POR COMPATIBILIDAD
	 * @return TOReemplazaDocumento bean de respuesta conteniendo el nuevo identificador, localizador generado, y el hash del documento.
	 * @throws GestorDocException en caso de error
	 */
	public TOReemplazaDocumento firmarYalmacenar(String class_id, String nombre, String localizador, Number nivelFirma, 
			String tipoFirma, Object aplicacion, String justificante) throws GestorDocException;
	
	
	/**
	 * Obtiene desde el gestor el documento almacenado bajo el identificador, lo firma como especifican los datos de entrada y lo almacena como un documento nuevo.
	 * @param class_id 			Identificador del documento.
	 * @param nombre 			Nombre del documento.
	 * @param localizador		Localizador del documento.
	 * @param nivelFirma		Nivel de firma: bien si es interna, bien si es externa.
	 * @param tipoFirma			Indica el tipo de firma que se desea generar.
	 * @param aplicacion		Aplicación que ha solicitado la firma.
	 * @return TOReemplazaDocumento bean de respuesta conteniendo el nuevo identificador, localizador generado, y el hash del documento.
	 * @throws GestorDocException en caso de error
	 */
	public TOReemplazaDocumento firmarYalmacenar(String class_id, String nombre, String localizador, Number nivelFirma, String tipoFirma, Object aplicacion) throws GestorDocException;
	
	
	
	/**
	 * Obtiene desde el gestor el documento almacenado bajo el identificador, lo firma como especifican los datos de entrada y lo almacena como un documento nuevo.
	 * @param documento			Documento que se debe firmar.
	 * @param parametrosFirma	Parametros del proceso de firma.
	 * @param nivelFirma		Nivel de firma: bien si es interna, bien si es externa.
	 * @return TOReemplazaDocumento bean de respuesta conteniendo el nuevo identificador, localizador generado, y el hash del documento.
	 * @throws GestorDocException en caso de error
	 */
	public TOReemplazaDocumento firmarYalmacenar(Documento documento, ParametrosFirma parametrosFirma, Number nivelFirma) throws GestorDocException;
	
	
	/**
	 * Obtiene desde el gestor el documento almacenado bajo el identificador, lo firma como especifican los datos de entrada y lo almacena como un documento nuevo.
	 * @param documento			Documento que se debe firmar.
	 * @param parametrosFirma	Parametros del proceso de firma.
	 * @return TOReemplazaDocumento bean de respuesta conteniendo el nuevo identificador, localizador generado, y el hash del documento.
	 * @throws GestorDocException en caso de error
	 */
	public TOReemplazaDocumento firmarYalmacenar(Documento documento, ParametrosFirma parametrosFirma) throws GestorDocException;
	
	
	
	/**
	 * Obtiene un conjunto de documentos almacenado bajo los identificadores, los firman como especifican los datos de entrada y los almacena.
	 * @param id 				array de identificadores de los documentos
	 * @param nombre 			array de nombres de los documentos
	 * @param localizador 		array de localizadores de los documentos
	 * @param nivelFirma		indica si la firma es interna o externa
	 * @param tipoFirma			tipo de firma
	 * @param aplicacion		aplicacion
	 * @return TOReemplazaDocumento [] bean de respuesta conteniendo el nuevo identificador, localizador generado, y el hash del documento.
	 * @throws GestorDocException
	 */
	public TOReemplazaDocumento[] firmarYalmacenarVarios(String[] id, String[] nombre, String[] localizador, Number nivelFirma, String[] tipoFirma, Object aplicacion) throws GestorDocException;
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Obtener hash										  |
	 |													 	  |
	 |--------------------------------------------------------*/	
	
	/**
	 * Obtiene el hash generado a partir del documento identificado por el class_id y el localizador. 
	 * @param class_id 		identificador del documento
	 * @param localizador 	localizador 
	 * @param ficheroPDF	Contiene el localizador del documento
	 * @param coS 			NO UTILIZADO, SE MANTIENE POR COMPATIBILIDAD.
	 * @param coT 			tipo de hash.
	 * @return hash
	 * @throws GestorDocException en caso de error
	 */
	public String obtenerHashDocumento(String class_id, String localizador, String ficheroPDF, String coS, String coT) throws GestorDocException;
	
	
	/**
	 * Devuelve el hash del documento.
	 * @param doc			Documento del que se obtiene el hash.
	 * @param ficheroPDF	Contiene el localizador del documento
	 * @param coS 			NO UTILIZADO, SE MANTIENE POR COMPATIBILIDAD.
	 * @param coT 			tipo de hash.
	 * @return hash
	 * @throws GestorDocException en caso de error
	 */
	public String obtenerHashDocumento(Documento doc, String ficheroPDF, String coS, String coT) throws GestorDocException;
	
	
	/**
	 * Obtiene los hash de los documentos
	 * @param arrayClass_id 	array de identificadores
	 * @param ficheroPDF 		Contiene el localizador de los documentos
	 * @param coS 				NO UTILIZADO, SE MANTIENE POR COMPATIBILIDAD.
	 * @param coT 				tipo de hash.
	 * @return hash
	 * @throws GestorDocException en caso de error
	 */
	public String[] obtenerHashDocumentos(String[] arrayClass_id, String ficheroPDF, String coS, String coT) throws GestorDocException;
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Permisos 											  |
	 |													 	  |
	 |--------------------------------------------------------*/	
	
	/**
	 * Genera los permisos necesarios para visualizar posteriormente los datos de los documentos indicados.
	 * @param numUsr
	 * @param nombre
	 * @param lstOrganizaciones
	 * @param arrayCod_doc
	 * @return
	 * @throws GestorDocException
	 */
	public String altaPermisoConsultaDocumentosSgife(String numUsr, String nombre, BigInteger[] lstOrganizaciones, String[] arrayCod_doc) throws GestorDocException;
	
	
	/**
	 * Genera los permisos para un usuario con un permiso de visualización de la información adicional de copia imprimible.
	 * @param numUsr
	 * @param nombre
	 * @param caja
	 * @param lstOrganizaciones
	 * @param arrayCod_doc
	 * @return
	 * @throws GestorDocException
	 */
	public String altaPermisoConsultaDocumentosSgife(String numUsr, String nombre, String caja, BigInteger[] lstOrganizaciones, String[] arrayCod_doc) throws GestorDocException;
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Recuperar				 							  |
	 |													 	  |
	 |--------------------------------------------------------*/		
	
	/**
	 * Recupera un documento
	 * @param class_id	Identificador del documento
	 * @throws GestorDocException
	 */
	public void recuperar(String class_id) throws GestorDocException;
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Metadatos				 							  |
	 |													 	  |
	 |--------------------------------------------------------*/		
	
	/**
	 * Devuelve el estado de elaboración, el soporte original del documento y los identificadores (nombre de organización excluido).
	 * @param id
	 * @return
	 * @throws GestorDocException
	 */
	public Metadatos obtenerMetadatos(String id) throws GestorDocException;
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Firmar en FirmaService				 				  |
	 |													 	  |
	 |--------------------------------------------------------*/		
	
	/**
	 * Firma el fichero. La firma, su tipo y su formato dependen de los argumentos pasados.
	 * @param buffer
	 * @param formato
	 * @param tipo
	 * @return
	 * @throws GestorDocException
	 */
	public byte[] firmarDocumentoServidor(byte[] buffer, String formato, String tipo) throws GestorDocException;
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Almacenar					 						  |
	 |													 	  |
	 |--------------------------------------------------------*/		

	/**
	 * Almacena el documento en la estructura más simple posible, devolviendo únicamente el Id y GUID del documento. En el caso de que el buffer tenga 
	 * detrás el ENI en versión DIR3, devolverá el ID si la importación fue correcta, una liosta de ID's si fue multidocumento o si había voldcado multimedia, 
	 * o una excepción si el documento ENI es incorrecto. Si tiene detrás el ENIOrigen y el nombre no tiene extensión, no se realiza el almacenamiento.
	 * @param documento	byte[] que tiene el documento
	 * @param tipo			Título del documento
	 * @return String[]	el ID y/o el GUID, o bien una lista de ID y/o GUID en caso de multidocumento
	 * @throws GestorDocException
	 */
	public String[] almacenarDocumento(byte[] documento, String tipo) throws GestorDocException;
	
	
	/**
	 * Almacena el documento en la estructura más simple posible, devolviendo únicamente el Id y GUID del documento.
	 * @param documento	byte[] con el documento
	 * @param nombre		Nombre del documento
	 * @param tipo			Título del documento
	 * @return String[]	el ID y/o el GUID, o bien una lista de ID y/o GUID en caso de multidocumento
	 * @throws GestorDocException
	 */
	public String[] almacenarDocumento(byte[] documento, String nombre, String tipo) throws GestorDocException;
	
	
	/**
	 * Almacena el documento que debe ser un ENI en la base de datos asociada al gestor. En el caso de que el buffer no sea un ENI correcto, 
	 * devolverá una excepción.
	 * @param documento	byte[] con el ENI
	 * @param tipo			Título del documento
	 * @return String[]	el ID y/o el GUID del ENI
	 * @throws GestorDocException
	 */
	public String[] almacenarDocumentoPregeneradoEni(byte[] documento, String tipo) throws GestorDocException;
	
	
	/**
	 * Almacena el documento de la misma forma que almacenarDocumentoPregeneradoEni al aplicar la normativa ENI, que convierte y/o firma si le llega el XML de la 
	 * firma externa.
	 * @param doc	Objeto Documento
	 * @return String[]	el ID y el GUID del ENI
	 * @throws GestorDocException
	 */
	public String[] almacenarComoEni(Documento doc) throws GestorDocException;
	
	
	/**
	 * Almacena el documento en el archivo sin llevar a cabo ninguna validación. Para llevar a cabo este tipo de almacenamiento, el usuario que realiza la 
	 * llamada debe estar autentificado con un perfil autorizado y una sesión abierta. En otro caso, la llamada almacenará el documento como si fuera un usuario 
	 * normal.
	 * @param documento	byte[] con el documento que se va a guardar
	 * @param nombre		Nombre del documento
	 * @return String[]	el ID y el GUID
	 * @throws GestorDocException
	 */
	public String[] almacenarDocumentoSinValidaciones(byte[] documento, String nombre) throws GestorDocException;
	
	
	/*--------------------------------------------------------
 	 | 													 	  |
	 | Información adicional para copia electrónica	  		  |
	 |													 	  |
	 |--------------------------------------------------------*/	
	
	/**
	 * Consulta la información adicional para copia electrónica del documento identificado por su ID en el gestor
	 * @param id	ID del documento a consultar
	 * @return String con el contenido de los metadatos de información adicional para copia electrónica
	 * @throws GestorDocException
	 */
	public String consultarInfoAdicionalParaCopiaImprimible(String id) throws GestorDocException;
	
	
	/**
	 * Establece la información adicional para copia electrónica del documento con ID igual al pasado como argumento.
	 * @param id	ID del documento al que afecta
	 * @param infoAdicional	String que se quiere añadir a la información adicional
	 * @throws GestorDocException
	 */
	public void establecerInfoAdicionalParaCopiaImprimible(String id, String infoAdicional) throws GestorDocException;

}
