package ip2.comun.selector1n.negocio;

import ip2.comun.bdgenerico.accesobd.BDGenerico;
import ip2.comun.consultores.negocio.ConsultorGenerico;
import ip2.comun.consultores.negocio.utilidades.Utilidades;
import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.estructuras.negocio.metadatos.CamposSalida;
import ip2.comun.estructuras.negocio.metadatos.Consulta;
import ip2.comun.estructuras.negocio.metadatos.MetaDatos;
import ip2.comun.estructuras.negocio.metadatos.MetaPropiedad;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnica;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>
 * Title:        Framework de Aplicaciones 
 * </p>
 * <p>
 * Description:  Componente del FA que implementa el Selector 1-n
 * </p>
 */
public class Selector1N 
{

	/**
	 * Atributo que almacena el nombre de la clase actual
	 */
	private static final String ESTA_CLASE = Selector1N.class.getName();
	
    /**
     * Realiza la consulta de los datos de la tabla, así como los datos necesarios de
     * los metadatos de la misma.
     * 
     * @param consulta
     *          Consulta efectuada
     * @param seleccion
     *          Campos de selección que se añaden a la salida
     * @param claseConsultor
     *          Código de la clase de consultor a instanciar
     * @param bean
     *          Bean donde se guardan los datos en un BeanGenerico
     * @throws ExcepcionFuncional
     *          Excepcion funcional
     */
    public void ejecutarConsulta(Consulta consulta, String seleccion, 
    								String claseConsultor, BeanGenerico bean)
                                    throws ExcepcionFuncional
    {

        try 
        {        
        	ConsultorGenerico consultor;
        	if (consulta.getCodigoSE() != null && !consulta.getCodigoSE().equals("") 
        			&& claseConsultor != null && !claseConsultor.equals(""))
        	{
        		consultor = Utilidades.obtenerConsultor(claseConsultor);	
        	}
        	else
        	{
        		consultor = new BDGenerico();
        	}

            // Si la salida es '*' o está vacía se traduce la consulta
            // para completar los campos de salida.
            boolean esNecesarioCompletarSalida =
                    consulta.getSalida().getCampos().contains("*") ||
                    consulta.getSalida().getCampos().isEmpty();

            if (esNecesarioCompletarSalida) {
                consulta = consultor.traducirConsulta(consulta);
            }

            // 1. Obtenemos la estructura de la consulta
            MetaDatos md = consultor.obtenerEstructura(consulta);

            // 2. Modificamos la lista de salida para añadir los campos de selección
            AbstractList salida = consulta.getSalida().getCampos();

            // 3. Modificamos la lista de salida para que incluya también los campos no visibles
            //    necesarios para los enlaces.
            AbstractList listaCamposInicial = new ArrayList();
            listaCamposInicial.addAll(consulta.getSalida().getCampos());

            if (seleccion != null && seleccion.length() > 0 ) {
                ip2.comun.estructuras.utilidades.Utilidades.addAllSinRepetidos(
                        salida, new CamposSalida(seleccion).getCampos());
            }
            CamposSalida camposSalidaOcultos = consulta.getSalidaOculta();
            ip2.comun.estructuras.utilidades.Utilidades.addAllSinRepetidos(consulta.getSalida().getCampos(),camposSalidaOcultos.getCampos());
            
            // 4. Extraemos los datos de la consulta
            consultor.ejecutarConsulta(consulta, "SELECTOR", bean);
            
            // 5. Añadimos más datos al bean que no provienen de la consulta a
            //    la base de datos sino de los metadatos (formato, ...)
            Collection camposAux = consulta.getTablas().getCampos();
            Iterator it = camposAux.iterator();
            String codTb = (String) it.next();
            
            bean.setCampo("NOMTABLA", codTb);
            bean.setCampo("DESCTABLA", md.getDescripcion());

            // 5.1 Obtenemos la metapropiedad de cada campo y extraemos datos
            MetaPropiedad prop = new MetaPropiedad();
            bean.crearLista("FORMATO_CAMPO");
            if (bean.getNumElemsLista("SELECTOR") > 0)
            {
                for (int i=1; i<=bean.getNumElemsLista("ORDEN_CAMPO_SELECTOR"); i++)
                {
                    // 6. Obtener la propiedad del campo
                    prop = md.getPropiedades().get(
                            bean.getValorLista("ORDEN_CAMPO_SELECTOR", 1, 
                            String.valueOf(i)));
                    bean.setValorLista("FORMATO_CAMPO", 1, prop.getCodigo(),
                                    String.valueOf(prop.getFormato()));
                    // Anadimos el tipo al bean.
                    bean.setValorLista("TIPO_CAMPO", 1, prop.getCodigo(),
                                    String.valueOf(prop.getTipo()));

                    // Si el campo esta incluido en la consulta se marca como
                    // visible, y si no participa en el SELECT se marca para que
                    // aparezca en el filtro simple pero no en el de configuraceion
                    boolean salidaOriginalTraeCampos = !consulta.getSalidaOriginal().isEmpty() && !"*".equals(consulta.getSalidaOriginal().get(0));
                    boolean campoVieneEnSalida = consulta.getSalidaOriginal().contains(prop.getCodigo());
                    boolean salidaTraeAsterisco = !consulta.getSalidaOriginal().isEmpty() && "*".equals(consulta.getSalidaOriginal().get(0));
                    boolean mostrarCampo = prop.isConsultable() &&
                            (
                                    (salidaOriginalTraeCampos && campoVieneEnSalida) ||
                                    (!salidaOriginalTraeCampos && salidaTraeAsterisco && prop.isConsultable()) ||
                                    (!salidaOriginalTraeCampos && !salidaTraeAsterisco && prop.isConsultablePorDefecto())
                            );

                    if (mostrarCampo) {
                        bean.setValorLista("MOSTRAR_CAMPO", 1, prop.getCodigo(), "1");
                    } else {
                        bean.setValorLista("MOSTRAR_CAMPO", 1, prop.getCodigo(), "0");
                    }
                }
            }
            else
            {
                return;
            }
        }
        catch (ExcepcionTecnica et)
        {
            // 7. No hacemos control de errores. Lo tratamos como una excepcion
            //    funcional y el controlador se lo pasara por la cola a todas
            //    altas capas.
        	Object[] args={consulta, claseConsultor, bean};
            throw new ExcepcionFuncional("FRACC.BDG.FUN.001", ESTA_CLASE,"ejecutarConsulta", args, et,"");
        }
    }
}
