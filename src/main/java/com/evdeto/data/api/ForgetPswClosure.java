/*
 * Around-closure for forgetPsw. Run ignores its argument and passes forgetPswBody the instance in
 * slot 0, state slots 1 to 4 as Strings and slot 5 as the JoinPoint.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForgetPswClosure extends AroundClosure {

    public ForgetPswClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.forgetPswBody((PersonalAPIImp) state[0], (String) state[1],
                (String) state[2], (String) state[3], (String) state[4],
                (JoinPoint) state[5]);
    }
}
