package ip2.comun.gestiondocumentos.negocio;

import ip2.comun.accesodatos.accesobd.DAOTransacciones;
import ip2.comun.accesodatos.accesobd.IdTransaccion;
import ip2.comun.controlapp.negocio.TODocumento;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.gestiondocumentos.accesobd.BuscadorDocumentosAccesoBD;
import ip2.comun.gestiondocumentos.accesobd.GestionDocumentosAccesoBD;
import ip2.comun.trazas.negocio.Traza;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class GestionDocumentosNegocio {
    private static final String ESTA_CLASE = GestionDocumentosNegocio.class.getName();

    private Traza traza = new Traza(GestionDocumentosNegocio.class);

    // Nombre de la tabla donde se almacenan los documentos
    private StringBuffer almacenDatos;

    /**
     *
     * Crea una nueva instancia de GestionDocumentosNegocio.
     *
     * @param almacenDatos tabla donde se encuentran los documentos.
     */
    public GestionDocumentosNegocio(StringBuffer almacenDatos) {
        this.almacenDatos = almacenDatos;
    }

    /**
     * Crea una nueva instancia de GestionDocumentosNegocio.
     */
    public GestionDocumentosNegocio() {
        this.almacenDatos = new StringBuffer(GestionDocumentosAccesoBD.getTablaPorDefecto());
    }

    /**
     * Inserta un nuevo documento en la tabla de documentos.
     *
     * @param info objeto con la informaci&oacute;n sobre el documento a insertar.
     * @param doc el propio documento como InputStream.
     * @return el identificador &uacute;nico del documento.
     * @throws ExcepcionFuncional si ocurre alg&uacute;n error.
     */
    public long insertarDocumento(TOInfoDocumento info, InputStream doc) throws ExcepcionFuncional {
        try{
            GestionDocumentosAccesoBD dao = new GestionDocumentosAccesoBD(almacenDatos);
            return dao.insertarDocumento(info, doc);
        } catch(ExcepcionTecnica et) {
            Object[] args = {info, doc};
            throw new ExcepcionFuncional ("FRACC.DOC.FUN.001",
                ESTA_CLASE, "insertarDocumento", args, et, "");
        }
    }

    /**
     * Inserta una lista de documentos dentro de una misma transacci&oacute;n.
     *
     * @param listaInfo lista con la informaci&oacute;n sobre los documentos a insertar.
     * @param listaDoc lista con los propios documentos como InputStream.
     * @throws ExcepcionFuncional si ocurre alg&uacute;n error.
     */
    private void insertarDocumentos(ArrayList listaInfo, ArrayList listaDoc) throws ExcepcionFuncional{
        IdTransaccion id = null;
        DAOTransacciones daoTx = null;
        try{
            daoTx = new DAOTransacciones();
            id = daoTx.iniciarTransaccionGlobal();
            if(listaInfo.size() != listaDoc.size())
                throw new Exception("Las dos listas (info y doc) no coinciden en tama\u00f1o");
            Iterator itInfo = listaInfo.iterator();
            Iterator itDoc = listaDoc.iterator();
            while(itInfo.hasNext() && itDoc.hasNext())
                insertarDocumento((TOInfoDocumento)itInfo.next(), (InputStream)itDoc.next());
            daoTx.commitTransaccionGlobal(id);
        } catch(Exception e) {
            try{
                if(id != null)
                    daoTx.rollbackTransaccionGlobal(id);
            }catch(Exception ie){}
            throw new ExcepcionFuncional("FRACC.DOC.FUN.001", ESTA_CLASE, "insertarDocumentos", e, "");
        }
    }

    /**
     *
     * Actualiza la informaci&oacute;n sobre un documento.
     *
     * @param info objeto con la informaci&oacute;n sobre el documento a actualizar.
     * @param doc el propio documento como InputStream.
     * @throws ExcepcionFuncional si ocurre alg&uacute;n error.
     */
    public void actualizarDocumento(TOInfoDocumento info, InputStream doc) throws ExcepcionFuncional {
        try{
            GestionDocumentosAccesoBD dao = new GestionDocumentosAccesoBD(almacenDatos);
            dao.actualizarDocumento(info, doc);
        } catch(ExcepcionTecnica et) {
            Object[] args = {info, doc};
            throw new ExcepcionFuncional ("FRACC.DOC.FUN.001",
                ESTA_CLASE, "actualizarDocumento", args, et, "");
        }
    }

    /**
     * Elimina un documento existente.
     *
     * @param id el identificador &uacute;nico del documento.
     * @throws ExcepcionFuncional si ocurre alg&uacute;n error.
     */
    public void eliminarDocumento(long id) throws ExcepcionFuncional {
        try{
            GestionDocumentosAccesoBD dao = new GestionDocumentosAccesoBD(almacenDatos);
            dao.eliminarDocumento(id);
        } catch(ExcepcionTecnica et) {
            Object[] args = {new Long(id)};
            throw new ExcepcionFuncional ("FRACC.DOC.FUN.002",
                ESTA_CLASE, "eliminarDocumento", args, et, "");
        }
    }

    /**
     * Devuelve informaci&oacute;n sobre un documento existente.
     *
     * @param id el identificador &uacute;nico del documento.
     * @return objeto con la informaci&oacute;n sobre el documento.
     * @throws ExcepcionFuncional si ocurre alg&uacute;n error.
     */
    public TOInfoDocumento obtenerInfoDocumento(long id) throws ExcepcionFuncional {
        try{
            GestionDocumentosAccesoBD dao = new GestionDocumentosAccesoBD(almacenDatos);
            return dao.obtenerInfoDocumento(id);
        } catch(ExcepcionTecnica et) {
            Object[] args = {new Long(id)};
            throw new ExcepcionFuncional ("FRACC.DOC.FUN.003",
                ESTA_CLASE, "obtenerInfoDocumento", args, et, "");
        }
    }

    /**
     * Devuelve informaci&oacute;n sobre un documento existente incluido su contenido en un InputStream.
     *
     * @param id el identificador &uacute;nico del documento.
     * @return objeto con la informaci&oacute;n y el contenido del documento.
     * @throws ExcepcionFuncional si ocurre alg&uacute;n error.
     */
    public TODocumento obtenerBlobDocumento(long id) throws ExcepcionFuncional {
        try{
            GestionDocumentosAccesoBD dao = new GestionDocumentosAccesoBD(almacenDatos);
            TODocumento doc = dao.obtenerBlobDocumento(id);
            return doc;
        } catch(ExcepcionTecnica et) {
            Object[] args = {new Long(id)};
            throw new ExcepcionFuncional ("FRACC.DOC.FUN.003",
                ESTA_CLASE, "obtenerBlobDocumento", args, et, "");
        }
    }

    /**
     * Devuelve una lista con todos los documentos que coincidan con los criterios definidos.
     *
     * @param titulo la cadena que debe tener el t&iacute;tulo del documento.
     * @param formato el formato que debe tener el documento.
     * @param fechaInicio: la fecha de inicio del rango donde debe estar definida la fecha de creaci&oacute;n del documento.
     * @param fechaFin: la fecha de fin del rango donde debe estar definida la fecha de creaci&oacute;n del documento.
     * @param contenido el texto que debe tener el contenido del documento.
     * @return lista con los identificadores de los documentos que coinciden con los criterios seleccionados.
     * @throws ExcepcionFuncional si ocurre alg&uacute;n error.
     */
    public ArrayList buscarDocumentos(String titulo, String formato, Date fechaInicio, Date fechaFin, String contenido) throws ExcepcionFuncional{
        // Llamada con -1 como n&uacute;mero m&aacute;ximo de documentos devueltos
        return buscarDocumentos(titulo, formato, fechaInicio, fechaFin, contenido, -1);
    }

    /**
     * Devuelve una lista con todos los documentos que coincidan con los criterios definidos.
     *
     * @param titulo cadena que debe contener el t&iacute;tulo del documento.
     * @param formato el formato que debe tener el documento.
     * @param fechaInicio: la fecha de inicio del rango donde debe estar definida la fecha de creaci&oacute;n del documento.
     * @param fechaFin: la fecha de fin del rango donde debe estar definida la fecha de creaci&oacute;n del documento.
     * @param contenido el texto que debe tener el contenido del documento.
     * @param maxResultados n&uacute;mero de resultados m&aacute;ximos a devolver.
     * @return lista con los identificadores de los documentos que coinciden con los criterios seleccionados.
     * @throws ExcepcionFuncional si ocurre alg&uacute;n error.
     */
    public ArrayList buscarDocumentos(String titulo, String formato, Date fechaInicio, Date fechaFin, String contenido, int maxResultados) throws ExcepcionFuncional{
        try{
            BuscadorDocumentosAccesoBD dao = new BuscadorDocumentosAccesoBD(almacenDatos);
            dao.setMaxResultados(maxResultados);
            return dao.buscarDocumentos(titulo, formato, fechaInicio, fechaFin, contenido);
        } catch(ExcepcionTecnica et) {
            Object[] args = {titulo, formato, fechaInicio, fechaFin, contenido, new Integer(maxResultados)};
            throw new ExcepcionFuncional ("FRACC.DOC.FUN.004",
                ESTA_CLASE, "buscarDocumentos", args, et, "");
        }
    }

    /**
     * Sincroniza manualmente los &iacute;ndices de los documentos.
     *
     * @return el resultado devuelto por la sincronizaci&oacute;n.
     * @throws ExcepcionFuncional si ocurre alg&uacute;n error.
     */
    public boolean sincronizarIndice() throws ExcepcionFuncional{
        try{
            GestionDocumentosAccesoBD dao = new GestionDocumentosAccesoBD(almacenDatos);
            return dao.sincronizarIndice();
        } catch(ExcepcionTecnica et) {
            throw new ExcepcionFuncional ("FRACC.DOC.FUN.005",
                ESTA_CLASE, "sincronizarIndice", et, "");
        }
    }

    /**
     * Obtiene la lista de formatos almacenados en la base de datos.
     *
     * @return lista con los formatos.
     * @throws ExcepcionFuncional si ocurre alg&uacute;n error.
     */
    public ArrayList obtenerFormatos() throws ExcepcionFuncional{
        try{
            BuscadorDocumentosAccesoBD dao = new BuscadorDocumentosAccesoBD(almacenDatos);
            return dao.obtenerFormatos();
        } catch(ExcepcionTecnica et) {
            // Se pone esta excepci&oacute;n como informativa
            traza.warn("", "obtenerFormatos", "Error al obtener la lista de formatos", et);
            // Se devuelve una lista vac&iacute;a
            return new ArrayList();
        }
    }

}
