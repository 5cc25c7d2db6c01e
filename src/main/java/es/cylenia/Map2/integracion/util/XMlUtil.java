/*
 * Reads the XML responses of the certificate validation service into DOM elements and then into
 * the project's result objects. obtenerNodoInformacionElemento and obtenerNodoValidacionSimple
 * parse the string and walk from the root's respuesta child through ResultadoProcesamiento to
 * InfoCertificado or ResultadoValidacion. The element they return is then handed to
 * obtenerCampoInfo, obtenerCampoInfoPorId or the obtenerValidacion methods. Each lookup inspects
 * only direct children, and a missing step yields null, which flows down the chain instead of
 * raising an error. getTexto turns a null element into an empty string.
 */
package es.cylenia.Map2.integracion.util;

import es.cylenia.Map2.integracion.informacion.ErrorCertificado;
import es.cylenia.Map2.integracion.informacion.InfoMetodoVerificacion;
import es.cylenia.Map2.integracion.informacion.ValidacionCadena;
import es.cylenia.Map2.integracion.informacion.ValidacionEstado;
import es.cylenia.Map2.integracion.informacion.ValidacionSimple;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.xml.utils.SIAXMLUtils;

import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Representa la clase de utilidades para interpretar los XML
 */
public class XMlUtil {
	
	/**
	 * Tag names matched against DOM node names by the lookup methods. They are instance fields, so
	 * the methods that read them are instance methods, while the generic node helpers are static.
	 */
	public final String tag_InfoCertificado="InfoCertificado";
	public final String tag_Campo="Campo";
	public final String tag_IdCampo="idCampo";
	public final String tag_ValorCampo="valorCampo";
	
	public final String tag_CodigoResultado="codigoResultado";
	public final String tag_DescResultado="descResultado";
	public final String tag_InfoMetodoVerificacion="InfoMetodoVerificacion";
	public final String tag_Estado="estado";
	public final String tag_DescEstado="descEstado";
	public final String tag_fechaUltimaActualizacion="fechaUltimaActualizacion";
	public final String tag_fechaRevocacion="fechaRevocacion";
	public final String tag_Motivo="motivo";
	public final String tag_Metodo="Metodo";
	public final String tag_UrlServidor="urlServidor";
	public final String tag_Protocolo="protocolo";
	public final String tag_Excepcion="excepcion";
	public final String tag_Excepcionn="Excepcion";
	public final String tag_ErrorCertificado="errorCertificado";
	public final String tag_IdCertificado="idCertificado";
	public final String tag_ValidacionEstado="ValidacionEstado";
	public final String tag_ValidacionCadena="ValidacionCadena";
	public final String tag_ValidacionSimple="ValidacionSimple";
	public final String tag_ResultadoValidacion="ResultadoValidacion";
	public final String tag_Resultado="Resultado";
	public final String tag_Respuesta="respuesta";
	public final String tag_ResultadoProcesamiento="ResultadoProcesamiento";
	

	/**
	 * Obtiene el nodo raiz si su tag coincide con el pasado por parametro
	 * @param doc
	 * @param tag
	 * @return
	 */
	public static Element obtenerNodo(Document doc,String tag)
	{
		// Only the root element itself is checked, not its descendants. The method returns null
		// when the root is not an element or fails the name check against tag.
		Node raiz=doc.getDocumentElement();
		if (raiz.getNodeType() == Node.ELEMENT_NODE  && tag==raiz.getNodeName())
		{
			SIALogger.println(3, "Encuentra el nodo->"+tag);
			return (Element)raiz;
		}
		else
		{			
			SIALogger.println(3, "No encuentra el nodo ->"+tag);
			return null;
		}
	}
	
	
	/**
	 * Obtiene el hijo del nodo raiz del documento cuyo tag se pasa por parametro
	 * @param doc
	 * @param tag
	 * @return
	 */
	public static Element obtenerNodoElemento(Document doc,String tag)
	{
		// Searches only the root's direct children and returns the first element child that passes
		// the name check. Matches deeper in the tree are ignored.
		Node raiz=doc.getDocumentElement();
		NodeList lista=raiz.getChildNodes();
		for(int i=0; i<lista.getLength(); i++)
		{
			Node item=lista.item(i);
			if(item.getNodeType() == Node.ELEMENT_NODE && tag==item.getNodeName())
			{
				return (Element) item;
			}
		}
		SIALogger.println(3, "No encuentra el nodo ->"+tag);
		return null;
	}

	/**
	 * Obtiene el hijo del elemento cuyo tag se pasa por parametro
	 * @param elemento
	 * @param tag
	 * @return
	 */
	public static Element obtenerNodoElemento(Element elemento,String tag)
	{
		// A null parent gives null without logging, so callers can chain lookups such as respuesta
		// and then ResultadoProcesamiento without checking each step.
		if(elemento!=null){
			NodeList lista=elemento.getChildNodes();
			for(int i=0; i<lista.getLength(); i++)
			{
				Node item=lista.item(i);
				if(item.getNodeType() == Node.ELEMENT_NODE && tag==item.getNodeName())
				{
					return (Element) item;
				}
			}
			SIALogger.println(3, "No encuentra el nodo ->"+tag);
			return null;
		}else{
			return null;
		}
	}
	/**
	 * Obtiene el texto del nodo pasado como parametro
	 * @param elemento
	 * @return
	 */
	public static String getTexto(Element elemento){
		if(elemento!=null)
		{
			NodeList lista=elemento.getChildNodes();
			
			// Text is returned only when the element has exactly one child node. An empty element,
			// or one whose content is split into several nodes, for example by a comment or a
			// nested element, gives an empty string. A single child that is itself an element
			// yields its node value, which is null for elements.
			if(lista.getLength()==1)
			{
				return lista.item(0).getNodeValue();
			}
			else
			{
				return "";			
			}
		}
		else return "";
	}

	/**
	 * Obtiene la informacion de campo respuesta->ResultadoProcesamiento->InfoCertificado del XML resultado del webService
	 * @param xml
	 * @return
	 * @throws SIAException 
	 */
	public Element obtenerNodoInformacionElemento(String xml) throws SIAException
	{
		Document doc=SIAXMLUtils.stringToDocument(xml);
		Element respuesta = obtenerNodoElemento(doc,this.tag_Respuesta);
		// Each step searches only the direct children of the previous element, so a missing
		// respuesta or ResultadoProcesamiento makes the final result null.
		Element resultadoProcesamiento = obtenerNodoElemento(respuesta,this.tag_ResultadoProcesamiento);
		Element infoCertificado = obtenerNodoElemento(resultadoProcesamiento,this.tag_InfoCertificado);
		
		return infoCertificado;
	}
	

	/**
	 * Obtiene la informacion de un campo especifico a traves de un id de la informacion
	 * @param campo
	 * @param id
	 * @return
	 */
	private String getCampoInfoPorId(Element campo,String id)
	{
		
		if(campo!=null)
		{
			NodeList lista=campo.getChildNodes();
			for(int i=0;i<lista.getLength();i++)
			{
				Node item=lista.item(i);
				// Checks one Campo for an idCampo child whose text equals id. The value then comes
				// from the first valorCampo child of the same Campo. For a Campo holding idCampo A
				// and valorCampo B, id A returns B. A null id, or no match, gives null, which lets
				// the caller move on to the next Campo.
				if(item.getNodeType()== Node.ELEMENT_NODE && this.tag_IdCampo==item.getNodeName() && id!=null && id.equals(getTexto((Element)item)))
				{					
					SIALogger.println(3,"Encuentra el campo con id ->"+id);
					return getTexto(obtenerNodoElemento(campo,this.tag_ValorCampo));					
				}
			}
			SIALogger.println(3,"No Encuentra el campo con id ->"+id);
			return null;
		}else{
			return null;
		}
	}
	
	/**
	 * Obtiene la informacion del campo (idCampo, valorCampo)
	 * @param campo
	 * @param map
	 * @return
	 */
	private HashMap getCampoInfo(Element campo,HashMap map)
	{
		String clave=null;
		String valor=null;
		if(campo!=null)
		{
			NodeList lista=campo.getChildNodes();
			// Only a Campo with exactly two child nodes is read. Whitespace text between tags
			// counts as a child, so an indented Campo with five child nodes is skipped and the map
			// is returned unchanged.
			if(lista.getLength()==2){
				for(int i=0;i<lista.getLength();i++)
				{
					Node item=lista.item(i);
					if(item.getNodeType()==Node.ELEMENT_NODE && this.tag_IdCampo==item.getNodeName())
					{					
						clave=getTexto((Element)item);					
					}
					if(item.getNodeType()==Node.ELEMENT_NODE && this.tag_ValorCampo==item.getNodeName())
					{					
						valor=getTexto((Element)item);					
					}
				}
				// A missing idCampo or valorCampo leaves its side null, so the entry can have a
				// null key or value. A repeated idCampo overwrites the earlier entry.
				map.put(clave, valor);
				return map;
			}else{
				return map;
			}
		}else{
			return null;
		}
	}
	
	/**
	 *Obtiene la informacion de la informacion con lo siguiente: respuesta -> ResultadoProcesamiento -> InfoCertificado -> Campo (se busca el idCampo)
	 *@param idInformacion es la idCampo del subnodo Campo para asi obtener el valor.

	 */
	public String obtenerCampoInfoPorId(Element info,String idInformacion)
	{
		if(info!=null)
		{
			NodeList lista=info.getChildNodes();
			String valor="";
			for(int i=0; i<lista.getLength();i++)
			{
				Node item=lista.item(i);
				if(item.getNodeType()==Node.ELEMENT_NODE && this.tag_Campo==item.getNodeName())
				{
					// Campo children are tried in document order, and the first non-null value
					// wins. An empty string counts as found and stops the search.
					valor=getCampoInfoPorId((Element)item, idInformacion);
					if(valor!=null){
						SIALogger.println(3,"Encuentra el nodo ->"+idInformacion);
						return valor;
					}
				}
			}
			SIALogger.println(3,"No encuentra el nodo ->"+idInformacion);
			return null;
		}else{
			return null;
		}
	}
	
	/**
	 *Obtiene la informacion de la informacion con lo siguiente: respuesta -> ResultadoProcesamiento -> InfoCertificado -> Campo (se obtiene el idCampo y valorCampo)
	 *@param info
	 */
	public HashMap obtenerCampoInfo(Element info)
	{
		if(info!=null)
		{
			NodeList lista=info.getChildNodes();
			// One map is passed through every Campo so that all pairs collect in it. A Campo that
			// is not read leaves the map as it was, and an info element with no Campo children
			// gives an empty map.
			HashMap map=new HashMap();
			for(int i=0; i<lista.getLength();i++)
			{
				Node item=lista.item(i);
				if(item.getNodeType()==Node.ELEMENT_NODE && this.tag_Campo==item.getNodeName())
				{
					map=getCampoInfo((Element)item,map);
				}
			}
			return map;
		}else{
			return null;
		}
	}
	
	/**
	 * Obtiene la informacion de campo respuesta->ResultadoProcesamiento->ResultadoValidacion del XML resultado del webService.
	 * @param xml
	 * @return
	 * @throws SIAException
	 */
	public  Element obtenerNodoValidacionSimple(String xml) throws SIAException
	{ 
		Document doc=SIAXMLUtils.stringToDocument(xml);
		Element respuesta = obtenerNodoElemento(doc,this.tag_Respuesta);
		Element resultadoProcesamiento = obtenerNodoElemento(respuesta,this.tag_ResultadoProcesamiento);
		Element resultadoValidacion = obtenerNodoElemento(resultadoProcesamiento,this.tag_ResultadoValidacion);
		return resultadoValidacion;
	}
	
	/**
	 * Obtiene la informacion de validacion simple del nodo pasado como parametro
	 */
	public ValidacionSimple obtenerValidacionSimple(Element valSimple){
		
		ValidacionSimple val=null;
		if(valSimple!=null)
		{
			val=new ValidacionSimple();
			val.setCodigoResultado(getTexto(obtenerNodoElemento(valSimple,this.tag_CodigoResultado)));
			val.setDescResultado(getTexto(obtenerNodoElemento(valSimple,this.tag_DescResultado)));
			// Missing codigoResultado, descResultado or excepcion children become empty strings
			// through getTexto, not null.
			val.setExcepcion(getTexto(obtenerNodoElemento(valSimple,this.tag_Excepcion)));
		}
		return val;
	}
	
	/**
	 * Builds one InfoMetodoVerificacion from the children of an InfoMetodoVerificacion element,
	 * appends it to lista and returns that same list. Unknown child tags are ignored, and a
	 * repeated tag keeps its last value.
	 */
	public ListaObjetos getInfoMetodoVerificacion(Element info, ListaObjetos lista)
	{
		if(info!=null)
		{
			NodeList hijos=info.getChildNodes();
			InfoMetodoVerificacion infoMetodo=new InfoMetodoVerificacion();
			for(int i=0; i<hijos.getLength(); i++)
			{
				Node item=hijos.item(i);
				if(item.getNodeType()==Node.ELEMENT_NODE){
					
					if (item.getNodeName().equals(this.tag_Estado)){
						infoMetodo.setEstado(getTexto((Element)item));
					}else if (item.getNodeName().equals(this.tag_DescEstado)){
						infoMetodo.setDescEstado(getTexto((Element)item));
					}else if (item.getNodeName().equals(this.tag_fechaUltimaActualizacion)){
						infoMetodo.setFechaUltimaActualizacion(getTexto((Element)item));
					}else if (item.getNodeName().equals(this.tag_fechaRevocacion)){
						infoMetodo.setFechaRevocacion(getTexto((Element)item));
					}else if (item.getNodeName().equals(this.tag_Motivo)){
						infoMetodo.setMotivo(getTexto((Element)item));
					}else if (item.getNodeName().equals(this.tag_Metodo)){
						NodeList nietos=item.getChildNodes();
						// Metodo is read by position, and its first child node decides the layout.
						// If that child is urlServidor, protocolo is taken from the second child.
						// Otherwise protocolo is the first child and urlServidor the second. Both
						// nodes are cast to Element, so this expects the two elements with no
						// whitespace text between them.
						if(nietos.item(0).getNodeName().equals(this.tag_UrlServidor))
						{
							infoMetodo.setUrlServidor(getTexto((Element)nietos.item(0)));
							infoMetodo.setProtocolo(getTexto((Element)nietos.item(1)));
						}
						else
						{
							infoMetodo.setUrlServidor(getTexto((Element)nietos.item(1)));
							infoMetodo.setProtocolo(getTexto((Element)nietos.item(0)));
						}						
					}else if (item.getNodeName().equals(this.tag_Excepcion)){
						infoMetodo.setExcepcion(getTexto((Element)item));
					}
				}
			}
			// One entry is added per InfoMetodoVerificacion element, even when none of its
			// children matched. ListaObjetos.add drops only null, and infoMetodo is never null
			// here.
			lista.add(infoMetodo);
		}
		return lista;
	}
	
	public ListaObjetos getListaInfoMetodoVerificacion(Element valEstado)
	{
		// Gives an empty list when valEstado has no InfoMetodoVerificacion children, and null only
		// when valEstado itself is null.
		if(valEstado!=null){
			NodeList lista=valEstado.getChildNodes();
			ListaObjetos infos=new ListaObjetos();
			for(int i=0; i<lista.getLength();i++)
			{
				Node item=lista.item(i);
				if(item.getNodeType()==Node.ELEMENT_NODE && this.tag_InfoMetodoVerificacion==item.getNodeName())
				{
					infos=getInfoMetodoVerificacion((Element)item, infos);
				}
			}
			return infos;			
		}else{
			return null;
		}
	}
	
	/**
	 * Obtiene la informacion del nodo ValidacionEstado
	 * @param valEstado
	 * @return
	 */
	public ValidacionEstado obtenerValidacionEstado(Element valEstado)
	{
		ValidacionEstado val=null;
		if(valEstado!=null)
		{
			val=new ValidacionEstado();
			val.setEstado(getTexto(obtenerNodoElemento(valEstado,this.tag_Estado)));
			val.setDescEstado(getTexto(obtenerNodoElemento(valEstado,this.tag_DescEstado)));
			// Each InfoMetodoVerificacion child of the ValidacionEstado element becomes one entry
			// in this list, in document order.
			val.setInfoMetodoVerificacion(getListaInfoMetodoVerificacion(valEstado));
		}else{
			SIALogger.println(3,"No existe informacion ValidacionEstado");
		}
		return val;
	}
	
	/**
	 * Obtiene la informacion de ErrorCertificacion
	 * @param valError
	 * @return
	 */
	public ErrorCertificado obtenerErrorCertificacion(Element valError){
		ErrorCertificado error=null;
		if(valError!=null)
		{
			error=new ErrorCertificado();
			error.setIdCertificado(getTexto(obtenerNodoElemento(valError,this.tag_IdCertificado)));
			// A missing ValidacionEstado or ValidacionSimple child leaves that part null, because
			// both child methods return null for a null element.
			error.setValidacionEstado(obtenerValidacionEstado(obtenerNodoElemento(valError,this.tag_ValidacionEstado)));
			error.setValidacionSimple(obtenerValidacionSimple(obtenerNodoElemento(valError,this.tag_ValidacionSimple)));
		}else{
			SIALogger.println(3,"No existe informacion ErrorCertificacion");
		}
		return error;
	}
	
	/**
	 * Obtiene la informacion de validacion de la cadena
	 * @param valCadena
	 * @return
	 */
	public ValidacionCadena obtenerValidacionCadena(Element valCadena)
	{
		ValidacionCadena val=null;
		if(valCadena!=null){
			val=new ValidacionCadena();
			val.setCodigoResultado(getTexto(obtenerNodoElemento(valCadena,this.tag_CodigoResultado)));
			val.setDescResultado(getTexto(obtenerNodoElemento(valCadena,this.tag_DescResultado)));
			// Reads the nested chain in one pass: errorCertificado, then its ValidacionEstado and
			// ValidacionSimple. Only the first errorCertificado child is used, and a missing one
			// leaves the error part null.
			val.setErrorCertificado(obtenerErrorCertificacion(obtenerNodoElemento(valCadena,this.tag_ErrorCertificado)));
		}else{
			SIALogger.println(3,"No existe informacion ValidacionCadena");
		}
		return val;
	}
}
