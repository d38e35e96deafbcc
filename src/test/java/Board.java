import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import jssc.SerialPort;
import processing.core.PApplet;
import processing.core.PConstants;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

/**
 * The far end of a pseudo-terminal pair whose near end, linked as /dev/ttyUSB0, the sketch lists
 * and opens as its serial port. Needs root, for the link in /dev, and socat.
 */
class Board implements AutoCloseable {
  static final Path SKETCH_END = Path.of("/dev/ttyUSB0"), BOARD_END = Path.of("/tmp/board");

  final Process socat;
  final SerialPort port = new SerialPort(BOARD_END.toString());

  Board() throws Exception {
    Files.deleteIfExists(SKETCH_END);
    Files.deleteIfExists(BOARD_END);
    socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + SKETCH_END, "pty,raw,echo=0,link=" + BOARD_END)
        .inheritIO().start();
    while (!Files.exists(SKETCH_END) || !Files.exists(BOARD_END)) Thread.sleep(20);
    port.openPort();
  }

  /** The running sketch of this type that a sketch's main has started, once its setup() is done. */
  static <T extends PApplet> T sketch(Class<T> type) throws InterruptedException {
    for (int tries = 0; tries < 500; tries++, Thread.sleep(20)) {
      for (Frame frame : Frame.getFrames()) {
        T sketch = find(type, frame);
        if (sketch != null && sketch.frameCount > 1) return sketch;
      }
    }
    throw new AssertionError(type.getName() + " did not start");
  }

  static <T> T find(Class<T> type, Component component) {
    if (type.isInstance(component)) return type.cast(component);
    if (component instanceof Container) {
      for (Component child : ((Container) component).getComponents()) {
        T found = find(type, child);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Gives the sketch's threads up to five seconds to make the condition true; then asserts it. */
  static void await(BooleanSupplier condition) throws InterruptedException {
    for (int tries = 0; tries < 250 && !condition.getAsBoolean(); tries++) Thread.sleep(20);
    assertTrue(condition.getAsBoolean());
  }

  int[] read(int count) throws Exception {
    return port.readIntArray(count, 5000);
  }

  void write(int... bytes) throws Exception {
    for (int b : bytes) port.writeByte((byte) b);
  }

  /** Reads what the sketch writes until it has been quiet for half a second; returns how many bytes. */
  int drain() throws Exception {
    int drained = 0;
    while (true) {
      Thread.sleep(500);
      int count = port.getInputBufferBytesCount();
      if (count == 0) return drained;
      drained += port.readBytes(count).length;
    }
  }

  /** Plays the board's side of a request: q Q z, N, G, n, and returns the command and data bytes. */
  int[] answerRequest() throws Exception {
    assertArrayEquals(new int[] {'q', 'Q', 'z'}, read(3));
    write('N');
    assertArrayEquals(new int[] {'G'}, read(1));
    write('n');
    return read(3);
  }

  static void key(PApplet sketch, char key) {
    sketch.postEvent(new KeyEvent(null, System.currentTimeMillis(), KeyEvent.PRESS, 0, key, key));
    sketch.postEvent(new KeyEvent(null, System.currentTimeMillis(), KeyEvent.RELEASE, 0, key, key));
  }

  static void mouse(PApplet sketch, int action, int x, int y, int button) {
    sketch.postEvent(new MouseEvent(null, System.currentTimeMillis(), action, 0, x, y, button, 1));
  }

  static void click(PApplet sketch, int x, int y) {
    mouse(sketch, MouseEvent.PRESS, x, y, PConstants.LEFT);
    mouse(sketch, MouseEvent.RELEASE, x, y, PConstants.LEFT);
  }

  @Override
  public void close() throws Exception {
    port.closePort();
    socat.destroy();
  }
}
