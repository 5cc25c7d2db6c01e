/*
 * A remote service interface with nine operations. Eight of them take a Firmante, a boolean flag
 * and a TresultadoHolder, through which the call hands back a Tresultado alongside the returned
 * value.
 */
package es.cylenia.cliente.CompiladoWS;

import es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface VisualizarPort extends Remote {
   /**
    * Under the JAX-RPC holder convention, resultado is an in/out parameter: the caller passes a
    * holder and reads its value after the call.
    */
   Datos visualizar(String id, TresultadoHolder resultado, Firmante firmante, boolean flag) throws RemoteException;

   DatosUUID obtenerRetoRespuestabyId(String id, String reto, TresultadoHolder resultado, Firmante firmante, boolean flag) throws RemoteException;

   Uuid obtenerUUID(String id, TresultadoHolder resultado, Firmante firmante, boolean flag) throws RemoteException;

   Datos visualizarMap(String id, TresultadoHolder resultado, Firmante firmante, boolean flag) throws RemoteException;

   Datos validaVisualiza(String id, TresultadoHolder resultado, Firmante firmante, boolean flag) throws RemoteException;

   Datos visualizarDoc(CosasAFirmar cosas, TresultadoHolder resultado, Firmante firmante, boolean flag) throws RemoteException;

   Datos validaVisualizaDoc(CosasAFirmar cosas, TresultadoHolder resultado, Firmante firmante, boolean flag) throws RemoteException;

   Datos visualizarDocMap(CosasAFirmar cosas, TresultadoHolder resultado, Firmante firmante, boolean flag) throws RemoteException;

   /**
    * Unlike the other operations, this one takes no holder or flag; its two arguments match
    * VisualizarPort_obtenerOriginal_RequestStruct.
    */
   InfoOriginal obtenerOriginal(Firmante firmante, String id) throws RemoteException;
}
