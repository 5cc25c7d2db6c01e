/*
 * Stand-in for the container's JTA transaction manager (java:comp/UserTransaction), which the
 * servlet containers used here (Jetty, the tests' container) do not provide. It keeps the status
 * of one transaction per thread; resources are not enlisted (the FRACC DAOs run their own local
 * JDBC transactions when no global one is active). Like the application servers' object bound
 * there, it is also the TransactionManager, whose suspend/resume the JMS emitter calls: suspend
 * takes the thread's transaction off it (with its status) and resume puts it back.
 */
package fracc.standin;

import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;
import javax.transaction.UserTransaction;
import javax.transaction.xa.XAResource;

public class TransaccionUsuarioLocal implements UserTransaction, TransactionManager {

	private final ThreadLocal<Integer> estado = new ThreadLocal<Integer>() {
		protected Integer initialValue() {
			return Integer.valueOf(Status.STATUS_NO_TRANSACTION);
		}
	};

	public void begin() throws NotSupportedException, SystemException {
		if (getStatus() != Status.STATUS_NO_TRANSACTION) {
			throw new NotSupportedException("Ya hay una transacción activa en este hilo");
		}
		estado.set(Integer.valueOf(Status.STATUS_ACTIVE));
	}

	public void commit() throws RollbackException, SystemException {
		int actual = getStatus();
		estado.set(Integer.valueOf(Status.STATUS_NO_TRANSACTION));
		if (actual == Status.STATUS_MARKED_ROLLBACK) {
			throw new RollbackException("La transacción estaba marcada para deshacerse");
		}
		if (actual != Status.STATUS_ACTIVE) {
			throw new IllegalStateException("No hay transacción activa");
		}
	}

	public void rollback() throws SystemException {
		if (getStatus() == Status.STATUS_NO_TRANSACTION) {
			throw new IllegalStateException("No hay transacción activa");
		}
		estado.set(Integer.valueOf(Status.STATUS_NO_TRANSACTION));
	}

	public void setRollbackOnly() throws SystemException {
		if (getStatus() == Status.STATUS_NO_TRANSACTION) {
			throw new IllegalStateException("No hay transacción activa");
		}
		estado.set(Integer.valueOf(Status.STATUS_MARKED_ROLLBACK));
	}

	public int getStatus() {
		return estado.get().intValue();
	}

	public void setTransactionTimeout(int segundos) {
	}

	public Transaction getTransaction() {
		return getStatus() == Status.STATUS_NO_TRANSACTION ? null : new Transaccion(getStatus());
	}

	public Transaction suspend() {
		Transaction actual = getTransaction();
		estado.remove();
		return actual;
	}

	public void resume(Transaction transaccion) throws InvalidTransactionException {
		if (!(transaccion instanceof Transaccion)) {
			throw new InvalidTransactionException("La transacción no es de este gestor");
		}
		if (getStatus() != Status.STATUS_NO_TRANSACTION) {
			throw new IllegalStateException("Ya hay una transacción activa en este hilo");
		}
		estado.set(Integer.valueOf(((Transaccion) transaccion).estado));
	}

	/** A thread's transaction as getTransaction/suspend hand it out: only its status is kept. */
	private static class Transaccion implements Transaction {

		private final int estado;

		Transaccion(int estado) {
			this.estado = estado;
		}

		public int getStatus() {
			return estado;
		}

		public void commit() {
			throw new UnsupportedOperationException("Se confirma con TransaccionUsuarioLocal.commit()");
		}

		public void rollback() {
			throw new UnsupportedOperationException("Se deshace con TransaccionUsuarioLocal.rollback()");
		}

		public void setRollbackOnly() {
			throw new UnsupportedOperationException("Se marca con TransaccionUsuarioLocal.setRollbackOnly()");
		}

		public boolean enlistResource(XAResource recurso) {
			throw new UnsupportedOperationException("No se enlistan recursos");
		}

		public boolean delistResource(XAResource recurso, int indicador) {
			throw new UnsupportedOperationException("No se enlistan recursos");
		}

		public void registerSynchronization(javax.transaction.Synchronization sincronizacion) {
			throw new UnsupportedOperationException("No se registran sincronizaciones");
		}
	}
}
