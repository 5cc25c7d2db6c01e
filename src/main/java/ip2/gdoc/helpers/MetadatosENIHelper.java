/*
 * Copies ENI metadata between the application's own beans and the generated web-service types in
 * both directions, and renders the mandatory metadata as HTML. The conversion methods copy field
 * by field. The HTML path builds a small <metadatos> XML by string concatenation and transforms it
 * with a classpath XSL stylesheet; getInnerHtml then cuts out the <body> contents.
 */
package ip2.gdoc.helpers;

import ip2.gdoc.objetos.parametros.comun.MetadatoAdicionalGDOC;
import ip2.gdoc.objetos.parametros.comun.Metadatos;
import ip2.gdoc.objetos.parametros.comun.MetadatosAdicional;
import ip2.gdoc.objetos.parametros.comun.MetadatosAdicionales;
import ip2.gdoc.objetos.parametros.comun.MetadatosAdicionalesGDOC;
import ip2.gdoc.objetos.parametros.comun.MetadatosObligatorios;
import ip2.gdoc.objetos.parametros.comun.MetadatosObligatoriosGDOC;
import ip2.gdoc.sgife.cliente.eni.axis.EnumEstadoElaboracion;
import ip2.gdoc.sgife.cliente.eni.axis.EnumTipoDocumental;
import ip2.gdoc.sgife.cliente.eni.axis.TipoEstadoElaboracion;
import ip2.gdoc.sgife.cliente.eni.axis.TipoMetadatoAdicional;
import ip2.gdoc.sgife.cliente.eni.axis.TipoMetadatos;
import ip2.gdoc.sgife.cliente.eni.axis.TipoMetadatosAdicionales;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.xalan.processor.TransformerFactoryImpl;

public class MetadatosENIHelper {

	/**
	 * Null input gives null. The single organ is wrapped in a one-element array, and the
	 * elaboration state is parsed from its string form and paired with the identifier.
	 */
	public static TipoMetadatos metaDatosObligatoriosToAxis(MetadatosObligatorios m) {
		TipoMetadatos tipoMetadatos = null;
		if (m != null) {
			tipoMetadatos = new TipoMetadatos();
			tipoMetadatos.setVersionNTI(m.getVersionNTI());
			tipoMetadatos.setIdentificador(m.getIdentificador());
			tipoMetadatos.setId(m.getId());
			tipoMetadatos.setEstadoElaboracion(new TipoEstadoElaboracion(EnumEstadoElaboracion.fromString(m.getEstadoElaboracion()), m.getIdentificador()));
			tipoMetadatos.setTipoDocumental(EnumTipoDocumental.fromValue(m.getTipoDocumental()));
			tipoMetadatos.setFechaCaptura(m.getFechaCaptura());
			tipoMetadatos.setOrgano(new String[]{m.getOrgano()});
			tipoMetadatos.setOrigenCiudadanoAdministracion(m.getOrigenCiudadanoAdministracion());
		}
		return tipoMetadatos;
	}

	/**
	 * Only the first organ of the array is kept, and the nested elaboration-state and
	 * document-type objects must be present. Null input gives null.
	 */
	public static MetadatosObligatorios metaDatosObligatoriosFromAxis(TipoMetadatos t) {
		MetadatosObligatoriosGDOC metadatosObligatoriosGDOC = null;
		if (t != null) {
			metadatosObligatoriosGDOC = new MetadatosObligatoriosGDOC(t.getVersionNTI(), t.getIdentificador(), t.getOrgano()[0], t.getFechaCaptura(),
					 t.getOrigenCiudadanoAdministracion(), t.getEstadoElaboracion().getValorEstadoElaboracion().getValue(),
					t.getTipoDocumental().getValue(), t.getId());
		}
		return metadatosObligatoriosGDOC;
	}

	/**
	 * Element order is kept. A null input or null list still yields a wrapper, holding a null
	 * array rather than being null itself.
	 */
	public static MetadatosAdicionales metadatosAdicionalesFromAxis(TipoMetadatosAdicionales t) {
		MetadatosAdicional[] metadatosAdicionales = null;
		if (t != null && t.getMetadatoAdicional() != null) {
			metadatosAdicionales = new MetadatosAdicional[t.getMetadatoAdicional().length];
			for (int i=0; i<t.getMetadatoAdicional().length; i++) {
				TipoMetadatoAdicional metadatoAxis= t.getMetadatoAdicional(i);
				MetadatosAdicional metadatoGDOC = new MetadatoAdicionalGDOC();
				metadatoGDOC.setNombre(metadatoAxis.getNombre());
				metadatoGDOC.setValor(metadatoAxis.getValor());
				metadatosAdicionales[i] = metadatoGDOC;
		}}
		return new MetadatosAdicionalesGDOC(metadatosAdicionales);
	}

	/**
	 * Mirror of metadatosAdicionalesFromAxis: each name/value pair is copied in order, and null
	 * input still yields a wrapper around a null array.
	 */
	public static TipoMetadatosAdicionales metadatosAdicionalesToAxis(MetadatosAdicionales m) {
		TipoMetadatoAdicional[] metadatosAdicionales = null;
		if (m != null && m.getMetadatosAdicionales() != null) {
			metadatosAdicionales = new TipoMetadatoAdicional[m.getMetadatosAdicionales().length];
			for (int i=0; i<m.getMetadatosAdicionales().length; i++) {
				TipoMetadatoAdicional metadatoAxis = new TipoMetadatoAdicional(m.getMetadatosAdicionales()[i].getNombre(), m.getMetadatosAdicionales()[i].getValor());
				metadatosAdicionales[i] = metadatoAxis;
			}
		}
		return new TipoMetadatosAdicionales(metadatosAdicionales);
	}

	/**
	 * Null metadata renders an empty <metadatos> element. Values are inserted as-is, without XML
	 * escaping, and the capture date must be a GregorianCalendar because of the cast.
	 */
	public static String getHtml(MetadatosObligatorios metadatos) throws Exception {
		try {
			String xmlMetadatos;
			if (metadatos != null) {
				String idEni = metadatos.getIdentificador();
				String origen = metadatos.getOrigenCiudadanoAdministracion() ? "TRUE" : "FALSE";
				String organo = metadatos.getOrgano();
				String fecha = format((GregorianCalendar) metadatos.getFechaCaptura());
				String estadoElaboracion = metadatos.getEstadoElaboracion();
				String tipo = metadatos.getTipoDocumental();
				xmlMetadatos = new StringBuilder().append("<metadatos>")
						.append("<idEni>").append(idEni).append("</idEni>")
						.append("<origen>").append(origen).append("</origen>")
						.append("<organo>").append(organo).append("</organo>")
						.append("<fecha>").append(fecha).append("</fecha>")
						.append("<estadoElaboracion>").append(estadoElaboracion).append("</estadoElaboracion>")
						.append("<tipo>").append(tipo).append("</tipo>")
						.append("</metadatos>").toString();
			} else {
				xmlMetadatos = "<metadatos></metadatos>";
			}
			// Both the XML bytes here and the HTML decoding below use the platform default
			// charset.
			byte[] xml = xmlMetadatos.getBytes();
			byte[] plantilla = IOUtils.toByteArray(MetadatosENIHelper.class.getResource("/resources/visor/metadatosEni/metadatosObligatorios.xsl"));
			TransformerFactory tFactory = TransformerFactoryImpl.newInstance();
			StreamSource streamXslt = new StreamSource(new ByteArrayInputStream(plantilla));
			StreamSource streamXml = new StreamSource(new ByteArrayInputStream(xml));
			ByteArrayOutputStream baosHtml = new ByteArrayOutputStream();
			StreamResult streamHtml = new StreamResult(baosHtml);
			// Estructuras para la transformacion
			Transformer transformer = tFactory.newTransformer(streamXslt);
			// Realizacion de la transformacion
			transformer.transform(streamXml, streamHtml);
			String html = new String(baosHtml.toByteArray());
			return html;
		} catch (Exception e) {
			throw new Exception("Error al obtener los metadatos HTML.", e);
		}
	}

	/**
	 * The month is abbreviated in the default locale, and setCalendar makes the formatter use that
	 * calendar's time zone. A new formatter per call keeps concurrent callers from sharing
	 * SimpleDateFormat state.
	 */
	private static String format(GregorianCalendar calendar) {
		SimpleDateFormat fmt = new SimpleDateFormat("dd-MMM-yyyy");
		fmt.setCalendar(calendar);
		String dateFormatted = fmt.format(calendar.getTime());
		return dateFormatted;
	}

	/**
	 * metadatos must not be null; the result is null when the rendered HTML has no <body> tags.
	 */
	public static String getInnerHtml(Metadatos metadatos) throws Exception {
		return StringUtils.substringBetween(getHtml(metadatos.getMetadatosObligatorios()), "<body>", "</body>");
	}
  }
