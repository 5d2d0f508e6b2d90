/*
 * Writes raw report bytes to a per-bus file under I2C_STUB_DIR, then opens a NUNCHUCK on that bus
 * and checks decoding, errors and closing; each test writes its file before constructing.
 */
package garlerel;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Test;

public class NUNCHUCKTest {
  // Writes the controller's reports for bus N where the stand-in reads them.
  private static Path reports(int bus, int... bytes) throws Exception {
    byte[] b = new byte[bytes.length];
    for (int i = 0; i < b.length; i++) b[i] = (byte) bytes[i];
    Path dir = Files.createDirectories(Paths.get(System.getenv("I2C_STUB_DIR")));
    return Files.write(dir.resolve("i2c-" + bus), b);
  }

  private static String read(NUNCHUCK n) {
    n.update();
    return n.getStickX() + " " + n.getStickY() + " " + n.getAccelX() + " " + n.getAccelY() + " "
        + n.getAccelZ() + " " + n.getButtonC() + " " + n.getButtonZ();
  }

  @Test
  public void versionIsTheBuilds() {
    assertEquals(System.getProperty("version"), javaupm_nunchuck.getVersion());
  }

  @Test
  public void updateDecodesEachReport() throws Exception {
    // Twelve bytes make two six-byte reports, one per update.
    reports(1, 0x80, 0x7F, 0x80, 0x81, 0xB3, 0xFF, 0x00, 0xFF, 0x01, 0x02, 0x03, 0x1C);
    NUNCHUCK n = new NUNCHUCK(1);
    // Accel 515 is 0x80 shifted left two plus bits worth 3 from 0xFF; buttons read false when
    // their bits are set.
    assertEquals("128 127 515 519 719 false false", read(n));
    assertEquals("0 255 7 9 12 true true", read(n));
  }

  @Test
  public void missingBusThrows() {
    RuntimeException e = assertThrows(RuntimeException.class, () -> new NUNCHUCK(9));
    assertEquals("/dev/i2c-9: No such file or directory", e.getMessage());
  }

  @Test
  public void silentControllerThrowsAndKeepsValues() throws Exception {
    // Only one byte follows the first report, too few for a second read.
    reports(2, 0x80, 0x7F, 0x80, 0x81, 0xB3, 0xFF, 0x01);
    NUNCHUCK n = new NUNCHUCK(2);
    read(n);
    assertThrows(RuntimeException.class, n::update);
    // The failed update leaves the earlier report's values in place.
    assertEquals(128, n.getStickX());
  }

  @Test
  public void deleteClosesTheBusOnce() throws Exception {
    String file = reports(3, 0, 0, 0, 0, 0, 0).toRealPath().toString();
    NUNCHUCK n = new NUNCHUCK(3);
    n.delete();
    n.delete();
    // Checks every open descriptor of this process, so the file must not stay open after delete.
    for (File fd : new File("/proc/self/fd").listFiles()) assertNotEquals(file, fd.getCanonicalPath());
  }
}
