/*
 * Serializable pair of an int version number and a Calendar date. The empty constructor leaves
 * version at 0 and fechaVersion null.
 */
package es.cylenia.servicio.CompiladoWS;

import java.io.Serializable;
import java.util.Calendar;

public class TipoVersionInside
    implements Serializable
{

    public TipoVersionInside() {}

    public TipoVersionInside(int version, Calendar fechaVersion)
    {
        this.version = version;
        this.fechaVersion = fechaVersion;
    }

    public int getVersion()
    {
        return version;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }

    public Calendar getFechaVersion()
    {
        return fechaVersion;
    }

    public void setFechaVersion(Calendar fechaVersion)
    {
        this.fechaVersion = fechaVersion;
    }

    /**
     * These are declared after the accessors, which changes nothing about their defaults or how
     * they serialize.
     */
    protected int version;
    protected Calendar fechaVersion;
}
