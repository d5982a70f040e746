package fi.eldelin.fuugo.octo.frontend;

import app.stream.b_2;

import fi.eldelin.fuugo.videofrontend.Video;
import fi.eldelin.fuugo.videofrontend.VideoEventListener;

/**
 * Maps a per-video problem to a localized message for the video listeners.
 */
final class VideoProblemHandler implements a.c.b.e
{
	VideoProblemHandler(OctoFrontEnd frontEnd, Video video)
	{
		this.frontEnd = frontEnd;
		this.video = video;
	}

	@Override
	public final void a(b_2 problem)
	{
		String msg = "gotProblem() - " + problem.a() + ", " + problem.b() + ", "
				+ video;
		// Problems matching "normal" produce no message.
		if (!problem.a("normal"))
		{
			String error = null;
			// Admin problems map to geofilter, duplicate or expired texts, any other admin problem
			// to no-permission, and non-admin ones to stream-unavailable. Each text is formatted
			// with problem.a().
			if (problem.a("admin"))
			{
				if (problem.a("geofilter"))
				{
					error = String.format(
						frontEnd.resources.getString(R.string.problem_geofilter),
						problem.a());
				}
				else if (problem.a("authduplicate"))
				{
					error = String.format(
						frontEnd.resources.getString(R.string.problem_authN_duplicate),
					    problem.a());
				}
				else if (problem.a("authexpired"))
				{
					error = String.format(
						frontEnd.resources.getString(R.string.problem_authN_expired),
						problem.a());
				}
				else
				{
					error = String.format(
						frontEnd.resources.getString(R.string.problem_no_permission),
						problem.a());
				}
			}
			else
			{
				error = String.format(
					frontEnd.resources.getString(R.string.problem_stream_unavailable),
					problem.a());
			}
			// Listeners whose shouldRetry() is false get no error.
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
