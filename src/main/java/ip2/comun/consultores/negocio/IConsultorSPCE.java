package ip2.comun.consultores.negocio;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;

import java.util.Date;

/**
 * Interfaz para la clase que ejecuta consultas sobre los objetos
 * súper estructurales.
 */
public interface IConsultorSPCE {

    /**
     * Ejecutar consulta.
     * @param consulta La consulta.
     * @param codigoSE Súper estructura.
     * @param fechaInicial Fecha inicial.
     * @param fechaFinal Fecha final.
     * @param atributoFechas El campo fecha de la estructura.
     * @param bean El bean de estado.
     * @return Estructura con los resultados de la consulta.
     * @throws ExcepcionFuncional Si hay error en la ejecución.
     */
    public MetaDatos ejecutarConsulta(Consulta consulta, String codigoSE, Date fechaInicial, Date fechaFinal, String atributoFechas, BeanGenerico bean) throws ExcepcionFuncional;

    /**
     * Traducir la consulta.
     * @param consulta La consulta.
     * @param codigoSE Súper estructura.
     * @param fechaInicial Fecha inicial.
     * @param fechaFinal Fecha final.
     * @param atributoFechas El campo fecha de la estructura.
     * @return La consulta traducida.
     * @throws ExcepcionFuncional Si hay error.
     */
    public Consulta traducirConsulta(Consulta consulta, String codigoSE, Date fechaInicial, Date fechaFinal, String atributoFechas) throws ExcepcionFuncional;
}
