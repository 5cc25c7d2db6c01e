/*
 * Carries the data of one document being registered: content bytes, format, bodies, signer list,
 * dates and free-form metadata, mostly through plain accessors. A few setters derive more state:
 * setValorBinario and setDocENI record the XML encoding of the bytes they receive, and
 * setCadenaDNFirmantes rebuilds the signature array from a '#'-separated DN string. Count and
 * indexed accessors for signatures and bodies treat a null array like an empty one, and the extra
 * metadata lives in a map that starts empty rather than null.
 */
package es.cylenia.comunes;

import es.cylenia.core.utils.SIALogger;
import es.cylenia.servicio.CompiladoWS.EnumEstadoElaboracion;
import es.cylenia.servicio.CompiladoWS.EnumTipoDocumental;
import es.cylenia.servicio.CompiladoWS.TipoMetadatoAdicional;
import es.cylenia.servicio.CompiladoWS.TipoMetadatosAdicionales;

import ip3.sgife.utils.ExtractDocumentUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.TimeZone;

public class ENIAltaDocumento {
	private ENIOrgano[] organos=null;
	private String idENI=null;
	private String versionNTI=null;
	private ENIFormato formato=null;
	private byte[] valorBinario=null;
	private boolean origenCiudadanoAdministracion=false;
	private Date fechaCaptura=null;
	private EnumTipoDocumental tipoDocumental=null;
	private EnumEstadoElaboracion valorEstadoElaboracion=null;
	private String idDocOrigen=null;
	private String idSgife=null;
	private byte[] docENI=null;
	private String  localizador = null;
	private String reto=null;
	private String  respuesta = null;
	private String boe=null;
	private String nombreDoc=null;
	private boolean firmaValida=false;
	private String sistema=null;
	private String DN=null;
	private boolean completo = false;
	/**
	 * Starts as an empty map so the metadata methods can put and read without creating it; keys
	 * are metadata names and values their text.
	 */
	private HashMap metadatosComplementarios = new HashMap();
	private String firmaServidor=null;
	private ENIFirma[] firmas=null;
	private String uuidAplic=null;
	private Date fechaUltResellado=null;
	/**
	 * Besides their own setters, these two are filled in by setValorBinario and setDocENI
	 * respectively.
	 */
	private String xmlEncodingFirma=null;
	private String xmlEncodingEni=null;
	private boolean isFirma=false;
	private byte[] estFirmas=null;
	private String posicionFirma=null;
	private String infoAdicionalPDF=null;
	
	//Constantes que almacenan el Id de los tipos de firma
	public static int TIPOFIRMA_XADES_DETACHED = 2;
	public static int TIPOFIRMA_XADES_ENVELOPED = 3;
	public static int TIPOFIRMA_CADES_ATTACHED = 5;
	public static int TIPOFIRMA_PADES = 6;

	public ENIOrgano[] getOrganos() {
		return organos;
	}

	public void setOrganos(ENIOrgano[] organos) {
		this.organos = organos;
	}

	public String getIdENI() {
		return idENI;
	}

	public void setIdENI(String idENI) {
		this.idENI = idENI;
	}

	public String getVersionNTI() {
		return versionNTI;
	}

	public void setVersionNTI(String versionNTI) {
		this.versionNTI = versionNTI;
	}

	public ENIFormato getFormato() {
		return formato;
	}

	public void setFormato(ENIFormato formato) {
		this.formato = formato;
	}

	public byte[] getValorBinario() {
		return valorBinario;
	}

	/**
	 * Stores the bytes first, then derives xmlEncodingFirma from them; if the lookup throws, the
	 * failure is logged at level 2 and the previous encoding is kept, while the bytes stay stored.
	 */
	public void setValorBinario(byte[] valorBinario) {
		this.valorBinario = valorBinario;
		try{
			this.setXmlEncodingFirma(ExtractDocumentUtils.getXMLEncoding(getValorBinario()));
		}catch (Exception e) {
			SIALogger.println(2, "No se ha podido obtener el XML encoding: " + e.getMessage());
		}
	}

	public boolean isOrigenCiudadanoAdministracion() {
		return origenCiudadanoAdministracion;
	}

	public void setOrigenCiudadanoAdministracion(boolean origenCiudadanoAdministracion) {
		this.origenCiudadanoAdministracion = origenCiudadanoAdministracion;
	}

	public Date getFechaCaptura() {
		return fechaCaptura;
	}

	public void setFechaCaptura(Date fechaCaptura) {
		this.fechaCaptura = fechaCaptura;
	}

	public EnumTipoDocumental getTipoDocumental() {
		return tipoDocumental;
	}
	
	public int getIdTipoDocumental() {
		try{
			// Drops the first two characters of the enum's value and parses the rest, so a value
			// such as "AB07" gives 7; a null type, a value shorter than two characters or a
			// non-numeric remainder all end in -1.
			return new Integer(getTipoDocumental().getValue().substring(2)).intValue();
		}catch (Exception e) {
			return -1;
		}
	}

	public void setTipoDocumental(EnumTipoDocumental tipoDocumental) {
		this.tipoDocumental = tipoDocumental;
	}

	public EnumEstadoElaboracion getValorEstadoElaboracion() {
		return valorEstadoElaboracion;
	}
	
	public int getIdEstadoElaboracion() {
		try{
			// Same parsing as getIdTipoDocumental: the first two characters are skipped, the rest
			// read as an int, and any failure, including a null state, returns -1.
			return new Integer(getValorEstadoElaboracion().getValue().substring(2)).intValue();
		}catch (Exception e) {
			return -1;
		}
	}

	public void setValorEstadoElaboracion(
			EnumEstadoElaboracion valorEstadoElaboracion) {
		this.valorEstadoElaboracion = valorEstadoElaboracion;
	}

	public String getIdDocOrigen() {
		return idDocOrigen;
	}

	public void setIdDocOrigen(String idDocOrigen) {
		this.idDocOrigen = idDocOrigen;
	}

	public String getIdSgife() {
		return idSgife;
	}

	public void setIdSgife(String idSgife) {
		this.idSgife = idSgife;
	}

	public byte[] getDocENI() {
		return docENI;
	}

	/**
	 * Mirrors setValorBinario but fills xmlEncodingEni; a failed lookup is only logged.
	 */
	public void setDocENI(byte[] docENI) {
		this.docENI = docENI;
		try{
			this.setXmlEncodingEni(ExtractDocumentUtils.getXMLEncoding(getDocENI()));
		}catch (Exception e) {
			SIALogger.println(2, "No se ha podido obtener el XML encoding: " + e.getMessage());
		}

	}

	public String getLocalizador() {
		return localizador;
	}

	public void setLocalizador(String localizador) {
		this.localizador = localizador;
	}

	public String getReto() {
		return reto;
	}

	public void setReto(String reto) {
		this.reto = reto;
	}

	public String getRespuesta() {
		return respuesta;
	}

	public void setRespuesta(String respuesta) {
		this.respuesta = respuesta;
	}

	public String getNombreDoc() {
		return nombreDoc;
	}

	public void setNombreDoc(String nombreDoc) {
		this.nombreDoc = nombreDoc;
	}
	
	public String getFechaCapturaISO(){
		if (getFechaCaptura()==null)
			return null;
		// Madrid local time without an offset, so an instant at 10:00 UTC in July becomes
		// "...T12:00:00" and one at 10:00 UTC in January becomes "...T11:00:00".
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		sdf.setTimeZone(TimeZone.getTimeZone("Europe/Madrid"));
		return sdf.format(getFechaCaptura());
	}


	public boolean isFirmaValida() {
		return firmaValida;
	}

	public void setFirmaValida(boolean firmaValida) {
		this.firmaValida = firmaValida;
	}

	public String getSistema() {
		return sistema;
	}

	public void setSistema(String sistema) {
		this.sistema = sistema;
	}

	public String getCadenaDNFirmantes() {
		return DN;
	}

	public void setCadenaDNFirmantes(String dn) {
		// The raw string is kept even when no signatures result from it.
		this.DN = dn;
		// Null or empty input clears the signature array instead of leaving the old one in place.
		if(dn==null || dn.length()==0) {
			setFirmas(null);
			return;
		}
		// StringTokenizer skips empty pieces, so "A##B" and "A#B" both give two signatures, DN "A"
		// at order 1 and "B" at order 2; the array is sized from countTokens, which matches the
		// loop count.
		StringTokenizer st = new StringTokenizer(getCadenaDNFirmantes(),"#");
		firmas = new ENIFirma[st.countTokens()];
		ENIFirma f = new ENIFirma();
		for (int i=0;st.hasMoreTokens();i++){
			f.setDn(st.nextToken());
			f.setNumOrden(i+1);
			firmas[i]=f;
			// A fresh ENIFirma after each store keeps every slot holding its own object.
			f = new ENIFirma();
		}
	}
	
	/**
	 * With no signatures this returns null for any index; otherwise the index must lie between 0
	 * and getNumFirmas()-1 or the array access throws.
	 */
	public ENIFirma getFirma(int i){
		if(this.getFirmas()==null || this.getFirmas().length==0)
			//Si no hay firmas, o la lista de firmas está vacía se devuelve null
			return null;
		else
			return this.getFirmas()[i];
	}
	
	/**
	 * Same contract as getFirma, over the body array.
	 */
	public ENIOrgano getOrgano(int i){
		if(this.getOrganos()==null || this.getOrganos().length==0)
			//Si no hay órganos, o la lista de órganos está vacía se devuelve null
			return null;
		else
			return this.getOrganos()[i];
	}
	
	/**
	 * A null array and a zero-length array both count as 0.
	 */
	public int getNumFirmas(){
		if(this.getFirmas()==null || this.getFirmas().length==0) 
			return 0;
		else
			return this.getFirmas().length;
	}
	
	public int getNumOrganos(){
		if(this.getOrganos()==null || this.getOrganos().length==0) 
			return 0;
		else
			return this.getOrganos().length;
	}

	public boolean isCompleto() {
		return completo;
	}
	public void setCompleto(boolean completo) {
		this.completo = completo;
	}
	
	public void setMetadatoComplementario(String clave, String valor){
		metadatosComplementarios.put(clave, valor);
	}
	/**
	 * Copies each additional metadata item by name into the map; a later item with the same name
	 * overwrites an earlier one, and entries not named here remain.
	 */
	public void setMetadatosComplementarios(TipoMetadatosAdicionales ta){
		if (ta!=null && ta.getMetadatoAdicional()!=null){
			TipoMetadatoAdicional[] mets = ta.getMetadatoAdicional();
			for (int i=0;i<mets.length;i++){
				setMetadatoComplementario(mets[i].getNombre(), mets[i].getValor());
			}
		}
	}
	
	public int getNumMetadatosComplementarios(){
		if (metadatosComplementarios==null)
			return 0;
		return metadatosComplementarios.size();
	}
	
	/**
	 * Returns null for a null key, a missing key or a stored value that is not a String.
	 */
	public String getMetadatoComplementario(String clave){
		if (metadatosComplementarios==null || clave==null)
			return null;
		Object metadato=metadatosComplementarios.get(clave);
		if (metadato!=null && metadato instanceof String)
			return (String)metadato;
		return null;
	}
	
	/**
	 * Returns the live map, so changes made through it show in this object until
	 * borraMetadatosComplementarios swaps in a new map.
	 */
	public HashMap getMetadatosComplementarios(){
		return metadatosComplementarios;
	}
	
	/**
	 * Replaces the map rather than clearing it, so a map obtained earlier keeps its old entries.
	 */
	public void borraMetadatosComplementarios(){
		metadatosComplementarios=new HashMap();
	}

	public String getFirmaServidor() {
		return firmaServidor;
	}

	public void setFirmaServidor(String firmaServidor) {
		this.firmaServidor = firmaServidor;
	}

	public ENIFirma[] getFirmas() {
		return firmas;
	}
	
	public void setFirmas(ENIFirma[] firmas) {
		this.firmas = firmas;
	}
	
	/**
	 * Overwrites the type id of every current signature; with no signatures it does nothing, and
	 * signatures built later by setCadenaDNFirmantes start again at -1.
	 */
	public void setTipoFirmas(int tipoFirma ) {
		if (this.getFirmas()==null)
			return;
		for(int i=0;i<this.getFirmas().length;i++)
			this.getFirmas()[i].setIdTipoFirma(tipoFirma);
	}
	
	public String getUuidAplic() {
		return uuidAplic;
	}

	public void setUuidAplic(String uuidAplic) {
		this.uuidAplic = uuidAplic;
	}

	public Date getFechaUltResellado() {
		return fechaUltResellado;
	}

	public void setFechaUltResellado(Date fechaUltResellado) {
		this.fechaUltResellado = fechaUltResellado;
	}
	public String getXmlEncodingFirma() {
		return xmlEncodingFirma;
	}
	public void setXmlEncodingFirma(String xmlEncodingFirma) {
		this.xmlEncodingFirma = xmlEncodingFirma;
	}
	
	public String getXmlEncodingEni() {
		return xmlEncodingEni;
	}
	public void setXmlEncodingEni(String xmlEncodingEni) {
		this.xmlEncodingEni = xmlEncodingEni;
	}
	public boolean isFirma() {
		return isFirma;
	}
	public void setIsFirma(boolean isFirma) {
		this.isFirma = isFirma;
	}

	public String getBoe() {
		return boe;
	}

	public void setBoe(String boe) {
		this.boe = boe;
	}
	
	public byte[] getEstFirmas() {
		return estFirmas;
	}

	public void setEstFirmas(byte[] estFirmas) {
		this.estFirmas = estFirmas;
	}

	public String getPosicionFirma() {
		return posicionFirma;
	}

	public void setPosicionFirma(String posicionFirma) {
		// Only the exact value "ABAJO" is rewritten to "FIRMA__ABAJO"; any other value, null
		// included, is stored as given.
		if ("ABAJO".equals(posicionFirma))
			this.posicionFirma = "FIRMA__ABAJO";
		else
			this.posicionFirma = posicionFirma;
	}

	public String getInfoAdicionalPDF() {
		// Trims the stored text and turns a blank result into null, writing that back to the
		// field, so "  " reads as null on this and every later call.
		if (this.infoAdicionalPDF != null){
			this.infoAdicionalPDF = this.infoAdicionalPDF.trim();
			if (this.infoAdicionalPDF.equalsIgnoreCase(""))
				this.infoAdicionalPDF = null;
		}
		return infoAdicionalPDF;
	}

	public void setInfoAdicionalPDF(String infoAdicionalPDF) {
		this.infoAdicionalPDF = infoAdicionalPDF;
	}
}
