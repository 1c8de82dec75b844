/*
 * An AspectJ around-closure for addFocus: run ignores its argument array and calls
 * PersonalAPIImp.addFocusBody with the saved state unpacked as instance, custId, clientSign and
 * JoinPoint.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddFocusClosure extends AroundClosure {

    public AddFocusClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.addFocusBody((PersonalAPIImp) state[0], (String) state[1],
                (String) state[2], (JoinPoint) state[3]);
    }
}
