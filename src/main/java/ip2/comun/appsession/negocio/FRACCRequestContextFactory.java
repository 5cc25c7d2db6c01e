package ip2.comun.appsession.negocio;

import ip2.comun.trazas.negocio.Traza;

import java.rmi.server.UID;

/**
 * Clase para crear nuevos contextos, cuya identificación o Id, se realiza mediante instancias UID.
 */
public class FRACCRequestContextFactory implements RequestContextFactory{
    
	
	/**
	 * Objeto principal para recuperar el contexto vigente. 
	 * Se utiliza de forma trasparente
	 */
	private InheritableThreadLocal  contextThreadLocal = new InheritableThreadLocal ();
 
    /*
     * (non-Javadoc)
     * @see ip2.comun.appsession.negocio.RequestContextFactory#getRequestContext()
     */
    public RequestContext getRequestContext() {
   
    	// InheritableThreadLocal makes each thread see its own context. A thread started while a
    	// context is set begins with the same context object as its parent.
    	return (RequestContext)contextThreadLocal.get();
    }

    /**
     * Establece el contexto actual
     * @param p_reqCtx RequestContext - Contexto petición
     */
    protected void setRequestContext(final RequestContext p_reqCtx ) {
    	contextThreadLocal.set(p_reqCtx);
    }
   
   
    /**
     * Crea un identificador único
     * @return String - identificador
     */
    private String createGUID(){
    	
    	// A java.rmi.server.UID is unique on the host that generates it.
    	return new UID().toString();
    }

    /*
     * (non-Javadoc)
     * @see ip2.comun.appsession.negocio.RequestContextFactory#create()
     */
    public RequestContext create() {

        // Any current context is discarded. The new one starts with a single id.
        FRACCRequestContext requestContext = new FRACCRequestContext();   
        requestContext.pushId( createGUID() );
    	setRequestContext( requestContext );
        
        return requestContext;
    }

    /*
     * (non-Javadoc)
     * @see ip2.comun.appsession.negocio.RequestContextFactory#create(ip2.comun.appsession.negocio.RequestContext)
     */
    public RequestContext create(RequestContext reqCtx) {
    	
        // The argument must be a FRACCRequestContext, or the cast throws ClassCastException. The
        // new id is pushed on top of the existing ones, so one delete call undoes one
        // create(reqCtx) call.
        final FRACCRequestContext defaultRequestContext = (FRACCRequestContext) reqCtx;
        defaultRequestContext.pushId( createGUID() );
        setRequestContext( defaultRequestContext );
       
        return defaultRequestContext;
    }

    /*
     * (non-Javadoc)
     * @see ip2.comun.appsession.negocio.RequestContextFactory#delete()
     */
    public void delete(){
    	
        // Each create must be paired with a delete on the same thread. Otherwise the context
        // outlives the request on that thread.
        final FRACCRequestContext defaultRequestContext = (FRACCRequestContext)getRequestContext();
        
        if( defaultRequestContext != null ){
	        // Con más de un identificador se desapila el último; si no, se elimina el contexto
	        if( defaultRequestContext.getIds().length > 1 ){
	            defaultRequestContext.popId();
	        }
	        else {
	        	// After this, getRequestContext returns null, so getAppSessionActiva returns null
	        	// on this thread.
	        	contextThreadLocal.set(null);
	        }
        }
        else {
        	// A delete without a current context only logs a warning.
        	Traza.warn( "FRACC.APS"
        			  , FRACCRequestContextFactory.class
        			  , "delete()"
        			  , "Se intentó eliminar un contexto de petición, pero no había sido previamente creado." 
        			);
        }
    }
}
