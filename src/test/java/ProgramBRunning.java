import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/** Program B started by its main, with the test class playing the board behind its serial port. */
abstract class ProgramBRunning {
  static Board board;
  static ChromationSystemsRGBdemo sketch;

  @BeforeAll
  static void start() throws Exception {
    board = new Board();
    ChromationSystemsRGBdemo.main(new String[0]);
    sketch = Board.sketch(ChromationSystemsRGBdemo.class);
  }

  @AfterAll
  static void stop() throws Exception {
    board.close();
  }
}
