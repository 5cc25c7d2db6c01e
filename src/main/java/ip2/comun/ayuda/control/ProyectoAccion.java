/*
 * Maintains help projects. Each project has a code, a description, a footer resource code and a
 * menu resource code. For the state number passed in, it creates, modifies or deletes a project
 * through ProyectoNegocio, built from request parameters, or shows one for maintenance. After a
 * create, modify or show, it puts the project list, the resource list and the current project in
 * the bean. The selection state does not query data; it builds a redirect URL to a generic search
 * over TBAYUDAPRY. The maintenance state can take the project code from a FILTRO parameter instead
 * of CODPRY. The bean is stored as request attribute "Bean", and unknown states throw
 * ExcepcionFuncional.
 */
package ip2.comun.ayuda.control;

import ip2.comun.ayuda.datos.TOProyecto;
import ip2.comun.ayuda.negocio.ProyectoNegocio;
import ip2.comun.ayuda.negocio.RecursoNegocio;
import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.utilidades.http.UtilidadesHTTP;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ProyectoAccion implements IAccion {
	private static final String ESTA_CLASE = ProyectoAccion.class.getName();
	private final int CAPTPRY = 0;
	private final int ALTAPRY = 1;
	private final int SELEPRY = 2;
	private final int MNTOPRY = 3;
	private final int MODIPRY = 4;
	private final int BAJAPRY = 5;
	private final int INICIO = 6;

	@Override
	public void ejecutar(HttpServletRequest request, HttpServletResponse response,
			int estado) throws Exception {
		BeanGenerico bean = new BeanGenerico();
		Vector vProyectos;
		Vector vRecursos;
		TOProyecto toProyecto;
		int numReg;
		switch (estado) {
		case (CAPTPRY) :
			
			// APILAR is set to "1" only in states 0 and 1.
			bean.setCampo("APILAR", "1");
			
			break;
		case (ALTAPRY) :
			bean.setCampo("APILAR", "1");
			toProyecto = creaTOProyecto(request);
			numReg = ProyectoNegocio.altaProyecto(toProyecto);
            
			vProyectos = ProyectoNegocio.obtenerProyectos();
			bean.setObjeto("vProyectos", vProyectos);
			
            vRecursos = RecursoNegocio.obtenerRecursos();    
			bean.setObjeto("vRecursos", vRecursos);
            
			// Re-reads the project by the code just inserted, so the page shows the row as stored
			// rather than the request values.
			toProyecto = ProyectoNegocio.getProyecto(toProyecto.getCODPRY());
            
			bean.setObjeto("toProyecto", toProyecto);
        
			break;
		case (SELEPRY) :
			// The URL carries action GAYUDAPRY and state "3" as DETALLEACC and DETALLEST inside
			// its OTROS value.
			String url = getURLRedirect("GAYUDAPRY", "3");
			bean.setCampo("URLREDIRECT", url);
			break;
		case (MNTOPRY) :
			String filtro = request.getParameter("FILTRO");
			String CODPRY = "";
			
			// A FILTRO parameter, when present, takes precedence over the CODPRY parameter.
			if (filtro != null) {
				CODPRY = getCODPRY(filtro);
			} else {
				CODPRY = request.getParameter("CODPRY");
			}
			
			

			vProyectos = ProyectoNegocio.obtenerProyectos();
			bean.setObjeto("vProyectos", vProyectos);
			
            vRecursos = RecursoNegocio.obtenerRecursos();    
			bean.setObjeto("vRecursos", vRecursos);
            
			toProyecto = ProyectoNegocio.getProyecto(CODPRY);
            
			bean.setObjeto("toProyecto", toProyecto);
	
			break;
		case (MODIPRY) :
			
			toProyecto = creaTOProyecto(request);
			numReg = ProyectoNegocio.modificaProyecto(toProyecto);

			vProyectos = ProyectoNegocio.obtenerProyectos();
			bean.setObjeto("vProyectos", vProyectos);
			
            vRecursos = RecursoNegocio.obtenerRecursos();    
			bean.setObjeto("vRecursos", vRecursos);

			toProyecto = ProyectoNegocio.getProyecto(toProyecto.getCODPRY());
        
			bean.setObjeto("toProyecto", toProyecto);
        
			break;
		case (BAJAPRY) :
			
			toProyecto = creaTOProyecto(request);
			// Only the delete call runs; the bean stays empty, with no project or resource lists.
			numReg = ProyectoNegocio.borraProyecto(toProyecto);
			break;
		case (INICIO) :
			break;
		default :
			StringBuffer info = new StringBuffer("El estado ").append(String
					.valueOf(estado)).append("no existe para esta acción");
			Object[] params = { String.valueOf(estado) };

			throw (new ExcepcionFuncional("FRACC.CAP.FUN.000", ESTA_CLASE,
					"ejecutar()", params, info.toString()));
		}
		request.setAttribute("Bean", bean);
	}

	/**
	 * The OTROS parameters are URL-encoded piece by piece and appended together, so the nested
	 * "&SALIDA=...", "&ORDEN=..." and "&DETALLEBT=..." pairs arrive as part of one encoded OTROS
	 * value, not as top-level parameters.
	 */
	private String getURLRedirect(String accion, String estado) {
		StringBuffer urlRedirect = new StringBuffer();
		urlRedirect.append("ServletAccion?ACCION=FPSS&ESTADO=0&TABLA=TBAYUDAPRY&MFILTRODEF=1").append(
        "&URLBACK=").append(UtilidadesHTTP.urlEncode("ServletAccion?PILA=CLR")).append(
        "&BTN_EXP=0").append(
        "&MCAT=0").append(
        "&MSALIDA=0").append(
        "&MORDEN=0").append(
        "&OTROS=").append(UtilidadesHTTP.urlEncode("DETALLEACC=" + accion + "&DETALLEST=" + estado)).append(UtilidadesHTTP.urlEncode("&SALIDA=TBAYUDAPRY.CODPRY|TBAYUDAPRY.DESPRY")).append(UtilidadesHTTP.urlEncode("&ORDEN=TBAYUDAPRY.CODPRY,TBAYUDAPRY.DESPRY")).append(UtilidadesHTTP.urlEncode("&DETALLEBT=Seleccionar"));
    
    		
        return urlRedirect.toString();
	}

	/**
	 * FILTRO is a "|"-separated list of TABLE.FIELD=VALUE conditions. The field is the text
	 * between the first "." and the first "=", and the value is everything after the first "=".
	 * For example, "TBAYUDAPRY.CODPRY=P1|TBAYUDAPRY.DESPRY=Help" gives "P1". When several CODPRY
	 * conditions appear, the last one wins, and with none the result is "". A condition without
	 * "=" makes substring throw StringIndexOutOfBoundsException.
	 */
	private String getCODPRY(String filtro) {
		String CODPRY = "";

		StringTokenizer stringtokenizer = new StringTokenizer(filtro, "|");
		int i = 0;
		String strCampo;
		String strCondicion;
		String strValor;
		String[] ListaCamposYCondiciones = new String[stringtokenizer
				.countTokens()];
		while (stringtokenizer.hasMoreTokens()) {
			strCondicion = stringtokenizer.nextToken();
			strCampo = strCondicion.substring(strCondicion.indexOf(".") + 1,
					strCondicion.indexOf("="));
			strValor = strCondicion.substring(strCondicion.indexOf("=") + 1);
			if (strCampo.equalsIgnoreCase("CODPRY")) {
				CODPRY = strValor;
			}
		}
		return CODPRY;
	}

	/**
	 * Missing DESPRY, CODRECPIE or CODRECMENU parameters become "", but CODPRY stays null when
	 * absent.
	 */
	private TOProyecto creaTOProyecto(HttpServletRequest request) {
		TOProyecto toProyecto = null;
		String CODPRY = request.getParameter("CODPRY");
		String DESPRY = request.getParameter("DESPRY") == null
				? ""
				: request.getParameter("DESPRY");
		String CODRECPIE = request.getParameter("CODRECPIE") == null
				? ""
				: request.getParameter("CODRECPIE");
		String CODRECMENU = request.getParameter("CODRECMENU") == null
				? ""
				: request.getParameter("CODRECMENU");
		toProyecto = new TOProyecto(CODPRY, DESPRY, CODRECPIE, CODRECMENU);
		return toProyecto;
	}

}
