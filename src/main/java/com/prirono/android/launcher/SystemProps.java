package com.prirono.android.launcher;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Reads Android system properties (android.os.SystemProperties is hidden from apps).
 */
final class SystemProps {
  /**
   * Null when the property is unset or can't be read.
   */
  static String get(final Context ctx, final String name) {
    try {
      final Method get = ctx.getClassLoader().loadClass("android.os.SystemProperties")
          .getMethod("get", String.class);
      final String value = (String) get.invoke(null, name);
      return value == null || value.isEmpty() ? null : value;
    } catch (final ReflectiveOperationException e) {
      return null;
    }
  }
}
