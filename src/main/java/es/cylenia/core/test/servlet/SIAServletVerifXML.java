/*
 * A servlet that adds nothing to HttpServlet's default behaviour.
 */
package es.cylenia.core.test.servlet;

import javax.servlet.http.HttpServlet;

public class SIAServletVerifXML extends HttpServlet 
{
	private static final long serialVersionUID = 7756989620710685986L;
}
