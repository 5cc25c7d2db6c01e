/*
 * Static service methods for help entries (TOAyuda): a read of the project list, a read of one
 * entry, and insert, update and delete of entries. Each write method opens a global transaction
 * through DAOTransacciones, runs its AyudaAccesoBD call, and then commits or rolls back. Insert
 * and update also write the entry as an XML file under the DIR_AYUDA directory through
 * crearXMLAyuda before committing. Failures reach the caller as an ExcepcionFuncional that wraps
 * the cause, with a code from the FRACC.AYD.MTO.TEC family.
 */
package ip2.comun.ayuda.negocio;

import ip2.comun.accesodatos.accesobd.DAOTransacciones;
import ip2.comun.accesodatos.accesobd.IdTransaccion;
import ip2.comun.ayuda.accesodb.AyudaAccesoBD;
import ip2.comun.ayuda.accesodb.ProyectoAccesoBD;
import ip2.comun.ayuda.accesodb.RecursoAccesoBD;
import ip2.comun.ayuda.datos.TOAyuda;
import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class AyudaNegocio {

    /**
     * Class name passed into every ExcepcionFuncional built here as the origin of the error.
     */
    private static final String ESTA_CLASE = AyudaNegocio.class.getName();

    /**
     * Loads the project list through ProyectoAccesoBD; an ExcepcionTecnica is wrapped as an
     * ExcepcionFuncional with code TEC.001 and no message arguments.
     */
    public static Vector obtenerProyectos()
            throws ExcepcionFuncional, Throwable {
        try {
            ProyectoAccesoBD proyectoBD = new ProyectoAccesoBD();
            return (proyectoBD.obtenerProyectos());
        } catch (ExcepcionTecnica excepciontecnica) {

            Object[] aobj = new Object[0];
            throw new ExcepcionFuncional("FRACC.AYD.MTO.TEC.001", ESTA_CLASE, "obtenerProyectos", aobj, excepciontecnica,
                    "");
        }
    }

    /**
     * Reads one help entry matching toAyuda and returns whatever AyudaAccesoBD.consulta gives
     * back; technical errors are wrapped with code TEC.001, as in obtenerProyectos.
     */
    public static TOAyuda consultaAyuda(TOAyuda toAyuda)
            throws ExcepcionFuncional {
        try {
            AyudaAccesoBD ayudaBD = new AyudaAccesoBD();
            return ayudaBD.consulta(toAyuda);
        } catch (ExcepcionTecnica excepciontecnica) {

            Object[] aobj = new Object[0];
            throw new ExcepcionFuncional("FRACC.AYD.MTO.TEC.001", ESTA_CLASE, "obtenerProyectos", aobj, excepciontecnica,
                    "");

        }
    }

    public static int altaAyuda(TOAyuda toAyuda)
            throws ExcepcionFuncional, ExcepcionTecnica {

        DAOTransacciones trans = new DAOTransacciones();

        // The transaction is opened before the try block, so a failure to start it reaches the
        // caller directly as ExcepcionTecnica and nothing is rolled back.
        IdTransaccion idTrans = trans.iniciarTransaccionGlobal();

        try {
            int numRegMod = 0;
            AyudaAccesoBD ayudaBD = new AyudaAccesoBD();
            RecursoAccesoBD recursoBD = new RecursoAccesoBD();

            numRegMod = ayudaBD.inserta(toAyuda);

            // The file is written before the commit. A failure while writing it reaches the
            // same catch block as a database failure, and the insert is rolled back.
            crearXMLAyuda(toAyuda);

            trans.commitTransaccionGlobal(idTrans);

            return numRegMod;

        } catch (Exception excepcion) {

            // Any Exception lands here, IO errors from the file write included; the rollback runs
            // first, so the insert is undone before the error is rewrapped with code TEC.003.
            trans.rollbackTransaccionGlobal(idTrans);


            Object[] aobj = new Object[0];

            throw new ExcepcionFuncional("FRACC.AYD.MTO.TEC.003", ESTA_CLASE, "obtenerProyectos", aobj, excepcion, "");
        }
    }

    public static int modificaAyuda(TOAyuda toAyuda)
            throws ExcepcionFuncional, ExcepcionTecnica {

        DAOTransacciones trans = new DAOTransacciones();

        IdTransaccion idTrans = trans.iniciarTransaccionGlobal();

        try {
            int numRegMod = 0;
            AyudaAccesoBD ayudaBD = new AyudaAccesoBD();
            RecursoAccesoBD recursoBD = new RecursoAccesoBD();

            // The entry may only be saved if its resource (CODPRY, CODREC) exists. Otherwise a
            // TEC.002 error is thrown with both codes as message attributes, and the catch below
            // then rolls back and rewraps it as TEC.003.
            if (recursoBD.consulta(toAyuda.getCODPRY(), toAyuda.getCODREC()) == null) {

                String[] atrMensaje = new String[] {toAyuda.getCODPRY(), toAyuda.getCODREC()};
                Object[] args = new Object[] {toAyuda};
                throw new ExcepcionFuncional("FRACC.AYD.MTO.TEC.002", atrMensaje, ESTA_CLASE, "modificaAyuda", args,
                        "Info");
            }

            // This is an update-or-insert: when the update matched no row, the entry is inserted
            // instead. The returned count comes from the update, so a call that inserted returns
            // 0.
            numRegMod = ayudaBD.modifica(toAyuda);

            if (numRegMod == 0) {
                ayudaBD.inserta(toAyuda);
            }

            crearXMLAyuda(toAyuda);

            trans.commitTransaccionGlobal(idTrans);

            return numRegMod;
        } catch (Exception excepcion) {

            trans.rollbackTransaccionGlobal(idTrans);

            Object[] aobj = new Object[0];

            throw new ExcepcionFuncional("FRACC.AYD.MTO.TEC.003", ESTA_CLASE, "obtenerProyectos", aobj, excepcion, "");
        }
    }

    /**
     * Deletes the entry in its own transaction; unlike insert and update, it leaves any XML file
     * in DIR_AYUDA in place, and only an ExcepcionTecnica triggers the rollback and the TEC.004
     * wrap.
     */
    public static int borraAyuda(TOAyuda toAyuda)
            throws ExcepcionFuncional, ExcepcionTecnica {

        DAOTransacciones trans = new DAOTransacciones();

        IdTransaccion idTrans = trans.iniciarTransaccionGlobal();

        try {
            int numRegMod = 0;
            AyudaAccesoBD ayudaBD = new AyudaAccesoBD();

            numRegMod = ayudaBD.borra(toAyuda);

            trans.commitTransaccionGlobal(idTrans);

            return numRegMod;
        } catch (ExcepcionTecnica excepciontecnica) {

            trans.rollbackTransaccionGlobal(idTrans);


            Object[] aobj = new Object[0];

            throw new ExcepcionFuncional("FRACC.AYD.MTO.TEC.004", ESTA_CLASE, "obtenerProyectos", aobj, excepciontecnica,
                    "");

        }
    }

    /**
     * Writes toAyuda.toXML() to a file inside DIR_AYUDA whose name is built from the project and
     * resource codes, overwriting any file of that name. For example, DIR_AYUDA /ayuda with CODPRY
     * P1 and CODREC R7 gives /ayuda/ayudaBDP1_R7.xml.
     */
    public static void crearXMLAyuda(TOAyuda toAyuda)
            throws Exception {

        String strDirTemporal = ComponenteConfiguracion.getInstancia().getParametro("DIR_AYUDA");

        String rutaFichero = strDirTemporal + "/" + "ayudaBD" + toAyuda.getCODPRY() + "_"
                + toAyuda.getCODREC() + ".xml";
        // Both paths are made canonical, so codes containing ../ segments cannot place the file
        // outside DIR_AYUDA. The trailing separator in prefijo stops a sibling folder such as
        // /ayuda2 from matching the base /ayuda.
        String rutaBase = new File(strDirTemporal).getCanonicalPath();
        String prefijo = rutaBase.endsWith(File.separator) ? rutaBase : rutaBase + File.separator;
        if (!new File(rutaFichero).getCanonicalPath().startsWith(prefijo)) {
            throw new IOException("Ruta fuera del directorio base: " + rutaFichero);
        }

        FileOutputStream fileOS = new FileOutputStream(rutaFichero);
        try {
            // Encoded as ISO-8859-1 to match the encoding declared by toXML.
            fileOS.write(toAyuda.toXML().getBytes("ISO-8859-1"));
        } finally {
            // Closed in finally so the file handle is released even when toXML or the write
            // throws.
            fileOS.close();
        }
    }
}
