package es.cylenia.cliente.SGIFE;

import es.cylenia.cliente.CompiladoWS.ClaseDocumento;
import es.cylenia.cliente.CompiladoWS.ClaseFirma;
import es.cylenia.cliente.CompiladoWS.DocumentoPregenerado;
import es.cylenia.cliente.CompiladoWS.DocumentoPregeneradoENI;
import es.cylenia.cliente.CompiladoWS.EnumAcuerdos;
import es.cylenia.cliente.CompiladoWS.EnumTipoResultado;
import es.cylenia.cliente.CompiladoWS.EnumTipoVersFirma;
import es.cylenia.cliente.CompiladoWS.EstadoElaboracion;
import es.cylenia.cliente.CompiladoWS.Formato;
import es.cylenia.cliente.CompiladoWS.ResultadoConsultaSGIFE;
import es.cylenia.cliente.CompiladoWS.ResultadoConsultarMetadatos;
import es.cylenia.cliente.CompiladoWS.ResultadoSGIFE;
import es.cylenia.cliente.CompiladoWS.SelloAAA;
import es.cylenia.cliente.CompiladoWS.TipoContenido;
import es.cylenia.cliente.CompiladoWS.TipoDocumento;
import es.cylenia.cliente.CompiladoWS.TipoDocumentoAsociadoAExpediente;
import es.cylenia.cliente.CompiladoWS.TipoDocumentoValidacionInside;
import es.cylenia.cliente.CompiladoWS.TipoMetadatos;
import es.cylenia.cliente.CompiladoWS.TipoMetadatosAdicionales;
import es.cylenia.cliente.CompiladoWS.TipoResultadoValidacionDocumentoInside;
import es.cylenia.cliente.CompiladoWS.VersionDocumento;
import es.cylenia.cliente.impl.ENIDocumentosComun;
import es.cylenia.comunes.SGIFEException;

/**
 * Final facade over ENIDocumentosComun. Every method here only delegates to the superclass.
 * Overloads that lack infoAdicionalPDFA pass null for it, so behaviour for a missing PDF/A value
 * is decided in the superclass alone.
 */
public final class ENIDocumentos extends ENIDocumentosComun {

	/**
	 * sistema0 and aplicacion0 go to the superclass unchanged; no checks for null or empty are
	 * made here.
	 */
	public ENIDocumentos(String sistema0, String aplicacion0) {
		super(sistema0, aplicacion0);
	}

	/**
	 * All setup is left to the superclass default constructor, so the caller gets whatever
	 * defaults it sets.
	 */
	public ENIDocumentos() {

	}

	/**
	 * Añade la url del servicio en caso de no querer acogerte al fichero por
	 * defecto.
	 * 
	 * @param url
	 *            Codebase, host, contexto... del servicio web.
	 */
	@Override
	public void establecerURLServicio(String url) {
		// Re-declared only to forward; the URL is stored by the superclass exactly as given.
		super.establecerURLServicio(url);
	}

	/**
	 * Alta de un documento ENI sin informacion adicional PDFA.
	 * 
	 * 
	 * @param TD
	 *            - ES: Tipo de Documento - EN: Type of Document
	 * @param ND
	 *            - ES: Nombre del Documento - EN: Name of Document
	 * @param TDAAE
	 *            - ES: Tipo del Documento Asociado a Un Expediente
	 *            Contiene:idDocAsociado,
	 *            tipoRelacionConEl,idExpedienteRelacionado - EN: Associated
	 *            Document Type
	 * @param MTAD
	 *            - ES: Tipo de Metadatos Adicionales - EN: Additional Metadata
	 *            Type
	 * @param FS
	 *            - ES: Firma Servidor - EN: Server Signature
	 * @param ALINC
	 *            - ES: Almacenar Inconditionally (almacena el documento aunque
	 *            el identificador sea erroneo) - EN: Store Inconditionally
	 *            (stores the document although the id is not correct)
	 * @param TR
	 *            - ES: Tipo Respuesta - EN: Result Type
	 * @param rrfI
	 *            - ES: Reto,Respuesta (firma impresa) - EN: Challenge,Response
	 *            (Print signature)
	 * @param BOE
	 *            - ES: Imagen Firma Visible - EN: Visible Signature Image
	 * @param posicionFirma
	 *            - ES: Posicion de la firma visible. Formato 'pagina
	 *            X|Y|Alto|Ancho| - EN: Page|X|Y|Height|Width| Visible signature
	 *            position
	 * @return
	 */
	public ResultadoSGIFE altaDocumentoENI_SGF(TipoDocumento TD, String ND,
			TipoDocumentoAsociadoAExpediente TDAAE,
			TipoMetadatosAdicionales MTAD, String FS, boolean ALINC,
			EnumTipoResultado TR, String reto, String rrfI, String BOE,
			String posicionFirma) throws SGIFEException {

		// This eleven-argument form is the twelve-argument one with infoAdicionalPDFA fixed to
		// null. The two must stay in step if the superclass signature changes.
		return super.altaDocumentoENI_SGF(TD, ND, TDAAE, MTAD, FS, ALINC, TR,
				reto, rrfI, BOE, posicionFirma, null);

	}

	/**
	 * Alta de un documento ENI con informacion adicional PDFA.
	 * 
	 * 
	 * @param TD
	 *            - Tipo de Documento
	 * @param ND
	 *            - Nombre del Documento
	 * @param TDAAE
	 *            - Tipo del Documento Asociado a Un Expediente Contiene:
	 *            (idDocAsociado,tipoRelacionConEl,idExpedienteRelacionado)
	 * @param MTAD
	 *            - Tipo de Metadatos Adicionales
	 * @param FS
	 *            Firma Servidor
	 * @param ALINC
	 *            - Almacenar Inconditionally (almacena el documento aunque el
	 *            identificador sea erroneo)
	 * @param TR
	 *            - Tipo Respuesta
	 * @param rrfI
	 *            - Reto,Respuesta (firma impresa)
	 * @param BOE
	 *            - Imagen Firma Impresa (Boletin Oficial del Estado)
	 * @param posicionFirma
	 *            - Posicion de la firma visible. Formato
	 *            'pagina|X|Y|Alto|Ancho|'
	 * @param infoAdicionalPDFA
	 *            - Informacion Adicional PDFA
	 * @return
	 */
	@Override
	public ResultadoSGIFE altaDocumentoENI_SGF(TipoDocumento TD, String ND,
			TipoDocumentoAsociadoAExpediente TDAAE,
			TipoMetadatosAdicionales MTAD, String FS, boolean ALINC,
			EnumTipoResultado TR, String reto, String rrfI, String BOE,
			String posicionFirma, String infoAdicionalPDFA)
			throws SGIFEException {

		// All twelve arguments are forwarded in the same order; reto and rrfI stay separate
		// parameters even though the Javadoc lists them together.
		return super.altaDocumentoENI_SGF(TD, ND, TDAAE, MTAD, FS, ALINC, TR,
				reto, rrfI, BOE, posicionFirma, infoAdicionalPDFA);

	}

	/**
	 * Full conversion form; idSGIFE names a document already held by the service, and both
	 * metadata objects are forwarded as they are.
	 */
	@Override
	public ResultadoSGIFE altaConversionENI_SGF(String idSGIFE,
			String nombreDoc, TipoDocumentoAsociadoAExpediente TDAAE,
			TipoMetadatos metadatosObligatorios,
			TipoMetadatosAdicionales metadatosAdicionales, String firmaServidor,
			boolean almacenarIncondicional, EnumTipoResultado tipoResultado,
			String reto, String respuesta, String BOE, String posicionFirma,
			String infoAdicionalPDFA) throws SGIFEException {

		// Argument order must match the superclass exactly. reto, respuesta, BOE and posicionFirma
		// are all Strings, so a swap would still compile.
		return super.altaConversionENI_SGF(idSGIFE, nombreDoc, TDAAE,
				metadatosObligatorios, metadatosAdicionales, firmaServidor,
				almacenarIncondicional, tipoResultado, reto, respuesta, BOE,
				posicionFirma, infoAdicionalPDFA);

	}

	/**
	 * 
	 * @param idSGIFE
	 *            Identificador existente en el SGIFE.
	 * @param nombreDoc
	 *            Nombre del documento.
	 * @param TDAAE
	 *            Informacion del Documento a Asociar a un Expediente.
	 * @param metadatosObligatorios
	 *            Metadatos obligatorios.
	 * @param metadatosAdicionales
	 *            Informacion del objeto de metadatos adicionales.
	 * @param firmaServidor
	 *            Firma Servidor.
	 * @param almacenarIncondicional
	 *            Determina si almacena el documento.
	 * @param tipoResultado
	 *            Tipo Respuesta
	 * @param reto
	 *            reto para generar firma.
	 * @param respuesta
	 *            respuesta para grabar firma.
	 * @param BOE
	 *            Imagen Firma Impresa (Boletin Oficial del Estado).
	 * @param posicionFirma
	 *            - Posicion de la firma visible. Formato
	 *            'pagina|X|Y|Alto|Ancho|'
	 * @return ResultadoSGIFE resultado SGIFE.
	 */
	public ResultadoSGIFE altaConversionENI_SGF(String idSGIFE,
			String nombreDoc, TipoDocumentoAsociadoAExpediente TDAAE,
			TipoMetadatos metadatosObligatorios,
			TipoMetadatosAdicionales metadatosAdicionales, String firmaServidor,
			boolean almacenarIncondicional, EnumTipoResultado tipoResultado,
			String reto, String respuesta, String BOE, String posicionFirma)
			throws SGIFEException {

		// Same as the thirteen-argument conversion with infoAdicionalPDFA passed as null.
		return super.altaConversionENI_SGF(idSGIFE, nombreDoc, TDAAE,
				metadatosObligatorios, metadatosAdicionales, firmaServidor,
				almacenarIncondicional, tipoResultado, reto, respuesta, BOE,
				posicionFirma, null);

	}

	/**
	 * 
	 * @param DP
	 *            - Primera informacion obligatoria: FormatoFichero, Fichero e
	 *            idDcumento. Segunda informacion obligatoria: CSVDocOriginal,
	 *            DefinicionGenerCSV, HuellaCSV, HashCodeInformeFirmaOriginal.
	 *            Informacion Adicional: DatosAdicionales (Objeto de metadatos
	 *            adicionales)
	 * @param nombreDoc
	 *            - Nombre del Documento
	 * @param TDAAE
	 *            - Informacion del Documento a Asociar a un Expediente
	 * @param FS
	 *            - Firma Servidor
	 * @param ALINC
	 *            - Almacenar Inconditionally (almacena el documento aunque el
	 *            identificador sea erroneo)
	 * @param TR
	 *            - Tipo Respuesta
	 * @param rrfI
	 *            - Reto,Respuesta (firma impresa)
	 * @param BOE
	 *            - Imagen Firma Impresa (Boletin Oficial del Estado)
	 * @param posicionFirma
	 *            - Posicion de la firma visible. Formato
	 *            'pagina|X|Y|Alto|Ancho|'
	 * @param infoAdicionalPDFA
	 *            - Informacion Adicional PDFA
	 * @return
	 */

	@Override
	public ResultadoSGIFE altaDocumentoPregeneradoENI_SGF(
			DocumentoPregenerado DP,
			String nombreDoc,
			TipoDocumentoAsociadoAExpediente TDAAE,
			String FS, boolean ALINC, EnumTipoResultado TR, String reto,
			String rrfI, String BOE, String posicionFirma,
			String infoAdicionalPDFA) throws SGIFEException {

		// DP carries the file and CSV data itself, so no TipoDocumento or metadata objects are
		// passed alongside it.
		return super.altaDocumentoPregeneradoENI_SGF(DP, nombreDoc, TDAAE, FS,
				ALINC, TR, reto, rrfI, BOE, posicionFirma, infoAdicionalPDFA);
	}

	/**
	 * 
	 * @param DP
	 *            - Primera informacion obligatoria: FormatoFichero, Fichero e
	 *            idDcumento. Segunda informacion obligatoria: CSVDocOriginal,
	 *            DefinicionGenerCSV, HuellaCSV, HashCodeInformeFirmaOriginal.
	 *            Informacion Adicional: DatosAdicionales (Objeto de metadatos
	 *            adicionales)
	 * @param nombreDoc
	 *            - Nombre del Documento
	 * @param TDAAE
	 *            - Informacion del Documento a Asociar a un Expediente
	 * @param FS
	 *            - Firma Servidor
	 * @param ALINC
	 *            - Almacenar Inconditionally (almacena el documento aunque el
	 *            identificador sea erroneo)
	 * @param TR
	 *            - Tipo Respuesta
	 * @param rrfI
	 *            - Reto,Respuesta (firma impresa)
	 * @param BOE
	 *            - Imagen Firma Impresa (Boletin Oficial del Estado)
	 * @param posicionFirma
	 *            - Posicion de la firma visible. Formato
	 *            'pagina|X|Y|Alto|Ancho|'
	 * @return
	 */

	public ResultadoSGIFE altaDocumentoPregeneradoENI_SGF(
			DocumentoPregenerado DP,
			String nombreDoc,
			TipoDocumentoAsociadoAExpediente TDAAE,
			String FS, boolean ALINC, EnumTipoResultado TR, String reto,
			String rrfI, String BOE, String posicionFirma)
			throws SGIFEException {

		// Pre-generated upload without PDF/A information; null is passed in the last position.
		return super.altaDocumentoPregeneradoENI_SGF(DP, nombreDoc, TDAAE, FS,
				ALINC, TR, reto, rrfI, BOE, posicionFirma, null);
	}

	@Override
	public ResultadoConsultaSGIFE consultarDocumento_SGF(String ID)
			throws SGIFEException {

		// ID is forwarded as given; a failure reaches the caller as SGIFEException from the
		// superclass.
		return super.consultarDocumento_SGF(ID);

	}

	/**
	 * Se modifican los metadatos de un documento y tambien se pueden
	 * modificar o/y introducir metadatos adicionales.
	 * 
	 * @param ID
	 *            id del documento.
	 * @param metObl
	 *            metadatos Obligatorios.
	 * @param metAdic
	 *            metadatos Adicionales.
	 * @return ResultadoSGIFE resultado SGIFE.
	 */
	@Override
	public ResultadoSGIFE modificarDocumento_SGF(String ID,
			TipoMetadatos metObl, TipoMetadatosAdicionales metAdic)
			throws SGIFEException {

		// metObl and metAdic are forwarded together in one call.
		return super.modificarDocumento_SGF(ID, metObl, metAdic);
	}

	@Override
	public VersionDocumento[] consultarVersiones_SGF(String ID)
			throws SGIFEException {

		return super.consultarVersiones_SGF(ID);
	}

	@Override
	public TipoContenido consultarContenido_SGF(String ID)
			throws SGIFEException {

		return super.consultarContenido_SGF(ID);
	}

	@Override
	public SelloAAA[] consultarSellosAAA() throws SGIFEException {

		return super.consultarSellosAAA();
	}

	/**
	 * This does not override; it adds the _SGF suffix to the superclass method
	 * extraerInfoDocInside. Renaming either one breaks the link silently only if the signatures
	 * still match.
	 */
	public DocumentoPregeneradoENI extraerInfoDocInside_SGF(byte[] docInside)
			throws SGIFEException {

		return super.extraerInfoDocInside(docInside);

	}

	@Override
	public byte[] getCadenaAFirmar(int idFichero, String autoFirma,
			String posicionFirma, EnumAcuerdos tipoPag, byte[] elCert,
			String algoritmo, EnumTipoVersFirma tipoVersionFirma)
			throws SGIFEException {

		// algoritmo is forwarded as a String and tipoVersionFirma as an enum. The returned bytes
		// are what the caller signs before calling componerFirmaYAlmacenar.
		return super.getCadenaAFirmar(idFichero, autoFirma, posicionFirma,
				tipoPag, elCert, algoritmo, tipoVersionFirma);

	}

	@Override
	public byte[] getCadenaAFirmarAlg(int idFichero, String autoFirma,
			String posicionFirma, EnumAcuerdos tipoPag, byte[] elCert,
			String algoritmo, EnumTipoVersFirma tipoVersionFirma,
			String algoritmoStr) throws SGIFEException {

		// Differs from getCadenaAFirmar only by the extra algoritmoStr, which is forwarded after
		// tipoVersionFirma.
		return super.getCadenaAFirmarAlg(idFichero, autoFirma, posicionFirma,
				tipoPag, elCert, algoritmo, tipoVersionFirma, algoritmoStr);
	}

	/**
	 * tipoEnvFirmaCifrada is a boxed Boolean, so null is a possible value and is passed through
	 * untouched.
	 */
	@Override
	public ResultadoSGIFE componerFirmaYAlmacenar(int idTmpFichero,
			byte[] hashFirmado, Boolean tipoEnvFirmaCifrada,
			boolean almacenarInconditionally, String reto, String rrfI,
			String BOE_CA, String posicionFirma,
			TipoMetadatos metadatosENI,
			TipoMetadatosAdicionales metadatosAdicionales, String infoAdicioPDFA)
			throws SGIFEException {

		// idTmpFichero and hashFirmado are forwarded unchanged; infoAdicioPDFA comes last.
		return super.componerFirmaYAlmacenar(idTmpFichero, hashFirmado,
				tipoEnvFirmaCifrada, almacenarInconditionally, reto, rrfI,
				BOE_CA, posicionFirma, metadatosENI, metadatosAdicionales, infoAdicioPDFA);
	}

	/**
	 * Same as the eleven-argument form except infoAdicioPDFA is fixed to null.
	 */
	public ResultadoSGIFE componerFirmaYAlmacenar(int idTmpFichero,
			byte[] hashFirmado, Boolean tipoEnvFirmaCifrada,
			boolean almacenarInconditionally, String reto, String rrfI,
			String BOE_CA, String posicionFirma,
			TipoMetadatos metadatosENI,
			TipoMetadatosAdicionales metadatosAdicionales)
			throws SGIFEException {

		return super.componerFirmaYAlmacenar(idTmpFichero, hashFirmado,
				tipoEnvFirmaCifrada, almacenarInconditionally, reto, rrfI,
				BOE_CA, posicionFirma, metadatosENI, metadatosAdicionales, null);
	}

	/**
	 * Valida un determinado documento clasificado segun ENI
	 * 
	 * @param tipoDocumentoValidacionInside
	 * @return
	 */

	@Override
	public TipoResultadoValidacionDocumentoInside validarDocumentoENI(
			TipoDocumentoValidacionInside tipoDocumentoValidacionInside)
			throws SGIFEException {

		// The validation result is returned as the superclass produces it; no exception wrapping
		// happens here.
		return super.validarDocumentoENI(tipoDocumentoValidacionInside);
	}

	/**
	 * Obtiene un identificador ENI datos para generar un determinado documento
	 * clasificado
	 * 
	 * @param idSgife
	 * @return
	 * @throws SGIFEException
	 */

	@Override
	public String obtenerIdentificadorENI(String idSgife) throws SGIFEException {
		// idSgife is forwarded as given; the returned identifier comes straight from the
		// superclass.
		return super.obtenerIdentificadorENI(idSgife);
	}

	@Override
	public EstadoElaboracion[] consultaEstadosElaboracion()
			throws SGIFEException {
		// The catalogue queries below take no arguments and return the superclass arrays directly.
		return super.consultaEstadosElaboracion();
	}

	@Override
	public Formato[] consultaFormatos() throws SGIFEException {
		return super.consultaFormatos();
	}

	@Override
	public ClaseDocumento[] consultaTiposDocumento() throws SGIFEException {
		return super.consultaTiposDocumento();
	}

	@Override
	public ClaseFirma[] consultaTiposFirma() throws SGIFEException {
		return super.consultaTiposFirma();
	}

	@Override
	public ResultadoConsultarMetadatos consultarMetadatos(String idSgife)
			throws SGIFEException {
		return super.consultarMetadatos(idSgife);
	}

}
