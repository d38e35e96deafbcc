/*
 * Stand-in for the USB LED controller board, a device that is not rebuilt here. socat hands it the
 * far end of the pseudo-terminal that a sketch opens as its serial port: it reads what the sketch
 * writes on standard input, answers on standard output and prints what it receives on standard
 * error. It prints every burst as decimal numbers, answers the request q Q z with N and the G that
 * follows with n, then takes a command and its two data bytes and answers with its hardware id byte
 * and its firmware byte: the first and second arguments, 11 and 0 when none are given.
 */
import java.util.StringJoiner;

public class LedControllerBoard {
  public static void main(String[] args) throws Exception {
    int hardwareId = args.length > 0 ? Integer.parseInt(args[0]) : 11;
    int firmware = args.length > 1 ? Integer.parseInt(args[1]) : 0;
    byte[] burst = new byte[4096];
    int[] command = new int[3];
    int requestMatched = 0;   // how much of "qQz" has just arrived
    int commandBytes = -1;    // -1: no request; 0: 'N' sent, waiting for G; 1 to 3: command bytes
    for (int length; (length = System.in.read(burst)) > 0; ) {
      StringJoiner printed = new StringJoiner(" ");
      for (int i = 0; i < length; i++) printed.add(Integer.toString(burst[i] & 0xFF));
      System.err.println("Received: " + printed);
      for (int i = 0; i < length; i++) {
        int b = burst[i] & 0xFF;
        if (commandBytes > 0) {
          command[commandBytes - 1] = b;
          if (commandBytes++ == 3) {
            System.err.println("Command " + command[0] + ", data " + command[1] + " " + command[2]);
            answer(hardwareId, firmware);
            commandBytes = -1;
          }
          continue;
        }
        if (commandBytes == 0 && b == 'G') {
          answer('n');
          commandBytes = 1;
          continue;
        }
        requestMatched = b == "qQz".charAt(requestMatched) ? requestMatched + 1 : b == 'q' ? 1 : 0;
        if (requestMatched == 3) {
          answer('N');
          requestMatched = 0;
          commandBytes = 0;
        }
      }
    }
  }

  static void answer(int... bytes) {
    for (int b : bytes) System.out.write(b);
    System.out.flush();
  }
}
