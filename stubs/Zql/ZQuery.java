/*
 * Stand-in for the old Zql SQL parser (package Zql): a parsed SELECT; only its WHERE clause is
 * kept (see ZqlParser).
 */
package Zql;

public class ZQuery implements ZStatement {

	private final ZExp where;

	public ZQuery(ZExp where) {
		this.where = where;
	}

	public ZExp getWhere() {
		return where;
	}
}
