package ip2.comun.ayuda.negocio;

import ip2.comun.ayuda.accesodb.TipoRecursoAccesoBD;
import ip2.comun.ayuda.datos.TOTipoRecurso;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.util.Vector;

/**
 * Esta clase es la capa de negocio de la entidad {@link TipoRecurso}.
 */
public class TipoRecursoNegocio  {

    /**
     * Class name passed to every ExcepcionFuncional so the error can be traced back to this
     * business layer.
     */
    private static final String ESTA_CLASE = TipoRecursoNegocio.class.getName();

    /**
     * Devuelve información de un {@link TipoRecurso}.
     *
     * @param CODTPREC Código del tipo recurso.
     * @return {@link TOTipoRecurso}. Datos del objeto.
     * @throws ExcepcionFuncional Si existe algún error en la obtención de los datos.
     **/
    public static TOTipoRecurso getTOTipoRecurso(String CODTPREC) throws ExcepcionFuncional {
        // Technical access errors never leave this method as they are; they are rethrown as
        // ExcepcionFuncional with code FRACC.AYD.MTO.TEC.001, keeping the cause and the requested
        // code as the message parameter.
        try {
            // A new access object is built on every call; no instance is kept between calls.
            TipoRecursoAccesoBD tipoRecursoBD =
                    new TipoRecursoAccesoBD();
            TOTipoRecurso toTipoRecurso = tipoRecursoBD.getTOTipoRecurso(CODTPREC);
            return toTipoRecurso;
        } catch (ExcepcionTecnica excepcionTecnica) {
            Object[] parametros = {CODTPREC};
            throw new ExcepcionFuncional("FRACC.AYD.MTO.TEC.001", ESTA_CLASE, "getTOTipoRecurso", parametros,
                    excepcionTecnica, "");
        }
    }

    /**
     * Devuelve todas los tipos recurso.
     *
     * @return Vector {@link TipoRecurso}.
     * @throws ExcepcionFuncional Si no coge datos.
     */
    public static Vector obtenerTiposRecurso() throws ExcepcionFuncional {
        // Same translation as getTOTipoRecurso, with the same error code but no message
        // parameters.
        try {
            TipoRecursoAccesoBD tipoRecurso = new TipoRecursoAccesoBD();
            return tipoRecurso.obtenerTiposRecurso();
        } catch (ExcepcionTecnica excepcionTecnica) {
            Object[] parametros = {};
            throw new ExcepcionFuncional("FRACC.AYD.MTO.TEC.001", ESTA_CLASE, "obtenerTipoRecurso", parametros,
                    excepcionTecnica, "");
        }
    }


}
