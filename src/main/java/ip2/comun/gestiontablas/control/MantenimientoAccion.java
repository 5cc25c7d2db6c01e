package ip2.comun.gestiontablas.control;

import ip2.comun.bdgenerico.accesobd.BDGenerico;
import ip2.comun.bdgenerico.accesobd.MetaSentencia;
import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.estructuras.me.negocio.ConsultorMetaEstructura;
import ip2.comun.estructuras.negocio.metadatos.Condicion;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.negocio.metadatos.MetaPropiedad;
import ip2.comun.estructuras.negocio.metadatos.MetaTabla;
import ip2.comun.estructuras.negocio.metadatos.ValidacionPIR;
import ip2.comun.estructuras.utilidades.Utilidades;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.gestiontablas.negocio.ExtensionAccesoTablasNegocio;
import ip2.comun.gestiontablas.negocio.MantenimientoNegocio;
import ip2.comun.mensajes.negocio.ListaMensajes;
import ip2.comun.sesionweb.control.HttpSessionUtils;
import ip2.comun.utilidades.formateo.Cadena;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * MantenimientoAccion. Implementa las acciones disponibles sobre una tabla.
 * Hay acciones de consulta (se pueden indicar filtros, condiciones) y acciones sobre un resultado (insertar, actualizar, borrar)

 */
public class MantenimientoAccion implements IAccion {

	
	/** Nombre de la clase. */
	private static final String ESTA_CLASE = MantenimientoAccion.class.getName();

	// Estados
	/** Estado para operaci&oacute;n de consulta. */
	static final int E_VER_REGISTRO = 0;
	/** Estado para operaci&oacute;n de alta. */
	static final int E_ALTA_REGISTRO = 1;
	/** Estado para operaci&oacute;n de baja. */
	static final int E_BAJA_REGISTRO = 2;
	/** Estado para operaci&oacute;n de modificaci&oacute;n. */
	static final int E_MODIF_REGISTRO = 3;
	/** Estado para operaci&oacute;n de datos tabla. */
	static final int E_DATOS_TABLA = 4;
	
	
	/** Datos a comprobar para ver si se cumple la pseudo integridad referencial. */
	private ValidacionPIR datosValidacionPIR = null; 
	
	/**
	 * Ejecuci&oacute;n de las acciones.
	 * 
	 * @param req
	 *            Objeto <i>HttpServletRequest</i>
	 * @param resp
	 *            Objeto <i>HttpServletResponse</i>
	 * @param estado
	 *            Identificador de operaci&oacute;n
	 * @throws ExcepcionFuncional
	 *             Error ejecutando la acci&oacute;n.
	 */
	public void ejecutar(HttpServletRequest req, HttpServletResponse resp,
			int estado) throws ExcepcionFuncional {
		ExtensionAccesoTablasNegocio accesorTablas = null;
		this.datosValidacionPIR = null;

		BeanGenerico bean = new BeanGenerico();
		bean.cargarBeanConMensajesWebBeanAnterior(
				(BeanGenerico) req.getAttribute("Bean"));

		// se limpian las posibles posibles cadenas de mensajes guardadas
		// en el bean
		bean.delCampo("MSGS");

		// Se recogen los datos de entrada
		String tabla = req.getParameter("TABLA");
		String filtro = req.getParameter("FILTRO");
		String salida = req.getParameter("SALIDA");
		String selec = req.getParameter("SELEC");
		String op = req.getParameter("OP");
		
		Long idusuario = HttpSessionUtils.getIdUsuario(req);
		
		// llamamos al procedimiento
		try {
			MetaSentencia sentencia = new MetaSentencia(
					tabla, salida, filtro, "", "C");
			// le pasamos el id del usuario a los métodos externos.
			sentencia.setCodUsuario(idusuario.toString());
			Consulta consulta = new Consulta(sentencia);

			ConsultorMetaEstructura neg = new ConsultorMetaEstructura();
			MetaDatos md = neg.obtenerMetaDatos(consulta.getTablas());
			
			MetaPropiedad prop = null;
			Condicion cond = null;
			ArrayList lista = null;
			String valor = null;

			// Obtención de los campos y adaptación de las fechas a modelo.
			if ("A".equals(op) || "M".equals(op)) {
				
				//obtencion de la lista de condiciones
				lista = sentencia.getCamposValorAsList();
				
				//recorrido para adaptar
				ArrayList camposNuevos = new ArrayList();
				
				Iterator it = lista.iterator();
				while (it.hasNext()) {
					cond = new Condicion((String) it.next());

					// obtención del valor de la condición
					valor = cond.getValoresAsString();
					
					//si tiene valor para adaptar, se obtiene la propiedad
					if (valor.length() > 0) {
				
						prop = md.getPropiedades().get(cond
								.getPropiedad());
	
						// adaptación del valor al modelo, si hace falta
						switch (prop.getFormato()) {
							case 'F':
							case 'R':
								valor = bean.adaptarFechaABean(valor);
								break;
						}
						
					}
					
					//creamos el elemento nuevo con el valor adaptado.					
					//montaje de la condicion, con su nuevo valor. 
					StringBuffer nuevo = new StringBuffer(cond.getPropiedad())
						.append(cond.getOperador())
						.append(valor);					
											
					// se añade a la lista
					camposNuevos.add(nuevo.toString());
				}
				
				//la fuente a usar pasa a ser los datos nuevos.
				salida = Cadena.fromList(camposNuevos, "|");
			}
		
			// Obtención de los filtros y adaptación de las fechas a modelo
			
			//esta lista ira a parar al filtro
			ArrayList filtroNuevo = new ArrayList();
			
			lista = sentencia.getCondicionesAsList();
			Iterator it = lista.iterator();
			while (it.hasNext()) {
				
				cond = new Condicion((String) it.next());
				
				// Obtención del valor de la condición
				valor = cond.getValoresAsString();
				
				//obtención de la propiedad
				prop = 
					md.getPropiedades().get(cond.getPropiedad());
				
				// adaptación del valor al modelo, si hace falta
				switch (prop.getFormato()) {
					case 'F':
					case 'R':
						valor = bean.adaptarFechaABean(valor);
						break;
				}
				
				//montaje de la condicion, con su nuevo valor. 
				StringBuffer nuevo = new StringBuffer(cond.getPropiedad())
					.append(cond.getOperador())
					.append(valor);					
				
				//inserción en la lista
				filtroNuevo.add(nuevo.toString());
			}
			
			//la nueva lista pasa a ser el filtro a usar
			filtro = Cadena.fromList(filtroNuevo, "|");
			
			// Una vez adaptados filtros y campos, se genera la metasentencia a usar
			sentencia = new MetaSentencia(tabla, salida, filtro, "", "C");
			// le pasamos el id del usuario a los métodos externos.
			sentencia.setCodUsuario(idusuario.toString());
			
			// Obtención del objeto que representa a la tabla
			MetaTabla tb = (MetaTabla) md.getTablas().get(tabla);

			// Obtención del objeto con los mensajes a devolver al usuario
			// (<tt>ListaMensajes</tt>)
			ListaMensajes listaMensajes = new ListaMensajes(1);

			// se recogen los datos obtenidos en función del estado
			switch (estado) {

				case E_VER_REGISTRO :
				case E_DATOS_TABLA :

					// Ejecución de una consulta a partir de la sentencia
					// generada
					sentencia.setTipoAccion("C");

					// se fijan como campos de salida todas las propiedades,
					// en su orden
					List listaOrdenada = md.devolverPropiedadesOrdenadas(false);
					ArrayList listaNombres = new ArrayList();

					for (int i = 0; i < listaOrdenada.size(); i++) {
						MetaPropiedad propiedad = (MetaPropiedad) listaOrdenada
								.get(i);
						String nombrePropiedad = propiedad.getCodigo();
						listaNombres.add(nombrePropiedad);
					}

					sentencia.setCamposValor(Cadena.fromList(listaNombres, "|"));

					accesorTablas = obtenerClaseExterna(
						tb.getProcedimientoConsulta());
					accesorTablas.ejecutarConsulta(sentencia, "DETALLE", bean);

					break;

				case E_ALTA_REGISTRO :
					ejecutarActualizacion(
						tb, 
						md, 
						sentencia, 
						op, 
						estado, 
						accesorTablas, 
						bean, 
						listaMensajes);				
					break;

				case E_BAJA_REGISTRO :
					ejecutarActualizacion(
						tb, 
						md, 
						sentencia, 
						op, 
						estado, 
						accesorTablas, 
						bean, 
						listaMensajes);
					break;

				case E_MODIF_REGISTRO :
					ejecutarActualizacion(
						tb, 
						md,
						sentencia,
						op,
						estado,
						accesorTablas,
						bean,
						listaMensajes);
					break;

				default :

					// Elemento de información sobre el método lanzado
					StringBuffer info = new StringBuffer("El estado ")
						.append(String.valueOf(estado))
						.append(" no existe para esta acción");

					// Elementos de información sobre los argumentos del método
					Object[] args = new Object[]{String.valueOf(estado)};
					throw new ExcepcionFuncional("FRACC.CAP.FUN.000",
							ESTA_CLASE,
							"ejecutar()",
							args,
							info.toString());
			}

			// recoger datos para salir de la acción con ellos
			bean.setCampo("TABLA", tabla);
			bean.setCampo("OP", op);
			bean.setCampo("SALIDA", salida);
			bean.setCampo("SELEC", selec);

			// están adaptados en caso de ser necesario.
			bean.setCampo("FILTRO", filtro);
	
			// se vuelcan al request los metadatos obtenidos
			req.setAttribute("metaDatos", md);

		} catch (ExcepcionTecnica e) {

			throw new ExcepcionFuncional(
					"FRACC.GTB.FUN.004", 
					ESTA_CLASE, 
					"ejecutar()", 
					new Object[] { String.valueOf(estado) }, 
					"Han fallado los métodos que construyen la metasentencia y/u obtienen los metadatos.");

		} finally {

			// se devuelve el bean con los datos que hayan podido cargarse
			req.setAttribute("Bean", bean);
		}
	}

	/**
	 * Obtiene un <tt>ExtensionAccesoTablasNegocio</tt> de la ruta indicada,
	 * y si no se indica ruta se devuelve el objeto negocio por defecto.
	 * 
	 * @param claseExterna
	 *            Ruta de la clase
	 * @return <tt>ExtensionAccesoTablasNegocio</tt>
	 * @throws ExcepcionTecnica
	 *             Problemas antes la creaci&oacute;n del objeto.
	 */
	private static ExtensionAccesoTablasNegocio obtenerClaseExterna(
			String claseExterna) throws ExcepcionTecnica {

		ExtensionAccesoTablasNegocio accesorTablas;
		
		if (claseExterna != null && !claseExterna.equals("")) {
			try {
				// Se instancia la clase externa

				// Obtención de la clase
				Class tipoAccesor = Class.forName(claseExterna);
				
				// Configuración del constructor
				Class[] tipos = new Class[0];
				Object[] argumentos = new Object[0];

				// Construcción del constructor
				Constructor con = tipoAccesor.getConstructor(tipos);

				// Creación de una instancia sin argumentos
				

				accesorTablas = (ExtensionAccesoTablasNegocio) con
						.newInstance(argumentos);

			} catch (Exception e) {

				// Elementos de información
				String[] atrs = new String[]{claseExterna};

				throw new ExcepcionTecnica("FRACC.REC.TEC.013", atrs,
						ESTA_CLASE, "obtenerClaseExterna", e, "");
			}
		} else {
			// Si no se ha recibido una clase externa, se utiliza la por defecto
			accesorTablas = new MantenimientoNegocio();
		}

		return accesorTablas;
	}
	
	
	/**
	 * Actualiza los datos en la Base de Datos. Si se produce alg&uacute;n error
	 * se propaga la excepci&oacute;n.
	 * 
	 * @param tb
	 *            Objeto <tt>MetaTabla</tt> con la informaci&oacute;n de la
	 *            tabla sobre la que se va a realizar la operaci&oacute;n.
	 * @param md
	 *            Objeto <tt>MetaDatos</tt> con la informaci&oacute;n de los
	 *            campos de la tabla.
	 * @param sentencia
	 *            Objeto <code>MetaSentencia</code> con la informaci&oacute;n
	 *            de la tabla, campos y tipo de acci&oacute;n sobre la que se va
	 *            a operar.
	 * @param op
	 *            C&oacute;digo de la operaci&oacute;n solicitada.
	 * @param estado
	 *            Accion a realizar sobre el componente (dar de alta, modificar
	 *            o borrar)
	 * @param accesorTablas
	 *            Objeto <tt>ExtensionAccesoTablasNegocio</tt>.
	 * @param bean
	 *            Objeto de tipo <tt>BeanGenerico</tt> sobre el que se
	 *            escribir&aacute;n los resultados de la ejecuci&oacute;n.
	 * @param listaMensajes
	 *            Lista de mensajes a devolver al usuario.
	 * @throws ExcepcionFuncional
	 *             No se cumple la validaci&oacute;n PIR.
	 * @throws ExcepcionTecnica
	 *             Error al obtener la clase externa o al actualizar.
	 */
	private void ejecutarActualizacion(
					MetaTabla tb, 
					MetaDatos md, 
					MetaSentencia sentencia, 
					String op, 
					int estado, 
					ExtensionAccesoTablasNegocio accesorTablas, 
					BeanGenerico bean, 
					ListaMensajes listaMensajes) 
							throws ExcepcionFuncional, ExcepcionTecnica {

		String mensajeWebObsoleto = null;

		// Si la validación estado del pseudo integridad referencial es correcta
		// se realiza la actualización de los datos 
		if (esValidoPIR(tb,estado,sentencia)) {

		    switch (estado) {        		
	    	    case E_ALTA_REGISTRO:	    		
	    	        sentencia.setTipoAccion("A");	    	        
	    	        accesorTablas = obtenerClaseExterna(tb.getProcedimientoAlta());
	    	        mensajeWebObsoleto = "El registro ha sido dado de alta correctamente.";
	    	        listaMensajes.addMensaje("FRACC.GTB.MEW.001");	    	        
	    	        break;
	    	    case E_BAJA_REGISTRO:	    		
	    	        sentencia.setTipoAccion("B");	    	        
	    	        accesorTablas = obtenerClaseExterna(tb.getProcedimientoBaja());
	    	        mensajeWebObsoleto = "El registro ha sido eliminado correctamente.";
	    	        // se marca el registro como borrado
	    	        bean.setCampo("BORRADO", "S");
	    	        listaMensajes.addMensaje("FRACC.GTB.MEW.003");
	    	        break;
	    	    case E_MODIF_REGISTRO:        		
	    	        sentencia.setTipoAccion("M");
	    	        accesorTablas = obtenerClaseExterna(tb.getProcedimientoModificacion());
	    	        mensajeWebObsoleto = "El registro ha sido modificado correctamente.";
	    	        listaMensajes.addMensaje("FRACC.GTB.MEW.002");	    	        
	    	        break;
		    }
			
		    accesorTablas.ejecutarActualizacion(sentencia);

		    // se indica que hay mensajes
		    bean.setCampo("MSGS", "1");		    
		    
		    // texto del mensaje de Web obsoleto
		    bean.setCampo("MSG_STR",mensajeWebObsoleto);
		    
		    listaMensajes.almacenarEnBean(bean);
		    
	    } else {
	    	
		    // Se montan los datos del mensaje de error de la validación PIR:
		    // propiedades validadas, tabla validada, atributos y tablas validadoras
		    StringBuffer strTablasValidadoras = new StringBuffer("");
			for (
					Iterator itTablasValidadoras = 
						this.datosValidacionPIR.getTablasValidadoras().iterator(); 
					itTablasValidadoras.hasNext();) {
				 
				 strTablasValidadoras.append((String)itTablasValidadoras.next()).append(",");
			} 
			
			if (strTablasValidadoras.length() > 0) {
				strTablasValidadoras.deleteCharAt(strTablasValidadoras.length() - 1);
			}
			
			String atribs[] = new String[] { 
				getPropiedadesValidadas(md),
				this.datosValidacionPIR.getTablaValidada(),
				Utilidades.convierteCollectionEnCadenaConSeparadores(
					this.datosValidacionPIR.getAtributosValidadores(), ","),
				strTablasValidadoras.toString()
			}; 
			
			throw new ExcepcionFuncional("E".equalsIgnoreCase(
						this.datosValidacionPIR.getTipoValidacion())
					? "FRACC.GTB.FUN.005" : "FRACC.GTB.FUN.006",
				atribs,
				ESTA_CLASE,
				"ejecutar()",
				"No se cumplió la validación de la pseudo integridad referencial (PIR)");
	    }
	}
	
	/**
	 * Comprueba la validación del pseudo integridad referencial (PIR) configurada
	 * en la tabla para la operación (Alta, Baja o Modificación). Según el tipo de
	 * validación se exige que existan ('E') o que no existan ('N') registros en las
	 * tablas validadoras con los mismos valores dados a la tabla validada.
	 * @param metaTB Objeto <tt>MetaTabla</tt> con la información de la tabla sobre la que
	 * 			  	 se va a realizar la operación.
	 * @param estado Acción a realizar sobre el componente (Alta, Baja o Modificación).
	 * @param sentencia
	 *            Objeto <code>MetaSentencia</code> con la información
	 *            de la tabla, campos y tipo de acción sobre la que se va
	 *            a operar.
	 * @return <code>true</code> si se cumple la validación o no hay validación.
	 * @throws ExcepcionFuncional 
	 *             Error al construir o ejecutar la consulta de validación.
	 */
	private boolean esValidoPIR(
		MetaTabla metaTB, 
		int estado,
		MetaSentencia sentencia) throws ExcepcionFuncional {
		
		boolean validacionPIR = true;
		
		// Se obtiene la validacion a realizar en función del tipo de operación.
		if (estado == MantenimientoAccion.E_ALTA_REGISTRO && 
					metaTB.getValidacionPIRAltas() != null) {	
			this.datosValidacionPIR = new ValidacionPIR(
				metaTB.getValidacionPIRAltas(), metaTB.getCodigo(), "A");
		}
		if (estado == MantenimientoAccion.E_BAJA_REGISTRO && 
					metaTB.getValidacionPIRBajas() != null) {	
			this.datosValidacionPIR = new ValidacionPIR(
				metaTB.getValidacionPIRBajas(), metaTB.getCodigo(), "B");
		}
		if (estado == MantenimientoAccion.E_MODIF_REGISTRO && 
					metaTB.getValidacionPIRModificaciones() != null) {
			this.datosValidacionPIR = new ValidacionPIR(
				metaTB.getValidacionPIRModificaciones(), metaTB.getCodigo(), "M");
		}
		
		// Si se ha obtenido algún dato se realiza la validación
		if (this.datosValidacionPIR != null) {
			
			/* Se almacenan los campos valor que viene en la sentencia en un mapa
			 * para poder analizarlos más facilmente y establecer el filtro a 
			 * aplicar en las diferentes tablas validadores. */   
			HashMap valoresCamposParaFiltro = new HashMap(); 
			
			if (estado == MantenimientoAccion.E_ALTA_REGISTRO) {				
				valoresCamposParaFiltro =  
					Utilidades.extraeDatosYPropiedades(
						sentencia.getCamposValor(), "|", "=", "|#@|#@|#@|#@");
			}
			
			if (estado == MantenimientoAccion.E_BAJA_REGISTRO) {				
				valoresCamposParaFiltro =  
					Utilidades.extraeDatosYPropiedades(
						sentencia.getCondiciones(), "|", "=", "|#@|#@|#@|#@");
			}
			
			if (estado == MantenimientoAccion.E_MODIF_REGISTRO) {	
				
				StringBuffer camposAUtilizar = new StringBuffer(
					sentencia.getCamposValor()).append("|")
					.append(sentencia.getCondiciones());
				valoresCamposParaFiltro =  
					Utilidades.extraeDatosYPropiedades(
						camposAUtilizar.toString(), "|", "=", "|#@|#@|#@|#@");
			}
						
			// Se realiza la validación	
			try {
				// Se comprueba para cada una de las tablas validadoras 
				for (
						Iterator itTablas = 
							this.datosValidacionPIR.getTablasValidadoras().iterator(); 
						itTablas.hasNext() && validacionPIR;) {
								
					long numRegistros = ejecutarSentenciaPIR(
						(String)itTablas.next(), valoresCamposParaFiltro);
					/* Según sea la validación se determina si ha sido positiva o no:
					 * 		- La validación es positiva si la consulta ha obtenido algún registro
					 * 		  en cada una de las tablas validadoras y el tipo
					 * 		  de validación es de Existencia.
					 * 		- La validación es positiva si la consulta no ha obtenido ningún 
					 * 		  Registro en ninguna de las tablas validadoras y el tipo de 
					 * 		  de validación es de No Existencia. */
					validacionPIR = validacionPIR && 
										((numRegistros > 0 && "E".equalsIgnoreCase(
												this.datosValidacionPIR.getTipoValidacion())) ||
										(numRegistros == 0 && "N".equalsIgnoreCase(
												this.datosValidacionPIR.getTipoValidacion())));					
				}
			} catch (ExcepcionTecnica e) {
				
				StringBuffer info = new StringBuffer("Ocurrió un problema al ")
					.append("construir o ejecutar la consulta asociada a la validación PIR. ");
				info.append("Los datos de esta validación son: ").append(this.datosValidacionPIR.toString());
				
				throw new ExcepcionFuncional(
						"E".equalsIgnoreCase(this.datosValidacionPIR.getTipoValidacion())
							? "FRACC.GTB.FUN.005" : "FRACC.GTB.FUN.006", 
						ESTA_CLASE, 
						"esValidoPIR()",
						new Object[] { metaTB, new Integer(estado), sentencia }, 
						info.toString());	
			}			
			
		}
				
		return validacionPIR;
	}
	
	/**
	 * Genera un mensaje indicando cuales son las propiedades que se han visto
	 * afectadas para que no se cumpla la pseudo integridad referencial.
	 * @param md
	 *            Objeto <tt>MetaDatos</tt> con la información de los
	 *            campos de la tabla.
	 * @return Un mensaje indicando cuales son los atributos que se han visto afectados para que 
	 * no se cumpla la pseudo integridad referencial.
	 */
	private String getPropiedadesValidadas(MetaDatos md) {
		
		// Se forma el mensaje con el nombre de las propiedades afectadas
		StringBuffer mensaje = new StringBuffer("");
		
		for (Iterator iter = 
				this.datosValidacionPIR.getAtributosValidados().iterator(); iter.hasNext();) {
			String campoValidado = (String)iter.next();
			MetaPropiedad propiedadValidada = md.getPropiedades().get(campoValidado);
			
			if (propiedadValidada != null ) { 
				mensaje.append(propiedadValidada.getDescripcion()).append(", ");
			}
		}
		
		if (mensaje.length() > 0) {
			mensaje.deleteCharAt(mensaje.length() - 2);
		}
		
		return mensaje.toString(); 
	}
	
	/**
	 * Cuenta los registros de la tabla validadora que tienen los mismos valores
	 * que la tabla validada en los atributos validadores.
	 */
	private long ejecutarSentenciaPIR(String tabla, HashMap valoresCamposParaFiltro) throws ExcepcionFuncional,ExcepcionTecnica {
		
		// Se obtiene el número de registros de la tabla validador si son iguales o
		// distintos a cero
		long numRegistros = 0;
		
		// Se obtiene aquellos campos de la tabla validador que se verán afectados por la validación
		// para hacer la consulta con tales campos afectados.
		TreeSet atributosValidadores = new TreeSet(); 
		for (Iterator itAtrValidadores = 
					this.datosValidacionPIR.getAtributosValidadores().iterator(); itAtrValidadores.hasNext();) {
			String atributoValidador = (String)itAtrValidadores.next();
			if (atributoValidador.startsWith(tabla + ".")) {
				atributosValidadores.add(atributoValidador);
			}
		}
		
		String camposSelect = Utilidades.convierteCollectionEnCadenaConSeparadores(
					atributosValidadores, "|");
		
		// Se establece el filtro de la tabla validador para hacer la consulta.
		StringBuffer filtro = new StringBuffer("");
		
		for (Iterator it = this.datosValidacionPIR.getAtributosValidadores().iterator();it.hasNext();) {
			// Se obtiene cada campo de la lista para poder determinar si el atributo pertenece a la tabla
			// con la que se valida.
			StringBuffer atributoTablaValidadora = new StringBuffer((String)it.next());
			if (atributoTablaValidadora.toString().startsWith(tabla + ".")) {
				// Se determina cual sería el mismo atributo en la tabla que se valida.
				StringBuffer atributoTablaValidada = new StringBuffer(
						this.datosValidacionPIR.getTablaValidada()).append(".")
						.append(atributoTablaValidadora.substring(atributoTablaValidadora.indexOf(".") + 1, 
								atributoTablaValidadora.length()));
				// Se busca en el mapa de parámetros si se dispone del valor de tal campo validado
				Set datoFiltro = (Set)valoresCamposParaFiltro.get(atributoTablaValidada.toString());
				if (datoFiltro != null) {					
					String valorFiltro = (String)datoFiltro.toArray()[0];
					// Se añade al filtro, para que solo se contabilicen aquellos registros en la tabla 
					// validadora que tengan los mismos campos a utilizar para límite de la integridad referencial.
					filtro.append(atributoTablaValidadora).append(":=").append(valorFiltro).append("|");								
				}				
			}			
		}
		
		// Se elimina el último separador si lo hay
		if (filtro.length() > 0) {
			filtro.deleteCharAt(filtro.length() - 1);
		}
		
		// Se ejecuta la sentencia en la BBDD mediante un Generico de BBDD.
		BDGenerico bd = new BDGenerico();
		numRegistros = bd.contarRegistros(new Consulta(tabla,camposSelect,filtro.toString(),"","","",""));
		
		return numRegistros;
	}
}
