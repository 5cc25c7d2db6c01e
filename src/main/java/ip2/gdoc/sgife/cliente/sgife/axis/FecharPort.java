package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Cerrado de un documento sincronizado. (interface En vez de resource)
 */
public interface FecharPort extends java.rmi.Remote {
    /**
     * The closed document comes back in resultadoRef2Doc and the status in resultado; fechar
     * itself returns nothing.
     */
    public void fechar(ip2.gdoc.sgife.cliente.sgife.axis.Documento doc, boolean CSV, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario,ip2.gdoc.sgife.cliente.sgife.axis.holders.DocumentoHolder resultadoRef2Doc, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultado) throws java.rmi.RemoteException;
}
