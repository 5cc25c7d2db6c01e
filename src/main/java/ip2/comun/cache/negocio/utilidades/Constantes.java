/*
 * Shared cache settings: access-list size, message cache name and size, purge-thread sleep in
 * milliseconds (5000 is five seconds), and a JNDI root.
 */
package ip2.comun.cache.negocio.utilidades;

public class Constantes {

	public static final int TAM_LISTA_ACCESOS = 10;


	public static final int TAM_CACHE_MENSAJES = 25;

	public static final String NOM_CACHE_MENSAJES = "CacheMensajes";

	public static final int FRECUENCIA_EJECUCION_THREAD_PURGADOR_CACHE = 5000;

    public static final String RAIZ_SUBCONTEXTO_JNDI_CACHE = "java:comp/env/cache";

	private Constantes() {
	}


}
