/*
 * Empty interface with no methods; implementing it adds only the type.
 */
package fi.eldelin.fuugo.utils.social;

public interface SoMeSession {
	
	

}
