/*
 * Declares the remote validation operations of the service as a java.rmi.Remote interface, so each
 * call can fail with RemoteException. Each call returns the validation outcome. It also fills the
 * passed holder, Tresultado or Tresultados for validarBatch, which the caller reads after the call
 * returns.
 */
package es.cylenia.cliente.CompiladoWS;

import es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder;
import es.cylenia.cliente.CompiladoWS.holders.TresultadosHolder;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ValidarPort extends Remote {
   ResultadoValidacion validar(Documento documento, TresultadoHolder resultado) throws RemoteException;

   ResultadoValidacion validarSec(Documento documento, Firmante firmante, TresultadoHolder resultado) throws RemoteException;

   ResultadoValidacion[] validarBatch(Documento[] documentos, Firmante firmante, TresultadosHolder resultados) throws RemoteException;

   ResultadoValidacion validarConEstFirmas(Documento documento, TresultadoHolder resultado) throws RemoteException;

   ResultadoValidacion validarConEstFirmasSec(Documento documento, Firmante firmante, TresultadoHolder resultado) throws RemoteException;

   /**
    * Takes an id string instead of a Documento; repositorio is passed to the service as given.
    */
   ResultadoValidacion validarConEstFirmasId(String id, TresultadoHolder resultado, Firmante firmante, boolean repositorio) throws RemoteException;
}
