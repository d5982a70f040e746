/*
 * Declares a public class that has no fields or methods.
 */
package fi.eldelin.fuugo.adobepass.api.crypto;

public class CryptoHelper {

}
