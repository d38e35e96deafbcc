/*
 * Drives program B, started once for the class by ProgramBRunning, through tests that JUnit runs
 * in @Order sequence because they share one sketch and one board: the handshake, button commands,
 * a slider drag and the colour cycle. Each request the sketch makes is played out by
 * Board.answerRequest, which returns its command and two data bytes, so every sketch action has to
 * be answered before the next one.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.MethodOrderer.OrderAnnotation;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import processing.core.PConstants;
import processing.event.MouseEvent;

/** Program B with a board that answers hardware id 24, the 24-channel mono board, and firmware 0. */
@TestMethodOrder(OrderAnnotation.class)
class ProgramBTest extends ProgramBRunning {
  @Test
  @Order(1)
  void connectionRequestIdentifiesTheBoard() throws Exception {
    // The first request carries command 4; the board's reply of hardware id 24 and firmware 0 sets
    // the name, firmware label and LED count.
    assertArrayEquals(new int[] {4, 0, 0}, board.answerRequest());
    board.write(24, 0);
    // The reply is handled on the sketch's threads, so the test polls rather than checking at
    // once.
    Board.await(() -> sketch.DeviceName.equals("24 Chan. H.C. Mono"));
    assertEquals("Demo Firmware", sketch.DeviceFirmware);
    assertEquals(24, sketch.LEDTotal);
  }

  @Test
  @Order(2)
  void liveModeAndSettingsSendTheirCommands() throws Exception {
    Board.click(sketch, 580, 15);   // LiveMode
    assertArrayEquals(new int[] {60, 0, 0}, board.answerRequest());
    assertTrue(sketch.Buttons[0].Selected);
    Board.click(sketch, 330, 45);   // Setting Down
    assertArrayEquals(new int[] {91, 0, 0}, board.answerRequest());
    // Setting Down also leaves live mode, once its request has been answered.
    Board.await(() -> !sketch.Buttons[0].Selected);
    Board.await(() -> !sketch.Buttons[3].Selected);   // momentary
    // The space bar sends the same command, 60, as the LiveMode button.
    Board.key(sketch, ' ');
    assertArrayEquals(new int[] {60, 0, 0}, board.answerRequest());
    assertTrue(sketch.Buttons[0].Selected);
    Board.click(sketch, 420, 45);   // Setting Up
    assertArrayEquals(new int[] {90, 0, 0}, board.answerRequest());
    Board.await(() -> !sketch.Buttons[0].Selected);
    Board.await(() -> !sketch.Buttons[4].Selected);
  }

  @Test
  @Order(3)
  void draggingASliderSetsItsLedAndWritesLiveFrames() throws Exception {
    // Slider 10 (index 9) spans x 380..580; a quarter along is 384 of 0..1536: orange.
    Board.mouse(sketch, MouseEvent.PRESS, 430, 120, PConstants.LEFT);
    // A frame holds 24 red bytes, then 24 green, then 24 blue, so LED 9 is at 9, 33 and 57; x 430
    // is 50 of 200 pixels along.
    int[] frame = board.read(72);
    assertArrayEquals(new int[] {255, 129, 0}, new int[] {frame[9], frame[24 + 9], frame[48 + 9]});
    assertEquals(sketch.color(255, 129, 0), sketch.get(350, 120));   // its swatch
    Board.mouse(sketch, MouseEvent.RELEASE, 430, 120, PConstants.LEFT);
    // Frames keep coming until the release, so only a whole number of 72-byte frames may follow.
    assertEquals(0, board.drain() % 72);
  }

  @Test
  @Order(4)
  void colourCycleGoesRoundTheRainbowAndBackToRed() throws Exception {
    Board.click(sketch, 120, 45);   // Color Cycle
    List<List<Integer>> corners = new ArrayList<>();
    // Stops at seven matches or 2000 frames, so a stalled cycle fails the assertion instead of
    // hanging.
    for (int frames = 0; corners.size() < 7 && frames < 2000; frames++) {
      int[] frame = board.read(72);
      // Keeps frames whose first LED has each channel at 0 or 255, e.g. 255, 255, 0, but not 255,
      // 128, 0.
      if (frame[0] % 255 == 0 && frame[24] % 255 == 0 && frame[48] % 255 == 0) {
        corners.add(List.of(frame[0], frame[24], frame[48]));
      }
    }
    assertEquals(List.of(List.of(255, 255, 0), List.of(0, 255, 0), List.of(0, 255, 255), List.of(0, 0, 255),
        List.of(255, 0, 255), List.of(255, 255, 255), List.of(255, 0, 0)), corners);
    int[] frame = board.read(72);
    // Just past red the last LED has moved one step, to 255, 1, 0.
    assertArrayEquals(new int[] {255, 1, 0}, new int[] {frame[23], frame[24 + 23], frame[48 + 23]});
    // The second click stops the cycle; drain then empties frames already written.
    Board.click(sketch, 120, 45);
    board.drain();
  }
}
