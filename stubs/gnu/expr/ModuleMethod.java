// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure of a ModuleBody, picked by its selector.
// It applies itself by its body's match1 (0 is a match), then apply1 with the matched value.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

public class ModuleMethod implements Procedure
{
  final ModuleBody module;
  public final int selector;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs)
  {
    this.module = module;
    this.selector = selector;
  }

  public Object applyN(Object[] args) throws Throwable
  {
    CallContext ctx = new CallContext();
    // Accepts exactly one argument, where Kawa's ModuleMethod applies any count its body allows.
    if (args.length != 1 || module.match1(this, args[0], ctx) != 0)
      throw new IllegalArgumentException("procedure " + selector + " does not take " + args.length + " argument(s)");
    return module.apply1(this, ctx.value1);
  }
}
