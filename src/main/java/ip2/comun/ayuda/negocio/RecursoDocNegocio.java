package ip2.comun.ayuda.negocio;

import ip2.comun.ayuda.accesodb.RecursoAccesoBD;
import ip2.comun.ayuda.datos.TOPeticion;
import ip2.comun.ayuda.datos.TORecurso;
import ip2.comun.ayuda.datos.TORecursoDoc;
import ip2.comun.ayuda.utilidades.FlujoZip;
import ip2.comun.ayuda.utilidades.Utilidades;
import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.controlapp.negocio.TODocumento;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.trazas.negocio.Traza;
import ip2.comun.utilidades.entradasalida.Flujos;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

public class RecursoDocNegocio {


    private static final String ESTA_CLASE = RecursoDocNegocio.class.getName();

    /**
     * Logger used to report unreadable stored documents in crearArbolAyuda.
     */
    private static Traza traza = new Traza(RecursoDocNegocio.class);

    /**
     * Builds a download descriptor for the requested resource's stored document, sent as a generic
     * binary attachment under its stored name. Any IOException, including an out-of-base path
     * rejected by comprobarRuta, becomes FUN.006.
     */
    public static TODocumento descargarDocumento(TOPeticion peticion)
            throws ExcepcionFuncional {
        TODocumento doc = null;
        TORecursoDoc toRecursoDoc = new TORecursoDoc(peticion.getCODPRY(), peticion.getCODREC());

        try {
            String nombreDocAlmacenado = Utilidades.getNombreDocAlmacenado(toRecursoDoc.getCodRec());
            String rutaDocumentos = obtenerRutaDocumentos(toRecursoDoc.getCodPry());
            comprobarRuta(rutaDocumentos, rutaDocumentos + "/" + nombreDocAlmacenado);
            doc = new TODocumento(rutaDocumentos + "/" + nombreDocAlmacenado);
            doc.setContentType("application/octet-stream");
            doc.setInline(false);
            doc.setFileName(nombreDocAlmacenado);

            return doc;

        } catch (IOException eio) {
            throw new ExcepcionFuncional("FRACC.AYD.MTO.FUN.006", ESTA_CLASE, "descargarDocumento()", eio,
                    "Error al crear TODocumento");
        }
    }

    /**
     * Writes the resource's document into its project folder under the stored name. A single
     * compressed file is copied as is; otherwise the listed files are zipped under the names from
     * getNombres. Both zip and copy errors map to FUN.004.
     */
    public static void uploadDocumento(TORecursoDoc toRecursoDoc)
            throws ExcepcionFuncional {
        String nombreDocAlmacenado = Utilidades.getNombreDocAlmacenado(toRecursoDoc.getCodRec());

        StringBuffer fDestino = new StringBuffer();
        String rutaDocumentos = obtenerRutaDocumentos(toRecursoDoc.getCodPry());
        fDestino.append(rutaDocumentos).append("/").append(nombreDocAlmacenado);
        try {
            comprobarRuta(rutaDocumentos, fDestino.toString());
            if (toRecursoDoc.haySoloUnDocComprimido()) {
                Flujos flujos = new Flujos();
                Flujos.copiarFichero(toRecursoDoc.getDocComprimido(), new File(fDestino.toString()), false);
            } else {
                FlujoZip flujoZip = new FlujoZip();
                flujoZip.comprimir(toRecursoDoc.getDocumentos(), toRecursoDoc.getNombres(), fDestino.toString(), false);
            }
        } catch (ExcepcionTecnica et) {
            throw new ExcepcionFuncional("FRACC.AYD.MTO.FUN.004", ESTA_CLASE, "uploadDocumento", et,
                    "Error al generar el ZIP");
        } catch (IOException IOex) {
            throw new ExcepcionFuncional("FRACC.AYD.MTO.FUN.004", ESTA_CLASE, "uploadDocumento()", IOex,
                    "Error al copiar fichero");
        }
    }

    /**
     * Places the resource's documents under pathDestino plus the path derived from its URL. A
     * single compressed file is unpacked there; otherwise each file is copied under the matching
     * name from getNombres, whose indexes must line up with those of getDocumentos. borrarOrigen
     * is passed on to the copy or unpack.
     */
    public static void despliegueDocumento(TORecursoDoc toRecursoDoc, String pathDestino, boolean borrarOrigen)
            throws ExcepcionFuncional {
        StringBuffer destino = new StringBuffer(pathDestino);
        destino.append(Utilidades.obtenerPathUrl(toRecursoDoc.getUrl()));

        try {
            comprobarRuta(pathDestino, destino.toString());
            if (toRecursoDoc.haySoloUnDocComprimido()) {
                FlujoZip flujoZip = new FlujoZip();
                flujoZip.descomprimir(toRecursoDoc.getDocComprimido(), destino.toString(), borrarOrigen);
            } else {
                Flujos flujo = new Flujos();
                for (int i = 0; i < toRecursoDoc.getDocumentos().size(); i++) {
                    // Each name is checked separately, because a name containing ../ could leave
                    // the destination even though destino itself passed the check.
                    comprobarRuta(destino.toString(),
                            destino.toString() + "/" + (String) toRecursoDoc.getNombres().get(i));
                    Flujos.copiarFichero((File) toRecursoDoc.getDocumentos().get(i),
                            new File(destino.toString() + "/" + (String) toRecursoDoc.getNombres().get(i)), borrarOrigen);
                }
            }
        } catch (ExcepcionTecnica et) {
            throw new ExcepcionFuncional("FRACC.AYD.MTO.FUN.005", ESTA_CLASE, "despliegueDocumento", et,
                    "Error al copiar en zona recursos de aplicacion");
        } catch (IOException IOex) {
            throw new ExcepcionFuncional("FRACC.AYD.MTO.FUN.005", ESTA_CLASE, "despliegueDocumento()", IOex,
                    "Error al copiar en zona recursos de aplicacion");
        } finally {
            // This finally block deletes every file listed in getDocumentos whatever the outcome,
            // after an error as well as after success.
            for (int i = 0; i < toRecursoDoc.getDocumentos().size(); i++) {
                ((File) toRecursoDoc.getDocumentos().get(i)).delete();
            }
        }
    }

    /**
     * Returns DIR_AYUDA/codpry; for example, /ayuda and P1 give /ayuda/P1. A missing configuration
     * parameter, or a code that leads outside the base such as ../x, becomes FUN.003. The folder
     * is not created here.
     */
    public static String obtenerRutaDocumentos(String codpry)
            throws ExcepcionFuncional {
        String ruta = null;
        try {
            String base = ComponenteConfiguracion.getInstancia().getParametro("DIR_AYUDA");
            ruta = base + "/" + codpry;
            comprobarRuta(base, ruta);
        } catch (ExcepcionTecnicaAccesoRecursos etar) {
            throw new ExcepcionFuncional("FRACC.AYD.MTO.FUN.003", ESTA_CLASE, "obtenerRutaDocumentos()", etar,
                    "Error al obtener la ruta en TBPARAMETROS");
        } catch (IOException eio) {
            throw new ExcepcionFuncional("FRACC.AYD.MTO.FUN.003", ESTA_CLASE, "obtenerRutaDocumentos()", eio,
                    "Ruta de documentos no valida");
        }
        return ruta;
    }

    /**
     * Throws unless ruta resolves to base itself or to a path inside it. With base /ayuda,
     * /ayuda/P1/../P2 resolves to /ayuda/P2 and passes, and /ayuda/../etc resolves to /etc and
     * fails. /ayuda2 also fails, because the prefix compared is /ayuda/ with its separator.
     */
    private static void comprobarRuta(String base, String ruta)
            throws IOException {
        String rutaBase = new File(base).getCanonicalPath();
        String rutaFinal = new File(ruta).getCanonicalPath();
        String prefijo = rutaBase.endsWith(File.separator) ? rutaBase : rutaBase + File.separator;
        if (!rutaFinal.equals(rutaBase) && !rutaFinal.startsWith(prefijo)) {
            throw new IOException("Ruta fuera del directorio base: " + ruta);
        }
    }

    /**
     * Looks up the request descriptor for the resource identified by toRecurso's project code and
     * URL; technical errors become TEC.001.
     */
    public static TOPeticion consultaRecursoAsociado(TORecurso toRecurso)
            throws ExcepcionFuncional {
        try {
            RecursoAccesoBD recursoBD = new RecursoAccesoBD();
            TOPeticion toPeticion = recursoBD.getRecursoAsociado(toRecurso.getCODPRY(), toRecurso.getURLREC());
            return toPeticion;
        } catch (ExcepcionTecnica excepciontecnica) {
            Object[] aobj = new Object[0];
            throw new ExcepcionFuncional("FRACC.AYD.MTO.TEC.001", ESTA_CLASE, "consultaRecursoAsociado", aobj, excepciontecnica,
                    "");
        }
    }

    /**
     * Returns true only when the URL names a whole document rather than part of one, and that
     * document name appears among the entries of the single compressed file or among the supplied
     * names. Matching uses exact String.equals, so letter case must agree; a null name derived
     * from the URL gives false.
     */
    public static boolean validar(TORecursoDoc toRecursoDoc)
            throws ExcepcionFuncional {
        boolean resultado = false;
        String nombreDocUrl = Utilidades.obtenerNombreDocUrl(toRecursoDoc.getUrl());
        if (!Utilidades.esUrlParteDoc(toRecursoDoc.getUrl()) && nombreDocUrl != null) {
            try {
                if (toRecursoDoc.haySoloUnDocComprimido()) {
                    FlujoZip flujoZip = new FlujoZip();
                    ArrayList nombreEntradas = flujoZip.obtenerNombreEntradas(toRecursoDoc.getDocComprimido());
                    // The loop keeps going after a match; once the result turns true it is never
                    // set back to false.
                    for (int i = 0; i < nombreEntradas.size(); i++) {
                        if (nombreEntradas.get(i).equals(nombreDocUrl)) {
                            resultado = true;
                        }
                    }
                } else {
                    Flujos flujo = new Flujos();
                    for (int i = 0; i < toRecursoDoc.getNombres().size(); i++) {
                        if (toRecursoDoc.getNombres().get(i).equals((nombreDocUrl))) {
                            resultado = true;
                        }
                    }
                }
            } catch (ExcepcionTecnica et) {
                throw new ExcepcionFuncional("FRACC.AYD.MTO.FUN.004", ESTA_CLASE, "validar", et,
                        "Error al validar el documento");
            }
        }
        return resultado;
    }

    /**
     * Rebuilds the help tree under destino for one project. Each resource of type code "5" with a
     * non-blank URL that is not part of a document has its stored archive unpacked into destino
     * plus the URL-derived path. An unreadable stored file is logged and skipped; the method then
     * returns false, but the remaining resources are still processed.
     */
    public static boolean crearArbolAyuda(String codpry, String destino)
            throws ExcepcionFuncional {
        boolean resultado = true;
        // Holds the last stored path attempted, so the error messages below name the document
        // being handled when the failure happened; it is still empty if the failure came before
        // the loop.
        String docAlmacenado = "";
        FlujoZip flujo = new FlujoZip();
        try {
            Vector vRecursos = RecursoNegocio.obtenerRecursos(codpry);
            String rutaDocumentos = obtenerRutaDocumentos(codpry);
            for (int i = 0; i < vRecursos.size(); i++) {
                TORecurso toRecurso = (TORecurso) vRecursos.get(i);
                String url = toRecurso.getURLREC();
                if (url != null && !url.trim().equals("") && !Utilidades.esUrlParteDoc(url) &&
                        ("5").equals(toRecurso.getCODTPREC())) {
                    docAlmacenado = rutaDocumentos + "/" + Utilidades.getNombreDocAlmacenado(toRecurso.getCODREC());
                    comprobarRuta(rutaDocumentos, docAlmacenado);
                    File docFile = new File(docAlmacenado);

                    if (docFile.canRead()) {
                        String subDestino = destino + Utilidades.obtenerPathUrl(toRecurso.getURLREC());
                        comprobarRuta(destino, subDestino);
                        flujo.descomprimir(new File(docAlmacenado), subDestino, false);
                    } else {
                        resultado = false;
                        traza.warn("", "crearArbolAyuda", "No se ha podido leer el fichero: " + docAlmacenado);
                    }
                }
            }
            return resultado;
        } catch (ExcepcionTecnica et) {
            StringBuffer info = new StringBuffer("Error al descomprimir el recurso: ");
            info.append(docAlmacenado);
            throw new ExcepcionFuncional("FRACC.AYD.MTO.FUN.009", ESTA_CLASE, "crearArbolAyuda", et, info.toString());
        } catch (IOException eio) {
            StringBuffer info = new StringBuffer("Error al descomprimir el recurso: ");
            info.append(docAlmacenado);
            throw new ExcepcionFuncional("FRACC.AYD.MTO.FUN.009", ESTA_CLASE, "crearArbolAyuda", eio, info.toString());
        }
    }
}
