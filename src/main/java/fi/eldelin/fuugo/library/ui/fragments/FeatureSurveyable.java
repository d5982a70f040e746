/*
 * Reports whether live, replay and search features are supported.
 */
package fi.eldelin.fuugo.library.ui.fragments;

public interface FeatureSurveyable {
	boolean supportsLive();

	boolean supportsReplay();

	boolean supportsSearch();
}
