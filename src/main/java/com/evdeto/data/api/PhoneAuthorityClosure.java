/*
 * Around-closure for phoneAuthority. Run ignores its argument and calls phoneAuthorityBody with
 * state unpacked as instance, phone, clientSign and JoinPoint.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhoneAuthorityClosure extends AroundClosure {

    public PhoneAuthorityClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.phoneAuthorityBody((PersonalAPIImp) state[0], (String) state[1],
                (String) state[2], (JoinPoint) state[3]);
    }
}
