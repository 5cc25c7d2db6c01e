/*
 * Part of the stand-in for the signature service's SOAP server (see ServidorFirmaStandIn): the
 * document/literal admin port (permissions of systems on documents, additional PDF/A data).
 */
package es.cylenia.servicio.standin;

import es.cylenia.cliente.CompiladoWS.EntradaConsultarInfoAdicionalPDFA;
import es.cylenia.cliente.CompiladoWS.EntradaEstablecerInfoAdicionalPDFA;
import es.cylenia.cliente.CompiladoWS.ParametrosEntradaPermisos;
import es.cylenia.cliente.CompiladoWS.ParametrosEntradaPermisosENI;
import es.cylenia.servicio.standin.Almacen.Registro;
import es.cylenia.servicio.standin.ServidorFirmaStandIn.FalloServicio;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Operaciones del puerto de administraci&oacute;n. */
public class OperacionesAdmin {

	private final Almacen almacen;
	/** Permisos concedidos: "documento|sistema". */
	final Set<String> permisos = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

	OperacionesAdmin(Almacen almacen) {
		this.almacen = almacen;
	}

	private int cambiar(String[] docs, String[] sistemas, boolean alta, boolean exigirDoc) throws FalloServicio {
		if (docs == null || docs.length == 0 || sistemas == null || sistemas.length == 0) {
			throw new FalloServicio("110", "faltan documentos o sistemas");
		}
		int n = 0;
		for (String d : docs) {
			if (exigirDoc && almacen.buscar(d) == null) {
				throw new FalloServicio("111", "no existe el documento " + d);
			}
			for (String s : sistemas) {
				if (alta ? permisos.add(d + "|" + s) : permisos.remove(d + "|" + s)) {
					n++;
				}
			}
		}
		return n;
	}

	private static String[] ids(BigInteger[] b) {
		if (b == null) {
			return null;
		}
		String[] s = new String[b.length];
		for (int i = 0; i < b.length; i++) {
			s[i] = String.valueOf(b[i]);
		}
		return s;
	}

	public String altaPermisos(ParametrosEntradaPermisos p) throws FalloServicio {
		return "000#" + cambiar(ids(p.getDocumentos() == null ? null : p.getDocumentos().getIddocumento()),
				p.getSistemas() == null ? null : p.getSistemas().getSistema(), true, true);
	}

	public String bajaPermisos(ParametrosEntradaPermisos p) throws FalloServicio {
		return "000#" + cambiar(ids(p.getDocumentos() == null ? null : p.getDocumentos().getIddocumento()),
				p.getSistemas() == null ? null : p.getSistemas().getSistema(), false, true);
	}

	public String altaPermisosENI(ParametrosEntradaPermisosENI p) throws FalloServicio {
		return "000#" + cambiar(p.getDocumentosENI() == null ? null : p.getDocumentosENI().getIdeni(),
				p.getSistemas() == null ? null : p.getSistemas().getSistema(), true, false);
	}

	public String bajaPermisosENI(ParametrosEntradaPermisosENI p) throws FalloServicio {
		return "000#" + cambiar(p.getDocumentosENI() == null ? null : p.getDocumentosENI().getIdeni(),
				p.getSistemas() == null ? null : p.getSistemas().getSistema(), false, false);
	}

	public String consultarInfoAdicionalPDFA(EntradaConsultarInfoAdicionalPDFA p) throws FalloServicio {
		Registro r = almacen.buscar(p.getIdentificador());
		if (r == null) {
			throw new FalloServicio("111", "no existe el documento " + p.getIdentificador());
		}
		return r.infoAdicionalPDFA;
	}

	public String establecerInfoAdicionalPDFA(EntradaEstablecerInfoAdicionalPDFA p) throws FalloServicio {
		Registro r = almacen.buscar(p.getIdentificador());
		if (r == null) {
			throw new FalloServicio("111", "no existe el documento " + p.getIdentificador());
		}
		r.infoAdicionalPDFA = p.getInfoAdicionalPDFA();
		return "OK";
	}
}
