package es.cylenia.cliente.CompiladoWS;

/**
 * Remote interface with one call: justificar sends a document and a signer, returns a
 * JustificanteServicio and fills the TresultadoHolder.
 */
public interface JustificarPort extends java.rmi.Remote {
    public es.cylenia.cliente.CompiladoWS.JustificanteServicio justificar(es.cylenia.cliente.CompiladoWS.Documento doc, es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder resultado, es.cylenia.cliente.CompiladoWS.Firmante firmante) throws java.rmi.RemoteException;
}
