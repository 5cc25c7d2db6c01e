/*
 * Holds a ResultadoValidacion and a Tresultado in mutable fields, set through the two-argument
 * constructor or the setters; the no-argument constructor leaves both null so a deserializer can
 * fill them one at a time.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class ValidarPort_ValidarSec_ResponseStruct
    implements Serializable
{

    protected ResultadoValidacion validado;
    protected Tresultado resultado;

    public ValidarPort_ValidarSec_ResponseStruct()
    {
    }

    public ValidarPort_ValidarSec_ResponseStruct(ResultadoValidacion validado, Tresultado resultado)
    {
        this.validado = validado;
        this.resultado = resultado;
    }

    public ResultadoValidacion getValidado()
    {
        return validado;
    }

    public void setValidado(ResultadoValidacion validado)
    {
        this.validado = validado;
    }

    public Tresultado getResultado()
    {
        return resultado;
    }

    public void setResultado(Tresultado resultado)
    {
        this.resultado = resultado;
    }
}
