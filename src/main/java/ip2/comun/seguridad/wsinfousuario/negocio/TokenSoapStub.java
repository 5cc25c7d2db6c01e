/*
 * Calls the operations of a SOAP service through Axis, each taking string arguments and returning
 * a string. Each public method passes invocar three things: the operation name, the parameter
 * names expected by the service, and the values in that same order. invocar builds a new Call with
 * that SOAP version, wrapped document/literal style, and a SOAPAction made from the namespace plus
 * the operation. It then sends the request and returns the text of the "<operacion>Result"
 * element. The SOAP version comes from getVersionSOAP, which TokenSoap12Stub overrides to switch
 * the same calls to SOAP 1.2.
 */
package ip2.comun.seguridad.wsinfousuario.negocio;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.soap.SOAPConstants;

/**
 * Cliente Axis (SOAP 1.1, document/literal) del servicio web Token de información de usuarios.
 */
public class TokenSoapStub extends Stub implements TokenSoap {

    /** Espacio de nombres del servicio. */
    static final String NS = "http://tempuri.org/tokenc/Service1";

    /**
     * A null service is replaced by a new Axis Service. The endpoint set here is shared by every
     * later call.
     */
    public TokenSoapStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super.service = service == null ? new org.apache.axis.client.Service() : service;
        super.cachedEndpoint = endpointURL;
    }

    /** @return la versión de SOAP con la que se invoca el servicio. */
    protected SOAPConstants getVersionSOAP() {
        // Subclasses override this value; it is read on every call to invocar.
        return SOAPConstants.SOAP11_CONSTANTS;
    }

    /**
     * Invoca una operación del servicio cuyos parámetros y resultado son cadenas.
     */
    protected String invocar(String operacion, String[] nombres, Object[] valores) throws RemoteException {
        try {
            Call call = super._createCall();
            call.setTargetEndpointAddress(super.cachedEndpoint);
            // The version set here determines the envelope and headers Axis writes, so this hook
            // is the only difference between the 1.1 and 1.2 clients.
            call.setSOAPVersion(getVersionSOAP());
            call.setUseSOAPAction(true);
            call.setSOAPActionURI(NS + "/" + operacion);
            call.setEncodingStyle(null);
            call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
            call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
            call.setOperationStyle(Style.WRAPPED);
            call.setOperationUse(Use.LITERAL);
            call.setOperationName(new QName(NS, operacion));
            // nombres and valores must have the same length and order, because invoke matches
            // values to the declared parameters by position.
            for (String nombre : nombres) {
                call.addParameter(new QName(NS, nombre), XMLType.XSD_STRING, String.class, ParameterMode.IN);
            }
            call.setReturnType(XMLType.XSD_STRING, String.class);
            // For "fechaValidez" the reply is read from "fechaValidezResult".
            call.setReturnQName(new QName(NS, operacion + "Result"));
            setRequestHeaders(call);
            setAttachments(call);
            Object respuesta = call.invoke(valores);
            extractAttachments(call);
            // A null reply stays null; any other object is returned through its toString.
            return respuesta == null ? null : respuesta.toString();
        }
        catch (AxisFault af) {
            // An AxisFault is already a RemoteException, so it passes through unchanged.
            throw af;
        }
        catch (javax.xml.rpc.ServiceException se) {
            // A ServiceException from _createCall is wrapped as an AxisFault to fit the
            // RemoteException signature.
            throw AxisFault.makeFault(se);
        }
    }

    public String usuario(String token, String pass, String app) throws RemoteException {
        return invocar("usuario", new String[] { "token", "pass", "app" }, new Object[] { token, pass, app });
    }

    public String certificado(String webtoken, String pass, String app) throws RemoteException {
        // This operation sends "webtoken" in lower case, unlike "webToken" in the others; the
        // names must match the service exactly.
        return invocar("certificado", new String[] { "webtoken", "pass", "app" }, new Object[] { webtoken, pass, app });
    }

    public String usuarioEntorno(String token, String pass, String app) throws RemoteException {
        return invocar("usuarioEntorno", new String[] { "token", "pass", "app" }, new Object[] { token, pass, app });
    }

    public String fechaValidez(String webToken, String pass) throws RemoteException {
        // The two-argument operations send no application name.
        return invocar("fechaValidez", new String[] { "webToken", "pass" }, new Object[] { webToken, pass });
    }

    public String deleteToken(String webToken, String pass) throws RemoteException {
        return invocar("deleteToken", new String[] { "webToken", "pass" }, new Object[] { webToken, pass });
    }

    public String dni(String webToken, String pass, String mAplicacion) throws RemoteException {
        return invocar("dni", new String[] { "webToken", "pass", "mAplicacion" }, new Object[] { webToken, pass, mAplicacion });
    }

    public String dni_certificado(String webToken, String pass, String mAplicacion) throws RemoteException {
        return invocar("dni_certificado", new String[] { "webToken", "pass", "mAplicacion" }, new Object[] { webToken, pass, mAplicacion });
    }

    public String datosUsu(String webToken, String pass, String mAplicacion) throws RemoteException {
        return invocar("datosUsu", new String[] { "webToken", "pass", "mAplicacion" }, new Object[] { webToken, pass, mAplicacion });
    }

    public String correo(String webToken, String pass, String mAplicacion) throws RemoteException {
        return invocar("correo", new String[] { "webToken", "pass", "mAplicacion" }, new Object[] { webToken, pass, mAplicacion });
    }

    public String nombreCompleto(String webToken, String pass, String mAplicacion) throws RemoteException {
        return invocar("nombreCompleto", new String[] { "webToken", "pass", "mAplicacion" }, new Object[] { webToken, pass, mAplicacion });
    }

    public String ip(String webToken, String pass, String mAplicacion) throws RemoteException {
        return invocar("ip", new String[] { "webToken", "pass", "mAplicacion" }, new Object[] { webToken, pass, mAplicacion });
    }

    public String letrasdep(String mToken, String Contrasinal, String mAplicacion) throws RemoteException {
        // The parameter names "mToken" and "Contrasinal" are sent exactly as the service declares
        // them.
        return invocar("letrasdep", new String[] { "mToken", "Contrasinal", "mAplicacion" }, new Object[] { mToken, Contrasinal, mAplicacion });
    }

    public String letrasusu(String mToken, String Contrasinal, String token, String mAplicacion, String ip, String dni, String pin, String letras) throws RemoteException {
        // Eight parameters, given in the same order as the method arguments.
        return invocar("letrasusu", new String[] { "mToken", "Contrasinal", "token", "mAplicacion", "ip", "dni", "pin", "letras" },
                new Object[] { mToken, Contrasinal, token, mAplicacion, ip, dni, pin, letras });
    }
}
