/*
 * Fetches a single TheNewsMsg by id through DataManager.fetchHotMsg and shows it on a
 * HotNewsMsgView. The lifecycle order is initialize, attachView, loadNews, and finally detachView,
 * which cancels outstanding requests so no callback reaches a destroyed view. Callbacks are
 * delivered on the Android main thread. onCompleted, not onNext, drives the display, so the view
 * is updated only once the stream finishes without error.
 */
package com.gq.qihuoopen.fragment.presenter;

import android.content.Context;

import com.gq.qihuoopen.api.api_magger.DataManager;
import com.gq.qihuoopen.fragment.model.TheNewsMsg;
import com.gq.qihuoopen.fragment.view.HotNewsMsgView;
import com.gq.qihuoopen.login.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HotNewsMsgPresenter {
    private HotNewsMsgView view;
    private CompositeSubscription subscriptions;
    private DataManager dataManager;
    private Context context;
    /**
     * Written by onNext and read by onCompleted, and both run on the main thread, so no locking is
     * needed.
     */
    private TheNewsMsg news;

    public HotNewsMsgPresenter(Context context) {
        this.context = context;
    }

    public void initialize() {
        dataManager = new DataManager(context);
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View v) {
        view = (HotNewsMsgView) v;
    }

    /**
     * 取消未完成的请求，页面销毁后不再回调视图
     */
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    public void loadNews(String id) {
        subscriptions.add(dataManager.fetchHotMsg(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<TheNewsMsg>() {
                            @Override
                            public void onNext(TheNewsMsg t) {
                                news = t;
                            }

                            @Override
                            public void onCompleted() {
                                if (news != null) {
                                    view.showNewsMsg(news);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The Throwable is dropped, so every failure shows the same
                                // message.
                                view.showError("请求失败");
                            }
                        })
        );
    }
}
