// Stand-in for App Inventor's TinyDB: values kept as their text in the activity's
// SharedPreferences, tags listed in sorted order.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.content.SharedPreferences;
import gnu.lists.LList;
import java.util.TreeSet;

public class TinyDB
{
  private final SharedPreferences preferences;

  public TinyDB(Context context)
  {
    preferences = context.getSharedPreferences("TinyDB1", Context.MODE_PRIVATE);
  }

  public void StoreValue(String tag, Object valueToStore)
  {
    // Stores plain text where App Inventor's TinyDB stores JSON; GetValue returns that text.
    preferences.edit().putString(tag, String.valueOf(valueToStore)).commit();
  }

  public Object GetValue(String tag, Object valueIfTagNotThere)
  {
    return preferences.contains(tag) ? preferences.getString(tag, "") : valueIfTagNotThere;
  }

  public LList GetTags() { return new LList(new TreeSet<>(preferences.getAll().keySet())); }
}
