package fi.eldelin.fuugo.jce.contentsource;

import static org.junit.Assert.assertEquals;

import fi.eldelin.fuugo.template.api.contentsource.ContentSource;
import fi.eldelin.fuugo.utils.Error;

import org.junit.Test;

/**
 * A content source's life reaches its listener in the order the application drives it.
 */
public class JceTest {

	@Test
	public void eachStepReachesItsCallback() throws Exception {
		final StringBuilder calls = new StringBuilder();
		Jce jce = new Jce();
		jce.setListener(new ContentSource.Listener() {
			public void onCreated(ContentSource s) { calls.append("created "); }
			public void onInitialized(ContentSource s) { calls.append("initialized "); }
			public void onStarted(ContentSource s) { calls.append("started "); }
			public void onStopped(ContentSource s) { calls.append("stopped "); }
			public void onDisposed(ContentSource s) { calls.append("disposed "); }
			public void onError(ContentSource s, Error e) { calls.append("error "); }
		});
		jce.open();
		jce.search("device");
		jce.refresh();
		jce.stop();
		jce.reset();
		assertEquals("created initialized started stopped disposed ", calls.toString());
	}
}
