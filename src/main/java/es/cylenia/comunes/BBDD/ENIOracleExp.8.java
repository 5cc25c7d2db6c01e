package es.cylenia.comunes.BBDD;

import es.mellelin.sgife.eni.expedientes.bean.TipoCarpetaIndizada;
import es.mellelin.sgife.eni.expedientes.bean.TipoDocumentoIndizado;
import es.mellelin.sgife.eni.expedientes.bean.TipoExpediente;
import es.mellelin.sgife.eni.expedientes.bean.TipoExpedienteInsideConMAdicionales;
import es.mellelin.sgife.eni.expedientes.bean.TipoIndice;
import es.mellelin.sgife.eni.expedientes.bean.TipoIndiceContenido;
import es.cylenia.comunes.modelos.BeanControl;
import es.cylenia.comunes.modelos.ExpOrden;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.servicio.CompiladoWS.ResultadoPuestaDisposicionENI;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.xml.bind.JAXBException;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Builds the ZIP that delivers an expediente, either in ENI mode (the XML plus each stored
 * document) or in extended mode (documents, nested expedientes and folders).
 */
public class ENIOracleExp extends ENIOracle{
	
	boolean debug= false;
	
	/**
	 * Reset to 0 at the start of generarZIPModoAmpliado. It is incremented once per indexed
	 * expediente folder, so folder names stay unique across the whole tree.
	 */
	private int contadorEI =0; // contador de los numeros expedientes de una carpeta padre 
	private ZipOutputStream zos = null;
	private ByteArrayOutputStream baos = null;
	BeanControl control = new BeanControl();
	
	
	

	/**
	 * Returns null when one of the caught exceptions occurs. When a document cannot be filled, it
	 * returns early without closing the ZIP or changing the lock state.
	 */
	private ResultadoPuestaDisposicionENI generarZIPModoAmpliado(byte[] elXML, int version, String idExpediente) throws Exception{
		
		TipoExpedienteInsideConMAdicionales exma = null;
		es.mellelin.sgife.eni.expedientes.bean.TipoMetadatosAdicionales tma= null;
		TipoExpediente ex = null;
		TipoIndice ti=null;
		TipoIndiceContenido tic = null;
		ResultadoPuestaDisposicionENI resultado= null;
		contadorEI =0; 
		String path = null;
		int contador = 0;
		
		try {
			try{
				// Tries the wrapper with additional metadata first and falls back to a plain
				// TipoExpediente. If both casts fail, ex stays null and the else branch reports
				// it.
				exma = this.ArrayToExpedienteMA(elXML);
				ex = exma.getExpediente();
								
			}catch(ClassCastException cce){
				logerr("ClassCastException al convertir el expediente "+idExpediente+" al tipo TipoExpedienteInsideConMAdicionales. Lo intento con TipoExpediente");
				try{
					ex = this.ArrayToExpediente(elXML);
				}catch(ClassCastException cce2){
					logerr("ClassCastException al convertir el expediente "+idExpediente+" al tipo  TipoExpediente");
				}
			}
			
			if(ex!=null){
			
				ti=ex.getIndice();
				tic = ti.getIndiceContenido();
				
				// Se debe crear un Zip
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				ZipOutputStream zos = new ZipOutputStream(baos);
				
				// Per-call progress state. The rellenar* methods read isSeguir to decide whether
				// to continue.
				control.setBytes(0);
				control.setSeguir(true);
				control.setTranscurrido(0);
				control.setInicio(new Date().getTime());
				control.setIdExpediente(idExpediente);
				
				List<TipoDocumentoIndizado> listaDocProcesados= new ArrayList();
				List<TipoDocumentoIndizado> listaDoc = tic.getListaDocumentosIndizados();
				for (int i=0; i< listaDoc.size(); i++){
					// Duplicate detection relies on the equals of TipoDocumentoIndizado. A
					// duplicate is logged and skipped, so each document is filled once.
					if (listaDocProcesados.contains(listaDoc.get(i))){
						logerr("Documento duplicado ["+listaDoc.get(i).getIdentificadorDocumento()+"]");
					}else{
						listaDocProcesados.add(listaDoc.get(i));
						// A result of zero or less aborts the whole expediente.
						if (this.rellenarDocumentoIndizado(listaDoc.get(i),path,contador,version)<=0){
							resultado= new ResultadoPuestaDisposicionENI(true,null, null);
							return resultado;
						}
						log("Fin proceso Documento ["+listaDoc.get(i).getIdentificadorDocumento()+"]");
					}	
				}

				List<TipoIndiceContenido> laListaDeIc =  this.getExpedientesIndizados(idExpediente, null, null);
				contador = 0;
				for(TipoIndiceContenido fila : laListaDeIc){
					this.rellenarExpedienteIndizado(fila, contador, path, version);
				}
				
				// > Fin Preparar docs y expedientes

				// Carpetas
				List<TipoCarpetaIndizada> laListaDeCI =  this.getCarpetasIndizadas(idExpediente, null, null);
				contador = 0;
				for(TipoCarpetaIndizada fila : laListaDeCI){
					this.rellenarCarpetaIndizada(fila, contador, path, version);
				}
				// > Fin Carpetas

				zos.flush();
				zos.close();
				baos.flush();
				baos.close();

				// The same lock state (0, 1) is set whether the expediente was processed or was
				// null.
				this.setEstadoBloqueoExpedientePDENI(idExpediente, 0, 1);
				resultado = new ResultadoPuestaDisposicionENI();
				resultado.setRespuestaDiferida(false);
				resultado.setURL(null);
				resultado.setZIP(baos.toByteArray());
				
			}else{
				this.setEstadoBloqueoExpedientePDENI(idExpediente, 0, 1);
				logerr("Expediente "+idExpediente+" No se puede procesar: es nulo");
				resultado = new ResultadoPuestaDisposicionENI();
				resultado.setRespuestaDiferida(false);
				resultado.setURL(null);
				resultado.setZIP(null);				
			}
		 }catch(FileNotFoundException fnfe){
			 logerr("generarZIPModoAmpliado: FileNotFoundException:");
			 fnfe.printStackTrace();
		}catch(JAXBException jaxb){
			logerr("generarZIPModoAmpliado: JAXBException:");
			jaxb.printStackTrace();
		}catch (IOException ioe){
			logerr("generarZIPModoAmpliado: IOException:"+ioe.getLocalizedMessage());
			ioe.printStackTrace();
		}catch (SQLException sqle){
			logerr("generarZIPModoAmpliado: SQLException:");
			sqle.printStackTrace();
		}catch (SIAException sie){			
			logerr("generarZIPModoAmpliado: SIAException:");
			sie.printStackTrace();
		}
		return resultado;
	}
	
	
	/**
	 * Always returns a non-null result. After a caught exception it is the default-constructed
	 * one.
	 */
	private ResultadoPuestaDisposicionENI generarZIPModoENI(byte[] elXML, int version, String idExpediente){
		SiaBD con = null;
		Connection mycon = null;
		ResultadoPuestaDisposicionENI resultado= new ResultadoPuestaDisposicionENI();
		try {
			// Obtengo la conexion
			con = conexiones.getConexion();
			mycon = con.getConexionInterna();
			
			TipoExpedienteInsideConMAdicionales exma = this.ArrayToExpedienteMA(elXML);
			exma.getMetadatosAdicionales();
			TipoExpediente ex = exma.getExpediente();
			TipoIndice ti=ex.getIndice();
			TipoIndiceContenido tic = ti.getIndiceContenido();
	        
			// Creo un objeto ExpOrden para ordenarlos
			List<ExpOrden> listaDocs = new ArrayList<ExpOrden>();
			List<TipoDocumentoIndizado> listaDoc = tic.getListaDocumentosIndizados();
			for(TipoDocumentoIndizado fila : listaDoc){				
				ExpOrden exp = new ExpOrden(new Integer(fila.getOrdenDocumentoExpediente()),fila.getIdentificadorDocumento()); 
				listaDocs.add(exp);
			}
			// Los ordeno por su orden en el expediente
			Collections.sort(listaDocs,new Comparator<ExpOrden>() { 
				public int compare(ExpOrden e1, ExpOrden e2) { 
				Integer orden1 = new Integer(e1.getOrden()); 
				Integer orden2 = new Integer(e2.getOrden()); 
				return orden1.compareTo(orden2); 
				} 
			});
    
			// Se debe crear un Zip
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ZipOutputStream zos = new ZipOutputStream(baos);
			
			// Obtengo los Documentos
			StringBuffer sb = new StringBuffer();

			// Creo el String del Sql, con un parametro por documento
			for(ExpOrden exp: listaDocs){
				sb.append("?");
				sb.append(",");
			}

			if (sb.length()>0){
				sb.delete(sb.lastIndexOf(","),sb.length());
				sb.append(")");
				String SQLDoc = "SELECT IDEDOCENI, DOCUMENTO FROM ALMACENDOCS WHERE IDEDOCENI IN ("+sb.toString();

				if (debug){
					log("SQL XML Documentos: ["+SQLDoc+"]");
				}

				con = conexiones.getConexion();
				mycon = con.getConexionInterna();
				PreparedStatement stm = mycon.prepareStatement(SQLDoc);
				int posicion = 1;
				for(ExpOrden exp: listaDocs){
					// Parameters are 1-based; ids are trimmed before binding.
					stm.setString(posicion++, exp.getIdExp().trim());
				}
				ResultSet rs = stm.executeQuery();

				Long contadorBytes = new Long(0);
				long inicio = new Date().getTime();
				long transcurrido = 0;

				// Con ENI sucede esto que pongo el nombre del zip Expediente.xml
				ZipEntry elexp = new ZipEntry(idExpediente+".xml");            
				zos.putNextEntry(elexp);
				zos.write(elXML);
				zos.closeEntry();

				// Si tiene documentos
				while (rs.next()){

					String idedoceni = rs.getString("IDEDOCENI");
					Blob blobDoc = rs.getBlob("DOCUMENTO");

					// Bytes are accumulated before the timeout check, so the check counts the
					// document about to be written.
					long longitud = blobDoc.length();
					contadorBytes = contadorBytes + longitud;
					transcurrido = new Date().getTime()-inicio;

					// On timeout the partial ZIP is discarded. The lock state is set to (2, 0),
					// the servlet is asked to continue the work, and the caller gets a deferred
					// answer with no ZIP.
					if (timeOutProceso(contadorBytes.longValue(), transcurrido)){
						log("EXP: ["+idExpediente+"] Salgo por timeout ["+contadorBytes+"] bytes, "+"["+transcurrido+"] ms.");
						this.setEstadoBloqueoExpedientePDENI(idExpediente, 2, 0);
						llamaServletPD(idExpediente, version, 0);
						resultado.setRespuestaDiferida(true);
						resultado.setURL(null);
						resultado.setZIP(null);
						return resultado;
					}else{
		            	// Escribo el resultado
						ZipEntry elDoc = new ZipEntry(idedoceni+".xml");            

						zos.putNextEntry(elDoc);
            			// Blob offsets start at 1. The length is cast to int, so each document
            			// must fit in one byte array.
            			zos.write(blobDoc.getBytes(1, (int)longitud));
            			zos.closeEntry();
	            	}
	            }

				rs.close();
				stm.close();

	            zos.close();
	            baos.flush();
	            baos.close();

				log("Total Bytes ["+contadorBytes+"] Milisegundos ["+transcurrido+"]");
				this.setEstadoBloqueoExpedientePDENI(idExpediente, 0, 0);
				resultado.setRespuestaDiferida(false);
				resultado.setURL(null);
				resultado.setZIP(baos.toByteArray());
			}else{
				//Cuando no tiene documentos
				ZipEntry elexp = new ZipEntry(idExpediente+".xml");            
			    zos.putNextEntry(elexp);
			    zos.write(elXML);
			    zos.closeEntry();
			    zos.close();

			    baos.flush();
			    baos.close();
					
				log("Expediente: "+idExpediente+" sin documentos");

				this.setEstadoBloqueoExpedientePDENI(idExpediente, 0, 0);
				resultado.setRespuestaDiferida(false);
				resultado.setURL(null);
				resultado.setZIP(baos.toByteArray());
			}
		} catch (UnsupportedEncodingException uee){
			logerr("generarZIPModoENI: UnsupportedEncodingException:");
			uee.printStackTrace();
		} catch (JAXBException jaxb){
			logerr("generarZIPModoENI: JAXBException:");
			jaxb.printStackTrace();
		} catch (IOException ioe){
			logerr("generarZIPModoENI: IOException:");
			ioe.printStackTrace();
		} catch (SQLException sqle){
			logerr("generarZIPModoENI: SQLException:");
			sqle.printStackTrace();
		} catch (SIAException sie){			
			logerr("generarZIPModoENI: SIAException:");
			sie.printStackTrace();
		} finally {
			// The connection is released only if one was obtained.
			if (con != null){
				try{
					mycon.close();
					conexiones.releaseConnection(con);
				}catch(SQLException e){
					e.printStackTrace();
				}
			}
		}
		return resultado;
	}
	

	/**
	 * Fills one indexed expediente recursively: a directory entry, then its documents, child
	 * expedientes and folders, in that order. Returns null if control says stop or a document
	 * fails.
	 */
	private TipoIndiceContenido rellenarExpedienteIndizado(TipoIndiceContenido expediente, int contador, String path, int version) throws DatatypeConfigurationException, Exception{

		// The index date is stamped with the current time on each call.
		DatatypeFactory df = DatatypeFactory.newInstance();
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTimeInMillis(System.currentTimeMillis());
		XMLGregorianCalendar cal = df.newXMLGregorianCalendar(gc);

		
		/* Para evitar problemas... nunca mas de 1000 entradas por expediente */
		if (contador++ > 1000){
			throw new Exception("No se permiten Expedientes con más de 1000 registros");
		}

		if (!control.isSeguir()) return null;

		String localPath;
		// For example, contadorEI 7 gives "ExpedienteIndizado0007/", placed under path when one is
		// given. The trailing slash makes it a directory entry.
		if (path==null) localPath = "ExpedienteIndizado"+String.format("%04d",contadorEI++)+"/";
			else localPath = path + "ExpedienteIndizado"+String.format("%04d",contadorEI++)+"/";
		ZipEntry ze= new ZipEntry(localPath);
		// The directory entry has no content, so it is closed straight away.
		zos.putNextEntry(ze);
		zos.closeEntry();

		expediente.setFechaIndiceElectronico(cal);
		
		List<TipoDocumentoIndizado> laLista = getDocumentosIndizados(null,null,expediente);
		
		Iterator<TipoDocumentoIndizado> it = laLista.iterator();
         
		while (it.hasNext()){
			TipoDocumentoIndizado tdi = it.next();
			if (this.rellenarDocumentoIndizado(tdi,localPath,contador,version)<=0){
				return null;
			}
			expediente.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada().add(tdi);
		}
		
		// A partir de ahora recorro el expediente en busca de expedientes y carpetas
		List<TipoIndiceContenido> laListaDeIc =  this.getExpedientesIndizados(null, null, expediente);
		
		Iterator<TipoIndiceContenido> itIc = laListaDeIc.iterator();
        
        while (itIc.hasNext()){
        	TipoIndiceContenido expedienteHijo = itIc.next();
            // A null return from the child call is still added to the list.
            expedienteHijo = this.rellenarExpedienteIndizado(expedienteHijo, contador, localPath, version);
            expediente.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada().add(expedienteHijo);
        }
		
		List<TipoCarpetaIndizada> laListaDeCI =  this.getCarpetasIndizadas(null, null, expediente);
		
		Iterator<TipoCarpetaIndizada> itCI = laListaDeCI.iterator();
        
        while (itCI.hasNext()){
        	TipoCarpetaIndizada carpetaHijo = itCI.next();
        	carpetaHijo = this.rellenarCarpetaIndizada(carpetaHijo, contador, localPath, version);
            expediente.getDocumentoIndizadoOrExpedienteIndizadoOrCarpetaIndizada().add(carpetaHijo);
        }
		
        return expediente;
	}
	


	
}
