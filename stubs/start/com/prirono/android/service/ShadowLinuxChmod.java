/*
 * Stand-in for libcore's chmod (a host shadow, used by the start and the tests): the host's part
 * for StreamInstaller under Robolectric, which leaves libcore's chmod a no-op: the modes that the
 * installer sets (through android.os.FileUtils.setPermissions) are set on this machine's files, as
 * Android's chmod sets them, so the unpacked client can be run.
 */
package com.prirono.android.service;

import android.system.ErrnoException;
import android.system.OsConstants;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermission;
import java.util.EnumSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

@Implements(className = "libcore.io.Linux", minSdk = 26, isInAndroidSdk = false)
public class ShadowLinuxChmod extends ShadowLinux {

	@Implementation
	protected void chmod(String path, int mode) throws ErrnoException {
		Set<PosixFilePermission> permissions = EnumSet.noneOf(PosixFilePermission.class);
		// OWNER_READ to OTHERS_EXECUTE are the bits 0400 down to 01.
		for (PosixFilePermission permission : PosixFilePermission.values()) {
			if ((mode & (0400 >> permission.ordinal())) != 0)
				permissions.add(permission);
		}
		try {
			Files.setPosixFilePermissions(Paths.get(path), permissions);
		} catch (IOException e) {
			throw new ErrnoException("chmod", OsConstants.EACCES);
		}
	}
}
