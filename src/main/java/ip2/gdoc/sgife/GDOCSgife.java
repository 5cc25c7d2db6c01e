/*
 * Wraps a GDOCSgifeService delegate and exposes the same interface, so it can be used anywhere
 * that service is expected. Most operations follow one sequence: call the auditor's start method
 * with the operation name and one identifying argument (or an empty string), forward the arguments
 * to the delegate, call the end method with the same pair, then return the delegate's result. The
 * only state the methods share is the delegate, set once by one of three constructors, and the
 * auditor created with each instance. Nothing wraps the forwarding in try/finally, so an exception
 * from the delegate reaches the caller without an end entry being recorded. esDocFirmado(String)
 * is the one operation derived locally, from obtenerNumFirmas, instead of forwarded.
 */
package ip2.gdoc.sgife;

import es.cylenia.cliente.CompiladoWS.InfoOriginal;
import es.cylenia.comunes.ElResultadoValidacion;

import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.comun.visordocumentos.negocio.TOReemplazaDocumento;
import ip2.comun.visordocumentos.negocio.TOVisualizaDocumento;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;
import ip2.gdoc.objetos.parametros.comun.Metadatos;
import ip2.gdoc.objetos.parametros.comun.ParametrosFirma;
import ip2.gdoc.sgife.cliente.sgife.axis.Identificadores;
import ip2.gdoc.spring.modelo.comun.Documento;

import java.math.BigInteger;

/**
 * Adds no caching or validation of its own: every result and every exception of a forwarded
 * operation comes from the delegate field, which is package-private and can therefore be replaced
 * by code in the same package after construction.
 */
public class GDOCSgife implements GDOCSgifeService{

	/**
	 * Objeto que implementa el interfaz de conexión con el SGIFE
	 */
	GDOCSgifeService gdocSgife;
	
	/**
	 * Objeto con el que se audita la entrada y salida de los métodos públicos
	 */
	private Auditor auditor = new Auditor(GDOCSgife.class.getName());
	
	
	/**
	 * Constructor de la clase que permite definir la implementación concreta de la librería a usar
	 * @param parametros implementación del servicio de acceso a SGIFE que se usará
	 * @throws GestorDocException si sucede algún error durante la inicialización
	 */
	public GDOCSgife(GDOCSgifeService parametros) throws GestorDocException{
		// The argument is stored as is with no null check, so a null implementation only fails
		// later, when the first forwarded call throws NullPointerException.
		try{
			//Inicializamos el objeto de acceso a SGIFE
			gdocSgife=parametros;			
		}catch(Exception e){
			// The cause is kept inside the GestorDocException, so the underlying error stays
			// available to the caller.
			throw new GestorDocException("Error al instanciar los parametros de SGIFE",e);
		}
	}
	
	
	/**
	 * Constructor de la clase GDOCSgife con parámetros de configuración de acceso a SGIFE
	 * @param parametros conjunto de parámetros que definen el comportamiento de la librería
	 * @throws GestorDocException si sucede algún error durante la inicialización
	 */
	public GDOCSgife(IParametrosSGIFE parametros) throws GestorDocException {
		// Building the concrete implementation from the parameter set is the step that can fail
		// here; any exception it throws, checked or unchecked, is wrapped with its cause.
		try{
			//Inicializamos el objeto de acceso a SGIFE
			gdocSgife=new GDOCSgifeServiceImpl(parametros);
		}catch(Exception e){
			// The message matches the one in the constructor that takes a ready-made
			// implementation, so the two failures are told apart only by the wrapped cause.
			throw new GestorDocException("Error al instanciar los parametros de SGIFE",e);
		}
	}
	
	/**
	 * Constructor sin parámetros de la clase GDOCSgife que utiliza la
	 * configuración por defecto
	 * @throws GestorDocException si sucede algún error durante la inicialización
	 */
	public GDOCSgife() throws GestorDocException {
		// Passes null as the parameter set to the concrete implementation; failures are wrapped
		// like in the other constructors, with a message of their own.
		try{
			//Inicializamos el objeto de acceso a SGIFE
			gdocSgife=new GDOCSgifeServiceImpl(null);
		}catch(Exception e){
			throw new GestorDocException("Error al instanciar la clase de servicio",e);
		}
	}

	
	/**
	 * The two obtenerIdentificadores overloads differ only in the input they audit and forward: an
	 * Identificadores object or a Documento.
	 */
	@Override
	public Identificadores obtenerIdentificadores(Identificadores ids)
			throws GestorDocException {
		// The start entry is written before the delegate runs, so it is recorded even when the
		// delegate then throws.
		this.auditor.inicio("obtenerIdentificadores", ids);
		Identificadores out = gdocSgife.obtenerIdentificadores(ids);
		// Reached only when the delegate returns normally; the end entry repeats the input
		// argument, not the result held in out.
		this.auditor.fin("obtenerIdentificadores", ids);
		return out;
	}

	@Override
	public Identificadores obtenerIdentificadores(Documento documento)
			throws GestorDocException {
		this.auditor.inicio("obtenerIdentificadores", documento);
		Identificadores out = gdocSgife.obtenerIdentificadores(documento);
		this.auditor.fin("obtenerIdentificadores", documento);
		return out;
	}

	@Override
	public String esDocumentoENI(String idSgife) throws GestorDocException {
		this.auditor.inicio("esDocumentoENI", idSgife);
		String out = gdocSgife.esDocumentoENI(idSgife);
		this.auditor.fin("esDocumentoENI", idSgife);
		return out;
	}

	/**
	 * The binary overloads pass the auditor the document's content as text, not an identifier.
	 */
	@Override
	public String esDocumentoENI(byte[] docBinario) throws GestorDocException {
		// new String(byte[]) decodes the whole array with the platform default charset, so bytes
		// that are not valid text come out as replacement characters; a null array throws
		// NullPointerException here, before the delegate is ever called.
		this.auditor.inicio("esDocumentoENI", new String (docBinario));
		String out = gdocSgife.esDocumentoENI(docBinario);
		// The array is decoded a second time for the end entry, so the decoding work is done twice
		// for every binary operation.
		this.auditor.fin("esDocumentoENI", new String (docBinario));
		return out;
	}

	@Override
	public String esDocumentoENI(Documento documento) throws GestorDocException {
		this.auditor.inicio("esDocumentoENI", documento);
		String out = gdocSgife.esDocumentoENI(documento);
		this.auditor.fin("esDocumentoENI", documento);
		return out;
	}

	/**
	 * Only the SGIFE identifier is audited; the boolean answer goes to the caller and not to the
	 * auditor.
	 */
	@Override
	public boolean existeDocumento(String idSgife) throws GestorDocException {
		this.auditor.inicio("existeDocumento", idSgife);
		boolean out = gdocSgife.existeDocumento(idSgife);
		this.auditor.fin("existeDocumento", idSgife);
		return out;
	}

	@Override
	public byte[] obtenerFirmasOriginalesXMLByFichero(byte[] ficheroFirmado)
			throws GestorDocException {
		// The whole signed file is decoded to text for the audit entry, so its size directly sets
		// the size of the audited string.
		this.auditor.inicio("obtenerFirmasOriginalesXMLByFichero", new String (ficheroFirmado));
		byte[] out = gdocSgife.obtenerFirmasOriginalesXMLByFichero(ficheroFirmado);
		this.auditor.fin("obtenerFirmasOriginalesXMLByFichero", new String (ficheroFirmado));
		return out;
	}

	@Override
	public byte[] obtenerFirmasOriginalesXMLByIdentificador(String idSGIFE)
			throws GestorDocException {
		this.auditor.inicio("obtenerFirmasOriginalesXMLByIdentificador", idSGIFE);
		byte[] out = gdocSgife.obtenerFirmasOriginalesXMLByIdentificador(idSGIFE);
		this.auditor.fin("obtenerFirmasOriginalesXMLByIdentificador", idSGIFE);
		return out;
	}

	@Override
	public byte[] obtenerFirmasOriginalesXMLByDocumento(Documento parameters)
			throws GestorDocException {
		this.auditor.inicio("obtenerFirmasOriginalesXMLByDocumento", parameters);
		byte[] out = gdocSgife.obtenerFirmasOriginalesXMLByDocumento(parameters);
		this.auditor.fin("obtenerFirmasOriginalesXMLByDocumento", parameters);
		return out;
	}

	/**
	 * The byte[] and String overloads of validar share one audit name, so audit entries separate
	 * them only by their argument: decoded content or an identifier.
	 */
	@Override
	public ElResultadoValidacion[] validar(byte[] docFirmado)
			throws GestorDocException {
		this.auditor.inicio("validar", new String (docFirmado));
		ElResultadoValidacion[] out = gdocSgife.validar(docFirmado);
		this.auditor.fin("validar", new String (docFirmado));
		return out;
	}

	@Override
	public ElResultadoValidacion[] validar(String idSgife)
			throws GestorDocException {
		this.auditor.inicio("validar", idSgife);
		ElResultadoValidacion[] out = gdocSgife.validar(idSgife);
		this.auditor.fin("validar", idSgife);
		return out;
	}

	@Override
	public ElResultadoValidacion[] validarByDocumento(Documento parameters)
			throws GestorDocException {
		this.auditor.inicio("validarByDocumento", parameters);
		ElResultadoValidacion[] out = gdocSgife.validarByDocumento(parameters);
		this.auditor.fin("validarByDocumento", parameters);
		return out;
	}

	@Override
	public ElResultadoValidacion[] validarByIdentificador(String identificador)
			throws GestorDocException {
		this.auditor.inicio("validarByIdentificador", identificador);
		ElResultadoValidacion[] out = gdocSgife.validarByIdentificador(identificador);
		this.auditor.fin("validarByIdentificador", identificador);
		return out;
	}

	@Override
	public boolean esDocFirmado(byte[] docBinario) throws GestorDocException {
		this.auditor.inicio("esDocFirmado", new String (docBinario));
		boolean out = gdocSgife.esDocFirmado(docBinario);
		this.auditor.fin("esDocFirmado", new String (docBinario));
		return out;
	}

	
	/**
	 * This overload does not forward esDocFirmado to the delegate; it calls this class's own
	 * obtenerNumFirmas, so audit entries nest as esDocFirmado start, obtenerNumFirmas start,
	 * obtenerNumFirmas end, esDocFirmado end.
	 */
	@Override
	public boolean esDocFirmado(String docId) throws GestorDocException {
		this.auditor.inicio("esDocFirmado", docId);
		// A document counts as signed when the count is strictly positive: 2 gives true, while 0
		// or any negative value gives false.
		boolean out = (this.obtenerNumFirmas(docId)>0);
		this.auditor.fin("esDocFirmado", docId);
		return out;
	}

	/**
	 * Also called internally by esDocFirmado(String), so its audit entries appear both for direct
	 * calls and as the inner pair of that method.
	 */
	@Override
	public int obtenerNumFirmas(String idDocumentoSgife)
			throws GestorDocException {
		this.auditor.inicio("obtenerNumFirmas", idDocumentoSgife);
		int out = gdocSgife.obtenerNumFirmas(idDocumentoSgife);
		this.auditor.fin("obtenerNumFirmas", idDocumentoSgife);
		return out;
	}

	@Override
	public int obtenerNumFirmas(Documento documento) throws GestorDocException {
		this.auditor.inicio("obtenerNumFirmas", documento);
		int out = gdocSgife.obtenerNumFirmas(documento);
		this.auditor.fin("obtenerNumFirmas", documento);
		return out;
	}

	@Override
	public InfoOriginal obtenerDatosSgifeDoc(String idSgife)
			throws GestorDocException {
		this.auditor.inicio("obtenerDatosSgifeDoc", idSgife);
		InfoOriginal out = gdocSgife.obtenerDatosSgifeDoc(idSgife);
		this.auditor.fin("obtenerDatosSgifeDoc", idSgife);
		return out;
	}

	@Override
	public InfoOriginal obtenerDatosSgifeDoc(Documento documento)
			throws GestorDocException {
		this.auditor.inicio("obtenerDatosSgifeDoc", documento);
		InfoOriginal out = gdocSgife.obtenerDatosSgifeDoc(documento);
		this.auditor.fin("obtenerDatosSgifeDoc", documento);
		return out;
	}

	/**
	 * Like the other byte[] overloads, the content is decoded before the delegate call, so a null
	 * array fails here with NullPointerException rather than in the delegate.
	 */
	@Override
	public InfoOriginal obtenerDatosSgifeDoc(byte[] docBinario)
			throws GestorDocException {
		this.auditor.inicio("obtenerDatosSgifeDoc", new String (docBinario));
		InfoOriginal out = gdocSgife.obtenerDatosSgifeDoc(docBinario);
		this.auditor.fin("obtenerDatosSgifeDoc", new String (docBinario));
		return out;
	}

	
	/**
	 * obtenerOriginal and extraerOriginal take the same identifier type and are forwarded to
	 * different delegate methods; this class adds no difference between them beyond the audit
	 * name.
	 */
	@Override
	public byte[] obtenerOriginal(String idSGIFE) throws GestorDocException {
		this.auditor.inicio("obtenerOriginal", idSGIFE);
		byte[] out = gdocSgife.obtenerOriginal(idSGIFE);
		this.auditor.fin("obtenerOriginal", idSGIFE);
		return out;
	}

	@Override
	public byte[] extraerOriginal(String idSGIFE) throws GestorDocException {
		this.auditor.inicio("extraerOriginal", idSGIFE);
		byte[] out = gdocSgife.extraerOriginal(idSGIFE);
		this.auditor.fin("extraerOriginal", idSGIFE);
		return out;
	}

	@Override
	public String obtenerNombreOriginal(String idSGIFE) throws GestorDocException {
		this.auditor.inicio("obtenerNombreOriginal", idSGIFE);
		String out = gdocSgife.obtenerNombreOriginal(idSGIFE);
		this.auditor.fin("obtenerNombreOriginal", idSGIFE);
		return out;
	}

	@Override
	public String obtenerTipoMIMEOriginal(String idSGIFE) throws GestorDocException {
		this.auditor.inicio("obtenerTipoMIMEOriginal", idSGIFE);
		String out = gdocSgife.obtenerTipoMIMEOriginal(idSGIFE);
		this.auditor.fin("obtenerTipoMIMEOriginal", idSGIFE);
		return out;
	}

	@Override
	public DocumentoGDOC obtenerDocumentoENI(String uniqueId) throws GestorDocException {
		this.auditor.inicio("obtenerDocumentoENI", uniqueId);
		DocumentoGDOC out = gdocSgife.obtenerDocumentoENI(uniqueId);
		this.auditor.fin("obtenerDocumentoENI", uniqueId);
		return out;
	}

	@Override
	public byte[] obtenerDocumento(String idSGIFE) throws GestorDocException {
		this.auditor.inicio("obtenerDocumento", idSGIFE);
		byte[] out = gdocSgife.obtenerDocumento(idSGIFE);
		this.auditor.fin("obtenerDocumento", idSGIFE);
		return out;
	}

	@Override
	public byte[] obtenerDocumento(Documento documento)
			throws GestorDocException {
		this.auditor.inicio("obtenerDocumento", documento);
		byte[] out = gdocSgife.obtenerDocumento(documento);
		this.auditor.fin("obtenerDocumento", documento);
		return out;
	}

	@Override
	public byte[] obtenerDocumentoDescarga(String idSGIFE)
			throws GestorDocException {
		this.auditor.inicio("obtenerDocumentoDescarga", idSGIFE);
		byte[] out = gdocSgife.obtenerDocumentoDescarga(idSGIFE);
		this.auditor.fin("obtenerDocumentoDescarga", idSGIFE);
		return out;
	}

	@Override
	public byte[] obtenerDocumentoDescarga(Documento documento)
			throws GestorDocException {
		this.auditor.inicio("obtenerDocumentoDescarga", documento);
		byte[] out = gdocSgife.obtenerDocumentoDescarga(documento);
		this.auditor.fin("obtenerDocumentoDescarga", documento);
		return out;
	}

	/**
	 * Only the document content is audited; tipoFacturae is forwarded to the delegate without
	 * being recorded.
	 */
	@Override
	public byte[] reducirDocumentoXADES(byte[] in, String tipoFacturae)
			throws GestorDocException {
		this.auditor.inicio("reducirDocumentoXADES", new String (in));
		byte[] out = gdocSgife.reducirDocumentoXADES(in, tipoFacturae);
		this.auditor.fin("reducirDocumentoXADES", new String (in));
		return out;
	}

	@Override
	public String obtenerLocalizador(String idDocumento) throws GestorDocException {
		this.auditor.inicio("obtenerLocalizador", idDocumento);
		String out = gdocSgife.obtenerLocalizador(idDocumento);
		this.auditor.fin("obtenerLocalizador", idDocumento);
		return out;
	}

	@Override
	public boolean tengoPermisosDocumento(String idDocumento)
			throws GestorDocException {
		this.auditor.inicio("tengoPermisosDocumento", idDocumento);
		boolean out = gdocSgife.tengoPermisosDocumento(idDocumento);
		this.auditor.fin("tengoPermisosDocumento", idDocumento);
		return out;
	}

	/**
	 * Only the locator is audited; the sistema argument is forwarded but does not appear in the
	 * audit entries.
	 */
	@Override
	public byte[] obtenerRepresentacionPDFbyLocalizador(String localizador,
			String sistema) throws GestorDocException {
		this.auditor.inicio("obtenerRepresentacionPDFbyLocalizador", localizador);
		byte[] out = gdocSgife.obtenerRepresentacionPDFbyLocalizador(localizador, sistema);
		this.auditor.fin("obtenerRepresentacionPDFbyLocalizador", localizador);
		return out;
	}

	/**
	 * Only the PDF identifier is audited; proyecto is forwarded unchanged and not recorded.
	 */
	@Override
	public byte[] obtenerRepresentacionPDFbyId(String identificadorPDF,
			String proyecto) throws GestorDocException {
		this.auditor.inicio("obtenerRepresentacionPDFbyId", identificadorPDF);
		byte[] out = gdocSgife.obtenerRepresentacionPDFbyId(identificadorPDF, proyecto);
		this.auditor.fin("obtenerRepresentacionPDFbyId", identificadorPDF);
		return out;
	}

	/**
	 * Both parameters are final and forwarded unchanged; the devolverRepresentacion flag is not
	 * recorded by the auditor.
	 */
	@Override
	public byte[] obtenerRepresentacionPDFSincronobyId(final String idSGIFE,final boolean devolverRepresentacion)
			throws GestorDocException {
		this.auditor.inicio("obtenerRepresentacionPDFSincronobyId", idSGIFE);
		byte[] out = gdocSgife.obtenerRepresentacionPDFSincronobyId(idSGIFE, devolverRepresentacion);
		this.auditor.fin("obtenerRepresentacionPDFSincronobyId", idSGIFE);
		return out;
	}

	/**
	 * The almacenar flag goes to the delegate but not to the auditor, so audit entries for calls
	 * that store and calls that do not look the same.
	 */
	@Override
	public byte[] obtenerRepresentacionPDFSincrono(Documento documento,
			boolean almacenar) throws GestorDocException {
		this.auditor.inicio("obtenerRepresentacionPDFSincrono", documento);
		byte[] out = gdocSgife.obtenerRepresentacionPDFSincrono(documento, almacenar);
		this.auditor.fin("obtenerRepresentacionPDFSincrono", documento);
		return out;
	}

	@Override
	public String esDocValidoSGIFE(byte[] bytesDoc) throws GestorDocException {
		this.auditor.inicio("esDocValidoSGIFE", new String (bytesDoc));
		String out = gdocSgife.esDocValidoSGIFE(bytesDoc);
		this.auditor.fin("esDocValidoSGIFE", new String (bytesDoc));
		return out;
	}

	@Override
	public String[][] almacenarSerieDocumentos(
			TOVisualizaDocumento[] documentos) throws GestorDocException {
		// Array inputs are not given to the auditor; an empty string is used instead, so these
		// entries carry the operation name alone.
		this.auditor.inicio("almacenarSerieDocumentos", "");
		String[][] out = gdocSgife.almacenarSerieDocumentos(documentos);
		this.auditor.fin("almacenarSerieDocumentos", "");
		return out;
	}

	/**
	 * void operation: the end entry marks that the delegate returned without throwing, because
	 * there is no result to return.
	 */
	@Override
	public void borrarDocumento(String idDocumento) throws GestorDocException {
		this.auditor.inicio("borrarDocumento", idDocumento);
		gdocSgife.borrarDocumento(idDocumento);
		this.auditor.fin("borrarDocumento", idDocumento);
		
	}

	/**
	 * The lock object, hash and file name are passed through unchanged; only idSGIFE is audited.
	 */
	@Override
	public TOReemplazaDocumento firmarYalmacenar(String idSGIFE, String hashFdo,
			String idDoc, Number idUsuario, String nombreFichero, Object lock)
			throws GestorDocException {
		this.auditor.inicio("firmarYalmacenar", idSGIFE);
		TOReemplazaDocumento out = gdocSgife.firmarYalmacenar(idSGIFE, hashFdo, idDoc, idUsuario, nombreFichero, lock);
		this.auditor.fin("firmarYalmacenar", idSGIFE);
		return out;
	}


	/**
	 * Same as the six-argument overload, with posicion also forwarded; both overloads write
	 * entries under the same audit name.
	 */
	@Override
	public TOReemplazaDocumento firmarYalmacenar(String idSGIFE, String hashFdo,
			String idDoc, Number idUsuario, String nombreFichero, Object lock, String posicion)
			throws GestorDocException {
		this.auditor.inicio("firmarYalmacenar", idSGIFE);
		TOReemplazaDocumento out = gdocSgife.firmarYalmacenar(idSGIFE, hashFdo, idDoc, idUsuario, nombreFichero, lock, posicion);
		this.auditor.fin("firmarYalmacenar", idSGIFE);
		return out;
	}

	@Override
	public TOReemplazaDocumento[] firmarYalmacenarVarios(String[] idsDocSGIFE,
			String[] hashFdos, String[] idsDoc, Number idUsuario,
			String[] nombresFichero, Object lock)
			throws GestorDocException {
		// Audited with an empty string, like the other array-based operations, so the individual
		// identifiers are not recorded.
		this.auditor.inicio("firmarYalmacenarVarios", "");
		TOReemplazaDocumento[] out = gdocSgife.firmarYalmacenarVarios(idsDocSGIFE, hashFdos, idsDoc, idUsuario, nombresFichero, lock);
		this.auditor.fin("firmarYalmacenarVarios", "");
		return out;
	}

	/**
	 * Fills in idUsuario as null and calls the delegate's three-argument overload directly, not
	 * this class's, so only one start/end pair is written for the call.
	 */
	@Override
	public TOReemplazaDocumento firmarYalmacenar(Documento documento, ParametrosFirma salidaFirma)
			throws GestorDocException {
		this.auditor.inicio("firmarYalmacenar", documento);
		TOReemplazaDocumento out = gdocSgife.firmarYalmacenar(documento,salidaFirma,null);
		this.auditor.fin("firmarYalmacenar", documento);
		return out;
	}

	/**
	 * Shares the audit name and argument with the two-argument overload, so entries do not show
	 * whether a user id was given.
	 */
	@Override
	public TOReemplazaDocumento firmarYalmacenar(Documento documento, ParametrosFirma salidaFirma, Number idUsuario)
			throws GestorDocException {
		this.auditor.inicio("firmarYalmacenar", documento);
		TOReemplazaDocumento out = gdocSgife.firmarYalmacenar(documento,salidaFirma, idUsuario);
		this.auditor.fin("firmarYalmacenar", documento);
		return out;
	}
	
	/**
	 * Of the five arguments only idSGIFE is audited; rol, certificate id, signature standard and
	 * file name are forwarded unchanged.
	 */
	@Override
	public String obtenerHashDocumento(String idSGIFE,
			String rol, String idCertificado, String estandarYVersionFirma, String nombreFichero)
			throws GestorDocException {
		this.auditor.inicio("obtenerHashDocumento", idSGIFE);
		String out = gdocSgife.obtenerHashDocumento(idSGIFE, rol, idCertificado, estandarYVersionFirma, nombreFichero);
		this.auditor.fin("obtenerHashDocumento", idSGIFE);
		return out;
	}

	@Override
	public String obtenerHashDocumento(Documento documento,
			String rol, String idCertificado, String estandarYVersionFirma)
			throws GestorDocException {
		this.auditor.inicio("obtenerHashDocumento", documento);
		String out = gdocSgife.obtenerHashDocumento(documento, rol, idCertificado, estandarYVersionFirma);
		this.auditor.fin("obtenerHashDocumento", documento);
		return out;
	}

	@Override
	public String[] obtenerHashDocumentos(String[] documentos,
			String rol, String idCertificado, String estandarYVersionFirma)
			throws GestorDocException {
		// Audited under the singular name obtenerHashDocumento with an empty argument, so in the
		// audit entries these batch calls share a name with the single-document overloads.
		this.auditor.inicio("obtenerHashDocumento", "");
		String[] out = gdocSgife.obtenerHashDocumentos(documentos, rol, idCertificado, estandarYVersionFirma);
		this.auditor.fin("obtenerHashDocumento","");
		return out;
	}

	@Override
	public String altaPermisoConsultaDocumentosSgife(String sistema, String urlServicio,
			BigInteger[] idDocumentos, String[] listaSistemas)
			throws GestorDocException {
		// Audited with an empty string, so neither the system, the service URL nor the document
		// ids appear in the entries.
		this.auditor.inicio("altaPermisoConsultaDocumentosSgife", "");
		String out = gdocSgife.altaPermisoConsultaDocumentosSgife(sistema, urlServicio, idDocumentos, listaSistemas);
		this.auditor.fin("altaPermisoConsultaDocumentosSgife", "");
		return out;
	}

	@Override
	public String altaPermisoConsultaDocumentosSgife(String sistema, String token,
			String urlServicio,
			BigInteger[] idDocumentos, String[] listaSistemas)
			throws GestorDocException {
		// The token is forwarded to the delegate and kept out of the audit entries, which again
		// carry only the operation name.
		this.auditor.inicio("altaPermisoConsultaDocumentosSgife", "");
		String out = gdocSgife.altaPermisoConsultaDocumentosSgife(sistema, token, urlServicio, idDocumentos, listaSistemas);
		this.auditor.fin("altaPermisoConsultaDocumentosSgife", "");
		return out; 
	}

	/**
	 * void operation; the end entry is reached only if the delegate's recuperar returns normally.
	 */
	@Override
	public void recuperar(String identificador) throws GestorDocException {
		this.auditor.inicio("recuperar", identificador);
		gdocSgife.recuperar(identificador);
		this.auditor.fin("recuperar", identificador);	
	}

	@Override
	public Metadatos obtenerMetadatos(String idDocSgife) throws GestorDocException {
		this.auditor.inicio("obtenerMetadatos", idDocSgife);
		Metadatos out = gdocSgife.obtenerMetadatos(idDocSgife);
		this.auditor.fin("obtenerMetadatos", idDocSgife);
		return out;
	}
	
	@Override
	public byte[] firmarDocumentoServidor(byte[] documento,
			String nombreDocumento, String datosFirma)
			throws GestorDocException {
		// The document content is audited as decoded text; the name and signing data are forwarded
		// without being recorded.
		this.auditor.inicio("firmarDocumentoServidor", new String (documento));
		byte[] out = gdocSgife.firmarDocumentoServidor(documento, nombreDocumento, datosFirma);
		this.auditor.fin("firmarDocumentoServidor", new String (documento));
		return out;
	}

	@Override
	public String[] almacenarDocumento(byte[] documento,
			String nombreDocumento) throws GestorDocException {
		this.auditor.inicio("almacenarDocumento", new String (documento));
		String[] out = gdocSgife.almacenarDocumento(documento, nombreDocumento);
		this.auditor.fin("almacenarDocumento", new String (documento));
		return out;
	}

	/**
	 * Same audit entries as the two-argument almacenarDocumento; posicionFirma is forwarded but
	 * not recorded.
	 */
	@Override
	public String[] almacenarDocumento(byte[] documento,
			String nombreDocumento, String posicionFirma)
			throws GestorDocException {
		this.auditor.inicio("almacenarDocumento", new String (documento));
		String[] out = gdocSgife.almacenarDocumento(documento, nombreDocumento, posicionFirma);
		this.auditor.fin("almacenarDocumento", new String (documento));
		return out;
	}

	@Override
	public String[] almacenarDocumentoSinValidaciones(byte[] documento,
			String nombreDocumento) throws GestorDocException {
		this.auditor.inicio("almacenarDocumentoSinValidaciones", new String (documento));
		String[] out = gdocSgife.almacenarDocumentoSinValidaciones(documento, nombreDocumento);
		this.auditor.fin("almacenarDocumentoSinValidaciones", new String (documento));
		return out;
	}

	/**
	 * Audited by content like the other byte[] storage operations, under its own operation name.
	 */
	@Override
	public String[] almacenarDocumentoPregeneradoEni(byte[] documento,
			String nombreDocumento) throws GestorDocException {
		this.auditor.inicio("almacenarDocumentoPregeneradoEni", new String (documento));
		String[] out = gdocSgife.almacenarDocumentoPregeneradoEni(documento, nombreDocumento);
		this.auditor.fin("almacenarDocumentoPregeneradoEni", new String (documento));
		return out;
	}

	/**
	 * The Documento object itself is passed to the auditor, not a decoded form of its content.
	 */
	@Override
	public String[] almacenarComoEni(Documento documento)
			throws GestorDocException {
		this.auditor.inicio("almacenarComoEni", documento);
		String[] out = gdocSgife.almacenarComoEni(documento);
		this.auditor.fin("almacenarComoEni", documento);
		return out;
	}

	@Override
	public String consultarInfoAdicionalParaCopiaImprimible(String idSGIFE)
			throws GestorDocException {
		// The audit name differs from the method name: entries for this method are written as
		// consultarInfoAdicionalFicheroPAdES, so searches in the audit output must use that name.
		this.auditor.inicio("consultarInfoAdicionalFicheroPAdES", idSGIFE);
		String out = gdocSgife.consultarInfoAdicionalParaCopiaImprimible(idSGIFE);
		this.auditor.fin("consultarInfoAdicionalFicheroPAdES", idSGIFE);
		return out;
	}

	@Override
	public void establecerInfoAdicionalParaCopiaImprimible(String idSGIFE,
			String infoAdicionalFirma) throws GestorDocException {
		// Also audited under a name that differs from the method,
		// establecerInfoAdicionalFicheroPAdES; infoAdicionalFirma is forwarded but not recorded.
		this.auditor.inicio("establecerInfoAdicionalFicheroPAdES", idSGIFE);
		gdocSgife.establecerInfoAdicionalParaCopiaImprimible(idSGIFE, infoAdicionalFirma);
		this.auditor.fin("establecerInfoAdicionalFicheroPAdES", idSGIFE);		
	}

}
