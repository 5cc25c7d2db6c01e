/*
 * Holds a catalogue's number, description, state and the lists of selected and unselected property
 * codes for filter, order and output, and renders them as a JavaScript fragment. set fills every
 * field except the state from a TODatosCatalogo, and setEstado supplies the state separately, so a
 * caller that needs a meaningful state must set it on its own. toJavascript passes each field to
 * FormateadorJavascript under its own name and joins the results in a fixed order. The getters and
 * setters hand out and take the stored references directly.
 */
package ip2.comun.catalogo.vista;

import ip2.comun.catalogo.negocio.TODatosCatalogo;
import ip2.comun.utilidades.formateo.vista.FormateadorJavascript;

import java.util.ArrayList;
import java.util.List;


public class VODatosCatalogo
{

  /**
   * Starts at -1, which matches none of the ESTADO_ codes in IConstantes (0, 1, 2), so it marks a
   * state that was never set.
   */
  private int estado = -1;
  /**
   * Null until set or setNumero supplies a value; toJavascript passes it on as it is, null
   * included.
   */
  private Integer numero = null;
  private String descripcion = "";
  /**
   * The filter selection is kept as three lists: codes, operators and values.
   */
  private List propiedadesFiltroSeleccionadas_Codigos = new ArrayList();
  private List propiedadesFiltroSeleccionadas_Operadores =  new ArrayList();
  private List propiedadesFiltroSeleccionadas_Valores = new ArrayList();
  /**
   * Order and output properties each keep one list of selected codes and one of unselected codes.
   */
  private List propiedadesOrdenSeleccionadas_Codigos = new ArrayList();
  private List propiedadesOrdenNoSeleccionadas_Codigos = new ArrayList();
  private List propiedadesSalidaSeleccionadas_Codigos = new ArrayList();
  private List propiedadesSalidaNoSeleccionadas_Codigos = new ArrayList();

  /**
   * Copies the number, the description and the seven property lists from datos but leaves estado
   * alone. The lists are assigned exactly as the getters return them, so the empty defaults are
   * replaced, and a null from a getter leaves that field null.
   */
  public void set(TODatosCatalogo datos) {
    this.numero = datos.getNumero();
    this.descripcion = datos.getDescripcion();

    this.propiedadesFiltroSeleccionadas_Codigos = datos.
        getPropiedadesFiltroSeleccionadas_Codigos();
    this.propiedadesFiltroSeleccionadas_Operadores = datos.
        getPropiedadesFiltroSeleccionadas_Operadores();
    this.propiedadesFiltroSeleccionadas_Valores = datos.
        getPropiedadesFiltroSeleccionadas_Valores();

    this.propiedadesOrdenNoSeleccionadas_Codigos = datos.
        getPropiedadesOrdenNoSeleccionadas_Codigos();

    this.propiedadesOrdenSeleccionadas_Codigos = datos.
        getPropiedadesOrdenSeleccionadas_Codigos();

    this.propiedadesSalidaNoSeleccionadas_Codigos = datos.
        getPropiedadesSalidaNoSeleccionadas_Codigos();

    this.propiedadesSalidaSeleccionadas_Codigos = datos.
        getPropiedadesSalidaSeleccionadas_Codigos();
  }

  /**
   * Appends one formatted fragment per field, each keyed by the field's name, starting with estado
   * and ending with the unselected output codes; renaming a key here changes the name in the
   * output.
   */
  public StringBuffer toJavascript() {
     StringBuffer ret = new StringBuffer();

     // estado is a primitive int, so it is boxed into an Integer before formatting.
     ret.append(FormateadorJavascript.javaToJavascript(new Integer(this.estado), "estado"));

     ret.append(FormateadorJavascript.javaToJavascript(this.numero, "numero"));

     ret.append(FormateadorJavascript.javaToJavascript(this.descripcion, "descripcion"));

     ret.append(FormateadorJavascript.javaToJavascript(this.propiedadesFiltroSeleccionadas_Codigos, "propiedadesFiltroSeleccionadas_Codigos"));

     ret.append(FormateadorJavascript.javaToJavascript(this.propiedadesFiltroSeleccionadas_Operadores,
         "propiedadesFiltroSeleccionadas_Operadores"));

     ret.append(FormateadorJavascript.javaToJavascript(this.propiedadesFiltroSeleccionadas_Valores,
         "propiedadesFiltroSeleccionadas_Valores"));

     ret.append(FormateadorJavascript.javaToJavascript(this.propiedadesOrdenSeleccionadas_Codigos,
         "propiedadesOrdenSeleccionadas_Codigos"));
     ret.append(FormateadorJavascript.javaToJavascript(this.propiedadesOrdenNoSeleccionadas_Codigos,
         "propiedadesOrdenNoSeleccionadas_Codigos"));

     ret.append(FormateadorJavascript.javaToJavascript(this.propiedadesSalidaSeleccionadas_Codigos,
         "propiedadesSalidaSeleccionadas_Codigos"));

     ret.append(FormateadorJavascript.javaToJavascript(this.propiedadesSalidaNoSeleccionadas_Codigos,
         "propiedadesSalidaNoSeleccionadas_Codigos"));
     return ret;
  }

  public String getDescripcion() {
    return descripcion;
  }

  public void setDescripcion(String descripcion) {
    this.descripcion = descripcion;
  }

  public int getEstado() {
    return estado;
  }

  public void setEstado(int estado) {
    this.estado = estado;
  }

  public Integer getNumero() {
    return numero;
  }

  public void setNumero(Integer numero) {
    this.numero = numero;
  }

  /**
   * The getters return the list fields themselves, so changes made through a returned list alter
   * this object's data.
   */
  public List getPropiedadesFiltroSeleccionadas_Codigos() {
    return propiedadesFiltroSeleccionadas_Codigos;
  }

  public void setPropiedadesFiltroSeleccionadas_Codigos(List
      propiedadesFiltroSeleccionadas_Codigos) {
    this.propiedadesFiltroSeleccionadas_Codigos =
        propiedadesFiltroSeleccionadas_Codigos;
  }

  public List getPropiedadesFiltroSeleccionadas_Operadores() {
    return propiedadesFiltroSeleccionadas_Operadores;
  }

  public void setPropiedadesFiltroSeleccionadas_Operadores(List
      propiedadesFiltroSeleccionadas_Operadores) {
    this.propiedadesFiltroSeleccionadas_Operadores =
        propiedadesFiltroSeleccionadas_Operadores;
  }

  public List getPropiedadesFiltroSeleccionadas_Valores() {
    return propiedadesFiltroSeleccionadas_Valores;
  }

  public void setPropiedadesFiltroSeleccionadas_Valores(List
      propiedadesFiltroSeleccionadas_Valores) {
    this.propiedadesFiltroSeleccionadas_Valores =
        propiedadesFiltroSeleccionadas_Valores;
  }


  public List getPropiedadesOrdenNoSeleccionadas_Codigos() {
    return propiedadesOrdenNoSeleccionadas_Codigos;
  }

  public void setPropiedadesOrdenNoSeleccionadas_Codigos(List
      propiedadesOrdenNoSeleccionadas_Codigos) {
    this.propiedadesOrdenNoSeleccionadas_Codigos =
        propiedadesOrdenNoSeleccionadas_Codigos;
  }

  public List getPropiedadesOrdenSeleccionadas_Codigos() {
    return propiedadesOrdenSeleccionadas_Codigos;
  }

  public void setPropiedadesOrdenSeleccionadas_Codigos(List
      propiedadesOrdenSeleccionadas_Codigos) {
    this.propiedadesOrdenSeleccionadas_Codigos =
        propiedadesOrdenSeleccionadas_Codigos;
  }

  public List getPropiedadesSalidaNoSeleccionadas_Codigos() {
    return propiedadesSalidaNoSeleccionadas_Codigos;
  }

  public void setPropiedadesSalidaNoSeleccionadas_Codigos(List
      propiedadesSalidaNoSeleccionadas_Codigos) {
    this.propiedadesSalidaNoSeleccionadas_Codigos =
        propiedadesSalidaNoSeleccionadas_Codigos;
  }

  public List getPropiedadesSalidaSeleccionadas_Codigos() {
    return propiedadesSalidaSeleccionadas_Codigos;
  }

  public void setPropiedadesSalidaSeleccionadas_Codigos(List
      propiedadesSalidaSeleccionadas_Codigos) {
    this.propiedadesSalidaSeleccionadas_Codigos =
        propiedadesSalidaSeleccionadas_Codigos;
  }
}
