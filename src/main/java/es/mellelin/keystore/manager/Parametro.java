/*
 * Contract through which Main parses, validates, stores and checks each named command-line
 * argument.
 */
package es.mellelin.keystore.manager;

public interface Parametro {
	
	public String name();

	public Object getValor();
	
	public void addValor(String valor);
	
	public boolean isObligatorio();
	
	public boolean isMultiple();
	
	public boolean isValido(String valor);

}
