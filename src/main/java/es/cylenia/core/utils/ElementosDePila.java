package es.cylenia.core.utils;

import java.io.IOException;

/**
 * Elemento de la pila de llamadas de una excepción (clase y método).
 */
public final class ElementosDePila {

	private final String className;

	private final String methodName;

	private ElementosDePila(String className, String methodName) {
		this.className = className;
		this.methodName = methodName;
	}

	/**
	 * Devuelve los elementos de la pila de la excepción. El elemento 0 es el método que creó la
	 * excepción y el 1 su llamante.
	 * @param t excepción de la que se lee la pila.
	 * @return elementos de la pila.
	 * @throws IOException si la excepción no tiene pila.
	 */
	public static ElementosDePila[] getElementosPila(Throwable t) throws IOException {
		StackTraceElement[] pila = t.getStackTrace();
		if (pila == null || pila.length == 0) {
			throw new IOException("Pila no disponible");
		}
		ElementosDePila[] elems = new ElementosDePila[pila.length];
		for (int i = 0; i < pila.length; i++) {
			elems[i] = new ElementosDePila(pila[i].getClassName(), pila[i].getMethodName());
		}
		return elems;
	}

	public String getClassName() {
		return className;
	}

	public String getMethodName() {
		return methodName;
	}
}
