/*
 * Loads the ENI format catalogue from the ENI_FORMATOS table into an in-memory map and answers
 * format questions from it. init reads the JDBC URL from a system property, falling back to
 * lantenex.properties on the classpath. It then fills formatos with one LanteNex per row. The
 * OpenDocument and Strict Open XML rows get detectors that inspect file content, and every other
 * row gets a CommonLanteNex holding its stored extension. getExtension and isSupported only read
 * that map, so init must be called first; before that, or after a failed load, formatos is null.
 */
package lantenex;

import ip3.sgife.eni.core.EniFormatsInt;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Hashtable;
import java.util.Set;

/**
 * 
 * <p>
 * Clase que se encarga de leer de base de datos Oracle la información asociada
 * a los formatos
 * </p>
 * 
 */
public class EniFormatsFromDB implements EniFormatsInt
{
	/**
	 * Keyed by common name, with each row stored twice, as read and upper-cased; both keys point
	 * to the same LanteNex.
	 */
	Hashtable<String, LanteNex> formatos;
	@Override
	public String getExtension(String commonName, byte[] bytes)
	{
		String extension = null;
		LanteNex lanteNex = null;
		// Looks the name up exactly as given, with no upper-casing, so a name cased differently
		// from both stored keys yields null. Otherwise the format's own getExtension decides.
		lanteNex = formatos.get(commonName);
		if (lanteNex != null)
			extension = lanteNex.getExtension(bytes);
		return extension;
	}

	public void init()
	{

		// la conexion a base de datos se toma de lantenex/lantenex.properties (o de la propiedad lantenex.jdbc.url)
		try
		{
			java.util.Properties conf = new java.util.Properties();
			java.io.InputStream confStream = EniFormatsFromDB.class.getResourceAsStream("lantenex.properties");
			try
			{
				// With the resource absent the stream is null, Properties.load throws, and the
				// outer catch prints it while formatos keeps its previous value.
				conf.load(confStream);
			}
			finally
			{
				if (confStream != null)
					confStream.close();
			}
			// A lantenex.jdbc.url system property overrides the value from the file.
			String connectionUrl = System.getProperty("lantenex.jdbc.url", conf.getProperty("lantenex.jdbc.url"));
			Connection con = null;
			PreparedStatement preparedStatement = null;
			ResultSet rs = null;

			String SQl = "SELECT NOMCOMUN,EXTENSION,TIPOMIME,DES FROM ENI_FORMATOS";
			String nombreComun= null;
			String descripcion = null;
			String extension = null;
			String mimetipe = null;

			try
			{
				String driverBD = "oracle.jdbc.driver.OracleDriver";
				con = DriverManager.getConnection(connectionUrl);
				preparedStatement = con.prepareStatement(SQl);
				rs = preparedStatement.executeQuery();
				ResultSetMetaData rsmd = rs.getMetaData();
				for (int z=1; z <= rsmd.getColumnCount(); z++)
				{
				}
				byte[] sc = {(byte)13,(byte)10};
				// The map is replaced rather than cleared, so calling init again rebuilds it from
				// scratch.
				formatos = new Hashtable<String, LanteNex> ();
				LanteNex format = null;
				// A null common name throws inside this loop, and formatos is left null as when
				// the table cannot be read.
				while (rs.next())
				{
					nombreComun = rs.getString(1);
					extension = rs.getString(2);
					mimetipe = rs.getString(3);
					descripcion = rs.getString(4);
					// Matched case-sensitively; a name that differs only in case falls into the
					// generic branch.
					if (nombreComun.equals("ISO/IEC 26300:2006 OASIS 1.2"))
					{
						format = new OpendocumentFormat(nombreComun, descripcion, mimetipe);
						formatos.put(nombreComun, format);
						formatos.put(nombreComun.toUpperCase(), format);
					}
					else if (nombreComun.equals("Strict Open XML"))
					{
						format = new MicrosoftOfficeOpenFormat(nombreComun, descripcion, mimetipe);
						formatos.put(nombreComun, format);
						formatos.put(nombreComun.toUpperCase(), format);
					}
					else
					{
						// Every row is also stored under the upper-case name, which is the key
						// isSupported looks up.
						format = new CommonLanteNex(nombreComun, descripcion, mimetipe,extension);
						formatos.put(nombreComun, format);
						formatos.put(nombreComun.toUpperCase(), format);
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Any SQL or row error discards the rows read so far, so callers see either the
				// whole table or null.
				formatos = null;
			}
			finally
			{
				// Each close is tried on its own, so one failing close does not skip the others.
				try { if (rs != null) rs.close(); } catch (Exception e) { e.printStackTrace(); }
				try { if (preparedStatement != null) preparedStatement.close(); } catch (Exception e) { e.printStackTrace(); }
				try { if (con != null) con.close(); } catch (Exception e) { e.printStackTrace(); }
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Loads the table and walks every key; after a failed load formatos is null, and the resulting
	 * exception is printed by the catch.
	 */
	public static void main(String[] args)
	{
		try
		{
			EniFormatsFromDB eniFormatsFromDB = new EniFormatsFromDB();
			eniFormatsFromDB.init();
			Set<String> set = eniFormatsFromDB.formatos.keySet();
			for (String string : set)
			{
				String line = string + "\n" + "'" + eniFormatsFromDB.formatos.get(string).toString() + "'";
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	@Override
	public boolean isSupported(String commonName)
	{
		boolean ret = false;
		// Upper-cases the argument, so any casing matches: "abc" finds a row stored as "Abc"
		// through its "ABC" key.
		if (formatos.containsKey(commonName.toUpperCase()))
			ret = true;
		return ret;
	}
}
