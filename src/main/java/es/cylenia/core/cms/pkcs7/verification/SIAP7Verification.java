package es.cylenia.core.cms.pkcs7.verification;

import com.entrust.toolkit.exceptions.CertNotTrustedException;
import com.entrust.toolkit.security.provider.Initializer;

import es.cylenia.Map2.integracion.informacion.OrdenValidacion;
import es.cylenia.Map2.integracion.operaciones.LecturaCriteriosValidacionInterfaz;
import es.cylenia.Map2.integracion.util.ListaObjetos;
import es.cylenia.Map2.prueba.ValidarCertificadoMAPUsuPwd;
import es.cylenia.Map2.prueba.ValidarCertificadoMAPWSSecurity;
import es.cylenia.PasarelaMap.integracion.InformacionValidacionCertificado;
import es.cylenia.PasarelaMap.prueba.ValidarCertificadoIGAE;
import es.cylenia.core.certificates.SIAX509;
import es.cylenia.core.certificates.SIAX509Extend;
import es.cylenia.core.certificates.SIAX509ExtendOCSP;
import es.cylenia.core.crypto.CryptoInterface;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;
import es.cylenia.core.utils.SIAUtils;

import iaik.asn1.ObjectID;
import iaik.asn1.structures.AlgorithmID;
import iaik.pkcs.PKCSParsingException;
import iaik.pkcs.pkcs7.ContentInfoStream;
import iaik.pkcs.pkcs7.SignedDataStream;
import iaik.pkcs.pkcs7.SignerInfo;
import iaik.utils.Util;
import iaik.x509.X509CRL;
import iaik.x509.X509Certificate;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Esta clase verifica la firma contenida en un PKCS#7.
 */
public final class SIAP7Verification
{
    private final transient String cAsIni;

    static {
        // Inicializar los proveedores de seguridad
        Initializer.getInstance().setProviders(1);
        // Forzar la codificación ISO8859_1
        Util.setEncoding(Util.ISO8859_1);
    }

    /**
     * Constructor.
     *
     * @param pathToIniCA el path del IniCAs.
     */
    public SIAP7Verification(String pathToIniCA)
    {
        Util.setEncoding("ISO8859_1");
        this.cAsIni = pathToIniCA;
    }

    /**
        * Verifica la firma y los certificados del PKSCS#7 con la siguiente configuración:
        * <UL>
        * <LI>verifCRL es true.</LI>
        * <LI>checkCA es true.</LI>
        * <LI>base64 es true.</LI>
        * </UL>
        *
        */
    public Hashtable verify(byte[] signature, byte[] clearText) throws SIAException
    {
        return this.verify(signature, clearText, true);
    }

    /**
        * Verifica la firma y los certificados del PKSCS#7 con la siguiente configuración:
        * <UL>
        * <LI>verifCRL es true.</LI>
        * <LI>checkCA es true.</LI>
        * </UL>
        *
        */
    public Hashtable verify(byte[] signature, byte[] clearText, boolean base64) throws SIAException
    {
        boolean verifCRL = true;
        boolean verifConfianza = true;
        return this.verify(signature, clearText, base64, true, true, null);
    }

    /**
     * Verifica la firma y los certificados del PKSCS#7.
     *
     * @param fichIniCA fichero de configuración usado en las validaciones MAP.
     * @param signature la firma del PKCS#7 o su codificación en base64.
     * @param clearText el texto en claro.
     * @param base64 indica si la firma está en formato base64 o no.
     * @param verifCRL realizar comprobación de CRL´s.
     * @param verifConfianza determina si los certificados disponen de autoridad de confianza o no.
     * @param crypto interfaz de crypto para verificar con la validacion SGIFE 
     * @param si dato adicional para la validación IGAE.
     * @return Hashtable con los datos del representante (archivo de config indicado).
     * @throws SIAException en caso de error en la verificación.
     */
    public Hashtable verify(String fichIniCA, byte[] signature, byte[] clearText, boolean base64, boolean verifCRL, boolean verifConfianza, CryptoInterface crypto, String si) throws SIAException {
        Hashtable htable = null;

        ByteArrayInputStream bais = null;
        ByteArrayInputStream baisclaro = null;
        X509Certificate certFirm = null;
        SignedDataStream sds = null;
        final SIAX509 x509 = new SIAX509(this.cAsIni);
        byte[] ssignature = signature;

        try {
            SIALogger.println(3,"");
            SIALogger.println(3,"Cargamos la firma y los datos en claro");
            //Cargamos la lista de Validaciones
            SIALogger.println(3,"Cargamos la lista de prioridades");
            //Cargamos en la lista de prioridades el objetos con la lista de validaciones 
            final LecturaCriteriosValidacionInterfaz crit = LecturaCriteriosValidacionInterfaz.getInstancia(true, null);
            final ListaObjetos prioridades = crit.obtenerListaValidaciones();
            if(base64)
            {
                SIALogger.println(3,"Se va a decodificar la firma de base64...");
                ssignature = SIAUtils.decodificarBase64(signature);
            }
            bais = new ByteArrayInputStream(ssignature);
            baisclaro = new ByteArrayInputStream(clearText);

            final AlgorithmID[] algIDs ={AlgorithmID.sha1};

      //
      // we have PKCS#7 signature data as signature
      // we have the original clear text data (e.g. from a file)
      // we use these data to create the ContentInfoStream and then SignedDataStream object
      // since the DigestInputStream from the ContentInfo stream does not get initialized
      // (no data requested by the SignedDataStream.verify method), we need to read some data
      // from it, such that it can compute the hash itself
      // Instead of this, we could have used the SignedData  object, which takes a byte[] for
      // the original data. Then we could call signedData.getContentInfo instead of sds.getContentInfo
      //
      try
      {
        sds = new SignedDataStream(baisclaro, algIDs);
      } catch (IOException e) {
          throw new SIAException(e, "211");
      }

            SIALogger.println(3,"Se crea el ContentInfoStream...");
            final ContentInfoStream cis = new ContentInfoStream(bais);

            //
            // now we have the ContentInfoStream, but the data stream from it needed for the
            // signature verification is not yet active.
            // by reading some data from it, we set the DigestInputStream to active state
            // otherwise computing the hash for the signature would not work below !!
            //
            final InputStream dataIs = sds.getInputStream();
            final byte[] buf = new byte[1024];
            while (dataIs.read(buf) > 0); // we ignore the data, but read the stream

            if ( ! cis.getContentType().equals(ObjectID.pkcs7_signedData)  )
            {
                SIALogger.println(3,"Error al decodificar el sds.");
                throw new PKCSParsingException();
            }

            SIALogger.println(3,"Se decodifica el sds...");
            sds.decode(cis.getContentInputStream());

            SIALogger.println(2,"Se verifica la firma...");

            final SignerInfo[] signerInfos = sds.getSignerInfos();
            for (int i = 0; i< signerInfos.length; i++)
            {
                try
                {
                    certFirm = sds.verify(i);
                    SIALogger.println(2,"Firma correcta realizada por: " + certFirm.getSubjectDN());
                }
                //Capturamos por si los datos en Claro no estuvieran presentes  (signedData.getData() == NULL)
                catch(final RuntimeException ex)
                {
                    SIALogger.println(2,"Error en la verificación de la firma: " + ex.getMessage());
                    throw new SIAException(ex, "241");
                }
                // Recorremos la lista de validaciones y viendo cual es la programada

                int indice=0;
                OrdenValidacion orden= new OrdenValidacion();
                boolean sigue=true;
                if(null!=crypto){
                    try{
                        SIALogger.println(3,"Validacion ONLIN certificado");
                        crypto.certVerifyChain(certFirm.getEncoded());
                    }
                    catch (final CertificateEncodingException e) {
                        throw new SIAException("502");
                    }
                    
                }

                if (crypto==null)
                {
                  if (verifConfianza)
                  {
                      final boolean verificacionEnCadena = true;
                      SIALogger.println(3,"==============================================================");
                      SIALogger.println(3,"Se va a comprobar que el certificado ha sido emitido por una CA de confianza.");
                      x509.verify(certFirm, true);
                      SIALogger.println(3,"==============================================================");
                      SIALogger.println(3,"Se va a comprobar que el certificado no ha sido revocado.");
                  }
                }
                indice=0;
                orden= new OrdenValidacion();
                sigue=true;
                while (indice<prioridades.size() && sigue)
                {
                    orden = (OrdenValidacion) prioridades.get(indice);
                    InformacionValidacionCertificado val=null;
                    final String tipoVal=orden.getId();

                    try
                    {
                        if (tipoVal.equals("S"))
                        {
                            SIALogger.println(3,"Aplica Validación Sgife");
                            SIALogger.println(3,"verifCRL->"+verifCRL);
                            SIALogger.println(3,"this.cAsIni->"+this.cAsIni);
                            if (verifCRL && null != this.cAsIni )
                            {
                                 SIALogger.println(3,"Entra en IF");
                                //REALIZAR COMPROBACIÓN DE CRL/OCSP
                                final SIAX509Extend verif = new SIAX509Extend (this.cAsIni);
                                boolean revocado = true;
                                boolean finValidacion = false;
                                String ordenValidacion;
                                if( (ordenValidacion = verif.getCertValSort ())==null)
                                   ordenValidacion="1";
                                SIALogger.println(3,"ORden de validacion de certificados-->"+ordenValidacion);
                                StringTokenizer tokenizer = new StringTokenizer(ordenValidacion,",");
                                String token=null;
                                String distribution=null;
                                boolean obtieneDistribution=true;
                                while( tokenizer.hasMoreTokens() && ! finValidacion )
                                {
                                  token = tokenizer.nextToken();
                                  SIALogger.println(3,"Token para analizar-->"+token);
                                  SIALogger.println(3,"Comprobacion 1º-->"+(token.equals("2")));
                                  SIALogger.println(3,"Comprobacion 2º-->"+(token.equals("1")));
                                  if( (token.equals("2"))  )
                                  {
                                    SIALogger.println(3,"Validacion por OCSP");
                                    try
                                    {
                                      distribution = verif.getOCSPUrl(certFirm);

                                    }catch(SIAException e)
                                    {
                                      distribution=null;
                                      if( ! tokenizer.hasMoreTokens() )
                                      {
                                        throw e;
                                      }
                                    }
                                    if( distribution != null )
                                    {
                                      final SIAX509ExtendOCSP s509Ocsp = new SIAX509ExtendOCSP ( this.cAsIni );
                                      try
                                      {
                                        s509Ocsp.verifyOCSPRevocation(certFirm,new Date(),crypto);
                                        revocado = false;
                                        finValidacion = true;
                                      }catch(SIAException e)
                                      {
                                        revocado=true;
                                        if( e.getErrorCode().equals("564") && tokenizer.hasMoreTokens() )
                                          finValidacion=false;
                                        else throw e;
                                      }
                                    }
                                    else
                                    {
                                      if( ! tokenizer.hasMoreTokens() )
                                      {
                                        throw new SIAException("565");
                                      }
                                    }
                                  }
                                  else if( (token.equals("1")) )
                                  {
                                        SIALogger.println(3,"Validacion por CDP");
                                        SIALogger.println(3,"Comprobando revocación con CRL para: " + certFirm.getSubjectDN().getName());
                                        X509CRL [] crl=null;
                                        try
                                        {
                                          crl = verif.getCRL(certFirm);
                                        }catch(SIAException e)
                                        {
                                          obtieneDistribution=false;
                                          if( ! tokenizer.hasMoreTokens() )
                                          {
                                            SIALogger.println(3,"throw e;");
                                            throw e;
                                          }
                                        }
                                        if( obtieneDistribution )
                                        {
                                          try
                                          {
                                            revocado = ! verif.certIsNotInCRL(certFirm, crl, new Date());
                                            finValidacion = ! revocado;
                                            if (revocado){
                                                throw new SIAException("510","DN:" + certFirm.getSubjectDN().getName() + " e ID:" + certFirm.getSerialNumber().toString(10).toUpperCase());
                                            }
                                          }catch(SIAException e)
                                          {
                                            if( e.getErrorCode().equals("524") && tokenizer.hasMoreTokens() )
                                              finValidacion=false;
                                            else throw e;
                                          }
                                        }
                                  }
                                  else
                                  {
                                    SIALogger.println(3,"Validacion desconocida");
                                  }

                                }

                            }
                            sigue=false;
                            SIALogger.println(3,"Exito Validación Sgife");
                        }
                        else if ((tipoVal.equals("IC")) || (tipoVal.equals ("IUP")) || (tipoVal.equals ("SIVUP")) ||(tipoVal.equals ("SIVCER")) || (tipoVal.equals ("SSV")))
                        {
                            SIALogger.println(3,"Aplica Validación Igae");
                            if (verifCRL )
                            {
                                final String certificadoB64 = SIAUtils.codificarBase64String(certFirm.toByteArray()).toString();

                                final ValidarCertificadoIGAE pp = new ValidarCertificadoIGAE (orden.getEndPoint(),certFirm.getSubjectDN().getName(),certFirm.getSerialNumber().toString(10).toUpperCase());
                                val=pp.validarCertificado(certificadoB64,si);
                                val.validaCert();
                            }
                            sigue=false;
                            SIALogger.println(3,"Exito Validación Igae");
                        }
                        else if (orden.getId().equals("MWSS"))
                        {
                            //Se llama al endpoint del servicio con el metodo
                            SIALogger.println(3,"Aplica Validación Map WSS al servicio -> "+orden.getEndPoint());
                            if (verifCRL)
                            {
                                // Validacion MAP - Autenticacion del mensaje SOAP con ws-security
                                final ValidarCertificadoMAPWSSecurity pp = new ValidarCertificadoMAPWSSecurity(certFirm.getSubjectDN().getName(),certFirm.getSerialNumber().toString(10).toUpperCase());
                                val=pp.validarCertificado(SIAUtils.codificarBase64String(certFirm.toByteArray()).toString(),orden,fichIniCA);
                                val.validaCert();
                                SIALogger.println(3,"Exito Validación Map WSS");
                            }
                            sigue=false;

                        }
                        else if (orden.getId().equals("MWSUP"))
                        {
                            //Se llama al endpoint del servicio con el metodo
                            SIALogger.println(3,"Aplica Validación Map Usuario pwd al servicio -> "+orden.getEndPoint());
                            if (verifCRL)
                            {
                                // Validacion MAP con usuario y password
                                final ValidarCertificadoMAPUsuPwd pp = new ValidarCertificadoMAPUsuPwd(certFirm.getSubjectDN().getName(),certFirm.getSerialNumber().toString(10).toUpperCase());
                                val=pp.validarCertificado(SIAUtils.codificarBase64String(certFirm.toByteArray()).toString(),orden,fichIniCA);
                                val.validaCert();
                                SIALogger.println(3,"Exito Validación Map UP");
                            }
                            sigue=false;
                        }
                    }
                    catch (final SIAException e)
                    {
                        SIALogger.println(1,"La validación por "+orden.getId()+ "provoca " + " el error:" + e.getDescription());
                        //Si es el ultimo de la lista de validaciones y da error lo lanzamos
                        if (prioridades.size()-1==indice)
                        {
                            throw e;
                        }
                        else
                        {
                            SIALogger.println(3,"Codigo Error Valicacion "+orden.getId()+ " ->" +e.getErrorCode());
                            if ((e.getErrorCode().equals("903")) || (e.getErrorCode().equals("904")) || (e.getErrorCode().equals("905")) || (e.getErrorCode().equals("241")) || (e.getErrorCode().equals("510")) || (e.getErrorCode().equals("512")) || (e.getErrorCode().equals("514")) || (e.getErrorCode().equals("515")) || (e.getErrorCode().equals("522")))
                            {
                                throw e;
                            }
                            //Si falla la validacion Sgife se lanza el error
                            else if (orden.getId().equals("S"))
                            {
                                throw e;
                            }
                        }
                    }
                    indice++;
                }
            }
            htable = x509.getCertificateInfo(certFirm);

            SIALogger.println(2,"Firma y certificado/s verificados correctamente.");
        } catch (final SIAException e) {
            throw e;
        }
        //Se produce un error en el análisis del PKCS#7.
        catch(final PKCSParsingException e)
        {
            final String mensajeAdicional = ". Error al analizar el PKCS#7. '"
                +
                (e.getMessage() == null ? "" : e.getMessage() + "'");
            SIALogger.println (1,e);
            throw new SIAException(e,"241",mensajeAdicional);
        }
        // Algun otro error, que podria determinar que no es uno de los certificados
        // contenidos en el PKCS#7 es de CA
        catch(final CertNotTrustedException e)
        {
            final String mensajeAdicional = ". Certificado no confiable. '"
                +
                (e.getMessage() == null ? "" : e.getMessage()) + "'";
            SIALogger.println (1,e);
            throw new SIAException(e,"512",mensajeAdicional);
        }
        //Algun error no esperado
        catch(final SignatureException e)
        {
            final String mensajeAdicional = ". Error en la firma. '"
                +
                (e.getMessage() == null ? "" : e.getMessage()) + "'";
            SIALogger.println (1,e);
            SIALogger.println (1,mensajeAdicional);
            throw new SIAException(e,"241",mensajeAdicional);
        }
        catch(final IOException e)
        {
            final String mensajeAdicional = ". Error en tratamiento de datos. '"
                +
                (e.getMessage() == null ? "" : e.getMessage()) + "'";
            SIALogger.println (1,e);
            SIALogger.println (1,mensajeAdicional);
            throw new SIAException(e,"240",mensajeAdicional);
        }
        catch(final RuntimeException e)
        {
            final String mensajeAdicional = ". Error de ejecución. '"
                +
                (e.getMessage() == null ? "" : e.getMessage()) + "'";
            SIALogger.println (1,e);
            SIALogger.println (1,mensajeAdicional);
            throw new SIAException(e,"240",mensajeAdicional );
        }
        finally
        {
            if (null != baisclaro)
            {
                try {
                    baisclaro.close();
                } catch (final IOException e1) {
                }
            }
            if (null != bais)
            {
                try {
                    bais.close();
                } catch (final IOException e) {
                }
            }


        }
            return htable;
    }


    /**
     * Verifica la firma y los certificados del PKSCS#7.
     *
     * @param signature la firma del PKCS#7 o su codificación en base64.
     * @param clearText el texto en claro.
     * @param base64 indica si la firma está en formato base64 o no.
     * @param verifCRL realizar comprobación de CRL´s.
     * @param verifConfianza determina si los certificados disponen de autoridad de confianza o no.
     * @param crypto interfaz de crypto para verificar con la validacion SGIFE
     * @return Hashtable con los datos del representante (archivo de config indicado).
     * @throws SIAException en caso de error en la verificación.
     */
    public Hashtable verify(byte[] signature, byte[] clearText, boolean base64, boolean verifCRL, boolean verifConfianza, CryptoInterface crypto) throws SIAException
    {
        Hashtable htable = null;

        ByteArrayInputStream bais = null;
        ByteArrayInputStream baisclaro = null;
        X509Certificate certFirm = null;
        SignedDataStream sds = null;
        final SIAX509 x509 = new SIAX509(this.cAsIni);
        byte[] ssignature = signature;

        try {
            SIALogger.println(3,"");
            SIALogger.println(3,"Cargamos la firma y los datos en claro");
            if(base64)
            {
                SIALogger.println(3,"Se va a decodificar la firma de base64...");
                ssignature = SIAUtils.decodificarBase64(signature);
            }
            bais = new ByteArrayInputStream(ssignature);
            baisclaro = new ByteArrayInputStream(clearText);

            final AlgorithmID[] algIDs ={AlgorithmID.sha1};

            //
            // we have PKCS#7 signature data as signature
            // we have the original clear text data (e.g. from a file)
            // we use these data to create the ContentInfoStream and then SignedDataStream object
            // since the DigestInputStream from the ContentInfo stream does not get initialized
            // (no data requested by the SignedDataStream.verify method), we need to read some data
            // from it, such that it can compute the hash itself
            // Instead of this, we could have used the SignedData  object, which takes a byte[] for
            // the original data. Then we could call signedData.getContentInfo instead of sds.getContentInfo
            //
            try
            {
                sds = new SignedDataStream(baisclaro, algIDs);
            } catch (IOException e) {
                throw new SIAException(e, "211");
          }

            SIALogger.println(3,"Se crea el ContentInfoStream...");
            final ContentInfoStream cis = new ContentInfoStream(bais);

            //
            // now we have the ContentInfoStream, but the data stream from it needed for the
            // signature verification is not yet active.
            // by reading some data from it, we set the DigestInputStream to active state
            // otherwise computing the hash for the signature would not work below !!
            //
            final InputStream dataIs = sds.getInputStream();
            final byte[] buf = new byte[1024];
            while (dataIs.read(buf) > 0); // we ignore the data, but read the stream

            if ( ! cis.getContentType().equals(ObjectID.pkcs7_signedData)  )
            {
                SIALogger.println(3,"Error al decodificar el sds.");
                throw new PKCSParsingException();
            }

            SIALogger.println(3,"Se decodifica el sds...");
            sds.decode(cis.getContentInputStream());

            SIALogger.println(2,"Se verifica la firma...");

            final SignerInfo[] signerInfos = sds.getSignerInfos();
            for (int i = 0; i< signerInfos.length; i++)
            {
                try
                {
                    certFirm = sds.verify(i);
                    SIALogger.println(2,"Firma correcta realizada por: " + certFirm.getSubjectDN());
                }
                //Capturamos por si los datos en Claro no estuvieran presentes  (signedData.getData() == NULL)
                catch(final RuntimeException ex)
                {
                    SIALogger.println(2,"Error en la verificación de la firma: " + ex.getMessage());
                    throw new SIAException(ex, "241");
                }


                if (crypto==null)
                {
                  if (verifConfianza)
                  {
                      final boolean verificacionEnCadena = true;
                      SIALogger.println(3,"==============================================================");
                      SIALogger.println(3,"Se va a comprobar que el certificado ha sido emitido por una CA de confianza.");
                      x509.verify(certFirm, true);
                      SIALogger.println(3,"==============================================================");
                      SIALogger.println(3,"Se va a comprobar que el certificado no ha sido revocado.");
                  }
                }
                else{

                  if (verifConfianza){
                        crypto.certVerifyChain(certFirm.getEncoded());
                  }
                }
                SIALogger.println(3,"Antes IF");
                SIALogger.println(3,"verifCRL->"+verifCRL);
                SIALogger.println(3,"this.cAsIni->"+this.cAsIni);
                if( verifCRL && (null!=this.cAsIni) )
                {
                  SIALogger.println(3,"Entra en IF");
                   //REALIZAR COMPROBACIÓN DE CRL/OCSP
                  final SIAX509Extend verif = new SIAX509Extend ( this.cAsIni );
                  boolean revocado = true;
                  boolean finValidacion = false;
                  String ordenValidacion;
                  if( (ordenValidacion = verif.getCertValSort ())==null)
                    ordenValidacion="1";
                  SIALogger.println(3,"ORden de validacion de certificados-->"+ordenValidacion);
                  StringTokenizer tokenizer = new StringTokenizer(ordenValidacion,",");
                  String token=null;
                  String distribution=null;
                  boolean obtieneDistribution=true;
                  while( tokenizer.hasMoreTokens() && ! finValidacion )
                  {
                    token = tokenizer.nextToken();
                    SIALogger.println(3,"Token para analizar-->"+token);
                    SIALogger.println(3,"Comprobacion 1º-->"+(token.equals("2")));
                    SIALogger.println(3,"Comprobacion 2º-->"+(token.equals("1")));
                    if( (token.equals("2"))  )
                    {
                      SIALogger.println(3,"Validacion por OCSP");
                       try
                       {
                         distribution = verif.getOCSPUrl(certFirm);

                       }catch(SIAException e)
                       {
                         distribution=null;
                         if( ! tokenizer.hasMoreTokens() )
                         {
                           throw e;
                         }
                       }
                       if( distribution != null )
                       {
                         final SIAX509ExtendOCSP s509Ocsp = new SIAX509ExtendOCSP ( this.cAsIni );
                         try
                         {
                           s509Ocsp.verifyOCSPRevocation(certFirm,new Date());
                           revocado = false;
                           finValidacion = true;
                         }catch(SIAException e)
                         {
                           revocado=true;
                           if( e.getErrorCode().equals("564") && tokenizer.hasMoreTokens() )
                             finValidacion=false;
                           else throw e;
                         }
                       }
                       else
                       {
                         if( ! tokenizer.hasMoreTokens() )
                         {
                           throw new SIAException("565");
                         }
                       }
                    }
                    else if( (token.equals("1")) )
                    {
                          SIALogger.println(3,"Validacion2 por CDP");
                          SIALogger.println(3,"Comprobando2 revocación con CRL para: " + certFirm.getSubjectDN().getName());
                          X509CRL [] crl=null;
                          try
                          {
                            crl = verif.getCRL(certFirm);
                          }catch(SIAException e)
                          {
                            obtieneDistribution=false;
                            SIALogger.println(3,"No puede obtener distribution point");
                            SIALogger.println(3,"More token->"+tokenizer.hasMoreTokens());
                            if( ! tokenizer.hasMoreTokens() )
                            {
                              throw e;
                            }
                          }
                          if( obtieneDistribution )
                          {
                            try
                            {
                              revocado = ! verif.certIsNotInCRL(certFirm, crl, new Date());
                              finValidacion = ! revocado;
                              if (revocado){
                                  throw new SIAException("510","DN:" + certFirm.getSubjectDN().getName() + " ID:" + certFirm.getSerialNumber().toString(10).toUpperCase());
                              }
                            }catch(SIAException e)
                            {
                              if( e.getErrorCode().equals("524") && tokenizer.hasMoreTokens() )
                                finValidacion=false;
                              else throw e;
                            }
                          }
                    }
                    else
                    {
                      SIALogger.println(3,"Validacion desconocida");
                    }
                  }
               }
            }

            htable = x509.getCertificateInfo(certFirm);

            SIALogger.println(2,"Firma y certificado/s verificados correctamente.");
        } catch (final SIAException e) {
            throw e;
        }
        //Se produce un error en el análisis del PKCS#7.
        catch(final PKCSParsingException e)
        {
            final String mensajeAdicional = ". Error al analizar el PKCS#7. '"
                +
                (e.getMessage() == null ? "" : e.getMessage() + "'");
            SIALogger.println (1,e);
            throw new SIAException(e,"241",mensajeAdicional);
        }
        // Algun otro error, que podria determinar que no es uno de los certificados
        // contenidos en el PKCS#7 es de CA
        catch(final CertNotTrustedException e)
        {
            final String mensajeAdicional = ". Certificado no confiable. '"
                +
                (e.getMessage() == null ? "" : e.getMessage()) + "'";
            SIALogger.println (1,e);
            throw new SIAException(e,"512",mensajeAdicional);
        }
        catch(final java.security.cert.CertificateEncodingException e)
        {
            final String mensajeAdicional = ". Codificación de certificado incorrecta. '"
                +
                (e.getMessage() == null ? "" : e.getMessage()) + "'";
            SIALogger.println (1,e);
            throw new SIAException(e,"502",mensajeAdicional );
        }
        //Algun error no esperado
        catch(final SignatureException e)
        {
            final String mensajeAdicional = ". Error en la firma. '"
                +
                (e.getMessage() == null ? "" : e.getMessage()) + "'";
            SIALogger.println (1,e);
            SIALogger.println (1,mensajeAdicional);
            throw new SIAException(e,"241",mensajeAdicional);
        }
        catch(final IOException e)
        {
            final String mensajeAdicional = ". Error en tratamiento de datos. '"
                +
                (e.getMessage() == null ? "" : e.getMessage()) + "'";
            SIALogger.println (1,e);
            SIALogger.println (1,mensajeAdicional);
            throw new SIAException(e,"240",mensajeAdicional);
        }
        catch(final RuntimeException e)
        {
            final String mensajeAdicional = ". Error de ejecución. '"
                +
                (e.getMessage() == null ? "" : e.getMessage()) + "'";
            SIALogger.println (1,e);
            SIALogger.println (1,mensajeAdicional);
            throw new SIAException(e,"240",mensajeAdicional );
        }
        finally
        {
            if (null != baisclaro)
            {
                try {
                    baisclaro.close();
                } catch (final IOException e1) {
                }
            }
            if (null != bais)
            {
                try {
                    bais.close();
                } catch (final IOException e) {
                }
            }


        }
            return htable;
    }

    /**
        * Devuel una colección de certificados contenida en el PKCS#7.
        *
        * @param signature el PKCS#7 en formato binario.
        * @return X509Certificate[] con los certificados del PKCS#7.
        * @throws SIAException en caso de error en la decodificación.
        */
    public X509Certificate[] getPKCS7Certs(byte[] signature) throws SIAException
    {
        ByteArrayInputStream baisP7 = null;
        ByteArrayInputStream baisOrig = null;
        SignedDataStream sds = null;
        try
        {
            baisP7 = new ByteArrayInputStream(signature);
            baisOrig = new ByteArrayInputStream(new byte[] {});

            final AlgorithmID[] algIDs ={AlgorithmID.sha1,AlgorithmID.md5};
            sds = new SignedDataStream(baisOrig, algIDs);

            SIALogger.println(3,"Se crea el ContentInfoStream...");
            final ContentInfoStream cis = new ContentInfoStream(baisP7);

            //
            // now we have the ContentInfoStream, but the data stream from it needed for the
            // signature verification is not yet active.
            // by reading some data from it, we set the DigestInputStream to active state
            // otherwise computing the hash for the signature would not work below !!
            //
            final InputStream dataIs = sds.getInputStream();
            final byte[] buf = new byte[1024];
            while (dataIs.read(buf) > 0); // we ignore the data, but read the stream

            if ( ! cis.getContentType().equals(ObjectID.pkcs7_signedData)  )
            {
                SIALogger.println(3,"Error al decodificar el sds.");
                throw new PKCSParsingException();
            }
            SIALogger.println(3,"Se decodifica el sds...");
            sds.decode(cis.getContentInputStream());
            SIALogger.println(2,"Obtenemos certificado del PKCS#7...");
            return sds.getCertificates();
        }
        catch(final RuntimeException e)
        {
            SIALogger.println(1,e);
            throw new SIAException(e,"214");
        }
        catch (final Exception e) {
            SIALogger.println(1,e);
            throw new SIAException(e,"214");
        }
        finally
        {
            if (null != baisOrig)
            {
                try {
                    baisOrig.close();
                } catch (final IOException e) {
                }
            }
            if (null != baisP7)
            {
                try {
                    baisP7.close();
                } catch (final IOException e) {
                }
            }
        }
    }

    /**
     * Obtiene el representante del último certificado contenido en el PKCS#7.
     *
     * @param signature el PKCS#7 en formato binario.
     * @return Hashtable con los datos del representante.
     * @throws SIAException en caso de error en la decodificación.
     */
    public Hashtable getInfoPKCS7(byte[] signature) throws SIAException
    {
        final SIAX509 x509 = new SIAX509(this.cAsIni);

        SIALogger.println(2,"Obtenemos certificados contenidos en PKCS#7.");
        final X509Certificate[] certificados = getPKCS7Certs(signature);
        if (certificados == null || certificados.length == 0)
        {
            throw new SIAException("214");
        }

        SIALogger.println(2,"Recuperamos información de los certificados");
        SIALogger.println(2,"Total de Certificados->"+certificados.length);

        final Hashtable htable = x509.getCertificateInfo(certificados[certificados.length - 1]);
        SIALogger.println(2,"Obtenida información del certificado contenido en el PKCS#7.");

        return htable;
    }
}
