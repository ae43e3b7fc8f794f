// Stand-in for Kawa's gnu.mapping.CallContext: where match1 leaves the argument and procedure
// that apply1 is then called with.
package gnu.mapping;

public class CallContext
{
  public Object value1;
  public Procedure proc;
  public int pc;
}
