/*
 * Stand-in for Oracle Text (the CTXSYS schema of an Oracle database) on H2: the operators
 * CONTAINS(column, query, label) and SCORE(label), and the procedure CTX_DDL.SYNC_INDEX(index,
 * memory), declared as H2 aliases by sql/visor-oracletext.sql. CONTAINS really searches the
 * document: it reads the text of the BLOB (UTF-8, or ISO-8859-1 when it is not UTF-8), splits it
 * into words (case-insensitive) and evaluates the query: terms joined by AND/&amp; or OR/|,
 * words in a row as a phrase, % and _ as wildcards. It returns the score (0 when no match,
 * up to 100), which SCORE(label) gives back for the same row. SYNC_INDEX checks the index
 * exists in CTX_USER_INDEXES and that the memory is valid; the search always sees the
 * committed rows, as an index synchronised on commit does.
 */
package ctxsys;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OracleText {

	private static final ThreadLocal<Map<Integer, Integer>> PUNTUACIONES = ThreadLocal.withInitial(HashMap::new);
	private static final Pattern PALABRA = Pattern.compile("[\\p{L}\\p{N}%_]+");

	private OracleText() {
	}

	/** CONTAINS(doc, consulta, etiqueta): puntuación del documento para la consulta (0 si no casa). */
	public static int contains(byte[] doc, String consulta, int etiqueta) {
		int puntos = 0;
		if (doc != null && consulta != null) {
			List<String> palabras = palabras(texto(doc));
			for (String alternativa : consulta.split("(?i)\\s+OR\\s+|\\|")) {
				int minimo = Integer.MAX_VALUE;
				for (String termino : alternativa.split("(?i)\\s+AND\\s+|&")) {
					List<String> frase = palabras(termino);
					if (frase.isEmpty()) {
						continue;
					}
					minimo = Math.min(minimo, apariciones(palabras, frase));
				}
				if (minimo != Integer.MAX_VALUE) {
					puntos = Math.max(puntos, Math.min(100, minimo * 10));
				}
			}
		}
		PUNTUACIONES.get().put(etiqueta, puntos);
		return puntos;
	}

	/** SCORE(etiqueta): la puntuación del último CONTAINS con esa etiqueta en esta fila. */
	public static int score(int etiqueta) {
		Integer p = PUNTUACIONES.get().get(etiqueta);
		return p == null ? 0 : p;
	}

	/** CTX_DDL.SYNC_INDEX(indice, memoria). */
	public static void syncIndex(Connection con, String indice, String memoria) throws SQLException {
		if (memoria != null && !memoria.matches("(?i)\\d+[KMG]?")) {
			throw new SQLException("DRG-10757: invalid memory size " + memoria);
		}
		try (PreparedStatement ps = con.prepareStatement(
				"SELECT IDX_TABLE_NAME FROM CTX_USER_INDEXES WHERE IDX_NAME = UPPER(?)")) {
			ps.setString(1, indice);
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next()) {
					throw new SQLException("DRG-10502: index " + indice + " does not exist");
				}
			}
		}
	}

	private static String texto(byte[] doc) {
		try {
			return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
					.decode(ByteBuffer.wrap(doc)).toString();
		} catch (CharacterCodingException e) {
			return new String(doc, StandardCharsets.ISO_8859_1);
		}
	}

	private static List<String> palabras(String texto) {
		List<String> lista = new ArrayList<String>();
		Matcher m = PALABRA.matcher(texto.toLowerCase(Locale.ROOT));
		while (m.find()) {
			lista.add(m.group());
		}
		return lista;
	}

	private static int apariciones(List<String> palabras, List<String> frase) {
		List<Pattern> patrones = new ArrayList<Pattern>();
		for (String p : frase) {
			patrones.add(Pattern.compile(Pattern.quote(p).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q")));
		}
		int n = 0;
		for (int i = 0; i + patrones.size() <= palabras.size(); i++) {
			boolean casa = true;
			for (int j = 0; j < patrones.size() && casa; j++) {
				casa = patrones.get(j).matcher(palabras.get(i + j)).matches();
			}
			if (casa) {
				n++;
			}
		}
		return n;
	}
}
