package ip2.comun.estructuras.negocio.metadatos;

import ip2.comun.estructuras.utilidades.Utilidades;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.utilidades.formateo.Cadena;

import java.util.ArrayList;

/**
 * A filter on one property. The operator and values come from CondicionBase; procesa turns them
 * into a parameterised SQL fragment, and getSQL returns it with its bind values.
 */
public class Condicion extends CondicionBase {

	private final static String ESTA_CLASE = Condicion.class.getName();

	protected char formato;
	/**
	 * Set by procesa through one of the procesaValores methods. It stays null for a format not
	 * listed in procesa's switch.
	 */
	private StringBuffer sql;

	public Condicion(String condicion) throws ExcepcionTecnica {

		super(condicion);
	}


	// Método setFormato
	// -----------------
	public void setFormato(char formato) {
		this.formato = formato;
	}


	// Método getFormato
	// -----------------
	public char getFormato() {
		return this.formato;
	}


	// Metodo getSQL (devuelve un objeto de tipo TOPreparedStatement)
	// --------------------------------------------------------------------------
	public TOPreparedStatement getSQL() {

		StringBuffer buf = new StringBuffer();
		ArrayList datos = new ArrayList();
		ArrayList tipos = new ArrayList();

		// Primero formamos la cadena con los tags
		// ---------------------------------------
		buf.append("(").append(this.sql).append(")");

		// Y ahora terminamos de formar el TOPreparedStatement
		// ---------------------------------------------------
		if (this.operador.equals("==") == true) {
			// BETWEEN always binds exactly two values, the lower bound first and then the upper.
			datos.add(this.valores[0]);
			datos.add(this.valores[1]);

			tipos.add(Character.toString(formato));
			tipos.add(Character.toString(formato));

		} else {

			for (int i = 0; i < this.valores.length; i++) {
				// Null values were rendered as IS NULL with no placeholder, so they add no bind
				// datum.
				if (this.valores[i] != null) {
					datos.add(this.valores[i]);
				}
				tipos.add(Character.toString(formato));
			}
		}

		// Y devolvemos el TOPreparedStatement ya terminado
		// -------------------------------------------------
		return new TOPreparedStatement(buf, datos, tipos);
	}

	/**
	 * Dado un metadato, construye el sql y ajusta los valores según el formato
	 * de la propiedad. Después traduce columnas calculadas que están en la
	 * variable "propiedad" y también traduce columnas compuestas
	 * (una propiedad compuesta será traducida por las
	 * columnas que componen esa propiedad compuesta).
	 * Si la propiedad es simple no se traduce.
	 *
	 * @param prop
	 * @throws ExcepcionTecnica
	 */
	protected void procesa(MetaPropiedad prop) throws ExcepcionTecnica {

		// Comprobamos que tipo de propiedad es
		// ------------------------------------
		this.formato = prop.getFormato();

		// 'C' falls through to 'A', and 'T' falls through to 'D'. Any other format leaves sql
		// unset.
		switch (prop.getFormato()) {
			case 'C':

			case 'A':

				procesaValoresAlfanumericos(prop);
				break;
			case 'N':

				procesaValoresNumericos(prop);
				break;

			case 'T':

			case 'D':

				procesaValoresDate(prop);
				break;
			case 'F':

				procesaValoresFecha(prop);
				break;
			case 'R':

				procesaValoresFechaHora(prop);
				break;
		}

		// Traducimos la propiedad siempre y cuando no sea una normal (parte de tabla)
		// ---------------------------------------------------------------------------
		if (prop.getTipo() != 'S') {
			// replaceAll reads propiedad as a regular expression and traducido as a replacement
			// string. It replaces every occurrence, including both mentions in the "<>" forms.
			String traducido = Utilidades.procesaPropiedadCompuestaYCalculada(this.propiedad, prop);
			String sqlTraducida = this.sql.toString().replaceAll(this.propiedad, traducido);

			this.sql.delete(0, this.sql.length());
			this.sql.append(sqlTraducida);
		}

	}

	private void procesaValoresAlfanumericos(MetaPropiedad prop) throws ExcepcionTecnica {

		int longitudMaxima = prop.getLongitud().intValue();
		String val = null;

		// Ajustamos los valores (paso previo)
		// -----------------------------------
		for (int i = 0; i < this.valores.length; i++) {
			// Quotes are stripped only for "=" and ":=" on properties without full-text search.
			// One leading and one trailing quote is removed, so "'AB'" becomes "AB".
			if ((this.operador.equals("=") || this.operador.equals(":=")) && prop.isIntermediaText() == false) {

				// Tenemos que quitar las posibles comillas que haya
				// Sino petará en GRANDE
				if (this.valores[i] != null && this.valores[i].startsWith("'") == true) {

					this.valores[i] = this.valores[i].substring(1);
				}

				if (this.valores[i] != null && this.valores[i].endsWith("'") == true) {

					this.valores[i] = this.valores[i].substring(0, this.valores[i].length() - 1);
				}
			}

			val = this.valores[i];

			StringBuffer valorNuevo = new StringBuffer(val);

			// Esto vale tanto para una igualdad como un like
			// ----------------------------------------------
			if (val.startsWith("*") == true) {
				valorNuevo.setCharAt(0, '%');
			}

			if (val.endsWith("*") == true) {
				valorNuevo.setCharAt(valorNuevo.length() - 1, '%');
			}

			this.valores[i] = valorNuevo.toString();
		}

		this.sql = new StringBuffer();


		if (this.operador.equals("=") == false && this.operador.equals(":=") == false) {

			if (this.operador.equals("==") == true) {
				// For 'C' values without wildcards, both bounds are padded with blanks to the
				// property length, the same way the equality forms are.
				this.sql = new StringBuffer(this.propiedad).append(" BETWEEN ? AND ?");

				// Ajustamos si es necesario los valores
				// -------------------------------------
				for (int i = 0; i < this.valores.length; i++) {
					if (Cadena.contieneCaracter(this.valores[i], "%_") == false && 'C' == prop.getFormato()) {

						// Faltan blancos por la decha
						// ---------------------------
						this.valores[i] = Cadena.addBlancosDecha(this.valores[i], prop.getLongitud().intValue());
					}
				}

			} else if (this.operador.equals("<>") == true) {

				// Si tiene valores se pone un distinto o un not like
				// en otro caso si no tiene valores un is not null
				// -----------------------------------------------
				if (this.valores[0] == null || this.valores[0].length() == 0) {

					// An empty value means any non-null value.
					this.sql = new StringBuffer(this.propiedad).append(" IS NOT NULL");

				} else {

					if (Cadena.contieneCaracter(this.valores[0], "%_") == false) {

						// SQL <> is never true against NULL, so the OR IS NULL keeps rows whose
						// column is null.
						this.sql = new StringBuffer("(").append(this.propiedad).append(" <> ? OR ").append(this.propiedad).append(" IS NULL)");

						if ('C' == prop.getFormato()) {
							this.valores[0] = Cadena.addBlancosDecha(this.valores[0], prop.getLongitud().intValue());
						}

					} else {

						if (prop.isFiltrarCadenaSinAniadirFunciones() == true) {

							this.sql = new StringBuffer("(").append(this.propiedad).append(" NOT LIKE ?) OR (").append(this.propiedad).append(" IS NULL)");
						} else {
							// Both sides go through UPPER(TRIM()), so the match ignores case and
							// surrounding blanks. Properties flagged
							// isFiltrarCadenaSinAniadirFunciones get a plain NOT LIKE instead.
							this.sql = new StringBuffer("(UPPER(TRIM(").append(this.propiedad).append(")) NOT LIKE UPPER(TRIM(?)) OR ").append(this.propiedad).append(" IS NULL)");
						}
					}
				}


			} else {

				// Any other operator is copied verbatim, e.g. ">=" gives "A.X>=?".
				this.sql = new StringBuffer(this.propiedad).append(this.operador).append("?");

				// Ajustamos si es necesario los valores
				// Faltan blancos por la decha
				// ---------------------------
				if ('C' == prop.getFormato()) {
					this.valores[0] = Cadena.addBlancosDecha(this.valores[0], prop.getLongitud().intValue());
				}

			}

		} else {

			if (prop.isIntermediaText()) {
				// Full-text form: the whole condition becomes one CONTAINS predicate with a single
				// placeholder.
				this.sql.append("CONTAINS (").append(this.propiedad).append(",?) > 0");
			} else {
				// Recorremos todos los valores para formar el sql
				// -----------------------------------------------
				for (int i = 0; i < this.valores.length; i++) {
					// Several values are joined with OR. An empty value matches NULL and adds no
					// placeholder.
					if (this.valores[i] == null || this.valores[i].length() == 0) {
						this.sql.append(this.propiedad).append(" IS NULL");
					} else {

						if (Cadena.contieneCaracter(this.valores[i], "%_") == false) {
							this.sql.append(this.propiedad).append(" =  ?");

							// Ajustamos si es necesario los valores
							// Faltan blancos por la decha
							// ---------------------------
							if ('C' == prop.getFormato()) {
								this.valores[i] = Cadena.addBlancosDecha(this.valores[i], prop.getLongitud().intValue());
							}

						} else {

							if (prop.isFiltrarCadenaSinAniadirFunciones() == true) {
								this.sql.append(this.propiedad).append(" LIKE ?");
							} else {
								this.sql.append("UPPER(TRIM(").append(this.propiedad).append(")) LIKE UPPER(TRIM(?))");
							}

						}
					}

					// Si procede añadimos un OR
					// -------------------------
					if (i < (this.valores.length - 1)) {
						this.sql.append(" OR ");
					}

				}
			}

		}

		// Ahora revisamos los datos (su longitud y valores nulos posibles)
		// ----------------------------------------------------------------
		for (int i = 0; i < this.valores.length; i++) {

			// These checks see the values after quote stripping, '*' conversion and padding. A '%'
			// therefore counts toward the length, and padding happens before the fixed-length
			// check.
			if (this.valores[i] != null && this.valores[i].length() != 0) {

				// Si la longitud es mayor a la máxima lanzamos una excepción
				// ----------------------------------------------------------
				if (this.valores[i].length() > longitudMaxima) {
					StringBuffer sb = new StringBuffer();
					sb.append("El valor ").append(this.valores[i]).append(" del campo ").append(this.propiedad).append(" ha superado la longitud máxima de ").append(longitudMaxima).append(" caracteres");
					throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesaValoresAlfanumericos", sb.toString());
				}


				// Si la longitud tiene que ser fija y no coincide
				// Lanzamos una excepcion
				// ------------------------------------------------

				if (prop.isLongitudFija() == true && this.valores[i].length() != longitudMaxima) {
					StringBuffer sb = new StringBuffer();
					sb.append("El valor ").append(this.valores[i]).append(" del campo ").append(this.propiedad).append(" debe tener una longitud exacta de ").append(longitudMaxima).append(" caracteres");

					throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesaValoresAlfanumericos", sb.toString());
				}

			} else {

				// BETWEEN needs both bounds, so an empty bound is rejected rather than turned into
				// null.
				if (this.operador.equals("==") == true) {
					StringBuffer sb = new StringBuffer();
					sb.append("Uno de los rangos del campo ").append(this.propiedad).append(" es nulo");
					throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesaValoresAlfanumericos", sb.toString());
				}

				// Empty strings become null, which getSQL leaves out of the bind data.
				this.valores[i] = null;

			}

		}

	}

	/**
	 * Same SQL shapes as the alphanumeric case, but without quote stripping, wildcards or padding.
	 */
	private void procesaValoresNumericos(MetaPropiedad prop) throws ExcepcionTecnica {

		// En esta caso construimos el sql en función del operador de relación
		// --------------------------------------------------------------------
		if (this.operador.equals("==") == true) {
			this.sql = new StringBuffer(this.propiedad).append(" BETWEEN ? AND ?");

		} else if (this.operador.equals("=") == true || this.operador.equals(":=") == true) {

			this.sql = new StringBuffer();

			for (int i = 0; i < this.valores.length; i++) {
				if (this.valores[i] == null || this.valores[i].length() == 0) {
					this.sql.append(this.propiedad).append(" IS NULL");
				} else {
					this.sql.append(this.propiedad).append("=?");
				}

				// Si procede añadimos un OR
				// -------------------------
				if (i < (this.valores.length - 1)) {
					this.sql.append(" OR ");
				}
			}
		} else if (this.operador.equals("<>") == true) {

			// Si tiene valores se pone un distinto
			// en otro caso si no tiene valores un is not null
			// -----------------------------------------------
			if (this.valores[0] == null || this.valores[0].length() == 0) {

				this.sql = new StringBuffer(this.propiedad).append(" IS NOT NULL");

			} else {

				// Construimos sql
				// ---------------
				this.sql = new StringBuffer("(")
								.append(this.propiedad).append(this.operador).append("? ")
								.append("OR ").append(this.propiedad)
								.append(" IS NULL)");
			}

		} else {

			// Construimos sql
			// ---------------
			this.sql = new StringBuffer(this.propiedad).append(this.operador).append("?");
		}

		// Ahora revisamos los datos (su longitud y valores nulos posibles)
		// ----------------------------------------------------------------
		String valor = null;

		for (int i = 0; i < this.valores.length; i++) {

			valor = this.valores[i];

			if (valor != null && valor.length() != 0) {

				// Comprobamos si es un numero con decimales
				// -----------------------------------------
				int longitudMaxima = prop.getLongitud().intValue();
				// Only the first '.' splits the value: "1.2.3" has integer part "1" and decimal
				// part "2.3". Every character counts, so a leading '-' uses up one integer digit.
				if (valor.indexOf(".") != -1) {

					// Si la parte entera es mayor a la máxima lanzamos una excepción
					// --------------------------------------------------------------
					String parteEntera = valor.substring(0, valor.indexOf("."));
					String parteDecimal = valor.substring(valor.indexOf(".") + 1, valor.length());
					if (parteEntera.length() > longitudMaxima) {
						StringBuffer sb = new StringBuffer();
						sb.append("La parte entera de ").append(valor).append(" del campo ").append(this.propiedad).append(" ha superado la longitud máxima de ").append(longitudMaxima).append(" dígitos enteros");
						throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesaValoresNumericos", sb.toString());
					}

					// Si la parte decimal es mayor a la máxima lanzamos una excepción
					// --------------------------------------------------------------
					if (parteDecimal.length() > prop.getDecimales().intValue()) {
						StringBuffer sb = new StringBuffer();
						sb.append("La parte decimal de ").append(valor).append(" del campo ").append(this.propiedad).append(" ha superado la longitud máxima de ").append(prop.getDecimales()).append(" digitos decimales");
						throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesaValoresNumericos", sb.toString());
					}

					// A fixed-length decimal must fill both parts plus the dot. With longitud 5
					// and decimales 2 it needs 8 characters, e.g. "12345.67".
					longitudMaxima = prop.getLongitud().intValue() + prop.getDecimales().intValue() + 1;

					// Si la longitud tiene que ser fija y no coincide
					// Lanzamos una excepcion
					// ------------------------------------------------
					if (prop.isLongitudFija() == true && valor.length() != longitudMaxima) {
						StringBuffer sb = new StringBuffer();
						sb.append("El valor ").append(valor).append(" del campo ").append(this.propiedad).append(" debe tener una longitud exacta de ").append(longitudMaxima).append(" caracteres");
						throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesaValoresNumericos", sb.toString());
					}

				} else {

					// Si la longitud es mayor a la máxima lanzamos una excepción
					// ----------------------------------------------------------
					if (valor.length() > longitudMaxima) {
						StringBuffer sb = new StringBuffer();
						sb.append("El número ").append(valor).append(" del campo ").append(this.propiedad).append(" ha superado la longitud máxima de ").append(longitudMaxima).append(" dígitos");
						throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesaValoresNumericos", sb.toString());
					}

					// Si la longitud tiene que ser fija y no coincide
					// Lanzamos una excepcion
					// ------------------------------------------------
					if (prop.isLongitudFija() == true && valor.length() != longitudMaxima) {
						StringBuffer sb = new StringBuffer();
						sb.append("El valor ").append(valor).append(" del campo ").append(this.propiedad).append(" debe tener una longitud exacta de ").append(longitudMaxima).append(" caracteres");
						throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesaValoresNumericos", sb.toString());
					}
				}

			} else {
				if (this.operador.equals("==") == true) {
					StringBuffer sb = new StringBuffer();
					sb.append("Uno de los rangos del campo ").append(this.propiedad).append(" es nulo");
					throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesaValoresNumericos", sb.toString());
				}

				this.valores[i] = null;

			}

		}

	}

	/**
	 * Values get no format or length check; only empty ones are handled.
	 */
	private void procesaValoresFecha(MetaPropiedad prop) throws ExcepcionTecnica {

		// En esta caso construimos el sql en función del operador de relación
		// --------------------------------------------------------------------
		if (this.operador.equals("==") == true) {
			this.sql = new StringBuffer(this.propiedad).append(" BETWEEN ? AND ?");

		} else if (this.operador.equals("=") == true || this.operador.equals(":=") == true) {

			this.sql = new StringBuffer();

			for (int i = 0; i < this.valores.length; i++) {
				if (this.valores[i] == null || this.valores[i].length() == 0) {
					this.sql.append(this.propiedad).append(" IS NULL");
				} else {
					this.sql.append(this.propiedad).append("=?");
				}

				// Si procede añadimos un OR
				// -------------------------
				if (i < (this.valores.length - 1)) {
					this.sql.append(" OR ");
				}
			}


		} else if (this.operador.equals("<>") == true) {

			// Si tiene valores se pone un distinto
			// en otro caso si no tiene valores un is not null
			// -----------------------------------------------
			if (this.valores[0] == null || this.valores[0].length() == 0) {

				this.sql = new StringBuffer(this.propiedad).append(" IS NOT NULL");

			} else {

				// Construimos sql
				// ---------------
				this.sql = new StringBuffer("(")
								.append(this.propiedad).append(this.operador).append("? ")
								.append("OR ").append(this.propiedad)
								.append(" IS NULL)");
			}

		} else {

			// Construimos sql
			// ---------------
			this.sql = new StringBuffer(this.propiedad).append(this.operador).append("?");
		}

		// Ahora revisamos los datos (valores nulos)
		// -----------------------------------------
		String valor = null;

		for (int i = 0; i < this.valores.length; i++) {

			valor = this.valores[i];

			if (valor == null || valor.length() == 0) {

				if (this.operador.equals("==") == true) {
					StringBuffer sb = new StringBuffer();
					sb.append("Uno de los rangos del campo ").append(this.propiedad).append(" es nulo");
					throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesaValoresFecha", sb.toString());
				}

				// Si está vacío lo dejamos a null
				// -------------------------------
				this.valores[i] = null;

			}

		}

	}


	/**
	 * A value with no ':' is treated as carrying no time.
	 */
	private void procesaValoresFechaHora(MetaPropiedad prop) throws ExcepcionTecnica {

		// Si un valor no trae hora se completa con el inicio o el fin del día
		// (o se busca con LIKE), según el operador
	
		// En esta caso construimos el sql en función del operador de relación
		// --------------------------------------------------------------------
		if (this.operador.equals("==")) {
			// The lower bound starts at 00:00:00 and the upper ends at 23:59:59, so both whole
			// days fall inside the range. Both values must be non-null here, because indexOf runs
			// before the emptiness check below.
			this.sql = new StringBuffer(this.propiedad).append(" BETWEEN ? AND ?");
			// Si el valor no trae hora, el rango va del inicio del primer día al final del segundo
			if(this.valores[0].indexOf(":")==-1) this.valores[0]+=" 00:00:00";
			if(this.valores[1].indexOf(":")==-1) this.valores[1]+=" 23:59:59";
		} else if (this.operador.equals("=") == true || this.operador.equals(":=") == true) {
			this.sql = new StringBuffer();
			for (int i = 0; i < this.valores.length; i++) {
				if (this.valores[i] == null || this.valores[i].length() == 0) {
					this.sql.append(this.propiedad).append(" IS NULL");
				} else {
					// Without a time, LIKE with a trailing '%' matches any stored value that
					// starts with the given text.
					if (this.valores[i].indexOf(":")==-1) {
						this.sql.append(this.propiedad).append(" LIKE ?");
						this.valores[i] +="%";
					}else{
						this.sql.append(this.propiedad).append(" = ?");
					}
				}

				// Si procede añadimos un OR
				// -------------------------
				if (i < (this.valores.length - 1)) {
					this.sql.append(" OR ");
				}
			}


		} else if (this.operador.equals("<>") == true) {

			// Si tiene valores se pone un not like o un distinto
			// en otro caso si no tiene valores un is not null
			// -----------------------------------------------
			if (this.valores[0] == null || this.valores[0].length() == 0) {

				this.sql = new StringBuffer(this.propiedad).append(" IS NOT NULL");

			} else {
				if(this.valores[0].indexOf(":")==-1){
					// Construimos sql
					// ---------------
					this.sql = new StringBuffer("(")
								.append(this.propiedad).append(" NOT LIKE ")
								.append("? ").append("OR ")
								.append(this.propiedad).append(" IS NULL)");
					// The same prefix match, negated. Rows with a null column still match through
					// the OR IS NULL.
					this.valores[0]+="%";
				}else{
					this.sql = new StringBuffer("(")
								.append(this.propiedad).append(" <> ")
								.append("? ").append("OR ")
								.append(this.propiedad).append(" IS NULL)");
				}
			}

		} else {

			// Construimos sql
			// ---------------
			this.sql = new StringBuffer(this.propiedad).append(this.operador).append("?");

			// Si el valor no trae hora, se completa con el inicio o el fin del día según el operador
			if(this.operador.equals(">") && this.valores[0].indexOf(":")==-1) this.valores[0]+=" 23:59:59";
			// '>' (above) skips the whole given day. '>=' starts at its first second, '<' stops
			// before that second, and '<=' takes in the entire day.
			if(this.operador.equals(">=") && this.valores[0].indexOf(":")==-1) this.valores[0]+=" 00:00:00";
			if(this.operador.equals("<") && this.valores[0].indexOf(":")==-1) this.valores[0]+=" 00:00:00";
			if(this.operador.equals("<=") && this.valores[0].indexOf(":")==-1) this.valores[0]+=" 23:59:59";
		}

		// Ahora revisamos los datos (valores nulos)
		// -----------------------------------------
		String valor = null;

		for (int i = 0; i < this.valores.length; i++) {

			valor = this.valores[i];

			if (valor == null || valor.length() == 0) {

				if (this.operador.equals("==") == true) {
					StringBuffer sb = new StringBuffer();
					sb.append("Uno de los rangos del campo ").append(this.propiedad).append(" es nulo");
					throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesaValoresFecha", sb.toString());
				}

				// Si está vacío lo dejamos a null
				// -------------------------------
				this.valores[i] = null;

			}

		}

	}








	/**
	 * Construye el sql para las propiedades de tipo fecha (formatos D y T).
	 */
	private void procesaValoresDate(MetaPropiedad prop) throws ExcepcionTecnica {

		// En esta caso construimos el sql en función del operador de relación
		// --------------------------------------------------------------------
		if (this.operador.equals("==") == true) {
			// Handled like the 'F' case: no format or length check, empty values become null, and
			// an empty BETWEEN bound is rejected.
			this.sql = new StringBuffer(this.propiedad).append(" BETWEEN ? AND ?");

		} else if (this.operador.equals("=") == true || this.operador.equals(":=") == true) {

			this.sql = new StringBuffer();

			for (int i = 0; i < this.valores.length; i++) {
				if (this.valores[i] == null || this.valores[i].length() == 0) {
					this.sql.append(this.propiedad).append(" IS NULL");
				} else {
					this.sql.append(this.propiedad).append("=?");
				}

				// Si procede añadimos un OR
				// -------------------------
				if (i < (this.valores.length - 1)) {
					this.sql.append(" OR ");
				}
			}


		} else if (this.operador.equals("<>") == true) {

			// Si tiene valores se pone un distinto
			// en otro caso si no tiene valores un is not null
			// -----------------------------------------------
			if (this.valores[0] == null || this.valores[0].length() == 0) {

				this.sql = new StringBuffer(this.propiedad).append(" IS NOT NULL");

			} else {

				// Construimos sql
				// ---------------
				this.sql = new StringBuffer("(")
								.append(this.propiedad).append(this.operador).append("? ")
								.append("OR ").append(this.propiedad)
								.append(" IS NULL)");
			}

		} else {

			// Construimos sql
			// ---------------
			this.sql = new StringBuffer(this.propiedad).append(this.operador).append("?");
		}

		// Ahora revisamos los datos (valores nulos)
		// -----------------------------------------
		String valor = null;

		for (int i = 0; i < this.valores.length; i++) {

			valor = this.valores[i];

			if (valor == null || valor.length() == 0) {

				if (this.operador.equals("==") == true) {
					StringBuffer sb = new StringBuffer();
					sb.append("Uno de los rangos del campo ").append(this.propiedad).append(" es nulo");
					throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesaValoresDate", sb.toString());
				}

				// Si está vacío lo dejamos a null
				// -------------------------------
				this.valores[i] = null;

			}

		}

	}

}
