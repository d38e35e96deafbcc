/*
 * Runs program B against a board answering hardware id 99, which the sketch does not know. The
 * ordered tests share the running sketch and board: the handshake, gradient clicks and a
 * right-click. The other two tests skip the port: one sets a slider value and calls CalculateColor
 * directly, the other feeds SetupHardware each known id on a sketch that is constructed but never
 * started.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.MethodOrderer.OrderAnnotation;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import processing.core.PConstants;
import processing.event.MouseEvent;

/** Program B with a board whose hardware id the sketch does not know: it keeps 8 LEDs. */
@TestMethodOrder(OrderAnnotation.class)
class ProgramBUnknownBoardTest extends ProgramBRunning {
  @Test
  @Order(1)
  void unknownBoardChangesOnlyTheName() throws Exception {
    assertArrayEquals(new int[] {4, 0, 0}, board.answerRequest());
    board.write(99, 3);
    Board.await(() -> sketch.DeviceName.equals("Default"));
    // The firmware label stays "None" although the board sent firmware 3.
    assertEquals("None", sketch.DeviceFirmware);
    assertEquals(8, sketch.LEDTotal);
  }

  @Test
  @Order(2)
  void gradientClicksColourTheNextLedAndWrapAfterTheLast() throws Exception {
    Board.click(sketch, 230, 45);   // Open Gradient
    // Nine clicks for 8 LEDs, so the ninth, k = 8, lands back on LED 0.
    for (int k = 0; k < 9; k++) {
      int x = 100 + 50 * k, y = 85 + 40 * k;
      // Reads the gradient pixel under the click, e.g. screen point 100, 85 is image pixel 20, 20.
      int c = sketch.gradientImg.get(x - 80, y - 65);
      int[] colour = {c >> 16 & 0xFF, c >> 8 & 0xFF, c & 0xFF};
      Board.click(sketch, x, y);
      // With 8 LEDs a frame is 24 bytes: 8 red, 8 green, 8 blue.
      int[] frame = board.read(24);
      int led = k % 8;
      assertArrayEquals(colour, new int[] {frame[led], frame[8 + led], frame[16 + led]}, "click " + k);
    }
    assertTrue(sketch.GradientOpen);
    Board.click(sketch, 230, 45);
    // Closing the gradient writes no frame.
    assertEquals(0, board.drain());
    assertFalse(sketch.GradientOpen);
  }

  @Test
  @Order(3)
  void rightClickPrintsTheMouseCoordinates() throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Captures System.out with autoflush; the finally restores it even if the await fails.
    System.setOut(new PrintStream(printed, true));
    try {
      Board.mouse(sketch, MouseEvent.PRESS, 600, 470, PConstants.RIGHT);
      Board.mouse(sketch, MouseEvent.RELEASE, 600, 470, PConstants.RIGHT);
      Board.await(() -> printed.toString().contains("600 - 470"));
    } finally {
      System.setOut(out);
    }
  }

  @Test
  void colourMapCoversEverySliderBand() {
    // Each row is a slider value from one band and its expected red, green and blue.
    int[][] expected = {
        {100, 100, 100, 100}, {300, 255, 45, 0}, {600, 167, 255, 0}, {900, 0, 255, 132},
        {1100, 0, 179, 255}, {1300, 19, 0, 255}, {1536, 255, 0, 255}};
    for (int[] band : expected) {
      // CalculateColor reads the selected slider, so slider 0 is selected before its value is set.
      sketch.SelectedSlider = 0;
      sketch.Sliders[0].Value = band[0];
      sketch.CalculateColor();
      assertArrayEquals(new int[] {band[1], band[2], band[3]}, new int[] {sketch.tempR, sketch.tempG, sketch.tempB}, "value " + band[0]);
    }
  }

  @Test
  void everyKnownBoardSetsItsNameFirmwareAndLedCount() {
    ChromationSystemsRGBdemo fresh = new ChromationSystemsRGBdemo();
    // Ids 11 and 248 both give the same name and 8 LEDs.
    Object[][] boards = {{11, "24 Chan. H.C. RGB", 8}, {248, "24 Chan. H.C. RGB", 8}, {160, "16 Channel RGB", 16}};
    for (Object[] expected : boards) {
      // Reset so each case shows SetupHardware setting the count, not the previous case's value.
      fresh.LEDTotal = 0;
      fresh.HardwareID = (int) expected[0];
      fresh.FirmwareV = 2;
      fresh.SetupHardware();
      assertEquals(expected[1], fresh.DeviceName);
      assertEquals("Firmware v.2", fresh.DeviceFirmware);
      assertEquals(expected[2], fresh.LEDTotal);
    }
  }
}
