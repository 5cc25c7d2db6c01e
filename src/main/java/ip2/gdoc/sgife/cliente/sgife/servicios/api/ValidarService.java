/*
 * Wraps an SGIFE Validar client so that each validation, whether local, server-side, by identifier
 * or with signature statistics, is recorded in an AuditorSgife before and after being forwarded.
 * The only constructor takes an EntradaGDOC, so subclasses must supply one. If
 * ParametrosAplicacion is missing, the default client is used without a URL. A call that throws
 * leaves only the start entry.
 */
package ip2.gdoc.sgife.cliente.sgife.servicios.api;

import es.cylenia.cliente.SGIFE.Validar;
import es.cylenia.comunes.DocumentoATratar;
import es.cylenia.comunes.ElResultadoValidacion;

import ip2.gdoc.auditoria.AuditorSgife;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.comun.ParametrosAplicacion;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.sgife.SgifeService;

/**
 * API para las operaciones del servicio Validar de sgife.<br>
 * 
 * De cara a la auditoría, cada operación se registra en el auditor al inicio y al fin.
 */
public abstract class ValidarService implements SgifeService {

	/**
	 * Set once in the constructor and read through getValidar.
	 */
	Validar validar;

	protected AuditorSgife auditor = new AuditorSgife("es.cylenia.cliente.SGIFE.Validar", "S");


	/**
	 * A null paramGDOC, or any build or URL failure, is rethrown as GdocWSException carrying the
	 * cause.
	 */
	public ValidarService(final EntradaGDOC paramGDOC) throws GdocWSException
	{
		try
		{
			final ParametrosAplicacion paramSGIFE = paramGDOC.getParametrosAplicacion();
			if (paramSGIFE != null)
			{
				this.validar = new Validar(paramSGIFE.getUsuario(), paramSGIFE.getContrasenna(), paramSGIFE.getSistema(), paramSGIFE.getAplicacion());
				this.validar.establecerURLServicio(paramSGIFE.getUrlSGIFE());
			}
			else
			{
				this.validar = new Validar();
			}
		}
		catch (final Exception e)
		{
			 throw new GdocWSException("Error al instanciar las clases de SGIFE ", e);
		}
	}



	public Validar getValidar()
	{
		return this.validar;
	}



	/**
	 * Batch of documents, so the audit detail is empty; one validation result per client answer.
	 */
	public ElResultadoValidacion[] validarEnServicio(final DocumentoATratar[] documentos)
	{
		this.auditor.inicio("validarEnServicio", "");

		final ElResultadoValidacion[] resultado = getValidar().validarEnServicio(documentos);

		this.auditor.fin("validarEnServicio", "");

		return resultado;
	}



	/**
	 * Audited by identifier; the result comes unchanged from the client.
	 */
	public ElResultadoValidacion validar(final String iDentificador)
	{
		this.auditor.inicio("validar", iDentificador);

		final ElResultadoValidacion resultado = getValidar().validar(iDentificador);

		this.auditor.fin("validar", iDentificador);

		return resultado;
	}



	/**
	 * Single document passed as an object, so the audit detail is empty.
	 */
	public ElResultadoValidacion validarEnLocal(final DocumentoATratar documento)
	{
		this.auditor.inicio("validarEnLocal", "");

		final ElResultadoValidacion resultado = getValidar().validarEnLocal(documento);

		this.auditor.fin("validarEnLocal", "");

		return resultado;
	}



	/**
	 * Same auditing as validar, calling the client variant with signature statistics.
	 */
	public ElResultadoValidacion validarEnServicioConEstFirmas(final String iDentificador)
	{
		this.auditor.inicio("validarEnServicioConEstFirmas", iDentificador);

		final ElResultadoValidacion resultado = getValidar().validarEnServicioConEstFirmas(iDentificador);

		this.auditor.fin("validarEnServicioConEstFirmas", iDentificador);

		return resultado;
	}

}
