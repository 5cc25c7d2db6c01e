package ip2.comun.estructuras.me.negocio;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.estructuras.accesobd.OperadorAccesoBD;
import ip2.comun.estructuras.me.accesobd.MetaEstructuraAccesoBD;
import ip2.comun.estructuras.me.accesobd.TOMetaEstructura;
import ip2.comun.estructuras.me.accesobd.TOPropiedadME;
import ip2.comun.estructuras.me.accesobd.TOTablaME;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.negocio.metadatos.MetaPropiedad;
import ip2.comun.estructuras.negocio.metadatos.MetaTabla;
import ip2.comun.estructuras.negocio.metadatos.Tablas;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;

import java.util.Iterator;

/**
 * Capa de negocio principal para realizar consultas genéricas
 * 
 */
public class ConsultorMetaEstructura {
	
	
	
	/** La traza de la clase */
	private static final Traza traza = new Traza(ConsultorMetaEstructura.class);
	/** El identificador de la clase */
	private static final String ESTA_CLASE = ConsultorMetaEstructura.class.getName();
	
	/**
	 * Traduce la consulta que se le pasa utilizando la MetaEstructura correspondiente y ejecuta la consulta traducida
	 * @param consulta
	 * @return los metadatos usados en la consulta
	 * @throws ExcepcionFuncional
	 */
	public MetaDatos ejecutarConsulta(Consulta consulta, String nombre, BeanGenerico datos) throws ExcepcionFuncional {
		
		// Only ExcepcionTecnica is translated. A null consulta or a runtime error from the DAO
		// escapes unwrapped.
		MetaDatos md;
		try {
			MetaEstructuraAccesoBD dao = new MetaEstructuraAccesoBD();
			TOMetaEstructura me = dao.obtenerMetaEstructura(consulta.getTablas());
			md = ejecutarConsulta(consulta, me, nombre, datos);
		} catch (ExcepcionTecnica et) {
			throw new ExcepcionFuncional("FRACC.BDG.FUN.001", ESTA_CLASE, "ejecutarConsulta", et, "");
		}
		return md;
	}
	
	/**
	 * Traduce la consulta que recibe como parámetro en base a los metadatos indicados
	 * @param consulta
	 * @param md
	 * @return La consulta traducida
	 * @throws ExcepcionFuncional
	 */
	public Consulta traducirConsulta(Consulta consulta, MetaDatos md) throws ExcepcionFuncional {
		try {
			// procesa works on the object passed in, so the caller's consulta is translated even
			// though it is also returned.
			consulta.procesa(md);
		} catch (ExcepcionTecnica et) {
			throw new ExcepcionFuncional("FRACC.BDG.FUN.001", ESTA_CLASE, "traducirConsulta", et, "");
		}
		return consulta;
	}
	
	/**
	 * Traduce la consulta que se le pasa utilizando la metaestructura correspondiente, y la ejecuta a través de operadorAccesoBD
	 * @param consulta
	 * @param me
	 * @throws ExcepcionFuncional
	 */
	public MetaDatos ejecutarConsulta(Consulta consulta, TOMetaEstructura me, String nombre, BeanGenerico datos) throws ExcepcionFuncional {
		// Exit is traced only when no exception is thrown.
		traza.entradaMetodo("", "ejecutarConsulta");
		MetaDatos md = toMetaDatos(me);		
		// The MetaDatos argument selects the void overload below, not this method, so there is no
		// recursion.
		ejecutarConsulta(consulta,md, nombre, datos);
		traza.salidaMetodo("", "ejecutarConsulta");		
		return md;
	}
	
	
	/**
	 * Traduce la consulta que se le pasa utilizando los metadatos indicados, y la ejecuta a través de operadorAccesoBD
	 * @param consulta
	 * @param md
	 * @throws ExcepcionFuncional
	 */
	public void ejecutarConsulta(Consulta consulta, MetaDatos md, String nombre, BeanGenerico datos) throws ExcepcionFuncional {
		traza.entradaMetodo("", "ejecutarConsulta");
		try {
			// Translation must happen before execution, with the same md later handed to the DAO.
			consulta = traducirConsulta(consulta, md);
			OperadorAccesoBD dao = new OperadorAccesoBD();
			dao.ejecutarConsulta(consulta, md, nombre, datos);
		}catch (ExcepcionTecnica et) {
			throw new ExcepcionFuncional("FRACC.BDG.FUN.001", ESTA_CLASE, "ejecutarConsulta", et, "");
		}
		traza.salidaMetodo("", "ejecutarConsulta");
	}
	
	/**
	 * Obtiene los metadatos de las tablas de la consulta desde la BD y traduce la consulta
	 * @param consulta
	 * @throws ExcepcionFuncional
	 */
	public MetaDatos obtenerMetaDatos(Consulta consulta) throws ExcepcionFuncional {
		
		try {
			MetaEstructuraAccesoBD dao = new MetaEstructuraAccesoBD();
			TOMetaEstructura me = dao.obtenerMetaEstructura(consulta.getTablas());
			MetaDatos md = toMetaDatos(me);
			// Translates the caller's consulta in place; only md is returned.
			consulta = traducirConsulta(consulta, md);
			return md;
		} catch (ExcepcionTecnica et) {
			throw new ExcepcionFuncional("FRACC.BDG.FUN.001", ESTA_CLASE, "obtenerMetaDatos()", et, "");
		}
	}
	
	/**
	 * Obtiene la metaestructura para las tablas que se le pasan
	 * @param listaTablas
	 * @throws ExcepcionFuncional
	 */
	public MetaDatos obtenerMetaDatos(Tablas listaTablas) throws ExcepcionFuncional {
		
		try {
			MetaEstructuraAccesoBD dao = new MetaEstructuraAccesoBD();
			// Unlike the Consulta overload, no query is translated here.
			return toMetaDatos(dao.obtenerMetaEstructura(listaTablas));
		} catch (ExcepcionTecnica et) {
			throw new ExcepcionFuncional("FRACC.BDG.FUN.001", ESTA_CLASE, "obtenerMetaDatos()", et, "");
		}
	}
	
	/**
	 * Pasa de la TOMetaestructura a los metadatos
	 * @param me
	 * @return
	 */
	public static MetaDatos toMetaDatos(TOMetaEstructura me) {
		
		MetaDatos md = new MetaDatos();
		MetaPropiedad propMD = null;
		TOPropiedadME propME = null;
		// Every value must be a TOPropiedadME or the cast below throws ClassCastException.
		Iterator it = me.getPropiedades().values().iterator();
		while(it.hasNext()) {
			// A fresh MetaPropiedad is built per entry and its fields are copied one by one, so a
			// field added to TOPropiedadME must be added here as well.
			propMD = new MetaPropiedad();
			propME = (TOPropiedadME)it.next();
			propMD.setCodigo(propME.getCodigo());
			propMD.setCodigoTabla(propME.getCodigoTabla());
			propMD.setDenominacionLarga(propME.getDenominacionLarga());
			propMD.setDenominacionAbreviada(propME.getDenominacionAbreviada());
			propMD.setDenominacionMuyAbreviada(propME.getDenominacionMuyAbreviada());
			propMD.setFormato(propME.getFormato());
			propMD.setLongitud(propME.getLongitud());
			propMD.setLongitudFija(propME.isLongitudFija());
			propMD.setDecimales(propME.getDecimales());
			propMD.setTipo(propME.getTipo());
			propMD.setFormula(propME.getFormula());
			propMD.setOrden(propME.getOrden());
			propMD.setConsultable(propME.isConsultable());
			propMD.setFiltrable(propME.isFiltrable());
			propMD.setOrdenable(propME.isOrdenable());
			propMD.setActualizable(propME.isActualizable());
			propMD.setValorPorDefecto(propME.getValorPorDefecto());
			propMD.setCodTbExt(propME.getCodTbExt());
			propMD.setClave(propME.isClave());
			propMD.setIntermediaText(propME.isIntermediaText());			
			propMD.setObligatoria(propME.isObligatoria());
			propMD.setConsultablePorDefecto(propME.isConsultablePorDefecto());
			propMD.setOrdenablePorDefecto(propME.isOrdenablePorDefecto());
			propMD.setFiltrablePorDefecto(propME.isFiltrablePorDefecto());			
			propMD.setFormatoMiles(propME.isFormatoMiles());
			propMD.setIndFormatoDecimal(propME.getIndFormatoDecimal());
			propMD.setDenominacion(propME.isDenominacion());
			propMD.setCodTbDen(propME.getCodTbDen());
			propMD.setFiltrarCadenaSinAniadirFunciones(propME.isFiltrarCadenaSinAniadirFunciones());
			// Keyed by codigo alone, so properties sharing a codigo across tables collide.
			md.getPropiedades().put(propMD.getCodigo(), propMD);			
		}
		MetaTabla tablaMD = null;
		TOTablaME tablaME = null;
		Iterator it1 = me.getTablas().values().iterator();
		while(it1.hasNext()) {
			tablaMD = new MetaTabla();
			tablaME = (TOTablaME)it1.next();
			tablaMD.setCodigo(tablaME.getCodigo());
			tablaMD.setDescripcion(tablaME.getDescripcion());
			tablaMD.setProcedimientoAlta(tablaME.getProcedimientoAlta());
			tablaMD.setProcedimientoBaja(tablaME.getProcedimientoBaja());
			tablaMD.setProcedimientoConsulta(tablaME.getProcedimientoConsulta());
			tablaMD.setProcedimientoModificacion(tablaME.getProcedimientoModificacion());	
			tablaMD.setValidacionPIRAltas(tablaME.getValidacionPIRAltas());	
			tablaMD.setValidacionPIRBajas(tablaME.getValidacionPIRBajas());	
			tablaMD.setValidacionPIRModificaciones(tablaME.getValidacionPIRModificaciones());	
			md.getTablas().put(tablaMD.getCodigo(), tablaMD);
		}
		// Needs at least one table: with none, next() throws NoSuchElementException. With several,
		// the description comes from whichever table the map yields first.
		md.setDescripcion( ((MetaTabla)md.getTablas().values().iterator().next()).getDescripcion());
		return md;
	}
	
}
