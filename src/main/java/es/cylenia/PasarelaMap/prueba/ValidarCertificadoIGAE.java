/*
 * Validates a Base64-encoded X.509 certificate for a calling system `si` through a remote SOAP
 * validation service at a configurable endpoint, and looks up certificate information through the
 * same service. validarCertificado parses the certificate and checks its dates, then consults a
 * database cache of revocation results. The remote call is made only when no usable cached entry
 * exists, and afterwards the outcome may be written back to the cache. obtenerInfoCertificado
 * keeps a separate information cache keyed by the certificate string and falls back to the service
 * on a miss. Failures surface as SIAException codes: 514/515 for dates, 501 for parsing, 512 for
 * COD_066 replies, and 901/902 for service and remote errors.
 */
package es.cylenia.PasarelaMap.prueba;

import es.cylenia.Map2.integracion.informacion.InformacionCertificado;
import es.cylenia.Map2.prueba.ParserValidarCertificadoIGAE;
import es.cylenia.PasarelaMap.integracion.InformacionValidacionCertificado;
import es.cylenia.comunes.BBDD.Oracle;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import java.io.ByteArrayInputStream;
import java.rmi.RemoteException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.sql.Date;

import org.valcertif.ServiceLocator;
import org.valcertif.ServiceSoapStub;

public class ValidarCertificadoIGAE{
	/**
	 * Address set on the ServiceLocator before each remote call; it is assigned only by the
	 * constructor or setEnd_point, and it is not checked for null.
	 */
	private String  end_point;
	
	/**
	 * id and subject are caller-supplied labels, copied into each InformacionValidacionCertificado
	 * and appended to error messages.
	 */
	private String id;
	private String subject;
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public ValidarCertificadoIGAE(String endPoint,String subject,String id){
		super();
		setEnd_point(endPoint);
		setSubject(subject);
		setId(id);
	};
	
	
	/**
	 * The result comes from one of three paths chosen by revoc: null calls the service; cached "N"
	 * returns valido 0; cached "S" returns the revoked state. Any other cached value returns the
	 * fresh object untouched.
	 */
	private InformacionValidacionCertificado invokeWSValidarCertificado(String certificado,String si) throws SIAException{
		String xml = null;
		try{
			
			SIALogger.println(3,"INICIO VALIDAR CERTIFICADO @fiFma Pasarela");
			
			// A new Oracle is created per call. Caching is on only when USARCACHE is exactly "S";
			// null or any other value disables it.
			Oracle o=new Oracle();
			String usoCache=null;
			usoCache = o.getConstantesBD().getProperty("USARCACHE");
			boolean usoGlobalCache=false;
			if(usoCache!=null&&usoCache.equals("S"))
				usoGlobalCache=true;
			
			// On the remote path the parser's object replaces this one; on the cached paths this
			// fresh object is the one returned.
			InformacionValidacionCertificado infoVal = new InformacionValidacionCertificado(subject,id);
			SIALogger.println(3,"Certificado comprobacion MAP "+subject);

			String revoc=null;
			// Only the decoded bytes are parsed locally; the service receives the original Base64
			// string.
			byte[] certDec = SIAUtils.decodificarBase64(certificado.getBytes());

			
			ByteArrayInputStream b = new ByteArrayInputStream(certDec);
			X509Certificate cer=null;
			String noSerie=null;
			String isDN=null;
			// Default all-false flags skip the cache when it is globally off. cacheSI records
			// whether the result may be stored later.
			boolean[] cacheSITipoUsu = {false,false,false};
			boolean cacheSI=false;
			try{
				cer = (X509Certificate)
				CertificateFactory.getInstance("X509").
				generateCertificate(b);
				// Date checks run before any cache or remote work. The catches list the expired
				// and not-yet-valid subclasses before CertificateException so that they map to
				// 515/514, not 501.
				cer.checkValidity();
				noSerie = cer.getSerialNumber().toString();
				if(usoGlobalCache){
					// cacheSITipoUsu: cache enabled for anonymous, external and internal users
					cacheSITipoUsu=o.getCacheCertSI(si);
					if(cacheSITipoUsu[0]||cacheSITipoUsu[1]||cacheSITipoUsu[2]) {
						// The cache key is the serial number plus the issuer name with spaces
						// removed. On a miss, the lookup is retried with the RFC 2253 form from
						// getIssuerX500Principal.
						isDN = cer.getIssuerDN().getName().replace(" ",""); 
						String[] res = o.estaCacheado(noSerie,isDN);
						if(res==null) {
							isDN = cer.getIssuerX500Principal().getName().replace(" ",""); 
							res = o.estaCacheado(noSerie,isDN);
						}
						
						
						// res[0] holds the revocation flag and res[1] the user type. A hit counts
						// only if its type has caching enabled: with flags {false,true,false}, a
						// row containing "INTERNO" leaves revoc null and cacheSI false, so the
						// service is called and nothing is re-cached. A miss sets cacheSI so the
						// fresh result will be stored.
						if(res!=null){
							if((res[1].indexOf("ANONIMO"))!=-1 && cacheSITipoUsu[0]
								||(res[1].indexOf("EXTERNO"))!=-1&& cacheSITipoUsu[1]
								||(res[1].indexOf("INTERNO"))!=-1&& cacheSITipoUsu[2]){
									revoc=res[0];
									cacheSI=true;
							}
						}else 
							cacheSI=true;
							
							
					}
				}
			}catch (CertificateExpiredException e) {
				SIALogger.println(1,"El certificado est\u00E1 caducado: "+e.getMessage());
				throw new SIAException("515",
						"El certificado est\u00E1 caducado: " + subject +" con id:"+id);
			} catch (CertificateNotYetValidException e) {
				SIALogger.println(1,"El certificado a\u00FAn no es v\u00E1lido: "+e.getMessage());
				throw new SIAException("514",
						"El certificado a\u00FAn no es v\u00E1lido: " + subject +" con id:"+id);
			} catch (CertificateException e) {
				SIALogger.println(1,"Error al obtener el X509"+e.getMessage());
				throw new SIAException("501",
						"Error al obtener el X509: " + subject +" con id:"+id);
				}

			
			// No usable cache entry, so the remote service decides.
			if(revoc==null) {
				ServiceLocator locator=new ServiceLocator();
				locator.setServiceSoapEndpointAddress(getEnd_point());
				ServiceSoapStub binding = locator.getServiceSoap();
				xml = binding.valCertifSGIFE(certificado, si, null, null);


				SIALogger.println(3,"FIN VALIDAR CERTIFICADO @fiFma Pasarela OK");
				// The ISO-8859-1 XML declaration is prepended because the parser receives the
				// reply text directly.
				xml = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>" + xml;			
				ParserValidarCertificadoIGAE parser = new ParserValidarCertificadoIGAE(xml);
				try {
					infoVal = parser.obtenerInfoValidacionCertificado(subject, id);
				}catch (SIAException e1) {
					// A parser error containing COD_066 is mapped to 512; any other is passed on.
					if(e1.getDescription().contains("COD_066")){
						SIALogger.println(1,"Certificado no reconocido"+e1.getDescription());
						throw new SIAException("512", "El certificado no esta soportado por la plataforma @firma: "+e1.getDescription());
						}
					throw e1;
					}
				InformacionCertificado ic=infoVal.getIc();
				
				// revoc is reset to "N" before caching. If validaCert throws and getValido() is 3
				// (the value this class also sets for cached revoked certificates), the entry is
				// stored as "S"; any other failure prevents caching.
				boolean cachear=true;
				revoc="N";
				try {
					infoVal.validaCert();
				}catch(Exception e) {
					SIALogger.println(3,"No se ha podido validar el certificado. Compruebo si esta revocado. " + e.getMessage());
					if(infoVal.getValido()==3) {
						revoc="S";
					}else cachear=false;
				}
				try {
					// The issuer is stored in its getIssuerDN form without spaces. Storage errors
					// are logged and swallowed, so the validation result is still returned.
					if(cachear&&cacheSI)
						o.addCertificadoCache(noSerie, cer.getIssuerDN().getName().replace(" ",""),
							ic.getNifCif(), 
							ic.getNombreResponsable(), 
							ic.getApellidosResponsable(),
							ic.getUsoCertificado(),
							ic.getEmail(),
							new Date(cer.getNotAfter().getTime()),
							ic.getPrimerApellidoResponsable(),
							ic.getSegundoApellidoResponsable(),
							revoc,
							ic.getNIFResponsable(),
							ic.getTipoCertificado(),
							ic.getRazonSocial(),
							infoVal.getTipoUsuarioCert());
				}catch(Exception e) {
					SIALogger.println(3, "El certificado no ha podido ser cacheado. " + e.getMessage());
				}
		}
			else if(revoc.equals("N")) {
				infoVal.setValido(0);
				SIALogger.println(3,"El certificado esta cacheado");
			}

			else if(revoc.equals("S")) {
				infoVal.setValido(3);
				infoVal.setEstadoCertificado(1);
				infoVal.setMsjValido("El certificado est\u00E1 revocado.");
				SIALogger.println(3,"CACHEO --> El certificado esta revocado");
			}


			return infoVal;
				
		}catch (javax.xml.rpc.ServiceException e) {
			SIALogger.println(3,"FIN VALIDAR CERTIFICADO @fiFma Pasarela kao");
			if((e.getMessage()!=null)&&e.getMessage().contains("COD_066")){
				SIALogger.println(1,"Certificado no reconocido"+e.getMessage());
				throw new SIAException("512", "El certificado no esta soportado por la plataforma @firma: "+e.getMessage());
			}
			throw new SIAException(e, "901", "Excepción en la invodacion al servicio pasarela del MAP:"+e.getMessage()+"al validar el certificado:"+subject +" con id:"+id);	
		} catch (RemoteException e) {
			SIALogger.println(3,"FIN VALIDAR CERTIFICADO @fiFma Pasarela kao");
			if((e.getMessage()!=null)&&e.getMessage().contains("COD_066"))
			{
				SIALogger.println(1,"Certificado no reconocido"+e.getMessage());
				throw new SIAException("512", "El certificado no esta soportado por la plataforma @firma: "+e.getMessage());
			}
			throw new SIAException(e, "902", "Excepción en el acceso al servicio del MAP:"+e.getMessage()+"al validar el certificado:"+subject +" con id:"+id);
		}
	}
	
	/**
	 * The information lookup always calls the service: no date check, no cache, and no COD_066
	 * mapping, so service errors become 901 or 902 only.
	 */
	private InformacionValidacionCertificado invokeWSValidarCertificadoInfo(String certificado,String si) throws SIAException{
		String xml = null;
		try{
			InformacionValidacionCertificado infoVal = new InformacionValidacionCertificado(subject,id);
			SIALogger.println(3,"Certificado comprobacion MAP"+subject);
			
			ServiceLocator locator=new ServiceLocator();
			locator.setServiceSoapEndpointAddress(getEnd_point());
			ServiceSoapStub binding = locator.getServiceSoap();
			xml = binding.valCertifSGIFE(certificado, si, null, null);
			xml = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>" + xml;

			ParserValidarCertificadoIGAE parser = new ParserValidarCertificadoIGAE(xml);
			infoVal = parser.obtenerInformacionMAP(subject,id);
			
			return infoVal;
			
		}catch (javax.xml.rpc.ServiceException e) {
			throw new SIAException(e, "901", "Excepción en la invodacion al servicio pasarela del MAP:"+e.getMessage()+"al validar el certificado:"+subject +" con id:"+id);	
		} catch (RemoteException e) {
			throw new SIAException(e, "902", "Excepción en el acceso al servicio del MAP:"+e.getMessage()+"al validar el certificado:"+subject +" con id:"+id);
		}
	}

	
	
	
	/**
	 * The public entry point for validation; all work happens in invokeWSValidarCertificado.
	 */
	public InformacionValidacionCertificado validarCertificado(String certificado,String si) throws SIAException{

			return invokeWSValidarCertificado(certificado,si);
	}
	
	/**
	 * Caching is on only when CACHE.INFOCERT equals "SI". Note this is a different flag value from
	 * the "S" used by USARCACHE.
	 */
	public InformacionValidacionCertificado obtenerInfoCertificado(String certificado,String si) throws SIAException{
		InformacionValidacionCertificado res=null;
		Oracle o=new Oracle();
		String usoCache=o.getConstantesBD().getProperty("CACHE.INFOCERT");
		
		boolean cache = false;
		if(usoCache!=null && usoCache.equals("SI"))
			cache=true;
		
		if(cache) {
			SIALogger.println(3,"obtenerInfoCertificado - Se busca informacion cacheada ");
			try {
				// Lookup errors are treated as a cache miss.
				res = o.getCacheInfoCert(certificado);
			}catch (Exception e) { res = null;}
			
			try {
				if (res != null) {
					SIALogger.println(3, "obtenerInfoCertificado - Se encontro informacion cacheada ");
					// A cached entry is returned only when both infoCertificado and getDn() are
					// non-null; otherwise the service is called.
					if (!(res.infoCertificado == null || res.getDn() == null)) {
						return res;
					}
				}

			
				}
			catch (Exception e) { 
				res = null; }
			
			SIALogger.println(3,"obtenerInfoCertificado - No se encontro informacion cacheada ");
			}
		
		// A non-null service result refreshes the cache entry for this exact certificate string.
		res=invokeWSValidarCertificadoInfo(certificado,si);
		if(cache&&res!=null)
			o.actualizarCacheInfoCert(certificado,res);
		
 		return res;
		
	}

	public String getEnd_point() {
		return end_point;
	}

	public void setEnd_point(String end_point) {
		this.end_point = end_point;
	}
}
