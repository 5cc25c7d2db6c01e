/*
 * SAX handler that builds an Acciones registry from the action configuration XML. startElement
 * records the current action id and mask, the current state id, and which text element is open.
 * characters collects text into the class or JSP buffer, and endElement stores that text in the
 * registry and clears the open-element marker. Entries are created only when a clase element ends,
 * so clase must come before the estado elements of its action, or their JSP and estadoaccion
 * entries are ignored.
 */
package ip2.comun.controlapp.control;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ConfSAXHandler extends DefaultHandler 
{   private Acciones acciones;
    private String idAccion;
    private int idMascara;
    /**
     * Id of the most recent estado element. Later jspsalida text is registered under it.
     */
    private int idEstado;
    /**
     * Which text element is open, one of the constants below. Every end tag resets it to NINGUNO.
     */
    private int estado;
    private boolean tieneMascara;
    private StringBuffer jspSalida=new StringBuffer();
    private StringBuffer clase=new StringBuffer();
    
    static final int NINGUNO=0;
    static final int ESTADO=1;
    static final int CLASE=2;
    static final int JSP_SALIDA=3;

    
    public ConfSAXHandler()
      {
	super();
	acciones=new Acciones();
      }
    
    
    public Acciones getAcciones()
      {
	return acciones;
      }

    
    @Override
    public void startElement(String uri, String name,String qname, Attributes atts)
      throws SAXException
	{
	  // name is the local name, matched without regard to case. The idmascara attribute name must
	  // match case exactly, and when it is absent the mask is set to 0 rather than kept from the
	  // previous action.
	  if (name.equalsIgnoreCase("accion")) /*Nueva accion*/
	    {
	      tieneMascara=false;
	      for (int i=0;i<atts.getLength();i++)
		{
		  if (atts.getLocalName(i).equalsIgnoreCase("id"))
		    {
		      idAccion=atts.getValue(i);
		    }
		  else
		    {
		      if (atts.getLocalName(i).compareTo("idmascara")==0)
			{
			  // parseInt throws NumberFormatException on a non-numeric value, which aborts the
			  // parse.
			  idMascara=Integer.parseInt(atts.getValue(i));
			  tieneMascara=true;
			}
		    }
		}
	      if(!tieneMascara)
		{
		  idMascara=0;
		}
	    }
	  else
	    {
	      if (name.equalsIgnoreCase("estado"))
		{
		  String estadoAccion=null;
		  for (int i=0;i<atts.getLength();i++)
		    {
		      if (atts.getLocalName(i).equalsIgnoreCase("id"))
			{
			  idEstado=Integer.parseInt(atts.getValue(i));
			}
		      // estadoaccion: the state of the class that serves this state (an action declared again under another id)
		      else if (atts.getLocalName(i).equalsIgnoreCase("estadoaccion"))
			{
			  estadoAccion=atts.getValue(i);
			}
		    }
		  if (estadoAccion!=null)
		    {
		      acciones.addEstadoClaseAccion(idAccion,idEstado,Integer.parseInt(estadoAccion));
		    }
		  estado=ESTADO;
		}
	      else
		{
		  if (name.equalsIgnoreCase("clase"))
		    {
		      estado=CLASE;
		      // A fresh buffer for each element keeps text from the previous action from carrying
		      // over.
		      clase=new StringBuffer();
		    }
		  else
		    {
		      if (name.equalsIgnoreCase("jspsalida"))
			{
			  estado=JSP_SALIDA;
			  jspSalida=new StringBuffer();
			}
		    }
		}
	    }
	}
      @Override
      public void endElement(String namespace,String localname,String name)
	throws SAXException
	  {
	    switch (estado)
	      {
		case CLASE:
		  {
		    acciones.addAccion(idAccion,clase.toString(),idMascara);
		    break;
		  }
		case JSP_SALIDA:
                  {
		    acciones.addEstadoAccion(idAccion,idEstado,jspSalida.toString());
		    break;
		  }
		default:
                  {
		    break;
		  }
	      }
	    estado=NINGUNO;
	  }


      @Override
      public void characters(char[] cbuf, int start, int len)
	{
	  // SAX may deliver one text node in several calls, so the chunks are appended. Each chunk is
	  // trimmed, so whitespace at chunk edges is lost. Text that arrives before the first action
	  // id is ignored.
	  String temp=(new String(cbuf,start,len)).trim();
	  if ((temp.length()>0) && (idAccion!=null))
	    {
	      switch (estado)
		{
		  case CLASE:
                    {
		      clase.append(temp);
		      break;
		    }
		  case JSP_SALIDA:
		    {
		      jspSalida.append(temp);
		      break;
		    }
		  default:
		    {
		      break;
		    }
		}
	    }
	}

}
