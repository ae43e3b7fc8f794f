// Stand-in for App Inventor's BluetoothClient, the link to the MindWave headset (a device, not
// rebuilt): it replays the recorded bytes in the file named by the system property
// mindwave.headset (decimal numbers, white space between). It is connected when that file was read.
package com.google.appinventor.components.runtime;

import gnu.lists.LList;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayDeque;
import java.util.Scanner;

public class BluetoothClient
{
  private final ArrayDeque<Integer> bytes = new ArrayDeque<>();
  private boolean connected;

  /**
   * Takes no arguments, unlike App Inventor's BluetoothClient, whose constructor takes its
   * ComponentContainer.
   */
  public BluetoothClient()
  {
    try (Scanner in = new Scanner(new File(System.getProperty("mindwave.headset", "")))) {
      while (in.hasNextInt())
        bytes.add(in.nextInt());
      connected = true;
    } catch (FileNotFoundException e) {
      connected = false;
    }
  }

  public boolean IsConnected() { return connected; }

  public int BytesAvailableToReceive() { return bytes.size(); }

  public LList ReceiveUnsignedBytes(int numberOfBytes)
  {
    LList received = new LList();
    while (received.size() < numberOfBytes && !bytes.isEmpty())
      received.add(bytes.poll());
    return received;
  }
}
