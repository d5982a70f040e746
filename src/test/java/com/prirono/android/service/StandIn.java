package com.prirono.android.service;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * The tests' view of the native client's stand-in that the service installs into home.
 */
public final class StandIn {
	private static final long TIMEOUT_MS = 60000;

	private StandIn() {
	}

	public static String log(File home) {
		try {
			return new String(Files.readAllBytes(new File(home, "PrironoClient.log").toPath()), StandardCharsets.UTF_8);
		} catch (java.io.IOException e) {
			return "";
		}
	}

	/**
	 * The stand-ins that this test's service started.
	 */
	public static List<ProcessHandle> running() {
		return ProcessHandle.current().descendants()
				.filter(p -> p.isAlive() && p.info().commandLine().orElse("").contains("-dalvikport:"))
				.collect(Collectors.toList());
	}

	/**
	 * Runs the main looper's tasks until the condition holds.
	 */
	public static void waitFor(File home, String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + TIMEOUT_MS;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				for (ProcessHandle p : running())
					p.destroyForcibly();
				fail("no " + what + " within " + TIMEOUT_MS + " ms; client log:\n" + log(home));
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
