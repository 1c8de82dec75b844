/*
 * Around-closure for sendSuggestion. Run discards its parameter and passes sendSuggestionBody the
 * instance, content, clientSign and JoinPoint held in state.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendSuggestionClosure extends AroundClosure {

    public SendSuggestionClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.sendSuggestionBody((PersonalAPIImp) state[0], (String) state[1],
                (String) state[2], (JoinPoint) state[3]);
    }
}
