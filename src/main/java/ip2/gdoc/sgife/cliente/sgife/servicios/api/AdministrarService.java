/*
 * Wraps an SGIFE Administrar client so that each permission and printable-copy operation is
 * recorded in an AuditorSgife before and after being forwarded. A constructor builds the client,
 * either bare or from the application parameters inside an EntradaGDOC. Every operation then
 * reaches the client through getAdministrar. The start entry is written first and the end entry
 * only after the client call returns, so a call that throws leaves only its start entry.
 */
package ip2.gdoc.sgife.cliente.sgife.servicios.api;

import es.cylenia.cliente.CompiladoWS.TipoListaDocumentos;
import es.cylenia.cliente.CompiladoWS.TipoListaSistemas;
import es.cylenia.cliente.SGIFE.Administrar;
import es.cylenia.comunes.SGIFEException;

import ip2.gdoc.auditoria.AuditorSgife;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.comun.ParametrosAplicacion;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.sgife.SgifeService;

/**
 * API para las operaciones del servicio Administrar de sgife.<br>
 * 
 * De cara a la auditoría, cada operación se registra en el auditor al inicio y al fin.
 */
public abstract class AdministrarService implements SgifeService
{

	/**
	 * Set once by whichever constructor runs and never reassigned here; package-private, so
	 * classes in this package can read it directly.
	 */
	Administrar administrar;

	/**
	 * Each instance gets its own auditor, keyed by the qualified name of the wrapped client class;
	 * operations report to it by operation name.
	 */
	protected AuditorSgife auditor = new AuditorSgife("es.cylenia.cliente.SGIFE.Administrar", "S");



	public AdministrarService()
	{
		this.administrar = new Administrar();
	}



	/**
	 * A null paramGDOC, or any failure while building the client or setting its URL, is rethrown
	 * as GdocWSException with the cause attached. This client takes only sistema and usuario;
	 * without ParametrosAplicacion the default client is used and no URL is set.
	 */
	public AdministrarService(final EntradaGDOC paramGDOC) throws GdocWSException
	{
		try
		{
			final ParametrosAplicacion paramSGIFE = paramGDOC.getParametrosAplicacion();
			if (paramSGIFE != null)
			{
				this.administrar = new Administrar (paramSGIFE.getSistema(), paramSGIFE.getUsuario());
				this.administrar.establecerURLServicio(paramSGIFE.getUrlSGIFE());
			}
			else
			{
				this.administrar = new Administrar();
			}
		}
		catch (final Exception e)
		{
			throw new GdocWSException("Error al instanciar las clases de SGIFE ", e);
		}
	}



	/**
	 * The operations call this getter rather than reading the field, so overriding it changes the
	 * client that all three of them use.
	 */
	public Administrar getAdministrar()
	{
		return this.administrar;
	}




	public String altaPermisos(final TipoListaDocumentos documento,
		    final TipoListaSistemas sistema) throws SGIFEException
	{
		this.auditor.inicio("altaPermisos", documento);

		// The documents list is recorded at start and again, with the returned string, at end.
		final String resultado = getAdministrar().altaPermisos (documento, sistema);
		this.auditor.fin("altaPermisos", "Resultado alta permisos para los documentos " + documento + ": "
				+ resultado);

		return resultado;
	}



	public String consultarInfoAdicionalParaCopiaImprimible(final String identificador)
		    throws SGIFEException
	{
		this.auditor.inicio("consultarInfoAdicionalParaCopiaImprimible", identificador);

		// The audit uses the name consultarInfoAdicionalParaCopiaImprimible, while the client
		// method called is consultarInfoAdicionalPDFA.
		final String resultado = getAdministrar().consultarInfoAdicionalPDFA(identificador);
		this.auditor.fin("consultarInfoAdicionalParaCopiaImprimible", "InfoAdicional para el identificador "
				+ identificador + ": " + resultado);

		return resultado;
	}


	public void establecerInfoAdicionalParaCopiaImprimible(final String identificador,
		    final String infoAdicionalPDFA) throws SGIFEException
	{
		// The same text goes into both the start and end entries, since the client call returns
		// nothing to record.
		final String info = "identificador: " + identificador + " - infoAdicionalPDFA:"
			    + infoAdicionalPDFA;
		this.auditor.inicio("establecerInfoAdicionalParaCopiaImprimible",info );

		getAdministrar().establecerInfoAdicionalPDFA(identificador, infoAdicionalPDFA);

		this.auditor.fin("establecerInfoAdicionalParaCopiaImprimible", info);
	}

	
}
