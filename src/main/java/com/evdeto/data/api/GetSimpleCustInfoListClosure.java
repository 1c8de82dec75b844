/*
 * Around-closure for getSimpleCustInfoList. Run ignores its parameter and passes the instance, the
 * custIds String, clientSign and the JoinPoint from state to getSimpleCustInfoListBody.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetSimpleCustInfoListClosure extends AroundClosure {

    public GetSimpleCustInfoListClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.getSimpleCustInfoListBody((PersonalAPIImp) state[0], (String) state[1],
                (String) state[2], (JoinPoint) state[3]);
    }
}
