// Stand-in for App Inventor's YAIL runtime (served by no registry): the form environment, calls on
// components by reflection, the loops and the primitives that Screen1 and its frames call. Lists
// are 1-based; a primitive's arguments are coerced by their types (number, text, list, any), and
// any failure is an error that names the operation.
package com.google.youngandroid;

import gnu.lists.LList;
import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class runtime
{
  public static final Object $Stthe$Mnnull$Mnvalue$St = null;
  private static final Object NO = new Object();
  private static final Map<Object, Object> components = new HashMap<>();
  private static final Map<Object, Object> globals = new HashMap<>();

  public static final Procedure yail$Mnequal$Qu = a -> {
    Object x = number(a[0]), y = number(a[1]);
    return x != NO && y != NO ? ((Number) x).doubleValue() == ((Number) y).doubleValue()
        : java.util.Objects.equals(a[0], a[1]);
  };
  public static final Procedure yail$Mnlist$Mnget$Mnitem = a -> list(a[0]).get(index(a[1]));
  public static final Procedure yail$Mnlist$Mnremove$Mnitem$Ex = a -> {
    list(a[0]).remove(index(a[1]));
    return null;
  };
  public static final Procedure yail$Mnlist$Mnset$Mnitem$Ex = a -> {
    list(a[0]).set(index(a[1]), a[2]);
    return null;
  };
  public static final Procedure yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = a -> {
    list(a[0]).addAll(java.util.Arrays.asList(a).subList(1, a.length));
    return null;
  };
  public static final Procedure yail$Mnlist$Mncopy = a -> new LList(list(a[0]));
  public static final Procedure yail$Mnlist$Mnlength = a -> list(a[0]).size();
  public static final Procedure yail$Mnlist$Mnindex = a -> {
    for (int i = 0; i < list(a[1]).size(); i++)
      if (yail$Mnequal$Qu.applyN(new Object[] {a[0], list(a[1]).get(i)}) == Boolean.TRUE)
        return i + 1;
    return 0;
  };
  public static final Procedure math$Mnconvert$Mndec$Mnbin = a -> Long.toBinaryString(((Number) a[0]).longValue());
  public static final Procedure math$Mnconvert$Mnbin$Mndec = a -> Long.parseLong((String) a[0], 2);
  public static final Procedure yail$Mndivide = a -> {
    if (((Number) a[1]).doubleValue() == 0)
      throw new ArithmeticException("division by zero");
    return ((Number) a[0]).doubleValue() / ((Number) a[1]).doubleValue();
  };
  public static final Procedure format$Mnas$Mndecimal =
      a -> String.format(Locale.ROOT, "%." + ((Number) a[1]).intValue() + "f", ((Number) a[0]).doubleValue());

  private static LList list(Object list) { return (LList) list; }

  private static int index(Object position) { return ((Number) position).intValue() - 1; }

  private static Object number(Object value)
  {
    try {
      // Whole numbers given as text become doubles here ("3" gives 3.0), where YAIL's coercion
      // keeps them exact integers.
      return value instanceof Number ? value : new BigDecimal((String) value).doubleValue();
    } catch (RuntimeException e) {
      return NO;
    }
  }

  private static Object[] coerce(LList args, LList types, Object name)
  {
    Object[] values = new Object[args.size()];
    for (int i = 0; i < values.length; i++) {
      Object value = args.get(i);
      // Other types, such as boolean, pass unchecked here, while the YAIL runtime coerces them
      // too.
      switch (types.get(i).toString()) {
        case "number": value = number(value); break;
        case "text": value = value instanceof String || value instanceof Number ? value.toString() : NO; break;
        case "list": value = value instanceof LList ? value : NO; break;
      }
      if (value == NO)
        throw new IllegalArgumentException("The operation " + name + " cannot accept the arguments: " + args);
      values[i] = value;
    }
    return values;
  }

  public static Object callYailPrimitive(Procedure primitive, LList args, LList types, String name) throws Throwable
  {
    Object[] values = coerce(args, types, name);
    try {
      return primitive.applyN(values);
    } catch (RuntimeException e) {
      throw new IllegalArgumentException("The operation " + name + " failed: " + e.getMessage(), e);
    }
  }

  public static void addToCurrentFormEnvironment(Object name, Object component) { components.put(name, component); }

  public static void addGlobalVarToCurrentFormEnvironment(Object name, Object value) { globals.put(name, value); }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Object name, Object otherwise)
  {
    return globals.getOrDefault(name, otherwise);
  }

  public static Object getProperty$1(Object component, Object property) throws Throwable
  {
    return callComponentMethod(component, property, new LList(), new LList());
  }

  public static Object callComponentMethod(Object component, Object method, LList args, LList types) throws Throwable
  {
    Object target = components.get(component);
    Object[] values = coerce(args, types, method);
    for (Method m : target.getClass().getMethods())
      if (m.getName().equals(method.toString()) && m.getParameterCount() == values.length)
        try {
          return m.invoke(target, values);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
    throw new IllegalArgumentException(component + " has no method " + method);
  }

  public static Object yailForRange(Procedure body, Object start, Object end, Object step) throws Throwable
  {
    // Only counts upward, testing i <= end, while YAIL's for-range counts down when the step is
    // negative.
    for (long i = ((Number) start).longValue(); i <= ((Number) end).longValue(); i += ((Number) step).longValue())
      body.applyN(new Object[] {i});
    return null;
  }

  public static Object yailForEach(Procedure body, Object list) throws Throwable
  {
    for (Object item : list(list))
      body.applyN(new Object[] {item});
    return null;
  }
}
