/*
 * Gathers the outcome of a document operation into one Serializable object. It holds the document
 * sent and the one returned, identifiers, the original content and signatures as raw bytes,
 * validation and storage results, and signature and permission state. Each field is read and
 * written through its own getter and setter, with no checks, defaults or copying, so arrays and
 * lists stay shared with the caller. Fields never set stay null, false or zero. toString joins
 * every field into one line and prints the arrays element by element.
 */
package ip2.gdoc.objetos.parametros.salida;

import es.cylenia.cliente.CompiladoWS.InfoOriginal;
import es.cylenia.comunes.ElResultadoValidacion;
import es.cylenia.comunes.ResultadoAlmacenamiento;
import es.cylenia.comunes.ResultadoCadenaAFirmar;

import ip2.gdoc.objetos.parametros.comun.DocumentoGDOC;
import ip2.gdoc.sgife.cliente.sgife.axis.Identificadores;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class RespuestaGDOC implements Serializable {
	/**
	 * Java serialization checks this number when reading an instance back, and a mismatch with the
	 * reading class fails with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	DocumentoGDOC documento;
	String idSGIFE;
	String localizador;
	String idENI;
	DocumentoGDOC documentoRespuesta;
	/**
	 * Raw bytes that toString prints one number per byte, so a large document makes that string
	 * very long.
	 */
	byte[] documentoOriginal;
	byte[] firmasOriginales;
	ElResultadoValidacion[] resultadoValidacion;
	String nombreDocSgife;
	String nombreDocGestor;
	/**
	 * Set independently of numFirmas, and nothing here keeps the flag and the count consistent:
	 * firmado false with numFirmas 2 is accepted.
	 */
	boolean firmado;
	int numFirmas;
	InfoOriginal infoOriginal;
	boolean tengoPermisos;
	/**
	 * The only private instance field. The others have package access, so classes in this package
	 * can change them without going through the setters.
	 */
	private String tipoValidoSGIFE;
	/**
	 * A single code and description kept apart from resultadosAlmacenamiento, and neither setter
	 * derives one from the other.
	 */
	String codResultadoAlmacenamiento;
	String desResultadoAlmacenamiento;
	List<ResultadoAlmacenamiento> resultadosAlmacenamiento;
	List<ResultadoCadenaAFirmar> resultadosCadenaAFirmar;
	String resultadoAltaPermisos;

	Identificadores identificadores;

	String infoAdicional;

	public String getIdSGIFE() {
		return idSGIFE;
	}

	public void setIdSGIFE(String idSGIFE) {
		this.idSGIFE = idSGIFE;
	}

	public String getLocalizador() {
		return localizador;
	}

	public void setLocalizador(String localizador) {
		this.localizador = localizador;
	}

	public String getIdENI() {
		return idENI;
	}

	public void setIdENI(String idENI) {
		this.idENI = idENI;
	}

	public DocumentoGDOC getDocumentoRespuesta() {
		return documentoRespuesta;
	}

	public void setDocumentoRespuesta(DocumentoGDOC documentoRespuesta) {
		this.documentoRespuesta = documentoRespuesta;
	}

	/**
	 * Returns the stored array itself, so writes into it change this response too.
	 */
	public byte[] getDocumentoOriginal() {
		return documentoOriginal;
	}

	public void setDocumentoOriginal(byte[] documentoOriginal) {
		this.documentoOriginal = documentoOriginal;
	}

	public byte[] getFirmasOriginales() {
		return firmasOriginales;
	}

	public void setFirmasOriginales(byte[] firmasOriginales) {
		this.firmasOriginales = firmasOriginales;
	}

	public ElResultadoValidacion[] getResultadoValidacion() {
		return resultadoValidacion;
	}

	public void setResultadoValidacion(ElResultadoValidacion[] resultadoValidacion) {
		this.resultadoValidacion = resultadoValidacion;
	}

	public String getNombreDocSgife() {
		return nombreDocSgife;
	}

	public void setNombreDocSgife(String nombreDocSgife) {
		this.nombreDocSgife = nombreDocSgife;
	}

	public String getNombreDocGestor() {
		return nombreDocGestor;
	}

	public void setNombreDocGestor(String nombreDocGestor) {
		this.nombreDocGestor = nombreDocGestor;
	}

	public boolean isFirmado() {
		return firmado;
	}

	public void setFirmado(boolean firmado) {
		this.firmado = firmado;
	}

	public int getNumFirmas() {
		return numFirmas;
	}

	public void setNumFirmas(int numFirmas) {
		this.numFirmas = numFirmas;
	}

	public InfoOriginal getInfoOriginal() {
		return infoOriginal;
	}

	public void setInfoOriginal(InfoOriginal infoOriginal) {
		this.infoOriginal = infoOriginal;
	}

	/**
	 * Uses the get prefix rather than is, unlike isFirmado. Bean introspection accepts get for a
	 * boolean property as well.
	 */
	public boolean getTengoPermisos() {
		return tengoPermisos;
	}

	public void setTengoPermisos(boolean tengoPermisos) {
		this.tengoPermisos = tengoPermisos;
	}

	public void setTipoValidoSGIFE(String tipoValidoSGIFE) {
		this.tipoValidoSGIFE = tipoValidoSGIFE;
	}

	public String getTipoValidoSGIFE() {
		return tipoValidoSGIFE;
	}

	/**
	 * Returns the stored list itself, or null if it was never set.
	 */
	public List<ResultadoAlmacenamiento> getResultadosAlmacenamiento() {
		return resultadosAlmacenamiento;
	}

	public void setResultadosAlmacenamiento(List<ResultadoAlmacenamiento> resultadosAlmacenamiento) {
		this.resultadosAlmacenamiento = resultadosAlmacenamiento;
	}

	public String getResultadoAltaPermisos() {
		return resultadoAltaPermisos;
	}

	public void setResultadoAltaPermisos(String resultadoAltaPermisos) {
		this.resultadoAltaPermisos = resultadoAltaPermisos;
	}

	/**
	 * @return the resultadosCadenaAFirmar
	 */
	public List<ResultadoCadenaAFirmar> getResultadosCadenaAFirmar() {
		return resultadosCadenaAFirmar;
	}

	/**
	 * @param resultadosCadenaAFirmar
	 *            the resultadosCadenaAFirmar to set
	 */
	public void setResultadosCadenaAFirmar(List<ResultadoCadenaAFirmar> resultadosCadenaAFirmar) {
		this.resultadosCadenaAFirmar = resultadosCadenaAFirmar;
	}

	/**
	 * @return the documento
	 */
	public DocumentoGDOC getDocumento() {
		return documento;
	}

	/**
	 * @param documento
	 *            the documento to set
	 */
	public void setDocumento(DocumentoGDOC documento) {
		this.documento = documento;
	}

	/**
	 * @return the codResultadoAlmacenamiento
	 */
	public String getCodResultadoAlmacenamiento() {
		return codResultadoAlmacenamiento;
	}

	/**
	 * @param codResultadoAlmacenamiento
	 *            the codResultadoAlmacenamiento to set
	 */
	public void setCodResultadoAlmacenamiento(String codResultadoAlmacenamiento) {
		this.codResultadoAlmacenamiento = codResultadoAlmacenamiento;
	}

	/**
	 * @return the desResultadoAlmacenamiento
	 */
	public String getDesResultadoAlmacenamiento() {
		return desResultadoAlmacenamiento;
	}

	/**
	 * @param desResultadoAlmacenamiento
	 *            the desResultadoAlmacenamiento to set
	 */
	public void setDesResultadoAlmacenamiento(String desResultadoAlmacenamiento) {
		this.desResultadoAlmacenamiento = desResultadoAlmacenamiento;
	}

	/**
	 * @return the identificadores
	 */
	public Identificadores getIdentificadores() {
		return identificadores;
	}

	/**
	 * @param identificadores
	 *            the identificadores to set
	 */
	public void setIdentificadores(Identificadores identificadores) {
		this.identificadores = identificadores;
	}

	/**
	 * @return the infoAdicional
	 */
	public String getInfoAdicional() {
		return infoAdicional;
	}

	/**
	 * @param infoAdicional
	 *            the infoAdicional to set
	 */
	public void setInfoAdicional(String infoAdicional) {
		this.infoAdicional = infoAdicional;
	}

	/**
	 * Arrays.toString prints each element and gives "null" for a null array, and bytes print as
	 * signed numbers, so bytes 0x25 and 0xFF appear as [37, -1]. The lists and nested objects
	 * print through their own toString, so their part of the text depends on those classes.
	 */
	@Override
	public String toString() {
		return "RespuestaGDOC [documento=" + documento + ", idSGIFE=" + idSGIFE + ", localizador=" + localizador + ", idENI=" + idENI + ", documentoRespuesta=" + documentoRespuesta + ", documentoOriginal=" + Arrays.toString(documentoOriginal) + ", firmasOriginales=" + Arrays.toString(firmasOriginales) + ", resultadoValidacion=" + Arrays.toString(resultadoValidacion) + ", nombreDocSgife=" + nombreDocSgife + ", nombreDocGestor=" + nombreDocGestor + ", firmado=" + firmado + ", numFirmas=" + numFirmas + ", infoOriginal=" + infoOriginal + ", tengoPermisos=" + tengoPermisos + ", tipoValidoSGIFE=" + tipoValidoSGIFE + ", codResultadoAlmacenamiento=" + codResultadoAlmacenamiento + ", desResultadoAlmacenamiento=" + desResultadoAlmacenamiento + ", resultadosAlmacenamiento=" + resultadosAlmacenamiento + ", resultadosCadenaAFirmar=" + resultadosCadenaAFirmar + ", resultadoAltaPermisos=" + resultadoAltaPermisos + ", identificadores=" + identificadores + ", infoAdicional=" + infoAdicional + "]";
	}
}
