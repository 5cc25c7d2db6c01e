/*
 * Stores task details in an ArrayList and finds one by its name and group together.
 */
package ip2.comun.planificador.accesobd;

import ip2.comun.planificador.negocio.DetalleTarea;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Transfer Object para los detalles de tareas.
 */
public class TOTareasBD extends ArrayList<DetalleTarea> implements Serializable
{
    protected void addDetalleTarea(DetalleTarea detTarea)
    {
        add(detTarea);
    }
    
    /**
     * Scans in list order and returns the first detail whose name and group both match exactly,
     * case-sensitively; null when none match or the list is empty.
     */
    public DetalleTarea getDetalleTarea(String nombre, String grupo)
    {
	DetalleTarea detTarea = null;
	for(Iterator it = this.iterator(); it.hasNext();)
	{
	    detTarea = (DetalleTarea)it.next();
	    if(detTarea.getNombre().equals(nombre) && detTarea.getGrupo().equals(grupo))
	    	return detTarea;
	}
	
	return null;
    }
}
