/*
 * Wraps an SGIFE Firmar client so that server-side XML signing is recorded in an AuditorSgife
 * before and after it is forwarded. The client is built from the EntradaGDOC application
 * parameters when present and is the default client otherwise. If the call throws, only the start
 * entry is written.
 */
package ip2.gdoc.sgife.cliente.sgife.servicios.api;

import es.cylenia.cliente.SGIFE.Firmar;
import es.cylenia.comunes.DocumentoATratar;
import es.cylenia.comunes.ElResultadoFirma;

import ip2.gdoc.auditoria.AuditorSgife;
import ip2.gdoc.objetos.excepciones.GdocWSException;
import ip2.gdoc.objetos.parametros.comun.ParametrosAplicacion;
import ip2.gdoc.objetos.parametros.entrada.EntradaGDOC;
import ip2.gdoc.sgife.SgifeService;

/**
 * API para las operaciones del servicio Firmar de sgife.<br>
 * 
 * De cara a la auditoría, cada operación se registra en el auditor al inicio y al fin.
 */
public abstract class FirmarService implements SgifeService {

	/**
	 * Set in a constructor and read through getFirmar.
	 */
	Firmar firmar;

	protected AuditorSgife auditor = new AuditorSgife("es.cylenia.cliente.SGIFE.Firmar", "S");


	public FirmarService()
	{
		this.firmar = new Firmar();
	}

	/**
	 * A null paramGDOC, or any failure building the client or setting its URL, becomes
	 * GdocWSException with the cause kept.
	 */
	public FirmarService(final EntradaGDOC paramGDOC) throws GdocWSException
	{
		try
		{
			final ParametrosAplicacion paramSGIFE = paramGDOC.getParametrosAplicacion();
			if (paramSGIFE != null)
			{
				this.firmar = new Firmar (paramSGIFE.getUsuario(), paramSGIFE.getContrasenna(), paramSGIFE.getSistema(), paramSGIFE.getAplicacion());
				this.firmar.establecerURLServicio(paramSGIFE.getUrlSGIFE());
			}
			else
			{
				this.firmar = new Firmar();
			}
		}
		catch (final Exception e)
		{
			throw new GdocWSException("Error al instanciar las clases de SGIFE ", e);
		}
	}



	public Firmar getFirmar()
	{
		return this.firmar;
	}



	/**
	 * Declares no checked exception; the batch is audited with an empty detail, and all signing
	 * options are forwarded unchanged.
	 */
	public ElResultadoFirma[] firmarXMLEnServicio(final DocumentoATratar[] documentos,
		    final boolean firmaEnSerie, final int tipoXades, final String papelFirmante,
		    final String lugar, final String acuerdo)
	{
		this.auditor.inicio("firmarXMLEnServicio", "");

		final ElResultadoFirma[] resultado = getFirmar().firmarXMLEnServicio(documentos, firmaEnSerie, tipoXades, papelFirmante, lugar, acuerdo);

		this.auditor.fin("firmarXMLEnServicio", "");

		return resultado;
	}

}
