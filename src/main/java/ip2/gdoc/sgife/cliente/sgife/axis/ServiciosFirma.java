/*
 * Declares the JAX-RPC service contract for the signature platform: for each of nine ports it
 * offers an address getter, a getter that builds a proxy for the configured address, and an
 * overload that builds one for a URL the caller supplies. Callers get a port proxy here and then
 * invoke its remote operations, while ServiciosFirmaLocator holds the addresses and builds the
 * proxies. Both proxy getters may throw ServiceException when the proxy cannot be set up.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

/**
 * Wrapper para el servicio SGIFE proporcionado por la plataforma
 */
public interface ServiciosFirma extends javax.xml.rpc.Service {
    /**
     * Returns the address that the no-argument getFirmarPort connects to, and the same trio of
     * methods repeats for every port below.
     */
    public String getFirmarPortAddress();

    public FirmarPort_PortType getFirmarPort() throws javax.xml.rpc.ServiceException;

    /**
     * Lets a caller reach the same port at another URL without changing the stored address.
     */
    public FirmarPort_PortType getFirmarPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;

    public String getvalidarPortAddress();

    public ValidarPort_PortType getvalidarPort() throws javax.xml.rpc.ServiceException;

    public ValidarPort_PortType getvalidarPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;

    public String getJustificarPortAddress();

    public JustificarPort_PortType getJustificarPort() throws javax.xml.rpc.ServiceException;

    public JustificarPort_PortType getJustificarPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;

    public String getconsultarPortAddress();

    public ConsultarPort_PortType getconsultarPort() throws javax.xml.rpc.ServiceException;

    public ConsultarPort_PortType getconsultarPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;

    public String getbuscarPortAddress();

    public BuscarPort_PortType getbuscarPort() throws javax.xml.rpc.ServiceException;

    public BuscarPort_PortType getbuscarPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;

    public String getfecharSPortAddress();

    /**
     * The fechar and Visualizar ports return FecharPort and VisualizarPort rather than a _PortType
     * interface.
     */
    public FecharPort getfecharSPort() throws javax.xml.rpc.ServiceException;

    public FecharPort getfecharSPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;

    public String getVisualizarSPortAddress();

    public VisualizarPort getVisualizarSPort() throws javax.xml.rpc.ServiceException;

    public VisualizarPort getVisualizarSPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;

    public String getAlmacenarPortAddress();

    public AlmacenarPort_PortType getAlmacenarPort() throws javax.xml.rpc.ServiceException;

    public AlmacenarPort_PortType getAlmacenarPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;

    public String getRegistrarPortAddress();

    public RegistrarPort_PortType getRegistrarPort() throws javax.xml.rpc.ServiceException;

    public RegistrarPort_PortType getRegistrarPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
