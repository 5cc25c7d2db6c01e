package ip2.gdoc.sgife.cliente.sgife.axis;

import ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoNew2Holder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoNewEstFirmasHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoNewHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.rpc.holders.BooleanHolder;

/**
 * Consulta de documentos
 */
public interface ConsultarPort_PortType extends Remote {
    /**
     * Este es el segundo de nuestros servicios. El objetivo es obtener un documento indicado por un UUID. Las
     * PostConditions variaran de acuerdo a los parametros.
     * 
     * @param uuid
     *            Identificador canonico universal (textual)
     * @param parametroWS
     *            int (opcional) que puede tener los valores "2" (obtencion de ficheros grandes via WS) y "3" (obtencion
     *            de ficheros grandes via FTP). Para esto solo se devolveran las 4 señas de SHA1, MD5, juntamente con el
     *            CSV. Si se desea utizar el protocolo de archivos grandes, el formato utilizado sera HTTP con path +
     *            uuid.
     * @param firmante
     *            utilizar un objeto de tipo firmante que puede ser omitido
     * @param doc
     *            inout DocumentoHolder
     * @param resultado
     *            out TresultadoHolder
     */
    public void consultar(String uuid, int parametroWS, Firmante firmante, boolean fetchContent, DocumentoHolder doc,
            TresultadoHolder resultado) throws java.rmi.RemoteException;

    /**
     * Unlike consultar, this and consultarReduciendoXadesBes take no parametroWS, and they fill a
     * DocumentoNewHolder rather than a DocumentoHolder.
     */
    public void consultarReduciendoXadesXL(String uuid, Firmante usuario, boolean fetchContent, DocumentoNewHolder doc,
            TresultadoHolder resultado) throws RemoteException;

    /**
     * Same parameter list as consultarReduciendoXadesXL; only the operation name differs.
     */
    public void consultarReduciendoXadesBes(String uuid, Firmante usuario, boolean fetchContent, DocumentoNewHolder doc,
            TresultadoHolder resultado) throws RemoteException;

    // Este metodo es solo de prueba para mapear del lado del cliente
    public String testMap(String entrada1, String entrada2) throws RemoteException;

    /**
     * Extiende a la consulta de interface con la informacion necesaria para obtener el identificador de aplicacion y el
     * servicio concreto utilizado para realizar la operacion.
     * 
     * @param uuid
     * @param parametroWS
     * @param usuario
     * @param fetchContent
     * @param doc
     * @param resultado
     * @throws RemoteException
     */
    public void consultarInfoConDatosAplicacion(String uuid, int parametroWS, Firmante usuario, boolean fetchContent,
            ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoDatosAppHolder doc, TresultadoHolder resultado)
            throws java.rmi.RemoteException;

    /**
     * Consulta de interface con los siguientes DATOS EXTRA: identificador de aplicacion, el servicio, la maquina, la
     * fecha de cierre
     * 
     * @param uuid
     * @param parametroWS
     * @param usuario
     * @param fetchContent
     * @param doc
     * @param resultado
     * @throws RemoteException
     */
    public void consultarInfoExtra(String uuid, int parametroWS, Firmante usuario, boolean fetchContent,
            DocumentoNewHolder doc, TresultadoHolder resultado) throws java.rmi.RemoteException;

    /**
     * Consulta con la inclusion de un parametro. (solo por si se desean utilizar tags informativos de la firma o no)
     * 
     * @param uuid
     * @param firmantesPosibles
     * @param doc
     * @param resultado
     * @throws RemoteException
     */
    public void consultarEstructuraFirmasContenido(String uuid, String firmantesPosibles, DocumentoNewEstFirmasHolder doc, TresultadoHolder resultado)
            throws java.rmi.RemoteException;

    /**
     * Consulta de interface con todos los datos extra:<br>
     * (identificador de aplicacion, el servicio, la maquina, la fecha de cierre, datos generales, datos de usuario,
     * datos firmas) En esta version de consulta se utiliza la descripcion legacy del identificador aplicacion string
     * 
     * @param uuid
     * @param parametroWS
     * @param usuario
     * @param fetchContent
     * @param doc
     * @param resultado
     * @throws RemoteException
     */
    public void consultarInfoExtra2(String uuid, int parametroWS, Firmante usuario, boolean fetchContent,
            DocumentoNew2Holder doc, TresultadoHolder resultado) throws java.rmi.RemoteException;
    
    /**
     * The answer is in exists.value after the call, while resultado carries the status separately.
     */
    public void existeDocumento(String uuid, Firmante usuario, boolean fetchContent,
            BooleanHolder exists, TresultadoHolder resultado) throws java.rmi.RemoteException;



    /**
     * Obtener interface/documento recibiendo una referencia del repositorio y el uuid de origen, se devuelve la
     * interface. Este dato se utilizara solo para el caso de pooleo, en concreto para todos los servicios de busqueda,
     * consulta, etc. Se devolvera la interface asociada a obtenida a partir del id del repositorio y el id del
     * documento.
     * 
     * @param idRepositorio
     *            Esto hay que asociarlo a una fabrica en modo repositorio
     * @param idDocumento
     *            Esto es equivalente a lo que no se "reuuidizo"
     * @param idAplicacion
     *            Identificador de la aplicacion que debe garantizar permiso sobre un determinado repositorio
     * @return
     * @throws RemoteException
     */
    public ip2.gdoc.sgife.cliente.sgife.axis.Documento obtenerDocumentobyIDRepositorio(String idRepositorio,
            String idDocumento, String idAplicacion) throws java.rmi.RemoteException;

    /**
     * Returns the bytes directly rather than through a holder. The String arguments are
     * positional, and tipoFirma sits between UUID and formatoFirma; obtenerPDFSincrono has no such
     * argument.
     */
    public byte[] obtenerPDFTransformado(Firmante firmante, java.lang.String UUID, java.lang.String tipoFirma,
            java.lang.String formatoFirma, java.lang.String politicaFirma, java.lang.String idAplicacion)
            throws java.rmi.RemoteException;

    /**
     * 
     * Convierte un documento a formato original
     * 
     * @param firmante
     *            Firmateo objeto
     * @param UUID
     *            String UUID del documento a convertir
     * @param idAplicacion
     *            String identificador de la aplicacion origen
     * @return byte[] documento original
     * 
     * @throws RemoteException
     */
    public byte[] obtenerPDFSincrono(Firmante firmante, java.lang.String UUID, java.lang.String formatoFirma,
            java.lang.String politicaFirma, java.lang.String idAplicacion, boolean forzaSellado)
            throws java.rmi.RemoteException;

    /**
     * Takes no Firmante, only the UUID and a motivo, and returns a String.
     */
    public java.lang.String falloAccesoVisor(java.lang.String UUID, java.lang.String motivo) throws java.rmi.RemoteException;

    /**
     * Establece un uuid para una combinacion UUID-ID de aplicacion Obtencion del UUID para una combinacion UUID-Id de
     * aplicacion Utilizado para informar ala aplicacionque informal documento de que ya se encuentra almacenado en su
     * sistema.
     * 
     * @param usuario
     * @param idAplicacion
     * @return
     * @throws RemoteException
     */
    public String obtenerUUIDAplic(Firmante usuario, String idAplicacion) throws RemoteException;

    /**
     * Obtiene la informacion de los acceso a los PDFs en la visualizacion de los documentos firmados
     * 
     * @param firmante
     * @param UUID
     * @param cuandoDesde
     *            Fecha inicial
     * @param cuando
     *            Fecha final
     * @param donde
     * @param obQuien
     * @return
     */
    public RespuestaConsultarAccesoVisorPDF[] consultarAccesoVisorPDF(Firmante firmante, java.lang.String UUID,
            java.util.Date cuandoDesde, java.util.Date cuando, java.lang.String donde, java.lang.String obQuien)
            throws java.rmi.RemoteException;

    /**
     * Obtener el localizador a partir del UUID
     * 
     * @param usuario
     * @param UUID
     * @return
     * @throws RemoteException
     */
    public String obtenerLocalizador(Firmante usuario, String UUID) throws java.rmi.RemoteException;

    /**
     * Proporcionar de forma completa los identificadores del documento
     * 
     * @param usuario
     * @param aDevolver
     * @return
     * @throws RemoteException
     */
    public Identificadores obtenerIdentificadores(Firmante usuario, Identificadores aDevolver)
            throws java.rmi.RemoteException;

    /**
     * Looks up by Localizador, whereas obtenerLocalizador and obtenerLocalizadorByUUID take a
     * Firmante and a UUID instead.
     */
    public String obtenerUUIDByLocalizador(Firmante usuario, String Localizador) throws java.rmi.RemoteException;

    /**
     * desde and hasta are java.util.Date values, unlike buscar, which receives its dates as
     * strings.
     */
    public InfoDocConversion[] obtenerInfoConversion(Firmante firmante, java.util.Date desde, java.util.Date hasta,
            java.lang.String proveedor, java.lang.String tipo) throws java.rmi.RemoteException;

    public String modificarEstadoDoc(Firmante firmante, java.lang.String UUID, java.lang.String estadoDoc)
            throws java.rmi.RemoteException;

    public String obtenerLocalizadorByUUID(Firmante firmante, String uuid) throws java.rmi.RemoteException;

    /**
     * obtenerSIDocEni and obtenerSIDoc take only the uuid, with no Firmante.
     */
    public String obtenerSIDocEni(String uuid) throws java.rmi.RemoteException;

    public String obtenerSIDoc(String uuid) throws java.rmi.RemoteException;

    /**
     * Returns a primitive int, so there is no null answer; failures can only surface as
     * RemoteException.
     */
    public int obtenerNumeroFirmas(Firmante firmante, String uuid) throws java.rmi.RemoteException;

    public String obtenerSI(int df) throws java.rmi.RemoteException;

}
