/*
 * Declares the client view of a JAX-RPC service that hands out nine typed port proxies, one getter
 * per port, each of which may fail with a ServiceException.
 */
package es.cylenia.cliente.CompiladoWS;

import javax.xml.rpc.Service;

/**
 * ServiciosFirma_Impl implements every getter here, and its getPort dispatch calls them by these
 * exact names, including getVisualizarSPort and getFecharSPort.
 */
public interface ServiciosFirma extends Service {

	    public es.cylenia.cliente.CompiladoWS.VisualizarPort getVisualizarSPort() throws javax.xml.rpc.ServiceException;

	    public es.cylenia.cliente.CompiladoWS.ConsultarPort getConsultarPort() throws javax.xml.rpc.ServiceException;

	    public es.cylenia.cliente.CompiladoWS.JustificarPort getJustificarPort() throws javax.xml.rpc.ServiceException;

	    public es.cylenia.cliente.CompiladoWS.FecharPort getFecharSPort() throws javax.xml.rpc.ServiceException;

	    public es.cylenia.cliente.CompiladoWS.ValidarPort getValidarPort() throws javax.xml.rpc.ServiceException;

	    public es.cylenia.cliente.CompiladoWS.BuscarPort getBuscarPort() throws javax.xml.rpc.ServiceException;

	    public es.cylenia.cliente.CompiladoWS.FirmarPort getFirmarPort() throws javax.xml.rpc.ServiceException;

	    public es.cylenia.cliente.CompiladoWS.AlmacenarPort getAlmacenarPort() throws javax.xml.rpc.ServiceException;

	    public es.cylenia.cliente.CompiladoWS.RegistrarPort getRegistrarPort() throws javax.xml.rpc.ServiceException;
	}
