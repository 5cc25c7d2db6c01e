package ip2.comun.planificador.accesobd;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Transfer Object para los detalles de calendarios
 */
public class TOCalendariosBD extends Vector implements Serializable
{
    /**
     * Protected, so only this package or subclasses fill the list.
     */
    protected void addListaNombresCalendario(String nombreCalendario)
    {
        add(nombreCalendario);
    }
    
    /**
     * Consulta de la existencia del calendario con el nombre especificado.
     * 
     * @param nombreCalendario Nombre del calendario a buscar entre los contenidos
     * en el objeto TOCalendariosBD.
     * @return true si lo encuentra y false en caso contrario
     */
    public boolean existeCalendario(String nombreCalendario)
    {
        Enumeration enumer = elements();
        while (enumer.hasMoreElements())
        {
            if (((String)enumer.nextElement()).equalsIgnoreCase(nombreCalendario))
                return true;
        }
        
        return false;
    }
}
