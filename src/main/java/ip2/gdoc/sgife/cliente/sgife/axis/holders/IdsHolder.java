/*
 * JAX-RPC holder whose value field carries a String array out of a remote call.
 */
package ip2.gdoc.sgife.cliente.sgife.axis.holders;

public final class IdsHolder implements javax.xml.rpc.holders.Holder {
    public java.lang.String[] value;

    public IdsHolder() {
    }

    public IdsHolder(java.lang.String[] value) {
        this.value = value;
    }

}
