package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The event loop of a component: its main task, timed tasks and the hooks of its shutdown.
 */
public class EventLoopTest {
	static final class Main extends AsyncOperation {
		final CountDownLatch started = new CountDownLatch(1);
		volatile Thread thread;

		Main(SyncTsComponent component) {
			super(component);
		}

		@Override
		protected void onStart() {
			thread = Thread.currentThread();
			started.countDown();
		}
	}

	@Test
	public void scheduledTaskRunsAfterItsDelay() throws Exception {
		final SyncTsComponent component = Loopback.started(Loopback.context(), "timer", null);
		final long[] when = new long[2];
		final CountDownLatch ran = new CountDownLatch(1);
		Loopback.onLoop(component, () -> {
			when[0] = component.readTime();
			component.schedule(300, () -> {
				when[1] = component.readTime();
				ran.countDown();
			});
			return null;
		});
		assertTrue(ran.await(10, TimeUnit.SECONDS));
		assertTrue("ran after " + (when[1] - when[0]) + " ms", when[1] - when[0] >= 300);
		component.onResult(StopReason.STOP);
	}

	@Test
	public void componentEndsWithItsMainTaskAndRunsItsHooks() throws Exception {
		final SyncTsComponent component = SyncTsComponent.create(Loopback.context(), "main", 0);
		final Main main = new Main(component);
		final CountDownLatch hook = new CountDownLatch(1);
		final Thread[] hookThread = new Thread[1];
		component.submit(() -> {
			hookThread[0] = Thread.currentThread();
			hook.countDown();
		});
		component.start(main);
		assertTrue(main.started.await(10, TimeUnit.SECONDS));
		assertTrue(Loopback.onLoop(component, () -> Thread.currentThread() == main.thread));

		Loopback.onLoop(component, () -> {
			main.shutdownWithCode(40029);
			return null;
		});
		assertTrue(hook.await(10, TimeUnit.SECONDS));
		assertTrue(component.isShutdown());
		assertEquals(40029, component.getCode());
		assertEquals(main.thread, hookThread[0]);
	}
}
