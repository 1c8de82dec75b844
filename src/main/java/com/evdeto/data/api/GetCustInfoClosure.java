/*
 * Around-closure for getCustInfo. Run ignores its parameter and calls getCustInfoBody with state
 * unpacked as instance, custId, clientSign and JoinPoint.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetCustInfoClosure extends AroundClosure {

    public GetCustInfoClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.getCustInfoBody((PersonalAPIImp) state[0], (String) state[1],
                (String) state[2], (JoinPoint) state[3]);
    }
}
