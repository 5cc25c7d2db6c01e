package ip2.comun.controlapp.vista.tags;

import ip2.comun.controlapp.negocio.BeanGenerico;
import ip2.comun.utilidades.traduccion.BundleTextosTraducidos;
import ip2.comun.utilidades.traduccion.ConfiguracionI18N;
import ip2.comun.utilidades.traduccion.Traducible;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Actúa cuando la tabla indicada no tiene elementos en el Bean genérico. Si el atributo
 * "alerta" es verdadero (valor por defecto) se muestra una alerta con el texto de la clave
 * fracc.tags.tablaVacia.alerta del bundle y se cierra la subventana o se redirige a la URL
 * indicada (o a la página anterior si no se indica URL). En otro caso únicamente se muestra
 * el texto de la clave fracc.tags.tablaVacia.noInfo del bundle.
 */
public class TagTablaVacia extends TagSupport implements Traducible {
	
	/**
     *  Nombre de la clase para usarlo en los identificadores de las trazas.
     */
    private static final String ESTA_CLASE = TagTablaVacia.class.getName();		

	
	BeanGenerico bean;
	
	// Nombre de la tabla sobre la que se debe comprobar que hay valores 
	String tabla;
	
	String url;
	Boolean alerta = Boolean.TRUE;
	
	String bundle;

	public int doStartTag()
	{
		HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();

		bean = (BeanGenerico)req.getAttribute("Bean");
		bean = (bean == null) ? new BeanGenerico() : bean;

		return SKIP_BODY;
	}

	public int doEndTag() throws JspTagException
	{
		try
		{
			//Si no recibimos parametro de alerta, la ponemos a true
			alerta = alerta == null ? true : alerta.booleanValue();
			bundle = (bundle != null && !"".equals(bundle))?bundle:ConfiguracionI18N.getConfiguracionI18N().getBundlePorDefecto().getAlias();        
	        String bundleEstandar = BundleTextosTraducidos.getPathBundleFromAlias(bundle);
	        bundle = (bundle != null && bundleEstandar.equals(""))?bundle:bundleEstandar;

			if (bean.getNumElemsTabla(tabla)==0)
			{
				if (alerta) 
				{
					pageContext.getOut().print("<script>\n");

					// Si el bean trae un mensaje lo entregamos antes del mensaje de alerta
					String msg = bean.getCampo("MSGS");
					if (msg!=null && msg.equals("1"))
					{
						pageContext.getOut().print("alert('" 
								+ bean.getCampo("MSG_STR").replace('"','\'').replace('\n', '.').replace("\\", "\\\\").replace("'", "\\'")
								+ "');\n");
					}

					pageContext.getOut().print("  alert('");

				    pageContext.getOut().print(BundleTextosTraducidos.getTexto(bundle, "fracc.tags.tablaVacia.alerta"));

				    pageContext.getOut().print("');\n");

					pageContext.getOut().print("  if (window.name == 'subVentana') {\n");
					pageContext.getOut().print("    window.close();\n");
					pageContext.getOut().print("  }\n");

					pageContext.getOut().print("  else {\n");
					
					// Si se ha indicado una URL se va a la URL, si no se
					// utiliza el history.back()
					if (url!=null)
						pageContext.getOut().print("    document.location.replace('" + url + "');\n");
					else
						pageContext.getOut().print("    history.back();\n");

					pageContext.getOut().print("  }\n");

					pageContext.getOut().print("</script>\n");
				}
				else
				{
					StringBuffer codigoSalida = new StringBuffer("<p>");
					codigoSalida.append(BundleTextosTraducidos.getTexto(bundle, "fracc.tags.tablaVacia.noInfo")).append("</p>");
					pageContext.getOut().print(codigoSalida.toString());
				}
			}
			
			return EVAL_PAGE;
		}
		catch (Throwable t)
		{
			throw new javax.servlet.jsp.JspTagException("Ocurrió un problema al ejecutar el tag", t);
		}
	}

	public void setAlerta(Boolean alerta) { this.alerta = alerta; }
	public void setUrl(String url) { this.url = url; }
	public void setTabla(String tabla) { this.tabla = tabla; }
	public void setBundle (String bundle) {this.bundle=bundle;}
}
