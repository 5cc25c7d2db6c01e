/*
 * A ConsultorJerarquico subclass that adds nothing; its constructor only declares
 * ExcepcionTecnica.
 */
package ip2.comun.ayuda.negocio;

import ip2.comun.consultores.negocio.ConsultorJerarquico;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

public class ConsultasSE extends ConsultorJerarquico {

    public ConsultasSE() throws ExcepcionTecnica {
    }
}
