/*
 * Stand-in for the old Zql SQL parser (package Zql, not served by any registry): a node of a
 * parsed SQL expression. Only the members ip2.comun.estructuras.utilidades.Utilidades calls;
 * the parsing is handed on to JSqlParser (see ZqlParser).
 */
package Zql;

public interface ZExp {
}
