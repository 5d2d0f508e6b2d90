/*
 * Wraps a native nunchuck object that is held by its address. The public constructor asks the
 * native layer to create one for a bus number, and update asks it to refresh its readings. Each
 * get/set pair reads or writes one stick, accelerometer or button field through that address.
 * Deleting frees the native object only when this wrapper owns it, then clears the address.
 */
package garlerel;

public class NUNCHUCK {
  /**
   * Native address; zero means no object is attached, either from the start or after delete has
   * run.
   */
  private transient long swigCPtr;
  /**
   * True only when this wrapper must free the native object; it is cleared before the free so a
   * second delete skips it.
   */
  protected transient boolean swigCMemOwn;

  protected NUNCHUCK(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NUNCHUCK obj) {
    // A null wrapper maps to address zero, so callers get zero instead of a NullPointerException.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    // Runs delete when the garbage collector finalizes the wrapper, so an owned object that was
    // never deleted is still freed.
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_nunchuckJNI.delete_NUNCHUCK(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public NUNCHUCK(int bus) {
    // Takes ownership of the newly created native object, so delete or finalize will free it.
    this(javaupm_nunchuckJNI.new_NUNCHUCK(bus), true);
  }

  public void update() {
    javaupm_nunchuckJNI.NUNCHUCK_update(swigCPtr, this);
  }

  public void setStickX(int value) {
    javaupm_nunchuckJNI.NUNCHUCK_stickX_set(swigCPtr, this, value);
  }

  public int getStickX() {
    return javaupm_nunchuckJNI.NUNCHUCK_stickX_get(swigCPtr, this);
  }

  public void setStickY(int value) {
    javaupm_nunchuckJNI.NUNCHUCK_stickY_set(swigCPtr, this, value);
  }

  public int getStickY() {
    return javaupm_nunchuckJNI.NUNCHUCK_stickY_get(swigCPtr, this);
  }

  public void setAccelX(int value) {
    javaupm_nunchuckJNI.NUNCHUCK_accelX_set(swigCPtr, this, value);
  }

  public int getAccelX() {
    return javaupm_nunchuckJNI.NUNCHUCK_accelX_get(swigCPtr, this);
  }

  public void setAccelY(int value) {
    javaupm_nunchuckJNI.NUNCHUCK_accelY_set(swigCPtr, this, value);
  }

  public int getAccelY() {
    return javaupm_nunchuckJNI.NUNCHUCK_accelY_get(swigCPtr, this);
  }

  public void setAccelZ(int value) {
    javaupm_nunchuckJNI.NUNCHUCK_accelZ_set(swigCPtr, this, value);
  }

  public int getAccelZ() {
    return javaupm_nunchuckJNI.NUNCHUCK_accelZ_get(swigCPtr, this);
  }

  public void setButtonC(boolean value) {
    javaupm_nunchuckJNI.NUNCHUCK_buttonC_set(swigCPtr, this, value);
  }

  public boolean getButtonC() {
    return javaupm_nunchuckJNI.NUNCHUCK_buttonC_get(swigCPtr, this);
  }

  public void setButtonZ(boolean value) {
    javaupm_nunchuckJNI.NUNCHUCK_buttonZ_set(swigCPtr, this, value);
  }

  public boolean getButtonZ() {
    return javaupm_nunchuckJNI.NUNCHUCK_buttonZ_get(swigCPtr, this);
  }

}
