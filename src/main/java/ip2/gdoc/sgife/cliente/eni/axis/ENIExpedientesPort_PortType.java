/*
 * Declares the remote operations of the ENIExpedientesPort port. Each takes one request object,
 * returns one response object and may throw java.rmi.RemoteException, which callers must handle.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

public interface ENIExpedientesPort_PortType extends java.rmi.Remote {
	
    public ResultadoSGIFE aperturaExpediente(TipoParamEntradaAltaExpSGF parameter) throws java.rmi.RemoteException;
    /**
     * vincularDocumentosEnExpediente, cambiarEstadoExpediente and cambiarMetadatosExpediente all
     * return ExpedienteInsideInfo, while the three carpeta operations that follow return a plain
     * String.
     */
    public ExpedienteInsideInfo vincularDocumentosEnExpediente(TipoParamEntradaVincDocExp parameter) throws java.rmi.RemoteException;
    public java.lang.String altaCarpetaEnExpediente(TipoParamEntradaAltaCarpExp parameter) throws java.rmi.RemoteException;
    public java.lang.String altaCarpetaEnCarpeta(TipoParamEntradaAltaCarpCarp parameter) throws java.rmi.RemoteException;
    public java.lang.String borrarCarpetaEnExpediente(TipoParamBorrarCarpExp parameter) throws java.rmi.RemoteException;
    public ExpedienteInsideInfo cambiarEstadoExpediente(TipoCambiarEstadoExpediente parameter) throws java.rmi.RemoteException;
    public TipoResultadoConsultaExpediente consultaExpediente(TipoConsultaExpediente parameter) throws java.rmi.RemoteException;
    public ExpedienteInsideInfo cambiarMetadatosExpediente(TipoParamEntradaModifMetaEXP parameter) throws java.rmi.RemoteException;
    public ResultadoPuestaDisposicionENI puestaDisposicionENI(TipoParamEntradaPuestaDisposicionENI parameter) throws java.rmi.RemoteException;
    
}
