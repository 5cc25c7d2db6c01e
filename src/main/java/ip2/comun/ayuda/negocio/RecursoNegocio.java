package ip2.comun.ayuda.negocio;

import ip2.comun.accesodatos.accesobd.DAOTransacciones;
import ip2.comun.accesodatos.accesobd.IdTransaccion;
import ip2.comun.ayuda.accesodb.AyudaAccesoBD;
import ip2.comun.ayuda.accesodb.ProyectoAccesoBD;
import ip2.comun.ayuda.accesodb.RecursoAccesoBD;
import ip2.comun.ayuda.accesodb.TipoRecursoAccesoBD;
import ip2.comun.ayuda.datos.TOAyuda;
import ip2.comun.ayuda.datos.TOAyudaWriter;
import ip2.comun.ayuda.datos.TOBody;
import ip2.comun.ayuda.datos.TOLink;
import ip2.comun.ayuda.datos.TOMenu;
import ip2.comun.ayuda.datos.TOPeticion;
import ip2.comun.ayuda.datos.TOPie;
import ip2.comun.ayuda.datos.TORecurso;
import ip2.comun.ayuda.datos.TOTipoRecurso;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.trazas.negocio.Traza;

import java.util.Vector;

import javax.servlet.ServletContext;

/**
 * Business operations for help resources: building menu, body and footer objects for display, and
 * creating, changing and deleting resources together with their references and help text.
 */
public class RecursoNegocio {
	
	//**************************************
    // constantes
    //**************************************
    private static final String ESTA_CLASE = RecursoNegocio.class.getName();

    //**************************************
    // atributos
    //**************************************
    private static Traza traza = new Traza(RecursoNegocio.class);
    
	/**
	 * Metodo para obtener un recurso con todos sus campos a partir
	 * del proyecto y del codigo de recurso.
	 * @param CODPRY - codigo del proyecto.
	 * @param CODREC - codigo del recurso.
	 * @param context - contexto del servlet.
	 * @return TORecurso - Objeto de transferencia con el recurso.
	 */
	private static TORecurso getTORecurso(String CODPRY, String CODREC, ServletContext context)
										throws ExcepcionTecnica, ExcepcionFuncional{
		// Wraps the codes in a request object so that both overloads share the same lookup.
		TOPeticion toPeticion = new TOPeticion(CODPRY, CODREC);
		
		return getTORecurso(toPeticion, context);
	}

	/**
	 * Metodo para obtener un menu (recurso de tipo MENU) con todos sus campos.
	 * @param CODPRY - codigo del proyecto.
	 * @param CODREC - codigo del recurso de menu.
	 * @param context - contexto del servlet.
	 * @return TOMenu - Objeto de transferencia con el menu.
	 */
	public static TOMenu getMenu(String CODPRY, String CODREC, ServletContext context)
								throws ExcepcionTecnica, ExcepcionFuncional{

		TOMenu toMenu = null;
		// A null or empty CODREC selects the default menu. In that case no resource row is read,
		// only the type record.
		if ((CODREC != null) && !(CODREC.equals(""))) {
			// Se ha especificado un menu para la aplicacion
			TORecurso toRecurso = RecursoNegocio.getTORecurso(CODPRY, CODREC, context);
			toMenu = new TOMenu(toRecurso);
		}else {
			// Se utiliza el menu por defecto
			toMenu = RecursoNegocio.getMenuPorDefecto(CODPRY, CODREC, context); 
		}
		
		return toMenu;
	}

	/**
	 * Metodo para obtener un cuerpo (recurso de cualquier tipo) 
	 * con todos sus campos.
	 * @param toPeticion - Objeto de transferencia con la peticion.
	 * @param context - contexto del servlet.
	 * @return TOBody - Objeto de transferencia con el cuerpo.
	 */
	public static TOBody getBody(TOPeticion toPeticion, ServletContext context)
								throws ExcepcionTecnica, ExcepcionFuncional{
		RecursoAccesoBD recursodb = new RecursoAccesoBD();
		TOAyudaWriter toAyudaWriter = null;
		TOBody toBody = null;
		
		// Any resource type can serve as the body, and it carries the writer chosen in
		// getTORecurso.
		TORecurso toRecurso = RecursoNegocio.getTORecurso(toPeticion, context);
		toBody = new TOBody(toRecurso);
		return toBody;
	}

	/**
	 * Metodo para obtener un pie (recurso de cualquier tipo) 
	 * con todos sus campos.
	 * @param toPeticion - Objeto de transferencia con la peticion.
	 * @param CODRECPIE - codigo del recurso de pie.
	 * @param context - contexto del servlet.
	 * @param contextPath - ruta del contexto.
	 * @return TOPie - Objeto de transferencia con el pie.
	 */
	public static TOPie getPie(	TOPeticion toPeticion, String CODRECPIE, ServletContext context,
								String contextPath)
								throws ExcepcionTecnica, ExcepcionFuncional{
		RecursoAccesoBD recursodb = new RecursoAccesoBD();
		TOPie toPie = null;
		TOAyudaWriter toAyudaWriter = null;
		
		if((CODRECPIE != null) && !(CODRECPIE.equals(""))){
			// Se ha especificado un pie para la aplicacion
			TORecurso toRecurso = RecursoNegocio.getTORecurso(toPeticion.getCODPRY(), CODRECPIE, context);
			
			// For type code "3", the references of the requested resource are attached to the
			// footer and the footer writes itself. For any other type, the footer is written as a
			// link to its URLREC.
			if(toRecurso.getCODTPREC().equalsIgnoreCase("3")){

				Vector vReferencias = RecursoNegocio.getReferencias(toPeticion);
				// The array is sized exactly to the vector, so toArray fills it and returns it
				// without making a new one.
				TORecurso[] referencias = new TORecurso[vReferencias.size()];
				vReferencias.toArray(referencias);
				toRecurso.setReferencias(referencias);
				toPie = new TOPie(toRecurso);
				toAyudaWriter = toPie;
			}else{
				toPie = new TOPie(toRecurso);
				toAyudaWriter = new TOLink(toRecurso.getURLREC(),context);
			}
			toPie.setTOAyudaWriter(toAyudaWriter);
			
			// CODPRYPET and CODRECPET record the resource that was requested, not the footer
			// resource.
			toPie.setCODPRYPET(toPeticion.getCODPRY());
			toPie.setCODRECPET(toPeticion.getCODREC());
			
		}else{
			toPie = RecursoNegocio.getPiePorDefecto(toPeticion, CODRECPIE, context, contextPath);
		}
		return toPie;
	}

	/**
	 * Metodo para obtener un recurso de la base de datos con su
	 * escritor de ayuda y su tipo de recurso.
	 * @param topeticion - Objeto de transferencia con la peticion.
	 * @param context - contexto del servlet.
	 * @return TORecurso - Objeto de transferencia con el recurso.
	 */
	public static TORecurso getTORecurso(TOPeticion topeticion, ServletContext context)
								throws ExcepcionTecnica, ExcepcionFuncional{
		TipoRecursoAccesoBD tiporecursodb;
		TOTipoRecurso tiporcursoto;
		TOAyuda toAyuda;
		String CODTPREC;
        RecursoAccesoBD recursodb = new RecursoAccesoBD();
		String CODPRY = topeticion.getCODPRY();
		String CODREC = topeticion.getCODREC();

		TOAyudaWriter toAyudaWriter = null;
		// Loads the resource row, attaches its writer and then its type record from
		// TipoRecursoAccesoBD.
		TORecurso torecurso = recursodb.getTORecurso(topeticion);
		torecurso.setContext(context);
		// Type code "1" gets the Ayuda.xsl template and the help text read from AyudaAccesoBD as
		// its writer. Every other type is written as a link to its own URLREC.
		if (torecurso.getCODTPREC().equalsIgnoreCase("1") ){
			AyudaAccesoBD ayudabd = new AyudaAccesoBD();

			TORecurso toRecursoPtll = new TORecurso(context,"/ControlAyuda/Plantillas/Ayuda.xsl");
			toRecursoPtll.setContext(context);
			toAyudaWriter = new TOLink(toRecursoPtll.getURLREC(),context);
			toRecursoPtll.setTOAyudaWriter(toAyudaWriter);

			torecurso.setPlantilla(toRecursoPtll);
			toAyuda = ayudabd.consulta(new TOAyuda(torecurso.getCODPRY(), torecurso.getCODREC()));
			toAyudaWriter = toAyuda;
		}else{
			toAyudaWriter = new TOLink(torecurso.getURLREC(),context);
		}
		torecurso.setTOAyudaWriter(toAyudaWriter);
        
        //******************************
        // CODTPREC
        //******************************
        CODTPREC  = torecurso.getCODTPREC();

		//******************************
        // Tipo de recurso
        //******************************
        tiporecursodb = new TipoRecursoAccesoBD();
        // The type record is looked up from the resource's own type code and stored on the
        // resource.
        tiporcursoto = tiporecursodb.getTOTipoRecurso(CODTPREC);
        torecurso.setTiporecursoto(tiporcursoto);

		return torecurso;
	}

	private static Vector getReferencias(TOPeticion toPeticion)
								throws ExcepcionTecnica, ExcepcionFuncional{
		return RecursoNegocio.getReferencias(toPeticion.getCODPRY(), toPeticion.getCODREC());
	}

	private static Vector getReferencias(String CODPRY, String CODREC)
								throws ExcepcionTecnica, ExcepcionFuncional{
        RecursoAccesoBD recursodb = new RecursoAccesoBD();
		return recursodb.getReferencias(CODPRY, CODREC);
	}

	/**
	 * Builds a menu in memory with type code "5". The only database access is the lookup of that
	 * type. The menu acts as its own writer.
	 */
	private static TOMenu getMenuPorDefecto(String CODPRY, String CODREC, ServletContext context)
								throws ExcepcionTecnica, ExcepcionFuncional{

		TipoRecursoAccesoBD tiporecursodb;
		TOTipoRecurso tiporcursoto;

		TORecurso toRecurso = new TORecurso(CODPRY, CODREC);
		toRecurso.setCODTPREC("5");			// Menu
		toRecurso.setContext(context);			
        
		tiporecursodb = new TipoRecursoAccesoBD();
        tiporcursoto = tiporecursodb.getTOTipoRecurso(toRecurso.getCODTPREC());
        toRecurso.setTiporecursoto(tiporcursoto);

		TOMenu toMenu = new TOMenu(toRecurso);
		TOAyudaWriter toAyudaWriter = toMenu;
		toMenu.setTOAyudaWriter(toAyudaWriter);
		return toMenu;
	}
	
	private static TOPie getPiePorDefecto(	TOPeticion toPeticion, String CODRECPIE, ServletContext context,
											String contextPath)
								throws ExcepcionTecnica, ExcepcionFuncional{
		
		TipoRecursoAccesoBD tiporecursodb;
		TOTipoRecurso tiporcursoto;
		
		// Builds the default footer in memory from the Pie.xsl template and the references of the
		// requested resource. No footer row is read.
		TORecurso toRecurso = new TORecurso(toPeticion.getCODPRY(), CODRECPIE);
		// The default footer uses the same type code "5" that getMenuPorDefecto marks as Menu.
		toRecurso.setCODTPREC("5");
		toRecurso.setContext(context);

		// The references come from the requested resource in toPeticion, not from CODRECPIE. Each
		// URL is prefixed with contextPath in place, and a null URL becomes "". For example, with
		// contextPath "/app", "/doc/a.html" becomes "/app/doc/a.html".
		Vector vReferencias = RecursoNegocio.getReferencias(toPeticion);
		TORecurso[] referencias = new TORecurso[vReferencias.size()];
		for(int i=0; i< vReferencias.size(); i++){
			TORecurso toRecRef = (TORecurso)vReferencias.get(i);
			if (toRecRef.getURLREC() != null){
				toRecRef.setURLREC(contextPath + toRecRef.getURLREC());
			}else{
				toRecRef.setURLREC("");
			}
			referencias[i] = toRecRef;
		}
		toRecurso.setReferencias(referencias);
        
		tiporecursodb = new TipoRecursoAccesoBD();
        tiporcursoto = tiporecursodb.getTOTipoRecurso(toRecurso.getCODTPREC());
        toRecurso.setTiporecursoto(tiporcursoto);

        TORecurso toRecursoPtll = new TORecurso(context,"/ControlAyuda/Plantillas/Pie.xsl");
		toRecursoPtll.setContext(context);
        TOAyudaWriter toAyudaWriter = new TOLink(toRecursoPtll.getURLREC(),context);
		toRecursoPtll.setTOAyudaWriter(toAyudaWriter);
		
		toRecurso.setPlantilla(toRecursoPtll);

		TOPie toPie = new TOPie(toRecurso);
		toAyudaWriter = toPie;
		toPie.setTOAyudaWriter(toAyudaWriter);
        toPie.setCODPRYPET(toPeticion.getCODPRY());
        toPie.setCODRECPET(toPeticion.getCODREC());
		
		return toPie;
	}

	/**
	 * Metodo para obtener un recurso de la base de datos.
	 * @param toRecurso - Objeto de transferencia con la informacion del 
	 * 						 objeto que se desea obtener.
	 * @return TORecurso - Objeto de transferencia con el recurso obtenido.
	 */
	public static TORecurso consultaRecurso(TORecurso toRecurso) throws ExcepcionFuncional{
	    try{
        	RecursoAccesoBD recursoBD = new RecursoAccesoBD();
        	// toRecurso is replaced by the row read from the database. The project description and
        	// references are then added to that row, not to the object passed in.
        	toRecurso = recursoBD.consulta(toRecurso);

			ProyectoAccesoBD proyectoBD = new ProyectoAccesoBD();
			String DESPRY = proyectoBD.getDescripProyecto(toRecurso.getCODPRY());
			toRecurso.setDESPRY(DESPRY);
            
            Vector vReferencias = RecursoNegocio.getReferencias(toRecurso.getCODPRY(), toRecurso.getCODREC());
            TORecurso[] referencias = new TORecurso[vReferencias.size()];
            vReferencias.toArray(referencias);
            toRecurso.setReferencias(referencias);

        	return toRecurso;
        }catch(ExcepcionTecnica excepciontecnica){
            throw new ExcepcionFuncional("FRACC.AYD.MTO.TEC.001",
                                        ESTA_CLASE,
                                        "consultaRecurso",
                                        new Object[] {},
                                        excepciontecnica,
                                        "");
        }
	}
	
	/**
	 * Metodo para insertar un recurso en la base de datos.
	 * @param toRecurso - Objeto de transferencia con la informacion del 
	 * 						 objeto que se desea insertar.
	 * @return int - numero de objetos modificados.
	 * @throws ExcepcionFuncional
	 */
	public static int altaRecurso(TORecurso toRecurso, TOAyuda toAyuda)
		throws ExcepcionFuncional, ExcepcionTecnica
    {
		DAOTransacciones trans = new DAOTransacciones();
		// Every write made by this method belongs to this global transaction and is committed only
		// after the help has been inserted.
		IdTransaccion idTrans = trans.iniciarTransaccionGlobal();
		try {
	        int numRegMod = 0;
	        String ORDEN = "";
	    	RecursoAccesoBD recursoBD = new RecursoAccesoBD();
	    	
	        // 1. Comprueba si ya existe el recurso en la bd
	    	if (recursoBD.consulta(toRecurso.getCODPRY(), toRecurso.getCODREC()) != null){
	    		String[] atrMensaje = {};
				Object[] args = {toRecurso};
	    		// El objeto que se desea insertar ya existe.
	            throw new ExcepcionFuncional("FRACC.AYD.GES.FUN.004",
	            							atrMensaje,
					    					ESTA_CLASE,
					    					"altaRecurso",
					    					args,	
					    					"Info");
			}

	        // 2. Comprueba que el padre exista
			if (!validarRecPadre(toRecurso)){
		    	String[] atrMensaje = {toRecurso.getCODRECPADRE()};
				Object[] args = {toRecurso};
	    		// El padre introducido no existe.
	            throw new ExcepcionFuncional("FRACC.AYD.GES.FUN.009",
					    					atrMensaje,
					    					ESTA_CLASE,
					    					"altaRecurso",
					    					args,		
					    					"Info");
		    }

			// 3. Se intenta insertar
	    	numRegMod = recursoBD.inserta(toRecurso);
			
			// Se crean las referencias a otros recursos
			TORecurso[] aReferencias = toRecurso.getReferencias();
			if (aReferencias != null) {
				for (int i = 0; i < aReferencias.length; i++){
		        	int numRegRef = 0;
					numRegRef = recursoBD.insertaReferencia(toRecurso.getCODPRY(),
															toRecurso.getCODREC(),
															aReferencias[i].getCODPRY(),
															aReferencias[i].getCODREC());
					// A reference insert that affects no rows stops the whole creation with
					// FUN.006.
					if (numRegRef <= 0) {
				    	String[] atrMensaje = {};
						Object[] args = {toRecurso};
			    		// El objeto que se desea insertar no se ha podido crear. Error al insertar una referencia.
			            throw new ExcepcionFuncional("FRACC.AYD.GES.FUN.006",
			            							atrMensaje,
							    					ESTA_CLASE,
							    					"altaRecurso",
							    					args,	
							    					"Info");
					}
				}
			}

			// 4. Si procede, se inserta la ayuda del recurso
			if (toAyuda != null) {
				AyudaNegocio.altaAyuda(toAyuda);
			}
			
			// 5. Se confirma la transaccion
			trans.commitTransaccionGlobal(idTrans);
	        return numRegMod;
        } catch(ExcepcionFuncional excepcionfuncional) {
        	trans.rollbackTransaccionGlobal(idTrans);
        	throw excepcionfuncional;
        } catch(ExcepcionTecnica excepciontecnica) {
        	trans.rollbackTransaccionGlobal(idTrans);
            throw new ExcepcionFuncional("FRACC.AYD.MTO.TEC.002",
                                        ESTA_CLASE,
                                        "altaRecurso",
                                        new Object[] {},
                                        excepciontecnica,
                                        "");
        }
	}
	/**
	 * Metodo para modificar un recurso en la base de datos.
	 * @param toRecurso - Objeto de transferencia con la informacion del 
	 * 						 objeto que se desea modificar.
	 * @param toAyuda - Objeto de transferencia con la informacion de la
	 * 					ayuda del objeto que se desea modificar.
	 * @return int - numero de objetos modificados.
	 * @throws ExcepcionFuncional
	 */
	public static int modificaRecurso(TORecurso toRecurso, TOAyuda toAyuda)
		throws ExcepcionFuncional, ExcepcionTecnica
    {
		DAOTransacciones trans = new DAOTransacciones();
		IdTransaccion idTrans = trans.iniciarTransaccionGlobal();

		try {
	        int numRegMod = 0;
	        String ORDEN = "";
	    	RecursoAccesoBD recursoBD = new RecursoAccesoBD();
	    	
	        // 1. Comprueba que el padre exista
	    	if (!validarRecPadre(toRecurso)){
		    	String[] atrMensaje = {toRecurso.getCODRECPADRE()};
				Object[] args = {toRecurso};
	    		// El padre introducido no existe.
	            throw new ExcepcionFuncional("FRACC.AYD.GES.FUN.009",
							    				atrMensaje,
							    				ESTA_CLASE,
							    				"modificaRecurso",
							    				args,		
							    				"Info");
		    }

			// 2. Se intenta modificar
	    	numRegMod = recursoBD.modificaCompleto(toRecurso);
			
			// Se actualizan las referencias a otros recursos
			Vector vReferenciasBD = getReferencias(	toRecurso.getCODPRY(),
													toRecurso.getCODREC());
			TORecurso[] aReferenciasBD = new TORecurso[vReferenciasBD.size()];
			vReferenciasBD.toArray(aReferenciasBD);

			// 3. Se eliminan de la BD las referencias que han sido quitadas.
			TORecurso[] aReferencias = toRecurso.getReferencias();
			if (aReferenciasBD != null) {
				for (int i = 0; i < aReferenciasBD.length; i++){
					boolean estaRef = false;
					if (aReferencias != null) {
						for (int j = 0; j < aReferencias.length; j++){
							// Comprueba si la referencia pertenece al recurso
							if (aReferenciasBD[i] == aReferencias[j]){
								estaRef = true;
								break;
							}
						}
					}
					if(!estaRef){
				        int numRegRef = 0;
						numRegRef = recursoBD.borraReferencia(	toRecurso.getCODPRY(),
																toRecurso.getCODREC(),
																aReferenciasBD[i].getCODPRY(),
																aReferenciasBD[i].getCODREC());
						if (numRegRef <= 0) {
					    	String[] atrMensaje = {};
							Object[] args = {toRecurso};
				    		// El objeto que se desea modificar no se ha podido modificar. Error al eliminar una referencia.
				            throw new ExcepcionFuncional("FRACC.AYD.GES.FUN.007",
				            							atrMensaje,
								    					ESTA_CLASE,
								    					"modificaRecurso",
								    					args,	
								    					"Info");
						}
					}
				}
			}

			// 4. Se insertan en la BD las referencias que han sido añadidas
			if (aReferencias != null) {
				for (int i = 0; i < aReferencias.length; i++){
					boolean estaRef = false;
					if (aReferenciasBD != null) {
						for (int j = 0; j < aReferenciasBD.length; j++){
							// Comprueba si la referencia pertenece al recurso
							if (aReferencias[i] == aReferenciasBD[j]){
								estaRef = true;
								break;
							}
						}
					}
			
					if(!estaRef){			// Si no pertenece la referencia se inserta.
			        	int numRegRef = 0;
						numRegRef = recursoBD.insertaReferencia(	toRecurso.getCODPRY(),
																	toRecurso.getCODREC(),
																	aReferencias[i].getCODPRY(),
																	aReferencias[i].getCODREC());
						if (numRegRef <= 0) {
					    	String[] atrMensaje = {};
							Object[] args = {toRecurso};
				    		// El objeto que se desea modificar no se ha podido modificar. Error al insertar una referencia.
				            throw new ExcepcionFuncional("FRACC.AYD.GES.FUN.006",
				            							atrMensaje,
								    					ESTA_CLASE,
								    					"modificaRecurso",
								    					args,	
								    					"Info");
						}
					}
				}
			}

			// 5. Se modifica la ayuda del recurso o se borra si no se ha especificado
			if (toAyuda != null) {
				AyudaNegocio.modificaAyuda(toAyuda);
			} else {
				AyudaNegocio.borraAyuda(new TOAyuda(toRecurso.getCODPRY(), toRecurso.getCODREC()));
			}
			
			// 6. Se comprueba que se ha modificado alguna fila
	        if (numRegMod <= 0){
		    	String[] atrMensaje = {};
				Object[] args = {toRecurso};
	    		// El objeto que se desea modificar no existe.
	            throw new ExcepcionFuncional("FRACC.AYD.GES.FUN.005",
	            							atrMensaje,
					    					ESTA_CLASE,
					    					"modificaRecurso",
					    					args,	
					    					"Info");
	        }

			// 7. Se confirma la transacción
			trans.commitTransaccionGlobal(idTrans);

			// 8. Retorna el numero de filas modificadas en la BD
	        return numRegMod;
        } catch(ExcepcionFuncional excepcionfuncional) {
        	trans.rollbackTransaccionGlobal(idTrans);
        	throw excepcionfuncional;
        } catch(ExcepcionTecnica excepciontecnica) {
        	trans.rollbackTransaccionGlobal(idTrans);
            throw new ExcepcionFuncional("FRACC.AYD.MTO.TEC.003",
                                        ESTA_CLASE,
                                        "modificaRecurso",
                                        new Object[] {},
                                        excepciontecnica,
                                        "");
        }
	}
	/**
	 * Metodo para borrar un recurso en la base de datos.
	 * @param toRecurso - Objeto de transferencia con la informacion del 
	 * 						 objeto que se desea borrar.
	 * @return int - numero de objetos modificados.
	 * @throws ExcepcionFuncional
	 */
	public static int borraRecurso(TORecurso toRecurso)
		throws ExcepcionFuncional, ExcepcionTecnica
    {
		DAOTransacciones trans = new DAOTransacciones();
		IdTransaccion idTrans = trans.iniciarTransaccionGlobal();
		try {
	        int numRegMod = 0;
			int numRefBor = 0;
	    	RecursoAccesoBD recursoBD = new RecursoAccesoBD();
			
			// 1. Comprobar que el recurso no sea cabecera, menu o pie
			boolean esRecursoCabMenuPie = recursoBD.esRecursoCabMenuPie(toRecurso);
	    	if (esRecursoCabMenuPie){
	    		String[] atrMensaje = {};
				Object[] args = {toRecurso};
	    		// El recurso es cabecera, menu o pie y no se puede borrar.
	            throw new ExcepcionFuncional("FRACC.AYD.GES.FUN.008",
							    				atrMensaje,
							    				ESTA_CLASE,
							    				"borraRecurso",
							    				args,	
							    				"Info");
			}
			
			// 2. Comprobar que el recurso no sea un padre
			boolean esPadre = recursoBD.esRecursoPadre(toRecurso);
	    	if (esPadre){
	    		String[] atrMensaje = {toRecurso.getCODREC()};
				Object[] args = {toRecurso};
	    		// El recurso es un padre y no se puede borrar.
	            throw new ExcepcionFuncional("FRACC.AYD.GES.FUN.010",
							    				atrMensaje,
							    				ESTA_CLASE,
							    				"borraRecurso",
							    				args,	
							    				"Info");
			}
			
			// 3. Borrar referencias del recurso
			numRefBor = recursoBD.borraReferencia(toRecurso.getCODPRY(), toRecurso.getCODREC());
			numRefBor = recursoBD.borraReferenciasARecurso(toRecurso.getCODPRY(), toRecurso.getCODREC());

			// 4. Borrar ayuda del recurso
			AyudaNegocio.borraAyuda(new TOAyuda(toRecurso.getCODPRY(), toRecurso.getCODREC()));

			// 5. Se intenta borrar
			numRegMod = recursoBD.borra(toRecurso);
			
			// 6. Se comprueba que se ha modificado alguna fila
	        if (numRegMod <= 0){
		    	String[] atrMensaje = {};
				Object[] args = {toRecurso};
	    		// El objeto que se desea borrar no existe.
	            throw new ExcepcionFuncional("FRACC.AYD.GES.FUN.005",
	            							atrMensaje,
	    									ESTA_CLASE,
	    									"borraRecurso",
	    									args,	
	    									"Info");
			}
			
			// 7. Se confirma la transaccion
			trans.commitTransaccionGlobal(idTrans);
			
			// 8. retornar el num de filas modificadas por la operacion de borrado
	        return numRegMod;
        } catch(ExcepcionFuncional excepcionfuncional) {
        	trans.rollbackTransaccionGlobal(idTrans);
        	throw excepcionfuncional;
        } catch(ExcepcionTecnica excepciontecnica) {
        	trans.rollbackTransaccionGlobal(idTrans);
            throw new ExcepcionFuncional("FRACC.AYD.MTO.TEC.004",
                                        ESTA_CLASE,
                                        "borraRecurso",
                                        new Object[] {},
                                        excepciontecnica,
                                        "");
        }
	}

	/**
	 * Obtiene todos los recursos de la aplicacion web
	 * @return vector con los recursos
	 * @throws ExcepcionTecnica, ExcepcionFuncional
	 */
	public static Vector obtenerRecursos() throws ExcepcionTecnica,ExcepcionFuncional {
		
		
		RecursoAccesoBD recursoAccesoBD = new RecursoAccesoBD();
		
		return recursoAccesoBD.obtenerRecursos();
		
	}
	
	/**
	 * Obtiene los recursos de una aplicacion indicada por parametro
	 * @param codpry codigo del proyecto 
	 * @return vector con los recursos
	 * @throws ExcepcionTecnica, ExcepcionFuncional */
	public static Vector obtenerRecursos(String codpry)throws ExcepcionTecnica,ExcepcionFuncional {
		
		RecursoAccesoBD recursoAccesoBD = new RecursoAccesoBD();
		
		return recursoAccesoBD.obtenerRecursos(codpry);
		
	}
	
	/**
	 * Metodo para el montaje XML de un menu
	 * (datos del menu + datos de los submenus)
	 * @param CODPRY - proyecto concreto del que se quieren recuperar el menu
	 * @param contextPath - ruta del menu
	 * @return String - XML del menu
	 */
	public static String crearMenu(String CODPRY,
									String contextPath)
									throws ExcepcionTecnica, ExcepcionFuncional
	{
		Vector arbolMenu = new Vector();
		ProyectoAccesoBD proyectoAccesoBD = new ProyectoAccesoBD();
		traza.debug("Recursos","menu","C\u00f3digo proyecto: " + CODPRY);
		Vector vRecursosMenu = proyectoAccesoBD.obtenerMenu(CODPRY);

		if (vRecursosMenu != null)
		{
			traza.debug("Recursos","menu","Num. Elementos Men\u00fa: "+
											vRecursosMenu.size());
		}else{
			traza.debug("Recursos","menu","Num. Elementos Men\u00fa: no hay");
		}

		try
		{
			// A null or empty result from obtenerMenu leads to FUN.003 for this project.
			if (vRecursosMenu != null && vRecursosMenu.size()>0)
			{
				for (int i=0; i<vRecursosMenu.size(); i++)
				{
					TORecurso toRecurso;
					toRecurso = (TORecurso)vRecursosMenu.get(i);

					// Only NIVEL "1" entries become roots of the tree. All other entries reach the
					// XML only by being found as descendants of a root through buscarHijosMenu.
					if (toRecurso.getNIVEL().equals("1")){
						// Se trata de un padre
						traza.debug("Recursos","menu","Padre: "+
														toRecurso.getCODREC());
						Vector vNodosHijos = RecursoNegocio.buscarHijosMenu(toRecurso.getCODPRY(),
																			toRecurso.getCODREC(),
																			vRecursosMenu,
																			contextPath);
						for (int j=0; j<vNodosHijos.size(); j++){
							traza.debug("Recursos","menu","Hijo "+j+": "+
														((TORecurso)(vNodosHijos.get(j))).getCODREC());
						}
						TORecurso[] referencias = new TORecurso[vNodosHijos.size()];
						vNodosHijos.toArray(referencias);
						toRecurso.setReferencias(referencias);

						// A blank URL on a root, including one made only of spaces, is replaced
						// with "".
						if ((toRecurso.getURLREC() != null) &&
							!toRecurso.getURLREC().trim().equals("")){
	
							if (!(toRecurso.getURLREC().startsWith("http://"))){
								toRecurso.setURLREC(contextPath +
													toRecurso.getURLREC());
							}
						}else{
							toRecurso.setURLREC("");
						}
						arbolMenu.add(toRecurso);
					}
				}

				// The roots are wrapped in a TORecurso for the project, and its toXML output is
				// the menu returned.
				TORecurso[] arbol = new TORecurso[arbolMenu.size()];
				arbolMenu.toArray(arbol);
				TORecurso toRecurso = new TORecurso(CODPRY, arbol);
				return toRecurso.toXML();
			}
			else
			{
				Object[] parametros = new Object[]{CODPRY};
				throw new ExcepcionFuncional(	"FRACC.AYD.DIS.FUN.003",
												ESTA_CLASE,
												"crearMenu",
												parametros,
												"Info");
			}
		}
		catch (Exception e)
		{
			throw new ExcepcionFuncional(	"FRACC.AYD.DIS.FUN.004",
											ESTA_CLASE,
											"crearMenu",
											new Object[]{},
											e,
											"");
		}
		  
	}

	private static Vector buscarHijosMenu(	String CODPRY,
											String CODREC,
											Vector vNodos,
											String contextPath)
			throws ExcepcionFuncional
	{
			Vector vNodosHijos = new Vector();
			for (int i=0;i<vNodos.size();i++)
			{
				// nodo a comprobar
				TORecurso toNodoMenu = (TORecurso)vNodos.get(i);

				// Every node in vNodos needs a non-null CODRECPADRE. The recursion ends only if
				// the parent links form no cycle, because each match searches the whole vector
				// again for its own children.
				if (toNodoMenu.getCODRECPADRE().equals(CODREC))
				{
					// se trata de un nodo hijo
					Vector vNodosAux = RecursoNegocio.buscarHijosMenu(toNodoMenu.getCODPRY(),
																		toNodoMenu.getCODREC(),
																		vNodos,
																		contextPath);
					for (int j=0; j<vNodosAux.size(); j++){
						traza.debug("Recursos","buscarHijosMenu","Hijo "+j+": "+
														((TORecurso)(vNodosAux.get(j))).getCODREC());
					}
					TORecurso[] referencias = new TORecurso[vNodosAux.size()];
					vNodosAux.toArray(referencias);
					toNodoMenu.setReferencias(referencias);

					// Only a null URL becomes "". An empty URL still gets contextPath prefixed
					// here, unlike the blank check used for top-level nodes in crearMenu.
					if (toNodoMenu.getURLREC() != null)
					{
						if (!(toNodoMenu.getURLREC().startsWith("http://"))){
							toNodoMenu.setURLREC(	contextPath +
													toNodoMenu.getURLREC());
						}
					}
					else
					{
						toNodoMenu.setURLREC("");
					}
					vNodosHijos.add(toNodoMenu);
				}
			}
			return vNodosHijos;
	}

	/**
	 * Obtiene el recurso dado el CODPRY del recurso
	 * y el CODREC del recurso
	 * @param CODPRY, CODREC
	 * @return  TORecurso correspondiente a los parametros
	 * @throws ExcepcionFuncional
	 */
	public static TORecurso getRecurso(String CODPRY, String CODREC)
														throws ExcepcionFuncional{
		// Returns null when the resource does not exist, which altaRecurso and validarRecPadre
		// rely on. Technical errors become FUN.MTO.TEC.001 with the codes as arguments.
		try{
			RecursoAccesoBD recursoBD = new RecursoAccesoBD();
			return recursoBD.consulta(CODPRY, CODREC);
		}catch(ExcepcionTecnica excepciontecnica){
			Object[] aobj = new Object[] {CODPRY,
										  CODREC};
			throw new ExcepcionFuncional("FRACC.AYD.MTO.TEC.001",
									   	ESTA_CLASE,
									   	"getRecurso",
									   	aobj,
									   	excepciontecnica,
									   	"");
		}
	}
	
	/**
	 * Comprueba que el Recurso que se le pasa por parametro
	 * tiene un CODRECPADRE que exista y que no sea el mismo
	 * @return boolean
	 */
	public static boolean validarRecPadre(TORecurso toRecurso)
												throws ExcepcionFuncional{
		// An empty or null CODRECPADRE counts as valid and means the resource has no parent. A
		// resource that names itself as its parent is rejected. A parent code that getRecurso
		// cannot find is also rejected. Only a direct self-reference is checked, not longer parent
		// chains.
		boolean retorno = true;
		if(toRecurso.getCODRECPADRE()!= null && 
			!toRecurso.getCODRECPADRE().equals("")){
	    	if(toRecurso.getCODREC().equals(toRecurso.getCODRECPADRE())
			  || RecursoNegocio.getRecurso(	toRecurso.getCODPRY(),
						  					toRecurso.getCODRECPADRE() ) == null){
				retorno = false;
			}
		}		
		return retorno;
	}
	
}
