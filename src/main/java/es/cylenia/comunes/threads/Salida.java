/*
 * Empty class; PoolThreads keeps one instance in the static field out.
 */
package es.cylenia.comunes.threads;

class Salida
{
    public Salida()
    {
    }

}
