package ip2.comun.visordocumentos.control;

import es.mellelin.gestordocumentos.local.FirmadosUtils;
import es.mellelin.gestordocumentos.visualizar.VisorDocumentos;
import es.cylenia.comunes.ResultadoAlmacenamiento;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.controlapp.negocio.INotificacion;
import ip2.comun.controlapp.negocio.TODocumento;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.sesionweb.control.HttpSessionUtils;
import ip2.comun.sgife.negocio.IParametrosSGIFE;
import ip2.comun.sgife.utilidades.DatosFicheroNegocio;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.Utilidades;
import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.comun.utilidades.formateo.vista.FormateadorJavascript;
import ip2.comun.utilidades.formateo.vista.FormateadorNumeros;
import ip2.comun.utilidades.http.UtilidadesHTTP;
import ip2.comun.visordocumentos.negocio.IDocumentoNegocio;
import ip2.comun.visordocumentos.negocio.TOCertCacheado;
import ip2.comun.visordocumentos.negocio.TODescargaDocumento;
import ip2.comun.visordocumentos.negocio.TOReemplazaDocumento;
import ip2.comun.visordocumentos.negocio.TOVisualizaDocumento;
import ip2.comun.visordocumentos.negocio.VerDocumentoNegocio;
import ip2.gdoc.core.beans.Documento;
import ip2.gdoc.core.beans.Firmas;
import ip2.gdoc.core.excepciones.GestorDocException;
import ip2.gdoc.sgife.GDOCSgife;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Acción para la visualización, descarga y firma de documentos.
 */
public class VerDocumentosAccion implements IAccion {

	/**
	 * Estado principal de la aplicación.
	 */
	static final int E_PRINCIPAL = 0;

	/**
	 * Estado para el visor de documentos.
	 */
	static final int E_VISOR = 1;

	/**
	 * Estado para la descarga de ficheros.
	 */
	static final int E_DESCARGA = 2;

	/**
	 * Estado para la inicialización del applet de visualización.
	 */
	static final int E_INI_APPLET = 3;

	/**
	 * Estado para la inicialización del applet de firma.
	 */
	static final int E_INI_FIRMA = 4;

	/**
	 * Estado para la firma de un documento.
	 */
	static final int E_FIRMAR = 5;

	/**
	 * Estado para la inicialización de la firma secuencial de ficheros.
	 */
	static final int E_INI_FIRMA_SEC = 6;

	/**
	 * Estado para firmar los ficheros de manera secuencial.
	 */
	static final int E_FIRMA_SEC = 7;

	/**
	 * Estado para la firma de un fichero dentro de una secuencia.
	 */
	static final int E_FIRMA_SEC_2 = 8;

	/**
	 * Estado para la validación de la firma.
	 */
	static final int E_FIRMA_VALID = 9;

	/**
	 * Estado para la descarga del documento original.
	 */
	static final int E_DESCARGA_ORIGINAL = 10;

	/**
	 * Estado para la inicialización del applet de visualización de manera secuencial.
	 */
	static final int E_INI_APPLET_SEC = 11;

	/**
	 * Estado principal de la aplicación.
	 */
	static final int E_PRINCIPAL_SF = 12;

	/**
	 * Estado para la impresión del documento.
	 */
	static final int E_IMPRIMIR = 13;

	/**
	 * Estado para la visualización de informes.
	 */
	static final int E_VISUALIZA_INFORMES = 14;

	/**
	 * Estado para la visualización de documentos en html.
	 */
	static final int E_IFRAME = 15;

	/**
	 * Estado principal doble visor.
	 */
	static final int E_PRINCIPAL_DOBLE = 16;

	/**
	 * Estado principal doble visor de navegación.
	 */
	static final int E_PRINCIPAL_DOBLE_NAVEGACION = 17;

	/**
	 * Estado que permite cargar la botonera 1 del visor.
	 */
	static final int E_CARGAR_BOTONERA_VIS1 = 18;

	/**
	 * Estado que permite cargar la botonera 2 del visor.
	 */
	static final int E_CARGAR_BOTONERA_VIS2 = 19;

	/**
	 * Estado que recoge los documentos de la tabla del doble visor.
	 */
	static final int E_CARGAR_TABLA_DOC = 20;

	/**
	 * Estado para la inicialización del applet de visualización cuando
	 * se trata del doble visor.
	 */
	static final int E_INI_APPLET_SEC_DOBLEVISOR = 21;

	/**
	 * Estado para firmar el documento doble visor.
	 */
	static final int E_FIRMA_SEC_DOBLE_VISOR = 22;

	/**
	 * Estado para la inicialización de la firma paralela.
	 */
	static final int E_INI_FIRMA_SEC_DOBLE_VISOR = 23;

	/**
	 * Estado para la finalización de la firma paralela.
	 */
	static final int E_FIN_FIRMA_SEC_DOBLE_VISOR = 24;

	/**
	 * Estado para la inicialización de la comparación de versiones.
	 */
	static final int E_PRINCIPAL_COMPARA_VERSIONES = 25;

	/**
	 * EL nombre de la clase, requerido para las trazas.
	 */
	private static final String ESTA_CLASE = VerDocumentosAccion.class.getName();

	/**
	 * Recurso para la generación de la traza de la clase.
	 */
	Traza traza = new Traza(VerDocumentosAccion.class);

	/**
	 * Ejecuta la acción correspondiente al estado pedido por parámetro, sobre
	 * el elemento contenido en el bean.
	 *
	 * @param pRequest   Petición http para poder acceder al bean de acción, así como
	 *                   a los parametros de configuración y seguridad.
	 * @param pResponse  Respuesta http.
	 * @param pEstado    Entero que identifica el estado al que se desea pasar el
	 *                   elemento.
	 *
	 * @throws Throwable Producto de cualquier Excepción que ocurra. Se tratarán como
	 *                   excepciones funcionales.
	 */
	@Override
	public void ejecutar(final HttpServletRequest pRequest,
			final HttpServletResponse pResponse, final int pEstado) throws Throwable {

		// PRUEBAS INICIO
		long idEjecucion = Math.round(Math.random() * 1000);

		Traza.info("PRUEBAS TIEMPO GESTOR", VerDocumentosAccion.class, "ejecutar", "Inicio ejecución para idEjecucion: "
				+ idEjecucion + " para el estado: " + pEstado);
		// PRUEBAS FIN

		// PRUEBAS INICIO
		Date inicioAccion = new Date();
		// PRUEBAS FIN

		HttpSession sesion = pRequest.getSession();
		String idSesion = sesion.getId();
		InputStream is = null;
		String nombreFichero = new String("");
		String extension = new String("");
		Properties propsVisor = new Properties();
		String serieDocumentos = new String("");
		String serieIndFirmar = new String("");
		String sufijoNegocio = new String("");
		String tag = new String("");
		final String claveNegocioDocDefecto = "nombreNegocioDocumento";
		String claseNegocioDoc = new String("");
		String[] idsDocFirmMult = null;
		byte[] docFirma = null;
		String idSolicitud = new String("");
		String idSolicDesencip = new String("");
		ArrayList resFirma = new ArrayList();
		String identificaDoc = new String("");
		VerDocumentoNegocio verDoc = null;
		TODocumento toDoc = null;
		TODescargaDocumento toDesDoc = null;
		TOReemplazaDocumento toReemDoc = null;
		FormateadorNumeros formatNum = new FormateadorNumeros();
		TOVisualizaDocumento toVisDoc = null;
		IDocumentoNegocio verMiDoc = null;
		String marcoDoc = null;
		String doc1Tabla = null;
		String doc2Tabla = null;
		String idDoc2 = null;
		String idDoc1 = null;

		// Recojo el bean.
		BeanGenerico beanAnterior = (BeanGenerico) pRequest.getAttribute("Bean");
		// Lo creo de nuevo.
		BeanGenerico bean = new BeanGenerico();

		// Sólo en el if el resto las cargo del bean anterior. Es decir cuando
		// llega por el menú.
		if (beanAnterior == null) {
			// Si pasa por esta parte del if es que no hay bean anterior, se coge
			// los parámetros que nos llegan de la página anterior.
			doc1Tabla = pRequest.getParameter("DOC1");
			doc2Tabla = pRequest.getParameter("DOC2");
			// Coger los parametros para la firma múltiple.
			idsDocFirmMult = pRequest.getParameterValues("FIRMAMULTIPLE");
			
			idSolicitud = pRequest.getParameter("IDSOL");
			if (idSolicitud != null) {
				idSolicDesencip = CifradorGestor.decrypt(idSolicitud, CifradorGestor.claveSesion(sesion));
			}

			// Si viene por firma múltiple se construye la serie con los documentos descifrados.
			if (idsDocFirmMult != null) {
				serieDocumentos = "";
				for (int i = 0; i < idsDocFirmMult.length; i++) {
					if (i == 0) {
						identificaDoc = CifradorGestor.decrypt(idsDocFirmMult[i], CifradorGestor.claveSesion(sesion));
					}
					if (i != idsDocFirmMult.length - 1) {
						serieDocumentos += CifradorGestor.decrypt(idsDocFirmMult[i], CifradorGestor.claveSesion(sesion)) + ",";
					}
					else {
						serieDocumentos += CifradorGestor.decrypt(idsDocFirmMult[i], CifradorGestor.claveSesion(sesion));
					}
				}
			}
			// En otro caso se recogen y descifran los identificadores de la petición.
			else {
				identificaDoc = pRequest.getParameter("IDDOC");
				idDoc2 = pRequest.getParameter("IDDOC2");
				idDoc1 = pRequest.getParameter("IDDOC1");
				if (identificaDoc != null && !identificaDoc.equals("")) {
					identificaDoc = CifradorGestor.decrypt(identificaDoc, CifradorGestor.claveSesion(sesion));
				}
				if (idDoc1 != null && !idDoc1.equals("")) {
					idDoc1 = CifradorGestor.decrypt(idDoc1, CifradorGestor.claveSesion(sesion));
				}
				if (idDoc2 != null && !idDoc2.equals("")) {
					idDoc2 = CifradorGestor.decrypt(idDoc2, CifradorGestor.claveSesion(sesion));
				}
				serieDocumentos = pRequest.getParameter("SERIEDOCS");
				if (serieDocumentos != null && !serieDocumentos.equals("")) {
					serieDocumentos = CifradorGestor.decrypt(serieDocumentos, CifradorGestor.claveSesion(sesion));
				}
				marcoDoc = pRequest.getParameter("MARCODOC");
			}

			// Se guarda en el bean los parametros que nos han llegado de la página anterior.
			bean.setCampo("IDDOC", identificaDoc);
			bean.setCampo("IDDOC2", idDoc2);
			bean.setCampo("IDDOC1", idDoc1);
			bean.setCampo("SERIEDOCS", serieDocumentos);

			bean.setCampo("IDSOL", idSolicitud);
			bean.setCampo("IDSOLDES", idSolicDesencip);

			// Se baja el parámetro de serie de indicadores de si se deba firmar documento. Ejemplo: S,N,N,S
			serieIndFirmar = pRequest.getParameter("INDSERIEFIRMAR");
			bean.setCampo("INDSERIEFIRMAR", serieIndFirmar);
			bean.setCampo("INDFIRMAR", pRequest.getParameter("INDFIRMAR"));
			bean.setCampo("ESTCN", pRequest.getParameter("ESTCN"));
			bean.setCampo("TPDOC", pRequest.getParameter("TPDOC"));
			bean.setCampo("EJC", pRequest.getParameter("EJC"));
			bean.setCampo("NUMENV", pRequest.getParameter("NUMENV"));
			bean.setCampo("TIPOENV", pRequest.getParameter("TIPOENV"));
			bean.setCampo("VERSION", pRequest.getParameter("VERSION"));
			bean.setCampo("ORGES", pRequest.getParameter("ORGES"));
			bean.setCampo("UNTRM", pRequest.getParameter("UNTRM"));
			bean.setCampo("NUMEXP", pRequest.getParameter("NUMEXP"));
			bean.setCampo("NV", pRequest.getParameter("NV"));
			bean.setCampo("INDDESCARGAR", pRequest.getParameter("INDDESCARGAR"));
			bean.setCampo("INDVENTANANUEVA", pRequest.getParameter("INDVENTANANUEVA"));
			bean.setCampo("RUTACAINI", pRequest.getParameter("RUTACAINI"));
			bean.setCampo("MARCODOC", pRequest.getParameter("MARCODOC"));
			bean.setCampo("SUFNEGOCIO", pRequest.getParameter("SUFNEGOCIO"));
			bean.setCampo("CENGES", pRequest.getParameter("CENGES"));
			bean.setCampo("NIFORGPROP", pRequest.getParameter("NIFORGPROP"));
			bean.setCampo("DESNIFORGPROP", pRequest.getParameter("DESNIFORGPROP"));
			bean.setCampo("DELUSUARIO", pRequest.getParameter("DELUSUARIO"));
			bean.setCampo("VD_ROL", pRequest.getParameter("VD_ROL"));
			bean.setCampo("NOMFICH", pRequest.getParameter("NOMFICH"));
			bean.setCampo("RUTACAINI", pRequest.getParameter("RUTACAINI"));

			bean.setCampo("DESCDOC", pRequest.getParameter("DESCDOC"));
			bean.setCampo("FILENAME", pRequest.getParameter("FILENAME"));
			bean.setCampo("NUMDOCS", pRequest.getParameter("NUMDOCS"));
			bean.setCampo("SIGLA", pRequest.getParameter("SIGLA"));
			bean.setCampo("IDDOCSFIRMAR", pRequest.getParameter("IDDOCSFIRMAR"));
			bean.setCampo("IDDOCSSGIFE", pRequest.getParameter("IDDOCSSGIFE"));
			bean.setCampo("NAVEGADORCERTIFICADO", pRequest.getParameter("NAVEGADORCERTIFICADO"));
			bean.setCampo("IDCERTIFICADO", pRequest.getParameter("IDCERTIFICADO"));
			bean.setCampo("CODCERTIFICADO", pRequest.getParameter("CODCERTIFICADO"));

			// Modo Asíncrono
			bean.setCampo("MODASINC", pRequest.getParameter("MODASINC"));
			bean.setCampo("DEVAUTO", pRequest.getParameter("DEVAUTO"));
			bean.setCampo("PDF_ASINCRONO", pRequest.getParameter("PDF_ASINCRONO"));
			bean.setCampo("PDF_SINCRONO", pRequest.getParameter("PDF_SINCRONO"));
			bean.setCampo("EJECUTAR_DEVAUTO", pRequest.getParameter("EJECUTAR_DEVAUTO"));
			bean.setCampo("URL_DEVAUTO", pRequest.getParameter("URL_DEVAUTO"));

		} else {
			// Recojo todos los parametros que sean necesarios del bean anterior.
			identificaDoc = beanAnterior.getCampo("IDDOC");
			serieDocumentos = beanAnterior.getCampo("SERIEDOCS");
			serieIndFirmar = beanAnterior.getCampo("INDSERIEFIRMAR");
			idDoc2 = pRequest.getParameter("IDDOC2");
			idDoc1 = pRequest.getParameter("IDDOC1");
			doc1Tabla = pRequest.getParameter("DOC1");
			doc2Tabla = pRequest.getParameter("DOC2");

			// Se copian al nuevo bean los campos del bean anterior.
			if (beanAnterior != null) {
				bean.setCampo("ESTCN", beanAnterior.getCampo("ESTCN"));
				bean.setCampo("IDDOC", beanAnterior.getCampo("IDDOC"));
				bean.setCampo("TPDOC", beanAnterior.getCampo("TPDOC"));
				bean.setCampo("COE", beanAnterior.getCampo("COE"));
				bean.setCampo("NID", beanAnterior.getCampo("NID"));
				bean.setCampo("EJC", beanAnterior.getCampo("EJC"));
				bean.setCampo("NUMENV", beanAnterior.getCampo("NUMENV"));
				bean.setCampo("TIPOENV", beanAnterior.getCampo("TIPOENV"));
				bean.setCampo("VERSION", beanAnterior.getCampo("VERSION"));
				bean.setCampo("ORGES", beanAnterior.getCampo("ORGES"));
				bean.setCampo("UNTRM", beanAnterior.getCampo("UNTRM"));
				bean.setCampo("NUMEXP", beanAnterior.getCampo("NUMEXP"));
				bean.setCampo("NV", beanAnterior.getCampo("NV"));
				bean.setCampo("SERIEDOCS", beanAnterior.getCampo("SERIEDOCS"));
				bean.setCampo("INDSERIEFIRMAR", beanAnterior.getCampo("INDSERIEFIRMAR"));
				bean.setCampo("INDFIRMAR", beanAnterior.getCampo("INDFIRMAR"));
				bean.setCampo("INDDESCARGAR", beanAnterior.getCampo("INDDESCARGAR"));
				bean.setCampo("IDSOL", beanAnterior.getCampo("IDSOL"));
				bean.setCampo("IDSOLDES", beanAnterior.getCampo("IDSOLDES"));
				bean.setCampo("INDVENTANANUEVA", beanAnterior.getCampo("INDVENTANANUEVA"));
				bean.setCampo("RUTACAINI", beanAnterior.getCampo("RUTACAINI"));
				bean.setCampo("MARCODOC", beanAnterior.getCampo("MARCODOC"));
				bean.setCampo("SUFNEGOCIO", beanAnterior.getCampo("SUFNEGOCIO"));
				bean.setCampo("URLBACK", beanAnterior.getCampo("URLBACK"));
				bean.setCampo("VD_ROL", beanAnterior.getCampo("VD_ROL"));
				bean.setCampo("NOMFICH", beanAnterior.getCampo("NOMFICH"));
				bean.setCampo("CENGES", beanAnterior.getCampo("CENGES"));
				bean.setCampo("NIFORGPROP", beanAnterior.getCampo("NIFORGPROP"));
				bean.setCampo("DESNIFORGPROP", beanAnterior.getCampo("DESNIFORGPROP"));
				bean.setCampo("DELUSUARIO", beanAnterior.getCampo("DELUSUARIO"));

				idsDocFirmMult = (String[]) beanAnterior.getObjeto("FIRMAMULTIPLE");
				resFirma = (ArrayList) beanAnterior.getObjeto("RESULTADOFIRMA");
				if (beanAnterior.getCampo("NUMPARAMAPP") != null) {
					for (int i = 1; i <= Integer.parseInt(beanAnterior.getCampo("NUMPARAMAPP")); i++) {
						bean.setCampo("PARAMAPP" + i, beanAnterior.getCampo("PARAMAPP" + i));
					}
				}

				bean.setCampo("DESCDOC", beanAnterior.getCampo("DESCDOC"));
				bean.setCampo("FILENAME", beanAnterior.getCampo("FILENAME"));
				bean.setCampo("NUMDOCS", beanAnterior.getCampo("NUMDOCS"));
				bean.setCampo("SIGLA", beanAnterior.getCampo("SIGLA"));
				bean.setCampo("IDDOCSFIRMAR", beanAnterior.getCampo("IDDOCSFIRMAR"));
				bean.setCampo("IDDOCSSGIFE", beanAnterior.getCampo("IDDOCSSGIFE"));
				bean.setCampo("NAVEGADORCERTIFICADO", beanAnterior.getCampo("NAVEGADORCERTIFICADO"));
				bean.setCampo("IDCERTIFICADO", beanAnterior.getCampo("IDCERTIFICADO"));
				bean.setCampo("CODCERTIFICADO", beanAnterior.getCampo("CODCERTIFICADO"));

				// Modo Asíncrono
				bean.setCampo("MODASINC", beanAnterior.getCampo("MODASINC"));
				bean.setCampo("DEVAUTO", beanAnterior.getCampo("DEVAUTO"));
				bean.setCampo("PDF_ASINCRONO", beanAnterior.getCampo("PDF_ASINCRONO"));
				bean.setCampo("PDF_SINCRONO", beanAnterior.getCampo("PDF_SINCRONO"));
				bean.setCampo("EJECUTAR_DEVAUTO", beanAnterior.getCampo("EJECUTAR_DEVAUTO"));
				bean.setCampo("URL_DEVAUTO", beanAnterior.getCampo("URL_DEVAUTO"));
			}
		}

		// Comprobación que nombre del fichero es seguro.
		if (!Utilidades.isNombreFicheroSeguro(pRequest.getParameter("NOMFICHTMP"))) {
			throw new ExcepcionFuncional("GDOC.FUN.DOC.005", ESTA_CLASE, "ejecutar", new String[] { pRequest.getParameter("NOMFICHTMP") },
					"Error al leer el fichero temporal, no contiene caracteres permitidos por la aplicación");
		}

		// Recojo el parametro del filesystem donde están las plantillas y
		// lo almaceno en el bean.
		String pathBase = ComponenteConfiguracion.getInstancia().getParametro("URL_PLANTILLAS");
		bean.setCampo("DIR_PLANTILLAS", pathBase);
		// Recojo el parametro de la url relativa donde están las plantillas y
		// lo almaceno en el bean.
		String pathRelativa = ComponenteConfiguracion.getInstancia().getParametro("URL_PLANTILLAS_REL");
		bean.setCampo("DIR_PLANTILLAS_REL", pathRelativa);

		// Recojo la ruta de los temporales.
		String dirTemp = ComponenteConfiguracion.getInstancia().getParametro("DIR_TMP");
		bean.setCampo("DIR_TMP", dirTemp);

		// Meto en el bean el usuario y el idSesion del usuario. Para que estén
		// en la página.
		String usuario = String.valueOf(HttpSessionUtils.getUsuario(sesion).getIdentificador());
		traza.debug("IdUsuario", null, usuario);
		bean.setCampo("USUARIO", usuario);
		bean.setCampo("IDSESION", idSesion);

		InputStream isPropsVisor = null;
		try {
			isPropsVisor = getClass().getResourceAsStream("/config/visordoc.properties");
			propsVisor.load(isPropsVisor);
			claseNegocioDoc = propsVisor.getProperty(claveNegocioDocDefecto);
		} catch (Exception e) {
			throw new ExcepcionFuncional("GDOC.FUN.DOC.001", ESTA_CLASE, "ejecutar", e,
					"Error al leer el fichero de propiedades /config/visordocumentos.properties");
		} finally {
			IOUtils.closeQuietly(isPropsVisor);
		}

		sufijoNegocio = bean.getCampo("SUFNEGOCIO");
		// Si está informado, se construye una clave con el sufijo.
		if (sufijoNegocio != null && !sufijoNegocio.equals("")) {
			// Se construye una clave con el sufijo.
			String claveNegocio = claveNegocioDocDefecto + "_" + sufijoNegocio;

			// Se obtiene el valor asociado a esta nueva clave en el fichero de configuración.
			claseNegocioDoc = propsVisor.getProperty(claveNegocio);
		}

		if (verMiDoc == null || (verMiDoc != null && !verMiDoc.getClass().getName().equals(claseNegocioDoc))) {
			verMiDoc = (IDocumentoNegocio) Class.forName(claseNegocioDoc).newInstance();
		}

		if (verDoc == null) {
			verDoc = new VerDocumentoNegocio();
		}

		sesion.setAttribute("DIR_APPLET_SGIFE", ComponenteConfiguracion.getInstancia().getParametro("DIR_APPLET_SGIFE"));

		final String claseFuncionVuelta = propsVisor.getProperty("nombreFuncionVuelta");
		INotificacion callback = (INotificacion) Class.forName(claseFuncionVuelta).newInstance();

		// Se escribe el navegador en una variable.
		String header = pRequest.getHeader("USER-AGENT");
		String navegador = "EXPLORER";
		// Si no es Internet Explorer se trata como firefox.
		if (header.indexOf("MSIE") == -1) {
			bean.setCampo("NAVEGADOR", "FIREFOX");
			navegador = "FIREFOX";
		} else {
			// En otro caso es explorador.
			bean.setCampo("NAVEGADOR", "EXPLORER");
		}

		Object lock = sesion.getAttribute("BLOQUEOS");

		// Recojo información dependiendo del estado de la acción y la añado al bean.
		switch(pEstado) {
			case E_PRINCIPAL:
			case E_PRINCIPAL_SF: {
				// Cargo los datos del documento a visualizar.
				{
					toVisDoc = verMiDoc.obtenerArchivoDoc(identificaDoc, usuario);

					// Con esto guarda en el bean como campo, en este caso nombreOriginal.
					verDoc.guardarDatosBean(bean, toVisDoc.getNombreLogico(), toVisDoc.getNombreFisico(), toVisDoc.getTipoMime(),
							toVisDoc.getDocumento());

					if (toVisDoc.getLock() != null) {
						lock = toVisDoc.getLock();
					}

					// Roles del documento.
					bean.setCampo("VD_ROL", toVisDoc.getListaRol());

					// Empiezo a contar.
					long start = System.currentTimeMillis();
					// Cargo los datos de conexion.
					IParametrosSGIFE parametros = verMiDoc.recuperarDatosConexion(identificaDoc);
					VisorDocumentos visorDoc = new VisorDocumentos(parametros);

					Documento documentoSalida = null;

					if (toVisDoc.getIdSGIFE() != null) {
						documentoSalida = visorDoc.getVistaFichero(String.valueOf(toVisDoc.getIdSGIFE()), toVisDoc.getNombreFisico());
					} else {
						documentoSalida = visorDoc.getVistaFichero(toVisDoc.getDocumento(), toVisDoc.getNombreFisico());
					}
					Firmas firmasDocumentoSalida = documentoSalida.getFirmas();

					// Cogeré en un campo la extensión del fichero, por si se
					// quiere utilizar posteriormente, como por ejemplo la imagen que se le asigna.
					bean.setCampo("EXTENSION", FilenameUtils.getExtension(documentoSalida.getNombreFichero()));

					// Guardo en el bean el nombre del fichero.
					bean.setCampo("NOMFICH", documentoSalida.getNombreFichero());

					// Si el documento tiene firmas se obtiene su representación HTML.
					if(firmasDocumentoSalida != null) {
						bean.setCampo("FIRMADO", "SI");
						tag = firmasDocumentoSalida.getFirmasHTML();
					} else{
						// No hay firmas.
						tag = verDoc.obtenerTagSINFirma();
						bean.setCampo("FIRMADO", "NO");
					}

					// Guardo en el bean la verificación de las firmas.
					bean.setCampo("VERIFICACION", tag);

					// Tiempo empleado en obtener el documento.
					long end = System.currentTimeMillis();
					System.out.println("Tiempo  " + (end - start) / 1000 + " segundos");

					String dirServidor = ComponenteConfiguracion.getInstancia().getParametro("DIR_TMP") + "/";
					String nombreFichTemp = sesion.getId() + toVisDoc.getNombreFisico();
					String opath = dirServidor + nombreFichTemp;
					FileOutputStream fos = new FileOutputStream(opath);
					try {
						IOUtils.write(documentoSalida.getFichero(), fos);
					} finally {
						fos.close();
					}

					bean.setCampo("NOMFICHTMP", nombreFichTemp);
					
					
					break;
				}
			}
			case E_VISOR: {
				// Cargo el fichero ya almacenado en el fichero temporal.
				String nombreFichTemp = pRequest.getParameter("NOMFICHTMP");

				// Recojo la ruta de los temporales.
				String dirServidor = ComponenteConfiguracion.getInstancia().getParametro("DIR_TMP") + "/";
				String rutaFich = dirServidor + nombreFichTemp;
				if (!estaEnDirectorio(dirServidor, rutaFich)) {
					throw new ExcepcionFuncional("GDOC.FUN.DOC.005", ESTA_CLASE, "ejecutar", new String[] { nombreFichTemp },
							"Error al leer el fichero temporal, no contiene caracteres permitidos por la aplicación");
				}
				is = new FileInputStream(rutaFich);

				// Creo el TODocumento con el objeto inputStream del fichero temporal.
				toDoc = new TODocumento(is, callback);
				// Leo la extensión para coger el tipo de contenido que debo de darle.
				extension = pRequest.getParameter("EXTENSION");
				// Saco el tipo de contenido según la extensión.
				toDoc.setContentType(verDoc.obtenerContentType(extension));
				toDoc.setFileName("documento" + "." + extension);
				toDoc.setInline(true);
				// Redirecciono el documento al visor.
				bean.setObjeto("DOCREDIRECT", toDoc);
				break;
			}
			case E_DESCARGA: {
				toDesDoc = verMiDoc.obtenerArchivoDescarga(identificaDoc);

				toDoc = new TODocumento(toDesDoc.getDocumento(), callback);
				// Forzamos la descarga.
				toDoc.setInline(false);
				// Dispara una ventana de descarga de fichero, le pasamos el nombre
				// del fichero que se guardará.
				nombreFichero = toDesDoc.getNombreFisico();
				toDoc.setFileName(nombreFichero);
				// Se obtiene la extensión para asignar el tipo de contenido.
				extension = DatosFicheroNegocio.obtenerExtension(nombreFichero);
				if (extension != null) {
					toDoc.setContentType(verDoc.obtenerContentType(extension));
				}
				// Lo guardo en el bean para ir a la página de salida.
				bean.setObjeto("DOCREDIRECT", toDoc);
				break;
			}
			case E_INI_APPLET: {
				// Aqui simplemente se duerme.
				try {
					Thread.sleep(1000);
				} catch (InterruptedException ie) {
				}
				bean.setCampo("IDDOCFIRMAR", identificaDoc);

				break;
			}
			case E_INI_FIRMA:
			case E_FIRMA_SEC: {
				ArrayList<String> serieFirmaDocumentos = null;
				String[] VXADES = null;
				String idCertificado = pRequest.getParameter("CERTIFICADOB64");
				String rol = pRequest.getParameter("VD_ROL");
				String asincrono = pRequest.getParameter("MODASINC");
				String copiaAutentica = pRequest.getParameter("COPIAAUTENTICA");
				String devauto = pRequest.getParameter("DEVAUTO");
				String copiaAutenticaModoSincrono = pRequest.getParameter("COPIAAUTENTICAMODOSINCRONO");
				String rutaCAIniMultiple = "";
				String hashDocumentosMultiple = new String("");
				IParametrosSGIFE parametros = null;
				bean.setCampo("MODASINC", asincrono);
				bean.setCampo("COPIAAUTENTICA", copiaAutentica);
				bean.setCampo("DEVAUTO", devauto);
				bean.setCampo("COPIAAUTENTICAMODOSINCRONO", copiaAutenticaModoSincrono);
				String idDocAFirmar = "";

				// En la firma secuencial los identificadores llegan cifrados y con una ruta XADES por documento.
				if (pEstado == E_FIRMA_SEC) {
					String idDocSerieFirmar = pRequest.getParameter("IDDOCSERIEFIRMAR");
					VXADES = pRequest.getParameterValues("RUTACAINISERIE");
					serieFirmaDocumentos = cargarSerieEnArray(idDocSerieFirmar);
				} else {
					String idDocFirmar = pRequest.getParameter("IDDOCFIRMAR");
					String VXADESFirmSimple = pRequest.getParameter("RUTACAINI");
					serieFirmaDocumentos = cargarSerieEnArray(idDocFirmar);
					VXADES = new String[1];
					VXADES[0] = VXADESFirmSimple;
				}

				// Se obtiene el hash de cada documento a firmar.
				for (int i = 0; i <= serieFirmaDocumentos.size() - 1; i++) {
					if (pEstado == E_FIRMA_SEC) {
						idDocAFirmar = CifradorGestor.decrypt(serieFirmaDocumentos.get(i).toString(), CifradorGestor.claveSesion(sesion));
					} else {
						idDocAFirmar = serieFirmaDocumentos.get(i).toString();
					}
					toVisDoc = verMiDoc.obtenerInfDocumentoaFirmar(idDocAFirmar, usuario);
					try {
						GDOCSgife gdocSgife = new GDOCSgife(verMiDoc.recuperarDatosConexion(idDocAFirmar));
						rutaCAIniMultiple = "";
						if (VXADES[i] != null) {
							rutaCAIniMultiple = verMiDoc.obtenerRutaXADES(VXADES[i]);
						}
						String resultado = gdocSgife.obtenerHashDocumento(String.valueOf(toVisDoc.getIdSGIFE()),
								rol, idCertificado, rutaCAIniMultiple, toVisDoc.getNomFich());
						hashDocumentosMultiple = hashDocumentosMultiple + resultado + ",";
					} catch (GestorDocException e) {
						// Si no se obtiene el hash de un documento se devuelve el error: la lista de hash es
						// posicional y, sin el suyo, los siguientes se firmarían como de otro documento.
						throw new ExcepcionFuncional("GDOC.VIS.MEW.002", ESTA_CLASE, "ejecutar", e,
								"No se ha podido obtener el hash del documento " + idDocAFirmar);
					}
				}
				bean.setCampo("HASHDOCMASIDESQUELETO", hashDocumentosMultiple);

				// Se devuelven los hash como respuesta.
				toDoc = new TODocumento(new ByteArrayInputStream(hashDocumentosMultiple.getBytes()));
				toDoc.setInline(false);
				toDoc.setContentType("text/xml");
				bean.setObjeto("DOCREDIRECT", toDoc);
				break;
			}
			case E_FIRMAR:
			case E_FIRMA_SEC_2:
			{
				try {
					String asincrono = pRequest.getParameter("MODASINC");
					String copiaAutentica = pRequest.getParameter("COPIAAUTENTICA");
					String devauto = pRequest.getParameter("DEVAUTO");
					String copiaAutenticaModoSincrono = pRequest.getParameter("COPIAAUTENTICAMODOSINCRONO");
					bean.setCampo("MODASINC", asincrono);
					bean.setCampo("COPIAAUTENTICA", copiaAutentica);
					bean.setCampo("DEVAUTO", devauto);
					bean.setCampo("COPIAAUTENTICAMODOSINCRONO", copiaAutenticaModoSincrono);

					String HashDocFdo = null;
					String idDocSerieFirmar = null;
					ArrayList serieHasFdo = null;
					ArrayList serieFirma = null;

					// Cojo el parametro propio de llamada que me permite saber si viene desde una firma
					// secuencial.
					if (pEstado == E_FIRMA_SEC_2) {
						// Se recoge Hashfirmado y el idDoc.
						HashDocFdo = pRequest.getParameter("HASHFIRMADOSECUENCIA");
						idDocSerieFirmar = pRequest.getParameter("IDDOCSERIEFIRMAR");
						idDocSerieFirmar = URLDecoder.decode(idDocSerieFirmar);
						serieHasFdo = cargarSerieEnArray(HashDocFdo);
						serieFirma = cargarSerieEnArray(idDocSerieFirmar);
					} else {// Si no es firma multiple.
						HashDocFdo = pRequest.getParameter("HASHFIRMADO");
						serieHasFdo = cargarSerieEnArray(HashDocFdo);
						serieFirma = cargarSerieEnArray(identificaDoc);
					}

					Number idUsu = formatNum.parsearNumero(usuario);

					// Modo asíncrono.
					if (asincrono != null && asincrono.equalsIgnoreCase("S")) {
						ArrayList resultadofirma = new ArrayList();
						idsDocFirmMult = new String[serieFirma.size()];

						for (int i = 0; i < serieFirma.size(); i++) {
							String hashfdo = "";
							String idDoc = "";
							if (pEstado == E_FIRMA_SEC_2) {
								idDoc = CifradorGestor.decrypt(serieFirma.get(i).toString(), CifradorGestor.claveSesion(sesion));
							}
							else {
								idDoc = serieFirma.get(i).toString();
							}

							// Actualizo el estado de cuarentena de la solicitud.
							verMiDoc.actualizarEstCuarentenaSolicitud(idUsu.longValue(), idDoc, "S");
							verMiDoc.actualizarSolicitudFirmadaModAsincrono(idUsu.longValue(), Long.parseLong(idDoc));
							hashfdo = (String)serieHasFdo.get(i);
							verMiDoc.grabarHashFirmado(hashfdo.getBytes(), idDoc);
							verMiDoc.grabarSolicitudAsincrona(idDoc, copiaAutentica, devauto);

							// Se devuelve un 'OK' si se ha registrado la firma.
							resultadofirma.add(i, "OK");

							idsDocFirmMult[i] = idDoc;
						}

						bean.setObjeto("FIRMAMULTIPLE", idsDocFirmMult);
						bean.setObjeto("RESULTADOFIRMA", resultadofirma);
					} else {

						// Se crea un objeto GDOCSgife.
						GDOCSgife gdocSgife = new GDOCSgife(verMiDoc.recuperarDatosConexion(identificaDoc));

						// Firma síncrona.
						ArrayList resultadofirma = new ArrayList();
						idsDocFirmMult = new String[serieFirma.size()];
						ArrayList<TOVisualizaDocumento> erroresList = new ArrayList<TOVisualizaDocumento>();
						String idDoc = null;
						for (int i = 0; i <= serieFirma.size() - 1; i++) {
							try {
								toVisDoc = null;
								idDoc = null;
								if (pEstado == E_FIRMA_SEC_2) {
									idDoc = CifradorGestor.decrypt(serieFirma.get(i).toString(), CifradorGestor.claveSesion(sesion));
								}
								else {
									idDoc = serieFirma.get(i).toString();
								}
								// Recojo la información para para firmar y guardar del doc y se almacena en el objeto.
								toVisDoc = verMiDoc.obtenerInfDocumentoaFirmar(idDoc, usuario);
								
								// Se guarda el identificador del documento para que pueda ser mostrado si
								// se producen errores a la horas de firmar
								toVisDoc.setIdDocSel(idDoc);
								
								// Firma y almacena usando la libreria GDOC.
								toReemDoc = gdocSgife.firmarYalmacenar(String.valueOf(toVisDoc.getIdSGIFE()),
										serieHasFdo.get(i).toString(), idDoc,
										idUsu, toVisDoc.getNombreFisico(), lock);
								// Se actualiza la versión y el documento firmado.
								idsDocFirmMult[i] = verMiDoc.actualizarVersionYDocumentoFirmado(toReemDoc);

								// Se devuelve un 'OK' si se ha realizado la firma.
								resultadofirma.add(i, "OK");
							} catch (Exception e) {
								// Se devuelve un 'ERROR' si no se puede realizar la firma.
								resultadofirma.add(i, "ERROR");
								if (toVisDoc == null) {
									toVisDoc = new TOVisualizaDocumento();
									toVisDoc.setIdDocSel(idDoc);
								}
								
								// Se recupera la información del documento que se ha firmado y ha generado un error
								erroresList.add(toVisDoc);
							}
						}
						
						// Se comprueba si se han generado errores y en este caso se lanzan
						if (erroresList != null && !erroresList.isEmpty()){
							
							String cadena = new String("");
							String msgError = new String("");
							
							Iterator<TOVisualizaDocumento> itError = erroresList.iterator();

							while (itError.hasNext()) {
								TOVisualizaDocumento errorDOC = itError.next();
								
								// Se recuperan el identificador del documento
								cadena += errorDOC.getIdDocSel() + ",";
								
								msgError += "# [" + errorDOC.getIdDocSel() + "] --> Fichero = " + errorDOC.getNombreFisico() + "\n";
							}
							
							// Se corta la ultima coma
							cadena = cadena.substring (0,cadena.length()-1);
							
							// Se crea el objeto que va a contener la información del documento donde se ha producido
							// el error
							String[] args = {msgError};
						
				        	StringBuffer info = new StringBuffer(
				        			" Se ha producido un error en el proceso de firma para los documentos ["
				        			);
				        	info.append(cadena).append("]");
				        	
				        	// Se crea la excepcion
				        	ExcepcionFuncional exf = new ExcepcionFuncional(
				        	        "GDOC.VIS.MEW.002", ESTA_CLASE, "ejecutar", args,
				        	        info.toString()
				        	);
				        	
				        	// Se lanza la excepcion
				        	throw exf;							
						}

						// Si viene por firma secuencial paso el arrayIdDoc.
						if (pEstado == E_FIRMA_SEC_2) {
							bean.setObjeto("FIRMAMULTIPLE", idsDocFirmMult);
							bean.setObjeto("RESULTADOFIRMA", resultadofirma);

						} else { // Cuando no viene de la firma secuencial.
							// Si solo se ha firmado un documento se actualiza su identificador.
							if (idsDocFirmMult != null && idsDocFirmMult.length == 1) {
								bean.setCampo("IDDOC", idsDocFirmMult[0]);
							}
							// Miro en la serie de documentos si se encuentra el documento recién firmado.
							int pos = serieDocumentos.indexOf(identificaDoc);
							// Compruebo si el documento firmado se encuentra contenido en la serie paso por parametro.
							if (pos != -1) {
								// Compruebo el resultado de la firma simple.
								if (resultadofirma != null && resultadofirma.size() == 1
										&& resultadofirma.get(0).toString().equalsIgnoreCase("OK")) {
									// Se sustituye en la serie el doc. recien firmado.
									serieDocumentos = serieDocumentos.substring(0, pos) + idsDocFirmMult[0] +
										serieDocumentos.substring(pos + identificaDoc.length(), serieDocumentos.length());
									bean.setCampo("SERIEDOCS", serieDocumentos);
									// Se carga la información de la serie de documento en un arrayList.
									ArrayList arrayDocumentos = cargarSerieEnArray(serieDocumentos);
									// Se obtiene la posición del documento en el array.
									int posDoc = obtenerPosicion(idsDocFirmMult[0], arrayDocumentos);
									// Se sustituyen su indicador de firma correspondiente en la serie de indicadores.
									serieIndFirmar = sustituirSerieIndFimar(serieIndFirmar, posDoc);
									bean.setCampo("INDFIRMAR", "N");
									bean.setCampo("INDSERIEFIRMAR", serieIndFirmar);
								}
								else {
									bean.setCampo("INDFIRMAR", "S");
									bean.setCampo("INDSERIEFIRMAR", serieIndFirmar);
								}
							}
						}

					}

					// Para el caso de tener certificado cacheado:
					// - Recupero los parametros que se necesitan para realizar la acción de cachear el certificado:
					//      codCertificado, idCertificado, certificadoB64 y navegadorCertificado.
					// - Ejecuto el metodo de negocio que ejecuta la cache de certificados.
					// - Si se obtiene resultado, guardo los datos en sesion.
					long idUsuLong = Long.parseLong(usuario);
					String codCertificado = pRequest.getParameter("CODCERTIFICADO");
					String idCertificado = pRequest.getParameter("IDCERTIFICADO");
					String certificadoB64 = pRequest.getParameter("CERTIFICADOB64");
					String navegadorCertificado = pRequest.getParameter("NAVEGADORCERTIFICADO");
					String certB64Decode = null;
					TOCertCacheado toCert = null;
					if (certificadoB64 != null && !certificadoB64.trim().equals("")){
						certB64Decode = UtilidadesHTTP.urlDecode(certificadoB64);
						toCert = verMiDoc.cachearCertificados(codCertificado, idCertificado,
								certB64Decode, navegadorCertificado, idUsuLong);

						// Guardo en sesion los datos del certificado cacheado, para que en un futuro se pueda realizar la firma
						// con el certificado cacheado.
						if (toCert != null){
							sesion.setAttribute("NAVEGADORCERTIFICADO", toCert.getNavegadorCert());
							sesion.setAttribute("IDCERTIFICADO", toCert.getIdCertCache());
							sesion.setAttribute("CERTIFICADO", toCert.getCertB64());
							// Este para el caso de los errores.
							sesion.setAttribute("CODCERTIFICADO", toCert.getCodErrorCert());
						}
					}

					// Se solicita la copia auténtica en modo síncrono.
					if (copiaAutenticaModoSincrono != null && !copiaAutenticaModoSincrono.trim().equals("")
							&& copiaAutenticaModoSincrono.equalsIgnoreCase("S")) {
						for (int i = 0; i < serieFirma.size(); i++) {
							String idDoc = serieFirma.get(i).toString();
							if (pEstado == E_FIRMA_SEC_2) {
								idDoc = CifradorGestor.decrypt(idDoc, CifradorGestor.claveSesion(sesion));
							}
							verMiDoc.solicitarCopiaAutentica(idDoc);
						}
					}
				} catch (ExcepcionFuncional ef) {
					// Se relanza la excepcion.
					throw ef;
				}
				break;
			}
			case E_INI_FIRMA_SEC: {
				bean.setObjeto("LISTADOCS", idsDocFirmMult);
				bean.setObjeto("RESULTADOFIRMA", resFirma);
				if (resFirma == null || resFirma.size() == 0) {
					String[] idsDocFirmMultDes = new String[idsDocFirmMult.length];
					for (int i = 0; i < idsDocFirmMult.length; i++) {
						idsDocFirmMultDes[i] = CifradorGestor.decrypt(idsDocFirmMult[i], CifradorGestor.claveSesion(sesion));
					}
					// Llamo al método parametros extra con una lista de ids de documentos.
					toVisDoc = verMiDoc.parametrosExtra(idsDocFirmMultDes, usuario);
				} else {
					// Llamo al método parametros extra con una lista de ids de documentos.
					toVisDoc = verMiDoc.parametrosExtra(idsDocFirmMult, usuario);
				}
				if (toVisDoc.getParamExtra() != null) {
					bean.setObjeto("PARAMEXTRA", toVisDoc.getParamExtra());
				}
				if (toVisDoc.getRutaCAIni() != null) {
					bean.setObjeto("RUTACAINISERIE", toVisDoc.getRutaCAIni());
				}
				bean.setCampo("VD_ROL", toVisDoc.getListaRol());
				break;
			}
			case E_VISUALIZA_INFORMES:
			{
				// Para los informes se saca los datos del TODocumento del bean anterior y se muestran.
				TODocumento documento = (TODocumento) beanAnterior.getObjeto("DOCUMENTO");

				// Cargo el documento como array de bytes y lo guardo en el bean.
				byte[] doc = verDoc.pasarIStreamAByte(documento.getInputStream());
				verDoc.guardarDatosBean(bean, documento.getFileName(), documento.getFileName(),
						documento.getContentType(), doc);

				// Guardo el documento en el directorio de temporales.
				String dirServidor = ComponenteConfiguracion.getInstancia().getParametro("DIR_TMP") + "/";
				String nombreFichTemp = sesion.getId() + documento.getFileName();
				String opath = dirServidor + nombreFichTemp;
				FileOutputStream fos = new FileOutputStream(opath);
				fos.write(doc);
				fos.close();

				bean.setCampo("NOMFICHTMP", nombreFichTemp);

				bean.setCampo("EXTENSION", "pdf");
				// Paso al bean parametros anteriores.
				if (beanAnterior != null) {
					bean.setCampo("IDANX", beanAnterior.getCampo("IDANX"));
					bean.setCampo("CENGES", beanAnterior.getCampo("CENGES"));
					bean.setCampo("EJC", beanAnterior.getCampo("EJC"));
					bean.setCampo("NIFORGPROP", beanAnterior.getCampo("NIFORGPROP"));
					bean.setCampo("DESNIFORGPROP", beanAnterior.getCampo("DESNIFORGPROP"));
					bean.setCampo("INDTPPAG30", beanAnterior.getCampo("INDTPPAG30"));
					bean.setCampo("DELUSUARIO", beanAnterior.getCampo("DELUSUARIO"));
				}

				break;
			}
			case E_FIRMA_VALID: {
				// Cargo los datos de conexion.
				IParametrosSGIFE parametros = null;
				parametros = verMiDoc.recuperarDatosConexion(identificaDoc);
				toVisDoc = verMiDoc.obtenerArchivoDoc(identificaDoc, usuario);
				// Con esto guarda en el bean como campo, en este caso nombreOriginal.
				verDoc.guardarDatosBean(bean, toVisDoc.getNombreLogico(), toVisDoc.getNombreFisico(), toVisDoc.getTipoMime(),
						toVisDoc.getDocumento());

				if (toVisDoc.getLock() != null) {
					lock = toVisDoc.getLock();
				}

				if (toVisDoc.getIdSGIFE() != null) {
					tag = verDoc.obtenerFirmas(toVisDoc.getIdSGIFE(), bean, parametros);
				} else {
					tag = verDoc.obtenerFirmas(toVisDoc.getDocumento(), bean);
				}

				// Guardo en el bean la verificación de las firmas.
				bean.setCampo("VERIFICACION", tag);

				// Devuelvo los datos de la firma como respuesta.
				toDoc = new TODocumento(new ByteArrayInputStream(tag.getBytes()));
				toDoc.setInline(false);
				toDoc.setContentType("text/xml");
				bean.setObjeto("DOCREDIRECT", toDoc);
				break;
			}
			case E_DESCARGA_ORIGINAL: {
				// Debemos enviar directamente el fichero al cliente.
				toDesDoc = verMiDoc.obtenerArchivoOriginal(identificaDoc);
				toDoc = new TODocumento(toDesDoc.getDocumento(), callback);
				// Forzamos la descarga.
				toDoc.setInline(false);
				// Dispara una ventana de descarga de fichero, le pasamos el nombre
				// del fichero que se guardará.
				nombreFichero = toDesDoc.getNombreFisico();
				toDoc.setFileName(nombreFichero);
				// Se obtiene la extensión para asignar el tipo de contenido.
				extension = DatosFicheroNegocio.obtenerExtension(nombreFichero);
				if (extension != null) {
					toDoc.setContentType(verDoc.obtenerContentType(extension));
				}
				// Lo guardo en el bean para ir a la página de salida.
				bean.setObjeto("DOCREDIRECT", toDoc);
				break;
			}
			case E_INI_APPLET_SEC:
			case E_INI_APPLET_SEC_DOBLEVISOR: {
				// Aqui simplemente se duerme.
				try {
					Thread.sleep(1000);
				} catch (InterruptedException ie) {
				}
				break;
			}
			case E_IMPRIMIR: {
				// Formato de impresión; si no es PDF ni PDFA se usa PDF.
				String formato = pRequest.getParameter("FORMATO");
				if (formato != null && !formato.equalsIgnoreCase("")) {
					if (!formato.equalsIgnoreCase("PDF") && !formato.equalsIgnoreCase("PDFA")) {
						formato = "PDF";
					}
				}
				// Se guarda en el bean.
				bean.setCampo("FORMATO", formato);

				// Se guarda el nombre del fichero transformado con la extensión pdf.
				String filename = pRequest.getParameter("FILENAME");
				if (filename != null && (filename != null && !filename.equalsIgnoreCase("")) && (filename != null && !filename.equalsIgnoreCase("null"))) {
					// Obtengo la posicion de la última ".".
					int pos = filename.lastIndexOf(".");
					// Compruebo si el "." se encuentra dentro del string.
					if (pos != -1) {
						// Suprimo la extensión del nombre del fichero.
						filename = filename.substring(0, pos);
					}
					// Le concateno su extensión correspondiente.
					filename = filename + ".pdf";
				} else {
					filename = "documento.pdf";
				}
				bean.setCampo("FILENAME", filename);

				// Cargo los datos de conexion.
				IParametrosSGIFE param = null;
				param = verMiDoc.recuperarDatosConexion(identificaDoc);

				// Obtengo del Bean el id y luego se almacena en el TO.
				toVisDoc = verMiDoc.obtenerPDFTransformado(identificaDoc, usuario);

				// Compruebo que el identificador del documento tenga su id SGIFE.
				// Para la transformación con SGIFE.
				if (toVisDoc.getIdSGIFE() != null && !toVisDoc.getIdSGIFE().equals("")) {
					// Se obtiene el objeto TODescargaDocumento con la transformación síncrona.
					toDesDoc = verDoc.obtenerPDFTransformadoSincronoByIdDoc(toVisDoc.getIdSGIFE(), filename, param);

					// Se crea el objeto TODocumento para enviar al negocio.
					TODocumento toDocumento = new TODocumento(toDesDoc.getDocumento(), callback);

					// El documento deberá mostrarse en el navegador.
					toDocumento.setInline(true);
					toDocumento.setFileName(toDesDoc.getNombreFisico());
					toDocumento.setContentType("application/pdf");

					bean.setObjeto("DOCREDIRECT", toDocumento);
				}
				else {
					throw new ExcepcionFuncional("GDOC.VIS.MEW.001", ESTA_CLASE, "ejecutar", "El documento no puede imprimirse, no tiene identificador de SGIFE");					
				}

				break;
			}
			case E_IFRAME: {
				// Cargo el fichero ya almacenado en el fichero temporal.
				String nombreFichTemp = pRequest.getParameter("NOMFICHTMP");
				// Recojo la ruta de los temporales.
				String dirServidor = ComponenteConfiguracion.getInstancia().getParametro("DIR_TMP") + "/";
				String rutaFich = dirServidor + nombreFichTemp;
				if (!estaEnDirectorio(dirServidor, rutaFich)) {
					throw new ExcepcionFuncional("GDOC.FUN.DOC.005", ESTA_CLASE, "ejecutar", new String[] { nombreFichTemp },
							"Error al leer el fichero temporal, no contiene caracteres permitidos por la aplicación");
				}
				is = new FileInputStream(rutaFich);
				// Creo el TODocumento con el objeto inputStream del fichero temporal.
				toDoc = new TODocumento(is, callback);
				// Leo la extensión para coger el tipo de contenido que debo de darle.
				extension = pRequest.getParameter("EXTENSION");
				// Saco el tipo de contenido según la extensión.
				toDoc.setContentType(verDoc.obtenerContentType(extension));
				toDoc.setInline(true);
				// Redirecciono el documento al visor.
				bean.setObjeto("DOCREDIRECT", toDoc);
				break;
			}
			case E_PRINCIPAL_DOBLE: {

				// Me creo un array de objetos Documento con el tamaño de la serie a mostrar
				// y la serie de indicadores de firma.
				ArrayList arrayDocumentos = cargarSerieEnArray(serieDocumentos);
				ArrayList arrayIndSerieFirmar = cargarSerieEnArray(serieIndFirmar);

				TOVisualizaDocumento[] arrayTODoble = new TOVisualizaDocumento[arrayDocumentos.size()];
				TOVisualizaDocumento toDobleVisor = null;

				// Recorro la serie y cojo cada documento, le doy los datos que me vienen y lo almaceno en
				// el array de documentos dobles.
				Iterator idSerieDocumentos = arrayDocumentos.iterator();
				Iterator indSerieFirmar = arrayIndSerieFirmar.iterator();
				String idDocSerie = "";
				String indFirma = "N";
				int contadorDocumentosFirmar = 0;
				int i = 0;
				while (idSerieDocumentos.hasNext()) {
					toDobleVisor = new TOVisualizaDocumento();
					idDocSerie = (String) idSerieDocumentos.next();
					indFirma = (String) indSerieFirmar.next();
					// Recojo la información para poder guardar el documento y se almacena en el objeto.
					toDobleVisor = verMiDoc.obtenerDatosDocumento(idDocSerie, usuario);
					
					// Se guarda el id para poder idenficar el documento si se produce algun error
					// a la hora de firmar
					toDobleVisor.setIdDocSel(idDocSerie);
					toDobleVisor.setIndFirmar(indFirma);
					// Para saber cuantos doc se firman en paralelo.
					if (indFirma.equalsIgnoreCase("S")) {
						contadorDocumentosFirmar++;
					}

					// Con esto guarda en el TO como campo, que luego existe unos método
					// get para obtenerlo. En este caso nos recoje el tipo Mime y según esto acto.
					verDoc.guardarDatosTO(toDobleVisor, toDobleVisor.getNombreLogico(), toDobleVisor.getNombreFisico(),
							toDobleVisor.getTipoMime(), toDobleVisor.getDocumento());

					if (toDobleVisor.getLock() != null) {
						lock = toDobleVisor.getLock();
					}

					arrayTODoble[i] = toDobleVisor;
					i++;
				}
				
				
				// Se obtiene la posición de los dos documentos a visualizar.
				int doc1 = 0;
				int doc2 = 0;
				
				// Se comprueba la posición del documento en la lista.
				for (int j=0; j < arrayTODoble.length; j++) {
					if (arrayTODoble[j].getIdDocSel().equalsIgnoreCase(identificaDoc)) {
						doc1 = j;
						break;
					}
				}
				
				// Compruebo y si existe un doc2.
				if (doc1 < arrayTODoble.length - 1) {
					doc2 = doc1 + 1;
				}

				// Almaceno en un ruta temporal.
				String dirServidor = ComponenteConfiguracion.getInstancia().getParametro("DIR_TMP") + "/";
				String nombreFichTemp = "";
				String opath = "";
				FileOutputStream fos = null;

				// Recorro los documentos cargando los visualizados y las firmas de los firmados.
				for (int j = 0; j < arrayTODoble.length; j++) {

					// Si el documento es el que se debe visualizar cargo su fichero.
					if (doc1 == j 
							|| doc2 == j
							|| arrayTODoble[j].getIndDocFirmado().equalsIgnoreCase("S")) {
						
						
						// Solo se permite la visualización de documentos asociados a un identificador SGIFE.
						if (arrayTODoble[j].getIdSGIFE() != null) {
							if (doc1 != j && doc2 != j) {
								// Firmas.
								Firmas firmas = null;

								// Cargo los datos de conexion.
								IParametrosSGIFE paramSgife = verMiDoc.recuperarDatosConexion(identificaDoc);
								GDOCSgife gdocSgife = new GDOCSgife(paramSgife);

								if (gdocSgife.obtenerNumFirmas(String.valueOf(arrayTODoble[j].getIdSGIFE())) > 0) {
									FirmadosUtils gestordocumentos = new FirmadosUtils(paramSgife);
									firmas = gestordocumentos.getFirmas(String.valueOf(arrayTODoble[j].getIdSGIFE()));
								}

								if (firmas != null && firmas.contieneFirmas()) {
									arrayTODoble[j].setVerificacion(firmas.getFirmasHTML());
									arrayTODoble[j].setDesCortaVerif(firmas.toString());
								}
							} else {
								// Visualizo el fichero.
								// Cargo los datos de conexion.
								IParametrosSGIFE param = verMiDoc.recuperarDatosConexion(identificaDoc);
								
								// Realizo el acceso a SGIFE a través de la librería de VisorDocumentos.
								VisorDocumentos visor = new VisorDocumentos(param);
								Documento documento = visor.getVistaFichero(String.valueOf(arrayTODoble[j].getIdSGIFE()), arrayTODoble[j]
										.getNombreFisico());

								String nombreDocumento = documento.getNombreFichero();
								String extensionDocumento = FilenameUtils.getExtension(documento.getNombreFichero());

								arrayTODoble[j].setDocumento(documento.getFichero());
								arrayTODoble[j].setExtension(extensionDocumento);

								if (documento.getFirmado()) {
									arrayTODoble[j].setVerificacion(documento.getFirmas().getFirmasHTML());
									arrayTODoble[j].setDesCortaVerif(documento.getFirmas().toString());
								}

								nombreFichTemp = sesion.getId() + String.valueOf(arrayTODoble[j].getIdSGIFE()) + extensionDocumento;
								opath = dirServidor + nombreFichTemp;
								fos = new FileOutputStream(opath);
								try {
									IOUtils.write(documento.getFichero(), fos);
								} finally {
									fos.close();
								}

								arrayTODoble[j].setRutadoctemp(opath);

								bean.setCampo("EXTENSION", extensionDocumento);
								bean.setCampo("NOMFICH", nombreDocumento);
							}
						}
						else {
							Object[] args = { String.valueOf(pEstado) };
							throw new ExcepcionFuncional("IP2TECNAV00001", ESTA_CLASE, "ejecutar", args,
									"Sólo se pueden visualizar documentos que esten almacenados en SGIFE");							
						}
					}
				}

				// Se guarda en la sesión del usuario.
				sesion.setAttribute("ARRAYDOCS", arrayTODoble);

				break;
			}
			case E_PRINCIPAL_DOBLE_NAVEGACION: {
				// Cargo el documento según la posición almacenada en identificaDoc.
				String rutaFichMostrar = "";

				// Descargo en un TO los datos de la sesión.
				TOVisualizaDocumento[] toArrayDocs = (TOVisualizaDocumento[]) sesion.getAttribute("ARRAYDOCS");

				// Obtengo la posición del documento seleccionado en el array de la sesión.
				int posDocSel = 0;
				if (toArrayDocs != null) {
					for (int i = 0; i < toArrayDocs.length; i++) {
						if (toArrayDocs[i].getIdDocSel().equalsIgnoreCase(identificaDoc)) {
							posDocSel = i;
							break;
						}
					}
				}


				// Compruebo si el doc está ya almacenado en el fichero temporal y si no es así lo almaceno.
				if (StringUtils.isBlank(toArrayDocs[posDocSel].getRutadoctemp())
						|| toArrayDocs[posDocSel].getDocumento() == null) {
					String dirServidor = ComponenteConfiguracion.getInstancia().getParametro("DIR_TMP") + "/";
					String nombreFichTemp = "";
					String opath = "";
					byte[] doc = null;
					FileOutputStream fos = null;

					// Realizo el acceso a SGIFE a través de la librería de visorDocumentos.
					// Cargo el fichero que se presenta y la extensión para generar el nombre.
					IParametrosSGIFE param = verMiDoc.recuperarDatosConexion(identificaDoc);
					VisorDocumentos visor = new VisorDocumentos(param);
					Documento documento = visor.getVistaFichero(String.valueOf(toArrayDocs[posDocSel].getIdSGIFE()),
							toArrayDocs[posDocSel].getNombreFisico());
					String nombreDocumento = documento.getNombreFichero();
					String extensionDocumento = FilenameUtils.getExtension(documento.getNombreFichero());

					// Guardo en bean y lo almaceno en la sesión.
					toArrayDocs[posDocSel].setDocumento(documento.getFichero());
					toArrayDocs[posDocSel].setExtension(extensionDocumento);

					// Comprobamos si el documento tiene validación en caso afirmativo la guardamos.
					if (documento.getFirmado()) {
						toArrayDocs[posDocSel].setVerificacion(documento.getFirmas().getFirmasHTML());
						toArrayDocs[posDocSel].setDesCortaVerif(documento.getFirmas().toString());
					}

					// Se almacena en el directorio de temporales
					nombreFichTemp = sesion.getId() + String.valueOf(toArrayDocs[posDocSel].getIdSGIFE()) + extensionDocumento;
					opath = dirServidor + nombreFichTemp;
					fos = new FileOutputStream(opath);
					try {
						IOUtils.write(documento.getFichero(), fos);
					} finally {
						fos.close();
					}

					toArrayDocs[posDocSel].setRutadoctemp(opath);

					bean.setCampo("EXTENSION", extensionDocumento);
					bean.setCampo("NOMFICH", nombreDocumento);
				}

				// Presento el fichero en el Iframe.
				is = new FileInputStream(toArrayDocs[posDocSel].getRutadoctemp());

				// Creo el TODocumento con el objeto inputStream del fichero temporal.
				toDoc = new TODocumento(is, callback);
				toDoc.setContentType(verDoc.obtenerContentType(toArrayDocs[posDocSel].getExtension()));
				toDoc.setInline(true);

				// Redirecciono el documento al visor.
				bean.setObjeto("DOCREDIRECT", toDoc);
				bean.setObjeto("ARRAYDOCS", toArrayDocs);
				break;
			}
			case E_CARGAR_BOTONERA_VIS1:
			case E_CARGAR_BOTONERA_VIS2: {
				// Obtengo del JSP la indicación de si hubo errores o no al
				// revisar el documento.
				String revision = pRequest.getParameter("TIPOREVISION");

				// Compruebo si se llega a este estado solo por la activación del modo revisión.
				if (StringUtils.isNotBlank(revision)) {
					// Cargo el array de TOVisualizaDocumento de la sesión.
					TOVisualizaDocumento[] toArrayDocs = (TOVisualizaDocumento[]) sesion.getAttribute("ARRAYDOCS");
					
					// Se recorre el array y se marca la revisión del documento seleccionado
					int posDocSel = 0;
					if (toArrayDocs != null) {
						for (int i = 0; i < toArrayDocs.length; i++) {
							if (toArrayDocs[i].getIdDocSel().equalsIgnoreCase(identificaDoc)) {
								// Se marca que el documento se ha revisado y qué indicador se va mostrar, dependiendo
								// de si sea una revisión sin errores o con errores.
								if (revision.equalsIgnoreCase("1")) {
									toArrayDocs[i].setRevisaSinError(true);
									toArrayDocs[i].setRevisaConError(false);
								}
								else {
									toArrayDocs[i].setRevisaConError(true);
									toArrayDocs[i].setRevisaSinError(false);
								}
								break;
							}
						}
					}
					
					// Carga de los datos en el bean.
					if (beanAnterior != null) {
						bean.setCampo("DESCDOC", beanAnterior.getCampo("DESCDOC"));
						bean.setCampo("FILENAME", beanAnterior.getCampo("FILENAME"));
						bean.setCampo("NUMDOCS", beanAnterior.getCampo("NUMDOCS"));
						bean.setCampo("SIGLA", beanAnterior.getCampo("SIGLA"));
						bean.setCampo("IDDOCSFIRMAR", beanAnterior.getCampo("IDDOCSFIRMAR"));
						bean.setCampo("IDDOCSSGIFE", beanAnterior.getCampo("IDDOCSSGIFE"));
						bean.setCampo("NAVEGADORCERTIFICADO", beanAnterior.getCampo("NAVEGADORCERTIFICADO"));
						bean.setCampo("IDCERTIFICADO", beanAnterior.getCampo("IDCERTIFICADO"));
						bean.setCampo("CODCERTIFICADO", beanAnterior.getCampo("CODCERTIFICADO"));
		
						// Modo Asíncrono
						bean.setCampo("MODASINC", beanAnterior.getCampo("MODASINC"));
						bean.setCampo("DEVAUTO", beanAnterior.getCampo("DEVAUTO"));
						bean.setCampo("PDF_ASINCRONO", beanAnterior.getCampo("PDF_ASINCRONO"));
						bean.setCampo("PDF_SINCRONO", beanAnterior.getCampo("PDF_SINCRONO"));
						bean.setCampo("EJECUTAR_DEVAUTO", beanAnterior.getCampo("EJECUTAR_DEVAUTO"));
						bean.setCampo("URL_DEVAUTO", beanAnterior.getCampo("URL_DEVAUTO"));
					}
		
					bean.setCampo("INDDESCARGAR", pRequest.getParameter("INDDESCARGAR"));
					bean.setCampo("RUTACAINI", pRequest.getParameter("RUTACAINI"));
		
					serieDocumentos = pRequest.getParameter("SERIEDOCS");
					if (serieDocumentos != null && !serieDocumentos.equals("")) {
						serieDocumentos = CifradorGestor.decrypt(serieDocumentos, CifradorGestor.claveSesion(sesion));
					}
					bean.setCampo("SERIEDOCS", serieDocumentos);
					bean.setCampo("SUFNEGOCIO", pRequest.getParameter("SUFNEGOCIO"));
					serieIndFirmar = pRequest.getParameter("INDSERIEFIRMAR");
					bean.setCampo("INDSERIEFIRMAR", serieIndFirmar);
					
					sesion.setAttribute("ARRAYDOCS", toArrayDocs);
				}
				break;
			}
			case E_CARGAR_TABLA_DOC: {
				if (StringUtils.isNotBlank(doc1Tabla)) {
					doc1Tabla = CifradorGestor.decrypt(doc1Tabla, CifradorGestor.claveSesion(sesion));
				}
				if (StringUtils.isNotBlank(doc2Tabla)) {
					doc2Tabla = CifradorGestor.decrypt(doc2Tabla, CifradorGestor.claveSesion(sesion));
				}

				bean.setCampo("DOC1", doc1Tabla);
				bean.setCampo("DOC2", doc2Tabla);

				bean.setCampo("INDDESCARGAR", pRequest.getParameter("INDDESCARGAR"));
				bean.setCampo("RUTACAINI", pRequest.getParameter("RUTACAINI"));

				serieDocumentos = pRequest.getParameter("SERIEDOCS");
				if (serieDocumentos != null && !serieDocumentos.equals("")) {
					serieDocumentos = CifradorGestor.decrypt(serieDocumentos, CifradorGestor.claveSesion(sesion));
				}
				bean.setCampo("SERIEDOCS", serieDocumentos);
				bean.setCampo("SUFNEGOCIO", pRequest.getParameter("SUFNEGOCIO"));
				serieIndFirmar = pRequest.getParameter("INDSERIEFIRMAR");
				bean.setCampo("INDSERIEFIRMAR", serieIndFirmar);
				break;
			}
			case E_FIRMA_SEC_DOBLE_VISOR: {
				String copiarInfoFirmaTodos = pRequest.getParameter("COPIARINFOFIRMATODOS");
				String certificadoB64 = pRequest.getParameter("CERTIFICADOB64");
				String idCertificado = pRequest.getParameter("IDCERTIFICADO");
				String idDocFirmar = pRequest.getParameter("IDDOCFIRMAR");
				String rol = pRequest.getParameter("VD_ROL");
				String VXADES = pRequest.getParameter("RUTACAINI");
				String rutaCAIni = "";
				String hashDocumentosParalelo = new String("");
				idDocFirmar = CifradorGestor.decrypt(idDocFirmar, CifradorGestor.claveSesion(sesion));
				TOVisualizaDocumento[] toArrayDocs = (TOVisualizaDocumento[]) sesion.getAttribute("ARRAYDOCS");
				String posicionDocumentoFirmar = "";

				// Se obtienen las posiciones de los documentos sobre los que se calcula el hash.
				if (copiarInfoFirmaTodos.equalsIgnoreCase("N")) {
					// Solo el documento seleccionado.
					if (toArrayDocs != null) {
						for (int i = 0; i < toArrayDocs.length; i++) {
							if (toArrayDocs[i].getIdDocSel().equalsIgnoreCase(idDocFirmar)) {
								posicionDocumentoFirmar = i + "";
								toArrayDocs[i].setPropuestoParaFirmar(true);
								break;
							}
						}
					}
				} else if (toArrayDocs != null) {
					// El documento seleccionado y los pendientes de firmar que aún no están propuestos.
					for (int i = 0; i < toArrayDocs.length; i++) {
						if (toArrayDocs[i].getIdDocSel().equalsIgnoreCase(idDocFirmar)
								|| toArrayDocs[i].getIndFirmar().equals("S") && !toArrayDocs[i].isPropuestoParaFirmar()) {
							if (StringUtils.isBlank(posicionDocumentoFirmar)) {
								posicionDocumentoFirmar = i + "";
							} else {
								posicionDocumentoFirmar = posicionDocumentoFirmar + "," + i;
							}
							if (toArrayDocs[i].getIdDocSel().equalsIgnoreCase(idDocFirmar)) {
								toArrayDocs[i].setPropuestoParaFirmar(true);
							}
						}
					}

					// Carga de los datos en el bean.
					if (beanAnterior != null) {
						bean.setCampo("DESCDOC", beanAnterior.getCampo("DESCDOC"));
						bean.setCampo("FILENAME", beanAnterior.getCampo("FILENAME"));
						bean.setCampo("NUMDOCS", beanAnterior.getCampo("NUMDOCS"));
						bean.setCampo("SIGLA", beanAnterior.getCampo("SIGLA"));
						bean.setCampo("IDDOCSFIRMAR", beanAnterior.getCampo("IDDOCSFIRMAR"));
						bean.setCampo("IDDOCSSGIFE", beanAnterior.getCampo("IDDOCSSGIFE"));
						bean.setCampo("NAVEGADORCERTIFICADO", beanAnterior.getCampo("NAVEGADORCERTIFICADO"));
						bean.setCampo("IDCERTIFICADO", beanAnterior.getCampo("IDCERTIFICADO"));
						bean.setCampo("CODCERTIFICADO", beanAnterior.getCampo("CODCERTIFICADO"));

						// Modo Asíncrono
						bean.setCampo("MODASINC", beanAnterior.getCampo("MODASINC"));
						bean.setCampo("DEVAUTO", beanAnterior.getCampo("DEVAUTO"));
						bean.setCampo("PDF_ASINCRONO", beanAnterior.getCampo("PDF_ASINCRONO"));
						bean.setCampo("PDF_SINCRONO", beanAnterior.getCampo("PDF_SINCRONO"));
						bean.setCampo("EJECUTAR_DEVAUTO", beanAnterior.getCampo("EJECUTAR_DEVAUTO"));
						bean.setCampo("URL_DEVAUTO", beanAnterior.getCampo("URL_DEVAUTO"));
					}
				}

				// Se extraen del rol los datos de la firma, separados por "##".
				int contParametroInicio = 0;
				int contParametroFin = 0;
				String accion = "";
				String cargo = "";
				String unidad = "";
				String organizacion = "";
				String informacion = "";
				if (StringUtils.isNotBlank(rol)) {
					contParametroInicio = rol.indexOf("accion=");
					if (contParametroInicio != -1) {
						contParametroFin = rol.indexOf("##", contParametroInicio);
						accion = rol.substring(contParametroInicio + 7, contParametroFin);
					}
					contParametroInicio = rol.indexOf("cargo=");
					if (contParametroInicio != -1) {
						contParametroFin = rol.indexOf("##", contParametroInicio);
						cargo = rol.substring(contParametroInicio + 6, contParametroFin);
					}
					contParametroInicio = rol.indexOf("unidad=");
					if (contParametroInicio != -1) {
						contParametroFin = rol.indexOf("##", contParametroInicio);
						unidad = rol.substring(contParametroInicio + 7, contParametroFin);
					}
					contParametroInicio = rol.indexOf("organizacion=");
					if (contParametroInicio != -1) {
						contParametroFin = rol.indexOf("##", contParametroInicio);
						organizacion = rol.substring(contParametroInicio + 13, contParametroFin);
					}
					contParametroInicio = rol.indexOf("informacion=");
					if (contParametroInicio != -1) {
						informacion = rol.substring(contParametroInicio + 12, rol.length());
					}
				}

				ArrayList serieFirma = cargarSerieEnArray(posicionDocumentoFirmar);
				String rutaCAIniMultiple = "";
				if (VXADES != null) {
					rutaCAIniMultiple = verMiDoc.obtenerRutaXADES(VXADES);
				}

				// Se obtiene el hash de cada documento y se guardan en él los datos de la firma.
				String hashDoc = "";
				for (int i = 0; i <= serieFirma.size() - 1; i++) {
					hashDoc = "";
					int posicion = Integer.parseInt(serieFirma.get(i).toString());
					if (toArrayDocs[posicion].getDocumento() != null
							&& !toArrayDocs[posicion].getDocumento().equals("")) {
						toVisDoc = toArrayDocs[posicion];
					} else {
						toVisDoc = verMiDoc.obtenerInfDocumentoaFirmar(toArrayDocs[posicion].getIdDocSel(), usuario);
						verDoc.guardarDatosTO(toArrayDocs[posicion], toVisDoc.getNombreLogico(), toVisDoc.getNombreFisico(),
								toVisDoc.getTipoMime(), toVisDoc.getDocumento());
					}
					try {
						GDOCSgife gdocSgife = new GDOCSgife(verMiDoc.recuperarDatosConexion(idDocFirmar));
						String resultado = gdocSgife.obtenerHashDocumento(String.valueOf(toVisDoc.getIdSGIFE()),
								rol, certificadoB64, rutaCAIniMultiple, toVisDoc.getNombreFisico());
						hashDocumentosParalelo = hashDocumentosParalelo + resultado + ",";
						toArrayDocs[posicion].setIdEsqueleto(String.valueOf(toVisDoc.getIdSGIFE()));
						toArrayDocs[posicion].setInfoFirma(true);
						hashDoc = resultado;
					} catch (Exception ex) {
						// Si no se obtiene el hash, el documento deja de estar propuesto para firmar.
						toArrayDocs[posicion].setInfoFirma(false);
						toArrayDocs[posicion].setPropuestoParaFirmar(false);
					}
					toArrayDocs[posicion].setRutaXadesDobleVisor(rutaCAIniMultiple);
					toArrayDocs[posicion].setHashDoc(new String(hashDoc));
					toArrayDocs[posicion].setIdCertificado(FormateadorJavascript.escaparAJavascript(idCertificado));
					toArrayDocs[posicion].setAccionFirma(FormateadorJavascript.escaparAJavascript(accion));
					toArrayDocs[posicion].setCargoFirma(FormateadorJavascript.escaparAJavascript(cargo));
					toArrayDocs[posicion].setUnidadFirma(FormateadorJavascript.escaparAJavascript(unidad));
					toArrayDocs[posicion].setOrganizacionFirma(FormateadorJavascript.escaparAJavascript(organizacion));
					toArrayDocs[posicion].setInformacionFirma(FormateadorJavascript.escaparAJavascript(informacion));
				}

				// Se guarda en la sesión del usuario.
				sesion.setAttribute("ARRAYDOCS", toArrayDocs);
				break;
			}
			case E_FIN_FIRMA_SEC_DOBLE_VISOR: {
				// Finaliza la firma paralela de los documentos propuestos para firmar.
				try {
					TOVisualizaDocumento[] toArrayDocs = (TOVisualizaDocumento[]) sesion.getAttribute("ARRAYDOCS");

					// Se pasa por parametro los identificadores esqueletos y se recogen en un arrayList.
					String secuenciaidEsqueleto = pRequest.getParameter("IDESQUELETOSECUENCIA");
					ArrayList<String> serieEsqueleto = cargarSerieEnArray(secuenciaidEsqueleto);

					// Lo mismo con los hash firmados.
					String secuenciaHashDocFdo = pRequest.getParameter("HASHFIRMADOSECUENCIA");
					ArrayList<String> serieHasFdo = cargarSerieEnArray(secuenciaHashDocFdo);

					Number idUsu = formatNum.parsearNumero(usuario);

					// Se crea un objeto GDOCSgife.
					GDOCSgife gdocSgife = new GDOCSgife(verMiDoc.recuperarDatosConexion(""));
					ResultadoAlmacenamiento resultado = null;

					ArrayList<String> resultadoFirma = new ArrayList<String>();
					ArrayList<TOVisualizaDocumento> erroresList = new ArrayList<TOVisualizaDocumento>();
					for (int i = 0; i <= serieEsqueleto.size() - 1; i++) {

						// Busco el documento cuyo identificador de esqueleto coincide.
						if (toArrayDocs != null) {
							for (int j = 0; j < toArrayDocs.length; j++) {

								// Solo compruebo el campo esqueleto del documento si no es null.
								if (toArrayDocs[j].getIdEsqueleto() != null) {
									if (toArrayDocs[j].getIdEsqueleto().equals(serieEsqueleto.get(i))) {
										
										// Solo se firma el documento si está propuesto para firmar.
										if (toArrayDocs[j].isPropuestoParaFirmar()) {
											try {
												
	
												// Compruebo si en docHashFdo se he obtenido un hash o un error: que
												// no sea nulo, ni cadena vacia, ni que se nos devuelva un error.
												if ((serieHasFdo.get(i) != null && !serieHasFdo.get(i).equals(""))
														&& (serieHasFdo.get(i).indexOf("ERROR") == -1)) {
	
													// Recojo la información del documento a firmar y se almacena.
													toVisDoc = verMiDoc.obtenerInfDocumentoaFirmar(
															toArrayDocs[j].getIdDocSel(), usuario);
													// Se guarda en toVisDoc el id para poder identificar a que documento
													// corresponde
													toVisDoc.setIdDocSel(toArrayDocs[j].getIdDocSel());
													toReemDoc = gdocSgife.firmarYalmacenar(String.valueOf(toVisDoc.getIdSGIFE()),
															serieHasFdo.get(i), toArrayDocs[j].getIdDocSel(), idUsu, toVisDoc.getNombreFisico(),
															lock);
													verMiDoc.actualizarVersionYDocumentoFirmado(toReemDoc);

													// Se devuelve un 'OK' si se ha realizado la firma.
													resultadoFirma.add("OK");
												} else {
	
													// En docHashFdo se ha devuelto un codigo de error en lugar del hash;
													// en este caso se devuelve ERROR: ID Esqueleto.
													resultadoFirma.add(
															"ERROR: " + toArrayDocs[j].getIdEsqueleto() + ". " + serieHasFdo.get(i));
												}
											} catch (Exception ex) {
												// Se recupera la información del documento que se ha firmado y ha generado un error
												if (toVisDoc == null || !toArrayDocs[j].getIdDocSel().equals(toVisDoc.getIdDocSel())) {
													toVisDoc = toArrayDocs[j];
												}
												erroresList.add(toVisDoc);
												resultadoFirma.add("ERROR");
											}
										}
										break;
									}
								}
							}
						}
					}
					
					// Se comprueba si se han generado errores y en este caso se lanzan
					if (erroresList != null && !erroresList.isEmpty()){
						
						String cadena = "";
						String msgError = "";
						
						Iterator<TOVisualizaDocumento> itError = erroresList.iterator();

						while (itError.hasNext()) {
							TOVisualizaDocumento errorDOC = itError.next();
							
							// Se recuperan el identificador del documento
							cadena += errorDOC.getIdDocSel() + ",";
							
							msgError += "# [" + errorDOC.getIdDocSel() + "] --> Fichero = " + errorDOC.getNombreFisico() + "\n";
						}
						
						// Se corta la ultima coma
						cadena = cadena.substring (0,cadena.length()-1);
						
						// Se crea el objeto que va a contener la información del documento donde se ha producido
						// el error
						String[] args = {msgError};
					
			        	StringBuffer info = new StringBuffer(
			        			" Se ha producido un error en el proceso de firma para los documentos ["
			        			);
			        	info.append(cadena).append("]");
			        	
			        	// Se crea la excepcion
						throw new ExcepcionFuncional("GDOC.VIS.MEW.002", ESTA_CLASE, "ejecutar", args,
								info.toString());						
					}

					bean.setObjeto("RESULTADOFIRMA", resultadoFirma);

				} catch (ExcepcionFuncional ef) {
					// Se relanza la excepcion.
					throw ef;					
				}
				break;
			}
			case E_INI_FIRMA_SEC_DOBLE_VISOR: {
				TOVisualizaDocumento[] toArrayDocs = (TOVisualizaDocumento[]) sesion.getAttribute("ARRAYDOCS");

				// Posiciones de los documentos propuestos para firmar.
				String docPropuestosFirmar = pRequest.getParameter("DOCPROPUESTOSPOSICION");
				ArrayList seriePropuestoFirmarPosicion = cargarSerieEnArray(docPropuestosFirmar);

				for (int j = 0; j < toArrayDocs.length; j++) {
					// Si se ha seleccionado para firmar es propuesto será firmado.
					if (seriePropuestoFirmarPosicion.contains(String.valueOf(j))) {
						toArrayDocs[j].setPropuestoParaFirmar(true);
					} else {
						toArrayDocs[j].setPropuestoParaFirmar(false);
					}
				}
				// Se guarda en la sesión del usuario.
				sesion.setAttribute("ARRAYDOCS", toArrayDocs);

				break;
			}
			case E_PRINCIPAL_COMPARA_VERSIONES:{
				// Verificamos el parámetro que nos indica si es el frame o no.
				String versionFrame = pRequest.getParameter("VERSIONFRAME");
				
				// Si no se indica el frame se cargan los documentos de ambas versiones.
				if (StringUtils.isEmpty(versionFrame)) {					
					String idDocSgifeEncrip = pRequest.getParameter("IDDOCSGIFE");

					String iddocSgifeVerEncrip = pRequest.getParameter("IDDOCSGIFEVER");
					
					String nombreFicheroMostrar = pRequest.getParameter("NOMFICH");
					
					String nombreFicheroVersion = pRequest.getParameter("NOMFICHVER");
						
					if(idDocSgifeEncrip != null){
						idDocSgifeEncrip = CifradorGestor.decrypt(idDocSgifeEncrip, CifradorGestor.claveSesion(sesion));
					}
					
					if(iddocSgifeVerEncrip != null){
						iddocSgifeVerEncrip = CifradorGestor.decrypt(iddocSgifeVerEncrip, CifradorGestor.claveSesion(sesion));
					}
					
					Number iddocSgife = formatNum.parsearNumero(idDocSgifeEncrip);
					Number iddocSgifeVer  = formatNum.parsearNumero(iddocSgifeVerEncrip);					

	
					// Me creo un array de objetos Documento de tamaño fijo de 2 con los datos de
					// las dos versiones a comparar.
					String dirServidor = ComponenteConfiguracion.getInstancia().getParametro("DIR_TMP") + "/";
					String nombreFichTemp = "";
					String opath = "";
					byte[] doc = null;
					FileOutputStream fos = null;
					IParametrosSGIFE param = null;
	
					TOVisualizaDocumento[] toDocsVersiones = new TOVisualizaDocumento[2];
					TOVisualizaDocumento toDobleVisor = null;
	
					// Recorrer la longitud del array de objetos Documento.
					for (int i = 0; i < toDocsVersiones.length; i++) {
						doc = null;
						fos = null;
						tag = "";
						// No pasa por el método obtenerArchivoDoc del negocio, ya que solo le paso los datos del versionado.
						toDobleVisor = new TOVisualizaDocumento();
						if(i == 0){
							// Datos necesarios para la comparación.
							toDobleVisor.setIdSGIFE(iddocSgife);
							toDobleVisor.setNomDoc(nombreFicheroMostrar);
							toDobleVisor.setNomFich(nombreFicheroMostrar);
						}else{
							// Datos necesarios para la comparación.
							toDobleVisor.setIdSGIFE(iddocSgifeVer);
							toDobleVisor.setNomDoc(nombreFicheroVersion);
							toDobleVisor.setNomFich(nombreFicheroVersion);
						}
						// Doy los datos al documento.
						toDocsVersiones[i] = toDobleVisor;
	
						// Obtiene el documento con el Id SGIFE dado.
						// Cargo los datos de conexion.
						param = verMiDoc.recuperarDatosConexion(String.valueOf(toDocsVersiones[i].getIdSGIFE()));
						doc = verDoc.obtenerDocumentoSgife(toDocsVersiones[i].getIdSGIFE(),param);
	
						// Cargamos en el objeto el documento y sus datos.
						toDocsVersiones[i].setDocumento(doc);
						verDoc.guardarDatosTO(toDocsVersiones[i], toDocsVersiones[i].getNomDoc(), toDocsVersiones[i].getNomFich(),
								toDocsVersiones[i].getTipoMime(), doc);
	
						if (toDocsVersiones[i].getIdSGIFE() != null) {
							tag = verDoc.obtenerFirmasSinValidar(toDocsVersiones[i], navegador);
						} else {
							tag = verDoc.obtenerFirmas(toDocsVersiones[i], navegador);
						}
	
						// Guardamos la cadena de las firmas para presentarla luego.
						toDocsVersiones[i].setVerificacion(tag);
	
						// Obtiene el hash de las firmas.
						if (StringUtils.isNotBlank(tag)) {
							byte[] tagByte = null;
							// Obtengo el hash del tag.
							tagByte = tag.getBytes();
							toDocsVersiones[i].setHashDeLaFirma(verDoc.obtenerHashDocumentoAlgoritmo(tagByte, "MD5"));
						}
	
						// Obtengo el contenido del documento.
						is = verDoc.obtenerContenidoDoc(toDocsVersiones[i], bean);
	
						nombreFichTemp = sesion.getId() + toDocsVersiones[i].getIdSGIFE();
						opath = dirServidor + nombreFichTemp;
						fos = new FileOutputStream(opath);
	
						// Lo convierto en array byte para pasar al hash.
						doc = verDoc.pasarIStreamAByte(is);
						// Obtengo el hash del fichero.
						toDocsVersiones[i].setHashDoc(verDoc.obtenerHashDocumentoAlgoritmo(doc, "MD5"));
	
						fos.write(doc);
						fos.close();
	
						toDocsVersiones[i].setRutadoctemp(opath);
					}
	
					// Directamente se deja almacenado en la sesión.
					sesion.setAttribute("ARRAYDOCSVERS", toDocsVersiones);					
				}else{
					
					// Se carga la información en el BEAN la pagina correspondiente.
					if (versionFrame.equalsIgnoreCase("CABECERA")) {
						bean.setCampo("URLREDIRECT", "app/visordocumentos/cabeceraVisualizaVersionParalelo.jsp");
					}
					// Miramos si se trata de la información del visor de la versión.
					else if (versionFrame.equalsIgnoreCase("VISOR")) {
						bean.setCampo("URLREDIRECT", "app/visordocumentos/visoresVisualizaVersionParalelo.jsp");
					}					
				}
				break;
			}
			default: {
				Object[] args = { String.valueOf(pEstado) };
				throw new ExcepcionFuncional("IP2TECNAV00001", ESTA_CLASE, "ejecutar", args, "");
			}
		}

		sesion.setAttribute("BLOQUEOS", lock);

		pRequest.setAttribute("Bean", bean);
		
		// PRUEBAS INICIO
		long duracion = (new Date().getTime() - inicioAccion.getTime());
		if (identificaDoc != null) {
			Traza.info("PRUEBAS TIEMPO GESTOR", VerDocumentosAccion.class, "ejecutar", "Duración total ejecución: " + duracion
					+ " milisegundos para iddocsgife: " + identificaDoc + " para idEjecucion: " + idEjecucion);	
		} else {
			// Si no hay identificador de documento, se traza sin él.
			Traza.info("PRUEBAS TIEMPO GESTOR",VerDocumentosAccion.class,
					"ejecutar", "Duración total ejecución: " + duracion + " milisegundos al presentar el documento para idEjecucion: " + idEjecucion);
		}
		// PRUEBAS FIN
	}

	/**
	 *Metodo para cargar una serie de datos en un Array.
	 *
	 * @param serieDocumentos cadena con los documentos.
	 * @return Array con documentos.
	 */
	private ArrayList cargarSerieEnArray(String serieDocumentos) {

		ArrayList arrayDocumentos = new ArrayList();
		String elemIdDoc = "";
		int posInic = 0;
		int posComa = serieDocumentos.indexOf(",", posInic);

		int i = 0;
		while (posComa != -1) {
			elemIdDoc = serieDocumentos.substring(posInic, posComa);
			arrayDocumentos.add(i, elemIdDoc);
			i++;
			posInic = posComa + 1;
			posComa = serieDocumentos.indexOf(",", posInic);
		}
		elemIdDoc = serieDocumentos.substring(posInic, serieDocumentos.length());
		arrayDocumentos.add(i, elemIdDoc);

		return arrayDocumentos;
	}

	/**
	 * Comprueba que una ruta de fichero se encuentra dentro de un directorio.
	 *
	 * @param directorio directorio base.
	 * @param ruta ruta del fichero.
	 * @return true si la ruta está dentro del directorio.
	 * @throws IOException si no se pueden resolver las rutas.
	 */
	private static boolean estaEnDirectorio(String directorio, String ruta) throws IOException {
		File base = new File(directorio).getCanonicalFile();
		File fichero = new File(ruta).getCanonicalFile();
		return fichero.toPath().startsWith(base.toPath());
	}

	/**
	 * Obtiene la posición del documento del array de documentos
	 *
	 * @param idDocumento el identificador del documento.
	 * @param arrayDocumentos Array de documentos.
	 * @return int con la posición del documento.
	 */
	private static int obtenerPosicion(String idDocumento, ArrayList arrayDocumentos) {
		int indiceDocActual = 0;

		indiceDocActual = arrayDocumentos.indexOf(idDocumento);

		return indiceDocActual;
	}

	/**
	 * Función que sustituye una posición en la serie de indicadores de si se puede firmar algún documento.
	 *
	 * @param indSerieFirmar serie de indicadores de si se puede firmar algún documento.
	 * @param pos posición del indicador.
	 * @return String con la serie firmada.
	 */
	private String sustituirSerieIndFimar(String indSerieFirmar, int pos) {
		String indSerieFirmarAux = "";
		String elemIndFirma = new String("");
		int posInic = 0;
		int posComa = indSerieFirmar.indexOf(",", posInic);

		int i = 0;
		while (posComa != -1) {
			if (i == pos) {
				elemIndFirma = "N";
			} else {
				elemIndFirma = indSerieFirmar.substring(posInic, posComa);
			}
			posInic = posComa + 1;
			posComa = indSerieFirmar.indexOf(",", posInic);
			if (i == 0) {
				indSerieFirmarAux = elemIndFirma;
			} else {
				indSerieFirmarAux = indSerieFirmarAux + "," + elemIndFirma;
			}
			i++;
		}
		// Si i es igual a la posición del elemento a sustituir, directamente se añade una N.
		if (i == pos) {
			elemIndFirma = "N";
		} else {
			elemIndFirma = indSerieFirmar.substring(posInic, indSerieFirmar.length());
		}

		if (i == 0) {
			indSerieFirmarAux = elemIndFirma;
		} else {
			indSerieFirmarAux = indSerieFirmarAux + "," + elemIndFirma;
		}

		return indSerieFirmarAux;
	}
}
