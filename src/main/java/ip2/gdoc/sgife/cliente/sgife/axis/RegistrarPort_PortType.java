/*
 * Remote interface whose only operation sends one string and returns another.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Registro de Documentos
 */
public interface RegistrarPort_PortType extends Remote {
    public String registrar(String cadena) throws RemoteException;
}
