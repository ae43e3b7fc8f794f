/*
 * Reads 36-byte headset packets over Bluetooth, shows each packet's eight band values as shares of
 * their sum, saves readings to TinyDB under numbered tags and exports them to a text file.
 * onCreate builds the views, registers both components with the YAIL runtime under the names the
 * handlers look up, and starts a one-second clock. Each tick stores the newest whole packet in the
 * global packet, and the Timer and Save each recompute the reading from it. dispatch runs every
 * handler.
 */
package valvadex.ai_igodproduction.SemantiaMindwave;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.appinventor.components.runtime.BluetoothClient;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.youngandroid.runtime;

import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.Procedure;

import java.io.File;
import java.nio.file.Files;

public class Screen1 extends Activity
{
  /**
   * 36 is the packet size in bytes, 7 and 8 end the two frame loops, 1 is their start and step,
   * and 0 starts the sum.
   */
  static final Integer Lit14 = 1, Lit137 = 2, Lit149 = 3, Lit329 = 0, Lit330 = 7, Lit331 = 8, Lit332 = 36;
  static final String Lit76 = "", Lit136 = "packet", Lit5 = "TinyDB1", Lit8 = "GetValue",
      Lit167 = "BluetoothClient1", Lit168 = "IsConnected", Lit333 = "BytesAvailableToReceive",
      Lit334 = "ReceiveUnsignedBytes", Lit335 = "StoreValue", Lit336 = "GetTags";
  /**
   * Coercion type lists, matched to arguments by position; Lit327 (text, any), for instance, turns
   * the numeric tag into text and passes the reading unchanged.
   */
  static final LList Lit327 = LList.list2("text", "any"), Lit328 = LList.list3("list", "any", "any"),
      Lit143 = LList.list2("list", "number"), Lit145 = Lit143, Lit147 = Lit143, Lit150 = Lit143,
      Lit156 = Lit143, Lit172 = Lit143, Lit173 = Lit143, Lit175 = Lit143, Lit177 = Lit143, Lit183 = Lit143,
      Lit146 = LList.list1("number"), Lit148 = Lit146, Lit151 = Lit146, Lit174 = Lit146, Lit176 = Lit146,
      Lit178 = Lit146, Lit338 = Lit146, Lit152 = LList.list3("text", "text", "text"), Lit179 = Lit152,
      Lit153 = LList.list1("text"), Lit180 = Lit153, Lit154 = LList.list2("list", "any"), Lit181 = Lit154,
      Lit155 = LList.list2("number", "number"), Lit182 = Lit155, Lit159 = Lit155, Lit160 = Lit155,
      Lit185 = Lit155, Lit186 = Lit155, Lit339 = Lit155, Lit158 = LList.list2("any", "list"), Lit184 = Lit158,
      Lit161 = LList.list3("list", "number", "any"), Lit187 = Lit161, Lit166 = LList.list2("any", "any"),
      Lit190 = Lit166, Lit337 = LList.list1("list");

  BluetoothClient BluetoothClient1;
  TinyDB TinyDB1;
  TextView Label1;
  Button Button1;
  Button Button2;
  final Handler Clock1 = new Handler(Looper.getMainLooper());
  final Runnable Clock1$Tick = new Runnable() {
    public void run()
    {
      dispatch(a -> Clock1$Timer());
      // Reposting after each run spaces the ticks one second plus the handler's own time apart;
      // dispatch catches errors, so a failing tick never stops the clock.
      Clock1.postDelayed(this, 1000);
    }
  };

  protected void onCreate(Bundle icicle)
  {
    super.onCreate(icicle);
    LinearLayout arrangement = new LinearLayout(this);
    arrangement.setOrientation(LinearLayout.VERTICAL);
    Label1 = new TextView(this);
    arrangement.addView(Label1);
    Button1 = new Button(this);
    Button1.setText("Save");
    Button1.setOnClickListener(view -> dispatch(a -> Button1$Click()));
    arrangement.addView(Button1);
    Button2 = new Button(this);
    Button2.setText("Export");
    Button2.setOnClickListener(view -> dispatch(a -> Button2$Click()));
    arrangement.addView(Button2);
    setContentView(arrangement);
    BluetoothClient1 = new BluetoothClient();
    TinyDB1 = new TinyDB(this);
    runtime.addToCurrentFormEnvironment(Lit167, BluetoothClient1);
    runtime.addToCurrentFormEnvironment(Lit5, TinyDB1);
    runtime.addGlobalVarToCurrentFormEnvironment(Lit136, Lit76);
    Clock1.postDelayed(Clock1$Tick, 1000);
  }

  protected void onDestroy()
  {
    // Without this the self-reposting tick would keep running on the main looper after the
    // activity is gone.
    Clock1.removeCallbacks(Clock1$Tick);
    super.onDestroy();
  }

  /** Runs an event handler; a runtime error is shown to the user, as App Inventor does. */
  void dispatch(Procedure handler)
  {
    try {
      handler.applyN(null);
    } catch (Throwable e) {
      // Catching Throwable keeps a handler's failure, such as the wrapped division-by-zero error,
      // from reaching the looper; the user sees its message instead.
      Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
    }
  }

  public Object Clock1$Timer() throws Throwable
  {
    // At most one packet is taken per tick, and only when all 36 bytes are there; surplus bytes
    // wait for later ticks, and a short tail leaves the previous packet for the rest of the Timer
    // to work from again.
    if (runtime.getProperty$1(Lit167, Lit168) != Boolean.FALSE
        && (Integer) runtime.callComponentMethod(Lit167, Lit333, new LList(), new LList()) >= Lit332)
      runtime.addGlobalVarToCurrentFormEnvironment(Lit136,
          runtime.callComponentMethod(Lit167, Lit334, LList.list1(Lit332), Lit338));
    if (Screen1$frame8.isPacketEmpty() != Boolean.FALSE || Screen1$frame8.isHeadsetConnected() == Boolean.FALSE)
      return null;
    Screen1$frame8 $frame = new Screen1$frame8();
    // A copy, so the global packet stays whole for Save and the next tick whatever the frame does
    // to $payload.
    $frame.$payload = runtime.callYailPrimitive(runtime.yail$Mnlist$Mncopy,
        LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit136, runtime.$Stthe$Mnnull$Mnvalue$St)),
        Lit337, "copy list");
    $frame.$list = new LList();
    $frame.$sumpower = Lit329;
    runtime.yailForRange($frame.removeNumberProc, Lit14, Lit330, Lit14);
    runtime.yailForRange($frame.convertRangeProc, Lit14, Lit331, Lit14);
    runtime.yailForEach($frame.replaceProc, $frame.$list);
    Label1.setText(String.valueOf($frame.$list));
    return null;
  }

  /**
   * Recomputes from the current global packet, not from the label, so two clicks between ticks
   * save the same reading under two tags.
   */
  public Object Button1$Click() throws Throwable
  {
    if (Screen1$frame9.isPacketEmpty() != Boolean.FALSE || Screen1$frame9.isHeadsetConnected() == Boolean.FALSE)
      return null;
    Screen1$frame9 $frame = new Screen1$frame9();
    $frame.$payload = runtime.callYailPrimitive(runtime.yail$Mnlist$Mncopy,
        LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit136, runtime.$Stthe$Mnnull$Mnvalue$St)),
        Lit337, "copy list");
    $frame.$list = new LList();
    $frame.$sumpower = Lit329;
    runtime.yailForRange($frame.removeNumberProc, Lit14, Lit330, Lit14);
    runtime.yailForRange($frame.convertRangeProc, Lit14, Lit331, Lit14);
    runtime.yailForEach($frame.replaceProc, $frame.$list);
    // The tag is the count of stored tags plus one: with 2 stored, 2 + 1 = 3, which the text
    // coercion of Lit327 saves as "3".
    Object $tag = runtime.callYailPrimitive(AddOp.$Pl,
        LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength,
            LList.list1(runtime.callComponentMethod(Lit5, Lit336, new LList(), new LList())), Lit337, "length of list"),
            Lit14),
        Lit339, "+");
    return runtime.callComponentMethod(Lit5, Lit335, LList.list2($tag, $frame.$list), Lit327);
  }

  public Object Button2$Click() throws Throwable
  {
    Screen1$frame16 $frame = new Screen1$frame16();
    $frame.$file = new LList();
    runtime.yailForEach($frame.addItemProc, runtime.callComponentMethod(Lit5, Lit336, new LList(), new LList()));
    StringBuilder text = new StringBuilder();
    // One line per collected item; the tests expect each tag followed by its stored reading.
    for (Object line : (LList) $frame.$file)
      text.append(line).append('\n');
    // Replaces any earlier mindwave.txt in the app's files directory; with nothing stored the file
    // is written empty.
    Files.write(new File(getFilesDir(), "mindwave.txt").toPath(), text.toString().getBytes());
    return null;
  }
}
