/*
 * Static two-way lookup between OpenDocument file extensions and their MIME types. init builds
 * both maps together, and getMime and getExtension call it on first use, so callers need no setup.
 * An unknown key returns null. lantenex.Main uses getMime to report the MIME type for an extension
 * found by a detector. main is a manual probe that lists the entries of one fixed zip file and
 * prints the content of any entry named mimetype.
 */
package lantenex;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class OpenDocument
{
	/**
	 * <p>
	 * Formatos mime y correspondiente extensión:
	 * <ul>
	 * <li>odt	OpenDocument  text	OpenDocument Text Format</li>
	 * <li>ods	OpenDocument  spreadsheet	SpreadSheet Format</li>
	 * <li>odp	OpenDocument  presentation	Presentation Format</li>
	 * <li>odg	OpenDocument  graphics	Drawing Format </li>
	 * <li>odc	OpenDocument  chart	Chart Format</li>
	 * <li>odf	OpenDocument  formula	Formula Format </li>
	 * <li>odb	OpenDocument  database	Database Format</li>
	 * <li>odi	OpenDocument  image	Image	Media Format </li>
	 * <li>odm	OpenDocument  text-master	Master Document </li>
	 * </ul>
	 * </p>
	 */
	public static Hashtable<String, String> extension_mime = null;
	/**
	 * Inverse of extension_mime; init keeps the two maps in step, with nine pairs in each.
	 */
	public static Hashtable<String, String> mime_extension = null;
	public static void init()
	{
		extension_mime = new Hashtable<String, String>();
		mime_extension = new Hashtable<String, String>();
		extension_mime.put("odt","application/vnd.oasis.opendocument.text");
		extension_mime.put("ods","application/vnd.oasis.opendocument.spreadsheet");
		extension_mime.put("odp","application/vnd.oasis.opendocument.presentation");
		extension_mime.put("odg","application/vnd.oasis.opendocument.graphics");
		extension_mime.put("odc","application/vnd.oasis.opendocument.chart");
		extension_mime.put("odf","application/vnd.oasis.opendocument.formula");
		extension_mime.put("odb","application/vnd.oasis.opendocument.database");
		extension_mime.put("odi","application/vnd.oasis.opendocument.image");
		extension_mime.put("odm","application/vnd.oasis.opendocument.text-master");
		mime_extension.put("application/vnd.oasis.opendocument.text","odt");
		mime_extension.put("application/vnd.oasis.opendocument.spreadsheet","ods");
		mime_extension.put("application/vnd.oasis.opendocument.presentation","odp");
		mime_extension.put("application/vnd.oasis.opendocument.graphics","odg");
		mime_extension.put("application/vnd.oasis.opendocument.chart","odc");
		mime_extension.put("application/vnd.oasis.opendocument.formula","odf");
		mime_extension.put("application/vnd.oasis.opendocument.database","odb");
		mime_extension.put("application/vnd.oasis.opendocument.image","odi");
		mime_extension.put("application/vnd.oasis.opendocument.text-master","odm");
	}
	/**
	 * getMime("ods") returns the spreadsheet type. An extension outside the nine returns null, and
	 * since keys are case-sensitive "ODS" also returns null.
	 */
	public static String getMime(String extension)
	{
		if (extension_mime == null) init();
		return extension_mime.get(extension);
	}
	public static String getExtension(String mime)
	{
		if (mime_extension == null) init();
		return mime_extension.get(mime);
	}
	public static void main(String[] args)
	{
		try (ZipFile file = new ZipFile("D:/docs/docs/uned/cripto/2.4More attacks on block ciphers/" +
					"03.4-block-annotated.pptx"))
		{
			// Raw Enumeration, so each element is cast to ZipEntry.
			Enumeration enum1 = file.entries();
			ZipEntry entry = null;
			while (enum1.hasMoreElements())
			{
				entry = (ZipEntry) enum1.nextElement();
				if (entry.isDirectory())
				{
					System.out.println("Es directorio");
				}
				System.out.println(entry.getName());
				// Matched ignoring case, unlike OpendocumentFormat, which requires the exact name.
				if (entry.getName().equalsIgnoreCase("mimetype"))
				{
					try (InputStream is = file.getInputStream(entry))
					{
						// The buffer is sized by available() and filled by one read; the text is
						// decoded with the platform default charset.
						byte [] b = new byte[is.available()];
						is.read(b);
						String str = new String(b);
						System.out.println("mimetype=" + str);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
