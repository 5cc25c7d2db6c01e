package ip2.comun.excepciones.negocio;

import ip2.comun.excepciones.accesobd.TOTratamientoExc;
import ip2.comun.excepciones.negocio.utilidades.UtilidadesExcepciones;
import ip2.comun.mensajes.negocio.Mensaje;
import ip2.comun.trazas.negocio.Traza;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Exception that carries a Mensaje, the names of the class and method where it arose, optionally
 * the call arguments, a cause and a TOTratamientoExc, plus a map of extra data keyed by String.
 * Every constructor rejects a null mensaje, class name or method name with
 * IllegalArgumentException. The setters do not repeat those checks.
 */
public class ExcepcionIP2 extends Exception implements Serializable {
  /**
   * El mensaje de error asociado con la excepción.
   **/
  private Mensaje mensajeExcepcion;
  
  /**
   * La clase que ha producido la excepción.
   **/
  private String claseProdujoExcepcion;
  
  /**
   * El método que ha producido la excepción.
   **/
  private String metodoProdujoExcepcion;
  
  /**
   * El conjunto de los argumentos en el método que produjo la excepción.
   **/
  private Object[] argumentosMetodoProdujoExcepcion;
  
  /**
   * La información sobre el tratamiento adicional de la excepción en el
   * caso de que lo hubiere.
   **/
  private TOTratamientoExc tratamientoAdicional = null;
  
  /**
   * La información de datos adicionales que se puede asociar con la excepción
   * para futuros tratamientos y máxima información de la misma.
   **/
  private HashMap datosAdicionales = new HashMap();
  
  
  /**
   * Este constructor crea una nueva excepción Ip2.
   * @param mensaje El mensaje de la excepción.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param infoAdicional La información adicional asociada a la excepción.
   **/
  public ExcepcionIP2(Mensaje mensaje, String claseEx, 
  									  String metodoEx, String infoAdicional) {
    // The no-argument super call leaves the cause unset, so setExcepcionEncapsulada can still
    // assign it exactly once.
    super();

    if (mensaje == null) {
      throw new IllegalArgumentException("El mensaje asociado a la excepción no puede tener valor nulo");
    }
    else if (claseEx == null) {
      throw new IllegalArgumentException("El nombre de la clase en la que se produjo la excepción no puede tener valor nulo");
    }
    else if (metodoEx == null) {
      throw new IllegalArgumentException("El nombre del método en el que se produjo la excepción no puede tener valor nulo");
    }

    mensajeExcepcion = mensaje;
    claseProdujoExcepcion = claseEx;
    metodoProdujoExcepcion = metodoEx;
    // Field initializers run right after super(), so datosAdicionales already exists here. The key
    // is always stored, even when infoAdicional is null.
    setInformacionAdicional(infoAdicional);
  }
  
  
  /**
   * Este constructor crea una nueva excepción Ip2.
   * @param mensaje El mensaje de la excepción.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param argumentosMetodoEx El conjunto de los argumentos en el método en
   * el que se produjo la excepción.
   * @param infoAdicional La información adicional asociada a la excepción.
   **/
  public ExcepcionIP2(Mensaje mensaje, String claseEx, String metodoEx,
      								Object[] argumentosMetodoEx, String infoAdicional) {
    super();

    if (mensaje == null) {
      throw new IllegalArgumentException("El mensaje asociado a la excepción no puede tener valor nulo");
    }
    else if (claseEx == null) {
      throw new IllegalArgumentException("El nombre de la clase en la que se produjo la excepción no puede tener valor nulo");
    }
    else if (metodoEx == null) {
      throw new IllegalArgumentException("El nombre del método en el que se produjo la excepción no puede tener valor nulo");
    }
    else if (argumentosMetodoEx == null || argumentosMetodoEx == null) {
      throw new IllegalArgumentException("No se puede utilizar este constructor si no se porporcionan el conjunto de los valores de los argumentos del método");
    }
    
    mensajeExcepcion = mensaje;
    metodoProdujoExcepcion = metodoEx;
    claseProdujoExcepcion = claseEx;
    argumentosMetodoProdujoExcepcion = argumentosMetodoEx;
    setInformacionAdicional(infoAdicional);
  }
  
  
  /**
   * Este constructor crea una nueva excepción Ip2.
   * @param mensaje El mensaje de la excepción.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param excepcionEncapsulada La excepción encapsulada como causa de la IP2.
   * @param infoAdicional La información adicional asociada a la excepción.
   **/
  public ExcepcionIP2(Mensaje mensaje, String claseEx, String metodoEx,
  							  Throwable excepcionEncapsulada, String infoAdicional) {
    // Java requires the super call first, so the cause is recorded before the null check below
    // rejects it. Because the cause is set here, a later setExcepcionEncapsulada call fails in
    // Throwable.initCause.
    super(excepcionEncapsulada);

    if (mensaje == null) {
      throw new IllegalArgumentException("El mensaje asociado a la excepción no puede tener valor nulo");
    }
    else if (claseEx == null) {
      throw new IllegalArgumentException("El nombre de la clase en la que se produjo la excepción no puede tener valor nulo");
    }
    else if (metodoEx == null) {
      throw new IllegalArgumentException("El nombre del método en el que se produjo la excepción no puede tener valor nulo");
    }
    else if (excepcionEncapsulada == null) {
      throw new IllegalArgumentException("No se pueden encapsular excepciones nulas");
    }
    
    mensajeExcepcion = mensaje;
    claseProdujoExcepcion = claseEx;
    metodoProdujoExcepcion = metodoEx;
    setInformacionAdicional(infoAdicional);
  }
  
  
  /**
   * Este constructor crea una nueva excepción Ip2.
   * @param mensaje El mensaje de la excepción.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param argumentosMetodoEx El conjunto de los argumentos en el método en
   * el que se produjo la excepción.
   * @param excepcionEncapsulada La excepción encapsulada como causa de la IP2.
   * @param infoAdicional La información adicional asociada a la excepción.
   **/
  public ExcepcionIP2(Mensaje mensaje, String claseEx, String metodoEx,
      								Object[] argumentosMetodoEx, Throwable excepcionEncapsulada,
      								String infoAdicional) {
    super(excepcionEncapsulada);

    if (mensaje == null) {
      throw new IllegalArgumentException("El mensaje asociado a la excepción no puede tener valor nulo");
    }
    else if (claseEx == null) {
      throw new IllegalArgumentException("El nombre de la clase en la que se produjo la excepción no puede tener valor nulo");
    }
    else if (metodoEx == null) {
      throw new IllegalArgumentException("El nombre del método en el que se produjo la excepción no puede tener valor nulo");
    }
    else if (argumentosMetodoEx == null || argumentosMetodoEx == null) {
      throw new IllegalArgumentException("No se puede utilizar este constructor si no se porporcionan el conjunto de los valores de los argumentos del método");
    }
    else if (excepcionEncapsulada == null) {
      throw new IllegalArgumentException("No se pueden encapsular excepciones nulas");
    }
    
    mensajeExcepcion = mensaje;
    claseProdujoExcepcion = claseEx;
    metodoProdujoExcepcion = metodoEx;
    argumentosMetodoProdujoExcepcion = argumentosMetodoEx;
    setInformacionAdicional(infoAdicional);
  }
  
  
  /**
   * Este constructor crea una nueva excepción Ip2 con información de
   * tratamiento adicional.
   * @param mensaje El mensaje de la excepción.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param infoAdicional La información adicional asociada a la excepción.
   * @param tratamientoAdicional La información de tratamiento adicional.
   **/
  private ExcepcionIP2(Mensaje mensaje, String claseEx, String metodoEx,
  										String infoAdicional, 
  									  TOTratamientoExc tratamientoAdicional) {
    // Same checks as the public constructor without a cause, plus a required tratamiento.
    super();
    
    if (mensaje == null) {
      throw new IllegalArgumentException("El mensaje asociado a la excepción no puede tener valor nulo");
    }
    else if (claseEx == null) {
      throw new IllegalArgumentException("El nombre de la clase en la que se produjo la excepción no puede tener valor nulo");
    }
    else if (metodoEx == null) {
      throw new IllegalArgumentException("El nombre del método en el que se produjo la excepción no puede tener valor nulo");
    }
    else if (tratamientoAdicional == null) {
      throw new IllegalArgumentException("No se puede utilizar este constructor con la clase del tratamiento nula");
    }
    
    mensajeExcepcion = mensaje;
    claseProdujoExcepcion = claseEx;
    metodoProdujoExcepcion = metodoEx;
    setInformacionAdicional(infoAdicional);
    // Assigned last, after the info has already gone into the map. The public constructors leave
    // tratamientoAdicional null.
    this.tratamientoAdicional = tratamientoAdicional;
  }
  
  
  /**
   * Este constructor crea una nueva excepción Ip2 con información de
   * tratamiento adicional.
   * @param mensaje El mensaje de la excepción.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param excepcionEncapsulada La excepción encapsulada como causa de la IP2.
   * @param infoAdicional La información adicional asociada a la excepción.
   * @param tratamientoAdicional La información de tratamiento adicional.
   **/
  private ExcepcionIP2(Mensaje mensaje, String claseEx, String metodoEx,
  										Throwable excepcionEncapsulada,
  										String infoAdicional, 
  										TOTratamientoExc tratamientoAdicional) {
    super(excepcionEncapsulada);
    
    if (mensaje == null) {
      throw new IllegalArgumentException("El mensaje asociado a la excepción no puede tener valor nulo");
    }
    else if (claseEx == null) {
      throw new IllegalArgumentException("El nombre de la clase en la que se produjo la excepción no puede tener valor nulo");
    }
    else if (metodoEx == null) {
      throw new IllegalArgumentException("El nombre del método en el que se produjo la excepción no puede tener valor nulo");
    }
    else if (excepcionEncapsulada == null) {
      throw new IllegalArgumentException("No se pueden encapsular excepciones nulas");
    }
    else if (tratamientoAdicional == null) {
      throw new IllegalArgumentException("No se puede utilizar este constructor con la clase del tratamiento nula");
    }
    
    mensajeExcepcion = mensaje;
    claseProdujoExcepcion = claseEx;
    metodoProdujoExcepcion = metodoEx;
    setInformacionAdicional(infoAdicional);
    this.tratamientoAdicional = tratamientoAdicional;
  }
  
  
  /**
   * Este constructor crea una nueva excepción Ip2 con información de
   * tratamiento adicional.
   * @param mensaje El mensaje de la excepción.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param argumentosMetodoEx El conjunto de los argumentos en el método en
   * el que se produjo la excepción.
   * @param infoAdicional La información adicional asociada a la excepción.
   * @param tratamientoAdicional La información de tratamiento adicional.
   **/
  private ExcepcionIP2(Mensaje mensaje, String claseEx, String metodoEx,
  										Object[] argumentosMetodoEx,
  										String infoAdicional, 
  										TOTratamientoExc tratamientoAdicional) {
    super();

    if (mensaje == null) {
      throw new IllegalArgumentException("El mensaje asociado a la excepción no puede tener valor nulo");
    }
    else if (claseEx == null) {
      throw new IllegalArgumentException("El nombre de la clase en la que se produjo la excepción no puede tener valor nulo");
    }
    else if (metodoEx == null) {
      throw new IllegalArgumentException("El nombre del método en el que se produjo la excepción no puede tener valor nulo");
    }
    else if (argumentosMetodoEx == null || argumentosMetodoEx == null) {
      throw new IllegalArgumentException("No se puede utilizar este constructor si no se porporcionan el conjunto de los valores de los argumentos del método");
    }
    else if (tratamientoAdicional == null) {
      throw new IllegalArgumentException("No se puede utilizar este constructor con la clase del tratamiento nula");
    }
    
    mensajeExcepcion = mensaje;
    claseProdujoExcepcion = claseEx;
    metodoProdujoExcepcion = metodoEx;
    argumentosMetodoProdujoExcepcion = argumentosMetodoEx;
    setInformacionAdicional(infoAdicional);
    this.tratamientoAdicional = tratamientoAdicional;
  }
  
  
  /**
   * Este constructor crea una nueva excepción Ip2 con información de
   * tratamiento adicional.
   * @param mensaje El mensaje de la excepción.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param argumentosMetodoEx El conjunto de los argumentos en el método en
   * el que se produjo la excepción.
   * @param excepcionEncapsulada La excepción encapsulada como causa de la IP2.
   * @param infoAdicional La información adicional asociada a la excepción.
   * @param tratamientoAdicional La información de tratamiento adicional.
   **/
  private ExcepcionIP2(Mensaje mensaje, String claseEx, String metodoEx,
  										Object[] argumentosMetodoEx,
  										Throwable excepcionEncapsulada,
  										String infoAdicional, 
  										TOTratamientoExc tratamientoAdicional) {
    super(excepcionEncapsulada);

    if (mensaje == null) {
      throw new IllegalArgumentException("El mensaje asociado a la excepción no puede tener valor nulo");
    }
    else if (claseEx == null) {
      throw new IllegalArgumentException("El nombre de la clase en la que se produjo la excepción no puede tener valor nulo");
    }
    else if (metodoEx == null) {
      throw new IllegalArgumentException("El nombre del método en el que se produjo la excepción no puede tener valor nulo");
    }
    else if (argumentosMetodoEx == null || argumentosMetodoEx == null) {
      throw new IllegalArgumentException("No se puede utilizar este constructor si no se porporcionan el conjunto de los valores de los argumentos del método");
    }
    else if (excepcionEncapsulada == null) {
      throw new IllegalArgumentException("No se pueden encapsular excepciones nulas");
    }
    else if (tratamientoAdicional == null) {
      throw new IllegalArgumentException("No se puede utilizar este constructor con la clase del tratamiento nula");
    }
    
    mensajeExcepcion = mensaje;
    claseProdujoExcepcion = claseEx;
    metodoProdujoExcepcion = metodoEx;
    argumentosMetodoProdujoExcepcion = argumentosMetodoEx;
    setInformacionAdicional(infoAdicional);
    this.tratamientoAdicional = tratamientoAdicional;
  }
  
  
  //  /////////////////////////////////////////////////////
  //  
  //  CONSTRUCTORES CON EL CÓDIGO DEL MENSAJE DE ERROR
  //  
  //  /////////////////////////////////////////////////////
  
  
  /**
   * Este constructor crea una nueva excepción Ip2.
   * @param codigo El código que identifica al mensaje de la excepción.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param infoAdicional La información adicional asociada a la excepción.
   **/
  public ExcepcionIP2(String codigo, String claseEx, 
  									  String metodoEx, String infoAdicional) {
		 // The Mensaje is built before the validations in the delegated constructor run, so a null
		 // codigo reaches the Mensaje constructor first.
		 this(new Mensaje(codigo), claseEx, metodoEx, infoAdicional);
  }
  
  
  /**
   * Este constructor crea una nueva excepción Ip2.
   * @param codigo El código del mensaje de la excepción.
   * @param atributosMensaje Los atributos asociados al mensaje.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param infoAdicional La información adicional asociada a la excepción.
   **/
  public ExcepcionIP2(String codigo, String[] atributosMensaje,
			  							String claseEx, String metodoEx, String infoAdicional) {
    this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, 
    		 infoAdicional);
	}
  
  
  /**
   * Este constructor crea una nueva excepción Ip2.
   * @param codigo El código que le corresponde al mensaje de la excepción.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param argumentosMetodoEx El conjunto de los argumentos en el método en
   * el que se produjo la excepción.
   * @param infoAdicional La información adicional asociada a la excepción.
   **/
  public ExcepcionIP2(String codigo, String claseEx, String metodoEx,
      								Object[] argumentosMetodoEx, String infoAdicional) {
    this(new Mensaje(codigo), claseEx, metodoEx, 
   			 argumentosMetodoEx, infoAdicional);
  }
  
  
  /**
   * Este constructor crea una nueva excepción Ip2.
   * @param codigo El código que le corresponde al mensaje de la excepción.
   * @param atributosMensaje Los atributos asociados al mensaje.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param argumentosMetodoEx El conjunto de los argumentos en el método en
   * el que se produjo la excepción.
   * @param infoAdicional La información adicional asociada a la excepción.
   **/
  public ExcepcionIP2(String codigo, String[] atributosMensaje,
	  									String claseEx, String metodoEx,
	  									Object[] argumentosMetodoEx, String infoAdicional) {
    this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, 
    		 argumentosMetodoEx, infoAdicional);
  }
  
  
  /**
   * Este constructor crea una nueva excepción Ip2.
   * @param codigo El código que le corresponde al mensaje de la excepción.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param excepcionEncapsulada La excepción encapsulada como causa de la IP2.
   * @param infoAdicional La información adicional asociada a la excepción.
   **/
  public ExcepcionIP2(String codigo, String claseEx, String metodoEx,
  							  Throwable excepcionEncapsulada, String infoAdicional) {
  	this(new Mensaje(codigo), claseEx, metodoEx, excepcionEncapsulada,
  		   infoAdicional);
  }
  
  
  /**
   * Este constructor crea una nueva excepción Ip2.
   * @param codigo El código que le corresponde al mensaje de la excepción.
   * @param atributosMensaje Los atributos asociados al mensaje.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param excepcionEncapsulada La excepción encapsulada como causa de la IP2.
   * @param infoAdicional La información adicional asociada a la excepción.
   **/
  public ExcepcionIP2(String codigo, String[] atributosMensaje,
	  									String claseEx, String metodoEx,
	  									Throwable excepcionEncapsulada, String infoAdicional) {
    this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, 
        excepcionEncapsulada, infoAdicional);
  }

  /**
   * Este constructor crea una nueva excepción Ip2.
   * @param codigo El código del mensaje de la excepción.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param argumentosMetodoEx El conjunto de los argumentos en el método en
   * el que se produjo la excepción.
   * @param excepcionEncapsulada La excepción encapsulada como causa de la IP2.
   * @param infoAdicional La información adicional asociada a la excepción.
   **/
  public ExcepcionIP2(String codigo, String claseEx, String metodoEx,
  										Object[] argumentosMetodoEx, 
  										Throwable excepcionEncapsulada, String infoAdicional) {
  	this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx,
  			 excepcionEncapsulada, infoAdicional);
  }
  
  
  /**
   * Este constructor crea una nueva excepción Ip2.
   * @param codigo El código del mensaje de la excepción.
   * @param atributosMensaje Los atributos asociados al mensaje.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param argumentosMetodoEx El conjunto de los argumentos en el método en
   * el que se produjo la excepción.
   * @param excepcionEncapsulada La excepción encapsulada como causa de la IP2.
   * @param infoAdicional La información adicional asociada a la excepción.
   **/
  public ExcepcionIP2(String codigo, String[] atributosMensaje,
	  									String claseEx, String metodoEx,
	  									Object[] argumentosMetodoEx, 
	  									Throwable excepcionEncapsulada, String infoAdicional) {
    this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, 
        argumentosMetodoEx, excepcionEncapsulada, infoAdicional);
  }
  
  
  /**
   * Este constructor crea una nueva excepción Ip2 con información de
   * tratamiento adicional.
   * @param codigo El código del mensaje asociado a la excepción.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param infoAdicional La información adicional asociada a la excepción.
   * @param tratamientoAdicional La información de tratamiento adicional.
   **/
  private ExcepcionIP2(String codigo, String claseEx, 
  									  String metodoEx, String infoAdicional, 
  									  TOTratamientoExc tratamientoAdicional) {
  	this(new Mensaje(codigo), claseEx, metodoEx, infoAdicional,
  			tratamientoAdicional);
  }
  
  
  /**
   * Este constructor crea una nueva excepción Ip2 con información de
   * tratamiento adicional.
   * @param codigo El código del mensaje asociado a la excepción.
   * @param atributosMensaje Los atributos asociados al mensaje.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param infoAdicional La información adicional asociada a la excepción.
   * @param tratamientoAdicional La información de tratamiento adicional.
   **/
  private ExcepcionIP2(String codigo, String[] atributosMensaje,
			  							String claseEx, String metodoEx, String infoAdicional,
			  							TOTratamientoExc tratamientoAdicional) {
     this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx,
     		  infoAdicional, tratamientoAdicional);
  }


  /**
   * Este constructor crea una nueva excepción Ip2 con información de
   * tratamiento adicional.
   * @param codigo El código asociado a la excepción.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param excepcionEncapsulada La excepción encapsulada como causa de la IP2.
   * @param infoAdicional La información adicional asociada a la excepción.
   * @param tratamientoAdicional La información de tratamiento adicional.
   **/
  private ExcepcionIP2(String codigo, String claseEx, String metodoEx,
		  								Throwable excepcionEncapsulada,
		  								String infoAdicional, 
		  								TOTratamientoExc tratamientoAdicional) {
  	this(new Mensaje(codigo), claseEx, metodoEx, excepcionEncapsulada,
  			 infoAdicional, tratamientoAdicional);
  }


  /**
   * Este constructor crea una nueva excepción Ip2 con información de
   * tratamiento adicional.
   * @param codigo El código asociado a la excepción.
   * @param atributosMensaje Los atributos asociados al mensaje.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param excepcionEncapsulada La excepción encapsulada como causa de la IP2.
   * @param infoAdicional La información adicional asociada a la excepción.
   * @param tratamientoAdicional La información de tratamiento adicional.
   **/
  private ExcepcionIP2(String codigo, String[] atributosMensaje, 
		  								String claseEx, String metodoEx,
		  								Throwable excepcionEncapsulada,
		  								String infoAdicional,
		  								TOTratamientoExc tratamientoAdicional) {
    this(new Mensaje(codigo, atributosMensaje), claseEx, 
    		metodoEx, excepcionEncapsulada, infoAdicional, 
    		tratamientoAdicional);
  }


  /**
   * Este constructor crea una nueva excepción Ip2 con información de
   * tratamiento adicional.
   * @param codigo El código asociado a la excepción.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param argumentosMetodoEx El conjunto de los argumentos en el método en
   * el que se produjo la excepción.
   * @param infoAdicional La información adicional asociada a la excepción.
   * @param tratamientoAdicional La información de tratamiento adicional.
   **/
  private ExcepcionIP2(String codigo, String claseEx, String metodoEx,
		  								Object[] argumentosMetodoEx,
		  								String infoAdicional, 
		  								TOTratamientoExc tratamientoAdicional) {
  	this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx,
  			  infoAdicional, tratamientoAdicional);
  }


  /**
   * Este constructor crea una nueva excepción Ip2 con información de
   * tratamiento adicional.
   * @param codigo El código asociado a la excepción.
   * @param atributosMensaje Los atributos asociados al mensaje.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param argumentosMetodoEx El conjunto de los argumentos en el método en
   * el que se produjo la excepción.
   * @param infoAdicional La información adicional asociada a la excepción.
   * @param tratamientoAdicional La información de tratamiento adicional.
   **/
  private ExcepcionIP2(String codigo, String[] atributosMensaje, 
		  								  String claseEx, String metodoEx,
		  								  Object[] argumentosMetodoEx,
		  								  String infoAdicional, 
		  								  TOTratamientoExc tratamientoAdicional) {
    this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, 
    		 argumentosMetodoEx, infoAdicional, tratamientoAdicional);
  }


  /**
   * Este constructor crea una nueva excepción Ip2 con información de
   * tratamiento adicional.
   * @param codigo El código asociado a la excepción.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param argumentosMetodoEx El conjunto de los argumentos en el método en
   * el que se produjo la excepción.
   * @param excepcionEncapsulada La excepción encapsulada como causa de la IP2.
   * @param infoAdicional La información adicional asociada a la excepción.
   * @param tratamientoAdicional La información de tratamiento adicional.
   **/
  private ExcepcionIP2(String codigo, String claseEx, String metodoEx,
		  								Object[] argumentosMetodoEx,
		  								Throwable excepcionEncapsulada,
		  								String infoAdicional, 
		  								TOTratamientoExc tratamientoAdicional) {
  	this(new Mensaje(codigo), claseEx, metodoEx, argumentosMetodoEx,
			  			excepcionEncapsulada, infoAdicional, tratamientoAdicional);
  }


  /**
   * Este constructor crea una nueva excepción Ip2 con información de
   * tratamiento adicional.
   * @param codigo El código asociado a la excepción.
   * @param atributosMensaje Los atributos asociados al mensaje.
   * @param claseEx El nombre de la clase en la que se produjo la excepción.
   * @param metodoEx El nombre del método en el que se produjo la excepción.
   * @param argumentosMetodoEx El conjunto de los argumentos en el método en
   * el que se produjo la excepción.
   * @param excepcionEncapsulada La excepción encapsulada como causa de la IP2.
   * @param infoAdicional La información adicional asociada a la excepción.
   * @param tratamientoAdicional La información de tratamiento adicional.
   **/
  private ExcepcionIP2(String codigo, String[] atributosMensaje, 
		  									String claseEx, String metodoEx,
		  									Object[] argumentosMetodoEx,
		  									Throwable excepcionEncapsulada, 
		  									String infoAdicional, 
		  									TOTratamientoExc tratamientoAdicional) {
    this(new Mensaje(codigo, atributosMensaje), claseEx, metodoEx, 
        argumentosMetodoEx, excepcionEncapsulada, infoAdicional, 
        tratamientoAdicional);
  }
  
  
  /**
   * Este método permite establecer el mensaje asociado a la excepción.
   * @param mensaje El mensaje de la excepción.
   **/
  public void setMensaje(Mensaje mensaje) {
    // No null check here. getInformacionCompleta calls toString on the mensaje, so it needs a
    // non-null value.
    mensajeExcepcion = mensaje;
  }
  
  
  /**
   * Este método permite establecer la clase que ha producido la excepción.
   * @param claseEx La clase que ha producido la excepción.
   **/
  public void setClaseProdujoExcepcion(String claseEx) {
    claseProdujoExcepcion = claseEx;
  }
  
  
  /**
   * Este método permite establecer el método que ha producido la excepción.
   * @param metodoEx El método que ha producido la excepción.
   **/
  public void setMetodoProdujoExcepcion(String metodoEx) {
    // getInformacionAbreviada calls endsWith on this name, so it needs a non-null value.
    metodoProdujoExcepcion = metodoEx;
  }
  
  
  /**
   * Este método permite establecer los argumentos con los que se invocó
   * el método que ha producido la excepción.
   * @param args El conjunto de argumentos con los que se invocó el método.
   **/
  public void setArgumentosMetodoProdujoExcepcion(Object[] args) {
    // Stored by reference. Later changes to the array show up in getInformacionCompleta.
    argumentosMetodoProdujoExcepcion = args;
  }
  
  
  /**
   * Este método permite establecer la información adicional asocidada a la
   * excepción, en forma de cadena de caracteres, para tener más información
   * acerca de la excepción de la que puede tener el mensaje. Para ello se
   * hace uso del mecanismo de datos adicionales asociando el dato con la 
   * clave fija EST_GES_INFO_ADICIONAL.
   * @param info Cadena con la información adicional.
   **/
  public void setInformacionAdicional(String info) {
  	// The information shares the datosAdicionales map under a fixed key, and
  	// getInformacionAdicional reads that key back with a String cast. Storing a non-String under
  	// it through setDatoAdicional makes that read throw ClassCastException.
  	setDatoAdicional("EST_GES_INFO_ADICIONAL", info);
  }
  
  
  /**
   * Este método establece el objeto que contiene la información sobre el 
   * tratamiento adicional que se le debe dar a la excepción.
   * @param tratamiento Objeto de transferencia con la información de 
   * tratamiento adicional para la excepción.
   **/
  public void setTratamiento(TOTratamientoExc tratamiento) {
    tratamientoAdicional = tratamiento;
  }
  
  
  /**
   * Este método establece la excepción que ha sido encapsulada por la
   * que en este momento se lanza.
   * @param excepcion La excepción que se encapsula en este momento.
   **/
  public void setExcepcionEncapsulada(Throwable excepcion) {
    // Throwable.initCause throws IllegalStateException if a cause was already given to the
    // constructor or set by an earlier call. It throws IllegalArgumentException if passed this
    // same exception.
    initCause(excepcion);
  }
  
  
  /**
   * Este método permite añadir un dato adicional relativo a la información 
   * de la excepción para poder tener acceso a él por medio del sistema de 
   * tratamiento de las excepciones.
   * @param idDato Identificador del objeto que contiene el dato adicional.
   * @param dato El objeto que se utilizará como dato adicional.
   **/
  public void setDatoAdicional(String idDato, Object dato) {
  	// Raw HashMap: null ids and null values are accepted, and an existing id is overwritten.
  	// EST_GES_INFO_ADICIONAL and EST_GES_LISTA_EXCEPCIONES_EN_FILTROS are read back by this class
  	// with casts, so their values must keep the types those casts expect.
  	datosAdicionales.put(idDato, dato);
  }


	/** 
	 * Este método se encarga de propagar el valor de una clave conocida como datos 
	 * adicionales desde la excepción que se le pasa como argumento a la excepción 
	 * sobre la que actúa el método.
	 * @param claveDatoAdicional El nombre del dato que se extrae de lo generado 
	 * en la excepción que se propaga.
	 * @param excepcion La excepción de la que se quiere extraer el dato a 
	 * propagar.
	 **/
	public void propagarDatoAdicional(String claveDatoAdicional, 
																		ExcepcionIP2 excepcion) {
		// If the source has no entry for the key, null is stored here and the key becomes present
		// with a null value. A null source exception throws NullPointerException.
		setDatoAdicional(claveDatoAdicional, excepcion.getDatoAdicional(claveDatoAdicional));
	}


  /**
   * Este método permite establecer un conjunto de datos adicionales a la
   * excepción.
   * @param datosAdicionales El conjunto de datos adicionales de la excepción.
   **/
  public void setDatosAdicionales(HashMap datosAdicionales) {
    // Replaces the whole map by reference, not by copy. Entries stored earlier, including the
    // additional information and the filter list, are lost unless the new map contains them. A
    // null map makes every later read or write throw NullPointerException.
    this.datosAdicionales = datosAdicionales; 
  }
  
  
  /**
   * Este método permite extraer un dato adicional asociado con la excepción
   * a partir de su identificador.
   * @param idDato Identificador del dato adicional.
   * @return El dato adicional asociado al identificador.
   **/
  public Object getDatoAdicional(String idDato) {
    return datosAdicionales.get(idDato);
  }
  
  
  /**
   * Este método permite extraer el conjunto de datos adicionales que 
   * están asociados con la excepción.
   * @return El conjunto de datos adicionales.
   **/
  public HashMap getDatosAdicionales() {
  	// Returns the live map, so changes made by the caller are seen by this exception.
  	return datosAdicionales; 	
  }
  
  
  
  /**
   * Este método se utiliza para obtener el mensaje asociado a la excepción.
   * @return El mensaje asociado a la excepción.
   **/
  public Mensaje getMensajeExcepcion() {
    return mensajeExcepcion;
  }


  /**
   * Alias para el método <code>getMensajeExcepcion</code>
   * @return El mensaje de la excepción.
   * @see ExcepcionIP2#getMensajeExcepcion
   */
  public Mensaje getMensaje() {
    return mensajeExcepcion;
  }


  /**
   * Este método permite obtener el nombre de la clase en la que se producjo la
   * la excepción.
   * @return El nombre de la clase en la que se produjo la excepción.
   **/
  public String getClaseProdujoExcepcion() {
    return claseProdujoExcepcion;
  }
  
  
  /**
   * Este método permite extraer el nombre del método que ha producido la
   * excepción.
   * @return El nombre del método que ha producido la excepción.
   **/
  public String getMetodoProdujoExcepcion() {
    return metodoProdujoExcepcion;
  }
  
  
  /**
   * Este método permite extraer los argumentos con los que se llamó al
   * método que produjo la excepción en el caso de que se hubieran transmitido.
   * @return El conjunto de argumentos con los que se llamó al método.
   **/
  public Object[] getArgumentosMetodoProdujoExcepcion() {
    return argumentosMetodoProdujoExcepcion;
  }
  
  
  /**
   * Este método permite recuperar la información adicional asociada a la
   * excepción.
   * @return La información adicional asociada a la excepción.
   **/
  public String getInformacionAdicional() {
    // Null when no information was given or the key holds null.
    return (String) datosAdicionales.get("EST_GES_INFO_ADICIONAL");
  }
  
  
  /**
   * Obtiene el nombre de la clase de la excepción que provoca el lanzamiento
   * de la excepción IP2.
   * @return El tipo (nombre de clase) de la excepción en cuestión.
   **/
  public String getNombreClaseExcepcion() {
    // Uses the runtime class, so subclasses report their own name.
    return getClass().getName(); 
  }
  
  
  /**
   * Este método permite obtener la información de tratamiento adicional
   * asociada a la excepción, con lo que se puede tener un tratamiento más
   * minucioso de la misma.
   * @return La información de tratamiento adicional de la excepción.
   **/
  public TOTratamientoExc getTratamientoAdicional() {
    return tratamientoAdicional;
  }
  
  
  /**
   * Este método permite obtener la excepción encapsulada por la excepción IP2.
   * @return La excepción encapsulada por la excepción IP2.
   **/
  public Throwable getExcepcionEncapsulada() {
    // Null when no cause was set.
    return getCause();
  }


  /**
   * Muestra el detalle del contenido de la excepción y su traza de ejecución.
   *
   * @return Una cadena con todo el detalle de la excepción.
   */
  public String getInformacionCompleta() {
  	// Level 0, with the stack trace.
  	return getInformacionCompleta(0, true);
  }


  /**
   * Muestra el detalle del contenido de la excepción.
   *
   * @param logTrazaPila Si logTrazaPila es cierto se incluye la traza de la pila de ejecución
   *                  en la salida, sino no se muestra.
   * @return Una cadena con todo el detalle de la excepción.
   */
  public String getInformacionCompleta(boolean logTrazaPila) {
  	// Level 0, with the trace only if logTrazaPila is true.
  	return getInformacionCompleta(0, logTrazaPila);
  }


  /**
   * Este método devuelve el detalle del contenido de la excepción con un nivel de 
   * indentación para pasar anidamientos de excepciones. Incluye la traza de la pila 
   * de ejecución.
   *
   * @param nivelIndentacion El nivel de indentación requerido.
   * @return La información completa de la excepción.
   */
  public String getInformacionCompleta(int nivelIndentacion) {
  	// Always includes the stack trace.
  	return getInformacionCompleta(nivelIndentacion, true);
  }


  /**
   * Muestra el detalle del contenido de la excepción con un nivel de 
   * indentación para pasar anidamientos de excepciones.
   *
   * @param nivelIndentacion El nivel de indentación requerido.
   * @param logTrazaPila Si logTrazaPila es cierto se incluye la traza de la pila de ejecución
   *                  en la salida, sino no se muestra.
   * @return La información completa de la excepción.
   */
  public String getInformacionCompleta(int nivelIndentacion, boolean logTrazaPila) {
  	String retornoCarro = Traza.RETORNO_CARRO;
  	String indentacionBasica = new String("   ");
  	StringBuffer strTemp = new StringBuffer("");
  	StringBuffer indentacion = new StringBuffer("");
  	
    // Three spaces per level: level 2 gives a six-space prefix on every line of this exception.
    for (int i = 0; i < nivelIndentacion; i++) { indentacion.append(indentacionBasica); }
  	
  	strTemp.append(indentacion).
  					append("- TIPO EXCEPCIÓN:           ").
  					append(getNombreClaseExcepcion()).append(retornoCarro);
  	strTemp.append(indentacion).
  					append("- MENSAJE EXCEPCIÓN:        ").
  					append(getMensaje().toString()).append(retornoCarro);
  	strTemp.append(indentacion).
  					append("- CLASE PRODUJO EXCEPCIÓN:  ").
  					append(getClaseProdujoExcepcion()).append(retornoCarro);
  	strTemp.append(indentacion).
  					append("- MÉTODO PRODUJO EXCEPCIÓN: ").
  					append(getMetodoProdujoExcepcion()).append(retornoCarro);
  	if (argumentosMetodoProdujoExcepcion != null) {
  		StringBuffer argumStr = new StringBuffer("");
  		// Obtener información de los argumentos (si es posible).
  		try {
  			argumStr.append(indentacion).append("- ARGUMENTOS MÉTODO:        ");
  			for (int i = 0; i < argumentosMetodoProdujoExcepcion.length; i++) {
    			if (i > 0) {
  					argumStr.append(indentacion).append("   ");	
    			}
    			// Arguments are numbered from 1, so the first element of the array prints as
    			// "Argumento nº 1".
    			argumStr.append("Argumento nº ").append(i + 1).append(" = { ");
    			// A null element has no class, so its type prints as "Desconocido" and its value
    			// as "null".
    			argumStr.append("(Tipo: ").append(argumentosMetodoProdujoExcepcion[i] == null ? "Desconocido" : argumentosMetodoProdujoExcepcion[i].getClass().getName()).append(", ");
    			argumStr.append("Representación del valor: ").append(argumentosMetodoProdujoExcepcion[i] == null ? "null" : argumentosMetodoProdujoExcepcion[i].toString()).append(")}");
    			// Entries are joined with "; " and the last one ends with ".  ", each followed by
    			// a line break.
    			if (i < argumentosMetodoProdujoExcepcion.length - 1) {
    				argumStr.append("; ").append(retornoCarro);
    			}
    			else {
    				argumStr.append(".  ").append(retornoCarro);
    			}
  			}
  		}
  		catch (Exception ex) {
  			// The text built before the failure, such as an argument whose toString threw, is
  			// kept, and this note is appended after it.
  			argumStr.append(indentacion).append(indentacion).append("Sin argumentos o imposible de representarlos ");  
  		}
  	  
  		strTemp.append(argumStr.toString());
  	}
  	
  	// Null or whitespace-only information is left out of the output.
  	if (getInformacionAdicional() != null && !getInformacionAdicional().trim().equals("")) {
  		strTemp.append(indentacion).
  						append("- INFORMACIÓN ADICIONAL:    ").
  						append(getInformacionAdicional()).append(retornoCarro);
  	}
  	
  	// Consultar si se tiene acceso a información específica de los filtros.
  	if (tieneExcepcionesEnFiltros(this)) {
  		// Filter exceptions are printed one level deeper, under this exception's block.
  		strTemp.append(getInfoCompletaFiltroServlets(nivelIndentacion + 1, 
  				                                         logTrazaPila, indentacion));
  	}
  	
  	// The stack trace is printed only at the end of a chain. With a cause, this exception's own
  	// trace is skipped, and the innermost exception (or the Java cause) supplies it.
  	if (getExcepcionEncapsulada() != null) {
  		Throwable excepcion = getExcepcionEncapsulada();
  		if (excepcion instanceof ExcepcionIP2) {
  			ExcepcionIP2 ex = (ExcepcionIP2) excepcion;
  			strTemp.append(indentacion).
  				  	  append("- EXCEPCIÓN IP2 ENCAPSULADA >>>").
  				  	  append(retornoCarro);
  			// Each nested ExcepcionIP2 adds one indentation level, three spaces, to all of its
  			// lines.
  			strTemp.append(ex.getInformacionCompleta((nivelIndentacion + 1), logTrazaPila));
  		}
  		else {
  			strTemp.append(indentacion).
  							append("- EXCEPCIÓN JAVA ENCAPSULADA >>>").
  							append(retornoCarro);
  			strTemp.append(indentacion).append(indentacionBasica).
  							append("- TIPO:    ").append(excepcion.getClass().getName()).
  							append(retornoCarro);
  			strTemp.append(indentacion).append(indentacionBasica).
  							append("- MENSAJE: ").append(excepcion.getMessage()).
  							append(retornoCarro);
  			// The trace of a Java cause is printed only when logTrazaPila is true.
  			strTemp.append(indentacion).append(indentacionBasica).
  							append(logTrazaPila ? "- TRAZA PILA:   " : "").
  							append(logTrazaPila ? UtilidadesExcepciones.getTrazaPilaExcepcion(excepcion) : "");
  		}
  	}
  	else if (this instanceof ExcepcionIP2) {
      if (logTrazaPila) {
				// Reached only when there is no cause, so this exception is the innermost of its
				// chain.
				strTemp.append(indentacion).append("- TRAZA PILA:   ").append(UtilidadesExcepciones.getTrazaPilaExcepcion(this));
      }
  	}
  	
  	return strTemp.toString();
  }


  /**
   * Este método muestra en formato muy abreviado el contenido de la excepción.
   *
   * @return La información abreviada sobre la excepción.
   */
  public String getInformacionAbreviada() {
  	// Level 0. This format never includes a stack trace.
  	return getInformacionAbreviada(0);
  }


  /**
   * Este método muestra en formato muy abreviado el contenido de la excepción.
   *
   * @param nivelIndentacion El nivel de indentación requerido.
   * @return Excepción representada de forma abreviada.
   */
  public String getInformacionAbreviada(int nivelIndentacion) {
  	String retornoCarro = Traza.RETORNO_CARRO;
  	String indentacionBasica = new String("   ");
  	StringBuffer strTemp = new StringBuffer("");
  	StringBuffer indentacion = new StringBuffer("");
  	
    for (int i = 0; i < nivelIndentacion; i++) { indentacion.append(indentacionBasica); }	
  	
  	// One line in the form Clase.metodo() -> TipoExcepcion("info"). For example, class "Alta" and
  	// method "guardar" give "Alta.guardar() -> ...". "()" is not added when the method name
  	// already ends with ")", as in "guardar(String)". Missing information appears as "null" inside
  	// the quotes.
  	strTemp.append(indentacion).append("- ").append(getClaseProdujoExcepcion()).append(".").
  					append(getMetodoProdujoExcepcion()).
  					append(getMetodoProdujoExcepcion().endsWith(")") ? "" : "()").append(" -> ").
  					append(getNombreClaseExcepcion()).append("(\"").
  					append(getInformacionAdicional()).append("\")")
  					.append(retornoCarro);
  	
  	// Consultar si se tiene acceso a información específica de los filtros.
  	if (tieneExcepcionesEnFiltros(this)) {
  		strTemp.append(getInfoAbreviadaFiltroServlets(nivelIndentacion + 1, indentacion));
  	}
  	
  	if (getExcepcionEncapsulada() != null) {
  		Throwable excepcion = getExcepcionEncapsulada();
  		if (excepcion instanceof ExcepcionIP2) {
  			ExcepcionIP2 ex = (ExcepcionIP2) excepcion;
  			strTemp.append(indentacion).
  							append("- EXCEPCIÓN IP2 ENCAPSULADA >>>").
  							append(retornoCarro);
  			// The nested IP2 exception is rendered one level deeper, so its line gets three more
  			// spaces.
  			strTemp.append(ex.getInformacionAbreviada(nivelIndentacion + 1));
  		}
  		else {
  			strTemp.append(indentacion).
  							append("- EXCEPCIÓN JAVA ENCAPSULADA >>>").
  							append(retornoCarro);
  			// Shows the cause's class, then this exception's class name and the cause's message. A
  			// null message prints as "null".
  			strTemp.append(indentacion).append("- ").append(excepcion.getClass().getName()).
  							append(" -> ").append(getNombreClaseExcepcion()).append("(").
  							append(excepcion.getMessage()).append(")").
  							append(retornoCarro);
  		}
  	}
  	
  	return strTemp.toString();
  }


  /**
   * Este método es el toString estándar para el objeto.
   *
   * @return representación en forma de cadena de caracteres de la información
   *         de la excepción.
   */
  public String toString() {
		// Format is {class >>> [fields by reflection]}. It does not go through getMessage, and it
		// calls toString on the field values it reflects.
		return new StringBuffer().append("{").
						append(this.getClass().getName()).append(" >>> [").
						append(ToStringBuilder.reflectionToString(this)).append("]").append("}").
						toString();
  }


	/**
	 * Devuelve el mensaje de la excepción
	 * @return El mensaje de la excepción
	 */
	public String getMessage() {
		// Returns the text stored under EST_GES_INFO_ADICIONAL rather than the Mensaje. It is null
		// when no information was given. It also hides the detail text that Throwable(Throwable)
		// builds from the cause.
		return getInformacionAdicional();		
	}

  
  /**
   * Este método permite consultar si la excepción tiene una referencia a una
   * excepción generada en un filtro.
   **/
  private boolean tieneExcepcionesEnFiltros(Throwable excepcion) {
		ExcepcionIP2 exc;
		LinkedList listaExcepcionesEnFiltros;
		boolean tieneExcepcionesEnFilters = false;
		
		if (excepcion instanceof ExcepcionIP2) {
			exc = (ExcepcionIP2) excepcion;
			// The entry must hold a LinkedList, or this cast throws ClassCastException. An empty
			// list still counts as present; the filter section then adds nothing.
			listaExcepcionesEnFiltros = (LinkedList) exc.getDatosAdicionales().get("EST_GES_LISTA_EXCEPCIONES_EN_FILTROS");
			if (listaExcepcionesEnFiltros != null) {
				tieneExcepcionesEnFilters = true;
			}
		}
		return tieneExcepcionesEnFilters;
  }
  
  
  /**
   * Este método se utiliza para obtener la información completa de una
   * excepción ocurrida en un filtro.
   **/
  private StringBuffer getInfoCompletaFiltroServlets(int nivelIndentacion, boolean logTrazaPila,
  										                               StringBuffer indentacion) {
    StringBuffer infoFiltroServlets = new StringBuffer("");
    Iterator it;
    DatosExcepcionFiltroServlet excepcionEnFiltros;
    ExcepcionIP2 exIP2;
    LinkedList listaExcepcionesEnFiltros = (LinkedList) getDatosAdicionales().get("EST_GES_LISTA_EXCEPCIONES_EN_FILTROS");
    
    if (listaExcepcionesEnFiltros != null) {
    	it = listaExcepcionesEnFiltros.iterator();
    	while (it.hasNext()) {
    		// Every element must be a DatosExcepcionFiltroServlet.
    		excepcionEnFiltros = (DatosExcepcionFiltroServlet) it.next();
    		infoFiltroServlets.append(indentacion).append("   El filtro de servlet ").
    							append(excepcionEnFiltros.getClase()).
    							append(" provocó la siguiente excepción: ").
    							append(Traza.RETORNO_CARRO);
    		if (excepcionEnFiltros.getExcepcion() instanceof ExcepcionIP2) {
    			exIP2 = (ExcepcionIP2) excepcionEnFiltros.getExcepcion();
    			// Rendered at the level the caller passed, which is already one deeper than the
    			// owner, with the owner's logTrazaPila.
    			infoFiltroServlets.append(exIP2.getInformacionCompleta(nivelIndentacion, logTrazaPila)).append(Traza.RETORNO_CARRO);
    		}
    		else {
    			// A non-IP2 filter exception contributes only what
    			// UtilidadesExcepciones.getTrazaPilaExcepcion returns for it.
    			infoFiltroServlets.append(UtilidadesExcepciones.getTrazaPilaExcepcion(excepcionEnFiltros.getExcepcion())).append(Traza.RETORNO_CARRO);
    		}
    	}
    }
    
    return infoFiltroServlets;
  }
  
  
  /**
   * Este método se utiliza para obtener la información abreviada de una
   * excepción ocurrida en un filtro.
   **/
  private StringBuffer getInfoAbreviadaFiltroServlets(int nivelIndentacion, StringBuffer indentacion) {
    // The buffer starts with the owner's indentation before any filter entry is appended.
    StringBuffer infoFiltroServlets = new StringBuffer(indentacion);
    Iterator it;
    DatosExcepcionFiltroServlet excepcionEnFiltros;
  	ExcepcionIP2 exIP2;
    LinkedList listaExcepcionesEnFiltros = (LinkedList) getDatosAdicionales().get("EST_GES_LISTA_EXCEPCIONES_EN_FILTROS");
    
    if (listaExcepcionesEnFiltros != null) {
    	it = listaExcepcionesEnFiltros.iterator();
    	while (it.hasNext()) {
    		excepcionEnFiltros = (DatosExcepcionFiltroServlet) it.next();
    		if (excepcionEnFiltros.getExcepcion() instanceof ExcepcionIP2) {
    			exIP2 = (ExcepcionIP2) excepcionEnFiltros.getExcepcion();
    			infoFiltroServlets.append(exIP2.getInformacionAbreviada(nivelIndentacion));
    		}
    		else {
    			// A non-IP2 filter exception contributes only its message, which may print as
    			// "null".
    			infoFiltroServlets.append(excepcionEnFiltros.getExcepcion().getMessage());
    		}
    	}
    }
    
    return infoFiltroServlets;
  }


}
