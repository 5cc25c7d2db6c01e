package ip2.comun.informes.vista;

import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionFuncional;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.informes.negocio.PlantillaInforme;
import ip2.comun.trazas.negocio.Traza;

import java.io.Serializable;
import java.util.Collection;

/**
 * View bean for the report templates, stored in the request under
 * NOMBRE_PLANTILLAS_INFORME_BEAN_EN_REQUEST. It is Serializable, so when it is serialized the
 * template collection must hold serializable elements.
 */
public class PlantillasInformeDinamicoBean
        implements Serializable
{

    /**
     * Nombre con el que se deberá guardar el bean en el request
     */
    public static final String NOMBRE_PLANTILLAS_INFORME_BEAN_EN_REQUEST = "plantillasInformeDinamicoBean";
    /**
     * lista de plantillas de informes del usuario
     */
    private Collection<PlantillaInforme> listaPlantillas = null;
    /**
     * Cadena que se corresponde con el grupo en FRACC por defecto.
     */
    private String grupoPlantillas = "FRACC.CONSU";
    /**
     * Booleano que indica si se deben mostrar o no los avisos de las plantillas de informes.
     */
    private Boolean mostrarAvisos;
    /**
     * Nombre de la plantilla de informe por si se ha seleccionado una.
     */
    private String nombrePlantillaSeleccionada;
    /**
     * Nombre de la plantilla con la que se va a grabar cuando se presione el botón correspondiente.
     */
    private String nombrePlantillaAGuardar;
    /**
     * Valor del botón de radio seleccionado.
     * El valor 0 se corresponde con el modo No guardar plantillas.
     * El valor 1 se corresponde con el modo Guardar plantilla.
     * El valor 2 se corresponde con el modo Cargar plantilla.
     */
    private Integer valorRadioBotonSeleccionado = null;

    /**
     * Constante de opción de botón de radio
     */
    private final int NO_GUARDAR_PLANTILLA = 0;

    /**
     * Constante de opción de botón de radio
     */
    private final int GUARDAR_PLANTILLA = 1;

    /**
     * Constante de opción de botón de radio
     */
    private final int CARGAR_PLANTILLA = 2;

    /**
     * Obtiene la lista de plantillas obtenidas por el bean.
     * @return Collection<PlantillaInforme>
     */
    public Collection<PlantillaInforme> getListaPlantillas()
    {
        return this.listaPlantillas;
    }

    public void setListaPlantillas(Collection<PlantillaInforme> listaplantillas)
    {
        this.listaPlantillas = listaplantillas;
    }

    /**
     * Devuelve el conjunto de plantillas del usuario.
     * @return Collection<PlantillaInforme>
     */
    public Collection<PlantillaInforme> getPlantillasUsuario()
            throws ExcepcionFuncional
  {

        // This returns the same collection as getListaPlantillas and loads nothing, so it stays
        // null until setListaPlantillas is called.
        return this.listaPlantillas;


    }


    /**
     * Devuelve el grupo para el cual se está trabajando.
     * @return String
     */
    public String getGrupoPlantillas()
    {
        // Always FRACC.CONSU, since no setter changes it.
        return this.grupoPlantillas;
    }

    /**
     * Se utiliza en el bean para saber si se muestran o no los avisos.
     * @param mostrar
     */
    public void setMostrarAvisos(Boolean mostrar)
    {
        this.mostrarAvisos = mostrar;
    }

    /**
     * Método para obtener la propiedad.
     * @return Boolean
     */
    public Boolean getMostrarAvisos()
    {
        // The configuration is read only while no value is set. A value passed to
        // setMostrarAvisos, false included, is returned as is.
        if (this.mostrarAvisos == null)
        {
            // Boolean.valueOf gives false for a missing key or for any text other than true, in
            // any letter case.
            try
            {
                // Se obtiene del fichero de configuración.
                mostrarAvisos = Boolean.valueOf(FraccConfigProperties.getDato("informes.jasperreports", "mostrarAvisosPestaniaPlantillas"));
            }
            catch (ExcepcionTecnicaAccesoRecursos etAR)
            {
                Traza.warn("FRACC.GIN.FUN.001", InformeDinamicoBean.class, "getMostrarPestaniaPlantillas()",
                        "Ocurrió un problema al acceder al fichero de configuración de FRACC par la clave:" + "informes.jasperreports" + "mostrarPestaniaPlantillas", etAR);
                // The fallback is cached too, so a failed read is not retried for this instance.
                mostrarAvisos = false;
            }
        }
        return mostrarAvisos;
    }

    /**
     * Se asigna un nombre de plantilla seleccionada.
     * @param nombre
     */
    public void setNombrePlantillaSeleccionada(String nombre)
    {
        this.nombrePlantillaSeleccionada = nombre;
    }

    /**
     * Método para recuperar el nombre de la plantilla seleccionada.
     * @return String
     */
    public String getNombrePlantillaSeleccionada()
    {
        return this.nombrePlantillaSeleccionada;
    }

    /**
     * Método para asignar el nombre de la plantilla por la cual se va a grabar.
     * @param nombre
     */
    public void setNombrePlantillaAGuardar(String nombre)
    {
        this.nombrePlantillaAGuardar = nombre;
    }

    /**
     * Método para recuperar el nombre de la plantilla con la que se va a guardar.
     * @return String
     */
    public String getNombrePlantillaAGuardar()
    {
        return this.nombrePlantillaAGuardar;
    }

    /**
     * Se invoca cuando se cambia el radio botón del valor p.ej.: 0 1 o 2.
     * @param valor Presenta el valor inicial del radioBoton.
     */
    public void setValorRadioBotonSeleccionado(String valor)
    {
        // Null is ignored and the previous selection is kept.
        if (valor != null)
        {
            try
            {

                setValorRadioBotonSeleccionado(Integer.valueOf(valor));
            }
            catch (NumberFormatException nfe)
            {
                // Non-numeric text is only logged, and the previous selection stays.
                Traza.warn("FRACC.GIN.FUN.001", InformeDinamicoBean.class, "setValorRadioBotonSeleccionado()",
                        "Valor no numérico para el radioBoton de las plantillas", nfe);
            }
        }
    }

    /**
     * Se invoca cuando se cambia el radio botón del valor p.ej.: 0 1 o 2.
     * @param valor Presenta el valor inicial del radioBoton.
     */
    public void setValorRadioBotonSeleccionado(Integer valor)
    {

        // A null argument throws NullPointerException when the switch unboxes it. Every branch,
        // default included, stores the value, so numbers outside 0 to 2 are kept as well.
        switch (valor)
        {

            case NO_GUARDAR_PLANTILLA:

                this.valorRadioBotonSeleccionado = valor;
                break;

            case GUARDAR_PLANTILLA:

                this.valorRadioBotonSeleccionado = valor;
                break;

            case CARGAR_PLANTILLA:

                this.valorRadioBotonSeleccionado = valor;

                break;

            default:
                this.valorRadioBotonSeleccionado = valor;
                break;

        }
    }

    /**
     * Devuelve el valor del radio botón seleccionado.
     * @return String
     */
    public String getValorRadioBotonSeleccionado()
    {

        // Si no hay valor se devuelve la cadena vacía.
        if (valorRadioBotonSeleccionado != null)
        {
            return String.valueOf(this.valorRadioBotonSeleccionado);
        }
        else
        {
            return "";
        }

    }
}
