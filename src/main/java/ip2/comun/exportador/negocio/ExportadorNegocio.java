/*
 * Each export method builds a new ExportadorDatos from the format, optional version, destination
 * and input data, sets superEst and consultor where they are given, and then calls the matching
 * export routine. Every ExcepcionTecnica raised on these paths is rethrown as ExcepcionFuncional
 * with code FRACC.EXP.FUN.000 and the call's arguments. The only state held between calls is
 * informeDinamico, which the exportarViaJR methods pass to the exporter, so it should be set
 * before calling them; otherwise they pass null. The remaining methods build unique file names and
 * join them with the DIR_EXPORT directory or the URI_EXPORT download prefix from
 * ComponenteConfiguracion.
 */
package ip2.comun.exportador.negocio;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.exportador.accesobd.ExportadorDatos;
import ip2.comun.informes.control.InformesDinamicosHelper;
import ip2.comun.informes.negocio.Informe;
import ip2.comun.utilidades.desarrollo.DevHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class ExportadorNegocio {
	
	/**
	 * Class name recorded as the origin in each wrapped ExcepcionFuncional.
	 */
	private static final String ESTA_CLASE = ExportadorNegocio.class.getName(); 
	
	/**
	 * Report object handed to ExportadorDatos by both exportarViaJR overloads; it stays null until
	 * setInformeDinamico is called.
	 */
	private Informe informeDinamico;
	
	/**
	 * Convenience overload that delegates with version set to null.
	 */
	public void exportar(String formatoFichero, String ficheroDestino, ArrayList<Consulta> consultas, String superEst, String consultor) throws ExcepcionFuncional {
		this.exportar(formatoFichero, null, ficheroDestino, consultas, superEst, consultor);
	}
	
	public void exportar(String formatoFichero, String version, String ficheroDestino, ArrayList<Consulta> consultas, String superEst, String consultor) throws ExcepcionFuncional {
		try {
			// Building a new exporter per call means no exporter state carries over between
			// exports made through this object.
			ExportadorDatos exportador = new ExportadorDatos(formatoFichero, version, ficheroDestino, consultas);
			exportador.setSuperEst(superEst);
			exportador.setConsultor(consultor);
			exportador.exportar();
		} catch (ExcepcionTecnica et) {
			// The error arguments hold only the format, version, destination and queries; superEst
			// and consultor are not included.
			Object[] args = { formatoFichero, version, ficheroDestino, consultas };
			throw new ExcepcionFuncional("FRACC.EXP.FUN.000", ESTA_CLASE, "exportar", args, et, "");
		}
	}
	
	public void exportarViaJR(String formatoFichero, String version, String ficheroDestino, 
			ArrayList<Consulta> consultas, String superEst, String consultor, Boolean indicadorPrevisualizacion) throws ExcepcionFuncional {
		try {
			// Wrapping the format in a StringBuffer makes Java choose a different ExportadorDatos
			// constructor from the plain String one used by exportar.
			ExportadorDatos exportador = new ExportadorDatos(new StringBuffer(formatoFichero), version, ficheroDestino, consultas);
			exportador.setSuperEst(superEst);
			exportador.setConsultor(consultor);
			exportador.setInformeDinamico(informeDinamico);
			exportador.setPrevisualizarInforme(indicadorPrevisualizacion);
			// Passes 1 to the int overload of exportar instead of calling the no-argument version
			// used by the plain exportar method.
			exportador.exportar(1);
		} catch (ExcepcionTecnica et) {
			// Unlike exportar, the error arguments here also include superEst, consultor and the
			// preview flag.
			throw new ExcepcionFuncional("FRACC.EXP.FUN.000", ESTA_CLASE, "exportarViaJR()",
					new Object[] { formatoFichero, version, ficheroDestino, consultas, superEst, consultor, indicadorPrevisualizacion }, et, "");
		}
	}

	/**
	 * Variant without queries: the exporter receives null consultas and runs
	 * exportarViaObjetoInforme(1) with the report and preview flag set on it.
	 */
	public void exportarViaJR(String formatoFichero, String version, String ficheroDestino, Boolean indicadorPrevisualizacion) throws ExcepcionFuncional {
		try {
			// Uses the same StringBuffer constructor as the query-based exportarViaJR, but no
			// superEst or consultor is set.
			ExportadorDatos exportador = new ExportadorDatos(new StringBuffer(formatoFichero), version, ficheroDestino, null);
			exportador.setInformeDinamico(informeDinamico);
			exportador.setPrevisualizarInforme(indicadorPrevisualizacion);
			exportador.exportarViaObjetoInforme(1);
		} catch (ExcepcionTecnica et) {
			throw new ExcepcionFuncional("FRACC.EXP.FUN.000", ESTA_CLASE, "exportarViaJR()",
					new Object[] { formatoFichero, version, ficheroDestino, indicadorPrevisualizacion }, et, "");
		}
	}
	
	/**
	 * Delegates with version set to null.
	 */
	public void exportarSql(String formatoFichero, String ficheroDestino, ArrayList<TOConsultaSql> consultas) throws ExcepcionFuncional {
		this.exportarSql(formatoFichero, null, ficheroDestino, consultas);
	}
	
	public void exportarSql(String formatoFichero, String version, String ficheroDestino, ArrayList<TOConsultaSql> consultas) throws ExcepcionFuncional {
		try {
			// Uses the same String constructor as exportar, but with a list of TOConsultaSql, and
			// sets neither superEst nor consultor.
			ExportadorDatos exportador = new ExportadorDatos(formatoFichero, version, ficheroDestino, consultas);
			exportador.exportarSql();
		} catch (ExcepcionTecnica et) {
			Object[] args = { formatoFichero, version, ficheroDestino, consultas };
			throw new ExcepcionFuncional("FRACC.EXP.FUN.000", ESTA_CLASE, "exportar", args, et, "");
		}
	}

	/**
	 * Convierte en un fichero de acess una serie de formatos. Un formato determina que datos deben ser exportados, dichos formatos pueden tener una consulta 
	 * @param formatoFichero
	 * @param datosExportacion
	 * @return
	 * @throws ExcepcionFuncional
	 */
	public String  exportarColeccionAAccess (String formatoFichero, HashMap<String, Collection<? extends Object>> datosExportacion)throws ExcepcionFuncional {
		final String METODO = "exportarColeccionesAAccess()";
		String RUTA_EXPORT	 = "export-";
		try{
			// The bare file name is export- followed by DevHelper.getNumeroUnico(); for example, a
			// unique number of 123 gives export-123.
			StringBuilder ficheroDestino = new StringBuilder(RUTA_EXPORT).append(DevHelper.getNumeroUnico());
			// The full path joins the DIR_EXPORT parameter and the bare name with a slash, for
			// example DIR_EXPORT/export-123.
			StringBuilder rutaYNombreFichDestino = new StringBuilder(ComponenteConfiguracion.getInstancia().getParametro("DIR_EXPORT"))
																	  .append("/").append(ficheroDestino);
			
			ExportadorDatos exportador = new ExportadorDatos (formatoFichero, null, rutaYNombreFichDestino.toString(), datosExportacion);
			// The same full path, format and data map go both to the constructor and to
			// exportarColeccionAAccess.
			exportador.exportarColeccionAAccess(rutaYNombreFichDestino.toString(), formatoFichero, datosExportacion);
			//Ahora el fichero de acess se tiene que zipear.
			return ficheroDestino.append(".zip").toString();
		} catch (ExcepcionTecnica et) {
			Object[] args = { formatoFichero, datosExportacion };
			throw new ExcepcionFuncional("FRACC.EXP.FUN.000", ESTA_CLASE, METODO, args, et, "");
		}
	}
	
	/**
	 * Delegates with version set to null.
	 */
	public void exportarConsultaSumarizada(String formatoFichero, String ficheroDestino, ArrayList<TOConsultaSPCE> datosEntrada, String superEst, String consultor) throws ExcepcionFuncional {
		this.exportarConsultaSumarizada(formatoFichero, null, ficheroDestino, datosEntrada, superEst, consultor);
	}
	
	public void exportarConsultaSumarizada(String formatoFichero, String version, String ficheroDestino, ArrayList<TOConsultaSPCE> datosEntrada, String superEst, String consultor) throws ExcepcionFuncional {
		try {
			ExportadorDatos exportador = new ExportadorDatos(formatoFichero, version, ficheroDestino, datosEntrada);
			exportador.setSuperEst(superEst);
			exportador.setConsultor(consultor);
			// Each TOConsultaSPCE in datosEntrada carries its own query, date range, date
			// attribute and scale for this summarised export.
			exportador.exportarConsultasSPCE();
		} catch (ExcepcionTecnica et) {
			Object[] args = { formatoFichero, version, ficheroDestino, datosEntrada };
			throw new ExcepcionFuncional("FRACC.EXP.FUN.000", ESTA_CLASE, "exportar", args, et, "");
		}
	}
	
	public void setInformeDinamico(Informe informeDinamico) {
		this.informeDinamico = informeDinamico;
	}
	
	public Informe getInformeDinamico() {
		return informeDinamico;
	}
	
	//Este método devuelve un nombre de fichero con un nombre único
	public String getNombreFichero(String formato) {
		// Passes null for both prefix and suffix.
		return this.getNombreFichero(formato, null, null);
	}
	
	//Este método devuelve un nombre de fichero con un nombre único y con un prefijo específico
	public String getNombreFichero(String formato, String prefijo) {
		return this.getNombreFichero(formato, prefijo, null);
	}

	//Este método devuelve un nombre de fichero con un nombre único, con un prefijo y un posfijo específicos
	public String getNombreFichero(String formato, String prefijo, String posfijo) {
		// The extension is a dot followed by the format, except that any format starting with mdb
		// becomes .zip; for example, pdf gives .pdf and mdb2000 gives .zip. A null formato raises
		// NullPointerException at startsWith.
		return InformesDinamicosHelper.getNombreFicheroUnico(prefijo, posfijo, new StringBuilder(".").append(formato.startsWith("mdb") ? "zip" : formato).toString());
	}
	
	//Este método devuelve un nombre de fichero con ruta de exportación
	public String getNombreFicheroConRutaExportacion(String nombreFichero) throws ExcepcionTecnicaAccesoRecursos {
		// For example, export-123.zip becomes DIR_EXPORT/export-123.zip; the declared
		// ExcepcionTecnicaAccesoRecursos propagates unwrapped, unlike in the export methods.
		return new StringBuilder(ComponenteConfiguracion.getInstancia().getParametro("DIR_EXPORT")).append("/").append(nombreFichero).toString();
	}

	//Este método devuelve la URL de descarga del fichero
	public String getURLDescargaFichero(String nombreFichero) throws ExcepcionTecnicaAccesoRecursos {
		// URI_EXPORT is joined to the name with no separator, so the parameter has to end with
		// whatever separator the URL needs, such as a trailing slash.
		return new StringBuilder(ComponenteConfiguracion.getInstancia().getParametro("URI_EXPORT")).append(nombreFichero).toString();
	}
}
