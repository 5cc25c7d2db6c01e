/*
 * Reads and writes help resources kept in TBAYUDAREC (rows keyed by project code CODPRY and
 * resource code CODREC) and the links between resources kept in TBAYUDAREF (CODPRY, CODREC,
 * CODRECREF). Every public method follows the same pattern: it gets a connection from getConexion,
 * runs one parameterized statement, maps rows into TORecurso or TOPeticion objects, and releases
 * the result set, statement and connection in its finally block. No connection or statement
 * outlives a call, and no call depends on an earlier one. Any SQLException is rethrown as
 * ExcepcionTecnicaBDR, carrying a message key, the layer "DAO" and a method label.
 */
package ip2.comun.ayuda.accesodb;

import ip2.comun.accesodatos.accesobd.DAOOracle;
import ip2.comun.ayuda.datos.TOPeticion;
import ip2.comun.ayuda.datos.TORecurso;
import ip2.comun.ayuda.utilidades.Utilidades;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.utilidades.formateo.SQL;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class RecursoAccesoBD extends DAOOracle {
	
    /**
     * Adds no set-up of its own beyond what DAOOracle's constructor does.
     */
    public RecursoAccesoBD() throws ExcepcionTecnica { }

    /**
     * Builds the request key from the transfer object's CODPRY and CODREC and passes it to
     * getTORecurso, so a missing row gives null rather than an exception.
     */
    public TORecurso consulta(TORecurso toRecurso) throws ExcepcionTecnica, ExcepcionFuncional {

        TOPeticion toPeticion = new TOPeticion(toRecurso.getCODPRY(),toRecurso.getCODREC());
		return getTORecurso(toPeticion);    	
	}   
	/**
	 * Same lookup as the object-based overload, taking the two key values directly.
	 */
	public TORecurso consulta(String CODPRY, String CODREC)
											throws ExcepcionTecnica, ExcepcionFuncional {

		TOPeticion toPeticion = new TOPeticion(CODPRY,CODREC);
		return getTORecurso(toPeticion);    	
		}    
	
	/**
	 * Reads at most one row by its full key. Only the first row of the result is mapped, and the
	 * method returns null when no resource matches. CODRECPADRE and ORDAYUDA are not constructor
	 * arguments of TORecurso, so they are copied in afterwards with setters; ORDAYUDA becomes the
	 * object's ORDEN.
	 */
	public TORecurso getTORecurso(TOPeticion toPeticion) 
										throws ExcepcionTecnica, ExcepcionFuncional {
									  	
		PreparedStatement preparedstatement = null;
		ResultSet resultset = null;
		String strSQL = "";
	
		// The connection is taken before the try block. If getConexion throws, the finally block
		// never runs and there is nothing to release.
		Connection connection = getConexion();
		
		try {
			strSQL = "SELECT CODPRY, CODREC, CODTPREC, URLREC, TXTLINKREC, CODRECPADRE, ORDAYUDA FROM TBAYUDAREC WHERE CODPRY=? AND CODREC=?";
			preparedstatement = connection.prepareStatement(strSQL);
			preparedstatement.setString(1,toPeticion.getCODPRY());
			preparedstatement.setString(2,toPeticion.getCODREC());
			resultset = preparedstatement.executeQuery();
			TORecurso recursoTO = null;
			if ( resultset.next() ) {
				String CODPRY = resultset.getString("CODPRY");
				String CODREC = resultset.getString("CODREC");
				String CODTPREC = resultset.getString("CODTPREC"); 
				String URLREC = resultset.getString("URLREC");
				String TXTLINKREC = resultset.getString("TXTLINKREC");				   
				recursoTO = new TORecurso(CODPRY,CODREC,CODTPREC,URLREC,TXTLINKREC);
				recursoTO.setCODRECPADRE(resultset.getString("CODRECPADRE"));
				recursoTO.setORDEN(resultset.getString("ORDAYUDA"));				
				}
			return recursoTO;
		}
		catch (java.sql.SQLException sqlexception) {
			// The value returned by getCodigoErrorOracle is not used. Every failure surfaces as
			// the same ExcepcionTecnicaBDR, whatever the Oracle error code.
			SQL.getCodigoErrorOracle(sqlexception);
			throw new ExcepcionTecnicaBDR ("FRACC.AYD.DIS.TEC.001", "DAO", "getTORecurso", sqlexception, "");
			}
		finally {
			liberarResultSet(resultset);
			liberarPreparedStatement(preparedstatement);
			liberarConexion(connection);
			}	
		}

	/**
	 * Finds which stored resource a URL with an anchor belongs to. Returns null when
	 * Utilidades.esUrlParteDoc rejects the URL or when no resource in the project has the stripped
	 * URL. Only the first matching row is used.
	 */
	public TOPeticion getRecursoAsociado(String codpry,String urlrec)
										throws ExcepcionTecnica, ExcepcionFuncional {

		TOPeticion toPeticion = null;
		String url = "";
		if (Utilidades.esUrlParteDoc(urlrec)) {
			// URL del documento sin el ancla final
			url = urlrec.substring(0, urlrec.lastIndexOf("#"));
			PreparedStatement preparedstatement = null;
			ResultSet resultset = null;
			String strSQL = "";
			// A connection is opened only on the anchored-URL path, so the other path returns null
			// without touching the database.
			Connection connection = getConexion();
			try {
				strSQL = "SELECT CODPRY, CODREC FROM TBAYUDAREC WHERE CODPRY=? AND URLREC=?";
				preparedstatement = connection.prepareStatement(strSQL);
				preparedstatement.setString(1,codpry);
				preparedstatement.setString(2,url);
				resultset = preparedstatement.executeQuery();
				TORecurso recursoTO = null;
				if ( resultset.next() ) {
					String CODPRY = resultset.getString("CODPRY");
					String CODREC = resultset.getString("CODREC");
					toPeticion = new TOPeticion(CODPRY,CODREC);
				}
			}
			catch (java.sql.SQLException sqlexception) {
				SQL.getCodigoErrorOracle(sqlexception);
				throw new ExcepcionTecnicaBDR ("FRACC.AYD.MTO.TEC.001", "DAO", "getRecursoAsociado", sqlexception, "");
			}
			finally {
				liberarResultSet(resultset);
				liberarPreparedStatement(preparedstatement);
				liberarConexion(connection);
			}
		}
		return toPeticion;
	}   

	/**
	 * Returns the resources that the given resource points to, as bare TORecurso objects holding
	 * only project and CODRECREF. When there are no references, the result is an empty array,
	 * never null.
	 */
	public TORecurso[] getReferencias(TOPeticion toPeticion)
								throws ExcepcionTecnica, ExcepcionFuncional {
  	
		PreparedStatement preparedstatement = null;
		ResultSet resultset = null;
		String strSQL = "";

		Connection connection = getConexion();
		
		try {
			strSQL = "SELECT CODPRY, CODRECREF FROM TBAYUDAREF  WHERE CODPRY=? AND CODREC=?";
			preparedstatement = connection.prepareStatement(strSQL);
			preparedstatement.setString(1,toPeticion.getCODPRY());
			preparedstatement.setString(2,toPeticion.getCODREC());
			resultset = preparedstatement.executeQuery();

			Vector vReferencias = new Vector();
			while (resultset.next()){
				String CODPRYREF = resultset.getString("CODPRY");
				String CODRECREF = resultset.getString("CODRECREF");
				TORecurso recursoTO = new TORecurso (CODPRYREF,CODRECREF);
				vReferencias.add(recursoTO);
				}
			// The array is sized to the Vector's count, so toArray fills this array rather than
			// allocating a new one.
			TORecurso aReferencias[] = new TORecurso[vReferencias.size()];
			vReferencias.toArray(aReferencias);    	   	
			return aReferencias;
			}
		catch (java.sql.SQLException sqlexception) {
			SQL.getCodigoErrorOracle(sqlexception);
			throw new ExcepcionTecnicaBDR ("FRACC.AYD.DIS.TEC.001", "DAO", "getReferencias", sqlexception, "");
			}
		finally {
			liberarResultSet(resultset);
			liberarPreparedStatement(preparedstatement);
			liberarConexion(connection);
			}	
		}

	/**
	 * Unlike the array overload, this joins each reference with its target row in TBAYUDAREC to
	 * also get the link text, type and URL. A reference whose target has no row in the same
	 * project is left out by the inner join. CODRECPADRE and ORDEN are not set on the returned
	 * objects.
	 */
	public Vector getReferencias(String CODPRY, String CODREC)
									 throws ExcepcionTecnica, ExcepcionFuncional {
				
		PreparedStatement preparedstatement = null;
		ResultSet resultset = null;
		String strSQL = "";
		Connection connection = getConexion();
		
		try {
			// The join ties TBAYUDAREF.CODRECREF to TBAYUDAREC.CODREC within the same CODPRY. The
			// project filter is applied on the reference table.
			strSQL = "SELECT TBAYUDAREF.CODPRY, TBAYUDAREF.CODRECREF, " +
					  "TBAYUDAREC.TXTLINKREC, TBAYUDAREC.CODTPREC, TBAYUDAREC.URLREC " +
					"FROM TBAYUDAREF, TBAYUDAREC " +
					"WHERE  TBAYUDAREF.CODPRY=TBAYUDAREC.CODPRY " +
					"AND TBAYUDAREF.CODRECREF=TBAYUDAREC.CODREC " +
					"AND TBAYUDAREF.CODPRY=? AND TBAYUDAREF.CODREC=?";
			preparedstatement = connection.prepareStatement(strSQL);
			preparedstatement.setString(1,CODPRY);
			preparedstatement.setString(2,CODREC);
			resultset = preparedstatement.executeQuery();
			Vector vNodoMenu = new Vector();

			while (resultset.next()){
				TORecurso recursoTO = new TORecurso(resultset.getString("CODPRY"),resultset.getString("CODRECREF"),
													resultset.getString("CODTPREC"),resultset.getString("URLREC"),
														resultset.getString("TXTLINKREC"));
				vNodoMenu.add(recursoTO);
			}
			return vNodoMenu;
		}
		catch (java.sql.SQLException sqlexception) {
			SQL.getCodigoErrorOracle(sqlexception);
			throw new ExcepcionTecnicaBDR ("FRACC.AYD.DIS.TEC.001", "DAO", "getHijosMenu", sqlexception, "");
		}
		finally {
			liberarResultSet(resultset);
			liberarPreparedStatement(preparedstatement);
			liberarConexion(connection);
		}
	}
			
	/**
	 * Inserts all seven columns from the transfer object. The value returned is the row count from
	 * executeUpdate, which is 1 when the insert succeeds. A database-side rejection is reported as
	 * ExcepcionTecnicaBDR with key MTO.TEC.002, not as a 0 return.
	 */
	public int inserta(TORecurso toRecurso)
							   throws ExcepcionTecnica, ExcepcionFuncional {
		
		PreparedStatement preparedstatement = null;
		String strSQL = "";
	
		Connection connection = getConexion();
		
		try {
			strSQL = "INSERT INTO TBAYUDAREC (CODPRY, CODREC, CODTPREC, TXTLINKREC, URLREC, CODRECPADRE, ORDAYUDA) "+
				     "VALUES (?,?,?,?,?,?,?)";
			preparedstatement = connection.prepareStatement(strSQL);
			preparedstatement.setString(1,toRecurso.getCODPRY());
			preparedstatement.setString(2,toRecurso.getCODREC());
			preparedstatement.setString(3,toRecurso.getCODTPREC());
			preparedstatement.setString(4,toRecurso.getTXTLINKREC());
			preparedstatement.setString(5,toRecurso.getURLREC());
			preparedstatement.setString(6,toRecurso.getCODRECPADRE());
			// ORDAYUDA is filled from the object's ORDEN value, the same mapping that the read
			// methods use in the other direction.
			preparedstatement.setString(7,toRecurso.getORDEN());
			return preparedstatement.executeUpdate();
		}
		catch (java.sql.SQLException sqlexception) {
			SQL.getCodigoErrorOracle(sqlexception);
			throw new ExcepcionTecnicaBDR ("FRACC.AYD.MTO.TEC.002", "DAO", "inserta", sqlexception, "");
			}
		finally {
			liberarPreparedStatement(preparedstatement);
			liberarConexion(connection);
			}	
		}
	/**
	 * Rewrites only type, link text and URL for the row matching CODPRY and CODREC. Parent and
	 * order are left as stored. A return value of 0 means no row had that key.
	 */
	public int modifica(TORecurso toRecurso)
							   throws ExcepcionTecnica, ExcepcionFuncional {
		
		PreparedStatement preparedstatement = null;
		String strSQL = "";

		Connection connection = getConexion();
		
		try {
			
			strSQL = "UPDATE TBAYUDAREC "+
					   "SET CODTPREC=?, TXTLINKREC=?, URLREC=?"+
					   "WHERE CODPRY=? AND CODREC=?";
			preparedstatement = connection.prepareStatement(strSQL);
			preparedstatement.setString(1,toRecurso.getCODTPREC());
			preparedstatement.setString(2,toRecurso.getTXTLINKREC());
			preparedstatement.setString(3,toRecurso.getURLREC());
			preparedstatement.setString(4,toRecurso.getCODPRY());
			preparedstatement.setString(5,toRecurso.getCODREC());
			return preparedstatement.executeUpdate();
			}
		catch (java.sql.SQLException sqlexception) {
			SQL.getCodigoErrorOracle(sqlexception);
			throw new ExcepcionTecnicaBDR ("FRACC.AYD.MTO.TEC.003", "DAO", "modifica", sqlexception, "");
			}
		finally {
			liberarPreparedStatement(preparedstatement);
			liberarConexion(connection);
			}
		
		}
	/**
	 * Like modifica, but it also overwrites CODRECPADRE and ORDAYUDA. Null values in the object
	 * are written as they are. The key columns are only used in the WHERE clause and are never
	 * changed.
	 */
	public int modificaCompleto(TORecurso toRecurso)
										throws ExcepcionTecnica, ExcepcionFuncional {
		
		PreparedStatement preparedstatement = null;
		String strSQL = "";

		Connection connection = getConexion();
		
		try {
			
			strSQL = "UPDATE TBAYUDAREC "+
					   "SET CODTPREC=?, TXTLINKREC=?, URLREC=?, CODRECPADRE=?, ORDAYUDA=?"+
					   "WHERE CODPRY=? AND CODREC=?";
			preparedstatement = connection.prepareStatement(strSQL);
			preparedstatement.setString(1,toRecurso.getCODTPREC());
			preparedstatement.setString(2,toRecurso.getTXTLINKREC());
			preparedstatement.setString(3,toRecurso.getURLREC());
			preparedstatement.setString(4,toRecurso.getCODRECPADRE());
			preparedstatement.setString(5,toRecurso.getORDEN());
			preparedstatement.setString(6,toRecurso.getCODPRY());
			preparedstatement.setString(7,toRecurso.getCODREC());
			return preparedstatement.executeUpdate();
			}
		catch (java.sql.SQLException sqlexception) {
			SQL.getCodigoErrorOracle(sqlexception);
			throw new ExcepcionTecnicaBDR ("FRACC.AYD.MTO.TEC.003", "DAO", "modificaCompleto", sqlexception, "");
			}
		finally {
			liberarPreparedStatement(preparedstatement);
			liberarConexion(connection);
			}
		
		}
	
	/**
	 * Deletes only the resource row. Links in TBAYUDAREF that start from it or point to it are
	 * removed by borraReferencia(String, String) and borraReferenciasARecurso, not here. Returns
	 * the number of deleted rows, which is 0 when the key is absent.
	 */
	public int borra(TORecurso toRecurso)
							throws ExcepcionTecnica, ExcepcionFuncional {
		PreparedStatement preparedstatement = null;
		String strSQL = "";

		Connection connection = getConexion();
		
		try {
			strSQL = "DELETE FROM TBAYUDAREC WHERE CODPRY=? AND CODREC=?";
			preparedstatement = connection.prepareStatement(strSQL);
			preparedstatement.setString(1,toRecurso.getCODPRY());
			preparedstatement.setString(2,toRecurso.getCODREC());
			return preparedstatement.executeUpdate();
			}
		catch (java.sql.SQLException sqlexception) {
			SQL.getCodigoErrorOracle(sqlexception);
			throw new ExcepcionTecnicaBDR ("FRACC.AYD.MTO.TEC.004", "DAO", "borra", sqlexception, "");
			}
		finally {
			liberarPreparedStatement(preparedstatement);
			liberarConexion(connection);
			}		  	 	
		}

	/**
	 * Adds one link row. The target's project is not stored separately: the row keeps a single
	 * CODPRY, and only CODPRY, CODREC and CODRECREF are bound. CODPRYREF never reaches the SQL.
	 */
	public int insertaReferencia(String CODPRY, String CODREC, String CODPRYREF, String CODRECREF)
									throws ExcepcionTecnica {
		PreparedStatement preparedstatement = null;
		String strSQL = "";

		Connection connection = getConexion();
		
		try {
			strSQL = "INSERT INTO TBAYUDAREF (CODPRY, CODREC, CODRECREF)" +
					"VALUES (?,?,?)";
			preparedstatement = connection.prepareStatement(strSQL);
			preparedstatement.setString(1,CODPRY);
			preparedstatement.setString(2,CODREC);
			preparedstatement.setString(3,CODRECREF);				  
			return preparedstatement.executeUpdate();
			}
		catch (java.sql.SQLException sqlexception) {
			SQL.getCodigoErrorOracle(sqlexception);
			throw new ExcepcionTecnicaBDR ("FRACC.AYD.MTO.TEC.002", "DAO", "insertaReferencia", sqlexception, "");
			}
		finally {
			liberarPreparedStatement(preparedstatement);
			liberarConexion(connection);
			}	
		}
	
	/**
	 * Removes a single link, identified by source project, source resource and target code. As
	 * with the insert, CODPRYREF is not part of the match.
	 */
	public int borraReferencia(String CODPRY, String CODREC, String CODPRYREF, String CODRECREF)
										throws ExcepcionTecnica {
		PreparedStatement preparedstatement = null;
		String strSQL = "";

		Connection connection = getConexion();
		
		try {
			strSQL = "DELETE FROM TBAYUDAREF WHERE CODPRY=? AND CODREC=? AND CODRECREF=?";
			preparedstatement = connection.prepareStatement(strSQL);
			preparedstatement.setString(1,CODPRY);
			preparedstatement.setString(2,CODREC);
			preparedstatement.setString(3,CODRECREF);
			return preparedstatement.executeUpdate();
			}
		catch (java.sql.SQLException sqlexception) {
			SQL.getCodigoErrorOracle(sqlexception);
			throw new ExcepcionTecnicaBDR ("FRACC.AYD.MTO.TEC.004", "DAO", "borraReferencia", sqlexception, "");
			}
		finally {
			liberarPreparedStatement(preparedstatement);
			liberarConexion(connection);
			}		  	 	
		}
	/**
	 * Removes every link going out from the given resource and returns how many rows were deleted.
	 * This matches getReferencias, which reads links by the same CODPRY and CODREC pair.
	 */
	public int borraReferencia(String CODPRY, String CODREC)
										throws ExcepcionTecnica {
		
		PreparedStatement preparedstatement = null;
		String strSQL = "";
		
		Connection connection = getConexion();
		
		try {
			strSQL = "DELETE FROM TBAYUDAREF WHERE CODPRY=? AND CODREC=?";
			preparedstatement = connection.prepareStatement(strSQL);
			preparedstatement.setString(1,CODPRY);
			preparedstatement.setString(2,CODREC);
			
			return preparedstatement.executeUpdate();
			}
		catch (java.sql.SQLException sqlexception) {
			SQL.getCodigoErrorOracle(sqlexception);
			throw new ExcepcionTecnicaBDR ("FRACC.AYD.MTO.TEC.004", "DAO", "borraReferencia", sqlexception, "");
			}
		finally {
			liberarPreparedStatement(preparedstatement);
			liberarConexion(connection);
			}		  	 	
		}

        /**
         * The counterpart for incoming links. It deletes every row whose CODRECREF is the given
         * resource, so afterwards no resource in the project points to it.
         */
        public int borraReferenciasARecurso(String CODPRY, String CODREC)
                                                                                throws ExcepcionTecnica {

                PreparedStatement preparedstatement = null;
                String strSQL = "";

                Connection connection = getConexion();

                try {
                        // The CODREC argument is bound against the CODRECREF column, not against
                        // CODREC.
                        strSQL = "DELETE FROM TBAYUDAREF WHERE CODPRY=? AND CODRECREF=?";
                        preparedstatement = connection.prepareStatement(strSQL);
                        preparedstatement.setString(1,CODPRY);
                        preparedstatement.setString(2,CODREC);

                        return preparedstatement.executeUpdate();
                        }
                catch (java.sql.SQLException sqlexception) {
                        SQL.getCodigoErrorOracle(sqlexception);
                        throw new ExcepcionTecnicaBDR ("FRACC.AYD.MTO.TEC.004", "DAO", "borraReferencia", sqlexception, "");
                        }
                finally {
                        liberarPreparedStatement(preparedstatement);
                        liberarConexion(connection);
                        }
                }

    /**
     * Loads every resource of every project. There is no ORDER BY, so the order of the returned
     * Vector is whatever the database produces. An empty table gives an empty Vector.
     */
    public Vector obtenerRecursos() throws ExcepcionTecnica, ExcepcionFuncional {
        
        PreparedStatement preparedstatement = null;
        ResultSet resultset = null;
        String strSQL = "";
        Vector vRegistros = new Vector();

        Connection connection = getConexion();
        try {
            // The column list must include all seven names that creaTORecurso reads by label, or
            // that helper throws SQLException.
            strSQL = "SELECT CODPRY, CODREC, CODTPREC, URLREC, TXTLINKREC, CODRECPADRE, ORDAYUDA  FROM TBAYUDAREC";
            preparedstatement = connection.prepareStatement(strSQL);
            resultset = preparedstatement.executeQuery();
            TORecurso toRecurso;
            while ( resultset.next() ){
                toRecurso = creaTORecurso(resultset);
                vRegistros.add(toRecurso);
            }
            return vRegistros;
        } 
		catch (java.sql.SQLException sqlexception) {
					SQL.getCodigoErrorOracle(sqlexception);
					throw new ExcepcionTecnicaBDR ("FRACC.AYD.DIS.TEC.001", "DAO", "consulta", sqlexception, "");
        } 
		finally {
            liberarResultSet(resultset);
            liberarPreparedStatement(preparedstatement);
            liberarConexion(connection);
		}
    }   

	/**
	 * Same mapping as the parameterless version, restricted to one project and sorted by CODREC.
	 * The sort is on the column's string values, so "R10" comes before "R2".
	 */
	public Vector obtenerRecursos(String codpry) throws ExcepcionTecnica {
				
		PreparedStatement preparedstatement = null;
		ResultSet resultset = null;
		String strSQL = "";
		Vector vRegistros = new Vector();

		Connection connection = getConexion();
		try {
			strSQL = "SELECT CODPRY, CODREC, CODTPREC, URLREC, TXTLINKREC, CODRECPADRE, ORDAYUDA "+
					 " FROM TBAYUDAREC WHERE CODPRY = ? ORDER BY CODREC";
			preparedstatement = connection.prepareStatement(strSQL);
			preparedstatement.setString(1,codpry);
			resultset = preparedstatement.executeQuery();
			TORecurso toRecurso;
			while ( resultset.next() ){
				toRecurso = creaTORecurso(resultset);
				vRegistros.add(toRecurso);
				}
			return vRegistros;
	    } 
		catch (java.sql.SQLException sqlexception) {
					SQL.getCodigoErrorOracle(sqlexception);
					throw new ExcepcionTecnicaBDR ("FRACC.AYD.DIS.TEC.001", "DAO", "consulta", sqlexception, "");
	    } 
		finally {
		    liberarResultSet(resultset);
		    liberarPreparedStatement(preparedstatement);
		    liberarConexion(connection);
			}
	}
	
	   /**
	    * Maps the row the cursor is currently on, so the caller must already have called next()
	    * and received true. It reads the seven columns by name and fills parent and order through
	    * setters, exactly as getTORecurso does.
	    */
	   private TORecurso creaTORecurso(ResultSet resultset) throws java.sql.SQLException{  	
            TORecurso toRecurso = null;
            String CODPRY = resultset.getString("CODPRY");
            String CODREC = resultset.getString("CODREC");
            String CODTPREC = resultset.getString("CODTPREC"); 
            String URLREC = resultset.getString("URLREC");
            String TXTLINKREC = resultset.getString("TXTLINKREC");
            String CODRECPADRE = resultset.getString("CODRECPADRE");
			String ORDEN = resultset.getString("ORDAYUDA");
            toRecurso = new TORecurso(CODPRY,CODREC,CODTPREC,URLREC,TXTLINKREC);
            toRecurso.setCODRECPADRE(CODRECPADRE);
			toRecurso.setORDEN(ORDEN);
            return toRecurso;
	   } 

	/**
	 * Returns true when at least one TBAYUDAREC-independent project row in TBAYUDAPRY names this
	 * resource as its menu resource (CODRECMENU) or footer resource (CODRECPIE). The match uses
	 * only the resource code, so both placeholders receive CODREC.
	 */
	public boolean esRecursoCabMenuPie(TORecurso toRecurso) throws ExcepcionTecnica {
				
		PreparedStatement preparedstatement = null;
		ResultSet resultset = null;
		String strSQL = "";
		Connection connection = getConexion();
		
		try {
		    strSQL = "SELECT * FROM TBAYUDAPRY  WHERE (CODRECMENU=?) OR (CODRECPIE=?)";
		    preparedstatement = connection.prepareStatement(strSQL);
		    preparedstatement.setString(1,toRecurso.getCODREC());
		    preparedstatement.setString(2,toRecurso.getCODREC());
		    resultset = preparedstatement.executeQuery();
		    // Only the existence of a first row matters. Neither the number of matches nor their
		    // contents are read.
		    if ( resultset.next() )      
				return true;
		    else return false;
		}
		catch (java.sql.SQLException sqlexception) {
			SQL.getCodigoErrorOracle(sqlexception);
			throw new ExcepcionTecnicaBDR ("FRACC.AYD.MTO.TEC.001", "DAO", "esRecursoCabMenuPie", sqlexception, "");
		}
		finally {
			liberarResultSet(resultset);
			liberarPreparedStatement(preparedstatement);
			liberarConexion(connection);
		}
	}
	/**
	 * Returns true when some resource in the same project has this resource as its CODRECPADRE,
	 * meaning it has at least one child. A resource with no children, or one whose code nobody
	 * references as parent, gives false.
	 */
	public boolean esRecursoPadre(TORecurso toRecurso) throws ExcepcionTecnica {
				
		PreparedStatement preparedstatement = null;
		ResultSet resultset = null;
		String strSQL = "";
		Connection connection = getConexion();
		
		try {
			// The child rows are filtered by the parent's own project, so children recorded under
			// another CODPRY are not counted.
			strSQL = "SELECT * FROM TBAYUDAREC  WHERE (TBAYUDAREC.CODPRY=?) AND (TBAYUDAREC.CODRECPADRE=?)";
			preparedstatement = connection.prepareStatement(strSQL);
			preparedstatement.setString(1,toRecurso.getCODPRY());
			preparedstatement.setString(2,toRecurso.getCODREC());
			resultset = preparedstatement.executeQuery();
			if ( resultset.next() )      
				return true;
			else return false;
		}
		catch (java.sql.SQLException sqlexception) {
			SQL.getCodigoErrorOracle(sqlexception);
			throw new ExcepcionTecnicaBDR ("FRACC.AYD.MTO.TEC.001", "DAO", "esRecursoPadre", sqlexception, "");
		}
		finally {
			liberarResultSet(resultset);
			liberarPreparedStatement(preparedstatement);
			liberarConexion(connection);
		}
	}
}
