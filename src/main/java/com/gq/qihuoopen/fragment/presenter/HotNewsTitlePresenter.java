/*
 * Loads a page of HotList entries via DataManager.fetchHotTitles(page) and passes it to a
 * HotNewsTitleView. Call initialize first, then attachView, then loadList as often as needed. Each
 * call adds its subscription to one CompositeSubscription, so detachView can cancel them all
 * together. onNext stores the result and onCompleted hands it to showHotList on the main thread.
 */
package com.gq.qihuoopen.fragment.presenter;

import android.content.Context;

import com.gq.qihuoopen.api.api_magger.DataManager;
import com.gq.qihuoopen.fragment.model.HotList;
import com.gq.qihuoopen.fragment.view.HotNewsTitleView;
import com.gq.qihuoopen.login.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HotNewsTitlePresenter {
    private HotNewsTitleView view;
    private CompositeSubscription subscriptions;
    private DataManager dataManager;
    private Context context;
    private HotList list;

    public HotNewsTitlePresenter(Context context) {
        this.context = context;
    }

    public void initialize() {
        dataManager = new DataManager(context);
        subscriptions = new CompositeSubscription();
    }

    public void loadList(int page) {
        // Several loadList calls may be in flight together, all writing the same list field, so
        // each completion shows whatever list holds at that moment.
        subscriptions.add(dataManager.fetchHotTitles(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotList>() {
                    @Override
                    public void onNext(HotList l) {
                        list = l;
                    }

                    @Override
                    public void onCompleted() {
                        if (list != null) {
                            view.showHotList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error details are not passed on, and the view gets only a fixed string.
                        view.showError("请求失败");
                    }
                })
        );
    }

    public void attachView(View v) {
        view=(HotNewsTitleView)v;
    }

    /**
     * 取消未完成的请求，页面销毁后不再回调视图
     */
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
