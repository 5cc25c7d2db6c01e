/*
 * Holds one message identifier constant; the private constructor prevents creating instances.
 */
package ip2.comun.bdgenerico.accesobd.utilidades;

public class Constantes {


    public static final String IDMEN_EXC_BDG_FUN_001 = "FRACC.BDG.FUN.001";

    private Constantes() {

    }

}
