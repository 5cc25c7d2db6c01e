/*
 * Stand-in for the signature service's SOAP server ("Servicio de Firma y Custodia", SGIFE), which
 * is not part of this tree. One small HTTP program on localhost serves its three services at the
 * base URL that callers pass to establecerURLServicio (any path below it is accepted): the firma
 * ports in rpc/encoded (servicios-firma), the ENI ports and the admin port in document/literal
 * (servicios-eni, servicios-admin). Requests and replies are read and written with the same
 * JAX-RPC serializers the client uses, so the wire format is the client's own; each reply is built
 * from the request (documents are kept in memory and read back by id, signatures are made and
 * checked with a key pair generated at start). Written for this project from the client's calls.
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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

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
	 * @param usuario usuario aceptado en el Firmante de los puertos de firma
	 * @param contrasenya su contrase&ntilde;a
	 * @param sistema sistema aceptado en la AutenticacionSGIFE de los puertos ENI y admin
	 * @param token su token
	 */
	public ServidorFirmaStandIn(int puerto, String usuario, String contrasenya, String sistema, String token)
			throws Exception {
		almacen = new Almacen(usuario, contrasenya, sistema, token);
		InternalTypeMappingRegistry firma = new InternalTypeMappingRegistryImpl(
				new ServiciosFirma_SerializerRegistry().getRegistry());
		registrar(new OperacionesFirma(almacen), firma, true, null);
		registrar(new OperacionesEni(almacen), new InternalTypeMappingRegistryImpl(
				new ServiciosEni_SerializerRegistry().getRegistry()), false, NS_ENI);
		registrar(new OperacionesAdmin(almacen), new InternalTypeMappingRegistryImpl(
				new ServiciosAdmin_SerializerRegistry().getRegistry()), false, NS_ADMIN);
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), puerto), 0);
		http.createContext("/", this::atender);
		http.start();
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
		Object respuesta = credencialIncorrecta(op, peticion);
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
	 * Comprueba el Firmante (puertos de firma) o la AutenticacionSGIFE (ENI y admin) que lleva la
	 * petici&oacute;n. Si no es v&aacute;lida, devuelve la respuesta con resultado 540 cuando la
	 * operaci&oacute;n tiene Tresultado, o lanza el fallo 540/707. Sin credencial, null.
	 */
	private Object credencialIncorrecta(Operacion op, Object peticion) throws Exception {
		for (Method g : peticion.getClass().getMethods()) {
			if (g.getParameterTypes().length != 0 || !g.getName().startsWith("get")) {
				continue;
			}
			if (g.getReturnType() == Firmante.class) {
				if (almacen.credencialValida((Firmante) g.invoke(peticion))) {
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
				if (almacen.autenticacionValida((AutenticacionSGIFE) g.invoke(peticion))) {
					return null;
				}
				throw new FalloServicio("707", "Token no valido para el sistema");
			}
		}
		return null;
	}

	/** Fallo SOAP; el texto lleva "codigo###mensaje", que es lo que el cliente separa. */
	private static byte[] fallo(Throwable t) {
		String codigo = t instanceof FalloServicio ? ((FalloServicio) t).codigo : "999";
		String texto = codigo + "###" + (t.getMessage() == null ? t.toString() : t.getMessage());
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
	 * Uso: ServidorFirmaStandIn [puerto [usuario contrasenya sistema token]]. Escribe la URL base
	 * y sirve hasta que se detiene el proceso.
	 */
	public static void main(String[] args) throws Exception {
		int puerto = args.length > 0 ? Integer.parseInt(args[0]) : 0;
		String u = args.length > 4 ? args[1] : "usuario";
		String c = args.length > 4 ? args[2] : "clave";
		String s = args.length > 4 ? args[3] : "SISTEMA";
		String t = args.length > 4 ? args[4] : "token";
		ServidorFirmaStandIn srv = new ServidorFirmaStandIn(puerto, u, c, s, t);
		System.out.println(srv.getUrlBase());
	}
}
