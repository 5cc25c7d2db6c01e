package lantenex;

import java.io.File;
import java.nio.file.Files;

public class Main
{
	/**
	 * Reconocedor de formatos: lantenex.Main &lt;nombre de formato ENI&gt; &lt;fichero&gt;...
	 * Indica para cada fichero si es del formato y su extensión, con la tabla ENI_FORMATOS.
	 */
	public static void main(String[] args)
	{
		if (args.length < 2)
		{
			System.out.println("Uso: lantenex.Main <nombre de formato ENI> <fichero>...");
			return;
		}
		String nombre = args[0];
		EniFormatsFromDB formatos = new EniFormatsFromDB();
		formatos.init();
		LanteNex lanteNex = formatos.formatos == null ? null : formatos.formatos.get(nombre);
		if (lanteNex == null)
		{
			System.out.println("Formato '" + nombre + "' no existe en la tabla de formatos ENI");
			return;
		}
		System.out.println("Formato '" + nombre + "' (" + lanteNex.getDescripcion() + "), soportado: "
				+ formatos.isSupported(nombre));
		for (int i = 1; i < args.length; i++)
		{
			File file = new File(args[i]);
			byte[] bytes = null;
			try
			{
				bytes = Files.readAllBytes(file.toPath());
			}
			catch (Exception e)
			{
				System.out.println(args[i] + ": no se puede leer el fichero (" + e.getMessage() + ")");
				continue;
			}
			String extension = formatos.getExtension(nombre, bytes);
			boolean esDelFormato;
			String mime = lanteNex.getMimetipe();
			if (lanteNex instanceof CommonLanteNex)
			{
				// Solo se conocen las extensiones admitidas: se compara la del nombre del fichero
				String propia = file.getName().lastIndexOf('.') < 0 ? ""
						: file.getName().substring(file.getName().lastIndexOf('.') + 1);
				esDelFormato = false;
				if (extension != null)
				{
					for (String e : extension.split(";"))
					{
						if (e.trim().equalsIgnoreCase(propia))
						{
							esDelFormato = true;
							extension = e.trim();
						}
					}
				}
			}
			else
			{
				// OpenDocument y Office Open XML: la extensión sale del contenido del fichero
				esDelFormato = extension != null;
				if (lanteNex instanceof OpendocumentFormat && extension != null)
					mime = OpenDocument.getMime(extension);
			}
			if (esDelFormato)
				System.out.println(args[i] + ": ES del formato '" + nombre + "', extension " + extension + ", mime " + mime);
			else
				System.out.println(args[i] + ": NO es del formato '" + nombre + "' (extensiones del formato: "
						+ (lanteNex instanceof CommonLanteNex ? extension : "segun contenido") + ")");
		}
	}
}
