package ip2.comun.jndi.negocio;

import ip2.comun.excepciones.negocio.ExcepcionTecnicaJNDI;
import ip2.comun.trazas.negocio.Traza;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

/**
 * <pre>
 * Esta clase se hace cargo de realizar la funci&oacute;n de contexto para el
 * arranque y para los diferentes componentes de la arquitectura FRACC. Se
 * realizar&aacute;n referencias a este contexto a trav&eacute;s de su nombre
 * conocido, por el cual se pueden reunir 
 * todos los componentes para su puesta en marcha, previamente al ofrecimiento de
 * operaciones. 
 * 
 * La pretens&oacute;n de uso de 
 * esta clase es que las clases de la arquitectura puedan almacenar en
 * registros este contexto y referirse a &eacute;ste para cualquier
 * 
 * l&oacute;gica de arranque com&uacute;n a todas ellas. 
 * 
 * En el caso de que el contexto no sea proporcionado desde el
 * exterior, &eacute;sta es capaz de instanciarlo ella misma.
 * 
 * Ofrece operaciones para a&ntilde;adir un objeto al registro JNDI.
 * </pre>
 */
public class FRACCContext {

    /** Traza. */
    private static Traza traza = new Traza(FRACCContext.class);

    /** Nombre de esta clase. */
    public static final String ESTA_CLASE = FRACCContext.class.getName();

    /**
     * Donde se almacena el contexto de arranque de FRACC
     */
    private static volatile Context contexto = null;

    /**
     * Inicializa el contexto de FRACC pas&aacute;ndo un nombre.
     * @param nombreContexto
     *            el nombre.
     * @throws ExcepcionTecnicaJNDI
     *             si hay problemas.
     */
    public FRACCContext(final String nombreContexto) throws ExcepcionTecnicaJNDI {
        try {
            InitialContext ictx = new InitialContext();

            // Creaci&oacute;n del subcontexto
            try {
                contexto = ictx.createSubcontext(nombreContexto);
            } catch (NameAlreadyBoundException nabEx) {
                contexto = (Context) ictx.lookup(nombreContexto);
            }
            traza.debug("FRACC.JND", "FRACCContext()", contexto.getNameInNamespace());

        } catch (NamingException nEx) {
            String[] atribs = { nombreContexto };
            Object[] args = { nombreContexto };
            throw new ExcepcionTecnicaJNDI("FRACC.CAD.TEC.002", atribs, ESTA_CLASE, "FRACCContext()", args, nEx,
                    "No se pudo crear el subcontexto para FRACC.");
        }

    }

    /**
     * Recibe un contexto si existe y lo devuelve, o lo crea si no existe pas&aacute;ndo un nombre.
     * @param nombreContexto
     *            el nombre.
     * @return contexto.
     * @throws ExcepcionTecnicaJNDI
     *             si hay problemas.
     */
    public static synchronized Context getContexto(String nombreContexto) throws ExcepcionTecnicaJNDI {
        if (nombreContexto == null) {
            throw new IllegalArgumentException("Se pas\u00f3 un nombre de contexto nulo.");
        }
        // The name only matters on the first call. Once contexto exists, it is returned whatever
        // name is passed.
        if (contexto == null) {
            new FRACCContext(nombreContexto);
        }
        return contexto;
    }

    /**
     * Devuelve el contexto si est&aacute; inicializado o se lanza una excepci&oacute;n.
     * 
     * @return contexto
     * @throws ExcepcionTecnicaJNDI
     */
    public static Context getContexto() throws ExcepcionTecnicaJNDI {
        // Unlike getContexto(String), this never creates the context. getContexto(String) or the
        // constructor must run first.
        if (contexto == null) {
            throw new ExcepcionTecnicaJNDI("FRACC.CAD.TEC.003", ESTA_CLASE, "FRACCContext()",
                    "No se pudo obtener el contexto porque no se le ha proporcionado el nombre del contexto.");
        }
        return contexto;
    }

    /**
     * M&eacute;todo que recibe el nombre y devuelve un objeto si existe en el contexto.
     * 
     * @param nombre
     *            Referencia al objeto en el contexto
     * @return Object
     * @throws ExcepcionTecnicaJNDI
     * 
     */
    public static Object getObjeto(String nombre) throws ExcepcionTecnicaJNDI {
        Object o = null;
        try {
            // Requires contexto to have been created through getContexto(String) or the
            // constructor. The lookup is relative to that subcontext.
            o = contexto.lookup(nombre);
        } catch (NamingException ne) {
            // Componemos la informacion adicional
            String[] args = { nombre };
            StringBuffer infoAdicional = new StringBuffer(
                "Ocurri\u00f3 un problema con los nombres JNDI, es posible que no se encontrara ning\u00fan ");
            infoAdicional.append("objeto almacenado en el contexto con el nombre'").append(nombre).append("'");

            throw new ExcepcionTecnicaJNDI("FRACC.JND.TEC.007", args, ESTA_CLASE, "getObject()", ne, infoAdicional
                    .toString());
        }

        return o;
    }

    /**
     * A&ntilde;ade una referencia al registro FRACC con
     * un nombre particular.
     * 
     * @param nombre
     *            Referencia para un nuevo objeto en el contexto
     * @param obj
     *            Nuevo objeto
     * @throws ExcepcionTecnicaJNDI
     */
    public static void setObjeto(String nombre, Object obj) throws ExcepcionTecnicaJNDI {
        try {
            // bind fails with NameAlreadyBoundException on an existing name, so an existing name
            // is overwritten with rebind instead.
            if (existeNombre(nombre)) {
                contexto.rebind(nombre, obj);
            } else {
                contexto.bind(nombre, obj);
            }
            
        } catch (NamingException nEx) {
            String[] atribs = { nombre };
            Object[] args = { nombre, obj };
            throw new ExcepcionTecnicaJNDI("FRACC.CAD.TEC.004", atribs, ESTA_CLASE, "setObject()", args, nEx,
                    "No se pudo a\u00f1adir el objeto al subcontexto.");
        }
    }

    /**
     * M&eacute;todo para destruir un contexto vacio.
     * 
     * @param rootContext Nombre del contexto
     * @throws ExcepcionTecnicaJNDI
     *             Si se produce alguna excepci&oacute;n
     */
    public void destruirContexto(String rootContext) throws ExcepcionTecnicaJNDI {
        try {
            // The name is resolved relative to the FRACC subcontext, not to the InitialContext
            // root. JNDI refuses to destroy a subcontext that is not empty.
            contexto.destroySubcontext(rootContext);
        } catch (NamingException nEx) {
            String[] atribs = { rootContext };
            Object[] args = { rootContext };
            throw new ExcepcionTecnicaJNDI("FRACC.CAD.TEC.004", atribs, ESTA_CLASE, "destruirContexto()", args, nEx,
                    "No se pudo a\u00f1adir el objeto al subcontexto.");
        }
    }

    /**
     * Comprueba si existe un nombre en el contexto (registro JNDI) de esta aplicaci&oacute;n.
     * 
     * @param nombre El nombre a comprobar.
     * @return true, si existe el nombre, false, en otro caso.
     * @throws ExcepcionTecnicaJNDI
     *             Si ocurre un problema de nombres distinto de no encontrar el nombre
     */
    private static boolean existeNombre(String nombre) throws ExcepcionTecnicaJNDI {

        boolean existeNombre = false;
        try {

            Object o = contexto.lookup(nombre);

            // A name bound to a null object is reported as not existing.
            if (o == null) {
                existeNombre = false;
            } else {
                existeNombre = true;
            }
        } catch (NameNotFoundException nnfEx) {
            existeNombre = false;
        } catch (NamingException nEx) {
            String[] atribs = { nombre };
            Object[] args = { nombre };
            throw new ExcepcionTecnicaJNDI("FRACC.CAD.TEC.004", atribs, ESTA_CLASE, "destruirContexto()", args, nEx,
                    "No se pudo a\u00f1adir el objeto al subcontexto.");
        }

        return existeNombre;
    }

}
