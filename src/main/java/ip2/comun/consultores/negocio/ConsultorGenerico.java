package ip2.comun.consultores.negocio;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;

import java.io.Serializable;

/**
 * Consultor prototipo para SPCE, estructurales o jerárquicos.
 */
public interface ConsultorGenerico extends Serializable {

    /**
     * Ejecuta la consulta.
     * @param consulta La consulta lógica.
     * @param nombreEntidad Nombre de la entidad a consultar.
     * @param bean Bean con estado de sesión.
     * @return Estructura con los resultados de la consulta.
     * @throws ExcepcionFuncional Si hay error en la ejecución.
     */
    public MetaDatos ejecutarConsulta(Consulta consulta, String nombreEntidad, BeanGenerico bean) throws ExcepcionFuncional;

    /**
     * Traduce la consulta lógica (pero no la analiza).
     * @param consulta La consulta a traducir.
     * @return La consulta traducida.
     * @throws ExcepcionFuncional Si hay error.
     */
    public Consulta traducirConsulta(Consulta consulta) throws ExcepcionFuncional;

    /**
     * Obtener la estructura de la consulta.
     * @param consulta La consulta lógica.
     * @return Estructura de la consulta.
     * @throws ExcepcionFuncional Si hay error.
     */
    public MetaDatos obtenerEstructura(Consulta consulta) throws ExcepcionFuncional;

    /**
     * Contar el número total de registros que devuelve la consulta.
     * @param consulta La consulta lógica.
     * @return El número total de registros que devuelve la consulta.
     * @throws ExcepcionFuncional Si hay error.
     */
    public long contarRegistros(Consulta consulta) throws ExcepcionFuncional;
}
