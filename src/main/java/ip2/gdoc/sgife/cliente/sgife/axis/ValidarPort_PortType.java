/*
 * Declares the remote validation operations of the signature service. Each operation returns
 * nothing and delivers its outcome through two holder arguments that the call fills in: a
 * validation result and a Tresultado value, or their list forms for a batch. Some variants add a
 * Firmante argument, and failures surface as RemoteException.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

public interface ValidarPort_PortType extends java.rmi.Remote {
    public void validar(ip2.gdoc.sgife.cliente.sgife.axis.Documento document, ip2.gdoc.sgife.cliente.sgife.axis.holders.ResultadoValidacionHolder result, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder tresultado) throws java.rmi.RemoteException;
    public void validarSec(ip2.gdoc.sgife.cliente.sgife.axis.Documento document, ip2.gdoc.sgife.cliente.sgife.axis.Firmante securityInfo, ip2.gdoc.sgife.cliente.sgife.axis.holders.ResultadoValidacionHolder result, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder tresultado) throws java.rmi.RemoteException;
    /**
     * The batch form takes an array of documents and returns lists through plural holders, instead
     * of one result per call.
     */
    public void validarBatch(ip2.gdoc.sgife.cliente.sgife.axis.Documento[] documentlist, ip2.gdoc.sgife.cliente.sgife.axis.Firmante securityInfo, ip2.gdoc.sgife.cliente.sgife.axis.holders.ResultadosValidacionHolder resultlist, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadosHolder tedoclist) throws java.rmi.RemoteException;
    public void validarConEstFirmas(ip2.gdoc.sgife.cliente.sgife.axis.Documento document, ip2.gdoc.sgife.cliente.sgife.axis.holders.ResultadoValidacionHolder result, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder tresultado) throws java.rmi.RemoteException;
    public void validarConEstFirmasSec(ip2.gdoc.sgife.cliente.sgife.axis.Documento document, ip2.gdoc.sgife.cliente.sgife.axis.Firmante securityInfo, ip2.gdoc.sgife.cliente.sgife.axis.holders.ResultadoValidacionHolder result, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder tresultado) throws java.rmi.RemoteException;
    /**
     * Identifies the signature by idfirma instead of sending a Documento, and includePrevios is
     * passed through to the service.
     */
    public void validarConEstFirmasId(java.lang.String idfirma, ip2.gdoc.sgife.cliente.sgife.axis.Firmante securityInfo, boolean includePrevios, ip2.gdoc.sgife.cliente.sgife.axis.holders.ResultadoValidacionHolder result, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder tresultado) throws java.rmi.RemoteException;
}
