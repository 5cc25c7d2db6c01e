package ip2.comun.procesosasincronos.negocio;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionIP2;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.excepciones.negocio.GestorExcepciones;
import ip2.comun.jms.negocio.ContextoEnvioJMS;
import ip2.comun.procesosasincronos.accesobd.ISerializadorProceso;
import ip2.comun.trazas.negocio.Traza;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

public class ProcesoAsincrono implements Serializable{

	/* Propiedades de clase */
	private static final String ESTA_CLASE = ProcesoAsincrono.class.getName();
	/* Fin propiedades de clase */

	
	
	/* Atributos */
	private Long id = null;
	private String tipo = null;
	private String nombreEjecucion = null; // Cada ejecución debe tener su propio nombre
	private String nombreProceso = null;
	private Date fechaSolicitud = null;
	private Date fechaPlanificacion = null;
	private Date fechaFinalizacion = null;
	private String estado = "";
	private String error = null;
	private Long usuario = null;
	private IDatosAdicionalesProcesoAsincrono datosAdicionalesProceso = null;
	
	// ClaseEjecutora configurable en ficheros de configuración.
	private String claseEjecutoraProceso;
	
	// Proceso notificador elegible en ficheros de configuración.
	private String claseNotificadoraFinProceso;
	
	// Clase serializadora elegible en ficheros de configuración.
	private String claseSerializadoraProceso;
	/* Fin Atributos */
	private String canalComunicacion = null;
	
	private Collection <String> listaNombresSubaplicacion = new ArrayList();
    
    private ContextoEnvioJMS contexto;
	
	/* Constructores */
	
	/**
	 * Constructor que recibe el nombre del proceso.
	 * **/
	public ProcesoAsincrono(String nombreProceso){
		
		
			this.nombreProceso = nombreProceso;
		
		
	}
	
	/**
	 * Constructor que recibe el nombre del proceso, el nombre de la ejecución y el tipo.
	 * **/
	public ProcesoAsincrono(String nombreProceso, String nombreEjecucion, String tipo){
		
		
			this.tipo       = tipo;
			this.nombreEjecucion = nombreEjecucion;
			this.nombreProceso = nombreProceso;
		
		
	}	

	/* Fin Constructores */
	
	/* Setters y getters */
	public void setId(Long id) {
		this.id = id;
	}
	public Long getId() {
		return id;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	public String getTipo() {
		return tipo;
	}
	public void setNombreProceso(String nombreProceso) {
		this.nombreProceso = nombreProceso;
	}
	public String getNombreProceso() {
		return nombreProceso;
	}
	
	public void setNombreEjecucion(String nombreEjecucion) {
		this.nombreEjecucion = nombreEjecucion;
	}
	
	public String getNombreEjecucion() {
		return nombreEjecucion;
	}
	
	public void setFechaSolicitud(Date fechaSolicitud) {
		this.fechaSolicitud = fechaSolicitud;
	}
	public Date getFechaSolicitud() {
		return fechaSolicitud;
	}
	public void setFechaPlanificacion(Date fechaPlanificacion) {
		this.fechaPlanificacion = fechaPlanificacion;
	}
	public Date getFechaPlanificacion() {
		return fechaPlanificacion;
	}
	public void setFechaFinalizacion(Date fechaFinalizacion) {
		this.fechaFinalizacion = fechaFinalizacion;
	}
	public Date getFechaFinalizacion() {
		return fechaFinalizacion;
	}
	
	
	public void setEstado(String estado) {
		this.estado = estado;
	}
	
	
	public String getEstado() {
		return estado;
	}
	
	
	public void setError(String error) {
		this.error = error;
	}
	
	
	public String getError() {
		return error;
	}
	
	
	public void setUsuario(Long usuario) {
		this.usuario = usuario;
	}
	
	
	public Long getUsuario() {
		return usuario;
	}
	
	public void setDatosAdicionalesProceso(IDatosAdicionalesProcesoAsincrono datosAdicionalesProceso) {
		this.datosAdicionalesProceso = datosAdicionalesProceso;
	}
	
	
	public IDatosAdicionalesProcesoAsincrono getDatosAdicionalesProceso() {
		return datosAdicionalesProceso;
	}
	
	public void setClaseEjecutoraProceso(String claseEjecutoraProceso) {
		this.claseEjecutoraProceso = claseEjecutoraProceso;
	}
	
	
	public String getClaseEjecutoraProceso() {
		return claseEjecutoraProceso;
	}
	
	public void setClaseNotificadoraFinProceso(String claseNotificadoraFinProceso) {
		this.claseNotificadoraFinProceso = claseNotificadoraFinProceso;
	}
	
	
	public String getClaseNotificadoraFinProceso() {
		return claseNotificadoraFinProceso;
	}
	
	public void setClaseSerializadoraProceso(String claseSerializadoraProceso) {
		this.claseSerializadoraProceso = claseSerializadoraProceso;
	}
	
	
	public String getClaseSerializadoraProceso() {
		return claseSerializadoraProceso;
	}
	
	
	/* Fin Setters y getters */
	
	/* Métodos públicos */
	
	/**
	 * Verifica que el proceso tenga sus datos obligatorios informados y lanza una excepción si ese no es el caso.
	 * @throws ExcepcionFuncional
	 */
	public void verificar() throws ExcepcionFuncional{
		// Se comprueba que tenga nombre de proceso, nombre de ejecución y tipo.
		if (nombreProceso == null){
			throw new ExcepcionFuncional("FRACC.PRA.FUN.000", ESTA_CLASE, "verificar()", "No se ha indicado un nombre para el proceso asíncrono.");
		}
		if (nombreEjecucion == null){
			throw new ExcepcionFuncional("FRACC.PRA.FUN.000", ESTA_CLASE, "verificar()", "No se ha indicado un nombre para esta ejecución del proceso asíncrono.");
		}
		if (tipo == null){
			throw new ExcepcionFuncional("FRACC.PRA.FUN.000", ESTA_CLASE, "verificar()", "No se ha indicado un tipo para el proceso asíncrono.");
		}
	}
	
	
	
	/**
	 * Obtiene la información identificativa del proceso asíncrono: id, nombre,...
	 * @return
	 */
	public String getInfoIdentificacion(){
		return new StringBuilder("Id(").append(this.getId()).append(")-Nombre(").append(this.getNombreProceso()).append(")-").append("NombreEjecucion(").append(this.getNombreEjecucion()).append(")").toString();
	}
	
	
	/** 
	 * Redefinición del método toString().
	 * @return - Cadena con los valores de la clase.
	 */
	public String toString(){	
		return new StringBuffer("{").append(getClass().getName()).append(" >>> [").append(ToStringBuilder.reflectionToString(this)).append("]}").toString();
	} 
	
	
	/* Fin Métodos públicos */
	
	
	
    /**
     * Obtiene el canal de comunicación donde debe enviarse los mensajes que contienen el proceso asíncrono a ejecutar.
     * @return String con el channel donde enviar los mensajes de procesos asíncronos.
     * @throws ExcepcionFuncional 
     */
    protected String getCanalComunicacion() throws ExcepcionFuncional{
    	
    	String canalComunicacion = null;
		String clave            = "";
    	
    	try{
    		if(this.canalComunicacion != null && !"".equals(this.canalComunicacion)){
    			canalComunicacion = this.canalComunicacion;
    		}else{
	    		clave = FraccConfigProperties.getClave("procesosAsincronos.proceso", nombreProceso, "canalJMS");
	    		canalComunicacion = FraccConfigProperties.getDato(clave);    		
    		}
    		
    	}catch ( ExcepcionTecnicaAccesoRecursos etAR ){
	    	StringBuffer info = new StringBuffer("No se pudo obtener del fichero de configuración ").append(FraccConfigProperties.getRutaNombre()).append(" el canal de comunicación indicado en la propiedad ").append(clave);
	    	throw new ExcepcionFuncional("FRACC.CFG.TEC.000", new String[] {clave, FraccConfigProperties.getRutaNombre()}, ESTA_CLASE, "getCanalComunicacion()", etAR, info.toString());	    	
    	}    	
    
		return canalComunicacion;   	
    	
    }	
	
	/**
	 * Método que configura la lista de subaplicaciones que pueden 
	 * ejecutar el proceso correspondiente
	 *
	 * @param listaNombresSubaplicacion
	 */
	public void setListaNombresSubaplicacion(
			Collection<String> listaNombresSubaplicacion) {
				
		Traza.debug("FRACC.PRA", ProcesoAsincrono.class,
				"setListaNombresSubaplicacion()",
				"Se van a añadir al proceso asíncrono "
						+ this.getNombreProceso()
						+ " con nombre de ejecución "
						+ this.getNombreEjecucion()
						+ " la siguiente lista de nombres de subaplicaciones "
						+ listaNombresSubaplicacion.toString());

		
		this.listaNombresSubaplicacion = listaNombresSubaplicacion;
		

	}
	
	public Collection<String> getListaNombresSubaplicacion() {
		return this.listaNombresSubaplicacion;
	}
	
	
	/**
	 * Persiste el proceso asíncrono a través del serializador de proceso.
	 * @param insertar - Cuando TRUE se hace un insert/create, en caso contrario se realiza un update/merge.
	 * @throws ExcepcionFuncional en que se produzca algún problema.
	 * **/
	protected Long persistir(boolean insertar) throws ExcepcionFuncional{
		
		String metodo   = "persistir()";
		String claseDaoAUtilizar = null;
		
		Long identificador = null;

		try{
			
			claseDaoAUtilizar = getClaseAplicable(getClaseSerializadoraProceso(), "claseSerializadora");

			if((claseDaoAUtilizar == null) && "Extracciones".equals(this.getNombreProceso())){
				StringBuffer info = new StringBuffer("Los procesos asíncronos de extracciones necesitan obligatoriamente un DAO que deberá ser configurado en el fichero de configuración de FRACC o indicado en la extraccion (TOExtraccion). ");
				info.append("Datos del proceso: ").append(this.toString()).append(". ");				
				throw new ExcepcionFuncional("FRACC.PRA.FUN.001", ESTA_CLASE, metodo, info.toString());
			}
			
			// Sin serializador configurado no se persiste y se usa la hora actual como identificador.
			if(claseDaoAUtilizar != null){
				
				Class claseDao = Thread.currentThread().getContextClassLoader().loadClass(claseDaoAUtilizar);
				if(!ISerializadorProceso.class.isAssignableFrom(claseDao)){
					StringBuffer info = new StringBuffer("No se podrá actualizar la información del proceso asíncrono ");
					info.append(getNombreProceso()).append(" porque la clase DAO indicada no implementa ").append(ISerializadorProceso.class.getName()).append(". ");
					info.append("Clase indicada: ").append(claseDaoAUtilizar).append(". ");
					throw new ExcepcionFuncional("FRACC.PRA.FUN.001", ESTA_CLASE, metodo, info.toString());
				}
				ISerializadorProceso dao = (ISerializadorProceso)claseDao.newInstance();
				
				if(insertar){
					identificador = dao.insertarProcesoAsincrono(this);
				}else{
					identificador = dao.modificarProcesoAsincrono(this);
				}
				
				
				// En cualquier caso se setea el identificador en el objeto...
				this.setId( identificador );
				
				StringBuffer infoTraza = new StringBuffer("El proceso asíncrono con identificador = ").append(identificador).append(" ha sido almacenado.");
				Traza.debug("FRACC.PRA", ProcesoAsincrono.class, metodo, infoTraza.toString());
				
			}else{
				
				identificador = new Long(System.currentTimeMillis());
				this.setId(identificador);
				
			}
			
			return identificador;
			
		}catch (ClassNotFoundException cnfEx){
			StringBuffer info = new StringBuffer("No se podrá actualizar la información del proceso asíncrono ");
			info.append(getNombreProceso()).append(" porque no se encontró la clase DAO encargada de ello. ");
			info.append("Clase que no pudo ser encontrada: ").append(claseDaoAUtilizar).append(". ");
			info.append("Datos del proceso asíncrono: ").append(toString()).append(". ");
			throw new ExcepcionFuncional("FRACC.PRA.FUN.001", new String[]{claseDaoAUtilizar}, ESTA_CLASE, metodo, cnfEx, info.toString());
		}catch (IllegalAccessException iaEx){
			StringBuffer info = new StringBuffer("No se podrá actualizar la información del proceso asíncrono ");
			info.append(getNombreProceso()).append(" porque no se pudo acceder la clase DAO encargada de ello. ");
			info.append("Clase que no pudo ser encontrada: ").append(claseDaoAUtilizar).append(". ");
			info.append("Datos del proceso asíncrono: ").append(toString()).append(". ");
			throw new ExcepcionFuncional("FRACC.PRA.FUN.001", new String[]{claseDaoAUtilizar}, ESTA_CLASE, metodo, iaEx, info.toString());			
		}catch (InstantiationException iEx){
			StringBuffer info = new StringBuffer("No se podrá actualizar la información del proceso asíncrono ");
			info.append(getNombreProceso()).append(" porque no pudo instanciarse la clase DAO encargada de ello. ");
			info.append("Clase que no pudo ser encontrada: ").append(claseDaoAUtilizar).append(". ");
			info.append("Datos del proceso asíncrono: ").append(toString()).append(". ");
			throw new ExcepcionFuncional("FRACC.PRA.FUN.001", new String[]{claseDaoAUtilizar}, ESTA_CLASE, metodo, iEx, info.toString());			
		}catch(ExcepcionTecnica et){
			StringBuffer info = new StringBuffer("No se podrá actualizar la información del proceso asíncrono ");
			info.append(getNombreProceso()).append(" porque no pudo instanciarse la clase DAO encargada de ello. ");
			info.append("Clase que no pudo ser encontrada: ").append(claseDaoAUtilizar).append(". ");
			info.append("Datos del proceso asíncrono: ").append(toString()).append(". ");
			throw new ExcepcionFuncional("FRACC.PRA.FUN.001", ESTA_CLASE, metodo, et, "");			
		}
		
	}
	
	
	/**
	 * Obtiene el nombre de la clase que debe utilizarse para insertar, modificar,... el proceso. 
	 * La clase puede estar indicada en un atributo del proceso o tener que obtenersela de un fichero de configuración.
	 * Si se indica l clase en el atributo tendrá prioridad sobre la que se indique en el fichero de configuración del proceso.  
	 * 
	 * @param claseAtributo - Cuando no es nulo el atributo indica cuál es la clase a utilizar.
	 * @param sufijoClaseEnProperties - Cuando el atributo claseAtributo es nulo indica la propiedad donde debe buscar la clase a utilizar. La clave se formará con el valor fijo procesosAsincronos.proceso, seguido del nombre del proceso y du final se escribirá este sufijo.
	 * @return String con el nombre de la clase.
	 * @throws ExcepcionFuncional En caso de que se produzca algún problema.
	 */
	protected String getClaseAplicable(String claseAtributo, String sufijoClaseEnProperties)	throws ExcepcionFuncional{
		
	    String propiedadClase = null;
	    String clase          = null; 
		try{
			if(claseAtributo != null && !"".equals(claseAtributo)){
				clase = claseAtributo;
			}else{
				
				propiedadClase = FraccConfigProperties.getClave("procesosAsincronos.proceso", getNombreProceso(), sufijoClaseEnProperties);
				clase = FraccConfigProperties.getDato(propiedadClase);

			}
		}catch ( ExcepcionTecnicaAccesoRecursos etAR ){
	    	StringBuffer info = new StringBuffer("No se pudo obtener del fichero de configuración ").append(FraccConfigProperties.getRutaNombre()).append(" la clase indicada en la propiedad ").append(propiedadClase);
	    	throw new ExcepcionFuncional("FRACC.CFG.TEC.000", new String[] {propiedadClase, FraccConfigProperties.getRutaNombre()}, ESTA_CLASE, "getClaseAplicable()", etAR, info.toString());	    	
		}
		
		if("".equals(clase)){
			return null;	
		}else{
			return clase;
		}
		
	}
	
	
	/**
	 * Representa las acciones que deben llevarse a cabo cuando durante la ejecución del proceso asíncrono se produce un error.
	 * @param t - Throwable usado para obtener la información detallada del error que se produce.
	 * **/
	protected void finalizarTrasError(Throwable t) {

		String metodo = "finalizarTrasError()";

		// Se registra el error producido.
		StringBuffer informacionExcepcion = new StringBuffer(GestorExcepciones.procesarExcepcion(t));
		String infoAdicional = "";

		if (t instanceof ExcepcionIP2) {
			infoAdicional = ((ExcepcionIP2) t).getInformacionAdicional();
		}

		// Se añade información adicional a la excepción.
		this.setError(informacionExcepcion.append(Traza.RETORNO_CARRO).append(infoAdicional).toString());

		// Actualizar la fecha de finalización.
		this.setFechaFinalizacion(new Date());

		// El estado del proceso debe quedar en "finalizada".
		this.setEstado("F");

		// Se intenta persistir el proceso; un fallo solo se traza.
		try{
			
			this.persistir(false);
			
		}catch(Throwable excepcionNoPropagada){
			
			StringBuffer infoTraza = new StringBuffer("Ocurrió un problema al tratar de almacenar un proceso y este error no será propagado. ");
			infoTraza.append("El proceso que se intentó almacenar es:").append(this.toString()).append(". ");
			infoTraza.append("Y el problem ocurrido fue: ");
			Traza.warn("FRACC.PRA", ProcesoAsincrono.class, metodo, infoTraza.toString(), excepcionNoPropagada);
			
		}

	}
	
	
	public void setContexto(ContextoEnvioJMS contexto) {
		this.contexto = contexto;		
	}
    
	
	public ContextoEnvioJMS  getContexto() {
		return this.contexto;    	
    }	    	
    
}
