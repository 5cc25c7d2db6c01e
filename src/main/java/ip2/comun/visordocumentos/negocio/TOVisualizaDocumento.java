package ip2.comun.visordocumentos.negocio;

import java.io.Serializable;

/**
 * Clase TransportObject responsable de transferir los parametros necesarios para ver documentos.
 * 
 */
public class TOVisualizaDocumento implements Serializable {
	
    /** byte[] con los bytes del documento */
	private byte[] documento = null;
	/** Identificador SGIFE del documento */
	private java.lang.Number idSGIFE = null;
	/** String con el nombre logico del objeto documento */
	private String nombreLogico = null;
	
	/** String con el nombre fisico del objeto documento en el sistema */
	
	private String nombreFisico = null;
	/** String con el tipoMime del objeto */
	private String tipoMime = null;
	
	/** Objeto de bloqueo asociado al documento */
	private Object lock = null;
	
	/** String tipoDoc: tipo de documento */
	private String tipoDoc = null;
	
	/**String listaRol: lista con los roles que tiene el usuario */
	private String listaRol = null;

	
	/** String[] con los parametros minimos necesarios para realizar la comprobacion de la firma */
	private String[] paramExtra = null;

	
	/** String[] con las rutas de certificados */
	private String[] rutaCAIni = null;

	/**String verificacion: contiene literal para saber si se trata de una consulta de verificacion
	 */
	private  String verificacion = null;

	/**String rutadoctemp: contiene la ruta de la carpeta donde se encuentra el documento
	 */
	private String rutadoctemp = null;
	
	private String nomDoc = null;
	private String nomFich = null;
	private String extension = null;
	private String idDocSel = null;
	
	/** String indFirmar: indicador de firma del documento */
	private String indFirmar = null;
	
	private String indDocFirmado = null;
	
	/** String desCortaVerif contiene la descripcion corta de la verificacion
	 */
	private String desCortaVerif = null;
	
	/** boolean errorFirma: indica si se trata de un error de firma*/
	private boolean errorFirma = false;
	
	/** boolean revisaSinError: indica si la revision de la firma fue sin error */
	private boolean revisaSinError = false;
	
	/** boolean revisaConError: indica si la revision de la firma fue con error */
	private boolean revisaConError = false;
	
	/** String idEsqueleto idEsqueleto para las firmas */	
	private String idEsqueleto = null;

	/** String hashDoc hash del documento sin firmar */
	private String hashDoc = null;
	/** byte[] hashDocFirmado: Array de bytes del hash del documento firmado */
	private byte[] hashDocFirmado = null;

	
	/** String hashDeLaFirma hash de la firma del documento */
	private String hashDeLaFirma = null;
	
	
	private boolean infoFirma = false;
	private boolean propuestoParaFirmar = false;
	
	private String rutaCarpetaDoc = null;
	
	private String accionFirma= "";
	private String cargoFirma = "";
	private String unidadFirma = "";
	private String organizacionFirma = "";
	private String informacionFirma = "";
	private String codTpDoc = "";
	
	/**String idCertificado ID del certificado con el que se firma */
	private String idCertificado = "";
	
	/**String rutaXadesDobleVisor ruta del Xades generado.
	 */
	private String rutaXadesDobleVisor = "";
	
	/** byte[] con los bytes de la version reducida del documento
	 */
	private byte[] docReducido = null;

	/**Identificador de ENI**/
	private String idEniSgife;
	private String descripcionDocumento;
	/** Constructor vacio
	 */
	public TOVisualizaDocumento() {
		super();
	}
	
	/** Constructor con los atributos del objeto documento almacenado en base de datos
	 * 
	 * @param documento
	 * @param idSGIFE
	 * @param nombreLogico
	 * @param tipoMime
	 */
	public TOVisualizaDocumento(
		byte[] documento, Number idSGIFE, String nombreLogico, String tipoMime) {
		super();
		
		this.documento = documento;
		this.idSGIFE = idSGIFE;
		this.nombreLogico = nombreLogico;
		this.tipoMime = tipoMime;
	}
	
	/** Constructor con el documento en bytes y los nombres logico y fisico
	 * 
	 * @param documento
	 * @param nombreLogico
	 * @param nombreFisico
	 */
	public TOVisualizaDocumento(
			byte[] documento, String nombreLogico, String nombreFisico) {
		super();
		
		this.documento = documento;
		this.nombreLogico = nombreLogico;
		this.nombreFisico = nombreFisico;
	}
	
	/** Constructor con el documento en bytes, los nombres logico y fisico, y el lock del objeto
	 * 
	 * @param documento
	 * @param nombreLogico
	 * @param nombreFisico
	 * @param lock
	 */
	public TOVisualizaDocumento(
			byte[] documento, String nombreLogico, String nombreFisico, Object lock) {
		super();
		
		this.documento = documento;
		this.nombreLogico = nombreLogico;
		this.nombreFisico = nombreFisico;
		this.lock = lock;
	}

	/** Constructor con el documento en bytes, los nombres logico y fisico, los roles y el lock del objeto
	 * 
	 * @param documento
	 * @param nombreLogico
	 * @param nombreFisico
	 * @param listaRol
	 * @param lock
	 */
	public TOVisualizaDocumento(
			byte[] documento, String nombreLogico, String nombreFisico, String listaRol, Object lock) {
		super();
		
		this.documento = documento;
		this.nombreLogico = nombreLogico;
		this.nombreFisico = nombreFisico;
		this.listaRol = listaRol;
		this.lock = lock;
	}
	
	/** Constructor con el documento en bytes, el id, los nombres logico y fisico, y el lock del objeto
	 * 
	 * @param documento
	 * @param idSGIFE
	 * @param nombreLogico
	 * @param nombreFisico
	 * @param lock
	 */
	public TOVisualizaDocumento(
			byte[] documento, Number idSGIFE, 
			String nombreLogico, String nombreFisico, Object lock) {
		super();


		this.idSGIFE = idSGIFE;
		this.nombreLogico = nombreLogico;
		this.nombreFisico = nombreFisico;
		this.lock = lock;
		this.documento = documento;
	}
	
	/** Constructor con el documento en bytes, el id, los nombres logico y fisico, y el tipo de documento
	 * 
	 * @param documento
	 * @param idSGIFE
	 * @param nombreLogico
	 * @param nombreFisico
	 * @param tipoDoc
	 */
	public TOVisualizaDocumento(
			byte[] documento, Number idSGIFE, 
			String nombreLogico, String nombreFisico, String tipoDoc) {
		super();


		this.idSGIFE = idSGIFE;
		this.nombreLogico = nombreLogico;
		this.nombreFisico = nombreFisico;
		this.tipoDoc = tipoDoc;
		this.documento = documento;
	}
	
	/** Constructor con el documento en bytes, el id, los nombres logico y fisico, los roles y el lock del objeto
	 * 
	 * @param documento
	 * @param idSGIFE
	 * @param nombreLogico
	 * @param nombreFisico
	 * @param listaRol
	 * @param lock
	 */
	public TOVisualizaDocumento(
			byte[] documento, Number idSGIFE, 
			String nombreLogico, String nombreFisico, String listaRol,
			Object lock) {
		super();


		this.idSGIFE = idSGIFE;
		this.nombreLogico = nombreLogico;
		this.nombreFisico = nombreFisico;
		this.listaRol = listaRol;
		this.lock = lock;
		this.documento = documento;
	}
	
	/** Constructor con los atributos del objeto documento almacenado en base de datos
	 * 
	 * @param documento
	 * @param idSGIFE
	 * @param nombreLogico
	 * @param nombreFisico
	 * @param tipoMime
	 * @param listaRol
	 */
	public TOVisualizaDocumento(
			byte[] documento, Number idSGIFE, 
			String nombreLogico, String nombreFisico, String tipoMime, String listaRol) {
		super();


		this.documento = documento;
		this.idSGIFE = idSGIFE;
		this.nombreLogico = nombreLogico;
		this.nombreFisico = nombreFisico;
		this.tipoMime = tipoMime;
		this.listaRol = listaRol;
	}
	
	/** Constructor con los atributos para realizar la comprobacion de la firma
	 * 
	 * @param paramExtra
	 * @param listaRol
	 */
	public TOVisualizaDocumento(String[] paramExtra, String listaRol) {
		super();
		
		this.paramExtra = paramExtra;
		this.listaRol = listaRol;
	}
	
	/** Constructor con los atributos para realizar la comprobacion de la firma
	 * 
	 * @param paramExtra
	 * @param listaRol
	 * @param rutaCAIni
	 */
	public TOVisualizaDocumento(String[] paramExtra, String listaRol, String[] rutaCAIni) {
		super();
		
		this.paramExtra = paramExtra;
		this.listaRol = listaRol;
		this.rutaCAIni = rutaCAIni;
	}
	
	public byte[] getDocumento() {
		return documento;
	}
	
	public String getNombreLogico() {
		return nombreLogico;
	}
	
	public String getNombreFisico() {
		return nombreFisico;
	}
	
	public Object getLock() {
		return lock;
	}
	
	public void setDocumento(byte[] documento) {
		this.documento = documento;
	}

	
	public void setNombreLogico(String nombreLogico) {
		this.nombreLogico = nombreLogico;
	}
	
	
	public void setNombreFisico(String nombreFisico) {
		this.nombreFisico = nombreFisico;
	}
	
	
	public void setLock(Object lock) {
		this.lock = lock;
	}

	
	public void setIdSGIFE(Number idSGIFE) {
		this.idSGIFE = idSGIFE;
	}

	
	public Number getIdSGIFE() {
		return idSGIFE;
	}

	
	public void setTipoMime(String tipoMime) {
		this.tipoMime = tipoMime;
	}


	public String getTipoMime() {
		return tipoMime;
	}

	public void setTipoDoc(String tipoDoc) {
		this.tipoDoc = tipoDoc;
	}


	public String getTipoDoc() {
		return tipoDoc;
	}
	
	public void setListaRol(String listaRol) {
		this.listaRol = listaRol;
	}


	public String getListaRol() {
		return listaRol;
	}
	
	public void setParamExtra(String[] paramExtra) {
		this.paramExtra = paramExtra;
	}


	public String[] getParamExtra() {
		return paramExtra;
	}

	
	public void setRutaCAIni(String[] rutaCAIni) {
		this.rutaCAIni = rutaCAIni;
	}


	public String[] getRutaCAIni() {
		return rutaCAIni;
	}

	
	public void setVerificacion(String verificacion) {
		this.verificacion = verificacion;
	}


	public String getVerificacion() {
		return verificacion;
	}
	
	public void setRutadoctemp(String rutadoctemp) {
		this.rutadoctemp = rutadoctemp;
	}


	public String getRutadoctemp() {
		return rutadoctemp;
	}


	public void setNomDoc(String nomDoc) {
		this.nomDoc = nomDoc;
	}


	public String getNomDoc() {
		return nomDoc;
	}


	public void setNomFich(String nomFich) {
		this.nomFich = nomFich;
	}


	public String getNomFich() {
		return nomFich;
	}


	public void setExtension(String extension) {
		this.extension = extension;
	}


	public String getExtension() {
		return extension;
	}
	
	public byte[] get_documento() {
		return documento;
	}
	
	public String get_nombreLogico() {
		return nombreLogico;
	}
	
	public String get_nombreFisico() {
		return nombreFisico;
	}
	
	public Object get_lock() {
		return lock;
	}


	public void setIdDocSel(String idDocSel) {
		this.idDocSel = idDocSel;
	}


	public String getIdDocSel() {
		return idDocSel;
	}


	public void  setIndFirmar(String indFirmar) {
		this.indFirmar = indFirmar;
	}


	public String getIndFirmar() {
		return indFirmar;
	}
	
	public void  setDesCortaVerif(String desCortaVerif) {
		this.desCortaVerif = desCortaVerif;
	}


	public String getDesCortaVerif() {
		return desCortaVerif;
	}

	public void setErrorFirma(boolean errorFirma) {
		this.errorFirma = errorFirma;
	}


	public boolean isErrorFirma() {
		return errorFirma;
	}


	public void setRevisaSinError(boolean revisaSinError) {
		this.revisaSinError = revisaSinError;
	}


	public boolean isRevisaSinError() {
		return revisaSinError;
	}


	public void setRevisaConError(boolean revisaConError) {
		this.revisaConError = revisaConError;
	}


	public boolean isRevisaConError() {
		return revisaConError;
	}


	public void setIdEsqueleto(String idEsqueleto) {
		this.idEsqueleto = idEsqueleto;
	}


	public String getIdEsqueleto() {
		return idEsqueleto;
	}


	public void setInfoFirma(boolean infoFirma) {
		this.infoFirma = infoFirma;
	}


	public boolean isInfoFirma() {
		return infoFirma;
	}


	public void setPropuestoParaFirmar(boolean propuestoParaFirmar) {
		this.propuestoParaFirmar = propuestoParaFirmar;
	}


	public boolean isPropuestoParaFirmar() {
		return propuestoParaFirmar;
	}


	public void setAccionFirma(String accionFirma) {
		this.accionFirma = accionFirma;
	}


	public String getAccionFirma() {
		return accionFirma;
	}


	public void setCargoFirma(String cargoFirma) {
		this.cargoFirma = cargoFirma;
	}


	public String getCargoFirma() {
		return cargoFirma;
	}


	public void setUnidadFirma(String unidadFirma) {
		this.unidadFirma = unidadFirma;
	}


	public String getUnidadFirma() {
		return unidadFirma;
	}


	public void setOrganizacionFirma(String organizacionFirma) {
		this.organizacionFirma = organizacionFirma;
	}


	public String getOrganizacionFirma() {
		return organizacionFirma;
	}


	public void setInformacionFirma(String informacionFirma) {
		this.informacionFirma = informacionFirma;
	}


	public String getInformacionFirma() {
		return informacionFirma;
	}


	public void setCodTpDoc(String codTpDoc) {
		this.codTpDoc = codTpDoc;
	}


	public String getCodTpDoc() {
		return codTpDoc;
	}


	public void setHashDocFirmado(byte[] hashDocFirmado) {
		this.hashDocFirmado = hashDocFirmado;
	}


	public byte[] getHashDocFirmado() {
		return hashDocFirmado;
	}


	public void setIdCertificado(String idCertificado) {
		this.idCertificado = idCertificado;
	}


	public String getIdCertificado() {
		return idCertificado;
	}


	public void setRutaXadesDobleVisor(String rutaXadesDobleVisor) {
		this.rutaXadesDobleVisor = rutaXadesDobleVisor;
	}


	public String getRutaXadesDobleVisor() {
		return rutaXadesDobleVisor;
	}


	public void setHashDoc(String hashDoc) {
		this.hashDoc = hashDoc;
	}


	public String getHashDoc() {
		return hashDoc;
	}
	
	public void setDocReducido(byte[] docReducido) {
		this.docReducido = docReducido;
	}
	
	public byte[] getDocReducido() {
		return docReducido;
	}
	
	public void setHashDeLaFirma(String hashDeLaFirma) {
		this.hashDeLaFirma = hashDeLaFirma;
	}
	
	public String getHashDeLaFirma() {
		return hashDeLaFirma;
	}


	public void setIndDocFirmado(String indDocFirmado) {
		this.indDocFirmado = indDocFirmado;
	}


	public String getIndDocFirmado() {
		return indDocFirmado;
	}


	public void setRutaCarpetaDoc(String rutaCarpetaDoc) {
		this.rutaCarpetaDoc = rutaCarpetaDoc;
	}


	public String getRutaCarpetaDoc() {
		return rutaCarpetaDoc;
	}

	public String getIdEniSgife() {
		return idEniSgife;
	}

	public void setIdEniSgife(String idEniSgife) {
		this.idEniSgife = idEniSgife;
	}

	public String getDescripcionDocumento() {
		return descripcionDocumento;
	}

	public void setDescripcionDocumento(String descripcionDocumento) {
		this.descripcionDocumento = descripcionDocumento;
	}
}
