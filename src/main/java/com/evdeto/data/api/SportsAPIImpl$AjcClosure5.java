/*
 * Unpacks the array captured at construction and passes the SportsAPIImpl instance, both strings
 * and the join point to SportsAPIImpl.setGoalDistanceAroundBody.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SportsAPIImpl$AjcClosure5 extends AroundClosure {
  public SportsAPIImpl$AjcClosure5(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The args parameter is ignored; every value comes from the array handed to the constructor.
    Object[] countAndState = ((Object[]) state);
    // Indexes 0 to 3 must match the array built in SportsAPIImpl.setGoalDistance, or a cast here
    // throws ClassCastException.
    return SportsAPIImpl.setGoalDistanceAroundBody(((SportsAPIImpl) countAndState[0]), ((String) countAndState[1]), ((String) countAndState[2]), ((JoinPoint) countAndState[3]));
  }
}
