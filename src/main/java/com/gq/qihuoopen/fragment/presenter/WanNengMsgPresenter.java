/*
 * Loads a TheNewsMsg for an id through DataManager.fetchWnMsg and shows it on a WanNengMsgView.
 * Beyond the last message received, the presenter keeps no data of its own. The call order is
 * initialize, attachView, loadNews, then detachView when the page is destroyed. Requests run on
 * the IO scheduler and deliver on the Android main thread, where onCompleted hands the stored
 * message to showNewsMsg and onError shows a fixed failure text.
 */
package com.gq.qihuoopen.fragment.presenter;

import android.content.Context;

import com.gq.qihuoopen.api.api_magger.DataManager;
import com.gq.qihuoopen.fragment.model.TheNewsMsg;
import com.gq.qihuoopen.fragment.view.WanNengMsgView;
import com.gq.qihuoopen.login.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WanNengMsgPresenter {
    private WanNengMsgView view;
    private CompositeSubscription subscriptions;
    private DataManager dataManager;
    private TheNewsMsg news;
    private Context context;

    public WanNengMsgPresenter(Context context) {
        this.context = context;
    }

    public void initialize() {
        dataManager = new DataManager(context);
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View v) {
        view = (WanNengMsgView) v;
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
        // Fails with NullPointerException if initialize has not run, since subscriptions and
        // dataManager start out null.
        subscriptions.add(dataManager.fetchWnMsg(id)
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
                                // The Throwable is not inspected, so every failure looks the same
                                // to the view.
                                view.showError("请求失败");
                            }
                        })
        );
    }
}
