/*
 * Around-closure for login. Run ignores its argument and forwards state slots 1 to 3 as Strings
 * and slot 4 as the JoinPoint to loginBody on the slot 0 instance.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginClosure extends AroundClosure {

    public LoginClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.loginBody((PersonalAPIImp) state[0], (String) state[1],
                (String) state[2], (String) state[3], (JoinPoint) state[4]);
    }
}
