package ip3.sgife.eni.simpleImpl.sign;

/**
 * Firmador XAdES simple: firma enveloped, detached o contrafirma mediante Integr@
 * (la implementación está en SimpleXadesSigner2).
 */
public class SimpleXAdESSigner extends SimpleXadesSigner2 {

}
