/*
 * Around-closure for personDetailModify, the widest one. Run ignores its argument and unpacks a
 * nine-slot state (instance, seven Strings in parameter order, then JoinPoint) into
 * personDetailModifyBody.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonDetailModifyClosure extends AroundClosure {

    public PersonDetailModifyClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.personDetailModifyBody((PersonalAPIImp) state[0], (String) state[1],
                (String) state[2], (String) state[3], (String) state[4],
                (String) state[5], (String) state[6], (String) state[7],
                (JoinPoint) state[8]);
    }
}
