/*
 * A serializable wrapper around an array of Formato; the array reference is stored and returned as
 * given and may be null.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;

public class Formatos
    implements Serializable
{

    protected Formato formatos[];

    public Formatos()
    {
    }

    public Formatos(Formato formatos[])
    {
        this.formatos = formatos;
    }

    public Formato[] getFormatos()
    {
        return formatos;
    }

    public void setFormatos(Formato formatos[])
    {
        this.formatos = formatos;
    }
}
