/*
 * Requests an AppId for a given id string through DataManager and delivers it to a GetApp_idView.
 * Call initialize before loadAppId, and attachView before the response can arrive, because the
 * callbacks use view. The request runs on an IO thread and the callbacks run on the Android main
 * thread, so the view may update widgets directly. detachView cancels everything registered in the
 * shared CompositeSubscription.
 */
package com.gq.qihuoopen.fragment.presenter;

import android.content.Context;

import com.gq.qihuoopen.api.api_magger.DataManager;
import com.gq.qihuoopen.fragment.view.GetApp_idView;
import com.gq.qihuoopen.login.model.AppId;
import com.gq.qihuoopen.login.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetApp_idPresenter {
    private Context context;
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private AppId appId;
    private GetApp_idView view;

    public GetApp_idPresenter(Context context) {
        this.context = context;
    }

    public void initialize(){
        dataManager = new DataManager(context);
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View v) {
        // Throws ClassCastException if v does not implement GetApp_idView.
        view=(GetApp_idView)v;
    }

    /**
     * 取消未完成的请求，页面销毁后不再回调视图
     */
    public void detachView() {
        if (subscriptions != null) {
            // After this the composite stays unsubscribed, so RxJava cancels any subscription a
            // later loadAppId adds to it at once.
            subscriptions.unsubscribe();
        }
    }

    public void loadAppId(String appid){
        subscriptions.add(dataManager.getAppId(appid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppId>() {

                    @Override
                    public void onNext(AppId id) {
                        appId=id;
                    }

                    @Override
                    public void onCompleted() {
                        if (appId!=null){
                            view.showAppId(appId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("请求失败");
                    }
                })
        );
    }
}
