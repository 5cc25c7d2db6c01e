package ip2.comun.informes.vista;

/**
	<p> Esta clase almacena todas las constantes de FRACC / Informes y las expone como
	    objetos predefinidos de tipo Map para su utilización en lenguajes de
	    alto nivel como EL. </p>
	<p> Finalidad: Dar acceso a las constantes de Informes mediante Expression Language y
	las JSTL.</p>
	Atributos predefinidos de esta clase:
		La clase es una fachada de aplicación que expone de la siguiente manera:
		<p> globalScope.ConstantesJSTL.&lt;NombreConstante&gt; </p>

*/
public class ConstantesJSTL
    extends ip2.comun.utilidades.vista.ConstantesJSTL
{

    /** Clase java cuyas constantes van a exponerse
     */
    private static final Class CLASE_ADAPTADA = ip2.comun.informes.vista.Constantes.class;

    /** Constructor
        */
    public ConstantesJSTL()
    {
        // The parent receives the class whose constants are exposed; exposing another set means
        // changing CLASE_ADAPTADA, not this constructor.
        super( CLASE_ADAPTADA );
    }

}
