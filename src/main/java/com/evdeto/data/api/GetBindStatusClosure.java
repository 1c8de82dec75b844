/*
 * Around-closure for getBindStatus. Run reads a seven-slot state array (instance first, five
 * Strings next, JoinPoint last) and returns getBindStatusBody's result unchanged.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetBindStatusClosure extends AroundClosure {

    public GetBindStatusClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.getBindStatusBody((PersonalAPIImp) state[0], (String) state[1],
                (String) state[2], (String) state[3], (String) state[4], (String) state[5],
                (JoinPoint) state[6]);
    }
}
