/*
 * Fills in a signature argument for each executed method annotated with AutoSign. The around
 * advice maps every other parameter name to its argument's string form. It passes that map to
 * SignTools.getSign and writes the result into the parameter named clientSign. It then proceeds
 * with the altered arguments. Methods without such a parameter run unchanged.
 */
package org.drasalio.gintonic.aspect;

import java.util.HashMap;

import org.drasalio.gintonic.internal.SignTools;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class AutoSignAspect {

    private static final AutoSignAspect INSTANCE = new AutoSignAspect();

    /** The one instance: the hand-woven API wrappers call it, and so does the code ajc weaves. */
    public static AutoSignAspect aspectOf() {
        return INSTANCE;
    }

    private static final String POINTCUT_METHOD =
            "execution(@org.drasalio.gintonic.annotation.AutoSign * *(..))";

    @Pointcut(POINTCUT_METHOD)
    public void sign() {
    }

    @Around("sign()")
    public Object sign(ProceedingJoinPoint joinPoint) throws Throwable {
        HashMap<String, String> map = new HashMap<String, String>();
        Object[] args = joinPoint.getArgs();
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        // The signed parameter is found by its exact name, clientSign.
        String[] params = methodSignature.getParameterNames();
        //表示 method 中 clientSign 的指针
        int signIndex = -1;
        for (int i = 0; i < params.length; i++) {
            if (params[i].equals("clientSign")) {
                signIndex = i;
            } else {
                // Every argument except clientSign must be non-null, because toString is called on
                // it here.
                map.put(params[i], args[i].toString());
            }
        }
        //确保 method 里面有 clientSign
        if (signIndex != -1) {
            //获取 sign
            args[signIndex] = SignTools.getSign(map);
        }
        return joinPoint.proceed(args);
    }
}
