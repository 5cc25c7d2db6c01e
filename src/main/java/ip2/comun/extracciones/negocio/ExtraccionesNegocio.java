package ip2.comun.extracciones.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.extracciones.accesobd.ExtraccionesAccesoBD;
import ip2.comun.procesosasincronos.negocio.GestorProcesosAsincronos;
import ip2.comun.trazas.negocio.Traza;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 *  Gestor de negocio para la gestión de extracciones.<br>
 */

public class ExtraccionesNegocio 
	extends GestorProcesosAsincronos {
	
/*
 * ATRIBUTOS DE LA CLASE
 */
	
	/**
	 * Identificador de esta clase
	 */
	private static final String ESTA_CLASE = ExtraccionesNegocio.class.getName();

	/**
	 * Traza de esta clase
	 */
	private static final Traza traza = new Traza(ExtraccionesNegocio.class);

	
/*
 * ATRIBUTOS DE INSTANCIA de la clase
 */
	
	/**
	 * Longitud máxima admitida para el fichero de extracción en bytes. Si el valor es -1 se considera 
	 * que no hay limite. Si el valor es cero no se admite extracción de ficheros.
	 */
	private long longMaximaFichero;
	
	
	/**
	 * Construye un gestor sin limite para el tamaño del fichero generado.
	 */
	public ExtraccionesNegocio(){
		super();
		longMaximaFichero = -1; // Se considera que no hay limite.
	}
	
	
	/**
	 * Constructor con parámetro de longitud máxima del fichero generado.
	 * @param longMaxFichero Long.<br> 
	 * Longitud máxima del fichero generado.<br>
	 * <li> -1 : no hay límite.
	 * <li> 0 no se admite ninguna extracción.
	 * <li> Mayor que cero, tamaño máximo en bytes.
	 */
	public ExtraccionesNegocio(long longMaxFichero){
		super();
		this.longMaximaFichero = longMaxFichero;
	}
	
	
	/**
	 * Obtiene el listado de los tipos de extracciones que se pueden solicitar: 
	 * habitualmente uno por cada negocio al que se haya añadido el servicio.
	 * @return Collection.<br>
	 * Colección con los nombres de los tipos de extracciones disponibles. 
	 * @throws ExcepcionFuncional Lanza fallos en la obtención de los tipos
	 * (ExtraccionesNegocio).
	 */
	public Collection obtenerTiposDeExtracciones() throws ExcepcionFuncional{
	
		traza.entradaMetodo(ID_TRAZA, "obtenerTiposDeExtracciones()");
		
		ExtraccionesAccesoBD dao = null;
		
		try {
			
			dao = new ExtraccionesAccesoBD();
			ArrayList lista = dao.obtenerTiposDeExtracciones();
			
			traza.salidaMetodo(ID_TRAZA, "obtenerTiposDeExtracciones()");
			return lista;
			
		} catch (ExcepcionTecnica et) {
			throw new ExcepcionFuncional("FRACC.EXT.FUN.001", ESTA_CLASE, "obtenerTiposDeExtracciones", et,"");
		}			
		
	}
	
	
	/**
	 * Obtiene la información relativa a una extracción dado su identificador.<br>
	 * @param id Long.<br> Identificador de la extracción.<br>
	 * @return TOExtraccion.<br> TO con los parámetros de la extracción.
	 * @throws ExcepcionFuncional Lanza fallos en la obtención de la extracción 
	 * (ExtraccionesNegocio).<br>
	 */
	public TOExtraccion obtenerExtraccion(Long id) throws ExcepcionFuncional{
		
		traza.entradaMetodo(ID_TRAZA, "obtenerExtraccion()");
		
		ExtraccionesAccesoBD dao = null;
		
		try {
			
			dao = new ExtraccionesAccesoBD();
			TOExtraccion ext = dao.obtenerExtraccion(id);
			
			if ((longMaximaFichero != -1) && (ext.getLongFichero()!=null) && (longMaximaFichero < ext.getLongFichero().longValue())){
				ext.setLongMaxSuperada(true);
			}
					
			traza.salidaMetodo(ID_TRAZA, "obtenerExtraccion()");
			return ext;
			
		} catch (ExcepcionTecnica et) {
			throw new ExcepcionFuncional("FRACC.EXT.FUN.001", ESTA_CLASE, "obtenerExtraccion", et,"");
		}			
		
		
	}
	
	
	/**
	 * Recupera datos sobre las extracciones del sistema con posibilidad de filtrado para un 
	 * usuario concreto.
	 * @param idUsuario long.<br> Identificador del usuario que inició al extracción.<br>
	 * @param tipo String.<br> Nombre del tipo de extracción.<br>
	 * Si no se desea filtrado se debe indicar <code>null</code>.
	 * @param estado String.<br> Estado de las extracciones que se desean.<br>
	 * Si no se desea filtrado se debe indicar <code>null</code>.
	 * @return Collection.<br> Listado de las extracciones y sus propiedades con los datos de ellas.
	 * @throws ExcepcionFuncional Lanza fallos en la obtención del listado 
	 * (ExtraccionesNegocio).<br> 
	 */
	public Collection listarExtracciones(long idUsuario, String tipo, String estado) throws ExcepcionFuncional{
		
		traza.entradaMetodo(ID_TRAZA, "listarExtracciones()");
		
		ExtraccionesAccesoBD dao = null;
		
		try {
			
			dao = new ExtraccionesAccesoBD();
			ArrayList lista = dao.listarExtracciones(idUsuario, tipo, estado);

			// Por cada extraccion, marcar si es posible la descarga de resultados
			// de acuerdo con el tamaño de los mismos.
			TOExtraccion ext = null;
			Iterator it = lista.iterator();
			while (it.hasNext()) {
				ext = (TOExtraccion)it.next();
				
				if ((longMaximaFichero != -1) && (ext.getLongFichero()!=null) && (longMaximaFichero < ext.getLongFichero().longValue())){
					ext.setLongMaxSuperada(true);
				}
				
			}
					
			traza.salidaMetodo(ID_TRAZA, "listarExtracciones()");
			return lista;
			
		} catch (ExcepcionTecnica et) {
			throw new ExcepcionFuncional("FRACC.EXT.FUN.002", ESTA_CLASE, "listarExtracciones", et,"");
		}			
		
	}
	
	
	
	/**
	 * Recupera datos sobre las extracciones del sistema con posibilidad de filtrado.<br>
	 * Se trata de una opción para la obtención de datos para la gestión administrativa 
	 * de las extracciones.<br>
	 * @param tipo String.<br> Nombre del tipo de extracción.<br>
	 * Si no se desea filtrado se debe indicar <code>null</code>.
	 * @param estado String.<br> Estado de las extracciones que se desean.<br>
	 * Si no se desea filtrado se debe indicar <code>null</code>.
	 * @return Collection.<br> Listado de las extracciones y sus propiedades con los datos de ellas.
	 * @throws ExcepcionFuncional Lanza fallos en la obtención del listado 
	 * (ExtraccionesNegocio).<br> 
	 */	
	public Collection listarExtracciones(String tipo, String estado) throws ExcepcionFuncional{

		String metodo = "listarExtracciones()";
		
		traza.entradaMetodo(ID_TRAZA, metodo);
		
		ExtraccionesAccesoBD dao = null;
		
		try {
			
			dao = new ExtraccionesAccesoBD();
			ArrayList lista = dao.listarExtracciones(tipo, estado);

			// Por cada extraccion, marcar si es posible la descarga de resultados
			// de acuerdo con el tamaño de los mismos.
			TOExtraccion ext = null;
			Iterator it = lista.iterator();
			while (it.hasNext()) {
				ext = (TOExtraccion)it.next();					
				if ((longMaximaFichero != -1) && (ext.getLongFichero()!=null) && (longMaximaFichero < ext.getLongFichero().longValue())){
					ext.setLongMaxSuperada(true);
				}
			}
					
			traza.salidaMetodo(ID_TRAZA, metodo);
			return lista;
			
		} catch (ExcepcionTecnica et) {
			throw new ExcepcionFuncional("FRACC.EXT.FUN.002", ESTA_CLASE, metodo, et,"");
		}			
		
	}
	
	
	
	
	/**
	 * Inicia la ejecución de una extracción con los parámetros que se facilitan.<br>
	 * <b>Precondiciones:</b><br>
	 * <li> El nombre del tipo de contenido debe estar informado.
	 * <li> La clase con la implementación de la extracción propiamente 
	 * dicha debe estar bien definida e incluida en el classpath.
	 * @param ext TOExtraccion.<br> TO con los parámetros de la extracción.
	 * @return Long.<br> Identificador que se le da a la extracción y que permitirá un seguimiento gracias
	 * al gestor de procesos asíncronos.
	 * @throws ExcepcionFuncional Lanza fallos en la inicialización de la extracción 
	 * (ExtraccionesNegocio).<br>
	 */
	public Long iniciarExtraccion(TOExtraccion ext) throws ExcepcionFuncional{
		return (iniciarProcesoAsincrono(ext));
		
	}
	
	
			
	/**
	 * Elimina (si ya han concluido) las extracciones cuyos ID se indican.
	 * @param ids Long[].<br> Array con los IDs de las extracciones a eliminar.
	 * @throws ExcepcionFuncional Para errores en la eliminación de las propiedades de los procesos en BBDD.
	 * (ExtraccionesNegocio).<br>
	 */
	public void eliminarExtracciones(Long[] ids) throws ExcepcionFuncional {
		
		traza.entradaMetodo(ID_TRAZA, "eliminarExtraccion()");
		
		ExtraccionesAccesoBD dao = null;

		try {
			
			dao = new ExtraccionesAccesoBD();
			TOExtraccion ext = null;
			
			// Se filtran aquellos id's de procesos que ya hayan concluido (incluso con error) 
			// y se borran
			ArrayList nuevosIds = new ArrayList();
			for (int i=0; i<ids.length; i++){
				ext = dao.obtenerExtraccion(ids[i]);
				if ((ext != null) && (ext.getEstado().equals("F")
					|| (ext.getError() != null))){
					nuevosIds.add(ids[i]);
				}
			}
			
			dao.eliminarExtracciones((Long[])nuevosIds.toArray(new Long[]{}));
			
		} catch (ExcepcionTecnica eT) {
			throw new ExcepcionFuncional("FRACC.EXT.FUN.006", ESTA_CLASE, "eliminarExtraccion", eT,  "");
		}			
		
		
		traza.salidaMetodo(ID_TRAZA, "eliminarExtraccion()");
	
		}

	
	
	/**
	 * Planifica la ejecución de una extracción que estará disponible cuando se libere 
	 * su identificador.<br>
	 * Habrá que enviar la solicitud para que se ejecute.
	 * @param ext TOExtraccion.<br> TO con la información de la extracción.
	 * @throws ExcepcionFuncional Lanza fallos en la planificación de la extracción 
	 * (ExtraccionesNegocio).<br>
	 */
	protected static void planificarExtraccion(TOExtraccion ext) throws ExcepcionFuncional{
		planificarProcesoAsincrono(ext);
	}
		
	
	/**
	 * Envía la solicitud de ejecución de una extracción previamente planificada con un 
	 * identificador determinado.<br>
	 * La información en concreto de la extracción deberá estar informada en el TO.
	 * @param ext TOExtraccion.<br> TO con la información de la extracción.
	 * @throws ExcepcionFuncional Lanza fallos al intentar enviar la solicitud 
	 * (ExtraccionesNegocio).<br>
	 */
	protected static void enviarSolicitudExtraccion(TOExtraccion ext)throws ExcepcionFuncional{
		enviarSolicitudProcesoAsincrono(ext);
	}
	
	
	// IDs de trazas.
	private static final String ID_TRAZA = "FRACC.EXT";

}
