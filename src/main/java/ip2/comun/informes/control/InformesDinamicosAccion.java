package ip2.comun.informes.control;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.controlapp.negocio.TODocumento;
import ip2.comun.controlapp.vista.Boton;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.exportador.negocio.ExportadorNegocio;
import ip2.comun.exportador.negocio.TOConsultaSql;
import ip2.comun.filtros.control.FiltradorHelper;
import ip2.comun.filtros.control.TODatosFiltrador;
import ip2.comun.gestiondocumentos.utilidades.TraductorTiposMime;
import ip2.comun.informes.accesobd.OrigenDatosMetaEstructura;
import ip2.comun.informes.negocio.Cabecera;
import ip2.comun.informes.negocio.Columna;
import ip2.comun.informes.negocio.ControladorInformesDinamicos;
import ip2.comun.informes.negocio.DJHelper;
import ip2.comun.informes.negocio.Estilo;
import ip2.comun.informes.negocio.Informe;
import ip2.comun.informes.negocio.OperacionTotalizadora;
import ip2.comun.informes.negocio.PlantillaInforme;
import ip2.comun.informes.negocio.PlantillasInformesNegocio;
import ip2.comun.informes.negocio.Texto;
import ip2.comun.informes.vista.InformeDinamicoBean;
import ip2.comun.informes.vista.PlantillasInformeDinamicoBean;
import ip2.comun.mensajes.negocio.ListaMensajes;
import ip2.comun.mensajes.negocio.Mensaje;
import ip2.comun.sesionweb.control.HttpSessionUtils;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.traduccion.BundleTextosTraducidos;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Clase responsable de ejecutar todas las peticiones relativas a la visualización de la pantalla en la que
 * el usuario puede diseñar un informe o exportar una consulta
 */
public class InformesDinamicosAccion implements IAccion {
    
    /**
     * Caracteriza a la pantalla donde se diseña el informe
     */
    private static final int ESTADO_PRESENTAR_PANTALLA_COMPONER_INFORME=0;
    
    /**
     * Caracteriza a la pantalla donde se exporta una consulta
     */
    private static final int ESTADO_PRESENTAR_PANTALLA_EXPORTAR_INFORME=2;
    
    /**
     * Caracteriza a la petición para generar un informe o exportación ya diseñado
     */
    private static final int ESTADO_GENERAR_INFORME_A_STREAM_FROM_UI=1;
    
    /**
     * Caracteriza a la petición para generar un informe o exportación a un fichero en el servidor
     */
    private static final int ESTADO_GENERAR_INFORME_A_FICHERO_FROM_UI=5;
    
    /**
     *  Caracteriza a la pantalla donde se diseña el informe por defecto
     */
    private static final int ESTADO_PRESENTAR_PANTALLA_COMPONER_INFORME_PARA_REDEFINIR_INFORME_POR_DEFECTO=3;
    
    /**
     * Caracteriza a la petición para guardar un informe por defecto en un fichero properties
     */
    private static final int ESTADO_GUARDAR_INFORME_POR_DEFECTO=4;
    
    /**
     * Caracteriza a la petición para generar un informe o exportación a un fichero en el servidor y
     * mostrar a continuación el diseñador del informe
     */
    private static final int ESTADO_GENERAR_INFORME_A_FICHERO_FROM_UI_Y_MOSTRAR_DISENIADOR=6;
	
    /**
     * Caracteriza a la pantalla donde se diseña el informe a partir de los datos seleccionados en la pantalla de
     * presentación de consultas
     */
    public final static int ESTADO_PRESENTAR_PANTALLA_COMPONER_INFORME_DESDE_PRESENTACION_CONSULTAS=11;
	
    /**
     * Caracteriza a la pantalla donde se diseña el informe y se ejecuta a partir de los datos seleccionados en la
     * pantalla de presentación de consultas
     */
    public final static int ESTADO_PRESENTAR_PANTALLA_COMPONER_INFORME_DESDE_PRESENTACION_CONSULTAS_Y_EJECUTAR_INFORME=12;
	
    /**
     * Caracteriza a la pantalla donde se exportan consultas a partir de los datos seleccionados en la pantalla de
     * presentación de consultas
     */
    public final static int ESTADO_PRESENTAR_PANTALLA_EXPORTAR_INFORME_DESDE_PRESENTACION_CONSULTAS=13;
	
    /**
     * Caracteriza a la petición para mostrar un informe o exportación ya generado desde la página del navegador
     */
    public final static int ESTADO_MOSTRAR_FICHERO_RESULTANTE=14;
    
    /**
     * Caracteriza a la solicitud de descarga del fichero resultante de una exportación
     */
    public final static int ESTADO_DESCARGAR_FICHERO_RESULTANTE=15;
    
    /**
     * Caracteriza a la petición para generar una exportación de tipo Access
     */
    public final static int ESTADO_EXPORTAR_ACCESS=16;
	
    /**
     * Indica si tomamos las opciones de la pantalla de diseño del informe o sólo las de la de exportación
     */
    private static final int MODO_PRESENTACION_EXPORTACION=0;
    
    /**
     * Indica si tomamos las opciones de la pantalla de exportación de FRACC o sólo las de la pantalla de diseño
     * de informe
     */
    private static final int MODO_PRESENTACION_DISENIO_INFORME=1;
    
    /**
     * Determina cuál será el modo de presentación para esta acción cuando se genere un informe final
     */
    private int modoPresentacion=MODO_PRESENTACION_DISENIO_INFORME;
    
    /**
     * Indica si desde la pantalla de presentación de consultas hemos pedido abrir una nueva ventana
     * al generarse el fichero resultante de un informe/exportación
     */
    private Boolean abrirVentanaNuevaConFicheroResultante=Boolean.FALSE;
    
    /**
     * Indica si debe ejecutarse el informe/exportación o si basta con mostrar el diseñador del informe
     */
    private Boolean ejecutarInforme=Boolean.FALSE;
    
    private FiltradorHelper fh=null;
    
    /* (non-Javadoc)
     * @see ip2.comun.controlapp.control.IAccion#ejecutar(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, int)
     */
    public void ejecutar(HttpServletRequest request, HttpServletResponse response, int estado) throws ExcepcionFuncional {
        Object [] ARGS={String.valueOf(estado)};
        String NOMBRE_METODO="ejecutar()";
        BeanGenerico bean=new BeanGenerico();
        //
        // Si se producen errores de validación en esta clase, cargar en el bean de retorno sus mensajes web
        //
        bean.cargarBeanConMensajesWebBeanAnterior((BeanGenerico)request.getAttribute("Bean"));
        Informe informe=null;
        ControladorInformesDinamicos cif=null;
        TODocumento doc=null;
        InformeDinamicoBean informeDinamicoBean=null;
        PlantillaInforme plantillaInforme=null;
        int proximoEstado=estado;
        try {	
            switch(estado) {
                case ESTADO_PRESENTAR_PANTALLA_COMPONER_INFORME: //Estado para mostrar la página de diseño del informe a partir de una tabla FRACC
                    aniadirBeanInformeARequest(request,(InformeDinamicoBean)request.getAttribute("informeDinamicoBean"),Boolean.TRUE);    
                    break; 
                case ESTADO_PRESENTAR_PANTALLA_EXPORTAR_INFORME://Estado para mostrar la página de exportación desde la tabla FRACC
                    aniadirBeanInformeARequest(request,(InformeDinamicoBean)request.getAttribute("informeDinamicoBean"),Boolean.FALSE);   
                    break;
                case ESTADO_PRESENTAR_PANTALLA_COMPONER_INFORME_DESDE_PRESENTACION_CONSULTAS://Estado para mostrar la página de diseño del informe desde la página de presentación de resultados
                    modoPresentacion=MODO_PRESENTACION_DISENIO_INFORME;
                    abrirVentanaNuevaConFicheroResultante=Boolean.FALSE;
                    ejecutarInforme=Boolean.FALSE;
                    procesarInforme(request,informe,informeDinamicoBean,plantillaInforme,bean,proximoEstado);
                    break;   
                case ESTADO_PRESENTAR_PANTALLA_COMPONER_INFORME_PARA_REDEFINIR_INFORME_POR_DEFECTO://Estado para redefinir el informe por defecto a través de la UI
                    Properties ficheroConfig=DJHelper.getPropertiesInformePorDefecto();   
                    Collection<HashMap<String,String>> listaMapas=InformesDinamicosHelper.getDatosRedefinicionInformePorDefecto();  
                    Informe informePorDefecto=InformesDinamicosHelper.componerInformePorDefecto(ficheroConfig,listaMapas);
                    // Asignar a la primera columna la operación totalizadora de recuento con el estilo por defecto
                    ((Columna)((Map.Entry)informePorDefecto.getTabla().getColumnas().entrySet().iterator().next()).getValue()).setOperacionTotalizadora(OperacionTotalizadora.RECUENTO,Estilo.ESTILO_OPERACION_TOTALIZADORA_POR_DEFECTO);
                    informeDinamicoBean=(InformeDinamicoBean)request.getAttribute("informeDinamicoBean");
                    if (informeDinamicoBean==null){
                        informeDinamicoBean=new InformeDinamicoBean(informePorDefecto);
                    } else {
                        informeDinamicoBean.setInforme(informePorDefecto);
                    }
                    informeDinamicoBean.setModoRedefinicionProperties(Boolean.TRUE);
                    informeDinamicoBean.setTituloJSP(BundleTextosTraducidos.getTexto("FRACCBundle","fracc.clases.informes.informeDinamicoAccion.tituloJSPRedefinicionInformePorDefecto"));
                    Boton botonDisenioInforme=new Boton(BundleTextosTraducidos.getTexto("FRACCBundle","fracc.clases.informes.informeDinamicoAccion.literalBotonRedefinicionInformePorDefecto"),BundleTextosTraducidos.getTexto("FRACCBundle","fracc.clases.informes.informeDinamicoAccion.textoAlternativoBotonRedefinicionInformePorDefecto"),"./images/grabarval.gif");
                    informeDinamicoBean.setBotonDisenioInforme(botonDisenioInforme);
                    request.setAttribute("informeDinamicoBean",informeDinamicoBean);
                    break;
                case ESTADO_GUARDAR_INFORME_POR_DEFECTO://Estado para grabar la redefinición del informe por defecto
                    informeDinamicoBean=(InformeDinamicoBean)request.getAttribute("informeDinamicoBean");
                    Informe informeAGuardar=InformesDinamicosHelper.componerInforme(request);
                    InformesDinamicosHelper.guardarPropertiesFicheroPorDefecto(informeAGuardar);
                    ListaMensajes listaMen=new ListaMensajes(1);
                    listaMen.addMensaje(new Mensaje("FRACC.GIN.MEW.001"));
                    listaMen.almacenarEnBean(bean);
                    break;                    
                case ESTADO_GENERAR_INFORME_A_STREAM_FROM_UI://Estado para mostrar un diseño de informe desde la UI; no se guarda el diseño en BD
                    informe=InformesDinamicosHelper.componerInforme(request);
                    cif=new ControladorInformesDinamicos(informe);
                    doc=new TODocumento(new ByteArrayInputStream(((ByteArrayOutputStream)cif.generarInformeAStream()).toByteArray()));
                    doc.setContentType(TraductorTiposMime.getMimeByExtension(informe.getFicheroResultante().getFormato()));
                    doc.setFileName(informe.getFicheroResultante().getFichero().getName());
                    doc.setInline(true);                    
                    bean.setObjeto("DOCREDIRECT",doc);
                    break;
                case ESTADO_GENERAR_INFORME_A_FICHERO_FROM_UI://Estado para abrir la página de descarga de un informe
                    informe=InformesDinamicosHelper.componerInforme(request);
                    cif=new ControladorInformesDinamicos(informe);
                    cif.generarInformeAFichero();
                    try {
                        doc=new TODocumento(new StringBuilder(informe.getFicheroResultante().getFichero().getAbsolutePath()));
                    } catch (Exception et) {
                        throw new ExcepcionFuncional("FRACC.GIN.FUN.001",InformesDinamicosAccion.class.getName(),NOMBRE_METODO,ARGS,et,"No se pudo recuperar el fichero generado");	
                    }
                    doc.setContentType(TraductorTiposMime.getMimeByExtension(informe.getFicheroResultante().getFormato()));
                    doc.setFileName(informe.getFicheroResultante().getFichero().getName());
                    doc.setInline(true); 
                    bean.setObjeto("DOCREDIRECT",doc);
                    break;
                case ESTADO_GENERAR_INFORME_A_FICHERO_FROM_UI_Y_MOSTRAR_DISENIADOR: //Visualización del fichero resultante del informe para un diseño hecho en la UI (no en BD)
                    informe=InformesDinamicosHelper.componerInforme(request);
                    cif=new ControladorInformesDinamicos(informe);
                    cif.generarInformeAFichero();
                    informeDinamicoBean=new InformeDinamicoBean(informe);
                    informeDinamicoBean.setDatosRequest(request);
                    informeDinamicoBean.setModoRedefinicionProperties(Boolean.TRUE);
                    informeDinamicoBean.setAbrirVentanaFicheroResultante(Boolean.TRUE);                    
                    request.setAttribute("informeDinamicoBean", informeDinamicoBean);
                    bean.setCampo("FICHERO",informe.getFicheroResultante().getNombreFicheroConExtension());
                    break;
                case ESTADO_PRESENTAR_PANTALLA_EXPORTAR_INFORME_DESDE_PRESENTACION_CONSULTAS://Estado para mostrar la página de exportación desde la página de presentación de resultados
                    modoPresentacion=MODO_PRESENTACION_EXPORTACION;
                    abrirVentanaNuevaConFicheroResultante=Boolean.FALSE;
                    ejecutarInforme=Boolean.FALSE;
                    proximoEstado=ESTADO_DESCARGAR_FICHERO_RESULTANTE;
                    procesarInforme(request,informe,informeDinamicoBean,plantillaInforme,bean,proximoEstado);
                    break;
                case ESTADO_DESCARGAR_FICHERO_RESULTANTE: //Solicitud de descarga de un informe o una exportación
                    modoPresentacion=MODO_PRESENTACION_EXPORTACION;
                    abrirVentanaNuevaConFicheroResultante=Boolean.FALSE;
                    ejecutarInforme=Boolean.TRUE;
                    procesarInforme(request,informe,informeDinamicoBean,plantillaInforme,bean,proximoEstado);
                    break;
                case ESTADO_EXPORTAR_ACCESS://Estado para exportación de datos al formato Access
                    exportarAccess(request,bean);
                    break;
                case ESTADO_MOSTRAR_FICHERO_RESULTANTE: //Estado para visualizar el fichero resultante de un informe o una exportación
                    doc=getTODocumento(request.getParameter("FICHERO"));
                    bean.setObjeto("DOCREDIRECT",doc);
                    break;
                case ESTADO_PRESENTAR_PANTALLA_COMPONER_INFORME_DESDE_PRESENTACION_CONSULTAS_Y_EJECUTAR_INFORME: //Estado para ejecutar directamente un informe desde la página de presentación de consultas
                    abrirVentanaNuevaConFicheroResultante=Boolean.TRUE;
                    ejecutarInforme=Boolean.TRUE;                                        
                    plantillaInforme=getPlantillaFromRequest(request);
                    procesarInforme(request,informe,informeDinamicoBean,plantillaInforme,bean,proximoEstado);
                    break;
                default:	
                    StringBuffer info=new StringBuffer("El estado "); 
                    info.append(String.valueOf(estado));
                    info.append(" no existe para esta acción");
                    throw new ExcepcionFuncional("FRACC.CAP.FUN.000",InformesDinamicosAccion.class.getName(),NOMBRE_METODO,ARGS,info.toString());
            }
            
        } finally {
        	request.setAttribute("Bean",bean);
            if (fh!=null) {
            	request.setAttribute(TODatosFiltrador.NOMBRE_USEBEAN, fh.getToDatosFiltrador());
            }
        }
    }
    
    /**
     * Recupera el diseño del informe introducido por el usuario desde la interfaz de usuario
     * @param request Objeto http con los parámetros necesarios para formar el informe
     * @return Informe generado
     */
    private Informe getInformeFromRequest(HttpServletRequest request) throws ExcepcionFuncional {  
        Informe informe=InformesDinamicosHelper.componerInforme(request);
        fh=new FiltradorHelper(request);
        if (informe==null){
            informe=Informe.getInformePorDefecto();
            Texto titulo=null;
            if (informe.getTitulo()!=null && informe.getTitulo().getEstilo()!=null){
                titulo=new Texto(fh.getMeHelper().getDescripcionConsulta(),informe.getTitulo().getEstilo());
            } else if (informe.getTitulo()==null || (informe.getTitulo()!=null && informe.getTitulo().getEstilo()==null))
                titulo=new Texto(fh.getMeHelper().getDescripcionConsulta());
            informe.setTitulo(titulo);
            Texto subtitulo=null;
            if (informe.getSubtitulo()!=null && informe.getSubtitulo().getEstilo()!=null)
                subtitulo=new Texto(fh.getMeHelper().getDescripcionFiltro(),informe.getSubtitulo().getEstilo());
            else if (informe.getSubtitulo()==null || (informe.getSubtitulo()!=null && informe.getSubtitulo().getEstilo()==null))
                subtitulo=new Texto(fh.getMeHelper().getDescripcionFiltro());
            informe.setSubtitulo(subtitulo);
            Boolean validacionExistenciaDatosActivada=Boolean.FALSE;
            informe.setOrigenDatos(new OrigenDatosMetaEstructura(fh.getConsulta(),fh.getConsultor(),fh.getMetaDatos(),validacionExistenciaDatosActivada));
            // Si no quedan autotextos libres sin usar, se añaden las cabeceras y pies libres por defecto
            if (!informe.hayAutotextosLibresSinUsar()){
            	informe.addCabecerasYPiesLibresPorDefecto();
                informe.addCabecera(new Cabecera(7));
            }
        } else {
            informe.setFormatoFicheroResultante(this.getExtensionFromFormato(request.getParameter("FORMATO")));
        }
        return informe;
    }
    
    /**
     * Añade al request el bean del informe con el diseño del mismo, y los flags correspondientes a la
     * visualización del mismo en distintos modos
     * @param request Request del navegador
     * @param informeDinamicoBean Bean con la información del informe
     * @param modoPresentacionDisenioInforme En true, muestra la pantalla para diseñar el informe; en
     * false, muestra la pantalla de exportación
     */
    private void aniadirBeanInformeARequest(HttpServletRequest request, InformeDinamicoBean informeDinamicoBean, Boolean modoPresentacionDisenioInforme) {
        if (modoPresentacionDisenioInforme)
            informeDinamicoBean.setModoDisenioInforme(Boolean.TRUE);
        else informeDinamicoBean.setModoExportacion(Boolean.TRUE);
        request.setAttribute("informeDinamicoBean",informeDinamicoBean);
    }
    
    /**
     * Añade al request el bean con las plantillas de informe disponibles
     * @param request Petición HTTP desde el navegador
     * @param datoFiltroVersionTablas Filtro de versión de tabla aplicado al recuperar las plantillas
     * @throws ExcepcionFuncional Se produce si no hay un acceso correcto a la base de datos
     */
    private void aniadirBeanPlantillasARequest(HttpServletRequest request,String datoFiltroVersionTablas) throws ExcepcionFuncional {
        PlantillasInformeDinamicoBean plantillasInformeDinamicoBean=new PlantillasInformeDinamicoBean();
        plantillasInformeDinamicoBean.setNombrePlantillaAGuardar(request.getParameter("txtPlantilla"));
        plantillasInformeDinamicoBean.setValorRadioBotonSeleccionado(request.getParameter("radPlantilla"));
        plantillasInformeDinamicoBean.setNombrePlantillaSeleccionada(request.getParameter("selectPlantilla"));
        plantillasInformeDinamicoBean.setValorRadioBotonSeleccionado(request.getParameter("radPlantilla"));
        PlantillasInformesNegocio negPlantillas=new PlantillasInformesNegocio();
        Collection<PlantillaInforme> listaPlantillas=negPlantillas.getPlantillas(HttpSessionUtils.getIdUsuario(request),plantillasInformeDinamicoBean.getGrupoPlantillas(),datoFiltroVersionTablas);
        plantillasInformeDinamicoBean.setListaPlantillas(listaPlantillas);
        request.setAttribute("plantillasInformeDinamicoBean",plantillasInformeDinamicoBean);        
    }
    
    /**
     * @param request Objeto http desde el navegador
     * @return true si el usuario seleccionó una plantilla de la interfaz de usuario; false en caso contrario
     */
    private Boolean isPlantillaSeleccionada(HttpServletRequest request) {
        return request.getParameter("selectPlantilla")!=null && !request.getParameter("selectPlantilla").trim().equals("");        
    }
    
    /**
     * Genera el objeto <I>PlantillaInforme</I> seleccionado por el usuario
     * @param request Request del navegador
     * @return null si no seleccionó una plantilla
     * @throws ExcepcionFuncional Se produce si no puede obtenerse el informe desde BD
     */
    private PlantillaInforme getPlantillaFromRequest(HttpServletRequest request) throws ExcepcionFuncional {
        PlantillaInforme plantillaInforme=null;
        if (isPlantillaSeleccionada(request)){
            PlantillasInformesNegocio negPlantillas=new PlantillasInformesNegocio();            
            plantillaInforme=negPlantillas.getPlantilla(Long.valueOf(request.getParameter("selectPlantilla")));            
        }
        return plantillaInforme;
    }
    
    /**
     * Recupera la extensión con origen en el formato que aparece en la UI para el informe (la parte anterior
     * al primer guión, si lo hay)
     * @param formato Formato del informe desde la UI
     * @return Extensión
     */
    private String getExtensionFromFormato(String formato){
        String extension=formato;
        if (formato.indexOf("-")>=0) 
        	extension=formato.substring(0,formato.indexOf("-"));
        return extension;        
    }
    
    /**
     * Recupera el objeto java a partir del fichero resultante de un informe/exportación ya ejecutado
     * @param ficheroResultante Informe/exportación ejecutados
     * @return Objeto java conteniendo la información del informe/exportación ya generado
     * @throws ExcepcionFuncional Se produce en caso de error a la hora de tratar el objeto <I>TODocumento</I>
     * que será pasado al navegador para mostrar los datos
     */
    private TODocumento getTODocumento(String ficheroResultante) throws ExcepcionFuncional {
        TODocumento toDoc=null;
        StringBuilder rutaDisco=null;
        String rutaMinuscula=null;
        String dirExport=null;
        try {           
            dirExport=ComponenteConfiguracion.getInstancia().getParametro("DIR_EXPORT");
            rutaDisco=new StringBuilder(dirExport).append("/").append(ficheroResultante);
        } catch (ExcepcionTecnicaAccesoRecursos et) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001",InformesDinamicosAccion.class.getName(),"getTODocumento()",new Object[]{ficheroResultante},et,"No se pudo acceder al fichero de configuración de FRACC para recuperar parámetros relacionados con la exportación.");    
        }
        boolean dentroDeDirectorio=false;
        try {
            dentroDeDirectorio=isDentroDeDirectorio(new File(dirExport),new File(rutaDisco.toString()));
        } catch (IOException eio) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001",InformesDinamicosAccion.class.getName(),"getTODocumento()",new Object[]{ficheroResultante},eio,"No se pudo recuperar el fichero generado");
        }
        if (!dentroDeDirectorio) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001",InformesDinamicosAccion.class.getName(),"getTODocumento()",new Object[]{ficheroResultante},"No se pudo recuperar el fichero generado");
        }
        try {
            rutaMinuscula=rutaDisco.toString().toLowerCase();
            toDoc=new TODocumento(rutaDisco);
        } catch (ExcepcionTecnicaAccesoRecursos et) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001",InformesDinamicosAccion.class.getName(),"getTODocumento()",new Object[]{ficheroResultante},et,"No se pudo acceder al fichero de configuración de FRACC para recuperar parámetros relacionados con la exportación.");    
        }
        toDoc.setContentType(TraductorTiposMime.getMimeByExtension(rutaMinuscula.substring(rutaMinuscula.lastIndexOf('.')+1)));
        toDoc.setFileName(ficheroResultante);
        toDoc.setInline(true);
        return toDoc;        
    }
    
    /**
     * @param base Directorio base
     * @param fichero Fichero a comprobar
     * @return true si el fichero se encuentra dentro del directorio base
     * @throws IOException Se produce si no pueden resolverse las rutas
     */
    private static boolean isDentroDeDirectorio(File base, File fichero) throws IOException {
        String rutaBase=base.getCanonicalPath();
        String rutaFichero=fichero.getCanonicalPath();
        String prefijo=rutaBase.endsWith(File.separator)?rutaBase:rutaBase+File.separator;
        return rutaFichero.startsWith(prefijo);
    }
    
    /**
     * Genera el fichero con el informe
     * @param informe Informe diseñado
     * @param request Request con el diseño del informe
     * @param bean Bean a rellenar con el nombre del fichero generado
     * @throws ExcepcionFuncional Se produce si hubo algún error a la hora de realizar la generación del fichero
     * resultante del informe/exportación
     */
    private void generarFicheroInforme(Informe informe,HttpServletRequest request,BeanGenerico bean) throws ExcepcionFuncional {
        String formatoEnRequest=request.getParameter("FORMATO");
        ControladorInformesDinamicos cid=new ControladorInformesDinamicos(informe);
        int formatoFicheroResultante=ControladorInformesDinamicos.traducirFormatoInforme(getExtensionFromFormato(formatoEnRequest));
        String nombreFicheroResultante=informe.getFicheroResultante().getNombreFicheroConExtension();
        cid.generarInformeAFichero(formatoFicheroResultante,nombreFicheroResultante);
        if (modoPresentacion==MODO_PRESENTACION_EXPORTACION){
            try {
                int maxLong=Integer.parseInt(ComponenteConfiguracion.getInstancia().getParametro("MAX_LONGITUD_EXPORT"));
                File ficheroResultante=new File(ComponenteConfiguracion.getInstancia().getParametro("DIR_EXPORT"),nombreFicheroResultante);
                StringBuffer urlAccionDescarga=new StringBuffer(ComponenteConfiguracion.getInstancia().getParametro("URI_EXPORT"));
                urlAccionDescarga.append(nombreFicheroResultante);
                if (ficheroResultante.length()>maxLong)
                    bean.setCampo("RETENIDO",ficheroResultante.getName());
                bean.setCampo("FICHERO",urlAccionDescarga.toString());
                bean.setCampo("FORMATO",informe.getFicheroResultante().getFormato());
            } catch (ExcepcionTecnicaAccesoRecursos etAR) {
                throw new ExcepcionFuncional("FRACC.GIN.FUN.001",InformesDinamicosAccion.class.getName(),"generarFicheroInforme()",etAR,"No se pudo acceder al fichero de configuración de FRACC para recuperar parámetros relacionados con la exportación.");    
            }                    
        }
    }
    
    /**
     * Procesa los datos de un informe/exportación, y genera el <I>InformeDinamicoBean</I> del mismo que será
     * mostrado en el navegador para introducir información sobre las distintas variables que componen un informe/exportacion
     * @param request Request del navegador
     * @param informe Informe sin procesar
     * @param informeDinamicoBean Bean del informe para presentación desde el navegador
     * @param plantillaInforme Plantilla que se desea usar como origen para el informe
     * @param bean Bean a rellenar
     * @param proximoEstado Estado a establecer en el bean con vistas a una posterior acción
     * @throws ExcepcionFuncional Se produce si hubo algún error a la hora de realizar la generación del fichero
     * resultante del informe/exportación
     */
    private void procesarInforme(HttpServletRequest request,Informe informe,InformeDinamicoBean informeDinamicoBean,PlantillaInforme plantillaInforme,BeanGenerico bean,int proximoEstado) throws ExcepcionFuncional {
        informe=getInformeFromRequest(request);
        if (plantillaInforme!=null) informe.setPlantillaOrigen(getPlantillaFromRequest(request));
        //
        //Para configurar las totalizaciones automáticas según el fichero de configuración
        //
        try {
            String tipoTotalizacionAutomatica=FraccConfigProperties.getDato("informes.jasperreports","totalizacionAutomaticaEnConsultas");
            if (tipoTotalizacionAutomatica!=null){
                if (tipoTotalizacionAutomatica.equalsIgnoreCase("numéricos") || tipoTotalizacionAutomatica.equalsIgnoreCase("numericos")) informe.setTotalizacionTodosLosNumericos(Boolean.TRUE);
            }
            if (tipoTotalizacionAutomatica!=null){
                if (tipoTotalizacionAutomatica.equalsIgnoreCase("importes")) informe.setTotalizacionTodosLosImportes(Boolean.TRUE);
            }
        } catch (ExcepcionTecnicaAccesoRecursos etAR) {
            Traza.warn("FRACC.GIN",InformesDinamicosAccion.class,"procesarInforme()","Falló el acceso al fichero de configuración de FRACC por lo que el informe no totalizará según dicha configuración.",etAR);
        }
        informeDinamicoBean=new InformeDinamicoBean(informe);
        informeDinamicoBean.setEstado(proximoEstado); 
        informeDinamicoBean.setDatoFiltroVersionTabla(InformesDinamicosHelper.getFiltroVersionPlantillaDefecto(request));
        informeDinamicoBean.setDatosRequest(request);                        
        informeDinamicoBean.setAbrirVentanaFicheroResultante(abrirVentanaNuevaConFicheroResultante);                                            
        aniadirBeanInformeARequest(request,informeDinamicoBean,modoPresentacion==MODO_PRESENTACION_DISENIO_INFORME); 
        aniadirBeanPlantillasARequest(request,informeDinamicoBean.getDatoFiltroVersionTabla());
        if (ejecutarInforme){
            generarFicheroInforme(informe,request,bean);
        }        
    }
    
    /**
     * Exportar a un fichero Access la consulta lanzada por el usuario en FRACC
     * @param request HTTP request desde el que se realiza la solicitud de exportación, con información
     * relativa a la formación del resultado que éste desee exportar
     * @param bean Bean con el que se actualizará el formulario que originó la solicitud de exportación
     * para mostrar en él el resultado de la exportación solicitada
     * @throws ExcepcionFuncional Se produce si hay algún error a la hora de buscar la información solicitada
     * a exportar 
     */
    private void exportarAccess(HttpServletRequest request,BeanGenerico bean) throws ExcepcionFuncional {
        ArrayList<Consulta> consultas=new ArrayList<Consulta>(); //LISTA DE CONSULTAS METADATOS--->PUEDE CONTENER SÓLO UNA CONSULTA
        @SuppressWarnings("unused")
        ArrayList<Boolean> distinct=new ArrayList<Boolean>(); 
        String rutaDisco=null; 
        StringBuffer rutaWeb=null;
        fh=new FiltradorHelper(request); 
        String formato=request.getParameter("FORMATO");
        String extensionFicheroExportacion=getExtensionFromFormato(formato); // El formato y la extensión a veces coinciden y a veces no
        String aux="export."+System.currentTimeMillis()+"."+extensionFicheroExportacion;
        try {
            rutaDisco=ComponenteConfiguracion.getInstancia().getParametro("DIR_EXPORT")+"/"+aux;
            rutaWeb=new StringBuffer(ComponenteConfiguracion.getInstancia().getParametro("URI_EXPORT"));
            rutaWeb.append(aux);
        } catch (ExcepcionTecnicaAccesoRecursos etAR) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001",InformesDinamicosAccion.class.getName(),"exportarAccess()",etAR,"No se pudo acceder al fichero de configuración de FRACC para recuperar parámetros relacionados con la exportación.");    
        }
        if (formato.toLowerCase().startsWith("mdb"))
            rutaWeb.append(".zip");
        ExportadorNegocio exportador=new ExportadorNegocio();
        //
        // ¿La exportación involucra a una sentencia SQL?
        //
        String sql=fh.getToDatosFiltrador().getSql();
        if (sql!=null && !"".equals(sql)) {
        	//
        	// El exportador necesitará una colección de TOConsultaSQL
        	//
    	    ArrayList datosSQL=null;
    	    ArrayList formatosSQL=null;
    	    //
    	    // ¿La sentencia SQL es dinámica?
    	    //
    	    boolean isSentenciaDinamica=sql.indexOf('?')>-1;
    	    boolean isParamsConDatosYFormatos=false;
    	    if (isSentenciaDinamica) {
    	        datosSQL=getArrayListFromString(fh.getToDatosFiltrador().getDatosParamSql(),"|");
    	        formatosSQL=getArrayListFromString(fh.getToDatosFiltrador().getTiposDatosParamSql(),"|");    	    
    		    int numInterrogaciones=sql.length()-sql.replace("?","").length(); 
    		    //
    		    // El número de ? de la sentencia SQL dinámica, el número de datos asociados a los parámetros
    		    // de la sentencia dinámica y el número de formatos de esos datos tiene que coincidir.
    		    //
    	    	isParamsConDatosYFormatos=datosSQL!=null && formatosSQL!=null && numInterrogaciones==datosSQL.size() && datosSQL.size()==formatosSQL.size();
    	    }
            ArrayList<TOConsultaSql> consultasSQL=new ArrayList<TOConsultaSql>();      
            //
            // La exportación involucra una sentencia SQL dinámica pero no se han pasado como parámetro los
            // datos necesarios para formar la sentencia dinámica
            //
            if(isSentenciaDinamica && !isParamsConDatosYFormatos) throw new ExcepcionFuncional("FRACC.EXP.FUN.000",InformesDinamicosAccion.class.getName(),"exportarAccess()","El número de ? de la sentencia SQL dinámica, o el número de datos asociados a los parámetros de la sentencia dinámica o el número de formatos de esos datos no coincide.");               
    	    if (isSentenciaDinamica && isParamsConDatosYFormatos){ // Sentencia dinámica con datos y formatos precisos
    		    consultasSQL.add(new TOConsultaSql(sql,datosSQL,formatosSQL));       
    	    } else { // Sentencia estática (sin ?)
    			consultasSQL.add(new TOConsultaSql(sql));    			    			
    	    }
    	    //
    	    // Se invoca al exportador para que realice la exportación
    	    //
    	    exportador.exportarSql(formato,fh.getToDatosFiltrador().getVersion(),rutaDisco,consultasSQL);
        } else {
            consultas.add(fh.getConsulta()); //AÑADIR CONSULTA METADATOS
            exportador.exportar(formato,fh.getToDatosFiltrador().getVersion(),rutaDisco,consultas,fh.getToDatosFiltrador().getSuperEstructura(),fh.getConsultor());
        }
        int maxLong=20000;
        try {
            maxLong=Integer.parseInt(ComponenteConfiguracion.getInstancia().getParametro("MAX_LONGITUD_EXPORT"));
        } catch (ExcepcionTecnicaAccesoRecursos etAR) {
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001",InformesDinamicosAccion.class.getName(),"exportarAccess()",etAR,"No se pudo acceder al fichero de configuración de FRACC para recuperar parámetros relacionados con la exportación.");    
        }
        File file=new File(rutaDisco);
        if (file.length()>maxLong) bean.setCampo("RETENIDO",file.getName());        
        bean.setCampo("FICHERO",rutaWeb.toString());
        bean.setCampo("FORMATO",formato);        
    }
    
    /**
     * Devuelve un <i>ArrayList</i> con los datos de la <i>String</i> dada tokenizados usando el separador dado
     * @param datosParamSQL Datos a convertir a <i>ArrayList</i>.
     * @param separador Carácter separador para tokenizar la <i>String</i>.
     * @return <i>ArrayList</i> resultante o null si la <i>String</i> de entrada no contiene datos.
     */
    private ArrayList getArrayListFromString(String datosParamSQL, String separador){
        ArrayList datosSQL=null;
        if(datosParamSQL!=null && !datosParamSQL.equals("")){
            datosSQL=new ArrayList();
            StringTokenizer strTokenizer=new StringTokenizer(datosParamSQL,separador);
            while (strTokenizer.hasMoreElements())
                datosSQL.add(strTokenizer.nextElement());
        }
        return datosSQL;
    }
    
}
