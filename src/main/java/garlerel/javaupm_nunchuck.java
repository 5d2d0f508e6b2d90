/*
 * Exposes the native library's version string through the JNI bridge.
 */
package garlerel;

public class javaupm_nunchuck {
  public static String getVersion() {
    return javaupm_nunchuckJNI.getVersion();
  }

}
