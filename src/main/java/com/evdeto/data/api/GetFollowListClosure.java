/*
 * Around-closure for getFollowList. Run discards its args and passes getFollowListBody the
 * instance, four Strings from state slots 1 to 4 and the JoinPoint in slot 5.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetFollowListClosure extends AroundClosure {

    public GetFollowListClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.getFollowListBody((PersonalAPIImp) state[0], (String) state[1],
                (String) state[2], (String) state[3], (String) state[4],
                (JoinPoint) state[5]);
    }
}
