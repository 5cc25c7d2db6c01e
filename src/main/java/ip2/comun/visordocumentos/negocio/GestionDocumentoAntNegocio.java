package ip2.comun.visordocumentos.negocio;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.gdoc.core.configuracion.GestorCfg;
import ip2.gdoc.core.configuracion.jaxb.visor.FilaIgaeIRIS;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.transformacion.transform.tcn.xml.impl.TransformTcnXml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.lang3.StringUtils;

/**
 * Negocio de los documentos de formulario Telcon (TCN) del editor VER_DOC_ED_ANT.
 * <p>
 * Un TCN es texto por l&iacute;neas: ocho l&iacute;neas de cabecera (versi&oacute;n, COE, tipo
 * de env&iacute;o, n&uacute;mero de env&iacute;o, fecha de generaci&oacute;n y los tres
 * n&uacute;meros de documentos) y una l&iacute;nea por campo con columnas fijas: 0-6 COE, 7-19
 * NID, 20-23 c&oacute;digo IGAE del campo, 24-26 n&uacute;mero de fila (blancos si el campo no se
 * repite) y desde la 27 el valor, terminado en "#$". Los c&oacute;digos IGAE y los nombres de los
 * campos del formulario vienen de GestorCfg.getCodIgaeIRIS().
 * <p>
 * El formulario HTML se obtiene pasando el TCN a XML (TransformTcnXml) y aplicando la plantilla
 * XSL del tipo de documento, &lt;URL_PLANTILLAS&gt;/&lt;tipo de documento&gt;.xsl.
 */
public class GestionDocumentoAntNegocio {

	/** Fin del valor de un campo en una l&iacute;nea TCN */
	private static final String FIN_VALOR = "#$";
	private static final String SALTO = "\r\n";

	/**
	 * Devuelve el formulario HTML de un documento nuevo con los datos de cabecera de toDocEd y su
	 * ejercicio (TransformTcnXml lee el NID de la primera l&iacute;nea de detalle).
	 */
	public InputStream crearNuevoDocumentoPlantilla(TODocumentoEdicion toDocEd, String usuario) throws GestorDocException {
		Hashtable datos = new Hashtable();
		datos.put("EJERCICIO", StringUtils.defaultString(toDocEd.getStrEjercicio()));
		return presentar(guardarDatosPlantilla(toDocEd, datos, new Hashtable()), toDocEd, usuario);
	}

	/**
	 * Devuelve el formulario HTML con los datos del documento TCN de toDocEd.
	 */
	public InputStream modificarDocumentoPlantilla(TODocumentoEdicion toDocEd, String usuario) throws GestorDocException {
		return presentar(toDocEd.getDocumento(), toDocEd, usuario);
	}

	/**
	 * Genera el TCN con la cabecera de toDocEd y los campos del formulario: cada par&aacute;metro
	 * cuyo nombre es el de un campo IGAE da una l&iacute;nea; los de varios valores, una por valor
	 * (filas 001, 002...).
	 */
	public byte[] guardarDatosPlantilla(TODocumentoEdicion toDocEd, Hashtable paramsUni, Hashtable paramsMulti)
			throws GestorDocException {
		GestorCfg.getInstance();
		StringBuilder tcn = new StringBuilder();
		tcn.append(StringUtils.defaultString(toDocEd.getStrVersion(), "1")).append(SALTO);
		tcn.append(StringUtils.defaultString(toDocEd.getStrCOE())).append(SALTO);
		tcn.append(StringUtils.defaultString(toDocEd.getStrTipEnv())).append(SALTO);
		tcn.append(StringUtils.defaultString(toDocEd.getStrNumEnv())).append(SALTO);
		tcn.append(new SimpleDateFormat("dd/MM/yyyy").format(new Date())).append(SALTO);
		tcn.append(valor(paramsUni, "NUMDOCSTPCON", "1")).append(SALTO);
		tcn.append(valor(paramsUni, "NUMDOCSTPPROY", "0")).append(SALTO);
		tcn.append(valor(paramsUni, "NUMDOCSTPTERCE", "0")).append(SALTO);
		String prefijo = StringUtils.rightPad(StringUtils.left(StringUtils.defaultString(toDocEd.getStrCOE()), 7), 7)
				+ StringUtils.rightPad(StringUtils.left(StringUtils.defaultString(toDocEd.getStrNumdoc()), 13), 13);
		for (Iterator it = GestorCfg.getCodIgaeIRIS().getFilas().iterator(); it.hasNext();) {
			FilaIgaeIRIS fila = (FilaIgaeIRIS) it.next();
			String nombre = fila.getNomcamp().trim().toUpperCase();
			String codigo = StringUtils.rightPad(fila.getCodigae(), 4);
			if (paramsUni.get(nombre) != null) {
				tcn.append(prefijo).append(codigo).append("   ").append(paramsUni.get(nombre)).append(FIN_VALOR).append(SALTO);
			} else if (paramsMulti.get(nombre) != null) {
				String[] valores = (String[]) paramsMulti.get(nombre);
				for (int i = 0; i < valores.length; i++) {
					tcn.append(prefijo).append(codigo).append(StringUtils.leftPad(String.valueOf(i + 1), 3, '0'))
							.append(valores[i]).append(FIN_VALOR).append(SALTO);
				}
			}
		}
		return tcn.toString().getBytes();
	}

	private static String valor(Hashtable params, String nombre, String defecto) {
		Object v = params.get(nombre);
		return v == null || v.toString().trim().length() == 0 ? defecto : v.toString();
	}

	/**
	 * Aplica al TCN (pasado a XML) la plantilla XSL del tipo de documento. La plantilla recibe los
	 * par&aacute;metros IDDOC, TPDOC, USUARIO y los indicadores validar*.
	 */
	private InputStream presentar(byte[] tcn, TODocumentoEdicion toDocEd, String usuario) throws GestorDocException {
		try {
			byte[] xml = new TransformTcnXml().transformar(tcn);
			String dir = ComponenteConfiguracion.getInstancia().getParametro("URL_PLANTILLAS");
			File plantilla = new File(dir, toDocEd.getStrTipoDoc() + ".xsl");
			if (!plantilla.getCanonicalPath().startsWith(new File(dir).getCanonicalPath() + File.separator)) {
				throw new GestorDocException("Tipo de documento no valido: " + toDocEd.getStrTipoDoc());
			}
			Transformer t = TransformerFactory.newInstance().newTransformer(new StreamSource(plantilla));
			t.setParameter("IDDOC", StringUtils.defaultString(toDocEd.getStrIdDocumento()));
			t.setParameter("TPDOC", StringUtils.defaultString(toDocEd.getStrTipoDoc()));
			t.setParameter("USUARIO", StringUtils.defaultString(usuario));
			t.setParameter("VALIDARNIF", StringUtils.defaultString(toDocEd.getValidarNIF()));
			t.setParameter("VALIDARAPLI", StringUtils.defaultString(toDocEd.getValidarAPli()));
			t.setParameter("VALIDARIMPUESTO", StringUtils.defaultString(toDocEd.getValidarImpuesto()));
			t.setParameter("VALIDARDES", StringUtils.defaultString(toDocEd.getValidarDes()));
			ByteArrayOutputStream html = new ByteArrayOutputStream();
			t.transform(new StreamSource(new ByteArrayInputStream(xml)), new StreamResult(html));
			return new ByteArrayInputStream(html.toByteArray());
		} catch (GestorDocException e) {
			throw e;
		} catch (Exception e) {
			throw new GestorDocException("Error al generar el formulario del documento " + toDocEd.getStrTipoDoc(), e);
		}
	}
}
