package ip2.comun.controlapp.negocio;

import ip2.comun.controlapp.accesobd.FavoritosAccesoBD;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

/**
 * {@code FavoritosNegocio} contiene la lógica de negocio relativa a la 
 * manipulación de los favoritos del usuario (agregar y borrar, principalmente).
 */
public class FavoritosNegocio
{
  /**
   * Passed to every ExcepcionFuncional as the class where the error arose.
   */
  private static final String ESTA_CLASE = FavoritosNegocio.class.getName();
  
  
  /**
   * Indica si existe en la BD un determinado favorito de un usuario.
   * 
   * @param idUsuario Código del usuario del que se comprobará el favorito.
   * @param idOpcion  Código del menú.
   * @return {@code true} si el favorito existe, {@code false}
   *         en caso contrario.
   */
  public boolean existeFavorito(Number idUsuario, String idOpcion)
      throws ExcepcionFuncional
  {
    boolean existeFavorito = false;
    // Each call uses a new FavoritosAccesoBD.
    try {
    	FavoritosAccesoBD favoritosBD=new FavoritosAccesoBD();
    	existeFavorito = favoritosBD.existeFavorito(idUsuario, idOpcion);
      
    }catch(ExcepcionTecnica et){
    	// The arguments and the original ExcepcionTecnica go into the ExcepcionFuncional. Each
    	// method has its own code: 00001 to check, 00002 to add, 00003 to delete.
    	Object[] args = { idUsuario, idOpcion };
    	throw new ExcepcionFuncional("IP2FUNFAV00001", ESTA_CLASE,
    			"existeFavorito", args, et, "");
    }
    return existeFavorito;
  }

  
  /**
   * Agrega a la BD un nuevo favorito para el usuario.
   * 
   * @param idUsuario Código del usuario al que se agregará un favorito.
   * @param idOpcion  Código del menú.
   * @throws ExcepcionFuncional
   */
  public void agregarFavorito(Number idUsuario, String idOpcion)
      throws ExcepcionFuncional
  {
    try {
    	FavoritosAccesoBD favoritosBD=new FavoritosAccesoBD();
    	favoritosBD.agregarFavorito(idUsuario, idOpcion);
    	
    }catch(ExcepcionTecnica et){
    	Object[] args = { idUsuario, idOpcion };
        throw new ExcepcionFuncional("IP2FUNFAV00002", ESTA_CLASE,
        		"agregarFavorito", args, et, "");
    }
  }

  
  /**
   * Elimina de la BD un favorito del usuario.
   * 
   * @param idUsuario Código del usuario al que se eliminará un favorito.
   * @param idOpcion  Código del menú.
   * @throws ExcepcionFuncional
   */
  public void eliminarFavorito(Number idUsuario, String idOpcion)
      throws ExcepcionFuncional
  {
    try {
    	FavoritosAccesoBD favoritosBD=new FavoritosAccesoBD();
    	favoritosBD.eliminarFavorito(idUsuario, idOpcion);
    }catch(ExcepcionTecnica et){
    	Object[] args = { idUsuario, idOpcion };
    	throw new ExcepcionFuncional("IP2FUNFAV00003", ESTA_CLASE,
    			"eliminarFavorito", args, et, "");
    }
  }
  
}
