package es.cylenia.comunes;

/**
 * Declares no members; implementing it adds no methods to a class.
 */
public interface XMLIniInterfaz {

}
