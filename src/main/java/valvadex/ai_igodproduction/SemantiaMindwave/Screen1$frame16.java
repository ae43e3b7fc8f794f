/*
 * Holds one procedure, reached through addItemProc with selector 31 in both match1 and apply1,
 * that calls component method Lit8 of component Lit5 with the item and an empty string and appends
 * the result to the list in $file.
 */
package valvadex.ai_igodproduction.SemantiaMindwave;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

public class Screen1$frame16 extends ModuleBody
{
  Object $file;
  final ModuleMethod addItemProc;

  Object addItem(Object $item) throws Throwable
  {
    // The string given to each callYailPrimitive is the block name the runtime reports if that
    // call fails; Lit327 and Lit328 are the argument type lists it checks against.
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex,
        LList.list3($file, $item,
            runtime.callComponentMethod(Screen1.Lit5, Screen1.Lit8, LList.list2($item, ""), Screen1.Lit327)),
        Screen1.Lit328,
        "add items to list");
  }

  public Object apply1(ModuleMethod moduleMethod, Object $item) throws Throwable
  {
    switch (moduleMethod.selector)
      {
      case 31:
        return addItem($item);
      }
    return super.apply1(moduleMethod, $item);
  }

  public Screen1$frame16()
  {
    this.addItemProc = new ModuleMethod(this, 31, null, 4097);
  }

  public int match1(ModuleMethod moduleMethod, Object $item, CallContext callContext)
  {
    switch (moduleMethod.selector)
      {
      case 31:
        callContext.value1 = $item; callContext.proc = moduleMethod; callContext.pc = 1;
        return 0;
      }
    return super.match1(moduleMethod, $item, callContext);
  }
}
