/*
 * Supplies configuration parameters through one cached instance per source code, each wrapping an
 * OrigenParametros implementation loaded by reflection from this package. getInstancia(String)
 * builds and stores the instance the first time a code is used. getInstancia() first resolves the
 * default code from FraccConfigProperties, falling back to "BD", and then goes through the same
 * cache. getParametro and the two refresca methods delegate to the wrapped source, and
 * construction and refresh failures are reported as ExcepcionTecnicaAccesoRecursos.
 */
package ip2.comun.config.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.trazas.negocio.Traza;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;


public class ComponenteConfiguracion {

private static final String ESTA_CLASE =
    ComponenteConfiguracion.class.getName();
  private static final String FUENTE_INTERNA_POR_DEFECTO = "BD";
  /**
   * Maps each source code to its instance; entries are never removed, so later calls reuse the
   * instance stored for that code.
   */
  private static Hashtable instancia = new Hashtable();
  
  private OrigenParametros origenParametros = null;

  /**
   * Resolved on the first call to getInstancia() and kept for the life of the class, so later
   * changes to the properties file are not read again; refresca does not reset it.
   */
  private static String fuentePorDefecto = null;

  private ComponenteConfiguracion(String fuente)
      throws ExcepcionTecnicaAccesoRecursos {

    String metodo = "ComponenteConfiguracion()";
    Object[] args = { fuente };
    String clase = null;

    try {
      // The parameter source class lives in this package and is named "OrigenParametros" + source code
      clase = this.getPaquete() + "OrigenParametros" + fuente;
      Class c = Class.forName(clase);

      Class[] claseParametros = { String.class };

      // The implementation must declare a constructor that takes the source code as a String; if
      // it has none, NoSuchMethodException is reported with the same code as a missing class.
      Constructor constructor = c.getDeclaredConstructor(claseParametros);

      Object[] objetoParametros = { fuente };
      this.origenParametros = (OrigenParametros)constructor.newInstance(
          objetoParametros);
    }
    catch (ClassNotFoundException cnfEx) {
      String[] atribs = { clase };
      throw new ExcepcionTecnicaAccesoRecursos(
          "FRACC.REC.TEC.011",
          atribs,
          ESTA_CLASE,
          metodo,
          args,
          cnfEx,
          "");
    }
    catch (NoSuchMethodException nsmEx) {
      String[] atribs = { clase };
      throw new ExcepcionTecnicaAccesoRecursos(
          "FRACC.REC.TEC.011",
          atribs,
          ESTA_CLASE,
          metodo,
          args,
          nsmEx,
          "");
    }
    catch (IllegalAccessException iaEx) {
      String[] atribs = { clase };
      throw new ExcepcionTecnicaAccesoRecursos(
          "FRACC.REC.TEC.002",
          atribs,
          ESTA_CLASE,
          metodo,
          args,
          iaEx,
          "");
    }
    catch (InstantiationException iEx) {
      String[] atribs = { clase };
      throw new ExcepcionTecnicaAccesoRecursos(
          "FRACC.REC.TEC.013",
          atribs,
          ESTA_CLASE,
          metodo,
          args,
          iEx,
          "");
    }
    catch (InvocationTargetException itEx) {
      // Reached when the OrigenParametros constructor itself throws; the wrapped cause is kept in
      // the exception.
      String[] atribs = { clase };
      throw new ExcepcionTecnicaAccesoRecursos(
          "FRACC.REC.TEC.011",
          atribs,
          ESTA_CLASE,
          metodo,
          args,
          itEx,
          "");
    }
  }

  public static ComponenteConfiguracion getInstancia(String codigoFuente) 
      throws ExcepcionTecnicaAccesoRecursos {
    ComponenteConfiguracion componente = null;
    // The lookup and the insert are two separate Hashtable calls, and an instance is built only
    // when no entry exists for the code yet.
    if ((componente = (ComponenteConfiguracion)instancia.get(codigoFuente)) 
        == null) {
      componente = new ComponenteConfiguracion(codigoFuente);
      instancia.put(codigoFuente, componente);
    }
    return componente;
  }

  public static ComponenteConfiguracion getInstancia()
      throws ExcepcionTecnicaAccesoRecursos {
    if (fuentePorDefecto == null) {
      String claveFuentePorDefecto = null;
      try {
        claveFuentePorDefecto = FraccConfigProperties.getClave("config",
                                                               "fuentePorDefecto");
        fuentePorDefecto = FraccConfigProperties.getDato(
            claveFuentePorDefecto);
        // A null value sets the default to "BD" without logging, while any Throwable from reading
        // the property logs a warning and also falls back to "BD".
        if (fuentePorDefecto == null) {
          fuentePorDefecto = FUENTE_INTERNA_POR_DEFECTO;

        }
      }
      catch (Throwable t) {
        StringBuffer sb = new StringBuffer();
        sb.append("Error al leer el parametro ");
        sb.append(claveFuentePorDefecto);
        sb.append(" del fichero de propiedades ");
        sb.append(FraccConfigProperties.getRutaNombre());
        sb.append(". Se asumirá como fuente la base de datos (BD)");
        Traza.warn("FRACC.CFG",
                   ComponenteConfiguracion.class,
                   "getInstancia()",
                   sb.toString(),
                   t);
        fuentePorDefecto = FUENTE_INTERNA_POR_DEFECTO;
      }

    }

    return ComponenteConfiguracion.getInstancia(fuentePorDefecto);
  }

  public String getParametro(String nombre)
      throws ExcepcionTecnicaAccesoRecursos {
    return this.origenParametros.getParametro(nombre);
  }

  /**
   * Returns the package prefix with its trailing dot, or an empty string for a class in the
   * default package.
   */
  private String getPaquete() {
    String nombre = this.getClass().getName();
    int index = nombre.lastIndexOf(".");

    if (index == -1) {
      return "";
    }

    return nombre.substring(0, index + 1);
  }
  
  /**
   * Refreshes the default source and creates its instance first if needed; any Exception,
   * including one from creating the instance, is rewrapped with code FRACC.REC.TEC.010.
   */
  public static void refresca() throws ExcepcionTecnicaAccesoRecursos {
  
      try {
          
          ComponenteConfiguracion.getInstancia().origenParametros.refresca();
  
      } catch (Exception e) {
          throw new ExcepcionTecnicaAccesoRecursos(
              "FRACC.REC.TEC.010",
              ESTA_CLASE,
              "refresca()",
              e,  
              "Error al realizar el refresco de los parámetros");
      }
  }
  
  
  public static void refresca(String fuente) throws ExcepcionTecnicaAccesoRecursos {
  
      try {
          
          ComponenteConfiguracion.getInstancia(fuente).origenParametros.refresca();
  
      } catch (Exception e) {
          throw new ExcepcionTecnicaAccesoRecursos(
              "FRACC.REC.TEC.010",
              ESTA_CLASE,
              "refresca()",
              e,
              "Error al realizar el refresco de los parámetros para la fuente " + fuente);
      }
  }
  


}
