/*
 * Recognises a foreign-currency payment text file from its first two non-empty lines and its line
 * count. The header must start with "1", and the second line must start with "2" and be exactly
 * 1000 characters. That second line must also hold a blank or "B" at offset 1, "T" at 190 and "I"
 * or "N" at 446. Lines too short for these offsets, or a single-line file, throw and are rethrown
 * as GestorDocException.
 */
package ip2.gdoc.core.utilidades;

import ip2.gdoc.core.excepciones.GestorDocException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PagosDivisaUtils {

    private static final Logger log = LoggerFactory.getLogger(PagosDivisaUtils.class);

    public static boolean esPagoDivisasTxt(byte[] txt) throws GestorDocException {

        boolean esPagoDivisas = false;

        try {
            if (txt != null) {

                String str = new String(txt);

                String[] lineas = StringUtils.split(str, "\r\n");

                if (lineas[0].substring(0, 1).equalsIgnoreCase("1") && lineas[1].substring(0, 1).equalsIgnoreCase("2")) {

                    if ((lineas[1].substring(1, 2).equalsIgnoreCase(" "))
                            || (lineas[1].substring(1, 2).equalsIgnoreCase("B"))) {

                        if ((lineas[1].substring(190, 191).equalsIgnoreCase("T"))) {

                            if ((lineas[1].substring(446, 447).equalsIgnoreCase("I"))
                                    || (lineas[1].substring(446, 447).equalsIgnoreCase("N"))) {

                                if (lineas[1].length() == 1000) {

                                    if (StringUtils.isNotBlank(lineas[0].substring(33, 39))
                                            && StringUtils.isNumeric(lineas[0].substring(33, 39))) {
                                        // The six characters at offsets 33 to 39 give the expected
                                        // record count. For example, Integer.valueOf("000003") is
                                        // 3, so a header plus three records passes. Blank lines
                                        // were dropped by the split and do not count.
                                        if ((lineas.length - 1) == Integer.valueOf(lineas[0].substring(33, 39))
                                                .intValue()) {
                                            esPagoDivisas = true;
                                        }
                                    }

                                }
                            }

                        }
                    }
                }

            }

            return esPagoDivisas;
        } catch (Exception e) {
            throw new GestorDocException("Error al averiguar si es Pago en Divisas", e);
        }

    }

}
