/*
 * Stand-in for com.entrust.toolkit.x509.directory.JNDIDirectory of the Entrust Java toolkit
 * (not served by any registry): reads CRLs from an LDAP directory through JNDI (the JDK's LDAP
 * provider). getCRLs reads the attribute certificateRevocationList (authorityRevocationList
 * when arl is true), with or without ";binary", of the entry with the given DN.
 */
package com.entrust.toolkit.x509.directory;

import com.entrust.toolkit.util.SecureStringBuffer;

import iaik.x509.X509CRL;

import java.security.cert.CRLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

public class JNDIDirectory {

	private final String host;

	private final int port;

	private String metodo;

	private String usuario;

	private SecureStringBuffer clave;

	private int timeout = 0;

	private DirContext ctx;

	public JNDIDirectory(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public void setAuthentication(String method, String user, SecureStringBuffer password) {
		this.metodo = method;
		this.usuario = user;
		this.clave = password;
	}

	public void setConnectionTimeout(int millis) {
		this.timeout = millis;
	}

	public void connect() throws NamingException {
		Hashtable env = new Hashtable();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, "ldap://" + host + ":" + port);
		env.put("java.naming.ldap.attributes.binary", "certificateRevocationList authorityRevocationList");
		if (timeout > 0) {
			env.put("com.sun.jndi.ldap.connect.timeout", String.valueOf(timeout));
			env.put("com.sun.jndi.ldap.read.timeout", String.valueOf(timeout));
		}
		if (metodo != null) {
			env.put(Context.SECURITY_AUTHENTICATION, metodo);
			env.put(Context.SECURITY_PRINCIPAL, usuario);
			env.put(Context.SECURITY_CREDENTIALS, new String(clave.toCharArray()));
		}
		ctx = new InitialDirContext(env);
	}

	public void disconnect() throws NamingException {
		if (ctx != null) ctx.close();
		ctx = null;
	}

	/** true si el directorio responde. */
	public boolean isAvailable() {
		try {
			if (ctx == null) connect();
			ctx.getAttributes("");
			return true;
		} catch (NamingException e) {
			return false;
		}
	}

	public X509CRL[] getCRLs(String dn, boolean arl) throws NamingException, CRLException {
		if (ctx == null) connect();
		String base = arl ? "authorityRevocationList" : "certificateRevocationList";
		Attributes attrs = ctx.getAttributes(dn, new String[] { base, base + ";binary" });
		List res = new ArrayList();
		for (NamingEnumeration ne = attrs.getAll(); ne.hasMore();) {
			Attribute a = (Attribute) ne.next();
			for (NamingEnumeration vals = a.getAll(); vals.hasMore();) {
				Object v = vals.next();
				if (v instanceof byte[]) res.add(new X509CRL((byte[]) v));
			}
		}
		return (X509CRL[]) res.toArray(new X509CRL[res.size()]);
	}
}
