package ip2.comun.visordocumentos.negocio;

import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Objeto de transmisión de datos con la documentación requerida para la edición de un documento (el documento en sí).
 *
 */
public class TODocumentoEdicion implements Serializable {


	/**
	 * Every field starts null, false or zero, except esTELCON, which starts true. No constructor
	 * or setter validates, trims or copies its argument. Each reference passed in is stored as is
	 * and stays shared with the caller.
	 */
	private String nv = null;
	private Number idUsu = null;
	/**
	 * The array passed in is kept by reference. A caller that changes its bytes afterwards changes
	 * what getDocumento and get_documento return.
	 */
	private byte[] documento = null;
	private byte[] docDes = null;
	/**
	 * The class is Serializable and this field is not transient. Serializing an instance therefore
	 * only works while it is null or holds a stream class that itself implements Serializable.
	 * This class never reads, resets or closes the stream. Whoever opened it still has to close
	 * it.
	 */
	private InputStream isDocumento = null;
	private String strNomDocumento = null;
	private String strNomFich = null;
	private String strIdDocumento = null;
	private String strTipoDoc = null;
	private String strOrgGes = null;
	private String strUniTra = null;
	private String strNumExp = null;
	private String strCOE = null;
	private String strTipEnv = null;
	private String strNumEnv = null;
	private String strNumdoc = null;
	private String strEjercicio = null;
	private String strFecha = null;
	private String strPathBase = null;
	private String strVersion = null;
	private String strAppOrigen = null;
	/**
	 * The validar* values are plain Strings with no fixed set of values checked here. Null only
	 * means the value was never set, and any reader has to handle it.
	 */
	private String validarNIF = null;
	private String validarAPli = null;
	private String validarAPliCon = null;
	private String validarImpuesto = null;
	private String validarIngreso = null;
	private String validarDes = null;
	private String validarSIGNO = null;
	private String validarSeccion = null;
	private String validarOfiCon = null;
	private String validarOrdinal = null;
	private String validarFirma = null; 
	private String validarAsientosDirectos = null;
	private String validarEpigrafes = null;
	private String validarReintegros = null;
	private String validarALTA = null;
	private String validarNEI = null;
	private String validarErrores = null;
	private String validarRechazo = null;
	private String validarApliDev = null;
	private String bloquearApliPreDev = null;
	
	/**
	 * Like the validar* fields, the bloquear* values are unchecked Strings that start null. A
	 * reader that only compares against a specific value treats null like any other non-matching
	 * value.
	 */
	private String bloquearApli = null;
	private String bloquearApliCon = null;
	private String bloquearDescuentos = null;
	private String bloquearAnualidades = null;
	private String bloquearReintegros = null;
	private String bloquearNIF = null;
	private String bloquearOrdinal = null;
	private String bloquearJustif = null;
	private String bloquearImpuestos = null;
	private String bloquearImpApli = null;
	private String bloquearIngresos = null;
	private String bloquearOpenl = null;
	private String bloquearNumopeanul = null;
	private String bloquearOficina = null;
	private String bloquearAnioPre = null;
	private String bloquearEjc = null;
	private String bloquearCajeros = null;
	private String bloquearAsientosDirectos = null;
	private String bloquearEpigrafes = null;
	private String bloquearRCF = null;
	private String bloquearNEI = null;
	private String bloquearErrores = null;
	private String bloquearRechazo = null;
	private String idCenGes1 = null;
	private String idCenGes2 = null;
	private String idCenGes3 = null;
	private String idCenGes4 = null;
	private boolean copiaDoc = false;
	/**
	 * This is the only field with a non-default starting value. Every constructor leaves it true,
	 * so a new object counts as TELCON editing until setTELCON(false) is called.
	 */
	private boolean esTELCON = true;
	/**
	 * This is held as an int rather than a boolean. Any value, including negative ones, is
	 * accepted, and 0 is the default.
	 */
	private int pagOrdenado = 0;
	/**
	 * This is a raw HashMap, so keys and values can be any type and readers must cast what they
	 * take out. Serialization also needs every key and value to be Serializable, since the map is
	 * written with the rest of the object.
	 */
	private HashMap otrosDatos = null;
	
	
	/**
	 * Método constructor por defecto.
	 */
	public TODocumentoEdicion() {
	}

	/**
	 * Método constructor que recibe como parámetro el tipo de documento.
	 * @param strTipoDoc El tipo de documento.
	 */
	public TODocumentoEdicion(String strTipoDoc) {
		// Only the document type is set here. The content and all other fields keep their
		// defaults, so a null document is possible until setDocumento is called.
		this.strTipoDoc = strTipoDoc;
	}
	
	/**
	 * Método constructor que recibe como parámetros el array de bytes que representa al
	 * documento y el tipo de documento.
	 * @param documento EL documento representado en array de bytes.
	 * @param strTipoDoc El tipo de documento.
	 */
	public TODocumentoEdicion(byte[] documento, String strTipoDoc) {
		// Both values are stored as given, with no null check and no copy of the array.
		this.documento = documento;
		this.strTipoDoc = strTipoDoc;
	}
	
	/**
	 * Método para obtener el array de bytes que representa al documento.
	 * @return El array de bytes que representa al documento.
	 */	
	public byte[] getDocumento() {
		return documento;
	}
	
	/**
	 * Método para establecer el array de bytes que representa al documento.
	 * @param documento El array de bytes que representa al documento.
	 */
	public void setDocumento(byte[] documento) {
		// Replacing the array here also changes what get_documento returns, since both accessors
		// read this field.
		this.documento = documento;
	}
	
	/**
	 * Método para establecer el identificador del documento.
	 * @param strIdDocumento El identificador del documento.
	 */
	public void setStrIdDocumento(String strIdDocumento) {
		this.strIdDocumento = strIdDocumento;
	}
	
	/**
	 * Método para obtener el identificador del documento.
	 * @return El identificador del documento.
	 */
	public String getStrIdDocumento() {
		return strIdDocumento;
	}
	
	/**
	 * Método para establecer el tipo del documento.
	 * @param strTipoDoc El tipo del documento.
	 */
	public void setStrTipoDoc(String strTipoDoc) {
		this.strTipoDoc = strTipoDoc;
	}
	
	/**
	 * Método para obtener el tipo del documento.
	 * @return El tipo del documento.
	 */
	public String getStrTipoDoc() {
		return strTipoDoc;
	}
	
	/**
	 * Método para establecer el organismo que gestiona el documento.
	 * @param strOrgGes El organismo que gestiona el documento.
	 */
	public void setStrOrgGes(String strOrgGes) {
		this.strOrgGes = strOrgGes;
	}
	
	/**
	 * Método para obtener el organismo que gestiona el documento.
	 * @return El organismo que gestiona el documento.
	 */
	public String getStrOrgGes() {
		return strOrgGes;
	}
	
	/**
	 * Método para establecer la unidad de tramitación.
	 * @param strUniTra La unidad de tramitación.
	 */
	public void setStrUniTra(String strUniTra) {
		this.strUniTra = strUniTra;
	}
	
	/**
	 * Método para obtener la unidad de tramitación.
	 * @return La unidad de tramitación.
	 */
	public String getStrUniTra() {
		return strUniTra;
	}
	
	/**
	 * Método para establecer el número del expediente.
	 * @param strNumExp El número del expediente.
	 */
	public void setStrNumExp(String strNumExp) {
		this.strNumExp = strNumExp;
	}
	
	/**
	 * Método para obtener el número del expediente.
	 * @return El número del expediente.
	 */
	public String getStrNumExp() {
		return strNumExp;
	}
	
	/**
	 * Método para establecer el COE.
	 * @param strCOE El COE.
	 */
	public void setStrCOE(String strCOE) {
		this.strCOE = strCOE;
	}
	
	/**
	 * Método para obtener el COE.
	 * @return El COE.
	 */
	public String getStrCOE() {
		return strCOE;
	}
	
	/**
	 * Método para establecer el tipo de envío.
	 * @param strTipEnv El tipo de envío.
	 */
	public void setStrTipEnv(String strTipEnv) {
		this.strTipEnv = strTipEnv;
	}
	
	/**
	 * Método para obtener el tipo de envío.
	 * @return El tipo de envío.
	 */
	public String getStrTipEnv() {
		return strTipEnv;
	}
	
	/**
	 * Método para establecer el número de envío.
	 * @param strNumEnv El número de envío.
	 */
	public void setStrNumEnv(String strNumEnv) {
		this.strNumEnv = strNumEnv;
	}
	
	/**
	 * Método para obtener el número de envío.
	 * @return El número de envío.
	 */
	public String getStrNumEnv() {
		return strNumEnv;
	}
	
	/**
	 * Método para establecer el número del documento.
	 * @param strNumdoc El número del documento.
	 */
	public void setStrNumdoc(String strNumdoc) {
		this.strNumdoc = strNumdoc;
	}
	
	/**
	 * Método para obtener el número del documento.
	 * @return El número del documento.
	 */
	public String getStrNumdoc() {
		return strNumdoc;
	}
	
	/**
	 * Método para establecer el año del ejercicio.
	 * @param strEjercicio El año del ejercicio.
	 */
	public void setStrEjercicio(String strEjercicio) {
		this.strEjercicio = strEjercicio;
	}
	
	/**
	 * Método para obtener el año del ejercicio.
	 * @return El año del ejercicio.
	 */
	public String getStrEjercicio() {
		return strEjercicio;
	}
	
	/**
	 * Método para establecer el nombre del documento.
	 * @param strNomDocumento El nombre del documento.
	 */
	public void setStrNomDocumento(String strNomDocumento) {
		this.strNomDocumento = strNomDocumento;
	}
	
	/**
	 * Método para obtener el nombre del documento.
	 * @return El nombre del documento.
	 */
	public String getStrNomDocumento() {
		return strNomDocumento;
	}

	/**
	 * Método para establecer la fecha.
	 * @param strFecha La fecha.
	 */
	public void setStrFecha(String strFecha) { 
		this.strFecha = strFecha;
	}

	/**
	 * Método para obtener la fecha.
	 * @return La fecha.
	 */
	public String getStrFecha() {
		return strFecha;
	}

	/**
	 * Método para obtener el array de bytes que representa al documento.
	 * @return El array de bytes que representa al documento.
	 */
	public byte[] get_documento() {
		// This reads the same field as getDocumento and returns the same array instance. A change
		// made through either name shows through the other.
		return documento;
	}

	/**
	 * Método para establecer el <i>InputStream</i> asociado al documento.
	 * @param isDocumento El <i>InputStream</i> del documento.
	 */
	public void setIsDocumento(InputStream isDocumento) {
		// The stream is kept alongside the byte array, not converted into it. Setting one never
		// fills or clears the other.
		this.isDocumento = isDocumento;
	}

	/**
	 * Método para obtener el <i>InputStream</i> asociado al documento.
	 * @return El <i>InputStream</i> del documento.
	 */
	public InputStream getIsDocumento() {
		return isDocumento;
	}

	/**
	 * Método para establecer el <i>path</i> base.
	 * @param strPathBase El <i>path</i> base.
	 */
	public void setStrPathBase(String strPathBase) {
		this.strPathBase = strPathBase;
	}

	/**
	 * Método para obtener el <i>path</i> base.
	 * @return El <i>path</i> base.
	 */
	public String getStrPathBase() {
		return strPathBase;
	}

	/**
	 * Método para establecer el array de bytes del documento de descuento.
	 * @param docDes El array de bytes del documento de descuento.
	 */
	public void setDocDes(byte[] docDes) {
		// The discount document array is stored by reference, like documento. toString leaves it
		// out.
		this.docDes = docDes;
	}

	/**
	 * Método para obtener el array de bytes del documento de descuento.
	 * @return El array de bytes del documento de descuento.
	 */
	public byte[] getDocDes() {
		return docDes;
	}

	/**
	 * Método para establecer el nombre del fichero.
	 * @param strNomFich El nombre del fichero.
	 */
	public void setStrNomFich(String strNomFich) {
		this.strNomFich = strNomFich;
	}

	/**
	 * Método para obtener el nombre del fichero.
	 * @return El nombre del fichero.
	 */
	public String getStrNomFich() {
		return strNomFich;
	}
 
	/**
	 * Método para establecer la versión.
	 * @param strVersion La versión.
	 */
	public void setStrVersion(String strVersion) {
		this.strVersion = strVersion;
	}
	
	/**
	 * Método para obtener la versión.
	 * @return La versión.
	 */
	public String getStrVersion() {
		return strVersion;
	}

	/**
	 * Método para establecer la validación del NIF.
	 * @param validarNIF La validación del NIF.
	 */
	public void setValidarNIF(String validarNIF) {
		this.validarNIF = validarNIF;
	}

	/**
	 * Método para obtener la validación del NIF.
	 * @return La validación del NIF.
	 */
	public String getValidarNIF() {
		return validarNIF;
	}

	/**
	 * Método para establecer la validación de los asientos no aplicados.
	 * @param validarAPli La validación de los asientos no aplicados.
	 */
	public void setValidarAPli(String validarAPli) {
		this.validarAPli = validarAPli;
	}

	/**
	 * Método para obtener la validación de los asientos no aplicados.
	 * @return La validación de los asientos no aplicados.
	 */
	public String getValidarAPli() {
		return validarAPli;
	}
	
	/**
	 * Método para establecer el NV.
	 * @param nv El NV.
	 */
	public void setNv(String nv) {
		this.nv = nv;
	}
	
	/**
	 * Método obtener el NV.
	 * @return El NV.
	 */
	public String getNv() {
		return nv;
	}
	
	/**
	 * Método para establecer el identificador del usuario.
	 * @param idUsu El identificador del usuario.
	 */
	public void setIdUsu(Number idUsu) {
		// Any Number subtype is accepted and kept as given.
		// Integer.valueOf(5).equals(Long.valueOf(5)) is false, so code comparing user ids with
		// equals has to agree on the subtype or compare longValue().
		this.idUsu = idUsu;
	}
	
	/**
	 * Método para obtener el identificador del usuario.
	 * @return El identificador del usuario.
	 */
	public Number getIdUsu() {
		return idUsu;
	}

	/**
	 * Método para establecer la validación del signo.
	 * @param validarSIGNO La validación del signo.
	 */
	public void setValidarSIGNO(String validarSIGNO) {
		this.validarSIGNO = validarSIGNO;
	}

	/**
	 * Método para obtener la validación del signo.
	 * @return La validación del signo.
	 */
	public String getValidarSIGNO() {
		return validarSIGNO;
	}
	
	/**
	 * Método para establecer la validación de la sección.
	 * @param validarSeccion La validación de la sección.
	 */
	public void setValidarSeccion(String validarSeccion) {
		this.validarSeccion = validarSeccion;
	}

	/**
	 * Método para obtener la validación de la sección.
	 * @return La validación de la sección.
	 */
	public String getValidarSeccion() {
		return validarSeccion;
	}

	/**
	 * Método para establecer la validación del control de oficinas.
	 * @param validarOfiCon La validación del control de oficinas.
	 */
	public void setValidarOfiCon(String validarOfiCon) {
		this.validarOfiCon = validarOfiCon;
	}

	/**
	 * Método para obtener la validación del control de oficinas.
	 * @return La validación del control de oficinas.
	 */
	public String getValidarOfiCon() {
		return validarOfiCon;
	}

	/**
	 * Método para establecer el bloqueo de la aplicación.
	 * @param bloquearApli El bloqueo de la aplicación.
	 */
	public void setBloquearApli(String bloquearApli) {
		this.bloquearApli = bloquearApli;
	}

	/**
	 * Método para obtener el bloqueo de la aplicación.
	 * @return El bloqueo de la aplicación.
	 */
	public String getBloquearApli() {
		return bloquearApli;
	}

	/**
	 * Método para establecer el bloqueo del descuento.
	 * @param bloquearDescuentos El bloqueo del descuento.
	 */	
	public void setBloquearDescuentos(String bloquearDescuentos) {
		this.bloquearDescuentos = bloquearDescuentos;
	}

	/**
	 * Método para obtener el bloqueo del descuento.
	 * @return El bloqueo del descuento.
	 */
	public String getBloquearDescuentos() {
		return bloquearDescuentos;
	}

	/**
	 * Método para establecer el bloqueo de las anualidades.
	 * @param bloquearAnualidades El bloqueo de las anualidades.
	 */
	public void setBloquearAnualidades(String bloquearAnualidades) {
		this.bloquearAnualidades = bloquearAnualidades;
	}

	/**
	 * Método para obtener el bloqueo de las anualidades.
	 * @return El bloqueo de las anualidades.
	 */
	public String getBloquearAnualidades() {
		return bloquearAnualidades;
	}

	/**
	 * Método para establecer el bloqueo del NIF.
	 * @param bloquearNIF El bloqueo del NIF.
	 */
	public void setBloquearNIF(String bloquearNIF) {
		this.bloquearNIF = bloquearNIF;
	}

	/**
	 * Método para obtener el bloqueo del NIF.
	 * @return El bloqueo del NIF.
	 */
	public String getBloquearNIF() {
		return bloquearNIF;
	}

	/**
	 * Método para establecer el bloqueo de impuestos.
	 * @param bloquearImpuestos El bloqueo de impuestos.
	 */
	public void setBloquearImpuestos(String bloquearImpuestos) {
		this.bloquearImpuestos = bloquearImpuestos;
	}

	/**
	 * Método para obtener el bloqueo de impuestos.
	 * @return El bloqueo de impuestos.
	 */
	public String getBloquearImpuestos() {
		return bloquearImpuestos;
	}

	/**
	 * Método para establecer la validación del descuento.
	 * @param validarDes La validación del descuento.
	 */
	public void setValidarDes(String validarDes) {
		this.validarDes = validarDes;
	}

	/**
	 * Método para obtener la validación del descuento.
	 * @return La validación del descuento.
	 */
	public String getValidarDes() {
		return validarDes;
	}

	/**
	 * Método para establecer el bloqueo de los impuestos aplicados.
	 * @param bloquearImpApli El bloqueo de los impuestos aplicados.
	 */
	public void setBloquearImpApli(String bloquearImpApli) {
		this.bloquearImpApli = bloquearImpApli;
	}

	/**
	 * Método para obtener el bloqueo de los impuestos aplicados.
	 * @return El bloqueo de los impuestos aplicados.
	 */
	public String getBloquearImpApli() {
		return bloquearImpApli;
	}

	/**
	 * Método para establecer la validación de los impuestos.
	 * @param validarImpuesto La validación de los impuestos.
	 */
	public void setValidarImpuesto(String validarImpuesto) {
		this.validarImpuesto = validarImpuesto;
	}

	/**
	 * Método para obtener la validación de los impuestos.
	 * @return La validación de los impuestos.
	 */
	public String getValidarImpuesto() {
		return validarImpuesto;
	}

	/**
	 * Método para establecer la validación de los ingresos.
	 * @param validarIngreso La validación de los ingresos.
	 */
	public void setValidarIngreso(String validarIngreso) {
		this.validarIngreso = validarIngreso;
	}

	/**
	 * Método para obtener la validación de los ingresos.
	 * @return La validación de los ingresos.
	 */
	public String getValidarIngreso() {
		return validarIngreso;
	}

	/**
	 * Método para establecer el bloqueo de los ingresos.
	 * @param bloquearIngresos El bloqueo de los ingresos.
	 */
	public void setBloquearIngresos(String bloquearIngresos) {
		this.bloquearIngresos = bloquearIngresos;
	}

	/**
	 * Método para obtener el bloqueo de los ingresos.
	 * @return El bloqueo de los ingresos.
	 */
	public String getBloquearIngresos() {
		return bloquearIngresos;
	}

	/**
	 * Método para establecer el identificador del primer centro gestor.
	 * @param idCenGes1 El identificador del primer centro gestor.
	 */
	public void setIdCenGes1(String idCenGes1) {
		this.idCenGes1 = idCenGes1;
	}

	/**
	 * Método para obtener el identificador del primer centro gestor.
	 * @return El identificador del primer centro gestor.
	 */
	public String getIdCenGes1() {
		return idCenGes1;
	}

	/**
	 * Método para establecer el identificador del segundo centro gestor.
	 * @param idCenGes2 El identificador del segundo centro gestor.
	 */
	public void setIdCenGes2(String idCenGes2) {
		this.idCenGes2 = idCenGes2;
	}

	/**
	 * Método para obtener el identificador del segundo centro gestor.
	 * @return El identificador del segundo centro gestor.
	 */
	public String getIdCenGes2() {
		return idCenGes2;
	}

	/**
	 * Método para establecer el identificador del tercer centro gestor.
	 * @param idCenGes3 El identificador del tercer centro gestor.
	 */
	public void setIdCenGes3(String idCenGes3) {
		this.idCenGes3 = idCenGes3;
	}

	/**
	 * Método para obtener el identificador del tercer centro gestor.
	 * @return El identificador del tercer centro gestor.
	 */
	public String getIdCenGes3() {
		return idCenGes3;
	}

	/**
	 * Método para establecer el identificador del cuarto centro gestor.
	 * @param idCenGes4 El identificador del cuarto centro gestor.
	 */
	public void setIdCenGes4(String idCenGes4) {
		this.idCenGes4 = idCenGes4;
	}

	/**
	 * Método para obtener el identificador del cuarto centro gestor.
	 * @return El identificador del cuarto centro gestor.
	 */
	public String getIdCenGes4() {
		return idCenGes4;
	}
	
	/**
	 * Método para establecer la validación del ordinal.
	 * @param validarOrdinal La validación del ordinal.
	 */
	public void setValidarOrdinal(String validarOrdinal) {
		this.validarOrdinal = validarOrdinal;
	}
	
	/**
	 * Método para obtener la validación del ordinal.
	 * @return La validación del ordinal.
	 */
	public String getValidarOrdinal() {
		return validarOrdinal;
	}
	
	/**
	 * Método para establecer el bloqueo para la operación de liquidación.
	 * @param bloquearOpenl El bloqueo para la operación de liquidación.
	 */
	public void setBloquearOpenl(String bloquearOpenl) {
		this.bloquearOpenl = bloquearOpenl;
	}
	
	/**
	 * Método para obtener el bloqueo para la operación de liquidación.
	 * @return El bloqueo para la operación de liquidación.
	 */
	public String getBloquearOpenl() {
		return bloquearOpenl;
	}

	/**
	 * Método para obtener el bloqueo para el número de operación anular.
	 * @return El bloqueo para el número de operación anular
	 */
	public String getBloquearNumopeanul() {
		return bloquearNumopeanul;
	}

	/**
	 * Método para establecer el bloqueo para el número de operación anular.
	 * @param bloquearNumopeanul El bloqueo para el número de operación anular.
	 */
	public void setBloquearNumopeanul(String bloquearNumopeanul) {
		this.bloquearNumopeanul = bloquearNumopeanul;
	}

	/**
	 * Método para establecer la validación de alta.
	 * @param validarALTA La validación de alta.
	 */
	public void setValidarALTA(String validarALTA) {
		this.validarALTA = validarALTA;
	}

	/**
	 * Método para obtener la validación de alta.
	 * @return La validación de alta.
	 */
	public String getValidarALTA() {
		return validarALTA;
	}

	/**
	 * Método para establecer la validación del proceso de aplicación con reportaje de errores.
	 * @param validarAPliCon La validación del proceso de aplicación con reportaje de errores.
	 */
	public void setValidarAPliCon(String validarAPliCon) {
		this.validarAPliCon = validarAPliCon;
	}

	/**
	 * Método para obtener la validación del proceso de aplicación con reportaje de errores.
	 * @return La validación del proceso de aplicación con reportaje de errores.
	 */	
	public String getValidarAPliCon() {
		return validarAPliCon;
	}

	/**
	 * Método para establecer el bloqueo de la aplicación con reportaje de errores.
	 * @param bloquearApliCon El bloqueo de la aplicación con reportaje de errores.
	 */
	public void setBloquearApliCon(String bloquearApliCon) {
		this.bloquearApliCon = bloquearApliCon;
	}

	/**
	 * Método para obtener el bloqueo de la aplicación con reportaje de errores.
	 * @return El bloqueo de la aplicación con reportaje de errores.
	 */
	public String getBloquearApliCon() {
		return bloquearApliCon;
	}
	
	/**
	 * Método para establecer el bloqueo del ordinal de justificación.
	 * @param bloquearOrdinal El bloqueo del ordinal de justificación.
	 */
	public void setBloquearOrdinal(String bloquearOrdinal) {
		this.bloquearOrdinal = bloquearOrdinal;
	}
	
	/**
	 * Método para obtener el bloqueo del ordinal de justificación.
	 * @return El bloqueo del ordinal de justificación.
	 */
	public String getBloquearOrdinal() {
		return bloquearOrdinal;
	}
	
	/**
	 * Método para establecer el bloqueo de la oficina.
	 * @param bloquearOficina El bloqueo de la oficina.
	 */
	public void setBloquearOficina(String bloquearOficina) {
		this.bloquearOficina = bloquearOficina;
	}
	
	/**
	 * Método para obtener el bloqueo de la oficina.
	 * @return El bloqueo de la oficina.
	 */
	public String getBloquearOficina() {
		return bloquearOficina;
	}
	
	/**
	 * Método para establecer el bloqueo del año del ejercicio.
	 * @param bloquearAnioPre El bloqueo del año del ejercicio.
	 */
	public void setBloquearAnioPre(String bloquearAnioPre) {
		this.bloquearAnioPre = bloquearAnioPre;
	}
	
	/**
	 * Método para obtener el bloqueo del año del ejercicio.
	 * @return El bloqueo del año del ejercicio.
	 */
	public String getBloquearAnioPre() {
		return bloquearAnioPre;
	}
	
	/**
	 * Método para establecer el bloqueo del ejercicio.
	 * @param bloquearEjc El bloqueo del ejercicio.
	 */
	public void setBloquearEjc(String bloquearEjc) {
		this.bloquearEjc = bloquearEjc;
	}
	
	/**
	 * Método para obtener el bloqueo del ejercicio.
	 * @return El bloqueo del ejercicio.
	 */
	public String getBloquearEjc() {
		return bloquearEjc;
	}
	
	/**
	 * Método para establecer la copia del documento.
	 * @param copiaDoc El indicador de copia del documento.
	 */
	public void setCopiaDoc(boolean copiaDoc) {
		this.copiaDoc = copiaDoc;
	}
	
	/**
	 * Método para obtener el indicador de copia del documento.
	 * @return El indicador de copia del documento.
	 */
	public boolean isCopiaDoc() {
		return this.copiaDoc;
	}
	
	/**
	 * Método para establecer la validación de la firma.
	 * @param validarFirma La validación de la firma.
	 */
	public void setValidarFirma(String validarFirma) {
		this.validarFirma = validarFirma;
	}
	
	/**
	 * Método para obtener la validación de la firma.
	 * @return La validación de la firma.
	 */
	public String getValidarFirma() {
		return validarFirma;
	}
	
	/**
	 * Método para indicar si el expediente se edita TELCON.
	 * @param esTELCON El valor a establecer.
	 */
	public void setTELCON(boolean esTELCON) {
		// Under JavaBeans naming, the setTELCON and isTELCON pair gives a property called TELCON,
		// not esTELCON. Anything binding this object by property name has to use TELCON.
		this.esTELCON = esTELCON;
	}

	/**
	 * Método para saber si estamos en edición de TELCON.
	 * @return Verdadero si el expediente es TELCON o falso en caso contrario.
	 */
	public boolean isTELCON() {
		return this.esTELCON;
	}

	/**
	 * Método para establecer si la página está ordenada.
	 * @param pagOrdenado El valor a establecer.
	 */
	public void setPagOrdenado(int pagOrdenado) {
		// No range is enforced, so whatever int is passed becomes the stored value.
		this.pagOrdenado = pagOrdenado;
	}

	/**
	 * Método para saber si la página está ordenada.
	 * @return El indicador de ordenación de la página.
	 */
	public int getPagOrdenado() {
		return this.pagOrdenado;
	}
	
	/**
	 * Método para establecer el bloqueo de cajeros.
	 * @param bloquearCajeros El bloqueo de cajeros.
	 */
	public void setBloquearCajeros(String bloquearCajeros) {
		this.bloquearCajeros=bloquearCajeros;
	}
	
	/**
	 * Método para obtener el bloqueo de cajeros.
	 * @return El bloqueo de cajeros.
	 */
	public String getBloquearCajeros() {
		return this.bloquearCajeros;
	}		

	/**
	 * Método para establecer los otros datos.
	 * @param otrosDatos Los otros datos.
	 */
	public void setOtrosDatos(HashMap otrosDatos) {
		// The map is stored, not copied, and getOtrosDatos returns that same instance. Entries
		// added through either the caller's reference or the getter are seen by both.
		this.otrosDatos = otrosDatos;
	}
	
	/**
	 * Método para obtener los otros datos.
	 * @return Los otros datos.
	 */
	public HashMap getOtrosDatos() {
		return this.otrosDatos;
	}

	/**
	 * Método para obtener el bloqueo de los reintegros.
	 * @return El bloqueo de los reintegros.
	 */
	public String getBloquearReintegros() {
		return bloquearReintegros;
	}

	/**
	 * Método para establecer el bloqueo de los reintegros.
	 * @param bloquearReintegros El bloqueo de los reintegros.
	 */
	public void setBloquearReintegros(String bloquearReintegros) {
		this.bloquearReintegros = bloquearReintegros;
	}

	/**
	 * Método para obtener la validación de los reintegros.
	 * @return La validación de los reintegros.
	 */
	public String getValidarReintegros() {
		return validarReintegros;
	}

	/**
	 * Método para establecer la validación de los reintegros.
	 * @param validarReintegros La validación de los reintegros.
	 */
	public void setValidarReintegros(String validarReintegros) {
		this.validarReintegros = validarReintegros;
	}

	/**
	 * Método para obtener el bloqueo para la edición de los epígrafes.
	 * @return El bloqueo para la edición de los epígrafes.
	 */
	public String getBloquearEpigrafes() {
		return bloquearEpigrafes;
	}

	/**
	 * Método para establecer el bloqueo para la edición de los epígrafes.
	 * @param bloquearEpigrafes El bloqueo para la edición de los epígrafes.
	 */
	public void setBloquearEpigrafes(String bloquearEpigrafes) {
		this.bloquearEpigrafes = bloquearEpigrafes;
	}

	/**
	 * Método para obtener la validación de epígrafes.
	 * @return La validación de epígrafes.
	 */
	public String getValidarEpigrafes() {
		return validarEpigrafes;
	}

	/**
	 * Método para establecer la validación de epígrafes.
	 * @param validarEpigrafes La validación de epígrafes.
	 */
	public void setValidarEpigrafes(String validarEpigrafes) {
		this.validarEpigrafes = validarEpigrafes;
	}

	/**
	 * Método para obtener la validación NEI.
	 * @return La validación NEI.
	 */
	public String getValidarNEI() {
		return validarNEI;
	}

	/**
	 * Método para establecer la validación NEI.
	 * @param validarNEI La validación NEI.
	 */
	public void setValidarNEI(String validarNEI) {
		this.validarNEI = validarNEI;
	}

	/**
	 * Método para obtener la validación de errores.
	 * @return La validación de errores.
	 */
	public String getValidarErrores() {
		return validarErrores;
	}

	/**
	 * Método para establecer la validación de errores.
	 * @param validarErrores La validación de errores.
	 */
	public void setValidarErrores(String validarErrores) {
		this.validarErrores = validarErrores;
	}

	/**
	 * Método para obtener la validación de rechazo.
	 * @return La validación de rechazo.
	 */
	public String getValidarRechazo() {
		return validarRechazo;
	}

	/**
	 * Método para establecer la validación de rechazo.
	 * @param validarRechazo La validación de rechazo.
	 */
	public void setValidarRechazo(String validarRechazo) {
		this.validarRechazo = validarRechazo;
	}

	/**
	 * Método para obtener el bloqueo NEI.
	 * @return El bloqueo NEI.
	 */
	public String getBloquearNEI() {
		return bloquearNEI;
	}

	/**
	 * Método para establecer el bloqueo NEI.
	 * @param bloquearNEI El bloqueo NEI.
	 */
	public void setBloquearNEI(String bloquearNEI) {
		this.bloquearNEI = bloquearNEI;
	}

	/**
	 * Método para obtener el bloqueo de errores.
	 * @return El bloqueo de errores.
	 */
	public String getBloquearErrores() {
		return bloquearErrores;
	}

	/**
	 * Método para establecer el bloqueo de errores.
	 * @param bloquearErrores El bloqueo de errores.
	 */
	public void setBloquearErrores(String bloquearErrores) {
		this.bloquearErrores = bloquearErrores;
	}

	/**
	 * Método para obtener el bloqueo de rechazo.
	 * @return El bloqueo de rechazo.
	 */
	public String getBloquearRechazo() {
		return bloquearRechazo;
	}

	/**
	 * Método para establecer el bloqueo de rechazo.
	 * @param bloquearRechazo El bloqueo de rechazo.
	 */
	public void setBloquearRechazo(String bloquearRechazo) {
		this.bloquearRechazo = bloquearRechazo;
	}
	
	/**
	 * Método para establecer el bloqueo de asientos directos.
	 * @param bloquearAsientosDirectos El bloqueo de asientos directos.
	 */
	public void setBloquearAsientosDirectos(String bloquearAsientosDirectos) {
		this.bloquearAsientosDirectos=bloquearAsientosDirectos;
	}
	
	/**
	 * Método para obtener el bloqueo de asientos directos.
	 * @return El bloqueo de asientos directos.
	 */
	public String getBloquearAsientosDirectos() {
		return this.bloquearAsientosDirectos;
	}
	
	/**
	 * Método para establecer la validación de asientos directos.
	 * @param validarAsientosDirectos La validación de asientos directos.
	 */
	public void setValidarAsientosDirectos(String validarAsientosDirectos) {
		this.validarAsientosDirectos = validarAsientosDirectos;
	}
	
	/**
	 * Método para obtener la validación de asientos directos.
	 * @return La validación de asientos directos.
	 */
	public String getValidarAsientosDirectos() {
		return validarAsientosDirectos;
	}

	/**
	 * Método para obtener el bloqueo para la pestaña "Justificación".
	 * @return El bloqueo para la pestaña "Justificación".
	 */
	public final String getBloquearJustif() {
		// This pair and the RCF pair are declared final, so subclasses cannot override these four
		// accessors, unlike every other accessor in the class.
		return bloquearJustif;
	}

	/**
	 * Método para establecer el bloqueo para la pestaña "Justificación".
	 * @param bloquearJustif El bloqueo para la pestaña "Justificación".
	 */
	public final void setBloquearJustif(String bloquearJustif) {
		this.bloquearJustif = bloquearJustif;
	}

	/**
	 * Método para obtener el bloqueo para la pestaña "RCF".
	 * @return El bloqueo para la pestaña "RCF".
	 */
	public final String getBloquearRCF() {
		return bloquearRCF;
	}

	/**
	 * Método para establecer el bloqueo para la pestaña "RCF".
	 * @param bloquearRCF El bloqueo para la pestaña "RCF".
	 */
	public final void setBloquearRCF(String bloquearRCF) {
		this.bloquearRCF = bloquearRCF;
	}
	
	/**
	 * Método para obtener la validación para aplicar y anular devoluciones.
	 * @return La validación para aplicar y anular devoluciones.
	 */
	public String getValidarApliDev() {
		return validarApliDev;
	}

	/**
	 * Método para establecer la validación para aplicar y anular devoluciones.
	 * @param validarApliDev La validación para aplicar y anular devoluciones.
	 */
	public void setValidarApliDev(String validarApliDev) {
		this.validarApliDev = validarApliDev;
	}

	/**
	 * Método para obtener el bloqueo de los botones de aplicar y anular preliquidación de devoluciones.
	 * @return El bloqueo de los botones de aplicar y anular preliquidación de devoluciones.
	 */
	public String getBloquearApliPreDev() {
		return bloquearApliPreDev;
	}

	/**
	 * Método para establecer el bloqueo de los botones de aplicar y anular preliquidación de devoluciones.
	 * @param bloquearApliPreDev El bloqueo de los botones de aplicar y anular preliquidación de devoluciones.
	 */
	public void setBloquearApliPreDev(String bloquearApliPreDev) {
		this.bloquearApliPreDev = bloquearApliPreDev;
	}
	/**
	 * Método para obtener la aplicación origen. 
	 * @return La aplicación origen.
	 */
	public String getStrAppOrigen() {
		return this.strAppOrigen;
	}
	
	/**
	 * Método para establecer la aplicación origen.
	 * @param strAppOrigen La aplicación origen.
	 */
	public void setStrAppOrigen(String strAppOrigen) {
		this.strAppOrigen = strAppOrigen;
	}

	
	/**
	 * Método para obtener la cadena resultante de la conversión de un objeto de tipo 
	 * <i>TODocumentoEdicion</i>.
	 * @return Un objeto de tipo <i>String</i> conteniendo todos los datos relevantes.
	 */
	@Override
	public String toString() {
		// The format string holds 59 %s placeholders, and the arguments below fill them strictly
		// by position. Adding, removing or reordering a field means changing the label and the
		// argument at the same place. Otherwise every later label shows the wrong value, or
		// String.format throws MissingFormatArgumentException when there are fewer arguments than
		// placeholders. Null fields print as "null", booleans print as "true" or "false", and
		// otrosDatos prints through HashMap.toString, so each entry's own toString decides what
		// appears. The byte arrays, the stream and the fields not named in the format never
		// appear. These include validarNEI, validarErrores, validarRechazo, validarReintegros,
		// validarApliDev, bloquearApliPreDev, bloquearReintegros, bloquearNEI, bloquearErrores and
		// bloquearRechazo.
		return String.format("TODocumentoEdicion [strNomDocumento=%s, strNomFich=%s, strIdDocumento=%s, strTipoDoc=%s, strOrgGes=%s, strUniTra=%s, strNumExp=%s, strCOE=%s, strTipEnv=%s, strNumEnv=%s, strNumdoc=%s, strEjercicio=%s, strFecha=%s, strPathBase=%s, strVersion=%s, validarNIF=%s, validarAPli=%s, validarAPliCon=%s, validarImpuesto=%s, validarIngreso=%s, validarDes=%s, validarSIGNO=%s, validarSeccion=%s, validarOfiCon=%s, validarOrdinal=%s, validarFirma=%s, validarAsientosDirectos=%s, nv=%s, idUsu=%s, bloquearApli=%s, bloquearApliCon=%s, bloquearDescuentos=%s, bloquearAnualidades=%s, bloquearNIF=%s, bloquearOrdinal=%s, bloquearImpuestos=%s, bloquearImpApli=%s, bloquearIngresos=%s, bloquearOpenl=%s, bloquearNumopeanul=%s, bloquearOficina=%s, bloquearJustif=%s, bloquearAnioPre=%s, bloquearEjc=%s, bloquearCajeros=%s, bloquearAsientosDirectos=%s, bloquearEpigrafes=%s, bloquearRCF=%s, validarEpigrafes=%s, idCenGes1=%s, idCenGes2=%s, idCenGes3=%s, idCenGes4=%s, validarALTA=%s, copiaDoc=%s, esTELCON=%s, pagOrdenado=%s, strAppOrigen=%s, otrosDatos=%s]",
				strNomDocumento, strNomFich, strIdDocumento,
				strTipoDoc, strOrgGes, strUniTra, strNumExp, strCOE,
				strTipEnv, strNumEnv, strNumdoc, strEjercicio, strFecha,
				strPathBase, strVersion, validarNIF, validarAPli, validarAPliCon,
				validarImpuesto, validarIngreso, validarDes, validarSIGNO,
				validarSeccion, validarOfiCon, validarOrdinal, validarFirma, validarAsientosDirectos, nv,
				idUsu, bloquearApli, bloquearApliCon, bloquearDescuentos,
				bloquearAnualidades, bloquearNIF,bloquearOrdinal, bloquearImpuestos,
				bloquearImpApli, bloquearIngresos, bloquearOpenl,
				bloquearNumopeanul, bloquearOficina, bloquearJustif, bloquearAnioPre,
				bloquearEjc, bloquearCajeros, 
				bloquearAsientosDirectos, bloquearEpigrafes, bloquearRCF,
				validarEpigrafes, idCenGes1, idCenGes2, idCenGes3,
				idCenGes4, validarALTA, copiaDoc, esTELCON, pagOrdenado, strAppOrigen,
				otrosDatos);
	}



	
}
