// Stand-in for Kawa's gnu.lists.LList, also used as App Inventor's YAIL list: a mutable list that
// prints as App Inventor shows a list, its items between parentheses.
package gnu.lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Mutable and array-backed, where Kawa's LList is a chain of pairs.
 */
public class LList extends ArrayList<Object>
{
  public LList() {}

  public LList(Collection<?> items) { super(items); }

  public static LList list1(Object a) { return new LList(Arrays.asList(a)); }

  public static LList list2(Object a, Object b) { return new LList(Arrays.asList(a, b)); }

  public static LList list3(Object a, Object b, Object c) { return new LList(Arrays.asList(a, b, c)); }

  public String toString()
  {
    StringBuilder text = new StringBuilder("(");
    for (Object item : this)
      text.append(text.length() > 1 ? " " : "").append(item);
    return text.append(')').toString();
  }
}
