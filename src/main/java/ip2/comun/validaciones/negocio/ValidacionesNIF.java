package ip2.comun.validaciones.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Esta clase se encarga de validar los NIF/CIF y NIE, tanto físicos como jurídicos.
 */
public class ValidacionesNIF
{
   /**
    * Indica si un NIF es válido calculando el tipo de tercero en base a la primera letra de este
    * NIF.
    * 
    * @param nif :
    *           NIF a validar
    * @return boolean : true (si, el NIF es válido) false (no, el NIF no es válido)
    * @throws ExcepcionFuncional
    *          PRE: El NIF tiene como letra inicial: <br>La norma de control será: <tr>[A]
    *          Sociedad anónima </tr> <tr>[B] Sociedad limitada </tr> <tr>[C] Sociedad colectiva </tr>
    *          <tr>[D] Sociedad comanditaria</tr> <tr>[E] Comunidades de bienes y herencias
    *          yacentes</tr> <tr>[F] Sociedades cooperativas</tr> <tr>[G] Asociaciones deportivas</tr>
    *          <tr>[H,J,U,V] Resto de personas jurídicas </tr>
    */
   public static boolean isNIFValido(String nif) throws ExcepcionFuncional
   {
      // A null tipoTercero means the type derived from the NIF is accepted as it is, whichever it
      // turns out to be.
      return isNIFValido(nif, null);
   }

   /**
    * Indica si un NIF es válido en base al mismo NIF y el tipo de tercero al que pertenece.
    * 
    * @param nif :
    *           NIF a validar
    * @return boolean : true (si, el NIF es válido) false (no, el NIF no es válido)
    * @throws ExcepcionFuncional
    *          PRE: El tipo de tercero puede ser: <br>[1] Personas físicas que sólo son
    *          administradores o consejeros de personas jurídicas<br>
    *          [2] Personas físicas</br>
    *          <br>[3] Sociedades y otros obligados fiscales, incluidas las uniones temporales de
    *          empresas</br>
    *          <br>[4] Sociedades civiles que no tengan personalidad jurídica </br>
    *          <br>[5] Personas físicas que sólo son administradores o consejeros de personas
    *          jurídicas (no tendrán derecho a devolución)</br>
    *          <br>[6] Personas físicas que sólo son administradores o consejeros de comunidades de
    *          bienes y herencias yacentes (no tendrán derecho a devolución)</br>
    *          <br>[7] Personas físicas que sólo son administradores o consejeros sociedades civiles
    *          que no tengan personalidad jurídica (no tendrán derecho a devolución)</br>
    *          <br>[8] Personas físicas que sólo son administradores o consejeros entes sin
    *          personalidad jurídica y no contribuyentes del Impuesto sobre Sociedades (no tendrán
    *          derecho a devolución)</br>
    */
   public static boolean isNIFValido(String nif, String tipoTercero) throws ExcepcionFuncional
   {
      // Passed to every ExcepcionFuncional thrown here, so the message carries both inputs.
      final Object[] argumentos =
      {nif, tipoTercero};

      // El nif inicialmente se considera no válido
      boolean nifValido = false;
      // A null NIF returns false without throwing. Only a wrong length throws.
      if (nif != null)
      {
         // Upper-casing has to come first. obtenerTipoTercero tests letters with case-sensitive
         // character ranges.
         StringBuffer auxNIF = new StringBuffer(nif.toUpperCase());
         // A 12-character value is cut to its last nine by dropping the first three characters.
         if (auxNIF.length() == 12)
         {
            auxNIF.delete(0, 3);
         }
         // After the cut, any length other than exactly 9 is an error rather than a false result.
         // isNIFValidoSegunNorma reads positions 0 to 8 and depends on this.
         if (auxNIF.length() != 9)
         {
            throw new ExcepcionFuncional(
                                         "FRACC.VAL.FUN.000",
                                         new String[]
                                         {nif},
                                         ValidacionesNIF.class.getName(),
                                         "isNIFValido()",
                                         argumentos,
                                         "NIF no válido");
         }
         // Positions 1 to 7 must all be digits. Otherwise the method returns false without
         // checking the control character.
         if (isNumero(auxNIF.toString().substring(1, 8)))
         {
            // The type comes only from the first and last characters. A combination with no rule
            // yields an empty string.
            String tipoTerceroAsociadoAlNIF = obtenerTipoTercero(auxNIF.toString());
            // Se comprueba si el tipo de tercero relativo al NIF se corresponde con el
            // pasado como parámetro
            if ((null != tipoTerceroAsociadoAlNIF || !"".equals(tipoTerceroAsociadoAlNIF.trim()))
                && (null == tipoTercero || (null != tipoTercero && !"".equals(tipoTercero.trim()) && tipoTerceroAsociadoAlNIF
                                                                                                    .equals(tipoTercero))))
            {
               // Types 1 to 8 each map to one control norm. An empty type reaches no branch, so
               // the NIF stays invalid.
               if ("3".equals(tipoTerceroAsociadoAlNIF))
               {
                  // Para el tipo de tercero = contribuyentes (Sociedades y otros obligados fiscales,
                  // incluídas las uniones temporales de empresas) se comprueba la norma
                  // de control "Sociedades" a la hora de validar el NIF
                  nifValido = isNIFValidoSegunNorma(1, auxNIF.toString());
               }
               else if ("4".equals(tipoTerceroAsociadoAlNIF) || "7".equals(tipoTerceroAsociadoAlNIF) || "8".equals(tipoTerceroAsociadoAlNIF))
               {
                  // Para el tipo de tercero = entidades en régimen de atribución
                  // de renta (Sociedades Civiles sin personalidad jurídica), o administradores o
                  // consejeros de sociedades civiles sin personalidad jurídica, o entes sin
                  // personalidad jurídica y no contribuyentes del impuesto sobre Sociedades se
                  // comprueba la norma de control "Herencias Yacentes" a la hora de validar el NIF
                  nifValido = isNIFValidoSegunNorma(2, auxNIF.toString());
               }
               else if ("1".equals(tipoTerceroAsociadoAlNIF) || "2".equals(tipoTerceroAsociadoAlNIF) || "5".equals(tipoTerceroAsociadoAlNIF) || "6"
                                                                                                                                               .equals(tipoTerceroAsociadoAlNIF))
               {
                  // Para el tipo de tercero = personas físicas, administradores o
                  // consejeros de personas jurídicas o administradores o consejeros de comunidades
                  // de bienes o herencias yacentes, se comprueba la norma de control
                  // "Personas Físicas" a la hora de validar el NIF
                  nifValido = isNIFValidoSegunNorma(3, auxNIF.toString());
               }
            }
         }
      }
      return nifValido;
   }

   /**
    * Verifica si un NIF es correcto en función de la norma pasada como parametro
    * 
    * @param norma
    *           int (1) Norma de control de jurídicas de obligados fiscales (2) Norma de control
    *           herencias yacentes (3) Norma de control para personas físicas
    * @param nif
    *           String
    * @return boolean indicando si el NIF es correcto (true) o no (false)
    */
   public static boolean isNIFValidoSegunNorma(int norma, String nif)
   {
      // Starts true and only a failed check clears it, so a norma other than 1, 2 or 3 returns
      // true.
      boolean nifValido = true;
      final int NORMA_JURIDICAS_OBLIGADOS_FISCALES = 1;
      final int NORMA_HERENCIAS_YACENTES = 2;
      final int NORMA_PERSONAS_FISICAS = 3;
      int resultado1 = 0;
      int resultado2 = 0;
      int aux = 0;
      int total = 0;
      int resto = 0;
      int comp10 = 0;
      // The NIF must have at least 9 characters. Position 0 is the leading character and position
      // 8 the control character.
      String primerDigito = nif.substring(0, 1);
      String letraNif = nif.substring(8, 9);
      String cadena = null;
      StringBuffer parteNumerica = new StringBuffer();

      // Norms 1 and 2 compute the same control value. They differ only in how the control
      // character is written: a digit for norm 1, a letter for norm 2.
      if ((norma == NORMA_JURIDICAS_OBLIGADOS_FISCALES) || (norma == NORMA_HERENCIAS_YACENTES))
      {
         if (isNumero(nif.substring(2, 3)) && isNumero(nif.substring(4, 5)) && isNumero(nif.substring(6, 7)))
         {
            // Digits at positions 2, 4 and 6 are added unchanged.
            resultado1 = Integer.parseInt(nif.substring(2, 3)) + Integer.parseInt(nif.substring(4, 5)) + Integer.parseInt(nif.substring(6, 7));
         }
         // Obtención del valor de la suma de las otras posiciones
         for (int i = 1; i < 8; i = i + 2)
         {
            // Digits at positions 1, 3, 5 and 7 are doubled, and a two-digit result adds the sum
            // of its digits. For example, 7 gives 14 and adds 5.
            if (isNumero(nif.substring(i, i + 1)))
            {
               aux = 2 * Integer.parseInt(nif.substring(i, i + 1));
            }
            if (aux > 9)
            {
               if (isNumero(String.valueOf(aux).substring(0, 1)) && isNumero(String.valueOf(aux).substring(1)))
               {
                  resultado2 = resultado2 + Integer.parseInt(String.valueOf(aux).substring(0, 1)) + Integer.parseInt(String.valueOf(aux).substring(1));
               }
            }
            else
            {
               resultado2 = resultado2 + aux;
            }
         }
         // Example for B1234567 plus control: positions 2, 4 and 6 give 2+4+6 = 12. Positions 1,
         // 3, 5 and 7 give 2+6+1+5 = 14. The total is 26.
         total = resultado1 + resultado2;
         // VALIDACION CONJUNTA PARA LA NORMA DE "JURIDICAS DE OBLIGADOS FISCALES" (1) Y "HERENCIAS
         // YACENTES" (2).
         // Obtención del resto de  la división del valor de la suma y el dividendo
         resto = total % 10;

         if (resto < 0 || resto > 9)
         {
            nifValido = false;
         }

         // The control value is the complement to 10 of the last digit, kept in 0..9. A total of
         // 26 gives resto 6 and comp10 4. A total of 30 gives 10, which becomes 0.
         comp10 = 10 - resto;
         if (comp10 == 10)
         {
            comp10 = 0;
         }
         if (norma == NORMA_JURIDICAS_OBLIGADOS_FISCALES)
         {
            // Compared only when the control character is a digit. For the example above it must
            // be 4.
            if (isNumero(letraNif) && comp10 != Integer.parseInt(letraNif))
            {
               nifValido = false;
            }
         }
         else if (norma == NORMA_HERENCIAS_YACENTES)
         {
            // Caso de que "comp10" sea igual a 10 se le asigna el valor "0". para complementar con
            // el Array
            cadena = "JABCDEFGHI";
            // The letter is taken from the 10-letter table at index comp10. For comp10 4 the
            // expected letter is D, and 0 maps to J.
            if (!letraNif.equalsIgnoreCase(String.valueOf(cadena.charAt(comp10))))
            {
               nifValido = false;
            }
         }
      }
      else if (norma == NORMA_PERSONAS_FISICAS)
      {
         // 23 letters indexed by the number modulo 23, so every remainder from 0 to 22 has a
         // letter.
         cadena = "TRWAGMYFPDXBNJZSQVHLCKE";
         // VALIDACION PARA LA NORMA DE "PERSONAS FISICAS" (3).
         if (isNumero(primerDigito))
         {
            if ((nif.substring(0, 8) != null) && (isNumero(nif.substring(0, 8))))
            {
               // Example: 12345678 % 23 = 14, which selects Z, so 12345678Z passes.
               resto = Integer.parseInt(nif.substring(0, 8)) % 23;
            }
         }
         else
         {
            if (nif.substring(1, 8) != null)
            {
               // For a NIE the leading letter is dropped and its 7 digits are used.
               parteNumerica = new StringBuffer(nif.substring(1, 8));

               // Formatear el valor del NIE sustituyendo la primera letra por su número
               // equivalente
               if ("Y".equals(primerDigito))
               {
                  // Y stands for 1 and Z for 2 in front of the 7 digits. Any other leading letter
                  // adds nothing, which gives the same remainder as a leading 0.
                  parteNumerica = new StringBuffer("1").append(parteNumerica);
               }
               else
               {
                  if ("Z".equals(primerDigito))
                  {
                     parteNumerica = new StringBuffer("2").append(parteNumerica);
                  }
               }

               if (isNumero(parteNumerica.toString()))
               {
                  resto = Integer.parseInt(parteNumerica.toString()) % 23;
               }
            }
         }
         String digitoControlCalculado = cadena.substring(resto, resto + 1);

         if (!letraNif.equalsIgnoreCase(digitoControlCalculado))
         {
            nifValido = false;
         }
      }
      return nifValido;
   }

   /**
    * Verifica si una cadena está compuesta solo por carácteres del 0 al 9.
    * 
    * @param valor
    * @return En caso afirmativo true en caso contrario false
    */
   private static boolean isNumero(String valor)
   {
      boolean isNum = false;
      // Matches one or more digits and nothing else. An empty string gives false, and a null value
      // makes Pattern.matcher throw NullPointerException.
      Pattern patronExpReg = Pattern.compile("[0-9]{1,}");
      Matcher matcher = patronExpReg.matcher(valor);
      if (matcher.matches())
      {
         isNum = true;
      }
      return isNum;
   }

   /**
    * Obtiene el tipo de tercero en base al NIF
    * 
    * @param nif
    *           NIF
    * @return String el tipo de tercero siendo: <br>[1] Personas físicas que sólo son
    *         administradores o consejeros de personas jurídicas<br>
    *         [2] Personas físicas</br>
    *         <br>[3] Sociedades y otros obligados fiscales, incluidas las uniones temporales de
    *         empresas</br>
    *         <br>[4] Sociedades civiles que con personalidad jurídica </br>
    *         <br>[5] Personas físicas que sólo son administradores o consejeros de personas
    *         jurídicas (no tendrán derecho a devolución)</br>
    *         <br>[6] Personas físicas que sólo son administradores o consejeros de comunidades de
    *         bienes y herencias yacentes (no tendrán derecho a devolución)</br>
    *         <br>[7] Personas físicas que sólo son administradores o consejeros sociedades civiles
    *         que no tengan personalidad jurídica (no tendrán derecho a devolución)</br>
    *         <br>[8] Personas físicas que sólo son administradores o consejeros entes sin
    *         personalidad jurídica y no contribuyentes del Impuesto sobre Sociedades (no tendrán
    *         derecho a devolución)</br>
    */
   private static String obtenerTipoTercero(String nif)
   {
      // Stays empty when no rule below matches. Examples are a NIF that starts and ends with a
      // digit, or one that starts with an unlisted letter.
      String tipoTercero = "";
      String primerCaracter = nif.substring(0, 1);
      String ultimoCaracter = nif.substring(nif.length() - 1);
      // A trailing digit is accepted only with a leading A-H, J, U or V, which gives type 3.
      if (isNumero(ultimoCaracter))
      {
         // En caso de que el NIF acabe en número se considera el tipo de tercero relativo a
         // "Personas jurídicas", salvo que su primer caracter sea una letra del tipo
         // de personas físicas.
         if (!isNumero(primerCaracter))
         {
            // This range test is case-sensitive, so it depends on the caller having upper-cased
            // the NIF.
            if ((primerCaracter.charAt(0) >= 'A' && primerCaracter.charAt(0) <= 'H') || "J".equalsIgnoreCase(primerCaracter) || "U"
                                                                                                                               .equalsIgnoreCase(primerCaracter) || "V"
                                                                                                                                                                     .equalsIgnoreCase(primerCaracter))
            {
               // Sociedades y otros obligados fiscales, incluidas las uniones temporales de
               // empresas
               tipoTercero = "3";
            }
         }
      }
      else
      {
         // With a trailing letter, a leading digit gives 1, K gives 2, A-H, J, U or V give 4, and
         // L gives 5. X, M, Y or Z give 6, S gives 7, and N, P, Q, R or W give 8.
         if (isNumero(primerCaracter))
         {
            // Se obtiene que el tipo de tercero es "Personas físicas"
            tipoTercero = "1";
         }
         else
         {
            // En caso de que el NIF acabe en letra y tenga como primer carácter:
            if ("K".equalsIgnoreCase(primerCaracter))
            {
               // [K] personas físicas relacionadas con otras físicas o jurídicas
               tipoTercero = "2";
            }
            else if ((primerCaracter.charAt(0) >= 'A' && primerCaracter.charAt(0) <= 'H') || "J".equalsIgnoreCase(primerCaracter) || "U"
                                                                                                                                      .equalsIgnoreCase(primerCaracter) || "V"
                                                                                                                                                                               .equalsIgnoreCase(primerCaracter))
            {
               // [A,B,C,D,E,F,G,H,J,U,V] Sociedades anónimas, sociedades limitadas, sóciedades
               // colectivas, sociedades comanditarias, comunidades de bienes y herencias
               // yacentes,
               // sociedades cooperativas, asociaciones deportivas y resto de
               // personas jurídicas.
               // Entidades de atribución de renta.
               tipoTercero = "4";
            }
            else if ("L".equalsIgnoreCase(primerCaracter))
            {
               // [L] ciudadanos y residentes de los territorios de soberanía
               // española en el Norte de África que pueden obtener el DNI.
               tipoTercero = "5";
            }
            else if ("X".equalsIgnoreCase(primerCaracter) || "M".equalsIgnoreCase(primerCaracter) || "Y".equalsIgnoreCase(primerCaracter) || "Z"
                                                                                                                                                .equalsIgnoreCase(primerCaracter))
            {
               // [X] extrangeros
               tipoTercero = "6";
            }
            else if ("S".equalsIgnoreCase(primerCaracter))
            {
               // [S] órganos de administraciones públicas y órganos constitucionales del Estado.
               tipoTercero = "7";
            }
            else if ("N".equalsIgnoreCase(primerCaracter) || "P".equalsIgnoreCase(primerCaracter) || "Q".equalsIgnoreCase(primerCaracter) || "R"
                                                                                                                                                .equalsIgnoreCase(primerCaracter) || "W"
                                                                                                                                                                                     .equalsIgnoreCase(primerCaracter))
            {
               tipoTercero = "8";
            }
         }
      }
      return tipoTercero;
   }
}
