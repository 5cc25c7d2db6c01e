package ip2.gdoc.sgife.cliente.sgife.axis;

import ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Calendar;

import javax.xml.namespace.QName;

/**
 * Cliente Axis del puerto AlmacenarPort del servicio ServiciosFirma.
 */
public class AlmacenarSStub extends ServiciosFirmaSStub implements AlmacenarPort_PortType {

	public AlmacenarSStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
		super(endpointURL, service);
	}

	@Override
	public String[] componerFirmasYAlmacenar(Firmante usuario, String[] UUIDs, String[] firmas, boolean generarJustificante, String organo, String ambitoCentral) throws java.rmi.RemoteException {
		Object[] r = invocar("componerFirmasYAlmacenar",
				new String[] {"usuario", "UUIDs", "firmas", "generarJustificante", "organo", "ambitoCentral"},
				new QName[] {new QName(NS, "Firmante"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {usuario, UUIDs, firmas, generarJustificante, organo, ambitoCentral},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), String[].class);
		return (String[]) r[0];
	}

	@Override
	public String[] getCadenasAFirmar(Firmante usuario, String[] UUIDs, String tipoFirma, String metodosFirma, String formatoFirma, String politicaFirma, String[] idesFirmas, boolean generarJustificante, String organo, String ambitoCentral) throws java.rmi.RemoteException {
		Object[] r = invocar("getCadenasAFirmar",
				new String[] {"usuario", "UUIDs", "tipoFirma", "metodosFirma", "formatoFirma", "politicaFirma", "idesFirmas", "generarJustificante", "organo", "ambitoCentral"},
				new QName[] {new QName(NS, "Firmante"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {usuario, UUIDs, tipoFirma, metodosFirma, formatoFirma, politicaFirma, idesFirmas, generarJustificante, organo, ambitoCentral},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), String[].class);
		return (String[]) r[0];
	}

	@Override
	public String[] getCadenasAFirmarAlg(Firmante usuario, String[] UUIDs, String tipoFirma, String metodosFirma, String formatoFirma, String politicaFirma, String[] idesFirmas, boolean generarJustificante, String organo, String ambitoCentral, String algoritmo) throws java.rmi.RemoteException {
		Object[] r = invocar("getCadenasAFirmarAlg",
				new String[] {"usuario", "UUIDs", "tipoFirma", "metodosFirma", "formatoFirma", "politicaFirma", "idesFirmas", "generarJustificante", "organo", "ambitoCentral", "algoritmo"},
				new QName[] {new QName(NS, "Firmante"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {usuario, UUIDs, tipoFirma, metodosFirma, formatoFirma, politicaFirma, idesFirmas, generarJustificante, organo, ambitoCentral, algoritmo},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), String[].class);
		return (String[]) r[0];
	}

	@Override
	public String componerFirmaYAlmacenar(Firmante usuario, String UUID, String firma, boolean generarJustificante, String organo, String ambitoCentral) throws java.rmi.RemoteException {
		Object[] r = invocar("componerFirmaYAlmacenar",
				new String[] {"usuario", "UUID", "firma", "generarJustificante", "organo", "ambitoCentral"},
				new QName[] {new QName(NS, "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {usuario, UUID, firma, generarJustificante, organo, ambitoCentral},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

	@Override
	public String getCadenaAFirmar(Firmante usuario, String UUID, String tipoFirma, String metodosFirma, String formatoFirma, String politicaFirma, String[] idesFirma, boolean generarJustificante, String organo, String ambitoCentral) throws java.rmi.RemoteException {
		Object[] r = invocar("getCadenaAFirmar",
				new String[] {"usuario", "UUID", "tipoFirma", "metodosFirma", "formatoFirma", "politicaFirma", "idesFirma", "generarJustificante", "organo", "ambitoCentral"},
				new QName[] {new QName(NS, "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {usuario, UUID, tipoFirma, metodosFirma, formatoFirma, politicaFirma, idesFirma, generarJustificante, organo, ambitoCentral},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

	@Override
	public String getCadenaAFirmarAlg(Firmante usuario, String UUID, String tipoFirma, String metodosFirma, String formatoFirma, String politicaFirma, String[] idesFirma, boolean generarJustificante, String organo, String ambitoCentral, String algoritmo) throws java.rmi.RemoteException {
		Object[] r = invocar("getCadenaAFirmarAlg",
				new String[] {"usuario", "UUID", "tipoFirma", "metodosFirma", "formatoFirma", "politicaFirma", "idesFirma", "generarJustificante", "organo", "ambitoCentral", "algoritmo"},
				new QName[] {new QName(NS, "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {usuario, UUID, tipoFirma, metodosFirma, formatoFirma, politicaFirma, idesFirma, generarJustificante, organo, ambitoCentral, algoritmo},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

	@Override
	public void almacenarFirma(ip2.gdoc.sgife.cliente.sgife.axis.Documento documento, Otrosdatos otroDatos, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, boolean comprobarRespuesta, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificanteServicioHolder justificante, javax.xml.rpc.holders.StringHolder hash, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar("almacenarFirma",
				new String[] {"documento", "otroDatos", "usuario", "noPoolear", "generarJustificante", "comprobarRespuesta"},
				new QName[] {new QName(NS, "Documento"), new QName(NS, "Otrosdatos"), new QName(NS, "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {documento, otroDatos, usuario, noPoolear, generarJustificante, comprobarRespuesta},
				new String[] {"justificante", "hash", "resultado"},
				new QName[] {new QName(NS, "JustificanteServicio"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName(NS, "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio.class, String.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		justificante.value = (ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio) r[1];
		hash.value = (String) r[2];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[3];
	}

	@Override
	public void almacenarFirmaLoc(ip2.gdoc.sgife.cliente.sgife.axis.Documento documento, Otrosdatos otroDatos, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, boolean comprobarRespuesta, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificanteServicioLocHolder justificante, javax.xml.rpc.holders.StringHolder hash, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar("almacenarFirmaLoc",
				new String[] {"documento", "otroDatos", "usuario", "noPoolear", "generarJustificante", "comprobarRespuesta"},
				new QName[] {new QName(NS, "Documento"), new QName(NS, "Otrosdatos"), new QName(NS, "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {documento, otroDatos, usuario, noPoolear, generarJustificante, comprobarRespuesta},
				new String[] {"justificante", "hash", "resultado"},
				new QName[] {new QName(NS, "JustificanteServicioLoc"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName(NS, "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicioLoc.class, String.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		justificante.value = (ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicioLoc) r[1];
		hash.value = (String) r[2];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[3];
	}

	@Override
	public void almacenarFirmaExplicitaLoc(ip2.gdoc.sgife.cliente.sgife.axis.Documento documentoPEM, byte[] firmaRaw, Otrosdatos otroDatos, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificanteServicioLocHolder justificante, javax.xml.rpc.holders.StringHolder hash, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar("almacenarFirmaExplicitaLoc",
				new String[] {"documentoPEM", "firmaRaw", "otroDatos", "usuario", "noPoolear", "generarJustificante"},
				new QName[] {new QName(NS, "Documento"), new QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), new QName(NS, "Otrosdatos"), new QName(NS, "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {documentoPEM, firmaRaw, otroDatos, usuario, noPoolear, generarJustificante},
				new String[] {"justificante", "hash", "resultado"},
				new QName[] {new QName(NS, "JustificanteServicioLoc"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName(NS, "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicioLoc.class, String.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		justificante.value = (ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicioLoc) r[1];
		hash.value = (String) r[2];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[3];
	}

	@Override
	public void almacenarFirmaPooleada(ip2.gdoc.sgife.cliente.sgife.axis.Documento[] documentos, Otrosdatos[] otroDatos, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, boolean comprobarRespuesta, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificantesServicioHolder justificantes, ip2.gdoc.sgife.cliente.sgife.axis.holders.IdsHolder ids, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadosHolder resultados) throws java.rmi.RemoteException {
		Object[] r = invocar("almacenarFirmaPooleada",
				new String[] {"documentos", "otroDatos", "usuario", "noPoolear", "generarJustificante", "comprobarRespuesta"},
				new QName[] {new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName(NS, "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {documentos, otroDatos, usuario, noPoolear, generarJustificante, comprobarRespuesta},
				new String[] {"justificantes", "ids", "resultados"},
				new QName[] {new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio[].class, java.lang.String[].class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado[].class},
				null, null);
		justificantes.value = (ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio[]) r[1];
		ids.value = (java.lang.String[]) r[2];
		resultados.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado[]) r[3];
	}

	@Override
	public void almacenarFirmaPooleadaLoc(ip2.gdoc.sgife.cliente.sgife.axis.Documento[] documentos, Otrosdatos[] otroDatos, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, boolean comprobarRespuesta, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificantesServicioLocHolder justificantes, ip2.gdoc.sgife.cliente.sgife.axis.holders.IdsHolder ids, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadosHolder resultados) throws java.rmi.RemoteException {
		Object[] r = invocar("almacenarFirmaPooleadaLoc",
				new String[] {"documentos", "otroDatos", "usuario", "noPoolear", "generarJustificante", "comprobarRespuesta"},
				new QName[] {new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName(NS, "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {documentos, otroDatos, usuario, noPoolear, generarJustificante, comprobarRespuesta},
				new String[] {"justificantes", "ids", "resultados"},
				new QName[] {new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicioLoc[].class, java.lang.String[].class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado[].class},
				null, null);
		justificantes.value = (ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicioLoc[]) r[1];
		ids.value = (java.lang.String[]) r[2];
		resultados.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado[]) r[3];
	}

	@Override
	public void almacenarFirmaCorrecta(ip2.gdoc.sgife.cliente.sgife.axis.Documento documento, Otrosdatos otroDatos, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, boolean comprobarRespuesta, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificanteServicioHolder justificante, javax.xml.rpc.holders.StringHolder hash, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar("almacenarFirmaCorrecta",
				new String[] {"documento", "otroDatos", "usuario", "noPoolear", "generarJustificante", "comprobarRespuesta"},
				new QName[] {new QName(NS, "Documento"), new QName(NS, "Otrosdatos"), new QName(NS, "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {documento, otroDatos, usuario, noPoolear, generarJustificante, comprobarRespuesta},
				new String[] {"justificante", "hash", "resultado"},
				new QName[] {new QName(NS, "JustificanteServicio"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName(NS, "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio.class, String.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		justificante.value = (ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio) r[1];
		hash.value = (String) r[2];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[3];
	}

	@Override
	public void almacenarFirmaCorrectaValidaUltima(ip2.gdoc.sgife.cliente.sgife.axis.Documento documento, Otrosdatos otroDatos, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, boolean comprobarRespuesta, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificanteServicioHolder justificante, javax.xml.rpc.holders.StringHolder hash, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar("almacenarFirmaCorrectaValidaUltima",
				new String[] {"documento", "otroDatos", "usuario", "noPoolear", "generarJustificante", "comprobarRespuesta"},
				new QName[] {new QName(NS, "Documento"), new QName(NS, "Otrosdatos"), new QName(NS, "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {documento, otroDatos, usuario, noPoolear, generarJustificante, comprobarRespuesta},
				new String[] {"justificante", "hash", "resultado"},
				new QName[] {new QName(NS, "JustificanteServicio"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName(NS, "Tresultado")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio.class, String.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		justificante.value = (ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio) r[1];
		hash.value = (String) r[2];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[3];
	}

	@Override
	public void almacenarFirmaCorrectaPooleada(ip2.gdoc.sgife.cliente.sgife.axis.Documento[] documentos, Otrosdatos[] otroDatos, ip2.gdoc.sgife.cliente.sgife.axis.Firmante usuario, boolean noPoolear, boolean generarJustificante, boolean comprobarRespuesta, ip2.gdoc.sgife.cliente.sgife.axis.holders.JustificantesServicioHolder justificantes, ip2.gdoc.sgife.cliente.sgife.axis.holders.IdsHolder ids, ip2.gdoc.sgife.cliente.sgife.axis.holders.TresultadosHolder resultados) throws java.rmi.RemoteException {
		Object[] r = invocar("almacenarFirmaCorrectaPooleada",
				new String[] {"documentos", "otroDatos", "usuario", "noPoolear", "generarJustificante", "comprobarRespuesta"},
				new QName[] {new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName(NS, "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {documentos, otroDatos, usuario, noPoolear, generarJustificante, comprobarRespuesta},
				new String[] {"justificantes", "ids", "resultados"},
				new QName[] {new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array"), new QName("http://schemas.xmlsoap.org/soap/encoding/", "Array")},
				new Class[] {ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio[].class, java.lang.String[].class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado[].class},
				null, null);
		justificantes.value = (ip2.gdoc.sgife.cliente.sgife.axis.JustificanteServicio[]) r[1];
		ids.value = (java.lang.String[]) r[2];
		resultados.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado[]) r[3];
	}

	@Override
	public Tresultado borrarInterface(String UUID, Firmante usuario, boolean businessLevel) throws java.rmi.RemoteException {
		Object[] r = invocar("borrarInterface",
				new String[] {"UUID", "usuario", "businessLevel"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName(NS, "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {UUID, usuario, businessLevel},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName(NS, "Tresultado"), Tresultado.class);
		return (Tresultado) r[0];
	}

	@Override
	public Tresultado borrarInterfaceMotivo(String UUID, Firmante usuario, String motivo, boolean businessLevel) throws java.rmi.RemoteException {
		Object[] r = invocar("borrarInterfaceMotivo",
				new String[] {"UUID", "usuario", "motivo", "businessLevel"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName(NS, "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {UUID, usuario, motivo, businessLevel},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName(NS, "Tresultado"), Tresultado.class);
		return (Tresultado) r[0];
	}

	@Override
	public Tresultado recuperarInterface(String UUID, Firmante usuario, boolean businessLevel) throws java.rmi.RemoteException {
		Object[] r = invocar("recuperarInterface",
				new String[] {"UUID", "usuario", "businessLevel"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName(NS, "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {UUID, usuario, businessLevel},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName(NS, "Tresultado"), Tresultado.class);
		return (Tresultado) r[0];
	}

	@Override
	public Tresultado archivarFirmasSI(String UUID, Firmante usuario) throws java.rmi.RemoteException {
		Object[] r = invocar("archivarFirmasSI",
				new String[] {"si", "firmante"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName(NS, "Firmante")},
				new Object[] {UUID, usuario},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName(NS, "Tresultado"), Tresultado.class);
		return (Tresultado) r[0];
	}

	@Override
	public void almacenarDocumento(Documento dArg, Otrosdatos oDatosArg, Firmante usuario, boolean predictUUID, javax.xml.rpc.holders.StringHolder refAlmacenamiento, TresultadoHolder resultado) throws java.rmi.RemoteException {
		Object[] r = invocar("almacenarDocumento",
				new String[] {"dArg", "oDatosArg", "usuario", "predictUUID"},
				new QName[] {new QName(NS, "Documento"), new QName(NS, "Otrosdatos"), new QName(NS, "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "boolean")},
				new Object[] {dArg, oDatosArg, usuario, predictUUID},
				new String[] {"refAlmacenamiento", "resultado"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName(NS, "Tresultado")},
				new Class[] {String.class, ip2.gdoc.sgife.cliente.sgife.axis.Tresultado.class},
				null, null);
		refAlmacenamiento.value = (String) r[1];
		resultado.value = (ip2.gdoc.sgife.cliente.sgife.axis.Tresultado) r[2];
	}

	@Override
	public String almacenarPDFTransformado(java.lang.String UUID, byte[] pdfFinal, byte[] docFinal, String formatoFinal, String politicaDocumentacion, String caracteristicas) throws java.rmi.RemoteException {
		Object[] r = invocar("almacenarPDFTransformado",
				new String[] {"UUID", "pdfFinal", "docFinal", "formatoFinal", "politicaDocumentacion", "caracteristicas"},
				new QName[] {new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), new QName("http://www.w3.org/2001/XMLSchema", "base64Binary"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {UUID, pdfFinal, docFinal, formatoFinal, politicaDocumentacion, caracteristicas},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

	@Override
	public String establecerUUIDAplic(Firmante usuario, String uuid, String idAplicacionArg) throws java.rmi.RemoteException {
		Object[] r = invocar("establecerUUIDAplic",
				new String[] {"firmante", "id", "uuidAplic"},
				new QName[] {new QName(NS, "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName("http://www.w3.org/2001/XMLSchema", "string")},
				new Object[] {usuario, uuid, idAplicacionArg},
				new String[] {},
				new QName[] {},
				new Class[] {},
				new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class);
		return (String) r[0];
	}

	@Override
	public void reselladoSistema(Firmante usuario, String idAplicacion, Calendar rangoInicialArg, Calendar rangoFinalArg) throws java.rmi.RemoteException {
		Object[] r = invocar("reselladoSistema",
				new String[] {"firmante", "sistema", "fechaInicio", "fechaFin"},
				new QName[] {new QName(NS, "Firmante"), new QName("http://www.w3.org/2001/XMLSchema", "string"), new QName(NS, "Calendar"), new QName(NS, "Calendar")},
				new Object[] {usuario, idAplicacion, rangoInicialArg, rangoFinalArg},
				new String[] {},
				new QName[] {},
				new Class[] {},
				null, null);
	}

	@Override
	public void completarDocumentos(Firmante usuario) throws java.rmi.RemoteException {
		Object[] r = invocar("completarDocumentos",
				new String[] {"firmante"},
				new QName[] {new QName(NS, "Firmante")},
				new Object[] {usuario},
				new String[] {},
				new QName[] {},
				new Class[] {},
				null, null);
	}

	@Override
	public void comprobarCaducidadSellos(Firmante usuario) throws java.rmi.RemoteException {
		Object[] r = invocar("comprobarCaducidadSellos",
				new String[] {"firmante"},
				new QName[] {new QName(NS, "Firmante")},
				new Object[] {usuario},
				new String[] {},
				new QName[] {},
				new Class[] {},
				null, null);
	}

}
