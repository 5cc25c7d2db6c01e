/*
 * Holds a query result in memory as an ordered list of column labels plus one map per row, keyed
 * by upper-cased label. Rows come either from a JDBC result set read once in setDatos or from one
 * pair of name and value arrays. The getters upper-case the column they are given, so lookups
 * ignore case.
 */
package es.cylenia.comunes.BBDD;

import es.cylenia.core.utils.SIALogger;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Vector;

/**
 * Objeto para almacenar los resultados de una consulta
 */
public class BeanDatos {	
	
	/**
	 * One HashMap per row, in result-set order; getFilas returns this same Vector.
	 */
	private final transient Vector filas = new Vector();
	/**
	 * Column labels in their original case, in result-set order.
	 */
	private final transient Vector columnas =  new Vector();
	private transient int numColumnas=0;
	
	public BeanDatos() {
		super();
	}

	
	public BeanDatos(ResultSetMetaData mtdt, ResultSet resultados) throws SQLException
	{
		super();
		setDatos(mtdt, resultados);
	}
	
	public BeanDatos(String[] nombres, String[] valores)
	{
		super();
		numColumnas=nombres.length;
		for(int numCol=1; numCol<=numColumnas; numCol++)
			columnas.add(nombres[numCol-1]);
		

		// Builds the single row; a name without a matching value, because valores is shorter, maps
		// to null, which getValor returns as an empty string, and extra values are ignored.
		HashMap hm = new HashMap(numColumnas);
		for (int i=0; i<numColumnas; i++)
		{
			if(i<valores.length)
				hm.put(nombres[i].toUpperCase(), valores[i]);
			else
				hm.put(nombres[i], null);
		}
		filas.add(hm);
	}
	
	public void setDatos(ResultSetMetaData mtdt, ResultSet resultados) throws SQLException
	{
		try {
			HashMap hm=null;
	        // Each call appends labels and rows to what the bean already holds.
	        numColumnas = mtdt.getColumnCount();
	        for(int numCol=1; numCol<=numColumnas; numCol++)
	        {	        	
	        	columnas.add(mtdt.getColumnLabel(numCol));
	        }
	        
	        while(resultados.next())
	        {
	        	hm = new HashMap(numColumnas);
		        for(int numCol=1; numCol<=numColumnas; numCol++)
		        {		        			        	
		        	// BLOB and CLOB columns keep the driver's object and all others are read as
		        	// text, so for those columns the String cast in getValor fails and
		        	// getValorBLOB or getValorCLOB must be used.
		        	if (mtdt.getColumnType(numCol) == Types.BLOB) {
		        		hm.put(mtdt.getColumnLabel(numCol).toUpperCase(), resultados.getBlob(numCol));
		        	}else if (mtdt.getColumnType(numCol) == Types.CLOB) {
		        		hm.put(mtdt.getColumnLabel(numCol).toUpperCase(), resultados.getClob(numCol));
		        	}else {
		        		hm.put(mtdt.getColumnLabel(numCol).toUpperCase(), resultados.getString(numCol));
		        	}
		        }
		        filas.add(hm);
	        }
		} catch (SQLException e) {
			SIALogger.println(1,"BEANDATOS: setDatos() - SQLException: " + e.getMessage());
			throw e;
		}
	}
	
	public int getNumeroFilas()
	{
		return filas.size();
	}
	
	public String getValor(String columna, int fila)
	{				
		String valor="";
		
		// A row index past the end yields an empty string, while a negative one makes Vector.get
		// throw.
		if(fila<filas.size()){
			valor = (String)((HashMap)filas.get(fila)).get(columna.toUpperCase());
			if(valor==null)
				valor = "";
		}
		
		return valor;
	}		
	
	public Blob getValorBLOB(String columna, int fila){		
		if(fila<filas.size())
			return (Blob)((HashMap)filas.get(fila)).get(columna.toUpperCase());
			else
				return null;
	}
	
	public Clob getValorCLOB(String columna, int fila){		
		if(fila<filas.size())
			return (Clob)((HashMap)filas.get(fila)).get(columna.toUpperCase());
			else
				return null;
	}
	
	
	
	public String[] getColumnas()
	{
		String[] sColumnas = new String[columnas.size()];
		for(int i=0 ;i<columnas.size();i++)
			sColumnas[i]= (String)columnas.get(i);
		
		return sColumnas;
	} 
	
	public String getColumna(int pos)
	{
		return (String)columnas.get(pos);
	}
	
	public int getNumeroColumnas()
	{
		return columnas.size();
	}
	
	public Vector getFilas()
	{
		return filas;
	}
}
