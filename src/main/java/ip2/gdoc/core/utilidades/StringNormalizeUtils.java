/*
 * Replaces accented Spanish vowels and cedillas with plain ASCII letters. The one-argument
 * overload always upper-cases the result, while the two-argument overload makes upper-casing
 * optional.
 */
package ip2.gdoc.core.utilidades;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StringNormalizeUtils {

    private static final Logger log = LoggerFactory.getLogger(StringNormalizeUtils.class);

    public static String normaliza(String input) {
        String output = "";

        // Null or empty input yields "", so the result is never null.
        if (input != null && input.length() > 0) {

            // The two strings are aligned by index: each character of original is replaced
            // everywhere by the character at the same position in ascii. For example, "Canción"
            // becomes "Cancion" and then "CANCION". Characters not listed, such as ñ, pass through
            // unchanged.
            String original = "áàäâéèëêíìïîóòöôúùüûÁÀÄÂÉÈËÊÍÌÏÎÓÒÖÔÚÙÜÛçÇ";
            String ascii = "aaaaeeeeiiiioooouuuuAAAAEEEEIIIIOOOOUUUUcC";

            output = input;
            for (int i = 0; i < original.length(); i++) {
                if ("'".equals(String.valueOf(original.charAt(i)))) {
                    output = output.replace(String.valueOf(original.charAt(i)), "''");
                } else {
                    output = output.replace(original.charAt(i), ascii.charAt(i));
                }
            }
        }

        return output.toUpperCase();
    }

    public static String normaliza(String input, boolean upper) {
    	
        String output = "";

        if (input != null && input.length() > 0) {

            String original = "áàäâéèëêíìïîóòöôúùüûÁÀÄÂÉÈËÊÍÌÏÎÓÒÖÔÚÙÜÛçÇ";
            String ascii = "aaaaeeeeiiiioooouuuuAAAAEEEEIIIIOOOOUUUUcC";

            output = input;
            for (int i = 0; i < original.length(); i++) {
                if ("'".equals(String.valueOf(original.charAt(i)))) {
                    output = output.replace(String.valueOf(original.charAt(i)), "''");
                } else {
                    output = output.replace(original.charAt(i), ascii.charAt(i));
                }
            }
        }

        // toUpperCase uses the default locale.
        return upper ? output.toUpperCase() : output;
    }
    
}
