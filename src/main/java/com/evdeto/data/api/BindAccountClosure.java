/*
 * Around-closure for bindAccount. Its run ignores its args and rebuilds the call from state: the
 * instance at 0, five Strings at 1 to 5, and the JoinPoint at 6.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BindAccountClosure extends AroundClosure {

    public BindAccountClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.bindAccountBody((PersonalAPIImp) state[0], (String) state[1],
                (String) state[2], (String) state[3], (String) state[4],
                (String) state[5], (JoinPoint) state[6]);
    }
}
