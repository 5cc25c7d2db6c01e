/*
 * Groups one verifier per signature format. The constructor creates an XAdES, a CAdES and a PAdES
 * verifier once, and each getter returns that same instance on every call. Any state set on a
 * returned verifier, such as service properties, stays there for later callers of the same getter.
 */
package ip3.sgife.eni.simpleImpl.veri;

import ip3.sgife.eni.core.veri.AbstractCAdESVerificator;
import ip3.sgife.eni.core.veri.AbstractGeneralVerificator;
import ip3.sgife.eni.core.veri.AbstractPAdESVerificator;
import ip3.sgife.eni.core.veri.AbstractXAdESVerificator;

public class SimpleGeneralVerifier implements AbstractGeneralVerificator {

    SimpleXAdESVerificator xAdESVerificator = null;
    SimpleCAdESVerificator cAdESVerificator = null;
    SimplePAdESVerificator pAdESVerificator = null;

    public SimpleGeneralVerifier() {
        xAdESVerificator = new SimpleXAdESVerificator();
        cAdESVerificator = new SimpleCAdESVerificator();
        pAdESVerificator = new SimplePAdESVerificator();
    }

    @Override
    public AbstractCAdESVerificator getCAdESVerificator() {
        return cAdESVerificator;
    }

    @Override
    public AbstractPAdESVerificator getPAdESVerificator() {
        return pAdESVerificator;
    }

    @Override
    public AbstractXAdESVerificator getXAdESVerificator() {
        return xAdESVerificator;
    }
}
