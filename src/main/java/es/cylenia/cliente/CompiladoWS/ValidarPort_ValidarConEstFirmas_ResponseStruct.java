/*
 * Plain holder for the two results of a validation call, a ResultadoValidacion and a Tresultado.
 * The no-argument constructor lets the SOAP deserializer create an empty instance and fill it
 * through the setters, one member at a time.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

/**
 * MetodoValidarConEstFirmas - respuesta
 */

public class ValidarPort_ValidarConEstFirmas_ResponseStruct
implements Serializable {
    protected ResultadoValidacion validado;
    protected Tresultado resultado;

    public ValidarPort_ValidarConEstFirmas_ResponseStruct() {}

    public ValidarPort_ValidarConEstFirmas_ResponseStruct (ResultadoValidacion validado,Tresultado resultado) {
        this.validado = validado;
        this.resultado = resultado;
    }

    public ResultadoValidacion getValidado() {
        return validado;
    }

    public void setValidado(ResultadoValidacion validado) {
        this.validado = validado;
    }

    public Tresultado getResultado() {
        return resultado;
    }

    public void setResultado(Tresultado resultado) {
        this.resultado = resultado;
    }
}
