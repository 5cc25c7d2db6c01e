package es.cylenia.servicio.CompiladoWS;

import es.cylenia.comunes.Constantes;
import es.cylenia.comunes.BBDD.Oracle;
import es.cylenia.comunes.autorizacion.Autorizacion;
import es.cylenia.core.xml.utils.SIAXMLUtils;
import ip3.sgife.eni.core.NameSpaces;

import java.math.BigInteger;
import java.rmi.RemoteException;

/**
 * Puerto ENIDocumentos del servicio SGIFE: la firma en dos pasos de un documento guardado,
 * autenticada por sistema y token (cadena a firmar, y composici&oacute;n de la firma con el hash
 * firmado, que guarda el documento firmado).
 */
public class ENIDocumentosPort_Impl {

	private static Firmante firmante(AutenticacionSGIFE autenticacion) {
		Firmante f = new Firmante();
		f.setUsuario(autenticacion.getToken());
		f.setSistema(autenticacion.getSistema());
		f.setAplicacion(autenticacion.getSistema());
		return f;
	}

	/**
	 * @param certUsuario el certificado del usuario en Base64 (texto), como lo env&iacute;an los clientes.
	 * @return el hash (Base64, texto) que el usuario tiene que firmar.
	 */
	public byte[] getCadenaAFirmarENI(AutenticacionSGIFE autenticacion, BigInteger idSgife, String papelFirmante, String lugar,
			EnumAcuerdos acuerdo, byte[] certUsuario, String posicion, EnumTipoVersFirma tipoFirma) throws RemoteException {
		Autorizacion.comprobarAcceso(autenticacion, new Oracle(), Constantes.SERVICIO_ENI);
		AlmacenarPort_Impl almacen = new AlmacenarPort_Impl();
		// se firma el contenido del documento ENI por su Id, como SimpleXAdESSigner y XAdESGenerator: otra firma que se
		// ponga luego en sus firmas no cambia lo que firma esta
		String[] ids;
		try {
			org.w3c.dom.Element contenido = (org.w3c.dom.Element) SIAXMLUtils.byteArrayToDocument(almacen.leerDocumento(idSgife.toString(),
					autenticacion.getSistema()), false).getElementsByTagNameNS(NameSpaces.enifile, NameSpaces.CONTENIDO).item(0);
			ids = contenido == null ? null : new String[] { "#" + contenido.getAttribute(NameSpaces.ATT_ID) };
		} catch (Exception e) {
			throw AlmacenarPort_Impl.error(e);
		}
		return almacen.getCadenaAFirmar(firmante(autenticacion), idSgife.toString(), papelFirmante, lugar,
				acuerdo == null ? null : acuerdo.getValue(), new String(certUsuario, java.nio.charset.StandardCharsets.US_ASCII).trim(), ids, false, posicion,
				tipoFirma == null ? null : tipoFirma.getValue()).getBytes();
	}

	/**
	 * @return el identificador y el localizador del documento firmado, y el documento.
	 */
	public ResultadoSGIFE componerFirmaYAlmacenarENI(AutenticacionSGIFE autenticacion, BigInteger idSgife, byte[] hashFirmado,
			Boolean almacenar, boolean presentar, String reto, String certUsuario, String boe, String posicion,
			TipoMetadatos metadatos, TipoMetadatosAdicionales metadatosAdicionales, String infoAdicionalPDF) throws RemoteException {
		Autorizacion.comprobarAcceso(autenticacion, new Oracle(), Constantes.SERVICIO_ENI);
		AlmacenarPort_Impl almacen = new AlmacenarPort_Impl();
		String r = almacen.componerFirmaYAlmacenar(firmante(autenticacion), idSgife.toString(), new String(hashFirmado),
				almacenar == null || almacenar.booleanValue(), reto, null, !Boolean.TRUE.equals(almacenar));
		int i = r.indexOf("###");
		ResultadoSGIFE res = new ResultadoSGIFE();
		res.setIdSgife(new BigInteger(r.substring(0, i)));
		res.setLocalizador(r.substring(i + 3));
		res.setIdDocENI(metadatos == null ? null : metadatos.getIdentificador());
		try {
			res.setDocENIB64(almacen.leerDocumento(r.substring(0, i), autenticacion.getSistema()));
		} catch (Exception e) {
			throw AlmacenarPort_Impl.error(e);
		}
		res.setCodResultado(BigInteger.ZERO);
		res.setDesResultado("Documento firmado y almacenado");
		return res;
	}
}
