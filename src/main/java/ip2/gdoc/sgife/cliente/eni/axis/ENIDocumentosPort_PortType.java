/*
 * Declares the remote operations of the ENIDocumentosPort port as a Java interface. Each method
 * takes a single request object and returns a single response object. Every method declares
 * java.rmi.RemoteException, so any call can fail for transport or server reasons, and callers must
 * handle or wrap that checked exception. Extending java.rmi.Remote marks the interface as one a
 * JAX-RPC client stub can implement. The interface holds no state and imposes no call order.
 */
package ip2.gdoc.sgife.cliente.eni.axis;

/**
 * Interface del servicio ENIDocumentosPort
 */
public interface ENIDocumentosPort_PortType extends java.rmi.Remote {
    
	/**
	 * altaDocumentoENI_SGF, altaConversionENI_SGF, modificarDocumento_SGF,
	 * componerFirmaYAlmacenarENI and altaDocumentoPregeneradoENI_SGF all return ResultadoSGIFE, so
	 * callers can share one result-handling path across them; consultarDocumento_SGF instead
	 * returns its own ResultadoConsultaSGIFE.
	 */
	ResultadoSGIFE altaDocumentoENI_SGF(ParametrosEntradaAltaDocENI_SGF parametrosEntradaAltaDocENI_SGF) throws java.rmi.RemoteException;
	
    ResultadoSGIFE altaConversionENI_SGF(ParametrosEntradaAltaConvENI_SGF parametrosEntradaAltaConvENI_SGF) throws java.rmi.RemoteException;
    
    ResultadoConsultaSGIFE consultarDocumento_SGF(ParametrosEntradaConsultarDocumento_SGF parametrosEntradaConsultarDocumento_SGF) throws java.rmi.RemoteException;
    
    ResultadoSGIFE modificarDocumento_SGF(ParametrosEntradaModificarDocumento_SGF parametrosEntradaModificarDocumento_SGF) throws java.rmi.RemoteException;
    
    VersionesDocumento consultarVersiones_SGF(ParametrosEntradaConsultarVersiones_SGF parametrosEntradaConsultarVersiones_SGF) throws java.rmi.RemoteException;

    TipoContenido consultarContenido_SGF(ParametrosEntradaConsultarContenido_SGF parametrosEntradaConsultarContenido_SGF) throws java.rmi.RemoteException;
    
    SellosAAA consultarSellosAAA(ParametrosEntradaConsultarSellosAAA parametrosEntradaConsultarSellosAAA) throws java.rmi.RemoteException;
    
    DocumentoPregeneradoENI extraerInfoDocInside(ParametrosEntradaExtraerInfoDocInside parametrosEntradaExtraerInfoDocInside) throws java.rmi.RemoteException;
    
    /**
     * getCadenaAFirmarENI and getCadenaAFirmarAlgENI take different request types but return the
     * same SalidaGetCadenaAFirmarENI, while the plural getCadenasAFirmarENI has its own
     * SalidaGetCadenasAFirmarENI result.
     */
    SalidaGetCadenaAFirmarENI getCadenaAFirmarENI(ParametrosEntradaGetCadenaAFirmarENI parametrosEntradaGetCadenaAFirmarENI) throws java.rmi.RemoteException;
    
    SalidaGetCadenaAFirmarENI getCadenaAFirmarAlgENI(ParametrosEntradaGetCadenaAFirmarAlgENI parametrosEntradaGetCadenaAFirmarAlgENI) throws java.rmi.RemoteException;
    
    ResultadoSGIFE componerFirmaYAlmacenarENI(ParametrosEntradaComponerFirmaYAlmacenarENI parametrosEntradaComponerFirmaYAlmacenarENI) throws java.rmi.RemoteException;
    
    SalidaGetCadenasAFirmarENI getCadenasAFirmarENI(ParametrosEntradaGetCadenasAFirmarENI parametrosEntradaGetCadenasAFirmarENI) throws java.rmi.RemoteException;
    
    SalidaComponerFirmasYAlmacenarENI componerFirmasYAlmacenarENI(ParametrosEntradaComponerFirmasYAlmacenarENI parametrosEntradaComponerFirmasYAlmacenarENI) throws java.rmi.RemoteException;

    ParametrosSalidaValidarDocumentoEniFile validarDocumentoEniFile(ParametrosEntradaValidarDocumentoEniFile parametrosEntradaValidarDocumentoEniFile) throws java.rmi.RemoteException;
    
    EstadosElaboracion consultaEstadosElaboracion(ParametrosEntradaConsultaEstadosElaboracion parametrosEntradaConsultaEstadosElaboracion) throws java.rmi.RemoteException;

    Formatos consultaFormatos(ParametrosEntradaConsultaFormatos parametrosEntradaConsultaFormatos) throws java.rmi.RemoteException;

    ClasesDocumento consultaTiposDocumento(ParametrosEntradaConsultaTiposDocumento parametrosEntradaConsultaTiposDocumento) throws java.rmi.RemoteException;
    
    TiposFirma consultaTiposFirma(ParametrosEntradaConsultaTiposFirma parametrosEntradaConsultaTiposFirma) throws java.rmi.RemoteException;
    
    ResultadoSGIFE altaDocumentoPregeneradoENI_SGF(ParametrosEntradaAltaDocumentoPregeneradoENI_SGF parametrosEntradaAltaDocumentoPregeneradoENI_SGF) throws java.rmi.RemoteException;
    
    /**
     * The parameter types of obtenerIdentificadorENI and consultarMetadatos carry a Tipo prefix,
     * unlike the ParametrosEntrada types used by the other operations, so the request objects for
     * these two are built from a different family of classes.
     */
    ResultadoConsultaIDENI obtenerIdentificadorENI(TipoParametrosEntradaObtenerIdentificadorENI tipoParametrosEntradaObtenerIdentificadorENI) throws java.rmi.RemoteException;
    
    ResultadoConsultarMetadatos consultarMetadatos(TipoParametrosEntradaConsultarMetadatos parametrosEntrada) throws java.rmi.RemoteException;
    
}
