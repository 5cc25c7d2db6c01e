/*
 * Detects which Office Open XML document a byte array holds by scanning its zip entries for a
 * top-level part folder. getExtension streams the archive entry by entry and stops at the first
 * name under word/, xl/ or ppt/, returning docx, xlsx or pptx. A read error, or an archive with
 * none of those folders, yields null. The static extension and MIME tables are filled by init on
 * the first call to either private lookup.
 */
package lantenex;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MicrosoftOfficeOpenFormat extends LanteNex
{


	public static final String DOCX = "docx";
	public static final String PPTX = "pptx";
	public static final String XLSX = "xlsx";
	/**
	 * Static, so shared by all instances; init replaces both maps together.
	 */
	public static Hashtable<String, String> extension_mime = null;
	public static Hashtable<String, String> mime_extension = null;
	public static void init()
	{
		extension_mime = new Hashtable<String, String>();
		mime_extension = new Hashtable<String, String>();
		extension_mime.put(DOCX,"application/vnd.openxmlformats-officedocument.wordprocessingml.document");
		extension_mime.put(XLSX,"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
		extension_mime.put(PPTX,"application/vnd.openxmlformats-officedocument.presentationml.presentation");
		mime_extension.put("application/vnd.openxmlformats-officedocument.wordprocessingml.document",DOCX);
		mime_extension.put("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",XLSX);
		mime_extension.put("application/vnd.openxmlformats-officedocument.presentationml.presentation",PPTX);
	}

	private static String getMime(String extension)
	{
		if (extension_mime == null) init();
		return extension_mime.get(extension);
	}
	private static String getExtension(String mime)
	{
		if (mime_extension == null) init();
		return mime_extension.get(mime);
	}

	public MicrosoftOfficeOpenFormat(String commonName, String description,
			String mimetype)
	{
		super(commonName, description, mimetype);
	}

	/**
	 * hay que tomar el documento zip-entry a zip.entry uno a uno y
	 * cuando el nombre contenga una carpeta tome la estensión correpondiente:
	 * docx: word
	 * pptx: ppt
	 * xlsx: xl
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
			while (zipEntry != null)
			{
				if (zipEntry.isDirectory())
				{
					System.out.println("Es directorio");
				}
				// Every entry name scanned is printed to standard output.
				System.out.println(zipEntry.getName());
				// Only the first matching entry counts: an archive with both word/ and xl/ entries
				// yields whichever comes first in the stream.
				if (zipEntry.getName().startsWith("word/"))
				{
					ret = "docx";
					break;
				}
				else if (zipEntry.getName().startsWith("xl/"))
				{
					ret = "xlsx";
					break;
				}
				else if (zipEntry.getName().startsWith("ppt/"))
				{
					ret = "pptx";
					break;
				}
				
				zipEntry = file.getNextEntry();
			}
			file.close();
		}
		catch (Exception e)
		{
			// Any exception, including one while closing after a match, makes the result null.
			ret = null;
		}
			return ret;
	}
	
	/**
	 * Manual check that runs OpendocumentFormat.getExtension on four fixed files and prints each
	 * path with the detected extension.
	 */
	public static void main(String[] args)
	{
		try
		{
			OpendocumentFormat xmlMsFormat = new OpendocumentFormat("","","");
			byte[] bites = null;
			String path = "D:/00Work.ods";
			bites = getBytes(path);
			System.out.println("path:=" + path + "  " + xmlMsFormat.getExtension(bites));
			path = "d:/documento.odt";
			bites = getBytes(path);
			System.out.println("path:=" + path + "  " + xmlMsFormat.getExtension(bites));
			path = "D:/ant/docs/slides/extending_ant.odp";
			bites = getBytes(path);
			System.out.println("path:=" + path + "  " + xmlMsFormat.getExtension(bites));
			path = "D:/vacaciones.odg";
			bites = getBytes(path);
			System.out.println("path:=" + path + "  " + xmlMsFormat.getExtension(bites));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads the file into a buffer sized by available(); on any error it prints the trace and
	 * returns null, and getExtension(null) then returns null from its own catch.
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
