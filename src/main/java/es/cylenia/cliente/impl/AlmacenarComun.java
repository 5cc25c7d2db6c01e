package es.cylenia.cliente.impl;

import es.cylenia.cliente.CompiladoWS.AlmacenarPort_Stub;
import es.cylenia.cliente.CompiladoWS.Documento;
import es.cylenia.cliente.CompiladoWS.Firmante;
import es.cylenia.cliente.CompiladoWS.JustificanteServicio;
import es.cylenia.cliente.CompiladoWS.JustificanteServicioLoc;
import es.cylenia.cliente.CompiladoWS.MatrizDatosExtra;
import es.cylenia.cliente.CompiladoWS.Otrosdatos;
import es.cylenia.cliente.CompiladoWS.ServiciosFirma_Impl;
import es.cylenia.cliente.CompiladoWS.Tresultado;
import es.cylenia.cliente.CompiladoWS.holders.IdsHolder;
import es.cylenia.cliente.CompiladoWS.holders.TresultadoHolder;
import es.cylenia.cliente.CompiladoWS.holders.TresultadosHolder;
import es.cylenia.cliente.Identidad;
import es.cylenia.comunes.Comprimir;
import es.cylenia.comunes.DocumentoAAlmacenar;
import es.cylenia.comunes.GenericException;
import es.cylenia.comunes.JustificanteXML;
import es.cylenia.comunes.MatrizSOAP;
import es.cylenia.comunes.ResultadoAlmacenamiento;
import es.cylenia.comunes.ResultadoCadenaAFirmar;
import es.cylenia.comunes.SGIFEException;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.StringTokenizer;

import javax.xml.rpc.holders.StringHolder;

/**
 * Clase con la funcionalidad común para los objetos de almacén remoto.
 *  
 */
public class AlmacenarComun {

	/**
	 * Remote stub used by every remote call in this class. The no-argument constructor takes it
	 * from protoproxy, and establecerURLServicio can later redirect it. Being transient, it is not
	 * kept when an instance is serialized.
	 */
	private transient AlmacenarPort_Stub proxy = null;
	/**
	 * Service object that produced the stub; in this class it is only read in the no-argument
	 * constructor.
	 */
	private transient ServiciosFirma_Impl protoproxy = null;
	/**
	 * Credentials copied into each Firmante before a remote call. The field starts as a
	 * no-argument Identidad and is replaced by the credential constructors. The storage, delete
	 * and resealing paths pass it to Identidad.compruebaExisteIdentidad before calling out; the
	 * signing-string and compose paths do not.
	 */
	transient private Identidad identidad = new Identidad();
	
	
	/**
	 * Creates the service object and takes its almacenar port as the stub. The other constructors
	 * call this first, so proxy exists before their own identidad assignment runs.
	 */
	public AlmacenarComun() 
	{
		protoproxy = new ServiciosFirma_Impl();
		// The cast fixes the port type to AlmacenarPort_Stub, whose _setProperty is what
		// establecerURLServicio uses to change the endpoint.
		proxy = (AlmacenarPort_Stub) protoproxy.getAlmacenarPort();
	}
	/**
	 * Builds the stub through this() and then replaces the default identity using the
	 * four-argument Identidad constructor; the overload below also passes _semilla.
	 */
	public AlmacenarComun(String _usuario, String _contra, String _sistema, String _aplicacion) {
		this();
		identidad = new Identidad(_usuario, _contra , _sistema , _aplicacion);
	}
	
	/**
	 * Same as the four-argument constructor plus _semilla, which the storage paths and
	 * establecerUUIDAplic send through Firmante.setSemilla.
	 */
	public AlmacenarComun(String _usuario, String _contra, String _sistema, String _aplicacion, String _semilla) {
		this();
		identidad = new Identidad(_usuario, _contra , _sistema , _aplicacion, _semilla);
	}	
	
	/**
	 * Points the stub at url followed by "/almacenar", so a base "X" becomes "X/almacenar". The
	 * property is set on the shared proxy, so it applies to every later call from this instance. A
	 * null url leaves the current endpoint untouched.
	 */
	public void establecerURLServicio(String url) 
	{
		
		if(null != url) 
		{
			proxy._setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, url + "/almacenar");
		}
	}
	
	/**
	 * Asks the service for the strings to sign for several documents in one call and turns each
	 * reply string into a ResultadoCadenaAFirmar. The Firmante sent here carries user, password,
	 * system and application but no semilla. A RemoteException is parsed into an SGIFEException;
	 * decoding failures of individual entries are reported as codes instead of exceptions.
	 */
	protected ResultadoCadenaAFirmar [] getCadenasAFirmar(
	String ids[],
	String papelFirmante,
	String lugar,
	String acuerdo,
	String certUsuario,
	String[] idsAFirmar,
	boolean firmaEnSerie,
	String posicion,
	String estandarYVersionFirma
	)throws SGIFEException
	{
		
		
		/*Firmante*/
		       es.cylenia.cliente.CompiladoWS.Firmante firmante = new es.cylenia.cliente.CompiladoWS.Firmante();
			   firmante.setUsuario(
							   identidad.obtenerUsuario());
			   firmante.setContrasenya(
							   identidad.obtenerContra());
			   firmante.setSistema(
							   identidad.obtenerSistema());
			   firmante.setAplicacion(
							   identidad.obtenerAplicacion());

	   // The result array is sized from ids, while the loop below fills it by position in the
	   // reply array.
	   ResultadoCadenaAFirmar [] res= new ResultadoCadenaAFirmar[ids.length];
	   try {
		    
		   	// firmaEnSerie, posicion, estandarYVersionFirma and idsAFirmar go to the service
		   	// unchanged; this class does not inspect them.
		   	String respuesta[] = proxy.getCadenasAFirmar(firmante, 
		   																ids, papelFirmante, lugar, acuerdo,
		   																certUsuario, idsAFirmar, firmaEnSerie, posicion,estandarYVersionFirma);
		   	
		   	ResultadoCadenaAFirmar rTmp = null;
		   	
		   	for (int i=0;i < respuesta.length;i++)
		   	{
		   		//hago bucle
		   		rTmp= new ResultadoCadenaAFirmar();
		   		
		   		// A null reply, or one shorter than three characters, cannot hold the "KO@"
		   		// prefix, so it becomes code "251" with a fixed description instead of an
		   		// exception. The length check also keeps substring(0,3) below in range.
		   		if (respuesta[i] == null || respuesta[i].length()<3)
		   		{
		   			rTmp.setCodigo("251");
		   			rTmp.setDescripcion("La respuesta es nula.");
		   		}
		   		else
		   	    {
		   			// A reply starting with "KO@" is an error record; any other reply of three or
		   			// more characters is taken as the value to sign.
		   			if (respuesta[i].substring(0,3).equals("KO@"))
		   	        {
		   				// StringTokenizer treats "###" as a set of delimiter characters, so every
		   				// single '#' splits and empty tokens are dropped. Example: "KO@251###Sin
		   				// datos###doc7" leaves "251###Sin datos###doc7", giving tokens "251", "Sin
		   				// datos" and "doc7".
		   				StringTokenizer st = new StringTokenizer(respuesta[i].substring(3), "###");
		   				int j=0;
						// The first token becomes the code, the second the description and the
						// third the document id, in that order; a record with fewer tokens leaves
						// the later fields unset.
						while (st.hasMoreTokens()){
							if(j==0)
							{
								rTmp.setCodigo(st.nextToken());
							}
							else if(j==1)
							{
								rTmp.setDescripcion(st.nextToken());
							}
							else if(j==2)
							{
								rTmp.setId(st.nextToken());
							}
							j++;
						}
		   	        }
		   			else
		   			{
		   				// The whole reply string is kept as the hash to sign, and the fixed code
		   				// "000" marks success for the caller.
		   				rTmp.setHashAFirmar(respuesta[i]);
		   				rTmp.setCodigo("000");
		   				rTmp.setDescripcion("Operación correcta.");
		   			}
		   			
		   	    }
		   		// Each reply position gets a fresh object, so entries never share state.
		   		res[i]=rTmp;
		   	}
		   	
		   	return res;
		   } catch(RemoteException e) {
		        // The remote message is expected to carry a three-character code just before the
		        // first "###" and the text after it. Example: "Fallo 305###Documento no
		        // encontrado" gives error code "305", message "Documento no encontrado" and the
		        // full text as description.
		        String err = e.getLocalizedMessage();
		        SGIFEException ee = new SGIFEException();
		            int r = err.indexOf("###");
		            // When the message has no "###", the SGIFEException is thrown with no code,
		            // message or description set.
		            if(r != -1) {
		                ee.setErrorCode(err.substring(r - 3, r));
		                ee.setMessage(err.substring(r + 3));
		                ee.setDescription(err);
		            }
		        
		        throw ee;
		   }
	}
	
	
	/**
	 * Same flow as getCadenasAFirmar with the extra algoritmo argument forwarded to the service's
	 * getCadenasAFirmarAlg. Replies are decoded by the same rules: "251" for null or short
	 * entries, "KO@" records split into code, description and id, and "000" with the hash
	 * otherwise.
	 */
	protected ResultadoCadenaAFirmar [] getCadenasAFirmarAlg(
	String ids[],
	String papelFirmante,
	String lugar,
	String acuerdo,
	String certUsuario,
	String[] idsAFirmar,
	boolean firmaEnSerie,
	String posicion,
	String estandarYVersionFirma,
	String algoritmo
	)throws SGIFEException
	{
		
		
		/*Firmante*/
		       es.cylenia.cliente.CompiladoWS.Firmante firmante = new es.cylenia.cliente.CompiladoWS.Firmante();
			   firmante.setUsuario(
							   identidad.obtenerUsuario());
			   firmante.setContrasenya(
							   identidad.obtenerContra());
			   firmante.setSistema(
							   identidad.obtenerSistema());
			   firmante.setAplicacion(
							   identidad.obtenerAplicacion());

	   ResultadoCadenaAFirmar [] res= new ResultadoCadenaAFirmar[ids.length];
	   try {
		    
		   	// algoritmo is appended after estandarYVersionFirma; the other arguments match
		   	// getCadenasAFirmar.
		   	String respuesta[] = proxy.getCadenasAFirmarAlg(firmante, 
		   																ids, papelFirmante, lugar, acuerdo,
		   																certUsuario, idsAFirmar, firmaEnSerie, posicion,
		   																estandarYVersionFirma,algoritmo);
		   	
		   	ResultadoCadenaAFirmar rTmp = null;
		   	
		   	for (int i=0;i < respuesta.length;i++)
		   	{
		   		//hago bucle
		   		rTmp= new ResultadoCadenaAFirmar();
		   		
		   		if (respuesta[i] == null || respuesta[i].length()<3)
		   		{
		   			rTmp.setCodigo("251");
		   			rTmp.setDescripcion("La respuesta es nula.");
		   		}
		   		else
		   	    {
		   			// Error records use the same "KO@code###description###id" layout and
		   			// tokenizing as getCadenasAFirmar.
		   			if (respuesta[i].substring(0,3).equals("KO@"))
		   	        {
		   				StringTokenizer st = new StringTokenizer(respuesta[i].substring(3), "###");
		   				int j=0;
						while (st.hasMoreTokens()){
							if(j==0)
							{
								rTmp.setCodigo(st.nextToken());
							}
							else if(j==1)
							{
								rTmp.setDescripcion(st.nextToken());
							}
							else if(j==2)
							{
								rTmp.setId(st.nextToken());
							}
							j++;
						}
		   	        }
		   			else
		   			{
		   				rTmp.setHashAFirmar(respuesta[i]);
		   				rTmp.setCodigo("000");
		   				rTmp.setDescripcion("Operación correcta.");
		   			}
		   			
		   	    }
		   		res[i]=rTmp;
		   	}
		   	
		   	return res;
		   } catch(RemoteException e) {
		        String err = e.getLocalizedMessage();
		        SGIFEException ee = new SGIFEException();
		            // Same code extraction as getCadenasAFirmar: the three characters before the
		            // first "###" become the error code and the rest after it the message.
		            int r = err.indexOf("###");
		            if(r != -1) {
		                ee.setErrorCode(err.substring(r - 3, r));
		                ee.setMessage(err.substring(r + 3));
		                ee.setDescription(err);
		            }
		        
		        throw ee;
		   }
	}	
	
	/**
	 * Sends the signed hashes for the given ids to the service's componerFirmasYAlmacenar in one
	 * call and maps each reply string to a ResultadoAlmacenamiento. archivar, reto and resp are
	 * passed through untouched. Entry-level problems become codes in the results; only a
	 * RemoteException is thrown, as SGIFEException.
	 */
	protected ResultadoAlmacenamiento [] componerFirmasYAlmacenar(
			String ids[], String[] hashsFirmados,
			boolean archivar, String reto, String resp
			)throws SGIFEException
	{
		/*Firmante*/
		
		       es.cylenia.cliente.CompiladoWS.Firmante firmante = new es.cylenia.cliente.CompiladoWS.Firmante();
			   firmante.setUsuario(
							   identidad.obtenerUsuario());
			   firmante.setContrasenya(
							   identidad.obtenerContra());
			   firmante.setSistema(
							   identidad.obtenerSistema());
			   firmante.setAplicacion(
							   identidad.obtenerAplicacion());

	   ResultadoAlmacenamiento [] res= new ResultadoAlmacenamiento[ids.length];
	   // Position of "###" inside the current success reply; overwritten for each element.
	   int in=0;
	   try {
		    
		   	// The Firmante sent here has no semilla, as in the signing-string calls.
		   	String respuesta [] = proxy.componerFirmasYAlmacenar(firmante, 
					ids, hashsFirmados, archivar, reto, resp);
		   	
		   	ResultadoAlmacenamiento rTmp = null;
		   	
		   	for (int i=0;i < respuesta.length;i++)
		   	{
		   		rTmp = new ResultadoAlmacenamiento();
		   		// Null or too-short replies give code "251", as in getCadenasAFirmar.
		   		if (respuesta[i] == null || respuesta[i].length()<3)
		   		{
		   			rTmp.setCodigo("251");
		   			rTmp.setDescripcion("La respuesta es nula.");
		   		}
		   		else
		   	    {
		   			// Error records are tokenized exactly as in getCadenasAFirmar, filling code,
		   			// description and id.
		   			if (respuesta[i].substring(0,3).equals("KO@"))
		   	        {
		   				StringTokenizer st = new StringTokenizer(respuesta[i].substring(3), "###");
		   				int j=0;
						while (st.hasMoreTokens()){
							if(j==0)
							{
								rTmp.setCodigo(st.nextToken());
							}
							else if(j==1)
							{
								rTmp.setDescripcion(st.nextToken());
							}
							else if(j==2)
							{
								rTmp.setId(st.nextToken());
							}
							j++;
						}
		   	        }
		   			else
		   			{
		   				in = respuesta[i].indexOf( "###" );
		   				// A success reply has the form "id###localizador". Example: "D42###LOC-9"
		   				// gives id "D42" and localizador "LOC-9". Code "000" is set but no
		   				// description.
		   				rTmp.setCodigo("000");
		   				rTmp.setId(respuesta[i].substring( 0 , in ));
		   				rTmp.setLocalizador(respuesta[i].substring( in + 3 ));
		   			}
		   	    }
		   		res[i]=rTmp;
		   	}
		   	
		   	return res;
		   } catch(RemoteException e) {
		        String err = e.getLocalizedMessage();
		        SGIFEException ee = new SGIFEException();
		            int r = err.indexOf("###");
		            if(r != -1) {
		                ee.setErrorCode(err.substring(r - 3, r));
		                ee.setMessage(err.substring(r + 3));
		                ee.setDescription(err);
		            }
		        
		        throw ee;
		   }
			
	}
	
	/**
	 * Single-document form of getCadenasAFirmar. It returns the service's reply string as is, with
	 * no "KO@" decoding and no "251" substitution, so callers receive any error record unchanged.
	 */
	protected String getCadenaAFirmar(
	String id,
	String papelFirmante,
	String lugar,
	String acuerdo,
	String certUsuario,
	String[] idsAFirmar,
	boolean firmaEnSerie,
	String posicion,
	String estandarYVersionFirma
	) throws SGIFEException
	{		
		/*Firmante*/
			       es.cylenia.cliente.CompiladoWS.Firmante firmante = new es.cylenia.cliente.CompiladoWS.Firmante();
				   firmante.setUsuario(
								   identidad.obtenerUsuario());
				   firmante.setContrasenya(
								   identidad.obtenerContra());
				   firmante.setSistema(
								   identidad.obtenerSistema());
				   firmante.setAplicacion(
								   identidad.obtenerAplicacion());

		   try {
			    
			   	// id is a single identifier here, while idsAFirmar still travels as an array.
			   	return proxy.getCadenaAFirmar(firmante, 
			   																id, papelFirmante, lugar, acuerdo,
			   																certUsuario, idsAFirmar, firmaEnSerie, posicion, estandarYVersionFirma);
			   } catch(RemoteException e) {
				    // The stack trace is printed before the message is parsed into the
				    // SGIFEException, so transport failures leave a trace in the standard error
				    // output.
				    e.printStackTrace();
			        String err = e.getLocalizedMessage();
			        SGIFEException ee = new SGIFEException();
			            int r = err.indexOf("###");
			            if(r != -1) {
			                ee.setErrorCode(err.substring(r - 3, r));
			                ee.setMessage(err.substring(r + 3));
			                ee.setDescription(err);
			            }
			        
			        throw ee;
			   }
		
	}
	
	/**
	 * Same as getCadenaAFirmar with algoritmo forwarded to getCadenaAFirmarAlg; the raw reply
	 * string is returned and a RemoteException is parsed into an SGIFEException.
	 */
	protected String getCadenaAFirmarAlg(
			String id, String papelFirmante, String lugar,
			String acuerdo, String certUsuario, String[] idsAFirmar,
			boolean firmaEnSerie, String posicion, String estandarYVersionFirma,
			String algoritmo
				) throws SGIFEException
				{		
					/*Firmante*/
						       es.cylenia.cliente.CompiladoWS.Firmante firmante = new es.cylenia.cliente.CompiladoWS.Firmante();
							   firmante.setUsuario(
											   identidad.obtenerUsuario());
							   firmante.setContrasenya(
											   identidad.obtenerContra());
							   firmante.setSistema(
											   identidad.obtenerSistema());
							   firmante.setAplicacion(
											   identidad.obtenerAplicacion());

					   try {
						    
						   	// The reply is returned without any check of its content.
						   	return proxy.getCadenaAFirmarAlg(firmante, 
						   																id, papelFirmante, lugar, acuerdo,
						   																certUsuario, idsAFirmar, firmaEnSerie, 
						   																posicion, estandarYVersionFirma,algoritmo);
						   } catch(RemoteException e) {
						        String err = e.getLocalizedMessage();
						        SGIFEException ee = new SGIFEException();
						            int r = err.indexOf("###");
						            if(r != -1) {
						                ee.setErrorCode(err.substring(r - 3, r));
						                ee.setMessage(err.substring(r + 3));
						                ee.setDescription(err);
						            }
						        
						        throw ee;
						   }
					
				}	
	
	/**
	 * Single-document compose-and-store call. The reply is split at the first "###" into id and
	 * localizador. Unlike the array version there is no "KO@" or "251" handling, and the code and
	 * description fields are left unset.
	 */
	protected ResultadoAlmacenamiento componerFirmaYAlmacenar(
	String id,
	String hashFirmado,
	boolean archivar, 
	String reto,
	String resp
	)throws SGIFEException
	{
		/*Firmante*/
		
	       es.cylenia.cliente.CompiladoWS.Firmante firmante = new es.cylenia.cliente.CompiladoWS.Firmante();
		   firmante.setUsuario(
						   identidad.obtenerUsuario());
		   firmante.setContrasenya(
						   identidad.obtenerContra());
		   firmante.setSistema(
						   identidad.obtenerSistema());
		   firmante.setAplicacion(
						   identidad.obtenerAplicacion());

	   ResultadoAlmacenamiento res=new ResultadoAlmacenamiento();
	
	   try {
		    
		   	// reto and resp reach the service exactly as given.
		   	String respuesta = proxy.componerFirmaYAlmacenar(firmante, 
																id,hashFirmado,archivar, reto, resp);
		   	
		   	// Everything before the first "###" is the id, and everything after it, including any
		   	// later "###", is the localizador. Example: "D42###LOC###9" gives id "D42" and
		   	// localizador "LOC###9".
		   	int in = respuesta.indexOf( "###" );
		   	res.setId(respuesta.substring( 0 , in ));
		   	res.setLocalizador(respuesta.substring( in + 3 ));
		   	return res;
		   } catch(RemoteException e) {
		        String err = e.getLocalizedMessage();
		        SGIFEException ee = new SGIFEException();
		            int r = err.indexOf("###");
		            if(r != -1) {
		                ee.setErrorCode(err.substring(r - 3, r));
		                ee.setMessage(err.substring(r + 3));
		                ee.setDescription(err);
		            }
		        
		        throw ee;
		   }
			
	}
	
	/**
	 * Six-argument overload. It sends id, hashFirmado, archivar, reto and resp to
	 * componerFirmaYAlmacenar and splits the reply at the first "###" into id and localizador, as
	 * the overload above does.
	 */
	protected ResultadoAlmacenamiento componerFirmaYAlmacenar(
			String id,
			String hashFirmado,
			boolean archivar, 
			String reto,
			String resp,
			String firmaAbajo
			)throws SGIFEException
			{
				/*Firmante*/
				
			       es.cylenia.cliente.CompiladoWS.Firmante firmante = new es.cylenia.cliente.CompiladoWS.Firmante();
				   firmante.setUsuario(
								   identidad.obtenerUsuario());
				   firmante.setContrasenya(
								   identidad.obtenerContra());
				   firmante.setSistema(
								   identidad.obtenerSistema());
				   firmante.setAplicacion(
			    			   identidad.obtenerAplicacion());
			   ResultadoAlmacenamiento res=new ResultadoAlmacenamiento();
			
			   try {
				    
				   	// Same remote operation and argument list as the five-argument overload.
				   	String respuesta = proxy.componerFirmaYAlmacenar(firmante, 
																		id,hashFirmado,archivar, reto, resp);
				   	
				   	int in = respuesta.indexOf( "###" );
				   	res.setId(respuesta.substring( 0 , in ));
				   	res.setLocalizador(respuesta.substring( in + 3 ));
				   	return res;
				   } catch(RemoteException e) {
				        String err = e.getLocalizedMessage();
				        SGIFEException ee = new SGIFEException();
				            int r = err.indexOf("###");
				            if(r != -1) {
				                ee.setErrorCode(err.substring(r - 3, r));
				                ee.setMessage(err.substring(r + 3));
				                ee.setDescription(err);
				            }
				        
				        throw ee;
				   }
					
			}
	
	/**
	 * Forwards the original and transformed PDF bytes with their hash, machine name and error text
	 * to the service and returns its reply string. The call carries no Firmante, so identidad is
	 * not involved. A RemoteException is printed and wrapped in a GenericException with a fixed
	 * message.
	 */
	public String almacenarPDFTransformado(String uuid, byte[] pdf, byte[] pdfA, 
			String hash, String maquina, String msgError)
		throws GenericException
	{		   
	   try {
		    
		   	// pdf and pdfA go out as raw bytes, without the Comprimir step the storage workers
		   	// apply.
		   	return proxy.almacenarPDFTransformado(uuid, pdf, pdfA, hash, maquina, msgError);
		   } catch(RemoteException e) {
			    e.printStackTrace();
		        throw new GenericException(new SIAException(e, "Error al llamar al WS de almacenar PDF"));
		   }
	}
	
	/**
	 * Sends id and uuidAplic to establecerUUIDAplic with a Firmante that, unlike the
	 * signing-string calls, also carries semilla. The service's reply string is returned
	 * unchanged, and a RemoteException becomes a GenericException with a fixed message.
	 */
	public String establecerUUIDAplic(String id, String uuidAplic)
		throws GenericException
	{				
		Firmante firmante = new Firmante();
		firmante.setUsuario(
				identidad.obtenerUsuario());
		firmante.setContrasenya(
				identidad.obtenerContra());
		firmante.setSistema(
				identidad.obtenerSistema());
		firmante.setAplicacion(
				identidad.obtenerAplicacion());
		// semilla is included here, as in all storage workers.
		firmante.setSemilla(
				identidad.obtenerSemilla());
		
	   try {
	   	return proxy.establecerUUIDAplic(firmante, id, uuidAplic);
	   } catch(RemoteException e) {
		    e.printStackTrace();
	        throw new GenericException(new SIAException(e, "Error al llamar al WS de establecerUUIDAplic"));
	   }
	}
	
	/**
	 * Delegates to guardarUnoJustificanteIndicaValidacion with validarSoloIntegridad and
	 * archivarDocumento both false. The value received as firma is forwarded in the pregunta
	 * position, so it is appended as the "#p#" entry of the extra data. Because of
	 * addPreguntaRespuesta, firma and respuesta must be both null or both non-null, or the call
	 * fails with "708".
	 */
	public JustificanteXML guardarUnoJustificante(boolean nojustificante, byte[] doc, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String firma,
			String respuesta
			)
	throws GenericException
	{
		SIALogger.iniMetodo();
		// The local only carries the value into the worker call below.
		boolean validarSoloIntegridad = false;
		return guardarUnoJustificanteIndicaValidacion(nojustificante,doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,descripcion,tipoMime,validarSoloIntegridad,false,firma,respuesta);
	}

	/**
	 * Same as guardarUnoJustificante but with archivarDocumento true; firma is again forwarded as
	 * the pregunta.
	 */
	public JustificanteXML archivarUnoJustificante(boolean nojustificante, byte[] doc, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String firma,
			String respuesta
			)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return guardarUnoJustificanteIndicaValidacion(nojustificante,doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,descripcion,tipoMime,validarSoloIntegridad,true,firma,respuesta);
	}
	
	/**
	 * Delegates to guardarUnoJustificanteIndicaValidacionIncondicional with both flags false. That
	 * worker accepts any code starting with "000" and puts the code, not the receipt id, first in
	 * the returned JustificanteXML.
	 */
	public JustificanteXML guardarUnoJustificanteIncondicional(boolean nojustificante, byte[] doc, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,
			String respuesta
			)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		// pregunta and respuesta follow the same pairing rule as in the other workers.
		return guardarUnoJustificanteIndicaValidacionIncondicional(nojustificante,
				doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,
				descripcion,tipoMime,validarSoloIntegridad,false,pregunta,respuesta);
	}

	/**
	 * As guardarUnoJustificanteIncondicional but with archivarDocumento true.
	 */
	public JustificanteXML archivarUnoJustificanteIncondicional(boolean nojustificante, byte[] doc, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,
			String respuesta
			)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		// The literal false has the same value as the unused local validarSoloIntegridad.
		return guardarUnoJustificanteIndicaValidacionIncondicional(nojustificante,
				doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,
				descripcion,tipoMime,false,true,pregunta,respuesta);
	}

	/**
	 * Delegates to guardarUnoJustificanteIndicaValidacionRepositorio with both flags false. That
	 * worker also stores descripcion as the document's description and name, and returns the
	 * receipt id with its signature.
	 */
	public JustificanteXML guardarUnoJustificanteRepositorio(boolean nojustificante, byte[] doc, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,
			String respuesta
			)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return guardarUnoJustificanteIndicaValidacionRepositorio(nojustificante,doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,descripcion,tipoMime,validarSoloIntegridad,false,pregunta,respuesta);
	}
	
	/**
	 * Batch form that sends every DocumentoAAlmacenar in one remote call through
	 * guardarUnoJustificanteIndicaValidacionRepositorioPooleado with both flags false. Each result
	 * slot holds the receipt id and signature, or "-1" with no signature for a failed document. No
	 * pregunta or respuesta entries are added; each document's own extra data is sent as given.
	 */
	public JustificanteXML[] guardarUnoJustificanteRepositorioPooleado(
			boolean nojustificante,
			DocumentoAAlmacenar[] documentos
			)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return guardarUnoJustificanteIndicaValidacionRepositorioPooleado(nojustificante,documentos,false,false);
	}
	
	
	/**
	 * As guardarUnoJustificanteRepositorioPooleado but with archivarDocumento true.
	 */
	public JustificanteXML[] archivarUnoJustificanteRepositorioPooleado(
			boolean nojustificante,
			DocumentoAAlmacenar[] documentos
			)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return guardarUnoJustificanteIndicaValidacionRepositorioPooleado(nojustificante,documentos,false,true);
	}
	
	/**
	 * As guardarUnoJustificanteRepositorio but with archivarDocumento true.
	 */
	public JustificanteXML archivarUnoJustificanteRepositorio(boolean nojustificante, byte[] doc, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,
			String respuesta
			)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return guardarUnoJustificanteIndicaValidacionRepositorio(nojustificante,doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,descripcion,tipoMime,validarSoloIntegridad,true,pregunta,respuesta);
	}
	
	
	/**
	 * Delegates to guardarUnoJustificanteIndicaValidacionRepositorioIncondicional with both flags
	 * false and forwards infoAdicionalPDFA into Otrosdatos. The result carries the service code
	 * where the repository variant carries the receipt id.
	 */
	public JustificanteXML guardarUnoJustificanteRepositorioIncondicional(
			boolean nojustificante,
			byte[] doc, 
			String[] datosextra, 
			String ethernet, 
			String ipDir, 
			String oficina, 
			Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,
			String respuesta,
			String infoAdicionalPDFA
			)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return guardarUnoJustificanteIndicaValidacionRepositorioIncondicional(
				nojustificante,doc,datosextra,ethernet,ipDir,oficina,tarjeta,
				tipofechado,descripcion,tipoMime,false,false,pregunta,respuesta,infoAdicionalPDFA);
	}

	
	
	
	/**
	 * Batch form through guardarUnoJustificanteIndicaValidacionRepositorioIncondicionalPooleado
	 * with both flags false. A slot is built whenever the service returned a receipt for it, even
	 * when its code does not start with "000", so callers must read the code of each slot.
	 */
	public JustificanteXML[] guardarUnoJustificanteRepositorioIncondicionalPooleado(
	boolean nojustificante,
	DocumentoAAlmacenar[] documentos
	)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return guardarUnoJustificanteIndicaValidacionRepositorioIncondicionalPooleado(nojustificante,documentos,false,false);
	}
	
	
	/**
	 * As guardarUnoJustificanteRepositorioIncondicional but with archivarDocumento true.
	 */
	public JustificanteXML archivarUnoJustificanteRepositorioIncondicional(boolean nojustificante,
			byte[] doc, 
			String[] datosextra, 
			String ethernet, 
			String ipDir, 
			String oficina, 
			Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,
			String respuesta,
			String infoAdicionalPDFA
			)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return guardarUnoJustificanteIndicaValidacionRepositorioIncondicional(
				nojustificante,doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,descripcion,
				tipoMime,false,true,pregunta,respuesta,infoAdicionalPDFA
				);
	}
	
	
	
	
	/**
	 * As guardarUnoJustificanteRepositorioIncondicionalPooleado but with archivarDocumento true.
	 */
	public JustificanteXML[] archivarUnoJustificanteRepositorioIncondicionalPooleado(
	boolean nojustificante,
	DocumentoAAlmacenar[] documentos
	)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return guardarUnoJustificanteIndicaValidacionRepositorioIncondicionalPooleado(nojustificante,documentos,false,true);
	}
	
	/**
	 * Same path as guardarUnoJustificante, but validarSoloIntegridad is sent as true and
	 * archivarDocumento as false.
	 */
	public JustificanteXML guardarUnoJustificanteNoValidaCerts(boolean nojustificante, byte[] doc, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,
			String respuesta
			)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return guardarUnoJustificanteIndicaValidacion(nojustificante,doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,descripcion,tipoMime,validarSoloIntegridad,false,pregunta,respuesta);
	}
	
	/**
	 * As guardarUnoJustificanteNoValidaCerts but with archivarDocumento true.
	 */
	public JustificanteXML archivarUnoJustificanteNoValidaCerts(boolean nojustificante, byte[] doc, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,
			String respuesta
			)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return guardarUnoJustificanteIndicaValidacion(nojustificante,doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,descripcion,tipoMime,validarSoloIntegridad,true,pregunta,respuesta);
	}
	
	
	/**
	 * Incondicional worker with validarSoloIntegridad true and archivarDocumento false; the result
	 * carries the service code first.
	 */
	public JustificanteXML guardarUnoJustificanteNoValidaCertsIncondicional(boolean nojustificante, byte[] doc, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,
			String respuesta
			)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return guardarUnoJustificanteIndicaValidacionIncondicional(nojustificante,
				doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,
				descripcion,tipoMime,validarSoloIntegridad,false,pregunta,respuesta);
	}
	
	/**
	 * Incondicional worker with both validarSoloIntegridad and archivarDocumento true.
	 */
	public JustificanteXML archivarUnoJustificanteNoValidaCertsIncondicional(boolean nojustificante, byte[] doc, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,
			String respuesta
			)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return guardarUnoJustificanteIndicaValidacionIncondicional(nojustificante,
				doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,
				descripcion,tipoMime,validarSoloIntegridad,true,pregunta,respuesta);
	}
	
	
	/**
	 * Repository worker with validarSoloIntegridad true and archivarDocumento false.
	 */
	public JustificanteXML guardarUnoJustificanteNoValidaCertsRepositorio(boolean nojustificante, byte[] doc, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,
			String respuesta
			)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return guardarUnoJustificanteIndicaValidacionRepositorio(nojustificante,doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,descripcion,tipoMime,validarSoloIntegridad,false,pregunta,respuesta);
	}
	


	/**
	 * Batch repository worker with validarSoloIntegridad true and archivarDocumento false; failed
	 * documents come back as "-1".
	 */
	public JustificanteXML[] guardarUnoJustificanteNoValidaCertsRepositorioPooleado(
	boolean nojustificante,
	DocumentoAAlmacenar[] documentos
	)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return guardarUnoJustificanteIndicaValidacionRepositorioPooleado(nojustificante,documentos,true,false);
	}
	
	/**
	 * Repository worker with both validarSoloIntegridad and archivarDocumento true.
	 */
	public JustificanteXML archivarUnoJustificanteNoValidaCertsRepositorio(boolean nojustificante, byte[] doc, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,
			String respuesta
			)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return guardarUnoJustificanteIndicaValidacionRepositorio(nojustificante,doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,descripcion,tipoMime,validarSoloIntegridad,true,pregunta,respuesta);
	}
	
	/**
	 * Batch repository worker with both flags true.
	 */
	public JustificanteXML[] archivarUnoJustificanteNoValidaCertsRepositorioPooleado(
	boolean nojustificante,
	DocumentoAAlmacenar[] documentos
	)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return guardarUnoJustificanteIndicaValidacionRepositorioPooleado(nojustificante,documentos,true,true);
	}
	
	/**
	 * Repository Incondicional worker with validarSoloIntegridad true, archivarDocumento false and
	 * infoAdicionalPDFA forwarded.
	 */
	public JustificanteXML guardarUnoJustificanteNoValidaCertsRepositorioIncondicional(boolean nojustificante,
			byte[] doc, 
			String[] datosextra, 
			String ethernet, 
			String ipDir, 
			String oficina, 
			Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,
			String respuesta,
			String infoAdicionalPDFA
			)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return guardarUnoJustificanteIndicaValidacionRepositorioIncondicional(
				nojustificante,doc,datosextra,ethernet,ipDir,oficina,tarjeta,
				tipofechado,descripcion,tipoMime,true,false,pregunta,respuesta,infoAdicionalPDFA);
	}
	/**
	 * Batch Incondicional repository worker with validarSoloIntegridad true and archivarDocumento
	 * false.
	 */
	public JustificanteXML[] guardarUnoJustificanteNoValidaCertsRepositorioIncondicionalPooleado(
			boolean nojustificante,
			DocumentoAAlmacenar[] documentos
	)		
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return guardarUnoJustificanteIndicaValidacionRepositorioIncondicionalPooleado(nojustificante,
				documentos,true,false);
	}
	
	
	/**
	 * Repository Incondicional worker with both flags true and infoAdicionalPDFA forwarded.
	 */
	public JustificanteXML archivarUnoJustificanteNoValidaCertsRepositorioIncondicional(boolean nojustificante,
			byte[] doc, 
			String[] datosextra, 
			String ethernet, 
			String ipDir, 
			String oficina, 
			Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,
			String respuesta,
			String infoAdicionalPDFA)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return guardarUnoJustificanteIndicaValidacionRepositorioIncondicional(
				nojustificante,doc,datosextra,ethernet,ipDir,oficina,tarjeta,
				tipofechado,descripcion,tipoMime,true,true,pregunta,respuesta,infoAdicionalPDFA);
	}
	
	
	/**
	 * Batch Incondicional repository worker with both flags true.
	 */
	public JustificanteXML[] archivarUnoJustificanteNoValidaCertsRepositorioIncondicionalPooleado(
	boolean nojustificante,
	DocumentoAAlmacenar[] documentos
	)		
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return guardarUnoJustificanteIndicaValidacionRepositorioIncondicionalPooleado(nojustificante,
				documentos,true,true);
	}
	
	/**
	 * Core single-document store. It checks the identity, compresses the bytes into a Documento,
	 * appends pregunta and respuesta to the extra data, fills Otrosdatos and calls
	 * almacenarFirmaCorrecta with a final false. Only an exact "000" counts as success, and the
	 * receipt's id and signature become the JustificanteXML. Every failure leaves as
	 * GenericException: a service-side GenericException unchanged, other remote faults as "899",
	 * own SIAException wrapped, and unexpected runtime errors as "999".
	 */
	protected JustificanteXML guardarUnoJustificanteIndicaValidacion(boolean nojustificante, byte[] docarg, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta, String tipofechado,String descripcion,String tipoMime,
			boolean validarSoloIntegridad,boolean archivarDocumento,String pregunta,String respuesta)
	throws GenericException
	{
		SIALogger.iniMetodo();		
		JustificanteServicio justi=null;
		
		/*Resultado*/
		TresultadoHolder resultado = new TresultadoHolder();
		
		// Output holder required by the remote signature; its value is not read in this method.
		StringHolder idHolder = new StringHolder();
		
		try
		{
			
			// Any SIAException raised by this check is caught below and wrapped in a
			// GenericException before any remote work starts.
			Identidad.compruebaExisteIdentidad(identidad);
			// A null byte array is rejected with code "695" before anything is compressed or sent;
			// an empty but non-null array passes this check.
			if (null == docarg) 
			{
				SIALogger.println(3,"Se ha pasado un documento vacío");
				throw new SIAException("695");
			}
			else
			{
				Documento doc = new Documento();
				/*Otrosdatos*/
				Otrosdatos  otros  = new Otrosdatos();
				
				/*Firmante*/
				Firmante firmante = new Firmante();
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setContrasenya(identidad.obtenerContra());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());													
				firmante.setSemilla(identidad.obtenerSemilla());		
				
				// Comprimir fills doc from the raw bytes; the mime type is set afterwards on the
				// same Documento.
				Comprimir.clienteComprimeDocumentoEnviar(docarg, doc);
				doc.setTipomime(tipoMime);
							
				
				// Appends "#p#" and "#r#" entries after the caller's extra data. A pregunta
				// without respuesta, or the reverse, fails here with "708" and nothing is sent.
				String [] datosExtraPregResp = addPreguntaRespuesta(datosextra, pregunta, respuesta);
				
				MatrizDatosExtra extra= new MatrizDatosExtra();
				// The whole extra data travels as one string produced by MatrizSOAP.toSOAP and
				// wrapped in a MatrizDatosExtra.
				String lista = MatrizSOAP.toSOAP(datosExtraPregResp);
				extra.setLista(lista);
				otros.setExtra(extra);
				otros.setEthernet(ethernet);
				otros.setOficina(oficina);
				// System and user login come from identidad rather than from the caller, so they
				// match the Firmante sent in the same request.
				otros.setSistema(identidad.obtenerSistema());
				otros.setTarjeta(tarjeta);
				otros.setTipofechado(tipofechado);
				otros.setUserlogin(identidad.obtenerUsuario());
				otros.setIP(ipDir);
				
				// The service receives nojustificante as the text "TRUE" or as an empty string,
				// not as a boolean.
				if (nojustificante)
					otros.setNojustificante("TRUE");
				else otros.setNojustificante("");
				
				
				// The status comes back in the resultado holder, while the returned receipt
				// supplies id and signature.
				justi = proxy.almacenarFirmaCorrecta(doc, otros, firmante,
				validarSoloIntegridad, archivarDocumento,idHolder,
				resultado,false);
			}
			// The code must equal "000" exactly here, so a code with text after "000" is treated
			// as a failure, unlike the Incondicional workers that use startsWith.
			String codigoError = resultado.value.getResultado();
			String mensajeError = resultado.value.getMensaje();
			if(!"000".equals(codigoError)) 
			{
				SIALogger.println(3,"Problema almacenando. Código: "+codigoError+" - Descripción: "+mensajeError);
				// Thrown inside the try, so the SIAException handler below wraps it in a
				// GenericException that keeps this code and message.
				throw new SIAException(codigoError, mensajeError);
			}
			SIALogger.println(3,"Se almacenó el documento en el repositorio. ID="+justi.getID());
		} 
		catch (RemoteException e) 
		{
	    	// When the remote fault carries a GenericException as its detail, that exception is
	    	// rethrown unchanged with the service's own code; any other remote fault becomes code
	    	// "899".
	    	Throwable excepcionRemota = e.detail;
	    	if(excepcionRemota != null && excepcionRemota instanceof GenericException) 
	    	{
	    		throw (GenericException) excepcionRemota;
	    	} 
	    	else 
	    	{
	    		throw new GenericException(new SIAException(e, "899"));
	    	}
		} 
		catch (SIAException e) 
		{
			// Cuando el error es de nuestra propia aplicación
			GenericException e1 = new GenericException(e);
			throw e1;
		} 
		catch (RuntimeException e) 
		{
			// Cuando el error no es controlado
			GenericException e1 = new GenericException(new SIAException("999"));
			// The original runtime error is not attached; callers only see code "999".
			throw e1;
		}
		// Built after the try, so it is reached only when the call succeeded and the code check
		// passed.
		return new JustificanteXML(justi.getID(), justi.getSignature());
	}
	
	
	
	/**
	 * Same preparation as guardarUnoJustificanteIndicaValidacion, but it calls the service's
	 * almacenarFirma and accepts any result code that starts with "000". The returned
	 * JustificanteXML gets that code as its first constructor argument, where the other worker
	 * passes justi.getID(). Failures are mapped to GenericException with the same rules.
	 */
	protected JustificanteXML guardarUnoJustificanteIndicaValidacionIncondicional(
			boolean nojustificante, byte[] docarg, 
			String[] datosextra, String ethernet, 
			String ipDir, String oficina, 
			Boolean tarjeta, String tipofechado,
			String descripcion,String tipoMime,
			boolean validarSoloIntegridad,boolean archivarDocumento,
			String pregunta,String respuesta)
	throws GenericException
	{
		SIALogger.iniMetodo();		
		JustificanteServicio justi=null;
		
		/*Resultado*/
		TresultadoHolder resultado = new TresultadoHolder();
		
		StringHolder idHolder = new StringHolder();
		String codigoError="";
		String mensajeError ="";
		
		try
		{
			
			Identidad.compruebaExisteIdentidad(identidad);
			if (null == docarg) 
			{
				SIALogger.println(3,"Se ha pasado un documento vacío");
				throw new SIAException("695");
			}
			else
			{
				Documento doc = new Documento();
				/*Otrosdatos*/
				Otrosdatos  otros  = new Otrosdatos();
				
				/*Firmante*/
				Firmante firmante = new Firmante();
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setContrasenya(identidad.obtenerContra());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());													
				firmante.setSemilla(identidad.obtenerSemilla());		
				
				Comprimir.clienteComprimeDocumentoEnviar(docarg, doc);
				doc.setTipomime(tipoMime);
			
				String [] datosExtraPregResp = addPreguntaRespuesta(datosextra, pregunta, respuesta);
				
				MatrizDatosExtra extra= new MatrizDatosExtra();
				String lista = MatrizSOAP.toSOAP(datosExtraPregResp);
				extra.setLista(lista);
				otros.setExtra(extra);
				otros.setEthernet(ethernet);
				otros.setOficina(oficina);
				otros.setSistema(identidad.obtenerSistema());
				otros.setTarjeta(tarjeta);
				otros.setTipofechado(tipofechado);
				otros.setUserlogin(identidad.obtenerUsuario());
				otros.setIP(ipDir);
				
				if (nojustificante)
					otros.setNojustificante("TRUE");
				else otros.setNojustificante("");
				
				
				// Same arguments as the almacenarFirmaCorrecta call in
				// guardarUnoJustificanteIndicaValidacion, including the final false, but sent to
				// almacenarFirma.
				justi = proxy.almacenarFirma(doc, otros, firmante,
				validarSoloIntegridad, archivarDocumento,idHolder,
				resultado,false);
				
				codigoError = resultado.value.getResultado();
				mensajeError = resultado.value.getMensaje();				
			}
			
			// startsWith accepts codes such as "000#D42"; such a code passes the check and is
			// later returned whole.
			if(!codigoError.startsWith("000"))
			{
				SIALogger.println(3,"Problema almacenando. Código: "+codigoError+" - Descripción: "+mensajeError);
				throw new SIAException(codigoError, mensajeError);
			}
			SIALogger.println(3,"Se almacenó el documento en el repositorio. ID="+justi.getID());
		} 
		catch (RemoteException e) 
		{
	    	Throwable excepcionRemota = e.detail;
	    	if(excepcionRemota != null && excepcionRemota instanceof GenericException) 
	    	{
	    		throw (GenericException) excepcionRemota;
	    	} 
	    	else 
	    	{
	    		throw new GenericException(new SIAException(e, "899"));
	    	}
		} 
		catch (SIAException e) 
		{
			// Cuando el error es de nuestra propia aplicación
			GenericException e1 = new GenericException(e);
			throw e1;
		} 
		catch (RuntimeException e) 
		{
			// Cuando el error no es controlado
			GenericException e1 = new GenericException(new SIAException("999"));
			throw e1;
		}
		// The code, not justi.getID(), goes first, so a code like "000#D42" reaches the caller
		// intact for later splitting.
		return new JustificanteXML(codigoError, justi.getSignature());
	}
	

	/**
	 * Batch form of the Incondicional worker. It prepares every document first, then sends all of
	 * them in one almacenarFirmaPooleada call with a final true. A null document anywhere aborts
	 * the whole batch with "695" before the call. Each slot then holds the code and signature when
	 * its code starts with "000", otherwise "-1" with no signature; per-document failures are only
	 * logged.
	 */
	protected JustificanteXML[] guardarUnoJustificanteIndicaValidacionIncondicionalPooleado(
			boolean nojustificante,DocumentoAAlmacenar[] docs,
			boolean validarSoloIntegridad,boolean archivarDocumento)
	throws GenericException
	{
		SIALogger.iniMetodo();		
		JustificanteServicio[] justi=new JustificanteServicio[docs.length];
		
		/*Resultado*/
		TresultadosHolder resultado = new TresultadosHolder();		
		// One empty Tresultado per document is placed in the holder before the call, so the array
		// sent out has an entry at each position.
		resultado.value = new Tresultado[docs.length];
		IdsHolder id =new IdsHolder();
		// Sized by the input, so the result has one entry for each document submitted.
		JustificanteXML [] justificantesRetorno=new JustificanteXML[docs.length];
		
		try
		{
			
			Identidad.compruebaExisteIdentidad(identidad);
			Documento[] docus=new Documento[docs.length];
			Otrosdatos[] otrosDatos= new Otrosdatos[docs.length];
			
			
				/*Firmante*/
				Firmante firmante = new Firmante();
				// A single Firmante, including semilla, serves the whole batch.
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setContrasenya(identidad.obtenerContra());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());													
				firmante.setSemilla(identidad.obtenerSemilla());
			
			for (int i=0;i<docs.length;i++)
			{
				// Checked inside the loop, so documents before the null one have already been
				// compressed when the batch is abandoned.
				if (null == docs[i].getDoc()) 
				{
					SIALogger.println(3,"Se ha pasado un documento vacío");
					throw new SIAException("695");
					
				
				}
				Documento doc = new Documento();
				/*Otrosdatos*/
				Otrosdatos  otros  = new Otrosdatos();
				
				
				
				Comprimir.clienteComprimeDocumentoEnviar(docs[i].getDoc(), doc);
				doc.setTipomime(docs[i].getTipoMime());
				MatrizDatosExtra extra= new MatrizDatosExtra();
				// Unlike the single-document workers, each document's extra data is sent as given,
				// with no pregunta or respuesta entries.
				String lista = MatrizSOAP.toSOAP(docs[i].getDatosExtra());
				extra.setLista(lista);
				otros.setExtra(extra);
				otros.setEthernet(docs[i].getEthernet());
				otros.setOficina(docs[i].getOficina());
				otros.setSistema(identidad.obtenerSistema());
				otros.setTarjeta(docs[i].getTarjeta());
				otros.setTipofechado(docs[i].getTipofechado());
				otros.setUserlogin(identidad.obtenerUsuario());
				otros.setIP(docs[i].getIpDir());
				
				if (nojustificante)
					otros.setNojustificante("TRUE");
				else otros.setNojustificante("");
				
			
				otrosDatos[i]=otros;
				docus[i]=doc;
				resultado.value[i]= new Tresultado();
			}
			// Documents, Otrosdatos and result holders travel as parallel arrays whose positions
			// match the input order.
			justi = proxy.almacenarFirmaPooleada(docus, otrosDatos, firmante,
					validarSoloIntegridad, archivarDocumento,id,
					resultado,true);
			
			// Walks by input position and reads resultado.value[i] and justi[i], so it relies on
			// the service returning at least one entry per document sent.
			for (int i=0;i<docs.length;i++)
			{
			String codigoError = resultado.value[i].getResultado();
			String mensajeError = resultado.value[i].getMensaje();
			
			if(codigoError.startsWith("000")) {
				SIALogger.println(3,"resultado->" + codigoError);
				SIALogger.println(3,"mensaje->" + mensajeError );
				SIALogger.println(3,"Se almacenó el documento en el repositorio. ID="+justi[i].getID());
				
			} else {
				SIALogger.println(3,"Problema almacenando. Código: "+codigoError+" - Descripción: "+mensajeError);
			} 
			
			// A missing receipt or a code not starting with "000" gives the marker "-1" with a
			// null signature.
			if (null!=justi[i]&&codigoError.startsWith("000")){
				justificantesRetorno[i]=new JustificanteXML(codigoError,justi[i].getSignature());
			}
			else justificantesRetorno[i]= new JustificanteXML("-1",null);
			
			}
		} 
		catch (RemoteException e) 
		{
	    	Throwable excepcionRemota = e.detail;
	    	if(excepcionRemota != null && excepcionRemota instanceof GenericException) 
	    	{
	    		throw (GenericException) excepcionRemota;
	    	} 
	    	else 
	    	{
	    	throw new GenericException(new SIAException(e, "899"));
			}
		} 
		catch (SIAException e) 
		{
			// Cuando el error es de nuestra propia aplicación
			GenericException e1 = new GenericException(e);
			throw e1;
		} 
		catch (RuntimeException e) 
		{
			// Cuando el error no es controlado
			GenericException e1 = new GenericException(new SIAException("999"));
			throw e1;
		}
		
		return justificantesRetorno;
	}

	
/**
 * Single-document store through almacenarFirmaCorrectaValidaUltima with a final true. Success
 * means a code starting with "000", checked inside the else branch, and the result pairs the
 * receipt id with its signature. Remote faults print their stack trace before being mapped to
 * GenericException.
 */
protected JustificanteXML guardarUnoJustificanteRepositorioIndicaValidacionUltima(boolean nojustificante, byte[] docarg, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta, String tipofechado,String descripcion,String tipoMime,
			boolean validarSoloIntegridad,boolean archivarDocumento,String pregunta,String respuesta)throws GenericException
	{
		SIALogger.iniMetodo();		
		JustificanteServicio justi=null;
		TresultadoHolder resultado = new TresultadoHolder();
		JustificanteXML res =null;
		
		// Output holder required by the remote call; its value is not read here.
		StringHolder idHolder = new StringHolder();
		
		
		
		try
		{
			
			Identidad.compruebaExisteIdentidad(identidad);
			if (null == docarg) 
			{
				SIALogger.println(3,"Se ha pasado un documento vacío");
				throw new SIAException("695");
			}
			else
			{
				Documento doc = new Documento();
				/*Otrosdatos*/
				Otrosdatos  otros  = new Otrosdatos();
				
				/*Firmante*/
				Firmante firmante = new Firmante();
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setContrasenya(identidad.obtenerContra());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());													
				firmante.setSemilla(identidad.obtenerSemilla());		
				
				Comprimir.clienteComprimeDocumentoEnviar(docarg, doc);
				doc.setTipomime(tipoMime);
				
				String [] datosExtraPregResp = addPreguntaRespuesta(datosextra, pregunta, respuesta);
				
				MatrizDatosExtra extra= new MatrizDatosExtra();
				String lista = MatrizSOAP.toSOAP(datosExtraPregResp);
				extra.setLista(lista);
				otros.setExtra(extra);
				otros.setEthernet(ethernet);
				otros.setOficina(oficina);
				otros.setSistema(identidad.obtenerSistema());
				otros.setTarjeta(tarjeta);
				otros.setTipofechado(tipofechado);
				otros.setUserlogin(identidad.obtenerUsuario());
				otros.setIP(ipDir);
				
				if (nojustificante)
					otros.setNojustificante("TRUE");
				else otros.setNojustificante("");
				
				
				// The final true matches the repository workers; the code check follows inside the
				// same branch.
				justi = proxy.almacenarFirmaCorrectaValidaUltima(doc, otros, firmante,
				validarSoloIntegridad, archivarDocumento,idHolder,
				resultado,true);
				
				String codigoError = resultado.value.getResultado();
				String mensajeError = resultado.value.getMensaje();
				
				if(!codigoError.startsWith("000"))
				{
					SIALogger.println(3,"Problema almacenando. Código: "+codigoError+" - Descripción: "+mensajeError);
					throw new SIAException(codigoError, mensajeError);
				}
				SIALogger.println(3,"Se almacenó el documento en el repositorio. ID="+justi.getID());
			}
			
			
		} 
		catch (RemoteException e) 
		{
			e.printStackTrace();
	    	Throwable excepcionRemota = e.detail;
	    	if(excepcionRemota != null && excepcionRemota instanceof GenericException) 
	    	{
	    		throw (GenericException) excepcionRemota;
	    	} 
	    	else 
	    	{
	    		throw new GenericException(new SIAException(e, "899"));
	    	}
		} 
		catch (SIAException e) 
		{
			// Cuando el error es de nuestra propia aplicación
			GenericException e1 = new GenericException(e);
			throw e1;
		} 
		catch (RuntimeException e) 
		{
			// Cuando el error no es controlado
			GenericException e1 = new GenericException(new SIAException("999"));
			throw e1;
		}
		// Reached only when the try completed; justi is set then, because a null document throws
		// earlier.
		res = new JustificanteXML(justi.getID(), justi.getSignature());
		return res;
	}

/**
 * Repository form of guardarUnoJustificanteIndicaValidacion. It also copies descripcion into the
 * Documento's description and name, calls almacenarFirmaCorrecta with a final true, and accepts
 * codes that start with "000". The result pairs receipt id and signature; remote faults print
 * their stack trace before mapping.
 */
protected JustificanteXML guardarUnoJustificanteIndicaValidacionRepositorio(boolean nojustificante, byte[] docarg, String[] datosextra, 
		String ethernet, String ipDir, String oficina, Boolean tarjeta, String tipofechado,String descripcion,String tipoMime,
		boolean validarSoloIntegridad,boolean archivarDocumento,String pregunta,String respuesta)throws GenericException
{
	SIALogger.iniMetodo();		
	JustificanteServicio justi=null;
	TresultadoHolder resultado = new TresultadoHolder();
	JustificanteXML res =null;
		
	StringHolder idHolder = new StringHolder();		
	try
	{
		
		Identidad.compruebaExisteIdentidad(identidad);
		if (null == docarg) 
		{
			SIALogger.println(3,"Se ha pasado un documento vacío");
			throw new SIAException("695");
		}
		else
		{
			Documento doc = new Documento();
			/*Otrosdatos*/
			Otrosdatos  otros  = new Otrosdatos();
			
			/*Firmante*/
			Firmante firmante = new Firmante();
			firmante.setUsuario(identidad.obtenerUsuario());
			firmante.setContrasenya(identidad.obtenerContra());
			firmante.setSistema(identidad.obtenerSistema());
			firmante.setAplicacion(identidad.obtenerAplicacion());													
			firmante.setSemilla(identidad.obtenerSemilla());		
			
			Comprimir.clienteComprimeDocumentoEnviar(docarg, doc);
			// descripcion is used twice, as both the description and the name of the stored
			// document.
			doc.setDescripcion(descripcion);
			doc.setTipomime(tipoMime);
			doc.setNombre(descripcion);
			
			String [] datosExtraPregResp = addPreguntaRespuesta(datosextra, pregunta, respuesta);
			
			MatrizDatosExtra extra= new MatrizDatosExtra();
			String lista = MatrizSOAP.toSOAP(datosExtraPregResp);
			extra.setLista(lista);
			otros.setExtra(extra);
			otros.setEthernet(ethernet);
			otros.setOficina(oficina);
			otros.setSistema(identidad.obtenerSistema());
			otros.setTarjeta(tarjeta);
			otros.setTipofechado(tipofechado);
			otros.setUserlogin(identidad.obtenerUsuario());
			otros.setIP(ipDir);
			
			if (nojustificante)
				otros.setNojustificante("TRUE");
			else otros.setNojustificante("");
			
			
			// The last argument is true here, where guardarUnoJustificanteIndicaValidacion passes
			// false for the same operation.
			justi = proxy.almacenarFirmaCorrecta(doc, otros, firmante,
			validarSoloIntegridad, archivarDocumento,idHolder,
			resultado,true);
			
			String codigoError = resultado.value.getResultado();
			String mensajeError = resultado.value.getMensaje();
			
			if(!codigoError.startsWith("000"))
			{
				SIALogger.println(3,"Problema almacenando. Código: "+codigoError+" - Descripción: "+mensajeError);
				throw new SIAException(codigoError, mensajeError);
			}
			
			SIALogger.println(3,"Se almacenó el documento en el repositorio. ID="+justi.getID());
		}
		
		
	} 
	catch (RemoteException e) 
	{
		e.printStackTrace();
    	Throwable excepcionRemota = e.detail;
    	if(excepcionRemota != null && excepcionRemota instanceof GenericException) 
    	{
    		throw (GenericException) excepcionRemota;
    	} 
    	else 
    	{
    		throw new GenericException(new SIAException(e, "899"));
    	}
	} 
	catch (SIAException e) 
	{
		// Cuando el error es de nuestra propia aplicación
		GenericException e1 = new GenericException(e);
		throw e1;
	} 
	catch (RuntimeException e) 
	{
		// Cuando el error no es controlado
		GenericException e1 = new GenericException(new SIAException("999"));
		throw e1;
	}
	res = new JustificanteXML(justi.getID(), justi.getSignature());
	return res;
}

/**
 * Returns a new array holding datosextra followed by "#p#" + pregunta and "#r#" + respuesta.
 * Example: {"a","b"} with "P" and "R" gives {"a","b","#p#P","#r#R"}; a null datosextra gives only
 * the two new entries. The caller's array is not modified.
 */
private String[] addPreguntaRespuesta(String[] datosextra, String pregunta, String respuesta) throws SIAException
{
	String [] datosExtraPregResp = null;
	
	// Exactly one of pregunta and respuesta being null is rejected with "708". When both are null
	// they are still appended, and string concatenation turns them into "#p#null" and "#r#null".
	if (pregunta == null && respuesta != null)
		throw new SIAException("708");
	if (pregunta != null && respuesta == null)
		throw new SIAException("708");
	
	// Two slots beyond the caller's entries; a null datosextra counts as zero entries.
	datosExtraPregResp = new String[(datosextra==null?0:datosextra.length) + 2];
	// After the copy loop i equals the number of copied entries, so the two new entries land right
	// after them; with null datosextra i stays 0.
	int i=0;
	if (datosextra!=null)
		for (i=0;i<datosextra.length;i++)
			datosExtraPregResp[i]=datosextra[i];
	
	// The prefixes "#p#" and "#r#" mark the two entries inside the flat extra-data list.
	datosExtraPregResp[i]="#p#" + pregunta;
	datosExtraPregResp[i +1]="#r#" + respuesta;
	return datosExtraPregResp;
}

/**
 * Batch repository worker. It builds one Documento and Otrosdatos per input, sends them with a
 * shared Firmante in one almacenarFirmaCorrectaPooleada call with a final true, and maps each
 * position to a JustificanteXML. A successful slot holds the receipt id and signature, any other
 * gets "-1" with a null signature. Only a null document, an identity failure or a transport error
 * is thrown.
 */
protected JustificanteXML[] guardarUnoJustificanteIndicaValidacionRepositorioPooleado(
		boolean nojustificante,DocumentoAAlmacenar[] docs,
		boolean validarSoloIntegridad,boolean archivarDocumento)
throws GenericException
{
	SIALogger.iniMetodo();		
	JustificanteServicio[] justi=new JustificanteServicio[docs.length];
	
	/*Resultado*/
	TresultadosHolder resultado = new TresultadosHolder();
	resultado.value = new Tresultado[docs.length];
	IdsHolder id =new IdsHolder();
	
	JustificanteXML[] res = null;
	
	try
	{
		
		Identidad.compruebaExisteIdentidad(identidad);
		Documento[] docus=new Documento[docs.length];
		Otrosdatos[] otrosDatos= new Otrosdatos[docs.length];
		
		
			/*Firmante*/
			Firmante firmante = new Firmante();
			firmante.setUsuario(identidad.obtenerUsuario());
			firmante.setContrasenya(identidad.obtenerContra());
			firmante.setSistema(identidad.obtenerSistema());
			firmante.setAplicacion(identidad.obtenerAplicacion());													
			firmante.setSemilla(identidad.obtenerSemilla());
		
		for (int i=0;i<docs.length;i++)
		{
			if (null == docs[i].getDoc()) 
			{
				SIALogger.println(3,"Se ha pasado un documento vacío");
				throw new SIAException("695");
			}
			Documento doc = new Documento();
			/*Otrosdatos*/
			Otrosdatos  otros  = new Otrosdatos();
			
			Comprimir.clienteComprimeDocumentoEnviar(docs[i].getDoc(), doc);
			doc.setTipomime(docs[i].getTipoMime());
			
			
			MatrizDatosExtra extra= new MatrizDatosExtra();
			String lista = MatrizSOAP.toSOAP(docs[i].getDatosExtra());
			extra.setLista(lista);
			otros.setExtra(extra);
			otros.setEthernet(docs[i].getEthernet());
			otros.setOficina(docs[i].getOficina());
			otros.setSistema(identidad.obtenerSistema());
			otros.setTarjeta(docs[i].getTarjeta());
			otros.setTipofechado(docs[i].getTipofechado());
			otros.setUserlogin(identidad.obtenerUsuario());
			otros.setIP(docs[i].getIpDir());
			
			if (nojustificante)
				otros.setNojustificante("TRUE");
			else otros.setNojustificante("");
			
		
			otrosDatos[i]=otros;
			docus[i]=doc;
			resultado.value[i]= new Tresultado();
		}
		// The Correcta batch operation, where the Incondicional batch worker calls
		// almacenarFirmaPooleada.
		justi = proxy.almacenarFirmaCorrectaPooleada(docus, otrosDatos, firmante,
				validarSoloIntegridad, archivarDocumento,id,
				resultado,true);
		
		
		// Sized from the receipts returned, while the loop runs over the inputs; if the service
		// returns more receipts than documents, the extra slots stay null.
		res = new JustificanteXML[justi.length];
		for (int i=0;i<docs.length;i++)
		{
		
		String codigoError = resultado.value[i].getResultado();
		String mensajeError = resultado.value[i].getMensaje();
		
		if(codigoError.startsWith("000")) {
			SIALogger.println(3,"resultado->" + codigoError);
			SIALogger.println(3,"mesaje->" + mensajeError );
			SIALogger.println(3,"Se almacenó el documento en el repositorio. ID="+justi[i].getID());
			
		} else {
			SIALogger.println(3,"Problema almacenando. Código: "+codigoError+" - Descripción: "+mensajeError);
		} 
		
		// Success needs both a receipt and a code starting with "000".
		if (null!=justi[i]&&codigoError.startsWith("000")){
			res[i]=new JustificanteXML(justi[i].getID(),justi[i].getSignature());
		}
		else res[i]= new JustificanteXML("-1",null);
		
		}		
	} 
	catch (RemoteException e) 
	{
		e.printStackTrace();
    	Throwable excepcionRemota = e.detail;
    	if(excepcionRemota != null && excepcionRemota instanceof GenericException) 
    	{
    		throw (GenericException) excepcionRemota;
    	} 
    	else 
    	{
    		throw new GenericException(new SIAException(e, "899"));
    	}
	} 
	catch (SIAException e) 
	{
		// Cuando el error es de nuestra propia aplicación
		GenericException e1 = new GenericException(e);
		throw e1;
	} 
	catch (RuntimeException e) 
	{
		// Cuando el error no es controlado
		GenericException e1 = new GenericException(new SIAException("999"));
		throw e1;
	}
	
	return res;
}

/**
 * Like the repository batch worker but calls almacenarFirmaPooleada and builds a result for every
 * returned receipt whatever its code. The slot carries the code and signature, so callers must
 * inspect the code to see failures. Only a missing receipt gives "-1".
 */
protected JustificanteXML[] guardarUnoJustificanteIndicaValidacionRepositorioIncondicionalPooleado(
		boolean nojustificante,DocumentoAAlmacenar[] docs,
		boolean validarSoloIntegridad,boolean archivarDocumento)
throws GenericException
{
	SIALogger.iniMetodo();		
	JustificanteServicio[] justi=new JustificanteServicio[docs.length];
	
	/*Resultado*/
	TresultadosHolder resultado = new TresultadosHolder();
	resultado.value = new Tresultado[docs.length];
	IdsHolder id =new IdsHolder();
	
	JustificanteXML[] res = null;
	
	try
	{
		
		Identidad.compruebaExisteIdentidad(identidad);
		Documento[] docus=new Documento[docs.length];
		Otrosdatos[] otrosDatos= new Otrosdatos[docs.length];
		
		
			/*Firmante*/
			Firmante firmante = new Firmante();
			firmante.setUsuario(identidad.obtenerUsuario());
			firmante.setContrasenya(identidad.obtenerContra());
			firmante.setSistema(identidad.obtenerSistema());
			firmante.setAplicacion(identidad.obtenerAplicacion());													
			firmante.setSemilla(identidad.obtenerSemilla());
		
		for (int i=0;i<docs.length;i++)
		{
			if (null == docs[i].getDoc()) 
			{
				SIALogger.println(3,"Se ha pasado un documento vacío");
				throw new SIAException("695");
			}
			Documento doc = new Documento();
			/*Otrosdatos*/
			Otrosdatos  otros  = new Otrosdatos();
			
			
			Comprimir.clienteComprimeDocumentoEnviar(docs[i].getDoc(), doc);
			doc.setTipomime(docs[i].getTipoMime());
			
			
			MatrizDatosExtra extra= new MatrizDatosExtra();
			String lista = MatrizSOAP.toSOAP(docs[i].getDatosExtra());
			extra.setLista(lista);
			otros.setExtra(extra);
			otros.setEthernet(docs[i].getEthernet());
			otros.setOficina(docs[i].getOficina());
			otros.setSistema(identidad.obtenerSistema());
			otros.setTarjeta(docs[i].getTarjeta());
			otros.setTipofechado(docs[i].getTipofechado());
			otros.setUserlogin(identidad.obtenerUsuario());
			otros.setIP(docs[i].getIpDir());
			
			if (nojustificante)
				otros.setNojustificante("TRUE");
			else otros.setNojustificante("");
			
		
			otrosDatos[i]=otros;
			docus[i]=doc;
			resultado.value[i]= new Tresultado();
		}
		// Same parallel arrays and final true as the other batch workers.
		justi = proxy.almacenarFirmaPooleada(docus, otrosDatos, firmante,
				validarSoloIntegridad, archivarDocumento,id,
				resultado,true);
		
		// Sized by the receipts returned, as in the repository batch worker.
		res = new JustificanteXML[justi.length];
		for (int i=0;i<docs.length;i++)
		{
		
		String codigoError = resultado.value[i].getResultado();
		String mensajeError = resultado.value[i].getMensaje();
		
		if(codigoError.startsWith("000")) {
			SIALogger.println(3,"Se almacenó el documento en el repositorio. ID="+justi[i].getID());
			
		} else {
			SIALogger.println(3,"Problema almacenando. Código: "+codigoError+" - Descripción: "+mensajeError);
		} 
		
		// No code check here: a failed document that still has a receipt yields its non-"000" code
		// and signature.
		if (null!=justi[i]){
			res[i]=new JustificanteXML(codigoError,justi[i].getSignature());
		}
		else res[i]= new JustificanteXML("-1",null);
		
		}		
	} 
	catch (RemoteException e) 
	{
		e.printStackTrace();
    	Throwable excepcionRemota = e.detail;
    	if(excepcionRemota != null && excepcionRemota instanceof GenericException) 
    	{
    		throw (GenericException) excepcionRemota;
    	} 
    	else 
    	{
    		throw new GenericException(new SIAException(e, "899"));
    	}
	} 
	catch (SIAException e) 
	{
		// Cuando el error es de nuestra propia aplicación
		GenericException e1 = new GenericException(e);
		throw e1;
	} 
	catch (RuntimeException e) 
	{
		// Cuando el error no es controlado
		GenericException e1 = new GenericException(new SIAException("999"));
		throw e1;
	}
	
	return res;
}




/**
 * Locator variant of the Incondicional batch worker. It also sends each document's descripcion as
 * its name, calls almacenarFirmaPooleadaLoc, and each result carries code, signature, localizador
 * and message.
 */
protected JustificanteXML[] guardarUnoJustificanteIndicaValidacionRepositorioIncondicionalPooleadoLoc(
		boolean nojustificante,DocumentoAAlmacenar[] docs,
		boolean validarSoloIntegridad,boolean archivarDocumento)
throws GenericException
{
	SIALogger.iniMetodo();		
	JustificanteServicioLoc[] justi=new JustificanteServicioLoc[docs.length];
	
	/*Resultado*/
	TresultadosHolder resultado = new TresultadosHolder();
	resultado.value = new Tresultado[docs.length];
	IdsHolder id =new IdsHolder();
	
	JustificanteXML[] res = null;
	
	try
	{
		
		Identidad.compruebaExisteIdentidad(identidad);
		Documento[] docus=new Documento[docs.length];
		Otrosdatos[] otrosDatos= new Otrosdatos[docs.length];
		
		
			/*Firmante*/
			Firmante firmante = new Firmante();
			firmante.setUsuario(identidad.obtenerUsuario());
			firmante.setContrasenya(identidad.obtenerContra());
			firmante.setSistema(identidad.obtenerSistema());
			firmante.setAplicacion(identidad.obtenerAplicacion());													
			firmante.setSemilla(identidad.obtenerSemilla());
		
		

		for (int i=0;i<docs.length;i++)
		{
			if (null == docs[i].getDoc()) 
			{
				SIALogger.println(3,"Se ha pasado un documento vacío");
				throw new SIAException("695");
			}
			Documento doc = new Documento();
			/*Otrosdatos*/
			Otrosdatos  otros  = new Otrosdatos();
			
			
			Comprimir.clienteComprimeDocumentoEnviar(docs[i].getDoc(), doc);
			doc.setTipomime(docs[i].getTipoMime());
			// The name comes from getDescripcion, while the batch workers without locator leave
			// the name unset.
			doc.setNombre(docs[i].getDescripcion());
			
			MatrizDatosExtra extra= new MatrizDatosExtra();
			String lista =  MatrizSOAP.toSOAP(docs[i].getDatosExtra());
			extra.setLista(lista);
			otros.setExtra(extra);
			otros.setEthernet(docs[i].getEthernet());
			otros.setOficina(docs[i].getOficina());
			otros.setSistema(identidad.obtenerSistema());
			otros.setTarjeta(docs[i].getTarjeta());
			otros.setTipofechado(docs[i].getTipofechado());
			otros.setUserlogin(identidad.obtenerUsuario());
			otros.setIP(docs[i].getIpDir());
			
			if (nojustificante)
				otros.setNojustificante("TRUE");
			else otros.setNojustificante("");
			
		
			otrosDatos[i]=otros;
			docus[i]=doc;
			resultado.value[i]= new Tresultado();
		}
		// Receipts of type JustificanteServicioLoc also supply a localizador for each document.
		justi = proxy.almacenarFirmaPooleadaLoc(docus, otrosDatos, firmante,
				validarSoloIntegridad, archivarDocumento,id,
				resultado,true);
		
		res = new JustificanteXML[justi.length];
		for (int i=0;i<docs.length;i++)
		{
		
		String codigoError = resultado.value[i].getResultado();
		String mensajeError = resultado.value[i].getMensaje();
		
		if(codigoError.startsWith("000")) {
		
			SIALogger.println(3,"Se almacenó el documento en el repositorio. ID="+justi[i].getID());
			
		} else {
			SIALogger.println(3,"Problema almacenando. Código: "+codigoError+" - Descripción: "+mensajeError);
		} 
		
		if (null!=justi[i]){
			// The message is kept in every slot, so failed documents report the service's
			// explanation alongside their code.
			res[i]=new JustificanteXML(codigoError,justi[i].getSignature(),justi[i].getLocalizador(),mensajeError);
		}
		else res[i]= new JustificanteXML("-1",null);
		
		}		
	} 
	catch (RemoteException e) 
	{
		e.printStackTrace();
    	Throwable excepcionRemota = e.detail;
    	if(excepcionRemota != null && excepcionRemota instanceof GenericException) 
    	{
    		throw (GenericException) excepcionRemota;
    	} 
    	else 
    	{
    		throw new GenericException(new SIAException(e, "899"));
    	}
	} 
	catch (SIAException e) 
	{
		// Cuando el error es de nuestra propia aplicación
		GenericException e1 = new GenericException(e);
		throw e1;
	} 
	catch (RuntimeException e) 
	{
		// Cuando el error no es controlado
		GenericException e1 = new GenericException(new SIAException("999"));
		throw e1;
	}
	
	return res;
}




/**
 * Single-document Incondicional worker for the repository. Same preparation as the others plus the
 * document name and infoAdicionalPDFA; it calls almacenarFirma with a final true, throws when the
 * code does not start with "000", and returns the code with the receipt's signature.
 */
protected JustificanteXML guardarUnoJustificanteIndicaValidacionRepositorioIncondicional(
		boolean nojustificante, byte[] docarg, String[] datosextra,
		String ethernet, String ipDir, String oficina, Boolean tarjeta, 
		String tipofechado,String descripcion,String tipoMime,
		boolean validarSoloIntegridad,boolean archivarDocumento,
		String pregunta,String respuesta,String infoAdicionalPDFA)
throws GenericException
{
	SIALogger.iniMetodo();		
	JustificanteServicio justi=null;
	
	/*Resultado*/
	TresultadoHolder resultado = new TresultadoHolder();
	
	StringHolder idHolder = new StringHolder();
	
	JustificanteXML res = null;
	String codigoError="";
	String mensajeError ="";
	
	try
	{
		
		Identidad.compruebaExisteIdentidad(identidad);
		if (null == docarg) 
		{
			SIALogger.println(3,"Se ha pasado un documento vacío");
			throw new SIAException("695");
		}
		else
		{
			Documento doc = new Documento();
			/*Otrosdatos*/
			Otrosdatos  otros  = new Otrosdatos();
			
			/*Firmante*/
			Firmante firmante = new Firmante();
			firmante.setUsuario(identidad.obtenerUsuario());
			firmante.setContrasenya(identidad.obtenerContra());
			firmante.setSistema(identidad.obtenerSistema());
			firmante.setAplicacion(identidad.obtenerAplicacion());													
			firmante.setSemilla(identidad.obtenerSemilla());		
			
			Comprimir.clienteComprimeDocumentoEnviar(docarg, doc);
			doc.setTipomime(tipoMime);
			doc.setNombre(descripcion);
			String [] datosExtraPregResp = addPreguntaRespuesta(datosextra, pregunta, respuesta);
			
			MatrizDatosExtra extra= new MatrizDatosExtra();
			String lista = MatrizSOAP.toSOAP(datosExtraPregResp);
			extra.setLista(lista);
			otros.setExtra(extra);
			otros.setEthernet(ethernet);
			otros.setOficina(oficina);
			otros.setSistema(identidad.obtenerSistema());
			otros.setTarjeta(tarjeta);
			otros.setTipofechado(tipofechado);
			otros.setUserlogin(identidad.obtenerUsuario());
			otros.setIP(ipDir);
			// infoAdicionalPDFA goes into Otrosdatos as given, without any check in this class.
			otros.setInfoAdicionalPDFA(infoAdicionalPDFA);
			
			if (nojustificante)
				otros.setNojustificante("TRUE");
			else otros.setNojustificante("");
			
			// Same operation as the Incondicional worker but with a final true.
			justi = proxy.almacenarFirma(doc, otros, firmante,
			validarSoloIntegridad, archivarDocumento,idHolder,
			resultado,true);
			
			codigoError = resultado.value.getResultado();
			mensajeError = resultado.value.getMensaje();
			
		}
		if(!codigoError.startsWith("000"))
		{
			SIALogger.println(3,"Problema almacenando. Código: "+codigoError+" - Descripción: "+mensajeError);
			throw new SIAException(codigoError, mensajeError);
		}
		SIALogger.println(3,"Se almacenó el documento en el repositorio. ID="+justi.getID());
		
	} 
	catch (RemoteException e) 
	{
    	Throwable excepcionRemota = e.detail;
    	if(excepcionRemota != null && excepcionRemota instanceof GenericException) 
    	{
    		throw (GenericException) excepcionRemota;
    	} 
    	else 
    	{
    		throw new GenericException(new SIAException(e, "899"));
    	}
	} 
	catch (SIAException e) 
	{
		// Cuando el error es de nuestra propia aplicación
		GenericException e1 = new GenericException(e);
		throw e1;
	} 
	catch (RuntimeException e) 
	{
		// Cuando el error no es controlado
		GenericException e1 = new GenericException(new SIAException("999"));
		throw e1;
	}
	// The code goes first, as in the other Incondicional workers.
	res = new JustificanteXML(codigoError, justi.getSignature());

	return res;
}

/**
 * Locator variant of the repository Incondicional worker, calling almacenarFirmaLoc. A code not
 * starting with "000" does not throw: it returns code, resumen, localizador and message so callers
 * can inspect the failure. On success the result holds code, signature and localizador.
 */
protected JustificanteXML guardarUnoJustificanteIndicaValidacionRepositorioIncondicionalLoc(
		boolean nojustificante, byte[] docarg, String[] datosextra,
		String ethernet, String ipDir, String oficina, Boolean tarjeta, 
		String tipofechado,String descripcion,String tipoMime,
		boolean validarSoloIntegridad,boolean archivarDocumento,
		String pregunta,String respuesta,String infoAdicionalPDFA)
throws GenericException
{
	SIALogger.iniMetodo();		
	JustificanteServicioLoc justi=null;
	
	/*Resultado*/
	TresultadoHolder resultado = new TresultadoHolder();
	
	StringHolder idHolder = new StringHolder();
	
	JustificanteXML res = null;
	String codigoError="";
	String mensajeError ="";
	
	try
	{
		
		Identidad.compruebaExisteIdentidad(identidad);
		if (null == docarg) 
		{
			SIALogger.println(3,"Se ha pasado un documento vacío");
			throw new SIAException("695");
		}
		else
		{
			Documento doc = new Documento();
			/*Otrosdatos*/
			Otrosdatos  otros  = new Otrosdatos();
			
			/*Firmante*/
			Firmante firmante = new Firmante();
			firmante.setUsuario(identidad.obtenerUsuario());
			firmante.setContrasenya(identidad.obtenerContra());
			firmante.setSistema(identidad.obtenerSistema());
			firmante.setAplicacion(identidad.obtenerAplicacion());													
			firmante.setSemilla(identidad.obtenerSemilla());		
			
			Comprimir.clienteComprimeDocumentoEnviar(docarg, doc);
			doc.setTipomime(tipoMime);
			doc.setNombre(descripcion);
			
			String [] datosExtraPregResp = addPreguntaRespuesta(datosextra, pregunta, respuesta);
			
			MatrizDatosExtra extra= new MatrizDatosExtra();
			String lista = MatrizSOAP.toSOAP(datosExtraPregResp);
			extra.setLista(lista);
			otros.setExtra(extra);
			otros.setEthernet(ethernet);
			otros.setOficina(oficina);
			otros.setSistema(identidad.obtenerSistema());
			otros.setTarjeta(tarjeta);
			otros.setTipofechado(tipofechado);
			otros.setUserlogin(identidad.obtenerUsuario());
			otros.setIP(ipDir);
			otros.setInfoAdicionalPDFA(infoAdicionalPDFA);
			
			if (nojustificante)
				otros.setNojustificante("TRUE");
			else otros.setNojustificante("");
			
			// The Loc operation returns a receipt that also carries localizador and resumen.
			justi = proxy.almacenarFirmaLoc(doc, otros, firmante,
			validarSoloIntegridad, archivarDocumento,idHolder,
			resultado,true);
			
			codigoError = resultado.value.getResultado();
			mensajeError = resultado.value.getMensaje();
			
		}
		if(!codigoError.startsWith("000"))
		{
			SIALogger.println(3,"Problema almacenando. Código: "+codigoError+" - Descripción: "+mensajeError);
			// Returned from inside the try, so the "Se almacenó" log is skipped for failures.
			return new JustificanteXML(codigoError,justi.getResumen(),justi.getLocalizador(),mensajeError);
		}
		SIALogger.println(3,"Se almacenó el documento en el repositorio. ID="+justi.getID());
		
	} 
	catch (RemoteException e) 
	{
    	Throwable excepcionRemota = e.detail;
    	if(excepcionRemota != null && excepcionRemota instanceof GenericException) 
    	{
    		throw (GenericException) excepcionRemota;
    	} 
    	else 
    	{
    		// Stack trace printed only for remote faults that do not carry a service
    		// GenericException.
    		e.printStackTrace();
    		throw new GenericException(new SIAException(e, "899"));
    	}
	} 
	catch (SIAException e) 
	{
		// Cuando el error es de nuestra propia aplicación
		GenericException e1 = new GenericException(e);
		throw e1;
	} 
	catch (RuntimeException e) 
	{
		// Cuando el error no es controlado
		GenericException e1 = new GenericException(new SIAException("999"));
		throw e1;
	}
	// Success result with signature and localizador but no message.
	res = new JustificanteXML(codigoError, justi.getSignature(),justi.getLocalizador());

	return res;
}


/**
 * Same as the Loc worker but for an explicit signature: the raw firmaarg bytes travel next to the
 * compressed document to almacenarFirmaExplicitaLoc, which takes no trailing boolean. Only docarg
 * is checked for null. Failures return code, resumen, localizador and message instead of throwing.
 */
protected JustificanteXML guardarUnoJustificanteIndicaValidacionRepositorioIncondicionalExplicitasLoc(
		boolean nojustificante, byte[] docarg,byte[] firmaarg, String[] datosextra,
		String ethernet, String ipDir, String oficina, Boolean tarjeta, 
		String tipofechado,String descripcion,String tipoMime,
		boolean validarSoloIntegridad,boolean archivarDocumento,
		String pregunta,String respuesta,String infoAdicionalPDFA)
throws GenericException
{
	SIALogger.iniMetodo();		
	JustificanteServicioLoc justi=null;
	
	/*Resultado*/
	TresultadoHolder resultado = new TresultadoHolder();
	
	StringHolder idHolder = new StringHolder();
	
	JustificanteXML res = null;
	String codigoError="";
	String mensajeError ="";
	
	try
	{
		
		Identidad.compruebaExisteIdentidad(identidad);
		if (null == docarg) 
		{
			SIALogger.println(3,"Se ha pasado un documento vacío");
			throw new SIAException("695");
		}
		else
		{
			Documento doc = new Documento();
			/*Otrosdatos*/
			Otrosdatos  otros  = new Otrosdatos();
			
			/*Firmante*/
			Firmante firmante = new Firmante();
			firmante.setUsuario(identidad.obtenerUsuario());
			firmante.setContrasenya(identidad.obtenerContra());
			firmante.setSistema(identidad.obtenerSistema());
			firmante.setAplicacion(identidad.obtenerAplicacion());													
			firmante.setSemilla(identidad.obtenerSemilla());		
			
			Comprimir.clienteComprimeDocumentoEnviar(docarg, doc);
			doc.setTipomime(tipoMime);
			doc.setNombre(descripcion);
			
			String [] datosExtraPregResp = addPreguntaRespuesta(datosextra, pregunta, respuesta);
			
			MatrizDatosExtra extra= new MatrizDatosExtra();
			String lista = MatrizSOAP.toSOAP(datosExtraPregResp);
			extra.setLista(lista);
			otros.setExtra(extra);
			otros.setEthernet(ethernet);
			otros.setOficina(oficina);
			otros.setSistema(identidad.obtenerSistema());
			otros.setTarjeta(tarjeta);
			otros.setTipofechado(tipofechado);
			otros.setUserlogin(identidad.obtenerUsuario());
			otros.setIP(ipDir);
			otros.setInfoAdicionalPDFA(infoAdicionalPDFA);
			
			if (nojustificante)
				otros.setNojustificante("TRUE");
			else otros.setNojustificante("");
			
			// firmaarg is sent as given, while the document has gone through Comprimir.
			justi = proxy.almacenarFirmaExplicitaLoc(doc,firmaarg, otros, firmante,
			validarSoloIntegridad, archivarDocumento,idHolder,
			resultado);
			
			codigoError = resultado.value.getResultado();
			mensajeError = resultado.value.getMensaje();
			
		}
		if(!codigoError.startsWith("000"))
		{
			SIALogger.println(3,"Problema almacenando. Código: "+codigoError+" - Descripción: "+mensajeError);
			// Failure result with resumen in the second position, as in the non-explicit Loc
			// worker.
			return new JustificanteXML(codigoError,justi.getResumen(),justi.getLocalizador(),mensajeError);
		}
		SIALogger.println(3,"Se almacenó el documento en el repositorio. ID="+justi.getID());
		
	} 
	catch (RemoteException e) 
	{
    	Throwable excepcionRemota = e.detail;
    	if(excepcionRemota != null && excepcionRemota instanceof GenericException) 
    	{
    		throw (GenericException) excepcionRemota;
    	} 
    	else 
    	{
    		throw new GenericException(new SIAException(e, "899"));
    	}
	} 
	catch (SIAException e) 
	{
		// Cuando el error es de nuestra propia aplicación
		GenericException e1 = new GenericException(e);
		throw e1;
	} 
	catch (RuntimeException e) 
	{
		// Cuando el error no es controlado
		GenericException e1 = new GenericException(new SIAException("999"));
		throw e1;
	}
	res = new JustificanteXML(codigoError, justi.getSignature(),justi.getLocalizador());

	return res;
}			
				
				
														

	
	/**
	 * Stores a document through almacenarDocumento with a final false and returns the id that the
	 * service writes into idHolder. No pregunta, respuesta or nojustificante values are added, and
	 * only an exact "000" counts as success. Failures are mapped to GenericException like the
	 * other workers.
	 */
	protected String guardarXml(byte[] docarg, String[] datosextra, 
	String ethernet, String ipDir,String oficina,Boolean tarjeta,String tipofechado,String descripcion,String tipoMime, String firma) 
	throws GenericException
	{
		SIALogger.iniMetodo();
		/*Resultado*/
		TresultadoHolder resultado = new TresultadoHolder();
		
		StringHolder idHolder = new StringHolder();
		

		
		
		try
		{
			Identidad.compruebaExisteIdentidad(identidad);
			if (null == docarg) 
			{
				SIALogger.println(3,"Se ha pasado un documento vacío");
				throw new SIAException("695");
			}
			else
			{
				Documento doc = new Documento();
				/*Otrosdatos*/
				Otrosdatos  otros  = new Otrosdatos();
				
				/*Firmante*/
				Firmante firmante = new Firmante();
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setContrasenya(identidad.obtenerContra());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());													
				firmante.setSemilla(identidad.obtenerSemilla());		
				
				Comprimir.clienteComprimeDocumentoEnviar(docarg, doc);
				doc.setTipomime(tipoMime);
				doc.setNombre(descripcion);
				
				MatrizDatosExtra extra= new MatrizDatosExtra();
				// The caller's extra data is serialized as given, with no pregunta or respuesta
				// entries.
				String lista = MatrizSOAP.toSOAP(datosextra);
				extra.setLista(lista);
				otros.setExtra(extra);
				otros.setEthernet(ethernet);
				otros.setOficina(oficina);
				otros.setSistema(identidad.obtenerSistema());
				otros.setTarjeta(tarjeta);
				otros.setTipofechado(tipofechado);
				otros.setUserlogin(identidad.obtenerUsuario());
				otros.setIP(ipDir);
				
				// idHolder is filled by the call and becomes the return value; resultado carries
				// the status.
				proxy.almacenarDocumento(doc, otros, firmante,idHolder,resultado,false);
			}
			String codigoError = resultado.value.getResultado();
			String mensajeError = resultado.value.getMensaje();
			
			if(!"000".equals(codigoError)) {
				SIALogger.println(3,"Problema almacenando. Código: "+codigoError+" - Descripción: "+mensajeError);
				throw new SIAException(codigoError, mensajeError);
			}
			
		} 
		catch (RemoteException e) 
		{
	    	Throwable excepcionRemota = e.detail;
	    	if(excepcionRemota != null && excepcionRemota instanceof GenericException) 
	    	{
	    		throw (GenericException) excepcionRemota;
	    	} 
	    	else 
	    	{
	    		throw new GenericException(new SIAException(e, "899"));
	    	}
		} 
		catch (SIAException e) 
		{
			// Cuando el error es de nuestra propia aplicación
			GenericException e1 = new GenericException(e);
			throw e1;
		} 
		catch (RuntimeException e) 
		{
			// Cuando el error no es controlado
			GenericException e1 = new GenericException(new SIAException("999"));
			throw e1;
		}
		// Reached only after the "000" check; a StringHolder left untouched by the service holds
		// null.
		return idHolder.value;	 
	}
	
/**
 * Repository form of guardarXml with identical preparation, but almacenarDocumento is called with
 * a final true.
 */
protected String guardarXmlRepositorio(byte[] docarg, String[] datosextra, 
	String ethernet, String ipDir,String oficina,Boolean tarjeta,String tipofechado,String descripcion,String tipoMime) 
	throws GenericException
	{
		SIALogger.iniMetodo();
		/*Resultado*/
		TresultadoHolder resultado = new TresultadoHolder();
		
		StringHolder idHolder = new StringHolder();
		

		
		
		try
		{
			Identidad.compruebaExisteIdentidad(identidad);
			if (null == docarg) 
			{
				SIALogger.println(3,"Se ha pasado un documento vacío");
				throw new SIAException("695");
			}
			else
			{
				Documento doc = new Documento();
				/*Otrosdatos*/
				Otrosdatos  otros  = new Otrosdatos();
				
				/*Firmante*/
				Firmante firmante = new Firmante();
				firmante.setUsuario(identidad.obtenerUsuario());
				firmante.setContrasenya(identidad.obtenerContra());
				firmante.setSistema(identidad.obtenerSistema());
				firmante.setAplicacion(identidad.obtenerAplicacion());													
				firmante.setSemilla(identidad.obtenerSemilla());		
				
				Comprimir.clienteComprimeDocumentoEnviar(docarg, doc);
				doc.setTipomime(tipoMime);
				doc.setNombre(descripcion);
				
				MatrizDatosExtra extra= new MatrizDatosExtra();
				String lista =  MatrizSOAP.toSOAP(datosextra);
				extra.setLista(lista);
				otros.setExtra(extra);
				otros.setEthernet(ethernet);
				otros.setOficina(oficina);
				otros.setSistema(identidad.obtenerSistema());
				otros.setTarjeta(tarjeta);
				otros.setTipofechado(tipofechado);
				otros.setUserlogin(identidad.obtenerUsuario());
				otros.setIP(ipDir);
				
				// The final true is the only difference from guardarXml.
				proxy.almacenarDocumento(doc, otros, firmante,idHolder,resultado,true);
			}
			String codigoError = resultado.value.getResultado();
			String mensajeError = resultado.value.getMensaje();
			
			if(!"000".equals(codigoError)) {
				SIALogger.println(3,"Problema almacenando. Código: "+codigoError+" - Descripción: "+mensajeError);
				throw new SIAException(codigoError, mensajeError);
			}
			
		} 
		catch (RemoteException e) 
		{
	    	Throwable excepcionRemota = e.detail;
	    	if(excepcionRemota != null && excepcionRemota instanceof GenericException) 
	    	{
	    		throw (GenericException) excepcionRemota;
	    	} 
	    	else 
	    	{
	    		throw new GenericException(new SIAException(e, "899"));
	    	}
		} 
		catch (SIAException e) 
		{
			// Cuando el error es de nuestra propia aplicación
			GenericException e1 = new GenericException(e);
			throw e1;
		} 
		catch (RuntimeException e) 
		{
			// Cuando el error no es controlado
			GenericException e1 = new GenericException(new SIAException("999"));
			throw e1;
		}
		return idHolder.value;	 
	}
	

	
	/**
	 * Guarda un documento.
	 * 
	 * @param doc			: contenido del documento a almacenar
	 * @param datosextra	: datos extra que se usan para localizar posteriormente el documento
	 * @param ethernet		: Mac Ethernet del terminal donde se hace el almacenamiento.
	 * @param ipDir			: Direccion IP desde donde se hace el almacenamiento
	 * @param oficina		: oficina funcional a la que pertenece el usuario
	 * @param tarjeta		: si el usuario se ha identificado con tarjeta
	 * @param tipofechado	: tipo de fechado utilizado
	 * @param descripcion	: descripción del documento
	 * @param tipoMime		: El tipo mime (application/pdf,text/xml, etc) del documento subido
	 * @param pregunta		: Texto de la pregunta asociada al documento
	 * @param respuesta		: Respuesta de la pregunta asociada al documento
	 * @return String		: identificador devuelto por el servicio utilizable posteriormente por la consulta
	 * @throws GenericException
	 */	
	public String guardarUno(byte[] doc, String[] datosextra, 
	String ethernet, String ipDir, String oficina, Boolean tarjeta,
		String tipofechado,
		String descripcion,
		String tipoMime,String pregunta,String respuesta) 
	throws GenericException
	{
		// Delegates to guardarUnoIndicaValidacion, which sends nojustificante false and
		// archivarDocumento false and returns the identifier of the receipt.
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return guardarUnoIndicaValidacion(doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,descripcion,tipoMime,false,pregunta,respuesta);
	}
	/**
	 * As guardarUno but through archivarUnoIndicaValidacion, which sends archivarDocumento true.
	 */
	public String archivarUno(byte[] doc, String[] datosextra, 
	String ethernet, String ipDir, String oficina, Boolean tarjeta,
		String tipofechado,
		String descripcion,
		String tipoMime,String pregunta,String respuesta) 
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return archivarUnoIndicaValidacion(doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,descripcion,tipoMime,false,pregunta,respuesta);
	}
	
	
	
	/**
	 * Runs the Incondicional worker with nojustificante true and archivarDocumento false; the
	 * returned string is the identifier of a JustificanteXML that the worker builds from the
	 * result code.
	 */
	public String guardarUnoIncondicional(byte[] doc, String[] datosextra, String ethernet, 
			String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,String pregunta,
			String respuesta) 
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return guardarUnoIndicaValidacionIncondicional(doc,datosextra,ethernet,ipDir,oficina,
				tarjeta,tipofechado,descripcion,tipoMime,false,pregunta,respuesta);
	}
	/**
	 * Runs the Incondicional worker with nojustificante false and archivarDocumento true.
	 */
	public String archivarUnoIncondicional(byte[] doc, String[] datosextra, String ethernet, 
			String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,String respuesta)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return archivarUnoIndicaValidacionIncondicional(doc,datosextra,ethernet,ipDir,oficina,tarjeta,
			tipofechado,descripcion,tipoMime,false,pregunta,respuesta);
	}
	
	
	/**
	 * Runs the repository worker with nojustificante true and both flags false.
	 */
	public String guardarUnoRepositorio(byte[] doc, String[] datosextra, String ethernet, 
			String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,String pregunta,
			String respuesta)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return guardarUnoIndicaValidacionRepositorio(doc,datosextra,ethernet,ipDir,oficina,
				tarjeta,tipofechado,descripcion,
				tipoMime,false,pregunta,respuesta);
	}
	
	/**
	 * Runs the almacenarFirmaCorrectaValidaUltima worker with nojustificante true,
	 * validarSoloIntegridad false and archivarDocumento false.
	 */
	public String guardarUnoRepositorioValidaUltima(byte[] doc, String[] datosextra, String ethernet, 
			String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,String pregunta,
			String respuesta)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return guardarUnoRepositorioIndicaValidacionUltima(doc,datosextra,ethernet,ipDir,oficina,
				tarjeta,tipofechado,descripcion,
				tipoMime,false,pregunta,respuesta);
	}
	
	
	/**
	 * Batch repository store with both flags false; each entry is the receipt identifier or "-1"
	 * for a failed document.
	 */
	public String[] guardarUnoRepositorioPooleado(DocumentoAAlmacenar[] documentos)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return guardarUnoIndicaValidacionRepositorioPooledo(documentos,false);
	}	
	
	/**
	 * Repository worker with nojustificante true and archivarDocumento true.
	 */
	public String archivarUnoRepositorio(byte[] doc, String[] datosextra, String ethernet, 
			String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,String pregunta,
			String respuesta)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return archivarUnoIndicaValidacionRepositorio(doc,datosextra,ethernet,ipDir,oficina,tarjeta,
			tipofechado,descripcion,tipoMime,false,pregunta,respuesta);
	}
	

/**
 * Batch repository store with archivarDocumento true; failed documents come back as "-1".
 */
public String[] archivarUnoRepositorioPooleado(DocumentoAAlmacenar[] documentos)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return archivarUnoIndicaValidacionRepositorioPooledo(documentos,false);
	}
	
/**
 * Repository Incondicional worker with nojustificante true and archivarDocumento false;
 * infoAdicionalPDFA is forwarded.
 */
public String guardarUnoRepositorioIncondicional(byte[] doc, String[] datosextra, String ethernet, 
		String ipDir, String oficina, Boolean tarjeta,
		String tipofechado,
		String descripcion,
		String tipoMime,String pregunta,
		String respuesta,String infoAdicionalPDFA)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return guardarUnoIndicaValidacionRepositorioIncondicional(doc,datosextra,
				ethernet,ipDir,oficina,
				tarjeta,tipofechado,descripcion,
				tipoMime,false,pregunta,
				respuesta,infoAdicionalPDFA);
	}	


	/**
	 * Returns a ResultadoAlmacenamiento made by splitting the Loc receipt identifier on '#': the
	 * code first, then id, localizador and description when a second token exists.
	 */
	public ResultadoAlmacenamiento guardarUnoRepositorioIncondicionalLoc(
			byte[] doc, 
			String[] datosextra, 
			String ethernet, 
			String ipDir, 
			String oficina, 
			Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,
			String respuesta,
			String infoAdicionalPDFA)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return guardarUnoIndicaValidacionRepositorioIncondicionalLoc(
				doc,datosextra,
				ethernet,ipDir,oficina,
				tarjeta,tipofechado,descripcion,
				tipoMime,validarSoloIntegridad,pregunta,
				respuesta,infoAdicionalPDFA);
	}	

	/**
	 * Batch Incondicional repository store with validarSoloIntegridad false and archivarDocumento
	 * false.
	 */
	public String[] guardarUnoRepositorioIncondicionalPooleado(DocumentoAAlmacenar[] documentos)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return guardarUnoIndicaValidacionRepositorioIncondicionalPooleado(documentos,false);
	}	

	/**
	 * Batch locator store; each position becomes a ResultadoAlmacenamiento, or stays null when the
	 * service returned no receipt.
	 */
	public ResultadoAlmacenamiento [] guardarUnoRepositorioIncondicionalPooleadoLoc(DocumentoAAlmacenar[] documentos)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return guardarUnoIndicaValidacionRepositorioIncondicionalPooleadoLoc(documentos,validarSoloIntegridad);
	}	

/**
 * Repository Incondicional worker with nojustificante true and archivarDocumento true.
 */
public String archivarUnoRepositorioIncondicional(byte[] doc, String[] datosextra, String ethernet, 
		String ipDir, String oficina, Boolean tarjeta,
		String tipofechado,
		String descripcion,
		String tipoMime,String pregunta,
		String respuesta,String infoAdicionalPDFA)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return archivarUnoIndicaValidacionRepositorioIncondicional(doc,datosextra,ethernet,ipDir,oficina,
				tarjeta,tipofechado,descripcion,tipoMime,false,pregunta,respuesta,infoAdicionalPDFA);
	}	

/**
 * Batch Incondicional repository store with archivarDocumento true.
 */
public String[] archivarUnoRepositorioIncondicionalPooleado(DocumentoAAlmacenar[] documentos)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = false;
		return archivarUnoIndicaValidacionRepositorioIncondicionalPooleado(documentos,false);
	}	
	
	
	
	/**
	 * As guardarUno but with validarSoloIntegridad true.
	 */
	public String guardarUnoNoValidaCerts(byte[] doc, String[] datosextra, String ethernet, 
			String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,String respuesta)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return guardarUnoIndicaValidacion(doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,descripcion,tipoMime,true,pregunta,respuesta);
	}
	
	/**
	 * As archivarUno but with validarSoloIntegridad true.
	 */
	public String archivarUnoNoValidaCerts(byte[] doc, String[] datosextra, String ethernet, 
			String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,String respuesta)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return archivarUnoIndicaValidacion(doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,descripcion,tipoMime,true,pregunta,respuesta);
	}
	
	/**
	 * As guardarUnoIncondicional but with validarSoloIntegridad true.
	 */
	public String guardarUnoNoValidaCertsIncondicional(byte[] doc, String[] datosextra, String ethernet, 
			String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,
			String respuesta)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return guardarUnoIndicaValidacionIncondicional(doc,datosextra,ethernet,ipDir,oficina,
				tarjeta,tipofechado,descripcion,tipoMime,true,pregunta,respuesta);
	}
	
	/**
	 * As archivarUnoIncondicional but with validarSoloIntegridad true.
	 */
	public String archivarUnoNoValidaCertsIncondicional(byte[] doc, String[] datosextra, String ethernet, 
			String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,String respuesta)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return archivarUnoIndicaValidacionIncondicional(doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,
				descripcion,tipoMime,true,pregunta,respuesta);
	}
	
	
	/**
	 * As guardarUnoRepositorio but with validarSoloIntegridad true.
	 */
	public String guardarUnoNoValidaCertsRepositorio(byte[] doc, String[] datosextra, String ethernet, 
			String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,
			String respuesta)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return guardarUnoIndicaValidacionRepositorio(doc,datosextra,ethernet,ipDir,oficina,
				tarjeta,tipofechado,descripcion,
				tipoMime,true,pregunta,
				respuesta);
	}
	
	
	/**
	 * Uses guardarUnoIndicaValidacionRepositorioPooleado, which gives the same result as the
	 * Pooledo adapter used by guardarUnoRepositorioPooleado.
	 */
	public String[] guardarUnoNoValidaCertsRepositorioPooleado(DocumentoAAlmacenar[] documentos)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return guardarUnoIndicaValidacionRepositorioPooleado(documentos,true);
	}	
	
	/**
	 * As archivarUnoRepositorio but with validarSoloIntegridad true.
	 */
	public String archivarUnoNoValidaCertsRepositorio(byte[] doc, String[] datosextra, String ethernet, 
			String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,
			String respuesta)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return archivarUnoIndicaValidacionRepositorio(doc,datosextra,ethernet,ipDir,oficina,
				tarjeta,tipofechado,descripcion,
				tipoMime,true,pregunta,
				respuesta);
	}	
	
	
	/**
	 * Batch archive with validarSoloIntegridad true through
	 * archivarUnoIndicaValidacionRepositorioPooleado.
	 */
	public String[] archivarUnoNoValidaCertsRepositorioPooleado(DocumentoAAlmacenar[] documentos)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return archivarUnoIndicaValidacionRepositorioPooleado(documentos,true);
	}
	
	
/**
 * Has no infoAdicionalPDFA parameter, so null is passed in that position.
 */
public String guardarUnoNoValidaCertsRepositorioIncondicional(byte[] doc, String[] datosextra, String ethernet, 
			String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime,
			String pregunta,
			String respuesta)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return guardarUnoIndicaValidacionRepositorioIncondicional(doc,datosextra,ethernet,ipDir,oficina,
				tarjeta,tipofechado,descripcion,tipoMime,true,pregunta, respuesta,null);
	}	
	
/**
 * Batch Incondicional repository store with validarSoloIntegridad true.
 */
public String[] guardarUnoNoValidaCertsRepositorioIncondicionalPooleado(DocumentoAAlmacenar[] documentos)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return guardarUnoIndicaValidacionRepositorioIncondicionalPooleado(documentos,true);
	}	
	
	
/**
 * As archivarUnoRepositorioIncondicional but with validarSoloIntegridad true.
 */
public String archivarUnoNoValidaCertsRepositorioIncondicional(byte[] doc, String[] datosextra, String ethernet, 
		String ipDir, String oficina, Boolean tarjeta,
		String tipofechado,
		String descripcion,
		String tipoMime,
		String pregunta,
		String respuesta,String infoAdicionalPDFA)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return archivarUnoIndicaValidacionRepositorioIncondicional(doc,datosextra,ethernet,ipDir,oficina,
				tarjeta,tipofechado,descripcion,tipoMime,true,pregunta, respuesta,infoAdicionalPDFA);
	}	

/**
 * Batch Incondicional archive with validarSoloIntegridad true.
 */
public String[] archivarUnoNoValidaCertsRepositorioIncondicionalPooleado(DocumentoAAlmacenar[] documentos)
	throws GenericException
	{
		SIALogger.iniMetodo();
		boolean validarSoloIntegridad = true;
		return archivarUnoIndicaValidacionRepositorioIncondicionalPooleado(documentos,true);
	}	
	
	/**
	 * Runs the Incondicional worker with nojustificante true and archivarDocumento false and
	 * returns the receipt identifier. The null check leaves the result null if no JustificanteXML
	 * comes back.
	 */
	protected String guardarUnoIndicaValidacionIncondicional(byte[] doc, String[] datosextra, 
	String ethernet, String ipDir, String oficina, Boolean tarjeta, String tipofechado,
	String descripcion,String tipoMime, boolean validarSoloIntegridad,String pregunta,String respuesta) throws GenericException
	{
		SIALogger.iniMetodo();
		String res = null;
		JustificanteXML justi = guardarUnoJustificanteIndicaValidacionIncondicional(true,doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,
				descripcion,tipoMime,validarSoloIntegridad,false,pregunta,respuesta);
		if (null!=justi){
			res = justi.obtenerID();
			SIALogger.println(3,"ID almacenado" + res);
		}
		return res;
	}
	
	
	
	/**
	 * Converts the Incondicional batch results to strings. The check tests the array, not each
	 * element, but the worker fills every slot, so each entry is that slot's identifier, with "-1"
	 * for failed documents.
	 */
	protected String[] guardarUnoIndicaValidacionIncondicionalPooleado(DocumentoAAlmacenar[] documentos, 
			 boolean validarSoloIntegridad) throws GenericException
	{
		SIALogger.iniMetodo();
		
				
		JustificanteXML[] justi = guardarUnoJustificanteIndicaValidacionIncondicionalPooleado(true,documentos,validarSoloIntegridad,false);
		String[] res=new String[justi.length];
		
		for (int i=0;i<res.length;i++){
			// Testing the whole array is enough here because the worker assigns every position up
			// to the document count.
			if (null!=justi){
				res[i]= justi[i].obtenerID();
				SIALogger.println(3,"ID almacenado" + res[i]);
			}
			else res[i]="-1";
		}
		return res;
	}
	
	
	/**
	 * Adapter over the Loc worker. Example: an identifier "000#D42" gives code "000" and id "D42",
	 * and localizador and description are then copied; an identifier with no '#' sets only the
	 * code.
	 */
	protected ResultadoAlmacenamiento guardarUnoIndicaValidacionRepositorioIncondicionalLoc(
			byte[] doc, 
			String[] datosextra, 
			String ethernet, 
			String ipDir, 
			String oficina, 
			Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime, 
			boolean validarSoloIntegridad,
			String pregunta,
			String respuesta,String infoAdicionalPDFA) throws GenericException
	{
		SIALogger.iniMetodo();
		ResultadoAlmacenamiento res =new ResultadoAlmacenamiento();
			
		JustificanteXML justi = guardarUnoJustificanteIndicaValidacionRepositorioIncondicionalLoc(true,doc,datosextra,ethernet,ipDir,oficina,
				tarjeta,tipofechado,descripcion,tipoMime,validarSoloIntegridad,false,pregunta, respuesta,infoAdicionalPDFA);
		if (null!=justi){
			// '#' is the delimiter, so runs of '#' collapse and only the first two tokens are
			// used.
			StringTokenizer st = new StringTokenizer(justi.obtenerID(), "#");
			res.setCodigo(st.nextToken());
			// Without a second token, id, localizador and description stay unset.
			if(st.hasMoreTokens()) 
			{
				res.setId(st.nextToken());
				res.setLocalizador(justi.getLocalizador());
				res.setDescripcion(justi.getDescripcion());				
			}
			
		}
		return res;
	}
	
	/**
	 * Runs the repository Incondicional worker with nojustificante true and archivarDocumento
	 * false and returns the receipt identifier.
	 */
	protected String guardarUnoIndicaValidacionRepositorioIncondicional(
			byte[] doc, String[] datosextra, String ethernet, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,
			String tipoMime, boolean validarSoloIntegridad,
			String pregunta,String respuesta,
			String infoAdicionalPDFA) throws GenericException
	{
		SIALogger.iniMetodo();
		String res = null;
		JustificanteXML justi = guardarUnoJustificanteIndicaValidacionRepositorioIncondicional(true,
				doc,datosextra,
				ethernet,ipDir,
				oficina,tarjeta,tipofechado,descripcion,
				tipoMime,validarSoloIntegridad,false,
				pregunta,respuesta, infoAdicionalPDFA);
		if (null!=justi){
			res = justi.obtenerID();
			SIALogger.println(3,"ID almacenado" + res);
		}
		return res;
	}
	
	
	/**
	 * Converts repository Incondicional batch results to strings; slots the worker left null
	 * become "-1".
	 */
	protected String[]  guardarUnoIndicaValidacionRepositorioIncondicionalPooleado(
			DocumentoAAlmacenar[] documentos, boolean validarSoloIntegridad) throws GenericException
	{
		SIALogger.iniMetodo();				
		JustificanteXML[] justi = guardarUnoJustificanteIndicaValidacionRepositorioIncondicionalPooleado(true
				,documentos,validarSoloIntegridad,false);		
		String[] res=new String[justi.length];
		
		for (int i=0;i<justi.length;i++){
			// Element-level check, since the worker's array may hold null slots beyond the input
			// count.
			if (null!=justi[i]){
				res[i]= justi[i].obtenerID();
				SIALogger.println(3,"ID almacenado" + res[i]);
			}
			else res[i]="-1";
		}
		return res;
	}
	
	
	/**
	 * Converts locator batch results by the same '#' split as the single Loc adapter. Null receipt
	 * slots stay null in the returned array, unlike the String adapters, which use "-1".
	 */
	protected ResultadoAlmacenamiento [] guardarUnoIndicaValidacionRepositorioIncondicionalPooleadoLoc(
			DocumentoAAlmacenar[] documentos, boolean validarSoloIntegridad) throws GenericException
	{
		SIALogger.iniMetodo();				
		JustificanteXML[] justi = guardarUnoJustificanteIndicaValidacionRepositorioIncondicionalPooleadoLoc(true
				,documentos,validarSoloIntegridad,false);		
		ResultadoAlmacenamiento[] res=new ResultadoAlmacenamiento[justi.length];
		
		for (int i=0;i<res.length;i++){
			// Each non-null slot gets a new ResultadoAlmacenamiento before its fields are set.
			if (null!=justi[i]){
				StringTokenizer st = new StringTokenizer(justi[i].obtenerID(), "#");
				res[i]=new ResultadoAlmacenamiento();
				res[i].setCodigo(st.nextToken());
				if(st.hasMoreTokens()) 
				{
					res[i].setId(st.nextToken());
					res[i].setLocalizador(justi[i].getLocalizador());
					res[i].setDescripcion(justi[i].getDescripcion());
				}				
			}
		}
		return res;
	}
	
	/**
	 * Runs the Incondicional worker with nojustificante false and archivarDocumento true and
	 * returns the receipt identifier.
	 */
	protected String archivarUnoIndicaValidacionIncondicional(byte[] doc, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion,String tipoMime, 
			boolean validarSoloIntegridad,String pregunta,String respuesta) throws GenericException
	{
		SIALogger.iniMetodo();
		String res = null;
		JustificanteXML justi = guardarUnoJustificanteIndicaValidacionIncondicional(false,doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,
				descripcion,tipoMime,validarSoloIntegridad,true,pregunta,respuesta);
		if (null!=justi){
			res = justi.obtenerID();
			SIALogger.println(3,"ID almacenado" + res);
		}
		return res;
	}	
	
	
		/**
		 * Runs the repository Incondicional worker with nojustificante true and archivarDocumento
		 * true and returns the receipt identifier.
		 */
		protected String archivarUnoIndicaValidacionRepositorioIncondicional(byte[] doc, String[] datosextra,
			String ethernet, String ipDir, String oficina, Boolean tarjeta,String tipofechado, 
			String descripcion,String tipoMime, 
			boolean validarSoloIntegridad,String pregunta,String respuesta,
			String infoAdicionalPDFA) throws GenericException
	{
		SIALogger.iniMetodo();
		String res = null;
		JustificanteXML justi = guardarUnoJustificanteIndicaValidacionRepositorioIncondicional(true,
				doc,datosextra,
				ethernet,ipDir,
				oficina,tarjeta,tipofechado,descripcion,
				tipoMime,validarSoloIntegridad,true,
				pregunta,respuesta, infoAdicionalPDFA);
		if (null!=justi){
			res = justi.obtenerID();
			SIALogger.println(3,"ID almacenado" + res);
		}
		return res;
	}
	
	
	/**
	 * Same '#' split as guardarUnoIndicaValidacionRepositorioIncondicionalLoc, but with
	 * archivarDocumento true.
	 */
	protected ResultadoAlmacenamiento archivarUnoIndicaValidacionRepositorioIncondicionalLoc(byte[] doc, String[] datosextra,
			String ethernet, String ipDir, String oficina, Boolean tarjeta,String tipofechado, 
			String descripcion,String tipoMime, 
			boolean validarSoloIntegridad,String pregunta,String respuesta,
			String infoAdicionalPDFA) throws GenericException
	{
		SIALogger.iniMetodo();
		ResultadoAlmacenamiento res =new ResultadoAlmacenamiento();
		
		JustificanteXML justi = guardarUnoJustificanteIndicaValidacionRepositorioIncondicionalLoc(true,
				doc,datosextra,
				ethernet,ipDir,
				oficina,tarjeta,tipofechado,descripcion,
				tipoMime,validarSoloIntegridad,true,
				pregunta,respuesta, infoAdicionalPDFA);
		if (null!=justi){
			StringTokenizer st = new StringTokenizer(justi.obtenerID(), "#");
			res.setCodigo(st.nextToken());
			if(st.hasMoreTokens()) 
			{
				res.setId(st.nextToken());
				res.setLocalizador(justi.getLocalizador());
				res.setDescripcion(justi.getDescripcion());
			}			
		}
		return res;
	}
	/**
	 * Batch Incondicional archive adapter: nojustificante true, archivarDocumento true; missing
	 * receipts become "-1" and nothing is logged.
	 */
	protected String []  archivarUnoIndicaValidacionRepositorioIncondicionalPooleado(DocumentoAAlmacenar[] documentos
			, boolean validarSoloIntegridad) throws GenericException
	{
		SIALogger.iniMetodo();		
		
		
		JustificanteXML justi[] = guardarUnoJustificanteIndicaValidacionRepositorioIncondicionalPooleado(true,
				documentos,validarSoloIntegridad,true);
		String[] res=new String[justi.length];
		
		for (int i=0;i<res.length;i++){
			if (null!=justi[i]){
				res[i]= justi[i].obtenerID();
			}
			else res[i]="-1";
		}
		return res;
	}	
	
	
	/**
	 * Locator batch archive adapter; same splitting as the non-archive version, with null slots
	 * kept as null.
	 */
	protected  ResultadoAlmacenamiento [] archivarUnoIndicaValidacionRepositorioIncondicionalPooleadoLoc(DocumentoAAlmacenar[] documentos
			, boolean validarSoloIntegridad) throws GenericException
	{
		SIALogger.iniMetodo();		
		
		
		JustificanteXML justi[] = guardarUnoJustificanteIndicaValidacionRepositorioIncondicionalPooleadoLoc(true,
				documentos,validarSoloIntegridad,true);
		ResultadoAlmacenamiento[] res=new  ResultadoAlmacenamiento[justi.length];
		
		for (int i=0;i<res.length;i++){
			if (null!=justi[i]){
				StringTokenizer st = new StringTokenizer(justi[i].obtenerID(), "#");
				res[i]=new ResultadoAlmacenamiento();
				res[i].setCodigo(st.nextToken());
				if(st.hasMoreTokens()) 
				{
					res[i].setId(st.nextToken());
					res[i].setLocalizador(justi[i].getLocalizador());
					res[i].setDescripcion(justi[i].getDescripcion());
				}				
			}
		}
		return res;
	}	
	
	/**
	 * Runs guardarUnoJustificanteIndicaValidacion with nojustificante false and archivarDocumento
	 * false and returns the receipt identifier.
	 */
	protected String guardarUnoIndicaValidacion (byte[] doc, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion,String tipoMime,
			boolean validarSoloIntegridad,String pregunta,String respuesta) throws GenericException
	{
		SIALogger.iniMetodo();
		String res = null;
		JustificanteXML justi = guardarUnoJustificanteIndicaValidacion(false,doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,
				descripcion,tipoMime,validarSoloIntegridad,false,pregunta,respuesta);
		if (null!=justi){
			res = justi.obtenerID();
			SIALogger.println(3,"ID almacenado" + res);
		}
		return res;
	}
	/**
	 * Runs the same worker with nojustificante false and archivarDocumento true.
	 */
	protected String archivarUnoIndicaValidacion (byte[] doc, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion,String tipoMime,
			boolean validarSoloIntegridad,String pregunta,String respuesta) throws GenericException
	{
		SIALogger.iniMetodo();
		String res = null;
		JustificanteXML justi = guardarUnoJustificanteIndicaValidacion(false,doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,
				descripcion,tipoMime,validarSoloIntegridad,true,pregunta,respuesta);
		if (null!=justi){
			res = justi.obtenerID();
			SIALogger.println(3,"ID almacenado" + res);
		}
		return res;
	}	
	
	/**
	 * Runs the almacenarFirmaCorrectaValidaUltima worker with nojustificante true and
	 * archivarDocumento false.
	 */
	protected String guardarUnoRepositorioIndicaValidacionUltima (byte[] doc, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion,String tipoMime, 
			boolean validarSoloIntegridad,String pregunta,String respuesta) throws GenericException
	{
		SIALogger.iniMetodo();
		String res = null;
		JustificanteXML justi = guardarUnoJustificanteRepositorioIndicaValidacionUltima(true,doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,
				descripcion,tipoMime,validarSoloIntegridad,false,pregunta,respuesta);
		if (null!=justi){
			res = justi.obtenerID();
			SIALogger.println(3,"ID almacenado" + res);
		}
		return res;
	}	
	
	
	/**
	 * Runs the repository worker with nojustificante true and archivarDocumento false.
	 */
	protected String guardarUnoIndicaValidacionRepositorio (byte[] doc, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta, String tipofechado,
			String descripcion,String tipoMime, 
			boolean validarSoloIntegridad,String pregunta,String respuesta) throws GenericException
	{
		SIALogger.iniMetodo();
		String res = null;
		JustificanteXML justi = guardarUnoJustificanteIndicaValidacionRepositorio(true,doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,
				descripcion,tipoMime,validarSoloIntegridad,false,pregunta,respuesta);
		if (null!=justi){
			res = justi.obtenerID();
			SIALogger.println(3,"ID almacenado" + res);
		}
		return res;
	}
	
	
	/**
	 * Converts repository batch results to strings; null slots become "-1".
	 */
	protected String [] guardarUnoIndicaValidacionRepositorioPooleado(DocumentoAAlmacenar[] documentos, boolean validarSoloIntegridad) throws GenericException
	{
		SIALogger.iniMetodo();
		
				
		JustificanteXML[] justi = guardarUnoJustificanteIndicaValidacionRepositorioPooleado(true,documentos,validarSoloIntegridad,false);
		String[] res=new String[justi.length];
		
		for (int i=0;i<res.length;i++){
			if (null!=justi[i]){
				res[i]= justi[i].obtenerID();
				SIALogger.println(3,"ID almacenado" + res[i]);
			}
			else res[i]="-1";
		}
		return res;
	}
	/**
	 * Same result as guardarUnoIndicaValidacionRepositorioPooleado: both loops cover every slot
	 * and map null to "-1".
	 */
	protected String []  guardarUnoIndicaValidacionRepositorioPooledo(DocumentoAAlmacenar[] documentos, boolean validarSoloIntegridad) throws GenericException
	{
		SIALogger.iniMetodo();				
		JustificanteXML[] justi = guardarUnoJustificanteIndicaValidacionRepositorioPooleado(true,documentos,validarSoloIntegridad,false);		
		String[] res=new String[justi.length];
		
		for (int i=0;i<justi.length;i++){
			if (null!=justi[i]){
				res[i]= justi[i].obtenerID();
				SIALogger.println(3,"ID almacenado" + res[i]);
			}
			else res[i]="-1";
		}
		return res;
	}
	
	
	/**
	 * Runs the repository worker with nojustificante true and archivarDocumento true.
	 */
	protected String archivarUnoIndicaValidacionRepositorio(byte[] doc, String[] datosextra,
			String ethernet, String ipDir, String oficina, Boolean tarjeta,String tipofechado, 
			String descripcion,String tipoMime, 
			boolean validarSoloIntegridad,String pregunta,String respuesta) throws GenericException
	{
		SIALogger.iniMetodo();
		String res = null;
		JustificanteXML justi = guardarUnoJustificanteIndicaValidacionRepositorio(true,doc,datosextra,ethernet,ipDir,oficina,tarjeta,tipofechado,
				descripcion,tipoMime,validarSoloIntegridad,true,pregunta,respuesta);
		if (null!=justi){
			res = justi.obtenerID();
			SIALogger.println(3,"ID almacenado" + res);
		}
		return res;
	}
	/**
	 * Batch repository archive adapter with nojustificante true and archivarDocumento true.
	 */
	protected String [] archivarUnoIndicaValidacionRepositorioPooleado(DocumentoAAlmacenar[] documentos, boolean validarSoloIntegridad) throws GenericException
	{
		SIALogger.iniMetodo();
		
				
		JustificanteXML[] justi = guardarUnoJustificanteIndicaValidacionRepositorioPooleado(true,documentos,validarSoloIntegridad,true);
		String[] res=new String[justi.length];
		
		for (int i=0;i<res.length;i++){
			if (null!=justi[i]){
				res[i]= justi[i].obtenerID();
				SIALogger.println(3,"ID almacenado" + res[i]);
			}
			else res[i]="-1";
		}
		return res;
	}
	/**
	 * Same result as archivarUnoIndicaValidacionRepositorioPooleado.
	 */
	protected String []  archivarUnoIndicaValidacionRepositorioPooledo(DocumentoAAlmacenar[] documentos, boolean validarSoloIntegridad) throws GenericException
	{
		SIALogger.iniMetodo();				
		JustificanteXML[] justi = guardarUnoJustificanteIndicaValidacionRepositorioPooleado(true,documentos,validarSoloIntegridad,true);		
		String[] res=new String[justi.length];
		
		for (int i=0;i<justi.length;i++){
			if (null!=justi[i]){
				res[i]= justi[i].obtenerID();
				SIALogger.println(3,"ID almacenado" + res[i]);
			}
			else res[i]="-1";
		}
		return res;
	}		
	
	
	
	
	/**
	 * Passes the caller's nojustificante and validarSoloIntegridad through to
	 * guardarUnoJustificanteIndicaValidacion with archivarDocumento fixed to true, and returns the
	 * receipt. It makes no SIALogger.iniMetodo call of its own.
	 */
	public JustificanteXML  archivar(boolean nojustificante, byte[] docarg, String[] datosextra, 
			String ethernet, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,String tipoMime, boolean validarSoloIntegridad,String pregunta,String respuesta) throws GenericException
	{
		boolean realizarArchivado = true;
		return guardarUnoJustificanteIndicaValidacion(nojustificante,docarg, datosextra,ethernet,ipDir,
				oficina, tarjeta, tipofechado, descripcion,tipoMime, validarSoloIntegridad,realizarArchivado,pregunta,respuesta);
	}
	
	
	/**
	 * Same as archivar but through the Incondicional worker, so the result carries the service
	 * code first.
	 */
	public JustificanteXML archivarIncondicional(boolean nojustificante,
			byte[] docarg, String[] datosextra, String ethernet, 
			String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,String tipoMime, 
			boolean validarSoloIntegridad,String pregunta,String respuesta) throws GenericException
	{
		boolean realizarArchivado = true;
		return  guardarUnoJustificanteIndicaValidacionIncondicional(nojustificante,docarg, datosextra,ethernet,ipDir,
				oficina, tarjeta, tipofechado, descripcion,tipoMime, validarSoloIntegridad,realizarArchivado,pregunta,respuesta);
	}
	
	/**
	 * Same as archivar but through the repository worker, which also stores descripcion as name
	 * and description.
	 */
	public JustificanteXML archivarRepositorio(boolean nojustificante,
			byte[] docarg, String[] datosextra,
			String ethernet, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,String tipoMime, 
			boolean validarSoloIntegridad,String pregunta,String respuesta) throws GenericException
	{
		boolean realizarArchivado = true;
		return guardarUnoJustificanteIndicaValidacionRepositorio(nojustificante,docarg, datosextra,ethernet,ipDir,
				oficina, tarjeta, tipofechado, descripcion,tipoMime,validarSoloIntegridad,
				realizarArchivado,pregunta,respuesta);
	}
	
	/**
	 * Batch repository archive with the caller's nojustificante and validarSoloIntegridad; failed
	 * documents come back as "-1" slots.
	 */
	public JustificanteXML[]  archivarRepositorioPooleado(boolean nojustificante,
			DocumentoAAlmacenar[] documentos,boolean validarSoloIntegridad) throws GenericException
	{
		boolean realizarArchivado = true;
		return  guardarUnoJustificanteIndicaValidacionRepositorioPooleado(nojustificante, documentos,validarSoloIntegridad,realizarArchivado);
	}
	
	
	/**
	 * Repository Incondicional archive with the caller's flags and infoAdicionalPDFA.
	 */
	public JustificanteXML  archivarRepositorioIncondicional(boolean nojustificante, byte[] docarg, String[] datosextra,
			String ethernet, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,String tipoMime, boolean validarSoloIntegridad,
			String pregunta,String respuesta,
			String infoAdicionalPDFA) throws GenericException
	{
		boolean realizarArchivado = true;
		return guardarUnoJustificanteIndicaValidacionRepositorioIncondicional(nojustificante,docarg, datosextra,ethernet,ipDir,
				oficina, tarjeta, tipofechado, descripcion,tipoMime, validarSoloIntegridad,
				realizarArchivado,pregunta,respuesta,infoAdicionalPDFA);
	}
	
	/**
	 * Archives a document together with an explicit signature through the ExplicitasLoc worker. A
	 * failing code is returned in the result rather than thrown.
	 */
	public JustificanteXML  archivarExplicitaIncondicional(boolean nojustificante, byte[] docarg, byte[] firmaarg,String[] datosextra,
			String ethernet, String ipDir, String oficina, Boolean tarjeta,
			String tipofechado,
			String descripcion,String tipoMime, boolean validarSoloIntegridad,
			String pregunta,String respuesta,
			String infoAdicionalPDFA
			) throws GenericException
	{
		boolean realizarArchivado = true;
		return guardarUnoJustificanteIndicaValidacionRepositorioIncondicionalExplicitasLoc(nojustificante,
				docarg,firmaarg, datosextra,
				ethernet,ipDir,oficina,
				tarjeta, tipofechado,
				descripcion,tipoMime, validarSoloIntegridad,
				realizarArchivado,pregunta,respuesta,infoAdicionalPDFA);
	}

	
	/**
	 * Batch repository Incondicional archive with the caller's flags; every slot with a receipt
	 * carries its code, even when it is not "000".
	 */
	public JustificanteXML[]  archivarRepositorioIncondicionalPooleado(boolean nojustificante, DocumentoAAlmacenar[] docs, 
			boolean validarSoloIntegridad) throws GenericException
	{
		boolean realizarArchivado = true;
		return	guardarUnoJustificanteIndicaValidacionRepositorioIncondicionalPooleado(nojustificante,docs,
				validarSoloIntegridad,realizarArchivado);		
	}
	
	
	
	
	/**
	 * Elimina un documento del depósito
	 * @param	id: identificador devuelto por el servicio utilizable posteriormente por la consulta.
	 * @throws GenericException Excepción de controlada (Java)
	 */	
	public void borrar(String id) throws GenericException {
		// Sends a deletion through borrarInterface with a final false and treats any code other
		// than exactly "000" as a failure.
		SIALogger.iniMetodo();
		
		/*Resultado*/
		TresultadoHolder resultadoH = new TresultadoHolder();
		
        // The identity check is wrapped separately, before any Firmante is built.
        try {
			Identidad.compruebaExisteIdentidad(identidad);
		} catch (SIAException e) {
			throw new GenericException(e);
		}
		// This Firmante has no semilla, unlike the storage workers.
		Firmante firmante = new Firmante();
        firmante.setUsuario(identidad.obtenerUsuario());
        firmante.setContrasenya(identidad.obtenerContra());
        firmante.setSistema(identidad.obtenerSistema());
        firmante.setAplicacion(identidad.obtenerAplicacion());
        
        try {
            SIALogger.println(3,"Se va a llamar al servicio para eliminar del repositorio el documento con ID="+id);
            // The final false is the only difference from borrarRepositorio, which passes true.
            proxy.borrarInterface(id, firmante, resultadoH,false);

        	
        	String codigoError = resultadoH.value.getResultado();
            String mensajeError = resultadoH.value.getMensaje();
            // Thrown inside the try but not a RemoteException, so it leaves the method directly
            // with the service's code and message.
            if(!"000".equals(codigoError)) {
                SIALogger.println(3,"No se ha podido borrar el documento con ID="+id);
            	throw new GenericException(new SIAException(codigoError, mensajeError));
            }
            SIALogger.println(3,"Se ha borrado del repositorio el documento con ID="+id);
        } catch (RemoteException e) {
        	Throwable excepcionRemota = e.detail;

        	if(excepcionRemota != null && excepcionRemota instanceof GenericException) {
        		throw (GenericException) excepcionRemota;
        	} else {
        		//Esto no debería de ejecutarse nunca pero por si acaso.
        		throw new GenericException(new SIAException(e, "899"));
        	}
        }
	}

	/**
	 * Deshace el borrado de un documento
	 * @param id: identificador devuelto por el servicio utilizable posteriormente por la consulta
	 * @throws GenericException Excepción de controlada (Java)
	 */	
	public void recuperar(String id) throws GenericException {
		// Restores a deleted document through recuperarInterface with a final false; any code
		// other than exactly "000" becomes a GenericException.
		SIALogger.iniMetodo();
		
		/*Resultado*/
		TresultadoHolder resultadoH = new TresultadoHolder();
		
        try {
			Identidad.compruebaExisteIdentidad(identidad);
		} catch (SIAException e) {
			throw new GenericException(e);
		}
		Firmante firmante = new Firmante();
        firmante.setUsuario(identidad.obtenerUsuario());
        firmante.setContrasenya(identidad.obtenerContra());
        firmante.setSistema(identidad.obtenerSistema());
        firmante.setAplicacion(identidad.obtenerAplicacion());
        try {
            SIALogger.println(3,"Se va a llamar al servicio para recuperar del repositorio el documento con ID="+id);
            // resultadoH.value is read right after the call, so the service is expected to fill
            // the holder.
            proxy.recuperarInterface(id, firmante, resultadoH,false);
        	String codigoError = resultadoH.value.getResultado();
            String mensajeError = resultadoH.value.getMensaje();
            // Exact comparison, as in borrar.
            if(!"000".equals(codigoError)) {
                SIALogger.println(3,"No se ha podido recuperar el documento con ID="+id);
            	throw new GenericException(new SIAException(codigoError, mensajeError));
            }
            SIALogger.println(3,"Se ha recuperado del repositorio el documento con ID="+id);
        } catch (RemoteException e) {
        	Throwable excepcionRemota = e.detail;

        	if(excepcionRemota != null && excepcionRemota instanceof GenericException) {
        		throw (GenericException) excepcionRemota;
        	} else {
        		//Esto no debería de ejecutarse nunca pero por si acaso.
        		throw new GenericException(new SIAException(e, "899"));
        	}
        }
	}
	
	/**
	 * Elimina un documento del repositorio
	 * @param id: identificador devuelto por el servicio utilizable posteriormente por la consulta.
	 * @throws GenericException Excepción de controlada (Java)
	 */
	public void borrarRepositorio(String id) throws GenericException {
		// Same as borrar(id) but with a final true passed to borrarInterface.
		SIALogger.iniMetodo();
		
		/*Resultado*/
		TresultadoHolder resultadoH = new TresultadoHolder();
		
        try {
			Identidad.compruebaExisteIdentidad(identidad);
		} catch (SIAException e) {
			throw new GenericException(e);
		}
		Firmante firmante = new Firmante();
        firmante.setUsuario(identidad.obtenerUsuario());
        firmante.setContrasenya(identidad.obtenerContra());
        firmante.setSistema(identidad.obtenerSistema());
        firmante.setAplicacion(identidad.obtenerAplicacion());
        
        try {
            SIALogger.println(3,"Se va a llamar al servicio para eliminar del repositorio el documento con ID="+id);
            // The final true is the only difference from borrar(id).
            proxy.borrarInterface(id, firmante, resultadoH,true);

        	String codigoError = resultadoH.value.getResultado();
            String mensajeError = resultadoH.value.getMensaje();
            if(!"000".equals(codigoError)) {
                SIALogger.println(3,"No se ha podido borrar el documento con ID="+id);
            	throw new GenericException(new SIAException(codigoError, mensajeError));
            }
            SIALogger.println(3,"Se ha borrado del repositorio el documento con ID="+id);
        } catch (RemoteException e) {
        	Throwable excepcionRemota = e.detail;

        	if(excepcionRemota != null && excepcionRemota instanceof GenericException) {
        		throw (GenericException) excepcionRemota;
        	} else {
        		//Esto no debería de ejecutarse nunca pero por si acaso.
        		throw new GenericException(new SIAException(e, "899"));
        	}
        }
	}

	/**
	 * Elimina un documento del depósito indicando el motivo
	 * @param	id	identificador devuelto por el servicio utilizable posteriormente por la consulta.
	 * @param	motivo	motivo del borrado.
	 * @throws	GenericException Excepción de controlada (Java)
	 */	
	public void borrar(String id,String motivo) throws GenericException {
		// Deletion with a reason, sent through borrarInterfaceMotivo with a final true, where
		// borrar(id) passes false.
		SIALogger.iniMetodo();
		
		/*Resultado*/
		TresultadoHolder resultadoH = new TresultadoHolder();
		
        try {
			Identidad.compruebaExisteIdentidad(identidad);
		} catch (SIAException e) {
			throw new GenericException(e);
		}
		Firmante firmante = new Firmante();
        firmante.setUsuario(identidad.obtenerUsuario());
        firmante.setContrasenya(identidad.obtenerContra());
        firmante.setSistema(identidad.obtenerSistema());
        firmante.setAplicacion(identidad.obtenerAplicacion());
        
        try {
            SIALogger.println(3,"Se va a llamar al servicio para eliminar del repositorio el documento con ID="+id);
            // motivo travels with the request as given; a null motivo is not checked here.
            proxy.borrarInterfaceMotivo(id, firmante, motivo, resultadoH, true);

        	
        	String codigoError = resultadoH.value.getResultado();
            String mensajeError = resultadoH.value.getMensaje();
            if(!"000".equals(codigoError)) {
                SIALogger.println(3,"No se ha podido borrar el documento con ID="+id);
            	throw new GenericException(new SIAException(codigoError, mensajeError));
            }
            SIALogger.println(3,"Se ha borrado del repositorio el documento con ID="+id);
        } catch (RemoteException e) {
        	Throwable excepcionRemota = e.detail;

        	if(excepcionRemota != null && excepcionRemota instanceof GenericException) {
        		throw (GenericException) excepcionRemota;
        	} else {
        		//Esto no debería de ejecutarse nunca pero por si acaso.
        		throw new GenericException(new SIAException(e, "899"));
        	}
        }
	}

	/**
	 * Lanza el proceso de resellado de XAdES-A de los documentos del sistema de
	 * información indicado.
	 * 
	 * @param	si	Sistema de información.
	 * @throws	GenericException
	 */	
	public void archivarSI(String si) throws GenericException {
		// Asks the service, through archivarFirmasSI, to process the signatures of system si; any
		// code other than exactly "000" becomes a GenericException.
		SIALogger.iniMetodo();
		
        /*Resultado*/
        TresultadoHolder resultadoH = new TresultadoHolder();
        
        try {
            Identidad.compruebaExisteIdentidad(identidad);
        } catch (SIAException e) {
            throw new GenericException(e);
        }
        Firmante firmante = new Firmante();
        firmante.setUsuario(identidad.obtenerUsuario());
        firmante.setContrasenya(identidad.obtenerContra());
        firmante.setSistema(identidad.obtenerSistema());
        firmante.setAplicacion(identidad.obtenerAplicacion());
        
        try {
            SIALogger.println(3,"Se va a llamar al servicio para archivar los XAdESA del Sistema de Información "+si);
            // The status comes back only in resultadoH; nothing else is returned.
            proxy.archivarFirmasSI(si, firmante, resultadoH);
            
            String codigoError = resultadoH.value.getResultado();
            String mensajeError = resultadoH.value.getMensaje();
            // Same exact "000" rule as the delete operations.
            if(!"000".equals(codigoError)) {
                SIALogger.println(3,"No se ha podido archivar los XAdESA del sistema de información " + si);
                throw new GenericException(new SIAException(codigoError, mensajeError));
            }
            SIALogger.println(3,"Se ha lanzado el proceso batch de resellado de XAdESA sobre el sistema de inormacion="+si);
            
        } catch (RemoteException e) {
            Throwable excepcionRemota = e.detail;
            if(excepcionRemota != null && excepcionRemota instanceof GenericException) {
                throw (GenericException) excepcionRemota;
            } else {
                //Esto no debería de ejecutarse nunca pero por si acaso.
                throw new GenericException(new SIAException(e, "899"));
            }
        }
		
	}

	
	
	/**
	 * Lanza el proceso de resellado de XAdES-A de los documentos del sistema de
	 * información indicado, entre las fechas dadas.
	 * 
	 * @param	si				Sistema de información.
	 * @param	fechaInicio	desde la fecha de inicio del resellado
	 * @param fechaFin		hasta la fecha de fin del resellado
	 * 
	 * @throws	GenericException
	 */	
	public void reselladoSistema(String si,Calendar fechaInicio,Calendar fechaFin) throws GenericException {
        // Sends si and the two dates to reselladoSistema with a Firmante without semilla. There is
        // no result holder, so success only means that no RemoteException came back. No
        // SIALogger.iniMetodo call is made here.
        try {
            Identidad.compruebaExisteIdentidad(identidad);
        } catch (SIAException e) {
            throw new GenericException(e);
        }
        Firmante firmante = new Firmante();
        firmante.setUsuario(identidad.obtenerUsuario());
        firmante.setContrasenya(identidad.obtenerContra());
        firmante.setSistema(identidad.obtenerSistema());
        firmante.setAplicacion(identidad.obtenerAplicacion());
        
        try {
            SIALogger.println(3,"Se va a llamar al servicio para archivar los XAdESA del Sistema de Información "+si);
            // fechaInicio and fechaFin are passed as given, without any null or order check in
            // this class.
            proxy.reselladoSistema(firmante, si, fechaInicio, fechaFin);		
        }  catch (RemoteException e) {
            Throwable excepcionRemota = e.detail;
            if(excepcionRemota != null && excepcionRemota instanceof GenericException) {
                throw (GenericException) excepcionRemota;
            } else {
                //Esto no debería de ejecutarse nunca pero por si acaso.
                throw new GenericException(new SIAException(e, "899"));
            }
        }
	}
	
}
