/*
 * Declares an empty public class in the database package with no members.
 */
package es.cylenia.comunes.BBDD;

public class AQCola {
}
