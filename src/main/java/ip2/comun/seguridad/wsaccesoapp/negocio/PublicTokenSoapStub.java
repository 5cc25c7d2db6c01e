/*
 * Calls five operations of a SOAP service through Axis, each taking string arguments and returning
 * a string. Every public method passes its operation name and argument values to invocar. invocar
 * builds a new Call for each request: wrapped document/literal style, a SOAPAction made from the
 * namespace plus the operation, parameter names taken by position from a fixed list, and a result
 * element named after the operation. The endpoint and service set in the constructor are shared by
 * all calls.
 */
package ip2.comun.seguridad.wsaccesoapp.negocio;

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

/**
 * Cliente Axis (SOAP 1.1, document/literal) del servicio web PublicToken de acceso de aplicaciones.
 */
public class PublicTokenSoapStub extends Stub implements PublicTokenSoap {

    /** Espacio de nombres del servicio. */
    private static final String NS = "http://tempuri.org/tokenc/Service1";

    public PublicTokenSoapStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        // A null service is replaced by a new Axis Service so that _createCall has one to create
        // calls from.
        super.service = service == null ? new org.apache.axis.client.Service() : service;
        super.cachedEndpoint = endpointURL;
    }

    /**
     * The Call is created per invocation and never reused, so settings from one operation do not
     * carry over to the next.
     */
    private String invocar(String operacion, Object[] valores) throws RemoteException {
        try {
            Call call = super._createCall();
            call.setTargetEndpointAddress(super.cachedEndpoint);
            call.setUseSOAPAction(true);
            call.setSOAPActionURI(NS + "/" + operacion);
            call.setEncodingStyle(null);
            call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
            call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
            call.setOperationStyle(Style.WRAPPED);
            call.setOperationUse(Use.LITERAL);
            call.setOperationName(new QName(NS, operacion));
            // Names are matched to values by index, so valores must hold at most five entries.
            // registraUsuario sends all five names; the four-argument operations stop before
            // "ape2".
            String[] nombres = { "interno", "nif", "nombre", "ape1", "ape2" };
            for (int i = 0; i < valores.length; i++) {
                call.addParameter(new QName(NS, nombres[i]), XMLType.XSD_STRING, String.class, ParameterMode.IN);
            }
            call.setReturnType(XMLType.XSD_STRING, String.class);
            // The reply is read from the element "<operacion>Result", for example "subjectResult".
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

    public String registraUsuario(String interno, String nif, String nombre, String ape1, String ape2) throws RemoteException {
        return invocar("registraUsuario", new Object[] { interno, nif, nombre, ape1, ape2 });
    }

    public String registrado(String interno, String nif, String nombre, String ape1) throws RemoteException {
        return invocar("registrado", new Object[] { interno, nif, nombre, ape1 });
    }

    public String usuRegistro(String interno, String nif, String nombre, String ape1) throws RemoteException {
        return invocar("usuRegistro", new Object[] { interno, nif, nombre, ape1 });
    }

    public String certificado(String interno, String nif, String nombre, String ape1) throws RemoteException {
        return invocar("certificado", new Object[] { interno, nif, nombre, ape1 });
    }

    public String subject(String interno, String nif, String nombre, String ape1) throws RemoteException {
        return invocar("subject", new Object[] { interno, nif, nombre, ape1 });
    }
}
