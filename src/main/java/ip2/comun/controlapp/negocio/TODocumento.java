package ip2.comun.controlapp.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Wraps a document's content stream with optional display metadata and an INotificacion callback.
 * Whoever reads the stream is responsible for closing it.
 */
public class TODocumento
{
  protected InputStream inputStream;

  protected INotificacion callback;

  protected String contentType;
  protected String fileName;
  protected boolean inline;

  /**
   * Crea un nuevo TODocumento a partir de un InputStream.
   *
   * @param in InputStream con el contenido del documento.
   */
  public TODocumento(InputStream in)
  {
    this.inputStream = in;
  }

  /**
   * Crea un nuevo TODocumento con el path indicado
   *
   * @param path Ruta donde está el fichero (http o sistema de ficheros)
   */
  public TODocumento(String path)
      throws FileNotFoundException, MalformedURLException, IOException
  {
    if (path.startsWith("http"))
      inputStream = new URL(path).openConnection().getInputStream();
    else
      inputStream = new FileInputStream(path);
  }

  /**
   * Crea un nuevo TODocumento con el nombre del fichero indicado
   *
   * @param ruta Ruta donde está el fichero
   */
  public TODocumento( StringBuilder ruta )
         throws ExcepcionTecnicaAccesoRecursos
  {
    final String METODO = "new TODocumento()";
    final Object[] ARGS  = { ruta };
    final String rutaDoc = ruta.toString();
    try
    {
      if (rutaDoc.startsWith("http"))
        inputStream = new URL(rutaDoc).openConnection().getInputStream();
      else
        inputStream = new FileInputStream( rutaDoc );
    }
    catch(MalformedURLException mfURLEx)
    {
      throw new ExcepcionTecnicaAccesoRecursos("FRACC.WEB.TEC.003", TODocumento.class.getName(),
                                               METODO, ARGS, mfURLEx,
                                               "La URL que se intenta construir no es correcta");
    }
    catch(FileNotFoundException fnfEx)
    {
      // The path is passed as the message attribute so the error can name the file that failed.
      final String[] atributos = { rutaDoc };
      throw new ExcepcionTecnicaAccesoRecursos("FRACC.REC.TEC.001", atributos, TODocumento.class.getName(),
                                               METODO, ARGS, fnfEx,
                                               "El fichero no existe, o es un directorio o no se pudo abrir por alguna raz\u00f3n.");

    }
    catch ( IOException ioEx )
    {
      throw new ExcepcionTecnicaAccesoRecursos( "FRACC.WEB.TEC.009", TODocumento.class.getName(),
                                                METODO, ARGS, ioEx,
                                                "Ocurri\u00f3 un error de E/S en el openConnection() que se realiza sobre la URL o en cualquier operaci\u00f3n llevada a cabo sobre los OutputStream");
    }
  }


  /**
   * Crea un nuevo TODocumento a partir de un InputStream.
   *
   * @param in InputStream con el contenido del documento.
   * @param callback Implementación de INotificacion
   */
  public TODocumento(InputStream in, INotificacion callback)
  {
    this.inputStream = in;
    this.callback = callback;
  }

  /**
   * Crea un nuevo TODocumento con el nombre del fichero indicado
   *
   * @param path Ruta donde está el fichero
   * @param callback Implementación de INotificacion
   */
  public TODocumento(String path, INotificacion callback) 
      throws FileNotFoundException, MalformedURLException, IOException
  {
    // The stream is opened before the callback is set, so if opening fails no object exists.
    this(path);
    this.callback = callback;
  }

  /**
   * Crea un nuevo TODocumento con el nombre del fichero indicado
   *
   * @param ruta Ruta donde está el fichero
   * @param callback Implementación de INotificacion
   */
  public TODocumento(StringBuilder ruta, INotificacion callback)
         throws ExcepcionTecnicaAccesoRecursos
  {
    this(ruta);
    this.callback = callback;
  }


  public InputStream getInputStream()
  {
    return this.inputStream;
  }

  public INotificacion getCallback()
  {
    return this.callback;
  }

  public String getContentType()
  {
    return this.contentType;
  }

  public void setContentType(String newContentType)
  {
    this.contentType = newContentType;
  }

  public String getFileName()
  {
    return this.fileName;
  }

  public void setFileName(String newFileName)
  {
    this.fileName = newFileName;
  }

  public boolean isInline()
  {
    return this.inline;
  }

  public void setInline(boolean newInline)
  {
    this.inline = newInline;
  }

}
