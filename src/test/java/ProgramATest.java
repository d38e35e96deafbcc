/*
 * Starts program A against a Board on a pseudo-terminal, sets all 24 sliders through their fields,
 * then checks that another key writes nothing and the space bar writes one byte per slider, in
 * order, scaled from 0..100 to 0..255.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import guicomponents.GWSlider;
import org.junit.jupiter.api.Test;

class ProgramATest {
  @Test
  void spaceBarSendsTheLevelsInSliderOrderAndOtherKeysNothing() throws Exception {
    try (Board board = new Board()) {
      ChromSys_24ChanUSB_v1.main(new String[0]);
      ChromSys_24ChanUSB_v1 sketch = Board.sketch(ChromSys_24ChanUSB_v1.class);
      int[] expected = new int[24];
      for (int i = 0; i < 24; i++) {
        int level = 8 + 4 * i;   // 8..100, no level whose byte ends in .5
        ((GWSlider) ChromSys_24ChanUSB_v1.class.getDeclaredField("sdr" + (i + 1)).get(sketch)).setValue(level);
        // Rounds the 0..255 byte: level 8 gives 20.4, so 20; level 100 gives 255.
        expected[i] = (int) Math.round(level * 255 / 100.0);
      }
      Board.key(sketch, 'a');
      // drain waits for half a second of quiet, so zero here means the key wrote nothing.
      assertEquals(0, board.drain());
      Board.key(sketch, ' ');
      assertArrayEquals(expected, board.read(24));
      assertEquals(0, board.drain());
    }
  }
}
