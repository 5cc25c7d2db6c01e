/*
 * Wraps each SGIFE document operation in a method: storing, fetching, PDF rendering, XAdES
 * reduction, deletion, validation, signing hashes, access grants and recovery. Every method builds
 * a fresh GDOCSgife from the IParametrosSGIFE held in paramSGIFE and delegates one call to it.
 * That parameters object, fixed by the constructor, is the only state the operations share, so no
 * call order is needed between them. Failures are rethrown as ExcepcionTecnica carrying a code,
 * ESTA_CLASE, a method label and the key argument, except in the last three methods, which let
 * GestorDocException through unchanged.
 */
package ip2.comun.sgife.negocio;

import es.cylenia.cliente.CompiladoWS.InfoOriginal;
import es.cylenia.cliente.SGIFE.Almacenar;
import es.cylenia.cliente.SGIFE.Consultar;
import es.cylenia.cliente.SGIFE.Validar;
import es.cylenia.cliente.SGIFE.Visualizar;
import es.cylenia.comunes.VisualizacionInfo;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIAUtils;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.visordocumentos.negocio.TOVisualizaDocumento;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.core.utilidades.Base64Utils;
import ip2.gdoc.sgife.GDOCSgife;

import java.math.BigInteger;

/**
 * Servicio de negocio para la gestion de documentos en SGIFE
 *
 */
public class GestionDocSGIFENegocio {

	/** Nombre de esta clase para las trazas */
	String ESTA_CLASE = GestionDocSGIFENegocio.class.getName();

	/**
	 * Connection settings handed to each new GDOCSgife; assigned only in the constructors, so a
	 * null given to the second constructor reaches every delegated call.
	 */
	private IParametrosSGIFE paramSGIFE = null;

	private Validar vValidar = null;
	private Visualizar vVisualizar = null;
	private Almacenar vAlmacenar = null;
	private Consultar vConsultar = null;
	private boolean primerIntento = true;

	private Traza traza = null;

	/**
	 * The throws clause exists because the no-argument ParametrosSGIFENegocio constructor can
	 * raise ExcepcionTecnica.
	 */
	public GestionDocSGIFENegocio() throws ExcepcionTecnica {
		traza = new Traza(getClass());
		paramSGIFE = new ParametrosSGIFENegocio();
	}

	public GestionDocSGIFENegocio(IParametrosSGIFE params){
		traza = new Traza(getClass());
		paramSGIFE = params;
	}



	/**
	 * Reads the whole file at path into memory, then stores it under nombreFichero and returns
	 * GDOCSgife's String[] as is. Both catch branches use code SGIFE.TEC.010 with path as the
	 * argument; a SIAException contributes its error code and description to the message, and any
	 * other exception contributes getMessage().
	 */
	public String[] almacenarDocumento(String path, String nombreFichero) throws ExcepcionTecnica {
		final String metodo = "almacenarDocumento(String path)";
		byte[] doc = null;
		try {
			doc = SIAUtils.readFromFile(path, false);
			GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);
			// Runs inside the try, so a storage failure is wrapped the same way as a read failure.
			return gdocSgife.almacenarDocumento(doc, nombreFichero);
		} catch (SIAException e) {
			final Object[] args = { path };
			throw new ExcepcionTecnica("SGIFE.TEC.010", ESTA_CLASE, metodo, args, e,
					"Error al almacenar un documento: " + e.getErrorCode() + " " + e.getDescription());
		} catch (Exception e) {
			final Object[] args = { path };
			throw new ExcepcionTecnica("SGIFE.TEC.010", ESTA_CLASE, metodo, args, e,
					"Error al almacenar un documento: " + e.getMessage());
		}
	}


	/**
	 * Returns the document bytes for an SGIFE id; any failure becomes SGIFE.TEC.011 with an empty
	 * message and the id as the only argument.
	 */
	public byte[] obtenerDocumento(String idSGIFE) throws ExcepcionTecnica {
		final String metodo = "obtenerDocumento(String idSGIFE)";
		try {
			GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);
			return gdocSgife.obtenerDocumento(idSGIFE);
		} catch (Exception e) {
			final Object[] args = { idSGIFE };
			throw new ExcepcionTecnica("SGIFE.TEC.011", ESTA_CLASE, metodo, args, e, "");
		}
	}


	/**
	 * Same wrapping as obtenerDocumento, but fetches through GDOCSgife's download variant.
	 */
	public byte[] obtenerDocumentoDescarga(String idSGIFE) throws ExcepcionTecnica {
		final String metodo = "obtenerDocumentoDescarga (String idSGIFE)";
		try {
			GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);
			return gdocSgife.obtenerDocumentoDescarga(idSGIFE);
		} catch (Exception e) {
			final Object[] args = { idSGIFE };
			throw new ExcepcionTecnica("SGIFE.TEC.011", ESTA_CLASE, metodo, args, e, "");
		}
	}

	/**
	 * Resolves the localizer string for an SGIFE id, which obtenerRepresentacionPDF takes as
	 * input.
	 */
	public String obtenerLocalizador(String idSGIFE) throws ExcepcionTecnica {
		final String metodo = "obtenerLocalizador(String idSGIFE)";
		try {
			GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);
			return gdocSgife.obtenerLocalizador(idSGIFE);
		} catch (Exception e) {
			final Object[] args = { idSGIFE };
			throw new ExcepcionTecnica("SGIFE.TEC.011", ESTA_CLASE, metodo, args, e, "");
		}
	}

	/**
	 * Asks GDOCSgife for the PDF rendering by localizer and token; the exception arguments record
	 * only the localizer.
	 */
	public byte[] obtenerRepresentacionPDF(String localizador, String token, String formato) throws ExcepcionTecnica {
		final String metodo = "obtenerRepresentacionPDF(String localizador,String token)";
		try {
			GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);
			return gdocSgife.obtenerRepresentacionPDFbyLocalizador(localizador, token);
		} catch (Exception e) {
			final Object[] args = { localizador };
			throw new ExcepcionTecnica("SGIFE.TEC.011", ESTA_CLASE, metodo, args, e, "");
		}
	}

	/**
	 * Like obtenerRepresentacionPDF, but identifies the document by its id instead of a localizer.
	 */
	public byte[] obtenerRepresentacionPDFByIdDoc(String idDocumento, String token, String formato)
			throws ExcepcionTecnica {
		final String metodo = "obtenerRepresentacionPDFByIdDoc(String idDocumento,String token)";
		try {
			GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);
			return gdocSgife.obtenerRepresentacionPDFbyId(idDocumento, token);
		} catch (Exception e) {
			final Object[] args = { idDocumento };
			throw new ExcepcionTecnica("SGIFE.TEC.011", ESTA_CLASE, metodo, args, e, "");
		}
	}

	/**
	 * Synchronous PDF rendering by id; the almacenar flag is forwarded to GDOCSgife unchanged.
	 */
	public byte[] obtenerRepresentacionPDFByIdDocSincrono(String idDocumento,String formato, boolean almacenar) throws ExcepcionTecnica {
		final String metodo = "obtenerRepresentacionPDFByIdDocSincrono(String idDocumento, boolean almacenar)";
		try {
			GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);
			return gdocSgife.obtenerRepresentacionPDFSincronobyId(idDocumento, almacenar);
		} catch (Exception e) {
			final Object[] args = { idDocumento };
			throw new ExcepcionTecnica("SGIFE.TEC.011", ESTA_CLASE, metodo, args, e, "");
		}
	}


	/**
	 * Passes the XAdES bytes and the target format to GDOCSgife; the error arguments hold only the
	 * format, not the document.
	 */
	public byte[] reducirDocumentoXADES(byte[] docConsulta, String formatoDescarga) throws ExcepcionTecnica {
		final String metodo = "reducirDocumentoXADES(byte[] docConsulta, String formatoDescarga)";
		try {
			GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);
			return gdocSgife.reducirDocumentoXADES(docConsulta, formatoDescarga);
		} catch (Exception e) {
			final Object[] args = { formatoDescarga };
			throw new ExcepcionTecnica("SGIFE.TEC.011", ESTA_CLASE, metodo, args, e, "");
		}
	}


	/**
	 * Deletes by SGIFE id and returns nothing; success is signalled only by the absence of an
	 * exception.
	 */
	public void borrarDocumento(String idSGIFE) throws ExcepcionTecnica {
		final String metodo = "borrarDocumento(String idSGIFE)";
		try {
			GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);
			gdocSgife.borrarDocumento(idSGIFE);
		} catch (Exception e) {
			final Object[] args = { idSGIFE };
			throw new ExcepcionTecnica("SGIFE.TEC.011", ESTA_CLASE, metodo, args, e, "");
		}
	}


	/**
	 * Returns GDOCSgife's String verdict on the bytes; on failure the whole byte array goes into
	 * the exception arguments.
	 */
	public String esDocValidoSGIFE(byte[] documento) throws ExcepcionTecnica {
		final String metodo = "esDocValidoSGIFE(byte[] document)";
		try {
			GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);
			return gdocSgife.esDocValidoSGIFE(documento);
		} catch (Exception e) {
			final Object[] args = { documento};
			throw new ExcepcionTecnica("SGIFE.TEC.011", ESTA_CLASE, metodo, args, e, "");
		}
	}

	/**
	 * Reads every file before contacting SGIFE, so one unreadable path aborts the series before
	 * anything is stored. Element i of the series holds the contents of path[i]. A null array
	 * fails on path.length and is wrapped as SGIFE.TEC.011; an empty array passes an empty series
	 * on.
	 */
	public String[][] almacenarSerieDocumentos(String[] path) throws ExcepcionTecnica {
		final String metodo = "almacenarSerieDocumentos(String[] path)";
		try {
			TOVisualizaDocumento[] serieDocs = new TOVisualizaDocumento[path.length];
			for(int i=0; i < path.length;i++){
				serieDocs[i] = new TOVisualizaDocumento();
				serieDocs[i].setDocumento(SIAUtils.readFromFile(path[i], false));
			}
			GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);
			return gdocSgife.almacenarSerieDocumentos(serieDocs);
		} catch (Exception e) {
			final Object[] args = { path };
			throw new ExcepcionTecnica("SGIFE.TEC.011", ESTA_CLASE, metodo, args, e, "");
		}
	}

	/**
	 * Fetches the original bytes through GDOCSgife.obtenerOriginal rather than the download call.
	 */
	public byte[] obtenerDocumentoOriginal(String idSGIFE) throws ExcepcionTecnica {
		final String metodo = "obtenerDocumentoDescarga (String idSGIFE)";
		try {
			GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);
			return gdocSgife.obtenerOriginal(idSGIFE);
		} catch (Exception e) {
			final Object[] args = { idSGIFE };
			throw new ExcepcionTecnica("SGIFE.TEC.011", ESTA_CLASE, metodo, args, e, "");
		}
	}

	/**
	 * Returns null when GDOCSgife finds no InfoOriginal; otherwise returns a VisualizacionInfo in
	 * which only contenido is filled.
	 */
	public VisualizacionInfo obtenerOriginal(String idSGIFE) throws ExcepcionTecnica {
		final String metodo = "obtenerOriginal(String idSGIFE)";
		VisualizacionInfo visInfo = null;
		try {
			GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);
			InfoOriginal infoOriginal = gdocSgife.obtenerDatosSgifeDoc(idSGIFE);
			if (infoOriginal != null) {
				// Both this String constructor and the getBytes calls below use the platform
				// default charset, so non-ASCII content passes through that charset twice.
				final String strOriginal = new String(infoOriginal.getOriginalBase64());
				visInfo = new VisualizacionInfo();

				// Se decodifica solo si el original viene en Base64
				visInfo.setContenido(
						Base64Utils.isEncodedBase64(strOriginal) ?
						Base64Utils.decodificarBase64(strOriginal.getBytes()) : strOriginal.getBytes()
				);
			}
			return visInfo;
		} catch (Exception e) {
			final Object[] args = { idSGIFE };
			throw new ExcepcionTecnica("SGIFE.TEC.011", ESTA_CLASE, metodo, args, e, "");
		}
	}




	/**
	 * In-memory counterpart of the path overload; here every failure, including one from storing,
	 * is reported as SGIFE.TEC.011.
	 */
	public String[] almacenarDocumento(byte[] doc, String nombreFichero) throws ExcepcionTecnica {
		final String metodo = "almacenarDocumento(byte[] doc)";
		try {
			GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);

			return gdocSgife.almacenarDocumento(doc, nombreFichero);
		} catch (Exception e) {
			final Object[] args = { doc};
			throw new ExcepcionTecnica("SGIFE.TEC.011", ESTA_CLASE, metodo, args, e, "");
		}
	}




	/**
	 * Wraps each array in its own TOVisualizaDocumento, keeping order: the manual counter i moves
	 * with the for-each, so serieTOVisualiza[i] holds serieDoc[i]. A null element is stored as a
	 * null document.
	 */
	public String[][] almacenarSerieDocumentos(byte[][] serieDoc) throws ExcepcionTecnica {
		final String metodo = "almacenarSerieDocumentos(byte[][] serieDoc)";
		try {
			GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);

			TOVisualizaDocumento[] serieTOVisualiza = new TOVisualizaDocumento[serieDoc.length];
			int i = 0;
			for (byte[] doc : serieDoc) {
				serieTOVisualiza[i] = new TOVisualizaDocumento();
				serieTOVisualiza[i].setDocumento(doc);
				i++;
			}
			return gdocSgife.almacenarSerieDocumentos(serieTOVisualiza);

		} catch (Exception e) {
			final Object[] args = { serieDoc};
			throw new ExcepcionTecnica("SGIFE.TEC.011", ESTA_CLASE, metodo, args, e, "");
		}
	}


	/**
	 * Builds the string to be signed from five fields of TOObjFir: idDocSgife, papelFirmante,
	 * certificado, estandarYVersionFirma and nombreFichero. A null TOObjFir fails inside the try
	 * and is wrapped as SGIFE.TEC.011.
	 */
	public String getCadenaAFirmar(TOObjetoFirma TOObjFir) throws ExcepcionTecnica {
		final String metodo = "getCadenaAFirmar(TOObjFir)";
		try {
			GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);
			return gdocSgife.obtenerHashDocumento(TOObjFir.getIdDocSgife(), TOObjFir.getPapelFirmante(),TOObjFir.getCertificado(),TOObjFir.getEstandarYVersionFirma(),TOObjFir.getNombreFichero());
		} catch (Exception e) {
			final Object[] args = { TOObjFir};
			throw new ExcepcionTecnica("SGIFE.TEC.011", ESTA_CLASE, metodo, args, e, "");
		}
	}

	/**
	 * typeMime must have at least as many entries as serieDoc: with 3 documents and 2 types, the
	 * third pass throws ArrayIndexOutOfBoundsException, which is wrapped as SGIFE.TEC.011 before
	 * anything is stored. Extra types are ignored.
	 */
	public String[][] almacenarSerieDocumentos(byte[][] serieDoc, String[] typeMime) throws ExcepcionTecnica {
		final String metodo = "almacenarSerieDocumentos(byte[][] serieDoc,String[] typeMime)";
		try {
			GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);

			TOVisualizaDocumento[] serieTOVisualiza = new TOVisualizaDocumento[serieDoc.length];
			int i = 0;
			for (byte[] doc : serieDoc) {
				serieTOVisualiza[i] = new TOVisualizaDocumento();
				serieTOVisualiza[i].setDocumento(doc);
				serieTOVisualiza[i].setTipoMime(typeMime[i]);
				i++;
			}
			return gdocSgife.almacenarSerieDocumentos(serieTOVisualiza);

		} catch (Exception e) {
			final Object[] args = { serieDoc};
			throw new ExcepcionTecnica("SGIFE.TEC.011", ESTA_CLASE, metodo, args, e, "");
		}
	}

	/**
	 * Caller-built transfer objects go straight to GDOCSgife, so any MIME type or other field
	 * already set on them is kept.
	 */
	public String[][] almacenarSerieDocumentos(TOVisualizaDocumento[] documentos) throws ExcepcionTecnica {
		final String metodo = "almacenarSerieDocumentos(byte[][] serieDoc)";
		try {
			GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);
			return gdocSgife.almacenarSerieDocumentos(documentos);

		} catch (Exception e) {
			final Object[] args = { documentos};
			throw new ExcepcionTecnica("SGIFE.TEC.011", ESTA_CLASE, metodo, args, e, "");
		}
	}

	/**
	 * No try block here, so a GestorDocException from constructing or calling GDOCSgife reaches
	 * the caller unwrapped.
	 */
	public String altaPermisoConsultaDocumentosSgife(String sistema, String urlServicio, BigInteger[] idDocumentos, String[] listaSistemas)
			throws GestorDocException {
		GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);
		return gdocSgife.altaPermisoConsultaDocumentosSgife(sistema, urlServicio, idDocumentos, listaSistemas);
	}

	public String altaPermisoConsultaDocumentosSgife(String sistema, String token, String urlServicio, BigInteger[] idDocumentos, String[] listaSistemas)
			throws GestorDocException {
		GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);
		return gdocSgife.altaPermisoConsultaDocumentosSgife(sistema, urlServicio, idDocumentos, listaSistemas);
	}

	/**
	 * Delegates recovery of the document with the given id; GestorDocException propagates
	 * unwrapped.
	 */
	public void recuperar(String idDocSGIFE) throws GestorDocException {
		GDOCSgife gdocSgife = new GDOCSgife(this.paramSGIFE);
		gdocSgife.recuperar(idDocSGIFE);
	}
}
