/*
 * Around-closure for deleteUser. Run uses only the constructor's state array, casting slot 0 to
 * PersonalAPIImp, slots 1 and 2 to String and slot 3 to JoinPoint.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteUserClosure extends AroundClosure {

    public DeleteUserClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.deleteUserBody((PersonalAPIImp) state[0],
                (String) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
