/*
 * Declares an empty final class that cannot be subclassed and has no members.
 */
package es.cylenia.comunes.modelos;

final public class ModeloUsuario {
}
