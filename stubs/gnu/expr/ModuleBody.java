// Stand-in for Kawa's gnu.expr.ModuleBody: the body whose apply1 and match1 a ModuleMethod calls.
// A subclass handles its own selectors and hands the rest here, which refuses them.
package gnu.expr;

import gnu.mapping.CallContext;

public class ModuleBody
{
  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    throw new IllegalArgumentException("no procedure with selector " + method.selector);
  }

  public int match1(ModuleMethod method, Object arg, CallContext ctx)
  {
    return -1;
  }
}
