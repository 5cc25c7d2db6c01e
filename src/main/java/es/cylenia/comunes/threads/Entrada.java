/*
 * Empty class; PoolThreads uses its shared instance in as a lock.
 */
package es.cylenia.comunes.threads;

class Entrada 
{
  public Entrada()
  {
  }
   
}
