/*
 * Stand-in for the old Zql SQL parser (package Zql): a parsed SQL statement (see ZqlParser).
 */
package Zql;

public interface ZStatement {
}
