/*
 * A servlet whose init, destroy and doPost are overridden with empty bodies, so a POST to it
 * produces no output.
 */
package es.cylenia.core.test.servlet;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SIAServletSignXML extends HttpServlet {

	private static final long serialVersionUID = -8703085153692654869L;
	
    /**
     * Fully qualified name of this class, fixed when the class loads.
     */
    public static final String SIACLASS = SIAServletSignXML.class.getName();
	
	@Override
	public void init () 
	{
	}
	
	@Override
	public void destroy () 
	{
	}
	
	@Override
	public void doPost (HttpServletRequest req, HttpServletResponse resp) 
	{
	}
}
