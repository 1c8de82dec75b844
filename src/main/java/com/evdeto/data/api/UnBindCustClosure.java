/*
 * Around-closure for unBindCust. Run ignores its args and unpacks state into unBindCustBody as
 * instance, unionType, clientSign and JoinPoint.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UnBindCustClosure extends AroundClosure {

    public UnBindCustClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.unBindCustBody((PersonalAPIImp) state[0], (String) state[1],
                (String) state[2], (JoinPoint) state[3]);
    }
}
