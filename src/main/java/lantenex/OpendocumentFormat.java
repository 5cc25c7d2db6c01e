/*
 * Detects the OpenDocument type of a byte array by reading the zip entry named mimetype and
 * mapping its text to an extension. getExtension streams entries until it reaches that name and
 * reads the entry into a buffer of its declared size. It then passes the text through the static
 * MIME-to-extension table, which init fills on first use. A missing mimetype entry, an unlisted
 * MIME text or any read error gives null. The same two tables as OpenDocument are kept in this
 * class's own static fields.
 */
package lantenex;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class OpendocumentFormat extends LanteNex
{
	
	
	/**
	 * Same nine pairs as OpenDocument; init replaces both maps together.
	 */
	public static Hashtable<String, String> extension_mime = null;
	public static Hashtable<String, String> mime_extension = null;
	public OpendocumentFormat(String commonName, String description,
			String mimetype)
	{
		super(commonName, description, mimetype);
	}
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
	
	private static String getMime(String extension)
	{
		if (extension_mime == null) init();
		return extension_mime.get(extension);
	}
	/**
	 * Private lookup used by getExtension(byte[]); it is an overload by parameter type, not the
	 * override.
	 */
	private static String getExtension(String mime)
	{
		if (mime_extension == null) init();
		return mime_extension.get(mime);
	}
	/**
	 * Lee la entrada "mimetype" del zip y devuelve la extensión que le corresponde.
	 */
	@Override
	public String getExtension(byte[] b)
	{
		String ret = null;
		try
		{
			ByteArrayInputStream bais = new ByteArrayInputStream(b);
			ZipInputStream file = new ZipInputStream(bais);
			ZipEntry zipEntry = file.getNextEntry();
			int file_size;
			byte[] blob;
			int bytes_read = 0;
			int offset = 0;
			while (zipEntry != null) 
			{
				// Exact, case-sensitive name; the first entry with it wins.
				if (zipEntry.getName().equals("mimetype"))
				{
					// The uncompressed size of the mimetype entry is the text length; if the size
					// is unknown it is -1, the allocation throws, and the result is null.
					file_size = (int) zipEntry.getSize();
					blob = new byte[file_size];
					// Loops because read may return fewer bytes than asked. It stops at the
					// declared size or at the end of the entry, and offset then holds the count
					// actually read.
					while (offset < file_size && (bytes_read = file.read(blob, offset, file_size - offset)) != -1) 
						offset += bytes_read;

					// Decoded with the platform default charset; a 39-byte entry holding
					// application/vnd.oasis.opendocument.text becomes that string.
					ret = new String(blob, 0, offset);
					break;
				}
				zipEntry = file.getNextEntry();
			}
			file.close();
		}
		catch (Exception e)
		{
			ret = null;
		}
		if (ret != null)
		{
			// Maps the MIME text to an extension, so application/vnd.oasis.opendocument.text gives
			// odt. Any extra character in the entry, such as a trailing newline, makes the lookup
			// miss and the result null.
			ret = getExtension(ret);
		}
		return ret;
	}
	/**
	 * Manual check printing the detected extension for four fixed files.
	 */
	public static void main(String[] args)
	{
		try
		{
			OpendocumentFormat opendocumentFormat = new OpendocumentFormat("","","");
			byte[] bites = null;
			String path = "D:/00Work.ods";
			bites = getBytes(path);
			System.out.println("path:=" + path + "  " + opendocumentFormat.getExtension(bites));
			path = "d:/documento.odt";
			bites = getBytes(path);
			System.out.println("path:=" + path + "  " + opendocumentFormat.getExtension(bites));
			path = "D:/ant/docs/slides/extending_ant.odp";
			bites = getBytes(path);
			System.out.println("path:=" + path + "  " + opendocumentFormat.getExtension(bites));
			path = "D:/vacaciones.odg";
			bites = getBytes(path);
			System.out.println("path:=" + path + "  " + opendocumentFormat.getExtension(bites));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null on a read failure, and getExtension(null) then fails inside its try and returns
	 * null.
	 */
	private static byte[] getBytes(String path)
	{
		byte[] ret = null;
		try
		{
			FileInputStream fis = new FileInputStream(path);
			ret = new byte[fis.available()];
			fis.read(ret);
			fis.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}
}
