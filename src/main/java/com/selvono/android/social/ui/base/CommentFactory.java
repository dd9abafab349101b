/*
 * Lazily created singleton that builds comment input bars once it has been given a Context through
 * init. Every create method first calls checkInitialized, then constructs a concrete bar around
 * this factory, attaches it to the caller's layout with the given service and callback, and
 * returns it typed as a CommentInputBar of MutualCommentEntity. The stored context is the only
 * shared state, so init must run before any create call, and a later init replaces the context for
 * every later caller.
 */
package com.selvono.android.social.ui.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.selvono.android.social.model.entity.CommentNewestBackWrapper;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.widget.FrameLayoutDetectsSoftKeyboard;

/**
 * 自定义组合组件工厂（单例模式）
 * 
 */
public class CommentFactory {

	private CommentFactory() {

	}

	private static CommentFactory instance = null;

	/**
	 * 获取单例的一个实例
	 * 
	 * @return 返回单例的一个实例
	 */
	public static synchronized CommentFactory getInstance() {
		// Because the method is synchronized, the null check and the creation happen atomically,
		// so concurrent first calls still produce a single instance.
		if (instance == null) {
			instance = new CommentFactory();
		}

		return instance;
	}

	/**
	 * 要初始化的Context
	 */
	Context context;

	/**
	 * 初始化工厂
	 * 
	 * @param ctx
	 *            要使用的Context
	 */
	public final void init(Context ctx) {
		// Rejecting null here means a null context in checkInitialized can only mean init was
		// never called.
		if (ctx == null) {
			throw new IllegalStateException(String.format(
					"%1$s configuration can not be initialized with null!",
					CommentFactory.class.getName()));
		}
		context = ctx;
	}

	public final CommentInputBar<MutualCommentEntity> createKeyboardCommentList(
			FrameLayoutDetectsSoftKeyboard mainLayout) {

		checkInitialized();

		// The footer is built around the factory itself rather than the context, and attach binds
		// it to the given layout before it is returned.
		SoftKeyboardFooter keyboardFooter = new SoftKeyboardFooter(this);
		keyboardFooter.attach(mainLayout);

		return keyboardFooter;
	}

	public final CommentInputBar<MutualCommentEntity> createViewCommentList(
			View mainLayout, DynamicService dynamicService,
			Callback<CommentWrapper2> callback) {

		checkInitialized();

		CommentWrapperInputBar wrapperInputBar = new CommentWrapperInputBar(
				this);
		wrapperInputBar.attach(mainLayout, dynamicService, callback);

		return wrapperInputBar;
	}

	public final CommentInputBar<MutualCommentEntity> createNewestCommentList(
			View mainLayout, Activity activity, HouseApi houseApi,
			Callback<CommentNewestBackWrapper> callback) {

		checkInitialized();

		MutualCommentInputBar wrapperInputBar = new MutualCommentInputBar(this);
		// Unlike the other builders, this one takes a HouseApi instead of a DynamicService, and it
		// also passes the Activity to attach.
		wrapperInputBar.attach(mainLayout, houseApi, callback, activity);

		return wrapperInputBar;
	}

	public final CommentInputBar<MutualCommentEntity> createOtherCommentList(
			View layout, DynamicService dynamicService,
			Callback<CommentWrapper2> callback) {

		checkInitialized();

		TypedCommentInputBar typedCommentInputBar = new TypedCommentInputBar(
				this);
		typedCommentInputBar.attach(layout, dynamicService, callback);

		return typedCommentInputBar;
	}


	private void checkInitialized() {
		// IllegalAccessError is an Error, not an Exception, so a catch (Exception) around a create
		// call will not intercept it.
		if (context == null) {
			throw new IllegalAccessError(String.format(
					"%1$s must be init before using!",
					CommentFactory.class.getName()));
		}

	}
}
