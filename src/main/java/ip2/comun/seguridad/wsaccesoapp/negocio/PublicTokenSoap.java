/*
 * Remote operations of the PublicTokenSoap port; each takes interno, nif and name fields as
 * strings and returns a String reply, with call failures surfacing as RemoteException.
 */
package ip2.comun.seguridad.wsaccesoapp.negocio;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface PublicTokenSoap extends Remote {
    /**
     * Only registraUsuario also takes the second surname field ape2.
     */
    public String registraUsuario(String interno, String nif, String nombre, String ape1, String ape2) throws RemoteException;
    public String registrado(String interno, String nif, String nombre, String ape1) throws RemoteException;
    public String usuRegistro(String interno, String nif, String nombre, String ape1) throws RemoteException;
    public String certificado(String interno, String nif, String nombre, String ape1) throws RemoteException;
    public String subject(String interno, String nif, String nombre, String ape1) throws RemoteException;
}
