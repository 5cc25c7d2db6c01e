/*
 * Static service methods for projects (TOProyecto) built on ProyectoAccesoBD: listing, lookup by
 * code, and insert, update and delete. Each write opens a global transaction with DAOTransacciones
 * before its try block and commits after the data call. When an ExcepcionTecnica is caught, it
 * rolls back and rewraps the error as an ExcepcionFuncional. Rule breaches are reported as
 * ExcepcionFuncional with FRACC.AYD.GES.FUN codes; examples are an existing code on insert, or no
 * row touched on update or delete.
 */
package ip2.comun.ayuda.negocio;

import ip2.comun.accesodatos.accesobd.DAOTransacciones;
import ip2.comun.accesodatos.accesobd.IdTransaccion;
import ip2.comun.ayuda.accesodb.ProyectoAccesoBD;
import ip2.comun.ayuda.datos.TOProyecto;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ProyectoNegocio {

    private static final String ESTA_CLASE = ProyectoNegocio.class.getName();


    /**
     * Returns the project list with no wrapping, so technical errors reach the caller as
     * ExcepcionTecnica.
     */
    public static Vector obtenerProyectos()
            throws ExcepcionTecnica, ExcepcionFuncional {

        ProyectoAccesoBD proyectoAccesoBD = new ProyectoAccesoBD();

        return proyectoAccesoBD.obtenerProyectos();
    }

    /**
     * The request, response and context arguments are never read, so the result depends only on
     * CODPRY; altaProyecto treats a null result as meaning there is no project with that code.
     */
    public static TOProyecto getProyecto(HttpServletRequest request, HttpServletResponse response, String CODPRY,
            ServletContext context)
            throws ExcepcionTecnica, ExcepcionFuncional {

        ProyectoAccesoBD proyectoAccesoBD = new ProyectoAccesoBD();

        return proyectoAccesoBD.getTOProyecto(CODPRY);
    }


    /**
     * Convenience form that passes null for the servlet arguments, which the full overload
     * ignores.
     */
    public static TOProyecto getProyecto(String CODPRY)
            throws ExcepcionTecnica, ExcepcionFuncional {
        return getProyecto(null, null, CODPRY, null);

    }


    /**
     * Private constructor, since the class only offers static methods.
     */
    private ProyectoNegocio() {
    }

    public static int altaProyecto(TOProyecto toProyecto)
            throws ExcepcionFuncional, ExcepcionTecnica {

        DAOTransacciones trans = new DAOTransacciones();

        IdTransaccion idTrans = trans.iniciarTransaccionGlobal();

        try {
            int numRegMod = 0;
            ProyectoAccesoBD proyectoBD = new ProyectoAccesoBD();

            // Duplicate check: if a project with this code already exists, the transaction is
            // rolled back here and FUN.003 is thrown with empty message attributes and arguments.
            if (proyectoBD.getTOProyecto(toProyecto.getCODPRY()) != null) {
                String[] atrMensaje = new String[] {};
                Object[] args = new Object[] {};
                trans.rollbackTransaccionGlobal(idTrans);
                throw new ExcepcionFuncional("FRACC.AYD.GES.FUN.003", atrMensaje, ESTA_CLASE, "altaProyecto", args,
                        "Info");
            }

            numRegMod = proyectoBD.inserta(toProyecto);

            trans.commitTransaccionGlobal(idTrans);

            return numRegMod;
        } catch (ExcepcionTecnica excepciontecnica) {

            trans.rollbackTransaccionGlobal(idTrans);


            Object[] aobj = new Object[] {};
            throw new ExcepcionFuncional("FRACC.AYD.MTO.TEC.003", ESTA_CLASE, "altaProyecto", aobj, excepciontecnica,
                    "");
        }
    }

    public static int modificaProyecto(TOProyecto toProyecto)
            throws ExcepcionFuncional, ExcepcionTecnica {

        DAOTransacciones trans = new DAOTransacciones();

        IdTransaccion idTrans = trans.iniciarTransaccionGlobal();

        try {
            int numRegMod = 0;
            ProyectoAccesoBD proyectoBD = new ProyectoAccesoBD();

            numRegMod = proyectoBD.modifica(toProyecto);

            // The commit happens before the count is checked, so an update that touched no row
            // ends its transaction normally and is then reported as FUN.002, with the project as
            // argument.
            trans.commitTransaccionGlobal(idTrans);

            if (numRegMod <= 0) {
                String[] atrMensaje = new String[] {};
                Object[] args = new Object[] {toProyecto};
                throw new ExcepcionFuncional("FRACC.AYD.GES.FUN.002", atrMensaje, ESTA_CLASE, "modificaProyecto", args,
                        "Info");
            }

            return numRegMod;
        } catch (ExcepcionTecnica excepciontecnica) {

            trans.rollbackTransaccionGlobal(idTrans);


            Object[] aobj = new Object[] {};
            throw new ExcepcionFuncional("FRACC.AYD.MTO.TEC.003", ESTA_CLASE, "modificaProyecto", aobj,
                    excepciontecnica, "");
        }
    }

    public static int borraProyecto(TOProyecto toProyecto)
            throws ExcepcionFuncional, ExcepcionTecnica {

        DAOTransacciones trans = new DAOTransacciones();

        IdTransaccion idTrans = trans.iniciarTransaccionGlobal();

        try {
            int numRegMod = 0;
            ProyectoAccesoBD proyectoBD = new ProyectoAccesoBD();

            // Follows the same pattern as modificaProyecto: commit first, then report a count of 0
            // or less as FUN.002; technical failures here map to TEC.004 rather than TEC.003.
            numRegMod = proyectoBD.borra(toProyecto);

            trans.commitTransaccionGlobal(idTrans);
            if (numRegMod <= 0) {
                String[] atrMensaje = new String[] {};
                Object[] args = new Object[] {toProyecto};
                throw new ExcepcionFuncional("FRACC.AYD.GES.FUN.002", atrMensaje, ESTA_CLASE, "borraProyecto", args,
                        "Info");
            }

            return numRegMod;
        } catch (ExcepcionTecnica excepciontecnica) {

            trans.rollbackTransaccionGlobal(idTrans);


            Object[] aobj = new Object[] {};
            throw new ExcepcionFuncional("FRACC.AYD.MTO.TEC.004", ESTA_CLASE, "borraProyecto", aobj, excepciontecnica,
                    "");

        }
    }

}
