/*
 * Declares a public class with no members beyond its default constructor.
 */
package ip3.sgife.eni.core.veri;

public class XadesBlockVerifier {}
