package ip2.comun.appsession.negocio;

/** 
 * Clase por convenio fábrica.
 * 
 * Permite generar y destruir objetos de contexto.
 * 
 */
public interface RequestContextFactory {

    /**
     * Crea un nuevo "RequestContext" con un identificador único, mediante
     * cadenas GUID, y lo establece como contexto actual.
     * @return El contexto creado
     */
    RequestContext create();

    /**
     * Añade un nuevo identificador mediante cadenas GUID al RequestContext
     * que pasa como parametro y lo establece como contexto actual.
     * @param reqCtx Contexto a reutilizar
     * @return El contexto establecido
     */
    RequestContext create(RequestContext reqCtx);
    /**
     * Obtiene el actual RequestContext.
     * @return RequestContext
     */
    RequestContext getRequestContext();

    /**
     * Borra el contexto actual o, si tiene varios identificadores, el último de ellos.
     */
    void             delete();
}
