/*
 * Extends the catalogue transfer object with a state field and a JavaScript rendering, for a
 * variant that carries an id, two dates, denominations, a scale and its type, and distribution
 * property codes in place of order codes. set copies the listed inherited fields from another
 * instance by direct field access, and toJavascript emits each of them through
 * FormateadorJavascript in a fixed order.
 */
package ip2.comun.catalogo.vista;

import ip2.comun.catalogo.negocio.TODatosCatalogoSPCE;
import ip2.comun.utilidades.formateo.vista.FormateadorJavascript;

public class VODatosCatalogoSPCE extends TODatosCatalogoSPCE
{
  /**
   * Public and starting at -1, which matches none of the ESTADO_ codes in IConstantes; set does
   * not copy it, so it must be assigned separately.
   */
  public int estado = -1;
  
  /**
   * Assigns fields one by one and shares the list and other object references with datos; a field
   * added to the parent is not picked up unless it is also copied here.
   */
  public void set(TODatosCatalogoSPCE datos) {
    
    this.id = datos.id;
    this.descripcion = datos.descripcion;
    this.fecha1 = datos.fecha1;
    this.fecha2 = datos.fecha2;
    this.denominaciones = datos.denominaciones;
    this.escala = datos.escala;
    this.tipoEscala = datos.tipoEscala;
    
    this.propiedadesFiltroSeleccionadas_Codigos = datos.
        propiedadesFiltroSeleccionadas_Codigos;
    this.propiedadesFiltroSeleccionadas_Operadores = datos.
        propiedadesFiltroSeleccionadas_Operadores;
    this.propiedadesFiltroSeleccionadas_Valores = datos.
        propiedadesFiltroSeleccionadas_Valores;

    this.propiedadesDistribucionSeleccionadas_Codigos = datos.
        propiedadesDistribucionSeleccionadas_Codigos;
    this.propiedadesDistribucionNoSeleccionadas_Codigos = datos.
        propiedadesDistribucionNoSeleccionadas_Codigos;

    this.propiedadesSalidaSeleccionadas_Codigos = datos.
        propiedadesSalidaSeleccionadas_Codigos;
    this.propiedadesSalidaNoSeleccionadas_Codigos = datos.
        propiedadesSalidaNoSeleccionadas_Codigos;
  }

  /**
   * Output keys match the field names, and the order of the appends is the order of the fragments
   * in the result.
   */
  public StringBuffer toJavascript() {
     StringBuffer ret = new StringBuffer();

     ret.append(FormateadorJavascript.javaToJavascript(new Integer(this.estado), "estado"));

     // id is boxed into a Long for the formatter, just as estado is boxed into an Integer.
     ret.append(FormateadorJavascript.javaToJavascript(new Long(this.id), "id"));

     ret.append(FormateadorJavascript.javaToJavascript(this.descripcion, "descripcion"));
     
     ret.append(FormateadorJavascript.javaToJavascript(this.fecha1, "fecha1"));

     ret.append(FormateadorJavascript.javaToJavascript(this.fecha2, "fecha2"));

     ret.append(FormateadorJavascript.javaToJavascript(this.denominaciones, "denominaciones"));

     ret.append(FormateadorJavascript.javaToJavascript(this.escala, "escala"));

     ret.append(FormateadorJavascript.javaToJavascript(this.tipoEscala, "tipoEscala"));

     ret.append(FormateadorJavascript.javaToJavascript(this.propiedadesFiltroSeleccionadas_Codigos, "propiedadesFiltroSeleccionadas_Codigos"));

     ret.append(FormateadorJavascript.javaToJavascript(this.propiedadesFiltroSeleccionadas_Operadores,
         "propiedadesFiltroSeleccionadas_Operadores"));

     ret.append(FormateadorJavascript.javaToJavascript(this.propiedadesFiltroSeleccionadas_Valores,
         "propiedadesFiltroSeleccionadas_Valores"));

     ret.append(FormateadorJavascript.javaToJavascript(this.propiedadesDistribucionSeleccionadas_Codigos,
         "propiedadesDistribucionSeleccionadas_Codigos"));
     ret.append(FormateadorJavascript.javaToJavascript(this.propiedadesDistribucionNoSeleccionadas_Codigos,
         "propiedadesDistribucionNoSeleccionadas_Codigos"));

     ret.append(FormateadorJavascript.javaToJavascript(this.propiedadesSalidaSeleccionadas_Codigos,
         "propiedadesSalidaSeleccionadas_Codigos"));

     ret.append(FormateadorJavascript.javaToJavascript(this.propiedadesSalidaNoSeleccionadas_Codigos,
         "propiedadesSalidaNoSeleccionadas_Codigos"));
          
     return ret;
  }

}
