package ip2.comun.estructuras.se.negocio;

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
import ip2.comun.estructuras.se.accesobd.SuperEstructuraAccesoBD;
import ip2.comun.estructuras.se.accesobd.TOPropiedadSE;
import ip2.comun.estructuras.se.accesobd.TOSuperEstructura;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;

import java.util.ArrayList;
import java.util.Iterator;

/**
 *	<p>
 *	<b>Sistema:</b>
 *	Comunes de acceso a datos.
 *	<p>
 *	<b>Descripci&oacute;n:</b>
 *	Esta clase se ocupa de obtener los metadatos de una determinada
 *  superestructura y de ejecutar consultas sobre ella.
 */
public class ConsultorSuperEstructura {

	/**
	 * Traza.
	 */
	private static final Traza traza =
		new Traza(ConsultorSuperEstructura.class);

	/**
	 * Nombre calificado de esta clase.
	 */
	private static final String ESTA_CLASE =
		ConsultorSuperEstructura.class.getName();

  public ConsultorSuperEstructura() { }

	/**
	 * @param consulta Consulta.
	 * @param md Datos de la SE.
	 * @return La consulta procesada con los metadatos indicados.
	 */
  public Consulta traducirConsulta(Consulta consulta, MetaDatos md)
    throws ExcepcionFuncional {
      try {
        // Procesamos la consulta con los metadatos de la SE.
        consulta.procesa(md);

        return(consulta);
      } catch (ExcepcionTecnica et) {
      	// Technical failures are turned into ExcepcionFuncional with code FRACC.BDG.FUN.001, as in
      	// the other public methods.
      	throw(new ExcepcionFuncional("FRACC.BDG.FUN.001",
						  ESTA_CLASE,
						  "traducirConsulta",
						  et,
						  ""));
      }
  }

  	/**
	 * @param consulta Consulta.
	 * @param nombre Nombre.
	 * @param datos Si la consulta es un modelo, se puede rellenar y añadir a un BeanGenerico para personalizarlo segun sea necesario.
	 * @return Metadatos de la SE de la consulta.
	 */
  public MetaDatos ejecutarConsulta(Consulta consulta, String nombre, BeanGenerico datos)
    throws ExcepcionFuncional {
      try {
        SuperEstructuraAccesoBD dao = new SuperEstructuraAccesoBD();
        // The SE is loaded together with the tables named by the query, so their metaestructura is
        // available for translation.
        TOSuperEstructura se =
					dao.obtenerSuperEstructura(consulta.getCodigoSE(),
							consulta.getTablas());
    		return(ejecutarConsulta(consulta, se, nombre, datos));
      } catch (ExcepcionTecnica et) {
      	throw(new ExcepcionFuncional("FRACC.BDG.FUN.001",
						  ESTA_CLASE,
						  "ejecutarConsulta",
						  et,
						  ""));
      }
  }

  /**
	 * @param consulta Consulta.
	 * @param se Datos de la SE.
	 * @param nombre Nombre.
	 * @param datos Si la consulta es un modelo, se puede rellenar y añadir a un BeanGenerico para personalizarlo segun sea necesario.
	 * @return Metadatos de la SE.
	 */
  public MetaDatos ejecutarConsulta(Consulta consulta,
  		TOSuperEstructura se, String nombre, BeanGenerico datos)
    throws ExcepcionFuncional {
    	MetaDatos md = null;
    	traza.entradaMetodo("", "ejecutarConsulta");
    	try {
    		// The query's own flag decides whether denomination properties are added to the
    		// metadata.
    		md = toMetaDatos(se, consulta.isCompletarDenominaciones());
    		ejecutarConsulta(consulta, md, nombre, datos);

    		traza.salidaMetodo("", "ejecutarConsulta");
    		// The metadata used for execution is returned so the caller can interpret the results.
    		return(md);
    	} catch (ExcepcionTecnica et) {
      	throw(new ExcepcionFuncional("FRACC.BDG.FUN.001",
						  ESTA_CLASE,
						  "ejecutarConsulta",
						  et,
						  ""));
    	}
  }

  /**
	 * @param consulta Consulta.
	 * @param md Datos de la SE.
	 * @param nombre Nombre.
	 * @param datos Si la consulta es un modelo, se puede rellenar y añadir a un BeanGenerico para personalizarlo segun sea necesario.
	 */
  public void ejecutarConsulta(Consulta consulta,
  		MetaDatos md, String nombre, BeanGenerico datos)
    throws ExcepcionFuncional {
    	traza.entradaMetodo("", "ejecutarConsulta");
    	try {
    		// The query is processed with md before it runs, so OperadorAccesoBD receives the
    		// translated query. An ExcepcionFuncional from traducirConsulta is not caught here and
    		// propagates unchanged.
    		consulta = traducirConsulta(consulta, md);
    		OperadorAccesoBD dao = new OperadorAccesoBD();
    		dao.ejecutarConsulta(consulta, md, nombre, datos);
    	} catch (ExcepcionTecnica et) {
      	throw(new ExcepcionFuncional("FRACC.BDG.FUN.001",
						  ESTA_CLASE,
						  "ejecutarConsulta",
						  et,
						  ""));
    	}
    	// The exit trace is written only on success.
    	traza.salidaMetodo("", "ejecutarConsulta");
  }

  /**
	 * @param codigo Referencia a la SE a obtener.
	 * @param listaTablas Lista de códigos de tablas que se han de añadir
	 * a la lista de tablas cargada por la superestructura. Si la lista de
	 * tablas es <b>null</b> se considerará como una lista vacía.
	 * @param completarDenominaciones Indica si se han de cargar los metadatos de todas las
	 * propiedades que tengan denominaciones definidas o simplemente de las que se indiquen
	 * expresamente.
	 * @return Estructura de datos.
	 * @throws ExcepcionFuncional Si ocurre algún error.
	 */
  public MetaDatos obtenerMetaDatos(String codigo, Tablas listaTablas,
  		boolean completarDenominaciones)
    throws ExcepcionFuncional {
      try {
        // A null listaTablas is accepted and treated as an empty list.
        SuperEstructuraAccesoBD dao = new SuperEstructuraAccesoBD();
    		return(toMetaDatos(dao.obtenerSuperEstructura(codigo, listaTablas),
    				completarDenominaciones));
      } catch (ExcepcionTecnica et) {
      	throw(new ExcepcionFuncional("FRACC.BDG.FUN.001",
						  ESTA_CLASE,
						  "obtenerMetaDatos",
						  et,
						  ""));
      }
  }

  /**
   * Devuelve unos metadatos a partir de una estructura de datos de tipo SE.
   * @param se	Estructura de datos de tipo SE.
   * @param completarDenominaciones Indica si se han de cargar los metadatos de todas las
	 * propiedades que tengan denominaciones definidas o simplemente de las que se indiquen
	 * expresamente.
   * @return		Unos metadatos.
   * @throws ExcepcionTecnica En el caso de que exista
   * alguna propiedad de la superestructura que no exista en la metaestructura.
   */
	public static MetaDatos toMetaDatos(TOSuperEstructura se,
			boolean completarDenominaciones)
	throws ExcepcionTecnica {
		// The conversion runs in three passes. First come the ME tables, then the SE properties
		// completed with their ME data, then the denomination properties and tables from a second
		// metaestructura load. Any SE or denomination code that is missing from its ME aborts the
		// whole conversion with FRACC.BDG.TEC.001.
		MetaDatos md = new MetaDatos();
		MetaPropiedad propMD = null, propMD2 = null;
		TOPropiedadME propME = null;
		TOPropiedadSE propSE = null;
		MetaTabla tablaMD = null;
		TOTablaME tablaME = null;
		ArrayList listaTablasDenominacion = new ArrayList();
		ArrayList listaPropiedadesDenominacion = new ArrayList();
		Iterator it = null;

		// Añadir los metadatos de las tablas de la metaestructura,
		// sin repetir ninguna tabla...
		it = se.getMetaEstructura().getTablas().values().iterator();
		while (it.hasNext()) {
			tablaME = (TOTablaME) it.next();

			if (!md.getTablas().containsKey(tablaME.getCodigo())) {
				tablaMD = new MetaTabla();
				tablaMD.setCodigo(tablaME.getCodigo());
				tablaMD.setDescripcion(tablaME.getDescripcion());
				tablaMD.setProcedimientoAlta(tablaME.getProcedimientoAlta());
				tablaMD.setProcedimientoBaja(tablaME.getProcedimientoBaja());
				tablaMD.setProcedimientoConsulta(
					tablaME.getProcedimientoConsulta());
				tablaMD.setProcedimientoModificacion(
					tablaME.getProcedimientoModificacion());
				tablaMD.setValidacionPIRAltas(
						tablaME.getValidacionPIRAltas());
					tablaMD.setValidacionPIRBajas(
						tablaME.getValidacionPIRBajas());
					tablaMD.setValidacionPIRModificaciones(
						tablaME.getValidacionPIRModificaciones());

				md.getTablas().put(tablaMD.getCodigo(), tablaMD);
			}
		}

		// Recorrer las propiedades de la SE...
		it = se.getPropiedades().values().iterator();

		while (it.hasNext()) {
			propMD = new MetaPropiedad();
			propSE = (TOPropiedadSE) it.next();

			// Copiar datos SE...
			propMD.setCodigo(propSE.getCodigo());
			propMD.setCodigoTabla(propSE.getCodigoTabla());
			propMD.setDenominacionLarga(propSE.getDenominacionLarga());
			propMD.setDenominacionAbreviada(propSE.getDenominacionAbreviada());
			propMD.setDenominacionMuyAbreviada(
				propSE.getDenominacionMuyAbreviada());
			propMD.setOrden(propSE.getOrden());
			propMD.setConsultable(propSE.isConsultable());
			propMD.setFiltrable(propSE.isFiltrable());
			propMD.setOrdenable(propSE.isOrdenable());
			propMD.setDenominacion(propSE.isDenominacion());
			propMD.setAgrupable(propSE.isAgrupable());
			propMD.setCodTbExt(propSE.getCodTbExt());
			propMD.setCodTbDen(propSE.getCodTbDen());
			propMD.setClave(propSE.isClave());
			propMD.setConsultablePorDefecto(
					propSE.isConsultablePorDefecto());
      propMD.setOrdenablePorDefecto(
			propSE.isOrdenablePorDefecto());
			propMD.setFiltrablePorDefecto(
				propSE.isFiltrablePorDefecto());
			propMD.setFiltrableControlAccesos(
				propSE.isFiltrableControlAccesos());
			propMD.setImporte(
					propSE.isImporte());
			// Copiar datos ME...
			if ((propME = (TOPropiedadME) se.getMetaEstructura().
						getPropiedades().get(propSE.getCodigo())) == null) {
				StringBuffer err = new StringBuffer();
				err.append("La propiedad ").append(propSE.getCodigo()).
					append(" no existe en la lista de propiedades de la ME");
				throw new ExcepcionTecnica("FRACC.BDG.TEC.001",
											ESTA_CLASE,
											"toMetaDatos",
											err.toString());
			} else { // Copiar datos...
				propMD.setFormato(propME.getFormato());
				propMD.setLongitud(propME.getLongitud());
				propMD.setLongitudFija(propME.isLongitudFija());
				propMD.setDecimales(propME.getDecimales());
				propMD.setTipo(propME.getTipo());
				propMD.setFormula(propME.getFormula());

				propMD.setActualizable(propME.isActualizable());
				propMD.setValorPorDefecto(propME.getValorPorDefecto());
				propMD.setIntermediaText(
				  propME.isIntermediaText());
				propMD.setObligatoria(propME.isObligatoria());
				propMD.setFormatoMiles(propME.isFormatoMiles());
				propMD.setIndFormatoDecimal(propME.getIndFormatoDecimal());
				propMD.setFiltrarCadenaSinAniadirFunciones(
									propME.isFiltrarCadenaSinAniadirFunciones());
			}
			// SE properties are stored before any denomination property. The containsKey check
			// further down then keeps the SE version of a property that is also a denomination
			// property.
			md.getPropiedades().put(propMD.getCodigo(), propMD);

			// Si se han de completar las denominaciones, se apuntan la tabla
			// y las propiedades de denominación, evitando duplicar tablas y
			// códigos de descripción...
			if ((propMD.getCodTbDen() != null)&&(completarDenominaciones)) {
				if (!listaTablasDenominacion.contains(
						propMD.
						getCodTbDen().getCodigoTabla())) {
					listaTablasDenominacion.add(propMD.
								getCodTbDen().getCodigoTabla());
				}
				// Codes may be added here more than once. Repeats are harmless because only codes
				// not yet in md.getPropiedades() are added below.
				listaPropiedadesDenominacion.addAll(propMD.
						getCodTbDen().getCodigosPropiedades());
				if (!
						listaPropiedadesDenominacion.
						contains(propMD.
							getCodTbDen().getCodigoDescripcion())) {
					listaPropiedadesDenominacion.add(propMD.
							getCodTbDen().getCodigoDescripcion());
				}
			}
		}

		// Obtener la metaestructura de las tablas de denominación.
		TOMetaEstructura me = null;
		// me stays null only when no denomination table was recorded. Both lists are filled in the
		// same branch, so an empty table list means the property list is empty too, and the loops
		// below never read a null me.
		if (!listaTablasDenominacion.isEmpty()) {
			MetaEstructuraAccesoBD daoME = new MetaEstructuraAccesoBD();
			me = daoME.obtenerMetaEstructura(
					new Tablas(listaTablasDenominacion));
		}
		// Añadimos las propiedades de denominación a la relación de propiedades...
		String codProp = null;
		for (it = listaPropiedadesDenominacion.iterator(); it.hasNext();) {
			codProp = (String) it.next();
			// Every collected denomination code must exist in the denomination metaestructura, or
			// conversion stops.
			if ((propME =
						(TOPropiedadME)me.getPropiedades().get(codProp)) == null) {
				StringBuffer err = new StringBuffer();
				err.append("La propiedad ").append(codProp).
					append(" no existe en la lista de propiedades de la ME");
				throw new ExcepcionTecnica("FRACC.BDG.TEC.001",
											ESTA_CLASE,
											"toMetaDatos",
											err.toString());
			} else if (!md.getPropiedades().containsKey(
				propME.getCodigo())) {
				// Añadir los metadatos...
				propMD = new MetaPropiedad();
				propMD.setCodigo(propME.getCodigo());
				propMD.setCodigoTabla(propME.getCodigoTabla());
				propMD.setDenominacionLarga(
					propME.getDenominacionLarga());
				propMD.setDenominacionAbreviada(
					propME.getDenominacionAbreviada());
				propMD.setDenominacionMuyAbreviada(
					propME.getDenominacionMuyAbreviada());
				propMD.setOrden(propME.getOrden());
				propMD.setConsultable(propME.isConsultable());
				propMD.setFiltrable(propME.isFiltrable());
				propMD.setOrdenable(propME.isOrdenable());
				propMD.setActualizable(propME.isActualizable());
				propMD.setObligatoria(propME.isObligatoria());
				propMD.setConsultablePorDefecto(
						propME.isConsultablePorDefecto());
				propMD.setOrdenablePorDefecto(
					   propME.isOrdenablePorDefecto());
				propMD.setFiltrablePorDefecto(
					   propME.isFiltrablePorDefecto());
				propMD.setCodTbExt(propME.getCodTbExt());
				propMD.setClave(propME.isClave());
				propMD.setFormato(propME.getFormato());
				propMD.setLongitud(propME.getLongitud());
				propMD.setLongitudFija(propME.isLongitudFija());
				propMD.setDecimales(propME.getDecimales());
				propMD.setTipo(propME.getTipo());
				propMD.setFormula(propME.getFormula());
				propMD.setValorPorDefecto(propME.getValorPorDefecto());
				propMD.setIntermediaText(propME.isIntermediaText());
				// This marks properties that enter only through a denomination, as opposed to
				// those defined in the SE.
				propMD.setIncluidaPorDenominacion(true);
				propMD.setFormatoMiles(propME.isFormatoMiles());
				propMD.setIndFormatoDecimal(propME.getIndFormatoDecimal());

				md.getPropiedades().put(propMD.getCodigo(), propMD);
			}
		}
		// Añadimos las tablas de denominación a las de la SE en caso que no existan...
		String codTb = null;
		// Denomination tables missing from md are added without the PIR validation data that the
		// ME tables receive in the first pass.
		for (it = listaTablasDenominacion.iterator(); it.hasNext();) {
			codTb = (String) it.next();
			if ((tablaME =
						(TOTablaME)me.getTablas().get(codTb)) == null) {
				StringBuffer err = new StringBuffer();
				err.append("La tabla ").append(codTb).
					append(" no existe en la lista de tablas de la ME");
				throw new ExcepcionTecnica("FRACC.BDG.TEC.001",
											ESTA_CLASE,
											"toMetaDatos",
											err.toString());
			} else if (!md.getTablas().containsKey(tablaME.getCodigo())) {
				tablaMD = new MetaTabla();
				tablaMD.setCodigo(tablaME.getCodigo());
				tablaMD.setDescripcion(tablaME.getDescripcion());
				tablaMD.setProcedimientoAlta(tablaME.getProcedimientoAlta());
				tablaMD.setProcedimientoBaja(tablaME.getProcedimientoBaja());
				tablaMD.setProcedimientoConsulta(
					tablaME.getProcedimientoConsulta());
				tablaMD.setProcedimientoModificacion(
					tablaME.getProcedimientoModificacion());
				md.getTablas().put(tablaMD.getCodigo(), tablaMD);
			}
		}
		// This is "" when the SE code had no row in TBSE.
		md.setDescripcion(se.getDescripcion());

		return(md);
	} // toMetaDatos.

}
