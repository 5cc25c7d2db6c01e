package ip2.comun.extracciones.control;

import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.controlapp.negocio.TODocumento;
import ip2.comun.excepciones.control.ExcepcionFuncionalWeb;
import ip2.comun.excepciones.control.ExcepcionFuncionalWebSeguridad;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.extracciones.negocio.ExtraccionesNegocio;
import ip2.comun.extracciones.negocio.TOExtraccion;
import ip2.comun.extracciones.vista.VOExtraccion;
import ip2.comun.gestiondocumentos.utilidades.TraductorTiposMime;
import ip2.comun.sesionweb.control.HttpSessionUtils;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.http.UtilidadesHTTP;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Acci&oacute;n que permite:
 * <ul>
 * <li> Hacer el seguimiento de las extracciones.
 * <li> Descargar  un fichero resultado de una extracci&oacute;n finalizada.
 * <li> Borrar extracciones concluidas
 * </ul>
 */
public class ExtraccionesAccion implements IAccion 
         {
	

	/**
	 * Constantes de clase: identificador de _esta_clase_ y trazas.
	 */
	
	public static final String ESTA_CLASE = ExtraccionesAccion.class.getName();

	public static final Traza traza = new Traza(ExtraccionesAccion.class);



	/*
	 * @see ip2.comun.controlapp.control.IAccion#ejecutar(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, int)
	 */
	@Override
	public void ejecutar(HttpServletRequest req, HttpServletResponse resp, int estado) throws ExcepcionFuncional {
		
		traza.entradaMetodo(ID_TRAZA, "ejecutar (estado="+estado+")");

		// LM - Tamaño máximo del documento
    	long longMaxFichero = -1;
		String limite = UtilidadesHTTP.leerParametroRequest(req, "LM", "");
		try{
			longMaxFichero = Long.parseLong(limite) * 1024*1024;
		}catch(Exception e){/*si no es un numero no se tiene en cuenta la limitacion*/}
		
		BeanGenerico bean = new BeanGenerico();
		ExtraccionesNegocio neg = new ExtraccionesNegocio(longMaxFichero);
		
		String tipo;
		String est;
		String admin;
		Long id;
		TOExtraccion ext;
		
		switch(estado){
				
			case 0:bean.setCampo(ACTUALIZACION, "1"); 
			case 5:
				// TP - Tipos de Extracción
				tipo = UtilidadesHTTP.leerParametroRequest(req, "TP", "");

				// ST - Estado de la extracción
				est = UtilidadesHTTP.leerParametroRequest(req, "ST", "");

				// ADM - Administrador o no
 				admin = UtilidadesHTTP.leerParametroRequest(req,"ADM", "false");


				
				Collection listaTO = neg.listarExtracciones(tipo, est);
				Collection listaVO = new ArrayList();
				Iterator it = listaTO.iterator();
				while(it.hasNext()) {
					listaVO.add(new VOExtraccion((TOExtraccion)it.next()));
				}

				// Pasar a la interfaz de usuario
				req.setAttribute("listadoExtracciones", listaVO);
				req.setAttribute("tamanoListadoExtracciones", new Integer(listaVO.size()));
				req.setAttribute("maxRegistrosListado", new Integer(100));
				req.setAttribute("admin", new Boolean(admin));
				req.setAttribute("limiteMB", limite);
				req.setAttribute("estado", est);
				req.setAttribute("tipoExtraccion", tipo);
				req.setAttribute("estadoAActualizar", new Integer(5));
				break;
			
				
			/*
			 * Descarga de la extracción.
			 */
			
			case 1:
				id = new Long(UtilidadesHTTP.leerParametroRequest(req, "ID", null));
				ext = neg.obtenerExtraccion(id);
				comprobarUsuario(req, ext);

				TODocumento doc;
				try{
					doc = new TODocumento(new StringBuilder(ext.getFichero()));
					File f = new File(ext.getFichero());
					String fn = f.getName();
					// Si no está rellenado el MimeType, se obtiene por la extension
					if (ext.getTipoMime() == null){
						String extension = fn.substring(fn.lastIndexOf(".")+1);
						ext.setTipoMime(TraductorTiposMime.getMimeByExtension(extension));
					}
					
					// Se fija el nombre del fichero
					doc.setFileName(fn);
					// Establecemos el tipo de documento contenido
					doc.setContentType(ext.getTipoMime());
					// El documento no se muestra en línea
					doc.setInline(false);
					// Se indica que debe redireccionar la renderizacion del documento
					bean.setObjeto("DOCREDIRECT", doc);
				}catch(ExcepcionTecnicaAccesoRecursos etAR){
					throw new ExcepcionFuncional("FRACC.EXT.FUN.001", ESTA_CLASE, "ejecutar", etAR, "Porblemas al tratar de obtener el fichero de la extensión.");
				}
				break;

				
			/*
			 * Eliminación de extracciones.
			 */

			case 2: 
				// ID - Identificadores de las extracciones
  				String[] idsStr = req.getParameterValues("ID");
  				Long[] ids;
  				try{ 
  					ids = new Long[idsStr.length];
  					for (int i = 0; i < idsStr.length; i++)
  						ids[i] = new Long(idsStr[i]);
  				}
				catch (Exception e) {
					throw new ExcepcionFuncionalWeb("FRACC.CAP.FUN.001", ESTA_CLASE, "ejecutar", e, "Error en el parámetro de entrada ID[]: no se ha recibido o tiene un formato incorrecto");
				}
				
				// TP - Tipos de Extracción
				tipo = UtilidadesHTTP.leerParametroRequest(req, "TP", "");

				// ST - Estado de la extracción
				est = UtilidadesHTTP.leerParametroRequest(req, "ST", "");

				// ADM - Administrador o no
 				admin = UtilidadesHTTP.leerParametroRequest(req,"ADM", "false");

				// Eliminación, sólo de extracciones del usuario conectado (leídas sin el límite LM:
				// con él, un ID que ya no existe fallaría en vez de devolver null)
				for (int i = 0; i < ids.length; i++)
					comprobarUsuario(req, new ExtraccionesNegocio().obtenerExtraccion(ids[i]));
				neg.eliminarExtracciones(ids);
				
				// Pasar el flag del modo administración
				req.setAttribute("admin", new Boolean(admin));
				req.setAttribute("limiteMB", limite);
				req.setAttribute("estado", est);
				req.setAttribute("tipoExtraccion", tipo);
				break;
				
			/*
			 * Obtención de los parámetros de la extracción.
			 */
				
			case 3: 
				
				id = new Long(UtilidadesHTTP.leerParametroRequest(req, "ID", null));
				
				ext = neg.obtenerExtraccion(id);
				comprobarUsuario(req, ext);
				
				VOExtraccion voExt = new VOExtraccion(ext);
				
				req.setAttribute("extraccion", voExt);
				
				break;
			

			/*
			 * Actualización de resultados.
			 */
				
			case 4: bean.setCampo(ACTUALIZACION, "1");
			case 6: 
				// TP - Tipos de Extracción
				String tipoExt = UtilidadesHTTP.leerParametroRequest(req, "TP", "");

				// ST - Estado de la extracción
				String estadoExt = UtilidadesHTTP.leerParametroRequest(req, "ST", "");

				// ADM - Administrador o no
				String adminExt =  UtilidadesHTTP.leerParametroRequest(req, "ADM", "false");

		        long usuario = HttpSessionUtils.getIdUsuario(req);
		        
				Collection listaTOusu = neg.listarExtracciones(usuario, tipoExt, estadoExt);
				Collection listaVOusu = new ArrayList();
				Iterator itExt = listaTOusu.iterator();
				while(itExt.hasNext()) {
					listaVOusu.add(new VOExtraccion((TOExtraccion)itExt.next()));
				}
				
				// Pasar a la interfaz de usuario
				req.setAttribute("listadoExtracciones", listaVOusu);
				req.setAttribute("admin", new Boolean(adminExt));
				req.setAttribute("limiteMB", limite);
				req.setAttribute("estado", estadoExt);
				req.setAttribute("tipoExtraccion", tipoExt);
				req.setAttribute("estadoAActualizar", new Integer(6));
				break;
				
			default: {
				StringBuffer info = new StringBuffer("El estado ").append(String.valueOf(estado)).append("no existe para esta acción");
				Object[] args = {String.valueOf(estado)};
				throw new ExcepcionFuncional("FRACC.CAP.FUN.000", ESTA_CLASE, "ejecutar()", args, info.toString());
			}
		}

		// Pasar bean a la capa de presentación
		req.setAttribute("Bean", bean);

		traza.salidaMetodo(ID_TRAZA, "ejecutar (estado="+estado+")");
		return;
	}

	/**
	 * Comprueba que la extracción la solicitó el usuario conectado, el mismo filtro que el
	 * listado de sus extracciones.
	 * @param req Petición con la sesión del usuario.<br>
	 * @param ext TOExtraccion.<br> Extracción pedida; null si no existe.<br>
	 * @throws ExcepcionFuncionalWebSeguridad Si la extracción es de otro usuario.<br>
	 */
	private static void comprobarUsuario(HttpServletRequest req, TOExtraccion ext) throws ExcepcionFuncionalWebSeguridad {
		Long usuario = HttpSessionUtils.getIdUsuario(req);
		if (ext != null && (usuario == null || !usuario.equals(ext.getUsuario()))) {
			Object[] args = {ext.getId()};
			throw new ExcepcionFuncionalWebSeguridad("FRACC.CTL.FUN.001", ESTA_CLASE, "ejecutar", args,
					"La extracción " + ext.getId() + " no es del usuario conectado");
		}
	}

	// IDs de trazas.
	private static final String ID_TRAZA = "FRACC.EXT";

	// Otras constantes
	private static final String ACTUALIZACION = "APILAR";

}
