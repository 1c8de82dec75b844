/*
 * Replays the instance, paging arguments and join point captured by PayAPIImp.audited into
 * PayAPIImp.auditedAround, which forwards the request to the wrapped PayAPI.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AuditedClosure extends AroundClosure {
    public AuditedClosure(Object[] state) {  //state 为目标对象、方法参数及连接点
        super(state);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        // Slot order must match the array built in PayAPIImp.audited; a mismatch fails here with a
        // ClassCastException.
        Object[] state = this.state;
        PayAPIImp inst = (PayAPIImp) state[0];
        String pageNo = (String) state[1];
        String pageSize = (String) state[2];
        String clientSign = (String) state[3];
        JoinPoint thisJoinPoint = (JoinPoint) state[4];
        return PayAPIImp.auditedAround(inst, pageNo, pageSize, clientSign, thisJoinPoint);
    }
}
