package ip2.comun.noticias.negocio;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;
import ip2.comun.noticias.accesobd.NoticiasAccesoBD;
import ip2.comun.trazas.negocio.Traza;

import java.util.Iterator;
import java.util.TreeMap;

/**
 * Clase que encapsula la lógica de negocio para la insercción en la base de datos y su recuperación
 * de las noticias que irán colgadas en la página de inicio. 
 * 
 */
public class NoticiasNegocio {

	/**
	 * Nombre de la clase para las trazas.
	 */

	private static final String ESTA_CLASE = NoticiasNegocio.class.getName(); 
    
//  Nombre de la tabla de noticias que se mantiene el bean para que sea identificada por el JSP.
    private static final String NOMBRE_TABLA_NOTICIAS_EN_BEAN = "NOTICIAs";

/**                                                                                             
	 * Avisador de las trazas.                                                                  
	 */

	private Traza traza = new Traza(NoticiasNegocio.class);

	
    /**
     * Recupera las noticias almacenadas en la base de datos.
     * @return TreeMap con las noticias, ordenadas por el campo orden, siendo el orden de despliegue la clave
     *         de los elementos. Cada elemento del mapa es una instancia de la clase Noticia que contiene
     *         el texto que se presenta al usuario.
     * @throws ExcepcionFuncional En caso de producirse cualquier tipo de error.
     */
    public TreeMap getNoticias() throws ExcepcionFuncional {
        // The parameterless version returns only news items that have not expired.
        return getNoticias(true);
    }

    /**
     * Each call opens its own data access object. Technical errors are rethrown as
     * ExcepcionFuncional with code FRACC.NTC.FUN.000.
     */
    public TreeMap getNoticias(boolean soloActivas) throws ExcepcionFuncional {
        TreeMap noticias = new TreeMap();
        try {
            // The constructor may itself throw ExcepcionTecnica, which is wrapped the same way as
            // query errors.
            NoticiasAccesoBD noticiasBD = new NoticiasAccesoBD();
            noticias = noticiasBD.getNoticias(soloActivas);
        } catch (ExcepcionTecnica et){ 
            throw new ExcepcionFuncional("FRACC.NTC.FUN.000", ESTA_CLASE, "getNoticias()", et,""); 
        }
        return noticias;
    }

    /**
     * Añade el contenido completo de la tabla de noticias a un bean genérico, con el formato adecuado
     * para ser tratado desde el JSP.
     * @param bean Bean en el que añadir la tabla de noticias.
     */
    public void agregarNoticiasEnBean(BeanGenerico bean) {
    
        try {
            // Loaded before the table is created, so if loading fails the bean gets no news table
            // at all.
            TreeMap noticias = this.getNoticias();
            bean.crearTabla(NOMBRE_TABLA_NOTICIAS_EN_BEAN);
            // Table rows are numbered from 1 in ascending position order and do not depend on the
            // ORDEN values. For example, positions 3 and 7 become rows 1 and 2, and ORDEN keeps 3
            // and 7.
            int contadorElemTabla = 1;
            Iterator itera = noticias.keySet().iterator();
            while (itera.hasNext()) {
                Integer clave = (Integer)itera.next();
                bean.nuevaFilaTabla(NOMBRE_TABLA_NOTICIAS_EN_BEAN);
                bean.setValorTabla(NOMBRE_TABLA_NOTICIAS_EN_BEAN, 
                                   contadorElemTabla, 
                                   "ORDEN", 
                                   clave.toString());
                bean.setValorTabla(NOMBRE_TABLA_NOTICIAS_EN_BEAN,
                                   contadorElemTabla,
                                   "TEXTO", 
                                   ((Noticia)noticias.get(clave)).getTexto());
                contadorElemTabla++;
            }
        } catch (ExcepcionFuncional ef) { 
            // The error is only logged, not rethrown, so the page can still render without news.
            traza.warn("", "agregarNoticiasEnBean()", "Se produjo una excepción al tratar de recuperar las noticias de la base de datos. " + 
                       "La información de la excepción es: " + ef.getInformacionCompleta(), ef); 
        }                                  

    }
    
    /**
     * The position comes from the given Noticia, and this method does not compute one.
     */
    public void agregarNoticia(Noticia noticia) throws ExcepcionFuncional {
        
        try {
            NoticiasAccesoBD noticiasBD = new NoticiasAccesoBD();
            noticiasBD.agregarNoticia(noticia);
        } catch(ExcepcionTecnica et) {
            throw new ExcepcionFuncional("FRACC.NTC.FUN.000", ESTA_CLASE, "agregarNoticia()", et,"");
        }   
    }
    
    /**
     * Deleting a position that does not exist completes normally, without an error.
     */
    public void borrarNoticia(int orden) throws  ExcepcionFuncional {
        
        try {
            NoticiasAccesoBD noticiasBD = new NoticiasAccesoBD();
            noticiasBD.borrarNoticia(orden);
        } catch(ExcepcionTecnica et) {
            throw new ExcepcionFuncional("FRACC.NTC.FUN.000", ESTA_CLASE, "borrarNoticia()", et,"");
        }  
    }
    
    /**
     * Only the text and expiry date are updated, for the row whose position matches
     * noticia.getOrden().
     */
    public void modificarNoticia(Noticia noticia) throws ExcepcionFuncional {
        
        try {
            NoticiasAccesoBD noticiasBD = new NoticiasAccesoBD();
            noticiasBD.modificarNoticia(noticia);
        } catch(ExcepcionTecnica et) {
            throw new ExcepcionFuncional("FRACC.NTC.FUN.000", ESTA_CLASE, "modificarNoticia()", et,"");
        }  

    }

    /**
     * Recuperamos el orden que le corresponde a la próxima notica a introducir
     * @return última posición + 1
     * @throws ExcepcionFuncional en caso de producirse cualquier tipo de error
     */  
    public int getOrdenProximaNoticia() throws ExcepcionFuncional {
        try {
            // Last position plus one: 0 for an empty table gives 1, and a maximum of 7 gives 8.
            // The value is read and not reserved, so the insert is a separate step.
            return (new NoticiasAccesoBD()).getOrdenUltimaNoticia() + 1;
        } catch (ExcepcionTecnica et) {
            throw new ExcepcionFuncional("FRACC.NTC.FUN.000", ESTA_CLASE, "getOrdenProximaNoticia()", et,"");
        }
    }
}
