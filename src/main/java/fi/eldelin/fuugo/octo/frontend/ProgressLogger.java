package fi.eldelin.fuugo.octo.frontend;

/**
 * Progress values are only logged.
 */
final class ProgressLogger implements a.c.b.f
{
	ProgressLogger(OctoFrontEnd frontEnd)
	{
		this.frontEnd = frontEnd;
	}

    @Override
    public final void a(int progress)
    {
    	String msg = "gotProgress() - " + progress;
    }

	final OctoFrontEnd frontEnd;
}
