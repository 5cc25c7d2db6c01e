/*
 * Checked exception with only a message, declared by parse methods.
 */
package ip3.sgife.eni.core;

public class ParserException extends Exception{
	
	public ParserException(String msg)
	{
		super(msg);
	}

}
