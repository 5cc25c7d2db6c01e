/*
 * Declares one remote operation, fechar, which takes a Documento plus a TresultadoHolder and a
 * Firmante and returns a Documento.
 */
package es.cylenia.cliente.CompiladoWS;

import es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface FecharPort extends Remote {
    Documento fechar(boolean fecharPorDefecto, Documento doc, TresultadoHolder tResultado, Firmante firmante) throws RemoteException;
}
