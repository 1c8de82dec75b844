package com.evdeto.data.api;

import com.evdeto.data.api.model.SportParser.PeriodRecordParser;
import com.evdeto.data.api.model.SportParser.RunRecordParser;
import com.evdeto.data.api.model.SportParser.StartRunParser;
import com.evdeto.data.api.model.SuperParser;

import retrofit.Result;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface SportsAPI {

    /**
     * 运动上报
     *
     * @param runningId 跑步ID
     * @param isRun     是否慢跑
     * @param step      步数
     * @param distance  距离
     * @param longitude 经度
     * @param latitude  纬度
     * @param province  省
     * @param city      市
     * @param district  区
     * @param street    街道
     * @param clientSign 签名
     * @return Observable
     */
    @FormUrlEncoded
    @POST("sensorRecord/AddRecord.html")
    Observable<Result<SuperParser>> upLoadDatas(@Field("runningId") String runningId,
                                                @Field("isRun") String isRun,
                                                @Field("step") String step,
                                                @Field("distance") String distance,
                                                @Field("longitude") String longitude,
                                                @Field("latitude") String latitude,
                                                @Field("province") String province,
                                                @Field("city") String city,
                                                @Field("district") String district,
                                                @Field("street") String street,
                                                @Field("clientSign") String clientSign
    );

    /**
     * 设置目标距离
     *
     * @param goalDistance 目标距离
     * @param clientSign   签名
     * @return Observable
     */
    @FormUrlEncoded
    @POST("running/SetGoalDistance.html")
    Observable<Result<SuperParser>> setGoalDistance(@Field("goalDistance") String goalDistance, @Field("clientSign") String clientSign);

    /**
     * 跑步结束
     *
     * @param runningId  跑步ID
     * @param clientSign 签名
     * @return Observable
     */
    @FormUrlEncoded
    @POST("running/EndRunning.html")
    Observable<Result<SuperParser>> endRun(@Field("runningId") String runningId,
                                           @Field("clientSign") String clientSign);

    /**
     * 开始跑步
     *
     * @param clientSign 签名
     * @return Observable
     */
    @FormUrlEncoded
    @POST("running/StartRunning.html")
    Observable<Result<StartRunParser>> startRun(@Field("isIn") String isIn,
                                                @Field("clientSign") String clientSign);

    /**
     * 跑步记录
     *
     * @param days       时间范围
     * @param clientSign 签名
     * @return Observable
     */
    @FormUrlEncoded
    @POST("running/GetRecords.html")
    Observable<Result<PeriodRecordParser>> getRecords(@Field("days") String days,
                                                      @Field("clientSign") String clientSign);

    /**
     * 用户跑步记录
     *
     * @param custId     用户ID
     * @param clientSign 签名
     * @return Observable
     */
    @FormUrlEncoded
    @POST("running/GetCustRecord.html")
    Observable<Result<RunRecordParser>> getRunCords(@Field("custId") String custId,
                                                    @Field("clientSign") String clientSign);
}
