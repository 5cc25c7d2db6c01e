/*
 * Maps file extensions to MIME types read once from a resource bundle, answering
 * application/octet-stream for null or unknown extensions. The static block fills TIPOS_MIME, and
 * getMimeByExtension only reads it afterwards.
 */
package ip2.comun.gestiondocumentos.utilidades;

import ip2.comun.trazas.negocio.Traza;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class TraductorTiposMime
{
    private static Traza traza = new Traza(TraductorTiposMime.class);

    private static final String TIPO_MIME_DEFECTO = "application/octet-stream";
    private static final Map TIPOS_MIME = new HashMap();

    // Cargar el fichero bundle en la Map
    // El basename será : ip2.comun.gestiondocumentos.utilidades.mime
    static
    {
        try
        {
            ResourceBundle mime = ResourceBundle
                    .getBundle("ip2.comun.gestiondocumentos.utilidades.mime");
            Enumeration i = mime.getKeys();

            String ext = null;
            while (i.hasMoreElements())
            {
                ext = (String) i.nextElement();
                TIPOS_MIME.put(ext, mime.getString(ext));
            }
        }
        catch (Exception e)
        {
            // On failure the map keeps whatever was loaded before the error, so class loading
            // still succeeds and lookups that miss get the default type.
            traza.warn("",
                "static",
                "No se ha podido inicializar la lista de tipos MIME",
                e);
        }
    }

    public static final String getMimeByExtension(String extension)
    {
        if (extension == null)
            return TIPO_MIME_DEFECTO;

        // The input is trimmed and lowercased before lookup, so " PDF " looks up "pdf".
        String mime = (String) TIPOS_MIME.get(extension.trim().toLowerCase());
        return (mime == null) ? TIPO_MIME_DEFECTO : mime;
    }

}
