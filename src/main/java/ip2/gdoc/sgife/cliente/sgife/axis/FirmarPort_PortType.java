package ip2.gdoc.sgife.cliente.sgife.axis;

import ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoOfflineHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Generacion/Firmas
 */
public interface FirmarPort_PortType extends Remote {
    /**
     * The signed document is returned in resultado and the status in resultado2; the method itself
     * returns void.
     */
    public void firmar(CosasAFirmar cosasAFirmar, Firmante usuario, DocumentoHolder resultado, TresultadoHolder resultado2) throws RemoteException;
    public void firmarOffline(CosasAFirmar cosasAFirmar, Firmante usuario, String aceptaOffline, DocumentoOfflineHolder resultado, TresultadoHolder resultado2) throws RemoteException;
    /**
     * Same as firmarOffline, with algoritmoResumen inserted before aceptaOffline. Both are
     * Strings, so swapping them still compiles.
     */
    public void firmarOfflineAlg(CosasAFirmar cosasAFirmar, Firmante usuario, String algoritmoResumen, String aceptaOffline, DocumentoOfflineHolder resultado, TresultadoHolder resultado2) throws RemoteException;
    /**
     * Lo que nos ocupa es la maquina de estados. A continuacion detallamos los parametros y resultados
     *
     * @param tipofirma
     *            String si el parametro es "V" significa que es el primer documento donde se vincula un UUID anterior. En este caso se pondra el UUID del primer documento. El nodo, de
     *            organo, operador y evento sera distinto. En caso de contener una cadena vacia se tomo et uuid tal cual de la interface. Si contiene algo, se vinculara este con el uuid
     *            recibido.
     * @return String que se repite
     */
    public String reducirYSellar(Firmante usuario, String tipofirma) throws RemoteException;
    /**
     * Firma XPC.
     *
     * @param usuario
     * @param firmael
     * @param tipoFirma
     * @param formatoFirma
     * @param modoFirma
     * @param politicaFirma
     * @param caracteristicas
     * @param idAplicacion
     * @return byte[]
     * @throws RemoteException
     */
    public byte[] firmarXPC(Firmante usuario,  byte[] firmael, String tipoFirma, String formatoFirma, String modoFirma, String politicaFirma, String caracteristicas, String idAplicacion) throws RemoteException;


}
