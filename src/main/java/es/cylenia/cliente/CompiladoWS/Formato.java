/*
 * Formato holds one format record: five strings and one BigInteger, each with a getter and a
 * setter and no validation. The no-argument constructor leaves every field null.
 * Formato_LiteralSerializer starts from that empty object and fills the fields one by one while
 * reading XML. The full constructor sets all six fields at once. Which fields may be null is
 * decided only in the serializer, which rejects null for every field except tipoMime.
 */
package es.cylenia.cliente.CompiladoWS;

import java.io.Serializable;
import java.math.BigInteger;

public class Formato
    implements Serializable
{

    protected String ideFormat;
    protected String nomComun;
    protected String extension;
    protected String tipoMime;
    protected String descripcion;
    /**
     * Arbitrary precision, matching the XML Schema integer type this value is read and written as.
     */
    protected BigInteger tipoENI;

    public Formato()
    {
    }

    public Formato(String ideFormat, String nomComun, String extension, String tipoMime, String descripcion, BigInteger tipoENI)
    {
        this.ideFormat = ideFormat;
        this.nomComun = nomComun;
        this.extension = extension;
        this.tipoMime = tipoMime;
        this.descripcion = descripcion;
        this.tipoENI = tipoENI;
    }

    public String getIdeFormat()
    {
        return ideFormat;
    }

    public void setIdeFormat(String ideFormat)
    {
        this.ideFormat = ideFormat;
    }

    public String getNomComun()
    {
        return nomComun;
    }

    public void setNomComun(String nomComun)
    {
        this.nomComun = nomComun;
    }

    public String getExtension()
    {
        return extension;
    }

    public void setExtension(String extension)
    {
        this.extension = extension;
    }

    public String getTipoMime()
    {
        return tipoMime;
    }

    public void setTipoMime(String tipoMime)
    {
        this.tipoMime = tipoMime;
    }

    public String getDescripcion()
    {
        return descripcion;
    }

    public void setDescripcion(String descripcion)
    {
        this.descripcion = descripcion;
    }

    public BigInteger getTipoENI()
    {
        return tipoENI;
    }

    public void setTipoENI(BigInteger tipoENI)
    {
        this.tipoENI = tipoENI;
    }
}
