/*
 * Fetches a TheNewsMsg by id and an integer argument through DataManager.fetchQihuoMsg and shows
 * it on a QihuoMsgView. The presenter must be initialized and have a view attached before loadNews
 * is called, because both the request setup and the callbacks use those fields. Work runs on the
 * IO scheduler and callbacks run on the Android main thread. detachView cancels outstanding
 * requests so callbacks stop once the page goes away.
 */
package com.gq.qihuoopen.fragment.presenter;

import android.content.Context;

import com.gq.qihuoopen.api.api_magger.DataManager;
import com.gq.qihuoopen.fragment.model.TheNewsMsg;
import com.gq.qihuoopen.fragment.view.QihuoMsgView;
import com.gq.qihuoopen.login.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class QihuoMsgPresenter {
    private QihuoMsgView view;
    private CompositeSubscription subscriptions;
    private DataManager dataManager;
    private TheNewsMsg news;
    private Context context;

    public QihuoMsgPresenter(Context context) {
        this.context = context;
    }

    public void initialize() {
        dataManager = new DataManager(context);
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View v) {
        view = (QihuoMsgView) v;
    }

    /**
     * 取消未完成的请求，页面销毁后不再回调视图
     */
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    public void loadNews(String id,int i) {
        // Both id and i are passed through unchanged to fetchQihuoMsg, and this class does not
        // check either one.
        subscriptions.add(dataManager.fetchQihuoMsg(id,i)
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
                                // Every error, whatever its cause, shows the same message.
                                view.showError("请求失败");
                            }
                        })
        );
    }
}
