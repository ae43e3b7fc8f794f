// Stand-in for Kawa's gnu.mapping.Procedure (the Kawa that these classes need is served by no
// registry): a procedure applied to an array of arguments.
package gnu.mapping;

/**
 * An interface here so lambdas fit; Kawa's Procedure is an abstract class.
 */
public interface Procedure
{
  Object applyN(Object[] args) throws Throwable;
}
