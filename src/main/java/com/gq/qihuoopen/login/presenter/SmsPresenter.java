/*
 * Requests an SMS code for a phone number. init must run first to create the DataManager and the
 * subscription set. The reply is fetched on the IO scheduler and observed on the main thread. It
 * is kept in a field by onNext and handed to the attached SmsView when the stream completes, while
 * errors show a fixed message.
 */
package com.gq.qihuoopen.login.presenter;

import android.content.Context;

import com.gq.qihuoopen.api.api_magger.DataManager;
import com.gq.qihuoopen.login.model.PhoneCode;
import com.gq.qihuoopen.login.view.SmsView;
import com.gq.qihuoopen.login.view.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SmsPresenter {

	private SmsView smsView;
	private CompositeSubscription subscriptions;
	private PhoneCode phoneCode;	//存放验证码返回值信息
	private Context context;
	private DataManager dataManager;

	public SmsPresenter(Context context) {
		this.context = context;
	}
	public void init() {
		dataManager =new DataManager(context);
		subscriptions = new CompositeSubscription();
	}

	public void attachView(View view) {
		// Throws ClassCastException if the view does not implement SmsView.
		smsView = (SmsView) view;
	}

	/**
	 * 取消未完成的请求，页面销毁后不再回调视图
	 */
	public void detachView() {
		if (subscriptions != null) {
			subscriptions.unsubscribe();
		}
	}

	public void sendSms(String phone) {
		Subscription smsSubscription = dataManager.fetchSmsCode(phone)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<PhoneCode>() {
					@Override
					public void onNext(PhoneCode phoneCode) {
						// Qualified with SmsPresenter.this because the parameter has the same name
						// as the field.
						SmsPresenter.this.phoneCode = phoneCode;
					}

					@Override
					public void onCompleted() {
						// Nothing reaches the view when the stream completes without emitting.
						if (phoneCode!= null) {
							smsView.showSmsResult(phoneCode);
						}
					}

					@Override
					public void onError(Throwable e) {
						smsView.showError("请求失败");
					}
				});
		// Kept so detachView can cancel an SMS request still in flight.
		subscriptions.add(smsSubscription);
	}
}
