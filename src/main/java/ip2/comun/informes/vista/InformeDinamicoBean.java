package ip2.comun.informes.vista;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.controlapp.vista.Boton;
import ip2.comun.estructuras.utilidades.Utilidades;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.informes.accesobd.OrigenDatosBD;
import ip2.comun.informes.control.InformesDinamicosHelper;
import ip2.comun.informes.negocio.AlineacionHorizontal;
import ip2.comun.informes.negocio.AutoTexto;
import ip2.comun.informes.negocio.Borde;
import ip2.comun.informes.negocio.Cabecera;
import ip2.comun.informes.negocio.Colour;
import ip2.comun.informes.negocio.Columna;
import ip2.comun.informes.negocio.ControladorInformesDinamicos;
import ip2.comun.informes.negocio.DJHelper;
import ip2.comun.informes.negocio.Estilo;
import ip2.comun.informes.negocio.Fuente;
import ip2.comun.informes.negocio.Imagen;
import ip2.comun.informes.negocio.Informe;
import ip2.comun.informes.negocio.Pagina;
import ip2.comun.informes.negocio.Pie;
import ip2.comun.informes.negocio.Texto;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.http.UtilidadesHTTP;
import ip2.comun.utilidades.traduccion.BundleTextosTraducidos;

import java.io.File;
import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class InformeDinamicoBean implements Serializable {

	/** MEMBERS **/
	/** static **/
	public static final String NOMBRE_INFORME_DINAMICO_BEAN_EN_REQUEST = "informeDinamicoBean";
	private static final String ACCION_GENERACION_DE_INFORMES = "INFORMES-DINAMICOS-FRACC";
	private static final int BORDE_SUPERIOR_CABECERA = 0;
	private static final int BORDE_DERECHO_CABECERA = 1;
	private static final int BORDE_IZQUIERDO_CABECERA = 2;
	private static final int BORDE_INFERIOR_CABECERA = 3;
	private static final int BORDE_SUPERIOR_DETALLE = 4;
	private static final int BORDE_DERECHO_DETALLE = 5;
	private static final int BORDE_IZQUIERDO_DETALLE = 6;
	private static final int BORDE_INFERIOR_DETALLE = 7;
	
	private Informe informe;
	private String accion = ACCION_GENERACION_DE_INFORMES;
	private Integer estado = -666;
	private String tituloJSP;
	private Boton botonDisenioInforme;
	private Boolean mostrarSoloElementosExportar = false;
	private Boolean mostrarBotonPrevisualizar = false;
	private String datoFiltroVersionTabla;
	private Integer numPestaniaInicial = 1;
	private String claseProveedoraColeccionDatos = InformesDinamicosHelper.class.getName();
	private String metodoProveedorColeccionDatos = "getDatosRedefinicionInformePorDefecto";
	private Boolean abrirVentanaFicheroResultante = false;
	private Boolean mostrarPestaniaPlantillas = null;

	/** CONSTRUCTORS **/
	/**
	 * Constructor por defecto.
	 * Crea un informe vacío con la página del informe por defecto.
	 */
	public InformeDinamicoBean() {
		setInforme(getInformeParaConstructorPorDefecto());
		setAccion(ACCION_GENERACION_DE_INFORMES);
		setDatosJSP();
	}
	
	/**
	 * Informe para constructor por defecto.
	 * @return Informe A devolver.
	 */
	private Informe getInformeParaConstructorPorDefecto() {
		Informe informe = new Informe();
		informe.setPagina(Informe.getInformePorDefecto().getPagina());
		return informe;
	}
	
	/**
	 * Constructor a partir de un informe.
	 * El informe proporcionado debe tener una tabla o una plantilla de origen.
	 */
	public InformeDinamicoBean(Informe informe) {
		if(informe.getTabla() != null || informe.getPlantillaOrigen() != null){
			setInforme(informe);
		} else {
			throw new IllegalArgumentException(new StringBuffer()
				.append("No se puede instanciar el bean ")
				.append(InformeDinamicoBean.class.getName())
				.append(" sin proporcionar una tabla en el informe.")
				.toString());
		}
		setAccion(ACCION_GENERACION_DE_INFORMES);
		setDatosJSP();
	}
	
	/**
	 * Inicializa propiedades necesarias para controlar el comportamiento del JSP del composer.
	 */
	private void setDatosJSP(){
		setTituloJSP(BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.jsps.informes.componerInforme.tituloDiseniar"));
		setBotonDisenioInforme(
			new Boton(
				BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.jsps.informes.componerInforme.literalBotonDiseniar"), 
				BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.jsps.informes.componerInforme.tooltipBotonDiseniar"), 
				"./images/imprimir.gif",
				"./images/imprimir_d.gif",
				BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.jsps.comun.literal.controlDobleClic")
			)
		);
	}
	
	/**
	 * Redirige el flujo de acciones a la acción que genera el informe.
	 */
	private void redirigirYMostrarInformeTrasComposicion(){
		setAccion(ACCION_GENERACION_DE_INFORMES);
		setEstado(1);
	}
	
	/** ACCESORS **/

	/**
	 * @return the informe
	 */
	public Informe getInforme() {
		return informe;
	}
	
	/**
	 * @param informe the informe to set
	 */
	public void setInforme(Informe informe) {
		this.informe = informe;
		try {
			if (informe.getPagina() == null) {
				informe.setPagina(Informe.getInformePorDefecto().getPagina());
			}
			// calculamos el ancho de las columnas
			if(informe.getTabla() != null){ // si la tabla del informe está a null no hay columnas que calcularle el ancho
				DJHelper.setAnchoColumnas(informe.getTabla().getColumnas(), informe.getPagina().getAnchoSinMargenes(), false);
			}
		} catch (ExcepcionFuncional ef) {
			throw new IllegalStateException("No se puede trabajar con este informe porque al calcular el ancho de sus columnas se porduce une error.", ef);
		}
	}
	
	/**
	 * Setter de inicialización.
	 */
	public void setDatosRequest(HttpServletRequest request) throws ExcepcionFuncional {
		// número de pestaña del JSP a mostrar inicialmente
		this.numPestaniaInicial = Integer.valueOf(UtilidadesHTTP.leerParametroRequest(request, "hidNumPestaniaActiva", "1"));
		// Título del JSP
		this.tituloJSP = UtilidadesHTTP.leerParametroRequest(request, "hidTituloJSP", 
				BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.jsps.informes.componerInforme.tituloDiseniar"));
		// Acción a ejecutar
		accion = UtilidadesHTTP.leerParametroRequest(request, "ACCION", ACCION_GENERACION_DE_INFORMES);
		// Clase y método proveedor de la colección de datos
		claseProveedoraColeccionDatos = UtilidadesHTTP.leerParametroRequest(request, "hidClaseProveedoraColeccionDatos",
				claseProveedoraColeccionDatos);
		metodoProveedorColeccionDatos = UtilidadesHTTP.leerParametroRequest(request, "hidMetodoProveedorColeccionDatos", 
				metodoProveedorColeccionDatos);
		String literal = UtilidadesHTTP.leerParametroRequest(request, "hidLiteralBotonEjecucion", 
				BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.jsps.informes.componerInforme.literalBotonDiseniar"));
		String textoAlternativo = UtilidadesHTTP.leerParametroRequest(request, "hidTooltipBotonEjecucion", 
				BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.jsps.informes.componerInforme.tooltipBotonDiseniar"));
		String imagen = UtilidadesHTTP.leerParametroRequest(request, "hidImagenBotonEjecucion", "./images/imprimir.gif");
		String literalDobleClic = UtilidadesHTTP.leerParametroRequest(request, "hidLiteralAvisoDobleClic",
				BundleTextosTraducidos.getTexto("FRACCBundle", "fracc.jsps.comun.literal.controlDobleClic"));
		String imagenDesactivada = UtilidadesHTTP.leerParametroRequest(request, "hidImagenBotonEjecucionDesactivado", "./images/imprimir_d.gif");
		this.botonDisenioInforme = new Boton(literal, textoAlternativo, imagen, imagenDesactivada, literalDobleClic);
	}

	/**
	 * Devuelve el atributo accion
	 * @return the Accion
	 */
	public String getAccion() {
		return accion;
	}
	
	/**
	 * Establece el atributo accion
	 * @param accion the accion to set
	 */
	public void setAccion(String accion) {
		this.accion = accion;
	}
	
	/**
	 * Devuelve el atributo estado.
	 * @return the estado
	 */
	public Integer getEstado() {
		return estado;
	}
	
	/**
	 * Establece el atributo estado 
	 * @param estado the estado to set
	 */
	public void setEstado(Integer estado) {
		this.estado = estado;
	}

	/**
	 * Devuelve el atributo botonDisenioInforme
	 * @return the botonDisenioInforme
	 */
	public Boton getBotonDisenioInforme() {
		return botonDisenioInforme;
	}

	/**
	 * Establece el atributo botonDisenioInforme
	 * @param botonDisenioInforme the botonDisenioInforme to set
	 */
	public void setBotonDisenioInforme(Boton botonDisenioInforme) {
		this.botonDisenioInforme = botonDisenioInforme;
	}
	
	/**
	 * Devuelve la sentencia sql del origen de datos, si este es de base de datos.
	 * @return SentenciaSQL
	 */
	public String getSentenciaSQL() {
		String sentenciaSQL = "";
		if (informe.getOrigenDatos() != null){
			if(informe.getOrigenDatos() instanceof OrigenDatosBD){
				if(((OrigenDatosBD)informe.getOrigenDatos()).getSentenciaSQL() != null){
					sentenciaSQL = ((OrigenDatosBD)informe.getOrigenDatos()).getSentenciaSQL().toString();
				}
			}
		}
		return sentenciaSQL;
	}
	
	/**
	 * Devuelve los valores de los parámetros de la sentencia sql separados por '#|@#'.
	 * @return ValoresParametrosSentenciaSQL
	 */
	public String getValoresParametrosSentenciaSQL() {
		String valoresParametrosSentenciaSQL = null;
		if (informe.getOrigenDatos() != null) {
			if (informe.getOrigenDatos() instanceof OrigenDatosBD){
				if (((OrigenDatosBD)informe.getOrigenDatos()).getValoresParametros() != null) {
					valoresParametrosSentenciaSQL = Utilidades.convierteCollectionEnCadenaConSeparadores(
						((OrigenDatosBD)informe.getOrigenDatos()).getValoresParametros(), "#|@#"
					);
				}
			}
		}
		return valoresParametrosSentenciaSQL;
	}
	
	// getters y setters de la clase proveedora de la colección de datos y del método proveedor de la colección de datos
	public String getClaseProveedoraColeccionDatos() {
		return claseProveedoraColeccionDatos;
	}
	
	public String getMetodoProveedorColeccionDatos() {
		return metodoProveedorColeccionDatos;
	}
	
	public void setClaseProveedoraColeccionDatos(String claseProveedoraColeccionDatos) {
		this.claseProveedoraColeccionDatos = claseProveedoraColeccionDatos;
	}
	
	public void setMetodoProveedorColeccionDatos(String metodoProveedorColeccionDatos) {
		this.metodoProveedorColeccionDatos = metodoProveedorColeccionDatos;
	}
	
	/**
	 * Devuelve el literal del título del informe
	 * @return LiteralTitulo
	 */
	public String getLiteralTitulo() {
		String literal = "";
		if (informe.getTitulo() != null) {
			if(informe.getTitulo().getLiteral() != null){
				literal = informe.getTitulo().getLiteral();
			}
		}
		return literal;
	}

	/**
	 * Devuelve el atributo fuente
	 * @return FuenteTitulo
	 */
	public Fuente getFuenteTitulo() {
		Fuente fuenteTitulo = Informe.getInformePorDefecto().getTitulo().getEstilo().getFuente();
		if (informe.getTitulo() != null && informe.getTitulo().getEstilo() != null) {
			if (informe.getTitulo().getEstilo().getFuente() != null) {
				fuenteTitulo = informe.getTitulo().getEstilo().getFuente();
			}
		}
		return fuenteTitulo;
	}
	
	/**
	 * Devuelve el atributo alineacionHorizontal
	 * @return the AlineacionHorizontalTitulo
	 */
	public AlineacionHorizontal getAlineacionHorizontalTitulo() {
		AlineacionHorizontal alineacion = Informe.getInformePorDefecto().getTitulo().getEstilo().getAlineacionHorizontal();
		if (informe.getTitulo() != null  && informe.getTitulo().getEstilo() != null) {
			if (informe.getTitulo().getEstilo().getAlineacionHorizontal() != null) {
				alineacion = informe.getTitulo().getEstilo().getAlineacionHorizontal();
			}
		}
		return alineacion;
	}
	
	/**
	 * Devuelve el atributo colorDeTexto
	 * @return the ColorTextoTitulo
	 */
	public Colour getColorTextoTitulo() {
		Colour colorTextoDeTitulo = Informe.getInformePorDefecto().getTitulo().getEstilo().getColorDeTexto();
		if(informe.getTitulo() != null && informe.getTitulo().getEstilo() != null){
			if(informe.getTitulo().getEstilo().getColorDeTexto() != null){
				colorTextoDeTitulo = informe.getTitulo().getEstilo().getColorDeTexto();
			}
		}
		return colorTextoDeTitulo;
	}
	
	/**
	 * Devuelve el atributo colorDeFondo
	 * @return the ColorFondoTitulo
	 */
	public Colour getColorFondoTitulo() {
		Colour colorFondoTitulo = Informe.getInformePorDefecto().getTitulo().getEstilo().getColorDeFondo();
		if(informe.getTitulo() != null && informe.getTitulo().getEstilo() != null){
			if(informe.getTitulo().getEstilo().getColorDeFondo() != null){
				colorFondoTitulo = informe.getTitulo().getEstilo().getColorDeFondo();
			}
		}
		return colorFondoTitulo;
	}
	
	/**
	 * Devuelve el literal del subtitulo del informe
	 * @return LiteralSubtitulo
	 */
	public String getLiteralSubtitulo() {
		String literal = "";
		if (informe.getSubtitulo() != null) {
			if (informe.getSubtitulo().getLiteral() != null) {
				literal = informe.getSubtitulo().getLiteral();
			}
		}
		return literal;
	}

	/**
	 * Devuelve el atributo fuente del subtitulo
	 * @return the FuenteSubtitulo
	 */
	public Fuente getFuenteSubtitulo() {
		Fuente fuenteSubtitulo = Informe.getInformePorDefecto().getSubtitulo().getEstilo().getFuente();
		if(informe.getSubtitulo() != null && informe.getSubtitulo().getEstilo() != null){
			if(informe.getSubtitulo().getEstilo().getFuente() != null){
				fuenteSubtitulo = informe.getSubtitulo().getEstilo().getFuente();
			}
		}
		return fuenteSubtitulo;
	}

	/**
	 * Devuelve el atributo colorDeTexto del subtitulo
	 * @return the ColorTextoSubtitulo
	 */
	public Colour getColorTextoSubtitulo() {
		Colour colorTextoSubtitulo = Informe.getInformePorDefecto().getSubtitulo().getEstilo().getColorDeTexto();
		if(informe.getSubtitulo() != null && informe.getSubtitulo().getEstilo() != null){
			if(informe.getSubtitulo().getEstilo().getColorDeTexto() != null){
				colorTextoSubtitulo = informe.getSubtitulo().getEstilo().getColorDeTexto();
			}
		}
		return colorTextoSubtitulo;
	}
	
	/**
	 * Devuelve el atributo colorDeFondo del subtitulo
	 * @return the ColorFondoSubtitulo.
	 */
	public Colour getColorFondoSubtitulo() {
		Colour colorFondoSubtitulo = Informe.getInformePorDefecto().getSubtitulo().getEstilo().getColorDeFondo();
		if(informe.getSubtitulo() != null && informe.getSubtitulo().getEstilo() != null){
			if(informe.getSubtitulo().getEstilo().getColorDeFondo() != null){
				colorFondoSubtitulo = informe.getSubtitulo().getEstilo().getColorDeFondo();
			}
		}
		return colorFondoSubtitulo;
	}
	
	/**
	 * Devuelve el atributo colorDeBorde de la cabecera de la columna.
	 * Se recorreran todas las columnas de la tabla. Si existen colores
	 * diferentes se asignará el color de borde por defecto. Si todos tienen valor
	 * null se asignara el color de borde por defecto tambien.
	 * @return the ColorBordeCabecera.
	 */
	public Colour getColorBordeCabecera(){
		Colour colorADevolver = null;
		Boolean encontradosColoresDiferentes = false;
		Boolean todosBordesValenNull = false;
		if(informe.getTabla() != null){
			if(informe.getTabla().getColumnas() != null){
				Colour colorBordeCabPrimCol = null;
				Boolean primerElementoIteracion = true;
				Iterator itCol = informe.getTabla().getColumnas().entrySet().iterator();
				while (itCol.hasNext()){
					Columna columna = (Columna)((Map.Entry)itCol.next()).getValue();
					// primera iteración
					if(primerElementoIteracion && columna.getEstiloCabeceraColumna() != null){
						colorBordeCabPrimCol = columna.getEstiloCabeceraColumna().getColorDeBorde();
						todosBordesValenNull = colorBordeCabPrimCol == null;
						primerElementoIteracion = false;
					} else {
						if (!primerElementoIteracion && colorBordeCabPrimCol == null 
							&& (columna.getEstiloCabeceraColumna() == null || columna.getEstiloCabeceraColumna().getColorDeBorde() == null)) {
							todosBordesValenNull = true;
						} else if (!primerElementoIteracion && ((colorBordeCabPrimCol != null && columna.getEstiloCabeceraColumna() == null)
							|| (colorBordeCabPrimCol != null && columna.getEstiloCabeceraColumna() != null
							&& !colorBordeCabPrimCol.equals(columna.getEstiloCabeceraColumna().getColorDeBorde()))
							|| (columna.getEstiloCabeceraColumna() != null && columna.getEstiloCabeceraColumna().getColorDeBorde() == null 
							&& colorBordeCabPrimCol != null)
							|| (columna.getEstiloCabeceraColumna() != null && columna.getEstiloCabeceraColumna().getColorDeBorde() != null
							&& !columna.getEstiloCabeceraColumna().getColorDeBorde().equals(colorBordeCabPrimCol)))){
							encontradosColoresDiferentes = true;
							todosBordesValenNull = false;
							break;
						}
					}
				}
				if(encontradosColoresDiferentes || todosBordesValenNull || colorBordeCabPrimCol == null){
					colorADevolver = Estilo.ESTILO_CABECERA_COLUMNA_POR_DEFECTO.getColorDeBorde();
				} else {
					colorADevolver = new Colour(colorBordeCabPrimCol.getValorHexadecimal());
				}
			}
		}
		return colorADevolver;
	}
	
	/**
	 * Devuelve el atributo colorDeBorde del detalle de las columnas.
	 * Se recorreran todas las columnas de la tabla. Si existen colores
	 * diferentes se asignará el color de borde por defecto. Si todos tienen valor
	 * null se asignara el color de borde por defecto tambien.
	 * @return the ColorBordeDetalle.
	 */
	public Colour getColorBordeDetalle(){
		Colour colorADevolver = null;
		Boolean encontradosColoresDiferentes = false;
		Boolean todosBordesValenNull = false;
		if(informe.getTabla() != null){
			if(informe.getTabla().getColumnas() != null){
				Colour colorBordeDetallePrimeraColumna = null;
				Boolean primerElementoIteracion = true;
				Iterator itCol = informe.getTabla().getColumnas().entrySet().iterator();
				while (itCol.hasNext()){
					Columna columna = (Columna)((Map.Entry)itCol.next()).getValue();
					// primera iteración
					if(primerElementoIteracion && columna.getEstiloDetalleColumna() != null){
						colorBordeDetallePrimeraColumna = columna.getEstiloDetalleColumna().getColorDeBorde();
						todosBordesValenNull = colorBordeDetallePrimeraColumna == null;
						primerElementoIteracion = false;
					} else {
						if (!primerElementoIteracion && colorBordeDetallePrimeraColumna == null 
							&& (columna.getEstiloDetalleColumna() == null || columna.getEstiloDetalleColumna().getColorDeBorde() == null)) {
							todosBordesValenNull = true;
						} else if (!primerElementoIteracion && ((colorBordeDetallePrimeraColumna != null && columna.getEstiloDetalleColumna() == null)
							|| (colorBordeDetallePrimeraColumna != null && columna.getEstiloDetalleColumna() != null
							&& !colorBordeDetallePrimeraColumna.equals(columna.getEstiloDetalleColumna().getColorDeBorde()))
							|| (columna.getEstiloDetalleColumna() != null && columna.getEstiloDetalleColumna().getColorDeBorde() == null 
							&& colorBordeDetallePrimeraColumna != null)
							|| (columna.getEstiloDetalleColumna() != null && columna.getEstiloDetalleColumna().getColorDeBorde() != null
							&& !columna.getEstiloDetalleColumna().getColorDeBorde().equals(colorBordeDetallePrimeraColumna)))){
							encontradosColoresDiferentes = true;
							todosBordesValenNull = false;
							break;
						}
					}
				}
				if(encontradosColoresDiferentes || todosBordesValenNull || colorBordeDetallePrimeraColumna == null){
					colorADevolver = Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO.getColorDeBorde();
				} else {
					colorADevolver = new Colour(colorBordeDetallePrimeraColumna.getValorHexadecimal());
				}
			}
		}
		return colorADevolver;
	}
	
	/**
	 * Devuelve el borde superior de la cabecera de las columnas.
	 * Si alguna columna lo tiene a null el borde superior de la cabecera de las columnas será el por defecto.
	 * Si alguna columna tiene un borde diferente al resto de columnas el borde superior de la cabecera de las columnas será el por defecto.
	 * @return BordeSuperiorCabecera
	 */
	public Borde getBordeSuperiorCabecera(){
		return comparadorBordes(BORDE_SUPERIOR_CABECERA);
	}

	/**
	 * Devuelve el borde derecho de la cabecera de las columnas.
	 * Si alguna columna lo tiene a null el borde derecho de la cabecera de las columnas será el por defecto.
	 * Si alguna columna tiene un borde diferente al resto de columnas el borde derecho de la cabecera de las columnas será el por defecto.
	 * @return BordeDerechoCabecera
	 */
	public Borde getBordeDerechoCabecera(){
		return comparadorBordes(BORDE_DERECHO_CABECERA);
	}
	
	/**
	 * Devuelve el borde inferior de la cabecera de las columnas.
	 * Si alguna columna lo tiene a null el borde inferior de la cabecera de las columnas será el por defecto.
	 * Si alguna columna tiene un borde diferente al resto de columnas el borde inferior de la cabecera de las columnas será el por defecto.
	 * @return BordeInferiorCabecera
	 */
	public Borde getBordeInferiorCabecera(){
		return comparadorBordes(BORDE_INFERIOR_CABECERA);
	}
	
	/**
	 * Devuelve el borde izquierdo de la cabecera de las columnas.
	 * Si alguna columna lo tiene a null el borde izquierdo de la cabecera de las columnas será el por defecto.
	 * Si alguna columna tiene un borde diferente al resto de columnas el borde izquierdo de la cabecera de las columnas será el por defecto.
	 * @return BordeIzquierdoCabecera
	 */
	public Borde getBordeIzquierdoCabecera(){
		return comparadorBordes(BORDE_IZQUIERDO_CABECERA);
	}
	
	/**
	 * Devuelve el borde superior del detalle de las columnas.
	 * Si alguna columna lo tiene a null el borde superior de detalle de las columnas será el por defecto.
	 * Si alguna columna tiene un borde diferente al resto de columnas el borde superior de detalle de las columnas será el por defecto.
	 * Si al final todas las columnas tienen el mismo borde diferente al por defecto el borde superior de detalle de las columnas será igual al de todas las columnas.
	 * @return BordeSuperiorDetalle
	 */
	public Borde getBordeSuperiorDetalle(){
		return comparadorBordes(BORDE_SUPERIOR_DETALLE);
	}
	
	/**
	 * Devuelve el borde derecho del detalle de las columnas.
	 * Si alguna columna lo tiene a null el borde derecho de detalle de las columnas será el por defecto.
	 * Si alguna columna tiene un borde diferente al resto de columnas el borde derecho de detalle de las columnas será el por defecto.
	 * Si al final todas las columnas tienen el mismo borde diferente al por defecto el borde derecho de detalle de las columnas será igual al de todas las columnas.
	 * @return BordeDerechoDetalle
	 */
	public Borde getBordeDerechoDetalle(){
		return comparadorBordes(BORDE_DERECHO_DETALLE);
	}
	
	/**
	 * Devuelve el borde inferior del detalle de las columnas.
	 * Si alguna columna lo tiene a null el borde inferior de detalle de las columnas será el por defecto.
	 * Si alguna columna tiene un borde diferente al resto de columnas el borde inferior de detalle de las columnas será el por defecto.
	 * Si al final todas las columnas tienen el mismo borde diferente al por defecto el borde inferior de detalle de las columnas será igual al de todas las columnas.
	 * @return BordeInferiorDetalle
	 */
	public Borde getBordeInferiorDetalle(){
		return comparadorBordes(BORDE_INFERIOR_DETALLE);
	}
	
	/**
	 * Devuelve el borde izquierdo del detalle de las columnas.
	 * Si alguna columna lo tiene a null el borde izquierdo de detalle de las columnas será el por defecto.
	 * Si alguna columna tiene un borde diferente al resto de columnas el borde izquierdo de detalle de las columnas será el por defecto.
	 * Si al final todas las columnas tienen el mismo borde diferente al por defecto el borde izquierdo de detalle de las columnas será igual al de todas las columnas.
	 * @return BordeIzquierdoDetalle
	 */
	public Borde getBordeIzquierdoDetalle(){
		return comparadorBordes(BORDE_IZQUIERDO_DETALLE);
	}
	
	/**
	 * Compara el tipo de borde indicado en el tipo pasado por parámetro.
	 * Recorre todas las columnas. Si algún borde es diferente causará la devolución del borde por defecto.
	 * Si algún borde tiene valor null también causará la devolución del borde por defecto.
	 * @param tipoBorde Tipo de borde a comparar.
	 * @return Borde para el tipo de borde comparado.
	 */
	private Borde comparadorBordes(int tipoBorde){
		Boolean encontradosBordesDiferentes = false;
		Boolean todosBordesNulos = false;
		Borde bordeADevolver = null;
		Borde bordePorDefecto = null;
		Borde bordePrimeraColumna = null;
		if (informe.getTabla() != null) {
			if (informe.getTabla().getColumnas() != null) {
				Boolean primerElementoIteracion = true;
				Iterator itCol = informe.getTabla().getColumnas().entrySet().iterator();
				while (itCol.hasNext()) {
					Columna columna = (Columna) ((Map.Entry) itCol.next()).getValue();
					// valor del borde por defecto, de la columna y el estilo de la iteración
					Borde borde = null;
					Estilo estilo = null;
					switch(tipoBorde){
						case BORDE_SUPERIOR_CABECERA:							
							bordePorDefecto = Estilo.ESTILO_CABECERA_COLUMNA_POR_DEFECTO.getBordeSuperior();
							if(columna.getEstiloCabeceraColumna() != null){
								borde = columna.getEstiloCabeceraColumna().getBordeSuperior();
								if(borde == null && columna.getEstiloCabeceraColumna().getBorde() != null){
									borde = columna.getEstiloCabeceraColumna().getBorde();
								}
							}
							estilo = columna.getEstiloCabeceraColumna();
							break;
						case BORDE_DERECHO_CABECERA:
							bordePorDefecto = Estilo.ESTILO_CABECERA_COLUMNA_POR_DEFECTO.getBordeDerecho();
							if(columna.getEstiloCabeceraColumna() != null){
								borde = columna.getEstiloCabeceraColumna().getBordeDerecho();
								if(borde == null && columna.getEstiloCabeceraColumna().getBorde() != null){
									borde = columna.getEstiloCabeceraColumna().getBorde();
								}
							}
							estilo = columna.getEstiloCabeceraColumna();
							break;
						case BORDE_IZQUIERDO_CABECERA:
							bordePorDefecto = Estilo.ESTILO_CABECERA_COLUMNA_POR_DEFECTO.getBordeIzquierdo();
							if(columna.getEstiloCabeceraColumna() != null){
								borde = columna.getEstiloCabeceraColumna().getBordeIzquierdo();
								if(borde == null && columna.getEstiloCabeceraColumna().getBorde() != null){
									borde = columna.getEstiloCabeceraColumna().getBorde();
								}
							}
							estilo = columna.getEstiloCabeceraColumna();
							break;
						case BORDE_INFERIOR_CABECERA:
							bordePorDefecto = Estilo.ESTILO_CABECERA_COLUMNA_POR_DEFECTO.getBordeInferior();
							if(columna.getEstiloCabeceraColumna() != null){
								borde = columna.getEstiloCabeceraColumna().getBordeInferior();
								if(borde == null && columna.getEstiloCabeceraColumna().getBorde() != null){
									borde = columna.getEstiloCabeceraColumna().getBorde();
								}
							}
							estilo = columna.getEstiloCabeceraColumna();
							break;
						case BORDE_SUPERIOR_DETALLE:
							bordePorDefecto = Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO.getBordeSuperior();
							if(columna.getEstiloDetalleColumna() != null){
								borde = columna.getEstiloDetalleColumna().getBordeSuperior();
								if(borde == null && columna.getEstiloDetalleColumna().getBorde() != null){
									borde = columna.getEstiloDetalleColumna().getBorde();
								}
							}
							estilo = columna.getEstiloDetalleColumna();
							break;
						case BORDE_DERECHO_DETALLE:
							bordePorDefecto = Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO.getBordeDerecho();
							if(columna.getEstiloDetalleColumna() != null){
								borde = columna.getEstiloDetalleColumna().getBordeDerecho();
								if(borde == null && columna.getEstiloDetalleColumna().getBorde() != null){
									borde = columna.getEstiloDetalleColumna().getBorde();
								}
							}
							estilo = columna.getEstiloDetalleColumna();
							break;
						case BORDE_IZQUIERDO_DETALLE:
							bordePorDefecto = Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO.getBordeIzquierdo();
							if(columna.getEstiloDetalleColumna() != null){
								borde = columna.getEstiloDetalleColumna().getBordeIzquierdo();
								if(borde == null && columna.getEstiloDetalleColumna().getBorde() != null){
									borde = columna.getEstiloDetalleColumna().getBorde();
								}
							}
							estilo = columna.getEstiloDetalleColumna();
							break;
						case BORDE_INFERIOR_DETALLE:
							bordePorDefecto = Estilo.ESTILO_DETALLE_COLUMNAS_POR_DEFECTO.getBordeInferior();
							if(columna.getEstiloDetalleColumna() != null){
								borde = columna.getEstiloDetalleColumna().getBordeInferior();
								if(borde == null && columna.getEstiloDetalleColumna().getBorde() != null){
									borde = columna.getEstiloDetalleColumna().getBorde();
								}
							}
							estilo = columna.getEstiloDetalleColumna();
							break;
						default:
							break;
					}
					// comparamos las columnas
					if (primerElementoIteracion) {
						bordePrimeraColumna = borde;
						primerElementoIteracion = false;
						todosBordesNulos = bordePrimeraColumna == null;
					} else {
						if (!primerElementoIteracion && bordePrimeraColumna == null && (estilo == null || borde == null)) {
							todosBordesNulos = true;
						} else if (!primerElementoIteracion && ((bordePrimeraColumna != null && estilo == null) || 
							(bordePrimeraColumna != null && estilo != null && !bordePrimeraColumna.equals(borde)) || 
							(estilo != null && borde == null && bordePrimeraColumna != null) || 
							(estilo != null && borde != null && !borde.equals(bordePrimeraColumna)))) {
							encontradosBordesDiferentes = true;
							todosBordesNulos = false;
							break;
						}
					}
				}
			}
		}
		if(encontradosBordesDiferentes || todosBordesNulos){
			bordeADevolver = bordePorDefecto;
		} else {
			bordeADevolver = bordePrimeraColumna;
		}
		return bordeADevolver;
	}

	/**
	 * Devuelve el borde de la tabla.
	 * Si los bordes de cabecera y detalle de las columnas coinciden, será el borde de la tabla.
	 * Si hay alguno diferente, el borde de la tabla será {@code Borde.FINO}.
	 * @return BordeTabla
	 */
	public Borde getBordeTabla(){
		Borde bordeTabla = Borde.FINO;
		Boolean encontradosBordesDiferentes = false;
		if(informe.getTabla() != null){
			if(informe.getTabla().getColumnas() != null){
				Borde bordeCabecera = null;
				Borde bordeDetalle = null;
				Boolean primerElementoIteracion = true;
				Iterator itCol = informe.getTabla().getColumnas().entrySet().iterator();
				while (itCol.hasNext()){
					Columna columna = (Columna)((Map.Entry)itCol.next()).getValue();
					if(primerElementoIteracion && columna.getEstiloCabeceraColumna() != null && columna.getEstiloDetalleColumna() != null){
						primerElementoIteracion = false;
						bordeCabecera = columna.getEstiloCabeceraColumna().getBorde();
						bordeDetalle = columna.getEstiloDetalleColumna().getBorde();
						if((bordeCabecera != null && !bordeCabecera.equals(bordeDetalle))
							|| (bordeDetalle != null && !bordeDetalle.equals(bordeCabecera))){
							encontradosBordesDiferentes = true;
							break;
						}
					} else {
						if (!primerElementoIteracion && columna.getEstiloCabeceraColumna() != null && columna.getEstiloDetalleColumna() != null){
							if((bordeCabecera == null && (columna.getEstiloCabeceraColumna().getBorde() != null
								|| columna.getEstiloDetalleColumna().getBorde() != null))
								|| (bordeCabecera != null && (!bordeCabecera.equals(bordeDetalle)
								|| !bordeCabecera.equals(columna.getEstiloCabeceraColumna().getBorde())
								|| !bordeCabecera.equals(columna.getEstiloDetalleColumna().getBorde())))){
								encontradosBordesDiferentes = true;
								break;
							}
						} else {
							encontradosBordesDiferentes = true;
							break;
						}
					}
				}
				if(!encontradosBordesDiferentes){
					bordeTabla = bordeCabecera;
				}
			}
		}
		return bordeTabla;
	}
	
	/**************************************************************************************************
	 * FLAGS Y DATOS RELACIONADOS CON EL MODO DE USO DE LOS INFORMES
	 * BEAN PROPERTIES CON DATOS RELACIONADOS CON EL MODO DE EJECUCIÓN DEL INFORME
	 *************************************************************************************************/
	/**
	 * Establece que se quieren mostrar sólo los botones para exportar el informe a los diferentes formatos.
	 * y establece el estado del bean en 'mostrar el informe para exportación. 
	 * @param activarModoExportacion true:se activa false:no se establecen las propiedades
	 */
	public void setModoExportacion(Boolean activarModoExportacion) {
		this.mostrarSoloElementosExportar = true;
		if (activarModoExportacion) {
			accion = ACCION_GENERACION_DE_INFORMES;
			estado = 15;
		}
	}

	/**
	 * Establece que se quiere mostrar todo el JSP para 'diseñar el informe'
	 * y establece que el informa está en estado 'diseñar informe'. 
	 * @param activarModoDisenioInforme true:se activa false:no se establecen las propiedades
	 */
	public void setModoDisenioInforme(Boolean activarModoDisenioInforme) {
		this.mostrarSoloElementosExportar = false;
		if (activarModoDisenioInforme) {
			accion = ACCION_GENERACION_DE_INFORMES;
			estado = 12;
		}
	}

	/**
	 * Establece que se quiere mostrar todo el JSP para redefinir el properties de la tabla.
	 * Establece que se quiere poder escoger entre mostrar informe o mostrar informe para exportación
	 * en el JSP de redefinición del properties.
	 * y establece que el informa está en estado 'redefinir el properties'. 
	 * @param activarModoRedefinicionPropertiese true:se activa false:no se establecen las propiedades
	 */
	public void setModoRedefinicionProperties(Boolean activarModoRedefinicionPropertiese) {
		this.mostrarSoloElementosExportar = false;
		setMostrarBotonPrevisualizar(true);
		if (activarModoRedefinicionPropertiese) {
			accion = ACCION_GENERACION_DE_INFORMES;
			estado = 4;
		}
	}
	
	/**
	 * Devuelve el atributo mostrarSoloElementosExportar
	 * @return MostrarSoloElementosExportar
	 */
	 public Boolean getMostrarSoloElementosExportar() {
		 return mostrarSoloElementosExportar;
	 }
	 
	/**************************************************************************************************
	 * Atributos relacionados con la página del informe
	 * Se devuelven los atributos la página correspondientes al objeto {@code Pagina} del informe.
	 *************************************************************************************************/
	/**
	 * Devuelve el alto de la página en milímetros.
	 * @return AltoMm.
	 */
	public Integer getAltoMmPaginaInforme(){
		Double altoPagina = Integer.valueOf(Pagina.getPaginaA4Vertical().getAlto()).doubleValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS;
		if(informe.getPagina() != null){
			altoPagina = Integer.valueOf(informe.getPagina().getAlto()).doubleValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS;
		}
		return Long.valueOf(Math.round(altoPagina)).intValue();
	}
	
	/**
	 * Devuelve el ancho de la página en milímetros.
	 * @return AnchoMm.
	 */
	public int getAnchoMmPaginaInforme(){
		Double anchoPagina = Integer.valueOf(Pagina.getPaginaA4Vertical().getAncho()).doubleValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS;
		if(informe.getPagina() != null){
			anchoPagina = Integer.valueOf(informe.getPagina().getAncho()).doubleValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS;
		}
		return Long.valueOf(Math.round(anchoPagina)).intValue();
	}
	
	/**
	 * Devuelve el tamaño de la página, según las constantes def de {@code Pagina}.
	 * @return TamanioPagina.
	 */
	public int getTamanioPaginaInforme(){
		int tamanio = Pagina.getPaginaA4Vertical().getTamanioPagina();
		if(informe.getPagina() != null){
			tamanio = informe.getPagina().getTamanioPagina();
		}
		return tamanio;
	}
	
	/**
	 * Devuelve el margen superior en milímetros de la página.
	 * @return MargenSuperiorMm.
	 */
	public int getMargenSuperiorMm(){
		Double margen = Integer.valueOf(Pagina.getPaginaA4Vertical().getMargenSuperior().intValue()).doubleValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS;
		if(informe.getPagina() != null){
			margen = Integer.valueOf(informe.getPagina().getMargenSuperior().intValue()).doubleValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS;
		}
		return Long.valueOf(Math.round(margen)).intValue();
	}
	
	/**
	 * Devuelve el margen inferior en milímetros de la página.
	 * @return MargenInferiorMm.
	 */
	public int getMargenInferiorMm(){
		Double margen = Integer.valueOf(Pagina.getPaginaA4Vertical().getMargenInferior().intValue()).doubleValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS;
		if(informe.getPagina() != null){
			margen = Integer.valueOf(informe.getPagina().getMargenInferior().intValue()).doubleValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS;
		}
		return Long.valueOf(Math.round(margen)).intValue();
	}
	
	/**
	 * Devuelve el margen derecho en milímetros de la página.
	 * @return MargenDerechoMm.
	 */
	public int getMargenDerechoMm(){
		Double margen = Integer.valueOf(Pagina.getPaginaA4Vertical().getMargenDerecho().intValue()).doubleValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS;
		if(informe.getPagina() != null){
			margen = Integer.valueOf(informe.getPagina().getMargenDerecho().intValue()).doubleValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS;
		}
		return Long.valueOf(Math.round(margen)).intValue();
	}
	
	/**
	 * Devuelve el margen izquierdo en milímetros de la página.
	 * @return MargenIzquierdoMm.
	 */
	public int getMargenIzquierdoMm(){
		Double margen = Integer.valueOf(Pagina.getPaginaA4Vertical().getMargenIzquierdo().intValue()).doubleValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS;
		if(informe.getPagina() != null){
			margen = Integer.valueOf(informe.getPagina().getMargenIzquierdo().intValue()).doubleValue() * Constantes.CONVERSOR_PUNTOS_A_MILIMETROS;
		}
		return Long.valueOf(Math.round(margen)).intValue();
	}
	
	/**
	 * Devuelve el si hay o no color de fondo para las filas impares.
	 * @return PintarColorFondoFilasImpares.
	 */
	public Boolean getPintarColorFondoFilasImpares() {
		return informe.existeColorDeFondoFilasImpares();
	}
	
	/**
	 * Devuelve el atributo orientacionVertical
	 * @return the orientacionVertical
	 */
	public Boolean getOrientacionVertical() {
		Boolean orientacionVertical = Informe.getInformePorDefecto().getPagina().isOrientacionVertical();
		if(informe.getPagina() != null){
			orientacionVertical = informe.getPagina().isOrientacionVertical();
		}
		return orientacionVertical;
	}
	
	/**************************************************************************************************
	 * MÉTODOS RELACIONADOS CON LA COLECCIÓN DE DATOS
	 *************************************************************************************************/
	
	/**
	 * Establece el dato del filtro 'versionTabla'.
	 */
	public void setDatoFiltroVersionTabla( String datoFiltroVersionTabla) {
		this.datoFiltroVersionTabla= datoFiltroVersionTabla;
	}

	/**
	 * Devuelve el atributo filtroVersionTabla
	 */
	public String getDatoFiltroVersionTabla() {
		return this.datoFiltroVersionTabla;
	}

	/**************************************************************************************************
	 * PESTAÑA 'ASIGNACIÓN DE COLUMNAS'
	 *************************************************************************************************/
	
	
	/**
	 * Devuelve la cadena con el texto del valor del parámetro pasado por argumento.
	 * Las fechas ({@code java.sql.Date} y {@code java.sql.Timestamp}) se devuelven como milisegundos.
	 * @param valor Valor de un elemento de la colección de filtros.
	 * @return Texto del parámetro pasado por argumento. 
	 */
	public String getValorCriterioWhere(Object valor){
		String valorString = null;
		if ("java.lang.String".equals(valor.getClass().getName())){
			valorString = String.valueOf(valor);
		} 
		else if ("java.math.BigDecimal".equals(valor.getClass().getName())){
			valorString = valor.toString();
		} 
		else if ("java.sql.Date".equals(valor.getClass().getName())){
			valorString = String.valueOf(((Date)valor).getTime());
		} 
		else if ("java.sql.Timestamp".equals(valor.getClass().getName())){
			valorString = String.valueOf(((Timestamp)valor).getTime());
		} 
		else {
			valorString = valor.toString();
		}
		return valorString; 
	}

	/**************************************************************************************************
	 * PESTAÑA 'CABECERAS Y PIES'
	 *************************************************************************************************/
	
	/**
	 * Devuelve el número de cabeceras existentes.
	 * @return NumCabeceras.
	 */
	public int getNumCabeceras() {
		return informe.getCabeceras().size();
	}
	
	/**
	 * Devuelve el número de pies existentes.
	 * @return NumPies.
	 */
	public int getNumPies() {
		return informe.getPies().size();
	}

	/**
	 * Devuelve los ficheros de imagenes existentes en la ruta de imágenes de los informes.
	 * Además, los ficheros de imagenes existentes en las subrutas indicadas en la configuración.
	 * @return ImagenesCabecera
	 */
	public Collection<Imagen> getImagenesCabecera() {
		LinkedList<Imagen> imagenesCabecera = new LinkedList<Imagen>();
		try {
			File dirImagenes = new File(ControladorInformesDinamicos.getRutaImagenes());
			File[] imagenes = null;
			if(dirImagenes.exists() && dirImagenes.isDirectory()){
				imagenes = dirImagenes.listFiles(new FiltroFicherosImagen());
				for (int f = 0; f < imagenes.length; f++){
					imagenesCabecera.add(new Imagen(imagenes[f].getName()));
				}
			}
			// subrutas de la configuración
			Collection<String> subrutas = Imagen.getListaSubrutasEnConfig();
			for(String subruta: subrutas){
				dirImagenes = new File(new StringBuilder(ControladorInformesDinamicos.getRutaImagenes()).append(subruta).toString());
				if(dirImagenes.exists() && dirImagenes.isDirectory()){
					imagenes = dirImagenes.listFiles(new FiltroFicherosImagen());
					for (int f = 0; f < imagenes.length; f++){
						imagenesCabecera.add(new Imagen(subruta, imagenes[f].getName()));
					}
				}
			}
		} catch(ExcepcionFuncional ef) {
			Traza.warn(
				"FRACC.GIN.FUN.001"
				, InformeDinamicoBean.class
				, "getImagenesCabecera()"
				, new StringBuilder("Se ha producido un error al intentar crear luna imagen")
					.toString()
					, ef
			);	
		}
		return imagenesCabecera; 
	}
	
	/**
	 * Devuelve los datos para la etiqueta del título del diseñador de informes.
	 * @return DatosTitulo.
	 */
	public TODatosElementoDiseniadorInforme getDatosTitulo(){
		TODatosElementoDiseniadorInforme to = new TODatosElementoDiseniadorInforme();
		Texto titulo = informe.getTitulo();
		if(titulo == null) {
			titulo = new Texto("", Estilo.ESTILO_TITULO_POR_DEFECTO);
		}
		to.setTexto(titulo);
		return to;
	}
	
	/**
	 * Devuelve los datos para la etiqueta del subtítulo del diseñador de informes.
	 * @return DatosSubtitulo.
	 */
	public TODatosElementoDiseniadorInforme getDatosSubtitulo(){
		TODatosElementoDiseniadorInforme to = new TODatosElementoDiseniadorInforme();
		Texto subtitulo = informe.getSubtitulo();
		if(subtitulo == null) {
			subtitulo = new Texto("", Estilo.ESTILO_SUBTITULO_POR_DEFECTO);
		}
		to.setTexto(subtitulo);
		return to;
	}
	
	/**
	 * Devuelve los datos para las etiquetas de las cabeceras del diseñador de informes.
	 * Si no hay cabeceras no se crean.
	 * @return AutoTextosCabeceras.
	 */
	public TODatosElementoDiseniadorInforme getAutoTextosCabeceras(){
		TODatosElementoDiseniadorInforme to = null;
		to = new TODatosElementoDiseniadorInforme();
		if(informe.getCabeceras() != null && informe.getCabeceras().size() > 0){
			ArrayList<AutoTexto> listaCabeceras = new ArrayList<AutoTexto>();
			listaCabeceras.addAll(informe.getCabeceras()); 
			to.setAutoTextos(listaCabeceras);
		}
		return to;
	}
	
	/**
	 * Devuelve los datos del auto texto para las etiquetas de las cabeceras por defecto.
	 * Se devuelven 4 cabeceras por defecto.
	 * @return AutoTextosCabecerasPorDefecto
	 */
	public TODatosElementoDiseniadorInforme getAutoTextosCabecerasPorDefecto() {
		TODatosElementoDiseniadorInforme to = new TODatosElementoDiseniadorInforme();
		ArrayList<AutoTexto> listaCabeceras = new ArrayList<AutoTexto>();
		listaCabeceras.add(new Cabecera(0));
		listaCabeceras.add(new Cabecera(7));
		listaCabeceras.add(new Cabecera(""));
		listaCabeceras.add(new Cabecera(""));
		to.setAutoTextos(listaCabeceras);
		return to;
	}
	
	/**
	 * Devuelve los datos para las etiquetas de los pies del diseñador de informes.
	 * Si no hay pies no se crean.
	 * @return AutoTextosPies.
	 */
	public TODatosElementoDiseniadorInforme getAutoTextosPies(){
		TODatosElementoDiseniadorInforme to = null;
		to = new TODatosElementoDiseniadorInforme();
		if(informe.getPies() != null && informe.getPies().size() > 0){
			ArrayList<AutoTexto> listaPies = new ArrayList<AutoTexto>();
			listaPies.addAll(informe.getPies());
			to.setAutoTextos(listaPies);
		}
		return to;
	}
	
	/**
	 * Devuelve los datos del auto texto para las etiquetas de los pies por defecto.
	 * Se devuelven 2 pies por defecto.
	 * @return AutoTextosPiesPorDefecto
	 */
	public TODatosElementoDiseniadorInforme getAutoTextosPiesPorDefecto() {
		TODatosElementoDiseniadorInforme to = new TODatosElementoDiseniadorInforme();
		ArrayList<AutoTexto> listaPies = new ArrayList<AutoTexto>();
		listaPies.add(new Pie(5));
		listaPies.add(new Pie(""));
		to.setAutoTextos(listaPies);
		return to;
	}

	/** Número de la pestaña inicial que se mostrará en el JSP al ser desplegado. */
	public void setNumPestaniaInicial(Integer numPestaniaInicial) {
		this.numPestaniaInicial = numPestaniaInicial;
	}

	/** Número de la pestaña inicial que se mostrará en el JSP al ser desplegado. */
	public Integer getNumPestaniaInicial() {
		return numPestaniaInicial;
	}
	
	/** Título del JSP que se está redirigiendo. */
	public void setTituloJSP(String tituloJSP) {
		this.tituloJSP = tituloJSP;
	}
	
	/** Título del JSP que se está redirigiendo. */
	public String getTituloJSP() {
		return tituloJSP;
	}
	
	public void setAbrirVentanaFicheroResultante(Boolean abrirVentanaFicheroResultante) {
		this.abrirVentanaFicheroResultante = abrirVentanaFicheroResultante;
	}

	public Boolean getAbrirVentanaFicheroResultante() {
		return abrirVentanaFicheroResultante;
	}
	
	/**
	 * Establece si se muestra o no el botón 'Previsualizar' del JSP de redefinición properties.
	 * @param mostrarBotonPrevisualizar True: se muestra false: no se muestra.
	 */
	public void setMostrarBotonPrevisualizar(Boolean mostrarBotonPrevisualizar){
		this.mostrarBotonPrevisualizar = mostrarBotonPrevisualizar;
	}
	
	/**
	 * Devuelve el valor de la propiedad mostrarBotonPrevisualizar.
	 * @return MostrarBotonPrevisualizar
	 */
	public Boolean getMostrarBotonPrevisualizar(){
		return this.mostrarBotonPrevisualizar;
	}
	 
	/**
	 * Devuelve el factor de escala de las imagenes del informe
	 * @return EscalaImagen
	 */
	public Double getEscalaImagen(){
		Double escala = Imagen.ESCALA_POR_DEFECTO;
		if(informe.getImagen() != null){
			escala = informe.getImagen().getEscala();
		}
		return escala;
	}
	
	/**
	 * Devuelve el nombre del properties por defecto del informe.
	 * @return NombreFicheroPropertiesInformePorDefecto.
	 */
	public String getNombreFicheroPropertiesInformePorDefecto(){		
		return DJHelper.getNombrePropertiesInformePorDefecto();
	}

	/**
	 * Devuelve la ruta del properties por defecto del informe.
	 * @return RutaFicheroPropertiesInformePorDefecto.
	 */
	public String gerRutaFicheroPropertiesInformePorDefecto(){
		return DJHelper.getRutaPropertiesInformePorDefecto();
	}
	
	/** Establece si se muestra la pestaña para la selección de plantillas de los informes.
	 * @param mostrarPestaniaPlantillas True: se muestra la pestaña. False. no se muestra.
	 */
	public void setMostrarPestaniaPlantillas(Boolean mostrarPestaniaPlantillas) {
		this.mostrarPestaniaPlantillas = mostrarPestaniaPlantillas;
	}
	
	/**
	 * Devuelve si se muestra o no la pestaña para la selección de plantillas de los informes.
	 * Si no se ha establecido, se lee del fichero de configuración de 'FRACC'; si el acceso falla la pestaña no se muestra.
	 * @return MostrarPestaniaPlantillas True: se muestra False; no se muestra.  
	 */
	public Boolean getMostrarPestaniaPlantillas(){
		if(mostrarPestaniaPlantillas == null) {
			try {
				mostrarPestaniaPlantillas = Boolean.valueOf(FraccConfigProperties.getDato(
					"informes.jasperreports", 
					"mostrarPestaniaPlantillas"
				));
			} catch(ExcepcionTecnicaAccesoRecursos etAR) {
				Traza.warn(
						"FRACC.GIN.FUN.001"
					, InformeDinamicoBean.class
					, "getMostrarPestaniaPlantillas()"
					, "Ocurrió un problema al acceder al fichero de configuración de FRACC par la clave:"
						+ "informes.jasperreports"
						+ "mostrarPestaniaPlantillas"
					, etAR
				);
				mostrarPestaniaPlantillas = false;
			}
		}
		return mostrarPestaniaPlantillas;
	}

	/**
	 * Devuelve si se ha superado o no el límite permitido de número de filas a exportar.
	 * @return SuperadoLimiteNumeroFilasPermitido True: se ha superado el límite. False en caso contrario.
	 */
	public Boolean getSuperadoLimiteNumeroFilasPermitido(){
		return informe.getSuperadoLimiteNumeroFilasPermitido();
	}
	
	/**
	 * Devuelve si se ha superado o no el número de filas recomendadas para exportar los informes.
	 * @return SuperadoNumeroMaximoFilasRecomendado True: se ha superado el número máximo de filas.
	 */
	public Boolean getSuperadoNumeroMaximoFilasRecomendado(){
		return informe.getSuperadoNumeroMaximoFilasRecomendado();
	}
	
	/**
	 * Devuelve el número de filas del informe.
	 */
	public Long getNumeroFilasInforme() {
		return informe.getNumeroFilass();
	}
	
}
