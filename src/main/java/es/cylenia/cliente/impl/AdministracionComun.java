/*
 * Client-side wrapper around a generated JAX-RPC stub for the administration web service. Each
 * service method checks that credentials are present, forwards its arguments together with those
 * credentials to the stub, logs a line at level 3 and, in most cases, returns the reply. Failures
 * are reported as SGIFEException. Missing credentials give code 706, a remote fault gives the
 * three characters taken from its text, or 899 when none are found, and runtime errors give 898.
 * Callers build the object with sistema and token, may then call establecerURLServicio, and only
 * then call the service methods.
 */
package es.cylenia.cliente.impl;

import es.cylenia.cliente.CompiladoWS.AdminPort_Stub;
import es.cylenia.cliente.CompiladoWS.AutenticacionSGIFE;
import es.cylenia.cliente.CompiladoWS.ServiciosAdmin_Impl;
import es.cylenia.cliente.CompiladoWS.TipoListaDocumentos;
import es.cylenia.cliente.CompiladoWS.TipoListaDocumentosENI;
import es.cylenia.cliente.CompiladoWS.TipoListaSistemas;
import es.cylenia.comunes.SGIFEException;
import es.cylenia.core.exceptions.SIAException;
import es.cylenia.core.utils.SIALogger;

import java.rmi.RemoteException;


/**
 * Holds one stub and one credential object per instance. Both are fixed by the constructors, and
 * only the stub's endpoint can change later.
 */
public class AdministracionComun {


    /**
     * Stub for the admin port. It is transient, so Java serialization skips it.
     */
    private transient AdminPort_Stub proxy;

    /**
     * Credentials sent with every call. They stay null with the no-argument constructor, which
     * makes every service method fail with code 706.
     */
    private transient AutenticacionSGIFE aut = null;

    public AdministracionComun() {
        // Casts the locator's port to the concrete stub so that _setProperty is available to
        // establecerURLServicio.
        proxy = (AdminPort_Stub) new ServiciosAdmin_Impl().getAdminPort();
    }

    public AdministracionComun(String sistema, String token) {
        // Runs the no-argument constructor first so the stub exists before the credentials are
        // stored.
        this();
        aut = new AutenticacionSGIFE(sistema, token);
    }

    public void establecerURLServicio(String url) {
        // A null url keeps whatever endpoint the stub already has. Otherwise the suffix is
        // appended as given, so a base X becomes X/admin.
        if (null != url) {
            proxy._setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, url + "/admin");
        }
    }

    /**
     * Sends the grant request for the given documents and systems and returns the service's string
     * reply. The lists are passed through without checks here.
     */
    public String altaPermisos(TipoListaDocumentos documentos, TipoListaSistemas sistemas) throws SGIFEException {
        String res = new String();

        try {
            // Checked before any remote call so that an incomplete credential never reaches the
            // service. The SIAException thrown here is turned into an SGIFEException by the
            // SIAException handler below, keeping its code and description.
            if ((null == aut) || (null == aut.getSistema()) || (null == aut.getToken())) {
                throw new SIAException("706");
            }

            res = proxy.altaPermisos(aut, documentos, sistemas);
            SIALogger.println(3, "Recibida respuesta del servicio de alta de permisos.");

            return res;
        } catch (RemoteException e) {
            SGIFEException ee = new SGIFEException();
            // El codigo de error son los 3 caracteres previos al separador "###"
            int sep = e.getMessage().indexOf("###");
            // Worked example: a fault text of ERR123###Detalle gives sep 6, code 123 from
            // positions 3 to 5, and message Detalle. A text without the separator keeps its whole
            // message under code 899.
            if (sep != -1) {
                ee.setErrorCode(e.getMessage().substring(sep - 3, sep));
                ee.setMessage(e.getMessage().substring(sep + 3));
            } else {
                ee.setErrorCode("899");
                ee.setMessage(e.getMessage());
            }
            throw ee;
        } catch (SIAException e) {
            // Reached for the 706 credential check. The code and description are copied across
            // unchanged.
            SGIFEException ee = new SGIFEException();
            ee.setErrorCode(e.getErrorCode());
            ee.setMessage(e.getDescription());
            throw ee;
        } catch (RuntimeException e) {
            // Any other unchecked failure in the try block is reported under code 898 with its own
            // message.
            SGIFEException ee = new SGIFEException();
            ee.setErrorCode("898");
            ee.setMessage(e.getMessage());
            throw ee;
        }
    }

    /**
     * Same flow as altaPermisos but calls the stub's bajaPermisos operation, with identical error
     * mapping.
     */
    public String bajaPermisos(TipoListaDocumentos documentos, TipoListaSistemas sistemas) throws SGIFEException {
        String res = new String();

        try {
            if ((null == aut) || (null == aut.getSistema()) || (null == aut.getToken())) {
                throw new SIAException("706");
            }

            res = proxy.bajaPermisos(aut, documentos, sistemas);
            SIALogger.println(3, "Recibida respuesta del servicio de baja de permisos.");

            return res;
        } catch (RemoteException e) {
            SGIFEException ee = new SGIFEException();
            // El codigo de error son los 3 caracteres previos al separador "###"
            int sep = e.getMessage().indexOf("###");
            if (sep != -1) {
                ee.setErrorCode(e.getMessage().substring(sep - 3, sep));
                ee.setMessage(e.getMessage().substring(sep + 3));
            } else {
                ee.setErrorCode("899");
                ee.setMessage(e.getMessage());
            }
            throw ee;
        } catch (SIAException e) {
            SGIFEException ee = new SGIFEException();
            ee.setErrorCode(e.getErrorCode());
            ee.setMessage(e.getDescription());
            throw ee;
        } catch (RuntimeException e) {
            SGIFEException ee = new SGIFEException();
            ee.setErrorCode("898");
            ee.setMessage(e.getMessage());
            throw ee;
        }
    }

    /**
     * Variant of altaPermisos that takes an ENI document list. The checks, error codes and even
     * the logged message are the same as in altaPermisos.
     */
    public String altaPermisosENI(TipoListaDocumentosENI documentos, TipoListaSistemas sistemas) throws SGIFEException {
        String res = new String();

        try {
            if ((null == aut) || (null == aut.getSistema()) || (null == aut.getToken())) {
                throw new SIAException("706");
            }

            res = proxy.altaPermisosENI(aut, documentos, sistemas);
            SIALogger.println(3, "Recibida respuesta del servicio de alta de permisos.");

            return res;
        } catch (RemoteException e) {
            SGIFEException ee = new SGIFEException();
            // El codigo de error son los 3 caracteres previos al separador "###"
            int sep = e.getMessage().indexOf("###");
            if (sep != -1) {
                ee.setErrorCode(e.getMessage().substring(sep - 3, sep));
                ee.setMessage(e.getMessage().substring(sep + 3));
            } else {
                ee.setErrorCode("899");
                ee.setMessage(e.getMessage());
            }
            throw ee;
        } catch (SIAException e) {
            SGIFEException ee = new SGIFEException();
            ee.setErrorCode(e.getErrorCode());
            ee.setMessage(e.getDescription());
            throw ee;
        } catch (RuntimeException e) {
            SGIFEException ee = new SGIFEException();
            ee.setErrorCode("898");
            ee.setMessage(e.getMessage());
            throw ee;
        }
    }

    /**
     * ENI variant of bajaPermisos, with the same credential check, log message and error mapping.
     */
    public String bajaPermisosENI(TipoListaDocumentosENI documentos, TipoListaSistemas sistemas) throws SGIFEException {
        String res = new String();

        try {
            if ((null == aut) || (null == aut.getSistema()) || (null == aut.getToken())) {
                throw new SIAException("706");
            }

            res = proxy.bajaPermisosENI(aut, documentos, sistemas);
            SIALogger.println(3, "Recibida respuesta del servicio de baja de permisos.");

            return res;
        } catch (RemoteException e) {
            SGIFEException ee = new SGIFEException();
            // El codigo de error son los 3 caracteres previos al separador "###"
            int sep = e.getMessage().indexOf("###");
            if (sep != -1) {
                ee.setErrorCode(e.getMessage().substring(sep - 3, sep));
                ee.setMessage(e.getMessage().substring(sep + 3));
            } else {
                ee.setErrorCode("899");
                ee.setMessage(e.getMessage());
            }
            throw ee;
        } catch (SIAException e) {
            SGIFEException ee = new SGIFEException();
            ee.setErrorCode(e.getErrorCode());
            ee.setMessage(e.getDescription());
            throw ee;
        } catch (RuntimeException e) {
            SGIFEException ee = new SGIFEException();
            ee.setErrorCode("898");
            ee.setMessage(e.getMessage());
            throw ee;
        }
    }

    /**
     * Fetches the additional PDF/A information for one identifier and returns the service's string
     * as received. The identifier is not checked here.
     */
    public String consultarInfoAdicionalPDFA(String identificador) throws SGIFEException {
        String res = new String();

        try {
            if ((null == aut) || (null == aut.getSistema()) || (null == aut.getToken())) {
                throw new SIAException("706");
            }

            res = proxy.consultarInfoAdicionalPDFA(aut, identificador);

            SIALogger.println(3, "Recibida respuesta del servicio de consulta de información adicional.");

            return res;
        } catch (RemoteException e) {
            SGIFEException ee = new SGIFEException();
            // El codigo de error son los 3 caracteres previos al separador "###"
            int sep = e.getMessage().indexOf("###");
            if (sep != -1) {
                ee.setErrorCode(e.getMessage().substring(sep - 3, sep));
                ee.setMessage(e.getMessage().substring(sep + 3));
            } else {
                ee.setErrorCode("899");
                ee.setMessage(e.getMessage());
            }
            throw ee;
        } catch (SIAException e) {
            SGIFEException ee = new SGIFEException();
            ee.setErrorCode(e.getErrorCode());
            ee.setMessage(e.getDescription());
            throw ee;
        } catch (RuntimeException e) {
            SGIFEException ee = new SGIFEException();
            ee.setErrorCode("898");
            ee.setMessage(e.getMessage());
            throw ee;
        }
    }

    /**
     * Unlike the other methods this returns nothing. Success is signalled only by the service
     * answering OK, compared ignoring case, and any other answer becomes an exception.
     */
    public void establecerInfoAdicionalPDFA(String identificador, String infoAdicionalPDFA) throws SGIFEException {

        // A null value is sent to the service as an empty string, not as null.
        if (infoAdicionalPDFA == null) {
            infoAdicionalPDFA = "";
        }

        String res = new String();

        try {
            if ((null == aut) || (null == aut.getSistema()) || (null == aut.getToken())) {
                throw new SIAException("706");
            }

            res = proxy.establecerInfoAdicionalPDFA(aut, identificador, infoAdicionalPDFA);

            SIALogger.println(3,
                    "Recibida respuesta del servicio de modificacion de información adicional.");

            // The RemoteException thrown here is caught by the handler just below. Its text has no
            // ### separator, so the caller receives code 899 with this message.
            if (!res.equalsIgnoreCase("OK")) {
                throw new RemoteException(
                        "No se realizó correctamente el proceso de reconversión a PDFA con la informa adicional indicada");
            }

        } catch (RemoteException e) {

            SGIFEException ee = new SGIFEException();
            // El codigo de error son los 3 caracteres previos al separador "###"
            int sep = e.getMessage().indexOf("###");
            if (sep != -1) {
                ee.setErrorCode(e.getMessage().substring(sep - 3, sep));
                ee.setMessage(e.getMessage().substring(sep + 3));
            } else {
                ee.setErrorCode("899");
                ee.setMessage(e.getMessage());
            }
            throw ee;

        } catch (SIAException e) {
            SGIFEException ee = new SGIFEException();
            ee.setErrorCode(e.getErrorCode());
            ee.setMessage(e.getDescription());
            throw ee;
        } catch (RuntimeException e) {
            SGIFEException ee = new SGIFEException();
            ee.setErrorCode("898");
            ee.setMessage(e.getMessage());
            throw ee;
        }
    }

}
