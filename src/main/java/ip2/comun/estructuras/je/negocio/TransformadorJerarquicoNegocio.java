/*
 * Exposes two business operations, listing the superstructures that can be transformed and
 * transforming a given list of them, by delegating each to a freshly created
 * TransformadorJerarquicoAccesoBD. Technical failures from that layer are rethrown as
 * ExcepcionFuncional with a message code, keeping the original exception as its cause.
 */
package ip2.comun.estructuras.je.negocio;

import ip2.comun.bdgenerico.accesobd.jerarquia.TransformadorJerarquicoAccesoBD;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.util.ArrayList;

public class TransformadorJerarquicoNegocio
{

	/**
	 * Nombre calificado de esta clase
	 */
	private static final String ESTA_CLASE = TransformadorJerarquicoNegocio.class.getName ();

	/**
	 * M&eacute;todo para obtener la lista de SuperEstructuras que se pueden transformar
	 * @return listaSEs colecci&oacute;n con las superestructuras
	 * @throws ExcepcionFuncional
	 */
	public ArrayList obtenerSuperestructuras () throws ExcepcionFuncional
	{
		try
		{
			TransformadorJerarquicoAccesoBD transformador = new TransformadorJerarquicoAccesoBD ();
			return transformador.obtenerSuperestructuras ();
		}
		catch (ExcepcionTecnica et)
		{
			throw new ExcepcionFuncional ("IP2FUNSEL00001", ESTA_CLASE, "obtenerSuperestructuras", et, "No se pudo obtener la lista de superestructuras");
		}
	}

	public void transformar (String[] lista) throws ExcepcionFuncional
	{
		try
		{
			// A new access object is built on every call.
			TransformadorJerarquicoAccesoBD transformador = new TransformadorJerarquicoAccesoBD ();
			transformador.transformar (lista);
		}
		catch (ExcepcionTecnica et)
		{
			// Defaults to an empty array so a null lista still gives the exception a non-null
			// argument array; otherwise the received codes themselves become the message
			// arguments.
			Object[] args = new String[0];
			if (null != lista)
			{
				args = lista;
			}
			throw new ExcepcionFuncional ("FRACC.TRJ.FUN.001", ESTA_CLASE, "transformar", args, et, "No se ha podido realizar la transformación solicitada");
		}

	}
}
