/*
 * Fetches a Yiwen object through DataManager.fetchYiwen and shows it on a YiwenView, logging
 * progress and failures to logcat. initialize must come before loadYiwen, and attachView must come
 * before the reply. The request runs on an IO thread. onNext stores the item, onCompleted on the
 * main thread shows it and logs its data, and onError prints the stack trace before showing a
 * fixed message.
 */
package com.gq.qihuoopen.fragment.presenter;

import android.content.Context;
import android.util.Log;

import com.gq.qihuoopen.api.api_magger.DataManager;
import com.gq.qihuoopen.fragment.model.Yiwen;
import com.gq.qihuoopen.fragment.view.YiwenView;
import com.gq.qihuoopen.login.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class YiwenPresenter {
    private YiwenView view;
    private CompositeSubscription subscriptions;
    private DataManager dataManager;
    private Context context;
    private Yiwen yiwen;

    public YiwenPresenter(Context context) {
        this.context = context;
    }

    public void initialize() {
        dataManager = new DataManager(context);
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View v) {
        view = (YiwenView) v;
    }

    /**
     * 取消未完成的请求，页面销毁后不再回调视图
     */
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    public void loadYiwen(){
        subscriptions.add(dataManager.fetchYiwen()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Yiwen>() {
                    @Override
                    public void onNext(Yiwen y) {
                        yiwen=y;
                    }

                    @Override
                    public void onCompleted() {
                        if (yiwen!=null){
                            Log.i("请求","onCompleted: ");
                            view.showYiwen(yiwen);
                            // Runs after showYiwen, so if getData() returns null the
                            // NullPointerException is raised after the view has already been
                            // updated.
                            Log.i("数据",String.valueOf(yiwen.getData().toString()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace goes to standard error and the log line only marks that
                        // onError ran, while the view still gets the fixed message.
                        e.printStackTrace();
                        Log.i("请求","onError: ");
                        view.showError("请求失败");
                    }
                })
        );
    }
}
