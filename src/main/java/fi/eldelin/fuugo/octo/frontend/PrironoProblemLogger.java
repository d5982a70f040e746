package fi.eldelin.fuugo.octo.frontend;

import app.stream.b_2;

/**
 * Problems of the whole client are only logged; per-video problems go to VideoProblemHandler.
 */
final class PrironoProblemLogger implements a.c.b.e
{
	PrironoProblemLogger(OctoFrontEnd frontEnd)
	{
		this.frontEnd = frontEnd;
	}

	@Override
	public final void a(b_2 problem)
	{
		String msg = "gotProblem() - " + "PrironoSystem" + ": " + problem.a() + ", "
				+ problem.b();
    }

	final OctoFrontEnd frontEnd;
}
