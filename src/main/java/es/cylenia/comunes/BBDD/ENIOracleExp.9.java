package es.cylenia.comunes.BBDD;
import es.mellelin.sgife.eni.expedientes.bean.TipoCarpetaIndizada;
import es.mellelin.sgife.eni.expedientes.bean.TipoDocumentoIndizado;
import es.mellelin.sgife.eni.expedientes.bean.TipoIndiceContenido;
import es.cylenia.comunes.modelos.BeanControl;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FilenameUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ENIOracleExp extends ENIOracle {
	boolean debug;
	private ZipOutputStream zos = null;
	private ByteArrayOutputStream baos = null;
	BeanControl control = new BeanControl();

	public int rellenarDocumentoIndizado(TipoDocumentoIndizado docParam,
			String path, int contador, int version) throws Exception {
		SiaBD con = null;
		Connection mycon = null;
		// The limit applies to the value passed in. The increment changes only this call's copy,
		// which is what gets checked here and then ignored.
		if (contador++ > 1000) {
			throw new Exception(
					"No se permiten Expedientes con más de mil componentes");
		}
		// Once a timeout has cleared the seguir flag, every later document returns -10 without
		// touching the database. Callers treat any result of 0 or less as "stop".
		if (!control.isSeguir()) {
			return -10;
		}

		String sql = "SELECT ID, DOCUMENTO FROM ALMACENDOCS WHERE IDEDOCENI=?";
		Long id = null;
		Blob blob = null;
		InputStream is = null;

		DocumentBuilderFactory dbf = null;
		DocumentBuilder db = null;
		Document doc = null;

		String elNombreDelFichero = null;
		String elNombreDelFormato = null;
		String elContenido = null;

		boolean esBase64 = false;

		try {
			con = this.conexiones.getConexion();
			mycon = con.getConexionInterna();
			PreparedStatement pstm = mycon.prepareStatement(sql);
			pstm.setString(1, docParam.getIdentificadorDocumento());
			ResultSet rs = pstm.executeQuery();

			log("RellenaDocumentoIndizado: procesando Doc: ["
					+ docParam.getIdentificadorDocumento() + "]");

			if (rs.next()) {
				id = new Long(rs.getLong("ID"));
				is = rs.getBinaryStream("DOCUMENTO");
			}

			rs.close();
			pstm.close();

			// A null stream means no row matched IDEDOCENI. The document is then only logged and
			// the method still returns 1.
			if (is != null) {
				dbf = DocumentBuilderFactory.newInstance();
				dbf.setNamespaceAware(true);
				// No external entities are resolved while parsing stored documents
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbf.setXIncludeAware(false);
				dbf.setExpandEntityReferences(false);
				db = dbf.newDocumentBuilder();
				doc = db.parse(is);

				Element root = doc.getDocumentElement();
				log("Elemento Raiz: "
						+ doc.getDocumentElement().getNodeName());

				String s = "\t";
				// getElementsByTagName compares the qualified name literally, so only elements
				// written with the "enifile" prefix are found.
				NodeList lNodosNivel0 = root
						.getElementsByTagName("enifile:contenido");
				for (int i = 0; i < lNodosNivel0.getLength(); ++i) {
					Element nodoNivel0 = (Element) lNodosNivel0.item(i);
					log("Nodo " + i + ": " + nodoNivel0.getNodeName());

					NodeList lNodosNivel1datosXML = nodoNivel0
							.getElementsByTagName("enifile:DatosXML");
					if ((lNodosNivel1datosXML != null)
							&& (lNodosNivel1datosXML.getLength() > 0)) {
						for (int j = 0; j < lNodosNivel1datosXML.getLength(); j++) {
							Node nodoNivel1 = lNodosNivel1datosXML.item(j);
							log(s + "Nodo " + i + ": "
									+ nodoNivel1.getNodeName());

							Node nodoNivel2 = nodoNivel1.getFirstChild();

							log(s + s + "Nodo " + i + ": "
									+ nodoNivel2.getNodeName());

							// Node type 4 is the DOM CDATA_SECTION_NODE. The payload is expected
							// as the first child of DatosXML.
							if (nodoNivel2.getNodeType() == 4) {
								InputSource is2 = new InputSource(
										new StringReader(
												nodoNivel2.getNodeValue()));
								Document docCDATA = db.parse(is2);

								Element rootCDATA = docCDATA
										.getDocumentElement();
								// A documentoSGIFE wrapper carries the file in base64 inside
								// documentoOriginal, along with its original file name. Any other
								// embedded XML is stored as its own UTF-8 text.
								if (rootCDATA.getNodeName().equals(
										"documentoSGIFE")) {
									Node nodoDocOriginal = rootCDATA
											.getFirstChild();
									if (nodoDocOriginal.getNodeName().equals(
											"documentoOriginal")) {
										NamedNodeMap atributos = nodoDocOriginal
												.getAttributes();
										if (atributos != null) {
											for (int l = 0; l < atributos
													.getLength(); ++l) {
												Node nodoAtri = atributos
														.item(l);
												if (nodoAtri.getNodeName()
														.equals(
																"nombreFichero")) {
													elNombreDelFichero = nodoAtri
															.getNodeValue();
													log(s
															+ s
															+ s
															+ s
															+ s
															+ " El fichero original se llama: "
															+ elNombreDelFichero);
												}

											}

										}

										Node nodoCDATA = nodoDocOriginal
												.getFirstChild();
										if (nodoCDATA != null) {
											log(s
													+ s
													+ s
													+ s
													+ s
													+ "nodoCDATA: "
													+ nodoCDATA.getNodeName());
											esBase64 = true;
											// Each match overwrites elContenido, so when several
											// DatosXML or contenido elements exist, the last one
											// wins.
											elContenido = nodoCDATA
													.getNodeValue();
											log(s + s + s + s + s + s
													+ "Contenido : "
													+ elContenido.length()
													+ " bytes.");
										} else {
											logerr("No se encuentra el nodoCDATA");
										}
									} else {
										logerr("Error: el primer nodo dentro de -documentoSGIFE- no es -documentoOriginal");
									}

								} else {
									log("El primer nodo dentro del CDATA no es -documentoSGIFE-");
									log("Es : " + rootCDATA.getNodeName()
											+ " tipo: "
											+ rootCDATA.getNodeType());
									esBase64 = false;
									elContenido = nodoNivel2.getNodeValue();
								}
							} else {
								logerr("El elemento " + j + " no es un CDATA");
								logerr("Es un " + nodoNivel1.getNodeType()
										+ ": " + nodoNivel1.getNodeName());
							}
						}

					}

					else {
						log("El documento no contiene el elemento -datosXML-");
					}

					NodeList listaNodosVB = nodoNivel0
							.getElementsByTagName("enifile:ValorBinario");

					if ((listaNodosVB != null)
							&& (listaNodosVB.getLength() > 0)) {
						Node nodoNivel1VB = nodoNivel0.getFirstChild();
						if (nodoNivel1VB.getNodeType() == 4)
							elContenido = nodoNivel1VB.getNodeValue();
					} else {
						log("El documento no contiene el elemento -enifile:ValorBinario-");
					}

					NodeList listaNodosNF = nodoNivel0
							.getElementsByTagName("enifile:NombreFormato");

					if ((listaNodosNF != null) && (listaNodosNF.getLength() > 0)) {
						Node nodoNF = listaNodosNF.item(0);

						Node nodoTexto = nodoNF.getFirstChild();
						elNombreDelFormato = nodoTexto.getNodeValue();
					} else {
						log("El documento no contiene el elemento -enifile:NombreFormato-");
					}

				}

				if (elContenido != null) {
					byte[] byteCon = null;
					if (esBase64)
						byteCon = Base64.decodeBase64(elContenido);
					else {
						byteCon = elContenido.getBytes("UTF-8");
					}

					// Size and elapsed time are recorded before the check, so timeOutProceso sees
					// the figures including this document.
					control.setBytes(byteCon.length);
					control.setTranscurrido(new Date().getTime()
							- control.getInicio());
					if (timeOutProceso(control)) {
						log("EXP: [" + control.getIdExpediente()
								+ "] Salgo por timeout");
						// On timeout the expediente lock state is updated and the servlet is
						// called. Seguir is then cleared so the remaining recursion unwinds with
						// -10 or null.
						setEstadoBloqueoExpedientePDENI(
								control.getIdExpediente(), 2, 1);
						llamaServletPD(control.getIdExpediente(), version, 1);
						control.setSeguir(false);
						return -10;
					}

					ZipEntry zipentry = null;
					// The entry name is the folder path, the document id and an extension taken
					// from the original file name. For example, path "C12/", id "DOC1" and file
					// "informe.pdf" give "C12/DOC1.pdf". With no file name the extension is "xml".
					if (path == null)
						zipentry = new ZipEntry(docParam
								.getIdentificadorDocumento()
								+ "."
								+ sacaExtension(elNombreDelFichero));
					else {
						zipentry = new ZipEntry(path
								+ docParam.getIdentificadorDocumento() + "."
								+ sacaExtension(elNombreDelFichero));
					}

					log(s + "el path del documento es: " + zipentry.getName());

					if (zipentry != null) {
						// The zip stream and its in-memory buffer are created on first use and
						// shared by all later calls on this instance. Every entry accumulates in
						// memory.
						if (this.zos == null) {
							log("ZOS es null: tengo que generar uno nuevo");
							if (this.baos == null) {
								log("BAOS es null: tengo que generar uno nuevo");
								this.baos = new ByteArrayOutputStream();
							}
							this.zos = new ZipOutputStream(this.baos);
						}
						this.zos.putNextEntry(zipentry);
						this.zos.write(byteCon);
						this.zos.closeEntry();
					} else {
						logerr("Zipentry es null");
					}
				} else {
					logerr("El contenido esta vacio");
				}
				if ((elNombreDelFormato != null)
						&& (!elNombreDelFormato.isEmpty())) {
					logerr("El nombre del formato es: " + elNombreDelFormato);
				}
			} else {
				this.logerr("No es posible extraer el XML del documento ["
						+ docParam + "]");
			}
		} catch (SQLException e) {
			this.logerr("rellenarDocumentoIndizado: SQLException");
			e.printStackTrace();
			return 1;
		} catch (ParserConfigurationException e) {
			this.logerr("rellenarDocumentoIndizado: ParserConfigurationException");
			e.printStackTrace();
			return 1;
		} catch (SAXException e) {
			this.logerr("rellenarDocumentoIndizado: SAXException");
			e.printStackTrace();
			return 1;
		} catch (IOException e) {
			this.logerr("rellenarDocumentoIndizado: IOException");
			e.printStackTrace();
			return 1;
		} catch (SIAException e) {
			this.logerr("rellenarDocumentoIndizado: SIAException");
			e.printStackTrace();
			return 1;
		} finally {
			if (con != null) {
				this.conexiones.releaseConnection(con);
				this.log("rellenarDocumentoIndizado: Cierro Conexion");
			}
		}
		// Success and every caught failure both return 1, so a failed document does not stop the
		// folder loop.
		return 1;
	}

	private TipoCarpetaIndizada rellenarCarpetaIndizada(
			TipoCarpetaIndizada carpeta, int contador, String path, int version)
			throws DatatypeConfigurationException, Exception {
		if (contador++ > 1000) {
			throw new Exception(
					"No se permiten Expedientes con más de mil componentes");
		}
		if (!control.isSeguir()) {
			return null;
		}
		String nombreCarpeta = carpeta.getIdentificadorCarpeta();

		// A folder without an identifier is named from its id, for example id 37 gives "C37".
		if ((nombreCarpeta == null) || (nombreCarpeta.isEmpty())) {
			nombreCarpeta = "C" + carpeta.getId();
		}

		String localPath;
		if (path == null)
			localPath = nombreCarpeta + "/";
		else {
			localPath = path + nombreCarpeta + "/";
		}

		// A name ending in "/" makes this a directory entry. this.zos must already exist, because
		// only rellenarDocumentoIndizado creates it.
		ZipEntry ze = new ZipEntry(localPath);
		this.zos.putNextEntry(ze);
		this.zos.closeEntry();

		// Documents are written first, then child expedientes, then subfolders. This order fixes
		// both the zip layout and the order of the list contents.
		List laLista = getDocumentosIndizados(null, carpeta, null);
		for (Iterator it = laLista.iterator(); it.hasNext();) {
			TipoDocumentoIndizado tdi = (TipoDocumentoIndizado) it.next();
			int rta = rellenarDocumentoIndizado(tdi, localPath, contador,
					version);
			// A non-positive result means processing was stopped. The whole folder is then
			// abandoned and null is returned.
			if (rta <= 0) {
				return null;
			}
			carpeta.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada()
					.add(tdi);
		}
		List laListaDeEI = getExpedientesIndizados(null, carpeta, null);
		for (Iterator itEI = laListaDeEI.iterator(); itEI.hasNext();) {
			TipoIndiceContenido expedienteHijo = (TipoIndiceContenido) itEI
					.next();
			expedienteHijo = rellenarExpedienteIndizado(expedienteHijo,
					contador, localPath, version);
			carpeta.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada()
					.add(expedienteHijo);
		}
		List laListaDeCI = getCarpetasIndizadas(null, carpeta, null);
		for (Iterator itCI = laListaDeCI.iterator(); itCI.hasNext();) {
			TipoCarpetaIndizada carpetaHijo = (TipoCarpetaIndizada) itCI.next();
			carpetaHijo = rellenarCarpetaIndizada(carpetaHijo, contador,
					localPath, version);
			carpeta.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada()
					.add(carpetaHijo);
		}
		return carpeta;
	}

	/**
	 * FilenameUtils returns only the text after the last dot. A name without a dot gives an empty
	 * extension, not "xml".
	 */
	public String sacaExtension(String s) {
		if ((s != null) && (!s.isEmpty())) {
			return FilenameUtils.getExtension(s);
		}
		return "xml";
	}

	private void log(int nivel, String cadena) {
		if (this.debug)
			SIALogger.println(nivel, cadena);
	}

	private void log(String cadena) {
		if (this.debug)
			SIALogger.println(2, cadena);
	}

	/**
	 * Errors are always written at level 1. Ordinary messages are written only when debug is set.
	 */
	private void logerr(String cadena) {
		SIALogger.println(1, cadena);
	}

	/**
	 * Returns 0 when there is no row, when the query failed, or when the item is unlocked without
	 * a newer disposal URL. Returns 1 when it is unlocked and a URL exists whose date is not older
	 * than the lock. Returns 2 for any other BLOQUEADO_PD value.
	 */
	private int estaBloqueadoExpedientePuestaDisposicionENI(String idExpediente) {
		SiaBD siacon = null;
		Connection mycon = null;
		int bloqueado = -1;
		Date fultbloqueo = null;
		Date fultpd = null;
		String urlpd = null;
		try {
			siacon = this.conexiones.getConexion();
			mycon = siacon.getConexionInterna();
			String sqlRead = "SELECT BLOQUEADO_PD, FULT_BLOQUEO, URL_PD, FULT_PD FROM EXP_BLOQUEOS_PD WHERE IDENI_EXP = ?";
			PreparedStatement pst = mycon.prepareStatement(sqlRead);
			pst.setString(1, idExpediente);
			ResultSet rs = pst.executeQuery();
			if (rs.next()) {
				bloqueado = rs.getInt("BLOQUEADO_PD");
				fultbloqueo = rs.getDate("FULT_BLOQUEO");
				fultpd = rs.getDate("FULT_PD");
				urlpd = rs.getString("URL_PD");
			}
			rs.close();
			pst.close();
		} catch (SQLException se) {
			this.log("EXPEDIENTES: Error obtener XML del Expediente "
					+ idExpediente);
		} finally {
			try {
				if (mycon != null) {
					mycon.close();
					this.conexiones.releaseConnection(siacon);
				}
			} catch (Exception e) {
			}
		}
		// Without a lock date, the lock counts as epoch 0 and a missing disposal date as 1 ms. A
		// stored URL then always counts as newer than the lock.
		if (fultbloqueo == null) {
			fultbloqueo = new Date();
			fultbloqueo.setTime(0L);
			if (fultpd == null) {
				fultpd = new Date();
				fultpd.setTime(1L);
			}
		}
		if (bloqueado == -1) {
			return 0;
		}
		if (bloqueado == 0) {
			if ((urlpd != null) && (!urlpd.isEmpty())) {
				if (fultpd.getTime() >= fultbloqueo.getTime()) {
					return 1;
				}
				return 0;
			}

			return 0;
		}

		if (this.debug) {
			log("Puesta Disposicion: Expediente " + idExpediente
					+ " bloqueado [" + bloqueado + "] desde " + fultbloqueo);
		}
		return 2;
	}

}
