/*
 * Builds one INSERT, UPDATE or DELETE statement from a table list, field-value pairs and a filter,
 * with the kind of statement chosen by tipoAccion ("A", "M" or "B"). The parts come either from a
 * MetaSentencia or from ready objects or raw strings. procesa qualifies names and checks the parts
 * against MetaDatos. getSQL then joins the SQL fragments of the tables, fields and filter into a
 * TOPreparedStatement.
 */
package ip2.comun.estructuras.negocio.metadatos;

import ip2.comun.bdgenerico.accesobd.MetaSentencia;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.util.ArrayList;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Actualizacion extends Sentencia {

	private CamposValor camposValor;
	
	private String maxRegistros;

	/**
	 * Only this constructor takes maxRegistros from its source; both other constructors set it to
	 * "0N". CamposValor also receives the action type along with the raw pairs.
	 */
	public Actualizacion(MetaSentencia actualizacion) throws ExcepcionTecnica {
		this.tipoAccion = actualizacion.getTipoAccion();
		this.tablas = new Tablas(actualizacion.getTablas());
		this.camposValor = new CamposValor(actualizacion.getCamposValor(), this.tipoAccion);
		this.filtro = new Filtro(actualizacion.getCondiciones());
		this.maxRegistros = actualizacion.getMaxRegistros();
	}
	
	public Actualizacion(String tipoAccion, Tablas tablas, CamposValor camposValor, Filtro filtro) throws ExcepcionTecnica {
		super.setTipoAccion(tipoAccion);
		this.tablas = tablas;
		this.camposValor = camposValor;
		this.filtro = filtro;
		
		this.maxRegistros = "0N";
	}
	
	public Actualizacion(String tipoAccion, String tablas, String camposValor, String filtro) throws ExcepcionTecnica {
		super.setTipoAccion(tipoAccion);
		this.tablas = new Tablas(tablas);
		this.camposValor = new CamposValor(camposValor, tipoAccion);
		this.filtro = new Filtro(filtro);
		
		this.maxRegistros = "0N";
	}

	public final CamposValor getCamposValor() {
		return this.camposValor;
	}
	
	public void setMaxRegistros(String maxRegistros){
		this.maxRegistros = maxRegistros;
	}
	
	public String getMaxRegistros(){
		return this.maxRegistros;
	}

	/** 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return new StringBuffer("{")
			.append(this.getClass().getName())
			.append(" >>> [")
			.append(ToStringBuilder.reflectionToString(this))
			.append("]}")
			.toString();
	}

	/**
	 * @see ip2.comun.estructuras.negocio.metadatos.Sentencia#getSQL()
	 */
	@Override
	public TOPreparedStatement getSQL() throws ExcepcionTecnica {
		final TOPreparedStatement pstmt = new TOPreparedStatement (
				new StringBuffer(),
				new ArrayList(),
				new ArrayList());

		// When tipoAccion is "A", the fragments are joined with no WHERE clause. A tipoAccion
		// other than "A", "M" or "B" leaves the statement empty.
		if (this.tipoAccion.equals("A")) {
			pstmt.add("INSERT INTO ");
			pstmt.add(this.tablas.getSQL());
			pstmt.add(" ");
			pstmt.add(this.camposValor.getSQL());
		} else {
			if(this.tipoAccion.equals("M") ) {
				pstmt.add("UPDATE ");
				pstmt.add(this.tablas.getSQL());
				pstmt.add(" SET ");
				pstmt.add(this.camposValor.getSQL());
				// With an empty filter no WHERE is written, so the UPDATE or DELETE covers every
				// row of the table.
				if (this.filtro.size() > 0) {
					pstmt.add(" WHERE ");
					pstmt.add(this.filtro.getSQL());
				}
			}else if(this.tipoAccion.equals("B")) {
				pstmt.add("DELETE FROM ");
				pstmt.add(this.tablas.getSQL());
				if (this.filtro.size() > 0) {
					pstmt.add(" WHERE ");
					pstmt.add(this.filtro.getSQL());
				}
			}
		}
		
		return pstmt;
	}

	/**
	 * A table prefix is added only when exactly one table is present; with several tables, field
	 * names stay as given. Prefixing runs before the three procesa calls, so those calls see the
	 * qualified names.
	 */
	public void procesa(final MetaDatos md) throws ExcepcionTecnica {
		if (this.tablas.size() == 1) {	// solo procesa si solo existe una tabla
			final String tabla = this.tablas.getCampos().iterator().next();
			this.camposValor.procesaNombreDeTabla(tabla);
			this.filtro.procesaNombreDeTabla(tabla);
		}
		this.camposValor.procesa(md);
		this.tablas.procesa(md);
		this.filtro.procesa(md);
	}
}
