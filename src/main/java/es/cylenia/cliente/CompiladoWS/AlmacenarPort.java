/*
 * Remote storage port as seen by a JAX-RPC client, with every method able to throw
 * RemoteException. Methods come in families: single and pooled array storage, "Loc" variants
 * returning JustificanteServicioLoc, signing-string retrieval with and without an algoritmo
 * argument, and deletion, recovery and archiving by identifier. Several methods also return data
 * through javax.xml.rpc holder parameters, so callers pass holder objects and read their values
 * after the call.
 */
package es.cylenia.cliente.CompiladoWS;

public interface AlmacenarPort extends java.rmi.Remote {

    /**
     * Takes String arrays of signatures and documents and returns a String array; it has no holder
     * parameters, so the return value is the only result.
     */
    String[] componerFirmasYAlmacenar(Firmante firmante, String[] firmas,
            String[] documentos, boolean eliminarDocumentos, String tipoFirma_excepcion,
            String si) throws java.rmi.RemoteException;

    /**
     * The plural forms take a documentos array and return a String array. The Alg forms differ
     * from the plain ones only by the trailing algoritmo parameter.
     */
    String[] getCadenasAFirmar( Firmante firmante,
            String[] documentos, String tipoFirma_excepcion, String contentType, String encoding,
            String i, String[] firmas, boolean incluirCertificado, String claveFirma, String llavePublicaDestinatario)
            throws java.rmi.RemoteException;

    String[] getCadenasAFirmarAlg( Firmante firmante, String[] documentos, String
            tipoFirma_excepcion, String contentType, String encoding, String i, String[] firmas, boolean
            incluirCertificado, String claveFirma, String llavePublicaDestinatario, String algoritmo)
            throws java.rmi.RemoteException;

    String componerFirmaYAlmacenar(Firmante firmante, String firma, String
            tipoFirma_excepcion, boolean eliminarDocumentos, String i, String
            contentType) throws java.rmi.RemoteException;

    /**
     * Singular counterparts of the two methods above, taking one documento and returning one
     * String.
     */
    String getCadenaAFirmar(Firmante firmante, String documento, String tipoFirma_excepcion,
            String contentType, String encoding, String i, String[] firmas, boolean
            incluirCertificado, String claveFirma, String llavePublicaDestinatario)
            throws java.rmi.RemoteException;

    String getCadenaAFirmarAlg(Firmante firmante, String documento, String tipoFirma_excepcion,
            String contentType, String encoding, String i, String[] firmas, boolean
            incluirCertificado, String claveFirma, String llavePublicaDestinatario, String algoritmo)
            throws java.rmi.RemoteException;

    /**
     * identificador (StringHolder) and resultado (TresultadoHolder) are JAX-RPC holders, so values
     * come back in them in addition to the returned JustificanteServicio.
     */
    JustificanteServicio almacenarFirma(Documento documento, Otrosdatos
            otrosdatos, Firmante firmante, boolean repositorio, boolean validar, javax.xml.rpc.holders
            .StringHolder identificador, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado,
            boolean aplicarSellado) throws java.rmi.RemoteException;
    

    /**
     * Same parameter list as almacenarFirma; only the return type, JustificanteServicioLoc,
     * differs.
     */
    JustificanteServicioLoc almacenarFirmaLoc(Documento documento, Otrosdatos
            otrosdatos, Firmante firmante, boolean repositorio, boolean validar, javax.xml.rpc.holders
            .StringHolder identificador, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado,
            boolean aplicarSellado) throws java.rmi.RemoteException;

    /**
     * Takes the signature as raw bytes and, unlike almacenarFirmaLoc, has no aplicarSellado flag.
     */
    JustificanteServicioLoc almacenarFirmaExplicitaLoc(Documento documento, byte[]		firma, Otrosdatos
            otrosdatos, Firmante firmante, boolean repositorio, boolean validar, javax.xml.rpc.holders
            .StringHolder identificador, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado)
            throws java.rmi.RemoteException;

    /**
     * Pooled form: arrays of Documento and Otrosdatos with a single Firmante. Identifiers and
     * results come back through IdsHolder and TresultadosHolder.
     */
    JustificanteServicio[] almacenarFirmaPooleada(Documento[] documento, Otrosdatos[]
            otrosdatos, Firmante firmante, boolean repositorio, boolean validar, es.cylenia.cliente
            .CompiladoWS.holders.IdsHolder identificador, es.cylenia.cliente.CompiladoWS.holders
            .TresultadosHolder resultado, boolean aplicarSellado) throws java.rmi.RemoteException;

    JustificanteServicioLoc[] almacenarFirmaPooleadaLoc(Documento[] documento, Otrosdatos[]
            otrosdatos, Firmante firmante, boolean repositorio, boolean validar, es.cylenia.cliente
            .CompiladoWS.holders.IdsHolder identificador, es.cylenia.cliente.CompiladoWS.holders
            .TresultadosHolder resultado, boolean aplicarSellado) throws java.rmi.RemoteException;

    /**
     * The Correcta variants repeat almacenarFirma's parameters; the pooled one also repeats
     * almacenarFirmaPooleada's holder types.
     */
    JustificanteServicio almacenarFirmaCorrecta(Documento documento, Otrosdatos
            otrosdatos, Firmante firmante, boolean repositorio, boolean validar, javax.xml.rpc.holders
            .StringHolder identificador, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado,
            boolean aplicarSellado) throws java.rmi.RemoteException;

    JustificanteServicio almacenarFirmaCorrectaValidaUltima(Documento documento,
            Otrosdatos otrosdatos, Firmante firmante, boolean repositorio, boolean validar,
            javax.xml.rpc.holders.StringHolder identificador, es.cylenia.cliente.CompiladoWS.holders
                    .TresultadoHolder resultado, boolean aplicarSellado) throws java.rmi.RemoteException;

    JustificanteServicio[] almacenarFirmaCorrectaPooleada(Documento[] documento,
            Otrosdatos[] otrosdatos, Firmante firmante, boolean repositorio, boolean validar,
            es.cylenia.cliente.CompiladoWS.holders.IdsHolder identificador, es.cylenia.cliente.CompiladoWS
                    .holders.TresultadosHolder resultado, boolean aplicarSellado)
            throws java.rmi.RemoteException;

    /**
     * Void call whose only output is the TresultadoHolder.
     */
    void borrarInterface(String identificador, Firmante firmante, es.cylenia.cliente
            .CompiladoWS.holders.TresultadoHolder resultado, boolean aplicarSellado)
            throws java.rmi.RemoteException;

    /**
     * Same as borrarInterface plus a motivo string.
     */
    void borrarInterfaceMotivo(String identificador, Firmante firmante, String
            motivo, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, boolean
            aplicarSellado) throws java.rmi.RemoteException;

    void recuperarInterface(String identificador, Firmante firmante, es.cylenia.cliente
            .CompiladoWS.holders.TresultadoHolder resultado, boolean aplicarSellado)
            throws java.rmi.RemoteException;

    /**
     * Unlike borrarInterface and recuperarInterface, it has no aplicarSellado flag.
     */
    void archivarFirmasSI(String identificador, Firmante firmante, es.cylenia.cliente
            .CompiladoWS.holders.TresultadoHolder resultado) throws java.rmi.RemoteException;

    /**
     * Void call whose outputs are the identificador and resultado holders.
     */
    void almacenarDocumento(Documento documento, Otrosdatos otrosdatos, Firmante
            firmante, javax.xml.rpc.holders.StringHolder identificador, es.cylenia.cliente.CompiladoWS
                    .holders.TresultadoHolder resultado, boolean aplicarSellado) throws java
            .rmi.RemoteException;

    String almacenarPDFTransformado(String uuid, byte[] documento, byte[] transformado,
            String algoritmo, String codSIAplicacion, String aplicacion)
            throws java.rmi.RemoteException;

    /**
     * Date bounds are passed as java.util.Calendar values.
     */
    void reselladoSistema(Firmante firmante1, String sistemaOrigen, java.util
            .Calendar fechaLimite, java.util.Calendar fechaPlazo) throws java.rmi.RemoteException;

    void completarDocumentos(Firmante firmante2) throws java.rmi.RemoteException;

    void comprobarCaducidadSellos(Firmante firmante3) throws java.rmi.RemoteException;
    
    String establecerUUIDAplic(Firmante firmante, String uuid, String codigoAplicacion) throws java.rmi.RemoteException;

}
