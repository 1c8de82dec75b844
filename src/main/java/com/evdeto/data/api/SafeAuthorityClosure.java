/*
 * Around-closure for safeAuthority. Run ignores its argument and calls safeAuthorityBody with the
 * instance, clientSign and JoinPoint from state.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SafeAuthorityClosure extends AroundClosure {

    public SafeAuthorityClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.safeAuthorityBody((PersonalAPIImp) state[0], (String) state[1],
                (JoinPoint) state[2]);
    }
}
