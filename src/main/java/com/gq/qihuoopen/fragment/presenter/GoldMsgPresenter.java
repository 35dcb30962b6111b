/*
 * Holds the setup the other presenters share: initialize builds a DataManager and a
 * CompositeSubscription, and attachView casts and stores a GoldMsgView, but no request is started
 * here.
 */
package com.gq.qihuoopen.fragment.presenter;

import android.content.Context;

import com.gq.qihuoopen.api.api_magger.DataManager;
import com.gq.qihuoopen.fragment.view.GoldMsgView;
import com.gq.qihuoopen.login.view.View;

import rx.subscriptions.CompositeSubscription;

public class GoldMsgPresenter {
    private Context context;
    private GoldMsgView view;
    private CompositeSubscription subscriptions;
    private DataManager dataManager;

    public GoldMsgPresenter(Context context) {
        this.context = context;
    }

    public void initialize() {
        dataManager = new DataManager(context);
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View v) {
        // The cast throws ClassCastException for a view of any other type.
        view = (GoldMsgView) v;
    }
}
