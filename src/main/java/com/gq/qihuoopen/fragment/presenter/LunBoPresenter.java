/*
 * Requests carousel picture data with DataManager.fetchCarousel and shows the resulting
 * InformationPicture on a LunBoView. It needs initialize before loadPictures and attachView before
 * the reply arrives, and detachView tears down all pending requests. The request is issued on an
 * IO thread. onNext stores the item, onCompleted shows it, and onError shows a fixed failure text,
 * all on the main thread.
 */
package com.gq.qihuoopen.fragment.presenter;

import android.content.Context;

import com.gq.qihuoopen.api.api_magger.DataManager;
import com.gq.qihuoopen.fragment.model.InformationPicture;
import com.gq.qihuoopen.fragment.view.LunBoView;
import com.gq.qihuoopen.login.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LunBoPresenter {
    private Context context;
    private DataManager dataManager;
    private LunBoView view;
    private CompositeSubscription subscriptions;
    private InformationPicture picture;

    public LunBoPresenter(Context context) {
        this.context = context;
    }

    public void initialize() {
        dataManager = new DataManager(context);
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View v) {
        view = (LunBoView) v;
    }

    /**
     * 取消未完成的请求，页面销毁后不再回调视图
     */
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    public void loadPictures() {
        // Takes no arguments, and each call issues another request and adds another subscription
        // to the composite.
        subscriptions.add(dataManager.fetchCarousel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InformationPicture>() {

                    @Override
                    public void onNext(InformationPicture p) {
                        picture = p;
                    }

                    @Override
                    public void onCompleted() {
                        if (picture != null) {
                            // Runs on the main thread because of observeOn, which lets the view
                            // touch widgets.
                            view.showPictures(picture);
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
