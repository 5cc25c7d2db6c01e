/*
 * Stand-in for the container's JTA transaction manager (java:comp/UserTransaction), which the
 * servlet containers used here (Jetty, the tests' container) do not provide. It keeps the status
 * of one transaction per thread; resources are not enlisted (the FRACC DAOs run their own local
 * JDBC transactions when no global one is active).
 */
package fracc.standin;

import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

public class TransaccionUsuarioLocal implements UserTransaction {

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
}
