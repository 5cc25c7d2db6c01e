package ip2.comun.filtros.utilidades;

import ip2.comun.consultores.negocio.ConsultorGenerico;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

/**
 * Clase con Métodos de utilidad.
 *
 *
 */
public class Utilidades {

    /**
     * Obtiene un consultor, a partir del nombre de la clase que lo implementa.
     *
     * @param consultor Nombre de la clase que implementa el consultor
     * @return Consultor instanciado
     *
     * @throws ExcepcionTecnica Error al instanciar el consultor
     */
    public static final ConsultorGenerico obtenerConsultor( String consultor ) throws ExcepcionTecnica {
        String[] atribs = new String[1];
        atribs[0] = consultor;
        try {
            Class tipoConsultor = Thread.currentThread().getContextClassLoader().loadClass( consultor ).asSubclass( ConsultorGenerico.class );
            return( ( ConsultorGenerico )tipoConsultor.newInstance() );
        } catch( InstantiationException e ) {
            throw new ExcepcionTecnica(
              "FRACC.BDG.TEC.006"
              ,atribs
              ,Utilidades.class.getName()
              ,"obtenerConsultor()"
              ,e
              ,"Se produjo un error al instanciar el consultor. El consultor proporcionado es: " + consultor
              );
        } catch( IllegalAccessException e ) {
            throw new ExcepcionTecnica(
              "FRACC.BDG.TEC.006"
              ,atribs
              ,Utilidades.class.getName()
              ,"obtenerConsultor()"
              ,e
              ,"No se pudo acceder al consultor instanciado. El consultor proporcionado es: " + consultor
              );
        } catch( ClassNotFoundException e ) {
            throw new ExcepcionTecnica(
              "FRACC.BDG.TEC.006"
              ,atribs
              ,Utilidades.class.getName()
              ,"obtenerConsultor()"
              ,e
              ,"No se localizó la clase del consultor a instanciar. El consultor proporcionado es: " + consultor
              );
        }
    }
}
