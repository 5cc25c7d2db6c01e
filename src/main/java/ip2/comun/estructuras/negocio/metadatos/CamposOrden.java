package ip2.comun.estructuras.negocio.metadatos;

import ip2.comun.estructuras.utilidades.Utilidades;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Fields for ordering. procesa checks each field against the metadata and builds three ORDER BY
 * fragments.
 */
public class CamposOrden extends ListaSimple {

	private static final String ESTA_CLASE = CamposOrden.class.getName();

	private StringBuffer sql;

	private StringBuffer sqlAlias;

	private StringBuffer sqlConAlias;

	/**
	 * Crea una lista de campos por los que ordenar en base a un array de
	 * campos (esperado) en formato TABLA_PROPIEDAD [DESC|ASC].
	 * @param camposOrden
	 *            Un array con los campos de la sentencia
	 * @throws ExcepcionTecnica
	 *             de la clase base
	 */
	public CamposOrden(final AbstractList camposOrden)
			throws ExcepcionTecnica {
		super(camposOrden);
	}

	/**
	 * Crea una lista de campos por los que ordenar en base a un texto dado en
	 * formato TABLA_PROPIEDAD [DESC|ASC].
	 * @param camposOrden
	 *            El texto a parsear
	 * @throws ExcepcionTecnica
	 *             de la clase base
	 */
	public CamposOrden(final String camposOrden) throws ExcepcionTecnica {
		super(camposOrden, ",|");
	}

	/**
	 * Must run before the getters, which return null until then. Afterwards campos holds only the
	 * kept fields, in the same order as the fragments.
	 */
	protected void procesa(final MetaDatos md) throws ExcepcionTecnica {
		final String NOMBRE_METODO = "procesa()";
		String campo = null;
		MetaPropiedad propiedadME = null;
		final ArrayList camposProcesados = new ArrayList();

		this.sql = new StringBuffer();
		this.sqlAlias = new StringBuffer();
		this.sqlAlias = new StringBuffer();
		this.sqlConAlias = new StringBuffer();

		final Iterator it = this.campos.iterator();
		while (it.hasNext()) {
			campo = (String) it.next();
			propiedadME = md.getPropiedades().get(campo);
			if (propiedadME == null) { // la propiedad no existe
				final StringBuffer err = new StringBuffer();
				err.append("La propiedad ").append(campo).append(
						" no existe en la lista de propiedades. ");
				if ((campo.indexOf(".") == -1))
					err.append(
							"Recuerde que SIEMPRE debe añadir la tabla a la propiedad (TABLA.PROPIEDAD)");
				throw new ExcepcionTecnica("FRACC.BDG.TEC.004",
						ESTA_CLASE, NOMBRE_METODO, err.toString());
			}

			// Fields that are not orderable or not consultable are dropped. A warning is logged
			// only when the field is orderable but not consultable; non-orderable fields are
			// dropped silently.
			if (!propiedadME.isOrdenable() || !propiedadME.isConsultable()) {
				if (propiedadME.isOrdenable()
						&& !propiedadME.isConsultable() 
						) {
					Traza
							.warn(
									"FRACC.CONS",
									CamposOrden.class,
									NOMBRE_METODO,
									new StringBuilder(
											"No se puede ordenar la consulta por la propiedad ").append(
											propiedadME.getCodigo()).append(
											". Dicho campo no será tenido en cuenta en la sentecia a ejecutar ")
											.toString());
				}
			} else {
				// For non-'S' fields, sql and sqlConAlias get the resolved expression with no
				// alias. For 'S' fields the code is kept and sqlConAlias adds the alias: T.TOTAL
				// with alias TOT gives T.TOTAL, "TOT" and T.TOTAL AS "TOT".
				if (propiedadME.getTipo() != 'S') {
					camposProcesados.add(campo); //este campo sí lo procesaremos
					campo = Utilidades.procesaPropiedadCompuestaYCalculada(
							campo, propiedadME);
					this.sql.append((this.sql.length() > 0) ? "," : "")
							.append(campo);
					this.sqlConAlias.append((this.sqlConAlias.length() > 0) ? "," : "")
							.append(campo);
					this.sqlAlias.append((this.sqlAlias.length() > 0) ? "," : "").append(
							"\"").append(propiedadME.getAlias()).append("\"");
				} else {
					camposProcesados.add(campo); //este campo sí lo procesaremos
					this.sql.append((this.sql.length() > 0) ? "," : "")
							.append(campo);
					this.sqlAlias.append((this.sqlAlias.length() > 0) ? "," : "").append(
							"\"").append(propiedadME.getAlias()).append("\"");
					this.sqlConAlias.append((this.sqlConAlias.length() > 0) ? "," : "")
							.append(campo).append(" AS \"" + propiedadME.getAlias()+ "\"");
				}
			}
		}
		// campos is rebuilt after the loop instead of being removed from during it, so the dropped
		// fields disappear in one step.
		this.campos.clear();
		this.campos.addAll(camposProcesados);
	}

	public StringBuffer getSql() {
		return this.sql;
	}

	/**
	 * Obtiene el nombre de cada uno de los campos como un alias.
	 * Incluye dobles comillas antes y después, como por ejemplo :
	 * "COD_CAMPO"
	 * 
	 * @return Alias
	 */
	public StringBuffer getSqlAlias() {
		return this.sqlAlias;
	}

	/**
	 * Obtiene el nombre de cada uno de los campos, de manera calificada excepto los SUMARIZADOS.
	 * Los campos sumarizados irán aliaseados con el ALIAS que se especifique para dicha propiedad.
	 * En el caso de propiedades compuestas, se indica la calificación correspondiente, pero no se le pone ALIAS
	 * @return Utilizando los campos de la tabla
	 */
	public StringBuffer getSqlConAlias() {
		return this.sqlConAlias;
	}

}
