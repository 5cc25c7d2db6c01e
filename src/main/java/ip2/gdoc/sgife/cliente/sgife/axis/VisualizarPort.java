/*
 * Declares the remote operations of a document viewing service, where each call is identified by a
 * Firmante plus either a string id or a CosasAFirmar document. Most operations return nothing
 * directly: the caller passes in two JAX-RPC holders, one for the viewing data and one for a
 * Tresultado status, and reads their value fields after the call returns. Extending
 * java.rmi.Remote and declaring RemoteException on every method is what JAX-RPC requires of a
 * service endpoint interface. The one exception is obtenerOriginal, which takes a uuid and returns
 * an InfoOriginal directly.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

public interface VisualizarPort extends java.rmi.Remote {
    /**
     * Fills resultadoVisualizar with Datos and resultadoOperacion with a Tresultado; the firmar
     * flag and sesion string reach the service unchanged.
     */
    public void visualizar(java.lang.String id, java.lang.String sesion, Firmante datos, boolean firmar, ip2.gdoc.sgife.cliente.sgife.axis.holders.DatosHolder resultadoVisualizar, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultadoOperacion) throws java.rmi.RemoteException;
    /**
     * Same inputs as visualizar, but the data comes back as DatosUUID through a DatosUUIDHolder.
     */
    public void obtenerRetoRespuestabyId(java.lang.String id, java.lang.String sesion, Firmante datos, boolean firmar, ip2.gdoc.sgife.cliente.sgife.axis.holders.DatosUUIDHolder resultadoVisualizar, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultadoOperacion) throws java.rmi.RemoteException;
    public void obtenerUUID(java.lang.String id, java.lang.String sesion, Firmante datos, boolean firmar, ip2.gdoc.sgife.cliente.sgife.axis.holders.UuidHolder resultadoVisualizar, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultadoOperacion) throws java.rmi.RemoteException;
    /**
     * Unlike visualizar, this method and validaVisualiza take no sesion argument, only the id,
     * Firmante and firmar flag.
     */
    public void visualizarMap(java.lang.String id, Firmante datos, boolean firmar, ip2.gdoc.sgife.cliente.sgife.axis.holders.DatosHolder resultadoVisualizar, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultadoOperacion) throws java.rmi.RemoteException;
    public void validaVisualiza(java.lang.String id, Firmante datos, boolean firmar, ip2.gdoc.sgife.cliente.sgife.axis.holders.DatosHolder resultadoVisualizar, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultadoOperacion) throws java.rmi.RemoteException;
    /**
     * These three methods take a CosasAFirmar in place of an id string and report through the same
     * DatosHolder and TresultadoHolder pair.
     */
    public void visualizarDoc(CosasAFirmar doc, Firmante datos, boolean firmar, ip2.gdoc.sgife.cliente.sgife.axis.holders.DatosHolder resultadoVisualizar, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultadoOperacion) throws java.rmi.RemoteException;
    public void validaVisualizaDoc(CosasAFirmar doc, Firmante datos, boolean firmar, ip2.gdoc.sgife.cliente.sgife.axis.holders.DatosHolder resultadoVisualizar, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultadoOperacion) throws java.rmi.RemoteException;
    public void visualizarDocMap(CosasAFirmar docMap, Firmante datos, boolean firmar, ip2.gdoc.sgife.cliente.sgife.axis.holders.DatosHolder resultadoVisualizar, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultadoOperacion) throws java.rmi.RemoteException;
    /**
     * Returns its result as an ordinary return value, with no holders.
     */
    public InfoOriginal obtenerOriginal(Firmante datos, java.lang.String uuid) throws java.rmi.RemoteException;
}
