package lantenex;

public class CommonLanteNex extends LanteNex
{
	/**
	 * the extension text as given
	 */
	String extension = null;
	/**
	 * only set when there is more than one extension separated by ';'
	 */
	String[] extensions = null;
	
	/**
	 * @param commonName
	 * @param description
	 * @param mimetype
	 * @param exten one extension or several separated by ';'
	 */
	public CommonLanteNex(String commonName, String description,
			String mimetype,String exten)
	{
		super(commonName, description, mimetype);
		this.extension = exten;
		// The split array is set only when a ';' appears, so toString can tell a single extension
		// from several.
		if (exten.indexOf(";") != -1)
			extensions = exten.split(";");
	}
	/**
	 * Ignores the bytes and returns the extension text exactly as given, ';' separators included.
	 */
	@Override
	public String getExtension(byte[] b)
	{
		return extension;
	}
	@Override
	public String toString()
	{
		String ret = null;
		StringBuffer buffer = new StringBuffer();
		String s = super.toString();
		buffer.append(s);
		buffer.append("\n");
		if (extensions != null)
		{
			buffer.append("Extensiones: ");
			buffer.append("(");
			int i = 0;
			for (i = 0; i < extensions.length -1; i++)
			{
				buffer.append(extensions[i]);
				buffer.append(",");
			}
			buffer.append(extensions[i]);
			buffer.append(")");
		}
		else
		{
			buffer.append("extension: " + extension);
		}
		ret = buffer.toString();
		return ret;
	}
}
