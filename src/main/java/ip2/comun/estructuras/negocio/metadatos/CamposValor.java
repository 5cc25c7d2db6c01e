package ip2.comun.estructuras.negocio.metadatos;

import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.utilidades.formateo.Cadena;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Field/value list for one insert ("A") or update ("M") statement. tipoAccion selects the SQL that
 * getSQL builds and the checks that procesa applies.
 */
public class CamposValor implements Serializable {

	private final static String ESTA_CLASE = CamposValor.class.getName();

	private AbstractList<CampoValor> camposValor;
	private String tipoAccion;

	public CamposValor(AbstractList<CampoValor> camposValor, String tipoAccion) throws ExcepcionTecnica {
		this.camposValor = camposValor;
		this.tipoAccion = tipoAccion;
	}

	/**
	 * Each "|"-separated item is parsed as a CondicionBase, and its toString() is what CampoValor
	 * receives. Items must therefore be in a form CondicionBase accepts. An empty list yields no
	 * fields.
	 */
	public CamposValor(String camposValor, String tipoAccion) throws ExcepcionTecnica {

		// Construimos 
		// -----------
		this.camposValor = new ArrayList<CampoValor>();
		this.tipoAccion = tipoAccion;

		CondicionBase cond = null;
		MetaPropiedad propiedadME = null;
		Iterator it = null;

		// Creamos los objetos condicion a partir de la lista separada por "|"
		// -------------------------------------------------------------------
		List lista = Cadena.toList(camposValor, "|");

		for (it = lista.iterator(); it.hasNext(); ) {
			cond = new CondicionBase((String) it.next());
			this.camposValor.add(new CampoValor(cond.toString()));
		}
	}

	@Override
	public String toString() {

		return new StringBuffer("{").append(this.getClass().getName()).append(" >>> [")
						.append(ToStringBuilder.reflectionToString(this)).append("]}").toString();
	}

	/**
	 * The placeholders, datos and tipos are appended in the same field order, so the i-th '?'
	 * binds datos[i] with type tipos[i]. With fields A.X and A.Y, "M" gives "A.X=?,A.Y=?" and "A"
	 * gives "(X,Y) VALUES (?,?)". Any other tipoAccion returns an empty statement, and a null
	 * one throws NullPointerException.
	 */
	public TOPreparedStatement getSQL() throws ExcepcionTecnica {

		CampoValor campo = null;
		MetaPropiedad propiedadME = null;
		Iterator it = null;
		StringBuffer sql = new StringBuffer();
		ArrayList datos = new ArrayList();
		ArrayList tipos = new ArrayList();


		// Montamos la matriz sql
		// ----------------------
		if (this.tipoAccion.equals("M")) {
			// Modificación (update)
			for (it = this.camposValor.iterator(); it.hasNext(); ) {
				campo = (CampoValor) it.next();
				sql.append(campo.getPropiedad()).append("=?");
				if (it.hasNext()) {
					sql.append(",");
				}
				datos.add(campo.getValor());
				tipos.add(Character.toString(campo.getFormato()));
			}

		} else if (this.tipoAccion.equals("A")) {
			// Inclusión (insert)
			StringBuffer props = new StringBuffer();
			StringBuffer values = new StringBuffer();
			props.append("(");
			values.append("(");

			String campoSQL = null;

			for (it = this.camposValor.iterator(); it.hasNext(); ) {
				campo = (CampoValor) it.next();
				// The column list of an INSERT names the columns of its only table, without the
				// table prefix (H2 takes no qualified names there): "A.X" is written "X".
				props.append(campo.getPropiedad().substring(campo.getPropiedad().lastIndexOf('.') + 1));
				values.append("?");
				if (it.hasNext()) {
					props.append(",");
					values.append(",");
				}
				datos.add(campo.getValor());
				tipos.add(Character.toString(campo.getFormato()));
			}

			props.append(")");
			values.append(")");

			sql.append(props).append(" VALUES ").append(values);

		}

		// Devolvemos el objeto TOPreparedStatement
		// ----------------------------------------
		return new TOPreparedStatement(sql, datos, tipos);
	}

	/**
	 * Stops at the first field whose property is missing from md, or is not updatable on an
	 * update. Fields before it have already gone through campo.procesa.
	 */
	protected void procesa(MetaDatos md) throws ExcepcionTecnica {
		CampoValor campo = null;
		MetaPropiedad propiedadME = null;
		Iterator it = null;

		// En esta caso solo hay que comprobar que todas las propiedades existen
		// y que son actualizables
		// ---------------------------------------------------------------------
		for (it = this.camposValor.iterator(); it.hasNext(); ) {

			// Obtenemos la propiedad
			// ----------------------
			campo = (CampoValor) it.next();
			// The lookup uses the exact property text as the key, so the name must match md's keys
			// character for character.
			propiedadME = md.getPropiedades().get(campo.getPropiedad());

			// Comprobamos si la propiedad no existe o no se puede actualizar
			// --------------------------------------------------------------
			if (propiedadME == null) {
				StringBuffer err = new StringBuffer();
				err.append("La propiedad ").append(campo.getPropiedad()).append(" no existe en la lista de propiedades. ");

				// The TABLA.PROPIEDAD hint is added only when the name has no dot.
				if (campo.getPropiedad().indexOf(".") == -1) {
					err.append("Recuerde que SIEMPRE debe añadir la tabla a la propiedad (TABLA.PROPIEDAD)");
				}

				throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesa", err.toString());
			}

			if (this.tipoAccion.equals("M") && propiedadME.isActualizable() == false) {
				StringBuffer err = new StringBuffer();
				err.append("La propiedad ").append(campo.getPropiedad()).append(" no se puede actualizar");

				throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesa", err.toString());
			}


			// Delegamos en campo para que se procese (y compruebe el valor)
			// ------------------------------------------------------------
			campo.procesa(propiedadME);
		}

		// En el caso de un alta, hay que comprobar que figuran
		// todas las propiedades obligatorias
		// ----------------------------------------------------
		if (this.tipoAccion.equals("A")) {

			// Bucle para recorrer todas las propiedades
			// -----------------------------------------
			String clave = null;
			boolean encontrado = false;
			// On insert, every mandatory property of md must be among the fields. Matching
			// compares getCodigo() with the field's property text, and the scan costs fields times
			// properties.
			for (Enumeration en = md.getPropiedades().keys(); en.hasMoreElements(); ) {

				// Obtenemos la propiedad y si esta es obligatoria
				// comprobamos que figura en la lista de valores
				// enviada por el cliente
				// -----------------------------------------------
				clave = (String) en.nextElement();
				propiedadME = md.getPropiedades().get(clave);

				if (propiedadME.isObligatoria() == true) {

					encontrado = false;

					for (it = this.camposValor.iterator(); it.hasNext(); ) {
						campo = (CampoValor) it.next();

						if (campo.getPropiedad().equals(propiedadME.getCodigo())) {
							encontrado = true;
							break;
						}
					}

					if (encontrado == false) {
						StringBuffer err = new StringBuffer();
						err.append("La propiedad ").append(propiedadME.getCodigo()).append(" es obligatoria en el alta, y no se ha indicado");

						throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "procesa", err.toString());
					}

				}

			}

		}

	}

	/**
	 * A null list does nothing. Otherwise every field receives the same table code.
	 */
	public void procesaNombreDeTabla(String codigoTabla) {
		if (this.camposValor == null) {
			return;
		}

		Iterator it = this.camposValor.iterator();
		while (it.hasNext()) {
			CampoValor campoValor = (CampoValor) it.next();
			campoValor.procesaNombreDeTabla(codigoTabla);
		}
	}
}
