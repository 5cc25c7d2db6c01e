/*
 * Runs the shared login sequence and leaves a filled BeanGenerico under request attribute "Bean"
 * for the start page. ejecutar authenticates through GestorSeguridad first. It then adds the help
 * link, the suggestion-box subject, and news and pending notices as configuration allows. Last it
 * calls the subclass hook ejecutarParticular and sets ERR_NUM to "0". Failed configuration reads
 * are rethrown as ExcepcionFuncionalWeb with code FRACC.CAP.FUN.001, and notices go into a
 * separate BeanAvisos under request attribute "beanAvisos".
 */
package ip2.comun.controlapp.control;

import ip2.comun.avisos.negocio.AvisosNegocio;
import ip2.comun.avisos.vista.BeanAvisos;
import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.control.ExcepcionFuncionalWeb;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionIP2;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.noticias.negocio.NoticiasNegocio;
import ip2.comun.seguridad.negocio.GestorSeguridad;
import ip2.comun.sesionweb.control.HttpSessionUtils;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.traduccion.BundleTextosTraducidos;
import ip2.comun.utilidades.traduccion.ConfiguracionI18N;
import ip2.comun.utilidades.traduccion.Traducible;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;


public abstract class IdentificarseAccionBase implements IAccion, Traducible {
    private static final String ESTA_CLASE = IdentificarseAccionBase.class.getName();

	
    /**
     * Writes the entry, debug and exit traces of ejecutar under area FRACC.CAP.
     */
    private Traza traza = new Traza(IdentificarseAccionBase.class);	

	/**
	 * Configuration parameter names for the help link URL and its label, plus the bundle key used
	 * when no label is configured.
	 */
	private static final String PARAMBD_URL_AYUDA_MENU_INICIO		= "URLAYUDA_MENU_INICIO";
	private static final String PARAMBD_LIT_AYUDA_MENU_INICIO		= "LITAYUDA_MENU_INICIO";
	private static final String CLAVE_LITERAL_AYUDA_POR_DEFECTO		= "comun.btn.ayuda.literal";

	/**
	 * Configuration parameter that holds the subject for the suggestion box.
	 */
	private static final String PARAMBD_ASUNTO_BUZON_SUGERENCIAS	= "ASUNTO_BUZON_SUGEREN";

    public void ejecutar(HttpServletRequest request, HttpServletResponse response, int estado) throws Throwable {
    	traza.entradaMetodo("FRACC.CAP", "ejecutar()");
		
		BeanGenerico bean = new BeanGenerico();

		// getSession(false) does not create a session, so one must already exist; its id is logged
		// on entry and on exit.
		HttpSession sesion = request.getSession(false);
		traza.debug("FRACC.CAP", "ejecutar()", "Id sesi\u00f3n web: " + sesion.getId());
		
        GestorSeguridad gs = new GestorSeguridad();

        // Authentication runs first, using parameters USER and token, before any start-page data
        // is added.
        gs.autenticarUsuario(request.getParameter("USER"), request.getParameter("token"), request, bean, estado);
		obtenerURLAyuda(bean);

		obtenerAsuntoBuzonSugerencias(bean);

        // Flags are parsed with Boolean's string constructor, so only "true" in any letter case
        // turns a step on, and a missing property (null) leaves it off.
        if( (new Boolean(FraccConfigProperties.getDato("fracc.operacionesIniciales.leerNoticias.ejecutar"))).booleanValue() ) {
        	leerNoticias(bean);
        }

        // Notices are skipped for applications whose access is only anonymous; otherwise they are
        // fetched only when their flag is on.
        if (!GestorSeguridad.esAplicacionConAccesosUnicamenteAnonimos() && (new Boolean(FraccConfigProperties.getDato("fracc.operacionesIniciales.obtenerAvisosUsuario.ejecutar"))).booleanValue()) {
			this.obtenerAvisosUsuario(request, HttpSessionUtils.getIdUsuario(request));
        }

        // The subclass hook runs after the shared data is in the bean, so it can add to those
        // fields or change them.
        ejecutarParticular(request, response, estado, bean);

		// ERR_NUM is set after the hook, so "0" replaces any value the hook wrote there.
		bean.setCampo("ERR_NUM", "0");

		request.setAttribute("Bean", bean);

		traza.salidaMetodo("FRACC.CAP", "ejecutar() :: Id sesi\u00f3n web: " + sesion.getId());
    }

    public abstract void ejecutarParticular(HttpServletRequest request, HttpServletResponse response, int estado, BeanGenerico bean) throws ExcepcionIP2 ;

	private void leerNoticias( BeanGenerico bean ) throws ExcepcionFuncional {

		NoticiasNegocio noticias = new NoticiasNegocio();
		noticias.agregarNoticiasEnBean(bean);
	}

	/**
	 * Public and static so that other code can fill the help link. Nothing is written when
	 * URLAYUDA_MENU_INICIO is not configured.
	 */
	public static void obtenerURLAyuda(BeanGenerico bean)
		throws ExcepcionFuncionalWeb{
		try {

			String ficheroBundleFRACC= ConfiguracionI18N.getConfiguracionI18N().getBundle("FRACCBundle").getNombreBase();

			String urlAyuda = ComponenteConfiguracion.getInstancia().getParametro(PARAMBD_URL_AYUDA_MENU_INICIO);
	
			String literalAyuda = ComponenteConfiguracion.getInstancia().getParametro(PARAMBD_LIT_AYUDA_MENU_INICIO);

			if (urlAyuda != null){
				bean.setCampo("URLAYUDA_MENUINICIO", urlAyuda);

				// Sin literal configurado se usa el texto traducido por defecto
				if (literalAyuda == null)
					literalAyuda = BundleTextosTraducidos.getTexto(ficheroBundleFRACC, CLAVE_LITERAL_AYUDA_POR_DEFECTO);

				bean.setCampo("LITAYUDA_MENUINICIO", literalAyuda); 
			}
	 
		}catch (ExcepcionTecnicaAccesoRecursos etAR){
			StringBuffer info = new StringBuffer("No se pudo obtener el parametro ");
			info.append(PARAMBD_URL_AYUDA_MENU_INICIO).append(" de TBPARAMETROS");

			throw new ExcepcionFuncionalWeb("FRACC.CAP.FUN.001", ESTA_CLASE, "obtenerAsuntoBuzonsugerencias()", etAR, info.toString());

		}

	}

	/**
	 * Stores the configured subject, or "Sugerencias" when the parameter is null or empty.
	 */
	private void obtenerAsuntoBuzonSugerencias(BeanGenerico bean)
		throws ExcepcionFuncionalWeb{
		try {
				String textoAsunto = ComponenteConfiguracion.getInstancia().getParametro(PARAMBD_ASUNTO_BUZON_SUGERENCIAS);
				
				if(textoAsunto == null || textoAsunto.equalsIgnoreCase(""))
				{
					textoAsunto = "Sugerencias";
				}
				bean.setCampo("ASUNTOBUZON_MENUINICIO", textoAsunto);
		}catch (ExcepcionTecnicaAccesoRecursos etAR){
			StringBuffer info = new StringBuffer("No se pudo obtener el parametro ");
			info.append(PARAMBD_ASUNTO_BUZON_SUGERENCIAS).append(" de TBPARAMETROS");

			throw new ExcepcionFuncionalWeb("FRACC.CAP.FUN.001", ESTA_CLASE, "obtenerAsuntoBuzonsugerencias()", etAR, info.toString());

		}

	}

	/**
	 * Always sets request attribute beanAvisos; with a null user id it holds a BeanAvisos with no
	 * list set. Otherwise the pending notices are fetched first and then marked as shown, so the
	 * list passed on was read before the marking call.
	 */
	private void obtenerAvisosUsuario( HttpServletRequest request, final Long idUsuario ) throws ExcepcionFuncional {
		BeanAvisos beanAvisos = new BeanAvisos();

		if( idUsuario!=null ) {
			AvisosNegocio avisosNegocio = new AvisosNegocio();
			Collection listaAvisos = avisosNegocio.getAvisosNoEfectuadosAUsuario(idUsuario);

			beanAvisos.setAvisos(listaAvisos);

			avisosNegocio.marcarAvisosMostradosAUsuario(idUsuario);
		}

		request.setAttribute("beanAvisos", beanAvisos);
	}
	
	
}
