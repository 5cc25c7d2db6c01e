/*
 * Plain holder for a SPCE catalog's editing data: public fields that
 * CatalogoSPCENegocio.obtenerDatosCatalogo fills directly from the stored catalog and its
 * superstructure metadata, with no accessors or checks.
 */
package ip2.comun.catalogo.negocio;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Objeto de transferencia de datos de un catalogo
 * para la aplicacion SPCE.
 */
public class TODatosCatalogoSPCE
{
   public long id;
   public String descripcion = "";
   public List propiedadesFiltroSeleccionadas_Codigos = new ArrayList();
   public List propiedadesFiltroSeleccionadas_Operadores  = new ArrayList();
   public List propiedadesFiltroSeleccionadas_Valores = new ArrayList();
   public List propiedadesDistribucionSeleccionadas_Codigos = new ArrayList();
   /**
    * obtenerDatosCatalogo replaces this with the groupable properties, then removes the selected
    * distribution codes.
    */
   public List propiedadesDistribucionNoSeleccionadas_Codigos = new ArrayList();
   public List propiedadesSalidaSeleccionadas_Codigos = new ArrayList();
   public List propiedadesSalidaNoSeleccionadas_Codigos = new ArrayList();
   /**
    * These defaults hold only until obtenerDatosCatalogo copies in the stored values.
    */
   public String denominaciones = "T";
   public String escala  = "0.2";
   public String tipoEscala = "I";
   public Date fecha1;
   public Date fecha2;
   
   public TODatosCatalogoSPCE () {}
}
