/*
 * Stand-in for the old Zql SQL parser (package Zql, not served by any registry). It reads one
 * SELECT statement (ended by ';') from a stream, parses it with JSqlParser and turns its WHERE
 * clause into the Zql tree: ZExpression for operators and functions, ZConstant for columns and
 * literals. Only the members the project calls.
 */
package Zql;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.expression.BinaryExpression;
import net.sf.jsqlparser.expression.DateValue;
import net.sf.jsqlparser.expression.DoubleValue;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.Function;
import net.sf.jsqlparser.expression.LongValue;
import net.sf.jsqlparser.expression.NotExpression;
import net.sf.jsqlparser.expression.NullValue;
import net.sf.jsqlparser.expression.Parenthesis;
import net.sf.jsqlparser.expression.SignedExpression;
import net.sf.jsqlparser.expression.StringValue;
import net.sf.jsqlparser.expression.operators.relational.Between;
import net.sf.jsqlparser.expression.operators.relational.ExpressionList;
import net.sf.jsqlparser.expression.operators.relational.InExpression;
import net.sf.jsqlparser.expression.operators.relational.IsNullExpression;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.Select;

public class ZqlParser {

	private InputStream entrada;

	public void initParser(InputStream in) {
		this.entrada = in;
	}

	/**
	 * Lee la siguiente sentencia (hasta ';' o el final) y la devuelve analizada.
	 */
	public ZStatement readStatement() throws ParseException {
		String sql;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			int c;
			while ((c = entrada.read()) != -1 && c != ';') {
				bos.write(c);
			}
			sql = new String(bos.toByteArray(), Charset.defaultCharset());
		} catch (IOException e) {
			throw new ParseException(e.getMessage(), e);
		}
		try {
			Statement st = CCJSqlParserUtil.parse(sql);
			// This stub accepts only a plain SELECT and throws ParseException for INSERT, UPDATE,
			// DELETE or a UNION, whereas Zql's parser returns ZInsert, ZUpdate or ZDelete for
			// those statements.
			if (!(st instanceof Select) || !(((Select) st).getSelectBody() instanceof PlainSelect)) {
				throw new ParseException("Not a simple SELECT: " + sql, null);
			}
			Expression where = ((PlainSelect) ((Select) st).getSelectBody()).getWhere();
			// Only the WHERE clause reaches the ZQuery here; Zql's ZQuery also carries the select
			// list, FROM, GROUP BY and ORDER BY.
			return new ZQuery(where == null ? null : convertir(where));
		} catch (JSQLParserException e) {
			throw new ParseException(e.getMessage(), e);
		}
	}

	private static ZExp convertir(Expression e) {
		if (e instanceof Parenthesis) {
			return convertir(((Parenthesis) e).getExpression());
		}
		if (e instanceof Column) {
			return new ZConstant(((Column) e).getFullyQualifiedName(), ZConstant.COLUMNNAME);
		}
		if (e instanceof LongValue || e instanceof DoubleValue) {
			return new ZConstant(e.toString(), ZConstant.NUMBER);
		}
		if (e instanceof StringValue) {
			return new ZConstant(((StringValue) e).getValue(), ZConstant.STRING);
		}
		if (e instanceof DateValue) {
			return new ZConstant(e.toString(), ZConstant.STRING);
		}
		if (e instanceof NullValue) {
			return new ZConstant("NULL", ZConstant.NULL);
		}
		if (e instanceof BinaryExpression) {
			BinaryExpression b = (BinaryExpression) e;
			ZExpression z = new ZExpression(b.getStringExpression().toUpperCase());
			z.addOperand(convertir(b.getLeftExpression()));
			z.addOperand(convertir(b.getRightExpression()));
			return z;
		}
		if (e instanceof NotExpression) {
			ZExpression z = new ZExpression("NOT");
			z.addOperand(convertir(((NotExpression) e).getExpression()));
			return z;
		}
		if (e instanceof SignedExpression) {
			SignedExpression s = (SignedExpression) e;
			ZExpression z = new ZExpression(String.valueOf(s.getSign()));
			z.addOperand(convertir(s.getExpression()));
			return z;
		}
		if (e instanceof IsNullExpression) {
			IsNullExpression n = (IsNullExpression) e;
			ZExpression z = new ZExpression(n.isNot() ? "IS NOT NULL" : "IS NULL");
			z.addOperand(convertir(n.getLeftExpression()));
			return z;
		}
		if (e instanceof Between) {
			Between b = (Between) e;
			ZExpression z = new ZExpression(b.isNot() ? "NOT BETWEEN" : "BETWEEN");
			z.addOperand(convertir(b.getLeftExpression()));
			z.addOperand(convertir(b.getBetweenExpressionStart()));
			z.addOperand(convertir(b.getBetweenExpressionEnd()));
			return z;
		}
		if (e instanceof InExpression) {
			InExpression in = (InExpression) e;
			ZExpression z = new ZExpression(in.isNot() ? "NOT IN" : "IN");
			z.addOperand(convertir(in.getLeftExpression()));
			if (in.getRightItemsList() instanceof ExpressionList) {
				for (Expression x : ((ExpressionList) in.getRightItemsList()).getExpressions()) {
					z.addOperand(convertir(x));
				}
			}
			return z;
		}
		if (e instanceof Function) {
			Function f = (Function) e;
			ZExpression z = new ZExpression(f.getName().toUpperCase());
			if (f.getParameters() != null) {
				for (Expression x : f.getParameters().getExpressions()) {
					z.addOperand(convertir(x));
				}
			}
			return z;
		}
		return new ZConstant(e.toString(), ZConstant.UNKNOWN);
	}
}
