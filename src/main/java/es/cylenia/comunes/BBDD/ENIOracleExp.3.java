package es.cylenia.comunes.BBDD;

import es.cylenia.comunes.ENIUtil;
import es.cylenia.comunes.modelos.ExpedienteCarpeta;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.servicio.CompiladoWS.AutenticacionSGIFE;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.GregorianCalendar;

public class ENIOracleExp extends ENIOracle {

    boolean debug;

	/**
	 * Comprueba si existe una documento en un expediente
	 *
	 * @param identificadorExpediente
	 * @param identificadorDocumento
	 *            identificadorENI del documento
	 * @param strCarpeta
	 * @return true con exito, false si hay error
	 */
	private boolean existeDocEnExp(String identificadorExpediente, String identificadorDocumento, String strCarpeta) {
		SiaBD con = null;
		String sql = null;
		// Conjunto de datos aqui no necesitamos obtener nada
		BeanDatos uds = null;
		if (strCarpeta != null && !strCarpeta.isEmpty())
			sql = "SELECT ID FROM EXP_DOCUMENTO_INDIZADO WHERE IDEXP_TOP_ENI=? AND IDDOC_ENI=? AND IDCARPETA_PADRE=?";
		else
			sql = "SELECT ID FROM EXP_DOCUMENTO_INDIZADO WHERE IDEXP_TOP_ENI=? AND IDDOC_ENI=? AND IDCARPETA_PADRE IS NULL";
		try {
			con = this.conexiones.getConexion();
			if (strCarpeta != null && !strCarpeta.isEmpty())
				uds = con.consultaSql(sql, new String[] { identificadorExpediente, identificadorDocumento, strCarpeta });
			else
				uds = con.consultaSql(sql, new String[] { identificadorExpediente, identificadorDocumento });

			if ((uds != null) && (uds.getFilas().size() > 0)) {
				return true;
			} else
				return false;

		} catch (Exception e) {
			logerr("Error al comprobar si existe documento en Expediente" + e.getMessage());
			return false;
		} finally {
			this.conexiones.releaseConnection(con);
		}
	}

	private boolean existeDocEnExp(String identificadorExpediente, String identificadorDocumento) {
		return existeDocEnExp(identificadorExpediente, identificadorDocumento, null);
	}

    public String crearCarpetaEnExpediente(long idExp, AutenticacionSGIFE autenticacion,
            String identificadorExpediente, String nombreCarpeta) throws SQLException, SIAException {
        SiaBD con = null;
        ENIUtil eu = new ENIUtil();
        int res = 0;

        if ((idExp <= 0)
                || ((identificadorExpediente == null) || (identificadorExpediente.isEmpty()))) {
            throw new SQLException("CrearCarpetaEnExpediente: Identificador Expediente es nulo o cero: " + idExp + " "
                    + identificadorExpediente);
        } else {
            //Comprobamos el permiso del sistema
            if (!sistemaTienePermisoExpediente(2, autenticacion.getSistema(), identificadorExpediente))
                throw new SIAException("crearCarpetaEnExpediente: Sistema [" + autenticacion.getSistema() + "] no esta autorizado a modificar el Expediente ["
                        + identificadorExpediente + "]");

            String idCarpeta = null;
            BeanDatos beanId = new BeanDatos();
            String elNombre = null;

            String SQLid = "SELECT SEQ_EXP.NEXTVAL IDENT FROM DUAL";

            String SQLcarp = "INSERT INTO EXP_CARPETA_INDIZADA "
                    + "(IDCARPETA, NOMBRECARPETA, IDEXP_TOP, IDEXP_TOP_ENI, FECHAINSERCION) VALUES (?, ?, ?, ?, ?)";

            String sqlUpdateVersion = "UPDATE ALMACENEXP SET "
                    + "VERSION_EXP = (SELECT VERSION_EXP + 1 FROM ALMACENEXP WHERE IDENI_EXP = ?), "
                    + "ULTACTPRO = ?, ULTACTUSU = ?, " + "ULTACTFEC = SYSTIMESTAMP " + "WHERE IDENI_EXP = ?";

            try {
                con = this.conexiones.getConexion();
                con.empezarTransaccion();

                beanId = con.consultaSql(SQLid);
                if (beanId.getNumeroFilas() > 0) // Si hay un valor...
                    idCarpeta = beanId.getValor("IDENT", 0);
                if (debug)
                    System.out.println("------------------> crearCarpetaEnExpediente: Despues de averiguar el identificador SGIFE");
                if ((nombreCarpeta != null) && (!nombreCarpeta.isEmpty()))
                    elNombre = nombreCarpeta;
                else
                    elNombre = "E" + idExp + "_C" + idCarpeta;

                GregorianCalendar cal = new GregorianCalendar();
                cal.setTime(new Date());
                Timestamp ts = new Timestamp(cal.getTimeInMillis());

                Object[] datos = new Object[] { idCarpeta, elNombre, idExp, identificadorExpediente, ts };
                if (debug)
                    System.out.println("------------------> crearCarpetaEnExpediente: Antes de pedir la conexion");
                Connection myCon = con.getConexionInterna();
                PreparedStatement pstm = myCon.prepareStatement(SQLcarp);
                pstm.setString(1, idCarpeta);
                pstm.setString(2, elNombre);
                pstm.setLong(3, idExp);
                pstm.setString(4, identificadorExpediente);
                pstm.setTimestamp(5, ts);
                res = pstm.executeUpdate();
                pstm.close();
                if (debug)
                    System.out.println("------------------> crearCarpetaEnExpediente: Despues de ejecutar la insercion");

                //Insertamos una entrada en el histórico de expedientes
                insertarHistoricoExpedientes(con, identificadorExpediente, "Creacion Carpeta " + elNombre, autenticacion
                        .getSistema(), autenticacion.getSistema(), 7, 5);
                if (debug)
                    System.out.println("------------------> crearCarpetaEnExpediente: Despues de llamar a insertarHistoricoExpedientes");
                //Actualizamos la version del expediente
                actualizarVersionExpediente(con, identificadorExpediente, autenticacion);
                if (debug)
                    System.out.println("------------------> crearCarpetaEnExpediente: Despues de llamar a actualizarVersionExpediente");

                con.finalizarTransaccion(true);

                //Generamos el XML  y lo grabamos en el directorio
                grabarXMLenExpediente(con, identificadorExpediente, eu.generarXMLExpediente(identificadorExpediente,
                        autenticacion.getSistema(), true, false));
                if (debug)
                    System.out.println("------------------> crearCarpetaEnExpediente: Despues de llamar a grabarXMLenExpediente");

                log("Creacion Carpeta en Expediente: ");
                log("    Expediente: " + idExp);
                log("    Expediente ENI: " + identificadorExpediente);
                log("    Carpeta: " + idCarpeta);
                log("    Nombre:" + elNombre);
                log("    Registros: " + res);
            } catch (SQLException e) {
                logerr("ORACLE: crearCarpetaEnExpediente() - Exception: " + e.getMessage()
                        + ". Error al crear Carpeta en Expediente ENI");
                idCarpeta = null;
                try {
                    if (con != null)
                        con.finalizarTransaccion(false);
                } catch (SQLException e1) {
                }
                throw e;
            } finally {
                this.conexiones.releaseConnection(con);
            }

            return idCarpeta;
        }
    }

	/**
	 * Busca una carpeta dentro de un expediente.
	 *
	 * @return la carpeta encontrada, o null si no existe o hay error
	 */
	public ExpedienteCarpeta existeCarpetaEnExpediente(String identificadorExpediente, long identificadorCarpeta) {
		SiaBD con = null;

		String sqlExp;
		String idCarpeta = null;
		String idCP = null;
		ExpedienteCarpeta ec = null;
		try {
			idCP = new Long(identificadorCarpeta).toString();
		} catch (Exception e) {
			logerr("Error al convertir idCarpeta a long [" + idCarpeta + "] " + e.getMessage());
		}

		if ((idCP == null) || (idCP.equals("0")))
			return ec;

		try {

			sqlExp = "select e.id IDEXP, e.ideni_exp IDENIEXP, c.idcarpeta IDCARPETA, c.nombrecarpeta NOMBRECARPETA from almacenexp e, exp_carpeta_indizada c where c.idexp_top=e.id and e.ideni_exp = ? and c.idcarpeta = ?";
			con = this.conexiones.getConexion();

			BeanDatos uds = con.consultaSql(sqlExp, new String[] { identificadorExpediente, idCP });

			if ((uds != null) && (uds.getFilas().size() > 0)) {
				ec = new ExpedienteCarpeta();
				ec.setIdCarpeta(new Long(uds.getValor("IDCARPETA", 0)));
				ec.setIdENIExp(uds.getValor("IDENIEXP", 0));
				ec.setIdExp(new Long(uds.getValor("IDEXP", 0)));
				ec.setNombreCarpeta(uds.getValor("NOMBRECARPETA", 0));
			}
		} catch (Exception e) {
			logerr("existeCarpetaEnExpediente: Error al comprobar si existe un id de ENI" + e.getMessage());
		} finally {
			this.conexiones.releaseConnection(con);
		}
		return ec;
	}

	/**
	 * Creamos una carpeta dentro de otra carpeta existente en un expediente
	 *
	 * @param idExp
	 *            Identificador en la BBDD
	 * @param autenticacion
	 * @param idENIExp
	 *            Identificador ENI del Expediente
	 * @param idCarpetaPadre
	 *            Identificador de la carpeta padre
	 * @param nombreCarpetaPadre
	 * @param nombreCarpeta
	 *            Valor opcional con el nombre de la carpeta a crear.
	 * @return Identificador nuevo de la carpeta creada.
	 * @throws SQLException
	 * @throws SIAException
	 */
    public String crearCarpetaEnCarpeta(long idExp, AutenticacionSGIFE autenticacion, String idENIExp, long idCarpetaPadre,
            String nombreCarpetaPadre, String nombreCarpeta) throws SQLException, SIAException {
        SiaBD con = null;
        ENIUtil eu = new ENIUtil();

        int res = 0;
        String idCarpeta = null;
        BeanDatos beanId = new BeanDatos();
        String elNombre = null;

        if ((idExp <= 0)
                || ((idENIExp == null) || (idENIExp.isEmpty()))) {
            throw new SQLException("CrearCarpetaEnCarpeta: Identificador Expediente es nulo o cero: " + idExp + " "
                    + idENIExp);
        } else {
            //Comprobamos el permiso del sistema
            if (!sistemaTienePermisoExpediente(2, autenticacion.getSistema(), idENIExp))
                throw new SIAException("CrearCarpetaEnCarpeta: Sistema [" + autenticacion.getSistema() + "] no esta autorizado a modificar el Expediente ["
                        + idENIExp + "]");

            String SQLid = "SELECT SEQ_EXP.NEXTVAL IDENT FROM DUAL";

            String SQLcarp = "INSERT INTO EXP_CARPETA_INDIZADA "
                    + "(IDCARPETA, NOMBRECARPETA, IDEXP_TOP, IDEXP_TOP_ENI, IDCARPETA_PADRE, FECHAINSERCION) "
                    + "VALUES (?, ?, ?, ?, ?, ?)";

            try {
                con = this.conexiones.getConexion();
                con.empezarTransaccion();

                beanId = con.consultaSql(SQLid);
                if (beanId.getNumeroFilas() > 0) // Si hay un valor...
                    idCarpeta = beanId.getValor("IDENT", 0);

                if ((nombreCarpeta != null) && (!nombreCarpeta.isEmpty()))
                    elNombre = nombreCarpeta;
                else {
                    if ((nombreCarpetaPadre != null) && (!nombreCarpetaPadre.isEmpty()))
                        elNombre = nombreCarpetaPadre + "_C" + idCarpeta;
                    else
                        elNombre = "E" + idExp + "_C" + idCarpetaPadre + "_C" + idCarpeta;
                }
                GregorianCalendar cal = new GregorianCalendar();
                cal.setTime(new Date());
                Timestamp ts = new Timestamp(cal.getTimeInMillis());

                if (debug)
                    System.out.println("----------------------> crearCarpetaEnCarpeta: antes de pedir conexion");
                Connection mycon = con.getConexionInterna();
                PreparedStatement pstm = mycon.prepareStatement(SQLcarp);
                pstm.setString(1, idCarpeta);
                pstm.setString(2, elNombre);
                pstm.setLong(3, idExp);
                pstm.setString(4, idENIExp);
                pstm.setLong(5, idCarpetaPadre);
                pstm.setTimestamp(6, ts);
                if (debug)
                    System.out.println("----------------------> crearCarpetaEnCarpeta: antes de ejecutar update");
                if (debug) {
                    System.out.println("---------------------------------> crearCarpetaEnCarpeta: idCarpeta: " + idCarpeta);
                    System.out.println("---------------------------------> crearCarpetaEnCarpeta: elNombre: " + elNombre);
                    System.out.println("---------------------------------> crearCarpetaEnCarpeta: idExp: " + idExp);
                    System.out.println("---------------------------------> crearCarpetaEnCarpeta: idENIExp: " + idENIExp);
                    System.out.println("---------------------------------> crearCarpetaEnCarpeta: idCarpetaPadre: " + idCarpetaPadre);
                    System.out.println("---------------------------------> crearCarpetaEnCarpeta: ts: " + ts);
                }
                res = pstm.executeUpdate();
                pstm.close();

                if (debug)
                    System.out.println("----------------------> crearCarpetaEnCarpeta: despues de insertar carpeta");

                //Insertamos una entrada en el histórico de expedientes
                insertarHistoricoExpedientes(con, idENIExp, "Creacion Carpeta " + elNombre + " en la carpeta "
                        + idCarpetaPadre, autenticacion.getSistema(), autenticacion.getSistema(), 7, 5);
                if (debug)
                    System.out.println("----------------------> crearCarpetaEnCarpeta: despues de insertar historico");

                //Actualizamos la version del expediente
                actualizarVersionExpediente(con, idENIExp, autenticacion);
                if (debug)
                    System.out.println("----------------------> crearCarpetaEnCarpeta: despues de actualizar versi\u00f3n expediente");

                //Generamos el XML al expediente
                con.finalizarTransaccion(true);
                if (grabarXMLenExpediente(con, idENIExp, eu.generarXMLExpediente(idENIExp, autenticacion
                        .getSistema(), true, false))) {
                    if (debug)
                        System.out.println("----------------------> crearCarpetaEnCarpeta: despues de grabar correctamente XML expediente");
                } else if (debug)
                    System.out.println("----------------------> crearCarpetaEnCarpeta: el XML no se ha grabado bien");

                log("Creacion Carpeta en Carpeta: ");
                log("    Expediente: " + idExp);
                log("    Expediente ENI: " + idENIExp);
                log("    CarpetaPadre: " + idCarpetaPadre);
                log("    Carpeta: " + idCarpeta);
                log("    Nombre Carpeta:" + elNombre);
                log("    Registros: " + res);
            } catch (SQLException e) {
                logerr("ORACLE: crearCarpetaEnExpediente() - Exception: " + e.getMessage()
                        + ". Error al crear Carpeta en Carpeta");
                idCarpeta = null;
                try {
                    if (con != null)
                        con.finalizarTransaccion(false);
                } catch (SQLException e1) {
                }
                throw e;
            } finally {
                this.conexiones.releaseConnection(con);
            }

            return idCarpeta;
        }
    }

    public String borrarCarpetaExpediente(long idExp, AutenticacionSGIFE autenticacion, String idENIExp, long idCarpeta)
            throws SQLException, SIAException {
        SiaBD con = null;
        long laCarpeta = idCarpeta;
        int res = 0;
        BeanDatos beanId = new BeanDatos();

        if ((idENIExp != null) && (!idENIExp.isEmpty())) {
            String SQLcarpetasHijas = "SELECT IDCARPETA FROM EXP_CARPETA_INDIZADA WHERE IDCARPETA_PADRE = " + idCarpeta;
            String SQLdocumentosHijos = "SELECT ID FROM EXP_DOCUMENTO_INDIZADO WHERE IDCARPETA_PADRE = " + idCarpeta;
            String SQLExpedientesHijos = "SELECT IDEXPIND FROM EXPEDIENTE_INDIZADO WHERE IDCARPETA_PADRE = "
                    + idCarpeta;
            String SQLBorra = "DELETE FROM EXP_CARPETA_INDIZADA WHERE IDCARPETA = ? AND IDEXP_TOP = ?";

            try {
                con = this.conexiones.getConexion();
                con.empezarTransaccion();

                log("Borrado de  Carpeta SQL: [" + idCarpeta + "]");

                beanId = con.consultaSql(SQLcarpetasHijas);
                if (beanId.getNumeroFilas() > 0) // Si hay un valor...
                    throw new SQLException("La carpeta tiene carpetas hijas. No se puede borrar la carpeta.");

                beanId = con.consultaSql(SQLdocumentosHijos);
                if (beanId.getNumeroFilas() > 0) // Si hay un valor...
                    throw new SQLException("La carpeta tiene documentos hijos. No se puede borrar la carpeta.");

                beanId = con.consultaSql(SQLExpedientesHijos);
                if (beanId.getNumeroFilas() > 0) // Si hay un valor...
                    throw new SQLException(
                            "La carpeta tiene Expedientes Indizados hijos. No se puede borrar la carpeta.");

                res = con.modificacionSqlSinCast(SQLBorra, new Object[] { idCarpeta, idExp });

                //Insertamos una entrada en el histórico de expedientes
                insertarHistoricoExpedientes(con, idENIExp, "Borrar Carpeta " + idCarpeta, autenticacion.getSistema(),
                        autenticacion.getSistema(), 2, 5);

                //Actualizamos la version del expediente
                actualizarVersionExpediente(con, idENIExp, autenticacion);

                con.finalizarTransaccion(true);

                ENIUtil eu = new ENIUtil();
                grabarXMLenExpediente(con, idENIExp, eu.generarXMLExpediente(idENIExp, autenticacion.getSistema(),
                        true, false));

                log("Borrado de  Carpeta de Expediente: ");
                log("    Expediente: " + idExp);
                log("    Carpeta: " + idCarpeta);
                log("    Registros: " + res);
            } catch (SQLException e) {
                logerr("ORACLE: borrarCarpetaExpediente() - Exception: " + e.getMessage() + ". Error al borrar Carpeta");
                laCarpeta = -1;
                try {
                    if (con != null)
                        con.finalizarTransaccion(false);
                } catch (SQLException e1) {
                }
                throw e;
            } finally {
                this.conexiones.releaseConnection(con);
            }

            return (new Long(laCarpeta).toString());
        } else
            throw new SIAException("BorrarCarpetaExpediente: El ID ENI del expediente no puede ser nulo");
    }

	/**
	 * Creamos una carpeta dentro de un expediente indizado de un expediente
	 *
	 * @param autenticacion
	 * @param idENIExp
	 *            Identificador ENI del Expediente
	 * @param idExpInd
	 *            Identificador del expediente indizado
	 * @param nombreCarpeta
	 *            Valor opcional con el nombre de la carpeta a crear.
	 * @param ruta
	 * @return Identificador nuevo de la carpeta creada, o null si el expediente es nulo o no existe.
	 * @throws SQLException
	 * @throws SIAException
	 */
    public String crearCarpetaEnExpedienteIndizado(AutenticacionSGIFE autenticacion, String idENIExp, long idExpInd,
            String nombreCarpeta, String ruta) throws SQLException, SIAException {
        SiaBD con = null;
        ENIUtil eu = new ENIUtil();

        int res = 0;
        int res2 = 0;
        String idCarpeta = null;
        BeanDatos beanId = new BeanDatos();
        String elNombre = null;
        String idExpENIPadre = null;

        if ((idENIExp == null) || (idENIExp.isEmpty())) {
            logerr("ORACLE: crearCarpetaEnExpedienteIndizado() - EXPEDIENTE NULO");
            return null;
        } else {
            if (!ExisteExpedienteByIDENI(idENIExp)) {
                //Comprobamos si existe dicho expediente
                logerr("ORACLE: crearCarpetaEnExpedienteIndizado() - EXPEDIENTE NO EXISTE");
                return null;
            } else {
                //Comprobamos el permiso del sistema
                if (!sistemaTienePermisoExpediente(2, autenticacion.getSistema(), idENIExp))
                    throw new SIAException("crearCarpetaEnExpediente: Sistema [" + autenticacion.getSistema() + "] no esta autorizado a modificar el Expediente ["
                            + idENIExp + "]");

                //Obtenemos el codigo del expediente a partir del IDENI
                long idExp = getCodExpedienteByIDENI(idENIExp);

                String SQLid = "SELECT SEQ_EXP.NEXTVAL IDENT FROM DUAL";

                String SQLexp_exp = "SELECT IDEXP_TOP_ENI FROM EXPEDIENTE_INDIZADO WHERE IDEXPIND='" + idExpInd + "'";
                String SQLcarp = "INSERT INTO EXP_CARPETA_INDIZADA "
                        + "(IDCARPETA, NOMBRECARPETA, IDEXP_TOP, IDEXP_TOP_ENI, FECHACARPETA) "
                        + "VALUES (?, ?, ?, ?, ?)";
                //Esta sentencia rellena la tabla intermedia EXP_CARP_EXPIND
                String SQLrela = "INSERT INTO EXP_CARP_EXPIND (EXPEDIENTE_INDIZADO_IDEXPIND, EXP_CARPETA_INDIZADA_IDCARPETA) VALUES (?, ?)";

                try {
                    con = this.conexiones.getConexion();
                    con.empezarTransaccion();

                    beanId = con.consultaSql(SQLexp_exp);
                    if (beanId.getNumeroFilas() > 0) // Si hay un valor...
                        idExpENIPadre = beanId.getValor("IDEXP_TOP_ENI", 0);

                    if (idExpENIPadre == null)
                        throw new SQLException("El expediente ENI [" + idENIExp + "] no existe.");
                    else if (!idExpENIPadre.equals(idENIExp))
                        throw new SQLException("El expediente ENI [" + idENIExp
                                + "] no es el padre del Expediente Indizado [" + idExpInd + "]");

                    beanId = con.consultaSql(SQLid);
                    if (beanId.getNumeroFilas() > 0) // Si hay un valor...
                        idCarpeta = beanId.getValor("IDENT", 0);

                    if ((nombreCarpeta != null) && (!nombreCarpeta.isEmpty()))
                        elNombre = nombreCarpeta;
                    else
                        elNombre = "E" + idExpInd + "_C" + idCarpeta;

                    GregorianCalendar cal = new GregorianCalendar();
                    cal.setTime(new Date());
                    Timestamp ts = new Timestamp(cal.getTimeInMillis());

                    Object[] datos = new Object[] { idCarpeta, elNombre, idExp, idENIExp, ts };

                    //Insertamos una entrada en el histórico de expedientes
                    insertarHistoricoExpedientes(con, idENIExp, "Creacion Carpeta " + elNombre
                            + " en el expediente indizado " + idExpInd, autenticacion.getSistema(), autenticacion
                            .getSistema(), 7, 5);

                    res = con.modificacionSqlSinCast(SQLcarp, datos);

                    Object[] datos2 = new Object[] { idExpInd, new Long(idCarpeta).longValue() };

                    //A las carpetas creadas en expedientes indizados le tenemos que rellenar la tabla EXP_CARP_EXPIND
                    res2 = con.modificacionSqlSinCast(SQLrela, datos2);

                    //Actualizamos la version del expediente
                    actualizarVersionExpediente(con, idENIExp, autenticacion);

                    con.finalizarTransaccion(true);

                    grabarXMLenExpediente(con, idENIExp, eu.generarXMLExpediente(idENIExp, autenticacion.getSistema(),
                            true, false));

                    log("Creacion Carpeta en Expediente Indizado: ");
                    log("    Expediente: " + idENIExp);
                    log("    Expediente Indizado Padre: " + idExpInd);
                    log("    Carpeta: " + idCarpeta);
                    log("    Nombre Carpeta:" + elNombre);
                    log("    Registros Carpetas: " + res);
                    log("    Registros Relacion: " + res2);
                } catch (SQLException e) {
                    logerr("ORACLE: crearCarpetaEnExpedienteIndizado() - Exception: " + e.getMessage()
                            + ". Error al crear Carpeta en Expediente Indizado");
                    idCarpeta = null;
                    try {
                        if (con != null)
                            con.finalizarTransaccion(false);
                    } catch (SQLException e1) {
                    }
                    throw e;
                } finally {
                    this.conexiones.releaseConnection(con);
                }

                return idCarpeta;

            }
        }
	}

}
