package ip2.comun.informes.accesobd;

import ip2.comun.accesodatos.accesobd.DAOBD;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.informes.negocio.PlantillaInforme;
import ip2.comun.informes.negocio.VersionPlantilla;
import ip2.comun.seguridad.negocio.Usuario;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Clase de acceso a base de datos necesaria para el soporte de la plantilla
 * para un informe.
 * 
 */
public class PlantillasInformesAccesoBD extends DAOBD
{

	//- -- ID -----------------------------------------------------------------

	/**
	 * Identificador del usuario especial que representa al propietario de las
	 * plantillas compartidas por o para todos los usuarios de la aplicación. 
	 */
	public static final Long IDENTIFICADOR_USUARIO_PROPIETARIO_PLANTILLA_APLICACION = new Long(-1);

		
	//- -- CONSTANTES PRIVADAS ------------------------------------------------
	/**
	 * Tabla de plantillas de informes.
	 */
	private static final String TABLA_PLANTILLAS = " TBPLANTILLAS ";
	
	/**
	 * Campo identificador de plantilla.
	 */
	private static final String CAMPO_ID_PLANTILLA = "IDPTLL";
	
	/**
	 * Campo nombre de plantilla.
	 */
	private static final String CAMPO_NOMBRE_PLANTILLA = "NOMPTLL";

	/**
	 * Campo identificador del usuario propietario de la plantilla.
	 */
	private static final String CAMPO_ID_USUARIO_PROPIETARIO = "IDUSUPROP";
	
	/**
	 * Campo identificador de grupo al que pertenece la plantilla.
	 */
	private static final String CAMPO_ID_GRUPO_PLANTILLAS = "IDGRUPPTLL";

	
	/**
	 * Tabla de versiones de plantillas de informes.
	 */
	private static final String TABLA_VERSIONES_PLANTILLAS = " TBVERSPLANTILLAS";
	
	/**
	 * Campo identificador de la versión de plantilla.
	 */
	private static final String CAMPO_ID_VERSION_PLANTILLA = "IDVERSPTLL";
	
	/**
	 * Campo descripción de la versión de plantilla.
	 */
	private static final String CAMPO_DESCRIPCION_VERSION = "DESVERS";
	
	/**
	 * Campo para dato filtro para la versión de plantilla.
	 */
	private static final String CAMPO_DATO_FILTRO_VERSION = "DATFILVERS";
	
	/**
	 * Campo con el nombre físico del fichero.
	 */
	private static final String CAMPO_NOMBRE_FISICO_FICHERO = "NOMFICHPTLL";
	
	/**
	 * Campo con la ruta del repositorio de ficheros.
	 */
	private static final String CAMPO_RUTA_PLANTILLA = "RUTAPTLL";	

	/**
	 * Campo indicador de baja.
	 */
	private static final String CAMPO_IND_BAJA = "INDBAJA";

	/**
	 * Nombre de dato nulo en plantilla para excepciones.
	 */
	private static final String DATO_NULO_NOMBRE_PLANTILLA = "nombrePlantilla"; 
	
	/**
	 * Nombre de dato nulo en plantilla para excepciones.
	 */
	private static final String DATO_NULO_PLANTILLA = "plantilla";
	
	//- -- SENTENCIAS SQL PRIVADAS ------------------------------------------------

	
	/**
	 * Sentencia de inserción de una plantilla.
	 */
	private static final String INSERT_PLANTILLA =
		new StringBuffer(" INSERT INTO ").
			append(TABLA_PLANTILLAS).
			append("(").
				append(CAMPO_NOMBRE_PLANTILLA).
				append(", ").
				
				append(CAMPO_ID_USUARIO_PROPIETARIO).
				append(", "). //IDUSUPROP
				
				append(CAMPO_ID_GRUPO_PLANTILLAS).
				append(", ").
				
				append(CAMPO_IND_BAJA).
			append(") ").
			append(" VALUES ").
			append("(?, ?, ?, ?)").
		toString();
	
	
	/**
	 * Sentencia de inserción de una versión de una plantilla.
	 */
	private static final String INSERT_VERSION_PLANTILLA =
		new StringBuffer(" INSERT INTO ").
			append(TABLA_VERSIONES_PLANTILLAS).
			append("(").
				append(CAMPO_ID_PLANTILLA).
				append(", ").
				
				append(CAMPO_DESCRIPCION_VERSION).
				append(", ").
				
				append(CAMPO_DATO_FILTRO_VERSION).
				append(", ").
				
				append(CAMPO_NOMBRE_FISICO_FICHERO).
				append(", ").
				
				append(CAMPO_RUTA_PLANTILLA).
				append(", ").
				
				append(CAMPO_IND_BAJA).
			append(") ").
			append(" VALUES ").
			append("(?, ?, ?, ?, ?, ?)").
		toString();

	
	/**
	 * Sentencia de selección de una plantilla para la inserción.
	 */
	private static final String SELECT_PLANTILLA_SIN_VERSION =
		new StringBuffer(" SELECT ").
		append(CAMPO_ID_PLANTILLA).
		append(", ").
		
		append(CAMPO_NOMBRE_PLANTILLA).
		append(", ").
		
		append(CAMPO_ID_USUARIO_PROPIETARIO).
		append(", ").
		
		append(CAMPO_ID_GRUPO_PLANTILLAS).
		append(", ").
		
		append(CAMPO_IND_BAJA).
		append(" FROM ").
		append(TABLA_PLANTILLAS).
		append(" WHERE ").
		
		append(CAMPO_NOMBRE_PLANTILLA).
		append(" = ? AND ").
		
		append(CAMPO_ID_USUARIO_PROPIETARIO).
		append(" = ?").
		toString();
		

	
	/**
	 * Sentencia de selección de la última versión de una plantilla.
	 */
	private static final String SELECT_ULTIMA_VERSION_PLANTILLA =
		new StringBuffer(" SELECT ").
		append(CAMPO_ID_VERSION_PLANTILLA).
		append(", ").
		
		append(CAMPO_DESCRIPCION_VERSION).
		append(", ").
		
		append(CAMPO_DATO_FILTRO_VERSION).
		append(", ").
		
		append(CAMPO_NOMBRE_FISICO_FICHERO).
		append(", ").
		
		append(CAMPO_RUTA_PLANTILLA).
		append(", ").
		
		append(CAMPO_IND_BAJA).
		append(" FROM ").
		append(TABLA_VERSIONES_PLANTILLAS).
		append(" WHERE ").
		
		append(CAMPO_ID_PLANTILLA).
		append(" = ? AND ").
		
		append(CAMPO_ID_VERSION_PLANTILLA).
		append("= (SELECT MAX(").
		append(CAMPO_ID_VERSION_PLANTILLA).
		append(") FROM ").
		append(TABLA_VERSIONES_PLANTILLAS).
		append(" V WHERE V.").
		append(CAMPO_ID_PLANTILLA).
		append(" = ").
		append(TABLA_VERSIONES_PLANTILLAS).
		append(".").
		append(CAMPO_ID_PLANTILLA).
		append(")").
		toString();

	
	/**
	 * Sentencia de selección de una o varias plantillas con sus últimas versiones.
	 */
	private static final String SELECT_PLANTILLAS =
		new StringBuffer(" SELECT ").
			append(TABLA_VERSIONES_PLANTILLAS).
			append(".").
			append(CAMPO_ID_PLANTILLA).
			append(", ").
			
			append(CAMPO_ID_VERSION_PLANTILLA).
			append(", ").
			
			append(CAMPO_NOMBRE_PLANTILLA).
			append(", ").
			
			append(CAMPO_ID_USUARIO_PROPIETARIO).
			append(", ").
			
			append(CAMPO_ID_GRUPO_PLANTILLAS).
			append(", ").
			
			append(CAMPO_DESCRIPCION_VERSION).
			append(", ").
			
			append(CAMPO_DATO_FILTRO_VERSION).
			append(", ").
			
			append(CAMPO_RUTA_PLANTILLA).
			append(", ").
			
			append(CAMPO_NOMBRE_FISICO_FICHERO).
		append(" FROM ").
			append(TABLA_PLANTILLAS).
			append(", ").
			
			append(TABLA_VERSIONES_PLANTILLAS).
		append(" WHERE ").
			append(TABLA_PLANTILLAS).
			append(".").
			append(CAMPO_ID_PLANTILLA).
			append("=").
			append(TABLA_VERSIONES_PLANTILLAS).
			append(".").
			append(CAMPO_ID_PLANTILLA).
			append(" AND ").
			append(CAMPO_ID_VERSION_PLANTILLA).
			append("= (").
				append(" SELECT MAX( ").
				append(CAMPO_ID_VERSION_PLANTILLA).
				append(") FROM ").
				append(TABLA_VERSIONES_PLANTILLAS).
				append(" WHERE ").
				append(CAMPO_ID_PLANTILLA).
				append("=").
				append(TABLA_PLANTILLAS).
				append(".").
				append(CAMPO_ID_PLANTILLA).
				append(" AND ").
				append(TABLA_VERSIONES_PLANTILLAS).
				append(".").
				append(CAMPO_IND_BAJA).
				append("='0')").
				append(" AND ").
				append(TABLA_PLANTILLAS).
				append(".").
				append(CAMPO_IND_BAJA).
				append("='0'").
		toString();

	
	/**
	 * Sentencia de selección de todas las plantillas compartidas por todos los usuarios de la aplicación.
	 */
	private static final String SELECT_PLANTILLAS_DE_APLICACION =
		new StringBuffer(SELECT_PLANTILLAS).
			append(" AND ").
			append(CAMPO_ID_USUARIO_PROPIETARIO).
			append(" = ").
			append(IDENTIFICADOR_USUARIO_PROPIETARIO_PLANTILLA_APLICACION).
		toString();

	
	/**
	 * Sentencia de selección de todas las plantillas privadas y compartidas de un determinado usuario.
	 */
	private static final String SELECT_PLANTILLAS_POR_PROPIETARIO =
		new StringBuffer(SELECT_PLANTILLAS).
			append(" AND (").
			append(CAMPO_ID_USUARIO_PROPIETARIO).
			append(" = ?").
			append(" OR ").
			append(CAMPO_ID_USUARIO_PROPIETARIO).
			append(" = ").
			append(IDENTIFICADOR_USUARIO_PROPIETARIO_PLANTILLA_APLICACION).
			append(")").
		toString();

	
	/**
	 * Sentencia de selección de una plantilla con el identificador de plantilla dado.
	 */
	private static final String SELECT_PLANTILLA_POR_ID_PLANTILLA =
		new StringBuffer(SELECT_PLANTILLAS).
			append(" AND ").
			append(TABLA_PLANTILLAS).
			append(".").
			append(CAMPO_ID_PLANTILLA).
			append(" = ?").
		toString();

	
	
	/**
	 * Sentencia de selección de una plantilla con el identificador de grupo dado.
	 */
	private static final String SELECT_PLANTILLAS_POR_GRUPO =
		new StringBuffer(SELECT_PLANTILLAS).
			append(" AND ").
			append(CAMPO_ID_GRUPO_PLANTILLAS).
			append(" = ?").
		toString();
	
	
	
	/**
	 * Sentencia de selección de una plantilla con el identificador 
	 * propietario de usuario , identificador de grupo y dato filtro de versión dados.
	 */
	private static final String SELECT_PLANTILLAS_POR_USUARIOS_GRUPO_Y_DATO_FILTRO_VERSION =
		new StringBuffer(SELECT_PLANTILLAS).
			append(" AND (").
			append(CAMPO_ID_USUARIO_PROPIETARIO).
			append(" = ?").
			append(" OR ").
			append(CAMPO_ID_USUARIO_PROPIETARIO).
			append(" = ").
			append(IDENTIFICADOR_USUARIO_PROPIETARIO_PLANTILLA_APLICACION).
			append(")").
			append(" AND (").
			append(CAMPO_ID_GRUPO_PLANTILLAS).
			append(" = ? OR ? IS NULL)").
			append(" AND (").
			append(CAMPO_DATO_FILTRO_VERSION).
			append(" = ? OR ? IS NULL)").
		toString();
		

	
	/**
	 * Sentencia de selección de una plantilla con el identificador de grupo y dato filtro de versión dados.
	 */
	private static final String SELECT_PLANTILLAS_POR_GRUPO_Y_DATO_FILTRO_VERSION =
		new StringBuffer(SELECT_PLANTILLAS).
			append(" AND ").
			append(CAMPO_ID_GRUPO_PLANTILLAS).
			append(" = ?").
			append(" AND ").
			append(CAMPO_DATO_FILTRO_VERSION).
			append(" = ?").
		toString();
	

	
	/**
	 * Sentencia de selección de una plantilla con el identificador 
	 * de usuario y el de sugrupo antes mencionado.
	 */
	private static final String SELECT_PLANTILLAS_POR_USU_PROP_Y_GRUPO =
		new StringBuffer(SELECT_PLANTILLAS).
			append(" AND ").
			append(CAMPO_ID_USUARIO_PROPIETARIO).
			append(" = ?").
			append(" AND ").
			append(CAMPO_ID_GRUPO_PLANTILLAS).
			append(" = ?").
		toString();
	

	
	
	/**
	 * Sentencia de selección de una plantilla con el nombre dado.
	 */
	private static final String SELECT_PLANTILLA_POR_NOMBRE =
		new StringBuffer(SELECT_PLANTILLAS).
			append(" AND ").
			append(TABLA_PLANTILLAS).
			append(".").
			append(CAMPO_NOMBRE_PLANTILLA).
			append(" = ?").
		toString();

	
	/**
	 * Sentencia de selección de una plantilla con el identificador de usuario 
	 * propietario y el nombre dados.
	 */
	private static final String SELECT_PLANTILLA_POR_NOMBRE_Y_PROPIETARIO=
		new StringBuffer(SELECT_PLANTILLAS).
			append(" AND ").
		append(CAMPO_NOMBRE_PLANTILLA).
		append(" = ?").
		append(" AND ").
		append(CAMPO_ID_USUARIO_PROPIETARIO).
		append(" = ?").
		toString();
	
	
	/**
	 * Sentencia de selección de una plantilla con el nombre 
	 * y el dato de filtro versión dados.
	 */
	private static final String SELECT_PLANTILLA_POR_NOMBRE_Y_FILTRO_VERSION =
		new StringBuffer(SELECT_PLANTILLAS).
			append(" AND ").
			append(CAMPO_NOMBRE_PLANTILLA).
			append(" = ?").
			append(" AND ").
			append(CAMPO_DATO_FILTRO_VERSION).
			append(" = ?").
		toString();
	
	
	/**
	 * Sentencia de selección de una plantilla con el nombre, id de grupo
	 * y dato de versión dado.
	 */
	private static final String SELECT_PLANTILLA_POR_NOMBRE_IDGRUPO_Y_DATO_FILTRO_VERSION =
		new StringBuffer(SELECT_PLANTILLAS).
			append(" AND ").
			append(TABLA_PLANTILLAS).
			append(".").
			append(CAMPO_NOMBRE_PLANTILLA).
			append(" = ?").
			append(" AND ").
			append(CAMPO_ID_GRUPO_PLANTILLAS).
			append(" = ?").
			append(" AND ").
			append(CAMPO_DATO_FILTRO_VERSION).
			append(" = ?").
		toString();
	

	
	//- -- SENTENCIAS SQL PRIVADAS ------------------------------------------------
	/**
	 * Sentencia de selección de una plantilla con todas sus versiones.
	 */
	private static final String SELECT_PLANTILLA_Y_SUS_VERSIONES =
		new StringBuffer(" SELECT ").
			append(TABLA_VERSIONES_PLANTILLAS).
			append(".").
			append(CAMPO_ID_PLANTILLA).
			append(", ").
			
			append(CAMPO_ID_VERSION_PLANTILLA).
			append(", ").
			
			append(CAMPO_NOMBRE_PLANTILLA).
			append(", ").
			
			append(CAMPO_ID_USUARIO_PROPIETARIO).
			append(", ").
			
			append(CAMPO_ID_GRUPO_PLANTILLAS).
			append(", ").
			
			append(CAMPO_DESCRIPCION_VERSION).
			append(", ").
			
			append(CAMPO_DATO_FILTRO_VERSION).
			append(", ").
			
			append(CAMPO_NOMBRE_FISICO_FICHERO).
			append(", ").
			
			append(CAMPO_RUTA_PLANTILLA).
			append(", ").
			append(TABLA_VERSIONES_PLANTILLAS).
			append(".").
			append(CAMPO_IND_BAJA).
		append(" FROM ").
			append(TABLA_PLANTILLAS).
			append(", ").
			
			append(TABLA_VERSIONES_PLANTILLAS).
		append(" WHERE ").
			append(TABLA_PLANTILLAS).
			append(".").
			append(CAMPO_ID_PLANTILLA).
			append("=").
			append(TABLA_VERSIONES_PLANTILLAS).
			append(".").
			append(CAMPO_ID_PLANTILLA).
			append(" AND ").
			append(TABLA_PLANTILLAS).
			append(".").
			append(CAMPO_ID_PLANTILLA).
			append(" = ?").
			append(" AND ").
			append(TABLA_PLANTILLAS).
			append(".").
			append(CAMPO_IND_BAJA).
			append("= 0").
			append(" ORDER BY ").
			append(TABLA_VERSIONES_PLANTILLAS).
			append(".").
			append(CAMPO_ID_PLANTILLA).
			append(", ").
			append(CAMPO_ID_VERSION_PLANTILLA).
		toString();

	//- -- MÉTODOS PÚBLICOS ------------------------------------------------

	/**
	 * Constructor.
	 * @throws ExcepcionTecnicaAccesoRecursos si se producen errores al crear
	 *							el log de trazas con Log4J.
	 * @throws ExcepcionTecnicaJNDI si no se ha podido recuperar exitosamente
	 * 							información desde el JNDI configurado para
	 * 							¡operar sobre bases de datos.
	 */
	public PlantillasInformesAccesoBD()
				throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaJNDI
	{
		// All fields are static constants, so the parent constructor is the only setup, and the
		// declared JNDI and resource exceptions come from it.
		super();
	}

			
			
	/**
	 * Método de obtención de una plantilla asociada a un nombre o identificador
	 * de plantilla y un usuario propietario.
	 * @param nombrePlantilla		Nombre de la plantilla.
	 * @param idUsuarioPropietario	Identificador de usuario propietario de la
	 * 								plantilla.
	 * @throws ExcepcionFuncional si se produce alguno de los error
	 * 				funcionales de entorno contemplados.
	 * @throws ExcepcionTecnicaAccesoRecursos si se produce alguno de los
	 * 				errores al acceder a los ficheros para recuperar las
	 * 				plantillas.
	 * @throws ExcepcionTecnicaBDR si se produce alguno de los
	 * 				errores al acceder a la base de datos para recuperar
	 * 				las plantillas.
	 */
	public PlantillaInforme getPlantilla(String nombrePlantilla, Long idUsuarioPropietario)
				throws ExcepcionFuncional, ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaBDR
	{
		// Calling getPlantilla(name, null) does not compile. Three two-argument overloads take a
		// String first, so the declared type of the second argument picks the query.
		PlantillaInforme plantilla = null;
		
		// Both values are required; a null one raises IllegalArgumentException, not
		// ExcepcionFuncional.
		if (nombrePlantilla != null && idUsuarioPropietario != null )
		{
			// The same array is the bind list, in placeholder order name then owner, and the
			// argument list recorded in any raised exception. Only this owner's templates match;
			// application templates are not included.
			Object[] args = {nombrePlantilla, idUsuarioPropietario};
			plantilla = ejecutaSelectPlantilla(
							SELECT_PLANTILLA_POR_NOMBRE_Y_PROPIETARIO,
							args, "getPlantilla()", args,
							Boolean.TRUE );
		}
		else
		{
			throw new IllegalArgumentException(
				"Se solicitó la busqueda de plantilla por nombre y " +
				"propietario pero se proporcionó algún dato nulo.");
		}
		
		return plantilla;

	}

	
	/**
	 * Método de obtención de una plantilla asociada a un nombre de plantilla
	 * y un dato de filtro de versión.
	 * @param nombrePlantilla		Nombre de la plantilla.
	 * @param datoFiltroVersion		Dato filtro para la versión de la plantilla.
	 * @throws ExcepcionFuncional si se produce alguno de los error
	 * 				funcionales de entorno contemplados.
	 * @throws ExcepcionTecnicaAccesoRecursos si se produce alguno de los
	 * 				errores al acceder a los ficheros para recuperar las
	 * 				plantillas.
	 * @throws ExcepcionTecnicaBDR si se produce alguno de los
	 * 				errores al acceder a la base de datos para recuperar
	 * 				las plantillas.
	 */
	public PlantillaInforme getPlantilla(String nombrePlantilla, String datoFiltroVersion)
				throws ExcepcionFuncional, ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos
	{
		PlantillaInforme plantilla = null;
		
		if (nombrePlantilla != null && datoFiltroVersion != null)
		{
			// Matches by name and version filter across all owners; if more than one template
			// matches, the row read last decides the result.
			Object[] args = {nombrePlantilla, datoFiltroVersion};
			plantilla = ejecutaSelectPlantilla( 
						SELECT_PLANTILLA_POR_NOMBRE_Y_FILTRO_VERSION,
						args, "getPlantilla()", args,
						Boolean.TRUE );
		}
		else
		{
			throw new IllegalArgumentException(
				"Se solicitó la busqueda de plantilla por nombre y " +
				"por dato de filtro de versión " +
				"pero se proporcionó algún dato nulo.");
		}
		return plantilla;
	}

	

	
	/**
	 * Método de obtención de una plantilla, con o sin versiones, a partir de
	 * su identificador en base de datos.
	 * @param idPlantilla		 				Identificador de plantilla.
	 * @param indicadorObtencionVersiones		Indicador de si se quieren las
	 * 											versiones.
	 * @throws ExcepcionTecnicaAccesoRecursos si se produce alguno de los
	 * 				errores al acceder a los ficheros para recuperar
	 * 				las plantillas.
	 * @throws ExcepcionTecnicaBDR si se produce alguno de los
	 * 				errores al acceder a la base de datos para recuperar
	 * 				las plantillas.
	 */
	public PlantillaInforme getPlantilla(Long idPlantilla, Boolean indicadorObtencionVersiones)
			throws ExcepcionFuncional,
					ExcepcionTecnicaAccesoRecursos,
					ExcepcionTecnicaBDR
	{
		PlantillaInforme plantillaInforme = null;
		
		// The flag is unboxed, so it must not be null.
		if (indicadorObtencionVersiones)
		{
			// When versions are wanted, a missing template throws IllegalArgumentException;
			// without versions the same case returns null.
			PlantillaInforme plantilla = getPlantilla(idPlantilla);
			if (plantilla == null)
			{
				StringBuffer info =
					new StringBuffer("No existe una plantilla ").
							append("con identificador ").append(idPlantilla).
							append(" de la que se puedan recuperar sus datos.");
				throw new IllegalArgumentException(info.toString());
			}

			// getPlantillaConVersiones reads the template again by its identifier, so the lookup
			// above only proves it exists and is active.
			plantillaInforme = getPlantillaConVersiones(plantilla);
		}
		else
		{
			plantillaInforme = getPlantilla(idPlantilla);
		}
		
		return plantillaInforme;
		
	}
	
	
	
	/**
	 * Método de recuperación de una plantilla teniendo solo su identificador de base de datos.
	 * @param idPlantilla	Identificador de la plantilla.
	 * @throws ExcepcionTecnicaBDR		si se produce alguno de los
	 * 				errores al acceder a la base de datos para recuperar
	 * 				las plantillas.
	 * @throws ExcepcionTecnicaAccesoRecursos		si se produce alguno de los
	 * 				errores al acceder a los ficheros para recuperar
	 * 				las plantillas.
	 */
	public PlantillaInforme getPlantilla(Long idPlantilla)
			throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos
	{
		DevHelper.comprobarArgumentosNulos( 
			new String[]{"idPlantilla"},
			new Object[]{idPlantilla},
			"getPlantilla()");
		
		// TRUE builds the template's latest active version from the joined row; with no active
		// template the result is null.
		Object[] args = {idPlantilla};
		PlantillaInforme plantilla = ejecutaSelectPlantilla(
											SELECT_PLANTILLA_POR_ID_PLANTILLA,
											args, "getPlantilla()", args,
											Boolean.TRUE );
		
		return plantilla;
	}

	
	/**
	 * Método de obtención de una plantilla.
	 * @param nombrePlantilla				Nombre de la plantilla a recuperar.
	 * @param indicadorObtencionVersiones	Indicador para obtener las versiones.
	 * @throws ExcepcionTecnicaBDR si se produce alguno de los
	 * 				errores al acceder a la base de datos para recuperar
	 * 				las plantillas.
	 * @throws ExcepcionTecnicaAccesoRecursos si se produce alguno de los
	 * 				errores al acceder a los ficheros para recuperar
	 * 				las plantillas.
	 */
	public PlantillaInforme getPlantilla(
				String nombrePlantilla, Boolean indicadorObtencionVersiones)
		throws ExcepcionFuncional,
				ExcepcionTecnicaAccesoRecursos,
				ExcepcionTecnicaBDR
	{	
		PlantillaInforme plantillaInforme = null;

		DevHelper.comprobarArgumentosNulos( 
			new String[]{"nombrePlantilla", "indicadorObtencionVersiones"},
			new Object[]{nombrePlantilla, indicadorObtencionVersiones},
			"getPlantilla()");
	
		
		// When versions are wanted, the template is first found by name alone, across all owners,
		// then read again with its versions by identifier.
		if (indicadorObtencionVersiones)
		{
			PlantillaInforme plantilla = getPlantilla(nombrePlantilla);
			if (plantilla == null)
			{
				StringBuffer info =
					new StringBuffer("No existe una plantilla ").
							append("con nombre '").append(nombrePlantilla).
							append("' de la que se puedan recuperar sus datos.");
				throw new IllegalArgumentException(info.toString());
			}

			plantillaInforme = getPlantillaConVersiones(plantilla);
		}
		else
		{
			plantillaInforme = getPlantilla(nombrePlantilla);
		}
	
		return plantillaInforme;
	}

	
	
	/**
	 * Método de recuperación de una plantilla teniendo solo su nombre.
	 * @param nombrePlantilla	Nombre de la plantilla a recuperar.
	 * @throws ExcepcionTecnicaBDR si se produce alguno de los
	 * 				errores al acceder a la base de datos para recuperar
	 * 				las plantillas.
	 * @throws ExcepcionTecnicaAccesoRecursos si se produce alguno de los
	 * 				errores al acceder a los ficheros para recuperar
	 * 				las plantillas.
	 */
	public PlantillaInforme getPlantilla(String nombrePlantilla)
			throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos
	{
		DevHelper.comprobarArgumentosNulos( 
			new String[]{"nombrePlantilla"},
			new Object[]{nombrePlantilla},
			"getPlantilla()");
		
		// Name alone, across all owners: when two owners use the same name both match and the row
		// read last wins.
		Object[] args = {nombrePlantilla};
		PlantillaInforme plantilla = null;

		plantilla = ejecutaSelectPlantilla(
						SELECT_PLANTILLA_POR_NOMBRE,
						args, "getPlantilla()", args,
						Boolean.TRUE );



		return plantilla;
	}
		


	/**
	 * Método de obtención de una plantilla, sin versiones, a partir de su
	 * nombre de plantilla y su identificador de proptietario.
	 * @param nombrePlantilla							Nombre de la plantilla.
	 * @param idUsuarioPropietario						Identificador de usuario
	 * 													propietario de la plantilla.
	 * @throws ExcepcionTecnicaBDR si se produce alguno de los
	 * 				errores al acceder a la base de datos para recuperar
	 * 				las plantillas.
	 * @throws ExcepcionTecnicaAccesoRecursos si se produce alguno de los
	 * 				errores al acceder a los ficheros para recuperar
	 * 				las plantillas.
	 */
	private PlantillaInforme getPlantillaSinVersion(
				String nombrePlantilla, Long idUsuarioPropietario)
			throws ExcepcionTecnicaBDR,
					ExcepcionTecnicaAccesoRecursos
	{
		PlantillaInforme plantilla = null;
		
		// Only the name is checked. A null owner is bound as a VARCHAR NULL by getSQLType, and '=
		// NULL' matches no row in SQL, so the result is then null.
		if (nombrePlantilla != null )
		{
			Object[] args =	{nombrePlantilla, idUsuarioPropietario};
			// FALSE is required here. This statement selects no version columns, and reading them
			// by name would raise SQLException.
			plantilla = ejecutaSelectPlantilla(
							SELECT_PLANTILLA_SIN_VERSION,
							args, "getPlantilla()", args,
							Boolean.FALSE );
		}
		else
		{
			throw new IllegalArgumentException(
				"Se solicitó la busqueda de plantilla por nombre pero se " +
				"proporcionó un nombre nulo.");
		}
		
		return plantilla;

	}

	
	/**
	 * Método que devuelve una colección con todas las
	 * plantillas relacionadas con un usuario.
	 * @param idUsuario Identificador q del usuario.
	 * @return Colección con todas las plantillas relacionadas con el usuario.
	 * @throws ExcepcionTecnicaBDR si se produce alguno de los
	 * 				errores al acceder a la base de datos para recuperar
	 * 				las plantillas.
	 * @throws ExcepcionTecnicaAccesoRecursos si se produce alguno de los
	 * 				errores al acceder a los ficheros para recuperar
	 * 				las plantillas.
	 * @throws ExcepcionFuncional si se produce alguno de los error
	 * 				funcionales de entorno contemplados.
	 */
	public Collection<PlantillaInforme> getPlantillas(Long idUsuario)
		throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionFuncional
	{
		final String METODO = "getPlantillas()";
		final Object[] ARGS = {idUsuario};
		
		Object[] argsSelect = ARGS;
		String sentencia = null;
		// The constant is the receiver of equals, so a null idUsuario does not throw here; it
		// takes the user branch and goes to validation.
		if (!IDENTIFICADOR_USUARIO_PROPIETARIO_PLANTILLA_APLICACION.equals(idUsuario))
		{
			Usuario.validarUsuario(idUsuario);
			// For a real user the query returns that user's templates plus the application's, each
			// with its latest active version.
			sentencia = SELECT_PLANTILLAS_POR_PROPIETARIO;
		}
		else
		{
			sentencia = SELECT_PLANTILLAS_DE_APLICACION;
			// The application query has -1 written into its SQL text and no placeholders, so it
			// must run with no bind values. ARGS is still kept for error reports.
			argsSelect = new Object[0];
		}
		
		return ejecutaSelectPlantillas(sentencia, argsSelect, METODO, ARGS );
	}

	
	
	/**
	 * Método que devuelve una colección con todas las
	 * plantillas relacionadas con un usuario, un determinado grupo
	 * y ciertos datos de versión.
	 * @param idUsuarioPropietario 		Identificador del usuario.
	 * @param identificadorGrupoPlantillas 		Identificador del grupo al que pertenecen las plantilla,
	 * 											null para cualquier grupo.
	 * @param datoFiltroVersion 		parámetro a filtro de versión,
	 * 									null para cualquier versión filtro.
	 * @return Colección con todas las plantillas relacionadas con el usuario.
	 * @throws ExcepcionTecnicaBDR si se produce alguno de los
	 * 				errores al acceder a la base de datos para
	 * 				recuperar las plantillas.
	 * @throws ExcepcionTecnicaAccesoRecursos si se produce alguno de los
	 * 				errores al acceder a los ficheros para recuperar
	 * 				las plantillas.
	 * @throws ExcepcionFuncional si se produce alguno de los error
	 * 				funcionales de entorno contemplados.
	 */	
	public Collection<PlantillaInforme> getPlantillas(Long idUsuarioPropietario, String identificadorGrupoPlantillas, String datoFiltroVersion)
		throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionFuncional
	{
		final String METODO = "getPlantillas()";
		final Object[] ARGS = {idUsuarioPropietario, identificadorGrupoPlantillas, datoFiltroVersion};
		
		String sentencia = null;
		if (!IDENTIFICADOR_USUARIO_PROPIETARIO_PLANTILLA_APLICACION.equals(idUsuarioPropietario))
		{
			// The application owner -1 is a special identifier rather than a stored user, so it is
			// not validated.
			Usuario.validarUsuario(idUsuarioPropietario);
		}
		// Binds owner, then group and filter twice each, the order of the placeholders; a null
		// group or filter matches any. The owner
		// test is ORed with -1, so application templates are always included.
		sentencia = SELECT_PLANTILLAS_POR_USUARIOS_GRUPO_Y_DATO_FILTRO_VERSION;
		Object[] argsSelect = new Object[]{idUsuarioPropietario,
				identificadorGrupoPlantillas, identificadorGrupoPlantillas,
				datoFiltroVersion, datoFiltroVersion};
		
		return ejecutaSelectPlantillas(sentencia, argsSelect, METODO, ARGS );
	}
	
	
	
	/**
	 * Método que devuelve una colección con todas las
	 * plantillas relacionadas con un determinado grupo.
	 * @param identificadorGrupoPlantillas 		Identificador del grupo al que pertenecen las plantilla.
	 * @throws ExcepcionTecnicaBDR si se produce alguno de los
	 * 				errores al acceder a la base de datos para recuperar
	 * 				las plantillas.
	 * @throws ExcepcionTecnicaAccesoRecursos si se produce alguno de los
	 * 				errores al acceder a los ficheros para recuperar
	 * 				las plantillas.
	 */
	public Collection<PlantillaInforme> getPlantillas(String identificadorGrupoPlantillas)
		throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaBDR
	{
		Collection<PlantillaInforme> plantillas = null;
		// A null group is refused. No owner filter applies, so every owner's templates in the
		// group are returned.
		if (identificadorGrupoPlantillas != null)
		{
			final Object[] ARGS = {identificadorGrupoPlantillas};
			plantillas = ejecutaSelectPlantillas( 
				SELECT_PLANTILLAS_POR_GRUPO, ARGS, "getPlantillas()", ARGS );
		}
		else
		{
			throw new IllegalArgumentException(
				"Se solicitó la busqueda de plantilla por grupo pero se " +
				"proporcionó un grupo nulo.");
		}
		return plantillas;
	}
	
	
	/**
	 * Obtiene una colección con los nombres de las plantillas relacionadas con un usuario.
	 * @param idUsuario Identificador q del usuario.
	 * @return Colección con los nombres de todas las plantillas
	 *   relacionadas con el usuario.
	 * @throws ExcepcionTecnicaBDR si se produce alguno de los
	 * 				errores al acceder a la base de datos para recuperar
	 * 				las plantillas.
	 * @throws ExcepcionTecnicaAccesoRecursos si se produce alguno de los
	 * 				errores al acceder a los ficheros para recuperar
	 * 				las plantillas.
	 * @throws ExcepcionFuncional si se produce alguno de los error
	 * 				funcionales de entorno contemplados.
	 */
	public Collection <String> getNombresPlantillas(Long idUsuario)
		throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionFuncional
	{
		ArrayList<String> listaNombres = new ArrayList<String> ();
		// Names keep the query order. The same name can appear twice, since templates are only
		// told apart by name and owner.
		Iterator it = getPlantillas(idUsuario).iterator();

		while(it.hasNext())
		{
			listaNombres.add( ((PlantillaInforme)it.next()).getNombrePlantilla() );
		}

		return listaNombres;
	}


	
	/**
	 * Obtiene una colección con los nombres de las plantillas relacionadas con un grupo.
	 * @param identificadorGrupoPlantillas Identificador del grupo.
	 * @return Colección con los nombres de todas las plantillas
	 *   relacionadas con el grupo.
	 * @throws ExcepcionTecnicaBDR si se produce alguno de los
	 * 				errores al acceder a la base de datos para recuperar
	 * 				las plantillas.
	 * @throws ExcepcionTecnicaAccesoRecursos si se produce alguno de los
	 * 				errores al acceder a los ficheros para recuperar
	 * 				las plantillas.
	 * @throws ExcepcionFuncional si se produce alguno de los error
	 * 				funcionales de entorno contemplados.
	 */
	public Collection <String> getNombresPlantillas(
			String identificadorGrupoPlantillas)
	throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionFuncional
	{
		ArrayList<String> listaNombres = new ArrayList<String> ();
		// The String argument selects the group overload of getPlantillas.
		Iterator it = getPlantillas(identificadorGrupoPlantillas).iterator();
		
		while(it.hasNext())
		{
			listaNombres.add( ((PlantillaInforme)it.next()).getNombrePlantilla() );
		}
		
		return listaNombres;
	}
	
	
	/**
	 * Método de obtención de una plantilla con o sin versiones, a partir de su
	 * nombre de plantilla, identificador de grupo y su dato de versión.
	 * @param nombrePlantilla							Nombre de la plantilla.
	 * @param identificadorGrupoPlantillas				Identificador de grupo de plantilla.
	 * @param datoFiltroVersion							Dato filtro de la plantilla.
	 * @param indicadorObtencionVersiones		Indicador para obtener las versiones de la plantilla.
	 * @throws ExcepcionFuncional 			Si se produce algún error funcional contemplado.
	 * @throws ExcepcionTecnicaAccesoRecursos 	Si se produce alguno de los errores al acceder
	 * 								ficheros para recuperar las plantillas.
	 * @throws ExcepcionTecnicaBDR 				Si se produce alguno de los errores al acceder
	 * 								a la base de datos para recuperar las plantillas.
	 */
	public PlantillaInforme getPlantilla(
				String nombrePlantilla, 
				String identificadorGrupoPlantillas,
				String datoFiltroVersion, 
				Boolean indicadorObtencionVersiones)
			throws ExcepcionFuncional,
					ExcepcionTecnicaAccesoRecursos,
					ExcepcionTecnicaBDR
	{
		PlantillaInforme plantillaInforme = null;
		
		// The flag is unboxed, so it must not be null.
		if (indicadorObtencionVersiones)
		{
			// The lookup reads no version data; the versions come from the second read by
			// identifier.
			PlantillaInforme plantilla = getPlantilla(nombrePlantilla, identificadorGrupoPlantillas, datoFiltroVersion);
			plantillaInforme = getPlantillaConVersiones(plantilla);
		}
		else
		{
			plantillaInforme = getPlantilla( nombrePlantilla, identificadorGrupoPlantillas, datoFiltroVersion);
		}
	
		return plantillaInforme;
	}
	
	
	/**
	 * Método que devuelve una colección con todas las
	 * plantillas relacionadas con un grupo
	 * y dato de versión.
	 * @param identificadorGrupoPlantillas 	Identificador del grupo al que pertenecen
	 * 										las plantilla.
	 * @param datoFiltroVersion 	parámetro a filtro de versión.
	 * @return Colección con todas las plantillas relacionadas con el usuario.
	 * @throws ExcepcionTecnicaBDR		si se produce alguno de los
	 * 				errores al acceder a la base de datos para recuperar
	 * 				las plantillas.
	 * @throws ExcepcionTecnicaAccesoRecursos	si se produce alguno de los
	 * 				errores al acceder a los ficheros para recuperar
	 * 				las plantillas.
	 * @throws ExcepcionFuncional si se produce alguno de los error
	 * 				funcionales de entorno contemplados.
	 */	
	public Collection<PlantillaInforme> getPlantillas(
					String identificadorGrupoPlantillas, 
					String datoFiltroVersion )
		throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionFuncional
	{
		Collection<PlantillaInforme> plantillas = null;
		if (identificadorGrupoPlantillas != null && 
			datoFiltroVersion != null )
		{
			final Object[] ARGS = {identificadorGrupoPlantillas, datoFiltroVersion};
			plantillas = ejecutaSelectPlantillas(
					SELECT_PLANTILLAS_POR_GRUPO_Y_DATO_FILTRO_VERSION,
					ARGS, "getPlantilla()", ARGS );
		}
		else
		{
			StringBuffer info =
				new StringBuffer("Se solicitó la busqueda de plantilla por grupo y ").
				append("filtro de versión pero se proporcionó algún dato nulo.");
			info.append(" identificadorGrupoPlantillas=").
				append(identificadorGrupoPlantillas);
			info.append(", datoFiltroVersion=").
				append(datoFiltroVersion);

			throw new IllegalArgumentException(info.toString());
		}
		
		return plantillas;
	}
	
	
	/**
	 * Metodo de obtención de una colección de plantillas dado el identificador de grupo en las mismas y el identificador del usuario propietario.
	 * @param identificadorGrupoPlantillas		Identificador del grupo de plantillas
	 * @param idUsuario							Identificador del usuario propietario del grupo de plantillas.
	 * @return	Colección  de Plantillas
	 * @throws ExcepcionTecnicaAccesoRecursos
	 * @throws ExcepcionTecnicaBDR
	 * @throws ExcepcionFuncional
	 */
	public Collection<PlantillaInforme> getPlantillas(String identificadorGrupoPlantillas, Long idUsuario)
			throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionFuncional
	{
		Collection<PlantillaInforme> plantillas = null;
		
		DevHelper.comprobarArgumentosNulos(new String[]{"identificadorGrupoPlantillas", "idUsuario"}, 
										   new Object[]{identificadorGrupoPlantillas, idUsuario}, 
										   "getPlantillas()");
		
		// Order follows the placeholders: owner first, then group. Only that owner's templates
		// match; application templates are not added.
		Object[] ARGS = {idUsuario, identificadorGrupoPlantillas};
		plantillas = ejecutaSelectPlantillas(SELECT_PLANTILLAS_POR_USU_PROP_Y_GRUPO, ARGS, "getPlantillas()", ARGS);
		
		return plantillas;
			
	}
	
	/**
	 * Método de obtención de una plantilla, sin versiones asociadas, a partir de su
	 * nombre de plantilla, identificador de grupo y su dato de versión.
	 * @param nombrePlantilla							Nombre de la plantilla.
	 * @param identificadorGrupoPlantillas				Identificador de grupo de plantilla.
	 * @param datoFiltroVersion							Dato filtro de la plantilla.
	 * @throws ExcepcionFuncional 			Si se produce algún error funcional contemplado.
	 * @throws ExcepcionTecnicaAccesoRecursos 	Si se produce alguno de los errores al acceder
	 * 								ficheros para recuperar las plantillas.
	 * @throws ExcepcionTecnicaBDR 				Si se produce alguno de los errores al acceder
	 * 								a la base de datos para recuperar las plantillas.
	 */
	public PlantillaInforme getPlantilla(
				String nombrePlantilla, 
				String identificadorGrupoPlantillas,
				String datoFiltroVersion)
			throws ExcepcionTecnicaBDR,
					ExcepcionTecnicaAccesoRecursos,
					ExcepcionFuncional
	{
		PlantillaInforme plantilla = null;
		
		if (nombrePlantilla != null &&
			identificadorGrupoPlantillas != null &&
			datoFiltroVersion != null)
		{
			Object[] ARGS = {nombrePlantilla, identificadorGrupoPlantillas, datoFiltroVersion};
			// FALSE means the version columns, though selected, are not read, so the result
			// carries no version.
			plantilla = ejecutaSelectPlantilla(SELECT_PLANTILLA_POR_NOMBRE_IDGRUPO_Y_DATO_FILTRO_VERSION, ARGS, "getPlantilla()", ARGS, Boolean.FALSE);
		}
		else
		{
			StringBuffer info =
				new StringBuffer("Se solicitó la busqueda de plantilla por grupo y ").
				append("filtro de versión pero se proporcionó algún dato nulo.");
			info.append(" nombrePlantilla=").
				append(nombrePlantilla);
			info.append(", identificadorGrupoPlantillas=").
				append(identificadorGrupoPlantillas);
			info.append(", datoFiltroVersion=").
				append(datoFiltroVersion);

			throw new IllegalArgumentException(info.toString());
		}
		
		return plantilla;
	}
	

	
	/**
	 * Obtenie una plantilla con todas sus versiones a partir de ella misma.
	 * @param plantillaInforme Plantilla de la que se desea obtener todas sus versiones.
	 * @return La plantilla suministrada con todas sus versiones.
	 * @throws ExcepcionFuncional si hay un error funcional.
	 * @throws ExcepcionTecnicaBDR 				Si se produce alguno de los errores al acceder
	 * 								a la base de datos para recuperar las plantillas.
	 * @throws ExcepcionTecnicaAccesoRecursos 	Si se produce alguno de los errores al acceder
	 * 								ficheros para recuperar las plantillas.
	 */
	public PlantillaInforme getPlantillaConVersiones(PlantillaInforme plantillaInforme)
	throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionFuncional
	{
		final String METODO = "getPlantillaConVersiones()";
		final Object[] ARGS = {plantillaInforme};
		PlantillaInforme plantilla = null;

		DevHelper.comprobarArgumentosNulos( 
			new String[]{"plantillaInforme"},
			new Object[]{plantillaInforme},
			"getPlantillaConVersiones()");
		
			
		// Only the identifier of the given object is used. The versions are read afresh into a new
		// object and the argument is left unchanged. A null result means no active template has
		// that identifier.
		plantilla = getPlantillaConVersiones(plantillaInforme.getIdentificador());
		
		if (plantilla == null)
		{
			throw new ExcepcionFuncional( "FRACC.GIN.FUN.001",
				PlantillasInformesAccesoBD.class.getName(),
				METODO, ARGS, 
			"No se pueden obtener las versiones de la plantilla porque la " +
			"plantilla proporcionada no está almacenada en base de datos.");
		}
		return plantilla;
	}



	
	/**
	 * Devuelve la información d euna plantilla con todas sus versiones.
	 * @param idPlantilla Identificador de la plantilla.
	 * @return La plantilla suministrada con todas sus versiones.
	 * @throws ExcepcionFuncional si hay un error funcional.
	 * @throws ExcepcionTecnicaBDR 				Si se produce alguno de los errores al acceder
	 * 								a la base de datos para recuperar las plantillas.
	 * @throws ExcepcionTecnicaAccesoRecursos 	Si se produce alguno de los errores al acceder
	 * 								ficheros para recuperar las plantillas.
	 */
	public PlantillaInforme getPlantillaConVersiones(Long idPlantilla)
			throws ExcepcionTecnicaBDR, ExcepcionTecnicaAccesoRecursos, ExcepcionFuncional
	{
		final String METODO = "getPlantillaConVersiones()";
		final Object[] ARGS = {idPlantilla};
		
		Connection conexion = null;
		ResultSet resultado = null;
		PreparedStatement sentencia = null;
		PlantillaInforme plantillaInforme = null;
		Long idUsuario = null;
		
		try
		{
			conexion = this.getConexion();
			
			// Se buscan las plantillas y sus versiones asociadas.
			if (idPlantilla != null)
			{
				// This query keeps only templates not withdrawn but, unlike the latest-version
				// queries, does not filter versions on the withdrawal flag, so withdrawn versions
				// are listed too. Rows come ordered by template and then by version identifier, so
				// the list fills in ascending version identifier.
				sentencia = getPreparedStatement(
						conexion, SELECT_PLANTILLA_Y_SUS_VERSIONES);

				sentencia.setLong(1, idPlantilla);

				resultado = sentencia.executeQuery();
				
				// Only the first row builds the template; every row, the first included, then adds
				// one version to the list. With no rows the method returns null.
				Boolean primeraVez = true;
				// Para cada plantilla se extraen sus versiones. La plantilla solo debería ser una.
				while (resultado.next())
				{
					if (primeraVez) // Si es una nueva plantilla, se suman los datos de la plantilla y las versiones.
					{
						// getLong yields 0 for a NULL owner column, so idUsuario is never null
						// from here on, and such a template is typed as a user's, not the
						// application's.
						idUsuario = resultado.getLong( CAMPO_ID_USUARIO_PROPIETARIO );
						
						// Se crea una nueva plantilla.
						plantillaInforme = crearPlantilla( 
												resultado.getLong(CAMPO_ID_PLANTILLA),
												resultado.getString(CAMPO_NOMBRE_PLANTILLA),
												resultado.getString(CAMPO_ID_GRUPO_PLANTILLAS),
												idUsuario,
												resultado.getLong(CAMPO_ID_VERSION_PLANTILLA),
												resultado.getString(CAMPO_DESCRIPCION_VERSION),
												resultado.getString(CAMPO_DATO_FILTRO_VERSION),
												getRutaPlantilla(resultado.getString(CAMPO_RUTA_PLANTILLA)),
												resultado.getString(CAMPO_NOMBRE_FISICO_FICHERO),
												true);

						// crearPlantilla creates a version list only for a template without
						// identifier, and the identifier read here is never null. So the list must
						// be created here, before any version is added.
						plantillaInforme.setVersionesPlantilla( new LinkedList<VersionPlantilla>() );
						
						primeraVez = false;
					}

					// Se añaden todas las versiones asociadas a una plantilla.
					plantillaInforme.getVersionesPlantilla().add(
						crearVersionPlantilla(
							resultado.getLong(CAMPO_ID_VERSION_PLANTILLA),
							resultado.getString(CAMPO_DESCRIPCION_VERSION),
							resultado.getString(CAMPO_DATO_FILTRO_VERSION),
							getRutaPlantilla(resultado.getString(CAMPO_RUTA_PLANTILLA)),
							resultado.getString(CAMPO_NOMBRE_FISICO_FICHERO),
							new Boolean( "1".equals( resultado.getString(CAMPO_IND_BAJA) ) ),
							getTipoPropietario(idUsuario) ));
				}
			}
			else
			{
				throw new IllegalArgumentException(
					"Se solicitó la busqueda de plantilla por grupo pero se " +
					"proporcionó un grupo nulo.");			
			}

		}
		catch (SQLException sqlEx)
		{
			// Lanza excepción de tipo Excepción Técnica de Acceso a Base de Datos.
			String[] atributos = {SELECT_PLANTILLA_Y_SUS_VERSIONES};
			
			StringBuffer info =
				new StringBuffer("No se pudo ejecutar la sentencia <");
			info.append(SELECT_PLANTILLA_Y_SUS_VERSIONES).
				append("> en la base de datos accedida desde el datasource ").
				append( this.getLocationDataSource() );
			
			
			throw new ExcepcionTecnicaBDR(
				"FRACC.DAO.TEC.017",
				atributos, 
				PlantillasInformesAccesoBD.class.getName(),
				METODO,	ARGS, sqlEx, info.toString());
		}
		
		catch (ExcepcionFuncional ef)
		{
			// El usuario propietario asociado a la plantilla no existe en la
			// tabla de usuarios.
			StringBuffer info = 
				new StringBuffer("El usuario con identificador ").
				append(idUsuario).append(" está asociado a la plantilla ").
				append("como propietario de la misma pero no existe en la ").
				append("tabla de usuarios, por lo que no se podrá recuperar ").
				append("esta plantilla.");
			
			String[] atributos = { Long.valueOf(idUsuario).toString() };
			throw new ExcepcionTecnicaBDR(
					"FRACC.SEG.FUN.002", atributos, 
					PlantillasInformesAccesoBD.class.getName(),
					METODO, ARGS, ef, info.toString() );
		}
		
		
		finally
		{
			// Released in the reverse order of acquisition; each call may receive null when the
			// step that would have set it never ran.
			liberarResultSet(resultado);
			liberarPreparedStatement(sentencia);
			liberarConexion(conexion);
		}

		return plantillaInforme;
	}

	
	/**
	 * Realiza la inserción de una plantilla con una versión.
	 * Si ya existe la plantilla, solo se insertará la versión correspondiente.
	 * @param plantilla Plantilla con una versión nueva.
	 * @return Número de inserciones, tanto plantillas como versiones, realizadas.
	 * @throws ExcepcionTecnicaBDR si se produce algún error al insertar.
	 */
	public int insertarPlantilla(PlantillaInforme plantilla) throws ExcepcionTecnicaBDR, ExcepcionFuncional
	{
		final String METODO = "insertarPlantilla()";
		final Object[] ARGS = {plantilla};
		
		
		PreparedStatement sentencia = null;
		int numeroInserciones = 0;
		Connection conexion = null;
		
		if (plantilla != null)
		{
			// Everything from opening the local transaction to the commit runs in this one try, so
			// any failure, checked or not, ends in a rollback attempt.
			try
			{
				// Se inicia la transacción local.
				iniciarTransaccionLocal();
				
				conexion = getConexion();
	
				// Se comprueba si la plantilla ya existe.
				PlantillaInforme plantillaAuxiliar = 
					getPlantillaSinVersion( plantilla.getNombrePlantilla(),
										  getIdentificadorPropietarioPlantilla(
											  plantilla.getPropietarioPlantilla() ));
				// Name and owner together decide whether the template already exists. This lookup
				// does not filter on the withdrawal flag, so a withdrawn template with the same
				// name and owner counts as existing, and only the versions are added to it.
				if (plantillaAuxiliar == null)
				{
					// No existe en base de datos, se puede insertar la plantilla.
					sentencia = getPreparedStatement(
									conexion, INSERT_PLANTILLA);

					sentencia.setString(1, plantilla.getNombrePlantilla());
					
					Long identificadorPropietario = null;
					// A missing owner, or an owner without identifier, is stored as the
					// application owner -1, the value the application-wide queries look for.
					if (plantilla.getPropietarioPlantilla() != null)
					{
						identificadorPropietario = plantilla.getPropietarioPlantilla().getIdentificador();
					}
					
					if (identificadorPropietario == null)
					{
						sentencia.setLong(2,
							IDENTIFICADOR_USUARIO_PROPIETARIO_PLANTILLA_APLICACION);
					}
					else
					{
						sentencia.setLong(2, identificadorPropietario );
					}

					if (plantilla.getIdentificadorGrupoPlantillas() == null)
					{
						// Absent values are bound with setNull and an explicit type, the JDBC way
						// to write a SQL NULL.
						sentencia.setNull( 3, Types.VARCHAR);
					}
					else
					{
						sentencia.setString( 3, plantilla.getIdentificadorGrupoPlantillas() );
					}
					
					// The withdrawal flag is stored as the text '1' or '0', the form the '0'
					// comparisons in the select statements expect. getIndicadorBaja() must not
					// return null, as it is unboxed here.
					sentencia.setString(4, plantilla.getIndicadorBaja().booleanValue() ? "1" : "0");
					
					// The insert does not supply IDPTLL, so right after it the template is read
					// back by name and owner to learn the identifier every version row must
					// reference. This count is normally 1 and each version adds 1: a new template
					// with two versions returns 3, an existing one with two versions returns 2.
					numeroInserciones = sentencia.executeUpdate();

					// Se recupera la plantilla con su identificador en base de datos.
					plantillaAuxiliar = 
						getPlantillaSinVersion( plantilla.getNombrePlantilla(),
								  				getIdentificadorPropietarioPlantilla(
													plantilla.getPropietarioPlantilla() ));
				}
				
				// Inserción de la versión de la plantilla.
				liberarPreparedStatement(sentencia);
				sentencia = getPreparedStatement( conexion, INSERT_VERSION_PLANTILLA);
	
				
				// A null or empty version list is refused below with an ExcepcionFuncional. It is
				// thrown inside the try, so the Throwable handler catches it, rolls back the
				// template row inserted above and rethrows it wrapped in an ExcepcionTecnicaBDR.
				if (plantilla.getVersionesPlantilla() != null &&
					plantilla.getVersionesPlantilla().size() > 0)
				{
					// One prepared statement is reused for every version. All six parameters are
					// set again on each pass, so no value carries over from the previous version.
					for (VersionPlantilla version : plantilla.getVersionesPlantilla())
					{
						sentencia.setLong( 1, plantillaAuxiliar.getIdentificador() );
	
						if (version.getDescripcion() == null)
						{
	
							sentencia.setNull(2, Types.VARCHAR);
						}
						else
						{
							sentencia.setString( 2, version.getDescripcion() );
						}
	
						
						if (version.getDatoFiltroVersion() == null)
						{
	
							sentencia.setNull( 3, Types.VARCHAR);
						}
						else
						{
							sentencia.setString( 3, version.getDatoFiltroVersion() );
						}
	
						
						sentencia.setString( 4, version.getNombreFichero() );
	
						
						// A version on the default route is stored with a NULL route. When read
						// back, the NULL becomes a null route and crearVersionPlantilla picks the
						// default-route constructor, so the round trip keeps it on the default
						// route.
						if (version.isRutaPorDefecto())
						{
							sentencia.setNull( 5, Types.VARCHAR);
	
						}
						else
						{
							sentencia.setString( 5, version.getRuta().toString() );
						}
	
						sentencia.setString( 6,
								(version.getIndicadorBaja().booleanValue() ? "1" : "0"));
	
						numeroInserciones += sentencia.executeUpdate();
						
						// Se recupera la última versión de la plantilla.
						plantillaAuxiliar.setUltimaVersionPlantilla(
								getUltimaVersionInsertada(plantillaAuxiliar.getIdentificador()));
					}
				}

				else
				{
					// Al venir una plantilla sin versión, se entiende que no existe fichero físico
					// asociado a dicha plantilla, por lo que se lanza una excepción al respecto.
					throw new ExcepcionFuncional( 
						"FRACC.GIN.FUN.001",
						PlantillasInformesAccesoBD.class.getName(),
						METODO, ARGS, 
							"No se puede almacenar una plantilla si no se " +
							"proporciona el nombre del fichero físico asociado " +
							"a la plantilla");
				}

				// Se finaliza la transacción local.
				plantilla = plantillaAuxiliar;
				// The commit comes only after every version has been written. The caller's object
				// is not changed, since the reassignment just above only touches the local
				// parameter.
				commitTransaccionLocal(); 
			}
			catch (ExcepcionTecnicaJNDI etJNDI)
			{
				// Error en la gestión de la transacción local; se intenta deshacer.
				try
				{
					// A rollback failure is only logged, so the exception thrown to the caller
					// wraps the original failure, not the rollback error.
					rollbackTransaccionLocal();
				}
				catch (ExcepcionTecnicaJNDI etJndi)
				{
					Traza.warn("FRACC.GIN",
							PlantillasInformesAccesoBD.class,
							"insertarPlantilla()",
							"Se produjo un error al hacer rollback que se obvió. " +
							"El error fue el siguiente: ", etJndi);
				}
				String[] atributos = {INSERT_VERSION_PLANTILLA};

				throw new ExcepcionTecnicaBDR(
					"FRACC.DAO.TEC.017",
					atributos, PlantillasInformesAccesoBD.class.getName(),
					"insertarPlantilla()", ARGS, etJNDI, 
					"No se pudo iniciar la transacción local, " +
					"por lo que no se ejecutó ninguna de las sentencias " +
					"asociadas a esta operación.");
			}
			catch (SQLException sqlEx)
			{
				// Lanza excepción de tipo Excepción Técnica de Acceso a Base de Datos.
				
				// Se deshace la operación realizada.
				try
				{
					rollbackTransaccionLocal();
				}
				catch (ExcepcionTecnicaJNDI etJNDI)
				{
					Traza.warn("FRACC.GIN",
							PlantillasInformesAccesoBD.class,
							"insertarPlantilla()",
							"Se produjo un error al hacer rollback que se obvió. " +
							"El error fue el siguiente: ", etJNDI);
				}

				
				
				String[] atributos = {INSERT_VERSION_PLANTILLA};
				StringBuffer info =
						new StringBuffer("No se pudo ejecutar la sentencia <");
				info.append(INSERT_VERSION_PLANTILLA).
					append("> en la base de datos accedida desde el datasource ").
					append( this.getLocationDataSource() );
				
				
				throw new ExcepcionTecnicaBDR(
					"FRACC.DAO.TEC.017",
					atributos, PlantillasInformesAccesoBD.class.getName(),
					"insertarPlantilla()", ARGS, sqlEx, info.toString());
			}
			catch (Throwable t)
			{
				// Se deshace la operación realizada.
				try
				{
					rollbackTransaccionLocal();
				}
				catch (ExcepcionTecnicaJNDI etJNDI)
				{
					Traza.warn("FRACC.GIN",
							PlantillasInformesAccesoBD.class,
							"insertarPlantilla()",
							"Se produjo un error al hacer rollback que se obvió. " +
							"El error fue el siguiente: ", etJNDI);
				}
				
				// This last handler takes everything not matched above, including the
				// ExcepcionFuncional for a missing version and any unchecked exception, and
				// reports it as an ExcepcionTecnicaBDR. It must stay last, since Java rejects a
				// handler placed after a broader one.
				throw new ExcepcionTecnicaBDR(
					"FRACC.GIN.FUN.001",
					PlantillasInformesAccesoBD.class.getName(),
					"insertarPlantilla()", ARGS, t,
					"Se produjo un error no controlado y no se pudo " +
					"terminar la operación con éxito.");
			}

			finally
			{
				liberarPreparedStatement(sentencia);

				liberarConexion(conexion);
			}
		}		
		else
		{
			// A null template is rejected outside the try, so no transaction is opened and the
			// IllegalArgumentException reaches the caller unwrapped.
			throw new IllegalArgumentException( new StringBuffer(
				"Se solicitó insertar una plantilla pero se proporcionó un objeto nulo.")
				.toString());
		}
		return numeroInserciones;
	}


	
	/**
	 * Realiza la inserción de una versión a una plantilla dada.
	 * @param plantillaInforme Plantilla sin la versión nueva.
	 * @param version Versión a insertar.
	 * @return Número de inserciones hechas. (Si todo es correcto: 1)
	 * @throws ExcepcionTecnicaBDR si se produce algún error al insertar.
	 */
	public int insertarVersion(PlantillaInforme plantillaInforme,
					VersionPlantilla version) throws ExcepcionTecnicaBDR
	{
		// Only the identifier is used. A null template throws NullPointerException; a template not
		// yet stored has a null identifier and is rejected by the other overload.
		return insertarVersion(plantillaInforme.getIdentificador(), version);
	}


	
	/**
	 * Realiza la inserción de una versión a una plantilla dada.
	 * @param idPlantillaInforme				Identificador de la plantilla.
	 * @param version Versión a insertar.
	 * @return Número de inserciones hechas. (Si todo es correcto: 1)
	 * @throws ExcepcionTecnicaBDR si se produce algún error al insertar.
	 */
	public int insertarVersion(Long idPlantillaInforme,
			VersionPlantilla version) throws ExcepcionTecnicaBDR
	{
		PreparedStatement sentencia = null;
		int numeroInserciones = 0;
		// The connection is taken before the try, so if this fails there is nothing for the
		// finally block to release.
		Connection conexion = getConexion();
		
		try
		{
			if (idPlantillaInforme != null && version != null )
			{
				sentencia = getPreparedStatement(
						conexion, INSERT_VERSION_PLANTILLA);
					
				sentencia.setLong(1, idPlantillaInforme);
				// No local transaction is opened here, unlike insertarPlantilla, so this insert
				// stands on its own.
				sentencia.setString(2, version.getDescripcion());
				sentencia.setString(3, version.getDatoFiltroVersion());
				sentencia.setString(4, version.getNombreFichero());
				
				if (version.isRutaPorDefecto())
				{
					sentencia.setNull( 5, Types.VARCHAR);

				}
				else
				{
					sentencia.setString( 5, version.getRuta().toString() );
				}

				sentencia.setString(6,
						(version.getIndicadorBaja().booleanValue() ? "1" : "0"));
				
				numeroInserciones = sentencia.executeUpdate(); 
			}
			else
			{
				StringBuffer info =
					new StringBuffer(
							"Se solicitó insertar una versión ")
						.append("a una plantilla pero se proporcionó uno ")
						.append("de los dos objetos nulo.");

				info.append(" idPlantillaInforme=").append( idPlantillaInforme );
				info.append(", version=").append( version );
				
				throw new IllegalArgumentException(info.toString());
			}
		}
		catch (SQLException sqlEx)
		{
			// Lanza excepción de tipo Excepción Técnica de Acceso a Base de Datos.
			
			String[] atributos = {INSERT_VERSION_PLANTILLA};
			StringBuffer info =
					new StringBuffer("No se pudo ejecutar la sentencia <");
			info.append(INSERT_VERSION_PLANTILLA).
				append("> en la base de datos accedida desde el datasource ").
				append( this.getLocationDataSource() );
			
			
			throw new ExcepcionTecnicaBDR(
				"FRACC.DAO.TEC.017",
				atributos, PlantillasInformesAccesoBD.class.getName(),
				"insertarPlantilla()", sqlEx, info.toString());
		}
		finally
		{
			liberarPreparedStatement(sentencia);
			liberarConexion(conexion);
		}
		
		return numeroInserciones;
	}

	
	
	
	//- -- MÉTODOS PRIVADOS ------------------------------------------------

	/**
	 * Método que devuelve una colección con plantillas personalizadas
	 * en base a la sentencia SQL proporcionada.
	 * @param select				Sentencia SQL.
	 * @param parametrosSelect					Parámetros de la sentencia select.
	 * @param metodo 				Método desde el que se invoca a esta clase.
	 * @param argumentosMetodo 		Argumentos del método que se invoca.
	 * @return Colección de plantillas personalizadas en
	 * 			base a la sentencia SQL proporcionada.
	 * @throws ExcepcionTecnicaAccesoRecursos si se produce alguno de los
	 * 				errores al acceder a los ficheros para recuperar
	 * 				las plantillas.
	 * @throws ExcepcionTecnicaBDR si se produce alguno de los
	 * 				errores al acceder a la base de datos para recuperar
	 * 				las plantillas.
	 */
	private Collection<PlantillaInforme> ejecutaSelectPlantillas(
			String select,
			Object[] parametrosSelect,
			String metodo,
			Object[] argumentosMetodo)
	throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaBDR
	{
		Connection conexion = null;
		ResultSet resultado = null;
		PreparedStatement sentencia = null;
		// Returned as Collection<PlantillaInforme>; only PlantillaInforme objects are ever added.
		// When nothing matches the list is empty, never null.
		ArrayList listaPlantillas = new ArrayList();
		Long idUsuario = null;
		
		try
		{
			conexion = this.getConexion();
			
			sentencia = getPreparedStatement(conexion, select);
			
			// Se añaden los argumentos del select.
			for (int i = 0; i < parametrosSelect.length; i++)
			{
				// JDBC parameters count from 1, hence i+1. The SQL type follows the Java type: a
				// Long is sent as NUMERIC and anything else, null included, as VARCHAR.
				sentencia.setObject(i+1,
						parametrosSelect[i],
						getSQLType(parametrosSelect[i]));
			}

			resultado = sentencia.executeQuery();
			while(resultado.next()) 
			{
				idUsuario = resultado.getLong( CAMPO_ID_USUARIO_PROPIETARIO );
								
				// The version identifier read here is never null, so crearPlantilla always builds
				// a version for each row, and that needs a non-null file name.
				listaPlantillas.add(
						crearPlantilla(
								Long.valueOf(
										resultado.getLong(
										CAMPO_ID_PLANTILLA)),
								resultado.getString(CAMPO_NOMBRE_PLANTILLA),
								resultado.getString(CAMPO_ID_GRUPO_PLANTILLAS),
								idUsuario,
								Long.valueOf(
										resultado.getLong(
										CAMPO_ID_VERSION_PLANTILLA)),
								resultado.getString(CAMPO_DESCRIPCION_VERSION),
								resultado.getString(CAMPO_DATO_FILTRO_VERSION),
								getRutaPlantilla(
										resultado.getString(CAMPO_RUTA_PLANTILLA)),
								resultado.getString(CAMPO_NOMBRE_FISICO_FICHERO),
								false )	);
			}
		}
		catch (SQLException sqlEx)
		{
			// Lanza excepción de tipo Excepción Técnica de Acceso a Base de Datos.
			
			String[] atributos = {select};
			StringBuffer info =
					new StringBuffer("No se pudo ejecutar la sentencia <");
			info.append(select).
				append("> en la base de datos accedida desde el datasource ").
				append( this.getLocationDataSource() );
			
			
			throw new ExcepcionTecnicaBDR(
				"FRACC.DAO.TEC.017",
				atributos, PlantillasInformesAccesoBD.class.getName(),
				metodo, argumentosMetodo, sqlEx, info.toString());
		}
		finally
		{
			liberarResultSet(resultado);
			liberarPreparedStatement(sentencia);
			liberarConexion(conexion);
		}
		return listaPlantillas;
	}


	
	/**
	 * Devuelve una plantilla personalizada en base a la sentencia SQL proporcionada.
	 * @param select				Sentencia SQL.
	 * @param parametrosSelect					Parámetros de la sentencia select.
	 * @param metodo 				Método desde el que se invoca a esta clase.
	 * @param argumentosMetodo 		Argumentos del método que se invoca.
	 * @param crearPlantillaConVersion Cuando es true, la plantilla que se crea
	 * 									tiene con ella una versión en forma de
	 * 									agrupación de datos de la plantilla.
	 * @return Plantilla personalizada en base a la sentencia SQL proporcionada.
	 * @throws ExcepcionTecnicaAccesoRecursos si se produce alguno de los
	 * 				errores al acceder a los ficheros para recuperar las plantillas.
	 * @throws ExcepcionTecnicaBDR si se produce alguno de los errores al acceder
	 * 				a la base de datos para recuperar las plantillas.
	 */
	private PlantillaInforme ejecutaSelectPlantilla(
			String select,
			Object[] parametrosSelect,
			String metodo,
			Object[] argumentosMetodo,
			Boolean crearPlantillaConVersion)
	throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaBDR
	{
		Connection conexion = null;
		ResultSet resultado = null;
		PreparedStatement sentencia = null;
		PlantillaInforme plantilla = null;
		Long idUsuario = null;
		
		try
		{
			conexion = this.getConexion();
			
			sentencia = getPreparedStatement(conexion, select);
			
			// Se añaden los argumentos del select.
			for (int i = 0; i < parametrosSelect.length; i++)
			{
				sentencia.setObject(i+1,
						parametrosSelect[i],
						getSQLType(parametrosSelect[i]));
			}

			resultado = sentencia.executeQuery();
			// Each row replaces the previous result, so with several matches the row read last
			// wins, and with none the result is null.
			while(resultado.next()) 
			{
				idUsuario = resultado.getLong( CAMPO_ID_USUARIO_PROPIETARIO );
				String idGrupoPlantillas = resultado.getString(CAMPO_ID_GRUPO_PLANTILLAS);
				
				

				
				Long	idVersion = null;
				String	descripcionVersion = null;
				String	datoFiltroVersion = null;
				StringBuffer		ruta = null;
				String	nombreFichero = null;

				// When FALSE, all version values stay null and crearPlantilla builds no version,
				// so the statement may then lack the version columns.
				if (crearPlantillaConVersion)
				{
					idVersion = resultado.getLong( CAMPO_ID_VERSION_PLANTILLA );
					descripcionVersion = resultado.getString( CAMPO_DESCRIPCION_VERSION );
					datoFiltroVersion = resultado.getString( CAMPO_DATO_FILTRO_VERSION );
					ruta = getRutaPlantilla(resultado.getString( CAMPO_RUTA_PLANTILLA ) );
					nombreFichero = resultado.getString( CAMPO_NOMBRE_FISICO_FICHERO );
				}
				
				plantilla = crearPlantilla( 
						resultado.getLong( CAMPO_ID_PLANTILLA ),
						resultado.getString( CAMPO_NOMBRE_PLANTILLA ),
						idGrupoPlantillas,
						idUsuario,
						idVersion,
						descripcionVersion,
						datoFiltroVersion,
						ruta,
						nombreFichero,
						false );
				
			}
		}
		catch (SQLException sqlEx)
		{
			// Lanza excepción de tipo Excepción Técnica de Acceso a Base de Datos.
			String[] atributos = {select};
			StringBuffer info =
					new StringBuffer("No se pudo ejecutar la sentencia <");
			info.append(select).
				append("> en la base de datos accedida desde el datasource ").
				append( this.getLocationDataSource() );
		
			throw new ExcepcionTecnicaBDR(
				"FRACC.DAO.TEC.017",
				atributos, PlantillasInformesAccesoBD.class.getName(),
				metodo, argumentosMetodo, sqlEx, info.toString());
		}
		finally
		{
			liberarResultSet(resultado);
			liberarPreparedStatement(sentencia);
			liberarConexion(conexion);
		}
		return plantilla;
	}


	
	
	
	/**
	 * Obtiene la última versión de una plantilla a partir del identificador de dicha plantilla.
	 * @param idPlantilla		Identificador de la plantilla de la que se quiere recuperar la última versión.
	 * @return Los datos de la última versión de la plantilla identificada.
	 * @throws ExcepcionTecnicaBDR			Si se produce alguno de los errores al acceder a la base de datos para recuperar las plantillas.
	 * @throws ExcepcionFuncional Si se produce algún error funcional de entorno.
	 */
	private VersionPlantilla getUltimaVersionInsertada(Long idPlantilla)
		throws ExcepcionTecnicaBDR, ExcepcionFuncional
	{
		final String METODO = "getUltimaVersionInsertada()";
		final Object[] ARGS = {idPlantilla};
		Connection conexion = null;
		ResultSet resultado = null;
		PreparedStatement sentencia = null;
		VersionPlantilla versionPlantilla = null;
		
		try
		{
			conexion = this.getConexion();
			
			sentencia = getPreparedStatement(
					conexion, SELECT_ULTIMA_VERSION_PLANTILLA);

			sentencia.setLong(1, idPlantilla);
			 
			resultado = sentencia.executeQuery();

			while (resultado.next())
			{
				versionPlantilla = crearVersionPlantilla(
					resultado.getLong( CAMPO_ID_VERSION_PLANTILLA ),
					resultado.getString(CAMPO_DESCRIPCION_VERSION),
					resultado.getString(CAMPO_DATO_FILTRO_VERSION),
					getRutaPlantilla(resultado.getString(CAMPO_RUTA_PLANTILLA)),
					resultado.getString(CAMPO_NOMBRE_FISICO_FICHERO),
					"1".equals( resultado.getString( CAMPO_IND_BAJA ) ),
					Integer.MIN_VALUE );
			}
		}
		catch (SQLException sqlEx)
		{
			// Lanza excepción de tipo Excepción Técnica de Acceso a Base de Datos.
			String[] atributos = {SELECT_ULTIMA_VERSION_PLANTILLA};
			
			StringBuffer info =
				new StringBuffer("No se pudo ejecutar la sentencia <");
			info.append(SELECT_ULTIMA_VERSION_PLANTILLA).
				append("> en la base de datos accedida desde el datasource ").
				append( this.getLocationDataSource() );
			
			
			throw new ExcepcionTecnicaBDR(
				"FRACC.DAO.TEC.017",
				atributos, PlantillasInformesAccesoBD.class.getName(),
				METODO,	ARGS, sqlEx, info.toString());
		}
		finally
		{
			liberarResultSet(resultado);
			liberarPreparedStatement(sentencia);
			liberarConexion(conexion);
		}
		
		return versionPlantilla;
	}

		

	
	/**
	 * Crea una plantilla con sus versiones contenidas en el objeto VersionPlantilla a partir de su identificador.
	 * @param idPlan				Identificador de la plantilla en Base de Datos.
	 * @param nomPlan				Nombre de la plantilla.
	 * @param idGrupoPlan			Identificador del grupo al que pertenece la plantilla.
	 * @param idUsu					Identificador del usuario.
	 * @param idVersPlan			Identificador de la versión de la plantilla.
	 * @param descVersPlan			Descripción de la versión de la plantilla.
	 * @param datoFilVersion		Dato de filtro para la versión de la plantilla.
	 * @param ruta					Ruta del fichero asociado a la plantilla.
	 * @param nomFichPlan			Nombre del fichero asociado a la plantilla.
	 * @param crearPlanConVers		Se especifica si se debe crear solo con la plantilla o además sus versiones.
	 * @return La plantilla con sus versiones.
	 * @throws ExcepcionTecnicaAccesoRecursos Si se produce alguno de los errores al acceder a los ficheros para recuperar las plantillas.
	 * @throws ExcepcionTecnicaBDR Si se produce alguno de los errores al acceder a la base de datos para recuperar las plantillas.
	 */
	private PlantillaInforme crearPlantilla(
			Long idPlan, String nomPlan, String idGrupoPlan, Long idUsu,
			Long idVersPlan, String descVersPlan, String datoFilVersion,
			StringBuffer ruta, String nomFichPlan, boolean crearPlanConVers) 
		throws ExcepcionTecnicaAccesoRecursos, ExcepcionTecnicaBDR
	{
		final String METODO = "crearPlantilla()";
		final Object[] ARGS = {idPlan, nomPlan, idGrupoPlan,
							   idUsu, idVersPlan, descVersPlan,
							   datoFilVersion, ruta,
							   nomFichPlan, crearPlanConVers};

		VersionPlantilla versionPlantilla = null;
		try
		{
			// A version is built as soon as any version value is present. It then needs a file
			// name, or crearVersionPlantilla throws IllegalArgumentException, which is not
			// translated below.
			if (idVersPlan != null ||
				descVersPlan != null ||
				datoFilVersion != null ||
				ruta != null ||
				nomFichPlan != null)
			{
				// Crea una versión con los datos de la plantilla recibida.
				
				versionPlantilla = crearVersionPlantilla(
						idVersPlan,
						descVersPlan,
						datoFilVersion,
						ruta,
						nomFichPlan,
						null, getTipoPropietario( idUsu) );
			}
		}
		catch (ExcepcionFuncional ef)
		{
			// No se pudieron recuperar los datos de la plantilla
			// porque faltó el fichero físico en el repositorio de plantillas.
			
			if (ruta == null)
			{
				// A null route stands for the default route, so the text 'por defecto' takes its
				// place in the message and in the path.
				ruta = new StringBuffer("por defecto");
			}
			
			
			
			StringBuffer info =
				new StringBuffer("El fichero '").append(nomFichPlan).
				append("' no ha podido ser localizado en la ruta ").
				append(ruta.toString()).
				append(".");
			
			// The path joins route and file with one slash. Example: route 'informes' and file
			// 'a.jrxml' give 'informes/a.jrxml'; 'informes/' gives the same, as no second slash is
			// added.
			throw new ExcepcionTecnicaAccesoRecursos( 
				"FRACC.REC.TEC.017",
				new String[]{new StringBuffer( ruta ).
				   append( ruta.toString().endsWith("/") ? "" : "/" ).
				   append( nomFichPlan ).toString() },
				PlantillasInformesAccesoBD.class.getName(),
				"crearPlantilla()", ARGS, ef, info.toString() );
		}
		
		PlantillaInforme plantilla = null;
		
		// Se crea la plantilla.

		try
		{
			// A template without identifier gets an empty version list; one with an identifier
			// gets none here, so callers that need the list create it themselves.
			if (idPlan == null && nomPlan != null)
			{
				plantilla = new PlantillaInforme( nomPlan, idUsu );
				if (versionPlantilla != null)
				{
					plantilla.setVersionesPlantilla( new LinkedList<VersionPlantilla>() );
				}
			}
			else if (idPlan != null && nomPlan != null)
			{
				plantilla = new PlantillaInforme( idPlan, nomPlan, idUsu );
			}
			else
			{
				throw new IllegalArgumentException(
						"Se han proporiconado datos para los que no hay " +
						"constructores ni getter habilitados. Quizá alguno " +
						"de los datos que viene a null debería venir " +
						"instanciado.");
			}
		}
		catch (ExcepcionFuncional ef)
		{
			// No se pudieron recuperar los datos de la plantilla
			// porque faltó el fichero físico en el repositorio de plantillas.
			if ( "FRACC.GIN.FUN.001".equals( ef.getMensaje().getCodigo() ))
			{
				// Only this code and FRACC.SEG.FUN.002 are translated: the file missing from the
				// repository becomes an ExcepcionTecnicaAccesoRecursos, an unknown owner an
				// ExcepcionTecnicaBDR.
				StringBuffer info =
					new StringBuffer("El fichero '").append( ruta ).
					append( ruta.toString().endsWith("/") ? "" : "/").
					append(nomFichPlan).
					append(" no ha podido ser localizado.");
				
				throw new ExcepcionTecnicaAccesoRecursos( 
					"FRACC.REC.TEC.017",
					new String[]{new StringBuffer( ruta ).
					   append( ruta.toString().endsWith("/") ? "" : "/" ).
					   append( nomFichPlan ).toString() },
					PlantillasInformesAccesoBD.class.getName(),
					"crearPlantilla()", ARGS, ef, info.toString() );
			}
			else if ( "FRACC.SEG.FUN.002".
					equals( ef.getMensaje().getCodigo() ) )
			{
				StringBuffer info =
					new StringBuffer("El usuario '").
					append(idUsu).append(" no existe en base de datos.");
				
				
				throw new ExcepcionTecnicaBDR(
					"FRACC.SEG.FUN.002",
					new String[]{idUsu.toString()},
					PlantillasInformesAccesoBD.class.getName(),
					"crearPlantilla()", ARGS, ef, info.toString() );
			}
		}
		 
		// Se le asocia el grupo, si lo tuviera.
		plantilla.setIdentificadorGrupoPlantillas(idGrupoPlan);

		// Se le asocia la versión a la plantilla.
		if (versionPlantilla != null)
		{
			// The single version built above becomes the template's latest version; its file name
			// is also copied to the template below.
			plantilla.setUltimaVersionPlantilla( versionPlantilla );
		}
		
		
		// Se le asocia el nombre del fichero, si lo tuviera.
		if (nomFichPlan != null)
		{
			plantilla.setNombreFichero(nomFichPlan);
		}

		
		
		return plantilla;
	}


	
	/**
	 * Método privado que crea una versión de plantilla.
	 * @param idVers Identificador de plantilla.
	 * @param desc Descripción para la versión de plantilla.
	 * @param datFiltVersion Dato de filtro de la versión.
	 * @param ruta Ruta de la plantilla.
	 * @param nomFich Nombre del fichero.
	 * @param indBaja Indicador de baja.
	 * @param indicadorTipoUsuario Indicador de usuario propietario.
	 * @return La versión de plantilla creada.
	 * @throws ExcepcionFuncional si se produce un error funcional.
	 */
	private VersionPlantilla crearVersionPlantilla(
			Long idVers, String desc, String datFiltVersion, 
			StringBuffer ruta, String nomFich, Boolean indBaja,
			int indicadorTipoUsuario) throws ExcepcionFuncional
	{
		VersionPlantilla versionPlantilla = null;
		// The file name is required; a null route selects the constructor for the default route.
		if (ruta == null && nomFich != null )
		{
			versionPlantilla = new VersionPlantilla(nomFich, indicadorTipoUsuario);
		}
		else if (ruta != null && nomFich != null )
		{
			versionPlantilla = new VersionPlantilla(ruta, nomFich, indicadorTipoUsuario);
		}
		else
		{
			throw new IllegalArgumentException(
					"Se han proporiconado datos para los que no hay " +
					"constructores ni getter habilitados. Quizá alguno " +
					"de los datos que viene a null debería venir " +
					"instanciado.");
		}
		versionPlantilla.setDatoFiltroVersion( datFiltVersion );
		versionPlantilla.setDescripcion( desc );
		// A null withdrawal flag becomes not withdrawn; crearPlantilla always passes null here.
		versionPlantilla.setIndicadorBaja( indBaja == null ? Boolean.FALSE : indBaja );
		versionPlantilla.setIdVersion(idVers);
		
		return versionPlantilla;
	}

	
	
	
	/**
	 * Obtiene el indicador para el tipo de propietario para una plantilla con su identificador.
	 * @param idUsuario Identificador del usuario.
	 * @return El indicador perteneciente a la interfaz: 1 para la aplicación, 0 para un usuario.
	 * @see VersionPlantilla
	 */
	private int getTipoPropietario(Long idUsuario)
	{
		int indicador = 0;
		
		// Examples: null or -1 give 1; 42 gives 0, and so does 0, the value getLong returns for a
		// NULL owner column.
		if (	idUsuario == null ||
				IDENTIFICADOR_USUARIO_PROPIETARIO_PLANTILLA_APLICACION.equals( idUsuario ))
		{
			indicador = 1;
		}
		
		return indicador;
	}
	
	
	/**
	 * Se obtiene el tipo en PSQL al que corresponde tal tipo de objeto Java.
	 * @param obj Objeto Java.
	 * @return Tipo en SQL. (ver java.sql.Types)
	 */
	private int getSQLType(Object obj)
	{
		// VARCHAR is also the fallback for any other type and for null.
		int tipo = Types.VARCHAR;
		if (obj instanceof Long)
		{
			tipo = Types.NUMERIC;
		}
		else if (obj instanceof String)
		{
			tipo = Types.VARCHAR;
		}
		else if (obj instanceof StringBuffer)
		{
			tipo = Types.VARCHAR;
		}
		
		return tipo;
	}


	
	/**
	 * Obtiene el identificador del propietario de la plantilla y si es nulo obtiene el valor especial definido para este caso.
	 * @param propietarioPlantilla		Propietario de la plantilla.
	 * @return El identificado del propietario de la plantilla.
	 * @see VersionPlantilla
	 */
	private Long getIdentificadorPropietarioPlantilla(Usuario propietarioPlantilla)
	{
		Long id = IDENTIFICADOR_USUARIO_PROPIETARIO_PLANTILLA_APLICACION;
		// Only a missing owner becomes -1. An owner's identifier is returned as it is.
		if (propietarioPlantilla != null)
		{
			id = propietarioPlantilla.getIdentificador();
		}
		return id;
	}

	
	
	/**
	 * Obtiene el valor de la ruta pasándosela a un StringBuffer que forme parte del objeto plantilla.
	 * @param ruta			Ruta proporcionada en base de datos.
	 * @return	El mismo valor de la ruta contenido en un StringBuffer o NULL si la ruta pasada como argumento es nula.
	 */
	private StringBuffer getRutaPlantilla(String ruta)
	{
		StringBuffer rutaPlantilla = null;
		// Null is passed through rather than turned into an empty buffer, because a null route is
		// what marks the default route.
		if (ruta != null)
		{
			rutaPlantilla = new StringBuffer(ruta);
		}
		return rutaPlantilla;
	}

	
    
}
