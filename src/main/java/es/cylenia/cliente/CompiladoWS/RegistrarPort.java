/*
 * Remote interface for a single call that sends an XML string and returns a string reply.
 */
package es.cylenia.cliente.CompiladoWS;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RegistrarPort extends Remote {
  public java.lang.String registrar(java.lang.String xml2) throws RemoteException;
}
