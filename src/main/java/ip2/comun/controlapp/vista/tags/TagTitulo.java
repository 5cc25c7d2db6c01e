package ip2.comun.controlapp.vista.tags;

import ip2.comun.config.negocio.ComponenteConfiguracion;
import ip2.comun.config.negocio.FraccConfigProperties;
import ip2.comun.excepciones.negocio.ExcepcionTecnicaAccesoRecursos;
import ip2.comun.utilidades.desarrollo.DevHelper;
import ip2.comun.utilidades.traduccion.BundleTextosTraducidos;
import ip2.comun.utilidades.traduccion.ConfiguracionI18N;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Visualiza un título en una página, junto con el nombre del usuario y el entorno.
 * El título que muestra es el valor del atributo titulo del tag o, si no se indica,
 * el texto de la clave claveTitulo del bundle.
 */
public class TagTitulo extends TagSupport {

	private static final long serialVersionUID = 237L;

	String titulo;
	String bundle;
    String claveTitulo;
    String textoConcatenadoPrevio;
    String textoConcatenadoPosterior;
    // Indica el literal de la cabecera de la barra que debe ocupar la zona central 
    String textoCentroBarra;
    
	@Override
	public int doStartTag() {
		// En este punto no existe contenido que incluir del tag. Únicamente 
		// sustituirá el tag por el código HTML necesario.
		return SKIP_BODY;
	}

	@Override
	public int doEndTag() throws JspTagException {
		
		try
		{
			textoConcatenadoPrevio = textoConcatenadoPrevio == null ? "" : textoConcatenadoPrevio;
            textoConcatenadoPosterior = textoConcatenadoPosterior == null ? "" : textoConcatenadoPosterior;
            textoCentroBarra = textoCentroBarra == null ? "" : textoCentroBarra;
            
            bundle = (bundle != null && !"".equals(bundle))?bundle:ConfiguracionI18N.getConfiguracionI18N().getBundlePorDefecto().getAlias();
            String bundleComprobado="";
            if(BundleTextosTraducidos.isAlias(bundle))bundleComprobado=BundleTextosTraducidos.getPathBundleFromAlias(bundle);
            bundle = (bundle != null && bundleComprobado.equals(""))?bundle:bundleComprobado;
			// Obtenemos el título desde atributo si tiene o desde bundle si no
            String tradTitulo = BundleTextosTraducidos.getTextoDeAtributoOClave(titulo, claveTitulo, bundle, true);

			// Obtenemos el nombre del usuario que se ha logado en la aplicación
			HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
			final String nomUsuario = (String)req.getSession().getAttribute("NombreUsu");
			
			// Fuera de producción se muestra el entorno junto al nombre del usuario
			StringBuffer entorno = new StringBuffer("");
			
            String entornoAuxiliar = DevHelper.getEntorno();
			if ("PRODUCCION".equals(entornoAuxiliar)) 
			{
				entorno = new StringBuffer("");
			}
			else 
			{
				entorno.append(" (").append(entornoAuxiliar).append(")");
			}
						
			StringBuffer codHTML = new StringBuffer("");
			
			// Visualizacion del titulo
			
			codHTML.append("<tr><td colspan=\"2\">\n");
			codHTML.append("  <table cellspacing=\"0\" cellpadding=\"0\" border=\"0\" width=\"100%\">\n");
			codHTML.append("    <tr><td class=\"titulo\" width=\"65%\">").append(textoConcatenadoPrevio).append(tradTitulo).append(textoConcatenadoPosterior).append("</td>\n");			
			codHTML.append("        <td class=\"color\" width=\"10%\" align=\"center\">").append(getValorTextoCentroBarra(textoCentroBarra)).append("</td>\n");			
			codHTML.append("        <td class=\"color\" width=\"25%\" align=\"right\">").append(nomUsuario == null ? "" : nomUsuario).append(entorno).append("</td></tr>\n");
			codHTML.append("  </table>\n");
			codHTML.append("</td></tr>");

			pageContext.getOut().print(codHTML.toString());
			
			return EVAL_PAGE;
		}
		catch (Throwable t)
		{
			throw new javax.servlet.jsp.JspTagException("Ocurrió un problema al ejecutar el tag", t);
		}
	}

	
	public void setTitulo(String titulo) throws JspTagException
	{
		this.titulo = titulo;
	}

    public void setBundle (String bundle) throws JspTagException
    {
        this.bundle = bundle;
    }
    
    public void setClaveTitulo(String claveTitulo) throws JspTagException
    {
    	this.claveTitulo = claveTitulo;
    }
    
    public void setTextoConcatenadoPrevio(String textoConcatenadoPrevio) throws JspTagException
    {
       this.textoConcatenadoPrevio = textoConcatenadoPrevio;
    }

    public void setTextoConcatenadoPosterior(String textoConcatenadoPosterior) throws JspTagException
    {
       this.textoConcatenadoPosterior = textoConcatenadoPosterior;
    }
    
    public void setTextoCentroBarra(String textoCentroBarra)
    {
    	this.textoCentroBarra = textoCentroBarra;
    }

    public String getTextoCentroBarra()
    {
    	return textoCentroBarra;
    }

    private String getValorTextoCentroBarra(String textoCentroBarra) throws ExcepcionTecnicaAccesoRecursos
    {
		String valor = textoCentroBarra;
		String valorEnTbparametros = "";
		final String prefijoConfigParam = "config.param.";
		String valorEnFraccConfig = FraccConfigProperties.getDato("fracc.barraTitulo.textoCentroBarra." + textoCentroBarra);
		if ( (null != valorEnFraccConfig) && ( valorEnFraccConfig.startsWith(prefijoConfigParam) ) )
		{
			StringBuffer parametro = new StringBuffer(valorEnFraccConfig.substring(prefijoConfigParam.length()));
			valorEnTbparametros = ComponenteConfiguracion.getInstancia().getParametro(parametro.toString());
			if (null !=  valorEnTbparametros)
				valor = valorEnTbparametros;
			else
				valor = valorEnFraccConfig;
		}
		else if (null != valorEnFraccConfig)
			valor = valorEnFraccConfig;
		return valor;
    }
    
}
