/*
 * Fetches a TitlesList for a type and page through DataManager.fetchTitles and displays it on a
 * JingXuanView. initialize builds the DataManager and CompositeSubscription that loadTitles relies
 * on, and attachView must set the view before any callback fires. The network call runs on the IO
 * scheduler and its results come back on the Android main thread.
 */
package com.gq.qihuoopen.fragment.presenter;

import android.content.Context;

import com.gq.qihuoopen.api.api_magger.DataManager;
import com.gq.qihuoopen.fragment.model.TitlesList;
import com.gq.qihuoopen.fragment.view.JingXuanView;
import com.gq.qihuoopen.login.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class JingXuanPresenter {
    private Context context;
    private DataManager dataManager;
    private TitlesList titles;
    private CompositeSubscription subscriptions;
    private JingXuanView view;

    public JingXuanPresenter(Context context) {
        this.context = context;
    }

    public void initialize() {
        dataManager = new DataManager(context);
        subscriptions = new CompositeSubscription();
    }

    public void loadTitles(int type, int page) {
        // Both type and page go straight to fetchTitles, and their ranges are not checked here.
        subscriptions.add(dataManager.fetchTitles(type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TitlesList>() {

            @Override
            public void onNext(TitlesList t) {
                titles = t;
            }

            @Override
            public void onCompleted() {
                // If the first call completes without emitting an item, titles stays null, so
                // nothing is shown and no error is reported.
                if (titles != null) {
                    view.showTitlesList(titles);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showError("请求失败");
            }
        })
        );
    }

    public void attachView(View v) {
        view=(JingXuanView)v;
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
