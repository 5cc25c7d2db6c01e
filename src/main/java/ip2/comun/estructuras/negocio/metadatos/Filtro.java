package ip2.comun.estructuras.negocio.metadatos;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.utilidades.formateo.Cadena;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Ordered set of conditions joined with AND into one SQL fragment. Before building SQL, procesa
 * checks each condition against the metadata and prepares it.
 */
public class Filtro implements Serializable {
	private static final String ESTA_CLASE = Filtro.class.getName();

	/** Filtros */
	private AbstractList<Condicion> condiciones;

	// CONSTRUCTORES ///////////////////////////////////////////////////////////////////////

	public Filtro (ArrayList condiciones) throws ExcepcionTecnica{
		// A null list gives an empty filter, and getSQL then returns an empty fragment.
		if (condiciones == null) {
			this.condiciones = new ArrayList<Condicion>();
		}
		else {
			// The list is kept as passed, not copied, so later changes the caller makes to it show
			// up in this filter.
			this.condiciones = condiciones;
		}
	}

	/**
	 * Construye un filtro a partir del campo definido en la tabla. La sintaxis es de
	 * la condicion es CODIGO <sep> MODO <sep> VALOR1 <sep> VALOR2.
	 * @param condiciones
	 * @throws ExcepcionTecnica
	 */
	public Filtro (String condiciones) throws ExcepcionTecnica{
		if (condiciones == null) {
			this.condiciones = new ArrayList<Condicion>();
		}
		else {
			// Conditions in the text are separated by "|", and each element becomes one Condicion.
			List lista = Cadena.toList(condiciones, "|");

			this.condiciones = new ArrayList<Condicion>();
			CondicionBase cond = null;
			MetaPropiedad propiedadME = null;
			for (Iterator it = lista.iterator(); it.hasNext();) {
				cond = new CondicionBase((String)it.next());
				this.condiciones.add(new Condicion(cond.toString()));
			}
		}
	}


	// METODOS PUBLICOS ///////////////////////////////////////////////////////////////////

	/**
	 * Obtener el listado de condiciones que definen esta instancia.
	 * @return Condiciones que definen la instancia
	 */
	public AbstractList<Condicion> getCondiciones() {
		return condiciones;
	}

	/**
	 * Devuelve la representación textual de este objeto.
	 * @return Representación textual de este objeto.
	 */
	public String toString() {
		return new StringBuffer("{")
			.append(this.getClass().getName())
			.append(" >>> [")
			.append(ToStringBuilder.reflectionToString(this))
			.append("]}")
			.toString();
	}

	/**
	 * Construir una sentencia SQL y la lista de findiciones necesarios para evaluarla.
	 * @return Fragmento de sentencia SQL que implementa este filtro.
	 */
	public TOPreparedStatement getSQL() {
		// Each condition's fragment is appended in list order.
		TOPreparedStatement pstmt = new TOPreparedStatement(
			new StringBuffer(),
			new ArrayList(),
			new ArrayList());

		Condicion condicion = null;
		for (Iterator it = condiciones.iterator(); it.hasNext();) {
			condicion = (Condicion) it.next();

			pstmt.add(condicion.getSQL());

			// " AND " goes only between conditions. Three conditions give "c1 AND c2 AND c3", one
			// gives no connector, and an empty filter gives empty text.
			if (it.hasNext()) {
				pstmt.add(" AND ");
			}
		}

		return pstmt;
	}


	/**
	 * Cruza este filtro con la lista de propiedades para preparar los
	 * tipos de formatos y las validaciones correspondientes.
	 * @param md metadatos a utilizar
	 * @throws ExcepcionTecnica
	 */
	protected void procesa(MetaDatos md) throws ExcepcionTecnica {
		// Stops at the first condition whose property is missing or not filtrable. Conditions
		// before it have already been through condicion.procesa.
		Condicion condicion = null;
		MetaPropiedad propiedadME = null;

		// Para cada condición
		for (Iterator it = condiciones.iterator(); it.hasNext();) {
			condicion = (Condicion) it.next();

			// Obtener la propiedad a la que se aplica
			propiedadME = md.getPropiedades().get(condicion.getPropiedad());

			// Si no existe sacar un error
			if (propiedadME == null) {
				StringBuffer err = new StringBuffer();
				err.append("La propiedad ")
					.append(condicion.getPropiedad())
					.append(" no existe en la lista de propiedades. ");

				// Property keys are qualified as TABLA.PROPIEDAD, so the hint is added only when
				// the name has no ".".
				if (condicion.getPropiedad().indexOf(".") == -1) {
					err.append("Recuerde que SIEMPRE debe añadir la tabla a la propiedad (TABLA.PROPIEDAD)");
				}

				throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesa", err.toString());
			}
			else if (
					! propiedadME.isFiltrable()) {

				StringBuffer err = new StringBuffer();
				err.append("La propiedad ")
					.append(condicion.getPropiedad())
					.append(" no es fitrable");

				throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesa", err.toString());
			}

			// Cruzar la condición con esa propiedad
			condicion.procesa(propiedadME);
		}
	}

	/**
	 * Obtiene el número de condiciones que tiene el Filtro.
	 * @return numero de filtros definidos.
	 */
	public int size() {
		return condiciones.size();
	}

	// INICIO: PROCESA TABLA DE PROPIEDAD

  	/**
   	* <p>Cambia el código de la tabla en las propiedades que se necesite para ajustarlas a la
   	* vista que se está consultando.</p>
   	* <p>Dentro de una consulta de selección, para cada uno de los filtros definidos
   	* cambia el código de la tabla para que coincida con la tabla que se esté consultando.</p>
   	* @param codigoTabla código de la tabla sobre la que se está consultando.
   	*/
  	public void procesaNombreDeTabla(String codigoTabla) {
  		if(condiciones==null){
			return;
		}

		Iterator it = condiciones.iterator();
		while(it.hasNext()){
			((Condicion)it.next()).procesaNombreDeTabla(codigoTabla);
		}
  	}

	/**
 	 * Inspección las tablas que se usan en los filtros.
 	 * @return lista con el código de las tablas que se utilizan en estos filtros.
 	 */
  	public ArrayList inspeccionarTablasUtilizadas() {
	  	ArrayList lista = new ArrayList();
	  	Condicion condicion=null;

	    String tabla = null;
	    int idx = -1;
		Iterator it = condiciones.iterator();
		while(it.hasNext()){
			condicion = (Condicion)it.next();

			// The table code is the text before the first ".", so "PARURB.PRZCTRTB" gives
			// "PARURB". An unqualified property aborts the whole inspection.
			idx = condicion.getPropiedad().indexOf(".");
			if (idx == -1) {
				throw new IllegalArgumentException("La propiedad "+condicion.getPropiedad()+" no contiene el nombre de la tabla");
			}
			tabla = condicion.getPropiedad().substring(0, idx);

			// Each table is listed once, in the order it is first seen.
			if (!lista.contains(tabla)) {
				lista.add(tabla);
			}
		}

		return lista;
	}

	/**
 	 * Inspección las propiedades que se usan en los filtros.
 	 * @return lista con el código de las propiedades que se utilizan en estos filtros.
 	 */
  	public ArrayList inspeccionarPropiedadesUtilizadas() {
	  	ArrayList lista = new ArrayList();
	  	Condicion condicion=null;

	    String tabla = null;
	    int idx = -1;
		Iterator it = condiciones.iterator();
		while(it.hasNext()){
			condicion = (Condicion)it.next();

			// Each property code is listed once, in the order it is first seen.
			if (!lista.contains(condicion.getPropiedad())) {
				lista.add(condicion.getPropiedad());
			}
		}

		return lista;
	}

	// FIN: PROCESA TABLA DE PROPIEDAD

}
