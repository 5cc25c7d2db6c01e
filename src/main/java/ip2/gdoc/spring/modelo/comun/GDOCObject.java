package ip2.gdoc.spring.modelo.comun;

import ip2.gdoc.spring.modelo.interfaces.comun.GDOCOBject;

import java.io.Serializable;
import java.util.Map;

/**
 * Base de los objetos del modelo GDOC: serializables y con un mapa de datos propios de la
 * aplicacion.
 */
public abstract class GDOCObject implements GDOCOBject {

	private Map<Serializable, Serializable> datosApp;

	@Override
	public Map<Serializable, Serializable> getDatosApp() {
		return datosApp;
	}

	@Override
	public void setDatosApp(Map<Serializable, Serializable> datosApp) {
		this.datosApp = datosApp;
	}
}
