/*
 * Registry of action definitions keyed by action id, filled while the configuration is read and
 * then queried by id. Each entry keeps a class name, a mask id, a map from action state to output
 * JSP, and a map from action state to the state its class runs in. An entry must be registered
 * first. Every method that adds to or reads an entry silently ignores an id not yet added,
 * returning null, 0 or the given state instead.
 */
package ip2.comun.controlapp.control;

import java.util.HashMap;

public class Acciones
  {
     /**
      * Both maps are keyed by Integer state numbers. estados holds JSP names, and estadosClase
      * holds Integer states.
      */
     public class Accion
       {
	 String clase;
	 int idMascara=0;
	 HashMap estados;
	 HashMap estadosClase=new HashMap();

	 public Accion() 
	   {
	     estados=new HashMap();
	   }
	 
	 public void addEstado(int estado,String jsp)
	   {
	     // A second JSP for the same state replaces the first.
	     estados.put(new Integer(estado),jsp);
	   }
	 public String getClase()
	   {
	     return clase;
	   }
	 public String getEstado(int id)
	   {
	     return (String)estados.get(new Integer(id));
	   }
	 
	 public int getIdMascara()
      {
	     return idMascara;
      }
	 
	 public void setClase(String clase)
	   {
	     this.clase=clase;
	   }
	 public void setIdMascara(int id)
      {
	     idMascara=id;
      }
       }

     private HashMap datos;

     public Acciones()
       {
         super();
         datos=new HashMap();
       }
   
     public void addAccion(String id,String clase,int idMascara)
       {
	 Accion accion=new Accion();
	 accion.setClase(clase);
	 accion.setIdMascara(idMascara);
	 // Putting an id that is already present replaces the whole Accion, dropping its JSPs and
	 // state mappings.
	 datos.put(id,accion);
       }
     public void addEstadoAccion(String id,int estado,String jsp)
       {
	 Accion accion=(Accion)datos.get(id);
	 if (accion!=null)
	   accion.addEstado(estado,jsp);
       }
     public String claseAccion(String id)
       {
	 Accion accion=(Accion)datos.get(id);
	 if (accion!=null)
	   return accion.getClase();
	 else
	   return null;
       }
    
     public int mascaraAccion(String id)
     {
	Accion accion=(Accion)datos.get(id);
	// An unknown id yields mask 0, the same as an action declared without a mask.
	if (accion!=null)
	  return accion.getIdMascara();
	else
	  return 0;      
      }
     
     /** Records that state estado of action id runs its class in state estadoClase. */
     public void addEstadoClaseAccion(String id,int estado,int estadoClase)
       {
	 Accion accion=(Accion)datos.get(id);
	 if (accion!=null)
	   accion.estadosClase.put(new Integer(estado),new Integer(estadoClase));
       }
     /** The state the class of action id runs for its state estado: the one declared with estadoaccion, or the same. */
     public int estadoClaseAccion(String id,int estado)
       {
	 Accion accion=(Accion)datos.get(id);
	 Integer estadoClase=accion==null?null:(Integer)accion.estadosClase.get(new Integer(estado));
	 return estadoClase==null?estado:estadoClase.intValue();
       }

     public String jspSalidaEstadoAccion(String id,int estado)
       {
	 Accion accion=(Accion)datos.get(id);
	 if (accion!=null)
	   return accion.getEstado(estado);
	 else
	   return null;
       }
  }
