package ip2.gdoc.core.configuracion.jaxb.comunes;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * Elemento Servicio de los documentos IRIS (propuestas y justificantes). Su contenido lo define el
 * esquema IRIS del documento; el visor no lee ninguno de sus campos.
 */
@Root(strict = false)
public class Servicio implements Serializable {

}
