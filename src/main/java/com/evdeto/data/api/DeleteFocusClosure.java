/*
 * Around-closure that replays deleteFocus. Run discards its parameter and passes deleteFocusBody
 * the instance in state[0], two Strings from state[1] and state[2], and the JoinPoint in state[3].
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteFocusClosure extends AroundClosure {

    public DeleteFocusClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.deleteFocusBody((PersonalAPIImp) state[0], (String) state[1],
                (String) state[2], (JoinPoint) state[3]);
    }
}
