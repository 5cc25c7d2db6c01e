package ip2.comun.visordocumentos.control;

import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.controlapp.negocio.TODocumento;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.trazas.negocio.Traza;

import java.io.ByteArrayInputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ValidacionAplicacionesPresupuestariasAccion implements IAccion {

	/**
	 * Created once per instance in the constructor, together with the "Acc_" trace prefix.
	 */
	private Traza traza;
	String prefijoTrazas;
	
	public ValidacionAplicacionesPresupuestariasAccion() {
		traza = new Traza(getClass());
		prefijoTrazas = "Acc_";
	}
	
	/** String que almacena el nombre de esta clase. **/
    private static final String ESTA_CLASE = ValidacionAplicacionesPresupuestariasAccion.class.getName();
	
  //Estados 
	static final int AJAX_VALIDACION_APLICACION_PARA_PLANTILLA = 0;
	/**
	 * State codes 0 to 6 are distinct, and each is matched by exactly one case in ejecutar.
	 */
	static final int AJAX_VALIDA_DESCUENTO = 1;
	static final int AJAX_VALIDA_IMPUESTO = 2;
	static final int AJAX_VALIDACION_APLICACION_CARGA_PRESUPUESTO_UT = 3;
	static final int AJAX_VALIDACION_APLICACION_CARGA_PRESUPUESTO_CJ = 4;
	static final int AJAX_VALIDACION_APLICACION_CARGA_PRESUPUESTO_UT_NEGATIVO = 5;
	//Accion AJAX para obtener la lista de aplicaciones 
	static final int AJAX_APLICACIONES_PARA_PLANTILLA = 6;

	
	
	//----------------------------------------------------------------------	
	/** Método implementado heredado por la interfaz IAccion
	 * @param request objeto con la información de la petición del servidor.
	 * @param response objeto con las respuestas de vuelta del servidor.
	 * @param estado código referente al estado. 
	 * @throws ExcepcionFuncional 
	 
	 * @see IAccion
	 */
	
	public void ejecutar(HttpServletRequest request, HttpServletResponse response, int estado) throws ExcepcionFuncional {
		// A fresh bean per call, so nothing is shared between requests through this field-free
		// local.
		BeanGenerico bean = new BeanGenerico();
		TODocumento toDoc = null;
		String strSalida = "";
		
			switch (estado) {
			case AJAX_VALIDACION_APLICACION_PARA_PLANTILLA:
				strSalida="OK";
				// getBytes uses the platform default charset; the ASCII text "OK" gives the same
				// two bytes in the common charsets.
				toDoc = new TODocumento(new ByteArrayInputStream(strSalida.getBytes()));
				toDoc.setInline(false);
				toDoc.setContentType("text/xml");
				// Overwrites any earlier entry under this key; here the bean is new, so it holds
				// only this document.
				bean.setObjeto("DOCREDIRECT",toDoc);
				break;
 
			case AJAX_VALIDA_DESCUENTO: 
				strSalida="OK";			
				
				toDoc = new TODocumento(new ByteArrayInputStream(strSalida.getBytes()));
				toDoc.setInline(false);
				toDoc.setContentType("text/xml");
				bean.setObjeto("DOCREDIRECT",toDoc);
				break;
			case AJAX_VALIDA_IMPUESTO: 
				strSalida="OK";			
				
				toDoc = new TODocumento(new ByteArrayInputStream(strSalida.getBytes()));
				toDoc.setInline(false);
				toDoc.setContentType("text/xml");
				bean.setObjeto("DOCREDIRECT",toDoc);
				break;
				
			case AJAX_VALIDACION_APLICACION_CARGA_PRESUPUESTO_UT: 
				strSalida="OK";			
				
				toDoc = new TODocumento(new ByteArrayInputStream(strSalida.getBytes()));
				toDoc.setInline(false);
				toDoc.setContentType("text/xml");
				bean.setObjeto("DOCREDIRECT",toDoc);
				break;
			case AJAX_VALIDACION_APLICACION_CARGA_PRESUPUESTO_CJ: 
				strSalida="OK";			
				
				toDoc = new TODocumento(new ByteArrayInputStream(strSalida.getBytes()));
				toDoc.setInline(false);
				toDoc.setContentType("text/xml");
				bean.setObjeto("DOCREDIRECT",toDoc);
				break;
			case AJAX_VALIDACION_APLICACION_CARGA_PRESUPUESTO_UT_NEGATIVO: 
				strSalida="OK";			
				
				toDoc = new TODocumento(new ByteArrayInputStream(strSalida.getBytes()));
				toDoc.setInline(false);
				toDoc.setContentType("text/xml");
				bean.setObjeto("DOCREDIRECT",toDoc);
				break;
			// Same response shape as the validation states, but the body is the fixed text below
			// instead of "OK".
			case AJAX_APLICACIONES_PARA_PLANTILLA:
				//Devuelve un texto fijo como lista de aplicaciones
				strSalida="LISTA DE APLICACIONES";			
				
				toDoc = new TODocumento(new ByteArrayInputStream(strSalida.getBytes()));
				toDoc.setInline(false);
				toDoc.setContentType("text/xml");
				bean.setObjeto("DOCREDIRECT",toDoc);
				
				break;
			default:
				// The rejected code travels as a string argument, e.g. estado 9 gives {"9"}, for
				// the message of error IP2FUNNAV00001.
				Object args[] = { String.valueOf(estado) };
				throw new ExcepcionFuncional("IP2FUNNAV00001", ESTA_CLASE, 
						"ejecutar", args, "Estado no admitido en esta acción");		
			}
		
		// Reached only after a matched case, because the default branch always throws.
		request.setAttribute("Bean",bean);
	}
	

}
