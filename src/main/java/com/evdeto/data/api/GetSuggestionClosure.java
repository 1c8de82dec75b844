/*
 * Around-closure for getSuggestion. Run discards its args and calls getSuggestionBody with state
 * cast to instance, id, clientSign and JoinPoint.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetSuggestionClosure extends AroundClosure {

    public GetSuggestionClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.getSuggestionBody((PersonalAPIImp) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
