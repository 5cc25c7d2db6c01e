package ip2.comun.catalogo.negocio;

import java.util.ArrayList;
import java.util.List;

/**
 * Objeto de transferencia de datos de un catalogo.
 */
public class TODatosCatalogo
{   
    /**
     * Codigo del catalogo para una aplicacion
     */
    private Integer numero;
    /**
     * Descripcion del catalogo para una aplicacion
     */
   private String descripcion = "";
   /**
    * Propiedades que contiene el filtro codigo
    */
   private List propiedadesFiltroSeleccionadas_Codigos = new ArrayList();
   /**
    * Operadores del filtro
    */
   private List propiedadesFiltroSeleccionadas_Operadores  = new ArrayList();
   /**
    * Valores del filtro
    */
   private List propiedadesFiltroSeleccionadas_Valores = new ArrayList();
   /**
    * Informaci n de ordenaci n
    */
   private List propiedadesOrdenSeleccionadas_Codigos = new ArrayList();
   /**
    * Por defecto la informacion de ordenacion no 
    * seleccionadas estar  vacia
    */
   private List propiedadesOrdenNoSeleccionadas_Codigos = new ArrayList();
   /**
    * Propiedades de salida
    */
   private List propiedadesSalidaSeleccionadas_Codigos = new ArrayList();
   /**
    * Propiedades que no son de salida representadas
    */
   private List propiedadesSalidaNoSeleccionadas_Codigos = new ArrayList();
   
   /**
    * Objeto constructor por defecto;
    *
    */
   public TODatosCatalogo () {}

   /**
    * Asigna valor a p_Numero
    * @param p_Numero El valor a asignar.
    */
   public void setNumero(Integer p_Numero) {
       // Null until set. CatalogoNegocio sets it to the requested number, not to one read from
       // storage.
       this.numero = p_Numero;
   }

   /**
    * Obtiene valor de p_Numero
    * @return
    */
   public Integer getNumero() {
       return numero;
   }

   /**
    * Asigna valor a p_Descripcion
    * @param p_Descripcion El valor a asignar.
    */
   public void setDescripcion(String p_Descripcion) {
       // Accepts null, which replaces the "" default. The reader copies the stored description
       // unchanged.
       this.descripcion = p_Descripcion;
   }

   /**
    * Obtiene valor de p_Descripcion
    * @return
    */
   public String getDescripcion() {
       return descripcion;
   }

   /**
    * Asigna valor a p_PropiedadesFiltroSeleccionadas_Codigos
    * @param p_PropiedadesFiltroSeleccionadas_Codigos El valor a asignar.
    */
   public void setPropiedadesFiltroSeleccionadas_Codigos(List p_PropiedadesFiltroSeleccionadas_Codigos) {
       // Stores the reference as given, with no copy. A null here makes later additions through
       // the getter throw NullPointerException.
       this.propiedadesFiltroSeleccionadas_Codigos = p_PropiedadesFiltroSeleccionadas_Codigos;
   }

   /**
    * Obtiene valor de p_PropiedadesFiltroSeleccionadas_Codigos
    * @return
    */
   public List getPropiedadesFiltroSeleccionadas_Codigos() {
       // Returns the live list. CatalogoNegocio fills it through this getter, relying on the list
       // created empty at construction.
       return propiedadesFiltroSeleccionadas_Codigos;
   }

   /**
    * Asigna valor a p_PropiedadesFiltroSeleccionadas_Operadores
    * @param p_PropiedadesFiltroSeleccionadas_Operadores El valor a asignar.
    */
   public void setPropiedadesFiltroSeleccionadas_Operadores(
       List p_PropiedadesFiltroSeleccionadas_Operadores) {
       this.propiedadesFiltroSeleccionadas_Operadores = p_PropiedadesFiltroSeleccionadas_Operadores;
   }

   /**
    * Obtiene valor de p_PropiedadesFiltroSeleccionadas_Operadores
    * @return
    */
   public List getPropiedadesFiltroSeleccionadas_Operadores() {
       // Kept index-aligned with the codes list: the operator at position i belongs to the code at
       // position i.
       return propiedadesFiltroSeleccionadas_Operadores;
   }

   /**
    * Asigna valor a p_PropiedadesFiltroSeleccionadas_Valores
    * @param p_PropiedadesFiltroSeleccionadas_Valores El valor a asignar.
    */
   public void setPropiedadesFiltroSeleccionadas_Valores(
       List p_PropiedadesFiltroSeleccionadas_Valores) {
       this.propiedadesFiltroSeleccionadas_Valores = p_PropiedadesFiltroSeleccionadas_Valores;
   }

   /**
    * Obtiene valor de p_PropiedadesFiltroSeleccionadas_Valores
    * @return
    */
   public List getPropiedadesFiltroSeleccionadas_Valores() {
       // Third list aligned with codes and operators. Each entry is the condition's values as a
       // single string.
       return propiedadesFiltroSeleccionadas_Valores;
   }

   /**
    * Asigna valor a p_PropiedadesOrdenSeleccionadas_Codigos
    * @param p_PropiedadesOrdenSeleccionadas_Codigos El valor a asignar.
    */
   public void setPropiedadesOrdenSeleccionadas_Codigos(
       List p_PropiedadesOrdenSeleccionadas_Codigos) {
       this.propiedadesOrdenSeleccionadas_Codigos = p_PropiedadesOrdenSeleccionadas_Codigos;
   }

   /**
    * Obtiene valor de p_PropiedadesOrdenSeleccionadas_Codigos
    * @return
    */
   public List getPropiedadesOrdenSeleccionadas_Codigos() {
       return propiedadesOrdenSeleccionadas_Codigos;
   }

   /**
    * Asigna valor a p_PropiedadesOrdenNoSeleccionadas_Codigos
    * @param p_PropiedadesOrdenNoSeleccionadas_Codigos El valor a asignar.
    */
   public void setPropiedadesOrdenNoSeleccionadas_Codigos(
       List p_PropiedadesOrdenNoSeleccionadas_Codigos) {
       // The list installed here is the one that removeAll later shortens through the getter, so
       // it is modified after being set.
       this.propiedadesOrdenNoSeleccionadas_Codigos = p_PropiedadesOrdenNoSeleccionadas_Codigos;
   }

   /**
    * Obtiene valor de p_PropiedadesOrdenNoSeleccionadas_Codigos
    * @return
    */
   public List getPropiedadesOrdenNoSeleccionadas_Codigos() {
       return propiedadesOrdenNoSeleccionadas_Codigos;
   }

   /**
    * Asigna valor a p_PropiedadesSalidaSeleccionadas_Codigos
    * @param p_PropiedadesSalidaSeleccionadas_Codigos El valor a asignar.
    */
   public void setPropiedadesSalidaSeleccionadas_Codigos(
       List p_PropiedadesSalidaSeleccionadas_Codigos) {
       // Keeps the order of the stored output codes, which is the order they were saved in.
       this.propiedadesSalidaSeleccionadas_Codigos = p_PropiedadesSalidaSeleccionadas_Codigos;
   }

   /**
    * Obtiene valor de p_PropiedadesSalidaSeleccionadas_Codigos
    * @return
    */
   public List getPropiedadesSalidaSeleccionadas_Codigos() {
       return propiedadesSalidaSeleccionadas_Codigos;
   }

   /**
    * Asigna valor a p_PropiedadesSalidaNoSeleccionadas_Codigos
    * @param p_PropiedadesSalidaNoSeleccionadas_Codigos El valor a asignar.
    */
   public void setPropiedadesSalidaNoSeleccionadas_Codigos(
       List p_PropiedadesSalidaNoSeleccionadas_Codigos) {
       // Like the order list, this is installed first and then reduced by removing the selected
       // codes.
       this.propiedadesSalidaNoSeleccionadas_Codigos = p_PropiedadesSalidaNoSeleccionadas_Codigos;
   }

   /**
    * Obtiene valor de p_PropiedadesSalidaNoSeleccionadas_Codigos
    * @return
    */
   public List getPropiedadesSalidaNoSeleccionadas_Codigos() {
       return propiedadesSalidaNoSeleccionadas_Codigos;
   }
}
