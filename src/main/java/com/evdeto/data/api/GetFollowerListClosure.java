/*
 * Around-closure for getFollowerList. Run ignores its argument and feeds getFollowerListBody the
 * instance, custId, pageNo, pageSize and clientSign from state, with the JoinPoint in slot 5.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetFollowerListClosure extends AroundClosure {

    public GetFollowerListClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.getFollowerListBody((PersonalAPIImp) state[0], (String) state[1],
                (String) state[2], (String) state[3], (String) state[4],
                (JoinPoint) state[5]);
    }
}
