/*
 * Converts $payload three items at a time: convertAndSum appends each group's number to $list and
 * adds it to $sumpower, and replaceWithPercent then replaces a stored number with its ratio to
 * that sum. Selectors 21 to 24 bind each ModuleMethod to its body and must match across the
 * constructor, apply1 and match1.
 */
package valvadex.ai_igodproduction.SemantiaMindwave;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Screen1$frame9 extends ModuleBody
{
  /**
   * Read at positions Lit14, Lit137 and Lit149 and shortened from position Lit14, so it needs a
   * list reaching those positions before convertAndSum runs.
   */
  Object $payload;
  Object $list;
  /**
   * Used as the divisor in replaceWithPercent, so a ratio covers only the groups added before that
   * call.
   */
  Object $sumpower;
  final ModuleMethod removeNumberProc;
  final ModuleMethod rangeBodyProc;
  final ModuleMethod convertRangeProc;
  final ModuleMethod replaceProc;

  static Object isPacketEmpty() throws Throwable
  {
    // Tests global Lit136, or the runtime null value if that global is unbound, for equality with
    // Lit76.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit136, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit76),
        Screen1.Lit190,
        "=");
    
  }
  
  static Object isHeadsetConnected() throws Throwable {
    return runtime.getProperty$1(Screen1.Lit167, Screen1.Lit168);
    
  }

  /**
   * Ignores its argument, which it takes only to fit its one-argument ModuleMethod.
   */
  Object removePayloadFirst(Object $number) throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnremove$Mnitem$Ex,
        LList.list2($payload, Screen1.Lit14),
        Screen1.Lit172,
        "remove list item");
  }
  
  // Joins the binary forms of the first three payload items into one number,
  // stores it and adds it to the sum, then drops those three items.
  Object convertAndSum(Object $number2) throws Throwable {
	  	// All three items are fetched before the range loop drops any; e.g. items 4, 1 and 5 give
	  	// binary 100, 1 and 101, joined as 1001101 and read back as 77.
	  	Object $convert = runtime.callYailPrimitive(runtime.math$Mnconvert$Mnbin$Mndec,
	            LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
	        	LList.list3(runtime.callYailPrimitive(runtime.math$Mnconvert$Mndec$Mnbin,
	                        LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
	                                LList.list2($payload, Screen1.Lit14),
	                                Screen1.Lit173,
	                                "select list item")),
	                        Screen1.Lit174,
	                        "convert Dec to Hex"),
	        					runtime.callYailPrimitive(runtime.math$Mnconvert$Mndec$Mnbin,
	                        LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
	                                LList.list2($payload, Screen1.Lit137),
	                                Screen1.Lit175,
	                                "select list item")),
	                        Screen1.Lit176,
	                        "convert Dec to Hex"),
	        					runtime.callYailPrimitive(runtime.math$Mnconvert$Mndec$Mnbin,
	                        LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
	                                LList.list2($payload, Screen1.Lit149),
	                                Screen1.Lit177,
	                                "select list item")),
	                        Screen1.Lit178,
	                        "convert Dec to Hex")),
	        			Screen1.Lit179,
	                "join")),
	        		Screen1.Lit180,
	                "convert Hex to Dec");
	    
	    	runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex,
			LList.list2($list, $convert),
			Screen1.Lit181,
			"add items to list");
	    
	    	$sumpower = runtime.callYailPrimitive(AddOp.$Pl, LList.list2($convert,$sumpower),Screen1.Lit182,"+");
	    
	    	// Calls removePayloadFirstAgain through rangeBodyProc for each value from Lit14 to
	    	// Lit149 by step Lit14, each time removing the item then at position Lit14.
	    	return runtime.yailForRange(rangeBodyProc, Screen1.Lit14, Screen1.Lit149, Screen1.Lit14);
	  
  }
  
  Object removePayloadFirstAgain(Object $number3) throws Throwable {
	    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnremove$Mnitem$Ex,
	        LList.list2($payload, Screen1.Lit14),
	        Screen1.Lit183,
	        "remove list item");
  }
  
  Object replaceWithPercent(Object $item) throws Throwable {
	    Object $value = runtime.callYailPrimitive(runtime.format$Mnas$Mndecimal,
	        LList.list2(runtime.callYailPrimitive(runtime.yail$Mndivide,
	                                LList.list2($item, $sumpower),
	                                Screen1.Lit185,
	                                "yail-divide"),
	                        Screen1.Lit137),
	        Screen1.Lit186,
	        "format as decimal");
	    // The first position with an equal value is the one overwritten, so duplicates resolve to
	    // the earliest; e.g. item 30 with $sumpower 120 becomes 0.25 formatted to Lit137 decimal
	    // places.
	    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex,
	    		LList.list3($list, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex,
	                    LList.list2($item, $list),
	                    Screen1.Lit184,
	                    "position in list"),$value),
	    		Screen1.Lit187,
	        "replace list item");
	  }

  public Object apply1(ModuleMethod moduleMethod, Object $number) throws Throwable
  {
    switch (moduleMethod.selector)
      {
      case 21:
        return removePayloadFirst($number);
      case 22:
    	return removePayloadFirstAgain($number);
      case 23:
    	return convertAndSum($number);
      case 24:
    	return replaceWithPercent($number);
      }
    return super.apply1(moduleMethod, $number);
  }

  public Screen1$frame9()
  {
    this.removeNumberProc = new ModuleMethod(this, 21, null, 4097);
    this.rangeBodyProc = new ModuleMethod(this, 22, null, 4097);
    this.convertRangeProc = new ModuleMethod(this, 23, null, 4097);
    this.replaceProc = new ModuleMethod(this, 24, null, 4097);
  }

  public int match1(ModuleMethod moduleMethod, Object $number, CallContext callContext)
  {
    // A return of 0 means the argument matched; pc 1 then routes the call to apply1 with the value
    // kept in value1.
    switch (moduleMethod.selector)
      {
      case 21:
        callContext.value1 = $number; callContext.proc = moduleMethod; callContext.pc = 1;
        return 0;
      case 22:
    	callContext.value1 = $number; callContext.proc = moduleMethod; callContext.pc = 1;
        return 0;
      case 23:
    	callContext.value1 = $number; callContext.proc = moduleMethod; callContext.pc = 1;
        return 0;
      case 24:
    	callContext.value1 = $number; callContext.proc = moduleMethod; callContext.pc = 1;
        return 0;
      }
    return super.match1(moduleMethod, $number, callContext);
  }
}
