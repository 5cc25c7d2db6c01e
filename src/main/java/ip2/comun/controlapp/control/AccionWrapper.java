/*
 * Wraps an action class so it can be stored in the HTTP session and matched by class name. The
 * class reference is transient, so once the wrapper has been serialized and restored it is null.
 * In that case equals returns false and hashCode returns 0.
 */
package ip2.comun.controlapp.control;

import java.io.Serializable;

/**
 * Envuelve una clase de acción para poder almacenar el objeto
 * dentro de la sesión
 */
public class AccionWrapper implements Serializable
{
    private static final long serialVersionUID = 237L;

    private transient Class<IAccion> claseAccion; 
    
    public AccionWrapper(Class<IAccion> claseAccion)
    {
        this.claseAccion = claseAccion;
    }
    
    public Class<IAccion> getClaseAccion()
    {
        return this.claseAccion;
    }
    
    /* Compara con una clase por su nombre */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object obj)
    {
        boolean esIgual = false;
        
        // Only a Class argument can be equal, matched by getName. Another AccionWrapper is never
        // equal.
        if (obj instanceof Class && null != this.claseAccion)
        {
            Class<IAccion> claseAccion = (Class)obj;
            esIgual = this.claseAccion.getName().equals(claseAccion.getName());
        }
        
        return esIgual;
    }
    
    @Override
    public int hashCode()
    { 
        if (null == this.claseAccion || null == this.claseAccion.getName())
        {
            return 0;
        }

        return this.claseAccion.getName().hashCode();
    }
    
    @Override
    public String toString()
    {
        return getClaseAccion().getName();
    }
}
