/*
 * Abstract base for one entry of the format catalogue. It holds the common name, description and
 * MIME type read from the database. It leaves getExtension(byte[]) to subclasses, which either
 * return a stored extension or derive one from the file bytes. toString joins the three fields
 * with "||".
 */
package lantenex;

/**
 * <p>Un formato concreto del un conjunto de formatos 
 * admitidos para una determinado formato common</p>
 *
 */
public abstract class LanteNex
{
	private String nombreComun = null;
	private String descripcion = null;
	private String mimetipe = null;
	public LanteNex(String commonName,String description,String mimetype)
	{
		this.descripcion = description;
		this.nombreComun = commonName;
		this.mimetipe = mimetype;
	}
	public String getNombreComun()
	{
		return nombreComun;
	}
	public void setNombreComun(String nombreComun)
	{
		this.nombreComun = nombreComun;
	}
	public String getDescripcion()
	{
		return descripcion;
	}
	public void setDescripcion(String descripcion)
	{
		this.descripcion = descripcion;
	}
	public String getMimetipe()
	{
		return mimetipe;
	}
	public void setMimetipe(String mimetipe)
	{
		this.mimetipe = mimetipe;
	}
	/**
	 * Implementations that inspect content return null when the bytes are not recognised as this
	 * format.
	 */
	abstract public String getExtension(byte [] bytes);
	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("tnombreCom" + "\u00c3\u00ban" + ": " + getNombreComun());
		buffer.append("||");
		buffer.append("mimetype: " + getMimetipe());
		buffer.append("||");
		buffer.append("Descripcion: " + getDescripcion());
		return buffer.toString();
	}
}
