/*
 * Declares an empty public class that has no fields or methods.
 */
package fi.eldelin.fuugo.library.ui.player.youtube;

public class DeveloperKey {
}
