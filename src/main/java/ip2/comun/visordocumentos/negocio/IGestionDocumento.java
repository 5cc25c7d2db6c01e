package ip2.comun.visordocumentos.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

/**
 * Interfaz que implementa la aplicaci&oacute;n que usa los editores de documentos de formulario
 * (acciones VER_DOC_ED_ANT y VER_DOC_ED_NOTCN). La clase que la implementa se indica en
 * /config/gestordocant.properties con la clave nombreNegocioDocumento (o
 * nombreNegocioDocumento_&lt;SUFNEGOCIO&gt;) y debe tener un constructor sin argumentos.
 */
public interface IGestionDocumento {

	/**
	 * Devuelve los datos iniciales de un documento nuevo del tipo indicado.
	 */
	public TODocumentoEdicion nuevoDoc(String tipoDoc) throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Devuelve el documento guardado (su contenido y sus datos) para modificarlo.
	 */
	public TODocumentoEdicion visualizarDocParaModificar(String idDoc) throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Guarda el documento editado; devuelve los par&aacute;metros que la aplicaci&oacute;n quiera
	 * pasar a la p&aacute;gina (PARAMAPP1..n), o un array vac&iacute;o.
	 */
	public String[] guardarDocumento(TODocumentoEdicion toDocEd) throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Recibe el documento a imprimir (en getIsDocumento()).
	 */
	public void imprimirDocumento(TODocumentoEdicion toDocEd) throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Valida el valor de un campo; devuelve {Boolean esValido, String mensaje}.
	 */
	public Object[] validarCampo(String tipoValidacion, String idDoc, String tipoDoc, String seccion,
			String valor1, String valor2, String valor3, String valor4, String valor5, String valor6)
			throws ExcepcionFuncional, ExcepcionTecnica;

	/**
	 * Devuelve la URL a la que redirigir tras guardar el documento, o null.
	 */
	public String getUrlVisor(TODocumentoEdicion toDocEd, String sufijoNegocio) throws ExcepcionFuncional, ExcepcionTecnica;
}
