package ip2.comun.consultores.negocio.utilidades;

import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.negocio.metadatos.MetaPropiedad;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.Cadena;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * Clase básica que interpreta una determinada consulta definida con una Meta-estructura y la transforma escrita en SQL.
 * Completa la parte de Denominaciones
 */
public class ParserDenominaciones
{
	private static Traza traza= new Traza(ParserDenominaciones.class);

	/**
	 * Si los codigos tienen denominaciones, provoca el "left join" de la tabla de denominaciones
	 */
	public static final void completarDenominaciones(Consulta cns, MetaDatos md) throws ExcepcionTecnica
	{
		String codProp=null, codPropSimple=null;
		MetaPropiedad prop=null;
		AbstractList tablas=cns.getTablas().getCampos();
		AbstractList salida=cns.getSalida().getCampos();
		StringBuffer joins=new StringBuffer(cns.getJoins());
		String tabla = null;

		// Iterates a copy of the output fields plus the aggregation fields, so descriptions
		// inserted into salida below neither shift nor extend this loop.
		AbstractList lista=new ArrayList(salida);
		lista.addAll(cns.getAgregacion().getCampos());

		for(int i=0;i<lista.size();i++)
		{
			codProp=(String)lista.get(i);
			codPropSimple=codProp;
			prop=md.getPropiedades().get(codProp);
			
			//Solo a CODIGOS con DENOMINACION
			if(prop.isDenominacion()){
				//Codigos C y X se les tiene que buscar su denominación por si misma
				//Le pongo el nombre correcto segun tipo de denominacion
				if (prop.getTipo() == 'X')
				{
					codProp=prop.getFormula();
				}
				else if (prop.getTipo() == 'C')
				{
					codProp=prop.getFormula();
					//Si no tiene alias de tabla le pongo el mismo que tiene el codigo original
					if (codProp.indexOf(".") == -1)
					{
						// A type C formula without a table alias takes the alias of the original
						// code, and each comma becomes a concatenation. For example, code "T.COD"
						// with formula "A,B" gives "T.A||T.B".
						tabla = codPropSimple.substring(0, codPropSimple.indexOf("."))+".";
						codProp=tabla+codProp;
						codProp=Cadena.sustituirCadena(codProp, ",", "||"+tabla);
					}
					else
					{
						codProp=Cadena.sustituirCadena(codProp, ",", "||");
					}
				}

				//Si tiene denominacion, meter la tabla de denominacion en los joins y la denominacion en la salida
				if(prop.getCodTbDen()!=null)
				{
					//Meto su tabla
					if(!tablas.contains(prop.getCodTbDen().getCodigoTabla()))
						tablas.add(prop.getCodTbDen().getCodigoTabla());
					//Meto su Des
					if(!salida.contains(prop.getCodTbDen().getCodigoDescripcion()))
					{
						// The description goes right after its code column. A code taken only from
						// aggregation is not in salida, so indexOf gives -1 and the description
						// lands at position 0.
						salida.add(salida.indexOf(codPropSimple)+1, prop.getCodTbDen().getCodigoDescripcion());
						cns.getSalidaIncluidaPorDenominacionl().add(prop.getCodTbDen().getCodigoDescripcion());
					}

					//Meto su JOIN
					joins.append(joins.length() == 0 ? "" : " AND ").append(codProp).append("=").append(prop.getCodTbDen().getCodigoPropiedad() + "(+)");
				}
			}
		}
		//Guardo la consulta
		cns.setJoins(joins.toString());
	}// Fin de completarDenominaciones
}
