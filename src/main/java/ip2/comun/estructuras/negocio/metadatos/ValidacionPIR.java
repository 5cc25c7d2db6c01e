/*
 * Splits one validation expression into its validation type, validator tables, validator
 * attributes and validated attributes, and keeps the raw text, the validated table and an update
 * type alongside them. The constructor passes the trimmed text to
 * Utilidades.extraeDatosYPropiedades with four keys, reads each result as a Set and stores it
 * through the setters. getTablas later builds a comma-separated list of the validated table
 * followed by the validator tables.
 */
package ip2.comun.estructuras.negocio.metadatos;

import ip2.comun.estructuras.utilidades.IConstantes;
import ip2.comun.estructuras.utilidades.Utilidades;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 *
 * Su metodo constructor descompone la expresion de una validacion PIR.
 * Como resultado, obtiene y almacena:
 *<ul>
 *   <li> El tipo de validacion a realizar (existencia o no existencia).
 *   <li> Las tablas que forman parte de la validacion (tabla validada y tablas validadoras).
 *   <li> Los atributos validadores y validados por la validacion.
 *</ul>
 */

public class ValidacionPIR implements IConstantes, Serializable
{
	/**
	 * These are the values expected in the VAL entry, but nothing here checks that the parsed type
	 * is one of them.
	 */
	public static final String TIPO_VALIDACION_EXISTENCIA = "E";
	public static final String TIPO_VALIDACION_NO_EXISTENCIA = "N";
	private static final String CLAVE_TIPO_VALIDACION = "VAL";
	private static final String CLAVE_ATRIBUTOS_VALIDADOS = "ATR";
	private static final String CLAVE_ATRIBUTOS_VALIDADORES = "ATRVAL";
	private static final String CLAVE_TABLA_VALIDADORA = "TBVAL";
	/**
	 * The fields are package-private, so code in the same package can bypass the setters and the
	 * qualification that setAtributosValidados applies.
	 */
	String validacionPIR;
	String tipoValidacion;
	String tipoActualizacion;
	Set atributosValidadores;
	Set tablasValidadoras;
	String tablaValidada;
	Set atributosValidados;

	/**
	 * A null expression fails on trim. If the returned map has no ATR or VAL entry the constructor
	 * throws, because those Sets are iterated or indexed, while a missing TBVAL or ATRVAL entry is
	 * simply stored as null.
	 */
	public ValidacionPIR( String validacionPIR, String tablaValidada, String tipoActualizacion) {
		ArrayList claves = new ArrayList();
		claves.add( CLAVE_TIPO_VALIDACION );
		claves.add( CLAVE_ATRIBUTOS_VALIDADOS );
		claves.add( CLAVE_ATRIBUTOS_VALIDADORES );
		claves.add( CLAVE_TABLA_VALIDADORA );

		// Depuracion de la expresion de la validacion (elimina espacios en blanco superfluos a la izquierda y a la derecha)
		validacionPIR = validacionPIR.trim();

		HashMap datos = Utilidades.extraeDatosYPropiedades(validacionPIR,"|","=",",",claves);		setValidacionPIR( validacionPIR );
		// Must run before setAtributosValidados, which reads the validated table to qualify bare
		// attribute names.
		setTablaValidada( tablaValidada );
		setTipoActualizacion( tipoActualizacion );
		setTablasValidadoras( (Set)datos.get( CLAVE_TABLA_VALIDADORA ) );
		setAtributosValidadores( (Set)datos.get( CLAVE_ATRIBUTOS_VALIDADORES ) );
		setAtributosValidados(  (Set)datos.get( CLAVE_ATRIBUTOS_VALIDADOS ) );
		// Only the first element in the VAL set's iteration order is kept, and an empty set
		// throws.
		setTipoValidacion( (String)((Set)datos.get( CLAVE_TIPO_VALIDACION )).toArray()[0] );
	}
	
	public void setValidacionPIR( String validacionPIR ) {
		this.validacionPIR = validacionPIR;
	}

	public String getValidacionPIR( ) {
		return this.validacionPIR;
	}

	public void setTipoActualizacion( String tipoActualizacion ) {
		this.tipoActualizacion = tipoActualizacion;
	}

	public String getTipoActualizacion( ) {
		return this.tipoActualizacion;
	}

	public void setAtributosValidadores( Set atributosValidadores ) {
		this.atributosValidadores = atributosValidadores;
	}

	public Set getAtributosValidadores( ) {
		return this.atributosValidadores;
	}

	public void setTablasValidadoras( Set tablasValidadoras ) {
		this.tablasValidadoras = tablasValidadoras;
	}

	public Set getTablasValidadoras( ) {
		return this.tablasValidadoras;
	}

	// Los atributos sin tabla se califican con la tabla validada
	public void setAtributosValidados( Set atributosValidados ) {
		// Copying into a new TreeSet collapses duplicates and sorts the names. With validated
		// table CLIENTE, "CODIGO" becomes "CLIENTE.CODIGO" while "OTRA.CODIGO" is kept as it is,
		// and later changes to the argument set do not affect this object.
		this.atributosValidados = new TreeSet();
                Iterator it = atributosValidados.iterator();
                while (it.hasNext()) {
                        StringBuffer tablaPuntoPropiedad = new StringBuffer( (String) it.next());
                        if ( tablaPuntoPropiedad.indexOf(".") < 0)
                        {
                                this.atributosValidados.add( tablaPuntoPropiedad.insert(0, ".").insert(0,this.getTablaValidada()).toString() );
                        }
                        else
                                this.atributosValidados.add( tablaPuntoPropiedad.toString() );
                }
	}

	public Set getAtributosValidados( ) {
		return this.atributosValidados;
	}

	public void setTablaValidada( String tablaValidada) {
		this.tablaValidada = tablaValidada;
	}

	public String getTablaValidada( ) {
		return this.tablaValidada;
	}

	public void setTipoValidacion( String tipoValidacion) {
		this.tipoValidacion = tipoValidacion;
	}

	public String getTipoValidacion( ) {
		return this.tipoValidacion;
	}

	/**
	 * With validated table A and validators B then C, the loop builds "B, C, " and the inserts
	 * give "A,B, C, ". Deleting the character at length minus two removes the last comma, so the
	 * method returns "A,B, C ". With no validators it returns an empty string that leaves out even
	 * the validated table.
	 */
	public String getTablas()
	{
		StringBuffer   tablas = new StringBuffer("");
		Iterator it = this.getTablasValidadoras().iterator();	

		while( it.hasNext() ) 
		{
			tablas.append( (String)it.next() ).append( ", " );	
		} 
		
		if ( tablas.length() > 0 )
			tablas.insert( 0, "," ).insert( 0 , this.tablaValidada ).deleteCharAt(tablas.length() - 2)  ;


		return  tablas.toString();	

	}

    public String toString()
    {
        return new StringBuffer("{").append( getClass().getName() ).append(" >>> [").append( ToStringBuilder.reflectionToString(this) ).append("]}").toString();
    }
}
