/*
 * Prints the APPDATA environment variable, or null when it is unset.
 */
package ip3.sgife.eni.core.gen.auxiliary;

public class Test {

	public static void main(String[] args) {
		try {
			System.out.println("APPDATA:= " + System.getenv("APPDATA"));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
