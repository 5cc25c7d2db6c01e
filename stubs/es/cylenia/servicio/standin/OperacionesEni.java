/*
 * Part of the stand-in for the signature service's SOAP server (see ServidorFirmaStandIn): the
 * document/literal ENI ports (ENI documents and case files). Documents go to the same in-memory
 * repository as the firma ports; case files are kept here. An ENI document is read back as its ENI
 * XML, made with the tree's own ENI generator (ip3.sgife.eni.core.gen) and signed CAdES by the
 * service; validarDocumentoEniFile checks a document with the tree's own ENI validator.
 */
package es.cylenia.servicio.standin;

import es.cylenia.cliente.CompiladoWS.*;
import es.cylenia.comunes.BBDD.ENIOracleExp;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.servicio.standin.Almacen.Registro;
import es.cylenia.servicio.standin.ServidorFirmaStandIn.FalloServicio;

import ip3.sgife.eni.core.EniContenido;
import ip3.sgife.eni.core.EniMetadatos;
import ip3.sgife.eni.core.firmas.EniContenidoFirma;
import ip3.sgife.eni.core.firmas.EniFirma;
import ip3.sgife.eni.core.firmas.FirmaConCertificado;
import ip3.sgife.eni.core.firmas.TipoFirma;
import ip3.sgife.eni.core.gen.EniGenerator2;
import ip3.sgife.eni.core.gen.GenContenido;
import ip3.sgife.eni.core.meta.IdentificadorENIMetadato;
import ip3.sgife.eni.core.meta.TipoDocumental;
import ip3.sgife.eni.core.meta.ValorEstadoElaboracion;
import ip3.sgife.eni.core.valida.ValidaDocumentosENI;
import ip3.sgife.eni.simpleImpl.sign.SimpleGeneralSigner;
import ip3.sgife.eni.simpleImpl.veri.SimpleGeneralVerifier;
import ip3.sgife.utils.ExtractDocumentUtils;
import ip3.sgife.utils.Utils;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import lantenex.EniFormatsFromDB;

import org.w3c.dom.Document;

/** Operaciones de los puertos ENIDocumentos y ENIExpedientes. */
public class OperacionesEni {

	/** Documento ENI: el registro del repositorio y sus metadatos. */
	private static class DocEni {
		Registro registro;
		String idEni;
		TipoMetadatos metadatos;
		TipoMetadatosAdicionales adicionales;
		List<VersionDocumento> versiones = new ArrayList<VersionDocumento>();
		/**
		 * Con el registro hecho del XML ENI firmado que guard&oacute; el servidor (firma en dos pasos), el
		 * contenido que ese XML guarda (el original); si no, el contenido es el del registro y el XML se hace al leerlo.
		 */
		byte[] contenido;
	}

	private final Almacen almacen;
	private final Map<String, DocEni> eni = new ConcurrentHashMap<String, DocEni>();

	OperacionesEni(Almacen almacen) {
		this.almacen = almacen;
	}

	private DocEni exigir(String id) throws FalloServicio {
		DocEni d = id == null ? null : eni.get(id);
		if (d == null && id != null) {
			for (DocEni x : eni.values()) {
				// por su id ENI, la version mas nueva (la de id mayor)
				if ((id.equals(x.idEni) || id.equals(x.registro.localizador) || id.equals(x.registro.uuid))
						&& (d == null || Long.parseLong(x.registro.id) > Long.parseLong(d.registro.id))) {
					d = x;
				}
			}
		}
		if (d == null || d.registro.borrado) {
			throw new FalloServicio("111", "no existe el documento ENI " + id);
		}
		return d;
	}

	private static String idEni(TipoMetadatos m, String idSgife) {
		if (m != null && m.getIdentificador() != null && m.getIdentificador().length() > 0) {
			return m.getIdentificador();
		}
		// el codigo de organo del identificador ENI tiene 9 caracteres
		return "ES_SGIFE0000_" + Calendar.getInstance().get(Calendar.YEAR) + "_" + idSgife;
	}

	/**
	 * Alta de un documento ENI: se guarda, y su XML ENI va a ALMACENDOCS del servidor, donde lo
	 * leen los expedientes (ENIOracleExp), con el sistema que lo da de alta.
	 */
	private DocEni alta(String sistema, byte[] contenido, String nombre, TipoMetadatos m, TipoMetadatosAdicionales adicionales,
			TipoDocumentoAsociadoAExpediente asociado, boolean firmaServidor) throws Exception {
		if (contenido == null || contenido.length == 0) {
			throw new FalloServicio("110", "documento sin contenido");
		}
		if (firmaServidor) {
			contenido = almacen.firmarCMS(contenido, true);
		}
		Registro r = almacen.guardar(contenido);
		r.nombre = nombre;
		r.firmado = Almacen.verificar(contenido, null).firmas > 0;
		DocEni d = new DocEni();
		d.registro = r;
		d.idEni = idEni(m, r.id);
		d.metadatos = m;
		d.adicionales = adicionales;
		Calendar c = Calendar.getInstance();
		d.versiones.add(new VersionDocumento(new BigInteger(r.id), c));
		eni.put(r.id, d);
		r.sistema = sistema;
		try (java.sql.Connection con = new es.cylenia.comunes.BBDD.PoolConexiones().getDataSource().getConnection();
				java.sql.PreparedStatement ps = con.prepareStatement("INSERT INTO ALMACENDOCS (ID, IDEDOCENI, DOCUMENTO, UUID, FECHAENTRADA, NOMBRESI)"
						+ " VALUES (?, ?, ?, ?, SYSTIMESTAMP, ?)")) {
			ps.setLong(1, Long.parseLong(r.id));
			ps.setString(2, d.idEni);
			ps.setBytes(3, xmlEni(d));
			ps.setString(4, r.uuid);
			ps.setString(5, sistema);
			ps.executeUpdate();
		}
		if (asociado != null && asociado.getIdentificadorExpediente() != null) {
			vincularDocumentosEnExpediente(new TipoParamEntradaVincDocExp(new AutenticacionSGIFE(sistema, null),
					asociado.getIdentificadorExpediente(), d.idEni, asociado.getIdentificadorCarpeta()));
		}
		return d;
	}

	private ResultadoSGIFE resultado(DocEni d, EnumTipoResultado tipo) throws Exception {
		ResultadoSGIFE r = new ResultadoSGIFE();
		r.setIdSgife(new BigInteger(d.registro.id));
		r.setLocalizador(d.registro.localizador);
		r.setIdDocENI(d.idEni);
		r.setCodResultado(BigInteger.ZERO);
		r.setDesResultado("Operacion realizada correctamente");
		if (tipo == EnumTipoResultado.JUSTI || tipo == EnumTipoResultado.TODO) {
			r.setJustificante(OperacionesFirma.justificante(d.registro).getSignature());
		}
		if (tipo == EnumTipoResultado.DOCENIB64 || tipo == EnumTipoResultado.TODO) {
			r.setDocENIB64(d.registro.datos);
		}
		return r;
	}

	private static byte[] contenido(TipoDocumento t) {
		if (t == null || t.getContenido() == null || t.getContenido().getDatosContenido() == null) {
			return null;
		}
		return t.getContenido().getDatosContenido().getValorBinario();
	}

	// ------------------------------------------------------------------------------ documentos

	public ResultadoSGIFE altaDocumentoENI_SGF(ParametrosEntradaAltaDocENI_SGF p) throws Exception {
		TipoDocumento t = p.getDocumento();
		DocEni d = alta(p.getAutenticacion().getSistema(), contenido(t), p.getNombreDoc(), t == null ? null : t.getMetadatos(), p.getMetadatosAdicionales(),
				p.getAsociadoAExpediente(), "S".equalsIgnoreCase(p.getFirmaServidor()) || "TRUE".equalsIgnoreCase(p.getFirmaServidor()));
		return resultado(d, p.getTipoResultado());
	}

	/** Alta por conversi&oacute;n de un documento ya guardado en el repositorio. */
	public ResultadoSGIFE altaConversionENI_SGF(ParametrosEntradaAltaConvENI_SGF p) throws Exception {
		Registro origen = almacen.buscar(p.getIdentificador());
		if (origen == null || origen.borrado) {
			throw new FalloServicio("111", "no existe el documento " + p.getIdentificador());
		}
		DocEni d = alta(p.getAutenticacion().getSistema(), origen.datos, p.getNombreDoc(), p.getMetadatosObligatorios(), p.getMetadatosAdicionales(),
				p.getAsociadoAExpediente(), false);
		return resultado(d, p.getTipoResultado());
	}

	public ResultadoConsultaSGIFE consultarDocumento_SGF(ParametrosEntradaConsultarDocumento_SGF p) throws Exception {
		DocEni d = exigir(p.getIdDocumento());
		DatosContenido dc = new DatosContenido();
		dc.setValorBinario(d.contenido != null ? d.contenido : d.registro.datos);
		TipoContenido tc = new TipoContenido();
		tc.setDatosContenido(dc);
		TipoDocumento td = new TipoDocumento();
		td.setContenido(tc);
		td.setMetadatos(d.metadatos);
		td.setId(d.idEni);
		ResultadoConsultaSGIFE r = new ResultadoConsultaSGIFE();
		r.setIdDocSgife(new BigInteger(d.registro.id));
		r.setDocumento(td);
		r.setMetadatosAdicionales(d.adicionales);
		r.setXMLdocENI(xmlEni(d));
		return r;
	}

	/**
	 * XML del documento ENI: el contenido guardado (binario), sus metadatos (los que faltan, los del
	 * alta) y una firma CAdES detached (TF04) del servicio, hecho con el generador ENI del &aacute;rbol.
	 */
	private byte[] xmlEni(DocEni d) throws Exception {
		if (d.contenido != null) {
			return d.registro.datos;
		}
		TipoMetadatos m = d.metadatos != null ? d.metadatos : new TipoMetadatos();
		EniMetadatos meta = new EniMetadatos();
		meta.setId("METADATOS_" + d.registro.id);
		meta.setVersionNTI(m.getVersionNTI() != null ? m.getVersionNTI() : EniMetadatos.VERSION_NT_V1);
		// pais_organo_anyo_id, tal cual: el validador juzga si es reglamentario
		String[] partes = d.idEni.split("_", 4);
		IdentificadorENIMetadato id = new IdentificadorENIMetadato();
		if (partes.length == 4 && partes[2].matches("\\d{1,9}")) {
			id.setCountry(partes[0]);
			id.setCode(partes[1]);
			id.setYear(Integer.parseInt(partes[2]));
			id.setId(partes[3]);
		} else {
			id.setId(d.idEni);
		}
		meta.setIdentificador(id);
		if (m.getOrgano() != null) {
			for (String o : m.getOrgano()) {
				meta.appendOrgano(o);
			}
		}
		if (meta.getOrganos() == null || meta.getOrganos().isEmpty()) {
			meta.appendOrgano(id.getCode() != null ? id.getCode() : "SGIFE");
		}
		meta.setFechaCaptura((m.getFechaCaptura() != null ? m.getFechaCaptura() : d.versiones.get(0).getFechaDoc()).getTime());
		meta.setOrigen(Boolean.TRUE.equals(m.getOrigenCiudadanoAdministracion()));
		ip3.sgife.eni.core.meta.EstadoElaboracion estado = new ip3.sgife.eni.core.meta.EstadoElaboracion();
		estado.setValorEstadoElaboracion(ValorEstadoElaboracion.EE01);
		if (m.getEstadoElaboracion() != null && m.getEstadoElaboracion().getValorEstadoElaboracion() != null) {
			for (ValorEstadoElaboracion v : ValorEstadoElaboracion.values()) {
				if (v.nombre().equals(m.getEstadoElaboracion().getValorEstadoElaboracion().getValue())) {
					estado.setValorEstadoElaboracion(v);
				}
			}
			estado.setIdentificadorDocumentoOrigen(m.getEstadoElaboracion().getIdentificadorDocumentoOrigen());
		}
		meta.setEstadoElaboracion(estado);
		meta.setTipoDocumental(m.getTipoDocumental() != null ? TipoDocumental.valueOf(m.getTipoDocumental().getValue()) : TipoDocumental.TD99);

		String nombre = d.registro.nombre == null ? "" : d.registro.nombre;
		GenContenido gc = new GenContenido(nombre.lastIndexOf('.') > 0 ? nombre.substring(nombre.lastIndexOf('.') + 1).toUpperCase() : "PDF");
		gc.setId("CONTENIDO_" + d.registro.id);
		EniContenido contenido = gc.getBinaryContent(d.registro.datos);
		EniGenerator2 gen = new EniGenerator2();
		gen.init("DOC_" + d.registro.id, meta, contenido);
		EniFirma firma = new EniFirma();
		firma.setId("FIRMA_" + d.registro.id);
		firma.setTipoFirma(TipoFirma.TF04);
		EniContenidoFirma ecf = new EniContenidoFirma();
		ecf.setFirmaConCertificado(new FirmaConCertificado());
		firma.setEniContenidoFirma(ecf);
		SimpleGeneralSigner firmante = new SimpleGeneralSigner();
		firmante.setPke(new KeyStore.PrivateKeyEntry(almacen.claves.getPrivate(), new Certificate[] { almacen.certificado }));
		return ExtractDocumentUtils.DOM2byteArray(gen.gen(firma, firmante), "UTF-8");
	}

	/** Formatos ENI admitidos (tabla ENI_FORMATOS), le&iacute;dos la primera vez. */
	private EniFormatsFromDB formatos;

	/**
	 * Valida el documento ENI recibido con el validador ENI del &aacute;rbol (esquemas, formato y
	 * firmas verificadas en local); un detalle por opci&oacute;n de validaci&oacute;n pedida.
	 */
	public ParametrosSalidaValidarDocumentoEniFile validarDocumentoEniFile(ParametrosEntradaValidarDocumentoEniFile p)
			throws Exception {
		byte[] xml = p.getDocumento() == null ? null : p.getDocumento().getContenido();
		if (xml == null || xml.length == 0) {
			throw new FalloServicio("110", "documento ENI sin contenido");
		}
		boolean valido;
		String detalle;
		try {
			DocumentBuilderFactory f = Utils.getXercesDocumentBuilderFactory();
			f.setNamespaceAware(true);
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
			synchronized (this) {
				if (formatos == null) {
					formatos = new EniFormatsFromDB();
					formatos.init();
				}
			}
			valido = new ValidaDocumentosENI(new SimpleGeneralVerifier(), formatos).validaDocumentos(doc, false);
			detalle = valido ? "Documento ENI valido" : "La verificacion de la firma ha fallado";
		} catch (Exception e) {
			valido = false;
			detalle = String.valueOf(e.getMessage());
		}
		TipoOpcionValidacionDocumento[] opciones = p.getDocumento().getOpcionesValidacionDocumento() == null ? null
				: p.getDocumento().getOpcionesValidacionDocumento().getOpcion();
		if (opciones == null || opciones.length == 0) {
			opciones = new TipoOpcionValidacionDocumento[] { TipoOpcionValidacionDocumento.TOVD01 };
		}
		TipoResultadoValidacionDetalleDocumentoInside[] detalles = new TipoResultadoValidacionDetalleDocumentoInside[opciones.length];
		for (int i = 0; i < opciones.length; i++) {
			detalles[i] = new TipoResultadoValidacionDetalleDocumentoInside(opciones[i], valido, detalle);
		}
		ParametrosSalidaValidarDocumentoEniFile r = new ParametrosSalidaValidarDocumentoEniFile();
		r.setResultadoValidacion(new TipoResultadoValidacionDocumentoInside(detalles));
		return r;
	}

	public TipoContenido consultarContenido_SGF(ParametrosEntradaConsultarContenido_SGF p) throws Exception {
		DocEni d = exigir(p.getIdDocumento());
		DatosContenido dc = new DatosContenido();
		dc.setValorBinario(d.contenido != null ? d.contenido : d.registro.datos);
		TipoContenido tc = new TipoContenido();
		tc.setDatosContenido(dc);
		tc.setId(d.idEni);
		return tc;
	}

	public ResultadoConsultarMetadatos consultarMetadatos(TipoParametrosEntradaConsultarMetadatos p) throws Exception {
		DocEni d = exigir(p.getIdDocumento());
		ResultadoConsultarMetadatos r = new ResultadoConsultarMetadatos();
		r.setMetadatosObligatorios(d.metadatos);
		r.setMetadatosAdicionales(d.adicionales);
		return r;
	}

	public ResultadoSGIFE modificarDocumento_SGF(ParametrosEntradaModificarDocumento_SGF p) throws Exception {
		DocEni d = exigir(p.getIdentificador());
		if (p.getMetadatosObligatorios() != null) {
			d.metadatos = p.getMetadatosObligatorios();
		}
		if (p.getMetadatosAdicionales() != null) {
			d.adicionales = p.getMetadatosAdicionales();
		}
		d.versiones.add(new VersionDocumento(new BigInteger(d.registro.id), Calendar.getInstance()));
		return resultado(d, EnumTipoResultado.SOLOID);
	}

	public VersionesDocumento consultarVersiones_SGF(ParametrosEntradaConsultarVersiones_SGF p) throws Exception {
		VersionesDocumento v = new VersionesDocumento();
		v.setVersion(exigir(p.getIdENI()).versiones.toArray(new VersionDocumento[0]));
		return v;
	}

	public ResultadoConsultaIDENI obtenerIdentificadorENI(TipoParametrosEntradaObtenerIdentificadorENI p) throws Exception {
		ResultadoConsultaIDENI r = new ResultadoConsultaIDENI();
		r.setIdeni(exigir(p.getIdSgife()).idEni);
		return r;
	}

	/**
	 * Firma en dos pasos por el puerto ENIDocumentos del servidor (ENIDocumentosPort_Impl): el
	 * certificado llega y la cadena a firmar sale en Base64 (texto).
	 */
	public SalidaGetCadenaAFirmarENI getCadenaAFirmarENI(ParametrosEntradaGetCadenaAFirmarENI p) throws Exception {
		exigir(String.valueOf(p.getIdDocSgife()));
		if (p.getCertificado() == null) {
			throw new FalloServicio("211", "falta el certificado del firmante");
		}
		SalidaGetCadenaAFirmarENI s = new SalidaGetCadenaAFirmarENI();
		s.setCadenaAFirmar(new es.cylenia.servicio.CompiladoWS.ENIDocumentosPort_Impl().getCadenaAFirmarENI(aut(p.getAutenticacion()),
				p.getIdDocSgife(), p.getRolFirmante(), p.getLugar(),
				(es.cylenia.servicio.CompiladoWS.EnumAcuerdos) Almacen.copiar(p.getAcuerdo(), es.cylenia.servicio.CompiladoWS.EnumAcuerdos.class),
				p.getCertificado(), p.getIdAFirmar(), (es.cylenia.servicio.CompiladoWS.EnumTipoVersFirma) Almacen.copiar(
						p.getEstandarYVersionFirma(), es.cylenia.servicio.CompiladoWS.EnumTipoVersFirma.class)));
		return s;
	}

	/** El documento firmado queda guardado con un id nuevo, que se devuelve con el documento. */
	public ResultadoSGIFE componerFirmaYAlmacenarENI(ParametrosEntradaComponerFirmaYAlmacenarENI p) throws Exception {
		DocEni d = exigir(String.valueOf(p.getIdDocSgife()));
		es.cylenia.servicio.CompiladoWS.ResultadoSGIFE r = new es.cylenia.servicio.CompiladoWS.ENIDocumentosPort_Impl()
				.componerFirmaYAlmacenarENI(aut(p.getAutenticacion()), p.getIdDocSgife(), p.getHashFirmado(), p.getAlmacenarIncondicional(),
						p.isArchivar(), p.getReto(), null, null, p.getPosicionFirma(),
						(es.cylenia.servicio.CompiladoWS.TipoMetadatos) Almacen.copiar(p.getMetadatosENI(), es.cylenia.servicio.CompiladoWS.TipoMetadatos.class),
						(es.cylenia.servicio.CompiladoWS.TipoMetadatosAdicionales) Almacen.copiar(p.getMetadatosAdicionales(),
								es.cylenia.servicio.CompiladoWS.TipoMetadatosAdicionales.class), p.getInfoAdicionalPDFA());
		// el firmado se lee por su id como los demas documentos ENI: su registro y su XML ENI, lo que guardo el servidor; su contenido, el original
		DocEni f = new DocEni();
		f.registro = almacen.guardar(r.getDocENIB64(), String.valueOf(r.getIdSgife()));
		f.registro.nombre = d.registro.nombre;
		f.contenido = d.contenido != null ? d.contenido : d.registro.datos;
		f.registro.localizador = r.getLocalizador();
		f.registro.sistema = d.registro.sistema;
		f.registro.firmado = true;
		f.idEni = r.getIdDocENI() != null ? r.getIdDocENI() : d.idEni;
		f.metadatos = p.getMetadatosENI() != null ? p.getMetadatosENI() : d.metadatos;
		f.versiones.add(new VersionDocumento(r.getIdSgife(), Calendar.getInstance()));
		eni.put(f.registro.id, f);
		ResultadoSGIFE res = (ResultadoSGIFE) Almacen.copiar(r, ResultadoSGIFE.class);
		res.setIdDocENI(f.idEni);
		return res;
	}

	/** Los sellos AAA del servicio de firma del sistema, en el fichero de los servicios del servidor (XMLIniServicios). */
	public SellosAAA consultarSellosAAA(ParametrosEntradaConsultarSellosAAA p) throws Exception {
		SellosAAA s = new SellosAAA();
		s.setSellos((SelloAAA[]) Almacen.copiar(new es.cylenia.comunes.XMLIniServicios(es.cylenia.core.utils.SIAUtils.getIniValue(
				es.cylenia.servicio.impl.JAXRPC_Proxy_Servlet.rutaCAIni, "SERVICIOS", "Valor", null)).obtenerSellosAAA("firmar",
						p.getAutenticacion().getSistema()), SelloAAA[].class));
		return s;
	}

	/** Cat&aacute;logo de formatos: los de la tabla ENI_FORMATOS del servidor (ENIOracle). */
	public Formatos consultaFormatos(ParametrosEntradaConsultaFormatos p) {
		List<Formato> l = new ArrayList<Formato>();
		for (Object o : es.cylenia.comunes.BBDD.ENIOracle.getFormatos().values()) {
			es.cylenia.comunes.ENIFormato f = (es.cylenia.comunes.ENIFormato) o;
			// el tipo del mensaje es numerico; el TIPOENI de la tabla es texto: va su TIPOFIRMA
			l.add(new Formato(f.getId(), f.getNomComun(), f.getExtension(), f.getTipoMime(), f.getDescripcion(),
					BigInteger.valueOf(f.getTipoFirma())));
		}
		Formatos f = new Formatos();
		f.setFormatos(l.toArray(new Formato[0]));
		return f;
	}

	public ClasesDocumento consultaTiposDocumento(ParametrosEntradaConsultaTiposDocumento p) {
		List<ClaseDocumento> l = new ArrayList<ClaseDocumento>();
		for (String v : new String[] { EnumTipoDocumental._TD01String, EnumTipoDocumental._TD02String, EnumTipoDocumental._TD99String }) {
			l.add(new ClaseDocumento(v, "Tipo documental " + v));
		}
		ClasesDocumento c = new ClasesDocumento();
		c.setClasesDocumento(l.toArray(new ClaseDocumento[0]));
		return c;
	}

	public TiposFirma consultaTiposFirma(ParametrosEntradaConsultaTiposFirma p) {
		List<ClaseFirma> l = new ArrayList<ClaseFirma>();
		for (String v : new String[] { EnumTipoFirma._TF01String, EnumTipoFirma._TF02String, EnumTipoFirma._TF03String,
				EnumTipoFirma._TF04String, EnumTipoFirma._TF05String, EnumTipoFirma._TF06String }) {
			l.add(new ClaseFirma(v, "Tipo de firma " + v));
		}
		TiposFirma t = new TiposFirma();
		t.setTiposFirma(l.toArray(new ClaseFirma[0]));
		return t;
	}

	public EstadosElaboracion consultaEstadosElaboracion(ParametrosEntradaConsultaEstadosElaboracion p) {
		List<EstadoElaboracion> l = new ArrayList<EstadoElaboracion>();
		for (String v : new String[] { EnumEstadoElaboracion._EE01String, EnumEstadoElaboracion._EE02String,
				EnumEstadoElaboracion._EE03String, EnumEstadoElaboracion._EE04String, EnumEstadoElaboracion._EE99String }) {
			l.add(new EstadoElaboracion(v, "Estado de elaboracion " + v));
		}
		EstadosElaboracion e = new EstadosElaboracion();
		e.setEstadoElaboracion(l.toArray(new EstadoElaboracion[0]));
		return e;
	}

	// ------------------------------------------------------------------------------ expedientes
	// Los expedientes son los del servidor: ENIOracleExp sobre jdbc/SgifeDS, firmados con la clave
	// del sistema en la base de datos de claves.

	private static es.cylenia.servicio.CompiladoWS.AutenticacionSGIFE aut(AutenticacionSGIFE a) {
		return new es.cylenia.servicio.CompiladoWS.AutenticacionSGIFE(a.getSistema(), a.getToken());
	}

	private static es.cylenia.servicio.CompiladoWS.EnumEstadoExpediente estado(EnumEstadoExpediente e) {
		return e == null ? null : es.cylenia.servicio.CompiladoWS.EnumEstadoExpediente.fromValue(e.getValue());
	}

	private static es.cylenia.servicio.CompiladoWS.TipoMetadatosExp metadatos(TipoMetadatosExp m) {
		return m == null ? null : new es.cylenia.servicio.CompiladoWS.TipoMetadatosExp(m.getVersionNTI(), m.getIdentificador(),
				m.getOrgano(), m.getFechaExpediente(), m.getClasificacion(), estado(m.getEstado()), m.getInteresado(), m.getId());
	}

	private static es.cylenia.servicio.CompiladoWS.TipoMetadatosAdicionales adicionales(TipoMetadatosAdicionales m) {
		if (m == null || m.getMetadatoAdicional() == null) {
			return null;
		}
		es.cylenia.servicio.CompiladoWS.TipoMetadatoAdicional[] l = new es.cylenia.servicio.CompiladoWS.TipoMetadatoAdicional[m
				.getMetadatoAdicional().length];
		for (int i = 0; i < l.length; i++) {
			l[i] = new es.cylenia.servicio.CompiladoWS.TipoMetadatoAdicional();
			l[i].setNombre(m.getMetadatoAdicional()[i].getNombre());
			l[i].setValor(m.getMetadatoAdicional()[i].getValor());
		}
		es.cylenia.servicio.CompiladoWS.TipoMetadatosAdicionales r = new es.cylenia.servicio.CompiladoWS.TipoMetadatosAdicionales();
		r.setMetadatoAdicional(l);
		return r;
	}

	private static ExpedienteInsideInfo info(es.cylenia.servicio.CompiladoWS.ExpedienteInsideInfo i) {
		return new ExpedienteInsideInfo(i.getIdentificador(), EnumEstadoExpediente.fromValue(i.getEstado().getValue()),
				new TipoVersionInside(i.getVersionExpediente().getVersion(), i.getVersionExpediente().getFechaVersion()));
	}

	/** Errores del almac&eacute;n de expedientes: SIAException con su c&oacute;digo; SQL, 110. */
	private static FalloServicio fallo(Exception e) {
		return new FalloServicio(e instanceof SIAException ? ((SIAException) e).getErrorCode() : "110", String.valueOf(e.getMessage()));
	}

	private static long id(ENIOracleExp o, String idEni) throws FalloServicio {
		long id = o.getIDExpedienteByIDENI(idEni);
		if (id <= 0) {
			throw new FalloServicio("111", "no existe el expediente " + idEni);
		}
		return id;
	}

	/** Sin identificador, el servidor lo da a partir del primer &oacute;rgano. */
	public ResultadoSGIFE aperturaExpediente(TipoParamEntradaAltaExpSGF p) throws Exception {
		if (p.getMetadatosENI() == null) {
			throw new FalloServicio("110", "faltan los metadatos del expediente");
		}
		ENIOracleExp o = new ENIOracleExp();
		es.cylenia.servicio.CompiladoWS.TipoMetadatosExp m = metadatos(p.getMetadatosENI());
		try {
			if (m.getIdentificador() == null) {
				m.setIdentificador(o.getIdentificadorExp(m.getOrgano() == null ? null : m.getOrgano()[0]));
			}
			if (m.getFechaExpediente() == null) {
				m.setFechaExpediente(Calendar.getInstance());
			}
			if (m.getEstado() == null) {
				m.setEstado(es.cylenia.servicio.CompiladoWS.EnumEstadoExpediente.E01);
			}
			if (o.ExisteExpedienteByIDENI(m.getIdentificador())) {
				throw new FalloServicio("110", "el expediente " + m.getIdentificador() + " ya existe");
			}
			String id = o.grabaExpedienteNuevo(aut(p.getAutenticacion()), m, adicionales(p.getMetadatosAdicionales()), p.getReto(),
					p.getRespuesta());
			ResultadoSGIFE r = new ResultadoSGIFE();
			r.setIdSgife(id == null ? null : new BigInteger(id));
			r.setIdDocENI(m.getIdentificador());
			r.setCodResultado(BigInteger.ZERO);
			r.setDesResultado("Expediente abierto");
			return r;
		} catch (FalloServicio e) {
			throw e;
		} catch (Exception e) {
			throw fallo(e);
		}
	}

	/** La ruta es el identificador de la carpeta (el que devuelve su alta); vac&iacute;a, la ra&iacute;z. */
	public ExpedienteInsideInfo vincularDocumentosEnExpediente(TipoParamEntradaVincDocExp p) throws Exception {
		ENIOracleExp o = new ENIOracleExp();
		id(o, p.getIdentificador());
		es.cylenia.servicio.CompiladoWS.ExpedienteInsideInfo i;
		try {
			i = o.vinculaDocExp(p.getCredential().getSistema(), p.getIdentificador(), p.getIdentificadorDocumento(),
					p.getRuta() == null || p.getRuta().length() == 0 ? null : p.getRuta());
		} catch (Exception e) {
			throw fallo(e);
		}
		// ENIOracleExp registra el motivo (expediente cerrado, documento ajeno...) y devuelve la informacion vacia
		if (i.getIdentificador() == null) {
			throw new FalloServicio("110", "no se ha vinculado el documento " + p.getIdentificadorDocumento() + " al expediente "
					+ p.getIdentificador());
		}
		return info(i);
	}

	public String altaCarpetaEnExpediente(TipoParamEntradaAltaCarpExp p) throws Exception {
		ENIOracleExp o = new ENIOracleExp();
		try {
			return o.crearCarpetaEnExpediente(id(o, p.getIdentificadorExpediente()), aut(p.getCredential()), p.getIdentificadorExpediente(),
					p.getIdentificadorCarpeta());
		} catch (FalloServicio e) {
			throw e;
		} catch (Exception e) {
			throw fallo(e);
		}
	}

	public String altaCarpetaEnCarpeta(TipoParamEntradaAltaCarpCarp p) throws Exception {
		ENIOracleExp o = new ENIOracleExp();
		try {
			return o.crearCarpetaEnCarpeta(id(o, p.getIdentificadorExpediente()), aut(p.getCredential()), p.getIdentificadorExpediente(),
					p.getIdentificadorCarpetaPadre(), p.getRuta(), p.getNombreCarpeta());
		} catch (FalloServicio e) {
			throw e;
		} catch (Exception e) {
			throw fallo(e);
		}
	}

	public String borrarCarpetaEnExpediente(TipoParamBorrarCarpExp p) throws Exception {
		ENIOracleExp o = new ENIOracleExp();
		try {
			return o.borrarCarpetaExpediente(id(o, p.getIdentificadorExpediente()), aut(p.getCredential()), p.getIdentificadorExpediente(),
					p.getIdentificadorCarpeta());
		} catch (FalloServicio e) {
			throw e;
		} catch (Exception e) {
			throw fallo(e);
		}
	}

	public ExpedienteInsideInfo cambiarEstadoExpediente(TipoCambiarEstadoExpediente p) throws Exception {
		try {
			return info(new ENIOracleExp().cambiarEstadoExpediente(p.getCredential().getSistema(), p.getIdentificadorExpediente(),
					estado(p.getEstado())));
		} catch (Exception e) {
			throw fallo(e);
		}
	}

	public ExpedienteInsideInfo cambiarMetadatosExpediente(TipoParamEntradaModifMetaEXP p) throws Exception {
		try {
			return info(new ENIOracleExp().cambiarMetadatosExpediente(aut(p.getAutenticacion()), p.getIdentificador(),
					metadatos(p.getMetadatosENI()), adicionales(p.getMetadatosAdicionales())));
		} catch (Exception e) {
			throw fallo(e);
		}
	}

	/** XML ENI del expediente (firmado): el vigente, o el de la versi&oacute;n pedida. */
	public TipoResultadoConsultaExpediente consultaExpediente(TipoConsultaExpediente p) throws Exception {
		ENIOracleExp o = new ENIOracleExp();
		long id = id(o, p.getIdentificadorExpediente());
		TipoResultadoConsultaExpediente r = new TipoResultadoConsultaExpediente();
		r.setIdExpSgife(BigInteger.valueOf(id));
		try {
			r.setXMLexpENI(p.getVersion() == null ? o.getXMLExpediente(p.getIdentificadorExpediente())
					: o.obtenerXMLExpedienteConVersion(p.getVersion().intValue(), p.getIdentificadorExpediente(), p.getCredential()
							.getSistema(), Boolean.TRUE.equals(p.getMetadatosComplementarios()), Boolean.TRUE.equals(p.getRepVisual())));
		} catch (Exception e) {
			throw fallo(e);
		}
		r.setContieneMetadatosAdicionales(o.getMetadatosAdicionalesExp(p.getIdentificadorExpediente()) != null);
		return r;
	}

	/** Puesta a disposici&oacute;n del servidor: ZIP en modo ENI (0) o ampliado (1), o diferida. */
	public ResultadoPuestaDisposicionENI puestaDisposicionENI(TipoParamEntradaPuestaDisposicionENI p) throws Exception {
		try {
			es.cylenia.servicio.CompiladoWS.ResultadoPuestaDisposicionENI r = new ENIOracleExp().puestaDisposicion(p.getIdExpediente(),
					p.getVersion() == null ? 1 : p.getVersion().intValue(), p.getModo() == null ? 0 : p.getModo().intValue());
			return new ResultadoPuestaDisposicionENI(r.isRespuestaDiferida(), r.getZIP(), r.getURL());
		} catch (Exception e) {
			throw fallo(e);
		}
	}
}
