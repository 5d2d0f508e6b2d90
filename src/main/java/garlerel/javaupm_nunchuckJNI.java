/*
 * Declares the static native entry points behind the nunchuck wrapper and loads the native library
 * once, when this class initializes. Each per-object call takes the native address along with the
 * wrapper that holds it.
 */
package garlerel;

public class javaupm_nunchuckJNI {
  public final static native String getVersion();
  /**
   * Returns the new native object's address, which NUNCHUCK stores and passes back on every later
   * call.
   */
  public final static native long new_NUNCHUCK(int jarg1);
  public final static native void delete_NUNCHUCK(long jarg1);
  public final static native void NUNCHUCK_update(long jarg1, NUNCHUCK jarg1_);
  public final static native void NUNCHUCK_stickX_set(long jarg1, NUNCHUCK jarg1_, int jarg2);
  public final static native int NUNCHUCK_stickX_get(long jarg1, NUNCHUCK jarg1_);
  public final static native void NUNCHUCK_stickY_set(long jarg1, NUNCHUCK jarg1_, int jarg2);
  public final static native int NUNCHUCK_stickY_get(long jarg1, NUNCHUCK jarg1_);
  public final static native void NUNCHUCK_accelX_set(long jarg1, NUNCHUCK jarg1_, int jarg2);
  public final static native int NUNCHUCK_accelX_get(long jarg1, NUNCHUCK jarg1_);
  public final static native void NUNCHUCK_accelY_set(long jarg1, NUNCHUCK jarg1_, int jarg2);
  public final static native int NUNCHUCK_accelY_get(long jarg1, NUNCHUCK jarg1_);
  public final static native void NUNCHUCK_accelZ_set(long jarg1, NUNCHUCK jarg1_, int jarg2);
  public final static native int NUNCHUCK_accelZ_get(long jarg1, NUNCHUCK jarg1_);
  public final static native void NUNCHUCK_buttonC_set(long jarg1, NUNCHUCK jarg1_, boolean jarg2);
  public final static native boolean NUNCHUCK_buttonC_get(long jarg1, NUNCHUCK jarg1_);
  public final static native void NUNCHUCK_buttonZ_set(long jarg1, NUNCHUCK jarg1_, boolean jarg2);
  public final static native boolean NUNCHUCK_buttonZ_get(long jarg1, NUNCHUCK jarg1_);

  static {
    try {
        // Because this runs in the static block, the first use of this class loads the library,
        // and System.loadLibrary maps the name to the platform's file name.
        System.loadLibrary("javaupm_nunchuck");
    } catch (UnsatisfiedLinkError e) {
      System.err.println("Native code library (javaupm_nunchuck) failed to load. \n" + e);
      // If the library cannot be loaded, the JVM prints the error and ends with status 1, rather
      // than failing later at the first native call.
      System.exit(1);
    }
  }

}
