// Stand-in for Kawa's kawa.lib.strings: string-append joins its texts.
package kawa.lib;

import gnu.mapping.Procedure;
import java.util.Arrays;
import java.util.stream.Collectors;

public class strings
{
  public static final Procedure string$Mnappend =
      args -> Arrays.stream(args).map(String::valueOf).collect(Collectors.joining());
}
