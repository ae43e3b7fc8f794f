/*
 * Drives a whole recorded session through Screen1 under Robolectric and prints each shown reading
 * and the exported file, for inspection rather than assertion.
 */
package valvadex.ai_igodproduction.SemantiaMindwave;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Screen1 as Android starts it, with the headset stand-in replaying the file named by
 * -Dmindwave.headset. The clock ticks once per recorded packet; each reading is shown and saved,
 * then all are exported.
 */
@RunWith(RobolectricTestRunner.class)
public class Screen1Start
{
  @Test
  public void start() throws Exception
  {
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    // Packets are counted once, at 36 bytes each, before the loop; the Timer takes one per tick,
    // so one idle second per packet consumes them all and leaves any partial tail unread.
    for (int packets = screen.BluetoothClient1.BytesAvailableToReceive() / 36; packets > 0; packets--) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      System.out.println(screen.Label1.getText());
      screen.Button1.performClick();
    }
    screen.Button2.performClick();
    System.out.print(new String(Files.readAllBytes(new File(screen.getFilesDir(), "mindwave.txt").toPath())));
  }
}
