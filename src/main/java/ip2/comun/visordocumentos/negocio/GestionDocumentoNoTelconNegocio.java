package ip2.comun.visordocumentos.negocio;

import ip2.gdoc.core.configuracion.jaxb.notcn.Propuesta;
import ip2.gdoc.core.excepciones.GestorDocException;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringEscapeUtils;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.core.Persister;

/**
 * Negocio de los documentos XML "Propuesta" (no Telcon) del editor VER_DOC_ED_NOTCN.
 * <p>
 * El documento se guarda como el XML de {@link Propuesta} (ra&iacute;z &lt;documento&gt;). Los
 * campos del formulario se nombran como los elementos de la Propuesta, sin distinguir
 * may&uacute;sculas: "TITULO" es &lt;titulo&gt; y "ORGANISMO.LINEA1" es
 * &lt;organismo&gt;&lt;linea1&gt;.
 */
public class GestionDocumentoNoTelconNegocio {

	/**
	 * Devuelve la Propuesta le&iacute;da del documento XML de toDocEd (vac&iacute;a si no hay
	 * documento).
	 */
	public Object modificarDocumentoPlantilla(TODocumentoEdicion toDocEd, String usuario) throws GestorDocException {
		try {
			if (toDocEd.getDocumento() == null || toDocEd.getDocumento().length == 0) {
				return new Propuesta();
			}
			return new Persister().read(Propuesta.class, new ByteArrayInputStream(toDocEd.getDocumento()), false);
		} catch (Exception e) {
			throw new GestorDocException("Error al leer la propuesta del documento " + toDocEd.getStrIdDocumento(), e);
		}
	}

	/**
	 * Construye la Propuesta con los campos del formulario.
	 */
	public Propuesta guardarDatosPropuestas(TODocumentoEdicion toDocEd, Map paramsUni, Map paramsMulti)
			throws GestorDocException {
		// Elementos anidados por su nombre: TreeMap para que los de un mismo padre queden juntos.
		Map arbol = new TreeMap();
		for (Iterator it = paramsUni.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			String[] ruta = resolver(Propuesta.class, ((String) e.getKey()).split("\\."));
			if (ruta != null) {
				Map nivel = arbol;
				for (int i = 0; i < ruta.length - 1; i++) {
					if (!(nivel.get(ruta[i]) instanceof Map)) {
						nivel.put(ruta[i], new TreeMap());
					}
					nivel = (Map) nivel.get(ruta[i]);
				}
				nivel.put(ruta[ruta.length - 1], String.valueOf(e.getValue()));
			}
		}
		StringBuilder xml = new StringBuilder("<documento>");
		escribir(arbol, xml);
		xml.append("</documento>");
		try {
			return new Persister().read(Propuesta.class, xml.toString(), false);
		} catch (Exception e) {
			throw new GestorDocException("Error al construir la propuesta con los datos del formulario", e);
		}
	}

	private static void escribir(Map nivel, StringBuilder xml) {
		for (Iterator it = nivel.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			xml.append('<').append(e.getKey()).append('>');
			if (e.getValue() instanceof Map) {
				escribir((Map) e.getValue(), xml);
			} else {
				xml.append(StringEscapeUtils.escapeXml10((String) e.getValue()));
			}
			xml.append("</").append(e.getKey()).append('>');
		}
	}

	/**
	 * Traduce la ruta del par&aacute;metro a los nombres de los elementos (@Element) de la clase,
	 * sin distinguir may&uacute;sculas; null si alg&uacute;n tramo no es un elemento.
	 */
	private static String[] resolver(Class clase, String[] nombres) {
		String[] ruta = new String[nombres.length];
		for (int i = 0; i < nombres.length; i++) {
			Field campo = null;
			for (Field f : clase.getDeclaredFields()) {
				if (f.isAnnotationPresent(Element.class) && f.getName().equalsIgnoreCase(nombres[i].trim())) {
					campo = f;
				}
			}
			if (campo == null || (i < nombres.length - 1 && campo.getType() == String.class)
					|| (i == nombres.length - 1 && campo.getType() != String.class)) {
				return null;
			}
			ruta[i] = campo.getName();
			clase = campo.getType();
		}
		return ruta;
	}
}
