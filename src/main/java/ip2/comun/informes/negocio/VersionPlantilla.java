package ip2.comun.informes.negocio;

import ip2.comun.appsession.negocio.AppSessionHelper;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.seguridad.negocio.Usuario;

import java.io.File;
import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Encapsula toda la información relativa a una versión de una plantilla.
 *
 */
public class VersionPlantilla implements Serializable {

    private Long idVersion = null;
    private String descripcion = null;
    private String datoFiltroVersion = null;
    private StringBuffer ruta = null;
    private String nombreFichero = null;
    /**
     * A new version starts as not withdrawn.
     */
    private Boolean indicadorBaja = false;
    /**
     * This is true only after getRutaJRXML has derived the path.
     */
    private Boolean rutaPorDefecto = false;

    /**
     * Constructor con especificación del fichero que contiene el jrxml, compilado o no, que forma parte de la versión.
     * Se debe indicar el nombre del fichero, <b>sin</b> la ruta pues esta se infiere en función del tipo de propietario proporcionado, y debe ser todo el nombre del fichero.
     * En el caso de ser usuario como propietario se debe indicar el nombre del fichero <b>sin</b> incluir su login, pues éste se añade posteriormente cuando se crea la plantilla.
     * También es necesario proporcionar el tipo de plantilla especificando al efecto el tipo de propietario de la misma.
     * @param {@link String} nombreFichero {@link String}
     * @param {@link Integer} tipoPropietarioPlantilla {@link Integer}
     * @exception FRACC.GIN.FUN.001 El fichero jasper no existe.
     * @exception IllegalArgumentException El nombre del fichero jasper es nulo.
     */
    public VersionPlantilla(String nombreFichero, int tipoPropietarioPlantilla) throws ExcepcionFuncional {
        // With owner 1 the file must exist under the default path. With owner 0 a session user is
        // required instead, and existence is not checked.
        if(nombreFichero == null){
            StringBuffer info = new StringBuffer("Alguno de los argumentos proporcionados al constructor de ").append(getClass().getName()).append(" es nulo y no podrá instanciarse. Los argumentos proporcionados fueron: ").append("nombreFichero=").append(nombreFichero).append(". ");
            throw new IllegalArgumentException(info.toString());
        }

        // Comprueba la existencia del fichero derivándolo de la ruta por defecto en función del tipo de propietario proporcionado
        setDatosFicheroPlantilla(validarSeparadorFinal(getRutaJRXML(tipoPropietarioPlantilla)), getNombreFicheroSegunPropietario(nombreFichero, tipoPropietarioPlantilla), tipoPropietarioPlantilla, "new VersionPlantilla()", new Object []{nombreFichero, tipoPropietarioPlantilla});
    }

    /**
     * Constructor con especificación de la descripción y del fichero que contiene el jrxml, compilado o no, que forma parte de la versión.
     * Se debe indicar el nombre del fichero, <b>sin</b> la ruta pues esta se infiere en función del tipo de propietario proporcionado, y debe ser todo el nombre del fichero.
     * En el caso de ser usuario como propietario se debe indicar el nombre del fichero <b>sin</b> incluir su login, pues éste se añade posteriormente cuando se crea la plantilla.
     * También es necesario proporcionar el tipo de plantilla especificando al efecto el tipo de propietario de la misma.
     * @param {@link String} descripcion {@link String}
     * @param {@link String} nombreFichero {@link String}
     * @param {@link Integer} tipoPropietarioPlantilla {@link Integer}
     * @exception FRACC.GIN.FUN.001 El fichero jasper no existe.
     * @exception IllegalArgumentException La descripción o el nombre del fichero jasper son nulos.
     */
    public VersionPlantilla(String descripcion, String nombreFichero, int tipoPropietarioPlantilla) throws ExcepcionFuncional {
        if(descripcion == null || nombreFichero == null){
            StringBuffer info = new StringBuffer("Alguno de los argumentos proporcionados al constructor de ").append(getClass().getName()).append(" es nulo y no podrá instanciarse. Los argumentos proporcionados fueron: ").append("descripcion=").append(descripcion).append(", ").append("nombreFichero=").append(nombreFichero).append(". ");
            throw new IllegalArgumentException(info.toString());
        }

        // Comprueba la existencia del fichero derivándolo de la ruta por defecto en función del tipo de propietario proporcionado
        setDatosFicheroPlantilla(validarSeparadorFinal(getRutaJRXML(tipoPropietarioPlantilla)), getNombreFicheroSegunPropietario(nombreFichero, tipoPropietarioPlantilla), tipoPropietarioPlantilla, "new VersionPlantilla()", new Object []{descripcion, nombreFichero, tipoPropietarioPlantilla});

        this.descripcion = descripcion;
    }

    /**
     * Constructor con especificación de la descripción y del fichero que contiene el jrxml, compilado o no, que forma parte de la versión.
     * Se debe indicar el nombre del fichero, <b>sin</b> la ruta pues esta se infiere en función del tipo de propietario proporcionado, y debe ser todo el nombre del fichero.
     * En el caso de ser usuario como propietario se debe indicar el nombre del fichero <b>sin</b> incluir su login, pues éste se añade posteriormente cuando se crea la plantilla.
     * También es necesario proporcionar el tipo de plantilla especificando al efecto el tipo de propietario de la misma.
     * @param {@link String} descripcion {@link String}
     * @param {@link String} nombreFichero {@link String}
     * @param {@link String} datoFiltroVersion {@link String}
     * @param {@link Integer} tipoPropietarioPlantilla {@link Integer}
     * @exception FRACC.GIN.FUN.001 El fichero jasper no existe.
     * @exception IllegalArgumentException La descripción o el nombre del fichero jasper son nulos.
     */
    public VersionPlantilla(String descripcion, String nombreFichero, String datoFiltroVersion, int tipoPropietarioPlantilla) throws ExcepcionFuncional {
        if(descripcion == null || nombreFichero == null || datoFiltroVersion == null){
            StringBuffer info = new StringBuffer("Alguno de los argumentos proporcionados al constructor de ").append(getClass().getName()).append(" es nulo y no podrá instanciarse. Los argumentos proporcionados fueron: ").append("descripcion=").append(descripcion).append(", ").append("nombreFichero=").append(nombreFichero).append(", ").append("datoFiltroVersion=").append(datoFiltroVersion).append(". ");
            throw new IllegalArgumentException(info.toString());
        }

        // Comprueba la existencia del fichero derivándolo de la ruta por defecto en función del tipo de propietario proporcionado
        setDatosFicheroPlantilla(validarSeparadorFinal(getRutaJRXML(tipoPropietarioPlantilla)), getNombreFicheroSegunPropietario(nombreFichero, tipoPropietarioPlantilla), tipoPropietarioPlantilla, "new VersionPlantilla()", new Object []{descripcion, nombreFichero, datoFiltroVersion, tipoPropietarioPlantilla});

        this.descripcion = descripcion;
        this.datoFiltroVersion = datoFiltroVersion;
    }

    /**
     * Constructor con especificación de la ruta y nombre del fichero del informe, jrxml o compilado, que forma parte de la versión.
     * La ruta debe contener el separador final, sino FRACC añadirá uno por defecto.
     * El nombre debe ser todo el nombre del jrxml sin indicación alguna a su tipo de propietario.
     * También es necesario proporcionar el tipo de plantilla especificando al efecto el tipo de propietario de la misma.
     * @param {@link StringBuffer} ruta {@link StringBuffer}
     * @param {@link String} nombreFichero {@link String}
     * @param {@link Integer} tipoPropietarioPlantilla {@link Integer}
     * @exception FRACC.GIN.FUN.001 El fichero no existe.
     * @exception IllegalArgumentException La ruta o el nombre del fichero son nulos.
     */
    public VersionPlantilla(StringBuffer ruta, String nombreFichero, int tipoPropietarioPlantilla) throws ExcepcionFuncional {
        // The caller's buffer gains a trailing '/' if it lacks one and is then stored as ruta. The
        // login suffix still applies when the owner is 0.
        if(nombreFichero == null || ruta == null){
            StringBuffer info = new StringBuffer("Alguno de los argumentos proporcionados al constructor de ").append(getClass().getName()).append(" es nulo y no podrá instanciarse. Los argumentos proporcionados fueron: ").append("nombreFichero=").append(nombreFichero).append(", ").append("ruta=").append(ruta).append(". ");
            throw new IllegalArgumentException(info.toString());
        }

        // Comprueba la existencia del fichero tal cual, con el separador final incluido en la ruta
        setDatosFicheroPlantilla(validarSeparadorFinal(ruta), getNombreFicheroSegunPropietario(nombreFichero, tipoPropietarioPlantilla), tipoPropietarioPlantilla, "new VersionPlantilla()", new Object []{ruta, nombreFichero, tipoPropietarioPlantilla});
    }

    /**
     * Constructor con especificación de la descripción y del fichero que contiene el jrxml, compilado o no, que forma parte de la versión.
     * Se debe indicar el nombre del fichero, <b>sin</b> la ruta pues esta se infiere en función del tipo de propietario proporcionado, y debe ser todo el nombre del fichero.
     * El tipo del propietario de la plantilla será siempre SISTEMA.
     * @param {@link String} descripcion {@link String}
     * @param {@link String} nombreFichero {@link String}
     * @param {@link String} datoFiltroVersion {@link String}
     * @exception FRACC.GIN.FUN.001 El fichero jasper no existe.
     * @exception IllegalArgumentException La descripción o el nombre del fichero jasper son nulos.
     */
    public VersionPlantilla(String descripcion, String nombreFichero, String datoFiltroVersion) throws ExcepcionFuncional {
        // The owner is fixed to 1, so the file must already exist under the default system path,
        // and no login is appended.
        if(descripcion == null || nombreFichero == null || datoFiltroVersion == null){
            StringBuffer info = new StringBuffer("Alguno de los argumentos proporcionados al constructor de ").append(getClass().getName()).append(" es nulo y no podrá instanciarse. Los argumentos proporcionados fueron: ").append("descripcion=").append(descripcion).append(", ").append("nombreFichero=").append(nombreFichero).append(", ").append("datoFiltroVersion=").append(datoFiltroVersion).append(". ");
            throw new IllegalArgumentException(info.toString());
        }

        // Comprueba la existencia del fichero derivándolo de la ruta por defecto del sistema
        setDatosFicheroPlantilla(validarSeparadorFinal(getRutaJRXML(1)), getNombreFicheroSegunPropietario(nombreFichero, 1), 1, "new VersionPlantilla()", new Object []{descripcion, nombreFichero, datoFiltroVersion});

        this.descripcion = descripcion;
        this.datoFiltroVersion = datoFiltroVersion;
    }

    /**
     * Constructor con especificación de la ruta y nombre del fichero del informe, jrxml o compilado, que forma parte de la versión.
     * La ruta debe contener el separador final, sino FRACC añadirá uno por defecto.
     * El nombre debe ser todo el nombre del jrxml sin indicación alguna a su tipo de propietario.
     * @param {@link String} descripcion {@link String}
     * @param {@link StringBuffer} ruta {@link StringBuffer}
     * @param {@link String} nombreFichero {@link String}
     * @param {@link String} datoFiltroVersion {@link String}
     * @param {@link Integer} tipoPropietarioPlantilla {@link Integer}
     * @exception FRACC.GIN.FUN.001 El fichero no existe.
     * @exception IllegalArgumentException La ruta o el nombre del fichero son nulos.
     */
    public VersionPlantilla(String descripcion, StringBuffer ruta, String nombreFichero, String datoFiltroVersion, int tipoPropietarioPlantilla) throws ExcepcionFuncional {
        // As in the other explicit-path constructor, the caller's buffer gets the trailing '/' and
        // is stored as is, so rutaPorDefecto stays false.
        if(descripcion == null || ruta == null || nombreFichero == null || datoFiltroVersion == null){
            StringBuffer info = new StringBuffer("Alguno de los argumentos proporcionados al constructor de ").append(getClass().getName()).append(" es nulo y no podrá instanciarse. Los argumentos proporcionados fueron: ").append("descripcion=").append(descripcion).append(", ").append("ruta=").append(ruta).append(", ").append("nombreFichero=").append(nombreFichero).append(", ").append("datoFiltroVersion=").append(datoFiltroVersion).append(". ");
            throw new IllegalArgumentException(info.toString());
        }

        // Comprueba la existencia del fichero tal cual, con el separador final incluido en la ruta
        setDatosFicheroPlantilla(validarSeparadorFinal(ruta), getNombreFicheroSegunPropietario(nombreFichero, tipoPropietarioPlantilla), tipoPropietarioPlantilla, "new VersionPlantilla()", new Object []{descripcion, ruta, nombreFichero, datoFiltroVersion, tipoPropietarioPlantilla});

        this.descripcion = descripcion;
        this.datoFiltroVersion = datoFiltroVersion;
    }

    /**
     * Constructor con especificación del fichero que contiene el jrxml, compilado o no, que forma parte de la versión.
     * @param {@link String} descripcion {@link String}
     * @param {@link File} ficheroPlantilla {@link File}
     * @exception FRACC.GIN.FUN.001 El fichero jasper no existe.
     * @exception IllegalArgumentException La descripción o el nombre del fichero jasper son nulos.
     */
    public VersionPlantilla(String descripcion, File ficheroPlantilla) throws ExcepcionFuncional {
        String METODO = "new VersionPlantilla()";
        Object [] ARGS = new Object []{descripcion, ficheroPlantilla};

        // Both arguments are checked before descripcion is assigned and before the file is
        // touched.
        if(descripcion == null || ficheroPlantilla == null){
            StringBuffer info = new StringBuffer("Alguno de los argumentos proporcionados al constructor de ").append(getClass().getName()).append(" es nulo y no podrá instanciarse. Los argumentos proporcionados fueron: ").append("descripcion=").append(descripcion).append(", ").append("ficheroPlantilla=").append(ficheroPlantilla).append(". ");
            throw new IllegalArgumentException(info.toString());
        }

        this.descripcion = descripcion;

        // Comprueba la existencia del fichero
        setDatosFicheroPlantilla(ficheroPlantilla, "new VersionPlantilla()", ARGS);
    }

    /**
     * Constructor con especificación del fichero que contiene el jrxml, compilado o no, que forma parte de la versión.
     * @param {@link File} ficheroPlantilla {@link File}
     * @exception FRACC.GIN.FUN.001 El fichero jasper no existe.
     * @exception IllegalArgumentException El nombre del fichero jasper es nulo.
     */
    public VersionPlantilla(File ficheroPlantilla) throws ExcepcionFuncional {
        String METODO = "new VersionPlantilla()";
        Object [] ARGS = new Object []{ficheroPlantilla};

        if(ficheroPlantilla == null){
            StringBuffer info = new StringBuffer("Alguno de los argumentos proporcionados al constructor de ").append(getClass().getName()).append(" es nulo y no podrá instanciarse. Los argumentos proporcionados fueron: ").append("ficheroPlantilla=").append(ficheroPlantilla).append(". ");
            throw new IllegalArgumentException(info.toString());
        }

        // Comprueba la existencia del fichero
        setDatosFicheroPlantilla(ficheroPlantilla, "new VersionPlantilla()", ARGS);
    }

    /**
     * Constructor con especificación de la descripción y del fichero que contiene el jrxml, compilado o no, que forma parte de la versión.
     * @param {@link String} descripcion {@link String}
     * @param {@link File} ficheroPlantilla {@link File}
     * @param {@link String} datoFiltroVersion {@link String}
     * @exception FRACC.GIN.FUN.001 El fichero jasper no existe.
     * @exception IllegalArgumentException La descripción o el nombre del fichero jasper son nulos.
     */
    public VersionPlantilla(String descripcion, File ficheroPlantilla, String datoFiltroVersion) throws ExcepcionFuncional {
        String METODO = "new VersionPlantilla()";
        Object [] ARGS = new Object []{descripcion, ficheroPlantilla, datoFiltroVersion};

        if(descripcion == null || ficheroPlantilla == null || datoFiltroVersion == null){
            StringBuffer info = new StringBuffer("Alguno de los argumentos proporcionados al constructor de ").append(getClass().getName()).append(" es nulo y no podrá instanciarse. Los argumentos proporcionados fueron: ").append("descripcion=").append(descripcion).append(", ").append("ficheroPlantilla=").append(ficheroPlantilla).append(", ").append("datoFiltroVersion=").append(datoFiltroVersion).append(". ");
            throw new IllegalArgumentException(info.toString());
        }

        this.descripcion = descripcion;
        this.datoFiltroVersion = datoFiltroVersion;

        // Comprueba la existencia del fichero
        setDatosFicheroPlantilla(ficheroPlantilla, "new VersionPlantilla()", ARGS);
    }

    /**
     * Constructor con especificación del fichero del informe, jrxml o compilado, que forma parte de la versión.
     * @param {@link File} ficheroPlantilla {@link File}
     * @param {@link String} datoFiltroVersion {@link String}
     * @exception FRACC.GIN.FUN.001 El fichero no existe.
     * @exception IllegalArgumentException El fichero o el dato de filtro son nulos.
     */
    public VersionPlantilla(File ficheroPlantilla, String datoFiltroVersion) throws ExcepcionFuncional {
        String METODO = "new VersionPlantilla()";
        Object [] ARGS = new Object []{ficheroPlantilla};

        if(ficheroPlantilla == null || datoFiltroVersion == null){
            StringBuffer info = new StringBuffer("Alguno de los argumentos proporcionados al constructor de ").append(getClass().getName()).append(" es nulo y no podrá instanciarse. Los argumentos proporcionados fueron: ").append("ficheroPlantilla=").append(ficheroPlantilla).append(", ").append("datoFiltroVersion=").append(datoFiltroVersion).append(". ");
            throw new IllegalArgumentException(info.toString());
        }

        // Comprueba la existencia del fichero
        setDatosFicheroPlantilla(ficheroPlantilla, "new VersionPlantilla()", ARGS);
        // This is assigned only after the file check passes, so a missing file leaves no partial
        // state behind.
        this.datoFiltroVersion = datoFiltroVersion;
    }

    public Long getIdVersion() {
        return idVersion;
    }

    public void setIdVersion(Long idVersion) {
        this.idVersion = idVersion;
    }

    /**
     * Devuelve la descripción completa de la versión.
     * @return {@link String}
     */
    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * Asigna un dato/label que permite relacionar la versión con los datos con los que se ejecutará la plantilla a la que pertenece.
     * @param datoFiltroVersion {@link String}
     */
    public void setDatoFiltroVersion(String datoFiltroVersion) {
        this.datoFiltroVersion = datoFiltroVersion;
    }

    /**
     * Devuelve un dato/label que permite relacionar la versión con los datos con los que se ejecutará la plantilla a la que pertenece.
     * @return {@link String}
     */
    public String getDatoFiltroVersion() {
        return datoFiltroVersion;
    }

    /**
     * Devuelve la ruta del fichero de la versión.
     * @return {@link StringBuffer}
     */
    public StringBuffer getRuta() {
        // This returns the stored buffer itself, so appending to it changes this version's path.
        return ruta;
    }

    /**
     * Devuelve el nombre del fichero de la versión, jrxml o compilado, que se etiqueta con esta versión concreta de la plantilla.
     * @return {@link String}
     */
    public String getNombreFichero() {
        return nombreFichero;
    }

    protected void setNombreFichero(String nombreFichero) {
        this.nombreFichero = nombreFichero;
    }

    /**
     * Devuelve si la versión se encuentra en estado de baja.
     * @return {@link Boolean}
     */
    public Boolean getIndicadorBaja() {
        return indicadorBaja;
    }

    /**
     * Asigna un estado de baja a una versión.
     * @param indicadorBaja.
     */
    public void setIndicadorBaja(Boolean indicadorBaja) {
        this.indicadorBaja = indicadorBaja;
    }

    /**
     * Indica si se ha asignado la ruta por defecto a una plantilla.
     * @return {@link Boolean}
     */
    public Boolean isRutaPorDefecto() {
        return rutaPorDefecto;
    }

    /**
     * The ruta is not passed through validarSeparadorFinal, so it must already end with a
     * separator. Otherwise the name is glued straight onto the last directory. This overload does
     * not touch rutaPorDefecto.
     */
    protected void setRutaYNombre(StringBuffer ruta, String nombre, int propietario) throws ExcepcionFuncional {
        setDatosFicheroPlantilla(ruta, nombre, propietario, "setRutaYNombre()", new Object []{ruta, nombre, propietario});
    }

    protected void setRutaYNombre(File fichero) throws ExcepcionFuncional {
        setDatosFicheroPlantilla(fichero, "setRutaYNombre()", new Object []{fichero});
    }

    // Setea los datos del objeto File especificado si éste existe. Obtiene la ruta y establece el nombre.
    private void setDatosFicheroPlantilla(File ficheroPlantilla, String metodo, Object [] args) throws ExcepcionFuncional{
        // Valida la existencia del fichero
        if(ficheroPlantilla.exists()){
            // Paths taken from a File end with the platform separator, while the string-based
            // constructors end them with '/'. For example, "/a/b/x.jrxml" gives ruta "/a/b/" and
            // nombreFichero "x.jrxml".
            ruta = new StringBuffer((ficheroPlantilla.getParentFile() != null ? ficheroPlantilla.getParentFile() : ficheroPlantilla.getAbsoluteFile().getParentFile()).getPath()).append(File.separator);
            nombreFichero = ficheroPlantilla.getName();
        }
        else{
            // The message shows the path exactly as the File was given, which may be relative.
            StringBuffer info = new StringBuffer("El fichero proporcionado (").append(ficheroPlantilla.getPath()).append(") no existe por lo que no podrá ser utilizado para crear una plantilla.");
            throw new ExcepcionFuncional("FRACC.GIN.FUN.001", VersionPlantilla.class.getName(), metodo, args, info.toString());
        }
    }

    // Setea los datos del fichero con los argumentos proporcionados.
  private void setDatosFicheroPlantilla(StringBuffer ruta, String nombreFichero, int tipoPropietarioPlantilla, String metodo, Object [] args) throws ExcepcionFuncional{
      // Valida la existencia del fichero solo para el tipo de propietario 1
      if((tipoPropietarioPlantilla == 1) && !(new File(new StringBuffer(ruta.toString()).append(nombreFichero).toString()).exists())){
          // This is reached only when the owner is 1 and ruta followed directly by nombreFichero
          // does not exist. Any other owner is accepted without checking that the file exists.
          StringBuffer info = new StringBuffer("El fichero proporcionado (").append(ruta).append(((ruta.toString()).endsWith("/")) ? "" : "/").append(nombreFichero).append(") no existe por lo que no podrá ser utilizado para crear una plantilla.");
          // The message adds '/' only when ruta lacks it, so the path it shows reads correctly
          // even though the existence test concatenated the two parts directly.
          throw new ExcepcionFuncional("FRACC.GIN.FUN.001", VersionPlantilla.class.getName(), metodo, args, info.toString());
      }
      // Toma como buenos los valores que se proporcionaron
      this.ruta = ruta;
      // The buffer is kept as received, so the caller and this version share it.
      this.nombreFichero = nombreFichero;
  }

  // Si la ruta no tiene el separador final lo añade.
  private StringBuffer validarSeparadorFinal(StringBuffer rutaFichero){
      // The '/' is appended to the caller's own buffer, not to a copy, and that same buffer is
      // later stored as ruta.
      if(!(rutaFichero.toString()).endsWith("/"))
          rutaFichero.append('/');
      return rutaFichero;
  }

  // Devuelve la ruta "por defecto" en la que se alojan los jrxml de las plantillas del sistema y del propietario de la versión.
  private StringBuffer getRutaJRXML(int tipoPropietarioPlantilla) throws ExcepcionFuncional{
      // This is a side effect: only versions whose path comes from this method are marked as using
      // the default path. Constructors that take a ruta or a File leave it false.
      rutaPorDefecto = Boolean.TRUE;
      int tipoRuta = 1;
      // Only 0 selects path type 0. Every other value, including unknown owners, selects path type
      // 1.
      switch(tipoPropietarioPlantilla){
          case 0 :
              tipoRuta = 0;
              break;
          case 1 :
              tipoRuta = 1;
              break;
          default :
              tipoRuta = 1;
      }
      return new StringBuffer(ControladorInformesDinamicos.getRuta(tipoRuta));
  }

  // Devuelve el nombre del fichero teniendo en cuenta el tipo de propietario indicado. Básicamente añade el login del operador procedente de la sesión si procede
  private String getNombreFicheroSegunPropietario(String nombreFichero, int tipoPropietarioPlantilla){
      String nomFichero = null;
      switch(tipoPropietarioPlantilla){
          case 1 :
              // Si el propietario es el sistema devuelve el nombre tal cual
              nomFichero = nombreFichero;
              break;
          // A user owner gets the session login appended after the whole name, extension included.
          // For example, "informe.jasper" with login "u01" becomes "informe.jasper-u01".
          case 0 :
              // Si el propietario es el usuario compone el nombre del fichero y devuelve
              nomFichero = new StringBuffer(nombreFichero).append("-").append(getUsuarioFromSesionAplicacion()).toString();
              break;
          // Unknown owners keep the name unchanged, as the system does, and they also skip the
          // existence check.
          default :
              nomFichero = nombreFichero;
      }
      return nomFichero;
  }

  // Devuelve el login del usuario recuperado de la sesión de aplicación.
  // El nombre del fichero para el caso del usuario como propietario se compone según la siguiente estructura:
  //
  //          nombre de la plantilla - login del usuario
  //
  private String getUsuarioFromSesionAplicacion(){
      String texto = null;
      Usuario usuario = AppSessionHelper.getUsuario();
      // Only an owner of 0 reaches this. Without a session user, the constructor fails with this
      // unchecked exception rather than ExcepcionFuncional.
      if (usuario == null){
          IllegalStateException e = new IllegalStateException("Se está utilizando la funcionalidad de guardar plantillas, la cual necesita recuperar el usuario autenticado de " +
                                                              "la sesión de aplicación de FRACC, y esto no ha sido posible, bien porque no se ha activado el mecanismo de sesiones de aplicación " +
                                                              "o bien porque no se han podido recuperar de dicha sesión los datos necesarios para realizar esta operación.");
          throw e;
      }
      texto = usuario.getLogin();
      return texto;
  }

  //Métodos heredados de Object

  /**
   * Devuelve un String descriptivo del objeto VersionPlantilla conteniendo información básica del mismo (datos asociados a sus propiedades).
   * @return {@link String}
   */
  @Override
  public String toString(){
      return new StringBuffer("{").append(getClass().getName()).append(" >>> [").append(ToStringBuilder.reflectionToString(this)).append("]}").toString();
  }

}
