/*
 * Declares the remote operations a client can call on the document consulting service, each of
 * which can fail with RemoteException. Many operations take a Firmante, and the TresultadoHolder
 * parameters let an operation hand back an extra result alongside its return value.
 */
package es.cylenia.cliente.CompiladoWS;

import es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Calendar;

public interface ConsultarPort extends Remote {


    /**
     * Returns Documento, while the consultarReduciendo and consultarInfoExtra variants return
     * DocumentoNew; the final boolean here is named nofirma rather than ck.
     */
    public Documento consultar(String idDoc, int nivelDetalle, TresultadoHolder tresultado, Firmante firmante, boolean nofirma) throws RemoteException;


    public String testMap(String o1, String o2) throws RemoteException;

    public DocumentoNew consultarReduciendoXadesBes(String idDoc, TresultadoHolder tresultado, Firmante firmante, boolean ck) throws RemoteException;


    public DocumentoNew consultarReduciendoXadesXL(String idDoc, TresultadoHolder tresultado, Firmante firmante, boolean ck) throws RemoteException;


    public DocumentoNew consultarInfoExtra(String idDoc, int nivelDetalle, TresultadoHolder tresultado, Firmante firmante, boolean ck) throws RemoteException;


    public DocumentoDatosApp consultarInfoConDatosAplicacion
            (String idDoc, int nivelDetalle, TresultadoHolder tresultado, Firmante firmante, boolean ck) throws RemoteException;

    /**
     * Unlike its neighbours, this call takes a semilla string instead of a Firmante and
     * nivelDetalle.
     */
    public DocumentoNewEstFirmas consultarEstructuraFirmasContenido
            (String idDoc, String semilla, TresultadoHolder tresultado) throws RemoteException;


    public DocumentoNew2 consultarInfoExtra2(String idDoc, int nivelDetalle, TresultadoHolder tresultado, Firmante firmante, boolean ck) throws RemoteException;


    /* retorna si existe o no el documento en cuestion*/
    public boolean existeDocumento(String idDoc, TresultadoHolder tresultado, Firmante firmante, boolean ck) throws RemoteException;

    /**
     * Takes neither a Firmante nor a TresultadoHolder; the document is located by idDoc, semilla
     * and repositorio, the same three values carried by the request struct in this package.
     */
    public Documento obtenerDocumentobyIDRepositorio(String idDoc, String semilla, String repositorio) throws RemoteException;

    public byte[] obtenerPDFTransformado(Firmante firmAutorizado, String uuid, String csv, String plantilla, String ruta, String lang) throws RemoteException;
    /**
     * Takes csv before uuid, the reverse of obtenerPDFTransformado, so positional callers must not
     * swap them.
     */
    public byte[] obtenerPDFSincrono(Firmante firmAutorizado, String csv, String uuid, String plantilla, String ruta, boolean pkcs7) throws RemoteException;

    public String falloAccesoVisor(String id, String dominio) throws RemoteException;



    public String obtenerUUIDAplic(Firmante firmAutorizado, String localizador) throws RemoteException;

    /**
     * Like obtenerInfoConversion, takes a pair of Calendar values and a cadenaOrden string and
     * answers with an array rather than a single value.
     */
    public RespuestaConsultarAccesoVisorPDF[] consultarAccesoVisorPDF(Firmante firmAutorizado,
                       String identificador, Calendar fechaInicial, Calendar fechaFinal, String CIFEntidad, String cadenaOrden) throws RemoteException;

    public String obtenerLocalizador(Firmante firmAutorizado, String uuid) throws RemoteException;

    public Identificadores obtenerIdentificadores(Firmante firmAutorizado, Identificadores identificador) throws RemoteException;

    public String obtenerUUIDByLocalizador(Firmante firmAutorizado, String localizador) throws RemoteException;

    public InfoDocConversion[] obtenerInfoConversion(Firmante firmAutorizado, Calendar fechaInicial, Calendar fechaFinal, String localizador, String cadenaOrden) throws RemoteException;
    public String modificarEstadoDoc(Firmante firmAutorizado, String UUID, String calidadEspalColumn) throws RemoteException;

    /**
     * obtenerLocalizador and obtenerLocalizadorByUUID both take a Firmante and a UUID string and
     * return a String.
     */
    public String obtenerLocalizadorByUUID(Firmante firmAutorizado, String UUID) throws RemoteException;
    public String obtenerSIDoc(String cadenaAbuscar) throws RemoteException;

    public String obtenerSIDocEni(String cadenaAbuscar) throws RemoteException;
    public int obtenerNumeroFirmas(Firmante firmAutorizado,String localizadorNIF) throws RemoteException;
    public String obtenerSI(int formatoNumero) throws RemoteException;
    
}
