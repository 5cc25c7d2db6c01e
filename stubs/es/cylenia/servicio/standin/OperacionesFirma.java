/*
 * Part of the stand-in for the signature service's SOAP server (see ServidorFirmaStandIn): the
 * operations of the rpc/encoded firma ports (almacenar, consultar, buscar, visualizar, fechar,
 * justificar, registrar, firmar, validar). Those that the server's own code implements are handed
 * on to it: the stores, two-step signing and batches to AlmacenarPort_Impl (batches through its
 * pool, PoolThreads), validation to ValidarPort_Impl, receipts to AlmacenarPort_Impl.justificante,
 * server and offline signing and the XAdES reductions to TratamientoFirmas and UtilXAdES, testMap to
 * TestMap. The rest work on the request they receive and
 * the in-memory repository of Almacen, where the documents that the server stores are registered
 * by their id.
 */
package es.cylenia.servicio.standin;

import es.cylenia.cliente.CompiladoWS.*;
import es.cylenia.comunes.MatrizSOAP;
import es.cylenia.servicio.standin.Almacen.Informe;
import es.cylenia.servicio.standin.Almacen.Registro;
import es.cylenia.servicio.standin.ServidorFirmaStandIn.FalloServicio;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Operaciones de los puertos de firma. */
public class OperacionesFirma {

	private final Almacen almacen;

	OperacionesFirma(Almacen almacen) {
		this.almacen = almacen;
	}

	static Tresultado ok() {
		return new Tresultado("000", "Operacion realizada correctamente");
	}

	static Tresultado error(String codigo, String mensaje) {
		return new Tresultado(codigo, mensaje);
	}

	private Registro exigir(String id) throws FalloServicio {
		Registro r = almacen.buscar(id);
		if (r == null || r.borrado) {
			throw new FalloServicio("111", "no existe el documento " + id);
		}
		return r;
	}

	private static Documento documento(Registro r) {
		Documento d = new Documento();
		d.setComprimido(Almacen.sinComprimir());
		d.setDatosbase64(Almacen.base64(r.datos));
		d.setTipomime(r.tipomime);
		d.setTipoxades(r.tipoxades);
		d.setNombre(r.nombre);
		d.setEncoding(r.encoding);
		d.setDescripcion(r.descripcion);
		return d;
	}

	private static DocumentoNew documentoNew(Registro r) {
		return documentoNew(r, r.datos);
	}

	private static DocumentoNew documentoNew(Registro r, byte[] datos) {
		Informe inf = Almacen.verificar(datos, null);
		return new DocumentoNew(Almacen.sinComprimir(), Almacen.base64(datos), r.tipomime, r.tipoxades, r.nombre,
				r.encoding, r.descripcion, Boolean.valueOf(inf.firmas > 0), Boolean.valueOf(inf.valida), null);
	}

	// ------------------------------------------------------------------------------ almacenar

	/** Guarda el documento del sobre; con validar, solo si su firma es v&aacute;lida. */
	private Registro almacenar(Documento doc, Otrosdatos otros, boolean validar, boolean archivar, boolean exigirValida)
			throws Exception {
		byte[] datos = Almacen.contenido(doc.getComprimido(), doc.getDatosbase64());
		if (datos == null || datos.length == 0) {
			throw new FalloServicio("695", "documento vacio");
		}
		Informe inf = Almacen.verificar(datos, null);
		if ((validar || exigirValida) && !inf.valida) {
			throw new FalloServicio("695", "la firma no es valida: " + inf.problema);
		}
		return registrar(almacen.guardar(datos), doc, otros, archivar);
	}

	/** Los datos del sobre en el registro de un documento guardado (por el stand-in o por el servidor). */
	private static Registro registrar(Registro r, Documento doc, Otrosdatos otros, boolean archivar) throws Exception {
		r.tipomime = doc.getTipomime();
		r.nombre = doc.getNombre();
		r.descripcion = doc.getDescripcion();
		r.encoding = doc.getEncoding();
		r.tipoxades = doc.getTipoxades();
		r.archivado = archivar;
		// El estado de conversion dice si el documento se archivo o solo se guardo.
		r.estado = archivar ? "ARCHIVADO" : "PENDIENTE";
		r.firmado = Almacen.verificar(r.datos, null).firmas > 0;
		if (otros != null) {
			r.sistema = otros.getSistema();
			r.infoAdicionalPDFA = otros.getInfoAdicionalPDFA();
			if (otros.getExtra() != null && otros.getExtra().getLista() != null) {
				Object m = MatrizSOAP.fromSOAP(otros.getExtra().getLista());
				if (m instanceof String[]) {
					r.datosExtra = (String[]) m;
				}
			}
		}
		return r;
	}

	/** Llamada a un almacenamiento de AlmacenarPort_Impl con los gemelos del servidor del sobre. */
	private interface Servidor {
		Object llamar(es.cylenia.servicio.CompiladoWS.Documento d, es.cylenia.servicio.CompiladoWS.Otrosdatos o,
				es.cylenia.servicio.CompiladoWS.Firmante f, javax.xml.rpc.holders.StringHolder id,
				es.cylenia.servicio.CompiladoWS.holders.TresultadoHolder t) throws Exception;
	}

	/**
	 * Guarda por el puerto Almacenar del servidor (AlmacenarPort_Impl), que valida, guarda en
	 * ALMACENDOCS y firma el justificante; el documento guardado queda registrado con su id para
	 * las consultas y vistas del stand-in.
	 */
	private void almacenarEnServidor(Documento doc, Otrosdatos otros, Firmante f, boolean archivar, Class<?> justificante,
			Guardado g, Servidor s) throws Exception {
		javax.xml.rpc.holders.StringHolder id = new javax.xml.rpc.holders.StringHolder();
		es.cylenia.servicio.CompiladoWS.holders.TresultadoHolder t = new es.cylenia.servicio.CompiladoWS.holders.TresultadoHolder();
		Object j = s.llamar((es.cylenia.servicio.CompiladoWS.Documento) Almacen.copiar(doc, es.cylenia.servicio.CompiladoWS.Documento.class),
				(es.cylenia.servicio.CompiladoWS.Otrosdatos) Almacen.copiar(otros, es.cylenia.servicio.CompiladoWS.Otrosdatos.class),
				(es.cylenia.servicio.CompiladoWS.Firmante) Almacen.copiar(f, es.cylenia.servicio.CompiladoWS.Firmante.class), id, t);
		Registro r = null;
		if (id.value != null) {
			r = registrar(almacen.guardar(Almacen.contenido(doc.getComprimido(), doc.getDatosbase64()), id.value), doc, otros, archivar);
			if (j instanceof es.cylenia.servicio.CompiladoWS.JustificanteServicioLoc) {
				r.localizador = ((es.cylenia.servicio.CompiladoWS.JustificanteServicioLoc) j).getLocalizador();
			}
		}
		g.poner(r, (Tresultado) Almacen.copiar(t.value, Tresultado.class), Almacen.copiar(j, justificante));
	}

	/** Sin justificante (nojustificante TRUE) el id del documento guardado va en el resultado: "000#id". */
	private static Tresultado correcto(Registro r, Otrosdatos otros) {
		if (otros != null && "TRUE".equalsIgnoreCase(otros.getNojustificante())) {
			return new Tresultado("000#" + r.id, "Documento almacenado");
		}
		return ok();
	}

	/** Justificante del servidor (AlmacenarPort_Impl): el XML firmado con el ID y el resumen del documento. */
	static JustificanteServicio justificante(Registro r) throws Exception {
		es.cylenia.servicio.CompiladoWS.Firmante f = new es.cylenia.servicio.CompiladoWS.Firmante();
		f.setSistema(r.sistema);
		byte[] resumen = es.cylenia.servicio.CompiladoWS.AlmacenarPort_Impl.resumen(r.datos);
		return new JustificanteServicio(resumen, r.id, new es.cylenia.servicio.CompiladoWS.AlmacenarPort_Impl().justificante(f, r.id, resumen));
	}

	private JustificanteServicioLoc justificanteLoc(Registro r) throws Exception {
		JustificanteServicio j = justificante(r);
		return new JustificanteServicioLoc(j.getResumen(), j.getID(), j.getSignature(), r.localizador);
	}

	private interface Guardado {
		void poner(Registro r, Tresultado t, Object justificante) throws Exception;
	}

	private void guardarUno(Documento doc, Otrosdatos otros, boolean validar, boolean archivar, boolean exigir, Guardado g)
			throws Exception {
		try {
			Registro r = almacenar(doc, otros, validar, archivar, exigir);
			g.poner(r, correcto(r, otros), null);
		} catch (FalloServicio f) {
			g.poner(null, error(f.codigo, f.getMessage()), null);
		}
	}

	public AlmacenarPort_AlmacenarDocumento_ResponseStruct almacenarDocumento(AlmacenarPort_AlmacenarDocumento_RequestStruct p)
			throws Exception {
		final AlmacenarPort_AlmacenarDocumento_ResponseStruct res = new AlmacenarPort_AlmacenarDocumento_ResponseStruct();
		guardarUno(p.getDocumento(), p.getOtrosdatos(), false, true, false, (r, t, j) -> {
			res.setResultado(t);
			res.setID(r == null ? null : r.id);
		});
		return res;
	}

	public AlmacenarPort_AlmacenarFirma_ResponseStruct almacenarFirma(AlmacenarPort_AlmacenarFirma_RequestStruct p)
			throws Exception {
		final AlmacenarPort_AlmacenarFirma_ResponseStruct res = new AlmacenarPort_AlmacenarFirma_ResponseStruct();
		almacenarEnServidor(p.getDocumento(), p.getOtrosdatos(), p.getFirmante(), p.isArchivarDocumento(), JustificanteServicio.class,
				(r, t, j) -> {
					res.setResultado(t);
					res.setID(r == null ? null : r.id);
					res.setJustificante((JustificanteServicio) j);
				}, (d, o, f, id, t) -> new es.cylenia.servicio.CompiladoWS.AlmacenarPort_Impl().almacenarFirma(d, o, f, p.isRepositorio(),
						p.isValidarSoloIntegridad(), id, t, false));
		return res;
	}

	public AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct almacenarFirmaCorrecta(
			AlmacenarPort_AlmacenarFirmaCorrecta_RequestStruct p) throws Exception {
		final AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct res = new AlmacenarPort_AlmacenarFirmaCorrecta_ResponseStruct();
		almacenarEnServidor(p.getDocumento(), p.getOtrosdatos(), p.getFirmante(), p.isArchivarDocumento(), JustificanteServicio.class,
				(r, t, j) -> {
					res.setResultado(t);
					res.setID(r == null ? null : r.id);
					res.setJustificante((JustificanteServicio) j);
				}, (d, o, f, id, t) -> new es.cylenia.servicio.CompiladoWS.AlmacenarPort_Impl().almacenarFirmaCorrecta(d, o, f,
						p.isRepositorio(), p.isValidarSoloIntegridad(), id, t, false));
		return res;
	}

	public AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct almacenarFirmaCorrectaValidaUltima(
			AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_RequestStruct p) throws Exception {
		final AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct res = new AlmacenarPort_AlmacenarFirmaCorrectaValidaUltima_ResponseStruct();
		guardarUno(p.getDocumento(), p.getOtrosdatos(), p.isValidarSoloIntegridad(), p.isArchivarDocumento(), true, (r, t, j) -> {
			res.setResultado(t);
			res.setID(r == null ? null : r.id);
			res.setJustificante(r == null ? null : justificante(r));
		});
		return res;
	}

	public AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct almacenarFirmaLoc(AlmacenarPort_AlmacenarFirmaLoc_RequestStruct p)
			throws Exception {
		final AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct res = new AlmacenarPort_AlmacenarFirmaLoc_ResponseStruct();
		almacenarEnServidor(p.getDocumento(), p.getOtrosdatos(), p.getFirmante(), p.isArchivarDocumento(), JustificanteServicioLoc.class,
				(r, t, j) -> {
					res.setResultado(t);
					res.setID(r == null ? null : r.id);
					res.setJustificanteLoc((JustificanteServicioLoc) j);
				}, (d, o, f, id, t) -> new es.cylenia.servicio.CompiladoWS.AlmacenarPort_Impl().almacenarFirmaLoc(d, o, f,
						p.isRepositorio(), p.isValidarSoloIntegridad(), id, t, false));
		return res;
	}

	/** La firma llega separada del documento: se guarda la firma y se verifica contra &eacute;l. */
	public AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct almacenarFirmaExplicitaLoc(
			AlmacenarPort_AlmacenarFirmaExplicitaLoc_RequestStruct p) throws Exception {
		AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct res = new AlmacenarPort_AlmacenarFirmaExplicitaLoc_ResponseStruct();
		byte[] original = Almacen.contenido(p.getDocumento().getComprimido(), p.getDocumento().getDatosbase64());
		Informe inf = Almacen.verificar(p.getFirma(), original);
		if (p.isValidarSoloIntegridad() && !inf.valida) {
			res.setResultado(error("695", "la firma no es valida: " + inf.problema));
			return res;
		}
		Registro r = almacen.guardar(p.getFirma());
		r.tipomime = p.getDocumento().getTipomime();
		r.nombre = p.getDocumento().getNombre();
		r.archivado = p.isArchivarDocumento();
		r.firmado = true;
		res.setResultado(ok());
		res.setID(r.id);
		res.setJustificanteLoc(justificanteLoc(r));
		return res;
	}

	private interface Lote {
		void poner(Object[] j, String[] ids, Tresultado[] t) throws Exception;
	}

	/**
	 * Lote por el pool de hilos del servidor (PoolThreads): un trabajo de almacenamiento por
	 * documento, como los despacha el pool (con validaci&oacute;n, incondicional o con localizador),
	 * cada uno por AlmacenarPort_Impl. Un trabajo cuya llamada fue rechazada (p. ej. por el token)
	 * queda con el error que recogi&oacute;.
	 */
	private void guardarLote(Firmante f, Documento[] docs, Otrosdatos[] otros, boolean validar, boolean loc, Lote l) throws Exception {
		int n = docs == null ? 0 : docs.length;
		es.cylenia.comunes.threads.ContextoHilo[] c = new es.cylenia.comunes.threads.ContextoHilo[n];
		for (int i = 0; i < n; i++) {
			Object[] param = { Almacen.copiar(docs[i], es.cylenia.servicio.CompiladoWS.Documento.class),
					Almacen.copiar(otros != null && i < otros.length ? otros[i] : null, es.cylenia.servicio.CompiladoWS.Otrosdatos.class),
					Almacen.copiar(f, es.cylenia.servicio.CompiladoWS.Firmante.class), Boolean.TRUE, Boolean.valueOf(validar),
					new javax.xml.rpc.holders.StringHolder(), new es.cylenia.servicio.CompiladoWS.Tresultado(), Boolean.FALSE };
			c[i] = loc ? new es.cylenia.comunes.threads.ContextoHiloAlmacenarLoc(i) : new es.cylenia.comunes.threads.ContextoHiloAlmacenar(i);
			// el trabajo "incondicional" del pool llama a almacenarFirmaCorrecta, el que valida; el otro a almacenarFirma
			c[i].setMetodo(loc ? es.cylenia.comunes.threads.ContextoHilo.funcionAlmacenarLoc
					: validar ? es.cylenia.comunes.threads.ContextoHilo.funcionAlmacenarIncondicional
							: es.cylenia.comunes.threads.ContextoHilo.funcionAlmacenar);
			for (int k = 0; k < param.length; k++) {
				for (java.lang.reflect.Method m : c[i].getClass().getMethods()) {
					if (m.getName().equals("setParametro" + (k + 1))) {
						m.invoke(c[i], param[k]);
					}
				}
			}
		}
		new es.cylenia.comunes.threads.PoolThreads().execute(c);
		Object[] j = new Object[n];
		String[] ids = new String[n];
		Tresultado[] t = new Tresultado[n];
		for (int i = 0; i < n; i++) {
			Object r = c[i].getRetornoResultado();
			t[i] = (Tresultado) Almacen.copiar(r, Tresultado.class);
			j[i] = Almacen.copiar(c[i].getRetorno(), loc ? JustificanteServicioLoc.class : JustificanteServicio.class);
			ids[i] = ((javax.xml.rpc.holders.StringHolder) c[i].getClass().getMethod("getParametro6").invoke(c[i])).value;
			if (ids[i] != null) {
				// el resto de operaciones del stand-in lo leen por su id
				Registro reg = almacen.guardar(Almacen.contenido(docs[i].getComprimido(), docs[i].getDatosbase64()), ids[i]);
				reg.tipomime = docs[i].getTipomime();
				reg.nombre = docs[i].getNombre();
				reg.sistema = f.getSistema();
				reg.firmado = Almacen.verificar(reg.datos, null).firmas > 0;
				if (loc) {
					reg.localizador = ((JustificanteServicioLoc) j[i]).getLocalizador();
				}
			}
		}
		l.poner(j, ids, t);
	}

	public AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct almacenarFirmaPooleada(
			AlmacenarPort_AlmacenarFirmaPooleada_RequestStruct p) throws Exception {
		final AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct res = new AlmacenarPort_AlmacenarFirmaPooleada_ResponseStruct();
		guardarLote(p.getFirmante(), p.getDocumento(), p.getOtrosdatos(), false, false, (j, i, t) -> {
			res.setJustificante(java.util.Arrays.copyOf(j, j.length, JustificanteServicio[].class));
			res.setID(i);
			res.setResultado(t);
		});
		return res;
	}

	public AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct almacenarFirmaCorrectaPooleada(
			AlmacenarPort_AlmacenarFirmaCorrectaPooleada_RequestStruct p) throws Exception {
		final AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct res = new AlmacenarPort_AlmacenarFirmaCorrectaPooleada_ResponseStruct();
		guardarLote(p.getFirmante(), p.getDocumento(), p.getOtrosdatos(), true, false, (j, i, t) -> {
			res.setJustificante(java.util.Arrays.copyOf(j, j.length, JustificanteServicio[].class));
			res.setID(i);
			res.setResultado(t);
		});
		return res;
	}

	public AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct almacenarFirmaPooleadaLoc(
			AlmacenarPort_AlmacenarFirmaPooleadaLoc_RequestStruct p) throws Exception {
		final AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct res = new AlmacenarPort_AlmacenarFirmaPooleadaLoc_ResponseStruct();
		guardarLote(p.getFirmante(), p.getDocumento(), p.getOtrosdatos(), false, true, (j, ids, t) -> {
			res.setJustificanteLoc(java.util.Arrays.copyOf(j, j.length, JustificanteServicioLoc[].class));
			res.setID(ids);
			res.setResultado(t);
		});
		return res;
	}

	public AlmacenarPort_BorrarInterface_ResponseStruct borrarInterface(AlmacenarPort_BorrarInterface_RequestStruct p) {
		AlmacenarPort_BorrarInterface_ResponseStruct res = new AlmacenarPort_BorrarInterface_ResponseStruct();
		res.setResultado(borrar(p.getId(), null));
		return res;
	}

	public AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct borrarInterfaceMotivo(
			AlmacenarPort_BorrarInterfaceMotivo_RequestStruct p) {
		AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct res = new AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct();
		res.setResultado(borrar(p.getId(), p.getMotivo()));
		return res;
	}

	private Tresultado borrar(String id, String motivo) {
		Registro r = almacen.buscar(id);
		if (r == null || r.borrado) {
			return error("111", "no existe el documento " + id);
		}
		r.borrado = true;
		r.motivo = motivo;
		return ok();
	}

	/** Recupera un documento borrado. */
	public AlmacenarPort_RecuperarInterface_ResponseStruct recuperarInterface(AlmacenarPort_RecuperarInterface_RequestStruct p) {
		AlmacenarPort_RecuperarInterface_ResponseStruct res = new AlmacenarPort_RecuperarInterface_ResponseStruct();
		Registro r = almacen.buscar(p.getId());
		if (r == null || !r.borrado) {
			res.setResultado(error("111", "no hay documento borrado con id " + p.getId()));
		} else {
			r.borrado = false;
			r.motivo = null;
			res.setResultado(ok());
		}
		return res;
	}

	/** Archiva los documentos del sistema de informaci&oacute;n dado. */
	public AlmacenarPort_archivarFirmasSI_ResponseStruct archivarFirmasSI(AlmacenarPort_archivarFirmasSI_RequestStruct p) {
		int n = 0;
		for (Registro r : almacen.documentos.values()) {
			if (p.getSi() != null && p.getSi().equals(r.sistema) && !r.borrado) {
				r.archivado = true;
				n++;
			}
		}
		AlmacenarPort_archivarFirmasSI_ResponseStruct res = new AlmacenarPort_archivarFirmasSI_ResponseStruct();
		res.setResultado(n > 0 ? ok() : error("111", "el sistema " + p.getSi() + " no tiene documentos"));
		return res;
	}

	/** Resellado (un solo sentido): vuelve a sellar los documentos del sistema en el plazo dado. */
	public void reselladoSistema(AlmacenarPort_reselladoSistema_RequestStruct p) throws Exception {
		Calendar ini = p.getFechaInicio(), fin = p.getFechaFin();
		for (Registro r : almacen.documentos.values()) {
			if (p.getSistema() != null && p.getSistema().equals(r.sistema) && !r.borrado) {
				java.util.Date ahora = new java.util.Date();
				if ((ini == null || !ahora.before(ini.getTime())) && (fin == null || !ahora.after(fin.getTime()))) {
					r.sellado = ahora;
				}
			}
		}
	}

	public void completarDocumentos(AlmacenarPort_completarDocumentos_RequestStruct p) {
		for (Registro r : almacen.documentos.values()) {
			if (r.localizador == null) {
				r.localizador = "LOC-" + r.id;
			}
		}
	}

	public void comprobarCaducidadSellos(AlmacenarPort_comprobarCaducidadSellos_RequestStruct p) {
		for (Registro r : almacen.documentos.values()) {
			if (r.sellado != null && r.sellado.getTime() < almacen.certificado.getNotAfter().getTime() - 86400000L) {
				continue;
			}
			r.sellado = new java.util.Date();
		}
	}

	public AlmacenarPort_establecerUUIDAplic_ResponseStruct establecerUUIDAplic(AlmacenarPort_establecerUUIDAplic_RequestStruct p)
			throws Exception {
		Registro r = exigir(p.getId());
		r.uuidAplic = p.getUuidAplic();
		return new AlmacenarPort_establecerUUIDAplic_ResponseStruct("000");
	}

	public AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct almacenarPDFTransformado(
			AlmacenarPort_AlmacenarPDFTransformado_RequestStruct p) throws Exception {
		Registro r = exigir(p.getUuid());
		if (p.getHash() != null && p.getPdf() != null && !p.getHash().equals(Almacen.resumen(p.getPdf()))) {
			throw new FalloServicio("342", "el resumen del PDF no coincide");
		}
		r.pdf = p.getPdf();
		r.pdfA = p.getPdfA();
		r.estado = p.getError() == null || p.getError().length() == 0 ? "TRANSFORMADO" : "ERROR";
		return new AlmacenarPort_AlmacenarPDFTransformado_ResponseStruct("000");
	}

	// ---------------------------------------------------------------- firma en dos pasos

	/**
	 * Firma en dos pasos por el puerto Almacenar del servidor (AlmacenarPort_Impl): la cadena a
	 * firmar del documento guardado y la composici&oacute;n de su firma XML con el hash firmado, que
	 * guarda el documento firmado. Los lotes van por el pool de hilos del servidor (PoolThreads),
	 * un trabajo por documento; cada entrada fallida es "KO@codigo###mensaje".
	 */
	private static es.cylenia.servicio.CompiladoWS.Firmante firmante(Firmante f) throws Exception {
		return (es.cylenia.servicio.CompiladoWS.Firmante) Almacen.copiar(f, es.cylenia.servicio.CompiladoWS.Firmante.class);
	}

	public AlmacenarPort_GetCadenaAFirmar_ResponseStruct getCadenaAFirmar(AlmacenarPort_GetCadenaAFirmar_RequestStruct p)
			throws Exception {
		return new AlmacenarPort_GetCadenaAFirmar_ResponseStruct(new es.cylenia.servicio.CompiladoWS.AlmacenarPort_Impl().getCadenaAFirmar(
				firmante(p.getFirmante()), p.getId(), p.getPapelFirmante(), p.getLugar(), p.getAcuerdo(), p.getCertUsuario(),
				p.getIdsAFirmar(), p.isFirmaEnSerie(), p.getPosicion(), p.getEstandarYVersionFirma()));
	}

	/** Con algoritmo: el servidor compone la firma en dos pasos con SHA256withRSA; aqu&iacute; solo se comprueba el nombre. */
	public AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct getCadenaAFirmarAlg(AlmacenarPort_GetCadenaAFirmarAlg_RequestStruct p)
			throws Exception {
		algoritmo(p.getAlgoritmo());
		return new AlmacenarPort_GetCadenaAFirmarAlg_ResponseStruct(new es.cylenia.servicio.CompiladoWS.AlmacenarPort_Impl().getCadenaAFirmar(
				firmante(p.getFirmante()), p.getId(), p.getPapelFirmante(), p.getLugar(), p.getAcuerdo(), p.getCertUsuario(),
				p.getIdsAFirmar(), p.isFirmaEnSerie(), p.getPosicion(), p.getEstandarYVersionFirma()));
	}

	private static String algoritmo(String a) throws FalloServicio {
		return Almacen.resumenDe(a) + "withRSA";
	}

	private static String[] cadenas(Firmante f, String[] ids, String papel, String lugar, String acuerdo, String cert, String[] idsAFirmar,
			boolean serie, String posicion, String estandar) throws Exception {
		ids = ids == null ? new String[0] : ids;
		es.cylenia.comunes.threads.ContextoHiloGetCadenaAFirmar[] c = new es.cylenia.comunes.threads.ContextoHiloGetCadenaAFirmar[ids.length];
		for (int i = 0; i < ids.length; i++) {
			c[i] = new es.cylenia.comunes.threads.ContextoHiloGetCadenaAFirmar(i);
			c[i].setParametro1(firmante(f));
			c[i].setParametro2(ids[i]);
			c[i].setParametro3(papel);
			c[i].setParametro4(lugar);
			c[i].setParametro5(acuerdo);
			c[i].setParametro6(cert);
			c[i].setParametro7(idsAFirmar);
			c[i].setParametro8(serie);
			c[i].setParametro9(posicion);
			c[i].setParametro10(estandar);
		}
		new es.cylenia.comunes.threads.PoolThreads().execute(c);
		return java.util.Arrays.stream(c).map(x -> (String) x.getRetorno()).toArray(String[]::new);
	}

	public AlmacenarPort_GetCadenasAFirmar_ResponseStruct getCadenasAFirmar(AlmacenarPort_GetCadenasAFirmar_RequestStruct p)
			throws Exception {
		AlmacenarPort_GetCadenasAFirmar_ResponseStruct res = new AlmacenarPort_GetCadenasAFirmar_ResponseStruct();
		res.setCadenasAFirmar(cadenas(p.getFirmante(), p.getIds(), p.getPapelFirmante(), p.getLugar(), p.getAcuerdo(), p.getCertUsuario(),
				p.getIdsAFirmar(), p.isFirmaEnSerie(), p.getPosicion(), p.getEstandarYVersionFirma()));
		return res;
	}

	public AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct getCadenasAFirmarAlg(
			AlmacenarPort_GetCadenasAFirmarAlg_RequestStruct p) throws Exception {
		algoritmo(p.getAlgoritmo());
		AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct res = new AlmacenarPort_GetCadenasAFirmarAlg_ResponseStruct();
		res.setCadenasAFirmar(cadenas(p.getFirmante(), p.getIds(), p.getPapelFirmante(), p.getLugar(), p.getAcuerdo(), p.getCertUsuario(),
				p.getIdsAFirmar(), p.isFirmaEnSerie(), p.getPosicion(), p.getEstandarYVersionFirma()));
		return res;
	}

	/** El documento firmado que ha guardado el servidor ("id###localizador"), registrado para las consultas. */
	private String compuesto(String r, Firmante f, boolean archivar) throws Exception {
		if (r != null && r.contains("###") && !r.startsWith("KO@")) {
			String id = r.substring(0, r.indexOf("###"));
			try (java.sql.Connection c = new es.cylenia.comunes.BBDD.PoolConexiones().getDataSource().getConnection();
					java.sql.PreparedStatement ps = c.prepareStatement("SELECT DOCUMENTO FROM ALMACENDOCS WHERE ID = ?")) {
				ps.setLong(1, Long.parseLong(id));
				try (java.sql.ResultSet rs = ps.executeQuery()) {
					rs.next();
					Registro nuevo = almacen.guardar(rs.getBytes(1), id);
					nuevo.localizador = r.substring(r.indexOf("###") + 3);
					nuevo.tipomime = "text/xml";
					nuevo.sistema = f == null ? null : f.getSistema();
					nuevo.archivado = archivar;
					nuevo.firmado = true;
				}
			}
		}
		return r;
	}

	public AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct componerFirmaYAlmacenar(
			AlmacenarPort_ComponerFirmaYAlmacenar_RequestStruct p) throws Exception {
		return new AlmacenarPort_ComponerFirmaYAlmacenar_ResponseStruct(compuesto(new es.cylenia.servicio.CompiladoWS.AlmacenarPort_Impl()
				.componerFirmaYAlmacenar(firmante(p.getFirmante()), p.getId(), p.getHashFirmado(), p.isArchivarDocumento(), p.getReto(),
						p.getRespuesta()), p.getFirmante(), p.isArchivarDocumento()));
	}

	public AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct componerFirmasYAlmacenar(
			AlmacenarPort_ComponerFirmasYAlmacenar_RequestStruct p) throws Exception {
		String[] ids = p.getIds() == null ? new String[0] : p.getIds();
		es.cylenia.comunes.threads.ContextoHiloComponerFirmaYAlmacenar[] c = new es.cylenia.comunes.threads.ContextoHiloComponerFirmaYAlmacenar[ids.length];
		for (int i = 0; i < ids.length; i++) {
			c[i] = new es.cylenia.comunes.threads.ContextoHiloComponerFirmaYAlmacenar(i);
			c[i].setParametro1(firmante(p.getFirmante()));
			c[i].setParametro2(ids[i]);
			c[i].setParametro3(p.getHashsFirmados() != null && i < p.getHashsFirmados().length ? p.getHashsFirmados()[i] : null);
			c[i].setParametro4(p.isArchivarDocumento());
			c[i].setParametro5(p.getReto());
			c[i].setParametro6(p.getRespuesta());
		}
		new es.cylenia.comunes.threads.PoolThreads().execute(c);
		String[] out = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			out[i] = compuesto((String) c[i].getRetorno(), p.getFirmante(), p.isArchivarDocumento());
		}
		AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct res = new AlmacenarPort_ComponerFirmasYAlmacenar_ResponseStruct();
		res.setIdsDocsFirmados(out);
		return res;
	}

	// ------------------------------------------------------------------------------ consultar

	public ConsultarPort_consultar_ResponseStruct consultar(ConsultarPort_consultar_RequestStruct p) {
		ConsultarPort_consultar_ResponseStruct res = new ConsultarPort_consultar_ResponseStruct();
		Registro r = almacen.buscar(p.getDocumentoID());
		if (r == null || r.borrado) {
			res.setResultado(error("111", "no existe el documento " + p.getDocumentoID()));
		} else {
			res.setDocumento(documento(r));
			res.setResultado(ok());
		}
		return res;
	}

	public ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct obtenerDocumentobyIDRepositorio(
			ConsultarPort_ObtenerDocumentobyIDRepositorio_RequestStruct p) throws Exception {
		return new ConsultarPort_ObtenerDocumentobyIDRepositorio_ResponseStruct(documento(exigir(p.getIdDoc())));
	}

	public ConsultarPort_consultarInfoExtra_ResponseStruct consultarInfoExtra(ConsultarPort_consultarInfoExtra_RequestStruct p) {
		ConsultarPort_consultarInfoExtra_ResponseStruct res = new ConsultarPort_consultarInfoExtra_ResponseStruct();
		Registro r = almacen.buscar(p.getDocumentoID());
		if (r == null || r.borrado) {
			res.setResultado(error("111", "no existe el documento " + p.getDocumentoID()));
		} else {
			res.setDocumento(documentoNew(r));
			res.setResultado(ok());
		}
		return res;
	}

	public ConsultarPort_consultarInfoExtra2_ResponseStruct consultarInfoExtra2(ConsultarPort_consultarInfoExtra2_RequestStruct p) {
		ConsultarPort_consultarInfoExtra2_ResponseStruct res = new ConsultarPort_consultarInfoExtra2_ResponseStruct();
		Registro r = almacen.buscar(p.getDocumentoID());
		if (r == null || r.borrado) {
			res.setResultado(error("111", "no existe el documento " + p.getDocumentoID()));
			return res;
		}
		Informe inf = Almacen.verificar(r.datos, null);
		res.setDocumento(new DocumentoNew2(Almacen.sinComprimir(), Almacen.base64(r.datos), r.tipomime,
				inf.original != null && inf.original != r.datos ? "application/octet-stream" : r.tipomime, r.tipoxades,
				r.nombre, r.encoding, r.descripcion, Boolean.valueOf(inf.firmas > 0), Boolean.valueOf(inf.valida), null));
		res.setResultado(ok());
		return res;
	}

	public ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct consultarInfoConDatosAplicacion(
			ConsultarPort_consultarInfoConDatosAplicacion_RequestStruct p) {
		ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct res = new ConsultarPort_consultarInfoConDatosAplicacion_ResponseStruct();
		Registro r = almacen.buscar(p.getDocumentoID());
		if (r == null || r.borrado) {
			res.setResultado(error("111", "no existe el documento " + p.getDocumentoID()));
			return res;
		}
		Informe inf = Almacen.verificar(r.datos, null);
		res.setDocumento(new DocumentoDatosApp(Almacen.sinComprimir(), Almacen.base64(r.datos), r.tipomime, r.tipomime,
				r.tipoxades, r.nombre, r.encoding, r.descripcion, Boolean.valueOf(inf.firmas > 0),
				Boolean.valueOf(inf.valida), r.datosExtra, null));
		res.setResultado(ok());
		return res;
	}

	public ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct consultarEstructuraFirmasContenido(
			ConsultarPort_consultarEstructuraFirmasContenido_RequestStruct p) throws Exception {
		ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct res = new ConsultarPort_consultarEstructuraFirmasContenido_ResponseStruct();
		Registro r = almacen.buscar(p.getDocumentoID());
		if (r == null || r.borrado) {
			res.setResultado(error("111", "no existe el documento " + p.getDocumentoID()));
			return res;
		}
		Informe inf = Almacen.verificar(r.datos, null);
		res.setDocumento(new DocumentoNewEstFirmas(Almacen.sinComprimir(), Almacen.base64(r.datos),
				Almacen.base64(estructura(inf).getBytes("UTF-8")), r.tipomime, r.tipomime, r.tipoxades, r.nombre,
				r.encoding, r.descripcion, Boolean.valueOf(inf.firmas > 0), Boolean.valueOf(inf.valida), null));
		res.setResultado(ok());
		return res;
	}

	/**
	 * Estructura de firmas de un documento, como la leen los clientes (FirmasHelper,
	 * XMLParserFirmasMAP, FirmadosUtils): &lt;Informacion&gt; con una &lt;Firma&gt; por firmante, con el Id
	 * de su firma XML (si lo tiene) y los datos del certificado en atributos, como los pone
	 * SIAXMLSignatureInfo (los DN en RFC 2253, con el NIF, SERIALNUMBER, legible).
	 */
	static String estructura(Informe inf) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Informacion>");
		for (int i = 0; i < inf.firmantes.size(); i++) {
			X509Certificate c = inf.firmantes.get(i);
			String id = i < inf.ids.size() ? inf.ids.get(i) : "";
			sb.append("<Firma").append(id.length() == 0 ? "" : " Id=\"" + atributo(id) + "\"").append(" DN=\"")
					.append(atributo(c.getSubjectX500Principal().getName(javax.security.auth.x500.X500Principal.RFC2253, NOMBRES)))
					.append("\" EmisorDN=\"").append(atributo(c.getIssuerX500Principal().getName(javax.security.auth.x500.X500Principal.RFC2253, NOMBRES)))
					.append("\" IdCertificado=\"").append(c.getSerialNumber().toString(10)).append("\" ValidoDesde=\"")
					.append(es.cylenia.core.xml.utils.SIAXadesUtils.getDateString(c.getNotBefore())).append("\" ValidoHasta=\"")
					.append(es.cylenia.core.xml.utils.SIAXadesUtils.getDateString(c.getNotAfter())).append("\"/>");
		}
		return sb.append("</Informacion>").toString();
	}

	private static final Map<String, String> NOMBRES = Collections.singletonMap("2.5.4.5", "SERIALNUMBER");

	private static String atributo(String s) {
		return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
	}

	/** El documento guardado reducido por el servidor: a XAdES-XL (TratamientoFirmas) o a XAdES-BES (UtilXAdES). */
	public ConsultarPort_consultarReduciendoXadesXL_ResponseStruct consultarReduciendoXadesXL(
			ConsultarPort_consultarReduciendoXadesXL_RequestStruct p) throws Exception {
		ConsultarPort_consultarReduciendoXadesXL_ResponseStruct res = new ConsultarPort_consultarReduciendoXadesXL_ResponseStruct();
		Registro r = almacen.buscar(p.getDocumentoID());
		if (r == null || r.borrado) {
			res.setResultado(error("111", "no existe el documento " + p.getDocumentoID()));
		} else {
			res.setDocumento(documentoNew(r, es.cylenia.comunes.TratamientoFirmas.reducirXadesAtoXadesXl(r.datos)));
			res.setResultado(ok());
		}
		return res;
	}

	public ConsultarPort_consultarReduciendoXadesBes_ResponseStruct consultarReduciendoXadesBes(
			ConsultarPort_consultarReduciendoXadesBes_RequestStruct p) throws Exception {
		ConsultarPort_consultarReduciendoXadesBes_ResponseStruct res = new ConsultarPort_consultarReduciendoXadesBes_ResponseStruct();
		Registro r = almacen.buscar(p.getDocumentoID());
		if (r == null || r.borrado) {
			res.setResultado(error("111", "no existe el documento " + p.getDocumentoID()));
		} else {
			res.setDocumento(documentoNew(r, es.cylenia.comunes.UtilXAdES.reducirDocHastaXAdESBES(r.datos)));
			res.setResultado(ok());
		}
		return res;
	}

	public ConsultarPort_existeDocumento_ResponseStruct existeDocumento(ConsultarPort_existeDocumento_RequestStruct p) {
		Registro r = almacen.buscar(p.getDocumentoID());
		ConsultarPort_existeDocumento_ResponseStruct res = new ConsultarPort_existeDocumento_ResponseStruct();
		res.setDocumento(r != null && !r.borrado);
		res.setResultado(ok());
		return res;
	}

	public ConsultarPort_obtenerLocalizador_ResponseStruct obtenerLocalizador(ConsultarPort_obtenerLocalizador_RequestStruct p)
			throws Exception {
		return new ConsultarPort_obtenerLocalizador_ResponseStruct(exigir(p.getId()).localizador);
	}

	public ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct obtenerLocalizadorByUUID(
			ConsultarPort_obtenerLocalizadorByUUID_RequestStruct p) throws Exception {
		return new ConsultarPort_obtenerLocalizadorByUUID_ResponseStruct(exigir(p.getUuid()).localizador);
	}

	public ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct obtenerUUIDByLocalizador(
			ConsultarPort_obtenerUUIDByLocalizador_RequestStruct p) throws Exception {
		return new ConsultarPort_obtenerUUIDByLocalizador_ResponseStruct(exigir(p.getLocalizador()).uuid);
	}

	public ConsultarPort_obtenerUUIDAplic_ResponseStruct obtenerUUIDAplic(ConsultarPort_obtenerUUIDAplic_RequestStruct p)
			throws Exception {
		ConsultarPort_obtenerUUIDAplic_ResponseStruct res = new ConsultarPort_obtenerUUIDAplic_ResponseStruct();
		res.setUuidAplic(exigir(p.getId()).uuidAplic);
		return res;
	}

	public ConsultarPort_obtenerNumeroFirmas_ResponseStruct obtenerNumeroFirmas(ConsultarPort_obtenerNumeroFirmas_RequestStruct p)
			throws Exception {
		ConsultarPort_obtenerNumeroFirmas_ResponseStruct res = new ConsultarPort_obtenerNumeroFirmas_ResponseStruct();
		res.setNumeroFirmas(Almacen.verificar(exigir(p.getId()).datos, null).firmas);
		return res;
	}

	public ConsultarPort_obtenerIdentificadores_ResponseStruct obtenerIdentificadores(
			ConsultarPort_obtenerIdentificadores_RequestStruct p) throws Exception {
		Identificadores in = p.getIdentificadoresIn();
		String clave = in == null ? null : in.getIdSgife() != null ? in.getIdSgife()
				: in.getUuid() != null ? in.getUuid() : in.getLocalizador();
		Registro r = exigir(clave);
		return new ConsultarPort_obtenerIdentificadores_ResponseStruct(new Identificadores(in == null ? null : in.getIdENI(),
				r.id, r.localizador, r.uuid));
	}

	public ConsultarPort_obtenerSIDoc_ResponseStruct obtenerSIDoc(ConsultarPort_obtenerSIDoc_RequestStruct p) throws Exception {
		ConsultarPort_obtenerSIDoc_ResponseStruct res = new ConsultarPort_obtenerSIDoc_ResponseStruct();
		res.setSistemaInformacion(exigir(p.getUuid()).sistema);
		return res;
	}

	public ConsultarPort_obtenerSIDocEni_ResponseStruct obtenerSIDocEni(ConsultarPort_obtenerSIDocEni_RequestStruct p) throws Exception {
		ConsultarPort_obtenerSIDocEni_ResponseStruct res = new ConsultarPort_obtenerSIDocEni_ResponseStruct();
		res.setSistemaInformacion(exigir(p.getIdeni()).sistema);
		return res;
	}

	/** Sistema de informacion del documento con ese id. */
	public ConsultarPort_obtenerSI_ResponseStruct obtenerSI(ConsultarPort_obtenerSI_RequestStruct p) throws Exception {
		ConsultarPort_obtenerSI_ResponseStruct res = new ConsultarPort_obtenerSI_ResponseStruct();
		res.setSistemaInformacion(exigir(String.valueOf(p.getId())).sistema);
		return res;
	}

	/** Accesos fallidos al visor, por UUID: fecha y token con que se intento. */
	private final Map<String, List<String[]>> accesos = new ConcurrentHashMap<String, List<String[]>>();

	public ConsultarPort_falloAccesoVisor_ResponseStruct falloAccesoVisor(ConsultarPort_falloAccesoVisor_RequestStruct p)
			throws Exception {
		Registro r = exigir(p.getLocalizador());
		List<String[]> l = accesos.computeIfAbsent(r.uuid, k -> Collections.synchronizedList(new ArrayList<String[]>()));
		l.add(new String[] { new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date()), p.getToken() });
		return new ConsultarPort_falloAccesoVisor_ResponseStruct("000");
	}

	public ConsultarPort_consultarAccesoVisorPDF_ResponseStruct consultarAccesoVisorPDF(
			ConsultarPort_consultarAccesoVisorPDF_RequestStruct p) throws Exception {
		Registro r = exigir(p.getUuid());
		List<RespuestaConsultarAccesoVisorPDF> out = new ArrayList<RespuestaConsultarAccesoVisorPDF>();
		for (String[] a : accesos.getOrDefault(r.uuid, Collections.<String[]>emptyList())) {
			out.add(new RespuestaConsultarAccesoVisorPDF(r.uuid, a[0], p.getDni(), p.getNombreUsuario(), a[1], r.sistema));
		}
		ConsultarPort_consultarAccesoVisorPDF_ResponseStruct res = new ConsultarPort_consultarAccesoVisorPDF_ResponseStruct();
		res.setRespuestaConsultarAccesoVisorPDF(out.toArray(new RespuestaConsultarAccesoVisorPDF[0]));
		return res;
	}

	public ConsultarPort_modificarEstadoDoc_ResponseStruct modificarEstadoDoc(ConsultarPort_modificarEstadoDoc_RequestStruct p)
			throws Exception {
		exigir(p.getUuid()).estado = p.getEstado();
		return new ConsultarPort_modificarEstadoDoc_ResponseStruct("000");
	}

	public ConsultarPort_obtenerInfoConversion_ResponseStruct obtenerInfoConversion(
			ConsultarPort_obtenerInfoConversion_RequestStruct p) {
		List<InfoDocConversion> l = new ArrayList<InfoDocConversion>();
		for (Registro r : almacen.documentos.values()) {
			if ((p.getUuid() == null || p.getUuid().equals(r.uuid)) && (p.getEstado() == null || p.getEstado().equals(r.estado))) {
				l.add(new InfoDocConversion(r.uuid, r.estado, null, null, r.pdf == null ? null : Integer.valueOf(r.pdf.length),
						r.pdfA == null ? null : Integer.valueOf(r.pdfA.length)));
			}
		}
		ConsultarPort_obtenerInfoConversion_ResponseStruct res = new ConsultarPort_obtenerInfoConversion_ResponseStruct();
		res.setRespuestaInfoConversion(l.toArray(new InfoDocConversion[0]));
		return res;
	}

	/** PDF del documento: el transformado si lo hay; si no, uno sencillo con su contenido. */
	private byte[] pdf(String localizador, String uuid, String id, String tipo) throws Exception {
		Registro r = exigir(id != null ? id : uuid != null ? uuid : localizador);
		byte[] guardado = "PDFA".equalsIgnoreCase(tipo) ? r.pdfA : r.pdf;
		if (guardado != null) {
			return guardado;
		}
		com.lowagie.text.Document pdf = new com.lowagie.text.Document();
		java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
		com.lowagie.text.pdf.PdfWriter.getInstance(pdf, bos);
		pdf.open();
		pdf.add(new com.lowagie.text.Paragraph("Documento " + r.id + " (" + r.localizador + ")"));
		Informe inf = Almacen.verificar(r.datos, null);
		byte[] contenido = inf.original != null ? inf.original : r.datos;
		pdf.add(new com.lowagie.text.Paragraph(new String(contenido, "UTF-8")));
		pdf.close();
		return bos.toByteArray();
	}

	public ConsultarPort_obtenerPDFTransformado_ResponseStruct obtenerPDFTransformado(
			ConsultarPort_obtenerPDFTransformado_RequestStruct p) throws Exception {
		return new ConsultarPort_obtenerPDFTransformado_ResponseStruct(pdf(p.getLocalizador(), p.getUuid(), p.getId(), p.getTipoPDF()));
	}

	public ConsultarPort_obtenerPDFSincrono_ResponseStruct obtenerPDFSincrono(ConsultarPort_obtenerPDFSincrono_RequestStruct p)
			throws Exception {
		byte[] pdf = pdf(p.getLocalizador(), p.getUuid(), p.getId(), p.getTipoPDF());
		if (p.isAlmacenarPDF()) {
			exigir(p.getId() != null ? p.getId() : p.getUuid() != null ? p.getUuid() : p.getLocalizador()).pdf = pdf;
		}
		// The synchronous PDF travels as Base64 text, as its readers decode it.
		return new ConsultarPort_obtenerPDFSincrono_ResponseStruct(Base64.getEncoder().encode(pdf));
	}

	/** Prueba de conexi&oacute;n con la pasarela, por el c&oacute;digo del servidor (TestMap): el punto de acceso y el certificado. */
	public ConsultarPort_testMap_ResponseStruct testMap(ConsultarPort_testMap_RequestStruct p) {
		ConsultarPort_testMap_ResponseStruct res = new ConsultarPort_testMap_ResponseStruct();
		res.setResultadoTest(new es.cylenia.comunes.TestMap(p.getEndPoint(), p.getCertificado()).testMAP());
		return res;
	}

	/** Busca por tipo MIME, sistema y dato extra; devuelve los ids encontrados. */
	public BuscarPort_buscar_ResponseStruct buscar(BuscarPort_buscar_RequestStruct p) {
		String[] sistemas = null;
		if (p.getSistemas() != null && p.getSistemas().getLista() != null) {
			Object o = MatrizSOAP.fromSOAP(p.getSistemas().getLista());
			if (o instanceof String[]) {
				sistemas = (String[]) o;
			}
		}
		String dato = p.getDatoExtra() == null ? null : p.getDatoExtra().getDatoabuscar();
		List<String> ids = new ArrayList<String>();
		for (Registro r : almacen.documentos.values()) {
			if (r.borrado || (p.getTipoMime() != null && !p.getTipoMime().equals(r.tipomime))) {
				continue;
			}
			if (sistemas != null && sistemas.length > 0 && !java.util.Arrays.asList(sistemas).contains(r.sistema)) {
				continue;
			}
			if (dato != null && (r.datosExtra == null || !java.util.Arrays.asList(r.datosExtra).contains(dato))) {
				continue;
			}
			ids.add(r.id);
		}
		Collections.sort(ids);
		BuscarPort_buscar_ResponseStruct res = new BuscarPort_buscar_ResponseStruct();
		res.setLista(new MatrizRespuesta(MatrizSOAP.toSOAP(ids.toArray(new String[0]))));
		res.setResultado(ok());
		return res;
	}

	// ---------------------------------------------------------------- fechar, justificar, registrar

	/** Sella el documento: PKCS#7 adjunto del servicio, con fecha de firma. */
	public FecharPort_fechar_ResponseStruct fechar(FecharPort_fechar_RequestStruct p) throws Exception {
		FecharPort_fechar_ResponseStruct res = new FecharPort_fechar_ResponseStruct();
		byte[] datos = p.getDocAFechar() == null ? null
				: Almacen.contenido(p.getDocAFechar().getComprimido(), p.getDocAFechar().getDatosbase64());
		if (datos == null || datos.length == 0) {
			res.setResultado(error("898", "no hay documento que fechar"));
			return res;
		}
		Documento d = new Documento();
		d.setComprimido(Almacen.sinComprimir());
		d.setDatosbase64(Almacen.base64(almacen.firmarCMS(datos, true)));
		d.setTipomime("application/pkcs7-mime");
		res.setDocFechado(d);
		res.setResultado(ok());
		return res;
	}

	public JustificarPort_justificar_ResponseStruct justificar(JustificarPort_justificar_RequestStruct p) throws Exception {
		JustificarPort_justificar_ResponseStruct res = new JustificarPort_justificar_ResponseStruct();
		byte[] datos = p.getDoc() == null ? null : Almacen.contenido(p.getDoc().getComprimido(), p.getDoc().getDatosbase64());
		if (datos == null || datos.length == 0) {
			res.setResultado(error("110", "no hay documento que justificar"));
			return res;
		}
		String id = almacen.nuevoId();
		// el del servidor (AlmacenarPort_Impl), firmado con la clave del sistema y la aplicacion del Firmante
		byte[] resumen = es.cylenia.servicio.CompiladoWS.AlmacenarPort_Impl.resumen(datos);
		res.setJustificante(new JustificanteServicio(resumen, id,
				new es.cylenia.servicio.CompiladoWS.AlmacenarPort_Impl().justificante(firmante(p.getFirmante()), id, resumen)));
		res.setResultado(ok());
		return res;
	}

	/** Registra los datos (base64) como documento nuevo; responde "codigo#id". */
	public RegistrarPort_registrar_ResponseStruct registrar(RegistrarPort_registrar_RequestStruct p) {
		String out;
		try {
			byte[] datos = Base64.getMimeDecoder().decode(p.getXml2() == null ? "" : p.getXml2());
			if (datos.length == 0) {
				out = "002#Datos vacios";
			} else {
				Registro r = almacen.guardar(datos);
				r.tipomime = Almacen.esXML(datos) ? "text/xml" : "application/octet-stream";
				out = "000#" + r.id;
			}
		} catch (IllegalArgumentException e) {
			out = "002#Datos no validos en base64";
		}
		return new RegistrarPort_registrar_ResponseStruct(out);
	}

	// ------------------------------------------------------------------------------ firmar

	/** Documento firmado por el servicio: XML envuelto, o PKCS#7 adjunto para lo dem&aacute;s. */
	private Documento firmarDocumento(CosasAFirmar c) throws Exception {
		return firmarDocumento(c, null);
	}

	private Documento firmarDocumento(CosasAFirmar c, String algoritmo) throws Exception {
		Documento doc = c.getDoc();
		byte[] datos = doc == null ? null : Almacen.contenido(doc.getComprimido(), doc.getDatosbase64());
		if (datos == null || datos.length == 0) {
			throw new FalloServicio("704", "no hay documento que firmar");
		}
		boolean xml = c.getTipofirma() == TipoFirma.XML;
		Documento d = new Documento();
		d.setComprimido(Almacen.sinComprimir());
		// lo firma el servidor (TratamientoFirmas): XML (los nodos de la peticion), o lo que no lo es en P7XML, con la clave de su configuracion
		Object ids = c.getListaIdes() == null || c.getListaIdes().getLista() == null ? null : MatrizSOAP.fromSOAP(c.getListaIdes().getLista());
		d.setDatosbase64(Almacen.base64(xml ? es.cylenia.comunes.TratamientoFirmas.firmarDocXML(datos, ids instanceof String[] ? (String[]) ids : null, c.getPosToSing(),
				ServidorFirmaStandIn.clave[0], ServidorFirmaStandIn.clave[1], c.getSerie_o_Paralelo() == TSerieParalelo.serie, 2,
				c.getPapelFirmante(), null, null, es.cylenia.servicio.impl.JAXRPC_Proxy_Servlet.rutaCAIni, true, doc.getDescripcion(),
				doc.getTipomime(), null, null, null, null, null, "servicio", null, -1, null, false, algoritmo(algoritmo))
				: es.cylenia.comunes.TratamientoFirmas.firmarDocP7(datos, ServidorFirmaStandIn.clave[0], ServidorFirmaStandIn.clave[1], true)));
		d.setTipomime("text/xml");
		d.setNombre(doc.getNombre());
		d.setTipoxades(doc.getTipoxades());
		return d;
	}

	public FirmarPort_Firmar_ResponseStruct firmar(FirmarPort_Firmar_RequestStruct p) throws Exception {
		FirmarPort_Firmar_ResponseStruct res = new FirmarPort_Firmar_ResponseStruct();
		try {
			res.setDocumentofirmado(firmarDocumento(p.getParamFirma()));
			res.setResultado(ok());
		} catch (FalloServicio f) {
			res.setResultado(error(f.codigo, f.getMessage()));
		}
		return res;
	}

	public FirmarPort_FirmarAlg_ResponseStruct firmarAlg(FirmarPort_FirmarAlg_RequestStruct p) throws Exception {
		FirmarPort_FirmarAlg_ResponseStruct res = new FirmarPort_FirmarAlg_ResponseStruct();
		try {
			res.setDocumentofirmado(firmarDocumento(p.getParamFirma(), p.getAlgoritmo()));
			res.setResultado(ok());
		} catch (FalloServicio f) {
			res.setResultado(error(f.codigo, f.getMessage()));
		}
		return res;
	}

	/**
	 * Firma offline por el servidor (TratamientoFirmas.firmarDocXMLOffline): el resumen de la SignedInfo
	 * que firma el cliente y el esqueleto de la firma XML con el certificado del usuario (Base64 los dos);
	 * un documento que no es XML va envuelto y firmado en #original, como en AlmacenarPort_Impl.
	 */
	private DocumentoOffline offline(CosasAFirmar c, String certUsuario, String alg) throws Exception {
		Documento doc = c.getDoc();
		byte[] datos = doc == null ? null : Almacen.contenido(doc.getComprimido(), doc.getDatosbase64());
		if (datos == null || datos.length == 0) {
			throw new FalloServicio("704", "no hay documento que firmar");
		}
		boolean xml = Almacen.esXML(datos);
		String[] partes = new String(es.cylenia.comunes.TratamientoFirmas.firmarDocXMLOffline(xml ? datos
				: es.cylenia.comunes.DocTipoFirmaNoXML.generaDocTipoFirmaNoXML("original", datos, doc.getNombre(), "base64").getBytes("UTF-8"),
				xml ? null : new String[] { "#original" }, c.getPosToSing(), c.getSerie_o_Paralelo() == TSerieParalelo.serie, 2,
				c.getPapelFirmante(), null, null, es.cylenia.servicio.impl.JAXRPC_Proxy_Servlet.rutaCAIni, xml, doc.getDescripcion(),
				doc.getTipomime(), "UTF-8", null, Base64.getMimeDecoder().decode(certUsuario), null, false, algoritmo(alg)), "UTF-8").split("&");
		DocumentoOffline d = new DocumentoOffline();
		d.setComprimido(Almacen.sinComprimir());
		d.setDatosbase64(Almacen.base64(datos));
		d.setTipomime(doc.getTipomime());
		d.setNombre(doc.getNombre());
		d.setHash(partes[0]);
		d.setEsqueletoFirma(partes[1]);
		return d;
	}

	public FirmarPort_FirmarOffline_ResponseStruct firmarOffline(FirmarPort_FirmarOffline_RequestStruct p) throws Exception {
		FirmarPort_FirmarOffline_ResponseStruct res = new FirmarPort_FirmarOffline_ResponseStruct();
		try {
			res.setDocumentofirmado(offline(p.getParamFirma(), p.getCertUsuario(), null));
			res.setResultado(ok());
		} catch (FalloServicio f) {
			res.setResultado(error(f.codigo, f.getMessage()));
		}
		return res;
	}

	public FirmarPort_FirmarOfflineAlg_ResponseStruct firmarOfflineAlg(FirmarPort_FirmarOfflineAlg_RequestStruct p)
			throws Exception {
		FirmarPort_FirmarOfflineAlg_ResponseStruct res = new FirmarPort_FirmarOfflineAlg_ResponseStruct();
		try {
			res.setDocumentofirmado(offline(p.getParamFirma(), p.getCertUsuario(), p.getAlgoritmo()));
			res.setResultado(ok());
		} catch (FalloServicio f) {
			res.setResultado(error(f.codigo, f.getMessage()));
		}
		return res;
	}

	/** Sella de nuevo el documento guardado y devuelve el id del sellado. */
	public FirmarPort_reducirYSellar_ResponseStruct reducirYSellar(FirmarPort_reducirYSellar_RequestStruct p) throws Exception {
		Registro r = exigir(p.getId());
		r.sellado = new java.util.Date();
		Registro s = almacen.guardar(almacen.firmarCMS(r.datos, true));
		s.tipomime = "application/pkcs7-mime";
		s.sistema = r.sistema;
		return new FirmarPort_reducirYSellar_ResponseStruct(s.id);
	}

	public FirmarPort_firmarXPC_ResponseStruct firmarXPC(FirmarPort_firmarXPC_RequestStruct p) throws Exception {
		if (p.getDocumento() == null || p.getDocumento().length == 0) {
			throw new FalloServicio("704", "no hay documento que firmar");
		}
		boolean xml = "XML".equalsIgnoreCase(p.getFormatoFirma()) || "XADES".equalsIgnoreCase(p.getFormatoFirma());
		return new FirmarPort_firmarXPC_ResponseStruct(xml ? almacen.firmarXML(p.getDocumento())
				: almacen.firmarCMS(p.getDocumento(), true));
	}

	// ------------------------------------------------------------------------------ validar

	/** Resultado de validar por el puerto Validar del servidor: la validez y el c&oacute;digo con su mensaje. */
	private static class Validacion {
		ResultadoValidacion v;
		Tresultado t;
	}

	/**
	 * Valida por ValidarPort_Impl, con las CA de confianza del ini del servidor; con estructura, la
	 * de firmas va en la causa de invalidez, donde la leen los clientes (tambi&eacute;n si es v&aacute;lido).
	 */
	private static Validacion validarEnServidor(Object documento, boolean estructura) throws Exception {
		es.cylenia.servicio.CompiladoWS.holders.TresultadoHolder t = new es.cylenia.servicio.CompiladoWS.holders.TresultadoHolder();
		es.cylenia.servicio.CompiladoWS.Documento d = (es.cylenia.servicio.CompiladoWS.Documento) Almacen.copiar(documento,
				es.cylenia.servicio.CompiladoWS.Documento.class);
		Validacion r = new Validacion();
		r.v = (ResultadoValidacion) Almacen.copiar(new es.cylenia.servicio.CompiladoWS.ValidarPort_Impl().validar(d, t), ResultadoValidacion.class);
		r.t = (Tresultado) Almacen.copiar(t.value, Tresultado.class);
		if (estructura) {
			if (r.v.getCausaInvalidez() == null) {
				r.v.setCausaInvalidez(new ResultadoInvalido());
			}
			Informe inf = Almacen.verificar(Almacen.contenido(Almacen.sinComprimir(), d.getDatosbase64()), null);
			r.v.getCausaInvalidez().setEstructura_firmas(new Datos(null, Almacen.base64(estructura(inf).getBytes("UTF-8")), null));
		}
		return r;
	}

	public ValidarPort_Validar_ResponseStruct validar(ValidarPort_Validar_RequestStruct p) throws Exception {
		Validacion v = validarEnServidor(p.getDocumento(), false);
		ValidarPort_Validar_ResponseStruct res = new ValidarPort_Validar_ResponseStruct();
		res.setValidado(v.v);
		res.setResultado(v.t);
		return res;
	}

	public ValidarPort_ValidarSec_ResponseStruct validarSec(ValidarPort_ValidarSec_RequestStruct p) throws Exception {
		Validacion v = validarEnServidor(p.getDocumento(), false);
		ValidarPort_ValidarSec_ResponseStruct res = new ValidarPort_ValidarSec_ResponseStruct();
		res.setValidado(v.v);
		res.setResultado(v.t);
		return res;
	}

	public ValidarPort_ValidarConEstFirmas_ResponseStruct validarConEstFirmas(ValidarPort_ValidarConEstFirmas_RequestStruct p)
			throws Exception {
		Validacion v = validarEnServidor(p.getDocumento(), true);
		ValidarPort_ValidarConEstFirmas_ResponseStruct res = new ValidarPort_ValidarConEstFirmas_ResponseStruct();
		res.setValidado(v.v);
		res.setResultado(v.t);
		return res;
	}

	public ValidarPort_ValidarConEstFirmasSec_ResponseStruct validarConEstFirmasSec(
			ValidarPort_ValidarConEstFirmasSec_RequestStruct p) throws Exception {
		Validacion v = validarEnServidor(p.getDocumento(), true);
		ValidarPort_ValidarConEstFirmasSec_ResponseStruct res = new ValidarPort_ValidarConEstFirmasSec_ResponseStruct();
		res.setValidado(v.v);
		res.setResultado(v.t);
		return res;
	}

	/** El documento guardado con ese id, validado por el servidor. */
	public ValidarPort_ValidarConEstFirmasId_ResponseStruct validarConEstFirmasId(ValidarPort_ValidarConEstFirmasId_RequestStruct p)
			throws Exception {
		ValidarPort_ValidarConEstFirmasId_ResponseStruct res = new ValidarPort_ValidarConEstFirmasId_ResponseStruct();
		Registro r = almacen.buscar(p.getId());
		if (r == null || r.borrado) {
			res.setResultado(error("111", "no existe el documento " + p.getId()));
			return res;
		}
		Documento d = new Documento();
		d.setComprimido(Almacen.sinComprimir());
		d.setDatosbase64(Almacen.base64(r.datos));
		Validacion v = validarEnServidor(d, true);
		res.setValidado(v.v);
		res.setResultado(v.t);
		return res;
	}

	/** Lote por el pool de hilos del servidor (PoolThreads): un trabajo de validaci&oacute;n (CargadorValidar) por documento. */
	public ValidarPort_ValidarBatch_ResponseStruct validarBatch(ValidarPort_ValidarBatch_RequestStruct p) throws Exception {
		Documento[] docs = p.getDocumentos() == null ? new Documento[0] : p.getDocumentos();
		es.cylenia.comunes.threads.ContextoHiloValidar[] c = new es.cylenia.comunes.threads.ContextoHiloValidar[docs.length];
		for (int i = 0; i < docs.length; i++) {
			c[i] = new es.cylenia.comunes.threads.ContextoHiloValidar(i);
			c[i].setMetodo(es.cylenia.comunes.threads.ContextoHilo.funcionValidar);
			c[i].setParametro1((es.cylenia.servicio.CompiladoWS.Documento) Almacen.copiar(docs[i], es.cylenia.servicio.CompiladoWS.Documento.class));
			c[i].setParametro2(new es.cylenia.servicio.CompiladoWS.Tresultado());
		}
		new es.cylenia.comunes.threads.PoolThreads().execute(c);
		ValidarPort_ValidarBatch_ResponseStruct res = new ValidarPort_ValidarBatch_ResponseStruct();
		res.setValidados((ResultadoValidacion[]) Almacen.copiar(java.util.Arrays.stream(c).map(x -> x.getRetorno()).toArray(
				es.cylenia.servicio.CompiladoWS.ResultadoValidacion[]::new), ResultadoValidacion[].class));
		res.setResultados((Tresultado[]) Almacen.copiar(java.util.Arrays.stream(c).map(x -> x.getRetornoResultado()).toArray(
				es.cylenia.servicio.CompiladoWS.Tresultado[]::new), Tresultado[].class));
		return res;
	}

	// ------------------------------------------------------------------------------ visualizar

	/** Original, estructura de firmas y una vista HTML del documento guardado. */
	static Datos vista(byte[] datos, String nombre) throws Exception {
		Informe inf = Almacen.verificar(datos, null);
		String est = estructura(inf);
		StringBuilder html = new StringBuilder("<html><body><h1>").append(nombre == null ? "Documento" : nombre)
				.append("</h1><p>Firmas: ").append(inf.firmas).append(inf.valida ? " (v&aacute;lidas)" : " (no v&aacute;lidas)")
				.append("</p><ul>");
		for (X509Certificate f : inf.firmantes) {
			html.append("<li>").append(atributo(f.getSubjectX500Principal().getName())).append("</li>");
		}
		html.append("</ul></body></html>");
		return new Datos(inf.original == null ? null : Almacen.base64(inf.original), Almacen.base64(est.getBytes("UTF-8")),
				html.toString());
	}

	private Datos vistaId(String id, boolean exigirValida, TresultadoHolderSimple t) throws Exception {
		Registro r = almacen.buscar(id);
		if (r == null || r.borrado) {
			t.t = error("111", "no existe el documento " + id);
			return null;
		}
		if (exigirValida && !Almacen.verificar(r.datos, null).valida) {
			t.t = error("695", "la firma del documento " + id + " no es valida");
			return null;
		}
		t.t = ok();
		return vista(r.datos, r.nombre);
	}

	private static class TresultadoHolderSimple {
		Tresultado t;
	}

	public VisualizarPort_visualizar_ResponseStruct visualizar(VisualizarPort_visualizar_RequestStruct p) throws Exception {
		TresultadoHolderSimple t = new TresultadoHolderSimple();
		Datos d = vistaId(p.getId(), false, t);
		VisualizarPort_visualizar_ResponseStruct res = new VisualizarPort_visualizar_ResponseStruct();
		res.setVisualiza(d);
		res.setResultado(t.t);
		return res;
	}

	public VisualizarPort_visualizarMap_ResponseStruct visualizarMap(VisualizarPort_visualizarMap_RequestStruct p) throws Exception {
		TresultadoHolderSimple t = new TresultadoHolderSimple();
		Datos d = vistaId(p.getId(), false, t);
		VisualizarPort_visualizarMap_ResponseStruct res = new VisualizarPort_visualizarMap_ResponseStruct();
		res.setVisualiza(d);
		res.setResultado(t.t);
		return res;
	}

	public VisualizarPort_validaVisualiza_ResponseStruct validaVisualiza(VisualizarPort_validaVisualiza_RequestStruct p)
			throws Exception {
		TresultadoHolderSimple t = new TresultadoHolderSimple();
		Datos d = vistaId(p.getId(), true, t);
		VisualizarPort_validaVisualiza_ResponseStruct res = new VisualizarPort_validaVisualiza_ResponseStruct();
		res.setVisualiza(d);
		res.setResultado(t.t);
		return res;
	}

	private static byte[] datosCosas(CosasAFirmar c) throws Exception {
		return c == null || c.getDoc() == null ? null : Almacen.contenido(c.getDoc().getComprimido(), c.getDoc().getDatosbase64());
	}

	public VisualizarPort_visualizarDoc_ResponseStruct visualizarDoc(VisualizarPort_visualizarDoc_RequestStruct p) throws Exception {
		VisualizarPort_visualizarDoc_ResponseStruct res = new VisualizarPort_visualizarDoc_ResponseStruct();
		byte[] d = datosCosas(p.getCosasafirmar());
		res.setVisualiza(d == null ? null : vista(d, p.getCosasafirmar().getDoc().getNombre()));
		res.setResultado(d == null ? error("110", "no hay documento") : ok());
		return res;
	}

	public VisualizarPort_visualizarDocMap_ResponseStruct visualizarDocMap(VisualizarPort_visualizarDocMap_RequestStruct p)
			throws Exception {
		VisualizarPort_visualizarDocMap_ResponseStruct res = new VisualizarPort_visualizarDocMap_ResponseStruct();
		byte[] d = datosCosas(p.getCosasafirmar());
		res.setVisualiza(d == null ? null : vista(d, p.getCosasafirmar().getDoc().getNombre()));
		res.setResultado(d == null ? error("110", "no hay documento") : ok());
		return res;
	}

	public VisualizarPort_validaVisualizaDoc_ResponseStruct validaVisualizaDoc(VisualizarPort_validaVisualizaDoc_RequestStruct p)
			throws Exception {
		VisualizarPort_validaVisualizaDoc_ResponseStruct res = new VisualizarPort_validaVisualizaDoc_ResponseStruct();
		byte[] d = datosCosas(p.getCosasafirmar());
		if (d == null) {
			res.setResultado(error("110", "no hay documento"));
		} else if (!Almacen.verificar(d, null).valida) {
			res.setResultado(error("695", "la firma no es valida"));
		} else {
			res.setVisualiza(vista(d, p.getCosasafirmar().getDoc().getNombre()));
			res.setResultado(ok());
		}
		return res;
	}

	public VisualizarPort_obtenerUUID_ResponseStruct obtenerUUID(VisualizarPort_obtenerUUID_RequestStruct p) {
		VisualizarPort_obtenerUUID_ResponseStruct res = new VisualizarPort_obtenerUUID_ResponseStruct();
		Registro r = almacen.buscar(p.getId());
		if (r == null || r.borrado) {
			res.setResultado(error("111", "no existe el documento " + p.getId()));
		} else {
			res.setDatos(new Uuid(r.uuid, p.isRepositorio() ? "REPOSITORIO" : "CUSTODIA"));
			res.setResultado(ok());
		}
		return res;
	}

	/** Datos del documento por su UUID; el reto lleva la semilla con la que se pide. */
	public VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct obtenerRetoRespuestabyId(
			VisualizarPort_obtenerRetoRespuestabyId_RequestStruct p) {
		VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct res = new VisualizarPort_obtenerRetoRespuestabyId_ResponseStruct();
		Registro r = almacen.buscar(p.getId());
		if (r == null || r.borrado) {
			res.setResultado(error("111", "no existe el documento " + p.getId()));
			return res;
		}
		String pregunta = null, respuesta = null;
		if (r.datosExtra != null) {
			for (String s : r.datosExtra) {
				if (s != null && s.startsWith("PREGUNTA=")) {
					pregunta = s.substring(9);
				} else if (s != null && s.startsWith("RESPUESTA=")) {
					respuesta = s.substring(10);
				}
			}
		}
		res.setVisualiza(new DatosUUID(r.id, pregunta, respuesta, p.getFirmante() == null ? null : p.getFirmante().getSemilla(),
				p.isRepositorio() ? "REPOSITORIO" : "CUSTODIA", r.nombre, Boolean.valueOf(r.pdf != null),
				Boolean.valueOf(r.pdfA != null), r.motivo, null));
		res.setResultado(ok());
		return res;
	}

	public VisualizarPort_obtenerOriginal_ResponseStruct obtenerOriginal(VisualizarPort_obtenerOriginal_RequestStruct p)
			throws Exception {
		Registro r = exigir(p.getId());
		Informe inf = Almacen.verificar(r.datos, null);
		// The original travels as Base64 text, as its field name says and its readers decode it.
		return new VisualizarPort_obtenerOriginal_ResponseStruct(new InfoOriginal(
				Base64.getEncoder().encode(inf.original != null ? inf.original : r.datos), r.nombre, r.tipomime));
	}
}
