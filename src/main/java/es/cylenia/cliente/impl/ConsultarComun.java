/*
 * Client-side facade over two SOAP stubs, one for consultation and one for search, that turns each
 * public method into a remote call made with the credentials held in identidad. Most methods copy
 * those credentials into a fresh Firmante and pass a TresultadoHolder, which the service fills
 * with a result code and message. Any code other than "000" is treated as failure, and a
 * successful document is then decompressed through Comprimir or reshaped through Visualizar or
 * VisualizarComun. Failures reach callers as a GenericException, usually wrapping an SIAException
 * whose code gives the cause: "695" for a missing identifier, "899" for connection trouble or an
 * empty document, "999" for unexpected runtime errors, or the service's own code. Endpoints start
 * as ServiciosFirma_Impl configures them and can be redirected with the two establecerURL methods
 * before any call.
 */
package es.cylenia.cliente.impl;

import es.cylenia.cliente.CompiladoWS.BuscarPort_Stub;
import es.cylenia.cliente.CompiladoWS.ConsultarPort_Stub;
import es.cylenia.cliente.CompiladoWS.DatosExtra;
import es.cylenia.cliente.CompiladoWS.DocumentoDatosApp;
import es.cylenia.cliente.CompiladoWS.DocumentoNew;
import es.cylenia.cliente.CompiladoWS.DocumentoNew2;
import es.cylenia.cliente.CompiladoWS.DocumentoNewEstFirmas;
import es.cylenia.cliente.CompiladoWS.Firmante;
import es.cylenia.cliente.CompiladoWS.Identificadores;
import es.cylenia.cliente.CompiladoWS.InfoDocConversion;
import es.cylenia.cliente.CompiladoWS.MatrizRespuesta;
import es.cylenia.cliente.CompiladoWS.MatrizSistemas;
import es.cylenia.cliente.CompiladoWS.RespuestaConsultarAccesoVisorPDF;
import es.cylenia.cliente.CompiladoWS.ServiciosFirma_Impl;
import es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder;
import es.cylenia.cliente.Identidad;
import es.cylenia.cliente.SGIFE.Visualizar;
import es.cylenia.comunes.Comprimir;
import es.cylenia.comunes.DocumentoEstFirmas;
import es.cylenia.comunes.GenericException;
import es.cylenia.comunes.InfoDocumento;
import es.cylenia.comunes.MatrizSOAP;
import es.cylenia.comunes.TestMap;
import es.cylenia.comunes.VisualizacionInfo;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import java.rmi.RemoteException;
import java.util.Calendar;

public class ConsultarComun {

	/**
	 * Stub for the consultation port; every retrieval, PDF, lookup and state method below goes
	 * through it. Being transient, it is left out of Java serialization.
	 */
	private transient ConsultarPort_Stub proxy;
	
	/**
	 * Stub for the search port; only buscar uses it, and its endpoint is set apart from the
	 * consultation one.
	 */
	private transient BuscarPort_Stub proxyBuscar;

	/**
	 * Credentials sent with each call. It starts as an Identidad built with no arguments, and the
	 * parameterized constructors replace it after this() has created both stubs. No method shown
	 * here changes it afterwards.
	 */
	private transient Identidad identidad = new Identidad();

	/**
	 * Constructor vacío.
	 */
	public ConsultarComun() {
		// Each stub comes from its own ServiciosFirma_Impl instance. The casts to the concrete
		// _Stub classes expose _setProperty, which the endpoint setters rely on.
		proxy = (ConsultarPort_Stub) new ServiciosFirma_Impl().getConsultarPort();
		proxyBuscar = (BuscarPort_Stub) new ServiciosFirma_Impl().getBuscarPort();
	}

	/**
	 * Constructor que indica la identidad implícitamente
	 * 
	 * 
	 * @param _usuario
	 *            usuario
	 * @param _contra
	 *            contraseña
	 * @param _sistema
	 *            sistema usado
	 * @param _aplicacion
	 *            aplicación
	 */
	public ConsultarComun(String _usuario, String _contra, String _sistema, String _aplicacion) {
		// this() runs first so both stubs exist before the identity is replaced; the result
		// differs from the no-argument form only in its credentials.
		this();
		identidad = new Identidad(_usuario, _contra, _sistema,
				_aplicacion);
	}

	/**
	 * Constructor que establece la identidad con una semilla
	 * 
	 * @param _usuario
	 *            usuario
	 * @param _contra
	 *            contraseña
	 * @param _sistema
	 *            sistema usado
	 * @param _aplicacion
	 *            aplicación
	 * @param _semilla
	 *            semilla
	 */
	public ConsultarComun(String _usuario, String _contra, String _sistema,
			String _aplicacion, String _semilla) {
		// Same as the four-argument form but also stores a seed, which the methods later copy into
		// Firmante.setSemilla.
		this();
		identidad = new Identidad(_usuario, _contra, _sistema,
				_aplicacion, _semilla);
	}

	/**
	 * Establece la URL del servicio de consulta.
	 * 
	 * @param url URL base del servicio
	 */
	public void establecerURLServicioConsultar(String url) {
		// A null URL leaves the current endpoint untouched. Otherwise "/consultar" is appended to
		// the base, so a base X becomes X/consultar; a base ending in a slash would yield a
		// doubled separator.
		if (null != url)
			proxy._setProperty("javax.xml.rpc.service.endpoint.address", url + "/consultar");
	}
	
	/**
	 * Establece la URL del servicio de búsqueda.
	 * 
	 * @param url
	 *            URL base del servicio
	 */
	public void establecerURLServicioBuscar(String url) {
		// Same rule as the consultation setter, appending "/buscar" instead. The two endpoints are
		// independent, so moving both services takes a call to each setter.
		if (null != url)
			proxyBuscar._setProperty("javax.xml.rpc.service.endpoint.address", url + "/buscar");
	}

	/**
	 * Retrieves a document through consultarReduciendoXadesBes and returns its decompressed bytes.
	 * Its steps are shared by the sibling retrieval methods: check the identity, reject an empty
	 * identifier, send the credentials, check the result code, reject a null document, then
	 * decompress.
	 */
	public byte[] reducirUnoXadesBes(String iDentificador, boolean repositorio)
			throws GenericException {
		SIALogger.iniMetodo();
		byte[] documento = null;

		try {
			// The identity check runs before the identifier check and before any remote call.
			Identidad.compruebaExisteIdentidad(identidad);
			// Both null and the empty string are rejected with code "695"; the SIAException
			// handler below logs it and wraps it in a GenericException.
			if (iDentificador == null || iDentificador.length() == 0) {
				throw new SIAException("695");
			}
			DocumentoNew doc = null;
			// Out-parameter holder: the stub fills resultado.value with the result code and
			// message, which are read only after the call returns.
			TresultadoHolder resultado = new TresultadoHolder();
			// A new Firmante is built on every call from the five identity parts (user, password,
			// system, application, seed).
			Firmante firmante = new Firmante();
			firmante.setUsuario(identidad.obtenerUsuario());
			firmante.setContrasenya(identidad.obtenerContra());
			firmante.setSistema(identidad.obtenerSistema());
			firmante.setAplicacion(identidad.obtenerAplicacion());
			firmante.setSemilla(identidad.obtenerSemilla());

			// The repository flag is passed through exactly as the caller gave it.
			doc = proxy.consultarReduciendoXadesBes(iDentificador, resultado, firmante, repositorio);
			String codigoError = resultado.value.getResultado();
			String mensajeError = resultado.value.getMensaje();
			// Putting the literal first keeps a null code from throwing; a null code simply counts
			// as failure.
			if (!"000".equals(codigoError)) {
				SIALogger
						.println(
								3,
								"Hubo algún problema al realizar la consulta. Código: "
										+ codigoError + " - Descripción: "
										+ mensajeError);
				// The service's code and message are carried over unchanged, so callers see the
				// server's code rather than a local one.
				throw new GenericException(new SIAException(codigoError,
						mensajeError));
			} else {
				SIALogger.println(3,
						"Se realizó la consulta correctamente");
			}
			// Even with code "000" the document can be absent; that case is reported locally with
			// code "899".
			if (doc == null) {
				SIALogger.println(3,
						"throw new GenericException(new SIAException(SIAError.CODIGO_899");
				throw new GenericException(new SIAException("899",
						"Se ha recibido un documento vacío."));
			}

			SIALogger.println(3, "Comprime");
			// Despite the log text, this step decompresses the received document into plain bytes.
			documento = Comprimir.clienteDescomprimirDocumentoRecibido(doc);
			SIALogger.println(3, "Termina Comprimir");
		} catch (SIAException e) {
			// Identifier validation and other SIAException failures are logged at level 1 and
			// rewrapped with their original code.
			SIALogger.println(1, "Problema en la consulta. Código: "
					+ e.getErrorCode() + " - Descripción: "
					+ e.getDescription());
			throw new GenericException(e);
		} catch (RemoteException e) {
			// Transport failures become code "899", with the RemoteException kept as cause.
			SIALogger.println(1, "Hay problemas de conexión con el servicio");
			throw new GenericException(new SIAException(e, "899"));

		} catch (RuntimeException e) {
			// Any other unchecked error becomes code "999", for example a NullPointerException
			// when the service leaves resultado.value unset.
			SIALogger.println(1, "Problema no identificado.");
			throw new GenericException(new SIAException(e, "999"));
		}

		return documento;
	}
	
	/**
	 * Same flow and error codes as reducirUnoXadesBes; only the remote operation differs.
	 */
	public byte[] reducirUno(String iDentificador, boolean repositorio)
			throws GenericException {
		SIALogger.iniMetodo();
		byte[] documento = null;

		try {
			Identidad.compruebaExisteIdentidad(identidad);
			if (iDentificador == null || iDentificador.length() == 0) {
				throw new SIAException("695");
			}
			DocumentoNew doc = null;
			TresultadoHolder resultado = new TresultadoHolder();
			Firmante firmante = new Firmante();
			firmante.setUsuario(identidad.obtenerUsuario());
			firmante.setContrasenya(identidad.obtenerContra());
			firmante.setSistema(identidad.obtenerSistema());
			firmante.setAplicacion(identidad.obtenerAplicacion());
			firmante.setSemilla(identidad.obtenerSemilla());
						
			// consultarReduciendoXadesXL is the one call that separates this method from
			// reducirUnoXadesBes.
			doc = proxy.consultarReduciendoXadesXL(iDentificador, resultado, firmante, repositorio);
			String codigoError = resultado.value.getResultado();
			String mensajeError = resultado.value.getMensaje();
			if (!"000".equals(codigoError)) {
				SIALogger
						.println(
								3,
								"Hubo algún problema al realizar la consulta. Código: "
										+ codigoError + " - Descripción: "
										+ mensajeError);
				throw new GenericException(new SIAException(codigoError,
						mensajeError));
			} else {
				SIALogger.println(3,
						"Se realizó la consulta correctamente");
			}
			if (doc == null) {
				SIALogger.println(3,
						"throw new GenericException(new SIAException(SIAError.CODIGO_899");
				throw new GenericException(new SIAException("899",
						"Se ha recibido un documento vacío."));
			}

			SIALogger.println(3, "Comprime");
			documento = Comprimir.clienteDescomprimirDocumentoRecibido(doc);
			SIALogger.println(3, "Termina Comprimir");
		} catch (SIAException e) {
			SIALogger.println(1, "Problema en la consulta. Código: "
					+ e.getErrorCode() + " - Descripción: "
					+ e.getDescription());
			throw new GenericException(e);
		} catch (RemoteException e) {
			SIALogger.println(1, "Hay problemas de conexión con el servicio");
			throw new GenericException(new SIAException(e, "899"));

		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema no identificado.");
			throw new GenericException(new SIAException(e, "999"));
		}

		return documento;
	}

	/**
	 * Consulta el servicio para obtener un documento almacenado a partir de su
	 * identificador.
	 * 
	 * @param iDentificador
	 *            Identificador del documento del que se quiere obtener su
	 *            contenido.
	 * @return Recibe un conjunto de bytes con el contenido del documento.
	 * @throws GenericException Excepción con mas información en caso de que se hubiese
	 *             producido alguna excepción o fallo en la consulta.
	 *  
	 */
	public byte[] leerUnoNew(String iDentificador) throws GenericException {
		SIALogger.iniMetodo();
		byte[] documento = null;

		try {
			Identidad.compruebaExisteIdentidad(identidad);
			if (iDentificador == null || iDentificador.length() == 0) {
				throw new SIAException("695");
			}
			DocumentoNew doc = null;
			TresultadoHolder resultado = new TresultadoHolder();
			Firmante firmante = new Firmante();
			firmante.setUsuario(identidad.obtenerUsuario());
			firmante.setContrasenya(identidad.obtenerContra());
			firmante.setSistema(identidad.obtenerSistema());
			firmante.setAplicacion(identidad.obtenerAplicacion());
			firmante.setSemilla(identidad.obtenerSemilla());
			
			// Always reads from the repository; the caller cannot change this flag here.
			boolean repositorio=true;
			
			// Type code 7 is sent by every method in this class that calls consultarInfoExtra,
			// consultarInfoExtra2 or consultarInfoConDatosAplicacion.
			int tipoSoap=7;
			
			// The flow after this call matches reducirUnoXadesBes: result-code check,
			// null-document check, decompression.
			doc = proxy.consultarInfoExtra(iDentificador, tipoSoap, resultado, firmante, repositorio);
			String codigoError = resultado.value.getResultado();
			String mensajeError = resultado.value.getMensaje();
			if (!"000".equals(codigoError)) {
				SIALogger
						.println(
								3,
								"Hubo algún problema al realizar la consulta. Código: "
										+ codigoError + " - Descripción: "
										+ mensajeError);
				throw new GenericException(new SIAException(codigoError,
						mensajeError));
			} else {
				SIALogger.println(3,
						"Se realizó la consulta correctamente");
			}
			if (doc == null) {
				SIALogger.println(3,
						"throw new GenericException(new SIAException(SIAError.CODIGO_899");
				throw new GenericException(new SIAException("899",
						"Se ha recibido un documento vacío."));
			}

			SIALogger.println(3, "Comprime");
			documento = Comprimir.clienteDescomprimirDocumentoRecibido(doc);
			SIALogger.println(3, "Termina Comprimir");
		} catch (SIAException e) {
			// In this method each handler also prints the stack trace to standard error before
			// logging and rethrowing.
			e.printStackTrace();

			SIALogger.println(1, "Problema en la consulta. Código: "
					+ e.getErrorCode() + " - Descripción: "
					+ e.getDescription());
			throw new GenericException(e);
		} catch (RemoteException e) {
			e.printStackTrace();
			SIALogger.println(1, "Hay problemas de conexión con el servicio");
			throw new GenericException(new SIAException(e, "899"));

		} catch (RuntimeException e) {
			e.printStackTrace();
			
			SIALogger.println(1, "Problema no identificado.");
			throw new GenericException(new SIAException(e, "999"));
		}

		return documento;
	}
	
	/**
	 * Fetches a document by UUID together with its signature structure and, for the two known
	 * signature formats, unwraps the signed content. Unlike the other retrieval methods it neither
	 * checks the identity nor builds a Firmante, and it does not reject a null identity before the
	 * call.
	 */
	public DocumentoEstFirmas leerContenidoEstructuraFirmasUUID(String uuid) throws GenericException {
		SIALogger.iniMetodo();
		DocumentoNewEstFirmas doc = null;
		DocumentoEstFirmas docRetorno=new DocumentoEstFirmas();
		// Starts empty so the fallback branch can read getMimeContinente from it without a null
		// check; the signature branches replace it.
		VisualizacionInfo info=new VisualizacionInfo();
		
		try {
			// Empty or null UUIDs are rejected with code "695" before any remote call.
			if (uuid == null || uuid.length() == 0) {
				throw new SIAException("695");
			}
			TresultadoHolder resultado = new TresultadoHolder();
			// Only the system name from the identity accompanies this call.
			doc = proxy.consultarEstructuraFirmasContenido(uuid, identidad.obtenerSistema(), resultado);
			String codigoError = resultado.value.getResultado();
			String mensajeError = resultado.value.getMensaje();
			if (!"000".equals(codigoError)) {
				SIALogger
						.println(
								3,
								"Hubo algún problema al realizar la consulta. Código: "
										+ codigoError + " - Descripción: "
										+ mensajeError);
				throw new GenericException(new SIAException(codigoError,
						mensajeError));
			} else {
				SIALogger.println(3,
						"Se realizó la consulta correctamente");
			}
			if (doc == null) {
				SIALogger.println(3,
						"throw new GenericException(new SIAException(SIAError.CODIGO_899");
				throw new GenericException(new SIAException("899",
						"Se ha recibido un documento vacío."));
			}
			// Unboxed in the comparisons below, so a null format from the service throws
			// NullPointerException and ends up as code "999".
			Integer tipoXades=doc.getTipoxades();
			docRetorno.setTipoxades(doc.getTipoxades());
			docRetorno.setFirma(doc.getFirma());
			docRetorno.setCorrecta(doc.getCorrecta());
			docRetorno.setDescripcion(doc.getDescripcion());
			// This name is overwritten with the extracted title when the format is 0 or 1.
			docRetorno.setNombre(doc.getNombre());
			
			// Visualizar does the unwrapping here, while the Contenido methods further on use
			// VisualizarComun.
			Visualizar vis=new Visualizar();
			byte[] datos=Comprimir.clienteDescomprimirDocumentoRecibido(doc);
			// The signature structure arrives Base64-encoded and is stored decoded as bytes.
			docRetorno.setEstFirmas(SIAUtils.decodificarBase64(doc.getEstFirmasbase64()));
			
			// Format 0 goes through obtenerContenidoXmlSignature and format 1 through
			// obtenerP7Contenido; in both, title, content and MIME types come from the helper's
			// VisualizacionInfo.
			if(tipoXades==0){
				info=vis.obtenerContenidoXmlSignature(datos);
				docRetorno.setNombre(info.getTitulo());
				docRetorno.setDatos(info.getContenido());
				docRetorno.setTipomime(info.getMime());
				docRetorno.setTipomimeContinente(info.getMimeContinente());
			}else if(tipoXades==1){
				info=vis.obtenerP7Contenido(datos);
				docRetorno.setNombre(info.getTitulo());
				docRetorno.setDatos(info.getContenido());
				docRetorno.setTipomime(info.getMime());
				docRetorno.setTipomimeContinente(info.getMimeContinente());
			}else{
				// Fallback for any other format: the decompressed bytes become the content, and
				// the content MIME type is taken from the container MIME type the service
				// reported.
				docRetorno.setDatos(datos);
				docRetorno.setTipomimeContinente(info.getMimeContinente());
				docRetorno.setTipomime(doc.getTipomimeContinente());
			}
			// Runs after every branch, so the container MIME type always ends up as the service's
			// value, replacing whatever a branch set.
			docRetorno.setTipomimeContinente(doc.getTipomimeContinente());

		} catch (SIAException e) {
			SIALogger.println(1, "Problema en la consulta. Código: "
					+ e.getErrorCode() + " - Descripción: "
					+ e.getDescription());
			throw new GenericException(e);
		} catch (RemoteException e) {
			SIALogger.println(1, "Hay problemas de conexión con el servicio");
			throw new GenericException(new SIAException(e, "899"));

		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema no identificado.");
			throw new GenericException(new SIAException(e, "999"));
		}

		return docRetorno;
	}
	
	
	/**
	 * Like leerUnoNew, but calls consultarInfoExtra2 and returns the content unwrapped by
	 * signature format instead of raw bytes.
	 */
	public VisualizacionInfo leerUnoNewContenido(String iDentificador) throws GenericException {
		SIALogger.iniMetodo();
		byte[] documento = null;
		VisualizacionInfo info=new VisualizacionInfo();

		try {
			Identidad.compruebaExisteIdentidad(identidad);
			if (iDentificador == null || iDentificador.length() == 0) {
				throw new SIAException("695");
			}
			DocumentoNew2 doc = null;
			TresultadoHolder resultado = new TresultadoHolder();
			Firmante firmante = new Firmante();
			firmante.setUsuario(identidad.obtenerUsuario());
			firmante.setContrasenya(identidad.obtenerContra());
			firmante.setSistema(identidad.obtenerSistema());
			firmante.setAplicacion(identidad.obtenerAplicacion());
			firmante.setSemilla(identidad.obtenerSemilla());
			boolean repositorio=true;
			int tipoSoap=7;
			
			// Same type code and repository flag as leerUnoNew, sent to the second variant of the
			// operation.
			doc = proxy.consultarInfoExtra2(iDentificador, tipoSoap, resultado, firmante, repositorio);
			String codigoError = resultado.value.getResultado();
			String mensajeError = resultado.value.getMensaje();
			if (!"000".equals(codigoError)) {
				SIALogger
						.println(
								3,
								"Hubo algún problema al realizar la consulta. Código: "
										+ codigoError + " - Descripción: "
										+ mensajeError);
				throw new GenericException(new SIAException(codigoError,
						mensajeError));
			} else {
				SIALogger.println(3,
						"Se realizó la consulta correctamente");
			}
			if (doc == null) {
				SIALogger.println(3,
						"throw new GenericException(new SIAException(SIAError.CODIGO_899");
				throw new GenericException(new SIAException("899",
						"Se ha recibido un documento vacío."));
			}

			SIALogger.println(3, "Comprime");
			documento = Comprimir.clienteDescomprimirDocumentoRecibido(doc);
			SIALogger.println(3, "Termina Comprimir");
			
			// Built from four identity parts; the seed is not passed on.
			VisualizarComun vis=new VisualizarComun(identidad.obtenerUsuario(),identidad.obtenerContra(),identidad.obtenerSistema(),identidad.obtenerAplicacion());
			
			Integer tipoXades=doc.getTipoxades();
			// Format 0 goes through obtenerContenidoXmlSignature and 1 through obtenerP7Contenido;
			// other values keep the decompressed bytes, with the container MIME type as content
			// MIME type. A null format fails unboxing and surfaces as code "999".
			if(tipoXades==0){
				info=vis.obtenerContenidoXmlSignature(documento);
			}else if(tipoXades==1){
				info=vis.obtenerP7Contenido(documento);
			}else{
				info.setContenido(documento);
				info.setMime(doc.getTipomimeContinente());
			}
			// Set after the branch so every result carries the container MIME type reported by the
			// service.
			info.setMimeContinente(doc.getTipomimeContinente());
		} catch (SIAException e) {
			SIALogger.println(1, "Problema en la consulta. Código: "
					+ e.getErrorCode() + " - Descripción: "
					+ e.getDescription());
			throw new GenericException(e);
		} catch (RemoteException e) {
			e.printStackTrace();
			SIALogger.println(1, "Hay problemas de conexión con el servicio");
			throw new GenericException(new SIAException(e, "899"));

		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema no identificado.");
			throw new GenericException(new SIAException(e, "999"));
		}

		return info;
	}
	
	
			/**
			 * Returns the DocumentoNew exactly as received, without passing it through Comprimir,
			 * so callers that need bytes must do that step themselves.
			 */
			public DocumentoNew leerUnoNewDoc(String iDentificador) throws GenericException {
				SIALogger.iniMetodo();
				DocumentoNew doc = null;

				try {
					Identidad.compruebaExisteIdentidad(identidad);
					if (iDentificador == null || iDentificador.length() == 0) {
						throw new SIAException("695");
					}
					TresultadoHolder resultado = new TresultadoHolder();
					Firmante firmante = new Firmante();
					firmante.setUsuario(identidad.obtenerUsuario());
					firmante.setContrasenya(identidad.obtenerContra());
					firmante.setSistema(identidad.obtenerSistema());
					firmante.setAplicacion(identidad.obtenerAplicacion());
					firmante.setSemilla(identidad.obtenerSemilla());
					
					// The only consultarInfoExtra call here that sends false for the repository
					// flag; leerUnoRepositorioDoc makes the same call with true.
					boolean repositorio=false;
					
					int tipoSoap=7;
					
					doc = proxy.consultarInfoExtra(iDentificador, tipoSoap, resultado, firmante, repositorio);
					String codigoError = resultado.value.getResultado();
					String mensajeError = resultado.value.getMensaje();
					if (!"000".equals(codigoError)) {
						SIALogger
								.println(
										3,
										"Hubo algún problema al realizar la consulta. Código: "
												+ codigoError + " - Descripción: "
												+ mensajeError);
						throw new GenericException(new SIAException(codigoError,
								mensajeError));
					} else {
						SIALogger.println(3,
								"Se realizó la consulta correctamente");
					}
					// The null check still applies even though the document is not decompressed.
					if (doc == null) {
						SIALogger.println(3,
								"throw new GenericException(new SIAException(SIAError.CODIGO_899");
						throw new GenericException(new SIAException("899",
								"Se ha recibido un documento vacío."));
					}
					
				} catch (SIAException e) {
					SIALogger.println(1, "Problema en la consulta. Código: "
							+ e.getErrorCode() + " - Descripción: "
							+ e.getDescription());
					throw new GenericException(e);
				} catch (RemoteException e) {
					SIALogger.println(1, "Hay problemas de conexión con el servicio");
					throw new GenericException(new SIAException(e, "899"));
				} catch (RuntimeException e) {
					SIALogger.println(1, "Problema no identificado.");
					throw new GenericException(new SIAException(e, "999"));
				}

				return doc;
			}

	/**
	 * Consulta el servicio para obtener el documento almacenado en el
	 * repositorio a partir de tu identificador.
	 * 
	 * @param iDentificador
	 *            Identificador del documento del que se quiere obtener su
	 *            contenido almacenado en el repositorio.
	 * @return Recibe un conjunto de bytes con el contenido del documento.
	 * @throws GenericException Excepción con mas información en caso de que se hubiese
	 *             producido alguna excepción o fallo en la consulta.
	 * 
	 */
	public byte[] leerUnoRepositorio(String iDentificador)throws GenericException {
		SIALogger.iniMetodo();
		byte[] documento = null;
		try {
			Identidad.compruebaExisteIdentidad(identidad);
			if (iDentificador == null || iDentificador.length() == 0) {
				throw new SIAException("695");
			}
			DocumentoNew doc = null;
			TresultadoHolder resultado = new TresultadoHolder();
			Firmante firmante = new Firmante();
			firmante.setUsuario(identidad.obtenerUsuario());
			firmante.setContrasenya(identidad.obtenerContra());
			firmante.setSistema(identidad.obtenerSistema());
			firmante.setAplicacion(identidad.obtenerAplicacion());
			firmante.setSemilla(identidad.obtenerSemilla());
			// Same operation, flag and type code as leerUnoNew; the two methods differ only in
			// logging.
			boolean repositorio=true;
			int tipoSoap=7;
			
			doc = proxy.consultarInfoExtra(iDentificador, tipoSoap, resultado, firmante, repositorio);
			String codigoError = resultado.value.getResultado();
			String mensajeError = resultado.value.getMensaje();
			if (!"000".equals(codigoError)) {
				SIALogger
						.println(
								3,
								"Hubo algún problema al realizar la consulta. Código: "
										+ codigoError + " - Descripción: "
										+ mensajeError);
				throw new GenericException(new SIAException(codigoError,
						mensajeError));
			} else {
				SIALogger.println(3,
						"Se realizó la consulta correctamente");
			}
			if (doc == null) {
				SIALogger.println(3,
						"throw new GenericException(new SIAException(SIAError.CODIGO_899");
				throw new GenericException(new SIAException("899",
						"Se ha recibido un documento vacío."));
			}
			SIALogger.println(3, "Descomprime");
			// Decompression is the last step, and its result is the only thing returned.
			documento = Comprimir.clienteDescomprimirDocumentoRecibido(doc);

			SIALogger.println(3, "Termina Descomprimir");
			
		} catch (SIAException e) {
			SIALogger.println(1, "Problema en la consulta. Código: "
					+ e.getErrorCode() + " - Descripción: "
					+ e.getDescription());
			throw new GenericException(e);
		} catch (RemoteException e) {
			SIALogger.println(1, "Hay problemas de conexión con el servicio");
			throw new GenericException(new SIAException(e, "899"));

		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema no identificado.");
			throw new GenericException(new SIAException(e, "999"));
		}

		return documento;
	}


	
	
	/**
	 * Returns the decompressed content together with the validity flag, signature, MIME type and
	 * signature format reported by consultarInfoConDatosAplicacion.
	 */
	public InfoDocumento getDocumentoCompleto(String iDentificador) throws GenericException {
		
		SIALogger.iniMetodo();
		byte[] documento = null;
		InfoDocumento info=new InfoDocumento();
		try {
			Identidad.compruebaExisteIdentidad(identidad);
			if (iDentificador == null || iDentificador.length() == 0) {
				throw new SIAException("695");
			}
			DocumentoDatosApp doc = null;
			TresultadoHolder resultado = new TresultadoHolder();
			Firmante firmante = new Firmante();
			firmante.setUsuario(identidad.obtenerUsuario());
			firmante.setContrasenya(identidad.obtenerContra());
			firmante.setSistema(identidad.obtenerSistema());
			firmante.setAplicacion(identidad.obtenerAplicacion());
			firmante.setSemilla(identidad.obtenerSemilla());
			boolean repositorio=true;
			int tipoSoap=7;
			
			// This operation returns a DocumentoDatosApp rather than a DocumentoNew, which is what
			// supplies the extra fields copied below.
			doc = proxy.consultarInfoConDatosAplicacion(iDentificador, tipoSoap, resultado, firmante, repositorio);
			String codigoError = resultado.value.getResultado();
			String mensajeError = resultado.value.getMensaje();
			if (!"000".equals(codigoError)) {
				SIALogger.println(3,"Hubo algún problema al realizar la consulta. Código: "+ codigoError + " - Descripción: "+ mensajeError);
				throw new GenericException(new SIAException(codigoError,mensajeError));
			} else {
				SIALogger.println(3,"Se realizó la consulta correctamente");
			}
			if (doc == null) {
				SIALogger.println(3,"throw new GenericException(new SIAException(SIAError.CODIGO_899");
				throw new GenericException(new SIAException("899","Se ha recibido un documento vacío."));
			}

			SIALogger.println(3, "Comprime");
			documento = Comprimir.clienteDescomprimirDocumentoRecibido(doc);
			// The bytes go into InfoDocumento unchanged; unlike the Contenido methods, signed
			// content is not unwrapped here.
			info.setContenido(documento);
			info.setCorrecta(doc.getCorrecta());
			info.setFirma(doc.getFirma());
			// The container MIME type from the service is stored as the document's MIME type.
			info.setMime(doc.getTipomimeContinente());
			info.setTipoxades(doc.getTipoxades());
			
			SIALogger.println(3, "Termina Comprimir");
		} catch (SIAException e) {
			SIALogger.println(1, "Problema en la consulta. Código: "
					+ e.getErrorCode() + " - Descripción: "
					+ e.getDescription());
			throw new GenericException(e);
		} catch (RemoteException e) {
			SIALogger.println(1, "Hay problemas de conexión con el servicio");
			throw new GenericException(new SIAException(e, "899"));

		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema no identificado.");
			throw new GenericException(new SIAException(e, "999"));
		}


		return info;

	}
	
	
		/**
		 * Repository retrieval that unwraps signed content like leerUnoNewContenido, but through
		 * consultarInfoExtra.
		 */
		public VisualizacionInfo leerUnoRepositorioContenido(String iDentificador)throws GenericException {
			SIALogger.iniMetodo();
			byte[] documento = null;
			VisualizacionInfo info=new VisualizacionInfo();
			try {
				Identidad.compruebaExisteIdentidad(identidad);
				if (iDentificador == null || iDentificador.length() == 0) {
					throw new SIAException("695");
				}
				DocumentoNew doc = null;
				TresultadoHolder resultado = new TresultadoHolder();
				Firmante firmante = new Firmante();
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setContrasenya(identidad.obtenerContra());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());
				firmante.setSemilla(identidad.obtenerSemilla());
				boolean repositorio=true;
				int tipoSoap=7;
				
				doc = proxy.consultarInfoExtra(iDentificador, tipoSoap, resultado, firmante, repositorio);
				String codigoError = resultado.value.getResultado();
				String mensajeError = resultado.value.getMensaje();
				if (!"000".equals(codigoError)) {
					SIALogger.println(3,"Hubo algún problema al realizar la consulta. Código: "+ codigoError + " - Descripción: "+ mensajeError);
					throw new GenericException(new SIAException(codigoError,mensajeError));
				} else {
					SIALogger.println(3,"Se realizó la consulta correctamente");
				}
				if (doc == null) {
					SIALogger.println(3,"throw new GenericException(new SIAException(SIAError.CODIGO_899");
					throw new GenericException(new SIAException("899","Se ha recibido un documento vacío."));
				}

				SIALogger.println(3, "Comprime");
				documento = Comprimir.clienteDescomprimirDocumentoRecibido(doc);
				SIALogger.println(3, "Termina Comprimir");
				SIALogger.println(3, "Termina Comprimir");
				// As in leerUnoNewContenido, the seed is not passed to VisualizarComun.
				VisualizarComun vis=new VisualizarComun(identidad.obtenerUsuario(),identidad.obtenerContra(),identidad.obtenerSistema(),identidad.obtenerAplicacion());
				
				Integer tipoXades=doc.getTipoxades();
				// Same three-way choice by format as leerUnoNewContenido, except the fallback sets
				// no content MIME type.
				if(tipoXades==0){
					info=vis.obtenerContenidoXmlSignature(documento);
				}else if(tipoXades==1){
					info=vis.obtenerP7Contenido(documento);
				}else{
					info.setContenido(documento);
					info.setMimeContinente("");
				}
				
				// Runs after every branch, so the returned container MIME type is always replaced
				// with an empty string, including any value set by the format 0 or 1 helpers.
				info.setMimeContinente("");
			} catch (SIAException e) {
				// Logs a short marker before the detailed message; the handling is otherwise the
				// same as in the other methods.
				SIALogger.println(3, "Problema");

				SIALogger.println(1, "Problema en la consulta. Código: "
						+ e.getErrorCode() + " - Descripción: "
						+ e.getDescription());
				throw new GenericException(e);
			} catch (RemoteException e) {
				SIALogger.println(1, "Hay problemas de conexión con el servicio");
				throw new GenericException(new SIAException(e, "899"));

			} catch (RuntimeException e) {
				SIALogger.println(1, "Problema no identificado.");
				throw new GenericException(new SIAException(e, "999"));
			}

			return info;
		}
		
		
	
	/**
	 * Consulta el servicio para saber si un documento existe a partir de su
	 * identificador.
	 * 
	 * @param iDentificador
	 *            Identificador del documento del que se quiere saber si
	 *            existe el documento.
	 * @return Recibe false si el documento no existe, true en caso contrario.
	 * @throws GenericException Excepción con mas información en caso de que se hubiese
	 *             producido alguna excepción o fallo en la consulta.
	 *  
	 */
	public boolean existeDocumento(String iDentificador) throws GenericException {
		SIALogger.iniMetodo();
		// Only returned once the service answers with code "000"; any failure throws instead of
		// returning false.
		boolean respuesta = false;
		try {
			Identidad.compruebaExisteIdentidad(identidad);
			if (iDentificador == null || iDentificador.length() == 0) {
				throw new SIAException("695");
			}
			TresultadoHolder resultado = new TresultadoHolder();
			Firmante firmante = new Firmante();
			firmante.setUsuario(identidad.obtenerUsuario());
			firmante.setContrasenya(identidad.obtenerContra());
			firmante.setSistema(identidad.obtenerSistema());
			firmante.setAplicacion(identidad.obtenerAplicacion());
			firmante.setSemilla(identidad.obtenerSemilla());
			// Any result code other than "000" is turned into an exception. The repository flag is
			// always true.
			respuesta = proxy.existeDocumento(iDentificador, resultado, firmante, true);
			// No null-document check applies here; the boolean from the service is returned as is
			// once the code is "000".
			String codigoError = resultado.value.getResultado();
			String mensajeError = resultado.value.getMensaje();
			if (!"000".equals(codigoError)) {
				SIALogger.println(3,"Hubo algún problema al realizar la consulta. Código: "+ codigoError + " - Descripción: "+ mensajeError);
				throw new GenericException(new SIAException(codigoError,mensajeError));
			}
		} catch (SIAException e) {
			SIALogger.println(1, "Problema en la consulta. Código: "
					+ e.getErrorCode() + " - Descripción: "
					+ e.getDescription());
			throw new GenericException(e);
		} catch (RemoteException e) {
			SIALogger.println(1, "Hay problemas de conexión con el servicio");
			throw new GenericException(new SIAException(e, "899"));

		} catch (RuntimeException e) {
			SIALogger.println(1, "Problema no identificado.");
			throw new GenericException(new SIAException(e, "999"));
		}
		return respuesta;
	}

		/**
		 * Same remote call as leerUnoNewDoc but with the repository flag set to true; the
		 * DocumentoNew is returned without passing through Comprimir.
		 */
		public DocumentoNew leerUnoRepositorioDoc(String iDentificador)throws GenericException {
			SIALogger.iniMetodo();
			DocumentoNew doc = null;
			try {
				Identidad.compruebaExisteIdentidad(identidad);
				if (iDentificador == null || iDentificador.length() == 0) {
					throw new SIAException("695");
				}
				TresultadoHolder resultado = new TresultadoHolder();
				Firmante firmante = new Firmante();
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setContrasenya(identidad.obtenerContra());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());
				firmante.setSemilla(identidad.obtenerSemilla());
				boolean repositorio=true;
				int tipoSoap=7;
				
				doc = proxy.consultarInfoExtra(iDentificador, tipoSoap, resultado, firmante, repositorio);
				String codigoError = resultado.value.getResultado();
				String mensajeError = resultado.value.getMensaje();
				if (!"000".equals(codigoError)) {
					SIALogger
							.println(
									3,
									"Hubo algún problema al realizar la consulta. Código: "
											+ codigoError + " - Descripción: "
											+ mensajeError);
					throw new GenericException(new SIAException(codigoError,
							mensajeError));
				} else {
					SIALogger.println(3,
							"Se realizó la consulta correctamente");
				}
				if (doc == null) {
					SIALogger.println(3,
							"throw new GenericException(new SIAException(SIAError.CODIGO_899");
					throw new GenericException(new SIAException("899",
							"Se ha recibido un documento vacío."));
				}
			} catch (SIAException e) {
				SIALogger.println(1, "Problema en la consulta. Código: "
						+ e.getErrorCode() + " - Descripción: "
						+ e.getDescription());
				throw new GenericException(e);
			} catch (RemoteException e) {
				SIALogger.println(1, "Hay problemas de conexión con el servicio");
				throw new GenericException(new SIAException(e, "899"));

			} catch (RuntimeException e) {
				SIALogger.println(1, "Problema no identificado.");
				throw new GenericException(new SIAException(e, "999"));
			}

			return doc;
		}

	/**
	 * Searches through the search stub and returns the matches as a String array, or null when the
	 * service returns no list. The systems array and the extra search value are wrapped in SOAP
	 * types first.
	 */
	public String[] buscar(String paramextra,String [] paramsistemas ,String oficina,String dName,String ethernet,String ipAddr,String mime,
			String tipoFechado, int tipoContenedor,String fecha) throws GenericException{
		SIALogger.iniMetodo();
		String [] respuesta=null;
		try{
			Identidad.compruebaExisteIdentidad(identidad);
			Firmante firmante = new Firmante();
			firmante.setUsuario(identidad.obtenerUsuario());
			firmante.setContrasenya(identidad.obtenerContra());
			firmante.setSistema(identidad.obtenerSistema());
			firmante.setAplicacion(identidad.obtenerAplicacion());
			firmante.setSemilla(identidad.obtenerSemilla());
			
			// The single extra search value travels inside a DatosExtra.
			DatosExtra extra=new DatosExtra();
			extra.setDatoabuscar(paramextra);
			MatrizSistemas sistemas=new MatrizSistemas();
			// MatrizSOAP.toSOAP converts the array into the form MatrizSistemas carries; the
			// answer is converted back with fromSOAP below.
			sistemas.setLista(MatrizSOAP.toSOAP(paramsistemas));
			// Solo se envía el tipo de contenedor si es 0 o 1
			String cadenaTipoContenedor = null;
			// For example 0 is sent as "0" and 1 as "1", while 2 or -1 send null.
			if(tipoContenedor==1 || tipoContenedor==0)
				cadenaTipoContenedor = tipoContenedor+"";
			MatrizRespuesta res=null;
			TresultadoHolder resultado = new TresultadoHolder();
			String restemp = null;
			// The user name is sent both as a positional argument and inside the Firmante; the
			// eighth argument is always null and the repository flag always true.
			res=proxyBuscar.buscar(identidad.obtenerUsuario(),oficina,dName,ethernet,ipAddr,mime,tipoFechado,null,cadenaTipoContenedor,sistemas,extra,fecha,resultado,firmante,true);
			String codigoError = resultado.value.getResultado();
			String mensajeError = resultado.value.getMensaje();
			if (!"000".equals(codigoError)) {
				SIALogger.println(3,"Hubo algún problema al realizar la búsqueda. Código: "+ codigoError + " - Descripción: "+ mensajeError);
				throw new GenericException(new SIAException(codigoError,mensajeError));
			} else {
				SIALogger.println(3,"Se realizó la búsqueda correctamente");
			}
			restemp=res.getLista();
			// A null list leaves respuesta null, so callers must handle a null result as well as
			// an empty array.
			if(null!=restemp)
				respuesta=(String[]) MatrizSOAP.fromSOAP (restemp);

		}catch (RemoteException e) {
		      // Only connection and SIAException failures are wrapped here; there is no
		      // RuntimeException handler, so unchecked errors reach the caller unwrapped.
		      SIALogger.println(3, "Excepción al conectarse al servicio: " + e.getLocalizedMessage());
		      // Code "899" with the exception's localized message; unlike the retrieval methods,
		      // the RemoteException is not kept as cause.
		      throw new GenericException(new SIAException("899", e.getLocalizedMessage()));
		    } catch (SIAException e) {
		      // SIAException failures are rewrapped here without being logged.
		      throw new GenericException(e);
		}
			
		
		
		return respuesta;
	}
	
	/**
	 * Asks the service to run its map test against the given endpoint and certificate; no identity
	 * is sent.
	 */
	public String testMap(String endPoint, String certificado) throws GenericException {
		try {
			return proxy.testMap(endPoint,certificado);
		} catch (RemoteException e) {
			SIALogger.println(3, "Excepción al conectarse al servicio: " + e.getLocalizedMessage());
			throw new GenericException(new SIAException("899", e.getLocalizedMessage()));
		}
	}
		
		/**
		 * Runs the same test locally through TestMap, without contacting the service.
		 */
		public String testMapCliente(String endPoint, String certificado) {
			TestMap test = new TestMap(endPoint,certificado);
			return test.testMAP();
		}
		
		/**
		 * Retrieves and decompresses a document by id through proxy.consultar with type -1 and the
		 * repository flag set to true. The Firmante carries only user, system and application, and
		 * the identity is not checked first.
		 */
		public byte[] obtenerDocumentobyIDRepositorio(String id,String repositorio,String semilla) throws GenericException{
			byte[] ret=null;
			
			try {  
				Firmante firmante = new Firmante();
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());
				TresultadoHolder resultado = new TresultadoHolder();
				// Decompression runs before the result code is checked, so a decompression error
				// surfaces before the code is examined.
				ret=Comprimir.clienteDescomprimirDocumentoRecibido( proxy.consultar(id, -1, resultado, firmante, true));
				String codigoError = resultado.value.getResultado();
				String mensajeError = resultado.value.getMensaje();	
				if (!"000".equals(codigoError)) {
					SIALogger
							.println(
									1,
									"Hubo algún problema en la consulta. Código: "
											+ codigoError + " - Descripción: "
											+ mensajeError);
					throw new GenericException(new SIAException(codigoError,
							mensajeError));
				} else {
					SIALogger.println(3,
							"Se realizó la consulta correctamente");
				}
				
				
				
			} catch (RemoteException e) {
				// Connection failures keep the RemoteException as cause.
				SIAException siaEx = new SIAException(e, "");
				throw new GenericException(siaEx);
			}  catch (SIAException siae) {
				throw new GenericException(siae);
			  }
			
			return ret;
		}
		
		/**
		 * Returns the PDF bytes exactly as the service sends them, with locator, UUID, id, PDF
		 * type and token passed straight through.
		 */
		public byte[] obtenerPDFTransformado(String localizador, String uuid, String id, String tipoPDF, String token) throws GenericException{
			try {
				Firmante firmante = new Firmante();
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setContrasenya(identidad.obtenerContra());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());
				firmante.setSemilla(identidad.obtenerSemilla());

				return proxy.obtenerPDFTransformado(firmante,localizador, uuid, id, tipoPDF, token);
			} catch (RemoteException e) {
				// Connection failures carry only the exception message; no SIAException or error
				// code is attached, unlike the retrieval methods.
				GenericException g = new GenericException();
				g.setMessage(e.getMessage());
				throw g;
			}
			
		}


		/**
		 * The lookups from here to modificarEstadoDoc share one pattern: build a full Firmante,
		 * call the stub, and return its answer with no result-code check. Only RemoteException is
		 * handled, becoming a GenericException whose SIAException keeps the cause and a
		 * descriptive text.
		 */
		public String obtenerUUIDAplic(String id) throws GenericException{
			try {
				Firmante firmante = new Firmante();
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setContrasenya(identidad.obtenerContra());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());
				firmante.setSemilla(identidad.obtenerSemilla());

				String respuesta = proxy.obtenerUUIDAplic(firmante,id);
				
				return respuesta;
				
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new GenericException(new SIAException(e,"Error al llamar al WS de obtenerUUIDAplic"));
			}
		}

		/**
		 * Returns the service's answer for the given id unchanged.
		 */
		public String obtenerLocalizador(String id) throws GenericException{
			try {
				Firmante firmante = new Firmante();
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setContrasenya(identidad.obtenerContra());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());
				firmante.setSemilla(identidad.obtenerSemilla());

				String respuesta = proxy.obtenerLocalizador(firmante,id);

				return respuesta;
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new GenericException(new SIAException(e,"Error al llamar al WS de obtenerLocalizador"));
			}
		}

		/**
		 * Same pattern as obtenerLocalizador, keyed by locator instead of id.
		 */
		public String obtenerUUIDByLocalizador(String localizador) throws GenericException{
			try {
				Firmante firmante = new Firmante();
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setContrasenya(identidad.obtenerContra());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());
				firmante.setSemilla(identidad.obtenerSemilla());

				String respuesta= proxy.obtenerUUIDByLocalizador(firmante, localizador);

				return respuesta;
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new GenericException(new SIAException(e,"Error al llamar al WS de obtenerUUIDByLocalizador"));
			}
		}

		/**
		 * Same pattern, keyed by UUID.
		 */
		public String obtenerLocalizadorByUUID(String uuid) throws GenericException{
			try {
				Firmante firmante = new Firmante();
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setContrasenya(identidad.obtenerContra());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());
				firmante.setSemilla(identidad.obtenerSemilla());

				String respuesta= proxy.obtenerLocalizadorByUUID(firmante, uuid);

				return respuesta;
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new GenericException(new SIAException(e,"Error al llamar al WS de obtenerUUIDByLocalizador"));
			}
		}

		/**
		 * Date range, DNI and user name are passed through unchanged, and the array is returned as
		 * received.
		 */
		public RespuestaConsultarAccesoVisorPDF[] consultarAccesoVisorPDF(String uuid, Calendar fechaInicio, Calendar fechaFin,
																		  String dni, String nombreUsuario) throws GenericException{
			try {
				Firmante firmante = new Firmante();
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setContrasenya(identidad.obtenerContra());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());
				firmante.setSemilla(identidad.obtenerSemilla());

				RespuestaConsultarAccesoVisorPDF [] respuesta= proxy.consultarAccesoVisorPDF(firmante, uuid, fechaInicio, fechaFin, dni, nombreUsuario);

				return respuesta;
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new GenericException(new SIAException(e,"Error al llamar al WS de consultarAccesoVisorPDF"));
			}
		}
		
		/**
		 * Passes the date range, UUID and state filters through unchanged and returns the array
		 * from the service.
		 */
		public InfoDocConversion [] obtenerInfoConversion(Calendar fechaInicio, Calendar fechaFin,
				  String uuid, String estado) throws GenericException{
			try {
				Firmante firmante = new Firmante();
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setContrasenya(identidad.obtenerContra());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());
				firmante.setSemilla(identidad.obtenerSemilla());

				InfoDocConversion [] respuesta= proxy.obtenerInfoConversion
						(firmante, fechaInicio, fechaFin, uuid, estado);

				return respuesta;
			
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new GenericException(new SIAException(e,"Error al llamar al WS de obtenerInfoConversion"));
			}
		}
		
		/**
		 * Returns the service's textual answer; since no result code is checked here, the caller
		 * must interpret it.
		 */
		public String modificarEstadoDoc(String uuid, String estado) throws GenericException{
			try {
				Firmante firmante = new Firmante();
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setContrasenya(identidad.obtenerContra());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());
				firmante.setSemilla(identidad.obtenerSemilla());

				String respuesta= proxy.modificarEstadoDoc(firmante, uuid, estado);

				return respuesta;
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new GenericException(new SIAException(e,"Error al llamar al WS de modificarEstadoDoc"));
			}
		}
		
		/**
		 * Notifica el fallo en la comprobación del token del visor
		 * @param uuid Identificador del documento
		 * @param token Token enviado por el visor	
		 * @return Respuesta del servicio
		 * @throws GenericException si falla la llamada al servicio
		 */
		public String falloAccesoVisor(String uuid, String token) throws GenericException {
			try {
				// Sends only the UUID and token; no credentials accompany this notification.
				return proxy.falloAccesoVisor(uuid, token);
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new GenericException(new SIAException(e,"Error al llamar al WS de falloAccesoVisor. " + e.getMessage()));
			}	  
		}
		
		/**
		 * Like falloAccesoVisor, these lookups send no Firmante; errors carry the RemoteException
		 * message in their text.
		 */
		public String obtenerSIDoc(String uuid) throws GenericException {
			try {
				return proxy.obtenerSIDoc(uuid);
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new GenericException(new SIAException(e,"Error al llamar al WS de obtenerSIDoc. " + e.getMessage()));
			}	  
		}
		

		public String obtenerSIDocEni(String idEni) throws GenericException {
			try {
				return proxy.obtenerSIDocEni(idEni);
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new GenericException(new SIAException(e,"Error al llamar al WS de obtenerSIDocEni. " + e.getMessage()));
			}	  
		}
		
		/**
		 * Takes a numeric id rather than a UUID; otherwise it matches obtenerSIDoc.
		 */
		public String obtenerSI(int id) throws GenericException {
			try {
				return proxy.obtenerSI(id);
			} catch (RemoteException e) {
				e.printStackTrace();
				throw new GenericException(new SIAException(e,"Error al llamar al WS de obtenerSIDoc. " + e.getMessage()));
			}	  
		}
		
		/**
		 * Counterpart to obtenerPDFTransformado that sends the almacenarPDF flag instead of a
		 * token; error handling is the same message-only GenericException.
		 */
		public byte[] obtenerPDFSincrono(String localizador, String uuid, String id, String tipoPDF,boolean almacenarPDF) throws GenericException{
			try {
				Firmante firmante = new Firmante();
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setContrasenya(identidad.obtenerContra());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());
				firmante.setSemilla(identidad.obtenerSemilla());

				return proxy.obtenerPDFSincrono(firmante,localizador, uuid, id, tipoPDF, almacenarPDF);
			} catch (RemoteException e) {
				GenericException g = new GenericException();
				g.setMessage(e.getMessage());
				throw g;
			}
			
		}
		
		/**
		 * Returns the count from the service directly; failures carry only the exception message.
		 */
		public int obtenerNumeroFirmas(String id) throws GenericException {
			try {
				Firmante firmante = new Firmante();
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setContrasenya(identidad.obtenerContra());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());
				firmante.setSemilla(identidad.obtenerSemilla());

				return proxy.obtenerNumeroFirmas(firmante, id);
			} catch (RemoteException e) {
				GenericException g = new GenericException();
				g.setMessage(e.getMessage());
				throw g;
			}	  
		}
		
		
		/**
		 * Sends the given Identificadores with a full Firmante and returns the object the service
		 * answers with; failures carry only the exception message.
		 */
		public Identificadores obtenerIdentificadores(Identificadores idIn) throws GenericException {
			try {
				Firmante firmante = new Firmante();
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setContrasenya(identidad.obtenerContra());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());
				firmante.setSemilla(identidad.obtenerSemilla());

				return proxy.obtenerIdentificadores(firmante, idIn);
			} catch (RemoteException e) {
				GenericException g = new GenericException();
				g.setMessage(e.getMessage());
				throw g;
			}	  
		}
	
}
