/*
 * Replays what PayAPIImp.recordPay captured into PayAPIImp.recordPayAround, which calls recordPay
 * on the wrapped PayAPI rather than on the wrapper, so the aspect is not entered again.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecordPayClosure extends AroundClosure {
    public RecordPayClosure(Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        // Six slots: 0 is the instance, 1 to 4 are the arguments, and 5 is the join point.
        Object[] state = this.state;
        PayAPIImp inst = (PayAPIImp) state[0];
        String tradeId = (String) state[1];
        String tradeType = (String) state[2];
        String payType = (String) state[3];
        String clientSign = (String) state[4];
        JoinPoint thisJoinPoint = (JoinPoint) state[5];
        return PayAPIImp.recordPayAround(inst, tradeId, tradeType, payType, clientSign, thisJoinPoint);
    }
}
