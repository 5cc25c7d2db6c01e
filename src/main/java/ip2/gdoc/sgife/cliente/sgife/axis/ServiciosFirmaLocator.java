/*
 * Implements ServiciosFirma on top of the Axis client Service, keeping for each port a changeable
 * endpoint address and a port name and turning them into proxy stubs on request. A lookup goes
 * through a named port getter, through getPort(Class) by requested interface, or through
 * getPort(QName, Class) by local port name, and every lookup that succeeds builds a new stub with
 * this service and the current address. Changing an address through a per-port setter or
 * setEndpointAddress affects only stubs created afterwards, because each stub receives its URL
 * when it is built. getPorts and getServiceName describe the same nine ports under one WSDL
 * namespace.
 */
package ip2.gdoc.sgife.cliente.sgife.axis;

public class ServiciosFirmaLocator extends org.apache.axis.client.Service implements ServiciosFirma {

	/**
	 * Relies on the Axis Service no-argument constructor, and every port address starts from its
	 * field initialiser below.
	 */
	public ServiciosFirmaLocator() {
	}

	public ServiciosFirmaLocator(org.apache.axis.EngineConfiguration config) {
		// Hands the given engine configuration to the Axis Service, while port addresses and names
		// still come from this class's fields.
		super(config);
	}

	public ServiciosFirmaLocator(String wsdlLoc, javax.xml.namespace.QName sName)
			throws javax.xml.rpc.ServiceException {
		// Lets Axis read the service description at wsdlLoc under the name sName, but the stubs
		// built here still use the addresses held in this class's fields.
		super(wsdlLoc, sName);
	}

	// Use to get a proxy class for FirmarPort
	private String FirmarPort_address = "http://firma-servidor.example:8010/sgifetest/firmar";

	@Override
	public String getFirmarPortAddress() {
		// Returns the stored string as it is, and it is only checked to be a URL when
		// getFirmarPort parses it.
		return FirmarPort_address;
	}

	// The WSDD service name defaults to the port name.
	private String FirmarPortWSDDServiceName = "FirmarPort";

	public String getFirmarPortWSDDServiceName() {
		// Every new Firmar stub receives this value through setPortName.
		return FirmarPortWSDDServiceName;
	}

	public void setFirmarPortWSDDServiceName(String name) {
		// Renames the port only for stubs built afterwards, while getPort(QName, Class) and
		// setEndpointAddress still match the fixed literal FirmarPort, not this value.
		FirmarPortWSDDServiceName = name;
	}

	@Override
	public FirmarPort_PortType getFirmarPort()
			throws javax.xml.rpc.ServiceException {
		java.net.URL endpoint;
		// The stored address is parsed on every call, so a value set through
		// setFirmarPortEndpointAddress is used on the next call, and a malformed string such as
		// one without a scheme surfaces as a ServiceException wrapping MalformedURLException.
		try {
			endpoint = new java.net.URL(FirmarPort_address);
		} catch (java.net.MalformedURLException e) {
			throw new javax.xml.rpc.ServiceException(e);
		}
		return getFirmarPort(endpoint);
	}

	@Override
	public FirmarPort_PortType getFirmarPort(java.net.URL portAddress)
			throws javax.xml.rpc.ServiceException {
		try {
			// Each call builds a new stub tied to this service instance, and nothing is cached
			// between calls.
			FirmarSStub _stub = new FirmarSStub(portAddress, this);
			_stub.setPortName(getFirmarPortWSDDServiceName());
			return _stub;
		} catch (org.apache.axis.AxisFault e) {
			// An AxisFault while building the stub yields null instead of an exception, so callers
			// of either getter must check the result for null.
			return null;
		}
	}

	public void setFirmarPortEndpointAddress(String address) {
		// Only stores the string: no URL check happens until the next getFirmarPort call, and
		// stubs already handed out keep their old URL.
		FirmarPort_address = address;
	}

	// Use to get a proxy class for validarPort
	private String validarPort_address = "http://firma-servidor.example:8010/sgifetest/validar";

	@Override
	public String getvalidarPortAddress() {
		return validarPort_address;
	}

	// The WSDD service name defaults to the port name.
	private String validarPortWSDDServiceName = "validarPort";

	public String getvalidarPortWSDDServiceName() {
		return validarPortWSDDServiceName;
	}

	public void setvalidarPortWSDDServiceName(String name) {
		validarPortWSDDServiceName = name;
	}

	@Override
	public ValidarPort_PortType getvalidarPort()
			throws javax.xml.rpc.ServiceException {
		java.net.URL endpoint;
		try {
			// Follows the same flow as getFirmarPort: parse validarPort_address, wrap a malformed
			// value in ServiceException, then delegate to the URL overload.
			endpoint = new java.net.URL(validarPort_address);
		} catch (java.net.MalformedURLException e) {
			throw new javax.xml.rpc.ServiceException(e);
		}
		return getvalidarPort(endpoint);
	}

	@Override
	public ValidarPort_PortType getvalidarPort(java.net.URL portAddress)
			throws javax.xml.rpc.ServiceException {
		try {
			ValidarSStub _stub = new ValidarSStub(portAddress, this);
			_stub.setPortName(getvalidarPortWSDDServiceName());
			return _stub;
		} catch (org.apache.axis.AxisFault e) {
			// Returns null on AxisFault, as the Firmar port does.
			return null;
		}
	}

	public void setvalidarPortEndpointAddress(String address) {
		validarPort_address = address;
	}

	// Use to get a proxy class for JustificarPort
	private String JustificarPort_address = "http://firma-servidor.example:8010/sgifetest/justificar";

	@Override
	public String getJustificarPortAddress() {
		return JustificarPort_address;
	}

	// The WSDD service name defaults to the port name.
	private String JustificarPortWSDDServiceName = "JustificarPort";

	public String getJustificarPortWSDDServiceName() {
		return JustificarPortWSDDServiceName;
	}

	public void setJustificarPortWSDDServiceName(String name) {
		JustificarPortWSDDServiceName = name;
	}

	@Override
	public JustificarPort_PortType getJustificarPort()
			throws javax.xml.rpc.ServiceException {
		java.net.URL endpoint;
		try {
			endpoint = new java.net.URL(JustificarPort_address);
		} catch (java.net.MalformedURLException e) {
			throw new javax.xml.rpc.ServiceException(e);
		}
		return getJustificarPort(endpoint);
	}

	@Override
	public JustificarPort_PortType getJustificarPort(java.net.URL portAddress)
			throws javax.xml.rpc.ServiceException {
		try {
			// The Justificar port is served by the JustificanteSStub class.
			JustificanteSStub _stub = new JustificanteSStub(portAddress, this);
			_stub.setPortName(getJustificarPortWSDDServiceName());
			return _stub;
		} catch (org.apache.axis.AxisFault e) {
			return null;
		}
	}

	public void setJustificarPortEndpointAddress(String address) {
		JustificarPort_address = address;
	}

	// Use to get a proxy class for consultarPort
	private String consultarPort_address = "http://firma-servidor.example:8010/sgifetest/consultar";

	@Override
	public String getconsultarPortAddress() {
		return consultarPort_address;
	}

	// The WSDD service name defaults to the port name.
	private String consultarPortWSDDServiceName = "consultarPort";

	public String getconsultarPortWSDDServiceName() {
		return consultarPortWSDDServiceName;
	}

	public void setconsultarPortWSDDServiceName(String name) {
		consultarPortWSDDServiceName = name;
	}

	@Override
	public ConsultarPort_PortType getconsultarPort()
			throws javax.xml.rpc.ServiceException {
		java.net.URL endpoint;
		try {
			endpoint = new java.net.URL(consultarPort_address);
		} catch (java.net.MalformedURLException e) {
			throw new javax.xml.rpc.ServiceException(e);
		}
		return getconsultarPort(endpoint);
	}

	@Override
	public ConsultarPort_PortType getconsultarPort(java.net.URL portAddress)
			throws javax.xml.rpc.ServiceException {
		try {
			ConsultarSStub _stub = new ConsultarSStub(portAddress, this);
			_stub.setPortName(getconsultarPortWSDDServiceName());
			return _stub;
		} catch (org.apache.axis.AxisFault e) {
			// Returns null on AxisFault, so callers of getconsultarPort must check the result.
			return null;
		}
	}

	public void setconsultarPortEndpointAddress(String address) {
		consultarPort_address = address;
	}

	// Use to get a proxy class for buscarPort
	private String buscarPort_address = "http://firma-servidor.example:8010/sgifetest/buscar";

	@Override
	public String getbuscarPortAddress() {
		return buscarPort_address;
	}

	// The WSDD service name defaults to the port name.
	private String buscarPortWSDDServiceName = "buscarPort";

	public String getbuscarPortWSDDServiceName() {
		return buscarPortWSDDServiceName;
	}

	public void setbuscarPortWSDDServiceName(String name) {
		buscarPortWSDDServiceName = name;
	}

	@Override
	public BuscarPort_PortType getbuscarPort()
			throws javax.xml.rpc.ServiceException {
		java.net.URL endpoint;
		try {
			endpoint = new java.net.URL(buscarPort_address);
		} catch (java.net.MalformedURLException e) {
			throw new javax.xml.rpc.ServiceException(e);
		}
		return getbuscarPort(endpoint);
	}

	@Override
	public BuscarPort_PortType getbuscarPort(java.net.URL portAddress)
			throws javax.xml.rpc.ServiceException {
		try {
			// The buscar stub takes its port name from buscarPortWSDDServiceName, which defaults
			// to buscarPort.
			BuscarSStub _stub = new BuscarSStub(portAddress, this);
			_stub.setPortName(getbuscarPortWSDDServiceName());
			return _stub;
		} catch (org.apache.axis.AxisFault e) {
			return null;
		}
	}

	public void setbuscarPortEndpointAddress(String address) {
		buscarPort_address = address;
	}

	// Use to get a proxy class for fecharSPort
	private String fecharSPort_address = "http://firma-servidor.example:8010/sgifetest/fechar";

	@Override
	public String getfecharSPortAddress() {
		return fecharSPort_address;
	}

	// The WSDD service name defaults to the port name.
	private String fecharSPortWSDDServiceName = "fecharSPort";

	public String getfecharSPortWSDDServiceName() {
		return fecharSPortWSDDServiceName;
	}

	public void setfecharSPortWSDDServiceName(String name) {
		fecharSPortWSDDServiceName = name;
	}

	@Override
	public FecharPort getfecharSPort() throws javax.xml.rpc.ServiceException {
		java.net.URL endpoint;
		try {
			endpoint = new java.net.URL(fecharSPort_address);
		} catch (java.net.MalformedURLException e) {
			throw new javax.xml.rpc.ServiceException(e);
		}
		return getfecharSPort(endpoint);
	}

	@Override
	public FecharPort getfecharSPort(java.net.URL portAddress)
			throws javax.xml.rpc.ServiceException {
		try {
			// The fecharSPort proxy is a FecharSStub, handed back as the FecharPort type.
			FecharSStub _stub = new FecharSStub(portAddress, this);
			_stub.setPortName(getfecharSPortWSDDServiceName());
			return _stub;
		} catch (org.apache.axis.AxisFault e) {
			return null;
		}
	}

	public void setfecharSPortEndpointAddress(String address) {
		fecharSPort_address = address;
	}

	// Use to get a proxy class for VisualizarSPort
	private String VisualizarSPort_address = "http://firma-servidor.example:8010/sgifetest/visualizar";

	@Override
	public String getVisualizarSPortAddress() {
		return VisualizarSPort_address;
	}

	// The WSDD service name defaults to the port name.
	private String VisualizarSPortWSDDServiceName = "VisualizarSPort";

	public String getVisualizarSPortWSDDServiceName() {
		return VisualizarSPortWSDDServiceName;
	}

	public void setVisualizarSPortWSDDServiceName(String name) {
		VisualizarSPortWSDDServiceName = name;
	}

	@Override
	public VisualizarPort getVisualizarSPort()
			throws javax.xml.rpc.ServiceException {
		java.net.URL endpoint;
		try {
			endpoint = new java.net.URL(VisualizarSPort_address);
		} catch (java.net.MalformedURLException e) {
			throw new javax.xml.rpc.ServiceException(e);
		}
		return getVisualizarSPort(endpoint);
	}

	@Override
	public VisualizarPort getVisualizarSPort(java.net.URL portAddress)
			throws javax.xml.rpc.ServiceException {
		try {
			// The VisualizarSPort proxy is a VisualizarSStub, handed back as the VisualizarPort
			// type.
			VisualizarSStub _stub = new VisualizarSStub(portAddress, this);
			_stub.setPortName(getVisualizarSPortWSDDServiceName());
			return _stub;
		} catch (org.apache.axis.AxisFault e) {
			return null;
		}
	}

	public void setVisualizarSPortEndpointAddress(String address) {
		VisualizarSPort_address = address;
	}

	// Use to get a proxy class for AlmacenarPort
	private String AlmacenarPort_address = "http://firma-servidor.example:8010/sgifetest/almacenar";

	@Override
	public String getAlmacenarPortAddress() {
		return AlmacenarPort_address;
	}

	// The WSDD service name defaults to the port name.
	private String AlmacenarPortWSDDServiceName = "AlmacenarPort";

	public String getAlmacenarPortWSDDServiceName() {
		return AlmacenarPortWSDDServiceName;
	}

	public void setAlmacenarPortWSDDServiceName(String name) {
		AlmacenarPortWSDDServiceName = name;
	}

	@Override
	public AlmacenarPort_PortType getAlmacenarPort()
			throws javax.xml.rpc.ServiceException {
		java.net.URL endpoint;
		try {
			endpoint = new java.net.URL(AlmacenarPort_address);
		} catch (java.net.MalformedURLException e) {
			throw new javax.xml.rpc.ServiceException(e);
		}
		return getAlmacenarPort(endpoint);
	}

	@Override
	public AlmacenarPort_PortType getAlmacenarPort(java.net.URL portAddress)
			throws javax.xml.rpc.ServiceException {
		try {
			// As with the other ports, the address comes from the argument, so
			// AlmacenarPort_address is ignored on this path.
			AlmacenarSStub _stub = new AlmacenarSStub(portAddress, this);
			_stub.setPortName(getAlmacenarPortWSDDServiceName());
			return _stub;
		} catch (org.apache.axis.AxisFault e) {
			return null;
		}
	}

	public void setAlmacenarPortEndpointAddress(String address) {
		AlmacenarPort_address = address;
	}

	// Use to get a proxy class for RegistrarPort
	private String RegistrarPort_address = "http://firma-servidor.example:8010/sgifetest/registrar";

	@Override
	public String getRegistrarPortAddress() {
		return RegistrarPort_address;
	}

	// The WSDD service name defaults to the port name.
	private String RegistrarPortWSDDServiceName = "RegistrarPort";

	public String getRegistrarPortWSDDServiceName() {
		return RegistrarPortWSDDServiceName;
	}

	public void setRegistrarPortWSDDServiceName(String name) {
		RegistrarPortWSDDServiceName = name;
	}

	@Override
	public RegistrarPort_PortType getRegistrarPort()
			throws javax.xml.rpc.ServiceException {
		java.net.URL endpoint;
		try {
			endpoint = new java.net.URL(RegistrarPort_address);
		} catch (java.net.MalformedURLException e) {
			throw new javax.xml.rpc.ServiceException(e);
		}
		return getRegistrarPort(endpoint);
	}

	@Override
	public RegistrarPort_PortType getRegistrarPort(java.net.URL portAddress)
			throws javax.xml.rpc.ServiceException {
		try {
			// Returns null on AxisFault, like every other URL overload here.
			RegistrarSStub _stub = new RegistrarSStub(portAddress, this);
			_stub.setPortName(getRegistrarPortWSDDServiceName());
			return _stub;
		} catch (org.apache.axis.AxisFault e) {
			return null;
		}
	}

	public void setRegistrarPortEndpointAddress(String address) {
		RegistrarPort_address = address;
	}

	/**
	 * For the given interface, get the stub implementation. If this service has
	 * no port for the given interface, then ServiceException is thrown.
	 */
	@Override
	public java.rmi.Remote getPort(Class serviceEndpointInterface)
			throws javax.xml.rpc.ServiceException {
		// Checks the port interfaces in a fixed order and returns a stub for the first one that is
		// equal to, or a supertype of, the requested class. For example,
		// ValidarPort_PortType.class fails the Firmar test, since that interface only extends
		// java.rmi.Remote, and matches the second. Unlike the named getters, errors here,
		// including a null argument rejected by isAssignableFrom, are wrapped in ServiceException
		// instead of giving null.
		try {
			if (FirmarPort_PortType.class
					.isAssignableFrom(serviceEndpointInterface)) {
				FirmarSStub _stub = new FirmarSStub(new java.net.URL(
						FirmarPort_address), this);
				_stub.setPortName(getFirmarPortWSDDServiceName());
				return _stub;
			}
			if (ValidarPort_PortType.class
					.isAssignableFrom(serviceEndpointInterface)) {
				ValidarSStub _stub = new ValidarSStub(new java.net.URL(
						validarPort_address), this);
				_stub.setPortName(getvalidarPortWSDDServiceName());
				return _stub;
			}
			if (JustificarPort_PortType.class
					.isAssignableFrom(serviceEndpointInterface)) {
				JustificanteSStub _stub = new JustificanteSStub(new java.net.URL(
						JustificarPort_address), this);
				_stub.setPortName(getJustificarPortWSDDServiceName());
				return _stub;
			}
			if (ConsultarPort_PortType.class
					.isAssignableFrom(serviceEndpointInterface)) {
				ConsultarSStub _stub = new ConsultarSStub(new java.net.URL(
						consultarPort_address), this);
				_stub.setPortName(getconsultarPortWSDDServiceName());
				return _stub;
			}
			if (BuscarPort_PortType.class
					.isAssignableFrom(serviceEndpointInterface)) {
				BuscarSStub _stub = new BuscarSStub(new java.net.URL(
						buscarPort_address), this);
				_stub.setPortName(getbuscarPortWSDDServiceName());
				return _stub;
			}
			if (FecharPort.class.isAssignableFrom(serviceEndpointInterface)) {
				FecharSStub _stub = new FecharSStub(new java.net.URL(
						fecharSPort_address), this);
				_stub.setPortName(getfecharSPortWSDDServiceName());
				return _stub;
			}
			if (VisualizarPort.class
					.isAssignableFrom(serviceEndpointInterface)) {
				VisualizarSStub _stub = new VisualizarSStub(new java.net.URL(
						VisualizarSPort_address), this);
				_stub.setPortName(getVisualizarSPortWSDDServiceName());
				return _stub;
			}
			if (AlmacenarPort_PortType.class
					.isAssignableFrom(serviceEndpointInterface)) {
				AlmacenarSStub _stub = new AlmacenarSStub(new java.net.URL(
						AlmacenarPort_address), this);
				_stub.setPortName(getAlmacenarPortWSDDServiceName());
				return _stub;
			}
			if (RegistrarPort_PortType.class
					.isAssignableFrom(serviceEndpointInterface)) {
				RegistrarSStub _stub = new RegistrarSStub(new java.net.URL(
						RegistrarPort_address), this);
				_stub.setPortName(getRegistrarPortWSDDServiceName());
				return _stub;
			}
		} catch (Throwable t) {
			// Catching Throwable turns a MalformedURLException from a bad stored address, an
			// AxisFault from stub creation and any runtime error alike into a ServiceException.
			throw new javax.xml.rpc.ServiceException(t);
		}
		// Reached only when no port interface matched, for example for java.rmi.Remote itself,
		// which none of the nine port types is assignable from.
		throw new javax.xml.rpc.ServiceException(
				"There is no stub implementation for the interface:  "
						+ (serviceEndpointInterface == null ? "null"
								: serviceEndpointInterface.getName()));
	}

	/**
	 * For the given interface, get the stub implementation. If this service has
	 * no port for the given interface, then ServiceException is thrown.
	 */
	@Override
	public java.rmi.Remote getPort(javax.xml.namespace.QName portName,
			Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
		if (portName == null) {
			// Without a name, the lookup falls back to matching by interface alone.
			return getPort(serviceEndpointInterface);
		}
		// Only the local part is compared, case-sensitively, so the namespace of portName is
		// ignored. A known name selects its getter regardless of serviceEndpointInterface, and
		// that getter can still return null on AxisFault.
		String inputPortName = portName.getLocalPart();
		if ("FirmarPort".equals(inputPortName)) {
			return getFirmarPort();
		} else if ("validarPort".equals(inputPortName)) {
			return getvalidarPort();
		} else if ("JustificarPort".equals(inputPortName)) {
			return getJustificarPort();
		} else if ("consultarPort".equals(inputPortName)) {
			return getconsultarPort();
		} else if ("buscarPort".equals(inputPortName)) {
			return getbuscarPort();
		} else if ("fecharSPort".equals(inputPortName)) {
			return getfecharSPort();
		} else if ("VisualizarSPort".equals(inputPortName)) {
			return getVisualizarSPort();
		} else if ("AlmacenarPort".equals(inputPortName)) {
			return getAlmacenarPort();
		} else if ("RegistrarPort".equals(inputPortName)) {
			return getRegistrarPort();
		} else {
			// For any other name the interface decides the stub, and the caller's full QName then
			// replaces the default port name on it.
			java.rmi.Remote _stub = getPort(serviceEndpointInterface);
			((org.apache.axis.client.Stub) _stub).setPortName(portName);
			return _stub;
		}
	}

	@Override
	public javax.xml.namespace.QName getServiceName() {
		// Builds a new QName on each call, and its namespace matches the one used for every port
		// in getPorts and for TipoFirma's XML type.
		return new javax.xml.namespace.QName(
				"http://www.servicios-firma.es/servicios-firma.wsdl",
				"servicios-firma");
	}

	/**
	 * Built by the first getPorts call and then reused for every later call.
	 */
	private java.util.HashSet ports = null;

	@Override
	public java.util.Iterator getPorts() {
		// The set is filled once on first use, and later calls return iterators over the same nine
		// port names in HashSet order, not declaration order.
		if (ports == null) {
			ports = new java.util.HashSet();
			ports
					.add(new javax.xml.namespace.QName(
							"http://www.servicios-firma.es/servicios-firma.wsdl",
							"FirmarPort"));
			ports.add(new javax.xml.namespace.QName(
					"http://www.servicios-firma.es/servicios-firma.wsdl",
					"validarPort"));
			ports
					.add(new javax.xml.namespace.QName(
							"http://www.servicios-firma.es/servicios-firma.wsdl",
							"JustificarPort"));
			ports.add(new javax.xml.namespace.QName(
					"http://www.servicios-firma.es/servicios-firma.wsdl",
					"consultarPort"));
			ports
					.add(new javax.xml.namespace.QName(
							"http://www.servicios-firma.es/servicios-firma.wsdl",
							"buscarPort"));
			ports.add(new javax.xml.namespace.QName(
					"http://www.servicios-firma.es/servicios-firma.wsdl",
					"fecharSPort"));
			ports.add(new javax.xml.namespace.QName(
					"http://www.servicios-firma.es/servicios-firma.wsdl",
					"VisualizarSPort"));
			ports
					.add(new javax.xml.namespace.QName(
							"http://www.servicios-firma.es/servicios-firma.wsdl",
							"AlmacenarPort"));
			ports.add(new javax.xml.namespace.QName(
					"http://www.servicios-firma.es/servicios-firma.wsdl",
					"RegistrarPort"));
		}
		return ports.iterator();
	}

	/**
	 * Set the endpoint address for the specified port name.
	 */
	public void setEndpointAddress(String portName, String address)
			throws javax.xml.rpc.ServiceException {

		// Dispatches on the exact local port name, case-sensitively: "validarPort" updates
		// validarPort_address, while "ValidarPort" falls through to the ServiceException below.
		// The address itself is not checked here.
		if ("FirmarPort".equals(portName)) {
			setFirmarPortEndpointAddress(address);
		} else if ("validarPort".equals(portName)) {
			setvalidarPortEndpointAddress(address);
		} else if ("JustificarPort".equals(portName)) {
			setJustificarPortEndpointAddress(address);
		} else if ("consultarPort".equals(portName)) {
			setconsultarPortEndpointAddress(address);
		} else if ("buscarPort".equals(portName)) {
			setbuscarPortEndpointAddress(address);
		} else if ("fecharSPort".equals(portName)) {
			setfecharSPortEndpointAddress(address);
		} else if ("VisualizarSPort".equals(portName)) {
			setVisualizarSPortEndpointAddress(address);
		} else if ("AlmacenarPort".equals(portName)) {
			setAlmacenarPortEndpointAddress(address);
		} else if ("RegistrarPort".equals(portName)) {
			setRegistrarPortEndpointAddress(address);
		} else { // Unknown Port Name
			// An unknown or null name ends here, leaving every stored address unchanged.
			throw new javax.xml.rpc.ServiceException(
					" Cannot set Endpoint Address for Unknown Port" + portName);
		}
	}

	/**
	 * Set the endpoint address for the specified port name.
	 */
	public void setEndpointAddress(javax.xml.namespace.QName portName,
			String address) throws javax.xml.rpc.ServiceException {
		// Ignores the namespace of portName and delegates on its local part, so a null portName
		// throws NullPointerException before any lookup.
		setEndpointAddress(portName.getLocalPart(), address);
	}

}
