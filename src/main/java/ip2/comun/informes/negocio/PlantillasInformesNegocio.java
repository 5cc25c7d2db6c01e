package ip2.comun.informes.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.informes.accesobd.PlantillasInformesAccesoBD;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Business layer over PlantillasInformesAccesoBD. Each public lookup packs its criteria into an
 * Object[], and a private helper picks the DAO overload from the array length and element types.
 * The DAO's technical exceptions are turned into ExcepcionFuncional with code FRACC.GIN.FUN.001.
 */
public class PlantillasInformesNegocio 
{
    
    private static final String INFO_ADICIONAL_PROBLEMA_BD = "Ocurrió un problema al ejecutar la sentencia en base de datos";
	
    private static final String INFO_ADICIONAL_PROBLEMA_FICHERO = "Ocurrió un problema al localizar el fichero de la plantilla";

    /**
     * Set only by the constructor. If building the DAO fails, the constructor throws, so a live
     * instance never holds null here.
     */
    private PlantillasInformesAccesoBD plantillasDAO = null;
    
    /**
     * Constructor por defecto de esta clase.
     * 
     *
     */
    public PlantillasInformesNegocio() throws ExcepcionFuncional
    {
        final String METODO = "new PlantillasInformesNegocio()";
        
        // Both ways building the DAO can fail share one error code. Only the extra message tells a
        // JNDI datasource problem apart from a configuration file problem.
        try 
        {
            this.plantillasDAO = new PlantillasInformesAccesoBD();
        }
        catch (ExcepcionTecnicaJNDI etJNDI) 
        {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", PlantillasInformesNegocio.class.getName(), METODO, etJNDI, "Ocurrió un problema al recuperar el datasource a través de JNDI");
        }
        catch (ExcepcionTecnicaAccesoRecursos etAR) 
        {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", PlantillasInformesNegocio.class.getName(), METODO, etAR, "Ocurrió un problema al acceder al fichero de configuración de FRACC para obtener los datos necesarios para acceder a los datos");
        }
    }

    /**
     * Obtiene las plantillas a las que el usuario tiene permisos de acceso
     * 
     * @param idUsuario
     * @return
     * @throws ExcepcionFuncional
     */
    public Collection<PlantillaInforme> getPlantillas(Long idUsuario) throws ExcepcionFuncional
	{
    	// The first array chooses the DAO call. The second is used only as the argument list
    	// reported in the exception if the lookup fails.
    	return getPlantillas(
    			new Object[]{idUsuario}, "getPlantillas()",
    			new Object[]{idUsuario});
	}
    
    /**
     * Obtiene las plantillas a las que el usuario tiene permisos de acceso, 
     * filtradas por identificador de grupo y/o por nombre de versión.
     * 
     * @param idUsuario
     * @param datoFiltroVersion
     * @return
     * @throws ExcepcionFuncional
     */
    public Collection<PlantillaInforme> getPlantillas(Long idUsuario, String idGrupoPlantillas, String datoFiltroVersion) throws ExcepcionFuncional
	{
    	return getPlantillas(
    			new Object[]{idUsuario, idGrupoPlantillas, datoFiltroVersion}, "getPlantilla()",
    			new Object[]{idUsuario, idGrupoPlantillas, datoFiltroVersion});
	}
    
    /**
     * Obtiene las plantillas a las que el usuario tiene permisos de acceso, 
     * filtradas por identificador de grupo.
     * 
     * @param idUsuario
     * @param idGrupoPlantillas
     * @return
     * @throws ExcepcionFuncional
     */
    public Collection<PlantillaInforme> getPlantillas(Long idUsuario, String idGrupoPlantillas) throws ExcepcionFuncional
	{
    	return getPlantillas(
    			new Object[]{idUsuario, idGrupoPlantillas, null}, "getPlantilla()",
    			new Object[]{idUsuario, idGrupoPlantillas});
	}

    /**
     * Pide las plantillas asociadas a un grupo.
     * 
     * @param identificadorGrupoPlantillas
     * @return
     * @throws ExcepcionFuncional
     */
    public Collection<PlantillaInforme> getPlantillas(String identificadorGrupoPlantillas) throws ExcepcionFuncional
    {
    	return getPlantillas(
    			new Object[]{identificadorGrupoPlantillas}, "getPlantillas()",
    			new Object[]{identificadorGrupoPlantillas});
    }

    /**
     * Pide las plantillas que tiene un directorio.
     * 
     * @param directorioPlantillas
     * @return
     * @throws ExcepcionFuncional
     */
    public Collection<PlantillaInforme> getPlantillas(File directorioPlantillas) throws ExcepcionFuncional
    {
        ArrayList<PlantillaInforme> listaPlantillas = new ArrayList<PlantillaInforme>();
        
        // A missing path or a plain file is rejected with an exception. An existing empty
        // directory yields an empty list. A null argument fails here with a NullPointerException
        // before any check.
        if (directorioPlantillas.exists() && directorioPlantillas.isDirectory()) 
        {
            // Only regular files directly inside the directory become templates. Subdirectories
            // are skipped, not searched.
            for (int i = 0; i < directorioPlantillas.listFiles().length; i++) 
            {
                if (directorioPlantillas.listFiles()[i].isFile()) 
                {
                    listaPlantillas.add(new PlantillaInforme(directorioPlantillas.listFiles()[i]));
                }
            }
        }
        else
        {   
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", PlantillasInformesNegocio.class.getName(), "getPlantillas()", new Object[]{directorioPlantillas}, "El objeto proporcionado no es un directorio o no existe, por lo que no podrá ser utilizado para recuperar plantillas.");
        }
        
        return listaPlantillas;
    }
    
    /**
     * Obtiene la plantilla de aplicación con el nombre proporcionado.
     * 
     * @param nombre
     * @return
     * @throws ExcepcionFuncional
     */
    public PlantillaInforme getPlantillaAplicacion(String nombre) throws ExcepcionFuncional
    {
    	// Application templates are those owned by the reserved id
    	// IDENTIFICADOR_USUARIO_PROPIETARIO_PLANTILLA_APLICACION. This runs the same (name, owner)
    	// lookup as getPlantillaUsuario with that owner fixed.
    	return getPlantilla(
    			new Object[]{nombre, PlantillasInformesAccesoBD.IDENTIFICADOR_USUARIO_PROPIETARIO_PLANTILLA_APLICACION}, "getPlantilla()",
    			new Object[]{nombre});
    }
    
    /**
     * Obtiene todas las plantillas de aplicación filtradas por el nombre de grupo proporcionado.
     * 
     * @param grupo
     * @return
     * @throws ExcepcionFuncional
     */
    public Collection<PlantillaInforme> getPlantillasAplicacion(String grupo) throws ExcepcionFuncional
	{
    	// A Long in second place routes to the DAO's (String, Long) list lookup. Only the group is
    	// reported on failure.
    	return getPlantillas( 
    			new Object[] {grupo, PlantillasInformesAccesoBD.IDENTIFICADOR_USUARIO_PROPIETARIO_PLANTILLA_APLICACION}, "getPlantillasAplicacion()",
    			new Object[] {grupo});
	}
    
    /**
     * Obtiene la plantilla de un usuario con el nombre proporcionado.
     * 
     * @param nombre
     * @return
     * @throws ExcepcionFuncional
     */
    public PlantillaInforme getPlantillaUsuario(String nombre, Long idUsurioPropietario) throws ExcepcionFuncional
    {
    	// A null owner id matches neither two-element branch of the helper, so null is returned
    	// without querying.
    	return getPlantilla(
    			new Object[]{nombre, idUsurioPropietario}, "getPlantilla()",
    			new Object[]{nombre});
    }

    /**
     * Obtiene una plantilla dado su id
     * @param idPlantilla
     * @return
     * @throws ExcepcionFuncional
     */
    public PlantillaInforme getPlantilla(Long idPlantilla) throws ExcepcionFuncional
    {
    	return getPlantilla(
    			new Object[]{idPlantilla}, "getPlantilla()",
    			new Object[]{idPlantilla});
    }
    
    /**
     * Obtiene una plantilla dado el identificador del grupo al que ésta está asociada y 
     * el literal con el criterio para filtrar el campo versión resultante.
     * 
     * @param nombrePlantilla
     * @param idGrupoPlantillas
     * @param datoFiltroVersion
     * @return
     * @throws ExcepcionFuncional
     */
    public PlantillaInforme getPlantilla(String nombrePlantilla, String idGrupoPlantillas, String datoFiltroVersion) throws ExcepcionFuncional
	{
    	return getPlantilla(
    			new Object[]{nombrePlantilla, idGrupoPlantillas, datoFiltroVersion}, "getPlantilla()",
    			new Object[]{nombrePlantilla, idGrupoPlantillas, datoFiltroVersion});
	}

    /**
     * Obtiene una plantilla dado su nombre y el criterio para filtrar el campo versión resultante.
     * 
     * @param nombrePlantilla
     * @param datoFiltroVersion
     * @return
     * @throws ExcepcionFuncional
     */
    public PlantillaInforme getPlantilla(String nombrePlantilla, String datoFiltroVersion) throws ExcepcionFuncional
	{
    	return getPlantilla(
    			new Object[]{nombrePlantilla, datoFiltroVersion}, "getPlantilla()",
    			new Object[]{nombrePlantilla, datoFiltroVersion});
	}
    
    /**
     * Obtiene el listado de plantillas dado el identificador del grupo al que éstas están asociadas y 
     * el literal con el criterio para filtrar el campo versión resultante.
     * 
     * @param idGrupoPlantillas
     * @param datoFiltroVersion
     * @return
     * @throws ExcepcionFuncional
     */
    public Collection<PlantillaInforme> getPlantillas(String idGrupoPlantillas, String datoFiltroVersion) throws ExcepcionFuncional
	{
    	return getPlantillas(
    			new Object[]{idGrupoPlantillas, datoFiltroVersion}, "getPlantilla()",
    			new Object[]{idGrupoPlantillas, datoFiltroVersion});
	}
    
    public Collection<String> getNombresPlantillasPropiedadAplicacion() throws ExcepcionFuncional
	{
		// Names are looked up by owner, using the reserved application owner id.
		Long idUsuario = PlantillasInformesAccesoBD.IDENTIFICADOR_USUARIO_PROPIETARIO_PLANTILLA_APLICACION;
		return getNombresPlantillas(idUsuario);
	}
	   
    /**
     * Obtiene sólo el nombre de las plantillas a las que el usuario tiene permisos de acceso
     * 
     * @param idUsuario
     * @return
     * @throws ExcepcionFuncional
     */
    public Collection<String> getNombresPlantillas(Long idUsuario) throws ExcepcionFuncional
	{
    	return getNombresPlantillas(idUsuario, "getNombresPlantillas()", new Object[]{idUsuario});
	}
    
    /**
     * Obtiene sólo el nombre de las plantillas
     * asociadas al identificador de grupo de plantillas proporcionado.
     * 
     * @param idGrupoPlantillas
     * @return
     * @throws ExcepcionFuncional
     */
    public Collection<String> getNombresPlantillas(String idGrupoPlantillas) throws ExcepcionFuncional
	{
    	return getNombresPlantillas(idGrupoPlantillas, "getNombresPlantillas()", new Object[]{idGrupoPlantillas});
	}
    
    /**
     * Obtiene los datos generales de una plantilla y toda la información asociada a sus
     * versiones (histórico de ficheros que la componen).
     * 
     * @param idPlantillaInforme
     * @return
     * @throws ExcepcionFuncional
     */
    public PlantillaInforme getPlantillaConVersiones(Long idPlantillaInforme) throws ExcepcionFuncional
	{
    	return getPlantillaConVersiones(
    			new Object[]{idPlantillaInforme}, "getNombresPlantillas()",
    			new Object[]{idPlantillaInforme});
	}
    
    /**
     * Obtiene los datos generales de una plantilla y toda la información asociada a sus
     * versiones (histórico de ficheros que la componen).
     * 
     * @param nombrePlantilla
     * @return
     * @throws ExcepcionFuncional
     */
    public PlantillaInforme getPlantillaConVersiones(String nombrePlantilla) throws ExcepcionFuncional
	{
    	return getPlantillaConVersiones(
    			new Object[]{nombrePlantilla}, "getNombresPlantillas()",
    			new Object[]{nombrePlantilla});
	}
    
    /**
	 * Guarda los datos correspondientes a una plantilla
	 * 
	 * @throws ExcepcionFuncional
	 */
    public void guardarDatosPlantilla(PlantillaInforme plantilla) throws ExcepcionFuncional
    {
    	final String METODO = "guardarPlantilla()";
        final Object[] ARGS = {plantilla};
    	
    	try
    	{
    		// The DAO returns the number of rows written. Zero is treated as a failure even though
    		// no technical exception was raised.
    		int inserciones = this.plantillasDAO.insertarPlantilla(plantilla);
    		if (inserciones == 0)
    		{
    			throw new ExcepcionFuncional("FRACC.GIN.FUN.001", PlantillasInformesNegocio.class.getName(), "guardarPlantilla()", "No se pudo almacenar la plantilla pero no provocó ningún error.");
    		}
    	}
    	catch (ExcepcionTecnicaBDR etBDR) 
    	{
    		throw new ExcepcionFuncional("FRACC.GIN.FUN.001", PlantillasInformesNegocio.class.getName(), "guardarPlantilla()", ARGS, etBDR, "Ocurrió un problema al acceder a los datos");
    	}
    }
    
    /******************************************************************************************
     *  MÉTODOS PRIVADOS
     ******************************************************************************************/

    private Collection<String> getNombresPlantillas(Object criterio, String metodo, Object[] args) throws ExcepcionFuncional
    {
    	// Stays null when the criterion is neither String nor Long, including when it is null, so
    	// callers can receive null rather than an empty collection.
    	Collection<String> listaNombresPlantillas = null;
        try 
        {
        	if (criterio instanceof String) listaNombresPlantillas = plantillasDAO.getNombresPlantillas((String)criterio);
        	else if (criterio instanceof Long) listaNombresPlantillas = plantillasDAO.getNombresPlantillas((Long)criterio);

        } 
        catch (ExcepcionTecnicaBDR etBDR) 
        {
            // Database and resource-access failures keep the same code. Only the message constant
            // says which of the two happened.
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", PlantillasInformesNegocio.class.getName(), metodo, args, etBDR, INFO_ADICIONAL_PROBLEMA_BD);
        }
        catch (ExcepcionTecnicaAccesoRecursos etAR) 
        {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", PlantillasInformesNegocio.class.getName(), metodo, args, etAR, INFO_ADICIONAL_PROBLEMA_FICHERO);
        }
        return listaNombresPlantillas;
    }
    
    /**
     * Dispatch goes by array length first, then by the runtime type of the first element (one
     * criterion) or the second (two). instanceof is false for null, so a null in a tested position
     * falls through every branch and null is returned without querying.
     */
    private Collection<PlantillaInforme> getPlantillas(Object[] criterios, String metodo, Object[] args) throws ExcepcionFuncional
    {
    	Collection<PlantillaInforme> listaPlantillas = null;
        try 
        {
        	if (criterios.length == 1 && criterios[0] instanceof String) listaPlantillas = plantillasDAO.getPlantillas((String)criterios[0]);
        	else if (criterios.length == 1 && criterios[0] instanceof Long) listaPlantillas = plantillasDAO.getPlantillas((Long)criterios[0]);
        	else if (criterios.length == 2 && criterios[1] instanceof String) listaPlantillas = plantillasDAO.getPlantillas((String)criterios[0], (String)criterios[1]);
        	else if (criterios.length == 2 && criterios[1] instanceof Long) listaPlantillas = plantillasDAO.getPlantillas((String)criterios[0], (Long)criterios[1]);
        	else if (criterios.length == 3) listaPlantillas = plantillasDAO.getPlantillas((Long)criterios[0], (String)criterios[1], (String)criterios[2]);
        	
        } 
        catch (ExcepcionTecnicaBDR etBDR) 
        {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", PlantillasInformesNegocio.class.getName(), metodo, args, etBDR, INFO_ADICIONAL_PROBLEMA_BD);
        }
        catch (ExcepcionTecnicaAccesoRecursos etAR) 
        {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", PlantillasInformesNegocio.class.getName(), metodo, args, etAR, INFO_ADICIONAL_PROBLEMA_FICHERO);
        }
        return listaPlantillas;
    }
    
    /**
     * Same dispatch rules as the list helper. With two criteria, a Long second means (name, owner
     * id) and a String second means (name, version filter).
     */
    private PlantillaInforme getPlantilla(Object[] criterios, String metodo, Object[] args) throws ExcepcionFuncional
    {
    	PlantillaInforme plantillaInforme = null;
        try 
        {
        	if (criterios.length == 1 && criterios[0] instanceof String) plantillaInforme = plantillasDAO.getPlantilla((String)criterios[0]);
        	else if (criterios.length == 1 && criterios[0] instanceof Long) plantillaInforme = plantillasDAO.getPlantilla((Long)criterios[0]);
        	else if (criterios.length == 2 && criterios[1] instanceof Long) plantillaInforme = plantillasDAO.getPlantilla((String)criterios[0], (Long)criterios[1]);
        	else if (criterios.length == 2 && criterios[1] instanceof String) plantillaInforme = plantillasDAO.getPlantilla((String)criterios[0], (String)criterios[1]);
        	else if (criterios.length == 3) plantillaInforme = plantillasDAO.getPlantilla((String)criterios[0], (String)criterios[1], (String)criterios[2]);
        } 
        catch (ExcepcionTecnicaBDR etBDR) 
        {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", PlantillasInformesNegocio.class.getName(), metodo, args, etBDR, INFO_ADICIONAL_PROBLEMA_BD);
        }
        catch (ExcepcionTecnicaAccesoRecursos etAR) 
        {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", PlantillasInformesNegocio.class.getName(), metodo, args, etAR, INFO_ADICIONAL_PROBLEMA_FICHERO);
        }
        return plantillaInforme;
    }
    
    /**
     * Mirrors getPlantilla, but the extra Boolean.TRUE selects the DAO overloads that also load
     * the version history. Two-element criteria are not handled here and return null.
     */
    private PlantillaInforme getPlantillaConVersiones(Object[] criterios, String metodo, Object[] args) throws ExcepcionFuncional
    {
    	PlantillaInforme plantillaInforme = null;
        try 
        {
        	if (criterios.length == 1 && criterios[0] instanceof String) plantillaInforme = plantillasDAO.getPlantilla((String)criterios[0], Boolean.TRUE);
        	else if (criterios.length == 1 && criterios[0] instanceof Long) plantillaInforme = plantillasDAO.getPlantilla((Long)criterios[0], Boolean.TRUE);
        	else if (criterios.length == 3 ) plantillaInforme = plantillasDAO.getPlantilla((String)criterios[0], (String)criterios[1], (String)criterios[2], Boolean.TRUE);
        } 
        catch (ExcepcionTecnicaBDR etBDR) 
        {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", PlantillasInformesNegocio.class.getName(), metodo, args, etBDR, INFO_ADICIONAL_PROBLEMA_BD);
        }
        catch (ExcepcionTecnicaAccesoRecursos etAR) 
        {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", PlantillasInformesNegocio.class.getName(), metodo, args, etAR, INFO_ADICIONAL_PROBLEMA_FICHERO);
        }
        return plantillaInforme;
    }

}
