/*
 * Replays the instance, tradeId, tradeType, clientSign and join point captured by
 * PayAPIImp.payDetail into PayAPIImp.payDetailAround, which calls the wrapped PayAPI.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayDetailClosure extends AroundClosure {
    public PayDetailClosure(Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        // Five slots in the order PayAPIImp.payDetail builds them; unlike recordPay, there is no
        // payType.
        Object[] state = this.state;
        PayAPIImp inst = (PayAPIImp) state[0];
        String tradeId = (String) state[1];
        String tradeType = (String) state[2];
        String clientSign = (String) state[3];
        JoinPoint thisJoinPoint = (JoinPoint) state[4];
        return PayAPIImp.payDetailAround(inst, tradeId, tradeType, clientSign, thisJoinPoint);
    }
}
