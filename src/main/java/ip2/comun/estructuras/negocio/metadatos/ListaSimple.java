package ip2.comun.estructuras.negocio.metadatos;

import ip2.comun.estructuras.utilidades.Utilidades;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.utilidades.formateo.Cadena;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * List of field codes rendered as a comma-separated SQL fragment.
 */
public class ListaSimple implements Serializable {

	/** Campos que forman la entidad */
	protected AbstractList<String> campos;
        protected String separador;
	
	/**
	 * Crear una nueva estructura de campos.
	 * @param campos valores del conjunto
	 */
	public ListaSimple(AbstractList<String> campos) throws ExcepcionTecnica {
		// Duplicate field codes are dropped and the first occurrence keeps its place. This
		// constructor leaves separador null, and a null list throws NullPointerException in the
		// for-each.
		this.campos = new ArrayList<String>();
		for(String campo:campos) {
			if (!this.campos.contains(campo)) {
				this.campos.add(campo);
			}
		}
	}
	
	public ListaSimple(String campos, String separador) throws ExcepcionTecnica {
		// Unlike the other constructor, repeated codes are kept here.
		this.campos = Cadena.toList(campos, separador);
                this.separador = separador;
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
	public TOPreparedStatement getSQL() throws ExcepcionTecnica {
		StringBuffer sql = new StringBuffer();
		
		// Procesar cada elemento y componer la sentencia en la forma:
		//   codigo,codigo,codigo,...
		for (Iterator it = campos.iterator(); it.hasNext();) {
			sql.append((String)it.next());
			if (it.hasNext()) {
				sql.append(",");
			}
		}

		// Devolver el objeto con la sentencia finalizada
		return new TOPreparedStatement(sql, new ArrayList(), new ArrayList());
	}
	
	/**
	 * Obtiene el número de campos que tiene la Columna.
	 * @return numero de campos definidos.
	 */
	public int size() {
		return campos.size();
	}
	
	/**
	 * Obtiene la lista de códigos de los campos.
	 * @return lista de códigos de campos.
	 */
	public AbstractList<String> getCampos() {
		return campos;
	}
	
	
		// INICIO: PROCESA TABLA DE PROPIEDAD

  	/**
   	* <p>Cambia el código de la tabla en las propiedades que se necesite para ajustarlas a la
   	* vista que se está consultando.</p>
   	* <p>Dentro de una consulta de selección, para cada uno de los campos definidos
   	* cambia el código de la tabla para que coincida con la tabla que se esté consultando.</p>
   	* @param codigoTabla código de la tabla sobre la que se está consultando.
   	*/
  	public void procesaNombreDeTabla(String codigoTabla) {
  		if(campos==null){
			return;
		}
		
		// Table codes are rewritten in the fields of this same list, not in a copy.
		Utilidades.procesaNombreDeTabla(campos, codigoTabla);
  	}
  	
	/**
 	 * Inspección las tablas que se usan en los campos.
 	 * @return lista con el código de las tablas que se utilizan en estos campos.
 	 */
  	public ArrayList inspeccionarTablasUtilizadas() {
	  	// Duplicate handling and order of the result are decided by Utilidades.
	  	return Utilidades.inspeccionarTablasEnPropiedades(campos);
	}
	
	// FIN: PROCESA TABLA DE PROPIEDAD
		

}
