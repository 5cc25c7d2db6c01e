package ip2.gdoc.sgife.cliente.sgife.axis;

import ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificanteServicioHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Justificar firma
 */
public interface JustificarPort_PortType extends Remote {
    /**
     * Este es nuestro primer servicio que parte de un UUID anterior y crea un documento que envuelve al anterior. Las postcondiciones son:
     * <li>a) Se debera comunicar con el proveedor de servicio, en caso de no resolver, bien porque el proveedor de servicio no este disponible, o bien porque la implementacion del
     * servicio web no es correcta se debe obtener info suficiente para lanzar una excepcion en caso contrario, devolver aquello que resolvio
     * <li>b) En la fabrica, se debe encolar el objeto o necesidad de reintento en caso de fallo. La idea es que el subsistema encargado de consultar el estado de las gestiones pendientes
     * "entienda" el objeto peticion suficientemente.
     * <li>c) El cliente decide el modo en que se justificara el documento, no debe gestionarse y poolearse forzadamente.
     * <li>d) Se tiene previsto tambien invocar este servicio tras capturar una excepcion de reserva de sellos de tiempo. En todo caso cuando este en curso y al concluir se debera
     * informar.
     * 
     * @param entrada
     *            Documento
     * @param usuario
     *            inout Firnante
     * @param justificante
     *            out JustificanteServicioHolder
     * @param resultado
     *            out TresultadoHolder
     */
    public void justificar(Documento entrada, Firmante usuario, JustificanteServicioHolder justificante,
            TresultadoHolder resultado) throws RemoteException;
}
