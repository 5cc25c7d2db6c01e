/*
 * Stand-in for the old Zql SQL parser (package Zql): a leaf of a parsed expression, a column
 * name or a literal value (see ZqlParser).
 */
package Zql;

public class ZConstant implements ZExp {

	public static final int UNKNOWN = -1;
	public static final int COLUMNNAME = 0;
	public static final int NULL = 1;
	public static final int NUMBER = 2;
	public static final int STRING = 3;

	private final String valor;
	private final int tipo;

	public ZConstant(String valor, int tipo) {
		this.valor = valor;
		this.tipo = tipo;
	}

	public int getType() {
		return tipo;
	}

	public String getValue() {
		return valor;
	}

	public String toString() {
		return valor;
	}
}
