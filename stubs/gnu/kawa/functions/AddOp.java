// Stand-in for Kawa's gnu.kawa.functions.AddOp: $Pl adds two numbers, whole when both are whole.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

public class AddOp
{
  /**
   * Two numbers only, and long sums can overflow; Kawa's + takes any count without overflow.
   */
  public static final Procedure $Pl = args -> args[0] instanceof Double || args[1] instanceof Double
      ? (Object) (((Number) args[0]).doubleValue() + ((Number) args[1]).doubleValue())
      : (Object) (((Number) args[0]).longValue() + ((Number) args[1]).longValue());
}
