/*
 * Around-closure for getCustInfoSync. Run returns the retrofit Call from getCustInfoSyncBody,
 * built from state slots 0 to 3; run's own argument is ignored.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetCustInfoSyncClosure extends AroundClosure {

    public GetCustInfoSyncClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.getCustInfoSyncBody((PersonalAPIImp) state[0], (String) state[1],
                (String) state[2], (JoinPoint) state[3]);
    }
}
