package ip2.comun.planificador.vista;

import ip2.comun.planificador.negocio.utilidades.Constantes;

/**
 * Clase para indicar las constantes válidas en EL de la aplicación.
 * Utilizada para poder utilizar estas constantes en la estructura propia de EL.
 * 
 */
public class ConstantesJSTL extends ip2.comun.utilidades.vista.ConstantesJSTL {
 
    // Clase a adaptar con JavaBeans
    private static final Class CLASE_ADAPTADA = Constantes.class;
    //-----------------------------------------------
    
   /**
    * Constructor por defecto
    */
    public ConstantesJSTL() {
        
        // Hands Constantes.class to the parent, which, per the class comment, exposes its
        // constants to EL. Nothing else is configured here.
        super(CLASE_ADAPTADA);
    }
       
}
