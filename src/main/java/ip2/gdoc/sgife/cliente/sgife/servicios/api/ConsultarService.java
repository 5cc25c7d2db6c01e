/*
 * Wraps an SGIFE Consultar client so that each read, existence, PDF, locator, signature-count and
 * XAdES-reduction query is recorded in an AuditorSgife before and after being forwarded. The
 * client is built from the application parameters in an EntradaGDOC, or is the default client when
 * those are absent. Each query fetches the client through getConsultar. A client exception
 * propagates unchanged and leaves only the start entry.
 */
package ip2.gdoc.sgife.cliente.sgife.servicios.api;

import es.cylenia.cliente.SGIFE.Consultar;
import es.cylenia.comunes.SGIFEException;

import ip2.gdoc.auditoria.AuditorSgife;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.comun.ParametrosAplicacion;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.sgife.SgifeService;

/**
 * API para las operaciones del servicio Consultar de sgife.<br>
 * 
 * De cara a la auditoría, cada operación se registra en el auditor al inicio y al fin.
 */
public abstract class ConsultarService implements SgifeService {

	/**
	 * Set once in a constructor; package-private and read by the queries only through
	 * getConsultar.
	 */
	Consultar consultar;

	/**
	 * Per-instance auditor keyed by the wrapped client's qualified class name.
	 */
	protected AuditorSgife auditor = new AuditorSgife("es.cylenia.cliente.SGIFE.Consultar", "S");


	public ConsultarService()
	{
		this.consultar = new Consultar();
	}



	/**
	 * Unlike the other wrappers, the URL is set through establecerURLServicioConsultar. A null
	 * paramGDOC, or any build failure, is rethrown as GdocWSException with its cause.
	 */
	public ConsultarService(final EntradaGDOC paramGDOC) throws GdocWSException
	{
		try
		{
			final ParametrosAplicacion paramSGIFE = paramGDOC.getParametrosAplicacion();
			if (paramSGIFE != null)
			{
				this.consultar = new Consultar (paramSGIFE.getUsuario(), paramSGIFE.getContrasenna(), paramSGIFE.getSistema(), paramSGIFE.getAplicacion());
				this.consultar.establecerURLServicioConsultar(paramSGIFE.getUrlSGIFE());
			}
			else
			{
				this.consultar = new Consultar();
			}
		}
		catch (final Exception e)
		{
			throw new GdocWSException("Error al instanciar las clases de SGIFE ", e);
		}
	}



	/**
	 * Overriding this getter changes the client used by every query below.
	 */
	public Consultar getConsultar()
	{
		return this.consultar;
	}




	/**
	 * The full input document is decoded with the platform default charset and recorded at both
	 * start and end; a null document fails with NullPointerException before the client is called.
	 */
	public byte[] reducirDocHastaXAdESXLCliente(final byte[] documento) throws SGIFEException
	{
		this.auditor.inicio("reducirDocHastaXAdESXLCliente", new String(documento));

		final byte[] resultado = getConsultar().reducirDocHastaXAdESXLCliente(documento);

		this.auditor.fin("reducirDocHastaXAdESXLCliente", new String(documento));

		return resultado;
	}



	/**
	 * Same auditing as the XL variant; only the client method differs.
	 */
	public byte[] reducirDocHastaXAdESBESCliente(final byte[] documento) throws SGIFEException
	{
		this.auditor.inicio("reducirDocHastaXAdESBESCliente", new String(documento));

		final byte[] resultado = getConsultar().reducirDocHastaXAdESBESCliente(documento);

		this.auditor.fin("reducirDocHastaXAdESBESCliente", new String(documento));

		return resultado;
	}



	/**
	 * The almacenarPDF flag is passed through unchanged; only the identifier is audited.
	 */
	public byte[] obtenerPDFSincronoPorId(final String identificador, final boolean almacenarPDF)
		    throws SGIFEException
	{
		this.auditor.inicio("obtenerPDFSincronoPorId", identificador);

		final byte[] resultado = getConsultar().obtenerPDFSincronoPorId(identificador, almacenarPDF);

		this.auditor.fin("obtenerPDFSincronoPorId", identificador);

		return resultado;
	}




	/**
	 * Only the locator is recorded; the token is passed to the client but not written to the
	 * audit.
	 */
	public byte[] obtenerPDFTransformadoPorLocalizador(final String localizador,
		    final String token)
		    throws SGIFEException
	{
		this.auditor.inicio("obtenerPDFTransformadoPorLocalizador", localizador);

		final byte[] resultado = getConsultar().obtenerPDFTransformadoPorLocalizador(localizador, token);

		this.auditor.fin("obtenerPDFTransformadoPorLocalizador", localizador);

		return resultado;
	}



	/**
	 * As with the locator variant, the token is left out of the audit entries.
	 */
	public byte[] obtenerPDFTransformadoPorId(final String identificador, final String token)
		    throws SGIFEException
	{
		this.auditor.inicio("obtenerPDFTransformadoPorId", identificador);

		final byte[] resultado = getConsultar().obtenerPDFTransformadoPorId(identificador, token);

		this.auditor.fin("obtenerPDFTransformadoPorId", identificador);

		return resultado;
	}



	/**
	 * The count comes straight from the client; this method does no checking of its range.
	 */
	public int obtenerNumeroFirmas(final String identificador) throws SGIFEException
	{
		this.auditor.inicio("obtenerNumeroFirmas", identificador);

		final int resultado = getConsultar().obtenerNumeroFirmas(identificador);

		this.auditor.fin("obtenerNumeroFirmas", identificador);

		return resultado;
	}



	public String obtenerLocalizador(final String identificador) throws SGIFEException
	{
		this.auditor.inicio("obtenerLocalizador", identificador);

		final String resultado = getConsultar().obtenerLocalizador(identificador);

		this.auditor.fin("obtenerLocalizador", identificador);

		return resultado;
	}



	/**
	 * The identifier is audited, not the returned bytes.
	 */
	public byte[] leerUnoNew(final String iDentificador) throws SGIFEException
	{
		this.auditor.inicio("leerUnoNew", iDentificador);

		final byte[] resultado = getConsultar().leerUnoNew(iDentificador);

		this.auditor.fin("leerUnoNew", iDentificador);

		return resultado;
	}



	/**
	 * A false result still writes the end entry; only an exception skips it.
	 */
	public boolean existeDocumento(final String iDentificador) throws SGIFEException
	{
		this.auditor.inicio("existeDocumento", iDentificador);

		final boolean resultado = getConsultar().existeDocumento(iDentificador);

		this.auditor.fin("existeDocumento", iDentificador);

		return resultado;
	}


}
