/*
 * Around-closure for getSelfSuggestion. Run unpacks a three-slot state (instance, clientSign,
 * JoinPoint) into getSelfSuggestionBody and ignores the array it is handed.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetSelfSuggestionClosure extends AroundClosure {
    public GetSelfSuggestionClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.getSelfSuggestionBody((PersonalAPIImp) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
