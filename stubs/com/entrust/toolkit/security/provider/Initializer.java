/*
 * Stand-in for com.entrust.toolkit.security.provider.Initializer of the Entrust Java toolkit
 * (not served by any registry). setProviders installs the providers the toolkit's work runs on
 * here: BouncyCastle ("BC"), and the "IAIK" certificate factory of the iaik stand-in.
 */
package com.entrust.toolkit.security.provider;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class Initializer {

	private static final Initializer INSTANCE = new Initializer();

	private Initializer() {
	}

	public static Initializer getInstance() {
		return INSTANCE;
	}

	/** Instala los proveedores criptográficos (el modo no cambia nada aquí). */
	public synchronized void setProviders(int mode) {
		if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
		if (Security.getProvider("Entrust") == null) Security.addProvider(new Entrust());
		if (Security.getProvider("IAIK") == null) Security.addProvider(new iaik.security.provider.IAIK());
	}
}
