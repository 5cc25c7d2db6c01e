package ip2.comun.informes.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaBDR;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.informes.accesobd.PlantillasInformesAccesoBD;
import ip2.comun.seguridad.accesobd.UsuariosAccesoBD;
import ip2.comun.seguridad.negocio.Usuario;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedList;

import org.apache.commons.lang.builder.ToStringBuilder;

/** 
 *	Plantilla que contiene los datos de acceso a la plantilla que contiene el informe. <br>
 *	Esta formada por un identificador, nombre de plantilla y un vector de objetos
 *	VersionPlantilla que contiene los datos del fichero y de los filtros asociados a dicha versión. <br>
 *	
 *	Debido a que puede haber informes con varias versiones con distintos filtros, no
 *  se asocia en esta entidad el filtro directamente. Se usa la entidad VersionPlantilla, donde se almacena
 *  la ruta y el nombre del fichero, el dato asociado a la versión, etc.
 */
public class PlantillaInforme implements Serializable {
	
	
	/** Esta constante será el valor por defecto a establecer al campo tipoPropietarioPlantilla. Indica que la plantilla pertenece a un usuario */
	public static final int INDICADOR_PROPIETARIO_PLANTILLA_ES_USUARIO = 0;
	/** Esta constante indicará que el propietario de la plantilla es la aplicación, no un usuario. */
	public static final int INDICADOR_PROPIETARIO_PLANTILLA_ES_APLICACION = 1;
	
	
	/**
	 * Only the (Long, String, Long) constructor assigns this. Every other constructor leaves it
	 * null.
	 */
	private Long identificador = null;
	private String nombrePlantilla = null;
	/** Indicará si el propietario de la plantilla es un usuario o es la aplicación.
	 *  La constante INDICADOR_PROPIETARIO_PLANTILLA_ES_APLICACION indicará que el propietario es la aplicación
	 */
	private int tipoPropietarioPlantilla = INDICADOR_PROPIETARIO_PLANTILLA_ES_USUARIO;
	/** Si tipoPropietarioPlantilla tiene el valor INDICADOR_PROPIETARIO_PLANTILLA_ES_APLICACION, el campo propietarioPlantilla debe ir a null */
	private Usuario propietarioPlantilla = null;
	/** El identificador del grupo de versiones de plantilla */
	private String identificadorGrupoPlantillas = null;
	
	/** Indica si la PlantillaInforme está dada de baja o no */
	private Boolean indicadorBaja = false;
	

	/** Las versiones de plantilla estarán almacenadas en una colección de la clase VersionPlantilla.
	 *  Cada versión está almacenada como una clase VersionPlantilla. */
	private LinkedList<VersionPlantilla> versionesPlantilla = new LinkedList<VersionPlantilla>();
	

	/**
	 * This is not reachable from outside. Every public constructor sets nombrePlantilla, and all
	 * but one add an initial version.
	 */
	private PlantillaInforme() {	}

	
	
	
	/**
	 * Genera un objeto de la clase PlantillaInforme que representa una plantilla de un archivo existente en el servidor.
	 * 
	 * @param nombrePlantilla El nombre de la plantilla
	 * @throws ExcepcionFuncional
	 */
	public PlantillaInforme(String nombrePlantilla) throws ExcepcionFuncional {
		// The null check runs before the name is transformed into a file name.
		DevHelper.comprobarArgumentosNulos(new String[]{"nombrePlantilla"},
				new Object[]{nombrePlantilla}, "new PlantillaInforme()");

		this.nombrePlantilla = nombrePlantilla;
		// For an application template propietarioPlantilla stays null, as the field rule requires.
		this.tipoPropietarioPlantilla = INDICADOR_PROPIETARIO_PLANTILLA_ES_APLICACION;
		// Añado la versión a la colección
		this.versionesPlantilla.add(new VersionPlantilla(getNombreFicheroFromNombrePlantilla(nombrePlantilla), 1));
	}
	
	
	
	
	/**
	 * Genera un objeto de la clase PlantillaInforme que representa una plantilla de un archivo existente en el servidor.
	 * @param ficheroPlantilla El objeto File a partir del cual se quiere generar una plantilla de informe.
	 * @throws ExcepcionFuncional Si el objeto File informado es nulo.
	 * 
	 */
	public PlantillaInforme(File ficheroPlantilla) throws ExcepcionFuncional {
		// The null check runs before ficheroPlantilla is dereferenced on the next line.
		DevHelper.comprobarArgumentosNulos(new String[]{"ficheroPlantilla"},
				new Object[]{ficheroPlantilla}, "new PlantillaInforme()");
		// getName() returns only the last path component, so "/informes/ventas.jrxml" gives the
		// template name "ventas.jrxml", extension included.
		this.nombrePlantilla = ficheroPlantilla.getName();
		this.tipoPropietarioPlantilla = INDICADOR_PROPIETARIO_PLANTILLA_ES_APLICACION;
		this.versionesPlantilla.add(new VersionPlantilla(ficheroPlantilla));
	}
	

	
	/**
	 * Creará una plantilla de informe de tipo "privada", es decir, que será visible sólo para el usuario que la generó.
	 * En este caso, el nombre del fichero será automáticamente el nombre del informe en minúsculas, con los espacios
	 * en blanco sustituídos por guiones y sin caracteres con tilde.
	 * 
	 * @param nombrePlantilla El nombre de la plantilla. No puede ser nulo.
	 * @param idUsuarioPropietarioPlantilla El identificador del usuario propietario de la plantilla.
	 *        No puede ser nulo. Si es igual a PlantillasInformesAccesoBD.IDENTIFICADOR_USUARIO_PROPIETARIO_PLANTILLA_APLICACION
	 *        entonces la plantilla pertenecerá a la aplicación, por lo que el tipo de propietario será APLICACION.
	 * @throws ExcepcionFuncional Se lanzará si el nombre de la plantilla es nulo, o bien si el usuario propietario
	 *         referenciado no existe.
	 */
	public PlantillaInforme(String nombrePlantilla, Long idUsuarioPropietarioPlantilla) throws ExcepcionFuncional {
		DevHelper.comprobarArgumentosNulos(new String[]{"nombrePlantilla", "idUsuarioPropietarioPlantilla"},
				new Object[]{nombrePlantilla, idUsuarioPropietarioPlantilla}, "new PlantillaInforme()");
		
		/* Validará el usuario propietario de la plantilla e inicializará los atributos de usuario */
		validarUsuarioPropietarioEInicializarAtributosDeUsuario(idUsuarioPropietarioPlantilla);
		this.nombrePlantilla = nombrePlantilla;
		// Se añade la versión (automáticamente será la inicial, la primera)
		this.versionesPlantilla.add(new VersionPlantilla(getNombreFicheroFromNombrePlantilla(nombrePlantilla), tipoPropietarioPlantilla));
	}
	

	/**
	 * Genera un objeto de la clase PlantillaInforme que representa una plantilla de un archivo existente en el servidor cuando la variable
	 * de configuración del directorio de plantillas es una expresión de jndi y la variable de sistema de los directorios de usuario es un texto.
	 * 
	 * @param nombrePlantilla El nombre de plantilla a mostrar en la aplicación.
	 * @param ruta El nombre del directorio donde se encuentra fichero.
	 * @param nombreFichero El nombre del fichero incluyendo su extensión.
	 * @throws ExcepcionFuncional
	 */
	public PlantillaInforme(String nombrePlantilla, StringBuffer ruta, String nombreFichero) throws ExcepcionFuncional {
		DevHelper.comprobarArgumentosNulos(new String[]{"nombrePlantilla", "ruta", "nombreFichero"},
				new Object[]{nombrePlantilla, ruta, nombreFichero}, "new PlantillaInforme()");
		this.nombrePlantilla = nombrePlantilla;
		// This is set before the version is built, because the version receives this owner type.
		this.tipoPropietarioPlantilla = INDICADOR_PROPIETARIO_PLANTILLA_ES_APLICACION;
		this.versionesPlantilla.add(new VersionPlantilla(ruta, nombreFichero, tipoPropietarioPlantilla));
	}
	
	
	
	
	/**
	 * Genera un objeto de la clase PlantillaInforme que representa una plantilla de un archivo existente en el servidor cuando el directorio
	 * de plantillas es una expresión de jndi y la variable de sistema de los directorios de usuario es un texto.
	 * 
	 * @param nombrePlantilla El nombre de plantilla que se mostrará en la aplicación
	 * @param ruta El nombre del directorio donde se encuentra fichero.
	 * @param nombreFichero El nombre del fichero incluyendo su extensión.
	 * @param idUsuarioPropietarioPlantilla El identificador del usuario propietario de la plantilla del informe.
	 * @throws ExcepcionFuncional
	 */
	public PlantillaInforme(String nombrePlantilla, StringBuffer ruta, String nombreFichero, Long idUsuarioPropietarioPlantilla)
											throws ExcepcionFuncional {
		DevHelper.comprobarArgumentosNulos(new String[]{"nombrePlantilla", "ruta", "nombreFichero", "idUsuarioPropietarioPlantilla"},
				new Object[]{nombrePlantilla, ruta, nombreFichero, idUsuarioPropietarioPlantilla}, "new PlantillaInforme()");
		/* Validará el usuario propietario de la plantilla e inicializará los atributos de usuario */
		validarUsuarioPropietarioEInicializarAtributosDeUsuario(idUsuarioPropietarioPlantilla);
		this.nombrePlantilla = nombrePlantilla;
		// tipoPropietarioPlantilla is read after validation, so the version gets APLICACION when
		// the id is the application's and USUARIO when a real user was found.
		this.versionesPlantilla.add(new VersionPlantilla(ruta, nombreFichero, tipoPropietarioPlantilla));
	}

	
	

	/**
	 * Genera un objeto de la clase PlantillaInforme que representa una plantilla de un archivo existente en el servidor cuando la variable
	 * de configuración del directorio de plantillas es un texto. Utilizarlo cuando las plantillas sean de aplicación.
	 * 
	 * @param nombrePlantilla El nombre de la plantilla a mostrar en la aplicación.
	 * @param nombreFichero El nombre del fichero incluyendo su extensión.
	 * @throws ExcepcionFuncional
	 */
	public PlantillaInforme (String nombrePlantilla, String nombreFichero) throws ExcepcionFuncional {
		DevHelper.comprobarArgumentosNulos(new String[]{"nombrePlantilla", "nombreFichero"},
				new Object[]{nombrePlantilla, nombreFichero}, "new PlantillaInforme()");
		this.nombrePlantilla = nombrePlantilla;
		// 1 equals INDICADOR_PROPIETARIO_PLANTILLA_ES_APLICACION. isPlantillaDeAplicacion compares
		// against that constant, so the literal and the constant must stay equal.
		this.tipoPropietarioPlantilla = 1;
		this.versionesPlantilla.add(new VersionPlantilla(nombreFichero, tipoPropietarioPlantilla));
	}
	
	

	/**
	 * Genera un objeto de la clase PlantillaInforme que representa una plantilla de un archivo existente en el servidor cuando la variable
	 * de configuración del directorio de plantillas es un texto. Utilizar este constructor cuando las plantillas sean personales.
	 * 
	 * @param nombrePlantilla El nombre de plantilla a mostrar en la aplicación.
	 * @param nombreFichero El nombre del fichero incluyendo su extensión.
	 * @param idPropietarioPlantilla El identificador del usuario propietario de la plantilla del informe.
	 * @throws ExcepcionFuncional
	 */
	public PlantillaInforme(String nombrePlantilla, String nombreFichero, Long idPropietarioPlantilla) throws ExcepcionFuncional {
		DevHelper.comprobarArgumentosNulos(new String[]{"nombrePlantilla", "nombreFichero", "idPropietarioPlantilla"},
				new Object[]{nombrePlantilla, nombreFichero, idPropietarioPlantilla}, "new PlantillaInforme()");
		/* Validará el usuario propietario de la plantilla e inicializará los atributos de usuario */
		validarUsuarioPropietarioEInicializarAtributosDeUsuario(idPropietarioPlantilla);
		this.nombrePlantilla = nombrePlantilla;
		this.versionesPlantilla.add(new VersionPlantilla(nombreFichero, tipoPropietarioPlantilla));
	}


	
	/**
	 * Genera un objeto de la clase PlantillaInforme que representa una plantilla de un archivo existente en el servidor cuando el directorio
	 * de plantillas es una expresión de jndi y la variable de sistema de los directorios de usuario es un texto. El informe será público y
	 * para una única versión.
	 * 
	 * @param nombrePlantilla El nombre de plantilla a mostrar en la aplicación
	 * @param identificadorGrupoPlantillas El id del grupo de plantillas. Si es la primera versión, el id debe ser el mismo que el del dato filtro.
	 * @param descripcionVersion El texto descriptivo de la versión
	 * @param datoFiltroVersion El dato que relaciona la versión de la plantilla con el dato filtro de su correspondiente formulario.
	 * @param ruta El nombre del directorio donde se encuentra fichero.
	 * @param nombreFichero El nombre del fichero incluyendo su extensión.
	 * @throws ExcepcionFuncional
	 */
	public PlantillaInforme(String nombrePlantilla, String identificadorGrupoPlantillas,
			String descripcionVersion, String datoFiltroVersion, StringBuffer ruta,
			String nombreFichero) throws ExcepcionFuncional {
		DevHelper.comprobarArgumentosNulos(new String[]{"nombrePlantilla", "identificadorGrupoPlantillas", "descripcionVersion", "datoFiltroVersion", "ruta", "nombreFichero"},
				new Object[]{nombrePlantilla, identificadorGrupoPlantillas, descripcionVersion, datoFiltroVersion, ruta, nombreFichero}, "new PlantillaInforme()");

		this.nombrePlantilla = nombrePlantilla;
		// 1 is the application owner type, and the version created below receives it.
		this.tipoPropietarioPlantilla = 1;
		this.identificadorGrupoPlantillas = identificadorGrupoPlantillas;
		
		// Creará una LinkedList vacía y luego se añade la primera (y única) versión
		this.versionesPlantilla = new LinkedList<VersionPlantilla>();		
		this.versionesPlantilla.add(new VersionPlantilla(descripcionVersion, ruta, nombreFichero, datoFiltroVersion, this.tipoPropietarioPlantilla));
	}

	
	
	
	
	/**
	 * Genera un objeto de la clase PlantillaInforme cuyo nombre de fichero se obtiene a partir del nombre de la plantilla.
	 * 
	 * @param nombrePlantilla El nombre de plantilla a mostrar en la aplicación
	 * @param identificadorGrupoPlantillas El id del grupo de plantillas. Si es la primera versión, el id debe ser el mismo que el del dato filtro.
	 * @param datoFiltroVersion El dato que relaciona la versión de la plantilla con el dato filtro de su correspondiente formulario.
	 * @param idUsuarioPropietarioPlantilla El identificador del usuario propietario de la plantilla del informe.
	 * @throws ExcepcionFuncional
	 */
	public PlantillaInforme(String nombrePlantilla, String identificadorGrupoPlantillas,
			String datoFiltroVersion, Long idUsuarioPropietarioPlantilla)
		throws ExcepcionFuncional {
		
		DevHelper.comprobarArgumentosNulos(new String[]{"nombrePlantilla", "identificadorGrupoPlantillas", "datoFiltroVersion", "idUsuarioPropietarioPlantilla"},
				new Object[]{nombrePlantilla, identificadorGrupoPlantillas, datoFiltroVersion, idUsuarioPropietarioPlantilla}, "new PlantillaInforme()");
		
		this.nombrePlantilla = nombrePlantilla;
		/* Validará el usuario propietario de la plantilla e inicializará los atributos de usuario */
		validarUsuarioPropietarioEInicializarAtributosDeUsuario(idUsuarioPropietarioPlantilla);
		this.identificadorGrupoPlantillas = identificadorGrupoPlantillas;
		
		
		// This starts from an empty list, so the version added below is the only and current one.
		this.versionesPlantilla = new LinkedList<VersionPlantilla>();
		// El nombre del fichero es el nombre del informe en minúsculas, sustituyendo
		// los espacios por guiones y sin otros caracteres especiales (tipo tilde).
		VersionPlantilla versionPlantilla = new VersionPlantilla(getNombreFicheroFromNombrePlantilla(nombrePlantilla), tipoPropietarioPlantilla);
		// This VersionPlantilla constructor takes no filter value, so it is set afterwards and
		// before the version is stored.
		versionPlantilla.setDatoFiltroVersion(datoFiltroVersion);
		
		this.versionesPlantilla.add(versionPlantilla);
	}
	
	

	
	
	/**
	 * Genera un objeto de la clase PlantillaInforme que representa una plantilla de un archivo existente en el servidor cuando el directorio
	 * de plantillas es un texto y la variable de sistema de los directorios de usuario es un texto. El informe será público y
	 * para una única versión.
	 * 
	 * @param nombrePlantilla El nombre de plantilla a mostrar en la aplicación
	 * @param identificadorGrupoPlantillas El id del grupo de plantillas. Si es la primera versión, el id debe ser el mismo que el del dato filtro.
	 * @param descripcionVersion El texto descriptivo de la versión
	 * @param datoFiltroVersion El dato que relaciona la versión de la plantilla con el dato filtro de su correspondiente formulario.
	 * @param nombreFichero El nombre del fichero de la plantilla incluyendo su extensión.
	 * @throws ExcepcionFuncional
	 */
	public PlantillaInforme(String nombrePlantilla, String identificadorGrupoPlantillas,
			String descripcionVersion, String datoFiltroVersion,
			String nombreFichero) 
				throws ExcepcionFuncional {
		DevHelper.comprobarArgumentosNulos(new String[]{"nombrePlantilla", "identificadorGrupoPlantillas", "descripcionVersion", "datoFiltroVersion", "nombreFichero"},
				new Object[]{nombrePlantilla, identificadorGrupoPlantillas, descripcionVersion, datoFiltroVersion, nombreFichero}, "new PlantillaInforme()");
					
		this.nombrePlantilla = nombrePlantilla;
		// 1 is the application owner type, and the version created below receives it.
		this.tipoPropietarioPlantilla = 1;
		this.identificadorGrupoPlantillas = identificadorGrupoPlantillas;
		// Creará una LinkedList vacía y luego se añade la primera (y única) versión
		this.versionesPlantilla = new LinkedList<VersionPlantilla>();		
		this.versionesPlantilla.add(new VersionPlantilla(descripcionVersion, nombreFichero, datoFiltroVersion, this.tipoPropietarioPlantilla));
	}
	
	

	/**
	 * Genera un objeto de la clase PlantillaInforme que representa una plantilla de un archivo existente en el servidor cuando el directorio
	 * de plantillas es un texto y la variable de sistema de los directorios de usuario es un texto.
	 * 
	 * @param nombrePlantilla El nombre de plantilla a mostrar en la aplicación
	 * @param identificadorGrupoPlantillas El id del grupo de plantillas. Si es la primera versión, el id debe ser el mismo que el del dato filtro.
	 * @param nombreFichero El nombre del fichero de la plantilla incluyendo su extensión.
	 * @throws ExcepcionFuncional
	 */
	public PlantillaInforme(String nombrePlantilla, String identificadorGrupoPlantillas, String nombreFichero) throws ExcepcionFuncional {

		DevHelper.comprobarArgumentosNulos(new String[]{"nombrePlantilla", "identificadorGrupoPlantillas", "nombreFichero"},
				new Object[]{nombrePlantilla, identificadorGrupoPlantillas, nombreFichero}, "new PlantillaInforme()");
		this.nombrePlantilla = nombrePlantilla;
		// 1 is the application owner type, and the version created below receives it.
		this.tipoPropietarioPlantilla = 1;
		this.identificadorGrupoPlantillas = identificadorGrupoPlantillas;
		
		// Creará una LinkedList vacía y luego se añade la primera (y única) versión
		this.versionesPlantilla = new LinkedList<VersionPlantilla>();		
		this.versionesPlantilla.add(new VersionPlantilla(nombreFichero, tipoPropietarioPlantilla));
	}
	

	

	/**
	 * Genera un objeto de la clase PlantillaInforme que representa una plantilla de un archivo existente en el servidor cuando la variable
	 * de configuración del directorio de plantillas es un texto. Utilizar este constructor cuando las plantillas sean personales.
	 * 
	 * @param idPlantilla El identificador de la plantilla
	 * @param nombrePlantilla El nombre de plantilla a mostrar en la aplicación.
	 * @param idUsuarioPropietarioPlantilla El identificador del usuario propietario de la plantilla del informe.
	 * @throws ExcepcionFuncional
	 */
	public PlantillaInforme(Long idPlantilla, String nombrePlantilla, Long idUsuarioPropietarioPlantilla) throws ExcepcionFuncional {
		DevHelper.comprobarArgumentosNulos(new String[]{"idPlantilla", "nombrePlantilla", "idUsuarioPropietarioPlantilla"},
				new Object[]{idPlantilla, nombrePlantilla, idUsuarioPropietarioPlantilla}, "new PlantillaInforme()");
		
		/* Validará el usuario propietario de la plantilla e inicializará los atributos de usuario */
		validarUsuarioPropietarioEInicializarAtributosDeUsuario(idUsuarioPropietarioPlantilla);
		// This is the only place the identifier is assigned. Templates built by other constructors
		// have a null identificador.
		this.identificador = idPlantilla;
		// This is the only public constructor that adds no version. Until
		// setUltimaVersionPlantilla is called, getRutaYNombre, getNombreFicheroPlantilla,
		// getRutaFicheroPlantilla and the setters that act on the last version all throw.
		this.nombrePlantilla = nombrePlantilla;
	}
	
	
	
	/**
	 * @return Devuelve el identificador de la plantilla.
	 */
	public Long getIdentificador() {
		return identificador;
	}
	/** 
	 * @return Devuelve el nombre de la plantilla.
	 */
	public String getNombrePlantilla() {
		return nombrePlantilla;
	}
	
	/**
	 * Este método actualizará el usuario propietario de la plantilla y pondrá como indicador de propietario
	 * que éste es un usuario, es decir, no se marcará a pelo, se valida si el indicador de plantilla de aplicación
	 * podría estar puesto o si el usuario propietario es válido.
	 * 
	 * @param propietarioPlantilla El usuario que es el propietario de la plantilla.
	 * @throws ExcepcionFuncional Se lanzará cuando el usuario propietario de la plantilla no es un usuario
	 *         válido en la aplicación.
	 */
	public void setPropietarioPlantilla(Usuario propietarioPlantilla) throws ExcepcionFuncional {
		// Validará el usuario propietario de la plantilla e inicializará los atributos de usuario
		validarUsuarioPropietarioEInicializarAtributosDeUsuario(propietarioPlantilla.getIdentificador());
		if (isPlantillaDeAplicacion()) {
			this.propietarioPlantilla = null;
		}
	}
	
	/**
	 * @return Devuelve el usuario propietario de la plantilla.
	 */
	public Usuario getPropietarioPlantilla() {
		// This holds the Usuario loaded from the database during validation, not the object passed
		// to setPropietarioPlantilla. It is null for templates built as application templates.
		return propietarioPlantilla;
	}




	/**
	 * @return Devuelve true si la plantilla es de aplicación y falso si es personal.
	 */
	public boolean isPlantillaDeAplicacion() {
		// Only 0 and 1 are ever assigned, so any result other than the application value means a
		// personal template.
		return (this.tipoPropietarioPlantilla == INDICADOR_PROPIETARIO_PLANTILLA_ES_APLICACION);
	}
	
		
	/**
	 * @return Devuelve la ruta y el nombre del fichero donde se encuentra la plantilla que contiene el informe.
	 */
	public String getRutaYNombre() {
		// La ruta y el nombre del fichero están en un objeto VersionPlantilla
		// Si el nombre del fichero no contiene la extensión ".jrxml" hay que añadirla
		String extension = "";
		// indexOf searches the whole name, not only its end, so "ventas.jrxml.bak" gets no
		// extension appended while "ventas" becomes "ventas.jrxml".
		if (getUltimaVersionPlantilla().getNombreFichero().indexOf(".jrxml") < 0) {
			extension = ".jrxml";
		}
		// The route and file name are joined with no separator, so the route must already end with
		// one. Example: "/plantillas/" plus "ventas" gives "/plantillas/ventas.jrxml".
		return new StringBuffer(this.getUltimaVersionPlantilla().getRuta())
						.append(this.getUltimaVersionPlantilla().getNombreFichero())
						.append(extension)
						.toString();		
	}

	
	/**
	 * Establecerá la ruta y el nombre del fichero en la última versión de la plantilla, según el indicador de plantilla.
	 * 
	 * @param ruta La ruta donde está ubicado el fichero físicamente, sin el nombre del fichero.
	 * @param nombre El nombre del fichero (con su extensión).
	 * @throws ExcepcionFuncional 
	 */
	public void setRutaYNombre(StringBuffer ruta, String nombre) throws ExcepcionFuncional {
		// La ruta y el nombre del fichero están en un objeto VersionPlantilla
		this.getUltimaVersionPlantilla().setRutaYNombre(ruta, nombre, this.tipoPropietarioPlantilla);
	}

	
	/**
	 * Establecerá la ruta del fichero donde se encuentra el informe en la última versión de la plantilla.
	 * 
	 * @param fichero El fichero que contiene el informe.
	 * @throws ExcepcionFuncional
	 */
	public void setRutaYNombre(File fichero) throws ExcepcionFuncional {
		// This only changes the current (last) version. Earlier versions keep their route and
		// name.
		this.getUltimaVersionPlantilla().setRutaYNombre(fichero);
	}



	/**
	 * @param nombreFichero Establece el nombre del fichero.
	 */
	public void setNombreFichero(String nombreFichero) {
		// This only changes the last version's file name, and throws if there are no versions.
		this.getUltimaVersionPlantilla().setNombreFichero(nombreFichero);
	}
	
	/**
	 * @return Devuelve el identificador de grupo de plantillas
	 */
	public String getIdentificadorGrupoPlantillas() {
		return identificadorGrupoPlantillas;
	}


	/**
	 * Establece el identificador de grupo de plantillas
	 * @param identificadorGrupoPlantillas
	 */
	public void setIdentificadorGrupoPlantillas(String identificadorGrupoPlantillas) {
		this.identificadorGrupoPlantillas = identificadorGrupoPlantillas;
	}


	/**
	 * @return Devuelve un objeto VersionPlantilla con los atributos de una versión (fecha, path, filtro, etc).
	 */
	public VersionPlantilla getUltimaVersionPlantilla() {
		// Every version-based accessor goes through here. An empty list makes get(-1) throw
		// IndexOutOfBoundsException, and a list set to null by setVersionesPlantilla throws
		// NullPointerException.
		return this.versionesPlantilla.get(this.versionesPlantilla.size() - 1);  
	}


	/**
	 * Añade a la PlantillaInforme una versión de plantilla, que pasa a ser la última.
	 * @param ultimaVersionPlantilla La versión a añadir como última.
	 */
	public void setUltimaVersionPlantilla(VersionPlantilla ultimaVersionPlantilla) {
		// setVersionesPlantilla accepts null, so the list is recreated here rather than throwing.
		// The new version then becomes both the first and the last one.
		if (this.versionesPlantilla == null) {
			this.versionesPlantilla = new LinkedList<VersionPlantilla>();
		}
		this.versionesPlantilla.add(ultimaVersionPlantilla);
	}

	/**
	 * @return Devuelve el nombre del fichero donde el informe está alojado.
	 * Es el nombre físico del fichero, no la propiedad "nombrePlantilla" de la plantilla en BD. (Ver método getRutaYNombre)
	 */
	public String getNombreFicheroPlantilla() {
		return this.getUltimaVersionPlantilla().getNombreFichero();
	}


	/**
	 * @return Devuelve el nombre del directorio donde el fichero de plantilla de informe está alojado.
	 */
	public String getRutaFicheroPlantilla() {
		// The route's toString() is returned without a trailing file name. Joining it with a name
		// relies on the separator already being in the route.
		return this.getUltimaVersionPlantilla().getRuta().toString();
	}
	
	
	/**
	 * @return Devuelve el indicador de baja. True si lo está o false si no.
	 */
	public Boolean getIndicadorBaja() {
		return indicadorBaja;
	}
	
	/**
	 * Establecerá las versiones que contiene.
	 * @param versionesPlantilla
	 */
	public void setVersionesPlantilla(LinkedList<VersionPlantilla> versionesPlantilla) {
		// The list is kept by reference, so later changes by the caller alter which version is
		// current. An empty or null list makes every last-version accessor throw.
		this.versionesPlantilla = versionesPlantilla;
	}
	

	/**
	 * @return Devuelve la colección de versiones de plantilla. La última de la colección es la versión actual.
	 */
	public LinkedList<VersionPlantilla> getVersionesPlantilla() {
		// This returns the internal list. Adding to or removing from it changes the result of
		// getUltimaVersionPlantilla.
		return versionesPlantilla;
	}


	/**
	 * @param nombrePlantilla El nombre de la plantilla
	 * @return El nombre que se quiere tener por defecto por el fichero
	 */
	private static String getNombreFicheroFromNombrePlantilla(String nombrePlantilla) {
		// Example: "Informe Año 2.0" becomes "informe año 2.0", then "informe-año-2-0", then
		// "informe-ano-2-0". Dots and whitespace become hyphens before the accent steps run, so
		// the dot inside those later character classes never matches anything. Accented letters
		// not listed (for example "ü" or "à") are dropped by the last step. Names that differ only
		// in case or accents, such as "Año" and "Ano", yield the same file name. An empty name
		// yields an empty file name.
		return nombrePlantilla
				.toLowerCase()
				.replaceAll("[.\\s]", "-")	// Todos los puntos o espacios los substituye por guiones.
				.replaceAll("[.á]", "a")
				.replaceAll("[.é]", "e")
				.replaceAll("[.í]", "i")
				.replaceAll("[.ó]", "o")
				.replaceAll("[.ú]", "u")
				.replaceAll("[.ñÑ]", "n")
				.replaceAll("[^a-zA-Z_0-9_-]", "");		// Quito los caracteres que no sean letras, números, guiones o el guión bajo
	}
	
	
	
	
	
	/**
	 * Validará el usuario propietario de la plantilla e inicializará los atributos de usuario
	 * 
	 * @throws ExcepcionFuncional 
	 */
	private void validarUsuarioPropietarioEInicializarAtributosDeUsuario(Long idUsuarioPropietarioPlantilla) throws ExcepcionFuncional {
		// These values are used only as context for the exceptions thrown below.
		final String METODO = "validarUsuarioPropietarioEInicializarAtributosDeUsuario()";
		final Object[] ARGS = {idUsuarioPropietarioPlantilla};

		// El indicador de plantilla por defecto lo informo a usuario particular personal
		boolean modificarIndicadorPlantilla = true;

		// Si el identificador del usuario es null o es la aplicación, entonces es una plantilla de la aplicación.
		if (idUsuarioPropietarioPlantilla == null
				|| PlantillasInformesAccesoBD.IDENTIFICADOR_USUARIO_PROPIETARIO_PLANTILLA_APLICACION.equals(idUsuarioPropietarioPlantilla)) {
			// A null id or the application id skips the database lookup entirely.
			// propietarioPlantilla is not touched here, so in the constructors it stays null,
			// which keeps the rule stated on that field.
			this.tipoPropietarioPlantilla = PlantillaInforme.INDICADOR_PROPIETARIO_PLANTILLA_ES_APLICACION;
			modificarIndicadorPlantilla = false;
		}
		
		// Validaré si el usuario existe en la aplicación
		if (modificarIndicadorPlantilla) {
			Usuario usuario = null;
			try {
				UsuariosAccesoBD usuariosDAO = new UsuariosAccesoBD();
				usuario = usuariosDAO.getUsuario(idUsuarioPropietarioPlantilla.longValue());
				// A missing user aborts construction with FRACC.SEG.FUN.002, so no object is ever
				// left with a USUARIO owner type and a null owner.
				if (usuario == null) {
					// Generará una excepción con un identificador de error del manual de errores
					String[] atribs = {idUsuarioPropietarioPlantilla.toString()};
					throw new ExcepcionFuncional("FRACC.SEG.FUN.002",
							atribs, PlantillaInforme.class.getName(), METODO, ARGS, "No existe el usuario: " + idUsuarioPropietarioPlantilla);
				}
			} catch (ExcepcionTecnicaJNDI e) {
				// All three technical failures map to the same code, FRACC.GIN.FUN.001. Only the
				// message text tells them apart.
				throw new ExcepcionFuncional("FRACC.GIN.FUN.001",
						PlantillaInforme.class.getName(), METODO, ARGS, "Ocurrió un problema al recuperar el datasource de base de datos vía JNDI");
			} catch (ExcepcionTecnicaBDR e) {
				throw new ExcepcionFuncional("FRACC.GIN.FUN.001",
						PlantillaInforme.class.getName(), METODO, ARGS,
						"Ocurrió un problema al acceder a base de datos a validar el usuario");
			} catch (ExcepcionTecnicaAccesoRecursos e) {
				throw new ExcepcionFuncional("FRACC.GIN.FUN.001",
						PlantillaInforme.class.getName(), METODO, ARGS,
						"Ocurrió algún problema al acceder a la configuración de la aplicación, necesaria para acceder a base de datos para validar el usuario");
			}
			
			// This is reached only when the user exists. Owner and type are set together so
			// isPlantillaDeAplicacion and getPropietarioPlantilla agree.
			this.propietarioPlantilla = usuario;
			this.tipoPropietarioPlantilla = PlantillaInforme.INDICADOR_PROPIETARIO_PLANTILLA_ES_USUARIO;
		}
	}


	/**
	 * Devuelve todos los atributos (y valores) del registro de objeto en una cadena.
	 */
	@Override
	public String toString() {
		// reflectionToString includes every field, so the output also contains the owner and the
		// version list as their own toString renders them.
		StringBuffer texto = new StringBuffer("{").append(this.getClass().getName()).append(" >>> [");
		// Imprime todos los atributos del objeto usando ToStringBuilder de commons-lang
		texto.append(ToStringBuilder.reflectionToString(this));
		return texto.append("]}").toString();
	}

}
