/*
 * Builds up a SQL text together with its bind values and a parallel list of one-letter format
 * codes, then turns them into a JDBC PreparedStatement. Fragments are joined with add, which
 * appends text and parameters together so placeholder order stays in step with the lists.
 * getPreparedStatement parses each String value according to its format before binding it, while
 * getPreparedStatementBasica ignores the formats and binds objects by their runtime type. The date
 * and number formatters and the bean used for parsing are static, so every instance shares them.
 */
package ip2.comun.estructuras.negocio.metadatos;

import ip2.comun.accesodatos.accesobd.DAOGenerico;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.utilidades.formateo.vista.FormateadorFechas;
import ip2.comun.utilidades.formateo.vista.FormateadorNumeros;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.lang.builder.ToStringBuilder;

public class TOPreparedStatement implements Serializable
{
    private static final String ESTA_CLASE =  TOPreparedStatement.class.getName();
    /**
     * The constructors store the caller's buffer and lists by reference without copying them, so
     * add also changes the objects that were passed in.
     */
    private StringBuffer sql;
    /**
     * datos and formatos are read pairwise by position: the n-th format applies to the n-th value.
     */
    private ArrayList datos;
    private ArrayList formatos;
    private static final FormateadorFechas formatFecha  = new FormateadorFechas();
    private static final FormateadorNumeros formatNumber = new FormateadorNumeros();
    private static final BeanGenerico bean = new BeanGenerico();

    public TOPreparedStatement(StringBuffer sql_,ArrayList datos_, ArrayList formatos_) {
        sql = sql_;
        datos = datos_;
        formatos = formatos_;
    }
    public TOPreparedStatement(String sql_,ArrayList datos_, ArrayList formatos_) {
        sql = new StringBuffer(sql_);
        datos = datos_;
        formatos = formatos_;
    }

    public StringBuffer getSql () { return sql; }
    public ArrayList getDatos  () { return datos; }
    public ArrayList getFormatos () { return formatos; }

    /**
     * Appends another statement's text and parameters to this one and leaves the other instance
     * unchanged, so adding the same one twice duplicates its placeholders and values.
     */
    public void add( TOPreparedStatement pstmt ) {
        sql.append(pstmt.getSql());
        datos.addAll(pstmt.getDatos());
        formatos.addAll(pstmt.getFormatos());
    }

    /**
     * Adds raw text only, so the string must contain no placeholders, or the bind lists would fall
     * out of step with the SQL.
     */
    public void add(String cadena) {
        sql.append(cadena);
    }

    /**
     * The caller owns the returned statement and must close it; on SQLException the statement is
     * closed here and the error is wrapped in ExcepcionTecnica.
     */
    public PreparedStatement getPreparedStatement(final Connection con) throws ExcepcionTecnica
    {
        PreparedStatement pstmt = null;
        try {
            pstmt = con.prepareStatement( this.sql.toString() );
            Iterator it1 = datos.iterator();
            Iterator it2 = formatos.iterator();
            String   datoStr = null;
            Date f;
            int contador = 1;
            Number n;
            final String DOS_BARRAS = "/";
            final String PORCENTAJE = "%";
            int idx = -1;
            boolean asterisco;
            Timestamp ft;
            // Cada dato se enlaza segun la primera letra de su formato
            while ( it1.hasNext() && it2.hasNext() )
            {
                // Values must be Strings and formats non-empty Strings, or the cast or charAt(0)
                // throws. Binding stops at the end of the shorter list, and contador only advances
                // on a known letter, so a value with an unknown format is skipped without using up
                // a placeholder.
                datoStr = (String)it1.next();
                switch ( ((String)it2.next()).charAt(0)) {
                    case 'A':
                    case 'C':
                        pstmt.setString(contador++,datoStr);
                        break;
                    case 'D':
                        f = null;
                        if ( datoStr != null ) {
                            // Text containing a slash is parsed by FormateadorFechas and any other
                            // text by the bean parser; a null value binds SQL NULL as a date.
                            f = (datoStr.indexOf(DOS_BARRAS) == -1) ? DAOGenerico.toSqlDate( bean.parsearFechaDeBean(datoStr) ) : DAOGenerico.toSqlDate( formatFecha.parsearFecha( datoStr ) );
                        }
                        pstmt.setDate( contador++, f );
                        break;
                    case 'F':
                    case 'N':
                        n = null;
                        if ( datoStr != null ) {
                            // Text containing a slash goes through adaptarFechaABean before number
                            // parsing; the result, null included, binds as NUMERIC.
                            n = (datoStr.indexOf(DOS_BARRAS) == -1) ? formatNumber.parsearNumero(datoStr) : formatNumber.parsearNumero(bean.adaptarFechaABean(datoStr));
                        }
                        pstmt.setObject( contador++, n, java.sql.Types.NUMERIC );
                        break;
                    case 'R':
                        n = null;
                        String s = null;
                        if ( datoStr != null ) {
                            // Everything from the first % onward is cut off before parsing, and
                            // one % is added back. For example, "15%x" parses "15" and binds the
                            // number's text plus "%", while "15" binds only the number's text.
                            idx = datoStr.indexOf(PORCENTAJE);
                            asterisco =  ( idx != -1 );
                            datoStr = asterisco ? datoStr.substring( 0, idx ) : datoStr;
                            n = (datoStr.indexOf(DOS_BARRAS) == -1) ? formatNumber.parsearNumero(datoStr) : formatNumber.parsearNumero(bean.adaptarFechaABean(datoStr));
                            s =  asterisco ?  n + PORCENTAJE : String.valueOf(n);
                        }
                        pstmt.setString( contador++, s );
                        break;
                    case 'T':
                        ft = null;
                        if ( datoStr != null ) {
                            // Uses the same slash rule as 'D', but the value binds as a Timestamp.
                            ft = (datoStr.indexOf(DOS_BARRAS) == -1) ?  DAOGenerico.toSqlTimestamp( bean.parsearFechaDeBean(datoStr) ) : DAOGenerico.toSqlTimestamp( formatFecha.parsearFecha( datoStr ) );
                        }
                        pstmt.setTimestamp( contador++, ft);
                        break;
                    default:
                        break;
                }
            }
            return pstmt;
        } catch (SQLException sqle) {
            cerrar(pstmt);
            throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "getPreparedStatement",sqle, "");
        }
    }

    private static void cerrar(PreparedStatement p) {
        if (p != null) {
            try {
                p.close();
            } catch (SQLException e) {
                // se ignora, prevalece la excepcion original
            }
        }
    }

    public String toString()
    {
        // Field values are read by reflection, so the SQL text and both lists are printed in full.
        return new StringBuffer("{").append( getClass().getName() ).append(" >>> [").append( ToStringBuilder.reflectionToString(this) ).append("]}").toString();
    }

    /**
     * Ignores formatos entirely: a BigDecimal or Double binds through its typed setter and
     * anything else through setObject. The values must therefore already be JDBC-ready objects
     * rather than formatted strings.
     */
    public PreparedStatement getPreparedStatementBasica(final Connection con) throws ExcepcionTecnica
    {
        PreparedStatement pstmt = null;
        try {
            pstmt = con.prepareStatement( this.sql.toString() );
            Iterator it1 = datos.iterator();
            Object   datoStr = null;
            int contador = 1;
            while ( it1.hasNext() )
            {
                datoStr = it1.next();
                // A null entry binds SQL NULL to its own placeholder.
                if (datoStr != null) {
                    if (datoStr instanceof BigDecimal) {
                        pstmt.setBigDecimal( contador++, (BigDecimal) datoStr );
                    } else if (datoStr instanceof Double) {
                        pstmt.setDouble( contador++, ((Number) datoStr).doubleValue() );
                    }
                    else {
                        pstmt.setObject( contador++, datoStr);
                    }
                } else {
                    pstmt.setObject( contador++, null );
                }
            }
            return pstmt;
        } catch (SQLException sqle) {
            cerrar(pstmt);
            throw new ExcepcionTecnica("FRACC.BDG.TEC.004", ESTA_CLASE, "getBasicPreparedStatement",sqle, "");
        }
    }
}
