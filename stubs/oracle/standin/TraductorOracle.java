/*
 * Part of the Oracle database stand-in (see BaseDatosOracle): rewrites, with JSqlParser, the two
 * Oracle constructs H2 cannot run into SQL H2 runs with the result Oracle gives:
 * - the old outer join: the conditions marking a table with (+) become the ON clause of a
 *   LEFT OUTER JOIN of that table; the other conditions stay in WHERE;
 * - the hierarchical query (START WITH / CONNECT BY [NOCYCLE] PRIOR / ORDER SIBLINGS BY, LEVEL)
 *   over one table or subquery: a WITH RECURSIVE walk from the START WITH rows, depth first, with
 *   siblings in their ORDER SIBLINGS BY order; the WHERE conditions filter after the walk; LEVEL
 *   is a NUMBER (1 for the roots). A row already on its own path is not walked again.
 * Statements with neither construct are not touched.
 */
package oracle.standin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.jsqlparser.expression.Alias;
import net.sf.jsqlparser.expression.BinaryExpression;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.ExpressionVisitorAdapter;
import net.sf.jsqlparser.expression.Function;
import net.sf.jsqlparser.expression.LongValue;
import net.sf.jsqlparser.expression.OracleHierarchicalExpression;
import net.sf.jsqlparser.expression.Parenthesis;
import net.sf.jsqlparser.expression.operators.conditional.AndExpression;
import net.sf.jsqlparser.expression.operators.relational.SupportsOldOracleJoinSyntax;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.select.AllColumns;
import net.sf.jsqlparser.statement.select.AllTableColumns;
import net.sf.jsqlparser.statement.select.FromItem;
import net.sf.jsqlparser.statement.select.Join;
import net.sf.jsqlparser.statement.select.OrderByElement;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.Select;
import net.sf.jsqlparser.statement.select.SelectBody;
import net.sf.jsqlparser.statement.select.SelectExpressionItem;
import net.sf.jsqlparser.statement.select.SelectItem;
import net.sf.jsqlparser.statement.select.SetOperationList;
import net.sf.jsqlparser.statement.select.SubSelect;
import net.sf.jsqlparser.statement.select.WithItem;

final class TraductorOracle {

	/** SQL traducido; parametros[j] es la posici&oacute;n original del par&aacute;metro j+1 del traducido. */
	static final class Traduccion {
		final String sql;
		final int[] parametros;

		Traduccion(String sql, int[] parametros) {
			this.sql = sql;
			this.parametros = parametros;
		}
	}

	/** Funci&oacute;n que marca, mientras se traduce, la columna que llevaba (+). */
	private static final String MARCA = "ORA_MAS__";
	private static final Pattern CONNECT_BY = Pattern.compile("\\bCONNECT\\s+BY\\b", Pattern.CASE_INSENSITIVE);
	private static final Pattern MAS = Pattern.compile("\\(\\s*\\+\\s*\\)");
	private static final String H = "H__", P = "P__";

	private TraductorOracle() {
	}

	/** @return la traducci&oacute;n, o null si el SQL no lleva ninguna de las dos construcciones */
	static Traduccion traducir(String sql, Connection con) throws SQLException {
		String codigo = sinLiterales(sql);
		if (!CONNECT_BY.matcher(codigo).find() && !MAS.matcher(codigo).find()) {
			return null;
		}
		try {
			Statement st = CCJSqlParserUtil.parse(marcar(sql));
			if (!(st instanceof Select)) {
				throw new SQLException("Stand-in Oracle: solo se traducen consultas: " + sql);
			}
			Select select = (Select) st;
			if (select.getWithItemsList() != null) {
				for (WithItem w : select.getWithItemsList()) {
					cuerpo(w.getSubSelect().getSelectBody());
				}
			}
			cuerpo(select.getSelectBody());
			String texto;
			if (select.getSelectBody() instanceof PlainSelect && ((PlainSelect) select.getSelectBody()).getOracleHierarchical() != null) {
				if (select.getWithItemsList() != null) {
					throw new SQLException("Stand-in Oracle: consulta jerárquica con WITH no soportada: " + sql);
				}
				texto = jerarquica((PlainSelect) select.getSelectBody(), con);
			}
			else {
				texto = select.toString();
			}
			return numerar(texto);
		}
		catch (SQLException e) {
			throw e;
		}
		catch (Exception e) {
			throw new SQLException("Stand-in Oracle: no se puede traducir " + sql, e);
		}
	}

	// ------------------------------------------------------------------ texto

	/** El SQL con los literales y los identificadores entre comillas en blanco (para buscar palabras). */
	private static String sinLiterales(String sql) {
		StringBuilder sb = new StringBuilder(sql.length());
		char abierta = 0;
		for (int i = 0; i < sql.length(); i++) {
			char c = sql.charAt(i);
			if (abierta != 0) {
				sb.append(' ');
				if (c == abierta) {
					abierta = 0;
				}
			}
			else if (c == '\'' || c == '"') {
				abierta = c;
				sb.append(' ');
			}
			else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Numera los par&aacute;metros (? pasa a ?1, ?2...) y cambia cada "columna (+)" por ORA_MAS__(columna),
	 * que JSqlParser lee en cualquier parte de una expresi&oacute;n.
	 */
	private static String marcar(String sql) {
		String codigo = sinLiterales(sql);
		StringBuilder sb = new StringBuilder(sql.length() + 32);
		int n = 0;
		for (int i = 0; i < sql.length(); i++) {
			char c = codigo.charAt(i);
			Matcher m;
			if (c == '?') {
				sb.append('?').append(++n);
			}
			else if (c == '(' && (m = MAS.matcher(codigo)).find(i) && m.start() == i) {
				int fin = sb.length();
				while (fin > 0 && Character.isWhitespace(sb.charAt(fin - 1))) {
					fin--;
				}
				int ini = fin;
				while (ini > 0 && (Character.isLetterOrDigit(sb.charAt(ini - 1)) || "_$#.\"".indexOf(sb.charAt(ini - 1)) >= 0)) {
					ini--;
				}
				String columna = sb.substring(ini, fin);
				sb.setLength(ini);
				sb.append(MARCA).append('(').append(columna).append(')');
				i = m.end() - 1;
			}
			else {
				sb.append(sql.charAt(i));
			}
		}
		return sb.toString();
	}

	/** Vuelve a poner ? en lugar de ?N y anota de qu&eacute; par&aacute;metro original es cada uno. */
	private static Traduccion numerar(String texto) {
		String codigo = sinLiterales(texto);
		StringBuilder sb = new StringBuilder(texto.length());
		List<Integer> orden = new ArrayList<Integer>();
		for (int i = 0; i < texto.length(); i++) {
			if (codigo.charAt(i) == '?') {
				int j = i + 1;
				while (j < texto.length() && Character.isDigit(codigo.charAt(j))) {
					j++;
				}
				orden.add(Integer.valueOf(texto.substring(i + 1, j)));
				sb.append('?');
				i = j - 1;
			}
			else {
				sb.append(texto.charAt(i));
			}
		}
		int[] parametros = new int[orden.size()];
		for (int j = 0; j < parametros.length; j++) {
			parametros[j] = orden.get(j).intValue();
		}
		return new Traduccion(sb.toString(), parametros);
	}

	// ------------------------------------------------------------------ recorrido

	private static void cuerpo(SelectBody b) throws SQLException {
		if (b instanceof PlainSelect) {
			select((PlainSelect) b);
		}
		else if (b instanceof SetOperationList) {
			for (SelectBody s : ((SetOperationList) b).getSelects()) {
				cuerpo(s);
			}
		}
	}

	private static void select(PlainSelect ps) throws SQLException {
		final List<SQLException> errores = new ArrayList<SQLException>();
		ExpressionVisitorAdapter subconsultas = new ExpressionVisitorAdapter() {
			public void visit(SubSelect s) {
				subconsulta(s, errores);
			}
		};
		if (ps.getFromItem() instanceof SubSelect) {
			subconsulta((SubSelect) ps.getFromItem(), errores);
		}
		if (ps.getJoins() != null) {
			for (Join j : ps.getJoins()) {
				if (j.getRightItem() instanceof SubSelect) {
					subconsulta((SubSelect) j.getRightItem(), errores);
				}
			}
		}
		for (SelectItem si : ps.getSelectItems()) {
			if (si instanceof SelectExpressionItem) {
				((SelectExpressionItem) si).getExpression().accept(subconsultas);
			}
		}
		if (ps.getWhere() != null) {
			ps.getWhere().accept(subconsultas);
		}
		if (!errores.isEmpty()) {
			throw errores.get(0);
		}
		if (ps.getWhere() != null && !columnasMarcadas(ps.getWhere()).isEmpty()) {
			unionExterna(ps);
		}
	}

	private static void subconsulta(SubSelect s, List<SQLException> errores) {
		try {
			cuerpo(s.getSelectBody());
			if (s.getSelectBody() instanceof PlainSelect && ((PlainSelect) s.getSelectBody()).getOracleHierarchical() != null) {
				throw new SQLException("Stand-in Oracle: consulta jerárquica en una subconsulta no soportada: " + s);
			}
		}
		catch (SQLException e) {
			errores.add(e);
		}
	}

	// ------------------------------------------------------------------ (+)

	/** Las funciones ORA_MAS__ de la expresi&oacute;n (sin entrar en subconsultas). */
	private static List<Function> columnasMarcadas(Expression e) {
		final List<Function> marcas = new ArrayList<Function>();
		e.accept(new ExpressionVisitorAdapter() {
			public void visit(Function f) {
				if (MARCA.equals(f.getName())) {
					marcas.add(f);
				}
				else {
					super.visit(f);
				}
			}

			public void visit(SubSelect s) {
			}
		});
		return marcas;
	}

	/** Las tablas (por alias o nombre, en may&uacute;sculas) que nombran las columnas de la expresi&oacute;n. */
	private static List<String> tablasNombradas(Expression e) {
		final List<String> tablas = new ArrayList<String>();
		e.accept(new ExpressionVisitorAdapter() {
			public void visit(Column c) {
				if (c.getTable() != null && c.getTable().getName() != null && !tablas.contains(clave(c.getTable().getName()))) {
					tablas.add(clave(c.getTable().getName()));
				}
			}

			public void visit(SubSelect s) {
			}
		});
		return tablas;
	}

	private static String clave(String nombre) {
		return nombre.replace("\"", "").toUpperCase();
	}

	private static String claveDe(FromItem f) throws SQLException {
		if (f.getAlias() != null) {
			return clave(f.getAlias().getName());
		}
		if (f instanceof Table) {
			return clave(((Table) f).getName());
		}
		throw new SQLException("Stand-in Oracle: subconsulta sin alias en una unión (+): " + f);
	}

	private static void conjunciones(Expression e, List<Expression> lista) {
		if (e instanceof AndExpression) {
			conjunciones(((AndExpression) e).getLeftExpression(), lista);
			conjunciones(((AndExpression) e).getRightExpression(), lista);
		}
		else if (e instanceof Parenthesis && ((Parenthesis) e).getExpression() instanceof AndExpression) {
			conjunciones(((Parenthesis) e).getExpression(), lista);
		}
		else {
			lista.add(e);
		}
	}

	private static Expression y(List<Expression> lista) {
		Expression r = null;
		for (Expression e : lista) {
			r = r == null ? e : new AndExpression(r, e);
		}
		return r;
	}

	/**
	 * FROM A, B, C WHERE A.X = B.X AND A.Y = C.Y(+) AND C.Z(+) = 1 pasa a
	 * FROM A CROSS JOIN B LEFT OUTER JOIN C ON A.Y = C.Y AND C.Z = 1 WHERE A.X = B.X.
	 */
	private static void unionExterna(PlainSelect ps) throws SQLException {
		Map<String, FromItem> tablas = new LinkedHashMap<String, FromItem>();
		tablas.put(claveDe(ps.getFromItem()), ps.getFromItem());
		if (ps.getJoins() != null) {
			for (Join j : ps.getJoins()) {
				if (!j.isSimple() || !j.getOnExpressions().isEmpty()) {
					throw new SQLException("Stand-in Oracle: (+) junto a un JOIN no soportado: " + ps);
				}
				tablas.put(claveDe(j.getRightItem()), j.getRightItem());
			}
		}
		List<Expression> condiciones = new ArrayList<Expression>();
		conjunciones(ps.getWhere(), condiciones);
		List<Expression> resto = new ArrayList<Expression>();
		Map<String, List<Expression>> externas = new LinkedHashMap<String, List<Expression>>();
		for (Expression c : condiciones) {
			List<Function> marcas = columnasMarcadas(c);
			if (marcas.isEmpty()) {
				resto.add(c);
				continue;
			}
			String externa = null;
			for (Function f : marcas) {
				Expression dentro = f.getParameters().getExpressions().get(0);
				if (!(dentro instanceof Column) || ((Column) dentro).getTable() == null || ((Column) dentro).getTable().getName() == null) {
					throw new SQLException("Stand-in Oracle: (+) sobre una columna sin tabla: " + c);
				}
				String t = clave(((Column) dentro).getTable().getName());
				if (externa != null && !externa.equals(t) || !tablas.containsKey(t)) {
					throw new SQLException("Stand-in Oracle: (+) de tablas distintas o desconocidas en " + c);
				}
				externa = t;
				f.setName("");
			}
			if (!externas.containsKey(externa)) {
				externas.put(externa, new ArrayList<Expression>());
			}
			externas.get(externa).add(c);
		}
		// primero las tablas de la uni&oacute;n interna, luego cada externa cuando ya est&aacute;n las que nombra
		List<String> colocadas = new ArrayList<String>();
		List<Join> joins = new ArrayList<Join>();
		for (String t : tablas.keySet()) {
			if (!externas.containsKey(t)) {
				if (!colocadas.isEmpty()) {
					Join j = new Join();
					j.setCross(true);
					j.setRightItem(tablas.get(t));
					joins.add(j);
				}
				colocadas.add(t);
			}
		}
		if (colocadas.isEmpty()) {
			throw new SQLException("Stand-in Oracle: todas las tablas llevan (+): " + ps);
		}
		List<String> pendientes = new ArrayList<String>(externas.keySet());
		while (!pendientes.isEmpty()) {
			String elegida = null;
			for (String t : pendientes) {
				List<String> nombradas = tablasNombradas(y(externas.get(t)));
				nombradas.remove(t);
				if (colocadas.containsAll(nombradas)) {
					elegida = t;
					break;
				}
			}
			if (elegida == null) {
				throw new SQLException("Stand-in Oracle: uniones (+) en ciclo: " + ps);
			}
			Join j = new Join();
			j.setLeft(true);
			j.setOuter(true);
			j.setRightItem(tablas.get(elegida));
			j.addOnExpression(y(externas.get(elegida)));
			joins.add(j);
			colocadas.add(elegida);
			pendientes.remove(elegida);
		}
		ps.setFromItem(tablas.get(colocadas.get(0)));
		ps.setJoins(joins);
		ps.setWhere(y(resto));
	}

	// ------------------------------------------------------------------ CONNECT BY

	/** Columnas del origen (tabla o subconsulta) de la consulta jer&aacute;rquica. */
	private static List<String> columnas(FromItem origen, Connection con) throws SQLException {
		String sql = numerar("SELECT * FROM " + origen + " WHERE 1=0").sql;
		List<String> nombres = new ArrayList<String>();
		try (PreparedStatement ps = con.prepareStatement(sql)) {
			ResultSetMetaData md = ps.getMetaData();
			for (int i = 1; i <= md.getColumnCount(); i++) {
				nombres.add(md.getColumnLabel(i));
			}
		}
		return nombres;
	}

	private static String comillas(String nombre) {
		return "\"" + nombre.replace("\"", "\"\"") + "\"";
	}

	private static boolean esNivel(Column c) {
		return c.getTable() == null || c.getTable().getName() == null ? "LEVEL".equalsIgnoreCase(c.getColumnName()) : false;
	}

	/**
	 * Pone en las columnas de la expresi&oacute;n la tabla indicada (las del origen sin tabla, y las que
	 * nombraban el origen) y cambia LEVEL por nivel.
	 */
	private static void recalificar(Expression e, final String alias, final String tabla, final List<String> cols, final String nivel) {
		e.accept(new ExpressionVisitorAdapter() {
			public void visit(Column c) {
				if (esNivel(c)) {
					c.setColumnName(nivel);
					return;
				}
				boolean sinTabla = c.getTable() == null || c.getTable().getName() == null;
				if (sinTabla ? contiene(cols, c.getColumnName()) : clave(c.getTable().getName()).equals(clave(alias))) {
					c.setTable(new Table(tabla));
				}
			}

			public void visit(SubSelect s) {
			}
		});
	}

	private static boolean contiene(List<String> cols, String nombre) {
		for (String c : cols) {
			if (c.equalsIgnoreCase(clave(nombre))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * SELECT s FROM origen A WHERE w START WITH i CONNECT BY PRIOR x = y ORDER SIBLINGS BY o pasa a
	 * WITH RECURSIVE H__(columnas, RN__, LEVEL__, PATH__) AS (ra&iacute;ces UNION ALL hijos de cada fila de H__)
	 * SELECT s FROM H__ A WHERE w ORDER BY PATH__, donde RN__ numera las filas del origen por o y PATH__
	 * es el camino de RN__ desde la ra&iacute;z.
	 */
	private static String jerarquica(PlainSelect ps, Connection con) throws SQLException {
		if (ps.getJoins() != null && !ps.getJoins().isEmpty()) {
			throw new SQLException("Stand-in Oracle: consulta jerárquica sobre varias tablas no soportada: " + ps);
		}
		FromItem origen = ps.getFromItem();
		if (origen.getAlias() == null && !(origen instanceof Table)) {
			origen.setAlias(new Alias("Q__", false));
		}
		if (origen instanceof SubSelect && ((SubSelect) origen).getSelectBody() instanceof PlainSelect) {
			// el orden de la subconsulta no cuenta: el recorrido se ordena por su camino
			((PlainSelect) ((SubSelect) origen).getSelectBody()).setOrderByElements(null);
		}
		String alias = origen.getAlias() != null ? origen.getAlias().getName() : ((Table) origen).getName();
		List<String> cols = columnas(origen, con);
		OracleHierarchicalExpression jer = ps.getOracleHierarchical();

		StringBuilder lista = new StringBuilder();
		for (String c : cols) {
			lista.append(comillas(c)).append(", ");
		}
		String ordenHermanos = "";
		if (ps.isOracleSiblings() && ps.getOrderByElements() != null) {
			ordenHermanos = "ORDER BY " + PlainSelect.getStringList(ps.getOrderByElements(), true, false);
		}
		String fuente = "(SELECT " + alias + ".*, ROW_NUMBER() OVER (" + ordenHermanos + ") RN__ FROM " + origen + ") " + alias;
		String rn = "LPAD(" + alias + ".RN__, 10, '0')";

		// ra&iacute;ces
		StringBuilder sql = new StringBuilder("WITH RECURSIVE ").append(H).append('(').append(lista).append("RN__, LEVEL__, PATH__) AS (SELECT ")
				.append(alias).append(".*, 1, CAST(").append(rn).append(" AS VARCHAR) FROM ").append(fuente);
		if (jer.getStartExpression() != null) {
			recalificar(jer.getStartExpression(), alias, alias, cols, "1");
			sql.append(" WHERE ").append(jer.getStartExpression());
		}
		// hijos: PRIOR nombra la fila padre (P__), el resto la hija
		final List<BinaryExpression> priores = new ArrayList<BinaryExpression>();
		jer.getConnectExpression().accept(new ExpressionVisitorAdapter() {
			protected void visitBinaryExpression(BinaryExpression b) {
				if (b instanceof SupportsOldOracleJoinSyntax
						&& ((SupportsOldOracleJoinSyntax) b).getOraclePriorPosition() != SupportsOldOracleJoinSyntax.NO_ORACLE_PRIOR) {
					priores.add(b);
				}
				super.visitBinaryExpression(b);
			}
		});
		for (BinaryExpression b : priores) {
			boolean izquierda = ((SupportsOldOracleJoinSyntax) b).getOraclePriorPosition() == SupportsOldOracleJoinSyntax.ORACLE_PRIOR_START;
			recalificar(izquierda ? b.getLeftExpression() : b.getRightExpression(), alias, P, cols, "(" + P + ".LEVEL__)");
			((SupportsOldOracleJoinSyntax) b).setOraclePriorPosition(SupportsOldOracleJoinSyntax.NO_ORACLE_PRIOR);
		}
		recalificar(jer.getConnectExpression(), alias, alias, cols, "(" + P + ".LEVEL__ + 1)");
		sql.append(" UNION ALL SELECT ").append(alias).append(".*, ").append(P).append(".LEVEL__ + 1, ").append(P).append(".PATH__ || '/' || ")
				.append(rn).append(" FROM ").append(fuente).append(" INNER JOIN ").append(H).append(' ').append(P).append(" ON (")
				.append(jer.getConnectExpression()).append(") AND LOCATE(").append(rn).append(", ").append(P).append(".PATH__) = 0)");

		// consulta final sobre el recorrido
		String nivel = "CAST(" + alias + ".LEVEL__ AS NUMBER)";
		List<String> salida = new ArrayList<String>();
		List<String> etiquetas = new ArrayList<String>();
		for (SelectItem si : ps.getSelectItems()) {
			if (si instanceof AllColumns || si instanceof AllTableColumns) {
				for (String c : cols) {
					salida.add(alias + "." + comillas(c));
					etiquetas.add(comillas(c));
				}
				continue;
			}
			SelectExpressionItem sei = (SelectExpressionItem) si;
			Expression e = sei.getExpression();
			String etiqueta = sei.getAlias() != null ? sei.getAlias().getName()
					: e instanceof Column ? (esNivel((Column) e) ? "\"LEVEL\"" : ((Column) e).getColumnName()) : comillas(e.toString());
			recalificar(e, alias, alias, cols, nivel);
			salida.add(e.toString());
			etiquetas.add(etiqueta);
		}
		if (ps.getWhere() != null) {
			recalificar(ps.getWhere(), alias, alias, cols, nivel);
		}
		List<OrderByElement> orden = ps.isOracleSiblings() ? null : ps.getOrderByElements();
		boolean distinct = ps.getDistinct() != null;
		String resto = " FROM " + H + " " + alias + (ps.getWhere() != null ? " WHERE " + ps.getWhere() : "")
				+ (ps.getGroupBy() != null ? " " + ps.getGroupBy() : "") + (ps.getHaving() != null ? " HAVING " + ps.getHaving() : "");
		sql.append(" SELECT ");
		if (distinct && orden != null) {
			// H2 exige en DISTINCT que lo ordenado est&eacute; en la salida: se ordena fuera
			StringBuilder dentro = new StringBuilder("SELECT ").append(ps.getDistinct()).append(' ');
			StringBuilder fuera = new StringBuilder();
			for (int i = 0; i < salida.size(); i++) {
				dentro.append(i > 0 ? ", " : "").append(salida.get(i)).append(" C").append(i + 1).append("__");
				fuera.append(i > 0 ? ", " : "").append('C').append(i + 1).append("__ ").append(etiquetas.get(i));
			}
			StringBuilder orden2 = new StringBuilder();
			for (int k = 0; k < orden.size(); k++) {
				OrderByElement o = orden.get(k);
				String ref = null;
				if (o.getExpression() instanceof LongValue) {
					ref = "C" + ((LongValue) o.getExpression()).getValue() + "__";
				}
				else if (o.getExpression() instanceof Column) {
					int i = indiceEtiqueta(etiquetas, ((Column) o.getExpression()).getColumnName());
					ref = i < 0 ? null : "C" + (i + 1) + "__";
				}
				if (ref == null) {
					recalificar(o.getExpression(), alias, alias, cols, nivel);
					dentro.append(", ").append(o.getExpression()).append(" O").append(k + 1).append("__");
					ref = "O" + (k + 1) + "__";
				}
				orden2.append(k > 0 ? ", " : "").append(ref).append(o.isAsc() ? "" : " DESC");
			}
			sql.append(fuera).append(" FROM (").append(dentro).append(resto).append(") ORDER BY ").append(orden2);
		}
		else {
			sql.append(distinct ? ps.getDistinct() + " " : "");
			for (int i = 0; i < salida.size(); i++) {
				sql.append(i > 0 ? ", " : "").append(salida.get(i)).append(' ').append(etiquetas.get(i));
			}
			sql.append(resto);
			if (orden != null) {
				for (OrderByElement o : orden) {
					recalificar(o.getExpression(), alias, alias, cols, nivel);
				}
				sql.append(" ORDER BY ").append(PlainSelect.getStringList(orden, true, false));
				if (!distinct) {
					sql.append(", ").append(alias).append(".PATH__");
				}
			}
			else if (!distinct) {
				sql.append(" ORDER BY ").append(alias).append(".PATH__");
			}
		}
		return sql.toString();
	}

	private static int indiceEtiqueta(List<String> etiquetas, String nombre) {
		for (int i = 0; i < etiquetas.size(); i++) {
			if (clave(etiquetas.get(i)).equals(clave(nombre))) {
				return i;
			}
		}
		return -1;
	}
}
