/*
 * Replays the instance, the five withdrawal arguments and the join point captured by
 * PayAPIImp.createWithdrawalsTrade into PayAPIImp.createWithdrawalsTradeAround, which makes the
 * call on the wrapped PayAPI.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateWithdrawalsTradeClosure extends AroundClosure {
    public CreateWithdrawalsTradeClosure(Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        // Seven slots: 0 is the instance, 1 to 5 are the arguments in declaration order, and 6 is
        // the join point.
        Object[] state = this.state;
        PayAPIImp inst = (PayAPIImp) state[0];
        String payAccount = (String) state[1];
        String accountName = (String) state[2];
        String payType = (String) state[3];
        String money = (String) state[4];
        String clientSign = (String) state[5];
        JoinPoint thisJoinPoint = (JoinPoint) state[6];
        return PayAPIImp.createWithdrawalsTradeAround(inst, payAccount, accountName, payType, money, clientSign, thisJoinPoint);
    }
}
