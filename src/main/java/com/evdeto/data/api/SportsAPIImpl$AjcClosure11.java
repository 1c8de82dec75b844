/*
 * Unpacks the thirteen-entry array captured at construction and passes the instance, eleven
 * strings and the join point to SportsAPIImpl.upLoadDatasAroundBody.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SportsAPIImpl$AjcClosure11 extends AroundClosure {
  public SportsAPIImpl$AjcClosure11(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The args parameter is ignored; the constructor's array supplies every value.
    Object[] countAndState = ((Object[]) state);
    // Indexes 0 to 12 must follow the array order built in SportsAPIImpl.upLoadDatas, clientSign
    // last before the join point.
    return SportsAPIImpl.upLoadDatasAroundBody(((SportsAPIImpl) countAndState[0]), ((String) countAndState[1]), ((String) countAndState[2]), ((String) countAndState[3]), ((String) countAndState[4]), ((String) countAndState[5]), ((String) countAndState[6]), ((String) countAndState[7]), ((String) countAndState[8]), ((String) countAndState[9]), ((String) countAndState[10]), ((String) countAndState[11]), ((JoinPoint) countAndState[12]));
  }
}
