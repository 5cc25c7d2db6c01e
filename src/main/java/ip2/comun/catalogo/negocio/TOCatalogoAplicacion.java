package ip2.comun.catalogo.negocio;

/**
 * Clase que contiene los datos de  un catalogo.
 */
 public class TOCatalogoAplicacion 
 {
   
       /**
        * Fields are package-private, so classes in this package can write them without the
        * setters.
        */
       Integer numero;
       /**
        * Unlike TOCatalogo, this keeps the superstructure code and the table code apart. It has no
        * user, output or order fields.
        */
       String codigoSuperestructura;
       String codigoTabla;
       String filtro;
       String descripcion;
       
       
       /**
        * Obtiene valor de p_Numero
        * 
        * @return
        */
       public Integer getNumero() {
           return numero;
       }
       /**
        * Asigna valor a p_Numero
        * @param p_Numero El valor a asignar.
        */
       public void setNumero(Integer p_Numero) {
           // Integer rather than int, so an unset number stays null instead of 0.
           this.numero = p_Numero;
       }
       /**
        * Obtiene valor de p_CodigoSuperestructura
        * 
        * @return
        */
       public String getCodigoSuperestructura() {
           return codigoSuperestructura;
       }
       /**
        * Asigna valor a p_CodigoSuperestructura
        * @param p_CodigoSuperestructura El valor a asignar.
        */
       public void setCodigoSuperestructura(String p_CodigoSuperestructura) {
           this.codigoSuperestructura = p_CodigoSuperestructura;
       }
       /**
        * Obtiene valor de p_CodigoTabla
        * 
        * @return
        */
       public String getCodigoTabla() {
           return codigoTabla;
       }
       /**
        * Asigna valor a p_CodigoTabla
        * @param p_CodigoTabla El valor a asignar.
        */
       public void setCodigoTabla(String p_CodigoTabla) {
           this.codigoTabla = p_CodigoTabla;
       }
       /**
        * Obtiene valor de p_Filtro
        * 
        * @return
        */
       public String getFiltro() {
           // Holds only the filter. Output and order are not carried for application catalogues.
           return filtro;
       }
       /**
        * Asigna valor a p_Filtro
        * @param p_Filtro El valor a asignar.
        */
       public void setFiltro(String p_Filtro) {
           this.filtro = p_Filtro;
       }
          /**
        * Obtiene valor de p_Descripcion
        * 
        * @return
        */
       public String getDescripcion() {
           return descripcion;
       }
       /**
        * Asigna valor a p_Descripcion
        * @param p_Descripcion El valor a asignar.
        */
       public void setDescripcion(String p_Descripcion) {
           this.descripcion = p_Descripcion;
       }
}
