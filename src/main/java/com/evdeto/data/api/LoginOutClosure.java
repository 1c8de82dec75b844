/*
 * Around-closure for loginOut. Run ignores its args and calls loginOutBody with the instance,
 * clientSign and JoinPoint held in state.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginOutClosure extends AroundClosure {

    public LoginOutClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.loginOutBody((PersonalAPIImp) state[0],
                (String) state[1], (JoinPoint) state[2]);
    }
}
