package ip2.comun.seguridad.wsinfousuario.negocio;

import java.net.URL;

import org.apache.axis.AxisFault;
import org.apache.axis.soap.SOAPConstants;

/**
 * Cliente Axis del servicio web Token por el puerto SOAP 1.2.
 */
public class TokenSoap12Stub extends TokenSoapStub {

    public TokenSoap12Stub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super(endpointURL, service);
    }

    protected SOAPConstants getVersionSOAP() {
        return SOAPConstants.SOAP12_CONSTANTS;
    }
}
