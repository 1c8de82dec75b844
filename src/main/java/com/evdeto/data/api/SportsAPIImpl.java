/*
 * Wraps another SportsAPI so that each of its six calls passes through AutoSignAspect.sign. Each
 * public method builds a join point from a static descriptor, packs this, its arguments and that
 * join point into an array, and hands sign a closure over that array. When the closure runs, it
 * calls the matching static AroundBody method, which forwards the arguments to the wrapped
 * sportsAPI. The descriptors are filled once by the static initializer, before any instance method
 * can run. Throwables from the aspect reach the caller unwrapped through rethrow.
 */
package com.evdeto.data.api;

import com.evdeto.data.api.model.SportParser.PeriodRecordParser;
import com.evdeto.data.api.model.SportParser.RunRecordParser;
import com.evdeto.data.api.model.SportParser.StartRunParser;
import com.evdeto.data.api.model.SuperParser;

import org.drasalio.gintonic.annotation.AutoSign;
import org.drasalio.gintonic.aspect.AutoSignAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit.Result;
import retrofit.http.Field;

import rx.Observable;

public class SportsAPIImpl implements SportsAPI {
    /**
     * Each descriptor stays null until initJoinPointParts runs and is then shared by every call to
     * its method through Factory.makeJP.
     */
    private static JoinPoint.StaticPart startRunPart = null;
    private static JoinPoint.StaticPart endRunPart = null;
    private static JoinPoint.StaticPart setGoalDistancePart = null;
    private static JoinPoint.StaticPart getRecordsPart = null;
    private static JoinPoint.StaticPart getRunCordsPart = null;
    private static JoinPoint.StaticPart upLoadDatasPart = null;
    /**
     * The delegate that every AroundBody method calls; the constructor does not check it, so a
     * null value fails only when a closure runs.
     */
    SportsAPI sportsAPI;

    static {
        initJoinPointParts();
    }

    // Static join point descriptions handed to the AutoSign aspect.
    private static void initJoinPointParts() {
        // One factory builds all six descriptors, tying each to this class.
        Factory factory = new Factory("SportsAPIImpl.java", SportsAPIImpl.class);
        // The colon-separated type and name strings list the parameters in the same order they are
        // later passed to makeJP; "1" is the public modifier bit.
        startRunPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startRun", "com.evdeto.data.api.SportsAPIImpl",
                "java.lang.String:java.lang.String", "isIn:clientSign", "", "rx.Observable"), 27);
        endRunPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "endRun", "com.evdeto.data.api.SportsAPIImpl",
                "java.lang.String:java.lang.String", "runningId:clientSign", "", "rx.Observable"), 33);
        setGoalDistancePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setGoalDistance", "com.evdeto.data.api.SportsAPIImpl",
                "java.lang.String:java.lang.String", "goalDistance:clientSign", "", "rx.Observable"), 39);
        getRecordsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRecords", "com.evdeto.data.api.SportsAPIImpl",
                "java.lang.String:java.lang.String", "days:clientSign", "", "rx.Observable"), 45);
        getRunCordsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getRunCords", "com.evdeto.data.api.SportsAPIImpl",
                "java.lang.String:java.lang.String", "custId:clientSign", "", "rx.Observable"), 51);
        // Eleven String parameters, in the same order as the upLoadDatas arguments and the array
        // given to makeJP below.
        upLoadDatasPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "upLoadDatas", "com.evdeto.data.api.SportsAPIImpl",
                "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                "runningId:isRun:step:distance:longitude:latitude:province:city:district:street:clientSign", "",
                "rx.Observable"), 67);
    }

    public SportsAPIImpl( SportsAPI sportsAPI) {
        this.sportsAPI = sportsAPI;
    }

    /**************   运动   ******************/

    static final Observable startRunAroundBody(SportsAPIImpl self, String isIn, String clientSign, JoinPoint point) {
        return self.sportsAPI.startRun(isIn,clientSign);
    }

    @Override
    @AutoSign
    public Observable<Result<StartRunParser>> startRun(@Field("isIn") String isIn, @Field("clientSign") String clientSign) {
        try {
            // The instance is passed as both the executing object and the target, followed by the
            // arguments in the descriptor's order.
            JoinPoint point = Factory.makeJP(startRunPart, this, this, isIn, clientSign);
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            // Order is this, isIn, clientSign, point, matching indexes 0 to 3 read in
            // AjcClosure1.run.
            Object[] state = {this, isIn, clientSign, point};
            // Whatever sign returns is cast to Observable and returned; a value of another type
            // would throw ClassCastException here.
            return (Observable) aspect.sign(new SportsAPIImpl$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only lets this path end without a return
            // value.
            throw rethrow(thrown);
        }
    }

    /**
     * Called only from AjcClosure3.run; the join point is unused.
     */
    static final Observable endRunAroundBody(SportsAPIImpl self, String runningId, String clientSign, JoinPoint point) {
        return self.sportsAPI.endRun(runningId,clientSign);
    }

    @Override
    @AutoSign
    public Observable<Result<SuperParser>> endRun(@Field("runningId") String runningId, @Field("clientSign") String clientSign) {
        try {
            JoinPoint point = Factory.makeJP(endRunPart, this, this, runningId, clientSign);
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            // Order is this, runningId, clientSign, point, matching AjcClosure3.run.
            Object[] state = {this, runningId, clientSign, point};
            return (Observable) aspect.sign(new SportsAPIImpl$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called only from AjcClosure5.run; the join point is unused.
     */
    static final Observable setGoalDistanceAroundBody(SportsAPIImpl self, String goalDistance, String clientSign, JoinPoint point) {
        return self.sportsAPI.setGoalDistance(goalDistance, clientSign);
    }

    @Override
    @AutoSign
    public Observable<Result<SuperParser>> setGoalDistance(@Field("goalDistance") String goalDistance, @Field("clientSign") String clientSign) {
        try {
            JoinPoint point = Factory.makeJP(setGoalDistancePart, this, this, goalDistance, clientSign);
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            // Order is this, goalDistance, clientSign, point, matching AjcClosure5.run.
            Object[] state = {this, goalDistance, clientSign, point};
            return (Observable) aspect.sign(new SportsAPIImpl$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called only from AjcClosure7.run; the join point is unused.
     */
    static final Observable getRecordsAroundBody(SportsAPIImpl self, String days, String clientSign, JoinPoint point) {
        return self.sportsAPI.getRecords(days, clientSign);
    }

    @Override
    @AutoSign
    public Observable<Result<PeriodRecordParser>> getRecords(@Field("days") String days, @Field("clientSign") String clientSign) {
        try {
            JoinPoint point = Factory.makeJP(getRecordsPart, this, this, days, clientSign);
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            // Order is this, days, clientSign, point, matching AjcClosure7.run.
            Object[] state = {this, days, clientSign, point};
            return (Observable) aspect.sign(new SportsAPIImpl$AjcClosure7(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called only from AjcClosure9.run; the join point is unused.
     */
    static final Observable getRunCordsAroundBody(SportsAPIImpl self, String custId, String clientSign, JoinPoint point) {
        return self.sportsAPI.getRunCords(custId, clientSign);
    }

    @Override
    @AutoSign
    public Observable<Result<RunRecordParser>> getRunCords(@Field("custId") String custId, @Field("clientSign") String clientSign) {
        try {
            JoinPoint point = Factory.makeJP(getRunCordsPart, this, this, custId, clientSign);
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            // Order is this, custId, clientSign, point, matching AjcClosure9.run.
            Object[] state = {this, custId, clientSign, point};
            return (Observable) aspect.sign(new SportsAPIImpl$AjcClosure9(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called only from AjcClosure11.run; the join point is unused and the eleven strings are
     * forwarded in order.
     */
    static final Observable upLoadDatasAroundBody(SportsAPIImpl self, String runningId, String isRun, String step,
                                                  String distance, String longitude, String latitude,
                                                  String province, String city, String district,
                                                  String street, String clientSign, JoinPoint point) {
        return self.sportsAPI.upLoadDatas(runningId, isRun, step, distance, longitude,
                latitude, province, city, district, street, clientSign);
    }

    @Override
    @AutoSign
    public Observable<Result<SuperParser>> upLoadDatas(@Field("runningId") String runningId, @Field("isRun") String isRun, @Field("step") String step,
                                                       @Field("distance") String distance, @Field("longitude") String longitude, @Field("latitude") String latitude,
                                                       @Field("province") String province, @Field("city") String city, @Field("district") String district,
                                                       @Field("street") String street, @Field("clientSign") String clientSign) {
        try {
            // The eleven arguments go in as one Object array instead of separate parameters, still
            // in descriptor order.
            JoinPoint point = Factory.makeJP(upLoadDatasPart, this, this,
                    new Object[]{runningId, isRun, step, distance, longitude, latitude, province, city, district,
                    street, clientSign});
            AutoSignAspect aspect = AutoSignAspect.aspectOf();
            // Thirteen entries: this, the eleven strings, then the join point, matching indexes 0
            // to 12 in AjcClosure11.run.
            Object[] state = {this, runningId, isRun, step, distance, longitude, latitude, province, city, district,
                    street, clientSign, point};
            return (Observable) aspect.sign(new SportsAPIImpl$AjcClosure11(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, so the aspect's exceptions pass through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The callers declare no checked exceptions, so T is inferred as RuntimeException; the
        // erased cast lets any throwable, checked or not, leave unchanged without wrapping.
        throw (T) thrown;
    }
}
