package ip2.comun.utilidades.negocio;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Métodos auxiliares para obtener posteriormente los campos dentro de estas
 * colecciones.
 */
public class InfoToString {
  //*********************************************************************************************
  // Métodos para Map
  //*********************************************************************************************
  public static String getInfo(Map mapa) {
    // Both type hints default to null; the four overloads never read them.
    return getInfo(mapa, null, null);
  }

  public static String getInfo(Map mapa, Object tipoDatoValor) {
    return getInfo(mapa, tipoDatoValor, null);
  }

  /**
   * Recorre las entradas del mapa.
   *
   * @param mapa El mapa con la información.
   * @param tipoDatoValor El tipo de dato que almacenan los valores del mapa.
   * @param tipoDatoClave El tipo de dato de las claves del mapa.
   * @return Siempre una cadena vacía.
   */
  public static String getInfo(Map mapa, Object tipoDatoValor, Object tipoDatoClave) {
    Iterator iter;
    Map.Entry entrada;

    // A null map throws NullPointerException here. Entries are visited but contribute nothing to
    // the result.
    iter = mapa.entrySet().iterator();

    while (iter.hasNext()) {
      entrada = (Map.Entry) iter.next();
    }

    return "";
  }

   public static String getInfo(Collection coleccion, Object tipoDatoEntrada)
   {
      Iterator iter;

      // A null collection throws NullPointerException; elements are iterated but never read.
      for (iter = coleccion.iterator(); iter.hasNext();)
      {
         iter.next();
      }
      return "";
   }
}
