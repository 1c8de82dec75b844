/*
 * Around-closure for updateCheck. Run ignores its argument and unpacks a seven-slot state
 * (instance, five Strings in parameter order, JoinPoint last) into updateCheckBody.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpdateCheckClosure extends AroundClosure {

    public UpdateCheckClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.updateCheckBody((PersonalAPIImp) state[0], (String) state[1],
                (String) state[2], (String) state[3], (String) state[4],
                (String) state[5], (JoinPoint) state[6]);
    }
}
