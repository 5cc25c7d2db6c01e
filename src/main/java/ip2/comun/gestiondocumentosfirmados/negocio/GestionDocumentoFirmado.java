/*
 * Extracts the content of a signed document given as a byte array, a stream or a path, each
 * overload delegating to the matching obtenerContenido of a GestionFirmadosNegocio. That delegate
 * lives in intFirm, is created on first use and is then shared by all three overloads. Technical
 * failures become a functional error with code FRACC.GDF.FUN.003, whose message appends the
 * cause's own message.
 */
package ip2.comun.gestiondocumentosfirmados.negocio;

import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.sgife.negocio.GestionFirmadosNegocio;

import java.io.InputStream;

public class GestionDocumentoFirmado
{
    private static final String ESTA_CLASE = GestionDocumentoFirmado.class
            .getName();

    /**
     * Protected and checked for null before each use, so a subclass may set its own delegate
     * before the first call.
     */
    protected GestionFirmadosNegocio intFirm = null;

    public GestionDocumentoFirmado()
    {
    }

    public byte[] obtenerContenido(byte[] bytesXML) throws ExcepcionFuncional
    {
        try
        {
            if (intFirm == null)
                intFirm = new GestionFirmadosNegocio();

            return intFirm.obtenerContenido(bytesXML);
        }
        catch (ExcepcionTecnica et)
        {
            // The error arguments carry the input itself: the byte array here, an empty string in
            // the stream overload and the path in the third.
            Object[] args =
            { bytesXML };
            throw new ExcepcionFuncional("FRACC.GDF.FUN.003", ESTA_CLASE,
                    "obtenerContenido(byte[] bytesXML)", args, et,
                    "Error al recuperar el contenido del documento. " + et.getMensaje());
        }
    }

    public InputStream obtenerContenido(InputStream is)
            throws ExcepcionFuncional
    {
        try
        {
            if (intFirm == null)
                intFirm = new GestionFirmadosNegocio();

            return intFirm.obtenerContenido(is);
        }
        catch (ExcepcionTecnica et)
        {
            Object[] args =
            { "" };
            throw new ExcepcionFuncional("FRACC.GDF.FUN.003", ESTA_CLASE,
                    "obtenerContenido(InputStream is)", args, et,
                    "Error al recuperar el contenido del documento. " + et.getMensaje());
        }
    }

    public byte[] obtenerContenido(String path) throws ExcepcionFuncional
    {
        try
        {
            if (intFirm == null)
                intFirm = new GestionFirmadosNegocio();

            return intFirm.obtenerContenido(path);
        }
        catch (ExcepcionTecnica et)
        {
            Object[] args =
            { path };
            throw new ExcepcionFuncional("FRACC.GDF.FUN.003", ESTA_CLASE,
                    "obtenerContenido(String path)", args, et,
                    "Error al recuperar el contenido del documento. " + et.getMensaje());
        }
    }
}
