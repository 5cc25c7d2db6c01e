/*
 * Carries one document between the steps of destruction campaigns and bulk insertion. It holds the
 * identifiers from the origin systems, the content and the original signed bytes, naming and type
 * data, a hash, and the ENI document, metadata and file-folder link objects. It has no logic:
 * every accessor reads or writes one field directly, so callers decide which fields to fill and in
 * what order. The fields have package access, so classes in the same package can read or change
 * them without going through the accessors.
 */
package ip2.gdoc.objetos.parametros.comun;

import java.io.Serializable;

/**
 * La clase es un DTO que se emplea en gestion de documentos, ya sea en 
 * campanyas de destruccion o en insercion masiva.
 */
public class DocumentoGDOC implements Serializable {
	/**
	 * Both flags default to false, so a document counts as neither ENI nor signed unless a caller
	 * sets them.
	 */
	boolean esENI;
	boolean esFirmado; //solo para contenido binario
	
	String idDoc; //Dato de origen (SGIFE)
	
	//ID SGIFE (solo si es origen SGDE)
	String idSGIFE;
	
	//ID GESTOR
	String idENI;
	
	//Identificador UUID
	String uuid;
	
	String localizador;
	
	/**
	 * Byte-array fields are held by reference: the setters store the caller's array and the
	 * getters hand back that same array, so changing it afterwards changes this document too.
	 */
	byte[] contenido; // contenido en base 64
	
	
	/**
	 * Nothing here keeps nombreFisico in step with nombreLogico and extension, so whoever changes
	 * one must update the others.
	 */
	String nombreFisico; //NOMBRELOGICO+EXTENSION
	String nombreLogico;
	String tituloDescripcion;
	String tipoMime;
	String tipoXades; //tipo Xades de firma, solo si esFirmado
	String extension;	
	String encoding;

	byte[] p7OriginalBase64; //P7M original firmado en Base64
	
	byte[] nombreFormato;
	
	byte[] plantillaXSLT;
	
	byte[] original; // Contenido P7M original
	
	byte[] firmasOriginalesXML; //XML de las firmas originales
	
	String tipoValidoSGIFE;
	
	/**
	 * The hash is kept as a plain string; nothing here computes it or checks it against contenido,
	 * so it must be updated whenever the content changes.
	 */
	String hashDocumento;
	
	/**
	 * Java serialization of this document also writes these three objects, so it succeeds only if
	 * the objects stored here are themselves serializable.
	 */
	TipoDocumento tipoDocumento;
	Metadatos metadatos;
	TipoDocumentoAsociadoAExpediente documentoAsociadoAExpediente;
	
	
	
	
	/**
	 * The flag is read without an is or get prefix, so tools that find boolean properties by the
	 * JavaBeans naming pattern do not see it as a property.
	 */
	public boolean esENI() {
		return esENI;
	}
	public void setEsENI(boolean esENI) {
		this.esENI = esENI;
	}
	public boolean esFirmado() {
		return esFirmado;
	}
	public void setEsFirmado(boolean esFirmado) {
		this.esFirmado = esFirmado;
	}
	public String getIdDoc() {
		return idDoc;
	}
	public void setIdDoc(String idDoc) {
		this.idDoc = idDoc;
	}
	public String getIdSGIFE() {
		return idSGIFE;
	}
	public void setIdSGIFE(String idSGIFE) {
		this.idSGIFE = idSGIFE;
	}
	public String getIdENI() {
		return idENI;
	}
	public void setIdENI(String idENI) {
		this.idENI = idENI;
	}
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public String getLocalizador() {
		return localizador;
	}
	public void setLocalizador(String localizador) {
		this.localizador = localizador;
	}
	public byte[] getContenido() {
		return contenido;
	}
	public void setContenido(byte[] contenido) {
		this.contenido = contenido;
	}
	public byte[] getOriginal() {
		return original;
	}
	public void setOriginal(byte[] original) {
		this.original = original;
	}
	public String getNombreFisico() {
		return nombreFisico;
	}
	public void setNombreFisico(String nombreFisico) {
		this.nombreFisico = nombreFisico;
	}
	public String getNombreLogico() {
		return nombreLogico;
	}
	public void setNombreLogico(String nombreLogico) {
		this.nombreLogico = nombreLogico;
	}
	public String getTituloDescripcion() {
		return tituloDescripcion;
	}
	public void setTituloDescripcion(String tituloDescripcion) {
		this.tituloDescripcion = tituloDescripcion;
	}
	public String getTipoMime() {
		return tipoMime;
	}
	public void setTipoMime(String tipoMime) {
		this.tipoMime = tipoMime;
	}
	public String getTipoXades() {
		return tipoXades;
	}
	public void setTipoXades(String tipoXades) {
		this.tipoXades = tipoXades;
	}
	public String getExtension() {
		return extension;
	}
	public void setExtension(String extension) {
		this.extension = extension;
	}
	
	public String getEncoding() {
		return encoding;
	}
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
	
	public byte[] getP7OriginalBase64() {
		return p7OriginalBase64;
	}
	public void setP7OriginalBase64(byte[] p7OriginalBase64) {
		this.p7OriginalBase64 = p7OriginalBase64;
	}
	public byte[] getNombreFormato() {
		return nombreFormato;
	}
	public void setNombreFormato(byte[] nombreFormato) {
		this.nombreFormato = nombreFormato;
	}
	public byte[] getPlantillaXSLT() {
		return plantillaXSLT;
	}
	public void setPlantillaXSLT(byte[] plantillaXSLT) {
		this.plantillaXSLT = plantillaXSLT;
	}
	public String getHashDocumento() {
		return hashDocumento;
	}
	public void setHashDocumento(String hashDocumento) {
		this.hashDocumento = hashDocumento;
	}
	public TipoDocumento getTipoDocumento() {
		return tipoDocumento;
	}
	public void setTipoDocumento(TipoDocumento tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}
	public Metadatos getMetadatos() {
		return metadatos;
	}
	public void setMetadatos(Metadatos metadatos) {
		this.metadatos = metadatos;
	}
	public TipoDocumentoAsociadoAExpediente getDocumentoAsociadoAExpediente() {
		return documentoAsociadoAExpediente;
	}
	public void setDocumentoAsociadoAExpediente(
			TipoDocumentoAsociadoAExpediente documentoAsociadoAExpediente) {
		this.documentoAsociadoAExpediente = documentoAsociadoAExpediente;
	}
	public String getTipoValidoSGIFE() {
		return tipoValidoSGIFE;
	}
	public void setTipoValidoSGIFE(String tipoValidoSGIFE) {
		this.tipoValidoSGIFE = tipoValidoSGIFE;
	}
	public byte[] getFirmasOriginalesXML() {
		return firmasOriginalesXML;
	}
	public void setFirmasOriginalesXML(byte[] firmasOriginalesXML) {
		this.firmasOriginalesXML = firmasOriginalesXML;
	}
}
