/*
 * Around-closure for register. Run ignores its args and unpacks an eight-slot state (instance, six
 * Strings in parameter order, then the JoinPoint at index 7) into registerBody.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RegisterClosure extends AroundClosure {

    public RegisterClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.registerBody((PersonalAPIImp) state[0], (String) state[1],
                (String) state[2], (String) state[3], (String) state[4],
                (String) state[5], (String) state[6], (JoinPoint) state[7]);
    }
}
