package ip2.comun.appsession.negocio;

import java.io.Serializable;

/**
 * Contexto para una invocación al componente.
 * Contiene información sobre el contexto de la invocación, y la mantiene
 * separada de los objetos de otros invocadores. 
 * 
 */
public interface RequestContext extends Serializable{

	/**
    * Accede al identificador de este contexto 
    * @return identificador de este contexto.
    */
   java.lang.String getId();
   

   /**
    * Identificadores del contexto
    * @return array de identificadores.
    */
   java.lang.String[] getIds();
   
   /**
    * Sesión de aplicación
    * @return AppSession - accede a la sesión de aplicación.
    */
   AppSession getAppSession();

   /**
    * Establece la sesión de aplicación en el contexto identificado.
	* @param p_appSession Sesión de aplicación asociada a una petición
	*/
   void setAppSession(AppSession p_appSession);
}
