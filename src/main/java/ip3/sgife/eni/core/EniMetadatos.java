/*
 * Holds the metadata of an ENI electronic document and converts it between three forms: a DOM
 * element (parse and appendTo), a list of "name=value" lines (toList and fromList), and a text
 * validation report (validate). parse reads the children of the metadatos namespace into the
 * fields and keeps the source element for getElementoXML. appendTo writes the fields back out in a
 * fixed order. The validation methods gather warnings and errors into one shared buffer. Capture
 * dates stored as text are read by trying several date formats in turn.
 */
package ip3.sgife.eni.core;

import ip3.sgife.eni.core.meta.EstadoElaboracion;
import ip3.sgife.eni.core.meta.IdentificadorENIMetadato;
import ip3.sgife.eni.core.meta.TipoDocumental;
import ip3.sgife.eni.core.meta.ValorEstadoElaboracion;
import ip3.sgife.eni.core.valida.InformeValidacion;
import ip3.sgife.utils.XSDateTimeCustomBinder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Clase para los metadatos del documento electronico según la norma técnica de
 * interoperabilidad.
 *
 */
public class EniMetadatos implements EniElement {

	/*------------------------------------------------------------------------------------------------------------*/
	/*------------------------------------------- ATRIBUTOS CLASE --------------------------------------------*/
	/*------------------------------------------------------------------------------------------------------------*/

	private static final String FORMATO_FECHA_CAPTURA = "yyyyMMdd 'T' HH:mm:ss";
	/**
	 * @uml.property name="id"
	 */
	private String Id = null;

	public static final String VERSION_NT_V1 = "http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e";

	/**
	 * @uml.property name="versionNTI"
	 */
	private String versionNTI = null;

	/**
	 * @uml.property name="identificador"
	 */
	private IdentificadorENIMetadato identificador = null;

	/**
	 * @uml.property name="organos"
	 */
	private Vector<String> organos = null; // No puede estar vacia

	/**
	 * @uml.property name="fechaCaptura"
	 */
	private Date fechaCaptura = null;

	/**
	 * @uml.property name="Origen"
	 */
	private boolean Origen = false;

	/**
	 * @uml.property name="estadoElaboracion"
	 */
	private EstadoElaboracion estadoElaboracion = null;

	/**
	 * @uml.property name="tipoDocumental"
	 */
	private TipoDocumental tipoDocumental = null;

	/**
	 * Only parse assigns this field, so getElementoXML returns null for objects built through
	 * setters or fromList.
	 */
	Element originalXML = null;

	/**
	 * Esta función expresa el grado de cumplimiento de la normativa del
	 * id.eni.documental MEDIO = intenta tener identificador
	 * valido,ESTRICTO=obliga a tener identificadores validos
	 * NADA=impide comprobar gradoeni
	 */
	public static enum GradoCumplimientoENI {

		/**
		 * The int values rank the levels from no checking (0) to strict (2), but isIdEniValido
		 * switches on the constant itself, not on this number.
		 */
		NADA(0), MEDIO(1), ESTRICTO(2);
		private int value;

		private GradoCumplimientoENI(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 * Esta función expresa el grado de cumplimiento de la normativa del
	 * id.eni.documental
	 * 
	 * @param idENI identificador a comprobar; si es null devuelve false
	 * @param gradoCumplimientoENI
	 * @return
	 */
	public static boolean isIdEniValido(String idENI,
			GradoCumplimientoENI gradoCumplimientoENI) {
		// A null id returns false at every level, including NADA, which otherwise accepts any
		// text.
		if (idENI != null) {
			String pattern;
			/*
			 * Fichero, (de la Norma Técnica de Interoperabilidad de Documento
			 * electrónico).
			 * 
			 * Según la norma sigue el siguiente patrón: ES_<Código>_<AAAA>_<ID
			 * específico> ES_ : Código de país (según ISO 3166-1) + “_”. Código
			 * : Código de órgano: 9 caracteres. AAAA : Año de generación del
			 * identificador: 4 dígitos. ID específico : Cadena alfanumérica.
			 * Hasta 30 caracteres.
			 * 
			 * DIR3 limita a nueve el tamaño de O
			 */
			switch (gradoCumplimientoENI) {
			case MEDIO:
				// The whole string must match: "ES_", nine word characters, "_", four digits, "_",
				// then 1 to 30 characters. For example, "ES_E00145101_2007_ABC" passes.
				pattern = "ES_" + "\\w{9}" + "_" + "\\d{4}" + "_" + ".{1,30}";
				break;
			case ESTRICTO:
				// The tail must be exactly 30 characters. "ES_E00145101_2007_ABC" fails here,
				// while the identifier used in getTestMetadatos passes.
				pattern = "ES_" + "\\w{9}" + "_" + "\\d{4}" + "_" + ".{30}";
				break;
			case NADA:
			default:
				return true;
			}
			// The pattern is compiled again on every call.
			Pattern p = Pattern.compile(pattern);
			Matcher m = p.matcher(idENI);
			return m.matches();
		}
		return false;
	}

	/*------------------------------------------------------------------------------------------------------------*/
	/*------------------------------------------- METODOS CLASE ----------------------------------------------*/
	/*------------------------------------------------------------------------------------------------------------*/

	@Override
	public void parse(Node node, Document doc) throws ParserException {
		// The node must be an Element, or the cast throws ClassCastException.
		Element element = (Element) node;
		// The element is stored before any field is read, so getElementoXML returns it even if a
		// later step throws.
		originalXML = element;

		String str = null;
		// Id
		str = element.getAttribute("Id");
		// DOM getAttribute returns an empty string for a missing attribute, so a missing Id is
		// stored as "" rather than null.
		if (str != null) {
			str = str.trim();
			setId(str);
		}
		// Version
		String version = NameSpaces.getfirstElementValue(element,
				"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos",
				"VersionNTI");
		if (version != null) {
			version = version.trim();
		}
		// The value is set even when it is null, which replaces any earlier version.
		setVersionNTI(version);

		// Identificador ENI
		String identificador = NameSpaces.getfirstElementValue(element,
				"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos",
				"Identificador");
		if (identificador != null) {
			identificador = identificador.trim();
		}
		// The identifier object is built even when the element is absent, so a null string reaches
		// the IdentificadorENIMetadato constructor.
		setIdentificador(new IdentificadorENIMetadato(identificador));

		// Organos
		NodeList list = element.getElementsByTagNameNS(
				"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos",
				"Organo");
		// getElementsByTagNameNS searches all descendants, not just direct children. The vector is
		// replaced only when at least one Organo is found; otherwise the earlier value is kept.
		if (list != null) {
			if (list.getLength() > 0) {
				setOrganos(new Vector<String>());
				for (int i = 0; i < list.getLength(); i++) {
					// Only the first child's value is read. An empty Organo is skipped, and text
					// split over several nodes keeps only its first piece.
					str = list.item(i).getFirstChild() != null ? list.item(i).getFirstChild().getNodeValue() : null;
					if (str != null) {
						str = str.trim();
						getOrganos().add(str);
					}
				}
			}
		}

		// FechaCaptura
		str = NameSpaces.getfirstElementValue(element,
				"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos",
				"FechaCaptura");
		// This path uses XSDateTimeCustomBinder, not the format chain of setFechaCaptura(String).
		// An absent element leaves the earlier date in place.
		if (str != null) {
			str = str.trim();
			setFechaCaptura(XSDateTimeCustomBinder.parseDateTime(str));
		}

		// OrigenCiudadanoAdministracion
		str = NameSpaces.getfirstElementValue(element,
				"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos",
				"OrigenCiudadanoAdministracion");
		// The flag is only ever raised here. A "false" or missing element keeps the current value,
		// which is false on a new object.
		if (str != null) {
			str = str.trim();
			if (str.equalsIgnoreCase("true"))
				setOrigen(true);
		}

		// EstadoElaboracion
		Element ele = NameSpaces.getfirstElement(element,
				"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos",
				"EstadoElaboracion");
		// A new EstadoElaboracion always replaces the old one. ele is null when the element is
		// absent and is passed to parse as is.
		setEstadoElaboracion(new EstadoElaboracion());
		getEstadoElaboracion().parse(ele, doc);

		// TipoDocumental
		str = NameSpaces.getfirstElementValue(element,
				"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos",
				"TipoDocumental");
		if (str != null)
			str = str.trim();
		// valueOf needs the exact constant name. Unknown text throws IllegalArgumentException, and
		// a missing element (null) leaves tipoDocumental null for validate to report.
		setTipoDocumental(str != null ? TipoDocumental.valueOf(str) : null);

	}

	@Override
	public Node appendTo(Document doc, Node parent) {
		// Children are appended in this fixed order: VersionNTI, Identificador, one Organo per
		// entry, FechaCaptura, OrigenCiudadanoAdministracion, EstadoElaboracion, TipoDocumental.
		// An empty Id is omitted, in line with parse reading a missing attribute as "".
		Element element = doc.createElementNS(
				"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos",
				"enidocmeta:metadatos");
		// Id
		if (getId() != null && !getId().equals(""))
			element.setAttribute("Id", getId());
		Element auxElement = null;
		// Version
		if (getVersionNTI() != null) {
			auxElement = doc.createElementNS(
					"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos",
					"enidocmeta:VersionNTI");
			auxElement.appendChild(doc.createTextNode(getVersionNTI()));
			element.appendChild(auxElement);
		}

		// Identificador ENI
		if (getIdentificador() != null) {
			auxElement = doc.createElementNS(
					"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos",
					"enidocmeta:Identificador");
			auxElement.appendChild(doc.createTextNode(getIdentificador()
					.toString()));
			element.appendChild(auxElement);
		}

		// Organos
		if (getOrganos() != null && getOrganos().size() > 0) {
			for (int i = 0; i < getOrganos().size(); i++) {
				auxElement = doc.createElementNS(
						"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos",
						"enidocmeta:Organo");
				auxElement
						.appendChild(doc.createTextNode(getOrganos().elementAt(
								i)));
				element.appendChild(auxElement);
			}
		}

		// FechaCaptura
		if (getFechaCaptura() != null) {
			auxElement = doc.createElementNS(
					"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos",
					"enidocmeta:FechaCaptura");
			// printDateTime is the counterpart of the parseDateTime call in parse, so both
			// directions use the same binder.
			auxElement.appendChild(doc.createTextNode(XSDateTimeCustomBinder
					.printDateTime(getFechaCaptura())));
			element.appendChild(auxElement);
		}

		// OrigenCiudadanoAdministracion
		auxElement = doc.createElementNS(
				"http://administracionelectronica.gob.es/ENI/XSD/v1.0/documento-e/metadatos",
				"enidocmeta:OrigenCiudadanoAdministracion");
		if (isOrigen())
			auxElement.appendChild(doc.createTextNode("true"));
		else
			auxElement.appendChild(doc.createTextNode("false"));
		element.appendChild(auxElement);

		// EstadoElaboracion
		if (getEstadoElaboracion() != null)
			getEstadoElaboracion().appendTo(doc, element);

		// TipoDocumental
		if (getTipoDocumental() != null)
			this.tipoDocumental.appendTo(doc, element);

		// The finished element is attached to parent only after all of its children are built, and
		// is then returned to the caller.
		parent.appendChild(element);
		return element;
	}

	/**
	 * @return
	 * @uml.property name="id"
	 */
	public String getId() {
		return Id;
	}

	/**
	 * @param Id
	 * @uml.property name="id"
	 */
	public void setId(String Id) {
		this.Id = Id;
	}

	/**
	 * @return
	 * @uml.property name="versionNTI"
	 */
	public String getVersionNTI() {
		return versionNTI;
	}

	/**
	 * @param versionNTI
	 * @uml.property name="versionNTI"
	 */
	public void setVersionNTI(String versionNTI) {
		this.versionNTI = versionNTI;
	}

	/**
	 * @return
	 * @uml.property name="identificador"
	 */
	public IdentificadorENIMetadato getIdentificador() {
		return identificador;
	}

	/**
	 * @param identificador
	 * @uml.property name="identificador"
	 */
	public void setIdentificador(IdentificadorENIMetadato identificador) {
		this.identificador = identificador;
	}

	/**
	 * @return
	 * @uml.property name="organos"
	 */
	public Vector<String> getOrganos() {
		return organos;
	}

	/**
	 * @param organos
	 * @uml.property name="organos"
	 */
	public void setOrganos(Vector<String> organos) {
		this.organos = organos;
	}

	/**
	 * Unlike appendOrgano, a null org is stored as an entry.
	 */
	public void addOrgano(String org) {
		if (organos == null) {
			organos = new Vector<String>();
		}
		organos.add(org);
	}

	/**
	 * @return
	 * @uml.property name="fechaCaptura"
	 */
	public Date getFechaCaptura() {
		return fechaCaptura;
	}

	/**
	 * Uses the pattern with spaces around the T, so 9 July 2013 at 12:36:35 gives "20130709 T
	 * 12:36:35" in the default time zone. fechaCaptura must be set, since formatting null throws
	 * NullPointerException.
	 */
	public String getFechaCapturaS() {
		SimpleDateFormat sdf = new SimpleDateFormat(FORMATO_FECHA_CAPTURA);
		return sdf.format(fechaCaptura);
	}

	/**
	 * @param fechaCaptura
	 * @uml.property name="fechaCaptura"
	 */
	public void setFechaCaptura(Date fechaCaptura) {
		this.fechaCaptura = fechaCaptura;
	}

	/**
	 * Tries the class format, then "yyyy-MM-dd'T'HH:mm:ss" (for example "2013-07-09T12:36:35"),
	 * then the default-locale date format. The first one that parses wins, and only the last
	 * failure escapes as a ParseException.
	 */
	public void setFechaCaptura(String fechaCaptura) throws ParseException {
		try {
			Date date = new SimpleDateFormat(FORMATO_FECHA_CAPTURA)
					.parse(fechaCaptura);
			setFechaCaptura(date);
		} catch (ParseException e1) {
			try {
				Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
						.parse(fechaCaptura);
				setFechaCaptura(date);
			} catch (ParseException e2) {
				Date date = DateFormat.getDateInstance().parse(fechaCaptura);
				setFechaCaptura(date);
			}
		}
	}

	/**
	 * @return
	 * @uml.property name="origen"
	 */
	public boolean isOrigen() {
		return Origen;
	}

	/**
	 * The "1"/"0" form is the one toList writes for OrigenCiudadanoAdministracion.
	 */
	public String getOrigen() {
		return isOrigen() ? "1" : "0";
	}

	/**
	 * @param Origen
	 * @uml.property name="origen"
	 */
	public void setOrigen(boolean Origen) {
		this.Origen = Origen;
	}

	public void setOrigen(String origen) {
		// Only the exact text "1" gives true, so "true", "TRUE" or null all give false.
		this.Origen = (origen != null && origen.equals("1"));
	}

	/**
	 * @return
	 * @uml.property name="estadoElaboracion"
	 */
	public EstadoElaboracion getEstadoElaboracion() {
		return estadoElaboracion;
	}

	/**
	 * @param estadoElaboracion
	 * @uml.property name="estadoElaboracion"
	 */
	public void setEstadoElaboracion(EstadoElaboracion estadoElaboracion) {
		this.estadoElaboracion = estadoElaboracion;
	}

	/**
	 * @return
	 * @uml.property name="tipoDocumental"
	 */
	public TipoDocumental getTipoDocumental() {
		return tipoDocumental;
	}

	/**
	 * @param tipoDocumental
	 * @uml.property name="tipoDocumental"
	 */
	public void setTipoDocumental(TipoDocumental tipoDocumental) {
		this.tipoDocumental = tipoDocumental;
	}

	/**
	 * Si se ha creado el vector lo incluye en el. Sino lo crea.
	 * 
	 * @param organo
	 * @uml.property name="organos"
	 */
	public void appendOrgano(String organo) {
		// The vector is created even when organo is null; the null itself is skipped.
		if (organos == null)
			organos = new Vector<String>();
		if (organo != null) {
			organos.add(organo);
		}
	}

	/**
	 * Fills every field that validate(StringBuffer) checks. If the identifier constructor throws,
	 * the stack trace is printed and identificador stays null.
	 */
	public static EniMetadatos getTestMetadatos() {
		EniMetadatos metadatos = new EniMetadatos();

		metadatos.setId("id1");

		metadatos
				.setEstadoElaboracion(EstadoElaboracion.getTestEstadoElaboracion());

		metadatos.setFechaCaptura(new Date());

		try {
			metadatos
					.setIdentificador(new IdentificadorENIMetadato(
							"ES_E00145101_2007_123456789012345678901234567890"));
		} catch (ParserException e) {
			e.printStackTrace();
		}

		metadatos.appendOrgano("organo1");
		metadatos.appendOrgano("organo2");
		metadatos.setOrigen(true);
		metadatos.setTipoDocumental(TipoDocumental.TD01);
		metadatos.setVersionNTI("version 1.0");

		return metadatos;
	}

	@Override
	public InformeValidacion validate(Document doc) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	/**
	 * Runs every check without stopping at the first failure, so the buffer lists all problems. A
	 * missing Id only adds a warning and leaves the result unchanged. Each message gets a prefix,
	 * so a line reads, for example, "Warning: Warning- No se ha especificiado ...".
	 */
	public boolean validate(StringBuffer buffer) {
		boolean ret = true;
		if (Id == null || Id.equals(""))
			appendWarning(
					"Warning- No se ha especificiado el Id del elemento Metadatos",
					buffer);
		if (versionNTI == null || versionNTI.equals("")) {
			appendError(
					"ERROR- No se ha especificado la version de la especificaciÃ³n del documento ENI",
					buffer);
			ret = false;
		}
		if (estadoElaboracion == null) {
			appendError(
					"ERROR- No se ha especificado el estado de elaboraciÃ³n del documento",
					buffer);
			ret = false;
		}
		if (fechaCaptura == null) {
			appendError(
					"ERROR- No se ha especificado fecha de captura o el formato no es vÃ¡lido.",
					buffer);
			ret = false;
		}

		if (identificador == null) {
			appendError(
					"ERROR- No se ha especificado el identificador ENI del documento",
					buffer);
			ret = false;
		} else {
			try {
				// verify() runs even when an earlier check has failed.
				ret = identificador.verify() && ret;
			} catch (ParserException e) {
				// If verify returns false, nothing is added to the buffer; only a thrown
				// ParserException adds its message.
				ret = false;
				appendError(e.getMessage(), buffer);
			}
		}
		// Only the first entry is checked for null, so a vector such as ["", null] passes this
		// check.
		if (organos == null || organos.size() == 0
				|| organos.elementAt(0) == null) {
			appendError(
					"ERROR- No se ha especificado ningÃºn Ã³rgano administrativo",
					buffer);
			ret = false;
		}
		if (tipoDocumental == null) {
			appendError(
					"ERROR- No se ha especificado el tipo documental del documento",
					buffer);
			ret = false;
		}
		return ret;
	}

	/**
	 * Returns true or throws, never false. Warnings alone do not cause the exception, and they are
	 * discarded when every check passes.
	 */
	public boolean validate() throws ParserException {
		boolean ret = false;
		StringBuffer buffer = new StringBuffer();
		ret = validate(buffer);
		if (!ret) {
			throw new ParserException(buffer.toString());
		}
		return ret;
	}

	public void appendWarning(String str, StringBuffer buffer) {
		buffer.append("Warning: ").append(str).append("\n");
	}

	public void appendError(String str, StringBuffer buffer) {
		buffer.append("Error: ").append(str).append("\n");
	}

	@Override
	public Element getElementoXML() {
		return originalXML;
	}

	public static void main(String[] args) {
		String cadena = "2013-07-09T12:36:35 +0200";
		Date result = XSDateTimeCustomBinder.parseDateTime(cadena);
		System.out.println(result);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Uses the same fields as equals and leaves out originalXML, so a parsed object and one
		// built by setters with the same values hash alike. 1231 and 1237 are the values
		// Boolean.hashCode uses for true and false.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((Id == null) ? 0 : Id.hashCode());
		result = prime * result + (Origen ? 1231 : 1237);
		result = prime
				* result
				+ ((estadoElaboracion == null) ? 0 : estadoElaboracion
						.hashCode());
		result = prime * result
				+ ((fechaCaptura == null) ? 0 : fechaCaptura.hashCode());
		result = prime * result
				+ ((identificador == null) ? 0 : identificador.hashCode());
		result = prime * result + ((organos == null) ? 0 : organos.hashCode());
		result = prime * result
				+ ((tipoDocumental == null) ? 0 : tipoDocumental.hashCode());
		result = prime * result
				+ ((versionNTI == null) ? 0 : versionNTI.hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		EniMetadatos other = (EniMetadatos) obj;
		if (Id == null) {
			if (other.Id != null)
				return false;
		} else if (!Id.equals(other.Id))
			return false;
		if (Origen != other.Origen)
			return false;
		if (estadoElaboracion == null) {
			if (other.estadoElaboracion != null)
				return false;
		} else if (!estadoElaboracion.equals(other.estadoElaboracion))
			return false;
		if (fechaCaptura == null) {
			if (other.fechaCaptura != null)
				return false;
		} else if (!fechaCaptura.equals(other.fechaCaptura))
			return false;
		if (identificador == null) {
			if (other.identificador != null)
				return false;
		} else if (!identificador.equals(other.identificador))
			return false;
		// Vector.equals compares entries in order, so the same organs listed in a different order
		// are not equal.
		if (organos == null) {
			if (other.organos != null)
				return false;
		} else if (!organos.equals(other.organos))
			return false;
		// Compared by reference rather than by equals.
		if (tipoDocumental != other.tipoDocumental)
			return false;
		if (versionNTI == null) {
			if (other.versionNTI != null)
				return false;
		} else if (!versionNTI.equals(other.versionNTI))
			return false;
		return true;
	}

	/**
	 * Produces "name=value" lines that fromList reads back. organos, fechaCaptura, tipoDocumental
	 * and estadoElaboracion must all be set, or a NullPointerException is thrown. The
	 * Identificador line carries identificador, not getId().
	 */
	public List<String> toList() {
		List<String> metadatosObligatorios = new ArrayList<String>();
		// String.valueOf turns a null identifier into the text "null", which fromList would then
		// pass to the IdentificadorENIMetadato constructor. A null version in the next line
		// likewise becomes "VersionNTI=null".
		metadatosObligatorios.add(format("Identificador", String.valueOf(getIdentificador())));
		metadatosObligatorios.add(format("VersionNTI", getVersionNTI()));
		addOrganos(getOrganos(), metadatosObligatorios);
		// Written in FORMATO_FECHA_CAPTURA, the first format parseFechaCaptura tries. Seconds
		// survive the round trip, but milliseconds are lost.
		metadatosObligatorios
				.add(format("FechaCaptura", getFechaCapturaS().toString()));
		metadatosObligatorios.add(format("TipoDocumental",
				getTipoDocumental().name()));
		metadatosObligatorios.add(format("OrigenCiudadanoAdministracion",
				getOrigen()));
		metadatosObligatorios.add(format("EstadoElaboracion",
				getEstadoElaboracion().getValorEstadoElaboracion().name()));
		metadatosObligatorios
				.add(format("IdentificadorDocumentoOrigen",
						getEstadoElaboracion().getIdentificadorDocumentoOrigen()));
		return metadatosObligatorios;
	}

	/**
	 * Fills this object in place and returns it. Fields not in the list keep their values, and
	 * Organo lines are added to any existing vector, so applying the same list twice duplicates
	 * organs. Lines with unknown names are ignored.
	 */
	public EniMetadatos fromList(List<String> listaMetadatos)
			throws ParserException {
		if (listaMetadatos != null) {

			// Created up front so that the EstadoElaboracion and IdentificadorDocumentoOrigen
			// lines can be applied in either order.
			if (getEstadoElaboracion() == null) {
				setEstadoElaboracion(new EstadoElaboracion());
			}


			Iterator<String> iterator = listaMetadatos.iterator();
			while (iterator.hasNext()) {
				String metadatoCompleto = iterator.next();
				if (metadatoCompleto != null) {
					// split drops trailing empty strings, so "VersionNTI=" gives one part and
					// "a=b=c" gives three. Both lines are skipped, which means a value containing
					// "=" cannot be read back.
					String[] metadato = metadatoCompleto.split("=");
					String nombreMetaDato = metadato[0];
					if(metadato.length != 2){
						continue;
					}
					String valor = metadato[1];
					if (nombreMetaDato.equals("Identificador")) {
						// An Identificador line sets both Id and identificador from the same text.
						setId(valor);
						setIdentificador(new IdentificadorENIMetadato(valor));
					} else if (nombreMetaDato.equals("VersionNTI")) {
						setVersionNTI(valor);
					} else if (nombreMetaDato.equals("Organo")) {
						addOrgano(valor);
					} else if (nombreMetaDato.equals("FechaCaptura")) {
						try {
							setFechaCaptura(parseFechaCaptura(valor));
						} catch (ParseException e) {
							// An unreadable date is replaced by the current time instead of
							// failing.
							setFechaCaptura(new Date());
						}
					} else if (nombreMetaDato.equals("TipoDocumental")) {
						// valueOf throws IllegalArgumentException on an unknown name, which stops
						// processing with the earlier lines already applied. The same holds for
						// EstadoElaboracion below.
						setTipoDocumental(TipoDocumental.valueOf(valor));
					} else if (nombreMetaDato.equals("OrigenCiudadanoAdministracion")){
						setOrigen(valor);
					} else if (nombreMetaDato.equals("EstadoElaboracion")) {
						getEstadoElaboracion().setValorEstadoElaboracion(ValorEstadoElaboracion.valueOf(valor));
					} else if (nombreMetaDato.equals("IdentificadorDocumentoOrigen")) {
						getEstadoElaboracion().setIdentificadorDocumentoOrigen(valor);
					}
				}
			}
		}
		return this;
	}

	/**
	 * Uses the same three-format chain as setFechaCaptura(String) but returns the date instead of
	 * storing it.
	 */
	public static Date parseFechaCaptura(String fechaCaptura)
			throws ParseException {
		try {
			return new SimpleDateFormat(FORMATO_FECHA_CAPTURA)
					.parse(fechaCaptura);
		} catch (ParseException e1) {
			try {
				return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
						.parse(fechaCaptura);
			} catch (ParseException e2) {
				// The last fallback depends on the default locale of the JVM, so the text it
				// accepts varies between machines.
				return DateFormat.getDateInstance().parse(fechaCaptura);
			}
		}
	}

	private String format(String nombre, String valor) {
		StringBuilder result = new StringBuilder();
		result.append(nombre).append("=").append(valor);
		return result.toString();
	}

	private void addOrganos(Vector<String> organos,
			List<String> metadatosObligatorios) {
		// Writes one Organo line per entry, in vector order, which fromList restores through
		// addOrgano.
		Iterator<String> iterator = organos.iterator();
		while (iterator.hasNext()) {
			metadatosObligatorios.add(format("Organo", iterator.next()));
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Includes originalXML through the DOM element's own toString.
		StringBuilder result = new StringBuilder();
		result.append("EniMetadatos [Id=").append(Id)
				.append(", versionNTI=").append(versionNTI)
				.append(", identificador=").append(identificador)
				.append(", organos=").append(organos).append(", fechaCaptura=")
				.append(fechaCaptura).append(", Origen=").append(Origen)
				.append(", estadoElaboracion=").append(estadoElaboracion)
				.append(", tipoDocumental=").append(tipoDocumental)
				.append(", originalXML=").append(originalXML).append("]");
		return result.toString();
	}
}
