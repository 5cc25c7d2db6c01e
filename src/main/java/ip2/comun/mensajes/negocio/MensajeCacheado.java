package ip2.comun.mensajes.negocio;

import ip2.comun.cache.negocio.AlgoritmoReemplazoMFLRU;
import ip2.comun.cache.negocio.CalculadorAlgoritmos;
import ip2.comun.cache.negocio.ICacheable;

import java.util.Calendar;
import java.util.Date;
import java.util.TreeSet;

/**
 * Mensaje cacheado que registra sus últimos accesos
 */
public class MensajeCacheado implements ICacheable {
    /** Fecha de caducidad del mensaje */
    private Date fechadeCaducidad = null;

    /** El identificador del mensaje */
    private Object identificador = null;

    /** Estructura de acceso a los últimos 10 accesos del mensaje */
    private TreeSet listaAccesos;

    /** Calculador del valor del mensaje */
    private CalculadorAlgoritmos calc =
        new CalculadorAlgoritmos(new AlgoritmoReemplazoMFLRU());

    /** Mensaje almacenado */
    public Mensaje mensaje = null;

    /**
     * Constructor que recibe el mensaje, su identificador y el timeout (en
     * minutos) de permanencia en memoria
     *
     * @param mensaje mensaje a cachear
     * @param id identificador del mensaje
     * @param minutosDeVida minutos que vivirá el mensaje en memoria
     */
    public MensajeCacheado(Mensaje mensaje, Object id, int minutosDeVida) {

        this.mensaje = mensaje;
        identificador = id;

        // Si el timeout no es 0 establecemos su fecha de caducidad
        if (minutosDeVida != 0) {
            fechadeCaducidad = new Date();

            Calendar cal = Calendar.getInstance();
            cal.setTime(fechadeCaducidad);
            cal.add(Calendar.MINUTE, minutosDeVida);

            fechadeCaducidad = cal.getTime();
        }

        listaAccesos = new TreeSet();
    }

    /**
     * Método que devuelve <code>true</code> si el objeto ha caducado y
     * <code>false</code> si no lo ha hecho
     *
     * @return <code>true</code> si el objeto ha caducado y <code>false</code>
     *   si no lo ha hecho
     */
    public boolean estaCaducado() {

        if (fechadeCaducidad != null) { // Si se ha definido fecha de caducidad

            if (fechadeCaducidad.before(new Date())) // Si ha caducado
            {
                return true;
            } else // Si no ha caducado
            {
                return false;
            }
        } else { // Si no se ha definido fecha de caducidad

            return false;
        }
    }

    /**
     * Método que devuelve el identificador del objeto
     *
     * @return el identificador del objeto
     */
    public Object getIdentificador() {
        return identificador;
    }

    /**
     * Método que devuelve el Ratio del objeto teniendo en cuenta los últimos
     * accesos que se le han registrado con el método nuevoAcceso y el algoritmo
     * de reemplazo establecido
     *
     * @param tiempo el tiempo de referencia
     *
     * @return un Object con el valor del ratio del objeto
     */
    public Object getRatio(Object tiempo) {
        double ratio = calc.ejecutaAlgoritmo(listaAccesos, tiempo);

        return new Double(ratio);
    }

    /**
     * Devuelve el mensaje almacenado
     *
     * @return el mensaje
     */
    public Mensaje getMensaje() {
        return mensaje;
    }

    /**
     * Se registra un acceso al objeto.
     *
     * @param acceso el momento en el que se ha producido el acceso
     */
    public void nuevoAcceso(Date acceso) {
        // Eliminamos el más antiguo si ya hay 10 accesos previos
        if (listaAccesos.size() == 10) {
            listaAccesos.remove(listaAccesos.first());
        }

        listaAccesos.add(acceso);
    }
}
