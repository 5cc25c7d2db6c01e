package es.cylenia.servicio.CompiladoWS;

import es.cylenia.comunes.Comprimir;
import es.cylenia.comunes.Constantes;
import es.cylenia.comunes.JustificanteXML;
import es.cylenia.comunes.NombresSistema;
import es.cylenia.comunes.P7XML;
import es.cylenia.comunes.TratamientoFirmas;
import es.cylenia.comunes.XMLIniServicios;
import es.cylenia.comunes.BBDD.Oracle;
import es.cylenia.comunes.BBDD.PoolConexiones;
import es.cylenia.comunes.BBDD.SiaBD;
import es.cylenia.comunes.autorizacion.AutoridadValida;
import es.cylenia.comunes.autorizacion.Autorizacion;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;
import es.cylenia.servicio.CompiladoWS.holders.TresultadoHolder;
import es.cylenia.servicio.impl.JAXRPC_Proxy_Servlet;

import java.rmi.RemoteException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.UUID;

import javax.xml.rpc.holders.StringHolder;

/**
 * Puerto Almacenar del servicio SGIFE: comprueba el acceso del firmante, valida la firma del
 * documento (salvo en el almacenamiento incondicional), lo guarda en ALMACENDOCS y devuelve el
 * justificante firmado por el servidor; y la firma en dos pasos (cadena a firmar y
 * composici&oacute;n de la firma con el hash firmado).
 */
public class AlmacenarPort_Impl {

	private final PoolConexiones conexiones = new PoolConexiones();

	public JustificanteServicio almacenarFirma(Documento documento, Otrosdatos otrosdatos, Firmante firmante,
			boolean repositorio, boolean validar, StringHolder identificador, TresultadoHolder resultado,
			boolean aplicarSellado) throws RemoteException {
		return almacenar(documento, otrosdatos, firmante, false, identificador, resultado, false);
	}

	public JustificanteServicio almacenarFirmaCorrecta(Documento documento, Otrosdatos otrosdatos, Firmante firmante,
			boolean repositorio, boolean validar, StringHolder identificador, TresultadoHolder resultado,
			boolean aplicarSellado) throws RemoteException {
		return almacenar(documento, otrosdatos, firmante, true, identificador, resultado, false);
	}

	public JustificanteServicioLoc almacenarFirmaLoc(Documento documento, Otrosdatos otrosdatos, Firmante firmante,
			boolean repositorio, boolean validar, StringHolder identificador, TresultadoHolder resultado,
			boolean aplicarSellado) throws RemoteException {
		return (JustificanteServicioLoc) almacenar(documento, otrosdatos, firmante, false, identificador, resultado, true);
	}

	/**
	 * Primer paso de la firma en dos pasos: compone el esqueleto de la firma del documento
	 * guardado con el certificado del usuario y devuelve el hash que &eacute;ste tiene que firmar.
	 */
	public String getCadenaAFirmar(Firmante firmante, String id, String papelFirmante, String lugar, String acuerdo,
			String certUsuario, String[] idsAFirmar, boolean firmaEnSerie, String posicion, String estandarYVersionFirma)
			throws RemoteException {
		comprobarAcceso(firmante);
		try {
			byte[] doc = leerDocumento(id, firmante.getSistema());
			boolean xml = P7XML.tipoDocumento(doc) != P7XML.NO_XML;
			if (!xml) {
				// un documento que no es XML se firma envuelto, como lo firma el cliente (FirmarComun)
				doc = es.cylenia.comunes.DocTipoFirmaNoXML.generaDocTipoFirmaNoXML("original", doc, id, "base64").getBytes("UTF-8");
				idsAFirmar = new String[] { "#original" };
			} else if (idsAFirmar != null && idsAFirmar.length == 1 && (idsAFirmar[0] == null || idsAFirmar[0].length() == 0)) {
				idsAFirmar = null; // sin nodo que firmar (el cliente manda el suyo, nulo o vacio, en un array), el documento entero, o en serie su ultima firma
			}
			String[] partes = new String(TratamientoFirmas.firmarDocXMLOffline(doc, idsAFirmar, posicion, firmaEnSerie, 2,
					papelFirmante, lugar, acuerdo, JAXRPC_Proxy_Servlet.rutaCAIni, xml, null, null, "UTF-8", null,
					SIAUtils.decodificarBase64(certUsuario), null, false, "SHA256withRSA"), "UTF-8").split("&");
			ejecutar("DELETE FROM FIRMAS_PENDIENTES WHERE IDDOCUMENTO = ?", new Object[] { Long.valueOf(id) });
			ejecutar("INSERT INTO FIRMAS_PENDIENTES (IDDOCUMENTO, NOMBRESI, ESQUELETO, FECHA) VALUES (?, ?, ?, ?)",
					new Object[] { Long.valueOf(id), firmante.getSistema(), SIAUtils.decodificarBase64(partes[1]),
							new Timestamp(System.currentTimeMillis()) });
			return partes[0];
		} catch (Exception e) {
			throw error(e);
		}
	}

	/**
	 * Segundo paso: pone el hash firmado en el esqueleto guardado y almacena el documento
	 * firmado.
	 * 
	 * @return "identificador###localizador" del documento firmado.
	 */
	public String componerFirmaYAlmacenar(Firmante firmante, String id, String hashFirmado, boolean archivar,
			String reto, String respuesta) throws RemoteException {
		return componerFirmaYAlmacenar(firmante, id, hashFirmado, archivar, reto, respuesta, true);
	}

	/** Con validar, el documento firmado se guarda solo si su firma es v&aacute;lida (como en almacenar). */
	public String componerFirmaYAlmacenar(Firmante firmante, String id, String hashFirmado, boolean archivar,
			String reto, String respuesta, boolean validar) throws RemoteException {
		comprobarAcceso(firmante);
		try {
			byte[] esqueleto = (byte[]) consultar("SELECT ESQUELETO FROM FIRMAS_PENDIENTES WHERE IDDOCUMENTO = ? AND NOMBRESI = ?",
					new Object[] { Long.valueOf(id), firmante.getSistema() });
			if (esqueleto == null) {
				throw new SIAException("443", "No hay firma pendiente para el documento " + id);
			}
			javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			org.w3c.dom.Document doc = dbf.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(esqueleto));
			org.w3c.dom.NodeList valores = doc.getElementsByTagNameNS(javax.xml.crypto.dsig.XMLSignature.XMLNS, "SignatureValue");
			valores.item(valores.getLength() - 1).setTextContent(hashFirmado);
			byte[] firmado = es.cylenia.core.xml.utils.SIAXMLUtils.docToBinary(doc, "UTF-8");
			Documento d = new Documento();
			d.setDatosbase64(new String(SIAUtils.codificarBase64(firmado), "UTF-8"));
			TresultadoHolder rv = new TresultadoHolder();
			if (validar && !new ValidarPort_Impl().validar(d, rv).isValido()) {
				throw new SIAException(rv.value.getResultado(), rv.value.getMensaje());
			}
			String localizador = localizador();
			long nuevo = guardar(firmado, firmante, localizador);
			// la version mas nueva de un documento ENI es la unica fila con su id ENI (por el que la leen los expedientes)
			ejecutar("UPDATE ALMACENDOCS SET IDEDOCENI = (SELECT IDEDOCENI FROM ALMACENDOCS WHERE ID = ?) WHERE ID = ?",
					new Object[] { Long.valueOf(id), Long.valueOf(nuevo) });
			ejecutar("UPDATE ALMACENDOCS SET IDEDOCENI = NULL WHERE ID = ?", new Object[] { Long.valueOf(id) });
			ejecutar("DELETE FROM FIRMAS_PENDIENTES WHERE IDDOCUMENTO = ?", new Object[] { Long.valueOf(id) });
			return nuevo + "###" + localizador;
		} catch (Exception e) {
			throw error(e);
		}
	}

	private JustificanteServicio almacenar(Documento documento, Otrosdatos otrosdatos, Firmante firmante, boolean validar,
			StringHolder identificador, TresultadoHolder resultado, boolean conLocalizador) throws RemoteException {
		comprobarAcceso(firmante);
		Tresultado t = new Tresultado();
		resultado.value = t;
		if (validar) {
			TresultadoHolder rv = new TresultadoHolder();
			if (!new ValidarPort_Impl().validar(documento, rv).isValido()) {
				resultado.value = rv.value;
				return null;
			}
		}
		try {
			byte[] datos = Comprimir.servidorDescomprimirDocumentoRecibido(documento);
			String localizador = conLocalizador ? localizador() : null;
			long id = guardar(datos, firmante, localizador);
			identificador.value = String.valueOf(id);
			JustificanteServicio j = conLocalizador ? new JustificanteServicioLoc() : new JustificanteServicio();
			j.setID(identificador.value);
			j.setResumen(resumen(datos));
			boolean sinJustificante = otrosdatos != null && "TRUE".equalsIgnoreCase(otrosdatos.getNojustificante());
			if (!sinJustificante) {
				j.setSignature(justificante(firmante, j.getID(), j.getResumen()));
				ejecutar("UPDATE ALMACENDOCS SET JUSTIFICANTE = ? WHERE ID = ?", new Object[] { j.getSignature(), Long.valueOf(id) });
			}
			if (conLocalizador) {
				((JustificanteServicioLoc) j).setLocalizador(localizador);
			}
			new Oracle().guardarTraza("almacenar " + id, "000", firmante.getSistema());
			// sin justificante, el id del documento va en el resultado: "000#id"
			t.setResultado(sinJustificante ? "000#" + id : "000");
			t.setMensaje("Documento almacenado correctamente");
			return j;
		} catch (SIAException e) {
			t.setResultado(e.getErrorCode());
			t.setMensaje(e.getDescription());
			return null;
		} catch (SQLException e) {
			t.setResultado("708");
			t.setMensaje(e.getMessage());
			return null;
		}
	}

	/**
	 * Firma el justificante con la clave del servicio "justificar" del sistema en el fichero de
	 * configuraci&oacute;n de los servicios (secci&oacute;n SERVICIOS del ini del servidor), y lo sella
	 * con la del servicio "fechar".
	 */
	public byte[] justificante(Firmante firmante, String id, byte[] resumen) throws SIAException {
		String ruta = SIAUtils.getIniValue(JAXRPC_Proxy_Servlet.rutaCAIni, "SERVICIOS", "Valor", null);
		if (ruta == null) {
			throw new SIAException("708", "No hay fichero de configuraci\u00f3n de los servicios");
		}
		try {
			XMLIniServicios ini = new XMLIniServicios(ruta);
			String si = firmante.getSistema();
			String app = firmante.getAplicacion();
			return JustificanteXML.crearJustificanteXML(id, resumen, ini.getParameter("justificar", si, app, "rutafichero"),
					ini.getCipheredParameter("justificar", si, app, "contrasenya"), ini.getParameter("fechar", si, app, "rutafichero"),
					ini.getCipheredParameter("fechar", si, app, "contrasenya"), ini.getParameter("justificar", si, app, "nombreclave"),
					ini.getParameter("fechar", si, app, "nombreclave"), 4, null, false, "SHA256withRSA");
		} catch (SIAException e) {
			throw e;
		} catch (Exception e) {
			throw new SIAException(e, "708", "Justificante de " + NombresSistema.SISTEMA + ": " + e.getMessage());
		}
	}

	/** Resumen (SHA-512) del XML canonicalizado; de un documento que no es XML, de sus bytes. */
	public static byte[] resumen(byte[] datos) throws SIAException {
		if (P7XML.tipoDocumento(datos) == P7XML.NO_XML) {
			return es.cylenia.core.utils.SIACryptoUtils.realizarHash(datos, "SHA-512");
		}
		return JustificanteXML.obtenerResumenDeDoc(datos);
	}

	private void comprobarAcceso(Firmante firmante) throws RemoteException {
		if (!Autorizacion.compruebaAcceso(firmante, Constantes.SERVICIO_ALMACENAR, new Oracle(), new AutoridadValida())) {
			throw new RemoteException("705###El token " + firmante.getUsuario() + " no tiene permisos.");
		}
	}

	private long guardar(byte[] datos, Firmante firmante, String localizador) throws SQLException {
		long id = ((Number) consultar("SELECT SEQ_SGIFE.NEXTVAL FROM DUAL", new Object[0])).longValue();
		ejecutar("INSERT INTO ALMACENDOCS (ID, DOCUMENTO, UUID, FECHAENTRADA, NOMBRESI, LOCALIZADOR, APLICACION) VALUES (?, ?, ?, ?, ?, ?, ?)",
				new Object[] { Long.valueOf(id), datos, UUID.randomUUID().toString(), new Timestamp(System.currentTimeMillis()),
						firmante.getSistema(), localizador, firmante.getAplicacion() });
		return id;
	}

	byte[] leerDocumento(String id, String sistema) throws SQLException, SIAException {
		byte[] doc = (byte[]) consultar("SELECT DOCUMENTO FROM ALMACENDOCS WHERE ID = ? AND NOMBRESI = ?",
				new Object[] { Long.valueOf(id), sistema });
		if (doc == null) {
			throw new SIAException("899", "No existe el documento " + id);
		}
		return doc;
	}

	private static String localizador() {
		return UUID.randomUUID().toString().replace("-", "").substring(0, 20).toUpperCase();
	}

	static RemoteException error(Exception e) {
		String codigo = e instanceof SIAException ? ((SIAException) e).getErrorCode() : "708";
		SIALogger.println(1, e);
		return new RemoteException(codigo + "###" + e.getMessage());
	}

	private Object consultar(String sql, Object[] valores) throws SQLException {
		SiaBD sia = conexiones.getConexion();
		try {
			PreparedStatement ps = sia.prepareStatement(sql);
			try {
				for (int i = 0; i < valores.length; i++) {
					ps.setObject(i + 1, valores[i]);
				}
				ResultSet rs = ps.executeQuery();
				return rs.next() ? rs.getObject(1) instanceof java.sql.Blob ? rs.getBytes(1) : rs.getObject(1) : null;
			} finally {
				ps.close();
			}
		} finally {
			conexiones.releaseConnection(sia);
		}
	}

	private void ejecutar(String sql, Object[] valores) throws SQLException {
		SiaBD sia = conexiones.getConexion();
		try {
			PreparedStatement ps = sia.prepareStatement(sql);
			try {
				for (int i = 0; i < valores.length; i++) {
					ps.setObject(i + 1, valores[i]);
				}
				ps.executeUpdate();
			} finally {
				ps.close();
			}
		} finally {
			conexiones.releaseConnection(sia);
		}
	}
}
