/*
 * Three stream quality levels: low, high and automatic selection.
 */
package fi.eldelin.fuugo.videofrontend;

public enum Quality {
	LOW, HIGH, AUTO
}
