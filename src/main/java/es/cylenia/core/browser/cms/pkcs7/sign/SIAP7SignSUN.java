/*
 * Concrete signer that adds nothing: every call runs the SIAP7Sign code.
 */
package es.cylenia.core.browser.cms.pkcs7.sign;

public class SIAP7SignSUN extends SIAP7Sign {}
