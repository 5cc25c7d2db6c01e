package ip2.comun.controlapp.vista.tags;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 *  Visualiza el nombre del usuario, El nombre del usuario se almacena en la sesión.
 */
public class TagUsuario extends TagSupport
{
	/**
     *  Nombre de la clase para usarlo en los identificadores de las trazas.
     */
    private static final String ESTA_CLASE = TagUsuario.class.getName();		
	

	public int doEndTag() throws JspTagException
	{
		// Obtenemos el nombre del usuario que se ha logado en la aplicación
		HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
		final String nom_usuario = (String)req.getSession().getAttribute("NombreUsu");

		if (nom_usuario!=null)
		{
			try
			{
				pageContext.getOut().print(nom_usuario);
			}
			catch(Throwable t)
			{
				throw new javax.servlet.jsp.JspTagException("Ocurrió un problema al ejecutar el tag", t);
			}
		}
		
		return EVAL_PAGE;
	}
}
