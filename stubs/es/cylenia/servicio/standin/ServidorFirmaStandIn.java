/*
 * Stand-in for the signature service's SOAP server ("Servicio de Firma y Custodia", SGIFE), which
 * is not part of this tree. One small HTTP program on localhost serves its three services at the
 * base URL that callers pass to establecerURLServicio (any path below it is accepted): the firma
 * ports in rpc/encoded (servicios-firma), the ENI ports and the admin port in document/literal
 * (servicios-eni, servicios-admin). Requests and replies are read and written with the same
 * JAX-RPC serializers the client uses, so the wire format is the client's own. Requests are
 * authorised by the server's own code (es.cylenia.comunes.autorizacion.Autorizacion, tokens checked
 * with the token service), over the server's database jdbc/SgifeDS (the container's, or an H2 one
 * made here); where the tree holds the server's code for an operation, the request is handed on to
 * it (stores, validation and two-step signing, with the CAs of the CA ini named by the property
 * sgife.caini); the deferred "puesta a disposici&oacute;n" servlet (es.cylenia.standin.PuestaDisposicionStandIn)
 * is served at the same base URL. The rest is answered here (documents are kept in memory and read back by id, signatures are
 * made and checked with a key pair generated at start). Written for this project from the client's
 * calls.
 */
package es.cylenia.servicio.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistryImpl;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderFactory;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.streaming.XMLWriterFactory;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE;
import es.cylenia.cliente.CompiladoWS.Firmante;
import es.cylenia.cliente.CompiladoWS.ServiciosAdmin_SerializerRegistry;
import es.cylenia.cliente.CompiladoWS.Tresultado;
import es.cylenia.cliente.CompiladoWS.ServiciosEni_SerializerRegistry;
import es.cylenia.cliente.CompiladoWS.ServiciosFirma_SerializerRegistry;
import es.cylenia.comunes.Constantes;
import es.cylenia.comunes.BBDD.Oracle;
import es.cylenia.comunes.autorizacion.AutoridadValida;
import es.cylenia.comunes.autorizacion.Autorizacion;
import es.cylenia.servicio.impl.JAXRPC_Proxy_Servlet;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;
import javax.sql.DataSource;
import javax.xml.namespace.QName;

/**
 * Arranque, transporte HTTP y sobre SOAP del stand-in. Las operaciones est&aacute;n en
 * {@link OperacionesFirma} y {@link OperacionesEni}.
 */
public class ServidorFirmaStandIn {

	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
	static final String NS_ENI = "http://www.servicios-eni.es/servicios-eni.wsdl";
	static final String NS_ADMIN = "http://www.servicios-admin.es/servicios-admin.wsdl";

	/** Operaci&oacute;n servida: m&eacute;todo, objeto que la atiende, registro y estilo. */
	private static class Operacion {
		Method metodo;
		Object destino;
		InternalTypeMappingRegistry registro;
		boolean codificada;
		QName respuesta;
	}

	private final HttpServer http;
	private final Map<QName, Operacion> operaciones = new HashMap<QName, Operacion>();
	private final Almacen almacen;

	/**
	 * Arranca el stand-in en 127.0.0.1.
	 * 
	 * @param puerto puerto de escucha (0: uno libre)
	 * @param urlTokens direcci&oacute;n del servicio de tokens (constantes URLCLITOKEN y
	 *            URLCLITOKENC); null deja la de los datos iniciales
	 */
	public ServidorFirmaStandIn(int puerto, String urlTokens) throws Exception {
		baseDatos(urlTokens);
		almacen = new Almacen();
		configuracion(almacen);
		InternalTypeMappingRegistry firma = new InternalTypeMappingRegistryImpl(
				new ServiciosFirma_SerializerRegistry().getRegistry());
		registrar(new OperacionesFirma(almacen), firma, true, null);
		registrar(new OperacionesEni(almacen), new InternalTypeMappingRegistryImpl(
				new ServiciosEni_SerializerRegistry().getRegistry()), false, NS_ENI);
		registrar(new OperacionesAdmin(almacen), new InternalTypeMappingRegistryImpl(
				new ServiciosAdmin_SerializerRegistry().getRegistry()), false, NS_ADMIN);
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), puerto), 0);
		http.createContext("/", this::atender);
		// el servlet de puesta a disposicion diferida, junto al servicio como en el servidor
		es.cylenia.standin.PuestaDisposicionStandIn pd = new es.cylenia.standin.PuestaDisposicionStandIn();
		http.createContext("/sgife/PuestaDisposicion", pd::atender);
		http.createContext("/sgife/descargaPD", pd::atender);
		// un hilo por peticion: el servlet contesta mientras la peticion SOAP que lo llama espera
		http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
		http.start();
		try (Connection c = new es.cylenia.comunes.BBDD.PoolConexiones().getDataSource().getConnection();
				PreparedStatement ps = c.prepareStatement("UPDATE CONSTANTES SET VALOR = ? WHERE CLAVE = ?")) {
			for (String[] v : new String[][] { { getUrlBase() + "/PuestaDisposicion", "PD.URL_SERVIDOR" },
					{ getUrlBase() + "/descargaPD", "PD.URL_BASE" } }) {
				ps.setString(1, v[0]);
				ps.setString(2, v[1]);
				ps.executeUpdate();
			}
		}
	}

	/** URL base que se pasa a establecerURLServicio. */
	public String getUrlBase() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/sgife";
	}

	public void parar() {
		http.stop(0);
	}

	/**
	 * Las operaciones rpc/encoded se reconocen por el tipo de su estructura de petici&oacute;n
	 * (elemento = tipo); las literales por el elemento parametrosEntrada&lt;Operacion&gt;.
	 */
	private void registrar(Object destino, InternalTypeMappingRegistry registro, boolean codificada,
			String ns) throws Exception {
		for (Method m : destino.getClass().getDeclaredMethods()) {
			if (!java.lang.reflect.Modifier.isPublic(m.getModifiers()) || m.getParameterTypes().length != 1) {
				continue;
			}
			Operacion op = new Operacion();
			op.metodo = m;
			op.destino = destino;
			op.registro = registro;
			op.codificada = codificada;
			String cap = Character.toUpperCase(m.getName().charAt(0)) + m.getName().substring(1);
			QName peticion;
			if (codificada) {
				peticion = registro.getXmlType(ENC, m.getParameterTypes()[0]);
				op.respuesta = new QName(peticion.getNamespaceURI(), peticion.getLocalPart() + "Response");
			} else {
				peticion = new QName(ns, "parametrosEntrada" + cap);
				op.respuesta = new QName(ns, "parametrosSalida" + cap);
			}
			operaciones.put(peticion, op);
		}
	}

	private void atender(HttpExchange ex) {
		byte[] salida;
		int estado = 200;
		try {
			if (!"POST".equals(ex.getRequestMethod())) {
				throw new FalloServicio("110", "solo POST");
			}
			salida = procesar(ex.getRequestBody());
		} catch (Throwable t) {
			estado = 500;
			salida = fallo(t);
		}
		try {
			ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			ex.sendResponseHeaders(estado, salida.length == 0 ? -1 : salida.length);
			OutputStream os = ex.getResponseBody();
			os.write(salida);
			os.close();
		} catch (Exception e) {
			ex.close();
		}
	}

	private byte[] procesar(InputStream in) throws Throwable {
		XMLReader reader = XMLReaderFactory.newInstance().createXMLReader(in);
		SOAPDeserializationContext dctx = new SOAPDeserializationContext();
		reader.nextElementContent(); // Envelope
		dctx.processEncodingStyle(reader);
		reader.nextElementContent();
		if ("Header".equals(reader.getLocalName())) {
			reader.skipElement();
			reader.nextElementContent();
		}
		dctx.processEncodingStyle(reader); // Body
		reader.nextElementContent();
		QName elemento = reader.getName();
		Operacion op = operaciones.get(elemento);
		if (op == null) {
			throw new FalloServicio("110", "operacion no servida por el stand-in: " + elemento);
		}
		Class<?> tipo = op.metodo.getParameterTypes()[0];
		String estilo = op.codificada ? ENC : "";
		CombinedSerializer des = (CombinedSerializer) op.registro.getDeserializer(estilo, tipo,
				op.registro.getXmlType(estilo, tipo));
		Object peticion = des.deserialize(elemento, reader, dctx);
		if (op.codificada) {
			dctx.deserializeMultiRefObjects(reader);
			dctx.runPostDeserializationAction();
		}
		if (peticion instanceof SOAPDeserializationState) {
			peticion = ((SOAPDeserializationState) peticion).getInstance();
		}
		// las que el servidor atiende con su propio codigo (AlmacenarPort_Impl) se autorizan alli
		Object respuesta = AUTORIZADAS_POR_EL_SERVIDOR.contains(op.metodo.getName()) ? null : credencialIncorrecta(op, peticion);
		if (respuesta == null) {
			try {
				respuesta = op.metodo.invoke(op.destino, peticion);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}
		if (respuesta == null && op.metodo.getReturnType() == void.class) {
			return new byte[0]; // operacion de un solo sentido
		}
		Class<?> rtipo = op.metodo.getReturnType();
		QName rxml = rtipo == String.class ? SchemaConstants.QNAME_TYPE_STRING : op.registro.getXmlType(estilo, rtipo);
		CombinedSerializer ser = (CombinedSerializer) op.registro.getSerializer(estilo, rtipo, rxml);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		XMLWriter w = XMLWriterFactory.newInstance().createXMLWriter(bos, "UTF-8");
		SOAPSerializationContext sctx = new SOAPSerializationContext("ns");
		w.startElement("Envelope", ENV, "env");
		w.writeNamespaceDeclaration("xsd", "http://www.w3.org/2001/XMLSchema");
		w.writeNamespaceDeclaration("xsi", "http://www.w3.org/2001/XMLSchema-instance");
		w.writeNamespaceDeclaration("enc", ENC);
		w.writeNamespaceDeclaration("ns0", op.respuesta.getNamespaceURI());
		w.writeNamespaceDeclaration("ns1", "http://www.servicios-firma.es/servicios-firma.wsdl");
		w.setPrefixFactory(new com.sun.xml.rpc.streaming.PrefixFactoryImpl("ns"));
		if (op.codificada) {
			sctx.pushEncodingStyle(ENC, w);
		}
		w.startElement("Body", ENV, "env");
		ser.serialize(respuesta, op.respuesta, null, w, sctx);
		if (op.codificada) {
			sctx.serializeMultiRefObjects(w);
		}
		w.endElement();
		w.endElement();
		w.close();
		return bos.toByteArray();
	}

	/**
	 * Autoriza la petici&oacute;n como el servidor: el Firmante (puertos de firma) o la
	 * AutenticacionSGIFE (ENI y admin) pasan por {@link Autorizacion}, que valida el token con el
	 * servicio de tokens. Si no se autoriza, devuelve la respuesta con resultado 540 cuando la
	 * operaci&oacute;n tiene Tresultado, o lanza el fallo 540/705. Sin credencial, null.
	 */
	private Object credencialIncorrecta(Operacion op, Object peticion) throws Exception {
		for (Method g : peticion.getClass().getMethods()) {
			if (g.getParameterTypes().length != 0 || !g.getName().startsWith("get")) {
				continue;
			}
			if (g.getReturnType() == Firmante.class) {
				Firmante f = (Firmante) g.invoke(peticion);
				es.cylenia.servicio.CompiladoWS.Firmante s = new es.cylenia.servicio.CompiladoWS.Firmante();
				if (f != null) {
					s.setUsuario(f.getUsuario());
					s.setAplicacion(f.getAplicacion());
					s.setSistema(f.getSistema());
				}
				String puerto = peticion.getClass().getSimpleName().replaceAll("Port_.*", "");
				if (f != null && Autorizacion.compruebaAcceso(s, SERVICIOS.getOrDefault(puerto, Constantes.SERVICIO_CONSULTAR),
						new Oracle(), new AutoridadValida())) {
					return null;
				}
				Class<?> rt = op.metodo.getReturnType();
				try {
					Method set = rt.getMethod("setResultado", Tresultado.class);
					Object r = rt.getConstructor().newInstance();
					set.invoke(r, new Tresultado("540", "Usuario o contrasenya incorrectos"));
					return r;
				} catch (NoSuchMethodException e) {
					throw new FalloServicio("540", "Usuario o contrasenya incorrectos");
				}
			}
			if (g.getReturnType() == AutenticacionSGIFE.class) {
				AutenticacionSGIFE a = (AutenticacionSGIFE) g.invoke(peticion);
				try {
					Autorizacion.comprobarAcceso(new es.cylenia.servicio.CompiladoWS.AutenticacionSGIFE(a == null ? "" : a.getSistema(),
							a == null ? "" : a.getToken()), new Oracle(), Constantes.SERVICIO_ENI);
				} catch (java.rmi.RemoteException e) {
					throw new FalloServicio("705", e.getMessage().substring(e.getMessage().indexOf("###") + 3));
				}
				return null;
			}
		}
		return null;
	}

	private static final java.util.Set<String> AUTORIZADAS_POR_EL_SERVIDOR = new java.util.HashSet<String>(java.util.Arrays.asList(
			"almacenarFirmaPooleada", "almacenarFirmaCorrectaPooleada", "almacenarFirmaPooleadaLoc"));

	/** Servicio de cada puerto de firma, para la autorizaci&oacute;n. */
	private static final Map<String, Integer> SERVICIOS = new HashMap<String, Integer>();
	static {
		SERVICIOS.put("AlmacenarPort", Constantes.SERVICIO_ALMACENAR);
		SERVICIOS.put("FecharPort", Constantes.SERVICIO_FECHAR);
		SERVICIOS.put("FirmarPort", Constantes.SERVICIO_FIRMAR);
		SERVICIOS.put("JustificarPort", Constantes.SERVICIO_JUSTIFICAR);
		SERVICIOS.put("RegistrarPort", Constantes.SERVICIO_JUSTIFICAR);
		SERVICIOS.put("ValidarPort", Constantes.SERVICIO_VALIDAR);
	}

	/**
	 * La base de datos jdbc/SgifeDS del servidor: la del contenedor (JNDI) si la hay; si no, una H2
	 * en memoria en modo Oracle con el esquema y los datos de es/cylenia/comunes/BBDD, detr&aacute;s
	 * del stand-in de Oracle, que el pool de conexiones del servidor toma de un JNDI propio.
	 */
	public static synchronized void baseDatos(String urlTokens) throws Exception {
		DataSource ds = null;
		try {
			ds = (DataSource) new InitialContext().lookup("jdbc/SgifeDS");
		} catch (NamingException e) {
			// sin base de datos en el contenedor
		}
		if (ds == null) {
			org.h2.jdbcx.JdbcDataSource h2 = new org.h2.jdbcx.JdbcDataSource();
			h2.setURL("jdbc:h2:mem:sgife-standin;MODE=Oracle;DB_CLOSE_DELAY=-1");
			try (Connection c = h2.getConnection()) {
				for (String r : new String[] { "sgife-esquema.sql", "sgife-datos.sql" }) {
					org.h2.tools.RunScript.execute(c, new java.io.InputStreamReader(
							ServidorFirmaStandIn.class.getResourceAsStream("/es/cylenia/comunes/BBDD/" + r), "UTF-8"));
				}
			}
			ds = oracle.standin.BaseDatosOracle.envolver(h2);
			// El pool de conexiones del servidor la busca en el JNDI la primera vez y la guarda
			Jndi.fuente = ds;
			String antes = System.getProperty(Context.INITIAL_CONTEXT_FACTORY);
			System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Jndi.class.getName());
			new es.cylenia.comunes.BBDD.PoolConexiones().getDataSource();
			if (antes != null) {
				System.setProperty(Context.INITIAL_CONTEXT_FACTORY, antes);
			}
		}
		if (urlTokens != null) {
			try (Connection c = ds.getConnection();
					PreparedStatement ps = c.prepareStatement("UPDATE CONSTANTES SET VALOR = ? WHERE CLAVE IN ('URLCLITOKEN', 'URLCLITOKENC')")) {
				ps.setString(1, urlTokens);
				ps.executeUpdate();
			}
		}
	}

	/**
	 * La configuraci&oacute;n del servidor, si no la hay (la ruta que fija JAXRPC_Proxy_Servlet): un
	 * ini cuya secci&oacute;n SERVICIOS nombra el fichero de los servicios, que da a todos la clave
	 * del stand-in (un PKCS#12), con la que se firman y sellan los justificantes; y, si la propiedad
	 * sgife.caini nombra un CA.ini, sus CA de confianza, con las que el servidor valida las firmas.
	 */
	private static synchronized void configuracion(Almacen almacen) throws Exception {
		if (JAXRPC_Proxy_Servlet.rutaCAIni != null) {
			return;
		}
		java.io.File dir = java.nio.file.Files.createTempDirectory("sgife-standin").toFile();
		java.security.KeyStore ks = java.security.KeyStore.getInstance("PKCS12");
		ks.load(null, null);
		ks.setKeyEntry("servicio", almacen.claves.getPrivate(), "servicio".toCharArray(),
				new java.security.cert.Certificate[] { almacen.certificado });
		java.io.File p12 = new java.io.File(dir, "servicio.p12");
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(p12)) {
			ks.store(out, "servicio".toCharArray());
		}
		java.io.File servicios = new java.io.File(dir, "servicios.xml");
		java.nio.file.Files.write(servicios.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><config><esteganografia>"
				+ java.util.UUID.randomUUID() + "</esteganografia><defecto rutafichero=\"" + p12.getPath()
				+ "\" nombreclave=\"servicio\" contrasenya=\"servicio\"/></config>").getBytes("UTF-8"));
		java.io.File ini = new java.io.File(dir, "sgife.ini");
		// las CA de confianza del servidor: su propio certificado y las secciones del CA.ini que nombra sgife.caini
		java.io.File cer = new java.io.File(dir, "servicio.cer");
		java.nio.file.Files.write(cer.toPath(), almacen.certificado.getEncoded());
		String cas = "[" + almacen.certificado.getSubjectX500Principal() + "]\nCAFile=" + cer.getPath() + "\n"
				+ (System.getProperty("sgife.caini") == null ? ""
						: new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(System.getProperty("sgife.caini"))), "UTF-8"));
		java.nio.file.Files.write(ini.toPath(), ("[SERVICIOS]\nValor=" + servicios.getPath() + "\n" + cas).getBytes("UTF-8"));
		JAXRPC_Proxy_Servlet.rutaCAIni = ini.getPath();
		clave[0] = p12.getPath();
	}

	/** El PKCS#12 de la configuraci&oacute;n que escribe el stand-in y su contrase&ntilde;a. */
	static final String[] clave = { null, "servicio" };

	/** JNDI de este programa cuando no corre en un contenedor: solo jdbc/SgifeDS. */
	public static class Jndi implements InitialContextFactory {
		static DataSource fuente;

		public Context getInitialContext(java.util.Hashtable<?, ?> entorno) {
			return (Context) java.lang.reflect.Proxy.newProxyInstance(Context.class.getClassLoader(), new Class<?>[] { Context.class },
					(proxy, metodo, args) -> {
						if ("lookup".equals(metodo.getName()) && "jdbc/SgifeDS".equals(String.valueOf(args[0]))) {
							return fuente;
						}
						if ("lookup".equals(metodo.getName()) && "".equals(String.valueOf(args[0]))) {
							return proxy;
						}
						if ("lookup".equals(metodo.getName())) {
							throw new javax.naming.NameNotFoundException(String.valueOf(args[0]));
						}
						return null;
					});
		}
	}

	/** Fallo SOAP; el texto lleva "codigo###mensaje", que es lo que el cliente separa. */
	private static byte[] fallo(Throwable t) {
		String codigo = t instanceof FalloServicio ? ((FalloServicio) t).codigo : "999";
		String texto = codigo + "###" + (t.getMessage() == null ? t.toString() : t.getMessage());
		if (t instanceof java.rmi.RemoteException && t.getMessage() != null && t.getMessage().matches("(?s)\\d{3}###.*")) {
			texto = t.getMessage(); // el del codigo del servidor, que ya lleva "codigo###mensaje"
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		XMLWriter w = XMLWriterFactory.newInstance().createXMLWriter(bos, "UTF-8");
		w.startElement("Envelope", ENV, "env");
		w.startElement("Body", ENV, "env");
		w.startElement("Fault", ENV, "env");
		w.startElement("faultcode");
		w.writeChars("env:Server");
		w.endElement();
		w.startElement("faultstring");
		w.writeChars(texto);
		w.endElement();
		w.endElement();
		w.endElement();
		w.endElement();
		w.close();
		return bos.toByteArray();
	}

	/** Error del servicio: c&oacute;digo de tres cifras y mensaje. */
	static class FalloServicio extends Exception {
		private static final long serialVersionUID = 1L;
		final String codigo;

		FalloServicio(String codigo, String mensaje) {
			super(mensaje);
			this.codigo = codigo;
		}
	}

	/**
	 * Uso: [-Dsgife.caini=CA.ini] ServidorFirmaStandIn [puerto [urlTokens]] (por omisi&oacute;n 8190 y
	 * el servicio de tokens de los datos iniciales). Escribe la URL base y sirve hasta que se detiene
	 * el proceso.
	 */
	public static void main(String[] args) throws Exception {
		int puerto = args.length > 0 ? Integer.parseInt(args[0]) : 8190;
		ServidorFirmaStandIn srv = new ServidorFirmaStandIn(puerto, args.length > 1 ? args[1] : null);
		System.out.println(srv.getUrlBase());
	}
}
