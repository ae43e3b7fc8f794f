/*
 * Checks Screen1 under Robolectric against recorded or hand-made headset byte files: the shares
 * shown after a tick, that partial packets show and save nothing, the export order, and the toast
 * for an error. Each test starts a fresh activity whose Bluetooth client reads the file named by
 * the mindwave.headset property. Idling the main looper one second drives each tick.
 */
package valvadex.ai_igodproduction.SemantiaMindwave;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test
{
  /**
   * The seven leading bytes of a packet; with 24 band bytes and 5 trailing bytes they make the 36
   * that the Timer waits for.
   */
  static final String HEADER = "170 170 32 2 0 131 24 ";
  static final String SHARES1 = "(0.23 0.07 0.02 0.05 0.13 0.20 0.10 0.20)";
  static final String SHARES2 = "(0.06 0.08 0.03 0.13 0.35 0.10 0.22 0.03)";

  static Screen1 start(String headsetFile)
  {
    // Must be set before building, since the Bluetooth client reads the file in its constructor.
    System.setProperty("mindwave.headset", headsetFile);
    return Robolectric.buildActivity(Screen1.class).setup().get();
  }

  static Screen1 startWith(String bytes) throws Exception
  {
    File file = File.createTempFile("headset", ".txt");
    file.deleteOnExit();
    Files.write(file.toPath(), bytes.getBytes());
    return start(file.getPath());
  }

  static void tick()
  {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  @Test
  public void clockShowsTheShareOfEachBandAndEqualBandsBothGetTheirShare()
  {
    // Bands 2 1 3 (binary forms joined: 10111 = 23), 7, 2, 5, 13, 20, 10, 20: a sum of 100.
    Screen1 screen = start("stubs/headset.txt");
    tick();
    assertEquals(SHARES1, screen.Label1.getText().toString());
  }

  @Test
  public void nothingIsShownOrSavedUntilAWholePacketArrives() throws Exception
  {
    // A file that does not exist leaves the client disconnected.
    Screen1 screen = start("no such headset");
    tick();
    assertEquals("", screen.Label1.getText().toString());

    // Only 16 bytes, fewer than 36, so the packet stays empty and Save, clicked before and after
    // the tick, stores nothing.
    screen = startWith(HEADER + "2 1 3 1 1 1 0 1 0");
    screen.Button1.performClick();
    tick();
    screen.Button1.performClick();
    assertEquals("", screen.Label1.getText().toString());
    assertEquals(0, screen.TinyDB1.GetTags().size());
  }

  @Test
  public void savedReadingsAreExportedInTagOrder() throws Exception
  {
    Screen1 screen = start("stubs/headset.txt");
    tick();
    screen.Button1.performClick();
    tick();
    screen.Button1.performClick();
    screen.Button2.performClick();
    assertEquals("1\n" + SHARES1 + "\n2\n" + SHARES2 + "\n",
        new String(Files.readAllBytes(new File(screen.getFilesDir(), "mindwave.txt").toPath())));
  }

  @Test
  public void silentBandsAreAnErrorThatNamesTheDivision() throws Exception
  {
    // Eight bands of zero make the sum zero, so the share division fails before the label is set,
    // and the toast carries the runtime's wrapped message.
    Screen1 screen = startWith(HEADER + "0 ".repeat(24) + "4 0 5 0 255");
    tick();
    assertEquals("The operation yail-divide failed: division by zero", ShadowToast.getTextOfLatestToast());
    assertEquals("", screen.Label1.getText().toString());
  }
}
