/*
 * Handles the help-resource screens of a servlet controller. ejecutar takes a numeric state and
 * runs one branch for it: create, query, update or delete a resource with its optional help text;
 * redirect to a generic search screen; or upload, validate, deploy or download a document attached
 * to a resource. Input comes from plain request parameters, read by creaTORecurso, creaTOAyuda and
 * obtenerReferencias, or from a multipart body parsed once per call by construirMultiPart. Results
 * reach the view as request attributes and as entries of a BeanGenerico, which is stored under
 * "Bean" in the request even when a branch throws.
 */
package ip2.comun.ayuda.control;

import ip2.comun.ayuda.datos.TOAyuda;
import ip2.comun.ayuda.datos.TOPeticion;
import ip2.comun.ayuda.datos.TOProyecto;
import ip2.comun.ayuda.datos.TORecurso;
import ip2.comun.ayuda.datos.TORecursoDoc;
import ip2.comun.ayuda.datos.TOTipoRecurso;
import ip2.comun.ayuda.negocio.AyudaNegocio;
import ip2.comun.ayuda.negocio.ProyectoNegocio;
import ip2.comun.ayuda.negocio.RecursoDocNegocio;
import ip2.comun.ayuda.negocio.RecursoNegocio;
import ip2.comun.ayuda.negocio.TipoRecursoNegocio;
import ip2.comun.ayuda.utilidades.Utilidades;
import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.controlapp.negocio.TODocumento;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.mensajes.negocio.ListaMensajes;
import ip2.comun.mensajes.negocio.Mensaje;
import ip2.comun.utilidades.http.UtilidadesHTTP;
import ip2.comun.utilidades.multipartreq.MultipartRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Esta clase implementa la interfaz <b>IAccion</b>
 * Contiene el método <b>ejecutar</b>, que rutea
 * los eventos generados en la página JSP
 */
public class RecursoAccion implements IAccion {
	/**
	 * Class name passed as the origin of every ExcepcionFuncional built here.
	 */
	private final static String ESTA_CLASE = RecursoAccion.class.getName();
	
	/** ESTADO*/
	private final int CAPTREC = 0;
	/**
	 * These constants, with CAPTREC above, are the state codes matched by the switch in ejecutar.
	 * Any other value passed as estado falls into the default branch and throws.
	 */
	private final int ALTAREC = 1;
	private final int SELEREC = 2;
	private final int MNTOREC = 3;
	private final int MODIREC = 4;
	private final int BAJAREC = 5;
	private final int SELRECDOC = 6;
	private final int MTODOC = 7;
	private final int MODIRECDOC = 8;
	private final int DESCARGAR_DOC = 9;
	private final int ASOCIAR_DOC = 10;
	private final int PGANTERIOR = 12;
	private final int PGINICIO = 13;
	private final int ALTARECPR = 14;
	private final int MODIRECPR = 15;
	private final int BAJARECPR = 16;
	private final int CAPTPTLLREC = 17;
	
	
	/**
	 * Constructor de la clase
	 */
	public RecursoAccion () {
		super();
	}
	
	/** <b>ejecutar</b> permite el enrutamiento de los eventos generados en la 
	 * JSP. con cada uno de ellos se llamará al método que lo trate
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 * @param estado int
	 * @throws Exception
	 */
	public void ejecutar (HttpServletRequest request, HttpServletResponse response,
	int estado) throws Exception {
		// Created before the try so the finally block can always publish it, whichever branch runs
		// or fails.
		BeanGenerico bean = new BeanGenerico();
		
		// Extraer el valor del campo 'INDPTLL'
       String indPtll = request.getParameter("INDPTLL"); 
		
		TORecurso toRecurso = null;
		// Collects the user message of the branch. A branch adds a message and copies the list
		// into the bean with almacenarEnBean only when its operation reports success.
		ListaMensajes listamensajes = new ListaMensajes(1);
		//Si el request de entrada corresponde con una petición multipart encoded
		// se inicializa el objeto MultipartRequest
 		MultipartRequest multi = null;
		
		try {
			String filtro;
			Vector vProyectos;
			Vector vTipoRecursos;
			Vector vRecursos;
			TOAyuda toAyuda;
			int numRegMod;
			TOTipoRecurso toTipoRecurso;
			TORecursoDoc toRecursoDoc;
			String codpry;
			String codrec;
			boolean docValido;
			// Each case reads its own input, calls the business layer and fills the request or the
			// bean. A case that returns zero modified rows adds no data and no message.
			switch (estado) {
			
				case CAPTREC:  //captura el recurso
					// Capture form: the project, resource-type and resource lists are loaded
					// unfiltered into the bean.
					vProyectos = ProyectoNegocio.obtenerProyectos();
					bean.setObjeto("vProyectos", vProyectos);
					
					vTipoRecursos = TipoRecursoNegocio.obtenerTiposRecurso();
					bean.setObjeto("vTipoRecursos", vTipoRecursos);
					
					vRecursos = RecursoNegocio.obtenerRecursos();
					bean.setObjeto("vRecursos", vRecursos);
					
					break;
				case ALTAREC:
					// creaTOAyuda returns null unless both title and text were sent, so a resource
					// can be created without help.
					toRecurso = creaTORecurso(request);
					toAyuda = creaTOAyuda(request);
										
					// se llama al método de Recurso el cuál llama al método de Ayuda
					// para crear el recurso junto con su ayuda
					numRegMod = RecursoNegocio.altaRecurso(toRecurso, toAyuda);
					// A positive count means the insert took effect. The record is then read back
					// so the attributes show what was stored, not just what was typed.
					if (numRegMod > 0) {
						
						// Se llama a la consulta de Recurso y de Ayuda
						// para inicializar los toRecurso y toAyuda de la request
						toRecurso = RecursoNegocio.consultaRecurso(toRecurso);
						request.setAttribute("toRecurso", toRecurso);
						
						// Help is looked up by the project and resource codes of the record just
						// read back.
						toAyuda = AyudaNegocio.consultaAyuda(new TOAyuda(toRecurso.getCODPRY(), toRecurso.getCODREC()));
						request.setAttribute("toAyuda", toAyuda);
						
						vProyectos = ProyectoNegocio.obtenerProyectos();
						request.setAttribute("vProyectos", vProyectos);
						
						vTipoRecursos = TipoRecursoNegocio.obtenerTiposRecurso();
						request.setAttribute("vTipoRecursos", vTipoRecursos);
						
						vRecursos = RecursoNegocio.obtenerRecursos();
						request.setAttribute("vRecursos", vRecursos);
						
						// Type details are found through the CODTPREC of the stored record.
						toTipoRecurso = TipoRecursoNegocio.getTOTipoRecurso(toRecurso.getCODTPREC());
						request.setAttribute("toTipoRecurso", toTipoRecurso);
						// Message arguments are the project code and resource code, in that order.
						String[] atributos = {
							toRecurso.getCODPRY(),
							toRecurso.getCODREC()
						};
						listamensajes.addMensaje(new Mensaje("FRACC.AYD.GES.MEW.004", atributos));				
						listamensajes.almacenarEnBean(bean);
					}
						
					break;
				case SELEREC:
					
					// Loads no data. It stores in URLREDIRECT a search URL whose OTROS part
					// carries action GAYUDAREC and state "3", which is MNTOREC, so the row picked
					// on the search screen comes back to that case.
					bean.setCampo("URLREDIRECT", getURLRedirect(
						"GAYUDAREC",
						"3",
						indPtll));
					break;
				case MNTOREC:  //a capturar datos del recurso
					
					// FILTRO is present when returning from the search screen and is parsed by
					// crearTORecurso. Otherwise the codes come from the form fields.
					filtro = request.getParameter("FILTRO");
				
					if (filtro != null){
						toRecurso = crearTORecurso(filtro);
					}else{
						toRecurso = creaTORecurso(request);
					}
					
					// se hace la consulta y se inicializan los toAyuda y toRecurso
					toRecurso = RecursoNegocio.consultaRecurso(toRecurso);
					request.setAttribute("toRecurso", toRecurso);
					
					toAyuda = AyudaNegocio.consultaAyuda(new TOAyuda(toRecurso.getCODPRY(), toRecurso.getCODREC()));
										
					request.setAttribute("toAyuda", toAyuda);
					
					vTipoRecursos = TipoRecursoNegocio.obtenerTiposRecurso();
					request.setAttribute("vTipoRecursos", vTipoRecursos);
						
					// Unlike CAPTREC, the resource list is limited to the project of the loaded
					// resource.
					vRecursos = RecursoNegocio.obtenerRecursos(toRecurso.getCODPRY());
					request.setAttribute("vRecursos", vRecursos);
					
					toTipoRecurso = TipoRecursoNegocio.getTOTipoRecurso(toRecurso.getCODTPREC());
					request.setAttribute("toTipoRecurso", toTipoRecurso);
					
					break;
					
				case MODIREC: //modifica el recurso	
					// Same flow as ALTAREC but updating, with the resulting screen reloaded from
					// the stored record.
					toRecurso = creaTORecurso(request);
					toAyuda = creaTOAyuda(request);
					
					// se llama al metodo de Recurso el cuál internamente
					// llamará al de Ayuda
					numRegMod  = RecursoNegocio.modificaRecurso(toRecurso, toAyuda);
					
					if (numRegMod > 0) {
						toRecurso = RecursoNegocio.consultaRecurso(toRecurso);
						request.setAttribute("toRecurso", toRecurso);
						
						toAyuda = AyudaNegocio.consultaAyuda(new TOAyuda(toRecurso.getCODPRY(), toRecurso.getCODREC()));
						request.setAttribute("toAyuda", toAyuda);
						
						vTipoRecursos = TipoRecursoNegocio.obtenerTiposRecurso();
						request.setAttribute("vTipoRecursos", vTipoRecursos);
							
						vRecursos = RecursoNegocio.obtenerRecursos(toRecurso.getCODPRY());
						request.setAttribute("vRecursos", vRecursos);
						
						toTipoRecurso = TipoRecursoNegocio.getTOTipoRecurso(toRecurso.getCODTPREC());
						request.setAttribute("toTipoRecurso", toTipoRecurso);
						String[] atributos = { 
							toRecurso.getCODPRY(),
							toRecurso.getCODREC()
						};
						listamensajes.addMensaje(new Mensaje("FRACC.AYD.GES.MEW.005", atributos));				
						listamensajes.almacenarEnBean(bean);
					}   
									
					break;
				
				case BAJAREC: //baja el recurso
					
					// After a delete there is no record to reload, so only the confirmation
					// message is produced.
					toRecurso = creaTORecurso(request);										
					// se llama al metodo de Recurso el cuál internamente
					// llamará al de Ayuda
					numRegMod = RecursoNegocio.borraRecurso(toRecurso);
					if (numRegMod > 0) {
						
						String[] atributos = { 
							toRecurso.getCODPRY(),
							toRecurso.getCODREC()
						};
						listamensajes.addMensaje(new Mensaje("FRACC.AYD.GES.MEW.006", atributos));				
						listamensajes.almacenarEnBean(bean);
					}
					
					break;
				
				case SELRECDOC:
					
					// Uses the document variant of the search URL and returns with state "7",
					// which is MTODOC.
					bean.setCampo("URLREDIRECT", getURLRedirectDoc(
						"GAYUDAREC",
						"7",
						indPtll));
					break;
				
				case MTODOC:
					
					// Same record loading as MNTOREC, without the help text and without the
					// project list.
					filtro = request.getParameter("FILTRO");
				
					if (filtro != null){
						toRecurso = crearTORecurso(filtro);
					}else{
						toRecurso = creaTORecurso(request);
					}
					
					// se hace la consulta y se inicializa el toRecurso
					toRecurso = RecursoNegocio.consultaRecurso(toRecurso);
					request.setAttribute("toRecurso", toRecurso);
					
					vRecursos = RecursoNegocio.obtenerRecursos(toRecurso.getCODPRY());
					request.setAttribute("vRecursos", vRecursos);
					
					toTipoRecurso = TipoRecursoNegocio.getTOTipoRecurso(toRecurso.getCODTPREC());
					request.setAttribute("toTipoRecurso", toTipoRecurso);
					
					//Avisar al usuario que si esta asociado a un valor significa que se va a modificar entre todos los proyectos 
					if(Utilidades.esUrlParteDoc(toRecurso.getURLREC())){						
						// Checked only when the resource URL is a document part. When an
						// associated resource is found, the warning carries that resource's code.
						TOPeticion toPeticion = RecursoDocNegocio.consultaRecursoAsociado(toRecurso);
						if(toPeticion != null){
							String[] atributos = { toPeticion.getCODREC()};
							listamensajes.addMensaje(new Mensaje("FRACC.AYD.MTO.MEW.004", atributos));				
							listamensajes.almacenarEnBean(bean);
						}
					}
					break;
				
				case MODIRECDOC: //modificar el documento y/o recurso
					
					// The body is multipart, so the codes are read through multi instead of
					// request.getParameter.
					multi = construirMultiPart(request);					
					
					//en este toRecurso no sacamos las referencias ni el flag
					toRecurso = null;
					// Starts from the stored record so that only the reference list comes from the
					// form. Null is passed instead of a help object.
					codpry = multi.getURLParameter("CODPRY");
					codrec = multi.getURLParameter("CODREC");
					toRecurso = new TORecurso(codpry,codrec);
					toRecurso = RecursoNegocio.consultaRecurso(toRecurso);		
					
					TORecurso [] referencias = obtenerReferencias(multi);					
					toRecurso.setReferencias(referencias);
					
					// se llama al metodo de Recurso sin ayuda
					numRegMod  = RecursoNegocio.modificaRecurso(toRecurso, null);
					
					if (numRegMod > 0) {
						toRecurso = RecursoNegocio.consultaRecurso(toRecurso);
						request.setAttribute("toRecurso", toRecurso);
						
						vRecursos = RecursoNegocio.obtenerRecursos(toRecurso.getCODPRY());
						request.setAttribute("vRecursos", vRecursos);
						
						toTipoRecurso = TipoRecursoNegocio.getTOTipoRecurso(toRecurso.getCODTPREC());
						request.setAttribute("toTipoRecurso", toTipoRecurso);
						
						String[] atributos = { 
							toRecurso.getCODPRY(),
							toRecurso.getCODREC()
						};
						listamensajes.addMensaje(new Mensaje("FRACC.AYD.GES.MEW.005", atributos));				
						listamensajes.almacenarEnBean(bean);
					}   
					
					break;
					
				case DESCARGAR_DOC: //descargar el documento
					
					// No message is produced. The document object is handed to the view in the
					// bean under DOCREDIRECT.
					multi = construirMultiPart(request);					
					codpry = multi.getURLParameter("CODPRY");
					codrec = multi.getURLParameter("CODREC");
					TOPeticion peticion = new TOPeticion(codpry, codrec);
					
					TODocumento docDescarga = RecursoDocNegocio.descargarDocumento(peticion);
					
					bean.setObjeto("DOCREDIRECT", docDescarga);					
					break;
					
				case ASOCIAR_DOC: //asociar el documento a los proyectos seleccionados
					 
					// Parses the upload, then builds a TORecursoDoc whose index 0 holds the
					// document and index 1 the optional image.
					multi = construirMultiPart(request);
					
					///Creo un TORecursoDoc con todos los ficheros a desplegar en orden
					///el primero es el documento y el segundo el html generado por la aplicacion
					///Pongo todos los datos necesarios para:
					// 1.- Validacion
					// 2.- Upload
					// 3.- Despliegue en caso de que haya seleccionado un proyecto para asociar el recurso
					toRecursoDoc = creaTORecursoDoc(multi);
					
					///debo validar el fichero
					docValido = RecursoDocNegocio.validar(toRecursoDoc);
					
					// Only a document that passes validation is uploaded and deployed. An invalid
					// one gets MEW.005 instead, and in both cases the resource is reloaded below.
					if(docValido){
						//en la primera posicion de los arryaList esta el doc
						RecursoDocNegocio.uploadDocumento(toRecursoDoc);
						
						// Deployment is skipped when URL_AYUDA yields null.
						String rutaAplicacion = obtenerUrlAyuda();
						if(rutaAplicacion != null){
							// getRealPath turns the configured relative URL into a disk path.
							// Cutting at its last occurrence keeps the web application root; for
							// example, "/srv/app/ayuda" with "/ayuda" gives index 8 and
							// "/srv/app".
							String pathFichero  = request.getSession().getServletContext().getRealPath(rutaAplicacion);					
							int i = pathFichero.lastIndexOf(rutaAplicacion);
							pathFichero = pathFichero.substring( 0, i);
							
							RecursoDocNegocio.despliegueDocumento(toRecursoDoc,pathFichero,true);
						}
						
						listamensajes.addMensaje(new Mensaje("FRACC.AYD.MTO.MEW.003"));			
						listamensajes.almacenarEnBean(bean);
						
					}else{
						listamensajes.addMensaje(new Mensaje("FRACC.AYD.MTO.MEW.005"));			
						listamensajes.almacenarEnBean(bean);
					}
					
					//cargo los datos del recurso
					toRecurso = new TORecurso(toRecursoDoc.getCodPry(), toRecursoDoc.getCodRec());
					// The resource is reloaded from the codes in the upload, so the screen is
					// filled whether or not the document was valid.
					toRecurso = RecursoNegocio.consultaRecurso(toRecurso);		
					request.setAttribute("toRecurso", toRecurso);					
							
					vRecursos = RecursoNegocio.obtenerRecursos(toRecurso.getCODPRY());
					request.setAttribute("vRecursos", vRecursos);
										
					toTipoRecurso = TipoRecursoNegocio.getTOTipoRecurso(toRecurso.getCODTPREC());
					request.setAttribute("toTipoRecurso", toTipoRecurso);					
					
					break;
								
				case ALTARECPR:
					// Same insert as ALTAREC, but on success the bean receives the project and
					// that project's resource list instead of the reloaded record.
					toRecurso = creaTORecurso(request);
					toAyuda = creaTOAyuda(request);
										
					// se llama al método de Recurso el cuál llama al método de Ayuda
					// para crear el recurso junto con su ayuda
					numRegMod = RecursoNegocio.altaRecurso(toRecurso, toAyuda);
					if (numRegMod > 0) {
						String CODPRY = toRecurso.getCODPRY();
						
						vRecursos = RecursoNegocio.obtenerRecursos(CODPRY);
						bean.setObjeto("vRecursos",vRecursos);
						
						TOProyecto toProyecto = ProyectoNegocio.getProyecto(CODPRY);
						bean.setObjeto("toProyecto",toProyecto);
						String[] atributos = {
							toRecurso.getCODPRY(),
							toRecurso.getCODREC()
						};
						listamensajes.addMensaje(new Mensaje("FRACC.AYD.GES.MEW.004", atributos));				
						listamensajes.almacenarEnBean(bean);
					}
					break;
					
				case MODIRECPR: 
					
					// Update variant of MODIREC that reports back through the project and its
					// resource list in the bean.
					toRecurso = creaTORecurso(request);
					toAyuda = creaTOAyuda(request);
					
					// se llama al metodo de Recurso el cuál internamente
					// llamará al de Ayuda
					numRegMod  = RecursoNegocio.modificaRecurso(toRecurso, toAyuda);
					
					if (numRegMod > 0) {
						
						vRecursos = RecursoNegocio.obtenerRecursos(toRecurso.getCODPRY());
						bean.setObjeto("vRecursos",vRecursos);
						
						String CODPRY = toRecurso.getCODPRY();
						TOProyecto toProyecto = ProyectoNegocio.getProyecto(CODPRY);
						bean.setObjeto("toProyecto",toProyecto);
						
						String[] atributos = { 
							toRecurso.getCODPRY(),
							toRecurso.getCODREC()
						};
						listamensajes.addMensaje(new Mensaje("FRACC.AYD.GES.MEW.005", atributos));				
						listamensajes.almacenarEnBean(bean);
					}   
					break;
				
				case BAJARECPR: //baja el recurso
					
					// Delete variant that, on success, refreshes the project's remaining resources
					// in the bean.
					toRecurso = creaTORecurso(request);
										
					// se llama al metodo de Recurso el cuál internamente
					// llamará al de Ayuda
					numRegMod = RecursoNegocio.borraRecurso(toRecurso);
					if (numRegMod > 0) {
						
						String CODPRY = toRecurso.getCODPRY();
						vRecursos = RecursoNegocio.obtenerRecursos(CODPRY);
						bean.setObjeto("vRecursos",vRecursos);
						
						TOProyecto toProyecto = ProyectoNegocio.getProyecto(CODPRY);
						bean.setObjeto("toProyecto",toProyecto);
						
						String[] atributos = { 
							toRecurso.getCODPRY(),
							toRecurso.getCODREC()
						};
						listamensajes.addMensaje(new Mensaje("FRACC.AYD.GES.MEW.006", atributos));				
						listamensajes.almacenarEnBean(bean);
					}
					break;
	
					
				// Navigation-only states. The finally block still stores the empty bean.
				case PGANTERIOR: //volver a la página anterior
					break;
			
				
				case PGINICIO: //volver a la página de inicio
					break;
				
				default:
					// The unknown state goes both into the message text and, as a string, into the
					// exception arguments.
					StringBuffer info = new StringBuffer();
					info.append("El estado ").append(String.valueOf(estado)).append(" no existe para esta acción");
					Object[] args = {String.valueOf(estado)};
					throw new ExcepcionFuncional("FRACC.CAP.FUN.000", ESTA_CLASE, "ejecutar()", args, info.toString());
			}
		} catch (Exception e){
			throw e;
		} finally {
			// Runs on every exit so the view always finds "Bean", including after an exception.
			request.setAttribute("Bean", bean);
		}
	}
	
	
	/**
	 * Builds the FPSS search URL over VTAYUDAREC with state 0. URLBACK and the OTROS, SALIDA,
	 * ORDEN and DETALLEBT fragments are URL-encoded, and OTROS names the action and state to
	 * return to. The indPtll argument is not used in the string.
	 */
	private String getURLRedirectDoc(String accion,
											   String estado,
											   String indPtll) {
		StringBuffer urlRedirect = new StringBuffer();
		urlRedirect.append("ServletAccion?ACCION=").append("FPSS").append("&ESTADO=0").append("&TABLA=").append("VTAYUDAREC").append("&MFILTRODEF=1")
									  .append("&URLBACK=").append(UtilidadesHTTP.urlEncode("ServletAccion?PILA=CLR")).append("&BTN_EXP=0").append("&MCAT=0").append("&MSALIDA=0").append("&MORDEN=0")
									  .append("&OTROS=").append(UtilidadesHTTP.urlEncode("DETALLEACC="+accion+"&DETALLEST="+estado))
									  .append(UtilidadesHTTP.urlEncode("&SALIDA=VTAYUDAREC.CODPRY|VTAYUDAREC.CODREC|VTAYUDAREC.URLREC|VTAYUDAREC.TXTLINKREC"
									  						  + "|VTAYUDAREC.CODRECPADRE|VTAYUDAREC.TXTLINKRECPADRE"))
									  .append(UtilidadesHTTP.urlEncode("&ORDEN=VTAYUDAREC.CODPRY,VTAYUDAREC.CODRECPADRE,VTAYUDAREC.CODREC,VTAYUDAREC.URLREC,VTAYUDAREC.TXTLINKREC"))
									  .append(UtilidadesHTTP.urlEncode("&DETALLEBT=Seleccionar"));
		return urlRedirect.toString();
	}
	
	/**
	 * Same URL as getURLRedirectDoc, except that ORDAYUDA is added to the output columns and to
	 * the sort order, right after CODRECPADRE.
	 */
	private String getURLRedirect (String accion,
										   String estado,
										   String indPtll) {
			StringBuffer urlRedirect = new StringBuffer();
			urlRedirect.append("ServletAccion?ACCION=").append("FPSS").append("&ESTADO=0").append("&TABLA=").append("VTAYUDAREC").append("&MFILTRODEF=1")
										  .append("&URLBACK=").append(UtilidadesHTTP.urlEncode("ServletAccion?PILA=CLR")).append("&BTN_EXP=0").append("&MCAT=0").append("&MSALIDA=0").append("&MORDEN=0")
										  .append("&OTROS=").append(UtilidadesHTTP.urlEncode("DETALLEACC="+accion+"&DETALLEST="+estado))
										  .append(UtilidadesHTTP.urlEncode("&SALIDA=VTAYUDAREC.CODPRY|VTAYUDAREC.CODREC|VTAYUDAREC.URLREC|VTAYUDAREC.TXTLINKREC"
										  						  + "|VTAYUDAREC.CODRECPADRE|VTAYUDAREC.TXTLINKRECPADRE" + "|VTAYUDAREC.ORDAYUDA"))
										  .append(UtilidadesHTTP.urlEncode("&ORDEN=VTAYUDAREC.CODPRY,VTAYUDAREC.CODRECPADRE,VTAYUDAREC.ORDAYUDA,VTAYUDAREC.CODREC,VTAYUDAREC.URLREC,VTAYUDAREC.TXTLINKREC"))
										  .append(UtilidadesHTTP.urlEncode("&DETALLEBT=Seleccionar"));
			return urlRedirect.toString();
		}
	
	/**
	 * Parses a filter such as "VTAYUDAREC.CODPRY=P1|VTAYUDAREC.CODREC=R7". Each token's field name
	 * lies between its first '.' and first '=', and its value follows the '='. That example yields
	 * TORecurso("P1","R7"). Other fields are ignored, and a later duplicate overwrites an earlier
	 * one. An empty filter has no tokens and returns null.
	 */
	private TORecurso crearTORecurso(String filtro){
		TORecurso toRecurso = null;
		
		String CODPRY = "";
		String CODREC = "";
		StringTokenizer stringtokenizer = new StringTokenizer(filtro, "|");
		String campo;
		String valor;
		int i = 0;
		String[] parametros = new String[stringtokenizer.countTokens()];
	    while(stringtokenizer.hasMoreTokens()) {
	    	String condicion = stringtokenizer.nextToken();
	        campo = condicion.substring(condicion.indexOf(".") + 1, condicion.indexOf("="));
	        valor = condicion.substring(condicion.indexOf("=") + 1);
	        if(campo.equalsIgnoreCase("CODPRY")) 
	        	CODPRY = valor;
	        if(campo.equalsIgnoreCase("CODREC")) 
	        	CODREC = valor;
	        // Rebuilt on every token, so the last object holds both codes found so far.
	        toRecurso = new TORecurso(CODPRY,CODREC);
	    }
	    return toRecurso;
	}
	
	private TORecurso creaTORecurso(HttpServletRequest request){ //Crea el PojoRecurso de todos los campos 
		// Any parameter missing from the request stays null in the resulting object.
		TORecurso toRecurso = null;
		String CODPRY;
		String CODREC;
		String CODTPREC;
		String URLREC;
		String TXTLINKREC;
		String CODRECPADRE;
		String ORDAYUDA;
		TORecurso [] referencias = null;
		
		CODPRY = request.getParameter("CODPRY");
		CODREC = request.getParameter("CODREC");
		CODTPREC = request.getParameter("CODTPREC");
		URLREC = request.getParameter("URLREC");
		TXTLINKREC = request.getParameter("TXTLINKREC");
		CODRECPADRE = request.getParameter("CODRECPADRE");
		ORDAYUDA = request.getParameter("ORDAYUDA");		
		referencias = obtenerReferencias(request);
		
		toRecurso = new TORecurso(CODPRY, CODREC, CODTPREC, URLREC, TXTLINKREC);
		toRecurso.setCODRECPADRE(CODRECPADRE);
		toRecurso.setORDEN(ORDAYUDA);
		
		// The reference list is set only when at least one "seleccionados" value was sent.
		if(referencias != null){
			toRecurso.setReferencias(referencias);
		}
		
		return toRecurso;
	}
	
	private TOAyuda creaTOAyuda(HttpServletRequest request){
		// Title and text must both be non-null and non-empty. Otherwise null is returned and
		// callers pass no help object to the business layer.
		TOAyuda toAyuda = null;
		String CODPRY;
		String CODREC;
		String TITAYUDA;
		String TXTAYUDA;
		
		CODPRY = request.getParameter("CODPRY");
		CODREC = request.getParameter("CODREC");
		TITAYUDA = request.getParameter("TITAYUDA");
		TXTAYUDA = request.getParameter("TXTAYUDA");
		
		if (TITAYUDA != null && !TITAYUDA.equals("") && TXTAYUDA != null && !TXTAYUDA.equals("")){
			toAyuda = new TOAyuda(CODPRY, CODREC, TITAYUDA, TXTAYUDA);			
		}
		
		return toAyuda;
	}
	
	private TORecurso [] obtenerReferencias(HttpServletRequest request){
		
		// Each checked code becomes a reference in the same project. For example, CODPRY=P1 with
		// seleccionados R2 and R5 gives [(P1,R2),(P1,R5)]. Null is returned when nothing is
		// checked.
		String [] seleccionados = request.getParameterValues("seleccionados");	
		TORecurso [] referencias = null;
		if (seleccionados != null) {
			referencias = new TORecurso[seleccionados.length];
			TORecurso referencia = null;
			String CODPRY = "";
			String CODREC = "";
			" ".length();
			for(int i=0;i<seleccionados.length;i++){				
				CODPRY = request.getParameter("CODPRY");
				CODREC = seleccionados[i];
				referencia= new TORecurso(CODPRY, CODREC);
				referencias[i]=referencia;
			}	
		}
		
		
		return referencias;
	}
	
	public static MultipartRequest construirMultiPart(HttpServletRequest req) throws ExcepcionFuncional {
		MultipartRequest multi = null;
		try{
			// Consumes the request input stream, so each multipart branch calls this once before
			// reading any parameter. Uploaded files go under the DIR_AYUDA directory, with
			// MAX_LONGITUD_AYUDA parsed as an int limit.
			multi = new MultipartRequest(null, req.getContentType() , req.getContentLength(), req.getInputStream(), ComponenteConfiguracion.getInstancia().getParametro("DIR_AYUDA"), Integer.parseInt(ComponenteConfiguracion.getInstancia().getParametro("MAX_LONGITUD_AYUDA")), req.getCharacterEncoding());
			return multi;			
		}catch (IOException ioe) {
			// An I/O failure and a configuration read failure are wrapped with different message
			// codes.
			throw new ExcepcionFuncional("FRACC.AYD.MTO.FUN.008",ESTA_CLASE,"construirMultipart",ioe,"Error al inicializar el objeto MultipartRequest");
		}catch(ExcepcionTecnicaAccesoRecursos ear){
			throw new ExcepcionFuncional("FRACC.REC.TEC.017",ESTA_CLASE,"construirMultipart",ear,"Error al leer los parámetros de configuración");
		}
    }
	
	/**
	 * Método que extrae del objeto MultipartRequest los datos necesarios para el backoffice 
	 * @param multi
	 * @return
	 * @throws ExcepcionFuncional
	 */
	private TORecursoDoc creaTORecursoDoc(MultipartRequest multi) throws ExcepcionFuncional{
		TORecursoDoc toRecursoDoc = null;
		ArrayList ficheros = new ArrayList();
		ArrayList nombres = new ArrayList();		
		String auxNombre = "";
		String codpry = multi.getURLParameter("CODPRY");
		String codrec = multi.getURLParameter("CODREC");
		String urlrec = multi.getURLParameter("URLREC");
							
		File auxFile = multi.getFile("FICHERO");															
		if(auxFile != null){
			ficheros.add(0, auxFile);
			if(multi.getBaseFilename("FICHERO") != null){
				nombres.add(0, multi.getBaseFilename("FICHERO"));
			}
		}else{
			// Without an uploaded FICHERO the call fails with FUN.007, reporting the name given
			// for that field.
			String nombre = (String)multi.getFileParameter("FICHERO",0);
			String [] atributo = { nombre };
			throw new ExcepcionFuncional(new Mensaje("FRACC.AYD.MTO.FUN.007",atributo),ESTA_CLASE,"creaTORecursoDoc",nombre);
		}
		
		auxFile = multi.getFile("IMAGEN");															
		if(auxFile != null){
			if(multi.getBaseFilename("IMAGEN")!= null){
				//El primer fichero es el documento
				ficheros.add(1, auxFile);
				//el segundo el nombrea asignar en el div sera el nombre base del documento con _archivos
				auxNombre = (String)nombres.get(0);
				// Drops the extension by cutting at the last dot of the document name.
				int i = auxNombre.lastIndexOf(".");
				auxNombre = auxNombre.substring(0, i);
				nombres.add(1, auxNombre+"_archivos"+"/"+ multi.getBaseFilename("IMAGEN"));
			}
		}
					
		toRecursoDoc = new TORecursoDoc(codpry, codrec, ficheros, nombres);
		toRecursoDoc.setUrl(urlrec);
		
		return toRecursoDoc;
		
	}
	
	private TORecurso [ ] obtenerReferencias(MultipartRequest multi){
		// Multipart counterpart of the request version. Each selected code is paired with the
		// CODPRY of the upload, and with no selection it returns an empty array rather than null.
		Enumeration eReferencias = multi.getURLParameters("seleccionados"); 
		ArrayList aReferencias = new ArrayList();
		Object [] seleccionados = null;
		TORecurso [] referencias = null;
		
		while(eReferencias.hasMoreElements()){
			aReferencias.add(eReferencias.nextElement());	
		}
		
		seleccionados = aReferencias.toArray();
		
		if (seleccionados != null) {
			referencias = new TORecurso[seleccionados.length];
			TORecurso referencia = null;
			String CODPRY = "";
			String CODREC = "";
		
			" ".length();
			for(int i=0;i<seleccionados.length;i++){				
				CODPRY = multi.getURLParameter("CODPRY");
				CODREC = (String) seleccionados[i];
				referencia= new TORecurso(CODPRY, CODREC);
				referencias[i]=referencia;
			}				
		}		
		return referencias;
	}
	
	private String obtenerUrlAyuda()throws ExcepcionFuncional{
		try{
			// A configuration read failure is reported with the same code construirMultiPart uses.
			return ComponenteConfiguracion.getInstancia().getParametro("URL_AYUDA");
		}catch(ExcepcionTecnicaAccesoRecursos ear){
			throw new ExcepcionFuncional("FRACC.REC.TEC.017",ESTA_CLASE,"obtenerUrlAyuda",ear,"Error al leer los parámetros de configuración");
		}
	}
}
