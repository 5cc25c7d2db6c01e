/*
 * Reads certificate data and a simple validation result from the XML string given to the
 * constructor, using node-lookup and conversion helpers inherited from XMlUtil. The tag constants
 * are the keys looked up in the map that obtenerCampoInfo builds from a certificate element. A key
 * that is absent from that map becomes an empty string in the result rather than null. There are
 * two ways to load certificate data: one reads from the stored string, the other takes an element
 * the caller has already located.
 */
package es.cylenia.Map2.integracion.operaciones;

import es.cylenia.Map2.integracion.informacion.InformacionCertificado;
import es.cylenia.Map2.integracion.informacion.ResultadoValidacion;
import es.cylenia.Map2.integracion.util.XMlUtil;
import es.cylenia.core.exceptions.SIAException;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * Clase que lee informacion de un XML
 * 
 */
public class XMlUtilMap extends XMlUtil {

	/**
	 * Each reading method passes this string to an inherited helper on every call, and nothing
	 * here keeps the node it finds between calls.
	 */
	public String xml;

	/**
	 * Constructor
	 */
	public XMlUtilMap(String xml) {
		this.xml = xml;
	}

	public final String tag_TipoCertificado = "tipoCertificado";

	public final String tag_Tipo = "tipo";

	public final String tag_Nif = "NIF-CIF";

	public final String tag_Subject = "subject";

	public final String tag_Nombre = "nombre";

	public final String tag_NombreResponsable = "nombreResponsable";

	public final String tag_IdEmisor = "idEmisor";

	public final String tag_SegundoApellidoResponsable = "segundoApellidoResponsable";

	public final String tag_PrimerApellidoResponsable = "primerApellidoResponsable";

	public final String tag_Responsable = "responsable";

	public final String tag_NIFResponsable = "NIFResponsable";

	public final String tag_ApellidosResponsable = "ApellidosResponsable";

	public final String tag_fechaNacimiento = "fechaNacimiento";

	public final String tag_RazonSocial = "razonSocial";

	public final String tag_UsoCertificado = "usoCertificado";

	public final String tag_Email = "email";

	/**
	 * This tag is protected and not final, unlike the public constants, so a subclass can change
	 * which child element lecturaValidacionSimple takes the result text from.
	 */
	protected String tag_Resultado = "resultado";

	private String tag_Descripcion = "descripcion";

	public String lecturaInfoCertificadoPorId(String idInformacion)
			throws SIAException {
		// Finds the certificate information node in the stored XML; the value for the given id is
		// then taken from that node.
		Element infoCertificado = obtenerNodoInformacionElemento(xml);
		return obtenerCampoInfoPorId(infoCertificado, idInformacion);
	}

	public HashMap lecturaInfoCertificadoMap() throws SIAException {
		Element infoCertificado = obtenerNodoInformacionElemento(xml);
		return obtenerCampoInfo(infoCertificado);
	}

	public InformacionCertificado cargaInformacionCertificado()
			throws SIAException {
		// Not every key has to be present in the map: each field is null-checked and set from the
		// value's toString, or from "" when the key is missing.
		HashMap map = lecturaInfoCertificadoMap();
		InformacionCertificado info = new InformacionCertificado();
		// For example, a map that has "tipoCertificado" but no "subject" key yields that type's
		// text and an empty subject.
		info.setTipoCertificado(map.get(this.tag_TipoCertificado)!=null? map.get(this.tag_TipoCertificado).toString():"");
		info.setSubject(map.get(this.tag_Subject)!=null? map.get(this.tag_Subject).toString():"");
		info.setNombre(map.get(this.tag_Nombre)!=null? map.get(this.tag_Nombre).toString():"");
		info.setNombreResponsable(map.get(this.tag_NombreResponsable)!=null? map.get(this.tag_NombreResponsable).toString():"");
		info.setIdEmisor(map.get(this.tag_IdEmisor)!=null? map.get(this.tag_IdEmisor).toString():"");
		info.setSegundoApellidoResponsable(map
				.get(this.tag_SegundoApellidoResponsable)!=null? map
				.get(this.tag_SegundoApellidoResponsable).toString():"");
		info.setPrimerApellidoResponsable(map
				.get(this.tag_PrimerApellidoResponsable)!=null? map
				.get(this.tag_PrimerApellidoResponsable).toString():"");
		info.setResponsable(map.get(this.tag_Responsable)!=null? map.get(this.tag_Responsable).toString():"");
		info.setNIFResponsable(map.get(this.tag_NIFResponsable)!=null? map.get(this.tag_NIFResponsable).toString():"");
		info.setApellidosResponsable(map.get(this.tag_ApellidosResponsable)!=null?  map
				.get(this.tag_ApellidosResponsable).toString():"");
		info.setFechaNacimiento(map.get(this.tag_fechaNacimiento)!=null? map.get(this.tag_fechaNacimiento).toString():"");
		return info;
	}

	/**
	 * Unlike the overload without arguments, this one ignores the stored string, declares
	 * Exception and fills four more fields: NIF-CIF, razonSocial, usoCertificado and email.
	 */
	public InformacionCertificado cargaInformacionCertificado(Element cer)
			throws Exception {
		HashMap map = obtenerCampoInfo(cer);
		InformacionCertificado info = new InformacionCertificado();
		info.setTipoCertificado(map.get(this.tag_TipoCertificado)!=null?map.get(this.tag_TipoCertificado).toString():"");
		info.setSubject(map.get(this.tag_Subject)!=null?map.get(this.tag_Subject).toString():"");
		info.setNombre(map.get(this.tag_Nombre)!=null?map.get(this.tag_Nombre).toString():"");
		info.setNombreResponsable(map.get(this.tag_NombreResponsable)!=null?map.get(this.tag_NombreResponsable).toString():"");
		info.setIdEmisor(map.get(this.tag_IdEmisor)!=null?map.get(this.tag_IdEmisor).toString():"");
		info.setSegundoApellidoResponsable(map
				.get(this.tag_SegundoApellidoResponsable)!=null? map
				.get(this.tag_SegundoApellidoResponsable).toString():"");
		info.setPrimerApellidoResponsable(map
				.get(this.tag_PrimerApellidoResponsable)!=null?map
				.get(this.tag_PrimerApellidoResponsable).toString():"");
		info.setResponsable(map.get(this.tag_Responsable)!=null?map.get(this.tag_Responsable).toString():"");
		info.setNIFResponsable(map.get(this.tag_NIFResponsable)!=null?map.get(this.tag_NIFResponsable).toString():"");
		info.setApellidosResponsable(map.get(this.tag_ApellidosResponsable)!=null?
				map.get(this.tag_ApellidosResponsable).toString():"");
		info.setFechaNacimiento(map.get(this.tag_fechaNacimiento)!=null?map.get(this.tag_fechaNacimiento).toString():"");
		info.setNifCif(map.get(this.tag_Nif)!=null?map.get(this.tag_Nif).toString():"");
		info.setRazonSocial(map.get(this.tag_RazonSocial)!=null?map.get(this.tag_RazonSocial).toString():"");
		info.setUsoCertificado(map.get(this.tag_UsoCertificado)!=null?map.get(this.tag_UsoCertificado).toString():"");
		info.setEmail(map.get(this.tag_Email)!=null?map.get(this.tag_Email).toString():"");
		// A missing or empty NIF-CIF falls back to NIFResponsable. For example, with
		// NIFResponsable "X" and no NIF-CIF key, nifCif becomes "X"; when both keys are missing,
		// both fields stay "".
		if (info.getNifCif() == null || info.getNifCif().length() == 0) {
			info.setNifCif(info.getNIFResponsable());
		}
		return info;
	}

	public ResultadoValidacion lecturaValidacionSimple() throws SIAException {
		// Description and result are plain text children of the simple validation node. The three
		// nested results come from child elements with these exact names, each passed to its own
		// inherited converter.
		Element infoValidacion = obtenerNodoValidacionSimple(xml);
		ResultadoValidacion validacion = new ResultadoValidacion();
		validacion.setDescripcion(getTexto(obtenerNodoElemento(infoValidacion,
				tag_Descripcion)));
		validacion.setResultado(getTexto(obtenerNodoElemento(infoValidacion,
				tag_Resultado)));
		validacion.setValidacionSimple(obtenerValidacionSimple(obtenerNodoElemento(
				infoValidacion, "ValidacionSimple")));
		validacion.setValidacionCadena(obtenerValidacionCadena(obtenerNodoElemento(
				infoValidacion, "ValidacionCadena")));
		validacion.setValidacionEstado(obtenerValidacionEstado(obtenerNodoElemento(
				infoValidacion, "ValidacionEstado")));
		return validacion;
	}
}
