/*
 * Holds one permission-name constant built from the app package name.
 */
package com.alviren.LearnDrive;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE = "com.alviren.LearnDrive.permission.C2D_MESSAGE";
  }
}
