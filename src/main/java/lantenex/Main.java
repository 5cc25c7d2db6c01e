package lantenex;

public class Main
{
	/**
	 * Entry point with an empty body; running it does nothing.
	 */
	public static void main(String[] args)
	{

	}
}
