package ip2.comun.planificador.control;

import java.util.Collection;
import java.util.HashMap;

/**
 * Clase que almacena la configuracion de las instancias de los planificadores.
 */
@SuppressWarnings("serial")
public class DatosConfPlanificadores extends HashMap 
{
	private static DatosConfPlanificadores datosConfPlanificadores = null;
	
	private DatosConfPlanificadores()
	{
	}
	
	/**
	 * Lazily creates one shared instance on first call and returns that same instance afterwards.
	 */
	public static DatosConfPlanificadores getInstancia()
	{
		if(datosConfPlanificadores == null)
			datosConfPlanificadores = new DatosConfPlanificadores();
		
		return datosConfPlanificadores;
	}
	
    /**
     * Obtener los nombres de las instancias de los planificadores configurados.
     * 
     * @return un Collection con las claves de las instancias de planificadores 
     * 		existentes.
     */
    public Collection getNombresInstanciaPlanificadores()
    {
    	// Returns the HashMap's live key view: later changes to the map show through it, and
    	// removing a key from it removes the entry.
    	return this.keySet();
    }
}
