package ip2.comun.filtros.negocio;

import ip2.comun.bdgenerico.accesobd.BDGenerico;
import ip2.comun.catalogo.negocio.CatalogoNegocio;
import ip2.comun.catalogo.negocio.TOCatalogo;
import ip2.comun.consultores.negocio.ConsultorGenerico;
import ip2.comun.consultores.negocio.utilidades.Utilidades;
import ip2.comun.estructuras.negocio.metadatos.Condicion;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.negocio.metadatos.MetaPropiedad;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.Cadena;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Builds the data a filter screen needs from a previous query: available and selected filter,
 * output and order properties, the mandatory ones, and the user's catalogs for the main table.
 */
public class FiltrosNegocio {

	private final static String ESTA_CLASE = FiltrosNegocio.class.getName();
	
	private Traza traza = new Traza(FiltrosNegocio.class);

	
	/**
	  * Este método devuelve los datos necesarios para cargar el filtro de una consulta previa
	  *  llamada por la fracción para cargar el filtro
	  * @param codUsu : Código de usuario que ha realizado la petición			
	  * @param codSe : Código de servicio específico
	  * @param consultorStr : Consultor a utilizar
	  * @param tablas : FROM de la consulta original
	  * @param filtro : WHERE original
	  * @param orden : ORDER BY original
	  * @param salida : SELECT original
	  * @param ordenOblig : ORDENACIÓN obligatoria
	  * @param salidaOblig : SALIDA obligatoria
	  * @param filtroOblig : FILTRO obligatorio
	  * @param filtroPorDefecto : TRUE si hay que cargar los filtros por defecto
	  * @param fitroDefecto : lista de filtros por defecto
	  * @param filtroNoVisible : datos de filtros obligatorios (en formato Propiedad:Operador:Valor) que si están en la selección original no se mostrarán en el desplegable con la selección de propiedades posibles del filtro
	  * @return TODatosFiltro con los datos resultado de la operación 
	  * @throws ExcepcionFuncional en caso de que la operación fracase
	*/
	public TODatosFiltro obtenerDatosFiltro (Long codUsu, 
												String codSe, 
												String consultorStr, 
												String tablas, 
												String filtro, 
												String orden, 
												String salida, 												
												String ordenOblig, 
												String salidaOblig, 
												String filtroOblig, 
												boolean filtroPorDefecto, 
												String fitroDefecto, 
												String filtroNoVisible ) 	
												throws ExcepcionFuncional {
		// Filled step by step and returned only if every step succeeds; any failure ends in
		// ExcepcionFuncional instead.
		TODatosFiltro datos = new TODatosFiltro();
		try {					
			//Establecer base de datos a consultar (datos del VO)
			Consulta consulta = new Consulta(tablas, salida, filtro, orden, null, null, null);
			consulta.setCodigoSE(codSe);
			consulta.procesaNombreDeTabla();			
			ConsultorGenerico consultor = null;					
			// A specific consultor is used only when both codSe and consultorStr are non-empty;
			// every other case falls back to BDGenerico.
			if (codSe!=null && !codSe.equals("") && consultorStr!=null && !consultorStr.equals("")) {
				consultor = Utilidades.obtenerConsultor(consultorStr);
			} else {
				consultor = new BDGenerico();
			}						
			//Obtener estructura de la consulta del negocio				
			MetaDatos md = consultor.obtenerEstructura(consulta);				

			//Asignación descripción tabla principal
			datos.setDescripcion(md.getDescripcion());
			//**********************************************************************//
			//Primero se rellenan los datos del filtro *****************************//
			//**********************************************************************//
			datos.setPropiedades(md.getPropiedades());
			// The first flag set to true yields codes, matched below against condition properties;
			// false yields the MetaPropiedad objects that the default-filter loop casts.
			datos.setPropiedadesFiltro(md.devolverPropiedadesFiltrables(false,false));
			datos.setPropiedadesFiltro_Codigos(md.devolverPropiedadesFiltrables(true,false));
			
			//Asignación existentes en el filtro inicial 
			Condicion condicion = null;
			int index = -1;
			boolean filtroUsuario = false;
			// Conditions of the original WHERE are copied as they come, duplicates included. The
			// three Seleccionadas lists are appended together, so index i holds code, operator and
			// value of one condition.
			Iterator it = consulta.getFiltro().getCondiciones().iterator();
			while (it.hasNext()) {
				condicion = (Condicion) it.next();
				datos.getPropiedadesFiltroSeleccionadas_Codigos().add(condicion.getPropiedad());
				datos.getPropiedadesFiltroSeleccionadas_Operadores().add(condicion.getOperador());
				datos.getPropiedadesFiltroSeleccionadas_Valores().add(condicion.getValoresAsString());
				filtroUsuario = true;
			}
			
			//Asignación de filtros por defecto
			it = Cadena.toList(fitroDefecto, "|").iterator();
			// fitroDefecto holds "|"-separated conditions; each one is added only when its
			// property is not already selected. An added one counts as a user filter, which limits
			// the next step.
			while (it.hasNext()) {
				condicion = new Condicion((String)it.next());
				//Solo se asignan si no estaban ya en el filtro enviado por el usuario
				if (!datos.getPropiedadesFiltroSeleccionadas_Codigos().contains(condicion.getPropiedad())) {
					datos.getPropiedadesFiltroSeleccionadas_Codigos().add(condicion.getPropiedad());
					datos.getPropiedadesFiltroSeleccionadas_Operadores().add(condicion.getOperador());
					datos.getPropiedadesFiltroSeleccionadas_Valores().add(condicion.getValoresAsString());
					filtroUsuario = true;
				}
			}
			
			ArrayList propiedadesFiltroDefecto = new ArrayList();			
			//Asignación de filtros por defecto 
			if (filtroPorDefecto) { 
				MetaPropiedad prop = null;
				//Si hay filtro de usuario solo se añaden las propiedades filtrables por defecto sin valor por defecto.
				//En caso de no enviar filtro de usuario se utilizan todos los filtros por defecto.
				it = md.devolverPropiedadesFiltrables(false,true).iterator();
				while (it.hasNext()) {
					prop = (MetaPropiedad) it.next();
					//Solo se asignan si no estaban ya en el filtro enviado por el usuario
					if (!datos.getPropiedadesFiltroSeleccionadas_Codigos().contains(prop.getCodigo())) {
						// With any filter already selected, only default properties whose default
						// value is null or empty are added. With none selected, every default
						// filterable property is added, with operator ":=" and its default value.
						if ((filtroUsuario && Cadena.formatearNulo(prop.getValorPorDefecto()).equals("")) || (!filtroUsuario)) {
							//Se añade este filtro a la selección
							datos.getPropiedadesFiltroSeleccionadas_Codigos().add(prop.getCodigo());
							datos.getPropiedadesFiltroSeleccionadas_Operadores().add(":=");
							datos.getPropiedadesFiltroSeleccionadas_Valores().add(prop.getValorPorDefecto());
							//Para la aplicación se anota que se trata de un filtro por defecto
							propiedadesFiltroDefecto.add(prop.getCodigo());							
						} 
					}
				}
			}
			
			//Asignación de filtro obligatorio
			datos.setPropiedadesFiltroObligatorias_Codigos(Cadena.toList(filtroOblig, "|"));
			//Procesamiento del nombre de cada campo obligatorio de la sección de filtros
			ip2.comun.estructuras.utilidades.Utilidades.procesaNombreDeTabla(datos.getPropiedadesFiltroObligatorias_Codigos(),consulta.getTablas().getCampos(),consulta.getCodigoSE());
			
			//Asignación de filtro obligatorio que no debe mostrarse
			it = Cadena.toList(filtroNoVisible, "|").iterator();
			// Properties in filtroNoVisible are dropped from the selectable codes and from the
			// selection so they are not shown. Only the property part of each condition is used
			// here.
			while (it.hasNext()) {
				condicion = new Condicion((String)it.next());
				if (datos.getPropiedadesFiltro_Codigos().contains(condicion.getPropiedad())) {
					datos.getPropiedadesFiltro_Codigos().remove(condicion.getPropiedad());
				}
				if (datos.getPropiedadesFiltroSeleccionadas_Codigos().contains(condicion.getPropiedad())) {
					// indice is an int, so remove(int) deletes by position, and the same position
					// is removed from all three lists to keep them aligned. Only the first
					// occurrence is removed.
					int indice = datos.getPropiedadesFiltroSeleccionadas_Codigos().indexOf(condicion.getPropiedad());
					datos.getPropiedadesFiltroSeleccionadas_Codigos().remove(indice);
					datos.getPropiedadesFiltroSeleccionadas_Operadores().remove(indice);
					datos.getPropiedadesFiltroSeleccionadas_Valores().remove(indice);
				}
			}
			
			//**********************************************************************//
			//A continuación se rellenan los datos de la salida ********************//
			//**********************************************************************//  
			//Primero de rellena la lista de salidas posibles
			datos.setPropiedadesSalida(md.devolverPropiedadesConsultables(false,false));
			//Ahora se asignan las salidas obligatorias
			datos.setPropiedadesSalidaObligatorias_Codigos(Cadena.toList(salidaOblig, "|"));
			//Procesamiento del nombre de cada campo obligatorio de la sección de salida
			ip2.comun.estructuras.utilidades.Utilidades.procesaNombreDeTabla(datos.getPropiedadesSalidaObligatorias_Codigos(),consulta.getTablas().getCampos(),consulta.getCodigoSE());										
			// An empty SELECT gets every default output property; otherwise the given fields are
			// reduced to the consultable ones. Either way the list edited belongs to the query,
			// and datos keeps that same list. The not-selected outputs are then all consultable
			// codes minus the selected ones.
			if (consulta.getSalida().getCampos().size()==0) {
				//Si no se tiene salida ahora se tienen todas las salidas por defecto
				ip2.comun.estructuras.utilidades.Utilidades.addAllSinRepetidos(consulta.getSalida().getCampos(),md.devolverPropiedadesConsultables(true,true));										
			} else {
				//De los CAMPOS de salida iniciales solo se conservan los consultables
				consulta.getSalida().getCampos().retainAll(md.devolverPropiedadesConsultables(true,false));
			}						
			
			//Se asigna la salida por defecto la que venga de fuera
			datos.setPropiedadesSalidaSeleccionadas_Codigos(consulta.getSalida().getCampos()); 					
			
			//Se llena el array con las salidas por defecto no seleccionadas todas inicialmente las posibles
			datos.setPropiedadesSalidaNoSeleccionadas_Codigos(md.devolverPropiedadesConsultables(true,false));
			//Luego se eliminan las seleccionadas por defecto
			datos.getPropiedadesSalidaNoSeleccionadas_Codigos().removeAll(datos.getPropiedadesSalidaSeleccionadas_Codigos());					
			
			//**********************************************************************//
			//A continuación se rellenan los datos del orden ***********************//
			//**********************************************************************// 
			datos.setPropiedadesOrden(md.devolverPropiedadesOrdenables(false,false));
			//ORDENES obligatorios
			datos.setPropiedadesOrdenObligatorias_Codigos(Cadena.toList(ordenOblig, "|"));
			//Procesamiento del nombre de cada campo obligatorio de la sección de orden
			ip2.comun.estructuras.utilidades.Utilidades.procesaNombreDeTabla(datos.getPropiedadesOrdenObligatorias_Codigos(),consulta.getTablas().getCampos(),consulta.getCodigoSE());					
			// Same rules as for output: an empty ORDER BY takes the default ordenables, otherwise
			// only ordenable fields stay, and the not-selected order codes are the rest.
			if (consulta.getOrden().getCampos().size()==0) {
				//Si no se tiene orden ahora se tienen todas los ordenes por defecto
				ip2.comun.estructuras.utilidades.Utilidades.addAllSinRepetidos(consulta.getOrden().getCampos(),md.devolverPropiedadesOrdenables(true,true));
			} else { 
				//De los CAMPOS de orden iniciales solo se conservan los ordenables
				consulta.getOrden().getCampos().retainAll(md.devolverPropiedadesOrdenables(true,false));
			} 					
			//Se asigna el orden por defecto la que venga de fuera
			datos.setPropiedadesOrdenSeleccionadas_Codigos(consulta.getOrden().getCampos());
			
			//Se llena el array con los ordenes por defecto no seleccionadas todas inicialmente las posibles
			datos.setPropiedadesOrdenNoSeleccionadas_Codigos(md.devolverPropiedadesOrdenables(true,false));
			//Luego se eliminan las seleccionadas por defecto
			datos.getPropiedadesOrdenNoSeleccionadas_Codigos().removeAll(datos.getPropiedadesOrdenSeleccionadas_Codigos());
			
			
			//**********************************************************************//
			//Finalmente se recuperan los catálogos de la consulta *****************//
			//**********************************************************************//
			String codTb = consulta.getTablas().getCampos().iterator().next();
			// Catalogs are read only for the first table of FROM. With no table, next() throws and
			// the call ends in ExcepcionFuncional.
			CatalogoNegocio catNeg = new CatalogoNegocio();
			TOCatalogo cat=null;
			it = catNeg.obtenerCatalogos(codUsu, codSe, codTb).iterator();
			while (it.hasNext()) {
				cat = (TOCatalogo) it.next();
				// Catalog numbers are stored as strings; codes and names are appended in pairs so
				// both lists share indexes.
				datos.getCatalogoUsuario_Codigos().add(String.valueOf(cat.getNumero()));
				datos.getCatalogoUsuario_Nombres().add(cat.getDescripcion());
			}
			
		} catch (Exception e) {
			// Every exception, runtime ones included, is wrapped with codSe and codUsu as message
			// arguments and the original as cause.
			Object args[] = {codSe, codUsu };
			throw new ExcepcionFuncional ("FRACC.FIL.FUN.001", ESTA_CLASE, "obtenerDatosFiltroPeticion", args, e, "");
		}
		return datos;
	}

}
