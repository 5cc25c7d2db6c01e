package ip2.comun.informes.vista;

import java.io.File;
import java.io.FileFilter;

/**
	<p> Filtra los ficheros imagen .jpg, .png o .gif para utilizarla en el fichero
		<tt>diseniadorInforme.jsp</tt>. <br/>
		El uso de esta clase es para informes.
	</p>
*/
public class FiltroFicherosImagen
    implements FileFilter
{
	/** Array con las extensiones admitidas.
	 */
	private final String[] extensionesValidas = {"jpg","png","gif"};

	/** Constructor sin atributos.
	*/
	public FiltroFicherosImagen()
	{
	}

	/**
		<p> Devuelve <tt>true</tt> si un fichero concuerda con las extensiones reconocidas y
			almacenadas en la constante de esta clase. En caso contrario devuelve <tt>false</tt>
        */
	public boolean accept(final File fichero)
	{
		// A name that matches none of the extensions, including a name with no extension at all,
		// is rejected.
		boolean resultado = false;
		// Recorremos el array de extensiones comparando con el nombre del archivo hasta encontrar una coincidencia
		for (String extension : extensionesValidas)
		{
			// The name is lower-cased before the suffix test, so PHOTO.JPG and photo.jpg are both
			// accepted.
			if (fichero.getName().toLowerCase().endsWith("." + extension))
			{
				resultado = true;
				break;
			}
		}
		return resultado;
	}

}
