/*
 * Remote operations shared by both token service ports; each call sends a token string and a pass
 * value, most also an application name, and returns the reply as a String, with failures surfacing
 * as RemoteException.
 */
package ip2.comun.seguridad.wsinfousuario.negocio;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface TokenSoap extends Remote {
    public String usuario(String token, String pass, String app) throws RemoteException;
    public String certificado(String webtoken, String pass, String app) throws RemoteException;
    public String usuarioEntorno(String token, String pass, String app) throws RemoteException;
    /**
     * fechaValidez and deleteToken take only the token and pass, with no application argument.
     */
    public String fechaValidez(String webToken, String pass) throws RemoteException;
    public String deleteToken(String webToken, String pass) throws RemoteException;
    public String dni (String webToken, String pass, String mAplicacion) throws RemoteException;
    public String dni_certificado (String webToken, String pass, String mAplicacion) throws RemoteException;
    public String datosUsu (String webToken, String pass, String mAplicacion) throws RemoteException;
    public String correo (String webToken, String pass, String mAplicacion) throws RemoteException;
    public String nombreCompleto (String webToken, String pass, String mAplicacion) throws RemoteException;
    public String ip(String webToken, String pass, String mAplicacion) throws RemoteException;
    /**
     * Unlike the rest, letrasdep and letrasusu call their pass argument Contrasinal; letrasusu
     * adds a second token plus ip, dni, pin and letras.
     */
    public String letrasdep(String mToken, String Contrasinal, String mAplicacion) throws RemoteException;
    public String letrasusu(String mToken, String Contrasinal, String token, String mAplicacion, String ip, String dni, String pin, String letras) throws RemoteException;
}
