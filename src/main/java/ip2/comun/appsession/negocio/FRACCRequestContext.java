package ip2.comun.appsession.negocio;

import java.util.EmptyStackException;
import java.util.Stack;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Implementación para el contexto de una invocación al componente de la aplicación.
 *
 * <p>Nota:<br></br>
 * Independientemente del tipo de resolución que demos al contexto de las aplicaciones, este debe proporcionar por defecto
 * la siguiente información:
 * <li> Id del contexto
 * <li> Sesión de aplicación
 */
public class FRACCRequestContext implements RequestContext {

	/**
     * Stack o pila de identificadores con la particularidad de que última introducida, es la primera que saldrá.
     */
	Stack pilaDeIdentificadores = new Stack();
   
	/**
	 * Sesión de aplicación asociada al contexto
	 */
	private AppSession appSession;
	
    /*
     * (non-Javadoc)
     * @see ip2.comun.appsession.negocio.RequestContext#setAppSession(ip2.comun.appsession.negocio.AppSession)
     */
    public void setAppSession(AppSession p_appSession) {
		  appSession = p_appSession;
    }

    /*
     * (non-Javadoc)
     * @see ip2.comun.appsession.negocio.RequestContext#getAppSession()
     */
    public AppSession getAppSession() {

    	return appSession;
    }

    /**
     * The most recently pushed id becomes the one returned by getId.
     */
    public void pushId(String id) {
        pilaDeIdentificadores.push(id);
    }
   
    public String popId() {
        try {
            // An empty stack gives null instead of EmptyStackException.
            return (String)pilaDeIdentificadores.pop();
        } catch (EmptyStackException e) {
            return null;
        }
    }
   
    /*
     * (non-Javadoc)
     * @see ip2.comun.appsession.negocio.RequestContext#getId()
     */
    public String getId() {
   
    	try {
            // This is the latest id pushed, or null when the stack is empty.
            return (String)pilaDeIdentificadores.peek();
        } catch (EmptyStackException e){
            return null;
        }
    }

    public String[] getIds() {
   
    	// Index 0 holds the first id pushed and the last index holds the current one. delete reads
    	// the length of this array.
    	return (String[])pilaDeIdentificadores.toArray(new String[pilaDeIdentificadores.size()]);
    }
   
    /**
     * toString para PRUEBAS.
     * La presentacion del contexto puede ser muy amplia.
     * @return Representación textual del contexto
     */
    public String toString()
    {
    	return new StringBuffer( "{" ).append( getClass().getName() ).append( " >>> [").append( ToStringBuilder.reflectionToString( this ) ).append( "]}" ).toString();
    }

}
