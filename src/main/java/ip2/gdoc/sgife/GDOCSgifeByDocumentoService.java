/*
 * Chooses, for each operation on a model Documento, which SGIFE client service to call and with
 * which key. Most operations try three routes in turn. The ENI route is used when the document is
 * ENI-typed and has an ENI id. The id route is used when it carries an SGIFE id, locator or uuid.
 * Otherwise the content route is used with the file bytes. A missing SGIFE id is resolved through
 * the identifier service before use. Each call builds new client services from the shared
 * parametrosSGIFE, and no result is kept between calls.
 */
package ip2.gdoc.sgife;

import es.cylenia.cliente.CompiladoWS.InfoOriginal;
import es.cylenia.comunes.ElResultadoValidacion;

import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.comun.visordocumentos.negocio.TOReemplazaDocumento;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.core.excepciones.NullIdentificationGestorDocException;
import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;
import ip2.gdoc.objetos.parametros.comun.MetadatosENIGestor;
import ip2.gdoc.objetos.parametros.comun.MetadatosObligatoriosGDOC;
import ip2.gdoc.objetos.parametros.comun.ParametrosFirma;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.objetos.parametros.salida.RespuestaGDOC;
import ip2.gdoc.sgife.cliente.sgife.axis.Identificadores;
import ip2.gdoc.sgife.helpers.DocumentoGDOCHelper;
import ip2.gdoc.sgife.helpers.EntradaGDOCHelper;
import ip2.gdoc.sgife.servicios.AltaConversionENIServiceImpl;
import ip2.gdoc.sgife.servicios.AltaPermisoConsultaDocumentoByIdentificadorServiceImpl;
import ip2.gdoc.sgife.servicios.AlmacenarDocumentoENIServiceImpl;
import ip2.gdoc.sgife.servicios.FirmarAlmacenarDocumentoENIServiceImpl;
import ip2.gdoc.sgife.servicios.ObtenerHashDocumentoENIServiceImpl;
import ip2.gdoc.spring.modelo.comun.Documento;
import ip2.gdoc.spring.modelo.comun.TiposDocumento;

import java.math.BigInteger;

import org.apache.commons.lang3.StringUtils;

/**
 * Clase que contiene los metodos para realizar acciones sobre un Documento del modelo mediante
 * los servicios de SGIFE. El documento se identifica por su id SGIFE; si no lo trae, por su
 * localizador o uuid (se completan sus identificadores en SGIFE). Un documento sin ningun
 * identificador se trata por su contenido. Los documentos ENI (tipo de documento ENI en sus
 * metadatos, con id ENI) se tratan con los servicios ENI.
 */
public class GDOCSgifeByDocumentoService {

	/**
	 * Connection parameters passed to every client service and every EntradaGDOC that this class
	 * builds.
	 */
	IParametrosSGIFE parametrosSGIFE;

	/**
	 * Only stores the parameters; no service is contacted until a method runs.
	 */
	public GDOCSgifeByDocumentoService(IParametrosSGIFE parametrosSGIFE) throws GestorDocException {
		this.parametrosSGIFE = parametrosSGIFE;
	}

	private GDOCSgifeByIdSgifeService porId() throws GestorDocException {
		return new GDOCSgifeByIdSgifeService(parametrosSGIFE);
	}

	private GDOCSgifeByFicheroService porFichero() throws GestorDocException {
		return new GDOCSgifeByFicheroService(parametrosSGIFE);
	}

	/**
	 * Both conditions are needed: an ENI type without an ENI id, or the reverse, takes the non-ENI
	 * routes. A null type compares as false.
	 */
	private static boolean esENI(Documento documento) {
		return TiposDocumento.ENI.getNombreTipo().equalsIgnoreCase(documento.getMetadatosGDOC().getTipoDocumento())
				&& StringUtils.isNotBlank(documento.getIdentificacion().getIdEni());
	}

	/**
	 * True when any one of the three ids is non-blank; the ENI id alone does not count.
	 */
	private static boolean tieneIdentificacion(Documento documento) {
		return StringUtils.isNotBlank(documento.getIdentificacion().getIdSgife())
				|| StringUtils.isNotBlank(documento.getIdentificacion().getLocalizador())
				|| StringUtils.isNotBlank(documento.getIdentificacion().getUuid());
	}

	/**
	 * El id SGIFE del documento; si no lo tiene, el que SGIFE asocia a su localizador o uuid.
	 */
	private String idSgife(Documento documento) throws GestorDocException {
		// Example: with a blank SGIFE id and locator L1, the id comes from the identifier service.
		// With all three ids blank, it throws NullIdentificationGestorDocException without a
		// remote call. It also throws when the service returns null or a blank id.
		String idSgife = documento.getIdentificacion().getIdSgife();
		if (StringUtils.isBlank(idSgife) && tieneIdentificacion(documento)) {
			Identificadores ids = obtenerIdentificadoresByDocumento(documento);
			if (ids != null) {
				idSgife = ids.getIdSgife();
			}
		}
		if (StringUtils.isBlank(idSgife)) {
			throw new NullIdentificationGestorDocException("El documento no tiene identificador SGIFE");
		}
		return idSgife;
	}

	/**
	 * Sends the document's four ids as they stand, blanks included, and returns the identifier
	 * service's answer.
	 */
	public Identificadores obtenerIdentificadoresByDocumento(Documento documento) throws GestorDocException {
		Identificadores ids = new Identificadores(documento.getIdentificacion().getIdEni(), documento.getIdentificacion().getIdSgife(),
				documento.getIdentificacion().getLocalizador(), documento.getIdentificacion().getUuid());
		return new GDOCSgifeByIdentificadoresService(parametrosSGIFE).obtenerIdentificadores(ids);
	}

	/**
	 * Returns the local ENI id at once when present. Otherwise it asks the service by SGIFE id, or
	 * by file content when the document has no identification.
	 */
	public String esDocumentoENI(Documento documento) throws GestorDocException {
		if (StringUtils.isNotBlank(documento.getIdentificacion().getIdEni())) {
			return documento.getIdentificacion().getIdEni();
		}
		if (tieneIdentificacion(documento)) {
			return porId().esDocumentoENIByIdentificador(idSgife(documento));
		}
		return porFichero().esDocumentoENIByFichero(documento.getContenido().getFichero());
	}

	public boolean existeDocumento(Documento documento) throws GestorDocException {
		return porId().existeDocumento(idSgife(documento));
	}

	public byte[] obtenerFirmas(Documento documento) throws GestorDocException {
		// The ENI route comes first and is taken before identification is checked, so an ENI
		// document is never resolved by SGIFE id here.
		if (esENI(documento)) {
			return new GDOCSgifeByIdEniService(parametrosSGIFE).obtenerFirmasOriginalesXMLByIdENI(documento.getIdentificacion().getIdEni());
		}
		if (tieneIdentificacion(documento)) {
			return porId().obtenerFirmasOriginalesXMLByIdentificador(idSgife(documento));
		}
		return porFichero().obtenerFirmasOriginalesXMLByFichero(documento.getContenido().getFichero());
	}

	public ElResultadoValidacion[] validar(Documento documento) throws GestorDocException {
		if (esENI(documento)) {
			return new GDOCSgifeByIdEniService(parametrosSGIFE).validarByIdENI(documento.getIdentificacion().getIdEni());
		}
		if (tieneIdentificacion(documento)) {
			return porId().validarByIdentificador(idSgife(documento));
		}
		return porFichero().validarByFichero(documento.getContenido().getFichero());
	}

	public int obtenerNumFirmas(Documento documento) throws GestorDocException {
		if (esENI(documento)) {
			return new GDOCSgifeByIdEniService(parametrosSGIFE).obtenerNumFirmasByIdENI(documento.getIdentificacion().getIdEni());
		}
		if (tieneIdentificacion(documento)) {
			return porId().obtenerNumFirmasByIdentificador(idSgife(documento));
		}
		return porFichero().obtenerNumFirmasByFichero(documento.getContenido().getFichero());
	}

	/**
	 * There is no ENI route here, so an ENI document goes by id or, lacking one, by content.
	 */
	public InfoOriginal obtenerDatosSgifeDoc(Documento documento) throws GestorDocException {
		if (tieneIdentificacion(documento)) {
			return porId().obtenerDatosSgifeDoc(idSgife(documento));
		}
		return porFichero().obtenerInfoOriginal(documento.getContenido().getFichero());
	}

	/**
	 * Unlike the methods above, there is no content route: a non-ENI document without
	 * identification ends in NullIdentificationGestorDocException from idSgife.
	 */
	public byte[] obtenerDocumento(Documento documento) throws GestorDocException {
		if (esENI(documento)) {
			return new GDOCSgifeByIdEniService(parametrosSGIFE).obtenerDocumentoByIdENI(documento.getIdentificacion().getIdEni());
		}
		return porId().obtenerDocumentoByIdentificador(idSgife(documento));
	}

	public byte[] obtenerDocumentoDescarga(Documento documento) throws GestorDocException {
		if (esENI(documento)) {
			return new GDOCSgifeByIdEniService(parametrosSGIFE).obtenerDocumentoDescargaByIdEni(documento.getIdentificacion().getIdEni());
		}
		return porId().obtenerDocumentoDescargaByIdentificador(idSgife(documento));
	}

	/**
	 * Copies always go by SGIFE id, even for ENI documents.
	 */
	public byte[] obtenerCopiaElectronica(Documento documento) throws GestorDocException {
		return porId().obtenerCopiaElectronicaByIdentificador(idSgife(documento));
	}

	public byte[] obtenerCopiaElectronicaSincrona(Documento documento, boolean almacenar) throws GestorDocException {
		return porId().obtenerCopiaElectronicaSincrona(idSgife(documento), almacenar);
	}

	/**
	 * Valida el documento en el servicio y devuelve el tipo de validez que SGIFE le asigna. Un
	 * documento ya almacenado se valida con su contenido en SGIFE.
	 */
	public String esDocValidoSGIFE(Documento documento) throws GestorDocException {
		// Local bytes are preferred. Only when they are null and an id exists is the stored
		// content fetched; a null file with no id is still passed on.
		byte[] fichero = documento.getContenido().getFichero();
		if (fichero == null && tieneIdentificacion(documento)) {
			fichero = porId().obtenerDocumentoByIdentificador(idSgife(documento));
		}
		return porFichero().esDocValidoSGIFE(fichero);
	}

	/**
	 * Compone la firma del hash firmado (el hash de los metadatos del documento) y la almacena.
	 */
	public TOReemplazaDocumento firmarYalmacenar(Documento documento, ParametrosFirma parametrosFirma, Number idUsuario)
			throws GestorDocException {
		// The signed hash is read from the document's GDOC metadata rather than passed in as an
		// argument.
		String hashFirmado = documento.getMetadatosGDOC().getHashDocumento();
		String idDocumento = documento.getIdentificacion().getIdDocumento();
		String nombreFichero = documento.getContenido().getNombreFichero();
		if (!esENI(documento)) {
			// Non-ENI route: the signature position comes from parametrosFirma, or is null when no
			// parameters are given.
			return porId().firmarYalmacenar(idSgife(documento), hashFirmado, idDocumento, idUsuario, nombreFichero, null,
					parametrosFirma == null ? null : parametrosFirma.getPosicionFirma());
		}
		try {
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			paramGDOC.getDocumento().setIdSGIFE(idSgife(documento));
			paramGDOC.getDocumento().setIdENI(documento.getIdentificacion().getIdEni());
			paramGDOC.getDocumento().setHashDocumento(hashFirmado);
			// The ENI service receives the metadata stored in SGIFE for this id, not the
			// document's local metadata.
			paramGDOC.getDocumento().setMetadatos(new GDOCSgifeByIdSgifeService(parametrosSGIFE).obtenerMetadatos(idSgife(documento)));
			paramGDOC.setParametrosFirma(parametrosFirma);
			RespuestaGDOC respuestaGDOC = new FirmarAlmacenarDocumentoENIServiceImpl(paramGDOC).getRespuesta();
			TOReemplazaDocumento resultado = null;
			if (respuestaGDOC != null) {
				// The idSGIFE from the answer is parsed as a Long. A non-numeric value throws
				// NumberFormatException, which the catch below wraps.
				resultado = new TOReemplazaDocumento(idDocumento, Long.valueOf(respuestaGDOC.getIdSGIFE()),
						respuestaGDOC.getCodResultadoAlmacenamiento(), respuestaGDOC.getLocalizador(), nombreFichero, idUsuario,
						null, respuestaGDOC.getIdENI());
			}
			// Null when the service gives no answer.
			return resultado;
		} catch (Exception e) {
			// Every failure in this block, including a NullIdentificationGestorDocException from
			// idSgife, reaches the caller as the cause of a new GestorDocException.
			throw new GestorDocException("No podemos firmar el documento ENI", e);
		}
	}

	public String obtenerHashDocumento(Documento documento, String rol, String idCertificado, String estandarYVersionFirma)
			throws GestorDocException {
		// Same as the five-argument form, with no signature position.
		return obtenerHashDocumento(documento, rol, idCertificado, estandarYVersionFirma, null);
	}

	public String obtenerHashDocumento(Documento documento, String rol, String idCertificado, String estandarYVersionFirma,
			String posicion) throws GestorDocException {
		if (!esENI(documento)) {
			return porId().obtenerHashDocumento(idSgife(documento), rol, idCertificado, estandarYVersionFirma, posicion);
		}
		try {
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			// The ENI hash request is keyed by the SGIFE id, resolved as in idSgife, not by the
			// ENI id.
			paramGDOC.getDocumento().setIdSGIFE(idSgife(documento));
			ParametrosFirma parametrosFirma = new ParametrosFirma();
			// On the ENI route, the role is sent as additional information and idCertificado as
			// the Base64 certificate field.
			parametrosFirma.setInformacionAdicional(rol);
			parametrosFirma.setCertificadoBase64(idCertificado);
			parametrosFirma.setEstandarYVersionFirma(estandarYVersionFirma);
			parametrosFirma.setPosicionFirma(posicion);
			paramGDOC.setParametrosFirma(parametrosFirma);
			RespuestaGDOC respuestaGDOC = new ObtenerHashDocumentoENIServiceImpl(paramGDOC).getRespuesta();
			// Only the first result's hash is returned. An empty result list throws, and the catch
			// below wraps that exception.
			return respuestaGDOC == null ? null : respuestaGDOC.getResultadosCadenaAFirmar().get(0).getHashAFirmar();
		} catch (Exception e) {
			throw new GestorDocException("No podemos obtener el Hash del Documento ENI", e);
		}
	}

	/**
	 * Da permiso de consulta de los documentos a los sistemas de la lista.
	 */
	public String altaPermisoConsultaDocumentosSgife(String sistema, String token, String urlServicio, BigInteger[] idDocumentos,
			String[] listaSistemas) throws GestorDocException {
		try {
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			// Builds the document list from the given ids. listaSistemas is set on the application
			// parameters whatever its value.
			paramGDOC.setDocumentos(DocumentoGDOCHelper.create(idDocumentos));
			paramGDOC.getParametrosAplicacion().setListaSistemas(listaSistemas);
			// Each null argument leaves in place the value that EntradaGDOCHelper.create put
			// there.
			if (sistema != null) {
				paramGDOC.getParametrosAplicacion().setSistema(sistema);
			}
			if (token != null) {
				paramGDOC.getParametrosAplicacion().setUsuario(token);
			}
			if (urlServicio != null) {
				paramGDOC.getParametrosAplicacion().setUrlSGIFE(urlServicio);
			}
			RespuestaGDOC respuestaGDOC = new AltaPermisoConsultaDocumentoByIdentificadorServiceImpl(paramGDOC).getRespuesta();
			// Returns the service's permission result, or null when there is no answer.
			return respuestaGDOC == null ? null : respuestaGDOC.getResultadoAltaPermisos();
		} catch (Exception e) {
			throw new GestorDocException("No podemos dar permisos de consulta de los documentos", e);
		}
	}

	/**
	 * Almacena el contenido del documento (como ENI si lo es) y devuelve id, codigo, localizador y
	 * descripcion del resultado (e idENI para un ENI).
	 */
	public String[] almacenarDocumento(Documento documento) throws GestorDocException {
		byte[] fichero = documento.getContenido().getFichero();
		String nombreFichero = documento.getContenido().getNombreFichero();
		// Always goes by content, even when the document has ids. A non-blank ENI answer for the
		// bytes selects ENI storage, and each porFichero call builds a new service.
		if (StringUtils.isNotBlank(porFichero().esDocumentoENIByFichero(fichero))) {
			return porFichero().almacenarDocumentoENI(fichero, nombreFichero);
		}
		return porFichero().almacenarDocumento(fichero, nombreFichero);
	}

	/**
	 * Da de alta el documento como documento ENI: si ya esta en SGIFE se convierte a ENI; si no,
	 * se almacena su contenido como ENI. Devuelve idSGIFE, codigo, localizador, descripcion e idENI.
	 */
	public String[] almacenarComoEni(Documento documento) throws GestorDocException {
		try {
			EntradaGDOC paramGDOC = EntradaGDOCHelper.create(parametrosSGIFE);
			DocumentoGDOC documentoGDOC = paramGDOC.getDocumento();
			documentoGDOC.setNombreFisico(documento.getContenido().getNombreFichero());
			MetadatosObligatoriosGDOC obligatorios = new MetadatosObligatoriosGDOC();
			// Fixed mandatory ENI metadata is used for every document stored this way; only the
			// physical name comes from the document.
			obligatorios.setOrigenCiudadanoAdministracion(Boolean.FALSE);
			obligatorios.setEstadoElaboracion("EE01");
			obligatorios.setTipoDocumental("TD99");
			documentoGDOC.setMetadatos(new MetadatosENIGestor(obligatorios, null));
			RespuestaGDOC respuestaGDOC;
			// An identified document is converted where it already lives in SGIFE. Otherwise its
			// bytes are uploaded as a new ENI document.
			if (tieneIdentificacion(documento)) {
				documentoGDOC.setIdSGIFE(idSgife(documento));
				respuestaGDOC = new AltaConversionENIServiceImpl(paramGDOC).getRespuesta();
			} else {
				// Content is set only on the upload route; the conversion route sends just the id.
				documentoGDOC.setContenido(documento.getContenido().getFichero());
				respuestaGDOC = new AlmacenarDocumentoENIServiceImpl(paramGDOC).getRespuesta();
			}
			String[] resultado = null;
			if (respuestaGDOC != null) {
				// Order: idSGIFE, result code, locator, result description, ENI id. The array is
				// null when the service gives no answer.
				resultado = new String[5];
				resultado[0] = respuestaGDOC.getIdSGIFE();
				resultado[1] = respuestaGDOC.getCodResultadoAlmacenamiento();
				resultado[2] = respuestaGDOC.getLocalizador();
				resultado[3] = respuestaGDOC.getDesResultadoAlmacenamiento();
				resultado[4] = respuestaGDOC.getIdENI();
			}
			return resultado;
		} catch (Exception e) {
			throw new GestorDocException("No podemos almacenar el documento como ENI", e);
		}
	}
}
