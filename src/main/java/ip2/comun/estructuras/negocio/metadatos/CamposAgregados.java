package ip2.comun.estructuras.negocio.metadatos;

import ip2.comun.estructuras.utilidades.Utilidades;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.utilidades.formateo.Cadena;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Aggregated or calculated output columns read from a "|"-separated list. procesa keeps only the
 * fields that fit the current mode.
 */
public class CamposAgregados extends ListaSimple {
	
	private static final String ESTA_CLASE = CamposAgregados.class.getName();

	/**
	 * The "?" is replaced by the field name: "T.IMPORTE" gives "SUM(T.IMPORTE)".
	 */
	private static final String funcionAgregacion = "SUM(?)";
	
	private boolean aplicarFuncionAgregacion = false;
	
	private StringBuffer sql;
	
	private StringBuffer sqlSoloAlias;
	
	private StringBuffer sqlSinAlias;

	public CamposAgregados(final AbstractList<String> camposAgregacion) throws ExcepcionTecnica {
		super(camposAgregacion);
	}
	
	public CamposAgregados(final String camposAgregacion) throws ExcepcionTecnica {
		super(camposAgregacion, "|");
	}
	
	/**
	 * Must run before getSQL and the alias getters; until then all three fragments are null.
	 * Unknown properties throw, and dropped fields are removed from campos itself.
	 */
	protected void procesa(final MetaDatos md) throws ExcepcionTecnica {
		String campo = null;
		MetaPropiedad propiedad = null;
		this.sql = new StringBuffer();
		this.sqlSoloAlias = new StringBuffer();
		this.sqlSinAlias = new StringBuffer();
		
		Iterator it = this.campos.iterator();
		while (it.hasNext()) {
			campo = (String)it.next();
			propiedad = md.getPropiedades().get(campo);
			if (propiedad == null) {		// la propiedad no existe
				final StringBuffer err = new StringBuffer("La propiedad ").append(campo).append(" no existe en la lista de propiedades. ");
				if ((campo.indexOf(".") == -1))
					err.append("Recuerde que SIEMPRE debe añadir la tabla a la propiedad (TABLA.PROPIEDAD)");
				throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesa", err.toString());
			}
			if (propiedad.isConsultable() == false)
				it.remove();		// la propiedad no se puede consultar
			else {
				// Aggregate mode keeps only 'S' properties, while the other mode keeps only 'X'
				// ones. The mode has to be set before procesa.
				if (this.isAplicarFuncionAgregacion()) {		// se están pidiendo agregados
					if (propiedad.getTipo() != 'S')	// el campo no es sumarizado
						it.remove();
					else {												// La propiedad es sumarizada
						// The three fragments hold one entry per kept field, in the same order.
						// For T.IMPORTE with alias IMP they get SUM(T.IMPORTE) AS "IMP", "IMP" and
						// SUM(T.IMPORTE).
						this.sql.append((this.sql.length() > 0) ? ", " : "").append(Cadena.sustituirCadena(funcionAgregacion, "?", campo)).append(" AS \"").append(propiedad.getAlias()).append("\"");
						this.sqlSoloAlias.append((this.sqlSoloAlias.length() > 0) ? ", " : "").append("\"").append(propiedad.getAlias()).append("\"");
						this.sqlSinAlias.append((this.sqlSinAlias.length() > 0) ? ", " : "").append(Cadena.sustituirCadena(funcionAgregacion, "?", campo));
					}
				}
				else {									// No hay funciones de agregación, se incluyen solo compuestos-calculados
					if (propiedad.getTipo() != 'X')	// el campo no es compuesto-calculado
						it.remove();
					else {												// La propiedad es compuesta-calculada
						// From here campo holds the resolved expression, so the SQL fragments
						// contain the expression rather than the property code.
						campo = Utilidades.procesaPropiedadCompuestaYCalculada(campo, md.getPropiedades().get(campo));
						this.sql.append((this.sql.length() > 0) ? ", " : "").append(campo).append(" AS \"").append(propiedad.getAlias()).append("\"");
						this.sqlSoloAlias.append((this.sqlSoloAlias.length() > 0) ? ", " : "").append("\"").append(propiedad.getAlias()).append("\"");
						this.sqlSinAlias.append((this.sqlSinAlias.length() > 0) ? ", " : "").append(campo);
					}
				}
			}
		}
	}

	/**
	 * @see ip2.comun.estructuras.negocio.metadatos.ListaSimple#getSQL()
	 */
	@Override
	public TOPreparedStatement getSQL() {
		return new TOPreparedStatement (
				this.sql,
				new ArrayList(),
				new ArrayList());
	}

	/**
	 * Indica que se deben aplciar funciones de agregación a los 
	 * campos. En caso positivo se incluirán en la composición de 
	 * los campos funciones de agregación como por ejemplo 
	 * SUM(CampoSum).
	 * @param aplicarFuncionAgregacion Si es true, se asume que 
	 * se deben aplicar funciones de agregación para poder 
	 * consultar campos sumarizados.
	 * En caso contrario, solo se incluyen los campos 
	 * compuestos-calculados.
	 */
	public void setAplicarFuncionAgregacion(boolean aplicarFuncionAgregacion) {
		this.aplicarFuncionAgregacion = aplicarFuncionAgregacion;
	}

	/**
	 * Informa si se deben aplciar funciones de agregación a los 
	 * campos. En caso positivo se incluirán en la composición de 
	 * los campos funciones de agregación como por ejemplo 
	 * SUM(CampoSum).
	 * @return Si es true se debe entender que se deben aplicar 
	 * funciones de agregación para poder consultar campos 
	 * sumarizados. En caso contrario, solo se incluyen los 
	 * campos compuestos-calculados.
	 */
	public boolean isAplicarFuncionAgregacion() {
		return aplicarFuncionAgregacion;
	}

	/**
	 * Obtiene el nombre de cada uno de los campos como un alias. 
	 * Incluye dobles comillas antes y después, como por ejemplo :
	 * "COD_CAMPO"
	 * @return
	 */
	public StringBuffer getSqlSoloAlias() {
		return sqlSoloAlias;
	}

	/**
	 * Obtiene cada uno de los campos sin alias.
	 * @return
	 */
	public StringBuffer getSqlSinAlias() {
		return sqlSinAlias;
	}
}
