/*
 * Counting semaphore over cuenta. P waits at most 10 ms when the count is not positive and then
 * decrements it in either case; V increments it and wakes one waiting thread.
 */
package es.cylenia.comunes.threads;


class Semaforo extends Thread {
   private int cuenta;

   Semaforo(int cuentaInicial) {
      cuenta = cuentaInicial;
   }

   public synchronized void P()    {
      if (cuenta <= 0) {
         try {
            wait(10);
            }
            catch (InterruptedException e) {}
         }
         cuenta--;
   }

   public synchronized void V() {
      cuenta++;
      notify();
   }

}
