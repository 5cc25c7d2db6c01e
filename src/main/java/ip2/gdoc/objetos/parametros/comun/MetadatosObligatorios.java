/*
 * Contract for a document's mandatory ENI metadata: version, two identifiers, issuing body,
 * capture date, citizen-or-administration origin, elaboration state, document type and an HTML
 * rendering. It extends Serializable, so implementations must keep their fields serializable for
 * Java serialization to work.
 */
package ip2.gdoc.objetos.parametros.comun;

import java.io.Serializable;
import java.util.Calendar;

public interface MetadatosObligatorios extends Serializable {

	public String getMetadatosHtml();

	public void setMetadatosHtml(String metadatosHtml);

	public String getVersionNTI();

	public void setVersionNTI(String versionNTI);

	public String getIdentificador();

	public void setIdentificador(String identificador);

	public String getOrgano();

	public void setOrgano(String organo);

	public Calendar getFechaCaptura();

	public void setFechaCaptura(Calendar fechaCaptura);

	/**
	 * Boxed Boolean, so null is allowed alongside true and false.
	 */
	public Boolean getOrigenCiudadanoAdministracion();

	public void setOrigenCiudadanoAdministracion(Boolean origenCiudadanoAdministracion);

	public String getEstadoElaboracion();

	public void setEstadoElaboracion(String estadoElaboracion);

	public String getTipoDocumental();

	public void setTipoDocumental(String tipoDocumental);

	public String getId();

	public void setId(String id);

}
