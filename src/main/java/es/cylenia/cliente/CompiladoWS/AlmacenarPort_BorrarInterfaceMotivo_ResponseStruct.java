/*
 * Holds the single Tresultado value returned by the BorrarInterfaceMotivo operation. The response
 * serializer fills it through setResultado and reads it through getResultado.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * <code>AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct</code> holds the
 * response members of the BorrarInterfaceMotivo operation.
 */
public class AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct
    implements Serializable
{
    protected Tresultado resultado;

    public AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct() {
    }

    public AlmacenarPort_BorrarInterfaceMotivo_ResponseStruct(
        Tresultado resultado) {
        this.resultado = resultado;
    }

    public Tresultado getResultado() {
        return resultado;
    }

    public void setResultado(Tresultado resultado) {
        this.resultado = resultado;
    }
}
