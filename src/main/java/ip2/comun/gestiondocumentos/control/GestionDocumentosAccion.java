package ip2.comun.gestiondocumentos.control;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.controlapp.control.IAccion;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.controlapp.negocio.TODocumento;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.gestiondocumentos.control.utilidades.Constantes;
import ip2.comun.gestiondocumentos.negocio.GestionDocumentosNegocio;
import ip2.comun.gestiondocumentos.negocio.TOInfoDocumento;
import ip2.comun.mensajes.negocio.GestorMensajesWeb;
import ip2.comun.mensajes.negocio.ListaMensajes;
import ip2.comun.mensajes.negocio.Mensaje;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.formateo.Booleano;
import ip2.comun.utilidades.formateo.Cadena;
import ip2.comun.utilidades.formateo.vista.FormateadorFechas;
import ip2.comun.utilidades.multipartreq.MultipartRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Acci&oacute;n que proporciona al FrontController los comportamientos
 * necesarios para la administraci&oacute;n de documentos.
 */
public class GestionDocumentosAccion implements IAccion {
    // Constante de la clase para realizar trazas
    private static final String ESTA_CLASE = GestionDocumentosAccion.class.getName();

    // El objeto para enviar las trazas
    private Traza traza = new Traza(GestionDocumentosAccion.class);

    // El formateador de fechas para la transformaci&oacute;n de fechas recibidas como par&aacute;metros
    private static final FormateadorFechas formatF = new FormateadorFechas();

    /**
     * Realiza las diversas operaciones necesarias para mantenimiento de documentos a partir del estado recibido.
     * <p>
     * El estado obtendr&aacute; los siguientes valores en funci&oacute;n de la operaci&oacute;n
     * que se quiera realizar:
     * <ul>
     *      <li>0: Muestra la pantalla inicial de mantenimiento de documentos.</li>
     *      <li>1: Muestra la pantalla de alta, consulta o modificaci&oacute;n de un documento.</li>
     *      <li>2: Realiza un redirect para mostrar el contenido de un documento.</li>
     *      <li>3: Realiza una b&uacute;squeda de documentos.</li>
     *      <li>4: Elimina un documento existente.</li>
     *      <li>5: Inserta un nuevo documento.</li>
     *      <li>6: Actualiza un documento existente.</li>
     *      <li>7: Sincroniza manualmente los &iacute;ndices de los documentos.</li>
     * </ul>
     *
     * @param req objeto <tt>HttpServletRequest</tt> con la informaci&oacute;n de la petici&oacute;n.
     * @param resp objeto <tt>HttpServletResponse</tt> con la informaci&oacute;n de la respuesta.
     * @param estado estado en el que se encuentra la acci&oacute;n.
     * @throws Throwable si ocurre alg&uacute;n error.
     */
    @Override
    public void ejecutar(HttpServletRequest req, HttpServletResponse resp, int estado)
            throws Throwable {
        BeanGenerico bean = new BeanGenerico();
        BeanGenerico bgAnterior = (BeanGenerico)req.getAttribute("Bean");
        if(bgAnterior != null)
            GestorMensajesWeb.copiarMensajesWebEnBean(bgAnterior, bean);
        long id = -1L;
        String op = "";
        String modo = Cadena.formatearNulo(req.getParameter(Constantes.PARAM_REQUEST_MODO));
        bean.setCampo(Constantes.PARAM_BEAN_MODO, modo);
        // Obtenemos los posibles par&aacute;metros pasados como tabla a utilizar
        StringBuffer tablaUsadaEnGesDoc = new StringBuffer(Cadena.formatearNulo(req
                .getParameter(Constantes.PARAM_REQUEST_TABLA_UTILIZADA)));
        // Si no ha recibido ninguna tabla, comprobamos si hay alguna definida como par&aacute;metro
        String tablaEnParametros = ComponenteConfiguracion.getInstancia().getParametro(
                "TABLA_DOCUMENTOS");
        tablaUsadaEnGesDoc = new StringBuffer(tablaUsadaEnGesDoc.toString().equals("") ? (tablaEnParametros == null ? Constantes.TABLA_POR_DEFECTO : tablaEnParametros) : tablaUsadaEnGesDoc.toString());
        bean.setCampo(Constantes.PARAM_BEAN_TABLA_UTILIZADA, tablaUsadaEnGesDoc.toString());
        // Creamos el negocio con la tabla a utilizar
        GestionDocumentosNegocio negocio = new GestionDocumentosNegocio(tablaUsadaEnGesDoc);
        ArrayList formatos;
        TODocumento doc;
        TOInfoDocumento info;
        ListaMensajes mensajes;
        switch(estado){
            case Constantes.E_MOSTRAR_PANTALLA_INICIO:
                bean.setCampo("APILAR", "1");
                // Obtenemos la lista de formatos existentes
                formatos = negocio.obtenerFormatos();
                bean.setObjeto(Constantes.PARAM_BEAN_LISTA_FORMATOS, formatos);
                // Obtenemos si el usuario tiene rol de administrador o no
                Boolean usuAdministrador = new Boolean(Booleano.desformatearBoolean(req.getParameter(Constantes.PARAM_REQUEST_USUADMIN)));
                bean.setCampo(Constantes.PARAM_BEAN_USU_ADMINISTRADOR, usuAdministrador.toString());
                break;
            case Constantes.E_MOSTRAR_PANTALLA_AMC_DOCUMENTO:
                op = Cadena.formatearNulo(req.getParameter(Constantes.PARAM_REQUEST_OPERACION_AMC));
                info = new TOInfoDocumento(); // Se crea para mostrarlo vac&iacute;o en una alta
                if(!op.equals(Constantes.OPERACION_ALTA)){ // Se obtiene si es consulta o actualizaci&oacute;n
                    try{
                        id = Long.parseLong(req.getParameter(Constantes.PARAM_REQUEST_ID_DOC));
                    } catch(Exception e) {
                        throw new ExcepcionFuncional("FRACC.DOC.FUN.003", ESTA_CLASE,"ejecutar", e, "Error de sintaxis en el identificador recibido");
                    }
                    info = negocio.obtenerInfoDocumento(id);
                }
                bean.setCampo(Constantes.PARAM_BEAN_OPERACION_AMC, op);
                bean.setObjeto(Constantes.PARAM_BEAN_INFO_DOCUMENTO, info);
                // Obtenemos la lista de formatos existentes
                formatos = negocio.obtenerFormatos();
                bean.setObjeto(Constantes.PARAM_BEAN_LISTA_FORMATOS, formatos);
                break;
            case Constantes.E_MOSTRAR_CONTENIDO_DOCUMENTO:
                try{
                    id = Long.parseLong(req.getParameter(Constantes.PARAM_REQUEST_ID_DOC));
                } catch(Exception e) {
                    throw new ExcepcionFuncional("FRACC.DOC.FUN.003", ESTA_CLASE,"ejecutar", e, "Error de sintaxis en el identificador recibido");
                }
                doc = negocio.obtenerBlobDocumento(id);
                // Colocamos el documento obtenido en el bean para luego cargar el servlet de redirecci&oacute;n
                bean.setObjeto("DOCREDIRECT", doc);
                break;
            case Constantes.E_BUSCAR_DOCUMENTOS:
                bean.setCampo("APILAR", "1");
                // T&iacute;tulo del documento
                String titulo = Cadena.formatearNulo(req.getParameter(Constantes.PARAM_REQUEST_TITULO_DOC));
                // Formato del documento
                String formato = Cadena.formatearNulo(req.getParameter(Constantes.PARAM_REQUEST_FORMATO_DOC));
                // Fechas para la creaci&oacute;n del documento
                Date fechaInicio = formatF.parsearFecha(req.getParameter(Constantes.PARAM_REQUEST_FECHA_INICIO_DOC));
                Date fechaFin = formatF.parsearFecha(req.getParameter(Constantes.PARAM_REQUEST_FECHA_FIN_DOC));
                // Contenido del documento
                String contenido = Cadena.formatearNulo(req.getParameter(Constantes.PARAM_REQUEST_CONTENIDO_DOC));
                // N&uacute;mero m&aacute;ximo de resultados a mostrar. Si no es un n&uacute;mero o no se recibe,
                // se utiliza el valor por defecto -1
                int maxResultados = -1;
                try{
                    maxResultados = Integer.parseInt(req.getParameter(Constantes.PARAM_REQUEST_MAX_RESULTADOS));
                } catch(Exception e) {
                    // Si ocurre alguna excepci&oacute;n, se utiliza el valor por defecto: -1
                }
                ArrayList lista = negocio.buscarDocumentos(titulo, formato, fechaInicio, fechaFin, contenido, maxResultados);
                bean.setObjeto(Constantes.PARAM_BEAN_LISTA_DOCUMENTOS, lista);
                // Si la lista est&aacute; truncada, avisamos al usuario del bean para mostrarle un mensaje de aviso
                if(maxResultados >= 0 && maxResultados == lista.size())
                    bean.setCampo(Constantes.PARAM_BEAN_LISTA_TRUNCADA, maxResultados + "");
                break;
            case Constantes.E_ELIMINAR_DOCUMENTOS:
                try{
                    id = Long.parseLong(req.getParameter(Constantes.PARAM_REQUEST_ID_DOC));
                } catch(Exception e) {
                    throw new ExcepcionFuncional("FRACC.DOC.FUN.003", ESTA_CLASE,"ejecutar", e, "Error de sintaxis en el identificador recibido");
                }
                negocio.eliminarDocumento(id);
                mensajes = new ListaMensajes(1);
                mensajes.addMensaje(new Mensaje("FRACC.DOC.MEW.001"));
                mensajes.almacenarEnBean(bean);
                break;
            case Constantes.E_INSERTAR_DOCUMENTO:
            case Constantes.E_ACTUALIZAR_DOCUMENTO:
                info = new TOInfoDocumento();
                InputStream in = null;
                // Obtenemos la longitud m&aacute;xima del contenido del documento. Si se produce una excepci&oacute;n,
                // establecemos un n&uacute;mero por defecto
                int longitudMaximaPermitida = -1;
                String dir = "/tmp";
                try{
                    longitudMaximaPermitida = Integer.parseInt(ComponenteConfiguracion.getInstancia().
                            getParametro("MAX_LONGITUD_GDOC"));
                } catch(Exception e) {
                    traza.warn("", "ejecutar", "No se ha definido el par\u00e1metro de configuraci\u00f3n MAX_LONGITUD_GDOC. Se utilizar\u00e1 el valor por defecto -1");
                }
                try{
                    dir = ComponenteConfiguracion.getInstancia().
                            getParametro("DIR_TEMPORAL_GDOC");
                    // Un par&aacute;metro no definido se devuelve como null
                    if(dir == null)
                        dir = "/tmp";
                } catch(Exception e) {
                    traza.warn("", "ejecutar", "No se ha definido el par\u00e1metro de configuraci\u00f3n DIR_TEMPORAL_GDOC. Se utilizar\u00e1 el valor por defecto /tmp");
                }
                MultipartRequest multi = new MultipartRequest(null, req.getContentType(), req.getContentLength(),
                                                req.getInputStream(), dir, longitudMaximaPermitida, req.getCharacterEncoding());
                info.setTitulo(Cadena.formatearNulo(multi.getURLParameter(Constantes.PARAM_REQUEST_TITULO_DOC)));
                info.setFormato(Cadena.formatearNulo(multi.getURLParameter(Constantes.PARAM_REQUEST_FORMATO_DOC)));
                // Obtenemos el fichero que se ha recibido
                File f = multi.getFile(Constantes.PARAM_REQUEST_CONTENIDO_DOC);
                // Ejecutamos alta o actualizaci&oacute;n en funci&oacute;n de la operaci&oacute;n recibida
                if(estado == Constantes.E_INSERTAR_DOCUMENTO)
                    negocio.insertarDocumento(info, f != null ? new FileInputStream(f) : null);
                else if(estado == Constantes.E_ACTUALIZAR_DOCUMENTO){
                    try{
                        id = Long.parseLong(multi.getURLParameter(Constantes.PARAM_REQUEST_ID_DOC));
                    } catch(Exception e) {
                        throw new ExcepcionFuncional("FRACC.DOC.FUN.003", ESTA_CLASE,"ejecutar", e, "Error de sintaxis en el identificador recibido");
                    }
                    info.setId(id);
                    negocio.actualizarDocumento(info, f != null ? new FileInputStream(f) : null);
                }
                mensajes = new ListaMensajes(1);
                mensajes.addMensaje(new Mensaje("FRACC.DOC.MEW.002"));
                mensajes.almacenarEnBean(bean);
                break;
            case Constantes.E_SINCRONIZAR_INDICE:
                negocio.sincronizarIndice();
                mensajes = new ListaMensajes(1);
                mensajes.addMensaje(new Mensaje("FRACC.DOC.MEW.003"));
                mensajes.almacenarEnBean(bean);
                break;
            default:
                StringBuffer infor = new StringBuffer("El estado ");
                infor.append(String.valueOf(estado)).append(" no existe para esta acci\u00f3n");
                Object[] args = { String.valueOf(estado) };
                throw new ExcepcionFuncional("FRACC.CAP.FUN.000",ESTA_CLASE,"ejecutar()", args, infor.toString());
        }
        // Almacenamos el bean en la petici&oacute;n para que est&eacute; disponible para la redirecci&oacute;n
        // desde el FrontController
        req.setAttribute("Bean", bean);
    }
}
