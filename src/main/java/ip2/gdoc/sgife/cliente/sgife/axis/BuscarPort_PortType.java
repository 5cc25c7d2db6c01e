package ip2.gdoc.sgife.cliente.sgife.axis;

import ip2.gdoc.sgife.cliente.sgife.axis.holders.MatrizRespuestaHolder;
import ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Busca documentos
 */
public interface BuscarPort_PortType extends Remote {
    /**
     * Este el el principal servicio de busqueda
     * 
     * @param alcance
     *            String que debe contener:
     *            <ul>
     *            <li>si empieza por "O", significa que el campo buscado es el Organo
     *            <li>si empieza por "U", significa que el campo busca es el Usuario
     *            <li>si empieza por "I", significa que el campo buscado es el Id del documento
     *            </ul>
     * @param idArg
     *            String inicio patron del Id (si no especificado ninguno el valor sera *)
     * @param fechaInicialStringArg
     *            String inicio de la fecha buscada
     * @param fechaFinalStringArg
     *            String final de la fecha buscada
     * @param estado
     *            String estado (informado sera "G", firmado_o_fechado sera "F", incorrecto "I", indeterminado "D",
     *            foliado "L", todos "Q')
     * @param testigo
     *            Identificador "testigo" asignado por la aplicacion (por ejemplo el NIE para BDNS). En caso de no
     *            especificar se puede utilizar el comodin "%"
     * @param filtro
     *            Puede ser todos="Q" o P="S"
     * @param fetchContent
     *            Boolean no utilizado
     * @param ml
     *            out MatrizRespuestaHolder se devuelve la matriz de los "doc_p" que siguen el patron. Hay que tener en
     *            cuenta que este listado puede ser "filtrado" con el filtro de arriba
     * @param resultado
     *            out TresultadoHolder si encuentra algun documento
     */
    public void buscar(String alcance, String idArg, String fechaInicialStringArg, String fechaFinalStringArg,
            String estado, String testigo, String filtro, MatrizSistemas servicios, DatosExtra datosExtra,
            Testigo ejemplarEnSD, String algoritmoFirma, String formatoFirma, String politicaFirma,
            Firmante usuario_o_beneficiario, boolean fetchContent, MatrizRespuestaHolder ml,
            TresultadoHolder resultado) throws RemoteException;
}
