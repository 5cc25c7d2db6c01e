/*
 * Routes document operations to one of several SGIFE helper services, chosen by what the caller
 * holds: an SGIFE identifier string, raw file bytes, a Documento, an ENI identifier or a
 * localizador. Most public methods build a fresh helper from the shared parametrosSGIFE, delegate
 * one call, and wrap it in auditor.inicio and auditor.fin under a single operation name. Some
 * methods chain others in this class. The original, name and MIME-type getters read fields of the
 * InfoOriginal from obtenerDatosSgifeDoc, esDocFirmado tests obtenerNumFirmas, and
 * obtenerDocumento and the byte-array almacenarDocumento overloads branch on esDocumentoENI. The
 * only state is the two fields set by the constructor.
 */
package ip2.gdoc.sgife;

import es.cylenia.cliente.CompiladoWS.InfoOriginal;
import es.cylenia.comunes.ElResultadoValidacion;

import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.comun.visordocumentos.negocio.TOReemplazaDocumento;
import ip2.comun.visordocumentos.negocio.TOVisualizaDocumento;
import ip2.gdoc.auditoria.Auditor;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.core.utilidades.Base64Utils;
import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;
import ip2.gdoc.objetos.parametros.comun.Metadatos;
import ip2.gdoc.objetos.parametros.comun.ParametrosFirma;
import ip2.gdoc.sgife.cliente.sgife.axis.Identificadores;
import ip2.gdoc.sgife.helpers.DocumentoHelper;
import ip2.gdoc.spring.modelo.comun.Documento;

import java.math.BigInteger;

import org.apache.commons.lang3.StringUtils;

/**
 * The class writes its fields only in the constructor and keeps no per-call state; each helper
 * service lives for one call. Because no audited method uses try/finally, auditor.fin is skipped
 * whenever the delegate throws, and the GestorDocException reaches the caller unchanged.
 */
public class GDOCSgifeServiceImpl implements GDOCSgifeService {

	/**
	 * Connection and configuration parameters, handed unchanged to every helper service this class
	 * creates.
	 */
	private IParametrosSGIFE parametrosSGIFE;
	
	/**
	 * One auditor shared by all calls on this instance; every inicio entry is meant to be followed
	 * by a fin entry with the same operation name and argument.
	 */
	private Auditor auditor;
	
	/**
	 * The assignment cannot throw, so the catch only turns a failure in building the Auditor into
	 * a GestorDocException with a fixed message, keeping the original exception as its cause.
	 */
	public GDOCSgifeServiceImpl(IParametrosSGIFE parametrosSGIFE) throws GestorDocException {
		super();
		try {
			this.parametrosSGIFE=parametrosSGIFE;
			this.auditor=new Auditor("ip2.gdoc.sgife.GDOCSgifeServiceImpl");
		} catch(Exception e) {
			throw new GestorDocException("Error al instanciar los parametros de SGIFE",e);
		}
	}
	
	
	/**
	 * Looks up the full set of identifiers from a partly filled Identificadores. Other methods
	 * here, such as obtenerLocalizador, tengoPermisosDocumento and
	 * almacenarDocumentoSinValidaciones, use it as their lookup, so its audit entries appear
	 * nested inside theirs.
	 */
	public Identificadores obtenerIdentificadores (Identificadores identificadores)
			throws GestorDocException {
		auditor.inicio("obtenerIdentificadores",identificadores);
		// A new helper per call means no helper state is carried between calls.
		GDOCSgifeByIdentificadoresService gdocSgifeByIdentificadoresService=new GDOCSgifeByIdentificadoresService(parametrosSGIFE);
		Identificadores resultado=gdocSgifeByIdentificadoresService.obtenerIdentificadores(identificadores);
		auditor.fin("obtenerIdentificadores",identificadores);
		return resultado;
	}


	/**
	 * Same lookup as the overload above, but keyed by a Documento and served by the
	 * Documento-based helper.
	 */
	public Identificadores obtenerIdentificadores(Documento documento) throws GestorDocException {
		auditor.inicio("obtenerIdentificadores",documento);
		GDOCSgifeByDocumentoService gdocSgifeByDocumentoService=new GDOCSgifeByDocumentoService(parametrosSGIFE);
		Identificadores resultado=gdocSgifeByDocumentoService.obtenerIdentificadoresByDocumento(documento);
		auditor.fin("obtenerIdentificadores",documento);
		return resultado;
	}


	/**
	 * Returns the ENI identifier reported for the SGIFE document. obtenerDocumento treats a
	 * non-blank result as "this is an ENI document" and a null or blank one as "plain SGIFE
	 * document".
	 */
	public String esDocumentoENI(String idDocSgife) throws GestorDocException {
		auditor.inicio("esDocumentoENI",idDocSgife);
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
		String resultado=gdocSgifeByIdSgifeService.esDocumentoENIByIdentificador(idDocSgife);
		auditor.fin("esDocumentoENI",idDocSgife);
		return resultado;
	}

	
	/**
	 * Byte-array variant of the ENI check, which the byte-array almacenarDocumento overloads use
	 * to pick their storage path.
	 */
	public String esDocumentoENI(byte[] fichero) throws GestorDocException {
		// The file content becomes text with the platform default charset only so it can be handed
		// to the auditor. A null array throws NullPointerException here, before any helper is
		// created.
		auditor.inicio("esDocumentoENI",new String(fichero));
		GDOCSgifeByFicheroService gdocSgifeByFicheroService=new GDOCSgifeByFicheroService(parametrosSGIFE);
		String resultado=gdocSgifeByFicheroService.esDocumentoENIByFichero(fichero);
		auditor.fin("esDocumentoENI",new String(fichero));
		return resultado;
	}


	/**
	 * Documento variant of the ENI check. The Documento helper decides how the document is
	 * identified.
	 */
	public String esDocumentoENI(Documento documento) throws GestorDocException {
		auditor.inicio("esDocumentoENI",documento);
		GDOCSgifeByDocumentoService gdocSgifeByDocumentoService=new GDOCSgifeByDocumentoService(parametrosSGIFE);
		String resultado=gdocSgifeByDocumentoService.esDocumentoENI(documento);
		auditor.fin("esDocumentoENI",documento);
		return resultado;
	}


	/**
	 * Existence check by SGIFE identifier. What counts as missing, and whether a lookup failure is
	 * thrown or reported as false, is decided by the helper.
	 */
	public boolean existeDocumento(String idDocSgife) throws GestorDocException {
		auditor.inicio("existeDocumento",idDocSgife);
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
		boolean resultado=gdocSgifeByIdSgifeService.existeDocumento(idDocSgife);
		auditor.fin("existeDocumento",idDocSgife);
		return resultado;
	}


	public boolean existeDocumento(Documento documento) throws GestorDocException {
		auditor.inicio("existeDocumento",documento);
		GDOCSgifeByDocumentoService gdocSgifeByDocumentoService=new GDOCSgifeByDocumentoService(parametrosSGIFE);
		boolean resultado=gdocSgifeByDocumentoService.existeDocumento(documento);
		auditor.fin("existeDocumento",documento);
		return resultado;
	}


	/**
	 * Returns the signature data of a file as bytes produced by the file-based helper. The bytes
	 * are also turned into text twice for the audit entries.
	 */
	public byte[] obtenerFirmasOriginalesXMLByFichero (byte[] fichero) throws GestorDocException {
		auditor.inicio("obtenerFirmasOriginalesXMLByFichero",new String(fichero));
		GDOCSgifeByFicheroService gdocSgifeByFicheroService=new GDOCSgifeByFicheroService(parametrosSGIFE);
		byte[] resultado=gdocSgifeByFicheroService.obtenerFirmasOriginalesXMLByFichero(fichero);
		auditor.fin("obtenerFirmasOriginalesXMLByFichero",new String(fichero));
		return resultado;
	}


	public byte[] obtenerFirmasOriginalesXMLByIdentificador (String idDocSgife) throws GestorDocException {
		auditor.inicio("obtenerFirmasOriginalesXMLByIdentificador",idDocSgife);
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
		byte[] resultado=gdocSgifeByIdSgifeService.obtenerFirmasOriginalesXMLByIdentificador(idDocSgife);
		auditor.fin("obtenerFirmasOriginalesXMLByIdentificador",idDocSgife);
		return resultado;
	}


	public byte[] obtenerFirmasOriginalesXMLByDocumento(Documento documento) throws GestorDocException {
		auditor.inicio("obtenerFirmasOriginalesXMLByDocumento",documento);
		GDOCSgifeByDocumentoService gdocSgifeByDocumentoService=new GDOCSgifeByDocumentoService(parametrosSGIFE);
		byte[] resultado=gdocSgifeByDocumentoService.obtenerFirmas(documento);
		auditor.fin("obtenerFirmasOriginalesXMLByDocumento",documento);
		return resultado;
	}


	/**
	 * Validates raw file bytes and returns one result object per entry produced by the helper. The
	 * array is passed through unchanged.
	 */
	public ElResultadoValidacion[] validar(byte[] fichero) throws GestorDocException {
		auditor.inicio("validar",new String(fichero));
		GDOCSgifeByFicheroService gdocSgifeByFicheroService=new GDOCSgifeByFicheroService(parametrosSGIFE);
		ElResultadoValidacion[] resultado=gdocSgifeByFicheroService.validarByFichero(fichero);
		auditor.fin("validar",new String(fichero));
		return resultado;
	}


	public ElResultadoValidacion[] validar(String idDocSgife) throws GestorDocException {
		auditor.inicio("validar",idDocSgife);
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
		ElResultadoValidacion[] resultado=gdocSgifeByIdSgifeService.validarByIdentificador(idDocSgife);
		auditor.fin("validar",idDocSgife);
		return resultado;
	}

	
	/**
	 * Validation keyed by ENI identifier instead of SGIFE identifier, so it goes through the ENI
	 * helper.
	 */
	public ElResultadoValidacion[] validarByIdEni(String idEni) throws GestorDocException {
		auditor.inicio("validarByIdEni",idEni);
		GDOCSgifeByIdEniService gdocSgifeByIdEniService=new GDOCSgifeByIdEniService(parametrosSGIFE);
		ElResultadoValidacion[] resultado=gdocSgifeByIdEniService.validarByIdENI(idEni);
		auditor.fin("validarByIdEni",idEni);
		return resultado;
	}
	
	
	public ElResultadoValidacion[] validarByDocumento(Documento documento) throws GestorDocException {
		auditor.inicio("validarByDocumento",documento);
		GDOCSgifeByDocumentoService gdocSgifeByDocumentoService=new GDOCSgifeByDocumentoService(parametrosSGIFE);
		ElResultadoValidacion[] resultado=gdocSgifeByDocumentoService.validar(documento);
		auditor.fin("validarByDocumento",documento);
		return resultado;
	}

	/**
	 * Calls validarDocumentoByIdentificador, a different helper method from the one
	 * validar(String) calls (validarByIdentificador), so the two entry points may return different
	 * results for the same identifier.
	 */
	public ElResultadoValidacion[] validarByIdentificador(String idSGIFE) throws GestorDocException {
		auditor.inicio("validarByIdentificador",idSGIFE);
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
		ElResultadoValidacion[]  resultado=gdocSgifeByIdSgifeService.validarDocumentoByIdentificador(idSGIFE);
		auditor.fin("validarByIdentificador",idSGIFE);
		return resultado;
	}


	/**
	 * True only when the file's signature count is strictly positive. For example, 0 gives false
	 * and 2 gives true.
	 */
	public boolean esDocFirmado(byte[] fichero)  throws GestorDocException {
		auditor.inicio("esDocFirmado",new String(fichero));
		// This call writes its own obtenerNumFirmas inicio/fin pair, which appears in the audit
		// between this method's entries.
		boolean resultado=obtenerNumFirmas(fichero)>0;
		auditor.fin("esDocFirmado",new String(fichero));
		return resultado;
	}


	/**
	 * Documento counterpart: the signature count comes from the Documento helper through
	 * obtenerNumFirmas(Documento).
	 */
	public boolean esDocFirmado(Documento documento)  throws GestorDocException {
		auditor.inicio("esDocFirmado",documento);
		boolean resultado=obtenerNumFirmas(documento)>0;
		auditor.fin("esDocFirmado",documento);
		return resultado;
	}


	/**
	 * Identifier counterpart. A negative count, if the helper ever returned one, would also give
	 * false.
	 */
	public boolean esDocFirmado(String idDocSgife)  throws GestorDocException {
		auditor.inicio("esDocFirmado",idDocSgife);
		boolean resultado=obtenerNumFirmas(idDocSgife)>0;
		auditor.fin("esDocFirmado",idDocSgife);
		return resultado;
	}


	/**
	 * Signature count for raw bytes, read by the file-based helper. esDocFirmado(byte[]) builds on
	 * this result.
	 */
	public int obtenerNumFirmas(byte[] fichero)  throws GestorDocException {
		auditor.inicio("obtenerNumFirmas",new String(fichero));
		GDOCSgifeByFicheroService gdocSgifeByFicheroService=new GDOCSgifeByFicheroService(parametrosSGIFE);
		int resultado=gdocSgifeByFicheroService.obtenerNumFirmasByFichero(fichero);
		auditor.fin("obtenerNumFirmas",new String(fichero));
		return resultado;
	}


	/**
	 * Signature count by SGIFE identifier, which esDocFirmado(String) compares with zero.
	 */
	public int obtenerNumFirmas(String idDocSgife)  throws GestorDocException {
		auditor.inicio("obtenerNumFirmas",idDocSgife);
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
		int resultado=gdocSgifeByIdSgifeService.obtenerNumFirmasByIdentificador(idDocSgife);
		auditor.fin("obtenerNumFirmas",idDocSgife);
		return resultado;
	}


	public int obtenerNumFirmas(Documento documento)  throws GestorDocException {
		auditor.inicio("obtenerNumFirmas",documento);
		GDOCSgifeByDocumentoService gdocSgifeByDocumentoService=new GDOCSgifeByDocumentoService(parametrosSGIFE);
		int resultado=gdocSgifeByDocumentoService.obtenerNumFirmas(documento);
		auditor.fin("obtenerNumFirmas",documento);
		return resultado;
	}


	/**
	 * Fetches the InfoOriginal of a stored document. obtenerOriginal, obtenerNombreOriginal and
	 * obtenerTipoMIMEOriginal for a String identifier all read their values from this object.
	 */
	public InfoOriginal obtenerDatosSgifeDoc (String idDocSgife) throws GestorDocException {
		auditor.inicio("obtenerDatosSgifeDoc",idDocSgife);
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
		InfoOriginal resultado=gdocSgifeByIdSgifeService.obtenerDatosSgifeDoc(idDocSgife);
		auditor.fin("obtenerDatosSgifeDoc",idDocSgife);
		return resultado;
	}
	

	/**
	 * Documento version of the InfoOriginal lookup, used by the Documento overloads of
	 * obtenerOriginal, obtenerNombreOriginal and obtenerTipoMIMEOriginal.
	 */
	public InfoOriginal obtenerDatosSgifeDoc(Documento documento) throws GestorDocException {
		auditor.inicio("obtenerDatosSgifeDoc",documento);
		GDOCSgifeByDocumentoService gdocSgifeByDocumentoService=new GDOCSgifeByDocumentoService(parametrosSGIFE);
		InfoOriginal resultado=gdocSgifeByDocumentoService.obtenerDatosSgifeDoc(documento);
		auditor.fin("obtenerDatosSgifeDoc",documento);
		return resultado;
	}
	
	
	/**
	 * Builds the InfoOriginal directly from file bytes instead of from a stored document.
	 */
	public InfoOriginal obtenerDatosSgifeDoc (byte[] fichero) throws GestorDocException {
		// The audit entries of this overload use the operation name obtenerVisualizacionInfo and
		// receive the byte array itself rather than a string, so log searches must use that name.
		auditor.inicio("obtenerVisualizacionInfo",fichero);
		GDOCSgifeByFicheroService gdocSgifeByFicheroService=new GDOCSgifeByFicheroService(parametrosSGIFE);
		InfoOriginal resultado=gdocSgifeByFicheroService.obtenerInfoOriginal(fichero);
		auditor.fin("obtenerVisualizacionInfo",fichero);
		return resultado;
	}

	/**
	 * Not audited itself; the audit entries come from the nested obtenerDatosSgifeDoc call.
	 */
	public byte[] obtenerOriginal(String idDocSgife) throws GestorDocException {
		byte[] originalDecoded = null;
		InfoOriginal infoOriginal = obtenerDatosSgifeDoc(idDocSgife);
		// A null InfoOriginal and an InfoOriginal without Base64 content both lead to a null
		// return, so callers cannot tell the two cases apart.
		byte[] originalB64 = infoOriginal != null ? infoOriginal.getOriginalBase64() : null;
		if (originalB64 != null) {
			// Only this branch decodes. The stored original travels Base64-encoded inside
			// InfoOriginal and is returned here as raw bytes.
			originalDecoded = Base64Utils.decodificarBase64(originalB64);
		}		
		return originalDecoded;
	}
	

	/**
	 * Same null handling and Base64 decoding as the identifier overload, with the InfoOriginal
	 * taken from the Documento lookup.
	 */
	public byte[] obtenerOriginal(Documento documento) throws GestorDocException {
		byte[] originalDecoded = null;
		InfoOriginal infoOriginal = obtenerDatosSgifeDoc(documento);
		byte[] originalB64 = infoOriginal != null ? infoOriginal.getOriginalBase64() : null;
		if (originalB64 != null) {
			originalDecoded = Base64Utils.decodificarBase64(originalB64);
		}		
		return originalDecoded;
	}
	
	
	/**
	 * Plain alias of obtenerOriginal(String), with the same null result when there is no original.
	 */
	public byte[] extraerOriginal(String idDocSgife) throws GestorDocException {
		return obtenerOriginal(idDocSgife);
	}

	
	/**
	 * Plain alias of obtenerOriginal(Documento).
	 */
	public byte[] extraerOriginal(Documento documento) throws GestorDocException {
		return obtenerOriginal(documento);
	}

	
	/**
	 * Returns the original file name from InfoOriginal, or null when the lookup yields nothing.
	 */
	public String obtenerNombreOriginal(String idDocSgife) throws GestorDocException {
		InfoOriginal infoOriginal = obtenerDatosSgifeDoc(idDocSgife);
		return infoOriginal != null ? infoOriginal.getNombre() : null;
	}
	
	public String obtenerNombreOriginal(Documento documento) throws GestorDocException {
		InfoOriginal infoOriginal = obtenerDatosSgifeDoc(documento);
		return infoOriginal != null ? infoOriginal.getNombre() : null;
	}
	
	
	/**
	 * Returns the MIME type recorded in InfoOriginal, or null when there is no InfoOriginal. An
	 * InfoOriginal without a type also yields whatever getTipoMime holds.
	 */
	public String obtenerTipoMIMEOriginal(String idDocSgife) throws GestorDocException {
		InfoOriginal infoOriginal = obtenerDatosSgifeDoc(idDocSgife);
		return infoOriginal != null ? infoOriginal.getTipoMime() : null;
	}
	
	
	public String obtenerTipoMIMEOriginal(Documento documento) throws GestorDocException {
		InfoOriginal infoOriginal = obtenerDatosSgifeDoc(documento);
		return infoOriginal != null ? infoOriginal.getTipoMime() : null;
	}
	
	
	/**
	 * Returns null without contacting the ENI helper when idEni is null, empty or only whitespace.
	 * The audit pair is still written in that case.
	 */
	public DocumentoGDOC obtenerDocumentoENI(String idEni) throws GestorDocException {
		auditor.inicio("obtenerDocumentoENI",idEni);
		DocumentoGDOC documentoGDOC=null;
		// StringUtils.isNotBlank is false for null, "" and "   ", so these inputs skip the remote
		// call.
		if (StringUtils.isNotBlank(idEni)) {
			GDOCSgifeByIdEniService gdocSgifeByIdEniService = new GDOCSgifeByIdEniService(parametrosSGIFE);
			documentoGDOC=gdocSgifeByIdEniService.obtenerDocumentoENI(idEni);
		}
		auditor.fin("obtenerDocumentoENI",idEni);
		return documentoGDOC;
	}
	

	/**
	 * Picks the download path by asking first whether the SGIFE document has an ENI identifier.
	 * The result therefore depends on two remote calls, and either one can throw.
	 */
	public byte[] obtenerDocumento(String idDocSgife) throws GestorDocException {
		auditor.inicio("obtenerDocumento",idDocSgife);
		byte[] doc;
		// The ENI check writes its own esDocumentoENI audit pair inside this method's pair.
		String idEni=esDocumentoENI(idDocSgife);
		// A non-blank ENI id, for example any id returned by an ENI document, makes the content
		// come from the ENI helper by that id. Otherwise the plain SGIFE identifier is used.
		if (StringUtils.isNotBlank(idEni)) {
			GDOCSgifeByIdEniService gdocSgifeByIdEniService = new GDOCSgifeByIdEniService(parametrosSGIFE);
			doc = gdocSgifeByIdEniService.obtenerDocumentoByIdENI(idEni);
		} else {
			GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService = new GDOCSgifeByIdSgifeService(parametrosSGIFE);
			doc = gdocSgifeByIdSgifeService.obtenerDocumentoByIdentificador(idDocSgife);
		}
		auditor.fin("obtenerDocumento",idDocSgife);
		return doc;
	}



	/**
	 * The Documento overload does not do the ENI check in this class; it leaves it to the
	 * Documento helper's obtenerDocumento.
	 */
	public byte[] obtenerDocumento(Documento documento) throws GestorDocException {
		auditor.inicio("obtenerDocumento",documento);
		GDOCSgifeByDocumentoService gdocSgifeByDocumentoService=new GDOCSgifeByDocumentoService(parametrosSGIFE);
		byte[] resultado=gdocSgifeByDocumentoService.obtenerDocumento(documento);
		auditor.fin("obtenerDocumento",documento);
		return resultado;
	}


	/**
	 * Download variant by SGIFE identifier. Unlike obtenerDocumento(String), it does not branch on
	 * ENI status here.
	 */
	public byte[] obtenerDocumentoDescarga(String idDocSgife)  throws GestorDocException {
		auditor.inicio("obtenerDocumentoDescarga",idDocSgife);
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
		byte[] resultado=gdocSgifeByIdSgifeService.obtenerDocumentoDescargaByIdentificador(idDocSgife);
		auditor.fin("obtenerDocumentoDescarga",idDocSgife);
		return resultado;
	}


	public byte[] obtenerDocumentoDescarga(Documento documento) throws GestorDocException {
		auditor.inicio("obtenerDocumentoDescarga",documento);
		GDOCSgifeByDocumentoService gdocSgifeByDocumentoService=new GDOCSgifeByDocumentoService(parametrosSGIFE);
		byte[] resultado=gdocSgifeByDocumentoService.obtenerDocumentoDescarga(documento);
		auditor.fin("obtenerDocumentoDescarga",documento);
		return resultado;
	}


	/**
	 * Passes the XAdES file and the requested output format straight to the file-based helper. The
	 * format string is not checked here.
	 */
	public byte[] reducirDocumentoXADES (byte[] fichero, String formatoDescarga)
			throws GestorDocException {
		auditor.inicio("reducirDocumentoXADES",new String(fichero));
		GDOCSgifeByFicheroService gdocSgifeByFicheroService=new GDOCSgifeByFicheroService(parametrosSGIFE);
		byte[] resultado=gdocSgifeByFicheroService.reducirDocumentoXADES(fichero, formatoDescarga);
		auditor.fin("reducirDocumentoXADES",new String(fichero));
		return resultado;
	}


	/**
	 * Returns null when the identifier lookup yields no Identificadores. Only the localizador
	 * field of the result is kept.
	 */
	public String obtenerLocalizador(String idDocSgife) throws GestorDocException {
		String localizador=null;
		// The query object carries idDocSgife as the second of four constructor arguments, with
		// the other three null.
		Identificadores ids=obtenerIdentificadores(new Identificadores(null, idDocSgife, null, null));
		if (ids!=null) {
			localizador=ids.getLocalizador();
		}
		return localizador;
	}


	/**
	 * Access is inferred from whether the identifier lookup returns an object. A lookup that
	 * throws propagates as an exception instead of returning false.
	 */
	public boolean tengoPermisosDocumento(String idDocSgife) throws GestorDocException {
		auditor.inicio("tengoPermisosDocumento",idDocSgife);
		Identificadores ids=obtenerIdentificadores(new Identificadores(null, idDocSgife, null, null));
		auditor.fin("tengoPermisosDocumento",idDocSgife);
		// True for any non-null Identificadores, even one whose fields are empty.
		return ids!=null;
	}


	/**
	 * Fetches the electronic copy by localizador through the localizador helper. The audit
	 * receives only the localizador.
	 */
	public byte[] obtenerRepresentacionPDFbyLocalizador(String localizador, String token)
			throws GestorDocException {
		auditor.inicio("obtenerRepresentacionPDFbyLocalizador",localizador);
		GDOCSgifeByLocalizadorService gdocSgifeByLocalizadorService=new GDOCSgifeByLocalizadorService(parametrosSGIFE);
		byte[] resultado = gdocSgifeByLocalizadorService.obtenerCopiaElectronicaByLocalizador(localizador);
		auditor.fin("obtenerRepresentacionPDFbyLocalizador",localizador);
		return resultado;	
	}


	/**
	 * Fetches the electronic copy by SGIFE identifier. The audit receives only the identifier.
	 */
	public byte[] obtenerRepresentacionPDFbyId(String idDocSgife, String token)
			throws GestorDocException {
		auditor.inicio("obtenerRepresentacionPDFbyId",idDocSgife);
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
		byte[] resultado=gdocSgifeByIdSgifeService.obtenerCopiaElectronicaByIdentificador(idDocSgife);
		auditor.fin("obtenerRepresentacionPDFbyId",idDocSgife);
		return resultado;
	}


	/**
	 * Documento counterpart of the electronic-copy fetch, served by the Documento helper.
	 */
	public byte[] obtenerRepresentacionPDF(Documento documento, String token) throws GestorDocException {
		auditor.inicio("obtenerRepresentacionPDF",documento);
		GDOCSgifeByDocumentoService gdocSgifeByDocumentoService=new GDOCSgifeByDocumentoService(parametrosSGIFE);
		byte[] resultado=gdocSgifeByDocumentoService.obtenerCopiaElectronica(documento);	
		auditor.fin("obtenerRepresentacionPDF",documento);
		return resultado;
	}


	/**
	 * Synchronous copy generation. The almacenar flag is passed to the helper unchanged.
	 */
	public byte[] obtenerRepresentacionPDFSincronobyId(String idDocSgife, boolean almacenar)
			throws GestorDocException {
		auditor.inicio("obtenerRepresentacionPDFSincronobyId", idDocSgife);
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
		byte[] resultado=gdocSgifeByIdSgifeService.obtenerCopiaElectronicaSincrona(idDocSgife,almacenar) ;
		auditor.fin("obtenerRepresentacionPDFSincronobyId", idDocSgife);
		return resultado;		
	}


	/**
	 * Documento counterpart of the synchronous copy. The almacenar flag is again passed to the
	 * helper unchanged.
	 */
	public byte[] obtenerRepresentacionPDFSincrono(Documento documento, boolean almacenar)
			throws GestorDocException {
		auditor.inicio("obtenerRepresentacionPDFSincrono", documento);
		GDOCSgifeByDocumentoService gdocSgifeByDocumentoService=new GDOCSgifeByDocumentoService(parametrosSGIFE);
		byte[] resultado=gdocSgifeByDocumentoService.obtenerCopiaElectronicaSincrona(documento,almacenar) ;
		auditor.fin("obtenerRepresentacionPDFSincrono", documento);
		return resultado;

	}


	/**
	 * Returns the helper's string verdict on the bytes. Its meaning is defined by the file-based
	 * helper.
	 */
	public String esDocValidoSGIFE(byte[] documento) throws GestorDocException {
		auditor.inicio("esDocValidoSGIFE", new  String(documento));
		GDOCSgifeByFicheroService gdocSgifeByFicheroService=new GDOCSgifeByFicheroService(parametrosSGIFE);
		String resultado=gdocSgifeByFicheroService.esDocValidoSGIFE(documento);
		auditor.fin("esDocValidoSGIFE", new  String(documento));
		return resultado;
	}


	/**
	 * Documento counterpart of the validity check, returning the Documento helper's string
	 * unchanged.
	 */
	public String esDocValidoSGIFE(Documento documento) throws GestorDocException {
		auditor.inicio("esDocValidoSGIFE", documento);
		GDOCSgifeByDocumentoService gdocSgifeByDocumentoService=new GDOCSgifeByDocumentoService(parametrosSGIFE);
		String resultado=gdocSgifeByDocumentoService.esDocValidoSGIFE(documento);
		auditor.fin("esDocValidoSGIFE", documento);
		return resultado;
	}


	/**
	 * Stores several documents in one helper call and returns a two-dimensional string array
	 * produced by the helper.
	 */
	public String[][] almacenarSerieDocumentos (TOVisualizaDocumento[] documentos) 
			throws GestorDocException {
		// The try also covers the DocumentoHelper.create conversion and the audit calls. Any
		// exception from them, including a GestorDocException, is rewrapped with the fixed message
		// "No podemos almacenar el documento".
		try {
			// The audit argument is an empty string, so these entries do not record which
			// documents were stored.
			auditor.inicio("almacenarSerieDocumentos", "");
			GDOCSgifeByFicheroService gdocSgifeByFicheroService=new GDOCSgifeByFicheroService(parametrosSGIFE);
			String[][] resultado = gdocSgifeByFicheroService.almacenarSerieDocumentos(DocumentoHelper.create (documentos));	
			auditor.fin("almacenarSerieDocumentos", "");
			return resultado;
		} catch (Exception e) {
			throw new  GestorDocException("No podemos almacenar el documento", e);
		}

	}

	
	/**
	 * Deletion by SGIFE identifier. recuperar, further down, calls the same helper type for the
	 * reverse operation.
	 */
	public void borrarDocumento(String idDocSgife) throws GestorDocException {
		auditor.inicio("borrarDocumento", idDocSgife);
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
 		gdocSgifeByIdSgifeService.borrarDocumento(idDocSgife);
		auditor.fin("borrarDocumento", idDocSgife);
	}
	
	
	/**
	 * This overload supplies null as the signature position and is otherwise the same as the
	 * overload that takes posicion.
	 */
	public TOReemplazaDocumento firmarYalmacenar(String idDocSgife, String hashFdo,
			String idDoc, Number idUsuario, String nombreFichero,
			Object lock) throws GestorDocException {
		auditor.inicio("firmarYalmacenar", idDocSgife);
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
		// The lock object and the other parameters are passed through unchanged; any locking is
		// done by the helper.
		TOReemplazaDocumento resultado=gdocSgifeByIdSgifeService.firmarYalmacenar(idDocSgife, hashFdo,
				idDoc, idUsuario, nombreFichero,
				lock, null);
		auditor.fin("firmarYalmacenar", idDocSgife);
		return resultado;
	}


	public TOReemplazaDocumento firmarYalmacenar(String idDocSgife, String hashFdo,
			String idDoc, Number idUsuario, String nombreFichero,
			Object lock, String posicion) throws GestorDocException {
		auditor.inicio("firmarYalmacenar", idDocSgife);
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
		TOReemplazaDocumento resultado=gdocSgifeByIdSgifeService.firmarYalmacenar(idDocSgife, hashFdo,
				idDoc, idUsuario, nombreFichero,
				lock, posicion);
		auditor.fin("firmarYalmacenar", idDocSgife);
		return resultado;
	}  
	
	
	/**
	 * Documento-based sign-and-store. idUsuario may be null, as the two-argument overload passes.
	 */
	public TOReemplazaDocumento firmarYalmacenar(Documento documento, ParametrosFirma parametrosFirma, Number idUsuario) throws GestorDocException {
		auditor.inicio("firmarYalmacenar", documento);
		GDOCSgifeByDocumentoService gdocSgifeByDocumentoService=new GDOCSgifeByDocumentoService(parametrosSGIFE);
		TOReemplazaDocumento resultado=gdocSgifeByDocumentoService.firmarYalmacenar(documento, parametrosFirma, idUsuario);
		auditor.fin("firmarYalmacenar", documento);
		return resultado;
	}


	/**
	 * Writes a firmarYalmacenar pair around the nested call, which writes its own pair with the
	 * same name, so the audit log shows two inicio entries in a row.
	 */
	public TOReemplazaDocumento firmarYalmacenar(Documento documento, ParametrosFirma parametrosFirma) throws GestorDocException {
		auditor.inicio("firmarYalmacenar", documento);
		TOReemplazaDocumento resultado = firmarYalmacenar(documento,parametrosFirma,null);
		auditor.fin("firmarYalmacenar", documento);
		return resultado;		
	} 


	/**
	 * Asks the identifier helper for the hash to sign, given role, certificate id, signature
	 * standard/version and file name.
	 */
	public String obtenerHashDocumento(String idDocSgife, String rol,
			String idCertificado, String estandarYVersionFirma, String nombreFichero) throws GestorDocException {
		auditor.inicio("obtenerHashDocumento", idDocSgife);
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
		String resultado=gdocSgifeByIdSgifeService.obtenerHashDocumento(idDocSgife, rol,
				idCertificado, estandarYVersionFirma, nombreFichero);
		auditor.fin("obtenerHashDocumento", idDocSgife);
		return resultado;
	}


	/**
	 * Documento variant of the hash request without a position. The file name is not passed here.
	 */
	public String obtenerHashDocumento(Documento documento, String rol, String idCertificado, String estandarYVersionFirma)
			throws GestorDocException {
		auditor.inicio("obtenerHashDocumento", documento);
		GDOCSgifeByDocumentoService gdocSgifeByDocumentoService=new GDOCSgifeByDocumentoService(parametrosSGIFE);
		String resultado=gdocSgifeByDocumentoService.obtenerHashDocumento(documento, rol, idCertificado, estandarYVersionFirma);
		auditor.fin("obtenerHashDocumento", documento);
		return resultado;
	}
	
	
	/**
	 * Same as the previous overload, with an added signature position.
	 */
	public String obtenerHashDocumento(Documento documento, String rol, String idCertificado, String estandarYVersionFirma, String posicion)
			throws GestorDocException {
		auditor.inicio("obtenerHashDocumento", documento);
		GDOCSgifeByDocumentoService gdocSgifeByDocumentoService=new GDOCSgifeByDocumentoService(parametrosSGIFE);
		String resultado=gdocSgifeByDocumentoService.obtenerHashDocumento(documento, rol, idCertificado, estandarYVersionFirma, posicion);
		auditor.fin("obtenerHashDocumento", documento);
		return resultado;
	}


	/**
	 * Batch hash request. Its audit entries use the singular name obtenerHashDocumento with an
	 * empty argument, so they differ from single-document entries only by the missing argument.
	 */
	public String[] obtenerHashDocumentos(String[] idDocumentosSGIFE, String rol,
			String idCertificado, String estandarYVersionFirma) throws GestorDocException {
		auditor.inicio("obtenerHashDocumento", "");
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
		String resultado[]=gdocSgifeByIdSgifeService.obtenerHashDocumentos(idDocumentosSGIFE, rol,
				idCertificado, estandarYVersionFirma);
		auditor.fin("obtenerHashDocumento", "");
		return resultado;
	}


	/**
	 * Batch sign-and-store. The parallel arrays are passed through without checking their lengths
	 * here.
	 */
	public TOReemplazaDocumento[] firmarYalmacenarVarios(String[] idsDocSGIFE, String[] hashFdos, String[] idsDoc,Number idUsuario, String[] nombresFichero, Object lock)
	throws GestorDocException {
		auditor.inicio("firmarYalmacenarVarios", "");
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
		TOReemplazaDocumento[] resultado=gdocSgifeByIdSgifeService.firmarYalmacenarVarios(idsDocSGIFE, hashFdos, idsDoc, idUsuario, nombresFichero, lock);
		auditor.fin("firmarYalmacenarVarios", "");
		return resultado;
	}
	
	/**
	 * Grants consultation permission for the listed document ids to the listed systems. The audit
	 * argument is an empty string.
	 */
	public String altaPermisoConsultaDocumentosSgife(String sistema, String token, String urlServicio, BigInteger[] idDocumentos, String[] listaSistemas) throws GestorDocException {
		auditor.inicio("altaPermisoConsultaDocumentosSgife", "");
		GDOCSgifeByDocumentoService gdocSgifeByDocumentoService=new GDOCSgifeByDocumentoService(parametrosSGIFE);
		String resultado = gdocSgifeByDocumentoService.altaPermisoConsultaDocumentosSgife(sistema, token, urlServicio, idDocumentos, listaSistemas);
		auditor.fin("altaPermisoConsultaDocumentosSgife", "");
		return resultado;
	}

	
	/**
	 * Same as the five-argument overload, with a null token.
	 */
	public String altaPermisoConsultaDocumentosSgife(String sistema, String urlServicio, BigInteger[] idDocumentos, String[] listaSistemas) throws GestorDocException {
		return altaPermisoConsultaDocumentosSgife(sistema, null, urlServicio, idDocumentos, listaSistemas);
	}


	/**
	 * Counterpart of borrarDocumento through the same identifier helper. Nothing is returned, so
	 * failures show up only as exceptions.
	 */
	public void recuperar(String idDocSgife) throws GestorDocException {
		auditor.inicio("recuperar", idDocSgife);
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
		gdocSgifeByIdSgifeService.recuperar(idDocSgife);
		auditor.fin("recuperar", idDocSgife);		
	}

	
	/**
	 * Returns the Metadatos object built by the identifier helper for the given SGIFE identifier.
	 */
	public Metadatos obtenerMetadatos (String idDocSGIFE) throws GestorDocException {
		auditor.inicio("obtenerMetadatos", idDocSGIFE);
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
		Metadatos resultado=gdocSgifeByIdSgifeService.obtenerMetadatos(idDocSGIFE);
		auditor.fin("obtenerMetadatos", idDocSGIFE);	
		return resultado;
	}


	/**
	 * Server-side signing of raw bytes. The returned bytes come from the helper; the input array
	 * is also decoded into text for the audit.
	 */
	public byte[] firmarDocumentoServidor( byte[] doc, String nombreFichero, String informacionAdicional) throws GestorDocException {
		auditor.inicio("firmarDocumentoServidor",new String(doc)); 
		GDOCSgifeByFicheroService gdocSgifeByFicheroService=new GDOCSgifeByFicheroService(parametrosSGIFE);
		byte[] resultado=gdocSgifeByFicheroService.firmarDocumentoServidor(doc, nombreFichero, informacionAdicional);
		auditor.fin("firmarDocumentoServidor",new String(doc));
		return resultado; 
	}


	/**
	 * Chooses the storage path by asking first whether the bytes form an ENI document.
	 */
	public String[] almacenarDocumento(byte[] doc, String nombreFichero) throws GestorDocException {
		auditor.inicio("almacenarDocumento",new String(doc));
		// Created before the ENI check; esDocumentoENI uses a second helper instance of its own.
		GDOCSgifeByFicheroService gdocSgifeByFicheroService=new GDOCSgifeByFicheroService(parametrosSGIFE);
		// Writes a nested esDocumentoENI audit pair and makes a separate remote call before
		// storing.
		String idEni=esDocumentoENI(doc);
		String[] resultado;
		// A non-blank ENI id selects ENI storage; null or blank stores the bytes as a plain
		// document.
		if (StringUtils.isNotBlank(idEni)) {
			resultado=gdocSgifeByFicheroService.almacenarDocumentoENI(doc, nombreFichero);
		} else {
			resultado=gdocSgifeByFicheroService.almacenarDocumento(doc, nombreFichero);
		}
		auditor.fin("almacenarDocumento",new String(doc));
		return resultado;

	}

	
	/**
	 * Same ENI branch as the two-argument overload. The signature position is passed only on the
	 * plain-document path.
	 */
	public String[] almacenarDocumento(byte[] doc, String nombreFichero, String sPosicionFirma) throws GestorDocException {
		auditor.inicio("almacenarDocumento",new String(doc));
		GDOCSgifeByFicheroService gdocSgifeByFicheroService=new GDOCSgifeByFicheroService(parametrosSGIFE);
		String idEni=esDocumentoENI(doc);
		String[] resultado;
		if (StringUtils.isNotBlank(idEni)) {
			resultado=gdocSgifeByFicheroService.almacenarDocumentoENI(doc, nombreFichero);
		} else {	
			// Only this branch passes sPosicionFirma; the ENI branch stores without it.
			resultado=gdocSgifeByFicheroService.almacenarDocumento(doc, nombreFichero, sPosicionFirma);
		}
		auditor.fin("almacenarDocumento",new String(doc));
		return resultado;

	}

	
	/**
	 * Documento storage. Any ENI handling is left to the Documento helper.
	 */
	public String[] almacenarDocumento(Documento documento) throws GestorDocException {
		auditor.inicio("almacenarDocumento",documento);
		GDOCSgifeByDocumentoService gdocSgifeByDocumentoService=new GDOCSgifeByDocumentoService(parametrosSGIFE);
		String[] resultado=gdocSgifeByDocumentoService.almacenarDocumento(documento);
		auditor.fin("almacenarDocumento",documento);
		return resultado;
	}
	
	
	/**
	 * Always uses ENI storage, with no ENI check first, unlike almacenarDocumento(byte[], String).
	 */
	public String[] almacenarDocumentoPregeneradoEni(byte[] doc, String nombreFichero) throws GestorDocException {
		auditor.inicio("almacenarDocumentoPregeneradoEni",new String(doc));
		GDOCSgifeByFicheroService gdocSgifeByFicheroService=new GDOCSgifeByFicheroService(parametrosSGIFE);
		String[] resultado=gdocSgifeByFicheroService.almacenarDocumentoENI( doc, nombreFichero);
		auditor.fin("almacenarDocumentoPregeneradoEni",new String(doc));
		return resultado;
	}
	
	
	/**
	 * Asks the Documento helper to store the document in ENI form and returns its string array
	 * unchanged.
	 */
	public String[] almacenarComoEni(Documento documento) throws GestorDocException {
		auditor.inicio("almacenarComoEni",documento);
		GDOCSgifeByDocumentoService gdocSgifeByDocumentoService=new GDOCSgifeByDocumentoService(parametrosSGIFE);
		String[] resultado=gdocSgifeByDocumentoService.almacenarComoEni(documento);
		auditor.fin("almacenarComoEni",documento);
		return resultado;
	}


	/**
	 * Reads the extra text held for the printable copy of the given SGIFE document.
	 */
	public String consultarInfoAdicionalParaCopiaImprimible(String idSGIFE) throws GestorDocException {
		auditor.inicio("consultarInfoAdicionalParaCopiaImprimible", idSGIFE);
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
		String resultado=gdocSgifeByIdSgifeService.consultarInfoAdicionalParaCopiaImprimible(idSGIFE);
		auditor.fin("consultarInfoAdicionalParaCopiaImprimible", idSGIFE);	
		return resultado;
	}


	/**
	 * Writes the extra text for the printable copy. It pairs with
	 * consultarInfoAdicionalParaCopiaImprimible.
	 */
	public void establecerInfoAdicionalParaCopiaImprimible(String idSGIFE, String infoAdicionalFirma) throws GestorDocException {
		auditor.inicio("establecerInfoAdicionalParaCopiaImprimible", idSGIFE);
		GDOCSgifeByIdSgifeService gdocSgifeByIdSgifeService=new GDOCSgifeByIdSgifeService(parametrosSGIFE);
		gdocSgifeByIdSgifeService.establecerInfoAdicionalParaCopiaImprimible(idSGIFE,infoAdicionalFirma);
		auditor.fin("establecerInfoAdicionalParaCopiaImprimible", idSGIFE);	
	}


	/**
	 * Returns a two-element array: index 0 holds the SGIFE id of the stored document, and index 1
	 * holds its localizador. Both stay null when storage returns no id.
	 */
	public String[] almacenarDocumentoSinValidaciones (byte[] doc, String nombreFichero) 
			throws GestorDocException {
		auditor.inicio("almacenarDocumentoSinValidaciones", new String(doc));
		// Fixed length 2, so callers can read index 1 even when the lookup is skipped or returns
		// nothing.
		String[] resultado = new String[2];
		Identificadores identificadoresDisponible= new Identificadores();
		GDOCSgifeByFicheroService gdocSgifeByFicheroService=new GDOCSgifeByFicheroService(parametrosSGIFE);
		// Storage runs through the file helper's no-validation path, without the ENI check done by
		// almacenarDocumento.
		resultado[0] = gdocSgifeByFicheroService.almacenarDocumentoSinValidaciones(doc, nombreFichero);
		
		// Only a returned id triggers the second remote call. If the lookup then finds nothing,
		// index 1 stays null while index 0 keeps the id.
		if (resultado[0]!=null) {
			// The query object starts empty and receives only the new SGIFE id before the lookup.
			identificadoresDisponible.setIdSgife(String.valueOf(resultado[0]));
			Identificadores idResultado =obtenerIdentificadores(identificadoresDisponible);
			// obtenerIdentificadores writes its own audit pair here, nested inside the
			// almacenarDocumentoSinValidaciones pair.
			resultado[1]= idResultado != null ? idResultado.getLocalizador() : null;
		}
		auditor.fin("almacenarDocumentoSinValidaciones", new String(doc));
		return resultado;
	}


}
