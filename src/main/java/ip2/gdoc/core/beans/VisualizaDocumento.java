/*
 * Holds a document's bytes in one serializable object, along with its names, type codes, role
 * list, extra parameters and a set of signature-related fields and flags, so callers can pass all
 * of it around as a single value. Each constructor fills a different subset of fields in one step,
 * and every other field keeps its declared default. The getters and setters then read and replace
 * single fields with no checks or copying, and nothing ties one field to another. Java
 * serialization of an instance needs every non-null field, lock included, to hold a serializable
 * object.
 */
package ip2.gdoc.core.beans;

import java.io.Serializable;

public class VisualizaDocumento implements Serializable {
		
	/**
	 * Byte arrays here are stored and returned by reference, so a caller that changes an array
	 * after passing it in or reading it out changes the array this object holds.
	 */
	private byte[] documento=null;
	private Number idSGIFE=null;
	private String nombreLogico=null;
	private String nombreFisico=null;
	private String tipoMime=null;
	/**
	 * Typed as Object so any value can be carried; this class only stores and returns it and never
	 * synchronizes on it.
	 */
	private Object lock=null;
	private String tipoDoc=null;
	private String listaRol=null;
	private String[] paramExtra=null;
	private String[] rutaCAIni=null;
	private String verificacion=null;
	private String rutadoctemp=null;
	private String nomDoc=null;
	private String nomFich=null;
	private String extension=null;
	private String idDocSel=null;
	private String indFirmar=null;
	private String indDocFirmado=null;
	private String desCortaVerif=null;
	private boolean errorFirma=false;
	private boolean revisaSinError=false;
	private boolean revisaConError=false;
	private String idEsqueleto=null;
	private String hashDoc=null;
	private byte[] hashDocFirmado=null;
	private String hashDeLaFirma=null;
	private boolean infoFirma=false;
	private boolean propuestoParaFirmar=false;
	private String rutaCarpetaDoc=null;
	/**
	 * These start as an empty string, unlike the fields above, which start as null or false, so
	 * their getters return "" rather than null until set.
	 */
	private String accionFirma = "";
	private String cargoFirma = "";
	private String unidadFirma = "";
	private String organizacionFirma = "";
	private String informacionFirma = "";
	private String codTpDoc = "";
	private String idCertificado = "";
	private String rutaXadesDobleVisor = "";
	private byte[] docReducido=null;
	
	/**
	 * Leaves every field at its declared default; callers then fill it through the setters.
	 */
	public VisualizaDocumento() {
	}
	
	/**
	 * Sets the bytes, numeric identifier, logical name and MIME type; nombreFisico stays null.
	 */
	public VisualizaDocumento(byte[] doc, Number idSGIFE, String nombLogico, String tipoMime) {
		this.documento = doc;
		this.idSGIFE = idSGIFE;
		this.nombreLogico = nombLogico;
		this.tipoMime = tipoMime;
	}
	
	/**
	 * fichTemporal is stored as nombreFisico, the same mapping used by every constructor that
	 * takes it.
	 */
	public VisualizaDocumento(byte[] doc, String nombLogico, String fichTemporal) {
		this.documento = doc;
		this.nombreLogico = nombLogico;
                this.nombreFisico = fichTemporal;
	}

	public VisualizaDocumento(byte[] doc, String nombLogico, String fichTemporal, Object lock) {
		this.documento = doc;
		this.nombreLogico = nombLogico;
                this.nombreFisico = fichTemporal;
		this.lock = lock;
	}
	
	public VisualizaDocumento(byte[] doc, String nombLogico, String fichTemporal, String listaRol, Object lock) {
		this.documento = doc;
		this.nombreLogico = nombLogico;
                this.nombreFisico = fichTemporal;
		this.listaRol = listaRol;
		this.lock = lock;
	}

	/**
	 * Same fields as the lock constructor above plus the numeric identifier; field assignment
	 * order here has no effect on the result.
	 */
	public VisualizaDocumento(byte[] doc, Number idSGIFE, String nombLogico, String fichTemporal, Object lock) {
		this.idSGIFE = idSGIFE;
		this.nombreLogico = nombLogico;
		this.nombreFisico = fichTemporal;
		this.lock = lock;
		this.documento = doc;
	}
	
	/**
	 * This differs from the previous overload only in the last parameter type. Java picks the most
	 * specific match, so a String or a literal null fifth argument lands here in tipoDoc and lock
	 * stays null.
	 */
	public VisualizaDocumento(byte[] doc, Number idSGIFE, String nombLogico, String fichTemporal, String tipoDoc) {
		this.idSGIFE = idSGIFE;
		this.nombreLogico = nombLogico;
		this.nombreFisico = fichTemporal;
		this.tipoDoc = tipoDoc;
		this.documento = doc;
	}
	
	public VisualizaDocumento(byte[] doc, Number idSGIFE, String nombLogico, String fichTemporal, String listaRol, Object lock) {
		this.idSGIFE = idSGIFE;
		this.nombreLogico = nombLogico;
		this.nombreFisico = fichTemporal;
		this.listaRol = listaRol;
		this.lock = lock;
		this.documento = doc;
	}

	/**
	 * Parameter order is tipoMime then listaRol; swapping the two strings still compiles but
	 * stores each in the other field.
	 */
	public VisualizaDocumento(byte[] doc, Number idSGIFE, String nombLogico, String fichTemporal, String tipoMime, String listaRol) {
		this.documento = doc;
		this.idSGIFE = idSGIFE;
		this.nombreLogico = nombLogico;
		this.nombreFisico = fichTemporal;
		this.tipoMime = tipoMime;
		this.listaRol = listaRol;
	}
	
	/**
	 * Sets only the extra parameters and role list; documento and every name stay null.
	 */
	public VisualizaDocumento(String[] paramExtra, String listaRol) {
		this.paramExtra = paramExtra;
		this.listaRol = listaRol;
	}
	
	/**
	 * Same as the previous constructor, with the third array stored as rutaCAIni.
	 */
	public VisualizaDocumento(String[] paramExtra, String listaRol, String[] rutaCA) {
		this.paramExtra = paramExtra;
		this.listaRol = listaRol;
		this.rutaCAIni = rutaCA;
	}
	
	public byte[] getDocumento() {
		return this.documento;
	}
	
	public String getNombreLogico() {
		return this.nombreLogico;
	}
	
	public String getNombreFisico() {
		return this.nombreFisico;
	}
	
	public Object getLock() {
		return this.lock;
	}
	
	/**
	 * Replaces the reference only; any array handed out earlier by getDocumento is left as it was.
	 */
	public void setDocumento(byte[] doc) {
		this.documento = doc;
	}
	
	public void setNombreLogico(String nombLogico) {
		this.nombreLogico = nombLogico;
	}
	
	public void setNombreFisico(String fichTemporal) {
		this.nombreFisico = fichTemporal;
	}
	
	public void setLock(Object lock) {
		this.lock = lock;
	}
	
	public void setIdSGIFE(Number nIDSGIFE) {
		this.idSGIFE = nIDSGIFE;
	}

	public Number getIdSGIFE() {
		return this.idSGIFE;
	}
	
	public void setTipoMime(String tipoMime) {
		this.tipoMime = tipoMime;
	}
	
	public String getTipoMime() {
		return this.tipoMime;
	}
	
	public void setTipoDoc(String tipoDoc) {
		this.tipoDoc = tipoDoc;
	}
	
	public String getTipoDoc() {
		return this.tipoDoc;
	}
	
	public void setListaRol(String listaRol) {
		this.listaRol = listaRol;
	}

	public String getListaRol() {
		return this.listaRol;
	}
	
	public void setParamExtra(String[] paramExtra) {
		this.paramExtra = paramExtra;
	}

	public String[] getParamExtra() {
		return this.paramExtra;
	}

	public void setRutaCAIni(String[] ruCA) {
		this.rutaCAIni = ruCA;
	}

	public String[] getRutaCAIni() {
		return this.rutaCAIni;
	}

	public void setVerificacion(String verificacion) {
		this.verificacion = verificacion;
	}

	public String getVerificacion() {
		return this.verificacion;
	}

	public void setRutadoctemp(String rutadoctemp) {
		this.rutadoctemp = rutadoctemp;
	}

	public String getRutadoctemp() {
		return this.rutadoctemp;
	}

	public void setNomDoc(String nomDoc) {
		this.nomDoc = nomDoc;
	}

	public String getNomDoc() {
		return this.nomDoc;
	}

	public void setNomFich(String nomFich) {
		this.nomFich = nomFich;
	}

	public String getNomFich() {
		return this.nomFich;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
	
	public String getExtension() {
		return this.extension;
	}
	
	/**
	 * Underscore-named aliases of getDocumento, getNombreLogico, getNombreFisico and getLock; each
	 * pair reads the same field, so a single setter call is visible through both.
	 */
	public byte[] get_documento() {
		return this.documento;
	}
	
	public String get_nombreLogico() {
		return this.nombreLogico;
	}
	
	public String get_nombreFisico() {
		return this.nombreFisico;
	}
	
	public Object get_lock() {
		return this.lock;
	}

	public void setIdDocSel(String idDocSel) {
		this.idDocSel = idDocSel;
	}

	public String getIdDocSel() {
		return this.idDocSel;
	}
	
	public void setIndFirmar(String indFirmar) {
		this.indFirmar = indFirmar;
	}

	public String getIndFirmar() {
		return this.indFirmar;
	}
	
	public void setDesCortaVerif(String desCortaVerif) {
		this.desCortaVerif = desCortaVerif;
	}

	public String getDesCortaVerif() {
		return this.desCortaVerif;
	}

	public void setErrorFirma(boolean error) {
		this.errorFirma = error;
	}

	public boolean isErrorFirma() {
		return this.errorFirma;
	}

	/**
	 * revisaSinError and revisaConError are separate flags with no check between them, so both can
	 * be true at once; errorFirma is likewise independent.
	 */
	public void setRevisaSinError(boolean error) {
		this.revisaSinError = error;
	}

	public boolean isRevisaSinError() {
		return this.revisaSinError;
	}

	public void setRevisaConError(boolean error) {
		this.revisaConError = error;
	}

	public boolean isRevisaConError() {
		return this.revisaConError;
	}
	
	public void setIdEsqueleto(String idEsqueleto) {
		this.idEsqueleto = idEsqueleto;
	}
	
	public String getIdEsqueleto() {
		return this.idEsqueleto;
	}

	/**
	 * The parameter name differs, but the value is stored in infoFirma unchanged.
	 */
	public void setInfoFirma(boolean firmaExiste) {
		this.infoFirma = firmaExiste;
	}
	
	public boolean isInfoFirma() {
		return this.infoFirma;
	}

	public void setPropuestoParaFirmar(boolean propuesto) {
		this.propuestoParaFirmar = propuesto;
	}
	
	public boolean isPropuestoParaFirmar() {
		return this.propuestoParaFirmar;
	}
	
	public void setAccionFirma(String accionFirma) {
		this.accionFirma = accionFirma;
	}
	
	public String getAccionFirma() {
		return this.accionFirma;
	}
	
	public void setCargoFirma(String cargoFirma) {
		this.cargoFirma = cargoFirma;
	}
	
	public String getCargoFirma() {
		return this.cargoFirma;
	}
	
	public void setUnidadFirma(String unidadFirma) {
		this.unidadFirma = unidadFirma;
	}
	
	public String getUnidadFirma() {
		return this.unidadFirma;
	}
	
	public void setOrganizacionFirma(String organizacionFirma) {
		this.organizacionFirma = organizacionFirma;
	}
	
	public String getOrganizacionFirma() {
		return this.organizacionFirma;
	}
	
	public void setInformacionFirma(String informacionFirma) {
		this.informacionFirma = informacionFirma;
	}
	
	public String getInformacionFirma() {
		return this.informacionFirma;
	}
	
	/**
	 * Writes codTpDoc despite the parameter name. The separate tipoDoc field set by setTipoDoc is
	 * left untouched, so the two can hold different codes.
	 */
	public void setCodTpDoc(String tipoDoc) {
		this.codTpDoc = tipoDoc;
	}
	
	public String getCodTpDoc() {
		return this.codTpDoc;
	}
	
	/**
	 * Holds raw bytes, while hashDoc and hashDeLaFirma are strings; nothing here converts between
	 * the two forms.
	 */
	public void setHashDocFirmado(byte[] hashDocFirmado) {
		this.hashDocFirmado=hashDocFirmado;
	}
	
	public byte[] getHashDocFirmado() {
		return this.hashDocFirmado;
	}
	
	public void setIdCertificado(String idCertificado) {
		this.idCertificado = idCertificado;
	}
	
	public String getIdCertificado() {
		return this.idCertificado;
	}

	public void setRutaXadesDobleVisor(String rutaXadesDobleVisor) {
		this.rutaXadesDobleVisor = rutaXadesDobleVisor;
	}
	
	public String getRutaXadesDobleVisor() {
		return this.rutaXadesDobleVisor;
	}

	public void setHashDoc(String hashDoc) {
		this.hashDoc=hashDoc;
	}
	
	public String getHashDoc() {
		return this.hashDoc;
	}
	
	/**
	 * A second byte array kept apart from documento; setting one never changes the other.
	 */
	public void setDocReducido(byte[] docReducido) {
		this.docReducido=docReducido;
	}
	
	public byte[] getDocReducido() {
		return this.docReducido;
	}
	
	public void setHashDeLaFirma(String hashDeLaFirma) {
		this.hashDeLaFirma=hashDeLaFirma;
	}
	
	public String getHashDeLaFirma() {
		return this.hashDeLaFirma;
	}
	
	/**
	 * Stored as a free String like indFirmar, with no restriction on its value; null until set.
	 */
	public void setIndDocFirmado(String indDocFirmado) {
		this.indDocFirmado=indDocFirmado;
	}
	
	public String getIndDocFirmado() {
		return this.indDocFirmado;
	}
	
	public void setRutaCarpetaDoc(String rutaCarpetaDoc) {
		this.rutaCarpetaDoc=rutaCarpetaDoc;
	}
	
	public String getRutaCarpetaDoc() {
		return this.rutaCarpetaDoc;
	}
}
