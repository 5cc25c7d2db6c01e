/*
 * Stand-in for the old Zql SQL parser (package Zql): an operator (or function) applied to its
 * operands, each a ZExpression or a ZConstant (see ZqlParser).
 */
package Zql;

import java.util.Vector;

public class ZExpression implements ZExp {

	private final String operador;
	private final Vector<ZExp> operandos = new Vector<ZExp>();

	public ZExpression(String operador) {
		this.operador = operador;
	}

	public String getOperator() {
		return operador;
	}

	public void addOperand(ZExp operando) {
		operandos.add(operando);
	}

	public Vector<ZExp> getOperands() {
		return operandos;
	}

	public String toString() {
		return operador + operandos;
	}
}
