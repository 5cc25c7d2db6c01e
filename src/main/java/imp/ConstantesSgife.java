/*
 * Holds the element names (TAG_) and attribute names (ATT_) of a report vocabulary. No namespace
 * URI is defined alongside them, unlike ConstantesDSS, so they are matched by local name alone.
 */
package imp;

public class ConstantesSgife {
	public static final String TAG_INFORMACION = "Informacion";	
	
	public static final String TAG_FIRMA = "Firma";	
	
	public static final String TAG_VALIDACION_ESTADO_FIRMA = "ValidacionEstadoFirma";	
	
	public static final String TAG_FIRMANTE = "Firmante";	
	
	/**
	 * TAG_Certificado and TAG_certificado differ only in the case of the first letter. XML names
	 * are case-sensitive, so each one matches a different element.
	 */
	public static final String TAG_Certificado = "Certificado";	

	public static final String TAG_certificado = "certificado";	

	public static final String TAG_MAPINFOCERTIFICADO = "MAPInfoCertificado";	

	public static final String TAG_CAMPO = "Campo";	
	
	/**
	 * idCampo and valorCampo start in lowercase while most element names here are capitalized, and
	 * that exact case must be kept when matching.
	 */
	public static final String TAG_IDCAMPO = "idCampo";	
	
	public static final String TAG_VALORCAMPO = "valorCampo";	
	
	public static final String TAG_SGIFEInfoCertificado = "SGIFEInfoCertificado";	
	
	public static final String TAG_VALIDACIONESTADO = "ValidacionEstado";	
	
	public static final String TAG_ESTADO = "estado";	
	
	public static final String TAG_DESCESTADO = "descEstado";	
	
	public static final String TAG_INFO_METODO_VERIFICACION = "InfoMetodoVerificacion";	
	
	public static final String TAG_ESTADO_FECHA_ULTIMAACTUALIZACION = "fechaUltimaActualizacion";	
	
	public static final String TAG_METODO = "Metodo";	
	
	public static final String TAG_URLSERVIDOR = "urlServidor";	
	
	public static final String TAG_PROTOCOLO = "protocolo";	
	
	public static final String TAG_TOKENOCSP = "tokenOCSP";	
	
	public static final String TAG_REFERENCIAS = "Referencias";	
	
	public static final String TAG_REFERENCIA = "Referencia";	
	
	public static final String TAG_VALIDACION = "Validacion";	
	
	public static final String TAG_CERTIFICADOS = "Certificados";	
	
	public static final String TAG_REVOCACIONES = "Revocaciones";	
	
	public static final String TAG_LISTA_REVOCACION = "ListaRevocacion";	
	
	public static final String TAG_SELLADOSIMPLE = "SelladoSimple";	

	public static final String TAG_SELLO = "Sello";	
	
	public static final String TAG_SELLADO_COMPLETO = "SelladoCompleto";	

	public static final String TAG_SELLADO_ARCHIVADO = "SelladoArchivado";	
	
	/**
	 * ATT_ constants name attributes rather than elements, so they are read from an element's
	 * attributes and are not used in element searches.
	 */
	public static final String ATT_FechaFirma = "FechaFirma";	
	
	public static final String ATT_Id = "Id";	
		
	public static final String ATT_DN = "DN";	
	
	public static final String ATT_EmisorDN = "EmisorDN";	
 
	public static final String ATT_IdCertificado = "IdCertificado";	

	public static final String ATT_ValidoDesde = "ValidoDesde";	
	
	public static final String ATT_ValidoHasta = "ValidoHasta";	
		
}
