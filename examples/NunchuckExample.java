/*
 * Prints the library version, then polls the controller on the bus given first, as often as the
 * second argument says, printing each reading.
 */
import garlerel.NUNCHUCK;
import garlerel.javaupm_nunchuck;

public class NunchuckExample {
  public static void main(String[] args) {
    System.out.println(javaupm_nunchuck.getVersion());
    NUNCHUCK n = new NUNCHUCK(Integer.parseInt(args[0]));
    for (int i = Integer.parseInt(args[1]); i > 0; i--) {
      n.update();
      System.out.println("stick " + n.getStickX() + "," + n.getStickY() + " accel " + n.getAccelX() + ","
          + n.getAccelY() + "," + n.getAccelZ() + " C " + n.getButtonC() + " Z " + n.getButtonZ());
    }
    // Releases the bus after polling.
    n.delete();
  }
}
