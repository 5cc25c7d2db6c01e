/*
 * Stand-in for the old Zql SQL parser (package Zql): the error raised when a statement does not
 * parse (see ZqlParser).
 */
package Zql;

public class ParseException extends Exception {

	public ParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
