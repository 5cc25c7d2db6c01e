/*
 * Loads the allowed file extensions once, at class initialisation, from extensiones.txt in the
 * working directory, and answers case-insensitive checks and sorted listings from two sets filled
 * together.
 */
package ip3.sgife.eni.core;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.TreeSet;

public class Extensiones {

	final static HashSet<String> HASH_SET = new HashSet<String>();
	final static TreeSet<String> TREE_SET = new TreeSet<String>();

	static {

		try (FileInputStream fis = new FileInputStream("extensiones.txt")) {
			byte[] bytes = new byte[fis.available()];
			fis.read(bytes);
			String contenido = new String(bytes);
			// Semicolon-separated entries are lowercased but not trimmed: 'PDF;jpg' stores pdf and
			// jpg.
			String[] exts = contenido.split(";");
			for (int i = 0; i < exts.length; i++) {
				if (exts != null && !exts[i].equalsIgnoreCase(";")
						&& !exts[i].equalsIgnoreCase("")) {
					HASH_SET.add(exts[i].toLowerCase());
					TREE_SET.add(exts[i].toLowerCase());
				}
			}
		} catch (IOException e) {
			// On failure both sets stay empty, so every check fails.
			System.out
					.println("IMPOSIBLE CARGAR LA LISTA DE EXTENSIONES VALIDAS");
			e.printStackTrace();

		}

	}

	/**
	 * Null input fails in toLowerCase; empty input is never stored.
	 */
	public static boolean isValidExtension(String extension) {

		return HASH_SET.contains(extension.toLowerCase());
	}

	/**
	 * Null, not an empty array, when nothing loaded.
	 */
	public static String[] getExtensions() {
		String[] ret = null;
		if (TREE_SET.size() > 0) {
			ret = new String[TREE_SET.size()];
			ret = TREE_SET.toArray(ret);
		}

		return ret;
	}

	public static void main(String[] args) {

		String[] strs = getExtensions();
		for (int i = 0; strs != null && i < strs.length; i++) {
			System.out.println(strs[i]);
		}

		String testStr = null;
		String[] pruebas = { "Jpg", "JPG", "jpg", "lolo", "" };
		for (int k = 0; k < pruebas.length; k++) {
			testStr = pruebas[k];
			if (isValidExtension(testStr)) {
				System.out.println("Es valida " + testStr);
			} else {
				System.out.println("NO ES VALIDA " + testStr);
			}

		}

	}
}
