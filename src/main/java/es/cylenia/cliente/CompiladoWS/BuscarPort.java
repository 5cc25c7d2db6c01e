package es.cylenia.cliente.CompiladoWS;

import es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Servicio web de búsquedas.
 */
public interface BuscarPort extends Remote {

    /**
     * Realiza una búsqueda.
     *
     * @param userlogin      Usuario de login
     * @param oficina        Oficina sobre la cual buscar
     * @param DN             Identificador (DN) del usuario a buscar
     * @param ethernet       Dirección ethernet del usuario a buscar
     * @param IP             IP del usuario a buscar
     * @param tipoMime       Tipo MIME de los objetos firmados
     * @param tipoFechado    Tipo de fechado
     * @param tipoFirma      Tipo de firma
     * @param tipoContenedor Tipo de contenedor
     * @param sistemas       Sistemas
     * @param datoExtra      Dato extra
     * @param fecha          Fecha de la búsqueda
     * @param resultado      holder que recibe el resultado
     * @param firmante       Datos del firmante
     * @param repositorio    Buscar en el repositorio
     * @return matriz de respuesta
     */

    public MatrizRespuesta buscar(java.lang.String userlogin, java.lang.String oficina, java.lang.String DN, java.lang.String ethernet, java.lang.String IP, java.lang.String tipoMime, java.lang.String tipoFechado, java.lang.String tipoFirma, java.lang.String tipoContenedor, MatrizSistemas sistemas, DatosExtra datoExtra, java.lang.String fecha, TresultadoHolder resultado, Firmante firmante, boolean repositorio) throws RemoteException;
}
