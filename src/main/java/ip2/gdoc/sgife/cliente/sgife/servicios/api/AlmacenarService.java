/*
 * Wraps an SGIFE Almacenar client so that each store, archive, signing-string,
 * signature-composition, recovery and delete call is recorded in an AuditorSgife before and after
 * it is forwarded. The client is built from user, password, system and application when the
 * EntradaGDOC carries ParametrosAplicacion, and is the default client otherwise. Most operations
 * are plain pass-throughs: an exception skips the end entry and propagates unchanged. The two
 * incondicional operations differ. They catch any client failure and retry PDFs through
 * guardarDocXml via the private fallback. The archive variant then turns the fallback's string
 * into a ResultadoAlmacenamiento that carries only an id.
 */
package ip2.gdoc.sgife.cliente.sgife.servicios.api;

import es.cylenia.cliente.SGIFE.Almacenar;
import es.cylenia.comunes.DocumentoAAlmacenar;
import es.cylenia.comunes.ResultadoAlmacenamiento;
import es.cylenia.comunes.ResultadoCadenaAFirmar;
import es.cylenia.comunes.SGIFEException;

import ip2.comun.trazas.negocio.Traza;
import ip2.gdoc.auditoria.AuditorSgife;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.comun.ParametrosAplicacion;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.sgife.SgifeService;

/**
 * API para las operaciones del servicio Almacenar de sgife.<br>
 * 
 * De cara a la auditoría, cada operación se registra en el auditor al inicio y al fin.
 */
public abstract class AlmacenarService implements SgifeService
{
	/**
	 * Assigned only in the constructors; every operation reads it through getAlmacenar.
	 */
	Almacenar almacenar;

	/**
	 * Per-instance auditor keyed by the wrapped client's qualified class name.
	 */
	protected AuditorSgife auditor = new AuditorSgife("es.cylenia.cliente.SGIFE.Almacenar", "S");



	public AlmacenarService()
	{
		this.almacenar = new Almacenar();
	}



	/**
	 * A null paramGDOC, or any failure while building the client or setting its URL, becomes
	 * GdocWSException with the cause attached.
	 */
	public AlmacenarService(final EntradaGDOC paramGDOC)
		    throws GdocWSException
	{
		try
		{
			final ParametrosAplicacion paramSGIFE = paramGDOC.getParametrosAplicacion();
			if (paramSGIFE != null)
			{
				this.almacenar = new Almacenar (paramSGIFE
					    .getUsuario(), paramSGIFE.getContrasenna(),
					    paramSGIFE
					    .getSistema(),
					    paramSGIFE.getAplicacion());
				this.almacenar.establecerURLServicio(paramSGIFE.getUrlSGIFE());
			}
			else
			{
				this.almacenar = new Almacenar();
			}
		}
		catch (final Exception e)
		{
			throw new GdocWSException("Error al instanciar las clases de SGIFE ", e);
		}
	}



	public Almacenar getAlmacenar()
	{
		return this.almacenar;
	}




	/**
	 * Any exception from the client, checked or not, is diverted to the fallback, so the result is
	 * either the client's identifier or the string returned by guardarDocXml. The fallback never
	 * throws SGIFEException; it throws IllegalStateException instead.
	 */
	public String guardarUnoIncondicional(final byte[] doc, final String[] datosextra, final String firmaAbajo, final String ipDir,
	    final String oficina, final Boolean tarjeta,
	    final String tipofechado, final String descripcion, final String tipoMime, final String pregunta, final String respuesta) throws SGIFEException 
	{
		// The whole document is decoded with the platform default charset to form the audit text;
		// a null doc throws NullPointerException here, before the client is called.
		this.auditor.inicio("guardarUnoIncondicional", new String(doc));

		String resultado = null;

		try
		{
			resultado = getAlmacenar().guardarUnoIncondicional(doc, datosextra, firmaAbajo, ipDir,
					oficina, tarjeta,
					tipofechado, descripcion, tipoMime, pregunta, respuesta);
		}
		catch (final Exception e)
		{
			// The fallback receives neither pregunta nor respuesta, because guardarDocXml takes no
			// such arguments.
			resultado = chapuzaParaPAdESCuandoFallaElAlmacenadoIncondicional(
					doc, datosextra, firmaAbajo, ipDir, oficina,
					tarjeta, tipofechado,
					descripcion, tipoMime, e);
		}

		// Reached only if the client call or the fallback produced a result; otherwise neither
		// writes the end entry.
		this.auditor.fin("guardarUnoIncondicional", new String(doc));

		return resultado;
	}




	// Si el almacenado incondicional falla y el documento es PDF, se reintenta guardándolo sin validaciones
	private String chapuzaParaPAdESCuandoFallaElAlmacenadoIncondicional(final byte[] doc,
	    final String[] datosextra,
	    final String firmaAbajo, final String ipDir,
	    final String oficina, final Boolean tarjeta,
	    final String tipofechado, final String descripcion,
	    final String tipoMime,
	    final Exception e)
	{
		// Logged before the MIME check, so the warning appears even for documents that will not be
		// retried.
		Traza.warn("GDOC", AlmacenarService.class,
		    "guardarUnoIncondicional", "Error al almacenar: " + descripcion
		            + " se intentará alamcenar sin validaciones si el documento es pdf");
		String resultado = null;
		try
		{
			// Only a MIME type equal to application/pdf ignoring case, such as "APPLICATION/PDF",
			// goes on to the retry. Any other value, null included, rethrows the original
			// exception, which the last catch below wraps.
			if (!"application/pdf".equalsIgnoreCase(tipoMime))
			{
				throw e;
			}

			// Retries through the client's guardarDocXml with the same document and metadata; this
			// call is not audited on its own.
			resultado = getAlmacenar().guardarDocXml(
			    doc, datosextra, firmaAbajo, ipDir, oficina, tarjeta,
			    tipofechado, descripcion, tipoMime);
		}
		catch (final GestorDocException gde)
		{
			// Both catches end in IllegalStateException with the cause kept, so no checked
			// exception leaves this method.
			throw new IllegalStateException(
			    "Se ha producido un error en el gestor al obtener el tipo mime del byte[] recibido",
			    gde);
		}
		catch (final Exception ex)
		{
			throw new IllegalStateException(
			    "Se ha producido un error al obtener el tipo mime del byte[] recibido", ex);
		}

		return resultado;
	}




	/**
	 * Same fallback as guardarUnoIncondicional, but the client's structured result is replaced, on
	 * failure, by one built from the fallback's plain string.
	 */
	public ResultadoAlmacenamiento archivarUnoIncondicionalLoc(final byte[] doc,
	    final String[] datosextra,
	    final String firmaAbajo, final String ipDir,
	    final String oficina,
	    final Boolean tarjeta,
	    final String tipofechado, final String descripcion,
	    final String tipoMime, final String pregunta,
	    final String respuesta)
		    throws SGIFEException
	{
		this.auditor.inicio("archivarUnoIncondicionalLoc", new String(doc));

		ResultadoAlmacenamiento resultado = null;

		try
		{
			resultado = getAlmacenar().archivarUnoIncondicionalLoc(
			    doc, datosextra, firmaAbajo, ipDir, oficina, tarjeta,
			    tipofechado, descripcion, tipoMime, pregunta, respuesta);

		}
		catch (final Exception e)
		{
			// Throws IllegalStateException for non-PDF documents or a failed retry, in which case
			// the end entry is not written.
			final String resultadoCadena = chapuzaParaPAdESCuandoFallaElAlmacenadoIncondicional(
			    doc, datosextra, firmaAbajo, ipDir, oficina,
			    tarjeta, tipofechado,
			    descripcion, tipoMime, e);

			// Rejects a null or empty identifier from the retry by throwing IllegalStateException.
			resultado = transformarCadenaAResultadoAlmacenamiento(resultadoCadena);
		}

		this.auditor.fin("archivarUnoIncondicionalLoc", new String(doc));

		return resultado;
	}




	/**
	 * Builds a result holding only the identifier string; for example, "abc" becomes a
	 * ResultadoAlmacenamiento whose id is "abc", with every other field left at its default.
	 */
	private ResultadoAlmacenamiento transformarCadenaAResultadoAlmacenamiento(
	    final String resultadoCadena)
	{
		final ResultadoAlmacenamiento resultadoAlmacenamiento = new ResultadoAlmacenamiento();
		// The "{}" markers in the warning text are concatenated literally; only the result value
		// is appended.
		if ((resultadoCadena == null) || ("".equals(resultadoCadena)))
		{
			Traza.warn("GDOC", AlmacenarService.class,
			    "guardarUnoIncondicional",
			    "Error al almacenarDocumento {} en el método guardarUnoIncondicional (TODOS) formato: {} con resultado: "
			            + resultadoCadena);
			throw new IllegalStateException("No podemos almacenar Documento. Error al almacenarDocumento archivarUnoIncondicionalLoc "
			        + resultadoCadena);
		}
		resultadoAlmacenamiento.setId(resultadoCadena);
		return resultadoAlmacenamiento;
	}




	/**
	 * This method and the four below forward their arguments unchanged; unlike the incondicional
	 * variants, they have no retry on failure.
	 */
	public String guardarUno(final byte[] doc, final String[] datosextra, final String firmaAbajo,
	    final String ipDir, final String oficina, final Boolean tarjeta,
	    final String tipofechado, final String descripcion,
	    final String tipoMime, final String pregunta, final String respuesta) throws SGIFEException
	{
		this.auditor.inicio("guardarUno", new String(doc));

		final String resultado = getAlmacenar().guardarUno(
		    doc, datosextra, firmaAbajo, ipDir, oficina, tarjeta,
		    tipofechado,
		    descripcion, tipoMime, pregunta, respuesta);

		this.auditor.fin("guardarUno", new String(doc));

		return resultado;
	}



	public String archivarUno(final byte[] doc, final String[] datosextra, final String firmaAbajo,
	    final String ipDir, final String oficina, final Boolean tarjeta,
	    final String tipofechado, final String descripcion,
	    final String tipoMime, final String pregunta, final String respuesta) throws SGIFEException
	{
		this.auditor.inicio("archivarUno", new String(doc));

		final String resultado = getAlmacenar().archivarUno(
		    doc, datosextra, firmaAbajo, ipDir, oficina, tarjeta,
		    tipofechado,
		    descripcion, tipoMime, pregunta, respuesta);

		this.auditor.fin("archivarUno", new String(doc));

		return resultado;
	}



	/**
	 * The same client call the fallback uses, but here its SGIFEException propagates to the
	 * caller.
	 */
	public String guardarDocXml(final byte[] doc, final String[] datosextra, final String firmaAbajo,
	    final String ipDir, final String oficina, final Boolean tarjeta,
	    final String tipofechado, final String descripcion,
	    final String tipoMime) throws SGIFEException
	{
		this.auditor.inicio("guardarDocXml", new String(doc));

		final String resultado = getAlmacenar().guardarDocXml(
		    doc, datosextra, firmaAbajo, ipDir, oficina, tarjeta,
		    tipofechado,
		    descripcion, tipoMime);

		this.auditor.fin("guardarDocXml", new String(doc));

		return resultado;
	}



	public String guardarUnoNoValidaCerts(final byte[] doc, final String[] datosextra, final String firmaAbajo,
	    final String ipDir, final String oficina, final Boolean tarjeta,
	    final String tipofechado, final String descripcion,
	    final String tipoMime, final String pregunta, final String respuesta) throws SGIFEException
	{
		this.auditor.inicio("guardarUnoNoValidaCerts", new String(doc));

		final String resultado = getAlmacenar().guardarUnoNoValidaCerts(
		    doc, datosextra, firmaAbajo, ipDir, oficina, tarjeta,
		    tipofechado,
		    descripcion, tipoMime, pregunta, respuesta);

		this.auditor.fin("guardarUnoNoValidaCerts", new String(doc));

		return resultado;
	}



	public String archivarUnoNoValidaCerts(final byte[] doc, final String[] datosextra, final String firmaAbajo,
	    final String ipDir, final String oficina, final Boolean tarjeta,
	    final String tipofechado, final String descripcion,
	    final String tipoMime, final String pregunta, final String respuesta) throws SGIFEException
	{
		this.auditor.inicio("archivarUnoNoValidaCerts", new String(doc));

		final String resultado = getAlmacenar()
		    .archivarUnoNoValidaCerts(doc, datosextra, firmaAbajo, ipDir, oficina,
			    tarjeta, tipofechado, descripcion, tipoMime,
			    pregunta, respuesta);


		this.auditor.fin("archivarUnoNoValidaCerts", new String(doc));

		return resultado;
	}



	/**
	 * The batch is audited with an empty detail, so the log does not identify which documents were
	 * stored; one result string comes back per client answer.
	 */
	public String[] guardarUnoIncondicionalPooleado(final DocumentoAAlmacenar[] documentos)
		    throws SGIFEException
	{
		this.auditor.inicio("guardarUnoIncondicionalPooleado", "");

		final String[] resultado = getAlmacenar().guardarUnoIncondicionalPooleado(documentos);

		this.auditor.fin("guardarUnoIncondicionalPooleado", "");

		return resultado;
	}





	/**
	 * Returns nothing; the ticket is the only detail recorded at start and end.
	 */
	public void recuperar(final String ticket) throws SGIFEException
	{
		this.auditor.inicio("recuperar", ticket);

		getAlmacenar().recuperar(ticket);

		this.auditor.fin("recuperar", ticket);
	}






	/**
	 * Audited with an empty detail, since many identifiers are involved; all signing options are
	 * forwarded unchanged.
	 */
	public ResultadoCadenaAFirmar[] getCadenasAFirmar(final String[] pIdentificadores, final String pPapelFirmante,
	    final String pLugar, final String pAcuerdo, final String certUsuario,
	    final String pIdDocumentoAFirmar, final boolean firmaEnSerie,
	    final String posicion, final String estandarYVersionFirma)
		    throws SGIFEException
	{
		this.auditor.inicio("getCadenasAFirmar", "");

		final ResultadoCadenaAFirmar[] resultado = getAlmacenar().getCadenasAFirmar(pIdentificadores,
		        pPapelFirmante, pLugar, pAcuerdo, certUsuario, pIdDocumentoAFirmar, firmaEnSerie, posicion, estandarYVersionFirma);

		this.auditor.fin("getCadenasAFirmar", "");

		return resultado;
	}




	/**
	 * Single-document counterpart of getCadenasAFirmar, audited by its identifier.
	 */
	public String getCadenaAFirmar(final String pIdentificador,
		    final String pPapelFirmante, final String pLugar, final String pAcuerdo,
		    final String certUsuario, final String pIdDocumentoAFirmar, final boolean firmaEnSerie,
		    final String posicion, final String estandarYVersionFirma) throws SGIFEException
	{
		this.auditor.inicio("getCadenaAFirmar", pIdentificador);

		final String resultado = getAlmacenar().getCadenaAFirmar(
		    pIdentificador, pPapelFirmante, pLugar, pAcuerdo, certUsuario, pIdDocumentoAFirmar, firmaEnSerie, posicion, estandarYVersionFirma);

		this.auditor.fin("getCadenaAFirmar", pIdentificador);

		return resultado;
	}


	/**
	 * Identifiers and signature hashes are passed as given; archivar, reto and respReto go along
	 * unchanged.
	 */
	public ResultadoAlmacenamiento[] componerFirmasYAlmacenar(final String[] pIdentificadores,
		    final String[] pHashFirma, final boolean archivar,
		    final String reto,
		    final String respReto) throws SGIFEException
	{
		this.auditor.inicio("componerFirmasYAlmacenar", "");

		final ResultadoAlmacenamiento[] resultado = getAlmacenar().componerFirmasYAlmacenar(pIdentificadores, pHashFirma,
		        archivar, reto, respReto);

		this.auditor.fin("componerFirmasYAlmacenar", "");

		return resultado;
	}

	

	/**
	 * Audited with an empty detail even though a single identifier is available.
	 */
	public ResultadoAlmacenamiento componerFirmaYAlmacenar(final String pIdentificador,
		    final String pHashFirma, final boolean archivar,
		    final String reto,
		    final String respReto) throws SGIFEException
	{
		this.auditor.inicio("componerFirmaYAlmacenar", "");

		final ResultadoAlmacenamiento resultado = getAlmacenar().componerFirmaYAlmacenar(pIdentificador, pHashFirma,
		        archivar, reto, respReto);

		this.auditor.fin("componerFirmaYAlmacenar", "");

		return resultado;
	}


	/**
	 * The identifier is recorded at start and end; a client failure leaves only the start entry.
	 */
	public void borrar(final String identificador)
			throws SGIFEException
	{
		this.auditor.inicio("borrar", identificador);

		getAlmacenar().borrar (identificador);

		this.auditor.fin("borrar", identificador);
	}

}
