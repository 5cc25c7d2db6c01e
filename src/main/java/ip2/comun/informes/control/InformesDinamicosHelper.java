package ip2.comun.informes.control;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.controlapp.negocio.TODocumento;
import ip2.comun.excepciones.control.ExcepcionFuncionalWeb;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.gestiondocumentos.utilidades.TraductorTiposMime;
import ip2.comun.informes.accesobd.IOrigenDatos;
import ip2.comun.informes.accesobd.OrigenDatosBD;
import ip2.comun.informes.accesobd.OrigenDatosBeanCollection;
import ip2.comun.informes.accesobd.OrigenDatosMapCollection;
import ip2.comun.informes.negocio.AlineacionBandaHorizontal;
import ip2.comun.informes.negocio.AutoTexto;
import ip2.comun.informes.negocio.Borde;
import ip2.comun.informes.negocio.Cabecera;
import ip2.comun.informes.negocio.Columna;
import ip2.comun.informes.negocio.ControladorInformesDinamicos;
import ip2.comun.informes.negocio.DJHelper;
import ip2.comun.informes.negocio.Estilo;
import ip2.comun.informes.negocio.FicheroResultante;
import ip2.comun.informes.negocio.Imagen;
import ip2.comun.informes.negocio.Informe;
import ip2.comun.informes.negocio.OperacionTotalizadora;
import ip2.comun.informes.negocio.Pagina;
import ip2.comun.informes.negocio.Pie;
import ip2.comun.informes.negocio.PlantillaInforme;
import ip2.comun.informes.negocio.Tabla;
import ip2.comun.informes.negocio.Texto;
import ip2.comun.informes.negocio.TipoDatoColumna;
import ip2.comun.informes.vista.Constantes;
import ip2.comun.sesionweb.control.HttpSessionUtils;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.desarrollo.DevHelper;
import ip2.comun.utilidades.encriptar.CifradorFRACC;
import ip2.comun.utilidades.encriptar.CifradorGestor;
import ip2.comun.utilidades.http.UtilidadesHTTP;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

/**
 * Clase que contiene los métodos necesarios para dar soporte a los informes dinámicos. En su mayor parte son métodos que
 * transforman objetos de entrada a objetos de los clases relacionadas con informes dinámicos (instancias de Informe y
 * sus objetos relacionados).
 */
public class InformesDinamicosHelper
{
	/** Consntante que recoge el patrón de hora utilizado en las cabeceras o pies predefinidos del informe. */
	public static final String PATRON_HORA = "HH:mm:ss";

	/**
	 * Consntante que recoge el patrón de fecha utilizado en las cabeceras o pies predefinidos del informe. No incluye la
	 * hora del día, para la misma véase {@link #PATRON_FECHA_HORA}.
	 */
	public static final String PATRON_FECHA = "dd/MM/yyyy";

	/**
	 * Consntante que recoge el patrón de fecha-hora utilizado en las cabeceras o pies predefinidos del informe. Para la
	 * fecha sin la hora del día véase {@link #PATRON_FECHA}.
	 */
	public static final String PATRON_FECHA_HORA = "dd/MM/yyyy HH:mm:ss";

	/** Punto de inserción del patrón de fecha en las cabeceras o pies del informe. */
	private static final int PUNTO_INSERCION_FORMATO = 24;

	/**
	 * A partir de la instancia de {@code Informe} recibida persiste en disco la configuración de la misma
	 * concretamente en el fichero especificado en {@link DJHelper#getRutaYNombrePropertiesInformePorDefecto()}.
	 *
	 * @param informe
	 *            instancia del informe cuyas propiedades se van a almacenar en el fichero de las mismas.
	 * @exception ExcepcionFuncional
	 *                si no se pudo almacenar la configuración del informe.
	 */
	public static void guardarPropertiesFicheroPorDefecto(Informe informe) throws ExcepcionFuncional
	{
		Properties ficheroConfig = DJHelper.getPropertiesInformePorDefecto();
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "formatoFicheroResultante"), informe
						.getFicheroResultante().getFormato());
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "tamanioPagina"),
				String.valueOf(informe.getPagina().getTamanioPagina()));
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "orientacionPagina"),
				informe.getPagina().isOrientacionVertical() ? "0" : "1");
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "altoPagina"),
				String.valueOf(Long.valueOf(Math.round(informe.getPagina().getAlto() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS))
						.intValue()));
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "anchoPagina"),
				String.valueOf(Long.valueOf(Math.round(informe.getPagina().getAncho() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS))
						.intValue()));
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "margenDerecho"),
				String.valueOf(Long.valueOf(
						Math.round(informe.getPagina().getMargenDerecho().intValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS))
						.intValue()));
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "margenIzquierdo"),
				String.valueOf(Long.valueOf(
						Math.round(informe.getPagina().getMargenIzquierdo().intValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS))
						.intValue()));
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "margenSuperior"),
				String.valueOf(Long.valueOf(
						Math.round(informe.getPagina().getMargenSuperior().intValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS))
						.intValue()));
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "margenInferior"),
				String.valueOf(Long.valueOf(
						Math.round(informe.getPagina().getMargenInferior().intValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS))
						.intValue()));
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "imagenCabeceraInforme"),
				informe.getImagen() == null ? "" : informe.getImagen().getFicheroImagenConSubruta());
		int numAutotextosLibres = 0;
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
						"fechaActual"), "false");
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
						"fechaHoraActual"), "false");
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
						"HoraActual"), "false");
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
						"idUsuario"), "false");
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
						"numPagina"), "false");
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
						"numPagina9Barra9"), "false");
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
						"numPagina9de9"), "false");
		// Tipos de autotexto: 0 fecha, 1 fecha-hora, 2 hora, 3 página/páginas, 4 página, 5 página de páginas, 6 libre,
		// 7 usuario.
		Iterator it = informe.getCabeceras().iterator();
		while (it.hasNext())
		{
			Cabecera cabecera = (Cabecera) it.next();
			if (cabecera.getTipo() == 6)
			{
				String infijoCabecera = new StringBuilder("cabecerasLibres").append(".").append(numAutotextosLibres)
						.toString();
				ficheroConfig.setProperty(
						FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", infijoCabecera,
								"texto"), cabecera.getLiteral());
				ficheroConfig.setProperty(
						FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", infijoCabecera,
								"alineacionHorizontal"), DevHelper.getClaveAPartirDeValor(cabecera
						.getAlineacionBandaHorizontal(), Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT));
				numAutotextosLibres++;
			}
			else if (cabecera.getTipo() == 0)
			{
				ficheroConfig.setProperty(
						FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
								"fechaActual"), "true");
			}
			else if (cabecera.getTipo() == 1)
			{
				ficheroConfig.setProperty(
						FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
								"fechaHoraActual"), "true");
			}
			else if (cabecera.getTipo() == 2)
			{
				ficheroConfig.setProperty(
						FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
								"HoraActual"), "true");
			}
			else if (cabecera.getTipo() == 7)
			{
				ficheroConfig.setProperty(
						FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
								"idUsuario"), "true");
			}
			else if (cabecera.getTipo() == 4)
			{
				ficheroConfig.setProperty(
						FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
								"numPagina"), "true");
			}
			else if (cabecera.getTipo() == 3)
			{
				ficheroConfig.setProperty(
						FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
								"numPagina9Barra9"), "true");
			}
			else if (cabecera.getTipo() == 5)
			{
				ficheroConfig.setProperty(
						FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
								"numPagina9de9"), "true");
			}
		}
		for (int numAutotextosLibresABorrar = numAutotextosLibres; numAutotextosLibresABorrar <= 10; numAutotextosLibresABorrar++)
		{
			String infijoCabecera = new StringBuilder("cabecerasLibres").append(".").append(numAutotextosLibresABorrar)
					.toString();
			ficheroConfig.remove(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", infijoCabecera,
					"texto"));
			ficheroConfig.remove(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", infijoCabecera,
					"alineacionHorizontal"));
		}
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo", "texto"),
				informe.getTitulo() == null ? "" : informe.getTitulo().getLiteral());
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo",
						"nombreFuente"), informe.getTitulo() == null ? Estilo.ESTILO_FRACC_TITULO.getFuente()
				.getTipoLetra() : informe.getTitulo().getEstilo().getFuente().getTipoLetra());
		ficheroConfig
				.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo",
						"tamanioTexto"), String.valueOf(informe.getTitulo() == null ? Estilo.ESTILO_FRACC_TITULO
						.getFuente().getTamanio() : informe.getTitulo().getEstilo().getFuente().getTamanio()));
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo",
						"negrita"), informe.getTitulo() == null ? Boolean.valueOf(
				Estilo.ESTILO_FRACC_TITULO.getFuente().isNegrita()).toString() : Boolean.valueOf(
				informe.getTitulo().getEstilo().getFuente().isNegrita()).toString());
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo",
						"subrayado"), informe.getTitulo() == null ? Boolean.valueOf(
				Estilo.ESTILO_FRACC_TITULO.getFuente().isSubrayado()).toString() : Boolean.valueOf(
				informe.getTitulo().getEstilo().getFuente().isSubrayado()).toString());
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo",
						"cursiva"), informe.getTitulo() == null ? Boolean.valueOf(
				Estilo.ESTILO_FRACC_TITULO.getFuente().isCursiva()).toString() : Boolean.valueOf(
				informe.getTitulo().getEstilo().getFuente().isCursiva()).toString());
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo",
				"alineacionHorizontal"), informe.getTitulo() == null ? DevHelper.getClaveAPartirDeValor(
				Estilo.ESTILO_FRACC_TITULO.getAlineacionHorizontal(), Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT) : DevHelper
				.getClaveAPartirDeValor(informe.getTitulo().getEstilo().getAlineacionHorizontal(),
						Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT));
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo",
				"alineacionVertical"), informe.getTitulo() == null ? DevHelper.getClaveAPartirDeValor(
				Estilo.ESTILO_FRACC_TITULO.getAlineacionVertical(), Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT) : DevHelper
				.getClaveAPartirDeValor(informe.getTitulo().getEstilo().getAlineacionVertical(),
						Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT));
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo",
						"colorTexto"), informe.getTitulo() == null ? Estilo.ESTILO_FRACC_TITULO.getColorDeTexto()
				.getValorHexadecimal(true) : informe.getTitulo().getEstilo().getColorDeTexto().getValorHexadecimal(true));
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo",
						"colorFondo"), informe.getTitulo() == null ? Estilo.ESTILO_FRACC_TITULO.getColorDeFondo()
				.getValorHexadecimal(true) : informe.getTitulo().getEstilo().getColorDeFondo().getValorHexadecimal(true));
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo",
						"texto"), informe.getSubtitulo() == null ? "" : informe.getSubtitulo().getLiteral());
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo",
						"nombreFuente"), informe.getSubtitulo() == null ? Estilo.ESTILO_FRACC_SUBTITULO.getFuente()
				.getTipoLetra() : informe.getSubtitulo().getEstilo().getFuente().getTipoLetra());
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo",
				"tamanioTexto"), String.valueOf(informe.getSubtitulo() == null ? Estilo.ESTILO_FRACC_SUBTITULO
				.getFuente().getTamanio() : informe.getSubtitulo().getEstilo().getFuente().getTamanio()));
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo",
						"negrita"), informe.getSubtitulo() == null ? Boolean.valueOf(
				Estilo.ESTILO_FRACC_SUBTITULO.getFuente().isNegrita()).toString() : Boolean.valueOf(
				informe.getSubtitulo().getEstilo().getFuente().isNegrita()).toString());
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo",
						"subrayado"), informe.getSubtitulo() == null ? Boolean.valueOf(
				Estilo.ESTILO_FRACC_SUBTITULO.getFuente().isSubrayado()).toString() : Boolean.valueOf(
				informe.getSubtitulo().getEstilo().getFuente().isSubrayado()).toString());
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo",
						"cursiva"), informe.getSubtitulo() == null ? Boolean.valueOf(
				Estilo.ESTILO_FRACC_SUBTITULO.getFuente().isCursiva()).toString() : Boolean.valueOf(
				informe.getSubtitulo().getEstilo().getFuente().isCursiva()).toString());
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo",
				"alineacionHorizontal"), informe.getSubtitulo() == null ? DevHelper.getClaveAPartirDeValor(
				Estilo.ESTILO_FRACC_SUBTITULO.getAlineacionHorizontal(), Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT) : DevHelper
				.getClaveAPartirDeValor(informe.getSubtitulo().getEstilo().getAlineacionHorizontal(),
						Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT));
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo",
				"alineacionVertical"), informe.getSubtitulo() == null ? DevHelper.getClaveAPartirDeValor(
				Estilo.ESTILO_FRACC_SUBTITULO.getAlineacionVertical(), Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT) : DevHelper
				.getClaveAPartirDeValor(informe.getSubtitulo().getEstilo().getAlineacionVertical(),
						Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT));
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo",
						"colorTexto"), informe.getSubtitulo() == null ? Estilo.ESTILO_FRACC_SUBTITULO
				.getColorDeTexto().getValorHexadecimal(true) : informe.getSubtitulo().getEstilo().getColorDeTexto()
				.getValorHexadecimal(true));
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo",
						"colorFondo"), informe.getSubtitulo() == null ? Estilo.ESTILO_FRACC_SUBTITULO
				.getColorDeFondo().getValorHexadecimal(true) : informe.getSubtitulo().getEstilo().getColorDeFondo()
				.getValorHexadecimal(true));
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "resaltarFilasImpares"),
				informe.getColorDeFondoFilasImpares() == null ? "false" : "true");
		Estilo estiloCabeceraColumna = null;
		if (informe.getTabla() != null && informe.getTabla().getColumnas() != null && informe.getTabla().getColumnas().size() > 0)
		{
			estiloCabeceraColumna = ((Columna) ((Map.Entry) informe.getTabla().getColumnas().entrySet().iterator().next()).getValue())
					.getEstiloCabeceraColumna();
		}
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "estiloCuadriculaCabeceraTabla",
						"colorBorde"), estiloCabeceraColumna == null || estiloCabeceraColumna.getColorDeBorde() == null
				? Estilo.ESTILO_FRACC_CABECERA_COLUMNA.getColorDeBorde().getValorHexadecimal(true)
				: estiloCabeceraColumna.getColorDeBorde().getValorHexadecimal(true));
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "estiloCuadriculaCabeceraTabla",
						"bordeSuperior"), estiloCabeceraColumna == null || estiloCabeceraColumna.getBordeSuperior() == null
				? Estilo.ESTILO_FRACC_CABECERA_COLUMNA.getBordeSuperior().getGrosor().toString()
				: estiloCabeceraColumna.getBordeSuperior().getGrosor().toString());
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "estiloCuadriculaCabeceraTabla",
						"bordeDerecho"), estiloCabeceraColumna == null || estiloCabeceraColumna.getBordeDerecho() == null
				? Estilo.ESTILO_FRACC_CABECERA_COLUMNA.getBordeDerecho().getGrosor().toString()
				: estiloCabeceraColumna.getBordeDerecho().getGrosor().toString());
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "estiloCuadriculaCabeceraTabla",
						"bordeInferior"), estiloCabeceraColumna == null || estiloCabeceraColumna.getBordeInferior() == null
				? Estilo.ESTILO_FRACC_CABECERA_COLUMNA.getBordeInferior().getGrosor().toString()
				: estiloCabeceraColumna.getBordeInferior().getGrosor().toString());
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "estiloCuadriculaCabeceraTabla",
						"bordeIzquierdo"), estiloCabeceraColumna == null
				|| estiloCabeceraColumna.getBordeIzquierdo() == null ? Estilo.ESTILO_FRACC_CABECERA_COLUMNA.getBordeIzquierdo()
				.getGrosor().toString() : estiloCabeceraColumna.getBordeIzquierdo().getGrosor().toString());
		Estilo estiloDetalleColumna = null;
		if (informe.getTabla() != null && informe.getTabla().getColumnas() != null && informe.getTabla().getColumnas().size() > 0)
		{
			estiloDetalleColumna = ((Columna) ((Map.Entry) informe.getTabla().getColumnas().entrySet().iterator().next()).getValue())
					.getEstiloDetalleColumna();
		}
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "estiloCuadriculaDetalleTabla",
						"colorBorde"), estiloDetalleColumna == null || estiloDetalleColumna.getColorDeBorde() == null
				? Estilo.ESTILO_FRACC_DETALLE_COLUMNAS.getColorDeBorde().getValorHexadecimal(true)
				: estiloDetalleColumna.getColorDeBorde().getValorHexadecimal(true));
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "estiloCuadriculaDetalleTabla",
						"bordeSuperior"), estiloDetalleColumna == null || estiloDetalleColumna.getBordeSuperior() == null
				? Estilo.ESTILO_FRACC_DETALLE_COLUMNAS.getBordeSuperior().getGrosor().toString()
				: estiloDetalleColumna.getBordeSuperior().getGrosor().toString());
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "estiloCuadriculaDetalleTabla",
						"bordeDerecho"), estiloDetalleColumna == null || estiloDetalleColumna.getBordeDerecho() == null
				? Estilo.ESTILO_FRACC_DETALLE_COLUMNAS.getBordeDerecho().getGrosor().toString()
				: estiloDetalleColumna.getBordeDerecho().getGrosor().toString());
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "estiloCuadriculaDetalleTabla",
						"bordeInferior"), estiloDetalleColumna == null || estiloDetalleColumna.getBordeInferior() == null
				? Estilo.ESTILO_FRACC_DETALLE_COLUMNAS.getBordeInferior().getGrosor().toString()
				: estiloDetalleColumna.getBordeInferior().getGrosor().toString());
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "estiloCuadriculaDetalleTabla",
						"bordeIzquierdo"), estiloDetalleColumna == null
				|| estiloDetalleColumna.getBordeIzquierdo() == null ? Estilo.ESTILO_FRACC_DETALLE_COLUMNAS.getBordeIzquierdo()
				.getGrosor().toString() : estiloDetalleColumna.getBordeIzquierdo().getGrosor().toString());
		numAutotextosLibres = 0;
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "piesPredefinida",
						"fechaActual"), "false");
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "piesPredefinida",
						"fechaHoraActual"), "false");
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "piesPredefinida",
						"HoraActual"), "false");
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "piesPredefinida",
						"idUsuario"), "false");
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "piesPredefinida",
						"numPagina"), "false");
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "piesPredefinida",
						"numPagina9Barra9"), "false");
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "piesPredefinida",
						"numPagina9de9"), "false");
		Iterator it1 = informe.getPies().iterator();
		while (it1.hasNext()) 
		{
			Pie pie = (Pie) it1.next();
			if (pie.getTipo() == 6)
			{
				String infijoPie = new StringBuilder("piesLibres").append(".").append(numAutotextosLibres)
						.toString();
				ficheroConfig.setProperty(
						FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", infijoPie,
								"texto"), pie.getLiteral());
				ficheroConfig.setProperty(
						FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", infijoPie,
								"alineacionHorizontal"), DevHelper.getClaveAPartirDeValor(pie
						.getAlineacionBandaHorizontal(), Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT));
				numAutotextosLibres++;
			}
			else if (pie.getTipo() == 0)
			{
				ficheroConfig.setProperty(
						FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "piesPredefinida",
								"fechaActual"), "true");
			}
			else if (pie.getTipo() == 1)
			{
				ficheroConfig.setProperty(
						FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "piesPredefinida",
								"fechaHoraActual"), "true");
			}
			else if (pie.getTipo() == 2)
			{
				ficheroConfig.setProperty(
						FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "piesPredefinida",
								"HoraActual"), "true");
			}
			else if (pie.getTipo() == 7)
			{
				ficheroConfig.setProperty(
						FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "piesPredefinida",
								"idUsuario"), "true");
			}
			else if (pie.getTipo() == 4)
			{
				ficheroConfig.setProperty(
						FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "piesPredefinida",
								"numPagina"), "true");
			}
			else if (pie.getTipo() == 3)
			{
				ficheroConfig.setProperty(
						FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "piesPredefinida",
								"numPagina9Barra9"), "true");
			}
			else if (pie.getTipo() == 5)
			{
				ficheroConfig.setProperty(
						FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "piesPredefinida",
								"numPagina9de9"), "true");
			}
		}
		for (int numAutotextosLibresABorrar = numAutotextosLibres; numAutotextosLibresABorrar <= 10; numAutotextosLibresABorrar++)
		{
			String infijoPie = new StringBuilder("piesLibres").append(".").append(numAutotextosLibresABorrar).toString();
			ficheroConfig.remove(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", infijoPie,
					"texto"));
			ficheroConfig.remove(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", infijoPie,
					"alineacionHorizontal"));
		}
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabeceraColumna",
						"nombreFuente"), estiloCabeceraColumna == null || estiloCabeceraColumna.getFuente() == null
				? Estilo.ESTILO_FRACC_CABECERA_COLUMNA.getFuente().getTipoLetra() : estiloCabeceraColumna.getFuente().getTipoLetra());
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabeceraColumna",
						"tamanioTexto"), estiloCabeceraColumna == null || estiloCabeceraColumna.getFuente() == null
				? String.valueOf(Estilo.ESTILO_FRACC_CABECERA_COLUMNA.getFuente().getTamanio()) : String.valueOf(estiloCabeceraColumna
				.getFuente().getTamanio()));
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabeceraColumna",
						"negrita"), estiloCabeceraColumna == null || estiloCabeceraColumna.getFuente() == null
				? Boolean.valueOf(Estilo.ESTILO_FRACC_CABECERA_COLUMNA.getFuente().isNegrita()).toString() : Boolean.valueOf(
				estiloCabeceraColumna.getFuente().isNegrita()).toString());
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabeceraColumna",
						"subrayado"), estiloCabeceraColumna == null || estiloCabeceraColumna.getFuente() == null
				? Boolean.valueOf(Estilo.ESTILO_FRACC_CABECERA_COLUMNA.getFuente().isSubrayado()).toString() : Boolean
				.valueOf(estiloCabeceraColumna.getFuente().isSubrayado()).toString());
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabeceraColumna",
						"cursiva"), estiloCabeceraColumna == null || estiloCabeceraColumna.getFuente() == null
				? Boolean.valueOf(Estilo.ESTILO_FRACC_CABECERA_COLUMNA.getFuente().isCursiva()).toString() : Boolean.valueOf(
				estiloCabeceraColumna.getFuente().isCursiva()).toString());
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabeceraColumna",
				"alineacionHorizontal"), estiloCabeceraColumna == null
				|| estiloCabeceraColumna.getAlineacionHorizontal() == null ? DevHelper.getClaveAPartirDeValor(
				Estilo.ESTILO_FRACC_CABECERA_COLUMNA.getAlineacionHorizontal(), Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT)
				: DevHelper.getClaveAPartirDeValor(estiloCabeceraColumna.getAlineacionHorizontal(),
						Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT));
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabeceraColumna",
				"alineacionVertical"), estiloCabeceraColumna == null
				|| estiloCabeceraColumna.getAlineacionVertical() == null ? DevHelper.getClaveAPartirDeValor(
				Estilo.ESTILO_FRACC_CABECERA_COLUMNA.getAlineacionVertical(), Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT)
				: DevHelper.getClaveAPartirDeValor(estiloCabeceraColumna.getAlineacionVertical(),
						Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT));
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabeceraColumna",
				"colorTexto"), estiloCabeceraColumna == null || estiloCabeceraColumna.getColorDeTexto() == null
				? Estilo.ESTILO_FRACC_CABECERA_COLUMNA.getColorDeTexto().getValorHexadecimal(true) : estiloCabeceraColumna
				.getColorDeTexto().getValorHexadecimal(true));
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "cabeceraColumna",
				"colorFondo"), estiloCabeceraColumna == null || estiloCabeceraColumna.getColorDeFondo() == null
				? Estilo.ESTILO_FRACC_CABECERA_COLUMNA.getColorDeFondo().getValorHexadecimal(true) : estiloCabeceraColumna
				.getColorDeFondo().getValorHexadecimal(true));
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "detalleColumna",
						"textoEjemplo"), "Ejemplo de dato en el detalle");
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "detalleColumna",
				"nombreFuente"), estiloDetalleColumna == null || estiloDetalleColumna.getFuente() == null
				? Estilo.ESTILO_FRACC_DETALLE_COLUMNAS.getFuente().getTipoLetra() : estiloDetalleColumna.getFuente().getTipoLetra());
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "detalleColumna",
				"tamanioTexto"), estiloDetalleColumna == null || estiloDetalleColumna.getFuente() == null
				? String.valueOf(Estilo.ESTILO_FRACC_DETALLE_COLUMNAS.getFuente().getTamanio()) : String.valueOf(estiloDetalleColumna
				.getFuente().getTamanio()));
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "detalleColumna",
				"negrita"), estiloDetalleColumna == null || estiloDetalleColumna.getFuente() == null
				? Boolean.valueOf(Estilo.ESTILO_FRACC_DETALLE_COLUMNAS.getFuente().isNegrita()).toString() : Boolean.valueOf(
				estiloDetalleColumna.getFuente().isNegrita()).toString());
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "detalleColumna",
						"subrayado"), estiloDetalleColumna == null || estiloDetalleColumna.getFuente() == null
				? Boolean.valueOf(Estilo.ESTILO_FRACC_DETALLE_COLUMNAS.getFuente().isSubrayado()).toString() : Boolean.valueOf(
				estiloDetalleColumna.getFuente().isSubrayado()).toString());
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "detalleColumna",
				"cursiva"), estiloDetalleColumna == null || estiloDetalleColumna.getFuente() == null
				? Boolean.valueOf(Estilo.ESTILO_FRACC_DETALLE_COLUMNAS.getFuente().isCursiva()).toString() : Boolean.valueOf(
				estiloDetalleColumna.getFuente().isCursiva()).toString());
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "detalleColumna",
				"alineacionHorizontal"), estiloDetalleColumna == null
				|| estiloDetalleColumna.getAlineacionHorizontal() == null ? DevHelper.getClaveAPartirDeValor(
				Estilo.ESTILO_FRACC_DETALLE_COLUMNAS.getAlineacionHorizontal(), Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT)
				: DevHelper.getClaveAPartirDeValor(estiloDetalleColumna.getAlineacionHorizontal(),
						Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT));
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "detalleColumna",
				"alineacionVertical"), estiloDetalleColumna == null || estiloDetalleColumna.getAlineacionVertical() == null
				? DevHelper.getClaveAPartirDeValor(Estilo.ESTILO_FRACC_DETALLE_COLUMNAS.getAlineacionVertical(),
						Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT) : DevHelper.getClaveAPartirDeValor(estiloDetalleColumna
				.getAlineacionVertical(), Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT));
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "detalleColumna",
				"colorTexto"), estiloDetalleColumna == null || estiloDetalleColumna.getColorDeTexto() == null
				? Estilo.ESTILO_FRACC_DETALLE_COLUMNAS.getColorDeTexto().getValorHexadecimal(true) : estiloDetalleColumna
				.getColorDeTexto().getValorHexadecimal(true));
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "detalleColumna",
				"colorFondo"), estiloDetalleColumna == null || estiloDetalleColumna.getColorDeFondo() == null
				? Estilo.ESTILO_FRACC_DETALLE_COLUMNAS.getColorDeFondo().getValorHexadecimal(true) : estiloDetalleColumna
				.getColorDeFondo().getValorHexadecimal(true));
		Estilo estiloOperacionTotalizadoraColumna = null;
		if (informe.getTabla() != null && informe.getTabla().getColumnas() != null && informe.getTabla().getColumnas().size() > 0)
		{
			estiloOperacionTotalizadoraColumna = ((Columna) ((Map.Entry) informe.getTabla().getColumnas().entrySet().iterator().next())
					.getValue()).getEstiloOperacionTotalizadora();
		}
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "operacionTotalizadora",
						"nombreFuente"), estiloOperacionTotalizadoraColumna == null
				|| estiloOperacionTotalizadoraColumna.getFuente() == null ? Estilo.ESTILO_FRACC_OPERACION_TOTALIZADORA.getFuente()
				.getTipoLetra() : estiloOperacionTotalizadoraColumna.getFuente().getTipoLetra());
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "operacionTotalizadora",
						"tamanioTexto"), estiloOperacionTotalizadoraColumna == null
				|| estiloOperacionTotalizadoraColumna.getFuente() == null ? String.valueOf(Estilo.ESTILO_FRACC_OPERACION_TOTALIZADORA.getFuente()
				.getTamanio()) : String.valueOf(estiloOperacionTotalizadoraColumna.getFuente().getTamanio()));
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "operacionTotalizadora",
						"negrita"), estiloOperacionTotalizadoraColumna == null
				|| estiloOperacionTotalizadoraColumna.getFuente() == null ? Boolean.valueOf(
				Estilo.ESTILO_FRACC_OPERACION_TOTALIZADORA.getFuente().isNegrita()).toString() : Boolean.valueOf(
				estiloOperacionTotalizadoraColumna.getFuente().isNegrita()).toString());
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "operacionTotalizadora",
						"subrayado"), estiloOperacionTotalizadoraColumna == null
				|| estiloOperacionTotalizadoraColumna.getFuente() == null ? Boolean.valueOf(
				Estilo.ESTILO_FRACC_OPERACION_TOTALIZADORA.getFuente().isSubrayado()).toString() : Boolean.valueOf(
				estiloOperacionTotalizadoraColumna.getFuente().isSubrayado()).toString());
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "operacionTotalizadora",
						"cursiva"), estiloOperacionTotalizadoraColumna == null
				|| estiloOperacionTotalizadoraColumna.getFuente() == null ? Boolean.valueOf(
				Estilo.ESTILO_FRACC_OPERACION_TOTALIZADORA.getFuente().isCursiva()).toString() : Boolean.valueOf(
				estiloOperacionTotalizadoraColumna.getFuente().isCursiva()).toString());
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
				"operacionTotalizadora", "alineacionHorizontal"),
				estiloOperacionTotalizadoraColumna == null || estiloOperacionTotalizadoraColumna.getAlineacionHorizontal() == null
						? DevHelper.getClaveAPartirDeValor(Estilo.ESTILO_FRACC_OPERACION_TOTALIZADORA.getAlineacionHorizontal(),
								Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT) : DevHelper
								.getClaveAPartirDeValor(estiloOperacionTotalizadoraColumna.getAlineacionHorizontal(),
										Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT));
		ficheroConfig.setProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
				"operacionTotalizadora", "alineacionVertical"),
				estiloOperacionTotalizadoraColumna == null || estiloOperacionTotalizadoraColumna.getAlineacionVertical() == null
						? DevHelper.getClaveAPartirDeValor(Estilo.ESTILO_FRACC_OPERACION_TOTALIZADORA.getAlineacionVertical(),
								Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT) : DevHelper
								.getClaveAPartirDeValor(estiloOperacionTotalizadoraColumna.getAlineacionVertical(),
										Constantes.OBJETOS_INFORME_CON_CLAVE_JAVASCRIPT));
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "operacionTotalizadora",
						"colorTexto"), estiloOperacionTotalizadoraColumna == null
				|| estiloOperacionTotalizadoraColumna.getColorDeTexto() == null ? Estilo.ESTILO_FRACC_OPERACION_TOTALIZADORA.getColorDeTexto()
				.getValorHexadecimal(true) : estiloOperacionTotalizadoraColumna.getColorDeTexto().getValorHexadecimal(true));
		ficheroConfig.setProperty(
				FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "operacionTotalizadora",
						"colorFondo"), estiloOperacionTotalizadoraColumna == null
				|| estiloOperacionTotalizadoraColumna.getColorDeFondo() == null ? Estilo.ESTILO_FRACC_OPERACION_TOTALIZADORA.getColorDeFondo()
				.getValorHexadecimal(true) : estiloOperacionTotalizadoraColumna.getColorDeFondo().getValorHexadecimal(true));
		String rutaYNombreProperties = DJHelper.getRutaYNombrePropertiesInformePorDefecto();
		try (FileOutputStream salida = new FileOutputStream(new File(rutaYNombreProperties).getPath()))
		{
			ficheroConfig.store(salida, null);
		}
		catch (IOException ioEx)
		{
			throw new ExcepcionFuncional("FRACC.GIN", InformesDinamicosHelper.class.getName(), "guardarPropertiesFicheroPorDefecto()",
					new Object[] { informe }, ioEx, "No se pudo almacenar el informe en el fichero " + rutaYNombreProperties);
		}
	}

	/**
	 * Obtiene el informe indicado en el properties recibido cargando también el texto del título y del subtítulo.
	 *
	 * @param ficheroConfig
	 *            instancia de los propiedades con los que se pobla la instancia de informe.
	 * @return instancia de informe con la composición indicada en el properties recibido.
	 * @exception ExcepcionFuncional
	 *                si se produce alguna excepción al obtener el informe.
	 */
	public static Informe componerInformePorDefecto(Properties ficheroConfig) throws ExcepcionFuncional
	{
		return componerInforme(ficheroConfig, true);
	}

	/**
	 * Obtiene el informe indicado en el properties recibido que se utilizará para componer documentos dinámicos.
	 *
	 * @param ficheroConfig
	 *            instancia de los propiedades con los que se pobla la instancia de informe.
	 * @return instancia de informe con la composición indicada en el properties recibido.
	 * @exception ExcepcionFuncional
	 *                si se produce alguna excepción al obtener el informe.
	 */
	public static Informe componerInforme(Properties ficheroConfig) throws ExcepcionFuncional
	{
		return componerInforme(ficheroConfig, false);
	}

	/**
	 * Obtiene el informe por defecto del sistema con los datos recibidos.
	 *
	 * @param ficheroConfig
	 *            instancia de los propiedades con los que se pobla la instancia de informe.
	 * @param datos
	 *            colección de datos con los que se genera el informe.
	 * @return instancia de informe con la composición indicada en el properties recibido y una columna de ejemplo que
	 *         se utilizará para el previsionado del mismo. Los datos proporcionados se añaden al informe.
	 * @exception ExcepcionFuncional
	 *                si se produce alguna excepción al obtener el informe.
	 */
	public static Informe componerInformePorDefecto(Properties ficheroConfig, Collection datos) throws ExcepcionFuncional
	{
		return componerInforme(ficheroConfig, datos, true);
	}

	/**
	 * Obtiene el informe indicado en el properties recibido que se utilizará para componer documentos dinámicos.
	 *
	 * @param ficheroConfig
	 *            instancia de los propiedades con los que se pobla la instancia de informe.
	 * @param datos
	 *            colección de datos con los que se genera el informe.
	 * @return instancia de informe con la composición indicada en el properties recibido. Los datos proporcionados se
	 *         añaden al informe y se mostrarán como parte del mismo.
	 * @exception ExcepcionFuncional
	 *                si se produce alguna excepción al obtener el informe.
	 */
	public static Informe componerInforme(Properties ficheroConfig, Collection datos) throws ExcepcionFuncional
	{
		return componerInforme(ficheroConfig, datos, false);
	}

	/**
	 * Obtiene el informe indicado por los datos recibidos que servirá para componer los distintos informes del sistema.
	 *
	 * @param ficheroConfig
	 *            instancia de los propiedades con los que se pobla la instancia de informe.
	 * @param datos
	 *            colección de datos con los que se genera el informe.
	 * @param cargarTituloYSubtitulo
	 *            {@code true} indica que se deben copiar los textos del título y subtítulo indicados en el fichero del
	 *            properties y a false indica que se omitirá dicha información cargando títulos y subtítulos vacíos.
	 * @return instancia de informe con la composición indicada en el properties recibido. Los datos proporcionados se
	 *         añaden al informe y se mostrarán como parte del mismo.
	 * @exception ExcepcionFuncional
	 *                si se produce alguna excepción al componer el informe.
	 */
	public static Informe componerInforme(Properties ficheroConfig, Collection datos, boolean cargarTituloYSubtitulo)
			throws ExcepcionFuncional
	{
		String NOMBRE_METODO = "componerInforme";
		Informe informe = componerInforme(ficheroConfig, cargarTituloYSubtitulo);
		Estilo estiloCabeceraColumna;
		try
		{
			estiloCabeceraColumna = DJHelper.componerEstilo(3, "1",
					Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
							"cabeceraColumna", "negrita"))), Boolean.valueOf(ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"cabeceraColumna", "subrayado"))), Boolean.valueOf(ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"cabeceraColumna", "cursiva"))), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"cabeceraColumna", "alineacionHorizontal")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"cabeceraColumna", "alineacionVertical")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"cabeceraColumna", "nombreFuente")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"cabeceraColumna", "tamanioTexto")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"cabeceraColumna", "colorTexto")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"cabeceraColumna", "colorFondo")), null);
		}
		catch (ExcepcionFuncional ef)
		{
			estiloCabeceraColumna = DJHelper.clonarEstilo(Estilo.ESTILO_FRACC_CABECERA_COLUMNA);
			Traza.warn("FRACC.GIN", InformesDinamicosHelper.class, "componerInforme",
					"No se pudieron localizar las propiedades que definen el informe por defecto por lo que se utilizarán las que FRACC tiene definidas",
					ef);
		}
		Estilo estiloDetalleColumna;
		try
		{
			estiloDetalleColumna = DJHelper.componerEstilo(4, "1",
					Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
							"detalleColumna", "negrita"))), Boolean.valueOf(ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"detalleColumna", "subrayado"))), Boolean.valueOf(ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"detalleColumna", "cursiva"))), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"detalleColumna", "alineacionHorizontal")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"detalleColumna", "alineacionVertical")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"detalleColumna", "nombreFuente")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"detalleColumna", "tamanioTexto")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"detalleColumna", "colorTexto")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"detalleColumna", "colorFondo")), null);
		}
		catch (ExcepcionFuncional ef)
		{
			estiloDetalleColumna = DJHelper.clonarEstilo(Estilo.ESTILO_FRACC_DETALLE_COLUMNAS);
			Traza.warn("FRACC.GIN", InformesDinamicosHelper.class, "componerInforme",
					"No se pudieron localizar las propiedades que definen el informe por defecto por lo que se utilizarán las que FRACC tiene definidas",
					ef);
		}
		Estilo estiloTotalizacionColumna;
		try
		{
			estiloTotalizacionColumna = DJHelper.componerEstilo(8, "1",
					Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
							"operacionTotalizadora", "negrita"))), Boolean.valueOf(ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"operacionTotalizadora", "subrayado"))), Boolean
							.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"operacionTotalizadora", "cursiva"))), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"operacionTotalizadora", "alineacionHorizontal")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"operacionTotalizadora", "alineacionVertical")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"operacionTotalizadora", "nombreFuente")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"operacionTotalizadora", "tamanioTexto")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"operacionTotalizadora", "colorTexto")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"operacionTotalizadora", "colorFondo")), null);
		}
		catch (ExcepcionFuncional ef)
		{
			estiloTotalizacionColumna = DJHelper.clonarEstilo(Estilo.ESTILO_FRACC_OPERACION_TOTALIZADORA);
			Traza.warn("FRACC.GIN", InformesDinamicosHelper.class, "componerInforme",
					"No se pudieron localizar las propiedades que definen el informe por defecto por lo que se utilizarán las que FRACC tiene definidas",
					ef);
		}
		Columna columna = crearColumna("Ejemplo Título Columna", estiloCabeceraColumna, estiloDetalleColumna, estiloTotalizacionColumna, 66,
				false);
		LinkedHashMap<String, Columna> columnasInforme = new LinkedHashMap<String, Columna>();
		columnasInforme.put("ejemplo", columna);
		Tabla tabla = new Tabla(columnasInforme);
		tabla.setBordeCabecera(
				getBorde(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
						"estiloCuadriculaCabeceraTabla", "bordeSuperior"))),
				getBorde(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
						"estiloCuadriculaCabeceraTabla", "bordeDerecho"))), getBorde(ficheroConfig
						.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
								"estiloCuadriculaCabeceraTabla", "bordeInferior"))),
				getBorde(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
						"estiloCuadriculaCabeceraTabla", "bordeIzquierdo"))),
				DJHelper.getColor(
						ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
								"estiloCuadriculaCabeceraTabla", "colorBorde")),
						Constantes.COLOR_WHITE));
		tabla.setBordeDetalle(getBorde(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
				"estiloCuadriculaDetalleTabla", "bordeSuperior"))),
				getBorde(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
						"estiloCuadriculaDetalleTabla", "bordeDerecho"))), getBorde(ficheroConfig
						.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
								"estiloCuadriculaDetalleTabla", "bordeInferior"))),
				getBorde(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
						"estiloCuadriculaDetalleTabla", "bordeIzquierdo"))),
				DJHelper.getColor(
						ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
								"estiloCuadriculaDetalleTabla", "colorBorde")),
						Constantes.COLOR_WHITE));
		informe.setTabla(tabla);
		informe.setOrigenDatos(new OrigenDatosMapCollection(datos));
		return informe;
	}

	/**
	 * Obtiene el informe indicado en el properties recibido que se utilizará para componer documentos dinámicos.
	 *
	 * @param ficheroConfig
	 *            instancia de los propiedades con los que se pobla la instancia de informe.
	 * @param cargarTituloYSubtitulo
	 *            {@code true} indica que se deben copiar los textos del título y subtítulo indicados en el fichero del
	 *            properties y a false indica que se omitirá dicha información cargando títulos y subtítulos vacíos.
	 * @return instancia de informe con la composición indicada en el properties recibido.
	 * @exception ExcepcionFuncional
	 *                si se produce alguna excepción al componer el informe.
	 */
	public static Informe componerInforme(Properties ficheroConfig, boolean cargarTituloYSubtitulo) throws ExcepcionFuncional
	{
		String NOMBRE_METODO = "componerInforme()";
		Informe informe = new Informe();
		try
		{
			setFicheroResultante(informe, "", ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
					"formatoFicheroResultante")));
		}
		catch (ExcepcionFuncional ef)
		{
			Traza.warn("FRACC.GIN", InformesDinamicosHelper.class, "componerInforme()",
					"No se pudieron localizar las propiedades que definen el informe por defecto por lo que se utilizarán las que FRACC tiene definidas",
					ef);
			setFicheroResultante(informe, "", Informe.getInformeEstiloFracc().getFicheroResultante().getFormato());
		}
		try
		{
			informe.setPagina(getPagina(
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
							"anchoPagina")), ficheroConfig.getProperty(FraccConfigProperties.getClave(
							"informes.jasperreports.informePorDefecto", "altoPagina")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"margenDerecho")), ficheroConfig.getProperty(FraccConfigProperties.getClave(
							"informes.jasperreports.informePorDefecto", "margenIzquierdo")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
									"margenSuperior")), ficheroConfig.getProperty(FraccConfigProperties.getClave(
							"informes.jasperreports.informePorDefecto", "margenInferior")), ficheroConfig.getProperty(
							FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "orientacionPagina")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
							"tamanioPagina"))));
		}
		catch (Exception e)
		{
			informe.setPagina(Informe.getInformeEstiloFracc().getPagina());
			Traza.warn("FRACC.GIN", InformesDinamicosHelper.class, "componerInforme()",
					"No se pudieron localizar las propiedades que definen el informe por defecto por lo que se utilizarán las que FRACC tiene definidas",
					e);
		}
		String imagen = ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
				"imagenCabeceraInforme"));
		if (imagen != null)
		{
			try
			{
				informe.setImagen(new Imagen(imagen));
			}
			catch (ExcepcionFuncional ef)
			{
				Traza
						.warn(
								"FRACC.GIN",
								InformesDinamicosHelper.class,
								"componerInforme()",
								"No se pudieron localizar las propiedades que definen el informe por defecto por lo que se utilizarán las que FRACC tiene definidas",
								ef);
				informe.setImagen(Informe.getInformeEstiloFracc().getImagen());
			}
		}
		getCabecerasYPiesLibresFromProperties(ficheroConfig, informe);
		getCabecerasYPiesPredefinidosFromProperties(ficheroConfig, informe);
		Estilo estiloTitulo = null;
		try
		{
			estiloTitulo = DJHelper.componerEstilo(1, "1", Boolean.valueOf(ficheroConfig
					.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo",
							"negrita"))), Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave(
					"informes.jasperreports.informePorDefecto", "titulo", "subrayado"))), Boolean
					.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
							"titulo", "cursiva"))), ficheroConfig.getProperty(FraccConfigProperties
					.getClave("informes.jasperreports.informePorDefecto", "titulo", "alineacionHorizontal")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
							"titulo", "alineacionVertical")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo",
									"nombreFuente")), ficheroConfig.getProperty(FraccConfigProperties.getClave(
							"informes.jasperreports.informePorDefecto", "titulo", "tamanioTexto")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
							"titulo", "colorTexto")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "titulo",
									"colorFondo")), null);
		}
		catch (Exception e)
		{
			estiloTitulo = DJHelper.clonarEstilo(Estilo.ESTILO_FRACC_TITULO);
			Traza.warn("FRACC.GIN", InformesDinamicosHelper.class, "componerInforme()",
					"No se pudieron localizar las propiedades que definen el informe por defecto por lo que se utilizarán las que FRACC tiene definidas",
					e);
		}
		String valorTextoTitulo = ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
				"titulo", "texto"));
		if (valorTextoTitulo == null || !cargarTituloYSubtitulo)
		{
			valorTextoTitulo = "";
		}
		informe.setTitulo(new Texto(valorTextoTitulo, estiloTitulo));
		Estilo estiloSubtitulo = null;
		try
		{
			estiloSubtitulo = DJHelper.componerEstilo(2, "1", Boolean.valueOf(ficheroConfig
					.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo",
							"negrita"))), Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave(
					"informes.jasperreports.informePorDefecto", "subtitulo", "subrayado"))), Boolean
					.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
							"subtitulo", "cursiva"))), ficheroConfig.getProperty(FraccConfigProperties
					.getClave("informes.jasperreports.informePorDefecto", "subtitulo", "alineacionHorizontal")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
							"subtitulo", "alineacionVertical")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo",
									"nombreFuente")), ficheroConfig.getProperty(FraccConfigProperties.getClave(
							"informes.jasperreports.informePorDefecto", "subtitulo", "tamanioTexto")),
					ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
							"subtitulo", "colorTexto")), ficheroConfig
							.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto", "subtitulo",
									"colorFondo")), null);
		}
		catch (Exception ef)
		{
			estiloSubtitulo = DJHelper.clonarEstilo(Estilo.ESTILO_FRACC_SUBTITULO);
			Traza.warn("FRACC.GIN", InformesDinamicosHelper.class, "componerInforme()",
					"No se pudieron localizar las propiedades que definen el informe por defecto por lo que se utilizarán las que FRACC tiene definidas",
					ef);
		}
		String valorTextoSubtitulo = ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
				"subtitulo", "texto"));
		if (valorTextoSubtitulo == null || !cargarTituloYSubtitulo)
		{
			valorTextoSubtitulo = "";
		}
		informe.setSubtitulo(new Texto(valorTextoSubtitulo, estiloSubtitulo));
		if (Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
				"resaltarFilasImpares"))).booleanValue())
		{
			informe.setColorDeFondoFilasImpares(Estilo.ESTILO_FILAS_IMPARES_POR_DEFECTO.getColorDeFondo());
		}
		else
		{
			informe.setPintarColorDeFondoFilasImpares(Boolean.FALSE);
		}
		return informe;
	}

	/**
	 * Obtiene el informe a partir de los datos recibidos a través la petición y que fueron introducidos por el usuario
	 * con el front-end.
	 *
	 * @param request
	 *            petición que recoge los datos del informe.
	 * @return instancia de informe con la composición indicada en la petición.
	 * @exception ExcepcionFuncional
	 *                si se produce alguna excepción al componer el informe.
	 */
	public static Informe componerInforme(HttpServletRequest request) throws ExcepcionFuncional
	{
		Informe informe = null;
		Boolean requestTraeDatosParaComponerInformes = Boolean.valueOf(request.getParameter("hidIndicadorComposicionInforme"));
		if (requestTraeDatosParaComponerInformes)
		{
			informe = Informe.getInformePorDefecto();
			informe.borrarCabecerasYPies();
			setFicheroResultante(informe, UtilidadesHTTP.leerParametroRequest(request, "txtNombreFicheroResultante", ""),
					UtilidadesHTTP.leerParametroRequest(request, "FORMATO", ""));
			informe.setPagina(getPagina(request.getParameter("txtAnchoPagina"), request.getParameter("txtAltoPagina"), request
					.getParameter("txtMargenDerecho"), request.getParameter("txtMargenIzquierdo"), request
					.getParameter("txtMargenSuperior"), request.getParameter("txtMargenInferior"), request.getParameter("radOrientacion"),
					request.getParameter("selTamanioPag")));
			if (!Boolean.valueOf(request.getParameter("chkNoIncluirImagen")))
			{
				String imagenEnRequest = request.getParameter("hidNombreImagenInforme");
				String subrutaEnRequest = request.getParameter("hidSubrutaImagenInforme");
				if (imagenEnRequest != null && !"".equals(imagenEnRequest))
				{
					Imagen imagen = new Imagen(subrutaEnRequest, imagenEnRequest);
					imagen.setEscala(Double.valueOf(request.getParameter("selEscalaImagen")));
					informe.setImagen(imagen);
				}
				else
				{
					informe.setImagen(null);
				}
			}
			else
			{
				informe.setImagen(null);
			}
			Integer anchoAutoTextos = new Integer(informe.getPagina().getAncho() - (informe.getImagen() == null ? 0 : informe.getImagen().getAncho().intValue()) - AutoTexto.ANCHO_POR_DEFECTO_PARTE_VARIABLE);
			addCabecerasLibres(request, Constantes.HTTP_PARAM_NAME_HID_NUM_CABECERAS_INFORME,
					Constantes.HTTP_PARAM_NAME_TXT_CABECERA_INFORME, Constantes.HTTP_PARAM_NAME_SEL_CABECERA_INFORME_ALINEACION_HORIZONTAL,
					anchoAutoTextos, informe);
			addCabecerasPredefinidas(Constantes.HTTP_PARAM_NAME_CHK_CABECERAS_INFORME_PREDEFINIDOS, informe, anchoAutoTextos, request);
			String valorParametroTextoTitulo = request.getParameter(Constantes.HTTP_PARAM_NAME_TXT_TITULO);
			if (valorParametroTextoTitulo != null && !"".equals(valorParametroTextoTitulo))
			{
				informe.setTitulo(new Texto(valorParametroTextoTitulo, DJHelper.componerEstilo(1, "0", Boolean
						.valueOf("".equals(request.getParameter(Constantes.HTTP_PARAM_NAME_CHK_TITULO_NEGRITA))), Boolean.valueOf(""
						.equals(request.getParameter(Constantes.HTTP_PARAM_NAME_CHK_TITULO_SUBRAYADO))), Boolean.valueOf("".equals(request
						.getParameter(Constantes.HTTP_PARAM_NAME_CHK_TITULO_CURSIVA))), request
						.getParameter(Constantes.HTTP_PARAM_NAME_SEL_TITULO_ALINEACION_HORIZONTAL), request
						.getParameter(Constantes.HTTP_PARAM_NAME_SEL_TITULO_ALINEACION_VERTICAL), request
						.getParameter(Constantes.HTTP_PARAM_NAME_SEL_TITULO_FUENTE), request
						.getParameter(Constantes.HTTP_PARAM_NAME_SEL_TITULO_TAMANIO_TEXTO), request
						.getParameter(Constantes.HTTP_PARAM_NAME_SEL_TITULO_COLOR_TEXTO), request
						.getParameter(Constantes.HTTP_PARAM_NAME_SEL_TITULO_COLOR_FONDO), null)));
			}
			String valorParametroTextoSubtitulo = request.getParameter(Constantes.HTTP_PARAM_NAME_TXT_SUBTITULO);
			if (valorParametroTextoSubtitulo != null && !"".equals(valorParametroTextoSubtitulo))
			{
				informe.setSubtitulo(new Texto(valorParametroTextoSubtitulo, DJHelper.componerEstilo(2, "0",
						Boolean.valueOf(""
								.equals(request.getParameter(Constantes.HTTP_PARAM_NAME_CHK_SUBTITULO_NEGRITA))), Boolean.valueOf(""
								.equals(request.getParameter(Constantes.HTTP_PARAM_NAME_CHK_SUBTITULO_SUBRAYADO))), Boolean.valueOf(""
								.equals(request.getParameter(Constantes.HTTP_PARAM_NAME_CHK_SUBTITULO_CURSIVA))), request
								.getParameter(Constantes.HTTP_PARAM_NAME_SEL_SUBTITULO_ALINEACION_HORIZONTAL), request
								.getParameter(Constantes.HTTP_PARAM_NAME_SEL_SUBTITULO_ALINEACION_VERTICAL), request
								.getParameter(Constantes.HTTP_PARAM_NAME_SEL_SUBTITULO_FUENTE), request
								.getParameter(Constantes.HTTP_PARAM_NAME_SEL_SUBTITULO_TAMANIO_TEXTO), request
								.getParameter(Constantes.HTTP_PARAM_NAME_SEL_SUBTITULO_COLOR_TEXTO), request
								.getParameter(Constantes.HTTP_PARAM_NAME_SEL_SUBTITULO_COLOR_FONDO), null)));
			}
			addPiesLibres(request, Constantes.HTTP_PARAM_NAME_HID_NUM_PIES_INFORME, Constantes.HTTP_PARAM_NAME_TXT_PIE_INFORME,
					Constantes.HTTP_PARAM_NAME_SEL_PIE_INFORME_ALINEACION_HORIZONTAL, anchoAutoTextos, informe);
			addPiesPredefinidos(Constantes.HTTP_PARAM_NAME_CHK_PIES_INFORME_PREDEFINIDOS, informe, anchoAutoTextos, request);
			informe.setTabla(getTablaFromRequest(request));
			informe.setOrigenDatos(getOrigenDatosFromRequest(request));
			Boolean pintarColorDeFilasImpares = Boolean.valueOf(request.getParameter("chkPintarColorFilasImpares"));
			if (pintarColorDeFilasImpares.booleanValue())
			{
				informe.setColorDeFondoFilasImpares(Estilo.ESTILO_FILAS_IMPARES_POR_DEFECTO.getColorDeFondo());
			}
			else
			{
				informe.setPintarColorDeFondoFilasImpares(Boolean.FALSE);
			}
			long IdUsuario = HttpSessionUtils.getIdUsuario(request);
			// si se ha introducido el nombre de la plantilla a generar se calcula el nombre de la plantilla y el
			// versionado
			if (request.getParameter("txtPlantilla") != null && !request.getParameter("txtPlantilla").trim().equals("")
					&& ((request.getParameter("TABLA") != null && !request.getParameter("TABLA").trim().equals(""))
							|| (request.getParameter("SUPER") != null && !request.getParameter("SUPER").trim().equals(""))))
			{
				String filtroVersionPlantilla = getFiltroVersionPlantillaDefecto(request);
				informe.setPlantillaDestino(new PlantillaInforme(request.getParameter("txtPlantilla"),
						request.getParameter("hidIdGrupoPlantillas"), filtroVersionPlantilla, Long.valueOf(IdUsuario)));
			}
			// si se ha suministrado una plantilla asociada al informe cargarla
			if (request.getParameter("selectPlantilla") != null && !request.getParameter("selectPlantilla").trim().equals(""))
			{
				informe.setPlantillaOrigen(new PlantillaInforme(request.getParameter("selectPlantilla"), Long.valueOf(IdUsuario)));
			}
		}
		return informe;
	}

	/**
	 * Obtienen los autotextos personalizados de cabeceras y pies de informes dinámicos a partir del properties recibido
	 * y los añade a la instancia de {@code Informe} que los contendrá.
	 *
	 * @param ficheroConfig
	 *            fuente de autotextos personalizados para el informe.
	 * @param informe
	 *            instancia del informe sobre la que se añadirán los autotextos de pie y cabecera y a partir de la que
	 *            se calcula el ancho disponible.
	 */
	public static void getCabecerasYPiesLibresFromProperties(Properties ficheroConfig, Informe informe)
	{
		Integer anchoAutoTextos = new Integer(informe.getPagina().getAncho() - (informe.getImagen() == null ? 0 : informe.getImagen()
				.getAncho().intValue()) - AutoTexto.ANCHO_POR_DEFECTO_PARTE_VARIABLE);
		for (int i = 0; i <= 10; i++)
		{
			// Obtener las cabeceras.
			String alineacion = ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
					new StringBuilder("cabecerasLibres").append(".").append(i).toString(),
					"alineacionHorizontal"));
			if (alineacion != null)
			{
				Cabecera cabecera = new Cabecera(ficheroConfig.getProperty(FraccConfigProperties.getClave(
						"informes.jasperreports.informePorDefecto", new StringBuilder("cabecerasLibres").append(".")
								.append(i).toString(), "texto")), DJHelper.getAlineacionAutotext(alineacion,
						AlineacionBandaHorizontal.CENTRO), anchoAutoTextos);
				informe.addCabecera(cabecera);
			}
			// Obtener los pies.
			alineacion = ficheroConfig.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
					new StringBuilder("piesLibres").append(".").append(i).toString(),
					"alineacionHorizontal"));
			if (alineacion != null)
			{
				Pie pie = new Pie(ficheroConfig
						.getProperty(FraccConfigProperties.getClave("informes.jasperreports.informePorDefecto",
								new StringBuilder("piesLibres").append(".").append(i).toString(),
								"texto")), DJHelper.getAlineacionAutotext(alineacion,
								AlineacionBandaHorizontal.CENTRO), anchoAutoTextos);
				informe.addPie(pie);
			}
		}
	}

	/**
	 * Obtiene los autotextos predefinidos por el sistema de cabeceras y pies de informes dinámicos a partir del
	 * properties recibido y los añade a la instancia de {@code Informe} que los contendrá.
	 *
	 * @param ficheroConfig
	 *            fuente de autotextos predefinidos para el informe.
	 * @param informe
	 *            instancia del informe sobre la que se añadirán los autotextos de pie y cabecera.
	 */
	public static void getCabecerasYPiesPredefinidosFromProperties(Properties ficheroConfig, Informe informe)
	{
		Boolean hayCabeceraFechaActual = Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave(
				"informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
				"fechaActual")));
		if (hayCabeceraFechaActual.booleanValue())
		{
			informe.addCabecera(new Cabecera(0));
		}
		Boolean hayCabeceraFechaHoraActual = Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave(
				"informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
				"fechaHoraActual")));
		if (hayCabeceraFechaHoraActual.booleanValue())
		{
			informe.addCabecera(new Cabecera(1));
		}
		Boolean hayCabeceraHoraActual = Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave(
				"informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
				"HoraActual")));
		if (hayCabeceraHoraActual.booleanValue())
		{
			informe.addCabecera(new Cabecera(2));
		}
		Boolean hayCabeceraIdUsuario = Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave(
				"informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
				"idUsuario")));
		if (hayCabeceraIdUsuario.booleanValue())
		{
			informe.addCabecera(new Cabecera(7));
		}
		Boolean hayCabeceraNumPagina = Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave(
				"informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
				"numPagina")));
		if (hayCabeceraNumPagina.booleanValue())
		{
			informe.addCabecera(new Cabecera(4));
		}
		Boolean hayCabeceraNumPagina9Barra9 = Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave(
				"informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
				"numPagina9Barra9")));
		if (hayCabeceraNumPagina9Barra9.booleanValue())
		{
			informe.addCabecera(new Cabecera(3));
		}
		Boolean hayCabeceraNumPagina9de9 = Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave(
				"informes.jasperreports.informePorDefecto", "cabecerasPredefinida",
				"numPagina9de9")));
		if (hayCabeceraNumPagina9de9.booleanValue())
		{
			informe.addCabecera(new Cabecera(5));
		}
		// Pies
		Boolean hayPieFechaActual = Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave(
				"informes.jasperreports.informePorDefecto", "piesPredefinida", "fechaActual")));
		if (hayPieFechaActual.booleanValue())
		{
			informe.addPie(new Pie(0));
		}
		Boolean hayPieFechaHoraActual = Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave(
				"informes.jasperreports.informePorDefecto", "piesPredefinida",
				"fechaHoraActual")));
		if (hayPieFechaHoraActual.booleanValue())
		{
			informe.addPie(new Pie(1));
		}
		Boolean hayPieHoraActual = Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave(
				"informes.jasperreports.informePorDefecto", "piesPredefinida", "HoraActual")));
		if (hayPieHoraActual.booleanValue())
		{
			informe.addPie(new Pie(2));
		}
		Boolean hayPieIdUsuario = Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave(
				"informes.jasperreports.informePorDefecto", "piesPredefinida", "idUsuario")));
		if (hayPieIdUsuario.booleanValue())
		{
			informe.addPie(new Pie(7));
		}
		Boolean hayPieNumPagina = Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave(
				"informes.jasperreports.informePorDefecto", "piesPredefinida", "numPagina")));
		if (hayPieNumPagina.booleanValue())
		{
			informe.addPie(new Pie(4));
		}
		Boolean hayPieNumPagina9Barra9 = Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave(
				"informes.jasperreports.informePorDefecto", "piesPredefinida",
				"numPagina9Barra9")));
		if (hayPieNumPagina9Barra9.booleanValue())
		{
			informe.addPie(new Pie(3));
		}
		Boolean hayPieNumPagina9de9 = Boolean.valueOf(ficheroConfig.getProperty(FraccConfigProperties.getClave(
				"informes.jasperreports.informePorDefecto", "piesPredefinida",
				"numPagina9de9")));
		if (hayPieNumPagina9de9.booleanValue())
		{
			informe.addPie(new Pie(5));
		}
	}

	/**
	 * Envía el informe generado por el usuario al navegador (version con argumento boolean para abrirlo en ventana
	 * nueva) indicando el formato en que debe ser enviado (PDF, ODF, DOC, etc.).
	 *
	 * @param bean
	 *            instancia del bean genérico donde incluir el fichero a enviar al navegador.
	 * @param streamInforme
	 *            stream que contiene el binario del informe.
	 * @param formatoInformeResultante
	 *            formato del informe resultante (PDF, ODF, DOC, etc.).
	 * @param abrirEnVentanaNueva
	 *            indicador que indica si el fichero debe enviarse con contenido como datos inline y hacer que el
	 *            navegador lo visualive y lo abra en una ventana nueva.
	 */
	public static void enviarInformeAlNavegador(BeanGenerico bean, OutputStream streamInforme, int formatoInformeResultante,
			Boolean abrirEnVentanaNueva)
	{
		enviarInformeAlNavegador(bean, streamInforme, formatoInformeResultante, null, abrirEnVentanaNueva);
	}

	/**
	 * Envía el informe generado por el usuario al navegador (version sin argumento boolean para abrirlo en ventana
	 * nueva) indicando el formato en que debe ser enviado (PDF, ODF, DOC, etc.).
	 *
	 * @param bean
	 *            instancia del bean genérico donde incluir el fichero a enviar al navegador.
	 * @param streamInforme
	 *            stream que contiene el binario del informe.
	 * @param formatoInformeResultante
	 *            formato del informe resultante (PDF, ODF, DOC, etc.).
	 */
	public static void enviarInformeAlNavegador(BeanGenerico bean, OutputStream streamInforme, int formatoInformeResultante)
	{
		enviarInformeAlNavegador(bean, streamInforme, formatoInformeResultante, null, false);
	}

	/**
	 * Envía el informe generado por el usuario al navegador (version sin argumento boolean para abrirlo en ventana
	 * nueva) indicando el formato en que debe ser enviado (PDF, ODF, DOC, etc.). Si se indica un nombre de fichero de
	 * descarga diferente de null, el fichero se propone para descargar al usuario en vez de abrirse directamente.
	 *
	 * @param bean
	 *            instancia del bean genérico donde incluir el fichero a enviar al navegador.
	 * @param streamInforme
	 *            stream que contiene el binario del informe.
	 * @param formatoInformeResultante
	 *            formato del informe resultante (PDF, ODF, DOC, etc.).
	 * @param nombreFicheroGuardarComo
	 *            nombre con el que se desea que el navegador muestre el nombre del fichero generado y lo pruoponga para
	 *            su descarga. Puede ser <tt>null</tt>.
	 */
	public static void enviarInformeAlNavegador(BeanGenerico bean, OutputStream streamInforme, int formatoInformeResultante,
			String nombreFicheroGuardarComo)
	{
		enviarInformeAlNavegador(bean, streamInforme, formatoInformeResultante, nombreFicheroGuardarComo, false);
	}

	/**
	 * Envía el informe generado por el usuario al navegador indicando el formato en que debe ser enviado (PDF, ODF, DOC,
	 * etc.). Si se indica un nombre de fichero de descarga diferente de null, el fichero se propone para descargar al
	 * usuario en vez de abrirse directamente.
	 *
	 * @param bean
	 *            instancia del bean genérico donde incluir el fichero a enviar al navegador.
	 * @param streamInforme
	 *            stream que contiene el binario del informe.
	 * @param formatoInformeResultante
	 *            formato del informe resultante (PDF, ODF, DOC, etc.).
	 * @param nombreFicheroGuardarComo
	 *            nombre con el que se desea que el navegador muestre el nombre del fichero generado y lo pruoponga para
	 *            su descarga. Puede ser <tt>null</tt>.
	 * @param abrirEnVentanaNueva
	 *            indicador que indica si el fichero debe enviarse con contenido como datos inline y hacer que el
	 *            navegador lo visualive y lo abra en una ventana nueva.
	 */
	private static void enviarInformeAlNavegador(BeanGenerico bean, OutputStream streamInforme, int formatoInformeResultante,
			String nombreFicheroGuardarComo, Boolean abrirEnVentanaNueva)
	{
		TODocumento doc = new TODocumento(new ByteArrayInputStream(((ByteArrayOutputStream) streamInforme).toByteArray()));
		doc.setContentType(TraductorTiposMime.getMimeByExtension(ControladorInformesDinamicos
				.traducirFormatoInforme(formatoInformeResultante)));
		if (nombreFicheroGuardarComo != null && !"".equals(nombreFicheroGuardarComo))
		{
			doc.setFileName(nombreFicheroGuardarComo);
		}
		if (abrirEnVentanaNueva)
		{
			bean.setCampo("NV", "1");
			doc.setInline(true);
		}
		else
		{
			doc.setInline(nombreFicheroGuardarComo == null);
		}
		bean.setObjeto("DOCREDIRECT", doc);
	}

	/**
	 * Obtiene un nombre de fichero que no se repita, sin prefijo ni posfijo, de la forma
	 * {@code ddMMyyyyHHmmsssNN[ext]} donde {@code NN} son dos cifras aleatorias y {@code [ext]} es el argumento
	 * {@code extensionConPunto}, que debe empezar por punto.
	 *
	 * @param extensionConPunto
	 *            extension con la que se naliza el nombre de fichero.
	 * @return nombre válido para poder asociarse a un fichero y que a su vez sea único.
	 */
	public static String getNombreFicheroUnico(String extensionConPunto)
	{
		return getNombreFicheroUnico(null, null, extensionConPunto);
	}

	/**
	 * Obtiene un nombre de fichero que no se repita, sin posfijo, de la forma
	 * {@code [prefijo]-ddMMyyyyHHmmsssNN[ext]} donde {@code NN} son dos cifras aleatorias y {@code [ext]} es el
	 * argumento {@code extensionConPunto}, que debe empezar por punto.
	 *
	 * @param prefijo
	 *            prefijo con el que se iniciará el nombre de fichero (separado por un guion del resto del nombre)
	 * @param extensionConPunto
	 *            extension con la que se naliza el nombre de fichero.
	 * @return nombre válido para poder asociarse a un fichero y que a su vez sea único.
	 */
	public static String getNombreFicheroUnico(String prefijo, String extensionConPunto)
	{
		return getNombreFicheroUnico(prefijo, null, extensionConPunto);
	}

	/**
	 * Obtiene un nombre de fichero que no se repita, sin prefijo, posfijo ni extensión, de la forma
	 * {@code ddMMyyyyHHmmsssNN} donde {@code NN} son dos cifras aleatorias.
	 *
	 * @return nombre válido para poder asociarse a un fichero y que a su vez sea único.
	 */
	public static String getNombreFicheroUnico()
	{
		return getNombreFicheroUnico(null, null, null);
	}

	/**
	 * Obtiene un nombre de fichero que no se repita, de la forma {@code [prefijo]-ddMMyyyyHHmmsssNN-[posfijo][ext]}
	 * donde {@code NN} son dos cifras aleatorias y {@code [ext]} es el argumento {@code extensionConPunto}, que debe
	 * empezar por punto. Las partes nulas se omiten junto con su guion.
	 *
	 * @param prefijo
	 *            prefijo con el que se iniciará el nombre de fichero (separado por un guion del resto del nombre)
	 * @param posfijo
	 *            posfijo que se coloca inmediatamente antes de la extensión (separado por un guion).
	 * @param extensionConPunto
	 *            extension con la que se naliza el nombre de fichero.
	 * @return nombre válido para poder asociarse a un fichero y que a su vez sea único.
	 */
	@SuppressWarnings({ "deprecation" })
	public static String getNombreFicheroUnico(String prefijo, String posfijo, String extensionConPunto)
	{
		String numeroAleatorio = Double.toString(Math.random());
		StringBuffer nombreUnico = new StringBuffer(prefijo == null ? "" : prefijo).append(prefijo == null ? "" : new Character('-'))
				.append(new SimpleDateFormat("ddMMyyyyHHmmsss").format(new Date())).append(
						numeroAleatorio.substring(numeroAleatorio.indexOf(".") + 1, numeroAleatorio.indexOf(".") + 3)).append(
						posfijo == null ? "" : new Character('-')).append(posfijo == null ? "" : posfijo).append(
						extensionConPunto == null ? "" : extensionConPunto);
		return nombreUnico.toString();
	}

	/**
	 * Obtiene el infijo que se debe utilizar para determinar el objeto HTML (propiedades, etc.) que hace referencia a un
	 * tipo de elemento (que no clase) determinado (autotextos, título, etc.).
	 *
	 * @param tipoElemento
	 *            tipo de elemento sobre el que se determina el infijo del elemento HTML.
	 * @return infijo a utilizar para el tipo de elemento indicado.
	 */
	public static String getInfijoHTMLElementoFromTipo(String tipoElemento)
	{
		String infijo = "";
		if ("TITULO".equals(tipoElemento))
		{
			infijo = "Titulo";
		}
		else if ("SUBTITULO".equals(tipoElemento))
		{
			infijo = "Subtitulo";
		}
		else if ("CABECERA-COLUMNA".equals(tipoElemento))
		{
			infijo = "CabColumna";
		}
		else if ("DETALLE-COLUMNA".equals(tipoElemento))
		{
			infijo = "DetColumna";
		}
		else if ("TOTALIZACION-COLUMNA".equals(tipoElemento))
		{
			infijo = "TotColumna";
		}
		else if ("PIE-INFORME".equals(tipoElemento))
		{
			infijo = "PieInforme";
		}
		else if ("CABECERA-INFORME".equals(tipoElemento))
		{
			infijo = "CabInforme";
		}
		else
		{
			throw new IllegalStateException("No se puede verificar el tipo de elemento que se ha proporcionado.");
		}
		return infijo;
	}

	/**
	 * A través del prefijo, el tipo de objeto de informe (columna, autotexto, etc.) obtiene el nombre del componente
	 * HTML del objeto que se le pasa. Método creado para hacer más legibles el código generado con los nombres de los
	 * elementos HTML usados en los formularios de las plantillas.
	 *
	 * @param prefijo
	 *            prefijo con el que iniciar el nombre devuelto.
	 * @param tipoElemento
	 *            tipo de elemento al que se pide el nombre: "TITULO", "SUBTITULO", "CABECERA-COLUMNA",
	 *            "DETALLE-COLUMNA", "TOTALIZACION-COLUMNA", "PIE-INFORME", "CABECERA-INFORME".
	 * @return nombre del elemento HTML generado.
	 */
	public static String getNombreElemento(String prefijo, String tipoElemento)
	{
		return getNombreElemento(prefijo, tipoElemento, "", Integer.MIN_VALUE);
	}

	/**
	 * A través del prefijo, el tipo de objeto de informe (columna, autotexto, etc.) y parte del posfijo (en el caso de
	 * autotextos es el sufijo (libre o predefinido) obtiene el nombre del componente HTML del objeto que se le pasa.
	 * <br/>
	 * Método creado para hacer más legibles el código generado con los nombres de los elementos HTML usados en los
	 * formularios de las plantillas.
	 *
	 * @param prefijo
	 *            prefijo con el que iniciar el nombre devuelto.
	 * @param tipoElemento
	 *            tipo de elemento al que se pide el nombre: "TITULO", "SUBTITULO", "CABECERA-COLUMNA",
	 *            "DETALLE-COLUMNA", "TOTALIZACION-COLUMNA", "PIE-INFORME", "CABECERA-INFORME".
	 * @param posfijo
	 *            parte del nombre con el que se identifica el elemento específico (nombre de la propiedad, etc.).
	 * @return nombre del elemento HTML generado.
	 */
	public static String getNombreElemento(String prefijo, String tipoElemento, String posfijo)
	{
		return getNombreElemento(prefijo, tipoElemento, posfijo, Integer.MIN_VALUE);
	}

	/**
	 * A través del prefijo, el tipo de objeto de informe (columna, autotexto, etc.), el posfijo (en el caso de los
	 * autotextos es el sufijo (libre o predefinido)) y posición (en el caso de los autotextos) obtiene el nombre del
	 * componente HTML del objeto que se le pasa. Método creado para hacer más legibles el código generado con los
	 * nombres de los elementos HTML usados en los formularios de las plantillas.
	 *
	 * @param prefijo
	 *            prefijo con el que iniciar el nombre devuelto.
	 * @param tipoElemento
	 *            tipo de elemento al que se pide el nombre: "TITULO", "SUBTITULO", "CABECERA-COLUMNA",
	 *            "DETALLE-COLUMNA", "TOTALIZACION-COLUMNA", "PIE-INFORME", "CABECERA-INFORME".
	 * @param posfijo
	 *            parte del nombre con el que se identifica el elemento específico (nombre de la propiedad, etc.)
	 * @param indiceElemento
	 *            índice que identifica al elemento; {@link Integer#MIN_VALUE} indica que no se añade índice.
	 * @return nombre del elemento HTML generado.
	 */
	public static String getNombreElemento(String prefijo, String tipoElemento, String posfijo, int indiceElemento)
	{
		return new StringBuilder(prefijo).append(getInfijoHTMLElementoFromTipo(tipoElemento)).append(posfijo).append(
				indiceElemento > Integer.MIN_VALUE ? new Integer(indiceElemento) : "").toString();
	}

	/**
	 * Obtiene una colección de datos que se puede ajustar al formato del informe por defecto de FRACC, cuyo objetivo es
	 * el permitir previsualizar el aspecto del informe.
	 *
	 * @return colección de datos con las que se podrá previsualizar el informe.
	 */
	public static Collection<HashMap<String, String>> getDatosRedefinicionInformePorDefecto()
	{
		// Construir la lista de mapas.
		ArrayList<HashMap<String, String>> listaMapas = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < 25; i++)
		{
			HashMap<String, String> mapa = new HashMap<String, String>();
			mapa.put("ejemplo", new StringBuilder("Ejemplo valor ").append(i).append(" en el detalle.").toString());
			listaMapas.add(mapa);
		}
		return listaMapas;
	}

	/**
	 * Genera el campo de versionado de la plantilla a partir de los parámetros {@code SUPER} y {@code TABLA} de la
	 * petición, de la forma {@code [SUPER].[TABLA]}.
	 *
	 * @param request
	 *            request de donde se obtendrán los datos con los que formar el versionado
	 * @return filtro utilizado como versionado.
	 */
	public static String getFiltroVersionPlantillaDefecto(HttpServletRequest request)
	{
		String se = (request.getParameter("SUPER") != null ? request.getParameter("SUPER") : "");
		String tabla = (request.getParameter("TABLA") != null ? request.getParameter("TABLA") : "");
		return new StringBuilder(se).append(".").append(tabla).toString();
	}

	/**
	 * Método que compone una lista de elementos ordenados en función de la posición de cada elemento en el array
	 * correspondiente. Si la lista que se proporciona sin ordenar es null se recorrerá el request para extraer el valor
	 * del elemento a la lista que es resultado de este método.
	 *
	 * @param nombreObjetoPagina
	 *            nombre del objeto recibido por el request y que forma parte del nombre identificador (el nombre es
	 *            parte del identificador)
	 * @param posicionColumna
	 *            array con la posición (empezando por 1) de cada elemento en función de su orden. Puede ser null.
	 * @param listaSinOrdenar
	 *            lista con valores de elementos que no están ordenador según su posicion. Si es null los valores de
	 *            cada elemento hay que extraerlos del request.
	 * @param request
	 *            request de donde se extraeran los datos formar la lista ya ordenada.
	 * @return Lista de elementos ordenados que forman una tabla en pantalla o un informe.
	 * @exception ExcepcionFuncional
	 *                si se produjo un error al ordenar la lista.
	 */
	private static String[] componerListaOrdenada(String nombreObjetoPagina, String[] posicionColumna, String[] listaSinOrdenar,
			HttpServletRequest request) throws ExcepcionFuncional
	{
		// Variables.
		int contador = 0;
		int numeroColumna = 0;
		String[] listaElementos = new String[0];
		if (posicionColumna != null)
		{
			listaElementos = new String[posicionColumna.length];
			for (contador = 0; contador < posicionColumna.length; contador++)
			{
				numeroColumna = Integer.parseInt(posicionColumna[contador]) - 1;
				if (listaSinOrdenar == null)
				{
					listaElementos[numeroColumna] = request.getParameter(nombreObjetoPagina + contador);
				}
				else
				{
					listaElementos[numeroColumna] = listaSinOrdenar[contador];
				}
			}
		}
		else if (listaSinOrdenar != null)
		{
			listaElementos = listaSinOrdenar;
		}
		else if (request != null)
		{
			ArrayList<String> valores = new ArrayList<String>();
			for (contador = 0; request.getParameter(nombreObjetoPagina + contador) != null; contador++)
			{
				valores.add(request.getParameter(nombreObjetoPagina + contador));
			}
			listaElementos = valores.toArray(listaElementos);
		}
		return listaElementos;
	}

	/**
	 * Composición de los autotextos definidos por el usuario como cabeceras.
	 *
	 * @param request
	 *            petición HTTP que contiene la configuración del informe
	 * @param nombreParamNumCabeceras
	 *            nombre del parámetro HTTP donde se especifica el número de cabeceras que se han definido.
	 * @param nombreParamTextoCabecera
	 *            prefijo del nombre del parámetro HTTP donde se especifica el contenido de una de las cabeceras.
	 * @param nombreParamAlineacionCabecera
	 *            prefijo del nombre del parámetro HTTP donde se especifica la alineación horizontal de una de las
	 *            cabeceras.
	 * @param anchoPuntos
	 *            ancho (variable) del autotexto.
	 * @param informe
	 *            informe sobre el que se añadirán los autotextos composados
	 */
	private static void addCabecerasLibres(HttpServletRequest request, String nombreParamNumCabeceras, String nombreParamTextoCabecera,
			String nombreParamAlineacionCabecera, Integer anchoPuntos, Informe informe)
	{
		Integer numCabeceras = 0;
		try
		{
			numCabeceras = Integer.valueOf(UtilidadesHTTP.leerParametroRequest(request, nombreParamNumCabeceras, "0"));
		}
		catch (ExcepcionFuncionalWeb efWeb)
		{
			Traza
					.warn(
							"FRACC.GIN",
							InformesDinamicosHelper.class,
							"addCabecerasLibres()",
							"No se pudo leer el campo oculto HTML que recoge el número de cabeceras por lo que se supondrá que no se definieron cabeceras libres",
							efWeb);
		}
		for (int i = 0; i <= numCabeceras.intValue(); i++)
		{
			String texto = request.getParameter(new StringBuilder(nombreParamTextoCabecera).append(i).toString());
			String alineacion = request.getParameter(new StringBuilder(nombreParamAlineacionCabecera).append(i).toString());
			if (texto != null && !"".equals(texto))
			{
				Cabecera cabecera = new Cabecera(texto, DJHelper.getAlineacionAutotext(alineacion, AlineacionBandaHorizontal.CENTRO),
						anchoPuntos);
				informe.addCabecera(cabecera);
			}
		}
	}

	/**
	 * Composición de los autotextos predefinidos seleccionados por el usuario como cabeceras.
	 *
	 * @param nombreCheckCabeceras
	 *            nombre del checkbox que contiene la opción de las cabeceras predefinidas.
	 * @param informe
	 *            sobre el que se añadiran los nuevos autotextos predefinidos.
	 * @param ancho
	 *            ancho (variable) de la cabecera
	 * @param request
	 *            petición HTTP que contiene la configuración del informe.
	 */
	private static void addCabecerasPredefinidas(String nombreCheckCabeceras, Informe informe, Integer ancho, HttpServletRequest request)
	{
		String[] cabeceras = request.getParameterValues(nombreCheckCabeceras);
		StringBuilder textoMensajeCabeceraFechas = null;
		if (cabeceras != null && cabeceras.length > 0)
		{
			for (int i = 0; i < cabeceras.length; i++)
			{
				// El patrón de fecha se inserta entre las comillas vacías de SimpleDateFormat.
				textoMensajeCabeceraFechas = new StringBuilder("\"+new SimpleDateFormat(\"\").format($P{FECHA_EJECUCION})+\"");
				if ("0".equals(cabeceras[i]))
				{
					informe.addCabecera(new Cabecera(4, AlineacionBandaHorizontal.DERECHA, ancho));
				}
				else if ("1".equals(cabeceras[i]))
				{
					informe.addCabecera(new Cabecera(3, AlineacionBandaHorizontal.DERECHA, ancho));
				}
				else if ("2".equals(cabeceras[i]))
				{
					informe.addCabecera(new Cabecera(5, AlineacionBandaHorizontal.DERECHA, ancho));
				}
				else if ("3".equals(cabeceras[i]))
				{
					informe.addCabecera(new Cabecera(textoMensajeCabeceraFechas.insert(PUNTO_INSERCION_FORMATO, PATRON_FECHA).toString(),
							AlineacionBandaHorizontal.DERECHA, ancho));
				}
				else if ("4".equals(cabeceras[i]))
				{
					informe.addCabecera(new Cabecera(textoMensajeCabeceraFechas.insert(PUNTO_INSERCION_FORMATO, PATRON_HORA).toString(),
							AlineacionBandaHorizontal.DERECHA, ancho));
				}
				else if ("5".equals(cabeceras[i]))
				{
					informe.addCabecera(new Cabecera(textoMensajeCabeceraFechas.insert(PUNTO_INSERCION_FORMATO, PATRON_FECHA_HORA)
							.toString(), AlineacionBandaHorizontal.DERECHA, ancho));
				}
				else if ("6".equals(cabeceras[i]))
				{
					String prefijoMasLoginUsuario = new StringBuffer(
							"fracc.prefijoQueIndicaQueEsteAutotextoRealmenteEsDeTipoTEXTO_TIPO_ID_USUARIO.").append(HttpSessionUtils.getLoginUsuario(request))
							.toString();
					Cabecera cabecera = new Cabecera(prefijoMasLoginUsuario, AlineacionBandaHorizontal.DERECHA, ancho);
					informe.addCabecera(cabecera);
				}
			}
		}
	}

	/**
	 * Composición de los autotextos definidos por el usuario como pies.
	 *
	 * @param request
	 *            petición HTTP que contiene la configuración del informe
	 * @param nombreParamNumPies
	 *            nombre del parámetro HTTP donde se especifica el número de pies que se han definido.
	 * @param nombreParamTextoPie
	 *            prefijo del nombre del parámetro HTTP donde se especifica el contenido de una de las pies.
	 * @param nombreParamAlineacionPie
	 *            prefijo del nombre del parámetro HTTP donde se especifica la alineación horizontal de una de las pies.
	 * @param anchoPuntos
	 *            ancho (variable) del autotexto.
	 * @param informe
	 *            informe sobre el que se añadirán los autotextos composados
	 */
	private static void addPiesLibres(HttpServletRequest request, String nombreParamNumPies, String nombreParamTextoPie,
			String nombreParamAlineacionPie, Integer anchoPuntos, Informe informe)
	{
		Integer numPies = 0;
		try
		{
			numPies = Integer.valueOf(UtilidadesHTTP.leerParametroRequest(request, nombreParamNumPies, "0"));
		}
		catch (ExcepcionFuncionalWeb efWeb)
		{
			Traza.warn("FRACC.GIN", InformesDinamicosHelper.class, "addPiesLibres()",
					"No se pudo leer el campo oculto HTML que recoge el número de pies por lo que se supondrá que no se definieron pies libres", efWeb);
		}
		for (int i = 0; i <= numPies.intValue(); i++)
		{
			String texto = request.getParameter(new StringBuilder(nombreParamTextoPie).append(i).toString());
			String alineacion = request.getParameter(new StringBuilder(nombreParamAlineacionPie).append(i).toString());
			if (texto != null && !"".equals(texto))
			{
				Pie pie = new Pie(texto, DJHelper.getAlineacionAutotext(alineacion, AlineacionBandaHorizontal.CENTRO), anchoPuntos);
				informe.addPie(pie);
			}
		}
	}

	/**
	 * Composición de los autotextos predefinidos seleccionados por el usuario como pies.
	 *
	 * @param nombreCheckPies
	 *            nombre del checkbox que contiene la opción de las pies predefinidos.
	 * @param informe
	 *            sobre el que se añadiran los nuevos autotextos predefinidos.
	 * @param ancho
	 *            ancho (variable) de la pie
	 * @param request
	 *            petición HTTP que contiene la configuración del informe.
	 */
	private static void addPiesPredefinidos(String nombreCheckPies, Informe informe, Integer ancho, HttpServletRequest request)
	{
		String[] pies = request.getParameterValues(nombreCheckPies);
		StringBuilder textoMensajePieFechas = null;
		if (pies != null && pies.length > 0)
		{
			for (int i = 0; i < pies.length; i++)
			{
				// El patrón de fecha se inserta entre las comillas vacías de SimpleDateFormat.
				textoMensajePieFechas = new StringBuilder("\"+new SimpleDateFormat(\"\").format($P{FECHA_EJECUCION})+\"");
				if ("0".equals(pies[i]))
				{
					informe.addPie(new Pie(4, AlineacionBandaHorizontal.DERECHA, ancho));
				}
				else if ("1".equals(pies[i]))
				{
					informe.addPie(new Pie(3, AlineacionBandaHorizontal.DERECHA, ancho));
				}
				else if ("2".equals(pies[i]))
				{
					informe.addPie(new Pie(5, AlineacionBandaHorizontal.DERECHA, ancho));
				}
				else if ("3".equals(pies[i]))
				{
					informe.addPie(new Pie(textoMensajePieFechas.insert(PUNTO_INSERCION_FORMATO, PATRON_FECHA).toString(),
							AlineacionBandaHorizontal.DERECHA, ancho));
				}
				else if ("4".equals(pies[i]))
				{
					informe.addPie(new Pie(textoMensajePieFechas.insert(PUNTO_INSERCION_FORMATO, PATRON_HORA).toString(),
							AlineacionBandaHorizontal.DERECHA, ancho));
				}
				else if ("5".equals(pies[i]))
				{
					informe.addPie(new Pie(textoMensajePieFechas.insert(PUNTO_INSERCION_FORMATO, PATRON_FECHA_HORA).toString(),
							AlineacionBandaHorizontal.DERECHA, ancho));
				}
				else if ("6".equals(pies[i]))
				{
					String prefijoMasLoginUsuario = new StringBuffer(
							"fracc.prefijoQueIndicaQueEsteAutotextoRealmenteEsDeTipoTEXTO_TIPO_ID_USUARIO.").append(HttpSessionUtils.getLoginUsuario(request))
							.toString();
					Pie pie = new Pie(prefijoMasLoginUsuario, AlineacionBandaHorizontal.DERECHA, ancho);
					informe.addPie(pie);
				}
			}
		}
	}

	/**
	 * Obtiene una instancia de Tabla con las columnas en la posición adecuada tal y como se ha definido en el front-end
	 * algo especialmente crítico cuando se reordenan las columnas del informe.
	 *
	 * @param request
	 *            petición con los datos enviados al servidor.
	 * @return instancia de Tabla con sus columnas rellenadas con los datos de cada una de las columnas.
	 * @exception ExcepcionFuncional
	 *                si se produjo un error al obtener la tabla.
	 */
	private static Tabla getTablaFromRequest(HttpServletRequest request) throws ExcepcionFuncional
	{
		// Obtener los datos de todas las columnas
		String[] posicionColumna = request.getParameterValues("selPosicionColumna");
		String[] columnasOcultas = componerListaOrdenada("hidOcultar", posicionColumna, null, request);
		String[] anchuraColumna = componerListaOrdenada(null, posicionColumna, request.getParameterValues("txtAnchuraColumna"), null);
		// Columna cabecera columna
		String[] textoCabeceraColumna = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_TXT_CABECERA_COLUMNA, posicionColumna, null,
				request);
		String[] campoColumna = componerListaOrdenada(null, posicionColumna, request.getParameterValues("keyCol"), null);
		String[] fuenteTexto = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_SEL_CABECERA_COLUMNA_FUENTE, posicionColumna, null,
				request);
		String[] tamanoTexto = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_SEL_CABECERA_COLUMNA_TAMANIO_TEXTO, posicionColumna, null,
				request);
		String[] textoNegrita = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_CHK_CABECERA_COLUMNA_NEGRITA, posicionColumna, null,
				request);
		String[] textoSubrayado = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_CHK_CABECERA_COLUMNA_SUBRAYADO, posicionColumna, null,
				request);
		String[] textoCursiva = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_CHK_CABECERA_COLUMNA_CURSIVA, posicionColumna, null,
				request);
		String[] alinHorizTexto = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_SEL_CABECERA_COLUMNA_ALINEACION_HORIZONTAL, posicionColumna,
				null, request);
		String[] alinVerticTexto = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_SEL_CABECERA_COLUMNA_ALINEACION_VERTICAL, posicionColumna,
				null, request);
		String[] colorTexto = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_SEL_CABECERA_COLUMNA_COLOR_TEXTO, posicionColumna, null,
				request);
		String[] colorFondo = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_SEL_CABECERA_COLUMNA_COLOR_FONDO, posicionColumna, null,
				request);
		// Columna detalle
		String[] fuenteTextoDet = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_SEL_DETALLE_COLUMNA_FUENTE, posicionColumna, null,
				request);
		String[] tamanoTextoDet = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_SEL_DETALLE_COLUMNA_TAMANIO_TEXTO, posicionColumna, null,
				request);
		String[] colorTextoDet = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_SEL_DETALLE_COLUMNA_COLOR_TEXTO, posicionColumna, null,
				request);
		String[] colorFondoDet = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_SEL_DETALLE_COLUMNA_COLOR_FONDO, posicionColumna, null,
				request);
		String[] textoNegritaDet = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_CHK_DETALLE_COLUMNA_NEGRITA, posicionColumna, null,
				request);
		String[] textoSubrayadoDet = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_CHK_DETALLE_COLUMNA_SUBRAYADO, posicionColumna, null,
				request);
		String[] textoCursivaDet = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_CHK_DETALLE_COLUMNA_CURSIVA, posicionColumna, null,
				request);
		String[] alinHorizTextoDet = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_SEL_DETALLE_COLUMNA_ALINEACION_HORIZONTAL,
				posicionColumna, null, request);
		String[] alinVerticTextoDet = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_SEL_DETALLE_COLUMNA_ALINEACION_VERTICAL,
				posicionColumna, null, request);
		String[] patronFormateoDet = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_SEL_DETALLE_COLUMNA_PATRON_FORMATEO, posicionColumna,
				null, request);
		// Columna totalizador
		String[] fuenteTextoTot = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_SEL_TOTALIZACION_COLUMNA_FUENTE, posicionColumna, null,
				request);
		String[] tamanoTextoTot = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_SEL_TOTALIZACION_COLUMNA_TAMANIO_TEXTO, posicionColumna,
				null, request);
		String[] colorTextoTot = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_SEL_TOTALIZACION_COLUMNA_COLOR_TEXTO, posicionColumna, null,
				request);
		String[] colorFondoTot = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_SEL_TOTALIZACION_COLUMNA_COLOR_FONDO, posicionColumna, null,
				request);
		String[] textoNegritaTot = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_CHK_TOTALIZACION_COLUMNA_NEGRITA, posicionColumna, null,
				request);
		String[] textoSubrayadoTot = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_CHK_TOTALIZACION_COLUMNA_SUBRAYADO, posicionColumna,
				null, request);
		String[] textoCursivaTot = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_CHK_TOTALIZACION_COLUMNA_CURSIVA, posicionColumna, null,
				request);
		String[] alinHorizTextoTot = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_SEL_TOTALIZACION_COLUMNA_ALINEACION_HORIZONTAL,
				posicionColumna, null, request);
		String[] alinVerticTextoTot = componerListaOrdenada(Constantes.HTTP_PARAM_NAME_SEL_TOTALIZACION_COLUMNA_ALINEACION_VERTICAL,
				posicionColumna, null, request);
		// Componer los estilos y crear las columnas.
		LinkedHashMap<String, Columna> camposInforme = new LinkedHashMap<String, Columna>();
		Estilo estiloCabeceraColumna = Estilo.crearEstiloEnBlanco();
		Estilo estiloDetalleColumna = Estilo.crearEstiloEnBlanco();
		Estilo estiloTotalizacionColumna = Estilo.crearEstiloEnBlanco();
		for (int contador = 0; contador < textoCabeceraColumna.length; contador++)
		{
			estiloCabeceraColumna = DJHelper.componerEstilo(3, "0", Boolean.valueOf(""
					.equals(textoNegrita[contador])), Boolean.valueOf("".equals(textoSubrayado[contador])), Boolean.valueOf("".equals(
					textoCursiva[contador])), alinHorizTexto[contador], alinVerticTexto[contador], fuenteTexto[contador],
					tamanoTexto[contador], colorTexto[contador], colorFondo[contador], null);
			estiloDetalleColumna = DJHelper.componerEstilo(4, "0", Boolean.valueOf(""
					.equals(textoNegritaDet[contador])), Boolean.valueOf("".equals(textoSubrayadoDet[contador])), Boolean.valueOf("".equals(
					textoCursivaDet[contador])), alinHorizTextoDet[contador], alinVerticTextoDet[contador], fuenteTextoDet[contador],
					tamanoTextoDet[contador], colorTextoDet[contador], colorFondoDet[contador], patronFormateoDet[contador]);
			estiloTotalizacionColumna = DJHelper.componerEstilo(8, "0",
					Boolean.valueOf("".equals(textoNegritaTot[contador])), Boolean.valueOf("".equals(textoSubrayadoTot[contador])), Boolean
							.valueOf("".equals(textoCursivaTot[contador])), alinHorizTextoTot[contador], alinVerticTextoTot[contador],
					fuenteTextoTot[contador], tamanoTextoTot[contador], colorTextoTot[contador], colorFondoTot[contador], null);
			Columna columna = crearColumna(textoCabeceraColumna[contador], estiloCabeceraColumna, estiloDetalleColumna,
					estiloTotalizacionColumna, Integer.valueOf(anchuraColumna[contador]), columnasOcultas[contador] != null
							&& columnasOcultas[contador].equals("true"));
			// Recuperar valores para el autoajuste de la columna.
			String anchoAjustableALongitudDato = request.getParameter(new StringBuffer("hidAnchoAjustableALongCol").append(
					contador).toString());
			String longitudDatos = request.getParameter(new StringBuffer("hidLongitudCampo").append(contador).toString());
			if (anchoAjustableALongitudDato != null && !"".equals(anchoAjustableALongitudDato))
			{
				columna.setAnchoAjustableALongitudDato(Boolean.valueOf(anchoAjustableALongitudDato));
			}
			if (longitudDatos != null && !"".equals(longitudDatos))
			{
				columna.setLongitudDatos(Integer.valueOf(longitudDatos));
			}
			// Recuperar valores para el tipo de dato
			String stringTipoDato = request.getParameter(new StringBuffer("hidTipoDato").append(contador).toString());
			String stringClaseTipoDatoColumna = request.getParameter(new StringBuffer("hidClaseTipoDato")
					.append(contador).toString());
			Integer tipoDato = 200;
			Class claseTipoDatoColumna = String.class;
			if (stringTipoDato != null)
			{
				tipoDato = Integer.valueOf(stringTipoDato);
			}
			try
			{
				if (!"".equals(stringClaseTipoDatoColumna))
				{
					claseTipoDatoColumna = InformesDinamicosHelper.class.getClassLoader().loadClass(stringClaseTipoDatoColumna);
				}
				columna.setTipoDato(new TipoDatoColumna(claseTipoDatoColumna, tipoDato));
			}
			catch (ClassNotFoundException cnfEx)
			{
				StringBuffer info = new StringBuffer("La clase asociada a la columna ").append(
						columna.getTextoCabeceraColumna().getLiteral()).append(
						" tiene un clase definida como tipo de dato que ha provocado una excepción al tratar de cargarla.").append(
						" La clase que provocó la excepción es: ").append(stringClaseTipoDatoColumna).append(
						". Los datos de la columna son: ").append(columna.toString());
				Traza.warn("FRACC.GIN", InformesDinamicosHelper.class, "getTablaFromRequest()", info.toString(), cnfEx);
			}
			String stringTipoDatoMEColumna = request.getParameter(new StringBuffer("hidTipoDatoME").append(contador)
					.toString());
			if (stringTipoDatoMEColumna != null && stringTipoDatoMEColumna.length() > 0)
			{
				columna.setTipoDatoME(stringTipoDatoMEColumna.charAt(0));
			}
			String nombreOperacionTotalizadora = request.getParameter(new StringBuffer("hidOperacionTotalizadora").append(
					contador).toString());
			if (nombreOperacionTotalizadora != null)
			{
				columna.setOperacionTotalizadora(OperacionTotalizadora.getOperacion(nombreOperacionTotalizadora));
			}
			camposInforme.put(campoColumna[contador], columna);
		}
		Tabla tabla = new Tabla(camposInforme);
		tabla
				.setBordeCabecera(getBorde(request.getParameter("selTamanioBordeSuperiorCabecera")), getBorde(request
						.getParameter("selTamanioBordeDerechoCabecera")), getBorde(request
						.getParameter("selTamanioBordeInferiorCabecera")),
						getBorde(request.getParameter("selTamanioBordeIzquierdoCabecera")), DJHelper.getColor(request
								.getParameter("selColorBordeCabecera"), Constantes.COLOR_WHITE));
		tabla.setBordeDetalle(getBorde(request.getParameter("selTamanioBordeSuperiorDetalle")), getBorde(request
				.getParameter("selTamanioBordeDerechoDetalle")), getBorde(request.getParameter("selTamanioBordeInferiorDetalle")), getBorde(request
				.getParameter("selTamanioBordeIzquierdoDetalle")), DJHelper.getColor(request.getParameter("selColorBordeDetalle"),
				Constantes.COLOR_WHITE));
		return tabla;
	}

	/**
	 * Obtiene una instancia de Columna con los parámetros recibidos
	 *
	 * @param textoCabeceraColumna
	 *            texto que actuará como cabecera de columna
	 * @param estiloCabecera
	 *            estilo aplicado a la cabecera de la columna.
	 * @param estiloDetalle
	 *            estilo aplicado al detalle de la columna
	 * @param estiloTotalizacion
	 *            estilo aplicado al la operación totalizadora de la columna.
	 * @param anchoColumna
	 *            ancho asignado a la columna.
	 * @param indicadorExclusion
	 *            indicador que indica si la columna se excluye o no del informe.
	 * @return instancia de columna rellenada con los datos recibidos.
	 */
	private static Columna crearColumna(String textoCabeceraColumna, Estilo estiloCabecera, Estilo estiloDetalle, Estilo estiloTotalizacion,
			Integer anchoColumna, Boolean indicadorExclusion)
	{
		// Creación de las columnas
		Columna columna = new Columna(textoCabeceraColumna, estiloCabecera, estiloDetalle);
		// Modificación de parámetros
		columna.setAnchoMm(anchoColumna);
		columna.setIndicadorExclusionDeInforme(indicadorExclusion);
		columna.setEstiloOperacionTotalizadora(estiloTotalizacion);
		return columna;
	}

	/**
	 * Obtiene el origen de datos a partir del request.
	 *
	 * @param request
	 *            request del que obtener el origen de datos.
	 * @return origen de datos que recoge la SQL o la colección que produce los datos necesarios para generar el informe.
	 * @exception ExcepcionFuncional
	 *                si se produjo un error al obtener el origen de datos.
	 */
	private static IOrigenDatos getOrigenDatosFromRequest(HttpServletRequest request) throws ExcepcionFuncional
	{
		IOrigenDatos origenDatos = null;
		// Obtener la sentencia SQL desencriptada.
		String sentenciaSQL = request.getParameter("hidSentenciaSQL");
		if (sentenciaSQL != null && !"".equals(sentenciaSQL))
		{
			// La clave para descifrar es la clave secreta de la sesión.
			String password = CifradorGestor.claveSesion(request.getSession());
			sentenciaSQL = CifradorFRACC.decrypt(sentenciaSQL, password);
		}
		if (sentenciaSQL != null && !"".equals(sentenciaSQL))
		{
			origenDatos = getOrigenDatosBD(new StringBuffer(sentenciaSQL), request.getParameterValues("hidValorCriterioWhere"), request
					.getParameterValues("hidTipoObjetoValorCriterioWhere"));
		}
		else
		{
			// Origen de datos donde no se informó sentencia SQL.
			String nombreClaseProveedoraDatos = request.getParameter("hidClaseProveedoraColeccionDatos");
			String nombreMetodoProveedorDatos = request.getParameter("hidMetodoProveedorColeccionDatos");
			try
			{
				// La clase se carga a través del loader que cargó a la clase actual.
				Class claseProveedoraDatos = InformesDinamicosHelper.class.getClassLoader().loadClass(nombreClaseProveedoraDatos);
				Method metodoProveedorDatos = claseProveedoraDatos.getDeclaredMethod(nombreMetodoProveedorDatos);
				if (!Collection.class.isAssignableFrom(metodoProveedorDatos.getReturnType()))
				{
					throw new ExcepcionFuncional("FRACC.GIN", InformesDinamicosHelper.class.getName(), "componerInforme()",
							new Object[] { request }, "No se pudo obtener la colección de datos para el informe");
				}
				Collection datos = (Collection) metodoProveedorDatos.invoke(claseProveedoraDatos.newInstance());
				if (datos.size() > 0 && (datos.iterator().next() instanceof Map))
				{
					origenDatos = new OrigenDatosMapCollection(datos);
				}
				else if (datos.size() > 0 && !(datos.iterator().next() instanceof Map))
				{
					origenDatos = new OrigenDatosBeanCollection(datos);
				}
			}
			catch (InstantiationException iEx)
			{
				throw new ExcepcionFuncional("FRACC.GIN", InformesDinamicosHelper.class.getName(), "componerInforme()",
						new Object[] { request }, iEx, "No se pudo obtener la colección de datos para el informe");
			}
			catch (InvocationTargetException itEx)
			{
				throw new ExcepcionFuncional("FRACC.GIN", InformesDinamicosHelper.class.getName(), "componerInforme()",
						new Object[] { request }, itEx, "No se pudo obtener la colección de datos para el informe");
			}
			catch (NoSuchMethodException nsmEx)
			{
				throw new ExcepcionFuncional("FRACC.GIN", InformesDinamicosHelper.class.getName(), "componerInforme()",
						new Object[] { request }, nsmEx, "No se pudo obtener la colección de datos para el informe");
			}
			catch (IllegalAccessException iaEx)
			{
				throw new ExcepcionFuncional("FRACC.GIN", InformesDinamicosHelper.class.getName(), "componerInforme()",
						new Object[] { request }, iaEx, "No se pudo obtener la colección de datos para el informe");
			}
			catch (ClassNotFoundException cnfEx)
			{
				throw new ExcepcionFuncional("FRACC.GIN", InformesDinamicosHelper.class.getName(), "componerInforme()",
						new Object[] { request }, cnfEx, "No se pudo obtener la colección de datos para el informe");
			}
		}
		return origenDatos;
	}

	private static OrigenDatosBD getOrigenDatosBD(StringBuffer sentenciaSQL, String[] valorCriteriosWhere, String[] tipoDatoCriteriosWhere)
			throws ExcepcionFuncional
	{
		// Parámetros para el posible mensaje de error al usuario.
		String NOMBRE_METODO = "setOrigenDatos()";
		Object[] ARGS = new Object[] { sentenciaSQL, valorCriteriosWhere, tipoDatoCriteriosWhere};
		String clase = null;
		String valor = null;
		OrigenDatosBD origenDatosBD = null;
		// Los datos asociados a los criterios.
		try
		{
			LinkedList lista = new LinkedList();
			for (int contador = 0; valorCriteriosWhere != null && valorCriteriosWhere.length > contador; contador++)
			{
				clase = tipoDatoCriteriosWhere[contador];
				valor = valorCriteriosWhere[contador];
				Class tipoDato = Class.forName(clase);
				if ("java.lang.String".equals(tipoDato.getName()) || "java.math.BigDecimal".equals(tipoDato.getName()))
				{
					lista.add(tipoDato.getConstructor(String.class).newInstance(valor));
				}
				else if ("java.sql.Date".equals(tipoDato.getName()) || "java.sql.Timestamp".equals(tipoDato.getName()))
				{
					long valorLong = Long.valueOf(valor).longValue();
					lista.add(tipoDato.getConstructor(Long.TYPE).newInstance(new Long(valorLong)));
				}
				else
				{
					StringBuffer info = new StringBuffer(
							"No se podrá ejecutar el/la informe/exportación porque el tipo de dato proporcionado ").append(
							"no está entre los soportados por el controlador de informes dinámicos. El tipo de dato proporcioado fue: ")
							.append(clase).append(" y estaba asociado al valor: ").append(valor);
					throw new ExcepcionFuncional("FRACC.GIN.FUN.001", InformesDinamicosHelper.class.getName(),
							NOMBRE_METODO, ARGS, info.toString());
				}
			}
			if (lista.size() == 0)
			{
				origenDatosBD = new OrigenDatosBD(sentenciaSQL);
			}
			else
			{
				origenDatosBD = new OrigenDatosBD(sentenciaSQL, lista);
			}
		}
		catch (NoSuchMethodException nsmEx)
		{
			StringBuffer info = new StringBuffer("No se podrá ejecutar el/la informe/exportación ").append(
					"porque no se pudo instanciar la clase asociada al valor de uno de los criterios de la ").append("sentencia. ").append(
					"El valor fue: ").append(valor).append(" y el tipo de dato asociado a ese valor fue: ").append(clase);
			throw new ExcepcionFuncional("FRACC.GIN.FUN.001", InformesDinamicosHelper.class.getName(),
					NOMBRE_METODO, ARGS, nsmEx, info.toString());
		}
		catch (InvocationTargetException itEx)
		{
			StringBuffer info = new StringBuffer("No se podrá ejecutar el/la informe/exportación ").append(
					"porque no se pudo instanciar la clase asociada al valor de uno de los criterios de la ").append("sentencia. ").append(
					"El valor fue:").append(valor).append(" y el tipo de dato asociado a ese valor fue: ").append(clase);
			throw new ExcepcionFuncional("FRACC.GIN.FUN.001", InformesDinamicosHelper.class.getName(),
					NOMBRE_METODO, ARGS, itEx, info.toString());
		}
		catch (ClassNotFoundException cnfEx)
		{
			StringBuffer info = new StringBuffer("No se podrá ejecutar el/la informe/exportación ").append(
					"porque no se pudo instanciar la clase asociada al valor de uno de los criterios de la ").append("sentencia. ").append(
					"El valor fue: ").append(valor).append(" y el tipo de dato asociado a ese valor fue: ").append(clase);
			throw new ExcepcionFuncional("FRACC.GIN.FUN.001", InformesDinamicosHelper.class.getName(),
					NOMBRE_METODO, ARGS, cnfEx, info.toString());
		}
		catch (IllegalAccessException iaEx)
		{
			StringBuffer info = new StringBuffer("No se podrá ejecutar el/la informe/exportación ").append(
					"porque no se pudo instanciar la clase asociada al valor de uno de los criterios de la ").append("sentencia. ").append(
					"El valor fue: ").append(valor).append(" y el tipo de dato asociado a ese valor fue: ").append(clase);
			throw new ExcepcionFuncional("FRACC.GIN.FUN.001", InformesDinamicosHelper.class.getName(),
					NOMBRE_METODO, ARGS, iaEx, info.toString());
		}
		catch (InstantiationException iEx)
		{
			StringBuffer info = new StringBuffer("No se podrá ejecutar el/la informe/exportación ").append(
					"porque no se pudo instanciar la clase asociada al valor de uno de los criterios de la ").append("sentencia. ").append(
					"El valor fue: ").append(valor).append(" y el tipo de dato asociado a ese valor fue: ").append(clase);
			throw new ExcepcionFuncional("FRACC.GIN.FUN.001", InformesDinamicosHelper.class.getName(),
					NOMBRE_METODO, ARGS, iEx, info.toString());
		}
		return origenDatosBD;
	}

	/**
	 * Instancia el objeto FicheroResultante que se asociará al informe a partir del nombre y formato proporcionado como
	 * argumento.
	 *
	 * @param informe
	 *            al que va a asignar el objeto FicheroResultante.
	 * @param nombreFichero
	 *            nombre que tendrá el fichero resultante
	 * @param formato
	 *            formato del fichero resultante.
	 * @exception ExcepcionFuncional
	 *                si se produjo un error al instanciar FicheroResultante.
	 */
	private static void setFicheroResultante(Informe informe, String nombreFichero, String formato) throws ExcepcionFuncional
	{
		FicheroResultante ficheroResultante = null;
		if ("".equals(nombreFichero) && "".equals(formato))
		{
			ficheroResultante = new FicheroResultante();
		}
		else if ("".equals(nombreFichero) && !"".equals(formato))
		{
			ficheroResultante = new FicheroResultante(ControladorInformesDinamicos.traducirFormatoInforme(formato));
		}
		else if (!"".equals(nombreFichero) && "".equals(formato))
		{
			ficheroResultante = new FicheroResultante(nombreFichero);
		}
		else
		{
			ficheroResultante = new FicheroResultante(nombreFichero, formato);
		}
		informe.setFicheroResultante(ficheroResultante);
	}

	/**
	 * Obtiene la instancia de Pagina correspondiente a los parámetros de pantallas recibidos.
	 *
	 * @param valorParametroAnchoMM
	 *            valor cadena indicado por el usuario como ancho de página
	 * @param valorParametroAltoMM
	 *            valor cadena indicado por el usuario como alto de página
	 * @param valorParametroMargenDerechoMM
	 *            valor cadena indicado por el usuario como margen derecho de página
	 * @param valorParametroMargenIzquierdoMM
	 *            valor cadena indicado por el usuario como margen izquierdo de página
	 * @param valorParametroMargenSuperiorMM
	 *            valor cadena indicado por el usuario como margen superior de página
	 * @param valorParametroMargenInferiorMM
	 *            valor cadena indicado por el usuario como margen inferior de página
	 * @param orientacion
	 *            indicador que indica la orientación de la página. Vale 0 indica horizontal, 1 vertical
	 * @param tamanioPagina
	 *            indicador que indica el tamaño de página: de 100 a 105 para A3, A4 y A5 vertical u horizontal y 999
	 *            para un tamaño personalizado.
	 * @return instancia de la página con las dimensiones indicadas.
	 */
	private static Pagina getPagina(String valorParametroAnchoMM, String valorParametroAltoMM, String valorParametroMargenDerechoMM,
			String valorParametroMargenIzquierdoMM, String valorParametroMargenSuperiorMM, String valorParametroMargenInferiorMM,
			String orientacion, String tamanioPagina)
	{
		Pagina pagina = null;
		Integer anchoPorDefectoPuntos = Pagina.getPaginaA4Vertical().getAncho();
		Integer altoPorDefectoPuntos = Pagina.getPaginaA4Vertical().getAlto();
		Integer margenDchoPorDefectoPuntos = Pagina.getPaginaA4Vertical().getMargenDerecho().intValue();
		Integer margenIzdoPorDefectoPuntos = Pagina.getPaginaA4Vertical().getMargenIzquierdo().intValue();
		Integer margenSupPorDefectoPuntos = Pagina.getPaginaA4Vertical().getMargenSuperior().intValue();
		Integer margenInfPorDefectoPuntos = Pagina.getPaginaA4Vertical().getMargenInferior().intValue();
		// Valores por defecto (A4 vertical) en milímetros.
		Double anchoMM = new Double(anchoPorDefectoPuntos.intValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS);
		Double altoMM = new Double(altoPorDefectoPuntos.intValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS);
		Double margenDchoMM = new Double(margenDchoPorDefectoPuntos.intValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS);
		Double margenIzdoMM = new Double(margenIzdoPorDefectoPuntos.intValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS);
		Double margenSupMM = new Double(margenSupPorDefectoPuntos.intValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS);
		Double margenInfMM = new Double(margenInfPorDefectoPuntos.intValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS);
		if (!"".equals(valorParametroMargenDerechoMM) && valorParametroMargenDerechoMM != null)
		{
			margenDchoMM = Double.valueOf(valorParametroMargenDerechoMM);
		}
		if (!"".equals(valorParametroMargenIzquierdoMM) && valorParametroMargenIzquierdoMM != null)
		{
			margenIzdoMM = Double.valueOf(valorParametroMargenIzquierdoMM);
		}
		if (!"".equals(valorParametroMargenSuperiorMM) && valorParametroMargenSuperiorMM != null)
		{
			margenSupMM = Double.valueOf(valorParametroMargenSuperiorMM);
		}
		if (!"".equals(valorParametroMargenInferiorMM) && valorParametroMargenInferiorMM != null)
		{
			margenInfMM = Double.valueOf(valorParametroMargenInferiorMM);
		}
		// Según el tamaño se establece el tipo de página.
		switch (Integer.parseInt(tamanioPagina))
		{
			case 104:
				pagina = Pagina.getPaginaA5Vertical();
				break;
			case 105:
				pagina = Pagina.getPaginaA5Horizontal();
				break;
			case 102:
				pagina = Pagina.getPaginaA4Vertical();
				break;
			case 103:
				pagina = Pagina.getPaginaA4Horizontal();
				break;
			case 100:
				pagina = Pagina.getPaginaA3Vertical();
				break;
			case 101:
				pagina = Pagina.getPaginaA3Horizontal();
				break;
			case 999:
				if (!"".equals(valorParametroAnchoMM) && valorParametroAnchoMM != null)
				{
					anchoMM = Double.valueOf(valorParametroAnchoMM);
				}
				if (!"".equals(valorParametroAltoMM) && valorParametroAltoMM != null)
				{
					altoMM = Double.valueOf(valorParametroAltoMM);
				}
				Double anchoPuntos = anchoMM * Constantes.CONVERSOR_MILIMETROS_A_PUNTOS;
				Double altoPuntos = altoMM * Constantes.CONVERSOR_MILIMETROS_A_PUNTOS;
				pagina = new Pagina(Long.valueOf(Math.round(altoPuntos)).intValue(), Long.valueOf(Math.round(anchoPuntos)).intValue(),
						Boolean.valueOf("0".equals(orientacion) ? "true" : "false"));
				break;
			default:
				pagina = Pagina.getPaginaA4Horizontal();
				break;
		}
		Double margenDchoPuntos = margenDchoMM * Constantes.CONVERSOR_MILIMETROS_A_PUNTOS;
		Double margenIzdoPuntos = margenIzdoMM * Constantes.CONVERSOR_MILIMETROS_A_PUNTOS;
		Double margenSupPuntos = margenSupMM * Constantes.CONVERSOR_MILIMETROS_A_PUNTOS;
		Double margenInfPuntos = margenInfMM * Constantes.CONVERSOR_MILIMETROS_A_PUNTOS;
		// Redondeo margenes en mm a puntos.
		pagina.setMargenes(Long.valueOf(Math.round(margenSupPuntos)).intValue(), Long.valueOf(Math.round(margenDchoPuntos)).intValue(), Long
				.valueOf(Math.round(margenInfPuntos)).intValue(), Long.valueOf(Math.round(margenIzdoPuntos)).intValue());
		return pagina;
	}

	/**
	 * Obtiene la instancia de Borde correspondiente al valor indicado como parámetro y que ha debido ser especificado
	 * por el usuario.
	 *
	 * @param valorParametroGrosorBorde
	 *            cadena de texto con el código del tipo de borde especificado en la pantalla.
	 * @return instancia de borde (si el código no es ninguno de los conocidos devolverá el borde fino).
	 * @see Borde
	 */
	private static Borde getBorde(String valorParametroGrosorBorde)
	{
		Borde borde = null;
		int grosorBorde = Integer.parseInt(valorParametroGrosorBorde);
		switch (grosorBorde)
		{
			case 1:
				borde = Borde.FINO;
				break;
			case 2:
				borde = Borde.LINEA_1_PUNTO;
				break;
			case 3:
				borde = Borde.LINEA_2_PUNTOS;
				break;
			case 5:
				borde = Borde.LINEA_4_PUNTOS;
				break;
			case 0:
				borde = Borde.SIN_BORDE;
				break;
			case -1:
				borde = Borde.DISCONTINUO;
				break;
			default:
				borde = Borde.FINO;
				break;
		}
		return borde;
	}
}
