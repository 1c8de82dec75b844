/*
 * Replays the instance, groupId, custId, clientSign and join point captured by
 * PayAPIImp.getOrderParser into PayAPIImp.getOrderParserAround, which makes the call on the
 * wrapped PayAPI.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetOrderParserClosure extends AroundClosure {
    public GetOrderParserClosure(Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        // Layout must match the array built in PayAPIImp.getOrderParser, with the join point at
        // index 4.
        Object[] state = this.state;
        PayAPIImp inst = (PayAPIImp) state[0];
        String groupId = (String) state[1];
        String custId = (String) state[2];
        String clientSign = (String) state[3];
        JoinPoint thisJoinPoint = (JoinPoint) state[4];
        return PayAPIImp.getOrderParserAround(inst, groupId, custId, clientSign, thisJoinPoint);
    }
}
