/*
 * Adds date-range conditions to a query's filter: it looks up the named attribute in the metadata,
 * picks a date pattern from the property's format code, and appends one condition per supplied
 * bound, as attribute>=date and attribute<=date.
 */
package ip2.comun.consultores.negocio.utilidades;

import ip2.comun.estructuras.negocio.metadatos.Condicion;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.negocio.metadatos.MetaPropiedad;
import ip2.comun.trazas.negocio.Traza;

import java.text.SimpleDateFormat;
import java.util.AbstractList;
import java.util.Date;

/**
 * Clase básica que interpreta una determinada consulta definida con una Meta-estructura y la transforma escrita en SQL.
 * Completa la parte de Fechas
 */
public class ParserFechas
{
	private static Traza traza= new Traza(ParserFechas.class);

	public static final void completarFechas(Consulta cns, MetaDatos md, Date fechaInicial, Date fechaFinal, String atributoFechas) throws Exception
	{
		AbstractList filtro = cns.getFiltro().getCondiciones();
        StringBuffer filtroFechas;

		//Si es una fecha le compruebo su formato
		MetaPropiedad propFechas = md.getPropiedades().get(atributoFechas);
		// An unknown attribute stops here with a plain Exception naming it, before the filter is
		// touched.
		if(propFechas == null)
		{
			StringBuffer err=new StringBuffer();
			err.append("La propiedad indicada como atributo del rango de fechas (").append(atributoFechas).append(") no existe en la Metaestructura/Superestructura");
			throw new Exception(err.toString());
		}
		SimpleDateFormat df = null;
		// Every format code, including unrecognised ones, selects the dd/MM/yyyy pattern, so the
		// rendered text does not depend on the format.
		switch(propFechas.getFormato())
		{
			case 'D':
				df = new SimpleDateFormat("dd/MM/yyyy");
				break;
			case 'F':
				df = new SimpleDateFormat("dd/MM/yyyy");
				break;
			case 'R':
				df = new SimpleDateFormat("dd/MM/yyyy");
				break;
			case 'T':
				df = new SimpleDateFormat("dd/MM/yyyy");
				break;
			default:
				df = new SimpleDateFormat("dd/MM/yyyy");
				break;
		}

		filtroFechas = new StringBuffer();
		// Each bound is optional; with both null no condition is added, leaving the range open.
		if(fechaInicial != null)
		{
			filtroFechas.append(atributoFechas).append(">=").append(df.format(fechaInicial));
			filtro.add(new Condicion(filtroFechas.toString()));
		}
		if(fechaFinal != null)
		{
			// A new buffer keeps the upper-bound condition from carrying the lower-bound text.
			filtroFechas = new StringBuffer();
			filtroFechas.append(atributoFechas).append("<=").append(df.format(fechaFinal));
			filtro.add(new Condicion(filtroFechas.toString()));
		}
	}// Fin de completarFechas
}
