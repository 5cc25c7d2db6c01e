package ip3.sgife.eni.core.gen.sign;

/** 
 * Clase base para las firmas PAdES 
 */ 
public abstract class AbstractPAdESSigner extends AbstractBinarySigner { 
}
