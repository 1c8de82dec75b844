/*
 * Collects paged responses into one list. Each parsed page is appended to the list. While items
 * remain, the page number is advanced and this instance is re-emitted on its BehaviorSubject, so a
 * subscriber of that subject can issue the next request. Only when the last page arrives does
 * recursion emit, and it emits the whole accumulated list. The subject, page counter and list are
 * mutable state shared across all pages, so one instance serves one paged load.
 */
package com.evdeto.data.rxjava;

import com.evdeto.data.api.model.SuperParser;

import java.util.ArrayList;
import java.util.List;

import retrofit.Result;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * @Description 分页加载数据
 */
public class Pages {
    private int pageNo;
    private int pageSize;

    private BehaviorSubject<Pages> behaviorSubject;
    private List<SuperParser> parserList;

    private RxCompenent rxCompenent;

    public Pages(int pageNo, int pageSize, RxCompenent rxCompenent){
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.rxCompenent = rxCompenent;
        this.behaviorSubject = BehaviorSubject.create();
        // Because this is a BehaviorSubject, a subscriber that arrives later still receives this
        // initial emission and can start the first request.
        behaviorSubject.onNext(this);
        parserList = new ArrayList<>();
    }

    public static BehaviorSubject<Pages> create(int pageNo, int pageSize, RxCompenent rxCompenent){
        return new Pages(pageNo, pageSize, rxCompenent).getBehaviorSubject();
    }

    /**
     * 收集每一页的结果，未到末页时通过 behaviorSubject 发出下一页请求，到末页后发出全部结果
     * @param observable    网络请求
     */
    public <T>Observable<List<T>> recursion(Observable<Result<T>> observable){
        // Each page passes through background error handling and success unwrapping first. Pages
        // that fail there never reach the filter, so they neither add to the list nor trigger
        // another page.
        return observable.share()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxCompenent.<T>applyBackgrandErrProcess())
                .compose(rxCompenent.<T>applySuccessProcess())
                .filter(new Func1<T, Boolean>() {
                    @Override public Boolean call(T t) {
                        // An exception thrown inside the filter reaches the returned stream as
                        // onError.
                        if (!(t instanceof SuperParser)){ throw new RuntimeException("Pages 递归请求只支持 SuperParser 及其子类"); }

                        Boolean isEnd = false;
                        SuperParser parser = (SuperParser)t;
                        parserList.add(parser);
                        // 判断是否末页
                        if((parser.pageNo * parser.pageSize) < parser.totalCount) {
                            // The end test uses the counters reported in the response, not
                            // this.pageNo. With pageNo 2, pageSize 10 and totalCount 25, 20 < 25,
                            // so page 3 is requested. Page 3 gives 30 >= 25 and ends the load. The
                            // counter is incremented before re-emitting so that subscribers
                            // reading getPageNo see the next page.
                            pageNo += 1;    // 没读完，递归读取
                            behaviorSubject.onNext(Pages.this);
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }

                        // Pages before the last are dropped here, so the returned Observable emits
                        // once per completed load.
                        return isEnd;
                    }
                })
                .map(new Func1<T, List<T>>() {
                    @Override
                    public List<T> call(T t) {
                        // Returns the live accumulated list rather than a copy. The unchecked cast
                        // relies on every element being a T that passed the instanceof check.
                        return (List<T>) Pages.this.parserList;
                    }
                });
    }

    public BehaviorSubject<Pages> getBehaviorSubject() {
        return behaviorSubject;
    }

    public void setBehaviorSubject(BehaviorSubject<Pages> behaviorSubject) {
        this.behaviorSubject = behaviorSubject;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<SuperParser> getParserList() {
        return parserList;
    }

    public void addParser(SuperParser superParser) {
        this.parserList.add(superParser);
    }
}
