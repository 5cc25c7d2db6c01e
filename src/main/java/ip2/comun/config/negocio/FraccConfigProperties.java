package ip2.comun.config.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Singleton over a classpath properties file. The static accessors always read from the last
 * instance that loaded successfully. Asking for a different path, compared ignoring case, builds a
 * new instance that replaces the old one.
 */
public class FraccConfigProperties extends Properties {

	//Ruta del fichero
	private static String rutaNombre = "";
	
	//instancia unica
	private static FraccConfigProperties ficheroProperties=null;
	
	//Lista de propiedades que se deben cargar si o si
	private List propiedadesObligatorias = null;
	
	//nombre de la subaplicacion por defecto
	private static String subaplicacionPorDefecto=null;
	/**
	 * Class name passed to every exception this class throws.
	 */
	static final private String ESTA_CLASE = FraccConfigProperties.class.getName();
	
	/**
	 * Constructor privado de la clase.
	 * 
	 * @param rutaNombre
	 * @throws ExcepcionTecnicaAccesoRecursos
	 */
	private FraccConfigProperties(String rutaNombre, List propiedadesObligatorias) throws ExcepcionTecnicaAccesoRecursos {

		final String METODO = "new FraccConfigProperties()";
		final Object[] ARGS = {rutaNombre, propiedadesObligatorias};
		
		//Comprobamos que todos los argumentos están informados
		DevHelper.comprobarArgumentosNulos(new String[]{"rutaNombre","propiedadesObligatorias"},new Object[]{rutaNombre,propiedadesObligatorias}, METODO);

		// The static path is stored only after loading and the mandatory check succeed, so a
		// failure leaves the previous path in place.
		setPropiedadesObligatorias(propiedadesObligatorias);

		try {
			// The resource is resolved through the current thread's context class loader, so the
			// path is relative to the classpath root that loader sees.
			InputStream entrada = Thread.currentThread().getContextClassLoader().getResourceAsStream(rutaNombre);
			if(entrada==null){
				final String[] atribs = {rutaNombre};
				throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.016",atribs, ESTA_CLASE, METODO, ARGS, "No se pudo cargar el fichero de propiedades.");
			}
			try {
				load(entrada);
			} finally {
				entrada.close();
			}
			
			//Comprobamos si la carga ha sido correcta, es decir,
			//si se han cargador todas las propiedades obligatorias
			Iterator<String> i = propiedadesObligatorias.iterator();
			// Stops at the first missing key. The exception attributes carry the path and that
			// key, and the message lists every mandatory key. An empty list skips the check.
			while (i.hasNext()) {
				String propiedadObligatoria = i.next();
				String propiedad = getProperty(propiedadObligatoria);
				// Only an absent key fails here; a key present with an empty value passes.
				if(propiedad==null){
					final String[] atribs = {rutaNombre, propiedadObligatoria};
					StringBuilder info = new StringBuilder("Alguna de las propiedades obligatorias de este fichero no está definida. Las propiedades obligatorias son las siguientes: ").append(DevHelper.getStringFromCollection(propiedadesObligatorias, "{", "}", ",", "'", "'"));
					throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.019",atribs, ESTA_CLASE, METODO, ARGS, info.toString());
				}
			}
			setRutaNombre(rutaNombre);
			
		}catch(IOException ioEx){
			// Reading the stream failed; the cause is kept in the exception.
			final String[] atribs = {rutaNombre};
			throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.016",atribs, ESTA_CLASE, METODO, ARGS, ioEx, "No se pudo cargar el fichero de propiedades.");
		}
	}
	
	/**
	 * Constructor privado de la clase.
	 * 
	 * @param rutaNombre
	 * @throws ExcepcionTecnicaAccesoRecursos
	 */
	private FraccConfigProperties(String rutaNombre) throws ExcepcionTecnicaAccesoRecursos {
		// An empty list means no key is mandatory.
		this(rutaNombre, new ArrayList());
	}

	
	/**
	 * Da una instancia única de un objeto de la clase con los datos de configuración inicializados. <br>
	 * En el caso de que ya existiera una instancia pero su referencia a fichero fuera diferente a la indicada, 
	 * se vuelve a crear el objeto
	 *
	 * @return ficheroProperties:
	 * @throws ExcepcionTecnicaAccesoRecursos 
	 */	
	public static FraccConfigProperties getFicheroProperties(String rutaNombre) throws ExcepcionTecnicaAccesoRecursos{
		// No mandatory keys are checked when this variant loads the file.
		return getFicheroProperties(rutaNombre, new ArrayList());
	}

	/**
	 * Da una instancia única de un objeto de la clase con los datos de configuración inicializados. <br>
	 * En el caso de que ya existiera una instancia pero su referencia a fichero fuera diferente a la indicada, 
	 * se vuelve a crear el objeto
	 * 
	 * @param rutaNombre: Nombre del fichero properties de configuración.
	 * @param propiedadesObligatorias: Conjunto de propiedades que son obligatorias y que deben 
	 *								   aparecer en el fichero de configuración.
	 * @return ficheroProperties
	 * @throws ExcepcionTecnicaAccesoRecursos 
	 */	
	public static FraccConfigProperties getFicheroProperties(String rutaNombre, List propiedadesObligatorias) throws ExcepcionTecnicaAccesoRecursos{
		// Reloads when nothing is loaded yet or the path differs ignoring case. For example,
		// "App.properties" after "app.properties" returns the existing instance. When the path
		// matches, the new mandatory list is ignored and nothing is checked again.
		if(ficheroProperties==null || !FraccConfigProperties.rutaNombre.equalsIgnoreCase(rutaNombre)){
			// Assigned only after the constructor succeeds, so a failed load leaves the previous
			// instance in place.
			ficheroProperties=new FraccConfigProperties(rutaNombre, propiedadesObligatorias);
		}
		return ficheroProperties;
	}

	/**
	 * Da una instancia única de un objeto de la clase con los datos de configuración inicializados.
	 *
	 * @return ficheroProperties:
	 * @throws ExcepcionTecnicaAccesoRecursos 
	 */	
	public static FraccConfigProperties getFicheroProperties() throws ExcepcionTecnicaAccesoRecursos {
		//El fichero de propiedades debe haberse cargado previamente
		if(ficheroProperties==null){
			// One of the path-taking variants must have run first.
			throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.016", ESTA_CLASE, "getFicheroProperties()", "Se trató de leer el fichero de propiedades sin que se hubiera cargado con anterioridad.");
		}
		return ficheroProperties;
	}

	/**
	 * Getter del campo rutaNombre 
	 *
	 * @return rutaNombre
	 */
	public static String getRutaNombre() {
		return rutaNombre;
	}

	/**
	 * @param propiedadesObligatorias The propiedadesObligatorias to set.
	 */
	public void setPropiedadesObligatorias(List propiedadesObligatorias) {
		this.propiedadesObligatorias = propiedadesObligatorias;
	}
	
	/**
	 * @return Returns the propiedadesObligatorias.
	 */
	public List getPropiedadesObligatorias() {
		return propiedadesObligatorias;
	}
	
	
	
	/**
	 * Setter del campo rutaNombre
	 *
	 * @param rutaNombre
	 */
	private void setRutaNombre(String rutaNombre) {
		// Static, so the path is shared by the whole class and not by a single instance.
		FraccConfigProperties.rutaNombre = rutaNombre;
	}

	/**
	 * Devuelve el valor de una propiedad del fichero cargado.
	 *
	 * @param clave: Clave de la propiedad que queremos recuperar
	 * @return String: Valor de la propiedad sin blancos en los extremos, o null si no existe.
	 * @throws ExcepcionTecnicaAccesoRecursos 
	 */
	public static String getDato(String clave) throws ExcepcionTecnicaAccesoRecursos {
		//El fichero de propiedades debe haberse cargado previamente
		if(ficheroProperties==null){
			throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.016", ESTA_CLASE, "getDato()", "Se trató de leer una propiedad de un fichero .properties que aún no ha sido cargado.");
		}
		
		// Reads the table entry directly, so only keys loaded into this instance count.
		String valor=(String)ficheroProperties.get(clave);
		
		/*Se eliminan los blancos de los extremos*/
		return valor==null?valor:valor.trim();
	}

	/**
	 * Devuelve el valor de la propiedad fracc.componente.elementoConfigurado.posfijo
	 *
	 * @param componente: Nombre del componente
	 * @param elementoConfigurado: Elemento concreto configurado
	 * @param posfijo: Último tramo de la clave
	 * @return String: Valor de la propiedad o null si no existe
	 * @throws ExcepcionTecnicaAccesoRecursos 
	 */
	public static String getDato(String componente, String elementoConfigurado, String posfijo) throws ExcepcionTecnicaAccesoRecursos {
		// For example, ("jms", "cola", "X") reads fracc.jms.cola.X.
		return getDato(getClave(componente, elementoConfigurado, posfijo));
	}

	/**
	 * Devuelve el valor de la propiedad fracc.componente.posfijo
	 *
	 * @param componente: Nombre del componente
	 * @param posfijo: Último tramo de la clave
	 * @return String: Valor de la propiedad o null si no existe
	 * @throws ExcepcionTecnicaAccesoRecursos 
	 */
	public static String getDato(String componente, String posfijo) throws ExcepcionTecnicaAccesoRecursos {
		// For example, ("config", "tiempoRefresco") reads fracc.config.tiempoRefresco.
		return getDato(getClave(componente, posfijo));
	}

	/**
	 * Devuelve como colección los nombres de una propiedad cuyo valor es una lista separada por comas.
	 *
	 * @param claveLista: Clave de la propiedad que queremos recuperar
	 * @return Collection: Nombres de la lista; colección vacía si la propiedad no existe.
	 * @throws ExcepcionTecnicaAccesoRecursos 
	 */
	public static Collection<String> getNombresDeLista(String claveLista) throws ExcepcionTecnicaAccesoRecursos {
		//El fichero de propiedades debe haberse cargado previamente
		if(ficheroProperties==null){
			throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.016", ESTA_CLASE, "getNombresDeLista()", "Se trató de leer una propiedad de un fichero .properties que aún no ha sido cargado.");
		}
		
		//Obtenemos la lista como String 
		String lista=(String)ficheroProperties.get(claveLista);

		//Pasamos la lista a colección
		ArrayList<String> listaNombres=getListFromString(lista);
		if(listaNombres==null) listaNombres = new ArrayList<String>();
		
		// A missing key gives an empty collection, never null.
		return listaNombres;
	}
	
	/**
	 * Validamos que esten cargadas las propiedades obligatorias que le pasen por parametros.
	 *
	 * @return String
	 * @throws ExcepcionTecnicaAccesoRecursos 
	 */
	public static String validarPropiedadesObligatorias(Collection propiedadesObligatorias) throws ExcepcionTecnicaAccesoRecursos {
		// Returns the missing keys joined by ", ", or an empty string when all are present. The
		// file must already be loaded. A key whose value is blank counts as present.
		StringBuffer listaPropiedadesNoEncontradas = new StringBuffer("");
		//Comprobamos si la carga ha sido correcta, es decir,
		//si se han cargador todas las propiedades obligatorias
		Iterator<String> i = propiedadesObligatorias.iterator();
		while (i.hasNext()) {
			String propiedadObligatoria = i.next();
			if(getDato(propiedadObligatoria)==null){
				listaPropiedadesNoEncontradas.append(propiedadObligatoria).append(", ");
			}
		}
		
		// For example, "a, b, " becomes "a, b".
		if(listaPropiedadesNoEncontradas.length()>0){
			//Quitamos el último separador
			listaPropiedadesNoEncontradas.setLength(listaPropiedadesNoEncontradas.length()-2);
		}
		return listaPropiedadesNoEncontradas.toString();
	}
	
	/**
	 * Propiedades necesarias para que framework se puede ejecutar
	 *
	 * @return List
	 * @throws ExcepcionTecnicaAccesoRecursos 
	 */
	public static List getPropiedadesObligatoriasFRACC() throws ExcepcionTecnicaAccesoRecursos{
		
		// Only presence is checked, so listing a key twice does no harm.
		ArrayList propiedadesObligatorias = new ArrayList();
		
		//Componente I18n
		propiedadesObligatorias.add("fracc.i18n.bundles");
		// Resolves to fracc.i18n.bundlePorDefecto.
		propiedadesObligatorias.add(getClave("i18n", "bundlePorDefecto"));
		propiedadesObligatorias.add(getClave("i18n.bundle", "FRACCBundle", "nombreBase"));
		
		propiedadesObligatorias.add(getClave("i18n.bundle", "FRACCBundle", "nombreBase"));

		//Componente Excepciones
		propiedadesObligatorias.add(getClave("controlApp", "redireccionPorDefectoExcepcion"));
		propiedadesObligatorias.add(getClave("controlApp", "redireccionPorDefectoExcepcionSesionWeb"));

		return propiedadesObligatorias;
	}	
	
	/**
	 * Construye el descriptor de una propiedad o clave del fichero.
	 * Ej: fracc.componente.elementoConfigurado.posfijo
	 * 
	 * @param componente: Nombre del componente
	 * @param elementoConfigurado: Elemento concreto a configurar
	 * @param posfijo: Último tramo de la clave
	 * @return String: Clave completa asociada a un fichero properties
	 */
	public static String getClave(String componente, String elementoConfigurado, String posfijo) {
		//Construimos el noombre del componente a buscar
		StringBuffer clave = new StringBuffer("fracc").append(".").append(componente);
		// For example, ("i18n.bundle", "FRACCBundle", "nombreBase") gives
		// fracc.i18n.bundle.FRACCBundle.nombreBase. Parts are joined as given, with no escaping.
		clave.append(".").append(elementoConfigurado);
		clave.append(".").append(posfijo);
		
		return clave.toString();
	}

	/**
	 * Construye el descriptor de una propiedad o clave del fichero.
	 * Ej: fracc.componente.posfijo
	 * 
	 * @param componente: Nombre del componente
	 * @param posfijo: Último tramo de la clave
	 * @return String: Clave completa asociada a un fichero properties
	 */
	public static String getClave(String componente, String posfijo) {
		//Construimos el noombre del componente a buscar
		StringBuffer clave = new StringBuffer("fracc").append(".").append(componente);
		// For example, ("config", "tiempoRefresco") gives fracc.config.tiempoRefresco.
		clave.append(".").append(posfijo);
		
		return clave.toString();
	}	
	
	/**
	 * Obtener el List de la cadena
	 * 
	 * @param 	listaSeparadaPorComas Listado de nombres separados por comas
	 * @return 	ArrayList que contiene todos los nombres del listado
	 */
	public static ArrayList<String> getListFromString(String listaSeparadaPorComas) {

		//Lista con los resultados de la búsqueda
		ArrayList<String> resultados = new ArrayList<String>();
		
		//Comprobamos el estado de la cadena. No debe de ser nula.
		if(listaSeparadaPorComas!=null){
		
			//Creamos el tokenizer que nos permitirá partir la cadena
			StringTokenizer strTok = new StringTokenizer(listaSeparadaPorComas,",");
			
			//Obtenemos todos los tokens que componen la lista
			while(strTok.hasMoreTokens()){
				// Empty items between commas are skipped and each item is trimmed. " a ,,b " gives
				// [a, b], but an item of only spaces becomes an empty string.
				resultados.add(((String)strTok.nextElement()).trim());
			}
			
		}
		
		// Null input gives an empty list.
		return resultados;
	}	
	
	
	/**
	 * Component-level keys plus every key under the element's prefix. Components without a branch
	 * here, "trazas" among them, get only the component-level keys.
	 */
	public static Properties getConfiguracionComponente(String componente, String elementoConfiguracion) throws ExcepcionTecnicaAccesoRecursos{

		Properties config=new Properties();
		
		//La configuración interna siempre se pasa
		config.putAll(getConfiguracionComponente(componente));			
			
		if("cacheDatos".equals(componente)){
			
			// The prefix match is a plain startsWith, so element "A" also picks up keys of element
			// "AB".
			config.putAll(getConfiguracionSubClave("fracc.cacheDatos.cache."+elementoConfiguracion));			
			
		}else if("config".equals(componente)){

			config.putAll(getConfiguracionSubClave("fracc.config.fuente."+elementoConfiguracion));
			
		}else if("i18n".equals(componente)){

			config.putAll(getConfiguracionSubClave("fracc.i18n.bundle."+elementoConfiguracion));
		
		}else if("jms".equals(componente)){
			
			// A jms element takes both its queue keys and its topic keys.
			config.putAll(getConfiguracionSubClave("fracc.jms.cola."+elementoConfiguracion));
			config.putAll(getConfiguracionSubClave("fracc.jms.topic."+elementoConfiguracion));
			
		}else if("planificador".equals(componente)){
					
			config.putAll(getConfiguracionSubClave("fracc.planificador.instancia."+elementoConfiguracion));

		}else if("procesosAsincronos".equals(componente)){
			
			config.putAll(getConfiguracionSubClave("fracc.procesosAsincronos.proceso."+elementoConfiguracion));
		
		}else if("subaplicacion".equals(componente)){
			
			config.putAll(getConfiguracionSubClave("fracc.subaplicacion."+elementoConfiguracion));
		
		}
		
		return config;
	}	
	
	
	
	/**
	 * Hashtable rejects null values, so every key read in the matching branch must exist in the
	 * file, or put throws NullPointerException. An unknown component gives an empty set.
	 */
	public static Properties getConfiguracionComponente(String componente) throws ExcepcionTecnicaAccesoRecursos{

		Properties config=new Properties();
						
		if("cacheDatos".equals(componente)){
			
			config.put("fracc.cacheDatos.caches", FraccConfigProperties.getDato("fracc.cacheDatos.caches"));
			
		}else if("config".equals(componente)){

			config.put("fracc.config.fuentes", FraccConfigProperties.getDato("fracc.config.fuentes"));
			config.put(FraccConfigProperties.getClave("config", "tiempoRefresco"), FraccConfigProperties.getDato("config", "tiempoRefresco"));
			config.put(FraccConfigProperties.getClave("config", "fuentePorDefecto"), FraccConfigProperties.getDato("config", "fuentePorDefecto"));
			
		}else if("i18n".equals(componente)){

			config.put("fracc.i18n.bundles", FraccConfigProperties.getDato("fracc.i18n.bundles"));
		
		}else if("jms".equals(componente)){
			
			config.put("fracc.jms.colas", FraccConfigProperties.getDato("fracc.jms.colas"));
			config.put("fracc.jms.topics.ListaTopicsEnEscucha", FraccConfigProperties.getDato("fracc.jms.topics.ListaTopicsEnEscucha"));
			// These three jms settings are read from fracc.config.*, not from fracc.jms.*.
			config.put(FraccConfigProperties.getClave("config", "TimeOutRespuestas"), FraccConfigProperties.getDato("config", "TimeOutRespuestas"));
			config.put(FraccConfigProperties.getClave("config", "QueueFactory"), FraccConfigProperties.getDato("config", "QueueFactory"));
			config.put(FraccConfigProperties.getClave("config", "TopicFactory"), FraccConfigProperties.getDato("config", "TopicFactory"));
			
		}else if("planificador".equals(componente)){
					
			config.put("fracc.planificador.instancias", FraccConfigProperties.getDato("fracc.planificador.instancias"));

		}else if("procesosAsincronos".equals(componente)){
						
			config.put("fracc.procesosAsincronos.procesos", FraccConfigProperties.getDato("fracc.procesosAsincronos.procesos"));

		}else if("subaplicacion".equals(componente)){
						
			config.put("fracc.subaplicacion.nombres", FraccConfigProperties.getDato("fracc.subaplicacion.nombres"));
			config.put(FraccConfigProperties.getClave("subaplicacion", "nombreParametroHTTPSubaplicacion"), FraccConfigProperties.getDato("subaplicacion", "nombreParametroHTTPSubaplicacion"));
			config.put(FraccConfigProperties.getClave("subaplicacion", "claseObtencionEsquemas"), FraccConfigProperties.getDato("subaplicacion", "claseObtencionEsquemas"));
			config.put(FraccConfigProperties.getClave("subaplicacion", "ARRANQUE.dataSource.jndiLocation"), FraccConfigProperties.getDato("subaplicacion", "ARRANQUE.dataSource.jndiLocation"));
			config.put(FraccConfigProperties.getClave("subaplicacion", "ARRANQUE.esquema"), FraccConfigProperties.getDato("subaplicacion", "ARRANQUE.esquema"));

		}else if("trazas".equals(componente)){

			config.put(FraccConfigProperties.getClave("trazas", "ficheroConfiguracion"), FraccConfigProperties.getDato("trazas", "ficheroConfiguracion"));
			
		}
		
		return config;
	}
	
	/**
	 * Reads fracc.<componente>.levantarServicio. The result is true only for "true" in any case; a
	 * missing key gives false.
	 */
	public static boolean isIndicadorServicioActivado(String componente) throws ExcepcionTecnicaAccesoRecursos{
		return Boolean.valueOf(getDato(componente, "levantarServicio")).booleanValue();
	}
	
	
	
	/**
	 * Scans every loaded key, so the cost grows with the file size. The values are returned
	 * trimmed. The file must already be loaded, or this throws.
	 */
	protected static Properties getConfiguracionSubClave(String subClave) throws ExcepcionTecnicaAccesoRecursos {
		Properties datosConfiguracion = new Properties();
	
		Iterator it = getFicheroProperties().keySet().iterator();
		String clave = null;

		while(it.hasNext()){
			clave = (String)it.next();
			if(clave.startsWith(subClave)){
				datosConfiguracion.put(clave, getDato(clave));
			}
		}
		
		return datosConfiguracion;
	}	
	
	
}
