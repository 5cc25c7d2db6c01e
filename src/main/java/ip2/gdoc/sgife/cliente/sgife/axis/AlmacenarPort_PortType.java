package ip2.gdoc.sgife.cliente.sgife.axis;

import ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Calendar;

/**
 * Almacenamiento de documentos
 */
public interface AlmacenarPort_PortType extends Remote {
    /**
     * Batch counterpart of componerFirmaYAlmacenar: UUIDs and firmas are passed as arrays, and a
     * String array comes back instead of a single String.
     */
    public String[] componerFirmasYAlmacenar(Firmante usuario, String[] UUIDs, String[] firmas, boolean generarJustificante, String organo, String ambitoCentral) throws RemoteException;
    /**
     * Batch form of getCadenaAFirmar: the UUIDs are an array and the result is a String array.
     */
    public String[] getCadenasAFirmar(Firmante usuario, String[] UUIDs, String tipoFirma, String metodosFirma, String formatoFirma, String politicaFirma, String[] idesFirmas, boolean generarJustificante, String organo, String ambitoCentral) throws RemoteException;
    /**
     * The Alg variants take the same arguments in the same order plus a trailing algoritmo, so a
     * change to one form has to be mirrored in its pair.
     */
    public String[] getCadenasAFirmarAlg(Firmante usuario, String[] UUIDs, String tipoFirma, String metodosFirma, String formatoFirma, String politicaFirma, String[] idesFirmas, boolean generarJustificante, String organo, String ambitoCentral, String algoritmo) throws RemoteException;
    public String componerFirmaYAlmacenar(Firmante usuario, String UUID, String firma, boolean generarJustificante, String organo, String ambitoCentral) throws RemoteException;
    public String getCadenaAFirmar(Firmante usuario, String UUID, String tipoFirma, String metodosFirma, String formatoFirma, String politicaFirma, String[] idesFirma, boolean generarJustificante, String organo, String ambitoCentral) throws RemoteException;
    public String getCadenaAFirmarAlg(Firmante usuario, String UUID, String tipoFirma, String metodosFirma, String formatoFirma, String politicaFirma, String[] idesFirma, boolean generarJustificante, String organo, String ambitoCentral, String algoritmo) throws RemoteException;
    /**
     * Este es el principal servicio de almacenamiento de firma
     *
     * @param Documento documento
     * @param usuario inout Firmante
     * @param boolean generarJustificante
     * @param justificante out JustificanteServicioHolder
     * @param resultado out TresultadoHolder
     */
    public void almacenarFirma(ip2.gdoc.sgife.cliente.sgife.axis.Documento documento, Otrosdatos otroDatos,
    	ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante,
    	boolean comprobarRespuesta,
		ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificanteServicioHolder justificante,
		javax.xml.rpc.holders.StringHolder hash, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultado)
		throws java.rmi.RemoteException;
    /**
     * Same arguments as almacenarFirma except the justificante holder, which here is a
     * JustificanteServicioLocHolder. The two holder types are distinct classes and cannot be
     * swapped.
     */
    public void almacenarFirmaLoc(ip2.gdoc.sgife.cliente.sgife.axis.Documento documento, Otrosdatos otroDatos,
    	ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante,
    	boolean comprobarRespuesta,
		ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificanteServicioLocHolder justificante,
		javax.xml.rpc.holders.StringHolder hash, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultado)
		throws java.rmi.RemoteException;

    /**
      * Este es el principal servicio de almacenamiento de firma. Los documentos
      * se deben convertir previamente a PEM
      *
      * @param Documento documento. Aqui iria el documento PEM.
      * @param firma String firma en raw de aquello firmado. En base 64
      * @param usuario inout Firmante
      * @param boolean generarJustificante
      * @param justificante out JustificanteServicioHolder
      * @param resultado out TresultadoHolder
      */
     public void almacenarFirmaExplicitaLoc(ip2.gdoc.sgife.cliente.sgife.axis.Documento documentoPEM,
     	byte[] firmaRaw, Otrosdatos otroDatos,
     	ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante,
 		ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificanteServicioLocHolder justificante,
 		javax.xml.rpc.holders.StringHolder hash, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultado)
 		throws java.rmi.RemoteException;


    /**
     * Este es el servicio que permite almacenar firmas de forma multiple
     *
     * @param Documento[] documentos
     * @param Otrosdatos[] otroDatos
     * @param Firmante usuario
     * @param boolean noPoolear
     * @param boolean generarJustificante
     * @param boolean comprobarRespuesta
     * @param JustificantesServicioHolder justificantes
     * @param IdsHolder ids
     * @param TresultadosHolder resultados
     */
    public void almacenarFirmaPooleada(ip2.gdoc.sgife.cliente.sgife.axis.Documento[] documentos, Otrosdatos[] otroDatos,ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, boolean comprobarRespuesta, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificantesServicioHolder justificantes, ip2.gdoc.sgife.cliente.sgife.axis.holders.IdsHolder ids, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadosHolder resultados) throws java.rmi.RemoteException;
    /**
     * Differs from almacenarFirmaPooleada only in the holder type used for justificantes.
     */
    public void almacenarFirmaPooleadaLoc(ip2.gdoc.sgife.cliente.sgife.axis.Documento[] documentos, Otrosdatos[] otroDatos,ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, boolean comprobarRespuesta, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificantesServicioLocHolder justificantes, ip2.gdoc.sgife.cliente.sgife.axis.holders.IdsHolder ids, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadosHolder resultados) throws java.rmi.RemoteException;


    /**
     * These variants share the parameter list of almacenarFirma or almacenarFirmaPooleada and,
     * like them, return void. Results come back only through the holder arguments, whose value
     * fields the call fills in.
     */
    public void almacenarFirmaCorrecta(ip2.gdoc.sgife.cliente.sgife.axis.Documento documento, Otrosdatos otroDatos, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, boolean comprobarRespuesta, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificanteServicioHolder justificante, javax.xml.rpc.holders.StringHolder hash, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultado) throws java.rmi.RemoteException;
    public void almacenarFirmaCorrectaValidaUltima(ip2.gdoc.sgife.cliente.sgife.axis.Documento documento, Otrosdatos otroDatos, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, boolean comprobarRespuesta, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificanteServicioHolder justificante, javax.xml.rpc.holders.StringHolder hash, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultado) throws java.rmi.RemoteException;
    public void almacenarFirmaCorrectaPooleada(ip2.gdoc.sgife.cliente.sgife.axis.Documento[] documentos, Otrosdatos[] otroDatos,ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, boolean comprobarRespuesta, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificantesServicioHolder justificantes, ip2.gdoc.sgife.cliente.sgife.axis.holders.IdsHolder ids, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadosHolder resultados) throws java.rmi.RemoteException;
    /**
     * Each of these returns a Tresultado directly instead of through a holder.
     * borrarInterfaceMotivo adds motivo between usuario and businessLevel.
     */
    public Tresultado borrarInterface(String UUID, Firmante usuario, boolean businessLevel) throws RemoteException;
    public Tresultado borrarInterfaceMotivo(String UUID, Firmante usuario, String motivo, boolean businessLevel) throws RemoteException;
    public Tresultado recuperarInterface(String UUID, Firmante usuario, boolean businessLevel) throws RemoteException;
    public Tresultado archivarFirmasSI(String UUID, Firmante usuario) throws RemoteException;
    /**
     * Results arrive only in refAlmacenamiento and resultado; the method itself returns nothing.
     */
    public void almacenarDocumento(Documento dArg, Otrosdatos oDatosArg, Firmante usuario, boolean predictUUID, javax.xml.rpc.holders.StringHolder refAlmacenamiento, TresultadoHolder resultado) throws RemoteException;
    /**
     * Takes raw PDF and document bytes and returns a String. Unlike the other operations of this
     * port, it has no Firmante argument.
     */
    public String almacenarPDFTransformado(java.lang.String UUID, byte[] pdfFinal, byte[] docFinal, String formatoFinal, String politicaDocumentacion, String caracteristicas) throws java.rmi.RemoteException;
    /** Establece un uuid para una combinacion UUID-Id de aplicacion
     *
     * @param usuario Firmante
     * @param uuid de la interface inicial
     * @param idAplicacionArg
     * @throws RemoteException
     */
    public String establecerUUIDAplic(Firmante usuario, String uuid, String idAplicacionArg ) throws RemoteException;
    /**
     * Reselllado de sistema. Se realizara una peticion del estado de un proveedor de time stamping y/o otros proveedores
     * de otro tipo de certificaciones adicionales. Para esto se precisara que la fecha de la ultima certificacion y la actual
     * esten incluidas entre los dos rangos especificados por los parametros.
     *
     * @param usuario Firmante
     * @param idAplicacion String
     * @param rangoInicialArg Calendar
     * @param rangoFinalArg Calendar
     */
   public void reselladoSistema(Firmante usuario, String idAplicacion, Calendar rangoInicialArg, Calendar rangoFinalArg ) throws RemoteException;
   /**
    * Returns nothing, so the only failure signal visible to the caller is RemoteException.
    */
   public void completarDocumentos(Firmante usuario) throws RemoteException;
   /**
   * Dada una fecha de generacion comprobar los sellos existentes
   * Con la posibilidad de realizar actualizaciones.
   *
   */
  public void comprobarCaducidadSellos(Firmante usuario) throws RemoteException;

}
