/*
 * Converts text between special characters (apostrophe, backslash, angle brackets, ampersand,
 * accented letters and a few symbols) and plain substitute tokens such as @@a@@, and separately
 * between characters and HTML entities. dameNuevoCaracter, dameViejoCaracter and
 * dameArrayCaracteres each tokenise their own copy of a character/token pair table on every call.
 * reemplazaCaracteresEspeciales uses these lookups to replace characters with tokens, and
 * reemplazaCaracteresAlFinal turns tokens back into characters. reemplazarCaracteresEspeciales
 * works independently with its own table of 19 pairs.
 */
package ip2.comun.utilidades.texto;

import java.util.StringTokenizer;

import org.apache.commons.lang3.StringUtils;

public class CaracteresUtils {

    /**
     * Each entry is character|||token, and entries are joined with ###. StringTokenizer treats its
     * delimiter as a set of single characters, so any '#' or '|' acts as a separator and neither
     * may appear inside a character or token.
     */
    static final String CARACTERES_ESPECIALES_SUSTITUIR = "'|||@@apostrofo@@###\\|||@@barrainvertida@@###>|||@@mayor@@###<|||@@menor@@###&|||@@ampersand@@###´|||@@acento@@###€|||@@euro@@###º|||@@primero@@###ª|||@@primera@@###ç|||@@cedilla@@###Ç|||@@CEDILLA@@###ñ|||@@ene@@###Ñ|||@@ENE@@###á|||@@a@@###é|||@@e@@###í|||@@i@@###ó|||@@o@@###ú|||@@u@@###Á|||@@A@@###É|||@@E@@###Í|||@@I@@###Ó|||@@O@@###Ú|||@@U@@###ä|||@@adie@@###ë|||@@edie@@###ï|||@@idie@@###ö|||@@odie@@###ü|||@@udie@@###Ä|||@@Adie@@###Ë|||@@Edie@@###Ï|||@@Idie@@###Ö|||@@Odie@@###Ü|||@@Udie@@###â|||@@acir@@###ê|||@@ecir@@###î|||@@icir@@###ô|||@@ocir@@###û|||@@ucir@@###Â|||@@Acir@@###Ê|||@@Ecir@@###Î|||@@Icir@@###Ô|||@@Ocir@@###Û|||@@Ucir@@###à|||@@agra@@###è|||@@egra@@###ì|||@@igra@@###ò|||@@ogra@@###ù|||@@ugra@@###À|||@@Agra@@###È|||@@Egra@@###Ì|||@@Igra@@###Ò|||@@Ogra@@###Ù|||@@Ugra@@";

    /**
     * The 53 characters that reemplazaCaracteresEspeciales looks for. Each needs an entry in the
     * pair table, otherwise dameNuevoCaracter returns an empty string and the character is deleted
     * instead of replaced.
     */
    static final String CARACTERES_ESPECIALES = "'\\><&´€ºªçÇñÑáéíóúÁÉÍÓÚäëïöüÄËÏÖÜâêîôûÂÊÎÔÛàèìòùÀÈÌÒÙ";

    /**
     * Devuelve el nuevo caracter dado el caracter especial
     *
     * @param antiguoCaracter caracter "especial" a sustituir
     * @return String con el nuevo caracter, o vacío si no se encuentra
     */
    public static String dameNuevoCaracter(String antiguoCaracter) {
        // Stays empty when no entry matches, for example for "x". A null argument throws
        // NullPointerException at the equals call.
        String retorno = "";

        String juegoCaracteres = "'|||@@apostrofo@@###\\|||@@barrainvertida@@###>|||@@mayor@@###<|||@@menor@@###&|||@@ampersand@@###´|||@@acento@@###€|||@@euro@@###º|||@@primero@@###ª|||@@primera@@###ç|||@@cedilla@@###Ç|||@@CEDILLA@@###ñ|||@@ene@@###Ñ|||@@ENE@@###á|||@@a@@###é|||@@e@@###í|||@@i@@###ó|||@@o@@###ú|||@@u@@###Á|||@@A@@###É|||@@E@@###Í|||@@I@@###Ó|||@@O@@###Ú|||@@U@@###ä|||@@adie@@###ë|||@@edie@@###ï|||@@idie@@###ö|||@@odie@@###ü|||@@udie@@###Ä|||@@Adie@@###Ë|||@@Edie@@###Ï|||@@Idie@@###Ö|||@@Odie@@###Ü|||@@Udie@@###â|||@@acir@@###ê|||@@ecir@@###î|||@@icir@@###ô|||@@ocir@@###û|||@@ucir@@###Â|||@@Acir@@###Ê|||@@Ecir@@###Î|||@@Icir@@###Ô|||@@Ocir@@###Û|||@@Ucir@@###à|||@@agra@@###è|||@@egra@@###ì|||@@igra@@###ò|||@@ogra@@###ù|||@@ugra@@###À|||@@Agra@@###È|||@@Egra@@###Ì|||@@Igra@@###Ò|||@@Ogra@@###Ù|||@@Ugra@@";

        StringTokenizer st = new StringTokenizer(juegoCaracteres, "###");

        boolean encontrado = false;

        // Stops at the first matching entry, so "ñ" returns "@@ene@@" after scanning 12 entries.
        while (st.hasMoreElements() && !encontrado) {
            String unToken = st.nextToken();
            StringTokenizer stAux = new StringTokenizer(unToken, "|||");
            String primerElementoToken = stAux.nextToken();
            String segundoElementoToken = stAux.nextToken();
            if (antiguoCaracter.equals(primerElementoToken)) {
                retorno = segundoElementoToken;
                encontrado = true;
            }
        }

        return retorno;
    }

    /**
     * Devuelve un array con los sustitutos de los caracteres especiales
     * @return array con los sustitutos de los caracteres especiales
     */
    public static String[] dameArrayCaracteres() {
        // Has a fixed size of 100 while the table has 53 entries, so slots 53 to 99 stay null.
        // Callers must skip these nulls, as reemplazaCaracteresAlFinal does with isNotBlank.
        String[] retorno = new String[100];

        String juegoCaracteres = "'|||@@apostrofo@@###\\|||@@barrainvertida@@###>|||@@mayor@@###<|||@@menor@@###&|||@@ampersand@@###´|||@@acento@@###€|||@@euro@@###º|||@@primero@@###ª|||@@primera@@###ç|||@@cedilla@@###Ç|||@@CEDILLA@@###ñ|||@@ene@@###Ñ|||@@ENE@@###á|||@@a@@###é|||@@e@@###í|||@@i@@###ó|||@@o@@###ú|||@@u@@###Á|||@@A@@###É|||@@E@@###Í|||@@I@@###Ó|||@@O@@###Ú|||@@U@@###ä|||@@adie@@###ë|||@@edie@@###ï|||@@idie@@###ö|||@@odie@@###ü|||@@udie@@###Ä|||@@Adie@@###Ë|||@@Edie@@###Ï|||@@Idie@@###Ö|||@@Odie@@###Ü|||@@Udie@@###â|||@@acir@@###ê|||@@ecir@@###î|||@@icir@@###ô|||@@ocir@@###û|||@@ucir@@###Â|||@@Acir@@###Ê|||@@Ecir@@###Î|||@@Icir@@###Ô|||@@Ocir@@###Û|||@@Ucir@@###à|||@@agra@@###è|||@@egra@@###ì|||@@igra@@###ò|||@@ogra@@###ù|||@@ugra@@###À|||@@Agra@@###È|||@@Egra@@###Ì|||@@Igra@@###Ò|||@@Ogra@@###Ù|||@@Ugra@@";

        String segundoElementoToken;
        // Starts at -1 because it is incremented before each store, so the first token lands at
        // index 0 in table order.
        int iContadorVector = -1;

        StringTokenizer st = new StringTokenizer(juegoCaracteres, "###");

        while (st.hasMoreElements()) {
            String unToken = st.nextToken();
            StringTokenizer stAux = new StringTokenizer(unToken, "|||");
            stAux.nextToken();
            segundoElementoToken = stAux.nextToken();
            iContadorVector++;
            retorno[iContadorVector] = segundoElementoToken;
        }
        return retorno;
    }
    
    /**
     * Devuelve el viejo caracter dado el caracter nuevo
     * @param nuevoCaracter caracter nuevo
     * @return caracter viejo
     */
    public static String dameViejoCaracter(String nuevoCaracter) {
        // Reverse lookup of dameNuevoCaracter that matches the whole token case-sensitively, so
        // "@@ENE@@" yields "Ñ" and "@@ene@@" yields "ñ". An unknown token gives an empty string.
        String retorno = "";

        String juegoCaracteres = "'|||@@apostrofo@@###\\|||@@barrainvertida@@###>|||@@mayor@@###<|||@@menor@@###&|||@@ampersand@@###´|||@@acento@@###€|||@@euro@@###º|||@@primero@@###ª|||@@primera@@###ç|||@@cedilla@@###Ç|||@@CEDILLA@@###ñ|||@@ene@@###Ñ|||@@ENE@@###á|||@@a@@###é|||@@e@@###í|||@@i@@###ó|||@@o@@###ú|||@@u@@###Á|||@@A@@###É|||@@E@@###Í|||@@I@@###Ó|||@@O@@###Ú|||@@U@@###ä|||@@adie@@###ë|||@@edie@@###ï|||@@idie@@###ö|||@@odie@@###ü|||@@udie@@###Ä|||@@Adie@@###Ë|||@@Edie@@###Ï|||@@Idie@@###Ö|||@@Odie@@###Ü|||@@Udie@@###â|||@@acir@@###ê|||@@ecir@@###î|||@@icir@@###ô|||@@ocir@@###û|||@@ucir@@###Â|||@@Acir@@###Ê|||@@Ecir@@###Î|||@@Icir@@###Ô|||@@Ocir@@###Û|||@@Ucir@@###à|||@@agra@@###è|||@@egra@@###ì|||@@igra@@###ò|||@@ogra@@###ù|||@@ugra@@###À|||@@Agra@@###È|||@@Egra@@###Ì|||@@Igra@@###Ò|||@@Ogra@@###Ù|||@@Ugra@@";

        StringTokenizer st = new StringTokenizer(juegoCaracteres, "###");

        boolean encontrado = false;

        while (st.hasMoreElements() && !encontrado) {
            String unToken = st.nextToken();
            StringTokenizer stAux = new StringTokenizer(unToken, "|||");
            String primerElementoToken = stAux.nextToken();
            String segundoElementoToken = stAux.nextToken();
            if (nuevoCaracter.equals(segundoElementoToken)) {
                retorno = primerElementoToken;
                encontrado = true;
            }
        }
        
        return retorno;
    }

    /**
     * Restaura los caracteres especiales a partir de sus sustitutos
     *
     * @param cadena String con posibles sustitutos de caracteres especiales
     * @return String con los sustitutos reemplazados por el caracter especial original
     */
    public static String reemplazaCaracteresAlFinal(String cadena) {

        // Tokens are restored one kind at a time in table order. Every token starts and ends with
        // @@, so a shorter token such as @@a@@ cannot match inside @@adie@@.
        String[] arrCaracteres = CaracteresUtils.dameArrayCaracteres();

        for (String caracteres : arrCaracteres) {
            if (StringUtils.isNotBlank(caracteres)) {
                // The j counter only bounds the number of passes, and each pass replaces the first
                // remaining occurrence. Every token is at least 5 characters and shrinks to 1, so
                // the length stays above the number of passes until all occurrences are gone.
                for (int j = 0; j < cadena.length(); j++) {
                    int posicion = cadena.indexOf(caracteres);
                    if (posicion > -1) {
                        String cadenaAntes = cadena.substring(0, posicion);
                        String cadenaDespues = cadena.substring(posicion + caracteres.length(), cadena.length());

                        // Text that already contained a token before encoding, such as a literal
                        // @@a@@, is also turned into its character here.
                        String elCaracter = CaracteresUtils.dameViejoCaracter(caracteres);

                        cadena = cadenaAntes + elCaracter + cadenaDespues;

                    }
                }
            }
        }
        return cadena;
    }

   /**
     * Sustituye los caracteres especiales por caracteres alfanumericos
     *
     * @param cadena String con posibles caracteres especiales
     * @return String con los caracteres especiales sustituidos por su equivalente
     */
    public static String reemplazaCaracteresEspeciales(String cadena) {

        String juegoCaracteresMalos = CARACTERES_ESPECIALES;

        // cadena grows as characters are replaced, and i keeps walking the new string. Tokens
        // consist only of '@' and ASCII letters, none of which is in CARACTERES_ESPECIALES, so the
        // loop steps over them. Example: "ñu" becomes "@@ene@@u" at i = 0 and nothing further
        // matches.
        for (int i = 0; i < cadena.length(); i++) {
            StringBuffer dest = new StringBuffer();
            dest.append(cadena.charAt(i));

            String elCaracter = dest.toString();
            int posicion = juegoCaracteresMalos.indexOf(elCaracter);

            if (posicion > -1) {

                String cadenaAntes = cadena.substring(0, i);
                String cadenaDespues = cadena.substring(i + 1, cadena.length());

                elCaracter = CaracteresUtils.dameNuevoCaracter(elCaracter);

                cadena = cadenaAntes + elCaracter + cadenaDespues;
            }
        }

        return cadena;
    }

    /**
     * Convierte caracteres a entidades HTML si ordenNormal es true, o entidades HTML a caracteres si es false
     */
    public static String reemplazarCaracteresEspeciales(String texto, boolean ordenNormal) {
        // Nineteen pairs of search text and replacement, applied one pair at a time over the whole
        // text in array order.
        String[][] caracteres = new String[19][2];
        // In this direction "&" must come first. Otherwise the "&" of every entity added later
        // would be escaped again, so "<" would end as "&amp;lt;".
        if (ordenNormal) {
            caracteres[0][0] = "&";
            caracteres[0][1] = "&amp;";
            // Later keys in this direction are < > " ' and accented letters, none of which occurs
            // inside the entities already inserted, so no earlier entity is altered.
            caracteres[1][0] = "<";
            caracteres[1][1] = "&lt;";
            caracteres[2][0] = ">";
            caracteres[2][1] = "&gt;";
            caracteres[3][0] = "\"";
            caracteres[3][1] = "&quot;";
            caracteres[4][0] = "'";
            caracteres[4][1] = "&apos;";
            caracteres[5][0] = "á";
            caracteres[5][1] = "&#225;";
            caracteres[6][0] = "é";
            caracteres[6][1] = "&#233;";
            caracteres[7][0] = "í";
            caracteres[7][1] = "&#237;";
            caracteres[8][0] = "ó";
            caracteres[8][1] = "&#243;";
            caracteres[9][0] = "ú";
            caracteres[9][1] = "&#250;";
            caracteres[10][0] = "Á";
            caracteres[10][1] = "&#193;";
            caracteres[11][0] = "É";
            caracteres[11][1] = "&#201;";
            caracteres[12][0] = "Í";
            caracteres[12][1] = "&#205;";
            caracteres[13][0] = "Ó";
            caracteres[13][1] = "&#211;";
            caracteres[14][0] = "Ú";
            caracteres[14][1] = "&#218;";
            caracteres[15][0] = "ñ";
            caracteres[15][1] = "&#241;";
            caracteres[16][0] = "Ñ";
            caracteres[16][1] = "&#209;";
            caracteres[17][0] = "ü";
            caracteres[17][1] = "&#252;";
            caracteres[18][0] = "Ü";
            caracteres[18][1] = "&#220;";
        }
        else {
            // When decoding, &amp; is handled last, so a text like "&amp;lt;" becomes "&lt;"
            // instead of being decoded twice into "<".
            caracteres[0][0] = "&#220;";
            caracteres[0][1] = "Ü";
            caracteres[1][0] = "&lt;";
            caracteres[1][1] = "<";
            caracteres[2][0] = "&gt;";
            caracteres[2][1] = ">";
            caracteres[3][0] = "&quot;";
            caracteres[3][1] = "\"";
            caracteres[4][0] = "&apos;";
            caracteres[4][1] = "'";
            caracteres[5][0] = "&#225;";
            caracteres[5][1] = "á";
            caracteres[6][0] = "&#233;";
            caracteres[6][1] = "é";
            caracteres[7][0] = "&#237;";
            caracteres[7][1] = "í";
            caracteres[8][0] = "&#243;";
            caracteres[8][1] = "ó";
            caracteres[9][0] = "&#250;";
            caracteres[9][1] = "ú";
            caracteres[10][0] = "&#193;";
            caracteres[10][1] = "Á";
            caracteres[11][0] = "&#201;";
            caracteres[11][1] = "É";
            caracteres[12][0] = "&#205;";
            caracteres[12][1] = "Í";
            caracteres[13][0] = "&#211;";
            caracteres[13][1] = "Ó";
            caracteres[14][0] = "&#218;";
            caracteres[14][1] = "Ú";
            caracteres[15][0] = "&#241;";
            caracteres[15][1] = "ñ";
            caracteres[16][0] = "&#209;";
            caracteres[16][1] = "Ñ";
            caracteres[17][0] = "&#252;";
            caracteres[17][1] = "ü";
            caracteres[18][0] = "&amp;";
            caracteres[18][1] = "&";
        }
        String textoCambiado = "";
        // For each pair, textoCambiado collects the text up to every occurrence plus its
        // replacement, while texto keeps only the unprocessed rest. The rest is then appended and
        // the result becomes the input of the next pair. Example encoding "a<b": at the "<" pair
        // textoCambiado becomes "a&lt;" and texto "b", giving "a&lt;b".
        for (String[] caractere : caracteres) {
            // A null texto throws NullPointerException here. Text without the search string passes
            // through unchanged.
            if (texto.contains(caractere[0])) {
                int pos;
                while ((pos = texto.indexOf(caractere[0])) != -1) {
                    textoCambiado = textoCambiado + texto.substring(0, pos) + caractere[1];
                    texto = texto.substring(pos + caractere[0].length(), texto.length());
                }
                textoCambiado += texto;
            } else {
                textoCambiado = texto;
            }
            texto = textoCambiado;
            // Reset so the next pair starts its own accumulation instead of prepending this pair's
            // output.
            textoCambiado = "";
        }
        return texto;
    }
}
