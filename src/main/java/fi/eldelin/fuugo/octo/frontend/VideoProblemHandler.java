/*
 * Handles the stream errors of one ClientHandle by turning each non-normal problem into a
 * localized text from the front end's resources and passing it to the registered video event
 * listeners. It relies on init having set frontEnd.resources and on listeners added through
 * OctoFrontEnd.addListener.
 */
package fi.eldelin.fuugo.octo.frontend;

import app.socket.callback.ErrorListener;
import app.stream.ErrorDescriptor;

import fi.eldelin.fuugo.videofrontend.Video;
import fi.eldelin.fuugo.videofrontend.VideoEventListener;

final class VideoProblemHandler implements ErrorListener
{
	VideoProblemHandler(OctoFrontEnd frontEnd, Video video)
	{
		this.frontEnd = frontEnd;
		this.video = video;
	}

	@Override
	public final void onError(ErrorDescriptor problem)
	{
		String msg = "gotProblem() - " + problem.getSize() + ", " + problem.getText() + ", "
				+ video;
		// Problems tagged "normal" produce no message and no callback.
		if (!problem.has("normal"))
		{
			String error = null;
			// Admin problems map to geofilter, duplicate or expired texts, any other admin problem
			// to no-permission, and non-admin ones to stream-unavailable. Each text is formatted
			// with problem.getSize().
			if (problem.has("admin"))
			{
				if (problem.has("geofilter"))
				{
					error = String.format(
						frontEnd.resources.getString(R.string.problem_geofilter),
						problem.getSize());
				}
				else if (problem.has("authduplicate"))
				{
					error = String.format(
						frontEnd.resources.getString(R.string.problem_authN_duplicate),
					    problem.getSize());
				}
				else if (problem.has("authexpired"))
				{
					error = String.format(
						frontEnd.resources.getString(R.string.problem_authN_expired),
						problem.getSize());
				}
				else
				{
					error = String.format(
						frontEnd.resources.getString(R.string.problem_no_permission),
						problem.getSize());
				}
			}
			else
			{
				error = String.format(
					frontEnd.resources.getString(R.string.problem_stream_unavailable),
					problem.getSize());
			}
			// Only listeners whose shouldRetry() returns true receive the text; the others are
			// skipped.
			for (VideoEventListener listener : frontEnd.videoEventListeners)
			{
				if (listener.shouldRetry())
				{
					listener.onError(error);
				}
			}
		}
	}

	final OctoFrontEnd frontEnd;
	final Video video;
}
