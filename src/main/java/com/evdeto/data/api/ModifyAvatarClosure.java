/*
 * Around-closure for modifyAvatar. Run ignores its parameter and unpacks state into
 * modifyAvatarBody as instance, avatar, clientSign and JoinPoint.
 */
package com.evdeto.data.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ModifyAvatarClosure extends AroundClosure {

    public ModifyAvatarClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalAPIImp.modifyAvatarBody((PersonalAPIImp) state[0],
                (String) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
