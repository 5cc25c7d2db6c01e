/*
 * JAX-RPC holder that lets a remote call hand back a MatrizRespuesta through its public, mutable
 * value field.
 */
package ip2.gdoc.sgife.cliente.sgife.axis.holders;

public final class MatrizRespuestaHolder implements javax.xml.rpc.holders.Holder {
    public ip2.gdoc.sgife.cliente.sgife.axis.MatrizRespuesta value;

    public MatrizRespuestaHolder() {
    }

    public MatrizRespuestaHolder(ip2.gdoc.sgife.cliente.sgife.axis.MatrizRespuesta value) {
        this.value = value;
    }

}
