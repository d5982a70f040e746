/*
 * Hands a finished HttpQuery on to the loader: a successful query's response body goes to a new
 * ParseTask, and a failed query is reported straight to the job's listener, if one is set.
 */
package fi.eldelin.fuugo.jce.loader;

import fi.eldelin.fuugo.utils.net.HttpQuery;
import fi.eldelin.fuugo.utils.net.HttpQuery.EventListener;

final class QueryFinishListener implements EventListener {
	final JceLoadJob job;
	
	QueryFinishListener(JceLoadJob job) {
		this.job = job;
	}
	
    @Override
    public final void onQueryFinished(HttpQuery query, boolean ok) {
        if (ok) {
            final String content = query.getResponseBody();
            new ParseTask(job).execute(content);
        } else {
            if (job.listener != null) {
            	job.listener.onFailed(job);
            }
        }
    }

}
